/*
 * Shows a small fixed-size popup offering three colour choices and a cancel choice, built from the
 * pop_color_pick layout. It reports the tapped choice to the supplied CallBack as an integer code
 * and then closes itself.
 */
package com.tortelin.trainer.assistant.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;

public class PopColorPick extends PopupWindow{
    private View mMenuView;
    private LinearLayout ll_blue,ll_purple,ll_pink,ll_cancel;

    /**
     * The callBack is captured by all four click listeners, so it must be non-null. Each listener
     * reports one code and then dismisses, so a single tap ends the popup.
     */
    public PopColorPick(Activity activity, final CallBack callBack) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout root's own size attributes are not applied, and
        // the width and height set on the window below decide its size.
        mMenuView = inflater.inflate(R.layout.pop_color_pick, null);
        ll_blue = (LinearLayout) mMenuView.findViewById(R.id.ll_blue);
        ll_purple = (LinearLayout) mMenuView.findViewById(R.id.ll_purple);
        ll_pink = (LinearLayout) mMenuView.findViewById(R.id.ll_pink);
        ll_cancel = (LinearLayout) mMenuView.findViewById(R.id.ll_cancel);

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(DensityUtils.dip2px(activity,180));
        // 设置弹出窗体的高
        this.setHeight(DensityUtils.dip2px(activity,45));
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // 选择结果：0 取消，1 蓝色，2 紫色，3 粉色
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish runs before dismiss, so the caller receives the choice while the popup is
                // still showing, and any dismiss handling comes after it.
                callBack.finish(0);
                dismiss();
            }
        });
        ll_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.finish(1);
                dismiss();
            }
        });
        ll_purple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.finish(2);
                dismiss();
            }
        });
        ll_pink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.finish(3);
                dismiss();
            }
        });
    }
}
