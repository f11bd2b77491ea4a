/*
 * Binds a draggable list of custom menu entries, each row showing a title, an icon and an operate
 * button. The icon comes from the entry's image URL when it carries a positive test id, and
 * otherwise from a fixed table keyed by exact title. The operate button's drawable is the same for
 * every row and depends only on the isAdd flag given at construction. Taps on that button are
 * reported through the adapter's child-click listener, so the hosting screen decides what adding
 * or deleting means.
 */
package com.tortelin.trainer.assistant.adapter.trainee;

import android.text.TextUtils;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainee.CustomMenu;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeCustomMenuAdapter extends BaseItemDraggableAdapter<CustomMenu, BaseViewHolder> {

    /**
     * Chosen once by the constructor and read on every bind, so one adapter instance shows either
     * add buttons on all rows or delete buttons on all rows, never a mix.
     */
    boolean isAdd = false;

    public TraineeCustomMenuAdapter(List<CustomMenu> data,boolean isAdd) {
        super(R.layout.trainee_menu_custom_item, data);
        this.isAdd = isAdd;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomMenu item) {

        helper.setText(R.id.tv,item.getTitle());
        // A positive test id marks a custom test entry; TextUtils.isEmpty is true for both null
        // and "", so either case falls back to the default custom-test drawable instead of loading
        // a URL.
        if (item.getTestId() > 0) {
            if (!TextUtils.isEmpty(item.getImg())) {
                ImageUtils.loadUrl(item.getImg(), (ImageView) helper.getView(R.id.iv));
            } else {
                helper.setImageResource(R.id.iv, R.mipmap.ic_trainee_detail_custom_test);
            }

        } else {
            // Built-in entries are matched by exact title string, and a title that matches none of
            // these branches sets no drawable in this method; unlike the table in
            // TraineeDetailMenuAdapter, this one also has a branch for the 更多 entry.
            if (item.getTitle().equals("更多")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_menu_more);
            } else if (item.getTitle().equals("调查问卷")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_questionnaire_2);
            } else if (item.getTitle().equals("身体测试")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_body_test_2);
            } else if (item.getTitle().equals("静态评估")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_attitude_assessment_2);
            } else if (item.getTitle().equals("动态评估")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_dynamic_evaluate_2);
            } else if (item.getTitle().equals("FMS测试")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_fms_2);
            } else if (item.getTitle().equals("体适能评估")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_physical_fitness_assessment_2);
            } else if (item.getTitle().equals("1RM")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_orm);
            } else if (item.getTitle().equals("体验课")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_trial_course_2);
            } else if (item.getTitle().equals("训练方案")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_training_program_2);
            } else if (item.getTitle().equals("训练计划")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_training_workout_2);
            } else if (item.getTitle().equals("训练日历")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_training_calendar);
            } else if (item.getTitle().equals("训练记录")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_training_history);
            } else if (item.getTitle().equals("静态心率")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_heart_rate_2);
            } else if (item.getTitle().equals("体重记录")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_weight_record_menu);
            } else if (item.getTitle().equals("客户动态")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_diet_clock_in);
            }else if (item.getTitle().equals("课程规划")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_course_plan_3);
            }else if (item.getTitle().equals("测试评估")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_trainee_comprehemsive);
            }else if (item.getTitle().equals("客户合同")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_trainee_detail_customer_deposit);
            }else if (item.getTitle().equals("自主训练")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_self_training);
            }else if (item.getTitle().equals("阶段报告")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_trainee_stage_report);
            }else if (item.getTitle().equals("场馆参观")) {
                helper.setImageResource(R.id.iv, R.mipmap.ic_club_file);
            }
        }

        // true gives the blue add icon and false the red delete icon, so the same layout serves
        // both the added and the not-added list.
        if(isAdd){
            helper.setImageResource(R.id.iv_operate,R.mipmap.ic_add_blue_5);
        }else {
            helper.setImageResource(R.id.iv_operate,R.mipmap.ic_delete_red_2);
        }

        // Registering the view id is what makes taps on the operate button reach the listener set
        // with setOnItemChildClickListener; without it the button would show but report nothing.
        helper.addOnClickListener(R.id.iv_operate);
    }
}
