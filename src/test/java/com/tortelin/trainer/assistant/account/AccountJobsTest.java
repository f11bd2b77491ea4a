/*
 * Each test runs the app from launch through scripted steps. These are strings such as "tap id",
 * "type id text", "wait ms", "item list n" and "back", passed to the base class's steps. After the
 * steps, the test checks the top activity, the text on screen, the records that server() holds,
 * and the values PreferUtils has saved. The private helpers chain from the agreement dialog:
 * toLogin leaves the app on the login screen with a phone typed and the terms ticked, and
 * loginByPassword and register continue from that point. Registration codes are read back with
 * server().lastSms after a short wait, and they are typed into the code field.
 */
package com.tortelin.trainer.assistant.account;

import android.content.Context;

import com.google.gson.JsonObject;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.driver.DriverTestBase;
import com.tortelin.trainer.assistant.utils.PreferUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Account jobs (log in by password or SMS code, register, reset the password, visitor,
 * the trainer profile after first login, my profile and homepage, the start routing), each driven
 * from the launcher through the app's own screens and checked on screen, in the stand-in's data
 * and in the app's prefs.
 */
public class AccountJobsTest extends DriverTestBase {

    /**
     * ADMIN already exists with password coach123, since the password tests succeed with it.
     * NEW_PHONE has no trainer record until a test registers it.
     */
    static final String ADMIN = "13800000001", NEW_PHONE = "13900000009";

    /**
     * The application context whose preferences PreferUtils reads for the token, phone, user info
     * and agreement flags.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Agreement dialog accepted, the start screen routes to LoginActivity; the phone typed and the terms ticked. */
    private void toLogin(String phone) throws Exception {
        // tv_confirm accepts the first-launch agreement, and the 3 s wait lets the start screen
        // route on to LoginActivity before the phone is typed.
        steps("tap tv_confirm", "wait 3000", "type edt_phone " + phone, "tap cb_agreement");
    }

    private void loginByPassword(String phone, String password) throws Exception {
        toLogin(phone);
        // With a wrong password the app stays on LoginByPasswordActivity, so a caller can retype
        // into edt_pwd and tap tv_login again.
        steps("tap tv_login_by_password", "type edt_pwd " + password, "tap tv_login", "wait 1000");
    }

    /** LoginActivity → register: phone, SMS code, password and the seed's registration code. */
    private void register(String phone, String password) throws Exception {
        // The 300 ms wait after btn_send_code gives the send request time to record a code before
        // lastSms reads it.
        steps("tap tv_confirm", "wait 3000", "tap tv_register", "type edt_phone " + phone, "tap btn_send_code", "wait 300");
        // TEAM0001 must exist among the registration codes, and registerTrainerAccount checks that
        // registering marks it used.
        steps("type edt_code " + server().lastSms(phone), "type edt_pwd " + password, "type edt_register_code TEAM0001",
                "tap tv_register_2", "wait 1000");
    }

    /**
     * Returns "" rather than throwing when no activity is on top, so an assertEquals on the name
     * fails with a readable message.
     */
    private String topName() { return top() == null ? "" : top().getClass().getSimpleName(); }

    /**
     * Matches a custom toast whose text view has the id R.id.tv and shows exactly this text.
     */
    private boolean toasted(String text) { return ShadowToast.showedCustomToast(text, R.id.tv); }

    /**
     * The first trainer record with this phone, looked up afresh on each call so that it reflects
     * the latest changes.
     */
    private JsonObject trainer(String phone) { return server().first("trainers", "phone", phone); }

    @Test
    public void logInWithPassword() throws Exception {
        loginByPassword(ADMIN, "wrong99");
        assertTrue(toasted("手机号或密码错误"));
        assertEquals("LoginByPasswordActivity", topName());
        // A rejected login leaves the saved token as an empty string.
        assertEquals("", PreferUtils.getToken(app));

        // Same screen, corrected password: one test covers both the failure and the success.
        steps("type edt_pwd coach123", "tap tv_login", "wait 1000");
        assertEquals("IndexActivityV3", topName());
        assertTrue(onScreen("活力健身工作室"));
        assertFalse(PreferUtils.getToken(app).isEmpty());
        assertEquals(ADMIN, PreferUtils.getPhone(app));
        assertTrue(PreferUtils.getUserInfo(app).contains("王教练"));
        // A successful login stamps lastLoginTime on the trainer record.
        assertTrue(trainer(ADMIN).has("lastLoginTime"));
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        toLogin(ADMIN);
        // A debug build opens the code screen without sending; the code is asked for again once the 60 s countdown ends.
        steps("tap tv_get_phone_code", "wait 61000", "tap btn_send_code", "wait 300");
        String code = server().lastSms(ADMIN);
        assertNotNull(code);
        assertEquals("LoginByCodeActivity", topName());
        assertTrue(onScreen("短信验证码已发送至" + ADMIN));

        steps("type edt_code " + code, "tap tv_login", "wait 1000");
        assertEquals("IndexActivityV3", topName());
        // Beyond the existing note, this also shows that lastSms returns null once the code has
        // been consumed.
        assertNull(server().lastSms(ADMIN));   // a code is good once
        assertFalse(PreferUtils.getToken(app).isEmpty());
        assertEquals(ADMIN, PreferUtils.getPhone(app));
    }

    @Test
    public void registerTrainerAccount() throws Exception {
        register(NEW_PHONE, "newpass1");
        assertEquals("TrainerInfoActivity", topName());
        JsonObject t = trainer(NEW_PHONE);
        // Registration stores the password as typed, and hasSetting stays false until the trainer
        // profile is saved.
        assertEquals("newpass1", t.get("password").getAsString());
        assertFalse(t.get("hasSetting").getAsBoolean());
        // The registration code made the trainer's own (unnamed, unpaid) club, with him as its admin.
        JsonObject m = server().first("members", "trainerId", t.get("id").getAsLong());
        assertTrue(m.get("isAdmin").getAsBoolean());
        // The new club's name is "", which is what later sends a login to TeamSetNameActivity.
        assertEquals("", server().get("clubs", m.get("clubId").getAsLong()).get("name").getAsString());
        assertTrue(server().first("registrationCodes", "code", "TEAM0001").get("used").getAsBoolean());
        assertEquals(NEW_PHONE, PreferUtils.getPhone(app));
        assertFalse(PreferUtils.getToken(app).isEmpty());
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        toLogin(ADMIN);
        // The forgot-password screen is reached from the password screen, so a successful reset
        // returns there.
        steps("tap tv_login_by_password", "tap tv_forget_pwd", "type edt_phone " + ADMIN, "tap btn_send_code", "wait 300");
        steps("type edt_code " + server().lastSms(ADMIN), "type edt_pwd newcoach9", "tap tv_confirm", "wait 500");
        assertTrue(toasted("重置成功"));
        assertEquals("LoginByPasswordActivity", topName());
        // The new password replaces the old one on the record, and the login that follows proves
        // it works.
        assertEquals("newcoach9", trainer(ADMIN).get("password").getAsString());

        steps("type edt_pwd newcoach9", "tap tv_login", "wait 1000");
        assertEquals("IndexActivityV3", topName());
    }

    @Test
    public void browseAsVisitor() throws Exception {
        // Visitor mode needs only the agreement and the visitor icon. No phone is typed and no
        // terms are ticked.
        steps("tap tv_confirm", "wait 3000", "tap iv_visitor", "wait 1000");
        assertEquals("IndexActivityV3", topName());
        assertTrue(onScreen("演示健身房"));
        assertTrue(PreferUtils.getUserInfo(app).contains("游客"));
        assertFalse(PreferUtils.getToken(app).isEmpty());
        // A visitor gets a token and user info but no saved phone.
        assertEquals("", PreferUtils.getPhone(app));
    }

    @Test
    public void completeTrainerProfileAfterFirstLogin() throws Exception {
        // Registered, then left the profile screen: the first password login routes back to it.
        register(NEW_PHONE, "newpass1");
        // "back" leaves TrainerInfoActivity for the login screen, where the agreement is already
        // accepted, so only the phone, the terms and the password are needed.
        steps("back", "type edt_phone " + NEW_PHONE, "tap cb_agreement", "tap tv_login_by_password", "type edt_pwd newpass1", "tap tv_login", "wait 1000");
        assertEquals("TrainerInfoActivity", topName());

        steps("tap tv_confirm");
        // Confirming with an empty name shows the name prompt and leaves the screen in place.
        assertTrue(toasted(app.getString(R.string.please_input_your_name)));
        steps("type edt_name 李教练", "tap tv_male", "tap tv_confirm", "wait 1000");
        assertEquals("TeamSetNameActivity", topName());
        JsonObject t = trainer(NEW_PHONE);
        assertEquals("李教练", t.get("name").getAsString());
        assertEquals(0, t.get("sex").getAsInt());   // SexType.Male
        // Saving the profile flips hasSetting, so later logins stop routing to
        // TrainerInfoActivity.
        assertTrue(t.get("hasSetting").getAsBoolean());
        assertFalse(PreferUtils.getToken(app).isEmpty());   // kept once the profile is saved
    }

    @Test
    public void editMyProfileAndHomepage() throws Exception {
        // Starts on the home screen as ADMIN before the first-run guide steps run.
        loginByPassword(ADMIN, "coach123");
        steps(FIRST_RUN_GUIDE);   // it leaves the app in background mode
        steps("tap navigation_mine", "wait 500", "tap v_trainee_detail", "wait 500");
        assertEquals("MineActivity", topName());

        // The name, WeChat id and sex are edited in one pass. After save, the app returns to
        // MineActivity, and the name shows on screen, on the record and in the saved user info.
        steps("tap tv_modify_info", "wait 500", "type edt_name 王大教练", "type edt_wx wang_da", "tap rl_sex", "tap 男", "tap tv_finish", "tap save", "wait 500");
        assertEquals("MineActivity", topName());
        JsonObject card = stored("homePages").get(0);   // the WeChat id typed here is saved too
        assertEquals("wang_da", card.has("wechatId") ? card.get("wechatId").getAsString() : null);
        assertEquals("王大教练", textOf("tv_name"));
        assertEquals("王大教练", trainer(ADMIN).get("name").getAsString());
        assertEquals(0, trainer(ADMIN).get("sex").getAsInt());
        assertTrue(PreferUtils.getUserInfo(app).contains("王大教练"));

        // Specialities come from a default tag picked by position 2 plus a typed tag. A work entry
        // is added, and "back" returns to the homepage editor before the intro is typed.
        steps("tap rl_home_page", "wait 500", "tap rl_edit", "tap rl_specialities", "item rv_default 2", "type edt_tag 拳击", "tap tv_add",
                "tap tv_save", "wait 500", "tap rl_work", "tap tv_confirm", "type edt_company_name 活力健身", "type edt_job_position 私教主管",
                "tap tv_save", "wait 500", "back");
        assertEquals("减脂、拳击", textOf("tv_specialities"));
        assertEquals("1段", textOf("tv_work"));
        steps("type edt_intro 十年私教经验", "type edt_wx wang_coach", "tap tv_save", "wait 500");
        assertEquals("HomePageActivity", topName());
        assertEquals("十年私教经验", textOf("tv_introduce"));
        assertTrue(onScreen("减脂、拳击"));
        JsonObject h = stored("homePages").get(0);
        assertEquals("十年私教经验", h.get("introduce").getAsString());
        assertEquals("wang_coach", h.get("wechatId").getAsString());
        // Exactly two specialities are stored, which matches the two shown on screen.
        assertEquals(2, h.getAsJsonArray("specialities").size());
        assertEquals("私教主管", stored("workExperiences").get(0).get("position").getAsString());
    }

    @Test
    public void startRoutesFromAgreementToLoginThenHome() throws Exception {
        // On a fresh install the start screen shows the agreement dialog, and the flag saying it
        // was accepted is still false.
        assertEquals("StartActivity", topName());
        assertNotNull(view("tv_confirm"));   // the agreement dialog of the first launch
        assertFalse(PreferUtils.getAcceptAgreement(app));
        steps("tap tv_confirm", "wait 3000");
        assertEquals("LoginActivity", topName());
        assertTrue(PreferUtils.getAcceptAgreement(app));

        steps("type edt_phone " + ADMIN, "tap cb_agreement", "tap tv_login_by_password", "type edt_pwd coach123", "tap tv_login", "wait 1000");
        trainer(ADMIN).addProperty("name", "王主管");   // changed elsewhere since: the start refreshes it
        driver.launch();   // launched again: no agreement, the token is kept
        assertNull(view("tv_confirm"));
        steps("wait 3000");
        assertEquals("IndexActivityV3", topName());
        // Only one activity remains, so the start screen finished itself after routing home.
        assertEquals(1, driver.activities().size());
        // The user info saved after the relaunch carries the name changed on the record, so the
        // start screen fetched it again.
        assertTrue(PreferUtils.getUserInfo(app).contains("王主管"));
    }
}
