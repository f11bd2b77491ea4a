/*
 * Shows a QR code screen whose image, title and hint depend on an integer type and a link passed
 * in the launch bundle. getNewInstance packs both values into the bundle, setRootView binds the
 * views, and initData reads the extras and picks a branch by type. Depending on the branch it
 * shows a bundled image, draws a QR code from the link on the device, or asks the server for a
 * base64 image. The activity stays registered on EventBus from initData until onDestroy, so a scan
 * notification for a new customer can close it.
 */
package com.tortelin.trainer.assistant.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.QrCodeBinding;
import com.tortelin.trainer.assistant.domain.AddTrainerQrCode;
import com.tortelin.trainer.assistant.enums.NotificationType;
import com.tortelin.trainer.assistant.events.NewTraineeEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ScheduleRequest;
import com.tortelin.trainer.assistant.http.request.TrainerRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.QrCodeUtils;
import com.google.zxing.WriterException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QrCodeActivity extends BaseActivity {


    ImageView iv;
    TextView tv;
    ImageView ivLogo;
    SuperTextView stvTitle;

    private QrCodeBinding binding;

    /**
     * Type codes compared against the bundle's "type" extra in initData; callers pass one of them
     * to getNewInstance. Any other value falls into the local QR branch, which draws the code but
     * changes no title or hint.
     */
    public static int ADD_TRAINEE_LINK = 3;
    public static int TRAINER_BIND_LINK = 2;
    public static int WECHAT_LINK = 1;
    public static int INVITE_LINK = 0;
    public static int ADD_CLUB_LINK = 4;
    public static int RENEW_LINK = 5;
    public static int CUSTOM_SERVICE = 6;
    public static int TRAINING_QR_CODE = 7;


    /**
     * Filled by getExtras; if the activity starts without extras, type stays 0, which matches
     * INVITE_LINK, and link stays null.
     */
    public int type;
    public String link;



    /**
     * Reads the two extras written by getNewInstance; initData calls it before branching on type.
     */
    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            link = bundle.getString("link");
        }
    }

    /**
     * The cast means the calling activity has to be a BaseActivity, otherwise a ClassCastException
     * is thrown.
     */
    public static void getNewInstance(Activity aty, String url, int type) {
        Bundle bundle = new Bundle();
         bundle.putString("link", url);
        bundle.putInt("type", type);
        ((BaseActivity) aty).showActivity(aty, QrCodeActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();

        // Registered here so onEvent can close the screen while it is shown; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        getExtras();

        // Club and renew screens show a fixed bundled image, so the link extra is not read on this
        // path.
        if(type == ADD_CLUB_LINK || RENEW_LINK == type) {
            ivLogo.setVisibility(View.GONE);
            if(ADD_CLUB_LINK == type) {
                stvTitle.setCenterString("微信扫一扫，添加团队");
                stvTitle.setCenterBottomString(null);
                tv.setText("");
                iv.setImageResource(R.mipmap.ic_register_qr_code);
            }else {
                stvTitle.setCenterString("微信扫一扫，立即续费");
                stvTitle.setCenterBottomString(null);
                tv.setText("微信扫码，前往「我的团队」立即续费");
                iv.setImageResource(R.mipmap.ic_renew_qr_code);
            }

        }else if(type == TRAINING_QR_CODE){
            stvTitle.setCenterString("请会员【微信扫码】完成\n课程核销");

            tv.setText("");

            ivLogo.setVisibility(View.GONE);
            reservationWriteOffQrcode();
        }else {

            // Renders the link as a square QR bitmap, 188 dp on each side converted to pixels. If
            // encoding throws, only the stack trace is printed and iv is left unchanged.
            try {
                iv.setImageBitmap(QrCodeUtils.makeQRImage(link, DensityUtils.dip2px(aty, 188), DensityUtils.dip2px(aty, 188)));
            } catch (WriterException e) {
                e.printStackTrace();
            }
            if (type == INVITE_LINK) {
                stvTitle.setCenterString("扫码获取邀请链接");
                stvTitle.setCenterBottomString("");
                tv.setText("");
            } else if (type == WECHAT_LINK) {
                stvTitle.setCenterBottomString("扫码关注微信公众号获取报告分享");
                stvTitle.setCenterString("客户微信扫一扫");
                tv.setText("");
            } else if (type == TRAINER_BIND_LINK) {
                stvTitle.setCenterBottomString("扫码关注微信公众号随时查看、随时分享");
                stvTitle.setCenterString("教练微信扫一扫");
                tv.setText("");
            } else if (type == ADD_TRAINEE_LINK) {
                // When the club has the free-trainer flag, the QR just drawn from the link is
                // replaced by the server image once that request succeeds; otherwise the local
                // code stays.
                if(UserInfoManager.getInstance().getClub().getFreeTrainer()){
                    getQrCode();
                }

                stvTitle.setCenterBottomString("扫码查看教练名片");
                stvTitle.setCenterString("客户微信扫一扫");
                tv.setText("");
                ivLogo.setVisibility(View.GONE);

            }else if(type == CUSTOM_SERVICE){
                stvTitle.setCenterBottomString("");
                stvTitle.setCenterString("微信扫一扫");
                tv.setText("");
                // Custom service overwrites the QR just drawn from the link with a bundled image.
                ImageUtils.loadRes(R.mipmap.ic_custom_service, iv);
                ivLogo.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Shows a progress dialog, fetches the add-trainee code and decodes its base64 image into iv.
     * The dialog is dismissed in onFinish, and the image is skipped once the activity is
     * finishing.
     */
    private  void getQrCode(){
        showProgressDialog();
        TrainerRequest.getInstance().getAddTraineeQrUrl(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (aty != null && !aty.isFinishing()) {
                    AddTrainerQrCode addTrainerQrCode = JsonUtils.object(result, AddTrainerQrCode.class);
                    ImageUtils.showBase64(addTrainerQrCode.getWxMaQrcode(), iv);
                }
            }
        });
    }


    /**
     * Dismisses the dialog on failure, or on success after the response is parsed. If the activity
     * is already finishing, the success path returns early without touching the view.
     */
    private void reservationWriteOffQrcode(){
        showProgressDialog();
        ScheduleRequest.getInstance().reservationWriteOffQrcode(aty,link, new HttpCallBack() {


            @Override
            public void onFailure(int errorNo, String message) {
                super.onFailure(errorNo, message);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(isFinishing()){
                    return;
                }
                AddTrainerQrCode addTrainerQrCode = JsonUtils.object(result, AddTrainerQrCode.class);
                dialogDismiss();
                ImageUtils.showBase64(addTrainerQrCode.getWxMaQrcode(), iv);



            }
        });

    }

    @Override
    public void initWidget() {
        super.initWidget();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. It closes the screen only when the notification type equals
     * the new-customer-scan value and ignores every other type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewTraineeEvent event) {
        if(event.getNotificationDetail().getType().intValue() == NotificationType.NEW_CUSTOMER_SCAN_CODE.value()){
            finish();
        }
    }


    @Override
    public void setRootView() {
        // initData dereferences these view fields, so it relies on this method having run first.
        binding = QrCodeBinding.inflate(getLayoutInflater());
        iv = binding.iv;
        tv = binding.tv;
        stvTitle = binding.stvTitle;
       ivLogo = binding.ivLogo;
        setContentView(binding.getRoot());
    }


}
