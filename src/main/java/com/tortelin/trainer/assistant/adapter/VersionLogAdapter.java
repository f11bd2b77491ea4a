/*
 * Shows version log entries, each with a title and a nested list of its child entries; only the
 * first entry shows the new marker. Each bind gives the nested RecyclerView a fresh
 * VersionLogChildAdapter, while its layout manager and spacing decoration are added only once per
 * view.
 */
package com.tortelin.trainer.assistant.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.VersionLog;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VersionLogAdapter extends BaseQuickAdapter<VersionLog, BaseViewHolder> {
    public VersionLogAdapter( @Nullable List<VersionLog> data) {
        super(R.layout.v2_change_version_parent_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VersionLog item) {
        helper.setVisible(R.id.tv_new,helper.getAdapterPosition() == 0);
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView rv = helper.getView(R.id.rv);
        VersionLogChildAdapter adapter = new VersionLogChildAdapter(item.getChildren());
        // Recycled views already have these; adding the decoration again would stack another 12dp
        // gap on each rebind.
        if (rv.getLayoutManager() == null) {
            rv.setLayoutManager(new LinearLayoutManager(mContext));
        }
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(mContext, 12)));
        }
        rv.setAdapter(adapter);
    }
}
