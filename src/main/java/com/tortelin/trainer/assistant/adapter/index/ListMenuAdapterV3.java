/*
 * Builds grouped menu data from user, club and setting state, and renders each group as one row
 * holding a nested RecyclerView. The static factory methods assemble ListMenuV3 groups of
 * IndexMenuItem entries, chosen by flags read from UserInfoManager at call time, so they must be
 * called again after that state changes. When a group is bound, an empty title selects a vertical
 * list with the header hidden, and a non-empty title selects a four-column grid. Taps on a nested
 * item are forwarded as that item's title through the shared CallBack. Binding an empty-title
 * group also records its guide view for later retrieval.
 */
package com.tortelin.trainer.assistant.adapter.index;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ManageMenuAdapter;
import com.tortelin.trainer.assistant.adapter.MineMenuAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.IndexMenuItem;
import com.tortelin.trainer.assistant.domain.index.ListMenuV3;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ListMenuAdapterV3 extends BaseItemDraggableAdapter<ListMenuV3, BaseViewHolder> {

    /**
     * Receives the title of each tapped nested item; when null, taps are ignored.
     */
    CallBack callBack;

    /**
     * Epoch-millisecond threshold compared with the current time to decide whether the member
     * self-training plan entry is offered.
     */
    static final long MEMBER_SELF_TRAINING_PLAN_OPEN_AT_MS = 1776096000000L;

    public ListMenuAdapterV3(List<ListMenuV3> data, CallBack callBack) {
        super(R.layout.index_menu_parent_item, data);
        this.callBack = callBack;
    }

    /**
     * Each call reads the current settings, and the same hideBcRepetition value feeds both groups.
     */
    public static List<ListMenuV3> initBackgroundIndexData() {
        List<ListMenuV3> list = new ArrayList<>();
        list.add(new ListMenuV3("我的数据", initBackgroundIndexMineData(UserInfoManager.getInstance().getSetting().getHideBcRepetition())));
        list.add(new ListMenuV3("功能设置", initBackgroundIndexTrainData(UserInfoManager.getInstance().getSetting().getHideBcRepetition(), UserInfoManager.getInstance().getSetting().getHideCourseReserve())));
        return list;
    }

    /**
     * Builds two or three chart items; the course chart sits between the other two and is dropped
     * when hideBcRepetition is true.
     */
    public static List<IndexMenuItem> initBackgroundIndexMineData(boolean hideBcRepetition) {
        List<IndexMenuItem> menus = new ArrayList<>();
        menus.add(new IndexMenuItem(R.string.person_chart_2, R.color.color4, R.mipmap.ic_menu_work_data, 0, true));
        if (!hideBcRepetition) {
            menus.add(new IndexMenuItem(R.string.course_chart, R.color.colorYellow2, R.mipmap.ic_menu_course_data, 0, true));
        }
        menus.add(new IndexMenuItem(R.string.achievement_chart, R.color.colorOrange, R.mipmap.ic_person_achievement, 0, true));
        return menus;

    }

    /**
     * Fixed settings entries come first, then the optional booking and notification entries, then
     * other settings, with trainee-connect last when present. For example, hideCourseReserve true,
     * hideBcRepetition false and no club yields seven items.
     */
    public static List<IndexMenuItem> initBackgroundIndexTrainData(boolean hideBcRepetition, boolean hideCourseReserve) {
        List<IndexMenuItem> menus = new ArrayList<>();
        menus.add(new IndexMenuItem(R.string.train_template, R.color.colorPurple, R.mipmap.ic_menu_train_template, 0, true));
        menus.add(new IndexMenuItem(R.string.action_list, R.color.colorOrange, R.mipmap.ic_menu_aciton_list, 0, true));
        menus.add(new IndexMenuItem(R.string.setting_training_2, R.color.colorYellow2, R.mipmap.ic_menu_training_setting, 0));
        menus.add(new IndexMenuItem(R.string.static_evaluate_settting, R.color.colorYellow2, R.mipmap.ic_menu_static_eveluate_setting, 0, true));
        menus.add(new IndexMenuItem(R.string.train_programme_manage, R.color.color4, R.mipmap.ic_train_programme_menu, 0, true));

        if (!hideCourseReserve) {
            menus.add(new IndexMenuItem(R.string.trainee_booking_setting, R.color.colorGreen, R.mipmap.ic_menu_trainee_order, 0, true));
        }

        if (!hideBcRepetition) {
            menus.add(new IndexMenuItem(R.string.mine_notification_setting, R.color.color4, R.mipmap.ic_menu_mine_notify, 0, true));
        }

        menus.add(new IndexMenuItem(R.string.other_setting, R.color.color4, R.mipmap.ic_setting_white, 0, true));
        // A club linked to a gym system binds its members to trainees (BackgroundWorktopFragment handles it).
        if (UserInfoManager.getInstance().getClub() != null
                && UserInfoManager.getInstance().getClub().getSaasClubId() != null) {
            menus.add(new IndexMenuItem(R.string.trainee_connect, R.color.colorGreen, R.mipmap.ic_tortelin_logo, 0, true));
        }
        return menus;
    }

    /**
     * SaaS status here comes from isSaasBind, unlike the trainee-connect check, which uses
     * getSaasClubId. A missing club counts as not bound, and the self-training entry needs both
     * the binding and the time threshold.
     */
    public static List<IndexMenuItem> initBackgroundManageListData() {
        List<IndexMenuItem> menus = new ArrayList<>();
        menus.add(new IndexMenuItem(R.string.course_manage_3, R.mipmap.ic_menu_course_manage, 0));
        menus.add(new IndexMenuItem(R.string.meal_plan, R.mipmap.ic_meal_plan, 0));
        boolean isSaaSUser = UserInfoManager.getInstance().getClub() != null
                && UserInfoManager.getInstance().getClub().isSaasBind();
        if (shouldShowMemberSelfTrainingPlan(isSaaSUser)) {
            menus.add(new IndexMenuItem(R.string.member_self_training_plan, R.mipmap.ic_member_self_training_plan, 0));
        }
        menus.add(new IndexMenuItem(R.string.team_manage_2, R.mipmap.ic_menu_team_setting, 0));
        menus.add(new IndexMenuItem(R.string.feature_setting, R.mipmap.ic_menu_feature_setting, 0));
        menus.add(new IndexMenuItem(R.string.club_setting, R.mipmap.ic_menu_club_setting, 0));
        return menus;
    }

    //团队数据
    public static List<IndexMenuItem> initBackgroundManageTeamWorkData() {
        List<IndexMenuItem> menus = new ArrayList<>();
        menus.add(new IndexMenuItem(R.string.person_chart_2, R.color.colorPurple, R.mipmap.ic_menu_work_data, 0, true));

        if (UserInfoManager.getInstance().getCapacity() > 1
                && !UserInfoManager.getInstance().getSetting().getHideBcRepetition()) {
            menus.add(new IndexMenuItem(R.string.course_chart, R.color.colorOrange, R.mipmap.ic_menu_course_data, 0, true));
            menus.add(new IndexMenuItem(R.string.team_achievement_chart, R.color.colorGreen, R.mipmap.ic_team_achievement, 0, true));
        }

        menus.add(new IndexMenuItem(R.string.unusual_data, R.color.colorOrange4, R.mipmap.ic_unusual_data, 0));
        menus.add(new IndexMenuItem(R.string.team_schedule, R.color.colorYellow2, R.mipmap.ic_menu_schedule, 0, true));
        if (!UserInfoManager.getInstance().getSetting().getHideCourseComment()) {
            menus.add(new IndexMenuItem(R.string.course_rating, R.color.colorPurple, R.mipmap.ic_course_rating, 0));
        }
        menus.add(new IndexMenuItem(R.string.trial_hint, R.color.colorYellow2, R.mipmap.ic_menu_trial_course_rating, 0, true));
        menus.add(new IndexMenuItem(R.string.periodic_service_team, R.color.colorOrange4, R.mipmap.ic_periodic_service_team_menu, 0, true));
        return menus;
    }

    //学员列表
    public static List<IndexMenuItem> initBackgroundManageTraineeData() {
        List<IndexMenuItem> list = new ArrayList<>();
        list.add(new IndexMenuItem(R.string.trainee_resource, R.color.color4, R.mipmap.ic_trainee_resource, 0));
        list.add(new IndexMenuItem(R.string.trainee_train_plan, R.color.colorGreen, R.mipmap.ic_menu_train_plan, 0, true));
        list.add(new IndexMenuItem(R.string.customer_deposit, R.color.colorYellow2, R.mipmap.ic_customer_deposit, 0, true));
        list.add(new IndexMenuItem(R.string.trainee_birthday_team, R.color.colorGreen, R.mipmap.ic_birthday, 0));
        return list;
    }

    /**
     * The empty-titled group is placed last; convert keys on that empty title to render it as a
     * vertical list without a header instead of a grid.
     */
    public static List<ListMenuV3> initManageData() {
        List<ListMenuV3> menus = new ArrayList<>();
        menus.add(new ListMenuV3("团队数据", initBackgroundManageTeamWorkData()));
        menus.add(new ListMenuV3("客户管理", initBackgroundManageTraineeData()));
        menus.add(new ListMenuV3("", initBackgroundManageListData()));
        return menus;
    }

    public static List<IndexMenuItem> initMineCustomerData() {
        List<IndexMenuItem> menus = new ArrayList<>();
        menus.add(new IndexMenuItem(R.string.trainee_periodic_service, R.color.color4, R.mipmap.ic_train_programme_menu, 0, true));
        menus.add(new IndexMenuItem(R.string.trainee_birthday, R.color.colorOrange, R.mipmap.ic_birthday, 0));
        menus.add(new IndexMenuItem(R.string.diet_clock_in, R.color.colorYellow2, R.mipmap.ic_trainee_circle_of_friends, 0));
        return menus;
    }

    public static List<IndexMenuItem> initMineToolData() {
        List<IndexMenuItem> menus = new ArrayList<>();
        menus.add(new IndexMenuItem(R.string.body_diff, R.color.schedule_color_4, R.mipmap.ic_body_diff, 0));
        menus.add(new IndexMenuItem(R.string.bodyFatRate, R.color.color4, R.mipmap.ic_body_fate_rate, 0));
        menus.add(new IndexMenuItem(R.string.muscle_simulator, R.color.colorGreen, R.mipmap.ic_muscle_simulator, 0));
        menus.add(new IndexMenuItem(R.string.cal_calculate, R.color.colorYellow2, R.mipmap.ic_cal_calculate, 0));
        menus.add(new IndexMenuItem(R.string.static_bpm, R.color.schedule_color_4, R.mipmap.ic_menu_static_heart, 0));
        menus.add(new IndexMenuItem(R.string.one_rep_max_2, R.color.colorPurple, R.mipmap.ic_orm_white, 0));
        menus.add(new IndexMenuItem(R.string.palette, R.color.colorGreen, R.mipmap.ic_palette, 0));
        menus.add(new IndexMenuItem(R.string.three_d_body, R.color.color4, R.mipmap.ic_three_d_body, 0));
        return menus;
    }

    /**
     * The tool group comes before the customer group; both titles are non-empty, so convert
     * renders each as a titled four-column grid.
     */
    public static List<ListMenuV3> initMineData() {
        List<ListMenuV3> menus = new ArrayList<>();
        menus.add(new ListMenuV3("工具", initMineToolData()));
        menus.add(new ListMenuV3("客户", initMineCustomerData()));
        return menus;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListMenuV3 item) {

        // Each bind creates a fresh child adapter and layout manager, so a recycled row never
        // keeps a previous group's items or click listener.
        RecyclerView rv = helper.getView(R.id.rv);
        helper.setText(R.id.tv, item.getTitle());
        if (TextUtils.isEmpty(item.getTitle())) {
            ManageMenuAdapter mMenuAdapter = new ManageMenuAdapter(item.getMenus());
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(mMenuAdapter);
            // The item is looked up through the child adapter at click time, so the forwarded
            // title matches the tapped position.
            mMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (callBack != null) {
                        callBack.finish(mMenuAdapter.getItem(position).getTitle());
                    }
                }
            });
            helper.getView(R.id.tv).setVisibility(View.GONE);
            // Keeps the guide view of the most recently bound empty-title row; the field stays
            // null until such a row is bound.
            vGuide = helper.getView(R.id.v_guide);
        } else {
            helper.getView(R.id.tv).setVisibility(View.VISIBLE);
            MineMenuAdapter mMenuAdapter = new MineMenuAdapter(item.getMenus());
            rv.setLayoutManager(new GridLayoutManager(mContext, 4));
            rv.setAdapter(mMenuAdapter);
            mMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (callBack != null) {
                        callBack.finish(mMenuAdapter.getItem(position).getTitle());
                    }
                }
            });
        }

    }

    static boolean shouldShowMemberSelfTrainingPlan(boolean isSaaSUser) {
        // Uses the device clock; the two-argument overload lets a caller supply the time instead.
        return shouldShowMemberSelfTrainingPlan(isSaaSUser, System.currentTimeMillis());
    }

    static boolean shouldShowMemberSelfTrainingPlan(boolean isSaaSUser, long nowMs) {
        // Both conditions are required: a non-SaaS user never gets the entry, and a SaaS user gets
        // it only once nowMs reaches the threshold. For example, nowMs equal to the threshold
        // returns true, and one millisecond less returns false.
        return isSaaSUser && nowMs >= MEMBER_SELF_TRAINING_PLAN_OPEN_AT_MS;
    }

    View vGuide;

    /**
     * Returns null until an empty-title group has been bound, and the view it returns can be
     * recycled along with its row.
     */
    public View getvGuide() {
        return vGuide;
    }
}
