// Stands in for the server's cloud-space endpoints (the club's, and the per-trainee
// file space the customer screens use): each trainee has a space of folders (spaceDirs) and files
// (spaceFiles) inside the club's capacity; files are registered, uploaded to OSS (the stand-in's
// own OSS), marked complete, moved, renamed, put in the recycle bin, restored or removed for good,
// and every removal is logged. Usage, member ranking and capacity are summed over what it holds.
// The capacity is the club's cloudSpaceCapacity (bytes) when set, else the seed's
// cloudSpace.freeCapacity, else 1 GiB; an expired club's space takes no uploads.
package com.tortelin.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.tortelin.stub.server.AssessmentRoutes.trainee;
import static com.tortelin.stub.server.AssessmentRoutes.trainerName;
import static com.tortelin.stub.server.ProgrammeRoutes.arr;
import static com.tortelin.stub.server.ProgrammeRoutes.ids;
import static com.tortelin.stub.server.StubServer.b;
import static com.tortelin.stub.server.StubServer.eq;
import static com.tortelin.stub.server.StubServer.i;
import static com.tortelin.stub.server.StubServer.s;

final class SpaceRoutes {
    static final long GIB = 1024L * 1024 * 1024;
    static final int OP_REMOVE = 1, OP_DELETE = 2, OP_RESTORE = 3;   // ClubTrainerCloudSpaceFileOperationLog.operationType
    static final String[] FILE_TYPES = {"未知", "图片", "音频", "视频", "文档", "压缩包"};
    static final int MEDIA = 100;   // FileTypeStatistics.fileType of audio and video together

    private SpaceRoutes() {}

    static void install(StubServer s) {
        String sp = "/api/trainer/space/{club}";
        s.on("GET", sp + "/capacityInfo", c -> usage(s, c));
        s.on("GET", sp + "/usageInfo", c -> usage(s, c));
        s.on("GET", sp + "/capacityRemains", c -> new JsonPrimitive(Math.max(0, capacity(s, c.club) - used(s, c.club, true))));
        s.on("GET", sp + "/member/usageList", c -> memberUsage(s, c.club));
        s.on("GET", "/api/trainer/space/list/{club}/%d/%d", c -> {
            trainee(s, c, c.arg(1));
            long dir = dir(s, c, c.arg(1), c.last());
            JsonObject l = new JsonObject();
            if ("true".equals(c.q("breadcrumbs"))) {
                JsonArray crumbs = new JsonArray();
                for (long d = dir; d > 0; ) {
                    JsonObject x = s.get("spaceDirs", d);
                    if (x == null) break;
                    crumbs.add(dirView(x));
                    d = i(x, "parentId");
                }
                JsonArray ordered = new JsonArray();
                for (int k = crumbs.size() - 1; k >= 0; k--) ordered.add(crumbs.get(k));
                l.add("breadcrumbs", ordered);
            }
            l.add("directories", dirs(s, c.club, c.arg(1), dir));
            JsonArray fs = new JsonArray();
            for (JsonObject f : files(s, c.club, o -> eq(o, "traineeId", c.arg(1)) && i(o, "directoryId") == dir && !b(o, "removed") && !b(o, "uploading")))
                fs.add(fileView(s, f));
            l.add("files", fs);
            return l;
        });
        s.on("GET", sp + "/%d/%d/subDirectoryList", c -> {
            trainee(s, c, c.arg(1));
            return dirs(s, c.club, c.arg(1), dir(s, c, c.arg(1), c.last()));
        });
        s.on("GET", sp + "/%d/recentUploadedFiles", c -> {
            trainee(s, c, c.last());
            JsonArray out = new JsonArray();
            for (JsonObject f : files(s, c.club, o -> eq(o, "traineeId", c.last()) && !b(o, "removed") && !b(o, "uploading"))) {
                if (out.size() >= 20) break;
                out.add(fileView(s, f));
            }
            return out;
        });
        s.on("GET", sp + "/uploadingFiles", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : files(s, c.club, o -> b(o, "uploading") && eq(o, "trainerId", c.meId()))) out.add(fileView(s, f));
            return out;
        });
        s.on("GET", sp + "/recycleBinFiles", c -> {
            JsonArray out = new JsonArray();
            List<JsonObject> l = files(s, c.club, o -> b(o, "removed") && (admin(s, c) || eq(o, "trainerId", c.meId())));
            l.sort(Comparator.comparingLong((JsonObject o) -> i(o, "removedTs")).reversed());
            for (JsonObject f : l) out.add(fileView(s, f));
            return out;
        });
        s.on("GET", sp + "/opLogs/%d", c -> {
            long max = c.q("maxId") != null && c.q("maxId").matches("\\d+") ? Long.parseLong(c.q("maxId")) : 0;
            List<JsonObject> l = s.where("spaceLogs", o -> eq(o, "clubId", c.club) && (max <= 0 || i(o, "id") < max));
            l.sort(Comparator.comparingLong((JsonObject o) -> i(o, "id")).reversed());
            JsonObject p = new JsonObject();
            p.add("data", s.gson.toJsonTree(l.subList(0, (int) Math.min(l.size(), c.last()))));
            p.addProperty("hasMore", l.size() > c.last());
            return p;
        });

        // ---- folders
        s.on("POST", sp + "/%d/directory", c -> {
            long space = c.last();
            trainee(s, c, space);
            String name = c.str("name").trim();
            if (name.isEmpty()) throw new StubServer.Fail(1, "请输入文件夹名称");
            long parent = dir(s, c, space, i(c.obj(), "parentId"));
            JsonObject d = i(c.obj(), "id") > 0 ? s.get("spaceDirs", i(c.obj(), "id")) : null;
            if (d != null && (!eq(d, "clubId", c.club) || !eq(d, "traineeId", space))) throw new StubServer.Fail(1, "文件夹不存在");
            for (JsonObject x : s.where("spaceDirs", o -> eq(o, "clubId", c.club) && eq(o, "traineeId", space) && i(o, "parentId") == parent && eq(o, "name", name)))
                if (d == null || i(x, "id") != i(d, "id")) throw new StubServer.Fail(1, "已存在同名文件夹");
            if (d == null) {
                d = new JsonObject();
                d.addProperty("clubId", c.club);
                d.addProperty("traineeId", space);
                d.addProperty("trainerId", c.meId());
                d.addProperty("parentId", parent);
                d.addProperty("time", System.currentTimeMillis());
                add(s, "spaceDirs", d);
            }
            d.addProperty("name", name);
            return dirView(d);
        });
        s.on("PUT", sp + "/%d/moveTo/%d", c -> {
            long space = c.arg(1), target = dir(s, c, space, c.last());
            for (long id : ids(c.obj(), "fileIds")) file(s, c, id).addProperty("directoryId", target);
            for (long id : ids(c.obj(), "directoryIds")) {
                JsonObject d = s.get("spaceDirs", id);
                if (d == null || !eq(d, "clubId", c.club) || !eq(d, "traineeId", space)) throw new StubServer.Fail(1, "文件夹不存在");
                for (long x = target; x > 0; x = s.get("spaceDirs", x) == null ? 0 : i(s.get("spaceDirs", x), "parentId"))
                    if (x == id) throw new StubServer.Fail(1, "不能移动到自身的子文件夹");
                d.addProperty("parentId", target);
            }
            return null;
        });
        s.on("PUT", sp + "/rename/%d", c -> {
            String name = c.str("name").trim();
            if (name.isEmpty()) throw new StubServer.Fail(1, "请输入文件名称");
            file(s, c, c.last()).addProperty("name", name);
            return null;
        });

        // ---- uploading: register, OSS upload by the app, complete (or drop)
        s.on("POST", sp + "/%d/upload/%d", c -> {
            long space = c.arg(1);
            trainee(s, c, space);
            JsonObject club = s.get("clubs", c.club);
            if (i(club, "effectiveEnd") < System.currentTimeMillis()) throw new StubServer.Fail(1, "云空间已过期，请续费后上传");
            long dir = dir(s, c, space, c.last()), need = 0;
            for (com.google.gson.JsonElement e : arr(c.obj(), "files")) need += i(e.getAsJsonObject(), "size");
            if (arr(c.obj(), "files").size() == 0) throw new StubServer.Fail(1, "请选择文件");
            if (need > capacity(s, c.club) - used(s, c.club, true)) throw new StubServer.Fail(1, "云空间容量不足");
            JsonArray out = new JsonArray();
            for (com.google.gson.JsonElement e : arr(c.obj(), "files")) {
                JsonObject in = e.getAsJsonObject();
                JsonObject f = new JsonObject();
                f.addProperty("clubId", c.club);
                f.addProperty("traineeId", space);
                f.addProperty("trainerId", c.meId());
                f.addProperty("directoryId", dir);
                AssessmentRoutes.copy(f, in, "name", "url", "coverUrl", "size", "type");
                f.addProperty("uploading", true);
                f.addProperty("time", System.currentTimeMillis());
                add(s, "spaceFiles", f);
                out.add(fileView(s, f));
            }
            return out;
        });
        s.on("PUT", sp + "/%d/uploadCompleted", c -> {
            JsonObject f = file(s, c, c.last());
            f.addProperty("uploading", false);
            f.addProperty("time", System.currentTimeMillis());
            return null;
        });
        s.on("PUT", sp + "/removeUploading", c -> {
            for (long id : ids(c.obj(), "fileIds")) {
                JsonObject f = file(s, c, id);
                if (b(f, "uploading")) s.coll("spaceFiles").remove(id);
            }
            return null;
        });
        s.on("POST", sp + "/removeUnCompletedFiles", c -> {
            List<String> urls = new ArrayList<>();
            for (com.google.gson.JsonElement e : arr(c.obj(), "urls")) urls.add(e.getAsString());
            for (JsonObject f : files(s, c.club, o -> b(o, "uploading") && eq(o, "trainerId", c.meId()) && urls.contains(s(o, "url"))))
                s.coll("spaceFiles").remove(i(f, "id"));
            return null;
        });

        // ---- recycle bin
        s.on("PUT", sp + "/%d/remove", c -> {
            long space = c.arg(1);
            for (long id : ids(c.obj(), "fileIds")) recycle(s, c, file(s, c, id), "");
            for (long id : ids(c.obj(), "directoryIds")) {
                JsonObject d = s.get("spaceDirs", id);
                if (d == null || !eq(d, "clubId", c.club) || !eq(d, "traineeId", space)) throw new StubServer.Fail(1, "文件夹不存在");
                removeDir(s, c, d);
            }
            return null;
        });
        s.on("PUT", sp + "/restore", c -> {
            for (long id : ids(c.obj(), "fileIds")) {
                JsonObject f = file(s, c, id);
                if (!b(f, "removed")) continue;
                f.addProperty("removed", false);
                f.remove("removedTs");
                JsonObject d = s.get("spaceDirs", i(f, "directoryId"));
                if (i(f, "directoryId") > 0 && d == null) f.addProperty("directoryId", 0);
                log(s, c, f, OP_RESTORE, "恢复了文件「" + s(f, "name") + "」");
            }
            return null;
        });
        s.on("PUT", sp + "/permanentlyRemove", c -> {
            for (long id : ids(c.obj(), "fileIds")) {
                JsonObject f = file(s, c, id);
                if (!eq(f, "trainerId", c.meId()) && !admin(s, c)) throw new StubServer.Fail(1, "无权删除该文件");
                s.coll("spaceFiles").remove(id);
                s.objects.remove(ossPath(s(f, "url")));
                s.objects.remove(ossPath(s(f, "url")).replaceFirst("^/[^/]+", ""));   // kept without the bucket's name
                log(s, c, f, OP_DELETE, "彻底删除了文件「" + s(f, "name") + "」");
            }
            return null;
        });

        s.on("POST", "/api/trainer/space/search/{club}/%d", c -> {
            long space = c.last();
            trainee(s, c, space);
            String kw = c.str("keyword").trim().toLowerCase();
            long type = i(c.obj(), "fileType");
            JsonObject l = new JsonObject();
            JsonArray ds = new JsonArray(), fs = new JsonArray();
            if ("true".equals(c.q("withDirectorySearch")) && !kw.isEmpty())
                for (JsonObject d : s.where("spaceDirs", o -> eq(o, "clubId", c.club) && eq(o, "traineeId", space) && s(o, "name").toLowerCase().contains(kw)))
                    ds.add(dirView(d));
            for (JsonObject f : files(s, c.club, o -> eq(o, "traineeId", space) && !b(o, "removed") && !b(o, "uploading")
                    && (kw.isEmpty() || s(o, "name").toLowerCase().contains(kw)) && (type <= 0 || eq(o, "type", type))))
                fs.add(fileView(s, f));
            l.add("directories", ds);
            l.add("files", fs);
            return l;
        });
    }

    // ---------------------------------------------------------------- helpers

    static boolean admin(StubServer s, StubServer.Call c) {
        JsonObject m = s.member(c.club, c.meId());
        return m != null && b(m, "isAdmin");
    }

    /** Folders and files are numbered in one sequence: the app tells them apart in a selection by id alone. */
    static JsonObject add(StubServer s, String collection, JsonObject o) {
        synchronized (s) {
            long id = 1;
            for (String n : new String[]{"spaceDirs", "spaceFiles"}) for (long k : s.coll(n).keySet()) id = Math.max(id, k + 1);
            o.addProperty("id", id);
            return s.add(collection, o);
        }
    }

    static long capacity(StubServer s, long club) {
        JsonObject cl = s.get("clubs", club);
        if (cl != null && cl.has("cloudSpaceCapacity")) return i(cl, "cloudSpaceCapacity");
        JsonObject d = s.doc("cloudSpace");
        return d != null && d.has("freeCapacity") ? i(d, "freeCapacity") : GIB;
    }

    static long used(StubServer s, long club, boolean withRecycle) {
        long n = 0;
        for (JsonObject f : files(s, club, o -> withRecycle || !b(o, "removed"))) n += i(f, "size");
        return n;
    }

    static List<JsonObject> files(StubServer s, long club, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> l = s.where("spaceFiles", o -> eq(o, "clubId", club) && p.test(o));
        l.sort(Comparator.comparingLong((JsonObject o) -> i(o, "time")).reversed());
        return l;
    }

    /** A folder of the trainee's space (0 or less: the root). */
    static long dir(StubServer s, StubServer.Call c, long space, long id) {
        if (id <= 0) return 0;
        JsonObject d = s.get("spaceDirs", id);
        if (d == null || !eq(d, "clubId", c.club) || !eq(d, "traineeId", space)) throw new StubServer.Fail(1, "文件夹不存在");
        return id;
    }

    static JsonArray dirs(StubServer s, long club, long space, long parent) {
        List<JsonObject> l = s.where("spaceDirs", o -> eq(o, "clubId", club) && eq(o, "traineeId", space) && i(o, "parentId") == parent);
        l.sort(Comparator.comparing(o -> s(o, "name")));
        JsonArray out = new JsonArray();
        for (JsonObject d : l) out.add(dirView(d));
        return out;
    }

    static JsonObject dirView(JsonObject d) {
        JsonObject v = new JsonObject();
        AssessmentRoutes.copy(v, d, "id", "name", "parentId", "time");
        return v;
    }

    static JsonObject file(StubServer s, StubServer.Call c, long id) {
        JsonObject f = s.get("spaceFiles", id);
        if (f == null || !eq(f, "clubId", c.club)) throw new StubServer.Fail(1, "文件不存在");
        return f;
    }

    static JsonObject fileView(StubServer s, JsonObject f) {
        JsonObject v = new JsonObject();
        AssessmentRoutes.copy(v, f, "id", "name", "url", "coverUrl", "size", "time", "directoryId", "type");
        JsonObject d = s.get("spaceDirs", i(f, "directoryId"));
        v.addProperty("directoryName", d == null ? "" : s(d, "name"));
        return v;   // no parentId: the app takes an item with one for a folder
    }

    static void recycle(StubServer s, StubServer.Call c, JsonObject f, String why) {
        if (b(f, "removed")) return;
        f.addProperty("removed", true);
        f.addProperty("removedTs", System.currentTimeMillis());
        log(s, c, f, OP_REMOVE, "删除了文件「" + s(f, "name") + "」" + why);
    }

    /** A removed folder: its files go to the recycle bin, its sub-folders go too. */
    static void removeDir(StubServer s, StubServer.Call c, JsonObject d) {
        long id = i(d, "id");
        for (JsonObject f : files(s, c.club, o -> i(o, "directoryId") == id && eq(o, "traineeId", i(d, "traineeId")))) recycle(s, c, f, "（文件夹「" + s(d, "name") + "」）");
        for (JsonObject x : s.where("spaceDirs", o -> eq(o, "clubId", c.club) && i(o, "parentId") == id)) removeDir(s, c, x);
        s.coll("spaceDirs").remove(id);
    }

    static void log(StubServer s, StubServer.Call c, JsonObject f, int op, String remarks) {
        JsonObject l = new JsonObject();
        l.addProperty("clubId", c.club);
        l.addProperty("createTime", System.currentTimeMillis());
        l.addProperty("fileId", i(f, "id"));
        l.addProperty("fileName", s(f, "name"));
        l.addProperty("operationType", op);
        l.addProperty("operatorId", c.meId());
        l.addProperty("operatorName", trainerName(s, c.meId()));
        l.addProperty("operatorPhoto", s(c.me, "photo"));
        l.addProperty("remarks", remarks);
        s.add("spaceLogs", l);
    }

    /** The OSS object path of a stored file's URL (the stand-in's own OSS keeps objects by path). */
    static String ossPath(String url) {
        String p = url.replaceFirst("^https?://[^/]+", "");
        int q = p.indexOf('?');
        return q < 0 ? p : p.substring(0, q);
    }

    /** MemberStatistics: each trainer's uploaded files (the recycle bin left out), the largest first. */
    static JsonArray memberUsage(StubServer s, long club) {
        Map<Long, JsonObject> by = new LinkedHashMap<>();
        for (JsonObject f : files(s, club, o -> !b(o, "removed") && !b(o, "uploading"))) {
            JsonObject m = by.computeIfAbsent(i(f, "trainerId"), k -> {
                JsonObject x = new JsonObject();
                JsonObject t = s.get("trainers", k);
                x.addProperty("trainerId", k);
                x.addProperty("trainerName", t == null ? "" : s(t, "name"));
                x.addProperty("trainerPhoto", t == null ? "" : s(t, "photo"));
                x.addProperty("size", 0);
                return x;
            });
            m.addProperty("size", i(m, "size") + i(f, "size"));
        }
        List<JsonObject> l = new ArrayList<>(by.values());
        l.sort(Comparator.comparingLong((JsonObject o) -> i(o, "size")).reversed());
        return s.gson.toJsonTree(l).getAsJsonArray();
    }

    /** CloudSpaceUsageInfo: capacity, use by file type, by business and by member. */
    static JsonObject usage(StubServer s, StubServer.Call c) {
        JsonObject club = s.get("clubs", c.club);
        JsonObject u = new JsonObject();
        u.addProperty("admin", admin(s, c));
        u.addProperty("total", capacity(s, c.club));
        u.addProperty("used", used(s, c.club, true));
        long recycle = 0;
        long[] byType = new long[FILE_TYPES.length];
        for (JsonObject f : files(s, c.club, o -> true)) {
            if (b(f, "removed")) recycle += i(f, "size");
            else byType[(int) Math.max(0, Math.min(FILE_TYPES.length - 1, i(f, "type")))] += i(f, "size");
        }
        u.addProperty("recycle", recycle);
        u.addProperty("effectiveEndTime", i(club, "effectiveEnd"));
        u.addProperty("expired", i(club, "effectiveEnd") < System.currentTimeMillis());
        JsonArray ft = new JsonArray();
        for (int k : new int[]{MEDIA, 1, 4, 5}) {   // audio and video count together as media
            JsonObject x = new JsonObject();
            x.addProperty("fileType", k);
            x.addProperty("name", k == MEDIA ? "媒体" : FILE_TYPES[k]);
            x.addProperty("shortName", k == MEDIA ? "媒" : FILE_TYPES[k].substring(0, 1));
            x.addProperty("size", k == MEDIA ? byType[2] + byType[3] : byType[k]);
            ft.add(x);
        }
        u.add("fileTypeStatistics", ft);
        u.add("memberStatistics", memberUsage(s, c.club));
        JsonArray biz = new JsonArray();
        JsonObject files = new JsonObject();
        files.addProperty("bizType", 1);
        files.addProperty("name", "客户文件");
        files.addProperty("size", used(s, c.club, false));
        biz.add(files);
        u.add("bizUsageStatistics", biz);
        return u;
    }
}
