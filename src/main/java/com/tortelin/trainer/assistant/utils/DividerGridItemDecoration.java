/*
 * Computes per-item offsets for a RecyclerView and, in the 1px line mode, paints divider
 * rectangles into the reserved space. getItemOffsets picks a branch by layout manager: managers
 * not derived from LinearLayoutManager get right and bottom space, horizontal lists get gaps
 * between items plus optional edges, and vertical lists and grids split the gap across columns.
 * onDraw paints only when linePaint was set by the single-argument constructor; the other
 * constructors leave it null and only reserve space. The one space field sizes both the offsets
 * and the painted lines.
 */
package com.tortelin.trainer.assistant.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;

/**
 * 网格（也可用于横向列表、流式布局）的分隔。
 * <ul>
 * <li>(context)：单元格之间画 1px 的分隔线（colorLine）</li>
 * <li>(context, spaceDp, includeEdge)：单元格之间留 spaceDp 的空白，includeEdge 时四周也留</li>
 * <li>(context, String)、(context, String, String)、(context, String, String, String)：
 * 只留空白，分别为 10dp、5dp、15dp，字符串参数只用来区分重载</li>
 * </ul>
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixels: the one-argument constructor uses a raw 1px, while the others convert spaceDp
     * through DensityUtils.
     */
    private final int space;
    private final boolean includeEdge;
    private final Paint linePaint;

    public DividerGridItemDecoration(Context context) {
        this.space = 1;
        this.includeEdge = false;
        this.linePaint = new Paint();
        linePaint.setColor(ContextCompat.getColor(context, R.color.colorLine));
        linePaint.setStyle(Paint.Style.FILL);
    }

    public DividerGridItemDecoration(Context context, int spaceDp, boolean includeEdge) {
        this.space = DensityUtils.dip2px(context, spaceDp);
        this.includeEdge = includeEdge;
        // A null paint marks space-only mode, and onDraw then returns at once.
        this.linePaint = null;
    }

    /**
     * The string is ignored; this delegates with 10dp and no edge, and the two- and three-string
     * forms below do the same with 5dp and 15dp.
     */
    public DividerGridItemDecoration(Context context, String type) {
        this(context, 10, false);
    }

    public DividerGridItemDecoration(Context context, String type, String type2) {
        this(context, 5, false);
    }

    public DividerGridItemDecoration(Context context, String type, String type2, String type3) {
        this(context, 15, false);
    }

    private static int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getSpanCount();
        }
        // Non-grid managers, including a vertical LinearLayoutManager, count as one column, so
        // column is always 0 for them.
        return 1;
    }

    private static boolean isHorizontalList(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it has to be excluded here, or a
        // horizontal grid would take the list branch.
        return lm instanceof LinearLayoutManager && !(lm instanceof GridLayoutManager)
                && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed by an animation have no adapter position; outRect is left as it was
        // passed in.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any manager not derived from LinearLayoutManager, such as StaggeredGridLayoutManager,
        // takes this branch.
        if (!(lm instanceof LinearLayoutManager)) {
            // 流式等其他布局：右侧和下方留空
            outRect.set(0, 0, space, space);
            return;
        }
        if (isHorizontalList(parent)) {
            // With space 10 and no edge, item 0 gets (0,0,0,0) and later items get (10,0,0,0), so
            // space appears only between items; with includeEdge every item gets 10 on left, top
            // and bottom, and only the last item also gets 10 on the right.
            outRect.set(position > 0 || includeEdge ? space : 0, includeEdge ? space : 0,
                    includeEdge && position == parent.getAdapter().getItemCount() - 1 ? space : 0,
                    includeEdge ? space : 0);
            return;
        }
        int spanCount = getSpanCount(parent);
        // position % spanCount assumes every item takes one span; column is the item's index
        // within its row.
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3 and space 30, columns get (left,right) of (30,10), (20,20) and
            // (10,30): each neighbouring right+left adds up to 30, and every cell gives up 40, so
            // all cells keep the same width.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            // Only the first row gets top space, while every row gets bottom space, so the outer
            // edges and the row gaps are each one space.
            outRect.top = position < spanCount ? space : 0;
            outRect.bottom = space;
        } else {
            // With spanCount 3 and space 30, columns get (0,20), (10,10) and (20,0): inner gaps
            // are 30, outer edges are 0, and every cell gives up 20.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            // Rows after the first get top space, so there is no gap above the first row or below
            // the last.
            outRect.top = position >= spanCount ? space : 0;
            outRect.bottom = 0;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (linePaint == null) {
            return;
        }
        // Only the children currently laid out are visited, so the lines follow the views as they
        // scroll.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // 右侧竖线
            int left = child.getRight() + params.rightMargin;
            // Vertical strip in the space to the child's right, extended down by space so it meets
            // the horizontal strip at the corner.
            c.drawRect(left, child.getTop() - params.topMargin, left + space,
                    child.getBottom() + params.bottomMargin + space, linePaint);
            // 下方横线
            int top = child.getBottom() + params.bottomMargin;
            // Horizontal strip below the child, extended right by space so the corner square is
            // filled.
            c.drawRect(child.getLeft() - params.leftMargin, top,
                    child.getRight() + params.rightMargin + space, top + space, linePaint);
        }
    }
}
