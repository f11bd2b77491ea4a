/*
 * Displays a front and a back image, each loaded from a URL through ImageUtils into its own
 * RelativeLayout inside an inflated layout. Callers pass both URLs to addView(String, String), and
 * clear() removes the images from both sides. The context must be an Activity, because init()
 * casts it to Activity to reach its layout inflater.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.utils.ImageUtils;

/**
 * 功能简述：显示动作位置的View
 */
public class ActionPositionView  extends FrameLayout
{

    View     rootView;
    RelativeLayout rlFront;
    RelativeLayout rlBack;

    public ActionPositionView(@NonNull Context context)
    {
        super(context);
        init();
    }

    public ActionPositionView(@NonNull Context context,
                              @Nullable
                                       AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ActionPositionView(Context context,
                              @Nullable
                                       AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        // The layout is inflated with attachToRoot false and then added explicitly at the end of
        // init(), so rootView is the inflated root rather than this FrameLayout.
        rootView = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.widget_action_position, this, false);
        rlFront = rootView.findViewById(R.id.rl_front);
        rlBack = rootView.findViewById(R.id.rl_back);

        //填充到主View中
        addView(rootView);
    }

    /**
     * 加载背面图片
     *
     * @param urlEn 图片地址
     */
    private void addBackView(String urlEn)
    {
        // TextUtils.isEmpty is true for both null and "", so a missing URL leaves the back side
        // unchanged instead of adding a blank image.
        if(TextUtils.isEmpty(urlEn))
        {
            return;
        }
        ImageView imageView = newImageVew();
        ImageUtils.loadUrl(urlEn, imageView);
        rlBack.addView(imageView);
    }

    /**
     * 加载正面图片
     *
     * @param urlEn 图片地址
     */
    private void addFrontView(String urlEn)
    {
        if(TextUtils.isEmpty(urlEn))
        {
            return;
        }
        ImageView imageView = newImageVew();
        ImageUtils.loadUrl(urlEn, imageView);
        rlFront.addView(imageView);
    }

    private ImageView newImageVew()
    {
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        // MATCH_PARENT makes each image fill its RelativeLayout, while adjustViewBounds keeps the
        // drawable's aspect ratio.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    /**
     * Only the images are removed; the front and back containers stay in the layout.
     */
    public void clear()
    {
        rlFront.removeAllViews();
        rlBack.removeAllViews();
    }

    /**
     * Nothing is cleared first, so repeated calls stack new images over older ones; call clear()
     * before this to replace the pictures.
     */
    public void addView(String urlEnFront, String urlEnBack)
    {
        addFrontView(urlEnFront);
        addBackView(urlEnBack);
    }

    private void initAttributes(TypedArray attributes)
    {

    }

}
