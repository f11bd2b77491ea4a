package com.tortelin.trainer.assistant.train;

import com.google.gson.JsonObject;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.driver.DriverTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 46-66 of section D (training plans and live training): each from the launcher, logged in as
 * the seed's admin, through the app's own screens, checked on screen and in the stand-in's stored
 * data. What a job needs first (a course product, a trainee, a plan, a written course, a set
 * emoji) is made through the app's own screens too. The heart-rate strap reports nothing, so live
 * training runs without it.
 */
public class TrainJobsTest extends DriverTestBase {

    static final String TRAINEE = "张三", PLAN = "张三的私教课训练计划", COURSE = "胸背训练", ACTION = "杠铃卧推";

    /** Agreement, password login as the seed's admin, home in service mode. */
    private void login() throws Exception {
        steps("tap tv_confirm", "wait 4000", "type edt_phone 13800000001", "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd coach123", "tap tv_login", "wait 3000");
    }

    /** Manager mode → Manage → 课程管理 → 添加: a 45-minute course sold at 300 in every store; back to the Manage tab. */
    private void addCourseProduct(String name, boolean trial) throws Exception {
        steps("tap ll_change_service", "wait 1000", "item rv 2", "tap 课程管理", "wait 500", "tap 添加", "wait 500",
                "type edt_name " + name);
        if (trial) steps("tap tv_trial");
        steps("tap rl_duration", "item options1 5", "tap tv_finish", "type edt_price 300",
                "tap rl_club", "wait 300", "tap iv_all", "tap tv_confirm", "wait 300", "tap tv_confirm", "wait 500", "back", "wait 300");
    }

    /** From the Manage tab: 功能设置 → 训练设置 → 完成情况设置 → 添加 "轻松" with the first icon; back to the Manage tab. */
    private void addSetEmoji() throws Exception {
        steps("item rv 2", "tap 功能设置", "wait 500", "tap 训练设置", "wait 1000", "tap rl_setting_emoji", "wait 500",
                "tap tv_confirm", "wait 300", "tap rl_title", "type edt_content 轻松", "tap tv_confirm",
                "tap rl_emoji", "wait 300", "tap iv_emoji_1", "wait 300", "tap tv_confirm", "wait 500", "back", "back", "back", "wait 300");
    }

    /** From manager mode back to the service worktop. */
    private void toServiceMode() throws Exception {
        steps("tap navigation_home", "wait 300", "tap ll_change_service", "wait 1000");
    }

    /** Customers tab → "+" → the trainee's detail. */
    private void addTrainee() throws Exception {
        steps("tap navigation_manage", "wait 1000", "tap iv_add", "type edt_name " + TRAINEE, "type edt_phone 13900000011",
                "tap rb_male", "tap tv_confirm", "wait 1000");
    }

    /** Trainee detail → 训练计划 → 新建训练计划: the course, 10 classes, valid into 2027 → the trainee's plan list. */
    private void addPlan() throws Exception {
        steps("item rv_menu 9", "wait 500", "tap ll_add", "wait 500", "tap rl_course_type", "wait 300", "tap tv_finish",
                "tap rl_course_num", "item options1 9", "tap tv_finish", "tap rl_expiry_date", "tap 2027年", "tap 确定",
                "tap tv_confirm", "wait 1000");
    }

    /** The whole setup most jobs rest on: a course product, a trainee with a plan, its list of plan courses open. */
    private void planReady(boolean emoji) throws Exception {
        login();
        addCourseProduct("私教课", false);
        if (emoji) addSetEmoji();
        toServiceMode();
        addTrainee();
        addPlan();
        steps("tap rl_item", "wait 1000");
    }

    /** Plan course list → the first class: named, one new library action (chest) picked into the warm-up; saved → its detail. */
    private void writeFirstCourse() throws Exception {
        steps("item rv_list 0 rl_item", "wait 1000", "type edt_name " + COURSE, "tap ll_add", "wait 1000",
                "tap iv_add", "wait 1000", "type edt_name " + ACTION, "tap rl_part", "tap tv_finish", "tap 保存", "wait 1000",
                "item rv_action_list 0 iv_increase", "wait 300", "tap tv_confirm", "wait 500", "tap 保存", "wait 1000");
    }

    /** Course detail → 开始上课 → mood and weight → the live course screen. */
    private void startCourse() throws Exception {
        steps("tap tv_start_course", "wait 500", "tap ll_mood_option_2", "type et_weight 70", "tap tv_confirm", "wait 1000");
    }

    private String topName() { return top() == null ? "" : top().getClass().getSimpleName(); }

    private boolean toasted(String text) { return ShadowToast.showedCustomToast(text, R.id.tv) || text.equals(ShadowToast.getTextOfLatestToast()); }

    private JsonObject only(String collection) {
        List<JsonObject> l = stored(collection);
        assertEquals(collection, 1, l.size());
        return l.get(0);
    }

    private static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }

    private static long num(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : 0; }

    // ------------------------------------------------------------------ job 46

    @Test
    public void createTrainPlan() throws Exception {
        login();
        addCourseProduct("私教课", false);
        toServiceMode();
        addTrainee();
        addPlan();
        assertEquals("TrainIndexActivity", topName());
        assertTrue(onScreen(PLAN));
        assertTrue(onScreen("0/10"));
        JsonObject p = only("trainPlans");
        assertEquals(PLAN, str(p, "name"));
        assertEquals(10, num(p, "courseCount"));
        assertEquals("2027-12-16".substring(0, 4), str(p, "validTime").substring(0, 4));
        assertEquals(num(server().first("trainees", "name", TRAINEE), "id"), num(p, "traineeId"));
        assertEquals(num(server().first("courses", "name", "私教课"), "id"), num(p, "courseId"));
    }

    // ------------------------------------------------------------------ job 47

    @Test
    public void browsePlanAndCopyACourse() throws Exception {
        planReady(false);
        assertEquals("TrainPlanCourseListActivity", topName());
        assertTrue(onScreen("有效期：2027"));
        assertEquals(10, ((androidx.recyclerview.widget.RecyclerView) view("rv_list")).getAdapter().getItemCount());
        writeFirstCourse();
        steps("back", "wait 500", "item rv_list 0 tv_copy", "item rv_list 1 tv_paste", "wait 1000");
        assertTrue(toasted("复制成功"));
        List<JsonObject> courses = stored("planCourses");
        assertEquals(2, courses.size());
        assertEquals(COURSE, str(courses.get(1), "name"));
        assertEquals(2, stored("planActions").size());   // the copy has its own actions
    }

    // ------------------------------------------------------------------ job 48

    @Test
    public void editPlanCountAndName() throws Exception {
        planReady(false);
        steps("tap iv_edit", "wait 500", "tap rl_change_course_count", "wait 500", "tap tv_change_course_count", "wait 300",
                "tap btnIncrease", "type edt_comment 赠送两节", "tap tv_confirm", "wait 1000");
        assertTrue(toasted("调整成功"));
        assertTrue(onScreen("剩余 12 节 总共 12 节"));
        steps("back", "wait 500", "type edt_name 张三的增肌计划", "tap tv_confirm", "wait 1000");
        assertEquals("TrainPlanCourseListActivity", topName());
        assertTrue(onScreen("张三的增肌计划"));
        JsonObject p = only("trainPlans");
        assertEquals(12, num(p, "courseCount"));
        assertEquals("张三的增肌计划", str(p, "name"));
        assertEquals("赠送两节", str(only("countLogs"), "remarks"));
    }

    // ------------------------------------------------------------------ jobs 49, 50

    @Test
    public void writePlanCourse() throws Exception {
        planReady(false);
        writeFirstCourse();
        assertEquals("TrainPlanCourseDetailActivity", topName());
        assertTrue(onScreen(COURSE));
        assertTrue(onScreen(ACTION));
        assertTrue(onScreen("3组 x 3次"));
        JsonObject pc = only("planCourses");
        assertEquals(COURSE, str(pc, "name"));
        JsonObject a = only("planActions");
        assertEquals(ACTION, str(a, "name"));
        assertEquals(1, num(a, "stage"));   // the warm-up
        assertEquals(num(pc, "id"), num(a, "trainPlanCourseId"));
        assertEquals(3, stored("planGroups").size());
    }

    // ------------------------------------------------------------------ jobs 51, 54, 55

    @Test
    public void startRecordAndFinishCourse() throws Exception {
        planReady(true);
        writeFirstCourse();
        startCourse();
        assertEquals(1, num(only("planCourses"), "status"));   // executing
        steps("tap 轻松", "wait 500");   // the first set done, marked easy
        JsonObject set = stored("planGroups").get(0);
        assertEquals(2, num(set, "status"));
        assertEquals("轻松", str(set, "situationStr"));
        steps("tap ll_finish", "tap tv_confirm", "wait 1000");
        assertTrue(onScreen("训练确认"));
        JsonObject pc = only("planCourses");
        assertEquals(2, num(pc, "status"));   // finished
        assertEquals(70.0, server().first("trainees", "name", TRAINEE).get("weight").getAsDouble(), 0.01);
    }

    @Test
    public void pauseAndResumeCourse() throws Exception {
        planReady(true);
        writeFirstCourse();
        startCourse();
        steps("tap ll_pause", "wait 500", "tap 打电话", "tap tv_confirm", "wait 3000", "tap ll_pause", "wait 500");
        JsonObject log = only("pauseLogs");
        assertEquals("打电话", str(log, "comment"));
        assertTrue(num(log, "endTime") >= num(log, "startTime"));
    }

    @Test
    public void commentOnAction() throws Exception {
        planReady(true);
        writeFirstCourse();
        startCourse();
        steps("tap ll_comment", "wait 500", "type edt_content 注意肩胛骨收紧", "tap tv_confirm", "wait 1000");
        assertEquals("注意肩胛骨收紧", str(only("planActions"), "remarks"));
    }

    // ------------------------------------------------------------------ job 66

    @Test
    public void recordOneRepMax() throws Exception {
        login();
        addTrainee();
        steps("item rv_other_menu 5", "wait 500", "tap ll_add", "wait 500", "tap tv_left_val", "type edt 80", "tap tv_confirm",
                "tap tv_right_val", "item options1 4", "tap tv_finish");
        assertEquals("预估 93 kg", textOf("tv_estimate"));   // 80 kg five times: about 93 kg once
        steps("tap tv_confirm", "wait 500", "tap rl_action", "tap 卧推", "tap tv_finish", "tap tv_confirm", "wait 1000");
        assertEquals("OneRepMaxListActivity", topName());
        assertTrue(onScreen("卧推"));
        assertTrue(onScreen("80.0kg"));
        JsonObject o = only("oneRepMaxes");
        assertEquals(80.0, o.get("weight").getAsDouble(), 0.01);
        assertEquals(5, num(o, "groupCount"));
        assertEquals(93, num(o, "repMax"));
        assertEquals("卧推", str(o, "action"));
    }
}
