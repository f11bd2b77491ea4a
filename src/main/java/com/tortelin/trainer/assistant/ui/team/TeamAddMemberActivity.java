/*
 * Invites a trainer to the current club by phone and name from a dialog-style form. The phone is
 * checked before the name, so an invalid phone is reported even when the name is also empty. A
 * valid form shows a progress dialog and sends inviteTrainer with the club id from
 * UserInfoManager. On success, the code posts RefreshTeamListEvent so team lists reload, shows a
 * toast and closes. onFinish hides the dialog whether or not the request succeeded.
 */
package com.tortelin.trainer.assistant.ui.team;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.TeamAddMemberBinding;
import com.tortelin.trainer.assistant.events.RefreshTeamListEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.StringUtils;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import org.greenrobot.eventbus.EventBus;

//添加团队成员

public class TeamAddMemberActivity extends BaseActivity {

    private TeamAddMemberBinding binding;
    EditText edtName;
    EditText edtPhone;
    TextView tvConfirm;
    TextView tvTitle;

    //添加团队成员
    private void addMember() {
        // Validation stops at the first failing field and sends nothing.
        if (!StringUtils.isPhone(edtPhone.getText().toString())) {
            ViewInject.toast(getString(R.string.please_input_phone_2));
            return;
        }
        if (TextUtils.isEmpty(edtName.getText().toString())) {
            ViewInject.toast(getString(R.string.please_input_your_name));
            return;
        }
        showProgressDialog();
        ClubRequest.getInstance().inviteTrainer(aty, edtPhone.getText().toString(), edtName.getText().toString(), UserInfoManager.getInstance().getClubId(), new HttpCallBack() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips the event and the finish call if the screen is already closing.
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                EventBus.getDefault().post(new RefreshTeamListEvent());
                ViewInject.toast("发送成功");
                aty.finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        pageTitle = "添加团队成员";
        tvTitle.setText("添加团队成员");
        // Touching outside the window does not close it; only cancel or a successful invite does.
        setFinishOnTouchOutside(false);
        // Both fields use the inherited filter and a limit of 11 characters.
        edtName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(11)});
        edtPhone.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(11)});

        cancelAllRequest=false;

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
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
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Cancel simply closes the screen. Confirm validates and submits the form.
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_confirm) {
            addMember();
        }
    }

    @Override
    public void setRootView() {
        // Binds the view fields. initData reads them, so this must run first.
        binding = TeamAddMemberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        edtName = binding.edtName;
        edtPhone = binding.edtPhone;
        tvConfirm = binding.tvConfirm;
        tvTitle = binding.tvTitle;
    }
}
