package com.tortelin.trainer.assistant.frame.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带删除功能的EdiText：有焦点且有内容时右侧显示删除图标，点击图标清空内容。
 * The behaviour is ClearEditText2's; this name is the one the login and register layouts use.
 */
public class ClearEditText extends ClearEditText2 {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
