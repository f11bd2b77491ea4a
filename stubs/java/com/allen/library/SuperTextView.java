/*
 * Stand-in for com.allen.library.SuperTextView of SuperTextView 2.x (not served by the registry):
 * a row with a left, a centre (with a line under it) and a right text, each a TextView so the
 * texts can be read and found. Its background can be a shape (useShape: solid normal/pressed
 * colours, corner radius, stroke) and a click goes to the OnSuperTextViewClickListener. The texts,
 * their colours and sizes can also come from the layout (sLeftTextString, sCenterTextString,
 * sRightTextString, sCenterBottomTextString, s...TextColor, s...TextSize).
 */
package com.allen.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Builds a row of four TextViews: left pinned to the left edge and right pinned to the right, each
 * with a 15 dp margin, and the centre text stacked over the centre-bottom text in a vertical
 * LinearLayout centred in the parent. Layout attributes are matched by name prefix and suffix, and
 * a value that fails to parse keeps its default. Any text left empty is hidden (GONE); the two
 * centre setters re-check this. The shape setters only store values, and the background changes
 * only when useShape is called, so shape changes made after that call do not show until useShape
 * runs again.
 */
public class SuperTextView extends RelativeLayout {

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    private final TextView leftView;
    private final TextView centerView;
    private final TextView centerBottomView;
    private final TextView rightView;

    private int shapeNormalColor = Color.TRANSPARENT;
    private int shapePressedColor = Color.TRANSPARENT;
    private int shapeStrokeColor = Color.TRANSPARENT;
    private int shapeStrokeWidth;
    private float shapeCornersRadius;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = dp(15);

        leftView = new TextView(context);
        LayoutParams leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        leftParams.leftMargin = pad;
        addView(leftView, leftParams);

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER);
        centerView = new TextView(context);
        centerView.setGravity(Gravity.CENTER);
        centerBottomView = new TextView(context);
        centerBottomView.setGravity(Gravity.CENTER);
        center.addView(centerView);
        center.addView(centerBottomView);
        LayoutParams centerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(center, centerParams);

        rightView = new TextView(context);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.rightMargin = pad;
        addView(rightView, rightParams);

        readLayoutAttributes(attrs);
        showOrHide(leftView);
        showOrHide(centerView);
        showOrHide(centerBottomView);
        showOrHide(rightView);
    }

    private void readLayoutAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (name == null || !name.startsWith("s")) {
                continue;
            }
            TextView target = null;
            if (name.startsWith("sLeftText")) {
                target = leftView;
            } else if (name.startsWith("sCenterBottomText")) {
                target = centerBottomView;
            } else if (name.startsWith("sCenterText")) {
                target = centerView;
            } else if (name.startsWith("sRightText")) {
                target = rightView;
            }
            if (target == null) {
                continue;
            }
            try {
                if (name.endsWith("TextString")) {
                    int res = attrs.getAttributeResourceValue(i, 0);
                    target.setText(res != 0 ? getContext().getText(res) : attrs.getAttributeValue(i));
                } else if (name.endsWith("TextColor")) {
                    int res = attrs.getAttributeResourceValue(i, 0);
                    if (res != 0) {
                        target.setTextColor(ContextCompat.getColorStateList(getContext(), res));
                    } else {
                        target.setTextColor(Color.parseColor(attrs.getAttributeValue(i)));
                    }
                } else if (name.endsWith("TextSize")) {
                    int res = attrs.getAttributeResourceValue(i, 0);
                    if (res != 0) {
                        target.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(res));
                    } else {
                        setSize(target, attrs.getAttributeValue(i));
                    }
                }
            } catch (RuntimeException unreadable) {
                // A value in a form this stand-in does not read keeps the default.
            }
        }
    }

    private static void setSize(TextView target, String value) {
        if (value == null) {
            return;
        }
        if (value.endsWith("sp")) {
            target.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(value.substring(0, value.length() - 2)));
        } else if (value.endsWith("dip")) {
            target.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(value.substring(0, value.length() - 3)));
        } else if (value.endsWith("dp")) {
            target.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(value.substring(0, value.length() - 2)));
        } else if (value.endsWith("px")) {
            target.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat(value.substring(0, value.length() - 2)));
        }
    }

    private static void showOrHide(TextView view) {
        view.setVisibility(TextUtils.isEmpty(view.getText()) ? View.GONE : View.VISIBLE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public SuperTextView setCenterString(CharSequence string) {
        centerView.setText(string);
        showOrHide(centerView);
        return this;
    }

    public String getCenterString() {
        return centerView.getText().toString();
    }

    public SuperTextView setCenterBottomString(CharSequence string) {
        centerBottomView.setText(string);
        showOrHide(centerBottomView);
        return this;
    }

    public SuperTextView setCenterTextColor(int color) {
        centerView.setTextColor(color);
        return this;
    }

    public SuperTextView setCenterTextSize(float size) {
        centerView.setTextSize(size);
        return this;
    }

    public SuperTextView setCenterTextIsBold(boolean isBold) {
        centerView.setTypeface(isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }

    public SuperTextView setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        if (listener == null) {
            setOnClickListener(null);
        } else {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickListener(SuperTextView.this);
                }
            });
        }
        return this;
    }

    public SuperTextView setShapeSelectorNormalColor(int color) {
        shapeNormalColor = color;
        return this;
    }

    public SuperTextView setShapeSelectorPressedColor(int color) {
        shapePressedColor = color;
        return this;
    }

    public SuperTextView setShapeStrokeColor(int color) {
        shapeStrokeColor = color;
        return this;
    }

    public SuperTextView setShapeStrokeWidth(int width) {
        shapeStrokeWidth = width;
        return this;
    }

    public SuperTextView setShapeCornersRadius(float radius) {
        shapeCornersRadius = radius;
        return this;
    }

    /** Applies the shape settings as the background: pressed colour while pressed, else normal. */
    public SuperTextView useShape() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, shape(shapePressedColor));
        background.addState(new int[]{}, shape(shapeNormalColor));
        setBackground(background);
        return this;
    }

    private GradientDrawable shape(int solid) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(ColorStateList.valueOf(solid));
        drawable.setCornerRadius(shapeCornersRadius);
        if (shapeStrokeWidth > 0) {
            drawable.setStroke(shapeStrokeWidth, shapeStrokeColor);
        }
        return drawable;
    }
}
