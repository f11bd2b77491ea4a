/*
 * Stand-in for Matisse (com.zhihu.matisse, zhihu Matisse 0.5.x image picker, not served from
 * Maven Central). Written from the app's calls: Matisse.from(activity).choose(MimeType.ofXxx())
 * ... .forResult(code) to pick, and Matisse.obtainPathResult(data) in onActivityResult.
 *
 * The stand-in starts the system's plain content chooser (see SelectionCreator) and returns what
 * the system gives: obtainResult lists the picked Uris, obtainPathResult their file paths (a
 * content Uri without a file path is copied into the app's cache and that copy's path is given).
 * Nothing picked gives an empty list. Items refused by a filter of the request are dropped with
 * a toast; at most maxSelectable items are returned.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.zhihu.matisse.filter.Filter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class Matisse {

    /** The last request started, whose filters and limit apply to the result read next. */
    static SelectionCreator current;
    private static Context appContext;

    private final WeakReference<Activity> activity;

    private Matisse(Activity activity) {
        this.activity = new WeakReference<>(activity);
        appContext = activity.getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity.get();
    }

    /** The picked items as Uris; empty when nothing was picked. */
    public static List<Uri> obtainResult(Intent data) {
        if (data == null) {
            return Collections.emptyList();
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        SelectionCreator spec = current;
        List<Uri> accepted = new ArrayList<>();
        for (Uri uri : uris) {
            if (spec != null && accepted.size() >= spec.maxSelectable) {
                break;
            }
            if (spec == null || passesFilters(spec.filters, uri)) {
                accepted.add(uri);
            }
        }
        return accepted;
    }

    /** The picked items as file paths; empty when nothing was picked. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            String path = toPath(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static boolean passesFilters(List<Filter> filters, Uri uri) {
        if (filters.isEmpty()) {
            return true;
        }
        Context context = appContext;
        String mimeType = mimeTypeOf(uri);
        long size = sizeOf(uri);
        for (Filter filter : filters) {
            String reason = filter.filter(context, uri, mimeType, size);
            if (reason != null) {
                if (context != null) {
                    Toast.makeText(context, reason, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }
        return true;
    }

    private static String mimeTypeOf(Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && appContext != null) {
            String type = appContext.getContentResolver().getType(uri);
            if (type != null) {
                return type;
            }
        }
        String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
    }

    private static long sizeOf(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            File file = new File(uri.getPath());
            return file.exists() ? file.length() : -1;
        }
        if (appContext == null) {
            return -1;
        }
        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (RuntimeException ignored) {
            // A provider that can't answer leaves the size unknown.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    private static String toPath(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (appContext == null) {
            return null;
        }
        String path = queryString(uri, MediaStore.MediaColumns.DATA);
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(uri);
    }

    private static String queryString(Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0 && !cursor.isNull(index)) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException ignored) {
            // Providers without the column answer with an exception; the caller falls back.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** Copies a content Uri into cache/matisse and returns the copy's path, or null on failure. */
    private static String copyToCache(Uri uri) {
        String name = queryString(uri, OpenableColumns.DISPLAY_NAME);
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "picked";
        }
        name = name.replace('/', '_');
        File dir = new File(appContext.getCacheDir(), "matisse");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = appContext.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            target.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // Nothing more to do with a stream that fails to close.
            }
        }
    }
}
