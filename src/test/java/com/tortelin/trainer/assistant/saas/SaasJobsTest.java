package com.tortelin.trainer.assistant.saas;

import com.google.gson.JsonObject;
import com.tortelin.trainer.assistant.driver.DriverTestBase;

import android.widget.ImageView;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The club's link to its gym system: each test links the seed's
 * club with the stand-in's own step (`server link 1`, the link made on the gym system's side), logs in as
 * the seed's admin and goes the screens a finger goes, checked on screen and in the stand-in's store.
 */
public class SaasJobsTest extends DriverTestBase {

    /** The link, then the password login and the home's first-run coach marks, which end in manager mode. */
    private void linkAndLogin() throws Exception {
        steps("server link 1", "tap tv_confirm", "wait 4000",
                "type edt_phone 13800000001", "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd coach123", "tap tv_login", "wait 3000",
                "tap tv_next", "wait 500", "tap tv_hint", "wait 1000", "tap tv_next", "wait 1000", "tap tv_cancel", "wait 500");
    }

    /** Manager mode → the service worktop. */
    private void service() throws Exception {
        steps("tap navigation_home", "wait 500", "tap ll_change_service", "wait 1000");
    }

    private String topName() { return top() == null ? "" : top().getClass().getSimpleName(); }

    private JsonObject trainee(String name) { return server().first("trainees", "name", name); }

    /** 25: a trainee pushed to the gym system, then a gym member imported as a trainee. */
    @Test
    public void pushTraineeAndImportMembers() throws Exception {
        linkAndLogin();
        service();
        steps("tap ll_more", "tap ll_add_trainee", "wait 300", "type edt_name 张三", "type edt_phone 13900000001",
                "tap tv_confirm", "wait 1000", "tap iv_tortelin", "tap tv_confirm", "wait 1000");
        JsonObject pushed = server().first("saasMembers", "phone", "13900000001");
        assertEquals("张三", pushed.get("name").getAsString());
        assertEquals(pushed.get("id").getAsLong(), trainee("张三").get("saasTraineeId").getAsLong());

        // Worktop "more" → import: the gym system's personal-training members; 赵会员 is imported.
        steps("back", "tap navigation_home", "wait 500", "tap ll_more", "tap ll_import", "wait 1000", "item rv_list 0", "tap tv_confirm", "wait 1000");
        JsonObject zhao = trainee("赵会员");
        assertEquals(server().first("saasMembers", "name", "赵会员").get("id").getAsLong(), zhao.get("saasTraineeId").getAsLong());
        assertEquals("[1]", zhao.get("trainerIds").toString());
        assertTrue(onScreen("已导入"));
    }

    /** 31: the trainer's members in the gym system bound to trainees in one go, from the manager worktop. */
    @Test
    public void bindMembersInBulk() throws Exception {
        linkAndLogin();
        steps("tap navigation_home", "wait 300", "item rv_menu 1", "tap 客户同步", "wait 1000");
        assertTrue(onScreen("活力健身会员系统"));
        assertEquals("上次关联时间：--", textOf("tv_sync_time"));
        steps("tap tv_sync_trainee", "wait 1000");
        // 王教练's members there (赵会员, 孙会员) are now his trainees, linked to their gym-system records.
        for (String name : new String[]{"赵会员", "孙会员"}) {
            assertEquals(server().first("saasMembers", "name", name).get("id").getAsLong(), trainee(name).get("saasTraineeId").getAsLong());
            assertEquals("[1]", trainee(name).get("trainerIds").toString());
        }
        assertNull(trainee("钱会员"));
        assertTrue(server().member(1, 1).has("lastSyncMemberTime"));
        assertTrue(textOf("tv_sync_time").matches("上次关联时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    /** 109: the gym system's trainers and course types brought into the team (团队管理 → 会员系统绑定). */
    @Test
    public void syncTrainersAndCourses() throws Exception {
        linkAndLogin();
        steps("tap navigation_manage", "wait 1000", "item rv 2");
        assertTrue(onScreen("会员自主训练计划"));   // shown to a linked club
        steps("tap 团队管理", "wait 300",
                "item rv_list 8", "wait 500", "tap tv_sync_trainer", "wait 500");
        assertTrue(onScreen("已添加"));   // 王教练 is in both already
        steps("item rv_list 1", "tap tv_confirm", "wait 1000");
        JsonObject zhou = server().first("trainers", "phone", "13700000002");
        assertEquals(1, server().member(1, zhou.get("id").getAsLong()).get("inviteStatus").getAsInt());
        assertEquals("TeamSyncActivity", topName());

        steps("tap tv_sync_course", "wait 500", "item rv_list 0", "item rv_list 2", "tap tv_confirm", "wait 1000");
        List<JsonObject> courses = server().where("courses", o -> o.has("saasCourseId"));
        assertEquals(2, courses.size());
        assertEquals("私教课", courses.get(0).get("name").getAsString());
        assertEquals("小团课", courses.get(1).get("name").getAsString());
        steps("tap tv_sync_course", "wait 500");
        assertTrue(onScreen("已添加"));
        steps("back", "back", "item rv_list 8", "wait 500");   // reopened: both times kept by the server
        assertTrue(textOf("tv_trainer_sync_time").matches("上次关联时间：\\d{4}-.*"));
        assertTrue(textOf("tv_course_sync_time").matches("上次关联时间：\\d{4}-.*"));
    }

    /** 41: a member's booking made in the gym system (type 9) is written off by the QR code the member scans. */
    @Test
    public void writeOffAGymBookingByQr() throws Exception {
        linkAndLogin();
        service();
        // The booking's detail asks for location (the sign-in place); the system's dialog is allowed.
        steps("tap navigation_schedule", "wait 1000", "tap 孙会员", "allow", "wait 1000");
        assertEquals("活力健身一号店", textOf("tv_ground"));
        steps("tap 完成预约", "wait 1000");   // the button shows its word
        assertEquals("QrCodeActivity", topName());
        assertNotNull(((ImageView) view("iv")).getDrawable());
        JsonObject booking = server().first("schedules", "type", 9);
        steps("server open /web/writeOff/" + booking.get("saasReservationId").getAsLong(), "back", "wait 1000");
        assertEquals(1, booking.get("status").getAsInt());   // ReserveStatus FINISHED
        assertTrue(onScreen("已完成"));
    }

    /** Course planning for a trainee not linked to the gym system asks to link first, and leads to the import list. */
    @Test
    public void coursePlanAsksToLinkTheTrainee() throws Exception {
        linkAndLogin();
        service();
        steps("tap ll_more", "tap ll_add_trainee", "wait 300", "type edt_name 张三", "tap tv_confirm", "wait 1000",
                "item rv_menu 8", "wait 1000");   // 课程规划
        assertTrue(onScreen("该客户未关联，请先关联！"));
        steps("tap tv_confirm", "wait 1000");
        assertEquals("TortelinTraineeListActivity", topName());
        assertTrue(onScreen("赵会员"));
    }

    /** A trainer without an account in the linked gym system is told to have one opened, and sees no members. */
    @Test
    public void membersNeedTheTrainersGymAccount() throws Exception {
        linkAndLogin();
        server().first("saasTrainers", "phone", "13800000001").remove("trainerId");   // his account there is not linked
        service();
        steps("tap ll_more", "tap ll_import", "wait 1000");
        assertTrue(onScreen("请联系团队管理"));
        steps("tap tv_confirm");
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) view("rv_list")).getAdapter().getItemCount());
    }
}
