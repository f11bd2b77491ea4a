/*
 * Binds completed trainee plan courses into chart_detail_item rows. Each row shows the avatar, the
 * name, a shortened course name above the completion date, a WeChat icon, customer tags and a
 * status marker. The marker maps TrainPlanCourseStatus values to short bracketed prompts; a null
 * or SUMMED status shows none.
 */
package com.tortelin.trainer.assistant.adapter.teamChart;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainee.TraineeTagAdapter2;
import com.tortelin.trainer.assistant.domain.teamChart.TraineePlanCourseWithTraineeInfoLight;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanCourseStatus;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamChartCourseListAdapter extends BaseQuickAdapter<TraineePlanCourseWithTraineeInfoLight, BaseViewHolder> {

    public TeamChartCourseListAdapter(@Nullable List<TraineePlanCourseWithTraineeInfoLight> data) {
        super(R.layout.chart_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TraineePlanCourseWithTraineeInfoLight item) {
        ImageTextView imageTextView=helper.getView(R.id.itv_head);
        imageTextView.setImageWithLastStr(item.getPhoto(),item.getName(),2);
        helper.setText(R.id.tv_name, item.getName());

        // Names longer than 14 characters are cut to their first 14 plus "...", so a 20-character
        // name shows 14 characters and then "...". A null name throws inside the try and falls
        // back to an empty string.
        String courseName="";
        try{
            if(item.getCourseName().length()>14){
                courseName=item.getCourseName().substring(0,14)+"...";
            }else{
                courseName=item.getCourseName();
            }
        }catch (Exception e){
            courseName="";
        }

        // The description has two lines: the course name, then the completion date formatted
        // year-month-day.
        helper.setText(R.id.tv_desc, courseName+"\n"+DateUtils.timestamp2Str(item.getCompletedTime(),"yyyy-MM-dd"));
        //已关注微信时显示微信图标
        ImageView iv_wechat = helper.getView(R.id.iv_wechat);
        // Both branches set visibility because holders are reused across rows.
        if(item.getWxSubcribed()){
            iv_wechat.setVisibility(View.VISIBLE);
        }else{
            iv_wechat.setVisibility(View.GONE);
        }

        // Tags come from the ';'-separated label string, and the tag adapter is rebuilt on each
        // bind.
        TraineeTagAdapter2 adapter=new TraineeTagAdapter2(R.layout.trainee_tag_item_2, Utils.strToArrayList(item.getCustomerLabel(),";"));

        RecyclerView recyclerView=helper.getView(R.id.rv_tag);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setAdapter(adapter);

        // FINISHED shows 【待签字】 and SIGNED shows 【待总结】, while null and SUMMED set empty text. A
        // status matching none of these leaves tv_status as it was.
        if (item.getStatus() == null) {
            helper.setText(R.id.tv_status, "");
        } else if (item.getStatus() == TrainPlanCourseStatus.FINISHED.value()) {
            helper.setText(R.id.tv_status, "【待签字】");
        } else if (item.getStatus() == TrainPlanCourseStatus.SIGNED.value()) {
            helper.setText(R.id.tv_status, "【待总结】");
        } else if (item.getStatus() == TrainPlanCourseStatus.SUMMED.value()) {
            helper.setText(R.id.tv_status, "");
        }
    }
}
