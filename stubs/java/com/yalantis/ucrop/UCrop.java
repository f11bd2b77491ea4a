/*
 * Stand-in for uCrop's UCrop builder (com.yalantis.ucrop; the served uCrop 2.2.0 drags the
 * pre-AndroidX support libraries, so it is not used). Written from the app's calls:
 * UCrop.of(source, destination).withAspectRatio(w, h).start(activity), then in onActivityResult
 * requestCode UCrop.REQUEST_CROP and UCrop.getOutput(data).
 *
 * The crop is a plain pass-through: start() opens UCropActivity (a stand-in activity with no
 * cropping screen), which copies the source image unchanged to the destination Uri and returns
 * RESULT_OK with the destination as output. The aspect ratio is passed along in the Intent but
 * not applied. A copy that fails returns RESULT_ERROR.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Bundle options = new Bundle();

    private UCrop(Uri source, Uri destination) {
        options.putParcelable(EXTRA_INPUT_URI, source);
        options.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        options.putFloat(EXTRA_ASPECT_RATIO_X, x);
        options.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    /** Starts the crop; the result reaches activity.onActivityResult with REQUEST_CROP. */
    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    Intent getIntent(Context context) {
        Intent intent = new Intent(context, UCropActivity.class);
        intent.putExtras(options);
        return intent;
    }

    /** The cropped image's Uri from a RESULT_OK result, or null. */
    public static Uri getOutput(Intent result) {
        if (result == null) {
            return null;
        }
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
