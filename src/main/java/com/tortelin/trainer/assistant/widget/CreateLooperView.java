/*
 * Composite widget with a toggle button that starts or cancels creation, plus a confirm label,
 * forwarding taps to an IClickListener. The toggle's center text serves as its state. While it
 * shows the create_looper string, a tap runs create(), which notifies the listener, relabels the
 * toggle to cancel and shows confirm. Any other label makes a tap run cancel(), which notifies the
 * listener and restores the create label while hiding confirm. enableCreate gates only the toggle.
 * The context must be an Activity because inflation casts it.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;

public class CreateLooperView extends FrameLayout {
    View rootView;
    SuperTextView tvCreate;
    TextView tvConfirm;
    /**
     * Starts true, so the toggle responds until isEnableCreate(false) is called.
     */
    boolean enableCreate = true;
    IClickListener clickListener;

    public CreateLooperView(@NonNull Context context) {
        super(context);
        init();
    }

    public CreateLooperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreateLooperView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The layout is inflated without attaching and is added as the single child by addView at
        // the end of init.
        rootView = ((Activity) getContext()).getLayoutInflater()
                .inflate(R.layout.widget_create_looper, this, false);
        tvCreate = rootView.findViewById(R.id.tv_create);
        tvConfirm = rootView.findViewById(R.id.tv_confirm_create);
        tvCreate.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                // When disabled, a tap neither creates nor cancels. The confirm label is not gated
                // and still calls confirm().
                if (enableCreate) {
                    // The label decides the branch: the create text routes to create(); anything
                    // else, such as the cancel text set by create(), routes to cancel().
                    if (tvCreate.getCenterString().equals(
                            getContext().getString(R.string.create_looper))) {
                        create();
                    } else {
                        cancel();
                    }
                }
            }
        });
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        addView(rootView);
    }

    public void confirm() {
        if (clickListener != null) clickListener.confirm();
    }

    public void create() {
        if (clickListener != null) clickListener.create();
        // Relabeling here is what makes the next tap on the toggle go to cancel().
        tvCreate.setCenterString(getContext().getString(R.string.cancel));
        tvConfirm.setVisibility(VISIBLE);
    }

    public void setClickListener(IClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface IClickListener {
        void create();

        void confirm();

        void cancel();
    }

    public void cancel() {
        if (clickListener != null) clickListener.cancel();
        showCreateUI();
    }

    /**
     * Resets only the UI, without notifying the listener; cancel() calls it after notifying.
     */
    public void showCreateUI() {
        tvCreate.setCenterString(getContext().getString(R.string.create_looper));
        tvConfirm.setVisibility(GONE);
    }

    /**
     * Changes only the toggle's colors and the tap gate, not its label or confirm's visibility.
     */
    public void isEnableCreate(boolean enableCreate) {
        this.enableCreate = enableCreate;
        if (enableCreate) {
            tvCreate.setCenterTextColor(getContext().getResources().getColor(R.color.colorFont15));
            tvCreate.setShapeStrokeColor(getContext().getResources().getColor(R.color.colorFont15));
            tvCreate.useShape();
        } else {
            tvCreate.setCenterTextColor(getContext().getResources().getColor(R.color.colorFont14));
            tvCreate.setShapeStrokeColor(getContext().getResources().getColor(R.color.colorFont14));
            tvCreate.useShape();
        }
    }
}
