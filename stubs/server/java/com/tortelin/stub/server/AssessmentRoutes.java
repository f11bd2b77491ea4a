// Stands in for the server's assessment endpoints: manual body checks and
// their graded report, InBody uploads, the body-composition scanners' (YouJiu/WS/HD/LW) reports,
// posture (static, dynamic, FMS) evaluations and their comparison reports, physical fitness tests,
// questionnaires, the club's custom tests and comprehensive evaluations. Also holds the small
// helpers the other *Routes classes of this stand-in share (trainee lookup, stamping, paging,
// dates). Reports are graded and listed from what StubServer holds.
package com.tortelin.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static com.tortelin.stub.server.StubServer.b;
import static com.tortelin.stub.server.StubServer.eq;
import static com.tortelin.stub.server.StubServer.i;
import static com.tortelin.stub.server.StubServer.merge;
import static com.tortelin.stub.server.StubServer.s;

final class AssessmentRoutes {
    private AssessmentRoutes() {}

    static void install(StubServer s) {
        // ---- manual body check
        s.on("POST", "/api/trainer/bodycheck/{club}/%d/add", c -> {
            JsonObject t = trainee(s, c, c.last());
            if (i(c.obj(), "id") > 0) {   // an edit sends back the figures it loaded: those the server derived follow the measurements saved
                JsonObject old = s.owned("bodyChecks", c, i(c.obj(), "id")), v = bodyCheckView(s, old);
                for (String k : new String[]{"bmi", "whr", "bmr", "pbf", "fat", "mmr", "bwr"})
                    if (!old.has(k) && num(c.obj(), k) != null && num(c.obj(), k).equals(num(v.getAsJsonObject(k), "value"))) c.obj().remove(k);
            }
            JsonObject o = save(s, c, "bodyChecks", c.last());
            t.addProperty("lastBodyCheckTime", i(o, "createTs"));
            if (o.has("weight")) t.add("weight", o.get("weight"));
            if (o.has("height")) t.add("height", o.get("height"));
            return new JsonPrimitive(i(o, "id"));
        });
        s.on("GET", "/api/trainer/bodycheck/{club}/v2/%d", c -> bodyCheckView(s, s.owned("bodyChecks", c, c.last())));
        s.on("GET", "/api/trainer/bodycheck/{club}/%d/list/%d/%d", c -> {
            trainee(s, c, c.arg(1));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : ofTrainee(s, c, "bodyChecks", c.arg(1))) {
                JsonObject v = new JsonObject(), graded = bodyCheckView(s, o);   // waist-to-hip and body fat as the report computes them
                v.add("id", o.get("id"));
                copy(v, o, "weight", "createTs", "creatorId", "creator");
                if (graded.getAsJsonObject("whr").has("value")) v.add("whr", graded.getAsJsonObject("whr").get("value"));
                if (graded.getAsJsonObject("pbf").has("value")) v.add("bodyFatRate", graded.getAsJsonObject("pbf").get("value"));
                out.add(v);
            }
            return StubServer.page(out, (int) c.arg(2), (int) c.arg(3));
        });
        s.on("DELETE", "/api/trainer/bodycheck/{club}/%d/delete", s.delete("bodyChecks"));
        // Comparison poster of two checks of one trainee: the older is "from", the newer "to".
        s.on("GET", "/api/trainer/bodycheck/{club}/poster/%d/%d", c -> {
            s.owned("bodyChecks", c, c.arg(1));
            s.owned("bodyChecks", c, c.arg(2));
            return ProgrammeRoutes.diffPoster(s, c, c.arg(1), c.arg(2));
        });

        // ---- reports sent to the trainee's WeChat (a trainee without WeChat is refused; the app then shows a QR)
        String[][] rpts = {{"bodyCheckRpt", "bodyChecks", "身体测试报告", "/web/bodycheck/"}, {"physicalCheckRpt", "physicalChecks", "体适能评估报告", "/web/physicalCheck/"},
                {"fmsRpt", "fmsEvaluates", "FMS测试报告", "/web/fms/report/"}, {"staticEvaluateDiff", "staticEvaluateDiffs", "静态评估对比报告", "/web/staticEvaluate/diff/"},
                {"dynamicEvaluate", "dynamicEvaluates", "动态评估报告", "/web/dynamicEvaluate/"}};
        for (String[] r : rpts)
            s.on("GET", "/api/trainer/trainee/{club}/%d/" + r[0] + "/%d", c -> {
                s.owned(r[1], c, c.last());
                return TraineeRoutes.message(s, c, c.arg(1), r[2], s.baseUrl() + r[3] + c.last());
            });
        s.on("GET", "/api/trainer/trainee/{club}/traineeTestRpt/%d", c -> {
            JsonObject o = s.owned("clubTestRecords", c, c.last());
            return TraineeRoutes.message(s, c, i(o, "traineeId"), "测试报告", s.baseUrl() + "/web/customTest/" + c.last());
        });

        // ---- body-composition devices
        s.on("GET", "/api/edi/{club}/config", s.single("fitnessTesterConfigs", "clubId"));
        s.on("POST", "/api/edi/{club}/config", s.single("fitnessTesterConfigs", "clubId"));
        for (String vendor : new String[]{"yjHealth", "wsHealth", "ws2Health", "lwHealth", "hdHealth"}) {
            // Reports reach the server from the vendor's cloud; the stand-in answers from what it holds.
            s.on("GET", "/api/edi/" + vendor + "/{club}/report/%s", c -> {
                String no = c.args.get(c.args.size() - 1);
                List<JsonObject> l = s.where("scannerReports", o -> eq(o, "vendor", vendor) && eq(o, "reportNo", no));
                if (!l.isEmpty()) return l.get(l.size() - 1);   // the newest measurement under that number
                throw new StubServer.Fail(1, "暂无数据");
            });
        }
        for (String vendor : new String[]{"ws2Health", "hdHealth"}) {
            s.on("POST", "/api/edi/" + vendor + "/{club}/trainee/%d/bind", c -> {
                trainee(s, c, c.last());
                if (c.str("url").isEmpty()) throw new StubServer.Fail(1, "二维码无效");
                JsonObject bnd = (JsonObject) s.create("scannerBindings").handle(c);
                bnd.addProperty("vendor", vendor);
                bnd.addProperty("traineeId", c.last());
                return null;
            });
        }
        s.on("GET", "/api/edi/wsHealth/{club}/report/%d/pdf", c -> {
            JsonObject r = s.get("scannerReports", c.last());
            if (r == null || !eq(r, "vendor", "wsHealth") || s(r, "pdfUrl").isEmpty()) throw new StubServer.Fail(1, "暂无PDF报告");
            JsonObject o = new JsonObject();
            o.addProperty("url", s(r, "pdfUrl"));
            return o;
        });
        // InBody: the analyser's measurement, stored as a report that opens with its own token.
        s.on("POST", "/api/inbody/add", c -> {
            JsonObject o = c.obj().deepCopy();
            o.remove("id");
            o.addProperty("trainerId", c.meId());
            o.addProperty("createTs", System.currentTimeMillis());
            o.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            s.add("inbodyReports", o);
            return s.baseUrl() + "/web/inbody/rpt/" + i(o, "id") + "?token=" + s(o, "token");
        });
        s.open("GET", "/api/inbody/%d", c -> {
            JsonObject o = s.get("inbodyReports", c.last());
            if (o == null || !s(o, "token").equals(c.q("token"))) throw new StubServer.Fail(1, "报告不存在");
            return o;
        });
        s.on("GET", "/api/inbody/%d/rawdata", c -> {
            JsonObject o = s.get("inbodyReports", c.last());
            return o == null ? "" : s(o, "rawData");
        });

        // ---- posture evaluations: POST .../{kind}/{traineeId} saves, GET .../{kind}/{id} reads
        for (String kind : new String[]{"static", "dynamic", "fms"}) {
            String coll = kind + "Evaluates";
            s.on("POST", "/api/trainer/postureevaluate/{club}/" + kind + "/%d", c -> {
                trainee(s, c, c.last());
                return new JsonPrimitive(i(save(s, c, coll, c.last()), "id"));
            });
            s.on("GET", "/api/trainer/postureevaluate/{club}/" + kind + "/%d", s.read(coll));
            s.on("DELETE", "/api/trainer/postureevaluate/{club}/" + kind + "/delete/%d", s.delete(coll));
            s.on("GET", "/api/trainer/postureevaluate/{club}/%d/" + kind + "/%d/%d", c -> {
                trainee(s, c, c.arg(1));
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject o : ofTrainee(s, c, coll, c.arg(1))) out.add(postureLight(o, kind));
                return StubServer.page(out, (int) c.arg(2), (int) c.arg(3));
            });
        }
        s.on("GET", "/api/trainer/postureevaluate/{club}/%d/static/withPhoto/v2", c -> {
            trainee(s, c, c.arg(1));
            JsonArray out = new JsonArray();
            for (JsonObject o : ofTrainee(s, c, "staticEvaluates", c.arg(1))) {
                JsonObject v = postureLight(o, "static");
                if (v.getAsJsonArray("photos").size() > 0) out.add(v);
            }
            return out;
        });
        s.on("POST", "/api/trainer/postureevaluate/{club}/static/diff/%d", c -> {
            trainee(s, c, c.last());
            if (!c.obj().has("items") || c.obj().getAsJsonArray("items").size() == 0) throw new StubServer.Fail(1, "请选择对比的照片");
            JsonObject o = stamp(s, c, c.obj().deepCopy());
            o.remove("id");
            o.addProperty("traineeId", c.last());
            return s.add("staticEvaluateDiffs", o);
        });
        s.on("GET", "/api/trainer/postureevaluate/{club}/static/diff/%d/list/%d/%d", c -> {
            trainee(s, c, c.arg(1));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : ofTrainee(s, c, "staticEvaluateDiffs", c.arg(1))) {
                JsonObject v = new JsonObject();
                copy(v, o, "id", "topic", "creator", "createTime");
                out.add(v);
            }
            return StubServer.page(out, (int) c.arg(2), (int) c.arg(3));
        });
        s.on("GET", "/api/trainer/postureevaluate/{club}/static/diff/%d/qr", c -> {
            JsonObject o = s.owned("staticEvaluateDiffs", c, c.last());
            return s.baseUrl() + "/web/staticEvaluate/diff/" + i(o, "id") + "?clubId=" + c.club;
        });
        s.on("DELETE", "/api/trainer/postureevaluate/{club}/static/diff/%d", s.delete("staticEvaluateDiffs"));
        // The club's posture issue lists: the standard ones until the club edits them in the app.
        s.on("GET", "/api/trainer/club/{club}/customize/evaluate", c -> customizeEvaluate(s, c));
        s.on("POST", "/api/trainer/club/{club}/customize/evaluate", c -> merge(customizeEvaluate(s, c), c.obj(), "id", "clubId"));

        // ---- physical fitness
        s.on("POST", "/api/trainer/physicalcheck/{club}/%d/add", c -> {
            trainee(s, c, c.last());
            JsonObject o = save(s, c, "physicalChecks", c.last());
            o.add("healthWheelScore", healthWheel(s, c, o));
            return new JsonPrimitive(i(o, "id"));
        });
        s.on("GET", "/api/trainer/physicalcheck/{club}/%d", s.read("physicalChecks"));
        s.on("DELETE", "/api/trainer/physicalcheck/{club}/delete/%d", s.delete("physicalChecks"));
        s.on("GET", "/api/trainer/physicalcheck/{club}/%d/list/%d/%d", c -> {
            trainee(s, c, c.arg(1));
            return StubServer.page(ofTrainee(s, c, "physicalChecks", c.arg(1)), (int) c.arg(2), (int) c.arg(3));
        });

        // ---- questionnaires: templates (held by the server, edited on the web portal) and submissions
        s.on("GET", "/api/trainer/club/questionnaire/base/{club}/list", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject q : templates(s, c)) {
                JsonObject v = new JsonObject();
                v.add("id", q.get("id"));
                v.addProperty("title", s(q, "title").isEmpty() ? s(q, "basicTitle") : s(q, "title"));
                out.add(v);
            }
            return out;
        });
        s.on("GET", "/api/trainer/club/questionnaire/base/{club}/%d", c -> questionnaire(s, template(s, c, c.last())));
        s.on("GET", "/api/trainer/club/questionnaire/base/{club}/%d/v2", c -> questionnaire(s, template(s, c, c.last())));
        s.on("GET", "/api/trainer/club/questionnaire/{club}/questions", c -> {
            List<JsonObject> l = templates(s, c);
            if (l.isEmpty()) throw new StubServer.Fail(1, "团队暂未设置问卷");
            for (JsonObject q : l) if (b(q, "isDefault")) return questionnaire(s, q);
            return questionnaire(s, l.get(0));
        });
        s.on("GET", "/api/trainer/club/questionnaire/{club}/share/%d", c -> {
            template(s, c, c.last());
            return s.baseUrl() + "/web/questionnaire/" + c.club + "/" + c.last() + "?traineeId=" + (c.q("traineeId") == null ? "-1" : c.q("traineeId"));
        });
        s.on("POST", "/api/trainer/club/questionnaire/{club}/%d/add", c -> {
            trainee(s, c, c.last());
            JsonObject o = stamp(s, c, c.obj().deepCopy());
            o.remove("id");
            o.remove("trainee");
            o.addProperty("traineeId", c.last());
            return new JsonPrimitive(i(s.add("questionnaires", o), "id"));
        });
        s.on("PUT", "/api/trainer/club/questionnaire/{club}/%d/edit/%d", c -> {
            JsonObject o = s.owned("questionnaires", c, c.last());
            merge(o, c.obj(), "id", "clubId", "trainerId", "traineeId", "creatorId", "creator", "createTs", "createTime", "trainee");
            return "true";
        });
        s.on("GET", "/api/trainer/club/questionnaire/{club}/%d/list/%d/%d", c -> {
            trainee(s, c, c.arg(1));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : ofTrainee(s, c, "questionnaires", c.arg(1))) {
                JsonObject v = new JsonObject();
                v.add("id", o.get("id"));
                if (!(s(o, "basicTitle") + s(o, "riskTitle")).isEmpty())   // without either, no title: the list shows its default
                    v.addProperty("title", s(o, "basicTitle").isEmpty() ? s(o, "riskTitle") : s(o, "basicTitle"));
                v.addProperty("creator", s(o, "creator"));
                v.addProperty("name", fmt(i(o, "createTs"), "yyyy年MM月dd日"));   // QuestionnaireLight.name: the record date
                out.add(v);
            }
            return StubServer.page(out, (int) c.arg(2), (int) c.arg(3));
        });
        s.on("GET", "/api/trainer/club/questionnaire/{club}/%d", c -> {
            JsonObject v = s.owned("questionnaires", c, c.last()).deepCopy();
            JsonObject t = s.get("trainees", i(v, "traineeId"));
            if (t != null) v.add("trainee", t);
            return v;
        });
        s.on("DELETE", "/api/trainer/club/questionnaire/{club}/%d/remove/%d", s.delete("questionnaires"));

        // ---- the club's custom tests (defined on the web portal: theme.customTests and clubTestProjects)
        s.on("GET", "/api/club/test/{club}/list", c -> {
            JsonObject theme = s.singleOf("themes", c, "clubId");
            return theme.has("customTests") ? theme.get("customTests") : new JsonArray();
        });
        s.on("GET", "/api/club/test/{club}/project/%d/%d", c -> {
            trainee(s, c, c.arg(1));
            List<JsonObject> l = s.where("clubTestProjects", o -> eq(o, "testId", c.last()) && (!o.has("clubId") || eq(o, "clubId", c.club)));
            l.sort(Comparator.comparingLong(o -> i(o, "sort")));
            return s.gson.toJsonTree(l);
        });
        s.on("POST", "/api/club/test/{club}/record/add/%d", c -> {
            trainee(s, c, c.last());
            JsonObject o = stamp(s, c, c.obj().deepCopy());
            o.remove("recordId");
            o.addProperty("traineeId", c.last());
            s.add("clubTestRecords", o);
            o.add("recordId", o.get("id"));
            return new JsonPrimitive(i(o, "id"));
        });
        s.on("GET", "/api/club/test/{club}/record/list/%d/%d", c -> {
            trainee(s, c, c.arg(1));
            JsonArray out = new JsonArray();
            for (JsonObject o : ofTrainee(s, c, "clubTestRecords", c.arg(1))) {
                if (!eq(o, "testId", c.last())) continue;
                JsonObject v = new JsonObject();
                copy(v, o, "gender", "recordId", "testAge", "testLevel", "testScore", "testTime", "totalScore");
                v.addProperty("testName", testName(s, c, i(o, "testId")));
                v.addProperty("trainerName", s(o, "creator"));
                out.add(v);
            }
            return out;
        });
        s.on("GET", "/api/club/test/{club}/record/%d", s.read("clubTestRecords"));
        s.on("DELETE", "/api/club/test/{club}/record/%d/delete", s.delete("clubTestRecords"));

        // ---- comprehensive evaluation: one report joining the records of the sub-tests
        s.on("POST", "/api/trainer/comprehensive/{club}/%d/add", c -> {
            trainee(s, c, c.last());
            return new JsonPrimitive(i(save(s, c, "comprehensives", c.last()), "id"));
        });
        s.on("GET", "/api/trainer/comprehensive/{club}/%d", c -> {
            JsonObject r = new JsonObject();
            r.add("comprehensive", s.owned("comprehensives", c, c.last()));
            return r;
        });
        s.on("DELETE", "/api/trainer/comprehensive/{club}/delete/%d", s.delete("comprehensives"));
        s.on("GET", "/api/trainer/comprehensive/{club}/%d/list/%d/%d", c -> {
            trainee(s, c, c.arg(1));
            long type = c.q("type") == null ? -1 : Long.parseLong(c.q("type"));
            String[][] parts = {{"bodyCheckId", "身体测试", "2"}, {"staticEvaluateId", "静态评估", "3"}, {"dynamicEvaluateId", "动态评估", "4"},
                    {"physicalCheckId", "体适能评估", "5"}, {"fmsId", "FMS报告", "10"}};
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : ofTrainee(s, c, "comprehensives", c.arg(1))) {
                StringBuilder names = new StringBuilder();
                boolean hit = type == -1;
                for (String[] p : parts) {
                    if (i(o, p[0]) <= 0) continue;
                    if (names.length() > 0) names.append("、");
                    names.append(p[1]);
                    if (Long.parseLong(p[2]) == type) hit = true;
                }
                if (!hit) continue;
                JsonObject v = new JsonObject();
                copy(v, o, "id", "creatorId", "creator", "bodyCheckId", "height", "weight");
                v.addProperty("projectName", names.toString());
                v.addProperty("createTime", recordDate(o));
                JsonObject t = s.get("trainees", c.arg(1));
                JsonObject bc = i(o, "bodyCheckId") > 0 ? s.get("bodyChecks", i(o, "bodyCheckId")) : null;
                if (bc != null) copy(v, bc, "pbf", "whr");
                Integer age = age(s(o, "birthday").isEmpty() ? (t == null ? "" : birthday(t)) : s(o, "birthday"));
                if (age != null) v.addProperty("age", age);
                out.add(v);
            }
            return StubServer.page(out, (int) c.arg(2), (int) c.arg(3));
        });
    }

    /**
     * `server scanreport <vendor> <reportNo> <traineeId> <name=value>…` stands for the vendor's cloud
     * (ws2Health, hdHealth, …) sending its scanner's measurement of the trainee under that report
     * number. The figures are the report's fields as the app reads them (TraineeBodyCheck2); a
     * dotted name is a field of a part (bodyComposition.fat=12.5). A WS report carries its id as wsRptId.
     */
    static String scanReport(StubServer s, String[] a) {
        JsonObject t = s.get("trainees", Long.parseLong(a[3]));
        if (t == null) throw new StubServer.Fail(1, "客户不存在");
        JsonObject r = new JsonObject();
        r.addProperty("vendor", a[1]);
        r.addProperty("reportNo", a[2]);
        r.addProperty("traineeId", i(t, "id"));
        r.addProperty("createTs", System.currentTimeMillis());
        for (int k = 4; k < a.length; k++) {
            String[] f = a[k].split("=", 2), n = f[0].split("\\.", 2);
            if (n.length > 1 && !r.has(n[0])) r.add(n[0], new JsonObject());
            JsonObject to = n.length > 1 ? r.getAsJsonObject(n[0]) : r;
            to.add(n[n.length - 1], f[1].matches("-?[0-9]+(\\.[0-9]+)?") ? new JsonPrimitive(new BigDecimal(f[1])) : new JsonPrimitive(f[1]));
        }
        s.add("scannerReports", r);
        if (a[1].startsWith("ws")) r.addProperty("wsRptId", i(r, "id"));
        return a[1] + " report " + a[2] + ": " + r;
    }

    // ---------------------------------------------------------------- shared helpers

    /** The club's trainee, or a refusal. */
    static JsonObject trainee(StubServer s, StubServer.Call c, long id) {
        JsonObject t = s.get("trainees", id);
        if (t == null || (c.club != null && !eq(t, "clubId", c.club))) throw new StubServer.Fail(1, "客户不存在");
        return t;
    }

    static String trainerName(StubServer s, long id) {
        JsonObject t = s.get("trainers", id);
        return t == null ? "" : s(t, "name");
    }

    /** Club, trainer, creator and creation time of a new record. */
    static JsonObject stamp(StubServer s, StubServer.Call c, JsonObject o) {
        long now = System.currentTimeMillis();
        if (c.club != null) o.addProperty("clubId", c.club);
        o.addProperty("trainerId", c.meId());
        o.addProperty("creatorId", c.meId());
        o.addProperty("creator", s(c.me, "name"));
        o.addProperty("createTs", now);
        o.addProperty("createTime", now);
        return o;
    }

    /** Saves the body as the trainee's record: a new one, or (with an id) the edit of one the caller may see. */
    static JsonObject save(StubServer s, StubServer.Call c, String coll, long traineeId) {
        JsonElement id = c.obj().get("id");
        if (id != null && !id.isJsonNull() && id.getAsLong() > 0) {
            JsonObject o = s.owned(coll, c, id.getAsLong());
            merge(o, c.obj(), "id", "clubId", "trainerId", "traineeId", "creatorId", "creator", "createTs", "createTime");
            o.addProperty("updateTs", System.currentTimeMillis());
            return o;
        }
        JsonObject o = stamp(s, c, c.obj().deepCopy());
        o.remove("id");
        o.addProperty("traineeId", traineeId);
        return s.add(coll, o);
    }

    /** A trainee's records in the club, newest first; onlyMine=true keeps the caller's. */
    static List<JsonObject> ofTrainee(StubServer s, StubServer.Call c, String coll, long traineeId) {
        boolean onlyMine = "true".equals(c.q("onlyMine"));
        List<JsonObject> l = s.where(coll, o -> eq(o, "traineeId", traineeId) && (c.club == null || eq(o, "clubId", c.club))
                && (!onlyMine || eq(o, "trainerId", c.meId())));
        l.sort(Comparator.comparingLong((JsonObject o) -> i(o, "createTs")).thenComparingLong(o -> i(o, "id")).reversed());
        return l;
    }

    static void copy(JsonObject to, JsonObject from, String... keys) {
        for (String k : keys) if (from.has(k) && !from.get(k).isJsonNull()) to.add(k, from.get(k).deepCopy());
    }

    static Double num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return null;
        try { return e.getAsDouble(); } catch (NumberFormatException x) { return null; }
    }

    static double round(double v, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(v * f) / f;
    }

    /** yyyyMMdd (or yyyy-MM-dd) as the first or last millisecond of that day. */
    static long day(String d, boolean end) {
        try {
            Date x = new SimpleDateFormat("yyyyMMdd").parse(d.replace("-", "").replace(".", "").substring(0, 8));
            return x.getTime() + (end ? StubServer.DAY - 1 : 0);
        } catch (ParseException | RuntimeException e) { throw new StubServer.Fail(1, "日期格式错误: " + d); }
    }

    /** The start of the day of ms. */
    static long day0(long ms) {
        Calendar k = Calendar.getInstance();
        k.setTimeInMillis(ms);
        k.set(Calendar.HOUR_OF_DAY, 0); k.set(Calendar.MINUTE, 0); k.set(Calendar.SECOND, 0); k.set(Calendar.MILLISECOND, 0);
        return k.getTimeInMillis();
    }

    static String fmt(long ms, String pattern) { return new SimpleDateFormat(pattern).format(new Date(ms)); }

    static String recordDate(JsonObject o) {
        return !s(o, "recordDate").isEmpty() ? s(o, "recordDate") : fmt(i(o, "createTs") > 0 ? i(o, "createTs") : i(o, "createTime"), "yyyy-MM-dd");
    }

    static String birthday(JsonObject t) {
        if (!s(t, "birthdayStr").isEmpty()) return s(t, "birthdayStr");
        return i(t, "birthday") != 0 ? fmt(i(t, "birthday"), "yyyy-MM-dd") : "";
    }

    static Integer age(String birthday) {
        if (birthday == null || birthday.length() < 4) return null;
        try {
            Calendar b = Calendar.getInstance();
            b.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(birthday.length() >= 10 ? birthday.substring(0, 10) : birthday + "-01-01"));
            Calendar n = Calendar.getInstance();
            int a = n.get(Calendar.YEAR) - b.get(Calendar.YEAR);
            if (n.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) a--;
            return Math.max(a, 0);
        } catch (ParseException e) { return null; }
    }

    // ---------------------------------------------------------------- body check grading

    /** TraineeBodyCheck: each measure graded against the ranges for the trainee's sex, height and age. */
    static JsonObject bodyCheckView(StubServer s, JsonObject o) {
        JsonObject v = new JsonObject();
        copy(v, o, "id", "traineeId", "height", "girth", "bodyComposition", "compositionPhoto", "inbodyRptId", "inbodyRptUrl",
                "yjRptId", "yjRptUrl", "wsRptId", "comprehensive", "createTs", "creator", "creatorId");
        JsonObject t = s.get("trainees", i(o, "traineeId"));
        if (t != null) {
            v.addProperty("name", s(t, "name"));
            v.addProperty("phone", s(t, "phone"));
            v.addProperty("traineePhoto", s(t, "photo"));
        }
        int sex = (int) (o.has("sex") ? i(o, "sex") : t == null ? 0 : i(t, "sex"));
        String bd = !s(o, "birthday").isEmpty() ? s(o, "birthday") : t == null ? "" : birthday(t);
        Integer age = o.has("age") ? Integer.valueOf((int) i(o, "age")) : age(bd);
        v.addProperty("sex", sex);
        if (age != null) v.addProperty("age", age);
        v.addProperty("birthday", bd);
        v.addProperty("recordDate", recordDate(o));
        if (!v.has("girth")) v.add("girth", new JsonObject());
        if (!v.has("bodyComposition")) v.add("bodyComposition", new JsonObject());
        boolean female = sex == 1;
        Double h = num(o, "height"), w = num(o, "weight"), pbf = num(o, "pbf"), whr = num(o, "whr");
        JsonObject bcomp = v.getAsJsonObject("bodyComposition");
        Double fat = num(o, "fat") != null ? num(o, "fat") : num(bcomp, "fat");
        if (pbf == null && fat != null && w != null && w > 0) pbf = round(fat * 100 / w, 1);
        if (fat == null && pbf != null && w != null) fat = round(w * pbf / 100, 1);
        JsonObject girth = v.getAsJsonObject("girth");
        if (whr == null && num(girth, "waistline") != null && num(girth, "hipline") != null && num(girth, "hipline") > 0)
            whr = round(num(girth, "waistline") / num(girth, "hipline"), 2);
        Double bmi = num(o, "bmi") != null ? num(o, "bmi") : h != null && h > 0 && w != null ? round(w / Math.pow(h / 100, 2), 1) : null;
        Double std = h != null && h > 0 ? round(22 * Math.pow(h / 100, 2), 1) : null;
        Double muscle = num(o, "muscle") != null ? num(o, "muscle") : num(bcomp, "muscle");
        Double smm = num(o, "smm") != null ? num(o, "smm") : num(bcomp, "skeletalMuscle");
        Double mmr = num(o, "mmr") != null ? num(o, "mmr") : muscle != null && w != null && w > 0 ? round(muscle * 100 / w, 1) : null;
        Double bmr = num(o, "bmr") != null ? num(o, "bmr") : w != null && h != null && age != null
                ? (double) Math.round(10 * w + 6.25 * h - 5 * age + (female ? -161 : 5)) : null;
        Double bwr = num(o, "bwr") != null ? num(o, "bwr") : num(bcomp, "water") != null && w != null && w > 0 ? round(num(bcomp, "water") * 100 / w, 1) : null;
        String[] lmh = {"偏低", "标准", "偏高"};
        v.add("weight", grade("体重", w, "kg", std == null ? null : new double[]{std * 0.8, std * 0.9, std * 1.1, std * 1.3}, lmh));
        v.add("bmi", grade("BMI", bmi, "", new double[]{10, 18.5, 24, 28, 40}, new String[]{"偏瘦", "标准", "超重", "肥胖"}));
        v.add("whr", grade("腰臀比", whr, "", female ? new double[]{0.6, 0.7, 0.85, 1.1} : new double[]{0.7, 0.8, 0.9, 1.2}, lmh));
        v.add("pbf", grade("体脂率", pbf, "%", female ? new double[]{5, 18, 28, 33, 50} : new double[]{0, 10, 20, 25, 45}, new String[]{"偏低", "标准", "偏高", "肥胖"}));
        double[] pr = female ? new double[]{18, 28} : new double[]{10, 20};
        v.add("fat", grade("脂肪量", fat, "kg", w == null ? null : new double[]{0, w * pr[0] / 100, w * pr[1] / 100, w * 0.5}, lmh));
        v.add("muscle", grade("肌肉量", muscle, "kg", w == null ? null : female ? new double[]{w * 0.5, w * 0.67, w * 0.78, w * 0.9} : new double[]{w * 0.6, w * 0.75, w * 0.86, w}, new String[]{"偏低", "标准", "优秀"}));
        v.add("smm", grade("骨骼肌", smm, "kg", w == null ? null : female ? new double[]{w * 0.25, w * 0.35, w * 0.42, w * 0.55} : new double[]{w * 0.3, w * 0.42, w * 0.5, w * 0.6}, new String[]{"偏低", "标准", "优秀"}));
        v.add("mmr", grade("肌肉率", mmr, "%", female ? new double[]{50, 67, 78, 90} : new double[]{60, 75, 86, 100}, new String[]{"偏低", "标准", "优秀"}));
        double bmrStd = w == null ? 0 : w * (female ? 22 : 24);
        v.add("bmr", grade("基础代谢率", bmr, "kcal", w == null ? null : new double[]{bmrStd * 0.6, bmrStd * 0.9, bmrStd * 1.1, bmrStd * 1.5}, lmh));
        v.add("bwr", grade("水分率", bwr, "%", female ? new double[]{35, 45, 60, 75} : new double[]{40, 50, 65, 80}, lmh));
        JsonObject ideal = new JsonObject();
        if (std != null) {
            ideal.addProperty("standardWeight", std);
            if (w != null) ideal.addProperty("adviceWeight", round(std - w, 1));
            double stdFat = std * (female ? 0.23 : 0.15);
            if (fat != null) ideal.addProperty("adviceFat", round(stdFat - fat, 1));
            if (muscle != null) ideal.addProperty("adviceMuscle", round(Math.max(0, std - stdFat) * 0.93 - muscle, 1));
        }
        v.add("idealShape", ideal);
        // Nine body shapes: BMI low/standard/high against body-fat low/standard/high.
        JsonObject shape = new JsonObject();
        if (bmi != null && pbf != null) {
            int bi = bmi < 18.5 ? 0 : bmi < 24 ? 1 : 2, fi = pbf < pr[0] ? 0 : pbf <= pr[1] ? 1 : 2;
            String[][] names = {{"消瘦型", "隐形肥胖型", "隐形肥胖型"}, {"低脂肪型", "健康匀称型", "脂肪过多型"}, {"运动员型", "超重肌肉型", "肥胖型"}};
            int seg = bi * 3 + fi + 1;
            shape.addProperty("shapeSegment", names[bi][fi]);
            shape.addProperty("shapeSegmentUrl", "body_fat_rate_" + seg);
            shape.addProperty("shapeUrl", "body_shape_" + seg);
        }
        v.add("shape", shape);
        return v;
    }

    /** CheckGrade {name, value, grade, rv, rvStr, unit}: rv are the bounds (min, inner bounds, max), grade the band of the value. */
    static JsonObject grade(String name, Double value, String unit, double[] rv, String[] labels) {
        JsonObject g = new JsonObject();
        g.addProperty("name", name);
        g.addProperty("unit", unit);
        JsonArray ls = new JsonArray();
        for (String l : labels) ls.add(l);
        g.add("rvStr", ls);
        if (rv != null) {
            JsonArray r = new JsonArray();
            for (double x : rv) r.add(round(x, 2));
            g.add("rv", r);
        }
        if (value == null) return g;
        g.addProperty("value", value);
        int k = 0;
        if (rv != null) for (int j = 1; j < rv.length - 1; j++) if (value >= rv[j]) k = j;
        g.addProperty("grade", Math.min(k, labels.length - 1));
        return g;
    }

    /** TraineeBodyCheck2: the flat values of a check. */
    static JsonObject check2(JsonObject o) {
        JsonObject v = new JsonObject();
        copy(v, o, "id", "sex", "age", "birthday", "height", "weight", "bmi", "whr", "bmr", "bodyComposition", "createTs", "yjRptId", "yjRptUrl", "wsRptId");
        if (o.has("pbf")) v.add("bodyFatRate", o.get("pbf"));
        if (o.has("girth")) v.add("bodyDimension", o.get("girth"));
        if (!v.has("bodyComposition")) v.add("bodyComposition", new JsonObject());
        JsonObject bc = v.getAsJsonObject("bodyComposition");
        if (!bc.has("fat") && o.has("fat")) bc.add("fat", o.get("fat"));
        if (!bc.has("muscle") && o.has("muscle")) bc.add("muscle", o.get("muscle"));
        if (!bc.has("skeletalMuscle") && o.has("smm")) bc.add("skeletalMuscle", o.get("smm"));
        if (!v.has("bmi") && num(o, "height") != null && num(o, "weight") != null && num(o, "height") > 0)
            v.addProperty("bmi", round(num(o, "weight") / Math.pow(num(o, "height") / 100, 2), 1));
        return v;
    }

    // ---------------------------------------------------------------- posture, fitness, tests

    /** ClubTraineePostureEvaluate {id, isStatic, score, creator, createTime, recordDate, photos}. */
    static JsonObject postureLight(JsonObject o, String kind) {
        JsonObject v = new JsonObject();
        copy(v, o, "id", "creator", "createTime", "type");
        v.addProperty("isStatic", kind.equals("static"));
        v.addProperty("recordDate", recordDate(o));
        JsonArray photos = new JsonArray();
        int score = 0;
        for (String part : new String[]{"front", "opposite", "leftSide", "rightSide"}) {
            if (!o.has(part) || !o.get(part).isJsonObject()) continue;
            JsonElement p = o.getAsJsonObject(part).get("photos");
            if (p != null && p.isJsonArray()) for (JsonElement e : p.getAsJsonArray()) if (e.isJsonPrimitive() && !e.getAsString().isEmpty()) photos.add(e);
            JsonElement pp = o.getAsJsonObject(part).get("photosPros");   // PhotosPro {originImg, pointImg}
            if (pp != null && pp.isJsonArray())
                for (JsonElement e : pp.getAsJsonArray()) if (e.isJsonObject() && !s(e.getAsJsonObject(), "originImg").isEmpty()) photos.add(e.getAsJsonObject().get("originImg"));
        }
        if (kind.equals("fms")) {
            for (String item : new String[]{"deepSquat", "crossFrameStep", "splitLegSquat", "shoulderFlexibility", "straightKneeLiftLeg", "bodyStabilityPushup", "rotaryStability"})
                if (o.has(item) && o.get(item).isJsonObject()) score += (int) i(o.getAsJsonObject(item), "score");
            v.addProperty("score", score);
        }
        v.add("photos", photos);
        return v;
    }

    /** HealthWheelScore, 0..9 each: the measured values placed on the scales of the fitness report; overall from the latest body check. */
    static JsonObject healthWheel(StubServer s, StubServer.Call c, JsonObject o) {
        JsonObject t = s.get("trainees", i(o, "traineeId"));
        boolean female = t != null && i(t, "sex") == 1;
        JsonObject w = new JsonObject();
        w.addProperty("createTs", System.currentTimeMillis());
        w.addProperty("cardiovascularEnduranceBpm", scale(num(o, "cardiovascularEnduranceBpm"), 140, 60));
        w.addProperty("flexibility", scale(num(o, "flexibility"), -15, 30));
        w.addProperty("muscleStrength", scale(num(o, "muscleStrength"), 0, female ? 50 : 60));
        w.addProperty("muscularEndurance", scale(num(o, "muscularEndurance"), 0, female ? 70 : 80));
        double overall = 0;
        List<JsonObject> checks = ofTrainee(s, c, "bodyChecks", i(o, "traineeId"));
        if (!checks.isEmpty()) {
            JsonObject v = bodyCheckView(s, checks.get(0));
            int n = 0, good = 0;
            for (String k : new String[]{"pbf", "bmi", "whr"}) {
                JsonObject g = v.getAsJsonObject(k);
                if (!g.has("grade")) continue;
                n++;
                if (i(g, "grade") == 1) good++;
            }
            overall = n == 0 ? 0 : round(1 + 8.0 * good / n, 1);
        }
        w.addProperty("overall", overall);
        return w;
    }

    static double scale(Double v, double from, double to) {
        if (v == null) return 0;
        return round(Math.max(0, Math.min(9, 9 * (v - from) / (to - from))), 1);
    }

    static List<JsonObject> templates(StubServer s, StubServer.Call c) {
        return s.where("questionnaireTemplates", o -> !o.has("clubId") || eq(o, "clubId", c.club));
    }

    static JsonObject template(StubServer s, StubServer.Call c, long id) {
        JsonObject q = s.get("questionnaireTemplates", id);
        if (q == null || (q.has("clubId") && !eq(q, "clubId", c.club))) throw new StubServer.Fail(1, "问卷不存在");
        return q;
    }

    /** Questionnaire {basicQuestions, riskQuestions, titles, template ids} of a template. */
    static JsonObject questionnaire(StubServer s, JsonObject q) {
        JsonObject v = new JsonObject();
        copy(v, q, "basicQuestions", "riskQuestions", "basicTitle", "riskTitle", "basicContent", "signUrl");
        v.add("questionnaireId", q.get("id"));
        v.add("basicTemplateId", q.has("basicTemplateId") ? q.get("basicTemplateId") : q.get("id"));
        if (q.has("riskTemplateId")) v.add("riskTemplateId", q.get("riskTemplateId"));
        else if (q.has("riskQuestions")) v.add("riskTemplateId", q.get("id"));
        return v;
    }

    static final String[][] FRONT = {{"全身", "不在铅垂线上"}, {"头部", "向左扭转", "向右扭转", "向左侧倾", "向右侧倾"},
            {"肩部", "左侧耸肩", "右侧耸肩", "左侧塌肩", "右侧塌肩"}, {"肩胛骨", "左侧圆肩", "右侧圆肩", "左侧肩关节内旋", "右侧肩关节内旋"},
            {"肋骨", "左侧肋骨外翻", "右侧肋骨外翻", "左侧扭转", "右侧扭转"}, {"手臂", "左手外偏角", "右手外偏角"},
            {"手部", "左手手腕高", "右手手腕高", "左手变色", "右手变色", "左手水肿", "右手水肿"}, {"骨盆", "向左扭转", "向右扭转", "向左侧倾", "向右侧倾"},
            {"膝关节", "左膝外旋", "右膝外旋", "左膝内旋", "右膝内旋", "膝内翻", "膝外翻"}, {"胫骨", "胫骨内转", "胫骨外转"},
            {"脚踝", "左脚肿胀", "右脚肿胀", "左脚变色", "右脚变色", "外翻", "内翻"}};
    static final String[][] SIDE = {{"全身", "不在铅垂线上"}, {"头部", "前倾", "后仰"}, {"颈椎", "过于前曲", "过度伸直"},
            {"肩胛骨", "左侧圆肩", "右侧圆肩", "左侧肩关节内旋", "右侧肩关节内旋"}, {"胸椎", "过于后曲", "过度伸直"}, {"腰椎", "过于后曲", "过度伸直"},
            {"骨盆", "前倾", "后倾"}, {"髋关节", "屈曲", "伸展"}, {"膝关节", "超伸"}, {"踝关节", "足背屈", "跖屈"}};
    static final String[][] OPPOSITE = {{"头部", "向左扭转", "向右扭转", "向左侧倾", "向右侧倾"}, {"肩部", "左侧耸肩", "右侧耸肩", "左侧塌肩", "右侧塌肩"},
            {"肩胛骨", "肩带前引", "肩带缩回"}, {"上肢", "左侧间隙大", "右侧间隙大"}, {"胸腰椎", "S形", "C形"}, {"骨盆", "骨盆侧倾"},
            {"臀线", "左腿腿长", "右腿腿长"}, {"髋关节", "髋内收", "髋外展", "髋外旋", "髋内旋"}, {"膝关节", "左膝外旋", "右膝外旋", "左膝内旋", "右膝内旋"},
            {"足部", "足扁平", "内翻", "外翻"}};
    static final String[][] DYNAMIC = {{"squatOverhead", "足外旋", "膝关节内扣", "躯干过度前倾", "下背部弓起", "手臂前倾"},
            {"squatSingleLeg", "膝关节内扣", "躯干旋转", "骨盆侧倾"}, {"standingPush", "肩部上提", "头部前伸", "下背部弓起"},
            {"standingPull", "肩部上提", "头部前伸", "下背部弓起"}};

    /** CustomizeEvaluate {staticEvaluate {front, leftSide, rightSide, opposite: [CustomIssue {part, issues}]}, dynamicEvaluate {…: [issue]}}. */
    static JsonObject customizeEvaluate(StubServer s, StubServer.Call c) {
        JsonObject o = s.singleOf("customizeEvaluates", c, "clubId");
        if (!o.has("staticEvaluate")) {
            JsonObject st = new JsonObject();
            st.add("front", issues(FRONT));
            st.add("leftSide", issues(SIDE));
            st.add("rightSide", issues(SIDE));
            st.add("opposite", issues(OPPOSITE));
            o.add("staticEvaluate", st);
        }
        if (!o.has("dynamicEvaluate")) {
            JsonObject dy = new JsonObject();
            for (String[] d : DYNAMIC) {
                JsonArray a = new JsonArray();
                for (int k = 1; k < d.length; k++) a.add(d[k]);
                dy.add(d[0], a);
            }
            o.add("dynamicEvaluate", dy);
        }
        return o;
    }

    static JsonArray issues(String[][] parts) {
        JsonArray out = new JsonArray();
        for (String[] p : parts) {
            JsonObject ci = new JsonObject();
            ci.addProperty("part", p[0]);
            JsonArray a = new JsonArray();
            for (int k = 1; k < p.length; k++) a.add(p[k]);
            ci.add("issues", a);
            out.add(ci);
        }
        return out;
    }

    static String testName(StubServer s, StubServer.Call c, long testId) {
        JsonObject theme = s.singleOf("themes", c, "clubId");
        if (theme.has("customTests") && theme.get("customTests").isJsonArray())
            for (JsonElement e : theme.getAsJsonArray("customTests"))
                if (e.isJsonObject() && eq(e.getAsJsonObject(), "testId", testId)) return s(e.getAsJsonObject(), "testName");
        return "";
    }
}
