/*
 * Checks how the app's request path treats server answers by pointing Constants.Host at a JDK
 * HttpServer on a free local port and sending through ServerApiManager with a recording callback.
 * Each test sets the answer for a path, sends, and waits in settle() until KJHttp reports idle and
 * the main looper has run, so every callback has landed before the asserts. setUp stores a login
 * (token, user JSON, club id) and starts LoginActivity before any request. tearDown dismisses a
 * showing dialog, destroys the activity and stops the server. The handler keeps the last request
 * in `last` and counts calls per path in `hits`, which tests read to check headers, bodies and
 * whether the network was used.
 */
package com.tortelin.trainer.assistant.http;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.LoginActivity;
import com.tortelin.trainer.assistant.utils.ACache;
import com.tortelin.trainer.assistant.utils.PreferUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the account jobs rest on, through the app's own ServerApiManager, KJHttp, ACache and
 * UserInfoManager, against a tiny server on 127.0.0.1 that answers each path with a fixed status
 * and body and records what it received.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class ServerApiRulesTest {
    /**
     * One trainer with id 7 and one club with id 1 and capacity 5; login() writes this back before
     * each test's requests.
     */
    private static final String USER = "{\"X-AUTH-TOKEN\":\"tok-1\",\"trainer\":{\"id\":7,\"name\":\"Coach\"},"
            + "\"clubs\":[{\"id\":1,\"name\":\"Club\",\"capacity\":5}]}";

    /** path → {http status, body}; the last request seen and the number of calls per path. */
    private final Map<String, String[]> answers = new ConcurrentHashMap<>();
    /**
     * Tests compare a path's count before and after a send to show that no network call was made.
     */
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    /**
     * Written on the server's handler thread and read on the test thread, hence volatile. Holds
     * method, path, X-AUTH-TOKEN header (null when absent), body and Content-Type, in that order.
     */
    private volatile String[] last;
    private HttpServer http;
    private Application app;
    private ActivityController<LoginActivity> controller;
    private Activity activity;

    /** What the callback was told, in order: "S:data", "F:code:msg", "E" (onFinish). */
    static class Rec extends HttpCallBack {
        final List<String> events = new ArrayList<>();
        /**
         * Set by onSuccess and onFailure only, so it holds the thread of the last result callback,
         * not of onFinish.
         */
        Thread thread;
        @Override public void onSuccess(String t) { thread = Thread.currentThread(); events.add("S:" + t); }
        @Override public void onFailure(int no, String msg) { thread = Thread.currentThread(); events.add("F:" + no + ":" + msg); }
        @Override public void onFinish() { events.add("E"); }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when building
        // Constants.Host.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            last = new String[]{ex.getRequestMethod(), path, ex.getRequestHeaders().getFirst("X-AUTH-TOKEN"),
                    b.toString("UTF-8"), ex.getRequestHeaders().getFirst("Content-Type")};
            hits.merge(path, 1, Integer::sum);
            // A path with no answer set gets 404 "no route".
            String[] a = answers.getOrDefault(path, new String[]{"404", "no route"});
            byte[] out = a[1].getBytes(StandardCharsets.UTF_8);
            // With com.sun.net.httpserver, -1 sends no body while 0 would mean a chunked body, so
            // an empty answer arrives truly empty.
            ex.sendResponseHeaders(Integer.parseInt(a[0]), out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        });
        http.start();
        // Set before the activity is built, so requests made while it starts also reach this
        // server.
        Constants.Host = "http://127.0.0.1:" + http.getAddress().getPort();
        app = RuntimeEnvironment.getApplication();
        login();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
        settle();
        // Drains the activities started during setup, so assertLoginStarted sees only starts
        // caused by the test.
        while (shadowOf(app).getNextStartedActivity() != null) { /* drop the starts of the setup */ }
    }

    @After
    public void tearDown() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) d.dismiss();
        controller.pause().stop().destroy();
        http.stop(0);
    }

    private void login() {
        PreferUtils.setToken(app, "tok-1");
        PreferUtils.setUserInfo(app, USER);
        PreferUtils.setClubId(app, 1);
        // Drops the manager's held user so later reads go back to the preferences just written, as
        // the club id test relies on.
        UserInfoManager.getInstance().setUserInfo(null);
        // Empties the response cache so no earlier answer is served first.
        ACache.get(AppContext.mCtx).clear();
    }

    private void answer(String path, int status, String body) { answers.put(path, new String[]{"" + status, body}); }

    /** Waits until every request's callbacks have run on the main thread. */
    private void settle() throws InterruptedException {
        // The 20-second cap turns a request that never ends into a failed assert instead of a hung
        // test.
        long end = System.currentTimeMillis() + 20000;
        do {
            KJHttp.awaitNetworkIdle(200);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!KJHttp.isIdle() && System.currentTimeMillis() < end);
        // One more idle runs anything posted after the last idle check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Rec send(String path, int method, String json, boolean needLoad, boolean finishOnCache) throws Exception {
        Rec r = new Rec();
        HttpParams p = new HttpParams();
        if (json != null) p.putJsonParams(json);
        // Method codes 0 to 3 send GET, POST, PUT and DELETE, as the method test checks.
        ServerApiManager.getInstance().sendRequest(activity, path, 1, method, p, needLoad, finishOnCache, r);
        settle();
        return r;
    }

    private Rec get(String path, int status, String body) throws Exception {
        answer(path, status, body);
        return send(path, 0, null, false, false);
    }

    /**
     * Compares the whole event list, so an extra, missing or reordered callback fails.
     */
    private static void expect(Rec r, String... events) { assertEquals(Arrays.asList(events), r.events); }

    @Test
    public void successEnvelopeHandsTheCallerDataWholeBodyOrRawArray() throws Exception {
        // With status 0, the caller gets "data" when present, else the whole body; here
        // {"id":3,...} is passed on without the envelope.
        expect(get("/a", 200, "{\"status\":0,\"message\":\"ok\",\"data\":{\"id\":3,\"name\":\"x\"}}"),
                "S:{\"id\":3,\"name\":\"x\"}", "E");
        expect(get("/b", 200, "{\"status\":0,\"data\":42}"), "S:42", "E");
        expect(get("/c", 200, "{\"status\":0,\"message\":\"ok\"}"), "S:{\"status\":0,\"message\":\"ok\"}", "E");
        expect(get("/d", 200, "{\"data\":true}"), "S:true", "E");      // no status reads as 0
        expect(get("/e", 200, "[{\"status\":500}]"), "S:[{\"status\":500}]", "E"); // '[' goes raw
    }

    @Test
    public void failingEnvelopesReachOnFailureWith1000() throws Exception {
        // Every failing envelope reports code 1000: the server's message, a fixed text for HTML
        // pages, and an empty message for an empty body.
        expect(get("/a", 200, "{\"status\":500,\"message\":\"名称已存在\"}"), "F:1000:名称已存在", "E");
        expect(get("/b", 200, "<!DOCTYPE html><html><body>portal</body></html>"), "F:1000:数据错误，请检查网络", "E");
        expect(get("/c", 200, "<html><body>login</body></html>"), "F:1000:数据错误，请检查网络", "E");
        expect(get("/d", 200, ""), "F:1000:", "E");
        Rec r = get("/e", 200, "{\"status\":0,\"data\":");
        assertEquals(2, r.events.size());
        // "F:1000:" is 7 characters, so a length over 7 means the parse failure carried some
        // message text.
        assertTrue(r.events.get(0), r.events.get(0).startsWith("F:1000:") && r.events.get(0).length() > 7);
        assertEquals("logged in all along", "tok-1", PreferUtils.getToken(app));
    }

    @Test
    public void status403LogsOutSilentlyAndAuthErrorLogsOutAfterFailure() throws Exception {
        Thread.sleep(1000); // Utils.logout ignores a second logout within 900 ms
        // A 403 status skips onFailure: only onFinish runs, then the token, user info and club id
        // are cleared, a toast is shown and login is started.
        expect(get("/a", 200, "{\"status\":403,\"message\":\"token expired\"}"), "E");
        assertEquals("", PreferUtils.getToken(app));
        assertEquals("", PreferUtils.getUserInfo(app));
        assertEquals(0, PreferUtils.getClubId(app));
        assertTrue(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv)).getText().toString()
                .startsWith("您的账号已在其他地方登录"));
        assertLoginStarted();

        login();
        Thread.sleep(1000);
        // An HTTP-level 401 still reports onFailure with the HTTP code and its body, then logs
        // out.
        expect(get("/b", 401, "auth error"), "F:401:auth error", "E");
        assertEquals("", PreferUtils.getToken(app));
        assertLoginStarted();
    }

    private void assertLoginStarted() {
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void status406ShowsTeamExpiredDialogOnceAndStillFails() throws Exception {
        String msg = "团队已于2024-01-01到期";
        // A 406 status fails like any other with code 1000, shows the expiry dialog and keeps the
        // token.
        expect(get("/a", 200, "{\"status\":406,\"message\":\"" + msg + "\"}"), "F:1000:" + msg, "E");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(((TextView) d.findViewById(R.id.tv)).getText().toString().startsWith(msg));
        expect(get("/a", 200, "{\"status\":406,\"message\":\"again\"}"), "F:1000:again", "E");
        // Compared by identity: the dialog from the first 406 must still be the latest one.
        assertTrue("no second dialog over the first", d == ShadowDialog.getLatestDialog());
        assertEquals("tok-1", PreferUtils.getToken(app));
    }

    @Test
    public void kjHttpSendsTokenMethodAndJsonBodyAndCallsBackOnMainThread() throws Exception {
        String[] names = {"GET", "POST", "PUT", "DELETE"};
        for (int m = 0; m < 4; m++) {
            answer("/m" + m, 200, "{\"status\":0,\"data\":\"done\"}");
            // GET sends no body, so the server's recorded body is empty for m = 0.
            String body = m == 0 ? null : "{\"phone\":\"13800000001\",\"n\":" + m + "}";
            Rec r = send("/m" + m, m, body, false, false);
            expect(r, "S:done", "E");
            assertTrue(r.thread == Looper.getMainLooper().getThread());
            assertEquals(names[m], last[0]);
            assertEquals("tok-1", last[2]);
            assertEquals(body == null ? "" : body, last[3]);
            if (body != null) assertTrue(last[4], last[4].startsWith("application/json"));
        }
    }

    @Test
    public void cacheDeliversFirstThenNetworkAndOnlyWhileLoggedIn() throws Exception {
        String path = "/api/trainer/trainee/1/list";
        // Sequence: needLoad stores "old"; the next needLoad send gives the cached "old" and then
        // the network's "new"; finishOnCache stops after the cached value.
        expect(get(path, 200, "{\"status\":0,\"data\":\"old\"}"), "S:old", "E"); // without needLoad: not cached
        assertNull(ACache.get(app).getAsString(path + 7));
        expect(send(path, 0, null, true, false), "S:old", "E");
        assertEquals("old", ACache.get(app).getAsString(path + 7));
        answer(path, 200, "{\"status\":0,\"data\":\"new\"}");
        expect(send(path, 0, null, true, false), "S:old", "S:new", "E");
        // Taken before the finishOnCache send, so an unchanged count proves the answer came only
        // from the cache.
        int calls = hits.get(path);
        expect(send(path, 0, null, true, true), "S:new", "E");
        assertEquals("finishOnCache: no network call", calls, (int) hits.get(path));
        answer("/f", 200, "{\"status\":500,\"message\":\"忙\"}");
        expect(send("/f", 0, null, true, false), "F:1000:忙", "E");
        assertNull("a failure is not cached", ACache.get(app).getAsString("/f" + 7));
        answer("/p", 200, "{\"status\":0,\"data\":\"p1\"}");
        expect(send("/p", 1, "{\"page\":1}", true, false), "S:p1", "E");
        answer("/p", 200, "{\"status\":0,\"data\":\"p2\"}");
        // A different JSON body is a different cache entry, so even with finishOnCache "p2" comes
        // from the network.
        expect(send("/p", 1, "{\"page\":2}", true, true), "S:p2", "E");   // another body: not the first one's cache

        ACache.get(app).clear();
        // With no token the response is not cached and no X-AUTH-TOKEN header is sent.
        PreferUtils.setToken(app, "");
        expect(send(path, 0, null, true, false), "S:new", "E");
        assertNull("nothing cached while logged out", ACache.get(app).getAsString(path + 7));
        assertNull(last[2]);
    }

    @Test
    public void clubIdIsStoredOneElseFirstWithCapacityOverOneElseFirst() {
        UserInfoManager u = UserInfoManager.getInstance();
        PreferUtils.setUserInfo(app, "{\"trainer\":{\"id\":7},\"clubs\":[{\"id\":3,\"capacity\":1},"
                + "{\"id\":5,\"capacity\":2},{\"id\":6,\"capacity\":9}]}");
        u.setUserInfo(null);
        // A non-zero stored club id is returned as is, here 9, even though no club in the list has
        // id 9.
        PreferUtils.setClubId(app, 9);
        assertEquals(9, u.getClubId());
        PreferUtils.setClubId(app, 0);
        // With 0 stored, the first club with capacity over 1 is taken: 3 has capacity 1, so 5 wins
        // over 6, and it is written back to the preferences.
        assertEquals(5, u.getClubId());
        assertEquals(5, PreferUtils.getClubId(app));
        assertEquals(5L, (long) u.getClub().getId());

        PreferUtils.setUserInfo(app, "{\"trainer\":{\"id\":7},\"clubs\":[{\"id\":3,\"capacity\":1},{\"id\":4}]}");
        u.setUserInfo(null);
        PreferUtils.setClubId(app, 0);
        // No club has capacity over 1 (club 4 has none), so the first club, 3, is taken.
        assertEquals(3, u.getClubId());
        assertEquals(3, PreferUtils.getClubId(app));
        // Picking a club leaves the login in place.
        assertFalse(PreferUtils.getToken(app).isEmpty());
    }
}
