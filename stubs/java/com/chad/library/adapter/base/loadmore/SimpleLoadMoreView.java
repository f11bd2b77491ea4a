/*
 * Stand-in for com.chad.library.adapter.base.loadmore.SimpleLoadMoreView of
 * BaseRecyclerViewAdapterHelper 2.9 (not served by the registry): the load-more row a
 * BaseQuickAdapter uses until the app sets its own. As the stand-in ships no layout resource,
 * its three states are built in code: a spinner with "正在加载...", "加载失败，请点我重试" and
 * "没有更多数据了".
 */
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {

    private final int loadingId = View.generateViewId();
    private final int failId = View.generateViewId();
    private final int endId = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        int height = (int) (40 * context.getResources().getDisplayMetrics().density);
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        LinearLayout loading = new LinearLayout(context);
        loading.setOrientation(LinearLayout.HORIZONTAL);
        loading.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(context);
        int size = height / 2;
        loading.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        loading.addView(text(context, "正在加载..."));
        loading.setId(loadingId);
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView fail = text(context, "加载失败，请点我重试");
        fail.setId(failId);
        root.addView(fail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView end = text(context, "没有更多数据了");
        end.setId(endId);
        root.addView(end, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    private static TextView text(Context context, String value) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(value);
        return textView;
    }

    @Override
    public int getLayoutId() {
        // This stub returns 0 and builds the row in createView instead, unlike the library, whose
        // SimpleLoadMoreView names a bundled layout resource here.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingId;
    }

    @Override
    protected int getLoadFailViewId() {
        return failId;
    }

    @Override
    protected int getLoadEndViewId() {
        return endId;
    }
}
