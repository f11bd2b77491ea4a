/*
 * A screen where the user picks trainers to add to one group. getNewInstance passes the group id
 * in the extras, initData reads it, and initWidget sets up the list and loads the candidates
 * through getData. Each tap toggles an item's selected flag and updates the selectNum counter. The
 * counter drives the confirm button's label and whether it is enabled. Confirming sends the
 * selected ids from the adapter to addTrainer and closes the screen on success. Each reload resets
 * both the counter and the button.
 */
package com.tortelin.trainer.assistant.ui.group;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.adapter.group.GroupSelectTrainerAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.domain.group.TeamTrainerLight;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.GroupRequest;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GroupSelectTrainerListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    Long teamId;

    CustomToolBar toolbar;

    GroupSelectTrainerAdapter mAdapter;

    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout mEmptyLayout;
    TextView tvConfirm;

    List<TeamTrainerLight> trainerLightList = new ArrayList<>();
    int selectNum = 0;

    private BaseRefreshRecyclerview2Binding binding;

    /**
     * The caller must be a BaseActivity, because the cast fails for any other Activity. The
     * "teamId" key must match the one read in initData.
     */
    public static void getNewInstance(Activity aty, long teamId) {
        Bundle bundle = new Bundle();
        bundle.putLong("teamId", teamId);
        ((BaseActivity) aty).showActivity(aty, GroupSelectTrainerListActivity.class, bundle);
    }

    private void initClickListeners() {
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }

    public void getData() {
        // The 2 is passed to the request unchanged.
        GroupRequest.getInstance().teamTrainers(aty, teamId, 2, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();

                // The empty state is checked against trainerLightList, which still holds the
                // previous result if the load failed.
                setNoDataUI(mEmptyLayout, "暂无教练", "", trainerLightList);
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                trainerLightList = JsonUtils.arrayListObject(t, new TypeToken<List<TeamTrainerLight>>() {
                }.getType());
                mAdapter.setNewData(trainerLightList);
                // The counter and button are reset together with the new list, so the count starts
                // again from zero for the newly loaded items.
                selectNum = 0;
                tvConfirm.setText("确认添加");
                tvConfirm.setEnabled(false);
                tvConfirm.setAlpha(0.5f);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // With no extras, teamId stays null and is passed to the requests as null.
        if (bundle != null) {
            teamId = bundle.getLong("teamId");
        }

        // Confirm starts disabled and dimmed to half opacity until at least one trainer is
        // selected.
        tvConfirm.setText("确认添加");
        tvConfirm.setEnabled(false);
        tvConfirm.setAlpha(0.5f);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        srfList.setOnRefreshListener(this);
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        toolbar.getToolbar().setTitle("选择教练");
        pageTitle = toolbar.getToolbar().getTitle().toString();
        initClickListeners();

        mAdapter = new GroupSelectTrainerAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The flag is flipped first, and the counter then follows the new state. For
                // example, selecting two rows gives 2 and the label shows that count. Deselecting
                // both brings it back to 0, which disables the button again.
                mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                mAdapter.notifyDataSetChanged();

                if (mAdapter.getItem(position).isSelected()) {
                    selectNum++;
                }else {
                    selectNum--;
                }

                if (selectNum > 0) {
                    tvConfirm.setText("确认添加（" + selectNum + "）");
                    tvConfirm.setEnabled(true);
                    tvConfirm.setAlpha(1f);
                } else {
                    tvConfirm.setText("确认添加");
                    tvConfirm.setEnabled(false);
                    tvConfirm.setAlpha(0.5f);
                }
            }
        });
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    public void onViewClicked() {
        // The ids come from the adapter, not from selectNum. An empty result shows an error and
        // sends no request.
        List<Long> trainerIdList = mAdapter.getSelectTrainer();
        if (trainerIdList.size() == 0) {
            ViewInject.toastError("请选择教练");
            return;
        }
        showProgressDialog();
        GroupRequest.getInstance().addTrainer(aty, teamId, trainerIdList, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                ViewInject.toast("添加成功");
                // The screen closes only after the server confirms the addition.
                finish();
            }
        });
    }

    public void filterTrainer() {

    }

    @Override
    public void setRootView() {
        // initData and initWidget use these fields, so they must be bound before those run.
        binding = BaseRefreshRecyclerview2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        mEmptyLayout = binding.el;
        tvConfirm = binding.tvConfirm;
    }
}
