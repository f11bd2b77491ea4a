/*
 * Connects RecyclerView's ItemTouchHelper gestures to an ItemTouchHelperAdapter, and also to an
 * ItemTouchHelperViewHolder when the holder implements it. Two public flags decide whether drag
 * and swipe are allowed, and the helper reads them. A drag reports each step through onItemMove. A
 * swipe fades the row and reports onItemDismiss. clearView ends both kinds of gesture: it restores
 * opacity, calls endMove, and then clears the holder's highlight.
 */
package com.tortelin.trainer.assistant.utils.drag;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    public static final float ALPHA_FULL = 1.0F;
    /**
     * Stays false unless a caller sets it, because the constructor only accepts isDrag; until then
     * the START|END swipe flags from getMovementFlags do nothing.
     */
    public boolean isDrag = false;
    public boolean isSwipe = false;

    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter, boolean isDrag) {
        this.isDrag = isDrag;
        this.mAdapter = adapter;
    }

    /**
     * 网格布局四向拖动；列表上下拖动、左右滑动
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grids allow dragging in all four directions and no swipe.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else {
            // Other layouts drag only vertically and may swipe horizontally; START/END follow the
            // layout direction.
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP,
                    ItemTouchHelper.START | ItemTouchHelper.END);
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isSwipe;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return isDrag;
    }


    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Opacity falls linearly with horizontal distance: for a 400px-wide row swiped by dX =
        // -100, alpha = 1 - 100/400 = 0.75.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade out the view as it is swiped out of the parent's bounds
            final float alpha = ALPHA_FULL - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Refusing a move across view types stops, for example, a header and a normal row from
        // swapping.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // Notify the adapter of the move
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());

        return true;
    }

    /**
     * 滑动移除
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // Position is read at swipe time, so the adapter removes whatever row now sits there.
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    /**
     * 拖拽开始
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // We only want the active item to change
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Runs only for drag or swipe states; the idle state is handled in clearView.
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 恢复
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Undoes the swipe fade so a recycled view does not reappear translucent.
        viewHolder.itemView.setAlpha(ALPHA_FULL);
        mAdapter.endMove();

        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }
}
