/*
 * Supplies fixed menu lists for several index sections and binds them with one of two layouts,
 * chosen by view type. initData picks a list by section number. The mine list also varies with the
 * current club's team-leader, admin and SaaS-binding state. convert fills either a full card
 * (icon, title, description, coloured strip) or an image-only cell. The isWhite flag switches
 * cards to a dark style.
 */
package com.tortelin.trainer.assistant.adapter;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.IndexMenuItem;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IndexMenuAdapter2 extends BaseMultiItemQuickAdapter<IndexMenuItem, BaseViewHolder> {
    /**
     * Replaced by the constructor argument. When it is false, cards get white text on colorBg
     * instead of the layout's own colours.
     */
    boolean isWhite = true;

    public IndexMenuAdapter2(List<IndexMenuItem> data, boolean isWhite) {
        super(data);
        // View type 0 is the full card and type 1 is image-only, and convert branches on these
        // same two values. Every item built in this file passes 0 as its last constructor
        // argument.
        addItemType(0, R.layout.index_menu_item_2);
        addItemType(1, R.layout.index_menu_item_image);
        this.isWhite = isWhite;
    }

    /**
     * 1 gives manage, 2 gives mine, 3 gives tools and 4 gives area management. Any other value,
     * including 0, 5 or a negative number, falls through to the single-entry area-member list.
     */
    public static List<IndexMenuItem> initData(int i) {
        if (i == 1) {
            return initManageData();
        } else if (i == 2) {
            return initMineData();
        } else if (i == 3) {
            return initToolData();
        } else if (i == 4) {
            return initManageAreaData();
        } else {
            return initManageAreaMemberData();
        }
    }

    /**
     * Three fixed entries. The last one, work_data, is also the only entry in
     * initManageAreaMemberData.
     */
    public static List<IndexMenuItem> initManageAreaData() {
        List<IndexMenuItem> data = new ArrayList<>();
        data.add(new IndexMenuItem(R.string.area_manage, R.string.area_manage_hint, R.color.color1, R.mipmap.ic_club, 0));
        data.add(new IndexMenuItem(R.string.member_manage, R.string.member_manage_hint, R.color.color4, R.mipmap.ic_team_manage, 0));
        data.add(new IndexMenuItem(R.string.work_data, R.string.work_data_hint, R.color.colorOrange, R.mipmap.ic_work_data, 0));
        return data;
    }

    public static List<IndexMenuItem> initManageAreaMemberData() {
        List<IndexMenuItem> data = new ArrayList<>();
        data.add(new IndexMenuItem(R.string.work_data, R.string.work_data_hint, R.color.colorOrange, R.mipmap.ic_work_data, 0));
        return data;
    }

    /**
     * Fifteen fixed entries with no role checks. Each entry carries a title, a hint, a strip
     * colour and an icon, in the order the UserInfoManager-free constructor call lists them.
     */
    public static List<IndexMenuItem> initManageData() {
        List<IndexMenuItem> data = new ArrayList<>();
        data.add(new IndexMenuItem(R.string.team_chart, R.string.team_chart_hint, R.color.colorGreen, R.mipmap.ic_team_chart, 0));
        data.add(new IndexMenuItem(R.string.team_personal_trainee_chart, R.string.team_personal_trainee_chart_hint, R.color.colorYellow2, R.mipmap.ic_chart_2, 0));
        data.add(new IndexMenuItem(R.string.course_fee, R.string.course_fee_detail_hint_2, R.color.colorOrange4, R.mipmap.ic_course_fee, 0));
        data.add(new IndexMenuItem(R.string.team_schedule, R.string.team_schedule_hint, R.color.color4, R.mipmap.ic_team_schedule, 0));
        data.add(new IndexMenuItem(R.string.unusual_data, R.string.unusual_data_hint, R.color.colorOrange4, R.mipmap.ic_unusual_data, 0));
        data.add(new IndexMenuItem(R.string.course_rating, R.string.course_rating_hint, R.color.colorYellow2, R.mipmap.ic_course_rating, 0));
        data.add(new IndexMenuItem(R.string.trial_hint, R.string.trial_detail_hint, R.color.color2, R.mipmap.ic_questionnaire, 0));
        data.add(new IndexMenuItem(R.string.trainee_birthday_team, R.string.trainee_birthday_detail_hint, R.color.colorYellow2, R.mipmap.ic_birthday, 0));
        data.add(new IndexMenuItem(R.string.trainee_resource, R.string.trainee_resource_hint, R.color.color1, R.mipmap.ic_trainee_resource, 0));
        data.add(new IndexMenuItem(R.string.team_manage, R.string.team_manage_hint, R.color.color4, R.mipmap.ic_team_manage, 0));
        data.add(new IndexMenuItem(R.string.manage_group, R.string.manage_group_hint, R.color.color2, R.mipmap.ic_manage_group, 0));
        data.add(new IndexMenuItem(R.string.share_file_manage, R.string.share_file_manage_hint, R.color.colorPurple, R.mipmap.ic_team_info, 0));
        data.add(new IndexMenuItem(R.string.course_manage, R.string.course_manage_hint, R.color.colorOrange, R.mipmap.ic_course_manage, 0));
        data.add(new IndexMenuItem(R.string.course_template, R.string.course_template_hint, R.color.colorGreen, R.mipmap.ic_course_template, 0));
        data.add(new IndexMenuItem(R.string.bind_saas, R.string.bind_saas_hint, R.color.color4, R.mipmap.ic_bind_saas, 0));
        return data;
    }

    /**
     * Built from ten fixed entries plus two extra for team leaders and one more when a SaaS club
     * id exists. For example, a team leader without a SaaS club id gets 12 entries. getClub() is
     * read on each check, so it must return a club here.
     */
    public static List<IndexMenuItem> initMineData() {
        List<IndexMenuItem> data = new ArrayList<>();
        data.add(new IndexMenuItem(R.string.person_chart, R.string.person_chart_hint, R.color.color2, R.mipmap.ic_person_chart, 0));
        // Both team-leader entries are inserted right after person_chart, which shifts the
        // positions of every later item by two.
        if (UserInfoManager.getInstance().getClub().isTeamLeader()) {
            data.add(new IndexMenuItem(R.string.mine_group_data, R.string.mine_group_data_hint, R.color.colorYellow2, R.mipmap.ic_mine_group_data, 0));
            data.add(new IndexMenuItem(R.string.team_schedule_2, R.string.team_schedule_hint_2, R.color.colorGreen, R.mipmap.ic_team_schedule, 0));
        }
        data.add(new IndexMenuItem(R.string.personal_trainee_chart, R.string.personal_trainee_chart_hint, R.color.color4, R.mipmap.ic_chart_2, 0));
        // Admins see course_fee_detail_hint_2, the same hint as the course_fee entry in the manage
        // list. Everyone else sees course_fee_detail_hint.
        IndexMenuItem item = new IndexMenuItem(R.string.course_fee_2, UserInfoManager.getInstance().getClub().isAdmin() ? R.string.course_fee_detail_hint_2 : R.string.course_fee_detail_hint, R.color.colorYellow2, R.mipmap.ic_course_fee, 0);
        data.add(item);
        data.add(new IndexMenuItem(R.string.share_file, R.string.share_file_hint, R.color.colorOrange, R.mipmap.ic_share_file, 0));
        data.add(new IndexMenuItem(R.string.trainee_case, R.string.trainee_case_hint, R.color.color4, R.mipmap.ic_trainee_case, 0));
        data.add(new IndexMenuItem(R.string.trainee_birthday, R.string.trainee_birthday_detail_hint, R.color.colorYellow2, R.mipmap.ic_birthday, 0));
        data.add(new IndexMenuItem(R.string.train_template, R.string.train_template_hint, R.color.color1, R.mipmap.ic_train_template, 0));
        data.add(new IndexMenuItem(R.string.action_list, R.string.action_list_hint, R.color.colorGreen, R.mipmap.ic_action_list, 0));
        data.add(new IndexMenuItem(R.string.person_info, R.string.person_info_hint, R.color.colorPurple, R.mipmap.ic_person__info, 0));
        data.add(new IndexMenuItem(R.string.personality_setting, R.string.personality_setting_hint, R.color.colorYellow2, R.mipmap.ic_personality_setting, 0));
        // The bind entry is appended last and only when a SaaS club id is set, so it is never in
        // the middle of the list.
        if (UserInfoManager.getInstance().getClub().getSaasClubId() != null) {
            data.add(new IndexMenuItem(R.string.tortelin_trainee_bind, R.string.tortelin_trainee_bind_hint, R.color.colorGreen, R.mipmap.ic_tortelin_logo, 0));
        }
        return data;
    }

    /**
     * Nine fixed tool entries with no role checks. share_file also appears in the mine list with
     * the same title, hint, colour and icon.
     */
    public static List<IndexMenuItem> initToolData() {
        List<IndexMenuItem> data = new ArrayList<>();
        data.add(new IndexMenuItem(R.string.share_file, R.string.share_file_hint, R.color.colorOrange, R.mipmap.ic_share_file, 0));
        data.add(new IndexMenuItem(R.string.static_bpm, R.string.static_bpm_hint, R.color.colorYellow2, R.mipmap.ic_heart_rate_white, 0));
        data.add(new IndexMenuItem(R.string.course_plan, R.string.course_plan_hint, R.color.color4, R.mipmap.ic_course_plan_2, 0));
        data.add(new IndexMenuItem(R.string.body_diff, R.string.body_diff_detail, R.color.colorYellow2, R.mipmap.ic_body_diff, 0));
        data.add(new IndexMenuItem(R.string.bodyFatRate, R.string.body_fat_rate_hint, R.color.color1, R.mipmap.ic_body_fate_rate, 0));
        data.add(new IndexMenuItem(R.string.muscle_simulator, R.string.muscle_simulator_hint, R.color.color4, R.mipmap.ic_muscle_simulator, 0));
        data.add(new IndexMenuItem(R.string.cal_calculate, R.string.cal_calculate_hint, R.color.color2, R.mipmap.ic_cal_calculate, 0));
        data.add(new IndexMenuItem(R.string.palette, R.string.palette_hint, R.color.colorYellow2, R.mipmap.ic_palette, 0));
        data.add(new IndexMenuItem(R.string.three_d_body, R.string.three_d_body_hint, R.color.colorGreen, R.mipmap.ic_three_d_body, 0));
        return data;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexMenuItem item) {
        // getItemViewType returns one of the types registered in the constructor. Any other type
        // is left unbound.
        if (helper.getItemViewType() == 0) {
            helper.setImageResource(R.id.iv, item.getImgResId());
            helper.setText(R.id.tv_title, mContext.getString(item.getTitle()));
            helper.setText(R.id.tv_desc, mContext.getString(item.getDesc()));
            // getColor turns the colour resource id from the item into an ARGB value before
            // applying it to the strip view.
            helper.setBackgroundColor(R.id.v_bg, mContext.getResources().getColor(item.getBgColor()));
            // Only card rows get the dark restyle. Title and description switch to white and
            // white60, and the row container cl switches to colorBg.
            if (!isWhite) {
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.colorWhite));
                helper.setTextColor(R.id.tv_desc, mContext.getResources().getColor(R.color.colorWhite60));
                helper.setBackgroundColor(R.id.cl, mContext.getResources().getColor(R.color.colorBg));
            }
        } else if (helper.getItemViewType() == 1) {
            // Image-only cells only set the icon. Title, description and colour on the item are
            // ignored.
            helper.setImageResource(R.id.iv, item.getImgResId());
        }
    }
}
