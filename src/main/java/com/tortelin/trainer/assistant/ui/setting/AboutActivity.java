/*
 * Shows the app version and opens the service, privacy and settle-in agreements. initData sets the
 * version text and the toolbar. It shows the settle-in row only when the current club's
 * getFreeTrainer is true, and routes clicks on all three rows to handleClick by view id.
 * handleClick opens the first two agreements from fixed URLs, one as a PDF and one as a web page.
 * For the third, it fetches the agreement over HTTP and shows the returned HTML in a dialog.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.AboutBinding;
import com.tortelin.trainer.assistant.domain.EntryProtocol;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.SystemTool;
import com.tortelin.trainer.assistant.http.request.TrainerRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.PdfWebViewActivity;
import com.tortelin.trainer.assistant.ui.WebViewAgreementActivity;
import com.tortelin.trainer.assistant.utils.UIHelper;

public class AboutActivity extends BaseActivity {
    private AboutBinding binding;

    @Override
    public void initData() {
        super.initData();
        // Prefixes the version name with "v", so version name 2.3.1 is shown as "v2.3.1".
        binding.tvVersion.setText("v" + SystemTool.getAppVersionName(aty));

        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle("关于教练派");
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        // A hidden row cannot be tapped, so only clubs with getFreeTrainer true can reach the
        // settle-in request in handleClick.
        binding.rlTrainingAgreement.setVisibility(UserInfoManager.getInstance().getClub().getFreeTrainer() ? View.VISIBLE : View.GONE);
        // 各种规则设置监听
        binding.rlAgreement.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener passes its own view id, and handleClick matches it against the
                // three row ids.
                handleClick(v.getId());
            }
        });
        binding.rlPrivacyAgreement.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.rlTrainingAgreement.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        }); }
    /**
     * 打开对应的协议页面
     */
    private void handleClick(int id) {
        // Ids other than the three rows fall through and do nothing.
        switch (id) {
            case R.id.rl_agreement:
                PdfWebViewActivity.getNewInstance(aty, "服务协议",
                        "https://files.coach-app.example/AppUpdate/%E6%95%99%E7%BB%83%E6%B4%BE%E6%9C%8D%E5%8A%A1%E6%9D%A1%E6%AC%BE.pdf");
                break;
            case R.id.rl_privacy_agreement:
                WebViewAgreementActivity.getNewInstance(aty, "隐私协议",
                        "https://www.coach-app.example/trainerPrivacyAgreement");
                break;
            case R.id.rl_training_agreement:
                // The settle-in agreement is served as HTML and shown in the agreement dialog.
                TrainerRequest.getInstance().getEntryProtocol(aty, new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // The agreement is parsed from each reply and not kept, so every tap sends
                        // a new request.
                        EntryProtocol entryProtocol = JsonUtils.object(t, EntryProtocol.class);
                        UIHelper.create().getRecordDialog(aty, "入驻协议", entryProtocol.getProtocolHtml(), "确定", null);
                    }
                });
                break;
        }
    }

    @Override
    public void setRootView() {
        // initData reads binding, so the layout has to be inflated here before initData runs.
        binding = AboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
