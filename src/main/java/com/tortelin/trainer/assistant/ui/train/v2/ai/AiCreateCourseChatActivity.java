/*
 * Collects a free-text request for AI course arrangement for one trainee and hands it to
 * AiProgressActivity. getNewInstance packs the plan id and trainee into the launch bundle, and
 * initData reads them back. initData then sets up the toolbar and a wrapping list of preset
 * phrases, where each tap appends a phrase to the text box. It also wires the confirm button to
 * forward the trainee, plan id and typed text. initData dereferences binding, so setRootView must
 * have inflated it first.
 */
package com.tortelin.trainer.assistant.ui.train.v2.ai;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ai.AiCustomWordAdapter;
import com.tortelin.trainer.assistant.databinding.V2AiCreateCourseChatBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.widget.floatLib.util.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class AiCreateCourseChatActivity extends BaseActivity{

    ClubTraineeInfo clubTraineeInfo;
    long trainPlanId;
    V2AiCreateCourseChatBinding binding;
    List<String> datas = new ArrayList<>();
    AiCustomWordAdapter mAdapter;



    /**
     * The caller must be a BaseActivity, since the cast fails otherwise. The bundle keys must
     * match the ones initData reads.
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo, long trainPlanId) {
        Bundle bundle = new Bundle();
        bundle.putLong("trainPlanId", trainPlanId);
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) aty).showActivity(aty, AiCreateCourseChatActivity.class, bundle);
    }


    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // With no extras, trainPlanId stays 0 and clubTraineeInfo stays null, and those defaults
        // are what confirm forwards.
        if (bundle != null) {
            trainPlanId = bundle.getLong("trainPlanId");
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
        }
        binding.toolbar.setTransparentTheme2();
        binding.toolbar.setBlueStatusBar2();
        binding.toolbar.getToolbar().setTitle("AI智能排课");
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // These are the preset phrases, shown in this insertion order.
        datas.add("不要安排练腿动作");
        datas.add("会员膝盖受伤了");
        datas.add("喜欢练腿");
        datas.add("加强核心");
        datas.add("多安排拉伸动作");

        mAdapter = new AiCustomWordAdapter(datas);

        // ROW with FLEX_START places phrases left to right and wraps onto new lines, so chips of
        // different lengths pack like tags.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(aty);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.rv.setLayoutManager(flexboxLayoutManager);

        // The 12 dp gap is converted to pixels for the current screen density.
        binding.rv.addItemDecoration(new GridSpaceItemDecoration(DensityUtil.dip2px(this, 12), 0));

        binding.rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // append adds the phrase at the end with no separator, so tapping two chips joins
                // them directly and tapping one twice repeats it.
                binding.edt.append(mAdapter.getData().get(position));
            }
        });

        binding.edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // The button is enabled from the start whatever the text, so an empty request can be sent.
        binding.tvConfirm.setEnabled(true);
        binding.tvConfirm.setBackgroundResource(R.drawable.shape_blue_10_2);

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is passed exactly as typed, without trimming.
                AiProgressActivity.getNewInstance(
                        aty,
                        clubTraineeInfo,
                        trainPlanId,
                        binding.edt.getText().toString());
            }
        });

    }

    private void aiBatchArrangement() {


    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // From here binding is null, so nothing that runs afterwards may touch it.
        binding = null;
    }

    @Override
    public void setRootView() {
        binding = V2AiCreateCourseChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
