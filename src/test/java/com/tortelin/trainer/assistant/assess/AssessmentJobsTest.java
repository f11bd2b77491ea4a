package com.tortelin.trainer.assistant.assess;

import com.google.gson.JsonObject;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.driver.DriverTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 77-91 of section F (assessments), each from the launcher: the seed admin logs in, adds the
 * trainee through the worktop menu's trainee list, and runs the assessment through the app's own
 * screens; the result is checked on screen and in the stand-in's stored data.
 */
public class AssessmentJobsTest extends DriverTestBase {

    /** Agreement, password login as the seed admin, home. */
    private void login() throws Exception {
        steps("tap tv_confirm", "wait 3000", "type edt_phone 13800000001", "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd coach123", "tap tv_login", "wait 2000");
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

    private boolean toasted(String text) { return ShadowToast.showedCustomToast(text, R.id.tv); }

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
     * In a posture screen: the photo view's camera → album → the photo uploaded, back to the
     * evaluation. The camera screen restarts the app when it closes within 800 ms (real time) of
     * opening, so the user takes a second there, as a person would.
     */
    private void posturePhoto() throws Exception {
        steps("allow CAMERA RECORD_AUDIO MODIFY_AUDIO_SETTINGS READ_EXTERNAL_STORAGE WRITE_EXTERNAL_STORAGE", "pick " + photo(),
                "tap ppv/rl_item", "wait 500");
        Thread.sleep(900);
        steps("tap 相册", "wait 2000", "back", "wait 300");
    }

    // ------------------------------------------------------------------ job 78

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
    }

    // ------------------------------------------------------------------ job 79

    @Test
    public void inBodyAnalyserFindsNoDeviceAndManualCompositionIsGraded() throws Exception {
        openFor("身体测试");
        steps("tap rl_add", "wait 500", "tap iv_setting", "wait 300", "tap InBody 体测", "tap btn_save", "wait 500");
        assertTrue(server().all("fitnessTesterConfigs").get(0).get("inbody").getAsBoolean());
        steps("tap InBody 体测", "wait 1000");
        assertEquals("BleDeviceListForInBodyActivity", topName());
        assertTrue(onScreen("未搜索到设备"));
        // The analyser's figures typed by hand instead.
        steps("back", "wait 300", "type iv_age/edt 30", "type iv_height/edt 175", "type iv_weight/edt 70",
                "type iv_fat_volume/edt 10.5", "tap tv_confirm", "wait 300", "tap 生成报告", "wait 1000");
        assertEquals(10.5, last("bodyChecks").get("fat").getAsDouble(), 0);
        assertTrue(textOf("tv_body_fat_rate").startsWith("15.0"));
    }

    // ------------------------------------------------------------------ job 80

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
    }

    // ------------------------------------------------------------------ job 81

    @Test
    public void editAndShareBodyCheckReport() throws Exception {
        openFor("身体测试");
        bodyCheck("70", "80");
        steps("tap tv_detail", "wait 300");
        assertTrue(onScreen("腰围(cm)"));
        steps("tap 编辑", "wait 500", "type iv_weight/edt 68", "tap tv_confirm", "wait 300", "tap 生成报告", "wait 1000");
        assertEquals("68.0kg", textOf("tv_weight"));
        assertEquals(1, stored("bodyChecks").size());
        assertEquals(68.0, last("bodyChecks").get("weight").getAsDouble(), 0);
        // The trainee follows no WeChat account: the app shows the QR to bind one instead.
        steps("tap 分享", "tap 确认", "wait 500");
        assertEquals("QrCodeActivity2", topName());
        assertTrue(stored("traineeMessages").isEmpty());
    }

    // ------------------------------------------------------------------ job 82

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
    }

    // ------------------------------------------------------------------ job 83

    @Test
    public void staticPostureEvaluationWithPhoto() throws Exception {
        openFor("静态评估");
        steps("tap ll_add", "wait 500");
        posturePhoto();
        steps("item rv_list 1 rl_item", "tap 前倾", "tap tv_next", "tap tv_next", "tap tv_next", "wait 1000");
        assertTrue(onScreen("前倾"));
        JsonObject e = last("staticEvaluates");
        String json = e.toString();
        assertTrue(json, json.contains("\"originImg\":\"http://127.0.0.1"));
        assertTrue(json, json.contains("\"issues\":[\"前倾\"]"));
    }

    // ------------------------------------------------------------------ job 84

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
}
