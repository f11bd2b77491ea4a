/*
 * Binds IndexMenuV3 entries to icon-and-title cells, using one of two layouts chosen by the
 * constructor. convert writes the title, picks a bundled icon by comparing the title with
 * localized strings, and then lets a test id above 1000 override that choice with a custom-test
 * icon. In the default mode, such custom tests show the first image URL from the item's img field
 * when one is present. In the isOther mode, set only by the two-argument constructor, the bundled
 * icon is always used and a child click on R.id.rl is registered.
 */
package com.tortelin.trainer.assistant.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.index.IndexMenuV3;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IndexWorktopMenuAdapterV3 extends BaseQuickAdapter<IndexMenuV3, BaseViewHolder> {


    /**
     * False for the single-argument constructor; only the two-argument constructor sets it,
     * together with the other-service layout.
     */
    boolean isOther = false;

    public IndexWorktopMenuAdapterV3(List<IndexMenuV3> data) {
        super(R.layout.index_menu_item_v3, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, IndexMenuV3 item) {
        helper.setText(R.id.tv, item.getTitle());

        // The questionnaire icon doubles as the default, so a title that matches no branch still
        // gets an icon.
        int iconResId = R.mipmap.ic_menu_questionnaire_v3_2;
        if (item.getTitle().equals(mContext.getString(R.string.questionnaire))) {
            iconResId = R.mipmap.ic_menu_questionnaire_v3_2;
        } else if (item.getTitle().equals(mContext.getString(R.string.body_test))) {
            iconResId = R.mipmap.ic_menu_body_check_v3_2;
        } else if (item.getTitle().equals(mContext.getString(R.string.static_evaluate))) {
            iconResId = R.mipmap.ic_menu_posture_static_v3_2;
        } else if (item.getTitle().equals(mContext.getString(R.string.dynamic_evaluate))) {
            iconResId = R.mipmap.ic_menu_posture_dynamic_v3_2;
        } else if (item.getTitle().equals(mContext.getString(R.string.fms_evaluate))) {
            iconResId = R.mipmap.ic_menu_fms_v3_2;
        } else if (item.getTitle().equals(mContext.getString(R.string.physical_fitness_assessment))) {
            iconResId = R.mipmap.ic_menu_physical_v3_2;
        } else if (item.getTitle().equals(mContext.getString(R.string.trial_courses))) {
            iconResId = R.mipmap.ic_menu_trial_v3_2;
        } else if (item.getTitle().equals(mContext.getString(R.string.train_programme))) {
            iconResId = R.mipmap.ic_menu_train_programme_v3_2;
        } else if (item.getTitle().equals(mContext.getString(R.string.training_workout))) {
            iconResId = R.mipmap.ic_menu_train_plan_v3_2;
        } else if (item.getTitle().equals(mContext.getString(R.string.patrol_service))) {
            iconResId = R.mipmap.ic_menu_patrol_service;
        } else if (item.getTitle().equals(mContext.getString(R.string.group_class))) {
            iconResId = R.mipmap.ic_menu_group_course;
        } else if (item.getTitle().equals(mContext.getString(R.string.course_plan))) {
            iconResId = R.mipmap.ic_menu_course_plan_v3_2;
        } else if (item.getTitle().equals(mContext.getString(R.string.comprehensive))) {
            iconResId = R.mipmap.ic_menu_comprehensive;
        } else if (item.getTitle().equals(mContext.getString(R.string.team_info))) {
            iconResId = R.mipmap.ic_menu_team_info_2;
        } else if (item.getTitle().equals(mContext.getString(R.string.trainee_case))) {
            iconResId = R.mipmap.ic_menu_trainee_case_v3;
        } else if (item.getTitle().equals(mContext.getString(R.string.course_intro))) {
            iconResId = R.mipmap.ic_menu_course_intro_v3;
        }


        // This runs after title matching, so any entry with testId above 1000 gets the custom icon
        // whatever its title. For example, testId 1001 titled as a body test shows the custom-test
        // icon, while testId 1000 keeps the body-test icon.
        if (item.getTestId() > 1000) {
            iconResId = R.mipmap.ic_menu_custom_test;
        }


        ImageView iv = helper.getView(R.id.iv);
        if (isOther) {
            ImageUtils.loadRes(iconResId, iv);
            // Registers R.id.rl as a child view, so taps on it are delivered through the adapter's
            // item-child click listener.
            helper.addOnClickListener(R.id.rl);
        } else {
            if (item.getTestId() > 1000 && !TextUtils.isEmpty(item.getImg())) {
                // img may hold several URLs separated by semicolons, and only the first is loaded;
                // for example, "a.jpg;b.jpg" loads "a.jpg". The isEmpty check just above keeps
                // split from running on a null or empty value.
                String url = item.getImg().split(";")[0];
                ImageUtils.loadUrl(url, helper.getView(R.id.iv));
            } else {
                // Built-in entries, and custom tests without an image, fall back to the resource
                // icon chosen above.
                ImageUtils.loadRes(iconResId, iv);
            }
        }
    }

    /**
     * Selects the other-service layout. Passing false still switches the layout but keeps the
     * URL-loading behavior of the default mode.
     */
    public IndexWorktopMenuAdapterV3(List<IndexMenuV3> data, boolean isOther) {
        super(R.layout.index_menu_other_service_item_v3, data);
        this.isOther = isOther;
    }
}
