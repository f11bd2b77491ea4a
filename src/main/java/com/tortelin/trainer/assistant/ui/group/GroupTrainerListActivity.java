/*
 * Shows the trainers of one team in a pull-to-refresh list and lets the user toggle a trainer's
 * leader flag, remove a trainer after confirmation, or open the screen for adding trainers. The
 * team id comes in through the launching Bundle, is read in initData, and is passed to
 * GroupRequest.teamTrainers on every list load. The list reloads on each onResume and on each
 * swipe refresh, so coming back from the add screen shows new members. Leader changes and removals
 * edit the adapter's rows in place after the server reports success, instead of reloading the
 * list.
 */
package com.tortelin.trainer.assistant.ui.group;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.group.GroupTrainerListAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview4Binding;
import com.tortelin.trainer.assistant.domain.group.TeamTrainerLight;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.GroupRequest;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 小组教练列表
 */
public class GroupTrainerListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stays null when the activity is started without extras; getData and onViewClicked pass it on
     * as it is.
     */
    Long teamId;
    GroupTrainerListAdapter mAdapter;
    List<TeamTrainerLight> trainerLightList;

    /**
     * start the current page jump
     *
     * @param activity   activity
     * @param teamId 小组id
     */
    public static void getNewInstance(Activity activity, Long teamId) {
        Bundle bundle = new Bundle();
        // putLong takes a primitive, so teamId must not be null here or unboxing throws a
        // NullPointerException.
        bundle.putLong("teamId", teamId);
        ((BaseActivity) activity).showActivity(activity, GroupTrainerListActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        srfList.setOnRefreshListener(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getLong returns 0 when the key is absent, so a Bundle without teamId yields 0
            // rather than null.
            teamId = bundle.getLong("teamId");
        }
        // Created empty; rows arrive only through setNewData in getData.
        mAdapter = new GroupTrainerListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_set_leader: {
                    // Passes the inverse of the row's current flag, so a leader row sends false
                    // and any other row sends true.
                    setLeader(mAdapter.getItem(position).getId(), position, !mAdapter.getItem(position).isLeader());
                    break;
                }
                case R.id.tv_delete: {
                    // Removal runs only from the dialog's finish callback, after the user
                    // confirms.
                    UIHelper.create().getHintDialog(aty, "提示", "确认要移除当前教练么？", new CallBack() {
                        @Override
                        public void finish(String data) {
                            super.finish(data);
                            deleteTrainer(mAdapter.getItem(position).getId(), position);
                        }
                    });
                    break;
                }
            }
        });
    }


    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("小组教练管理");
        toolbar.setLeftListener(v -> GroupTrainerListActivity.this.finish());
        pageTitle = toolbar.getToolbar().getTitle().toString();
        tvConfirm.setText("添加教练");
        initClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData fetches the list on first display and again
        // whenever the user returns, for example from GroupSelectTrainerListActivity.
        getData();
    }

    private void getData() {
        GroupRequest.getInstance().teamTrainers(aty, teamId, 1, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                trainerLightList = JsonUtils.arrayListObject(response, new TypeToken<List<TeamTrainerLight>>() {
                }.getType());
                mAdapter.setNewData(trainerLightList);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Checks the adapter's current rows, not the parsed list, so the empty placeholder
                // matches what is actually displayed.
                setNoDataUI(el, "暂无小组教练", "", mAdapter.getData());
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
            }
        });
    }

    private void setLeader(Long uid, int pos, boolean flag) {
        showProgressDialog();
        GroupRequest.getInstance().leaderTrainer(aty, uid, flag, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Skips UI updates if the activity was closed or is closing while the request was
                // in flight.
                if (aty == null || aty.isFinishing()) return;
                ViewInject.toast(flag ? "设置成功" : "取消成功");
                // Updates only the clicked row's flag locally; for example, a row at position 2
                // with leader true becomes false after a successful cancel, and the toast reads
                // 取消成功.
                mAdapter.getData().get(pos).setLeader(flag);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    private void deleteTrainer(Long trainerId, int pos) {
        showProgressDialog();
        GroupRequest.getInstance().deleteTrainer(aty, trainerId, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (aty == null || aty.isFinishing()) return;
                ViewInject.toast("删除成功");
                // Drops the row at its click-time position and redraws the whole list instead of
                // refetching it.
                mAdapter.getData().remove(pos);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }


    private void initClickListeners() {
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked();
            }
        });
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * 添加教练
     */
    public void onViewClicked() {
        // The next screen gets the same team id, and when it closes, onResume reloads this list.
        GroupSelectTrainerListActivity.getNewInstance(aty, teamId);
    }


    private BaseRefreshRecyclerview4Binding binding;
    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    TextView tvConfirm;
    EmptyLayout el;

    @Override
    public void setRootView() {
        // All view fields below are assigned here, and initData and initWidget dereference them,
        // so both depend on this having run first.
        binding = BaseRefreshRecyclerview4Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        tvConfirm = binding.tvConfirm;
        el = binding.el;
    }
}
