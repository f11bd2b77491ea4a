/*
 * Inflates a layout holding an androidx Toolbar and a right-side TextView, and exposes setters
 * that restyle them. Theme methods set the navigation icon, title color and background. Some of
 * them also recolor the status bar of the activity on top of KJActivityStack, ignoring any
 * exception from that call. setMenu must run before setMenuColor, which reads the first menu item.
 * setRightClickListener is the only method here that makes the right text view visible. The
 * context must be an Activity, since init casts it to inflate.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.jaeger.library.StatusBarUtil;

public class CustomToolBar extends FrameLayout {
    private Toolbar toolbar;
    private TextView tvRight;

    public CustomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflated without attaching, then added as this FrameLayout's only child.
        View rootView = ((Activity) getContext()).getLayoutInflater()
                .inflate(R.layout.base_top_bar, this, false);
        toolbar = rootView.findViewById(R.id.base_toolbar);
        tvRight = rootView.findViewById(R.id.tv_right);
        addView(rootView);
    }

    public String getRightText() {
        return tvRight.getText().toString();
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Dark style: white back icon and title on the colorBg background, with the status bar set to
     * colorPrimary.
     */
    public void setBlackTheme() {
        setLeftIcon(R.mipmap.ic_back_white);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorBg));
        try {
            // This acts on whichever activity is on top of the stack, not necessarily this view's
            // context. A failure is swallowed, so the toolbar styling above still stands.
            StatusBarUtil.setColorNoTranslucent(KJActivityStack.create().topActivity(),
                    getResources().getColor(R.color.colorPrimary));
        } catch (Exception e) {
        }
    }

    public void setBlackTheme2() {
        // Adds 10dp of left padding, converted to pixels. Unlike setBlackTheme, it leaves the
        // navigation icon and status bar alone.
        toolbar.setPadding(DensityUtils.dip2px(getContext(), 10), 0, 0, 0);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorBg));
    }

    /**
     * Static because it uses only the top activity from KJActivityStack, not this view. Exceptions
     * are ignored.
     */
    public static void setBlueStatusBar() {
        try {
            Utils.initStatusBar(KJActivityStack.create().topActivity(), R.color.colorBlue24, R.color.colorWhite);
        } catch (Exception e) {
        }
    }

    /**
     * Instance counterpart of setBlueStatusBar, passing colorBlue27 for both color arguments.
     */
    public void setBlueStatusBar2() {
        try {
            Utils.initStatusBar(KJActivityStack.create().topActivity(), R.color.colorBlue27, R.color.colorBlue27);
        } catch (Exception e) {
        }
    }

    public void setLeftIcon(int res) {
        toolbar.setNavigationIcon(res);
    }

    public void setLeftListener(OnClickListener listener) {
        toolbar.setNavigationOnClickListener(listener);
    }

    public void setMenu(int menu, Toolbar.OnMenuItemClickListener listener) {
        toolbar.inflateMenu(menu);
        toolbar.setOnMenuItemClickListener(listener);
    }

    public void setMenuColor(int color) {
        // The menu must already hold at least one item, or getItem(0) throws.
        MenuItem menuItem = toolbar.getMenu().getItem(0);
        SpannableString title = new SpannableString(menuItem.getTitle()
                .toString());
        // The span covers the whole title. Here color is an already resolved color value, whereas
        // setRightTextColor takes a resource id.
        title.setSpan(new ForegroundColorSpan(color), 0, title.length(), 0);
        menuItem.setTitle(title);
    }

    public void setOverflowIcon(int res) {
        toolbar.setOverflowIcon(getResources().getDrawable(res));
    }

    public void setRightClickListener(OnClickListener listener) {
        // Showing the view here means the right action appears only once it has a listener.
        tvRight.setVisibility(VISIBLE);
        tvRight.setOnClickListener(listener);
    }

    public void setRightText(String mRightText) {
        tvRight.setText(mRightText);
    }

    public void setRightTextColor(int resourceId) {
        tvRight.setTextColor(getContext().getResources().getColor(resourceId));
    }

    /**
     * Sets the text at 14sp over the ic_transparent background. color is a resource id resolved
     * here. This does not change visibility.
     */
    public void setRightTransparent(String text, int color) {
        tvRight.setText(text);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvRight.setBackgroundResource(R.mipmap.ic_transparent);
        tvRight.setTextColor(getResources().getColor(color));
    }

    public void setTransparentTheme() {
        setLeftIcon(R.mipmap.ic_back_white);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
    }

    /**
     * Same as setTransparentTheme, but with a black back icon and title for light backgrounds.
     */
    public void setTransparentTheme2() {
        setLeftIcon(R.mipmap.ic_back_black);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorBlack));
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
    }

    /**
     * Light style: black back icon, colorFont1 title on white, with the status bar also set to
     * white. Status-bar failures are ignored.
     */
    public void setWhiteTheme() {
        setLeftIcon(R.mipmap.ic_back_black);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorFont1));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        try {
            StatusBarUtil.setColorNoTranslucent(KJActivityStack.create().topActivity(),
                    getResources().getColor(R.color.white));
        } catch (Exception e) {
        }
    }
}
