/*
 * Binds each sale record (a quotation) to a row showing the trainee's avatar, name, amounts,
 * course, salesperson, date and an optional linked training plan. Two mode flags decide which rows
 * show a checkbox. Create-plan mode lets rows without a plan be picked, and select mode lets rows
 * with a plan be picked. The selection lives in each item's own select flag. The query methods
 * read that flag back, and setEmptyPlan uses it to unlink the picked records.
 */
package com.tortelin.trainer.assistant.adapter.chart;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TraineeQuotationLight;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TraineeDetailCourseSaleDataAdapter extends BaseQuickAdapter<TraineeQuotationLight, BaseViewHolder> {

    /**
     * Select mode: only rows that already have a positive plan id get a checkbox. It is ignored
     * while isCreatePlan is true.
     */
    boolean isSelect;
    /**
     * Create-plan mode: only rows with no plan get a checkbox. It takes precedence over isSelect
     * in convert.
     */
    boolean isCreatePlan;
    /**
     * Fixed at construction; decides whether the linked-plan row is shown at all.
     */
    boolean isShowTrainPlan;

    public TraineeDetailCourseSaleDataAdapter(List<TraineeQuotationLight> quotationLightList, boolean isShowTrainPlan) {
        super(R.layout.deposit_list_item, quotationLightList);

        this.isShowTrainPlan = isShowTrainPlan;
    }

    @Override
    protected void convert(BaseViewHolder helper, TraineeQuotationLight item) {
        ImageTextView imgtvHead = ((ImageTextView) helper.getView(R.id.itv_head));
        imgtvHead.setImage(item.getTraineePhoto(), item.getTraineeName());

        // The phone is appended only when it is longer than 9 characters, e.g. an 11-digit
        // "13800000000" shows as "Name 13800000000", while a 6-digit value shows the name alone.
        if (!TextUtils.isEmpty(item.getTraineePhone()) && item.getTraineePhone().length() > 9) {
            helper.setText(R.id.tv_name, item.getTraineeName() + " " + item.getTraineePhone());
        } else {
            helper.setText(R.id.tv_name, item.getTraineeName());
        }

        helper.setText(R.id.tv_amount, "￥" + item.getTotalPrice());

        helper.setText(R.id.tv_course, item.getCourseName() + " x" + item.getCourseCount() + "　￥" + item.getCoursePrice());

        helper.setText(R.id.tv_seller, "主销售人：" + item.getSalesman());
        // An empty or null date shows "--" instead of leaving the label bare.
        if (TextUtils.isEmpty(item.getSalesDate())) {
            helper.setText(R.id.tv_date, "销售日期：--");
        } else {
            helper.setText(R.id.tv_date, "销售日期：" + item.getSalesDate());
        }

        RelativeLayout rlPlan = helper.getView(R.id.rl_train_plan);
        if (isShowTrainPlan) {
            rlPlan.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_train_plan_name, "关联计划：" + (TextUtils.isEmpty(item.getTrainPlanName()) ? "--" : item.getTrainPlanName()));
        } else {
            rlPlan.setVisibility(View.GONE);
        }

        if (isCreatePlan) {
            // Null and 0 both mean "no plan yet", so these are the rows that can receive a new
            // plan.
            if (item.getTrainPlanId() == null || item.getTrainPlanId() == 0) {


                helper.setVisible(R.id.iv_check, true);
                if (item.isSelect()) {
                    helper.setImageResource(R.id.iv_check, R.mipmap.ic_check_true);
                } else {
                    helper.setImageResource(R.id.iv_check, R.mipmap.ic_check_false);
                }
            } else {
                helper.setVisible(R.id.iv_check, false);
            }
        } else {
            if (isSelect) {
                // Here any id that is null or not positive counts as no plan, and such rows get no
                // checkbox.
                if (item.getTrainPlanId() == null || item.getTrainPlanId() <= 0) {

                    helper.setVisible(R.id.iv_check, false);
                } else {

                    helper.setVisible(R.id.iv_check, true);
                    if (item.isSelect()) {
                        helper.setImageResource(R.id.iv_check, R.mipmap.ic_check_true);
                    } else {
                        helper.setImageResource(R.id.iv_check, R.mipmap.ic_check_false);
                    }
                }
            } else {
                helper.setVisible(R.id.iv_check, false);
            }
        }

        // Clicks on the trainee area, the plan row and the check area go to the adapter's
        // child-click listener, which is expected to toggle item.isSelect() and refresh.
        helper.addOnClickListener(R.id.cl_trainee)
                .addOnClickListener(R.id.rl_train_plan)
                .addOnClickListener(R.id.v_check);
    }

    /**
     * Detaches the plan from every selected record and clears its selection, then redraws so the
     * checkboxes follow the new state.
     */
    public void setEmptyPlan() {
        for (TraineeQuotationLight item : getData()) {
            if (item.isSelect()) {
                item.setTrainPlanName("");
                item.setTrainPlanId(null);
                item.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setCreatePlan(boolean isCreatePlan) {
        this.isCreatePlan = isCreatePlan;
        notifyDataSetChanged();
    }

    public boolean isCreatePlan() {
        return isCreatePlan;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
        notifyDataSetChanged();
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Collects the plan ids of the selected rows. Selected rows with a null id are skipped, and
     * with nothing selected the list is empty.
     */
    public List<Long> getTrainPlanIds() {
        List<Long> ids = new ArrayList<>();
        for (TraineeQuotationLight item : getData()) {
            if (item.isSelect() && item.getTrainPlanId() != null) {
                ids.add(item.getTrainPlanId());
            }
        }
        return ids;
    }

    /**
     * Returns the first selected record in list order, or null when none is selected.
     */
    public TraineeQuotationLight getQuotation() {
        TraineeQuotationLight o = null;
        for (TraineeQuotationLight item : getData()) {
            if (item.isSelect()) {
                o = item;
                break;
            }
        }
        return o;
    }

    /**
     * True as soon as one record has a positive plan id; an empty list gives false.
     */
    public boolean isHavePlan() {
        boolean o = false;
        for (TraineeQuotationLight item : getData()) {
            if (item.getTrainPlanId()!=null&&item.getTrainPlanId() > 0) {
                o = true;
                break;
            }
        }
        return o;
    }


}
