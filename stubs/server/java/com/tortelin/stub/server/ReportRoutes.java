// Stands in for the server's report endpoints (with the course ratings,
// the team schedule view and patrol): personal and team work data, course fees, sales
// and deposits, sales-target achievement, the unusual-data monitor and the floor patrol records
// (the monthly course-consumption charts are TraineeRoutes'). Every figure is counted or summed
// over what StubServer holds: trainees, training plans (trainPlans) and their completed courses
// (planCourses, status 2..4 with completeTime), schedules, body checks, programmes, quotations,
// ratings (the level a trainee gives when confirming a course, or courseRatings) and patrol events.
// Targets and salary rules (salesTargets) are set on the web portal, so the stand-in only reads them.
package com.tortelin.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static com.tortelin.stub.server.AssessmentRoutes.copy;
import static com.tortelin.stub.server.AssessmentRoutes.day;
import static com.tortelin.stub.server.AssessmentRoutes.fmt;
import static com.tortelin.stub.server.AssessmentRoutes.num;
import static com.tortelin.stub.server.AssessmentRoutes.round;
import static com.tortelin.stub.server.AssessmentRoutes.stamp;
import static com.tortelin.stub.server.ProgrammeRoutes.arr;
import static com.tortelin.stub.server.StubServer.ACCEPTED;
import static com.tortelin.stub.server.StubServer.b;
import static com.tortelin.stub.server.StubServer.eq;
import static com.tortelin.stub.server.StubServer.i;
import static com.tortelin.stub.server.StubServer.s;

/**
 * Answers the report, rating, schedule-view, fee, sales, salary-target, monitor and patrol routes
 * by filtering StubServer's collections on each call, so every figure follows whatever the store
 * holds at that moment. Dates arrive as strings, and range turns them into an inclusive
 * millisecond Range, which is the current calendar month when no start date is given. courses
 * picks a club's completed plan courses by completeTime, records picks other records by createTs
 * (else createTime), and sales picks quotations by salesDate, each newest first. fee, rating and
 * target are shared, so several screens work out course fees, ratings and salaries the same way,
 * and alarms re-checks records against the monitor setting on every request.
 */
final class ReportRoutes {
    private ReportRoutes() {}

    /** A date range [a, z] in ms. */
    static final class Range {
        final long a, z;
        Range(long a, long z) { this.a = a; this.z = z; }
        boolean has(long t) { return t >= a && t <= z; }
    }

    static void install(StubServer s) {
        String tr = "/api/trainer/team/report/{club}";
        // ---- work data (team and personal)
        s.on("POST", tr + "/new", c -> {
            Range r = range(c.str("startDate"), c.str("endDate"));
            Set<Long> team = i(c.obj(), "teamId") > 0 ? teamTrainers(s, c, i(c.obj(), "teamId")) : null;
            JsonObject d = new JsonObject();
            String[][] kinds = {{"courseCount", "courseRpts", "completedCourseCount"}, {"trainProgramCount", "trainProgramRpts", "programCount"},
                    {"bodyCheckCount", "bodyCheckRpts", "bodyCheckCount"}, {"patrolCount", "patrolRpts", "patrolCount"}, {"trialCourseCount", "trialCourseRpts", "trialCourseCount"}};
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : s.where("members", "clubId", c.club)) {
                if (i(m, "inviteStatus") != ACCEPTED || (team != null && !team.contains(i(m, "trainerId")))) continue;
                long tid = i(m, "trainerId");
                JsonObject row = trainerRow(s, tid);
                row.addProperty("completedCourseCount", courses(s, c, r, tid, false).size());
                row.addProperty("trialCourseCount", courses(s, c, r, tid, true).size());
                row.addProperty("programCount", records(s, c, "trainProgrammes", r, tid).size());
                row.addProperty("bodyCheckCount", records(s, c, "bodyChecks", r, tid).size());
                row.addProperty("patrolCount", records(s, c, "patrolEvents", r, tid).size());
                rows.add(row);
            }
            for (String[] k : kinds) {
                int total = 0;
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject row : rows) {
                    JsonObject v = row.deepCopy();
                    v.addProperty("count", i(row, k[2]));
                    total += (int) i(row, k[2]);
                    l.add(v);
                }
                l.sort(Comparator.comparingLong((JsonObject o) -> i(o, "count")).reversed());
                d.addProperty(k[0], total);
                d.add(k[1], s.gson.toJsonTree(l));
            }
            d.add("trainers", s.gson.toJsonTree(rows));
            return d;
        });
        s.on("POST", tr + "/mine", c -> {
            Range r = range(c.str("startDate"), c.str("endDate"));
            long tid = trainerOf(c);
            JsonObject d = new JsonObject();
            JsonArray cs = courseViews(s, courses(s, c, r, tid, false)), ts = courseViews(s, courses(s, c, r, tid, true));
            JsonArray ps = programmeViews(s, records(s, c, "trainProgrammes", r, tid)), bs = checkViews(s, records(s, c, "bodyChecks", r, tid));
            List<JsonObject> pe = records(s, c, "patrolEvents", r, tid);
            d.addProperty("courseCount", cs.size());
            d.addProperty("trialCourseCount", ts.size());
            d.addProperty("trainProgramCount", ps.size());
            d.addProperty("bodyCheckCount", bs.size());
            d.addProperty("patrolCount", pe.size());
            d.add("courses", cs);
            d.add("trialCourses", ts);
            d.add("trainPrograms", ps);
            d.add("bodyChecks", bs);
            d.add("patrolEvents", s.gson.toJsonTree(pe));
            return d;
        });
        s.on("POST", tr + "/bodyCheckList", c -> checkViews(s, records(s, c, "bodyChecks", range(c.str("startDate"), c.str("endDate")), trainerOrAll(c))));
        s.on("POST", tr + "/trainProgramList", c -> programmeViews(s, records(s, c, "trainProgrammes", range(c.str("startDate"), c.str("endDate")), trainerOrAll(c))));
        s.on("POST", tr + "/completedCourseList", c -> courseViews(s, courses(s, c, range(c.str("startDate"), c.str("endDate")), trainerOrAll(c), false)));
        s.on("POST", tr + "/trial/completedCourseList", c -> courseViews(s, courses(s, c, range(c.str("startDate"), c.str("endDate")), trainerOrAll(c), true)));

        // ---- course ratings (given by trainees from the mini program: courseRatings by planCourseId)
        s.on("POST", tr + "/planCourseRatings/%d/%d", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject pc : rated(s, c)) out.add(ratingDetail(s, pc));
            return StubServer.page(out, (int) c.arg(1), (int) c.arg(2));
        });
        s.on("POST", tr + "/planCourseRatings/%d", c -> {
            boolean byTrainer = c.last() == 1;
            Map<Long, JsonObject> groups = new LinkedHashMap<>();
            Map<Long, double[]> sums = new LinkedHashMap<>();
            for (JsonObject pc : rated(s, c)) {
                JsonObject rt = rating(s, pc);
                if (rt == null) continue;
                long key = byTrainer ? i(pc, "trainerId") : i(pc, "courseId");
                JsonObject g = groups.get(key);
                if (g == null) {
                    g = new JsonObject();
                    if (byTrainer) {
                        JsonObject t = s.get("trainers", key);
                        g.addProperty("trainerId", key);
                        g.addProperty("trainerName", t == null ? "" : s(t, "name"));
                        g.addProperty("trainerPhoto", t == null ? "" : s(t, "photo"));
                        g.addProperty("trainerSex", t == null ? 0 : i(t, "sex"));
                    } else {
                        JsonObject course = s.get("courses", key);
                        g.addProperty("courseId", key);
                        g.addProperty("courseName", course != null ? s(course, "name") : s(pc, "courseName"));
                        g.addProperty("coursePhoto", course != null ? s(course, "photo") : "");
                    }
                    groups.put(key, g);
                    sums.put(key, new double[2]);
                }
                sums.get(key)[0] += i(rt, "rateLevel");
                sums.get(key)[1]++;
            }
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<Long, JsonObject> e : groups.entrySet()) {
                double[] sm = sums.get(e.getKey());
                e.getValue().addProperty("rateLevel", round(sm[0] / sm[1], 1));
                e.getValue().addProperty("rateTotal", (int) sm[1]);
                out.add(e.getValue());
            }
            out.sort(Comparator.comparingDouble((JsonObject o) -> num(o, "rateLevel")).reversed());
            return s.gson.toJsonTree(out);
        });
        s.on("POST", tr + "/ratingStatistics", c -> {
            int[] stars = new int[6];
            int n = 0, sum = 0;
            for (JsonObject pc : rated(s, c)) {
                JsonObject rt = rating(s, pc);
                if (rt == null) continue;
                int lv = (int) Math.max(1, Math.min(5, i(rt, "rateLevel")));
                stars[lv]++;
                n++;
                sum += lv;
            }
            JsonObject st = new JsonObject();
            st.addProperty("averageScore", n == 0 ? 0 : round(sum / (double) n, 1));
            st.addProperty("fiveStars", stars[5]);
            st.addProperty("fourStars", stars[4]);
            st.addProperty("threeStars", stars[3]);
            st.addProperty("twoStars", stars[2]);
            st.addProperty("oneStar", stars[1]);
            return st;
        });

        // ---- team schedule of one day (schedules: startDate yyyyMMdd, startTime HHmm)
        s.on("GET", tr + "/reservationDailyView/%s", c -> {
            String dayStr = c.args.get(1);
            String teamQ = c.q("teamId");
            Set<Long> team = teamQ != null && teamQ.matches("\\d+") && Long.parseLong(teamQ) > 0 ? teamTrainers(s, c, Long.parseLong(teamQ)) : null;
            JsonArray out = new JsonArray();
            for (JsonObject m : s.where("members", "clubId", c.club)) {
                long tid = i(m, "trainerId");
                if (i(m, "inviteStatus") != ACCEPTED || b(m, "disabled") || (team != null && !team.contains(tid))) continue;
                List<JsonObject> l = s.where("schedules", o -> eq(o, "startDate", dayStr) && i(o, "status") != 3
                        && (eq(o, "trainerId", tid)) && (!o.has("clubId") || eq(o, "clubId", c.club)));
                l.sort(Comparator.comparingLong(o -> i(o, "startTime")));
                JsonObject v = new JsonObject();
                JsonObject t = s.get("trainers", tid);
                v.addProperty("trainerId", tid);
                v.addProperty("trainerName", t == null ? "" : s(t, "name"));
                v.addProperty("trainerPhoto", t == null ? "" : s(t, "photo"));
                v.addProperty("phone", t == null ? "" : s(t, "phone"));
                v.addProperty("clubId", c.club);
                JsonArray items = new JsonArray();
                int done = 0;
                for (JsonObject o : l) {
                    JsonObject it = new JsonObject();
                    copy(it, ScheduleRoutes.view(s, c, o), "id", "trainerId", "status", "duration", "trainPlanId", "trainPlanName", "courseName", "completeCount", "courseCount",
                            "isSubstitute", "type", "traineeName", "endRepeatTimeStr", "eventType", "eventName", "startTime", "endTs");
                    it.addProperty("startTs", startTs(o));
                    if (!it.has("endTs")) it.addProperty("endTs", startTs(o) + i(o, "duration") * 60000L);
                    it.addProperty("statusStr", new String[]{"未完成", "已完成", "待确认", "已删除"}[(int) Math.max(0, Math.min(3, i(o, "status")))]);
                    items.add(it);
                    if (i(o, "status") == 1) done++;
                }
                v.addProperty("completed", done);
                v.addProperty("total", items.size());
                v.add("items", items);
                out.add(v);
            }
            return out;
        });

        // ---- course fees: completed courses times the plan's price per course
        s.on("GET", tr + "/courseFee/%s/%s", c -> {
            Range r = range(c.args.get(1), c.args.get(2));
            JsonArray out = new JsonArray();
            for (JsonObject m : s.where("members", "clubId", c.club)) {
                if (i(m, "inviteStatus") != ACCEPTED) continue;
                long tid = i(m, "trainerId");
                JsonObject t = s.get("trainers", tid);
                List<JsonObject> l = courses(s, c, r, tid, null);
                double fee = 0;
                for (JsonObject pc : l) fee += fee(s, pc);
                JsonObject v = new JsonObject();
                v.addProperty("trainerId", tid);
                v.addProperty("trainerName", t == null ? "" : s(t, "name"));
                v.addProperty("trainerPhone", t == null ? "" : s(t, "phone"));
                v.addProperty("trainerPhoto", t == null ? "" : s(t, "photo"));
                v.addProperty("trainerSex", t == null ? 0 : i(t, "sex"));
                v.addProperty("completeCourse", l.size());
                v.addProperty("completeCourseFee", round(fee, 2));
                out.add(v);
            }
            return out;
        });
        s.on("GET", tr + "/courseFee/%d/%s/%s", c -> {
            Range r = range(c.args.get(2), c.args.get(3));
            Map<Long, JsonObject> byCourse = new LinkedHashMap<>(), byPlan = new LinkedHashMap<>();
            double total = 0;
            List<JsonObject> l = courses(s, c, r, c.arg(1), null);
            for (JsonObject pc : l) {
                JsonObject plan = s.get("trainPlans", i(pc, "trainPlanId"));
                double f = fee(s, pc);
                total += f;
                long courseId = plan != null ? i(plan, "courseId") : i(pc, "courseId");
                JsonObject cf = byCourse.computeIfAbsent(courseId, k -> {
                    JsonObject x = new JsonObject();
                    x.addProperty("courseId", k);
                    x.addProperty("courseName", plan != null ? s(plan, "courseName") : s(pc, "courseName"));
                    return x;
                });
                cf.addProperty("completeCourse", i(cf, "completeCourse") + 1);
                cf.addProperty("totalPrice", round(num0(cf, "totalPrice") + f, 2));
                JsonObject tf = byPlan.computeIfAbsent(i(pc, "trainPlanId"), k -> {
                    JsonObject x = new JsonObject();
                    JsonObject t = s.get("trainees", i(pc, "traineeId"));
                    x.addProperty("traineeId", i(pc, "traineeId"));
                    x.addProperty("traineeName", t == null ? "" : s(t, "name"));
                    x.addProperty("traineePhone", t == null ? "" : s(t, "phone"));
                    x.addProperty("traineeSex", t == null ? 0 : i(t, "sex"));
                    x.addProperty("traineePhoto", t == null ? "" : s(t, "photo"));
                    x.addProperty("trainPlanId", k);
                    if (plan != null) {
                        x.addProperty("trainPlanName", s(plan, "name"));
                        copy(x, plan, "courseId", "courseName", "saleType");
                        x.addProperty("price", num0(plan, "price"));
                    }
                    return x;
                });
                tf.addProperty("completeCourse", i(tf, "completeCourse") + 1);
                tf.addProperty("totalPrice", round(num0(tf, "totalPrice") + f, 2));
            }
            JsonObject d = new JsonObject();
            d.add("courseFees", s.gson.toJsonTree(new ArrayList<>(byCourse.values())));
            d.add("traineeCourseFees", s.gson.toJsonTree(new ArrayList<>(byPlan.values())));
            d.addProperty("totalCourse", l.size());
            d.addProperty("totalPrice", round(total, 2));
            return d;
        });

        // ---- sales (course quotations) and deposits
        s.on("GET", tr + "/salesdata/%s/%s", c -> {
            Range r = range(c.args.get(1), c.args.get(2));
            Long tid = c.q("trainerId") != null && c.q("trainerId").matches("\\d+") ? Long.valueOf(c.q("trainerId")) : null;
            List<JsonObject> qs = sales(s, c, r, tid, c.q("keyword"), 0);
            JsonObject d = new JsonObject();
            double total = 0;
            int count = 0;
            Map<Long, JsonObject> sources = new LinkedHashMap<>(), trainers = new LinkedHashMap<>();
            JsonArray trainees = new JsonArray();
            for (JsonObject q : qs) {
                double amount = num0(q, "totalAmount");
                int n = 1;   // counted in contracts (单), as the screens show them
                total += amount;
                count += n;
                JsonObject src = sources.computeIfAbsent(i(q, "sourceId"), k -> {
                    JsonObject x = new JsonObject();
                    x.addProperty("sourceId", k);
                    x.addProperty("sourceName", s(q, "sourceName").isEmpty() ? "其他" : s(q, "sourceName"));
                    return x;
                });
                src.addProperty("totalCount", i(src, "totalCount") + n);
                src.addProperty("totalAmount", round(num0(src, "totalAmount") + amount, 2));
                JsonArray sm = arr(q, "salesman");
                for (JsonElement e : sm.size() > 0 ? sm : single(q)) {
                    JsonObject x = e.getAsJsonObject();
                    long id = i(x, "trainerId");
                    if (tid != null && id != tid) continue;
                    JsonObject t = s.get("trainers", id);
                    JsonObject row = trainers.computeIfAbsent(id, k -> {
                        JsonObject y = new JsonObject();
                        y.addProperty("trainerId", k);
                        y.addProperty("trainerName", t == null ? "" : s(t, "name"));
                        y.addProperty("trainerPhoto", t == null ? "" : s(t, "photo"));
                        return y;
                    });
                    row.addProperty("totalCount", i(row, "totalCount") + n);
                    row.addProperty("totalAmount", round(num0(row, "totalAmount") + (x.has("amount") ? num0(x, "amount") : amount / Math.max(1, sm.size())), 2));
                }
                trainees.add(deposit(s, q));
            }
            d.addProperty("totalCount", count);
            d.addProperty("totalAmount", round(total, 2));
            d.add("salesSourceList", s.gson.toJsonTree(new ArrayList<>(sources.values())));
            d.add("trainerSalesAmount", s.gson.toJsonTree(new ArrayList<>(trainers.values())));
            d.add("traineeSalesAmount", trainees);
            return d;
        });
        s.on("POST", tr + "/salesdata/pageList/%d", c -> {
            Range r = c.str("startDate").isEmpty() ? new Range(0, Long.MAX_VALUE) : range(c.str("startDate"), c.str("endDate"));
            Long tid = i(c.obj(), "trainerId") > 0 ? i(c.obj(), "trainerId") : null;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : sales(s, c, r, tid, c.str("keyword"), i(c.obj(), "traineeId"))) out.add(deposit(s, q));
            return StubServer.page(out, (int) c.last(), 20);
        });

        // ---- sales targets and salary (targets from the web portal: salesTargets {clubId, trainerId, month yyyyMM, ...})
        s.on("GET", "/api/workplan/salesTarget/{club}/report/%d", c -> {
            long month = c.last();
            JsonObject d = new JsonObject();
            JsonArray list = new JsonArray();
            double[] tot = new double[8];
            for (JsonObject m : s.where("members", "clubId", c.club)) {
                if (i(m, "inviteStatus") != ACCEPTED) continue;
                JsonObject t = target(s, c, i(m, "trainerId"), month);
                JsonObject row = new JsonObject();
                copy(row, t, "courseAmount", "courseAmountPC", "courseAmountTarget", "courseNumber", "courseNumberPC", "courseNumberTarget", "salary",
                        "salesAmount", "salesAmountPC", "salesAmountTarget");
                JsonObject tr2 = s.get("trainers", i(m, "trainerId"));
                row.addProperty("trainerId", i(m, "trainerId"));
                row.addProperty("trainerName", tr2 == null ? "" : s(tr2, "name"));
                row.addProperty("trainerPhone", tr2 == null ? "" : s(tr2, "phone"));
                row.addProperty("trainerPhoto", tr2 == null ? "" : s(tr2, "photo"));
                row.addProperty("trainerSex", tr2 == null ? 0 : i(tr2, "sex"));
                list.add(row);
                String[] k = {"salesAmount", "salesAmountTarget", "courseAmount", "courseAmountTarget", "courseNumber", "courseNumberTarget", "salary", "baseSalary"};
                for (int j = 0; j < k.length; j++) tot[j] += num0(t, k[j]);
            }
            d.addProperty("salesAmount", round(tot[0], 2));
            d.addProperty("salesAmountTarget", round(tot[1], 2));
            d.addProperty("salesAmountPC", pc(tot[0], tot[1]));
            d.addProperty("courseAmount", round(tot[2], 2));
            d.addProperty("courseAmountTarget", round(tot[3], 2));
            d.addProperty("courseAmountPC", pc(tot[2], tot[3]));
            d.addProperty("courseNumber", (int) tot[4]);
            d.addProperty("courseNumberTarget", (int) tot[5]);
            d.addProperty("courseNumberPC", pc(tot[4], tot[5]));
            d.addProperty("salary", round(tot[6], 2));
            d.addProperty("baseSalary", round(tot[7], 2));
            d.add("salesTargetComplete", list);
            d.addProperty("url", s.baseUrl() + "/web/clubSalary/" + c.club + "/" + month);
            return d;
        });
        s.on("GET", "/api/workplan/salesTarget/{club}/report/%d/%d", c -> target(s, c, c.arg(1), c.last()));
        s.on("GET", "/api/export/clubSalary/{club}/%d", c -> s.baseUrl() + "/web/clubSalary/" + c.club + "/" + c.last());

        // ---- unusual-data monitor: records checked against the club's monitor setting
        s.on("GET", "/api/monitor/setting/{club}/detail", s.single("monitorSettings", "clubId"));
        // The app sends the whole setting, leaving out the thresholds it cleared: the body replaces the stored one.
        s.on("POST", "/api/monitor/setting/{club}/update", c -> {
            JsonObject o = s.singleOf("monitorSettings", c, "clubId");
            for (String k : new ArrayList<>(o.keySet())) if (!k.equals("id") && !k.equals("clubId")) o.remove(k);
            return StubServer.merge(o, c.obj(), "id", "clubId");
        });
        s.on("GET", "/api/monitor/job/statistics/{club}/%s/%s", c -> {
            List<JsonObject> alarms = alarms(s, c, range(c.args.get(1), c.args.get(2)), null);
            JsonObject d = counts(alarms);
            String bt = c.q("bizType");
            JsonArray l = new JsonArray();
            for (JsonObject a : alarms) if (bt == null || !bt.matches("\\d+") || eq(a, "bizType", bt)) l.add(a);
            d.add("jobStaticsList", l);
            return d;
        });
        s.on("GET", "/api/monitor/trainer/statistics/{club}/%s/%s", c -> {
            List<JsonObject> alarms = alarms(s, c, range(c.args.get(1), c.args.get(2)), null);
            JsonObject d = counts(alarms);
            Map<Long, List<JsonObject>> by = new LinkedHashMap<>();
            for (JsonObject a : alarms) by.computeIfAbsent(i(a, "trainerId"), k -> new ArrayList<>()).add(a);
            JsonArray l = new JsonArray();
            for (Map.Entry<Long, List<JsonObject>> e : by.entrySet()) {
                JsonObject v = counts(e.getValue());
                v.remove("alarmTotal");
                JsonObject t = s.get("trainers", e.getKey());
                v.addProperty("trainerId", e.getKey());
                v.addProperty("trainerName", t == null ? "" : s(t, "name"));
                v.addProperty("trainerPhoto", t == null ? "" : s(t, "photo"));
                l.add(v);
            }
            d.add("trainerStaticsList", l);
            return d;
        });
        s.on("GET", "/api/monitor/trainee/statistics/{club}/%s/%s", c -> {
            Long tid = c.q("trainerId") != null && c.q("trainerId").matches("\\d+") ? Long.valueOf(c.q("trainerId")) : null;
            return s.gson.toJsonTree(alarms(s, c, range(c.args.get(1), c.args.get(2)), tid));
        });

        // ---- floor patrol
        String pt = "/api/trainer/patrol/{club}";
        s.on("POST", pt + "/loadTraineeInfo", c -> {
            String phone = c.str("phone");
            List<JsonObject> l = s.where("trainees", o -> eq(o, "clubId", c.club) && !phone.isEmpty() && eq(o, "phone", phone));
            if (l.isEmpty()) throw new StubServer.Fail(1, "未找到该会员");
            JsonObject t = l.get(0);
            JsonObject v = new JsonObject();
            v.addProperty("traineeId", i(t, "saasTraineeId") > 0 ? i(t, "saasTraineeId") : i(t, "id"));
            v.addProperty("phone", s(t, "phone"));
            v.addProperty("photo", s(t, "photo"));
            v.addProperty("name", s(t, "name"));
            JsonArray trainers = new JsonArray();
            Set<Long> ids = new HashSet<>();
            if (i(t, "trainerId") > 0) ids.add(i(t, "trainerId"));
            for (JsonElement e : arr(t, "trainerIds")) ids.add(e.getAsLong());
            for (long id : ids) {
                JsonObject x = new JsonObject();
                x.addProperty("id", id);
                x.addProperty("name", AssessmentRoutes.trainerName(s, id));
                trainers.add(x);
            }
            v.add("trainers", trainers);
            return v;
        });
        s.on("POST", pt, c -> {
            if (c.str("content").trim().isEmpty() && arr(c.obj(), "resources").size() == 0 && c.str("phone").isEmpty())
                throw new StubServer.Fail(1, "请填入相关信息");
            JsonObject o = stamp(s, c, c.obj().deepCopy());
            o.remove("id");
            return s.add("patrolEvents", o);
        });
        // The face-API token the server holds for a club linked to its gym system (the app asks only then); the
        // stand-in issues its own, and the app's Baidu face stand-in recognises no one with it.
        s.on("GET", pt + "/faceApiToken", c -> {
            if (!b(s.get("clubs", c.club), "saasBind")) throw new StubServer.Fail(1, "团队未关联，无法使用人脸识别");
            JsonObject t = s.singleOf("faceApiTokens", c, "clubId");
            if (s(t, "token").isEmpty()) t.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            return new JsonPrimitive(s(t, "token"));
        });
        s.on("GET", pt + "/%d", s.read("patrolEvents"));
        s.on("POST", pt + "/teamReport", c -> {
            Range r = range(c.str("startDate"), c.str("endDate"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : s.where("members", "clubId", c.club)) {
                if (i(m, "inviteStatus") != ACCEPTED) continue;
                JsonObject t = s.get("trainers", i(m, "trainerId"));
                JsonObject v = new JsonObject();
                v.addProperty("id", i(m, "trainerId"));
                v.addProperty("name", t == null ? "" : s(t, "name"));
                v.addProperty("photo", t == null ? "" : s(t, "photo"));
                v.addProperty("count", records(s, c, "patrolEvents", r, i(m, "trainerId")).size());
                out.add(v);
            }
            out.sort(Comparator.comparingLong((JsonObject o) -> i(o, "count")).reversed());
            return s.gson.toJsonTree(out);
        });
        s.on("POST", pt + "/patrolEvents", c -> s.gson.toJsonTree(records(s, c, "patrolEvents", range(c.str("startDate"), c.str("endDate")), trainerOrAll(c))));
    }

    // ---------------------------------------------------------------- helpers

    /** The range of two dates (yyyyMMdd or yyyy-MM-dd); without dates, this month. */
    static Range range(String from, String to) {
        if (from == null || from.isEmpty()) {
            Calendar k = Calendar.getInstance();
            k.set(Calendar.DAY_OF_MONTH, 1);
            long a = AssessmentRoutes.day0(k.getTimeInMillis());
            k.add(Calendar.MONTH, 1);
            return new Range(a, AssessmentRoutes.day0(k.getTimeInMillis()) - 1);
        }
        return new Range(day(from, false), day(to == null || to.isEmpty() ? from : to, true));
    }

    /** The month yyyyMM (or yyyy-MM) as a range. */
    static Range month(String m) {
        String x = m.replace("-", "");
        long a = day(x.substring(0, 6) + "01", false);
        Calendar k = Calendar.getInstance();
        k.setTimeInMillis(a);
        k.add(Calendar.MONTH, 1);
        return new Range(a, k.getTimeInMillis() - 1);
    }

    static long trainerOf(StubServer.Call c) { return i(c.obj(), "trainerId") > 0 ? i(c.obj(), "trainerId") : c.meId(); }

    static long trainerOrAll(StubServer.Call c) { return i(c.obj(), "trainerId") > 0 ? i(c.obj(), "trainerId") : 0; }

    static Set<Long> teamTrainers(StubServer s, StubServer.Call c, long teamId) {
        Set<Long> ids = new HashSet<>();
        for (JsonObject m : s.where("teamMembers", o -> eq(o, "teamId", teamId) && eq(o, "clubId", c.club))) ids.add(i(m, "trainerId"));
        return ids;
    }

    static Set<Long> clubTrainees(StubServer s, long club) {
        Set<Long> ids = new HashSet<>();
        for (JsonObject t : s.where("trainees", "clubId", club)) ids.add(i(t, "id"));
        return ids;
    }

    static JsonObject trainerRow(StubServer s, long tid) {
        JsonObject t = s.get("trainers", tid);
        JsonObject row = new JsonObject();
        row.addProperty("id", tid);
        row.addProperty("name", t == null ? "" : s(t, "name"));
        row.addProperty("photo", t == null ? "" : s(t, "photo"));
        return row;
    }

    static boolean trial(StubServer s, JsonObject pc) {
        if (b(pc, "isTrial")) return true;
        JsonObject plan = s.get("trainPlans", i(pc, "trainPlanId"));
        return plan != null && b(plan, "isTrial");
    }

    /** The club's completed plan courses in the range, by a trainer (0: all), trial or not (null: both). */
    static List<JsonObject> courses(StubServer s, StubServer.Call c, Range r, long trainerId, Boolean isTrial) {
        Set<Long> trainees = clubTrainees(s, c.club);
        List<JsonObject> l = s.where("planCourses", o -> (eq(o, "clubId", c.club) || trainees.contains(i(o, "traineeId")))
                && i(o, "status") >= 2 && i(o, "status") <= 4 && r.has(i(o, "completeTime"))
                && (trainerId == 0 || eq(o, "trainerId", trainerId)) && (isTrial == null || trial(s, o) == isTrial));
        l.sort(Comparator.comparingLong((JsonObject o) -> i(o, "completeTime")).reversed());
        return l;
    }

    /** The club's records of a collection created in the range by a trainer (0: all), newest first. */
    static List<JsonObject> records(StubServer s, StubServer.Call c, String coll, Range r, long trainerId) {
        List<JsonObject> l = s.where(coll, o -> eq(o, "clubId", c.club) && r.has(i(o, "createTs") > 0 ? i(o, "createTs") : i(o, "createTime"))
                && (trainerId == 0 || eq(o, "trainerId", trainerId)));
        l.sort(Comparator.comparingLong((JsonObject o) -> i(o, "createTs")).reversed());
        return l;
    }

    static void traineeInfo(StubServer s, JsonObject v, long traineeId) {
        JsonObject t = s.get("trainees", traineeId);
        v.addProperty("traineeId", traineeId);
        v.addProperty("name", t == null ? "" : s(t, "name"));
        v.addProperty("photo", t == null ? "" : s(t, "photo"));
        v.addProperty("wxSubcribed", t != null && b(t, "wxSubcribed"));
        v.addProperty("customerLabel", t == null ? "" : s(t, "customerLabel"));
        if (t != null) v.addProperty("sex", i(t, "sex"));
    }

    static JsonArray courseViews(StubServer s, List<JsonObject> l) {
        JsonArray out = new JsonArray();
        for (JsonObject pc : l) {
            JsonObject v = new JsonObject();
            v.add("id", pc.get("id"));
            traineeInfo(s, v, i(pc, "traineeId"));
            v.addProperty("courseName", !s(pc, "courseName").isEmpty() ? s(pc, "courseName") : s(pc, "name"));
            v.addProperty("status", i(pc, "status"));
            v.addProperty("completedTime", i(pc, "completeTime"));
            out.add(v);
        }
        return out;
    }

    static JsonArray programmeViews(StubServer s, List<JsonObject> l) {
        JsonArray out = new JsonArray();
        for (JsonObject p : l) {
            JsonObject v = new JsonObject();
            v.add("id", p.get("id"));
            traineeInfo(s, v, i(p, "traineeId"));
            v.remove("sex");
            v.addProperty("createTime", i(p, "createTime"));
            v.addProperty("trainProgramName", s(p, "target").isEmpty() ? "训练方案" : s(p, "target"));
            out.add(v);
        }
        return out;
    }

    static JsonArray checkViews(StubServer s, List<JsonObject> l) {
        JsonArray out = new JsonArray();
        for (JsonObject b : l) {
            JsonObject v = new JsonObject();
            v.add("id", b.get("id"));
            traineeInfo(s, v, i(b, "traineeId"));
            v.addProperty("createTime", i(b, "createTs"));
            out.add(v);
        }
        return out;
    }

    static double num0(JsonObject o, String k) { Double d = num(o, k); return d == null ? 0 : d; }

    /** The fee of one completed course: the plan's price per course, else the course product's price. */
    static double fee(StubServer s, JsonObject pc) {
        JsonObject plan = s.get("trainPlans", i(pc, "trainPlanId"));
        if (plan == null) return 0;
        if (num0(plan, "price") > 0) return num0(plan, "price");
        JsonObject course = s.get("courses", i(plan, "courseId"));
        return course == null ? 0 : num0(course, "price");
    }

    /** The trainee's rating of a course: a courseRatings entry, else the level given when confirming it. */
    static JsonObject rating(StubServer s, JsonObject pc) {
        List<JsonObject> l = s.where("courseRatings", "planCourseId", i(pc, "id"));
        if (!l.isEmpty()) return l.get(l.size() - 1);
        if (i(pc, "level") <= 0) return null;
        JsonObject r = new JsonObject();
        r.addProperty("rateLevel", i(pc, "level"));
        r.addProperty("ratedTs", i(pc, "signTime") > 0 ? i(pc, "signTime") : i(pc, "completeTime"));
        if (pc.has("comment")) r.add("comment", pc.get("comment"));
        return r;
    }

    /** Minutes a course took. */
    static long minutes(JsonObject pc) { return pc.has("actualCostTime") ? i(pc, "actualCostTime") / 60 : i(pc, "duration"); }

    /** The completed courses that RatingSearch and isTrial select (rated ones only when a rate level is asked for). */
    static List<JsonObject> rated(StubServer s, StubServer.Call c) {
        JsonObject f = c.obj();
        Range r = s(f, "startDate").isEmpty() ? new Range(0, Long.MAX_VALUE) : range(s(f, "startDate"), s(f, "endDate"));
        boolean isTrial = "true".equals(c.q("isTrial"));
        List<JsonObject> l = courses(s, c, r, i(f, "trainerId"), isTrial);
        l.removeIf(pc -> {
            JsonObject plan = s.get("trainPlans", i(pc, "trainPlanId"));
            long courseId = plan != null ? i(plan, "courseId") : i(pc, "courseId");
            JsonObject rt = rating(s, pc);
            return (i(f, "courseId") > 0 && courseId != i(f, "courseId"))
                    || (i(f, "rateLevel") > 0 && (rt == null || i(rt, "rateLevel") != i(f, "rateLevel")));
        });
        for (JsonObject pc : l) if (!pc.has("courseId")) {
            JsonObject plan = s.get("trainPlans", i(pc, "trainPlanId"));
            if (plan != null) { pc.add("courseId", plan.get("courseId")); pc.addProperty("courseName", s(plan, "courseName")); }
        }
        return l;
    }

    static JsonObject ratingDetail(StubServer s, JsonObject pc) {
        JsonObject v = new JsonObject();
        JsonObject rt = rating(s, pc), t = s.get("trainees", i(pc, "traineeId")), tr = s.get("trainers", i(pc, "trainerId"));
        v.addProperty("planCourseId", i(pc, "id"));
        v.addProperty("completedTs", i(pc, "completeTime"));
        v.addProperty("courseName", s(pc, "courseName"));
        v.addProperty("name", s(pc, "name"));
        v.addProperty("duration", minutes(pc));
        v.addProperty("traineeId", i(pc, "traineeId"));
        v.addProperty("traineeName", t == null ? "" : s(t, "name"));
        v.addProperty("traineePhoto", t == null ? "" : s(t, "photo"));
        v.addProperty("trainerName", tr == null ? "" : s(tr, "name"));
        v.addProperty("trainerPhoto", tr == null ? "" : s(tr, "photo"));
        v.addProperty("isRated", rt != null);
        if (rt != null) copy(v, rt, "rateLevel", "ratedTs", "comment", "tags", "photos", "trainingStrength", "calory", "trialContent");
        return v;
    }

    static long startTs(JsonObject o) {
        String d = s(o, "startDate");
        if (d.length() < 8) return i(o, "startTs");
        long t = i(o, "startTime");
        return day(d, false) + (t / 100) * 3600000L + (t % 100) * 60000L;
    }

    static JsonArray single(JsonObject q) {
        JsonArray a = new JsonArray();
        JsonObject x = new JsonObject();
        x.addProperty("trainerId", i(q, "trainerId"));
        a.add(x);
        return a;
    }

    static long salesTs(JsonObject q) {
        String d = s(q, "salesDate");
        if (d.replaceAll("\\D", "").length() >= 8) {
            try { return day(d.replaceAll("\\D", "").substring(0, 8), false); } catch (StubServer.Fail e) { return i(q, "createTs"); }
        }
        return i(q, "createTs");
    }

    /** The club's quotations sold in the range (by a trainer, matching a keyword, of a trainee). */
    static List<JsonObject> sales(StubServer s, StubServer.Call c, Range r, Long trainerId, String keyword, long traineeId) {
        String kw = keyword == null ? "" : keyword.trim();
        List<JsonObject> l = s.where("courseQuotations", q -> eq(q, "clubId", c.club) && r.has(salesTs(q))
                && (trainerId == null || ProgrammeRoutes.soldBy(q, trainerId)) && (traineeId == 0 || eq(q, "traineeId", traineeId))
                && (kw.isEmpty() || (s(q, "traineeName") + s(q, "traineePhone") + s(q, "trainingContractNo")).contains(kw)));
        l.sort(Comparator.comparingLong(ReportRoutes::salesTs).reversed());
        return l;
    }

    /** SalesAmountTrainerLight: a quotation with its trainee, seller and use. */
    static JsonObject deposit(StubServer s, JsonObject q) {
        JsonObject v = ProgrammeRoutes.quotationView(s, q);
        JsonObject d = new JsonObject();
        copy(d, v, "courseQuotations", "refundCount", "remainingCount", "useCount", "sourceId", "sourceName", "traineeId", "traineeName", "traineePhone", "trainingContractNo");
        d.addProperty("quotationId", i(q, "id"));
        d.addProperty("createTimeStr", fmt(i(q, "createTs"), "yyyy-MM-dd HH:mm"));
        d.addProperty("salesDateStr", s(q, "salesDate"));
        JsonObject t = s.get("trainees", i(q, "traineeId"));
        if (t != null) {
            d.addProperty("traineePhoto", s(t, "photo"));
            d.addProperty("traineeSex", i(t, "sex"));
        }
        d.addProperty("trainerName", ProgrammeRoutes.salesmen(q));
        JsonObject tr = s.get("trainers", i(q, "trainerId"));
        d.addProperty("trainerPhone", tr == null ? "" : s(tr, "phone"));
        d.addProperty("totalCourseCount", i(q, "totalCourseCount"));
        d.addProperty("totalAmount", num0(q, "totalAmount"));
        d.addProperty("salesAmount", num0(q, "totalAmount"));
        return d;
    }

    static double pc(double v, double target) { return target <= 0 ? 0 : round(v * 100 / target, 1); }

    /** ClubTrainerSalesTarget of a trainer for a month (yyyyMM): the portal's targets and rates against what was sold and taught. */
    static JsonObject target(StubServer s, StubServer.Call c, long trainerId, long month) {
        JsonObject t = null;
        for (JsonObject o : s.where("salesTargets", o -> eq(o, "clubId", c.club) && eq(o, "trainerId", trainerId) && eq(o, "month", month))) t = o;
        Range r = month(String.valueOf(month));
        double sales = 0;
        for (JsonObject q : sales(s, c, r, trainerId, null, 0)) {
            JsonArray sm = arr(q, "salesman");
            double share = num0(q, "totalAmount") / Math.max(1, sm.size());
            for (JsonElement e : sm) if (eq(e.getAsJsonObject(), "trainerId", trainerId) && e.getAsJsonObject().has("amount")) share = num0(e.getAsJsonObject(), "amount");
            sales += share;
        }
        List<JsonObject> done = courses(s, c, r, trainerId, null);
        double courseAmount = 0;
        for (JsonObject pc : done) courseAmount += fee(s, pc);
        JsonObject d = new JsonObject();
        double base = t == null ? 0 : num0(t, "baseSalary");
        d.addProperty("baseSalary", base);
        d.addProperty("salesAmount", round(sales, 2));
        d.addProperty("salesAmountTarget", t == null ? 0 : num0(t, "salesAmountTarget"));
        d.addProperty("salesAmountPC", pc(sales, t == null ? 0 : num0(t, "salesAmountTarget")));
        d.addProperty("courseAmount", round(courseAmount, 2));
        d.addProperty("courseAmountTarget", t == null ? 0 : num0(t, "courseAmountTarget"));
        d.addProperty("courseAmountPC", pc(courseAmount, t == null ? 0 : num0(t, "courseAmountTarget")));
        d.addProperty("courseNumber", done.size());
        d.addProperty("courseNumberTarget", t == null ? 0 : (int) i(t, "courseNumberTarget"));
        d.addProperty("courseNumberPC", pc(done.size(), t == null ? 0 : i(t, "courseNumberTarget")));
        double salesCommission = round(sales * (t == null ? 0 : num0(t, "salesCommissionRate")) / 100, 2);
        double courseCommission = round(courseAmount * (t == null ? 0 : num0(t, "courseCommissionRate")) / 100, 2);
        double perCourse = round(done.size() * (t == null ? 0 : num0(t, "termCourseFee")), 2);
        double other = t == null ? 0 : num0(t, "otherItemAmount");
        d.addProperty("salesCommission", salesCommission);
        d.addProperty("courseCommission", courseCommission);
        d.addProperty("termCourseCommission", perCourse);
        d.addProperty("otherItemAmount", other);
        d.addProperty("otherItemDesc", t == null ? "" : s(t, "otherItemDesc"));
        d.addProperty("salary", round(base + salesCommission + courseCommission + perCourse + other, 2));
        d.addProperty("url", s.baseUrl() + "/web/trainerSalary/" + c.club + "/" + trainerId + "/" + month);
        return d;
    }

    // ---------------------------------------------------------------- unusual data

    static final int BODY_CHECK = 2, TRAIN_PROGRAM = 6, TRAIN_COURSE = 8, TRIAL_COURSE = 9, PATROL = 17;

    /** The alarms of the range: each record that falls short of a rule of the monitor setting (a rule is on while its threshold is set). */
    static List<JsonObject> alarms(StubServer s, StubServer.Call c, Range r, Long trainerId) {
        JsonObject st = s.singleOf("monitorSettings", c, "clubId");
        long tid = trainerId == null ? 0 : trainerId;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : records(s, c, "patrolEvents", r, tid)) {
            List<String> why = new ArrayList<>();
            if (i(st, "clubPatrolContentLength") > 0 && s(o, "content").length() < i(st, "clubPatrolContentLength")) why.add("巡场内容少于" + i(st, "clubPatrolContentLength") + "字");
            if (i(st, "clubPatrolHasPicture") == 1 && arr(o, "resources").size() == 0) why.add("未上传图片");
            alarm(s, out, why, o, PATROL, "巡场", i(o, "traineeId"), i(o, "createTs"));
        }
        for (JsonObject o : records(s, c, "bodyChecks", r, tid)) {
            List<String> why = new ArrayList<>();
            JsonObject g = o.has("girth") && o.get("girth").isJsonObject() ? o.getAsJsonObject("girth") : new JsonObject();
            JsonObject bc = o.has("bodyComposition") && o.get("bodyComposition").isJsonObject() ? o.getAsJsonObject("bodyComposition") : new JsonObject();
            int dim = filled(g, "bust", "shoulder", "waistline", "hipline", "leftUpArmGirth", "rightUpArmGirth", "leftThighGirth", "rightThighGirth", "leftCalfGirth", "rightCalfGirth");
            int comp = filled(bc, "fat", "water", "skeletalMuscle", "muscle");
            if (i(st, "bodyDimensionPercent") > 0 && dim < i(st, "bodyDimensionPercent")) why.add("围度完整度低于" + i(st, "bodyDimensionPercent") + "%");
            if (i(st, "bodyCompositionPercent") > 0 && comp < i(st, "bodyCompositionPercent")) why.add("人体成分完整度低于" + i(st, "bodyCompositionPercent") + "%");
            alarm(s, out, why, o, BODY_CHECK, "身体测试", i(o, "traineeId"), i(o, "createTs"));
        }
        for (JsonObject o : records(s, c, "trainProgrammes", r, tid)) {
            List<String> why = new ArrayList<>();
            if (i(st, "trainProgrammeElementCount") > 0 && arr(o, "elements").size() < i(st, "trainProgrammeElementCount")) why.add("方案阶段少于" + i(st, "trainProgrammeElementCount") + "个");
            alarm(s, out, why, o, TRAIN_PROGRAM, "训练方案", i(o, "traineeId"), i(o, "createTime"));
        }
        for (boolean trial : new boolean[]{false, true}) {
            String p = trial ? "trialPlanCourse" : "planCourse";
            for (JsonObject o : courses(s, c, r, tid, trial)) {
                List<String> why = new ArrayList<>();
                // The course's length against its standard time (the planned duration), either way.
                long dev = o.has("actualCostTime") && i(o, "duration") > 0 ? Math.abs(i(o, "actualCostTime") / 60 - i(o, "duration")) : 0;
                if (i(st, p + "Duration") > 0 && dev > i(st, p + "Duration")) why.add("课时时长偏离标准时间超过" + i(st, p + "Duration") + "分钟");
                if (i(st, p + "SummaryLength") > 0 && s(o, "summary").length() < i(st, p + "SummaryLength")) why.add("训练总结少于" + i(st, p + "SummaryLength") + "字");
                int actions = s.where("planActions", a -> eq(a, "trainPlanCourseId", i(o, "id"))).size();
                if (i(st, p + "ActionCount") > 0 && actions < i(st, p + "ActionCount")) why.add("训练动作少于" + i(st, p + "ActionCount") + "个");
                JsonObject rt = rating(s, o);
                long level = i(st, trial ? "trialEvaluationLevel" : "planEvaluationLevel");
                if (level > 0 && rt != null && i(rt, "rateLevel") < level) why.add("客户评价低于" + level + "星");
                alarm(s, out, why, o, trial ? TRIAL_COURSE : TRAIN_COURSE, trial ? "体验课" : "训练课", i(o, "traineeId"), i(o, "completeTime"));
            }
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> i(o, "createTime")).reversed());
        return out;
    }

    static int filled(JsonObject o, String... keys) {
        int n = 0;
        for (String k : keys) if (num(o, k) != null && num(o, k) > 0) n++;
        return n * 100 / keys.length;
    }

    static void alarm(StubServer s, List<JsonObject> out, List<String> why, JsonObject o, int type, String name, long traineeId, long ts) {
        if (why.isEmpty()) return;
        JsonObject a = new JsonObject();
        a.addProperty("bizId", i(o, "id"));
        a.addProperty("bizType", type);
        a.addProperty("bizName", name);
        a.addProperty("trainerId", i(o, "trainerId"));
        a.addProperty("traineeId", traineeId);
        JsonArray w = new JsonArray();
        for (String x : why) w.add(x);
        a.add("alarmName", w);
        a.addProperty("createTime", ts);
        JsonObject t = s.get("trainees", traineeId), tr = s.get("trainers", i(o, "trainerId"));
        a.addProperty("traineeName", t == null ? s(o, "name") : s(t, "name"));
        a.addProperty("traineeSex", t == null ? 0 : i(t, "sex"));
        a.addProperty("traineePhoto", t == null ? s(o, "photo") : s(t, "photo"));
        a.addProperty("trainerName", tr == null ? "" : s(tr, "name"));
        a.addProperty("trainerPhoto", tr == null ? "" : s(tr, "photo"));
        out.add(a);
    }

    static JsonObject counts(List<JsonObject> alarms) {
        JsonObject d = new JsonObject();
        int[] n = new int[18];
        for (JsonObject a : alarms) n[(int) i(a, "bizType")]++;
        d.addProperty("alarmTotal", alarms.size());
        d.addProperty("bodyCheck", n[BODY_CHECK]);
        d.addProperty("trainProgram", n[TRAIN_PROGRAM]);
        d.addProperty("trainCourse", n[TRAIN_COURSE]);
        d.addProperty("trialCourse", n[TRIAL_COURSE]);
        d.addProperty("patrol", n[PATROL]);
        return d;
    }
}
