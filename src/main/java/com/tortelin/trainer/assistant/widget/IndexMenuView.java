package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;

public class IndexMenuView extends FrameLayout {

    View rootView;
    TextView tvHint,tvUnread;
    ImageView iv,ivBirthday;
    ConstraintLayout constraintLayout;
    private String hint;
    private Drawable image,background;
    private int textSize = 0;
    int unReadNum;

    public IndexMenuView(@NonNull Context context) {
        this(context, null);
    }

    public IndexMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IndexMenuView, defStyleAttr, 0);
        initAttributes(ta);
        init();
    }

    private void init() {
        rootView = ((Activity) getContext()).getLayoutInflater()
                .inflate(R.layout.widget_index_menu_image, this, false);
        tvHint = rootView.findViewById(R.id.tv_hint);
        iv = rootView.findViewById(R.id.iv);
        constraintLayout = rootView.findViewById(R.id.cl);
        tvUnread = rootView.findViewById(R.id.tv_unread);
        ivBirthday = rootView.findViewById(R.id.iv_birthday);

        if (textSize != 0) {
            tvHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            ConstraintLayout.LayoutParams ivLayoutParams = (ConstraintLayout.LayoutParams) iv.getLayoutParams();
            ivLayoutParams.width = DensityUtils.dip2px(getContext(), 32);
            iv.setLayoutParams(ivLayoutParams);
        }
        tvHint.setText(hint);
        iv.setImageDrawable(image);
        constraintLayout.setBackground(background);

        addView(rootView);
    }

    private void initAttributes(TypedArray ta) {
        hint = ta.getString(R.styleable.IndexMenuView_menuHint);
        image = ta.getDrawable(R.styleable.IndexMenuView_menuImage);
        background = ta.getDrawable(R.styleable.IndexMenuView_menuBackground);
        textSize = ta.getDimensionPixelSize(R.styleable.IndexMenuView_menuTextSize, textSize);
        ta.recycle();
    }

    public void addReadNum() {
        unReadNum++;
        setUnreadNum(unReadNum);
    }

    public void isShowBirthday(boolean isShow) {
        ivBirthday.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setUnreadNum(int unreadNum) {
        this.unReadNum = unreadNum;
        if (unreadNum > 0) {
            tvUnread.setVisibility(VISIBLE);
            if (unreadNum > 99) {
                tvUnread.setText("99+");
            } else {
                tvUnread.setText(unreadNum + "");
            }
        } else {
            tvUnread.setVisibility(GONE);
        }
    }
}
