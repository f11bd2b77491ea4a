/*
 * Drives the trainer app from its launcher through its own screens, using the scripted steps,
 * screen queries and server access of DriverTestBase. Each test logs in with the same step script,
 * then covers one of these: creating and naming a team, inviting a trainer, renewal, settings,
 * upgrade, help, the first-run guide, or the home in either mode. Results are checked in four
 * places: the top activity's class name, on-screen text, PreferUtils state and the records the
 * stub server holds. Some helpers build on earlier ones: createTeam taps the worktop's club name,
 * so it needs serviceWorktop first, and team() reads the club that createTeam's registration code
 * produced. Outside events such as a payment or a trainer opening an SMS link are simulated by
 * editing server records or by "server ..." steps.
 */
package com.tortelin.trainer.assistant.account;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tortelin.stub.server.StubServer;
import com.tortelin.trainer.assistant.driver.DriverTestBase;
import com.tortelin.trainer.assistant.enums.ServiceMode;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Team and app jobs (team switch/create/name/invite, renewal and the 406 dialog, settings,
 * upgrade, feedback and help, the first-run guide and shake hint) and the home screen in its two
 * modes, each driven from the launcher through the app's own screens.
 */
public class TeamAndHomeJobsTest extends DriverTestBase {

    /**
     * Application context, used to read the saved preferences and to reach the clipboard service.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Agreement, password login as the seed admin, then the home's first-run coach marks, which end in manager mode. */
    private void login() throws Exception {
        // The waits let each screen appear before its views are tapped. Dropping one can make the
        // next tap miss its view.
        steps("tap tv_confirm", "wait 4000", "type edt_phone 13800000001", "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd coach123", "tap tv_login", "wait 3000",
                "tap tv_next", "wait 500", "tap tv_hint", "wait 1000", "tap tv_next", "wait 1000", "tap tv_cancel", "wait 500");
    }

    /** From manager mode back to the service worktop. */
    private void serviceWorktop() throws Exception {
        // After this, homeServiceModeTabsAndMine expects PreferUtils' service mode to be
        // CustomerService.
        steps("tap navigation_home", "wait 500", "tap ll_change_service", "wait 1000");
    }

    /** Worktop club name → change club → add team with the seed's registration code: a new club, not paid. */
    private void createTeam() throws Exception {
        // TEAM0001 has to exist among the seed's registrationCodes. team() later looks it up there
        // to get the id of the club created here.
        steps("tap tv_club_name", "wait 300", "tap add", "type edt_invite_code TEAM0001", "tap tv_confirm", "wait 1000");
    }

    /** The club made with the registration code. */
    private long team() { return server().first("registrationCodes", "code", "TEAM0001").get("clubId").getAsLong(); }

    /**
     * Returns "" rather than null when no activity is on top, so an assertEquals on the name fails
     * with a readable message.
     */
    private String topName() { return top() == null ? "" : top().getClass().getSimpleName(); }

    /**
     * Depth-first, pre-order search. It returns v itself if v matches, otherwise the first match
     * found in child order, or null. For example, for a toast whose root is a layout holding an
     * icon and a TextView, the TextView is returned.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                T f = find(((ViewGroup) v).getChildAt(k), type);
                if (f != null) return f;
            }
        return null;
    }

    /**
     * Assumes the top activity's window contains a WebView. The URL is the last one recorded by
     * Robolectric's shadow, not whatever the page ended up showing.
     */
    private String webUrl() { return shadowOf(find(top().getWindow().getDecorView(), WebView.class)).getLastLoadedUrl(); }

    @Test
    public void createTeamNameItInviteATrainerAndSwitchBack() throws Exception {
        login();
        serviceWorktop();
        createTeam();
        assertEquals("TeamSetNameActivity", topName());
        // Paying the new club for 30 before the name is confirmed keeps it from the expired state
        // that leaveNewTeamUnpaid depends on.
        steps("back", "server paid " + team() + " 30", "type edt_name 新的团队", "tap tv_confirm", "wait 1000");
        assertEquals("新的团队", StubServer.s(server().get("clubs", team()), "name"));
        assertEquals("TeamInviteMemberActivity", topName());

        steps("tap iv_add", "type edt_phone 13900000009", "type edt_name 李教练", "tap tv_confirm", "wait 1000");
        assertTrue(onScreen("李教练"));
        JsonObject invited = server().first("trainers", "phone", "13900000009");
        JsonObject m = server().member(team(), invited.get("id").getAsLong());
        // An invited member stays INVITED until the invite link is opened.
        assertEquals(StubServer.INVITED, StubServer.i(m, "inviteStatus"));
        // The check below reads the same JsonObject m again, so it relies on the server updating
        // its stored member in place.
        steps("server open /web/invite/" + StubServer.i(m, "id"));   // the invited trainer opens the SMS link
        assertEquals(StubServer.ACCEPTED, StubServer.i(m, "inviteStatus"));

        steps("tap tv_confirm", "wait 300", "back", "wait 1000");
        assertEquals("新的团队", textOf("tv_club_name"));
        // Row 0 of the club list is the seed club, id 1. The last two assertions check this.
        steps("tap tv_club_name", "wait 300", "item rv_list 0", "wait 1000");
        assertEquals("IndexActivityV3", topName());
        assertEquals("活力健身工作室", textOf("tv_club_name"));
        assertEquals(1L, PreferUtils.getClubId(app));
    }

    // ------------------------------------------------------------------ renewal and the 406 dialog

    /** A new team left unnamed and unpaid: back to the home, whose calls now get 406 and the team-expired dialog. */
    private void leaveNewTeamUnpaid() throws Exception {
        login();
        serviceWorktop();
        createTeam();
        // Backs out of the naming and invite screens without saving or paying. The club stays
        // unpaid, so the home shows the expiry text that starts with 已于.
        steps("back", "tap iv_back", "wait 300", "back", "wait 1000");
        assertEquals("IndexActivityV3", topName());
        assertTrue(onScreen("已于"));
        assertNotNull(view("tv_renew"));
    }

    @Test
    public void renewFromTheExpiredDialogShowsTheRenewCodeAndOnlyServerPaidRenews() throws Exception {
        leaveNewTeamUnpaid();
        steps("tap tv_renew", "wait 500");
        assertEquals("QrCodeActivity", topName());
        assertTrue(onScreen("微信扫一扫，立即续费"));
        // effectiveEnd is compared with the real system clock, not the app's clock that the waits
        // move forward.
        assertTrue(StubServer.i(server().get("clubs", team()), "effectiveEnd") < System.currentTimeMillis());

        // ll_change_service is tapped again so the worktop reloads and now sees the paid club.
        steps("back", "server paid " + team() + " 5", "tap ll_change_service", "wait 1000");
        assertFalse(onScreen("已于"));
        // Five days are paid but only four are required. The spare day covers the time that passes
        // between payment and this check.
        assertTrue(StubServer.i(server().get("clubs", team()), "effectiveEnd") > System.currentTimeMillis() + 4 * StubServer.DAY);
        steps("tap rl_expiry_date", "wait 300");   // near its end, the worktop's banner opens the renewal dialog
        assertNotNull(view("iv"));
    }

    @Test
    public void expiredDialogChangesBackToAPaidClub() throws Exception {
        leaveNewTeamUnpaid();
        steps("tap tv_change_club", "wait 500");
        assertEquals("TeamChangeClubActivity", topName());
        steps("item rv_list 0", "wait 1000");
        assertEquals("IndexActivityV3", topName());
        assertEquals(1L, PreferUtils.getClubId(app));
        assertEquals("活力健身工作室", textOf("tv_club_name"));
        assertFalse(onScreen("已于"));
    }

    @Test
    public void settingsAboutAgreementsAndLogOut() throws Exception {
        login();
        steps("tap navigation_mine", "wait 500", "tap 设置", "wait 300", "tap v_clear_cache");
        // The clear-cache toast uses a custom view, so its text comes from the first TextView
        // found inside that view.
        assertEquals("清除成功", find(ShadowToast.getLatestToast().getView(), TextView.class).getText().toString());
        steps("tap 关于", "wait 300");
        assertEquals("v4.3.4", textOf("tv_version"));
        steps("tap 服务协议", "wait 500");
        assertEquals("PdfWebViewActivity", topName());
        assertTrue(webUrl().contains("AppUpdate/"));
        steps("back", "tap 隐私协议", "wait 500");
        assertEquals("WebViewAgreementActivity", topName());
        assertTrue(webUrl().endsWith("/trainerPrivacyAgreement"));

        steps("back", "back", "back", "wait 300", "tap v_trainee_detail", "wait 500", "tap tv_logout", "wait 1000");
        assertEquals("LoginActivity", topName());
        // Logging out resets the token and user info to the empty string.
        assertEquals("", PreferUtils.getToken(app));
        assertEquals("", PreferUtils.getUserInfo(app));
    }

    @Test
    public void upgradeDownloadsTheNewApkFromTheStandIn() throws Exception {
        login();
        steps("tap navigation_mine", "wait 500", "tap 检查升级", "wait 500");
        // The seed's versions list offers nothing newer than the installed build, so the check
        // stays on the home screen.
        assertEquals("IndexActivityV3", topName());   // the seed's version is the installed one: 已经是最新版本

        // A release is published: its APK on the stand-in's storage and its record in the versions list.
        String apk = server().baseUrl() + "/releases/assistant_4.3.5.apk";
        // Uploads 20000 zero bytes with a PUT to the server's storage. The download below must
        // reproduce exactly this length.
        HttpURLConnection c = (HttpURLConnection) new URL(apk).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) { o.write(new byte[20000]); }
        assertEquals(200, c.getResponseCode());
        JsonObject v = new JsonObject();
        v.addProperty("appType", 1);
        v.addProperty("versionCode", 415);
        v.addProperty("versionName", "4.3.5");
        v.addProperty("title", "发现新版本");
        v.addProperty("newFeature", "修复已知问题");
        v.addProperty("apkUrl", apk);
        v.addProperty("upgradeType", 1);
        v.add("grayClubIds", new JsonArray());
        server().add("appVersions", v);

        steps("tap 检查升级", "wait 500");
        assertEquals("UpgradeActivity2", topName());
        assertEquals("4.3.5", textOf("tv_version"));
        // Three seconds on the app's clock are enough for the download to finish. The button label
        // then changes to 安装.
        steps("tap start", "wait 3000");
        assertEquals("安装", textOf("start"));
        // The file name is built from the release's versionName inside the app's private save
        // path.
        File f = new File(FileUtils.getPrivateSavePath(), "tortelin_assistant_4.3.5.apk");
        assertEquals(20000, f.length());

        steps("tap close", "wait 300", "tap 版本说明", "wait 300", "tap sc");
        assertEquals("ChangeVersionActivity", topName());
        assertTrue(PreferUtils.getIsNewVersion());
    }

    @Test
    public void feedbackAndHelpCentreHideTheHelperIcon() throws Exception {
        login();
        steps("tap navigation_mine", "wait 500", "tap 意见反馈", "wait 500");
        assertEquals("FeedBackActivity", topName());
        steps("back", "tap 帮助中心", "wait 500", "tap ll_copy");
        assertEquals("HelpActivity", topName());
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // ll_copy puts the help desk account on the system clipboard. The test reads the first
        // item of the primary clip.
        assertEquals("helpdesk_example01", cm.getPrimaryClip().getItemAt(0).getText().toString());
        steps("tap tv_quick_understanding", "wait 300");
        assertEquals("WebViewActivity", topName());
        steps("back", "tap 隐藏小助手", "tap tv_confirm", "wait 300");
        assertTrue(onScreen("显示小助手"));
        // Hiding the helper is saved in the local config. The home then leaves out iv_help
        // entirely instead of just hiding it.
        assertFalse(PreferUtils.getLocalConfig().isShowHelpIcon());
        steps("back", "tap navigation_home", "wait 500");
        assertTrue(view("iv_help") == null);
    }

    @Test
    public void firstRunGuideRunsOnceAndShakeOffersTheWayHome() throws Exception {
        // The mode-change hint flag starts true. Running through the login's coach marks clears it
        // and leaves the service mode at BackgroundMode.
        assertTrue(PreferUtils.getLocalConfig().isShowChangeModeHint());
        login();
        assertFalse(PreferUtils.getLocalConfig().isShowChangeModeHint());
        assertEquals(ServiceMode.BackgroundMode.value(), PreferUtils.getServiceMode());

        // The "shake" step sends a shake while the About screen is open, which brings up
        // ShakeHintActivity.
        steps("tap navigation_mine", "wait 500", "tap 设置", "wait 300", "tap v_about", "wait 300", "shake", "wait 300");
        assertEquals("ShakeHintActivity", topName());
        steps("tap tv_confirm", "wait 500");
        assertEquals("IndexActivityV3", topName());
        // Only one activity remains, so confirming the shake hint cleared everything stacked above
        // the home.
        assertEquals(1, driver.activities().size());
    }

    // ------------------------------------------------------------------ the home

    @Test
    public void homeServiceModeTabsAndMine() throws Exception {
        login();
        serviceWorktop();
        assertEquals(ServiceMode.CustomerService.value(), PreferUtils.getServiceMode());
        assertNotNull(view("调查问卷"));
        steps("tap 场馆资料", "wait 500");
        assertEquals("MaterialFolderListActivity", topName());
        steps("back", "tap navigation_schedule", "wait 500");
        assertNotNull(view("rb_day"));
        steps("tap navigation_manage", "wait 500");
        assertTrue(onScreen("全部客户"));
        steps("tap navigation_mine", "wait 500");
        assertTrue(onScreen("身体对比"));
        steps("tap 体脂率估算", "wait 500");
        assertEquals("BodyFatRateActivity", topName());
    }

    @Test
    public void homeManagerModeTabsForAnAdmin() throws Exception {
        login();
        steps("tap navigation_home", "wait 500");
        assertTrue(onScreen("我的数据"));
        assertEquals("活力健身工作室", textOf("tv_club_name"));
        steps("tap navigation_manage", "wait 500");
        assertTrue(onScreen("团队数据"));
        assertTrue(onScreen("客户管理"));
        steps("tap navigation_mine", "wait 500");
        assertEquals("王教练", textOf("tv_trainer_name"));
        assertNotNull(view("帮助中心"));
    }

    // ------------------------------------------------------------------ rules the home rests on

    @Test
    public void worktopMenuFollowsTheClubThemeFeatures() throws Exception {
        JsonObject theme = server().first("themes", "clubId", 1);
        JsonArray features = new JsonArray();
        // Feature codes are stored as strings. Their order in the array sets the menu order
        // checked at the end. Any feature not listed, such as static assessment or floor service,
        // is left off the menu.
        for (String f : new String[]{"4", "1", "13"}) features.add(f);   // body test, questionnaire, group class
        theme.add("features", features);
        login();
        serviceWorktop();
        assertNotNull(view("身体测试"));
        assertNotNull(view("调查问卷"));
        assertNotNull(view("小团课"));
        assertTrue(view("静态评估") == null);
        assertTrue(view("巡场服务") == null);
        // Compares positions in the combined screen text to check that the menu follows the
        // theme's order.
        assertTrue(driver.screenText().indexOf("身体测试") < driver.screenText().indexOf("调查问卷"));
    }

    @Test
    public void managerModeHasNoManageTabForAMember() throws Exception {
        // The seed admin's membership in club 1 is downgraded before login, so the member flags
        // the app loads on login show a plain member.
        JsonObject m = server().member(1, 1);
        m.addProperty("isAdmin", false);
        // Repeats login()'s script but without its final tv_cancel, then opens the home tab.
        steps("tap tv_confirm", "wait 4000", "type edt_phone 13800000001", "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd coach123", "tap tv_login", "wait 3000", "tap tv_next", "wait 500", "tap tv_hint", "wait 1000",
                "tap tv_next", "wait 1000", "tap navigation_home", "wait 500");
        assertTrue(onScreen("个人管理"));
        assertFalse(onScreen("团队管理"));
        assertTrue(view("navigation_manage") == null);
    }
}
