/*
 * A titled photo slot: a FrameLayout that inflates a layout with a hint label, a picture and a
 * play badge, and offers setters that load a URL or a transparent placeholder into the picture. In
 * the attribute constructors the photoTitle attribute is read first, so init can put it on the
 * label. After that, setImage, setVideo and setEmpty drive the picture and the play badge.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.utils.ImageUtils;

public class TakePhotoView extends FrameLayout {

    TextView tvHint;
    ImageView ivPhoto;
    RelativeLayout rlItem;
    View rootView;
    ImageView ivPlay;
    private String title;

    public TakePhotoView(@NonNull Context context) {
        super(context);
        title = "";
    }

    private void init() {
        // The cast needs the view's context to be an Activity; any other context throws
        // ClassCastException. The layout is inflated with attachToRoot false and then attached
        // once by the addView call below.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_take_photo, this, false);
        tvHint = (TextView) rootView.findViewById(R.id.tv_hint);
        ivPhoto = (ImageView) rootView.findViewById(R.id.iv);
        rlItem = (RelativeLayout) rootView.findViewById(R.id.rl_item);
        ivPlay = (ImageView) rootView.findViewById(R.id.iv_play);
        tvHint.setText(title);
        addView(rootView);
    }

    private void initAttributes(TypedArray a) {
        title = a.getString(R.styleable.TakePhotoView_photoTitle);
        // The array is recycled here, so it must not be read after this call.
        a.recycle();
    }

    public void setEmpty() {
        ivPlay.setVisibility(GONE);
        ImageUtils.loadRes(R.mipmap.ic_transparent, ivPhoto);
    }

    /**
     * A null or empty URL falls back to the transparent placeholder. In both branches the play
     * badge keeps whatever visibility it had, for example from an earlier setVideo.
     */
    public void setImage(String url) {
        if (TextUtils.isEmpty(url)) {
            ImageUtils.loadRes(R.mipmap.ic_transparent, ivPhoto);
        } else {
            ImageUtils.loadUrl(url, ivPhoto);
        }
    }

    public void setTitle(String string) {
        tvHint.setText(string);
    }

    public void setVideo(String url) {
        ImageUtils.loadUrl(url, ivPhoto);
        ivPlay.setVisibility(VISIBLE);
    }

    public TakePhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TakePhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TakePhotoView, defStyleAttr, 0);
        initAttributes(a);
        init();
    }

}
