/*
 * Shows the trainers of one training plan detail, both passed in at launch, and lets the plan's
 * creator or a club admin open TrainPlanTrainerListActivity to change them. initData builds the
 * adapter straight from the detail's trainer list and the plan's trainer id, without any network
 * request. When the selection screen posts SelectTrainPlanTrainerEvent, onEvent replaces the
 * detail's trainers and redraws the list on the main thread.
 */
package com.tortelin.trainer.assistant.ui.train.trainPlanManage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.adapter.train.TrainPlanDetailTrainerAdapter2;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.domain.train.TrainPlanDetail;
import com.tortelin.trainer.assistant.events.SelectTrainPlanTrainerEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainPlanTrainerListActivity2 extends BaseActivity  implements SwipeRefreshLayout.OnRefreshListener  {
    private BaseRefreshRecyclerview2Binding binding;
    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout mEmptyLayout;
    TextView tvConfirm;

    TrainPlanDetailTrainerAdapter2 mAdapter;
    /**
     * Both objects come from the launch extras and must be present, since initData and initWidget
     * dereference them.
     */
    TrainPlanDetail trainPlanDetail;
    TrainPlan trainPlan;
    public static void getNewInstance(Activity activity, TrainPlan trainPlan, TrainPlanDetail trainPlanDetail) {

        Bundle bundle = new Bundle();
        // Both objects travel as parcelables under fixed keys that initData reads back.
        bundle.putParcelable("trainPlan",trainPlan);
        bundle.putParcelable("trainPlanDetail",trainPlanDetail);
        ((BaseActivity) activity).showActivity(activity, TrainPlanTrainerListActivity2.class, bundle);
    }
    @Override
    public void initData() {
        super.initData();
        // Needed to receive SelectTrainPlanTrainerEvent from the selection screen; paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register( this);
        Bundle bundle =  getIntent().getExtras();
        if(bundle != null){
            trainPlanDetail = bundle.getParcelable("trainPlanDetail");
            trainPlan = bundle.getParcelable("trainPlan");
        }
        // The plan's trainer id goes to the adapter with the list; the adapter's getCreator result
        // is later passed to the selection screen.
        mAdapter = new TrainPlanDetailTrainerAdapter2(trainPlanDetail.getTrainers(),trainPlan.getTrainerId());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerview2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        mEmptyLayout = binding.el;
        tvConfirm = binding.tvConfirm;

    }
    @Override
    public void initWidget() {
        super.initWidget();
        srfList.setOnRefreshListener(this);
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("上课教练");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pageTitle = "训练计划" + toolbar.getToolbar().getTitle().toString();
        tvConfirm.setText("管理上课教练");
        // The manage button shows when the logged-in trainer owns the plan or the user is a club
        // admin, and is hidden otherwise.
        if (trainPlan.getTrainerId().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId()) || UserInfoManager.getInstance().getClub().isAdmin()) {
            tvConfirm.setVisibility(View.VISIBLE);
        } else {
            tvConfirm.setVisibility(View.GONE);
        }
        if (UserInfoManager.getInstance().getClub().isAdmin()) {
            tvConfirm.setVisibility(View.VISIBLE);
        }
        // Nothing is loaded here, so the empty layout is dismissed at once.
        emptyLayoutDismiss(mEmptyLayout);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked();
            }
        });
    }



    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so the adapter can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTrainPlanTrainerEvent event) {
        // The selection screen's list replaces the detail's trainers.
        trainPlanDetail.setTrainers(event.getTrainerLights());
        mAdapter.setNewData(trainPlanDetail.getTrainers());
    }

    @Override
    public void onRefresh() {
        // There is nothing to reload, so refreshing only stops the indicator.
        srfList.setRefreshing(false);
    }

    public void onViewClicked() {
        // Opens the selection in training plan mode with the current trainers preselected; passing
        // the plan id makes that screen save to the server first whenever the id is non-zero.
        TrainPlanTrainerListActivity.getNewInstance(aty,trainPlan.getTraineeId(),trainPlanDetail.getTrainers(),trainPlan.getId(),mAdapter.getCreator());
    }

}
