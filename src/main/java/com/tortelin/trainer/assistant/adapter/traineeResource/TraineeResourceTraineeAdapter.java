/*
 * Lists club trainees with checkbox selection plus a swipe-to-reveal delete action on each row.
 * Selection is each ClubTraineeInfo's own selected flag, written by selectAll and read by
 * getSelectTraineeIds, getSelectTrainees and convert. A field remembers the swipe layout that
 * opened last, and the listener attached in convert closes it when a different row opens.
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

public class TraineeResourceTraineeAdapter extends BaseQuickAdapter<ClubTraineeInfo,BaseViewHolder> {
    /**
     * Null until the first row opens; after that it still points at the last opened layout even
     * once that row closes, since onClose does not clear it.
     */
    SwipeLayout openSwipeLayout;
    public TraineeResourceTraineeAdapter(@Nullable List<ClubTraineeInfo> data) {
        super(R.layout.trainee_resource_trainee_item,data);
    }

    public List<Long> getSelectTraineeIds(){
        List<Long> ids = new ArrayList<>();
        for (ClubTraineeInfo clubTraineeInfo:mData){
            if (clubTraineeInfo.isSelected()) {
                ids.add(clubTraineeInfo.getId());
            }
        }
        return ids;
    }

    /**
     * Returns the item objects themselves in list order, so changes made to them show in the
     * adapter's data.
     */
    public List<ClubTraineeInfo> getSelectTrainees(){
        List<ClubTraineeInfo> trainees = new ArrayList<>();
        for (ClubTraineeInfo clubTraineeInfo:mData){
            if (clubTraineeInfo.isSelected()) {
                trainees.add(clubTraineeInfo);
            }
        }
        return trainees;
    }

    public void selectAll(boolean all){
        for (ClubTraineeInfo clubTraineeInfo:mData){
            clubTraineeInfo.setSelected(all);
        }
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
        // Trainer names are semicolon separated and must not be null; past three names only the
        // suffix is added, so four names show the first three and then the suffix.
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
        // A recycled holder may still be swiped open from its previous row, so it is closed before
        // rebinding.
        swipeLayout.close();
        // Each bind adds a listener, so old ones are removed first; without this a reused row
        // would run several onOpen handlers.
        swipeLayout.removeAllSwipeListener();
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // The earlier layout is closed only when it is a different view, so a row that
                // reopens does not close itself.
                if (openSwipeLayout != null) {
                    //当前已经存在打开的
                    if (openSwipeLayout != swipeLayout){
                        openSwipeLayout.close();
                    }
                }
                // Same view as swipeLayout, fetched again from the holder.
                openSwipeLayout = helper.getView(R.id.sl);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        });
        // Checkbox, detail and delete taps all go to the item child click listener; the adapter
        // neither toggles selection nor removes rows here.
        helper.addOnClickListener(R.id.rl_check)
                .addOnClickListener(R.id.rl_trainee_detail)
                .addOnClickListener(R.id.tv_delete);
    }
}
