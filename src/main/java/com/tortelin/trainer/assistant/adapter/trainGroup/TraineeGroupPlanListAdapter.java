/*
 * Lists trainees for choosing a group plan, showing avatar, sex icon, name and phone. When a
 * trainee item is marked selected, its row shows a nested RecyclerView of that trainee's plans
 * through TraineeGroupPlanChildListAdapter. A tap in that nested list stores the chosen position
 * on the trainee item and on the child adapter. Because the item keeps the position, the check
 * mark is restored whenever the outer row is rebound.
 */
package com.tortelin.trainer.assistant.adapter.trainGroup;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.GroupTraineeLight;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeGroupPlanListAdapter extends BaseQuickAdapter<GroupTraineeLight, BaseViewHolder> {

    public TraineeGroupPlanListAdapter(List<GroupTraineeLight> data) {
        super(R.layout.trainee_item_for_group_plan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GroupTraineeLight item) {
        //头像
        ImageTextView itvHead = helper.getView(R.id.itv_head);
        // ImageTextView receives both the photo and the name.
        itvHead.setImage(item.getTraineePhoto(), item.getTraineeName());
        //性别
        helper.setImageResource(R.id.iv_sex, item.getTraineeSex() == SexType.Male.value() ? R.mipmap.ic_male : R.mipmap.ic_female);
        //姓名
        helper.setText(R.id.tv_name, item.getTraineeName());
        //电话号码
        helper.setText(R.id.tv_phone, item.getTraineePhone());

        //添加点击事件
        RecyclerView rv = helper.getView(R.id.rv);
        // The item's own selected flag, not the adapter, decides whether the row expands and which
        // checkbox icon it shows.
        if (item.getSelected()) {
            rv.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_true);
            // A new child adapter is built on every bind of a selected row, fed with that
            // trainee's plan list.
            TraineeGroupPlanChildListAdapter mAdapter = new TraineeGroupPlanChildListAdapter(item.getTrainPlans());
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    item.setSelectPos(position);
                    mAdapter.setSelectPos(position);
                }
            });
            // Restores the trainee's saved plan choice into the freshly built child adapter.
            mAdapter.setSelectPos(item.getSelectPos());

        } else {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_false);
            // GONE removes the nested list from layout, so unselected rows collapse to the trainee
            // line alone.
            rv.setVisibility(View.GONE);
        }
    }
}
