/*
 * Shows the QR code that pays for a quotation passed in the launching Bundle, and checks whether
 * that payment has gone through. initData reads the quotation, shows the amount and a validity
 * hint, and loads the QR image from the link in its QR pay data. The view fields it writes to are
 * assigned in setRootView. The confirm button asks the server for the order status by order id. A
 * paid order opens the contract submit screen and closes both this screen and the contract detail
 * screen; any other status is shown as an error toast.
 */
package com.tortelin.trainer.assistant.ui.coursePlan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.PayQrCodeBinding;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.PayOrderStatus;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeQuotatio;
import com.tortelin.trainer.assistant.enums.OrderStatus;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainProgrammeRequest;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;

public class PayQrCodeActivity extends BaseActivity {

    TrainProgrammeQuotatio trainProgrammeQuotatio;

    /**
     * Stores the quotation as a Parcelable under the key that initData reads back. The activity
     * argument is cast to BaseActivity, so any other Activity type throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, TrainProgrammeQuotatio trainProgrammeQuotatio) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainProgrammeQuotatio", trainProgrammeQuotatio);
        ((BaseActivity) activity).showActivity(activity, PayQrCodeActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key must match the one written in getNewInstance.
            trainProgrammeQuotatio = bundle.getParcelable("trainProgrammeQuotatio");
        }
        // The string amount is divided by 100 for display, so "12345" shows as ￥123.45. A missing
        // or non-numeric amount throws, the exception is swallowed, and the price text is left
        // unchanged.
        try {
            // Amount is delivered in cents
            tvPrice.setText(new SpanUtils().append("支付：").append("￥" + Double.parseDouble(trainProgrammeQuotatio.getQrPay().getAmount()) / 100).setBold().setForegroundColor(getResources().getColor(R.color.colorBlue))
                    .create());
        } catch (Exception e) {

        }
        // Builds one text from three coloured spans; the middle span highlights the two-hour
        // validity.
        tvLimitTimeHint.setText(new SpanUtils().append("二维码有效期为")
                .setForegroundColor(getResources().getColor(R.color.colorFont1))
                .append("2小时").setForegroundColor(getResources().getColor(R.color.colorYellow2))
                .append("，请尽快付费").setForegroundColor(getResources().getColor(R.color.colorFont1))
                .create());
        ImageUtils.loadUrl(trainProgrammeQuotatio.getQrPay().getQrCodeLink(), ivQr);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.tvCancel.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                getOrderStatus();
                break;
        }
    }

    public void getOrderStatus() {
        // The status is looked up with the order id from the quotation's QR pay data, so it
        // depends on the quotation loaded in initData.
        TrainProgrammeRequest.getInstance().getOrderStatus(aty, trainProgrammeQuotatio.getQrPay().getOrderId(), new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                PayOrderStatus payOrderStatus = JsonUtils.object(t, PayOrderStatus.class);
                // Only the paid value counts as success; every other status keeps this screen
                // open.
                if (payOrderStatus.getPayStatus() == OrderStatus.Paid.value()) {
                    ViewInject.toast("支付成功");
                    CousePlanContractSubmitActivity.getNewInstance(aty, trainProgrammeQuotatio);
                    // Closes the contract detail screen through the activity stack before this
                    // screen finishes, so neither is left behind the submit screen.
                    KJActivityStack.create().finishActivity(CoursePlanContractDetailActivity.class);
                    finish();
                } else {
                    // The numeric status is mapped back to its OrderStatus constant, and that
                    // constant's text form is shown as an error toast.
                    ViewInject.toastError(OrderStatus.valueOf(payOrderStatus.getPayStatus()).toString());
                }
            }
        });
    }

    @Override
    public void setRootView() {
        // Assigns the view fields that initData and initWidget use, so this has to run before
        // them.
        binding = PayQrCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tvPrice = binding.tvPrice;
        tvLimitTimeHint = binding.tvLimitTimeHint;
        ivQr = binding.ivQr;
    }

    private PayQrCodeBinding binding;

    ImageView ivQr;
    TextView tvPrice;
    TextView tvLimitTimeHint;

}
