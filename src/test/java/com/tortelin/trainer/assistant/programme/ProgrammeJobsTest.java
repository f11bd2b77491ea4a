package com.tortelin.trainer.assistant.programme;

import com.google.gson.JsonObject;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.driver.DriverTestBase;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import javax.imageio.ImageIO;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Programmes, course plans, sales contracts and diet, with the sales data
 * and customer deposits, each from the launcher as the seed admin, through the app's own screens,
 * checked on screen and in the stand-in's stored data. A course product, a sales source and a trainee
 * that a job needs are first made through the app.
 */
public class ProgrammeJobsTest extends DriverTestBase {

    /** Login, through the first-run guide (which ends in manager mode), back to the service worktop. */
    private void login() throws Exception {
        steps("tap tv_confirm", "wait 4000", "type edt_phone 13800000001", "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd coach123", "tap tv_login", "wait 3000",
                "tap tv_next", "wait 500", "tap tv_hint", "wait 1000", "tap tv_next", "wait 1000", "tap tv_cancel", "wait 500",
                "tap navigation_home", "wait 500", "tap ll_change_service", "wait 1000");
    }

    /** Customers tab → "+" → 张三 → save: the app then shows the trainee's detail (TD). */
    private void addTrainee() throws Exception {
        steps("tap navigation_manage", "wait 500", "tap iv_add", "type edt_name 张三", "type edt_phone 13900000011", "tap rb_male",
                "tap tv_confirm", "wait 1000");
    }

    /**
     * Manager mode: 课程管理 → a 300-yuan course 私教课; 功能设置 → 销售设置 → 销售来源 → 朋友介绍. Then the
     * service mode's Customers tab.
     */
    private void courseAndSalesSource() throws Exception {
        course(false);
        steps("item rv 2", "tap 功能设置", "wait 300", "item rv_list 11", "wait 300", "tap rl_sale_source", "wait 300",
                "tap add", "type edt 朋友介绍", "tap tv_confirm", "wait 300", "back", "back", "back", "wait 300",
                "tap navigation_home", "wait 300", "tap ll_change_service", "wait 1000");
    }

    /** Manager mode → 课程管理 → a 300-yuan course 私教课; then (home) back to the service mode's worktop. */
    private void course(boolean home) throws Exception {
        steps("tap ll_change_service", "wait 1000", "tap navigation_manage", "wait 1000", "item rv 2", "tap 课程管理", "wait 500",
                "tap 添加", "wait 500", "type edt_name 私教课", "tap rl_duration", "item options1 5", "tap tv_finish", "type edt_price 300",
                "tap rl_club", "wait 300", "tap iv_all", "tap tv_confirm", "wait 300", "tap tv_confirm", "wait 500", "back", "wait 300");
        if (home) steps("tap navigation_home", "wait 300", "tap ll_change_service", "wait 1000");
    }

    /** From TD: 课程规划 → 私教课 at 300 a class → 确认方案 → 朋友介绍 → 保存. */
    private void quote() throws Exception {
        steps("tap rv_menu/课程规划", "wait 500", "tap rv_course/cl_add", "wait 500", "item rv 0 rl_item", "tap tv_finish", "wait 300",
                "tap tv_course_amount", "type edt_amount 300", "tap tv_confirm", "wait 500", "tap rl_source", "item select_dialog_listview 0", "tap tv_confirm", "wait 1000");
    }

    /** TD 训练方案 → 新建 (past its guide the first time): the goal 减脂塑形 (made here), 3 times a week for 8 weeks. */
    private void programme(boolean guide) throws Exception {
        steps("tap rv_menu/训练方案", "wait 1000", "tap ll_add", "wait 1000");
        if (guide) steps("tap SpotlightView", "wait 500");
        steps("tap rl_add_target", "wait 500", "tap 自定义",
                "type edt_content 减脂塑形", "tap tv_confirm", "wait 500", "tap rv/减脂塑形", "tap tv_confirm", "wait 500",
                "tap tv_rate", "item options1 2", "tap tv_finish", "tap tv_total_cycle", "item options1 7", "tap tv_finish", "wait 300");
    }

    /** The stored trainee 张三's id. */
    private long traineeId() { return server().first("trainees", "name", "张三").get("id").getAsLong(); }

    /** The trainee signs on the pad; once the signature is uploaded, the unfinished actions are finished as they are. */
    private void sign() throws Exception {
        steps("tap tv_trainee_sign", "wait 500", "swipe gov", "tap tv_confirm", "wait 1000");
        for (int i = 0; i < 10 && !onScreen("直接完成"); i++) steps("wait 500");
        steps("tap tv_confirm", "wait 1000");
    }

    /**
     * A WeChat share on a device without WeChat: the image message is handed to the SDK, which sends nothing;
     * the app shows no error and stays on its screen.
     */
    private void shareToWeChat(String screen) throws Exception {
        int toasts = ShadowToast.shownToastCount();
        steps("tap tv_wechat", "wait 500");
        assertEquals(screen, topName());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(ShadowLog.getLogsForTag("WXAPI").stream().anyMatch(l -> l.msg.endsWith("request not sent: Req")));
    }

    private String topName() { return top() == null ? "" : top().getClass().getSimpleName(); }

    private boolean toasted(String text) { return ShadowToast.showedCustomToast(text, R.id.tv) || text.equals(ShadowToast.getTextOfLatestToast()); }

    private static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    // ------------------------------------------------------------------ the jobs

    /** 92: a programme with its goal, frequency and period; without a goal it is refused. */
    @Test
    public void writeProgramme() throws Exception {
        login();
        addTrainee();
        steps("tap rv_menu/训练方案", "wait 1000", "tap ll_add", "wait 1000", "tap SpotlightView", "wait 500", "tap tv_confirm");
        assertTrue(toasted("请选择训练目标"));
        assertTrue(stored("trainProgrammes").isEmpty());
        steps("back", "back", "wait 300");

        programme(false);
        steps("tap tv_edit", "wait 1000", "tap 减脂", "item rv_list 2", "tap 胸部", "item rv_list 3", "tap 1个月", "item rv_list 4", "tap 1-2天",
                "item rv_list 7", "type iv_height/edt 175", "type iv_weight/edt 62.5", "tap tv_confirm", "wait 500");   // 参考数据
        steps("tap tv_confirm", "wait 1000");
        assertEquals("TrainProgrammeCourseActivity", topName());
        List<JsonObject> l = stored("trainProgrammes");
        assertEquals(1, l.size());
        assertTrue(l.get(0).toString(), l.get(0).toString().contains("减脂塑形"));
        assertEquals(traineeId(), l.get(0).get("traineeId").getAsLong());
        assertEquals(62.5, l.get(0).getAsJsonObject("bodyCheck").get("weight").getAsDouble(), 0.001);
    }

    /** 92: for a trainee with a body check and no questionnaire, the programme takes the check: shown, and saved with it. */
    @Test
    public void programmeTakesBodyCheck() throws Exception {
        login();
        addTrainee();
        steps("tap rv_menu/身体测试", "wait 1000", "tap rl_add", "wait 500", "type iv_age/edt 30", "type iv_height/edt 175", "type iv_weight/edt 70",
                "tap tv_confirm", "wait 300", "type iv_waistline/edt 80", "type iv_hipline/edt 95", "tap 生成报告", "wait 1000", "back", "wait 300", "back", "wait 300");
        programme(true);
        assertTrue(textOf("tv_body_check_date"), textOf("tv_body_check_date").endsWith("身体测试"));
        steps("tap tv_confirm", "wait 1000");
        JsonObject p = stored("trainProgrammes").get(0);
        assertEquals(stored("bodyChecks").get(0).get("id").getAsLong(), p.get("bodyCheckRptId").getAsLong());
        assertEquals(70.0, p.getAsJsonObject("bodyCheck").get("weight").getAsDouble(), 0.001);
    }

    /** 93: the programme's 课程规划 → a contract → 制定计划: a plan of the course, bound to the programme and the contract. */
    @Test
    public void programmeToPlans() throws Exception {
        login();
        courseAndSalesSource();
        addTrainee();
        programme(true);
        steps("tap tv_confirm", "wait 1000", "tap ll_course_plan", "wait 1000");
        assertEquals("CoursePlanIndexActivity", topName());
        steps("tap rv_course/cl_add", "wait 500", "item rv 0 rl_item", "tap tv_finish", "wait 300", "tap tv_course_amount",
                "type edt_amount 300", "tap tv_confirm", "wait 500", "tap rl_source", "item select_dialog_listview 0", "tap tv_confirm", "wait 1000",
                "tap tv_create_plan", "wait 500", "item rv_list 0", "tap tv_confirm", "wait 1000");
        assertEquals("TrainIndexActivity", topName());
        assertTrue(onScreen("0/10"));
        JsonObject plan = stored("trainPlans").get(0), quotation = stored("courseQuotations").get(0);
        assertEquals(stored("trainProgrammes").get(0).get("id").getAsLong(), plan.get("trainProgrammeId").getAsLong());
        assertEquals(quotation.get("id").getAsLong(), plan.get("quotationId").getAsLong());
        assertEquals(stored("trainProgrammes").get(0).get("id").getAsLong(), quotation.get("trainProgrammeId").getAsLong());
    }

    /** 94: course planning from the trainee's detail: no course is refused; a quote of 10 classes at 300 becomes a contract. */
    @Test
    public void coursePlanQuote() throws Exception {
        login();
        courseAndSalesSource();
        addTrainee();
        steps("tap rv_menu/课程规划", "wait 500", "tap tv_confirm");
        assertTrue(toasted("请选择课程"));
        steps("tap rv_course/cl_add", "wait 500", "item rv 0 rl_item", "tap tv_finish", "wait 300");
        assertNull(view("edt_amount"));   // 课时 mode offers no price field, as it keeps no price typed there
        steps("tap tv_course_amount", "type edt_amount 320");
        assertEquals("共￥3200.0", textOf("tv_total_amount"));
        steps("tap tv_confirm", "wait 500");
        assertEquals("共10节课，合计￥3200.0", textOf("tv_total_amount"));
        steps("tap rl_source", "item select_dialog_listview 0", "type edt_contract_num HT-001", "tap tv_confirm", "wait 1000");
        assertEquals("CousePlanContractSubmitActivity", topName());
        JsonObject q = stored("courseQuotations").get(0);
        assertEquals(3200.0, q.get("totalAmount").getAsDouble(), 0.001);
        assertEquals(10, q.get("totalCourseCount").getAsInt());
        assertEquals("朋友介绍", str(q, "sourceName"));
        assertEquals("HT-001", str(q, "contractCode"));
        assertEquals("王教练", q.getAsJsonArray("salesman").get(0).getAsJsonObject().get("trainerName").getAsString());
    }

    /** 94: a plan confirmed, then changed on return and confirmed again: its one salesman takes the new total. */
    @Test
    public void coursePlanSalesmanTakesTheNewTotal() throws Exception {
        login();
        courseAndSalesSource();
        addTrainee();
        steps("tap rv_menu/课程规划", "wait 500", "tap rv_course/cl_add", "wait 500", "item rv 0 rl_item", "tap tv_finish", "wait 300",
                "tap tv_course_amount", "type edt_amount 320", "tap tv_confirm", "wait 500");
        assertEquals("王教练　￥3200.0", textOf("tv_seller"));
        steps("back", "wait 500", "type edt_amount 300", "tap tv_confirm", "wait 500");
        assertEquals("王教练　￥3000.0", textOf("tv_seller"));
    }

    /** 95: with online payment, the contract's QR stays unpaid until the payment provider marks the order paid. */
    @Test
    public void contractPayment() throws Exception {
        steps("server onlinepay 1");
        login();
        courseAndSalesSource();
        addTrainee();
        quote();
        assertEquals("PayQrCodeActivity", topName());
        assertEquals("支付：￥3000.0", textOf("tv_price"));
        assertTrue(Math.min(view("iv_qr").getWidth(), view("iv_qr").getHeight()) >= DensityUtils.dip2px(top(), 166));   // a size a phone can scan
        steps("tap tv_confirm", "wait 500");
        assertTrue(toasted("待支付"));
        assertEquals("PayQrCodeActivity", topName());

        JsonObject order = stored("payOrders").get(0);
        // the QR the screen loads is the payment provider's picture of the order
        HttpURLConnection qr = (HttpURLConnection) new URL(stored("courseQuotations").get(0).getAsJsonObject("qrPay").get("qrCodeLink").getAsString()).openConnection();
        assertEquals(200, qr.getResponseCode());
        assertEquals("image/png", qr.getContentType());
        assertNotNull(ImageIO.read(qr.getInputStream()));
        steps("server payorder " + order.get("id").getAsLong(), "tap tv_confirm", "wait 500");
        assertTrue(toasted("支付成功"));
        assertEquals("CousePlanContractSubmitActivity", topName());
        assertEquals(2, order.get("payStatus").getAsInt());

        steps("back", "back", "wait 300", "tap rv_other_menu/客户合同", "wait 1000", "item rv 0 cl_trainee", "wait 1000");
        assertEquals("CoursePlanContractDetailActivity", topName());
        assertEquals("在线支付（微信/支付宝）", textOf("tv_pay_type"));
    }

    /** 119: the team's sales data counts the contract, and the customer deposits list it and filter it by keyword. */
    @Test
    public void salesDataAndDeposits() throws Exception {
        login();
        courseAndSalesSource();
        addTrainee();
        quote();
        steps("back", "back", "back", "wait 300", "tap navigation_home", "wait 300", "tap ll_change_service", "wait 1000",
                "tap navigation_manage", "wait 1000", "tap 团队业绩", "wait 1000", "item rv_top 0", "wait 1000");
        assertEquals("TrainerCourseSaleDataActivity", topName());
        assertEquals("1单", textOf("tv_contract_num"));
        assertEquals("3000.0元", textOf("tv_sale_amount"));
        assertTrue(onScreen("王教练"));

        steps("back", "back", "wait 300", "tap 客户定金", "wait 1000");
        assertEquals("TraineeCourseSaleDataActivity", topName());
        assertTrue(onScreen("张三 13900000011"));
        steps("type edt 李四", "wait 1000");
        assertFalse(onScreen("张三 13900000011"));
        steps("type edt 张", "wait 1000");
        assertTrue(onScreen("张三 13900000011"));
    }

    /** 96: a stage report needs a summary; saved, it is the trainee's report with that summary, shared to WeChat (not installed). */
    @Test
    public void periodicReport() throws Exception {
        login();
        addTrainee();
        steps("tap rv_menu/阶段报告", "wait 1000", "tap ll_add", "wait 1000", "tap tv_create");
        assertTrue(toasted("请填写总结"));
        assertTrue(stored("periodicReports").isEmpty());
        steps("tap tv_summary", "type edt 本月训练积极，体能明显提升", "tap tv_confirm", "tap tv_create", "wait 1000");
        JsonObject r = stored("periodicReports").get(0);
        assertEquals("本月训练积极，体能明显提升", str(r, "summary"));
        assertEquals(traineeId(), r.get("traineeId").getAsLong());
        shareToWeChat("PeriodicServiceActivity");
        steps("back", "wait 500");
        assertEquals("TraineePeriodicServiceListActivity", topName());
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) view("rv_list")).getAdapter().getItemCount());
    }

    /** 98: the calorie plan from Mine → 卡路里计算: refused without an intake, then saved and offered as a QR. */
    @Test
    public void calorieDietPlan() throws Exception {
        login();
        addTrainee();
        steps("back", "wait 300", "tap navigation_mine", "wait 500", "tap 卡路里计算", "wait 1000", "item rv_list 0 rl_item", "wait 1500",
                "type iv_height/edt 175", "type iv_weight/edt 70", "tap ll_activity_coefficient", "wait 500", "item rv_list 1", "tap tv_confirm",
                "wait 500", "tap btn_confirm_basic_info", "wait 1000", "type iv_target_weight/edt 65", "type iv_except_time/edt 10",
                "tap btn_confirm_target", "wait 1000", "tap btn_share");
        assertTrue(toasted("请输入饮食建议值"));
        assertTrue(stored("caloryPlans").isEmpty());
        steps("type edt_dietary_intake 1800", "tap btn_share", "wait 300", "tap tv_confirm", "wait 1000");
        assertEquals("QrCodeActivity3", topName());
        JsonObject p = stored("caloryPlans").get(0);
        assertEquals(1800, p.get("intakeCalory").getAsInt());
        assertEquals(65.0, p.get("targetWeight").getAsDouble(), 0.001);
        assertEquals(1.4, p.get("activityCoefficient").getAsDouble(), 0.001);
    }

    /** 99: a club meal plan made by the admin, listed, and deleted. */
    @Test
    public void mealPlanTemplates() throws Exception {
        login();
        steps("tap ll_change_service", "wait 1000", "tap navigation_manage", "wait 1000", "item rv 2", "tap 饮食计划", "wait 1000",
                "tap add", "wait 500", "type edt_name 减脂午餐", "type edt_energy_intake 550", "tap tv_confirm");
        assertTrue(toasted("请输入配餐内容"));
        steps("type edt_content 糙米饭鸡胸肉西兰花", "tap sb_share", "tap tv_confirm", "wait 1000");
        assertTrue(onScreen("550大卡"));
        JsonObject p = stored("dietPlans").get(0);
        assertEquals("减脂午餐", str(p, "name"));
        assertEquals(550, p.get("calorie").getAsInt());
        assertTrue(p.get("visible2Team").getAsBoolean());
        steps("swipe 减脂午餐 -150 0", "item rv_list 0 tv_delete", "wait 500");
        assertTrue(stored("dietPlans").isEmpty());
    }

    /** 100: a trainee's clock-in (from the mini-program) reviewed from Mine → 客户动态, with a common comment made and used. */
    @Test
    public void dietClockInComments() throws Exception {
        login();
        addTrainee();
        steps("server clockin " + traineeId() + " 早餐 七分饱 燕麦牛奶加鸡蛋", "back", "wait 300", "tap navigation_mine", "wait 500", "tap 客户动态", "wait 1000");
        assertTrue(onScreen("燕麦牛奶加鸡蛋"));
        assertTrue(onScreen("#七分饱"));
        steps("item rv_list 0 iv_comment", "wait 500", "tap iv_setting", "wait 500",
                "tap tv_confirm", "type edt_content 搭配很均衡", "tap tv_confirm", "wait 500",
                "tap tv_confirm", "type edt_content 注意少油少盐", "tap tv_confirm", "wait 500",
                "item rv_list 1 iv_delete", "tap tv_confirm", "wait 500");
        assertEquals(1, stored("commentRecords").size());
        assertEquals("搭配很均衡", str(stored("commentRecords").get(0), "content"));
        steps("back", "wait 500", "item rv 0", "tap tv_confirm", "wait 1000");
        assertEquals("DietClockInActivity", topName());
        assertEquals("1", textOf("tv_comment_count"));
        JsonObject comment = stored("dietRecords").get(0).getAsJsonArray("coments").get(0).getAsJsonObject();
        assertEquals("搭配很均衡", str(comment, "coment"));
        assertEquals("王教练", str(comment, "name"));
    }

    /** 101: the trainee's goal weight set on the weight record. */
    @Test
    public void weightGoal() throws Exception {
        login();
        addTrainee();
        steps("tap rv_other_menu/体重记录", "wait 1000", "tap iv_set_target_weight", "wait 300", "type edt 65", "tap tv_confirm", "wait 500");
        assertEquals("目标体重65.0", textOf("tv_set_target_weight"));
        assertEquals(65.0, server().get("trainees", traineeId()).get("targetWeight").getAsDouble(), 0.001);
    }

    /** 97: two body checks compared and kept as a 减脂 case; the case list, the tag's cases and the before/after poster, shared to WeChat (not installed: the share is counted). */
    @Test
    public void traineeCases() throws Exception {
        login();
        addTrainee();
        steps("tap rv_menu/身体测试", "wait 1000");
        for (String w : new String[]{"70", "66"})
            steps("tap rl_add", "wait 500", "type iv_age/edt 30", "type iv_height/edt 175", "type iv_weight/edt " + w, "tap tv_confirm",
                    "wait 300", "type iv_waistline/edt 80", "type iv_hipline/edt 95", "tap 生成报告", "wait 1000", "back", "wait 300");
        steps("tap stv_compare", "item rv_list 0 iv_check", "item rv_list 1 iv_check", "tap tv_compare", "wait 500", "tap ll_add_case",
                "wait 300", "tap 减脂", "tap rb_team_share", "tap tv_confirm", "wait 500", "back", "back", "back", "wait 500",
                "item rv_other_menu 2 rl", "wait 1000");
        assertEquals("TraineeCaseListActivity", topName());
        assertTrue(onScreen("1个案例/0个海报"));
        JsonObject sample = stored("traineeSamples").get(0);
        assertEquals("减脂", sample.getAsJsonArray("tags").get(0).getAsString());
        steps("item rv_list 0", "wait 1000");
        assertEquals("体重：-4.0kg", textOf("tv_weight"));
        steps("item rv_list 0 rl", "wait 1000", "tap tv_confirm", "wait 1500");
        assertEquals("TraineeCaseShareActivity", topName());
        assertEquals("0天 效果对比", textOf("tv_title"));
        shareToWeChat("TraineeCaseShareActivity");
        assertEquals(1, stored("statistics").size());
    }

    /** 102: two classes signed by the trainee at strengths 5 and 3 are the team's course ratings: 4.0 on average, half each. */
    @Test
    public void courseRatings() throws Exception {
        login();
        course(true);
        addTrainee();
        addPlan();
        steps("tap rl_item", "wait 1000");
        steps("item rv_list 0 rl_item", "wait 1000", "type edt_name 胸背训练", "tap ll_add", "wait 1000",
                "tap iv_add", "wait 1000", "type edt_name 杠铃卧推", "tap rl_part", "tap tv_finish", "tap 保存", "wait 1000",
                "item rv_action_list 0 iv_increase", "wait 300", "tap tv_confirm", "wait 500", "tap 保存", "wait 1000");
        steps("tap tv_start_course", "wait 500", "tap ll_mood_option_2", "type et_weight 70", "tap tv_confirm", "wait 1000",
                "tap SpotlightView", "wait 300", "tap SpotlightView", "wait 300", "tap SpotlightView", "wait 300", "tap ll_finish",
                "tap tv_confirm", "wait 1000", "type edt_trainee_comment 教练很专业");
        sign();
        // the second class: a copy of the first, pasted on the next row, taught, and signed at a lower strength
        steps("back", "wait 500", "item rv_list 0 tv_copy", "item rv_list 1 tv_paste",
                "wait 1000", "item rv_list 1 rl_item", "wait 1000", "tap tv_start_course", "wait 500", "tap ll_mood_option_2",
                "tap tv_confirm", "wait 1000", "tap 取消", "tap ll_finish", "tap tv_confirm", "wait 1000", "swipe isb -80 0");
        sign();
        List<JsonObject> courses = stored("planCourses");
        assertEquals(5, courses.get(0).get("level").getAsInt());
        assertEquals(3, courses.get(1).get("level").getAsInt());
        steps("back", "back", "back", "back", "wait 300", "tap navigation_home", "wait 300", "tap ll_change_service", "wait 1000",
                "tap navigation_manage", "wait 1000", "tap 课程评价", "wait 1000");
        assertEquals("RatingCourseActivity", topName());
        assertEquals("4.0", textOf("tv_average_rating"));
        assertTrue(onScreen("50.0%"));
    }

    /** 103: in a club linked to its gym system, face recognition asks the server for the face-API token, then looks for a face. */
    @Test
    public void patrolFaceRecognition() throws Exception {
        steps("server link 1");
        login();
        steps("item rv_other_menu 1 rl", "wait 500", "tap tv_face_recognize", "wait 500");
        assertEquals(1, stored("faceApiTokens").size());
        steps("tap tv_confirm", "allow", "wait 300", "tap tv_face_recognize", "wait 1000");
        assertEquals("寻找人脸...", textOf("tv_hint"));
        assertEquals(1, stored("faceApiTokens").size());
        // The member's face (light above dark) enrolled in the club's face group; an unknown face (dark above light) before the camera.
        java.io.File face = java.io.File.createTempFile("face", ".png"), unknown = java.io.File.createTempFile("unknown", ".png");
        for (java.io.File f : new java.io.File[]{face, unknown}) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 160, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 160; y++) for (int x = 0; x < 120; x++) img.setRGB(x, y, (y < 80) == (f == face) ? 0xE0C0A0 : 0x302820);
            ImageIO.write(img, "png", f);
        }
        String group = "" + com.tortelin.trainer.assistant.manager.UserInfoManager.getInstance().getClub().getSaasClubParentId();
        steps("server face " + group + " 13600000003 " + face, "camera " + unknown, "wait 2000");
        assertTrue(new java.io.File(com.tortelin.trainer.assistant.frame.utils.FileUtils.getPrivateSavePath(), "verify.jpg").exists());
        assertEquals("寻找人脸...", textOf("tv_hint"));
        assertFalse(onScreen("孙会员"));
        steps("camera " + face, "wait 2000", "camera");
        assertEquals("孙会员", textOf("tv_name"));
    }
}
