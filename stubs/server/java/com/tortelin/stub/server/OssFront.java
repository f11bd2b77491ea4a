// Stands in for the Alibaba OSS endpoint's HTTP front. The OSS SDK looks its response headers up by
// their exact names (Content-Type, ETag, x-oss-request-id), but the JDK's HttpServer sends every header
// name as Xxxx-xxxx (Content-type, Etag). This front takes the SDK's calls on its own port on 127.0.0.1,
// hands each one to StubServer's OSS handler and answers with the header names spelled as OSS does.
// The files themselves are kept and served by StubServer (StubServer.oss).
package com.tortelin.stub.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class OssFront {
    private final String backend;
    private final ServerSocket socket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-oss"); t.setDaemon(true); return t; });

    private OssFront(String backend) throws IOException {
        this.backend = backend;
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        pool.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket c = socket.accept();
                    pool.execute(() -> serve(c));
                } catch (IOException e) { /* closed */ }
            }
        });
    }

    static OssFront start(String backend) throws IOException { return new OssFront(backend); }

    String baseUrl() { return "http://127.0.0.1:" + socket.getLocalPort(); }

    void stop() {
        try { socket.close(); } catch (IOException ignored) { }
        pool.shutdownNow();
    }

    /** One connection: requests one after another (the SDK keeps connections alive). */
    void serve(Socket c) {
        try (Socket s = c) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = new BufferedOutputStream(s.getOutputStream());
            for (String line; (line = readLine(in)) != null && !line.isEmpty(); ) {
                String[] rl = line.split(" ");
                // Given an endpoint by IP address the SDK asks for //key; one slash is the object's path.
                String method = rl[0], target = rl[1].replaceFirst("^/+", "/");
                Map<String, String> h = new LinkedHashMap<>();
                for (String l; (l = readLine(in)) != null && !l.isEmpty(); ) {
                    int k = l.indexOf(':');
                    if (k > 0) h.put(l.substring(0, k).trim().toLowerCase(), l.substring(k + 1).trim());
                }
                byte[] body = new byte[h.containsKey("content-length") ? Integer.parseInt(h.get("content-length")) : 0];
                for (int n = 0, r; n < body.length && (r = in.read(body, n, body.length - n)) > 0; ) n += r;
                answer(method, target, h, body, out);
                out.flush();
            }
        } catch (IOException e) { /* the client went away */ }
    }

    void answer(String method, String target, Map<String, String> h, byte[] body, OutputStream out) throws IOException {
        HttpURLConnection u = (HttpURLConnection) new URL(backend + target).openConnection();
        u.setRequestMethod(method);
        for (Map.Entry<String, String> e : h.entrySet())
            if (!e.getKey().matches("host|content-length|connection|transfer-encoding|expect")) u.setRequestProperty(e.getKey(), e.getValue());
        if (body.length > 0) {
            u.setDoOutput(true);
            u.setFixedLengthStreamingMode(body.length);
            try (OutputStream o = u.getOutputStream()) { o.write(body); }
        }
        int code = u.getResponseCode();
        InputStream r = code >= 400 ? u.getErrorStream() : u.getInputStream();
        byte[] b = r == null ? new byte[0] : StubServer.readAll(r);
        StringBuilder sb = new StringBuilder("HTTP/1.1 ").append(code).append(' ').append(u.getResponseMessage() == null ? "" : u.getResponseMessage()).append("\r\n");
        String length = String.valueOf(b.length);
        for (Map.Entry<String, List<String>> e : u.getHeaderFields().entrySet()) {
            String k = e.getKey();
            if (k == null || k.equalsIgnoreCase("transfer-encoding") || k.equalsIgnoreCase("connection")) continue;
            if (k.equalsIgnoreCase("content-length")) { if (method.equals("HEAD")) length = e.getValue().get(0); continue; }
            for (String v : e.getValue()) sb.append(name(k)).append(": ").append(v).append("\r\n");
        }
        sb.append("Content-Length: ").append(length).append("\r\n\r\n");
        out.write(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!method.equals("HEAD")) out.write(b);
    }

    /** The header name as OSS spells it. */
    static String name(String k) {
        switch (k.toLowerCase()) {
            case "content-type": return "Content-Type";
            case "etag": return "ETag";
            case "x-oss-request-id": return "x-oss-request-id";
            default: return k;
        }
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) return b.size() == 0 ? null : b.toString("ISO-8859-1");
            if (c != '\r') b.write(c);
        }
        return b.toString("ISO-8859-1");
    }
}
