/*
 * Shows the club's trainers whose invite is accepted, lets the user pick one, and acts on that
 * pick in one of three modes set by launch extras. With isFilter it only reports the choice, or
 * null, through SelectTrainerEvent. With a trainPlanAllot it batch-allots those plans to the
 * chosen trainer; otherwise it allots the trainee ids carried in transferTrainer. getData loads
 * the list and filterTrainer prunes it and preselects trainerId, while the adapter's selectPos
 * holds the single choice that onViewClicked reads. Pull-to-refresh repeats the load.
 */
package com.tortelin.trainer.assistant.ui.traineeResource;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.adapter.team.TeamTrainerForDistributeAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.domain.ClubTrainer;
import com.tortelin.trainer.assistant.domain.TransferTrainer;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAllot;
import com.tortelin.trainer.assistant.enums.ClubInviteStatus;
import com.tortelin.trainer.assistant.events.RefreshTraineeResourceListEvent;
import com.tortelin.trainer.assistant.events.SelectTrainerEvent;
import com.tortelin.trainer.assistant.events.train.TrainPlanAllotEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.http.request.TraineeResourceRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.train.TrainPlanSearchActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索资源列表-选择教练
 */
public class TrainerListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private BaseRefreshRecyclerview2Binding binding;

    /**
     * Holds the filtered trainer list. filterTrainer removes entries from it in place and hands
     * this same list to the adapter.
     */
    List<ClubTrainer> clubTrainers = new ArrayList<>();
    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            transferTrainer = bundle.getParcelable("transferTrainer");
            isFilter=bundle.getBoolean("isFilter");
            // Reads 0 when no trainerId was passed, and then only a trainer whose id is 0 would be
            // preselected.
            trainerId=bundle.getLong("trainerId",0);
            trainPlanAllot=bundle.getParcelable("trainPlanAllot");
        }
    }
    /**
     * Non-null only through the plan overload of getNewInstance. When present, it selects plan
     * allotment over trainee allotment.
     */
    TrainPlanAllot trainPlanAllot;
    boolean isFilter=false;
    long trainerId;
    TransferTrainer transferTrainer;

    /**
     * Drops trainers whose invite status is not accepted and preselects the one matching trainerId
     * by its index in the filtered list. For example, ids 5 (accepted), 7 (pending) and 9
     * (accepted) with trainerId 9 leave [5, 9] and select position 1, because pos counts only the
     * trainers kept.
     */
    public void  filterTrainer(){
        int pos=0;
        // An explicit Iterator is used so entries can be removed while walking the list.
        for (Iterator<ClubTrainer> iterator = clubTrainers.iterator(); iterator.hasNext(); ) {
            ClubTrainer clubTrainer = iterator.next();
            if (clubTrainer.getInviteStatus() != ClubInviteStatus.Accepeted.value()) iterator.remove();
            else{
                if (trainerId==clubTrainer.getId())mAdapter.setSelectPos(pos);
                pos++;
            }
        }
        mAdapter.setNewData(clubTrainers);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        srfList.setOnRefreshListener(this);
        toolbar.setBlackTheme();
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                aty.finish();
            }
        });
        toolbar.getToolbar().setTitle("选择教练");
        // pageTitle copies the toolbar title that was just set.
        pageTitle = toolbar.getToolbar().getTitle().toString();

        mAdapter = new TeamTrainerForDistributeAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        // Single choice: tapping the selected row clears it to -1, and any other row replaces it.
        // The full refresh also redraws the previously selected row.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (mAdapter.getSelectPos() == i) {
                    mAdapter.setSelectPos(-1);
                }else{
                    mAdapter.setSelectPos(i);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        // The first load starts as soon as the widgets are set up.
        getData();
    }

    public void getData() {
        ClubRequest.getInstance().getClubTrainers(aty,UserInfoManager.getInstance().getClubId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the empty view and the refresh spinner are
                // both reset either way.
                setNoDataUI(mEmptyLayout, "暂无客户", "", clubTrainers);
                srfList.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Ignores responses that arrive once the screen is closing.
                if (aty == null || aty.isFinishing()) return;
                clubTrainers = JsonUtils.listObject(result,
                        new TypeToken<List<ClubTrainer>>() {
                        }.getType());
                filterTrainer();
            }
        });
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
        // Filter mode returns the choice without any request, even when nothing is chosen. The
        // other modes need a selection before calling the server.
        if (isFilter){
            EventBus.getDefault().post(new SelectTrainerEvent(mAdapter.getSelectPos() == -1?null:mAdapter.getItem(mAdapter.getSelectPos())));
            finish();
            return;
        }
        if (mAdapter.getSelectPos() == -1) {
            ViewInject.toastError("请选择教练");
            return;
        }

        showProgressDialog();
        // Plan allotment wins whenever trainPlanAllot was passed; transferTrainer is read only in
        // the else branch.
        if (trainPlanAllot != null) {
            TrainPlanRequest.getInstance().batchAllotPlan(aty, mAdapter.getItem(mAdapter.getSelectPos()).getId(), trainPlanAllot.getPlanIds(), new HttpCallBack() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    if (aty == null || aty.isFinishing()) return;
                    ViewInject.toast("分配成功");
                    // Closes the plan search screen if it is on the stack, then reports the plan
                    // ids and the chosen trainer's name.
                    KJActivityStack.create().finishActivity(TrainPlanSearchActivity.class);
                    EventBus.getDefault().post(new TrainPlanAllotEvent(trainPlanAllot.getPlanIds(), mAdapter.getItem(mAdapter.getSelectPos()).getName()));
                    finish();
                }
            });
        } else {
            TraineeResourceRequest.getInstance().allotTrainees(aty, mAdapter.getItem(mAdapter.getSelectPos()).getId(), transferTrainer.getTraineeIds(), new HttpCallBack() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    if (aty == null || aty.isFinishing()) return;
                    ViewInject.toast("分配成功");
                    // Closes the trainee search screen if it is still on the stack, so finishing
                    // returns past it.
                    if (KJActivityStack.create().findActivity(TraineeResourceSearchActivity.class) != null) {
                        KJActivityStack.create().findActivity(TraineeResourceSearchActivity.class).finish();
                    }

                    // Tells trainee resource lists to reload.
                    EventBus.getDefault().post(new RefreshTraineeResourceListEvent());
                    finish();
                }
            });
        }
    }
    TeamTrainerForDistributeAdapter mAdapter;

    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout mEmptyLayout;
    TextView tvConfirm;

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


    /**
     * Launch for trainee allotment or filtering; trainPlanAllot is absent, so the trainee branch
     * applies.
     */
    public static void getNewInstance(Activity aty, TransferTrainer transferTrainer,boolean isFilter) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("transferTrainer", transferTrainer);
        bundle.putBoolean("isFilter", isFilter);
        ((BaseActivity) aty).showActivity(aty, TrainerListActivity.class, bundle);
    }
    /**
     * Filter launch with a trainer to preselect; no transferTrainer is put.
     */
    public static void getNewInstance(Activity aty, long trainerId,boolean isFilter) {
        Bundle bundle = new Bundle();
        bundle.putLong("trainerId", trainerId);
        bundle.putBoolean("isFilter", isFilter);
        ((BaseActivity) aty).showActivity(aty, TrainerListActivity.class, bundle);
    }

    /**
     * Launch for plan allotment; isFilter is absent and reads false.
     */
    public static void getNewInstance(Activity aty, TrainPlanAllot trainPlanAllot) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainPlanAllot", trainPlanAllot);
        ((BaseActivity) aty).showActivity(aty, TrainerListActivity.class, bundle);
    }

}
