package com.tortelin.trainer.assistant.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.tortelin.trainer.assistant.R;

/**
 * The app's load-more row (layout view_load_more): a spinner while the next page loads, a retry
 * prompt when it failed, and an end line when there is no more.
 */
public final class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
