/*
 * Binds a list of cloud-space directories as a breadcrumb trail, showing each directory's name and
 * giving the final entry a different text colour from the entries before it.
 */
package com.tortelin.trainer.assistant.adapter.space;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceDirectory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 面包屑
 */
public class SpaceBreadcrumbsAdapter extends BaseQuickAdapter<CloudSpaceDirectory, BaseViewHolder> {


    public SpaceBreadcrumbsAdapter(@Nullable List<CloudSpaceDirectory> data) {
        super(R.layout.space_breadcrumb_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CloudSpaceDirectory item) {
        // A null item or an empty name shows "--" rather than a blank crumb.
        String name = item == null ? "" : item.getName();
        // The colour below is chosen at bind time by comparing this row's position with the item
        // count, so a crumb bound as the last one keeps that colour until it is bound again.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(name) ? "--" : name);
        // 最后一个更暗，其他更浅
        helper.setTextColor(R.id.tv_name,
                Color.parseColor(helper.getAdapterPosition() == getItemCount() - 1 ? "#4E5969" : "#86909C"));
    }
}
