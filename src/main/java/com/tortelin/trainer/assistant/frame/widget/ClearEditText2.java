/*
 * An EditText that shows a clear icon in the right compound-drawable slot only while it has focus
 * and holds text, and empties its text when a touch is released over that icon. The focus listener
 * and the text watcher both drive the icon through setClearIconVisible. The stored focus flag
 * keeps text changes from showing the icon on an unfocused field. A public InputFilter is offered
 * for callers to attach.
 */
package com.tortelin.trainer.assistant.frame.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.tortelin.trainer.assistant.R;

/**
 * 带删除功能的EdiText
 */
public class ClearEditText2 extends AppCompatEditText implements
        View.OnFocusChangeListener, TextWatcher {

    /**
     * 删除按钮的引用
     */
    private Drawable mClearDrawable;
    /**
     * Set by onFocusChange and read by onTextChanged, so text changes made while the field is
     * unfocused leave the icon hidden.
     */
    private boolean hasFoucs;

    public ClearEditText2(Context context) {
        this(context, null);
    }

    public ClearEditText2(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        // With no drawableRight from XML or style, the default delete drawable resource is used.
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.btn_selector_delete);
        }
        // Bounds are needed because setCompoundDrawables draws with the drawable's own bounds;
        // without them the icon would have zero size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
                mClearDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件 当我们按下的位置 在 EditText的宽度 -
     * 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction()== MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // Hit test on x only: the icon lies between the width minus the total right
                // padding and the width minus the plain right padding. For example, width 300,
                // paddingRight 10 and totalPaddingRight 60 give 240 < x < 290.
                boolean touchable = event.getX() > (getWidth()
                        - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    // Clearing fires onTextChanged, which hides the icon again while focused.
                    this.setText("");
                }
            }
        }
        // The event still goes to the superclass, so normal cursor and focus handling happens.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs=hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // Left, top and bottom drawables are passed back unchanged; only the right slot is
        // swapped.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if(!hasFoucs){
            return;
        }
        setClearIconVisible(s.length() > 0);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void afterTextChanged(Editable s) {
    }

    //不能输入空格、换行
    public InputFilter filter =new InputFilter() {
        @Override
        public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
            // Drops an insertion by returning empty only when the whole inserted text is exactly
            // one space or one newline; returning null keeps the source as typed.
            if (charSequence.toString().equals(" ") || charSequence.toString().contentEquals("\n")){
                return "";
            }
            return null;
        }

    };

}
