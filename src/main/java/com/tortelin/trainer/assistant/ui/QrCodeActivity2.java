/*
 * Shows a dialog-style screen with a QR code drawn from the link extra and a delete button that
 * closes it. getNewInstance puts the link in the bundle, setRootView binds the image and the close
 * listener, and initData reads the link and draws the code.
 */
package com.tortelin.trainer.assistant.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.databinding.DialogQrCodeBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.QrCodeUtils;
import com.google.zxing.WriterException;

public class QrCodeActivity2 extends BaseActivity {


    ImageView iv;
    private DialogQrCodeBinding binding;

    public String link;


    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            link = bundle.getString("link");

        }
    }

    /**
     * The cast requires the caller to be a BaseActivity.
     */
    public static void getNewInstance(Activity aty, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("link", url);
        ((BaseActivity) aty).showActivity(aty, QrCodeActivity2.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        getExtras();

        try {
            // Width and height are both 166 dp converted to pixels. On a WriterException only the
            // stack trace is printed and no image is set.
            iv.setImageBitmap(QrCodeUtils.makeQRImage(link, DensityUtils.dip2px(aty,166), DensityUtils.dip2px(aty,166)));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    public void setRootView() {
        binding = DialogQrCodeBinding.inflate(getLayoutInflater());
        iv = binding.iv;
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked();
            }
        });
        setContentView(binding.getRoot());
    }

    public void onViewClicked() {
        finish();
    }
}
