/*
 * Keeps strings on disk under the app's cache directory, one file per key. Each file is named by
 * the MD5 hex of its key and starts with an optional expiry time. get returns one instance per
 * directory path, and put, getAsString and clear are synchronized on that instance, so calls
 * through it within one process do not interleave on a file. An expired entry is removed lazily,
 * when getAsString finds it.
 */
package com.tortelin.trainer.assistant.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 磁盘字符串缓存，文件在 cacheDir/ACache 下，每个 key 一个文件。可以给一项设有效期（秒），
 * 过期后读取返回 null 并删除该项。
 */
public class ACache {

    private static final String CACHE_DIR = "ACache";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Keyed by the directory's absolute path. That path is the same for every call within one app,
     * so get returns a single shared instance.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static synchronized ACache get(Context ctx) {
        File dir = new File(ctx.getApplicationContext().getCacheDir(), CACHE_DIR);
        String path = dir.getAbsolutePath();
        ACache cache = INSTANCES.get(path);
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(path, cache);
        }
        return cache;
    }

    private File fileOf(String key) {
        try {
            // The 16-byte digest becomes 32 lowercase hex characters. String.valueOf turns a null
            // key into the text null, so a null key and that text share one file. If MD5 is
            // unavailable, the key's hashCode is used as the name instead.
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(String.valueOf(key).getBytes(UTF8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return new File(cacheDir, sb.toString());
        } catch (NoSuchAlgorithmException e) {
            return new File(cacheDir, String.valueOf(String.valueOf(key).hashCode()));
        }
    }

    /**
     * 保存字符串，不过期
     */
    public void put(String key, String value) {
        put(key, value, 0);
    }

    /**
     * 保存字符串，saveTime 秒后过期（0 或负数为不过期）。value 为 null 时删除该项。
     */
    public synchronized void put(String key, String value, int saveTime) {
        File file = fileOf(key);
        // A null value deletes the entry instead of writing anything.
        if (value == null) {
            file.delete();
            return;
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The deadline is in epoch milliseconds, or 0 for no expiry. Multiplying by 1000L keeps
        // the product in long arithmetic, so large second counts do not overflow int; e.g.
        // saveTime 60 at time T stores T + 60000.
        long deadline = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0;
        Writer out = null;
        try {
            out = new OutputStreamWriter(new FileOutputStream(file), UTF8);
            // The file holds the deadline, a newline, then the value unchanged, so the value
            // itself may contain newlines.
            out.write(deadline + "\n");
            out.write(value);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 读取字符串，没有或已过期时返回 null
     */
    public synchronized String getAsString(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        Reader in = null;
        try {
            in = new InputStreamReader(new FileInputStream(file), UTF8);
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                sb.append(buffer, 0, len);
            }
            // Only the first newline separates the header from the value. A file with no newline,
            // or with a header that is not a number, reads as null and is not deleted.
            int nl = sb.indexOf("\n");
            if (nl < 0) {
                return null;
            }
            long deadline = Long.parseLong(sb.substring(0, nl));
            // An expired entry is deleted on read. The reader is closed and set to null first, so
            // the finally block does not close it a second time.
            if (deadline > 0 && System.currentTimeMillis() > deadline) {
                in.close();
                in = null;
                file.delete();
                return null;
            }
            return sb.substring(nl + 1);
        } catch (IOException | NumberFormatException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 清空全部缓存
     */
    public synchronized void clear() {
        // listFiles returns null when the directory has not been created yet. Only files directly
        // inside the directory are deleted.
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}
