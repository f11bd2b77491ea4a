/*
 * Fetches the raw InBody data for one report id and shows it as text. setRootView binds the views,
 * and initData then reads the id from the extras and starts the request. The callback fills the
 * text or shows the empty state, and the back button closes the screen.
 */
package com.tortelin.trainer.assistant.ui.bodyCheck;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.assistant.databinding.BodyCheckInbodyDataBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.http.request.BodyCheckRequest;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public class InBodyDataSourceActivity extends BaseActivity {
    TextView tvContent;
    EmptyLayout el;
    Long inbodyRptId;

    /**
     * A failed request or an empty response body shows the no-data state. The null check on el
     * skips a response that arrives after the views were released.
     */
    private void getData() {
        BodyCheckRequest.getInstance().getInbodyRawData(aty, inbodyRptId, new HttpCallBack() {
            @Override
            public void onFailure(int statusCode, String error) {
                super.onFailure(statusCode, error);
                setNoDataUI(el, null);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (el == null) return;

                if (!TextUtils.isEmpty(t)) {
                    el.dismiss();
                    tvContent.setText(t);
                } else {
                    setNoDataUI(el, null);
                }
            }
        });
    }


    /**
     * The caller must be a BaseActivity. The id is stored under "inbodyRptId", the key initData
     * reads.
     */
    public static void getNewInstance(Activity activity, Long rptId) {
        Bundle bundle = new Bundle();
        bundle.putLong("inbodyRptId", rptId);
        ((BaseActivity) activity).showActivity(activity, InBodyDataSourceActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getLong returns 0 when the key is absent, so the request still runs with id
            // 0.
            inbodyRptId = bundle.getLong("inbodyRptId");
        }
        getData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.ivBack.setOnClickListener(view -> {
            onViewClicked();
        });
    }

    private BodyCheckInbodyDataBinding binding;

    /**
     * tvContent and el are assigned here, before initData starts the request whose callback uses
     * them.
     */
    @Override
    public void setRootView() {
        BodyCheckInbodyDataBinding binding = BodyCheckInbodyDataBinding.inflate(getLayoutInflater());
        this.binding = binding;
        View view = binding.getRoot();
        setContentView(view);

        tvContent = binding.tvContent;
        el = binding.el;
    }

    public void onViewClicked() {
        finish();
    }
}
