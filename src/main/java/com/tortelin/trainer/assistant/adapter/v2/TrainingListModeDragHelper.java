/*
 * Static helpers for reordering a list while drag sorting and for choosing where a drop lands; the
 * private constructor blocks instances.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import java.util.Collections;
import java.util.List;

/**
 * 拖拽排序辅助方法
 */
final class TrainingListModeDragHelper {

    /**
     * Returned by resolveDropPosition when neither candidate is in range.
     */
    static final int NO_POSITION = -1;

    private TrainingListModeDragHelper() {
    }

    /**
     * Moves one element by swapping neighbours step by step, which shifts the items in between by
     * one and keeps their order. Example: moving 1 to 3 in a,b,c,d gives a,c,d,b. Returns false
     * and leaves the list unchanged for null, fewer than two items, an out-of-range position or
     * equal positions.
     */
    static <T> boolean moveItem(List<T> data, int fromPosition, int toPosition) {
        if (data == null || data.size() < 2) {
            return false;
        }
        if (!isValidPosition(fromPosition, data.size()) || !isValidPosition(toPosition, data.size())) {
            return false;
        }
        if (fromPosition == toPosition) {
            return false;
        }

        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }

        return true;
    }

    /**
     * Prefers the resolved position, then the fallback, each checked against itemCount; otherwise
     * returns NO_POSITION.
     */
    static int resolveDropPosition(int resolvedPosition, int fallbackPosition, int itemCount) {
        if (isValidPosition(resolvedPosition, itemCount)) {
            return resolvedPosition;
        }
        if (isValidPosition(fallbackPosition, itemCount)) {
            return fallbackPosition;
        }
        return NO_POSITION;
    }

    static boolean isValidPosition(int position, int itemCount) {
        return position >= 0 && position < itemCount;
    }
}
