/*
 * Adds a fixed gap between the items of a vertical RecyclerView by giving every item except
 * adapter position 0 a top offset of space pixels.
 */
package com.tortelin.trainer.assistant.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表的条目间距：除第一项外，每项上方留 space 像素
 */
public class LinearSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public LinearSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the top edge is set, so the list starts flush with no leading gap; a view with no
        // adapter position (-1) also gets none.
        outRect.set(0, position > 0 ? space : 0, 0, 0);
    }
}
