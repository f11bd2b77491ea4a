// Stands in for the server's programme, course-plan, contract, periodic-report, trainee-case and
// diet endpoints: training programmes and the plans generated from them,
// course quotations (sales contracts; an online payment order is created, with its QR picture, but
// never paid by the stand-in), stage reports computed from the completed plan courses and body checks it holds,
// before/after case samples, meal plans, calorie plans, sports and diet clock-in comments.
package com.tortelin.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.tortelin.stub.server.AssessmentRoutes.check2;
import static com.tortelin.stub.server.AssessmentRoutes.copy;
import static com.tortelin.stub.server.AssessmentRoutes.day;
import static com.tortelin.stub.server.AssessmentRoutes.day0;
import static com.tortelin.stub.server.AssessmentRoutes.fmt;
import static com.tortelin.stub.server.AssessmentRoutes.num;
import static com.tortelin.stub.server.AssessmentRoutes.ofTrainee;
import static com.tortelin.stub.server.AssessmentRoutes.recordDate;
import static com.tortelin.stub.server.AssessmentRoutes.round;
import static com.tortelin.stub.server.AssessmentRoutes.stamp;
import static com.tortelin.stub.server.AssessmentRoutes.trainee;
import static com.tortelin.stub.server.StubServer.b;
import static com.tortelin.stub.server.StubServer.eq;
import static com.tortelin.stub.server.StubServer.i;
import static com.tortelin.stub.server.StubServer.merge;
import static com.tortelin.stub.server.StubServer.s;

final class ProgrammeRoutes {
    private ProgrammeRoutes() {}

    static void install(StubServer s) {
        String tp = "/api/trainer/trainProgramme/{club}";
        // ---- training programmes
        s.on("GET", tp + "/traineeRecords/%d", c -> {
            long id = c.last();
            trainee(s, c, id);
            JsonObject r = new JsonObject();
            List<JsonObject> l = ofTrainee(s, c, "dynamicEvaluates", id);
            if (!l.isEmpty()) r.add("dynamicEvaluate", l.get(0));
            l = ofTrainee(s, c, "physicalChecks", id);
            if (!l.isEmpty() && l.get(0).has("healthWheelScore")) r.add("physicalCheck", l.get(0).get("healthWheelScore"));
            l = ofTrainee(s, c, "questionnaires", id);
            if (!l.isEmpty()) r.add("questionnaire", l.get(0));
            l = ofTrainee(s, c, "bodyChecks", id);
            if (!l.isEmpty()) r.add("bodyCheck", check2(l.get(0)));
            return r;
        });
        s.on("GET", tp + "/list/%d", c -> {
            trainee(s, c, c.last());
            return s.gson.toJsonTree(ofTrainee(s, c, "trainProgrammes", c.last()));
        });
        s.on("POST", tp + "/%d", c -> {
            trainee(s, c, c.last());
            return new JsonPrimitive(i(AssessmentRoutes.save(s, c, "trainProgrammes", c.last()), "id"));
        });
        s.on("GET", tp + "/%d", c -> {
            JsonObject p = s.owned("trainProgrammes", c, c.last());
            JsonObject d = new JsonObject();
            d.add("trainProgramme", p);
            d.add("elements", p.has("elements") ? p.get("elements") : new JsonArray());
            JsonObject none = new JsonObject();   // no quotation yet: an empty one of the programme, which course planning starts from
            none.addProperty("trainProgrammeId", i(p, "id"));
            d.add("trainProgrammeQuotation", none);
            for (JsonObject q : s.where("courseQuotations", "trainProgrammeId", i(p, "id"))) d.add("trainProgrammeQuotation", quotationView(s, q));
            return d;
        });
        s.on("DELETE", tp + "/%d", s.delete("trainProgrammes"));
        // The programme report sent to the trainee's WeChat (refused without WeChat; the app then shows a QR).
        s.on("GET", "/api/trainer/trainee/{club}/%d/trainProgramRpt/%d", c -> {
            s.owned("trainProgrammes", c, c.last());
            return TraineeRoutes.message(s, c, c.arg(1), "训练方案", s.baseUrl() + "/web/trainPrograme/" + c.last());
        });
        s.on("POST", tp + "/%d/batchGenerateTrainPlan", c -> {
            JsonObject p = s.owned("trainProgrammes", c, c.last());
            JsonArray out = new JsonArray();
            for (long courseId : ids(c.obj(), "courseIds"))
                out.add(TrainingRoutes.planView(s, newPlan(s, c, i(p, "traineeId"), courseId, null, i(p, "courseCount"), null, p)));
            return out;
        });
        s.on("POST", tp + "/%d/batchGenerateTrainPlan/%d", c -> {
            long traineeId = c.arg(1);
            trainee(s, c, traineeId);
            JsonObject q = s.owned("courseQuotations", c, c.last());
            JsonObject p = i(c.obj(), "trainProgrammeId") > 0 ? s.get("trainProgrammes", i(c.obj(), "trainProgrammeId")) : null;
            JsonArray out = new JsonArray();
            for (long courseId : ids(c.obj(), "courseIds")) {
                JsonObject line = null;
                for (JsonElement e : arr(q, "courseQuotations")) if (eq(e.getAsJsonObject(), "courseId", courseId)) line = e.getAsJsonObject();
                if (line == null) throw new StubServer.Fail(1, "合同中没有该课程");
                JsonObject plan = newPlan(s, c, traineeId, courseId, s(line, "courseName"), i(line, "courseCount"), num(line, "coursePrice"), p);
                plan.addProperty("quotationId", i(q, "id"));
                out.add(TrainingRoutes.planView(s, plan));
            }
            return out;
        });

        // ---- course quotations (sales contracts)
        s.on("GET", tp + "/trainee/%d/courseQuotation", c -> {
            trainee(s, c, c.last());
            JsonArray out = new JsonArray();
            for (JsonObject q : ofTrainee(s, c, "courseQuotations", c.last())) if (i(q, "trainProgrammeId") == 0) out.add(quotationView(s, q));
            return out;
        });
        s.on("POST", tp + "/trainee/%d/courseQuotation", c -> {
            JsonObject t = trainee(s, c, c.last());
            if (arr(c.obj(), "courseQuotations").size() == 0) throw new StubServer.Fail(1, "请选择课程");
            boolean isNew = i(c.obj(), "id") <= 0;
            JsonObject q = AssessmentRoutes.save(s, c, "courseQuotations", c.last());
            q.remove("qrPay");
            q.addProperty("traineeName", s(t, "name"));
            q.addProperty("traineePhone", s(t, "phone"));
            int count = 0;
            double amount = 0;
            for (JsonElement e : arr(q, "courseQuotations")) {
                JsonObject l = e.getAsJsonObject();
                count += (int) i(l, "courseCount");
                amount += i(l, "courseCount") * (num(l, "coursePrice") == null ? 0 : num(l, "coursePrice"));
            }
            q.addProperty("totalCourseCount", count);
            if (num(q, "totalAmount") == null) q.addProperty("totalAmount", round(amount, 2));
            if (isNew) q.addProperty("trainingContractNo", "HT" + fmt(System.currentTimeMillis(), "yyyyMMdd") + String.format("%05d", i(q, "id")));
            JsonObject setting = s.first("settings", "clubId", c.club);
            if (isNew && setting != null && b(setting, "salesOnlinePayment") && num(q, "totalAmount") > 0) {
                // An order for the trainee to pay by QR; only the payment provider (never the stand-in) marks it paid.
                JsonObject order = new JsonObject();
                order.addProperty("clubId", c.club);
                order.addProperty("quotationId", i(q, "id"));
                order.addProperty("amount", String.valueOf(Math.round(num(q, "totalAmount") * 100)));   // in cents, as the app reads it
                order.addProperty("payStatus", 1);
                order.addProperty("createTs", System.currentTimeMillis());
                s.add("payOrders", order);
                JsonObject pay = new JsonObject();
                pay.addProperty("amount", s(order, "amount"));
                pay.addProperty("orderId", i(order, "id"));
                pay.addProperty("qrCodeLink", s.baseUrl() + "/pay/qr/" + i(order, "id"));
                q.add("qrPay", pay);
                q.addProperty("payOrderId", i(order, "id"));
            }
            return quotationView(s, q);
        });
        s.on("GET", tp + "/courseQuotation/%d", c -> quotationView(s, s.owned("courseQuotations", c, c.last())));
        s.on("DELETE", tp + "/courseQuotation/%d", c -> {
            JsonObject q = s.owned("courseQuotations", c, c.last());
            for (JsonObject p : s.where("trainPlans", "quotationId", i(q, "id"))) p.remove("quotationId");
            s.coll("courseQuotations").remove(i(q, "id"));
            return null;
        });
        s.on("POST", tp + "/courseQuotation/list", c -> {
            JsonObject f = c.obj();
            JsonArray out = new JsonArray();
            List<JsonObject> qs = s.where("courseQuotations", o -> eq(o, "clubId", c.club)
                    && (i(f, "traineeId") == 0 || eq(o, "traineeId", i(f, "traineeId")))
                    && (i(f, "quotationId") == 0 || eq(o, "id", i(f, "quotationId")))
                    && (s(f, "salesDate").isEmpty() || s(o, "salesDate").startsWith(s(f, "salesDate")))
                    && (i(f, "trainerId") == 0 || soldBy(o, i(f, "trainerId"))));
            qs.sort(Comparator.comparingLong((JsonObject o) -> i(o, "id")).reversed());
            for (JsonObject q : qs) {
                JsonObject t = s.get("trainees", i(q, "traineeId"));
                for (JsonElement e : arr(q, "courseQuotations")) {
                    JsonObject l = e.getAsJsonObject();
                    if (i(f, "courseId") != 0 && !eq(l, "courseId", i(f, "courseId"))) continue;
                    List<JsonObject> plans = s.where("trainPlans", p -> eq(p, "quotationId", i(q, "id")) && eq(p, "courseId", i(l, "courseId")));
                    if (f.has("isBind") && !f.get("isBind").isJsonNull() && b(f, "isBind") == plans.isEmpty()) continue;
                    JsonObject v = new JsonObject();
                    v.addProperty("quotationId", i(q, "id"));
                    v.addProperty("salesman", salesmen(q));
                    v.addProperty("salesDate", s(q, "salesDate"));
                    copy(v, l, "courseId", "courseName", "courseCount", "coursePrice");
                    v.addProperty("totalPrice", round(i(l, "courseCount") * (num(l, "coursePrice") == null ? 0 : num(l, "coursePrice")), 2));
                    if (t != null) {
                        v.addProperty("traineeName", s(t, "name"));
                        v.addProperty("traineePhoto", s(t, "photo"));
                        v.addProperty("traineePhone", s(t, "phone"));
                        v.addProperty("traineeSex", i(t, "sex"));
                    }
                    if (!plans.isEmpty()) {
                        v.addProperty("trainPlanId", i(plans.get(0), "id"));
                        v.addProperty("trainPlanName", s(plans.get(0), "name"));
                    }
                    out.add(v);
                }
            }
            return out;
        });
        s.on("POST", tp + "/courseQuotation/unbindTrainPlan", c -> {
            for (long id : ids(c.obj(), "trainPlanIds")) {
                JsonObject p = s.get("trainPlans", id);
                if (p != null && eq(p, "clubId", c.club)) p.remove("quotationId");
            }
            return null;
        });

        // ---- periodic (stage) reports
        String pr = "/api/report/{club}";
        s.on("GET", pr + "/traineePeriodic/%d/%s/%s", c -> {
            JsonObject t = trainee(s, c, c.arg(1));
            return periodic(s, c, t, c.args.get(2), c.args.get(3));
        });
        s.on("POST", pr + "/traineePeriodic/%d/%s/%s", c -> {
            JsonObject t = trainee(s, c, c.arg(1));
            JsonObject r = periodic(s, c, t, c.args.get(2), c.args.get(3));
            r.addProperty("summary", c.str("summary"));
            stamp(s, c, r);
            r.addProperty("traineeId", i(t, "id"));
            return new JsonPrimitive(i(s.add("periodicReports", r), "id"));
        });
        s.on("GET", pr + "/traineePeriodic/%d", c -> {
            JsonObject r = s.owned("periodicReports", c, c.last());
            JsonObject d = new JsonObject();
            d.add("report", r);
            JsonObject tr = s.get("trainers", i(r, "trainerId"));
            if (tr != null) d.add("trainer", AccountRoutes.trainerView(tr));
            d.add("club", s.get("clubs", c.club));
            return d;
        });
        s.on("GET", pr + "/traineePeriodic/%d/list/%d/%d", c -> {
            trainee(s, c, c.arg(1));
            return StubServer.page(ofTrainee(s, c, "periodicReports", c.arg(1)), (int) c.arg(2), (int) c.arg(3));
        });
        s.on("GET", pr + "/trainerPeriodic/%s/%s", c -> periodic(s, c, null, c.args.get(1), c.args.get(2)));

        // ---- trainee cases (before/after samples)
        String sp = "/api/trainer/trainee/sample/{club}";
        s.on("GET", sp + "/list/%d/%d", c -> {
            List<JsonObject> l = s.where("traineeSamples", o -> eq(o, "clubId", c.club) && (eq(o, "trainerId", c.meId()) || i(o, "sharedState") != 0));
            l.sort(Comparator.comparingLong((JsonObject o) -> i(o, "id")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : l) out.add(sampleDetail(s, o));
            return StubServer.page(out, (int) c.arg(1), (int) c.arg(2));
        });
        s.on("POST", sp + "/comparePoster", c -> {
            JsonObject body = c.obj().deepCopy();
            long id = i(body, "sampleId");
            JsonObject o;
            if (id > 0) o = merge(s.owned("traineeSamples", c, id), body, "sampleId", "id", "clubId", "trainerId", "creatorId", "creator");
            else {
                o = stamp(s, c, body);
                o.remove("sampleId");
                o.addProperty("isComparePoster", true);
                s.add("traineeSamples", o);
            }
            return new JsonPrimitive(i(o, "id"));
        });
        s.on("POST", sp + "/setMainPicture/%d", c -> {
            s.owned("traineeSamples", c, c.last()).addProperty("mainPicture", c.str("picture"));
            return null;
        });
        s.on("GET", sp + "/%d", c -> {
            JsonObject o = s.owned("traineeSamples", c, c.last());
            if (b(o, "isComparePoster")) {
                JsonObject v = o.deepCopy();
                v.addProperty("sampleId", i(o, "id"));
                return v;
            }
            JsonObject p = diffPoster(s, c, i(o, "fromId"), i(o, "toId"));
            merge(p, sampleDetail(s, o));
            return p;
        });
        s.on("DELETE", sp + "/%d", s.delete("traineeSamples"));
        s.on("GET", sp + "/%d/%d", c -> {
            for (JsonObject o : s.where("traineeSamples", o -> eq(o, "clubId", c.club) && !b(o, "isComparePoster")
                    && eq(o, "fromId", c.arg(1)) && eq(o, "toId", c.arg(2)))) return sampleDetail(s, o);
            return JsonNull.INSTANCE;
        });
        s.on("POST", sp + "/%d/%d", c -> {
            JsonObject from = s.owned("bodyChecks", c, c.arg(1));
            s.owned("bodyChecks", c, c.arg(2));
            JsonObject o = stamp(s, c, new JsonObject());
            o.addProperty("traineeId", i(from, "traineeId"));
            o.addProperty("fromId", c.arg(1));
            o.addProperty("toId", c.arg(2));
            o.add("tags", c.obj().has("tags") ? c.obj().get("tags") : new JsonArray());
            o.addProperty("sharedState", i(c.obj(), "sharedState"));
            o.addProperty("isComparePoster", false);
            return new JsonPrimitive(i(s.add("traineeSamples", o), "id"));
        });

        // ---- meal plans (club templates)
        s.on("GET", "/api/trainer/dietplan/{club}/list", c -> s.gson.toJsonTree(s.where("dietPlans", o -> eq(o, "clubId", c.club)
                && (eq(o, "createdBy", c.meId()) || b(o, "visible2Team")))));
        s.on("POST", "/api/trainer/dietplan/{club}/add", c -> {
            JsonObject o = (JsonObject) s.create("dietPlans").handle(c);
            o.addProperty("createdBy", c.meId());
            return o;
        });
        s.on("PUT", "/api/trainer/dietplan/{club}/%d", c -> merge(s.owned("dietPlans", c, c.last()), c.obj(), "id", "clubId", "createdBy", "trainerId"));
        s.on("DELETE", "/api/trainer/dietplan/{club}/%d", s.delete("dietPlans"));

        // ---- calorie plans and sports
        s.on("GET", "/api/metadata/{club}/sportCaloryConsumptionList", c -> {
            JsonObject o = new JsonObject();
            o.add("customizedList", s.gson.toJsonTree(s.where("sports", "clubId", c.club)));
            o.add("systemList", s.gson.toJsonTree(s.where("sports", o2 -> !o2.has("clubId"))));
            return o;
        });
        s.on("POST", "/api/metadata/{club}/sport", c -> {
            if (c.str("sportName").isEmpty()) throw new StubServer.Fail(1, "请输入运动名称");
            if (i(c.obj(), "id") > 0) return merge(s.owned("sports", c, i(c.obj(), "id")), c.obj(), "id", "clubId", "trainerId");
            return s.create("sports").handle(c);
        });
        s.on("DELETE", "/api/metadata/{club}/sport/%d", s.delete("sports"));
        s.on("POST", "/api/trainer/calory/plan/{club}/%d/v2", c -> {
            trainee(s, c, c.last());
            JsonObject o = AssessmentRoutes.save(s, c, "caloryPlans", c.last());
            JsonObject r = new JsonObject();
            r.addProperty("id", i(o, "id"));
            r.addProperty("qrUrl", s.baseUrl() + "/web/caloryPlan/" + i(o, "id"));
            return r;
        });
        s.on("GET", "/api/trainer/calory/plan/{club}/%d/%d", c -> {
            JsonObject t = trainee(s, c, c.arg(1));
            s.owned("caloryPlans", c, c.last());
            return wechat(s, t, "饮食方案");
        });

        // ---- diet clock-ins (posted by trainees from the mini program) and common phrases
        s.on("GET", "/api/dietRecord/{club}/%d/list", c -> {
            long tid = c.last();   // -1: every trainee the trainer serves
            if (tid != -1) trainee(s, c, tid);
            long before = c.q("currentId") == null || !c.q("currentId").matches("\\d+") ? Long.MAX_VALUE : Long.parseLong(c.q("currentId"));
            List<JsonObject> l = s.where("dietRecords", o -> (tid == -1 ? servedBy(s, c, i(o, "traineeId")) : eq(o, "traineeId", tid))
                    && (before == 0 || i(o, "id") < before));
            l.sort(Comparator.comparingLong((JsonObject o) -> i(o, "id")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject o : l.subList(0, Math.min(20, l.size()))) out.add(dietView(s, c, o));
            return out;
        });
        s.on("GET", "/api/dietRecord/{club}/detail/%d", c -> {
            JsonObject o = s.get("dietRecords", c.last());
            if (o == null) throw new StubServer.Fail(1, "记录不存在");
            trainee(s, c, i(o, "traineeId"));
            return dietView(s, c, o);
        });
        s.on("POST", "/api/dietRecord/comment/%d/add", c -> {
            JsonObject o = s.get("dietRecords", c.last());
            if (o == null) throw new StubServer.Fail(1, "记录不存在");
            if (c.str("comment").isEmpty() && i(c.obj(), "emoji") == 0) throw new StubServer.Fail(1, "请输入评论");
            JsonArray cs = arr(o, "coments");
            JsonObject cm = new JsonObject();
            cm.addProperty("id", cs.size() + 1);
            cm.addProperty("accountId", c.meId());
            cm.addProperty("name", s(c.me, "name"));
            cm.addProperty("photo", s(c.me, "photo"));
            if (c.obj().has("emoji")) cm.add("emoji", c.obj().get("emoji"));
            cm.addProperty("coment", c.str("comment"));
            cs.add(cm);
            o.add("coments", cs);
            return new JsonPrimitive(i(cm, "id"));
        });
        s.on("GET", "/api/dietRecord/commentRecord/list", c -> s.gson.toJsonTree(phrases(s, c, c.q("type"))));
        s.on("POST", "/api/dietRecord/commentRecord/add", c -> {
            if (c.str("comment").isEmpty()) throw new StubServer.Fail(1, "请输入常用语");
            JsonObject o = i(c.obj(), "id") > 0 ? s.owned("commentRecords", c, i(c.obj(), "id")) : null;
            if (o == null) {
                o = new JsonObject();
                o.addProperty("trainerId", c.meId());
                o.addProperty("phone", s(c.me, "phone"));
                o.addProperty("accountType", 1);
                o.addProperty("bizType", i(c.obj(), "type"));
                o.addProperty("sort", phrases(s, c, String.valueOf(i(c.obj(), "type"))).size());
                s.add("commentRecords", o);
            }
            o.addProperty("content", c.str("comment"));
            return o;   // the Recording, which the screens add to their lists
        });
        s.on("DELETE", "/api/dietRecord/commentRecord/delete/%d", s.delete("commentRecords"));
        s.on("POST", "/api/dietRecord/commentRecord/%d/moveTo/%d", c -> {
            List<JsonObject> l = phrases(s, c, c.q("type"));
            JsonObject from = s.owned("commentRecords", c, c.arg(0)), to = s.owned("commentRecords", c, c.arg(1));
            int at = l.indexOf(to);
            l.remove(from);
            l.add(Math.max(0, Math.min(at, l.size())), from);
            for (int k = 0; k < l.size(); k++) l.get(k).addProperty("sort", k);
            return null;
        });
    }

    // ---------------------------------------------------------------- the stand-in's own steps

    /**
     * The payment provider's notice that an order was paid (`server payorder <orderId>`): the only thing
     * that marks an order paid; the polling of /pay/notify/lcpay/order/{id} answers what is stored.
     */
    static JsonObject payOrder(StubServer s, long orderId) {
        JsonObject o = s.get("payOrders", orderId);
        if (o == null) throw new StubServer.Fail(1, "订单不存在");
        o.addProperty("payStatus", 2);
        o.addProperty("payTs", System.currentTimeMillis());
        return o;
    }

    /**
     * The payment provider's QR picture of an order (a contract's qrPay.qrCodeLink, /pay/qr/{orderId}): a PNG
     * of the order's pay content. Scanning it pays nothing here; only `server payorder` does.
     */
    static void payQr(StubServer s, HttpExchange ex) throws IOException {
        String id = ex.getRequestURI().getPath().substring("/pay/qr/".length());
        JsonObject o = id.matches("\\d+") ? s.get("payOrders", Long.parseLong(id)) : null;
        if (o == null) { StubServer.send(ex, 404, "text/plain", "no such order".getBytes(StandardCharsets.UTF_8)); return; }
        StubServer.send(ex, 200, "image/png", Base64.getDecoder().decode(ScheduleRoutes.qrPng("payOrder:" + i(o, "id") + ";amount:" + s(o, "amount"))));
    }

    /** The payment provider opens online payment for the club's sales contracts (`server onlinepay <clubId>`). */
    static String onlinePayment(StubServer s, long clubId) {
        JsonObject setting = s.first("settings", "clubId", clubId);
        if (setting == null) throw new StubServer.Fail(1, "团队不存在");
        setting.addProperty("salesOnlinePayment", true);
        return "club " + clubId + " takes online payment for its contracts";
    }

    /** A trainee's diet clock-in from the mini-program (`server clockin <traineeId> <category> <state> <content>`). */
    static String clockIn(StubServer s, long traineeId, String category, String state, String content) {
        JsonObject t = s.get("trainees", traineeId);
        if (t == null) throw new StubServer.Fail(1, "客户不存在");
        JsonObject o = new JsonObject();
        o.addProperty("clubId", i(t, "clubId"));
        o.addProperty("traineeId", traineeId);
        o.addProperty("accountId", traineeId);
        o.addProperty("type", 1);
        o.addProperty("category", category);
        o.addProperty("stateValue", state);
        o.addProperty("content", content);
        o.add("photos", new JsonArray());
        o.addProperty("recordTime", System.currentTimeMillis());
        o.add("coments", new JsonArray());
        return "diet record " + i(s.add("dietRecords", o), "id") + " of trainee " + traineeId;
    }

    // ---------------------------------------------------------------- helpers

    /** The trainee belongs to the call's club and the trainer serves it. */
    static boolean servedBy(StubServer s, StubServer.Call c, long traineeId) {
        JsonObject t = s.get("trainees", traineeId);
        return t != null && eq(t, "clubId", c.club) && (eq(t, "trainerId", c.meId()) || TraineeRoutes.followedByList(arr(t, "trainerIds"), c.meId()));
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<Long> ids(JsonObject o, String k) {
        List<Long> l = new ArrayList<>();
        for (JsonElement e : arr(o, k)) if (e.isJsonPrimitive()) l.add(e.getAsLong());
        return l;
    }

    /** A training plan of the trainee for the course (the club's course, or the name given), stored as TrainingRoutes keeps plans. */
    static JsonObject newPlan(StubServer s, StubServer.Call c, long traineeId, long courseId, String courseName, long count, Double price, JsonObject programme) {
        JsonObject course = s.get("courses", courseId);
        if (course == null && courseName == null) throw new StubServer.Fail(1, "课程不存在");
        JsonObject p = new JsonObject();
        p.addProperty("clubId", c.club);
        p.addProperty("traineeId", traineeId);
        p.addProperty("trainerId", c.meId());
        p.addProperty("creatorId", c.meId());
        p.addProperty("courseId", courseId);
        p.addProperty("courseName", course != null ? s(course, "name") : courseName);
        TrainingRoutes.course(s, p, courseId);
        p.addProperty("name", s(p, "courseName"));
        p.addProperty("courseCount", count > 0 ? count : course != null && i(course, "effectiveCount") > 0 ? i(course, "effectiveCount") : 1);
        if (price != null) p.addProperty("price", price);
        else if (course != null && course.has("price")) p.add("price", course.get("price"));
        if (programme != null) {
            p.addProperty("trainProgrammeId", i(programme, "id"));
            p.addProperty("trainProgrammeName", s(programme, "target"));
        }
        p.add("trainerIds", TrainingRoutes.ids(c.meId()));
        p.addProperty("createTime", System.currentTimeMillis());
        s.add("trainPlans", p);
        JsonObject t = s.get("trainees", traineeId);
        if (t != null) TraineeRoutes.serve(t, c.meId());
        return p;
    }

    /** Courses carried out on a plan. */
    static int done(StubServer s, JsonObject p) {
        return s.where("planCourses", pc -> eq(pc, "trainPlanId", i(p, "id")) && i(pc, "status") >= 2 && i(pc, "status") <= 4).size();
    }

    static boolean soldBy(JsonObject q, long trainerId) {
        for (JsonElement e : arr(q, "salesman")) if (eq(e.getAsJsonObject(), "trainerId", trainerId)) return true;
        return arr(q, "salesman").size() == 0 && eq(q, "trainerId", trainerId);
    }

    static String salesmen(JsonObject q) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : arr(q, "salesman")) {
            if (sb.length() > 0) sb.append("、");
            sb.append(s(e.getAsJsonObject(), "trainerName"));
        }
        return sb.length() > 0 ? sb.toString() : s(q, "creator");
    }

    /** The quotation with its use counted over the plans bound to it, and its payment state. */
    static JsonObject quotationView(StubServer s, JsonObject q) {
        JsonObject v = q.deepCopy();
        double used = 0;
        for (JsonObject p : s.where("trainPlans", "quotationId", i(q, "id"))) used += done(s, p);
        double refund = num(q, "refundCount") == null ? 0 : num(q, "refundCount");
        v.addProperty("useCount", used);
        v.addProperty("refundCount", refund);
        v.addProperty("remainingCount", i(q, "totalCourseCount") - used - refund);
        JsonObject order = i(q, "payOrderId") > 0 ? s.get("payOrders", i(q, "payOrderId")) : null;
        v.addProperty("isPay", order != null && i(order, "payStatus") == 2);
        v.remove("payOrderId");
        return v;
    }

    /** PeriodicReport for one trainee (or the whole team when t is null) over yyyyMMdd..yyyyMMdd. */
    static JsonObject periodic(StubServer s, StubServer.Call c, JsonObject t, String from, String to) {
        long a = day(from, false), z = day(to, true);
        Set<Long> clubTrainees = new HashSet<>();
        for (JsonObject x : s.where("trainees", "clubId", c.club)) clubTrainees.add(i(x, "id"));
        List<JsonObject> all = s.where("planCourses", o -> clubTrainees.contains(i(o, "traineeId")) && i(o, "status") >= 2 && i(o, "status") <= 4
                && i(o, "completeTime") >= a && i(o, "completeTime") <= z);
        List<JsonObject> mine = new ArrayList<>();
        Map<Long, Integer> perTrainee = new HashMap<>();
        for (JsonObject o : all) {
            perTrainee.merge(i(o, "traineeId"), 1, Integer::sum);
            if (t == null || eq(o, "traineeId", i(t, "id"))) mine.add(o);
        }
        JsonObject r = new JsonObject();
        r.addProperty("beginDateStr", fmt(a, "yyyy-MM-dd"));
        r.addProperty("endDateStr", fmt(z, "yyyy-MM-dd"));
        r.addProperty("completeCourse", mine.size());
        long weeks = Math.max(1, (z - a + 1 + 6 * StubServer.DAY) / (7 * StubServer.DAY));
        r.addProperty("completeCourseDesc", "平均每周训练" + round(mine.size() / (double) weeks, 1) + "次");
        if (t != null) {
            int n = perTrainee.getOrDefault(i(t, "id"), 0), below = 0;
            for (long id : clubTrainees) if (perTrainee.getOrDefault(id, 0) < n) below++;
            r.addProperty("completeCoursePer", clubTrainees.size() <= 1 ? (n > 0 ? 100.0 : 0.0) : round(100.0 * below / (clubTrainees.size() - 1), 1));
        } else {
            r.addProperty("traineeNumber", perTrainee.size());
        }
        long calorie = 0, weight = 0;
        Map<String, Integer> days = new LinkedHashMap<>(), hours = new LinkedHashMap<>();
        JsonObject best = null, earliest = null;
        for (JsonObject o : mine) {
            calorie += i(o, "calorie") + i(o, "calory");
            weight += Math.round(num(o, "conquestWeight") == null ? 0 : num(o, "conquestWeight"));
            long start = i(o, "startTime") > 0 ? i(o, "startTime") : i(o, "completeTime");
            days.merge(fmt(start, "yyyy-MM-dd"), 1, Integer::sum);
            hours.merge(fmt(start, "HH") + ":00", 1, Integer::sum);
            if (best == null || ReportRoutes.minutes(o) > ReportRoutes.minutes(best)) best = o;
            if (earliest == null || start - day0(start) < startOf(earliest) - day0(startOf(earliest))) earliest = o;
        }
        r.addProperty("burnCalorie", calorie);
        r.addProperty("burnCalorieDesc", calorie >= 500 ? (calorie / 500) + "个汉堡" : "");
        r.addProperty("conquestWeight", weight);
        String[][] things = {{"600000", "架飞机"}, {"400000", "列动车"}, {"50000", "辆坦克"}, {"20000", "台挖掘机"}, {"10000", "辆卡车"}, {"1500", "辆轿车"}};
        r.addProperty("conquestWeightDesc", "");
        for (String[] th : things) if (weight >= Long.parseLong(th[0])) { r.addProperty("conquestWeightDesc", (weight / Long.parseLong(th[0])) + th[1]); break; }
        r.addProperty("busiestDateStr", top(days));
        r.addProperty("busiestTimeStr", top(hours));
        if (best != null) {
            r.addProperty("bestTrainingDuration", ReportRoutes.minutes(best));
            r.addProperty("bestTrainingDateStr", fmt(startOf(best), "yyyy-MM-dd"));
        }
        if (earliest != null) {
            r.addProperty("earliestDateStr", fmt(startOf(earliest), "yyyy-MM-dd"));
            r.addProperty("earliestTimeStr", fmt(startOf(earliest), "HH:mm"));
        }
        List<JsonObject> checks = s.where("bodyChecks", o -> eq(o, "clubId", c.club) && (t == null || eq(o, "traineeId", i(t, "id")))
                && i(o, "createTs") >= a && i(o, "createTs") <= z);
        checks.sort(Comparator.comparingLong(o -> i(o, "createTs")));
        r.addProperty("bodyCheckNumber", checks.size());
        if (t != null && checks.size() >= 2) {
            JsonObject f = check2(checks.get(0)), l = check2(checks.get(checks.size() - 1));
            diff(r, "changeWeight", f, l, "weight");
            diff(r, "changePbf", f, l, "bodyFatRate");
            diff(r, "changeFat", f.getAsJsonObject("bodyComposition"), l.getAsJsonObject("bodyComposition"), "fat");
            diff(r, "changeMuscle", f.getAsJsonObject("bodyComposition"), l.getAsJsonObject("bodyComposition"), "muscle");
            diff(r, "changeSsm", f.getAsJsonObject("bodyComposition"), l.getAsJsonObject("bodyComposition"), "skeletalMuscle");
        }
        JsonArray tags = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject o : mine) {
            JsonObject rt = ReportRoutes.rating(s, o);
            if (rt != null) for (JsonElement e : arr(rt, "tags")) if (seen.add(e.getAsString())) tags.add(e);
        }
        r.add("traineeRatingTags", tags);
        return r;
    }

    static long startOf(JsonObject o) { return i(o, "startTime") > 0 ? i(o, "startTime") : i(o, "completeTime"); }

    static String top(Map<String, Integer> m) {
        String k = "";
        int n = 0;
        for (Map.Entry<String, Integer> e : m.entrySet()) if (e.getValue() > n) { n = e.getValue(); k = e.getKey(); }
        return k;
    }

    static void diff(JsonObject r, String key, JsonObject f, JsonObject l, String field) {
        Double x = num(f, field), y = num(l, field);
        if (x != null && y != null) r.addProperty(key, round(y - x, 1));
    }

    /** TraineeBodyCheckSamplePoster of two body checks (older first). */
    static JsonObject diffPoster(StubServer s, StubServer.Call c, long fromId, long toId) {
        JsonObject a = s.get("bodyChecks", fromId), z = s.get("bodyChecks", toId);
        if (a == null || z == null) throw new StubServer.Fail(1, "体测记录不存在");
        if (i(a, "createTs") > i(z, "createTs")) { JsonObject x = a; a = z; z = x; }
        JsonObject p = new JsonObject();
        p.add("from", check2(a));
        p.add("to", check2(z));
        p.addProperty("changeDay", (int) ((day0(i(z, "createTs")) - day0(i(a, "createTs"))) / StubServer.DAY));
        p.addProperty("fromDate", recordDate(a));
        p.addProperty("toDate", recordDate(z));
        JsonObject t = s.get("trainees", i(a, "traineeId"));
        p.addProperty("traineePhoto", t == null ? "" : s(t, "photo"));
        return p;
    }

    /** ClubTraineeSampleDetail: the sample with its trainee and the two checks it compares. */
    static JsonObject sampleDetail(StubServer s, JsonObject o) {
        JsonObject v = new JsonObject();
        copy(v, o, "id", "sharedState", "tags", "traineeId", "mainTitle", "isComparePoster", "creator", "creatorId", "fromId", "toId", "changeDay");
        JsonObject t = s.get("trainees", i(o, "traineeId"));
        if (t != null) {
            v.addProperty("name", s(t, "name"));
            v.addProperty("phone", s(t, "phone"));
            v.addProperty("sex", i(t, "sex"));
            v.addProperty("photo", s(t, "photo"));
        }
        if (o.has("mainPicture")) v.add("photo", o.get("mainPicture"));
        JsonObject a = s.get("bodyChecks", i(o, "fromId")), z = s.get("bodyChecks", i(o, "toId"));
        if (a != null && z != null) {
            v.addProperty("fromTs", i(a, "createTs"));
            v.addProperty("toTs", i(z, "createTs"));
            v.add("fromPicture", photos(a));
            v.add("toPicture", photos(z));
            v.addProperty("changeDay", (int) Math.abs((day0(i(z, "createTs")) - day0(i(a, "createTs"))) / StubServer.DAY));
            Double wa = num(a, "weight"), wz = num(z, "weight");
            if (wa != null && wz != null) v.addProperty("changeWeight", round(wz - wa, 1));
        }
        return v;
    }

    static JsonArray photos(JsonObject check) {
        JsonArray out = new JsonArray();
        JsonElement g = check.get("girth");
        if (g != null && g.isJsonObject())
            for (String k : new String[]{"frontPhoto", "oppositePhoto", "leftSidePhoto", "rightSidePhoto"})
                if (!s(g.getAsJsonObject(), k).isEmpty()) out.add(s(g.getAsJsonObject(), k));
        return out;
    }

    /** A report sent to the trainee's WeChat: only a trainee who follows the official account can get it. */
    static JsonElement wechat(StubServer s, JsonObject t, String what) {
        if (!b(t, "wxSubcribed")) throw new StubServer.Fail(1, "客户未关注微信公众号，请先让客户扫码关注");
        // Nothing is delivered here: this stub only prints the line to its own log and returns
        // null, so the call succeeds with an empty result, whereas the endpoint it imitates sends
        // the report to the trainee's WeChat.
        s.log.println("[server] WeChat message to trainee " + i(t, "id") + " (" + s(t, "name") + "): " + what);
        return null;
    }

    static JsonObject dietView(StubServer s, StubServer.Call c, JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonObject t = s.get("trainees", i(o, "traineeId"));
        if (t != null) {
            v.addProperty("name", s(t, "name"));
            v.addProperty("phone", s(t, "phone"));
            v.addProperty("sex", i(t, "sex"));
            if (!v.has("photo")) v.addProperty("photo", s(t, "photo"));
        }
        JsonArray cs = arr(o, "coments");
        v.add("coments", cs);
        v.addProperty("totalComment", cs.size());
        boolean mine = false;
        for (JsonElement e : cs) if (eq(e.getAsJsonObject(), "accountId", c.meId())) mine = true;
        v.addProperty("isMine", mine);
        return v;
    }

    static List<JsonObject> phrases(StubServer s, StubServer.Call c, String type) {
        List<JsonObject> l = s.where("commentRecords", o -> eq(o, "trainerId", c.meId()) && (type == null || eq(o, "bizType", type)));
        l.sort(Comparator.comparingLong(o -> i(o, "sort")));
        return l;
    }
}
