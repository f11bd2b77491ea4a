/*
 * A trainee header card: a FrameLayout that inflates one of two layouts, each showing a name and
 * an avatar, with optional areas for opening the trainee's details or switching trainee. In the
 * attribute constructors infoType is read before init, because init uses it to pick the layout.
 * Afterwards initUI fills in the name and avatar, setBg tints the background, and the listener
 * setters wire up clicks.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;

public class TraineeInfoView extends FrameLayout {
    SuperTextView stvBg;
    TextView tvName;
    ImageTextView itvHead;
    LinearLayout llTraineeInfo;
    LinearLayout llChangeTrainee;
    View rootView;
    int type = 0;

    public TraineeInfoView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        // The default type 0 selects widget_trainee_info; any other value, such as 1, selects
        // widget_trainee_info_2. The cast needs an Activity context.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(type == 0 ? R.layout.widget_trainee_info : R.layout.widget_trainee_info_2, this, false);
        tvName = (TextView) rootView.findViewById(R.id.tv_name);
        itvHead = (ImageTextView) rootView.findViewById(R.id.itv_head);
        llTraineeInfo = (LinearLayout) rootView.findViewById(R.id.ll_trainee_info);
        llChangeTrainee = (LinearLayout) rootView.findViewById(R.id.ll_change_trainee);
        stvBg = (SuperTextView) rootView.findViewById(R.id.stv_bg);
        addView(rootView);
    }

    private void initAttributes(TypedArray a) {
        type = a.getInt(R.styleable.TraineeInfoView_infoType, type);
        a.recycle();
    }

    public void initUI(String headImg, String name) {
        tvName.setText(name);
        itvHead.setImage(headImg, name);
    }

    public void setBg(int color) {
        // color is a color resource id resolved through getResources. The pressed and normal
        // states get the same color, so the background looks the same when pressed. useShape then
        // applies the shape.
        stvBg.setShapeSelectorPressedColor(getResources().getColor(color));
        stvBg.setShapeSelectorNormalColor(getResources().getColor(color));
        stvBg.useShape();
    }

    public void setChangeTraineeClickListener(@Nullable OnClickListener clickListener) {
        // findViewById returns null when the chosen layout has no ll_change_trainee, and the
        // listener is then dropped without error.
        if (llChangeTrainee != null) {
            llChangeTrainee.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // The same listener is also passed to the avatar, so a click on either the card or the
        // avatar reaches it.
        super.setOnClickListener(l);
        itvHead.setViewClickListener(l);
    }

    public void setTraineeDetailClickListener(@Nullable OnClickListener clickListener) {
        // As with the change-trainee area, the listener is dropped if the inflated layout has no
        // ll_trainee_info.
        if (llTraineeInfo != null) {
            llTraineeInfo.setOnClickListener(clickListener);
        }
    }


    public TraineeInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TraineeInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TraineeInfoView, defStyleAttr, 0);
        initAttributes(a);
        init();
    }
}
