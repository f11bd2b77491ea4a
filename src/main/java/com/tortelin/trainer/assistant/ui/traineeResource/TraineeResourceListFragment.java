/*
 * Shows a paged, selectable list of club trainees, either assigned to a trainer or not yet
 * assigned, and hands the selected ones on for transfer or assignment. onCreateView binds the
 * views and calls initData, which registers for EventBus events, sets up the adapter and loads the
 * first page through getTrainee. Every page response goes through the shared callBack, which
 * appends rows to clubTraineeInfos, advances pageIndex and turns load-more on or off.
 * Pull-to-refresh and the trainer, search-type and refresh events reset pageIndex to 0 before
 * reloading, while row taps and removal events edit the adapter's data in place.
 */
package com.tortelin.trainer.assistant.ui.traineeResource;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.traineeResource.TraineeResourceTraineeAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.TraineeResourceTraineeListBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.domain.TransferTrainer;
import com.tortelin.trainer.assistant.events.RefreshTraineeResourceListEvent;
import com.tortelin.trainer.assistant.events.RemoveTraineeEvent;
import com.tortelin.trainer.assistant.events.SelectTrainerEvent;
import com.tortelin.trainer.assistant.events.UpdateSearchTypeEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.http.request.TraineeResourceRequest;
import com.tortelin.trainer.assistant.ui.team.TransferTraineeActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.widget.CustomLoadMoreView;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TraineeResourceListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private TraineeResourceTraineeListBinding binding;
    EmptyLayout el;
    SwipeRefreshLayout srfList;
    RecyclerView rv;
    TextView tvTotalNum;
    TextView tvDistribute;
    ImageView ivCheckStatus;
    TextView tvSelectAll;
    LinearLayout llSelectAll;
    private boolean isAllotted = false; //是否是 已分配

    TraineeResourceTraineeAdapter mAdapter;

    int pageIndex = 0;
    int requestSeq = 0;

    TransferTrainer transferTrainer;

    DataInPage<ClubTraineeInfo> dataInPage;
    List<ClubTraineeInfo> clubTraineeInfos = new ArrayList<>();

    /**
     * trainerId must be non-null, because it is unboxed into the primitive long that putLong
     * takes.
     */
    public static TraineeResourceListFragment getNewInstance(boolean isAllotted, Long trainerId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAllotted", isAllotted);
        bundle.putLong("trainerId", trainerId);
        TraineeResourceListFragment fragment = new TraineeResourceListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TraineeResourceTraineeListBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        rv = binding.rv;
        srfList = binding.srfList;
        tvDistribute = binding.tvDistribute;
        ivCheckStatus = binding.ivCheckStatus;
        llSelectAll = binding.llSelectAll;
        el = binding.el;
        tvSelectAll = binding.tvSelectAll;
        tvTotalNum = binding.tvTotalNum;

        binding.llSelectAll.setOnClickListener(this::onViewClicked);
        binding.tvDistribute.setOnClickListener(this::onViewClicked);

        initData();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData, which runs on every onCreateView, so each view
        // registers once and unregisters once.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    private void initData() {
        pageTitle = "客户资源列表";
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (null != bundle) {
            isAllotted = bundle.getBoolean("isAllotted");
            // Without a stored trainer the id falls back to -1, so the transfer label is set only
            // for a real positive id.
            trainerId = bundle.getLong("trainerId", -1);
            if (trainerId > 0) {
                tvDistribute.setText("转移会员");
            }
        }
        // Runs after the trainerId check, so personal-distribution mode overrides the transfer
        // label; onViewClicked later chooses its action by this label text.
        if (((TraineeResourceIndexActivity)_mActivity).isTrainerPersonalDistribution) {
            tvDistribute.setText("添加");
        }

        srfList.setOnRefreshListener(this);

        mAdapter = new TraineeResourceTraineeAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getTrainee();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_check) {
                    // Toggles one row and then recounts the whole list, so the select-all box and
                    // the count follow single taps.
                    mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                    mAdapter.notifyItemChanged(position);
                    isSelectAll();
                } else if (view.getId() == R.id.rl_trainee_detail){
                    ClubTraineeInfo traineeInfo = new ClubTraineeInfo();
                    traineeInfo.setId(mAdapter.getItem(position).getId());
                    traineeInfo.setName(mAdapter.getItem(position).getName());
                    traineeInfo.setPhoto(mAdapter.getItem(position).getPhoto());
                    TraineeDetailActivity.getNewInstance(_mActivity, traineeInfo);
                } else if (view.getId() == R.id.tv_delete) {
                    // The dialog is closed in onFinish, which dismisses it whether or not the
                    // removal succeeds.
                    showProgressDialog();
                    final Long deleteTraineeId = mAdapter.getItem(position).getId();
                    TraineeRequest.getInstance().removeByAdmin(_mActivity, deleteTraineeId, new HttpCallBack() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dialogDismiss();
                        }

                        @Override
                        public void onSuccess(String result) {
                            super.onSuccess(result);
                            ViewInject.toast("删除成功");
                            // The row is matched by the trainee id captured when the delete was
                            // tapped, as the list may have changed since.
                            for (ClubTraineeInfo traineeInfo : mAdapter.getData()) {
                                if (traineeInfo.getId().equals(deleteTraineeId)) {
                                    mAdapter.getData().remove(traineeInfo);
                                    break;
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            isSelectAll();
                        }
                    });
                }
            }
        });

        getTrainee();

        // Created once and reused by each distribute click, which overwrites its ids and trainee
        // list before any use.
        transferTrainer = new TransferTrainer();
    }

    private void getTrainee() {
        // Each request takes a new sequence number; only the response whose number still equals
        // requestSeq reaches the shared callBack. Example: refreshing twice quickly sends seq 1
        // and 2, and the late reply to seq 1 only runs the base callbacks, so it neither adds rows
        // nor moves pageIndex.
        final int seq = ++requestSeq;
        HttpCallBack requestCallBack = new HttpCallBack() {
            @Override
            public void onFinish() {
                if (seq == requestSeq) {
                    callBack.onFinish();
                } else {
                    super.onFinish();
                }
            }

            @Override
            public void onSuccess(String result) {
                if (seq == requestSeq) {
                    callBack.onSuccess(result);
                } else {
                    super.onSuccess(result);
                }
            }
        };
        // Both lists send the current pageIndex and searchType, and the assigned list also sends
        // the selected trainerId.
        if (isAllotted) {
            TraineeResourceRequest.getInstance().getAllottedTrainee(_mActivity, pageIndex, trainerId, searchType, requestCallBack);
        } else {
            TraineeResourceRequest.getInstance().getUnAllotTrainee(_mActivity, pageIndex, searchType, requestCallBack);
        }
    }

    boolean isSelectAll = false;
    long trainerId = -1;
    /**
     * Shared by every list request through the wrapper in getTrainee, so it reads the fragment's
     * current pageIndex and dataInPage rather than per-request copies.
     */
    HttpCallBack callBack = new HttpCallBack() {

        @Override
        public void onFinish() {
            super.onFinish();
            if (null != srfList) {
                srfList.setRefreshing(false);
                if (null != dataInPage) {
                    // pageIndex counts the pages loaded so far. With getTotalPages() 3, loading
                    // more stays on after pages one and two (3 > 1, 3 > 2) and turns off at
                    // pageIndex 3.
                    if (dataInPage.getTotalPages() > pageIndex) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    // With no page parsed yet, for example when the first request fails, loading
                    // more stays off.
                    mAdapter.setEnableLoadMore(false);
                }
                mAdapter.loadMoreComplete();
            }
            setNoDataUI(el, clubTraineeInfos);
        }

        @Override
        public void onSuccess(String result) {
            super.onSuccess(result);
            if (null == tvTotalNum) { //防止网络响应 推迟，页面消失后 取值
                return;
            }
            dataInPage = (DataInPage<ClubTraineeInfo>) JsonUtils.object(result, new TypeToken<DataInPage<ClubTraineeInfo>>() {
            }.getType());
            // A zero pageIndex means a refresh or a new filter, so earlier rows are dropped before
            // the new page is added; other pages are appended.
            if (pageIndex == 0) {
                clubTraineeInfos.clear();
            }
            clubTraineeInfos.addAll(dataInPage.getData());

            // The adapter gets the same list object each time, so it shows all pages loaded since
            // the last reset.
            mAdapter.setNewData(clubTraineeInfos);

            tvTotalNum.setText(new SpanUtils()
                    .append("共 ").setFontSize(12, true)

                    .append("" + dataInPage.getTotalElements()).setFontSize(14, true)
                    .setBold()
                    .append(" 人").setFontSize(12, true)

                    .create());
            // Advanced only after a successful parse, so a failed page is requested again with the
            // same index on the next load-more.
            pageIndex ++;
            isSelectAll();
        }
    };

    @Override
    public void onRefresh() {
        // Starts again from the first page; the success handler clears the old rows when this page
        // arrives.
        pageIndex = 0;
        getTrainee();
    }

    @Subscribe
    public void onEvent(SelectTrainerEvent selectTrainerEvent) {
        if (null != selectTrainerEvent.getClubTrainer()) {
            // A null trainer clears the selection back to -1.
            trainerId = selectTrainerEvent.getClubTrainer().getId();
        } else {
            trainerId = -1;
        }
        // The unassigned list does not filter by trainer, so it keeps its rows and only stores the
        // id for later transfers.
        if (isAllotted) { //已分配 时 ，更改教练id 再 刷新列表

            pageIndex = 0;
            getTrainee();
        }
    }

    /**
     * isSelectAll is true only when every row is selected. An empty list leaves it true, so the
     * box shows checked with a count of 0.
     */
    private void isSelectAll() {
        isSelectAll = true;
        selectNum = 0;
        for (ClubTraineeInfo traineeInfo : mAdapter.getData()) {
            if (traineeInfo.isSelected()) {
                selectNum++;
            } else {
                isSelectAll = false;
            }
        }
        setSelectAllUI();
    }
    int selectNum = 0;

    @Subscribe
    public void onEvent(UpdateSearchTypeEvent updateSearchTypeEvent) {
        // A new search type changes the result set, so paging restarts from the first page.
        searchType = updateSearchTypeEvent.getSearchType();
        pageIndex = 0;
        getTrainee();
    }
    int searchType = 1;

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_select_all) {
            // Flips the stored state, applies it to all rows, then recounts so selectNum and the
            // label match the rows.
            isSelectAll = !isSelectAll;
            mAdapter.selectAll(isSelectAll);
            isSelectAll();
        } else if (id == R.id.tv_distribute) {
            transferTrainer.setTraineeIds(mAdapter.getSelectTraineeIds());
            transferTrainer.setTrainedInfos(mAdapter.getSelectTrainees());
            // With nothing selected, no screen opens and only an error toast is shown.
            if (transferTrainer.getTraineeIds().size() > 0) {
                // The label set in initData picks the action: transfer with the current trainerId,
                // assignment through the host activity, or, for any other label, picking a trainer
                // from a list.
                if (tvDistribute.getText().toString().equals("转移会员")) {
                    transferTrainer.setTrainerId(trainerId);
                    TransferTraineeActivity.getNewInstance(_mActivity, transferTrainer);
                } else if (tvDistribute.getText().toString().equals("添加")) {
                    ((TraineeResourceIndexActivity)_mActivity).allotTrainees(transferTrainer.getTraineeIds(), transferTrainer.getTrainedInfos());
                }

                else {
                    TrainerListActivity.getNewInstance(_mActivity, transferTrainer, false);
                }
            } else {
                ViewInject.toastError("请选择客户");
            }
        }
    }

    private void setSelectAllUI() {
        if (isSelectAll) {
            ivCheckStatus.setImageResource(R.mipmap.ic_checkbox_true);
            // When all rows are selected the count is the list size, which equals selectNum in
            // that case.
            tvSelectAll.setText("已选 " + mAdapter.getData().size() + " 人");
        } else {
            ivCheckStatus.setImageResource(R.mipmap.ic_checkbox_false);
            if (selectNum > 0) {
                tvSelectAll.setText("已选 " + selectNum + " 人");
            } else {
                // With no row selected the label shows the plain select-all text instead of a
                // count of 0.
                tvSelectAll.setText("全部");
            }
        }
    }

    @Subscribe
    public void onEvent(RemoveTraineeEvent removeTraineeEvent) {
        // Each id searches the whole list with its own iterator, so ids are removed in any order
        // and an absent id does not stop further removals.
        for (Long id : removeTraineeEvent.getTraineeIds()) {
            Iterator<ClubTraineeInfo> iterator = mAdapter.getData().iterator();
            while (iterator.hasNext()) {
                ClubTraineeInfo traineeInfo = iterator.next();
                if (traineeInfo.getId().equals(id)) {
                    iterator.remove();
                    break;
                }
            }
        }

        // A single full refresh after all removals, since rows may have gone from several
        // positions.
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(RefreshTraineeResourceListEvent event) {
        // Reloads from the first page while keeping the current trainer and search type.
        pageIndex = 0;
        getTrainee();
    }
}
