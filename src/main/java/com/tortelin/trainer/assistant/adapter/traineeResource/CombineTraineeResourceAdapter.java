/*
 * Lists club trainees with name, avatar, phone, sex icon, a shortened coach-name line and a
 * checkbox, for picking several trainees at once. Selection lives on each ClubTraineeInfo as its
 * selected flag: selectAll writes it, getSelectTraineeIds reads it, and convert draws the checkbox
 * from it. Row swiping is turned off here.
 */
package com.tortelin.trainer.assistant.adapter.traineeResource;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class CombineTraineeResourceAdapter extends BaseQuickAdapter<ClubTraineeInfo,BaseViewHolder> {

    public CombineTraineeResourceAdapter(@Nullable List<ClubTraineeInfo> data) {
        super(R.layout.trainee_resource_trainee_item,data);
    }

    /**
     * Collects the ids of selected items in list order; returns an empty list when none are
     * selected.
     */
    public List<Long> getSelectTraineeIds(){
        List<Long> ids = new ArrayList<>();
        for (ClubTraineeInfo clubTraineeInfo:mData){
            if (clubTraineeInfo.isSelected()) {
                ids.add(clubTraineeInfo.getId());
            }
        }
        return ids;
    }

    public void selectAll(boolean all){
        for (ClubTraineeInfo clubTraineeInfo:mData){
            clubTraineeInfo.setSelected(all);
        }
        // A full refresh, so every visible checkbox icon is redrawn from the new flags.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubTraineeInfo item) {
        helper.setText(R.id.tv_name,item.getName());
        ImageTextView headIcon = helper.getView(R.id.itv_head);
        headIcon.setImage(item.getPhoto(),item.getName());
        helper.setText(R.id.tv_phone,item.getPhone());
        helper.setImageResource(R.id.iv_sex,item.getSex() == SexType.Male.value() ? R.mipmap.ic_male : R.mipmap.ic_female);
        //设置教练名字
        StringBuilder coachName = new StringBuilder();
        // Trainer names are semicolon separated and must not be null. For A;B;C;D the loop appends
        // A, B and C with separators between them, then the suffix at i = 3; for A;B it gives the
        // two names with one separator.
        String []names = item.getTrainerName().split(";");
        //最多显示3个姓名
        for (int i = 0; i < names.length; i++) {
            if (i >= 3) {
                coachName.append("等");
                break;
            }
            coachName.append(names[i]);
            if (i != names.length-1){
                if (i+1 < 3) {
                    coachName.append("、");
                }
            }
        }
        helper.setText(R.id.tv_trainer_name,coachName.toString());
        if (item.isSelected()){
            helper.setImageResource(R.id.iv_check_status,R.mipmap.ic_checkbox_true);
        }else {
            helper.setImageResource(R.id.iv_check_status,R.mipmap.ic_checkbox_false);
        }
        SwipeLayout swipeLayout = helper.getView(R.id.sl);
        swipeLayout.setSwipeEnabled(false);
        // The adapter does not toggle selection itself; checkbox and detail taps go to the item
        // child click listener.
        helper.addOnClickListener(R.id.rl_check)
                .addOnClickListener(R.id.rl_trainee_detail);
    }
}
