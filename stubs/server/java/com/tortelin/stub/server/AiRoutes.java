// Stands in for the server's AI service (/api/ai/…). It is NOT a
// language model: each answer is computed from the request and the stored data, in the types the
// app parses. Arrangements (AiCourseArrangement, AiBatchCourseArrangement) hold sessions whose phases
// are named after the course template's stages and hold actions of the club's own library: those the
// request names (body part, equipment, course type; for a description, the actions whose name or part
// occurs in it, less those in a clause that says 避免/不), else the library's order. Suggestions are
// built from the theme and note; texts from the course's actions, the notes, the template's courses,
// the report's figures or the raw text, each after half a second's "generation".
package com.tortelin.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.tortelin.stub.server.StubServer.b;
import static com.tortelin.stub.server.StubServer.i;
import static com.tortelin.stub.server.StubServer.s;
import static com.tortelin.stub.server.TrainingRoutes.arr;
import static com.tortelin.stub.server.TrainingRoutes.has;

final class AiRoutes {
    static final String A = "/api/ai/{club}";
    static final String[] ASKED = {"courseType", "trainingGoal", "fitnessLevel", "frequencyWeekly", "durationMinutes", "intensityPref",
            "physicalConditions", "focusBodyParts", "preferredEquipment", "focusPoints", "auxiliaryTools", "rehabGoals", "avoidancePatterns"};

    private AiRoutes() {}

    static void install(StubServer s) {
        // ---- arrangements: one session for a plan course, a batch (steps or description), a session again
        s.on("POST", A + "/plan/%d/arrangement", c -> {
            JsonObject b = c.obj(), sug = has(b, "suggestion") ? b.getAsJsonObject("suggestion") : new JsonObject();
            String theme = b(b, "customized") ? s(b, "value") : s(sug, "theme"), note = b(b, "customized") ? s(b, "value") : s(sug, "reason");
            List<String> want = new ArrayList<>();
            want.add(theme);
            want.add(note);
            return answer(s, c, null, session(s, c, 1, theme, note, pick(s, c, want, new ArrayList<>(), new HashSet<>()), 0, 6));
        });
        s.on("POST", A + "/trainPlan/%d/arrangements", c -> {
            JsonObject b = c.obj();
            List<String> want = new ArrayList<>(), avoid = new ArrayList<>(), notes = new ArrayList<>();
            for (String k : ASKED) {
                List<String> v = new ArrayList<>();
                if (has(b, k) && b.get(k).isJsonArray()) for (JsonElement e : b.getAsJsonArray(k)) v.add(e.getAsString()); else if (!s(b, k).isEmpty()) v.add(s(b, k));
                (k.equals("avoidancePatterns") ? avoid : want).addAll(v);
                if (!v.isEmpty()) notes.add(String.join("、", v));
            }
            String goal = s(b, "trainingGoal").isEmpty() ? s(b, "courseType") : s(b, "trainingGoal");
            return batch(s, c, s(b, "courseType"), goal, String.join("；", notes), want, avoid, count(s(b, "frequencyWeekly"), "次", 1), count(s(b, "durationMinutes"), "分钟", 60) / 10);
        });
        s.on("POST", A + "/trainPlan/%d/arrangements/byDescription", c -> {
            String d = c.str("description");
            List<String> want = new ArrayList<>(), avoid = new ArrayList<>();
            for (String clause : d.split("[，,。；;！!\\n]")) (clause.contains("避免") || clause.contains("不") ? avoid : want).add(clause);
            return batch(s, c, "", "", d, want, avoid, count(d, "次", 1), count(d, "分钟", 60) / 10);
        });
        s.on("POST", A + "/plan/%d/rearrangement", c -> {
            JsonObject b = c.obj();
            JsonArray sessions = has(b, "arrangement") ? arr(b.getAsJsonObject("arrangement"), "sessions") : new JsonArray();
            int k = (int) i(b, "sessionIdToUpdate");
            JsonObject old = k >= 0 && k < sessions.size() ? sessions.get(k).getAsJsonObject() : new JsonObject();
            Set<Long> had = new HashSet<>();
            int n = 0;
            for (JsonElement ph : arr(old, "phases")) for (JsonElement a : arr(ph.getAsJsonObject(), "actions")) { had.add(i(a.getAsJsonObject(), "id")); n++; }
            List<String> want = new ArrayList<>();
            want.add(s(b, "feedback"));
            String notes = s(old, "sessionNotes") + (s(old, "sessionNotes").isEmpty() ? "" : "；") + "按要求调整：" + s(b, "feedback");
            return answer(s, c, null, session(s, c, has(old, "sessionId") ? (int) i(old, "sessionId") : k + 1, s(old, "sessionTheme"), notes,
                    pick(s, c, want, new ArrayList<>(), had), 0, Math.max(1, n)));
        });
        // ---- course themes: one a body part of the library's actions named by the theme or note (else of the whole library)
        s.on("POST", A + "/plan/%d/courseTheme/suggestion", c -> {
            String theme = c.str("theme"), note = c.str("note");
            List<String> want = new ArrayList<>();
            want.add(theme);
            want.add(note);
            Set<String> parts = new LinkedHashSet<>();
            for (JsonObject a : pick(s, c, want, new ArrayList<>(), new HashSet<>())) if (!s(a, "actionTypeName").isEmpty()) parts.add(s(a, "actionTypeName"));
            JsonArray out = new JsonArray();
            for (String part : parts.isEmpty() ? Collections.singleton("") : parts) {
                JsonObject o = new JsonObject();
                o.addProperty("theme", theme + (part.isEmpty() ? "" : "·" + part));
                List<String> names = new ArrayList<>();
                for (JsonObject a : pick(s, c, Collections.singletonList(part), new ArrayList<>(), new HashSet<>())) names.add(s(a, "name"));
                o.addProperty("reason", (note.isEmpty() ? "" : note + "；") + (part.isEmpty() ? "" : "以" + part + "为重点，") + "可选动作：" + String.join("、", names));
                out.add(o);
            }
            return out;
        });

        // ---- texts
        s.on("POST", A + "/trainPlanCourse/%d/summary", slow(c -> {
            JsonObject pc = TrainingRoutes.pc(s, c, c.last()), t = has(pc, "traineeId") ? s.get("trainees", i(pc, "traineeId")) : null;
            StringBuilder sb = new StringBuilder(t == null ? "" : s(t, "name")).append("本节「").append(s(pc, "name")).append("」完成了：");
            int k = 0;
            for (JsonObject a : TrainingRoutes.actions(s, pc)) {
                List<JsonObject> gs = TrainingRoutes.groups(s, a);
                int done = 0;
                double top = 0;
                for (JsonObject g : gs) if (i(g, "status") == TrainingRoutes.GROUP_DONE) { done++; top = Math.max(top, TrainingRoutes.num(g, "actualWeight")); }
                sb.append(k++ > 0 ? "、" : "").append(s(a, "name")).append(" ").append(done).append("/").append(gs.size()).append("组");
                if (top > 0) sb.append("（最大").append(fmt(top)).append(s(a, "doWeightUnit").isEmpty() ? "kg" : s(a, "doWeightUnit")).append("）");
            }
            return sb.append(k == 0 ? "暂无动作记录。" : "。").toString();
        }));
        s.on("POST", A + "/trainPlanCourse/%d/preRemarks", slow(c -> {
            JsonObject pc = TrainingRoutes.pc(s, c, c.last());
            String notes = c.str("coachNotes").trim();
            return "本节「" + s(pc, "name") + "」安排：" + actionList(s, pc) + "。" + (notes.isEmpty() ? "" : "教练提示：" + polish(notes));
        }));
        s.on("POST", A + "/template/remarks", slow(c -> {
            StringBuilder sb = new StringBuilder("「").append(c.str("templateName")).append("」");
            JsonArray ids = arr(c.obj(), "trainPlanCourseIds");
            sb.append("共").append(ids.size()).append("节课");
            int k = 0;
            for (JsonElement e : ids) {
                JsonObject pc = TrainingRoutes.pc(s, c, e.getAsLong());
                sb.append(k == 0 ? "：" : "；").append(++k).append(". ").append(s(pc, "name")).append("（").append(actionList(s, pc)).append("）");
            }
            return sb.append("。").toString();
        }));
        s.on("POST", A + "/%d/stageTrainSummary", slow(c -> {
            JsonObject r = c.obj(), t = TraineeRoutes.trainee(s, c, c.last());
            StringBuilder sb = new StringBuilder(s(t, "name")).append(" ").append(s(r, "beginDateStr")).append("至").append(s(r, "endDateStr")).append("：");
            String[][] figures = {{"completeCourseDesc", "", ""}, {"burnCalorie", "消耗", "千卡"}, {"conquestWeight", "累计训练重量", "kg"},
                    {"bestTrainingDuration", "单次最长训练", "分钟"}, {"changeWeight", "体重变化", "kg"}, {"changePbf", "体脂率变化", "%"},
                    {"changeFat", "脂肪变化", "kg"}, {"changeMuscle", "肌肉变化", "kg"}};
            List<String> parts = new ArrayList<>();
            for (String[] f : figures) if (has(r, f[0]) && !s(r, f[0]).isEmpty()) parts.add(f[1] + (f[2].isEmpty() ? s(r, f[0]) : fmt(r.get(f[0]).getAsDouble())) + f[2]);
            List<String> tags = new ArrayList<>();
            for (JsonElement e : arr(r, "traineeRatingTags")) tags.add(e.getAsString());
            if (!tags.isEmpty()) parts.add("评价：" + String.join("、", tags));
            return sb.append(parts.isEmpty() ? "本阶段暂无训练数据" : String.join("，", parts)).append("。").toString();
        }));
        s.on("POST", A + "/textPolishing/%d", slow(c -> polish(c.str("rawText"))));
    }

    /** A text answer given after a moment's generation, as the service's are (the sheet that asked is up by then). */
    static StubServer.Handler slow(StubServer.Handler h) {
        return c -> {
            Thread.sleep(500);
            return h.handle(c);
        };
    }

    /** The AiCourseArrangement of one session (phases = the plan's course stages), or the batch with its sessions. */
    static JsonObject answer(StubServer s, StubServer.Call c, JsonObject batch, JsonObject session) {
        JsonObject o = new JsonObject();
        o.add("phases", stages(s, c));
        o.add("arrangement", batch != null ? batch : session);
        return o;
    }

    static JsonObject batch(StubServer s, StubServer.Call c, String courseType, String goal, String notes, List<String> want, List<String> avoid, int count, int size) {
        List<JsonObject> picks = pick(s, c, want, avoid, new HashSet<>());
        JsonObject plan = TrainingRoutes.plan(s, c, c.arg(1)), b = new JsonObject();
        JsonArray sessions = new JsonArray();
        for (int k = 0; k < Math.max(1, count); k++) sessions.add(session(s, c, k + 1, (goal.isEmpty() ? "" : goal + " ") + "第" + (k + 1) + "课", notes, picks, k, size));
        b.addProperty("totalSessions", sessions.size());
        b.addProperty("planName", s(plan, "name"));
        b.add("sessions", sessions);
        JsonObject o = answer(s, c, b, null);
        o.addProperty("courseType", courseType);
        return o;
    }

    /** A TrainPlanCourseArrangementResult: up to size of the picked actions (from offset k on) in the main stage. */
    static JsonObject session(StubServer s, StubServer.Call c, int id, String theme, String notes, List<JsonObject> picks, int k, int size) {
        JsonArray stages = stages(s, c), phases = new JsonArray();
        Set<String> parts = new LinkedHashSet<>();
        for (int n = 0; n < stages.size(); n++) {
            JsonObject ph = new JsonObject();
            JsonArray acts = new JsonArray();
            if (n == stages.size() / 2) for (int j = 0; j < Math.min(Math.max(1, size), picks.size()); j++) {
                JsonObject a = picks.get((k + j) % picks.size()).deepCopy();
                if (!has(a, "groups")) a.addProperty("groups", 3);   // the library's own sets, else 3 of 12
                if (!has(a, "numberPerGroup") && !has(a, "timePerGroup")) a.addProperty("numberPerGroup", 12);
                if (!s(a, "actionTypeName").isEmpty()) parts.add(s(a, "actionTypeName"));
                acts.add(a);
            }
            ph.addProperty("phaseName", s(stages.get(n).getAsJsonObject(), "name"));
            ph.add("actions", acts);
            phases.add(ph);
        }
        JsonObject r = new JsonObject();
        r.addProperty("sessionId", id);
        r.addProperty("sessionTheme", theme.isEmpty() ? String.join("、", parts) + "训练" : theme);
        r.addProperty("sessionNotes", notes);
        r.add("phases", phases);
        return r;
    }

    /** The stages of the plan's course (its course template's, else the standard three). */
    static JsonArray stages(StubServer s, StubServer.Call c) {
        JsonObject p = s.get("trainPlans", c.arg(1)), course = p == null || !has(p, "courseId") ? null : s.get("courses", i(p, "courseId"));
        return TrainingRoutes.stages(s, course == null || !has(course, "templateId") ? null : i(course, "templateId"));
    }

    /** Library actions (as ActionDetail) named by the wanted texts and by none of the avoided, not among had; else the library's order. */
    static List<JsonObject> pick(StubServer s, StubServer.Call c, List<String> want, List<String> avoid, Set<Long> had) {
        List<JsonObject> named = new ArrayList<>(), rest = new ArrayList<>();
        for (JsonObject a : CourseRoutes.visible(s, c)) {
            if (had.contains(i(a, "id")) || avoids(a, avoid)) continue;
            (names(a, want) ? named : rest).add(CourseRoutes.actionView(s, c, a));
        }
        if (named.isEmpty()) named = rest;
        if (named.isEmpty()) for (JsonObject a : CourseRoutes.visible(s, c)) named.add(CourseRoutes.actionView(s, c, a));
        return named;
    }

    /** Whether a text names the action: its name or body part (without 部) occurs in it, or it occurs in the name or apparatus. */
    static boolean names(JsonObject a, List<String> texts) {
        String name = s(a, "name"), part = s(a, "actionTypeName").replace("部", "");
        for (String t : texts) {
            if (t == null || t.trim().isEmpty()) continue;
            t = t.trim();
            if ((!name.isEmpty() && t.contains(name)) || (!part.isEmpty() && t.contains(part)) || name.contains(t) || s(a, "apparatus").contains(t)) return true;
        }
        return false;
    }

    /** Whether a clause to avoid (避免跳跃动作) touches the action: a word of it left after the asking words shares a character with its name. */
    static boolean avoids(JsonObject a, List<String> clauses) {
        for (String t : clauses) for (char ch : t.replaceAll("避免|不要|不能|不|动作|训练|的|[\\s\\p{Punct}]", "").toCharArray()) if (s(a, "name").indexOf(ch) >= 0) return true;
        return false;
    }

    static String actionList(StubServer s, JsonObject pc) {
        List<String> l = new ArrayList<>();
        for (JsonObject a : TrainingRoutes.actions(s, pc)) l.add(s(a, "name") + " " + TrainingRoutes.groups(s, a).size() + "组");
        return l.isEmpty() ? "暂无动作" : String.join("、", l);
    }

    /** The number before the unit in a text (the lower figure of "3-4次", "每周3次"), else dflt. */
    static int count(String text, String unit, int dflt) {
        Matcher m = Pattern.compile("(\\d+)\\s*(?:-\\s*\\d+\\s*)?" + unit).matcher(text);
        return m.find() ? Integer.parseInt(m.group(1)) : dflt;
    }

    static String fmt(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }

    /** The raw text tidied: spaces collapsed, half-width punctuation made full-width, repeated marks once, a closing 。. */
    static String polish(String raw) {
        String t = raw.trim().replaceAll("\\s+", " ").replace(',', '，').replace(';', '；').replace(':', '：').replace('!', '！').replace('?', '？')
                .replaceAll("\\.(?!\\d)", "。").replaceAll("([，。；：！？])\\1+", "$1").replaceAll(" ?([，。；：！？]) ?", "$1");
        return t.isEmpty() || "。！？".indexOf(t.charAt(t.length() - 1)) >= 0 ? t : t.replaceAll("[，；：]$", "") + "。";
    }
}
