/*
 * Screen for entering the new card, opened after the old phone passes verification: the user picks
 * a branch through the inherited province/city picker, fills in the card number by typing it or by
 * photo recognition, adds the reserved phone, and submits. The branch comes back as a
 * SelectBankEvent, which sets the shown name and branchCode. A photo goes through the
 * camera-or-album choice and the inherited upload, and then a TakePhotoEvent fills the card field.
 */
package com.tortelin.trainer.assistant.ui.wallet;

import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.WalletChangeBankInputNewBinding;
import com.tortelin.trainer.assistant.events.TakePhotoEvent;
import com.tortelin.trainer.assistant.events.wallet.SelectBankEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.WalletRequest;
import com.tortelin.trainer.assistant.ui.video.TakePhotoForIdCardActivity;
import com.tortelin.trainer.assistant.utils.LuhnAlgorithm;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIStatusBarHelper;

import org.greenrobot.eventbus.Subscribe;

public class ChangeBankCardInputNewActivity extends BaseInputBankInfoActivity {

    private WalletChangeBankInputNewBinding binding;


    /**
     * Offers camera or album: type 0 opens TakePhotoForIdCardActivity with argument 2, and any
     * other type opens the album picker.
     */
    @Override
    public void getStoragePermission() {
        UIHelper.create().getChoosePhotoDialog(aty, new CallBack() {
            @Override
            public void finish(int type) {
                super.finish(type);
                if (type==0){
                    TakePhotoForIdCardActivity.getNewInstance(aty, 2);
                }else{
                    chooseAlbumPhoto();
                }
            }
        });
    }

    @Override
    public void initData() {
        // The inherited initData already prefetches area data without a dialog.
        super.initData();

    }



    @Override
    public void initWidget() {
        super.initWidget();
        //改变状态栏字体为黑色
        QMUIStatusBarHelper.setWhiteTheme(aty);
        binding.toolbar.setWhiteTheme();
        binding.toolbar.getToolbar().setTitle("换绑银行卡");
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();

        //返回按钮
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //选择开户行
        binding.vInput.tvBankName.setOnClickListener(this::onBindClick);
        binding.vInput.ivBankCamera.setOnClickListener(this::onBindClick);
        binding.tvSubmit.setOnClickListener(this::onBindClick);
    }

    public void onBindClick(View view){
        switch (view.getId()){
            case R.id.tv_bank_name:
                // An empty list means areas have not loaded yet, either because the prefetch
                // failed or is still running, so they are fetched and the picker opens once they
                // arrive.
                if (options1Items.size()==0){
                    getAllArea(true);
                }else{
                    showPickerView();
                }
                break;
            case R.id.iv_bank_camera:
                requestStoragePermission();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }



    /**
     * Branch code sent by submit; only a SelectBankEvent sets it.
     */
    String branchCode;

    /**
     * Shows the chosen branch name and keeps its code for submit.
     */
    @Subscribe
    public void onEvent(SelectBankEvent event) {
        binding.vInput.tvBankName.setText(event.getBankBranchInfoVO().getBranchName());
        branchCode=event.getBankBranchInfoVO().getBranchCode();
    }

    @Subscribe
    @Override
    public void onEvent(TakePhotoEvent event) {
        // Runs recognition on the uploaded image and puts the returned number into the card field.
        recognizeBankByUrl(binding.vInput.etBankCard,event.getPath());
    }

    @Override
    public void setRootView() {
        binding = WalletChangeBankInputNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }



    /**
     * Checks the fields, then sends branchCode, the card number and the reserved phone to change
     * the bound card; on success only the dialog closes.
     */
    public void submit(){
        if (TextUtils.isEmpty(binding.vInput.tvBankName.getText().toString().trim())) {
            ViewInject.toastError("请选择银行卡开户行");
            return;
        }
        if (TextUtils.isEmpty(binding.vInput.etBankCard.getText().toString().trim())) {
            ViewInject.toastError("请输入银行卡号");
            return;
        }

        // The Luhn check and the request both use getBankCardText(). Checks run
        // in order, and the first failure shows a toast and stops.
        if (!LuhnAlgorithm.isValid(binding.vInput.etBankCard.getBankCardText())){
            ViewInject.toastError("请输入正确的银行卡号");
            return;
        }

        // The phone is only checked for being non-empty, and the request gets the text untrimmed.
        if (TextUtils.isEmpty(binding.vInput.etBankPhone.getText().toString().trim())) {
            ViewInject.toastError("请输入银行预留手机号");
            return;
        }

        showProgressDialog();
        WalletRequest.getInstance().walletChangeBank(aty, branchCode, binding.vInput.etBankCard.getBankCardText(), binding.vInput.etBankPhone.getText().toString(), new HttpCallBack() {
            @Override
            public void onFailure(int statusCode, String message) {
                super.onFailure(statusCode, message);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // If the screen is already closing, the reply is ignored and the dialog is not
                // dismissed.
                if (aty.isFinishing()) {
                    return;
                }
                dialogDismiss();

            }
        });
    }

}
