/*
 * Binds each menu entry of a draggable list to a row that shows its title, an icon and an add or
 * delete button. The icon comes first from a remote image in the entry's img field. Failing that,
 * a positive testId gives the custom-test icon, then the title is matched against localized
 * strings or two literal titles, falling back to the questionnaire icon. The isAdd flag, fixed at
 * construction, decides which operate image every row shows, and taps on that button go through
 * the base adapter's child-click mechanism.
 */
package com.tortelin.trainer.assistant.adapter.index;

import android.text.TextUtils;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.index.IndexMenuV3;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IndexWorktopEditMenuAdapterV3 extends BaseItemDraggableAdapter<IndexMenuV3, BaseViewHolder> {

    /**
     * Fixed per adapter instance: true renders the add image on every row, false the delete image.
     */
    boolean isAdd;

    public IndexWorktopEditMenuAdapterV3(List<IndexMenuV3> data, boolean isAdd) {
        super(R.layout.index_menu_edit_item, data);
        this.isAdd = isAdd;
    }

    /**
     * Inflates the alternate item layout; isAdd behaves exactly as in the two-argument
     * constructor.
     */
    public IndexWorktopEditMenuAdapterV3(List<IndexMenuV3> data, boolean isAdd, boolean otherLayout) {
        super(R.layout.index_menu_edit_other_item, data);
        this.isAdd = isAdd;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexMenuV3 item) {
        helper.setText(R.id.tv, item.getTitle());
        // Default when no branch below matches, so an unrecognized title keeps the questionnaire
        // image.
        int icon = R.mipmap.ic_menu_questionnaire_v3;
        // A positive testId takes priority over any title match, so a custom test whose title
        // equals a built-in menu name still gets the custom-test icon.
        if (item.getTestId()>0){
            icon = R.mipmap.ic_menu_custom_test_v3;
        }else if (item.getTitle().equals(mContext.getString(R.string.questionnaire))) {
            icon = R.mipmap.ic_menu_questionnaire_v3;
        } else if (item.getTitle().equals(mContext.getString(R.string.body_test))) {
            icon = R.mipmap.ic_menu_body_check_v3;
        } else if (item.getTitle().equals(mContext.getString(R.string.static_evaluate))) {
            icon = R.mipmap.ic_menu_posture_static_v3;
        } else if (item.getTitle().equals(mContext.getString(R.string.dynamic_evaluate))) {
            icon = R.mipmap.ic_menu_posture_dynamic_v3;
        } else if (item.getTitle().equals(mContext.getString(R.string.fms_evaluate))) {
            icon = R.mipmap.ic_menu_fms_v3;
        } else if (item.getTitle().equals(mContext.getString(R.string.physical_fitness_assessment))) {
            icon = R.mipmap.ic_menu_physical_v3;
        } else if (item.getTitle().equals(mContext.getString(R.string.trial_courses))) {
            icon = R.mipmap.ic_menu_trial_v3;
        } else if (item.getTitle().equals(mContext.getString(R.string.train_programme))) {
            icon = R.mipmap.ic_menu_train_programme_v3;
        } else if (item.getTitle().equals(mContext.getString(R.string.training_workout))) {
            icon = R.mipmap.ic_menu_train_plan_v3;
        } else if (item.getTitle().equals("小团课")) {
            icon = R.mipmap.ic_menu_group_course;
        } else if (item.getTitle().equals("巡场服务")) {
            icon = R.mipmap.ic_menu_patrol_service;
        } else if (item.getTitle().equals(mContext.getString(R.string.course_plan))) {
            icon = R.mipmap.ic_menu_course_plan_v3;
        } else if (item.getTitle().equals(mContext.getString(R.string.comprehensive))) {
            icon = R.mipmap.ic_menu_comprehensive_2;
        } else if (item.getTitle().equals(mContext.getString(R.string.team_info))) {
            icon = R.mipmap.ic_menu_team_info_3;
        }else if (item.getTitle().equals(mContext.getString(R.string.trainee_case))){
            icon = R.mipmap.ic_menu_trainee_case_v3;
        }else if (item.getTitle().equals(mContext.getString(R.string.course_intro))){
            icon = R.mipmap.ic_menu_course_intro_v3;
        }

        // A non-empty img overrides the computed icon; the value is split on ';' and the second
        // segment is loaded as the URL, so it needs at least one ';' or the index is out of range.
        if (!TextUtils.isEmpty(item.getImg())) {
            ImageUtils.loadUrl(item.getImg().split(";")[1], (ImageView) helper.getView(R.id.iv));
        } else {
            helper.setImageResource(R.id.iv, icon);
        }

        if (isAdd) {
            helper.setImageResource(R.id.iv_operate, R.mipmap.ic_add_blue_5);
        } else {
            helper.setImageResource(R.id.iv_operate, R.mipmap.ic_delete_red_2);
        }
        // Registers the operate button so taps reach this adapter's item-child-click listener
        // instead of the row click listener.
        helper.addOnClickListener(R.id.iv_operate);
        helper.setVisible(R.id.iv_operate, true);
    }

}
