/*
 * Lists trainers in which only items flagged new can be chosen. New items show a checkbox that
 * reflects their selected flag; all other items show a status label instead. getSelectTrainer
 * returns the ids of items that are both new and selected, so a selected flag on a non-new item is
 * ignored.
 */
package com.tortelin.trainer.assistant.adapter.team;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.tortelin.SassTrainer;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SassTrainerAdapter extends BaseQuickAdapter<SassTrainer, BaseViewHolder> {


    public SassTrainerAdapter(@Nullable List<SassTrainer> data) {
        super(R.layout.team_sass_trainer_item, data);
    }

    /**
     * 可能是多选操作
     */
    public List<Long> getSelectTrainer() {
        // Walks getData() in order. The result is empty when no item qualifies.
        List<Long> ids = new ArrayList<>();
        for (SassTrainer sassTrainer : getData()) {
            if (sassTrainer.getNew() && sassTrainer.isSelected()) {
                ids.add(sassTrainer.getId());
            }
        }
        return ids;
    }

    @Override
    protected void convert(BaseViewHolder helper, SassTrainer item) {
        ImageTextView imageTextView = helper.getView(R.id.itv_head);
        imageTextView.setImage(item.getPhoto(), item.getName());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getPhone());
        helper.setImageResource(R.id.iv_sex, item.getSex() == SexType.Male.value() ? R.mipmap.ic_male : R.mipmap.ic_female);
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_check_status, R.mipmap.ic_checkbox_true);
        } else {
            helper.setImageResource(R.id.iv_check_status, R.mipmap.ic_checkbox_false);
        }
        // The status label and the checkbox are mutually exclusive, both driven by the same new
        // flag.
        helper.setVisible(R.id.tv_status, !item.getNew());
        helper.setVisible(R.id.iv_check_status, item.getNew());
    }
}
