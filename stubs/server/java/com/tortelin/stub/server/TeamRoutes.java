// Stands in for the server's team-administration endpoints that
// AccountRoutes does not serve: member rights (admin, disable, transfer of the super admin), invite
// links, the region's clubs, sub-teams (groups) and their trainers, the club's shared materials and
// poster folders, the SaaS integration (the gym system's members, trainers, courses and bookings,
// which reach the stand-in only through the `server link` step: see link(); a club not bound to a
// SaaS gets nothing), and region rights (the `server region` step).
package com.tortelin.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static com.tortelin.stub.server.AccountRoutes.admin;
import static com.tortelin.stub.server.AccountRoutes.clubTrainer;
import static com.tortelin.stub.server.ProgrammeRoutes.arr;
import static com.tortelin.stub.server.ProgrammeRoutes.ids;
import static com.tortelin.stub.server.StubServer.ACCEPTED;
import static com.tortelin.stub.server.StubServer.b;
import static com.tortelin.stub.server.StubServer.eq;
import static com.tortelin.stub.server.StubServer.i;
import static com.tortelin.stub.server.StubServer.merge;
import static com.tortelin.stub.server.StubServer.s;

final class TeamRoutes {
    static final int FOLDER = -1;   // ClubMaterialType.FOLDER

    private TeamRoutes() {}

    static void install(StubServer s) {
        String cl = "/api/trainer/club/{club}";
        // ---- member rights
        s.on("POST", cl + "/trainer/%d/usableStatus/%d", c -> {
            admin(s, c);
            JsonObject m = member(s, c, c.arg(1));
            if (b(m, "isCreator")) throw new StubServer.Fail(1, "不能停用团队创建者");
            m.addProperty("disabled", c.last() == 0);
            return null;
        });
        s.on("PUT", cl + "/trainer/%d/grantAdmin", c -> { admin(s, c); member(s, c, c.last()).addProperty("isAdmin", true); return null; });
        s.on("PUT", cl + "/trainer/%d/revokeAdmin", c -> {
            admin(s, c);
            JsonObject m = member(s, c, c.last());
            if (b(m, "isCreator")) throw new StubServer.Fail(1, "不能取消超级管理员的权限");
            m.addProperty("isAdmin", false);
            return null;
        });
        s.on("PUT", cl + "/transfer/superAdminTo/%d", c -> {
            JsonObject me = s.member(c.club, c.meId());
            if (me == null || !b(me, "isCreator")) throw new StubServer.Fail(1, "仅超级管理员可以转让");
            JsonObject to = member(s, c, c.last());
            if (i(to, "inviteStatus") != ACCEPTED || b(to, "disabled")) throw new StubServer.Fail(1, "该教练尚未加入团队");
            me.addProperty("isCreator", false);
            to.addProperty("isCreator", true);
            to.addProperty("isAdmin", true);
            return null;
        });
        // A link that lets anyone join as an administrator (type 1) or member (type 2).
        s.on("GET", cl + "/inviteJoin/%d", c -> {
            admin(s, c);
            JsonObject l = null;
            for (JsonObject o : s.where("inviteLinks", o -> eq(o, "clubId", c.club) && eq(o, "type", c.last()))) l = o;
            if (l == null) {
                l = new JsonObject();
                l.addProperty("clubId", c.club);
                l.addProperty("type", c.last());
                l.addProperty("code", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
                s.add("inviteLinks", l);
            }
            JsonObject v = new JsonObject();
            v.addProperty("webUrl", s.baseUrl() + "/web/joinClub/" + s(l, "code"));
            return v;
        });
        s.on("GET", cl + "/clubSaasIntegratedInfo", c -> s.get("clubs", c.club));
        s.on("GET", cl + "/trainerSaasIntegratedInfo", c -> {
            JsonObject v = clubTrainer(s, s.member(c.club, c.meId()));
            for (JsonObject st : s.where("saasTrainers", o -> eq(o, "clubId", c.club) && eq(o, "trainerId", c.meId()))) {
                v.addProperty("saasTrainerId", i(st, "id"));
                v.addProperty("saasName", s(st, "name"));
                v.addProperty("saasPhoto", s(st, "photo"));
            }
            AssessmentRoutes.copy(v, s.member(c.club, c.meId()), "lastSyncMemberTime");
            return v;
        });
        // The clubs of a region (CourseShared {clubId, clubName}).
        s.on("GET", "/api/region/%d/clubs", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject club : s.where("clubs", o -> eq(o, "regionId", c.last()) || eq(o, "id", c.last()))) {   // the app passes its club id
                JsonObject v = new JsonObject();
                v.addProperty("clubId", i(club, "id"));
                v.addProperty("clubName", s(club, "name"));
                out.add(v);
            }
            return out;
        });

        // ---- sub-teams (groups)
        String tm = "/api/trainer/team/{club}";
        s.on("GET", tm + "/list", c -> s.gson.toJsonTree(teamLights(s.where("teams", "clubId", c.club))));
        s.on("GET", tm + "/mine", c -> {
            Set<Long> mine = new HashSet<>();
            for (JsonObject m : s.where("teamMembers", o -> eq(o, "trainerId", c.meId()) && b(o, "leader"))) mine.add(i(m, "teamId"));
            return s.gson.toJsonTree(teamLights(s.where("teams", o -> eq(o, "clubId", c.club) && mine.contains(i(o, "id")))));
        });
        s.on("POST", tm + "/save", c -> {
            admin(s, c);
            if (c.str("name").trim().isEmpty()) throw new StubServer.Fail(1, "请输入小组名称");
            JsonObject t = i(c.obj(), "id") > 0 ? s.owned("teams", c, i(c.obj(), "id")) : null;
            if (t == null) {
                t = new JsonObject();
                t.addProperty("clubId", c.club);
                s.add("teams", t);
            }
            t.addProperty("name", c.str("name").trim());
            return new JsonPrimitive(i(t, "id"));
        });
        s.on("DELETE", tm + "/delete/%d", c -> {
            admin(s, c);
            s.owned("teams", c, c.last());
            s.coll("teams").remove(c.last());
            for (JsonObject m : s.where("teamMembers", "teamId", c.last())) s.coll("teamMembers").remove(i(m, "id"));
            return null;
        });
        // authType 1: the group's trainers; 2: the club's trainers who are not in it yet (to add).
        s.on("GET", tm + "/trainers/%d", c -> {
            s.owned("teams", c, c.last());
            List<JsonObject> in = s.where("teamMembers", "teamId", c.last());
            JsonArray out = new JsonArray();
            if ("2".equals(c.q("authType"))) {
                Set<Long> have = new HashSet<>();
                for (JsonObject m : in) have.add(i(m, "trainerId"));
                for (JsonObject m : s.where("members", "clubId", c.club)) {
                    if (i(m, "inviteStatus") != ACCEPTED || b(m, "disabled") || have.contains(i(m, "trainerId"))) continue;
                    JsonObject v = teamTrainer(s, i(m, "trainerId"));
                    v.addProperty("id", i(m, "trainerId"));
                    out.add(v);
                }
            } else {
                for (JsonObject m : in) {
                    JsonObject v = teamTrainer(s, i(m, "trainerId"));
                    v.addProperty("id", i(m, "id"));
                    v.addProperty("leader", b(m, "leader"));
                    out.add(v);
                }
            }
            return out;
        });
        s.on("POST", tm + "/addTrainer/%d", c -> {
            admin(s, c);
            s.owned("teams", c, c.last());
            for (String x : (c.q("trainerIds") == null ? "" : c.q("trainerIds")).split(",")) {
                if (!x.trim().matches("\\d+")) continue;
                long tid = Long.parseLong(x.trim());
                if (s.member(c.club, tid) == null) throw new StubServer.Fail(1, "教练不在团队中");
                if (!s.where("teamMembers", o -> eq(o, "teamId", c.last()) && eq(o, "trainerId", tid)).isEmpty()) continue;
                JsonObject m = new JsonObject();
                m.addProperty("clubId", c.club);
                m.addProperty("teamId", c.last());
                m.addProperty("trainerId", tid);
                m.addProperty("leader", false);
                s.add("teamMembers", m);
            }
            return null;
        });
        s.on("DELETE", tm + "/deleteTrainer/%d", c -> { admin(s, c); s.delete("teamMembers").handle(c); return null; });
        s.on("PUT", tm + "/leader/%d", c -> {
            admin(s, c);
            JsonObject m = s.owned("teamMembers", c, c.last());
            boolean leader = "true".equals(c.q("leader"));
            m.addProperty("leader", leader);
            JsonObject cm = s.member(c.club, i(m, "trainerId"));
            if (cm != null) {
                boolean any = leader || !s.where("teamMembers", o -> eq(o, "trainerId", i(m, "trainerId")) && b(o, "leader")).isEmpty();
                cm.addProperty("isTeamLeader", any);
            }
            return null;
        });

        // ---- shared materials: folders (type -1) and files, kept in order; poster folders are hidden
        String mt = "/api/trainer/material/{club}";
        s.on("GET", mt + "/list/%d", c -> {
            JsonObject d = new JsonObject();
            JsonArray path = new JsonArray();
            for (long dir = c.last(); dir > 0; ) {
                JsonObject f = s.get("materials", dir);
                if (f == null || !eq(f, "clubId", c.club)) break;
                JsonObject v = new JsonObject();
                v.addProperty("id", dir);
                v.addProperty("clubId", c.club);
                v.addProperty("parentId", i(f, "directoryId"));
                v.addProperty("name", s(f, "name"));
                path.add(v);
                dir = i(f, "directoryId");
            }
            d.add("directories", path);
            d.add("materials", s.gson.toJsonTree(children(s, c.club, c.last())));
            return d;
        });
        s.on("POST", mt, c -> {
            if (c.str("name").trim().isEmpty()) throw new StubServer.Fail(1, "请输入名称");
            // The edit screen saves a folder it was given (with its id) through the same call.
            if (i(c.obj(), "id") > 0)
                return merge(s.owned("materials", c, i(c.obj(), "id")), c.obj(), "id", "clubId", "uploadedBy", "type", "directoryId", "trainerId", "createTime", "sort", "posterType");
            long dir = i(c.obj(), "directoryId");
            if (dir > 0) { JsonObject f = s.owned("materials", c, dir); if (i(f, "type") != FOLDER) throw new StubServer.Fail(1, "目标不是文件夹"); }
            int sort = children(s, c.club, dir).size();
            JsonObject o = (JsonObject) s.create("materials").handle(c);
            o.addProperty("clubId", c.club);
            o.addProperty("directoryId", dir);
            o.addProperty("uploadedBy", c.meId());
            o.addProperty("status", 1);
            o.addProperty("sort", sort);
            return o;
        });
        s.on("PUT", mt + "/%d", c -> {
            JsonObject o = s.owned("materials", c, c.last());
            if (c.obj().has("name") && c.str("name").trim().isEmpty()) throw new StubServer.Fail(1, "请输入名称");
            return merge(o, c.obj(), "id", "clubId", "uploadedBy", "type", "directoryId", "trainerId", "createTime", "sort", "posterType");
        });
        s.on("DELETE", mt + "/%d", c -> { removeMaterial(s, c, s.owned("materials", c, c.last())); return null; });
        s.on("POST", mt + "/batchDelete", c -> {
            for (long id : ids(c.obj(), "ids")) removeMaterial(s, c, s.owned("materials", c, id));
            return null;
        });
        s.on("POST", mt + "/moveIn/%d", c -> {
            long dir = c.last();
            if (dir > 0 && i(s.owned("materials", c, dir), "type") != FOLDER) throw new StubServer.Fail(1, "目标不是文件夹");
            for (long id : ids(c.obj(), "ids")) {
                JsonObject o = s.owned("materials", c, id);
                for (long d = dir; d > 0; d = s.get("materials", d) == null ? 0 : i(s.get("materials", d), "directoryId"))
                    if (d == id) throw new StubServer.Fail(1, "不能移动到自身的子文件夹");
                if (i(o, "directoryId") == dir) continue;
                o.addProperty("sort", children(s, c.club, dir).size());
                o.addProperty("directoryId", dir);
            }
            return null;
        });
        // Drag order: the item goes before the target (-1: to the end of its folder).
        s.on("POST", mt + "/%d/moveTo/%d", c -> {
            JsonObject o = s.owned("materials", c, c.arg(1));
            List<JsonObject> l = children(s, c.club, i(o, "directoryId"));
            l.remove(o);
            int at = l.size();
            if (c.last() > 0) for (int k = 0; k < l.size(); k++) if (i(l.get(k), "id") == c.last()) at = k;
            l.add(at, o);
            for (int k = 0; k < l.size(); k++) l.get(k).addProperty("sort", k);
            return null;
        });
        s.on("GET", mt + "/posterList/%d", c -> {
            JsonObject folder = null;
            for (JsonObject f : s.where("materials", o -> eq(o, "clubId", c.club) && eq(o, "posterType", c.last()))) folder = f;
            if (folder == null) {
                folder = new JsonObject();
                folder.addProperty("clubId", c.club);
                folder.addProperty("type", FOLDER);
                folder.addProperty("directoryId", -1);
                folder.addProperty("posterType", c.last());
                folder.addProperty("name", "海报" + c.last());
                s.add("materials", folder);
            }
            JsonObject p = new JsonObject();
            p.add("parentMaterial", folder);
            p.add("materials", s.gson.toJsonTree(children(s, c.club, i(folder, "id"))));
            return p;
        });
        s.on("PUT", mt + "/poster/%d", c -> {
            JsonObject o = s.owned("materials", c, c.last());
            boolean on = b(c.obj(), "isDefaultPoster");
            if (on) for (JsonObject x : children(s, c.club, i(o, "directoryId"))) x.addProperty("isDefaultPoster", false);
            o.addProperty("isDefaultPoster", on);
            return null;
        });

        // ---- SaaS integration (the gym system's data, held by the stand-in per club)
        s.on("GET", "/api/saas/trainer/{club}/syncTrainer", c -> { saas(s, c); return syncTrainers(s, c); });
        s.on("GET", "/api/saas/course/{club}/syncTrainer", c -> { saas(s, c); return syncTrainers(s, c); });
        s.on("GET", "/api/saas/trainee/{club}/%d/members", c -> {
            saas(s, c);
            saasTrainer(s, c);
            JsonArray out = new JsonArray();
            for (JsonObject m : s.where("saasMembers", o -> eq(o, "clubId", c.club) && eq(o, "type", c.last()))) {
                JsonObject v = m.deepCopy();
                v.addProperty("imported", !s.where("trainees", o -> eq(o, "clubId", c.club) && eq(o, "saasTraineeId", i(m, "id"))).isEmpty());
                out.add(v);
            }
            return out;
        });
        s.on("POST", "/api/saas/trainee/{club}/imports", c -> {
            saas(s, c);
            int n = 0;
            for (JsonElement e : arr(c.obj(), "data")) {
                JsonObject m = s.get("saasMembers", i(e.getAsJsonObject(), "id"));
                if (m == null || !eq(m, "clubId", c.club)) continue;
                if (!s.where("trainees", o -> eq(o, "clubId", c.club) && eq(o, "saasTraineeId", i(m, "id"))).isEmpty()) continue;
                relate(s, c.club, c.meId(), m);
                n++;
            }
            return new JsonPrimitive(n);
        });
        s.on("GET", "/api/saas/course/{club}/list", c -> {
            saas(s, c);
            JsonArray out = new JsonArray();
            for (JsonObject sc : s.where("saasCourses", "clubId", c.club)) {
                JsonObject v = sc.deepCopy();   // id: the club's course it was imported as (none yet: not imported)
                v.remove("id");
                v.addProperty("saasCourseId", i(sc, "id"));
                for (JsonObject o : s.where("courses", o -> eq(o, "clubId", c.club) && eq(o, "saasCourseId", i(sc, "id")))) v.add("id", o.get("id"));
                out.add(v);
            }
            return out;
        });
        s.on("POST", "/api/saas/course/{club}/save", c -> {
            admin(s, c);
            saas(s, c);
            for (long id : ids(c.obj(), "saasIds")) {
                JsonObject sc = s.get("saasCourses", id);
                if (sc == null || !eq(sc, "clubId", c.club)) continue;
                if (!s.where("courses", o -> eq(o, "clubId", c.club) && eq(o, "saasCourseId", id)).isEmpty()) continue;
                JsonObject course = sc.deepCopy();
                course.remove("id");
                course.addProperty("clubId", c.club);
                course.addProperty("saasCourseId", id);
                course.addProperty("createTime", System.currentTimeMillis());
                s.add("courses", course);
            }
            s.get("clubs", c.club).addProperty("lastCourseSyncTime", System.currentTimeMillis());
            return null;
        });
        s.on("GET", "/api/saas/trainer/{club}/list", c -> {
            saas(s, c);
            JsonArray out = new JsonArray();
            for (JsonObject st : s.where("saasTrainers", "clubId", c.club)) {
                JsonObject v = st.deepCopy();
                v.addProperty("isNew", i(st, "trainerId") == 0 || s.member(c.club, i(st, "trainerId")) == null);
                out.add(v);
            }
            return out;
        });
        s.on("POST", "/api/saas/trainer/{club}/save", c -> {
            admin(s, c);
            saas(s, c);
            for (long id : ids(c.obj(), "saasIds")) {
                JsonObject st = s.get("saasTrainers", id);
                if (st == null || !eq(st, "clubId", c.club)) continue;
                JsonObject t = s(st, "phone").isEmpty() ? null : s.first("trainers", "phone", s(st, "phone"));
                if (t == null) {
                    t = new JsonObject();
                    AssessmentRoutes.copy(t, st, "name", "phone", "photo", "sex");
                    t.addProperty("hasSetting", !s(st, "name").isEmpty());
                    s.add("trainers", t);
                }
                long tid = i(t, "id");
                st.addProperty("trainerId", tid);
                if (s.member(c.club, tid) == null) {
                    JsonObject m = new JsonObject();
                    m.addProperty("clubId", c.club);
                    m.addProperty("trainerId", tid);
                    m.addProperty("name", s(st, "name"));
                    m.addProperty("isAdmin", false);
                    m.addProperty("inviteStatus", ACCEPTED);
                    s.add("members", m);
                }
            }
            s.get("clubs", c.club).addProperty("lastTrainerSyncTime", System.currentTimeMillis());
            return null;
        });
        // Pushes a trainee to the gym system (a member there, served by the caller), or finds the member with that phone.
        s.on("POST", "/api/trainer/trainee/{club}/%d/syncToSaas", c -> {
            saas(s, c);
            JsonObject t = TraineeRoutes.trainee(s, c, c.last());
            if (i(t, "saasTraineeId") > 0) return new JsonPrimitive(i(t, "saasTraineeId"));
            JsonObject m = s(t, "phone").isEmpty() ? null
                    : s.where("saasMembers", o -> eq(o, "clubId", c.club) && eq(o, "phone", s(t, "phone"))).stream().findFirst().orElse(null);
            if (m == null) {
                m = new JsonObject();
                m.addProperty("clubId", c.club);
                AssessmentRoutes.copy(m, t, "name", "phone", "photo", "sex");
                if (!s(t, "birthdayStr").isEmpty()) m.addProperty("birthday", s(t, "birthdayStr"));
                m.addProperty("type", 0);
                m.addProperty("trainerPhone", s(c.me, "phone"));
                s.add("saasMembers", m);
            }
            t.addProperty("saasTraineeId", i(m, "id"));
            return new JsonPrimitive(i(m, "id"));
        });
        // Links the caller's members in the gym system to the club's trainees (same phone), adding those not here yet.
        s.on("POST", "/api/trainer/trainee/{club}/batchRelation", c -> {
            saas(s, c);
            saasTrainer(s, c);
            int n = 0;
            for (JsonObject m : s.where("saasMembers", o -> eq(o, "clubId", c.club) && eq(o, "trainerPhone", s(c.me, "phone")))) {
                relate(s, c.club, c.meId(), m);
                n++;
            }
            s.member(c.club, c.meId()).addProperty("lastSyncMemberTime", System.currentTimeMillis());
            return new JsonPrimitive(n);
        });
        // The page the member's WeChat scan of the write-off code opens: the gym system writes the booking off.
        s.open("GET", "/web/writeOff/%d", c -> {
            JsonObject sc = s.first("schedules", "saasReservationId", c.last());
            if (sc == null) throw new StubServer.Fail(1, "预约不存在");
            sc.addProperty("status", ScheduleRoutes.FINISHED);
            return "核销成功";
        });
    }

    /**
     * The `server link <clubId>` step: stands for the club's link made on the gym system's side. The club
     * gets its SaaS club id, and the stand-in holds the system's trainers, members, courses and members'
     * bookings (seed.json "saasSystem"); its trainers are matched to the club's trainers by phone.
     */
    static String link(StubServer s, long clubId) {
        JsonObject club = s.get("clubs", clubId), sys = s.doc("saasSystem");
        if (club == null) return "no club " + clubId;
        if (b(club, "saasBind")) return "club " + clubId + " is already linked";
        club.addProperty("saasBind", true);
        club.addProperty("saasClubId", 1000 + clubId);
        club.addProperty("saasClubParentId", 1000 + clubId);   // a one-store gym system: the club heads its own group
        club.addProperty("saasClubName", s(sys, "clubName"));
        club.addProperty("saasClubType", i(sys, "clubType"));
        club.addProperty("saasClubLogo", "");
        for (String[] k : new String[][]{{"trainers", "saasTrainers"}, {"members", "saasMembers"}, {"courses", "saasCourses"}}) {
            for (JsonElement e : arr(sys, k[0])) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("clubId", clubId);
                JsonObject t = k[0].equals("trainers") ? trainerOf(s, clubId, s(o, "phone")) : null;
                if (t != null) o.addProperty("trainerId", i(t, "id"));
                s.add(k[1], o);
            }
        }
        long rid = 1;
        for (JsonObject sc : s.all("schedules")) rid = Math.max(rid, i(sc, "saasReservationId") + 1);
        // A member's booking made in the gym system (ScheduleCourseType 9), with the member as the trainer's trainee.
        for (JsonElement e : arr(sys, "reservations")) {
            JsonObject r = e.getAsJsonObject(), t = trainerOf(s, clubId, s(r, "trainerPhone"));
            JsonObject m = s.where("saasMembers", o -> eq(o, "clubId", clubId) && eq(o, "phone", s(r, "memberPhone"))).get(0);
            if (t == null) continue;
            JsonObject sc = new JsonObject();
            sc.addProperty("clubId", clubId);
            sc.addProperty("trainerId", i(t, "id"));
            sc.addProperty("type", 9);
            sc.addProperty("traineeId", i(relate(s, clubId, i(t, "id"), m), "id"));
            sc.addProperty("saasReservationId", rid++);
            sc.addProperty("saasCenterName", s(sys, "centerName"));
            sc.addProperty("status", ScheduleRoutes.PENDING);
            ScheduleRoutes.place(sc, TrainingRoutes.day(TrainingRoutes.fmt(System.currentTimeMillis(), "yyyy-MM-dd") + " "
                    + s(r, "time").substring(0, 2) + ":" + s(r, "time").substring(2), false), (int) i(r, "duration"));
            sc.addProperty("createTime", System.currentTimeMillis());
            s.add("schedules", sc);
        }
        s.log.println("[server] club " + clubId + " linked to the gym system " + s(sys, "clubName"));
        return "club " + clubId + " linked to " + s(sys, "clubName") + " (SaaS club " + (1000 + clubId) + ")";
    }

    /** The club's trainee for a gym-system member: the one with its phone, or a new one; the caller serves it. */
    static JsonObject relate(StubServer s, long clubId, long trainerId, JsonObject m) {
        JsonObject t = s(m, "phone").isEmpty() ? null : TraineeRoutes.byPhone(s, clubId, s(m, "phone"));
        if (t == null) {
            t = new JsonObject();
            t.addProperty("clubId", clubId);
            t.addProperty("status", 1);
            AssessmentRoutes.copy(t, m, "name", "phone", "photo", "sex");
            if (!s(m, "birthday").isEmpty()) t.addProperty("birthdayStr", s(m, "birthday"));
            TraineeRoutes.birthday(t);
            t.addProperty("createTime", System.currentTimeMillis());
            s.add("trainees", t);
        }
        TraineeRoutes.serve(t, trainerId);
        t.addProperty("saasTraineeId", i(m, "id"));
        return t;
    }

    /** The club's trainer with that phone, if a member. */
    static JsonObject trainerOf(StubServer s, long clubId, String phone) {
        for (JsonObject t : s.where("trainers", "phone", phone)) if (s.member(clubId, i(t, "id")) != null) return t;
        return null;
    }

    /**
     * The `server region <phone> <regionName> [authType]` step: the platform gives the trainer rights over a
     * region (RegionTrainerType: 0 none, 1 super admin, 2 admin), kept in trainer.superRegions.
     */
    static String region(StubServer s, String phone, String name, int authType) {
        JsonObject t = AccountRoutes.registered(s, phone);
        if (t == null) return "no trainer " + phone;
        JsonObject r = s.first("regions", "name", name);
        if (r == null) {
            r = new JsonObject();
            r.addProperty("name", name);
            s.add("regions", r);
        }
        JsonArray regions = arr(t, "superRegions");
        for (JsonElement e : regions) if (i(e.getAsJsonObject(), "regionId") == i(r, "id")) { regions.remove(e); break; }
        JsonObject v = new JsonObject();
        v.addProperty("regionId", i(r, "id"));
        v.addProperty("regionName", name);
        v.addProperty("authType", authType);
        v.addProperty("link", "");
        regions.add(v);
        t.add("superRegions", regions);
        return s(t, "name") + " has rights " + authType + " over region " + name;
    }

    static JsonObject member(StubServer s, StubServer.Call c, long trainerId) {
        JsonObject m = s.member(c.club, trainerId);
        if (m == null) throw new StubServer.Fail(1, "该教练不在团队中");
        return m;
    }

    static List<JsonObject> teamLights(List<JsonObject> teams) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : teams) {
            JsonObject v = new JsonObject();
            v.add("id", t.get("id"));
            v.addProperty("name", s(t, "name"));
            out.add(v);
        }
        return out;
    }

    static JsonObject teamTrainer(StubServer s, long trainerId) {
        JsonObject t = s.get("trainers", trainerId);
        JsonObject v = new JsonObject();
        v.addProperty("trainerId", trainerId);
        v.addProperty("trainerName", t == null ? "" : s(t, "name"));
        v.addProperty("trainerSex", t == null ? 0 : i(t, "sex"));
        v.addProperty("trainerPhone", t == null ? "" : s(t, "phone"));
        v.addProperty("trainerPhoto", t == null ? "" : s(t, "photo"));
        v.addProperty("leader", false);
        return v;
    }

    /** The folder's items in their order (folders first when unordered). */
    static List<JsonObject> children(StubServer s, long club, long dir) {
        List<JsonObject> l = s.where("materials", o -> eq(o, "clubId", club) && i(o, "directoryId") == dir && !o.has("posterType"));
        l.sort(Comparator.comparingLong((JsonObject o) -> o.has("sort") ? i(o, "sort") : Long.MAX_VALUE)
                .thenComparingLong(o -> i(o, "type") == FOLDER ? 0 : 1).thenComparingLong(o -> i(o, "id")));
        return l;
    }

    static void removeMaterial(StubServer s, StubServer.Call c, JsonObject o) {
        if (!eq(o, "uploadedBy", c.meId())) admin(s, c);
        if (i(o, "type") == FOLDER) for (JsonObject x : children(s, c.club, i(o, "id"))) removeMaterial(s, c, x);
        s.coll("materials").remove(i(o, "id"));
    }

    static void saas(StubServer s, StubServer.Call c) {
        if (!b(s.get("clubs", c.club), "saasBind")) throw new StubServer.Fail(1, "团队尚未绑定场馆系统");
    }

    /** The caller's account in the gym system (the app explains the "帐号还未关联" refusal). */
    static JsonObject saasTrainer(StubServer s, StubServer.Call c) {
        List<JsonObject> l = s.where("saasTrainers", o -> eq(o, "clubId", c.club) && eq(o, "trainerId", c.meId()));
        if (l.isEmpty()) throw new StubServer.Fail(1, "您的帐号还未关联场馆系统");
        return l.get(0);
    }

    /** Links the club's trainers to the gym system's trainers with the same phone. */
    static JsonElement syncTrainers(StubServer s, StubServer.Call c) {
        int n = 0;
        for (JsonObject st : s.where("saasTrainers", "clubId", c.club)) {
            JsonObject t = s(st, "phone").isEmpty() ? null : s.first("trainers", "phone", s(st, "phone"));
            if (t != null && s.member(c.club, i(t, "id")) != null) { st.addProperty("trainerId", i(t, "id")); n++; }
        }
        s.get("clubs", c.club).addProperty("lastTrainerSyncTime", System.currentTimeMillis());
        return new JsonPrimitive(n);
    }
}
