/*
 * Drives the pre-class screen for one trainee's planned course. It reads the trainee, course
 * detail, position and plan id from the arguments, registers them with TrainingCourseManager, and
 * shows mood cards, a client status view and a heart-rate switch. For remote courses it loads a
 * TRTC video room and enables the start button only when the room callback reports the trainee
 * available. After one second it creates or joins an IM group keyed by the course id. Start sends
 * a StartCourse command and masks the screen until a ReceiveTrtcMsgEvent brings back the trainee's
 * mood and status. Confirm then posts them through startCourse and, on success, replaces this
 * fragment with a training screen chosen by stored preferences.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.TrainingCoursePrepareBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.train.CompleteTrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.CourseCompare;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.trtcMsg.CoursePrepareInfo;
import com.tortelin.trainer.assistant.domain.trtcMsg.TrtcBaseCommand;
import com.tortelin.trainer.assistant.domain.trtcMsg.TrtcCommand;
import com.tortelin.trainer.assistant.enums.CourseType;
import com.tortelin.trainer.assistant.enums.HeartRateCalculationType;
import com.tortelin.trainer.assistant.enums.TrtcCommandType;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanCourseStatus;
import com.tortelin.trainer.assistant.events.ble.BleHeartRateEvent;
import com.tortelin.trainer.assistant.events.ble.BleStopScanEvent;
import com.tortelin.trainer.assistant.events.train.UpdateCourseCompareEvent;
import com.tortelin.trainer.assistant.events.trainee.TraineeUpdateWeightEvent;
import com.tortelin.trainer.assistant.events.trtc.ImLoginEvent;
import com.tortelin.trainer.assistant.events.trtc.ReceiveTrtcMsgEvent;
import com.tortelin.trainer.assistant.events.trtc.SendImMsgEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.BleManager;
import com.tortelin.trainer.assistant.manager.TrainingCourseManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.ble.BleDeviceListActivity;
import com.tortelin.trainer.assistant.ui.bodyCheck.BodyCheckBaseInfoActivity;
import com.tortelin.trainer.assistant.ui.bodyCheck.BodyCheckBaseInfoFragment;
import com.tortelin.trainer.assistant.ui.train.v2.TrainingListModeFragment;
import com.tortelin.trainer.assistant.ui.train.v2.TrainingLiveRecordingFragmentV2;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.TrainingClientStatusData;
import com.tortelin.trainer.assistant.widget.TrainingClientStatusView;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.demo.trtc.TRTCVideoRoomFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Type;

/**
 * Registers with EventBus in initData, called from onCreateView, and unregisters in onDestroyView,
 * so the subscriber methods at the end only run while the view exists.
 */
public class TrainingCoursePrepareFragment extends BaseFragment {
    private ClubTraineeInfo clubTraineeInfo;
    private TrainPlanCourseDetail trainPlanCourseDetail;
    private Long trainPlanId;
    private int pos;
    public int totalHeartReceive;
    public int heartReceiveNum;
    /**
     * Only its trainee mood is used here. The mood cards or incoming messages set it, confirm
     * checks it, and the start request sends it. The whole object goes to
     * TrainingCourseFragmentNew on the old-version path.
     */
    CompleteTrainPlanCourse completeTrainPlanCourse = new CompleteTrainPlanCourse();
    /**
     * Null until an UpdateCourseCompareEvent arrives or the compare-status click creates an empty
     * one. It is passed to the start request as it stands, so it can still be null there.
     */
    CourseCompare courseCompare;
    /**
     * Set only after the start request succeeds. While it is false, onDestroyView removes the
     * course from TrainingCourseManager and stops the BLE scan.
     */
    boolean isStartCourse = false;
    /**
     * Index 0 to 3 of the chosen mood card, or -1 when none is chosen. bindMoodValue and
     * selectMoodCard keep it in step with the stored trainee mood.
     */
    private int selectedMoodIndex = -1;
    private TrainingCoursePrepareBinding binding;
    /**
     * Shared by the four mood cards, confirm and start; onViewClicked tells them apart by view id.
     */
    private final android.view.View.OnClickListener commonClickListener = view -> onViewClicked(view);

    CustomToolBar toolbar;
    TrainingClientStatusView clientStatusView;
    View vMask;
    FrameLayout fl;
    TextView tvStartCourse;
    RelativeLayout rlTrtc;
    RelativeLayout rlEmoji;
    LinearLayout llMoodOption1;
    LinearLayout llMoodOption2;
    LinearLayout llMoodOption3;
    LinearLayout llMoodOption4;
    TextView tvMoodOption1;
    TextView tvMoodOption2;
    TextView tvMoodOption3;
    TextView tvMoodOption4;
    ImageView ivMoodOption1;
    ImageView ivMoodOption2;
    ImageView ivMoodOption3;
    ImageView ivMoodOption4;
    SwitchButton sbBpm;
    TextView tvConfirm;
    RelativeLayout rlWait;
    TextView tvWaitTrainee;

    /**
     * Parallel arrays in card order, indexed 0 to 3 and built in initData after the view fields
     * are set. updateMoodSelection walks them together, so they must keep equal length and order.
     */
    private LinearLayout[] moodOptionLayouts;
    private TextView[] moodOptionLabels;
    private ImageView[] moodOptionIcons;

    /**
     * Stores the arguments under the keys initData reads back. putLong takes a primitive long, so
     * trainPlanId0 is unboxed here and must not be null.
     */
    public static TrainingCoursePrepareFragment newInstance(ClubTraineeInfo clubTraineeInfo, TrainPlanCourseDetail trainPlanCourseDetail, int pos, Long trainPlanId0) {
        TrainingCoursePrepareFragment prepareFragment = new TrainingCoursePrepareFragment();
        Bundle args = new Bundle();
        args.putParcelable("clubTraineeInfo", clubTraineeInfo);
        args.putParcelable("trainPlanCourseDetail", trainPlanCourseDetail);
        args.putInt("pos", pos);
        args.putLong("trainPlanId", trainPlanId0);
        prepareFragment.setArguments(args);
        return prepareFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each binding view is copied into a field before initData runs, because initData and the
        // callbacks read the fields rather than the binding.
        binding = TrainingCoursePrepareBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        toolbar = binding.toolbar;
        clientStatusView = binding.clientStatusView;
        vMask = binding.vMask;
        fl = binding.fl;
        tvStartCourse = binding.tvStartCourse;
        rlTrtc = binding.rlTrtc;
        rlEmoji = binding.rlEmoji;
        llMoodOption1 = binding.llMoodOption1;
        llMoodOption2 = binding.llMoodOption2;
        llMoodOption3 = binding.llMoodOption3;
        llMoodOption4 = binding.llMoodOption4;
        tvMoodOption1 = binding.tvMoodOption1;
        tvMoodOption2 = binding.tvMoodOption2;
        tvMoodOption3 = binding.tvMoodOption3;
        tvMoodOption4 = binding.tvMoodOption4;
        ivMoodOption1 = binding.ivMoodOption1;
        ivMoodOption2 = binding.ivMoodOption2;
        ivMoodOption3 = binding.ivMoodOption3;
        ivMoodOption4 = binding.ivMoodOption4;
        sbBpm = binding.sbBpm;
        tvConfirm = binding.tvConfirm;
        rlWait = binding.rlWait;
        tvWaitTrainee = binding.tvWaitTrainee;
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the heart-rate scan when the course was not started or the manager no longer holds
        // this trainee for this course.
        if (!isStartCourse || TrainingCourseManager.getInstance().getTrainingTrainee(trainPlanCourseDetail.getTrainPlanCourse().getId(), clubTraineeInfo.getId()) == null) {
            EventBus.getDefault().post(new BleStopScanEvent());
        }
        // A course that never started is dropped from the manager. A started course stays
        // registered after this screen goes away.
        if (!isStartCourse) {
            TrainingCourseManager.getInstance().removeTrainingCourse(trainPlanCourseDetail.getTrainPlanCourse().getId());
        }
        EventBus.getDefault().unregister(this);
        // The video room holds this callback in a static field, so clearing it stops the room from
        // reaching into views that are now gone.
        TRTCVideoRoomFragment.onUserAvailableCallBack = null;
        // The start request's success callback checks toolbar for null to tell that the view was
        // destroyed and skip navigation.
        toolbar = null;
        binding = null;
    }

    /**
     * Runs each time the fragment becomes visible, for example on return from the device list or
     * the body-info screen. It relies on initData having registered the trainee, since
     * getTrainingTrainee's result is dereferenced directly. With a scan result, setUI only reaches
     * the supplementary-info check, because its scan-result test returns before opening the device
     * list.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (TrainingCourseManager.getInstance().getTrainingTrainee(trainPlanCourseDetail.getTrainPlanCourse().getId(), clubTraineeInfo.getId()).getScanResult() == null) {
            sbBpm.setChecked(false);
        } else {
            sbBpm.setChecked(true);
            setUI();
        }
    }

    /**
     * Runs once from onCreateView after the view fields are set. The course must be registered
     * with TrainingCourseManager before any trainee lookup, and the mood arrays must exist before
     * bindMoodValue styles the cards.
     */
    public void initData() {
        pageTitle = "准备上课";
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            trainPlanCourseDetail = bundle.getParcelable("trainPlanCourseDetail");
            pos = bundle.getInt("pos");
            trainPlanId = bundle.getLong("trainPlanId");
            // A missing detail is replaced by a new empty one, so the registration and lookups
            // below receive a non-null object.
            if (trainPlanCourseDetail == null) {
                trainPlanCourseDetail = new TrainPlanCourseDetail();
            }
        }
        // Registers this trainee and course in the shared manager. The switch, BLE and lifecycle
        // code later look the trainee up by course id and trainee id.
        TrainingCourseManager.getInstance().setTrainingCourse(clubTraineeInfo, trainPlanCourseDetail, trainPlanId, 0, pos);
        BleManager.getInstance().setBluetoothManager();
        moodOptionLayouts = new LinearLayout[]{llMoodOption1, llMoodOption2, llMoodOption3, llMoodOption4};
        moodOptionLabels = new TextView[]{tvMoodOption1, tvMoodOption2, tvMoodOption3, tvMoodOption4};
        moodOptionIcons = new ImageView[]{ivMoodOption1, ivMoodOption2, ivMoodOption3, ivMoodOption4};
        // Preselects the card for the mood already stored on the course, or clears every card when
        // the mapper gives a negative index.
        bindMoodValue(trainPlanCourseDetail.getTrainPlanCourse().getTraineeMood());
        toolbar.getToolbar().setTitle("课前准备");
        toolbar.setTransparentTheme2();
        toolbar.setLeftListener(view -> _mActivity.finish());
        clientStatusView.setFragmentManager(getChildFragmentManager());
        clientStatusView.setData(TrainingClientStatusData.fromTrainPlanCourse(trainPlanCourseDetail.getTrainPlanCourse()));
        // Creates an empty CourseCompare on first use so the compare screen always receives an
        // object. A null trainee is sent as id 0.
        clientStatusView.setCompareStatusClickListener(v -> {
            if (courseCompare == null) {
                courseCompare = new CourseCompare();
            }
            TrainingCompareStatusActivity.getNewInstance(_mActivity,
                    clubTraineeInfo == null ? 0L : clubTraineeInfo.getId().longValue(),
                    courseCompare,
                    "");
        });
        // Every switch change runs setUI, which either starts device pairing or disconnects and
        // clears the stored scan result.
        sbBpm.setOnCheckedChangeListener((buttonView, isChecked) -> setUI());
        // Refreshes the trainee from the server asynchronously. Until the reply arrives,
        // supplementaryInfo checks the copy taken from the arguments.
        getTraineeInfo();
        llMoodOption1.setOnClickListener(commonClickListener);
        llMoodOption2.setOnClickListener(commonClickListener);
        llMoodOption3.setOnClickListener(commonClickListener);
        llMoodOption4.setOnClickListener(commonClickListener);
        tvConfirm.setOnClickListener(commonClickListener);
        tvStartCourse.setOnClickListener(commonClickListener);
        // The mask stays hidden until start is pressed and is hidden again when the trainee's
        // reply arrives.
        vMask.setVisibility(View.GONE);
        // Only remote courses use video and IM. Every other course type hides the video area, mask
        // and waiting layer and goes straight to mood selection.
        if (trainPlanCourseDetail.getCourse().getCourseType() == CourseType.REMOTE_NORMAL.val()) {
            // Once the trainee has already submitted a mood, the video room is skipped and the
            // stored mood and status are shown again.
            if (trainPlanCourseDetail.getTrainPlanCourse().getRemoteCourseStatus() != null
                    && trainPlanCourseDetail.getTrainPlanCourse().getRemoteCourseStatus() == TrainPlanCourseStatus.REMOTE_COURSE_STATUS_SUBMIT_MOOD.value()
            ) {
                rlTrtc.setVisibility(View.GONE);
                rlWait.setVisibility(View.GONE);
                bindMoodValue(trainPlanCourseDetail.getTrainPlanCourse().getTraineeMood());
                clientStatusView.setData(TrainingClientStatusData.fromTrainPlanCourse(trainPlanCourseDetail.getTrainPlanCourse()));
            } else {
                // Posts a login request when IM is not logged in. The group creation below runs a
                // fixed second later and does not wait for that login.
                if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
                    EventBus.getDefault().post(new ImLoginEvent());
                }
                rlTrtc.setVisibility(View.VISIBLE);
                // 进入房间
                loadRootFragment(R.id.fl, TRTCVideoRoomFragment.newInstance("" + UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),
                        (int)trainPlanCourseDetail.getTrainPlanCourse().getId().longValue()));
                // Start stays disabled and dimmed to half alpha until the room callback reports
                // the trainee available.
                tvStartCourse.setEnabled(false);
                tvStartCourse.setAlpha(0.5f);

                // Called with true when the trainee is available and false otherwise; the null
                // check skips view updates after onDestroyView cleared the fields. A false report
                // after start hid the video area shows an error and closes the activity.
                TRTCVideoRoomFragment.onUserAvailableCallBack = (isSuccess) -> {
                    if (tvStartCourse != null) {
                        tvStartCourse.setEnabled(isSuccess);
                        tvStartCourse.setAlpha(isSuccess ? 1.0f : 0.5f);
                        tvWaitTrainee.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
                    }
                    if (isSuccess == false && rlTrtc.getVisibility() == View.GONE) {
                        ViewInject.toastError("会员退出课程");
                        _mActivity.finish();
                    }

                };

            }

            // The Handler is bound to the looper of the calling thread, here the main thread, so
            // the group calls start one second after initData.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The course id as text serves as both group id and group name; joinGroup uses
                    // the same id.
                    String groupId = String.valueOf(trainPlanCourseDetail.getTrainPlanCourse().getId());
                    V2TIMManager.getInstance().createGroup("Meeting", groupId, groupId, new V2TIMValueCallback<String>() {
                        @Override
                        public void onSuccess(String groupId) {
                            Log.d("1", "create group succ, groupId:" + groupId);
                            joinGroup();
                        }

                        @Override
                        public void onError(int code, String desc) {
                            Log.d("1", "create group failed. code: " + code + " errmsg: " + desc);
                            // Codes 10021 and 10025 still lead to joinGroup; any other error only
                            // shows its description and the screen stays open without the group.
                            if (code == 10021 || code == 10025) {
                                // 群组已存在，直接加入
                                joinGroup();
                            } else {
                                ViewInject.toastError(desc);
                            }
                        }
                    });
                }
            }, 1000);
        } else {
            rlTrtc.setVisibility(View.GONE);
            vMask.setVisibility(View.GONE);
            rlWait.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the group named by the course id, passing "1" as the join message. Success needs no
     * action, code 10013 is silenced, and every other failure is shown as an error toast.
     */
    private void joinGroup() {
        V2TIMManager.getInstance().joinGroup("" + trainPlanCourseDetail.getTrainPlanCourse().getId(), "1", new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {
                if (code != 10013) {
                    ViewInject.toastError(desc);
                }
            }
        });
    }

    /**
     * With the switch on, it first makes sure birthday and weight are known, opening the body-info
     * screen if not. If no device is paired yet, it then opens the device list with the null scan
     * result. With the switch off, it disconnects this trainee's BLE device and clears the stored
     * scan result, so onSupportVisible will show the switch off.
     */
    private void setUI() {
        if (sbBpm.isChecked()) {
            if (supplementaryInfo()) {
                return;
            }
            if (null != TrainingCourseManager.getInstance().getTrainingTrainee(trainPlanCourseDetail.getTrainPlanCourse().getId(), clubTraineeInfo.getId()).getScanResult()) {
                return;
            }
            BleDeviceListActivity.getNewInstance(_mActivity,
                    TrainingCourseManager.getInstance().getTrainingTrainee(trainPlanCourseDetail.getTrainPlanCourse().getId(), clubTraineeInfo.getId()).getScanResult(),
                    clubTraineeInfo,
                    null,
                    trainPlanCourseDetail.getTrainPlanCourse().getId(),
                    0);
        } else {
            BleManager.getInstance().disconnect(true, clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getId());
            TrainingCourseManager.getInstance().getTrainingTrainee(trainPlanCourseDetail.getTrainPlanCourse().getId(), clubTraineeInfo.getId()).setScanResult(null);
        }
    }

    /**
     * Styles every card. The card at selectedIndex gets the selected background, a white label and
     * full icon alpha; every other card gets the default look. An index of -1, or any index
     * outside 0 to 3, leaves all cards unselected. The null check covers calls before initData has
     * built the arrays.
     */
    private void updateMoodSelection(int selectedIndex) {
        if (moodOptionLayouts == null || moodOptionLabels == null || moodOptionIcons == null) {
            return;
        }
        for (int i = 0; i < moodOptionLayouts.length; i++) {
            boolean selected = i == selectedIndex;
            moodOptionLayouts[i].setBackgroundResource(selected
                    ? R.drawable.bg_training_prepare_mood_card_selected
                    : R.drawable.bg_training_prepare_mood_card);
            moodOptionLabels[i].setTextColor(getResources().getColor(selected
                    ? R.color.colorWhite
                    : R.color.colorFont15));
            moodOptionIcons[i].setAlpha(selected ? 1f : 0.95f);
        }
    }

    /**
     * Each mood card selects its index 0 to 3 and returns; confirm and start are handled further
     * down.
     */
    public void onViewClicked(android.view.View view) {
        int i = view.getId();
        if (i == R.id.ll_mood_option_1) {
            selectMoodCard(0);
            return;
        }
        if (i == R.id.ll_mood_option_2) {
            selectMoodCard(1);
            return;
        }
        if (i == R.id.ll_mood_option_3) {
            selectMoodCard(2);
            return;
        }
        if (i == R.id.ll_mood_option_4) {
            selectMoodCard(3);
            return;
        }
        if (i == R.id.tv_confirm) {
            if (completeTrainPlanCourse.getTraineeMood() == null) {
                ViewInject.toastError("请选择今日心情");
                return;
            } else {
                // Under the reserved-heart-rate algorithm, the static bpm is 95% of the course's
                // resting rate, truncated: 70 gives (int) 66.5 = 66. A null or non-positive
                // resting rate gives 0, and any other algorithm uses a fixed 60.
                Integer staticHeartRate = trainPlanCourseDetail.getTrainPlanCourse().getStaticHeartRate();
                int bpm = PreferUtils.getHeartAlgorithm() == HeartRateCalculationType.RESERVED_HEART_RATE.value() ?
                        ((staticHeartRate != null && staticHeartRate > 0) ? (int)(staticHeartRate * 0.95) : 0) : 60;

                // Stored on the trainee before startCourse, so it is kept even when startCourse
                // rejects the weight or sleep data.
                TrainingCourseManager.getInstance().getTrainingTrainee(trainPlanCourseDetail.getTrainPlanCourse().getId(), clubTraineeInfo.getId()).setStaticBpm(bpm);

                startCourse();
                return ;
            }
        } else if (i == R.id.tv_start_course) {
            // Sends StartCourse with the course id, then hides the video and masks the screen.
            // Confirm stays disabled until ReceiveTrtcMsgEvent brings back the trainee's answers
            // and re-enables it.
            TrtcBaseCommand command = new TrtcCommand();
            command.setCode(TrtcCommandType.StartCourse.value());
            command.setCommand(TrtcCommandType.StartCourse.toString());
            EventBus.getDefault().post(new SendImMsgEvent(trainPlanCourseDetail.getTrainPlanCourse().getId(), JsonUtils.toJson(command)));
            rlTrtc.setVisibility(View.GONE);
            vMask.setVisibility(View.VISIBLE);
            tvConfirm.setAlpha(0.5f);
            tvConfirm.setEnabled(false);
        }
    }

    /**
     * Turns a stored mood value into a card index and then back into a mood value, so the mapper's
     * value for that card is stored rather than the raw input. A negative index clears both the
     * selection and the stored mood, and confirm then asks for a mood.
     */
    private void bindMoodValue(Integer moodValue) {
        int selectionIndex = TrainingCoursePrepareMoodMapper.toSelectionIndex(moodValue);
        if (selectionIndex < 0) {
            selectedMoodIndex = -1;
            completeTrainPlanCourse.setTraineeMood(null);
            updateMoodSelection(-1);
            return;
        }
        selectedMoodIndex = selectionIndex;
        completeTrainPlanCourse.setTraineeMood(TrainingCoursePrepareMoodMapper.toMoodValue(selectionIndex));
        updateMoodSelection(selectionIndex);
    }

    /**
     * Click path for the cards. Tapping the card that is already selected keeps it selected;
     * nothing toggles it off.
     */
    private void selectMoodCard(int selectionIndex) {
        selectedMoodIndex = selectionIndex;
        completeTrainPlanCourse.setTraineeMood(TrainingCoursePrepareMoodMapper.toMoodValue(selectionIndex));
        updateMoodSelection(selectionIndex);
    }

    /**
     * Returns true and opens the body-info screen when birthday, weight or both are missing, with
     * the mode constant for whichever is missing. Both are checked first so one screen asks for
     * both. The filled-in values come back through TraineeUpdateWeightEvent.
     */
    public boolean supplementaryInfo() {
        if (clubTraineeInfo.getBirthday() == null && clubTraineeInfo.getWeight() == null) {
            BodyCheckBaseInfoActivity.getNewInstance(_mActivity, clubTraineeInfo, BodyCheckBaseInfoFragment.NO_AGE_AND_WEIGHT, true, 0, trainPlanCourseDetail.getTrainPlanCourse().getId());
            return true;
        }
        if (clubTraineeInfo.getBirthday() == null) {
            BodyCheckBaseInfoActivity.getNewInstance(_mActivity, clubTraineeInfo, BodyCheckBaseInfoFragment.NO_AGE, true, 0, trainPlanCourseDetail.getTrainPlanCourse().getId());
            return true;
        } else if (clubTraineeInfo.getWeight() == null) {
            BodyCheckBaseInfoActivity.getNewInstance(_mActivity, clubTraineeInfo, BodyCheckBaseInfoFragment.NO_WEIGHT, true, 0, trainPlanCourseDetail.getTrainPlanCourse().getId());
            return true;
        }
        return false;
    }

    /**
     * Shows a progress dialog that onFinish dismisses. On success the server copy replaces
     * clubTraineeInfo, so later checks and the start request use it; otherwise the argument copy
     * stays in place.
     */
    private void getTraineeInfo() {
        showProgressDialog();
        TraineeRequest.getInstance().getClubTraineeInfo(_mActivity, UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                clubTraineeInfo = JsonUtils.object(t, ClubTraineeInfo.class);
            }
        });
    }

    /**
     * Rejects bad weight or sleep input from the status view before any request. It then writes
     * the status into the course object and sends it with the mood and courseCompare to the start
     * endpoint.
     */
    private void startCourse() {
        if (!clientStatusView.isWeightValid()) {
            ViewInject.toastError("体重数据数据格式错误");
            return;
        }
        if (!clientStatusView.isSleepValid()) {
            ViewInject.toastError("睡眠时间数据格式错误");
            return;
        }
        TrainingClientStatusData clientStatusData = clientStatusView.getClientStatusData();
        clientStatusData.applyToCourse(trainPlanCourseDetail.getTrainPlanCourse(), false);
        showProgressDialog();
        TrainPlanRequest.getInstance().startCourse(_mActivity, clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getId(),
                completeTrainPlanCourse.getTraineeMood(),
                clientStatusData.getWeight(),
                clientStatusData.getSleepTime(),
                clientStatusData.getAppetite(),
                clientStatusData.getVitality(),
                clientStatusData.getRemarksOrEmpty(),
                courseCompare,
                new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (toolbar == null) {
                            return;
                        }
                        // Set before navigating, so the onDestroyView triggered by startWithPop
                        // keeps the course registered.
                        isStartCourse = true;
                        // Tells the trainee side, by course id, that training has begun.
                        TrtcCommand command = new TrtcCommand();
                        command.setCode(TrtcCommandType.StartTraining.value());
                        command.setCommand(TrtcCommandType.StartTraining.toString());
                        command.setData(trainPlanCourseDetail.getTrainPlanCourse().getId());
                        EventBus.getDefault().post(new SendImMsgEvent(trainPlanCourseDetail.getTrainPlanCourse().getId(), JsonUtils.toJson(command)));
                        if (PreferUtils.getIsNewVersion()) {
                            // The counter rises by one per started course and stops at 4: 3
                            // becomes 4, and 4 stays 4.
                            if (PreferUtils.getTrainingNum() < 4) {
                                PreferUtils.setTrainingNum(PreferUtils.getTrainingNum() + 1);
                            }

                            // Mode 0 opens the live recording screen and any other mode opens the
                            // list screen; both replace this fragment.
                            if (PreferUtils.getTrainingMode() == 0) {
                                startWithPop(TrainingLiveRecordingFragmentV2.newInstance(clubTraineeInfo, trainPlanCourseDetail, pos, trainPlanId, null, 0));
                            } else {
                                startWithPop(TrainingListModeFragment.newInstance(clubTraineeInfo, trainPlanCourseDetail, pos, trainPlanId, null, 0));
                            }
                        } else {
                            startWithPop(TrainingCourseFragmentNew.newInstance(clubTraineeInfo, trainPlanCourseDetail, pos, trainPlanId, completeTrainPlanCourse, 0));
                        }
                    }
                });
    }

    /**
     * Keeps the latest comparison for the start request and the compare-status screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateCourseCompareEvent updateCourseCompareEvent) {
        courseCompare = updateCourseCompareEvent.getCourseCompare();
    }

    /**
     * Has no thread mode, so it runs on the posting thread and only updates fields. The birthday
     * arrives as yyyy-MM-dd and is stored both as a Unix timestamp and as the string. A weight of
     * 0 means no weight was supplied.
     */
    @Subscribe
    public void onEvent(TraineeUpdateWeightEvent traineeUpdateWeightEvent) {
        if (!TextUtils.isEmpty(traineeUpdateWeightEvent.getBirthday())) {
            clubTraineeInfo.setBirthday(DateUtils.dateToUnixTimestamp(traineeUpdateWeightEvent.getBirthday(), "yyyy-MM-dd"));
            clubTraineeInfo.setBirthdayStr(traineeUpdateWeightEvent.getBirthday());
        }
        if (traineeUpdateWeightEvent.getWeight() != 0) {
            clubTraineeInfo.setWeight(traineeUpdateWeightEvent.getWeight());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleHeartRateEvent bleHeartRateEvent) {

    }

    /**
     * Treats every incoming message as a CoursePrepareInfo command. It fills the mood cards and
     * status view from it, hides the mask and waiting layer, and re-enables confirm.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReceiveTrtcMsgEvent receiveTrtcMsgEvent) {
        vMask.setVisibility(View.GONE);
        rlWait.setVisibility(View.GONE);
        // Gson needs the full generic type here; without it the data would not deserialize as
        // CoursePrepareInfo and the casts below would fail.
        Type type = new TypeToken<TrtcCommand<CoursePrepareInfo>>() {
        }.getType();
        TrtcCommand command = (TrtcCommand) JsonUtils.object(receiveTrtcMsgEvent.getData(), type);
        bindMoodValue(((CoursePrepareInfo) command.getData()).getTraineeMood());
        clientStatusView.setWeight(((CoursePrepareInfo) command.getData()).getWeight());
        clientStatusView.setSleepTime(((CoursePrepareInfo) command.getData()).getSleepTime());
        clientStatusView.setAppetite(((CoursePrepareInfo) command.getData()).getAppetite());
        clientStatusView.setVitality(((CoursePrepareInfo) command.getData()).getVitality());
        tvConfirm.setAlpha(1f);
        tvConfirm.setEnabled(true);
    }
}
