/*
 * Collects a team name, either naming a new team or, when the isUpdate extra is true, editing the
 * current one. On confirm, the name is written into the cached club object, that object is sent
 * with updateClubInfo, and the old name is restored if the request fails. On success, the screen
 * navigates according to the mode and the member capacity. If the screen is destroyed without a
 * submission while IndexActivityV3 is not on the activity stack, onDestroy clears the stored club
 * id and token.
 */
package com.tortelin.trainer.assistant.ui.team;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.TeamSetNameBinding;
import com.tortelin.trainer.assistant.events.ChangeClubEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

public class TeamSetNameActivity extends BaseActivity {
    private TeamSetNameBinding binding;

    /***
     * 团队名称
     */
    EditText edtName;
    /**
     * 完成
     */
    TextView tvConfirm;
    ImageView ivBack;
    TextView tvTitle;
    /**
     * onDestroy reads this flag. It is true from the start in edit mode and is set after a
     * successful save in create mode.
     */
    private boolean isSubmit = false;
    private boolean isUpdate = false;

    /**
     * Starts this screen with the isUpdate flag carried in the intent extras.
     */
    public static void getNewInstance(Activity activity, boolean isUpdate) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isUpdate", isUpdate);
        ((BaseActivity) activity).showActivity(activity, TeamSetNameActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();

        QMUIStatusBarHelper.setWhiteTheme(aty);
        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            isUpdate = bundle.getBoolean("isUpdate");

            if (isUpdate) {
                isSubmit = true;
                // The placeholder name "未命名" appears as an empty field; the cursor is then moved
                // to the end of any prefilled text.
                edtName.setText(UserInfoManager.getInstance().getClubName().equals("未命名") ? "" : UserInfoManager.getInstance().getClubName());
                edtName.setSelection(edtName.getText().toString().length());
                tvTitle.setText(R.string.edit_team_name);
                tvConfirm.setText(R.string.save);
            }
        }
        // The back button is shown only when the index screen is already on the stack, so
        // first-time setup offers no back arrow.
        if (KJActivityStack.create().findActivity(IndexActivityV3.class) != null) {
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();

        // Input is capped at 11 characters, on top of the inherited filter.
        edtName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(11)});
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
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

    private void updateInfo() {
        // An empty name shows an error toast and sends no request.
        if (TextUtils.isEmpty(edtName.getText().toString())) {
            ViewInject.toastError(getString(R.string.please_input_team_name));
            return;
        }

        // The name is set on the cached club before the request because updateClubInfo sends that
        // object; oldName allows the change to be rolled back on failure.
        final String oldName = UserInfoManager.getInstance().getClub().getName();
        UserInfoManager.getInstance().getClub().setName(edtName.getText().toString());

        showProgressDialog();
        ClubRequest.getInstance().updateClubInfo(aty, UserInfoManager.getInstance().getClub(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String errorMsg) {
                super.onFailure(errorNo, errorMsg);
                UserInfoManager.getInstance().getClub().setName(oldName);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Nothing further happens if the activity is already finishing when the response
                // arrives.
                if (aty != null && !aty.isFinishing()) {
                    dialogDismiss();

                    isSubmit = true;
                    if (isUpdate) {
                        EventBus.getDefault().post(new ChangeClubEvent());
                        aty.finish();
                    } else {
                        // In create mode, capacity 1 leads to the index screen, or, if the index
                        // screen already exists, to posting ChangeClubEvent and closing. A higher
                        // capacity goes on to inviting members.
                        if (UserInfoManager.getInstance().getCapacity() == 1) {
                            if (KJActivityStack.create().findActivity(IndexActivityV3.class) == null) {
                                skipActivity(aty, IndexActivityV3.class);
                            } else {
                                EventBus.getDefault().post(new ChangeClubEvent());
                                aty.finish();
                            }
                        } else {
                            skipActivity(aty, TeamInviteMemberActivity.class);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Example: a new team closed via the system back button without saving, with no index
        // screen on the stack, leaves club id 0 and an empty token in preferences.
        if (!isSubmit) {
            if (KJActivityStack.create().findActivity(IndexActivityV3.class) == null) {
                PreferUtils.setClubId(aty, 0L);
                PreferUtils.setToken(aty, "");
            }
        }
    }

    //region 控件事件
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                aty.finish();
                break;
            case R.id.tv_confirm:
                updateInfo();
                break;
        }
    }
    //endregion

    @Override
    public void setRootView() {
        // Inflates the layout and copies the views used by initData, initWidget and updateInfo
        // into fields.
        binding = TeamSetNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        edtName = binding.edtName;
        tvConfirm = binding.tvConfirm;
        ivBack = binding.ivBack;
        tvTitle = binding.tvTitle;
    }
}
