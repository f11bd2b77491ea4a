/*
 * Declares navigation from a given activity to a target given as an Intent, a class, or a class
 * plus an extras Bundle, in two families that differ in whether the calling activity stays open.
 */
package com.tortelin.trainer.assistant.frame.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public interface I_SkipActivity {
    /**
     * 跳转不关闭当前activity
     */
    void showActivity(Activity aty, Intent it);

    void showActivity(Activity aty, Class<?> cls);

    /**
     * 跳转不关闭当前activity
     */
    void showActivity(Activity aty, Class<?> cls, Bundle extras);

    /**
     * 跳转并关闭当前activity
     */
    void skipActivity(Activity aty, Intent it);

    void skipActivity(Activity aty, Class<?> cls);

    /**
     * 跳转并关闭当前activity
     */
    void skipActivity(Activity aty, Class<?> cls, Bundle extras);
}
