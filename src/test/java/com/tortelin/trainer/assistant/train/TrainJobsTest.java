package com.tortelin.trainer.assistant.train;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.driver.DriverTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Training plans and live training: each from the launcher, logged in as
 * the seed's admin, through the app's own screens, checked on screen and in the stand-in's stored
 * data. What a job needs first (a course product, a trainee, a plan, a written course) is made
 * through the app's own screens too; a set's ratings are the club's own (its system emojis).
 * Heart-rate straps are the driver's stand-ins (device, heart).
 */
public class TrainJobsTest extends DriverTestBase {

    static final String TRAINEE = "张三", PLAN = "张三的私教课训练计划", COURSE = "胸背训练", ACTION = "杠铃卧推";

    /** Agreement, password login as the seed's admin, home in service mode. */
    private void login() throws Exception {
        steps("tap tv_confirm", "wait 4000", "type edt_phone 13800000001", "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd coach123", "tap tv_login", "wait 3000");
        steps(FIRST_RUN_GUIDE);
        steps(TO_WORKTOP);
    }

    /** Manager mode → Manage → 课程管理 → 添加: a 45-minute course sold at 300 in every store; back to the Manage tab. */
    private void addCourseProduct(String name, boolean trial) throws Exception {
        steps("tap ll_change_service", "wait 1000", "item rv 2", "tap 课程管理", "wait 500", "tap 添加", "wait 500",
                "type edt_name " + name);
        if (trial) steps("tap tv_trial");
        steps("tap rl_duration", "item options1 5", "tap tv_finish", "type edt_price 300",
                "tap rl_club", "wait 300", "tap iv_all", "tap tv_confirm", "wait 300", "tap tv_confirm", "wait 500", "back", "wait 300");
    }

    /** From manager mode back to the service worktop. */
    private void toServiceMode() throws Exception {
        steps("tap navigation_home", "wait 300", "tap ll_change_service", "wait 1000");
    }

    /** From the service worktop: 我的 (manager mode) → 版本说明 → switch to the new version; ends on the manager home tab. */
    private void toNewVersion() throws Exception {
        steps("tap navigation_home", "wait 300", "tap ll_change_service", "wait 1000", "tap navigation_mine", "wait 1000",
                "tap 版本说明", "wait 1000", "tap sc", "wait 500", "back", "wait 500", "tap navigation_home", "wait 300");
    }

    /** Customers tab → "+" → the trainee's detail. */
    private void addTrainee() throws Exception {
        steps("tap navigation_manage", "wait 1000", "tap iv_add", "type edt_name " + TRAINEE, "type edt_phone 13900000011",
                "tap rb_male", "tap tv_confirm", "wait 1000");
    }


    /** The whole setup most jobs rest on: a course product, a trainee with a plan, its list of plan courses open. */
    private void planReady() throws Exception {
        login();
        addCourseProduct("私教课", false);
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

    /** From the Manage tab: 训练设置 → 扫码签到 → 保存; back to the Manage tab. */
    private void scanSignMode() throws Exception {
        steps("item rv 2", "tap 功能设置", "wait 500", "tap 训练设置", "wait 1000", "tap rb_course_sign_mode_scan", "tap 保存", "wait 1000",
                "back", "back", "wait 300");
    }

    /** A started course: its first set done (easy), then 结束 → 确认 → the result screen. */
    private void doOneSetAndFinish() throws Exception {
        steps("tap 轻松", "wait 500", "tap ll_finish", "tap tv_confirm", "wait 1000");
    }

    /** Course detail → 开始上课 → mood and weight → the live course screen. */
    private void startCourse() throws Exception {
        steps("tap tv_start_course", "wait 500", "tap ll_mood_option_2", "type et_weight 70", "tap tv_confirm", "wait 1000");
        guideOnce();
    }

    private boolean guided;

    /** The live class's first-run guide (three steps, no words on its layer), the first time only. */
    private void guideOnce() throws Exception {
        if (!guided) steps("tap SpotlightView", "wait 300", "tap SpotlightView", "wait 300", "tap SpotlightView", "wait 300");
        guided = true;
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

    /** A new plan in the new version: a trainer picked under 指定教练 is sent with the plan, beside the creator. */
    @Test
    public void newVersionPlanKeepsChosenTrainers() throws Exception {
        login();
        addCourseProduct("私教课", false);
        toServiceMode();
        toNewVersion();
        steps("tap ll_change_service", "wait 1000");
        addTrainee();
        steps("item rv_menu 9", "wait 500", "tap fab", "wait 1000", "tap tv_course_name", "wait 500", "item rv 0", "wait 300",
                "type edt_course_num 10", "tap tv_expiry_date", "wait 500", "tap 2027年", "tap btnSubmit", "wait 300",
                "tap rl_trainer", "wait 1000", "tap 陈教练", "tap tv_confirm", "wait 500", "tap tv_confirm", "wait 1000");
        assertEquals("[1,2]", only("trainPlans").get("trainerIds").toString());
    }

    @Test
    public void browsePlanAndCopyACourse() throws Exception {
        planReady();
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
        steps("drag rl_item 0 -200", "wait 1000");   // the copy held by its handle and dragged above the first
        assertEquals(1, num(stored("planCourses").get(1), "sort"));
    }

    @Test
    public void editPlanCountAndName() throws Exception {
        planReady();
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

    /** The plan's edit screen left by the toolbar's back arrow: unchanged it just closes; with a new name the prompt's 确定 saves it. */
    @Test
    public void leavePlanEditSavesOnConfirm() throws Exception {
        planReady();
        steps("tap iv_edit", "wait 500", "tap AppCompatImageButton", "wait 500");
        assertEquals("TrainPlanCourseListActivity", topName());
        steps("tap iv_edit", "wait 500", "type edt_name 张三的增肌计划", "tap AppCompatImageButton", "wait 500", "tap tv_confirm", "wait 1000");
        assertEquals("the edit chosen to be saved", "张三的增肌计划", str(only("trainPlans"), "name"));
        assertEquals("TrainPlanCourseListActivity", topName());
    }

    @Test
    public void writePlanCourse() throws Exception {
        planReady();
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
        // The new version's editor (我的 → 版本说明 → sc): AI润色 is hidden for a template course and shows for the trainee's.
        steps("back", "wait 500", "back", "wait 500", "back", "wait 500", "back", "wait 500");
        toNewVersion();
        steps("tap 训练模板", "wait 1000", "tap tv_create", "wait 1000",
                "type edt_name 减脂模板", "tap rl_course_type", "wait 500", "item rv 0", "tap tv_confirm", "wait 500", "tap ll_add", "wait 1000");
        assertNull(view("llAiChange"));
        steps("back", "wait 500", "back", "wait 500", "back", "wait 500", "tap navigation_home", "wait 300", "tap ll_change_service", "wait 1000",
                "tap navigation_manage", "wait 1000", "tap rl_item", "wait 1000", "item rv_menu 9", "wait 1000", "tap cl_item", "wait 1000",
                "item rv_list 0 v_detail", "wait 1000", "tap tv_right", "wait 1000");
        assertNotNull(view("llAiChange"));
        // There a second library action (添加动作 → new), both ticked → 创建超级组 → 确认创建, an action typed by name → 保存:
        // one composited action of the two, in order; the new superset and the typed action join the library (将创建新的组合动作).
        steps("tap iv_add_action", "wait 1000", "tap iv_add", "wait 1000", "type edt_name 哑铃划船", "tap rl_part", "tap tv_finish", "tap 保存",
                "wait 1000", "item rv_action_list 0 iv_increase", "wait 300", "tap tv_confirm", "wait 1000", "tap tv_choose", "wait 300",
                "item rv_action 0 iv_check", "item rv_action 1 iv_check", "tap tv_create_compose", "wait 1000", "tap tv_confirm", "wait 1000",
                "type edt_action_name 侧平举", "tap v_add", "wait 500", "tap tv_right", "wait 1000");
        assertEquals(2, stored("planActions").size());
        a = server().first("planActions", "composited", true);
        for (JsonObject x : stored("planActions")) assertEquals(num(server().first("actions", "name", str(x, "name")), "id"), num(x, "actionId"));
        JsonArray subs = server().first("planGroups", "planActionId", num(a, "id")).getAsJsonArray("subActions");
        assertEquals(2, subs.size());
        assertEquals(num(server().first("actions", "name", ACTION), "id"), num(subs.get(0).getAsJsonObject(), "subActionId"));
        assertEquals(num(server().first("actions", "name", "哑铃划船"), "id"), num(subs.get(1).getAsJsonObject(), "subActionId"));
        // The live course on it: its first action replaced by a typed name (⋯ → 替换); the replacement gets its library id too.
        steps("tap tv_start_course", "wait 500", "tap ll_mood_option_2", "type et_weight 70", "tap tv_confirm", "wait 1000",
                "tap iv_more", "wait 500", "tap ll_action_replace", "wait 1000", "type edt 俯卧撑", "wait 500", "tap cl_add", "wait 500", "tap tv_confirm", "wait 1500");
        assertEquals(num(server().first("actions", "name", "俯卧撑"), "id"), num(server().first("planActions", "name", "俯卧撑"), "actionId"));
    }

    /** The new version's editor: 选择 on a second stage of two actions while the first is chosen puts the first back to 选择. */
    @Test
    public void courseEditorChoosesOneStage() throws Exception {
        planReady();
        writeFirstCourse();
        steps("back", "wait 500", "back", "wait 500", "back", "wait 500", "back", "wait 500");
        toNewVersion();
        steps("tap ll_change_service", "wait 1000", "tap navigation_manage", "wait 1000", "tap rl_item", "wait 1000", "item rv_menu 9", "wait 1000",
                "tap cl_item", "wait 1000", "item rv_list 0 v_detail", "wait 1000", "tap tv_right", "wait 1000", "type edt_action_name 俯卧撑", "tap v_add",
                "wait 500", "item rv 2 iv_add_action", "wait 1000", "item rv_action_list 0 iv_increase", "wait 300", "item rv_action_list 0 iv_increase",
                "wait 300", "tap tv_confirm", "wait 1000", "item rv 1 tv_choose", "wait 300", "item rv 2 tv_choose", "wait 300");
        android.view.View first = ((androidx.recyclerview.widget.RecyclerView) view("rv")).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("选择", ((android.widget.TextView) first.findViewById(R.id.tv_choose)).getText().toString());
    }

    @Test
    public void startRecordAndFinishCourse() throws Exception {
        planReady();
        writeFirstCourse();
        // The strap switched on before the class: the trainee's birthday and weight first, then the strap listed, picked and bound.
        steps("device hr HRM-Pro C0:11:22:33:44:55", "tap tv_start_course", "wait 500", "tap sb_bpm", "wait 500", "tap tv_birthday",
                "item year 90", "tap btnSubmit", "type edt_weight 70", "tap tv_confirm", "wait 500", "allow", "wait 300", "allow", "back",
                "wait 300", "item rv_list 0", "tap rl_item", "wait 500", "type edt_bpm 60", "tap tv_confirm", "wait 1000");
        assertTrue(((android.widget.CompoundButton) view("sb_bpm")).isChecked());
        steps("tap ll_mood_option_2", "type et_weight 70", "tap tv_confirm", "wait 1000");
        guideOnce();
        steps("heart 120 x3");   // the heart-rate pager's chart page shows the reading
        assertEquals("120", textOf("tv_current_bpm"));
        assertEquals("120", textOf("tv_heart_rate"));   // and its first page, within the pager's 150 dp
        assertEquals(1, num(only("planCourses"), "status"));   // executing
        steps("tap 适中", "wait 500");   // the first set done, marked with the club's second rating
        JsonObject set = stored("planGroups").get(0);
        assertEquals(2, num(set, "status"));
        assertEquals("适中", str(set, "situationStr"));
        steps("tap ll_finish", "tap tv_confirm", "wait 1000");
        assertTrue(onScreen("训练确认"));
        assertEquals("体重", textOf("ivt_weight/tv_1"));
        steps("tap ivt_appetite/edt", "wait 500", "tap 好", "tap tv_finish", "wait 500");   // 食欲 is picked from a list
        assertEquals("好", textOf("ivt_appetite/edt"));
        JsonObject pc = only("planCourses");
        assertEquals(2, num(pc, "status"));   // finished
        assertEquals(70.0, server().first("trainees", "name", TRAINEE).get("weight").getAsDouble(), 0.01);
    }

    @Test
    public void pauseAndResumeCourse() throws Exception {
        planReady();
        writeFirstCourse();
        startCourse();
        steps("tap ll_pause", "wait 500", "tap 打电话", "tap tv_confirm", "wait 3000", "tap ll_pause", "wait 500");
        JsonObject log = only("pauseLogs");
        assertEquals("打电话", str(log, "comment"));
        assertTrue(num(log, "endTime") >= num(log, "startTime"));
    }

    @Test
    public void commentOnAction() throws Exception {
        planReady();
        writeFirstCourse();
        startCourse();
        steps("tap ll_comment", "wait 500", "type edt_content 注意肩胛骨收紧", "tap tv_confirm", "wait 1000");
        assertEquals("注意肩胛骨收紧", str(only("planActions"), "remarks"));
        steps("item rv_list 0 tv_num", "wait 300", "item options1 4", "tap tv_finish", "wait 500");   // 5次 from the first set on
        for (JsonObject g : stored("planGroups")) assertEquals(5, num(g, "doCount"));
    }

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

    @Test
    public void runGroupCourse() throws Exception {
        login();
        addCourseProduct("私教课", false);
        steps("item rv 2", "tap 课程管理", "wait 500", "tap 添加", "wait 500", "type edt_name 小团课", "tap tv_one_to_multi",
                "type edt_limit_number 6", "tap rl_duration", "item options1 5", "tap tv_finish", "type edt_price 100",
                "tap rl_club", "wait 300", "tap iv_all", "tap tv_confirm", "wait 300", "tap tv_confirm", "wait 500", "back", "wait 300");
        toServiceMode();
        // The attending trainees (张三, 李四) need a plan of the group course.
        String[] groupPlan = {"item rv_menu 9", "wait 500", "tap ll_add", "wait 500", "tap rl_course_type", "wait 300", "item options1 1", "tap tv_finish",
                "tap rl_course_num", "item options1 9", "tap tv_finish", "tap rl_expiry_date", "tap 2027年", "tap 确定", "tap tv_confirm", "wait 1000",
                "back", "back", "wait 300"};
        addTrainee();
        steps(groupPlan);
        steps("tap navigation_manage", "wait 1000", "tap iv_add", "type edt_name 李四", "type edt_phone 13900000012", "tap rb_male", "tap tv_confirm", "wait 1000");
        steps(groupPlan);
        steps("tap navigation_home", "wait 500");
        // 小团课 → a plan of the group course → its first course written → started with the trainee.
        steps("item rv_other_menu 0 rl", "wait 1000", "tap ll_add", "wait 500", "tap rl_course_type", "wait 300", "tap tv_finish",
                "tap rl_course_num", "item options1 9", "tap tv_finish", "tap rl_expiry_date", "tap 2027年", "tap 确定", "tap tv_confirm", "wait 1000",
                "tap rl_item", "wait 1000", "item rv_list 0 rl_item", "wait 1000", "type edt_name 团课燃脂", "tap ll_add", "wait 1000",
                "tap iv_add", "wait 1000", "type edt_name 开合跳", "tap rl_part", "tap tv_finish", "tap 保存", "wait 1000",
                "item rv_action_list 0 iv_increase", "wait 300", "tap tv_confirm", "wait 500", "tap 保存", "wait 1000", "back", "back", "back", "wait 300");
        // Started from a group booking's detail: 小团课 booked at 16:00, the plan's course picked there and opened.
        steps("tap navigation_schedule", "wait 1000", "tap iv_add_schedule", "wait 300", "tap 小团课预约", "tap tv_finish", "wait 1000",
                "tap rl_course_type", "wait 1000", "tap 小团课", "tap tv_finish", "tap rl_date", "item hour 16", "item min 0", "tap 确定",
                "tap tv_confirm", "wait 1000", "tap ScheduleDayItemView", "wait 1000", "allow", "tap tv_select_train_plan", "wait 1000",
                "item rv 0", "wait 1000", "item rv 0", "tap tv_finish", "wait 1000", "tap rl_train_course_name", "wait 1000",
                "tap tv_start_course", "wait 1000", "tap rl_add_trainee", "wait 1000", "item rv_trainee_list 0", "item rv_trainee_list 1", "wait 300",
                "tap 张三的小团课训练计划 0/10", "tap 李四的小团课训练计划 0/10", "tap tv_confirm", "wait 1000");
        assertTrue(onScreen("上课学员"));
        assertTrue(onScreen(TRAINEE));
        steps("item rv_trainee 0 iv_2", "item rv_trainee 1 iv_2", "tap tv_confirm", "wait 1000");
        guideOnce();
        // A strap for each trainee, connected from the trainee's card; each card shows its own strap's reading and zone.
        steps("device hr HRM-A C0:11:22:33:44:55", "device hr HRM-B C0:11:22:33:44:66", "item rv_trainee 0 tv_connect", "wait 500", "allow",
                "wait 300", "back", "tap HRM-A", "tap rl_item", "wait 500", "tap tv_confirm", "wait 1000",
                "item rv_trainee 1 tv_connect", "wait 500", "tap HRM-B", "tap rl_item", "wait 500", "tap tv_confirm", "wait 1000",
                "heart C0:11:22:33:44:55 100", "heart C0:11:22:33:44:66 150");
        androidx.recyclerview.widget.RecyclerView cards = (androidx.recyclerview.widget.RecyclerView) view("rv_trainee");
        String[] seen = new String[4];
        for (int k = 0; k < 2; k++) {
            android.view.View card = cards.findViewHolderForAdapterPosition(k).itemView;
            seen[k] = ((android.widget.TextView) card.findViewById(R.id.tv_name)).getText() + " " + ((android.widget.TextView) card.findViewById(R.id.tv_heart_rate)).getText();
            seen[k + 2] = ((android.widget.TextView) card.findViewById(R.id.tv_heart_status)).getText().toString();
        }
        assertEquals("张三 100", seen[0]);
        assertEquals("李四 150", seen[1]);
        assertTrue(seen[2] + " " + seen[3], !seen[2].isEmpty() && !seen[3].isEmpty() && !seen[2].equals(seen[3]));
        doOneSetAndFinish();
        assertTrue(onScreen("训练确认"));
        JsonObject group = server().first("planCourses", "name", "团课燃脂");
        assertEquals(2, num(group, "status"));
        assertEquals(num(group, "id"), num(server().first("schedules", "type", 2), "trainPlanCourseId"));   // the group booking's course
        JsonObject own = server().first("planCourses", "groupTrainPlanCourseId", num(group, "id"));
        assertNotNull(own);   // the trainee's own course in the trainee's plan, carried out with the group
        assertEquals(2, num(own, "status"));
        JsonObject traineePlan = server().first("trainPlans", "name", "张三的小团课训练计划");
        assertEquals(num(traineePlan, "id"), num(own, "trainPlanId"));
    }

    @Test
    public void traineeSignsAndTrainerSums() throws Exception {
        planReady();
        writeFirstCourse();
        startCourse();
        doOneSetAndFinish();
        steps("tap tv_compare_status", "wait 1000", "type iv_before_waistline/edt 70.5", "tap tv_confirm", "wait 1000", "back", "wait 500");
        assertEquals(70.5, only("courseCompares").get("beforeWaistline").getAsDouble(), 0.001);
        steps("tap tv_ai_summary", "wait 1000");
        assertTrue(String.valueOf(textOf("tv_content")).contains(ACTION));   // the AI summary names the course's action
        steps("tap iv_delete", "wait 300");
        steps("tap tv_trainee_sign", "wait 500", "swipe gov", "tap tv_confirm", "wait 2000");
        assertTrue(toasted("签名成功"));
        JsonObject pc = only("planCourses");
        assertEquals(3, num(pc, "status"));   // signed
        assertTrue(str(pc, "traineeSignImg").startsWith("http://127.0.0.1"));
        steps("type edt_summary 动作标准继续保持", "tap tv_submit", "wait 1000");
        assertTrue(onScreen("训练详情"));
        pc = only("planCourses");
        assertEquals(4, num(pc, "status"));   // summed up
        assertEquals("动作标准继续保持", str(pc, "summary"));
        // The new version: the summary sheet's AI 确定 fills the text that 保存 stores.
        steps("tap 取消", "back", "back", "back", "back", "wait 500");
        toNewVersion();
        steps("tap ll_change_service", "wait 1000", "tap navigation_manage", "wait 1000", "tap rl_item",
                "wait 1000", "item rv_menu 9", "wait 1000", "tap cl_item", "wait 1000", "item rv_list 0 v_detail", "wait 1500",
                "tap ivEditTrainerSummary", "wait 500", "tap clAiSummary", "tap 确认", "wait 1500", "tap 确定", "tap tvSave", "wait 1000");
        assertTrue(str(only("planCourses"), "summary").contains(ACTION));
    }

    @Test
    public void traineeConfirmsByScanningQr() throws Exception {
        login();
        addCourseProduct("私教课", false);
        scanSignMode();
        toServiceMode();
        addTrainee();
        addPlan();
        steps("tap rl_item", "wait 1000");
        writeFirstCourse();
        startCourse();
        doOneSetAndFinish();
        steps("tap tv_scan_confirm", "wait 1000");
        assertTrue(onScreen("待扫码确认"));
        long id = num(only("planCourses"), "id");
        // The trainee's phone opens the code's link; the app polls and sees the confirmation.
        steps("server open http://127.0.0.1/web/scanConfirm/" + id, "wait 5000");
        assertTrue(toasted("会员确认成功"));
        JsonObject pc = only("planCourses");
        assertEquals(3, num(pc, "status"));
        assertEquals(2, num(pc, "traineeConfirmMode"));
        assertTrue(onScreen("训练总结"));
        assertEquals("体重：70.0kg", textOf("ivt_weight/tv_1"));
    }

    @Test
    public void shareResultPosterAfterSummary() throws Exception {
        login();
        addCourseProduct("私教课", false);
        scanSignMode();
        toServiceMode();
        addTrainee();
        addPlan();
        steps("tap rl_item", "wait 1000");
        writeFirstCourse();
        startCourse();
        doOneSetAndFinish();
        long id = num(only("planCourses"), "id");
        steps("tap tv_scan_confirm", "wait 1000", "server open http://127.0.0.1/web/scanConfirm/" + id, "wait 5000",
                "type edt_summary 动作标准继续保持", "tap tv_submit", "wait 1000", "tap tv_confirm", "wait 1500");
        assertEquals("TrainingResultCreatePosterDataActivity", topName());
        assertEquals(COURSE, textOf("tv_course_name"));
        assertEquals("动作标准继续保持", textOf("tv_comment"));
        steps("tap iv_wechat", "wait 500");   // WeChat is not installed: only the share count is kept
        assertEquals(1, stored("statistics").size());
        steps("tap ll_change_style", "tap ll_simple_photo", "wait 1000");   // the photo style, for a course without photos
        assertEquals(COURSE, textOf("tv_action_type"));
    }

    @Test
    public void shareCoursePreviewPoster() throws Exception {
        planReady();
        writeFirstCourse();
        steps("tap ll_share", "wait 500");
        top().recreate();   // the phone turned: the screen and its open sheet are made again
        steps("wait 500", "tap clAiSummary", "wait 1500");
        top().recreate();   // again with the AI sheet open: it keeps its course and mode
        steps("wait 1500", "tap 插入内容", "wait 300");
        assertTrue(String.valueOf(textOf("edt")).contains(ACTION));   // the AI remarks are inserted
        steps("type edt 今天练胸，注意热身", "tap tvSave", "wait 1000");
        assertEquals("ShareCoursePosterActivity", topName());
        assertTrue(onScreen("今天练胸，注意热身"));
        assertTrue(onScreen("预计时间：45分钟"));
        assertTrue(onScreen(TRAINEE));
        assertTrue(onScreen(ACTION));
    }

    @Test
    public void actionHistoryAndTrainingRecords() throws Exception {
        planReady();
        writeFirstCourse();
        startCourse();
        doOneSetAndFinish();
        // The same course again as class 2, started: its action's history shows class 1.
        steps("back", "wait 500", "item rv_list 0 tv_copy", "item rv_list 1 tv_paste", "wait 1000", "item rv_list 1 rl_item", "wait 1000");
        startCourse();
        if (onScreen("开启悬浮窗权限")) steps("tap 取消", "wait 300");   // a dialog takes every touch until answered
        steps("tap ll_history_data", "wait 1000");
        assertEquals("TrainActionHistoryActivity", topName());
        assertTrue(onScreen("组数：1组"));
        JsonObject first = stored("planCourses").get(0);
        assertEquals(2, num(first, "status"));

        // Training records of the trainee: trainee detail → 训练记录.
        steps("back", "wait 300", "tap ll_finish", "tap tv_confirm", "wait 1000", "back", "wait 500", "back", "back", "wait 500",
                "item rv_other_menu 0", "wait 1000");
        assertEquals("TrainHistoryActivity", topName());
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) view("rv_list")).getAdapter().getItemCount());
        assertTrue(textOf("tv_val_1").startsWith(COURSE));
        assertEquals("王教练", textOf("tv_trainer"));
    }

    @Test
    public void trialCourse() throws Exception {
        login();
        addTrainee();
        steps("item rv_menu 10", "wait 500", "tap ll_add", "wait 500");
        assertTrue(toasted("暂无体验课，请到课程管理添加"));   // no trial course product yet
        steps("back", "back", "wait 300", "tap navigation_home", "wait 300");
        addCourseProduct("体验课", true);
        toServiceMode();
        steps("tap navigation_manage", "wait 1000", "item rv_trainee_list 0 rl_item", "wait 1000", "item rv_menu 10", "wait 500",
                "tap ll_add", "wait 1000", "item rv 0", "tap tv_confirm", "wait 1000", "tap ll_add", "wait 1000",
                "tap iv_add", "wait 1000", "type edt_name " + ACTION, "tap rl_part", "tap tv_finish", "tap 保存", "wait 1000",
                "item rv_action_list 0 iv_increase", "wait 300", "tap tv_confirm", "wait 500", "tap 保存", "wait 1000", "back", "wait 500");
        assertEquals("TrialCourseListActivity", topName());
        assertTrue(onScreen("体验课"));
        JsonObject plan = server().first("trainPlans", "isTrial", true);
        assertNotNull(plan);
        JsonObject pc = only("planCourses");
        assertEquals(num(plan, "id"), num(pc, "trainPlanId"));
        assertEquals(num(server().first("courses", "name", "体验课"), "id"), num(pc, "courseId"));
    }

    @Test
    public void manageAllTraineesPlans() throws Exception {
        login();
        addCourseProduct("私教课", false);
        toServiceMode();
        addTrainee();
        addPlan();
        steps("back", "back", "wait 300", "tap navigation_home", "wait 300", "tap ll_change_service", "wait 1000",
                "tap 客户训练计划", "wait 1000");
        assertEquals("TrainPlanManageListActivity", topName());
        assertTrue(onScreen("共 1 个"));
        assertTrue(onScreen(PLAN + " 0/10"));
        assertTrue(onScreen("课程：私教课"));
        assertTrue(onScreen("有效期：2027" + new java.text.SimpleDateFormat(".MM.dd").format(new java.util.Date())));   // 2027 picked on today's month and day
        assertTrue(onScreen("创建：" + new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date(num(only("trainPlans"), "createTime")))));
        JsonObject more = only("trainPlans").deepCopy();   // a second plan of the trainee, 12 classes left
        more.remove("id");
        more.addProperty("courseCount", 12);
        server().add("trainPlans", more);
        steps("tap ll_train_plan", "wait 500", "tap 1—10节", "tap tv_confirm", "wait 1000");
        assertTrue(onScreen("共 1 个"));
        steps("tap ll_course_type", "wait 500", "tap 期限课", "tap tv_confirm", "wait 1000");   // the filters stand above the list
        assertTrue(onScreen("共 0 个"));
    }

    // ------------------------------------------------------------------ rules the jobs rest on

    /** Plan creation needs a course and a class count; the count of a plan can't drop under the classes carried out. */
    @Test
    public void planRules() throws Exception {
        login();
        addCourseProduct("私教课", false);
        toServiceMode();
        addTrainee();
        steps("item rv_menu 9", "wait 500", "tap ll_add", "wait 500", "tap tv_confirm");
        assertTrue(toasted("请选择课程"));
        steps("tap rl_course_type", "wait 300", "tap tv_finish", "tap tv_confirm");
        assertTrue(toasted("请选择课时节数"));
        assertEquals(0, stored("trainPlans").size());
        steps("tap rl_course_num", "item options1 0", "tap tv_finish", "tap rl_expiry_date", "tap 2027年", "tap 确定", "tap tv_confirm", "wait 1000");
        assertEquals(1, num(only("trainPlans"), "courseCount"));
        // One class carried out, then the count lowered by one: refused.
        steps("tap rl_item", "wait 1000");
        writeFirstCourse();
        startCourse();
        doOneSetAndFinish();
        steps("back", "wait 500", "tap iv_edit", "wait 500", "tap rl_change_course_count", "wait 500");
        assertTrue(onScreen("剩余 0 节 总共 1 节"));
        steps("tap tv_change_course_count", "wait 300", "tap tv_decrease", "tap tv_confirm", "wait 1000");
        assertTrue(toasted("调整后的课时数不能少于已上课时数"));
        assertEquals(1, num(only("trainPlans"), "courseCount"));
        assertEquals(0, stored("countLogs").size());
    }

    /** A photo taken with the camera (`camera` and a tap) and, from its list's "添加", one from the gallery are uploaded to the course. */
    @Test
    public void addCoursePhotoFromGallery() throws Exception {
        planReady();
        writeFirstCourse();
        startCourse();
        doOneSetAndFinish();
        steps("allow CAMERA MODIFY_AUDIO_SETTINGS RECORD_AUDIO READ_EXTERNAL_STORAGE WRITE_EXTERNAL_STORAGE READ_MEDIA_IMAGES READ_MEDIA_VIDEO",
                "tap ll_add_photo", "wait 1000");   // the camera screen restarts the app when it closes within 0.8 s of opening
        assertTrue(onScreen("相机不可用"));
        steps("camera " + picture(), "tap jcameraview", "camera", "wait 1000");   // a photo taken with the camera
        for (int k = 0; k < 100 && !driver.dialogs().isEmpty(); k++) steps("wait 100");   // the upload runs on the OSS SDK's threads
        assertEquals(1, only("planCourses").getAsJsonArray("imgs").size());
        steps("tap 相册", "wait 500", "pick " + picture(), "tap 添加", "wait 1000");
        for (int k = 0; k < 100 && !driver.dialogs().isEmpty(); k++) steps("wait 100");   // the upload runs on the OSS SDK's threads
        assertEquals("ImageListActivity", topName());
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) view("rv_list")).getAdapter().getItemCount());
        com.google.gson.JsonArray imgs = only("planCourses").getAsJsonArray("imgs");
        assertEquals(2, imgs.size());
        assertTrue(str(imgs.get(0).getAsJsonObject(), "picture").startsWith(server().baseUrl() + "/user_photos/1/"));
    }

    private static String picture() throws Exception {
        java.io.File f = java.io.File.createTempFile("gallery", ".png");
        f.deleteOnExit();
        android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bm.eraseColor(android.graphics.Color.rgb(200, 60, 40));
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(f)) { bm.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
        return f.getAbsolutePath();
    }

    /** The new version's AI planning runs its seven steps to the AI request; its arrangement (from the club's library) is saved as the plan's courses. */
    @Test
    public void aiCourseArrangementAsksTheAiService() throws Exception {
        login();
        addCourseProduct("私教课", false);
        steps("item rv 2", "tap 功能设置", "wait 500", "tap 动作库", "wait 1000", "tap iv_add", "wait 1000", "type edt_name " + ACTION,
                "tap rl_part", "tap tv_finish", "tap 保存", "wait 1000", "back", "back", "wait 300");   // one library action
        toServiceMode();
        toNewVersion();
        steps("tap ll_change_service", "wait 1000");
        addTrainee();
        steps("item rv_menu 9", "wait 500", "tap fab", "wait 1000", "tap tv_course_name", "wait 500", "item rv 0", "wait 300",
                "type edt_course_num 10", "tap tv_expiry_date", "wait 500", "tap 2027年", "tap btnSubmit", "wait 300", "tap tv_confirm", "wait 1000",
                "tap cl_item", "wait 1000", "tap ll_ai", "wait 500", "tap 分步排课", "wait 1000", "tap 常规训练课", "tap tv_next", "wait 1000");
        assertNull(view("tv_next"));   // 下一步 waits for a goal
        for (int step = 1; step <= 7; step++) {
            if (step != 3) steps("item rv 0");   // step 3 (how often) has its own defaults
            steps("tap tv_next", "wait 1000");
        }
        assertEquals("AiCreateCourseSummaryActivity", topName());
        assertTrue(onScreen("减脂塑形"));
        steps("tap tv_confirm", "wait 3000");
        assertEquals("AiCourseArrangementActivity", topName());
        assertNull(view("custom_keyboard"));   // the number keyboard waits for a set's field
        // The action made timed (按时): 45 typed on the keyboard in minutes is stored as its duration.
        steps("tap v_item", "tap tv_mode_time", "tap ll_per_group_count");
        // The keyboard opens on the field's unit (秒 when none is set) and shows it selected.
        assertEquals(top().getResources().getColor(R.color.colorWhite), ((android.widget.TextView) view("tv_sec")).getCurrentTextColor());
        steps("tap btn_4", "tap btn_5", "tap tv_min", "wait 300");
        steps("tap tv_confirm", "wait 1000");
        assertTrue(toasted("AI编排完成"));
        assertEquals(45, num(stored("planActions").get(0), "doKeepTime"));
        assertEquals("分", str(stored("planActions").get(0), "doKeepTimeUnit"));
        assertTrue(!stored("planCourses").isEmpty());
        for (JsonObject pc : stored("planCourses"))
            assertEquals(num(server().first("actions", "name", ACTION), "id"), num(server().first("planActions", "trainPlanCourseId", num(pc, "id")), "actionId"));
        // The new version's live course: hold-to-talk on 动作点评 (held still, then lifted) stores what was said as the remark.
        steps("item rv_list 0 v_detail", "wait 1000", "tap tv_start_course", "wait 500", "tap ll_mood_option_2", "type et_weight 70",
                "tap tv_confirm", "wait 1000", "allow RECORD_AUDIO", "say 动作很标准", "drag 动作点评 0 1", "wait 500");
        assertNotNull(server().first("planActions", "remarks", "动作很标准"));
        // The club's own ratings (no emoji added in 训练设置): the first set marked 适中.
        steps("tap 适中", "wait 500");
        JsonObject set = server().first("planGroups", "situationStr", "适中");
        assertNotNull(set);
        assertEquals(num(server().where("reserveEvents", o -> num(o, "clubId") == 1 && "适中".equals(str(o, "eventName"))).get(0), "id"), num(set, "situation"));
        // 完成 on the whole action: the rating popup lists the club's three; 吃力 marks each of the action's sets.
        steps("tap cl_finish", "wait 500", "tap 吃力", "wait 1000");
        List<JsonObject> sets = server().where("planGroups", o -> num(o, "planActionId") == num(set, "planActionId"));
        assertTrue(sets.size() > 1);
        for (JsonObject g : sets) assertEquals("吃力", str(g, "situationStr"));
        steps("tap iv_stop", "wait 500", "tap 完成训练", "wait 1000");   // 结束 → 完成训练 ends the class
        assertNotNull(server().first("planCourses", "status", 2));
    }

    // ------------------------------------------------------------------ the classic live course's rest timer

    /** Checks that the live course's timer (cpv) shows (or hides) each of its views of those ids. */
    private void timerShows(boolean shown, int... ids) {
        for (int id : ids) assertEquals(top().getResources().getResourceEntryName(id), shown, top().findViewById(R.id.cpv).findViewById(id).isShown());
    }

    /** The timer above the classic live course shows one state at a time: its entry, the picker, the countdown. */
    @Test
    public void restTimerShowsOneStateAtATime() throws Exception {
        planReady();
        writeFirstCourse();
        startCourse();
        int[] picker = {R.id.tv_val_1, R.id.tv_val_2, R.id.tv_val_3, R.id.tv_val_4, R.id.edt};
        int[] countDown = {R.id.tv_secs, R.id.tv_desc, R.id.tv_cancel, R.id.tv_finish};
        timerShows(true, R.id.ll_more);
        timerShows(false, picker);
        timerShows(false, countDown);
        steps("tap ll_chronograph", "wait 300");   // the timer opened: the picker and its input
        timerShows(true, picker);
        timerShows(false, countDown);
        timerShows(false, R.id.ll_more);
        steps("tap 45s", "wait 3000");   // a time chosen: the countdown with 取消 and 完成
        timerShows(true, countDown);
        timerShows(false, picker);
        assertEquals("计时中", textOf("tv_desc"));
        steps("tap tv_cancel", "wait 300");   // 取消: back to the entry
        timerShows(true, R.id.ll_more);
        timerShows(false, countDown);
        steps("tap ll_chronograph", "wait 300", "type edt 20", "enter edt", "wait 3000", "tap 完成", "wait 300");
        timerShows(true, R.id.tv_secs);   // 完成 freezes the count: 取消 and 完成 go
        timerShows(false, R.id.tv_cancel, R.id.tv_finish, R.id.ll_set_time);
    }
}
