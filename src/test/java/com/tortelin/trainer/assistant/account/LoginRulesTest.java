/*
 * Sets up accounts directly through server().add, which returns the stored object with its id.
 * Each test then drives the app's login screens through steps and checks which activity ends on
 * top. The trainer helper creates an account that has a finished profile but no club. Tests that
 * need a club add a clubs record and a members record that points at both ids. The start-screen
 * test relaunches with driver.launch, keeping the saved token, so the app routes by the trainer's
 * current record.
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
import static org.junit.Assert.assertTrue;

/**
 * The rules the login jobs rest on: the terms must be ticked, where a login goes by what the
 * account still lacks (club, club name), and where the start screen sends a returning trainer.
 */
public class LoginRulesTest extends DriverTestBase {

    /**
     * No trainer has this phone until trainer(PHONE) adds one, so each test creates exactly the
     * account it needs.
     */
    static final String PHONE = "13900000021";

    private final Context app = RuntimeEnvironment.getApplication();

    private String topName() { return top() == null ? "" : top().getClass().getSimpleName(); }

    private void login(String phone, String password) throws Exception {
        // Accepts the agreement, ticks the terms, switches to password login and submits. The 1 s
        // wait lets the login response route the app before any assertion.
        steps("tap tv_confirm", "wait 3000", "type edt_phone " + phone, "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd " + password, "tap tv_login", "wait 1000");
    }

    /** A trainer with a finished profile and a password, as the stand-in holds one. */
    private long trainer(String phone) {
        // hasSetting true means the trainer-profile step is already done, so routing depends only
        // on club membership.
        JsonObject t = new JsonObject();
        t.addProperty("phone", phone);
        t.addProperty("password", "pass1234");
        t.addProperty("name", "赵教练");
        t.addProperty("sex", 1);
        t.addProperty("hasSetting", true);
        return server().add("trainers", t).get("id").getAsLong();
    }

    @Test
    public void loginNeedsTheTermsTicked() throws Exception {
        // The terms box is not ticked, so tapping password login shows the terms toast and the app
        // stays on LoginActivity.
        steps("tap tv_confirm", "wait 3000", "type edt_phone 13800000001", "tap tv_login_by_password");
        assertTrue(ShadowToast.showedCustomToast("请勾选使用条款和隐私协议", R.id.tv));
        assertEquals("LoginActivity", topName());
        // The code-login button is blocked in the same way.
        steps("tap tv_get_phone_code");
        assertEquals("LoginActivity", topName());
        // This flag for accepting the terms at login is separate from the first-launch agreement
        // flag, and it stays false.
        assertFalse(PreferUtils.getAcceptAgreementLogin(app));
    }

    @Test
    public void loginWithoutClubOpensTeamCreation() throws Exception {
        trainer(PHONE);
        login(PHONE, "pass1234");
        // A debug build goes straight to creating a team; the token is kept for it.
        assertEquals("TeamCreateActivity", topName());
        assertFalse(PreferUtils.getToken(app).isEmpty());
        // Two activities means LoginActivity was not finished when TeamCreateActivity opened.
        assertEquals(2, driver.activities().size());   // LoginActivity stays below
    }

    @Test
    public void loginWithUnnamedClubOpensTeamSetName() throws Exception {
        long id = trainer(PHONE);
        JsonObject club = new JsonObject();
        club.addProperty("name", "");
        club.addProperty("capacity", 5);
        club.addProperty("hasSetting", false);
        // The L suffix keeps this in long arithmetic. 30 × 86,400,000 ms is 2,592,000,000, which
        // is past the int maximum of 2,147,483,647, so int arithmetic would overflow to a date in
        // the past.
        club.addProperty("effectiveEnd", System.currentTimeMillis() + 30L * 86400000L);
        long clubId = server().add("clubs", club).get("id").getAsLong();
        JsonObject m = new JsonObject();
        m.addProperty("clubId", clubId);
        m.addProperty("trainerId", id);
        m.addProperty("isAdmin", true);
        m.addProperty("inviteStatus", 1);
        // The membership links the club to the trainer as its admin, so the login finds a club
        // whose name is still empty.
        server().add("members", m);

        login(PHONE, "pass1234");
        assertEquals("TeamSetNameActivity", topName());
        steps("type edt_name 赵氏工作室", "tap tv_confirm", "wait 1000");
        // Naming the team writes the name to the club record and also marks it as set up.
        assertEquals("赵氏工作室", server().get("clubs", clubId).get("name").getAsString());
        assertTrue(server().get("clubs", clubId).get("hasSetting").getAsBoolean());
    }

    @Test
    public void startSendsATrainerWithoutNameToTrainerInfo() throws Exception {
        login("13800000001", "coach123");
        assertEquals("IndexActivityV3", topName());
        // The test relies on record id 1 being the trainer just logged in. Clearing its name on
        // the record is what the relaunch should detect.
        server().get("trainers", 1).addProperty("name", "");
        driver.launch();
        steps("wait 3000");
        assertEquals("TrainerInfoActivity", topName());
        // A single activity shows that the start screen replaced itself with TrainerInfoActivity
        // rather than stacking it.
        assertEquals(1, driver.activities().size());
    }
}
