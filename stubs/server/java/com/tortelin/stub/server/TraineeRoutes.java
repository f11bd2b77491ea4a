// Stands in for the server's customer (trainee) endpoints: adding, editing
// and removing trainees, their serving trainers, follow-up records, the activity feed, the team's
// resource pool (allot / unallot / transfer / merge), and the monthly course charts per trainee,
// trainer and course. Trainees are `trainees` {clubId, trainerId, trainerIds, ...}; their counts and
// dates are computed from the stored plans and courses. The trainee's WeChat messages (reports,
// summaries) are kept in `traineeMessages` and printed to the log. Names are given in pinyin (pinyin4j)
// for the app's A-Z index, and keywords match the pinyin too.
package com.tortelin.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.tortelin.stub.server.AccountRoutes.followedBy;
import static com.tortelin.stub.server.StubServer.b;
import static com.tortelin.stub.server.StubServer.eq;
import static com.tortelin.stub.server.StubServer.i;
import static com.tortelin.stub.server.StubServer.merge;
import static com.tortelin.stub.server.StubServer.s;
import static com.tortelin.stub.server.TrainingRoutes.has;

final class TraineeRoutes {
    static final String T = "/api/trainer/trainee/{club}";
    /** ActivityType value -> the club setting that limits editing that kind of record. */
    static final Map<Integer, String> EDIT_HOURS = new LinkedHashMap<>();
    static {
        EDIT_HOURS.put(1, "canEditQuestionnaireInHours");
        EDIT_HOURS.put(2, "canEditBodyCheckInHours");
        EDIT_HOURS.put(3, "canEditStaticEvaluateInHours");
        EDIT_HOURS.put(4, "canEditDynamicEvaluateInHours");
        EDIT_HOURS.put(5, "canEditPhysicalCheckInHours");
        EDIT_HOURS.put(8, "canEditTrainCourseInHours");
        EDIT_HOURS.put(10, "canEditFmsEvaluateInHours");
    }

    private TraineeRoutes() {}

    static void install(StubServer s) {
        // ---- a trainee
        s.on("POST", T + "/add", c -> {
            JsonObject b = c.obj();
            JsonObject old = has(b, "id") ? s.get("trainees", i(b, "id")) : null;
            if (old != null && eq(old, "clubId", c.club)) {   // quick add of a trainee the club has: serve it
                serve(old, c.meId());
                return view(s, old, c.meId());
            }
            JsonObject t = b.deepCopy();
            t.remove("id");
            if (!has(t, "trainerId")) t.addProperty("trainerId", c.meId());
            if (TrainingRoutes.arr(t, "trainerIds").size() == 0) t.add("trainerIds", TrainingRoutes.ids(i(t, "trainerId")));   // the adding trainer serves it
            return view(s, create(s, c, t), c.meId());
        });
        s.on("POST", T + "/teamTrainee", c -> {   // into the team's pool, served by whom the body names (maybe no one)
            JsonObject t = c.obj().deepCopy();
            t.remove("id");
            if (!has(t, "trainerIds")) t.add("trainerIds", has(t, "trainerId") ? TrainingRoutes.ids(i(t, "trainerId")) : new JsonArray());
            return view(s, create(s, c, t), c.meId());
        });
        s.on("GET", T + "/%d", c -> view(s, trainee(s, c, c.last()), c.meId()));
        s.on("PUT", T + "/%d", c -> {
            JsonObject t = trainee(s, c, c.last());
            String phone = c.str("phone");
            if (!phone.isEmpty() && !phone.equals(s(t, "phone")) && byPhone(s, c.club, phone) != null) throw new StubServer.Fail(1, "场馆内已存在同手机号的客户");
            merge(t, c.obj(), "id", "clubId", "createTime", "isMine", "trainerName", "planCourseRemains", "planCourseCount", "planValidTime", "lastCourseTime", "isSelected");
            birthday(t);
            t.addProperty("namePinyin", pinyin(s(t, "name")));
            return view(s, t, c.meId());
        });
        s.on("DELETE", T + "/%d", c -> {
            JsonObject t = trainee(s, c, c.last());
            JsonArray others = new JsonArray();
            for (JsonElement e : TrainingRoutes.arr(t, "trainerIds")) if (e.getAsLong() != c.meId()) others.add(e);
            if (others.size() > 0 && !TrainingRoutes.isAdmin(s, c)) {   // others still serve: leave my list only
                t.add("trainerIds", others);
                if (eq(t, "trainerId", c.meId())) t.add("trainerId", others.get(0));
            } else remove(s, t);
            return null;
        });
        s.on("DELETE", T + "/%d/removeByAdmin", c -> {
            AccountRoutes.admin(s, c);
            remove(s, trainee(s, c, c.arg(1)));
            return null;
        });
        s.on("PUT", T + "/setWeight/%d", c -> {
            JsonObject t = trainee(s, c, c.last());
            if (c.obj().has("birthdayStr")) { t.addProperty("birthdayStr", c.str("birthdayStr")); birthday(t); }
            if (c.obj().has("weight")) {
                t.addProperty("weight", c.obj().get("weight").getAsDouble());
                weightRecord(s, t, c.obj().get("weight").getAsDouble(), 2);
            }
            return view(s, t, c.meId());
        });
        s.on("GET", T + "/byPhone/%s", c -> {
            JsonObject t = byPhone(s, c.club, c.args.get(1));
            return t == null ? JsonNull.INSTANCE : view(s, t, c.meId());
        });
        s.on("GET", T + "/saas/%d", c -> {
            JsonObject t = s.first("trainees", "saasTraineeId", c.last());
            if (t == null || !eq(t, "clubId", c.club)) throw new StubServer.Fail(1, "该会员尚未导入");
            return view(s, t, c.meId());
        });
        s.on("GET", T + "/%d/qr", c -> s.baseUrl() + "/web/bindTrainee/" + c.club + "/" + i(trainee(s, c, c.last()), "id"));
        // The page the trainee's WeChat scan of that code opens: binds the trainee's WeChat.
        s.open("GET", "/web/bindTrainee/%d/%d", c -> {
            JsonObject t = s.get("trainees", c.last());
            if (t == null || !eq(t, "clubId", c.arg(0))) throw new StubServer.Fail(1, "客户不存在");
            t.addProperty("wxBind", true);
            t.addProperty("wxSubcribed", true);
            // The openId here is built from the trainee's id, not taken from WeChat, which issues
            // each user's openId itself; so no real WeChat user stands behind a trainee bound this
            // way.
            if (s(t, "openId").isEmpty()) t.addProperty("openId", "stub-openid-" + i(t, "id"));
            return "微信已绑定";
        });
        // The trainer's "follow me" code: the trainee scans it and leaves a name and phone on the page it opens.
        s.on("GET", "/api/trainer/{club}/%d/followTrainerQr", c -> s.baseUrl() + "/web/followTrainer/" + c.club + "/" + c.last());
        s.on("POST", "/api/training/cfs/trainer/trainerPageQrcode", c -> {   // a free trainer's own code, as a mini-program image
            JsonObject m = s.first("members", "trainerId", c.meId()), o = new JsonObject();
            o.addProperty("wxMaQrcode", ScheduleRoutes.qrPng(s.baseUrl() + "/web/followTrainer/" + (m == null ? 0 : i(m, "clubId")) + "/" + c.meId()));
            return o;
        });
        // The page that code opens (the trainee's side): the trainee joins the club, served by that trainer.
        s.open("GET", "/web/followTrainer/%d/%d", c -> {
            long club = c.arg(0), trainer = c.last();
            if (s.get("clubs", club) == null || s.member(club, trainer) == null) throw new StubServer.Fail(1, "教练不存在");
            String name = c.q("name") == null ? "" : c.q("name").trim(), phone = c.q("phone") == null ? "" : c.q("phone").trim();
            if (name.isEmpty()) throw new StubServer.Fail(1, "请输入姓名");
            JsonObject t = phone.isEmpty() ? null : byPhone(s, club, phone);
            if (t == null) {
                t = new JsonObject();
                t.addProperty("clubId", club);
                t.addProperty("name", name);
                t.addProperty("phone", phone);
                t.addProperty("sex", 1);
                t.addProperty("status", 1);
                t.addProperty("wxBind", true);
                t.addProperty("wxSubcribed", true);
                t.addProperty("createTime", System.currentTimeMillis());
                s.add("trainees", t);
                t.addProperty("openId", "stub-openid-" + i(t, "id"));
            }
            serve(t, trainer);
            return "已关注" + s(s.get("trainers", trainer), "name") + "教练";
        });
        s.on("GET", T + "/checkCanEdit/%d/%d", c -> {
            String key = EDIT_HOURS.get((int) c.arg(1));
            List<JsonObject> l = s.where("activityLogs", o -> eq(o, "clubId", c.club) && eq(o, "type", c.arg(1)) && eq(o, "activityId", c.last()));
            JsonObject st = s.first("settings", "clubId", c.club);
            if (key == null || l.isEmpty() || st == null || !has(st, key)) return true;
            long hours = i(st, key);
            if (System.currentTimeMillis() - i(l.get(0), "createTime") > hours * 3600000L) throw new StubServer.Fail(1, "已超过" + hours + "小时，不能再编辑");
            return true;
        });

        // ---- lists
        s.on("GET", T + "/list", c -> views(s, c, s.where("trainees", t -> eq(t, "clubId", c.club) && followedBy(t, c.meId()))));
        s.on("GET", T + "/list/%d", c -> views(s, c, s.where("trainees", t -> eq(t, "clubId", c.club) && followedBy(t, c.last()))));
        s.on("POST", T + "/list/%d/%d", c -> {
            String kw = c.str("keyword").toLowerCase();
            long trainer = i(c.obj(), "trainerId");
            List<JsonObject> l = s.where("trainees", t -> eq(t, "clubId", c.club) && matches(t, kw) && (trainer <= 0 || followedBy(t, trainer)));
            return page(s, c, l, (int) c.arg(1), (int) c.last());
        });
        s.on("GET", T + "/searchTrainee", c -> {
            String kw = c.q("keyword") == null ? "" : c.q("keyword").toLowerCase();
            return views(s, c, s.where("trainees", t -> eq(t, "clubId", c.club) && matches(t, kw)));
        });
        s.on("GET", T + "/allotted/%d/%d", c -> {
            int type = c.q("searchType") == null ? 0 : Integer.parseInt(c.q("searchType"));
            long trainer = c.q("trainerId") == null || c.q("trainerId").isEmpty() ? 0 : Long.parseLong(c.q("trainerId"));
            List<JsonObject> l = s.where("trainees", t -> eq(t, "clubId", c.club) && served(t) && ofType(s, t, type) && (trainer <= 0 || followedBy(t, trainer)));
            return page(s, c, l, (int) c.arg(1), (int) c.last());
        });
        s.on("GET", T + "/unAllot/%d/%d", c -> {
            int type = c.q("searchType") == null ? 0 : Integer.parseInt(c.q("searchType"));
            List<JsonObject> l = s.where("trainees", t -> eq(t, "clubId", c.club) && !served(t) && ofType(s, t, type));
            return page(s, c, l, (int) c.arg(1), (int) c.last());
        });

        // ---- serving trainers, pool, transfer, merge
        s.on("GET", T + "/%d/availableTrainers", c -> {
            JsonObject t = trainee(s, c, c.last()), o = new JsonObject();
            JsonArray serving = new JsonArray(), other = new JsonArray();
            for (JsonObject m : s.where("members", "clubId", c.club)) {
                if (i(m, "inviteStatus") != StubServer.ACCEPTED || b(m, "disabled")) continue;
                JsonObject l = TrainingRoutes.trainerLight(s, i(m, "trainerId"), c.club);
                (followedBy(t, i(m, "trainerId")) ? serving : other).add(l);
            }
            o.add("serviceTrainers", serving);
            o.add("otherTrainers", other);
            return o;
        });
        s.on("POST", T + "/%d/serviceTrainers", c -> {
            JsonObject t = trainee(s, c, c.last());
            JsonArray ids = TrainingRoutes.arr(c.obj(), "trainerIds").deepCopy();
            t.add("trainerIds", ids);
            if (ids.size() == 0) t.remove("trainerId");
            else if (!followedByList(ids, i(t, "trainerId"))) t.add("trainerId", ids.get(0));
            return view(s, t, c.meId());
        });
        s.on("POST", T + "/batchAllot/%d", c -> {
            for (JsonElement e : TrainingRoutes.arr(c.obj(), "traineeIds")) serve(trainee(s, c, e.getAsLong()), c.last());
            return null;
        });
        s.on("POST", T + "/%d/transferTo/%d", c -> {
            long from = c.arg(1), to = c.last();
            for (JsonElement e : TrainingRoutes.arr(c.obj(), "traineeIds")) {
                JsonObject t = trainee(s, c, e.getAsLong());
                JsonArray ids = new JsonArray();
                for (JsonElement x : TrainingRoutes.arr(t, "trainerIds")) if (x.getAsLong() != from && x.getAsLong() != to) ids.add(x);
                ids.add(new JsonPrimitive(to));
                t.add("trainerIds", ids);
                if (!has(t, "trainerId") || eq(t, "trainerId", from)) t.addProperty("trainerId", to);
                for (JsonObject p : s.where("trainPlans", "traineeId", i(t, "id"))) {
                    if (!TrainingRoutes.servedBy(p, from)) continue;
                    JsonArray pt = new JsonArray();
                    for (JsonElement x : TrainingRoutes.arr(p, "trainerIds")) if (x.getAsLong() != from && x.getAsLong() != to) pt.add(x);
                    pt.add(new JsonPrimitive(to));
                    p.add("trainerIds", pt);
                    if (eq(p, "trainerId", from)) p.addProperty("trainerId", to);
                }
            }
            return null;
        });
        s.on("POST", T + "/mergeTo/%s", c -> {   // into the club's trainee with that phone (the kept record); sourceTraineeIds are the others
            JsonObject into = byPhone(s, c.club, c.args.get(1));
            if (into == null) throw new StubServer.Fail(1, "主信息人需要设置手机号");
            for (String id : (c.q("sourceTraineeIds") == null ? "" : c.q("sourceTraineeIds")).split(",")) {
                if (id.trim().isEmpty() || Long.parseLong(id.trim()) == i(into, "id")) continue;
                JsonObject from = trainee(s, c, Long.parseLong(id.trim()));
                for (JsonElement e : TrainingRoutes.arr(from, "trainerIds")) serve(into, e.getAsLong());
                for (Map.Entry<String, JsonElement> e : from.entrySet()) if (!has(into, e.getKey())) into.add(e.getKey(), e.getValue());
                for (String name : new ArrayList<>(s.colls.keySet()))   // every record of the merged trainee moves over
                    for (JsonObject o : s.where(name, "traineeId", i(from, "id"))) o.addProperty("traineeId", i(into, "id"));
                s.coll("trainees").remove(i(from, "id"));
            }
            return view(s, into, c.meId());
        });

        // ---- follow-ups and the activity feed
        s.on("GET", T + "/followRecordList/%d/%d/%d", c -> {
            boolean onlyMine = "true".equals(c.q("onlyMine"));
            List<JsonObject> l = s.where("followups", o -> eq(o, "clubId", c.club) && eq(o, "traineeId", c.arg(1)) && (!onlyMine || eq(o, "creatorId", c.meId())));
            l.sort(Comparator.comparingLong((JsonObject o) -> i(o, "createTime")).reversed());
            return StubServer.page(l, (int) c.arg(2), (int) c.last());
        });
        s.on("POST", T + "/%d/addFollowRecord", c -> {
            trainee(s, c, c.arg(1));
            JsonObject f = new JsonObject();
            f.addProperty("clubId", c.club);
            f.addProperty("traineeId", c.arg(1));
            f.addProperty("description", c.str("description"));
            f.addProperty("creatorId", c.meId());
            f.addProperty("creator", s(c.me, "name"));
            f.addProperty("createTime", System.currentTimeMillis());
            return s.add("followups", f);
        });
        s.on("PUT", T + "/editFollowRecord/%d", c -> {
            JsonObject f = s.owned("followups", c, c.last());
            f.addProperty("description", c.str("description"));
            return f;
        });
        s.on("DELETE", T + "/deleteFollowRecord/%d", s.delete("followups"));
        s.on("GET", T + "/traineeActivityLog/%d/%d", c -> {
            boolean onlyMine = "true".equals(c.q("onlyMine"));
            List<JsonObject> l = s.where("activityLogs", o -> eq(o, "clubId", c.club) && eq(o, "traineeId", c.arg(1)) && (!onlyMine || eq(o, "creatorId", c.meId())));
            l.sort(Comparator.comparingLong((JsonObject o) -> i(o, "createTime")).reversed());
            return StubServer.page(l, (int) c.last(), 20);
        });

        // ---- messages to the trainee (WeChat): reports and summaries
        s.on("GET", T + "/%d/diff/%d/%d", c -> message(s, c, c.arg(1), "体测对比报告", s.baseUrl() + "/web/bodycheck/diff/" + c.arg(2) + "/" + c.last()));
        s.on("GET", T + "/%d/trainPlanCourse/%d/trainingSummary", c -> message(s, c, c.arg(1), "训练总结", s.baseUrl() + "/web/planCourse/" + c.last()));
        s.on("GET", T + "/%d/comprehensiveRpt/%d", c -> message(s, c, c.last(), "运动报告", s.baseUrl() + "/web/customTest/" + c.last()));

        // ---- monthly course charts (trainee, course, trainer)
        s.on("GET", "/api/trainer/team/report/{club}/memberdata/%s", c -> chart(s, c, c.args.get(1), c.q("trainerId") == null ? c.meId() : Long.parseLong(c.q("trainerId"))));
        s.on("GET", "/api/trainer/team/report/{club}/courseTypeData/%s", c -> chart(s, c, c.args.get(1), 0));
        s.on("GET", "/api/trainer/team/report/{club}/coursedata/%s", c -> chart(s, c, c.args.get(1), 0));
    }

    // ---------------------------------------------------------------- trainees

    /** The club's trainee, or a refusal. */
    static JsonObject trainee(StubServer s, StubServer.Call c, long id) {
        JsonObject t = s.get("trainees", id);
        if (t == null || !eq(t, "clubId", c.club)) throw new StubServer.Fail(1, "客户不存在");
        return t;
    }

    static JsonObject create(StubServer s, StubServer.Call c, JsonObject t) {
        String phone = s(t, "phone");
        if (!phone.isEmpty() && byPhone(s, c.club, phone) != null) throw new StubServer.Fail(1, "场馆内已存在同手机号的客户");
        if (s(t, "name").trim().isEmpty()) throw new StubServer.Fail(1, "请输入客户姓名");
        for (String k : new String[]{"isMine", "trainerName", "planCourseRemains", "planCourseCount", "planValidTime", "lastCourseTime", "isSelected"}) t.remove(k);
        t.addProperty("clubId", c.club);
        if (!has(t, "status")) t.addProperty("status", 1);
        t.addProperty("createTime", System.currentTimeMillis());
        birthday(t);
        t.addProperty("namePinyin", pinyin(s(t, "name")));
        s.add("trainees", t);
        if (has(t, "weight")) weightRecord(s, t, t.get("weight").getAsDouble(), 2);
        return t;
    }

    /** birthdayStr (yyyy-MM-dd) and birthday (ms) kept in step. */
    static void birthday(JsonObject t) {
        if (!s(t, "birthdayStr").isEmpty()) t.addProperty("birthday", TrainingRoutes.day(s(t, "birthdayStr"), false));
        else if (has(t, "birthday")) t.addProperty("birthdayStr", StubServer.date(i(t, "birthday")));
    }

    static JsonObject byPhone(StubServer s, long clubId, String phone) {
        for (JsonObject t : s.where("trainees", "phone", phone)) if (eq(t, "clubId", clubId)) return t;
        return null;
    }

    /** The trainer also serves the trainee (and is its main trainer if it had none). */
    static void serve(JsonObject t, long trainerId) {
        JsonArray ids = TrainingRoutes.arr(t, "trainerIds");
        if (!followedByList(ids, trainerId)) ids.add(new JsonPrimitive(trainerId));
        t.add("trainerIds", ids);
        if (!has(t, "trainerId")) t.addProperty("trainerId", trainerId);
    }

    static boolean followedByList(JsonArray ids, long trainerId) {
        for (JsonElement e : ids) if (e.getAsLong() == trainerId) return true;
        return false;
    }

    static boolean served(JsonObject t) { return has(t, "trainerId") || TrainingRoutes.arr(t, "trainerIds").size() > 0; }

    static boolean matches(JsonObject t, String kw) {
        return kw.isEmpty() || (s(t, "name") + " " + s(t, "phone") + " " + pinyin(s(t, "name"))).toLowerCase().contains(kw);
    }

    /** The name in pinyin without tones ("张三" gives "zhangsan"); other characters stay, lowercased. */
    static String pinyin(String name) {
        HanyuPinyinOutputFormat f = new HanyuPinyinOutputFormat();
        f.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        f.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        for (char ch : name.trim().toCharArray()) {
            try {
                String[] p = PinyinHelper.toHanyuPinyinStringArray(ch, f);
                sb.append(p == null || p.length == 0 ? String.valueOf(ch).toLowerCase() : p[0]);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }

    /** TraineeResourceSearchType: 0 all, 1 private members (have a plan), 2 prospective ones (none). */
    static boolean ofType(StubServer s, JsonObject t, int type) {
        if (type == 0) return true;
        boolean plans = !s.where("trainPlans", p -> eq(p, "traineeId", i(t, "id")) && !b(p, "isTrial")).isEmpty();
        return type == 1 ? plans : !plans;
    }

    static void remove(StubServer s, JsonObject t) {
        for (JsonObject p : s.where("trainPlans", "traineeId", i(t, "id"))) {
            for (JsonObject pc : TrainingRoutes.courses(s, p)) TrainingRoutes.deleteCourse(s, pc);
            s.coll("trainPlans").remove(i(p, "id"));
        }
        for (JsonObject f : s.where("followups", "traineeId", i(t, "id"))) s.coll("followups").remove(i(f, "id"));
        s.coll("trainees").remove(i(t, "id"));
    }

    /** ClubTraineeInfo as the app reads it: trainer name, whether mine, and the plan counts computed. */
    static JsonObject view(StubServer s, JsonObject t, long me) {
        JsonObject v = t.deepCopy();
        JsonObject trainer = has(t, "trainerId") ? s.get("trainers", i(t, "trainerId")) : null;
        v.addProperty("trainerName", trainer == null ? "" : s(trainer, "name"));
        v.addProperty("isMine", followedBy(t, me));
        long count = 0, remains = 0;
        String valid = "";
        for (JsonObject p : s.where("trainPlans", p -> eq(p, "traineeId", i(t, "id")) && !b(p, "isTrial"))) {
            count += i(p, "courseCount");
            remains += i(p, "courseCount") - TrainingRoutes.done(s, p);
            if (s(p, "validTime").compareTo(valid) > 0) valid = s(p, "validTime");
        }
        v.addProperty("planCourseCount", count);
        v.addProperty("planCourseRemains", remains);
        if (!valid.isEmpty()) v.addProperty("planValidTime", valid);
        List<JsonObject> courses = TrainingRoutes.done(s, i(t, "clubId"), i(t, "id"));
        if (!courses.isEmpty()) v.addProperty("lastCourseTime", i(courses.get(0), "completeTime"));
        long checked = 0;
        for (JsonObject b : s.where("bodyChecks", "traineeId", i(t, "id"))) checked = Math.max(checked, i(b, "createTs"));
        if (checked > 0) v.addProperty("lastBodyCheckTime", checked);
        if (s(t, "namePinyin").isEmpty()) v.addProperty("namePinyin", pinyin(s(t, "name")));
        return v;
    }

    /**
     * The customer list (POST list2/{type}, body ClubTraineeSearchCondition): type 0 all, 1 private
     * members, 2 prospective ones; onlyMine / trainerId / keyword, then each range the condition sets
     * (dates yyyy-MM-dd, both ends included; a missing end leaves that side open). Unpaged: the app
     * sorts and counts the whole list itself.
     */
    static JsonArray list2(StubServer s, StubServer.Call c) {
        JsonObject q = c.obj();
        int type = (int) c.last();
        String kw = s(q, "keyword").trim().toLowerCase();
        String trainer = c.q("trainerId") != null ? c.q("trainerId") : s(q, "trainerId");
        boolean onlyMine = "true".equals(c.q("onlyMine"));
        long courseId = i(q, "courseId");
        JsonArray out = new JsonArray();
        for (JsonObject t : TrainingRoutes.newest(s.where("trainees", o -> eq(o, "clubId", c.club)))) {
            // onlyMine keeps the trainer's own list: the given trainer's (a team member's list), else the caller's
            if ((onlyMine && trainer.isEmpty() && !followedBy(t, c.meId())) || (!trainer.isEmpty() && !followedBy(t, Long.parseLong(trainer)))
                    || !matches(t, kw) || !ofType(s, t, type)) continue;
            JsonObject v = view(s, t, c.meId());
            if (!inDays(q, "dateAdd", i(v, "createTime")) || !inDays(q, "dateBodyCheck", i(v, "lastBodyCheckTime"))
                    || !inDays(q, "dateValid", v.has("planValidTime") ? TrainingRoutes.day(s(v, "planValidTime"), false) : 0)) continue;
            if (has(q, "dateCourseStart") || has(q, "dateCourseEnd") || has(q, "dateNoCourseStart") || has(q, "dateNoCourseEnd")) {
                boolean attended = false, attendedNo = false;
                for (JsonObject pc : TrainingRoutes.done(s, c.club, i(t, "id"))) {
                    attended |= inDays(q, "dateCourse", i(pc, "completeTime"));
                    attendedNo |= inDays(q, "dateNoCourse", i(pc, "completeTime"));
                }
                if (((has(q, "dateCourseStart") || has(q, "dateCourseEnd")) && !attended)
                        || ((has(q, "dateNoCourseStart") || has(q, "dateNoCourseEnd")) && attendedNo)) continue;
            }
            long remains = i(v, "planCourseRemains");
            if ((has(q, "courseRemainStart") && remains < i(q, "courseRemainStart")) || (has(q, "courseRemainEnd") && remains > i(q, "courseRemainEnd"))) continue;
            if (courseId > 0 && s.where("trainPlans", p -> eq(p, "traineeId", i(t, "id")) && eq(p, "courseId", courseId)).isEmpty()) continue;
            out.add(v);
        }
        return out;
    }

    /** Whether ms falls in the condition's {prefix}Start..{prefix}End days (no bound given: true; no time: false). */
    static boolean inDays(JsonObject q, String prefix, long ms) {
        String from = s(q, prefix + "Start"), to = s(q, prefix + "End");
        if (from.isEmpty() && to.isEmpty()) return true;
        return ms > 0 && (from.isEmpty() || ms >= TrainingRoutes.day(from, false)) && (to.isEmpty() || ms <= TrainingRoutes.day(to, true));
    }

    static JsonArray views(StubServer s, StubServer.Call c, List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject t : TrainingRoutes.newest(l)) a.add(view(s, t, c.meId()));
        return a;
    }

    static JsonObject page(StubServer s, StubServer.Call c, List<JsonObject> l, int page, int size) {
        List<JsonObject> v = new ArrayList<>();
        for (JsonObject t : TrainingRoutes.newest(l)) v.add(view(s, t, c.meId()));
        return StubServer.page(v, page, Math.max(1, size));
    }

    /** One entry of a trainee's activity feed (TraineeActivityLog); ActivityType gives the type. Other areas add theirs through this too. */
    static JsonObject activity(StubServer s, long clubId, long traineeId, int type, long activityId, String name, JsonObject creator) {
        JsonObject l = new JsonObject();
        l.addProperty("clubId", clubId);
        l.addProperty("traineeId", traineeId);
        l.addProperty("type", type);
        l.addProperty("activityId", activityId);
        l.addProperty("name", name);
        l.addProperty("creatorId", creator == null ? 0 : i(creator, "id"));
        l.addProperty("creator", creator == null ? "" : s(creator, "name"));
        l.addProperty("createTime", System.currentTimeMillis());
        return s.add("activityLogs", l);
    }

    /** WeightRecord {traineeId, recordTime, dayOfWeek (1 = Monday), type, weight}: 2 from a body record, 3 from a course. */
    static void weightRecord(StubServer s, JsonObject t, double kg, int type) {
        JsonObject w = new JsonObject();
        Calendar cal = Calendar.getInstance();
        w.addProperty("traineeId", i(t, "id"));
        w.addProperty("clubId", i(t, "clubId"));
        w.addProperty("recordTime", cal.getTimeInMillis());
        w.addProperty("dayOfWeek", (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1);
        w.addProperty("type", type);
        w.addProperty("weight", kg);
        s.add("weightRecords", w);
    }

    /** A WeChat message to the trainee (the stand-in keeps it and prints it). */
    static Object message(StubServer s, StubServer.Call c, long traineeId, String what, String link) {
        JsonObject t = trainee(s, c, traineeId), m = new JsonObject();
        if (!b(t, "wxBind") && s(t, "openId").isEmpty()) throw new StubServer.Fail(1, "该客户尚未绑定微信");
        m.addProperty("clubId", c.club);
        m.addProperty("traineeId", traineeId);
        m.addProperty("title", what);
        m.addProperty("link", link);
        m.addProperty("senderId", c.meId());
        m.addProperty("createTime", System.currentTimeMillis());
        s.add("traineeMessages", m);
        s.log.println("[server] WeChat to " + s(t, "name") + ": " + s(c.me, "name") + "教练给您发送了" + what + " " + link);
        return null;
    }

    // ---------------------------------------------------------------- monthly course charts

    /** TraineeCourseChart of a month (yyyy-MM): per trainee, course and trainer, with the level counts and the change on last month. */
    static JsonObject chart(StubServer s, StubServer.Call c, String month, long trainerId) {
        long from = TrainingRoutes.day(month, false), to = TrainingRoutes.day(month, true);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(from);
        cal.add(Calendar.MONTH, -1);
        long lastFrom = cal.getTimeInMillis(), lastTo = lastFrom + Math.min(System.currentTimeMillis(), to) - from;
        Map<Long, JsonObject> trainees = new LinkedHashMap<>(), courses = new LinkedHashMap<>(), trainers = new LinkedHashMap<>();
        int month0 = 0, last = 0;
        for (JsonObject p : s.where("trainPlans", p -> eq(p, "clubId", c.club) && has(p, "traineeId") && !b(p, "isTrial") && (trainerId <= 0 || TrainingRoutes.servedBy(p, trainerId)))) {
            JsonObject t = s.get("trainees", i(p, "traineeId"));
            if (t == null) continue;
            JsonObject rt = trainees.computeIfAbsent(i(t, "id"), k -> row(s, t, null, null));
            JsonObject rc = courses.computeIfAbsent(i(p, "courseId"), k -> row(s, null, s.get("courses", k), null));
            List<JsonObject> rts = new ArrayList<>();
            for (JsonElement e : has(p, "trainerIds") ? p.getAsJsonArray("trainerIds") : TrainingRoutes.ids(i(p, "trainerId")))
                rts.add(trainers.computeIfAbsent(e.getAsLong(), k -> row(s, null, null, s.get("trainers", k))));
            int n = 0, done = 0;
            for (JsonObject pc : TrainingRoutes.courses(s, p)) {
                if (i(pc, "status") < TrainingRoutes.FINISHED) continue;
                done++;
                long at = i(pc, "completeTime");
                if (at >= from && at <= to) n++;
                if (at >= lastFrom && at <= lastTo) last++;
            }
            month0 += n;
            List<JsonObject> all = new ArrayList<>(rts);
            all.add(rt);
            all.add(rc);
            for (JsonObject r : all) {
                r.addProperty("totalCount", i(r, "totalCount") + i(p, "courseCount"));
                r.addProperty("completeCount", i(r, "completeCount") + done);
                r.addProperty("monthCompleteCount", i(r, "monthCompleteCount") + n);
            }
        }
        JsonObject o = new JsonObject();
        int[] lv = new int[3], rv = new int[3];
        long total = 0, remains = 0;
        for (JsonObject r : trainees.values()) {
            long m = i(r, "monthCompleteCount"), left = i(r, "totalCount") - i(r, "completeCount");
            if (m >= 1) lv[m <= 4 ? 0 : m <= 12 ? 1 : 2]++;
            rv[left < 10 ? 0 : left <= 30 ? 1 : 2]++;
            total += i(r, "totalCount");
            remains += left;
        }
        for (int k = 0; k < 3; k++) {
            o.addProperty("completedLevel" + (k + 1) + "Count", lv[k]);
            o.addProperty("reminderLevel" + (k + 1) + "Count", rv[k]);
        }
        o.addProperty("thisMonthCompletedCourseCount", month0);
        if (last > 0) o.addProperty("m2m", Math.round((month0 - last) * 1000.0 / last) / 10.0);
        o.addProperty("m2mState", month0 >= last ? 1 : 0);
        o.addProperty("totalCourseCount", total);
        o.addProperty("totalReminderCourseCount", remains);
        o.add("trainees", s.gson.toJsonTree(trainees.values()));
        courses.remove(0L);
        o.add("course", s.gson.toJsonTree(courses.values()));
        o.add("trainers", s.gson.toJsonTree(trainers.values()));
        return o;
    }

    /** A TraineeCompleteCourse row for a trainee, a course or a trainer. */
    static JsonObject row(StubServer s, JsonObject t, JsonObject course, JsonObject trainer) {
        JsonObject r = new JsonObject();
        if (t != null) {
            r.addProperty("traineeId", i(t, "id"));
            r.addProperty("traineeName", s(t, "name"));
            r.addProperty("traineePhone", s(t, "phone"));
            r.addProperty("traineePhoto", s(t, "photo"));
        }
        if (course != null) {
            r.addProperty("courseId", i(course, "id"));
            r.addProperty("courseName", s(course, "name"));
            r.addProperty("photo", s(course, "photo"));
            if (has(course, "relationType")) r.add("relationType", course.get("relationType"));
        }
        if (trainer != null) {
            r.addProperty("trainerId", i(trainer, "id"));
            r.addProperty("trainerName", s(trainer, "name"));
            r.addProperty("trainerPhone", s(trainer, "phone"));
            r.addProperty("trainerPhoto", s(trainer, "photo"));
            if (has(trainer, "sex")) r.add("trainerSex", trainer.get("sex"));
        }
        r.addProperty("totalCount", 0);
        r.addProperty("completeCount", 0);
        r.addProperty("monthCompleteCount", 0);
        return r;
    }
}
