/*
 * Profile step that collects a trainer's name, photo and sex and sends them to the server. Each
 * choice is written straight onto the trainer held by the UserInfoManager singleton, with sex
 * defaulting to female. Confirm checks the name and submits that same object through
 * TrainerRequest. A successful update opens TeamSetNameActivity and sets isUpdate, and leaving the
 * screen any other way clears the stored token and club id in onDestroy.
 */
package com.tortelin.trainer.assistant.ui;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.databinding.TrainerInfoBinding;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.TrainerRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.team.TeamSetNameActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIStatusBarHelper;

public class TrainerInfoActivity extends BasePermissionActivity {

    private TrainerInfoBinding binding;

    ImageView ivCamera;

    EditText edtName;

    TextView tvMale, tvFemale, tvConfirm;

    /**
     * Set only in onSuccess; while it is false, onDestroy clears the values saved by PreferUtils.
     */
    private boolean isUpdate = false;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_camera:
                choosePhoto();
                break;
            case R.id.tv_male:
                // The chosen option gets white text on the filled background and the other gets
                // colorBg text on the bordered one; the female branch mirrors this.
                tvMale.setTextColor(getResources().getColor(R.color.colorWhite));
                tvFemale.setTextColor(getResources().getColor(R.color.colorBg));
                tvMale.setBackgroundResource(R.drawable.shape_bg_50);
                tvFemale.setBackgroundResource(R.drawable.shape_bg_border_50);
                UserInfoManager.getInstance().getUserInfo().getTrainer().setSex(SexType.Male.value());
                break;
            case R.id.tv_female:
                tvMale.setTextColor(getResources().getColor(R.color.colorBg));
                tvFemale.setTextColor(getResources().getColor(R.color.colorWhite));
                tvMale.setBackgroundResource(R.drawable.shape_bg_border_50);
                tvFemale.setBackgroundResource(R.drawable.shape_bg_50);
                UserInfoManager.getInstance().getUserInfo().getTrainer().setSex(SexType.Female.value());
                break;
            case R.id.tv_confirm:
                update();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        QMUIStatusBarHelper.setWhiteTheme(aty);
        // Female is the sex sent unless the male option is tapped.
        UserInfoManager.getInstance().getUserInfo().getTrainer().setSex(SexType.Female.value());
        // Relies on setRootView having already assigned edtName; filter is inherited from the base
        // class.
        edtName.setFilters(new InputFilter[]{filter});

        binding.ivCamera.setOnClickListener(v -> onViewClicked(v));
        binding.tvMale.setOnClickListener(v -> onViewClicked(v));
        binding.tvFemale.setOnClickListener(v -> onViewClicked(v));
        binding.tvConfirm.setOnClickListener(v -> onViewClicked(v));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isUpdate) {
            // An empty token and a club id of 0 replace the stored values whenever the screen
            // closes without a successful update.
            PreferUtils.setToken(aty, "");
            PreferUtils.setClubId(aty, 0L);
        }
    }

    private void update() {
        // An empty name stops here with a toast and sends no request; otherwise the name is copied
        // onto the shared trainer before sending.
        if (TextUtils.isEmpty(edtName.getText().toString())) {
            ViewInject.toastError(aty.getString(R.string.please_input_your_name));
            return;
        }
        UserInfoManager.getInstance().getUserInfo().getTrainer().setName(edtName.getText().toString());
        showProgressDialog();
        TrainerRequest.getInstance().update(aty, UserInfoManager.getInstance().getUserInfo().getTrainer(), new HttpCallBack() {
            @Override
            public void onFinish() {
                // Dismisses the progress dialog opened just before the request.
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String tag) {
                super.onSuccess(tag);
                skipActivity(aty, TeamSetNameActivity.class);
                // Marks success so that onDestroy keeps the stored token and club id.
                isUpdate = true;
            }
        });
    }

    @Override
    public void setImage(String mFilePath) {
        super.setImage(mFilePath);
        ImageUtils.loadUrlWithCircle(mFilePath, ivCamera, R.mipmap.ic_delete);
        UserInfoManager.getInstance().getUserInfo().getTrainer().setPhoto(mFilePath);
    }

    @Override
    public void setRootView() {
        binding = TrainerInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // These field aliases must be set before initData, which uses edtName.
        ivCamera = binding.ivCamera;
        edtName = binding.edtName;
        tvMale = binding.tvMale;
        tvFemale = binding.tvFemale;
        tvConfirm = binding.tvConfirm;
    }
}
