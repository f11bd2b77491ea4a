/*
 * Shows a screen titled for member-management system integration, whose connect button opens a QR
 * code screen. setRootView inflates the layout, stores the toolbar and wires the button.
 * initWidget then themes and titles the toolbar, so toolbar must already be assigned.
 */
package com.tortelin.trainer.assistant.ui.sync;

import android.view.View;

import com.tortelin.trainer.assistant.databinding.TortelinConnectBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.ui.QrCodeActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public class TortelinConnectActivity extends BaseActivity {
    private TortelinConnectBinding binding;
    CustomToolBar toolbar;

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("会员管理系统集成");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageTitle = toolbar.getToolbar().getTitle().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void setRootView() {
        binding = TortelinConnectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        binding.tvConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }

    /**
     * Passes an empty string and the CUSTOM_SERVICE mode to QrCodeActivity's launcher.
     */
    public void onViewClicked() {
        QrCodeActivity.getNewInstance(aty, "", QrCodeActivity.CUSTOM_SERVICE);
    }
}
