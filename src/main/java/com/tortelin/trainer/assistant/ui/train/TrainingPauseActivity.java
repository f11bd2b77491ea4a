/*
 * Shows a pause screen during a training course, in one of two modes set by the isSystemPause
 * extra. In the manual mode the user picks at most one reason tag and confirms, which uploads a
 * pause log. In the system mode the screen explains the automatic pause, and confirming posts
 * ContinueTrainingEvent. initWidget depends on the views bound in setRootView and on the extras
 * and tag list set in initData. Results leave only through EventBus, as AddTrainingPauseLogEvent
 * after a successful upload, so whoever starts this screen must listen on the bus.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.tag.TagAdapter;
import com.tortelin.trainer.assistant.databinding.DialogPauseReasonBinding;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCoursePauseLog;
import com.tortelin.trainer.assistant.events.train.AddTrainingPauseLogEvent;
import com.tortelin.trainer.assistant.events.train.ContinueTrainingEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainingPauseActivity extends BaseActivity {
    ImageView ivDelete;
    TextView tvTitle;
    RecyclerView mRecyclerView;
    TextView tvConfirm;
    TextView tvHint;

    TagAdapter mTagAdapter;

    List<String> selectedTags = new ArrayList<>();
    List<String> tags = new ArrayList<>();

    private boolean isSystemPause = false;

    /**
     * With this overload the ID extras are absent, so initData reads both traineeId and
     * planCourseId as 0, since Bundle.getLong defaults to 0 for missing keys.
     */
    public static void getNewInstance(Activity context, boolean isSystemPause) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSystemPause", isSystemPause);
        ((BaseActivity) context).showActivity(context, TrainingPauseActivity.class, bundle);
    }

    /**
     * Carries the trainee and plan course IDs that addTrainPlanCoursePauseLog sends with the pause
     * log.
     */
    public static void getNewInstance(Activity context, boolean isSystemPause, long traineeId, long planCourseId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSystemPause", isSystemPause);
        bundle.putLong("traineeId", traineeId);
        bundle.putLong("planCourseId", planCourseId);
        ((BaseActivity) context).showActivity(context, TrainingPauseActivity.class, bundle);
    }

    long planCourseId;
    long traineeId;

    @Override
    public void initData() {
        super.initData();

        pageTitle = "暂停上课";

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys fall back to false and 0, so a launch without these extras gives a
            // manual pause with zero IDs.
            isSystemPause = extras.getBoolean("isSystemPause");
            planCourseId = extras.getLong("planCourseId");
            traineeId = extras.getLong("traineeId");
        }


        // The tag labels are fixed here; their order is the grid order and the position index used
        // by the item click listener.
        tags = new ArrayList<>();
        tags.add("打电话");
        tags.add("卫生间");
        tags.add("身体不适");
        tags.add("其他");
    }

    private final View.OnClickListener commonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onViewClicked(v);
        }
    };

    @Override
    public void initWidget() {
        super.initWidget();
        // Only the manual mode gets the tag grid; the system mode reuses the confirm button as a
        // resume button and shows the hint.
        if (!isSystemPause) {
            mTagAdapter = new TagAdapter(tags, selectedTags);

            mRecyclerView.setAdapter(mTagAdapter);
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

            mTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Single-choice toggle, so selectedTags holds zero or one entry. For example,
                    // with 卫生间 selected, tapping 其他 gives [其他], and tapping 其他 again gives [].
                    if (selectedTags.contains(tags.get(position))) {
                        selectedTags.remove(tags.get(position));
                    } else {
                        selectedTags.clear();
                        selectedTags.add(tags.get(position));
                    }
                    // The adapter gets the same list instances back and redraws, so the highlight
                    // follows selectedTags.
                    mTagAdapter.updateData(tags, selectedTags);
                }
            });
        } else {
            tvConfirm.setText("继续上课");

            // getPauseTime is divided by 60 with integer division, so 300 shows 5 and 90 shows 1.
            tvHint.setText("超过" + PreferUtils.getPauseTime() / 60 + "分钟未操作，系统已为你自动暂停");
            tvHint.setVisibility(View.VISIBLE);


        }

        ivDelete.setOnClickListener(commonClickListener);
        tvConfirm.setOnClickListener(commonClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                aty.finish();
                break;
            case R.id.tv_confirm:
                // In the system mode no log is written: the screen posts ContinueTrainingEvent and
                // closes.
                if (isSystemPause) {
                    EventBus.getDefault().post(new ContinueTrainingEvent());
                    finish();
                } else {
                    addTrainPlanCoursePauseLog();
                }
                break;

        }
    }


    /*
     *  添加暂停原因
     * */
    public void addTrainPlanCoursePauseLog() {
        // Builds a log stamped with the current time, with the chosen tag as its comment; with
        // nothing selected the comment stays unset. The dialog is dismissed in onFinish. Only
        // onSuccess parses the returned log, posts it as AddTrainingPauseLogEvent and closes the
        // screen, so on failure the user stays here and can retry.
        showProgressDialog();

        TrainPlanCoursePauseLog msg = new TrainPlanCoursePauseLog();
        msg.setStartTime(System.currentTimeMillis());

        if (selectedTags.size() > 0) {
            msg.setComment(selectedTags.get(0));
        }

        TrainPlanRequest.getInstance().addTrainPlanCoursePauseLog(aty, traineeId, planCourseId, msg, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                EventBus.getDefault().post(new AddTrainingPauseLogEvent(JsonUtils.object(content, TrainPlanCoursePauseLog.class)));
                aty.finish();

            }
        });
    }

    private DialogPauseReasonBinding binding;

    @Override
    public void setRootView() {
        // Copies the binding's views into the fields that initWidget and onViewClicked use, so it
        // must run before them.
        binding = DialogPauseReasonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ivDelete = binding.ivDelete;
        tvTitle = binding.tvTitle;
        mRecyclerView = binding.rv;
        tvConfirm = binding.tvConfirm;
        tvHint = binding.tvHint;
    }
}
