/*
 * Shows one saved static posture evaluation as a list of view cards and offers edit, share and
 * back actions. onCreateView binds the layout's views into the inherited report fields and then
 * calls initData, which reads the arguments, sets up the toolbar and list, and starts the
 * evaluation request. Once the response arrives, toList turns the front, left, right and back
 * views into the adapter's list. EventBus events can replace the evaluation or trigger editing or
 * a report send, and the subscription runs from initData until onDestroyView.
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
import com.tortelin.trainer.assistant.adapter.posture.PostureStaticEvaluateResultAdapter;
import com.tortelin.trainer.assistant.base.BaseReportFragment;
import com.tortelin.trainer.assistant.databinding.PostureStaticEvaluateResultBinding;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluate;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateConfig;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateView;
import com.tortelin.trainer.assistant.enums.ActivityType;
import com.tortelin.trainer.assistant.events.comprehensives.CheckEditEvent;
import com.tortelin.trainer.assistant.events.comprehensives.NotifyUserEvent;
import com.tortelin.trainer.assistant.events.posture.UpdateStaticEvaluateEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PostureRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.comprehensive.ComprehensiveDataDetailActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.PreferUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 体态静态评测
 */
public class StaticEvaluateResultFragment extends BaseReportFragment {

    private PostureStaticEvaluateResultBinding binding;

    /**
     * Read from the "evaluateId" argument; when newInstance got null the key is absent and getLong
     * yields 0.
     */
    Long evaluateId;

    RecyclerView rvList;

    PostureStaticEvaluateResultAdapter mStaticEvaluateAdapter;

    /**
     * One list instance, cleared and refilled by toList and handed to the adapter each time.
     */
    List<StaticEvaluateView> staticEvaluateViews = new ArrayList<>();

    /**
     * Stays null until the evaluation request succeeds or an update event arrives; the edit paths
     * check it before use.
     */
    StaticEvaluate staticEvaluate;

    /**
     * Parsed from preferences in initData; toList reads its list of enabled view names.
     */
    StaticEvaluateConfig staticEvaluateConfig;

    boolean isShowFinish = false;

    //返回时是否直接结束所在Activity
    boolean isFinishActivity = false;

    /**
     * Registers with EventBus here, so it must run once per view; onDestroyView holds the matching
     * unregister.
     */
    public void initData() {
        EventBus.getDefault().register(this);
        // Read before any request, because the request callback calls toList, which dereferences
        // this config.
        staticEvaluateConfig = JsonUtils.object(PreferUtils.getStaticEvaluate(_mActivity), StaticEvaluateConfig.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            evaluateId = arguments.getLong("evaluateId");
            traineeId = arguments.getLong("traineeId");
            isShowFinish = arguments.getBoolean("isShowFinish");
            isFinishActivity = arguments.getBoolean("isFinishActivity");
        }
        Bundle bundle = _mActivity.getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
        }

        // When ComprehensiveDataDetailActivity is on the activity stack, the toolbar, title and
        // bottom views are hidden.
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
        toolbar.setMenu(R.menu.edit_share_menu_2, null);
        // Menu items are found by position, so item 0 must stay the edit action and item 1 the
        // share action in the menu resource.
        toolbar.getToolbar().getMenu().getItem(0).getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (staticEvaluate == null) {
                    ViewInject.toastError("数据还未载入");
                    return;
                }
                checkCanEdit();
            }
        });
        toolbar.getToolbar().getMenu().getItem(1).getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        toolbar.getToolbar().setTitle("");
        tvReportTitle.setText(R.string.static_evaluate);
        pageTitle = tvReportTitle.getText().toString();
        // The format arguments go in order club id, trainee id, evaluate id and must match the
        // placeholder order of the URL template.
        notifyUrl = String.format(PostureRequest.getInstance().notifyStaticEvaluateUrl2, UserInfoManager.getInstance().getClubId(), traineeId, evaluateId);

        // Starts with no data; toList supplies the rows once the evaluation is loaded.
        mStaticEvaluateAdapter = new PostureStaticEvaluateResultAdapter(null);
        GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(DensityUtils.dip2px(_mActivity, 20));
        rvList.addItemDecoration(gridSpaceItemDecoration);
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(mStaticEvaluateAdapter);
        getStaticEvaluate();
        getBottomPoster();
    }

    /**
     * 获取静态测评
     */
    private void getStaticEvaluate() {
        showProgressDialog();
        // The progress dialog is dismissed in onFinish; toList runs only on success.
        PostureRequest.getInstance().getStaticEvaluate(_mActivity, evaluateId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                staticEvaluate = JsonUtils.object(t, StaticEvaluate.class);
                toList();
            }
        });
    }

    /**
     * Shortcut with both flags false: no finish option and back goes to the list fragment, not out
     * of the activity.
     */
    public static StaticEvaluateResultFragment newInstance(Long evaluateId, Long traineeId) {
        return newInstance(evaluateId, traineeId, false, false);
    }

    public static StaticEvaluateResultFragment newInstance(Long evaluateId, Long traineeId, boolean isShowFinish, boolean isFinishActivity) {
        Bundle args = new Bundle();
        // Null ids are left out of the bundle rather than stored.
        if (evaluateId != null) args.putLong("evaluateId", evaluateId);
        if (traineeId != null) args.putLong("traineeId", traineeId);
        args.putBoolean("isShowFinish", isShowFinish);
        args.putBoolean("isFinishActivity", isFinishActivity);
        StaticEvaluateResultFragment fragment = new StaticEvaluateResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置姿势数据
     */
    private void toList() {
        // Skips the rebuild if toolbar has not been assigned.
        if (toolbar == null) return;
        staticEvaluateViews.clear();
        // A view is shown when its name is in the configured list or it already has at least one
        // photo. For example, with only front configured and two left-side photos, the list holds
        // front with type 0 and left side with type 1.
        if (staticEvaluateConfig.getStaticEvaluates().contains(_mActivity.getString(R.string.front))
                || staticEvaluate.getFront().getPhotos().size() > 0) {
            // Types 0 to 3 mark front, left, right and back in that fixed order, and the adapter
            // receives them in the same order.
            staticEvaluate.getFront().setType(0);
            staticEvaluateViews.add(staticEvaluate.getFront());
        }
        /**左侧的**/
        if (staticEvaluateConfig.getStaticEvaluates().contains(_mActivity.getString(R.string.left_side))
                || staticEvaluate.getLeftSide().getPhotos().size() > 0) {
            staticEvaluate.getLeftSide().setType(1);
            staticEvaluateViews.add(staticEvaluate.getLeftSide());
        }
        /**右侧的**/
        if (staticEvaluateConfig.getStaticEvaluates().contains(_mActivity.getString(R.string.right_side))
                || staticEvaluate.getRightSide().getPhotos().size() > 0) {
            staticEvaluate.getRightSide().setType(2);
            staticEvaluateViews.add(staticEvaluate.getRightSide());
        }
        /**后面的**/
        if (staticEvaluateConfig.getStaticEvaluates().contains(_mActivity.getString(R.string.behind))
                || staticEvaluate.getOpposite().getPhotos().size() > 0) {
            staticEvaluate.getOpposite().setType(3);
            staticEvaluateViews.add(staticEvaluate.getOpposite());
        }

        // The adapter gets the same list object that was just cleared and refilled.
        mStaticEvaluateAdapter.setNewData(staticEvaluateViews);
    }

    @Subscribe
    public void onEvent(UpdateStaticEvaluateEvent updateStaticEvaluateEvent) {
        // Takes the evaluation from the event in place of the fetched one and redraws the list.
        staticEvaluate = updateStaticEvaluateEvent.getStaticEvaluate();
        toList();
    }

    /**
     * With isFinishActivity the whole activity closes. Otherwise it pops back to an existing
     * StaticEvaluateListFragment, or replaces this fragment with a new one when none is on the
     * stack.
     */
    public void back() {
        if (isFinishActivity) {
            _mActivity.finish();
        } else {
            if (findFragment(StaticEvaluateListFragment.class) != null) {
                pop();
            } else {
                startWithPop(StaticEvaluateListFragment.newInstance());
            }
        }
    }

    /**
     * 判断测评是否可编辑
     */
    public void checkCanEdit() {
        showProgressDialog();
        // The server check decides whether editing may start; navigation happens only in
        // onSuccess, and onFinish closes the dialog on every outcome.
        TraineeRequest.getInstance().checkCanEdit(_mActivity, ActivityType.STATIC_EVALUTE.value(), staticEvaluate.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Inside ComprehensiveDataDetailActivity, editing opens StaticEvaluateEditActivity
                // with the trainee info. Otherwise this fragment is replaced by
                // StaticEvaluateIssueFragment.
                if (KJActivityStack.create().findActivity(ComprehensiveDataDetailActivity.class) != null) {
                    StaticEvaluateEditActivity.getNewInstance(_mActivity, staticEvaluate, clubTraineeInfo);
                } else {
                    startWithPop(StaticEvaluateIssueFragment.newInstance(staticEvaluate, false));
                }
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PostureStaticEvaluateResultBinding.inflate(inflater, container, false);
        // These fields belong to the base class and are filled before initData, which uses the
        // toolbar and title views.
        toolbar = binding.toolbar;

        vTitle = binding.vTitle.getRoot();
        tvReportTitle = binding.vTitle.tvReportTitle;
        nsv = binding.nsv;
        vBottom = binding.vBottom.getRoot();
        clBottom = binding.vBottom.clBottom;
        ivBottom = binding.vBottom.ivBottom;
        ivQrCode = binding.vBottom.ivQrCode;
        rivClub = binding.vBottom.rivClub;
        tvClubName = binding.vBottom.tvClubName;
        rvList = binding.rvList;

        // Must come after every assignment above, because initData uses toolbar, tvReportTitle and
        // rvList.
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Pairs with the register call in initData; without it the fragment would keep receiving
        // events after its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(NotifyUserEvent notifyUserEvent) {
        // Acts only on events whose type is the static evaluation activity type.
        if (notifyUserEvent.getType() == ActivityType.STATIC_EVALUTE.value()) {
            sendReport();
        }
    }

    @Subscribe
    public void onEvent(CheckEditEvent checkEditEvent) {
        if (checkEditEvent.getType() == ActivityType.STATIC_EVALUTE.value()) {
            // Same guard as the edit menu item, because the event can arrive before the evaluation
            // has loaded.
            if (staticEvaluate == null) {
                ViewInject.toastError("数据还未载入");
                return;
            }
            checkCanEdit();
        }
    }
}
