/*
 * Shows a paged, pull-to-refresh list of trainee training plans filtered by a stored search
 * condition, and lets the user select plans one by one or all at once so that the chosen plan ids
 * can be sent to a trainer list or a search screen. Each successful getTrainPlanList call requests
 * page pageNum, appends the rows to clubTraineePlans, advances pageNum and hands the list to the
 * adapter. isSelectAll then recounts the selection and loadFinish decides whether more pages can
 * load. A pull to refresh or a RefreshTrainPlanEvent resets pageNum to 0, so the next response
 * replaces the list. A TrainPlanAllotEvent adds a trainer name to the matching plans and deselects
 * them. The view fields are assigned in setRootView and every other method reads them, so it must
 * run before them.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.TrainPlanManageListAdapter;
import com.tortelin.trainer.assistant.databinding.TrainPlanManageListBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.domain.train.ClubTraineePlan;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAllot;
import com.tortelin.trainer.assistant.domain.trainee.ClubTraineeSearchCondition;
import com.tortelin.trainer.assistant.events.RefreshTrainPlanEvent;
import com.tortelin.trainer.assistant.events.train.TrainPlanAllotEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.ui.traineeResource.TrainerListActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.widget.AutoHeightViewPager;
import com.tortelin.trainer.assistant.widget.CustomLoadMoreView;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 一键下达
 */
public class TrainPlanManageListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Empty-state layout, passed to setNoDataUI together with the adapter data after every success
     * or failure.
     */
    EmptyLayout el;
    SwipeRefreshLayout srfList;
    CustomToolBar toolbar;
    RecyclerView rv;
    AutoHeightViewPager mViewPager;

    TrainPlanManageListAdapter mAdapter;
    TrainPlanManageFilterFragment trainPlanManageFilterFragment;
    ClubTraineeSearchCondition clubTraineeSearchCondition;

    /**
     * Last parsed page response; loadFinish compares its total page count with pageNum.
     */
    DataInPage<ClubTraineePlan> clubTraineePlanDataInPage;
    /**
     * Index of the next page to request, starting at 0; a success while it is 0 clears the
     * accumulated list before appending.
     */
    int pageNum = 0;
    ImageView ivCheckStatus;
    TextView tvSelectAll;
    TextView tvTotalNum;
    /**
     * Recomputed from the adapter rows by isSelectAll(); it becomes true when the list is empty,
     * because no unselected row is found.
     */
    boolean isSelectAll = false;
    int selectNum = 0;
    LinearLayout llSelectAll;
    TextView tvDistribute;
    /**
     * Rows accumulated across pages; the same list instance is passed to setNewData after each
     * page.
     */
    List<ClubTraineePlan> clubTraineePlans = new ArrayList<>();

    /**
     * Reused holder whose plan ids are overwritten with the current selection before each
     * navigation to the search or trainer screen.
     */
    TrainPlanAllot trainPlanAllot = new TrainPlanAllot();
    private TrainPlanManageListBinding binding;

    @Override
    public void initData() {
        super.initData();
        // Loads the saved filter with the same argument that the RefreshTrainPlanEvent handler
        // uses, so both read the same stored condition.
        clubTraineeSearchCondition = PreferUtils.getFilterCondition(3);
        // Registered here and unregistered in onDestroy, so both @Subscribe handlers receive
        // events only while the activity exists.
        EventBus.getDefault().register(this);
        trainPlanManageFilterFragment = TrainPlanManageFilterFragment.newInstance();
        mViewPager.setOffscreenPageLimit(1);
        // Single-page pager whose only page is the one filter fragment instance created above.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return trainPlanManageFilterFragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });

        // 页面改变的监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // positionOffset：当前页面偏移的百分比
            // positionOffsetPixels：当前页面偏移的像素位置
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            // 当页面被选择时，这个方法会被调用，position 参数是被选中页面的 position
            @Override
            public void onPageSelected(int position) {
                // Requests a new measure and layout pass whenever a page is selected.
                mViewPager.requestLayout();
            }

            // 当页面滚动状态改变时，这个方法会被调用
            // 当页面开始滚动时，state 的值为 1，表示正在被拖拽
            // 当页面已经松手开始自动滚动到最终位置时，state 的值为 2
            // 当页面的位置固定时，state 的值为 0
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        srfList.setOnRefreshListener(this);
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(getString(R.string.trainee_train_plan));
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The search action passes the currently selected plan ids, so a search screen opened with
        // nothing selected gets an empty id list.
        toolbar.setMenu(R.menu.search_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menu) {

                trainPlanAllot.setPlanIds(mAdapter.getSelectTrainPlanIds());
                TrainPlanSearchActivity.getNewInstance(aty, trainPlanAllot);
                return false;
            }
        });

        // Hides the second item of the inflated search menu; index 1 needs the menu to hold at
        // least two items.
        toolbar.getToolbar().getMenu().getItem(1).setVisible(false);

        // Starts with no data; rows arrive through setNewData in getTrainPlanList.
        mAdapter = new TrainPlanManageListAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        rv.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 8), 0));
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests page pageNum, which already points past the last page that loaded.
                getTrainPlanList();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    // Toggles only this row, then redraws and recounts so that the select-all icon
                    // and counter follow the change.
                    case R.id.iv_check://选择
                        mAdapter.getItem(position).setSelect(!mAdapter.getItem(position).isSelect());
                        mAdapter.notifyDataSetChanged();
                        isSelectAll();
                        break;
                    case R.id.v_trainee_detail://点击客户头像,查看客户详情

                        TraineeDetailActivity.getNewInstance(aty, getTrainee(position));
                        break;
                    case R.id.v_train_plan:
                        getTrainPlan(position);//点击计划详情
                        break;
                }
            }
        });
        // The first page request runs 200 ms later on the handler of the current thread, not
        // during initWidget itself.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getTrainPlanList();
            }
        }, 200);
    }

    /**
     * Fetches the full plan for the tapped row by its id and plan id and shows a progress dialog,
     * which onFinish dismisses. On success it opens the course list with the plan and a trainee
     * built from the same position.
     */
    private void getTrainPlan(final int position) {
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlan(aty, mAdapter.getItem(position).getId(), mAdapter.getItem(position).getPlanId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                TrainPlan trainPlan = JsonUtils.object(json, TrainPlan.class);
                TrainPlanCourseListActivity.getNewInstance(aty, getTrainee(position), trainPlan);
            }
        });
    }


    /**
     * Builds a light trainee object that holds only the id, name and photo copied from the row at
     * the given position.
     */
    private ClubTraineeInfo getTrainee(int position) {
        ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
        clubTraineeInfo.setId(mAdapter.getItem(position).getId());
        clubTraineeInfo.setName(mAdapter.getItem(position).getName());
        clubTraineeInfo.setPhoto(mAdapter.getItem(position).getPhoto());
        return clubTraineeInfo;
    }

    /**
     * Requests one page of plans with the current filter and pageNum, and merges it into the list
     * on success.
     */
    private void getTrainPlanList() {
        TrainPlanRequest.getInstance().getAllTrainPlanList(aty, clubTraineeSearchCondition, pageNum, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Drops the response if the activity is already closing, so no views are touched
                // after finish.
                if (isFinishing()) return;
                clubTraineePlanDataInPage = JsonUtils.object(json,
                        new TypeToken<DataInPage<ClubTraineePlan>>() {
                        }.getType());
                if (clubTraineePlanDataInPage != null) {
                    // A zero pageNum means a first load or a refresh, so earlier rows are dropped
                    // instead of duplicated.
                    if (pageNum == 0) clubTraineePlans.clear();
                    clubTraineePlans.addAll(clubTraineePlanDataInPage.getData());
                    pageNum++;
                    mAdapter.setNewData(clubTraineePlans);
                    tvTotalNum.setText(new SpanUtils()
                            .append("共 ").setFontSize(12, true)
                            .append(clubTraineePlanDataInPage.getTotalElements() + "")
                            .setFontSize(14, true).setBold()
                            .append(" 个").setFontSize(12, true)
                            .create());
                    // Appended rows change the row count, so the select-all state and counter are
                    // recomputed.
                    isSelectAll();
                }
                // Runs even when parsing gave null; loadFinish then sees a null page and turns
                // load-more off.
                loadFinish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                if (isFinishing()) return;
                // After a failure, load-more stays off until a refresh or a RefreshTrainPlanEvent
                // starts again from page 0.
                mAdapter.setEnableLoadMore(false);
                mAdapter.loadMoreComplete();
                setNoDataUI(el, mAdapter.getData());
                if (srfList != null)
                    srfList.setRefreshing(false);
            }
        });
    }

    /**
     * Counts the selected rows and sets isSelectAll only if no row is unselected. For example,
     * with three rows of which two are selected, selectNum is 2, isSelectAll is false and the
     * label reads "已选 2 个".
     */
    private void isSelectAll() {
        isSelectAll = true;
        selectNum = 0;
        for (ClubTraineePlan ctp : mAdapter.getData()) {
            if (ctp.isSelect()) {
                selectNum++;
            } else {
                isSelectAll = false;
            }
        }
        setSelectAllUI();
    }


    /**
     * Enables load-more only while the server reports more pages than have been loaded. With 3
     * total pages, pageNum is 1 after the first success and 1 < 3 keeps it on; after the third
     * success 3 > 3 is false and it turns off.
     */
    private void loadFinish() {
        if (isFinishing()) return;
        if (null != clubTraineePlanDataInPage && clubTraineePlanDataInPage.getTotalPages() > pageNum) {
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
        }
        mAdapter.loadMoreComplete();
        if (srfList != null)
            srfList.setRefreshing(false);
        setNoDataUI(el, mAdapter.getData());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the saved filter and restarts from page 0, so the next response replaces the whole
     * list.
     */
    @Subscribe
    public void onEvent(RefreshTrainPlanEvent event) {
        clubTraineeSearchCondition  = PreferUtils.getFilterCondition(3);
        pageNum = 0;
        getTrainPlanList();
    }


    @Override
    public void onRefresh() {
        // Pull to refresh restarts paging at 0 with the unchanged filter.
        pageNum = 0;
        getTrainPlanList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_all://全选
                // Flips the flag and applies it to every row; isSelectAll() then recomputes the
                // flag from the rows themselves.
                isSelectAll = !isSelectAll;
                mAdapter.selectAll(isSelectAll);
                isSelectAll();
                break;
            case R.id.tv_distribute://一键下达
                // Collects the selected plan ids and opens the trainer list only when at least one
                // plan is selected; otherwise it shows an error toast.
                trainPlanAllot.setPlanIds(mAdapter.getSelectTrainPlanIds());
                if (trainPlanAllot.getPlanIds().size() <= 0) {
                    ViewInject.toastError("请选择训练计划");
                    return;
                }
                TrainerListActivity.getNewInstance(aty, trainPlanAllot);
                break;
        }
    }

    /**
     * With everything selected, the label shows the total row count; otherwise it shows the
     * selected count, or "全部" when nothing is selected.
     */
    private void setSelectAllUI() {
        if (isSelectAll) {//全选图标
            ivCheckStatus.setImageResource(R.mipmap.ic_checkbox_true);
            tvSelectAll.setText("已选 " + mAdapter.getData().size() + " 个");
        } else {
            ivCheckStatus.setImageResource(R.mipmap.ic_checkbox_false);
            if (selectNum > 0)
                tvSelectAll.setText("已选 " + selectNum + " 个");
            else
                tvSelectAll.setText("全部");
        }
    }

    @Override
    public void setRootView() {
        // Inflates the view binding, sets it as the content view and copies each bound view into
        // the fields that the other methods use, then routes both bottom-bar clicks to
        // onViewClicked.
        binding = TrainPlanManageListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        el = binding.el;
        srfList = binding.srfList;
        toolbar = binding.toolbar;
        rv = binding.rv;
        mViewPager = binding.vp;
        ivCheckStatus = binding.ivCheckStatus;
        tvSelectAll = binding.tvSelectAll;
        tvTotalNum = binding.tvTotalNum;
        llSelectAll = binding.llSelectAll;
        tvDistribute = binding.tvDistribute;
        llSelectAll.setOnClickListener(this::onViewClicked);
        binding.tvDistribute.setOnClickListener(this::onViewClicked);

    }

    /**
     * Updates every loaded row whose plan was allotted, then redraws the whole list once and
     * recounts the selection, because the rows that were handled become unselected.
     */
    @Subscribe
    public void onEvent(TrainPlanAllotEvent event) {
        for (ClubTraineePlan ctp : mAdapter.getData()) {
            // Plans are matched by plan id. The trainer name is appended with "、" unless it is
            // already one of the names in the joined string. Each allotted
            // plan is then deselected.
            if (event.getPlanIds().contains(ctp.getPlanId())) {//给相应的训练计划加上训练师
                if (TextUtils.isEmpty(ctp.getPlanTrainerNames())) {
                    ctp.setPlanTrainerNames(event.getTrainerName());
                } else if (!Arrays.asList(ctp.getPlanTrainerNames().split("、")).contains(event.getTrainerName())) {//处理训练师已经存在的情况
                    ctp.setPlanTrainerNames(ctp.getPlanTrainerNames() + "、" + event.getTrainerName());
                }
                ctp.setSelect(false);
            }
        }
        mAdapter.notifyDataSetChanged();
        isSelectAll();
    }
}
