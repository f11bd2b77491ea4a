/*
 * Static helpers for image and video files: saving bitmaps as PNG, registering files with the
 * media scanner or MediaStore, creating timestamped JPEG files in private storage, shrinking
 * photos, decoding bitmaps, grabbing video frames, converting NV21 camera frames and finding the
 * newest gallery image. The methods share no state and can be called in any order. compressImage
 * is the main pipeline: it reads the size, decodes with a power-of-two sample, rotates with
 * readPictureDegree and rotaingImageView, scales to MAX_SIZE and writes a JPEG.
 */
package com.tortelin.trainer.assistant.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;

import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 图片文件工具：保存、压缩、旋转、缩略图、相册扫描
 */
public class PhotoUtils {

    /**
     * 压缩后图片的最大边长（像素）
     */
    private static final int MAX_SIZE = 1280;
    /**
     * 压缩的 JPEG 质量
     */
    private static final int QUALITY = 80;

    /**
     * 把图片保存为 PNG 文件 path（完整路径，目录不存在时创建）；name 为文件名，仅用于日志
     */
    public static boolean savePhotoToSDCard(Bitmap photoBitmap, String path, String name) {
        // A null bitmap or empty path returns false without touching the disk.
        if (photoBitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        // Missing parent folders are created here; if mkdirs fails, the FileOutputStream below
        // throws and the method returns false.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value has no effect; the return value is whether
            // compress reports success.
            boolean ok = photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            // The partly written file is deleted so no broken PNG is left at path.
            file.delete();
            return false;
        } finally {
            // Closing runs on success and on failure alike.
            FileUtils.closeIO(out);
        }
    }

    /**
     * 通知系统媒体库扫描图片，使其出现在相册中
     */
    public static void scanImage(Activity activity, String path) {
        if (activity == null || TextUtils.isEmpty(path)) {
            return;
        }
        // A null callback means the scan runs in the background and the caller is not told when it
        // finishes.
        MediaScannerConnection.scanFile(activity, new String[]{path}, new String[]{"image/*"}, null);
    }

    /**
     * 把图片加入系统相册（MediaStore），成功时提示“已保存到相册”
     */
    public static void insertImageToDb(Context context, String title, String path) {
        try {
            ContentValues values = new ContentValues();
            // The entry is always labelled PNG with the name title + ".png", whatever format the
            // file at path holds.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, title + ".png");
            values.put(MediaStore.Images.Media.TITLE, title);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // From Android 10 (Q) the entry goes to Pictures/Tortelin through RELATIVE_PATH and
            // gets its bytes copied below; on older versions the DATA column points the entry at
            // the existing file at path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Tortelin");
            } else {
                values.put(MediaStore.Images.Media.DATA, path);
            }
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null uri means MediaStore refused the insert, so the failure toast is shown and
            // nothing is copied.
            if (uri == null) {
                ViewInject.toastError("保存失败");
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = context.getContentResolver().openOutputStream(uri);
                    in = new FileInputStream(path);
                    // Copies the file's bytes into the new MediaStore entry; an IOException here
                    // reaches the outer catch and shows the failure toast instead of the success
                    // one.
                    FileUtils.copy(in, out);
                } finally {
                    FileUtils.closeIO(in, out);
                }
            }
            ViewInject.toast("已保存到相册");
        } catch (Exception e) {
            e.printStackTrace();
            ViewInject.toastError("保存失败");
        }
    }

    /**
     * 新建一个空的 jpg 文件：compress 为 true 时在压缩目录（FileUtils.batchDelete 会清空），
     * 否则在拍照目录。
     */
    public static File createDefaultImageFile(boolean compress) throws IOException {
        // Names come out as IMG_ plus a millisecond timestamp plus .jpg; two calls in the same
        // millisecond get the same name, and the existing file is then returned as it is.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA).format(new Date());
        // compress picks FileUtils.COMPRESS_DIR; otherwise the file goes into a "photo" folder
        // under the same private save path.
        File dir = new File(FileUtils.getPrivateSavePath(), compress ? FileUtils.COMPRESS_DIR : "photo");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "IMG_" + timeStamp + ".jpg");
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }

    /**
     * 压缩图片：按 EXIF 方向转正，最长边不超过 MAX_SIZE，JPEG 写入 targetPath。
     * 返回压缩后的路径，原图读不出时返回原路径。
     */
    public static String compressImage(String filePath, String targetPath) {
        // An empty path comes back unchanged, which is how every failure in this method is
        // reported: the returned path equals filePath.
        if (TextUtils.isEmpty(filePath)) {
            return filePath;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass reads the width and height without allocating pixels; a file that
        // can't be read gives no positive size and returns filePath.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        if (longest <= 0) {
            return filePath;
        }
        int sample = 1;
        // Picks the largest power-of-two sample that still leaves the longest side at least
        // MAX_SIZE, e.g. 4000 px: 4000/2 = 2000 keeps going, 4000/4 = 1000 < 1280 stops, so sample
        // is 2 and the decode is 2000 px.
        while (longest / (sample * 2) >= MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return filePath;
        }
        // The JPEG written below carries no EXIF orientation, so the pixels themselves are turned
        // upright from the source file's tag.
        int degree = readPictureDegree(filePath);
        if (degree != 0) {
            bitmap = rotaingImageView(degree, bitmap);
        }
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (max > MAX_SIZE) {
            // Continuing the example, a 2000 x 1500 decode gives scale 1280/2000 = 0.64 and a 1280
            // x 960 result.
            float scale = (float) MAX_SIZE / max;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap can hand back the same object when the size doesn't change, so
            // the old one is recycled only when a new one exists.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        FileOutputStream out = null;
        try {
            File target = new File(targetPath);
            File dir = target.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            out = new FileOutputStream(target);
            // JPEG at QUALITY 80; the boolean result of compress is not checked, so targetPath is
            // returned once the stream opened.
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            out.flush();
            return targetPath;
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error the source path comes back, so callers can keep using the original
            // file.
            return filePath;
        } finally {
            FileUtils.closeIO(out);
            // The bitmap is recycled in every case after writing, since only a path leaves this
            // method.
            bitmap.recycle();
        }
    }

    /**
     * 读取图片 EXIF 中的旋转角度（0、90、180、270）
     */
    private static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag counts as normal, and flipped or transposed orientations also fall to
            // the default, so only the three plain rotations give a non-zero angle.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable EXIF block is treated as no rotation.
            return 0;
        }
    }

    /**
     * 旋转图片 angle 度（顺时针为正），返回新图片
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // A positive angle turns the image clockwise on screen; filtering smooths the edges, and
        // the input bitmap is not recycled here.
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 读取图片文件
     */
    public static Bitmap getBitmapFromPath(String path) {
        return getBitmapFromPath(path, 1);
    }

    /**
     * 读取图片文件，inSampleSize 为缩小倍数（1 为原图）
     */
    public static Bitmap getBitmapFromPath(String path, int inSampleSize) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Values below 1 are raised to 1; BitmapFactory rounds other values down to a power of
        // two, e.g. 3 acts as 2.
        options.inSampleSize = Math.max(1, inSampleSize);
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 视频第一帧作为缩略图，path 可以是本地路径或网址；取不到时返回 null
     */
    public static Bitmap getVideoThumbnail(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Network sources need the overload that takes request headers; the empty map adds no
            // headers.
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // Release errors are ignored so the frame (or null) still reaches the caller.
                retriever.release();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 相机预览帧（NV21）转为图片
     */
    public static Bitmap getBmpByCameraData(byte[] data, int width, int height) {
        if (data == null) {
            return null;
        }
        try {
            // data holds width * height * 3/2 bytes in NV21; the frame is encoded to JPEG at
            // quality 90 and decoded again, so some detail is lost on the way.
            YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0, width, height), 90, stream);
            byte[] bytes = stream.toByteArray();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 回收图片
     */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 相册中最新的一张图片：(id, 文件路径)，没有时返回 null
     */
    public static Pair<Long, String> getLatestPhoto(Activity activity) {
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                    null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                String path = cursor.getString(1);
                // If the newest row's file is missing, null is returned; older rows are not tried.
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    return new Pair<>(id, path);
                }
            }
        } catch (Exception e) {
            // Query errors are logged and the method falls through to return null.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
