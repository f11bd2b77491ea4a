/*
 * Binds one version log child entry to a row, filling its title and content text;
 * VersionLogAdapter creates one instance per parent entry for its nested list.
 */
package com.tortelin.trainer.assistant.adapter;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.VersionLogChild;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VersionLogChildAdapter extends BaseQuickAdapter<VersionLogChild, BaseViewHolder> {
    public VersionLogChildAdapter( @Nullable List<VersionLogChild> data) {
        super(R.layout.v2_change_version_child_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VersionLogChild item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
