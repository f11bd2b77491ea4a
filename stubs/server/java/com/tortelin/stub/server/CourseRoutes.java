// Stands in for the server's course, template and action-library endpoints:
// the club's course products, course templates (stages), training templates with
// their template courses (kept in `planCourses` with templateId, edited like plan courses), the
// action library with trainers' tags and customised parameters, action classifications and
// combinations. Collections: `courses`, `courseTemplates`, `trainTemplates`, `actions`,
// `actionParams` (a trainer's own parameters and tags of an action), `actionPrefs`,
// `actionClassifications`, `classificationItems`, `combinations`.
package com.tortelin.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.tortelin.stub.server.StubServer.b;
import static com.tortelin.stub.server.StubServer.eq;
import static com.tortelin.stub.server.StubServer.i;
import static com.tortelin.stub.server.StubServer.merge;
import static com.tortelin.stub.server.StubServer.s;
import static com.tortelin.stub.server.TrainingRoutes.has;

/**
 * Registers handlers on a StubServer for a club's course products, course templates, training
 * templates and their courses, the action library, action classifications and combinations,
 * keeping each record as a JsonObject row in the server's named collections. Responses are built
 * by view helpers such as courseView, templateDetail and actionView, which deep-copy a row or
 * build a new object, so joined names and a trainer's own settings stay off the stored row. When a
 * trainer edits an action he did not create and TrainingRoutes.isAdmin is false, his values go
 * into his own actionParams row, which actionView then lays over the library values.
 * Classification items link a classification to an action (itemType 1) or a combination (itemType
 * 2). Deleting an action or a combination also removes its items, and deleting a classification
 * removes its child classifications and their items recursively.
 */
final class CourseRoutes {
    static final String C = "/api/trainer/club/{club}", TT = "/api/trainer/trainPlan/template";
    /** ActionDetail fields a trainer may set for himself on someone else's action. */
    static final String[] PARAMS = {"groups", "numberPerGroup", "numberUnitPerGroup", "timePerGroup", "timeUnitPerGroup", "weight", "rightWeight",
            "weightUnit", "restTime", "restTimeUnit", "apparatus", "specs", "onBothSides"};

    /** The library's body parts (ActionType ids 1..n), and the club's own source (ActionDetail.getSourceId() -2 = the club's actions). */
    static final String[] TYPES = {"胸部", "背部", "肩部", "手臂", "腹部", "臀部", "腿部", "全身"};
    static final long OWN_SOURCE = -2;
    static final String OWN_SOURCE_NAME = "自定义动作";

    private CourseRoutes() {}

    static void install(StubServer s) {
        // ---- course products
        s.on("GET", C + "/courses", c -> {
            String trial = c.q("isTrial");
            List<JsonObject> l = s.where("courses", o -> eq(o, "clubId", c.club) && (trial == null || trial.isEmpty() || b(o, "isTrial") == Boolean.parseBoolean(trial)));
            l.sort(Comparator.comparingLong((JsonObject o) -> has(o, "orderNumber") ? i(o, "orderNumber") : Long.MAX_VALUE).thenComparingLong(o -> i(o, "id")));
            JsonArray out = new JsonArray();
            for (JsonObject o : l) out.add(courseView(s, o));
            return out;
        });
        s.on("POST", C + "/course", c -> {
            if (c.str("name").trim().isEmpty()) throw new StubServer.Fail(1, "请输入课程名称");
            JsonObject o = c.obj().deepCopy();
            o.remove("id");
            strip(o);
            o.addProperty("clubId", c.club);
            o.addProperty("creatorId", c.meId());
            o.addProperty("createTime", System.currentTimeMillis());
            if (!has(o, "orderNumber")) o.addProperty("orderNumber", s.where("courses", "clubId", c.club).size() + 1);
            specs(s, o);
            return courseView(s, s.add("courses", o));
        });
        s.on("PUT", C + "/course/%d", c -> {
            JsonObject o = s.owned("courses", c, c.last());
            merge(o, c.obj(), "id", "clubId", "createTime", "creatorId");
            strip(o);
            specs(s, o);
            return courseView(s, o);
        });
        s.on("GET", C + "/course/%d", c -> courseView(s, s.owned("courses", c, c.last())));
        s.on("DELETE", C + "/course/%d", s.delete("courses"));
        s.on("GET", "/api/saas/course/{club}/synchroCourseType", c -> {
            throw new StubServer.Fail(1, b(s.get("clubs", c.club), "saasBind") ? "SaaS系统暂不可用" : "团队尚未对接SaaS系统");
        });

        // ---- course templates (stages)
        s.on("GET", C + "/courseTemplate/list", c -> s.gson.toJsonTree(s.where("courseTemplates", "clubId", c.club)));
        s.on("POST", C + "/courseTemplate", c -> {
            JsonObject b = c.obj();
            if (s(b, "name").trim().isEmpty()) throw new StubServer.Fail(1, "请输入模板名称");
            JsonObject t = has(b, "id") ? s.owned("courseTemplates", c, i(b, "id")) : null;
            if (t == null) {
                t = new JsonObject();
                t.addProperty("clubId", c.club);
                t.addProperty("trainerId", c.meId());
                t.addProperty("isSystem", false);
                t.addProperty("createTime", System.currentTimeMillis());
                s.add("courseTemplates", t);
            }
            t.addProperty("name", s(b, "name"));
            JsonArray stages = new JsonArray();
            int n = 0;
            for (JsonElement e : TrainingRoutes.arr(b, "stages")) {
                JsonObject st = e.getAsJsonObject().deepCopy();
                st.remove("trainPlanActions");
                st.remove("isSelect");
                st.addProperty("id", ++n);
                stages.add(st);
            }
            t.add("stages", stages);
            return t;
        });
        s.on("DELETE", C + "/courseTemplate/%d", s.delete("courseTemplates"));

        // ---- training templates
        s.on("GET", TT + "/{club}/list", c -> templates(s, s.where("trainTemplates", o -> eq(o, "clubId", c.club) && eq(o, "trainerId", c.meId()))));
        s.on("GET", TT + "/{club}/list2", c -> {
            JsonObject o = new JsonObject();
            o.add("personal", templates(s, s.where("trainTemplates", t -> eq(t, "clubId", c.club) && eq(t, "trainerId", c.meId()))));
            o.add("team", templates(s, s.where("trainTemplates", t -> eq(t, "clubId", c.club) && !eq(t, "trainerId", c.meId())
                    && (b(t, "visible2Team") || i(t, "sharedState") > 0))));
            return o;
        });
        s.on("GET", TT + "/{club}/open/list", c -> templates(s, s.where("trainTemplates", t -> eq(t, "clubId", c.club) && i(t, "open") == 1)));
        s.on("POST", TT + "/{club}", c -> {
            JsonObject t = newTemplate(s, c);
            t.addProperty("name", "");
            return templateDetail(s, t);
        });
        s.on("GET", TT + "/{club}/%d", c -> templateDetail(s, template(s, c, c.last(), false)));
        s.on("PUT", TT + "/{club}/%d", c -> {
            JsonObject t = template(s, c, c.last(), true), b = c.obj();
            for (String k : new String[]{"name", "visible2Team", "introduce", "courseId", "sharedState", "open", "coverUrl", "sort"}) if (b.has(k)) t.add(k, b.get(k));
            return templateDetail(s, t);
        });
        s.on("DELETE", TT + "/{club}/%d", c -> {
            JsonObject t = template(s, c, c.last(), true);
            for (JsonObject pc : s.where("planCourses", "templateId", i(t, "id"))) TrainingRoutes.deleteCourse(s, pc);
            s.coll("trainTemplates").remove(i(t, "id"));
            return null;
        });
        s.on("POST", TT + "/sortValues/{club}", c -> {
            int n = 0;
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : TrainingRoutes.arr(c.obj(), "sortTemplateIds")) {
                JsonObject t = template(s, c, e.getAsLong(), false);
                t.addProperty("sort", ++n);
                l.add(t);
            }
            return templates(s, l);
        });
        s.on("GET", TT + "/{club}/planCourse/%d", c -> TrainingRoutes.detail(s, c, templateCourse(s, c, c.last()), true));
        s.on("POST", TT + "/{club}/addPlanCourse/%d/%d", c -> {
            JsonObject t = template(s, c, c.arg(1), true), pc = newTemplateCourse(s, c, t);
            if (c.last() > 0) TrainingRoutes.course(s, pc, c.last());
            TrainingRoutes.saveCourse(s, c, pc, c.obj());
            if (!has(t, "courseId") && has(pc, "courseId")) TrainingRoutes.course(s, t, i(pc, "courseId"));   // a new template takes its first course's type
            return i(pc, "id");
        });
        s.on("PUT", TT + "/{club}/planCourse/%d", c -> i(TrainingRoutes.saveCourse(s, c, templateCourse(s, c, c.last()), c.obj()), "id"));
        s.on("DELETE", TT + "/{club}/planCourse/%d", c -> { TrainingRoutes.deleteCourse(s, templateCourse(s, c, c.last())); return null; });
        s.on("POST", TT + "/{club}/trainPlan/%d/saveAsTempalte", c -> {
            JsonObject plan = TrainingRoutes.plan(s, c, c.last()), b = c.obj();
            if (s(b, "name").trim().isEmpty()) throw new StubServer.Fail(1, "请输入模板名称");
            JsonObject t = newTemplate(s, c);
            for (String k : new String[]{"name", "visible2Team", "introduce", "sharedState", "open", "coverUrl", "sort"}) if (has(b, k)) t.add(k, b.get(k));
            t.addProperty("trainPlanId", i(plan, "id"));
            if (has(plan, "courseId")) t.add("courseId", plan.get("courseId"));
            List<Long> pick = new ArrayList<>();
            for (JsonElement e : TrainingRoutes.arr(b, "trainPlanCourseIds")) pick.add(e.getAsLong());
            for (JsonObject src : TrainingRoutes.courses(s, plan))
                if (pick.isEmpty() || pick.contains(i(src, "id"))) TrainingRoutes.copyCourse(s, src, newTemplateCourse(s, c, t));
            return templateDetail(s, t);
        });

        // ---- the action library
        s.on("GET", C + "/actions/v3", c -> {
            JsonObject o = new JsonObject(), prefs = prefs(s, c);
            JsonArray acts = new JsonArray();
            Map<Long, JsonObject> types = new LinkedHashMap<>(), sources = new LinkedHashMap<>();
            for (int k = 0; k < TYPES.length; k++) types.put(k + 1L, named(k + 1, TYPES[k]));   // the library's body parts, also offered for a new action
            sources.put(OWN_SOURCE, named(OWN_SOURCE, OWN_SOURCE_NAME));
            for (JsonObject src : sources.values()) src.addProperty("hidden", TraineeRoutes.followedByList(TrainingRoutes.arr(prefs, "hiddenSourceIds"), i(src, "id")));
            for (JsonObject a : visible(s, c)) {
                JsonObject v = actionView(s, c, a);
                long sid = has(a, "sourceId") ? i(a, "sourceId") : OWN_SOURCE;
                JsonObject src = sources.computeIfAbsent(sid, k -> named(k, s(a, "sourceName")));
                src.addProperty("hidden", TraineeRoutes.followedByList(TrainingRoutes.arr(prefs, "hiddenSourceIds"), sid));
                if (b(src, "hidden")) continue;   // a hidden source's actions are not offered
                acts.add(v);
                if (has(a, "actionTypeId") && i(a, "actionTypeId") > 0) types.computeIfAbsent(i(a, "actionTypeId"), k -> named(k, s(a, "actionTypeName")));
                JsonArray tags = TrainingRoutes.arr(src, "tags");
                for (JsonElement tag : TrainingRoutes.arr(v, "trainerTags")) if (!tags.contains(tag)) tags.add(tag);
                src.add("tags", tags);
            }
            o.add("actions", acts);
            o.add("actionTypes", s.gson.toJsonTree(types.values()));
            o.add("actionSources", s.gson.toJsonTree(sources.values()));
            return o;
        });
        s.on("GET", C + "/action/newId", c -> {
            JsonObject seq = s.first("sequences", "name", "action");
            if (seq == null) { seq = new JsonObject(); seq.addProperty("name", "action"); s.add("sequences", seq); }
            long next = i(seq, "value");
            for (long k : s.coll("actions").keySet()) next = Math.max(next, k);
            seq.addProperty("value", next + 1);
            return next + 1;
        });
        s.on("PUT", C + "/action/%d/v3", c -> {
            JsonObject a = s.get("actions", c.arg(1)), b = c.obj();
            if (a != null && !eq(a, "clubId", c.club)) throw new StubServer.Fail(1, "动作不存在");
            if (a == null) {
                if (s(b, "name").trim().isEmpty()) throw new StubServer.Fail(1, "请输入动作名称");
                a = b.deepCopy();
                a.addProperty("id", c.arg(1));
                own(a, c.club, c.meId());
                for (String k : new String[]{"isSelected", "selectNum", "useSelectNum", "isExpand", "isFromClassification", "isCustomizedParams"}) a.remove(k);
                s.add("actions", a);
            } else if (eq(a, "createdBy", c.meId()) || TrainingRoutes.isAdmin(s, c)) {
                merge(a, b, "id", "clubId", "createdBy", "createTime", "isSelected", "selectNum", "useSelectNum", "isExpand", "isFromClassification", "isCustomizedParams", "trainerTags");
            } else {
                JsonObject p = params(s, c, i(a, "id"), true);
                for (String k : PARAMS) if (b.has(k)) p.add(k, b.get(k));
                p.addProperty("customized", true);
            }
            return actionView(s, c, a);
        });
        s.on("GET", C + "/action/%d", c -> actionView(s, c, libAction(s, c, c.arg(1))));
        s.on("DELETE", C + "/action/%d", c -> {
            JsonObject a = libAction(s, c, c.arg(1));
            if (!eq(a, "createdBy", c.meId()) && !TrainingRoutes.isAdmin(s, c)) throw new StubServer.Fail(1, "只能删除自己创建的动作");
            s.coll("actions").remove(i(a, "id"));
            for (JsonObject it : s.where("classificationItems", o -> eq(o, "itemType", 1) && eq(o, "actionId", i(a, "id")))) s.coll("classificationItems").remove(i(it, "id"));
            return null;
        });
        s.on("GET", C + "/action/%d/photo", c -> s(libAction(s, c, c.arg(1)), "photoUrl"));
        s.on("DELETE", C + "/revokeActionCustomizedParams/%d", c -> {
            JsonObject a = libAction(s, c, c.last()), p = params(s, c, i(a, "id"), false);
            if (p != null) {
                for (String k : PARAMS) p.remove(k);
                p.remove("customized");
            }
            return actionView(s, c, a);
        });
        s.on("POST", C + "/action/%d/trainerTags", c -> {
            JsonObject a = libAction(s, c, c.arg(1));
            JsonArray tags = c.body.isJsonArray() ? c.body.getAsJsonArray().deepCopy() : new JsonArray();
            params(s, c, i(a, "id"), true).add("trainerTags", tags);
            return tags;
        });
        s.on("POST", C + "/action/tag/update", c -> {
            String from = c.str("tagName"), to = c.str("newTagName");
            for (JsonObject p : s.where("actionParams", o -> eq(o, "trainerId", c.meId()) && eq(o, "clubId", c.club))) {
                JsonArray tags = new JsonArray();
                for (JsonElement e : TrainingRoutes.arr(p, "trainerTags")) {
                    String t = e.getAsString();
                    if (!t.equals(from)) tags.add(t);
                    else if (!to.isEmpty() && !tags.contains(new JsonPrimitive(to))) tags.add(to);
                }
                p.add("trainerTags", tags);
            }
            return null;
        });
        s.on("POST", "/api/trainer/club/hiddenSourceIds", c -> {
            JsonObject p = s.first("actionPrefs", "trainerId", c.meId());
            if (p == null) { p = new JsonObject(); p.addProperty("trainerId", c.meId()); s.add("actionPrefs", p); }
            p.add("hiddenSourceIds", TrainingRoutes.arr(c.obj(), "sourceIds").deepCopy());
            return null;
        });
        s.on("GET", "/api/trainer/club/qrCode/%d", c -> {
            JsonObject a = s.get("actions", c.last());
            if (a == null || s.member(i(a, "clubId"), c.meId()) == null) throw new StubServer.Fail(1, "动作不存在");
            return ScheduleRoutes.qrPng(s.baseUrl() + "/web/action/" + i(a, "id"));
        });
        // The stand-in's OSS serves files without signatures: the signed URL of an uploaded video is its URL.
        s.on("POST", C + "/action/signedUrl", c -> c.body.isJsonPrimitive() ? c.body.getAsString() : s(c.obj(), "url"));

        // ---- classifications and combinations
        s.on("GET", C + "/action/actionClassification/%d/list", c -> directory(s, c, c.arg(1), null));
        s.on("POST", C + "/action/actionClassification/search", c -> directory(s, c, -1, c.str("keyword").toLowerCase()));
        s.on("POST", C + "/action/actionClassification", c -> {
            JsonObject b = c.obj();
            if (s(b, "name").trim().isEmpty()) throw new StubServer.Fail(1, "请输入分类名称");
            JsonObject k = has(b, "id") ? s.owned("actionClassifications", c, i(b, "id")) : null;
            if (k == null) {
                k = new JsonObject();
                k.addProperty("clubId", c.club);
                k.addProperty("trainerId", c.meId());
                k.addProperty("parentId", has(b, "parentId") ? i(b, "parentId") : -1);
                k.addProperty("createTime", System.currentTimeMillis());
                s.add("actionClassifications", k);
            }
            k.addProperty("name", s(b, "name"));
            if (has(b, "sharedState")) k.add("sharedState", b.get("sharedState"));
            return k;
        });
        s.on("DELETE", C + "/action/actionClassification/%d", c -> { dropClassification(s, s.owned("actionClassifications", c, c.last())); return null; });
        s.on("POST", C + "/action/classificationItem", c -> {
            long k = i(s.owned("actionClassifications", c, i(c.obj(), "classificationId")), "id");
            for (JsonElement e : TrainingRoutes.arr(c.obj(), "actionIds")) {
                JsonObject a = libAction(s, c, e.getAsLong());
                if (!s.where("classificationItems", o -> eq(o, "classificationId", k) && eq(o, "itemType", 1) && eq(o, "actionId", i(a, "id"))).isEmpty()) continue;
                JsonObject it = new JsonObject();
                it.addProperty("clubId", c.club);
                it.addProperty("classificationId", k);
                it.addProperty("itemType", 1);
                it.addProperty("actionId", i(a, "id"));
                s.add("classificationItems", it);
            }
            return null;
        });
        s.on("DELETE", C + "/action/classificationItem/%d", s.delete("classificationItems"));
        s.on("POST", C + "/action/combinationAction", c -> {
            JsonObject b = c.obj();
            if (s(b, "name").trim().isEmpty()) throw new StubServer.Fail(1, "请输入组合名称");
            JsonObject k = has(b, "id") ? s.owned("combinations", c, i(b, "id")) : null;
            if (k == null) {
                k = new JsonObject();
                k.addProperty("clubId", c.club);
                k.addProperty("trainerId", c.meId());
                s.add("combinations", k);
            }
            k.addProperty("name", s(b, "name"));
            k.addProperty("classificationId", i(b, "classificationId"));
            JsonArray acts = new JsonArray();
            int n = 0;
            for (JsonElement e : TrainingRoutes.arr(b, "actions")) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                x.addProperty("orderId", ++n);
                JsonObject lib = has(x, "actionId") ? s.get("actions", i(x, "actionId")) : null;
                if (lib != null && !has(x, "photoUrl")) x.addProperty("photoUrl", s(lib, "photoUrl"));
                acts.add(x);
            }
            k.add("actions", acts);
            final long id = i(k, "id");
            JsonObject it = s.first("classificationItems", "combinationId", id);
            if (it == null) {
                it = new JsonObject();
                it.addProperty("clubId", c.club);
                it.addProperty("itemType", 2);
                it.addProperty("combinationId", id);
                it.addProperty("actionId", id);
                s.add("classificationItems", it);
            }
            it.addProperty("classificationId", i(k, "classificationId"));
            return k;
        });
        s.on("GET", C + "/action/combinationAction/%d", c -> s.owned("combinations", c, c.last()));
        s.on("DELETE", C + "/action/combinationAction/%d", c -> {
            JsonObject k = s.owned("combinations", c, c.last());
            for (JsonObject it : s.where("classificationItems", "combinationId", i(k, "id"))) s.coll("classificationItems").remove(i(it, "id"));
            s.coll("combinations").remove(i(k, "id"));
            return null;
        });
    }

    // ---------------------------------------------------------------- courses

    static void strip(JsonObject o) {
        for (String k : new String[]{"isSelected", "templateName", "sharedClubs"}) o.remove(k);
    }

    /** Each price spec of a course gets an id. */
    static void specs(StubServer s, JsonObject o) {
        long n = 0;
        for (JsonElement e : TrainingRoutes.arr(o, "specs")) n = Math.max(n, i(e.getAsJsonObject(), "id"));
        for (JsonElement e : TrainingRoutes.arr(o, "specs")) if (!has(e.getAsJsonObject(), "id")) e.getAsJsonObject().addProperty("id", ++n);
    }

    /** Course with its template's name and the names of the clubs it is shared with. */
    static JsonObject courseView(StubServer s, JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonObject t = has(o, "templateId") ? s.get("courseTemplates", i(o, "templateId")) : null;
        if (t != null) v.addProperty("templateName", s(t, "name"));
        JsonArray shared = new JsonArray();
        for (JsonElement e : TrainingRoutes.arr(o, "sharedClubIds")) {
            JsonObject club = s.get("clubs", e.getAsLong()), x = new JsonObject();
            x.addProperty("clubId", e.getAsLong());
            x.addProperty("clubName", club == null ? "" : s(club, "name"));
            shared.add(x);
        }
        v.add("sharedClubs", shared);
        return v;
    }

    // ---------------------------------------------------------------- training templates

    static JsonObject newTemplate(StubServer s, StubServer.Call c) {
        JsonObject t = new JsonObject();
        t.addProperty("clubId", c.club);
        t.addProperty("trainerId", c.meId());
        t.addProperty("status", 1);
        t.addProperty("sharedState", 0);
        t.addProperty("visible2Team", false);
        t.addProperty("open", 0);
        t.addProperty("sort", s.where("trainTemplates", o -> eq(o, "clubId", c.club) && eq(o, "trainerId", c.meId())).size() + 1);
        t.addProperty("createTime", System.currentTimeMillis());
        return s.add("trainTemplates", t);
    }

    /** The club's template; with mine, only its author (or an admin) may change it. */
    static JsonObject template(StubServer s, StubServer.Call c, long id, boolean mine) {
        JsonObject t = s.get("trainTemplates", id);
        if (t == null || !eq(t, "clubId", c.club)) throw new StubServer.Fail(1, "模板不存在");
        if (mine && !eq(t, "trainerId", c.meId()) && !TrainingRoutes.isAdmin(s, c)) throw new StubServer.Fail(1, "只能修改自己创建的模板");
        return t;
    }

    static JsonObject templateCourse(StubServer s, StubServer.Call c, long id) {
        JsonObject pc = s.get("planCourses", id);
        if (pc == null || !has(pc, "templateId") || !eq(pc, "clubId", c.club)) throw new StubServer.Fail(1, "模板课程不存在");
        return pc;
    }

    static JsonObject newTemplateCourse(StubServer s, StubServer.Call c, JsonObject t) {
        JsonObject pc = new JsonObject();
        pc.addProperty("clubId", c.club);
        pc.addProperty("templateId", i(t, "id"));
        pc.addProperty("trainerId", c.meId());
        pc.addProperty("status", TrainingRoutes.UNEXECUTED);
        pc.addProperty("sort", s.where("planCourses", "templateId", i(t, "id")).size() + 1);
        if (has(t, "courseId")) TrainingRoutes.course(s, pc, i(t, "courseId"));
        pc.addProperty("createTime", System.currentTimeMillis());
        return s.add("planCourses", pc);
    }

    /** TrainPlanTemplate rows: course and author names joined in, in the author's order. */
    static JsonArray templates(StubServer s, List<JsonObject> l) {
        l.sort(Comparator.comparingLong((JsonObject t) -> i(t, "sort")).thenComparingLong(t -> i(t, "id")));
        JsonArray out = new JsonArray();
        for (JsonObject t : l) {
            JsonObject v = t.deepCopy(), course = has(t, "courseId") ? s.get("courses", i(t, "courseId")) : null, tr = s.get("trainers", i(t, "trainerId"));
            if (course != null) v.addProperty("courseName", s(course, "name"));
            v.addProperty("trainerName", tr == null ? "" : s(tr, "name"));
            out.add(v);
        }
        return out;
    }

    /** TrainTemplateDetail {planTemplate, planCourses: TrainPlanCourse4Template[]}. */
    static JsonObject templateDetail(StubServer s, JsonObject t) {
        JsonObject d = new JsonObject();
        List<JsonObject> one = new ArrayList<>();
        one.add(t);
        d.add("planTemplate", templates(s, one).get(0));
        JsonArray l = new JsonArray();
        for (JsonObject pc : TrainingRoutes.ordered(s.where("planCourses", "templateId", i(t, "id")))) {
            JsonObject x = new JsonObject();
            x.addProperty("id", i(pc, "id"));
            x.addProperty("name", s(pc, "name"));
            x.addProperty("templateId", i(t, "id"));
            if (has(t, "trainPlanId")) x.add("trainPlanId", t.get("trainPlanId"));
            x.addProperty("note", s(pc, "note"));
            l.add(x);
        }
        d.add("planCourses", l);
        return d;
    }

    // ---------------------------------------------------------------- actions

    /** A new library action: the club's own, made by that trainer now. */
    static void own(JsonObject a, long club, long by) {
        a.addProperty("clubId", club);
        a.addProperty("createdBy", by);
        a.addProperty("createTime", System.currentTimeMillis());
        a.addProperty("sourceId", OWN_SOURCE);
        a.addProperty("sourceName", OWN_SOURCE_NAME);
    }

    static JsonObject libAction(StubServer s, StubServer.Call c, long id) {
        JsonObject a = s.get("actions", id);
        if (a == null || (has(a, "clubId") && !eq(a, "clubId", c.club))) throw new StubServer.Fail(1, "动作不存在");
        return a;
    }

    /** The club's actions the trainer sees: his own and those shared with the team. */
    static List<JsonObject> visible(StubServer s, StubServer.Call c) {
        List<JsonObject> l = s.where("actions", a -> (!has(a, "clubId") || eq(a, "clubId", c.club))
                && (eq(a, "createdBy", c.meId()) || b(a, "visible2Team") || i(a, "sharedState") > 0 || !has(a, "createdBy")));
        l.sort(Comparator.comparingLong(a -> i(a, "id")));
        return l;
    }

    /** The trainer's own parameters and tags for an action (made when create is set). */
    static JsonObject params(StubServer s, StubServer.Call c, long actionId, boolean create) {
        for (JsonObject p : s.where("actionParams", "actionId", actionId)) if (eq(p, "trainerId", c.meId())) return p;
        if (!create) return null;
        JsonObject p = new JsonObject();
        p.addProperty("clubId", c.club);
        p.addProperty("trainerId", c.meId());
        p.addProperty("actionId", actionId);
        return s.add("actionParams", p);
    }

    static JsonObject prefs(StubServer s, StubServer.Call c) {
        JsonObject p = s.first("actionPrefs", "trainerId", c.meId());
        return p == null ? new JsonObject() : p;
    }

    /** ActionDetail as this trainer sees it: his own parameters and tags over the library's. */
    static JsonObject actionView(StubServer s, StubServer.Call c, JsonObject a) {
        JsonObject v = a.deepCopy(), p = params(s, c, i(a, "id"), false);
        v.addProperty("isCustomizedParams", p != null && b(p, "customized"));
        if (p != null) {
            for (String k : PARAMS) if (p.has(k)) v.add(k, p.get(k));
            if (p.has("trainerTags")) v.add("trainerTags", p.get("trainerTags"));
        }
        if (!v.has("trainerTags")) v.add("trainerTags", new JsonArray());
        return v;
    }

    static JsonObject named(long id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    /** ClassificationDirectory of a classification (-1 = the top), or of a search. */
    static JsonObject directory(StubServer s, StubServer.Call c, long id, String keyword) {
        JsonObject d = new JsonObject();
        List<JsonObject> mine = new ArrayList<>(), shared = new ArrayList<>(), sub = new ArrayList<>();
        for (JsonObject k : s.where("actionClassifications", "clubId", c.club)) {
            boolean top = !has(k, "parentId") || i(k, "parentId") <= 0;
            if (keyword != null) {
                if (s(k, "name").toLowerCase().contains(keyword) && (eq(k, "trainerId", c.meId()) || i(k, "sharedState") > 0 || !top)) sub.add(k);
            } else if (id <= 0 && top) {
                if (eq(k, "trainerId", c.meId())) mine.add(k); else if (i(k, "sharedState") > 0) shared.add(k);
            } else if (eq(k, "parentId", id)) sub.add(k);
        }
        JsonArray items = new JsonArray();
        for (JsonObject it : s.where("classificationItems", "clubId", c.club)) {
            if (keyword == null && !eq(it, "classificationId", id)) continue;
            JsonObject v = item(s, c, it);
            if (v == null || (keyword != null && !s(v, "name").toLowerCase().contains(keyword))) continue;
            items.add(v);
        }
        d.add("createdClassifications", s.gson.toJsonTree(mine));
        d.add("sharedClassifications", s.gson.toJsonTree(shared));
        d.add("subClassifications", s.gson.toJsonTree(sub));
        d.add("actionClassificationItems", items);
        return d;
    }

    /** ActionClassificationItem: an action (1) or a combination (2) in a classification. */
    static JsonObject item(StubServer s, StubServer.Call c, JsonObject it) {
        JsonObject v = new JsonObject();
        v.addProperty("id", i(it, "id"));
        v.addProperty("itemType", i(it, "itemType"));
        v.addProperty("actionId", i(it, "actionId"));
        if (i(it, "itemType") == 2) {
            JsonObject k = s.get("combinations", i(it, "combinationId"));
            if (k == null) return null;
            v.addProperty("name", s(k, "name"));
            v.add("combinatedActions", k.get("actions"));
            v.addProperty("composited", false);
            return v;
        }
        JsonObject a = s.get("actions", i(it, "actionId"));
        if (a == null) return null;
        JsonObject av = actionView(s, c, a);
        v.addProperty("name", s(a, "name"));
        v.addProperty("photoUrl", s(a, "photoUrl"));
        v.addProperty("actionType", s(a, "actionTypeName"));
        v.addProperty("composited", b(a, "composited"));
        for (String k : new String[]{"actionSubDetails", "specs"}) if (has(a, k)) v.add(k, a.get(k));
        v.add("tags", av.get("trainerTags"));
        return v;
    }

    static void dropClassification(StubServer s, JsonObject k) {
        for (JsonObject child : s.where("actionClassifications", "parentId", i(k, "id"))) dropClassification(s, child);
        for (JsonObject it : s.where("classificationItems", "classificationId", i(k, "id"))) s.coll("classificationItems").remove(i(it, "id"));
        s.coll("actionClassifications").remove(i(k, "id"));
    }
}
