/*
 * Stand-in for Matisse's image engine interface (com.zhihu.matisse.engine, zhihu Matisse 0.5.x,
 * not served from Maven Central). The app only hands `new GlideEngine()` to
 * SelectionCreator.imageEngine(); the stand-in picker uses the engine to load a picked image into
 * an ImageView.
 */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, ImageView imageView, Uri uri);
}
