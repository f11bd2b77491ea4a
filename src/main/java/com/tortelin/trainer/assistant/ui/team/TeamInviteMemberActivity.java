/*
 * Lists the trainers of the active club with actions on each row, and lets the user add members or
 * move on. getTrainerList requests ClubRequest.getClubTrainers for UserInfoManager's club id,
 * parses the result into the inherited trainers list and hands it to the adapter. It runs once on
 * open, and the activity itself is the swipe refresh listener. Row buttons dispatch to the
 * inherited actions for invite links, granting admin, removal, resending invites and usable
 * status. Confirm opens IndexActivityV3 when it is not on the stack and otherwise just finishes.
 */
package com.tortelin.trainer.assistant.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.team.TeamTrainerAdapter;
import com.tortelin.trainer.assistant.databinding.TeamInviteBinding;
import com.tortelin.trainer.assistant.domain.ClubTrainer;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIStatusBarHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TeamInviteMemberActivity extends BaseTeamMemberActivity {
    private TeamInviteBinding binding;
    ImageView ivAdd;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    TextView tvConfirm;

    /**
     * The spinner is turned on here so the initial load shows progress too, not just a pull.
     */
    @Override
    public void getTrainerList() {
        srfList.setRefreshing(true);

        ClubRequest.getInstance().getClubTrainers(
                aty,
                UserInfoManager.getInstance().getClubId(),
                new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (srfList != null) {
                            srfList.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);

                        // Skips a response that arrives after the screen is gone or finishing.
                        if (aty == null || aty.isFinishing()) {
                            return;
                        }

                        // Replaces trainers as a whole; the TypeToken carries the generic
                        // List<ClubTrainer> type that erasure would otherwise lose.
                        trainers = JsonUtils.listObject(result, new TypeToken<List<ClubTrainer>>() {
                        }.getType());
                        mAdapter.setNewData(trainers);
                    }

                });
    }

    @Override
    public void initData() {
        super.initData();

        QMUIStatusBarHelper.setWhiteTheme(aty);
        srfList.setOnRefreshListener(this);

        // The adapter starts with no data, and rows appear once getTrainerList returns.
        mAdapter = new TeamTrainerAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        // Child clicks are dispatched by view id, and each action works on the row item at
        // position; resendInvitation also receives the position itself.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_code:
                        getInviteLink(mAdapter.getItem(position).getId());
                        break;
                    case R.id.tv_grant_admin:
                        grantAdmin(mAdapter.getItem(position));
                        break;
                    case R.id.tv_delete:
                        removeTrainer(mAdapter.getItem(position));
                        break;
                    case R.id.tv_retry_invite:
                        resendInvitation(mAdapter.getItem(position).getId(), position);
                        break;
                    case R.id.tv_stop:
                        updateTrainerUsableStatus(mAdapter.getItem(position));
                        break;
                }
            }
        });

        // Loads only after the adapter is attached, so setNewData has a target.
        getTrainerList();

        binding.ivAdd.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                showActivity(aty, TeamAddMemberActivity.class);
                break;

            case R.id.tv_confirm:
                // With no IndexActivityV3 on the stack, skipActivity opens it in place of this
                // screen; otherwise finishing returns to the one that exists.
                if(KJActivityStack.create().findActivity(IndexActivityV3.class) == null){
                    skipActivity(aty, IndexActivityV3.class);
                } else{
                    aty.finish();
                }
                break;

        }
    }

    @Override
    public void setRootView() {
        // Inflates the binding and copies its views into the fields used by initData and
        // getTrainerList.
        binding = TeamInviteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ivAdd = binding.ivAdd;
        rvList = binding.rvList;
        srfList = binding.srfList;
        tvConfirm = binding.tvConfirm;
    }
}
