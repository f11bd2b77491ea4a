/*
 * Introduces settlement and makes the user accept the entry protocol before going on. showProtocol
 * fetches the protocol when none is cached and then calls itself again to show it in a dialog.
 * Agreeing ticks the checkbox, opens ModifyTrainerInfoActivity with the protocol's version and
 * closes this screen. Confirm goes straight on only when already checked and the protocol is
 * loaded; otherwise it shows the protocol. Back leads to IndexActivityV3.
 */
package com.tortelin.trainer.assistant.ui.training.settle;

import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.SettleTrainingBinding;
import com.tortelin.trainer.assistant.domain.EntryProtocol;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainerRequest;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.ui.setting.ModifyTrainerInfoActivity;
import com.tortelin.trainer.assistant.utils.UIHelper;

public class TrainingSettleIntroduceActivity extends BaseActivity {

    private SettleTrainingBinding binding;
    /**
     * Null until the first successful fetch, then cached, so later taps open the dialog without
     * another request.
     */
    EntryProtocol entryProtocol;
    boolean isCheck = false;//是否选中

    /**
     * 获取协议
     */
    private void getEntryProtocol() {
        showProgressDialog();
        TrainerRequest.getInstance().getEntryProtocol(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A missing or closing activity skips parsing and the dialog.
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                // Assigned before showProtocol runs, so that call takes the dialog branch and does
                // not fetch again.
                entryProtocol = JsonUtils.object(t, EntryProtocol.class);
                dialogDismiss();
                showProtocol();
            }
        });
    }

    private void showProtocol() {
        if (entryProtocol == null) {
            getEntryProtocol();
        } else {
            UIHelper.create().getRecordDialog(aty,
                    "教练入驻云帆协议",
                    entryProtocol.getProtocolHtml(),
                    "我已确认并同意",
                    new CallBack() {
                        @Override
                        public void finish(String result) {
                            super.finish(result);
                            // Agreeing both ticks the box and proceeds, passing the protocol
                            // version on to the next screen.
                            isCheck = true;
                            binding.ivCheck.setImageResource(R.mipmap.ic_check_true);
                            ModifyTrainerInfoActivity.getNewInstance(aty, entryProtocol.getProtocolVersion());
                            aty.finish();
                        }
                    });
        }
    }


    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setWhiteTheme();
        binding.toolbar.getToolbar().setTitle("入驻云帆");
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.ivCheck.setOnClickListener(this::onViewClicked);
        binding.tvProtocol.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        // tv_protocol and iv_check only show the protocol, so the box can be ticked only by
        // agreeing in the dialog.
        switch (view.getId()) {
            case R.id.tv_confirm:
                //看到协议后才能勾选
                if (isCheck && entryProtocol != null) {
                    ModifyTrainerInfoActivity.getNewInstance(aty, entryProtocol.getProtocolVersion());
                    aty.finish();
                } else {
                    showProtocol();
                }
                break;
            case R.id.tv_protocol:
            case R.id.iv_check:
                showProtocol();
                break;
        }
    }

    public void back() {
        // Starts IndexActivityV3 only when none is in the activity stack, so back never adds a
        // second copy; this screen closes either way.
        if (KJActivityStack.create().findActivity(IndexActivityV3.class) == null) {
            showActivity(aty, IndexActivityV3.class);
        }
        this.finish();
    }

    @Override
    public void setRootView() {
        binding = SettleTrainingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

    }


}
