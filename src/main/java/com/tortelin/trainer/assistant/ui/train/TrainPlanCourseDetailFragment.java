/*
 * Shows one training-plan course as a list of stage headers, each followed by that stage's
 * actions, and lets the user edit, start or quickly complete the course. The factory methods
 * choose between this class and its V2 variant. onCreateView binds the views and then calls
 * initData, which reads fragment arguments and activity extras. In editable mode it fetches the
 * detail from the server; in read-only mode it builds sections from the detail it was given.
 * Fetching and the refresh event both end in getSections, which rebuilds the adapter list and
 * decides whether the start and one-key-complete buttons appear. Starting runs isBindReservation,
 * then startCourse, which fetches the detail again and replaces this fragment with a preparation
 * screen.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.TrainPlanCourseDetailAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TrainCourseDetailBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.domain.train.TrainPlanActionSection;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.enums.CourseType;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanCourseStatus;
import com.tortelin.trainer.assistant.events.train.RefreshTranPlanCourseEvent;
import com.tortelin.trainer.assistant.events.train.ScheduleConnectTrainPlanCouseEvent;
import com.tortelin.trainer.assistant.events.train.SelectTrainPlanCourseAfterAddEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.TrainingCourseManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.action2.ActionIntroduceActivity2;
import com.tortelin.trainer.assistant.ui.schedule.ScheduleDetailActivity;
import com.tortelin.trainer.assistant.ui.train.v2.TrainPlanCourseDetailFragmentV2;
import com.tortelin.trainer.assistant.ui.train.v2.ai.AiPreRemarksBottomSheetDialog;
import com.tortelin.trainer.assistant.utils.StatusBarUtils;
import com.tortelin.trainer.assistant.utils.TrainPlanActionStageComparator;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ExpandTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainPlanCourseDetailFragment extends BaseFragment {

    /**
     * Flat adapter data in which each stage header is followed by the actions whose stage matches
     * it; getSections clears and refills it on every call.
     */
    List<TrainPlanActionSection> trainPlanActionSections = new ArrayList<>();
    TrainPlanCourseDetailAdapter adapter;
    private TrainPlanCourse trainPlanCourse;
    /**
     * True means the fragment owns its activity and reads its state from intent extras; false
     * means it was pushed inside another flow with a prepared detail.
     */
    boolean isEditable=true;
    CustomToolBar toolbar;
    View vTop;
    RecyclerView rvList;
    RelativeLayout rlTheme;
    TextView tvStartCourse;
    ClubTraineeInfo clubTraineeInfo;
    /**
     * Set only in read-only mode, from the fragment arguments; when true, initData runs
     * startCourse as soon as setup is done.
     */
    boolean isStartCourse;
    /**
     * Zero-based course index: titles and hints show pos + 1, so pos 0 is displayed as course 1.
     */
    private int pos;
    private Long trainPlanId;
    ExpandTextView mExpandTextView;
    ImageView ivExpand;
    TextView tvName;
    TextView tvOneKeyComplete;
    LinearLayout llComment;
    LinearLayout llShare;

    private TrainPlanCourseDetail trainPlanCourseDetail;
    /**
     * Falls back to CourseType.NORMAL when the extra is absent; SELF_TRAINING keeps the start
     * button hidden.
     */
    private Integer courseType;
    private TrainCourseDetailBinding binding;

    /**
     * Kept so onDestroyView can remove the same listener that onCreateView registered.
     */
    private ViewTreeObserver.OnWindowFocusChangeListener windowFocusChangeListener;

    /**
     * Returns the V2 fragment only when the user is on V2 and a trainee is given, so a null
     * trainee gives this class. No arguments are set here, so initData leaves isEditable true and
     * reads everything from the activity intent.
     */
    public static BaseFragment newInstance(ClubTraineeInfo clubTraineeInfo) {
        if (UserInfoManager.getInstance().isV2() && clubTraineeInfo != null) {
            return new TrainPlanCourseDetailFragmentV2();
        } else {
            return new TrainPlanCourseDetailFragment();
        }
    }

    /**
     * Makes the same V2 choice, but packs the detail and the editable flag into the arguments that
     * initData reads. The trainee decides the class only and is not stored.
     */
    public static BaseFragment newInstance(TrainPlanCourseDetail trainPlanCourseDetail, boolean isEditable, ClubTraineeInfo clubTraineeInfo){
        Bundle args = new Bundle();
        args.putParcelable("trainPlanCourseDetail",trainPlanCourseDetail);
        args.putBoolean("isEditable",isEditable);

        if (UserInfoManager.getInstance().isV2() && clubTraineeInfo != null) {
            TrainPlanCourseDetailFragmentV2 fragment = new TrainPlanCourseDetailFragmentV2();
            fragment.setArguments(args);
            return fragment;
        } else {
            TrainPlanCourseDetailFragment fragment = new TrainPlanCourseDetailFragment();
            fragment.setArguments(args);
            return fragment;
        }

    }

    /**
     * Must run after the views are bound, because it uses rvList, toolbar and tvName directly;
     * onCreateView calls it right after binding.
     */
    public void initData() {
        pageTitle = "训练课详情";
        EventBus.getDefault().register(this);

        Bundle bundle1 = getArguments();
        if (bundle1 != null) {
            trainPlanCourseDetail = bundle1.getParcelable("trainPlanCourseDetail");
            isEditable = bundle1.getBoolean("isEditable", true);
        }

        // Editable mode takes the trainee, course, pos and trainPlanId from the activity extras;
        // read-only mode relies on the detail passed in the fragment arguments.
        Bundle bundle = _mActivity.getIntent().getExtras();
        if (bundle != null) {
            if (isEditable) {
                clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
                trainPlanCourse = bundle.getParcelable("trainPlanCourse");
                pos = bundle.getInt("pos");
                trainPlanId = bundle.getLong("trainPlanId");
            } else {
                isStartCourse = bundle1.getBoolean("isStartCourse");
            }

            courseType = bundle.getInt("courseType", CourseType.NORMAL.val());
        }

        adapter = new TrainPlanCourseDetailAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(adapter);
        // Header rows ignore clicks; an action row opens the introduction screen for its action
        // id.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if(this.adapter.getItem(position).isHeader)return;
            ActionIntroduceActivity2.getNewInstance(_mActivity, this.adapter.getItem(position).t.getActionId());
        });

        toolbar.setBlackTheme();
        // In editable mode the fragment owns the activity, so back finishes it; in read-only mode
        // it sits inside a fragment stack and only pops itself.
        toolbar.getToolbar().setNavigationOnClickListener(view -> {
            if (isEditable) _mActivity.finish();
            else pop();
        });
        if (isEditable) {
            //抽取初始化trainPlanCourse，加载detail，getSections内容
            toolbar.getToolbar().setTitle(String.format(_mActivity.getString(R.string.num_course), pos + 1));
            toolbar.setMenu(R.menu.edit_menu, item -> {
                if (item.getItemId() == R.id.edit) {
                    start(TrainPlanCourseEditFragment.newInstance(clubTraineeInfo, trainPlanCourse, trainPlanCourseDetail, pos, trainPlanId, courseType));
                }
                return false;
            });
            // A course with an id already exists on the server, so its detail is fetched. A new
            // course has no id, so the list is built from the passed detail (possibly none) and
            // the edit screen opens at once.
            if (trainPlanCourse.getId() != null) {
                tvName.setText(trainPlanCourse.getName());
                getTrainPlanCourseDetail();
            } else {
                tvName.setHint(String.format(_mActivity.getString(R.string.num_course), pos + 1));
                getSections();
                start(TrainPlanCourseEditFragment.newInstance(clubTraineeInfo, trainPlanCourse, trainPlanCourseDetail, pos, trainPlanId, courseType));
            }


            // This hides the start button for self-training courses; getSections applies the same
            // rule whenever it runs later.
            if (courseType.intValue() == CourseType.SELF_TRAINING.val()) {
                tvStartCourse.setVisibility(View.INVISIBLE);
            }
        } else {
            rlTheme.setVisibility(View.GONE);
            tvStartCourse.setVisibility(View.INVISIBLE);
            // Read-only mode takes the course and title from the passed detail, so that detail
            // must be non-null here.
            trainPlanCourse = trainPlanCourseDetail.getTrainPlanCourse();
            toolbar.getToolbar().setTitle(trainPlanCourseDetail.getTrainPlanCourse().getName());
            getSections();
        }
        // The progress dialog shown here is dismissed in startCourse's onFinish.
        if (isStartCourse) {
            showProgressDialog();
            startCourse();
        }

        setComment();

        // One-key complete appears only for a single trainee, when the start button is visible and
        // the quick-complete setting is on; getSections recomputes this after data loads.
        if (clubTraineeInfo != null
                && tvStartCourse.getVisibility() == View.VISIBLE
                && UserInfoManager.getInstance().getSetting().getCompleteTrainingPlanQuickly()) {
            tvOneKeyComplete.setVisibility(View.VISIBLE);
        } else {
            tvOneKeyComplete.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the course note collapsed to three lines, with an expand arrow only when the full text
     * needs more than three lines. A missing or empty note hides the block.
     */
    private void setComment() {
        // 1637548216000 = 2021-11-22 02:30:16 UTC
        if (System.currentTimeMillis() < 1637548216000L) {
            llComment.setVisibility(View.GONE);
            return;
        }

        if (trainPlanCourse != null && !TextUtils.isEmpty(trainPlanCourse.getNote())) {
            llComment.setVisibility(View.VISIBLE);
            mExpandTextView.setTextMaxLine(3);
            mExpandTextView.setTextSize(16);
            mExpandTextView.setTextColor(_mActivity.getResources().getColor(R.color.colorFont1));
            mExpandTextView.setText(this.trainPlanCourse.getNote());

            // Posted so the line count is read after layout has wrapped the text; before layout a
            // TextView reports no real line count.
            mExpandTextView.expandText().post(new Runnable() {
                @Override
                public void run() {
                    if (ivExpand != null) {
                        // Resets the arrow to its collapsed orientation, because setText shows the
                        // text shrunk.
                        ivExpand.setRotation(0);
                        //大于3行
                        if (mExpandTextView.expandText().getLineCount() <= 3) {
                            ivExpand.setVisibility(View.GONE);
                        } else {
                            ivExpand.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else {
            llComment.setVisibility(View.GONE);
        }
    }

    /**
     * First notifies whichever screen is waiting for a chosen course; the select-course screen
     * wins if both it and the schedule detail are on the stack. It then reloads the detail and
     * replaces this fragment with the trainee preparation screen, or the group one when there is
     * no trainee.
     */
    private void startCourse() {
        //如果TrainPlanCourseDetailActivity的前一个页面是SelectTrainPlanCourseActivity，
        if (null != KJActivityStack.create().findActivity(SelectTrainPlanCourseActivity.class)) {
            EventBus.getDefault().post(new SelectTrainPlanCourseAfterAddEvent(trainPlanCourse, 0));
        } else if (null != KJActivityStack.create().findActivity(ScheduleDetailActivity.class)) {
            EventBus.getDefault().post(new ScheduleConnectTrainPlanCouseEvent(trainPlanCourse));
        }
        // -1 is sent as the trainee id when no trainee is set.
        TrainPlanRequest.getInstance().getTrainPlanCourse(_mActivity, clubTraineeInfo == null ? -1L : clubTraineeInfo.getId().longValue(), trainPlanCourse.getId(), false, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String errorMsg) {
                super.onFailure(errorNo, errorMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String string) {
                super.onSuccess(string);

                // toolbar is nulled in onDestroyView, so a response that arrives after the view is
                // gone is ignored.
                if (toolbar == null) return;

                TrainPlanCourseDetail trainPlanCourseDetail = JsonUtils.object(string, TrainPlanCourseDetail.class);
                if (clubTraineeInfo == null) {
                    // startWithPop removes this fragment, so going back from the preparation
                    // screen skips this detail page.
                    startWithPop(TrainingCoursePrepareForGroupFragment.newInstance(trainPlanCourseDetail, pos, trainPlanId));
                } else {
                    startWithPop(TrainingCoursePrepareFragment.newInstance(clubTraineeInfo, trainPlanCourseDetail, pos, trainPlanId));
                }

            }
        });
    }

    /**
     * Rebuilds the list from trainPlanCourseDetail. For example, stages S1 (id 1) and S2 (id 2)
     * with actions on stages 2, 1, 1 give [S1, a, a, S2, b]. An action whose stage matches no
     * stage id is left out, and an empty stage still shows its header.
     */
    public void getSections() {
        // Returns early if the views are not bound yet or have been cleared.
        if (tvStartCourse == null) return;

        trainPlanActionSections.clear();

        if (trainPlanCourseDetail != null) {

            //按阶段排序
            Collections.sort(trainPlanCourseDetail.getTrainPlanAction(), new TrainPlanActionStageComparator());


            List<CourseTemplateStage> courseTemplateStages = trainPlanCourseDetail.getCourseStages();
            for (CourseTemplateStage courseTemplateStage : courseTemplateStages) {
                addSection(courseTemplateStage);
                //这里是填充数据，判断该条数据属于哪个分类？
                for (int i = 0; i < trainPlanCourseDetail.getTrainPlanAction().size(); i++) {
                    // Stage ids are compared with equals, so matching is by value; each action is
                    // tested against every stage.
                    if (courseTemplateStage.getId().equals(trainPlanCourseDetail.getTrainPlanAction().get(i).getStage())) {
                        TrainPlanActionSection trainPlanActionSection = new TrainPlanActionSection(trainPlanCourseDetail.getTrainPlanAction().get(i));
                        trainPlanActionSections.add(trainPlanActionSection);
                    }
                }
            }
        }

        adapter.setNewData(trainPlanActionSections);

        // More rows than stages means at least one action row exists: 2 stages with 3 actions give
        // 5 > 2. The button also needs a course that is not self-training and whose status is
        // unexecuted or executing. INVISIBLE keeps the button's layout space.
        if (null != trainPlanCourseDetail
                && trainPlanActionSections.size() > trainPlanCourseDetail.getCourseStages().size() &&
                courseType.intValue() != CourseType.SELF_TRAINING.val() &&
                (trainPlanCourseDetail.getTrainPlanCourse().getStatus().intValue() == TrainPlanCourseStatus.UNEXECUTE.value() ||
                        trainPlanCourseDetail.getTrainPlanCourse().getStatus().intValue() == TrainPlanCourseStatus.EXECUTEING.value())) {
            tvStartCourse.setVisibility(View.VISIBLE);
        } else {
            tvStartCourse.setVisibility(View.INVISIBLE);
        }

        // Repeats the one-key-complete rule from initData, now that the start button's visibility
        // is final.
        if (clubTraineeInfo != null
                && tvStartCourse.getVisibility() == View.VISIBLE
                && UserInfoManager.getInstance().getSetting().getCompleteTrainingPlanQuickly()) {
            tvOneKeyComplete.setVisibility(View.VISIBLE);
        } else {
            tvOneKeyComplete.setVisibility(View.GONE);
        }

    }

    /**
     * Header rows carry the stage's name, colour and id as an int, and have no action attached.
     */
    private void addSection(CourseTemplateStage courseTemplateStage) {

        TrainPlanActionSection header = new TrainPlanActionSection(true, courseTemplateStage.getName(), courseTemplateStage.getColor(), courseTemplateStage.getId().intValue());
        trainPlanActionSections.add(header);
    }

    /**
     * Used by initData and by the refresh event. With no course id there is nothing to fetch, so
     * the list is rebuilt from current state.
     */
    private void getTrainPlanCourseDetail() {

        if (trainPlanCourse.getId() == null) {
            getSections();
            return;
        }

        TrainPlanRequest.getInstance().getTrainPlanCourse(_mActivity, clubTraineeInfo == null ? -1L : clubTraineeInfo.getId().longValue(), trainPlanCourse.getId(), false, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String string) {
                super.onSuccess(string);

                if (toolbar == null) return;

                // Replaces both the detail and the course with the server copy, so the note and
                // the sections reflect saved data.
                trainPlanCourseDetail = JsonUtils.object(string, TrainPlanCourseDetail.class);
                trainPlanCourse = trainPlanCourseDetail.getTrainPlanCourse();
                setComment();
                getSections();
            }
        });
    }

    /**
     * Sent after the course is edited. A new id is adopted if one is given, the name is shown
     * trimmed (it is stored untrimmed), and the detail is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshTranPlanCourseEvent event) {
        if (event.getCourseId() != null) {
            trainPlanCourse.setId(event.getCourseId());
        }
        trainPlanCourse.setName(event.getName());
        tvName.setText(trainPlanCourse.getName().trim());
        getTrainPlanCourseDetail();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the returned root is attached by the fragment framework.
        binding = TrainCourseDetailBinding.inflate(inflater, container, false);
        toolbar = binding.toolbar;
        vTop = binding.vTop;
        rvList = binding.rvList;
        rlTheme = binding.rlTheme;
        tvStartCourse = binding.tvStartCourse;
        mExpandTextView = binding.etv;
        ivExpand = binding.ivExpand;
        tvName = binding.tvName;
        tvOneKeyComplete = binding.tvOneKeyComplete;
        llComment = binding.llComment;
        llShare = binding.llShare;

        // All four clickable views share one handler that switches on the view id.
        tvStartCourse.setOnClickListener(this::onViewClicked);
        ivExpand.setOnClickListener(this::onViewClicked);
        tvOneKeyComplete.setOnClickListener(this::onViewClicked);
        llShare.setOnClickListener(this::onViewClicked);


        //状态栏
        windowFocusChangeListener = StatusBarUtils.bindNormalToolbarStatusBar(_mActivity, binding.getRoot(), vTop);

        // initData runs only after every view field is assigned and the click listeners are set.
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The focus listener is removed from the same root view before binding is cleared.
        if(binding!=null) {
            StatusBarUtils.removeWindowFocusChangeListener(binding.getRoot(), windowFocusChangeListener);
        }

        windowFocusChangeListener = null;

        super.onDestroyView();
        // Clearing toolbar tells pending network callbacks that the view is gone; unregistering
        // pairs with the register call in initData.
        binding = null;
        toolbar = null;
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_expand:
                // A rotation of 180 marks the expanded state and 0 the collapsed one, matching
                // setComment's reset.
                if (mExpandTextView.isExpand()) {
                    ivExpand.setRotation(0);
                    mExpandTextView.shrink();
                } else {
                    ivExpand.setRotation(180);
                    mExpandTextView.expand();
                }
                break;
            case R.id.ll_share:
                // Passes the current detail, which may still be null if it has not loaded.
                AiPreRemarksBottomSheetDialog sheetDialog = AiPreRemarksBottomSheetDialog.newInstance(trainPlanCourseDetail);
                sheetDialog.show(getChildFragmentManager(), "AiPreRemarksBottomSheetDialog");
                break;
            case R.id.tv_one_key_complete:
                // Quick completion runs only after the user confirms in the hint dialog, through
                // the callback's finish.
                CallBack deleteCallBack = new CallBack() {
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        //完成课程，切换到重新加载教练端详情页
                        quicklyCompleteTrainPlanCourse();
                    }
                };
                UIHelper.create().getHintDialogV2(_mActivity, "提示", "确认一键完成课程？", "确定", "取消", deleteCallBack);

                break;
            case R.id.tv_start_course:
                // Caps running courses at eight, counted from the training course manager, before
                // any network call.
                if (TrainingCourseManager.getInstance().getTrainingCourses().size() >= 8) {
                    ViewInject.toastError("最多同时上8节课");
                    return;
                }
                // Start first checks the reservation link; startCourse runs only if that check
                // succeeds.
                isBindReservation();
                break;
            default:
                break;
        }
    }

    /**
     * 一键完成课程
     */
    private void quicklyCompleteTrainPlanCourse() {
        // Calls clubTraineeInfo.getId(), so it needs a trainee; the button is shown only when
        // clubTraineeInfo is non-null.
        showProgressDialog();
        TrainPlanRequest.getInstance().quicklyCompleteTrainPlanCourse(_mActivity,
                clubTraineeInfo.getId(),
                trainPlanCourse.getId(), new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String errorMsg) {
                        super.onFailure(errorNo, errorMsg);
                        // A failure whose message contains the not-associated text opens the
                        // screen that links the course to a schedule; other failures get only the
                        // base handling.
                        if (errorMsg.contains("没有关联")) {
                            CourseConnectScheduleActivity.getNewInstance(_mActivity,
                                    trainPlanId,
                                    trainPlanCourse.getId(),
                                    clubTraineeInfo,
                                    trainPlanCourseDetail);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        if (toolbar == null) return;
                        TrainPlanCourseDetail currTrainPlanCourseDetail = JsonUtils.object(response, TrainPlanCourseDetail.class);
                        // Closes this activity and reopens the detail activity with the completed
                        // course; a trainee id of -1 is passed on as null.
                        _mActivity.finish();
                        TrainPlanCourseDetailActivity.getNewInstance(_mActivity, clubTraineeInfo.getId().longValue() == -1L ? null : clubTraineeInfo, currTrainPlanCourseDetail);
                    }
                });
    }

    /**
     * On failure this dismisses its own dialog. On success the dialog stays up through
     * startCourse, whose onFinish dismisses it.
     */
    private void isBindReservation() {
        showProgressDialog();
        TrainPlanRequest.getInstance().isBindReservation(_mActivity,
                trainPlanCourse.getId(), new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String errorMsg) {
                        super.onFailure(errorNo, errorMsg);
                        dialogDismiss();
                        if (errorMsg.contains("没有关联")) {
                            CourseConnectScheduleActivity.getNewInstance(_mActivity,
                                    trainPlanId,
                                    trainPlanCourse.getId(),
                                    clubTraineeInfo,
                                    trainPlanCourseDetail);

                        }
                    }


                    @Override
                    public void onSuccess(String string) {
                        super.onSuccess(string);
                        startCourse();
                    }
                });
    }
}
