/*
 * Dialog subclass whose dismiss() first hides the soft keyboard when the focused view is an
 * EditText. The constructors and show() simply pass through to Dialog.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.tortelin.trainer.assistant.utils.Utils;

//公用dialog
public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void dismiss() {
        View v = this.getCurrentFocus();
        // The check runs before super.dismiss(), while the dialog can still report its focused
        // view.
        if (v instanceof EditText) {
            Utils.hiddenSoftInput(v, getContext());
        }
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }
}
