/*
 * Shows the result of one finished training course and walks it through trainee confirmation and
 * then the trainer's written summary. It runs in single-trainee mode when clubTraineeInfo is
 * present. Otherwise it runs in group mode, where a horizontal trainee strip's selected position
 * decides which trainee's planCourse the status, strength and confirm-mode helpers read.
 * onCreateView binds views, wires clicks and calls initData, which reads the arguments, builds the
 * adapters and renders the state. Confirmation goes through traineeSign, the scan dialog or a
 * pushed message, and ends in handleTraineeConfirmed, which marks the course SIGNED locally and
 * re-renders. EventBus subscriptions, registered in initData and dropped in onDestroyView, bring
 * results back from other screens.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ImageAndVideoAdapter;
import com.tortelin.trainer.assistant.adapter.train.training.TrainingTraineeForGroupAdapter;
import com.tortelin.trainer.assistant.adapter.train3.TrainingResultActionListAdapter;
import com.tortelin.trainer.assistant.adapter.trainProgramme.TrainProgrammeCommentAdapter;
import com.tortelin.trainer.assistant.adapter.trainee.TraineeTagAdapter2;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.base.BaseShareFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TrainingResultBinding;
import com.tortelin.trainer.assistant.db.dao.TrainPlanSummaryRoughDraftDao;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.Guide;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.domain.diet.Recording;
import com.tortelin.trainer.assistant.domain.train.CourseCompare;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.domain.train.GroupTraineeLight;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.domain.train.TrainPlanSummaryRoughDraft;
import com.tortelin.trainer.assistant.domain.trtcMsg.TraineeSummary;
import com.tortelin.trainer.assistant.domain.trtcMsg.TrtcCommand;
import com.tortelin.trainer.assistant.enums.CourseSignMode;
import com.tortelin.trainer.assistant.enums.CourseType;
import com.tortelin.trainer.assistant.enums.RecordingBizType;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanCourseStatus;
import com.tortelin.trainer.assistant.enums.trainplan.TraineeConfirmMode;
import com.tortelin.trainer.assistant.events.Voice2StrEvent;
import com.tortelin.trainer.assistant.events.train.AddImgEvent;
import com.tortelin.trainer.assistant.events.train.CompleteBatchTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.events.train.CompleteTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.events.train.RefreshTrainingListEvent;
import com.tortelin.trainer.assistant.events.train.TrainingActionRemarkEvent;
import com.tortelin.trainer.assistant.events.train.TrainingScanConfirmSuccessEvent;
import com.tortelin.trainer.assistant.events.train.TrainingTraineeSignEvent;
import com.tortelin.trainer.assistant.events.train.UpdateCourseCompareEvent;
import com.tortelin.trainer.assistant.events.train.UpdateTranPlanActionCommentEvent;
import com.tortelin.trainer.assistant.events.train.v2.AiSummaryEvent;
import com.tortelin.trainer.assistant.events.trainProgramme.RefreshCommentEvent;
import com.tortelin.trainer.assistant.events.trtc.ReceiveTrtcMsgEvent;
import com.tortelin.trainer.assistant.events.voice.StartRecognizeVoiceEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.DietClockInRequest;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.DownloadManager;
import com.tortelin.trainer.assistant.manager.TrainingCourseManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.manager.VideoManager;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.ui.train.v2.TrainingResultFragmentV2;
import com.tortelin.trainer.assistant.ui.train.v2.TrainingSummaryAiBottomSheetDialog;
import com.tortelin.trainer.assistant.ui.trainProgramme.TrainProgrammeCommentActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.ui.video.VideoAndPhotoActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.TrainPlanActionStageComparator;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.tortelin.trainer.assistant.widget.InputViewForTraining;
import com.tortelin.trainer.assistant.widget.ScrollableNestedScrollView;
import com.tortelin.trainer.assistant.widget.SignatureView;
import com.tortelin.trainer.assistant.widget.TrainingResultChartView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The screen has three states picked from the course status: pending confirmation (status
 * FINISHED), summary entry (signed but no summary yet) and read-only summary with a poster button.
 * The shared helpers below re-apply the visibility of the same views for each state, so the order
 * in which they are called decides what ends up shown.
 */
public class TrainingResultFragment extends BaseShareFragment {

    /******binding******/
    private TrainingResultBinding binding;

    /******ViewBinding变量******/
    // 学员信息
    ImageTextView itvHead;
    TextView tvName;
    TextView tvBirthday;
    RecyclerView rvTag;
    ConstraintLayout clTraineeInfo;
    ConstraintLayout clTraineeWeightInfo;
    RelativeLayout rlTraineeList;
    RecyclerView rvTrainee;
    TextView tvDeleteTrainee;
    TextView tvTime;
    TextView tvEmptyPhoto;
    CustomToolBar toolbar;
    RecyclerView rvImage;
    TextView tvTrainerConfirmHint; // 教练确认提示标题
    ImageView ivTrainerConfirmArrow; // 教练确认提示箭头
    // 教练确认/学员签字区域
    RelativeLayout rlSummary;
    EditText edtSummary;
    /**
     * Comes from the "trainPlanCourseDetail" argument. In group mode its getCourseTrainees list is
     * the same list handed to the trainee adapter, so the index of the adapter's selected position
     * is also used to index that list.
     */
    public TrainPlanCourseDetail trainPlanCourseDetail;
    ImageView ivEditSummary;
    // 学员签字区域
    RelativeLayout rlSelectStrength;
    IndicatorSeekBar mIndicatorSeekBar;
    RecyclerView rv;
    // 其他
    TextView tvSubmit;
    TextView tvScanConfirm;
    /**
     * Filled from R.array.strength_desc in initData. initStrength indexes it with level minus 1
     * and clamps low and high values to indexes 0 and 9.
     */
    String[] strengthArray;
    TrainingTraineeForGroupAdapter mTrainingTraineeForGroupAdapter;
    TraineeTagAdapter2 mTagAdapter;
    InputViewForTraining ivtWeight;
    InputViewForTraining ivtSleep;
    InputViewForTraining ivtAppetite;
    InputViewForTraining ivtVitality;
    LinearLayout llCourseTime;
    TextView tvTraineeConfirmHint; // 学员确认提示标题
    ImageView ivTraineeConfirmArrow; // 学员确认提示箭头
    TextView tvFinishActionHint;
    TextView tvCompleteTime;
    /**
     * Holds the summary field's original KeyListener, captured in initData. setSummaryUI sets the
     * listener to null to make the text read-only, and resetPendingConfirmSummaryUi puts this
     * saved one back so the field can be typed in again.
     */
    private KeyListener summaryKeyListener;
    TextView tvLaterSummary;
    TrainingResultActionListAdapter mAdapter;
    TextView tvStrengthDesc;
    ImageAndVideoAdapter ivAdapter;
    RelativeLayout rlEmpty;
    View vStrength;
    View vTraineeConfirmLine;
    TextView tvEmojiHint;
    ImageView ivEmoji;
    TrainingResultChartView mTrainingResultChartView;
    ScrollableNestedScrollView mScrollableNestedScrollView;
    String downloadPath;
    SignatureView mSignatureView;
    EditText edtTraineeComment;
    RelativeLayout rlTraineeComment;
    ImageView ivSignature;
    ImageView ivSignatureBg;
    TextView tvTraineeComment;
    View vSignatureBg;
    ImageView ivScanConfirmSuccess;
    TextView tvScanConfirmSuccess;
    LinearLayout llPhoto;
    RelativeLayout rlCommonComment;
    RecyclerView rvComment;
    /**
     * Backing list for the common-phrase chips. Each load appends one extra Recording with no id,
     * labelled as the "add phrase" entry, and the chip click handler recognises it by that null
     * id.
     */
    List<Recording> comments = new ArrayList<>();
    // 上次教练总结临时缓存
    TrainPlanSummaryRoughDraftDao trainPlanSummaryRoughDraftDao = new TrainPlanSummaryRoughDraftDao();
    /**
     * The draft loaded in initData, or null when none was saved. showTrainerSummary copies its
     * content into the summary box, so a saved draft replaces whatever text the box held.
     */
    TrainPlanSummaryRoughDraft trainPlanSummaryRoughDraft;
    TrainProgrammeCommentAdapter mCommentAdapter;
    TextView tvAiSummary;

    // region 绑定ViewBinding变量

    private void bindViews() {
        // Copies the binding's views into plain fields. It must run before initClickListeners and
        // initData, because both of those read the fields straight away. A few views are looked up
        // by id on the root instead of through a generated property.
        rvImage = binding.rvImage;
        ivSignature = binding.getRoot().findViewById(R.id.iv_signature);
        mSignatureView = binding.sv;
        edtSummary = binding.edtSummary;
        rlSummary = binding.rlSummary;
        mScrollableNestedScrollView = binding.nsv;
        tvLaterSummary = binding.tvLaterSummary;
        tvSubmit = binding.tvSubmit;
        tvScanConfirm = binding.tvScanConfirm;
        mTrainingResultChartView = binding.trcv;
        ivEmoji = binding.ivEmoji;
        rlEmpty = binding.rlEmpty;
        tvTime = binding.tvTime;
        tvEmptyPhoto = binding.tvEmptyPhoto;
        // Assigns the base class's toolbar field and this class's own field in one step, so the
        // share code in BaseShareFragment and this fragment work on the same CustomToolBar.
        super.toolbar = toolbar = binding.toolbar;
        mIndicatorSeekBar = binding.isb;
        // vStrength is the root of an included layout. Its description text view is reached
        // through that included binding.
        vStrength = binding.vStrength.getRoot();
        tvStrengthDesc = binding.vStrength.tvStrengthDesc;
        llPhoto = binding.llPhoto;
        tvTrainerConfirmHint = binding.tvTrainerConfirmHint;
        ivTrainerConfirmArrow = binding.ivTrainerConfirmArrow;
        tvTraineeConfirmHint = binding.tvTraineeConfirmHint;
        ivTraineeConfirmArrow = binding.ivTraineeConfirmArrow;
        tvFinishActionHint = binding.tvFinishActionHint;
        tvCompleteTime = binding.tvCompleteTime;
        rv = binding.rv;
        ivtWeight = binding.ivtWeight;
        ivtSleep = binding.ivtSleep;
        ivtAppetite = binding.ivtAppetite;
        ivtVitality = binding.ivtVitality;
        itvHead = binding.itvHead;
        tvName = binding.tvName;
        rvTag = binding.rvTag;
        tvBirthday = binding.tvBirthday;
        clTraineeInfo = binding.clTraineeInfo;
        vTraineeConfirmLine = binding.vTraineeConfirmLine;
        rvTrainee = binding.rvTrainee;
        tvDeleteTrainee = binding.tvDeleteTrainee;
        rlTraineeList = binding.rlTraineeList;
        rlSelectStrength = binding.rlSelectStrength;
        clTraineeWeightInfo = binding.clTraineeWeightInfo;
        llCourseTime = binding.llCourseTime;
        tvEmojiHint = binding.tvEmojiHint;
        edtTraineeComment = binding.edtTraineeComment;
        tvTraineeComment = binding.getRoot().findViewById(R.id.tv_trainee_comment);
        rlTraineeComment = binding.rlTraineeComment;
        ivSignatureBg = binding.getRoot().findViewById(R.id.iv_signature_bg);
        vSignatureBg = binding.getRoot().findViewById(R.id.v_signature_bg);
        ivScanConfirmSuccess = binding.getRoot().findViewById(R.id.ivScanConfirmSuccess );
        tvScanConfirmSuccess = binding.getRoot().findViewById(R.id.tvScanConfirmSuccess);
        rlCommonComment = binding.rlCommonComment;
        rvComment = binding.rvComment;
        ivEditSummary = binding.ivEditTrainerSummary;
        tvCourseStatus = binding.tvCompareStatus;
        edtTraineeOtherComment = binding.edtTraineeOtherComment;
        tvAiSummary = binding.tvAiSummary;
    }

    // endregion

    // region 点击事件绑定
    private void initClickListeners() {
        // 设置点击监听
        binding.clTraineeInfo.setOnClickListener(this::onViewClicked);
        // Every clickable view is routed to onViewClicked, which dispatches on the view id.
        binding.tvLaterSummary.setOnClickListener(this::onViewClicked);
        binding.tvSubmit.setOnClickListener(this::onViewClicked);
        binding.llAddPhoto.setOnClickListener(this::onViewClicked);
        binding.tvPlanDetail.setOnClickListener(this::onViewClicked);
        binding.ivVoice.setOnClickListener(this::onViewClicked);
        binding.tvScanConfirm.setOnClickListener(this::onViewClicked);
        binding.ivVoiceTraineeComment.setOnClickListener(this::onViewClicked);
        binding.ivCommonCommentSetting.setOnClickListener(this::onViewClicked);
        binding.ivEditTrainerSummary.setOnClickListener(this::onViewClicked);
        binding.tvCompareStatus.setOnClickListener(this::onViewClicked);
        binding.tvAiSummary.setOnClickListener(this::onViewClicked);
    }

    /**
     * Central click handler. Several branches read trainPlanCourseDetail.getTrainPlanCourse()
     * directly, so that detail must already be loaded by initData.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_common_comment_setting:
                TrainProgrammeCommentActivity.getNewInstance(_mActivity, RecordingBizType.TrainingSummary.value());
                break;
            case R.id.tv_compare_status:
                // Creates the compare record on first use and stamps it with the course id, so the
                // compare screen always receives a non-null CourseCompare that is tied to this
                // course.
                if(trainPlanCourseDetail.getCourseCompare() == null) {
                    trainPlanCourseDetail.setCourseCompare(new CourseCompare());
                    trainPlanCourseDetail.getCourseCompare().setTrainCourseId(trainPlanCourseDetail.getTrainPlanCourse().getId());
                }
                // In group mode the trainee id comes from the trainee selected in the strip. In
                // single mode it is the club trainee's own id.
                Long traineeId = clubTraineeInfo == null ? mTrainingTraineeForGroupAdapter.getData().get(mTrainingTraineeForGroupAdapter.getSelectPos()).getTraineeId() : clubTraineeInfo.getId();
                TrainingCompareStatusActivity.getNewInstance(_mActivity,
                        traineeId,
                        trainPlanCourseDetail.getCourseCompare(),
                        trainPlanCourseDetail.getComparativeReportUrl());
                break;
            case R.id.iv_edit_trainer_summary:
                // Opens an edit dialog pre-filled with the current summary and a 500-character
                // limit, the same limit as the field's LengthFilter. An empty result is ignored.
                // Any other text replaces the summary and is submitted again at once through
                // trainerSummary.
                UIHelper.create().getFollowupDialog(_mActivity, "修改训练总结", edtSummary.getText().toString(), 500, new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        if (TextUtils.isEmpty(data)) return;
                        edtSummary.setText(data);
                        trainerSummary();
                    }
                });
                break;
            case R.id.iv_voice_trainee_comment:
                // Both voice buttons post the same recognition event. The Voice2StrEvent handler
                // later picks which text box gets the result by checking whether the trainee
                // comment area is visible.
                EventBus.getDefault().post(new StartRecognizeVoiceEvent());
                break;
            case R.id.iv_voice:
                EventBus.getDefault().post(new StartRecognizeVoiceEvent());
                break;
            case R.id.tv_scan_confirm:
                // Once the course is in the scan-confirmed state, the scan button does nothing.
                if (isScanConfirmedSuccessState()) return;
                startScanConfirmFlow();
                break;
            case R.id.ll_add_photo:
                // Group mode has no single trainee, so -1 is passed as the trainee id together
                // with the course id and the current images.
                VideoAndPhotoActivity.getNewInstance(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getId(), trainPlanCourseDetail.getImgs());
                break;
            case R.id.tv_plan_detail:
                getCourseDetail();
                break;
            case R.id.cl_trainee_info:
                if (clubTraineeInfo == null)
                    return;
                TraineeDetailActivity.getNewInstance(_mActivity, clubTraineeInfo);
                break;
            case R.id.tv_ai_summary:
                // When the summary already has text, the user must first agree that the AI result
                // will overwrite it. The generated text arrives through AiSummaryEvent, which
                // replaces the summary text as a whole.
                if(!TextUtils.isEmpty(edtSummary.getText().toString())){
                    UIHelper.create().getHintDialogV2(_mActivity, "即将覆盖内容", "AI生成的内容将覆盖您已输入的内容，是否继续？", "确认", "取消", new CallBack() {
                        @Override
                        public void finish(String data) {
                            super.finish(data);
                            TrainingSummaryAiBottomSheetDialog.newInstance(trainPlanCourseDetail.getTrainPlanCourse().getId())
                                    .show(getChildFragmentManager(), "TrainingSummaryAiBottomSheetDialog");
                        }
                    });
                } else {
                    TrainingSummaryAiBottomSheetDialog.newInstance(trainPlanCourseDetail.getTrainPlanCourse().getId())
                            .show(getChildFragmentManager(), "TrainingSummaryAiBottomSheetDialog");
                }
                break;
            case R.id.tv_later_summary:
                // Stores the typed summary as a draft under the course id and closes the activity.
                // The draft is restored the next time this course's screen opens.
                trainPlanSummaryRoughDraftDao.add(trainPlanCourseDetail.getTrainPlanCourse().getId(), edtSummary.getText().toString());
                _mActivity.finish();
                break;
            case R.id.tv_submit:
                // The submit button has three roles, chosen by the current UI state. If the
                // "later" button is visible, we are in summary entry and the summary is posted. If
                // the label is the poster text, it opens the poster screen. Otherwise we are in
                // pending confirmation and the trainee confirmation runs.
                if (tvLaterSummary.getVisibility() == View.VISIBLE) {
                    trainerSummary();
                } else if (tvSubmit.getText().toString().equals("生成训练海报")) {
                    TrainingResultCreatePosterActivity2.getNewInstance(_mActivity, trainPlanCourseDetail, true);
                } else {
                    // 未选择训练强度时提示
                    if (!hasCurrentStrengthSelected()) {
                        ViewInject.toastError("请选择训练强度");
                        return;
                    }
                    // In NONE sign mode the button confirms directly. If some actions are
                    // unfinished, the dialog decides: type 1 signs with no image and leaves those
                    // actions as they are, and any other type first batch-completes them with the
                    // chosen event and then signs.
                    if (isNoneCourseSignMode()) {
                        List<CourseTemplateStage> stages = trainPlanCourseDetail.getCourseStagesUnfinishedAction();
                        if (stages.size() > 0) {
                            UIHelper.create().getActionUnfinishedDialog(_mActivity, stages, trainPlanCourseDetail.getEmojis(), new CallBack() {
                                @Override
                                public void finish(int type, CourseReserveEvent courseReserveEvent) {
                                    super.finish(type, courseReserveEvent);
                                    if (type == 1) {
                                        traineeSign("");
                                    } else {
                                        completeBatchPlanActions(stages, courseReserveEvent, "");
                                    }
                                }
                            });
                        } else {
                            traineeSign("");
                        }
                        return;
                    }
                    // In scan or signature mode the confirmation goes through the scan button or
                    // the signature pad, so this button only shows a hint toast.
                    ViewInject.toastError(isScanCourseSignMode() ? "请会员扫码确认" : "请客户签字");
                }
                break;
            default:
                break;
        }
    }
    // endregion

    // region 公共方法主导部分
    public boolean actionIsAllUnFinished(TrainPlanAction trainPlanAction) {
        // Returns true only when no group of the action has a situation. As a side effect it
        // removes every group whose situation is null from the action's own list. Example:
        // situations [null, 2, null] leave the list as [2] and return false. An empty list returns
        // true.
        boolean unFinished = true;
        Iterator<TrainPlanGroup> it = trainPlanAction.getPlanGroup().iterator(); //先迭代出来
        while(it.hasNext()){ //遍历
            TrainPlanGroup trainPlanGroup = it.next();    //获得当前对象

            if (trainPlanGroup.getSituation() == null) {
                it.remove();
            } else {
                unFinished = false;
            }
        }
        return unFinished;
    }

    TextView tvCourseStatus;
    EditText edtTraineeOtherComment;

    /**
     * Group mode with a valid selected position reads the selected trainee's planCourse level. In
     * every other case it falls back to the course level, and returns null when the detail or
     * course is missing.
     */
    private Integer getCurrentStrengthLevel() {
        if (clubTraineeInfo == null && mTrainingTraineeForGroupAdapter != null && mTrainingTraineeForGroupAdapter.getSelectPos() >= 0 && mTrainingTraineeForGroupAdapter.getSelectPos() < mTrainingTraineeForGroupAdapter.getData().size()) {
            return mTrainingTraineeForGroupAdapter.getItem(mTrainingTraineeForGroupAdapter.getSelectPos()).getPlanCourse().getLevel();
        }
        return trainPlanCourseDetail != null && trainPlanCourseDetail.getTrainPlanCourse() != null ? trainPlanCourseDetail.getTrainPlanCourse().getLevel() : null;
    }

    private boolean hasCurrentStrengthSelected() {
        return getCurrentStrengthLevel() != null;
    }

    /**
     * Mirror of getCurrentStrengthLevel. It writes to the same object that getter reads, so a
     * later read sees the new level.
     */
    private void setCurrentStrengthLevel(Integer level) {
        if (clubTraineeInfo == null && mTrainingTraineeForGroupAdapter != null && mTrainingTraineeForGroupAdapter.getSelectPos() >= 0 && mTrainingTraineeForGroupAdapter.getSelectPos() < mTrainingTraineeForGroupAdapter.getData().size()) {
            mTrainingTraineeForGroupAdapter.getItem(mTrainingTraineeForGroupAdapter.getSelectPos()).getPlanCourse().setLevel(level);
            return;
        }
        if (trainPlanCourseDetail != null && trainPlanCourseDetail.getTrainPlanCourse() != null) {
            trainPlanCourseDetail.getTrainPlanCourse().setLevel(level);
        }
    }

    /**
     * Reloads the full course from the server and pushes a TrainPlanCourseDetailFragment built
     * from the response. The progress dialog is dismissed in onFinish whether the call succeeds or
     * fails.
     */
    private void getCourseDetail() {
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlanCourse(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getId(), true, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                TrainPlanCourseDetail detail = JsonUtils.object(t, TrainPlanCourseDetail.class);
                start(TrainPlanCourseDetailFragment.newInstance(detail, false, clubTraineeInfo));
            }
        });
    }

    /**
     * Renders the strength area for the current status. In pending confirmation it shows an
     * editable seek bar and the confirm hints. Otherwise it shows the stored level as a number
     * followed by its text. In both cases it then fills the trainer-entered weight, sleep,
     * appetite and vitality values.
     */
    private void initStrength() {
        boolean pendingTraineeConfirm = isPendingTraineeConfirmStatus(getCurrentCourseStatus());
        Integer currentStrengthLevel = getCurrentStrengthLevel();
        if (pendingTraineeConfirm) {
            if (currentStrengthLevel == null) {
                // With no level stored yet, pending confirmation defaults to 5 and writes it back,
                // so hasCurrentStrengthSelected passes without the slider being touched.
                currentStrengthLevel = 5;
                setCurrentStrengthLevel(currentStrengthLevel);
            }
            strengthPos = currentStrengthLevel;
            // Level 1 to 10 maps to progress 0 to 90 in steps of 10. For example, level 5 gives
            // progress 40.
            mIndicatorSeekBar.setProgress((strengthPos - 1) * 10);
            mIndicatorSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    // Converts progress back to a level. Progress 47.5 gives 4 + 1 = 5. Progress
                    // 100 would give 11, which the next check clamps to 10. Every movement also
                    // writes the level into the model.
                    strengthPos = (int) (seekParams.progressFloat / 10) + 1;
                    if (strengthPos == 11) {
                        strengthPos = 10;
                    }
                    setCurrentStrengthLevel(strengthPos);
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                }
            });
            vStrength.setVisibility(View.GONE);
            vTraineeConfirmLine.setVisibility(View.VISIBLE);
            rlSelectStrength.setVisibility(View.VISIBLE);
            updatePendingConfirmUi();
            rlTraineeComment.setVisibility(View.VISIBLE);
            llPhoto.setVisibility(View.GONE);
            tvTrainerConfirmHint.setVisibility(View.VISIBLE); // 显示教练确认/签字提示标题
            ivTrainerConfirmArrow.setVisibility(View.VISIBLE); // 显示教练确认/签字提示箭头
            tvTraineeConfirmHint.setVisibility(View.VISIBLE); // 显示学员确认提示标题
            ivTraineeConfirmArrow.setVisibility(View.VISIBLE); // 显示学员确认提示箭头
            tvFinishActionHint.setVisibility(View.VISIBLE); // 显示完成动作提示
            toolbar.getToolbar().setTitle("训练确认");
            // 显示教练填写数据
            if (trainPlanCourseDetail.getTrainPlanCourse().getWeight() != null) {
                ivtWeight.setText(trainPlanCourseDetail.getTrainPlanCourse().getWeight() + "");
            }
            if (trainPlanCourseDetail.getTrainPlanCourse().getSleepTime() != null) {
                ivtSleep.setText(trainPlanCourseDetail.getTrainPlanCourse().getSleepTime() + "");
            }
            if (trainPlanCourseDetail.getTrainPlanCourse().getAppetite() != null) {
                ivtAppetite.setText(trainPlanCourseDetail.getTrainPlanCourse().getAppetite());
            }
            if (trainPlanCourseDetail.getTrainPlanCourse().getVitality() != null) {
                ivtVitality.setText(trainPlanCourseDetail.getTrainPlanCourse().getVitality());
            }
            edtTraineeOtherComment.setText(trainPlanCourseDetail.getTrainPlanCourse().getRemarks());
        } else {
            if (currentStrengthLevel == null) {
                currentStrengthLevel = 1;
            }
            // Outside pending confirmation a missing level shows as 1. The number displayed is
            // realLevel + 1, which is the stored level itself. Only the description index is
            // clamped: above 10 it uses index 9, and below 0 it uses index 0.
            int realLevel = currentStrengthLevel - 1;
            String leveText;
            if (realLevel > 10) {
                leveText = strengthArray[9];
            } else if (realLevel < 0) {
                leveText = strengthArray[0];
            } else {
                leveText = strengthArray[realLevel];
            }
            // Builds the number at 36 sp in the condensed bold typeface, followed by the
            // description text at 12 sp.
            CharSequence s = new SpanUtils()
                    .append((realLevel + 1) + " ").setFontSize(36, true)
                    .setTypeface(Utils.getDinCondensedBoldTypeface(_mActivity))
                    .append(leveText).setFontSize(12, true)
                    .create();
            tvStrengthDesc.setText(s);
            vStrength.setVisibility(View.VISIBLE);
            rlSelectStrength.setVisibility(View.GONE);
            mSignatureView.setVisibility(View.GONE);
            rlTraineeComment.setVisibility(View.GONE);
            // Once the trainee side is settled (single mode, or every group trainee signed), the
            // confirm hints and divider are hidden and the photo section is shown.
            if (clubTraineeInfo != null || isAllSign()) {
                vTraineeConfirmLine.setVisibility(View.GONE);
                llPhoto.setVisibility(View.VISIBLE);
                tvTrainerConfirmHint.setVisibility(View.GONE); // 隐藏教练确认/签字提示标题
                ivTrainerConfirmArrow.setVisibility(View.GONE); // 隐藏教练确认/签字提示箭头
                tvTraineeConfirmHint.setVisibility(View.GONE); // 隐藏学员确认提示标题
                ivTraineeConfirmArrow.setVisibility(View.GONE); // 隐藏学员确认提示箭头
                tvFinishActionHint.setVisibility(View.GONE); // 隐藏完成动作提示
            }
        }
        // 显示教练填写数据
        if (trainPlanCourseDetail.getTrainPlanCourse().getWeight() != null) {
            ivtWeight.setText(trainPlanCourseDetail.getTrainPlanCourse().getWeight() + "");
        }
        if (trainPlanCourseDetail.getTrainPlanCourse().getSleepTime() != null) {
            ivtSleep.setText(trainPlanCourseDetail.getTrainPlanCourse().getSleepTime() + "");
        }
        if (trainPlanCourseDetail.getTrainPlanCourse().getAppetite() != null) {
            ivtAppetite.setText(trainPlanCourseDetail.getTrainPlanCourse().getAppetite());
        }
        if (trainPlanCourseDetail.getTrainPlanCourse().getVitality() != null) {
            ivtVitality.setText(trainPlanCourseDetail.getTrainPlanCourse().getVitality());
        }
        edtTraineeOtherComment.setText(trainPlanCourseDetail.getTrainPlanCourse().getRemarks());
        edtTraineeOtherComment.setEnabled(false);
        if(TextUtils.isEmpty(edtTraineeOtherComment.getText().toString())){
            edtTraineeOtherComment.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the measurements to read-only and renders the trainee's confirmation: either the
     * scan-success badge or the signature image, plus the trainee's comment. It also opens summary
     * entry when no summary exists yet and the trainee side is done.
     */
    private void showTrainerSummary()
    {
        ivtWeight.setDisable();
        ivtSleep.setDisable();
        ivtVitality.setDisable();
        ivtAppetite.setDisable();
        tvScanConfirm.setVisibility(View.GONE);
        updateStrengthScanConfirmSuccessUi(false);

        // Summary entry appears only while the course summary is empty, and, in group mode, only
        // after isAllSign. A course that already has a summary keeps whatever mode its caller
        // sets.
        if (TextUtils.isEmpty(trainPlanCourseDetail.getTrainPlanCourse().getSummary())
                && (clubTraineeInfo != null || isAllSign())) {
            toolbar.getToolbar().setTitle("训练总结");
            tvLaterSummary.setVisibility(View.VISIBLE);
            tvSubmit.setText(_mActivity.getString(R.string.submit));
            tvSubmit.setVisibility(View.VISIBLE);
            rlSummary.setVisibility(View.VISIBLE);
            rlCommonComment.setVisibility(View.VISIBLE);
            edtSummary.setText(edtSummary.getText().toString());
        }
        mSignatureView.setVisibility(View.GONE);
        rlTraineeComment.setVisibility(View.GONE);
        mSignatureView.clear();
        // In the scan-confirmed state no signature image exists. The success badge is shown, the
        // comment falls back to the "no feedback yet" text, and the draft is applied before the
        // early return.
        if (isScanConfirmedSuccessState()) {
            updateStrengthScanConfirmSuccessUi(true);
            updateScanConfirmedSuccessUi();
            if (clubTraineeInfo == null){
                if (!TextUtils.isEmpty(mTrainingTraineeForGroupAdapter.getData().get(mTrainingTraineeForGroupAdapter.getSelectPos()).getPlanCourse().getComment())) {
                    tvTraineeComment.setText(mTrainingTraineeForGroupAdapter.getData().get(mTrainingTraineeForGroupAdapter.getSelectPos()).getPlanCourse().getComment());
                } else {
                    tvTraineeComment.setText("暂无训练感受");
                }
            }else {
                if (!TextUtils.isEmpty(trainPlanCourseDetail.getTrainPlanCourse().getComment())){
                    tvTraineeComment.setText(trainPlanCourseDetail.getTrainPlanCourse().getComment());
                }else {
                    tvTraineeComment.setText("暂无训练感受");
                }
            }
            if (trainPlanSummaryRoughDraft != null) {
                edtSummary.setText(trainPlanSummaryRoughDraft.getContent());
            }
            return;
        }
        // The signature image and comment come from the selected trainee in group mode or from the
        // course in single mode. All three signature views are hidden when no image URL is stored.
        if (clubTraineeInfo == null) {
            ImageUtils.loadUrl(mTrainingTraineeForGroupAdapter.getData().get(mTrainingTraineeForGroupAdapter.getSelectPos()).getPlanCourse().getTraineeSignImg(), ivSignature);
            if (!TextUtils.isEmpty(mTrainingTraineeForGroupAdapter.getData().get(mTrainingTraineeForGroupAdapter.getSelectPos()).getPlanCourse().getComment())) {
                tvTraineeComment.setText(mTrainingTraineeForGroupAdapter.getData().get(mTrainingTraineeForGroupAdapter.getSelectPos()).getPlanCourse().getComment());
            } else {
                tvTraineeComment.setText("暂无训练感受");
            }
            if (TextUtils.isEmpty(mTrainingTraineeForGroupAdapter.getData().get(mTrainingTraineeForGroupAdapter.getSelectPos()).getPlanCourse().getTraineeSignImg())) {
                ivSignature.setVisibility(View.GONE);
                ivSignatureBg.setVisibility(View.GONE);
                vSignatureBg.setVisibility(View.GONE);
            } else {
                ivSignature.setVisibility(View.VISIBLE);
                ivSignatureBg.setVisibility(View.VISIBLE);
                vSignatureBg.setVisibility(View.VISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(trainPlanCourseDetail.getTrainPlanCourse().getComment())){
                tvTraineeComment.setText(trainPlanCourseDetail.getTrainPlanCourse().getComment());
            }else {
                tvTraineeComment.setText("暂无训练感受");
            }
            ImageUtils.loadUrl(trainPlanCourseDetail.getTrainPlanCourse().getTraineeSignImg(), ivSignature);
            if (TextUtils.isEmpty(trainPlanCourseDetail.getTrainPlanCourse().getTraineeSignImg())) {
                ivSignature.setVisibility(View.GONE);
                ivSignatureBg.setVisibility(View.GONE);
                vSignatureBg.setVisibility(View.GONE);
            } else {
                ivSignature.setVisibility(View.VISIBLE);
                ivSignatureBg.setVisibility(View.VISIBLE);
                vSignatureBg.setVisibility(View.VISIBLE);
            }
        }
        if (trainPlanSummaryRoughDraft != null) {
            edtSummary.setText(trainPlanSummaryRoughDraft.getContent());
        }
    }

    /**
     * Read-only summary state. A null KeyListener blocks typing while setTextIsSelectable keeps
     * copying possible. The submit button becomes the poster button and menu item 0, the share
     * entry, is shown.
     */
    private void setSummaryUI() {
        toolbar.getToolbar().setTitle("训练详情");
        edtSummary.setKeyListener(null);
        edtSummary.setTextIsSelectable(true);
        ivEditSummary.setVisibility(View.VISIBLE);
        tvLaterSummary.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
        tvSubmit.setText("生成训练海报");
        toolbar.getToolbar().getMenu().getItem(0).setVisible(true);
        rlSummary.setVisibility(View.VISIBLE);
        tvAiSummary.setVisibility(View.GONE);
        rlCommonComment.setVisibility(View.GONE);
        showGuide();
        // The poster hint dialog is shown only once: the preference flag is cleared before the
        // dialog opens, so it will not show again even if the dialog is dismissed.
        if (PreferUtils.getShowTrainingResultPoster()) {
            PreferUtils.setShowTrainingResultPoster(false);
            UIHelper.create().getShowTrainingResultPosterHintDialog(_mActivity, new CallBack() {
                @Override
                public void finish(String data) {
                    super.finish(data);
                    TrainingResultCreatePosterActivity2.getNewInstance(_mActivity, trainPlanCourseDetail, true);
                }
            });
        }
    }

    /**
     * Asks the server to mark the given unfinished stages with the chosen event. Only after
     * success does it copy that event's id, name and icon onto every group, rebuild the list with
     * getDatas, and then sign with the given image URL. If the batch call fails, no signing
     * happens.
     */
    public void completeBatchPlanActions(List<CourseTemplateStage> stages, CourseReserveEvent courseReserveEvent, String
            url) {
        showProgressDialog();
        TrainPlanRequest.getInstance().completeBatchPlanActions(_mActivity, clubTraineeInfo != null ? clubTraineeInfo.getId() : -1, stages, courseReserveEvent, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (rvComment == null) return;
                for (CourseTemplateStage stage : stages) {
                    for (TrainPlanAction trainPlanAction : stage.getTrainPlanActions()) {
                        for (TrainPlanGroup trainPlanGroup : trainPlanAction.getPlanGroup()) {
                            trainPlanGroup.setSituation(courseReserveEvent.getId().intValue());
                            trainPlanGroup.setSituationStr(courseReserveEvent.getEventName());
                            trainPlanGroup.setSituationIconUrl(courseReserveEvent.getIconUrl());
                        }
                    }
                }
                getDatas();
                traineeSign(url);
            }
        });
    }

    /**
     * A non-empty videoUrl means the item is a video, which first needs a signed download address.
     * Otherwise the picture URL is downloaded directly and registered as an image.
     */
    public void download(String url, String videoUrl) {
        if (!TextUtils.isEmpty(videoUrl)) {
            generateVideoSigned(videoUrl);
        } else {
            downloadVideo(url, url, false);
        }
    }

    /**
     * The file name comes from originalUrl, not from the URL actually fetched, so a signed video
     * address still saves under its plain name. downloadPath is a field, and the finish callback
     * validates that field's file before scanning it into the media store.
     */
    public void downloadVideo(String url, String originalUrl, boolean isVideo) {
        String videoName = Utils.getFileNameByUrl(originalUrl);
        downloadPath = FileUtils.getSavePath("Tortelin/video") + File.separator + videoName;
        showProgressDialog();
        DownloadManager.getInstance().downloadFile(url, downloadPath, null, new CallBack() {
            @Override
            public void error(String error) {
                super.error(error);
                dialogDismiss();
            }

            @Override
            public void finish(String savePath) {
                super.finish(savePath);
                if (mSignatureView == null) return;
                dialogDismiss();
                if (FileUtils.validateDownloadedFile(downloadPath)) {
                    FileUtils.scanFileToMediaStore(_mActivity, downloadPath, videoName, isVideo);
                } else {
                    ViewInject.toast("下载失败：文件保存异常");
                }
            }
        });
    }

    /**
     * VideoManager resolves the original video address. The string it returns in onSuccess is the
     * URL that downloadVideo fetches, while the original address still provides the file name.
     */
    public void generateVideoSigned(String originalUrl) {
        VideoManager.getVideoPath(_mActivity, originalUrl, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if(mSignatureView==null)return;
                downloadVideo(t, originalUrl, true);
            }
        });
    }

    /**
     * Loads the trainer's saved phrases for the training-summary business type. It then appends
     * the id-less "add phrase" chip as the last item before showing the list.
     */
    public void getCommonComment() {
        DietClockInRequest.getInstance().getCommentRecordList(_mActivity, RecordingBizType.TrainingSummary.value(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if(rvComment == null) return;
                comments = JsonUtils.arrayListObject(t, new TypeToken<List<Recording>>() {
                }.getType());
                Recording comment = new Recording();
                comment.setContent("+ 添加常用语");
                comments.add(comment);
                mCommentAdapter.setNewData(comments);
            }
        });
    }

    /**
     * Rebuilds each stage's action list from the flat action list. It sorts by the stage
     * comparator, clears every stage, and appends each action to the stage at index stage - 1.
     */
    public void getDatas() {
        if(trainPlanCourseDetail == null) {
            return;
        }
        Collections.sort(trainPlanCourseDetail.getTrainPlanAction(), new TrainPlanActionStageComparator());
        for (CourseTemplateStage stage : trainPlanCourseDetail.getCourseStages()) {
            stage.getTrainPlanActions().clear();
        }
        for (TrainPlanAction trainPlanAction : trainPlanCourseDetail.getTrainPlanAction()) {
            // Only when the status is above FINISHED are actions with no recorded group skipped.
            // Because && short-circuits, actionIsAllUnFinished and its pruning of empty groups run
            // only in that case.
            if (trainPlanCourseDetail.getTrainPlanCourse().getStatus() > TrainPlanCourseStatus.FINISHED.value() && actionIsAllUnFinished(trainPlanAction)) {
                continue;
            }
            // Any exception from the stage lookup sends the action to the last stage. Example:
            // with two stages, an action of stage 3 asks for index 2, which throws, so it is added
            // to the second stage.
            try {
                trainPlanCourseDetail.getCourseStages().get(trainPlanAction.getStage() - 1).getTrainPlanActions().add(trainPlanAction);
            } catch (Exception e) {
                trainPlanCourseDetail.getCourseStages().get(trainPlanCourseDetail.getCourseStages().size()-1).getTrainPlanActions().add(trainPlanAction);

            }
        }
        mAdapter.setNewData(trainPlanCourseDetail.getCourseStages());
    }

    /**
     * Sets up all state. EventBus is registered first, and onDestroyView unregisters it. The later
     * steps depend on the arguments, the views bound earlier and the order of the render helpers
     * at the end.
     */
    public void initData() {
        pageTitle = "执行训练结果";
        strengthArray = getResources().getStringArray(R.array.strength_desc);

        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            trainPlanCourseDetail = bundle.getParcelable("trainPlanCourseDetail");

            // A bundle without a course detail gets an empty TrainPlanCourseDetail instead of
            // null.
            if (trainPlanCourseDetail == null) {
                trainPlanCourseDetail = new TrainPlanCourseDetail();
            }
        }

        ivEditSummary.setVisibility(View.GONE);
        // Captures the field's KeyListener before setSummaryUI can null it, so
        // resetPendingConfirmSummaryUi has a listener to restore.
        summaryKeyListener = edtSummary.getKeyListener();

        // Removes this course id from TrainingCourseManager when the result screen opens.
        TrainingCourseManager.getInstance().removeTrainingCourse(trainPlanCourseDetail.getTrainPlanCourse().getId());

        mCommentAdapter = new TrainProgrammeCommentAdapter(comments);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvComment.setLayoutManager(layoutManager);
        rvComment.setAdapter(mCommentAdapter);
        mCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id-less last chip opens the phrase settings screen. Any other chip appends
                // its text to the summary, where the 500-character filter still applies.
                if(mCommentAdapter.getItem(position).getId()==null){
                    TrainProgrammeCommentActivity
                            .getNewInstance(_mActivity, RecordingBizType.TrainingSummary.value());
                }else {
                    edtSummary.append(mCommentAdapter.getItem(position).getContent());
                }
            }
        });

        trainPlanSummaryRoughDraft = trainPlanSummaryRoughDraftDao.query(trainPlanCourseDetail.getTrainPlanCourse().getId());

        // Single mode builds the share notify URL by filling the club id, trainee id and course id
        // into the request's format string, and notifyUser later uses it. Group mode shows the
        // trainee strip and hides the single-trainee panels.
        if (clubTraineeInfo != null) {
            notifyUrl = String.format(TraineeRequest.getInstance().sendTrainCourseTrainingSummaryUrl, UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getId());
        } else {
            rlTraineeList.setVisibility(View.VISIBLE);
            clTraineeInfo.setVisibility(View.GONE);
            clTraineeWeightInfo.setVisibility(View.GONE);
            mTrainingTraineeForGroupAdapter = new TrainingTraineeForGroupAdapter(trainPlanCourseDetail.getCourseTrainees());
            rvTrainee.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
            rvTrainee.setAdapter(mTrainingTraineeForGroupAdapter);
            mTrainingTraineeForGroupAdapter.setTrainingResult(true);
            mTrainingTraineeForGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a trainee chip selects it and re-renders the whole confirmation area
                    // for that trainee.
                    mTrainingTraineeForGroupAdapter.setSelectPos(position);
                    chooseTrainee(position);
                }
            });

            tvEmojiHint.setVisibility(View.GONE);
            ivEmoji.setVisibility(View.GONE);
            // With the mood emoji hidden in group mode, the course-time block loses its horizontal
            // centring rule and gets a 10 dp left margin.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llCourseTime.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.leftMargin = DensityUtils.dip2px(_mActivity, 10);
            llCourseTime.setLayoutParams(layoutParams);
        }
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _mActivity.finish();
            }
        });

        toolbar.setMenu(R.menu.training_result_menu, null);
        // The share menu item uses a custom action view. Clicks on its inner rl_share layout call
        // notifyUser.
        RelativeLayout rlShare = (RelativeLayout) toolbar.getToolbar().getMenu().findItem(R.id.share).getActionView()
                .findViewById(R.id.rl_share);
        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyUser();
            }
        });
        // Group mode starts with the first trainee selected. chooseTrainee then renders the
        // strength and confirmation state for that trainee.
        if (clubTraineeInfo == null) {

            if (mTrainingTraineeForGroupAdapter != null && mTrainingTraineeForGroupAdapter.getData() != null && mTrainingTraineeForGroupAdapter.getData().size() > 0) {
                mTrainingTraineeForGroupAdapter.setSelectPos(0);
                chooseTrainee(0);
            }
        }
        title = "训练小结";
        // Caps the summary at 500 characters, the same limit used by the edit dialog.
        edtSummary.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        // When no actual cost time is stored, the duration is the number of seconds between the
        // start and completion timestamps. Either value is then formatted by secsToMin2.
        if (trainPlanCourseDetail.getTrainPlanCourse().getActualCostTime() == null) {
            tvTime.setText("" + Utils.secsToMin2(DateUtils.getDurationSec(trainPlanCourseDetail.getTrainPlanCourse().getStartTime(), trainPlanCourseDetail.getTrainPlanCourse().getCompleteTime())));
        } else {
            tvTime.setText("" + Utils.secsToMin2(trainPlanCourseDetail.getTrainPlanCourse().getActualCostTime()));
        }
        mSignatureView.setNestedScrollView(mScrollableNestedScrollView);
        // A completed signature only moves on when the weight and sleep inputs pass their own
        // validation. It then opens TraineeSignActivity.
        mSignatureView.setCallBack(new CallBack() {
            @Override
            public void finish(String data) {
                super.finish(data);
                if (!ivtWeight.isValid()){
                    ViewInject.toastError("体重数据数据格式错误");
                    return;
                }
                if (!ivtSleep.isValid()){
                    ViewInject.toastError("睡眠时间数据格式错误");
                    return;
                }
                showActivity(_mActivity, TraineeSignActivity.class);
            }
        });

        // Created with no data. The getDatas call below fills it with the course stages.
        mAdapter = new TrainingResultActionListAdapter(null, trainPlanCourseDetail.getEmojis(), true);
        initRecyclerView(mAdapter, rv);

        getDatas();

        ivAdapter = new ImageAndVideoAdapter(trainPlanCourseDetail.getImgs(), 0);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(_mActivity);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(layoutManager1);
        rvImage.setAdapter(ivAdapter);
        ivAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl:
                        // Tapping a picture opens the pager at that picture's position among the
                        // adapter's image URLs. Tapping an item with a video plays it instead. The
                        // download button goes through download().
                        CourseImgAdd courseImgAdd = (CourseImgAdd) adapter.getData().get(position);
                        if (TextUtils.isEmpty(courseImgAdd.getVideo())) {
                            HashMap<String, Object> map = ivAdapter.getImageUrls(courseImgAdd.getPicture());
                            ImagePagerActivity.getNewInstance(_mActivity, (ArrayList<String>) map.get("urls"), (int) map.get("pos"), view);
                        } else {
                            VideoPlayActivity.getNewInstance(_mActivity, courseImgAdd.getVideo(), true, false);
                        }
                        break;
                    case R.id.rl_download:
                        download(ivAdapter.getItem(position).getPicture(), ivAdapter.getItem(position).getVideo());
                        break;
                }
            }
        });
        ivAdapter.setDownload(true);
        // An empty image list hides the strip and shows the empty-photo text. AddImgEvent reverses
        // this once images arrive.
        if (trainPlanCourseDetail.getImgs().size() == 0) {
            rvImage.setVisibility(View.GONE);
            tvEmptyPhoto.setVisibility(View.VISIBLE);
        }
        // 处理教练的
        if (clubTraineeInfo != null) {
            if (trainPlanCourseDetail.getTrainPlanCourse().getStatus() == TrainPlanCourseStatus.SIGNED.value()) {
                showTrainerSummary();
                toolbar.getToolbar().getMenu().getItem(0).setVisible(false);
            } else if (trainPlanCourseDetail.getTrainPlanCourse().getStatus() == TrainPlanCourseStatus.SUMMED.value()) {
                showTrainerSummary();
                edtSummary.setText(trainPlanCourseDetail.getTrainPlanCourse().getSummary());
                // 修改按钮文字
                setSummaryUI();
            } else {
                toolbar.getToolbar().getMenu().getItem(0).setVisible(false);
                if (trainPlanCourseDetail.getCourse().getCourseType() == CourseType.REMOTE_NORMAL.val()) {
                    tvSubmit.setText("待会员总结");
                    tvSubmit.setEnabled(false);
                    tvSubmit.setAlpha(0.8f);
                }
            }
        } else {
            toolbar.getToolbar().getMenu().getItem(0).setVisible(false);
        }

        // Moods 0 to 4 map to the five emoji icons in order. Null or any other value leaves the
        // layout's default image.
        if (trainPlanCourseDetail.getTrainPlanCourse().getTraineeMood() != null) {
            if (trainPlanCourseDetail.getTrainPlanCourse().getTraineeMood() == 0) {
                ivEmoji.setImageResource(R.mipmap.ic_emoji_1);
            } else if (trainPlanCourseDetail.getTrainPlanCourse().getTraineeMood() == 1) {
                ivEmoji.setImageResource(R.mipmap.ic_emoji_2);
            } else if (trainPlanCourseDetail.getTrainPlanCourse().getTraineeMood() == 2) {
                ivEmoji.setImageResource(R.mipmap.ic_emoji_3);
            } else if (trainPlanCourseDetail.getTrainPlanCourse().getTraineeMood() == 3) {
                ivEmoji.setImageResource(R.mipmap.ic_emoji_4);
            } else if (trainPlanCourseDetail.getTrainPlanCourse().getTraineeMood() == 4) {
                ivEmoji.setImageResource(R.mipmap.ic_emoji_5);
            }
        }

        // The heart-rate chart appears only when heart-rate data is present. It is given the
        // trainee's age, and any failure while reading the age, such as a missing birthday, falls
        // back to 25.
        if (TextUtils.isEmpty(trainPlanCourseDetail.getTrainPlanCourse().getActualHeartRate())) {
            rlEmpty.setVisibility(View.GONE);
            mTrainingResultChartView.setVisibility(View.GONE);
        } else {
            try {
                mTrainingResultChartView.initUI(trainPlanCourseDetail.getTrainPlanCourse(), Integer.parseInt(DateUtils.getAge(trainPlanCourseDetail.getTraineeInfo().getBirthday())));
            } catch (Exception e) {
                mTrainingResultChartView.initUI(trainPlanCourseDetail.getTrainPlanCourse(), 25);
            }
        }

        // Formats the completion timestamp as month and day.
        tvCompleteTime.setText(DateUtils.timestamp2Str(trainPlanCourseDetail.getTrainPlanCourse().getCompleteTime(), "MM月dd日"));

        initTraineeInfo();

        initStrength();

        Utils.setDinCondensedBoldTypeface(_mActivity, tvTime);
        Utils.setDinCondensedBoldTypeface(_mActivity, tvCompleteTime);

        scrollToPosition(0, 0);

        // The same four ratings, from very good to not good, serve as the choices for both
        // appetite and vitality.
        List<String> status = new ArrayList<>();
        status.add("非常好");
        status.add("好");
        status.add("一般");
        status.add("不好");

        ivtAppetite.setSelectDatas(status);
        ivtVitality.setSelectDatas(status);
        getCommonComment();

        // Runs last so the pending, signed or scan-confirmed visibility wins over everything the
        // earlier steps set.
        refreshPendingConfirmActionUi();
    }

    /**
     * Re-renders for the trainee at position. initStrength runs first so the strength panel
     * matches this trainee. Then a pending trainee gets the confirmation UI and anyone else gets
     * the trainer summary view.
     */
    private void chooseTrainee(int position) {
        if (mTrainingTraineeForGroupAdapter != null && position >= 0 && position < mTrainingTraineeForGroupAdapter.getData().size()) {
            mTrainingTraineeForGroupAdapter.setSelectPos(position);
        }
        Integer currentStatus = getCurrentCourseStatus();

        initStrength();

        if (isPendingTraineeConfirmStatus(currentStatus)) {
            resetPendingConfirmSummaryUi();
            ivSignature.setVisibility(View.GONE);
            ivSignatureBg.setVisibility(View.GONE);
            vSignatureBg.setVisibility(View.GONE);
            // The signature pad is shown for this trainee unless the sign mode is NONE. The submit
            // button is shown only in NONE mode, where it does the confirming.
            mSignatureView.setVisibility(isNoneCourseSignMode() ? View.GONE : View.VISIBLE);
            rlTraineeComment.setVisibility(View.VISIBLE);
            mSignatureView.clear();
            mSignatureView.setTraineeInfo(mTrainingTraineeForGroupAdapter.getItem(position).getTraineePhoto(), mTrainingTraineeForGroupAdapter.getItem(position).getTraineeName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            tvSubmit.setVisibility(isNoneCourseSignMode() ? View.VISIBLE : View.GONE);
            tvScanConfirm.setVisibility(View.GONE);
            updatePendingConfirmUi();
        } else {
            showTrainerSummary();
        }
    }

    /**
     * The course status is the default. In group mode the selected trainee's own status wins when
     * it is greater than 0. Example: selected status null or 0 falls back to the course status,
     * while 3 returns 3.
     */
    private Integer getCurrentCourseStatus() {
        Integer currentStatus = trainPlanCourseDetail != null && trainPlanCourseDetail.getTrainPlanCourse() != null
                ? trainPlanCourseDetail.getTrainPlanCourse().getStatus()
                : null;
        if (clubTraineeInfo == null && mTrainingTraineeForGroupAdapter != null
                && mTrainingTraineeForGroupAdapter.getSelectPos() >= 0
                && mTrainingTraineeForGroupAdapter.getSelectPos() < mTrainingTraineeForGroupAdapter.getData().size()) {
            Integer selectedStatus = mTrainingTraineeForGroupAdapter.getItem(mTrainingTraineeForGroupAdapter.getSelectPos())
                    .getPlanCourse().getStatus();
            if (selectedStatus != null && selectedStatus > 0) {
                return selectedStatus;
            }
        }
        return currentStatus;
    }

    /**
     * Same source rule as getCurrentCourseStatus, but without the greater-than-0 check, so in
     * group mode a null trainee value is returned as is.
     */
    private Integer getCurrentTraineeConfirmMode() {
        if (clubTraineeInfo == null && mTrainingTraineeForGroupAdapter != null
                && mTrainingTraineeForGroupAdapter.getSelectPos() >= 0
                && mTrainingTraineeForGroupAdapter.getSelectPos() < mTrainingTraineeForGroupAdapter.getData().size()) {
            return mTrainingTraineeForGroupAdapter.getItem(mTrainingTraineeForGroupAdapter.getSelectPos())
                    .getPlanCourse().getTraineeConfirmMode();
        }
        return trainPlanCourseDetail != null && trainPlanCourseDetail.getTrainPlanCourse() != null
                ? trainPlanCourseDetail.getTrainPlanCourse().getTraineeConfirmMode()
                : null;
    }

    /**
     * Scan confirmation exists only in single mode. It needs the SCAN sign-mode setting, and trial
     * courses qualify only when the setting includes them.
     */
    private boolean isScanCourseSignMode() {
        if (clubTraineeInfo == null) {
            return false;
        }
        if (getCourseSignMode() != CourseSignMode.SCAN) {
            return false;
        }
        return !isTrialCourse() || UserInfoManager.getInstance().getSetting().getScanSignIncludeTrialCourse();
    }

    /**
     * Pending confirmation means exactly FINISHED. Higher statuses count as already confirmed.
     */
    private boolean isPendingTraineeConfirmStatus(Integer status) {
        return status != null && status == TrainPlanCourseStatus.FINISHED.value();
    }

    /**
     * True only for a single-mode scan course whose status is past FINISHED and whose stored
     * confirm mode is a valid value equal to SCAN.
     */
    private boolean isScanConfirmedSuccessState() {
        Integer currentStatus = getCurrentCourseStatus();
        Integer currentTraineeConfirmMode = getCurrentTraineeConfirmMode();
        return isScanCourseSignMode()
                && currentStatus != null
                && currentStatus > TrainPlanCourseStatus.FINISHED.value()
                && TraineeConfirmMode.isValid(currentTraineeConfirmMode)
                && TraineeConfirmMode.valueOf(currentTraineeConfirmMode.intValue()) == TraineeConfirmMode.SCAN;
    }

    private boolean isTrialCourse() {
        return trainPlanCourseDetail != null
                && trainPlanCourseDetail.getTrainPlanCourse() != null
                && trainPlanCourseDetail.getTrainPlanCourse().isTrial();
    }

    private boolean isNoneCourseSignMode() {
        return getCourseSignMode() == CourseSignMode.NONE;
    }

    /**
     * Signature mode is anything that is neither NONE nor scan. A group course under the SCAN
     * setting therefore counts as signature mode, because isScanCourseSignMode needs
     * clubTraineeInfo.
     */
    private boolean isSignatureCourseSignMode() {
        return !isNoneCourseSignMode() && !isScanCourseSignMode();
    }

    private CourseSignMode getCourseSignMode() {
        return CourseSignMode.valueOf(UserInfoManager.getInstance().getSetting().getCourseSignMode());
    }

    /**
     * Lays out the pending-confirmation area. It hides the strength text, signature image and
     * photos, and shows the slider, comment box and divider. Scan mode then shows the scan button
     * with a QR icon on the left and an arrow on the right, 12 dp apart. Other modes show the
     * signature pad unless the mode is NONE.
     */
    private void updatePendingConfirmUi() {
        if (tvScanConfirm == null || mSignatureView == null || tvTraineeConfirmHint == null) {
            return;
        }
        updateStrengthScanConfirmSuccessUi(false);

        if (vStrength != null) {
            vStrength.setVisibility(View.GONE);
        }
        if (rlSelectStrength != null) {
            rlSelectStrength.setVisibility(View.VISIBLE);
        }
        if (ivSignature != null) {
            ivSignature.setVisibility(View.GONE);
        }
        if (ivSignatureBg != null) {
            ivSignatureBg.setVisibility(View.GONE);
        }
        if (vSignatureBg != null) {
            vSignatureBg.setVisibility(View.GONE);
        }

        if (rlTraineeComment != null) {
            rlTraineeComment.setVisibility(View.VISIBLE);
        }

        if (vTraineeConfirmLine != null) {
            vTraineeConfirmLine.setVisibility(View.VISIBLE);
        }
        if (llPhoto != null) {
            llPhoto.setVisibility(View.GONE);
        }
        if (tvSubmit != null) {
            tvSubmit.setVisibility(isNoneCourseSignMode() ? View.VISIBLE : View.GONE);
            tvSubmit.setEnabled(true);
            tvSubmit.setAlpha(1f);
        }
        tvScanConfirm.setVisibility(View.GONE);
        if (isScanCourseSignMode()) {
            tvTraineeConfirmHint.setText("请会员扫码确认");
            mSignatureView.setVisibility(View.GONE);
            tvScanConfirm.setVisibility(View.VISIBLE);
            tvScanConfirm.setText("会员扫码确认");
            tvScanConfirm.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_qr_code_black, 0, R.mipmap.ic_arrow_blue_3, 0);
            tvScanConfirm.setCompoundDrawablePadding(DensityUtils.dip2px(_mActivity, 12));
            tvScanConfirm.setClickable(true);
            tvScanConfirm.setEnabled(true);
        } else {
            tvTraineeConfirmHint.setText("请客户确认");
            tvScanConfirm.setVisibility(View.GONE);
            mSignatureView.setVisibility(isNoneCourseSignMode() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Scan-confirmed view: the hint switches to the trainee-signature title, the success badge
     * appears, and both the signature pad and the scan button are hidden.
     */
    private void updateScanConfirmedSuccessUi() {
        if (tvScanConfirm == null || mSignatureView == null || tvTraineeConfirmHint == null) {
            return;
        }
        tvTraineeConfirmHint.setText("学员签字");
        updateStrengthScanConfirmSuccessUi(true);
        mSignatureView.setVisibility(View.GONE);
        tvScanConfirm.setVisibility(View.GONE);
    }

    /**
     * Showing the badge also hides the signature image and its background, since a scan leaves no
     * signature. Passing false hides only the badge.
     */
    private void updateStrengthScanConfirmSuccessUi(boolean confirmed) {
        if (ivScanConfirmSuccess == null || tvScanConfirmSuccess == null) {
            return;
        }
        if (confirmed) {
            if (ivSignatureBg != null) {
                ivSignatureBg.setVisibility(View.GONE);
            }
            if (ivSignature != null) {
                ivSignature.setVisibility(View.GONE);
            }
            ivScanConfirmSuccess.setVisibility(View.VISIBLE);
            tvScanConfirmSuccess.setVisibility(View.VISIBLE);
        } else {
            ivScanConfirmSuccess.setVisibility(View.GONE);
            tvScanConfirmSuccess.setVisibility(View.GONE);
        }
    }

    /**
     * Final visibility pass based on status. A scan-confirmed course hides the comment box. A
     * status of SIGNED or above hides every confirm control. FINISHED re-applies the pending
     * layout. A null status or a status below FINISHED changes nothing.
     */
    private void refreshPendingConfirmActionUi() {
        Integer currentStatus = getCurrentCourseStatus();
        if (currentStatus == null) {
            return;
        }
        updateStrengthScanConfirmSuccessUi(false);
        if (isScanConfirmedSuccessState()) {
            updateScanConfirmedSuccessUi();
            if (rlTraineeComment != null) {
                rlTraineeComment.setVisibility(View.GONE);
            }
            if (tvSubmit != null) {
                tvSubmit.setEnabled(true);
                tvSubmit.setAlpha(1f);
            }
            return;
        }
        if (currentStatus >= TrainPlanCourseStatus.SIGNED.value()) {
            if (tvScanConfirm != null) {
                tvScanConfirm.setVisibility(View.GONE);
            }
            if (mSignatureView != null) {
                mSignatureView.setVisibility(View.GONE);
            }
            if (rlTraineeComment != null) {
                rlTraineeComment.setVisibility(View.GONE);
            }
            if (tvSubmit != null) {
                tvSubmit.setEnabled(true);
                tvSubmit.setAlpha(1f);

                // In group mode the submit button stays hidden until every trainee is signed,
                // because summary entry waits for isAllSign.
                if(clubTraineeInfo ==null && !isAllSign()){
                    tvSubmit.setVisibility(View.GONE);
                }
            }
            return;
        }
        if (isPendingTraineeConfirmStatus(currentStatus)) {
            resetPendingConfirmSummaryUi();
            updatePendingConfirmUi();
        }
    }

    /**
     * Returns the shared views to their pending-confirmation look after a summary state. This
     * includes restoring the saved KeyListener and focus flags that setSummaryUI took away from
     * the summary box.
     */
    private void resetPendingConfirmSummaryUi() {
        if (toolbar != null) {
            toolbar.getToolbar().setTitle("训练确认");
            if (toolbar.getToolbar().getMenu() != null && toolbar.getToolbar().getMenu().size() > 0) {
                toolbar.getToolbar().getMenu().getItem(0).setVisible(false);
            }
        }
        if (tvLaterSummary != null) {
            tvLaterSummary.setVisibility(View.GONE);
        }
        if (ivEditSummary != null) {
            ivEditSummary.setVisibility(View.GONE);
        }
        if (tvSubmit != null) {
            tvSubmit.setVisibility(View.VISIBLE);
            // Relabels the shared submit button as confirm, since the summary-entry and poster
            // labels may still be set from another trainee or state.
            tvSubmit.setText(_mActivity.getString(R.string.confirm));
            tvSubmit.setEnabled(true);
            tvSubmit.setAlpha(1f);
        }
        if (vStrength != null) {
            vStrength.setVisibility(View.GONE);
        }
        if (rlSelectStrength != null) {
            rlSelectStrength.setVisibility(View.VISIBLE);
        }
        if (ivSignature != null) {
            ivSignature.setVisibility(View.GONE);
        }
        if (ivSignatureBg != null) {
            ivSignatureBg.setVisibility(View.GONE);
        }
        if (vSignatureBg != null) {
            vSignatureBg.setVisibility(View.GONE);
        }
        if (ivScanConfirmSuccess != null) {
            ivScanConfirmSuccess.setVisibility(View.GONE);
        }
        if (tvScanConfirmSuccess != null) {
            tvScanConfirmSuccess.setVisibility(View.GONE);
        }
        if (rlSummary != null) {
            rlSummary.setVisibility(View.GONE);
        }
        if (rlCommonComment != null) {
            rlCommonComment.setVisibility(View.GONE);
        }
        if (llPhoto != null) {
            llPhoto.setVisibility(View.GONE);
        }
        if (rlTraineeComment != null) {
            rlTraineeComment.setVisibility(View.VISIBLE);
        }
        if (vTraineeConfirmLine != null) {
            vTraineeConfirmLine.setVisibility(View.VISIBLE);
        }
        if (edtSummary != null) {
            if (summaryKeyListener != null) {
                edtSummary.setKeyListener(summaryKeyListener);
            }
            edtSummary.setTextIsSelectable(false);
            edtSummary.setFocusable(true);
            edtSummary.setFocusableInTouchMode(true);
            edtSummary.setCursorVisible(true);
        }
    }

    /**
     * Nested scrolling is disabled, and auto-measure lets the list take its full height inside the
     * outer scroll view, so the page scrolls as one.
     */
    public void initRecyclerView(BaseQuickAdapter adapter, RecyclerView rv) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setSmoothScrollbarEnabled(true);
        // 设置智能测量模式
        layoutManager.setAutoMeasureEnabled(true);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
    }

    private void initTraineeInfo() {
        try {
            mTagAdapter = new TraineeTagAdapter2(R.layout.trainee_tag_item_3, Utils.strToArrayList(trainPlanCourseDetail.getTraineeInfo().getCustomerLabel(), ";"));
            rvTag.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
            rvTag.setAdapter(mTagAdapter);

            itvHead.setImage(trainPlanCourseDetail.getTraineeInfo().getPhoto(), trainPlanCourseDetail.getTraineeInfo().getName());
            tvName.setText(trainPlanCourseDetail.getTraineeInfo().getName());

            StringBuilder sb = new StringBuilder();
            if (TextUtils.isEmpty(trainPlanCourseDetail.getTraineeInfo().getPhone())) {
                sb.append("--" + "　|　");
            } else {
                sb.append(trainPlanCourseDetail.getTraineeInfo().getPhone() + "　|　");
            }
            //性别
            sb.append(SexType.valueOf(trainPlanCourseDetail.getTraineeInfo().getSex().intValue()) + "　|　");
            //年龄
            if (trainPlanCourseDetail.getTraineeInfo().getBirthday() != null) {
                sb.append(DateUtils.getAge(trainPlanCourseDetail.getTraineeInfo().getBirthday()) + "岁 ");
            } else {
                sb.append("--");
            }
            tvBirthday.setText(sb.toString());
        } catch (Exception e) {
            clTraineeInfo.setVisibility(View.GONE);
        }
    }

    /**
     * A trainee counts as signed when their status is SIGNED or they have a signature image. Any
     * trainee with neither makes the result false, and an empty trainee list gives true.
     */
    private boolean isAllSign() {
        for (GroupTraineeLight groupTraineeLight : trainPlanCourseDetail.getCourseTrainees()) {
            Integer status = groupTraineeLight.getPlanCourse().getStatus();
            boolean isSign = !TextUtils.isEmpty(groupTraineeLight.getPlanCourse().getTraineeSignImg());
            if ((status == null || status != TrainPlanCourseStatus.SIGNED.value()) && !isSign) {
                return false;
            }
        }
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // 使用 ViewBinding inflate 布局
        binding = TrainingResultBinding.inflate(inflater, container, false);
        // 绑定Views
        bindViews();
        // 绑定点击事件
        initClickListeners();
        // 初始化数据
        initData();
        // bindViews, initClickListeners and initData have already run in that order, so every
        // field is set before the view is returned.
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Drops the binding and the EventBus subscription. The view fields bound from it keep
        // their references.
        super.onDestroyView();
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(AiSummaryEvent e){
        // Replaces the whole summary with the AI text. The overwrite confirmation was already
        // asked before the AI dialog opened.
        edtSummary.setText(e.getSummary());
    }

    /**
     * Animates the outer scroll view's scrollY to y over 800 ms. The listener callbacks are empty.
     */
    public void scrollToPosition(int x, int y) {
        // 设置 scrollY 的目标值
        ObjectAnimator anim = ObjectAnimator.ofInt(mScrollableNestedScrollView, "scrollY", y);
        //属性动画集
        AnimatorSet animatorSet = new AnimatorSet();
        //设置周期
        animatorSet.setDuration(800);
        //属性动画启动
        animatorSet.play(anim);
        //设置监听
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator arg0) {
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {
            }

            @Override
            public void onAnimationEnd(Animator arg0) {
            }

            @Override
            public void onAnimationCancel(Animator arg0) {
            }
        });
        animatorSet.start();
    }

    @Override
    public void showGuide() {
        // The share guide shows once. The flag is saved before the overlay appears, and the
        // overlay waits for the next layout pass so the notify menu view can be found, then
        // removes its own listener so it runs a single time.
        Guide guide = JsonUtils.object(PreferUtils.getGuide(), Guide.class);
        if (!guide.isTrainSummaryShare()) {
            guide.setTrainSummaryShare(true);
            PreferUtils.setGuide(JsonUtils.toJson(guide));
            toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    startTarget(R.layout.target_share, toolbar.getToolbar().findViewById(R.id.notify),
                            "试试分享吧，将训练小结推送给客户", 50);
                }
            });
        }
    }

    /**
     * The level sent to the server by traineeSign and the scan flow. It starts at 5, initStrength
     * syncs it with the stored level, and the seek bar updates it.
     */
    int strengthPos = 5;

    @Subscribe
    public void onEvent(TrainingTraineeSignEvent event) {
        // Confirms with the image URL carried by the event, after the same unfinished-action check
        // used by the submit button. Any exception while checking signs directly.
        try {
            List<CourseTemplateStage> stages = trainPlanCourseDetail.getCourseStagesUnfinishedAction();
            if (stages.size() > 0) {
                UIHelper.create().getActionUnfinishedDialog(_mActivity, stages, trainPlanCourseDetail.getEmojis(), new CallBack() {
                    @Override
                    public void finish(int type, CourseReserveEvent courseReserveEvent) {
                        super.finish(type, courseReserveEvent);
                        if (type == 1) {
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

    @Subscribe
    public void onEvent(TrainingScanConfirmSuccessEvent event) {
        // Ignores scan results for other courses. Matching ones are handled as confirmed with no
        // signature image and no toast, because scanning leaves no image.
        if (trainPlanCourseDetail == null || trainPlanCourseDetail.getTrainPlanCourse() == null || trainPlanCourseDetail.getTrainPlanCourse().getId() == null || trainPlanCourseDetail.getTrainPlanCourse().getId().longValue() != event.getPlanCourseId()) {
            return;
        }
        String comment = edtTraineeComment == null ? "" : edtTraineeComment.getText().toString();
        handleTraineeConfirmed("", comment, false);
    }

    /**
     * When the user is on V2 and the arguments carry a non-null club trainee, the V2 fragment is
     * returned. Group courses and non-V2 users get this fragment.
     */
    public static BaseFragment newInstance(Bundle args) {
        if (UserInfoManager.getInstance().isV2() && args != null && args.containsKey("clubTraineeInfo") && args.getParcelable("clubTraineeInfo") != null) {
            return TrainingResultFragmentV2.newInstance(args);
        }
        TrainingResultFragment fragment = new TrainingResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same routing as the Bundle overload. The arguments are stored under the keys that initData
     * reads.
     */
    public static BaseFragment newInstance(ClubTraineeInfo clubTraineeInfo, TrainPlanCourseDetail trainPlanCourseDetail) {
        if (UserInfoManager.getInstance().isV2() && clubTraineeInfo != null) {
            return TrainingResultFragmentV2.newInstance(clubTraineeInfo, trainPlanCourseDetail);
        }
        TrainingResultFragment fragment = new TrainingResultFragment();
        Bundle args = new Bundle();
        args.putParcelable("clubTraineeInfo", clubTraineeInfo);
        args.putParcelable("trainPlanCourseDetail", trainPlanCourseDetail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends the trainee confirmation. In group mode the selected trainee's image and comment are
     * written first and the old values are kept, so onFailure can put them back. In single mode
     * the measurements are validated and copied into the course. Group mode sends null
     * measurements.
     */
    private void traineeSign(String url) {
        setCurrentStrengthLevel(strengthPos);
        Double weight = null;
        Double sleep = null;
        String appetite = null;
        String vitality = null;
        final GroupTraineeLight signTrainee = clubTraineeInfo == null ? trainPlanCourseDetail.getCourseTrainees().get(mTrainingTraineeForGroupAdapter.getSelectPos()) : null;
        final String previousSignImg = signTrainee == null ? null : signTrainee.getPlanCourse().getTraineeSignImg();
        final String previousComment = signTrainee == null ? null : signTrainee.getPlanCourse().getComment();
        if (clubTraineeInfo == null) {
            trainPlanCourseDetail.getCourseTrainees().get(mTrainingTraineeForGroupAdapter.getSelectPos()).getPlanCourse().setTraineeSignImg(url);
            trainPlanCourseDetail.getCourseTrainees().get(mTrainingTraineeForGroupAdapter.getSelectPos()).getPlanCourse().setComment(edtTraineeComment.getText().toString());
        } else {
            if (!ivtWeight.isValid()){
                ViewInject.toastError("体重数据数据格式错误");
                return;
            }
            if (!ivtSleep.isValid()){
                ViewInject.toastError("睡眠时间数据格式错误");
                return;
            }
            weight = ivtWeight.getDblVal();
            sleep = ivtSleep.getDblVal();
            appetite = ivtAppetite.getStrVal();
            vitality = ivtVitality.getStrVal();
            trainPlanCourseDetail.getTrainPlanCourse().setWeight(weight);
            trainPlanCourseDetail.getTrainPlanCourse().setSleepTime(sleep);
            trainPlanCourseDetail.getTrainPlanCourse().setAppetite(appetite);
            trainPlanCourseDetail.getTrainPlanCourse().setVitality(vitality);
        }
        showProgressDialog();
        // The trainee id and plan-course id come from the selected strip item in group mode, or
        // from the club trainee and the course in single mode. The request also carries
        // strengthPos and the trainee comment.
        TrainPlanRequest.getInstance().traineeSign(_mActivity, clubTraineeInfo == null ? mTrainingTraineeForGroupAdapter.getData().get(mTrainingTraineeForGroupAdapter.getSelectPos()).getTraineeId() : clubTraineeInfo.getId(), clubTraineeInfo == null ? mTrainingTraineeForGroupAdapter.getData().get(mTrainingTraineeForGroupAdapter.getSelectPos()).getPlanCourse().getPlanCourseId() : trainPlanCourseDetail.getTrainPlanCourse().getId(), strengthPos, url, weight, sleep, appetite, vitality, edtTraineeComment.getText().toString(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (toolbar == null) return;
                String comment = edtTraineeComment == null ? "" : edtTraineeComment.getText().toString();
                handleTraineeConfirmed(url, comment, true);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                if (signTrainee != null) {
                    signTrainee.getPlanCourse().setTraineeSignImg(previousSignImg);
                    signTrainee.getPlanCourse().setComment(previousComment);
                }
            }
        });
    }

    /**
     * An empty image means the confirmation had no signature (scan or NONE mode), so the toast
     * reads "submitted" instead of "signed".
     */
    private String getTraineeConfirmSuccessToast(String signImg) {
        return TextUtils.isEmpty(signImg) ? "提交成功" : "签名成功";
    }

    /**
     * Marks the confirmation locally. In single mode the course becomes SIGNED. In group mode only
     * the selected trainee does, and the course follows once isAllSign holds. The confirm mode is
     * set to SCAN or SIGN, and NONE mode leaves it unchanged. The refresh event is posted whether
     * or not the view is still shown.
     */
    private void handleTraineeConfirmed(String signImg, String comment, boolean showToast) {
        if (trainPlanCourseDetail == null || trainPlanCourseDetail.getTrainPlanCourse() == null) {
            return;
        }
        if (clubTraineeInfo != null) {
            trainPlanCourseDetail.getTrainPlanCourse().setStatus(TrainPlanCourseStatus.SIGNED.value());
            trainPlanCourseDetail.getTrainPlanCourse().setTraineeSignImg(signImg);
            trainPlanCourseDetail.getTrainPlanCourse().setComment(comment);
            if (isScanCourseSignMode()) {
                trainPlanCourseDetail.getTrainPlanCourse().setTraineeConfirmMode(TraineeConfirmMode.SCAN.value());
            } else if (isSignatureCourseSignMode()) {
                trainPlanCourseDetail.getTrainPlanCourse().setTraineeConfirmMode(TraineeConfirmMode.SIGN.value());
            }
        } else if (mTrainingTraineeForGroupAdapter != null
                && mTrainingTraineeForGroupAdapter.getSelectPos() >= 0
                && mTrainingTraineeForGroupAdapter.getSelectPos() < mTrainingTraineeForGroupAdapter.getData().size()) {
            GroupTraineeLight selected = trainPlanCourseDetail.getCourseTrainees().get(mTrainingTraineeForGroupAdapter.getSelectPos());
            selected.getPlanCourse().setStatus(TrainPlanCourseStatus.SIGNED.value());
            selected.getPlanCourse().setTraineeSignImg(signImg);
            selected.getPlanCourse().setComment(comment);
            if (isScanCourseSignMode()) {
                selected.getPlanCourse().setTraineeConfirmMode(TraineeConfirmMode.SCAN.value());
            } else if (isSignatureCourseSignMode()) {
                selected.getPlanCourse().setTraineeConfirmMode(TraineeConfirmMode.SIGN.value());
            }
            if (isAllSign()) {
                trainPlanCourseDetail.getTrainPlanCourse().setStatus(TrainPlanCourseStatus.SIGNED.value());
            }
            mTrainingTraineeForGroupAdapter.notifyDataSetChanged();
        }
        EventBus.getDefault().post(new RefreshTrainingListEvent());
        // 页面已销毁时不再刷新界面
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !getActivity().isDestroyed())) {
            // The re-render order matters: showTrainerSummary may open summary entry,
            // refreshPendingConfirmActionUi then hides the confirm controls, and initStrength and
            // getDatas refresh the strength panel and the action list.
            showTrainerSummary();
            refreshPendingConfirmActionUi();
            initStrength();
            getDatas();
            if (tvSubmit != null) {
                tvSubmit.setEnabled(true);
                tvSubmit.setAlpha(1f);
            }
            // The jump to the bottom is posted 100 ms later, so it runs after the re-render calls
            // above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mScrollableNestedScrollView != null) {
                        mScrollableNestedScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }
            }, 100);
            if (showToast) {
                ViewInject.toast(getTraineeConfirmSuccessToast(signImg));
            }
        }
    }

    /**
     * Rejects text that is empty after trimming and posts the trimmed text. On success it stores
     * the text as typed, deletes the draft, calls ViewInject.finishCourse and switches to the
     * read-only summary state. The progress dialog is dismissed in both onFailure and onSuccess.
     */
    private void trainerSummary() {
        if (TextUtils.isEmpty(edtSummary.getText().toString().trim())) {
            ViewInject.toastError(_mActivity.getString(R.string.please_input_summary));
            return;
        }
        showProgressDialog();
        TrainPlanRequest.getInstance().trainerSummary(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getId(), edtSummary.getText().toString().trim(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (toolbar == null) return;
                trainPlanCourseDetail.getTrainPlanCourse().setSummary(edtSummary.getText().toString());
                trainPlanSummaryRoughDraftDao.delete(trainPlanCourseDetail.getTrainPlanCourse().getId());
                ViewInject.finishCourse();
                dialogDismiss();
                setSummaryUI();
            }
        });
    }

    @Subscribe
    public void onEvent(UpdateCourseCompareEvent event) {
        // Keeps the edited compare record, so the next compare-status tap opens with it.
        trainPlanCourseDetail.setCourseCompare(event.getCourseCompare());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CompleteTrainPlanGroupEvent event) {
        // Completes one group on the server. The list is rebuilt on success and on failure, and
        // the failure path keeps any situation already set on the group.
        showProgressDialog();
        TrainPlanRequest.getInstance().completeTrainPlanGroup(_mActivity, Long.valueOf(clubTraineeInfo == null ? -1 : clubTraineeInfo.getId()), event.getTrainPlanGroup(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (tvTime == null) return;
                getDatas();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                getDatas();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CompleteBatchTrainPlanGroupEvent event) {
        // On failure the situation of every group in the batch is cleared before rebuilding, which
        // undoes the local marks so the list matches the server again.
        showProgressDialog();
        TrainPlanRequest.getInstance().completeBatchTrainPlanGroup(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), event.getTrainPlanGroups(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (tvTime == null) return;
                getDatas();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                for (TrainPlanGroup trainPlanGroup : event.getTrainPlanGroups()) {
                    trainPlanGroup.setSituation(null);
                }
                getDatas();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddImgEvent event) {
        // While an ActionCommentActivity is on the activity stack, the event is ignored and the
        // course images stay as they are.
        KJActivityStack stack = KJActivityStack.create();
        if (stack.findActivity(ActionCommentActivity.class) != null) return;
        trainPlanCourseDetail.setImgs(event.getImgs());
        ivAdapter.setNewData(trainPlanCourseDetail.getImgs());

        if (event.getImgs().size() > 0) {
            rvImage.setVisibility(View.VISIBLE);
            tvEmptyPhoto.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Voice2StrEvent event) {
        // Voice text goes to the trainee comment while that box is visible, and otherwise to the
        // trainer summary. The cursor is moved to the end each time.
        if (rlTraineeComment.getVisibility() == View.VISIBLE) {
            edtTraineeComment.append(event.getMessage());
            edtTraineeComment.setSelection(edtTraineeComment.getText().length());
        } else {
            edtSummary.append(event.getMessage());
            edtSummary.setSelection(edtSummary.getText().length());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReceiveTrtcMsgEvent event) {
        // Applies a trainee summary pushed over the real-time channel. The course becomes SIGNED
        // with an empty image, the message's summary and strength become the trainee comment and
        // level, the screen re-renders, and the IM group named by the course id is dismissed with
        // empty callbacks.
        TrtcCommand<TraineeSummary> trtcCommand = JsonUtils.object(event.getData(), new TypeToken<TrtcCommand<TraineeSummary>>() {
        }.getType());
        trainPlanCourseDetail.getTrainPlanCourse().setStatus(TrainPlanCourseStatus.SIGNED.value());
        trainPlanCourseDetail.getTrainPlanCourse().setTraineeSignImg("");
        edtTraineeComment.setText(trtcCommand.getData().getSummary());
        trainPlanCourseDetail.getTrainPlanCourse().setComment(trtcCommand.getData().getSummary());
        trainPlanCourseDetail.getTrainPlanCourse().setLevel(trtcCommand.getData().getStrength());
        EventBus.getDefault().post(new RefreshTrainingListEvent());
        showTrainerSummary();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollableNestedScrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 100);
        initStrength();
        getDatas();
        tvSubmit.setEnabled(true);
        tvSubmit.setAlpha(1f);
        V2TIMManager.getInstance().dismissGroup("" + trainPlanCourseDetail.getTrainPlanCourse().getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Only acts in scan mode, after the weight and sleep inputs validate. All values are captured
     * when the button is tapped, so the dialog sends them even if the inputs change while the
     * unfinished-actions dialog is open.
     */
    private void startScanConfirmFlow() {
        if (!isScanCourseSignMode()) {
            return;
        }
        if (!ivtWeight.isValid()){
            ViewInject.toastError("体重数据数据格式错误");
            return;
        }
        if (!ivtSleep.isValid()){
            ViewInject.toastError("睡眠时间数据格式错误");
            return;
        }
        Double weight = ivtWeight.getDblVal();
        Double sleepTime = ivtSleep.getDblVal();
        String appetite = ivtAppetite.getStrVal();
        String vitality = ivtVitality.getStrVal();
        String comment = edtTraineeComment == null ? "" : edtTraineeComment.getText().toString();
        int level = strengthPos;
        try {
            List<CourseTemplateStage> stages = trainPlanCourseDetail.getCourseStagesUnfinishedAction();
            if (stages.size() > 0) {
                UIHelper.create().getActionUnfinishedDialog(_mActivity, stages, trainPlanCourseDetail.getEmojis(), new CallBack() {
                    @Override
                    public void finish(int type, CourseReserveEvent courseReserveEvent) {
                        super.finish(type, courseReserveEvent);
                        // Type 1 goes to the scan dialog with the unfinished actions left as they
                        // are. Any other type batch-completes them first and then opens the
                        // dialog.
                        if (type == 1) {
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
     * Checks the scan mode again before it reads clubTraineeInfo. The dialog fragment receives the
     * trainee id, the course id and the values captured in startScanConfirmFlow.
     */
    private void showScanConfirmDialog(int level, Double weight, Double sleepTime, String appetite, String vitality, String comment) {
        if (!isScanCourseSignMode()) {
            return;
        }
        TrainingScanConfirmDialogFragment.newInstance(clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getId(), level, weight, sleepTime, appetite, vitality, comment)
                .show(_mActivity.getSupportFragmentManager(), "TrainingScanConfirmDialogFragment");
    }

    /**
     * Scan version of completeBatchPlanActions. After the batch succeeds and the groups are marked
     * locally, it opens the scan dialog instead of signing. On failure no dialog opens.
     */
    private void completeBatchPlanActionsForScan(List<CourseTemplateStage> stages, CourseReserveEvent courseReserveEvent, int level, Double weight, Double sleepTime, String appetite, String vitality, String comment) {
        showProgressDialog();
        TrainPlanRequest.getInstance().completeBatchPlanActions(_mActivity, clubTraineeInfo != null ? clubTraineeInfo.getId() : -1, stages, courseReserveEvent, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                for (CourseTemplateStage stage : stages) {
                    for (TrainPlanAction trainPlanAction : stage.getTrainPlanActions()) {
                        for (TrainPlanGroup trainPlanGroup : trainPlanAction.getPlanGroup()) {
                            trainPlanGroup.setSituation(courseReserveEvent.getId().intValue());
                            trainPlanGroup.setSituationStr(courseReserveEvent.getEventName());
                            trainPlanGroup.setSituationIconUrl(courseReserveEvent.getIconUrl());
                        }
                    }
                }
                getDatas();
                showScanConfirmDialog(level, weight, sleepTime, appetite, vitality, comment);
            }
        });
    }

    @Subscribe
    public void onEvent(RefreshCommentEvent event) {
        // Replaces the phrase list with the edited one and appends the id-less "add phrase" chip
        // again, as getCommonComment does.
        comments = event.getDatas();
        Recording comment = new Recording();
        comment.setContent("+ 添加常用语");
        comments.add(comment);
        mCommentAdapter.setNewData(comments);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateTranPlanActionCommentEvent event) {
        // Opens the action comment screen for the selected trainee in group mode, or for the club
        // trainee in single mode.
        Long traineeId = clubTraineeInfo == null ? mTrainingTraineeForGroupAdapter.getData().get(mTrainingTraineeForGroupAdapter.getSelectPos()).getTraineeId() : clubTraineeInfo.getId();
        ActionCommentActivity.getNewInstance(_mActivity, traineeId, event.getTrainPlanAction());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrainingActionRemarkEvent event) {
        // Copies the edited remarks and resources onto the displayed action with the same id. The
        // break leaves only the inner loop, so later stages are still searched.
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
}
