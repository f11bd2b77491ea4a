package com.tortelin.trainer.assistant.utils.drag;

/**
 * Interface to listen for a move or dismissal event from a {@link ItemTouchHelper.Callback}.
 */
public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    /**
     * Called from clearView each time a drag or swipe finishes.
     */
    void endMove();

}
