/*
 * Shared base for bank-card entry screens: it loads province and city data for a two-level picker,
 * asks the server to read a card number from an uploaded image, and uploads a chosen photo with
 * one automatic retry. Area data goes from getAllArea into areaInfoVO, then initProvinceData turns
 * it into options1Items and options2Items, which showPickerView hands to a picker it builds once
 * and then reuses. The upload methods share failNum, isUploadFinish, bmpPath and ossAsyncTask with
 * imageUploadCallBack. A finished upload is posted as a TakePhotoEvent, and
 * ChangeBankCardInputNewActivity answers that event by calling recognizeBankByUrl.
 */
package com.tortelin.trainer.assistant.ui.wallet;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.wallet.AreaInfoVO;
import com.tortelin.trainer.assistant.domain.wallet.BankInfoDTO;
import com.tortelin.trainer.assistant.domain.wallet.ProvinceVO;
import com.tortelin.trainer.assistant.domain.wallet.RecognizeBankVO;
import com.tortelin.trainer.assistant.events.TakePhotoEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.WalletRequest;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.example.library.BandCardEditText;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BaseInputBankInfoActivity extends BasePermissionActivity {


    /**
     * Province list for the first picker column; initProvinceData replaces it, and its size tells
     * callers whether area data has loaded yet.
     */
    public ArrayList<ProvinceVO> options1Items = new ArrayList<>();
    /**
     * City names per province, in the same order as options1Items: entry i holds the names from
     * province i's getCityList in list order, so picker indexes map straight back to areaInfoVO.
     */
    public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * Built on the first showPickerView call and kept, so later calls show it again with the lists
     * it was given the first time.
     */
    public OptionsPickerView pvOptions;

    /**
     * Receives the card number from each successful recognition, kept without the display spaces.
     */
    public BankInfoDTO bankInfoDTO=new BankInfoDTO();
    /**
     * Raw area reply; the picker's select listener reads city codes from it by index, so it must
     * match options1Items.
     */
    public AreaInfoVO areaInfoVO;


    /**
     * Empty here; ChangeBankCardInputNewActivity overrides it to inflate its own binding.
     */
    @Override
    public void setRootView() {

    }

    /**
     * With isShowPicker true it shows a progress dialog and opens the picker when data arrives;
     * with false it loads silently, as initData does to prefetch.
     */
    public void getAllArea(boolean isShowPicker){
        if (isShowPicker){
            showProgressDialog();
        }
        WalletRequest.getInstance().getAllAreaInfo(aty, new HttpCallBack() {
            @Override
            public void onFailure(int statusCode, String message) {
                super.onFailure(statusCode, message);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The reply can arrive after the user has left, so views are not touched once the
                // activity is finishing.
                if (isFinishing()) {
                    return;
                }
                dialogDismiss();
                areaInfoVO = JsonUtils.object(response,AreaInfoVO.class);
                // The lists are filled before showPickerView, because the picker takes them when
                // it is built.
                initProvinceData();
                if (isShowPicker){
                    showPickerView();
                }
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        // Prefetches areas without a dialog so a later tap can open the picker at once.
        getAllArea(false);
    }

    /**
     * Fills both picker columns from areaInfoVO. Example: provinces [A with cities X, Y; B with
     * city Z] give options1Items [A, B] and options2Items [[X, Y], [Z]].
     */
    public  void initProvinceData() {

        options1Items = (ArrayList<ProvinceVO>) areaInfoVO.getProvinceList();

        // 选项2
        //-----------设置二级联动-------------------
        for (int provinceIndex = 0; provinceIndex < options1Items.size(); provinceIndex++) {
            ArrayList<String> options2Items_city = new ArrayList<>();
            for (int p=0;p<options1Items.get(provinceIndex).getCityList().size(); p++){
                options2Items_city.add(options1Items.get(provinceIndex).getCityList().get(p).getCityName());//获取城市名
            }
            options2Items.add(options2Items_city);
        }
    }



    /**
     * 银行卡识别
     * @param etBankCard
     * @param bmpPath
     */
    public void recognizeBankByUrl(EditText etBankCard,String bmpPath){

            // Sends the uploaded image path to the server for card recognition; the dialog closes
            // on failure and on success.
            showProgressDialog();
            WalletRequest.getInstance().recognizeBankByUrl(aty, bmpPath, new HttpCallBack() {
                @Override
                public void onFailure(int statusCode, String message) {
                    super.onFailure(statusCode, message);
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    if (isFinishing()) {
                        return;
                    }
                    dialogDismiss();
                    RecognizeBankVO recognizeBankVO = JsonUtils.object(response,RecognizeBankVO.class);
                    // A reply with no number counts as a failed recognition, so neither
                    // bankInfoDTO nor the field changes.
                    if (recognizeBankVO == null || recognizeBankVO.getBankNo() == null) {
                        ViewInject.toastError("识别失败");
                        return;
                    }

                    String  result= recognizeBankVO.getBankNo();
                    bankInfoDTO.setBankNo(result);

                    // Groups digits in fours for display, adding a space before index 4, 8, 12 and
                    // so on: "6222021234567" becomes "6222 0212 3456 7".
                    StringBuilder stringBuilder =new StringBuilder();
                    for (int i=0;i<result.length();i++){
                        if (i > 0 && (i % 4) == 0){
                            stringBuilder.append(" ");
                        }
                        stringBuilder.append(result.charAt(i));
                    }
                    etBankCard.setText(stringBuilder.toString());


                }
            });
    }



    /**
     * Variant for BandCardEditText: the number goes into the field exactly as returned, with no
     * spaces added here.
     */
    public void recognizeBankByUrl(BandCardEditText etBankCard, String bmpPath){

        showProgressDialog();
        WalletRequest.getInstance().recognizeBankByUrl(aty, bmpPath, new HttpCallBack() {
            @Override
            public void onFailure(int statusCode, String message) {
                super.onFailure(statusCode, message);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (isFinishing()) {
                    return;
                }
                dialogDismiss();
                RecognizeBankVO recognizeBankVO = JsonUtils.object(response,RecognizeBankVO.class);
                if (recognizeBankVO == null) {
                    ViewInject.toastError("识别失败");
                    return;
                }


                String  result= recognizeBankVO.getBankNo();
                bankInfoDTO.setBankNo(result);

                etBankCard.setText(result);


            }
        });
    }



    /**
     * Closes any progress dialog, then shows the picker; picking a province and city opens
     * BankListActivity with that city's code.
     */
    public void showPickerView() {// 弹出选择器
         dialogDismiss();
        if (pvOptions==null){
            //条件选择器
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 and options2 are the province and city indexes, in the same order
                    // as options1Items and options2Items. Example: options1 = 1 and options2 = 0
                    // pick the first city of the second province.
                    String code = areaInfoVO.getProvinceList().get(options1).getCityList().get(options2).getCityCode();

                    BankListActivity.getNewInstance(aty,code);
                }
            })
                    .setTitleText("请选择开户行所在省市")//大标题
                    .setDividerColor(getResources().getColor(R.color.colorLine2))
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setTitleBgColor(Color.WHITE)//大标题背景色
                    .setCancelColor(getResources().getColor(R.color.colorFont2))
                    .setSubmitColor(getResources().getColor(R.color.colorFont1))
                    .setContentTextSize(18)
                    .build();

            // Two columns: the second shows the city list of whichever province is selected.
            pvOptions.setPicker(options1Items, options2Items);//二级选择器
        }

        pvOptions.show();


    }


    /**
     * Handle of the running upload, passed in through getOSSAsyncTask so the dismiss listener can
     * cancel it.
     */
    private OSSAsyncTask ossAsyncTask;

    /**
     * When the upload dialog is dismissed while isUploadFinish is false, it shows a cancel toast
     * and cancels the running task if one is held.
     */
    private void setDialogDismissListener() {

        if (progressDialog != null) {
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!isUploadFinish) {
                        ViewInject.toastError("已取消上传");
                        if (ossAsyncTask!=null){
                            ossAsyncTask.cancel();
                        }
                    }
                }
            });
        }

    }



    /**
     * Failed attempts for the current upload; it returns to 0 when an upload ends with success or
     * a final error.
     */
    int failNum;
    /**
     * False while an upload runs; the dismiss listener uses it to tell a user cancel from an
     * upload that has ended.
     */
    boolean isUploadFinish;
    /**
     * Path of the image being uploaded, kept so the retry can send the same file.
     */
    String bmpPath;

    /**
     * Clears the finished flag, shows the progress dialog, attaches the cancel-on-dismiss
     * listener, then uploads the file under a key from AliyunUtils.getObject(); results come back
     * through imageUploadCallBack.
     */
    @Override
    public void uploadImg(String bmpPath) {
            this.bmpPath=bmpPath;
            isUploadFinish=false;
            showUploadProgressDialog();
            setDialogDismissListener();
            String aliyunFilePath = AliyunUtils.getObject();
            AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", bmpPath, aliyunFilePath, imageUploadCallBack);

    }




    CallBack imageUploadCallBack = new CallBack() {
        @Override
        public void error(String errorMessage) {
            super.finish(errorMessage);
            uploadDialogDismiss();
            if (aty == null) {
                return;
            }
            // The retry and the toast run on the UI thread because they touch dialogs and views.
            aty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 首次失败自动重试一次
                    if (failNum == 0) {
                        // The count goes up before retrying, so a second failure takes the else
                        // branch, which gives at most two attempts.
                        failNum++;
                        uploadImg(bmpPath);
                    } else {
                        // Marks the upload as ended and clears the count so the next upload again
                        // gets one retry.
                        isUploadFinish=true;
                        failNum = 0;
                        ViewInject.toastError("上传错误:" + errorMessage);
                    }
                }
            });
        }

        @Override
        public void finish(String finishMessage) {
            super.finish(finishMessage);
            aty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadDialogDismiss();
                    isUploadFinish=true;
                    failNum = 0;
                    if (aty == null) {
                        return;
                    }
                    // Posts the finish message in a TakePhotoEvent; ChangeBankCardInputNewActivity
                    // passes the event's getPath() to recognition.
                    EventBus.getDefault().post(new TakePhotoEvent(0,finishMessage));


                }
            });
        }

        @Override
        public void progress(long progress, long maxSize) {
            super.progress(progress, maxSize);
            // Percentage of bytes sent: 512 of 2048 gives 512 * 100 / 2048 = 25; multiplying
            // before dividing keeps whole-number precision.
            setUploadProgress(progress * 100 / maxSize, getString(R.string.upload_img));
        }

        @Override
        public void getOSSAsyncTask(OSSAsyncTask ossAsyncTask) {
           // Stored on the activity so the dialog's dismiss listener can cancel this upload.
           BaseInputBankInfoActivity.this. ossAsyncTask = ossAsyncTask;
        }
    };
}
