/*
 * Fetches an invite link from the server for either an admin (type 1) or a regular member (type
 * 2), then copies it to the clipboard or shows it in a QR-code dialog. Each of the four buttons
 * maps to one type and display pair in onViewClicked, which calls getInviteLink. That method shows
 * a progress dialog, calls ClubRequest.getInviteLink and dismisses the dialog in onFinish.
 * initWidget also requests storage permission.
 */
package com.tortelin.trainer.assistant.ui.team;

import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.TeamInvite;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public class TeamInviteManageActivity extends BaseActivity {
    CustomToolBar toolbar;

    /**
     * inviteType is 1 for admin and 2 for member, and isShowQrCode picks the dialog over the
     * clipboard. For example, tv_create_code_admin passes (1, true) and gets a QR dialog with the
     * admin label.
     */
    private void getInviteLink(int inviteType, boolean isShowQrCode) {
        showProgressDialog();

        ClubRequest.getInstance().getInviteLink(
                aty, inviteType,
                new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();

                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);

                        TeamInvite teamInvite = JsonUtils.object(result, TeamInvite.class);
                        if(isShowQrCode){
                            // The role label follows inviteType: 1 gets the admin label and any
                            // other value gets the member label. The link is the webUrl from the
                            // response.
                            UIHelper.create().getInviteQrCodeDialog(aty, (inviteType==1)?"管理员":"普通成员", teamInvite.getWebUrl());
                        } else {
                            // The copy path puts webUrl on the clipboard and toasts a
                            // confirmation.
                            Utils.copy(teamInvite.getWebUrl());
                            ViewInject.toast("复制成功");
                        }
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();

        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("链接邀请");
        toolbar.getToolbar()
                .setNavigationOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                aty.finish();
                            }
                        });
        pageTitle = toolbar.getToolbar().getTitle().toString();

        findViewById(R.id.tv_copy_link_member).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_create_code_member).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_copy_link_admin).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_create_code_admin).setOnClickListener(this::onViewClicked);

        // Storage permission is requested as the screen opens, before any link is fetched.
        requestStoragePermission();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_link_admin:
                getInviteLink(1, false);
                break;
            case R.id.tv_copy_link_member:
                getInviteLink(2, false);
                break;
            case R.id.tv_create_code_admin:
                getInviteLink(1, true);
                break;
            case R.id.tv_create_code_member:
                getInviteLink(2, true);
                break;
        }
    }

    @Override
    public void setRootView() {
        // Inflates the layout and keeps only the toolbar as a field; initWidget looks up the
        // buttons by id.
        setContentView(R.layout.team_manage_invite);

        toolbar = findViewById(R.id.toolbar);
    }
}
