/*
 * RelativeLayout that measures with its width spec passed in place of the height spec, so its
 * height follows the same constraint as its width.
 */
package com.tortelin.trainer.assistant.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RectangleRelativeLayout extends RelativeLayout {

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Multiplying by 1 leaves the spec unchanged; a parent giving exactly 300 px of width
        // makes the layout 300 px tall whatever height its layout params ask for.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec * 1);// 高度与宽度相同

    }

    public RectangleRelativeLayout(Context context) {
        super(context);
    }

    public RectangleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectangleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RectangleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
