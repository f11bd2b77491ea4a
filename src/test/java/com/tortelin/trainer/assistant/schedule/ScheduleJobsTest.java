package com.tortelin.trainer.assistant.schedule;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.driver.DriverTestBase;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.widget.ScheduleWeekItemView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Schedule and reservations: each from the launcher, logged in as the
 * seed's admin, through the app's own screens, checked on screen and in the stand-in's stored data.
 * A booking is made the way a member makes one: the member asks through the stand-in's booking page
 * (`server open /web/reserve/...`, the trainee's side) and the trainer approves it in the app.
 */
public class ScheduleJobsTest extends DriverTestBase {

    /** Made as each test starts (JUnit makes the class anew for each): the app and the stand-in read the date when it runs. */
    final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    final String WEEKDAY = new SimpleDateFormat("EEE", java.util.Locale.CHINA).format(new Date()).replace("星期", "周");

    /**
     * The seed admin logs in and goes through the home's first-run guide, which ends in manager mode on the Manage tab.
     * Location was allowed earlier in the system settings (a booking's detail asks for it for the sign-in place).
     */
    private void login() throws Exception {
        steps("allow ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION", "tap tv_confirm", "wait 4000", "type edt_phone 13800000001", "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd coach123", "tap tv_login", "wait 3000");
        steps(FIRST_RUN_GUIDE);
    }

    /** From manager mode (where the first login's guide ends) to the service worktop. */
    private void worktop() throws Exception { steps(TO_WORKTOP); }

    /** Customers tab → "+" → the trainee → back on the home screen. */
    private void addTrainee(String name) throws Exception {
        steps("tap navigation_manage", "wait 500", "tap iv_add", "wait 300", "type edt_name " + name, "tap tv_confirm", "wait 1000", "back");
    }

    private void addTrainee() throws Exception { addTrainee("张三"); }

    /** 张三 (trainee 1) asks 王教练 (trainer 1) for a booking at the given time today; the schedule tab's bell → the request. */
    private void memberAsks(String time) throws Exception { memberAsks(1, 1, time); }

    private void memberAsks(long traineeId, long trainerId, String time) throws Exception {
        steps("server open /web/reserve/1/" + traineeId + "/" + trainerId + "?startTime=" + TODAY + "+" + time + "&duration=60&remark=想练腿",
                "tap navigation_schedule", "wait 1000", "tap iv_notification", "wait 1000", "item rv_list 0 rl_item", "wait 1000");
    }

    /** A booking of 张三 at 15:00 today (or of that trainee with that trainer, logged in), approved; back on the schedule tab. */
    private void booking() throws Exception { booking("张三", 1, 1, "15:00"); }

    private void booking(String name, long traineeId, long trainerId, String time) throws Exception {
        addTrainee(name);
        memberAsks(traineeId, trainerId, time);
        steps("tap tv_confirm", "tap tv_confirm", "wait 1000", "back", "back", "wait 1000");
    }

    private long colleagueId() { return server().first("trainers", "phone", "13900000002").get("id").getAsLong(); }

    private String topName() { return top() == null ? "" : top().getClass().getSimpleName(); }

    private boolean toasted(String text) { return ShadowToast.showedCustomToast(text, R.id.tv) || text.equals(ShadowToast.getTextOfLatestToast()); }

    private int color(int res) { return top().getResources().getColor(res); }

    /** The background colour of the week view's item that shows this text. */
    private int weekItemBackground(String text) {
        View v = view(text);
        while (!(v instanceof ScheduleWeekItemView)) v = (View) v.getParent();
        return ((ColorDrawable) v.findViewById(R.id.rl_item).getBackground()).getColor();
    }

    private JsonObject schedule() {
        List<JsonObject> l = stored("schedules");
        return l.isEmpty() ? null : l.get(0);
    }

    @Test
    public void approveAMembersRequestAndSeeItOnTheSchedule() throws Exception {
        login();
        addOtherItem("员工培训");
        addTrainee();
        memberAsks("15:00");
        assertEquals("ScheduleApplyActivity", topName());
        assertEquals("想练腿", textOf("tv_comment"));
        assertTrue(onScreen("时间可约"));
        // The requested slot previewed in that day's schedule (ScheduleDayListActivity).
        steps("tap rl_date", "wait 1000");
        assertEquals("ScheduleDayListActivity", topName());
        assertNotNull(view("张三"));
        steps("back", "tap tv_confirm", "tap tv_confirm", "wait 1000");
        assertEquals(1, server().get("memberReservations", 1).get("status").getAsInt());
        JsonObject sc = schedule();
        assertEquals(1500, sc.get("startTime").getAsInt());
        assertEquals(60, sc.get("duration").getAsInt());

        steps("back", "back", "wait 1000");
        assertEquals("1", textOf("tv_schedule_num"));
        assertNotNull(view("张三"));
        // An other event (no trainee) in the same week: the week view shows it beside the booking.
        addOtherBooking("员工培训");
        steps("tap rb_week", "wait 1000");
        assertNotNull(view("张三"));
        assertNotNull(view("员工培训"));
        // Each item of the week is shaded in its own colour: trainee 1's second colour, the other event's ninth.
        assertEquals(color(R.color.schedule_color_2_20), weekItemBackground("张三"));
        assertEquals(color(R.color.schedule_color_9_20), weekItemBackground("员工培训"));
        // One tap on an item of the week opens it.
        steps("tap 员工培训", "wait 1000");
        assertEquals("ScheduleOtherDetailActivity", topName());
    }

    @Test
    public void rejectAMembersRequest() throws Exception {
        login();
        worktop();
        addTrainee();
        // The request is pushed to the device (bound as PT_1): the schedule's bell count the app asks for rises, and opening the push opens it.
        steps("tap navigation_schedule", "wait 1000");
        assertNull(view("tv_notification"));
        steps("server open /web/reserve/1/1/1?startTime=" + TODAY + "+18:00&duration=60&remark=想练腿", "wait 1000");
        assertEquals("1", textOf("tv_notification"));
        steps("push open", "wait 1000");
        assertEquals("ScheduleApplyActivity", topName());
        assertEquals("想练腿", textOf("tv_comment"));
        // A push for another club (a member of club 2 asks him) changes nothing here.
        JsonObject other = new JsonObject();
        other.addProperty("clubId", 2);
        other.addProperty("name", "李四");
        steps("server open /web/reserve/2/" + server().add("trainees", other).get("id").getAsLong() + "/1?startTime=" + TODAY + "+19:00", "wait 1000");
        assertEquals("ScheduleApplyActivity", topName());
        steps("tap tv_reject", "wait 500");
        assertEquals("ActionTagListActivity", topName());
        // A reason of the trainer's own is added, picked and sent.
        steps("tap rl_add", "type edt 时间已约满", "tap tv_confirm", "wait 300", "item rv 0", "tap tv_finish", "wait 1000");
        JsonObject r = server().get("memberReservations", 1);
        assertEquals(2, r.get("status").getAsInt());
        assertTrue(r.get("refuseReason").getAsString().startsWith("时间已约满"));
        assertTrue(stored("schedules").isEmpty());
        assertTrue(onScreen("时间已约满"));
    }

    /** The day view: an item held and dragged down moves, with its length, to the hour where it is let go. */
    @Test
    public void dragAnItemToAnotherHour() throws Exception {
        login();
        addOtherItem("团队会议");
        addOtherBooking("团队会议");
        // Held, then moved two hours (60 dp an hour) down the day: 11:00-12:30.
        steps("drag 团队会议 0 120", "wait 1000");
        JsonObject sc = schedule();
        assertEquals(1100, sc.get("startTime").getAsInt());
        assertEquals(90, sc.get("duration").getAsInt());
        steps("tap 团队会议", "wait 1000");
        assertEquals("ScheduleOtherDetailActivity", topName());
        assertTrue(onScreen("11:00"));
        assertEquals("12:30", textOf("tv_end_time"));
    }

    /** Manage tab → 功能设置 → 日程事项 → the trainer's "other" items: adds one. */
    private void addOtherItem(String name) throws Exception {
        steps("item rv 2", "tap 功能设置", "wait 1000", "item rv_list 10", "wait 1000", "tap rl_set_event", "wait 1000",
                "tap tv_confirm", "type edt_content " + name, "tap tv_confirm", "wait 1000",
                "back", "back", "back");
        worktop();
    }

    /** Schedule "+" → 其他预约 → item, 09:00-10:30 today (picked on the wheels), remark → save. */
    private void addOtherBooking(String item) throws Exception {
        steps("tap navigation_schedule", "wait 1000", "tap iv_add_schedule", "wait 500", "tap 其他预约", "tap tv_finish", "wait 1000",
                "tap rl_event", "wait 500", "tap " + item, "tap tv_finish", "wait 300",
                "tap rl_date", "item hour 9", "item min 0", "tap 确定", "tap rl_end_time", "item hour 10", "item min 30", "tap 确定",
                "type edt_comment 三楼会议室", "tap tv_confirm", "wait 1000");
    }

    @Test
    public void createAndEditAnOtherScheduleItem() throws Exception {
        login();
        addOtherItem("团队会议");
        assertEquals("团队会议", server().first("reserveEvents", "eventName", "团队会议").get("eventName").getAsString());
        addOtherBooking("团队会议");
        assertTrue(toasted("添加成功"));
        JsonObject sc = schedule();
        assertEquals(3, sc.get("type").getAsInt());
        assertEquals("团队会议", sc.get("eventName").getAsString());
        assertEquals(900, sc.get("startTime").getAsInt());
        assertEquals(90, sc.get("duration").getAsInt());
        assertEquals("三楼会议室", sc.get("remark").getAsString());

        steps("tap 团队会议", "wait 1000");
        assertEquals("ScheduleOtherDetailActivity", topName());
        steps("tap 编辑", "wait 1000", "type edt_comment 改到二楼", "tap tv_confirm", "wait 1000");
        assertTrue(toasted("修改成功"));
        assertEquals("改到二楼", schedule().get("remark").getAsString());
        assertEquals(1, stored("schedules").size());
    }

    /**
     * From the Manage tab: a course product (课程管理), 张三 with a 10-class plan of it (trainee
     * detail → 训练计划), then schedule "+" → 课程预约 of 张三, that course and plan at 11:00 today.
     */
    private void personalBooking() throws Exception { personalBooking(false, false); }

    /**
     * With a colleague: also Manage → 团队管理 → 团队成员 → 李教练 invited by phone, who opens the link and joins.
     * With bindFirst: also Manage → 功能设置 → 训练设置 → "开始上课需关联预约" on.
     */
    private void personalBooking(boolean colleague, boolean bindFirst) throws Exception {
        steps("item rv 2", "tap 课程管理", "wait 500", "tap 添加", "wait 500", "type edt_name 私教课",
                "tap rl_duration", "item options1 5", "tap tv_finish", "type edt_price 300",
                "tap rl_club", "wait 300", "tap iv_all", "tap tv_confirm", "wait 300", "tap tv_confirm", "wait 500", "back", "wait 300");
        if (colleague) {
            steps("item rv 2", "tap 团队管理", "wait 300", "item rv_list 1", "wait 300",
                    "tap SpotlightView", "wait 300", "tap SpotlightView", "wait 300", "tap tv_confirm", "tap 手机号邀请",   // the screen's first-time guide
                    "type edt_phone 13900000002", "type edt_name 李教练", "tap tv_confirm", "wait 500");
            steps("server open /web/invite/" + server().first("members", "trainerId", colleagueId()).get("id").getAsLong(), "back", "back", "wait 300");
        }
        if (bindFirst)
            steps("item rv 2", "tap 功能设置", "wait 500", "tap 训练设置", "wait 1000", "tap sb_course_connect_schedule", "tap 保存", "wait 1000", "back", "back", "wait 300");
        worktop();
        steps("tap navigation_manage", "wait 1000", "tap iv_add", "type edt_name 张三", "type edt_phone 13900000011", "tap tv_confirm", "wait 1000");
        addPlan();
        steps("back", "back", "wait 500");
        steps("tap navigation_schedule", "wait 1000", "tap iv_add_schedule", "wait 300", "tap tv_finish", "wait 1000",
                "tap rl_trainee", "wait 1000", "item rv_list 0 rl_item", "wait 500",
                "tap rl_course_type", "wait 1000", "tap 私教课", "tap tv_finish", "wait 300",
                "tap rl_train_plan", "wait 1000", "item rv 0", "wait 500", "tap tv_finish", "wait 300",   // the plan, no particular class of it
                "tap rl_date", "item hour 11", "item min 0", "tap 确定", "tap tv_confirm", "wait 1000");
    }

    @Test
    public void createAPersonalCourseBooking() throws Exception {
        login();
        personalBooking();
        assertTrue(toasted("添加成功"));
        JsonObject sc = schedule();
        assertEquals(1, sc.get("type").getAsInt());
        assertEquals(1L, sc.get("traineeId").getAsLong());
        assertEquals(1L, sc.get("courseId").getAsLong());
        assertEquals(1L, sc.get("trainPlanId").getAsLong());
        assertEquals(1100, sc.get("startTime").getAsInt());
        assertEquals(45, sc.get("duration").getAsInt());
        assertEquals("1", textOf("tv_schedule_num"));
        steps("tap 张三", "wait 1000");
        assertEquals("ScheduleDetailActivity", topName());
        assertTrue(onScreen("私教课"));
    }

    @Test
    public void unlinkAndAttachTheTrainPlanOfABooking() throws Exception {
        login();
        personalBooking();
        steps("tap 张三", "wait 1000", "tap tv_delete_train_plan", "wait 1000");
        assertFalse(schedule().has("trainPlanId"));
        // The plan, whose classes are not written yet: the class picker offers "新建训练课", the first class is written there and picked.
        steps("tap tv_select_train_plan", "wait 1000", "item rv 0", "wait 500");
        assertEquals(1L, schedule().get("trainPlanId").getAsLong());
        assertEquals("SelectTrainPlanCourseActivity", topName());
        steps("tap rl_add", "wait 1000", "item rv_list 0 rl_item", "wait 1000", "type edt_name 腿部训练", "tap 保存", "wait 1000",
                "item rv 0", "tap tv_finish", "wait 1000");
        JsonObject pc = server().first("planCourses", "name", "腿部训练");
        assertEquals(pc.get("id").getAsLong(), schedule().get("trainPlanCourseId").getAsLong());
        assertEquals(1L, schedule().get("trainPlanId").getAsLong());
        assertEquals("腿部训练", textOf("tv_train_course_name"));
    }

    @Test
    public void linkAPlanCourseToTodaysBookingBeforeItStarts() throws Exception {
        login();
        personalBooking(false, true);
        // Customers → 张三 → 训练计划 → the plan → its first class, written; 开始上课 asks for a booking first.
        steps("tap navigation_manage", "wait 500", "tap 全部客户", "wait 1000", "item rv_trainee_list 0 rl_item", "wait 1000", "item rv_menu 9", "wait 500",
                "tap rl_item", "wait 1000", "item rv_list 0 rl_item", "wait 1000", "type edt_name 腿部训练",
                "tap ll_add", "wait 1000", "tap iv_add", "wait 1000", "type edt_name 深蹲", "tap rl_part", "tap tv_finish", "tap 保存", "wait 1000",   // one new action in the warm-up
                "item rv_action_list 0 iv_increase", "wait 300", "tap tv_confirm", "wait 500", "tap 保存", "wait 1000", "tap tv_start_course", "wait 1000");
        assertEquals("CourseConnectScheduleActivity", topName());
        assertTrue(onScreen("已关联：张三的私教课训练计划"));   // today's booking of 张三, linked to the plan only
        steps("item rv 0", "tap tv_connect_schedule", "wait 1000");
        assertTrue(toasted("关联成功"));
        assertEquals(server().first("planCourses", "name", "腿部训练").get("id").getAsLong(), schedule().get("trainPlanCourseId").getAsLong());
        // Now the class starts: the pre-class screen.
        steps("tap tv_start_course", "wait 1000");
        assertTrue(onScreen("课前准备"));
    }

    @Test
    public void groupCourseBookingAndItsTrainees() throws Exception {
        login();
        personalBooking();
        steps("tap iv_add_schedule", "wait 300", "tap 小团课预约", "tap tv_finish", "wait 1000",
                "tap rl_course_type", "wait 1000", "tap 私教课", "tap tv_finish", "wait 300",
                "tap rl_trainee", "wait 1000", "item rv_trainee_list 0", "tap tv_confirm", "wait 300",
                "tap rl_date", "item hour 16", "item min 0", "tap 确定",
                "tap rl_repeat", "wait 300", "tap rl_repeat", "tap " + WEEKDAY, "tap tv_confirm", "wait 300",   // repeated on today's weekday, twice
                "tap rl_times", "wait 300", "type edt 2", "tap tv_confirm", "wait 300");
        assertEquals("每" + WEEKDAY, textOf("tv_repeat"));
        assertEquals("2次", textOf("tv_times"));
        steps("tap tv_confirm", "wait 1000");
        assertTrue(toasted("添加成功"));
        List<JsonObject> series = server().where("schedules", x -> x.get("type").getAsInt() == 2);
        assertEquals(2, series.size());
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        assertEquals(day.format(new Date()), series.get(0).get("startDate").getAsString());
        assertEquals(day.format(new Date(System.currentTimeMillis() + 7 * 86400000L)), series.get(1).get("startDate").getAsString());
        JsonObject group = server().first("schedules", "type", 2);
        assertEquals(1, group.getAsJsonArray("courseTrainees").size());
        steps("tap 私教课", "wait 1000");
        assertEquals("ScheduleDetailActivity", topName());
        // The booking's trainees: 张三, then the "add" slot, which opens the picker with 张三 ticked; untick → saved.
        steps("item rv_trainee 1 v_selected", "wait 1000", "item rv_trainee_list 0", "tap tv_confirm", "wait 1000");
        assertEquals(0, server().first("schedules", "type", 2).getAsJsonArray("courseTrainees").size());
        steps("item rv_trainee 0 v_selected", "wait 1000", "item rv_trainee_list 0", "tap tv_confirm", "wait 1000");
        assertEquals(1L, server().first("schedules", "type", 2).getAsJsonArray("courseTrainees").get(0).getAsJsonObject().get("traineeId").getAsLong());
    }

    @Test
    public void askASubstituteTrainerThenCancel() throws Exception {
        login();
        personalBooking(true, false);
        steps("tap 张三", "wait 1000", "tap 代课", "wait 500", "tap rl_trainer", "wait 1000", "item rv_list 2 rl_item", "tap tv_confirm", "wait 300",
                "type edt_comment 临时出差", "tap tv_confirm", "wait 1000");
        assertTrue(toasted("提交成功"));
        JsonObject sub = schedule().getAsJsonObject("substitute");
        assertEquals(colleagueId(), sub.get("substituteTrainerId").getAsLong());
        assertEquals("临时出差", sub.get("remark").getAsString());
        // 李教练 is told.
        assertEquals(colleagueId(), server().first("notifications", "type", 5).get("trainerId").getAsLong());

        steps("tap 张三", "wait 1000");
        assertEquals("李教练", textOf("tv_trainer_name"));
        steps("tap 取消代课", "tap 确定", "wait 1000");
        assertFalse(schedule().has("substitute"));
    }

    @Test
    public void completeThenMarkNotCompleted() throws Exception {
        login();
        worktop();
        booking();
        steps("tap 张三", "wait 1000");
        assertEquals("ScheduleDetailActivity", topName());
        assertEquals("想练腿", textOf("tv_trainer_comment"));
        steps("tap tv_complete", "tap 确定", "wait 1000");
        assertTrue(toasted("完成预约"));
        assertEquals(1, schedule().get("status").getAsInt());
        assertEquals("1", textOf("tv_schedule_completed_num"));

        // A second booking, of 李四, the trainer marks not completed with a reason.
        addTrainee("李四");
        memberAsks(2, 1, "18:00");
        steps("tap tv_confirm", "tap tv_confirm", "wait 1000", "back", "back", "wait 1000");
        assertEquals("1", textOf("tv_schedule_uncompleted_num"));   // "未完成" counts the pending ones
        steps("tap 李四", "wait 1000", "tap tv_set_uncompleted", "tap rb_reason_2", "tap tv_confirm", "wait 1000");
        JsonObject second = server().first("schedules", "traineeId", 2);
        assertEquals(0, second.get("status").getAsInt());
        assertEquals("客户未到场", second.get("unfinishReason").getAsString());
        assertEquals("1", textOf("tv_schedule_uncompleted_num"));   // and the ones marked not completed
        assertEquals("1", textOf("tv_schedule_completed_num"));
        assertEquals("2", textOf("tv_schedule_num"));
    }

    @Test
    public void cancelABooking() throws Exception {
        login();
        worktop();
        booking();
        steps("tap 张三", "wait 1000", "tap 删除", "tap 确定", "wait 1000");
        assertTrue(stored("schedules").isEmpty());
        assertEquals(4, server().get("memberReservations", 1).get("status").getAsInt());
        assertEquals("0", textOf("tv_schedule_num"));
    }

    @Test
    public void scheduleDisplaySettings() throws Exception {
        login();
        worktop();
        steps("tap navigation_schedule", "wait 1000");
        assertTrue(((CompoundButton) view("rb_day")).isChecked());
        steps("tap iv_schedule_settings", "wait 500", "tap 周视图", "tap tv_save", "wait 500");
        assertTrue(toasted("保存成功"));
        assertEquals("IndexActivityV3", topName());
        // The schedule now opens on the week.
        assertTrue(((CompoundButton) view("rb_week")).isChecked());
        assertNotNull(view("swv"));
    }

    @Test
    public void setMyBookingAvailability() throws Exception {
        // A free trainer settled in at 星光健身 (applied and paid for in the venue's mini-program).
        steps("server freetrainer 1", "server apply 13800000001 星光健身 5", "server settle 13800000001 星光健身");
        login();
        steps("tap navigation_home", "wait 1000", "item rv_menu 1", "tap 会员预约设置", "wait 1000");
        assertEquals("SettingReservationActivity", topName());
        assertEquals("09:00-21:00", textOf("tv_time_range"));
        // Members may book him at the venue: switched on there, at once.
        steps("tap rl_reservation_ground", "wait 1000", "tap sb", "wait 1000", "back");
        assertTrue(server().first("freeTrainerApplies", "settled", true).get("openReserve").getAsBoolean());
        steps("tap sb_self_service", "tap rl_reservation_count", "wait 300", "tap 3节", "tap tv_finish",
                "tap rl_time_range", "wait 300", "tap rl_start_time", "item hour 10", "tap rl_end_time", "item hour 20", "tap tv_confirm", "wait 300");
        assertEquals("10:00-20:00", textOf("tv_time_range"));
        steps("tap 保存", "wait 1000");
        assertTrue(toasted("保存成功"));
        JsonObject m = server().first("personalSettings", "trainerId", 1).getAsJsonObject("memberReservation");
        assertTrue(m.get("allowEnabled").getAsBoolean());
        assertEquals(3, m.get("reservationNumber").getAsInt());
        assertEquals("10:00", m.get("beginTime").getAsString());
        assertEquals("20:00", m.get("endTime").getAsString());
    }

    @Test
    public void teamScheduleOverview() throws Exception {
        // 陈教练 (no password) logs in by SMS code and approves 李四's request; then logs out.
        steps("tap tv_confirm", "wait 4000", "type edt_phone 13800000002", "tap cb_agreement", "tap tv_get_phone_code", "wait 61000", "tap btn_send_code", "wait 300");
        steps("type edt_code " + server().lastSms("13800000002"), "tap tv_login", "wait 3000");
        steps("tap tv_next", "wait 500", "tap tv_hint", "wait 1000", "tap tv_next", "wait 1000");   // a member's first-run guide: no manager mode to leave
        worktop();
        booking("李四", 1, 2, "08:00");
        steps("tap navigation_mine", "wait 500", "tap ll_change_service", "wait 1000",   // to background mode, whose 我的 has the profile
                "tap navigation_mine", "wait 500", "tap v_trainee_detail", "wait 500", "tap tv_logout", "wait 1000");
        assertEquals("LoginActivity", topName());
        // 王教练 approves 张三's request, then opens the team schedule from the Manage tab.
        steps("type edt_phone 13800000001", "tap tv_login_by_password", "type edt_pwd coach123", "tap tv_login", "wait 3000");
        worktop();
        booking("张三", 2, 1, "08:00");
        steps("tap navigation_home", "wait 500", "tap ll_change_service", "wait 1500", "tap navigation_manage", "wait 1000",
                "tap 团队日程", "wait 1000");
        assertEquals("TeamScheduleActivity", topName());
        // Each trainer's row counts completed / all bookings of the day, and the grid shows his booking at 08:00 with its trainee.
        assertTrue(onScreen("王教练"));
        assertTrue(onScreen("陈教练"));
        assertFalse(onScreen("0/0"));   // neither row without his booking
        assertTrue(onScreen("张三"));
        assertTrue(onScreen("李四"));
        String day = TODAY.replace("-", "");
        JsonArray team = JsonParser.parseString(server().api("GET", "/api/trainer/team/report/1/reservationDailyView/" + day, "v1=1&teamId=",
                PreferUtils.getToken(top()), null)).getAsJsonObject().getAsJsonArray("data");
        assertEquals(2, team.size());
        for (JsonElement e : team) {
            JsonObject row = e.getAsJsonObject();
            assertEquals(1, row.get("total").getAsInt());
            assertEquals(row.get("trainerName").getAsString().equals("王教练") ? "张三" : "李四",
                    row.getAsJsonArray("items").get(0).getAsJsonObject().get("traineeName").getAsString());
        }
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void aBodyTestItemNeedsATrainee() throws Exception {
        login();
        addOtherItem("体测");
        addOtherBooking("体测");
        assertTrue(toasted("请选择客户"));
        assertTrue(stored("schedules").isEmpty());
    }

    @Test
    public void anOverlappingItemIsSavedOnlyWhenConfirmed() throws Exception {
        login();
        addOtherItem("团队会议");
        addOtherBooking("团队会议");
        addOtherBooking("团队会议");
        assertTrue(onScreen("预约时间与当前日常安排有重叠，确认保存？"));
        assertFalse(toasted("10001"));   // the overlap code is no message to show
        assertEquals(1, stored("schedules").size());
        steps("tap 继续保存", "wait 1000");
        assertEquals(2, stored("schedules").size());
    }
}
