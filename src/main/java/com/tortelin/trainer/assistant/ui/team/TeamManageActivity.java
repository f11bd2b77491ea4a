/*
 * Shows the current club's trainers with a member-count-to-capacity header, plus buttons for
 * settings, renewal, inviting members and customer service. Each list row also offers actions:
 * invite link, resend invite, stop, delete, grant admin, transfer super admin, and opening trainee
 * redistribution. setRootView copies views from the generated binding into fields, and initData
 * relies on them when it wires the toolbar, adapter and listeners, loads the list and may start a
 * two-step guide. getTrainerList replaces the shared trainers list, then updateMemberNum and
 * getCreatorTrainer derive their results from it. The list reloads on pull-to-refresh and on
 * ChangeClubEvent.
 */
package com.tortelin.trainer.assistant.ui.team;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.team.TeamTrainerAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TeamManageBinding;
import com.tortelin.trainer.assistant.domain.ClubTrainer;
import com.tortelin.trainer.assistant.domain.LocalConfig;
import com.tortelin.trainer.assistant.enums.ShapeType;
import com.tortelin.trainer.assistant.events.ChangeClubEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.http.request.TrainerRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeamManageActivity extends BaseTeamMemberActivity implements SwipeRefreshLayout.OnRefreshListener {
    private TeamManageBinding binding;

    /**
     * 私教成员列表
     */
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    /**
     * 添加成员
     */
    TextView tvConfirm;
    CustomToolBar toolbar;
    ImageView ivMenu;
    TextView tvClubName;
    TextView tvExpiryDate;
    TextView tvTeamNum;
    TextView tvRenew;
    View vEmpty;
    /**
     * 创建者教练
     */
    ClubTrainer creatorTrainer;
    /**
     * Holds the persisted flag for the one-time guide; initData reads it and writes it back once
     * the flag is cleared.
     */
    LocalConfig localConfig;


    /**
     * 获取创建者信息
     */
    private void getCreatorTrainer() {

        // Takes the first trainer marked as creator and hands it to the adapter too. If none is
        // marked, creatorTrainer keeps its earlier value, initially null, and onViewClicked then
        // opens settings without transfer rights.
        for (ClubTrainer clubTrainer : trainers) {
            if (clubTrainer.isCreator()) {
                creatorTrainer = clubTrainer;
                mAdapter.setCreatorTrainer(clubTrainer);
                break;
            }
        }

    }

    private void refreshClubInfo() {
        // Runs only after a successful super-admin transfer. It saves the raw response to
        // preferences, passes null to UserInfoManager.setUserInfo, posts ChangeClubEvent and
        // closes the screen. The progress dialog opened in transferTrainer is dismissed here in
        // onFinish, because that method dismisses it only on failure.
        TrainerRequest.getInstance().getTrainerInfo(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                PreferUtils.setUserInfo(aty, response);
                UserInfoManager.getInstance().setUserInfo(null);

                ViewInject.toast("转移成功");
                EventBus.getDefault().post(new ChangeClubEvent());

                aty.finish();
            }
        });
    }


    @Override
    public void initData() {
        super.initData();

        localConfig = PreferUtils.getLocalConfig();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        // A capacity above 1 selects the team title, otherwise the personal-team title; pageTitle
        // is read back from the toolbar after it is set.
        toolbar.getToolbar().setTitle(UserInfoManager.getInstance().getCapacity() > 1 ? R.string.team_manage : R.string.person_team_manage);
        pageTitle = toolbar.getToolbar().getTitle().toString();


        srfList.setOnRefreshListener(this);
        // The adapter starts with no data and is filled when getTrainerList succeeds.
        mAdapter = new TeamTrainerAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(TeamManageActivity.this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each child view id maps to one member action, applied to the adapter item at the
                // clicked position.
                switch (view.getId()) {
                    case R.id.tv_code:
                        getInviteLink(mAdapter.getItem(position).getId());
                        break;
                    case R.id.tv_retry_invite:
                        resendInvitation(mAdapter.getItem(position).getId(), position);
                        break;
                    case R.id.tv_stop:
                        updateTrainerUsableStatus(mAdapter.getItem(position));
                        break;
                    case R.id.tv_delete:
                        removeTrainer(mAdapter.getItem(position));
                        break;
                    case R.id.tv_grant_super_admin:// 转让超管

                        // Transfer needs confirmation first; the request is sent only from the
                        // dialog's finish callback.
                        UIHelper.create().getHintDialog(
                                aty,
                                "提示",
                                "确认将超级管理员转让给 " + mAdapter.getItem(position).getName() + " ?",
                                new CallBack() {
                                    @Override
                                    public void finish(String result) {
                                        super.finish(result);
                                        transferTrainer(mAdapter.getItem(position).getId());
                                    }
                                });
                        break;
                    case R.id.tv_grant_admin:
                        grantAdmin(mAdapter.getItem(position));
                        break;
                    case R.id.rl_item:
                        // Tapping the row itself opens trainee redistribution for that trainer's
                        // id and name.
                        RedistributeTraineeActivity2.getNewInstance(aty, mAdapter.getItem(position).getId(), mAdapter.getItem(position).getName());
                        break;
                }
            }
        });

        // The club's effective end timestamp is formatted with the yyyy.MM.dd pattern, with "--"
        // passed as the second argument.
        tvExpiryDate.setText(
                DateUtils.timestamp2Str2(UserInfoManager.getInstance().getClub().getEffectiveEnd(), "--", "yyyy.MM.dd")
        );

        // 获取成员列表
        getTrainerList();

        // The flag is cleared and saved before the guide is shown, so the guide appears at most
        // once even if the screen closes mid-guide.
        if (localConfig.isShowTeamManageGuide()) {
            localConfig.setShowTeamManageGuide(false);
            PreferUtils.setLocalConfig(localConfig);

            // Waits for layout so vEmpty has its on-screen bounds before the guide targets it;
            // removing the listener on the first callback keeps later layout passes from
            // restarting the guide.
            vEmpty.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    vEmpty.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    showGuide();
                }
            });


        }

        // Clubs with free trainers hide the renew button; INVISIBLE keeps its space so the header
        // layout does not shift.
        if (UserInfoManager.getInstance().getClub().getFreeTrainer()) {
            tvRenew.setVisibility(View.INVISIBLE);
        }

        // All four buttons route to onViewClicked, which dispatches on the view id.
        binding.llSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvRenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.ivCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    //region 教程

    /**
     * 显示引导
     */
    private void showGuide() {
        // One guide step with a rectangle highlight and no radius. When it finishes, it chains to
        // the second step.
        List<Integer> layoutIds = new ArrayList<>();
        ArrayList<Float> radius = new ArrayList<>();
        List<Integer> shapeTypes = new ArrayList<>();

        layoutIds.add(R.layout.target_team_manage_1);
        shapeTypes.add(ShapeType.Rect.value());
        startTarget(layoutIds, radius, shapeTypes, new CallBack() {
            @Override
            public void finish(String result) {
                super.finish(result);
                showGuide2();
            }
        }, vEmpty);
    }


    private void showGuide2() {
        // The menu icon is shown only for this step so the second guide layout can point at it,
        // and it is hidden again when the step finishes.
        ivMenu.setVisibility(View.VISIBLE);
        List<Integer> layoutIds = new ArrayList<>();
        ArrayList<Float> radius = new ArrayList<>();
        List<Integer> shapeTypes = new ArrayList<>();

        layoutIds.add(R.layout.target_team_manage_2);
        shapeTypes.add(ShapeType.Rect.value());
        startTarget(layoutIds, radius, shapeTypes, new CallBack() {
            @Override
            public void finish(String result) {
                super.finish(result);
                ivMenu.setVisibility(View.GONE);
            }
        }, vEmpty);
    }
//endregion


    /**
     * 转移管理员
     *
     * @param trainerId 教练ID
     */
    private void transferTrainer(Long trainerId) {
        // The dialog stays up across both requests: it is dismissed here on failure, or by
        // refreshClubInfo's onFinish on success.
        showProgressDialog();
        ClubRequest.getInstance().transferAdmin(aty, trainerId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String errorMsg) {
                super.onFailure(errorNo, errorMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                refreshClubInfo();
            }
        });
    }

    @Override
    public void getTrainerList() {
        // Requests the trainers of the club id held by UserInfoManager.
        ClubRequest.getInstance().getClubTrainers(aty, UserInfoManager.getInstance().getClubId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // The spinner is stopped in onFinish, so a pull-to-refresh ends no matter how the
                // request turns out.
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Skips the update if the activity is gone or finishing, so no views are touched
                // after the screen closes.
                if (aty != null && !aty.isFinishing()) {
                    // The parsed list must replace trainers first, because setNewData,
                    // updateMemberNum and getCreatorTrainer all read that field.
                    trainers = JsonUtils.listObject(response, new TypeToken<List<ClubTrainer>>() {
                    }.getType());
                    mAdapter.setNewData(trainers);
                    updateMemberNum();
                    // 获取创建者信息
                    getCreatorTrainer();
                }
            }
        });
    }

    @Subscribe
    public void onEvent(ChangeClubEvent event) {
        // Reloads the list whenever a ChangeClubEvent is posted, for example by this screen's
        // transfer or by TeamSetNameActivity.
        getTrainerList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Setting the club name on every resume picks up a rename made in TeamSetNameActivity,
        // which updates the cached club before it finishes.
        tvClubName.setText(UserInfoManager.getInstance().getClubName());
    }

    /**
     * 更新成员数量
     */
    @Override
    public void updateMemberNum() {
        tvTeamNum.setText(new SpanUtils()
                .append("团队成员　" + trainers.size() + "/").setFontSize(17, true).setForegroundColor(getResources().getColor(R.color.colorFont1))
                .append(UserInfoManager.getInstance().getCapacity() + "").setFontSize(14, true).setForegroundColor(getResources().getColor(R.color.colorFont2))
                .create());

        // Once members reach capacity, the add button is dimmed and disabled: 5 of 5 disables it,
        // while 4 of 5 keeps it enabled.
        if (trainers.size() >= UserInfoManager.getInstance().getCapacity()) {
            tvConfirm.setAlpha(0.5f);
            tvConfirm.setEnabled(false);
        } else {
            tvConfirm.setAlpha(1f);
            tvConfirm.setEnabled(true);
        }
    }


    //region 点击事件处理
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_setting:
                // Settings gets transfer rights only when the logged-in trainer's id equals the
                // creator's id; Long.equals compares the values, not references.
                if (creatorTrainer != null) {
                    // 若果当前教练为创建者教练，则有转让俱乐部权限
                    TeamSettingActivity.getNewInstance(aty, creatorTrainer.getId().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId()), true);
                } else {
                    TeamSettingActivity.getNewInstance(aty, false, true);
                }
                break;
            case R.id.tv_renew:
                UIHelper.create().getRenewDialog(aty);
                break;
            case R.id.tv_confirm:
                // The dialog offers phone and link invites: its string callback opens
                // TeamAddMemberActivity and its index callback opens TeamInviteManageActivity.
                UIHelper.create().getHintDialog(
                        aty,
                        "提示",
                        "选择邀请方式",
                        "手机号邀请",
                        "链接邀请",
                        new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                showActivity(aty, TeamAddMemberActivity.class);
                            }

                            @Override
                            public void finish(int index) {
                                super.finish(index);
                                showActivity(aty, TeamInviteManageActivity.class);
                            }
                        });

                break;
            case R.id.iv_customer_service:
                UIHelper.create().getCustomerServiceDialog(aty);
                break;
        }
    }
    //endregion


    @Override
    public void setRootView() {
        // Inflates the layout and copies its views into the fields that initData and the request
        // callbacks use.
        binding = TeamManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        rvList = binding.rvList;
        srfList = binding.srfList;
        tvConfirm = binding.tvConfirm;
        toolbar = binding.toolbar;
        tvClubName = binding.tvClubName;
        tvExpiryDate = binding.tvExpiryDate;
        tvTeamNum = binding.tvTeamNum;
        tvRenew = binding.tvRenew;
        vEmpty = binding.vEmpty;
        ivMenu = binding.ivMenu;
    }
}
