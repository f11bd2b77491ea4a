/*
 * Lists members' training plans with a checkbox per row for batch actions. The selection flag
 * lives on each ClubTraineePlan. selectAll sets it everywhere and redraws, and
 * getSelectTrainPlanIds reads it back as plan ids. Each row also shows progress, course, creation
 * and expiry dates, and teaching trainers.
 */
package com.tortelin.trainer.assistant.adapter.train;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.ClubTraineePlan;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练计划管理-计划列表适配器
 */
public class TrainPlanManageListAdapter extends BaseQuickAdapter<ClubTraineePlan, BaseViewHolder> {

    public TrainPlanManageListAdapter(List<ClubTraineePlan> data) {
        super(R.layout.train_plan_manage_list_item, data);
    }

    boolean isSelectAll = false;

    /**
     * Returns the plan ids of the selected rows in list order, or an empty list when none are
     * selected.
     */
    public List<Long> getSelectTrainPlanIds() {
        List<Long> result = new ArrayList<>();
        for (ClubTraineePlan clubTraineePlan : mData) {
            if (clubTraineePlan.isSelect()) {
                result.add(clubTraineePlan.getPlanId());
            }
        }
        return result;
    }

    public void selectAll(boolean isSelectAll) {
        for (ClubTraineePlan clubTraineePlan : mData) {
            clubTraineePlan.setSelect(isSelectAll);
        }
        // Redraws every row so the checkbox images follow the new flags.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClubTraineePlan item) {

        //会员头像+姓名
        ImageTextView itvHead = helper.getView(R.id.itv_head);
        itvHead.setImage(item.getPhoto(), item.getName());
        helper.setText(R.id.tv_name, item.getName());
        // An empty or null phone shows "--".
        helper.setText(R.id.tv_phone, TextUtils.isEmpty(item.getPhone()) ? "--" : item.getPhone());

        //点击状态
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_true);
        } else {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_false);
        }

        //计划合作信息
        helper.setText(R.id.tv_train_plan_name, item.getPlanName() + " " + item.getPlanCompleteCount() + "/" + item.getPlanCourseCount());//训练计划名称
        helper.setText(R.id.tv_course_name, "课程：" + item.getCourseName());//课程名称

        //创建时间,有效期
        try {
            // Creation time is reformatted from "yyyy-MM-dd HH:mm" to "yyyy.MM.dd", and expiry
            // from "yyyy-MM-dd".
            helper.setText(R.id.tv_create_date, "创建：" + DateUtils.str2Str(item.getPlanCreateTime(), "yyyy-MM-dd HH:mm", "yyyy.MM.dd"));//创建时间
            if (item.getPlanValidTime().equals("--")) {
                helper.setText(R.id.tv_expiry_date, "有效期：--");//有效期
            } else {
                helper.setText(R.id.tv_expiry_date, "有效期：" + DateUtils.str2Str(item.getPlanValidTime(), "yyyy-MM-dd", "yyyy.MM.dd"));//有效期

            }

        } catch (Exception e) {
            // Any failure while formatting either date, such as a parse error or a missing value,
            // sets both dates to "--".
            helper.setText(R.id.tv_create_date, "创建：--");//创建时间
            helper.setText(R.id.tv_expiry_date, "有效期：--");//有效期
        }
        // Trainer names arrive separated by ";" and are shown joined by "、", so "A;B" becomes
        // "A、B".
        helper.setText(R.id.tv_course_trainer, "上课教练：" + item.getPlanTrainerNames().replace(";", "、"));//上课教练

        //点击事件
        helper.addOnClickListener(R.id.iv_check).addOnClickListener(R.id.v_trainee_detail).addOnClickListener(R.id.v_train_plan);
    }
}
