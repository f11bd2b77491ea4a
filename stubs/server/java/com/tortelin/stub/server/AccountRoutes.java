// Stands in for the server's account, club and home-screen endpoints:
// SMS codes, login, registration, visitor login, the trainer and club profile, the club's theme and
// settings, team creation and invitations, tasks, upgrade info, the trainer homepage. Answers are
// computed from what StubServer holds.
package com.tortelin.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import static com.tortelin.stub.server.StubServer.ACCEPTED;
import static com.tortelin.stub.server.StubServer.INVITED;
import static com.tortelin.stub.server.StubServer.b;
import static com.tortelin.stub.server.StubServer.eq;
import static com.tortelin.stub.server.StubServer.i;
import static com.tortelin.stub.server.StubServer.merge;
import static com.tortelin.stub.server.StubServer.s;

final class AccountRoutes {
    /** requestSmsCode signs the phone with this fixed time (AuthRequest). */
    static final String SIGN_SUFFIX = "_1649814258000";

    private AccountRoutes() {}

    static void install(StubServer s) {
        // ---- login, registration, SMS
        s.open("POST", "/api/auth/requestSmsCode", c -> {
            String phone = c.str("phone");
            if (phone.isEmpty()) throw new StubServer.Fail(1, "请输入手机号");
            if (!StubServer.md5(phone + SIGN_SUFFIX).equalsIgnoreCase(c.str("sign"))) throw new StubServer.Fail(1, "签名错误");
            boolean registered = registered(s, phone) != null;
            if ("true".equals(c.q("resister")) && registered) throw new StubServer.Fail(1, "该手机号已注册，请直接登录");
            if (!"true".equals(c.q("resister")) && !registered) throw new StubServer.Fail(1, "该手机号尚未注册");
            s.sendSms(phone);
            return null;
        });
        s.open("POST", "/api/auth/trainer/login", c -> {
            JsonObject t = registered(s, c.str("phone"));
            if (t == null || s(t, "password").isEmpty() || !s(t, "password").equals(c.str("password"))) throw new StubServer.Fail(1, "手机号或密码错误");
            return login(s, t);
        });
        s.open("POST", "/api/auth/trainer/loginBySmsCode", c -> {
            JsonObject t = registered(s, c.str("phone"));
            if (t == null) throw new StubServer.Fail(1, "该手机号尚未注册");
            s.checkSms(c.str("phone"), c.str("code"));
            return login(s, t);
        });
        s.open("POST", "/api/auth/visitorLogin", c -> {
            JsonObject t = s.first("trainers", "visitor", true);
            if (t == null) throw new StubServer.Fail(1, "暂不支持游客登录");
            return userInfo(s, t, s.newToken(t, false));
        });
        s.open("POST", "/api/trainer/register/v2", c -> {
            String phone = c.str("phone");
            if (phone.isEmpty() || c.str("password").isEmpty()) throw new StubServer.Fail(1, "请输入手机号和密码");
            if (registered(s, phone) != null) throw new StubServer.Fail(1, "该手机号已注册，请直接登录");
            // The registration code (注册码) makes the new trainer's own club, as register/club does; one invited by phone may join without one.
            JsonObject rc = s.first("registrationCodes", "code", c.str("invitationCode"));
            if ((rc == null || b(rc, "used")) && s.first("trainers", "phone", phone) == null) throw new StubServer.Fail(1, "注册码无效或已被使用");
            if (rc != null && b(rc, "used")) rc = null;
            s.checkSms(phone, c.str("code"));
            JsonObject t = s.first("trainers", "phone", phone);  // a trainer invited by phone keeps his invitations
            if (t == null) {
                t = new JsonObject();
                t.addProperty("phone", phone);
                t.addProperty("name", "");
                t.addProperty("hasSetting", false);
                s.add("trainers", t);
            }
            t.addProperty("password", c.str("password"));
            t.addProperty("invitationCode", c.str("invitationCode"));
            t.addProperty("createTime", System.currentTimeMillis());
            if (rc != null) newClub(s, rc, t.get("id").getAsLong(), i(rc, "capacity"));
            return login(s, t);
        });
        s.open("POST", "/api/auth/trainer/resetPassword", c -> {
            JsonObject t = registered(s, c.str("phone"));
            if (t == null) throw new StubServer.Fail(1, "该手机号尚未注册");
            if (c.str("password").isEmpty()) throw new StubServer.Fail(1, "请输入新密码");
            s.checkSms(c.str("phone"), c.str("code"));
            t.addProperty("password", c.str("password"));
            return null;
        });

        // ---- the trainer
        s.on("GET", "/api/trainer/me", c -> userInfo(s, c.me, c.token));
        s.on("PUT", "/api/trainer/update", c -> {
            merge(c.me, c.obj(), "id", "phone", "password", "hasSetting", "visitor", "superRegions");
            c.me.addProperty("hasSetting", !s(c.me, "name").isEmpty());
            return trainerView(c.me);
        });
        s.on("GET", "/api/trainer/{club}/%d/qr", c -> s.baseUrl() + "/web/bindTrainer/" + c.club + "/" + c.meId());
        // The page the bind QR opens in WeChat: the trainer's WeChat is bound and follows the official account.
        s.open("GET", "/web/bindTrainer/%d/%d", c -> {
            JsonObject t = s.get("trainers", c.last());
            if (t == null) throw new StubServer.Fail(1, "教练不存在");
            t.addProperty("wxBind", true);
            t.addProperty("wxSubscribed", true);
            return "微信已绑定「" + s(t, "name") + "」";
        });

        // ---- clubs
        s.on("POST", "/api/trainer/register/club", c -> {
            String code = c.str("invitationCode");
            JsonObject rc = s.first("registrationCodes", "code", code);
            if (rc == null || b(rc, "used")) throw new StubServer.Fail(1, "注册码无效或已被使用");
            long clubId = newClub(s, rc, c.meId(), c.obj().has("isTeam") && !b(c.obj(), "isTeam") ? 1 : i(rc, "capacity"));
            JsonObject u = userInfo(s, c.me, c.token);
            u.addProperty("clubId", clubId);
            return u;
        });
        s.on("PUT", "/api/trainer/club/{club}/info", c -> {
            admin(s, c);
            JsonObject club = s.get("clubs", c.club);
            merge(club, c.obj(), "id", "capacity", "clubType", "effectiveEnd", "freeTrainer", "isAdmin", "isTeamLeader",
                    "saasBind", "saasClubId", "saasClubParentId", "hasSetting", "createTime");
            club.addProperty("hasSetting", true);
            return clubView(s, club, s.member(c.club, c.meId()));
        });
        s.on("GET", "/api/trainer/club/{club}/theme", s.single("themes", "clubId"));
        s.on("POST", "/api/trainer/club/{club}/theme", c -> { admin(s, c); return s.single("themes", "clubId").handle(c); });
        s.on("GET", "/api/trainer/club/{club}/traineeInfoEditSetting", c -> settingView(s, s.singleOf("settings", c, "clubId")));
        s.on("PUT", "/api/trainer/club/{club}/traineeInfoEditSetting/%d", c -> {
            admin(s, c);
            // The app sends the whole setting it read, leaving out what it cleared (null): the body replaces it.
            JsonObject st = s.singleOf("settings", c, "clubId");
            for (String k : new java.util.ArrayList<>(st.keySet())) if (!k.equals("id") && !k.equals("clubId") && !k.equals("ossAKConfig")) st.remove(k);
            return settingView(s, merge(st, c.obj(), "id", "clubId", "ossAKConfig"));
        });

        // ---- team members and invitations
        s.on("GET", "/api/trainer/club/{club}/trainers", c -> {
            boolean effective = "true".equals(c.q("effective"));
            JsonArray out = new JsonArray();
            for (JsonObject m : s.where("members", "clubId", c.club))
                if (!effective || (i(m, "inviteStatus") == ACCEPTED && !b(m, "disabled"))) out.add(clubTrainer(s, m));
            return out;
        });
        s.on("POST", "/api/trainer/club/{club}/inviteTrainer", c -> {
            admin(s, c);
            String phone = c.str("phone");
            if (phone.isEmpty()) throw new StubServer.Fail(1, "请输入手机号");
            JsonObject club = s.get("clubs", c.club);
            if (s.where("members", "clubId", c.club).size() >= i(club, "capacity")) throw new StubServer.Fail(1, "团队人数已达上限");
            JsonObject t = s.first("trainers", "phone", phone);
            if (t == null) {
                t = new JsonObject();
                t.addProperty("phone", phone);
                t.addProperty("name", c.str("name"));
                t.addProperty("hasSetting", false);
                s.add("trainers", t);
            }
            if (s.member(c.club, t.get("id").getAsLong()) != null) throw new StubServer.Fail(1, "该教练已在团队中");
            JsonObject m = new JsonObject();
            m.addProperty("clubId", c.club);
            m.addProperty("trainerId", t.get("id").getAsLong());
            m.addProperty("name", c.str("name"));
            m.addProperty("isAdmin", false);
            m.addProperty("inviteStatus", INVITED);
            m.addProperty("lastSmsTs", System.currentTimeMillis());
            s.add("members", m);
            s.log.println("[server] SMS to " + phone + ": 您被邀请加入团队「" + s(club, "name") + "」，打开 " + inviteLink(s, m) + " 加入");
            return clubTrainer(s, m);
        });
        s.on("GET", "/api/trainer/club/{club}/%d/inviteLink", c -> inviteLink(s, invited(s, c)));
        s.on("PUT", "/api/trainer/club/{club}/%d/resendInvitation", c -> {
            admin(s, c);
            JsonObject m = invited(s, c);
            m.addProperty("lastSmsTs", System.currentTimeMillis());
            s.log.println("[server] SMS to " + s(s.get("trainers", c.last()), "phone") + ": 邀请链接 " + inviteLink(s, m));
            return null;
        });
        s.on("DELETE", "/api/trainer/club/{club}/trainer/%d", c -> {
            admin(s, c);
            JsonObject m = s.member(c.club, c.last());
            if (m == null) throw new StubServer.Fail(1, "该教练不在团队中");
            if (b(m, "isCreator")) throw new StubServer.Fail(1, "不能移除团队创建者");
            s.coll("members").remove(m.get("id").getAsLong());
            return null;
        });
        // The page an invited trainer opens from the SMS: joins the club.
        s.open("GET", "/web/invite/%d", c -> {
            JsonObject m = s.get("members", c.last());
            if (m == null) throw new StubServer.Fail(1, "邀请已失效");
            m.addProperty("inviteStatus", ACCEPTED);
            return "已加入团队「" + s(s.get("clubs", i(m, "clubId")), "name") + "」";
        });

        // ---- home screen start-up
        s.on("GET", "/api/marketing/certified/tasks", c -> certificate(s, c.me));
        s.on("PUT", "/api/marketing/certified/prompted", c -> {
            JsonArray p = c.me.has("promptedTasks") ? c.me.getAsJsonArray("promptedTasks") : new JsonArray();
            for (String k : (c.q("taskKeys") == null ? "" : c.q("taskKeys")).split(","))
                if (!k.trim().isEmpty()) p.add(Long.parseLong(k.trim()));
            c.me.add("promptedTasks", p);
            return null;
        });
        s.on("GET", "/api/marketing/app/openingPoster", c -> s.gson.toJsonTree(s.where("openingPosters",
                o -> !o.has("effectiveTime") || i(o, "effectiveTime") > System.currentTimeMillis())));
        s.open("GET", "/api/app/update/info/%d", c -> {
            List<JsonObject> l = s.where("appVersions", "appType", c.last());
            if (l.isEmpty()) throw new StubServer.Fail(1, "暂无版本信息");
            l.sort(Comparator.comparingLong(o -> i(o, "versionCode")));
            return l.get(l.size() - 1);
        });
        // The {type} is the list type (0 all, 1 private members, 2 prospective), not a page: TraineeRoutes filters by it and the condition.
        s.on("POST", "/api/trainer/trainee/{club}/list2/%d", c -> TraineeRoutes.list2(s, c));
        s.on("GET", "/api/marketing/invite/setting", c -> s.doc("inviteSetting") == null ? new JsonObject() : s.doc("inviteSetting"));
        s.on("GET", "/api/notification//{club}/allUnReadCount", c -> {
            List<JsonObject> l = s.where("notifications", o -> eq(o, "clubId", c.club) && eq(o, "trainerId", c.meId()) && !b(o, "read"));
            int res = 0;
            for (JsonObject o : l) if (i(o, "type") == 3 || i(o, "type") == 11 || i(o, "type") == 12) res++;
            JsonObject o = new JsonObject();
            o.addProperty("allUnreadCount", l.size());
            o.addProperty("reservationUnreadCount", res);
            return o;
        });
        s.on("GET", "/api/trainer/personal/setting/{club}/detail", c -> ScheduleRoutes.personalSetting(s, c));   // with the booking defaults
        s.on("POST", "/api/trainer/personal/setting/{club}/update", c -> ScheduleRoutes.personalSetting(s, c));
        s.on("POST", "/api/client/saveErr", s.create("clientErrors"));
        s.on("POST", "/api/marketing/statistic/%d", s.create("statistics"));
        // Payment status of an order: what was stored, never paid by the stand-in itself (1 = 待支付).
        s.on("GET", "/pay/notify/lcpay/order/%d", c -> {
            JsonObject o = s.get("payOrders", c.last());
            JsonObject r = new JsonObject();
            r.addProperty("payStatus", o == null || !o.has("payStatus") ? 1 : i(o, "payStatus"));
            return r;
        });

        // ---- trainer homepage (mini-program card), settle-in, free-trainer clubs
        s.on("GET", "/api/trainer/wxTrainerAppHomePageDataInfo", c -> homePage(s, c));
        s.on("PUT", "/api/trainer/trainerExtraInfo", c -> {
            // nickName, photo and sex come from the trainer's profile (homePage), not from the card the app sends back.
            merge(s.singleOf("homePages", c, "trainerId"), c.obj(), "id", "trainerId", "honors", "workExperiences", "realAuthentication", "editTrainerCardToken",
                    "nickName", "photo", "sex");
            return homePage(s, c);
        });
        s.on("POST", "/api/trainer/introduce", c -> { s.singleOf("homePages", c, "trainerId").addProperty("introduce", c.str("introduce")); return null; });
        for (String f : new String[]{"photoCollections", "specialities", "professtionalTags"}) {
            s.on("POST", "/api/trainer/" + f, c -> {
                s.singleOf("homePages", c, "trainerId").add(f, c.obj().has("data") ? c.obj().get("data") : new JsonArray());
                return null;
            });
        }
        s.on("POST", "/api/trainer/honor", s.create("honors"));
        s.on("PUT", "/api/trainer/honor/%d", s.update("honors"));
        s.on("DELETE", "/api/trainer/honor/%d", s.delete("honors"));
        s.on("PUT", "/api/trainer/workExperience", c -> {
            JsonElement id = c.obj().get("id");
            if (id == null || id.isJsonNull()) return s.create("workExperiences").handle(c);
            return merge(s.owned("workExperiences", c, id.getAsLong()), c.obj(), "id", "trainerId");
        });
        s.on("POST", "/api/trainer/workExperience/%d", s.delete("workExperiences"));
        s.on("POST", "/api/training/cfs/trainer/getEntryProtocol", c -> s.doc("entryProtocol") == null ? new JsonObject() : s.doc("entryProtocol"));
        s.on("POST", "/api/trainer/trainerRealNameAuthentication", c -> {
            JsonObject a = s.singleOf("realNameAuths", c, "trainerId");
            merge(a, c.obj(), "id", "trainerId");
            a.addProperty("status", "submitted");
            c.me.addProperty("onlineSale", true);   // settled in: the trainer sells courses online (the app sets the same)
            return null;
        });
        s.on("GET", "/api/trainer/{club}/freeTrainerRegisterApplyList", c -> {
            JsonObject o = new JsonObject();
            JsonArray settled = new JsonArray(), waiting = new JsonArray();
            for (JsonObject a : s.where("freeTrainerApplies", "trainerId", c.meId())) (b(a, "settled") ? settled : waiting).add(a);
            o.add("forSettled", waiting);
            o.add("settlements", settled);
            return o;
        });
        // The mini-program code of a page, as a base64 PNG.
        s.on("POST", "/api/trainer/{club}/wxTrainerMiniAppQr", c -> ScheduleRoutes.qrPng(s.baseUrl() + "/web/miniApp?page=" + c.str("pagePath") + "&scene=" + c.str("scene")));
    }

    /**
     * The stand-in's own call `server apply <phone> <venue> [auditStatus]`: the trainer's application to a
     * venue's free-trainer recruitment, made in the mini-program, as the venue has reviewed it (1 under review,
     * 3 refused, 5 approved, waiting for the trainer's payment). Settling in needs that payment.
     */
    static String apply(StubServer s, String phone, String venue, int auditStatus) {
        JsonObject t = registered(s, phone);
        if (t == null) throw new StubServer.Fail(1, "该手机号尚未注册");
        JsonObject center = s.first("centers", "centerName", venue);
        if (center == null) {
            center = new JsonObject();
            center.addProperty("centerName", venue);
            center.addProperty("centerPhoto", "");
            center.addProperty("userName", "gh_center");
            s.add("centers", center);
            center.addProperty("centerId", i(center, "id"));
        }
        JsonObject a = new JsonObject();
        a.addProperty("trainerId", i(t, "id"));
        a.addProperty("centerId", i(center, "id"));
        JsonObject ci = center.deepCopy();
        ci.remove("id");
        a.add("centerInfo", ci);
        a.addProperty("trainerName", s(t, "name"));
        a.addProperty("auditStatus", auditStatus);
        if (auditStatus == 3) a.addProperty("auditReason", "资质不符合要求");
        a.addProperty("createTime", System.currentTimeMillis());
        a.addProperty("settled", false);
        s.add("freeTrainerApplies", a);
        return "application " + i(a, "id") + " of " + phone + " to " + venue + ", audit status " + auditStatus;
    }

    /**
     * The stand-in's own call `server bodykeys <clubId> <apiKey> <secretKey>`: the gym's back office stores the club's
     * Baidu body-analysis keys in its settings (baiduBodyAnalysisConfig), each encrypted with the club's key as the app
     * decrypts it: AES/CBC/PKCS5Padding, key and IV the club id padded with '0' to 16 characters, in Base64.
     */
    static String bodyKeys(StubServer s, long clubId, String apiKey, String secretKey) {
        JsonObject st = s.first("settings", "clubId", clubId);
        if (st == null) return "no settings of club " + clubId;
        StringBuilder key = new StringBuilder(String.valueOf(clubId));
        while (key.length() < 16) key.append('0');
        byte[] k = key.toString().getBytes(StandardCharsets.UTF_8);
        JsonObject keys = new JsonObject();
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
            keys.addProperty("apiKey", Base64.getEncoder().encodeToString(cipher.doFinal(apiKey.getBytes(StandardCharsets.UTF_8))));
            keys.addProperty("secretKey", Base64.getEncoder().encodeToString(cipher.doFinal(secretKey.getBytes(StandardCharsets.UTF_8))));
        } catch (GeneralSecurityException e) { throw new IllegalStateException(e); }
        st.add("baiduBodyAnalysisConfig", keys);
        return "club " + clubId + "'s body-analysis keys stored (encrypted)";
    }

    /** A club made with a registration code: the trainer is its creator and admin; default settings, theme and system dictionary values; not paid. */
    static long newClub(StubServer s, JsonObject rc, long trainerId, long capacity) {
        JsonObject club = new JsonObject();
        club.addProperty("name", "");
        club.addProperty("capacity", capacity);
        club.addProperty("clubType", 1);
        club.addProperty("freeTrainer", false);
        club.addProperty("hasSetting", false);
        club.addProperty("effectiveEnd", System.currentTimeMillis());  // no paid period until `server paid`
        club.addProperty("createTime", System.currentTimeMillis());
        long clubId = s.add("clubs", club).get("id").getAsLong();
        JsonObject m = new JsonObject();
        m.addProperty("clubId", clubId);
        m.addProperty("trainerId", trainerId);
        m.addProperty("isAdmin", true);
        m.addProperty("isCreator", true);
        m.addProperty("inviteStatus", ACCEPTED);
        s.add("members", m);
        for (String[] d : new String[][]{{"settings", "defaultSetting"}, {"themes", "defaultTheme"}}) {
            JsonObject o = s.doc(d[1]) == null ? new JsonObject() : s.doc(d[1]).deepCopy();
            o.addProperty("clubId", clubId);
            s.add(d[0], o);
        }
        ScheduleRoutes.systemValues(s, clubId, null);
        rc.addProperty("used", true);
        rc.addProperty("clubId", clubId);
        s.log.println("[server] club " + clubId + " created with code " + s(rc, "code") + "; not paid (use `server paid " + clubId + " <days>`)");
        return clubId;
    }

    // ---------------------------------------------------------------- views

    /** A trainer who has set a password or his profile (one invited by phone has neither yet); one without a password logs in by SMS code. */
    static JsonObject registered(StubServer s, String phone) {
        for (JsonObject t : s.where("trainers", "phone", phone)) if (!s(t, "password").isEmpty() || b(t, "hasSetting") && !b(t, "visitor")) return t;
        return null;
    }

    static JsonObject login(StubServer s, JsonObject t) {
        t.addProperty("lastLoginTime", System.currentTimeMillis());
        return userInfo(s, t, s.newToken(t, !b(t, "visitor")));
    }

    /** UserInfo {trainer, X-AUTH-TOKEN, clubs, clubTraineeInfoEditSetting}. */
    static JsonObject userInfo(StubServer s, JsonObject t, String token) {
        JsonObject u = new JsonObject();
        u.add("trainer", trainerView(t));
        u.addProperty("X-AUTH-TOKEN", token);
        JsonArray clubs = new JsonArray();
        for (JsonObject m : s.where("members", "trainerId", t.get("id").getAsLong())) {
            JsonObject club = s.get("clubs", i(m, "clubId"));
            if (club != null && i(m, "inviteStatus") == ACCEPTED && !b(m, "disabled")) clubs.add(clubView(s, club, m));
        }
        u.add("clubs", clubs);
        if (clubs.size() > 0) {
            JsonObject st = s.first("settings", "clubId", i(clubs.get(0).getAsJsonObject(), "id"));
            if (st != null) u.add("clubTraineeInfoEditSetting", settingView(s, st));
        }
        return u;
    }

    static JsonObject trainerView(JsonObject t) {
        JsonObject v = t.deepCopy();
        for (String k : new String[]{"password", "promptedTasks", "invitationCode", "lastLoginTime"}) v.remove(k);
        return v;
    }

    static JsonObject clubView(StubServer s, JsonObject club, JsonObject m) {
        JsonObject v = club.deepCopy();
        v.addProperty("isAdmin", m != null && b(m, "isAdmin"));
        v.addProperty("isTeamLeader", m != null && b(m, "isTeamLeader"));
        return v;
    }

    /** The settings, with the OSS client pointed at this stand-in. */
    static JsonObject settingView(StubServer s, JsonObject st) {
        JsonObject v = st.deepCopy();
        // The server's flags are never null: an unset one reads false (the app unboxes them).
        for (String k : new String[]{"reservationNotifyEnabled", "autoPushTrainCourseRpt", "allowCellphoneLogin", "allowShareActionToTeam",
                "limitDueCourseCount", "limitCourseCount", "requiredCompleteTrainPlanBefore", "completeTrainingPlanQuickly",
                "autoCompleteReservationAfterTrainingPlan", "scanSignIncludeTrialCourse"})
            if (!v.has(k) || v.get(k).isJsonNull()) v.addProperty(k, false);
        JsonObject oss = v.has("ossAKConfig") ? v.getAsJsonObject("ossAKConfig") : new JsonObject();
        oss.addProperty("endpoint", s.ossUrl());
        v.add("ossAKConfig", oss);
        return v;
    }

    static JsonObject clubTrainer(StubServer s, JsonObject m) {
        JsonObject t = s.get("trainers", i(m, "trainerId"));
        JsonObject v = new JsonObject();
        v.addProperty("id", i(m, "trainerId"));
        v.addProperty("name", s(t, "name").isEmpty() ? s(m, "name") : s(t, "name"));
        v.addProperty("phone", s(t, "phone"));
        v.addProperty("photo", s(t, "photo"));
        v.addProperty("isAdmin", b(m, "isAdmin"));
        v.addProperty("isCreator", b(m, "isCreator"));
        v.addProperty("type", b(m, "isAdmin") ? 3 : 1);
        v.addProperty("disabled", b(m, "disabled"));
        v.addProperty("inviteStatus", i(m, "inviteStatus"));
        v.addProperty("inviteStatusStr", i(m, "inviteStatus") == ACCEPTED ? "已加入" : "待接受");
        if (m.has("lastSmsTs")) v.add("lastSmsTs", m.get("lastSmsTs"));
        return v;
    }

    static JsonObject invited(StubServer s, StubServer.Call c) {
        JsonObject m = s.member(c.club, c.last());
        if (m == null) throw new StubServer.Fail(1, "该教练不在团队中");
        if (i(m, "inviteStatus") == ACCEPTED) throw new StubServer.Fail(1, "该教练已加入团队");
        return m;
    }

    static String inviteLink(StubServer s, JsonObject m) { return s.baseUrl() + "/web/invite/" + i(m, "id"); }

    static void admin(StubServer s, StubServer.Call c) {
        JsonObject m = s.member(c.club, c.meId());
        if (m == null || !b(m, "isAdmin")) throw new StubServer.Fail(1, "仅团队管理员可以操作");
    }

    static boolean followedBy(JsonObject trainee, long trainerId) {
        if (eq(trainee, "trainerId", trainerId)) return true;
        if (trainee.has("trainerIds") && trainee.get("trainerIds").isJsonArray())
            for (JsonElement e : trainee.getAsJsonArray("trainerIds")) if (e.getAsLong() == trainerId) return true;
        return false;
    }

    /** Certificate: the seed's tasks, each done when its doneWhen holds ("trainer.<field>", a collection holding one of the trainer's objects, or "all" the others). */
    static JsonObject certificate(StubServer s, JsonObject me) {
        long id = me.get("id").getAsLong();
        JsonArray tasks = new JsonArray();
        List<Long> prompted = new ArrayList<>();
        if (me.has("promptedTasks")) for (JsonElement e : me.getAsJsonArray("promptedTasks")) prompted.add(e.getAsLong());
        int done = 0;
        if (!me.has("tasksDoneTime")) me.add("tasksDoneTime", new JsonObject());   // each task's own completion time, by key
        JsonObject doneTime = me.getAsJsonObject("tasksDoneTime");
        List<JsonObject> defs = s.all("certifiedTasks");
        for (JsonObject d : defs) {
            String when = s(d, "doneWhen");
            boolean ok = when.equals("all") ? done == defs.size() - 1   // the all-done task (listed last)
                    : when.startsWith("trainer.") ? b(me, when.substring(8))
                    : !when.isEmpty() && !s.where(when, "trainerId", id).isEmpty();
            JsonObject t = d.deepCopy();
            t.remove("doneWhen");
            t.remove("id");
            t.addProperty("isCompleted", ok);
            t.addProperty("isPrompted", prompted.contains(i(d, "key")));
            tasks.add(t);
            if (ok && !doneTime.has(s(d, "key"))) doneTime.addProperty(s(d, "key"), AssessmentRoutes.fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
            if (ok) done++;
        }
        boolean all = done == tasks.size() && done > 0;
        if (all && !me.has("certifiedTime")) me.addProperty("certifiedTime", StubServer.date(System.currentTimeMillis()));
        JsonObject c = new JsonObject();
        c.addProperty("isCertified", all);
        c.addProperty("completeNumber", done);
        c.addProperty("totalNumber", tasks.size());
        if (all) c.addProperty("certifiedTime", s(me, "certifiedTime"));
        c.add("tasks", tasks);
        return c;
    }

    /** HomePageData: the trainer's card, honors and work experience. */
    static JsonObject homePage(StubServer s, StubServer.Call c) {
        JsonObject h = s.singleOf("homePages", c, "trainerId").deepCopy();
        h.remove("id");
        h.remove("trainerId");
        if (!h.has("nickName")) h.addProperty("nickName", s(c.me, "name"));
        if (!h.has("photo")) h.addProperty("photo", s(c.me, "photo"));
        if (!h.has("sex") && c.me.has("sex")) h.add("sex", c.me.get("sex"));
        for (String f : new String[]{"photoCollections", "specialities", "professtionalTags"}) if (!h.has(f)) h.add(f, new JsonArray());
        h.add("honors", s.gson.toJsonTree(s.where("honors", "trainerId", c.meId())));
        h.add("workExperiences", s.gson.toJsonTree(s.where("workExperiences", "trainerId", c.meId())));
        return h;
    }
}
