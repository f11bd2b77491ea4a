/*
 * Binds each training plan group to a row with a nested list of its sub-actions, its count or hold
 * time, and its rest time. In training mode the row also shows an emoji picker: choosing an emoji
 * records the situation on the group and posts a CompleteTrainPlanGroupEvent, and a mask covers
 * groups that already have a situation. Taps on the nested list and on the listed child views all
 * reach the outer adapter's item-child click listener.
 */
package com.tortelin.trainer.assistant.adapter.train3;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.events.train.CompleteTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.widget.TrainingActionEmojiView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程编辑
 */
public class TrainPlanCourseEditChildAdapter3 extends BaseQuickAdapter<TrainPlanGroup, BaseViewHolder> {

    /**
     * Decides whether the emoji picker and mask are used at all.
     */
    private boolean isTraining=false;
    public TrainPlanCourseEditChildAdapter3( @Nullable List<TrainPlanGroup> data,boolean isTraining) {
        super(R.layout.train3_action_group_item_edit, data);
        this.isTraining=isTraining;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanGroup item) {

        RecyclerView rvList = helper.getView(R.id.rv_child_action_list);
        // A new sub-action adapter is built on every bind.
        BaseQuickAdapter mAdapter=new TrainPlanCourseCompoundActionListAdapter(item.getSubActions());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_line_7));
        //复用时先移除之前添加的分割线
        while(rvList.getItemDecorationCount()>0){
            rvList.removeItemDecorationAt(0);
        }
        rvList.addItemDecoration(dividerItemDecoration);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);

  // A tap on any sub-action is forwarded as an item-child click on rv_child_action_list with this
  // row's position, so an item-child click listener must be set before such a tap happens.
  mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                //重新触发rvList点击事件
                getOnItemChildClickListener().onItemChildClick(TrainPlanCourseEditChildAdapter3.this, helper.getView(R.id.rv_child_action_list), helper.getAdapterPosition());
            }
        });



        // Writes the position plus one into the model on each bind, so the row at position 0 is
        // numbered 1.
        item.setNumber(helper.getAdapterPosition()+1);

        // For example, a hold time of 30 with unit s shows 30s, while a count of 8 shows 8次.
        if(item.getDoCount()==null){//计时动作
            helper.setText(R.id.tv_num,    item.getDoKeepTime()+item.getDoKeepTimeUnit());
        }else {//计数动作
            helper.setText(R.id.tv_num,    item.getDoCount()+"次");
        }

        // Rest time is always shown in seconds.
        helper.setText(R.id.tv_rest_time,"间休"+ item.getDoRestTime()+"s");


            TrainingActionEmojiView taev=helper.getView(R.id.taev);


        //如果是动作训练页，显示表情组件
        if(isTraining){

            taev.setVisibility(View.VISIBLE);
            //选择表情的回调
            taev.setSelectEmojiListener(new TrainingActionEmojiView.SelectEmojiListener() {
                @Override
                public void selectEmoji(int position) {
                    // The previous situation goes into the event along with the updated group, so
                    // subscribers can tell a first choice (null before) from a change; the mask
                    // itself only updates on the next bind.
                    Integer oldSituation=item.getSituation();
                    item.setSituation(position);
                    EventBus.getDefault().post(new CompleteTrainPlanGroupEvent(item,oldSituation));

                }
            });

            taev.initUI(item.getSituation());
            //将蒙版显示隐藏
            if( item.getSituation()!=null){
                helper.getView(R.id.v_mask).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.v_mask).setVisibility(View.GONE);
            }


        }else {
            taev.setVisibility(View.GONE);
        }

        // These views route their clicks to the item-child click listener with this row's
        // position.
        helper.addOnClickListener(R.id.tv_num);
        helper.addOnClickListener(R.id.tv_weight);
        helper.addOnClickListener(R.id.tv_apparatus);
        helper.addOnClickListener(R.id.tv_rest_time);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
