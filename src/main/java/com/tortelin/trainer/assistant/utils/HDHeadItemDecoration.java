package com.tortelin.trainer.assistant.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向头像列表：除第一项外每项左侧偏移 offset 像素；offset 为负数时头像依次叠压
 */
public class HDHeadItemDecoration extends RecyclerView.ItemDecoration {

    private final int offset;

    public HDHeadItemDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(position > 0 ? offset : 0, 0, 0, 0);
    }
}
