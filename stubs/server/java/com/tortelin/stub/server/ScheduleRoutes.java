// Stands in for the server's schedule and reservation endpoints: the
// trainer's bookings and other events (one-off or repeated on weekdays), moving, completing and
// cancelling them, linking a plan course, group-course attendees, substitutes, members' reservation
// requests, a trainee's training calendar and attendance, and the club's dictionaries
// ("reserve events": event names, emojis, tags...). Bookings are `schedules`, requests
// `memberReservations`, dictionary values `reserveEvents`. A member's booking page (the trainee's
// side, which this stand-in plays) is /web/reserve/{club}/{trainee}/{trainer}?startTime=&duration=.
package com.tortelin.stub.server;

import com.alibaba.sdk.android.push.PushCloud;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.tortelin.stub.server.StubServer.b;
import static com.tortelin.stub.server.StubServer.eq;
import static com.tortelin.stub.server.StubServer.i;
import static com.tortelin.stub.server.StubServer.merge;
import static com.tortelin.stub.server.StubServer.s;
import static com.tortelin.stub.server.TrainingRoutes.has;

final class ScheduleRoutes {
    /** ReserveStatus, ScheduleCourseType.GROUP_COURSE and OTHER, ApproveStatus. */
    static final int UNFINISHED = 0, FINISHED = 1, PENDING = 2, GROUP = 2, OTHER = 3, ASKED = 0, APPROVED = 1, REFUSED = 2;
    static final String S = "/api/trainer/schedule/{club}", E = "/api/trainer/club/reserveEvent/{club}";
    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private ScheduleRoutes() {}

    static void install(StubServer s) {
        for (JsonObject club : s.all("clubs")) systemValues(s, i(club, "id"), null);
        // ---- bookings
        s.on("POST", S + "/add", c -> {
            JsonObject in = c.obj();
            long start = TrainingRoutes.day(s(in, "startTime"), false);
            int minutes = duration(in, start);
            List<Long> starts = occurrences(in, start);
            if (starts.isEmpty()) throw new StubServer.Fail(1, "所选时间内没有可排的日期");
            long trainer = has(in, "trainerId") ? i(in, "trainerId") : c.meId();
            if ("true".equals(c.q("isCheckTimeOverlap"))) for (long at : starts) if (!overlaps(s, c.club, trainer, at, minutes, 0).isEmpty()) throw new StubServer.Fail(1, "10001");
            JsonObject first = null;
            long series = 0;
            for (long at : starts) {
                JsonObject sc = new JsonObject();
                sc.addProperty("clubId", c.club);
                sc.addProperty("trainerId", trainer);
                apply(s, c, sc, in);
                place(sc, at, minutes);
                sc.addProperty("status", PENDING);
                sc.addProperty("createTime", System.currentTimeMillis());
                s.add("schedules", sc);
                if (series == 0) series = i(sc, "id");
                if (starts.size() > 1) sc.addProperty("seriesId", series);
                if (first == null) first = sc;
            }
            return view(s, c, first);
        });
        s.on("PUT", S + "/update/%d", c -> {
            JsonObject sc = schedule(s, c, c.last()), in = c.obj();
            long start = has(in, "startTime") ? TrainingRoutes.day(s(in, "startTime"), false) : startMs(sc);
            int minutes = has(in, "duration") || has(in, "endTime") ? duration(in, start) : (int) i(sc, "duration");
            if ("true".equals(c.q("isCheckTimeOverlap")) && !overlaps(s, c.club, i(sc, "trainerId"), start, minutes, i(sc, "id")).isEmpty()) throw new StubServer.Fail(1, "10001");
            apply(s, c, sc, in);
            place(sc, start, minutes);
            return view(s, c, sc);
        });
        s.on("GET", S + "/getList/%s/%s", c -> {
            int from = Integer.parseInt(c.args.get(1).replace("-", "")), to = Integer.parseInt(c.args.get(2).replace("-", ""));
            List<JsonObject> l = s.where("schedules", sc -> eq(sc, "clubId", c.club) && (eq(sc, "trainerId", c.meId()) || substitute(sc) == c.meId())
                    && i(sc, "startDate") >= from && i(sc, "startDate") <= to);
            l.sort(Comparator.comparingLong((JsonObject x) -> i(x, "startDate")).thenComparingLong(x -> i(x, "startTime")));
            JsonArray out = new JsonArray();
            for (JsonObject sc : l) {   // the list answers a schedule without a trainee with traineeId -1 (the week view's "no trainee")
                JsonObject v = view(s, c, sc);
                if (!has(sc, "traineeId")) v.addProperty("traineeId", -1);
                out.add(v);
            }
            return out;
        });
        s.on("GET", S + "/schedule/%d", c -> {   // a group booking's detail, as the list, answers traineeId -1 ("no trainee"; the detail unboxes it)
            JsonObject sc = schedule(s, c, c.last()), v = view(s, c, sc);
            if (i(sc, "type") == GROUP && !has(sc, "traineeId")) v.addProperty("traineeId", -1);
            return v;
        });
        s.on("GET", S + "/loadSaasReservation/%d", c -> {
            JsonObject sc = s.first("schedules", "saasReservationId", c.last());
            if (sc == null || !eq(sc, "clubId", c.club)) throw new StubServer.Fail(1, "预约不存在");
            return view(s, c, sc);
        });
        s.on("GET", S + "/saasDetail/%d/%d", c -> {
            JsonObject sc = s.first("schedules", "saasCourseInstanceId", c.last());
            if (sc == null || !eq(sc, "clubId", c.club)) throw new StubServer.Fail(1, "预约不存在");
            return view(s, c, sc);
        });
        s.on("PUT", S + "/updateStartDate/%d", c -> {
            JsonObject sc = schedule(s, c, c.last());
            long start = TrainingRoutes.day(c.q("startTime"), false), delta = start - startMs(sc);
            if ("true".equals(c.q("isCheckTimeOverlap")) && !overlaps(s, c.club, i(sc, "trainerId"), start, (int) i(sc, "duration"), i(sc, "id")).isEmpty())
                throw new StubServer.Fail(1, "10001");
            List<JsonObject> moved = new ArrayList<>();
            moved.add(sc);
            if ("true".equals(c.q("sync")) && has(sc, "seriesId"))   // the later ones of the series move alike
                for (JsonObject x : s.where("schedules", "seriesId", i(sc, "seriesId"))) if (x != sc && startMs(x) > startMs(sc)) moved.add(x);
            JsonArray out = new JsonArray();
            for (JsonObject x : moved) { place(x, startMs(x) + delta, (int) i(x, "duration")); out.add(view(s, c, x)); }
            return out;
        });
        s.on("DELETE", S + "/cancelReserve/%d", c -> {
            JsonObject sc = schedule(s, c, c.last());
            List<JsonObject> gone = new ArrayList<>();
            gone.add(sc);
            if ("true".equals(c.q("cancelAll")) && has(sc, "seriesId"))
                for (JsonObject x : s.where("schedules", "seriesId", i(sc, "seriesId"))) if (x != sc && startMs(x) >= startMs(sc)) gone.add(x);
            for (JsonObject x : gone) {
                s.coll("schedules").remove(i(x, "id"));
                JsonObject r = has(x, "memberReservationId") ? s.get("memberReservations", i(x, "memberReservationId")) : null;
                if (r != null) r.addProperty("status", 4);   // ApproveStatus.DELETED
            }
            return null;
        });
        s.on("PUT", S + "/completeReserve/%d", c -> {
            JsonObject sc = schedule(s, c, c.last());
            sc.addProperty("status", FINISHED);
            sc.remove("unfinishReason");
            return view(s, c, sc);
        });
        s.on("PUT", S + "/unCompleteReserve/%d", c -> {
            JsonObject sc = schedule(s, c, c.last());
            sc.addProperty("status", UNFINISHED);
            sc.addProperty("unfinishReason", c.str("reason"));
            return view(s, c, sc);
        });
        s.on("POST", S + "/changeTrainPlan/%d", c -> {
            JsonObject sc = schedule(s, c, c.last()), b = c.obj();
            for (String k : new String[]{"trainPlanId", "trainPlanCourseId"}) {
                if (has(b, k) && i(b, k) > 0) sc.addProperty(k, i(b, k)); else sc.remove(k);
            }
            if (has(sc, "trainPlanId")) TrainingRoutes.plan(s, c, i(sc, "trainPlanId"));
            if (has(sc, "trainPlanCourseId")) TrainingRoutes.pc(s, c, i(sc, "trainPlanCourseId"));
            return view(s, c, sc);
        });
        s.on("GET", S + "/%d/courses", c -> {   // the courses the trainee has plans of
            JsonArray out = new JsonArray();
            List<Long> seen = new ArrayList<>();
            for (JsonObject p : TrainingRoutes.newest(s.where("trainPlans", p -> eq(p, "clubId", c.club) && eq(p, "traineeId", c.last()) && has(p, "courseId")))) {
                JsonObject course = s.get("courses", i(p, "courseId"));
                if (course == null || seen.contains(i(course, "id"))) continue;
                seen.add(i(course, "id"));
                JsonObject tc = new JsonObject();   // TraineeCourse {courses, saasPrivateCourseInfos}
                tc.add("courses", CourseRoutes.courseView(s, course));
                out.add(tc);
            }
            return out;
        });
        s.on("GET", S + "/getTrainPlans/%d/%d", c -> {   // the trainee's plans (the given one first) for a booking
            List<JsonObject> l = TrainingRoutes.newest(s.where("trainPlans", p -> eq(p, "clubId", c.club) && eq(p, "traineeId", c.arg(1)) && !b(p, "isTrial")));
            l.sort(Comparator.comparing((JsonObject p) -> !eq(p, "id", c.last())));
            return TrainingRoutes.views(s, l);
        });

        // ---- group-course attendees of a booking
        // The trainees who may join a group booking of a course (the app passes the booking's course id): those with a plan of it.
        s.on("GET", S + "/trainee/list/%d", c -> TrainingRoutes.candidates(s, c, c.last()));
        s.on("PUT", S + "/trainee/add/%d", c -> {
            JsonObject sc = schedule(s, c, c.last());
            JsonArray list = new JsonArray();
            for (JsonElement e : TrainingRoutes.arr(c.obj(), "trainees")) {
                JsonObject t = e.getAsJsonObject(), row = new JsonObject();
                TraineeRoutes.trainee(s, c, i(t, "traineeId"));
                row.addProperty("traineeId", i(t, "traineeId"));
                if (has(t, "trainPlanId")) row.add("trainPlanId", t.get("trainPlanId"));
                list.add(row);
            }
            sc.add("courseTrainees", list);
            return view(s, c, sc);
        });
        s.on("DELETE", S + "/trainee/delete/%d/%d", c -> {
            JsonObject sc = schedule(s, c, c.arg(1));
            JsonArray list = TrainingRoutes.arr(sc, "courseTrainees");
            JsonObject row = TrainingRoutes.attendee(list, c.last());
            if (row != null) list.remove(row);
            return view(s, c, sc);
        });

        // ---- substitutes
        s.on("POST", S + "/substitute/%d", c -> {
            JsonObject sc = schedule(s, c, c.last()), b = c.obj(), sub = new JsonObject();
            long to = i(b, "substituteTrainerId");
            JsonObject m = s.member(c.club, to);
            if (m == null || i(m, "inviteStatus") != StubServer.ACCEPTED) throw new StubServer.Fail(1, "代课教练不在团队中");
            sub.addProperty("substituteTrainerId", to);
            sub.addProperty("remark", s(b, "remark"));
            sub.addProperty("type", i(b, "type"));
            sc.add("substitute", sub);
            notify(s, c.club, to, 5, "代课", s(c.me, "name") + "请您代课：" + StubServer.date(startMs(sc)) + " " + hhmm(i(sc, "startTime")), i(sc, "id"),
                    has(sc, "traineeId") ? s.get("trainees", i(sc, "traineeId")) : null);
            return view(s, c, sc);
        });
        s.on("PUT", S + "/substitute/%d/cancel", c -> {
            JsonObject sc = schedule(s, c, c.last());
            sc.remove("substitute");
            return view(s, c, sc);
        });

        // ---- members' reservation requests
        s.on("GET", "/api/trainer/schedule/memberReservation/%d", c -> request(s, c, c.last()));
        s.on("PUT", "/api/trainer/schedule/memberReservation/approve/%d", c -> {
            JsonObject r = reservation(s, c, c.last());
            if (i(r, "status") != ASKED) throw new StubServer.Fail(1, "该预约已处理");
            r.addProperty("status", APPROVED);
            JsonObject sc = new JsonObject();
            sc.addProperty("clubId", i(r, "clubId"));
            sc.addProperty("trainerId", i(r, "trainerId"));
            sc.addProperty("traineeId", i(r, "traineeId"));
            sc.addProperty("type", has(r, "type") ? i(r, "type") : 1);
            if (has(r, "courseId")) sc.add("courseId", r.get("courseId"));
            sc.addProperty("remark", s(r, "remark"));
            sc.addProperty("memberReservationId", i(r, "id"));
            place(sc, i(r, "startTs"), (int) ((i(r, "endTs") - i(r, "startTs")) / 60000));
            sc.addProperty("status", PENDING);
            sc.addProperty("createTime", System.currentTimeMillis());
            s.add("schedules", sc);
            return request(s, c, c.last());
        });
        s.on("PUT", "/api/trainer/schedule/memberReservation/unApprove/%d", c -> {
            JsonObject r = reservation(s, c, c.last());
            if (i(r, "status") != ASKED) throw new StubServer.Fail(1, "该预约已处理");
            r.addProperty("status", REFUSED);
            r.addProperty("refuseReason", c.str("reason"));
            return request(s, c, c.last());
        });
        // The member's side: a booking request with a trainer (what the trainees' mini program sends).
        s.open("GET", "/web/reserve/%d/%d/%d", c -> {
            JsonObject t = s.get("trainees", c.arg(1));
            if (t == null || !eq(t, "clubId", c.arg(0))) throw new StubServer.Fail(1, "会员不存在");
            long start = TrainingRoutes.day(c.q("startTime"), false);
            int minutes = c.q("duration") == null ? 60 : Integer.parseInt(c.q("duration"));
            JsonObject r = new JsonObject();
            r.addProperty("clubId", c.arg(0));
            r.addProperty("traineeId", c.arg(1));
            r.addProperty("trainerId", c.last());
            r.addProperty("type", 1);
            if (c.q("courseId") != null) {
                JsonObject course = s.get("courses", Long.parseLong(c.q("courseId")));
                if (course != null) { r.addProperty("courseId", i(course, "id")); r.addProperty("courseName", s(course, "name")); }
            }
            r.addProperty("startTs", start);
            r.addProperty("endTs", start + minutes * 60000L);
            r.addProperty("remark", c.q("remark") == null ? "" : c.q("remark"));
            r.addProperty("status", ASKED);
            r.addProperty("createTime", System.currentTimeMillis());
            s.add("memberReservations", r);
            notify(s, c.arg(0), c.last(), 3, "客户课程预约申请", s(t, "name") + "申请预约 " + TrainingRoutes.fmt(start, "yyyy-MM-dd HH:mm"), i(r, "id"), t);
            return "预约申请已提交（" + i(r, "id") + "）";
        });
        s.on("POST", "/api/training/cfs/reservation/reservationWriteOffQrcode", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("wxMaQrcode", qrPng(s.baseUrl() + "/web/writeOff/" + c.str("reservationId")));
            return o;
        });

        // ---- a free trainer's venues: whether members may book the trainer there
        s.on("POST", "/api/trainer/{club}/switchReserveStatus", c -> {
            JsonObject a = s.get("freeTrainerApplies", i(c.obj(), "tsId"));
            if (a == null || !eq(a, "trainerId", c.meId())) throw new StubServer.Fail(1, "场馆不存在");
            a.addProperty("openReserve", b(c.obj(), "openReserve"));
            return null;
        });

        // ---- a trainee's training calendar and attendance
        s.on("GET", "/api/trainer/reservationRpt/{club}/%d/trainingCalendar/%d/%d", c -> {
            JsonObject o = new JsonObject(), flags = new JsonObject();
            JsonArray inst = new JsonArray();
            int[] n = new int[4];
            for (JsonObject sc : ofTrainee(s, c)) {
                JsonObject r = reserve(s, sc);
                inst.add(r);
                n[kind(sc)]++;
                String d = String.valueOf(i(sc, "startDate"));
                if (!flags.has(d)) flags.addProperty(d, i(sc, "status"));
            }
            counts(o, n);
            o.add("instances", inst);
            o.add("dateFlag", flags);
            return o;
        });
        s.on("GET", "/api/trainer/reservationRpt/{club}/%d/trainingAttendance/%d/%d", c -> {
            JsonObject o = new JsonObject();
            JsonArray weeks = new JsonArray();
            JsonObject week = null;
            int[] n = new int[4], wn = new int[4];
            for (JsonObject sc : ofTrainee(s, c)) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(startMs(sc));
                cal.add(Calendar.DATE, -((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                int monday = Integer.parseInt(TrainingRoutes.fmt(cal.getTimeInMillis(), "yyyyMMdd"));
                if (week == null || i(week, "startDate") != monday) {
                    if (week != null) counts(week, wn);
                    wn = new int[4];
                    week = new JsonObject();
                    week.addProperty("startDate", monday);
                    cal.add(Calendar.DATE, 6);
                    week.addProperty("endDate", Integer.parseInt(TrainingRoutes.fmt(cal.getTimeInMillis(), "yyyyMMdd")));
                    week.add("instances", new JsonArray());
                    weeks.add(week);
                }
                week.getAsJsonArray("instances").add(reserve(s, sc));
                n[kind(sc)]++;
                wn[kind(sc)]++;
            }
            if (week != null) counts(week, wn);
            counts(o, n);
            o.add("weekCourseReserves", weeks);
            return o;
        });

        // ---- the club's dictionaries (ClubDictType): names, units, icons
        s.on("GET", E, c -> s.gson.toJsonTree(dict(s, c.club, Integer.parseInt(c.q("type")), "true".equals(c.q("onlyMine")) ? c.meId() : null)));
        s.on("PUT", E + "/save", c -> {
            int type = Integer.parseInt(c.q("type"));
            Long owner = "true".equals(c.q("onlyMine")) ? c.meId() : null;
            JsonObject v = c.q("eventId") != null && !c.q("eventId").isEmpty() ? event(s, c, Long.parseLong(c.q("eventId"))) : null;
            String name = c.q("eventName") == null ? "" : c.q("eventName").trim();
            if (name.isEmpty()) throw new StubServer.Fail(1, "请输入名称");
            for (JsonObject x : dict(s, c.club, type, owner)) if (s(x, "eventName").equals(name) && x != v) throw new StubServer.Fail(1, "名称已存在");
            if (v == null) v = newValue(s, c, type, owner, name);
            v.addProperty("eventName", name);
            if (c.q("unit") != null) v.addProperty("unit", c.q("unit"));
            if (c.q("iconUrl") != null && !c.q("iconUrl").equals("null")) v.addProperty("iconUrl", c.q("iconUrl"));
            v.addProperty("updateId", c.meId());
            return v;
        });
        s.on("POST", E + "/batchSave", c -> {
            int type = (int) i(c.obj(), "type");
            List<JsonObject> have = dict(s, c.club, type, c.meId());   // into the caller's own list ("添加到个人", his local tags uploaded)
            for (JsonElement e : TrainingRoutes.arr(c.obj(), "eventNames")) {
                String name = e.getAsString().trim();
                boolean dup = name.isEmpty();
                for (JsonObject x : have) dup |= s(x, "eventName").equals(name);
                if (!dup) have.add(newValue(s, c, type, c.meId(), name));
            }
            return s.gson.toJsonTree(have);
        });
        s.on("DELETE", E + "/%d", c -> { s.coll("reserveEvents").remove(i(event(s, c, c.last()), "id")); return null; });
        s.on("POST", E + "/%d/moveTo/%d", c -> {   // the dragged value goes before the one now after it (-1: to the end), as the lists send it
            JsonObject from = event(s, c, c.arg(1)), to = c.last() == -1 ? null : event(s, c, c.last());
            List<JsonObject> l = dict(s, c.club, (int) i(from, "type"), has(from, "trainerId") ? i(from, "trainerId") : null);
            l.remove(from);
            l.add(to == null ? l.size() : l.indexOf(to), from);
            for (int k = 0; k < l.size(); k++) l.get(k).addProperty("sort", k + 1);
            return null;
        });
        s.on("POST", E + "/reset", c -> {
            Long owner = "false".equals(c.q("onlyMine")) ? null : c.meId();   // without onlyMine: the caller's own list (TeamSetScheduleEventActivity's)
            for (JsonObject x : dict(s, c.club, Integer.parseInt(c.q("type")), owner)) s.coll("reserveEvents").remove(i(x, "id"));
            if (owner == null) systemValues(s, c.club, Integer.parseInt(c.q("type")));   // 恢复默认: the club's list gets its system values back
            return null;
        });
    }

    /**
     * The stand-in's own call `server settle <phone> <venue>`: the trainer paid the venue's settle-in fee in its
     * mini-program (payment is never made here), so his approved application becomes a venue he settled in, closed to bookings:
     * settlement status 2 (in service), for a year from now.
     */
    static String settle(StubServer s, String phone, String venue) {
        JsonObject t = s.first("trainers", "phone", phone), center = s.first("centers", "centerName", venue);
        List<JsonObject> l = t == null || center == null ? new ArrayList<>()
                : s.where("freeTrainerApplies", x -> eq(x, "trainerId", i(t, "id")) && eq(x, "centerId", i(center, "id")) && i(x, "auditStatus") == 5);
        JsonObject a = l.isEmpty() ? null : l.get(0);
        if (a == null) throw new StubServer.Fail(1, "没有审核通过的申请");
        a.addProperty("settled", true);
        a.addProperty("settlementStatus", 2);
        a.addProperty("endTime", System.currentTimeMillis() + 365 * 86400000L);
        a.addProperty("openReserve", false);
        return "application " + i(a, "id") + " settled";
    }

    // ---------------------------------------------------------------- booking settings

    /** The trainer's booking settings (TrainerPersonalSetting); a new one starts closed to members, 09:00-21:00, a slot each 60 minutes, 1 a day, 7 days ahead. */
    static JsonObject personalSetting(StubServer s, StubServer.Call c) {
        JsonObject o = s.singleOf("personalSettings", c, "clubId", "trainerId");
        if (!c.method.equals("GET")) merge(o, c.obj(), "id", "clubId", "trainerId");
        JsonObject m = has(o, "memberReservation") ? o.getAsJsonObject("memberReservation") : new JsonObject();
        String[][] defaults = {{"beginTime", "09:00"}, {"endTime", "21:00"}};
        for (String[] d : defaults) if (s(m, d[0]).isEmpty()) m.addProperty(d[0], d[1]);
        if (!has(m, "allowEnabled")) m.addProperty("allowEnabled", false);
        if (!has(m, "autoApproval")) m.addProperty("autoApproval", false);
        if (!has(m, "cycleTime")) m.addProperty("cycleTime", 60);
        if (!has(m, "reservationNumber")) m.addProperty("reservationNumber", 1);
        if (!has(m, "reservationDay")) m.addProperty("reservationDay", 7);
        o.add("memberReservation", m);
        return o;
    }

    // ---------------------------------------------------------------- bookings

    static JsonObject schedule(StubServer s, StubServer.Call c, long id) {
        JsonObject sc = s.get("schedules", id);
        if (sc == null || !eq(sc, "clubId", c.club)) throw new StubServer.Fail(1, "日程不存在");
        return sc;
    }

    /** Copies a ScheduleInput's fields onto a booking (names are looked up, not stored). */
    static void apply(StubServer s, StubServer.Call c, JsonObject sc, JsonObject in) {
        for (String k : new String[]{"trainPlanId", "traineeId", "courseId", "times", "remark", "type", "trainPlanCourseId", "isTrial", "eventType", "eventName", "orderIndex"})
            if (in.has(k)) sc.add(k, in.get(k).deepCopy());
        if (has(in, "trainerId")) sc.add("trainerId", in.get("trainerId"));
        if (!has(sc, "type")) sc.addProperty("type", 1);
        if (i(sc, "traineeId") == -1) sc.remove("traineeId");   // "no trainee", as the detail answered it, sent back by an edit
        if (has(sc, "traineeId")) TraineeRoutes.trainee(s, c, i(sc, "traineeId"));
        if (has(in, "repeat")) {
            StringBuilder r = new StringBuilder();
            for (JsonElement e : in.get("repeat").isJsonArray() ? in.getAsJsonArray("repeat") : new JsonArray()) r.append(r.length() > 0 ? "," : "").append(e.getAsInt());
            if (in.get("repeat").isJsonPrimitive()) r.append(in.get("repeat").getAsString());
            if (r.length() > 0) sc.addProperty("repeat", r.toString()); else sc.remove("repeat");
        }
        if (has(in, "endRepeatTime")) sc.addProperty("endRepeatTimeStr", s(in, "endRepeatTime"));
        if (has(in, "trainees")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : in.getAsJsonArray("trainees")) {
                JsonObject t = e.getAsJsonObject(), row = new JsonObject();
                row.addProperty("traineeId", i(t, "traineeId"));
                if (has(t, "trainPlanId")) row.add("trainPlanId", t.get("trainPlanId"));
                list.add(row);
            }
            sc.add("courseTrainees", list);
        }
    }

    /** Minutes: the input's duration, else from its end time. */
    static int duration(JsonObject in, long start) {
        if (i(in, "duration") > 0) return (int) i(in, "duration");
        if (!s(in, "endTime").isEmpty()) {
            String end = s(in, "endTime");
            long e = end.length() <= 5 ? TrainingRoutes.day(TrainingRoutes.fmt(start, "yyyy-MM-dd") + " " + end, false) : TrainingRoutes.day(end, false);
            if (e > start) return (int) ((e - start) / 60000);
        }
        return 60;
    }

    /** The start of each booking: one, or each chosen weekday (1 = Monday) up to the end date or the number of times. */
    static List<Long> occurrences(JsonObject in, long start) {
        List<Long> out = new ArrayList<>();
        List<Integer> days = new ArrayList<>();
        for (JsonElement e : TrainingRoutes.arr(in, "repeat")) days.add(e.getAsInt());
        if (days.isEmpty()) { out.add(start); return out; }
        long end = s(in, "endRepeatTime").isEmpty() ? Long.MAX_VALUE : TrainingRoutes.day(s(in, "endRepeatTime"), true);
        int times = (int) i(in, "times");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(start);
        for (int k = 0; k < 366 && cal.getTimeInMillis() <= end && (times <= 0 || out.size() < times); k++) {
            if (days.contains((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1)) out.add(cal.getTimeInMillis());
            cal.add(Calendar.DATE, 1);
        }
        if (times <= 0 && end == Long.MAX_VALUE) while (out.size() > 12 * days.size()) out.remove(out.size() - 1);   // no end given: twelve weeks
        return out;
    }

    /** startDate yyyyMMdd, startTime HHmm, duration, endTs. */
    static void place(JsonObject sc, long start, int minutes) {
        sc.addProperty("startDate", Integer.parseInt(TrainingRoutes.fmt(start, "yyyyMMdd")));
        sc.addProperty("startTime", Integer.parseInt(TrainingRoutes.fmt(start, "HHmm")));
        sc.addProperty("duration", minutes);
        sc.addProperty("endTs", start + minutes * 60000L);
    }

    static long startMs(JsonObject sc) {
        return TrainingRoutes.day(i(sc, "startDate") + " " + String.format("%04d", i(sc, "startTime")), false);
    }

    static String hhmm(long t) { return String.format("%02d:%02d", t / 100, t % 100); }

    static long substitute(JsonObject sc) { return has(sc, "substitute") ? i(sc.getAsJsonObject("substitute"), "substituteTrainerId") : 0; }

    /** The trainer's other bookings that share time with [start, start + minutes). */
    static List<JsonObject> overlaps(StubServer s, long clubId, long trainerId, long start, int minutes, long except) {
        long end = start + minutes * 60000L;
        return s.where("schedules", x -> eq(x, "clubId", clubId) && (eq(x, "trainerId", trainerId) || substitute(x) == trainerId) && i(x, "id") != except
                && startMs(x) < end && start < startMs(x) + i(x, "duration") * 60000L);
    }

    /** Schedule as the app reads it: trainee, plan, plan course, course, trainer and substitute names joined in. */
    static JsonObject view(StubServer s, StubServer.Call c, JsonObject sc) {
        JsonObject v = sc.deepCopy();
        JsonObject t = has(sc, "traineeId") ? s.get("trainees", i(sc, "traineeId")) : null;
        if (t != null) {
            v.addProperty("traineeName", s(t, "name"));
            v.addProperty("traineePic", s(t, "photo"));
            v.addProperty("phone", s(t, "phone"));
        }
        JsonObject p = has(sc, "trainPlanId") ? s.get("trainPlans", i(sc, "trainPlanId")) : null;
        if (p != null) {
            v.addProperty("trainPlanName", s(p, "name"));
            v.addProperty("courseCount", i(p, "courseCount"));
            v.addProperty("completeCount", TrainingRoutes.done(s, p));
        } else v.remove("trainPlanId");
        JsonObject pc = has(sc, "trainPlanCourseId") ? s.get("planCourses", i(sc, "trainPlanCourseId")) : null;
        if (pc != null) {
            v.addProperty("planCourseName", s(pc, "name"));
            v.addProperty("planCourseStatus", i(pc, "status"));
            if (p != null) v.addProperty("orderIndex", TrainingRoutes.courses(s, p).indexOf(pc) + 1);
        } else v.remove("trainPlanCourseId");
        JsonObject course = has(sc, "courseId") ? s.get("courses", i(sc, "courseId")) : null;
        if (course != null) v.addProperty("courseName", s(course, "name"));
        else if (i(sc, "type") == OTHER) v.addProperty("courseName", s(sc, "eventName"));
        JsonObject tr = s.get("trainers", i(sc, "trainerId"));
        v.addProperty("trainerName", tr == null ? "" : s(tr, "name"));
        v.addProperty("endTimeStr", TrainingRoutes.fmt(i(sc, "endTs"), "yyyy-MM-dd HH:mm"));
        v.addProperty("isTimeOverlap", overlaps(s, i(sc, "clubId"), i(sc, "trainerId"), startMs(sc), (int) i(sc, "duration"), i(sc, "id")).size() > 0);
        if (has(sc, "substitute")) {
            JsonObject sub = sc.getAsJsonObject("substitute").deepCopy(), st = s.get("trainers", i(sub, "substituteTrainerId"));
            sub.addProperty("substituteTrainerName", st == null ? "" : s(st, "name"));
            v.add("substitute", sub);
            v.addProperty("isSubstitute", i(sub, "substituteTrainerId") == c.meId());
        }
        if (has(sc, "courseTrainees")) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : sc.getAsJsonArray("courseTrainees")) {
                JsonObject row = e.getAsJsonObject(), x = s.get("trainees", i(row, "traineeId"));
                if (x == null) continue;
                JsonObject l = TrainingRoutes.traineeLight(x);
                JsonObject plan = has(row, "trainPlanId") ? s.get("trainPlans", i(row, "trainPlanId")) : null;
                if (plan != null) { l.addProperty("trainPlanId", i(plan, "id")); l.add("trainPlan", TrainingRoutes.planLight(s, plan)); }
                rows.add(l);
            }
            v.add("courseTrainees", rows);
        }
        v.remove("seriesId");
        v.remove("memberReservationId");
        return v;
    }

    // ---------------------------------------------------------------- members' requests, notifications

    static JsonObject reservation(StubServer s, StubServer.Call c, long id) {
        JsonObject r = s.get("memberReservations", id);
        if (r == null || s.member(i(r, "clubId"), c.meId()) == null) throw new StubServer.Fail(1, "预约不存在");
        return r;
    }

    /** MemberSchedule: the request with the member's details and whether it clashes with the trainer's day. */
    static JsonObject request(StubServer s, StubServer.Call c, long id) {
        JsonObject r = reservation(s, c, id), v = r.deepCopy(), t = s.get("trainees", i(r, "traineeId"));
        if (t != null) {
            v.addProperty("traineeName", s(t, "name"));
            v.addProperty("traineePhone", s(t, "phone"));
            v.addProperty("traineePhoto", s(t, "photo"));
            if (has(t, "sex")) v.add("traineeSex", t.get("sex"));
        }
        v.addProperty("isTimeOverlap", i(r, "status") == ASKED
                && !overlaps(s, i(r, "clubId"), i(r, "trainerId"), i(r, "startTs"), (int) ((i(r, "endTs") - i(r, "startTs")) / 60000), 0).isEmpty());
        return v;
    }

    /** A notification for a trainer (NotificationDetail; NotificationType gives the type). */
    static void notify(StubServer s, long clubId, long trainerId, int type, String typeStr, String content, long objectId, JsonObject trainee) {
        JsonObject n = new JsonObject();
        n.addProperty("clubId", clubId);
        n.addProperty("trainerId", trainerId);
        n.addProperty("type", type);
        n.addProperty("typeStr", typeStr);
        n.addProperty("content", content);
        n.addProperty("objectId", objectId);
        n.addProperty("read", false);
        if (trainee != null) {
            n.addProperty("traineeId", i(trainee, "id"));
            n.addProperty("traineeName", s(trainee, "name"));
            n.addProperty("traineePhoto", s(trainee, "photo"));
        }
        n.addProperty("createTime", System.currentTimeMillis());
        s.add("notifications", n);
        // Pushed (Aliyun push's stand-in) to the account the app binds, with the extras its receiver reads.
        Map<String, String> extras = new HashMap<>();
        for (String k : new String[]{"type", "objectId", "clubId", "traineeName", "traineePhoto", "createTime", "read"})
            if (has(n, k)) extras.put(k, n.get(k).getAsString());
        boolean pushed = PushCloud.push("PT_" + trainerId, typeStr, content, extras);
        s.log.println("[server] push to trainer " + trainerId + (pushed ? "" : " (no device bound PT_" + trainerId + ")") + ": " + content);
    }

    // ---------------------------------------------------------------- a trainee's calendar

    static List<JsonObject> ofTrainee(StubServer s, StubServer.Call c) {
        int from = (int) c.arg(2), to = (int) c.last();
        long trainee = c.arg(1);
        boolean onlyMine = "true".equals(c.q("onlyMine"));
        List<JsonObject> l = s.where("schedules", sc -> eq(sc, "clubId", c.club) && i(sc, "startDate") >= from && i(sc, "startDate") <= to
                && (eq(sc, "traineeId", trainee) || TrainingRoutes.attendee(TrainingRoutes.arr(sc, "courseTrainees"), trainee) != null)
                && (!onlyMine || eq(sc, "trainerId", c.meId())));
        l.sort(Comparator.comparingLong(ScheduleRoutes::startMs));
        return l;
    }

    /** 0 unfinished, 1 finished, 2 pending (still ahead), 3 pending but past (to handle). */
    static int kind(JsonObject sc) {
        int st = (int) i(sc, "status");
        if (st == PENDING && i(sc, "endTs") < System.currentTimeMillis()) return 3;
        return st == FINISHED ? 1 : st == UNFINISHED ? 0 : 2;
    }

    static void counts(JsonObject o, int[] n) {
        o.addProperty("unFinishedCount", n[0]);
        o.addProperty("finishedCount", n[1]);
        o.addProperty("pendingCount", n[2]);
        o.addProperty("pendingHandleCount", n[3]);
    }

    /** CourseReserve: one booking as a calendar row. */
    static JsonObject reserve(StubServer s, JsonObject sc) {
        JsonObject r = new JsonObject(), tr = s.get("trainers", i(sc, "trainerId")), course = has(sc, "courseId") ? s.get("courses", i(sc, "courseId")) : null;
        long start = startMs(sc);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(start);
        r.addProperty("id", i(sc, "id"));
        r.addProperty("date", i(sc, "startDate"));
        r.addProperty("dateStr", TrainingRoutes.fmt(start, "MM-dd"));
        r.addProperty("weekDay", WEEK[(cal.get(Calendar.DAY_OF_WEEK) + 5) % 7]);
        r.addProperty("startTime", hhmm(i(sc, "startTime")));
        r.addProperty("endTime", TrainingRoutes.fmt(i(sc, "endTs"), "HH:mm"));
        r.addProperty("duration", i(sc, "duration"));
        r.addProperty("courseName", course != null ? s(course, "name") : s(sc, "eventName"));
        r.addProperty("trainerName", tr == null ? "" : s(tr, "name"));
        r.addProperty("statusId", i(sc, "status"));
        r.addProperty("status", new String[]{"未完成", "已完成", "待确认", "已删除"}[(int) Math.min(3, Math.max(0, i(sc, "status")))]);
        if (has(sc, "unfinishReason")) r.addProperty("unFinishReason", s(sc, "unfinishReason"));
        return r;
    }

    // ---------------------------------------------------------------- dictionaries

    /** The club's values of a dictionary type (a trainer's own ones when owner is given), in their order. */
    static List<JsonObject> dict(StubServer s, long clubId, int type, Long owner) {
        List<JsonObject> l = s.where("reserveEvents", x -> eq(x, "clubId", clubId) && eq(x, "type", type) && (owner == null ? !has(x, "trainerId") : eq(x, "trainerId", owner)));
        l.sort(Comparator.comparingLong((JsonObject x) -> i(x, "sort")).thenComparingLong(x -> i(x, "id")));
        return l;
    }

    /**
     * The club's system values (isSystem) of its dictionaries, as the real server gives every club: seed.json's
     * `systemDicts` (type → values; the training emojis, type 5), all types or only the one given. The club's
     * trainers edit, sort and delete them like their own.
     */
    static void systemValues(StubServer s, long clubId, Integer onlyType) {
        JsonObject d = s.doc("systemDicts");
        if (d == null) return;
        for (Map.Entry<String, JsonElement> t : d.entrySet()) {
            int type = Integer.parseInt(t.getKey());
            if (onlyType != null && onlyType != type) continue;
            for (JsonElement e : t.getValue().getAsJsonArray()) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                v.addProperty("clubId", clubId);
                v.addProperty("type", type);
                v.addProperty("isSystem", true);
                v.addProperty("status", 1);
                v.addProperty("sort", dict(s, clubId, type, null).size() + 1);
                s.add("reserveEvents", v);
            }
        }
    }

    static JsonObject event(StubServer s, StubServer.Call c, long id) {
        JsonObject v = s.get("reserveEvents", id);
        if (v == null || !eq(v, "clubId", c.club)) throw new StubServer.Fail(1, "该项不存在");
        return v;
    }

    static JsonObject newValue(StubServer s, StubServer.Call c, int type, Long owner, String name) {
        JsonObject v = new JsonObject();
        v.addProperty("clubId", c.club);
        v.addProperty("type", type);
        if (owner != null) v.addProperty("trainerId", owner);
        v.addProperty("eventName", name);
        v.addProperty("isSystem", false);
        v.addProperty("status", 1);
        v.addProperty("updateId", c.meId());
        v.addProperty("sort", dict(s, c.club, type, owner).size() + 1);
        return s.add("reserveEvents", v);
    }

    // ---------------------------------------------------------------- QR codes

    /** A QR code of the text, as base64 PNG (what the WeChat mini-program code service would return). */
    static String qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
