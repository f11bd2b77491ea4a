package com.tortelin.trainer.assistant.utils.drag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 元件拖拽
 */
public interface OnStartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
