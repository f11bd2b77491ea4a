/*
 * Runs the live screen of one training course. It reads the course from its arguments, registers
 * with EventBus, and keeps a course clock that ticks each second unless the course is paused. The
 * course's actions become ViewPager pages, bucketed by stage and sorted, and completing a group
 * moves the pager to the next unfinished action, following loop blocks marked by START and END
 * flags. A null trainee means a group course, shown as a grid of trainees fed by BLE heart-rate
 * events; otherwise one trainee's heart-rate pages are shown. Pause state is shared through
 * lastTrainingRecord from TrainingCourseManager and the course's pause logs. Remote courses also
 * broadcast the current action as a JSON command.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.training.TrainingTraineeForGroupHeartRateAdapter;
import com.tortelin.trainer.assistant.adapter.train2.TrainingActionPageAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.base.BaseScanActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.callback.DispatchKeyEventListener;
import com.tortelin.trainer.assistant.databinding.Training3CourseBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.Guide;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.domain.train.CompleteTrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.GroupTraineeLight;
import com.tortelin.trainer.assistant.domain.train.LastTrainingRecord;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCoursePauseLog;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.domain.train.TrainingTrainee;
import com.tortelin.trainer.assistant.domain.trtcMsg.CurrentAction;
import com.tortelin.trainer.assistant.domain.trtcMsg.TrtcBaseCommand;
import com.tortelin.trainer.assistant.domain.trtcMsg.TrtcCommand;
import com.tortelin.trainer.assistant.enums.CourseType;
import com.tortelin.trainer.assistant.enums.ShapeType;
import com.tortelin.trainer.assistant.enums.TrtcCommandType;
import com.tortelin.trainer.assistant.enums.trainplan.ActionLooperType;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanCourseStatus;
import com.tortelin.trainer.assistant.events.ChangeDeviceEvent;
import com.tortelin.trainer.assistant.events.GuideEndEvent;
import com.tortelin.trainer.assistant.events.UpdateHeatAlgorithmEvent;
import com.tortelin.trainer.assistant.events.ble.BleConnectStatusEvent;
import com.tortelin.trainer.assistant.events.ble.BleHeartRateEvent;
import com.tortelin.trainer.assistant.events.ble.BleSelectDeviceEvent;
import com.tortelin.trainer.assistant.events.ble.BleStopReconnectEvent;
import com.tortelin.trainer.assistant.events.ble.ChangeBleTraineeEvent;
import com.tortelin.trainer.assistant.events.train.AddImgEvent;
import com.tortelin.trainer.assistant.events.train.AddTrainingPauseLogEvent;
import com.tortelin.trainer.assistant.events.train.BatchCompleteRefreshEvent;
import com.tortelin.trainer.assistant.events.train.ChronographEvent;
import com.tortelin.trainer.assistant.events.train.CompleteBatchTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.events.train.CompleteTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.events.train.ContinueTrainingEvent;
import com.tortelin.trainer.assistant.events.train.ModifyBatchGroupEvent;
import com.tortelin.trainer.assistant.events.train.RefreshTranPlanCourseEvent;
import com.tortelin.trainer.assistant.events.train.ReplaceActionEvent;
import com.tortelin.trainer.assistant.events.train.SelectTraineeForGroupCourseEvent;
import com.tortelin.trainer.assistant.events.train.StartGuideEvent;
import com.tortelin.trainer.assistant.events.train.TrainingActionDeleteEvent;
import com.tortelin.trainer.assistant.events.train.TrainingActionRefreshEvent;
import com.tortelin.trainer.assistant.events.train.TrainingActionRemarkEvent;
import com.tortelin.trainer.assistant.events.train.TrainingModifyGroupEvent;
import com.tortelin.trainer.assistant.events.train.TrainingUpdateActionsEvent;
import com.tortelin.trainer.assistant.events.trainee.TraineeUpdateWeightEvent;
import com.tortelin.trainer.assistant.events.trtc.ReceiveTrtcMsgEvent;
import com.tortelin.trainer.assistant.events.trtc.SendCurrentActionEvent;
import com.tortelin.trainer.assistant.events.trtc.SendImMsgEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.widget.TextViewTimer;
import com.tortelin.trainer.assistant.http.request.GroupPlanRequest;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.BleManager;
import com.tortelin.trainer.assistant.manager.TrainingCourseManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.action2.ActionIntroduceActivity2;
import com.tortelin.trainer.assistant.ui.ble.BleDeviceListActivity;
import com.tortelin.trainer.assistant.ui.train.group.SelectTraineeTrainPlanGroupActivity;
import com.tortelin.trainer.assistant.ui.video.VideoAndPhotoActivity;
import com.tortelin.trainer.assistant.utils.AnimationUtils;
import com.tortelin.trainer.assistant.utils.DividerGridItemDecoration;
import com.tortelin.trainer.assistant.utils.HeartRateUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SoundPlayUtils;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.TrainPlanActionIndexComparator;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.widget.ChronographProgressView2;
import com.tortelin.trainer.assistant.widget.CustomViewPager;
import com.tortelin.trainer.assistant.widget.floatLib.FloatActionController;
import com.tortelin.trainer.assistant.widget.floatLib.permission.FloatPermissionManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.rd.PageIndicatorView;
import com.tencent.liteav.demo.trtc.TRTCVideoRoomFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registers itself with TrainPlanCourseDetailActivity as the key listener, so the back key goes
 * through showFloat instead of the default back handling.
 */
public class TrainingCourseFragmentNew extends BaseFragment implements DispatchKeyEventListener {

    /**
     * Static, so it is shared by every instance: initData sets it false and onDestroyView sets it
     * true, and it reflects whichever instance changed it last.
     */
    public static boolean isDestory = true;
    /**
     * Checked as one set: the video room is entered only when every one of these is granted.
     */
    private static final String[] TRTC_VIDEO_PERMISSION = {
            Manifest.permission.CAMERA,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Request code passed to EasyPermissions.requestPermissions and matched again in
     * onRequestPermissionsResult; both places must use this same constant.
     */
    private static final int RC_TRTC_VIDEO_PERMISSION = 10086;

    ImageView ivHeartRateMonitor;
    boolean isShowFloat = true;

    RelativeLayout rlEmpty;
    FrameLayout flContainer;

    /**
     * Null marks a group course; nearly every method branches on this to choose between the
     * single-trainee heart-rate views and the group trainee grid, and sends -1 or null as the
     * trainee id to the server.
     */
    public ClubTraineeInfo clubTraineeInfo;//团体课用不着
    public TrainPlanCourseDetail trainPlanCourseDetail;
    /**
     * Read from the arguments and passed on to TrainingCourseManager and to the detail screen
     * reopened after completion.
     */
    public Long trainPlanId;
    /**
     * Passed through unchanged to TrainingCourseManager, the all-actions fragment and the reopened
     * detail screen.
     */
    public int pos;
    /**
     * Collects the summary sent by completeCourse; created in initData with the course's trainee
     * mood when the arguments carry none.
     */
    public CompleteTrainPlanCourse completeTrainPlanCourse;
    /**
     * Rest seconds of the last completed group, subtracted from the next group's elapsed time so
     * the rest is not counted as action time.
     */
    int lastRestTimeSecs = 0;
    /**
     * Start of the current group's timing; reset each time a group is completed without a status.
     */
    long startActionTs = System.currentTimeMillis();
    /**
     * Created only for a personal course; it is page 1 of the heart-rate pager and the source of
     * the statistics copied in completeCourse.
     */
    HeartRateChartFragment heartRateChartFragment;
    ProgressBar progressBar;
    TextView tvHint;
    ChronographProgressView2 mChronographProgressView;
    TextView tvFinish;
    TextView tvCourseTime;
    ImageView ivBack;
    TextView tvTitle;
    LinearLayout llAllAction;
    CustomViewPager mViewPager;

    //点击按钮，判断时间差，开始暂停
    TextView tvPauseHint;
    ImageView ivPause;
    TextView tvPause;
    /**
     * Set in onCreateView and nulled in onDestroyView; isFragmentViewActive treats null as a dead
     * view.
     */
    private Training3CourseBinding binding;
    ViewPager vpHeartRate;
    PageIndicatorView mPageIndicatorView;
    RecyclerView rvTrainee;
    //团体课训练学员adapter
    TrainingTraineeForGroupHeartRateAdapter mTrainingTraineeForGroupAdapter;
    RelativeLayout rlTraineeList;//整个列表

    /**
     * Per-course record from TrainingCourseManager; its pause flag drives the pause button and
     * timer, and lastUpdateTs is the last activity time used by isShouldPause to detect idleness.
     */
    LastTrainingRecord lastTrainingRecord;
    /**
     * Heart-rate device chosen for the personal trainee; null makes setDeviceUI show the empty,
     * no-device layout.
     */
    ScanResult selectScanResult;

    /**
     * Seconds of training counted so far, excluding pauses; recomputed by setCostTime and sent as
     * the actual cost when the course is completed.
     */
    private int costTime = 0;
    /**
     * One list per course stage, in the same order as getCourseStages; sortData clears and refills
     * these lists rather than replacing them.
     */
    public List<List<TrainPlanAction>> mSortActions = new ArrayList<>();
    /**
     * Flattened action list whose index equals the ViewPager page index; every navigation helper
     * indexes into it, and the page adapter receives this same list.
     */
    List<TrainPlanAction> allActions = new ArrayList<>();
    /**
     * Single reused object that is refilled and serialized each time the current action is
     * broadcast.
     */
    CurrentAction currentAction = new CurrentAction();
    /**
     * Stays -1 until an UpdateHeatAlgorithmEvent arrives; the heart-rate calculations shown here
     * read the algorithm from PreferUtils instead.
     */
    private int heartRateAlgorithm = -1;
    /**
     * Packs the arguments under the keys initData reads back; trainPlanId must be non-null because
     * putLong unboxes it.
     */
    public static TrainingCourseFragmentNew newInstance(ClubTraineeInfo clubTraineeInfo, TrainPlanCourseDetail trainPlanCourseDetail,
                                                        int pos, Long trainPlanId, CompleteTrainPlanCourse completeTrainPlanCourse, int currentActionPos) {
        TrainingCourseFragmentNew fragment = new TrainingCourseFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putParcelable("trainPlanCourseDetail", trainPlanCourseDetail);
        bundle.putInt("pos", pos);
        bundle.putLong("trainPlanId", trainPlanId);
        bundle.putParcelable("completeTrainPlanCourse", completeTrainPlanCourse);
        bundle.putInt("currentActionPos", currentActionPos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are inflated and copied into fields first, because initClickListeners and initData
        // use those fields.
        binding = Training3CourseBinding.inflate(inflater, container, false);
        bindViews();
        initClickListeners();
        initData();
        return binding.getRoot();
    }

    /**
     * Main-thread handler for every delayed step; onDestroyView removes all its callbacks, and
     * each posted runnable also checks isFragmentViewActive before touching views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Copies the binding's views into fields so the rest of the class can use short names; some of
     * these fields are declared further down.
     */
    private void bindViews() {
        ivHeartRateMonitor = binding.ivHeartRateMonitor;
        rlEmpty = binding.rlEmpty;
        flContainer = binding.flContainer;
        progressBar = binding.progressBar;
        tvHint = binding.tvHint;
        mChronographProgressView = binding.cpv;
        tvFinish = binding.tvFinish;
        tvCourseTime = binding.tvCourseTime;
        ivBack = binding.ivBack;
        tvTitle = binding.tvTitle;
        llAllAction = binding.llAllAction;
        mViewPager = binding.vp;
        tvPauseHint = binding.tvPauseHint;
        ivPause = binding.ivPause;
        tvPause = binding.tvPause;
        vpHeartRate = binding.vpHeartRate;
        mPageIndicatorView = binding.pageIndicatorView;
        rvTrainee = binding.rvTrainee;
        rlTraineeList = binding.rlTraineeList;
        ivScaleTrtc = binding.ivScaleTrtc;
        rlTrtc = binding.rlTrtc;
        tvCurrentAction = binding.tvCurrentAction;
        tvPreAction = binding.tvPreAction;
        ivPreActionArrow = binding.ivPreActionArrow;
        tvNextAction = binding.tvNextAction;
        ivNextActionArrow = binding.ivNextActionArrow;
        ivCurrentLooper = binding.ivCurrentLooper;
        ivPreLooper = binding.ivPreLooper;
        ivNextLooper = binding.ivNextLooper;
    }

    /**
     * Every clickable view shares onViewClicked, which dispatches on the view id.
     */
    private void initClickListeners() {
        binding.ivHeartRateMonitor.setOnClickListener(this::onViewClicked);
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.llAllAction.setOnClickListener(this::onViewClicked);
        binding.llPause.setOnClickListener(this::onViewClicked);
        binding.llFinish.setOnClickListener(this::onViewClicked);
        binding.tvDeleteTrainee.setOnClickListener(this::onViewClicked);
        binding.ivScaleTrtc.setOnClickListener(this::onViewClicked);
        binding.ivAddTrainee.setOnClickListener(this::onViewClicked);
        binding.tvPreAction.setOnClickListener(this::onViewClicked);
        binding.tvNextAction.setOnClickListener(this::onViewClicked);
        binding.tvCurrentAction.setOnClickListener(this::onViewClicked);
    }

    /**
     * Reads the arguments, sets up the clock, pause state, floating-window state and device views,
     * then after 200 ms builds the action pages and heart-rate pager, and finally enters the video
     * room for remote courses.
     */
    public void initData() {
        pageTitle = "执行训练";
        // Keeps the screen on for the whole training session.
        _mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isDestory = false;
        SoundPlayUtils.init(_mActivity);
        // Registered here and unregistered in onDestroyView; every @Subscribe handler below
        // depends on this registration.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            trainPlanCourseDetail = bundle.getParcelable("trainPlanCourseDetail");
            pos = bundle.getInt("pos");
            trainPlanId = bundle.getLong("trainPlanId");
            completeTrainPlanCourse = bundle.getParcelable("completeTrainPlanCourse");
            currentActionPos = bundle.getInt("currentActionPos");
            // A missing detail is replaced by a new empty object so the calls below have an object
            // to read.
            if (trainPlanCourseDetail == null) {
                trainPlanCourseDetail = new TrainPlanCourseDetail();
            }
        }

        // Initial clock text is zero elapsed over the planned duration; setCostTime treats that
        // duration as minutes.
        Utils.setRelativeSizeStr(tvCourseTime, "00:00/", trainPlanCourseDetail.getTrainPlanCourse().getDuration() + "");
        Utils.setDinCondensedBoldTypeface(_mActivity, tvCourseTime);
        // Records this course in the manager with action position 0; onPageSelected later updates
        // the saved position.
        TrainingCourseManager.getInstance().setTrainingCourse(clubTraineeInfo, trainPlanCourseDetail, trainPlanId, 0, pos);
        // Must run before the timer logic because it loads lastTrainingRecord, which setTimer and
        // isShouldPause read.
        setPauseUI();

        tvTitle.setText(trainPlanCourseDetail.getTrainPlanCourse().getName());
        ((TrainPlanCourseDetailActivity) _mActivity).setDispatchKeyEventListener(this);
        // Used when the arguments carried no completion object; only the trainee mood is carried
        // over.
        if (completeTrainPlanCourse == null) {
            completeTrainPlanCourse = new CompleteTrainPlanCourse();
            completeTrainPlanCourse.setTraineeMood(trainPlanCourseDetail.getTrainPlanCourse().getTraineeMood());
        }
        // With one course or none the floating controller is stopped; otherwise, after 800 ms,
        // this course is marked as the current one in the floating controller.
        if (TrainingCourseManager.getInstance().getTrainingCourses().size() <= 1) {
            FloatActionController.getInstance().stopMonkServer(_mActivity);
        } else {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFragmentViewActive()) return;

                    FloatActionController.getInstance().setCurrentCourse(trainPlanCourseDetail.getTrainPlanCourse().getId());
                }
            }, 800);
        }
        mChronographProgressView.setClubTraineeInfo(clubTraineeInfo);
        // Opens the photo and video screen for this course; a group course passes -1 as the
        // trainee id.
        mChronographProgressView.setCameraClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoAndPhotoActivity.getNewInstance(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(),
                        trainPlanCourseDetail.getTrainPlanCourse().getId(), trainPlanCourseDetail.getImgs());
            }
        });
        // Default weight and birthday for the personal trainee, so the weight and the age parsed
        // from the birthday for the heart-rate fragments below have values.
        if (clubTraineeInfo != null && clubTraineeInfo.getWeight() == null) {
            clubTraineeInfo.setWeight(50d);
        }
        if (clubTraineeInfo != null && clubTraineeInfo.getBirthday() == null) {
            clubTraineeInfo.setBirthday(DateUtils.str2Timestamp("1995-01-01", "yyyy-MM-dd"));
        }
        mChronographProgressView.setCallBack(new CallBack() {
            @Override
            public void finish(int status, TrainPlanAction trainPlanAction, TrainPlanGroup trainPlanGroup) {
                super.finish(status, trainPlanAction, trainPlanGroup);
            }
        });

        // Group course: a grid of trainee cards whose heart-rate state is updated by
        // BleHeartRateEvent and BleConnectStatusEvent.
        if (clubTraineeInfo == null) {//团体课
            mTrainingTraineeForGroupAdapter = new TrainingTraineeForGroupHeartRateAdapter(trainPlanCourseDetail.getCourseTrainees());
            BleManager.getInstance().checkGroupTraineeBleStatus(trainPlanCourseDetail.getTrainPlanCourse().getId(), trainPlanCourseDetail.getCourseTrainees());
            // Four columns on tablets, three otherwise.
            rvTrainee.setLayoutManager(new GridLayoutManager(_mActivity, QMUIDeviceHelper.isTablet(_mActivity) ? 4 : 3));
            rvTrainee.addItemDecoration(new DividerGridItemDecoration(_mActivity, "", ""));
            rvTrainee.setAdapter(mTrainingTraineeForGroupAdapter);
            mTrainingTraineeForGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    switch (view.getId()) {
                        case R.id.v_bg:
                        case R.id.tv_connect: {
                            // Opens the device list with the scan result already saved for that
                            // trainee, so the current device can be shown or changed.
                            BleDeviceListActivity.getNewInstance(_mActivity, TrainingCourseManager.getInstance()
                                            .getTrainingTrainee(trainPlanCourseDetail.getTrainPlanCourse().getId(),
                                                    mTrainingTraineeForGroupAdapter.getItem(position).getClubTraineeInfo().getId())
                                            .getScanResult(),
                                    mTrainingTraineeForGroupAdapter.getItem(position).getClubTraineeInfo(),
                                    tvTitle.getText().toString(), trainPlanCourseDetail.getTrainPlanCourse().getId(), position);
                            break;
                        }
                        case R.id.iv_exit: {
                            // The last remaining trainee cannot be removed; an error toast is
                            // shown instead of the confirmation dialog.
                            if (mTrainingTraineeForGroupAdapter.getData().size() == 1) {
                                ViewInject.toastError("不可删除全部会员");
                                return;
                            }
                            // Removal happens only after the confirmation dialog's finish(String)
                            // callback, and uses the position captured at click time.
                            UIHelper.create().getTraineeHintDialog(_mActivity, mTrainingTraineeForGroupAdapter.getData().get(position), new CallBack() {
                                @Override
                                public void finish(String str) {
                                    super.finish(str);
                                    deleteTrainee(position);
                                }
                            });
                        }
                        break;
                    }
                }
            });
            mTrainingTraineeForGroupAdapter.notifyDataSetChanged();
            BleManager.getInstance().setBluetoothManager();
        } else {//个人课
            BleManager.getInstance().setBluetoothManager();
            // Personal course: restores the device saved for this trainee and sets the device
            // views from it.
            dataRecovery();
        }

        if (clubTraineeInfo != null) {
            heartRateChartFragment = HeartRateChartFragment.newInstance(clubTraineeInfo.getId(),
                    trainPlanCourseDetail.getTrainPlanCourse().getId(), clubTraineeInfo.getSex(),
                    Integer.parseInt(DateUtils.getAge(clubTraineeInfo.getBirthday())),
                    clubTraineeInfo.getWeight());
        }
        // Page setup runs after a 200 ms delay and is skipped if the view is gone by then.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFragmentViewActive()) return;

                if (mViewPager != null) {
                    // sortData must run before the adapter is built, because the adapter is given
                    // the allActions list that sortData fills.
                    sortData();
                    mPageAdapter = new TrainingActionPageAdapter(_mActivity, getChildFragmentManager(),
                            allActions, trainPlanCourseDetail.getCourseTemplateId(), clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), trainPlanCourseDetail.getEmojis());
                    mViewPager.setAdapter(mPageAdapter);
                    // A page change refreshes the previous, current and next labels and stores the
                    // position in the manager, so the course can later reopen at that action.
                    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            setTabProgress();
                            TrainingCourseManager.getInstance().setTrainingCourseCurrentPos(trainPlanCourseDetail, position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    if (clubTraineeInfo != null) {

                        // Two pages: page 0 is a new heart-rate progress fragment, page 1 is the
                        // chart fragment held in heartRateChartFragment.
                        vpHeartRate.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                            @NonNull
                            @Override
                            public Fragment getItem(int position) {
                                if (position == 0) {
                                    return HeartRateProgressFragment.newInstance(clubTraineeInfo.getId(),
                                            trainPlanCourseDetail.getTrainPlanCourse().getId(), clubTraineeInfo.getSex(),
                                            Integer.parseInt(DateUtils.getAge(clubTraineeInfo.getBirthday())),
                                            clubTraineeInfo.getWeight());
                                } else {
                                    return heartRateChartFragment;
                                }
                            }

                            @Override
                            public int getCount() {
                                return 2;
                            }

                            @Nullable
                            @Override
                            public CharSequence getPageTitle(int position) {
                                return "";
                            }
                        });
                    }
                    // The indicator follows the heart-rate pager, which is hidden when no device
                    // is connected.
                    if (vpHeartRate != null && vpHeartRate.getVisibility() == View.GONE) {
                        mPageIndicatorView.setVisibility(View.GONE);
                    }
                    // The saved position is used only if it is a valid page; with 4 pages a saved
                    // position of 5 leaves the pager on page 0.
                    if (mPageAdapter.getCount() > currentActionPos) {
                        mViewPager.setCurrentItem(currentActionPos);
                    }
                    // setTabProgress needs mPageAdapter, which exists only from this point; the
                    // guide is started after it so its target views are laid out.
                    setTabProgress();
                    showGuide();
                }

            }
        }, 200);
        // Remote courses show the video area and enter the room once camera and audio permissions
        // are granted.
        if (trainPlanCourseDetail.getCourse().getCourseType() == CourseType.REMOTE_NORMAL.val()) {
            rlTrtc.setVisibility(View.VISIBLE);
            checkTrtcPermissionAndEnterRoom();
        }

    }

    /**
     * After 500 ms, reads the stored guide flags. The first time, it marks the training guide as
     * shown and highlights three targets once layout is done, posting StartGuideEvent when the
     * user finishes. Otherwise it asks for the floating-window permission. Any exception is
     * ignored.
     */
    private void showGuide() {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isFragmentViewActive() || tvTitle == null) return;

                    Guide guide = JsonUtils.object(PreferUtils.getGuide(), Guide.class);
                    if (!guide.isTraining()) {
                        //只能setTabProgress后再执行，防止view为空
                        guide.setTraining(true);
                        // The flag is saved before the guide is shown, so the guide is not started
                        // again on later visits.
                        PreferUtils.setGuide(JsonUtils.toJson(guide));
                        // Waits for a layout pass so the target views have positions and sizes;
                        // the listener removes itself so it runs once.
                        mChronographProgressView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                mChronographProgressView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // Three parallel lists: entry i gives the layout, highlight radius
                                // and shape for the i-th target view passed last to startTarget,
                                // so their order must match llAllAction, chronograph view, camera
                                // view.
                                List<Integer> layoutResIds = new ArrayList<>();
                                List<Float> radiuss = new ArrayList<>();
                                List<Integer> shapeTypes = new ArrayList<>();
                                layoutResIds.add(R.layout.target_training_all_action);
                                radiuss.add(90f);
                                shapeTypes.add(ShapeType.Circle.value());
                                layoutResIds.add(R.layout.target_training_chronograph);
                                radiuss.add(50f);
                                shapeTypes.add(ShapeType.Circle.value());
                                layoutResIds.add(R.layout.target_training_camera);
                                radiuss.add(50f);
                                shapeTypes.add(ShapeType.Circle.value());
                                startTarget(layoutResIds, radiuss, shapeTypes, new CallBack() {
                                    @Override
                                    public void finish(String str) {
                                        super.finish(str);
                                        EventBus.getDefault().post(new StartGuideEvent());
                                    }
                                }, llAllAction, mChronographProgressView.getChronographView(), mChronographProgressView.getCameraView());
                            }
                        });
                    } else {
                        FloatPermissionManager.getInstance().applyFloatWindow(_mActivity);
                    }
                } catch (Exception ignored) {
                }

            }
        }, 500);
    }

    /**
     * Hides all labels and loop icons, then fills previous, current and next from the pages around
     * the current item. For current item 2, page 1 fills the previous label, page 2 the current
     * label and page 3 the next label; on the first or last page one side stays hidden. It also
     * broadcasts the current action.
     */
    private void setTabProgress() {
        tvPreAction.setVisibility(View.GONE);
        ivPreActionArrow.setVisibility(View.GONE);
        tvNextAction.setVisibility(View.GONE);
        ivNextActionArrow.setVisibility(View.GONE);
        ivPreLooper.setVisibility(View.GONE);
        ivCurrentLooper.setVisibility(View.GONE);
        ivNextLooper.setVisibility(View.GONE);
        for (int i = 0; i < mPageAdapter.getCount(); i++) {
            if ((i + 1) == mViewPager.getCurrentItem()) {
                tvPreAction.setText(allActions.get(i).getName());
                tvPreAction.setVisibility(View.VISIBLE);
                ivPreActionArrow.setVisibility(View.VISIBLE);
                setLooper(i, ivPreLooper);
            } else if (i == mViewPager.getCurrentItem()) {
                currentAction.setTotalNum(allActions.size());
                currentAction.setCurrentActionPos(mViewPager.getCurrentItem());
                currentAction.setCurrentAction(allActions.get(mViewPager.getCurrentItem()));
                // The next position comes from getNextActionPos, which follows loop blocks and
                // returns the current position on the last page.
                currentAction.setNextActionPos(getNextActionPos(mViewPager.getCurrentItem()));
                currentAction.setNextAction(allActions.get(currentAction.getNextActionPos()));
                tvCurrentAction.setText(currentAction.getCurrentAction().getName());
                setLooper(i, ivCurrentLooper);

                // Broadcast on every refresh, so the remote side learns about each page change.
                TrtcCommand<CurrentAction> trtcCommand = new TrtcCommand<>();
                trtcCommand.setCode(TrtcCommandType.CurrentAction.value());
                trtcCommand.setCommand(TrtcCommandType.CurrentAction.toString());
                trtcCommand.setData(currentAction);
                EventBus.getDefault().post(new SendImMsgEvent(trainPlanCourseDetail.getTrainPlanCourse().getId(), JsonUtils.toJson(trtcCommand)));
            } else if ((i - 1) == mViewPager.getCurrentItem()) {
                tvNextAction.setText(allActions.get(i).getName());
                tvNextAction.setVisibility(View.VISIBLE);
                ivNextActionArrow.setVisibility(View.VISIBLE);
                setLooper(i, ivNextLooper);
            }
        }
    }

    /**
     * Computes the next position without moving the pager. Inside a loop it picks the next
     * unfinished action in that loop; when the loop is done it picks the action after END, or END
     * itself when END is the last action. Outside a loop it is position + 1, held at the last
     * page. For flags [-, START, -, END, -] at position 2 with action 3 finished and action 1
     * unfinished, it returns 1. Any exception gives 0.
     */
    public int getNextActionPos(int position) {
        int nextPos = 0;
        try {
            if (isInLooper(position)) {
                int startLooperPos = findStartLooperPos(position);
                int endLooperPos = findEndLooperPos(position);
                nextPos = getLooperNextUnFinishAction(position, startLooperPos);
                if (nextPos == -1) {
                    nextPos = endLooperPos + 1;
                    if (nextPos >= allActions.size()) {
                        nextPos = endLooperPos;
                    }
                }
            } else {
                nextPos = position + 1;
                if (nextPos >= mPageAdapter.getCount()) {
                    nextPos = position;
                }
            }
        } catch (Exception e) {
            nextPos = 0;
        }
        return nextPos;
    }

    /**
     * Moves the pager after a group is completed. Inside a loop it moves to the next unfinished
     * loop action, or past END when the loop is done. Outside a loop it advances only when every
     * group of the current action has a situation; otherwise, or on the last page, it stays and
     * rebroadcasts the current action. Exceptions are ignored.
     */
    public void getNextAction(int position) {
        try {
            if (isInLooper(position)) {
                int startLooperPos = findStartLooperPos(position);
                int endLooperPos = findEndLooperPos(position);
                int nextPos = getLooperNextUnFinishAction(position, startLooperPos);
                if (nextPos == -1) {
                    nextPos = endLooperPos + 1;
                    if (nextPos >= allActions.size()) {
                        mViewPager.setCurrentItem(endLooperPos);
                    } else {
                        mViewPager.setCurrentItem(nextPos);
                    }
                } else {
                    mViewPager.setCurrentItem(nextPos);
                }
            } else {
                if (isAllFinish(allActions.get(position))) {
                    int nextPos = position + 1;
                    if (nextPos < mPageAdapter.getCount()) {
                        mViewPager.setCurrentItem(nextPos);
                    } else {
                        sendCurrentActionMsg();
                    }
                } else {
                    sendCurrentActionMsg();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * START and END actions get their own icons, actions between them get the inside-loop icon,
     * and all other actions hide the icon.
     */
    private void setLooper(int pos, ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        if (allActions.get(pos).getLoopFlag() == ActionLooperType.START.value()) {
            imageView.setImageResource(R.mipmap.ic_looper_start);
        } else if (allActions.get(pos).getLoopFlag() == ActionLooperType.END.value()) {
            imageView.setImageResource(R.mipmap.ic_looper_end);
        } else {
            if (isInLooper(pos)) {
                imageView.setImageResource(R.mipmap.ic_looper_in);
            } else {
                imageView.setImageResource(R.mipmap.ic_transparent);
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Enters the room right away when all permissions are held; otherwise an explanation dialog is
     * shown first, and the system request is made only if the user confirms.
     */
    private void checkTrtcPermissionAndEnterRoom() {
        if (_mActivity == null) {
            return;
        }
        if (EasyPermissions.hasPermissions(_mActivity, TRTC_VIDEO_PERMISSION)) {
            enterTrtcVideoRoom();
        } else {
            UIHelper.create()
                    .getHintDialog(_mActivity, "权限请求", "为了给您提供视频直播服务，我们需要使用您的摄像头和麦克风。请允许我们访问这些权限，以便正常进行音视频通话",
                            "授权", "取消", new CallBack() {
                                @Override
                                public void finish(String str) {
                                    super.finish(str);
                                    EasyPermissions.requestPermissions(
                                            TrainingCourseFragmentNew.this,
                                            "为了给您提供视频直播服务，我们需要使用您的摄像头和麦克风。请允许我们访问这些权限，以便正常进行音视频通话",
                                            RC_TRTC_VIDEO_PERMISSION,
                                            TRTC_VIDEO_PERMISSION);
                                }
                            });
        }
    }

    /**
     * Re-checks the permissions instead of reading grantResults, and enters the room only if all
     * of them are now held.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RC_TRTC_VIDEO_PERMISSION) {
            if (_mActivity != null && EasyPermissions.hasPermissions(_mActivity, TRTC_VIDEO_PERMISSION)) {
                enterTrtcVideoRoom();
            } else {
                ViewInject.toastError("未获得相机或麦克风权限，无法开启直播");
            }
        }
    }

    /**
     * Loads the video room fragment into fl_container, using the trainer id as a string and the
     * course id cast to int.
     */
    private void enterTrtcVideoRoom() {
        if (!isAdded() || _mActivity == null) {
            return;
        }
        loadRootFragment(R.id.fl_container, TRTCVideoRoomFragment.newInstance(
                "" + UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),
                (int) trainPlanCourseDetail.getTrainPlanCourse().getId().longValue()));
    }

    /**
     * Idle check run on each timer tick. If more seconds than the configured pause time have
     * passed since the last activity, the record is marked paused and backdated to the moment the
     * threshold was crossed, and a system pause log starting then is created. With a pause time of
     * 300 s and 320 s idle, lastUpdateTs becomes now − 20 s, which is exactly 300 s after the old
     * value.
     */
    public void isShouldPause() {
        if (tvPauseHint == null) return;// 防空保护

        if (DateUtils.getSecs(System.currentTimeMillis(), lastTrainingRecord.getLastUpdateTs()) > PreferUtils.getPauseTime()) {
            lastTrainingRecord.setPause(true);
            lastTrainingRecord.setLastUpdateTs(System.currentTimeMillis() -
                    (DateUtils.getSecs(System.currentTimeMillis(), lastTrainingRecord.getLastUpdateTs()) - PreferUtils.getPauseTime()) * 1000);
            // Id 0 and end 0 make addTrainPlanCoursePauseLog leave both fields unset, creating an
            // open log; if the request fails, the pause flag is set back to false.
            addTrainPlanCoursePauseLog(0, lastTrainingRecord.getLastUpdateTs(), 0, "系统暂停");
        } else {
            tvPauseHint.setVisibility(View.GONE);
            AnimationUtils.stopFlick(tvPauseHint);
        }
    }

    /**
     * Loads the course's record. A lastUpdateTs of 0 means a fresh record, which is set to running
     * as of now. Otherwise the course counts as paused exactly when its last pause log has no end
     * time. A running course is checked for idleness at once; a paused one shows the resume button
     * and the flashing hint. Finally the clock is started or frozen.
     */
    public void setPauseUI() {
        lastTrainingRecord = TrainingCourseManager.getInstance().getLastTrainingRecord(trainPlanCourseDetail.getTrainPlanCourse().getId());
        if (lastTrainingRecord.getLastUpdateTs() == 0) {
            lastTrainingRecord.setPause(false);
            lastTrainingRecord.setLastUpdateTs(System.currentTimeMillis());
            lastTrainingRecord.setPlanCourseId(trainPlanCourseDetail.getTrainPlanCourse().getId());
        } else {
            if (trainPlanCourseDetail.getTrainPlanCoursePauseLogs().size() > 0 && trainPlanCourseDetail.getTrainPlanCoursePauseLogs().get(trainPlanCourseDetail.getTrainPlanCoursePauseLogs().size() - 1).getEndTime() == null) {
                lastTrainingRecord.setPause(true);
            } else {
                lastTrainingRecord.setPause(false);
            }
            if (!lastTrainingRecord.isPause()) {
                isShouldPause();
            } else {
                ivPause.setImageResource(R.mipmap.ic_start_2);
                tvPause.setText(R.string.start);
                tvPauseHint.setVisibility(View.VISIBLE);
                AnimationUtils.startFlick(tvPauseHint);
            }
        }
        setTimer();
    }

    /**
     * Exists only while the course is running; cancelled and nulled on every pause and in
     * onDestroyView.
     */
    TextViewTimer mTextViewTimer;

    /**
     * Running: a ticker recomputes the cost and checks for idleness each second. Paused: the clock
     * is frozen at the start of the latest pause log, or at lastUpdateTs when there are no logs.
     */
    public void setTimer() {

        if (!lastTrainingRecord.isPause()) {

            mTextViewTimer = new TextViewTimer(tvCourseTime, 100000000, 1000, false, TextViewTimer.MinFormat, new CallBack() {
                @Override
                public void onTick(int millisUntilFinished) {
                    super.onTick(millisUntilFinished);
                    setCostTime(System.currentTimeMillis());
                    isShouldPause();
                }
            });
            mTextViewTimer.start();
        } else {
            if (trainPlanCourseDetail.getTrainPlanCoursePauseLogs().size() > 0) {
                setCostTime(trainPlanCourseDetail.getTrainPlanCoursePauseLogs().get(
                        trainPlanCourseDetail.getTrainPlanCoursePauseLogs().size() - 1).getStartTime());
            } else {
                setCostTime(lastTrainingRecord.getLastUpdateTs());
            }
        }
    }

    /**
     * Offers the floating window if courses remain, then removes pending handler work, stops
     * timers, drops view references, and unregisters from the activity key dispatch and from
     * EventBus.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // showFloat may finish the activity, so it runs before the references below are cleared.
        if (TrainingCourseManager.getInstance().getTrainingCourses().size() > 0) {
            showFloat();
        }
        mainHandler.removeCallbacksAndMessages(null); // 清除所有 Handler 消息，防止已销毁 View 泄漏
        isDestory = true;
        if (mTextViewTimer != null) {
            mTextViewTimer.cancel();
            mTextViewTimer = null;
        }
        mChronographProgressView.resetTimer();
        binding = null;  // 必须手动置空引用
        // The HTTP callbacks in this class check tvCourseTime == null to ignore responses that
        // arrive after the view is destroyed.
        tvCourseTime = null;
        ((TrainPlanCourseDetailActivity) _mActivity).setDispatchKeyEventListener(null);
        EventBus.getDefault().unregister(this);
        SoundPlayUtils.setEmpty();
    }

    /**
     * Lets other screens ask for the current action to be broadcast again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendCurrentActionEvent event) {
        sendCurrentActionMsg();
    }

    /**
     * Caller must supply the same argument keys that initData reads.
     */
    public static TrainingCourseFragmentNew newInstance(Bundle bundle) {
        TrainingCourseFragmentNew trainingCourseFragment = new TrainingCourseFragmentNew();
        trainingCourseFragment.setArguments(bundle);
        return trainingCourseFragment;
    }

    /**
     * Delivered on the posting thread; it only stores the value.
     */
    @Subscribe
    public void onEvent(UpdateHeatAlgorithmEvent event) {
        heartRateAlgorithm = event.getHeartAlgorithm();
    }

    /**
     * Group courses only: finds the trainee's card by id and updates its connection flag, minimum,
     * maximum and current heart rate, calories, clamped heart-rate percent and zone counter, then
     * redraws the grid. Events for trainees not in the list are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleHeartRateEvent event) {
        if (clubTraineeInfo != null) return;
        GroupTraineeLight light = null;
        for (GroupTraineeLight groupTraineeLight : trainPlanCourseDetail.getCourseTrainees()) {
            if (groupTraineeLight.getTraineeId().equals(event.getTraineeId())) {
                light = groupTraineeLight;
                break;
            }
        }
        if (light == null) return;
        TrainingTrainee trainingTrainee = TrainingCourseManager.getInstance()
                .getTrainingTrainee(trainPlanCourseDetail.getTrainPlanCourse().getId(), light.getTraineeId());
        light.setConnect(true);
        // A minimum of 0 means unset, so the first reading is taken; after that a 0 reading does
        // not lower it, but any smaller positive reading does.
        if (light.getMinHeartRate() == 0 || (event.getHeartRate() > 0 && light.getMinHeartRate() > event.getHeartRate())) {
            light.setMinHeartRate(event.getHeartRate());
        }
        if (light.getMaxHeartRate() < event.getHeartRate()) {
            light.setMaxHeartRate(event.getHeartRate());
        }
        light.setCurrentHeartRate(event.getHeartRate());
        // Calories come from the heart-rate list the manager keeps for this trainee.
        light.setCalorie(trainingTrainee.getHeartRates());
        //更新心率百分比，进度条
        int heartPercent = (int) HeartRateUtils.getStatusPercent(PreferUtils.getHeartAlgorithm(), event.getHeartRate(),
                trainingTrainee.getStaticBpm(), Integer.parseInt(DateUtils.getAge(light.getBirthday())));
        // Clamped to 0..100, so a reading of 120% shows as 100.
        if (heartPercent < 0) {
            heartPercent = 0;
        }
        if (heartPercent > 100) {
            heartPercent = 100;
        }
        light.setHeartPercent(heartPercent);
        double ratioPercent = Utils.getRatioStatusPercent2(heartPercent);
        // Zone bands on the ratio: ≤50 arder, ≤60 warm, ≤70 hiit, ≤80 promote, ≤90 lactate, above
        // 90 limit; a ratio of 65 counts as hiit.
        if (ratioPercent <= 50) {
            light.addArderStatus();
        } else if (ratioPercent <= 60) {
            light.addWarmStatus();
        } else if (ratioPercent <= 70) {
            light.addHiitStatus();
        } else if (ratioPercent <= 80) {
            light.addPromoteStatus();
        } else if (ratioPercent <= 90) {
            light.addLactateStatus();
        } else {
            light.addLimitStatus();
        }
        mTrainingTraineeForGroupAdapter.notifyDataSetChanged();
    }

    /**
     * Resets the idle clock and then takes one of two paths: with no status, it completes the
     * group with its measured time; with a status, it sets the group's situation, and sending the
     * same status again clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CompleteTrainPlanGroupEvent event) {
        lastTrainingRecord.setLastUpdateTs(System.currentTimeMillis());
        showProgressDialog();
        event.getTrainPlanGroup().setDoCount(event.getTrainPlanGroup().getDoCount());
        event.getTrainPlanGroup().setDoWeight(event.getTrainPlanGroup().getDoWeight());
        event.getTrainPlanGroup().setDoRightWeight(event.getTrainPlanGroup().getDoRightWeight());
        event.getTrainPlanGroup().setDoWeightUnit(event.getTrainPlanGroup().getDoWeightUnit());
        event.getTrainPlanGroup().setDoRestTime(event.getTrainPlanGroup().getDoRestTime());
        event.getTrainPlanGroup().setDoKeepTimeUnit(event.getTrainPlanGroup().getDoKeepTimeUnit());
        event.getTrainPlanGroup().setDoKeepTime(event.getTrainPlanGroup().getDoKeepTime());
        event.getTrainPlanGroup().setDoApparatus(event.getTrainPlanGroup().getDoApparatus());
        if (event.getStatus() == null) {
            // Elapsed seconds since the group started, minus the previous rest: started 100 s ago
            // after a 60 s rest gives 40. A negative result, such as 30 s elapsed with 60 s rest,
            // falls back to the raw 30 s.
            int costTime = DateUtils.getDurationSec(startActionTs, System.currentTimeMillis()) - lastRestTimeSecs;
            if (costTime < 0) {
                costTime = costTime + lastRestTimeSecs;
            }
            // Starts timing for the next group at the moment this one is sent.
            startActionTs = System.currentTimeMillis();
            event.getTrainPlanGroup().setActualCostTime(costTime);
            TrainPlanRequest.getInstance().completeTrainPlanGroup(_mActivity, clubTraineeInfo != null ? clubTraineeInfo.getId() : -1, event.getTrainPlanGroup(), new HttpCallBack() {
                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    if (tvCourseTime == null) return;
                    //有休息时间时按设置自动开始倒计时
                    if (event.getTrainPlanGroup().getDoRestTime() != null) {
                        if (PreferUtils.getAutoCountDown()) {
                            mChronographProgressView.startChronograph(event.getTrainPlanGroup().getDoRestTime(), true);
                        }
                        // Stored so the next group's cost can subtract this rest; no rest time
                        // means nothing is subtracted.
                        lastRestTimeSecs = event.getTrainPlanGroup().getDoRestTime();
                    } else {
                        lastRestTimeSecs = 0;
                    }
                    mChronographProgressView.stopActionTimer();
                    // Refresh is posted before advancing, so the finished group shows as done on
                    // its page.
                    EventBus.getDefault().post(new TrainingActionRefreshEvent(event.getTrainPlanGroup()));
                    getNextAction(mViewPager.getCurrentItem());
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    super.onFailure(errCode, errMsg);
                    // The refresh is posted on failure too, so the page redraws the group from its
                    // current data.
                    EventBus.getDefault().post(new TrainingActionRefreshEvent(event.getTrainPlanGroup()));
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                }
            });
        } else {
            Integer status = event.getStatus();
            // Repeating the current status clears it: -1 is sent and the local situation is set to
            // null.
            if (event.getTrainPlanGroup().getSituation() != null && event.getTrainPlanGroup().getSituation().equals(event.getStatus())) {
                status = -1;
                event.getTrainPlanGroup().setSituation(null);
            }
            TrainPlanRequest.getInstance().updatePlanGroupSituation(_mActivity, clubTraineeInfo != null ? clubTraineeInfo.getId() : -1,
                    event.getTrainPlanGroup().getId(), status, new HttpCallBack() {
                        @Override
                        public void onSuccess(String data) {
                            super.onSuccess(data);
                            if (tvCourseTime == null) return;
                            // A non-null situation means a status was set, so the pager advances;
                            // null means it was cleared, so only a toast is shown.
                            if (event.getTrainPlanGroup().getSituation() != null) {
                                getNextAction(mViewPager.getCurrentItem());
                            } else {
                                ViewInject.toast("已取消");
                            }
                            EventBus.getDefault().post(new TrainingActionRefreshEvent(event.getTrainPlanGroup()));
                        }

                        @Override
                        public void onFailure(int errCode, String errMsg) {
                            super.onFailure(errCode, errMsg);
                            // On failure the situation is set back to the status from the event,
                            // which in the clearing case restores the value that was removed
                            // locally.
                            event.getTrainPlanGroup().setSituation(event.getStatus());
                            EventBus.getDefault().post(new TrainingActionRefreshEvent(event.getTrainPlanGroup()));
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dialogDismiss();
                        }
                    });
        }

    }

    /**
     * Completes several groups in one request, then refreshes the affected action and advances the
     * pager as a single completion would.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CompleteBatchTrainPlanGroupEvent event) {
        showProgressDialog();
        TrainPlanRequest.getInstance().completeBatchTrainPlanGroup(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(),
                event.getTrainPlanGroups(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        if (tvCourseTime == null) return;

                        EventBus.getDefault().post(new BatchCompleteRefreshEvent(event.getTrainPlanGroups(), event.getTrainPlanActionId()));
                        getNextAction(mViewPager.getCurrentItem());
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        super.onFailure(errCode, errMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyBatchGroupEvent event) {
    }

    /**
     * Captures the current page and its action before the 300 ms delay, so the replacement applies
     * to the action shown when the event arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReplaceActionEvent event) {
        lastTrainingRecord.setLastUpdateTs(System.currentTimeMillis());
        int currentPos = mViewPager.getCurrentItem();
        TrainPlanAction trainPlanAction = allActions.get(mViewPager.getCurrentItem());
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFragmentViewActive()) return;

                showProgressDialog();
                TrainPlanRequest.getInstance().replacePlanAction(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(),
                        trainPlanAction.getId(), trainPlanAction.getStage(), event.getActionDetail(), trainPlanAction.getNumber(), new HttpCallBack() {
                            @Override
                            public void onSuccess(String data) {
                                super.onSuccess(data);
                                if (tvCourseTime == null) return;
                                dialogDismiss();
                                TrainPlanAction action = JsonUtils.object(data, TrainPlanAction.class);

                                // The server's new action replaces the old one in the course list;
                                // it is added at the end, and updateUI re-sorts it into place by
                                // stage and index.
                                trainPlanCourseDetail.getTrainPlanAction().remove(trainPlanAction);
                                trainPlanCourseDetail.getTrainPlanAction().add(action);

                                updateUI(currentPos);
                            }

                            @Override
                            public void onFailure(int errCode, String errMsg) {
                                super.onFailure(errCode, errMsg);
                                dialogDismiss();
                            }
                        });
            }
        }, 300);
    }

    /**
     * Rebuilds allActions from the course detail, refreshes the pages and redraws the previous,
     * current and next labels.
     */
    private void updateUI(int currentItem) {
        sortData();
        mPageAdapter.notifyDataSetChanged();
        setTabProgress();
    }

    /**
     * Removes the action from both the course list and the flattened page list; no re-sort is
     * needed because removal keeps the order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrainingActionDeleteEvent event) {
        trainPlanCourseDetail.getTrainPlanAction().remove(event.getTrainPlanAction());
        allActions.remove(event.getTrainPlanAction());
        mPageAdapter.notifyDataSetChanged();
        setTabProgress();
    }

    /**
     * Takes the new course detail as a whole and rebuilds the pages from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrainingUpdateActionsEvent event) {
        int currentPos = mViewPager.getCurrentItem();
        trainPlanCourseDetail = event.getTrainPlanCourseDetail();
        updateUI(currentPos);
    }

    /**
     * Delivered on the posting thread; starts the chronograph for the given seconds and binds it
     * to the action and group that requested it.
     */
    @Subscribe
    public void onEvent(ChronographEvent event) {
        if (event.getTrainPlanAction() != null) {
            mChronographProgressView.startChronograph(event.getSecs(), false);
            mChronographProgressView.setTrainPlanAction(event.getTrainPlanAction());
            mChronographProgressView.setTrainPlanGroup(event.getTrainPlanGroup());
        }
    }

    /**
     * Stores the chosen device for the trainee in the manager. For a personal course it also
     * toggles between the empty layout and the heart-rate pager, depending on whether a device was
     * chosen.
     */
    @Subscribe
    public void onEvent(BleSelectDeviceEvent event) {
        if (clubTraineeInfo == null) {
            TrainingCourseManager.getInstance().getTrainingTrainee(
                    trainPlanCourseDetail.getTrainPlanCourse().getId(), event.getTraineeId()).setScanResult(event.getScanResult());
        } else {
            TrainingCourseManager.getInstance().getTrainingTrainee(
                    trainPlanCourseDetail.getTrainPlanCourse().getId(), clubTraineeInfo.getId()).setScanResult(event.getScanResult());
            selectScanResult = event.getScanResult();
            if (rlEmpty != null) {
                if (selectScanResult != null) {
                    rlEmpty.setVisibility(View.GONE);
                    vpHeartRate.setVisibility(View.VISIBLE);
                    mPageIndicatorView.setVisibility(View.VISIBLE);
                } else {
                    rlEmpty.setVisibility(View.VISIBLE);
                    vpHeartRate.setVisibility(View.GONE);
                    mPageIndicatorView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Keeps the course's image list current, so the camera screen and the completed detail receive
     * the latest images.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddImgEvent addImgEvent) {
        trainPlanCourseDetail.setImgs(addImgEvent.getImgs());
    }

    /**
     * Group course: updates weight and birthday of the trainee at the event's position. Personal
     * course: applies only a non-empty birthday and a non-zero weight, then pushes sex, age and
     * weight to the chart fragment.
     */
    @Subscribe
    public void onEvent(TraineeUpdateWeightEvent event) {
        if (clubTraineeInfo == null) {//如果为空，说明为团体课
            trainPlanCourseDetail.getCourseTrainees().get(event.getTraineePosition()).setWeight(event.getWeight());
            trainPlanCourseDetail.getCourseTrainees().get(event.getTraineePosition()).setBirthday(DateUtils.str2Timestamp(event.getBirthday(), "yyyy-MM-dd"));
        } else {
            if (!TextUtils.isEmpty(event.getBirthday())) {
                clubTraineeInfo.setBirthday(DateUtils.dateToUnixTimestamp(event.getBirthday(), "yyyy-MM-dd"));
                clubTraineeInfo.setBirthdayStr(event.getBirthday());
            }

            if (event.getWeight() != 0) {
                clubTraineeInfo.setWeight(event.getWeight());
            }
            heartRateChartFragment.setData(clubTraineeInfo.getSex(), Integer.parseInt(DateUtils.getAge(clubTraineeInfo.getBirthday())),
                    clubTraineeInfo.getWeight());
        }
    }

    /**
     * Container of the video area; shown for remote courses and hidden by setDeviceUI.
     */
    RelativeLayout rlTrtc;
    ImageView ivScaleTrtc;

    /**
     * Group: updates the matching trainee's connected flag and redraws the grid. Personal: on
     * connect, reloads the saved device and shows the heart-rate pager; on disconnect, shows the
     * no-device layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleConnectStatusEvent event) {
        if (clubTraineeInfo == null) {//团体課
            for (GroupTraineeLight light : trainPlanCourseDetail.getCourseTrainees()) {
                if (event.getTraineeId().equals(light.getTraineeId())) {
                    light.setConnect(event.isConnected());
                    break;
                }
            }
            mTrainingTraineeForGroupAdapter.notifyDataSetChanged();
        } else {//單人課
            if (event.isConnected()) {
                selectScanResult = TrainingCourseManager.getInstance().getTrainingTrainee(
                        trainPlanCourseDetail.getTrainPlanCourse().getId(), clubTraineeInfo.getId()).getScanResult();
                setDeviceUI();
                vpHeartRate.setVisibility(View.VISIBLE);
                mPageIndicatorView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
            } else {
                noDeviceUI();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleStopReconnectEvent event) {

    }

    /**
     * Personal course only, since it reads the trainee id; restores the saved device so the
     * heart-rate views match it.
     */
    private void dataRecovery() {
        selectScanResult = TrainingCourseManager.getInstance()
                .getTrainingTrainee(trainPlanCourseDetail.getTrainPlanCourse().getId(), clubTraineeInfo.getId())
                .getScanResult();
        setDeviceUI();
    }


    /**
     * Once the guide ends, asks for the floating-window permission, the same step showGuide takes
     * when the guide was already shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GuideEndEvent guideEndEvent) {
        FloatPermissionManager.getInstance().applyFloatWindow(_mActivity);
    }

    /**
     * Applies a pause started from another screen: records the log, switches to the resume button
     * and flashing hint, and stops the ticker, which leaves the clock at its last shown value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddTrainingPauseLogEvent event) {
        trainPlanCourseDetail.getTrainPlanCoursePauseLogs().add(event.getTrainPlanCoursePauseLog());
        ivPause.setImageResource(R.mipmap.ic_start_2);
        tvPause.setText(R.string.start);
        tvPauseHint.setVisibility(View.VISIBLE);
        lastTrainingRecord.setPause(true);
        AnimationUtils.startFlick(tvPauseHint);
        if (mTextViewTimer != null) {
            mTextViewTimer.cancel();
            mTextViewTimer = null;
        }
    }

    /**
     * Closes the open pause after 200 ms, if the view is still alive then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContinueTrainingEvent event) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFragmentViewActive()) return;

                setEndTime();
            }
        }, 200);
    }

    /**
     * Asks the server to cancel the course. On success the course is removed from the manager, the
     * activity finishes and, for remote courses, a cancel command is sent. On failure with a
     * message containing the given phrase, the course is still removed and the activity finished.
     */
    private void cancelCourse() {
        showProgressDialog();
        TrainPlanRequest.getInstance().cancelTraining(_mActivity,
                clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(),
                trainPlanCourseDetail.getTrainPlanCourse().getId(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        if (tvCourseTime == null) return;
                        dialogDismiss();
                        TrainingCourseManager.getInstance().removeTrainingCourse(trainPlanCourseDetail.getTrainPlanCourse().getId());
                        _mActivity.finish();
                        if (trainPlanCourseDetail.getCourse().getCourseType() == CourseType.REMOTE_NORMAL.val()) {
                            TrtcBaseCommand trtcBaseCommand = new TrtcBaseCommand();
                            trtcBaseCommand.setCode(TrtcCommandType.CancelTraining.value());
                            trtcBaseCommand.setCommand(TrtcCommandType.CancelTraining.toString());
                            EventBus.getDefault().post(new SendImMsgEvent(trainPlanCourseDetail.getTrainPlanCourse().getId(), JsonUtils.toJson(trtcBaseCommand)));
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        super.onFailure(errCode, errMsg);
                        dialogDismiss();
                        if (!TextUtils.isEmpty(errMsg) && errMsg.contains("未开始")) {
                            TrainingCourseManager.getInstance().removeTrainingCourse(trainPlanCourseDetail.getTrainPlanCourse().getId());
                            _mActivity.finish();
                        }
                    }
                });
    }

    /**
     * Deletes the trainee on the server; on success the trainee's BLE link is dropped, the trainee
     * is removed from the course list and the grid is reloaded.
     */
    private void deleteTrainee(final int position) {
        showProgressDialog();
        GroupPlanRequest.getInstance().deleteTrainee(_mActivity, trainPlanCourseDetail.getTrainPlanCourse()
                .getId(), mTrainingTraineeForGroupAdapter.getData().get(position).getTraineeId(), new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                TrainingCourseManager.getInstance()
                        .getTrainingTrainee(trainPlanCourseDetail.getTrainPlanCourse().getId(),
                                trainPlanCourseDetail.getCourseTrainees().get(position).getTraineeId());
                BleManager.getInstance().changeBleTrainee(new ChangeBleTraineeEvent(false,
                        trainPlanCourseDetail.getTrainPlanCourse().getId(), trainPlanCourseDetail.getCourseTrainees().get(position).getTraineeId()));
                trainPlanCourseDetail.getCourseTrainees().remove(position);
                mTrainingTraineeForGroupAdapter.setNewData(trainPlanCourseDetail.getCourseTrainees());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

        });
    }

    /**
     * For a personal course, copies the heart-rate statistics from the chart fragment into the
     * completion object; the measured cost time is always added. Then it submits the completion
     * and, on success, reopens the detail screen with the finished course.
     */
    private void completeCourse() {
        if (heartRateChartFragment != null) {
            heartRateChartFragment.setStatus();
            // When the average is 0, getCalorie is called first, before the totals are read.
            if (heartRateChartFragment.getAverageHeartRate() == 0) {
                heartRateChartFragment.getCalorie();
            }
            completeTrainPlanCourse.setHiit(heartRateChartFragment.getTotalCalorie());
            completeTrainPlanCourse.setAveHeartRate(heartRateChartFragment.getAverageHeartRate());
            completeTrainPlanCourse.setArderStatus(heartRateChartFragment.getArderStatus());
            completeTrainPlanCourse.setHiitStatus(heartRateChartFragment.getHiitStatus());
            completeTrainPlanCourse.setLactateStatus(heartRateChartFragment.getLactateStatus());
            completeTrainPlanCourse.setPromoteStatus(heartRateChartFragment.getPromoteStatus());
            completeTrainPlanCourse.setLimitStatus(heartRateChartFragment.getLimitStatus());
            completeTrainPlanCourse.setWarmStatus(heartRateChartFragment.getWarmStatus());
            completeTrainPlanCourse.setMaxHeartRate(heartRateChartFragment.getMaxHeartRate());
            completeTrainPlanCourse.setMinHeartRate(heartRateChartFragment.getMinHeartRate());
            completeTrainPlanCourse.setMaxAgeHeartRate(heartRateChartFragment.getMaxAgeHeartRate());
            if (clubTraineeInfo != null) {
                completeTrainPlanCourse.setActualHeartRate(heartRateChartFragment.getHeartRates());
                if (heartRateChartFragment.getHeartRates().size() > 0) {
                    try {
                        // Duration is the number of heart-rate samples divided by 60 with integer
                        // division: 150 samples give 2.
                        completeTrainPlanCourse.setDuration(heartRateChartFragment.getHeartRates().size() / 60);
                    } catch (Exception e) {
                    }
                }
            }
            completeTrainPlanCourse.setHeartRateCalculationType(PreferUtils.getHeartAlgorithm());
        }
        completeTrainPlanCourse.setAcutalCostTime(costTime);
        showProgressDialog();
        // A group course sends a null trainee id together with the full trainee list.
        TrainPlanRequest.getInstance().completeTrainPlanCourse(_mActivity, clubTraineeInfo == null ? null : clubTraineeInfo.getId(),
                trainPlanCourseDetail.getTrainPlanCourse().getId(), completeTrainPlanCourse, trainPlanCourseDetail.getCourseTrainees(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        if (tvCourseTime == null) return;

                        // The server's course detail lacks the local images, stages, emojis and
                        // trainees, so they are copied in before the detail screen is reopened.
                        TrainPlanCourseDetail courseDetail = JsonUtils.object(data, TrainPlanCourseDetail.class);
                        courseDetail.setImgs(trainPlanCourseDetail.getImgs());
                        courseDetail.setCourseStages(trainPlanCourseDetail.getCourseStages());
                        courseDetail.setEmojis(trainPlanCourseDetail.getEmojis());
                        if (trainPlanCourseDetail.getCourseTrainees().size() > 0) {
                            // Removes one null entry from the trainee list before each trainee's
                            // plan course is marked finished.
                            trainPlanCourseDetail.getCourseTrainees().remove(null);
                            for (GroupTraineeLight light : trainPlanCourseDetail.getCourseTrainees()) {
                                light.getPlanCourse().setStatus(TrainPlanCourseStatus.FINISHED.value());
                            }
                            courseDetail.setCourseTrainees(trainPlanCourseDetail.getCourseTrainees());
                        }
                        // Cleanup order: drop the course from the manager, refresh course lists,
                        // disconnect BLE, then finish and reopen the detail screen with the
                        // completed data.
                        TrainingCourseManager.getInstance().removeTrainingCourse(trainPlanCourseDetail.getTrainPlanCourse().getId());
                        EventBus.getDefault().post(new RefreshTranPlanCourseEvent(null));
                        BleManager.getInstance().disconnect(true, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getId());
                        _mActivity.finish();
                        TrainPlanCourseDetailActivity.getNewInstance(_mActivity, clubTraineeInfo, courseDetail, trainPlanId, pos, currentActionPos);
                        if (trainPlanCourseDetail.getCourse().getCourseType() == CourseType.REMOTE_NORMAL.val()) {
                            TrtcCommand<TrainPlanCourseDetail> trtcCommand = new TrtcCommand<>();
                            trtcCommand.setCode(TrtcCommandType.CompleteTraining.value());
                            trtcCommand.setCommand(TrtcCommandType.CompleteTraining.toString());
                            try {
                                // The remote command carries a clone with the action list removed,
                                // leaving the local detail untouched.
                                TrainPlanCourseDetail clone = courseDetail.clone();
                                clone.setTrainPlanAction(null);
                                trtcCommand.setData(clone);
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                            EventBus.getDefault().post(new SendImMsgEvent(trainPlanCourseDetail.getTrainPlanCourse().getId(), JsonUtils.toJson(trtcCommand)));
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        super.onFailure(errCode, errMsg);
                        if (!TextUtils.isEmpty(errMsg) && errMsg.contains("未开始")) {
                            TrainingCourseManager.getInstance().removeTrainingCourse(trainPlanCourseDetail.getTrainPlanCourse().getId());
                            _mActivity.finish();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }
                });
    }


    /**
     * Elapsed seconds from the course start to the given time, minus the total paused seconds,
     * held at 0 or more. The count is capped at the planned duration plus 30 minutes: for a
     * 45-minute course, 76 counted minutes become 4500 s. The result is shown against the planned
     * total.
     */
    public void setCostTime(long currentTimeMillis) {
        costTime = DateUtils.getDurationSec(trainPlanCourseDetail.getTrainPlanCourse().getStartTime(), currentTimeMillis)
                - trainPlanCourseDetail.getTrainPlanCoursePauseTotalSeconds();
        if (costTime < 0) {
            costTime = 0;
        }
        // While counted time is 0 or 1 s, the idle timestamp is held at now, so isShouldPause
        // cannot pause the course at its very start.
        if (costTime <= 1) {
            lastTrainingRecord.setLastUpdateTs(System.currentTimeMillis());
        }
        if ((costTime / 60) > trainPlanCourseDetail.getTrainPlanCourse().getDuration() + 30) {
            costTime = (trainPlanCourseDetail.getTrainPlanCourse().getDuration() + 30) * 60;
        }
        Utils.setRelativeSizeStr(tvCourseTime, Utils.secsToMin2(costTime),
                "/" + Utils.secsToMin2(trainPlanCourseDetail.getTrainPlanCourse().getDuration() * 60));
    }

    /**
     * When the signed-in trainer is not the course's trainer, the activity just finishes. Errors
     * in that comparison are ignored and the flow continues. When Utils.showFloat allows it, all
     * running courses are handed to the floating controller with no current course, and the
     * activity finishes.
     */
    public void showFloat() {
        try {
            if (!UserInfoManager.getInstance().getUserInfo().getTrainer().getId().equals(trainPlanCourseDetail.getTrainer().getId())) {
                _mActivity.finish();
                return;
            }
        } catch (Exception ignored) {

        }
        if (com.tortelin.trainer.assistant.utils.Utils.showFloat(_mActivity)) {
            FloatActionController.getInstance().setTrainingCourse(TrainingCourseManager.getInstance().getTrainingCourses());
            FloatActionController.getInstance().setCurrentCourse(-1L);
            FloatActionController.getInstance().setTrainingCourseCallBack(BleManager.getInstance().trainingCourseCallBack);
            _mActivity.finish();
        }
    }

    /**
     * Opens the device list for the personal trainee's current device at position 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeDeviceEvent event) {
        BleDeviceListActivity.getNewInstance(_mActivity, selectScanResult, clubTraineeInfo, null, trainPlanCourseDetail.getTrainPlanCourse().getId(), 0);
    }

    /**
     * Answers the remote side's query by broadcasting the current action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReceiveTrtcMsgEvent event) {
        if (event.getCode() == TrtcCommandType.QueryCurrentAction.value()) {
            sendCurrentActionMsg();
        }
    }

    /**
     * False once the fragment is detached or its binding is cleared in onDestroyView; delayed
     * runnables check it before touching views.
     */
    private boolean isFragmentViewActive() {
        return isAdded() && getActivity() != null && binding != null;
    }

    /**
     * Same payload as the broadcast in setTabProgress, sent on demand; it reads allActions by the
     * current page, so the pages must already be built.
     */
    private void sendCurrentActionMsg() {
        currentAction.setTotalNum(allActions.size());
        currentAction.setCurrentActionPos(mViewPager.getCurrentItem());
        currentAction.setCurrentAction(allActions.get(mViewPager.getCurrentItem()));
        currentAction.setNextActionPos(getNextActionPos(mViewPager.getCurrentItem()));
        currentAction.setNextAction(allActions.get(currentAction.getNextActionPos()));

        TrtcCommand<CurrentAction> trtcCommand = new TrtcCommand<>();
        trtcCommand.setCode(TrtcCommandType.CurrentAction.value());
        trtcCommand.setCommand(TrtcCommandType.CurrentAction.toString());
        trtcCommand.setData(currentAction);

        EventBus.getDefault().post(new SendImMsgEvent(trainPlanCourseDetail.getTrainPlanCourse().getId(), JsonUtils.toJson(trtcCommand)));
    }

    /**
     * Refreshes the device views each time the fragment becomes visible again, for example after
     * returning from the device list.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        setDeviceUI();
    }

    /**
     * Group course: hides all personal views and shows the trainee grid. Personal: no device shows
     * the empty layout; a connected heart-rate manager hides it; otherwise the failed-reconnect
     * layout is shown unless a reconnect is in progress. Any exception while checking also shows
     * the failed-reconnect layout.
     */
    private void setDeviceUI() {
        if (clubTraineeInfo == null) {
            rlEmpty.setVisibility(View.GONE);
            rlTrtc.setVisibility(View.GONE);
            vpHeartRate.setVisibility(View.GONE);
            mPageIndicatorView.setVisibility(View.GONE);
            rlTraineeList.setVisibility(View.VISIBLE);
        } else {
            if (selectScanResult == null) {
                noDeviceUI();
            } else {
                try {
                    if (TrainingCourseManager.getInstance()
                            .getTrainingTrainee(trainPlanCourseDetail.getTrainPlanCourse()
                                    .getId(), clubTraineeInfo.getId()).getmHRSManager()
                            .isConnected()) {
                        rlEmpty.setVisibility(View.GONE);
                        rlTrtc.setVisibility(View.GONE);
                    } else {
                        if (!BaseScanActivity.isReconnect) {
                            reconnectFailUI();
                        }
                    }
                } catch (Exception e) {
                    reconnectFailUI();
                }
            }
        }
    }

    /**
     * The empty layout is shown except for remote courses, where the video takes that space; the
     * heart-rate pager is hidden and the hint is set but kept hidden.
     */
    private void noDeviceUI() {
        if (trainPlanCourseDetail.getCourse().getCourseType() != CourseType.REMOTE_NORMAL.val()) {
            rlEmpty.setVisibility(View.VISIBLE);
        }
        vpHeartRate.setVisibility(View.GONE);
        mPageIndicatorView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        tvHint.setVisibility(View.GONE);
        tvHint.setText(R.string.use_device_hint);
    }

    /**
     * Same as noDeviceUI, but the hint is visible and reports that reconnecting failed.
     */
    private void reconnectFailUI() {
        if (trainPlanCourseDetail.getCourse().getCourseType() != CourseType.REMOTE_NORMAL.val()) {
            rlEmpty.setVisibility(View.VISIBLE);
        }
        vpHeartRate.setVisibility(View.GONE);
        mPageIndicatorView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(R.string.reconnect_fail);
    }

    /**
     * Same layout with the progress bar and hint visible, for a reconnect in progress.
     */
    private void reconnectUI() {
        if (trainPlanCourseDetail.getCourse().getCourseType() != CourseType.REMOTE_NORMAL.val()) {
            rlEmpty.setVisibility(View.VISIBLE);
        }
        vpHeartRate.setVisibility(View.GONE);
        mPageIndicatorView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(R.string.reconnect_device);
    }


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    /**
     * Back key goes to showFloat, which may hand the course to the floating window and finish the
     * activity.
     */
    @Override
    public void dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            showFloat();
        }
    }


    /**
     * Dispatches every click registered in initClickListeners by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_heart_rate_monitor: {
                BleDeviceListActivity.getNewInstance(_mActivity, selectScanResult, clubTraineeInfo, tvTitle.getText().toString(), trainPlanCourseDetail.getTrainPlanCourse().getId(), 0);
                break;
            }
            case R.id.iv_back: {
                showFloat();
                break;
            }
            case R.id.ll_all_action: {
                // Opening the action list counts as activity, so the idle clock is reset.
                lastTrainingRecord.setLastUpdateTs(System.currentTimeMillis());
                // The action list opens from the clicked view's x position plus 15 dp, with 225 dp
                // as its second position value.
                start(TrainingCourseAllActionFragment.newInstance(clubTraineeInfo, trainPlanCourseDetail, pos, trainPlanId, completeTrainPlanCourse,
                        (int) view.getX() + DensityUtils.dip2px(_mActivity, 15), DensityUtils.dip2px(_mActivity, 225)));
                break;
            }
            case R.id.ll_pause: {
                // The button label gives the state: while it reads pause, the pause screen opens;
                // otherwise the open pause is closed.
                if (tvPause.getText().toString().equals(_mActivity.getString(R.string.pause))) {
                    TrainingPauseActivity.getNewInstance(_mActivity, false, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getId());
                } else {
                    setEndTime();
                }
                break;
            }
            case R.id.ll_finish: {
                // Confirm completes the course; the other button, routed to finish(int), asks for
                // a second confirmation before cancelling the course.
                UIHelper.create().getHintDialog(_mActivity, "提示", "您确定要结束课程么？", "确认",
                        "放弃课程", new CallBack() {
                            @Override
                            public void finish(String str) {
                                super.finish(str);
                                completeCourse();
                            }

                            @Override
                            public void finish(int position) {
                                super.finish(position);
                                UIHelper.create().getHintDialog(_mActivity, "您确定要放弃课程么？", "将删除本次训练课的相关操作记录，恢复到待上课前状态。", "确认", "取消", new CallBack() {
                                    @Override
                                    public void finish(String str) {
                                        super.finish(str);
                                        cancelCourse();
                                    }

                                    @Override
                                    public void finish(int position) {
                                        super.finish(position);

                                    }
                                });
                            }
                        });
                break;
            }
            case R.id.iv_scale_trtc: {
                // Toggles the video area: taller than 300 dp on tablets or 200 dp otherwise
                // shrinks it to that height, else it expands to the screen height minus 150 dp.
                if (flContainer.getHeight() > DensityUtils.dip2px(_mActivity, QMUIDeviceHelper.isTablet(_mActivity) ? 300 : 200)) {
                    ivScaleTrtc.setImageResource(R.mipmap.ic_scale_zoom);
                    SwitchAnimationUtil switchAnimationUtil = new SwitchAnimationUtil();
                    //具体效果数值可自行调节
                    switchAnimationUtil
                            .createHeightExpandAnimator(flContainer, flContainer.getHeight(), DensityUtils.dip2px(_mActivity, QMUIDeviceHelper.isTablet(_mActivity) ? 300 : 200))
                            .start();
                } else {
                    ivScaleTrtc.setImageResource(R.mipmap.ic_scale_narrow);
                    SwitchAnimationUtil switchAnimationUtil = new SwitchAnimationUtil();
                    //具体效果数值可自行调节
                    switchAnimationUtil
                            .createHeightExpandAnimator(flContainer, flContainer.getHeight(), DensityUtils.getScreenH(_mActivity) - DensityUtils.dip2px(_mActivity, 150))
                            .start();
                }

                break;
            }
            case R.id.iv_add_trainee: {
                SelectTraineeTrainPlanGroupActivity.getNewInstance(_mActivity, trainPlanCourseDetail.getTrainPlanCourse().getId(),
                        mTrainingTraineeForGroupAdapter.getData(), true);
                break;
            }
            case R.id.tv_pre_action: {
                // ViewPager clamps the index, so pressing past the first or last page stays in
                // range.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                break;
            }
            case R.id.tv_next_action: {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                break;
            }
            case R.id.tv_current_action: {
                // Opens the introduction of the action on the current page.
                ActionIntroduceActivity2.getNewInstance(_mActivity, allActions.get(mViewPager.getCurrentItem()).getActionId());
                break;
            }
        }
    }

    /**
     * Only an open last pause log, one with no end time, can be closed; anything else shows an
     * error toast.
     */
    public void setEndTime() {
        if (trainPlanCourseDetail.getTrainPlanCoursePauseLogs().size() > 0 && trainPlanCourseDetail.getTrainPlanCoursePauseLogs()
                .get(trainPlanCourseDetail.getTrainPlanCoursePauseLogs().size() - 1).getEndTime() == null) {
            setEndTsTrainPlanCoursePauseLog(trainPlanCourseDetail.getTrainPlanCoursePauseLogs()
                    .get(trainPlanCourseDetail.getTrainPlanCoursePauseLogs().size() - 1));
        } else {
            ViewInject.toastError("数据错误");
        }
    }

    /**
     * Sets the end time locally before the request. On success the course resumes, the idle clock
     * resets, the pause length is added to the paused total and the ticker restarts. On failure
     * the end time is cleared, so the log stays open.
     */
    public void setEndTsTrainPlanCoursePauseLog(final TrainPlanCoursePauseLog trainPlanCoursePauseLog) {
        showProgressDialog();
        trainPlanCoursePauseLog.setEndTime(System.currentTimeMillis());
        TrainPlanRequest.getInstance().addTrainPlanCoursePauseLog(_mActivity,
                clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(),
                trainPlanCourseDetail.getTrainPlanCourse().getId(), trainPlanCoursePauseLog, new HttpCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        if (tvCourseTime == null) return;
                        lastTrainingRecord.setPause(false);
                        lastTrainingRecord.setLastUpdateTs(System.currentTimeMillis());
                        ivPause.setImageResource(R.mipmap.ic_pause_2);
                        tvPause.setText(R.string.pause);
                        tvPauseHint.setVisibility(View.GONE);
                        AnimationUtils.stopFlick(tvPauseHint);
                        // Whole seconds of the pause: a log from 1,000,000 ms to 1,330,500 ms adds
                        // 330 s.
                        trainPlanCourseDetail.setTrainPlanCoursePauseTotalSeconds(trainPlanCourseDetail.getTrainPlanCoursePauseTotalSeconds()
                                + (int) ((trainPlanCoursePauseLog.getEndTime() - trainPlanCoursePauseLog.getStartTime()) / 1000));
                        setTimer();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        super.onFailure(errCode, errMsg);
                        trainPlanCoursePauseLog.setEndTime(null);
                    }
                });
    }


    /**
     * Zero pauseId or endTs leaves that field unset. On success it opens the pause screen, appends
     * the server's log and switches to the paused UI; setTimer then freezes the clock at the new
     * log's start, since the record is already marked paused. On failure the pause flag is
     * cleared.
     */
    public void addTrainPlanCoursePauseLog(final long pauseId, final long startTs, final long endTs, final String comment) {
        showProgressDialog();
        TrainPlanCoursePauseLog trainPlanCoursePauseLog = new TrainPlanCoursePauseLog();
        if (pauseId != 0) {
            trainPlanCoursePauseLog.setId(pauseId);
        }
        trainPlanCoursePauseLog.setStartTime(startTs);
        if (endTs != 0) {
            trainPlanCoursePauseLog.setEndTime(endTs);
        }
        trainPlanCoursePauseLog.setComment(comment);
        TrainPlanRequest.getInstance().addTrainPlanCoursePauseLog(_mActivity,
                clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(),
                trainPlanCourseDetail.getTrainPlanCourse()
                        .getId(), trainPlanCoursePauseLog, new HttpCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        if (tvCourseTime == null) return;
                        TrainingPauseActivity.getNewInstance(_mActivity,
                                true);
                        trainPlanCourseDetail.getTrainPlanCoursePauseLogs().add(JsonUtils.object(data, TrainPlanCoursePauseLog.class));
                        ivPause.setImageResource(R.mipmap.ic_start_2);
                        tvPause.setText(R.string.start);
                        tvPauseHint.setVisibility(View.VISIBLE);
                        AnimationUtils.startFlick(tvPauseHint);
                        // The ticker is stopped before setTimer, so only one timer runs.
                        if (mTextViewTimer != null) {
                            mTextViewTimer.cancel();
                            mTextViewTimer = null;
                        }
                        setTimer();
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        super.onFailure(errCode, errMsg);
                        lastTrainingRecord.setPause(false);
                    }
                });
    }

    /**
     * 计算出动作开始的动作位置
     */
    private int findStartLooperPos(int pos) {
        // Scans backwards from pos, pos included; returns 0 when no START flag is found.
        int allActionPos = 0;
        for (int i = pos; i >= 0; i--) {
            if (allActions.get(i).getLoopFlag() == ActionLooperType.START.value()) {
                allActionPos = i;
                break;
            }
        }
        return allActionPos;
    }

    /**
     * 计算出动作结束的动作位置
     */
    private int findEndLooperPos(int pos) {
        // Scans forwards from pos, pos included; returns 0 when no END flag is found.
        int allActionPos = 0;
        for (int i = pos; i < allActions.size(); i++) {
            if (allActions.get(i).getLoopFlag() == ActionLooperType.END.value()) {
                allActionPos = i;
                break;
            }
        }
        return allActionPos;
    }

    /**
     * 获取到循环结构下一个没有完成的动作
     */
    private int getLooperNextUnFinishAction(int position, int startPos) {
        // First pass: from position + 1 up to and including the loop's END, the first unfinished
        // action, skipped when position is itself END. Second pass, only if none was found: from
        // startPos up to position, the first unfinished action. Returns -1 when every action in
        // the loop is finished.
        int nextPos = -1;
        if (allActions.get(position).getLoopFlag() != ActionLooperType.END.value()) {
            for (int i = position + 1; i < allActions.size(); i++) {
                if (allActions.get(i).getLoopFlag() == ActionLooperType.END.value()) {
                    if (!isAllFinish(allActions.get(i))) {
                        nextPos = i;
                    }
                    break;
                } else {
                    if (!isAllFinish(allActions.get(i))) {
                        nextPos = i;
                        break;
                    }
                }

            }
        }
        if (nextPos == -1) {
            for (int i = startPos; i < allActions.size(); i++) {
                if (i == position) {
                    if (!isAllFinish(allActions.get(i))) {
                        nextPos = i;
                    }
                    break;
                } else {
                    if (!isAllFinish(allActions.get(i))) {
                        nextPos = i;
                        break;
                    }
                }
            }
        }
        return nextPos;
    }

    /**
     * 一个动作所有的组次是否都完成
     */
    private boolean isAllFinish(TrainPlanAction trainPlanAction) {
        // An action is finished when every one of its groups has a non-null situation; an action
        // without groups counts as finished.
        boolean isFinish = true;
        for (TrainPlanGroup trainPlanGroup : trainPlanAction.getPlanGroup()) {
            if (trainPlanGroup.getSituation() == null) {
                isFinish = false;
                break;
            }
        }
        return isFinish;
    }

    /**
     * Clears the stage buckets or, on first use, creates one per stage, puts each action into the
     * bucket whose stage id equals its stage, sorts each bucket with the index comparator, and
     * flattens them in stage order. Actions whose stage matches no stage are left out.
     */
    public void sortData() {
        if (trainPlanCourseDetail != null) {
            if (mSortActions.size() > 0) {
                for (List<TrainPlanAction> m : mSortActions) {
                    m.clear();
                }
            } else {
                for (CourseTemplateStage courseTemplateStage : trainPlanCourseDetail.getCourseStages()) {
                    mSortActions.add(new ArrayList<TrainPlanAction>());
                }
            }
            for (TrainPlanAction trainPlanAction : trainPlanCourseDetail.getTrainPlanAction()) {
                for (int i = 0; i < trainPlanCourseDetail.getCourseStages().size(); i++) {
                    if (trainPlanAction.getStage().equals(trainPlanCourseDetail.getCourseStages().get(i).getId())) {
                        mSortActions.get(i).add(trainPlanAction);
                    }
                }
            }
            allActions.clear();
            for (List<TrainPlanAction> sortActions : mSortActions) {
                Collections.sort(sortActions, new TrainPlanActionIndexComparator());
                allActions.addAll(sortActions);
            }
        }
    }

    /**
     * 是否在循环中，包括开始与结束
     */
    private boolean isInLooper(int pos) {
        // START and END count as inside. For any other action, the first flag found after it
        // decides: END means inside, START means outside, none means outside. With flags [-,
        // START, -, END, -], position 2 is inside while positions 0 and 4 are outside.
        boolean isIn = false;
        if (allActions.get(pos).getLoopFlag() == ActionLooperType.START.value()) {
            isIn = true;
        } else if (allActions.get(pos).getLoopFlag() == ActionLooperType.END.value()) {
            isIn = true;
        } else {
            for (int i = pos + 1; i < allActions.size(); i++) {
                if (allActions.get(i).getLoopFlag() == ActionLooperType.START.value()) {
                    isIn = false;
                    break;
                } else if (allActions.get(i).getLoopFlag() == ActionLooperType.END.value()) {
                    isIn = true;
                    break;
                }
            }
        }
        return isIn;
    }

    /**
     * A group edit counts as activity and is rebroadcast, so the remote side sees the change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrainingModifyGroupEvent event) {
        lastTrainingRecord.setLastUpdateTs(System.currentTimeMillis());
        sendCurrentActionMsg();
    }

    /**
     * Copies the resources and remarks into the course's action with the same id, so later screens
     * built from the course detail show them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrainingActionRemarkEvent event) {
        lastTrainingRecord.setLastUpdateTs(System.currentTimeMillis());
        for (TrainPlanAction trainPlanAction : trainPlanCourseDetail.getTrainPlanAction()) {
            if (trainPlanAction.getId().equals(event.getTrainPlanAction().getId())) {
                trainPlanAction.setResourceUrl(event.getTrainPlanAction().getResourceUrl());
                trainPlanAction.setResourceUrls(event.getTrainPlanAction().getResourceUrls());
                trainPlanAction.setRemarks(event.getTrainPlanAction().getRemarks());
                break;
            }
        }
    }

    /**
     * Selected tabs show the action name at 14 sp (16 sp on tablets) and show the group label;
     * unselected tabs shrink the name by 2 sp and hide the group label while keeping its space.
     */
    private void isSelected(TabLayout.Tab tab, boolean isSelect) {
        View view = tab.getCustomView();
        int size = 14;
        if (QMUIDeviceHelper.isTablet(_mActivity)) {
            size = 16;
        }
        if (view != null) {
            TextView textView = view.findViewById(R.id.tv_action_name);
            TextView tvGroup = view.findViewById(R.id.tv_group);
            if (isSelect) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                tvGroup.setVisibility(View.VISIBLE);
                tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_SP, size - 2);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size - 2);
                tvGroup.setVisibility(View.INVISIBLE);
                tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_SP, size - 2);
            }
        }
    }

    TextView tvPreAction;
    ImageView ivPreActionArrow;
    TextView tvCurrentAction;
    TextView tvNextAction;
    ImageView ivNextActionArrow;

    ImageView ivCurrentLooper;
    ImageView ivPreLooper;
    ImageView ivNextLooper;

    /**
     * Created in initData's delayed setup; setTabProgress and getNextActionPos read its page
     * count.
     */
    TrainingActionPageAdapter mPageAdapter;

    /**
     * Page to restore from the arguments, applied once after the pages are built and passed on to
     * the detail screen after completion.
     */
    int currentActionPos = 0;

    /**
     * Adds the selected trainees, re-registers the course in the manager at the current page,
     * tells BLE how many trainees were added, re-checks every trainee's BLE status and reloads the
     * grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTraineeForGroupCourseEvent event) {
        trainPlanCourseDetail.getCourseTrainees().addAll(event.getSelectedGroupTraineeLights());
        TrainingCourseManager.getInstance().setTrainingCourse(null,
                trainPlanCourseDetail, trainPlanId, mViewPager.getCurrentItem(), pos);
        BleManager.getInstance().changeBleTrainee(new ChangeBleTraineeEvent(true, event.getSelectedGroupTraineeLights().size()));
        BleManager.getInstance().checkGroupTraineeBleStatus(trainPlanCourseDetail.getTrainPlanCourse().getId(),
                trainPlanCourseDetail.getCourseTrainees());
        mTrainingTraineeForGroupAdapter.setNewData(trainPlanCourseDetail.getCourseTrainees());
    }

}
