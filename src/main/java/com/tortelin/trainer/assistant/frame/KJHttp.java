/*
 * Sends HTTP requests through one shared client: Builder.request packs its settings into a Request
 * and hands it to send, which registers it and runs perform on a pooled daemon thread. perform
 * fills errorNo and result, then deliver posts a task to the main looper that unregisters the
 * request and calls the callback. Two counters track progress: running drops when the network part
 * ends, PENDING only after the main-thread task has run, so awaitNetworkIdle and isIdle answer
 * different questions. The requests list, guarded by its own monitor, lets cancel and cancelAll
 * reach requests that are queued or mid-flight.
 */
package com.tortelin.trainer.assistant.frame;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.utils.PreferUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 网络请求。每个请求在后台线程用 HttpURLConnection 发送，回调在主线程执行：先 onSuccess 或
 * onFailure，再 onFinish。每个请求都带 X-AUTH-TOKEN 头（PreferUtils 中保存的 token）。
 * 被 cancel 的请求不再回调。
 */
public class KJHttp {

    /** httpMethod 取值 */
    public static final int GET = 0, POST = 1, PUT = 2, DELETE = 3;
    /** contentType 取值：0 表单，1 JSON */
    public static final int FORM = 0, JSON = 1;

    /**
     * Timeouts are in milliseconds, 15 s to connect and 60 s per read; a timeout surfaces as an
     * IOException, so it is recorded as errorNo -1.
     */
    private static final int CONNECT_TIMEOUT = 15 * 1000;
    private static final int READ_TIMEOUT = 60 * 1000;
    private static final String TOKEN_HEADER = "X-AUTH-TOKEN";

    /**
     * Requests sent but whose callbacks have not yet run on the main thread.
     */
    private static final AtomicInteger PENDING = new AtomicInteger();
    /**
     * Requests whose network part (connect, send, read) has not ended yet.
     */
    private static int running = 0;
    /**
     * Monitor for running: awaitNetworkIdle waits on it, and each decrement of running calls
     * notifyAll so waiters recheck.
     */
    private static final Object RUNNING_LOCK = new Object();

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and once, on first use of ClassHolder, which
     * both getInstance and Builder.request trigger.
     */
    private static class ClassHolder {
        private static final KJHttp INSTANCE = new KJHttp();
    }

    /**
     * Cached pool with no upper bound: each request takes an idle thread or starts a new one;
     * daemon threads do not keep the JVM alive.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "KJHttp-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Requests sent and not yet delivered; added in send and removed on the main thread in
     * deliver, each time under synchronized(requests).
     */
    private final List<Request> requests = new ArrayList<>();

    private KJHttp() {
    }

    /**
     * 所有调用共用一个实例，context 可以为 null。
     */
    public static KJHttp getInstance(Context context) {
        // context is ignored; the token is read later through AppContext.mCtx instead.
        return ClassHolder.INSTANCE;
    }

    /**
     * 取消 url 完全相同的请求（url 含 Host）。
     */
    public void cancel(String url) {
        // Returns early because url.equals below would throw on a null argument.
        if (url == null) {
            return;
        }
        synchronized (requests) {
            for (Request request : requests) {
                // Exact string equality: the same path with another query string does not match,
                // while two identical urls in flight are both canceled.
                if (url.equals(request.url)) {
                    request.cancel();
                }
            }
        }
    }

    /**
     * 取消全部未完成的请求
     */
    public void cancelAll() {
        synchronized (requests) {
            for (Request request : requests) {
                // cancel only flags and disconnects; each request still passes through deliver,
                // which removes it from the list and decrements PENDING.
                request.cancel();
            }
        }
    }

    /**
     * Number of requests still in flight: sent, and their callbacks not yet run on the main
     * thread. 0 means the client is idle.
     */
    public static int pending() {
        return PENDING.get();
    }

    public static boolean isIdle() {
        return PENDING.get() == 0;
    }

    /**
     * Blocks the calling thread (not the main thread) until no request is on the network, or
     * until timeoutMs has passed. Callbacks still need the main looper to run afterwards.
     *
     * @return true when no request is on the network
     */
    public static boolean awaitNetworkIdle(long timeoutMs) {
        // An absolute deadline means an early wake-up recomputes the time left instead of
        // restarting the full wait; with timeoutMs 5000 and a wake-up after 2000 ms, it waits
        // about 3000 more.
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (RUNNING_LOCK) {
            while (running > 0) {
                long left = end - System.currentTimeMillis();
                // Also stops a timeoutMs of 0 or less before wait is reached, since wait(0) would
                // block with no limit.
                if (left <= 0) {
                    return false;
                }
                try {
                    RUNNING_LOCK.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return running == 0;
                }
            }
            return true;
        }
    }

    private void send(final Request request) {
        // Registered before the task is queued, so a cancel issued right after request() already
        // finds it.
        synchronized (requests) {
            requests.add(request);
        }
        // Both counters rise before handing off to the executor, so a worker that finishes at once
        // cannot drive either below zero.
        PENDING.incrementAndGet();
        synchronized (RUNNING_LOCK) {
            running++;
        }
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The finally still lowers running and posts delivery when perform throws
                        // something it does not catch, such as an Error.
                        request.perform();
                    } finally {
                        synchronized (RUNNING_LOCK) {
                            // running drops before delivery is posted, so awaitNetworkIdle can
                            // return while callbacks are still queued on the main looper.
                            running--;
                            RUNNING_LOCK.notifyAll();
                        }
                        deliver(request);
                    }
                }
            });
        } catch (RuntimeException e) {
            // Reached when execute itself throws, for example a rejected task; the request still
            // gets onFailure with errorNo -1 through the normal deliver path.
            synchronized (RUNNING_LOCK) {
                running--;
                RUNNING_LOCK.notifyAll();
            }
            request.errorNo = -1;
            request.result = e.getMessage();
            deliver(request);
        }
    }

    private void deliver(final Request request) {
        // Posting to the main looper is allowed from any thread, so all callbacks run one at a
        // time on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (requests) {
                        // Removed before the callback runs, so a cancel made from inside a
                        // callback no longer finds this request.
                        requests.remove(request);
                    }
                    // Canceled requests and those without a callback skip all three callbacks, yet
                    // the finally below still counts them as done.
                    if (request.canceled || request.callback == null) {
                        return;
                    }
                    // errorNo 0 means a 2xx response; any other status, or -1 for a connection or
                    // runtime failure, goes to onFailure.
                    if (request.errorNo == 0) {
                        request.callback.onSuccess(request.result);
                    } else {
                        request.callback.onFailure(request.errorNo, request.result);
                    }
                    // If onSuccess or onFailure throws, onFinish is skipped, but the finally still
                    // decrements PENDING.
                    request.callback.onFinish();
                } finally {
                    PENDING.decrementAndGet();
                }
            }
        });
    }

    /**
     * Unknown httpMethod values fall back to GET.
     */
    private static String methodName(int httpMethod) {
        switch (httpMethod) {
            case POST:
                return "POST";
            case PUT:
                return "PUT";
            case DELETE:
                return "DELETE";
            default:
                return "GET";
        }
    }

    /**
     * One call's settings plus its outcome; canceled and connection are volatile because cancel
     * runs on other threads while perform uses them.
     */
    private static class Request {
        final String url;
        final int contentType;
        final int httpMethod;
        final HttpParams params;
        final HttpCallBack callback;
        volatile boolean canceled;
        volatile HttpURLConnection connection;
        /** 0 成功；否则为 HTTP 状态码，连接失败为 -1 */
        int errorNo;
        String result;

        Request(String url, int contentType, int httpMethod, HttpParams params, HttpCallBack callback) {
            this.url = url;
            this.contentType = contentType;
            this.httpMethod = httpMethod;
            this.params = params;
            this.callback = callback;
        }

        void cancel() {
            canceled = true;
            // Reads the volatile field once into a local, so perform clearing it concurrently
            // cannot cause a null dereference between the check and disconnect.
            HttpURLConnection conn = connection;
            if (conn != null) {
                // If perform then fails, it records errorNo -1, and deliver drops the request
                // anyway because canceled is already set.
                conn.disconnect();
            }
        }

        void perform() {
            // A request canceled while still queued skips the network entirely, yet the worker's
            // finally still delivers it.
            if (canceled) {
                return;
            }
            HttpURLConnection conn = null;
            String method = methodName(httpMethod);
            try {
                KJLoger.debug("KJHttp", method + " " + url);
                conn = (HttpURLConnection) new URL(url).openConnection();
                // Published before connecting so that cancel on another thread can disconnect it.
                connection = conn;
                conn.setConnectTimeout(CONNECT_TIMEOUT);
                conn.setReadTimeout(READ_TIMEOUT);
                conn.setUseCaches(false);
                conn.setRequestMethod(method);
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Charset", "UTF-8");
                // The token header is added only when the application context is set and a
                // non-empty token is stored; otherwise the request goes out without it.
                if (AppContext.mCtx != null) {
                    String token = PreferUtils.getToken(AppContext.mCtx);
                    if (!TextUtils.isEmpty(token)) {
                        conn.setRequestProperty(TOKEN_HEADER, token);
                    }
                }
                // GET never sends a body; null params or a null JSON string leaves any method
                // without one.
                String body = params == null ? null : params.getJsonParams();
                if (httpMethod != GET && body != null) {
                    byte[] bytes = body.getBytes("UTF-8");
                    conn.setRequestProperty("Content-Type", contentType == JSON
                            ? "application/json; charset=UTF-8"
                            : "application/x-www-form-urlencoded; charset=UTF-8");
                    conn.setDoOutput(true);
                    // Content-Length comes from the UTF-8 byte count, not the character count; a
                    // body of two Chinese characters is 6 bytes.
                    conn.setFixedLengthStreamingMode(bytes.length);
                    OutputStream os = conn.getOutputStream();
                    try {
                        os.write(bytes);
                        os.flush();
                    } finally {
                        os.close();
                    }
                }
                int code = conn.getResponseCode();
                // Status 400 and above reads the error stream, which can be null; read turns null
                // into an empty string.
                InputStream is = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
                String text = read(is);
                // Only 2xx counts as success. A 404 with an empty body gives errorNo 404 and a
                // result taken from getResponseMessage, such as Not Found.
                if (code >= 200 && code < 300) {
                    errorNo = 0;
                    result = text;
                } else {
                    errorNo = code;
                    result = TextUtils.isEmpty(text) ? conn.getResponseMessage() : text;
                }
                KJLoger.debug("KJHttp", method + " " + url + " -> " + code);
            } catch (IOException e) {
                errorNo = -1;
                result = e.getMessage();
                KJLoger.debug("KJHttp", method + " " + url + " failed: " + e.getMessage());
            } catch (RuntimeException e) {
                // Runtime failures, such as a non-HTTP url that cannot be cast to
                // HttpURLConnection, are also reported as -1, with no log line.
                errorNo = -1;
                result = e.getMessage();
            } finally {
                // Cleared before disconnecting, so a later cancel does not touch this finished
                // connection.
                connection = null;
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        /**
         * Reads the whole stream into memory and decodes it as UTF-8; the stream is closed even
         * when copying fails.
         */
        private static String read(InputStream is) throws IOException {
            if (is == null) {
                return "";
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                FileUtils.copy(is, out);
                return out.toString("UTF-8");
            } finally {
                is.close();
            }
        }
    }

    /**
     * 构建并发送请求：new KJHttp.Builder().url(..).contentType(..).httpMethod(..).params(..)
     * .callback(..).request()
     */
    public static class Builder {
        private String url;
        /**
         * Defaults are JSON and GET, so a Builder given only url and callback sends a GET with no
         * body.
         */
        private int contentType = JSON;
        private int httpMethod = GET;
        private HttpParams params;
        private HttpCallBack callback;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder contentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder httpMethod(int httpMethod) {
            this.httpMethod = httpMethod;
            return this;
        }

        public Builder params(HttpParams params) {
            this.params = params;
            return this;
        }

        public Builder callback(HttpCallBack callback) {
            this.callback = callback;
            return this;
        }

        public void request() {
            // Nothing is checked here; a null url makes new URL throw a MalformedURLException
            // inside perform, which comes back as errorNo -1 through onFailure.
            ClassHolder.INSTANCE.send(new Request(url, contentType, httpMethod, params, callback));
        }
    }
}
