/*
 * Shows either a video thumbnail with a play icon or a plain photo, with a delete button, inside
 * one of two layouts chosen by the sizeType attribute. The three-argument constructor reads
 * attributes before init() inflates and binds the views, so every setter relies on init() having
 * run. setVideoUrl and setImage record what is shown in videoUrl and photoUrl, which the getters
 * expose. A delete click clears both before telling the listener.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.Utils;

import java.io.File;

// 播放视频
public class PlayVideoView extends FrameLayout {
    View rootView;
    ImageView iv;
    ImageView ivPlay;
    ImageView ivDelete;
    String videoUrl;
    String photoUrl;

    onDeleteListener deleteListener;

    /**
     * Layout selectors compared with sizeType: 0 inflates widget_play_video, any other value
     * widget_play_video_2.
     */
    final int BIG = 0;
    final int SMALL = 1;

    int sizeType = BIG;

    public interface onDeleteListener {
        void deleteVideo();
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Matches "http" anywhere in the string, so https URLs also count; null or empty gives false.
     */
    public boolean isHttpUrl() {
        return !TextUtils.isEmpty(videoUrl) && videoUrl.contains("http");
    }

    public void setDeleteInVisible() {
        ivDelete.setVisibility(INVISIBLE);
    }

    public void setDeleteListener(onDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setDeleteVisible() {
        ivDelete.setVisibility(VISIBLE);
    }

    /**
     * Photo mode hides the play and delete icons and stores url in photoUrl; videoUrl keeps
     * whatever it held.
     */
    public void setImage(String url) {
        setIvPlayVisible(false);
        setDeleteInVisible();
        ImageUtils.loadUrl(url, iv);
        photoUrl = url;
    }

    public void setImageView(int resId) {
        setIvPlayVisible(false);
        iv.setImageResource(resId);
    }

    public void setIvPlayVisible(boolean isVisible) {
        if (isVisible) {
            ivPlay.setVisibility(VISIBLE);
        } else {
            ivPlay.setVisibility(GONE);
        }
    }

    /**
     * An empty url only shows the placeholder and leaves videoUrl unchanged; a url containing
     * "http" is resolved through the local cache; anything else is read as a local file path for
     * the thumbnail.
     */
    public void setVideoUrl(String url, String imgUrl) {
        if (TextUtils.isEmpty(url)) {
            setImageView(R.mipmap.ic_empty_video);
        } else {
            if (url.contains("http")) {
                // A remote video is looked up in the local "Tortelin/video" folder, under a name
                // derived from its URL.
                File file =
                        FileUtils.getSaveFile("Tortelin/video", Utils.getFileNameByUrl(url));
                // A cached file of 100 bytes or fewer is not used for a thumbnail: it is deleted
                // and the cover image imgUrl is loaded instead.
                if (file.exists()&&file.length()>100) {
                    Bitmap bm = PhotoUtils.getVideoThumbnail(file.getPath());
                    iv.setImageBitmap(bm);
                } else {
                    if(file!=null && file.exists()){
                        file.delete();
                    }
                    ImageUtils.loadUrl(imgUrl, iv);
                }
            } else {
                Bitmap bm = PhotoUtils.getVideoThumbnail(url);
                iv.setImageBitmap(bm);
            }
            // Video mode clears photoUrl, leaving only videoUrl set; the delete icon's visibility
            // is not changed here.
            videoUrl = url;
            photoUrl = "";
            setIvPlayVisible(true);
        }
    }

    private void init() {

        // The context must be an Activity, otherwise this cast throws ClassCastException.
        LayoutInflater layoutInflater = ((Activity) getContext()).getLayoutInflater();
        if (sizeType == BIG) {
            rootView = layoutInflater.inflate(R.layout.widget_play_video, this, false);
        } else {
            rootView = layoutInflater.inflate(R.layout.widget_play_video_2, this, false);
        }

        iv = rootView.findViewById(R.id.iv);
        ivPlay = rootView.findViewById(R.id.iv_play);
        ivDelete = rootView.findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the click does nothing and both URLs are kept.
                if (deleteListener != null) {
                    videoUrl = "";
                    photoUrl = "";
                    deleteListener.deleteVideo();
                }
            }
        });

        addView(rootView);
    }

    private void initAttributes(TypedArray typedArray) {
        // Keeps BIG when the attribute is absent; the TypedArray is recycled here and must not be
        // used afterwards.
        sizeType = typedArray.getColor(R.styleable.PlayVideoView_sizeType, sizeType);
        typedArray.recycle();
    }

    /**
     * No attributes are read, so this constructor always gives the BIG layout.
     */
    public PlayVideoView(@NonNull Context context) {
        super(context);
        init();
    }

    public PlayVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayVideoView(Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before init(), because init() picks the layout from sizeType.
        initAttributes(context.obtainStyledAttributes(attrs,
                R.styleable.PlayVideoView, defStyleAttr, 0));
        init();

    }
}
