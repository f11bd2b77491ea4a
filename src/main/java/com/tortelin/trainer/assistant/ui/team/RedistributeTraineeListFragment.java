/*
 * Lists a trainer's clients with checkboxes for choosing whom to transfer, plus a delete action on
 * each row. The arguments supply the trainerId and a 1-based search type, pos. getTrainee fetches
 * rows with pos, the search condition and trainerId, then replaces the adapter data and updates
 * the total count. After any change, isSelectAll recounts the selected rows and setSelectAllUI
 * shows the result. UpdateSearchTypeEvent and RefreshTraineeResourceListEvent trigger a refetch,
 * while RemoveTraineeEvent drops rows locally. SelectTrainerEvent changes the trainerId used by
 * the next fetch and by a transfer.
 */
package com.tortelin.trainer.assistant.ui.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.tortelin.trainer.assistant.domain.TransferTrainer;
import com.tortelin.trainer.assistant.domain.trainee.ClubTraineeSearchCondition;
import com.tortelin.trainer.assistant.events.RefreshTraineeResourceListEvent;
import com.tortelin.trainer.assistant.events.RemoveTraineeEvent;
import com.tortelin.trainer.assistant.events.SelectTrainerEvent;
import com.tortelin.trainer.assistant.events.UpdateSearchTypeEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.ui.traineeResource.TrainerListActivity;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 转移行动学员页面
 */
public class RedistributeTraineeListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private TraineeResourceTraineeListBinding binding;

    RecyclerView rv;
    SwipeRefreshLayout srfList;
    TextView tvDistribute;
    ImageView ivCheckStatus;
    EmptyLayout el;
    TextView tvSelectAll;
    TextView tvTotalNum;
    TraineeResourceTraineeAdapter mAdapter;
    /**
     * Holds the last successful fetch. onFinish passes it to the empty-state check, so a failed
     * request shows the previous result's state.
     */
    List<ClubTraineeInfo> clubTraineeInfos = new ArrayList<>();
    /**
     * The select-all click flips this flag. isSelectAll then recomputes it from the rows, so the
     * stored value always matches the data after each update.
     */
    boolean isSelectAll = false;
    TransferTrainer transferTrainer;
    /**
     * -1 means no trainer. Only a positive id switches the distribute button into transfer mode.
     */
    long trainerId = -1;
    int selectNum = 0;

    /**
     * pos is the 1-based trainee type, the activity's tab position plus one.
     */
    public static RedistributeTraineeListFragment getNewInstance(Long trainerId, int pos) {
        Bundle bundle = new Bundle();
        bundle.putLong("trainerId", trainerId);
        bundle.putInt("pos", pos);
        RedistributeTraineeListFragment redistributeTraineeListFragment = new RedistributeTraineeListFragment();
        redistributeTraineeListFragment.setArguments(bundle);
        return redistributeTraineeListFragment;
    }

    /**
     * Stays 1 when no arguments are set.
     */
    int pos = 1;

    private void getTrainee() {
        // Every fetch sends the current pos and trainerId, so changes from events take effect on
        // the next call.
        TraineeRequest.getInstance().getTraineeList2(_mActivity, pos, clubTraineeSearchCondition, true, trainerId, new HttpCallBack() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Drops the result if the host activity is gone or finishing, so views of a
                // closing screen are not touched.
                if (_mActivity == null || _mActivity.isFinishing()) {
                    return;
                }
                clubTraineeInfos = JsonUtils.listObject(t, new TypeToken<List<ClubTraineeInfo>>() {
                }.getType());
                mAdapter.setNewData(clubTraineeInfos);
                // Twelve rows, for example, render as "共 12 人", with the count at 14sp bold and
                // the surrounding text at 12sp.
                tvTotalNum.setText(new SpanUtils().append("共 ").setFontSize(12, true).append("" + clubTraineeInfos.size())
                        .setFontSize(14, true).setBold().append(" 人").setFontSize(12, true).create());
                isSelectAll();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
                // Runs after success or failure, so the spinner stops and the empty state updates
                // in both cases.
                setNoDataUI(el, clubTraineeInfos);
            }
        });
    }

    /**
     * Passed unchanged to every fetch. Nothing in this class modifies it.
     */
    ClubTraineeSearchCondition clubTraineeSearchCondition = new ClubTraineeSearchCondition();

    /**
     * Called from onCreateView after the view fields are bound. The EventBus registration here is
     * undone in onDestroyView.
     */
    private void initData() {
        pageTitle = "转移会员列表";
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            pos = bundle.getInt("pos");
            trainerId = bundle.getLong("trainerId", -1);
            // The button text set here later decides which branch onViewClicked takes.
            if (trainerId > 0) {
                tvDistribute.setText("转移会员");
            }
        }
        srfList.setOnRefreshListener(this);
        // Starts empty. getTrainee fills it.
        mAdapter = new TraineeResourceTraineeAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_check) {
                    //选中或取消选中
                    mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                    mAdapter.notifyItemChanged(position);
                    isSelectAll();

                } else if (view.getId() == R.id.rl_trainee_detail) {
                    // The detail screen receives a fresh object holding only the id, name and
                    // photo.
                    ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
                    clubTraineeInfo.setId(mAdapter.getItem(position).getId());
                    clubTraineeInfo.setName(mAdapter.getItem(position).getName());
                    clubTraineeInfo.setPhoto(mAdapter.getItem(position).getPhoto());
                    TraineeDetailActivity.getNewInstance(_mActivity, clubTraineeInfo);
                } else if (view.getId() == R.id.tv_delete) {
                    showProgressDialog();
                    // The id is captured before the request, so the right row is removed even if
                    // positions shift while the request runs.
                    final Long deleteTraineeId = mAdapter.getItem(position).getId();
                    TraineeRequest.getInstance().removeByAdmin(_mActivity, deleteTraineeId, new HttpCallBack() {

                        @Override
                        public void onSuccess(String t) {
                            super.onSuccess(t);
                            ViewInject.toast("删除成功");
                            // Removes the row locally without reloading. The row is matched by the
                            // trainee id captured when the delete was tapped.
                            Iterator<ClubTraineeInfo> deleteIterator = mAdapter.getData().iterator();
                            while (deleteIterator.hasNext()) {
                                if (deleteIterator.next().getId().equals(deleteTraineeId)) {
                                    deleteIterator.remove();
                                    break;
                                }
                            }
                            // Redraws all rows, then recalculates the count and selection summary
                            // from the remaining rows.
                            mAdapter.notifyDataSetChanged();
                            tvTotalNum.setText(new SpanUtils().append("共 ").setFontSize(12, true).append("" + mAdapter.getData().size())
                                    .setFontSize(14, true).setBold().append(" 人").setFontSize(12, true).create());
                            isSelectAll();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Closes the progress dialog after success or failure.
                            dialogDismiss();
                        }
                    });
                }
            }
        });
        getTrainee();
        // One object is reused for every distribute click. Its trainee ids are overwritten each
        // time.
        transferTrainer = new TransferTrainer();
        binding.llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvDistribute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    /**
     * Sets the flag to true and clears it on any unselected row. For example, 3 rows with 2
     * selected give false and selectNum 2, shown as "已选 2 人". An empty list leaves the flag true,
     * so the box shows checked with "已选 0 人".
     */
    private void isSelectAll() {
        isSelectAll = true;
        selectNum = 0;
        for (ClubTraineeInfo clubTraineeInfo : mAdapter.getData()) {
            if (clubTraineeInfo.isSelected()) {
                selectNum += 1;
            } else {
                isSelectAll = false;
            }
        }
        setSelectAllUI();
    }

    private void setSelectAllUI() {
        if (isSelectAll) {
            ivCheckStatus.setImageResource(R.mipmap.ic_checkbox_true);
            // When all rows are selected, the count comes from the row total rather than from
            // selectNum. The two agree because every row was counted.
            tvSelectAll.setText("已选 " + mAdapter.getData().size() + " 人");
        } else {
            ivCheckStatus.setImageResource(R.mipmap.ic_checkbox_false);
            if (selectNum > 0) {
                tvSelectAll.setText("已选 " + selectNum + " 人");
            } else {
                tvSelectAll.setText("全部");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment system attaches the returned
        // root.
        binding = TraineeResourceTraineeListBinding.inflate(inflater, container, false);
        rv = binding.rv;
        srfList = binding.srfList;
        tvDistribute = binding.tvDistribute;
        ivCheckStatus = binding.ivCheckStatus;
        el = binding.el;
        tvSelectAll = binding.tvSelectAll;
        tvTotalNum = binding.tvTotalNum;
        // Must follow the field assignments above, because initData uses those views.
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData. Clearing binding releases the view hierarchy.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    @Subscribe
    public void onEvent(SelectTrainerEvent event) {
        if (event.getClubTrainer() != null) {
            // Only stores the id. The list is not refetched until a refresh or another event
            // arrives.
            trainerId = event.getClubTrainer().getId();
        } else {
            trainerId = -1;
        }
    }

    @Override
    public void onRefresh() {
        getTrainee();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_select_all) {
            // Applies the flipped flag to every row, then recomputes it from the data. On an empty
            // list, that recount sets it back to true.
            isSelectAll = !isSelectAll;
            mAdapter.selectAll(isSelectAll);
            isSelectAll();
        } else if (id == R.id.tv_distribute) {
            transferTrainer.setTraineeIds(mAdapter.getSelectTraineeIds());
            // With nothing selected, shows an error and opens no screen.
            if (transferTrainer.getTraineeIds().size() <= 0) {
                ViewInject.toastError("请选择客户");
                return;
            }
            // Transfer mode, set in initData for a positive trainerId, sends this trainer as the
            // source to TransferTraineeActivity. Otherwise the selection goes to the trainer list.
            if (tvDistribute.getText().toString().equals("转移会员")) {
                transferTrainer.setTrainerId(trainerId);
                TransferTraineeActivity.getNewInstance(_mActivity, transferTrainer);
            } else {
                TrainerListActivity.getNewInstance(_mActivity, transferTrainer, false);
            }
        }
    }

    @Subscribe
    public void onEvent(UpdateSearchTypeEvent event) {
        // Takes the new 1-based type from the activity's tab row and reloads right away.
        pos = event.getSearchType();
        getTrainee();
    }

    @Subscribe
    public void onEvent(RemoveTraineeEvent event) {
        // Each id searches the whole list with its own iterator, so ids are removed in any order
        // and an absent id does not stop further removals.
        for (Long traineeId : event.getTraineeIds()) {
            Iterator<ClubTraineeInfo> iterator = mAdapter.getData().iterator();
            while (iterator.hasNext()) {
                ClubTraineeInfo traineeInfo = iterator.next();
                if (traineeInfo.getId().equals(traineeId)) {
                    iterator.remove();
                    break;
                }
            }
        }
        // Redraws once after all removals instead of once per row.
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(RefreshTraineeResourceListEvent event) {
        // Reloads the whole list from the server.
        getTrainee();
    }
}
