/*
 * Base for the live training screens of a trainee's course. It tracks elapsed training time minus
 * paused time, pauses on its own after a stretch with no recorded activity, and shows heart-rate
 * device state. It also syncs pause logs, cancelling, completion and action order with the server.
 * State is shared through trainPlanCourseDetail, lastTrainingRecord and the HeartRateChartUtils
 * and TrainingCourseManager singletons, and the EventBus handlers update it from other screens and
 * the BLE layer. Subclasses bind views with initListModeWidget or initRecordModeWidget before
 * setPauseUI, which loads the pause record and starts setTimer; each timer tick calls setCostTime
 * and then isShouldPause.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.v2.BottomItemAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.callback.DispatchKeyEventListener;
import com.tortelin.trainer.assistant.databinding.V2TrainingListModeBinding;
import com.tortelin.trainer.assistant.databinding.V2TrainingLiveRecordingBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.train.CompleteTrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.LastTrainingRecord;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCoursePauseLog;
import com.tortelin.trainer.assistant.domain.train.v2.BottomItem;
import com.tortelin.trainer.assistant.domain.train.v2.HeartRateStatusInfo;
import com.tortelin.trainer.assistant.domain.trtcMsg.TrtcCommand;
import com.tortelin.trainer.assistant.enums.CourseType;
import com.tortelin.trainer.assistant.enums.TrtcCommandType;
import com.tortelin.trainer.assistant.events.ChangeDeviceEvent;
import com.tortelin.trainer.assistant.events.ble.BleConnectStatusEvent;
import com.tortelin.trainer.assistant.events.ble.BleHeartRateEvent;
import com.tortelin.trainer.assistant.events.ble.BleSelectDeviceEvent;
import com.tortelin.trainer.assistant.events.ble.BleStopReconnectEvent;
import com.tortelin.trainer.assistant.events.train.AddImgEvent;
import com.tortelin.trainer.assistant.events.train.AddTrainingPauseLogEvent;
import com.tortelin.trainer.assistant.events.train.ContinueTrainingEvent;
import com.tortelin.trainer.assistant.events.train.RefreshTranPlanCourseEvent;
import com.tortelin.trainer.assistant.events.train.TrainingActionRemarkEvent;
import com.tortelin.trainer.assistant.events.train.TrainingModifyGroupEvent;
import com.tortelin.trainer.assistant.events.trainee.TraineeUpdateWeightEvent;
import com.tortelin.trainer.assistant.events.trtc.SendImMsgEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.widget.TextViewTimer;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.BleManager;
import com.tortelin.trainer.assistant.manager.TrainingCourseManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.ble.BleDeviceListActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseDetailActivity;
import com.tortelin.trainer.assistant.ui.train.TrainingPauseActivity;
import com.tortelin.trainer.assistant.utils.HeartRateChartUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.ChronographProgressMiniView;
import com.tortelin.trainer.assistant.widget.floatLib.FloatActionController;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseTrainingFragment extends BaseFragment implements DispatchKeyEventListener {

    protected boolean isShowFloat = true;
    protected int lastRestTimeSecs = 0;
    /**
     * Filled with heart-rate totals in completeCourse and sent as the completion payload, so it
     * must be set before completeCourse runs.
     */
    public CompleteTrainPlanCourse completeTrainPlanCourse;
    protected BottomItemAdapter mBottomItemAdapter;
    protected long startActionTs = System.currentTimeMillis();
    public ClubTraineeInfo clubTraineeInfo;
    /**
     * Active training seconds: time since the course start minus the total paused seconds, floored
     * at 0 and capped in setCostTime. It is sent as the actual cost time on completion.
     */
    protected int costTime = 0;
    /**
     * Heart-rate device chosen for this trainee. Null means no bound device and selects the
     * unbound styling in setDeviceUI.
     */
    protected ScanResult selectScanResult;

    public TrainPlanCourseDetail trainPlanCourseDetail;
    /**
     * Passed on to the detail screen that completeCourse opens.
     */
    protected int currentActionPos = 0;
    /**
     * Per-course pause flag and last-activity timestamp from TrainingCourseManager, loaded in
     * setPauseUI. The timestamp is refreshed on user actions and after a resume, and isShouldPause
     * measures idle time against it.
     */
    protected LastTrainingRecord lastTrainingRecord;
    /**
     * Non-null only while the clock is ticking; every pause path cancels it and sets it to null.
     */
    protected TextViewTimer mTextViewTimer;
    public Long trainPlanId;
    public int pos;
    /**
     * Label kept in step with the pause icon: set to the start string while paused and back to the
     * pause string after resuming.
     */
    protected String pauseStr = "暂停";
    protected List<BottomItem> mBottomItems = new ArrayList<>();

    /**
     * Bound by initListModeWidget or initRecordModeWidget and null until one of them runs, so the
     * UI methods below need that call first.
     */
    TextView tvCourseTime, tvHeartRateLevel, tvBpm;
    LinearLayout llBle;
    ImageView ivPause;

    protected HeartRateChartBottomSheetDialog heartRateChartBottomSheetDialog;
    ChronographProgressMiniView cpMini;

    // 暂停训练
    public void addTrainPlanCoursePauseLog(long id, long startMills, long endMills, String comment) {
        this.showProgressDialog();
        TrainPlanCoursePauseLog trainPlanCoursePauseLog = new TrainPlanCoursePauseLog();
        if (id != 0) {
            trainPlanCoursePauseLog.setId(id);
        }
        trainPlanCoursePauseLog.setStartTime(startMills);
        if (endMills != 0) {
            trainPlanCoursePauseLog.setEndTime(endMills);
        }
        trainPlanCoursePauseLog.setComment(comment);

        // A missing trainee is sent as -1.
        TrainPlanRequest.getInstance().addTrainPlanCoursePauseLog(_mActivity,
                clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(),
                trainPlanCourseDetail.getTrainPlanCourse().getId(), trainPlanCoursePauseLog,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);

                        // The response may arrive after the fragment is removed; without this
                        // check getString and the view updates would run on a detached fragment.
                        if (!isAdded()) return;
                        TrainingPauseActivity.getNewInstance(_mActivity, true);
                        // Appending the server's copy makes it the last log, which setTimer and
                        // setEndTime treat as the current pause.
                        trainPlanCourseDetail.getTrainPlanCoursePauseLogs()
                                .add(JsonUtils.object(t, TrainPlanCoursePauseLog.class));
                        ivPause.setImageResource(R.mipmap.ic_v2_play);
                        pauseStr = getString(R.string.start);
                        if (mTextViewTimer != null) {
                            mTextViewTimer.cancel();
                            mTextViewTimer = null;
                        }
                        // lastTrainingRecord is already paused at this point, so setTimer takes
                        // its paused branch and freezes the time display at this new log's start
                        // time.
                        setTimer();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }
                });
    }

    // 主动暂停
    public void addTrainPlanCoursePauseLog() {
        this.showProgressDialog();
        TrainPlanCoursePauseLog trainPlanCoursePauseLog = new TrainPlanCoursePauseLog();
        trainPlanCoursePauseLog.setStartTime(System.currentTimeMillis());
        trainPlanCoursePauseLog.setComment("主动暂停");

        TrainPlanRequest.getInstance().addTrainPlanCoursePauseLog(_mActivity,
                clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getId(),
                trainPlanCoursePauseLog, new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        EventBus.getDefault().post(new AddTrainingPauseLogEvent(
                                JsonUtils.object(t, TrainPlanCoursePauseLog.class)));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }
                });
    }

    public void onViewClicked(View view) {}

    // 取消课程
    protected void cancelCourse() {
        this.showProgressDialog();

        long clubTraineeId = clubTraineeInfo == null ? -1 : clubTraineeInfo.getId();

        TrainPlanRequest.getInstance().cancelTraining(_mActivity, clubTraineeId,
                trainPlanCourseDetail.getTrainPlanCourse().getId(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        dialogDismiss();
                        TrainingCourseManager.getInstance().removeTrainingCourse(
                                trainPlanCourseDetail.getTrainPlanCourse().getId());

                        _mActivity.finish();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        dialogDismiss();
                        if (!TextUtils.isEmpty(strMsg) && strMsg.contains("未开始")) {
                            TrainingCourseManager.getInstance().removeTrainingCourse(
                                    trainPlanCourseDetail.getTrainPlanCourse().getId());
                            _mActivity.finish();
                        }
                    }
                });
    }

    /**
     * Copies the heart-rate summary from HeartRateChartUtils into completeTrainPlanCourse, adds
     * the active time, and posts it with the course trainees. Statuses are refreshed by setStatus
     * before any value is read.
     */
    protected void completeCourse() {
        HeartRateChartUtils.getInstance().setStatus();
        // With no average heart rate, getCalorie is called before reading the total calorie value
        // that is stored as hiit.
        if (HeartRateChartUtils.getInstance().getAverageHeartRate() == 0) {
            HeartRateChartUtils.getInstance().getCalorie();
        }
        completeTrainPlanCourse.setHiit(HeartRateChartUtils.getInstance().getTotalCalorie());
        completeTrainPlanCourse
                .setAveHeartRate(HeartRateChartUtils.getInstance().getAverageHeartRate());
        completeTrainPlanCourse
                .setArderStatus(HeartRateChartUtils.getInstance().getArderStatus());
        completeTrainPlanCourse.setHiitStatus(HeartRateChartUtils.getInstance().getHiitStatus());
        completeTrainPlanCourse
                .setLactateStatus(HeartRateChartUtils.getInstance().getLactateStatus());
        completeTrainPlanCourse
                .setPromoteStatus(HeartRateChartUtils.getInstance().getPromoteStatus());
        completeTrainPlanCourse.setLimitStatus(HeartRateChartUtils.getInstance().getLimitStatus());
        completeTrainPlanCourse.setWarmStatus(HeartRateChartUtils.getInstance().getWarmStatus());

        completeTrainPlanCourse.setMaxHeartRate(HeartRateChartUtils.getInstance().getMaxHeartRate());
        completeTrainPlanCourse.setMinHeartRate(HeartRateChartUtils.getInstance().getMinHeartRate());
        completeTrainPlanCourse
                .setMaxAgeHeartRate(HeartRateChartUtils.getInstance().getMaxAgeHeartRate());

        // Heart-rate series and duration are attached only when a trainee is present.
        if (this.clubTraineeInfo != null) {
            completeTrainPlanCourse
                    .setActualHeartRate(HeartRateChartUtils.getInstance().getHeartRates());
            if (!HeartRateChartUtils.getInstance().getHeartRates().isEmpty()) {
                try {
                    // Duration is the number of heart-rate samples divided by 60 with integer
                    // division, so 1799 samples give 29 and 1800 give 30.
                    completeTrainPlanCourse
                            .setDuration(HeartRateChartUtils.getInstance().getHeartRates().size() / 60);
                } catch (Exception e) {
                }
            }
        }
        completeTrainPlanCourse.setHeartRateCalculationType(PreferUtils.getHeartAlgorithm());
        // costTime holds the last value from setCostTime, so it may include the cap at course
        // duration plus 30 minutes.
        completeTrainPlanCourse.setAcutalCostTime(costTime);

        this.showProgressDialog();
        TrainPlanRequest.getInstance().completeTrainPlanCourse(_mActivity,
                clubTraineeInfo == null ? null : clubTraineeInfo.getId(),
                trainPlanCourseDetail.getTrainPlanCourse().getId(), completeTrainPlanCourse,
                trainPlanCourseDetail.getCourseTrainees(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);

                        // Skipped only when detached; the rest uses _mActivity and
                        // trainPlanCourseDetail.
                        if (isDetached()) return;
                        // The server reply replaces the course detail, but images, stages, emojis
                        // and trainees are carried over from the local copy.
                        TrainPlanCourseDetail trainPlanCourseDetail1 =
                                JsonUtils.object(t, TrainPlanCourseDetail.class);
                        trainPlanCourseDetail1.setImgs(trainPlanCourseDetail.getImgs());
                        trainPlanCourseDetail1
                                .setCourseStages(trainPlanCourseDetail.getCourseStages());
                        trainPlanCourseDetail1.setEmojis(trainPlanCourseDetail.getEmojis());
                        if (trainPlanCourseDetail.getCourseTrainees().size() > 0) {
                            // List.remove(null) drops only the first null entry, if any.
                            trainPlanCourseDetail.getCourseTrainees().remove(null);
                            trainPlanCourseDetail1
                                    .setCourseTrainees(trainPlanCourseDetail.getCourseTrainees());
                        }

                        // Clears the local course, asks other screens to refresh, and disconnects
                        // this trainee's heart-rate device before the result screen opens.
                        TrainingCourseManager.getInstance().removeTrainingCourse(
                                trainPlanCourseDetail.getTrainPlanCourse().getId());
                        EventBus.getDefault().post(new RefreshTranPlanCourseEvent(null));
                        BleManager.getInstance().disconnect(true,
                                clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(),
                                trainPlanCourseDetail.getTrainPlanCourse().getId());
                        _mActivity.finish();
                        TrainPlanCourseDetailActivity.getNewInstance(_mActivity, clubTraineeInfo,
                                trainPlanCourseDetail1, trainPlanId, pos, currentActionPos);


                        // Only for remote normal courses: remote participants are told the course
                        // ended, via an IM message carrying a clone of the result detail.
                        if (trainPlanCourseDetail.getCourse().getCourseType()
                                .intValue() == CourseType.REMOTE_NORMAL.val()) {

                            TrtcCommand trtcCommand = new TrtcCommand();

                            trtcCommand.setCode(TrtcCommandType.CompleteTraining.value());
                            trtcCommand
                                    .setCommand(TrtcCommandType.CompleteTraining.toString());

                            try {
                                TrainPlanCourseDetail newTrainPlanCourseDetail = trainPlanCourseDetail1.clone();
                                // The action list is cleared on the clone only, so the detail
                                // passed to the result screen keeps its actions. If cloning
                                // throws, the command is sent without data.
                                newTrainPlanCourseDetail.setTrainPlanAction(null);
                                trtcCommand.setData(newTrainPlanCourseDetail);

                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }

                            EventBus.getDefault().post(
                                    new SendImMsgEvent(trainPlanCourseDetail.getTrainPlanCourse().getId(),
                                            JsonUtils.toJson(trtcCommand)));
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        // As in cancelCourse, a "未开始" failure removes the course and closes the
                        // screen; other failures leave everything in place.
                        if (!TextUtils.isEmpty(strMsg) && strMsg.contains("未开始")) {
                            TrainingCourseManager.getInstance().removeTrainingCourse(
                                    trainPlanCourseDetail.getTrainPlanCourse().getId());
                            _mActivity.finish();
                        }
                    }
                });
    }

    // 显示心率工具
    public void showFloat() {
        try {
            if (!UserInfoManager.getInstance().getUserInfo().getTrainer().getId()
                    .equals(trainPlanCourseDetail.getTrainer().getId())) {
                _mActivity.finish();
                return;
            }
        } catch (Exception e) {

        }
        // When Utils.showFloat returns true, the floating controller gets all running courses, no
        // current course (-1) and the BLE course callback before this screen closes.
        if (Utils.showFloat(_mActivity)) {
            FloatActionController.getInstance().setTrainingCourse(TrainingCourseManager.getInstance().getTrainingCourses());
            FloatActionController.getInstance()
                    .setCurrentCourse(-1L);
            FloatActionController.getInstance().setTrainingCourseCallBack(BleManager.getInstance().trainingCourseCallBack);
            _mActivity.finish();
        }
    }

    // 结束训练
    public void stop() {
        UIHelper.create().getHintDialogV2(_mActivity, "结束本次训练",
                "“结束训练” 将保存您的训练记录。“放弃训练” 则不会保存任何数据。", "完成训练", "放弃训练",
                new CallBack() {
                    @Override
                    public void finish(int pos) {
                        super.finish(pos);
                        cancelCourse();
                    }

                    @Override
                    public void finish(String content) {
                        super.finish(content);
                        completeCourse();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrainingActionRemarkEvent trainingActionRemarkEvent) {
        // A remark edit counts as activity, which restarts the idle countdown that isShouldPause
        // checks.
        lastTrainingRecord.setLastUpdateTs(System.currentTimeMillis());
        // Only the first action with the same id is updated, and only its resource URL(s) and
        // remarks are copied.
        for (TrainPlanAction trainPlanAction : trainPlanCourseDetail.getTrainPlanAction()) {
            if (trainPlanAction.getId().equals(trainingActionRemarkEvent.getTrainPlanAction().getId())) {
                trainPlanAction.setResourceUrl(trainingActionRemarkEvent.getTrainPlanAction().getResourceUrl());
                trainPlanAction.setResourceUrls(trainingActionRemarkEvent.getTrainPlanAction().getResourceUrls());
                trainPlanAction.setRemarks(trainingActionRemarkEvent.getTrainPlanAction().getRemarks());
                break;
            }
        }
    }

    // 重置动作顺序
    public void updateIndex(List<TrainPlanAction> data, int type) {
        List<Long> actionIds = new ArrayList<>();
        for (TrainPlanAction datum : data) {
            actionIds.add(datum.getId());
        }
        this.showProgressDialog();
        TrainPlanRequest.getInstance().updateTrainPlanCourseActionOrder(_mActivity,
                trainPlanCourseDetail.getTrainPlanCourse().getId(), type, actionIds, new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }
                });
    }

    // hiit设备相关设置UI
    public void setBleBg(int levelBgColorRes, int bleBgColorRes, int bpmTextColorRes, int heartRate, String desc) {
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(_mActivity, 11))
                .setSolidColor(_mActivity.getResources().getColor(levelBgColorRes)).build();
        Drawable drawable2 = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(_mActivity, 15))
                .setSolidColor(_mActivity.getResources().getColor(bleBgColorRes)).build();
        tvHeartRateLevel.setBackground(drawable);
        llBle.setBackground(drawable2);
        tvBpm.setTextColor(_mActivity.getResources().getColor(bpmTextColorRes));
        tvHeartRateLevel.setText(desc);
        if (heartRate > 0) {
            tvBpm.setText(heartRate + " bpm");
            tvHeartRateLevel.setTextColor(_mActivity.getResources().getColor(R.color.colorWhite));
        } else {
            tvBpm.setText("-- bpm");
            tvHeartRateLevel.setTextColor(_mActivity.getResources().getColor(R.color.colorFont33));
        }

    }

    // hiit设备相关状态
    protected void setDeviceUI() {
        // With a device that is still connected nothing is changed here; the coloured state comes
        // from the heart-rate events.
        if (selectScanResult == null) {
            setBleBg(R.color.colorFont64, R.color.colorLine10, R.color.colorFont33, 0, "未绑定");
        } else {
            // Any failure looking up the trainee or its heart-rate manager is treated like a
            // disconnect: the device is forgotten and the unbound style is shown.
            try {
                if (!TrainingCourseManager.getInstance()
                        .getTrainingTrainee(trainPlanCourseDetail.getTrainPlanCourse().getId(), clubTraineeInfo.getId())
                        .getmHRSManager().isConnected()) {
                    selectScanResult = null;
                    setBleBg(R.color.colorFont64, R.color.colorLine10, R.color.colorFont33, 0, "未绑定");
                }
            } catch (Exception e) {
                selectScanResult = null;
                setBleBg(R.color.colorFont64, R.color.colorLine10, R.color.colorFont33, 0, "未绑定");
            }
        }
    }

    /**
     * Restores the device chosen earlier for this trainee from TrainingCourseManager, then
     * revalidates it. It needs clubTraineeInfo and the bound views.
     */
    protected void dataRecovery() {
        selectScanResult = TrainingCourseManager.getInstance()
                .getTrainingTrainee(trainPlanCourseDetail.getTrainPlanCourse().getId(), clubTraineeInfo.getId())
                .getScanResult();
        setDeviceUI();
    }

    /**
     * Example with a 60-minute course: 5459 s gives 90 whole minutes, which is not over 90 and
     * stays; 5460 s gives 91 and is set to 5400. Before that, pause seconds are subtracted and a
     * negative result becomes 0.
     */
    public void setCostTime(long time) {
        costTime = DateUtils.getDurationSec(
                trainPlanCourseDetail.getTrainPlanCourse().getStartTime(), time) - trainPlanCourseDetail
                .getTrainPlanCoursePauseTotalSeconds();
        if (costTime < 0) costTime = 0;
        // At the very start of a course (0 or 1 s) the activity timestamp is reset so the idle
        // check starts from now.
        if (costTime <= 1)
            lastTrainingRecord.setLastUpdateTs(System.currentTimeMillis());

        // 超过课程时长30分钟后，时间停留在课程时长加30分钟上
        if (costTime / 60 > trainPlanCourseDetail.getTrainPlanCourse().getDuration() + 30) {
            costTime = (trainPlanCourseDetail.getTrainPlanCourse().getDuration() + 30) * 60;
        }
        tvCourseTime.setText(Utils.secsToMin2(costTime));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleConnectStatusEvent bleConnectStatusEvent) {
        // On connect the scan result is reloaded from the trainee record; on disconnect it is
        // cleared. Both then go through setDeviceUI.
        if (bleConnectStatusEvent.isConnected()) {
            selectScanResult = TrainingCourseManager.getInstance()
                    .getTrainingTrainee(trainPlanCourseDetail.getTrainPlanCourse().getId(), clubTraineeInfo.getId())
                    .getScanResult();
            setDeviceUI();
        } else {
            selectScanResult = null;
            setDeviceUI();
        }
    }

    /**
     * No thread mode is given, so this runs on the posting thread. It only stores the choice on
     * the trainee record and in selectScanResult and changes no views.
     */
    @Subscribe
    public void onEvent(BleSelectDeviceEvent bleDeviceEvent) {
        TrainingCourseManager.getInstance()
                .getTrainingTrainee(trainPlanCourseDetail.getTrainPlanCourse().getId(), clubTraineeInfo.getId())
                .setScanResult(bleDeviceEvent.getScanResult());

        selectScanResult = bleDeviceEvent.getScanResult();
        if (isDetached()) return;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleStopReconnectEvent dataRecoveryEvent) {

    }

    @Subscribe
    public void onEvent(TraineeUpdateWeightEvent traineeUpdateWeightEvent) {
        // An empty birthday or a zero weight leaves the stored value unchanged. Sex, weight and
        // age are always pushed to HeartRateChartUtils so its calculations use the latest trainee
        // data.
        if (!TextUtils.isEmpty(traineeUpdateWeightEvent.getBirthday())) {
            clubTraineeInfo.setBirthday(DateUtils
                    .dateToUnixTimestamp(traineeUpdateWeightEvent.getBirthday(), "yyyy-MM-dd"));
            clubTraineeInfo.setBirthdayStr(traineeUpdateWeightEvent.getBirthday());
        }
        if (traineeUpdateWeightEvent.getWeight() != 0) {
            clubTraineeInfo.setWeight(traineeUpdateWeightEvent.getWeight());
        }

        HeartRateChartUtils.getInstance().setSexType(clubTraineeInfo.getSex());
        HeartRateChartUtils.getInstance().setWeight(clubTraineeInfo.getWeight());
        HeartRateChartUtils.getInstance()
                .setAge(Integer.parseInt(DateUtils.getAge(clubTraineeInfo.getBirthday())));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddImgEvent addImgEvent) {
        // Keeps images in the detail so completeCourse can copy them into the result.
        trainPlanCourseDetail.setImgs(addImgEvent.getImgs());
    }

    @Override
    public void dispatchKeyEvent(KeyEvent event) {
    }

    /**
     * The list-mode and record-mode layouts share the same view ids, so either binding fills the
     * same fields.
     */
    public void initListModeWidget(V2TrainingListModeBinding binding) {
        ivPause = binding.ivPause;
        tvCourseTime = binding.tvCourseTime;
        tvHeartRateLevel = binding.tvHeartRateLevel;
        tvBpm = binding.tvBpm;
        llBle = binding.llBle;
        cpMini = binding.cpMini;
    }

    public void initRecordModeWidget(V2TrainingLiveRecordingBinding binding) {
        ivPause = binding.ivPause;
        tvCourseTime = binding.tvCourseTime;
        tvHeartRateLevel = binding.tvHeartRateLevel;
        tvBpm = binding.tvBpm;
        llBle = binding.llBle;
        cpMini = binding.cpMini;
    }

    /**
     * When running, a TextViewTimer ticks every 1000 ms and each tick recomputes costTime and
     * checks for idle pause. When paused, the display is set once and frozen at the start of the
     * last pause log, or at the last activity time if there are no logs. Callers stop any running
     * timer first, as the pause paths do.
     */
    public void setTimer() {
        if (!lastTrainingRecord.isPause()) {
            mTextViewTimer =
                    new TextViewTimer(tvCourseTime, 100000000L, 1000, false, TextViewTimer.MinFormat, new CallBack() {
                        @Override
                        public void onTick(int i) {
                            super.onTick(i);
                            setCostTime(System.currentTimeMillis());
                            isShouldPause();
                        }
                    });
            mTextViewTimer.start();
        } else {
            if (trainPlanCourseDetail.getTrainPlanCoursePauseLogs().size() > 0) {
                setCostTime(trainPlanCourseDetail.getTrainPlanCoursePauseLogs()
                        .get(trainPlanCourseDetail.getTrainPlanCoursePauseLogs().size() - 1)
                        .getStartTime());
            } else {
                setCostTime(lastTrainingRecord.getLastUpdateTs());
            }
        }
    }

    /**
     * A stored timestamp of 0 marks a course with no saved record, which starts running. Otherwise
     * the course is paused exactly when the last pause log has no end time.
     */
    public void setPauseUI() {
        // 如果有暂停或者继续的历史则显示该状态
        lastTrainingRecord = TrainingCourseManager.getInstance().getLastTrainingRecord(trainPlanCourseDetail.getTrainPlanCourse().getId());
        if (lastTrainingRecord.getLastUpdateTs() == 0) {
            lastTrainingRecord.setPause(false);
            lastTrainingRecord.setLastUpdateTs(System.currentTimeMillis());
            lastTrainingRecord.setPlanCourseId(trainPlanCourseDetail.getTrainPlanCourse().getId());
        } else {
            // 是否有未完成暂停历史，有代表暂停中
            if (trainPlanCourseDetail.getTrainPlanCoursePauseLogs().size() > 0 && trainPlanCourseDetail.getTrainPlanCoursePauseLogs()
                    .get(trainPlanCourseDetail.getTrainPlanCoursePauseLogs().size() - 1).getEndTime() == null) {
                lastTrainingRecord.setPause(true);
            } else {
                lastTrainingRecord.setPause(false);
            }

            if (!lastTrainingRecord.isPause()) {
                // Runs the idle check once at load. If it fires, the pause flag is already true
                // when setTimer runs below, so the display freezes until the new log arrives and
                // setTimer runs again.
                isShouldPause();
            } else {
                // 暂停中UI更新
                ivPause.setImageResource(R.mipmap.ic_v2_play);
                pauseStr = getString(R.string.start);
            }
        }
        setTimer();
    }

    /**
     * 设置暂停结束时间
     */
    public void setEndTime() {
        // Only an open last pause log can be closed; any other state shows an error toast and
        // leaves the pause as it is.
        if (trainPlanCourseDetail.getTrainPlanCoursePauseLogs().size() > 0 && trainPlanCourseDetail.getTrainPlanCoursePauseLogs()
                .get(trainPlanCourseDetail.getTrainPlanCoursePauseLogs().size() - 1).getEndTime() == null) {
            setEndTsTrainPlanCoursePauseLog(trainPlanCourseDetail.getTrainPlanCoursePauseLogs()
                    .get(trainPlanCourseDetail.getTrainPlanCoursePauseLogs().size() - 1));
        } else {
            ViewInject.toastError("数据错误");
        }
    }

    /**
     * Closes the given pause with the current time and sends it again; the same request is used
     * for opening and closing pauses.
     */
    public void setEndTsTrainPlanCoursePauseLog(TrainPlanCoursePauseLog trainPlanCoursePauseLog) {
        showProgressDialog();
        trainPlanCoursePauseLog.setEndTime(System.currentTimeMillis());
        TrainPlanRequest.getInstance().addTrainPlanCoursePauseLog(_mActivity,
                clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getId(),
                trainPlanCoursePauseLog, new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // Returns early only when no views were bound.
                        if (ivPause == null) return;
                        lastTrainingRecord.setPause(false);
                        // Resuming counts as activity, so the idle countdown starts fresh.
                        lastTrainingRecord.setLastUpdateTs(System.currentTimeMillis());
                        ivPause.setImageResource(R.mipmap.ic_v2_pause);
                        pauseStr = getString(R.string.pause);
                        // The pause length is added in whole seconds, truncated: a pause of 95.7 s
                        // adds 95, which setCostTime then subtracts from the elapsed time.
                        trainPlanCourseDetail
                                .setTrainPlanCoursePauseTotalSeconds(trainPlanCourseDetail
                                        .getTrainPlanCoursePauseTotalSeconds()
                                        + (int) ((trainPlanCoursePauseLog.getEndTime() -
                                        trainPlanCoursePauseLog.getStartTime()) / 1000));

                        setTimer();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        // Reopens the log locally so setEndTime can retry closing it.
                        trainPlanCoursePauseLog.setEndTime(null);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }
                });
    }

    /**
     * Example: with a pause time of 300 and getSecs reporting 400, the pause starts 100 s ago, 300
     * s after the last activity, so idle time beyond the threshold is logged as paused rather than
     * trained. The pause flag is set at once, before the server answers.
     */
    public void isShouldPause() {

        if (isDetached()) return;

        if (DateUtils.getSecs(System.currentTimeMillis(),
                lastTrainingRecord.getLastUpdateTs()) > PreferUtils.getPauseTime()) {
            lastTrainingRecord.setPause(true);
            lastTrainingRecord.setLastUpdateTs(System.currentTimeMillis() - (DateUtils.getSecs(
                    System.currentTimeMillis(),
                    lastTrainingRecord.getLastUpdateTs()) - PreferUtils.getPauseTime()) * 1000);
            addTrainPlanCoursePauseLog(0, lastTrainingRecord.getLastUpdateTs(), 0, "系统暂停");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddTrainingPauseLogEvent addTrainingPauseLogEvent) {
        // Handles the manual pause from the no-argument addTrainPlanCoursePauseLog. setTimer is
        // not called, so the display keeps the value of the last tick.
        trainPlanCourseDetail.getTrainPlanCoursePauseLogs().add(addTrainingPauseLogEvent.getTrainPlanCoursePauseLog());
        ivPause.setImageResource(R.mipmap.ic_v2_play);
        pauseStr = getString(R.string.start);
        lastTrainingRecord.setPause(true);
        if (mTextViewTimer != null) {
            mTextViewTimer.cancel();
            mTextViewTimer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContinueTrainingEvent continueTrainingEvent) {
        // Handler() binds to the main looper here because of ThreadMode.MAIN, so setEndTime runs
        // on the main thread 200 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setEndTime();
            }
        }, 200L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeDeviceEvent changeDeviceEvent) {
        // Opens the device list with the current device and this course id so a new one can be
        // picked.
        BleDeviceListActivity.getNewInstance(_mActivity, selectScanResult, clubTraineeInfo, null,
                trainPlanCourseDetail.getTrainPlanCourse().getId(), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrainingModifyGroupEvent trainingModifyGroupEvent) {
        // Editing a group counts as activity and restarts the idle countdown.
        lastTrainingRecord.setLastUpdateTs(System.currentTimeMillis());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleHeartRateEvent bleHeartRate) {

        // A zero reading is dropped, so the badge keeps its last state.
        if (bleHeartRate.getHeartRate() == 0) return;

        // 委托给HeartRateChartUtils处理所有心率相关逻辑
        HeartRateStatusInfo statusInfo = HeartRateChartUtils.getInstance().processHeartRateEvent(bleHeartRate.getHeartRate());
        setBleBg(statusInfo.bgColor1, statusInfo.bgColor2, statusInfo.textColor, bleHeartRate.getHeartRate(), statusInfo.desc);
    }

    /**
     * Makes the mini chronograph draggable inside its parent while still reacting to taps.
     */
    public void setupCpMiniDragFunction() {
        cpMini.setOnTouchListener(new View.OnTouchListener() {
            private float dX, dY;
            private int lastAction;

            // 记录触摸的起始位置
            private float startX, startY;
            // 设置一个点击的阈值，用于区分点击和拖拽
            private static final float CLICK_THRESHOLD = 10f;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getActionMasked()) {
                    // The offset between the view's position and the raw touch point keeps the
                    // view from jumping under the finger while it is moved.
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        startX = event.getRawX();
                        startY = event.getRawY();
                        lastAction = MotionEvent.ACTION_DOWN;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        float newX = event.getRawX() + dX;
                        float newY = event.getRawY() + dY;

                        // 获取父容器的尺寸
                        ViewGroup parentView = (ViewGroup) view.getParent();
                        if (null != parentView) {
                            // Example: in a 1080-wide parent a 200-wide view is kept between x 0
                            // and 880.
                            float maxX = parentView.getWidth() - view.getWidth();
                            float maxY = parentView.getHeight() - view.getHeight();

                            // 确保view不会移出父容器的边界
                            newX = Math.max(0, Math.min(newX, maxX));
                            newY = Math.max(0, Math.min(newY, maxY));
                        }

                        view.setX(newX);
                        view.setY(newY);
                        lastAction = MotionEvent.ACTION_MOVE;
                        break;

                    // Counts as a tap when no move came after the down, or when the finger ended
                    // under 10 px away on both axes; a tap goes to onViewClicked, which subclasses
                    // can override.
                    case MotionEvent.ACTION_UP:
                        float diffX = Math.abs(event.getRawX() - startX);
                        float diffY = Math.abs(event.getRawY() - startY);

                        // 如果是ACTION_DOWN之后马上ACTION_UP，或者移动距离在阈值内，则视为点击
                        if (lastAction == MotionEvent.ACTION_DOWN || (diffX < CLICK_THRESHOLD && diffY < CLICK_THRESHOLD)) {
                            // 触发点击事件的处理
                            onViewClicked(view);
                        }
                        break;

                    default:
                        // Other actions, cancel included, are not consumed.
                        return false;
                }
                return true;
            }
        });
    }
}
