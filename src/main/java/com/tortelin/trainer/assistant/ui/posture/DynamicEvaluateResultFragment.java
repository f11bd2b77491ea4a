/*
 * Loads one dynamic posture evaluation by id and shows its four movement results as a list inside
 * a report layout, with edit and share actions in the toolbar. onCreateView binds the views, most
 * of them fields of the report base class, and calls initData. initData reads the evaluation and
 * trainee ids from the arguments and the trainee from the activity intent, builds the notify URL
 * and starts the load. A successful load and an UpdateDynamicEvaluateEvent both pass through
 * toList, which rebuilds the rows and rebinds the menu. Editing waits on a server check, and back
 * navigation depends on how the screen was opened and what is on the stack.
 */
package com.tortelin.trainer.assistant.ui.posture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.posture.PostureDynamicEvaluateResultAdapter;
import com.tortelin.trainer.assistant.base.BaseReportFragment;
import com.tortelin.trainer.assistant.databinding.PostureStaticEvaluateResultBinding;
import com.tortelin.trainer.assistant.domain.posture.DynamicEvaluate;
import com.tortelin.trainer.assistant.domain.posture.EvaluateIssue;
import com.tortelin.trainer.assistant.enums.ActivityType;
import com.tortelin.trainer.assistant.events.comprehensives.CheckEditEvent;
import com.tortelin.trainer.assistant.events.comprehensives.NotifyUserEvent;
import com.tortelin.trainer.assistant.events.posture.UpdateDynamicEvaluateEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PostureRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.comprehensive.ComprehensiveDataDetailActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 动态评估结果界面
 */
public class DynamicEvaluateResultFragment extends BaseReportFragment {

    RecyclerView rvList;

    /**
     * 显示内容列表
     */
    List<EvaluateIssue> evaluateIssues = new ArrayList<>();
    /**
     * 体态评估显示内容的列表adapter
     */
    PostureDynamicEvaluateResultAdapter mDynamicEvaluateAdapter;
    /**
     * 动态评估结果评估ID
     */
    Long evaluateId;
    /**
     * 动态体态评估
     */
    DynamicEvaluate dynamicEvaluate;
    /**
     * 是否显示完成
     */
    boolean isShowFinish = false;
    /**
     * 是否结束界面
     */
    boolean isFinishActivity = false;

    private PostureStaticEvaluateResultBinding binding;

    public static DynamicEvaluateResultFragment newInstance(Long evaluateId, Long traineeId) {
        // Both flags are passed as false, so back() never finishes the activity when this form is
        // used.
        return newInstance(evaluateId, traineeId, false, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    public static DynamicEvaluateResultFragment newInstance(Long evaluateId, Long traineeId, boolean isShowFinish, boolean isFinishActivity) {
        DynamicEvaluateResultFragment fragment = new DynamicEvaluateResultFragment();
        Bundle args = new Bundle();
        // putLong unboxes evaluateId and traineeId, so callers must pass non-null values for both.
        args.putLong("evaluateId", evaluateId);
        args.putBoolean("isShowFinish", isShowFinish);
        args.putBoolean("isFinishActivity", isFinishActivity);
        args.putLong("traineeId", traineeId);
        fragment.setArguments(args);
        return fragment;
    }

    public void initData() {
        // Paired with the unregister in onDestroyView, since initData runs again each time the
        // view is created.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            evaluateId = bundle.getLong("evaluateId");
            isShowFinish = bundle.getBoolean("isShowFinish");
            isFinishActivity = bundle.getBoolean("isFinishActivity");
            // traineeId has to be set here, before notifyUrl is built further down.
            traineeId = bundle.getLong("traineeId");
        }
        Bundle bundle2 = _mActivity.getIntent().getExtras();
        if (bundle2 != null) {
            clubTraineeInfo = bundle2.getParcelable("clubTraineeInfo");
        }
        /*综合数据详情页在堆栈中时，不显示标题栏和底部*/
        if (KJActivityStack.create().findActivity(ComprehensiveDataDetailActivity.class) != null) {
            toolbar.setVisibility(View.GONE);
            vTitle.setVisibility(View.GONE);
            vBottom.setVisibility(View.GONE);
        }
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        toolbar.getToolbar().setTitle("");
        tvReportTitle.setText(R.string.dynamic_evaluate);
        // 记录页面名称
        pageTitle = tvReportTitle.getText().toString();
        mDynamicEvaluateAdapter = new PostureDynamicEvaluateResultAdapter(null);
        // 20 dp is converted to pixels for the current screen density before it is used as the
        // item spacing.
        GridSpaceItemDecoration itemDecorationRv = new GridSpaceItemDecoration(DensityUtils.dip2px(_mActivity, 20f));
        rvList.addItemDecoration(itemDecorationRv);
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(mDynamicEvaluateAdapter);
        // The template's placeholders are filled in this order: club id, trainee id, evaluation
        // id.
        notifyUrl = String.format(PostureRequest.getInstance().notifyDynamicEvaluateUrl, UserInfoManager.getInstance().getClubId(), traineeId, evaluateId);
        getDynamicEvaluate();
        getBottomPoster();
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PostureStaticEvaluateResultBinding.inflate(inflater, container, false);
        toolbar = binding.toolbar;
        nsv = binding.nsv;
        vTitle = binding.vTitle.getRoot();
        tvReportTitle = binding.vTitle.tvReportTitle;
        vBottom = binding.vBottom.getRoot();
        clBottom = binding.vBottom.clBottom;
        ivBottom = binding.vBottom.ivBottom;
        ivQrCode = binding.vBottom.ivQrCode;
        rivClub = binding.vBottom.rivClub;
        tvClubName = binding.vBottom.tvClubName;
        rvList = binding.rvList;
        initData();
        return binding.getRoot();
    }

    private void getDynamicEvaluate() {
        showProgressDialog();
        PostureRequest.getInstance().getDynamicEvaluate(_mActivity, evaluateId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The parsed evaluation is stored before toList, which reads its four parts and
                // its id.
                dynamicEvaluate = JsonUtils.object(t, DynamicEvaluate.class);
                toList();
            }
        });
    }

    /**
     * 转换成list
     */
    private void toList() {
        // Returns without touching views or the menu when toolbar is unset.
        if (toolbar == null) {
            return;
        }
        evaluateIssues.clear();
        // Rows always appear in this fixed order: overhead squat, single-leg squat, standing push,
        // standing pull.
        evaluateIssues.add(dynamicEvaluate.getSquatOverhead());
        evaluateIssues.add(dynamicEvaluate.getSquatSingleLeg());
        evaluateIssues.add(dynamicEvaluate.getStandingPush());
        evaluateIssues.add(dynamicEvaluate.getStandingPull());
        mDynamicEvaluateAdapter.setNewData(evaluateIssues);
        /**
         * 编辑
         */
        toolbar.setMenu(R.menu.edit_share_menu_2, null);
        toolbar.getToolbar().getMenu().getItem(0).getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCanEdit();
            }
        });
        /**
         * 分享
         */
        toolbar.getToolbar().getMenu().getItem(1).getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    /**
     * 如果是结束进来的，则finish，否则判断列表界面在不在堆栈中，存在则回退，不存在则重新打开返回
     */
    public void back() {
        if (isFinishActivity) {
            _mActivity.finish();
        } else if (findFragment(DynamicEvaluateListFragment.class) == null) {
            // startWithPop puts the list in place of this screen, so the result screen does not
            // stay underneath it.
            startWithPop(DynamicEvaluateListFragment.newInstance());
        } else {
            pop();
        }
    }

    /**
     * 判断能否编辑
     */
    public void checkCanEdit() {
        showProgressDialog();
        // dynamicEvaluate must already be loaded, because its id names the record to check.
        TraineeRequest.getInstance().checkCanEdit(_mActivity, ActivityType.DYNAMIC_EVALUTE.value(), dynamicEvaluate.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                /*综合数据详情页在堆栈中时，到StaticEvaluateEditActivity页面进行编辑，否则走正常的流程*/
                if (KJActivityStack.create().findActivity(ComprehensiveDataDetailActivity.class) != null) {
                    // This route passes the whole evaluation and trainee to the edit activity. The
                    // other route replaces this fragment with the issue screen.
                    StaticEvaluateEditActivity.getNewInstance(_mActivity, dynamicEvaluate, clubTraineeInfo);
                } else {
                    startWithPop(DynamicEvaluateIssueFragment.newInstance(dynamicEvaluate, false));
                }
            }
        });
    }

    /**
     * No thread mode is given, so EventBus calls these handlers on the thread that posted the
     * event.
     */
    @Subscribe
    public void onEvent(NotifyUserEvent event) {
        // Only notify events for the dynamic evaluation type lead to sendReport.
        if (event.getType() == ActivityType.DYNAMIC_EVALUTE.value()) {
            sendReport();
        }
    }

    @Subscribe
    public void onEvent(CheckEditEvent event) {
        // The null check keeps checkCanEdit from running before the evaluation has loaded, since
        // it reads dynamicEvaluate's id.
        if (event.getType() == ActivityType.DYNAMIC_EVALUTE.value() && dynamicEvaluate != null) {
            checkCanEdit();
        }
    }

    @Subscribe
    public void onEvent(UpdateDynamicEvaluateEvent event) {
        // Takes the edited evaluation straight from the event instead of refetching it, then
        // rebuilds the rows and menu from it.
        dynamicEvaluate = event.getDynamicEvaluate();
        toList();
    }
}
