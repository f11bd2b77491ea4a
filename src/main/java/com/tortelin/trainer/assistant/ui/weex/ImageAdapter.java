/*
 * Loads images for Weex image components into Android ImageViews. setImage posts its work to the
 * UI thread and shows inline base64 PNG data directly. Other addresses get an https prefix if they
 * are protocol-relative, and paths with a web assets or static images marker are mapped to bundled
 * asset images. The address is then passed to ImageUtils.loadUrl.
 */
package com.tortelin.trainer.assistant.ui.weex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

public class ImageAdapter implements IWXImgLoaderAdapter {

    /**
     * Expects the Base64 payload with its data-URI prefix already removed.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Override
    public void setImage(final String url, final ImageView view, WXImageQuality quality, final WXImageStrategy strategy) {
        WXSDKManager.getInstance().postOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The size check below reads the layout params, so views without them are skipped.
                if (view==null||view.getLayoutParams()==null){
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    view.setImageBitmap(null);
                    return;
                }
                if (url.startsWith("data:image/png;base64")) {
                    view.setImageBitmap(base64ToBitmap(url.replace("data:image/png;base64,", "")));
                    if (strategy.getImageListener() != null)
                        strategy.getImageListener().onImageFinish(url, view, true, null);
                    return;
                }
                String pic;
                if (url.startsWith("//")) {
                    pic = "https:" + url;
                } else {
                    pic = url;
                }
                // Only views with a positive width and height are loaded; wrap or match sizes are
                // negative and leave the view unchanged.
                if (view.getLayoutParams().width > 0 && view.getLayoutParams().height > 0) {
                    // Local asset paths are mapped to bundled images
                    if (url.contains("/web/assets")) {
                        int index = url.indexOf("/web/assets");
                        String temp = url.replaceFirst("/web/assets", "");
                        // For x/web/assets/a.png, index is 1 and temp is x/a.png, because the
                        // marker's old index now holds the slash after it; substring(2) then gives
                        // a.png.
                        temp = temp.substring(index + 1, temp.length());
                        pic = "file:///android_asset" + "/image/" + temp;
                    }

                    if (url.contains("static/images")) {
                        int index = url.indexOf("static/images");
                        String temp = url.replaceFirst("static/images", "");
                        // This marker is mapped the same way as the one above; when a url contains
                        // both, this mapping wins.
                        temp = temp.substring(index + 1, temp.length());
                        pic = "file:///android_asset" + "/image/" + temp;
                    }

                    ImageUtils.loadUrl(pic, view);
                }
            }
        });
    }

}
