package com.tortelin.trainer.assistant.course;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.driver.DriverTestBase;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Templates, courses, the action library, dictionaries and the drawing
 * board: each from the launcher, logged in as the seed's admin, through the app's own screens,
 * checked on screen and in the stand-in's stored data. Course products, trainees, plans and
 * library actions a job needs are first made through the app's own screens.
 */
public class CourseJobsTest extends DriverTestBase {

    /** Agreement, password login as the seed's admin, past the home's first-run coach marks (they end in manager mode), home in service mode. */
    private void login() throws Exception { login("13800000001"); }

    /** The same for another trainer of the seed (all with the password coach123). */
    private void login(String phone) throws Exception {
        steps("tap tv_confirm", "wait 4000", "type edt_phone " + phone, "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd coach123", "tap tv_login", "wait 3000",
                "tap tv_next", "wait 500", "tap tv_hint", "wait 1000", "tap tv_next", "wait 1000", "tap tv_cancel", "wait 500",
                "tap navigation_home", "wait 300", "tap ll_change_service", "wait 1000");
    }

    /** Service worktop → manager mode, on its Manage tab. */
    private void toManagerMode() throws Exception {
        steps("tap ll_change_service", "wait 1000");
    }

    /** Manage tab → 功能设置 → one of its menus. */
    private void featureSetting(String menu) throws Exception {
        steps("item rv 2", "tap 功能设置", "wait 500", "tap " + menu, "wait 1000");
    }

    /** Manage tab → 课程管理 → 添加: a 45-minute course at the given price in every store; left on the course list. */
    private void addCourseProduct(String name, String price) throws Exception {
        steps("item rv 2", "tap 课程管理", "wait 500", "tap 添加", "wait 500", "type edt_name " + name,
                "tap rl_duration", "item options1 5", "tap tv_finish", "type edt_price " + price,
                "tap rl_club", "wait 300", "tap iv_all", "tap tv_confirm", "wait 300", "tap tv_confirm", "wait 500");
    }

    /** Action list open: "+" → a new action of the first body part (chest) → back on the list. */
    private void addLibraryAction(String name) throws Exception {
        steps("tap iv_add", "wait 1000", "type edt_name " + name, "tap rl_part", "tap tv_finish", "tap 保存", "wait 1000");
    }

    /** From the service worktop: a trainee, a plan of the course, its plan course list open, the first course written with one new action. */
    private void planWithCourse() throws Exception {
        steps("tap navigation_home", "wait 300", "tap ll_change_service", "wait 1000",
                "tap navigation_manage", "wait 1000", "tap iv_add", "type edt_name 张三", "type edt_phone 13900000011", "tap tv_confirm", "wait 1000");
        addPlan();
        steps("tap rl_item", "wait 1000", "item rv_list 0 rl_item", "wait 1000", "type edt_name 胸背训练", "tap ll_add", "wait 1000");
        addLibraryAction("杠铃卧推");
        steps("item rv_action_list 0 iv_increase", "wait 300", "tap tv_confirm", "wait 500", "tap 保存", "wait 1000", "back", "wait 500");
    }

    /** From the service worktop: Customers → a new trainee → 训练方案 → 新建 (past its first-run guide) → the first stage opened. */
    private void programmeStage() throws Exception {
        steps("tap navigation_manage", "wait 1000", "tap iv_add", "type edt_name 张三", "type edt_phone 13900000011", "tap tv_confirm", "wait 1000",
                "tap 训练方案", "wait 1000", "tap ll_add", "wait 1000", "tap SpotlightView", "wait 500", "item rv_list 0 rl_item", "wait 500");
    }

    /** Waits, as the user watches the upload's progress, until the screen closes (OSS uploads run beside the HTTP client). */
    private void untilLeft(String activity) throws Exception {
        for (int k = 0; k < 20 && activity.equals(topName()); k++) steps("wait 500");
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

    private List<JsonObject> templateCourses(long templateId) { return server().where("planCourses", "templateId", templateId); }

    @Test
    public void manageTrainTemplateAndImportIt() throws Exception {
        login();
        toManagerMode();
        addCourseProduct("私教课", "300");
        steps("back", "wait 300");
        // A library action first, then a template with one course of that action.
        featureSetting("动作库");
        addLibraryAction("杠铃卧推");
        steps("back", "wait 300", "tap 训练模板", "wait 1000", "tap tv_create", "wait 1000", "type edt_name 减脂模板",
                "tap rl_course_type", "wait 500", "item rv 0", "tap tv_confirm", "wait 500",
                "tap ll_add", "wait 1000", "type edt_name 有氧燃脂", "tap ll_add", "wait 1000",
                "item rv_action_list 0 iv_increase", "wait 300", "tap tv_confirm", "wait 500", "tap 保存", "wait 1000",
                "tap tv_confirm", "wait 1000");
        assertTrue(toasted("保存成功"));
        assertEquals("TrainTemplateListActivity", topName());
        assertTrue(onScreen("减脂模板"));
        JsonObject t = only("trainTemplates");
        assertEquals("减脂模板", str(t, "name"));
        assertEquals(num(server().first("courses", "name", "私教课"), "id"), num(t, "courseId"));
        assertEquals("有氧燃脂", str(templateCourses(num(t, "id")).get(0), "name"));

        // Into a trainee's plan: plan course list → 导入模板 → the template → its course.
        steps("back", "back", "wait 300");
        planWithCourse();
        steps("tap rl_import_menu", "wait 1000", "tap rl_item", "wait 1000", "item rv_list 0 rl_item", "tap tv_confirm", "wait 1000");
        assertTrue(toasted("导入成功"));
        assertEquals("TrainPlanCourseListActivity", topName());
        JsonObject plan = only("trainPlans");
        assertEquals(1, server().where("planCourses", o -> o.has("trainPlanId") && o.get("trainPlanId").getAsLong() == num(plan, "id")
                && "有氧燃脂".equals(str(o, "name"))).size());
    }

    @Test
    public void savePlanCoursesAsTemplate() throws Exception {
        login();
        toManagerMode();
        addCourseProduct("私教课", "300");
        steps("back", "wait 300");
        planWithCourse();
        steps("tap rl_save_menu", "wait 1000", "tap 全选", "tap tv_confirm", "wait 1000",
                "type edt_name 增肌入门模板", "type edt_content 一节胸背", "tap tv_confirm", "wait 1000");
        assertTrue(toasted("保存成功"));
        assertEquals("TrainPlanCourseListActivity", topName());
        JsonObject t = only("trainTemplates");
        assertEquals("增肌入门模板", str(t, "name"));
        assertEquals("一节胸背", str(t, "introduce"));
        List<JsonObject> courses = templateCourses(num(t, "id"));
        assertEquals(1, courses.size());
        assertEquals("胸背训练", str(courses.get(0), "name"));
        // The template's course is a copy with its own action.
        assertEquals(1, server().where("planActions", "trainPlanCourseId", num(courses.get(0), "id")).size());
        // The new version's sheet: 插入说明 puts the AI description into the template saved.
        steps("back", "back", "back", "wait 500", "tap navigation_home", "wait 300", "tap ll_change_service", "wait 1000",
                "tap navigation_mine", "wait 1000", "tap 版本说明", "wait 1000", "tap sc", "wait 500", "back", "wait 500",
                "tap navigation_home", "wait 300", "tap ll_change_service", "wait 1000", "tap navigation_manage", "wait 1000", "tap rl_item",
                "wait 1000", "item rv_menu 9", "wait 1000", "tap cl_item", "wait 1000", "tap 模板", "wait 500", "tap rl_save", "wait 1000",
                "tap 全选", "tap tv_confirm", "wait 1000", "type edt_title 胸背模板", "tap ll_ai", "wait 1500", "tap 插入说明", "tap 保存", "wait 1000");
        assertTrue(str(server().first("trainTemplates", "name", "胸背模板"), "introduce").contains("胸背训练"));
    }

    @Test
    public void addCourseTemplateWithStages() throws Exception {
        login();
        toManagerMode();
        featureSetting("课程模板");
        steps("tap tv_confirm", "wait 500", "type edt 普拉提课",
                "tap cl_add", "wait 500", "type edt 核心激活", "item rv 6", "tap 保存", "wait 500",
                "tap cl_add", "wait 500", "type edt 垫上练习", "item rv 2", "tap 保存", "wait 500",
                "tap 保存", "wait 1000");
        assertTrue(toasted("保存成功"));
        assertEquals("CourseTemplateActivity", topName());
        assertTrue(onScreen("普拉提课"));
        JsonObject t = only("courseTemplates");
        assertEquals("普拉提课", str(t, "name"));
        JsonArray stages = t.getAsJsonArray("stages");
        assertEquals(2, stages.size());
        assertEquals("核心激活", str(stages.get(0).getAsJsonObject(), "name"));
        assertEquals("#FF108EE9", str(stages.get(0).getAsJsonObject(), "color"));   // blue, the 7th swatch
        assertEquals("#FFFCB147", str(stages.get(1).getAsJsonObject(), "color"));   // orange, the 3rd
    }

    @Test
    public void manageCourseProducts() throws Exception {
        login();
        toManagerMode();
        addCourseProduct("私教课", "300");
        assertTrue(toasted("添加成功"));
        assertEquals("CourseListActivity", topName());
        assertTrue(onScreen("私教课"));
        steps("tap rl_item", "wait 1000");
        assertTrue(onScreen("时长：45分钟"));
        assertTrue(onScreen("可用门店：全部门店"));
        // Edited: a new price and a picture from the gallery (through the camera screen's album button).
        steps("tap 编辑", "wait 500", "type edt_price 350",
                "allow CAMERA RECORD_AUDIO MODIFY_AUDIO_SETTINGS READ_EXTERNAL_STORAGE WRITE_EXTERNAL_STORAGE", "item rv_list 0 iv", "wait 1000");   // the camera screen restarts the app when it closes within 800 ms of opening
        steps("pick " + picture(), "tap 相册");
        untilLeft("VideoAndPhotoActivity");
        steps("tap tv_confirm", "wait 1000");
        assertTrue(toasted("修改成功"));
        assertTrue(onScreen("￥350.0"));
        JsonObject c = only("courses");
        assertEquals(350.0, c.get("price").getAsDouble(), 0.01);
        assertEquals(45, num(c, "duration"));
        assertTrue(c.get("isMainStore").getAsBoolean());
        assertEquals(200, status(str(c.getAsJsonArray("resources").get(0).getAsJsonObject(), "picture")));
        // Deleted from the list: the row swiped aside uncovers its 删除.
        steps("back", "wait 500", "drag sl -100 0", "item rv_list 0 tv_delete", "wait 1000");
        assertEquals(0, stored("courses").size());
        assertTrue(!onScreen("私教课"));
    }

    /** 可用门店 in store mode, confirmed with the current store it starts with: the course is stored with that store's id. */
    @Test
    public void courseOfTheCurrentStoreKeepsItsId() throws Exception {
        login();
        toManagerMode();
        steps("item rv 2", "tap 课程管理", "wait 500", "tap 添加", "wait 500", "type edt_name 私教课",
                "tap rl_duration", "item options1 5", "tap tv_finish", "type edt_price 300",
                "tap rl_club", "wait 300", "tap tv_confirm", "wait 300", "tap tv_confirm", "wait 500");
        assertTrue(toasted("添加成功"));
        JsonArray ids = only("courses").getAsJsonArray("sharedClubIds");
        assertEquals("sharedClubIds", 1, ids.size());
        assertEquals(1, ids.get(0).getAsLong());
    }

    @Test
    public void onlineCourseOfAFreeTrainer() throws Exception {
        login("13800000017");   // 李教练, a free trainer selling online
        toManagerMode();
        steps("item rv 2", "tap 课程管理", "wait 500", "tap 添加", "wait 500", "type edt_name 线上私教课", "tap rl_duration", "item options1 5",
                "tap tv_finish", "type edt_price 300", "type edt_online_standard_price 200");
        // Its online spec (the one a new course starts with): 10 lessons; a price above 10 × 200 is refused.
        steps("item rv_online_spec 0", "wait 500", "type edt_count 10", "type edt_price 2500", "type edt_expiry_days 60", "tap btn_confirm");
        assertTrue(toasted("实际售价不能高于原价"));
        steps("type edt_price 1500", "tap btn_confirm", "wait 500", "tap tv_confirm", "wait 1000");
        assertTrue(toasted("添加成功"));
        assertEquals("CourseListActivity", topName());
        JsonObject c = only("courses");
        assertTrue(c.get("onlineSale").getAsBoolean());
        assertEquals(200.0, c.get("standardPrice").getAsDouble(), 0.01);
        JsonObject spec = c.getAsJsonArray("specs").get(0).getAsJsonObject();
        assertEquals(10, num(spec, "number"));
        assertEquals(1500.0, spec.get("price").getAsDouble(), 0.01);
        assertEquals(60, num(spec, "effectiveDay"));
        assertTrue(num(spec, "id") > 0);
    }

    @Test
    public void courseIntroForMembers() throws Exception {
        login();
        toManagerMode();
        addCourseProduct("私教课", "300");
        steps("back", "wait 300", "tap navigation_home", "wait 300", "tap ll_change_service", "wait 1000",
                "item rv_other_menu 3 rl", "wait 1000");
        assertEquals("CourseListActivity", topName());
        assertTrue(onScreen("课程介绍"));
        assertTrue(onScreen("私教课"));
        steps("tap 搜索", "wait 500", "type edt 私教", "wait 500");
        assertEquals("CourseSearchActivity", topName());
        assertTrue(onScreen("私教课"));
    }

    @Test
    public void createEditAndSearchLibraryActions() throws Exception {
        login();
        toManagerMode();
        featureSetting("动作库");
        addLibraryAction("杠铃卧推");
        addLibraryAction("高脚杯深蹲");
        JsonObject a = server().first("actions", "name", "杠铃卧推");
        assertNotNull(a);
        assertEquals(-2, num(a, "sourceId"));   // the club's own action
        assertEquals("胸部", str(a, "actionTypeName"));
        steps("type edt_search 卧推", "wait 1000");
        assertTrue(onScreen("杠铃卧推"));
        assertTrue(!onScreen("高脚杯深蹲"));
        steps("item rv_action_list 0 rl_item", "wait 1000");
        assertEquals("ActionIntroduceActivity2", topName());
        assertTrue(onScreen("按部位：胸部"));
        // 动作要领: 动作步骤 added and removed, 呼吸 added (in its recycled row) and typed, 动作步骤 added again: each keeps its own text.
        steps("tap tv_edit", "wait 500", "type edt_name 上斜杠铃卧推", "tap rl_action_point", "wait 500", "tap 动作步骤", "wait 500",
                "item rv_input 1 iv_delete", "wait 500", "tap 呼吸", "wait 500");
        ((android.widget.EditText) ((RecyclerView) view("rv_input")).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.edt)).setText("深吸慢呼");
        steps("item rv_point 2", "wait 500", "tap tv_confirm", "wait 500", "tap 保存", "wait 1000");
        assertEquals("上斜杠铃卧推", str(server().get("actions", num(a, "id")), "name"));
        assertEquals("深吸慢呼", str(server().get("actions", num(a, "id")), "breathing"));
        assertEquals("", str(server().get("actions", num(a, "id")), "step"));
        assertEquals(2, stored("actions").size());
        // Deleted from the list (still filtered by 卧推).
        steps("back", "wait 500", "drag sl -100 0", "item rv_action_list 0 tv_delete", "wait 1000");
        assertTrue(toasted("删除成功"));
        assertEquals(1, stored("actions").size());
        assertEquals("高脚杯深蹲", str(stored("actions").get(0), "name"));
        assertTrue(!onScreen("上斜杠铃卧推"));
    }

    /** A picture in the gallery. */
    private static String picture() throws Exception {
        File f = File.createTempFile("photo", ".png");
        Bitmap b = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFC87850);
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        return f.getAbsolutePath();
    }

    /** A short clip in the gallery. */
    private File clip() throws Exception {
        File f = File.createTempFile("clip", ".mp4");
        Files.write(f.toPath(), new byte[2048]);
        return f;
    }

    /** The text of the QR code an image view shows. */
    private static String qrText(ImageView v) throws Exception {
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** The HTTP status the stand-in's OSS answers for an uploaded file's address. */
    private static int status(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try { return c.getResponseCode(); } finally { c.disconnect(); }
    }

    @Test
    public void actionDetailVideoShareAndHiddenSource() throws Exception {
        login();
        toManagerMode();
        featureSetting("动作库");
        // A new action with a video from the gallery (the camera screen, then its album button).
        steps("tap iv_add", "wait 1000", "type edt_name 杠铃卧推", "tap rl_part", "tap tv_finish",
                "allow CAMERA RECORD_AUDIO MODIFY_AUDIO_SETTINGS READ_EXTERNAL_STORAGE WRITE_EXTERNAL_STORAGE", "item rv_list 0 iv", "wait 1000");   // the camera screen restarts the app when it closes within 800 ms of opening
        steps("pick " + clip().getAbsolutePath(), "tap 相册");
        untilLeft("VideoAndPhotoActivity");
        steps("tap 保存", "wait 1000");
        JsonObject a = only("actions");
        JsonObject media = a.getAsJsonArray("photoUrls").get(0).getAsJsonObject();
        String video = str(media, "video");
        assertTrue(video.endsWith(".mp4"));
        assertEquals(200, status(video));
        assertEquals(200, status(str(media, "picture")));   // its first frame, the cover

        // The detail: the cover with a play mark; a tap plays the video (the player stand-in shows its address).
        steps("item rv_action_list 0 rl_item", "wait 1000");
        assertEquals("ActionIntroduceActivity2", topName());
        assertTrue(view("iv_play").isShown());
        steps("tap image", "wait 1000");
        assertEquals("VideoPlayActivity", topName());
        assertTrue(onScreen(video));

        // Shared by QR: the code leads to the action's page; the card is saved as a picture.
        steps("back", "wait 300", "tap tv_share_action", "wait 1000");
        assertEquals("ActionShareActivity", topName());
        assertEquals(server().baseUrl() + "/web/action/" + num(a, "id"), qrText((ImageView) view("iv_qr_code")));
        steps("tap tv_save", "wait 500");
        assertTrue(toasted("已保存到本地"));
        assertTrue(new File(FileUtils.getSavePath("Tortelin"), "分享动作" + num(a, "id") + ".png").length() > 0);

        // Sources: the club's own source chosen, then 来源 → 管理 saved as it is: the list marks 全部, the choice it passes on.
        steps("back", "back", "wait 300", "tap ll_source", "wait 500", "tap 自定义动作", "wait 500",
                "tap ll_source", "wait 500", "tap 管理", "wait 500", "tap tv_save", "wait 1000");
        assertEquals(top().getResources().getColor(R.color.colorBlue), ((TextView) view("全部")).getCurrentTextColor());
        assertEquals(top().getResources().getColor(R.color.colorFont1), ((TextView) view("自定义动作")).getCurrentTextColor());
        // 管理 → hide the club's own source → its actions leave the list.
        steps("tap 管理", "wait 500", "tap 自定义动作", "tap tv_save", "wait 1000", "tap 管理", "wait 500");
        assertEquals(1, ((RecyclerView) top().findViewById(R.id.rv_hidden)).getAdapter().getItemCount());   // reopened: it stays hidden
        steps("back", "back", "wait 500");
        assertEquals("ActionListActivity2", topName());
        assertTrue(!onScreen("杠铃卧推"));
        assertEquals(-2, server().first("actionPrefs", "trainerId", num(a, "createdBy")).getAsJsonArray("hiddenSourceIds").get(0).getAsLong());
    }

    @Test
    public void actionCombinationInClassification() throws Exception {
        login();
        toManagerMode();
        featureSetting("动作库");
        addLibraryAction("杠铃卧推");
        steps("tap rb_classify", "wait 1000", "tap iv_add", "wait 300", "tap ll_add_folder", "wait 300",
                "type edt_content 上肢", "tap tv_confirm", "wait 1000", "tap rl_item", "wait 1000",
                "tap iv_add", "wait 300", "tap ll_add_combination_action", "wait 500", "type edt 推胸组合",
                "tap cl_add", "wait 1000", "item rv_action_list 0 iv_increase", "wait 300", "tap tv_confirm", "wait 500",
                "tap 保存", "wait 1000");
        assertTrue(toasted("保存成功"));
        assertTrue(onScreen("推胸组合"));
        JsonObject folder = only("actionClassifications");
        assertEquals("上肢", str(folder, "name"));
        JsonObject combo = only("combinations");
        assertEquals("推胸组合", str(combo, "name"));
        assertEquals("杠铃卧推", str(combo.getAsJsonArray("actions").get(0).getAsJsonObject(), "name"));
        JsonObject item = only("classificationItems");
        assertEquals(num(folder, "id"), num(item, "classificationId"));
        assertEquals(num(combo, "id"), num(item, "combinationId"));
        // Its actions open from the folder (under its header 其他); 编辑 → 删除 removes it.
        steps("item rv_classification 1 rl_item", "wait 500");
        assertEquals("CombinationDetailActivity", topName());
        assertTrue(onScreen("杠铃卧推"));
        steps("back", "wait 300", "item rv_classification 1 tv_edit", "wait 500", "tap 删除", "wait 300", "tap 确定", "wait 1000");
        assertTrue(toasted("删除成功"));
        assertEquals(0, stored("combinations").size());
        assertEquals(0, stored("classificationItems").size());
        assertTrue(!onScreen("推胸组合"));
    }

    @Test
    public void trainingEmojiDictionary() throws Exception {
        login();
        toManagerMode();
        featureSetting("训练设置");
        steps("tap rl_setting_emoji", "wait 500", "tap tv_confirm", "wait 300", "tap rl_title", "type edt_content 很吃力", "tap tv_confirm",
                "tap tv_confirm", "wait 300");
        assertTrue(toasted("请选择表情"));   // an emoji needs its icon
        steps("tap rl_emoji", "wait 300", "tap iv_emoji_1", "wait 300", "tap tv_confirm", "wait 1000");
        assertEquals("SettingTrainingEmojiListActivity", topName());
        assertTrue(onScreen("很吃力"));   // after the club's system ones (轻松, 适中, 吃力)
        JsonObject e = server().first("reserveEvents", "eventName", "很吃力");
        assertEquals("很吃力", str(e, "eventName"));
        assertEquals(5, num(e, "type"));   // ClubDictType.TrainingEmoji
        assertTrue(str(e, "iconUrl").endsWith("emoji_1.png"));
        steps("drag rv_list/iv_drag 0 60", "wait 500");   // 轻松 held by its handle and dragged below 适中
        assertEquals(2, num(server().first("reserveEvents", "eventName", "轻松"), "sort"));
        assertEquals(1, num(server().first("reserveEvents", "eventName", "适中"), "sort"));

        // Programme tags: 个人管理 → 训练方案管理 → 训练目标 → 添加 "减脂"; listed on return.
        steps("back", "back", "back", "wait 300", "tap navigation_home", "wait 1000", "item rv_menu 1", "tap 训练方案管理", "wait 1000",
                "tap iv_setting_training_target", "wait 500", "tap tv_confirm", "wait 300", "type edt_content 减脂", "tap tv_confirm", "wait 500",
                "back", "wait 500");
        assertEquals("TrainProgrammeTagSettingActivity", topName());
        assertTrue(onScreen("减脂"));
        JsonObject target = server().first("reserveEvents", "eventName", "减脂");
        assertEquals(8, num(target, "type"));   // ClubDictType.TrainingTarget
        assertEquals(num(server().first("trainers", "phone", "13800000001"), "id"), num(target, "trainerId"));

        // A second target; 减脂 pressed and dragged below it; 增肌 deleted; then 恢复默认 empties the trainer's own list.
        steps("tap iv_setting_training_target", "wait 500", "tap tv_confirm", "wait 300", "type edt_content 增肌", "tap tv_confirm", "wait 500");
        assertEquals(2, server().where("reserveEvents", "type", 8).size());
        steps("drag rv_list/rl 0 80", "wait 500");
        assertEquals(2, num(server().first("reserveEvents", "eventName", "减脂"), "sort"));
        assertEquals(1, num(server().first("reserveEvents", "eventName", "增肌"), "sort"));
        steps("item rv_list 0 iv_delete", "wait 300", "tap 确定", "wait 500");
        assertTrue(!onScreen("增肌"));
        assertEquals(1, server().where("reserveEvents", "type", 8).size());
        steps("tap rl_reset", "wait 300", "tap 确定", "wait 500");
        assertTrue(!onScreen("减脂"));
        assertEquals(0, server().where("reserveEvents", "type", 8).size());

        // Action tags: 动作库 → 标签管理 → 团队标签 → 添加 "爆发力", ticked → 添加到个人; back in the trainer's own list.
        steps("back", "back", "wait 300", "tap navigation_manage", "wait 500");
        featureSetting("动作库");
        steps("tap iv_manage", "wait 500", "tap 团队标签", "wait 500", "tap 添加", "wait 300", "type edt_content 爆发力", "tap tv_confirm", "wait 500",
                "item rv_list 0 iv_check", "tap 添加到个人", "wait 500", "back", "wait 500");
        assertTrue(onScreen("动作标签管理"));
        assertTrue(onScreen("爆发力"));
        List<JsonObject> tags = server().where("reserveEvents", o -> num(o, "type") == 6 && "爆发力".equals(str(o, "eventName")));
        assertEquals(2, tags.size());   // the team's, and the trainer's own copy
        assertTrue(tags.stream().anyMatch(o -> num(o, "trainerId") == num(target, "trainerId")));
    }

    @Test
    public void programmeProjectTags() throws Exception {
        login();
        programmeStage();
        // 添加训练项目: 自定义 → a name; the cell's own name is refused.
        steps("tap rl_add_train_project", "wait 500", "tap 自定义", "wait 300", "type edt_content 自定义", "tap tv_confirm", "wait 300");
        assertTrue(toasted("请不要输入自定义"));
        steps("tap 自定义", "wait 300", "type edt_content 壶铃摆荡", "tap tv_confirm", "wait 500");
        List<JsonObject> own = server().where("reserveEvents", "isSystem", false);   // beside the clubs' system values
        assertEquals(1, own.size());
        JsonObject tag = own.get(0);
        assertEquals("壶铃摆荡", str(tag, "eventName"));
        assertEquals(4, num(tag, "type"));   // ClubDictType.TrainProgrammeProject, the trainer's own
        assertTrue(num(tag, "trainerId") > 0);
        // Picked for the stage: back in the editor, listed under the stage's projects.
        steps("tap 壶铃摆荡", "tap tv_confirm", "wait 500");
        assertEquals("TrainProgrammeAddActivity", topName());
        assertEquals(1, ((RecyclerView) view("rv_train_project")).getAdapter().getItemCount());
        assertTrue(onScreen("壶铃摆荡"));
    }

    @Test
    public void drawOnWhiteboard() throws Exception {
        login();
        steps("tap navigation_mine", "wait 1000", "tap 调色板", "wait 1000");
        assertEquals("DrawActivity", topName());
        assertEquals(125, ((ImageView) view("iv_undo")).getImageAlpha());   // nothing to undo yet
        steps("tap iv_red", "swipe fdv");
        assertEquals(255, ((ImageView) view("iv_undo")).getImageAlpha());
        File dir = new File(FileUtils.getSavePath("Tortelin"));
        int before = dir.list() == null ? 0 : dir.list().length;
        steps("tap tv_save", "wait 1000");
        assertTrue(toasted("已保存到本地"));
        assertEquals(before + 1, dir.list().length);

        // From the programme editor: a stage's 画板 → the drawing is uploaded and joins the stage's pictures.
        steps("back", "wait 300");
        programmeStage();
        steps("tap ll_draw", "wait 1000", "tap iv_blue", "swipe fdv", "tap tv_save");
        untilLeft("DrawActivity");
        assertEquals("TrainProgrammeAddActivity", topName());
        List<?> photos = ((BaseQuickAdapter<?, ?>) ((RecyclerView) view("rv_photo")).getAdapter()).getData();
        assertEquals(1, photos.size());
        assertEquals(200, status((String) photos.get(0)));
    }

    @Test
    public void performanceLevelsKeepTheirValuesWhenScrolled() throws Exception {
        login();
        toManagerMode();
        steps("item rv 2", "tap 课程管理", "wait 500", "tap 添加", "wait 500", "tap tv_time_course", "tap rl_course_price", "wait 500",
                "tap 添加", "type edt_end 10", "type edt_amount 100");
        for (int k = 0; k < 12; k++) steps("tap 添加");
        // Down the list and back: the rows' views are bound to other levels on the way.
        steps("swipe rv_list 0 -400", "wait 500", "swipe rv_list 0 -400", "wait 500", "item rv_list 0", "wait 300");
        assertEquals("10", textOf("edt_end"));
        assertEquals("100.0", textOf("edt_amount"));
    }
}
