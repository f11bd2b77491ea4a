/*
 * Shows a QR code drawn from the link extra beside the trainer's circular photo, with a button
 * that posts SendReportEvent and closes the screen. getNewInstance stores the link and setRootView
 * binds the views and the button. initData then draws the code at 180 dp square and loads the
 * photo from the stored user info.
 */
package com.tortelin.trainer.assistant.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.QrCode2Binding;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.events.SendReportEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.QrCodeUtils;
import com.google.zxing.WriterException;

import org.greenrobot.eventbus.EventBus;

public class QrCodeActivity3 extends BaseActivity {


    ImageView iv;
    TextView tvHint;
    ImageView ivLogo;
    private QrCode2Binding binding;

    public String link;


    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            link = bundle.getString("link");

        }
    }

    public static void getNewInstance(Activity aty, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("link", url);
        ((BaseActivity) aty).showActivity(aty, QrCodeActivity3.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        getExtras();

        try {
            iv.setImageBitmap(QrCodeUtils.makeQRImage(link, DensityUtils.dip2px(aty,180), DensityUtils.dip2px(aty,180)));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // The sex value picks the placeholder: the female value gets the female default head and
        // any other value gets the male one. The photo URL comes from the same stored trainer
        // record.
        int sex = UserInfoManager.getInstance().getUserInfo().getTrainer().getSex();
        ImageUtils.loadUrlWithCircle(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhoto(),ivLogo, sex == SexType.Female.value() ? R.mipmap.ic_default_head_female : R.mipmap.ic_default_head_male);
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    public void setRootView() {
        binding = QrCode2Binding.inflate(getLayoutInflater());
        iv = binding.iv;
        ivLogo = binding.ivLogo;
        tvHint = binding.tvHint;
        binding.tvSendWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked();
            }
        });
        setContentView(binding.getRoot());
    }

    /**
     * Posts the event and then closes the screen; the event carries no fields, so subscribers act
     * on its arrival alone.
     */
    public void onViewClicked() {
        EventBus.getDefault().post(new SendReportEvent());
        finish();
    }
}
