/*
 * Displays one posture-record tile: a title, a side image, and either the first photo of a list
 * with a count badge or an empty area. Title and background colour come from XML attributes, which
 * are read before init() inflates widget_posture_photo so both apply at creation. Callers then
 * pick the state with setImage or setEmptyImage and attach clicks to the photo area with
 * setItemClickListener.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.utils.ImageUtils;

import java.util.List;

// 体态记录里的item
public class PosturePhotoView extends FrameLayout {
    View rootView;
    TextView tvHint;
    ImageView ivPhoto;
    ImageView ivLeft;
    LinearLayout llItem;
    RelativeLayout rlItem;
    LinearLayout llParentItem;
    SuperTextView stvPhotoNum;
    GuideLineView guideLineView;

    private String title = "";
    private List<String> urls;
    private int bgColor = Color.WHITE;

    /**
     * INVISIBLE hides the photo area but keeps its space in the layout.
     */
    public void setEmptyImage(){
        rlItem.setVisibility(INVISIBLE);
        guideLineView.setVisibility(GONE);
    }

    /**
     * Only the first URL is loaded as a thumbnail, and the badge shows the list size: three URLs
     * give "共3张". A null or empty list shows a transparent image, hides the badge and leaves urls
     * at its earlier value.
     */
    public void setImage(List<String> url){
        rlItem.setVisibility(VISIBLE);
        if(url!=null&&url.size()>0) {
            urls = url;
            ImageUtils.loadThumbnailUrl(url.get(0),ivPhoto, R.mipmap.ic_default_photo,false);
            guideLineView.setVisibility(GONE);
            stvPhotoNum.setVisibility(VISIBLE);
            stvPhotoNum.setCenterString("共"+url.size()+"张");
        }else {
            ImageUtils.loadRes(R.mipmap.ic_transparent, ivPhoto);
            guideLineView.setVisibility(GONE);
            stvPhotoNum.setVisibility(GONE);
        }
    }

    public void setItemClickListener(OnClickListener onClickListener){
        rlItem.setOnClickListener(onClickListener);
    }

    public void setLeftImage(int res){
        ImageUtils.loadRes(res,ivLeft);
    }

    public void setTitle(String title){
        tvHint.setText(title);
    }

    private void init() {
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        LayoutInflater layoutInflater = ((Activity) getContext()).getLayoutInflater();
        rootView = layoutInflater.inflate(R.layout.widget_posture_photo,
                this, false);

        tvHint = rootView.findViewById(R.id.tv_hint);
        ivPhoto = rootView.findViewById(R.id.iv);
        ivLeft = rootView.findViewById(R.id.iv_left);
        llItem = rootView.findViewById(R.id.ll_item);
        llParentItem = rootView.findViewById(R.id.ll_parent_item);
        rlItem = rootView.findViewById(R.id.rl_item);
        guideLineView = rootView.findViewById(R.id.glv);
        stvPhotoNum = rootView.findViewById(R.id.stv_photo_num);

        tvHint.setText(title);
        // The inner item always takes bgColor; the outer container is recoloured only when bgColor
        // differs from the white default.
        llItem.setBackgroundColor(bgColor);
        if(bgColor!=Color.WHITE){
            llParentItem.setBackgroundColor(bgColor);
        }

        addView(rootView);
    }

    private void initAttributes(TypedArray typedArray) {
        // When photoTitle is not set this yields null, replacing the empty default.
        title = typedArray.getString(R.styleable.PosturePhotoView_photoTitle);
        bgColor = typedArray.getColor(R.styleable.PosturePhotoView_bgColor, bgColor);
        typedArray.recycle();
    }

    /**
     * Without attributes the title stays empty and the background white.
     */
    public PosturePhotoView(@NonNull Context context) {
        super(context);
        init();
    }

    public PosturePhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PosturePhotoView(Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read first so init() can apply title and bgColor.
        initAttributes(context.obtainStyledAttributes(attrs,
                R.styleable.PosturePhotoView, defStyleAttr, 0));
        init();

    }
}
