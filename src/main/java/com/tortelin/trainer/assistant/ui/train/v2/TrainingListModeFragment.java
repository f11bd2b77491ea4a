/*
 * Runs the list view of a training session: it reads the trainee, course detail and position from
 * its arguments, sorts the course's actions by stage and groups them into one section per course
 * stage for a two-level adapter. A bottom bar keeps a record-mode item whose text shows the
 * current action as position/total. Edits arrive as EventBus events from adapters and dialogs
 * (add, replace, delete, loop cancel, group completion), and each one is sent through
 * TrainPlanRequest. On success the shared action list inside trainPlanCourseDetail is changed and
 * getSections rebuilds the sections from it. initData must run after the binding is inflated; the
 * bus registration it makes is undone in onDestroyView, which also nulls binding so late HTTP
 * callbacks can return early.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.v2.BottomItemAdapter;
import com.tortelin.trainer.assistant.adapter.v2.TrainingListModeChildAdapter;
import com.tortelin.trainer.assistant.adapter.v2.TrainingListModeParentAdapterV2;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.callback.DispatchKeyEventListener;
import com.tortelin.trainer.assistant.databinding.V2TrainingListModeBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.domain.train.CompleteTrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.LoopAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanActionSectionV2;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.domain.train.v2.BottomItem;
import com.tortelin.trainer.assistant.enums.trainplan.ActionLooperType;
import com.tortelin.trainer.assistant.events.train.CancelLooperEvent;
import com.tortelin.trainer.assistant.events.train.ChangeActionIndexEvent;
import com.tortelin.trainer.assistant.events.train.CompleteBatchTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.events.train.CompleteTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.events.train.ReplaceActionEvent;
import com.tortelin.trainer.assistant.events.train.SelectedActionEvent;
import com.tortelin.trainer.assistant.events.train.TrainingActionRefreshEvent;
import com.tortelin.trainer.assistant.events.train.v2.TrainingListModeActionOperateEvent;
import com.tortelin.trainer.assistant.events.train.v2.UpdateBottomIndexEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.BleManager;
import com.tortelin.trainer.assistant.manager.TrainingCourseManager;
import com.tortelin.trainer.assistant.ui.ble.BleDeviceListActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseDetailActivity;
import com.tortelin.trainer.assistant.ui.train.TrainingCourseFragmentNew;
import com.tortelin.trainer.assistant.ui.video.VideoAndPhotoActivity;
import com.tortelin.trainer.assistant.utils.HeartRateChartUtils;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SoundPlayUtils;
import com.tortelin.trainer.assistant.utils.TrainPlanActionStageComparator;
import com.tortelin.trainer.assistant.utils.TrainingListModeActionDisplayStateUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.BaseChronographProgressView;
import com.tortelin.trainer.assistant.widget.floatLib.FloatActionController;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 训练编辑列表模式
 */
public class TrainingListModeFragment extends BaseTrainingFragment implements DispatchKeyEventListener {

    /**
     * View binding for the layout; it is set in onCreateView and cleared in onDestroyView, and
     * every HTTP success callback below checks it for null before touching views or data.
     */
    V2TrainingListModeBinding binding;

    /**
     * Parent adapter holding one TrainPlanActionSectionV2 per course stage; it is created with no
     * data and filled by getSections.
     */
    TrainingListModeParentAdapterV2 mAdapter;

    /**
     * The same list object is cleared and refilled on every getSections call and handed to the
     * adapter each time.
     */
    List<TrainPlanActionSectionV2> trainPlanActionSectionV2s = new ArrayList<>();

    //临时用的变量
    int selectedStage;

    /**
     * Action chosen through a type-2 TrainingListModeActionOperateEvent; the later
     * ReplaceActionEvent reads its id, stage and number and removes it from the action list once
     * the server returns the replacement.
     */
    TrainPlanAction operateAction;

    /**
     * This is static, so it is shared by every instance. onCreateView resets it, and the first
     * lookup or a UpdateBottomIndexEvent sets it, after which later rebuilds no longer move the list to the
     * starting action.
     */
    public static boolean hasSetupInitialExpansion = false;

    /**
     * Section and child indexes found by setupInitialExpansion; -1 means the starting action was
     * not found in any section.
     */
    int targetSectionIndex = -1;
    int targetChildIndex = -1;

    /**
     * Inflates the binding and clears the shared expansion flag before initData, so the first
     * getSections of this view can still position the list on the starting action.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = V2TrainingListModeBinding.inflate(inflater, container, false);
        hasSetupInitialExpansion = false;
        initListModeWidget(binding);
        initData();
        return binding.getRoot();
    }

    /**
     * An action counts as finished only when every one of its groups has a situation that is
     * neither null nor -1; an action with no groups returns true. The loop keeps going after the
     * first unfinished group but the result is already false.
     */
    public boolean isAllFinish(TrainPlanAction trainPlanAction) {
        boolean isAllFinish = true;
        for (TrainPlanGroup trainPlanGroup : trainPlanAction.getPlanGroup()) {
            if (trainPlanGroup.getSituation() == null || trainPlanGroup.getSituation() == -1) {
                isAllFinish = false;
                continue;
            }
        }
        return isAllFinish;
    }

    /**
     * Reads the arguments, builds both lists and their click handlers, registers this fragment as
     * the key listener and the course with TrainingCourseManager, and ends by building the
     * sections, so the adapter and bottom items must exist before getSections runs.
     */
    public void initData() {
        PreferUtils.setTrainingMode(1);
        pageTitle = "执行训练";
        // Keeps the screen on for as long as this window shows the session.
        _mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        TrainingCourseFragmentNew.isDestory = false;
        SoundPlayUtils.init(_mActivity);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so initData must run only once per view.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            trainPlanCourseDetail = bundle.getParcelable("trainPlanCourseDetail");
            pos = bundle.getInt("pos");
            trainPlanId = bundle.getLong("trainPlanId");
            completeTrainPlanCourse = bundle.getParcelable("completeTrainPlanCourse");
            currentActionPos = bundle.getInt("currentActionPos");
            // An empty detail avoids null checks later, although a detail built here carries no
            // actions or stages of its own.
            if (trainPlanCourseDetail == null) {
                trainPlanCourseDetail = new TrainPlanCourseDetail();
            }
        }

        // The adapter gets the course's emojis and the trainee id at construction; its data stays
        // null until getSections calls setNewData.
        mAdapter = new TrainingListModeParentAdapterV2(null, trainPlanCourseDetail.getEmojis(), clubTraineeInfo.getId());
        binding.rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Adds a 5 dp gap between section cards.
        binding.rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(AppContext.mCtx, 5)));
        binding.rv.setAdapter(mAdapter);
        // A child click inside a section header remembers that section's stage in selectedStage,
        // because the SelectedActionEvent that follows the add-action sheet needs it to stamp new
        // actions.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectedStage = mAdapter.getItem(position).getStage();
                AddActionBottomSheetDialog.newInstance(clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getCourseId(), mAdapter.getItem(position).getStage(), 11, 0L).show(_mActivity.getSupportFragmentManager(), "AddActionBottomSheetDialog");
            }
        });
        binding.tvCourseTime.setText("00:00");
        //设置当前正在进行的训练课程
        TrainingCourseManager.getInstance().setTrainingCourse(clubTraineeInfo, trainPlanCourseDetail, trainPlanId, 0, pos);
        setPauseUI();
        ((TrainPlanCourseDetailActivity) _mActivity).setDispatchKeyEventListener(this);
        if (completeTrainPlanCourse == null) {
            completeTrainPlanCourse = new CompleteTrainPlanCourse();
            completeTrainPlanCourse.setTraineeMood(trainPlanCourseDetail.getTrainPlanCourse().getTraineeMood());
        }
        // With at most one tracked course the floating controller is stopped through
        // stopMonkServer; with more, the current course is handed to it after an 800 ms delay.
        if (TrainingCourseManager.getInstance().getTrainingCourses().size() <= 1) {
             FloatActionController.getInstance().stopMonkServer(_mActivity);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FloatActionController.getInstance().setCurrentCourse(trainPlanCourseDetail.getTrainPlanCourse().getId());
                }
            }, 800);
        }

        // A default weight is filled in because the heart-rate setup below passes the weight
        // straight through.
        if (clubTraineeInfo != null && clubTraineeInfo.getWeight() == null) {
            clubTraineeInfo.setWeight(50.0);
        }
        // A fixed default birthday is filled in because the heart-rate setup parses the age string
        // returned for it with Integer.parseInt.
        if (clubTraineeInfo != null && clubTraineeInfo.getBirthday() == null) {
            clubTraineeInfo.setBirthday(DateUtils.str2Timestamp("1995-01-01", "yyyy-MM-dd"));
        }
        BleManager.getInstance().setBluetoothManager();
        dataRecovery();
        // Feeds course id, trainee id, sex, age and weight to the shared heart-rate chart state
        // before its bottom sheet dialog is created.
        HeartRateChartUtils.getInstance().setValue(trainPlanCourseDetail.getTrainPlanCourse().getId(), clubTraineeInfo.getId(), clubTraineeInfo.getSex(), Integer.parseInt(DateUtils.getAge(clubTraineeInfo.getBirthday())), clubTraineeInfo.getWeight());
        heartRateChartBottomSheetDialog = HeartRateChartBottomSheetDialog.newInstance();

        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.llBle.setOnClickListener(this::onViewClicked);
        binding.ivPause.setOnClickListener(this::onViewClicked);
        binding.ivStop.setOnClickListener(this::onViewClicked);
        binding.cpMini.setOnClickListener(this::onViewClicked);

        // The mini chronograph stays hidden until a timer dialog finishes with a hint, and it
        // hides again when its countdown reaches onFinish.
        binding.cpMini.setVisibility(View.GONE);
        binding.cpMini.setOnTimerListener(new BaseChronographProgressView.OnTimerListener() {
            @Override
            public void onFinish(int progress) {
                binding.cpMini.setVisibility(View.GONE);
            }

            @Override
            public void onTick(int millisUntilFinished, int progress) {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onReset() {

            }
        });

        // The argument is a zero-based action index; from here on currentActionPos is one-based,
        // which is why record mode passes currentActionPos - 1 and setupInitialExpansion subtracts
        // 1. For example an argument of 0 shows "1/8" for eight actions.
        currentActionPos += 1;
        mBottomItems.add(new BottomItem(R.mipmap.ic_v2_video, _mActivity.getString(R.string.highlight)));
        mBottomItems.add(new BottomItem(R.mipmap.ic_v2_timer, _mActivity.getString(R.string.timer)));
        // The record-mode item must stay third: updateBottomText rewrites the description of index
        // 2 and notifies that position.
        mBottomItems.add(new BottomItem(0, _mActivity.getString(R.string.record_mode), currentActionPos + "/" + trainPlanCourseDetail.getTrainPlanAction().size()));
        mBottomItemAdapter = new BottomItemAdapter(mBottomItems);
        binding.rvBottom.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        binding.rvBottom.setAdapter(mBottomItemAdapter);
        mBottomItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are told apart by comparing the item's label with the string resources,
                // so the labels set above and the checks here must use the same resources.
                String name = mBottomItems.get(position).getName();
                if (name.equals(_mActivity.getString(R.string.record_mode))) {
                    // Clearing isShowFloat keeps onDestroyView from showing the floating window
                    // when this fragment is replaced by the live recording screen.
                    isShowFloat = false;
                    // Opens TrainingLiveRecordingFragmentV2 in place of this fragment, handing
                    // over the same course state and the zero-based current index.
                    startWithPop(TrainingLiveRecordingFragmentV2.newInstance(clubTraineeInfo, trainPlanCourseDetail, pos, trainPlanId, completeTrainPlanCourse, currentActionPos - 1));
                } else if (name.equals(_mActivity.getString(R.string.highlight))) {
                    VideoAndPhotoActivity.getNewInstance(_mActivity, clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getId(), trainPlanCourseDetail.getImgs());
                } else if (name.equals(_mActivity.getString(R.string.timer))) {
                    binding.cpMini.setVisibility(View.GONE);
                    // The timer dialog drives binding.cpMini; the mini view is shown again only
                    // when the dialog reports finish with a hint.
                    UIHelper.create().getTimerDialog(_mActivity, binding.cpMini, false, new CallBack() {
                        @Override
                        public void finish(String hint) {
                            super.finish(hint);
                            binding.cpMini.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void finish(int type) {
                            super.finish(type);
                        }
                    });
                }
            }
        });

        KeyboardUtils.hideSoftInput(_mActivity);

        // 设置cpMini的拖动功能
        setupCpMiniDragFunction();

        // Builds the sections last, once the adapter, bottom items and currentActionPos are ready.
        getSections();
    }

    /**
     * Rebuilds the sections from trainPlanCourseDetail. It is called at start and after every
     * successful add, delete or replace, and returns at once if the view is gone.
     */
    public void getSections() {
        if (binding == null) {
            return;
        }
        trainPlanActionSectionV2s.clear();
        
        // With a null detail the list stays empty and the adapter is cleared.
        if (this.trainPlanCourseDetail != null) {
            // 在展示前清理瞬时展示状态，避免脏状态影响展示
            TrainingListModeActionDisplayStateUtils.sanitizeTransientDisplayState(this.trainPlanCourseDetail.getTrainPlanAction());

            // 确保动作按stage正确排序
            Collections.sort(trainPlanCourseDetail.getTrainPlanAction(), new TrainPlanActionStageComparator());
            // One section per course stage, in stage order, holding the actions whose stage equals
            // the stage id. Actions whose stage matches no course stage appear in no section, and
            // a stage with no actions still gets an empty section.
            for (CourseTemplateStage courseTemplateStage : trainPlanCourseDetail.getCourseStages()) {
                List<TrainPlanAction> trainPlanActions = new ArrayList<>();
                for (int i = 0; i < trainPlanCourseDetail.getTrainPlanAction().size(); i++) {
                    if (courseTemplateStage.getId().equals(trainPlanCourseDetail.getTrainPlanAction().get(i).getStage())) {
                        trainPlanActions.add(trainPlanCourseDetail.getTrainPlanAction().get(i));
                    }
                }
                TrainPlanActionSectionV2 trainPlanActionSectionV2 = new TrainPlanActionSectionV2();
                trainPlanActionSectionV2.setStage(courseTemplateStage.getId());
                trainPlanActionSectionV2.setStageName(courseTemplateStage.getName());
                trainPlanActionSectionV2.setColor(courseTemplateStage.getColor());
                trainPlanActionSectionV2.setPlanActionList(trainPlanActions);
                trainPlanActionSectionV2s.add(trainPlanActionSectionV2);
            }
        }
        // Replaces the adapter data with the rebuilt list on every call.
        mAdapter.setNewData(trainPlanActionSectionV2s);

        // 设置初始展开状态，只在第一次设置
        setupInitialExpansion();
    }

    /**
     * Finds where the starting action sits in the section list and passes its indexes to the
     * adapter. It runs at most once until the shared flag is reset, so later rebuilds keep
     * whatever the user has opened.
     */
    private void setupInitialExpansion() {
        // currentActionPos是从1开始的，转成列表下标
        int finalPos = currentActionPos - 1;
        // Returns when the flag is set or when the one-based position is out of range, such as 0
        // or more than the action count.
        if (hasSetupInitialExpansion || finalPos < 0 || finalPos >= trainPlanCourseDetail.getTrainPlanAction().size()) {
            return;
        }
        TrainPlanAction targetAction = trainPlanCourseDetail.getTrainPlanAction().get(finalPos);
        // The flag is set before the search, so an action that is not found will not be searched
        // for again on later rebuilds.
        hasSetupInitialExpansion = true;
        targetSectionIndex = -1;
        targetChildIndex = -1;
        
        // 只查找目标位置的索引，但不展开
        for (int sectionIndex = 0; sectionIndex < trainPlanActionSectionV2s.size(); sectionIndex++) {
            TrainPlanActionSectionV2 section = trainPlanActionSectionV2s.get(sectionIndex);
            for (int actionIndex = 0; actionIndex < section.getPlanActionList().size(); actionIndex++) {
                TrainPlanAction action = section.getPlanActionList().get(actionIndex);
                // Matches by id rather than by index, because grouping by stage changes positions.
                // For example the fourth action overall may be child 1 of section 1 when the first
                // section holds three actions.
                if (action.getId().equals(targetAction.getId())) {
                    // 保存目标索引
                    targetSectionIndex = sectionIndex;
                    targetChildIndex = actionIndex;
                    break;
                }
            }
            // Leaves the outer loop as soon as the inner loop has recorded a match.
            if (targetSectionIndex != -1) {
                break;
            }
        }

        if (targetSectionIndex != -1 && targetChildIndex != -1) {
            mAdapter.setTargetExpansionPosition(targetSectionIndex, targetChildIndex);
        }
    }

    /**
     * Deletes the action on the server and removes it from the local list only on success, then
     * rebuilds the sections. The progress dialog is closed in onFinish, on success or failure.
     */
    public void deleteAction(TrainPlanAction trainPlanAction) {
        showProgressDialog();
        TrainPlanRequest.getInstance().deletePlanAction(_mActivity, clubTraineeInfo.getId(), trainPlanAction.getId(), new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (binding == null) {
                    return;
                }
                // Removal goes through List.remove(Object), which uses the action's equals, so the
                // object passed in must be the instance in the list or equal to it.
                trainPlanCourseDetail.getTrainPlanAction().remove(trainPlanAction);
                getSections();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /**
     * The activity forwards key events here. Back shows the floating window, and nothing in this
     * method consumes or blocks the event.
     */
    @Override
    public void dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            showFloat();
        }
    }

    /**
     * Handles the header buttons wired in initData and the mini chronograph.
     */
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The pause button toggles on pauseStr: while it reads the pause string, a pause log
            // is added and it switches to the start string; otherwise the end time is set and it
            // switches back.
            case R.id.iv_pause:
                if (pauseStr.equals(_mActivity.getString(R.string.pause))) {
                    pauseStr = getString(R.string.start);
                    addTrainPlanCoursePauseLog();
                } else {
                    pauseStr = getString(R.string.pause);
                    setEndTime();
                }
                break;
            case R.id.iv_stop:
                stop();
                break;
            // Tapping the mini timer reopens the timer dialog with true as its third argument and
            // hides the view until the dialog finishes with a hint.
            case R.id.cp_mini:
                cpMini.setVisibility(View.GONE);
                UIHelper.create().getTimerDialog(_mActivity, cpMini, true, new CallBack() {
                    @Override
                    public void finish(String hint) {
                        super.finish(hint);
                        cpMini.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void finish(int type) {
                        super.finish(type);
                    }
                });
                break;

            case R.id.iv_back:
                showFloat();
                break;

            // Opens the BLE device list with the currently selected scan result, the trainee and
            // this course's id.
            case R.id.ll_ble:
                BleDeviceListActivity.getNewInstance(_mActivity, selectScanResult, clubTraineeInfo, "", trainPlanCourseDetail.getTrainPlanCourse().getId(), 0);
                break;
        }
    }

    /**
     * Refreshes the device UI each time the fragment becomes visible again, for example after
     * returning from the BLE device list.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setDeviceUI();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    /**
     * Type 2 stores the action and opens the add-action sheet for that action's stage, passing
     * mode 1, so the ReplaceActionEvent that follows knows which action to swap. Any other type
     * asks for confirmation and deletes the action when it is confirmed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrainingListModeActionOperateEvent trainingListModeActionOperateEvent) {
        if (trainingListModeActionOperateEvent.getType() == 2) {
            operateAction = trainingListModeActionOperateEvent.getTrainPlanAction();
            AddActionBottomSheetDialog.newInstance(clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getCourseId(), trainingListModeActionOperateEvent.getTrainPlanAction().getStage(), 1, 0L).show(_mActivity.getSupportFragmentManager(), "AddActionBottomSheetDialog");
        } else {
            UIHelper.create().getHintDialogV2(_mActivity, "提示", "确定要删除该动作吗？", "确认", "取消", new CallBack() {
                @Override
                public void finish(String hint) {
                    super.finish(hint);
                    deleteAction(trainingListModeActionOperateEvent.getTrainPlanAction());
                }
            });
        }
    }

    /**
     * Sends new actions to the server with actionNumber, parses the returned JSON list of actions,
     * appends them and rebuilds the sections, which sorts them into place by stage.
     */
    public void addPlanAction(List<TrainPlanAction> trainPlanActions, int actionNumber) {
        showProgressDialog();
        TrainPlanRequest.getInstance().addPlanActions(_mActivity, clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getId(), trainPlanActions, actionNumber, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (binding == null) {
                    return;
                }
                dialogDismiss();
                List<TrainPlanAction> lst = JsonUtils.listObject(json, new TypeToken<List<TrainPlanAction>>() {
                }.getType());
                trainPlanCourseDetail.getTrainPlanAction().addAll(lst);
                getSections();
            }

            @Override
            public void onFailure(int i, String msg) {
                super.onFailure(i, msg);
                dialogDismiss();
            }
        });
    }

    /**
     * Tears down in an order that matters: the float is shown first while the course manager still
     * lists courses, then the timer is cancelled, the binding nulled so pending callbacks stop,
     * and the key listener and bus registration removed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Shows the floating window only when leaving was not a switch to record mode and at least
        // one training course is still tracked.
        if (isShowFloat) {
            if (TrainingCourseManager.getInstance().getTrainingCourses().size() > 0) {
                showFloat();
            }
        }
        TrainingCourseFragmentNew.isDestory = true;
        if (mTextViewTimer != null) {
            mTextViewTimer.cancel();
            mTextViewTimer = null;
        }
        binding = null;
        ((TrainPlanCourseDetailActivity) _mActivity).setDispatchKeyEventListener(null);
        EventBus.getDefault().unregister(this);
        SoundPlayUtils.setEmpty();
    }


    //完成组点击
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final CompleteTrainPlanGroupEvent event) {
        // Each completion stamps the last update time on lastTrainingRecord before the request
        // goes out.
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
            // The time charged to this group is the time since the previous group minus the last
            // rest. For example 100 s elapsed with 30 s rest gives 70 s; 20 s elapsed with 30 s
            // rest gives -10, so the rest is added back and the full 20 s is used.
            int actualCostTime = DateUtils.getDurationSec(startActionTs, System.currentTimeMillis());
            actualCostTime = actualCostTime - lastRestTimeSecs;
            if (actualCostTime < 0) {
                actualCostTime += lastRestTimeSecs;
            }
            // Resets the start stamp so the next group is measured from this completion.
            startActionTs = System.currentTimeMillis();
            event.getTrainPlanGroup().setActualCostTime(actualCostTime);
            TrainPlanRequest.getInstance().completeTrainPlanGroup(_mActivity, clubTraineeInfo.getId(), event.getTrainPlanGroup(), new HttpCallBack() {
                @Override
                public void onSuccess(String json) {
                    super.onSuccess(json);
                    if (binding == null) {
                        return;
                    }
                    // Both success and failure post a refresh, so the adapter redraws the group
                    // either way.
                    EventBus.getDefault().post(new TrainingActionRefreshEvent(event.getTrainPlanGroup()));
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                }

                @Override
                public void onFailure(int i, String msg) {
                    super.onFailure(i, msg);
                    EventBus.getDefault().post(new TrainingActionRefreshEvent(event.getTrainPlanGroup()));
                }
            });
        } else {
            Integer status = event.getStatus();
            // Repeating the current status is a toggle-off: the server gets -1 and the local
            // situation is cleared at once, before the request returns.
            if (event.getTrainPlanGroup().getSituation() != null && event.getTrainPlanGroup().getSituation().equals(event.getStatus())) {
                status = -1;
                event.getTrainPlanGroup().setSituation(null);
            }
            TrainPlanRequest.getInstance().updatePlanGroupSituation(_mActivity, clubTraineeInfo.getId(), event.getTrainPlanGroup().getId(), status, new HttpCallBack() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String json) {
                    super.onSuccess(json);
                    if (binding == null) {
                        return;
                    }
                    EventBus.getDefault().post(new TrainingActionRefreshEvent(event.getTrainPlanGroup()));
                }

                @Override
                public void onFailure(int i, String msg) {
                    super.onFailure(i, msg);
                    // On failure the situation is set back to the requested status before the
                    // refresh is posted.
                    event.getTrainPlanGroup().setSituation(event.getStatus());
                    EventBus.getDefault().post(new TrainingActionRefreshEvent(event.getTrainPlanGroup()));
                }
            });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final CompleteBatchTrainPlanGroupEvent event) {
        showProgressDialog();
        TrainPlanRequest.getInstance().completeBatchTrainPlanGroup(_mActivity, clubTraineeInfo.getId(), event.getTrainPlanAction().getPlanGroup(), new HttpCallBack() {
            @Override
            public void onFailure(int i, String msg) {
                super.onFailure(i, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (binding == null) {
                    return;
                }
                mAdapter.setFirstVisibleItemPosition(10000);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectedActionEvent event) {
        List<TrainPlanAction> trainPlanActions = TrainPlanAction.fromDomain(event.getActionDetails(), selectedStage);
        int i = 0;
        while (i < trainPlanActions.size()) {
            TrainPlanAction trainPlanAction = trainPlanActions.get(i);
            i++;
            trainPlanAction.setNumber(trainPlanCourseDetail.getTrainPlanAction().size() + i);
        }
        addPlanAction(trainPlanActions, trainPlanCourseDetail.getTrainPlanAction().size() + 1);
    }

    /**
     * The adapter parameter is the child adapter of one section and hides the field of the same
     * name, so only that section is redrawn after both ends of the loop are reset to NONE on
     * success.
     */
    public void setLooper2Server(List<LoopAction> loopActions, TrainPlanAction startLooperAction, TrainPlanAction endLooperAction, TrainingListModeChildAdapter mAdapter) {
        showProgressDialog();
        TrainPlanRequest.getInstance().setLoopAction(_mActivity, trainPlanCourseDetail.getTrainPlanCourse().getId(), loopActions, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (binding == null) {
                    return;
                }
                startLooperAction.setLoopFlag(ActionLooperType.NONE.value());
                endLooperAction.setLoopFlag(ActionLooperType.NONE.value());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /**
     * Argument keys must match the ones initData reads. currentActionPos is zero-based here and
     * becomes one-based in initData.
     */
    public static TrainingListModeFragment newInstance(ClubTraineeInfo clubTraineeInfo, TrainPlanCourseDetail trainPlanCourseDetail,
                                                       int pos,
                                                       Long trainPlanId,
                                                       CompleteTrainPlanCourse completeTrainPlanCourse,
                                                       int currentActionPos) {
        TrainingListModeFragment fragment = new TrainingListModeFragment();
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

    //取消动作循环并同步到服务器
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final CancelLooperEvent event) {
        List<LoopAction> loopActions = new ArrayList<>();
        LoopAction loopAction = new LoopAction();
        loopAction.setLoopStartActionId(event.getStartLooperAction().getId());
        loopAction.setLoopEndActionId(event.getEndLooperAction().getId());
        loopActions.add(loopAction);
        setLooper2Server(loopActions, event.getStartLooperAction(), event.getEndLooperAction(), event.getTrainingListModeChildAdapter());
    }

    //替换动作
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ReplaceActionEvent event) {
        lastTrainingRecord.setLastUpdateTs(System.currentTimeMillis());
        binding.rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                showProgressDialog();
                TrainPlanRequest.getInstance().replacePlanAction(_mActivity, clubTraineeInfo.getId(), operateAction.getId(), operateAction.getStage(), event.getActionDetail(), operateAction.getNumber(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        if (binding == null) {
                            return;
                        }
                        dialogDismiss();
                        TrainPlanAction trainPlanAction = JsonUtils.object(json, TrainPlanAction.class);
                        trainPlanCourseDetail.getTrainPlanAction().remove(operateAction);
                        trainPlanCourseDetail.getTrainPlanAction().add(trainPlanAction);
                        getSections();
                    }

                    @Override
                    public void onFailure(int i, String msg) {
                        super.onFailure(i, msg);
                        dialogDismiss();
                    }
                });
            }
        }, 300);
    }

    /**
     * Works out the one-based position of the current action across all sections. With
     * childPosition -1 it counts actions up to and including the first one not fully finished; if
     * every action is finished, the count ends at the total.
     */
    public void updateBottomText(int parentPosition, int childPosition) {
        int pos = 0;
        if (childPosition == -1) {
            // 定位到第一个未全部完成的动作
            outer:
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                for (int j = 0; j < mAdapter.getData().get(i).getPlanActionList().size(); j++) {
                    pos++;
                    if (!isAllFinish(mAdapter.getData().get(i).getPlanActionList().get(j))) {
                        break outer;
                    }
                }
            }
        } else {
            // Adds the sizes of all earlier sections plus childPosition + 1. For example sections
            // of 3 and 2 actions with parentPosition 1 and childPosition 0 give 3 + 1 = 4, shown
            // as "4/5".
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (parentPosition == i) {
                    pos += childPosition + 1;
                    break;
                }
                pos += mAdapter.getData().get(i).getPlanActionList().size();
            }
        }
        currentActionPos = pos;
        // The course manager keeps the zero-based index, while the bottom text shows the one-based
        // position.
        TrainingCourseManager.getInstance().setTrainingCourseCurrentPos(trainPlanCourseDetail, currentActionPos - 1);
        mBottomItems.get(2).setDesc(currentActionPos + "/" + trainPlanCourseDetail.getTrainPlanAction().size());
        mBottomItemAdapter.notifyItemChanged(2);
    }

    /**
     * No thread mode is given, so this runs on the posting thread and touches the bottom adapter.
     * It also sets the shared flag so later rebuilds no longer jump to the starting action.
     */
    @Subscribe
    public void onEvent(UpdateBottomIndexEvent event) {
        updateBottomText(event.getParentIndex(), event.getChildIndex());
        hasSetupInitialExpansion = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeActionIndexEvent event) {
        updateIndex(event.getTrainPlanActions(), event.getStage());
    }

    /**
     * Takes a ready-made bundle, which must carry the same keys that initData reads.
     */
    public static TrainingListModeFragment newInstance(Bundle args) {
        TrainingListModeFragment fragment = new TrainingListModeFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
