/*
 * Wraps Glide loads into ImageViews with per-call options (placeholder and error images, circle
 * crop, size override, rounded corners, disk caching), plus helpers for Base64 display, PNG
 * encoding and watermark compositing. Every loader that binds to a view through Glide first calls
 * isDestroyed, so no request starts for an activity that is finishing or destroyed; loadRes and
 * showBase64 only check for null. Glide.with(imageView) ties each request to the view's lifecycle,
 * while getBitmap loads on its own thread with the application context. ProgressListener callbacks
 * come from a Glide request listener or from that background thread.
 */
package com.tortelin.trainer.assistant.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.glide.ProgressListener;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 图片加载（Glide）与简单的位图处理
 */
public class ImageUtils {

    /**
     * 缩略图的最大边长（像素）
     */
    private static final int THUMBNAIL_SIZE = 400;

    /**
     * The view's activity is gone; Glide refuses to start a load for it.
     */
    private static boolean isDestroyed(ImageView imageView) {
        // A null view counts as destroyed, so every caller simply returns.
        if (imageView == null) {
            return true;
        }
        Context context = imageView.getContext();
        // Unwraps layers of ContextWrapper until an Activity is found; a context with no Activity
        // behind it, such as the application, is treated as alive.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return activity.isFinishing() || activity.isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }

    /**
     * 显示资源图片
     */
    public static void loadRes(int resId, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.setImageResource(resId);
    }

    /**
     * 加载网络图片
     */
    public static void loadUrl(String url, ImageView imageView) {
        if (isDestroyed(imageView)) {
            return;
        }
        // Glide.with(imageView) scopes the request to the view's fragment or activity, so Glide
        // clears it when that host is destroyed.
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * 加载网络图片，加载中和失败时显示 defaultRes
     */
    public static void loadUrl(String url, ImageView imageView, int defaultRes) {
        if (isDestroyed(imageView)) {
            return;
        }
        // An empty url skips Glide and shows defaultRes straight away.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultRes);
            return;
        }
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }

    /**
     * 加载网络图片（原图，磁盘缓存原图与结果）
     */
    public static void loadUrlWithCache(String url, ImageView imageView) {
        if (isDestroyed(imageView)) {
            return;
        }
        // DiskCacheStrategy.ALL caches both the downloaded data and the transformed result on
        // disk.
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * 加载圆形图片，加载中和失败时显示 defaultRes
     */
    public static void loadUrlWithCircle(String url, ImageView imageView, int defaultRes) {
        if (isDestroyed(imageView)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // defaultRes still goes through Glide here, so it gets the same circle crop as a
            // loaded image.
            Glide.with(imageView).load(defaultRes).apply(RequestOptions.circleCropTransform()).into(imageView);
            return;
        }
        Glide.with(imageView).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }

    /**
     * 加载缩略图，按 size（像素）解码；没有地址时不显示图片
     */
    public static void loadThumbnailUrl(String url, ImageView imageView, int size) {
        if (isDestroyed(imageView)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // The view is cleared rather than left showing an older image, which matters when list
            // rows are reused.
            imageView.setImageDrawable(null);
            return;
        }
        // Math.max keeps the override positive, so a size of 0 or less decodes at 1 pixel.
        Glide.with(imageView).load(url).apply(new RequestOptions().override(Math.max(1, size))).into(imageView);
    }

    /**
     * 加载缩略图，centerCrop 为 true 时裁剪填满
     */
    public static void loadThumbnailUrl(String url, ImageView imageView, int defaultRes, boolean centerCrop) {
        if (isDestroyed(imageView)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultRes);
            return;
        }
        // override(THUMBNAIL_SIZE) bounds both width and height at 400 pixels, whatever the view's
        // size.
        RequestOptions options = new RequestOptions()
                .override(THUMBNAIL_SIZE)
                .placeholder(defaultRes)
                .error(defaultRes);
        if (centerCrop) {
            // centerCrop returns the options object, and it is assigned back so the crop is
            // applied.
            options = options.centerCrop();
        }
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    /**
     * 加载圆角图片（radius 单位 dp，裁剪填满），失败时显示 errorRes
     */
    public static void showImageShape(String url, ImageView imageView, int radius, int errorRes) {
        if (isDestroyed(imageView)) {
            return;
        }
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped shape;
        // the dp radius becomes pixels with a minimum of 1, so a radius of 0 gives 1px.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, DensityUtils.dip2px(imageView.getContext(), radius))))
                .placeholder(errorRes)
                .error(errorRes);
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    /**
     * 显示本地图片文件
     */
    public static void loadFile(File file, ImageView imageView) {
        if (isDestroyed(imageView)) {
            return;
        }
        Glide.with(imageView).load(file).into(imageView);
    }

    /**
     * 显示 Base64 编码的图片，可带 "data:image/...;base64," 前缀；解码失败时不改变图片
     */
    public static void showBase64(String base64, ImageView imageView) {
        if (TextUtils.isEmpty(base64) || imageView == null) {
            return;
        }
        String data = base64;
        // Everything up to and including "base64," is dropped, so a data URI and a bare Base64
        // string both work.
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image, and the view then
            // keeps its current picture.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载大图并报告结果：完成时 onProgress(100)、onSuccess()、onSuccessBig(drawable)，失败时
     * onFailure()。回调可能不在主线程。
     */
    public static void loadUrl(Activity activity, String url, ImageView imageView, final ProgressListener listener) {
        if (isDestroyed(imageView)) {
            return;
        }
        // The ALL disk cache lets later loads of the same url be served from disk.
        RequestBuilder<Drawable> builder = Glide.with(imageView).load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onFailure();
                        }
                        // Returning false lets Glide go on to show its failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            // The picture goes into the view first; the listener hears after the view is laid out with it.
                            target.onResourceReady(resource, null);
                            imageView.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(100);
                                    listener.onSuccess();
                                    listener.onSuccessBig(resource);
                                }
                            });
                            // Returning true tells Glide the resource has been handled and it will
                            // not set it again, which is why target.onResourceReady is called by
                            // hand above.
                            return true;
                        }
                        // With no listener, returning false lets Glide set the image as usual.
                        return false;
                    }
                });
        builder.into(imageView);
    }

    /**
     * 在后台线程下载图片，成功回调 onSuccess(Bitmap)，失败回调 onFailure()（都在后台线程）
     */
    public static void getBitmap(final String url, final ProgressListener listener) {
        // Each call starts its own thread, because submit().get() blocks until Glide finishes and
        // must not run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // submit() with no size loads the bitmap at its original dimensions.
                    Bitmap bitmap = Glide.with(AppContext.mCtx).asBitmap().load(url).submit().get();
                    if (listener != null) {
                        listener.onSuccess(bitmap);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onFailure();
                    }
                }
            }
        }).start();
    }

    /**
     * 位图转 PNG 字节数组
     */
    public static byte[] bitmap2Bytes(Bitmap bm) {
        if (bm == null) {
            // A null bitmap gives an empty array, never null.
            return new byte[0];
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 把水印图画在原图左下角，返回新位图（原图宽，高度不变）
     */
    public static Bitmap addWatermarkBitmap(Bitmap src, Bitmap watermark) {
        if (src == null) {
            return null;
        }
        // The result is always a new ARGB_8888 bitmap the size of src, and src itself is left
        // unchanged.
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        if (watermark != null) {
            // For a 1000px-tall src and a 200px-tall watermark, top is 800; a watermark taller
            // than src is drawn from the top and clipped at the bottom.
            float top = Math.max(0, src.getHeight() - watermark.getHeight());
            canvas.drawBitmap(watermark, 0, top, null);
        }
        return result;
    }
}
