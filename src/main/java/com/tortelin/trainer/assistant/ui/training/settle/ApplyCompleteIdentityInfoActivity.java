/*
 * Collects an ID card's front and back images, a real name and an ID number, then submits them
 * with the protocol version as a real-name authentication request. Tapping either card area
 * records the side in photoType and asks for storage permission. Once permission is granted, a
 * dialog offers camera or album. uploadImg sends a file to OSS with one automatic retry and posts
 * a TakePhotoEvent on success. onEvent stores each incoming path as the URL for the side last
 * tapped. A successful submission flags the cached trainer for online sale, opens
 * SuccessfullySettledInActivity and closes this screen.
 */
package com.tortelin.trainer.assistant.ui.training.settle;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TrainerInfoIdCardBinding;
import com.tortelin.trainer.assistant.domain.wallet.DocumentInfoDTO;
import com.tortelin.trainer.assistant.events.TakePhotoEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.TrainerRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.video.TakePhotoForIdCardActivity;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//完善身份信息，提交身份证件实名认证
public class ApplyCompleteIdentityInfoActivity extends BasePermissionActivity {
    CustomToolBar toolbar;
    public EditText etRealName;
    public EditText etIdNumber;
    public ImageView ivIdCardHead;
    public ImageView ivIdCardNationalEmblem;
    public TextView tvConfirm;
    public RelativeLayout rlIdCardHead;
    public RelativeLayout rlIdCardNationalEmblem;
    private TrainerInfoIdCardBinding binding;

    /**
     * Read from the intent in initData and forwarded unchanged in the authentication request.
     */
    String protocolVersion;
    /**
     * Set on a card tap before the permission request and read when a TakePhotoEvent arrives, so
     * every event is stored for whichever side was tapped last.
     */
    int photoType = 0;//0:身份证头像面 1：身份证国徽面
    /**
     * Holds the two image URLs that trainerRealNameAuth requires to be non-empty before
     * submitting.
     */
    DocumentInfoDTO documentInfoDTO =new DocumentInfoDTO();



    /**
     * Uses the key "protocolVersion", the same key initData reads back. The caller must be a
     * BaseActivity because of the cast.
     */
    public  static void getNewInstance(Activity instance, String protocolVersion){
        Bundle bundle = new Bundle();
        bundle.putString("protocolVersion", protocolVersion);
        ((BaseActivity) instance).showActivity(instance,ApplyCompleteIdentityInfoActivity.class,bundle);
    }



    @Override
    public void initData() {
        super.initData();
        protocolVersion = getIntent().getStringExtra("protocolVersion");
    }

    //===============图片上传相关参数 开始 ===============
    String bmpPath;
    private OSSAsyncTask ossAsyncTask;
    /**
     * Stays false while an upload runs, so the dismiss listener can tell a user cancel from a
     * normal close.
     */
    boolean isUploadFinish;//图片是否上传完成
    /**
     * Reset when an upload ends, so each upload gets one automatic retry.
     */
    int failNum;// 上传失败次数，失败后重传一次
    //===============图片上传相关参数 结束 ===============

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        binding.tvConfirm.setOnClickListener(this::onBindClick);
        binding.rlIdCardHead.setOnClickListener(this::onBindClick);
        binding.rlIdCardNationalEmblem.setOnClickListener(this::onBindClick);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        toolbar.getToolbar().setTitle("完善身份信息");
    }
    public void onBindClick(View view) {
        // The two card areas set photoType to 0 for the front or 1 for the reverse before the
        // permission request, so the later event lands on the right side.
        switch (view.getId()) {
            case R.id.tv_confirm:
                trainerRealNameAuth();
                break;
            case R.id.rl_id_card_head:
                photoType = 0;
                requestStoragePermission();
                break;
            case R.id.rl_id_card_national_emblem:
                photoType = 1;
                requestStoragePermission();
                break;
        }
    }

    @Override
    public void getStoragePermission() {
        // Dialog type 0 opens the camera screen with the current photoType. Any other type goes to
        // the album.
        UIHelper.create().getChoosePhotoDialog(aty, new CallBack() {
            @Override
            public void finish(int type) {
                super.finish(type);
                if (type == 0) {
                     TakePhotoForIdCardActivity.getNewInstance(aty,photoType);
                } else {
                    chooseAlbumPhoto();
                }
            }
        });
    }

    /**
     * 拍照监听
     *
     * @param event
     *            拍照等相关操作
     */
    @Override
    @Subscribe
    public void onEvent(TakePhotoEvent event) {
        // A photoType other than 0 or 1 ignores the event.
        if(photoType==0){//身份证人头面
            documentInfoDTO.setDocumentFrontUrl(event.getPath());
            ImageUtils.loadUrl(event.getPath(),ivIdCardHead);
        }else if(photoType==1){//身份证国徽面
            documentInfoDTO.setDocumentReverseUrl(event.getPath());
            ImageUtils.loadUrl(event.getPath(),ivIdCardNationalEmblem);
        }
    }


    /**
     * 教练实名认证
     */
    private void trainerRealNameAuth() {
        // Checks run in order: front, back, name, ID number. The first missing item shows its
        // toast and stops. Name and number are trimmed, so whitespace-only input counts as empty.
        if (TextUtils.isEmpty(documentInfoDTO.getDocumentFrontUrl())) {
            ViewInject.toastError("请上传身份证头像照片");
            return;
        }
        if (TextUtils.isEmpty(documentInfoDTO.getDocumentReverseUrl())) {
            ViewInject.toastError("请上传身份证国徽照片");
            return;
        }
        if (TextUtils.isEmpty(etRealName.getText().toString().trim())) {
            ViewInject.toastError("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(etIdNumber.getText().toString().trim())) {
            ViewInject.toastError("请输入身份证号");
            return;
        }
        // Both callbacks dismiss this dialog, except when success arrives while the activity is
        // finishing.
        showProgressDialog();
        TrainerRequest.getInstance().trainerRealNameAuth(aty, etIdNumber.getText().toString().trim(),etRealName.getText().toString().trim(),
                documentInfoDTO.getDocumentFrontUrl(), documentInfoDTO.getDocumentReverseUrl(), protocolVersion, new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // When the screen is already closing, it returns before dismissing or
                        // navigating.
                        if (isFinishing()) {
                            return;
                        }
                        dialogDismiss();
                        // Only the locally cached user is updated; no user info is fetched again
                        // here.
                        UserInfoManager.getInstance().getUserInfo().getTrainer().setOnlineSale(true);
                         showActivity(aty,SuccessfullySettledInActivity.class);

                        aty.finish();
                    }
                });
    }

    /**
     * A dismiss while isUploadFinish is still false counts as a cancel: it shows a toast and
     * cancels the task captured through getOSSAsyncTask, if any. The listener is attached only
     * when progressDialog exists.
     */
    private void setDialogDismissListener() {
        if (progressDialog != null)
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!isUploadFinish) {
                        ViewInject.toastError("已取消上传");
                        if (ossAsyncTask != null) {
                            ossAsyncTask.cancel();
                        }
                    }
                }
            });
    }

    @Override
    public void uploadImg(String result) {
        // Kept so the retry in error can resend the same file.
        this.bmpPath = result;
        // Cleared before the dialog opens, so closing it mid-upload counts as a cancel.
        isUploadFinish = false;
        showUploadProgressDialog();
        setDialogDismissListener();
        // Uploads to bucket "pttool" under a key from AliyunUtils.getObject(). Results arrive
        // through imageUploadCallBack.
        AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", result, AliyunUtils.getObject(), imageUploadCallBack);
    }


    /**
     * One callback is shared by every upload. Retry and state changes run on the UI thread through
     * aty.runOnUiThread.
     */
    CallBack imageUploadCallBack = new CallBack() {

        @Override
        public void error(String content) {
            super.finish(content);
            uploadDialogDismiss();
            if (aty == null) {
                return;
            }
            aty.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // First failure: failNum goes from 0 to 1 and the same bmpPath is uploaded
                    // again. Second failure: the upload is marked finished, failNum returns to 0
                    // and the error content is toasted.
                    if (failNum == 0) {
                        failNum++;
                        uploadImg(bmpPath);
                    } else {
                        isUploadFinish = true;
                        failNum = 0;
                        ViewInject.toastError("上传错误:" + content);
                    }
                }
            });
        }

        @Override
        public void finish(final String content) {
            super.finish(content);
            aty.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    uploadDialogDismiss();
                    isUploadFinish = true;
                    failNum = 0;
                    if (aty == null) {
                        return;
                    }
                    // The uploaded result travels as the event path, so onEvent here stores it for
                    // the current photoType.
                    EventBus.getDefault().post(new TakePhotoEvent(0, content));
                }
            });
        }

        @Override
        public void progress(long progress, long max) {
            super.progress(progress, max);
            // Percentage in long integer math. For example, 512 of 2048 bytes gives 512*100/2048 =
            // 25.
            setUploadProgress(progress * 100 / max, getString(R.string.upload_img));
        }

        @Override
        public void getOSSAsyncTask(OSSAsyncTask ossAsyncTask) {
            // Stored so the dismiss listener can cancel an upload in flight.
            ApplyCompleteIdentityInfoActivity.this.ossAsyncTask = ossAsyncTask;
        }
    };

    @Override
    public void setRootView() {
        // initWidget dereferences binding and toolbar, so both must be assigned here first.
        binding = TrainerInfoIdCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        tvConfirm = binding.tvConfirm;
        ivIdCardHead = binding.ivIdCardHead;
        rlIdCardHead = binding.rlIdCardHead;
        ivIdCardNationalEmblem = binding.ivIdCardNationalEmblem;
        rlIdCardNationalEmblem = binding.rlIdCardNationalEmblem;
        etRealName = binding.etRealName;
        etIdNumber = binding.etIdNumber;
        toolbar = binding.toolbar;
    }

}
