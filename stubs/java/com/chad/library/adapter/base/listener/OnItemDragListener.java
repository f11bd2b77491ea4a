/*
 * Stand-in for com.chad.library.adapter.base.listener.OnItemDragListener of
 * BaseRecyclerViewAdapterHelper 2.9 (not served by the registry): told by BaseItemDraggableAdapter
 * when a row is picked up, moved over another row and dropped, with data positions.
 */
package com.chad.library.adapter.base.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
