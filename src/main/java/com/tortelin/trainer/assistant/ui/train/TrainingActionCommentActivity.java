/*
 * Deprecated screen for entering a comment on a training plan action. It receives the action as a
 * parcelable extra and binds a title, a text field and a video view. The text field is limited to
 * 100 characters plus the inherited filter. Confirm and video clicks both go through
 * onViewClicked.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.databinding.DialogInputActionCommentBinding;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.widget.PlayVideoView;

@Deprecated
public class TrainingActionCommentActivity extends BasePermissionActivity {

    private DialogInputActionCommentBinding binding;

    @Override
    public void setRootView() {
        binding = DialogInputActionCommentBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
    }

    /**
     * Read from the launch extras in initData; stays null when there are none.
     */
    TrainPlanAction trainPlanAction;
    TextView tvTitle;
    EditText edtContent;
    TextView tvConfirm;
    PlayVideoView mPlayVideoView;

    /**
     * The context must be a BaseActivity for the cast to succeed. The key must match the one read
     * in initData.
     */
    public static void getNewInstance(Activity context, TrainPlanAction trainPlanAction) {
        Bundle b = new Bundle();
        b.putParcelable("trainPlanAction", trainPlanAction);
        ((BaseActivity) context).showActivity(context, TrainingActionCommentActivity.class, b);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainPlanAction = bundle.getParcelable("trainPlanAction");
        }
        // The view fields are bound here rather than in setRootView, so initWidget's use of
        // edtContent relies on initData having run first.
        tvTitle = binding.tvTitle;
        edtContent = binding.edtContent;
        tvConfirm = binding.tvConfirm;
        // The video view is looked up by id from the binding root instead of through a binding
        // field.
        mPlayVideoView = binding.getRoot().findViewById(R.id.ppv);
        // Shows the add-image placeholder before any video is chosen.
        mPlayVideoView.setImageView(R.mipmap.ic_add_image);
        mPlayVideoView.setDeleteListener(new PlayVideoView.onDeleteListener() {
            @Override
            public void deleteVideo() {

            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        mPlayVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Applies the inherited filter together with a 100-character cap on the comment.
        edtContent.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(100)});

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
