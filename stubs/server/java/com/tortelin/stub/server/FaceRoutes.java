// A stand-in for the face platform (the Baidu AI open platform that the app's baidu.APIService calls at
// Constants.BAIDU_AI_HOST), not a face recogniser. On this server's port it answers the platform's paths
// with the platform's JSON (no envelope): an access token for any API key and secret key; face search in a
// group by a coarse image comparison (both pictures shrunk to 16x16 grey levels, the score 100 less the mean
// difference; a score of 80 or more is a match, else no user is found; liveness is not judged, so no
// ext_info); and one person facing the camera for body attributes and key points, the points placed by the
// picture's size. Faces are enrolled by the gym system's side: `server face <group> <phone> <file>`.
package com.tortelin.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import static com.tortelin.stub.server.StubServer.s;

final class FaceRoutes {
    private FaceRoutes() { }

    interface Api { JsonObject answer(StubServer s, Map<String, String> p) throws IOException; }

    static void install(StubServer s, HttpServer http) {
        on(s, http, "/oauth/2.0/token", FaceRoutes::token);
        on(s, http, "/rest/2.0/face/v2/identify", FaceRoutes::identify);
        on(s, http, "/rest/2.0/image-classify/v1/body_attr", (x, p) -> body(p, false));
        on(s, http, "/rest/2.0/image-classify/v1/body_analysis", (x, p) -> body(p, true));
    }

    /** A POST with its form (and query) parameters, answered with the platform's JSON. */
    static void on(StubServer s, HttpServer http, String path, Api api) {
        http.createContext(path, ex -> {
            s.inFlight.incrementAndGet();
            try {
                Map<String, String> p = StubServer.parseQuery(new String(StubServer.readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                p.putAll(StubServer.parseQuery(ex.getRequestURI().getRawQuery()));
                JsonObject out = api.answer(s, p);
                if (!out.has("error") && !out.has("error_code")) out.addProperty("log_id", System.nanoTime());
                if (s.logCalls || out.has("error_code")) s.log.println("[server] face platform " + path + " -> " + (out.has("error_msg") ? s(out, "error_msg") : "ok"));
                StubServer.send(ex, 200, "application/json;charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
            } catch (Throwable e) {
                s.log.println("[server] face platform " + path + " failed: " + e);
                StubServer.send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                s.inFlight.decrementAndGet();
            }
        });
    }

    static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("error_msg", msg);
        return o;
    }

    /** oauth/2.0/token: a token for the key pair, kept so that the platform's APIs take it. */
    static JsonObject token(StubServer s, Map<String, String> p) {
        JsonObject o = new JsonObject();
        if (p.getOrDefault("client_id", "").isEmpty() || p.getOrDefault("client_secret", "").isEmpty()) {
            o.addProperty("error", "invalid_client");
            o.addProperty("error_description", "unknown client id");
            return o;
        }
        JsonObject t = new JsonObject();
        t.addProperty("token", "24." + UUID.randomUUID().toString().replace("-", ""));
        t.addProperty("clientId", p.get("client_id"));
        s.add("faceTokens", t);
        o.addProperty("access_token", s(t, "token"));
        o.addProperty("expires_in", 2592000);
        return o;
    }

    /** A token the platform issued, to the app (oauth) or to the gym server (a club's faceApiToken). */
    static boolean valid(StubServer s, String token) {
        return token != null && !token.isEmpty() && (s.first("faceTokens", "token", token) != null || s.first("faceApiTokens", "token", token) != null);
    }

    /** face/v2/identify: the group's enrolled user closest to the first picture, if close enough. */
    static JsonObject identify(StubServer s, Map<String, String> p) throws IOException {
        if (!valid(s, p.get("access_token"))) return error(110, "Access token invalid or no longer valid");
        BufferedImage img = image(p.getOrDefault("images", "").split(",")[0]);
        if (img == null) return error(216201, "image format error");
        String group = p.getOrDefault("group_id", "");
        if (s.where("faces", "groupId", group).isEmpty()) return error(216618, "no user in group");
        int[] grey = grey(img);
        JsonObject best = null;
        double bestScore = 0;
        for (JsonObject f : s.where("faces", "groupId", group)) {
            JsonArray g = f.getAsJsonArray("grey");
            double diff = 0;
            for (int k = 0; k < grey.length; k++) diff += Math.abs(grey[k] - g.get(k).getAsInt());
            double score = Math.max(0, 100 - diff / grey.length);
            if (score > bestScore) { bestScore = score; best = f; }
        }
        JsonObject o = new JsonObject();
        JsonArray result = new JsonArray();
        if (best != null && bestScore >= 80) {
            JsonObject u = new JsonObject();
            u.addProperty("uid", s(best, "uid"));
            u.addProperty("group_id", group);
            u.addProperty("user_info", s(best, "uid"));
            JsonArray scores = new JsonArray();
            scores.add(Math.round(bestScore * 100) / 100.0);
            u.add("scores", scores);
            result.add(u);
        }
        o.addProperty("result_num", result.size());
        o.add("result", result);
        return o;
    }

    /** body_attr / body_analysis: one person facing the camera, filling the picture's middle. */
    static JsonObject body(Map<String, String> p, boolean points) throws IOException {
        BufferedImage img = image(p.getOrDefault("image", ""));
        if (img == null) return error(216201, "image format error");
        double w = img.getWidth(), h = img.getHeight();
        JsonObject person = new JsonObject(), loc = new JsonObject();
        loc.addProperty("left", w * 0.25);
        loc.addProperty("top", h * 0.05);
        loc.addProperty("width", w * 0.5);
        loc.addProperty("height", h * 0.9);
        loc.addProperty("score", 0.9);
        person.add("location", loc);
        if (points) {
            // The person's left is the picture's right; x and y as fractions of the picture's width and height.
            Object[][] at = {{"top_head", .5, .06}, {"left_eye", .53, .11}, {"right_eye", .47, .11}, {"nose", .5, .13},
                    {"left_ear", .56, .12}, {"right_ear", .44, .12}, {"left_mouth_corner", .52, .15}, {"right_mouth_corner", .48, .15},
                    {"neck", .5, .19}, {"left_shoulder", .62, .22}, {"right_shoulder", .38, .22}, {"left_elbow", .66, .37},
                    {"right_elbow", .34, .37}, {"left_wrist", .68, .51}, {"right_wrist", .32, .51}, {"left_hip", .57, .52},
                    {"right_hip", .43, .52}, {"left_knee", .57, .72}, {"right_knee", .43, .72}, {"left_ankle", .57, .92}, {"right_ankle", .43, .92}};
            JsonObject parts = new JsonObject();
            for (Object[] a : at) {
                JsonObject pt = new JsonObject();
                pt.addProperty("x", Math.round(w * (double) a[1]));
                pt.addProperty("y", Math.round(h * (double) a[2]));
                pt.addProperty("score", 0.9);
                parts.add((String) a[0], pt);
            }
            person.add("body_parts", parts);
        } else {
            JsonObject attrs = new JsonObject(), orientation = new JsonObject();
            orientation.addProperty("name", "正面");
            orientation.addProperty("score", 0.9);
            attrs.add("orientation", orientation);
            person.add("attributes", attrs);
        }
        JsonObject o = new JsonObject();
        JsonArray people = new JsonArray();
        people.add(person);
        o.addProperty("person_num", 1);
        o.add("person_info", people);
        return o;
    }

    static BufferedImage image(String base64) throws IOException {
        if (base64.isEmpty()) return null;
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The picture shrunk to 16x16 grey levels (0 to 255), row by row. */
    static int[] grey(BufferedImage img) {
        int[] g = new int[256];
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                long sum = 0, n = 0;
                for (int py = y * img.getHeight() / 16; py < Math.max(y * img.getHeight() / 16 + 1, (y + 1) * img.getHeight() / 16); py++) {
                    for (int px = x * img.getWidth() / 16; px < Math.max(x * img.getWidth() / 16 + 1, (x + 1) * img.getWidth() / 16); px++) {
                        int c = img.getRGB(px, py);
                        sum += (((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000;
                        n++;
                    }
                }
                g[y * 16 + x] = (int) (sum / n);
            }
        }
        return g;
    }

    /** `server face <group> <phone> <file>`: the gym system enrols a member's face in the group (the uid is the phone). */
    static String enrol(StubServer s, String group, String phone, String file) {
        BufferedImage img;
        try {
            img = ImageIO.read(new File(file));
        } catch (IOException e) {
            img = null;
        }
        if (img == null) return "not a picture: " + file;
        List<JsonObject> l = s.where("faces", o -> StubServer.eq(o, "groupId", group) && StubServer.eq(o, "uid", phone));
        JsonObject f = l.isEmpty() ? new JsonObject() : l.get(0);
        f.addProperty("groupId", group);
        f.addProperty("uid", phone);
        JsonArray grey = new JsonArray();
        for (int v : grey(img)) grey.add(v);
        f.add("grey", grey);
        s.add("faces", f);
        return "face of " + phone + " enrolled in group " + group;
    }
}
