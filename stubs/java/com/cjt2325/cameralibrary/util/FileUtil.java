/*
 * Stand-in for CameraView's FileUtil (com.cjt2325.cameralibrary.util, CJT2325 CameraView 1.1.x,
 * not served from Maven Central). Written from the app's calls: saveBitmap(context, dirName,
 * bitmap[, quality]) writes the bitmap as a JPEG into a folder of that name and returns the file's
 * path ("" when there is no bitmap or the write fails); recycle(bitmap) frees a bitmap.
 */
package com.cjt2325.cameralibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    private static final String TAG = "FileUtil";

    public static String saveBitmap(Context context, String dir, Bitmap bitmap) {
        return saveBitmap(context, dir, bitmap, 100);
    }

    public static String saveBitmap(Context context, String dir, Bitmap bitmap, int quality) {
        if (bitmap == null || bitmap.isRecycled()) {
            return "";
        }
        File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null) {
            base = context.getFilesDir();
        }
        File folder = new File(base, dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            Log.e(TAG, "cannot create " + folder);
            return "";
        }
        File file = uniqueFile(folder, "picture_" + System.currentTimeMillis());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(0, Math.min(100, quality)), out)) {
                throw new IOException("compress failed");
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "saveBitmap failed", e);
            file.delete();
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // The data was already flushed or the save reported failure.
                }
            }
        }
    }

    private static File uniqueFile(File folder, String stem) {
        File file = new File(folder, stem + ".jpg");
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, stem + "_" + i + ".jpg");
        }
        return file;
    }

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
