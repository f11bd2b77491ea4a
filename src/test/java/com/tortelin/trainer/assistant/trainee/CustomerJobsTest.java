/*
 * Drives the app's customer-management screens with scripted step strings, and checks both what
 * the screens show and what the server has stored. Every test starts with login(), which ends on
 * the service worktop that the later steps navigate from. addTrainee creates trainees through the
 * UI and leaves the new trainee's detail screen on top, which is why callers usually send "back"
 * next. Screens are read through textOf, onScreen, rowText and toasts, and records through
 * server().first/get and stored(...), with ids turning JSON id arrays into lists that can be
 * compared. Steps starting with "server open" act on the trainee's side by opening the server's
 * web pages directly.
 */
package com.tortelin.trainer.assistant.trainee;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.driver.DriverTestBase;
import com.tortelin.trainer.assistant.enums.SexType;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Customers: each from the launcher, logged in as the seed's admin, through
 * the app's own screens, checked on screen and in the stand-in's stored data. Trainees a job needs
 * are first added through the Customers tab.
 */
public class CustomerJobsTest extends DriverTestBase {

    /** Agreement, password login as the seed's admin, the first-run guide, the service worktop. */
    private void login() throws Exception {
        // The first tap_confirm accepts the opening dialog, and the long wait lets the launcher
        // settle before the phone field exists; the password route is chosen with
        // tv_login_by_password before the password is typed.
        steps("tap tv_confirm", "wait 4000", "type edt_phone 13800000001", "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd coach123", "tap tv_login", "wait 3000");
        steps(FIRST_RUN_GUIDE);
        steps(TO_WORKTOP);
    }

    /** Customers tab → "+" → name (and phone) → save; the app then shows the new trainee's detail. */
    private void addTrainee(String name, String phone) throws Exception {
        // Each call starts from the Customers tab, so it can run from any bottom-tab screen but
        // not from a pushed activity; callers press back first when the detail screen from an
        // earlier add is still showing.
        steps("tap navigation_manage", "wait 500", "tap iv_add", "wait 300", "type edt_name " + name);
        // A null phone skips the field entirely, so the trainee is saved without a phone; the
        // WeChat-link and merge tests depend on such a record.
        if (phone != null) steps("type edt_phone " + phone);
        steps("tap tv_confirm", "wait 1000");
    }

    /** The text of a view in row n of a list. */
    private String rowText(String list, int n, int id) {
        // The method only sees rows that have a bound view holder, so a row scrolled off screen
        // gives null rather than its text.
        RecyclerView.ViewHolder vh = ((RecyclerView) view(list)).findViewHolderForAdapterPosition(n);
        return vh == null ? null : ((TextView) vh.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Returns an empty string when no activity is on top, so comparing against an activity name
     * fails cleanly instead of throwing.
     */
    private String topName() { return top() == null ? "" : top().getClass().getSimpleName(); }

    /**
     * The check passes either on a custom toast whose text view is R.id.tv or on a plain toast
     * whose latest text matches.
     */
    private boolean toasted(String text) { return ShadowToast.showedCustomToast(text, R.id.tv) || text.equals(ShadowToast.getTextOfLatestToast()); }

    /**
     * Looks up the first stored trainee with exactly this name; it returns nothing once the
     * trainee has been deleted or merged away, and the null assertions rely on that.
     */
    private JsonObject trainee(String name) { return server().first("trainees", "name", name); }

    /**
     * A missing key gives an empty list rather than an error, so a trainee stored without
     * trainerIds compares equal to Collections.emptyList().
     */
    private static List<Long> ids(JsonObject o, String key) {
        List<Long> l = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) l.add(e.getAsLong());
        return l;
    }

    @Test
    public void browseSearchAndDeleteCustomers() throws Exception {
        login();
        // The phone is stored masked in the list, which is why only its masked form is looked for
        // later on screen.
        addTrainee("张三", "13900000002");
        steps("back");
        addTrainee("李四", null);
        // The second trainee is saved without a phone, so only the first trainee's masked number
        // can appear on the list.
        steps("back", "tap 全部客户", "wait 1000");
        assertEquals("共 2 人", textOf("tv_total_num"));
        assertTrue(onScreen("139****0002"));
        // By name, as their pinyin runs: 李四 (lisi) before 张三 (zhangsan).
        assertEquals("lisi", trainee("李四").get("namePinyin").getAsString());
        // Rows are ordered by the stored pinyin rather than by the characters, so the trainee
        // whose pinyin sorts first takes row 0.
        assertEquals("李四", rowText("rv_trainee_list", 0, R.id.tv_name));
        assertEquals("张三", rowText("rv_trainee_list", 1, R.id.tv_name));

        // The search runs when the enter key is sent, not as the text is typed, so the search
        // activity is only on top after "enter edt".
        steps("tap ll_search", "type edt 李", "enter edt", "wait 1000");
        assertEquals("TraineeSearchActivity", topName());
        assertTrue(onScreen("李四"));
        assertFalse(onScreen("张三"));

        // The swipe of -150 pixels on the row reveals its delete button, which is then tapped
        // through the list item and confirmed in a dialog.
        steps("back", "wait 500", "swipe 李四 -150 0", "item rv_trainee_list 0 tv_delete", "tap tv_confirm", "wait 1000");
        assertTrue(toasted("删除成功"));
        assertEquals("共 1 人", textOf("tv_total_num"));
        // The count is checked in the server's store as well as on screen, so the deletion is
        // known to have reached the server.
        assertEquals(1, stored("trainees").size());
        assertNull(trainee("李四"));
    }

    @Test
    public void addTrainee() throws Exception {
        login();
        // A short phone is refused before anything is sent; then she is added as female (女).
        steps("tap navigation_manage", "wait 500", "tap iv_add", "wait 300", "type edt_name 张三", "type edt_phone 1390000",
                "tap tv_confirm", "wait 300");
        // A seven-digit phone is rejected with the same prompt as an empty one, and the empty
        // store shows that no create request was sent.
        assertTrue(toasted("请输入手机号"));
        assertTrue(stored("trainees").isEmpty());
        // Typing into edt_phone again replaces the short number before the sex radio button is
        // picked and the form is saved.
        steps("type edt_phone 13900000002", "tap rb_female", "tap tv_confirm", "wait 1000");
        assertEquals("TraineeDetailActivity", topName());
        assertEquals("张三 13900000002", textOf("tv_name"));
        JsonObject t = trainee("张三");
        assertEquals("13900000002", t.get("phone").getAsString());
        // The stored sex is compared with the app's own enum value, so the test follows SexType
        // rather than a fixed number.
        assertEquals(SexType.Female.value(), t.get("sex").getAsInt());
        // The new trainee belongs to club 1 and is served by trainer 1 alone, the logged-in admin
        // who added her.
        assertEquals(1L, t.get("clubId").getAsLong());
        assertEquals(Arrays.asList(1L), ids(t, "trainerIds"));
    }

    @Test
    public void traineeJoinsByScanningTheTrainersCode() throws Exception {
        login();
        // The QR entry sits on the same add screen that is reached through iv_add, and it opens
        // QrCodeActivity in place of the form.
        steps("tap navigation_manage", "wait 500", "tap iv_add", "wait 300", "tap rl_qr_code", "wait 1000");
        assertEquals("QrCodeActivity", topName());
        assertTrue(onScreen("扫码查看教练名片"));
        // The trainee scans the code and leaves a name and phone on the page it opens.
        steps("server open /web/followTrainer/1/1?name=赵六&phone=13900000006");
        // The web request creates the trainee on the server side alone, so she is looked up in the
        // store before the app is asked to show her.
        JsonObject t = trainee("赵六");
        assertNotNull(t);
        assertEquals(Arrays.asList(1L), ids(t, "trainerIds"));
        // Two backs return from the QR screen and the add screen to the Customers tab, whose full
        // list must then include the scanned-in trainee.
        steps("back", "back", "tap 全部客户", "wait 1000");
        assertTrue(onScreen("赵六"));
    }

    @Test
    public void viewAndEditTraineeProfile() throws Exception {
        login();
        addTrainee("李四", null);
        // With only one trainee on the list, row 0 is that trainee, and tapping its rl_item opens
        // the detail screen.
        steps("back", "tap 全部客户", "wait 1000", "item rv_trainee_list 0 rl_item", "wait 1000");
        assertEquals("TraineeDetailActivity", topName());
        assertEquals("备注：--", textOf("tv_comment"));
        // A newly added trainee shows one serving trainer, namely the admin who added her.
        assertEquals("总共1位", textOf("tv_service_trainer_count"));

        // Tapping the top card opens the edit form with the current values, so typing sets the
        // phone and comment, and confirming saves both.
        steps("tap cl_top", "wait 500", "type edt_phone 13900000003", "type edt_comment 膝盖旧伤", "tap tv_confirm", "wait 1000");
        assertTrue(toasted("修改成功"));
        assertEquals("李四 13900000003", textOf("tv_name"));
        assertEquals("备注：膝盖旧伤", textOf("tv_comment"));
        assertEquals("13900000003", trainee("李四").get("phone").getAsString());
        assertEquals("膝盖旧伤", trainee("李四").get("remarks").getAsString());
        // Opened again from the list, the detail lays out its (empty) feed once more.
        steps("back", "wait 500", "item rv_trainee_list 0 rl_item", "wait 1000");
        assertEquals("TraineeDetailActivity", topName());
        assertEquals("李四 13900000003", textOf("tv_name"));
    }

    @Test
    public void recordEditAndDeleteFollowUp() throws Exception {
        login();
        addTrainee("张三", null);
        // The note is spoken: the voice button's recognition fills it in.
        steps("item rv_log_and_followup 1", "item rv_schedule 1 cl_item", "say 已电话回访", "tap iv_voice", "wait 500", "tap tv_confirm", "wait 1000");
        // Recognition is faked by "say" before iv_voice is tapped, so the note text comes from the
        // voice path and not from typing.
        assertEquals(1, stored("followups").size());
        assertEquals("已电话回访", stored("followups").get(0).get("description").getAsString());
        assertNotNull(view("已电话回访"));

        // After recording, the follow-up sits at row 2 of rv_schedule, and its edit and delete
        // icons are both reached through that row.
        steps("item rv_schedule 2 iv_edit", "type edt_content 约周六体验课", "tap tv_confirm", "wait 1000");
        assertEquals("约周六体验课", stored("followups").get(0).get("description").getAsString());
        assertNotNull(view("约周六体验课"));

        // Deleting is checked both in the store, which becomes empty, and on screen, where the
        // edited text is gone.
        steps("item rv_schedule 2 iv_delete", "tap tv_confirm", "wait 1000");
        assertTrue(stored("followups").isEmpty());
        assertNull(view("约周六体验课"));
    }

    /** A follow-up after logging out and in again: the new home still hears the spoken note. */
    @Test
    public void speakFollowUpAfterLoggingInAgain() throws Exception {
        login();
        // The route goes through manager mode and the trainer's profile to log out, then logs in
        // again with the same credentials.
        steps("tap navigation_mine", "wait 500", "tap ll_change_service", "wait 1000",
                "tap navigation_mine", "wait 500", "tap v_trainee_detail", "wait 500", "tap tv_logout", "wait 1000",
                "type edt_phone 13800000001", "tap tv_login_by_password", "type edt_pwd coach123", "tap tv_login", "wait 3000");
        // After logging in again the first-run guide is not replayed; only the path to the worktop
        // is.
        steps(TO_WORKTOP);
        addTrainee("张三", null);
        steps("item rv_log_and_followup 1", "item rv_schedule 1 cl_item", "say 已电话回访", "tap iv_voice", "wait 500", "tap tv_confirm", "wait 1000");
        assertEquals(1, stored("followups").size());
        assertEquals("已电话回访", stored("followups").get(0).get("description").getAsString());
    }

    @Test
    public void linkTraineeToWeChat() throws Exception {
        login();
        addTrainee("张三", "13900000002");
        // Before any link is made, the detail screen offers the link action in tv_bind.
        assertEquals("关联微信", textOf("tv_bind"));
        steps("tap tv_bind", "wait 1000");
        assertEquals("QrCodeActivity", topName());
        assertTrue(onScreen("扫码关注微信公众号获取报告分享"));
        // The trainee scans the code with WeChat.
        steps("server open /web/bindTrainee/1/" + trainee("张三").get("id").getAsLong(), "back", "wait 1000");
        // wxBind is set by the server page alone; going back makes the detail screen show the
        // bound state from the server.
        assertTrue(trainee("张三").get("wxBind").getAsBoolean());
        assertEquals("绑定已关注", textOf("tv_bind"));
    }

    @Test
    public void weChatLinkAsksForAPhoneFirst() throws Exception {
        login();
        addTrainee("李四", null);
        // A trainee saved without a phone gets a prompt instead of the QR screen, and confirming
        // the prompt opens the add form to supply one.
        steps("tap tv_bind", "wait 300");
        assertTrue(onScreen("关联微信前，请先补充客户手机号"));
        steps("tap tv_confirm", "wait 500");
        assertEquals("TraineeAddActivity", topName());
    }

    @Test
    public void assignServingTrainers() throws Exception {
        login();
        addTrainee("张三", null);
        // The allocate screen lists serving trainers first and the club's other trainers under
        // their own header, so row indexes count the header rows too.
        steps("tap tv_allocate_trainer", "wait 1000");
        assertTrue(onScreen("其他教练"));
        assertTrue(onScreen("陈教练"));
        // Rows: header "服务教练", 王教练, header "其他教练", 陈教练.
        steps("item rv_list 3", "tap tv_confirm", "wait 1000");
        assertTrue(toasted("保存成功"));
        assertEquals("总共2位", textOf("tv_service_trainer_count"));
        // Picking the other trainer adds to the current one rather than replacing it, giving
        // trainer ids 1 and 2 in that order.
        assertEquals(Arrays.asList(1L, 2L), ids(trainee("张三"), "trainerIds"));
    }

    @Test
    public void birthdayReminders() throws Exception {
        login();
        // Calendar.MONTH is zero-based and the day wheel's rows start at day 1, so the month value
        // and day-minus-one both pick today's rows.
        Calendar now = Calendar.getInstance();
        // 张三 was born on this day in 1990: picked on the add screen's date wheels.
        steps("tap navigation_manage", "wait 500", "tap iv_add", "wait 300", "type edt_name 张三", "tap rl_birthday",
                "item year 90", "item month " + now.get(Calendar.MONTH), "item day " + (now.get(Calendar.DAY_OF_MONTH) - 1), "tap 确定",
                "tap tv_confirm", "wait 1000");
        // The expected prefix is today's yyyy/MM/dd with its leading four digits replaced by 1990,
        // so the year may differ while month and day must match.
        String day = new SimpleDateFormat("yyyy/MM/dd").format(now.getTime()).replaceFirst("^\\d{4}", "1990");
        assertTrue(textOf("tv_birthday").startsWith(day));
        // The stored form uses dashes, yyyy-MM-dd, whereas the screen uses slashes.
        assertEquals("1990-" + new SimpleDateFormat("MM-dd").format(now.getTime()), trainee("张三").get("birthdayStr").getAsString());

        steps("back", "tap tv_birthday", "wait 1000");
        assertEquals("TraineeList4BirthDayActivity", topName());
        assertTrue(onScreen("张三"));
        // Nobody else has a birthday today.
        steps("back");
        addTrainee("李四", null);
        steps("back", "tap tv_birthday", "wait 1000");
        // The second trainee has no birthday, so the birthday list must still show only the first.
        assertTrue(onScreen("张三"));
        assertFalse(onScreen("李四"));
        // 下周 runs from next Monday to next Sunday: a birthday today is not in it.
        steps("item rv_menu 3", "wait 1000");
        // Row 3 of the menu is the next-week range, which starts after the current week and so
        // cannot contain today.
        assertFalse(onScreen("张三"));
    }

    /** Home in manager mode → Manage tab → 客户资源. */
    private void openResourcePool() throws Exception {
        // The waits after switching service and after the tab tap are longer, as the manager home
        // has to load before its Manage tab is used.
        steps("tap navigation_home", "wait 500", "tap ll_change_service", "wait 1500", "tap navigation_manage", "wait 1000", "tap 客户资源", "wait 1000");
    }

    @Test
    public void manageTheTraineePool() throws Exception {
        login();
        openResourcePool();
        // A pool trainee is added with nobody serving yet, then allotted to 陈教练.
        steps("tap 添加", "wait 300", "type edt_name 王五", "type edt_phone 13900000005", "tap tv_confirm", "wait 1000");
        // A pool trainee is stored with no trainerIds entry or an empty one; either gives an empty
        // list through ids.
        assertEquals(Collections.emptyList(), ids(trainee("王五"), "trainerIds"));
        steps("tap 未分配", "tap 准私教", "wait 1000");
        assertEquals("共 1 人", textOf("tv_total_num"));
        // The single unassigned row is checked and distributed, and row 1 on the trainer list is
        // trainer 2, who becomes the only server.
        steps("item rv 0 rl_check", "tap tv_distribute", "wait 1000", "item rv_list 1 rl_item", "tap tv_confirm", "wait 1000");
        assertEquals(Arrays.asList(2L), ids(trainee("王五"), "trainerIds"));

        steps("tap 已分配", "wait 1000");
        assertTrue(onScreen("王五"));
        // The pool's delete goes through without a confirm step, unlike the Customers list.
        steps("swipe 王五 -150 0", "item rv 0 tv_delete", "wait 1000");
        assertNull(trainee("王五"));
    }

    @Test
    public void mergeDuplicateTrainees() throws Exception {
        login();
        addTrainee("张三", "13900000002");
        steps("back");
        addTrainee("张三丰", null);
        // The id is kept before the merge, because afterwards the record can no longer be found by
        // name.
        long dupId = trainee("张三丰").get("id").getAsLong();
        steps("back", "tap navigation_home", "wait 500");
        openResourcePool();
        // The pool lists both trainees, and checking rows 0 and 1 selects both for merging before
        // the primary is chosen on the next screen.
        steps("tap tv_combine", "wait 1000", "item rv 0 rl_check", "item rv 1 rl_check", "tap tv_next", "wait 1000");
        assertEquals("SelectPrimaryCombineTraineeListActivity", topName());
        // The record with the phone is kept.
        steps("item rv 1 iv_check_status", "tap tv_confirm", "wait 1000");
        assertTrue(toasted("合并成功"));
        assertEquals(1, stored("trainees").size());
        // The record without a phone is removed outright, not hidden, so a fetch by its id gives
        // null.
        assertNull(server().get("trainees", dupId));
        // The survivor keeps the chosen record's name, showing that the merge kept the primary's
        // fields.
        assertEquals("张三", stored("trainees").get(0).get("name").getAsString());
    }

    @Test
    public void transferATrainersTraineesToAnother() throws Exception {
        login();
        addTrainee("张三", null);
        // 张三 is served by 陈教练 alone.
        steps("tap tv_allocate_trainer", "wait 1000", "item rv_list 1", "item rv_list 3", "tap tv_confirm", "wait 1000");
        assertEquals(Arrays.asList(2L), ids(trainee("张三"), "trainerIds"));
        // Manager mode → Manage → 团队管理 → the team → 陈教练's customers → transfer to 王教练.
        steps("back", "tap navigation_home", "wait 500", "tap ll_change_service", "wait 1500", "tap navigation_manage", "wait 1000",
                "item rv 2", "tap 团队管理", "wait 1000", "item rv_list 1", "wait 300", "tap SpotlightView", "wait 300", "tap SpotlightView",
                "wait 1000", "item rv_list 1 rl_item", "wait 1000");
        // The last tap in the team screen opens the chosen trainer's customer list, which reaches
        // the second redistribute activity.
        assertEquals("RedistributeTraineeActivity2", topName());
        // The trainee is filtered by prospective status, checked and handed to row 0 of the
        // trainer list, the logged-in admin.
        steps("tap 准私教", "wait 1000", "item rv 0 rl_check", "tap tv_distribute", "wait 1000", "item rv_list 0", "tap tv_confirm", "wait 1000");
        assertTrue(toasted("分配成功"));
        assertEquals(Arrays.asList(1L), ids(trainee("张三"), "trainerIds"));
        // Both the list of trainer ids and the single trainerId field are checked, since the
        // transfer must move the main trainer as well.
        assertEquals(1L, trainee("张三").get("trainerId").getAsLong());
    }

    @Test
    public void allotTraineesTrainPlansToATrainer() throws Exception {
        login();
        // A course product (manager mode → Manage → 课程管理), 张三 with a 10-class plan of it (trainee detail → 训练计划).
        steps("tap ll_change_service", "wait 1000", "item rv 2", "tap 课程管理", "wait 500", "tap 添加", "wait 500", "type edt_name 私教课",
                "tap rl_duration", "item options1 5", "tap tv_finish", "type edt_price 300",
                "tap rl_club", "wait 300", "tap iv_all", "tap tv_confirm", "wait 300", "tap tv_confirm", "wait 500", "back", "wait 300",
                "tap navigation_home", "wait 300", "tap ll_change_service", "wait 1000");
        addTrainee("张三", "13900000011");
        addPlan();
        steps("back", "back", "wait 500");
        // Manager mode → Manage → 客户训练计划: the plan, given to 陈教练.
        steps("tap navigation_home", "wait 300", "tap ll_change_service", "wait 1500", "tap navigation_manage", "wait 1000",
                "tap 客户训练计划", "wait 1000", "item rv 0 iv_check", "tap tv_distribute", "wait 1000",
                "item rv_list 1 rl_item", "tap tv_confirm", "wait 1000");
        assertTrue(toasted("分配成功"));
        // Only one plan exists in the store, so index 0 is the plan that was distributed.
        JsonObject plan = stored("trainPlans").get(0);
        assertEquals(2L, plan.get("trainerId").getAsLong());
        // Distributing the plan sets trainer 2 as its main trainer while keeping trainer 1 in
        // trainerIds.
        assertEquals(Arrays.asList(1L, 2L), ids(plan, "trainerIds"));
    }

    @Test
    public void trainingCalendarOfATrainee() throws Exception {
        login();
        addTrainee("张三", null);
        // 张三 asks for a session today at 15:00 (on the member's side) and it is approved from the schedule tab's requests.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        // The reservation runs from today at 15:00 for 60 minutes; it is approved in two confirm
        // steps from the schedule tab's notifications.
        steps("server open /web/reserve/1/" + trainee("张三").get("id").getAsLong() + "/1?startTime=" + today + "+15:00&duration=60",
                "back", "tap navigation_schedule", "wait 1000", "tap iv_notification", "wait 1000", "item rv_list 0 rl_item", "wait 1000",
                "tap tv_confirm", "tap tv_confirm", "wait 1000", "back", "back", "wait 500",
                "tap navigation_manage", "wait 500", "tap 全部客户", "wait 1000", "item rv_trainee_list 0 rl_item", "wait 1000", "item rv_other_menu 1", "wait 1000");
        assertEquals("ReservationIndexActivity", topName());
        // Ahead of its time it waits to be done; past it, it waits to be handled.
        boolean ahead = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 16;
        // The boundary is 16, when the session ends: at 15:40 the hour is 15 and it counts as to
        // be completed, while at 16:05 it counts as to be handled in the other view.
        assertEquals(ahead ? "待完成 1" : "待处理 1", textOf(ahead ? "tv_pending" : "tv_pending_handle"));
        assertEquals("已完成 0", textOf("tv_finished"));
        // The adapter is expected to hold one row more than the single session, so the count minus
        // one must equal 1.
        assertEquals(1, ((RecyclerView) view("rv")).getAdapter().getItemCount() - 1);
        // The trailing space makes the date match only as the start of a date-and-time label, not
        // as any other text.
        assertTrue(onScreen(new SimpleDateFormat("MM-dd").format(Calendar.getInstance().getTime()) + " "));
        assertTrue(onScreen("15:00-16:00"));
        // The attendance tab counts the same session in its week.
        steps("tap rb_attendance_statistics", "wait 1000");
        // The same branch on the hour is reused, so both tabs agree on how the single session is
        // counted.
        assertEquals(ahead ? "待完成 1" : "待处理 1", textOf(ahead ? "tv_pending" : "tv_pending_handle"));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void aPhoneTheClubHasIsNotAddedTwice() throws Exception {
        login();
        addTrainee("张三", "13900000002");
        // No confirm is tapped: the duplicate-phone prompt shows up while the phone is typed, and
        // the store still holds one trainee.
        steps("back", "tap iv_add", "wait 300", "type edt_name 张小三", "type edt_phone 13900000002", "wait 500");
        assertTrue(onScreen("您已添加过同手机号的客户，是否去查看？"));
        assertEquals(1, stored("trainees").size());
    }

    @Test
    public void listTabsSplitPrivateAndProspectiveMembers() throws Exception {
        login();
        addTrainee("张三", null);
        // A trainee with no purchase shows nothing under private members, and appears under
        // prospective members with a total of one.
        steps("back", "tap 私教会员", "wait 1000");
        assertTrue(onScreen("暂无数据"));
        steps("tap 准私教", "wait 1000");
        assertEquals("共 1 人", textOf("tv_total_num"));
    }
}
