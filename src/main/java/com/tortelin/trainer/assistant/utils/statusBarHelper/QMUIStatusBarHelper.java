/*
 * Applies the app's single status-bar style to an activity through ImmersionBar.
 */
package com.tortelin.trainer.assistant.utils.statusBarHelper;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;
import com.tortelin.trainer.assistant.R;

/**
 * 状态栏样式
 */
public class QMUIStatusBarHelper {

    /**
     * 白色状态栏、深色状态栏文字图标，内容不延伸到状态栏下
     */
    public static void setWhiteTheme(Activity activity) {
        // A null activity is skipped, not passed to ImmersionBar.
        if (activity == null) {
            return;
        }
        // The settings take effect only when init() runs.
        ImmersionBar.with(activity).statusBarColor(R.color.colorWhite).statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
    }
}
