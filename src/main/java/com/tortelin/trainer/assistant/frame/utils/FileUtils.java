/*
 * Finds and creates app storage directories, deletes files recursively, writes bitmaps to disk,
 * and moves files into or out of the system media store. Most paths are built on baseDir or the
 * internal files directory, and each directory getter creates the directory before returning its
 * path. Writing to the media store goes through copyToMediaStore, which inserts a row, streams the
 * file into it and deletes the row again on failure; scanFileToMediaStore and saveFile build its
 * ContentValues. copy never closes its streams, so each caller closes them in a finally block
 * through closeIO.
 */
package com.tortelin.trainer.assistant.frame.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件与IO工具类。保存目录都在应用自己的外部存储目录下（取不到时用内部 files 目录），
 * 不存在时自动创建。
 */
public final class FileUtils {

    /**
     * 压缩后图片的临时目录名（见 PhotoUtils.createDefaultImageFile），batchDelete 清空它
     */
    public static final String COMPRESS_DIR = "compress";

    /**
     * AppContext.mCtx must be set before any storage method runs. getExternalFilesDir returns null
     * when shared storage is unavailable, so the internal files directory is used in that case.
     */
    private static File baseDir() {
        Context context = AppContext.mCtx;
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir;
    }

    /**
     * 获取保存目录的绝对路径，如 getSavePath("Tortelin/video")
     */
    public static String getSavePath(String folderName) {
        // The result of mkdirs is ignored; if creation fails the path is still returned and later
        // writes into it fail.
        File dir = new File(baseDir(), folderName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 应用私有的保存目录（升级包、签名图片等临时文件）
     */
    public static String getPrivateSavePath() {
        // Always under internal storage rather than baseDir, so the compress folder that
        // batchDelete clears lives in files/save.
        File dir = new File(AppContext.mCtx.getFilesDir(), "save");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 公共下载目录的绝对路径
     */
    public static String getPublicDownloadDirPath() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            // If no public Downloads directory is available, an app-specific Download folder is
            // used instead.
            dir = new File(baseDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 获取保存目录 folderName 下名为 fileName 的文件（不创建文件本身）
     */
    public static File getSaveFile(String folderName, String fileName) {
        return new File(getSavePath(folderName), fileName);
    }

    /**
     * 删除文件（目录则连同其内容一起删除），文件不存在时什么也不做
     */
    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        delete(new File(path));
    }

    private static void delete(File file) {
        if (!file.exists()) {
            return;
        }
        // Children are deleted first because File.delete fails on a non-empty directory. Delete
        // results are ignored, so a partial failure leaves files behind without any error.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        file.delete();
    }

    /**
     * 删除压缩图片的临时文件
     */
    public static void batchDelete() {
        // Only the contents are removed and the compress folder itself stays; a missing folder
        // makes listFiles return null, so nothing happens.
        File dir = new File(getPrivateSavePath(), COMPRESS_DIR);
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            delete(file);
        }
    }

    /**
     * 把图片保存为 path/fileName（PNG 或 JPEG 按扩展名），返回该文件，失败返回 null
     */
    public static File bitmapToFile(Bitmap bitmap, String path, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Only a case-insensitive ".png" suffix selects PNG. Any other name, such as ".webp",
            // is written as JPEG data; PNG ignores the quality value of 100.
            Bitmap.CompressFormat format = fileName.toLowerCase().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            bitmap.compress(format, 100, fos);
            fos.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeIO(fos);
        }
    }

    /**
     * 下载的文件存在且不为空时有效
     */
    public static boolean validateDownloadedFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // Requiring a length above zero rejects the empty file left behind by a download that
        // wrote nothing.
        return file.exists() && file.isFile() && file.length() > 0;
    }

    /**
     * 把已下载的图片或视频放进系统相册：Q 及以上复制到 MediaStore（Pictures/Movies 下的
     * Tortelin 目录），以下版本通知媒体扫描。成功时提示“已保存到相册”。
     */
    public static void scanFileToMediaStore(Activity activity, String path, String fileName, boolean isVideo) {
        // With no activity, the application context is used.
        Context context = activity == null ? AppContext.mCtx : activity;
        File file = new File(path);
        if (TextUtils.isEmpty(fileName)) {
            fileName = file.getName();
        }
        // Videos are always labelled video/mp4, while the image MIME type comes from the file
        // extension.
        String mimeType = isVideo ? "video/mp4" : guessImageMime(fileName);
        // On Q and above the file is copied into a media collection; older versions scan the
        // existing file where it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                    (isVideo ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES) + "/Tortelin");
            Uri collection = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Uri uri = copyToMediaStore(context, file, collection, values);
            // A null Uri means the copy failed and any row it had inserted was removed.
            if (uri == null) {
                ViewInject.toastError("保存到相册失败");
                return;
            }
        } else {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                    new String[]{mimeType}, null);
        }
        // Reached from both branches. On older versions scanFile runs asynchronously, so this
        // toast appears before scanning finishes.
        ViewInject.toast("已保存到相册");
    }

    private static String guessImageMime(String fileName) {
        String lower = fileName.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".gif")) {
            return "image/gif";
        }
        if (lower.endsWith(".webp")) {
            return "image/webp";
        }
        // Any other extension, such as ".bmp", defaults to JPEG.
        return "image/jpeg";
    }

    private static Uri copyToMediaStore(Context context, File file, Uri collection, ContentValues values) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            // The row is inserted first and then opened for writing. If no stream can be opened
            // the empty row is deleted so no blank entry is left behind.
            uri = resolver.insert(collection, values);
            if (uri == null) {
                return null;
            }
            out = resolver.openOutputStream(uri);
            if (out == null) {
                resolver.delete(uri, null, null);
                return null;
            }
            in = new FileInputStream(file);
            copy(in, out);
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
            // After any failure the inserted row is removed; an error from that delete is ignored.
            if (uri != null) {
                try {
                    resolver.delete(uri, null, null);
                } catch (Exception ignored) {
                }
            }
            return null;
        } finally {
            closeIO(in);
            closeIO(out);
        }
    }

    /**
     * 把本地文件复制到公共下载目录（MediaStore.Downloads），返回它的 Uri，失败返回 null。
     * 仅 Q 及以上使用。
     */
    public static Uri saveFile(Activity activity, String localPath, String fileName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below Q the local file's own Uri is returned with no copy, and fileName is not used.
            return Uri.fromFile(new File(localPath));
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
        return copyToMediaStore(activity, new File(localPath), MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * 由 Uri 得到本地文件路径：file 直接取路径；content 先查 _data 列，查不到时把内容复制
     * 到缓存目录并返回副本路径。失败返回 null。
     */
    public static String getPath(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri returns its path directly, without checking that the file exists.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = activity.getContentResolver();
        String name = null;
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // The _data column may be missing (index -1) or hold a path that cannot be read;
                // both cases fall through to copying the content.
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataIndex >= 0) {
                    String data = cursor.getString(dataIndex);
                    if (!TextUtils.isEmpty(data) && new File(data).canRead()) {
                        return data;
                    }
                }
                // The display name, if there is one, names the cached copy.
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    name = cursor.getString(nameIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Name fallbacks in order: display name, last path segment, then the current time in
        // milliseconds.
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(System.currentTimeMillis());
        }
        File dir = new File(activity.getCacheDir(), "uri_files");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // getName() strips any directory part, so "a/b.jpg" becomes "b.jpg" and the copy stays
        // inside uri_files. A cached file with the same name is overwritten.
        File target = new File(dir, new File(name).getName());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(target);
            copy(in, out);
            return target.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeIO(in);
            closeIO(out);
        }
    }

    /**
     * 取路径或网址中最后一个 / 之后的文件名
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Example: "dir/a/b.mp4" gives "b.mp4". A trailing slash gives "", and a path with no
        // slash is returned whole.
        int index = path.lastIndexOf('/');
        return index >= 0 ? path.substring(index + 1) : path;
    }

    /**
     * 把 in 的内容全部写入 out 并 flush；两个流都不关闭
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        // Copies in 8 KB chunks until read reports end of stream with -1.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.flush();
    }

    /**
     * 关闭流，忽略 null 与关闭时的异常
     */
    public static void closeIO(Closeable... closeables) {
        // The array is null only when a caller passes null explicitly.
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
