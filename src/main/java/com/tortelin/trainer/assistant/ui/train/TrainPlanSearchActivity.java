/*
 * Runs a search screen for client training plans, showing paged results and forwarding the plans
 * the user ticks to a trainer list screen. Pressing Enter resets paging and calls search, which
 * sends the keyword condition and page number. onSuccess appends the page and advances pageNum.
 * onFinish then decides from the page total whether load-more stays enabled, and refreshes the
 * empty layout. pageNum, clubTraineePlans and clubTraineePlanDataInPage are shared between the key
 * listener, the load-more listener and both callbacks. The view fields are assigned in
 * setRootView, so every other method relies on it having run first.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.TrainPlanManageListAdapter;
import com.tortelin.trainer.assistant.databinding.TrainPlanSearchBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.domain.train.ClubTraineePlan;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAllot;
import com.tortelin.trainer.assistant.domain.trainee.ClubTraineeSearchCondition;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.ui.traineeResource.TrainerListActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.widget.CustomLoadMoreView;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 客户训练计划列表
 */
public class TrainPlanSearchActivity extends BaseActivity {

    private TrainPlanSearchBinding binding;

    /**
     * Inflates the view binding and caches its views in the package-private fields that initWidget
     * and the callbacks use.
     */
    @Override
    public void setRootView() {
        binding = TrainPlanSearchBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        edt = binding.edt;
        tvCancel = binding.tvCancel;
        tvConfirm = binding.tvConfirm;
        rv = binding.rv;
        el = binding.el;
    }

    EditText edt;
    TextView tvCancel;
    TextView tvConfirm;
    RecyclerView rv;
    EmptyLayout el;
    TrainPlanManageListAdapter mAdapter;
    /**
     * Accumulates every page received so far. The same list instance is handed to the adapter on
     * each success, so clearing it on page 0 also empties the shown data.
     */
    List<ClubTraineePlan> clubTraineePlans = new ArrayList<>();
    /**
     * Holds the most recently parsed response. onFinish compares its total page count with
     * pageNum, even when the current request returned nothing new.
     */
    DataInPage<ClubTraineePlan> clubTraineePlanDataInPage;
    ClubTraineeSearchCondition clubTraineeSearchCondition = new ClubTraineeSearchCondition();
    /**
     * Zero-based number of the next page to request, which doubles as the count of pages already
     * loaded.
     */
    int pageNum = 0;
    /**
     * Filled from the launch extras. Its plan ids are merged with the ticked ones when the user
     * confirms.
     */
    TrainPlanAllot trainPlanAllot;

    /**
     * The context must be a BaseActivity or the cast throws ClassCastException. The extra key must
     * match the one read in initData.
     */
    public static void getNewInstance(Activity context, TrainPlanAllot trainPlanAllot) {
        Bundle b = new Bundle();
        b.putParcelable("trainPlanAllot", trainPlanAllot);
        ((BaseActivity) context).showActivity(context, TrainPlanSearchActivity.class, b);
    }

    @Override
    public void initData() {
        super.initData();
        pageTitle = "客户训练计划列表搜索";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras this stays null.
            trainPlanAllot = bundle.getParcelable("trainPlanAllot");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();

        edt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN makes one press start
                // one search rather than two. Returning true consumes the key.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Resetting to 0 makes search read the current keyword and makes onSuccess
                    // replace the list instead of appending to it.
                    pageNum = 0;
                    el.setErrorType(EmptyLayout.NETWORK_LOADING);
                    search();
                    KeyboardUtils.hideSoftInput(view);
                    return true;
                }
                return false;
            }
        });


        // Starts with no data; setNewData fills it after the first successful search.
        mAdapter = new TrainPlanManageListAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(aty));
        rv.setAdapter(mAdapter);
        // Adds 8dp converted to pixels as spacing between rows.
        rv.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 8), 0));

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more reuses search() with the pageNum that the last successful response advanced.
        // The keyword is read from the edit text only for page 0, so text edited without
        // pressing Enter does not apply to later pages.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                search();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_check:
                        // Flips the selection flag on the row's own item and redraws only that
                        // row.
                        mAdapter.getItem(position).setSelect(!mAdapter.getItem(position).isSelect());
                        mAdapter.notifyItemChanged(position);
                        // The confirm button is shown only while at least one plan is ticked.
                        if (mAdapter.getSelectTrainPlanIds().size() > 0) {
                            tvConfirm.setVisibility(View.VISIBLE);
                        } else {
                            tvConfirm.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.v_train_plan:
                        // Fetches the full plan before opening its course list.
                        getTrainPlan(position);
                        break;
                    case R.id.v_trainee_detail:
                        // Opens the detail screen with a partial trainee built from the row.
                        TraineeDetailActivity.getNewInstance(aty, getTrainee(position));
                        break;
                }
            }
        });
        setNoDataUI(el, null);
        binding.ivBack.setOnClickListener(commonClickListener);
        tvCancel.setOnClickListener(commonClickListener);
        tvConfirm.setOnClickListener(commonClickListener);
    }

    /**
     * 获取训练计划
     *
     * @param position
     */
    private void getTrainPlan(int position) {
        // The dialog is closed in onFinish, not onSuccess, so it also closes when no plan is
        // parsed.
        showProgressDialog();
        // Sends both the row's id and its planId.
        TrainPlanRequest.getInstance().getTrainPlan(aty, mAdapter.getItem(position).getId(), mAdapter.getItem(position).getPlanId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                TrainPlan trainPlan = JsonUtils.object(data, TrainPlan.class);
                // position is captured by the callback, so the row is read again when the response
                // arrives.
                TrainPlanCourseListActivity.getNewInstance(aty, getTrainee(position), trainPlan);
            }
        });
    }

    /**
     * 获取客户信息
     *
     * @param position
     * @return
     */
    private ClubTraineeInfo getTrainee(int position) {
        // Copies only id, name and photo from the list row; other ClubTraineeInfo fields keep
        // their defaults.
        ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
        clubTraineeInfo.setId(mAdapter.getItem(position).getId());
        clubTraineeInfo.setName(mAdapter.getItem(position).getName());
        clubTraineeInfo.setPhoto(mAdapter.getItem(position).getPhoto());
        return clubTraineeInfo;
    }

    private void search() {
        // The keyword is taken from the edit text only for page 0, and later pages keep it.
        // pageNum starts at 0 and grows by one per page received.
        if (pageNum == 0) {
            clubTraineeSearchCondition.setKeyword(edt.getText().toString());
        }
        TrainPlanRequest.getInstance().getAllTrainPlanList(aty, clubTraineeSearchCondition, pageNum, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Skips UI updates when the screen is already closing.
                if (isFinishing()) {
                    return;
                }
                if (clubTraineePlanDataInPage != null) {
                    // Load-more stays on while pages remain. For example, with 3 total pages:
                    // after the first page pageNum is 1 and 3 > 1 enables it; after the third, 3 >
                    // 3 is false and it is disabled.
                    if (clubTraineePlanDataInPage.getTotalPages() > pageNum) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // Ends the adapter's current load-more state so it can trigger again or show its
                // end.
                mAdapter.loadMoreComplete();
                // Switches the empty layout according to whatever the adapter now holds.
                setNoDataUI(el, mAdapter.getData());
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (isFinishing()) {
                    return;
                }
                // A TypeToken is needed so the generic DataInPage is parsed with ClubTraineePlan
                // elements.
                clubTraineePlanDataInPage = JsonUtils.object(data, new TypeToken<DataInPage<ClubTraineePlan>>() {
                }.getType());
                if (clubTraineePlanDataInPage != null) {
                    if (pageNum == 0) {
                        clubTraineePlans.clear();
                    }
                    clubTraineePlans.addAll(clubTraineePlanDataInPage.getData());
                    // pageNum only advances when a response is parsed, so a failed page is
                    // requested again with the same number.
                    pageNum++;
                    mAdapter.setNewData(clubTraineePlans);
                }
            }
        });
    }

    /**
     * One shared listener sends the back, cancel and confirm buttons through onViewClicked.
     */
    private final View.OnClickListener commonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onViewClicked(view);
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                // Builds a new allot holding the caller's plan ids followed by the ticked ones.
                TrainPlanAllot trainPlanAllot2 = new TrainPlanAllot();
                trainPlanAllot2.getPlanIds().addAll(trainPlanAllot.getPlanIds());
                trainPlanAllot2.getPlanIds().addAll(mAdapter.getSelectTrainPlanIds());
                // Reached only when both the incoming and the ticked id lists are empty.
                if (trainPlanAllot2.getPlanIds().size() <= 0) {
                    ViewInject.toastError("请选择训练计划");
                    return;
                }
                TrainerListActivity.getNewInstance(aty, trainPlanAllot2);
                break;

            default:
                break;
        }
    }
}
