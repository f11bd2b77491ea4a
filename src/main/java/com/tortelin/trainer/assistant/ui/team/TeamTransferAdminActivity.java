/*
 * Lets the current super administrator hand that role to another club trainer. initWidget wires
 * the list and confirm button, then getTrainerList fetches the club's trainers, filters them with
 * removeNoAcceptTrainer and fills the adapter. A tap on a row child stores that trainer in the
 * adapter as the selection. onViewClicked asks for confirmation, transferTrainer sends the
 * request, and on success refreshClubInfo reloads and saves the user's profile, posts
 * ChangeClubEvent and closes this screen together with the team settings and management screens.
 * The view fields are assigned in setRootView, so they must be set before initWidget runs.
 */
package com.tortelin.trainer.assistant.ui.team;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.adapter.team.TeamTrainerAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview3Binding;
import com.tortelin.trainer.assistant.domain.ClubTrainer;
import com.tortelin.trainer.assistant.enums.ClubInviteStatus;
import com.tortelin.trainer.assistant.events.ChangeClubEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.http.request.TrainerRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeamTransferAdminActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    CustomToolBar toolbar;
    TextView tvHint;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    TextView tvConfirm;
    EmptyLayout el;

    private BaseRefreshRecyclerview3Binding binding;
    TeamTrainerAdapter mAdapter;
    List<ClubTrainer> trainers;

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("超级管理员转让");
        // pageTitle is read back from the toolbar so it always matches the title just set.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvHint.setText("超级管理员权限不能转让给未接受邀请的教练");
        // The empty layout is hidden here and nothing in this class shows it again, so an empty
        // result only shows a list with no rows.
        el.dismiss();
        srfList.setOnRefreshListener(this);
        // The adapter starts without data; rows appear only once getTrainerList succeeds.
        mAdapter = new TeamTrainerAdapter(null, 1);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is kept as the trainer object, not a position, and a full refresh
                // re-renders every row against it.
                mAdapter.setSelectClubTrainer(mAdapter.getItem(position));
                mAdapter.notifyDataSetChanged();
            }
        });
        // This is the first load; pull-to-refresh reaches the same method through onRefresh.
        getTrainerList();
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamTransferAdminActivity.this.onViewClicked();
            }
        });
    }

    public void getTrainerList() {
        ClubRequest.getInstance().getClubTrainers(aty, UserInfoManager.getInstance().getClubId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the spinner whether the load came from pull-to-refresh or from initWidget.
                if (srfList != null)
                    srfList.setRefreshing(false);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Results are ignored once the screen is closing, so views are not updated after
                // finish.
                if (aty != null && !aty.isFinishing()) {
                    trainers = JsonUtils.listObject(t, new TypeToken<List<ClubTrainer>>() {
                    }.getType());
                    // Filtering runs before setNewData, so trainers who may not receive the role
                    // are never shown.
                    removeNoAcceptTrainer();
                    mAdapter.setNewData(trainers);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        getTrainerList();
    }

    public void onViewClicked() {
        // With no selection only an error toast is shown and no request is sent.
        if (mAdapter.getSelectClubTrainer() == null) {
            ViewInject.toastError("请选择教练");
        } else {
            UIHelper.create().getHintDialog(aty, "", "确定选择" + mAdapter.getSelectClubTrainer().getName() + "为新超级管理员，确定之后你将变成普通团队成员。", new CallBack() {
                @Override
                public void finish(String result) {
                    super.finish(result);
                    // The transfer starts only after the user confirms in the hint dialog.
                    transferTrainer();
                }
            });
        }
    }

    private void transferTrainer() {
        // On success the progress dialog stays open; refreshClubInfo dismisses it when the profile
        // reload finishes.
        showProgressDialog();
        ClubRequest.getInstance().transferAdmin(aty, mAdapter.getSelectClubTrainer().getId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The profile is reloaded because the current user's role has just changed.
                refreshClubInfo();
            }
        });
    }

    private void refreshClubInfo() {
        TrainerRequest.getInstance().getTrainerInfo(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The fresh profile JSON is saved to preferences and the in-memory copy is set to
                // null, so the pre-transfer copy is not kept.
                PreferUtils.setUserInfo(aty, response);
                UserInfoManager.getInstance().setUserInfo(null);
                ViewInject.toast("转移成功");
                EventBus.getDefault().post(new ChangeClubEvent());
                aty.finish();
                // Parent team screens still on the activity stack are closed as well, so the user
                // does not go back to admin screens after losing the role.
                if (KJActivityStack.create().findActivity(TeamSettingActivity.class) != null)
                    KJActivityStack.create().findActivity(TeamSettingActivity.class).finish();
                if (KJActivityStack.create().findActivity(TeamManageActivity.class) != null)
                    KJActivityStack.create().findActivity(TeamManageActivity.class).finish();
            }
        });
    }

    // Keep only trainers who accepted the invitation, excluding the current user.
    private void removeNoAcceptTrainer() {
        if (trainers != null) {
            for (Iterator<ClubTrainer> iterator = trainers.iterator(); iterator.hasNext(); ) {
                ClubTrainer item = iterator.next();
                // Removal goes through the iterator to avoid ConcurrentModificationException. The
                // current user's trainer must be non-null here. Example: [A accepted, B pending,
                // self accepted] becomes [A].
                if (item.getInviteStatus() != ClubInviteStatus.Accepeted.value()
                        || item.getId().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId()))
                    iterator.remove();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerview3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        tvHint = binding.tvHint;
        rvList = binding.rvList;
        srfList = binding.srfList;
        tvConfirm = binding.tvConfirm;
        el = binding.el;
    }
}
