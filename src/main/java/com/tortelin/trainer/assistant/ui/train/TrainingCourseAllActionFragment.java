/*
 * Shows every action of a training course as an editable list during a live session, and returns
 * the edited course to whoever opened it. Creating the view binds the layout and then runs
 * initData, which keeps the screen on and registers this fragment as the host activity's key
 * listener. The back key, the toolbar navigation button and the confirm button all post a
 * TrainingUpdateActionsEvent carrying the current course detail and then pop this fragment. Adding
 * a group and changing a loop both call the server first, and the local model or adapter changes
 * only after the server reports success.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.tortelin.trainer.assistant.adapter.train.TrainPlanCourseEditAdapter;
import com.tortelin.trainer.assistant.callback.DispatchKeyEventListener;
import com.tortelin.trainer.assistant.databinding.TrainingCourseBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.train.CompleteTrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.LoopAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.enums.trainplan.ActionLooperType;
import com.tortelin.trainer.assistant.events.train.TrainingAddGroup;
import com.tortelin.trainer.assistant.events.train.TrainingUpdateActionsEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.widget.CreateLooperView;
import com.tortelin.trainer.assistant.widget.TrainingBpmChartView;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainingCourseAllActionFragment extends BaseCourseEditFragmentNew implements DispatchKeyEventListener {

    MenuItem menuItem;

    /**
     * Packs every value into the arguments bundle under fixed keys, so newInstance(Bundle) can
     * rebuild the fragment from the same bundle. trainPlanId must not be null, because putLong
     * unboxes it and a null value throws a NullPointerException.
     */
    public static TrainingCourseAllActionFragment newInstance(ClubTraineeInfo clubTraineeInfo, TrainPlanCourseDetail trainPlanCourseDetail, int pos, Long trainPlanId, CompleteTrainPlanCourse completeTrainPlanCourse, int x, int y) {
        Bundle args = new Bundle();
        TrainingCourseAllActionFragment fragment = new TrainingCourseAllActionFragment();
        args.putParcelable("clubTraineeInfo", clubTraineeInfo);
        args.putParcelable("trainPlanCourseDetail", trainPlanCourseDetail);
        args.putInt("pos", pos);
        args.putLong("trainPlanId", trainPlanId);
        args.putParcelable("completeTrainPlanCourse", completeTrainPlanCourse);
        args.putInt("x", x);
        args.putInt("y", y);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the back key is handled. It leaves the screen the same way the toolbar and confirm
     * buttons do, so the edited actions are posted before the fragment is popped.
     */
    @Override
    public void dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new TrainingUpdateActionsEvent(trainPlanCourseDetail));
            pop();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Sets the page title, a fixed Chinese string, after super.initData so it is not
        // overwritten by the setup that super.initData runs.
        pageTitle = "执行训练_全部动作";

        // Keeps the display awake while the session is on screen; the flag is both the value and
        // the mask, so only that one window flag changes.
        _mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ((TrainPlanCourseDetailActivity) _mActivity).setDispatchKeyEventListener(this);
        // When no completion record was supplied, a new one is created and given the trainee mood
        // already recorded on the course, so later steps always have a record to fill.
        if (completeTrainPlanCourse == null) {
            completeTrainPlanCourse = new CompleteTrainPlanCourse();
            completeTrainPlanCourse.setTraineeMood(trainPlanCourseDetail.getTrainPlanCourse().getTraineeMood());
        }
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TrainingUpdateActionsEvent(trainPlanCourseDetail));
                pop();
            }
        });

        toolbar.setWhiteTheme();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TrainingUpdateActionsEvent(trainPlanCourseDetail));
                pop();
            }
        });
        // This screen only edits actions, so the heart-rate chart and course timer are hidden.
        mTrainingBpmChartView.setVisibility(View.GONE);
        tvCourseTime.setVisibility(View.GONE);

        // initWidget runs before getDatas, so the widgets exist before the loaded data is shown.
        initWidget();
        getDatas();

    }

    ImageView ivHeartRateMonitor;
    RelativeLayout rlEmpty;
    TrainingBpmChartView mTrainingBpmChartView;
    TextView tvFinish;
    TextView tvCourseTime;
    ProgressBar progressBar;
    ScanResult selectScanResult;
    TextView tvHint;
    RelativeLayout rlRoot;
    private int costTime = 0;

    private TrainingCourseBinding binding;

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are bound before initData runs, because initData and the code it calls use
        // these views.
        binding = TrainingCourseBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        ivHeartRateMonitor = binding.ivHeartRateMonitor;
        rlEmpty = binding.rlEmpty;
        mTrainingBpmChartView = binding.tbcv;
        tvFinish = binding.tvFinish;
        tvCourseTime = binding.tvCourseTime;
        progressBar = binding.progressBar;
        tvHint = binding.tvHint;
        rlRoot = binding.rlRoot;
        // isTraining is set before bindView and initData, so the setup they run sees the fragment
        // in training mode.
        isTraining = true;
        bindView(rootView);
        initData();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((TrainPlanCourseDetailActivity) _mActivity).setDispatchKeyEventListener(null);
        binding = null;
    }

    /**
     * Asks the server to add a group to the event's action. The new group number is the current
     * group count plus one, so an action with 3 groups requests group 4. The first group's
     * sub-actions are copied as the template, so planGroup must not be empty, because get(0) on an
     * empty list throws. When there is no trainee, -1 is sent as the trainee id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final TrainingAddGroup trainingAddGroup) {
        showProgressDialog();
        TrainPlanRequest.getInstance().addPlanGroup(_mActivity, clubTraineeInfo == null ? -1L : clubTraineeInfo.getId(),
                trainingAddGroup.getTrainPlanAction().getId(), (trainingAddGroup.getTrainPlanAction().getPlanGroup().size() + 1),
                trainingAddGroup.getTrainPlanAction().getStage(),
                trainingAddGroup.getTrainPlanAction().getPlanGroup().get(0).getSubActions(), new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // A null list means the view was destroyed while the request was running,
                        // so the result is dropped and only the dialog is dismissed.
                        if (rv == null) {
                            return;
                        }
                        // The server returns the created group as JSON. It is appended to the
                        // action's groups and groupCount goes up by one, keeping the count equal
                        // to the list size, and then the list is reloaded.
                        TrainPlanGroup trainPlanGroup = JsonUtils.object(result, TrainPlanGroup.class);
                        trainingAddGroup.getTrainPlanAction().getPlanGroup().add(trainPlanGroup);
                        trainingAddGroup.getTrainPlanAction().setGroupCount(trainingAddGroup.getTrainPlanAction().getGroupCount() + 1);
                        getDatas();
                    }
                });
    }

    @Override
    public void setLooper2Server(List<LoopAction> loopActions, TrainPlanAction startLooperAction, TrainPlanAction endLooperAction, boolean isAdd, TrainPlanCourseEditAdapter mAdapter, int stage, CreateLooperView createLooperView) {
        showProgressDialog();
        TrainPlanRequest.getInstance().setLoopAction(_mActivity,
                trainPlanCourseDetail.getTrainPlanCourse().getId(), loopActions, isAdd, new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (rv == null) {
                            return;
                        }
                        // After a loop is created, the loop flags are applied, loop-selection mode
                        // is cancelled, the create prompt comes back, and the confirm button is
                        // shown again.
                        if (isAdd) {
                            setLooperFlag(mAdapter);
                            cancelLooper(stage, mAdapter);
                            createLooperView.showCreateUI();
                            tvConfirm.setVisibility(View.VISIBLE);
                        } else {
                            // After a loop is removed, both boundary actions are reset to no loop
                            // flag and the whole list is redrawn.
                            startLooperAction.setLoopFlag(ActionLooperType.NONE.value());
                            endLooperAction.setLoopFlag(ActionLooperType.NONE.value());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Reuses a bundle that already holds the keys written by the other newInstance.
     */
    public static TrainingCourseAllActionFragment newInstance(Bundle args) {
        TrainingCourseAllActionFragment fragment = new TrainingCourseAllActionFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
