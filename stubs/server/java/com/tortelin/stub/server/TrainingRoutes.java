// Stands in for the server's training-plan endpoints: a trainee's plans
// (course packages), their plan courses with actions and sets, starting, recording and completing a
// course (1-to-1 and group), signatures, summaries, photos, count adjustments, action history and
// weights, trial courses, 1RM, weight and resting heart-rate records. Plans are `trainPlans`, courses
// `planCourses` (a template's courses carry templateId instead of trainPlanId), their actions
// `planActions` and sets `planGroups`; every answer is built from those.
package com.tortelin.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.tortelin.stub.server.StubServer.b;
import static com.tortelin.stub.server.StubServer.eq;
import static com.tortelin.stub.server.StubServer.i;
import static com.tortelin.stub.server.StubServer.merge;
import static com.tortelin.stub.server.StubServer.s;

final class TrainingRoutes {
    /** TrainPlanCourseStatus, TrainPlanGroupStatus, CourseType.SELF_TRAINING. */
    static final int UNEXECUTED = 0, EXECUTING = 1, FINISHED = 2, SIGNED = 3, SUMMED = 4, GROUP_OPEN = 1, GROUP_DONE = 2, SELF_TRAINING = 3;
    /** TrainPlanActionStage 1..3: the stages of a course without a course template. */
    static final String[] STAGES = {"热身训练", "正式训练", "放松整理"};
    /** Their colours (CourseTemplateStage color, secondColor), from the app's stage palette: orange, blue, green. */
    static final String[][] STAGE_COLORS = {{"#FFFCB147", "#FFFEF3EA"}, {"#FF108EE9", "#FFB7DDF8"}, {"#FF67E13B", "#FFD1F6C4"}};
    static final String P = "/api/trainer/trainPlan/{club}", G = "/api/group/trainPlan/{club}";
    /** The default background of a training poster, a plain picture (resources/poster-bg.png) the stand-in serves. */
    static final String POSTER_BG = "/poster/default-bg.png";

    private TrainingRoutes() {}

    static void install(StubServer s) {
        // ---- plans
        s.on("POST", P + "/%d/add/%d", c -> {
            JsonObject trainee = c.arg(1) > 0 ? TraineeRoutes.trainee(s, c, c.arg(1)) : null;
            if (trainee != null && !AccountRoutes.followedBy(trainee, c.meId()) && !isAdmin(s, c)) return JsonNull.INSTANCE;  // "not a serving trainer"
            JsonObject b = c.obj(), p = new JsonObject();
            p.addProperty("clubId", c.club);
            if (trainee != null) p.addProperty("traineeId", c.arg(1));
            p.addProperty("trainerId", c.meId());
            p.addProperty("creatorId", c.meId());
            for (String k : new String[]{"name", "remarks", "sharedState", "effectiveWay", "quotationId", "price", "validTime"}) if (has(b, k)) p.add(k, b.get(k));
            p.addProperty("courseCount", i(b, "count"));
            p.add("trainerIds", has(b, "trainerIds") && b.getAsJsonArray("trainerIds").size() > 0 ? b.get("trainerIds") : ids(c.meId()));
            course(s, p, c.last() > 0 ? c.last() : i(b, "courseId"));
            p.addProperty("createTime", System.currentTimeMillis());
            s.add("trainPlans", p);
            if (trainee != null) {
                for (JsonElement t : p.getAsJsonArray("trainerIds")) TraineeRoutes.serve(trainee, t.getAsLong());
                TraineeRoutes.activity(s, c.club, c.arg(1), 7, i(p, "id"), s(p, "name"), c.me);
            }
            return planView(s, p);
        });
        s.on("GET", P + "/list/%d", c -> {
            long tid = c.last();
            String type = c.q("courseType");
            boolean onlyMine = "true".equals(c.q("onlyMine"));
            List<JsonObject> l = s.where("trainPlans", p -> eq(p, "clubId", c.club) && (tid > 0 ? eq(p, "traineeId", tid) : !has(p, "traineeId"))
                    && !b(p, "isTrial") && (type != null ? eq(p, "courseType", type) : i(p, "courseType") != SELF_TRAINING)
                    && (!onlyMine || servedBy(p, c.meId())));
            return views(s, newest(l));
        });
        s.on("GET", P + "/%d/getTrainPlan/%d", c -> planView(s, plan(s, c, c.last())));
        s.on("GET", P + "/%d/planCourseList/%d/v2", c -> {
            JsonObject p = plan(s, c, c.last()), d = new JsonObject();
            JsonArray l = new JsonArray();
            for (JsonObject pc : courses(s, p)) l.add(courseView(s, pc));
            d.add("planCourses", l);
            d.add("trainers", planView(s, p).get("trainers"));
            return d;
        });
        s.on("PUT", P + "/%d/updateTrainPlan/%d", c -> {
            JsonObject p = plan(s, c, c.last()), b = c.obj();
            for (String k : new String[]{"name", "remarks", "price", "validTime", "sharedState", "quotationId", "trainProgrammeId"}) if (has(b, k)) p.add(k, b.get(k));
            if (has(b, "count") && i(b, "count") != i(p, "courseCount")) adjust(s, c, p, (int) (i(b, "count") - i(p, "courseCount")), null, "");
            if (has(b, "planAdjust")) {
                JsonObject a = b.getAsJsonObject("planAdjust");
                adjust(s, c, p, (int) i(a, "adjustCount"), s(a, "adjustValidTime"), s(a, "remarks"));
            }
            if (has(b, "planTrainerRequest") && has(b.getAsJsonObject("planTrainerRequest"), "trainerIds"))
                setTrainers(s, p, b.getAsJsonObject("planTrainerRequest").getAsJsonArray("trainerIds"));
            return planView(s, p);
        });
        s.on("DELETE", P + "/%d/deleteTrainPlan/%d", c -> {
            JsonObject p = plan(s, c, c.last());
            for (JsonObject pc : courses(s, p)) deleteCourse(s, pc);
            for (JsonObject sc : s.where("schedules", "trainPlanId", i(p, "id"))) sc.remove("trainPlanId");
            s.coll("trainPlans").remove(i(p, "id"));
            return null;
        });
        s.on("POST", P + "/trainPlan/%d/trainers", c -> { setTrainers(s, plan(s, c, c.last()), c.obj().getAsJsonArray("trainerIds")); return null; });
        s.on("PUT", P + "/trainPlan/%d/shareStatus/%d", c -> { plan(s, c, c.arg(1)).addProperty("sharedState", c.last()); return null; });
        for (String url : new String[]{P + "/trainPlan/%d/adjustCount", G + "/adjustCount/%d"}) {
            s.on("POST", url, c -> {
                JsonObject b = c.obj();
                adjust(s, c, plan(s, c, c.arg(1)), (int) i(b, "adjustCount"), s(b, "adjustValidTime"), s(b, "remarks"));
                return null;
            });
        }
        for (String url : new String[]{P + "/trainPlan/%d/countAdjustLogs", G + "/adjustCountLogs/%d"}) {
            s.on("GET", url, c -> {
                JsonObject p = plan(s, c, c.arg(1)), o = new JsonObject();
                List<JsonObject> logs = s.where("countLogs", "trainPlanId", i(p, "id"));
                logs.sort(Comparator.comparingLong((JsonObject x) -> i(x, "createTime")).reversed());
                o.add("logs", s.gson.toJsonTree(logs));
                o.addProperty("total", i(p, "courseCount"));
                o.addProperty("remains", i(p, "courseCount") - done(s, p));
                return o;
            });
        }
        // Plans of every trainee of the club (admin view), one row per plan, filtered as the customer list (TraineeRoutes.list2).
        s.on("POST", "/api/trainer/trainee/{club}/planList/%d/%d", c -> {
            JsonObject q = c.obj();
            String kw = s(q, "keyword").toLowerCase();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : newest(s.where("trainPlans", p -> eq(p, "clubId", c.club) && has(p, "traineeId") && !b(p, "isTrial")))) {
                JsonObject t = s.get("trainees", i(p, "traineeId"));
                if (t == null || (!kw.isEmpty() && !(s(t, "name") + s(t, "phone")).toLowerCase().contains(kw))) continue;
                if (has(q, "courseId") && !eq(p, "courseId", i(q, "courseId"))) continue;
                if (has(q, "trainerId") && !servedBy(p, i(q, "trainerId"))) continue;
                if (has(q, "saleType") && !eq(p, "saleType", i(q, "saleType"))) continue;
                long left = i(p, "courseCount") - done(s, p);   // as the row shows it: planCourseCount - planCompleteCount
                if (!TraineeRoutes.inDays(q, "dateAdd", i(p, "createTime")) || !TraineeRoutes.inDays(q, "dateValid", has(p, "validTime") ? day(s(p, "validTime"), false) : 0)
                        || (has(q, "courseRemainStart") && left < i(q, "courseRemainStart")) || (has(q, "courseRemainEnd") && left > i(q, "courseRemainEnd"))) continue;
                JsonObject r = new JsonObject(), v = planView(s, p);
                for (String k : new String[]{"id", "name", "phone", "photo", "sex", "label", "customerLabel", "namePinyin"}) if (has(t, k)) r.add(k, t.get(k));
                r.addProperty("planId", i(p, "id"));
                r.addProperty("planName", s(p, "name"));
                if (has(p, "courseId")) r.addProperty("courseId", i(p, "courseId"));
                r.addProperty("courseName", s(v, "courseName"));
                r.addProperty("planCourseCount", i(p, "courseCount"));
                r.addProperty("planCompleteCount", i(v, "completeCount"));
                r.addProperty("planValidTime", s(p, "validTime"));
                r.addProperty("planCreateTime", fmt(i(p, "createTime"), "yyyy-MM-dd HH:mm"));   // the list reads yyyy-MM-dd HH:mm
                if (has(p, "saleType")) r.add("saleType", p.get("saleType"));
                StringBuilder names = new StringBuilder();
                for (JsonElement e : v.getAsJsonArray("trainers")) names.append(names.length() > 0 ? "、" : "").append(s(e.getAsJsonObject(), "trainerName"));
                r.addProperty("planTrainerNames", names.toString());
                rows.add(r);
            }
            return StubServer.page(rows, (int) c.arg(1), (int) c.last());
        });
        s.on("POST", "/api/trainer/trainee/{club}/batchAllotPlan", c -> {
            long to = i(c.obj(), "targetTrainerId");
            for (JsonElement e : c.obj().getAsJsonArray("planIds")) {
                JsonObject p = plan(s, c, e.getAsLong());
                JsonArray ts = has(p, "trainerIds") ? p.getAsJsonArray("trainerIds").deepCopy() : ids(i(p, "trainerId"));   // the trainer is added, once
                if (!ts.contains(new JsonPrimitive(to))) ts.add(to);
                setTrainers(s, p, ts);
                p.addProperty("trainerId", to);
            }
            return null;
        });

        // ---- plan courses
        s.on("POST", P + "/%d/addPlanCourse/%d", c -> i(saveCourse(s, c, newCourse(s, c, plan(s, c, c.last())), c.obj()), "id"));
        s.on("POST", P + "/%d/addPlanCourses/%d", c -> {
            JsonObject p = plan(s, c, c.last());
            JsonArray out = new JsonArray();
            for (JsonElement e : c.obj().getAsJsonArray("trainPlanCourses")) out.add(i(saveCourse(s, c, newCourse(s, c, p), e.getAsJsonObject()), "id"));
            return out;
        });
        s.on("PUT", P + "/%d/planCourse/%d", c -> i(saveCourse(s, c, pc(s, c, c.last()), c.obj()), "id"));
        s.on("GET", P + "/%d/planCourse/%d", c -> detail(s, c, pc(s, c, c.last()), !"false".equals(c.q("includeUnFinished"))));
        s.on("DELETE", P + "/%d/deleteTrainPlanCourse/%d", c -> { deleteCourse(s, pc(s, c, c.last())); return null; });
        s.on("DELETE", P + "/%d/trialCourse/%d", c -> { deleteCourse(s, pc(s, c, c.last())); return null; });
        s.on("POST", P + "/%d/copyPlanCourse/%d/%d/", c -> {
            JsonObject p = plan(s, c, c.arg(2)), src = pc(s, c, c.last());
            JsonObject to = newCourse(s, c, p);
            return i(copyCourse(s, src, to), "id");
        });
        s.on("PUT", P + "/%d/%d/sort", c -> {
            int n = 0;
            for (JsonElement e : c.obj().getAsJsonArray("planCourseIds")) pc(s, c, e.getAsLong()).addProperty("sort", ++n);
            return null;
        });
        s.on("GET", P + "/%d/%d/courseStages", c -> {
            JsonObject o = new JsonObject();
            String cid = c.q("courseId");
            JsonObject course = cid == null ? null : s.get("courses", Long.parseLong(cid));
            JsonObject t = course == null || !has(course, "templateId") ? null : s.get("courseTemplates", i(course, "templateId"));
            if (t != null) o.addProperty("courseTemplateId", i(t, "id"));
            o.add("courseStages", stages(s, t == null ? null : i(t, "id")));
            return o;
        });
        s.on("GET", P + "/trialCourseList/%d", c -> {
            JsonObject p = trialPlan(s, c, c.last()), o = new JsonObject();
            o.add("trainPlan", planView(s, p));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject pc : courses(s, p)) l.add(courseView(s, pc));
            o.add("trialCourses", StubServer.page(l, 0, Math.max(1, l.size())));
            return o;
        });
        s.on("GET", P + "/planCourse/%d/isBindReservation", c -> {
            JsonObject pc = pc(s, c, c.last()), st = s.first("settings", "clubId", c.club);
            if (st != null && b(st, "startTrainCourseBindReservation") && s.where("schedules", "trainPlanCourseId", i(pc, "id")).isEmpty())
                throw new StubServer.Fail(1, "该训练课没有关联预约，请先关联预约");
            return true;
        });

        // ---- templates into plans
        s.on("POST", P + "/%d/trainPlan/%d/import/%d", c -> importTemplate(s, c, plan(s, c, c.arg(2)), c.last(), null, null));
        s.on("POST", P + "/%d/trainPlan/%d/import/%d/templateCourses", c -> importTemplate(s, c, plan(s, c, c.arg(2)), c.last(), c.obj().getAsJsonArray("planCourseIds"), null));
        s.on("POST", P + "/%d/trainPlan/%d/importTrial/%d/templateCourses", c ->
                importTemplate(s, c, trialPlan(s, c, c.arg(1)), c.last(), c.obj().getAsJsonArray("planCourseIds"), i(c.obj(), "courseId")));

        // ---- actions and sets of a course
        s.on("PUT", P + "/%d/addPlanActions/%d", c -> {
            JsonObject pc = pc(s, c, c.last());
            JsonArray add = c.body.isJsonArray() ? c.body.getAsJsonArray() : new JsonArray(), out = new JsonArray();
            for (JsonElement e : add) {
                JsonObject a = e.getAsJsonObject(), x = new JsonObject();
                x.add("name", a.get("actionName"));
                for (String k : new String[]{"actionId", "number", "stage", "groupCount", "doCount", "doKeepTime", "doKeepTimeUnit", "doRestTime", "doWeight", "doWeightUnit", "apparatus"})
                    if (has(a, k)) x.add(k, a.get(k));
                shift(s, pc, (int) i(x, "stage"), (int) i(x, "number"));
                JsonObject act = newAction(s, pc, x);
                for (int n = 1; n <= Math.max(1, i(a, "groupCount")); n++) {
                    JsonObject g = plannedGroup(a, n);
                    if (has(a, "subActions")) g.add("subActions", a.get("subActions").deepCopy());
                    newGroup(s, act, g);
                }
                toLibrary(s, act);
                out.add(actionView(s, act));
            }
            return out;
        });
        s.on("PUT", P + "/%d/addPlanGroup/%d", c -> {
            JsonObject a = action(s, c, c.last()), b = c.obj();
            List<JsonObject> gs = groups(s, a);
            JsonObject g = gs.isEmpty() ? plannedGroup(a, 1) : planned(gs.get(gs.size() - 1));
            g.addProperty("number", has(b, "number") ? i(b, "number") : gs.size() + 1);
            if (has(b, "subActions")) g.add("subActions", b.get("subActions").deepCopy());
            if (has(b, "stage")) a.add("stage", b.get("stage"));
            g = newGroup(s, a, g);
            a.addProperty("groupCount", gs.size() + 1);
            return g;
        });
        s.on("PUT", P + "/%d/editPlanAction/%d", c -> {
            JsonObject a = action(s, c, c.last()), e = c.obj();
            List<JsonObject> gs = groups(s, a);
            if (has(e, "groups")) {
                int want = Math.max(0, (int) i(e, "groups"));
                while (gs.size() < want) gs.add(newGroup(s, a, gs.isEmpty() ? plannedGroup(a, 1) : numbered(planned(gs.get(gs.size() - 1)), gs.size() + 1)));
                for (int k = gs.size() - 1; k >= want && gs.size() > want; k--)
                    if (i(gs.get(k), "status") != GROUP_DONE) s.coll("planGroups").remove(i(gs.remove(k), "id"));
            }
            String[][] map = {{"count", "doCount"}, {"weight", "doWeight"}, {"weightUnit", "doWeightUnit"}, {"keepTime", "doKeepTime"},
                    {"keepTimeUnit", "doKeepTimeUnit"}, {"restTime", "doRestTime"}, {"apparatus", "doApparatus"}};
            for (String[] m : map) if (has(e, m[0])) {
                a.add(m[1].equals("doApparatus") ? "apparatus" : m[1], e.get(m[0]));
                for (JsonObject g : gs) if (i(g, "status") != GROUP_DONE) g.add(m[1], e.get(m[0]));
            }
            if (has(e, "subActions")) for (JsonObject g : gs) if (i(g, "status") != GROUP_DONE) g.add("subActions", e.get("subActions").deepCopy());
            a.addProperty("groupCount", gs.size());
            return s.gson.toJsonTree(gs);
        });
        s.on("PUT", P + "/editPlanActionV2/%d", c -> {
            JsonObject a = action(s, c, c.last());
            a.addProperty("onBothSides", b(c.obj(), "onBothSides"));
            return s.gson.toJsonTree(groups(s, a));
        });
        s.on("DELETE", P + "/%d/deletePlanAction/%d", c -> { deleteAction(s, action(s, c, c.last())); return null; });
        s.on("DELETE", P + "/%d/deletePlanGroup/%d", c -> {
            JsonObject g = group(s, c, c.last()), a = s.get("planActions", i(g, "planActionId"));
            s.coll("planGroups").remove(i(g, "id"));
            List<JsonObject> gs = groups(s, a);
            a.addProperty("groupCount", gs.size());
            return s.gson.toJsonTree(gs);
        });
        s.on("POST", P + "/%d/replacePlanAction/%d", c -> {
            JsonObject a = action(s, c, c.last()), b = c.obj();
            JsonObject lib = has(b, "actionId") ? s.get("actions", i(b, "actionId")) : null;
            if (lib != null) {
                a.addProperty("actionId", i(lib, "id"));
                a.addProperty("name", s(lib, "name"));
                a.addProperty("actionPhotoUrl", s(lib, "photoUrl"));
            } else {
                a.remove("actionId");
                a.addProperty("name", s(b, "actionName"));
                a.addProperty("composited", false);   // a name typed as the replacement: one action
            }
            for (String k : new String[]{"number", "stage"}) if (has(b, k)) a.add(k, b.get(k));
            List<JsonObject> gs = groups(s, a);
            if (lib == null && has(b, "groupCount")) {
                for (String k : new String[]{"doCount", "doKeepTime", "doKeepTimeUnit"}) if (has(b, k)) a.add(k, b.get(k)); else a.remove(k);
                for (JsonObject g : gs) s.coll("planGroups").remove(i(g, "id"));
                for (int n = 1; n <= i(b, "groupCount"); n++) newGroup(s, a, plannedGroup(b, n));
            }
            for (JsonObject g : groups(s, a)) if (has(b, "subActions")) g.add("subActions", b.get("subActions").deepCopy());
            toLibrary(s, a);
            return actionView(s, a);
        });
        s.on("PUT", P + "/%d/planActionRemarks/%d", c -> {
            JsonObject a = action(s, c, c.last());
            for (String k : new String[]{"remarks", "resourceUrls"}) if (has(c.obj(), k)) a.add(k, c.obj().get(k));
            return null;
        });
        s.on("PUT", P + "/%d", c -> {   // rest time of an action and its open sets
            JsonObject a = action(s, c, c.last());
            a.addProperty("doRestTime", i(c.obj(), "restValue"));
            for (JsonObject g : groups(s, a)) if (i(g, "status") != GROUP_DONE) g.addProperty("doRestTime", i(c.obj(), "restValue"));
            return null;
        });
        s.on("PUT", P + "/planCourse/%d/%d/actionOrder", c -> {
            int n = 0;
            for (JsonElement e : c.body.isJsonArray() ? c.body.getAsJsonArray() : new JsonArray()) {
                JsonObject a = action(s, c, e.getAsLong());
                a.addProperty("number", ++n);
                a.addProperty("stage", c.last());
            }
            return null;
        });
        s.on("POST", P + "/planCourse/%d/loopAction", c -> {
            JsonObject pc = pc(s, c, c.last());
            for (JsonElement e : c.obj().getAsJsonArray("loopActions")) {
                JsonObject l = e.getAsJsonObject(), from = action(s, c, i(l, "loopStartActionId")), to = action(s, c, i(l, "loopEndActionId"));
                List<JsonObject> in = new ArrayList<>();
                boolean on = false;
                for (JsonObject a : actions(s, pc)) {
                    if (a == from) on = true;
                    if (on && eq(a, "stage", i(from, "stage"))) in.add(a);
                    if (a == to) break;
                }
                for (int k = 0; k < in.size(); k++)
                    in.get(k).addProperty("loopFlag", !b(c.obj(), "isAdd") ? 0 : k == 0 ? 1 : k == in.size() - 1 ? 3 : 2);   // ActionLooperType
            }
            return null;
        });

        // ---- recording a course
        s.on("PUT", P + "/%d/planCourse/%d/start", c -> {
            JsonObject pc = pc(s, c, c.last()), b = c.obj();
            start(s, c, pc, b);
            if (has(b, "courseCompare") && b.get("courseCompare").isJsonObject()) compare(s, pc, b.getAsJsonObject("courseCompare"));
            return null;
        });
        s.on("PUT", P + "/%d/planCourse/%d/cancel", c -> {
            JsonObject pc = pc(s, c, c.last());
            pc.addProperty("status", UNEXECUTED);
            pc.remove("startTime");
            for (JsonObject a : actions(s, pc)) for (JsonObject g : groups(s, a)) g.addProperty("status", GROUP_OPEN);
            return null;
        });
        s.on("POST", P + "/%d/planCourse/%d/pauseLog", c -> {
            JsonObject pc = pc(s, c, c.last()), l = c.obj().deepCopy();
            JsonObject open = has(l, "id") ? s.get("pauseLogs", i(l, "id")) : null;   // resuming: the pause's own log gets its end
            if (open != null && eq(open, "trainPlanCourseId", i(pc, "id"))) return merge(open, l, "id", "clubId", "trainPlanCourseId", "createTime");
            l.remove("id");
            l.addProperty("clubId", c.club);
            l.addProperty("trainPlanCourseId", i(pc, "id"));
            l.addProperty("createTime", System.currentTimeMillis());
            return s.add("pauseLogs", l);
        });
        s.on("POST", P + "/%d/planCourse/%d/updateCourseCompare", c -> compare(s, pc(s, c, c.last()), c.obj()));
        s.on("PUT", P + "/%d/planCourse/%d/heartRateCalculationType/%d", c -> {
            pc(s, c, c.arg(2)).addProperty("heartRateCalculationType", c.last());
            return c.last();
        });
        s.on("PUT", P + "/%d/completePlanGroup/%d", c -> {
            JsonObject g = group(s, c, c.last());
            merge(g, c.obj(), "id", "planActionId", "trainPlanCourseId", "status", "updateTime");
            if (!"true".equals(c.q("onlyCurrentGroup"))) finish(g);
            g.addProperty("updateTime", System.currentTimeMillis());
            return g;
        });
        s.on("PUT", P + "/%d/completePlanGroup/batch", c -> {
            for (JsonElement e : c.body.isJsonArray() ? c.body.getAsJsonArray() : new JsonArray()) {
                JsonObject g = group(s, c, i(e.getAsJsonObject(), "id"));
                merge(g, e.getAsJsonObject(), "id", "planActionId", "trainPlanCourseId", "status", "updateTime");
                JsonObject ev = has(e.getAsJsonObject(), "situation") ? s.get("reserveEvents", i(e.getAsJsonObject(), "situation")) : null;
                if (ev != null) situation(g, ev, i(ev, "id"));   // a rating sent by id alone (完成 on a whole action) is named here
                finish(g);
            }
            return null;
        });
        s.on("PUT", P + "/%d/completePlanActions/batch", c -> {
            JsonObject ev = s.get("reserveEvents", i(c.obj(), "situation"));
            for (JsonElement e : c.obj().getAsJsonArray("courseActionIds"))
                for (JsonObject g : groups(s, action(s, c, e.getAsLong()))) { finish(g); situation(g, ev, i(c.obj(), "situation")); }
            return null;
        });
        s.on("PUT", P + "/%d/updatePlanGroupSituation/%d/%d", c -> {
            JsonObject g = group(s, c, c.arg(2));
            situation(g, s.get("reserveEvents", c.last()), c.last());
            return g;
        });
        s.on("PUT", P + "/%d/completeTrainPlanCourse/%d", c -> {
            JsonObject pc = pc(s, c, c.last());
            merge(pc, c.obj(), "id", "clubId", "traineeId", "trainerId", "trainPlanId", "status", "startTime", "completeTime");
            complete(s, c, pc);
            return detail(s, c, pc, true);
        });
        s.on("PUT", P + "/%d/completeTrainPlanCourse/%d/quickly", c -> {
            JsonObject pc = pc(s, c, c.last());
            if (i(pc, "status") == UNEXECUTED) start(s, c, pc, new JsonObject());
            for (JsonObject a : actions(s, pc)) for (JsonObject g : groups(s, a)) if (i(g, "status") != GROUP_DONE) finish(g);
            complete(s, c, pc);
            return detail(s, c, pc, true);
        });
        s.on("PUT", P + "/%d/traineeSign/%d", c -> {
            JsonObject pc = pc(s, c, c.last()), b = c.obj();
            for (String k : new String[]{"level", "weight", "sleepTime", "appetite", "vitality", "comment"}) if (has(b, k)) pc.add(k, b.get(k));
            pc.addProperty("traineeSignImg", s(b, "signImg"));
            pc.addProperty("traineeConfirmMode", 1);   // TraineeConfirmMode.SIGN
            pc.addProperty("signTime", System.currentTimeMillis());
            pc.addProperty("status", Math.max(SIGNED, (int) i(pc, "status")));
            if (has(b, "weight")) weighed(s, pc, b.get("weight").getAsDouble());
            return null;
        });
        s.on("PUT", P + "/%d/trainerSummary/%d", c -> {
            JsonObject pc = pc(s, c, c.last());
            pc.addProperty("summary", c.str("summary"));
            pc.addProperty("summaryTime", System.currentTimeMillis());
            pc.addProperty("status", Math.max(SUMMED, (int) i(pc, "status")));
            return null;
        });
        s.on("POST", P + "/%d/scanConfirmQr/%d", c -> {
            JsonObject pc = pc(s, c, c.last()), q = new JsonObject();
            pc.add("pendingConfirm", c.obj().deepCopy());
            String link = s.baseUrl() + "/web/scanConfirm/" + i(pc, "id");
            q.addProperty("qrBase64", ScheduleRoutes.qrPng(link));
            q.addProperty("scene", "pc=" + i(pc, "id"));
            q.addProperty("pagePath", "pages/course/confirm");
            q.addProperty("isPermanent", false);
            q.addProperty("planCourseId", i(pc, "id"));
            s.log.println("[server] trainee confirms course " + i(pc, "id") + " by opening " + link);
            return q;
        });
        // The page the trainee's scan opens: confirms the course with what the trainer entered.
        s.open("GET", "/web/scanConfirm/%d", c -> {
            JsonObject pc = s.get("planCourses", c.last());
            if (pc == null) throw new StubServer.Fail(1, "训练课不存在");
            if (has(pc, "pendingConfirm")) merge(pc, pc.getAsJsonObject("pendingConfirm"));
            pc.remove("pendingConfirm");
            pc.addProperty("traineeConfirmMode", 2);   // TraineeConfirmMode.SCAN
            pc.addProperty("signTime", System.currentTimeMillis());
            pc.addProperty("status", Math.max(SIGNED, (int) i(pc, "status")));
            return "已确认训练课「" + s(pc, "name") + "」";
        });
        s.on("GET", "/api/trainer/trainPlan/scanConfirmStatus/%d", c -> {
            JsonObject pc = s.get("planCourses", c.last()), o = new JsonObject();
            if (pc == null) throw new StubServer.Fail(1, "训练课不存在");
            o.addProperty("planCourseStatus", i(pc, "status"));
            return o;
        });
        s.on("PUT", P + "/%d/addCourseImg/%d", c -> {
            JsonObject pc = pc(s, c, c.last());
            pc.add("imgs", c.body.isJsonArray() ? c.body.deepCopy() : new JsonArray());
            return null;
        });
        s.on("GET", P + "/trainPlanCourse/photo/list/%d/%d/%d", c -> {
            boolean onlyMine = "true".equals(c.q("onlyMine"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject pc : newest(s.where("planCourses", x -> eq(x, "clubId", c.club) && eq(x, "traineeId", c.arg(1))
                    && has(x, "imgs") && x.getAsJsonArray("imgs").size() > 0 && (!onlyMine || eq(x, "trainerId", c.meId()))))) {
                JsonObject r = new JsonObject();
                r.addProperty("trainPlanCourseId", i(pc, "id"));
                r.addProperty("name", s(pc, "name"));
                r.addProperty("trainerId", i(pc, "trainerId"));
                r.addProperty("createTime", has(pc, "completeTime") ? i(pc, "completeTime") : i(pc, "createTime"));
                r.add("resources", pc.get("imgs"));
                rows.add(r);
            }
            return StubServer.page(rows, (int) c.arg(2), (int) c.last());
        });
        s.on("PUT", P + "/trainPlanCourse/photos/update", c -> {
            for (JsonElement e : c.body.isJsonArray() ? c.body.getAsJsonArray() : new JsonArray()) {
                JsonObject x = e.getAsJsonObject();
                pc(s, c, i(x, "trainPlanCourseId")).add("imgs", has(x, "resources") ? x.get("resources") : new JsonArray());
            }
            return null;
        });

        // ---- history of a trainee's actions
        s.on("GET", P + "/%d/trainRecord", c -> {
            long from = day(c.q("startDate"), false), to = day(c.q("endDate"), true);
            boolean onlyMine = "true".equals(c.q("onlyMine"));
            JsonArray out = new JsonArray();
            for (JsonObject pc : done(s, c.club, c.arg(1)))
                if (i(pc, "completeTime") >= from && i(pc, "completeTime") <= to && (!onlyMine || eq(pc, "trainerId", c.meId()))) out.add(courseView(s, pc));
            return out;
        });
        s.on("GET", P + "/%d/lastTimeGroups/%d", c -> {
            for (JsonObject pc : done(s, c.club, c.arg(1)))
                for (JsonObject a : actions(s, pc)) if (eq(a, "actionId", c.last())) return s.gson.toJsonTree(groups(s, a));
            return new JsonArray();
        });
        s.on("GET", P + "/%d/actionHistory/%d", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject pc : done(s, c.club, c.arg(1)))
                for (JsonObject a : actions(s, pc)) {
                    if (!eq(a, "actionId", c.last())) continue;
                    JsonObject h = new JsonObject();
                    JsonArray gs = new JsonArray();
                    double max = 0, conquest = 0;
                    String unit = "";
                    for (JsonObject g : groups(s, a)) {
                        if (i(g, "status") != GROUP_DONE) continue;
                        JsonObject x = new JsonObject();
                        for (String k : new String[]{"Count", "Weight", "RightWeight", "WeightUnit", "KeepTime", "KeepTimeUnit", "RestTime", "Apparatus"})
                            if (!actual(g, k).isJsonNull()) x.add("do" + k, actual(g, k));
                        gs.add(x);
                        double w = num(x, "doWeight");
                        conquest += w * num(x, "doCount");
                        if (w > max) { max = w; unit = s(x, "doWeightUnit"); }
                    }
                    h.add("actionGroups", gs);
                    h.addProperty("groupCount", gs.size());
                    h.addProperty("actionName", s(a, "name"));
                    h.addProperty("completeTime", fmt(i(pc, "completeTime"), "yyyy-MM-dd HH:mm"));
                    h.addProperty("maxWeight", max);
                    h.addProperty("maxWeightUnit", unit);
                    h.addProperty("conquestWeight", (int) Math.round(conquest));
                    h.addProperty("remarks", s(a, "remarks"));
                    if (has(a, "resourceUrls")) h.add("resourceUrls", a.get("resourceUrls"));
                    out.add(h);
                }
            return out;
        });
        s.on("GET", P + "/%d/traineeActionHistory", c -> {
            Map<Long, JsonObject> last = new LinkedHashMap<>();
            for (JsonObject pc : done(s, c.club, c.arg(1)))
                for (JsonObject a : actions(s, pc)) {
                    if (!has(a, "actionId") || last.containsKey(i(a, "actionId"))) continue;
                    List<JsonObject> gs = groups(s, a);
                    JsonObject g = gs.isEmpty() ? new JsonObject() : gs.get(gs.size() - 1), h = new JsonObject();
                    h.addProperty("id", i(a, "id"));
                    h.addProperty("actionId", i(a, "actionId"));
                    h.addProperty("groupCount", gs.size());
                    for (String k : new String[]{"Weight", "WeightUnit", "Count", "RestTime", "Apparatus", "KeepTime", "KeepTimeUnit"})
                        if (!actual(g, k).isJsonNull()) h.add("actual" + k, actual(g, k));
                    last.put(i(a, "actionId"), h);
                }
            return s.gson.toJsonTree(last.values());
        });
        s.on("POST", P + "/%d/action/lastMaxWeightCountAndPr", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : c.obj().getAsJsonArray("actionIds")) {
                JsonObject h = new JsonObject();
                h.addProperty("actionId", e.getAsLong());
                JsonObject lastMax = null;
                double pr = 0;
                boolean first = true;
                for (JsonObject pc : done(s, c.club, c.arg(1))) {
                    JsonObject top = heaviest(s, pc, e.getAsLong());
                    if (top == null) continue;
                    if (first) { lastMax = top; first = false; }
                    pr = Math.max(pr, num(top, "w"));
                }
                if (lastMax != null) {
                    h.addProperty("lastMaxWeight", num(lastMax, "w"));
                    h.addProperty("lastCount", i(lastMax, "n"));
                    h.addProperty("pr", pr);
                }
                out.add(h);
            }
            return out;
        });
        s.on("POST", P + "/%d/action/lastWeightInfo", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : c.obj().getAsJsonArray("actionIds")) {
                JsonObject h = new JsonObject();
                h.addProperty("actionId", e.getAsLong());
                for (JsonObject pc : done(s, c.club, c.arg(1))) {
                    JsonObject top = heaviest(s, pc, e.getAsLong());
                    if (top == null) continue;
                    h.addProperty("weight", num(top, "w"));
                    h.addProperty("leftWeight", num(top, "w"));
                    h.addProperty("rightWeight", num(top, "r"));
                    h.addProperty("weightUnit", s(top, "u"));
                    h.addProperty("countForMaxWeight", i(top, "n"));
                    h.addProperty("timeForMaxWeight", i(top, "t"));
                    break;
                }
                out.add(h);
            }
            return out;
        });
        // The library actions most often put in this stage of the club's courses.
        s.on("GET", P + "/%d/%d/%d/recommendActions", c -> {
            Map<Long, Integer> uses = new LinkedHashMap<>();
            for (JsonObject a : s.where("planActions", a -> eq(a, "clubId", c.club) && eq(a, "stage", c.last()) && has(a, "actionId")))
                uses.merge(i(a, "actionId"), 1, Integer::sum);
            List<Map.Entry<Long, Integer>> l = new ArrayList<>(uses.entrySet());
            l.sort((x, y) -> y.getValue() - x.getValue());
            JsonArray out = new JsonArray();
            for (Map.Entry<Long, Integer> e : l) {
                JsonObject lib = s.get("actions", e.getKey());
                if (lib != null && out.size() < 10) out.add(CourseRoutes.actionView(s, c, lib));
            }
            return out;
        });

        // ---- posters
        try (InputStream in = TrainingRoutes.class.getResourceAsStream("/poster-bg.png")) {
            s.objects.put(POSTER_BG, StubServer.readAll(in));
        } catch (IOException e) { throw new IllegalStateException(e); }
        s.on("GET", "/api/trainer/trainee/trainingPoster/%d", c -> {
            JsonObject pc = s.get("planCourses", c.last()), o = new JsonObject();
            if (pc == null) throw new StubServer.Fail(1, "训练课不存在");
            JsonObject t = s.get("trainees", i(pc, "traineeId")), club = s.get("clubs", i(pc, "clubId"));
            o.addProperty("planCourseName", s(pc, "name"));
            o.addProperty("startTime", i(pc, "startTime"));
            o.addProperty("completeTime", i(pc, "completeTime"));
            o.addProperty("duration", costMinutes(pc));
            o.addProperty("calorie", i(pc, "hiit"));
            o.addProperty("conquestWeight", conquest(s, pc));
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(has(pc, "completeTime") ? i(pc, "completeTime") : System.currentTimeMillis());
            o.addProperty("month", cal.get(Calendar.MONTH) + 1);
            int n = 0, total = 0;
            for (JsonObject x : done(s, i(pc, "clubId"), i(pc, "traineeId"))) {
                Calendar k = Calendar.getInstance();
                k.setTimeInMillis(i(x, "completeTime"));
                if (k.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && k.get(Calendar.MONTH) == cal.get(Calendar.MONTH)) n++;
                total += i(x, "hiit");
            }
            o.addProperty("number", n);
            o.addProperty("totalCalorie", total);
            if (t != null) {
                o.addProperty("traineeName", s(t, "name"));
                o.addProperty("traineePhoto", s(t, "photo"));
                if (has(t, "sex")) o.add("traineeSex", t.get("sex"));
            }
            if (club != null) {
                o.addProperty("gymName", s(club, "gymName").isEmpty() ? s(club, "name") : s(club, "gymName"));
                o.addProperty("gymPhoto", s(club, "logo"));
            }
            o.addProperty("url", s.baseUrl() + "/web/planCourse/" + i(pc, "id"));
            JsonArray acts = new JsonArray();
            for (JsonObject a : actions(s, pc)) acts.add(actionView(s, a));
            o.add("courseActions", acts);
            JsonArray pics = pictures(pc);
            if (pics.size() == 0) pics.add(s.baseUrl() + POSTER_BG);   // a course without photos: the default background
            o.add("pictures", pics);
            return o;
        });
        s.on("GET", "/api/wxApp/plancourse/summary/%d", c -> {
            JsonObject pc = s.get("planCourses", c.last()), o = new JsonObject();
            if (pc == null) throw new StubServer.Fail(1, "训练课不存在");
            JsonObject p = s.get("trainPlans", i(pc, "trainPlanId"));
            if (p != null) o.add("trainPlan", planView(s, p));
            o.add("planCourse", courseView(s, pc));
            StringBuilder sb = new StringBuilder();
            List<JsonObject> acts = actions(s, pc);
            for (JsonObject a : acts) sb.append(sb.length() > 0 ? "、" : "").append(s(a, "name")).append(" ").append(groups(s, a).size()).append("组");
            o.addProperty("courseDetail", sb.toString());
            o.add("pictures", pictures(pc));
            o.addProperty("actionCount", acts.size());
            return o;
        });

        // ---- group courses: a course of a plan without trainee, attended by trainees on their own plans
        s.on("GET", G + "/trainee/list/%d", c -> candidates(s, c, has(pc(s, c, c.last()), "courseId") ? i(pc(s, c, c.last()), "courseId") : 0));
        for (String url : new String[]{G + "/trainee/add/%d", G + "/trainee/add/executing/%d"}) {
            s.on("PUT", url, c -> {
                JsonObject pc = pc(s, c, c.last());
                JsonArray list = has(pc, "courseTrainees") ? pc.getAsJsonArray("courseTrainees") : new JsonArray();
                for (JsonElement e : c.obj().getAsJsonArray("trainees")) {
                    JsonObject t = e.getAsJsonObject();
                    TraineeRoutes.trainee(s, c, i(t, "traineeId"));
                    JsonObject row = attendee(list, i(t, "traineeId"));
                    if (row == null) { row = new JsonObject(); row.addProperty("traineeId", i(t, "traineeId")); list.add(row); }
                    if (has(t, "trainPlanId")) row.add("trainPlanId", t.get("trainPlanId"));
                    if (c.path.contains("/executing/") && i(pc, "status") == EXECUTING) startChild(s, c, pc, row, new JsonObject());
                }
                pc.add("courseTrainees", list);
                return attendees(s, pc);
            });
        }
        s.on("DELETE", G + "/trainee/delete/%d/%d", c -> {
            JsonObject pc = pc(s, c, c.arg(1));
            JsonArray list = has(pc, "courseTrainees") ? pc.getAsJsonArray("courseTrainees") : new JsonArray();
            JsonObject row = attendee(list, c.last());
            if (row != null) {
                list.remove(row);
                JsonObject child = has(row, "trainPlanCourseId") ? s.get("planCourses", i(row, "trainPlanCourseId")) : null;
                if (child != null && i(child, "status") < FINISHED) deleteCourse(s, child);
            }
            return null;
        });
        s.on("PUT", G + "/planCourse/start/%d", c -> {
            JsonObject pc = pc(s, c, c.last());
            JsonArray list = has(pc, "courseTrainees") ? pc.getAsJsonArray("courseTrainees") : new JsonArray();
            for (JsonElement e : c.obj().getAsJsonArray("planCourseStarts")) {
                JsonObject st = e.getAsJsonObject(), row = attendee(list, i(st, "traineeId"));
                if (row == null) { row = new JsonObject(); row.addProperty("traineeId", i(st, "traineeId")); list.add(row); }
                if (has(st, "trainPlanId")) row.add("trainPlanId", st.get("trainPlanId"));
                startChild(s, c, pc, row, st);
            }
            pc.add("courseTrainees", list);
            start(s, c, pc, new JsonObject());
            return attendees(s, pc);
        });
        s.on("PUT", G + "/planCourse/complete/%d", c -> {
            JsonObject pc = pc(s, c, c.last());
            JsonArray list = has(pc, "courseTrainees") ? pc.getAsJsonArray("courseTrainees") : new JsonArray();
            if (has(c.obj(), "acutalCostTime")) { pc.add("acutalCostTime", c.obj().get("acutalCostTime")); pc.add("actualCostTime", c.obj().get("acutalCostTime")); }
            for (JsonElement e : has(c.obj(), "completeTrainPlanCourses") ? c.obj().getAsJsonArray("completeTrainPlanCourses") : new JsonArray()) {
                JsonObject r = e.getAsJsonObject(), row = attendee(list, i(r, "traineeId"));
                JsonObject child = row == null || !has(row, "trainPlanCourseId") ? null : s.get("planCourses", i(row, "trainPlanCourseId"));
                if (child == null) continue;
                merge(child, r, "id", "traineeId");
                if (has(pc, "acutalCostTime")) { child.add("acutalCostTime", pc.get("acutalCostTime")); child.add("actualCostTime", pc.get("acutalCostTime")); }
                complete(s, c, child);
            }
            for (JsonObject a : actions(s, pc)) for (JsonObject g : groups(s, a)) if (i(g, "status") != GROUP_DONE) finish(g);
            complete(s, c, pc);
            return detail(s, c, pc, true);
        });

        // Whether the library already holds a composited action of exactly these sub-actions (library ids, in this
        // order: a superset is done in its sub-actions' order, and a reused action brings its own), and that action.
        s.on("POST", P + "/compositedActionExists", c -> {
            List<Long> want = new ArrayList<>();
            for (JsonElement e : c.body.isJsonArray() ? c.body.getAsJsonArray() : new JsonArray()) want.add(e.getAsLong());
            JsonObject r = new JsonObject();
            for (JsonObject lib : CourseRoutes.visible(s, c)) {
                List<Long> subs = new ArrayList<>();
                for (JsonElement e : arr(lib, "actionSubDetails")) subs.add(i(e.getAsJsonObject(), "subActionId"));
                if (b(lib, "composited") && subs.equals(want)) { r.add("action", CourseRoutes.actionView(s, c, lib)); break; }
            }
            r.addProperty("exists", r.has("action"));
            return r;
        });

        // ---- 1RM, weight and resting heart rate of a trainee
        s.on("POST", "/api/trainer/onerepmax/{club}/%d/add", c -> {
            TraineeRoutes.trainee(s, c, c.last());
            JsonObject o = (JsonObject) s.create("oneRepMaxes").handle(c);
            o.addProperty("traineeId", c.last());
            return o;
        });
        s.on("GET", "/api/trainer/onerepmax/{club}/%d/list/%d/%d", c -> {
            boolean onlyMine = "true".equals(c.q("onlyMine"));
            List<JsonObject> l = s.where("oneRepMaxes", o -> eq(o, "clubId", c.club) && eq(o, "traineeId", c.arg(1)) && (!onlyMine || eq(o, "trainerId", c.meId())));
            return StubServer.page(newest(l), (int) c.arg(2), (int) c.last());
        });
        s.on("PUT", "/api/weight/target/{club}/%d", c -> {
            TraineeRoutes.trainee(s, c, c.last()).addProperty("targetWeight", Double.parseDouble(c.q("weight")));
            return null;
        });
        s.on("GET", "/api/weight/current/{club}/%d", c -> {
            JsonObject t = TraineeRoutes.trainee(s, c, c.last()), o = new JsonObject();
            List<JsonObject> l = weights(s, c.last());
            if (!l.isEmpty()) o.add("currentWeight", l.get(l.size() - 1).get("weight"));
            else if (has(t, "weight")) o.add("currentWeight", t.get("weight"));
            if (l.size() > 1) o.add("lastWeight", l.get(l.size() - 2).get("weight"));
            if (has(t, "targetWeight")) o.add("targetWeight", t.get("targetWeight"));
            return o;
        });
        s.on("GET", "/api/weight/record/{club}/%d/%s/%s", c -> {
            long from = day(c.args.get(2), false), to = day(c.args.get(3), true);
            Set<String> types = new HashSet<>();
            for (String k : (c.q("typeStr") == null ? "" : c.q("typeStr")).split(",")) if (!k.trim().isEmpty()) types.add(k.trim());
            JsonArray out = new JsonArray();
            for (JsonObject w : weights(s, c.arg(1)))
                if (i(w, "recordTime") >= from && i(w, "recordTime") <= to && (types.isEmpty() || types.contains(s(w, "type")))) out.add(w);
            return out;
        });
        s.on("POST", "/api/heartRate/{club}/%d/add", c -> {
            JsonObject t = TraineeRoutes.trainee(s, c, c.last());
            JsonObject o = c.obj().deepCopy();
            Integer age = has(o, "age") ? null : AssessmentRoutes.age(AssessmentRoutes.birthday(t));   // the trainee's age when the app sends none
            if (age != null) o.addProperty("age", age);
            o.remove("id");
            o.addProperty("clubId", c.club);
            o.addProperty("traineeId", c.last());
            o.addProperty("creatorId", c.meId());
            o.addProperty("creator", s(c.me, "name"));
            if (!has(o, "recordTime")) o.addProperty("recordTime", System.currentTimeMillis());
            return s.add("heartRates", o);
        });
        s.on("DELETE", "/api/heartRate/{club}/delete/%d", s.delete("heartRates"));
        s.on("GET", "/api/heartRate/{club}/%d", s.read("heartRates"));
        s.on("GET", "/api/heartRate/{club}/%d/list", c -> {
            boolean onlyMine = "true".equals(c.q("onlyMine"));
            List<JsonObject> l = s.where("heartRates", o -> eq(o, "clubId", c.club) && eq(o, "traineeId", c.arg(1)) && (!onlyMine || eq(o, "creatorId", c.meId())));
            l.sort(Comparator.comparingLong((JsonObject o) -> i(o, "recordTime")).reversed());
            return s.gson.toJsonTree(l);
        });
    }

    // ---------------------------------------------------------------- plans

    static boolean isAdmin(StubServer s, StubServer.Call c) {
        JsonObject m = c.club == null ? null : s.member(c.club, c.meId());
        return m != null && b(m, "isAdmin");
    }

    static JsonObject plan(StubServer s, StubServer.Call c, long id) {
        JsonObject p = s.get("trainPlans", id);
        if (p == null || !eq(p, "clubId", c.club)) throw new StubServer.Fail(1, "训练计划不存在");
        return p;
    }

    /** The trainee's trial-course plan, made on first use. */
    static JsonObject trialPlan(StubServer s, StubServer.Call c, long traineeId) {
        TraineeRoutes.trainee(s, c, traineeId);
        for (JsonObject p : s.where("trainPlans", "traineeId", traineeId)) if (b(p, "isTrial") && eq(p, "clubId", c.club)) return p;
        JsonObject p = new JsonObject();
        p.addProperty("clubId", c.club);
        p.addProperty("traineeId", traineeId);
        p.addProperty("trainerId", c.meId());
        p.addProperty("creatorId", c.meId());
        p.addProperty("name", "体验课");
        p.addProperty("isTrial", true);
        p.addProperty("courseType", 1);   // CourseType.TRIAL
        p.addProperty("courseCount", 0);
        p.add("trainerIds", ids(c.meId()));
        p.addProperty("createTime", System.currentTimeMillis());
        return s.add("trainPlans", p);
    }

    /** Copies the course's name, type, duration and sale type into a plan or plan course. */
    static void course(StubServer s, JsonObject to, long courseId) {
        JsonObject course = courseId > 0 ? s.get("courses", courseId) : null;
        if (course == null) return;
        to.addProperty("courseId", courseId);
        to.addProperty("courseName", s(course, "name"));
        if (has(course, "courseType")) to.add("courseType", course.get("courseType"));
        if (has(course, "duration")) to.add("duration", course.get("duration"));
        if (has(course, "saleType")) to.add("saleType", course.get("saleType"));
    }

    static boolean servedBy(JsonObject p, long trainerId) {
        if (eq(p, "trainerId", trainerId)) return true;
        if (has(p, "trainerIds")) for (JsonElement e : p.getAsJsonArray("trainerIds")) if (e.getAsLong() == trainerId) return true;
        return false;
    }

    static void setTrainers(StubServer s, JsonObject p, JsonArray trainerIds) {
        p.add("trainerIds", trainerIds.deepCopy());
        JsonObject t = has(p, "traineeId") ? s.get("trainees", i(p, "traineeId")) : null;
        if (t != null) for (JsonElement e : trainerIds) TraineeRoutes.serve(t, e.getAsLong());
    }

    /** Changes the bought count (by delta) or the validity, and logs the change. */
    static void adjust(StubServer s, StubServer.Call c, JsonObject p, int delta, String validTime, String remarks) {
        JsonObject l = new JsonObject();
        l.addProperty("clubId", c.club);
        l.addProperty("trainPlanId", i(p, "id"));
        l.addProperty("trainerId", c.meId());
        l.addProperty("trainerName", s(c.me, "name"));
        l.addProperty("remarks", remarks == null ? "" : remarks);
        l.addProperty("createTime", System.currentTimeMillis());
        if (validTime != null && !validTime.isEmpty()) {
            l.addProperty("beforeValidTime", s(p, "validTime"));
            l.addProperty("adjustValidTime", validTime);
            l.addProperty("afterValidTime", validTime);
            p.addProperty("validTime", validTime);
        } else {
            long before = i(p, "courseCount");
            if (before + delta < done(s, p)) throw new StubServer.Fail(1, "调整后的课时数不能少于已上课时数");
            l.addProperty("adjustCount", delta);
            l.addProperty("totalCountBeforeAdjust", before);
            l.addProperty("totalCountAfterAdjust", before + delta);
            p.addProperty("courseCount", before + delta);
        }
        s.add("countLogs", l);
    }

    /** TrainPlan as the app reads it: counts and trainers computed. */
    static JsonObject planView(StubServer s, JsonObject p) {
        JsonObject v = p.deepCopy();
        v.addProperty("completeCount", done(s, p));
        JsonArray trainers = new JsonArray(), ids = new JsonArray();
        for (JsonElement e : has(p, "trainerIds") ? p.getAsJsonArray("trainerIds") : ids(i(p, "trainerId"))) trainers.add(trainerLight(s, e.getAsLong(), i(p, "clubId")));
        v.add("trainers", trainers);
        JsonObject creator = s.get("trainers", i(p, "creatorId"));
        if (creator != null) { v.addProperty("creator", s(creator, "name")); v.addProperty("creatorPhoto", s(creator, "photo")); }
        JsonObject course = has(p, "courseId") ? s.get("courses", i(p, "courseId")) : null;
        if (course != null) v.addProperty("courseName", s(course, "name"));
        for (JsonObject pc : courses(s, p)) ids.add(i(pc, "id"));
        v.add("trainPlanCourseIds", ids);
        return v;
    }

    static JsonArray views(StubServer s, List<JsonObject> plans) {
        JsonArray a = new JsonArray();
        for (JsonObject p : plans) a.add(planView(s, p));
        return a;
    }

    /** TrainerLight {trainerId, trainerName, trainerPhoto, phone, clubId, clubName}. */
    static JsonObject trainerLight(StubServer s, long trainerId, long clubId) {
        JsonObject t = s.get("trainers", trainerId), club = s.get("clubs", clubId), v = new JsonObject();
        v.addProperty("trainerId", trainerId);
        v.addProperty("trainerName", t == null ? "" : s(t, "name"));
        v.addProperty("trainerPhoto", t == null ? "" : s(t, "photo"));
        v.addProperty("phone", t == null ? "" : s(t, "phone"));
        v.addProperty("clubId", clubId);
        v.addProperty("clubName", club == null ? "" : s(club, "name"));
        return v;
    }

    /** Number of courses of the plan carried out (finished, signed or summed). */
    static int done(StubServer s, JsonObject p) {
        int n = 0;
        for (JsonObject pc : courses(s, p)) if (i(pc, "status") >= FINISHED) n++;
        return n;
    }

    // ---------------------------------------------------------------- plan courses

    static JsonObject pc(StubServer s, StubServer.Call c, long id) {
        JsonObject pc = s.get("planCourses", id);
        if (pc == null || !eq(pc, "clubId", c.club)) throw new StubServer.Fail(1, "训练课不存在");
        return pc;
    }

    /** The plan's courses in the trainer's order. */
    static List<JsonObject> courses(StubServer s, JsonObject p) {
        return ordered(s.where("planCourses", "trainPlanId", i(p, "id")));
    }

    static List<JsonObject> ordered(List<JsonObject> l) {
        l.sort(Comparator.comparingLong((JsonObject x) -> has(x, "sort") ? i(x, "sort") : Long.MAX_VALUE).thenComparingLong(x -> i(x, "id")));
        return l;
    }

    /** The trainee's carried-out courses, latest first. */
    static List<JsonObject> done(StubServer s, long clubId, long traineeId) {
        List<JsonObject> l = s.where("planCourses", x -> eq(x, "clubId", clubId) && eq(x, "traineeId", traineeId) && i(x, "status") >= FINISHED);
        l.sort(Comparator.comparingLong((JsonObject x) -> i(x, "completeTime")).reversed());
        return l;
    }

    static JsonObject newCourse(StubServer s, StubServer.Call c, JsonObject p) {
        JsonObject pc = new JsonObject();
        pc.addProperty("clubId", c.club);
        pc.addProperty("trainPlanId", i(p, "id"));
        if (has(p, "traineeId")) pc.add("traineeId", p.get("traineeId"));
        pc.addProperty("trainerId", c.meId());
        pc.addProperty("createTrainerId", c.meId());
        if (has(p, "courseId")) course(s, pc, i(p, "courseId"));
        if (b(p, "isTrial")) pc.addProperty("isTrial", true);
        pc.addProperty("status", UNEXECUTED);
        pc.addProperty("sort", s.where("planCourses", "trainPlanId", i(p, "id")).size() + 1);
        pc.addProperty("createTime", System.currentTimeMillis());
        return s.add("planCourses", pc);
    }

    /** Applies a TrainPlanCourseAdd {name, note, courseId, courseTemplateId, action[], deleteActionId[], deleteGroupId[]} to a course. */
    static JsonObject saveCourse(StubServer s, StubServer.Call c, JsonObject pc, JsonObject add) {
        for (String k : new String[]{"name", "note", "courseTemplateId"}) if (has(add, k)) pc.add(k, add.get(k));
        if (has(add, "courseId")) course(s, pc, i(add, "courseId"));
        for (JsonElement e : arr(add, "deleteGroupId")) { JsonObject g = s.get("planGroups", e.getAsLong()); if (g != null && eq(g, "trainPlanCourseId", i(pc, "id"))) s.coll("planGroups").remove(e.getAsLong()); }
        for (JsonElement e : arr(add, "deleteActionId")) { JsonObject a = s.get("planActions", e.getAsLong()); if (a != null && eq(a, "trainPlanCourseId", i(pc, "id"))) deleteAction(s, a); }
        int n = 0;
        for (JsonElement e : arr(add, "action")) {
            JsonObject x = e.getAsJsonObject(), a = has(x, "id") ? s.get("planActions", i(x, "id")) : null;
            n++;
            if (a == null || !eq(a, "trainPlanCourseId", i(pc, "id"))) {
                JsonObject fields = x.deepCopy();
                fields.remove("id");
                fields.remove("planGroup");
                if (!has(fields, "number")) fields.addProperty("number", n);
                a = newAction(s, pc, fields);
            } else merge(a, x, "id", "planGroup", "trainPlanCourseId", "clubId", "traineeId", "trainerId");
            int k = 0;
            for (JsonElement ge : arr(x, "planGroup")) {
                JsonObject gx = ge.getAsJsonObject(), g = has(gx, "id") ? s.get("planGroups", i(gx, "id")) : null;
                k++;
                if (g == null || !eq(g, "planActionId", i(a, "id"))) {
                    JsonObject f = gx.deepCopy();
                    f.remove("id");
                    if (!has(f, "number")) f.addProperty("number", k);
                    newGroup(s, a, f);
                } else merge(g, gx, "id", "planActionId", "trainPlanCourseId");
            }
            if (!has(x, "planGroup") && groups(s, a).isEmpty()) for (int g = 1; g <= i(x, "groupCount"); g++) newGroup(s, a, plannedGroup(x, g));
            a.addProperty("groupCount", groups(s, a).size());
            toLibrary(s, a);
        }
        return pc;
    }

    /** An action typed by name (written, added or put in as a replacement) or a new superset joins the club's library (将创建新的组合动作), so each of the course's actions has a library id. */
    static void toLibrary(StubServer s, JsonObject a) {
        if (has(a, "actionId") || s(a, "name").isEmpty()) return;
        JsonObject lib = new JsonObject();
        lib.addProperty("name", s(a, "name"));
        lib.addProperty("composited", b(a, "composited"));
        CourseRoutes.own(lib, i(a, "clubId"), i(a, "trainerId"));
        JsonArray subs = new JsonArray();
        List<JsonObject> gs = groups(s, a);
        for (JsonElement e : b(a, "composited") && !gs.isEmpty() ? arr(gs.get(0), "subActions") : new JsonArray()) {
            JsonObject d = new JsonObject();
            for (String k : new String[]{"subActionId", "name"}) if (has(e.getAsJsonObject(), k)) d.add(k, e.getAsJsonObject().get(k));
            d.addProperty("orderId", subs.size() + 1);
            subs.add(d);
        }
        lib.add("actionSubDetails", subs);
        a.addProperty("actionId", i(s.add("actions", lib), "id"));
    }

    static JsonObject newAction(StubServer s, JsonObject pc, JsonObject fields) {
        JsonObject a = fields.deepCopy();
        for (String k : new String[]{"isExpand", "isRotate", "isHistoryExpand", "planGroupHistory", "actionHistoryInfo", "actionIndex", "subActionIndex", "newAdd", "delete"}) a.remove(k);
        a.addProperty("trainPlanCourseId", i(pc, "id"));
        a.addProperty("clubId", i(pc, "clubId"));
        if (has(pc, "traineeId")) a.add("traineeId", pc.get("traineeId"));
        a.addProperty("trainerId", i(pc, "trainerId"));
        if (!has(a, "stage")) a.addProperty("stage", 2);
        JsonObject lib = has(a, "actionId") ? s.get("actions", i(a, "actionId")) : null;
        if (lib != null) {
            if (s(a, "name").isEmpty()) a.addProperty("name", s(lib, "name"));
            if (!has(a, "actionPhotoUrl")) a.addProperty("actionPhotoUrl", s(lib, "photoUrl"));
        }
        return s.add("planActions", a);
    }

    static JsonObject newGroup(StubServer s, JsonObject a, JsonObject fields) {
        JsonObject g = fields.deepCopy();
        g.remove("id");
        g.addProperty("planActionId", i(a, "id"));
        g.addProperty("trainPlanCourseId", i(a, "trainPlanCourseId"));
        if (!has(g, "status")) g.addProperty("status", GROUP_OPEN);
        if (!has(g, "number")) g.addProperty("number", groups(s, a).size() + 1);
        return s.add("planGroups", g);
    }

    /** Set n with the planned values of an action (or TrainPlanActionAdd). */
    static JsonObject plannedGroup(JsonObject a, int n) {
        JsonObject g = new JsonObject();
        g.addProperty("number", n);
        for (String k : new String[]{"doCount", "doKeepTime", "doKeepTimeUnit", "doRestTime", "doWeight", "doRightWeight", "doWeightUnit"}) if (has(a, k)) g.add(k, a.get(k));
        if (has(a, "apparatus")) g.add("doApparatus", a.get("apparatus"));
        g.addProperty("status", GROUP_OPEN);
        return g;
    }

    /** The planned part of a set, for a new set after it. */
    static JsonObject planned(JsonObject g) {
        JsonObject n = new JsonObject();
        for (String k : new String[]{"doCount", "doKeepTime", "doKeepTimeUnit", "doRestTime", "doWeight", "doRightWeight", "doWeightUnit", "doApparatus", "subActions"})
            if (has(g, k)) n.add(k, g.get(k).deepCopy());
        n.addProperty("status", GROUP_OPEN);
        return n;
    }

    static JsonObject numbered(JsonObject g, int n) { g.addProperty("number", n); return g; }

    /** Makes room at number n of a stage for a new action. */
    static void shift(StubServer s, JsonObject pc, int stage, int n) {
        if (n <= 0) return;
        for (JsonObject a : actions(s, pc)) if (i(a, "stage") == stage && i(a, "number") >= n) a.addProperty("number", i(a, "number") + 1);
    }

    static JsonObject action(StubServer s, StubServer.Call c, long id) {
        JsonObject a = s.get("planActions", id);
        if (a == null || !eq(a, "clubId", c.club)) throw new StubServer.Fail(1, "训练动作不存在");
        return a;
    }

    static JsonObject group(StubServer s, StubServer.Call c, long id) {
        JsonObject g = s.get("planGroups", id);
        if (g == null || s.get("planActions", i(g, "planActionId")) == null || !eq(s.get("planActions", i(g, "planActionId")), "clubId", c.club))
            throw new StubServer.Fail(1, "训练组不存在");
        return g;
    }

    static List<JsonObject> actions(StubServer s, JsonObject pc) {
        List<JsonObject> l = s.where("planActions", "trainPlanCourseId", i(pc, "id"));
        l.sort(Comparator.comparingLong((JsonObject a) -> i(a, "stage")).thenComparingLong(a -> i(a, "number")).thenComparingLong(a -> i(a, "id")));
        return l;
    }

    static List<JsonObject> groups(StubServer s, JsonObject a) {
        List<JsonObject> l = s.where("planGroups", "planActionId", i(a, "id"));
        l.sort(Comparator.comparingLong((JsonObject g) -> i(g, "number")).thenComparingLong(g -> i(g, "id")));
        return l;
    }

    static JsonObject actionView(StubServer s, JsonObject a) {
        JsonObject v = a.deepCopy();
        List<JsonObject> gs = groups(s, a);
        v.add("planGroup", s.gson.toJsonTree(gs));
        v.addProperty("groupCount", gs.size());
        boolean done = !gs.isEmpty();
        for (JsonObject g : gs) done &= i(g, "status") == GROUP_DONE;
        v.addProperty("status", done ? GROUP_DONE : GROUP_OPEN);
        return v;
    }

    static void deleteAction(StubServer s, JsonObject a) {
        for (JsonObject g : groups(s, a)) s.coll("planGroups").remove(i(g, "id"));
        s.coll("planActions").remove(i(a, "id"));
    }

    static void deleteCourse(StubServer s, JsonObject pc) {
        for (JsonObject a : actions(s, pc)) deleteAction(s, a);
        s.coll("planCourses").remove(i(pc, "id"));
        for (JsonObject sc : s.where("schedules", "trainPlanCourseId", i(pc, "id"))) sc.remove("trainPlanCourseId");
    }

    /** A copy of a course with its actions and sets, none of them carried out, into the course `to`. */
    static JsonObject copyCourse(StubServer s, JsonObject src, JsonObject to) {
        for (String k : new String[]{"name", "note", "courseTemplateId"}) if (has(src, k)) to.add(k, src.get(k));
        if (!has(to, "courseId") && has(src, "courseId")) course(s, to, i(src, "courseId"));
        for (JsonObject a : actions(s, src)) {
            JsonObject f = a.deepCopy();
            for (String k : new String[]{"id", "remarks", "resourceUrls", "status"}) f.remove(k);
            JsonObject na = newAction(s, to, f);
            for (JsonObject g : groups(s, a)) newGroup(s, na, numbered(planned(g), (int) i(g, "number")));
        }
        return to;
    }

    static JsonElement importTemplate(StubServer s, StubServer.Call c, JsonObject plan, long templateId, JsonArray only, Long courseId) {
        Set<Long> pick = new HashSet<>();
        if (only != null) for (JsonElement e : only) pick.add(e.getAsLong());
        JsonArray out = new JsonArray();
        for (JsonObject src : ordered(s.where("planCourses", "templateId", templateId))) {
            if (only != null && !pick.contains(i(src, "id"))) continue;
            JsonObject to = newCourse(s, c, plan);
            if (courseId != null && courseId > 0) course(s, to, courseId);
            out.add(i(copyCourse(s, src, to), "id"));
        }
        return out;
    }

    /** The stages of a course: the course template's, or the three standard ones. Each with an empty action list. */
    static JsonArray stages(StubServer s, Long templateId) {
        JsonObject t = templateId == null ? null : s.get("courseTemplates", templateId);
        JsonArray out = new JsonArray();
        if (t != null && has(t, "stages") && t.getAsJsonArray("stages").size() > 0) {
            int n = 0;
            for (JsonElement e : t.getAsJsonArray("stages")) {
                JsonObject st = e.getAsJsonObject().deepCopy();
                n++;
                if (!has(st, "id")) st.addProperty("id", n);
                st.add("trainPlanActions", new JsonArray());
                out.add(st);
            }
            return out;
        }
        for (int k = 0; k < STAGES.length; k++) {
            JsonObject st = new JsonObject();
            st.addProperty("id", k + 1);
            st.addProperty("name", STAGES[k]);
            st.addProperty("color", STAGE_COLORS[k][0]);
            st.addProperty("secondColor", STAGE_COLORS[k][1]);
            st.add("trainPlanActions", new JsonArray());
            out.add(st);
        }
        return out;
    }

    /** TrainPlanCourse as listed: names joined in. */
    static JsonObject courseView(StubServer s, JsonObject pc) {
        JsonObject v = pc.deepCopy();
        v.remove("pendingConfirm");
        v.remove("courseTrainees");
        JsonObject t = s.get("trainers", i(pc, "trainerId"));
        if (t != null) v.addProperty("trainerName", s(t, "name"));
        // RecordCreator: who wrote the course (the trainer who carried it out when no writer is kept).
        JsonObject w = s.get("trainers", has(pc, "createTrainerId") ? i(pc, "createTrainerId") : i(pc, "trainerId"));
        if (w != null) {
            v.addProperty("creatorId", i(w, "id"));
            v.addProperty("creator", s(w, "name"));
            v.addProperty("creatorPhoto", s(w, "photo"));
        }
        JsonObject course = has(pc, "courseId") ? s.get("courses", i(pc, "courseId")) : null;
        if (course != null) v.addProperty("courseName", s(course, "name"));
        return v;
    }

    /** TrainPlanCourseDetail: the course, its actions with sets, pauses, pictures, trainer, trainee, stages, attendees, emojis, compare. */
    static JsonObject detail(StubServer s, StubServer.Call c, JsonObject pc, boolean includeUnfinished) {
        JsonObject d = new JsonObject();
        d.add("trainPlanCourse", courseView(s, pc));
        JsonArray acts = new JsonArray();
        boolean over = i(pc, "status") >= FINISHED;
        for (JsonObject a : actions(s, pc)) {
            JsonObject v = actionView(s, a);
            if (!includeUnfinished && over) {
                JsonArray kept = new JsonArray();
                for (JsonElement g : v.getAsJsonArray("planGroup")) if (i(g.getAsJsonObject(), "status") == GROUP_DONE) kept.add(g);
                if (kept.size() == 0) continue;
                v.add("planGroup", kept);
            }
            acts.add(v);
        }
        d.add("trainPlanAction", acts);
        List<JsonObject> pauses = s.where("pauseLogs", "trainPlanCourseId", i(pc, "id"));
        long paused = 0;
        for (JsonObject l : pauses) if (has(l, "endTime")) paused += Math.max(0, i(l, "endTime") - i(l, "startTime")) / 1000;
        d.add("trainPlanCoursePauseLogs", s.gson.toJsonTree(pauses));
        d.addProperty("trainPlanCoursePauseTotalSeconds", paused);
        d.add("imgs", has(pc, "imgs") ? pc.get("imgs") : new JsonArray());
        JsonObject m = s.member(i(pc, "clubId"), i(pc, "trainerId"));
        if (m != null) d.add("trainer", AccountRoutes.clubTrainer(s, m));
        JsonObject t = has(pc, "traineeId") ? s.get("trainees", i(pc, "traineeId")) : null;
        if (t != null) d.add("traineeInfo", TraineeRoutes.view(s, t, c.meId()));
        Long tpl = has(pc, "courseTemplateId") ? i(pc, "courseTemplateId") : null;
        JsonObject course = has(pc, "courseId") ? s.get("courses", i(pc, "courseId")) : null;
        if (tpl == null && course != null && has(course, "templateId")) tpl = i(course, "templateId");
        if (tpl != null && s.get("courseTemplates", tpl) != null) d.addProperty("courseTemplateId", tpl);
        d.add("courseStages", stages(s, tpl));
        if (has(pc, "courseTrainees")) d.add("courseTrainees", attendees(s, pc));
        d.add("emojis", s.gson.toJsonTree(ScheduleRoutes.dict(s, i(pc, "clubId"), 5, null)));   // ClubDictType.TrainingEmoji
        JsonObject cmp = s.first("courseCompares", "trainCourseId", i(pc, "id"));
        if (cmp != null) {
            d.add("courseCompare", cmp);
            d.addProperty("comparativeReportUrl", s.baseUrl() + "/web/courseCompare/" + i(cmp, "id"));
        }
        if (course != null) d.add("course", CourseRoutes.courseView(s, course));
        return d;
    }

    // ---------------------------------------------------------------- carrying a course out

    static void start(StubServer s, StubServer.Call c, JsonObject pc, JsonObject b) {
        for (String k : new String[]{"traineeMood", "heartRateCalculationType", "weight", "sleepTime", "appetite", "vitality", "remarks"}) if (has(b, k)) pc.add(k, b.get(k));
        if (i(pc, "status") < EXECUTING) pc.addProperty("status", EXECUTING);
        pc.addProperty("startTime", System.currentTimeMillis());
        pc.addProperty("trainerId", c.meId());
        if (has(b, "weight") && b.get("weight").isJsonPrimitive()) weighed(s, pc, b.get("weight").getAsDouble());
    }

    static void finish(JsonObject g) {
        for (String k : new String[]{"Count", "KeepTime", "KeepTimeUnit", "RestTime", "Weight", "RightWeight", "WeightUnit", "Apparatus"})
            if (!has(g, "actual" + k) && has(g, k.equals("Apparatus") ? "doApparatus" : "do" + k)) g.add("actual" + k, g.get(k.equals("Apparatus") ? "doApparatus" : "do" + k));
        g.addProperty("status", GROUP_DONE);
        g.addProperty("planCourseCompletedTs", System.currentTimeMillis());
    }

    static void situation(JsonObject g, JsonObject event, long id) {
        g.addProperty("situation", id);
        g.addProperty("situationStr", event == null ? "" : s(event, "eventName"));
        g.addProperty("situationIconUrl", event == null ? "" : s(event, "iconUrl"));
    }

    /** Marks the course carried out: its plan's count, the trainee's feed and last course, and (club setting) its reservation. */
    static void complete(StubServer s, StubServer.Call c, JsonObject pc) {
        long now = System.currentTimeMillis();
        if (!has(pc, "startTime")) pc.addProperty("startTime", now);
        pc.addProperty("completeTime", now);
        if (!has(pc, "actualCostTime")) pc.addProperty("actualCostTime", (int) ((now - i(pc, "startTime")) / 1000));
        if (i(pc, "status") < FINISHED) pc.addProperty("status", FINISHED);
        pc.addProperty("conquestWeight", conquest(s, pc));
        int prs = 0;
        for (JsonObject a : actions(s, pc)) {
            if (!has(a, "actionId")) continue;
            double before = 0;
            for (JsonObject old : done(s, i(pc, "clubId"), i(pc, "traineeId"))) {
                if (old == pc) continue;
                JsonObject top = heaviest(s, old, i(a, "actionId"));
                if (top != null) before = Math.max(before, num(top, "w"));
            }
            for (JsonObject g : groups(s, a)) {
                boolean pr = i(g, "status") == GROUP_DONE && before > 0 && num(g, "actualWeight") > before;
                g.addProperty("isPersonalRecord", pr);
                if (pr) prs++;
            }
        }
        pc.addProperty("personalRecordCount", prs);
        JsonObject t = has(pc, "traineeId") ? s.get("trainees", i(pc, "traineeId")) : null;
        if (t != null) {
            t.addProperty("lastCourseTime", now);
            TraineeRoutes.activity(s, i(pc, "clubId"), i(t, "id"), b(pc, "isTrial") ? 9 : 8, i(pc, "id"), s(pc, "name"), c.me);
        }
        JsonObject st = s.first("settings", "clubId", i(pc, "clubId"));
        if (st != null && b(st, "autoCompleteReservationAfterTrainingPlan"))
            for (JsonObject sc : s.where("schedules", "trainPlanCourseId", i(pc, "id"))) sc.addProperty("status", ScheduleRoutes.FINISHED);
    }

    static JsonObject compare(StubServer s, JsonObject pc, JsonObject body) {
        JsonObject cmp = s.first("courseCompares", "trainCourseId", i(pc, "id"));
        if (cmp == null) { cmp = new JsonObject(); cmp.addProperty("trainCourseId", i(pc, "id")); s.add("courseCompares", cmp); }
        merge(cmp, body, "id", "trainCourseId");
        return cmp;
    }

    /** A weight taken at a course goes to the trainee and the weight records (type 3). */
    static void weighed(StubServer s, JsonObject pc, double kg) {
        JsonObject t = has(pc, "traineeId") ? s.get("trainees", i(pc, "traineeId")) : null;
        if (t == null || kg <= 0) return;
        t.addProperty("weight", kg);
        TraineeRoutes.weightRecord(s, t, kg, 3);
    }

    static List<JsonObject> weights(StubServer s, long traineeId) {
        List<JsonObject> l = s.where("weightRecords", "traineeId", traineeId);
        l.sort(Comparator.comparingLong(w -> i(w, "recordTime")));
        return l;
    }

    /** The heaviest carried-out set of the action in the course: {w, r, u, n, t}. */
    static JsonObject heaviest(StubServer s, JsonObject pc, long actionId) {
        JsonObject best = null;
        for (JsonObject a : actions(s, pc)) {
            if (!eq(a, "actionId", actionId)) continue;
            for (JsonObject g : groups(s, a)) {
                if (i(g, "status") != GROUP_DONE) continue;
                double w = num(g, "actualWeight");
                if (best == null || w > num(best, "w")) {
                    best = new JsonObject();
                    best.addProperty("w", w);
                    best.addProperty("r", num(g, "actualRightWeight"));
                    best.addProperty("u", s(g, "actualWeightUnit"));
                    best.addProperty("n", i(g, "actualCount"));
                    best.addProperty("t", i(g, "actualKeepTime"));
                }
            }
        }
        return best;
    }

    /** Total load of the course: weight times repetitions over its carried-out sets. */
    static double conquest(StubServer s, JsonObject pc) {
        double sum = 0;
        for (JsonObject a : actions(s, pc)) for (JsonObject g : groups(s, a)) if (i(g, "status") == GROUP_DONE) sum += num(g, "actualWeight") * Math.max(1, i(g, "actualCount"));
        return sum;
    }

    static int costMinutes(JsonObject pc) {
        long secs = has(pc, "actualCostTime") ? i(pc, "actualCostTime") : Math.max(0, i(pc, "completeTime") - i(pc, "startTime")) / 1000;
        return (int) (secs / 60);
    }

    static JsonArray pictures(JsonObject pc) {
        JsonArray out = new JsonArray();
        for (JsonElement e : has(pc, "imgs") ? pc.getAsJsonArray("imgs") : new JsonArray())
            if (e.isJsonObject() && !s(e.getAsJsonObject(), "picture").isEmpty()) out.add(s(e.getAsJsonObject(), "picture"));
        return out;
    }

    /** The actual value of a set, else the planned one. */
    static JsonElement actual(JsonObject g, String k) {
        JsonElement e = g.get("actual" + k);
        if (e == null || e.isJsonNull()) e = g.get(k.equals("Apparatus") ? "doApparatus" : "do" + k);
        return e == null ? JsonNull.INSTANCE : e;
    }

    // ---------------------------------------------------------------- group courses

    static JsonObject attendee(JsonArray list, long traineeId) {
        for (JsonElement e : list) if (eq(e.getAsJsonObject(), "traineeId", traineeId)) return e.getAsJsonObject();
        return null;
    }

    /** A trainee's own course for a group course, in the plan the trainee attends on (made on start). */
    static void startChild(StubServer s, StubServer.Call c, JsonObject group, JsonObject row, JsonObject st) {
        JsonObject child = has(row, "trainPlanCourseId") ? s.get("planCourses", i(row, "trainPlanCourseId")) : null;
        JsonObject p = has(row, "trainPlanId") ? s.get("trainPlans", i(row, "trainPlanId")) : null;
        if (child == null) {
            if (p == null) throw new StubServer.Fail(1, "请为会员选择训练计划");
            child = newCourse(s, c, p);
            child.addProperty("name", s(group, "name"));
            child.addProperty("groupTrainPlanCourseId", i(group, "id"));
            row.addProperty("trainPlanCourseId", i(child, "id"));
        }
        start(s, c, child, st);
    }

    /** GroupTraineeLight rows of a group course. */
    static JsonArray attendees(StubServer s, JsonObject pc) {
        JsonArray out = new JsonArray();
        for (JsonElement e : has(pc, "courseTrainees") ? pc.getAsJsonArray("courseTrainees") : new JsonArray()) {
            JsonObject row = e.getAsJsonObject(), t = s.get("trainees", i(row, "traineeId"));
            if (t == null) continue;
            JsonObject v = traineeLight(t);
            v.addProperty("groupTrainPlanCourseId", i(pc, "id"));
            JsonObject p = has(row, "trainPlanId") ? s.get("trainPlans", i(row, "trainPlanId")) : null;
            if (p != null) { v.addProperty("trainPlanId", i(p, "id")); v.add("trainPlan", planLight(s, p)); }
            JsonObject child = has(row, "trainPlanCourseId") ? s.get("planCourses", i(row, "trainPlanCourseId")) : null;
            if (child != null) {
                v.addProperty("trainPlanCourseId", i(child, "id"));
                JsonObject l = new JsonObject();
                l.addProperty("planCourseId", i(child, "id"));
                l.addProperty("planCourseName", s(child, "name"));
                l.addProperty("trainPlanId", i(child, "trainPlanId"));
                for (String k : new String[]{"traineeMood", "level", "summary", "status", "traineeSignImg", "traineeConfirmMode", "signTime", "comment"}) if (has(child, k)) l.add(k, child.get(k));
                v.add("planCourse", l);
                for (String k : new String[]{"hiit", "maxHeartRate", "minHeartRate", "maxAgeHeartRate", "aveHeartRate", "actualHeartRate"}) if (has(child, k)) v.add(k, child.get(k));
            }
            out.add(v);
        }
        return out;
    }

    static JsonObject traineeLight(JsonObject t) {
        JsonObject v = new JsonObject();
        v.addProperty("traineeId", i(t, "id"));
        v.addProperty("traineeName", s(t, "name"));
        v.addProperty("traineePhone", s(t, "phone"));
        v.addProperty("traineePhoto", s(t, "photo"));
        if (has(t, "sex")) v.add("traineeSex", t.get("sex"));
        if (has(t, "weight")) v.add("weight", t.get("weight"));
        if (has(t, "birthday")) v.add("birthday", t.get("birthday"));
        return v;
    }

    /** TraineeTrainPlanLight {trainPlanId, trainPlanName, courseCount, completeCount, existCount}. */
    static JsonObject planLight(StubServer s, JsonObject p) {
        JsonObject l = new JsonObject();
        l.addProperty("trainPlanId", i(p, "id"));
        l.addProperty("trainPlanName", s(p, "name"));
        l.addProperty("courseCount", i(p, "courseCount"));
        l.addProperty("completeCount", done(s, p));
        l.addProperty("existCount", courses(s, p).size());
        return l;
    }

    /** Trainees of the club who can attend a course: those with a plan (of that course, when given). */
    static JsonArray candidates(StubServer s, StubServer.Call c, long courseId) {
        JsonArray out = new JsonArray();
        for (JsonObject t : s.where("trainees", "clubId", c.club)) {
            JsonArray plans = new JsonArray();
            for (JsonObject p : newest(s.where("trainPlans", p -> eq(p, "traineeId", i(t, "id")) && !b(p, "isTrial") && (courseId <= 0 || eq(p, "courseId", courseId)))))
                plans.add(planLight(s, p));
            if (plans.size() == 0) continue;
            JsonObject v = traineeLight(t);
            v.add("trainPlans", plans);
            out.add(v);
        }
        return out;
    }

    // ---------------------------------------------------------------- small helpers

    static boolean has(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull(); }

    static JsonArray arr(JsonObject o, String k) { return has(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray(); }

    static double num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonPrimitive()) return 0;
        try { return e.getAsDouble(); } catch (NumberFormatException x) { return 0; }
    }

    static JsonArray ids(long... l) {
        JsonArray a = new JsonArray();
        for (long x : l) a.add(new JsonPrimitive(x));
        return a;
    }

    static List<JsonObject> newest(List<JsonObject> l) {
        l.sort(Comparator.comparingLong((JsonObject x) -> i(x, "id")).reversed());
        return l;
    }

    static String fmt(long ms, String pattern) { return new SimpleDateFormat(pattern).format(new Date(ms)); }

    /** A date as yyyyMMdd, yyyy-MM-dd, yyyy-MM-dd HH:mm[:ss] or epoch ms; the first (or with end, last) millisecond of the day, or the minute given. */
    static long day(String d, boolean end) {
        if (d == null || d.trim().isEmpty()) return end ? Long.MAX_VALUE : 0;
        d = d.trim().replace('+', ' ').replace("%20", " ");
        try {
            if (d.matches("\\d{10,}")) return Long.parseLong(d);
            String[] f = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyyMMdd HHmm", "yyyy-MM-dd", "yyyyMMdd", "yyyy-MM", "yyyyMM"};
            for (String p : f) {
                SimpleDateFormat sf = new SimpleDateFormat(p);
                sf.setLenient(false);
                if (d.length() != p.length()) continue;
                long ms = sf.parse(d).getTime();
                if (p.contains("H")) return ms;
                if (!end) return ms;
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(ms);
                cal.add(p.contains("d") ? Calendar.DATE : Calendar.MONTH, 1);
                return cal.getTimeInMillis() - 1;
            }
        } catch (Exception ignored) { }
        throw new StubServer.Fail(1, "日期格式错误: " + d);
    }
}
