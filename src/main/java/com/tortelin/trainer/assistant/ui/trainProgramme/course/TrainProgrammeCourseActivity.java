/*
 * Shows one training programme as a web page in a WebView, with buttons to go back, open its
 * course plan, share it or edit it. On start it reads the programme id and the trainee from the
 * launch extras. It builds the page URL with a token and fills the notify URL, then loads the
 * page. It also fetches the programme detail into a field that the course-plan and edit buttons
 * need before they do anything. EventBus events keep that detail's quotation up to date or send
 * the user to the training index, and editing first asks the server whether the programme may be
 * edited.
 */
package com.tortelin.trainer.assistant.ui.trainProgramme.course;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseWebViewShareActivity;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.databinding.ProgrammeCourseBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeDetail;
import com.tortelin.trainer.assistant.enums.ActivityType;
import com.tortelin.trainer.assistant.events.coursePlan.UpdateCoursePlanEvent;
import com.tortelin.trainer.assistant.events.trainProgramme.GoToTrainPlanListActivityEvent;
import com.tortelin.trainer.assistant.events.trainProgramme.PopChooseCourseEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.CipherUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainProgrammeRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.chart.PersonChartActivity;
import com.tortelin.trainer.assistant.ui.chart.TeamTrainProgrammeListActivity;
import com.tortelin.trainer.assistant.ui.coursePlan.CoursePlanIndexActivity;
import com.tortelin.trainer.assistant.ui.train.TrainIndexActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseListActivity;
import com.tortelin.trainer.assistant.ui.train.v2.TrainPlanCourseListActivityV2;
import com.tortelin.trainer.assistant.ui.trainProgramme.TrainProgrammeAddActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.TrainProgrammeIndexActivity;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainProgrammeCourseActivity extends BaseWebViewShareActivity {
    private ProgrammeCourseBinding binding;

    TextView tvTitle;
    LinearLayout llCoursePlan;
    LinearLayout llShare;
    FrameLayout flContainer;

    /**
     * Formatted in initWidget with the programme id and a token from CipherUtils.getViewRptToken;
     * for id 42 the path becomes "/web/trainPrograme/42?token=" followed by that token.
     */
    public String trainProgrammeUrl = Constants.Host + "/web/trainPrograme/%d?token=%s";

    /**
     * The keys "clubTraineeInfo" and "trainProgrammeId" must match the ones read back in initData,
     * and the caller must be a BaseActivity because it is cast to one.
     */
    public static void getNewInstance(Activity activity, Long trainProgrammeId, ClubTraineeInfo clubTraineeInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putLong("trainProgrammeId", trainProgrammeId);
        ((BaseActivity) activity).showActivity(activity, TrainProgrammeCourseActivity.class, bundle);
    }

    /**
     * 获取训练计划信息
     */
    private void getProgrammeDetail() {
        // Until onSuccess stores the detail, the course-plan and edit buttons only show a toast;
        // the progress dialog is closed in onFinish, not in onSuccess.
        showProgressDialog();
        TrainProgrammeRequest.getInstance().getTrainProgramme(aty, trainProgrammeId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The reply is parsed only while the activity is still open, so a response that
                // arrives after the user has left is dropped.
                if (aty != null && !aty.isFinishing()) {
                    trainProgrammeDetail = JsonUtils.object(t, TrainProgrammeDetail.class);
                }
            }
        });
    }

    private void initClickListeners() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.llCoursePlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    /**
     * Single handler for the four buttons wired in initClickListeners, chosen by view id.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // While a course-choosing fragment is on screen, back only asks it to close
                // through PopChooseCourseEvent and this activity stays open.
                if (findFragment(ChooseCourseFragment.class) != null ||
                        findFragment(ChooseCourseCreatePlanFragment.class) != null) {
                    EventBus.getDefault().post(new PopChooseCourseEvent());
                    return;
                }
                // If none of the screens that lead here is still in the stack, the programme index
                // is opened (with -1L as its last argument) before this page finishes, so closing
                // it never leaves the user with no list screen. Those screens are the plan-course
                // list (V2 or the older one, by user setting), the programme index, the team
                // programme list and the person chart.
                if (KJActivityStack.create()
                        .findActivity(UserInfoManager.getInstance().isV2() ? TrainPlanCourseListActivityV2.class : TrainPlanCourseListActivity.class) == null &&
                        KJActivityStack.create()
                                .findActivity(TrainProgrammeIndexActivity.class) == null &&
                        KJActivityStack.create()
                                .findActivity(TeamTrainProgrammeListActivity.class) == null &&
                        KJActivityStack.create()
                                .findActivity(PersonChartActivity.class) == null) {
                    TrainProgrammeIndexActivity.getNewInstance(aty, clubTraineeInfo, -1L);
                }
                aty.finish();
                break;
            case R.id.ll_course_plan:
                // Course plan and edit both read the detail fetched in getProgrammeDetail, so both
                // wait for it.
                if (trainProgrammeDetail == null) {
                    ViewInject.toastError("正在加载数据，请稍候");
                    return;
                }
                CoursePlanIndexActivity.getNewInstance(aty, clubTraineeInfo, trainProgrammeDetail.getTrainProgrammeQuotation(), trainProgrammeDetail.getTrainProgramme().getId());
                break;
            case R.id.ll_share:
                share();
                break;
            case R.id.ll_edit:
                if (trainProgrammeDetail == null) {
                    ViewInject.toastError("暂未加载数据");
                    return;
                }
                checkCanEdit();
                break;
        }
    }


    /**
     * Toggles the container. When it has any height it animates down to 0 and the course-plan
     * button gets colorBg. When it is collapsed it expands to 400dp, converted to pixels for the
     * screen density, and the button gets color6.
     */
    private void setCoursePlanUI() {
        if (flContainer.getHeight() > 0) {
            new SwitchAnimationUtil().startExpandAnimator(flContainer, flContainer.getHeight(), 0);
            llCoursePlan.setBackgroundColor(getResources().getColor(R.color.colorBg));
        } else {
            new SwitchAnimationUtil().startExpandAnimator(flContainer, flContainer.getHeight(), DensityUtils.dip2px(aty, 400));
            llCoursePlan.setBackgroundColor(getResources().getColor(R.color.color6));
        }

    }


    /**
     * Null until getProgrammeDetail succeeds; trainProgrammeId comes from the launch extras in
     * initData.
     */
    TrainProgrammeDetail trainProgrammeDetail;
    Long trainProgrammeId;


    /**
     * Asks the server whether this programme may be edited. Only on success does it open the edit
     * screen with the already loaded detail and finish this page.
     */
    public void checkCanEdit() {
        showProgressDialog();
        TraineeRequest.getInstance().checkCanEdit(aty, ActivityType.TRAIN_PROGRAM.value(), trainProgrammeId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (aty != null && !aty.isFinishing()) {
                    TrainProgrammeAddActivity.getNewInstance(aty, clubTraineeInfo, trainProgrammeDetail);
                    finish();
                }
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getLong gives 0 when the key is missing.
            trainProgrammeId = bundle.getLong("trainProgrammeId");
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
        }
        // The template is filled with club id, trainee id and programme id in that order, so it
        // reads clubTraineeInfo from the extras.
        notifyUrl = String.format(TrainProgrammeRequest.getInstance().notifyUrl, UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), trainProgrammeId);
    }


    @Override
    public void initWidget() {
        super.initWidget();
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers run only
        // while this page exists.
        EventBus.getDefault().register(this);
        initClickListeners();
        tvReportTitle.setText(R.string.train_programme_detail);
        pageTitle = tvTitle.getText().toString();
        // Uses trainProgrammeId set in initData, so initData has to have run before this.
        url = String.format(trainProgrammeUrl, trainProgrammeId,
                CipherUtils.getViewRptToken(trainProgrammeId));
        setWebView();
        // The page load and the detail fetch run side by side; only the buttons, not the page,
        // wait for the detail.
        getProgrammeDetail();
        getBottomPoster();//获取底部推广信息
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoToTrainPlanListActivityEvent event) {
        // Leaves this page for the training index of the same trainee, passing null as the last
        // argument.
        TrainIndexActivity.getNewInstance(aty, clubTraineeInfo, null);
        aty.finish();
    }

    @Override
    public void setRootView() {
        // enableSlowWholeDocumentDraw is static and only takes effect if called before any WebView
        // is created, so it comes before the layout holding the WebView is inflated. It makes the
        // WebView draw the whole page rather than only the visible part.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        binding = ProgrammeCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Binding views copied into fields so the rest of the class can use them directly.
        tvTitle = binding.tvTitle;
        llCoursePlan = binding.llCoursePlan;
        llShare = binding.llShare;
        flContainer = binding.flContainer;

        ConstraintLayout clBottom = binding.getRoot().findViewById(R.id.cl_bottom);
        ImageView ivBottom = binding.getRoot().findViewById(R.id.iv_bottom);
        TextView tvReportTitle = binding.getRoot().findViewById(R.id.tv_report_title);
        // Hands the progress bar, web view, bottom and title bars, poster views and report title
        // to the share base class.
        bindShareViews(binding.progressbar, binding.webView, binding.vBottom.getRoot(),binding.vTitle.getRoot(),clBottom, ivBottom,tvReportTitle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateCoursePlanEvent event) {
        // Keeps the cached detail's quotation in step with changes posted from the course plan
        // screen, so the next open of the course plan starts from the new quotation.
        trainProgrammeDetail.setTrainProgrammeQuotation(event.getTrainProgrammeQuotatio());
    }

}
