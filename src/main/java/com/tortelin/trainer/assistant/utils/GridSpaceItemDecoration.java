/*
 * Sets item offsets so grid cells are separated by columnSpacing across and rowSpacing down, with
 * no space at the outer edges. For a GridLayoutManager the column and row come from its
 * SpanSizeLookup; any other manager is treated as one column, with each position as its own row.
 */
package com.tortelin.trainer.assistant.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：行与行之间 rowSpacing，列与列之间 columnSpacing（像素），四周不留边。
 * 非 GridLayoutManager 按单列处理。
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int rowSpacing;
    private final int columnSpacing;

    public GridSpaceItemDecoration(int spacing) {
        this(spacing, spacing);
    }

    public GridSpaceItemDecoration(int rowSpacing, int columnSpacing) {
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Views being removed by an animation have no adapter position; outRect is left unchanged.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        int spanIndex = 0;
        // These defaults make each item its own row, so every item after the first gets rowSpacing
        // above it.
        int spanGroupIndex = position;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            spanCount = glm.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = glm.getSpanSizeLookup();
            // Span and group indexes from the lookup account for items wider than one span, which
            // position % spanCount would not.
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanGroupIndex = lookup.getSpanGroupIndex(position, spanCount);
        }
        // Each column gives up the same share of the gaps, so all cells keep the same width.
        outRect.left = spanIndex * columnSpacing / spanCount;
        // With spanCount 4 and columnSpacing 12, columns get (left,right) of (0,9), (3,6), (6,3)
        // and (9,0), so every inner gap is 12 and both outer edges are 0.
        outRect.right = columnSpacing - (spanIndex + 1) * columnSpacing / spanCount;
        // Only the first row has no gap above it.
        outRect.top = spanGroupIndex > 0 ? rowSpacing : 0;
        outRect.bottom = 0;
    }
}
