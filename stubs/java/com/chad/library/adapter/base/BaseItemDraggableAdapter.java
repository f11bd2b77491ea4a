/*
 * Stand-in for com.chad.library.adapter.base.BaseItemDraggableAdapter of
 * BaseRecyclerViewAdapterHelper 2.9 (not served by the registry): a BaseQuickAdapter whose rows
 * can be dragged to a new place through an ItemTouchHelper built on ItemDragAndSwipeCallback.
 * Moving a row moves its item in mData and tells the OnItemDragListener, with data positions
 * (headers not counted).
 */
package com.chad.library.adapter.base;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

/**
 * Adds drag-to-reorder on top of BaseQuickAdapter's rows. Once enableDragItem has stored an
 * ItemTouchHelper, binding a non-fixed row wires its toggle view (chosen with setToggleViewId) to
 * start a drag, either on long press or on touch-down as setToggleDragOnLongPress chose. The
 * onItemDrag* hooks work in data positions, with the header row subtracted. onItemDragMoving
 * shifts the item through mData by adjacent swaps and reports the move, so a drag from 1 to 3
 * rotates the items at 1..3.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private static final int NO_TOGGLE_VIEW = 0;

    protected int mToggleViewId = NO_TOGGLE_VIEW;
    protected ItemTouchHelper mItemTouchHelper;
    protected boolean itemDragEnabled = false;
    protected OnItemDragListener mOnItemDragListener;
    protected boolean mDragOnLongPress = true;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        super.onBindViewHolder(holder, position);
        int viewType = holder.getItemViewType();
        if (mItemTouchHelper != null && itemDragEnabled && !isFixedViewType(viewType) && mToggleViewId != NO_TOGGLE_VIEW) {
            View toggleView = holder.getView(mToggleViewId);
            if (toggleView != null) {
                bindToggleView(holder, toggleView);
            }
        }
    }

    private void bindToggleView(final K holder, View toggleView) {
        if (mDragOnLongPress) {
            toggleView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemTouchHelper != null && itemDragEnabled) {
                        mItemTouchHelper.startDrag(holder);
                    }
                    return true;
                }
            });
            toggleView.setOnTouchListener(null);
        } else {
            toggleView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN && mItemTouchHelper != null && itemDragEnabled) {
                        mItemTouchHelper.startDrag(holder);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    public void setToggleViewId(int toggleViewId) {
        mToggleViewId = toggleViewId;
    }

    public void setToggleDragOnLongPress(boolean longPress) {
        mDragOnLongPress = longPress;
    }

    public void enableDragItem(@NonNull ItemTouchHelper itemTouchHelper) {
        itemDragEnabled = true;
        mItemTouchHelper = itemTouchHelper;
    }

    public boolean isItemDraggable() {
        return itemDragEnabled;
    }

    public boolean hasToggleView() {
        return mToggleViewId != NO_TOGGLE_VIEW;
    }

    public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
        mOnItemDragListener = onItemDragListener;
    }

    public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition() - getHeaderLayoutCount();
    }

    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragStart(viewHolder, getViewHolderPosition(viewHolder));
        }
    }

    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getViewHolderPosition(source);
        int to = getViewHolderPosition(target);
        if (inRange(from) && inRange(to)) {
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(mData, i, i + 1);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(mData, i, i - 1);
                }
            }
            notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        }
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragMoving(source, from, target, to);
        }
    }

    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragEnd(viewHolder, getViewHolderPosition(viewHolder));
        }
    }

    private boolean inRange(int position) {
        return position >= 0 && position < mData.size();
    }
}
