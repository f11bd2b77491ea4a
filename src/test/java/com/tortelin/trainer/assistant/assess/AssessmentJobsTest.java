package com.tortelin.trainer.assistant.assess;

import com.google.gson.JsonObject;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.driver.DriverTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Assessments, each from the launcher: the seed admin logs in, adds the
 * trainee through the worktop menu's trainee list, and runs the assessment through the app's own
 * screens; the result is checked on screen and in the stand-in's stored data.
 */
public class AssessmentJobsTest extends DriverTestBase {

    /** Agreement, password login as the seed admin, the first-run guide, the service worktop. */
    private void login() throws Exception {
        steps("tap tv_confirm", "wait 3000", "type edt_phone 13800000001", "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd coach123", "tap tv_login", "wait 2000");
        steps(FIRST_RUN_GUIDE);
        steps(TO_WORKTOP);
    }

    /** Worktop menu item → trainee list → add 张三 (male) → the trainee's detail screen. */
    private void addTrainee(String menu) throws Exception {
        login();
        steps("tap " + menu, "wait 500", "tap iv_add", "wait 300", "type edt_name 张三", "type edt_phone 13900000011",
                "tap rb_male", "tap tv_confirm", "wait 1000");
    }

    /** As addTrainee, then back to the list and the trainee picked: the menu's assessment screen. */
    private void openFor(String menu) throws Exception {
        addTrainee(menu);
        steps("back", "wait 300", "tap rl_item", "wait 1000");
    }

    /** A manual body check: age, height, weight, then waist and hip on the measurement page. */
    private void bodyCheck(String weight, String waist) throws Exception {
        steps("tap rl_add", "wait 500", "type iv_age/edt 30", "type iv_height/edt 175", "type iv_weight/edt " + weight,
                "tap tv_confirm", "wait 300", "type iv_waistline/edt " + waist, "type iv_hipline/edt 95", "tap 生成报告", "wait 1000");
    }

    /** The Bluetooth LE scans running. */
    private int scans() { return org.robolectric.Shadows.shadowOf(((android.bluetooth.BluetoothManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeScanner()).getActiveScans().size(); }

    private boolean toasted(String text) { return ShadowToast.showedCustomToast(text, R.id.tv); }

    /** The posture screens' first-use guides (one per page of the pager): a tap on each layer closes it. */
    private void guides() throws Exception {
        while (view("SpotlightView") != null) steps("tap SpotlightView");
    }

    /** Taps every shown choice with this text in the top activity (one answer per question). */
    private void tapEvery(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            View t = v;
            while (!t.isClickable() && t.getParent() instanceof View) t = (View) t.getParent();
            t.performClick();
        }
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) tapEvery(((ViewGroup) v).getChildAt(k), text);
    }

    /** The year of a birthday picked as the first day of 1990, in full years now. */
    private int ageOf1990() { return Calendar.getInstance().get(Calendar.YEAR) - 1990; }

    private String topName() { return top() == null ? "" : top().getClass().getSimpleName(); }

    private JsonObject last(String collection) {
        List<JsonObject> l = stored(collection);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** A small photo for the gallery picker. */
    private String photo() throws Exception {
        File f = File.createTempFile("photo", ".png");
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFC87850);
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
        return f.getAbsolutePath();
    }

    /**
     * In a posture screen: the photo view's camera → album → the photo uploaded and shown in the
     * gallery. The camera screen restarts the app when it closes within 800 ms (of the app's clock) of
     * opening, so the user takes a second there, as a person would.
     */
    private void galleryPhoto() throws Exception {
        guides();
        steps("allow CAMERA RECORD_AUDIO MODIFY_AUDIO_SETTINGS READ_EXTERNAL_STORAGE WRITE_EXTERNAL_STORAGE", "pick " + photo(),
                "tap ppv/rl_item", "wait 1000");
        steps("tap 相册", "wait 2000");
    }

    /** As galleryPhoto, then back to the evaluation. */
    private void posturePhoto() throws Exception {
        galleryPhoto();
        steps("back", "wait 300");
    }

    @Test
    public void parqQuestionnaireSignedAndSubmitted() throws Exception {
        openFor("调查问卷");
        steps("tap ll_add", "wait 1000", "item rv 1", "tap tv_finish", "wait 1000");
        assertEquals("BaseQuestionActivity", topName());
        steps("tap 减脂", "tap tv_confirm", "wait 500");
        assertEquals("RiskQuestionActivity", topName());
        tapEvery(top().getWindow().getDecorView(), "否");
        steps("wait 100", "tap tv_confirm");
        assertTrue(toasted("请客户签字"));   // no signature: nothing is sent
        assertTrue(stored("questionnaires").isEmpty());
        steps("swipe gov", "tap tv_confirm", "wait 2000");
        assertEquals("QuestionnaireResultActivity", topName());
        assertTrue(onScreen("减脂"));
        JsonObject q = last("questionnaires");
        assertEquals(2, q.get("riskTemplateId").getAsLong());
        assertEquals("减脂", q.getAsJsonArray("basicQuestions").get(0).getAsJsonObject().getAsJsonObject("answersV2").getAsJsonArray("answers").get(0).getAsString());
        assertEquals(7, q.getAsJsonArray("riskQuestions").size());
        assertTrue(q.getAsJsonArray("riskQuestions").toString(), !q.getAsJsonArray("riskQuestions").toString().contains("\"是\""));
        assertTrue(q.get("signUrl").getAsString().startsWith("http://127.0.0.1"));
        steps("back", "wait 1000");   // the trainee's list: the row of a questionnaire without title
        assertEquals("调查问卷", textOf("tv_name"));
    }

    @Test
    public void manualBodyCheck() throws Exception {
        openFor("身体测试");
        assertEquals("BodyCheckIndexActivity", topName());
        bodyCheck("70", "80");
        assertEquals("22.9", textOf("tv_bmi"));
        assertEquals("0.84", textOf("tv_whr"));
        assertEquals("70.0kg", textOf("tv_weight"));
        JsonObject c = last("bodyChecks");
        assertEquals(70.0, c.get("weight").getAsDouble(), 0);
        assertEquals(80.0, c.getAsJsonObject("girth").get("waistline").getAsDouble(), 0);
        assertEquals(70.0, server().get("trainees", c.get("traineeId").getAsLong()).get("weight").getAsDouble(), 0);
        // The list row shows the waist-to-hip ratio the server computes from the girths.
        steps("back", "wait 500");
        assertEquals("BodyCheckIndexActivity", topName());
        assertEquals("0.84", textOf("tv_whr"));
    }

    @Test
    public void inBodyAnalyserRecordStoredAndManualCompositionIsGraded() throws Exception {
        JsonObject config = new JsonObject();   // the back office has the club's 宅客 tester on; the app lists no card for it
        config.addProperty("clubId", 1);
        config.addProperty("zk", true);
        server().add("fitnessTesterConfigs", config);
        openFor("身体测试");
        steps("tap rl_add", "wait 500", "tap iv_setting", "wait 300", "tap InBody 体测", "tap btn_save", "wait 500");
        assertTrue(server().all("fitnessTesterConfigs").get(0).get("inbody").getAsBoolean());
        assertTrue("the 宅客 tester is kept", server().all("fitnessTesterConfigs").get(0).get("zk").getAsBoolean());
        // The scan asks for the Bluetooth permission, then the system turns Bluetooth on; the analyser in range is listed.
        steps("device inbody InBody270 C0:11:22:33:44:77", "tap InBody 体测", "wait 1000", "allow", "wait 300", "allow", "wait 1000");
        assertEquals("BleDeviceListForInBodyActivity", topName());
        assertTrue(onScreen("正在搜索..."));
        assertTrue(onScreen("InBody270"));
        steps("item rv 0", "tap tv_confirm", "wait 1000");
        assertEquals("BodyCheckIndexActivity", topName());
        // A cut-off record: the app's parse error, its text sent to the server; nothing stored.
        File bad = File.createTempFile("inbody", ".txt");
        java.nio.file.Files.write(bad.toPath(), "AT270\r\n".getBytes());
        steps("inbody " + bad);
        assertTrue(toasted("数据解析错误"));
        assertEquals("AT270\r\n", last("clientErrors").get("output").getAsString());
        assertTrue(stored("inbodyReports").isEmpty());
        // The record (comma layout): stored with its text, its report shown.
        File record = new File(getClass().getResource("/inbody-record.txt").toURI());
        steps("inbody " + record);
        JsonObject r = last("inbodyReports");
        assertEquals(70.2, r.get("weight").getAsDouble(), 0);
        assertEquals(175.0, r.get("height").getAsDouble(), 0);
        assertEquals(0, r.get("sex").getAsInt());   // M: male
        assertEquals(new String(java.nio.file.Files.readAllBytes(record.toPath())), r.get("rawData").getAsString());
        assertTrue(org.robolectric.Shadows.shadowOf((android.webkit.WebView) top().findViewById(R.id.webview)).getLastLoadedUrl().contains("/web/inbody/rpt/" + r.get("id")));
        // The analyser is switched off: a new check's search for it ends after a minute.
        steps("device off C0:11:22:33:44:77", "back", "wait 300", "tap rl_add", "wait 500");
        assertEquals(1, scans());
        steps("wait 60000");
        assertEquals(0, scans());
        // The analyser's figures typed by hand in the new check.
        steps("type iv_age/edt 30", "type iv_height/edt 175", "type iv_weight/edt 70",
                "type iv_fat_volume/edt 10.5", "tap tv_confirm", "wait 300", "tap 生成报告", "wait 1000");
        assertEquals(10.5, last("bodyChecks").get("fat").getAsDouble(), 0);
        assertTrue(textOf("tv_body_fat_rate").startsWith("15.0"));
    }

    @Test
    public void scannerBodyCheckAsksTheVendorForTheReport() throws Exception {
        openFor("身体测试");
        steps("tap rl_add", "wait 500", "type iv_age/edt 30", "type iv_height/edt 175", "tap iv_setting", "wait 300",
                "tap 维塑2.0", "tap btn_save", "wait 500", "tap 维塑2.0", "wait 500");
        assertEquals("BodyCheckXOneProActivity", topName());
        steps("tap tv_get_data", "wait 500");
        assertTrue(toasted("暂无数据"));
        steps("tap tv_scan", "wait 500");
        assertEquals("ScannerActivity", topName());
        // The analyser's screen shows its QR code to the camera: the trainee is bound, the report polled.
        android.graphics.Bitmap qr = android.graphics.Bitmap.createBitmap(120, 120, android.graphics.Bitmap.Config.ARGB_8888);
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode("ws2://device/A1", com.google.zxing.BarcodeFormat.QR_CODE, 120, 120);
        for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) qr.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        File f = File.createTempFile("qrcode", ".png");
        try (FileOutputStream o = new FileOutputStream(f)) { qr.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
        steps("camera " + f, "wait 500", "camera");
        assertEquals("ws2://device/A1", last("scannerBindings").get("url").getAsString());
        steps("server scanreport ws2Health 13900000011 1 weight=68.5 bodyComposition.fat=12.1", "wait 5000");
        assertEquals("68.5", textOf("iv_weight/edt"));
        assertEquals("12.1", textOf("iv_fat_volume/edt"));
    }

    @Test
    public void editAndShareBodyCheckReport() throws Exception {
        openFor("身体测试");
        bodyCheck("70", "80");
        steps("tap tv_detail", "wait 300");
        assertTrue(onScreen("腰围(cm)"));
        steps("tap 编辑", "wait 500", "type iv_weight/edt 66.8", "tap tv_confirm", "wait 300", "tap 生成报告", "wait 1000");
        assertEquals("66.8kg", textOf("tv_weight"));
        assertEquals("21.8", textOf("tv_bmi"));   // from the weight saved, not the BMI the edit sent back
        assertEquals(1, stored("bodyChecks").size());
        assertEquals(66.8, last("bodyChecks").get("weight").getAsDouble(), 0);
        // The trainee follows no WeChat account: the app shows the QR to bind one instead.
        steps("tap 分享", "tap 确认", "wait 500");
        assertEquals("QrCodeActivity2", topName());
        assertTrue(stored("traineeMessages").isEmpty());
    }

    @Test
    public void bodyCheckComparisonSavedAsCase() throws Exception {
        openFor("身体测试");
        bodyCheck("70", "80");
        steps("back", "wait 300");
        bodyCheck("66", "78");
        steps("back", "wait 500", "tap stv_compare", "item rv_list 0 iv_check", "item rv_list 1 iv_check", "tap tv_compare", "wait 500");
        assertEquals("WebViewActivity", topName());
        assertTrue(onScreen("体测对比报告"));
        steps("tap ll_add_case", "wait 300", "tap 减脂", "tap rb_team_share", "tap tv_confirm", "wait 500");
        assertTrue(toasted("已添加至案例库"));
        JsonObject sample = last("traineeSamples");
        assertEquals(1, sample.get("fromId").getAsLong());
        assertEquals(2, sample.get("toId").getAsLong());
        assertEquals("减脂", sample.getAsJsonArray("tags").get(0).getAsString());
        steps("tap ll_add_case", "wait 300", "tap tv_confirm", "wait 500");   // the saved case is removed, not saved again
        assertTrue(toasted("已从案例库中移除"));
        assertTrue(stored("traineeSamples").isEmpty());
    }

    @Test
    public void staticPostureEvaluationWithPhoto() throws Exception {
        steps("server bodykeys 1 club-ak club-sk");   // the gym's back office sets the club's Baidu body-analysis keys
        openFor("静态评估");
        steps("tap ll_add", "wait 500");
        galleryPhoto();
        // The optional body analysis: the face platform finds the person's key points, drawn on the photo and saved with it.
        steps("tap sb_draw_point", "wait 1000");
        assertEquals("BodyAnalysisActivity", topName());
        View iv = top().findViewById(R.id.iv);
        String shown = iv.getWidth() + "x" + iv.getHeight();   // the photo as the screen shows it
        steps("tap save", "wait 1000");
        assertEquals("ImagePostureGalleryActivity", topName());   // saved with its points, the screen closes
        steps("back", "wait 300");
        steps("item rv_list 1 rl_item", "tap 前倾", "swipe rv_list 0 -1500", "type edt_trainer_comment 头部前倾明显", "tap tv_next", "tap tv_next", "tap tv_next", "wait 1000");
        assertTrue(onScreen("前倾"));
        JsonObject e = last("staticEvaluates");
        String json = e.toString();
        assertTrue(json, json.contains("\"originImg\":\"http://127.0.0.1"));
        assertTrue(json, json.contains("\"issues\":[\"前倾\"]"));
        assertTrue(json, json.contains("\"pointImg\":\"http://127.0.0.1"));
        assertTrue(json, json.contains("\"description\":\"头部前倾明显\""));
        // 保存 uploads the photo with its points drawn over it, as large as it is shown.
        java.awt.image.BufferedImage saved = javax.imageio.ImageIO.read(new java.net.URL(json.replaceAll("(?s).*\"pointImg\":\"([^\"]+)\".*", "$1")));
        assertEquals(shown, saved.getWidth() + "x" + saved.getHeight());
    }

    /** With one view chosen in 静态评估设置, its only page's button creates the evaluation. */
    @Test
    public void staticEvaluationOfOneViewIsCreated() throws Exception {
        steps("tap tv_confirm", "wait 3000", "type edt_phone 13800000001", "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd coach123", "tap tv_login", "wait 2000");
        steps(FIRST_RUN_GUIDE);
        steps("tap 静态评估设置", "wait 500", "tap 右侧面", "tap 背面", "tap tv_confirm", "wait 500");   // 左侧面 alone
        steps(TO_WORKTOP);
        steps("tap 静态评估", "wait 500", "tap iv_add", "wait 300", "type edt_name 张三", "type edt_phone 13900000011",
                "tap rb_male", "tap tv_confirm", "wait 1000", "back", "wait 300", "tap rl_item", "wait 1000", "tap ll_add", "wait 500");
        posturePhoto();
        assertEquals("生成报告", textOf("tv_next"));
        steps("tap tv_next", "wait 1000");
        assertEquals(1, stored("staticEvaluates").size());
        assertTrue(last("staticEvaluates").toString(), last("staticEvaluates").toString().contains("\"originImg\":\"http://127.0.0.1"));
    }

    @Test
    public void staticEvaluationComparisonReport() throws Exception {
        addTrainee("静态评估");
        steps("tap rv_menu/静态评估", "wait 500", "tap ll_add", "wait 500");
        posturePhoto();
        steps("tap tv_next", "tap tv_next", "tap tv_next", "wait 1000", "back", "wait 300", "tap 体态对比", "tap ll_add", "wait 500");
        String p = photo();
        steps("pick " + p, "item rv_photo 0 iv", "wait 1500", "pick " + p, "item rv_photo 1 iv", "wait 1500", "tap tv_confirm", "wait 500",
                "type edt 三个月体态对比", "type rv_list/edt 圆肩改善", "tap tv_right", "wait 1000");
        assertEquals("WebViewActivity", topName());
        JsonObject d = last("staticEvaluateDiffs");
        assertEquals("三个月体态对比", d.get("topic").getAsString());
        assertEquals("圆肩改善", d.getAsJsonArray("items").get(0).getAsJsonObject().get("detail").getAsString());
        steps("back", "wait 500");
        assertTrue(onScreen("三个月体态对比"));
    }

    @Test
    public void dynamicEvaluationReport() throws Exception {
        openFor("动态评估");
        steps("tap ll_add", "wait 1000");
        guides();
        steps("tap 膝关节内扣", "type edt_trainer_comment 下蹲时膝盖内扣", "tap tv_next", "wait 300", "tap tv_next", "wait 300",
                "tap tv_next", "wait 300", "tap tv_next", "wait 1500");
        assertTrue(onScreen("备注：下蹲时膝盖内扣"));
        JsonObject e = last("dynamicEvaluates");
        assertEquals("膝关节内扣", e.getAsJsonObject("squatOverhead").getAsJsonArray("issues").get(0).getAsString());
        assertEquals(0, e.getAsJsonObject("standingPull").getAsJsonArray("issues").size());
    }

    @Test
    public void fmsScreenScoresDeepSquat() throws Exception {
        openFor("FMS测试");
        steps("tap ll_add", "wait 1000");
        guides();
        steps("item rv_list 0", "wait 500", "tap tv_confirm");
        assertTrue(toasted("请选择评分"));   // no score picked
        steps("tap tv_left_val", "item options1 2", "tap tv_finish", "tap tv_confirm", "wait 300",
                "type edt_comment 加强髋灵活性", "tap tv_confirm", "wait 1500");
        assertEquals("WebViewReportShareActivity", topName());
        JsonObject f = last("fmsEvaluates");
        assertEquals(2, f.getAsJsonObject("deepSquat").get("score").getAsInt());
        assertEquals("加强髋灵活性", f.get("suggestion").getAsString());
    }

    @Test
    public void physicalFitnessFlexibilityAfterTheAgeIsPicked() throws Exception {
        openFor("体适能评估");
        steps("tap tv_confirm");
        assertTrue(toasted("请选择年龄"));   // the trainee has no birthday yet
        steps("tap tv_birthday", "item year 90", "tap btnSubmit", "tap tv_confirm", "wait 1000", "item rv_list 2", "wait 500",
                "swipe rulerView_height");
        String value = textOf("tv_physical_val");
        steps("tap tv_confirm", "wait 500", "tap tv_confirm", "wait 300", "tap tv_cancel", "wait 1500");
        assertEquals(value, textOf("tv_rbv_val"));
        JsonObject p = last("physicalChecks");
        assertEquals(value, p.get("flexibility").getAsDouble() + "cm");
        assertEquals(ageOf1990(), p.get("age").getAsInt());
        assertTrue(p.getAsJsonObject("healthWheelScore").get("flexibility").getAsDouble() > 0);
    }

    @Test
    public void staticHeartRateTypedInAndListed() throws Exception {
        addTrainee("身体测试");
        steps("item rv_other_menu 4", "wait 1000", "tap ll_add", "wait 500", "tap tv_confirm");
        assertTrue(toasted("请输入静态心率"));
        steps("tap v_age", "item year 90", "tap btnSubmit");
        // The strap: the system's location dialog over the device list, then its dialog to turn
        // Bluetooth on, the device-number tip below them, the trainee's weight on the ruler; the
        // strap in range is listed.
        steps("device hr HRM-Pro C0:11:22:33:44:55", "tap tv_ble", "wait 500", "allow", "wait 300", "allow", "back", "swipe rv_weight -100 0");
        String weight = textOf("edt_weight");
        steps("tap tv_confirm", "wait 300");
        assertEquals("BleDeviceListActivity", topName());
        assertTrue(onScreen("HRM-Pro"));
        assertEquals(weight, stored("trainees").get(0).get("weight").getAsDouble() + "");
        // Picked and started: 45 readings, the first 5 left out, the next 40 averaged (70 and 73 by turns: 71).
        steps("item rv_list 0", "tap rl_item", "wait 500", "tap tv_start", "heart 90 x5");
        assertEquals("90", textOf("tv_heart_rate"));
        steps("heart 70 73 x20");
        assertEquals("HeartRateResultActivity", topName());
        assertEquals("71", textOf("tv_heart_rate"));
        steps("tap tv_save", "wait 1000");
        assertEquals(71, last("heartRates").get("restingHeartRate").getAsInt());
        // A second record typed in, dated 2020: its result shows that date.
        steps("tap ll_add", "wait 500", "type edt_heart_rate 65", "tap v_date", "item year 120", "tap btnSubmit", "tap tv_confirm", "wait 1000");
        assertEquals("HeartRateResultActivity", topName());
        assertTrue(textOf("tv_date"), textOf("tv_date").startsWith("2020年"));
        String grade = textOf("tv_hint");
        assertTrue(grade, !grade.isEmpty());
        // Back on the list, the record is graded by the same age ranges.
        steps("tap iv_back", "wait 1000");
        assertEquals("HeartRateActivity", topName());
        assertTrue(onScreen(grade));
        JsonObject h = last("heartRates");
        assertEquals(65, h.get("restingHeartRate").getAsInt());
        assertEquals(ageOf1990(), h.get("age").getAsInt());
    }

    @Test
    public void customClubTestRecorded() throws Exception {
        openFor("俯卧撑测试");
        steps("tap ll_add", "wait 1000", "tap tv_next");
        assertTrue(toasted("请至少填写一项信息"));
        steps("type edt_1 32", "type edt_trainer_comment 动作标准", "tap tv_next", "wait 1500");
        assertEquals("WebViewReportShareActivity", topName());
        JsonObject r = last("clubTestRecords");
        JsonObject project = r.getAsJsonArray("projects").get(0).getAsJsonObject();
        assertEquals(32.0, project.get("grade").getAsDouble(), 0);
        assertEquals("动作标准", project.get("remark").getAsString());
        steps("back", "wait 1000");
        assertEquals("ClubTestRecordListActivity", topName());
        assertTrue(onScreen("王教练"));
    }

    @Test
    public void comprehensiveEvaluationOfDynamicPosture() throws Exception {
        openFor("测试评估");
        steps("tap 动态评估", "tap tv_start", "wait 1000");
        guides();
        steps("tap 足外旋", "tap tv_next", "tap tv_next", "tap tv_next", "tap tv_next", "wait 1000", "tap 好的", "wait 1500");
        assertEquals("ComprehensiveDataDetailActivity", topName());
        JsonObject c = last("comprehensives");
        assertEquals(last("dynamicEvaluates").get("id").getAsLong(), c.get("dynamicEvaluateId").getAsLong());
        assertEquals("足外旋", last("dynamicEvaluates").getAsJsonObject("squatOverhead").getAsJsonArray("issues").get(0).getAsString());
    }

    @Test
    public void bodyFatAndMuscleCalculators() throws Exception {
        login();
        steps("tap navigation_mine", "wait 1500", "tap 体脂率估算", "wait 500", "tap rb_female");
        assertEquals("当体脂值位于12-15%时，你的马甲线竟如此完美", textOf("tv_hint"));
        steps("swipe isb 200 0");
        int fat = Integer.parseInt(textOf("tv_val").replace("%", ""));
        assertTrue("" + fat, fat > 15);
        assertEquals(fat <= 20 ? "当体脂值低在15-20%，你的马甲线已经清晰可见了" : fat <= 22 ? "当体脂值低于22%时，若隐若现的马甲线，正准备蓄势待发"
                : "体脂值大于23%，你的腹部肌肉很有可能被脂肪组织所覆盖", textOf("tv_hint"));
        steps("back", "wait 300", "tap 肌肉模拟器", "wait 500");
        assertEquals("BodyMuscleRateActivity", topName());
        steps("swipe isb 300 0");
        assertTrue(textOf("tv_weight"), textOf("tv_weight").endsWith("天") || textOf("tv_weight").equals("健美先生"));
    }

    // ------------------------------------------------------------------ questionnaire: child questions

    /** A required question under another is asked for before the questionnaire goes on. */
    @Test
    public void questionnaireAsksForARequiredChildQuestion() throws Exception {
        server().get("questionnaireTemplates", 2).getAsJsonArray("basicQuestions").add(com.google.gson.JsonParser.parseString(
                "{\"id\":98,\"question\":\"伤病情况\",\"questionType\":1,\"required\":false,\"childListV2\":[{\"id\":97,"
                + "\"question\":\"受伤部位\",\"questionType\":1,\"required\":true,\"showOtherChoice\":false,\"choices\":[\"膝\",\"肩\"],\"choicesV2\":[{\"choice\":\"膝\"},{\"choice\":\"肩\"}]}]}"));
        openFor("调查问卷");
        steps("tap ll_add", "wait 1000", "item rv 1", "tap tv_finish", "wait 1000", "tap 减脂", "tap tv_confirm", "wait 500");
        assertTrue(topName(), toasted("请完成问题：受伤部位"));
        assertEquals("BaseQuestionActivity", topName());
        steps("tap 膝", "tap tv_confirm", "wait 500");
        assertEquals("RiskQuestionActivity", topName());
    }

    // ------------------------------------------------------------------ questionnaire: date blanks

    /** A blank question's two dates, picked one after the other, are each stored in its own blank. */
    @Test
    public void questionnaireDateBlanksKeepTheirOwnDates() throws Exception {
        JsonObject template = server().get("questionnaireTemplates", 2);
        com.google.gson.JsonArray questions = new com.google.gson.JsonArray();
        questions.add(com.google.gson.JsonParser.parseString("{\"id\":99,\"question\":\"出行日期\",\"questionType\":6,\"required\":false,"
                + "\"blankFillings\":[{\"name\":\"开始\",\"dataType\":\"date\"},{\"name\":\"结束\",\"dataType\":\"date\"}]}"));
        questions.addAll(template.getAsJsonArray("basicQuestions"));
        template.add("basicQuestions", questions);
        openFor("调查问卷");
        steps("tap ll_add", "wait 1000", "item rv 1", "tap tv_finish", "wait 1000");
        int year = Calendar.getInstance().get(Calendar.YEAR);
        ViewGroup blanks = (ViewGroup) view("tv_val").getParent().getParent();   // the question's two date blanks
        steps("tap tv_val", "tap 确定");
        blanks.getChildAt(1).findViewById(R.id.tv_val).performClick();
        steps("wait 100", "tap " + (year + 1) + "年", "tap 确定", "tap 减脂", "tap tv_confirm", "wait 500");
        tapEvery(top().getWindow().getDecorView(), "否");
        steps("wait 100", "swipe gov", "tap tv_confirm", "wait 2000");
        String answers = last("questionnaires").getAsJsonArray("basicQuestions").get(0).getAsJsonObject().getAsJsonObject("answersV2").get("answers").toString();
        assertTrue(answers, answers.startsWith("[\"开始：" + year + "-") && answers.contains("\"结束：" + (year + 1) + "-"));
    }
}
