/*
 * Builds a shareable card for one training action and lets the trainer post it or save it as an
 * image. setRootView binds the card views. initData fills them from the ActionDetail passed in the
 * launch bundle and from the club and trainer held by UserInfoManager. initWidget wires the
 * toolbar, requests the QR code and hooks up the share buttons. initData reads views bound in
 * setRootView, and getData uses the actionDetail set in initData, so the three must run in that
 * order. Each share or save renders the current clShareAction layout to a bitmap, so the chosen
 * background and the loaded QR code end up in the image.
 */
package com.tortelin.trainer.assistant.ui.action;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.ActionShareBinding;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.http.request.ActionRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 动作分享界面
 */
public class ActionShareActivity extends BaseActivity {


    CustomToolBar toolbar;
    ImageView ivBg;
    RoundedImageView rivClub;
    TextView tvClubName;
    ImageView ivAction;
    TextView tvActionName;
    View v2;
    TextView tvActionDetail;
    ImageView ivQrCode;
    ImageTextView itvTrainer;
    TextView tvTrainerName;

    /**
     * Set from the "actionDetail" extra in initData; its id keys both the QR request and the saved
     * file name.
     */
    ActionDetail actionDetail;
    ConstraintLayout clShareAction;


    private ActionShareBinding binding;

    /**
     * Packs the action under the "actionDetail" key that initData reads back; fromActivity must be
     * a BaseActivity or the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity fromActivity, ActionDetail actionDetail) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("actionDetail", actionDetail);
        ((BaseActivity) fromActivity).showActivity(fromActivity, ActionShareActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        binding = ActionShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        ivBg = binding.ivBg;
        rivClub = binding.rivClub;
        tvClubName = binding.tvClubName;
        ivAction = binding.ivAction;
        tvActionName = binding.tvActionName;
        tvActionDetail = binding.tvActionDetail;
        ivQrCode = binding.ivQrCode;
        itvTrainer = binding.itvTrainer;
        tvTrainerName = binding.tvTrainerName;
        clShareAction = binding.clShareAction;
        v2 = binding.v2;
    }

    /**
     * Saving happens here rather than in the click handler, because the save buttons only call
     * requestStoragePermission. The base behaviour runs first; then the card is captured, written
     * under the Tortelin save folder and passed to scanImage, and a toast confirms.
     */
    @Override
    public void getStoragePermission() {
        super.getStoragePermission();
        // The name depends only on the action id, so saving the same action again reuses the same
        // path; for example, id 12 always gives the same 12-suffixed png name.
        String fileName = "分享动作" + actionDetail.getId() + ".png";
        /**
         * 文件路径
         */
        String filePath = FileUtils.getSavePath("Tortelin") + "/" + fileName;
        Bitmap bm = Utils.viewShot(clShareAction);
        PhotoUtils.savePhotoToSDCard(bm, filePath, fileName);
        PhotoUtils.scanImage(aty, filePath);
        ViewInject.toast("已保存到本地");
    }

    @Override
    public void initData() {
        super.initData();
        pageTitle = "分享动作";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            actionDetail = bundle.getParcelable("actionDetail");
        }

        ImageUtils.loadUrl(UserInfoManager.getInstance().getClub().getLogo(), rivClub, R.mipmap.ic_default_club_photo);
        tvClubName.setText(UserInfoManager.getInstance().getClub().getName());
        tvTrainerName.setText(UserInfoManager.getInstance().getUserInfo().getTrainer().getName());
        itvTrainer.setImage(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhoto(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getName());

        tvActionName.setText(actionDetail.getName());
        // TextUtils.isEmpty treats null and "" alike. Either one hides both the detail text and v2
        // with GONE, so they take no space; otherwise the text is the fixed label followed by the
        // type name.
        if (TextUtils.isEmpty(actionDetail.getActionTypeName())) {
            v2.setVisibility(View.GONE);
            tvActionDetail.setVisibility(View.GONE);
        } else {
            tvActionDetail.setText("锻炼部位　　" + actionDetail.getActionTypeName());
        }

        ImageUtils.loadUrl(actionDetail.getPhoto(), ivAction, R.mipmap.ic_default_action_share_bg);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("分享动作");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // pos is incremented before it is checked, so starting from 0 the taps show bg_2, then
        // bg_3, then at 3 pos resets to 0 and bg_1 is shown, and the cycle repeats every three
        // taps.
        toolbar.setMenu(R.menu.change_bg_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                pos++;
                if (pos == 0) {
                    ImageUtils.loadRes(R.mipmap.ic_share_action_bg_1, ivBg);
                } else if (pos == 1) {
                    ImageUtils.loadRes(R.mipmap.ic_share_action_bg_2, ivBg);
                } else if (pos == 2) {
                    ImageUtils.loadRes(R.mipmap.ic_share_action_bg_3, ivBg);
                } else if (pos == 3) {
                    pos = 0;
                    ImageUtils.loadRes(R.mipmap.ic_share_action_bg_1, ivBg);
                }
                return false;
            }
        });

        getData();

        binding.ivWechatTimeline.setOnClickListener(this::onViewClicked);
        binding.tvWechatTimeline.setOnClickListener(this::onViewClicked);
        binding.ivWechat.setOnClickListener(this::onViewClicked);
        binding.tvWechat.setOnClickListener(this::onViewClicked);
        binding.ivSave.setOnClickListener(this::onViewClicked);
        binding.tvSave.setOnClickListener(this::onViewClicked);

    }

    /**
     * Background index for the change-background menu; the stored value stays between 0 and 2 from
     * one tap to the next.
     */
    int pos = 0;

    /**
     * Fetches the QR code for this action. The response body is handed to ImageUtils.showBase64 as
     * an encoded image for ivQrCode.
     */
    private void getData() {
        ActionRequest.getInstance().getShareQrCode(aty, actionDetail.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ImageUtils.showBase64(response, ivQrCode);
            }
        });
    }

    /**
     * The icon and the label of each option share one case. Both share paths snapshot
     * clShareAction and call Utils.wxShare, the timeline pair with 1 and the chat pair with 0. The
     * save pair only requests storage permission, and the file itself is written in
     * getStoragePermission.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wechat_timeline:
            case R.id.tv_wechat_timeline:
                Bitmap map = Utils.viewShot(clShareAction);
                Utils.wxShare(1, map);
                break;
            case R.id.iv_wechat:
            case R.id.tv_wechat:
                map = Utils.viewShot(clShareAction);
                Utils.wxShare(0, map);
                break;
            case R.id.iv_save:
            case R.id.tv_save:
                requestStoragePermission();
                break;
        }
    }

}
