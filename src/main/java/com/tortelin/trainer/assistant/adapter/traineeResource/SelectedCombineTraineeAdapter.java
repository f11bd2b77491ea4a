/*
 * Binds a plain list of trainees with name, avatar and phone, and a delete control on each row.
 */
package com.tortelin.trainer.assistant.adapter.traineeResource;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectedCombineTraineeAdapter extends BaseQuickAdapter<ClubTraineeInfo,BaseViewHolder> {

    public SelectedCombineTraineeAdapter(@Nullable List<ClubTraineeInfo> data) {
        super(R.layout.trainee_resource_select_combine_item,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ClubTraineeInfo item) {
        helper.setText(R.id.tv_name,item.getName());
        ImageTextView headIcon = helper.getView(R.id.itv_head);
        headIcon.setImage(item.getPhoto(),item.getName());
        helper.setText(R.id.tv_phone,item.getPhone());
        // Only registers the delete tap with the item child click listener; the row is not removed
        // here.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
