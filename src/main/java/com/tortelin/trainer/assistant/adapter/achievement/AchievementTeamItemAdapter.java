/*
 * Binds each ClubSalesTarget to a ranked row of the achievement_team_item layout. The rank comes
 * from the row's adapter position, so the order of the list given to the constructor is the
 * ranking. Ranks 1 to 3 appear in a coloured SuperTextView badge and later ranks as plain text in
 * tv_num; every bind resets both views because holders are recycled. The rest of the row shows the
 * trainer's photo and name, the salary and three actual/target pairs, with "--" standing in for a
 * missing target.
 */
package com.tortelin.trainer.assistant.adapter.achievement;

import android.view.View;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.achievement.ClubSalesTarget;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.AutoScaleTextView;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AchievementTeamItemAdapter extends BaseQuickAdapter<ClubSalesTarget, BaseViewHolder> {

    public AchievementTeamItemAdapter(List<ClubSalesTarget> data) {
        super(R.layout.achievement_team_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubSalesTarget item) {
        SuperTextView stv_num = helper.getView(R.id.stv_num);

        // Rank is position + 1, so position 0 shows "1". The badge is made visible and tv_num
        // hidden on every bind before branching, so a holder recycled from a lower rank doesn't
        // keep showing the plain number.
        stv_num.setCenterString((helper.getAdapterPosition() + 1) + "");
        stv_num.setVisibility(View.VISIBLE);
        helper.setVisible(R.id.tv_num, false);
        // The first three ranks get a coloured badge, the rest a plain number
        if (helper.getAdapterPosition() == 0) {
            stv_num.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorFont27));
            stv_num.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorFont27));
            stv_num.setCenterTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else if (helper.getAdapterPosition() == 1) {
            stv_num.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorFont28));
            stv_num.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorFont28));
            stv_num.setCenterTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else if (helper.getAdapterPosition() == 2) {
            stv_num.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorFont29));
            stv_num.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorFont29));
            stv_num.setCenterTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            stv_num.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorWhite));
            stv_num.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorWhite));
            stv_num.setCenterTextColor(mContext.getResources().getColor(R.color.colorFont1));
            // INVISIBLE rather than GONE keeps the badge's layout space while tv_num shows the
            // rank instead; for example, position 4 shows "5" as plain text.
            stv_num.setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.tv_num, true);
            helper.setText(R.id.tv_num, (helper.getAdapterPosition() + 1) + "");
        }
        // Runs after the colour setters of whichever branch was taken, so the shape uses this
        // row's colours.
        stv_num.useShape();

        ((ImageTextView) helper.getView(R.id.itv_head)).setImage(item.getTrainerPhoto(), item.getTrainerName());
        helper.setText(R.id.tv_name, item.getTrainerName());

        AutoScaleTextView tv_salary = helper.getView(R.id.tv_salary);
        AutoScaleTextView tv_course_number = helper.getView(R.id.tv_course_number);
        AutoScaleTextView tv_course_amount = helper.getView(R.id.tv_course_amount);
        AutoScaleTextView tv_sale_amount = helper.getView(R.id.tv_sale_amount);

        // Salary has no target, so it gets no slash part.
        tv_salary.setText(Utils.doubleSubZeroAndDot(item.getSalary()) + "");
        // A null target gives "/--": 12 courses with no target shows "12/--", and with a target of
        // 20 it shows "12/20". The count is printed as it is, while the amounts below go through
        // Utils.doubleSubZeroAndDot.
        if (item.getCourseNumberTarget() == null) {
            tv_course_number.setText(item.getCourseNumber() + "/--");
        } else {
            tv_course_number.setText(item.getCourseNumber() + "/" + item.getCourseNumberTarget());
        }
        if (item.getCourseAmountTarget() == null) {
            tv_course_amount.setText(Utils.doubleSubZeroAndDot(item.getCourseAmount()) + "/--");
        } else {
            tv_course_amount.setText(Utils.doubleSubZeroAndDot(item.getCourseAmount()) + "/" + Utils.doubleSubZeroAndDot(item.getCourseAmountTarget()));
        }
        if (item.getSalesAmountTarget() == null) {
            tv_sale_amount.setText(Utils.doubleSubZeroAndDot(item.getSalesAmount()) + "/--");
        } else {
            tv_sale_amount.setText(Utils.doubleSubZeroAndDot(item.getSalesAmount()) + "/" + Utils.doubleSubZeroAndDot(item.getSalesAmountTarget()));
        }

    }
}
