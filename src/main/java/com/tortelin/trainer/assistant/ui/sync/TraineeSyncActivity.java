/*
 * Shows the signed-in trainer and club beside the trainer and club they are linked to in the
 * external member system, and lets the trainer link their trainees in one batch. initWidget fills
 * the local side from UserInfoManager, shows the empty view, then starts two requests. One fills
 * in the linked club. The other either keeps the empty view or hides it and fills in the linked
 * trainer and last link time. Tapping the link text calls batchRelation, which on success stamps
 * the device's current time.
 */
package com.tortelin.trainer.assistant.ui.sync;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.TortelinTraineeSyncBinding;
import com.tortelin.trainer.assistant.domain.Club;
import com.tortelin.trainer.assistant.domain.ClubTrainer;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class TraineeSyncActivity extends BaseActivity {

    CustomToolBar toolbar;
    TextView tvSyncTrainee;
    ImageView ivCenter;

    TextView tvCenterName;
    ImageView ivTortelinCenter;
    TextView tvTortelinCenterName;
    RoundedImageView ivTrainer;
    RoundedImageView ivTortelinTrainer;
    TextView tvName;
    TextView tvTortelinTrainerName;

    LinearLayout llEmpty;
    TextView tvSyncTime;

    /**
     * On success the label shows the device's current time rather than a value from the server;
     * the empty view is left as it was.
     */
    private void batchRelation(){
        showProgressDialog();
        TraineeRequest.getInstance().batchRelation(aty, new HttpCallBack(){
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(null == aty || aty.isFinishing())
                    return;
                ViewInject.toast("关联成功");
                tvSyncTime.setText("上次关联时间："+DateUtils.getNowTime("yyyy-MM-dd HH:mm"));

            }
        });
    }

    /**
     * Does not open the progress dialog itself; it runs alongside getTrainerSaasIntegratedInfo,
     * which does.
     */
    public void getClubSaasIntegratedInfo(){
        ClubRequest.getInstance().getClubSaasIntegratedInfo(aty, new HttpCallBack(){
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(null == aty || aty.isFinishing())
                    return;
                Club club = JsonUtils.object(result, Club.class);
                // A null parse result leaves the linked club name and logo as the layout defines
                // them.
                if(null!=club){
                    tvTortelinCenterName.setText(club.getSaasClubName());
                    ImageUtils.loadUrlWithCircle(club.getSaasClubLogo(), ivTortelinCenter, R.mipmap.ic_tortelin_logo_5);

                }

            }
        });
    }

    /**
     * Decides whether a linked trainer exists. No record, or a record without a SaaS trainer id,
     * keeps the empty view. Otherwise the empty view is hidden and the trainer's name, photo and
     * last link time are filled in.
     */
    public void getTrainerSaasIntegratedInfo(){
        showProgressDialog();
        ClubRequest.getInstance().getTrainerSaasIntegratedInfo(aty, new HttpCallBack(){
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(null == aty || aty.isFinishing())
                    return;
                ClubTrainer trainer = JsonUtils.object(result, ClubTrainer.class);
                if(null == trainer || null == trainer.getSaasTrainerId()){
                    llEmpty.setVisibility(View.VISIBLE);
                }else {
                    llEmpty.setVisibility(View.GONE);
                    tvTortelinTrainerName.setText(trainer.getSaasName());
                    ImageUtils.loadUrlWithCircle(trainer.getSaasPhoto(), ivTortelinTrainer, R.mipmap.ic_tortelin_logo_5);
                    // A missing time shows "--" after the label; otherwise the time is formatted
                    // to the minute.
                    if(null == trainer.getLastSyncMemberTime()){
                        tvSyncTime.setText("上次关联时间：--");
                    }else {
                        tvSyncTime.setText("上次关联时间："+DateUtils.timestamp2Str(trainer.getLastSyncMemberTime(), "yyyy-MM-dd HH:mm"));
                    }
                }

            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(R.string.tortelin_trainee_bind);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageTitle = toolbar.getToolbar().getTitle().toString();
        tvCenterName.setText(UserInfoManager.getInstance().getClubName());
        tvName.setText(UserInfoManager.getInstance().getUserInfo().getTrainer().getName());
        ImageUtils.loadUrlWithCircle(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhoto(), ivTrainer, R.mipmap.ic_logo);

        // Shown up front so the page reads as unlinked until getTrainerSaasIntegratedInfo finds a
        // trainer with a SaaS id.
        llEmpty.setVisibility(View.VISIBLE);
        getTrainerSaasIntegratedInfo();
        getClubSaasIntegratedInfo();
    }

    @Override
    public void setRootView() {
        binding = TortelinTraineeSyncBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        tvSyncTrainee = binding.tvSyncTrainee;
        ivCenter = binding.ivCenter;

        tvCenterName = binding.tvCenterName;
        ivTortelinCenter = binding.ivTortelinCenter;
        tvTortelinCenterName = binding.tvTortelinCenterName;

        ivTrainer = binding.ivTrainer;
        ivTortelinTrainer = binding.ivTortelinTrainer;
        tvName = binding.tvName;
        tvTortelinTrainerName = binding.tvTortelinTrainerName;

        llEmpty = binding.llEmpty;
        tvSyncTime = binding.tvSyncTime;
        binding.tvSyncTrainee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }
    private TortelinTraineeSyncBinding binding;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * The only click handler; it starts the batch link straight away with no confirmation step.
     */
    public void onViewClicked() {
        batchRelation();
    }
}
