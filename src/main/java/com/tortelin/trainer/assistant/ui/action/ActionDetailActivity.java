/*
 * Shows one action, fetched by id, as a full-screen overlay. initData reads the id from the extras
 * and calls getActionDetail. Its callback fills in the name, instruction, steps and image, and
 * lists sub-actions only for composite actions. The result is written straight into the views
 * bound in setRootView, and el is dismissed when the request finishes. Tapping the back icon or
 * the backdrop v_root closes the screen with the dialog animations.
 */
package com.tortelin.trainer.assistant.ui.action;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.action2.ActionDetailItemAdapter;
import com.tortelin.trainer.assistant.databinding.ActionDetailBinding;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ActionRequest;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public class ActionDetailActivity extends BaseActivity {
    private ActionDetailBinding binding;
    Long actionDetailId;
    ImageView iv;
    EmptyLayout el;
    TextView tvName, tvIntroduce, tvStep, tvActionName;
    RecyclerView rvActionList;
    LinearLayout llAction;
    ActionDetailItemAdapter mAdapter;

    /**
     * actionDetailId must not be null: putLong takes a primitive, and unboxing null throws.
     */
    public static void getNewInstance(Activity activity, Long actionDetailId) {
        Bundle bundle = new Bundle();
        bundle.putLong("actionDetailId", actionDetailId);
        ((BaseActivity) activity).showActivity(activity, ActionDetailActivity.class, bundle);
    }

    public void getActionDetail() {
        ActionRequest.getInstance().getActionDetail(aty, actionDetailId, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response can arrive after the activity is gone; returning here avoids
                // writing into the views of a destroyed screen.
                if (aty == null || aty.isDestroyed()) {
                    return;
                }
                ActionDetail actionDetail = JsonUtils.object(t, ActionDetail.class);
                tvName.setText(actionDetail.getName());
                // An empty instruction or step text falls back to the placeholder 无 instead of
                // leaving the field blank.
                tvIntroduce.setText(TextUtils.isEmpty(actionDetail.getInstruction()) ? "无" : actionDetail.getInstruction());
                tvStep.setText(TextUtils.isEmpty(actionDetail.getStep()) ? "无" : actionDetail.getStep());
                // Without a photo URL, the action name is shown in tvActionName in place of the
                // image. Otherwise the image loads with ic_default_photo as its placeholder.
                if (TextUtils.isEmpty(actionDetail.getPhotoUrl())) {
                    tvActionName.setText(actionDetail.getName());
                    tvActionName.setVisibility(View.VISIBLE);
                } else {
                    ImageUtils.loadUrl(actionDetail.getPhotoUrl(), iv, R.mipmap.ic_default_photo);
                }
                // Only composite actions show llAction. Their getActionSubDetails list backs a new
                // adapter laid out with a vertical LinearLayoutManager.
                if (actionDetail.getComposited()){
                    llAction.setVisibility(View.VISIBLE);
                    mAdapter=new ActionDetailItemAdapter(actionDetail.getActionSubDetails());
                    rvActionList.setLayoutManager(new LinearLayoutManager(aty));
                    rvActionList.setAdapter(mAdapter);
                }else {
                    llAction.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the loading layout el once the request has finished.
                emptyLayoutDismiss(el);
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        pageTitle = "动作列表";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If there are no extras, actionDetailId stays null and the request below runs with
            // that value.
            actionDetailId = bundle.getLong("actionDetailId");
        }
        getActionDetail();
        binding.vRoot.setOnClickListener(this::onViewClicked);
        binding.ivBack.setOnClickListener(this::onViewClicked);

    }


    /**
     * Serves both the back icon and v_root. finish is followed by overridePendingTransition so the
     * close plays the dialog enter and exit animations.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back || id == R.id.v_root) {
            finish();
            aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
        }
    }


    @Override
    public void setRootView() {
        binding = ActionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        iv = binding.iv;
        tvName = binding.tvName;
        tvIntroduce = binding.tvIntroduce;
        tvStep = binding.tvStep;
        el = binding.el;
        tvActionName = binding.tvActionName;
        rvActionList = binding.rvActionList;
        llAction = binding.llAction;
        // MATCH_PARENT for both width and height. The window then fills the screen and
        // v_root can catch taps outside the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
