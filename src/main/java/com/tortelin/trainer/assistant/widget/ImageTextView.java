/*
 * Shows either a rounded image or, when no usable image URL is given, a short text taken from a
 * fallback string. One inflated layout holds a SuperTextView and a RoundedImageView. The
 * constructor reads size, text size and corner-radius attributes, then inflates and applies the
 * size and radius to both children. The setImage methods switch visibility between the two
 * children and hand the URL or resource to ImageUtils. isThumbnail, set beforehand, picks the
 * loader for URLs loaded without the circle.
 */
package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class ImageTextView extends FrameLayout {

    View rootView;
    SuperTextView stvHead;
    RoundedImageView rivHead; // 圆图片
    /**
     * Pixel sizes from attributes; 0 means unset and leaves the layout's own sizes in place.
     */
    private int width = 0, height = 0;
    private int textSize = 0;
    /**
     * -1 means no radius attribute; any other value is a dp count converted with dip2px.
     */
    private int radius = -1;
    /**
     * Read only when setImageWithLastStr or setImageWithFrontStr loads a URL with lastStr false.
     */
    private boolean isThumbnail = true;

    public ImageTextView(@NonNull Context context) {
        this(context, null);
    }

    public ImageTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView, defStyleAttr, 0);
        // initAttributes must run before init, which reads width, height and radius;
        // initAttributes also recycles the TypedArray.
        initAttributes(ta);
        init();
    }

    private void init() {
        // Inflated without attaching to this view, then added by addView at the end of this
        // method.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_image_textview, this, false);
        stvHead = rootView.findViewById(R.id.stv_head);
        rivHead = rootView.findViewById(R.id.riv_head);

        // Both sizes must be set; if only one is set, neither is applied.
        if (width != 0 && height != 0) {
            // The cast requires both children to sit inside a LinearLayout in
            // widget_image_textview.
            LinearLayout.LayoutParams rivLayoutParams = (LinearLayout.LayoutParams) rivHead.getLayoutParams();
            // A width over 500 dp is replaced by the value of DensityUtils.getScreenW.
            if (width > DensityUtils.dip2px(getContext(), 500)) {
                width = DensityUtils.getScreenW(getContext());
            }
            rivLayoutParams.width = width;
            rivLayoutParams.height = height;
            rivHead.setLayoutParams(rivLayoutParams);

            LinearLayout.LayoutParams superLayoutParams = (LinearLayout.LayoutParams) stvHead.getLayoutParams();
            superLayoutParams.width = width;
            superLayoutParams.height = height;
            stvHead.setLayoutParams(superLayoutParams);

            if (radius != -1) {
                stvHead.setShapeCornersRadius(DensityUtils.dip2px(AppContext.mCtx, radius)).useShape();
                rivHead.setCornerRadius(DensityUtils.dip2px(AppContext.mCtx, radius));
            }
        }

        addView(rootView);
    }

    private void initAttributes(TypedArray ta) {
        height = ta.getDimensionPixelSize(R.styleable.ImageTextView_heightImageTextView, height);
        width = ta.getDimensionPixelSize(R.styleable.ImageTextView_widthImageTextView, width);
        textSize = ta.getDimensionPixelSize(R.styleable.ImageTextView_heightTextSize, textSize);
        radius = ta.getInt(R.styleable.ImageTextView_imageRadius, radius);
        ta.recycle();
    }

    /**
     * 关闭点击事件
     */
    public void disableClick() {
        stvHead.setClickable(false);
    }

    public void setImage(String imageUrl, String backStr) {
        // Uses two characters taken from the end of backStr and the circle loader.
        setImageWithLastStr(imageUrl, backStr, 2);
    }

    public void setImage2(String imageUrl, String backStr) {
        // Like setImage, but with lastStr false, so the URL goes through the isThumbnail choice.
        setImageWithLastStr(imageUrl, backStr, 2, false);
    }

    /**
     * Shows a local resource image and always hides the text view.
     */
    public void setImage3(int imageRes) {
        rivHead.setVisibility(VISIBLE);
        stvHead.setVisibility(GONE);
        ImageUtils.loadRes(imageRes, rivHead);
    }

    /**
     * Set on both children, because either one may be the visible one.
     */
    public void setViewClickListener(OnClickListener clickListener) {
        rivHead.setOnClickListener(clickListener);
        stvHead.setOnClickListener(clickListener);
    }

    public void setThumbnail(boolean thumbnail) {
        isThumbnail = thumbnail;
    }

    public void setImageWithLastStr(String imageUrl, String backStr, int charNum) {
        setImageWithLastStr(imageUrl, backStr, charNum, true);
    }

    public void setImageWithLastStr(String imageUrl, String backStr, int charNum, boolean lastStr) {
        // An empty URL or one under 5 characters counts as missing and switches to text mode. If
        // backStr is also empty, rivHead is hidden and stvHead keeps its previous visibility and
        // text.
        if (TextUtils.isEmpty(imageUrl) || imageUrl.length() < 5) {
            rivHead.setVisibility(GONE);
            if (!TextUtils.isEmpty(backStr)) {
                stvHead.setVisibility(VISIBLE);
                // Shows the last charNum characters, e.g. "abcdef" with 2 gives "ef". A shorter
                // string shows only its first character, so "a" with 2 gives "a", and charNum 0
                // gives empty text.
                if (backStr.length() >= charNum) {
                    stvHead.setCenterString(backStr.substring(backStr.length() - charNum, backStr.length()));
                } else {
                    stvHead.setCenterString(backStr.substring(0, 1));
                }
                if (textSize != 0) {
                    stvHead.setCenterTextSize(textSize);
                }
                stvHead.setShapeSelectorNormalColor(getResources().getColor(R.color.colorGreen))
                        .setShapeSelectorPressedColor(getResources().getColor(R.color.colorGreen))
                        .useShape();
            }
        } else {
            rivHead.setVisibility(VISIBLE);
            stvHead.setVisibility(GONE);

            // Here lastStr chooses the loader, not the text: true loads a circle with
            // ic_default_head_3 passed as the default resource, and false goes through
            // isThumbnail.
            if (lastStr) {
                ImageUtils.loadUrlWithCircle(imageUrl, rivHead, R.mipmap.ic_default_head_3);
            } else {
                if (isThumbnail) {
                    ImageUtils.loadThumbnailUrl(imageUrl, rivHead, R.mipmap.ic_default_photo, true);
                } else {
                    ImageUtils.loadUrl(imageUrl, rivHead);
                }
            }
        }
    }

    public void setImageWithFrontStr(String imageUrl, String backStr, int charNum, boolean lastStr) {
        if (TextUtils.isEmpty(imageUrl) || imageUrl.length() < 5) {
            rivHead.setVisibility(GONE);
            if (!TextUtils.isEmpty(backStr)) {
                stvHead.setVisibility(VISIBLE);
                // Shows the first charNum characters, e.g. "abcdef" with 2 gives "ab"; a shorter
                // string is shown whole.
                if (backStr.length() >= charNum) {
                    stvHead.setCenterString(backStr.substring(0, charNum));
                } else {
                    stvHead.setCenterString(backStr);
                }
                if (textSize != 0) {
                    stvHead.setCenterTextSize(textSize);
                }
                stvHead.setShapeSelectorNormalColor(getResources().getColor(R.color.colorBlue))
                        .setShapeSelectorPressedColor(getResources().getColor(R.color.colorBlue))
                        .useShape();
            }
        } else {
            rivHead.setVisibility(VISIBLE);
            stvHead.setVisibility(GONE);

            if (lastStr) {
                ImageUtils.loadUrlWithCircle(imageUrl, rivHead, R.mipmap.ic_default_photo);
            } else {
                if (isThumbnail) {
                    ImageUtils.loadThumbnailUrl(imageUrl, rivHead, R.mipmap.ic_default_photo, true);
                } else {
                    ImageUtils.loadUrl(imageUrl, rivHead);
                }
            }
        }
    }

    /**
     * colorId is a colour resource id, resolved here, not a colour value.
     */
    public void setBorder(float borderWidth, int colorId) {
        rivHead.setBorderWidth(borderWidth);
        rivHead.setBorderColor(getContext().getResources().getColor(colorId));
    }

    /**
     * Same as the two-argument form with a border width of 1.
     */
    public void setBorder(int colorId) {
        rivHead.setBorderWidth(1f);
        rivHead.setBorderColor(getContext().getResources().getColor(colorId));
    }
}
