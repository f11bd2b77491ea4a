package com.tortelin.trainer.assistant.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.tortelin.stub.server.StubServer;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.driver.DriverTestBase;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * More account jobs: the avatar, homepage honours and photo collection (pictures picked from
 * the gallery, uploaded through the OSS SDK to the stand-in), binding WeChat (by its QR code, the
 * mini-program page), settling in as a freelance trainer with ID photos and the venues applied to
 * (from a free-trainer workspace), each driven from the launcher.
 */
public class ProfileJobsTest extends DriverTestBase {

    static final String ADMIN = "13800000001";

    private final Context app = RuntimeEnvironment.getApplication();

    /** Agreement, password login as the seed admin, then the home's first-run coach marks, which end in manager mode. */
    private void login() throws Exception {
        steps("tap tv_confirm", "wait 4000", "type edt_phone " + ADMIN, "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd coach123", "tap tv_login", "wait 3000",
                "tap tv_next", "wait 500", "tap tv_hint", "wait 1000", "tap tv_next", "wait 1000", "tap tv_cancel", "wait 500");
    }

    /** A small picture in the gallery. */
    private String picture() throws Exception {
        File f = File.createTempFile("gallery", ".png");
        f.deleteOnExit();
        Bitmap bm = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bm.eraseColor(Color.rgb(200, 60, 40));
        try (FileOutputStream o = new FileOutputStream(f)) { bm.compress(Bitmap.CompressFormat.PNG, 100, o); }
        return f.getAbsolutePath();
    }

    /**
     * On the camera screen (no camera here) a moment, then its album button, where the gallery answers with a
     * picture. The screen restarts the app when it closes within 0.8 s of opening (by the app's clock, which waits advance).
     */
    private void fromAlbum() throws Exception {
        steps("wait 1000");
        assertTrue(onScreen("相机不可用"));
        steps("pick " + picture(), "tap 相册");
        untilUploaded();
    }

    /** The upload runs on the OSS SDK's threads: waits while its progress dialog or the camera screen is up. */
    private void untilUploaded() throws Exception {
        for (int k = 0; k < 100 && (!driver.dialogs().isEmpty() || topName().equals("VideoAndPhotoActivity")); k++) steps("wait 100");
        steps("wait 300");
    }

    private String topName() { return top() == null ? "" : top().getClass().getSimpleName(); }

    private boolean toasted(String text) { return ShadowToast.showedCustomToast(text, R.id.tv); }

    private JsonObject admin() { return server().first("trainers", "phone", ADMIN); }

    /** A file the app uploaded: on the stand-in, and a JPEG (the app compresses what it picked). */
    private void assertUploaded(String url) throws Exception {
        assertTrue(url, url.startsWith(server().baseUrl() + "/user_photos/1/"));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) { assertEquals(0xFF, in.read()); assertEquals(0xD8, in.read()); }
    }

    /** The text of the QR code an image view shows. */
    private static String qr(View iv) throws Exception {
        Bitmap bm = ((BitmapDrawable) ((ImageView) iv).getDrawable()).getBitmap();
        int[] px = new int[bm.getWidth() * bm.getHeight()];
        bm.getPixels(px, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
        BinaryBitmap b = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bm.getWidth(), bm.getHeight(), px)));
        return new MultiFormatReader().decode(b, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    // ------------------------------------------------------------------ avatar

    @Test
    public void changeMyAvatarFromTheGallery() throws Exception {
        login();
        steps("tap navigation_mine", "wait 500", "tap v_trainee_detail", "wait 500", "tap tv_modify_info", "wait 500", "tap stv_head");
        assertTrue(onScreen("权限请求"));   // the app explains, then the system asks for the camera
        steps("tap 授权", "allow");
        assertEquals("VideoAndPhotoActivity", topName());
        fromAlbum();
        assertEquals("ModifyTrainerInfoActivity", topName());
        assertNotNull(view("riv_head"));   // the picture instead of the name's initials

        steps("tap save", "wait 500");
        assertEquals("MineActivity", topName());
        String photo = StubServer.s(admin(), "photo");
        assertUploaded(photo);
        assertEquals(photo, JsonParser.parseString(PreferUtils.getUserInfo(app)).getAsJsonObject().getAsJsonObject("trainer").get("photo").getAsString());
        // The OSS client was built for the endpoint the club settings name.
        assertEquals(server().ossUrl(), Constants.OSS_ENDPOINT);
    }

    // ------------------------------------------------------------------ homepage honours and photos

    @Test
    public void addAnHonourWithItsCertificateAndAPhotoToMyHomepage() throws Exception {
        login();
        steps("tap navigation_mine", "wait 500", "tap v_trainee_detail", "wait 500", "tap rl_home_page", "wait 500", "tap rl_edit", "wait 300",
                "tap rl_honor", "wait 300", "tap tv_confirm", "type tv_wx 国家级健身教练证", "tap rl_date", "tap 确定", "tap tv_save");
        assertTrue(toasted("请上传证书"));   // an honour needs its certificate photo
        assertTrue(stored("honors").isEmpty());

        steps("item rv 0 iv", "tap 授权", "allow");
        fromAlbum();
        assertEquals("HomePageHonorEditActivity", topName());
        steps("tap tv_save", "wait 500");
        assertEquals("HomePageHonorActivity", topName());
        assertTrue(onScreen("国家级健身教练证"));
        JsonObject honor = stored("honors").get(0);
        assertEquals("国家级健身教练证", honor.get("name").getAsString());
        assertEquals(1, honor.getAsJsonArray("certs").size());
        assertUploaded(honor.getAsJsonArray("certs").get(0).getAsString());

        steps("back", "wait 300");
        assertEquals("1个", textOf("tv_honor"));
        steps("tap rl_photos", "wait 300", "item rv_list 0 iv");
        fromAlbum();
        assertEquals("保存(1/12)", textOf("tv_confirm"));
        steps("tap tv_confirm", "wait 500");
        assertEquals("HomePageEditActivity", topName());
        assertEquals("1张", textOf("tv_photos"));
        JsonObject home = stored("homePages").get(0);
        assertEquals(1, home.getAsJsonArray("photoCollections").size());
        assertUploaded(home.getAsJsonArray("photoCollections").get(0).getAsString());
    }

    @Test
    public void bindMyWeChatByItsCodeAndOpenTheMiniProgramPage() throws Exception {
        login();
        steps("tap navigation_mine", "wait 500", "tap v_trainee_detail", "wait 500");
        assertEquals("未绑定", textOf("tv_bind_status"));
        steps("tap rl_bind_wx", "wait 500");
        assertEquals("QrCodeActivity", topName());
        assertTrue(onScreen("教练微信扫一扫"));
        String link = qr(view("iv"));   // the app drew the stand-in's bind link as a QR code
        assertTrue(Math.min(view("iv").getWidth(), view("iv").getHeight()) >= DensityUtils.dip2px(app, 166));   // a size a phone can scan
        assertEquals(server().baseUrl() + "/web/bindTrainer/1/1", link);

        steps("server open " + link, "back", "wait 500");   // scanned in WeChat
        assertEquals("MineActivity", topName());
        assertEquals("绑定已关注", textOf("tv_bind_status"));
        assertTrue(StubServer.b(admin(), "wxBind"));

        steps("tap rl_bind_small_routine", "wait 300");
        assertEquals("BindSmallRoutineActivity", topName());
        assertTrue(onScreen("绑定小程序"));
        assertTrue(Math.min(view("iv_qr_code").getWidth(), view("iv_qr_code").getHeight()) >= DensityUtils.dip2px(app, 166));
    }

    @Test
    public void settleInAsAFreelanceTrainerWithMyIdPhotos() throws Exception {
        steps("server freetrainer 1");   // the platform made the seed's club a free trainer's workspace
        login();
        steps("tap navigation_mine", "wait 500");
        assertNull(view("cl_wallet"));
        steps("tap cl_settle_in_training", "wait 500", "tap tv_confirm", "wait 500");
        assertTrue(onScreen("教练入驻云帆协议"));
        steps("wait 600");   // the page has loaded whole: the button is enabled
        assertTrue(view("btn_confirm").isEnabled());

        steps("tap 我已确认并同意", "wait 500");
        assertEquals("ModifyTrainerInfoActivity", topName());
        steps("tap tv_next");
        assertTrue(toasted("请输入微信号"));
        steps("type edt_wx wang_coach", "tap tv_next", "wait 1000");
        assertEquals("ApplyCompleteIdentityInfoActivity", topName());
        assertEquals("wang_coach", stored("homePages").get(0).get("wechatId").getAsString());

        steps("tap tv_confirm");
        assertTrue(toasted("请上传身份证头像照片"));
        steps("tap rl_id_card_head", "pick " + picture(), "tap rl_album");
        untilUploaded();
        steps("tap rl_id_card_national_emblem", "pick " + picture(), "tap rl_album");
        untilUploaded();
        steps("type et_real_name 王小明", "type et_id_number 110101199003074514", "tap tv_confirm", "wait 1000");
        assertEquals("SuccessfullySettledInActivity", topName());
        assertTrue(onScreen("入驻成功"));
        JsonObject auth = stored("realNameAuths").get(0);
        assertEquals("王小明", auth.get("realName").getAsString());
        assertEquals("110101199003074514", auth.get("idNumber").getAsString());
        assertEquals("1.0", auth.get("protocolVersion").getAsString());   // the version of the protocol agreed to
        assertUploaded(auth.get("idFrontUrl").getAsString());
        assertUploaded(auth.get("idBackUrl").getAsString());
        assertFalse(auth.get("idFrontUrl").getAsString().equals(auth.get("idBackUrl").getAsString()));
        assertTrue(StubServer.b(admin(), "onlineSale"));

        steps("back", "wait 500");
        assertEquals("IndexActivityV3", topName());
        assertNull(view("cl_settle_in_training"));
        assertNotNull(view("cl_wallet"));
    }

    @Test
    public void seeTheVenuesIAppliedToAndOpenOnesMiniProgramCode() throws Exception {
        steps("server freetrainer 1", "server apply " + ADMIN + " 星光健身 5", "server apply " + ADMIN + " 蓝海健身 3");
        login();
        steps("tap navigation_mine", "wait 500");
        assertEquals("已入驻 0 家", textOf("tv_admission_num"));
        steps("tap cl_admission_club", "wait 500");
        assertEquals("FreeTrainerClubListActivity", topName());
        assertTrue(onScreen("我的申请"));
        assertFalse(onScreen("我的入驻"));   // none paid for: nothing settled
        assertTrue(onScreen("星光健身") && onScreen("审核通过") && onScreen("去支付"));
        assertTrue(onScreen("蓝海健身") && onScreen("审核未通过") && onScreen("原因"));

        steps("item rv_list 1 tv_operate", "wait 500");
        assertTrue(onScreen("长按识别小程序码"));
        long centerId = StubServer.i(server().first("centers", "centerName", "星光健身"), "id");
        assertEquals(server().baseUrl() + "/web/miniApp?page=pages/customer/myApplication/myApplication&scene=" + centerId, qr(view("iv")));

        steps("back", "server settle " + ADMIN + " 星光健身", "back", "tap cl_admission_club", "wait 500");   // paid in the mini-program
        assertTrue(onScreen("我的入驻") && onScreen("到期时间：") && onScreen("续费") && !onScreen("去支付"));
    }

    // ------------------------------------------------------------------ what decides the free-trainer entries

    @Test
    public void freeTrainerEntriesFollowTheClubOnceTheStartRefreshesIt() throws Exception {
        login();
        steps("tap navigation_mine", "wait 500");
        assertNotNull(view("tv_trainer_name"));
        assertNull(view("cl_admission_club"));
        assertNull(view("cl_settle_in_training"));

        steps("server freetrainer 1");
        driver.launch();   // the next start refreshes the trainer and his clubs
        steps("wait 4000", "tap navigation_mine", "wait 500");
        assertEquals("IndexActivityV3", topName());
        assertNotNull(view("cl_admission_club"));
        assertNotNull(view("cl_settle_in_training"));   // not settled in yet
    }
}
