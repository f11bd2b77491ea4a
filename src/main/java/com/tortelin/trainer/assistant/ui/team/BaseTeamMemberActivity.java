/*
 * Base screen for club team members. initData registers with EventBus and loads the trainer list.
 * A RefreshTeamListEvent or a swipe refresh reloads the list through getTrainerList, whose body is
 * empty here, so reloading does something only where that method is overridden. Each member action
 * shows a progress dialog, calls ClubRequest with the club id from UserInfoManager, and dismisses
 * the dialog in onFinish. On success the callback changes the shared trainers list or the
 * ClubTrainer in place and redraws mAdapter, and it returns early when mAdapter is null.
 */
package com.tortelin.trainer.assistant.ui.team;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.team.TeamTrainerAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.ClubTrainer;
import com.tortelin.trainer.assistant.enums.RecordStatus;
import com.tortelin.trainer.assistant.events.RefreshTeamListEvent;
import com.tortelin.trainer.assistant.events.club.InviteLinkEvent;
import com.tortelin.trainer.assistant.events.club.ResendInvitationEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.QrCodeActivity;
import com.tortelin.trainer.assistant.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseTeamMemberActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Shared list that removeTrainer and resendInvitation change and then push back into the
     * adapter; resendInvitation indexes it by adapter position, so it must stay in the same order
     * as the adapter's data.
     */
    List<ClubTrainer> trainers = new ArrayList<>();
    /**
     * Not assigned in this class; while it is null, every success callback below skips its UI
     * update.
     */
    TeamTrainerAdapter mAdapter;

    /**
     * Fetches an invite link for one trainer of the current club and passes the response text to
     * QrCodeActivity in INVITE_LINK mode.
     */
    public void getInviteLink(Long trainerId) {
        showProgressDialog();
        ClubRequest.getInstance().inviteLink(aty, UserInfoManager.getInstance().getClubId(), trainerId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The same null-adapter guard also stops the QR screen from opening.
                if (mAdapter == null) return;
                QrCodeActivity.getNewInstance(aty, t, QrCodeActivity.INVITE_LINK);
            }
        });
    }

    /**
     * 设置管理员
     *
     * @param clubTrainer
     */
    public void grantAdmin(final ClubTrainer clubTrainer) {
        showProgressDialog();
        // The request is chosen by the current flag: a non-admin gets grantAdmin, an admin gets
        // revokeAdmin. For example, admin false sends grantAdmin, and on success the flag flips to
        // true, so the next tap sends revokeAdmin.
        if (!clubTrainer.getAdmin()) {
            ClubRequest.getInstance().grantAdmin(aty, UserInfoManager.getInstance().getClubId(), clubTrainer.getId(), new HttpCallBack() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    if (mAdapter == null) return;
                    // The flag is flipped only after the server succeeds, so on a failed request
                    // the row keeps its old state.
                    clubTrainer.setAdmin(!clubTrainer.getAdmin());
                    mAdapter.notifyDataSetChanged();
                    ViewInject.toast("设置成功");
                }
            });
        } else {
            ClubRequest.getInstance().revokeAdmin(aty, UserInfoManager.getInstance().getClubId(), clubTrainer.getId(), new HttpCallBack() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    if (mAdapter == null) return;
                    clubTrainer.setAdmin(!clubTrainer.getAdmin());
                    mAdapter.notifyDataSetChanged();
                    ViewInject.toast("取消成功");
                }
            });
        }

    }

    @Override
    public void initData() {
        super.initData();
        // This registration pairs with the unregister in onDestroy; all three @Subscribe handlers
        // below depend on it.
        EventBus.getDefault().register(this);
        getTrainerList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the reload can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshTeamListEvent e) {
        getTrainerList();
    }

    /**
     * Empty hook; removeTrainer calls it after a successful delete.
     */
    public void updateMemberNum() {

    }

    @Override
    public void onRefresh() {
        getTrainerList();
    }

    public void getTrainerList() {

    }

    public void removeTrainer(final ClubTrainer clubTrainer) {
        // The delete request is sent only from the dialog callback, that is, after the user
        // confirms.
        UIHelper.create().getHintDialog(aty, "", "确认删除该教练？", new CallBack() {
            @Override
            public void finish(String resultFlag) {
                super.finish(resultFlag);
                showProgressDialog();
                ClubRequest.getInstance().removeTrainer(aty, UserInfoManager.getInstance().getClubId(), clubTrainer.getId(), new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (mAdapter == null) return;
                        // List.remove(Object) matches by equals, and setNewData then redraws the
                        // list without the removed trainer.
                        trainers.remove(clubTrainer);
                        mAdapter.setNewData(trainers);
                        ViewInject.toast(getString(R.string.delete_success));
                        updateMemberNum();
                    }
                });
            }
        });

    }

    /**
     * 设置是否可用
     *
     * @param clubTrainer
     */
    public void updateTrainerUsableStatus(final ClubTrainer clubTrainer) {
        showProgressDialog();
        // Sends the opposite of the current state: a disabled trainer is sent ACTIVE, an enabled
        // one INACTIVE. On success the local disabled flag is flipped to match.
        ClubRequest.getInstance().updateTrainerUsableStatus(aty, UserInfoManager.getInstance().getClubId(), clubTrainer.getId(), clubTrainer.isDisabled() ? RecordStatus.ACTIVE.value() : RecordStatus.INACTIVE.value(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (mAdapter == null) return;
                clubTrainer.setDisabled(!clubTrainer.isDisabled());
                mAdapter.notifyDataSetChanged();
                ViewInject.toast("操作成功");

            }
        });
    }


    /**
     * pos must still point at the same trainer in trainers when the response arrives, because the
     * success path reads trainers.get(pos).
     */
    public void resendInvitation(Long trainerId, final int pos) {
        showProgressDialog();
        ClubRequest.getInstance().resendInvitation(aty, UserInfoManager.getInstance().getClubId(), trainerId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (mAdapter == null) return;
                ViewInject.toast("发送成功");
                // Stamps the resend time in milliseconds since the epoch on that trainer, then
                // re-pushes the list so the row redraws.
                trainers.get(pos).setLastSmsTs(System.currentTimeMillis());
                mAdapter.setNewData(trainers);
            }
        });
    }

    /**
     * Subscribed but empty, as is the InviteLinkEvent handler below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResendInvitationEvent e) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InviteLinkEvent e) {
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.team_invite);

    }
}
