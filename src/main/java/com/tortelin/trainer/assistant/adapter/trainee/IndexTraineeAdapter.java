/*
 * Shows each recent trainee as an avatar built from photo and name, with the name below in a fixed
 * colour. The avatar's own click handling is turned off on every bind.
 */
package com.tortelin.trainer.assistant.adapter.trainee;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.RecentTrainee;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IndexTraineeAdapter extends BaseQuickAdapter<RecentTrainee, BaseViewHolder> {

    public IndexTraineeAdapter(@Nullable List<RecentTrainee> data) {
        super(R.layout.index_trainee_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentTrainee item) {
        ImageTextView view = helper.getView(R.id.itv_head);
        view.setImage(item.getPhoto(), item.getName());

        helper.setText(R.id.tv_name, item.getName());
        // The colour is set on every bind, so a recycled view always gets it regardless of its
        // previous item.
        helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorFont1));
        view.disableClick();
    }
}
