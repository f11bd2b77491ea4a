/*
 * Shows the result of one finished training course for one trainee and lets a trainer confirm it,
 * write a summary and manage photos. initData, run from onCreateView, reads the trainee and course
 * detail from the arguments, builds the summary tiles, groups actions into stages for the list,
 * and sets the slider, photo strip and client status view. Course status drives the screen:
 * FINISHED means the trainee must still confirm, while SIGNED and SUMMED are read-only.
 * Confirmation goes one of three ways, chosen by the club's sign mode: no confirmation, a
 * signature image, or a scan. The shared trainPlanCourseDetail model is changed by clicks,
 * EventBus handlers and HTTP callbacks, and callbacks that touch views return early once binding
 * is null.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.v2.TrainingResultActionListAdapterV2;
import com.tortelin.trainer.assistant.adapter.v2.TrainingResultImageAdapter;
import com.tortelin.trainer.assistant.adapter.v2.TrainingResultTopAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BaseShareFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.V2TrainingResultBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.domain.train.CourseCompare;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.domain.train.v2.TrainingResultTopMenu;
import com.tortelin.trainer.assistant.enums.CourseSignMode;
import com.tortelin.trainer.assistant.enums.CourseType;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanCourseStatus;
import com.tortelin.trainer.assistant.enums.trainplan.TraineeConfirmMode;
import com.tortelin.trainer.assistant.events.ShowKeyboardEvent;
import com.tortelin.trainer.assistant.events.train.AddImgEvent;
import com.tortelin.trainer.assistant.events.train.CompleteBatchTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.events.train.CompleteTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.events.train.RefreshTrainingListEvent;
import com.tortelin.trainer.assistant.events.train.TrainingActionRemarkEvent;
import com.tortelin.trainer.assistant.events.train.TrainingScanConfirmSuccessEvent;
import com.tortelin.trainer.assistant.events.train.TrainingTraineeSignEvent;
import com.tortelin.trainer.assistant.events.train.UpdateCourseCompareEvent;
import com.tortelin.trainer.assistant.events.train.UpdateTranPlanActionCommentEvent;
import com.tortelin.trainer.assistant.events.train.v2.TrainerSummarySuccessEvent;
import com.tortelin.trainer.assistant.events.train.v2.UpdateTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.TrainingCourseManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.ui.train.TraineeSignActivity;
import com.tortelin.trainer.assistant.ui.train.TrainingCompareStatusActivity;
import com.tortelin.trainer.assistant.ui.train.TrainingResultCreatePosterActivity2;
import com.tortelin.trainer.assistant.ui.train.TrainingScanConfirmDialogFragment;
import com.tortelin.trainer.assistant.ui.video.VideoAndPhotoActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.LinearHorizontalSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.NoDoubleClickUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.TrainPlanActionStageComparator;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.TrainingClientStatusData;
import com.tortelin.trainer.assistant.widget.TrainingResultClientStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 训练结果V2版本
 */
public class TrainingResultFragmentV2 extends BaseShareFragment {

    /**
     * Static, so one value is shared by every instance of this fragment. initData resets it to
     * true and then sets it to false for SIGNED or SUMMED courses. It also becomes false after a
     * confirmation or a summary event, and getTrainPlanCourseDetail sets it to true only for
     * FINISHED. setImageList and updateClientStatusEditState read it to choose between the
     * editable and read-only layouts.
     */
    public static boolean isEditAble = true;
    /**
     * Debounce delay in milliseconds that scheduleUpdate adds to SystemClock.uptimeMillis() before
     * a group update is sent.
     */
    private static final int UPDATE_DELAY = 500;

    /**
     * Inflated in onCreateView and set to null in onDestroyView. That is why the async callbacks
     * check it before touching views.
     */
    V2TrainingResultBinding binding;
    /**
     * The model every method reads and changes. getTrainPlanCourseDetail replaces the whole object
     * with the server copy, so other code should not hold on to old sub-objects across a reload.
     */
    public TrainPlanCourseDetail trainPlanCourseDetail;
    TrainingResultActionListAdapterV2 mAdapter;
    /**
     * Backing list for the summary tile grid. It is cleared and refilled in initData, so a second
     * initData on a new view does not duplicate tiles.
     */
    List<TrainingResultTopMenu> topMenus = new ArrayList<>();
    TrainingResultTopAdapter topMenuAdapter;
    TrainingResultImageAdapter mImageAdapter;
    /**
     * The training level sent with traineeSign and the scan dialog. It starts at 0 and is set only
     * by initStrength and its slider listener, while the course is waiting for confirmation.
     */
    int strengthPos;
    /**
     * Set to true by getDatas as soon as any group has a positive doWeight, and never set back to
     * false here. initData reads it after getDatas to decide whether to add the capacity and PR
     * tiles.
     */
    boolean isHasWeight = false;
    /**
     * True only when the last keyboard-show event found the custom keyboard hidden. It gates the
     * delayed scroll in the ShowKeyboardEvent handler.
     */
    boolean isScrollToEditText = false;
    /**
     * Serves both the debounced group updates and the delayed scroll to the bottom after
     * confirmation. Each debounced update is posted with its TrainPlanGroup as the token so it can
     * be cancelled per group.
     */
    Handler mHandler = new Handler();
    /**
     * Holds only the most recently scheduled runnable. Cancelling uses the group token, not this
     * field.
     */
    private Runnable updateRunnable;
    /**
     * The window's soft input mode from before this fragment changed it. It is captured once, on
     * the first resume, and written back when the fragment pauses or its view is destroyed.
     */
    private Integer originalSoftInputMode;

    /**
     * The caller's bundle must use the same keys that initData reads, "clubTraineeInfo" and
     * "trainPlanCourseDetail", or those fields stay unset.
     */
    public static TrainingResultFragmentV2 newInstance(Bundle bundle) {
        TrainingResultFragmentV2 fragment = new TrainingResultFragmentV2();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Packs both objects as Parcelables under the keys initData reads.
     */
    public static TrainingResultFragmentV2 newInstance(ClubTraineeInfo clubTraineeInfo, TrainPlanCourseDetail trainPlanCourseDetail) {
        TrainingResultFragmentV2 fragment = new TrainingResultFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putParcelable("trainPlanCourseDetail", trainPlanCourseDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs binding already inflated, because it wires views right away. The order matters:
     * getDatas runs before the weight tiles are built, and mImageAdapter is created before
     * setImageList uses it.
     */
    public void initData() {
        pageTitle = "执行训练结果";
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            clubTraineeInfo = arguments.getParcelable("clubTraineeInfo");
            trainPlanCourseDetail = arguments.getParcelable("trainPlanCourseDetail");
            // A missing course detail is replaced with an empty object, so later code works on a
            // non-null model.
            if (null == trainPlanCourseDetail) trainPlanCourseDetail = new TrainPlanCourseDetail();
        }

        TrainingCourseManager.getInstance().removeTrainingCourse(trainPlanCourseDetail.getTrainPlanCourse().getId());

        //训练小结发送链接
        notifyUrl = String.format(TraineeRequest.getInstance().sendTrainCourseTrainingSummaryUrl, UserInfoManager
                        .getInstance().getClubId(), clubTraineeInfo.getId(),
                trainPlanCourseDetail.getTrainPlanCourse().getId());
        // The toolbar's back arrow closes the host activity, not just this fragment.
        binding.toolBar.setTransparentTheme2();
        binding.toolBar.setLeftListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });

        // notifyUser comes from BaseShareFragment. notifyUrl and title are assigned in this method
        // before the user can tap share.
        binding.llShare.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        notifyUser();
                    }
                });

        // Run before the status branches below, which switch the client status view to read-only
        // for SIGNED and SUMMED courses.
        initClientStatusView();

        title = "训练小结";
        // Starts with no data. getDatas, called next, fills it with the course stages.
        mAdapter = new TrainingResultActionListAdapterV2(null, trainPlanCourseDetail.getEmojis());
        initRecyclerView(mAdapter, binding.rvAction);
        // Must run before the weight tiles are built, because it is what sets isHasWeight.
        getDatas();

        //训练数据统计
        String totalTrainingTime;
        // A stored actualCostTime wins. When it is null, the time is computed from the span
        // between the course's start time and completion time. Both paths format through
        // Utils.secsToMin2.
        if (trainPlanCourseDetail.getTrainPlanCourse().getActualCostTime() == null) {
            int secInPlaceTime = DateUtils.getDurationSec(trainPlanCourseDetail.getTrainPlanCourse().getStartTime(), trainPlanCourseDetail.getTrainPlanCourse().getCompleteTime());
            totalTrainingTime = Utils.secsToMin2(secInPlaceTime);
        } else {
            totalTrainingTime = Utils.secsToMin2(trainPlanCourseDetail.getTrainPlanCourse().getActualCostTime());
        }
        // Tiles go in fixed order: total time and action count always, then calorie and heart rate
        // only when a heart rate was recorded, then capacity and PR only when weight was used.
        // That gives from 2 to 6 tiles.
        topMenus.clear();
        topMenus.add(TrainingResultTopMenu.builder()
                .setResId(R.mipmap.ic_v2_time_2)
                .setDesc("总时长")
                .setValue(totalTrainingTime)
                .build());
        // Counts the full action list. It includes actions that getDatas leaves out of the stage
        // list after confirmation, because those are skipped, not removed.
        topMenus.add(TrainingResultTopMenu
                .builder()
                .setResId(R.mipmap.ic_v2_action)
                .setDesc("动作总数")
                .setValue(trainPlanCourseDetail.getTrainPlanAction().size() + "")
                .build());
        // The calorie value is taken from getHiit(). Both tiles in this block set showArrow, which
        // the click listener below uses to open the heart-rate chart.
        if (!TextUtils.isEmpty(trainPlanCourseDetail.getTrainPlanCourse().getActualHeartRate())) {
            topMenus.add(TrainingResultTopMenu
                    .builder()
                    .setResId(R.mipmap.ic_v2_kcal)
                    .setDesc("卡路里")
                    .setValue(trainPlanCourseDetail.getTrainPlanCourse().getHiit() + "")
                    .setUnit("kcal")
                    .setShowArrow(true)
                    .build());

            topMenus.add(TrainingResultTopMenu
                    .builder()
                    .setResId(R.mipmap.ic_v2_heartrate)
                    .setDesc("平均心率")
                    .setValue(trainPlanCourseDetail.getTrainPlanCourse().getAveHeartRate() + "")
                    .setUnit("bpm")
                    .setShowArrow(true)
                    .build());
        }
        // Capacity is the course's conquest weight formatted by Utils.doubleSubZeroAndDot2. PR is
        // the personal record count.
        if (isHasWeight) {
            topMenus.add(TrainingResultTopMenu.builder()
                    .setResId(R.mipmap.ic_v2_capacity)
                    .setDesc("总容量")
                    .setValue(Utils.doubleSubZeroAndDot2(trainPlanCourseDetail.getTrainPlanCourse().getConquestWeight()))
                    .setUnit("kg")
                    .build());

            topMenus.add(TrainingResultTopMenu
                    .builder()
                    .setResId(R.mipmap.ic_v2_pr)
                    .setDesc("PR刷新")
                    .setValue(trainPlanCourseDetail.getTrainPlanCourse().getPersonalRecordCount() + "")
                    .build());
        }

        topMenuAdapter = new TrainingResultTopAdapter(topMenus);
        // Three columns, so 2 to 6 tiles fill one or two rows, with 9 dp spacing each way.
        binding.rvSummary.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        binding.rvSummary.addItemDecoration(new GridSpaceItemDecoration(
                DensityUtils.dip2px(AppContext.mCtx, 9), DensityUtils.dip2px(AppContext.mCtx, 9)));
        binding.rvSummary.setAdapter(topMenuAdapter);
        topMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only tiles with showArrow, the calorie and heart-rate ones, open the chart
                // sheet. The age for the chart defaults to 25 when any exception is thrown while
                // parsing the birthday, including a null trainee.
                if (topMenuAdapter.getItem(i).isShowArrow()) {
                    int age = 25;
                    try {
                        age = Integer.parseInt(DateUtils.getAge(trainPlanCourseDetail.getTraineeInfo().getBirthday()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HeartRateChartResultBottomSheetDialog dialog = HeartRateChartResultBottomSheetDialog.newInstance(trainPlanCourseDetail.getTrainPlanCourse(), age);
                    dialog.show(_mActivity.getSupportFragmentManager(), "heartBottomSheetDialog");
                }
            }
        });

        //教练小结状态
        isEditAble = true;
        // SIGNED: read-only, the trainer summary section is shown and share is hidden. SUMMED:
        // also shows the summary text and switches to the summary UI with the poster button. Any
        // other status hides share and the whole summary section. isEditAble was set to true just
        // above, so only these two states make the screen read-only.
        if (trainPlanCourseDetail.getTrainPlanCourse().getStatus() == TrainPlanCourseStatus.SIGNED.value()) {
            isEditAble = false;
            showTrainerSummary();
            binding.llShare.setVisibility(View.GONE);
        } else if (trainPlanCourseDetail.getTrainPlanCourse().getStatus() == TrainPlanCourseStatus.SUMMED.value()) {
            showTrainerSummary();
            binding.tvTrainerSummary.setText(trainPlanCourseDetail.getTrainPlanCourse().getSummary());
            setSummaryUI();
            isEditAble = false;
        } else {
            binding.llShare.setVisibility(View.GONE);
            binding.llTrainerSummaryTitle.setVisibility(View.GONE);
            binding.tvTrainerSummary.setVisibility(View.GONE);
        }
        // Runs after the status branches so the client status view follows the final isEditAble.
        updateClientStatusEditState();

        // Decides from the status whether the slider is editable, and sets the confirmation
        // toolbar title when it is.
        initStrength();
        // Animates the scroll container to the top. scrollToPosition uses only the y value.
        scrollToPosition(0, 0);
        // Sets the confirm button and the sign area to match the current status and sign mode.
        refreshPendingConfirmUiByStatus();
        // All these views route through onViewClicked, which switches on the view id.
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.ivEditTrainerSummary.setOnClickListener(this::onViewClicked);
        binding.tvAllTrainingPhoto.setOnClickListener(this::onViewClicked);
        binding.tvTraineeSign.setOnClickListener(this::onViewClicked);
        binding.keyboardClose.ivClose.setOnClickListener(this::onViewClicked);
        // Created with no data. setImageList supplies the list and the layout for the current edit
        // state.
        mImageAdapter = new TrainingResultImageAdapter(null);

        setImageList();

        mImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode the adapter list is a copy of imgs with an add tile at the end, so
                // a delete position matches the same index in imgs. The removal is made in the
                // model and in the adapter, then the whole remaining list is uploaded.
                if (view.getId() == R.id.ivDelete) {
                    trainPlanCourseDetail.getImgs().remove(position);
                    mImageAdapter.remove(position);
                    updateTrainingPhoto();
                } else if (view.getId() == R.id.rivPhoto) {
                    // An item with no video URL opens the image pager at that picture's position
                    // in the adapter's URL list. An item with a video opens the video player
                    // instead.
                    if (TextUtils.isEmpty(mImageAdapter.getItem(position).getVideo())) {
                        HashMap<String,Object> map = mImageAdapter.getImageUrls(mImageAdapter.getItem(position).getPicture());
                        ImagePagerActivity.getNewInstance(KJActivityStack.create().topActivity(), (ArrayList<String>) map.get("urls"), ((Integer) map.get("pos")).intValue(), view);
                    } else {
                        VideoPlayActivity.getNewInstance(KJActivityStack.create().topActivity(), mImageAdapter.getItem(position).getVideo(), true, true);
                    }
                } else if (view.getId() == R.id.ivAdd) {
                    // Ignores a second tap in quick succession so the picker does not open twice.
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    // Passes the current image list to the picker along with the trainee and
                    // course ids.
                    VideoAndPhotoActivity.getNewInstance(_mActivity, clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getId(), trainPlanCourseDetail.getImgs());
                }
            }
        });
    }

    /**
     * 初始化检测结果View
     */
    private void initClientStatusView() {
        // Hands the view the child fragment manager and the course's current status data. Compare
        // taps open openCompareStatus. An input interaction closes the custom keyboard and scrolls
        // the touched field into view.
        if (binding == null) return;
        binding.clientStatusView.setFragmentManager(getChildFragmentManager());
        binding.clientStatusView.setData(TrainingClientStatusData.fromTrainPlanCourse(trainPlanCourseDetail.getTrainPlanCourse()));
        binding.clientStatusView.setCompareStatusClickListener(v -> openCompareStatus());
        binding.clientStatusView.setOnInputInteractionListener(new TrainingResultClientStatusView.OnInputInteractionListener() {
            @Override
            public void onInputInteraction(@Nullable View targetView) {
                hideCustomKeyboardForClientStatus(targetView);
            }
        });
    }

    /**
     * 初始化训练强度选择
     */
    private void initStrength() {
        // The slider is editable only when the status is FINISHED. A null level then defaults to 7
        // and is written back to the course, so later reads agree. For example, a null level gives
        // progress 7 and strengthPos 7, and dragging to 9 sets both the course level and
        // strengthPos to 9 on each seeking callback.
        updateClientStatusEditState();
        boolean isPendingConfirmStatus = isPendingTraineeConfirmStatus(
                trainPlanCourseDetail != null
                        && trainPlanCourseDetail.getTrainPlanCourse() != null
                ? trainPlanCourseDetail.getTrainPlanCourse().getStatus() : null);
        Integer level = trainPlanCourseDetail != null
                && trainPlanCourseDetail.getTrainPlanCourse() != null
                ? trainPlanCourseDetail.getTrainPlanCourse().getLevel() : null;
        // Null-safe status and level reads above mean a missing course is treated as not pending.
        if (isPendingConfirmStatus) {
            if (level == null) {
                trainPlanCourseDetail.getTrainPlanCourse().setLevel(7);
                level = 7;
            }
            strengthPos = level;
            binding.isb.setProgress(level);
            binding.isb.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    strengthPos = seekParams.progress;
                    trainPlanCourseDetail.getTrainPlanCourse().setLevel(strengthPos);
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                }
            });
            // Styles the sign area and confirm button for the pending state of the current sign
            // mode.
            updatePendingConfirmUi();
            binding.toolBar.getToolbar().setTitle("训练确认");
        } else {
            // The read-only slider shows the stored level, and a null level shows 0. For
            // example, a stored level of 5 is drawn at progress 5.
            int progress = level == null ? 0 : level;
            binding.isb.setProgress(progress);
            // Shown only in the read-only branch. The editable branch leaves it as laid out.
            binding.isbDisable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives the list a vertical LinearLayoutManager with auto-measure, so it can measure its full
     * height inside the outer scroll container, and turns off its own nested scrolling.
     */
    public void initRecyclerView(BaseQuickAdapter adapter, RecyclerView mRecycleView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        //正常情况下不允许用户上下滑动，因为外层有scrollview
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(adapter);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setNestedScrollingEnabled(false);
    }

    /**
     * Rebuilds the per-stage action lists from the flat action list. It sorts with
     * TrainPlanActionStageComparator, clears every stage's list so repeated calls do not duplicate
     * entries, then adds each action to stage index stage - 1. Stage numbers are therefore
     * 1-based: stage 2 goes to index 1. Any exception from that lookup, such as stage 0 giving
     * index -1, puts the action in the last stage.
     */
    public void getDatas() {
        if (trainPlanCourseDetail != null) {
            Collections.sort(trainPlanCourseDetail.getTrainPlanAction(), new TrainPlanActionStageComparator());
            for (CourseTemplateStage cts : trainPlanCourseDetail.getCourseStages()) {
                cts.getTrainPlanActions().clear();
            }
            for (TrainPlanAction trainPlanAction : trainPlanCourseDetail.getTrainPlanAction()) {
                // The weight scan stops at the first group with a positive doWeight, and once
                // isHasWeight is true later calls skip the scan.
                if (!isHasWeight) {
                    for (TrainPlanGroup group : trainPlanAction.getPlanGroup()) {
                        if (group.getDoWeight() != null && group.getDoWeight() > 0) {
                            isHasWeight = true;
                            break;
                        }
                    }
                }
                // actionIsAllUnFinished also removes groups with a null situation from the action.
                // So after this check, a kept action holds only the groups that have a situation.
                if (trainPlanCourseDetail.getTrainPlanCourse().getStatus() > TrainPlanCourseStatus.FINISHED.value()) {//学员确认后不展示全部未完成的动作
                    if (actionIsAllUnFinished(trainPlanAction)) {
                        continue;
                    }
                }
                try {
                    trainPlanCourseDetail.getCourseStages().get(trainPlanAction.getStage() - 1).getTrainPlanActions().add(trainPlanAction);
                } catch (Exception e) {
                    trainPlanCourseDetail.getCourseStages().get(trainPlanCourseDetail.getCourseStages().size() - 1).getTrainPlanActions().add(trainPlanAction);
                }
            }
            // The adapter gets the course's own stage list, which the loop above has just
            // refilled.
            mAdapter.setNewData(trainPlanCourseDetail.getCourseStages());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData runs here, right after inflation, because it needs binding. It also registers
        // with EventBus, which onDestroyView undoes.
        binding = V2TrainingResultBinding.inflate(inflater, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Restores the window's input mode before the view is torn down. binding is then set to
        // null so pending callbacks and posted runnables skip their view work.
        restoreSoftInputMode();
        super.onDestroyView();
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Switches to adjust-resize with the keyboard hidden each time the fragment becomes
        // visible.
        applyAdjustResizeSoftInputMode();
    }

    @Override
    public void onPause() {
        // Puts back the mode captured on the first resume, so other screens in the activity keep
        // their own input behaviour.
        restoreSoftInputMode();
        super.onPause();
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Opens the summary editor with the current summary text for editing.
            case R.id.ivEditTrainerSummary:
                TrainingSummaryBottomSheetDialog trainingSummaryBottomSheetDialog =
                        TrainingSummaryBottomSheetDialog.newInstance(
                                clubTraineeInfo.getId(),
                                clubTraineeInfo.getName(),
                                trainPlanCourseDetail.getTrainPlanCourse().getId(),
                                trainPlanCourseDetail.getTrainPlanCourse().getSummary());

                trainingSummaryBottomSheetDialog.show(_mActivity.getSupportFragmentManager(), "trainingSummaryBottomSheetDialog");
                break;
            // Closes the custom number keyboard and hides both it and its close button.
            case R.id.iv_close:
                binding.customKeyboard.close();
                binding.keyboardClose.ivClose.setVisibility(View.GONE);
                binding.customKeyboard.setVisibility(View.GONE);
                break;
            case R.id.tvAllTrainingPhoto:
                // Opens the full photo list with the current images and the trainee and course
                // ids.
                TrainingPhotoListActivity.getNewInstance(_mActivity, (ArrayList) trainPlanCourseDetail.getImgs(), clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getId());
                break;
            case R.id.tvConfirm:
                // The button text is compared with the poster label set by setSummaryUI. A match
                // opens the poster. Otherwise, a null status or one at or past SIGNED opens an
                // empty summary editor.
                if (binding.tvConfirm.getText().toString().equals("生成训练海报")) {
                    TrainingResultCreatePosterActivity2.getNewInstance(_mActivity, trainPlanCourseDetail, true);
                } else {
                    if (trainPlanCourseDetail.getTrainPlanCourse().getStatus() == null || trainPlanCourseDetail.getTrainPlanCourse().getStatus() >= TrainPlanCourseStatus.SIGNED.value()) {
                        TrainingSummaryBottomSheetDialog dialog = TrainingSummaryBottomSheetDialog.newInstance(
                                clubTraineeInfo.getId(),
                                clubTraineeInfo.getName(),
                                trainPlanCourseDetail.getTrainPlanCourse().getId(),
                                "");

                        dialog.show(_mActivity.getSupportFragmentManager(), "trainingSummaryBottomSheetDialog");
                    } else {
                        // Pending confirmation with no sign mode: if any stage has unfinished
                        // actions, a dialog asks what to do. A result of 1 signs as is. Any other
                        // result marks those actions with the chosen event and then signs. With
                        // nothing unfinished it signs at once. An empty image URL is passed
                        // because no signature is collected.
                        if (isNoneCourseSignMode()) {
                            final List<CourseTemplateStage> stages = trainPlanCourseDetail.getCourseStagesUnfinishedAction();
                            if (stages.size() > 0) {
                                UIHelper.create().getActionUnfinishedDialogV2(_mActivity, stages, trainPlanCourseDetail.getEmojis(), new CallBack() {
                                    @Override
                                    public void finish(int result, CourseReserveEvent courseReserveEvent) {
                                        super.finish(result, courseReserveEvent);
                                        if (result == 1) {
                                            traineeSign("");
                                        } else {
                                            completeBatchPlanActions(stages, courseReserveEvent, "");
                                        }
                                    }
                                });
                            } else {
                                traineeSign("");
                            }
                        } else {
                            // In scan or signature mode this button does not confirm. It shows a
                            // toast pointing to the scan or signature step.
                            ViewInject.toastError(isScanCourseSignMode() ? "请会员扫码确认" : "请客户签字");
                        }
                    }
                }
                break;
            // Does nothing once a scan confirmation has succeeded. In scan mode it starts the scan
            // flow, and in any other mode it opens TraineeSignActivity.
            case R.id.tvTraineeSign:
                if (isScanConfirmedSuccessState()) {
                    return;
                }
                if (isScanCourseSignMode()) {
                    startScanConfirmFlow();
                } else {
                    showActivity(_mActivity, TraineeSignActivity.class);
                }
                break;
        }
    }

    /**
     * True only for a non-null status equal to FINISHED.
     */
    private boolean isPendingTraineeConfirmStatus(Integer status) {
        return status != null && status == TrainPlanCourseStatus.FINISHED.value();
    }

    /**
     * Read from the club setting on every call, so a change to the setting is picked up at the
     * next check.
     */
    private CourseSignMode getCourseSignMode() {
        return CourseSignMode.valueOf(UserInfoManager.getInstance().getSetting().getCourseSignMode());
    }

    private boolean isNoneCourseSignMode() {
        return getCourseSignMode() == CourseSignMode.NONE;
    }

    /**
     * Scan mode needs a trainee, the SCAN setting, and for trial courses the scan-includes-trial
     * setting as well. For example, a trial course with that setting off is not scan mode.
     * isSignatureCourseSignMode then counts it as signature mode.
     */
    private boolean isScanCourseSignMode() {
        //体验课需开启对应设置才走扫码确认
        return clubTraineeInfo != null && getCourseSignMode() == CourseSignMode.SCAN
                && (!isTrialCourse() || UserInfoManager.getInstance().getSetting().getScanSignIncludeTrialCourse());
    }

    /**
     * 是否为体验课
     */
    private boolean isTrialCourse() {
        // False when there is no course. Otherwise the course type is compared with
        // CourseType.TRIAL.val().
        return trainPlanCourseDetail != null && trainPlanCourseDetail.getCourse() != null
                && trainPlanCourseDetail.getCourse().getCourseType() == CourseType.TRIAL.val();
    }

    /**
     * Anything that is neither NONE nor scan counts as signature, including the trial-course case
     * above.
     */
    private boolean isSignatureCourseSignMode() {
        return !isNoneCourseSignMode() && !isScanCourseSignMode();
    }

    /**
     * Reloads the course from the server and replaces the whole model. isEditAble is reset from
     * the new status, the same status branches as initData are applied, and then the buttons,
     * photos and stage lists are refreshed. The summary tiles and the slider are not rebuilt here.
     */
    private void getTrainPlanCourseDetail() {
        TrainPlanRequest.getInstance().getTrainPlanCourse(
                _mActivity,
                clubTraineeInfo.getId(),
                trainPlanCourseDetail.getTrainPlanCourse().getId(),
                false,
                new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (binding == null) return;
                        // Parsed into a new object, so any earlier reference to the old detail or
                        // its stages no longer matches the screen.
                        trainPlanCourseDetail = JsonUtils.object(t, TrainPlanCourseDetail.class);
                        binding.clientStatusView.setData(
                                TrainingClientStatusData.fromTrainPlanCourse(trainPlanCourseDetail.getTrainPlanCourse()));
                        Integer status = trainPlanCourseDetail.getTrainPlanCourse() == null
                                ? null
                                : trainPlanCourseDetail.getTrainPlanCourse().getStatus();
                        // Editable only while the reloaded status is FINISHED.
                        isEditAble = isPendingTraineeConfirmStatus(status);
                        // A null status leaves the summary and share views as they were.
                        if (status != null) {
                            if (status == TrainPlanCourseStatus.SIGNED.value()) {

                                showTrainerSummary();
                                binding.llShare.setVisibility(View.GONE);
                            } else if (status == TrainPlanCourseStatus.SUMMED.value()) {
                                showTrainerSummary();
                                binding.tvTrainerSummary.setText(trainPlanCourseDetail.getTrainPlanCourse().getSummary());
                                setSummaryUI();
                            } else {
                                binding.llShare.setVisibility(View.GONE);
                                binding.llTrainerSummaryTitle.setVisibility(View.GONE);
                                binding.tvTrainerSummary.setVisibility(View.GONE);
                            }
                        }
                        updateClientStatusEditState();
                        refreshPendingConfirmUiByStatus();
                        setImageList();
                        getDatas();
                    }
                }
        );
    }

    /**
     * Edit mode shows a grid. The column count is (getDialogW - 60 dp) / 85 dp, with a minimum of
     * 3, and when the minimum is forced the horizontal spacing drops to 0. For example, with
     * getDialogW at 1080 px and 3 px per dp, (1080 - 180) / 255 gives 3 columns and 30 px spacing.
     * Read-only mode shows one 80 dp horizontal strip with an empty hint when there are no images.
     */
    public void setImageList() {
        if (isEditAble) {
            int columns = (DensityUtils.getDialogW(_mActivity)
                    - DensityUtils.dip2px(AppContext.mCtx, 60)) / DensityUtils.dip2px(AppContext.mCtx, 85);
            int space = DensityUtils.dip2px(AppContext.mCtx, 10);
            if (columns < 3) {
                columns = 3;
                space = 0;
            }
            binding.rvTrainingPhoto.setLayoutManager(new GridLayoutManager(_mActivity, columns));
            // Only one decoration is kept, the one at index 0, so repeated calls do not stack
            // spacing.
            if (binding.rvTrainingPhoto.getItemDecorationCount() > 0) {
                binding.rvTrainingPhoto.removeItemDecorationAt(0);
            }
            binding.rvTrainingPhoto.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(AppContext.mCtx, 10), space));
            // The add tile goes onto a new list, so imgs itself never holds the CourseImgAdd
            // placeholder.
            List data1 = new ArrayList<>(trainPlanCourseDetail.getImgs());
            data1.add(new CourseImgAdd());
            mImageAdapter.setNewData(data1);
            binding.tvEmptyPhoto.setVisibility(View.GONE);
        } else {
            binding.rvTrainingPhoto.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
            binding.rlTrainingPhoto.setPadding(DensityUtils.dip2px(AppContext.mCtx, 14), DensityUtils.dip2px(AppContext.mCtx, 14),
                    0, DensityUtils.dip2px(AppContext.mCtx, 14));
            binding.rvTrainingPhoto.getLayoutParams().height = DensityUtils.dip2px(AppContext.mCtx, 80);
            if (binding.rvTrainingPhoto.getItemDecorationCount() > 0) {
                binding.rvTrainingPhoto.removeItemDecorationAt(0);
            }
            binding.rvTrainingPhoto.addItemDecoration(new LinearHorizontalSpaceItemDecoration(DensityUtils.dip2px(AppContext.mCtx, 10)));
            // Read-only mode has no add tile, so an empty list shows the empty-photo hint.
            mImageAdapter.setNewData(trainPlanCourseDetail.getImgs());
            if (mImageAdapter.getData().size() == 0) {
                binding.tvEmptyPhoto.setVisibility(View.VISIBLE);
            } else {
                binding.tvEmptyPhoto.setVisibility(View.GONE);
            }
        }
        // The adapter is attached again after each layout manager change, and its edit flag
        // follows isEditAble.
        binding.rvTrainingPhoto.setAdapter(mImageAdapter);
        mImageAdapter.setEdit(isEditAble);
    }

    /**
     * Does nothing without a view, a course or a status. The scan-confirmed state is checked first
     * so it takes precedence over the general signed branch. Then statuses at or past SIGNED
     * enable the confirm button, and FINISHED gets the pending layout.
     */
    private void refreshPendingConfirmUiByStatus() {
        if (binding == null || trainPlanCourseDetail == null
                || trainPlanCourseDetail.getTrainPlanCourse() == null) {
            return;
        }
        Integer status = trainPlanCourseDetail.getTrainPlanCourse().getStatus();
        if (status == null) {
            return;
        }
        if (isScanConfirmedSuccessState()) {
            updateScanConfirmedSuccessUi();
            binding.tvConfirm.setEnabled(true);
            binding.tvConfirm.setAlpha(1f);
            binding.tvConfirm.setBackground(_mActivity.getResources().getDrawable(R.drawable.selectable_blue_btn_10));
        } else if (status >= TrainPlanCourseStatus.SIGNED.value()) {
            // A signed course in scan mode without a recorded scan confirmation hides the sign
            // area completely.
            if (isScanCourseSignMode()) {
                binding.rlTraineeSign.setVisibility(View.GONE);
                binding.tvTraineeSignHint.setVisibility(View.GONE);
            }
            binding.tvConfirm.setEnabled(true);
            binding.tvConfirm.setAlpha(1f);
            binding.tvConfirm.setBackground(_mActivity.getResources().getDrawable(R.drawable.selectable_blue_btn_10));
        } else if (isPendingTraineeConfirmStatus(status)) {
            updatePendingConfirmUi();
        }
    }

    /**
     * Changes the sign box back to the 128 dp dashed frame with an 8 dp top margin. It hides the
     * signature image and the sign button and shows the scan-success icon and text. The layout
     * params are changed in place and then set again so the view lays out with the new size.
     */
    private void updateScanConfirmedSuccessUi() {
        if (binding == null) return;
        ViewGroup.LayoutParams layoutParams = binding.rlTraineeSign.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        binding.tvTraineeSignHint.setVisibility(View.VISIBLE);
        binding.tvTraineeSignHint.setText("学员签字");
        binding.rlTraineeSign.setVisibility(View.VISIBLE);
        binding.rlTraineeSign.setBackgroundResource(R.drawable.shape_dashed_6);
        layoutParams.height = DensityUtils.dip2px(AppContext.mCtx, 128);
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = DensityUtils.dip2px(AppContext.mCtx, 8);
        }
        binding.rlTraineeSign.setLayoutParams(layoutParams);
        binding.ivSignImg.setVisibility(View.GONE);
        binding.tvTraineeSign.setVisibility(View.GONE);
        binding.ivScanConfirmSuccess.setVisibility(View.VISIBLE);
        binding.tvScanConfirmSuccess.setVisibility(View.VISIBLE);
    }

    /**
     * With no sign mode the sign area is hidden and confirm stays enabled. In the other modes the
     * sign button is shown and styled for scan or signature, and confirm is disabled at 60%
     * opacity.
     */
    private void updatePendingConfirmUi() {
        if (binding == null) return;
        if (isNoneCourseSignMode()) {
            binding.tvTraineeSignHint.setVisibility(View.GONE);
            binding.rlTraineeSign.setVisibility(View.GONE);
            binding.tvConfirm.setEnabled(true);
            binding.tvConfirm.setAlpha(1f);
            binding.tvConfirm.setBackground(_mActivity.getResources().getDrawable(R.drawable.selectable_blue_btn_10));
            return;
        }
        binding.rlTraineeSign.setVisibility(View.VISIBLE);
        binding.tvTraineeSign.setVisibility(View.VISIBLE);
        binding.ivSignImg.setVisibility(View.GONE);
        binding.ivScanConfirmSuccess.setVisibility(View.GONE);
        binding.tvScanConfirmSuccess.setVisibility(View.GONE);
        if (isScanCourseSignMode()) {
            updateTraineeConfirmActionStyle(true);
        } else {
            updateTraineeConfirmActionStyle(false);
            binding.tvTraineeSignHint.setVisibility(View.VISIBLE);
            binding.tvTraineeSignHint.setText("学员签字");
            binding.tvTraineeSign.setText("会员签字");
        }
        binding.tvConfirm.setEnabled(false);
        binding.tvConfirm.setAlpha(0.6f);
    }

    /**
     * 检测结果编辑状态跟随isEditAble
     */
    private void updateClientStatusEditState() {
        // Makes the client status view editable exactly when isEditAble is true.
        if (binding == null) return;
        binding.clientStatusView.setEditable(isEditAble);
    }

    /**
     * Writes the view's values into the course object and forwards the immediateRequest flag to
     * applyToCourse. It does nothing for null data or a missing course.
     */
    private void syncClientStatusToCourse(@Nullable TrainingClientStatusData data, boolean immediateRequest) {
        if (data == null || trainPlanCourseDetail == null || trainPlanCourseDetail.getTrainPlanCourse() == null) {
            return;
        }
        data.applyToCourse(trainPlanCourseDetail.getTrainPlanCourse(), immediateRequest);
    }

    @Nullable
    private TrainingClientStatusData requireClientStatusData() {
        if (binding == null || binding.clientStatusView == null) return null;
        if (!binding.clientStatusView.isWeightValid()) {
            ViewInject.toastError("体重数据数据格式错误");
            return null;
        }
        if (!binding.clientStatusView.isSleepValid()) {
            ViewInject.toastError("睡眠时间数据格式错误");
            return null;
        }
        return binding.clientStatusView.getClientStatusData();
    }

    /**
     * All of these must hold: scan sign mode, a status past FINISHED, a valid confirm mode, and
     * that mode equal to SCAN. isValid is checked before valueOf, so an unknown or null mode gives
     * false rather than an error.
     */
    private boolean isScanConfirmedSuccessState() {
        if (trainPlanCourseDetail == null || trainPlanCourseDetail.getTrainPlanCourse() == null) {
            return false;
        }
        Integer status = trainPlanCourseDetail.getTrainPlanCourse().getStatus();
        Integer traineeConfirmMode = trainPlanCourseDetail.getTrainPlanCourse().getTraineeConfirmMode();
        return isScanCourseSignMode()
                && status != null
                && status > TrainPlanCourseStatus.FINISHED.value()
                && TraineeConfirmMode.isValid(traineeConfirmMode)
                && TraineeConfirmMode.valueOf(traineeConfirmMode) == TraineeConfirmMode.SCAN;
    }

    /**
     * The same views are reused when the mode changes, so each branch sets every property the
     * other one changes. Scan mode uses a 56 dp row with a 14 dp top margin, blue 16 sp text, a QR
     * icon on the left and an arrow on the right. Signature mode uses a 128 dp dashed box with an
     * 8 dp margin, centred 18 sp text and no icons.
     */
    private void updateTraineeConfirmActionStyle(boolean scanMode) {
        if (binding == null) return;
        ViewGroup.LayoutParams layoutParams = binding.rlTraineeSign.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        binding.ivScanConfirmSuccess.setVisibility(View.GONE);
        binding.tvScanConfirmSuccess.setVisibility(View.GONE);
        if (scanMode) {
            binding.tvTraineeSignHint.setVisibility(View.GONE);
            binding.rlTraineeSign.setBackgroundResource(R.drawable.bg_training_scan_confirm_action);
            layoutParams.height = DensityUtils.dip2px(AppContext.mCtx, 56);
            if (marginLayoutParams != null) {
                marginLayoutParams.topMargin = DensityUtils.dip2px(AppContext.mCtx, 14);
            }
            binding.rlTraineeSign.setLayoutParams(layoutParams);
            binding.tvTraineeSign.setText("会员扫码确认");
            binding.tvTraineeSign.setTextColor(_mActivity.getResources().getColor(R.color.colorBlue));
            binding.tvTraineeSign.setTextSize(16);
            binding.tvTraineeSign.setGravity(Gravity.CENTER_VERTICAL);
            binding.tvTraineeSign.setPadding(
                    DensityUtils.dip2px(AppContext.mCtx, 18),
                    0,
                    DensityUtils.dip2px(AppContext.mCtx, 16),
                    0);
            binding.tvTraineeSign.setCompoundDrawablePadding(DensityUtils.dip2px(AppContext.mCtx, 12));
            binding.tvTraineeSign.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_qr_code_black,
                    0,
                    R.mipmap.ic_arrow_blue_3,
                    0
            );
        } else {
            binding.tvTraineeSignHint.setVisibility(View.VISIBLE);
            binding.rlTraineeSign.setBackgroundResource(R.drawable.shape_dashed_6);
            layoutParams.height = DensityUtils.dip2px(AppContext.mCtx, 128);
            if (marginLayoutParams != null) {
                marginLayoutParams.topMargin = DensityUtils.dip2px(AppContext.mCtx, 8);
            }
            binding.rlTraineeSign.setLayoutParams(layoutParams);
            binding.tvTraineeSign.setTextColor(_mActivity.getResources().getColor(R.color.colorFont14));
            binding.tvTraineeSign.setTextSize(18);
            binding.tvTraineeSign.setGravity(Gravity.CENTER);
            binding.tvTraineeSign.setPadding(0, 0, 0, 0);
            binding.tvTraineeSign.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.tvTraineeSign.setCompoundDrawablePadding(0);
        }
    }

    /**
     * Does nothing outside scan mode. The dialog gets the trainee and course ids plus the level
     * and status values taken earlier.
     */
    private void showScanConfirmDialog(int level, Double weight, Double sleepTime, String appetite, String vitality, String comment) {
        if (!isScanCourseSignMode()) return;
        TrainingScanConfirmDialogFragment.newInstance(
                        clubTraineeInfo.getId(),
                        trainPlanCourseDetail.getTrainPlanCourse().getId(),
                        level,
                        weight,
                        sleepTime,
                        appetite,
                        vitality,
                        comment
                )
                .show(_mActivity.getSupportFragmentManager(), "TrainingScanConfirmDialogFragment");
    }

    /**
     * The client status is validated and written to the course first, and its values are copied
     * into final locals. The dialog then uses the values from the moment of the tap, even if the
     * view changes while the unfinished-action dialog is open.
     */
    private void startScanConfirmFlow() {
        if (!isScanCourseSignMode()) return;
        if (binding == null || binding.clientStatusView == null) return;
        TrainingClientStatusData clientStatusData = requireClientStatusData();
        if (clientStatusData == null) return;
        syncClientStatusToCourse(clientStatusData, true);

        final int level = strengthPos;
        final Double weight = clientStatusData.getWeight();
        final Double sleepTime = clientStatusData.getSleepTime();
        final String appetite = clientStatusData.getAppetite();
        final String vitality = clientStatusData.getVitality();
        final String comment = clientStatusData.getRemarksOrEmpty();

        // Result 1 goes straight to the scan dialog. Any other result first marks the unfinished
        // actions with the chosen event. An exception while collecting the stages also falls back
        // to the scan dialog directly.
        try {
            final List<CourseTemplateStage> stages = trainPlanCourseDetail.getCourseStagesUnfinishedAction();
            if (stages.size() > 0) {
                UIHelper.create().getActionUnfinishedDialogV2(
                        _mActivity,
                        stages,
                        trainPlanCourseDetail.getEmojis(),
                        new CallBack() {
                            @Override
                            public void finish(int result, CourseReserveEvent courseReserveEvent) {
                                super.finish(result, courseReserveEvent);
                                if (result == 1) {
                                    showScanConfirmDialog(level, weight, sleepTime, appetite, vitality, comment);
                                } else {
                                    completeBatchPlanActionsForScan(stages, courseReserveEvent, level, weight, sleepTime, appetite, vitality, comment);
                                }
                            }
                        });
            } else {
                showScanConfirmDialog(level, weight, sleepTime, appetite, vitality, comment);
            }
        } catch (Exception e) {
            showScanConfirmDialog(level, weight, sleepTime, appetite, vitality, comment);
        }
    }

    /**
     * Sends the level, the signature URL and the validated client status in one request. The
     * progress dialog is closed in onFinish whether the request works or fails. The success toast
     * appears only when a signature URL was given, so a NONE-mode confirmation with "" shows none.
     */
    private void traineeSign(String imgUrl) {
        if (binding == null || binding.clientStatusView == null) return;
        TrainingClientStatusData clientStatusData = requireClientStatusData();
        if (clientStatusData == null) return;
        syncClientStatusToCourse(clientStatusData, true);
        showProgressDialog();
        TrainPlanRequest.getInstance().traineeSign(_mActivity, clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getId(),
                strengthPos, imgUrl,
                clientStatusData.getWeight(), clientStatusData.getSleepTime(), clientStatusData.getAppetite(), clientStatusData.getVitality(),
                clientStatusData.getRemarksOrEmpty(),
                new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (binding == null) return;
                        handleTraineeConfirmed(imgUrl, !TextUtils.isEmpty(imgUrl));
                    }
                });
    }

    /**
     * Updates the local model to SIGNED first, then locks editing, tells the training list to
     * refresh and switches to the summary layout. The confirm mode is set to SCAN or SIGN from the
     * current setting and left alone in NONE mode. After updating the UI it scrolls to the bottom
     * after 100 ms, regroups the actions and finally reloads the course, which replaces the model
     * set here.
     */
    private void handleTraineeConfirmed(String signImg, boolean showToastMessage) {
        if (binding == null || trainPlanCourseDetail == null || trainPlanCourseDetail.getTrainPlanCourse() == null) {
            return;
        }
        syncClientStatusToCourse(binding.clientStatusView.getClientStatusData(), true);
        isEditAble = false;
        trainPlanCourseDetail.getTrainPlanCourse().setStatus(TrainPlanCourseStatus.SIGNED.value());
        trainPlanCourseDetail.getTrainPlanCourse().setTraineeSignImg(signImg);
        if (isScanCourseSignMode()) {
            trainPlanCourseDetail.getTrainPlanCourse().setTraineeConfirmMode(TraineeConfirmMode.SCAN.value());
        } else if (isSignatureCourseSignMode()) {
            trainPlanCourseDetail.getTrainPlanCourse().setTraineeConfirmMode(TraineeConfirmMode.SIGN.value());
        }
        updateClientStatusEditState();
        EventBus.getDefault().post(new RefreshTrainingListEvent());
        showTrainerSummary();
        refreshPendingConfirmUiByStatus();
        setImageList();
        // Scrolls only if the view still exists when the runnable fires.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding != null) {
                    binding.nsv.fullScroll(View.FOCUS_DOWN);
                }
            }
        }, 100);
        // A null level leaves the slider where it was.
        if (trainPlanCourseDetail.getTrainPlanCourse().getLevel() != null) {
            binding.isb.setProgress(trainPlanCourseDetail.getTrainPlanCourse().getLevel());
        }
        binding.isbDisable.setVisibility(View.VISIBLE);
        getDatas();
        if (showToastMessage) {
            ViewInject.toast("签名成功");
        }
        getTrainPlanCourseDetail();
    }

    /**
     * viewTop is the field's top relative to the scroll container, taken from window coordinates.
     * The value named keyboardHeight is the y position where the field's top should end up: the
     * visible height minus the field height minus 100 px. Example: visible height 1500 and field
     * height 100 give 1300. A field top at 1600 scrolls down 300, and a top at 1000 scrolls up
     * 300.
     */
    private void scrollToEditText(View targetView) {
        if (binding == null || targetView == null) return;
        int viewTop = 0;
        View currentView = targetView;

        // 计算EditText相对于NestedScrollView的位置
        int[] location = new int[2];
        currentView.getLocationInWindow(location);
        int[] parentLocation = new int[2];
        binding.nsv.getLocationInWindow(parentLocation);

        viewTop = location[1] - parentLocation[1];

        Rect rect = new Rect();
        binding.nsv.getGlobalVisibleRect(rect);

        int scrollViewVisibleHeight = rect.height();
        int keyboardHeight = scrollViewVisibleHeight - targetView.getHeight() - 100; // 预留边距
        int scrollDistance = viewTop - keyboardHeight;

        if (scrollDistance != 0) {
            binding.nsv.smoothScrollBy(0, scrollDistance);
        }
    }

    /**
     * Closes the custom keyboard and its close button whenever a client status field is touched.
     * The scroll into view waits 250 ms before it measures.
     */
    private void hideCustomKeyboardForClientStatus(@Nullable View targetView) {
        if (binding == null) return;
        if (binding.customKeyboard.getVisibility() == View.VISIBLE) {
            binding.customKeyboard.close();
            binding.customKeyboard.setVisibility(View.GONE);
        }
        binding.keyboardClose.ivClose.setVisibility(View.GONE);
        if (targetView != null) {
            binding.nsv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollClientStatusEditTextIntoView(targetView);
                }
            }, 250);
        }
    }

    /**
     * Scrolls down only, and only when the field's bottom falls below the visible bottom minus 24
     * dp. Example: scrollY 400, height 1200 and a 72 px margin give a visible bottom of 1528. A
     * field bottom at 1700 scrolls 172 px, and one at 1400 does not scroll.
     */
    private void scrollClientStatusEditTextIntoView(@Nullable View targetView) {
        if (binding == null || targetView == null) return;
        Rect targetRect = new Rect();
        targetView.getDrawingRect(targetRect);
        binding.nsv.offsetDescendantRectToMyCoords(targetView, targetRect);
        int extraSpacing = DensityUtils.dip2px(AppContext.mCtx, 24);
        int visibleBottom = binding.nsv.getScrollY() + binding.nsv.getHeight() - extraSpacing;
        int scrollDistance = targetRect.bottom - visibleBottom;
        if (scrollDistance > 0) {
            binding.nsv.smoothScrollBy(0, scrollDistance);
        }
    }

    /**
     * The original mode is captured only while originalSoftInputMode is null, so a later resume
     * does not record the adjust-resize value as the original.
     */
    private void applyAdjustResizeSoftInputMode() {
        if (_mActivity == null || _mActivity.getWindow() == null) return;
        if (originalSoftInputMode == null) {
            originalSoftInputMode = _mActivity.getWindow().getAttributes().softInputMode;
        }
        _mActivity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * The saved value is kept after restoring, so the next resume reapplies adjust-resize without
     * capturing again.
     */
    private void restoreSoftInputMode() {
        if (_mActivity == null || _mActivity.getWindow() == null || originalSoftInputMode == null) return;
        _mActivity.getWindow().setSoftInputMode(originalSoftInputMode);
    }

    /**
     * Only y is used: the container's scrollY property is animated to y over 800 ms. The listener
     * has empty callbacks.
     */
    public void scrollToPosition(int x, int y) {
        ObjectAnimator scrollAnimator = ObjectAnimator.ofInt(binding.nsv, "scrollY", y);
        AnimatorSet animatorSet = new AnimatorSet();
        long duration = 800;
        animatorSet.setDuration(duration);
        animatorSet.play(scrollAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    /**
     * Switches to the summarised state: read-only client status, the poster label on the confirm
     * button (which onViewClicked matches by text), share shown and the summary text filled in.
     * The poster hint dialog is shown only while the preference flag is set, and the flag is
     * cleared before showing it, so it appears once. Confirming the hint opens the poster screen.
     */
    private void setSummaryUI() {
        binding.clientStatusView.setEditable(false);
        binding.toolBar.getToolbar().setTitle("训练详情");
        binding.tvConfirm.setText("生成训练海报");
        binding.tvConfirm.setEnabled(true);
        binding.tvConfirm.setBackground(_mActivity.getResources().getDrawable(R.drawable.selectable_blue_btn_10));
        binding.llShare.setVisibility(View.VISIBLE);

        binding.llTrainerSummaryTitle.setVisibility(View.VISIBLE);
        binding.tvTrainerSummary.setVisibility(View.VISIBLE);
        binding.tvTrainerSummary.setText(trainPlanCourseDetail.getTrainPlanCourse().getSummary());

        if (PreferUtils.getShowTrainingResultPoster()) {
            PreferUtils.setShowTrainingResultPoster(false);
            UIHelper.create().getShowTrainingResultPosterHintDialog(_mActivity, new CallBack() {
                @Override
                public void finish(String string) {
                    super.finish(string);
                    TrainingResultCreatePosterActivity2.getNewInstance(_mActivity, trainPlanCourseDetail, true);
                }
            });
        }
    }

    /**
     * Makes the client status read-only. While there is no summary yet, the confirm button stays
     * enabled so a summary can be written. A scan-confirmed course shows the success panel and
     * returns early. Otherwise the signature image is loaded when there is one, and the sign area
     * is hidden when there is not.
     */
    private void showTrainerSummary() {
        binding.clientStatusView.setEditable(false);
        binding.clientStatusView.refreshReadonlyState();
        if (TextUtils.isEmpty(trainPlanCourseDetail.getTrainPlanCourse().getSummary())) {
            binding.toolBar.getToolbar().setTitle("训练总结");
            binding.tvConfirm.setEnabled(true);
            binding.tvConfirm.setAlpha(1f);
            binding.tvConfirm.setBackground(_mActivity.getResources().getDrawable(R.drawable.selectable_blue_btn_10));
        }
        if (isScanConfirmedSuccessState()) {
            updateScanConfirmedSuccessUi();
            return;
        }
        if (TextUtils.isEmpty(trainPlanCourseDetail.getTrainPlanCourse().getTraineeSignImg())) {
            binding.rlTraineeSign.setVisibility(View.GONE);
            binding.tvTraineeSignHint.setVisibility(View.GONE);
            binding.ivSignImg.setVisibility(View.GONE);
            binding.ivScanConfirmSuccess.setVisibility(View.GONE);
            binding.tvScanConfirmSuccess.setVisibility(View.GONE);
            binding.tvTraineeSign.setVisibility(View.VISIBLE);
        } else {
            binding.rlTraineeSign.setVisibility(View.VISIBLE);
            binding.tvTraineeSignHint.setVisibility(View.VISIBLE);
            binding.tvTraineeSign.setVisibility(View.GONE);
            binding.ivSignImg.setVisibility(View.VISIBLE);
            binding.ivScanConfirmSuccess.setVisibility(View.GONE);
            binding.tvScanConfirmSuccess.setVisibility(View.GONE);
            ImageUtils.loadUrl(trainPlanCourseDetail.getTrainPlanCourse().getTraineeSignImg(), binding.ivSignImg);
        }
    }

    /**
     * When no comparison exists yet, an empty CourseCompare tied to this course id is created, so
     * the compare screen always gets an object. A missing trainee is sent as id 0.
     */
    private void openCompareStatus() {
        if (trainPlanCourseDetail == null) {
            return;
        }
        if (trainPlanCourseDetail.getCourseCompare() == null) {
            trainPlanCourseDetail.setCourseCompare(new CourseCompare());
            if (trainPlanCourseDetail.getTrainPlanCourse() != null) {
                trainPlanCourseDetail.getCourseCompare().setTrainCourseId(trainPlanCourseDetail.getTrainPlanCourse().getId());
            }
        }
        Long traineeId = clubTraineeInfo == null ? 0L : clubTraineeInfo.getId();
        TrainingCompareStatusActivity.getNewInstance(
                _mActivity,
                traineeId,
                trainPlanCourseDetail.getCourseCompare(),
                trainPlanCourseDetail.getComparativeReportUrl());
    }

    /**
     * 更新训练组
     */
    private void scheduleUpdate(TrainPlanGroup trainPlanGroup) {
        // 取消同一训练组之前的更新任务
        mHandler.removeCallbacksAndMessages(trainPlanGroup);

        // 创建新的更新任务
        updateRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs only if no later change to the same group arrives within UPDATE_DELAY. For
                // example, changes at 0 ms and 300 ms cancel the first run, and a single request
                // goes out at about 800 ms.
                updateTrainPlanGroup(trainPlanGroup);
            }
        };

        // 延迟500ms后执行更新
        mHandler.postAtTime(updateRunnable, trainPlanGroup, SystemClock.uptimeMillis() + UPDATE_DELAY);
    }

    /**
     * Sends the unfinished stages with the chosen event. A missing trainee is sent as id -1. On
     * success every group in those stages gets the event's id, name and icon locally, the stages
     * are rebuilt, and then traineeSign runs with imgUrl. A failure only closes the progress
     * dialog, so signing does not happen.
     */
    public void completeBatchPlanActions(List<CourseTemplateStage> stages, CourseReserveEvent event, String imgUrl) {
        showProgressDialog();
        TrainPlanRequest.getInstance().completeBatchPlanActions(_mActivity, clubTraineeInfo != null ? clubTraineeInfo.getId() : -1L, stages, event, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (binding == null) return;
                for (CourseTemplateStage courseTemplateStage : stages) {
                    for (TrainPlanAction trainPlanAction : courseTemplateStage.getTrainPlanActions()) {
                        for (TrainPlanGroup trainPlanGroup : trainPlanAction.getPlanGroup()) {
                            // The event id is narrowed from long to int to fit the group's
                            // situation field.
                            trainPlanGroup.setSituation((int) event.getId().longValue());
                            trainPlanGroup.setSituationStr(event.getEventName());
                            trainPlanGroup.setSituationIconUrl(event.getIconUrl());
                        }
                    }
                }
                getDatas();
                traineeSign(imgUrl);
            }
        });
    }

    /**
     * The same batch completion as completeBatchPlanActions, but on success it opens the scan
     * dialog with the values taken when the flow started, instead of signing.
     */
    public void completeBatchPlanActionsForScan(
            List<CourseTemplateStage> stages,
            CourseReserveEvent event,
            int level,
            Double weight,
            Double sleepTime,
            String appetite,
            String vitality,
            String comment) {
        showProgressDialog();
        TrainPlanRequest.getInstance().completeBatchPlanActions(_mActivity, clubTraineeInfo != null ? clubTraineeInfo.getId() : -1L, stages, event, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (binding == null) return;
                for (CourseTemplateStage courseTemplateStage : stages) {
                    for (TrainPlanAction trainPlanAction : courseTemplateStage.getTrainPlanActions()) {
                        for (TrainPlanGroup trainPlanGroup : trainPlanAction.getPlanGroup()) {
                            trainPlanGroup.setSituation((int) event.getId().longValue());
                            trainPlanGroup.setSituationStr(event.getEventName());
                            trainPlanGroup.setSituationIconUrl(event.getIconUrl());
                        }
                    }
                }
                getDatas();
                showScanConfirmDialog(level, weight, sleepTime, appetite, vitality, comment);
            }
        });
    }

    /**
     * Returns true when no group has a situation, which includes an action with no groups. Groups
     * with a null situation are removed from the action while iterating. Example: situations
     * [null, 3, null] remove two groups and return false.
     */
    public boolean actionIsAllUnFinished(TrainPlanAction trainPlanAction) {
        boolean isAllUnFinished = true;
        for (Iterator iterator = trainPlanAction.getPlanGroup().iterator();
             iterator.hasNext(); ) {
            TrainPlanGroup trainPlanGroup = (TrainPlanGroup) iterator.next();
            if (trainPlanGroup.getSituation() == null) {
                iterator.remove();
                continue;
            }
            isAllUnFinished = false;
        }
        return isAllUnFinished;
    }

    /**
     * 学员签字后提交训练确认
     */
    @Subscribe
    public void onEvent(TrainingTraineeSignEvent event) {
        try {
            final List<CourseTemplateStage> stages = trainPlanCourseDetail.getCourseStagesUnfinishedAction();
            if (stages.size() > 0) {
                UIHelper.create().getActionUnfinishedDialogV2(_mActivity, stages, trainPlanCourseDetail.getEmojis(), new CallBack() {
                    @Override
                    public void finish(int result, CourseReserveEvent courseReserveEvent) {
                        super.finish(result, courseReserveEvent);
                        if (result == 1) {
                            traineeSign(event.getUrl());
                        } else {
                            completeBatchPlanActions(stages, courseReserveEvent, event.getUrl());
                        }
                    }
                });

            } else {
                traineeSign(event.getUrl());
            }
        } catch (Exception e) {
            traineeSign(event.getUrl());
        }
    }

    /**
     * 提交单组训练完成状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CompleteTrainPlanGroupEvent event) {
        // Sends one group's completion. Stages are regrouped whether the request works or fails,
        // and the progress dialog is closed in onFinish.
        showProgressDialog();
        TrainPlanRequest.getInstance().completeTrainPlanGroup(_mActivity, clubTraineeInfo == null ? -1L : clubTraineeInfo.getId(), event.getTrainPlanGroup(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                getDatas();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (binding == null) return;
                getDatas();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CompleteBatchTrainPlanGroupEvent event) {
        showProgressDialog();
        // On failure the situation of every group in the event is set back to null before
        // regrouping, so the list again shows those groups as unfinished.
        TrainPlanRequest.getInstance().completeBatchTrainPlanGroup(_mActivity, clubTraineeInfo == null ? -1L : clubTraineeInfo.getId(), event.getTrainPlanGroups(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                for (TrainPlanGroup trainPlanGroup : event.getTrainPlanGroups()) {
                    trainPlanGroup.setSituation(null);
                }
                getDatas();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (binding == null) return;
                getDatas();
            }
        });
    }

    /**
     * 添加图片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddImgEvent event) {
        // Ignored while ActionCommentActivityV2 is anywhere in the activity stack. Otherwise the
        // course images are replaced by the event's list and the photo section is rebuilt.
        if (KJActivityStack.create().findActivity(ActionCommentActivityV2.class) != null) {
            return;
        }
        trainPlanCourseDetail.setImgs(event.getImgs());
        setImageList();
    }

    /**
     * 动作评价
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateTranPlanActionCommentEvent event) {
        // Type 0 and type 1 both open the action comment screen and differ only in the first
        // boolean flag. Type 2 saves the remarks directly. Any other type is ignored.
        if (event.getType() == 0) {
            ActionCommentActivityV2.getNewInstance(_mActivity, clubTraineeInfo.getId(), event.getTrainPlanAction(), true, false);
        } else if (event.getType() == 1) {
            ActionCommentActivityV2.getNewInstance(_mActivity, clubTraineeInfo.getId(), event.getTrainPlanAction(), false, false);
        } else if (event.getType() == 2) {
            setComment(event.getTrainPlanAction());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrainingActionRemarkEvent event) {
        // Matches the action by id in the displayed stages and copies the remarks and resource
        // URLs. break leaves only the inner loop, so later stages are still searched.
        for (CourseTemplateStage courseTemplateStage : mAdapter.getData()) {
            for (TrainPlanAction trainPlanAction : courseTemplateStage.getTrainPlanActions()) {
                if (trainPlanAction.getId().equals(event.getTrainPlanAction().getId())) {
                    trainPlanAction.setRemarks(event.getTrainPlanAction().getRemarks());
                    trainPlanAction.setResourceUrls(event.getTrainPlanAction().getResourceUrls());
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Uploads the action's remarks and resources. Failure closes any progress dialog, and success
     * changes nothing on screen.
     */
    private void setComment(TrainPlanAction trainPlanAction) {
        TrainPlanRequest.getInstance().planActionRemarks(_mActivity, clubTraineeInfo.getId(),
                trainPlanAction.getId(), trainPlanAction.getRemarks(), trainPlanAction.getResourceUrls(), new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                    }
                });
    }

    /**
     * The debounced group save. The response is not used and nothing is regrouped.
     */
    private void updateTrainPlanGroup(TrainPlanGroup trainPlanGroup) {
        TrainPlanRequest.getInstance().completeTrainPlanGroup(_mActivity, clubTraineeInfo.getId(), trainPlanGroup, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
            }
        });
    }

    /**
     * Uploads the complete current image list for the course rather than a single change.
     */
    private void updateTrainingPhoto() {
        TrainPlanRequest.getInstance().addCourseImg(_mActivity, clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getId(), trainPlanCourseDetail.getImgs(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
            }
        });
    }

    @Subscribe
    public void onEvent(ShowKeyboardEvent keyboardEvent) {
        if (!keyboardEvent.isShow()) {
            binding.customKeyboard.setVisibility(View.GONE);
            binding.keyboardClose.ivClose.setVisibility(View.GONE);
        } else {
            binding.clientStatusView.clearEditingState();
            // Opening the custom keyboard ends editing in the client status view, so only one
            // input is active at a time.
            // 设置标志，表示第一次点击输入框，且需要滚动
            isScrollToEditText = binding.customKeyboard.getVisibility() == View.GONE;
            binding.customKeyboard.setVisibility(View.VISIBLE);
            binding.keyboardClose.ivClose.setVisibility(View.VISIBLE);
            // The keyboard type, unit, weights and click listener come from each event, so showing
            // it for a new field replaces the previous target.
            binding.customKeyboard.setKeyboardType(keyboardEvent.getKeyboardType(), keyboardEvent.getUnit(), keyboardEvent.getWeight(), keyboardEvent.getRightWeight());
            binding.customKeyboard.setOnKeyboardClickListener(keyboardEvent.getKeyboardClickListener());
            // Only a show from the hidden state scrolls, after 200 ms. The delay lets the
            // keyboard lay out before the visible area is measured.
            if (isScrollToEditText) {
                binding.customKeyboard.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 调整NestedScrollView滚动位置
                        scrollToEditText(keyboardEvent.getView());
                    }
                }, 200);
            }
        }
    }

    @Subscribe
    public void onEvent(UpdateCourseCompareEvent event) {
        // Replaces the stored comparison, which openCompareStatus passes on the next time it is
        // opened.
        trainPlanCourseDetail.setCourseCompare(event.getCourseCompare());
    }

    @Subscribe
    public void onEvent(TrainerSummarySuccessEvent event) {
        // Editing is locked and the summary is stored locally. An edit only updates the summary
        // text. A first summary calls ViewInject.finishCourse, switches to the summary UI and
        // rebuilds the photos read-only. The local status is not changed here.
        isEditAble = false;
        trainPlanCourseDetail.getTrainPlanCourse().setSummary(event.getSummary());
        updateClientStatusEditState();
        if (event.isModify()) {
            binding.tvTrainerSummary.setText(event.getSummary());
        } else {
            ViewInject.finishCourse();
            setSummaryUI();
            setImageList();
        }
    }

    /**
     * 当前课程扫码确认成功后切换为已确认状态
     */
    @Subscribe
    public void onEvent(TrainingScanConfirmSuccessEvent event) {
        // Applies only to the course with the matching id. It then confirms with an empty
        // signature image and no toast.
        if (trainPlanCourseDetail == null || trainPlanCourseDetail.getTrainPlanCourse() == null
                || trainPlanCourseDetail.getTrainPlanCourse().getId() == null
                || trainPlanCourseDetail.getTrainPlanCourse().getId().longValue() != event.getPlanCourseId()) {
            return;
        }
        handleTraineeConfirmed("", false);
    }

    @Subscribe
    public void onEvent(UpdateTrainPlanGroupEvent event) {
        // This goes through the debounce in scheduleUpdate. Only a pending update for the same
        // group is cancelled, so when two different groups change within UPDATE_DELAY both are
        // sent.
        scheduleUpdate(event.getTrainPlanGroup());
    }

}
