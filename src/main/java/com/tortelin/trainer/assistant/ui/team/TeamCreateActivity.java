/*
 * Lets a trainer register a club by entering an invite code. Confirm sends the code through
 * TrainerRequest.registerClub behind a progress dialog. On success the raw response is stored as
 * the user info, any returned club becomes active with a ChangeClubEvent, and this screen is
 * replaced by TrainerInfoActivity when the trainer has no name, or by TeamSetNameActivity
 * otherwise. The hint opens a help page, and the back arrow is made visible only when
 * IndexActivityV3 is already on the activity stack.
 */
package com.tortelin.trainer.assistant.ui.team;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.databinding.TeamCreateBinding;
import com.tortelin.trainer.assistant.domain.UserInfo;
import com.tortelin.trainer.assistant.events.ChangeClubEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainerRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.TrainerInfoActivity;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.utils.PreferUtils;

import org.greenrobot.eventbus.EventBus;

public class TeamCreateActivity extends BaseActivity {

    private TeamCreateBinding binding;
    TextView tvHint;
    EditText edtInviteCode;
    View line;
    TextView tvConfirm;
    TextView tvTitle;
    ImageView ivBack;

    @Override
    public void initData() {
        super.initData();
        // Underlines the hint so it reads as a link; anti-aliasing smooths the drawn text.
        tvHint.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvHint.getPaint().setAntiAlias(true);

        // The arrow is set visible only when IndexActivityV3 is on KJActivityStack; otherwise it
        // keeps the visibility the layout gives it.
        if (KJActivityStack.create().findActivity(IndexActivityV3.class) != null) {
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();

        binding.tvHint.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.ivBack.setOnClickListener(this::onViewClicked);
    }

    /**
     * Routes clicks from the three views bound in initWidget by their id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_hint:
                // Opens the help page at Constants.HELP_GET_INVITE_CODE in WebViewActivity with a
                // fixed title.
                WebViewActivity.getNewInstance(aty,"如何获取注册码" ,
                        Constants.HELP_GET_INVITE_CODE, "",0);
                break;

            case R.id.tv_confirm:
                registerClub();
                break;
        }
    }

    public void registerClub() {
        // Blank input shows an error toast and sends no request.
        if (TextUtils.isEmpty(edtInviteCode.getText().toString())
                && TextUtils.isEmpty(edtInviteCode.getText().toString())) {
            ViewInject.toastError(getString(R.string.error_invalid_invite_code));
            return;
        }

        // The dialog is dismissed in the callback's onFinish.
        showProgressDialog();

        TrainerRequest.getInstance()
                .registerClub(
                        aty,
                        edtInviteCode.getText().toString(),
                        true,
                        new HttpCallBack() {
                            @Override
                            public void onFailure(int errorNo, String strMsg) {
                                super.onFailure(errorNo, strMsg);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                dialogDismiss();
                            }

                            @Override
                            public void onSuccess(String result) {
                                super.onSuccess(result);

                                // The response can arrive after the user has left; a missing or
                                // finishing activity skips every state change.
                                if (aty == null || aty.isFinishing()) {
                                    return;
                                }

                                // The parsed copy drives the branches below, while the raw string
                                // is what gets persisted.
                                UserInfo userInfo = JsonUtils.object(result, UserInfo.class);

                                PreferUtils.setUserInfo(aty, result);
                                UserInfoManager.getInstance().setUserInfo(null);

                                // Only a response that carries a club id switches the active club
                                // and notifies listeners such as TeamChangeClubActivity.
                                if(userInfo.getClubId() != null){
                                    UserInfoManager.getInstance().switchClub(userInfo.getClubId());
                                    EventBus.getDefault().post(new ChangeClubEvent());
                                }

                                // A trainer with an empty name fills in the profile first;
                                // otherwise the flow goes on to naming the team. skipActivity
                                // replaces this screen in both cases.
                                if (TextUtils.isEmpty(userInfo.getTrainer().getName())){
                                    skipActivity(aty, TrainerInfoActivity.class);
                                } else{
                                    skipActivity(aty, TeamSetNameActivity.class);
                                }
                            }

                        });
    }

    @Override
    public void setRootView() {
        binding = TeamCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        tvHint = binding.tvHint;
        edtInviteCode = binding.edtInviteCode;
        line = binding.line;
        tvConfirm = binding.tvConfirm;
        tvTitle = binding.tvTitle;
        ivBack = binding.ivBack;
    }
}
