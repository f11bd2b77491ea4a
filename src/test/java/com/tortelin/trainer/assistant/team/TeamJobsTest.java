package com.tortelin.trainer.assistant.team;

import com.google.gson.JsonObject;
import com.tortelin.trainer.assistant.driver.DriverTestBase;
import com.tortelin.trainer.assistant.utils.PreferUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Team management and club settings (admin) and the floor patrol, each
 * from the launcher as the seed admin: the screens the admin goes through and what the stand-in
 * stores.
 */
public class TeamJobsTest extends DriverTestBase {

    private void login() throws Exception {
        steps("tap tv_confirm", "wait 4000",
                "type edt_phone 13800000001", "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd coach123", "tap tv_login", "wait 3000");
        steps(FIRST_RUN_GUIDE);
        steps(TO_WORKTOP);
    }

    /** Background mode, Manage tab. */
    private void manage() throws Exception {
        login();
        steps("tap ll_change_service", "wait 500", "tap navigation_manage", "wait 1000");
    }

    /** One of the Manage tab's lists (团队管理, 功能设置, 团队设置): MenuListActivity. */
    private void menuList(String entry) throws Exception {
        manage();
        steps("item rv 2", "tap " + entry, "wait 300");
    }

    private JsonObject member(long trainerId) {
        for (JsonObject m : stored("members")) if (m.get("clubId").getAsLong() == 1 && m.get("trainerId").getAsLong() == trainerId) return m;
        return null;
    }

    private JsonObject trainer(String phone) {
        for (JsonObject t : stored("trainers")) if (t.has("phone") && phone.equals(t.get("phone").getAsString())) return t;
        return null;
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    static String toast() {
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return ShadowToast.getLatestToast() == null ? null : texts(ShadowToast.getLatestToast().getView()).trim();
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) sb.append(texts(((ViewGroup) v).getChildAt(k)));
        return sb.toString();
    }

    private static boolean flag(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean(); }

    /** 团队管理's members screen, the first time: its guide's two steps are tapped through (the layer has no words). */
    private void teamManage() throws Exception {
        steps("item rv_list 1", "wait 300", "tap SpotlightView", "wait 300", "tap SpotlightView", "wait 300");
    }

    private void invite(String phone, String name) throws Exception {
        steps("tap tv_confirm", "tap 手机号邀请", "type edt_phone " + phone, "type edt_name " + name, "tap tv_confirm", "wait 500");
    }

    // ------------------------------------------------------------------ the jobs

    /** 104: invite by phone, make admin, pause a member, remove the invitation. */
    @Test
    public void manageTeamMembers() throws Exception {
        menuList("团队管理");
        teamManage();
        invite("13900000002", "李教练");
        assertTrue(onScreen("李教练"));
        long invited = trainer("13900000002").get("id").getAsLong();
        assertEquals(0, member(invited).get("inviteStatus").getAsInt());

        steps("swipe 李教练 -150 0", "item rv_list 2 tv_grant_admin", "wait 300", "swipe 陈教练 -150 0", "item rv_list 1 tv_stop", "wait 300");
        assertTrue(flag(member(invited), "isAdmin"));
        assertTrue(flag(member(2), "disabled"));
        assertTrue(onScreen("恢复使用"));

        steps("swipe 李教练 -150 0", "item rv_list 2 tv_delete", "tap tv_confirm", "wait 300");
        assertNull(member(invited));
        assertFalse(onScreen("李教练"));
    }

    /** 105: edit the team's name and gym, then hand the super-admin role to a member who joined. */
    @Test
    public void clubInfoAndTransferSuperAdmin() throws Exception {
        menuList("团队管理");
        steps("item rv_list 0", "wait 300", "type edt_name 活力健身俱乐部", "type edt_gym_name 活力健身中心", "tap 保存", "wait 500");
        JsonObject club = server().get("clubs", 1);
        assertEquals("活力健身俱乐部", club.get("name").getAsString());
        assertEquals("活力健身中心", club.get("gymName").getAsString());

        teamManage();
        invite("13900000003", "赵教练");
        long zhao = trainer("13900000003").get("id").getAsLong();
        steps("server open /web/invite/" + member(zhao).get("id").getAsLong(), "back", "item rv_list 1", "wait 300",
                "swipe 赵教练 -150 0", "item rv_list 2 tv_grant_super_admin", "tap tv_confirm", "wait 500");
        assertEquals("转移成功", toast());
        assertTrue(flag(member(zhao), "isCreator"));
        assertFalse(flag(member(1), "isCreator"));
    }

    /** 106: the training-plan rules (training-plan settings) go into the club's setting. */
    @Test
    public void featureSettings() throws Exception {
        menuList("功能设置");
        steps("item rv_list 2", "wait 300", "tap sb_connect_deposit", "wait 300");
        assertEquals("设置成功", toast());
        assertTrue(flag(server().get("settings", 1), "addTrainPlanNeedBindContract"));

        server().get("settings", 1).addProperty("limitCourseCount", true);   // a daily lesson-count limit of 2 is on
        server().get("settings", 1).addProperty("limitCourseCountInDay", 2);
        steps("back", "item rv_list 3", "wait 300");   // training settings read every rule of the setting
        assertTrue(top().getClass().getSimpleName().equals("SettingTrainingAdminActivity"));
        steps("item rv_list 0 sb", "tap save", "wait 500");   // the daily limit row switched off is saved off
        assertFalse(flag(server().get("settings", 1), "limitCourseCount"));
    }

    /** 107: the worktop menu (hide a service, let trainers customise) and the club theme's title. */
    @Test
    public void worktopMenuAndTheme() throws Exception {
        menuList("团队管理");
        steps("item rv_list 5", "wait 300", "item rv_added_service 0 iv_operate", "tap sb_feature", "tap tv_finish", "wait 500");
        JsonObject theme = stored("themes").get(0);
        assertTrue(flag(theme, "openCustomFeatures"));
        assertFalse(theme.getAsJsonArray("features").toString().contains("\"1\""));
        assertEquals("[\"1\"]", theme.getAsJsonArray("featuresHidden").toString());

        steps("back", "back", "item rv 2", "tap 团队设置", "wait 300", "item rv_list 0", "wait 300",
                "tap rl_set_title", "type edt 活力私教", "tap tv_confirm", "wait 500");
        assertEquals("活力私教", stored("themes").get(0).get("serveName").getAsString());
        assertTrue(onScreen("活力私教"));
    }

    /** 108: a group, a trainer in it, made its leader. */
    @Test
    public void groupsAndTheirTrainers() throws Exception {
        menuList("团队管理");
        steps("item rv_list 2", "wait 300", "tap iv_add", "type edt_content 力量组", "tap tv_confirm", "wait 300");
        assertTrue(onScreen("力量组"));
        steps("item rv_list 0 rl_root", "wait 300", "tap tv_confirm", "wait 300", "item rv_list 0", "tap tv_confirm", "wait 300",
                "item rv_list 0 tv_set_leader", "wait 300");
        List<JsonObject> in = stored("teamMembers");
        assertEquals(1, in.size());
        assertEquals(1, in.get(0).get("trainerId").getAsLong());
        assertTrue(flag(in.get(0), "leader"));
        assertTrue(onScreen("组长"));
    }

    /** 109: a club not bound to a gym system is shown how to bind (the vendor's QR). */
    @Test
    public void bindSaasShowsHowToConnect() throws Exception {
        menuList("团队管理");
        steps("item rv_list 8", "wait 300", "tap tv_connect", "wait 300");
        assertEquals("QrCodeActivity", top().getClass().getSimpleName());
        assertTrue(onScreen("微信扫一扫"));
    }

    /** 103 and 111: a patrol saved from the worktop, and the monitor flags it as too short. */
    @Test
    public void patrolAndUnusualData() throws Exception {
        login();
        steps("item rv_other_menu 1 rl", "wait 300", "type edt_comment 门口巡场", "tap tv_confirm", "wait 300");
        List<JsonObject> events = stored("patrolEvents");
        assertEquals(1, events.size());
        assertEquals("门口巡场", events.get(0).get("content").getAsString());

        steps("item rv_other_menu 1 rl", "wait 300", "tap 历史记录", "wait 300", "item rv_list 0", "wait 300");
        assertTrue(onScreen("服务说明：门口巡场"));
        steps("back", "back", "back");

        steps("tap ll_change_service", "wait 500", "tap navigation_manage", "wait 1000", "tap 异常数据", "wait 300",
                "tap 设置", "wait 300", "item rv_list 4 sb");
        assertNull(view("edt"));   // the unticked rule's field lies under its mask: a tap there ticks the rule first
        steps("item rv 0 v_mask_2", "type edt 10", "tap 保存", "wait 300", "back", "tap 异常数据", "wait 500");
        assertEquals(10, stored("monitorSettings").get(0).get("clubPatrolContentLength").getAsInt());
        assertTrue(onScreen("巡场内容少于10字"));
    }

    /** 112: the static-evaluation views the trainer keeps (local setting). */
    @Test
    public void staticEvaluationPresets() throws Exception {
        login();
        // the default views are left, right and back: the trainer adds the front and drops the back
        steps("tap ll_change_service", "wait 500", "tap navigation_home", "wait 300", "item rv_menu 1", "tap 静态评估设置", "wait 300",
                "item rv_list 0", "item rv_list 3", "tap tv_confirm", "wait 300");
        String saved = PreferUtils.getStaticEvaluate(top());
        assertNotNull(saved);
        assertTrue(saved, saved.contains("[\"正面\",\"左侧面\",\"右侧面\"]"));
    }

    /** 113: my course reminder time. */
    @Test
    public void notificationPreferences() throws Exception {
        login();
        steps("tap ll_change_service", "wait 500", "tap navigation_home", "wait 300", "item rv_menu 1", "tap 通知设置", "wait 300", "tap v_course_notify", "item rv 2", "tap tv_finish", "wait 300");
        JsonObject p = stored("personalSettings").get(0);
        assertEquals(15, p.get("courseReservationNotifyMinutes").getAsInt());
        assertTrue(flag(p, "courseReservationNotifyEnabled"));
        assertEquals("15分钟", textOf("tv_course_notify_time"));
    }

    /** 114: a shared-materials folder made, renamed and deleted by the admin. */
    @Test
    public void sharedMaterialFolders() throws Exception {
        menuList("功能设置");
        steps("item rv_list 6", "wait 300", "tap 管理", "tap tv_confirm", "type edt 入会须知", "tap tv_confirm", "wait 300");
        assertEquals("入会须知", stored("materials").get(0).get("name").getAsString());
        steps("item rv_list 0 iv_edit", "type edt 会员须知", "tap tv_confirm", "wait 300");
        assertEquals(1, stored("materials").size());
        assertTrue(onScreen("会员须知"));
        steps("item rv_list 0 iv_delete", "tap 确认删除", "wait 300");
        assertTrue(stored("materials").isEmpty());

        // Files: of two in 器械, one moved to 会员活动; then the other ticked and deleted, the moved one stays.
        java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("files");
        steps("tap tv_confirm", "type edt 会员活动", "tap tv_confirm", "wait 300", "tap tv_confirm", "type edt 器械", "tap tv_confirm", "wait 300", "tap 完成", "tap 器械", "wait 500");
        for (String f : new String[]{"器械安全须知.pdf", "椭圆机操作示意.pdf"}) {
            steps("pick " + java.nio.file.Files.write(dir.resolve(f), "%PDF-1.4".getBytes()), "tap 上传");
            for (int k = 0; k < 100 && !driver.dialogs().isEmpty(); k++) steps("wait 100");
            steps("tap tv_confirm", "wait 500");
        }
        steps("tap 管理", "item rv_list 1 iv_check", "tap tv_move", "wait 500", "tap 会员活动", "tap tv_confirm", "wait 1000",
                "item rv_list 0 iv_check", "tap tv_delete", "tap 确认删除", "wait 500");
        assertNull(server().first("materials", "name", "器械安全须知.pdf"));
        assertNotNull(server().first("materials", "name", "椭圆机操作示意.pdf"));
    }

    // ------------------------------------------------------------------ rules the jobs rest on

    /** The monitor's rules: a patrol long enough raises nothing, and clearing the rule (unchecking the group) stops the alarms. */
    @Test
    public void monitorRulesCountOnlyShortfalls() throws Exception {
        login();
        steps("item rv_other_menu 1 rl", "wait 300", "type edt_comment 门口巡场", "tap tv_confirm", "wait 300",
                "item rv_other_menu 1 rl", "wait 300", "type edt_comment 检查了器械区和更衣室的卫生与安全", "tap tv_confirm", "wait 300");
        steps("tap ll_change_service", "wait 500", "tap navigation_manage", "wait 1000", "tap 异常数据", "wait 300",
                "tap 设置", "wait 300", "item rv_list 4 sb", "item rv 0 v_mask_2", "type edt 10", "tap 保存", "wait 300",
                "back", "tap 异常数据", "wait 500");
        assertEquals("1", textOf("tv_total").replaceAll("\\D", ""));

        steps("tap 设置", "wait 300", "item rv_list 4 sb", "tap 保存", "wait 300", "back", "tap 异常数据", "wait 500");
        assertFalse(stored("monitorSettings").get(0).has("clubPatrolContentLength"));
        assertFalse(onScreen("巡场内容少于"));
    }

    /** A phone already in the team cannot be invited again; the static-evaluation presets keep at least one view. */
    @Test
    public void refusals() throws Exception {
        menuList("团队管理");
        teamManage();
        invite("13900000004", "钱教练");
        invite("13900000004", "钱教练");
        assertEquals("该教练已在团队中", toast());
        assertEquals(3, server().where("members", "clubId", 1).size());

        steps("back", "back", "back", "tap navigation_home", "wait 300", "item rv_menu 1", "tap 静态评估设置", "wait 300",
                "item rv_list 1", "item rv_list 2", "item rv_list 3", "tap tv_confirm");
        assertEquals("至少选择一项", toast());
        assertEquals("SetStaticEvaluateActivity", top().getClass().getSimpleName());
    }

    /** A switched-on monitor group keeps its rule after the list is scrolled past it and back (its row recycled). */
    @Test
    public void monitorRuleSurvivesScrolling() throws Exception {
        login();
        steps("tap ll_change_service", "wait 500", "tap navigation_manage", "wait 1000", "tap 异常数据", "wait 300",
                "tap 设置", "wait 300", "item rv_list 0 sb", "wait 300", "item rv 0 v_mask_2", "type edt 30.5", "type edt 30");
        for (int i = 0; i < 12; i++) steps("swipe rv_list 0 " + (i < 6 ? -300 : 300), "wait 500");
        steps("tap 保存", "wait 300");
        assertEquals("30", String.valueOf(stored("monitorSettings").get(0).get("bodyCompositionPercent")));
    }

    /** A training-course rule set only on the action interval keeps its group on, so saving the settings again keeps it. */
    @Test
    public void monitorActionIntervalRuleSurvivesASecondSave() throws Exception {
        login();
        steps("tap ll_change_service", "wait 500", "tap navigation_manage", "wait 1000", "tap 异常数据", "wait 300",
                "tap 设置", "wait 300", "item rv_list 3 sb", "wait 300", "item rv 2 v_mask_2", "type edt 5", "tap 保存", "wait 300");
        assertEquals(5, stored("monitorSettings").get(0).get("planCourseActionTimeInterval").getAsInt());
        steps("tap 设置", "wait 300", "tap 保存", "wait 300");
        assertEquals(5, stored("monitorSettings").get(0).get("planCourseActionTimeInterval").getAsInt());
    }
}
