/*
 * Lets the user pick an accepted club trainer to receive a group of trainees described by a
 * TransferTrainer passed in the launch Bundle. getNewInstance stores it, initData reads it back,
 * and initWidget sets up the list and calls getData. getData fetches the club's trainers and
 * filterTrainer drops the source trainer and anyone who has not accepted. A row tap stores a
 * position in the adapter. onViewClicked sends the source trainer, the chosen trainer and the
 * trainee ids, then closes the redistribution screen if it is open, posts RemoveTraineeEvent and
 * finishes.
 */
package com.tortelin.trainer.assistant.ui.team;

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
import com.tortelin.trainer.assistant.enums.ClubInviteStatus;
import com.tortelin.trainer.assistant.events.RemoveTraineeEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TransferTraineeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    TextView tvConfirm;
    EmptyLayout mEmptyLayout;

    private BaseRefreshRecyclerview2Binding binding;

    TeamTrainerForDistributeAdapter mAdapter;
    List<ClubTrainer> clubTrainers = new ArrayList<>();
    TransferTrainer transferTrainer;

    /**
     * Static launcher. aty must be a BaseActivity, or the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity aty, TransferTrainer transferTrainer) {
        Bundle bundle = new Bundle();
        // The key must match the one read in initData.
        bundle.putParcelable("transferTrainer", transferTrainer);
        ((BaseActivity) aty).showActivity(aty, TransferTraineeActivity.class, bundle);
    }

    public void filterTrainer() {
        // transferTrainer must have been set by initData before this runs. Example: with the
        // source trainer S, [S, A accepted, B pending] becomes [A], so trainees cannot be sent
        // back to their current trainer.
        for (Iterator<ClubTrainer> iterator = clubTrainers.iterator(); iterator.hasNext(); ) {
            ClubTrainer item = iterator.next();
            if (item.getId().equals(transferTrainer.getTrainerId()))
                iterator.remove();
            else if (item.getInviteStatus() != ClubInviteStatus.Accepeted.value())
                iterator.remove();
        }
        // The adapter receives the filtered list itself, so later changes to clubTrainers show up
        // in it.
        mAdapter.setNewData(clubTrainers);
    }

    public void getData() {
        ClubRequest.getInstance().getClubTrainers(aty, UserInfoManager.getInstance().getClubId(), new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                // clubTrainers starts as an empty ArrayList, not null, so the empty-state check
                // always has a list to inspect.
                setNoDataUI(mEmptyLayout, "暂无教练", "", clubTrainers);
                srfList.setRefreshing(false);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (aty != null && !aty.isFinishing()) {
                    // The field is replaced with a new list instance; filterTrainer then gives
                    // this new list to the adapter.
                    clubTrainers = JsonUtils.listObject(t, new TypeToken<List<ClubTrainer>>() {
                    }.getType());
                    filterTrainer();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onViewClicked() {
        // The adapter uses -1 to mean that no trainer is selected.
        if (mAdapter.getSelectPos() == -1) {
            ViewInject.toastError("请选择教练");
        } else {
            showProgressDialog();
            // Arguments are the source trainer id, the id of the trainer at the selected position,
            // and the trainee ids taken from the launch Bundle.
            TraineeRequest.getInstance().transferClubTraineeList(aty,
                    transferTrainer.getTrainerId(), mAdapter.getItem(mAdapter.getSelectPos()).getId(),
                    transferTrainer.getTraineeIds(), new HttpCallBack() {
                        @Override
                        public void onFailure(int errorNo, String strMsg) {
                            super.onFailure(errorNo, strMsg);
                            dialogDismiss();
                        }

                        @Override
                        public void onSuccess(String t) {
                            super.onSuccess(t);
                            if (aty != null && !aty.isFinishing()) {
                                dialogDismiss();
                                ViewInject.toast("分配成功");
                                // The redistribution screen is reached through its static instance
                                // field and closed, so the user does not go back to a list that
                                // still shows the moved trainees.
                                if (RedistributeTraineeActivity.instance != null)
                                    RedistributeTraineeActivity.instance.finish();
                                // The event carries the moved trainee ids, so subscribers can drop
                                // those trainees.
                                EventBus.getDefault().post(new RemoveTraineeEvent(transferTrainer.getTraineeIds()));
                                aty.finish();
                            }
                        }
                    });
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Without extras transferTrainer stays null, and filterTrainer and onViewClicked would
        // then throw. The screen must be opened through getNewInstance.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            transferTrainer = bundle.getParcelable("transferTrainer");
        }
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
        // The page title gets a suffix that the toolbar title does not show.
        pageTitle = toolbar.getToolbar().getTitle().toString() + "转移";
        mAdapter = new TeamTrainerForDistributeAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is stored as a list position.
                mAdapter.setSelectPos(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        getData();
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransferTraineeActivity.this.onViewClicked();
            }
        });
    }

    @Override
    public void setRootView() {
        // Assigns the view fields that initWidget and the callbacks use.
        binding = BaseRefreshRecyclerview2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        mEmptyLayout = binding.el;
        tvConfirm = binding.tvConfirm;
    }
}
