package com.tortelin.trainer.assistant.domain.space;

import java.util.List;

/**
 * A page read by cursor (maxId) rather than by page number: only the rows and whether more follow.
 */
public class SimpleDataPage<T> {
    private List<T> data;
    private boolean hasMore;

    public List<T> getData() {
        return data;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
