/*
 * Runs the live recording screen for one training course. It reads the trainee and course from the
 * fragment arguments and groups the course's planned actions by stage into one flat list,
 * allActions. The pager shows one action per page, with previous and next labels and loop markers.
 * Group completion, replacement, insertion and deletion of actions arrive as EventBus events. Each
 * handler sends a TrainPlanRequest call and, on success, rebuilds the lists and moves the pager to
 * the next unfinished action, following loop blocks bounded by START and END flags. initData
 * registers listeners and schedules delayed setup, onDestroyView undoes this, and its nulled
 * binding makes pending callbacks return early.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.voicerecognition.android.ui.RecordVoiceDialogFragment;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.v2.BottomItemAdapter;
import com.tortelin.trainer.assistant.adapter.v2.TrainingActionPageAdapterV2;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.callback.DispatchKeyEventListener;
import com.tortelin.trainer.assistant.databinding.V2TrainingLiveRecordingBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.Guide;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.domain.train.CompleteTrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.TActionHistoryInfo;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.domain.train.v2.BottomItem;
import com.tortelin.trainer.assistant.domain.train.v2.LastWeightInfo;
import com.tortelin.trainer.assistant.domain.trtcMsg.CurrentAction;
import com.tortelin.trainer.assistant.enums.trainplan.ActionLooperType;
import com.tortelin.trainer.assistant.events.GuideEndEvent;
import com.tortelin.trainer.assistant.events.ShowKeyboardEvent;
import com.tortelin.trainer.assistant.events.train.BatchCompleteRefreshEvent;
import com.tortelin.trainer.assistant.events.train.CompleteBatchTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.events.train.CompleteTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.events.train.ReplaceActionEvent;
import com.tortelin.trainer.assistant.events.train.SelectedActionEvent;
import com.tortelin.trainer.assistant.events.train.TrainingActionDeleteEvent;
import com.tortelin.trainer.assistant.events.train.TrainingActionRefreshEvent;
import com.tortelin.trainer.assistant.events.train.TrainingModifyGroupEvent;
import com.tortelin.trainer.assistant.events.train.TrainingUpdateActionsEvent;
import com.tortelin.trainer.assistant.events.train.v2.CloseKeyboardEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.BleManager;
import com.tortelin.trainer.assistant.manager.TrainingCourseManager;
import com.tortelin.trainer.assistant.ui.ble.BleDeviceListActivity;
import com.tortelin.trainer.assistant.ui.train.TrainActionHistoryActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseDetailActivity;
import com.tortelin.trainer.assistant.ui.train.TrainingCourseFragmentNew;
import com.tortelin.trainer.assistant.ui.video.VideoAndPhotoActivity;
import com.tortelin.trainer.assistant.utils.BaiduVoiceRecognitionUtil;
import com.tortelin.trainer.assistant.utils.HeartRateChartUtils;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SoundPlayUtils;
import com.tortelin.trainer.assistant.utils.TrainPlanActionIndexComparator;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.ZoomOutPageTransformer;
import com.tortelin.trainer.assistant.widget.BaseChronographProgressView;
import com.tortelin.trainer.assistant.widget.floatLib.FloatActionController;
import com.tortelin.trainer.assistant.widget.floatLib.permission.FloatPermissionManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements DispatchKeyEventListener so the hosting TrainPlanCourseDetailActivity can pass key
 * events here. initData registers the fragment as that listener and onDestroyView clears it again.
 */
public class TrainingLiveRecordingFragmentV2 extends BaseTrainingFragment implements DispatchKeyEventListener {

    /**
     * Set in onCreateView and set to null in onDestroyView. The delayed runnables and HTTP
     * callbacks below return early when it is null, so they never touch a destroyed view
     * hierarchy.
     */
    V2TrainingLiveRecordingBinding binding;

    /**
     * One bucket per course stage, in the same order as getCourseStages(). sortData creates the
     * buckets on its first call only and afterwards clears and refills the same inner lists.
     */
    public List<List<TrainPlanAction>> mSortActions = new ArrayList<>();
    /**
     * The stage buckets joined in stage order. Pager page i shows allActions.get(i), so every
     * index-based lookup in this class assumes this list and the adapter's count stay in step.
     */
    List<TrainPlanAction> allActions = new ArrayList<>();

    /**
     * Created inside the 200 ms delayed runnable of initData, so it is null until that runnable
     * has run. setTabProgress, getNextAction and the event handlers that call getCount or
     * notifyDataSetChanged rely on it being set.
     */
    TrainingActionPageAdapterV2 mPageAdapter;

    /**
     * Packs each argument under the keys that initData reads back. currentActionPos chooses the
     * first page shown, and it is applied only when it is below the adapter's page count.
     */
    public static TrainingLiveRecordingFragmentV2 newInstance(ClubTraineeInfo clubTraineeInfo, TrainPlanCourseDetail trainPlanCourseDetail, int pos, Long trainPlanId, CompleteTrainPlanCourse completeTrainPlanCourse, int currentActionPos) {
        TrainingLiveRecordingFragmentV2 fragment = new TrainingLiveRecordingFragmentV2();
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

    /**
     * Accepts a caller-built bundle, which must use the same keys as the other factory because
     * initData reads only those.
     */
    public static TrainingLiveRecordingFragmentV2 newInstance(Bundle bundle) {
        TrainingLiveRecordingFragmentV2 fragment = new TrainingLiveRecordingFragmentV2();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Snapshot of the current page index, its action, the next action chosen by getNextActionPos
     * and the total count. setTabProgress rewrites it whenever the labels are refreshed.
     */
    CurrentAction currentAction = new CurrentAction();

    /**
     * Index of the page to open first. It stays 0 when the fragment has no arguments.
     */
    int currentActionPos = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initRecordModeWidget and initData run, because both read
        // views from it.
        binding = V2TrainingLiveRecordingBinding.inflate(inflater, container, false);
        initRecordModeWidget(binding);
        initData();
        return binding.getRoot();
    }

    /**
     * Runs the whole setup once per view creation: arguments, course registration, defaults for
     * missing trainee data, the delayed pager build, click listeners, the bottom tool grid and its
     * long-press voice gesture. Calling it twice would register the fragment with EventBus a
     * second time, which EventBus rejects with an exception.
     */
    public void initData() {
        // Stores training mode 0 in preferences and keeps the screen on for as long as this screen
        // is shown.
        PreferUtils.setTrainingMode(0);
        pageTitle = "执行训练";
        _mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Set back to true in onDestroyView, so the flag reflects whether this screen's view is
        // alive.
        TrainingCourseFragmentNew.isDestory = false;
        SoundPlayUtils.init(_mActivity);
        // Paired with the unregister in onDestroyView. Every @Subscribe method below receives
        // events only between these two calls.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            trainPlanCourseDetail = bundle.getParcelable("trainPlanCourseDetail");
            pos = bundle.getInt("pos");
            trainPlanId = bundle.getLong("trainPlanId");
            completeTrainPlanCourse = bundle.getParcelable("completeTrainPlanCourse");
            currentActionPos = bundle.getInt("currentActionPos");
            // A missing course detail is replaced by an empty object so the many later
            // trainPlanCourseDetail calls do not start from a null reference.
            if (trainPlanCourseDetail == null) {
                trainPlanCourseDetail = new TrainPlanCourseDetail();
            }
        }
        binding.tvCourseTime.setText("00:00");
        // Registers this course with the shared manager, using 0 as the index, together with the
        // list position passed in the arguments.
        TrainingCourseManager.getInstance().setTrainingCourse(clubTraineeInfo, trainPlanCourseDetail, trainPlanId, 0, pos);
        setPauseUI();
        ((TrainPlanCourseDetailActivity) _mActivity).setDispatchKeyEventListener(this);
        //如果是第一次触发
        if (completeTrainPlanCourse == null) {
            // When no completion record was passed in, a new one is started and seeded with the
            // mood already stored on the course.
            completeTrainPlanCourse = new CompleteTrainPlanCourse();
            completeTrainPlanCourse.setTraineeMood(trainPlanCourseDetail.getTrainPlanCourse().getTraineeMood());
        }
        // With more than one active course, the floating controller is pointed at this course
        // after an 800 ms delay. With one course or none, the floating service is stopped.
        if (TrainingCourseManager.getInstance().getTrainingCourses().size() > 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FloatActionController.getInstance().setCurrentCourse(trainPlanCourseDetail.getTrainPlanCourse().getId());
                }
            }, 800);
        } else {
            FloatActionController.getInstance().stopMonkServer(_mActivity);
        }
        // Supplies a default weight of 50.0 and a birthday of 1995-01-01 when they are missing.
        // The chart setup a few lines below needs both values, for example to compute the age it
        // passes as an int.
        if (clubTraineeInfo != null && clubTraineeInfo.getWeight() == null) {
            clubTraineeInfo.setWeight(50.0);
        }
        if (clubTraineeInfo != null && clubTraineeInfo.getBirthday() == null) {
            clubTraineeInfo.setBirthday(DateUtils.str2Timestamp("1995-01-01", "yyyy-MM-dd"));
        }
        BleManager.getInstance().setBluetoothManager();
        dataRecovery();
        // Must run after the defaults above. The age is the string returned by DateUtils.getAge,
        // parsed to an int, and a non-numeric string would make parseInt throw here.
        HeartRateChartUtils.getInstance().setValue(trainPlanCourseDetail.getTrainPlanCourse().getId(), clubTraineeInfo.getId(), clubTraineeInfo.getSex(), Integer.parseInt(DateUtils.getAge(clubTraineeInfo.getBirthday())), clubTraineeInfo.getWeight());
        heartRateChartBottomSheetDialog = HeartRateChartBottomSheetDialog.newInstance();
        // The pager build is delayed by 200 ms, and the runnable returns if the view was destroyed
        // in the meantime. Everything that needs mPageAdapter is chained inside this runnable for
        // that reason.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding == null) {
                    return;
                }
                // allActions must be filled before the adapter is constructed with it and before
                // setTabProgress indexes into it.
                sortData();
                // A trainee id of -1 is passed when there is no trainee object.
                mPageAdapter = new TrainingActionPageAdapterV2(_mActivity, getChildFragmentManager(), allActions, trainPlanCourseDetail.getCourseTemplateId(), clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), trainPlanCourseDetail.getEmojis(), trainPlanCourseDetail.getTrainPlanCourse().getCourseId());
                binding.vp.setAdapter(mPageAdapter);
                binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Every page change, whether from a swipe, a label tap or getNextAction,
                        // refreshes the neighbour labels and reports the new index to the course
                        // manager.
                        setTabProgress();
                        //点击了滑动定位当前下标
                        TrainingCourseManager.getInstance().setTrainingCourseCurrentPos(trainPlanCourseDetail, i);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                //设置自定义Transformer
                binding.vp.setPageTransformer(true, new ZoomOutPageTransformer());
                // The requested start page is applied only if it exists. For example, with 3 pages
                // a currentActionPos of 3 is ignored and the pager stays on page 0.
                if (mPageAdapter.getCount() > currentActionPos) {
                    binding.vp.setCurrentItem(currentActionPos);
                }
                setTabProgress();
                showGuide();
                // Stage -1 means no reorder request. On success the history info is attached and
                // updateUI rebuilds the pager, without calling updateIndex.
                lastMaxWeightCountAndPr(-1);
            }
        }, 200);

        // All clickable views share onViewClicked, which switches on the view id.
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.llBle.setOnClickListener(this::onViewClicked);
        binding.ivPause.setOnClickListener(this::onViewClicked);
        binding.ivStop.setOnClickListener(this::onViewClicked);
        binding.tvPreAction.setOnClickListener(this::onViewClicked);
        binding.tvNextAction.setOnClickListener(this::onViewClicked);
        binding.ivPreActionArrow.setOnClickListener(this::onViewClicked);
        binding.ivNextActionArrow.setOnClickListener(this::onViewClicked);
        binding.vKeyboard.ivClose.setOnClickListener(this::onViewClicked);
        binding.cpMini.setOnClickListener(this::onViewClicked);
        binding.tvListMode.setOnClickListener(this::onViewClicked);

        //默认隐藏mini计时器，计时结束时再次隐藏
        binding.cpMini.setVisibility(View.GONE);
        binding.cpMini.setOnTimerListener(new BaseChronographProgressView.OnTimerListener() {
            @Override
            public void onTick(int remaining, int spentSeconds) {

            }

            @Override
            public void onReset() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(int finishType) {
                binding.cpMini.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {

            }
        });
        // The item names double as identifiers. The click listener and the long-press touch
        // listener both compare names against these same string resources, so two items with equal
        // text could not be told apart.
        mBottomItems.add(new BottomItem(R.mipmap.ic_v2_action_history, _mActivity.getString(R.string.history)));
        mBottomItems.add(new BottomItem(R.mipmap.ic_v2_video, _mActivity.getString(R.string.highlight)));
        mBottomItems.add(new BottomItem(R.mipmap.ic_v2_comment, _mActivity.getString(R.string.action_comment), true));
        mBottomItems.add(new BottomItem(R.mipmap.ic_v2_camera, _mActivity.getString(R.string.shot_notes)));
        mBottomItems.add(new BottomItem(R.mipmap.ic_v2_timer, _mActivity.getString(R.string.timer)));

        mBottomItemAdapter = new BottomItemAdapter(mBottomItems);

        // A span count of 5 matches the five items, so they sit in one row.
        binding.rvBottom.setLayoutManager(new GridLayoutManager(_mActivity, 5));
        binding.rvBottom.setAdapter(mBottomItemAdapter);
        mBottomItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are dispatched by their localized name rather than by position, so
                // reordering the list above does not change which action an item triggers.
                String name = mBottomItems.get(position).getName();
                // This is null when there are no actions or the pager index is outside allActions.
                // History, comment and photo notes need an action and show a toast without one,
                // while highlights and the timer do not.
                TrainPlanAction trainPlanAction = getCurrentTrainPlanActionSafely();
                if (name.equals(_mActivity.getString(R.string.history))) {
                    if (trainPlanAction == null) {
                        ViewInject.toast("暂无动作");
                        return;
                    }
                    TrainActionHistoryActivity.getNewInstance(_mActivity, clubTraineeInfo.getId(), trainPlanAction);

                } else if (name.equals(_mActivity.getString(R.string.highlight))) {
                    VideoAndPhotoActivity.getNewInstance(_mActivity, clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getId(), trainPlanCourseDetail.getImgs());

                } else if (name.equals(_mActivity.getString(R.string.action_comment))) {
                    if (trainPlanAction == null) {
                        ViewInject.toast("暂无动作");
                        return;
                    }
                    ActionCommentActivityV2.getNewInstance(_mActivity, clubTraineeInfo.getId(), trainPlanAction, false, true);
                } else if (name.equals(_mActivity.getString(R.string.shot_notes))) {
                    if (trainPlanAction == null) {
                        ViewInject.toast("暂无动作");
                        return;
                    }
                    ActionCommentActivityV2.getNewInstance(_mActivity, clubTraineeInfo.getId(), trainPlanAction, true, true);
                } else if (name.equals(_mActivity.getString(R.string.timer))) {
                    // isTimer marks the mini chronograph as belonging to a plain timer. A later
                    // tap on cpMini then reopens the timer dialog instead of the rest countdown.
                    isTimer = true;
                    binding.cpMini.setVisibility(View.GONE);
                    // The mini view stays hidden while the dialog is open. It is shown again only
                    // when the dialog calls the string variant of finish.
                    UIHelper.create().getTimerDialog(_mActivity, binding.cpMini, false, new CallBack() {
                        @Override
                        public void finish(String str) {
                            super.finish(str);
                            binding.cpMini.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void finish(int position1) {
                            super.finish(position1);
                        }
                    });
                }
            }
        });
        // Detects a long press on the comment item without breaking ordinary taps. ACTION_DOWN
        // schedules a runnable, and movement beyond the slop or a release cancels it. Once the
        // runnable fires and opens the voice dialog, onInterceptTouchEvent returns true and the
        // rest of the same gesture is passed to the dialog through onTouchEvent.
        binding.rvBottom.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private Handler longPressHandler = new Handler();
            private Runnable longPressRunnable;
            private static final long LONG_PRESS_TIMEOUT = 500; // 长按触发时间（毫秒）
            private static final float TOUCH_SLOP = 10; // 移动阈值

            private float downX, downY;
            private boolean isLongPressTriggered = false;
            private int touchedPosition = RecyclerView.NO_POSITION;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = e.getX();
                        downY = e.getY();
                        // The adapter position comes from the child under the finger. A touch that
                        // lands between children leaves touchedPosition at its previous value but
                        // schedules nothing.
                        View childView = rv.findChildViewUnder(e.getX(), e.getY());
                        if (childView != null) {
                            touchedPosition = rv.getChildAdapterPosition(childView);
                            // 确保位置有效且是语音识别项
                            if (touchedPosition != RecyclerView.NO_POSITION && touchedPosition < mBottomItems.size() &&
                                    mBottomItems.get(touchedPosition).getName().equals(_mActivity.getString(R.string.action_comment))) {
                                // Without microphone permission the system request is started and
                                // no long press is scheduled. Returning false leaves the touch
                                // with the RecyclerView, so a plain tap on the item still reaches
                                // the click listener.
                                if (!EasyPermissions.hasPermissions(_mActivity, RECORD_AUDIO_PERMISSION)) {
                                    EasyPermissions.requestPermissions(TrainingLiveRecordingFragmentV2.this,
                                            "为了给您提供语音识别功能，我们需要使用您的麦克风权限。请允许我们访问此权限以便进行语音输入",
                                            RC_RECORD_AUDIO_PERM,
                                            RECORD_AUDIO_PERMISSION);
                                    return false; // 阻止事件进一步处理
                                }
                                // Reset for each new press, before the runnable that may set it is
                                // scheduled.
                                isLongPressTriggered = false;
                                longPressRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        isLongPressTriggered = true;
                                        // 设置输入为 SDK 默认的数字对话框模式
                                        RecordVoiceDialogFragment.setInput(BaiduVoiceRecognitionUtil.getInstance(AppContext.mCtx).getDigitalDialogInput());
                                        isForwardingTouchToDialog = true; // 开始转发触摸事件
                                        // 创建并显示 RecordVoiceDialogFragment
                                        recordVoiceDialog = RecordVoiceDialogFragment.newInstance();
                                        recordVoiceDialog.setOnVoiceRecognitionListener(new RecordVoiceDialogFragment.OnVoiceRecognitionListener() {
                                            @Override
                                            public void onConfirm(String text) {
                                                // The pager index is read again when the result
                                                // arrives, so the remark goes to whichever page is
                                                // showing at that moment. An index at or beyond
                                                // allActions.size() discards the text.
                                                if (binding.vp.getCurrentItem() < allActions.size()) {
                                                    // An existing remark is replaced only after the user
                                                    // confirms in the hint dialog, and an empty one is
                                                    // filled directly. In both cases setComment then
                                                    // sends the current page's remark to the server.
                                                    if (!TextUtils.isEmpty(allActions.get(binding.vp.getCurrentItem()).getRemarks())) {
                                                        UIHelper.create().getHintDialogV2(_mActivity, "提示", "是否要替换已有的备注？", "替换", "取消", new CallBack() {
                                                            @Override
                                                            public void finish(String str) {
                                                                super.finish(str);
                                                                allActions.get(binding.vp.getCurrentItem()).setRemarks(text);
                                                                setComment();
                                                            }
                                                        });
                                                    } else {
                                                        allActions.get(binding.vp.getCurrentItem()).setRemarks(text);
                                                        setComment();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onToWord(String text) {
                                                // Stores the recognized text as the remark on the
                                                // local action and opens the comment editor on that
                                                // action. Unlike onConfirm, it does not call
                                                // setComment here.
                                                if (binding.vp.getCurrentItem() < allActions.size()) {
                                                    allActions.get(binding.vp.getCurrentItem()).setRemarks(text);
                                                    ActionCommentActivityV2.getNewInstance(_mActivity, clubTraineeInfo.getId(), allActions.get(binding.vp.getCurrentItem()), false, true);
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });

                                        recordVoiceDialog.show(getParentFragmentManager(), "RecordVoiceDialog");
                                    }
                                };
                                // The dialog opens only if the finger stays down for 500 ms
                                // without moving more than 10 px on either axis.
                                longPressHandler.postDelayed(longPressRunnable, LONG_PRESS_TIMEOUT);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Movement is measured per axis from the ACTION_DOWN point. For example,
                        // 11 px sideways cancels the long press even with no vertical movement.
                        if (Math.abs(e.getX() - downX) > TOUCH_SLOP || Math.abs(e.getY() - downY) > TOUCH_SLOP) {
                            // 移动距离过大，取消长按
                            if (longPressRunnable != null) {
                                longPressHandler.removeCallbacks(longPressRunnable);
                                longPressRunnable = null;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 用户松手或取消，如果长按尚未触发，则移除回调
                        if (longPressRunnable != null) {
                            longPressHandler.removeCallbacks(longPressRunnable);
                            longPressRunnable = null;
                        }
                        break;
                }
                // 如果正在转发事件给dialog，则拦截
                return isForwardingTouchToDialog;
            }

            // RecyclerView delivers events here only after onInterceptTouchEvent has returned
            // true, which happens only after the long press opened the dialog. Clearing the flag
            // on UP or CANCEL lets the next gesture start without interception.
            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // 将后续触摸事件转发给语音对话框处理说话手势
                if (recordVoiceDialog != null && recordVoiceDialog.isAdded()) {
                    // 手动触发dialog内部的触摸事件处理逻辑
                    recordVoiceDialog.processExternalMotionEvent(e);
                }

                if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                    isForwardingTouchToDialog = false; // 停止转发
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        // Any soft keyboard left open by a previous screen is hidden. Number entry on this screen
        // goes through the custom keyboard view instead.
        KeyboardUtils.hideSoftInput(_mActivity);
        setupCpMiniDragFunction();
        // Makes the list-mode button draggable. Its touch listener also decides when a gesture
        // counts as a click.
        setupTvListModeDragFunction();
    }

    /**
     * After 500 ms, reads the guide flags stored in preferences. On the first visit it only marks
     * the training guide as seen, and on later visits it requests the floating-window permission.
     * Any exception while parsing or saving the guide is swallowed, so a failure simply skips this
     * step.
     */
    private void showGuide() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (binding == null) {
                        return;
                    }
                    Guide guide = JsonUtils.object(PreferUtils.getGuide(), Guide.class);
                    if (!guide.isTraining()) {
                        guide.setTraining(true);
                        PreferUtils.setGuide(JsonUtils.toJson(guide));
                    } else {
                        FloatPermissionManager.getInstance().applyFloatWindow(_mActivity);
                    }
                } catch (Exception ignored) {

                }
            }
        }, 500);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshes the device widget each time the fragment becomes visible again, for example
        // after the device list screen opened from ll_ble closes.
        setDeviceUI();
    }

    /**
     * Set by the long-press runnable and cleared in onTouchEvent on UP or CANCEL. While it is
     * true, the RecyclerView intercepts and forwards touches instead of handling item taps.
     */
    boolean isForwardingTouchToDialog = false;
    private static final int RC_RECORD_AUDIO_PERM = 129; // 定义一个权限请求码
    private static final String[] RECORD_AUDIO_PERMISSION = {Manifest.permission.RECORD_AUDIO}; // 语音识别所需权限
    RecordVoiceDialogFragment recordVoiceDialog; // 声明RecordVoiceDialog类型的变量

    /**
     * Requests history info for every action id in allActions, in pager order, and attaches each
     * result to the course-detail actions with the same action id. A stage of 0 or more continues
     * with updateIndex(stage) to save that stage's order. A negative stage rebuilds the pager
     * through updateUI(0) instead. Callers pass -1 after setup and replacement, and the new
     * actions' stage after an insert.
     */
    private void lastMaxWeightCountAndPr(int stage) {
        List<Long> actionIds = new ArrayList<>();
        for (int i = 0; i < allActions.size(); i++) {
            actionIds.add(allActions.get(i).getActionId());
        }
        TrainPlanRequest.getInstance().lastMaxWeightCountAndPr(_mActivity, actionIds, clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (binding == null) {
                    return;
                }
                List<TActionHistoryInfo> tActionHistoryInfoList = JsonUtils.arrayListObject(result, new TypeToken<List<TActionHistoryInfo>>() {
                }.getType());
                // Matching is by action id across all pairs. Every action sharing an id receives
                // the same info, and if several results share an id the last one wins.
                for (int i = 0; i < trainPlanCourseDetail.getTrainPlanAction().size(); i++) {
                    for (int j = 0; j < tActionHistoryInfoList.size(); j++) {
                        if (trainPlanCourseDetail.getTrainPlanAction().get(i).getActionId().equals(tActionHistoryInfoList.get(j).getActionId())) {
                            trainPlanCourseDetail.getTrainPlanAction().get(i).setActionHistoryInfo(tActionHistoryInfoList.get(j));
                        }
                    }
                }
                if (stage >= 0) {
                    updateIndex(stage);
                } else {
                    dialogDismiss();
                    updateUI(0);
                }
            }
        });
    }

    /**
     * Chooses the loop icon for page pos. START and END actions get their own icons, actions
     * inside a loop get the in-loop icon, and all others get a transparent icon that is also
     * hidden.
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
     * 判断当前是否处于循环中。
     *
     * @param position 要检查的动作在 allActions 列表中的索引。
     * @return 如果当前动作位于一个循环块内部（包括循环的开始和结束动作），则返回 true；否则返回 false。
     */
    private boolean isInLooper(int position) {
        // 情况1: 如果当前位置的动作就是循环的开始，那么它自然也在循环体内。
        if (allActions.get(position).getLoopFlag() == ActionLooperType.START.value()) {
            return true;
        }

        // 情况2: 如果当前位置的动作就是循环的结束，那么它也在循环体内。
        if (allActions.get(position).getLoopFlag() == ActionLooperType.END.value()) {
            return true;
        }

        // 情况3: 如果当前动作在循环的开始和结束动作之间，则它在循环体内。
        // 这里需要遍历当前位置之后的动作，以找到循环的结束位置。
        for (int i = position + 1; i < allActions.size(); i++) {
            // 先遇到下一个循环的开始，说明当前动作不在循环内。
            if (allActions.get(i).getLoopFlag() == ActionLooperType.START.value()) {
                // Example with flags [START, none, END, none, START]. Position 1 reaches END at
                // index 2 and is inside a loop, while position 3 reaches START at index 4 first
                // and is outside.
                return false;
            }
            // 如果找到循环结束，则说明当前动作在循环内。
            if (allActions.get(i).getLoopFlag() == ActionLooperType.END.value()) {
                return true;
            }
        }

        // 如果遍历完所有后续动作都没有找到循环的开始或结束标志，则说明当前动作不在循环中。
        return false;
    }

    /**
     * Hides all neighbour widgets, then checks every page against the current index. The page
     * before it fills the previous label and icon, the page after it fills the next label and
     * icon, and the current page refreshes currentAction. On the first page no previous label
     * appears, and on the last page no next label.
     */
    private void setTabProgress() {
        binding.tvPreAction.setVisibility(View.GONE);
        binding.ivPreActionArrow.setVisibility(View.GONE);
        binding.tvNextAction.setVisibility(View.GONE);
        binding.ivNextActionArrow.setVisibility(View.GONE);
        binding.ivPreLooper.setVisibility(View.GONE);
        binding.ivNextLooper.setVisibility(View.GONE);
        for (int i = 0; i < mPageAdapter.getCount(); i++) {
            if (i + 1 == binding.vp.getCurrentItem()) {
                binding.tvPreAction.setText(allActions.get(i).getName());
                binding.tvPreAction.setVisibility(View.VISIBLE);
                binding.ivPreActionArrow.setVisibility(View.VISIBLE);
                setLooper(i, binding.ivPreLooper);
            } else if (i == binding.vp.getCurrentItem()) {
                currentAction.setTotalNum(allActions.size());
                currentAction.setCurrentActionPos(binding.vp.getCurrentItem());
                currentAction.setCurrentAction(allActions.get(binding.vp.getCurrentItem()));
                currentAction.setNextActionPos(getNextActionPos(binding.vp.getCurrentItem()));
                // getNextActionPos can jump inside a loop, so the next action recorded here may
                // differ from the next label, which always shows the adjacent page.
                currentAction.setNextAction(allActions.get(currentAction.getNextActionPos()));
            } else if (i - 1 == binding.vp.getCurrentItem()) {
                binding.tvNextAction.setText(allActions.get(i).getName());
                binding.tvNextAction.setVisibility(View.VISIBLE);
                binding.ivNextActionArrow.setVisibility(View.VISIBLE);
                setLooper(i, binding.ivNextLooper);
            }
        }
        // The counter is 1-based. For example, page index 2 of 7 pages reads 3/7.
        binding.tvCurrentAction.setText(binding.vp.getCurrentItem() + 1 + "/" + mPageAdapter.getCount());
    }

    /**
     * 跟新主界面信息
     *
     * @param pos 选中tab的索引
     */
    private void updateUI(int pos) {
        // Regroups allActions from the course detail before the adapter is told to redraw, so the
        // page count and the labels come from the rebuilt list.
        sortData();
        mPageAdapter.notifyDataSetChanged();
        setTabProgress();
    }

    /**
     * Sends the current page's action id, remark and resource URLs to the server. Both callbacks
     * only defer to the base class, so the outcome changes nothing on screen.
     */
    private void setComment() {
        TrainPlanRequest.getInstance().planActionRemarks(_mActivity, clubTraineeInfo.getId(), allActions.get(binding.vp.getCurrentItem()).getId(), allActions.get(binding.vp.getCurrentItem()).getRemarks(), allActions.get(binding.vp.getCurrentItem()).getResourceUrls(), new HttpCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                super.onFailure(code, errMsg);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
            }
        });
    }

    /**
     * Becomes true after the first successful rest-time change. From then on, each group
     * completion copies the locally stored rest time of the matching group into the event's group
     * before sending it.
     */
    boolean isUpdateRestTime = false;

    /**
     * Saves a new rest time for the current page's action. On success it applies the value locally
     * to every group that is not yet marked (situation null or -1), across all actions sharing
     * that action id. For example, with groups A (situation null) and B (situation 1) on two pages
     * of the same action id, A gets the new time and B keeps its own.
     */
    private void setRestTime(int restTimeSeconds) {
        TrainPlanRequest.getInstance().setActionRestTime(_mActivity, allActions.get(binding.vp.getCurrentItem()).getId(), restTimeSeconds, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (binding == null) {
                    return;
                }
                isUpdateRestTime = true;
                for (TrainPlanAction trainPlanAction : allActions) {
                    if (trainPlanAction.getActionId().equals(allActions.get(binding.vp.getCurrentItem()).getActionId())) {
                        for (TrainPlanGroup trainPlanGroup : trainPlanAction.getPlanGroup()) {
                            if (trainPlanGroup.getSituation() == null || trainPlanGroup.getSituation().intValue() == -1) {
                                trainPlanGroup.setDoRestTime(restTimeSeconds);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Central click handler for the header, the navigation labels, the keyboard close button, the
     * mini chronograph and the list-mode button. The drag listener also calls it for tv_list_mode.
     */
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pre_action_arrow:
            case R.id.tv_pre_action:
                // ViewPager clamps setCurrentItem to the valid range, so previous on page 0 and
                // next on the last page leave the page unchanged.
                binding.vp.setCurrentItem(binding.vp.getCurrentItem() - 1);
                break;
            case R.id.iv_next_action_arrow:
            case R.id.tv_next_action:
                binding.vp.setCurrentItem(binding.vp.getCurrentItem() + 1);
                break;
            case R.id.ll_ble:
                // With a selected device, the chart bottom sheet opens. Without one, the device
                // list screen opens so the user can pick a device.
                if (selectScanResult != null) {
                    heartRateChartBottomSheetDialog.show(getChildFragmentManager(), "heartRateChartBottomSheetDialog");
                } else {
                    BleDeviceListActivity.getNewInstance(_mActivity, selectScanResult, clubTraineeInfo, "", trainPlanCourseDetail.getTrainPlanCourse().getId(), 0);
                }
                break;
            case R.id.iv_pause:
                // The button toggles by comparing pauseStr with the localized pause text. Pausing
                // logs a pause through addTrainPlanCoursePauseLog, and resuming calls setEndTime.
                if (pauseStr.equals(_mActivity.getString(R.string.pause))) {
                    pauseStr = getString(R.string.start);
                    addTrainPlanCoursePauseLog();
                } else {
                    pauseStr = getString(R.string.pause);
                    setEndTime();
                }
                break;
            case R.id.iv_back:
                // The back arrow behaves like the system back key and goes through showFloat.
                showFloat();
                break;
            case R.id.iv_stop:
                stop();
                break;
            case R.id.iv_close:
                //关闭键盘
                EventBus.getDefault().post(new CloseKeyboardEvent());
                binding.customKeyboard.close();
                binding.customKeyboard.setVisibility(View.GONE);
                binding.vKeyboard.ivClose.setVisibility(View.GONE);
                break;
            case R.id.cp_mini:
                binding.cpMini.setVisibility(View.GONE);
                // A tap reopens whichever dialog owns the mini view. The plain timer opens when
                // isTimer is set. Otherwise the rest countdown resumes from the view's total and
                // current seconds, and an int finish saves that value as the new rest time.
                if (isTimer) {
                    UIHelper.create().getTimerDialog(_mActivity, binding.cpMini, true, new CallBack() {
                        @Override
                        public void finish(String str) {
                            super.finish(str);
                            binding.cpMini.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void finish(int position1) {
                            super.finish(position1);
                        }
                    });
                } else {
                    UIHelper.create().getRestTimeCountDownDialog(_mActivity, binding.cpMini, binding.cpMini.getTotalSeconds(), binding.cpMini.getCurrentSeconds(), true, new CallBack() {
                        @Override
                        public void finish(String str) {
                            super.finish(str);
                            binding.cpMini.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void finish(int position1) {
                            super.finish(position1);
                            setRestTime(position1);
                        }
                    });
                }
                break;
            case R.id.tv_list_mode:
                // Clearing isShowFloat stops onDestroyView from showing the floating window while
                // this screen is replaced by list mode. List mode receives the current page index
                // as its start position.
                isShowFloat = false;
                startWithPop(TrainingListModeFragment.newInstance(clubTraineeInfo, trainPlanCourseDetail, pos, trainPlanId, completeTrainPlanCourse, binding.vp.getCurrentItem()));
                break;
        }
    }

    /**
     * Rebuilds the stage buckets and allActions from the course detail. Each action joins the
     * bucket whose stage id equals its stage, and actions matching no stage are left out of the
     * pager. Each bucket is sorted by TrainPlanActionIndexComparator and the buckets are joined in
     * stage order. The bucket count is fixed on the first call, so it expects the stage count to
     * stay the same afterwards.
     */
    public void sortData() {
        //排序数据
        if (trainPlanCourseDetail != null) {
            if (mSortActions.size() > 0) {
                for (List<TrainPlanAction> actions : mSortActions) {
                    actions.clear();
                }
            } else {
                for (CourseTemplateStage courseStage : trainPlanCourseDetail.getCourseStages()) {
                    mSortActions.add(new ArrayList<>());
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
            for (List<TrainPlanAction> trainPlanActions : mSortActions) {
                Collections.sort(trainPlanActions, new TrainPlanActionIndexComparator());
                allActions.addAll(trainPlanActions);
            }
            // Each rebuild may request last weights for actions that still have unrecorded groups.
            getLastWeightInfo();
        }
    }


    /**
     * 后台变更索引
     *
     * @param stage 组别
     */
    public void updateIndex(int stage) {
        // Collects the ids of all actions in the given stage, in course-detail list order, and
        // sends them as that stage's new order. On success it rebuilds the UI and moves one page
        // forward with animation.
        List<Long> ids = new ArrayList<>();
        for (TrainPlanAction trainPlanAction : trainPlanCourseDetail.getTrainPlanAction()) {
            // The stage is compared as an int value, so a null stage on any action would throw
            // during unboxing.
            if (trainPlanAction.getStage().intValue() == stage) {
                ids.add(trainPlanAction.getId());
            }
        }
        TrainPlanRequest.getInstance().updateTrainPlanCourseActionOrder(_mActivity, trainPlanCourseDetail.getTrainPlanCourse().getId(), stage, ids, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (binding == null) {
                    return;
                }
                dialogDismiss();
                updateUI(binding.vp.getCurrentItem());
                //保存之后跳转到下一页
                binding.vp.setCurrentItem(binding.vp.getCurrentItem() + 1, true);
            }
        });
    }

    /**
     * Teardown mirrors initData. It shows the floating window when that is still wanted and
     * courses remain, cancels mTextViewTimer and nulls binding so pending callbacks return early.
     * It then clears the key listener, unregisters from EventBus and resets SoundPlayUtils.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isShowFloat && TrainingCourseManager.getInstance().getTrainingCourses().size() > 0) {
            showFloat();
        }
        TrainingCourseFragmentNew.isDestory = true;
        if (mTextViewTimer != null) {
            mTextViewTimer.cancel(); // 在View销毁时取消定时器
            mTextViewTimer = null;
        }
        binding = null;
        ((TrainPlanCourseDetailActivity) _mActivity).setDispatchKeyEventListener(null);
        EventBus.getDefault().unregister(this);
        SoundPlayUtils.setEmpty();
    }


    public static boolean isGetActionListCache = false;

    /**
     * Collects the action ids of every action that has at least one group without updateTime, and
     * asks for the trainee's last used weights for them. An action with no groups counts as having
     * values. When the list of ids is empty, no request is sent.
     */
    private void getLastWeightInfo() {
        List<Long> actionIds = new ArrayList<>();
        for (TrainPlanAction trainPlanAction : allActions) {
            boolean isHasValue = true;
            for (TrainPlanGroup trainPlanGroup : trainPlanAction.getPlanGroup()) {
                if (trainPlanGroup.getUpdateTime() == null) {
                    isHasValue = false;
                }
            }
            if (!isHasValue) {
                actionIds.add(trainPlanAction.getActionId());
            }
        }
        if (actionIds.size() == 0) {
            return;
        }
        TrainPlanRequest.getInstance().lastWeightInfo(_mActivity, actionIds, clubTraineeInfo.getId(), new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (binding == null) {
                    return;
                }
                List<LastWeightInfo> lastWeightInfos = JsonUtils.arrayListObject(result, new TypeToken<List<LastWeightInfo>>() {
                }.getType());
                // Only groups with a null updateTime are prefilled. Left weight, right weight and
                // unit are each copied only when present, so a result with only a left weight of
                // 20 leaves the planned right weight and unit as they were.
                for (LastWeightInfo lastWeightInfo : lastWeightInfos) {
                    for (TrainPlanAction trainPlanAction : allActions) {
                        if (trainPlanAction.getActionId().equals(lastWeightInfo.getActionId())) {
                            for (TrainPlanGroup trainPlanGroup : trainPlanAction.getPlanGroup()) {
                                if (trainPlanGroup.getUpdateTime() == null) {
                                    if (lastWeightInfo.getLeftWeight() != null) {
                                        trainPlanGroup.setDoWeight(lastWeightInfo.getLeftWeight());
                                    }
                                    if (lastWeightInfo.getRightWeight() != null) {
                                        trainPlanGroup.setDoRightWeight(lastWeightInfo.getRightWeight());
                                    }
                                    if (lastWeightInfo.getWeightUnit() != null) {
                                        trainPlanGroup.setDoWeightUnit(lastWeightInfo.getWeightUnit());
                                    }
                                }
                            }
                        }
                    }
                }
                mPageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 当前完成训练
     *
     * @param groupEvent 完成事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CompleteTrainPlanGroupEvent groupEvent) {
        // Handles a group finished or marked on a page. A null status means the group was
        // completed with data, so its cost time is computed and it is sent with
        // completeTrainPlanGroup. A non-null status sets or clears the group's situation through
        // updatePlanGroupSituation. Both paths post TrainingActionRefreshEvent so the page redraws
        // the group, and on success may move the pager.
        lastTrainingRecord.setLastUpdateTs(System.currentTimeMillis());
        showProgressDialog();
        // After a rest-time change, the event's group takes the rest time stored on the matching
        // local group, matched first by the current page's action id and then by group id.
        if (isUpdateRestTime) {
            for (TrainPlanAction trainPlanAction : allActions) {
                if (trainPlanAction.getActionId().equals(allActions.get(binding.vp.getCurrentItem()).getActionId())) {
                    for (TrainPlanGroup trainPlanGroup : trainPlanAction.getPlanGroup()) {
                        if (trainPlanGroup.getId().equals(groupEvent.getTrainPlanGroup().getId())) {
                            groupEvent.getTrainPlanGroup().setDoRestTime(trainPlanGroup.getDoRestTime());
                        }
                    }
                }
            }
        }

        TrainPlanGroup trainPlanGroup = groupEvent.getTrainPlanGroup();
        trainPlanGroup.setDoCount(trainPlanGroup.getDoCount());
        trainPlanGroup.setDoWeight(trainPlanGroup.getDoWeight());
        trainPlanGroup.setDoRightWeight(trainPlanGroup.getDoRightWeight());
        trainPlanGroup.setDoWeightUnit(trainPlanGroup.getDoWeightUnit());
        trainPlanGroup.setDoRestTime(trainPlanGroup.getDoRestTime());
        trainPlanGroup.setDoKeepTimeUnit(trainPlanGroup.getDoKeepTimeUnit());
        trainPlanGroup.setDoKeepTime(trainPlanGroup.getDoKeepTime());
        trainPlanGroup.setDoApparatus(trainPlanGroup.getDoApparatus());
        Integer status = groupEvent.getStatus();
        if (status == null) {
            // Cost time is the seconds since the previous completion minus the rest taken after
            // it. For example, 150 s elapsed with lastRestTimeSecs 60 gives 90 s. If the result is
            // negative, such as 40 s elapsed against 60 s of rest, the rest is added back and the
            // raw 40 s is used.
            int seconds = DateUtils.getDurationSec(startActionTs, System.currentTimeMillis());
            int differSeconds = seconds - lastRestTimeSecs;
            if (differSeconds < 0) {
                differSeconds = differSeconds + lastRestTimeSecs;
            }
            // The timestamp resets before the request is sent, so the next completion measures
            // from this moment even if the request fails.
            startActionTs = System.currentTimeMillis();
            groupEvent.getTrainPlanGroup().setActualCostTime(differSeconds);
            // A rest time of exactly 0 is replaced by 60 seconds before sending. A null rest time
            // stays null, which later skips the countdown and resets lastRestTimeSecs to 0.
            if (groupEvent.getTrainPlanGroup().getDoRestTime() != null && groupEvent.getTrainPlanGroup().getDoRestTime() == 0) {
                groupEvent.getTrainPlanGroup().setDoRestTime(60);
            }
            TrainPlanRequest.getInstance().completeTrainPlanGroup(_mActivity, clubTraineeInfo != null ? clubTraineeInfo.getId() : -1, groupEvent.getTrainPlanGroup(), new HttpCallBack() {
                @Override
                public void onFailure(int code, String errMsg) {
                    super.onFailure(code, errMsg);
                    EventBus.getDefault().post(new TrainingActionRefreshEvent(groupEvent.getTrainPlanGroup()));
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    if (binding == null) {
                        return;
                    }
                    // With a rest time and auto countdown enabled, the countdown dialog takes over
                    // the mini view, with isTimer false, and an int finish saves the chosen rest
                    // time. lastRestTimeSecs keeps the rest so the next completion can subtract
                    // it.
                    if (groupEvent.getTrainPlanGroup().getDoRestTime() != null) {
                        if (PreferUtils.getAutoCountDown()) {
                            binding.cpMini.setVisibility(View.GONE);
                            isTimer = false;
                            UIHelper.create().getRestTimeCountDownDialog(_mActivity, binding.cpMini, groupEvent.getTrainPlanGroup().getDoRestTime(), new CallBack() {
                                @Override
                                public void finish(String str) {
                                    super.finish(str);
                                    binding.cpMini.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void finish(int position) {
                                    super.finish(position);
                                    setRestTime(position);
                                }
                            });
                        }
                        lastRestTimeSecs = groupEvent.getTrainPlanGroup().getDoRestTime();
                    } else {
                        lastRestTimeSecs = 0;
                    }
                    EventBus.getDefault().post(new TrainingActionRefreshEvent(groupEvent.getTrainPlanGroup()));
                    // Advances based on the page showing when the response arrives.
                    getNextAction(binding.vp.getCurrentItem());
                }
            });

        } else {
            Integer status1 = groupEvent.getStatus();
            // Sending a status the group already has clears it. For example, a group at situation
            // 2 marked 2 again is sent as -1 and its local situation becomes null.
            if (groupEvent.getTrainPlanGroup().getSituation() != null && groupEvent.getTrainPlanGroup().getSituation().equals(groupEvent.getStatus())) {
                status1 = -1;
                groupEvent.getTrainPlanGroup().setSituation(null);
            }
            TrainPlanRequest.getInstance().updatePlanGroupSituation(_mActivity, clubTraineeInfo != null ? clubTraineeInfo.getId() : -1, groupEvent.getTrainPlanGroup().getId(), status1, new HttpCallBack() {
                @Override
                public void onFailure(int code, String errMsg) {
                    super.onFailure(code, errMsg);
                    // On failure the local situation is set to the event's status and the page is
                    // asked to redraw.
                    groupEvent.getTrainPlanGroup().setSituation(groupEvent.getStatus());
                    EventBus.getDefault().post(new TrainingActionRefreshEvent(groupEvent.getTrainPlanGroup()));
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    if (binding == null) {
                        return;
                    }
                    // A group that still has a situation moves the pager on, while a cleared one
                    // only shows a cancelled toast.
                    if (groupEvent.getTrainPlanGroup().getSituation() != null) {
                        getNextAction(binding.vp.getCurrentItem());
                    } else {
                        ViewInject.toast("已取消");
                    }
                    EventBus.getDefault().post(new TrainingActionRefreshEvent(groupEvent.getTrainPlanGroup()));
                }
            });
        }
    }

    /**
     * Returns null instead of throwing when the view is gone or the current page index lies
     * outside allActions.
     */
    private TrainPlanAction getCurrentTrainPlanActionSafely() {
        if (binding != null && binding.vp != null) {
            int pos = binding.vp.getCurrentItem();
            if (pos >= 0 && pos < allActions.size()) {
                return allActions.get(pos);
            }
        }
        return null;
    }

    /**
     * 找到下一动作
     *
     * @param currentActionPos 当前索引
     */
    public void getNextAction(int currentActionPos) {
        // Moves the pager after a group change. Inside a loop it goes to the loop's next
        // unfinished action, wrapping back to the loop start. Only when the whole loop is finished
        // does it go to the action after END, or stay on END when that is the last page. Outside a
        // loop it advances one page only when every group of the current action has a situation.
        // Any exception is swallowed and leaves the page unchanged.
        try {
            if (isInLooper(currentActionPos)) {
                //两个循环标记之间的第一个动作，即循环的开始位置
                int startLooperPos = findStartLooperPos(currentActionPos);
                //两个循环标记之间的循环结束位置
                int endLooperPos = findEndLooperPos(currentActionPos);
                //执行下一个未完成的动作
                int nextUnFinishAction = getLooperNextUnFinishAction(currentActionPos, startLooperPos);
                if (nextUnFinishAction == -1) {
                    int nextPos = endLooperPos + 1;
                    if (nextPos >= allActions.size()) {
                        binding.vp.setCurrentItem(endLooperPos);
                    } else {
                        binding.vp.setCurrentItem(nextPos);
                    }
                } else {
                    binding.vp.setCurrentItem(nextUnFinishAction);
                }
            } else {
                if (isAllFinish(allActions.get(currentActionPos))) {
                    int nextPos = currentActionPos + 1;
                    if (nextPos < mPageAdapter.getCount()) {
                        binding.vp.setCurrentItem(nextPos);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 找到下一动作的index
     *
     * @param currentActionPos 当前索引
     */
    public int getNextActionPos(int currentActionPos) {
        // Makes the same loop choice as getNextAction but only returns the index. Outside a loop
        // it returns the next page without checking completion, or the current index on the last
        // page. It returns 0 if an exception occurs.
        try {
            int nextPos = currentActionPos;
            if (isInLooper(currentActionPos)) {
                //两个循环标记之间的第一个动作，即循环的开始位置
                int startLooperPos = findStartLooperPos(currentActionPos);
                //两个循环标记之间的循环结束位置
                int endLooperPos = findEndLooperPos(currentActionPos);
                //执行下一个未完成的动作
                int nextUnFinishAction = getLooperNextUnFinishAction(currentActionPos, startLooperPos);
                if (nextUnFinishAction == -1) {
                    int finalNextPos = endLooperPos + 1;
                    //下一个动作超过最后一个，取当前动作
                    if (finalNextPos >= allActions.size()) {
                        finalNextPos = endLooperPos;
                    }
                    nextPos = finalNextPos;
                } else {
                    nextPos = nextUnFinishAction;
                }
            } else {
                int finalNextPos = currentActionPos + 1;
                if (finalNextPos < mPageAdapter.getCount()) {
                    nextPos = finalNextPos;
                }
            }
            return nextPos;
        } catch (Exception ignored) {
        }
        return 0;
    }

    boolean isTimer = false;

    /**
     * 当前循环找到下一个没有完成的
     *
     * @param currentActionPos 当前位置
     * @param startLooperPos   开始位置
     * @return 如果都完成了返回-1，否则返回未完成的第一个index
     */
    private int getLooperNextUnFinishAction(int currentActionPos, int startLooperPos) {
        // Searches forward from the action after the current one up to and including the END
        // action for the first unfinished action. If it finds none, or the current action is the
        // END itself, it wraps and scans from the loop start up to the current action. Example:
        // loop [S0, 1, 2, E3], only action 1 unfinished, current 2. The forward check finds 3
        // finished, then the wrap skips 0 and returns 1.
        int nextPos = -1;
        if (allActions.get(currentActionPos).getLoopFlag() != ActionLooperType.END.value()) {
            //去找下一个循环标记之前，是不是有未完成的训练动作
            for (int j = currentActionPos + 1; j < allActions.size(); j++) {
                // The END action is the last one checked going forward. Actions past it belong to
                // the next block.
                if (allActions.get(j).getLoopFlag() == ActionLooperType.END.value()) {
                    if (!isAllFinish(allActions.get(j))) {
                        nextPos = j;
                    }
                    break;
                }
                if (!isAllFinish(allActions.get(j))) {
                    nextPos = j;
                    break;
                }
            }
        }
        //循环都完成了,去找循环之内有没有未完成的
        if (nextPos == -1) {
            for (int j = startLooperPos; j < allActions.size(); j++) {
                // The wrap stops at the current action, returning it only if it is still
                // unfinished. -1 then means the whole loop is done.
                if (j == currentActionPos) {
                    if (!isAllFinish(allActions.get(j))) {
                        nextPos = j;
                    }
                    break;
                }
                if (isAllFinish(allActions.get(j))) {
                    continue;
                }
                nextPos = j;
                break;
            }
        }
        return nextPos;
    }

    /**
     * 判断当前动作所有组有没有完成，有一组未完成就算没完成
     *
     * @param trainPlanAction 动作
     * @return 是否完成
     */
    private boolean isAllFinish(TrainPlanAction trainPlanAction) {
        // An action with no groups counts as finished. Any group whose situation is null makes the
        // action unfinished, whatever the other groups hold.
        for (TrainPlanGroup trainPlanGroup : trainPlanAction.getPlanGroup()) {
            if (trainPlanGroup.getSituation() == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * 找到当前循环标记的开始位置
     *
     * @param pos 当前循环中的索引
     * @return 当前标记循环的开始位置，找不到返回0
     */
    private int findStartLooperPos(int pos) {
        // Searches backwards starting at pos itself, so a START action finds itself. If no START
        // is found it returns 0, the same value as a START at index 0.
        for (int i = pos; i >= 0; i--) {
            if (allActions.get(i).getLoopFlag() == ActionLooperType.START.value()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 找到当前循环标记的结束位置
     *
     * @param pos 当前循环中的索引
     * @return 当前标记循环的结束位置，找不到返回0
     */
    private int findEndLooperPos(int pos) {
        // Searches forwards starting at pos itself, so an END action finds itself. If none is
        // found it returns 0.
        for (int i = pos; i < allActions.size(); i++) {
            if (allActions.get(i).getLoopFlag() == ActionLooperType.END.value()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 补充完成
     *
     * @param groupEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CompleteBatchTrainPlanGroupEvent groupEvent) {
        // Sends several groups in one request. On success it posts BatchCompleteRefreshEvent with
        // the groups and the action id, then advances like a single completion. On failure only
        // onFinish dismisses the progress dialog.
        showProgressDialog();
        TrainPlanRequest.getInstance().completeBatchTrainPlanGroup(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), groupEvent.getTrainPlanGroups(), new HttpCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                super.onFailure(code, errMsg);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (binding == null) {
                    return;
                }
                EventBus.getDefault().post(new BatchCompleteRefreshEvent(groupEvent.getTrainPlanGroups(), groupEvent.getTrainPlanActionId()));
                getNextAction(binding.vp.getCurrentItem());
            }
        });
    }

    @Override
    public void dispatchKeyEvent(KeyEvent event) {
        // Only the key code is checked, not the key action.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            showFloat();
        }
    }

    /**
     * @param replaceActionEvent 替换动作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReplaceActionEvent replaceActionEvent) {
        // Captures the current page's action before the 300 ms delay, so a page change during the
        // delay does not change which action is replaced. The server replaces it in the same stage
        // and number.
        lastTrainingRecord.setLastUpdateTs(System.currentTimeMillis());
        TrainPlanAction trainPlanAction = allActions.get(binding.vp.getCurrentItem());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showProgressDialog();
                TrainPlanRequest.getInstance().replacePlanAction(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), trainPlanAction.getId(), trainPlanAction.getStage(), replaceActionEvent.getActionDetail(), trainPlanAction.getNumber(), new HttpCallBack() {
                    @Override
                    public void onFailure(int code, String errMsg) {
                        super.onFailure(code, errMsg);
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (binding == null) {
                            return;
                        }
                        dialogDismiss();
                        TrainPlanAction trainPlanActionResult = JsonUtils.object(result, TrainPlanAction.class);
                        trainPlanCourseDetail.getTrainPlanAction().remove(trainPlanAction);
                        // The returned action is appended to the course-detail list. Its place on
                        // screen comes from the sort that sortData runs inside
                        // lastMaxWeightCountAndPr(-1).
                        trainPlanCourseDetail.getTrainPlanAction().add(trainPlanActionResult);
                        lastMaxWeightCountAndPr(-1);
                    }
                });
            }
        }, 300);
    }

    /**
     * 选中的动作
     *
     * @param selectedActionEvent 选中动作简化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectedActionEvent selectedActionEvent) {
        // Inserts the selected actions into the current action's stage, numbered directly after
        // it.
        TrainPlanAction trainPlanAction = allActions.get(binding.vp.getCurrentItem());
        addPlanAction(TrainPlanAction.fromDomain(selectedActionEvent.getActionDetails(), trainPlanAction.getStage()), trainPlanAction.getNumber() + 1);
    }

    /**
     * On success, inserts the returned actions into the course-detail list, saves the order of the
     * first returned action's stage, and fetches last weights for the new groups. It expects at
     * least one returned action, since the stage is read from get(0).
     */
    public void addPlanAction(List<TrainPlanAction> trainPlanActions, int number) {
        showProgressDialog();
        TrainPlanRequest.getInstance().addPlanActions(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getId(), trainPlanActions, number, new HttpCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                super.onFailure(code, errMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (binding == null) {
                    return;
                }
                List<TrainPlanAction> trainPlanActionList = JsonUtils.listObject(result, new TypeToken<List<TrainPlanAction>>() {
                }.getType());
                // The insert position uses the pager index. The displayed order is recomputed by
                // sortData afterwards.
                trainPlanCourseDetail.getTrainPlanAction().addAll(binding.vp.getCurrentItem() + 1, trainPlanActionList);
                lastMaxWeightCountAndPr(trainPlanActionList.get(0).getStage());
                getLastWeightInfo();
            }
        });
    }

    /**
     * 动作删除事件
     *
     * @param trainingActionDeleteEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrainingActionDeleteEvent trainingActionDeleteEvent) {
        // Removes the action from both lists without regrouping, then refreshes the pager and
        // labels. Removal matches the event's object through equals.
        trainPlanCourseDetail.getTrainPlanAction().remove(trainingActionDeleteEvent.getTrainPlanAction());
        allActions.remove(trainingActionDeleteEvent.getTrainPlanAction());
        mPageAdapter.notifyDataSetChanged();
        setTabProgress();
    }

    /**
     * 接收到动作列表需要更新的 EventBus 消息
     *
     * @param trainingUpdateActionsEvent 动作列表更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrainingUpdateActionsEvent trainingUpdateActionsEvent) {
        // Replaces the whole course detail with the one in the event and rebuilds from it. The
        // stage buckets keep the count fixed on the first sortData call.
        int pos = binding.vp.getCurrentItem();
        trainPlanCourseDetail = trainingUpdateActionsEvent.getTrainPlanCourseDetail();
        updateUI(pos);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GuideEndEvent guideEndEvent) {
        // Once the guide finishes, the floating-window permission is requested, the same step
        // showGuide takes on later visits.
        FloatPermissionManager.getInstance().applyFloatWindow(_mActivity);
    }


    /**
     * 键盘展示状态展示事件
     *
     * @param showKeyboardEvent
     */
    @Subscribe
    public void onEvent(ShowKeyboardEvent showKeyboardEvent) {
        // No thread mode is given, so EventBus runs this on the posting thread. When shown, the
        // custom keyboard is set up with the type, unit and weights from the event, and its key
        // presses go to the event's listener.
        if (showKeyboardEvent.isShow()) {
            binding.customKeyboard.setVisibility(View.VISIBLE);
            binding.vKeyboard.ivClose.setVisibility(View.VISIBLE);
            binding.customKeyboard.setKeyboardType(showKeyboardEvent.getKeyboardType(), showKeyboardEvent.getUnit(), showKeyboardEvent.getWeight(), showKeyboardEvent.getRightWeight());
            binding.customKeyboard.setOnKeyboardClickListener(showKeyboardEvent.getKeyboardClickListener());
        } else {
            binding.customKeyboard.setVisibility(View.GONE);
            binding.vKeyboard.ivClose.setVisibility(View.GONE);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrainingModifyGroupEvent trainingModifyGroupEvent) {
        // Only stamps the last update time of the training record, as the completion and
        // replacement handlers also do.
        lastTrainingRecord.setLastUpdateTs(System.currentTimeMillis());
    }

    /**
     * Makes the list-mode button draggable within its parent while it still works as a button.
     * DOWN stores the offset from finger to view, and MOVE places the view, clamped to the parent.
     * UP counts as a click when no MOVE happened or the finger moved less than 10 px on both axes.
     * Because the listener consumes the touches, the click is raised from here through
     * onViewClicked.
     */
    public void setupTvListModeDragFunction() {
        binding.tvListMode.setOnTouchListener(new View.OnTouchListener() {
            private float dX, dY;
            private float startX, startY;
            private int lastAction;
            private static final float CLICK_THRESHOLD = 10; // 点击与拖动的判定阈值

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Keeping the finger-to-view offset means the view does not jump so that
                        // its corner sits under the finger.
                        dX = v.getX() - event.getRawX();
                        dY = v.getY() - event.getRawY();
                        startX = event.getRawX();
                        startY = event.getRawY();
                        lastAction = MotionEvent.ACTION_DOWN;
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        float newX = event.getRawX() + dX;
                        float newY = event.getRawY() + dY;
                        ViewGroup parent = (ViewGroup) v.getParent();
                        if (parent != null) {
                            float maxX = parent.getWidth() - v.getWidth();
                            float maxY = parent.getHeight() - v.getHeight();
                            // Clamping keeps the whole view inside the parent. For example, in a
                            // 1080 px wide parent a 200 px wide button stops at x = 880.
                            newX = Math.max(0, Math.min(newX, maxX));
                            newY = Math.max(0, Math.min(newY, maxY));
                        }
                        v.setX(newX);
                        v.setY(newY);
                        lastAction = MotionEvent.ACTION_MOVE;
                        return true;

                    case MotionEvent.ACTION_UP:
                        // 判断是点击还是拖动
                        float deltaX = Math.abs(event.getRawX() - startX);
                        float deltaY = Math.abs(event.getRawY() - startY);
                        // A small jitter, such as 6 px, still counts as a click even after MOVE
                        // events.
                        if (lastAction == MotionEvent.ACTION_DOWN || (deltaX < CLICK_THRESHOLD && deltaY < CLICK_THRESHOLD)) {
                            // 是点击事件，触发onViewClicked
                            onViewClicked(v);
                            return true;
                        }
                        // 否则是拖动结束，不做点击处理
                        return true;
                }
                // Any other touch action is not consumed here.
                return false;
            }

        });
    }
}
