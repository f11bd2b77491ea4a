/*
 * Shows the answers of a submitted questionnaire in one list, switched between two tabs: basic
 * questions and risk assessment. The data arrives either as a parcelled SubmitQuestionnaire in the
 * launch bundle or is loaded by id from the server. getMultiItemQuestion turns it into list items,
 * and setUI hands the adapter the list for the selected tab. initData relies on the view fields
 * that setRootView assigns from the binding. The edit menu fetches edit data and opens
 * BaseQuestionActivity; the back arrow and the confirm button both finish, first starting
 * IndexActivityV3 if it is not on the activity stack.
 */
package com.tortelin.trainer.assistant.ui.questionnaire.v2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.questionnaire.v2.MultipleQuestionItemResultQuickAdapterV2;
import com.tortelin.trainer.assistant.databinding.QuestionnaireResultBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.MultipleQuestionItem;
import com.tortelin.trainer.assistant.domain.questionnaire.QuestionAndAnswer;
import com.tortelin.trainer.assistant.domain.questionnaire.Questionnaire;
import com.tortelin.trainer.assistant.domain.questionnaire.SubmitQuestionnaire;
import com.tortelin.trainer.assistant.enums.QuestionType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.QuestionnaireRequest;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷调查结果
 */

public class QuestionnaireResultActivity extends BaseActivity {

    /**
     * Kept for the activity's lifetime and cleared in onDestroy.
     */
    private QuestionnaireResultBinding binding;
    CustomToolBar toolbar;
    RecyclerView rvList;

    /**
     * Set from the bundle or parsed from the server reply; stays null while the detail request is
     * pending, which editQuestionnaire checks for.
     */
    SubmitQuestionnaire submitQuestionnaire;
    TabLayout mTabLayout;

    /**
     * Filled once by getMultiItemQuestion, which appends to these lists rather than replacing
     * them.
     */
    List<MultipleQuestionItem> baseQuestions = new ArrayList<>();
    List<MultipleQuestionItem> riskQuestions = new ArrayList<>();
    MultipleQuestionItemResultQuickAdapterV2 adapter;
    //是否展示确认按钮
    boolean isShowConfirm = false;
    TextView tvConfirm;
    ClubTraineeInfo clubTraineeInfo;

    /**
     * Index 0 maps to baseQuestions and index 1 to riskQuestions, matching setUI.
     */
    private String[] mTabTitles = new String[]{
            "基础问卷",
            "风险评估"};
    /**
     * 判断风险评估是否全部为否
     */
    boolean isAllNo = true;

    /**
     * Inflated with no parent and added below the list in initData.
     */
    private View getFooterView() {
        return LayoutInflater.from(aty).inflate(R.layout.empty_footer_view, null, false);
    }


    /**
     * 查看已有的问卷调查结果
     *
     * @param aty
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo, SubmitQuestionnaire submitQuestionnaire, boolean isShowConfirm) {
        // initData finds submitQuestionnaire non-null under these keys and builds the items
        // directly, with no network call.
        Bundle bundle = new Bundle();
        bundle.putParcelable("submitQuestionnaire", submitQuestionnaire);
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putBoolean("isShowConfirm", isShowConfirm);
        ((BaseActivity) aty).showActivity(aty, QuestionnaireResultActivity.class, bundle);
    }

    /**
     * 问卷调查结果
     *
     * @param aty
     * @param clubTraineeInfo
     * @param questionnaireId
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo, Long questionnaireId, boolean isShowConfirm) {
        // No submitQuestionnaire key is written, so initData reads null and loads the detail by
        // this id.
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putLong("questionnaireId", questionnaireId);
        bundle.putBoolean("isShowConfirm", isShowConfirm);
        ((BaseActivity) aty).showActivity(aty, QuestionnaireResultActivity.class, bundle);
    }

    private Long questionnaireId;

    private void getQuestionnaireDetail() {
        // The progress dialog is dismissed in onFinish.
        showProgressDialog();
        QuestionnaireRequest.getInstance().getQuestionnaireDetail(aty, questionnaireId, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Returns early when the views are not bound.
                if (toolbar == null) {
                    return;
                }
                // Unlike initData, this path sets the title without the null or "抽时间" check.
                submitQuestionnaire = JsonUtils.object(result, SubmitQuestionnaire.class);
                toolbar.getToolbar().setTitle(submitQuestionnaire.getBasicTitle());
                getMultiItemQuestion();
                // The items were built after the adapter was created, so the current tab's list is
                // pushed again.
                setUI();
            }
        });
    }

    private void setUI() {
        // Position 0 shows the basic list; any other position shows the risk list.
        if (mTabLayout.getSelectedTabPosition() == 0) {
            adapter.setNewData(baseQuestions);
        } else {
            adapter.setNewData(riskQuestions);
        }
    }

    /**
     * 编辑问券
     */
    public void editQuestionnaire() {
        // Null while the detail request started from initData has not returned yet.
        if (submitQuestionnaire == null) {
            ViewInject.toastError("请稍候");
            return;
        }
        /*判断是否可以编辑*/
        if (submitQuestionnaire.getBasicQuestions().size() > 0) {
            QuestionAndAnswer questionAndAnswer = submitQuestionnaire.getBasicQuestions().get(0);
            if (questionAndAnswer.getId() == null) {
                ViewInject.toastError("该问卷数据结构不支持编辑");
                return;
            }
        } else {
            if (submitQuestionnaire.getRiskQuestions().size() > 0) {
                if (submitQuestionnaire.getRiskQuestions().get(0).getId() == null) {
                    ViewInject.toastError("该问卷数据结构不支持编辑");
                    return;
                }
            }

        }
        showProgressDialog();
        QuestionnaireRequest.getInstance().getEditQuestionsUrl(aty, submitQuestionnaire.getId(), new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (toolbar == null) {
                    return;
                }
                // The edit data is given this submission's id and signature URL before the editor
                // opens.
                Questionnaire questionnaire = JsonUtils.object(result, Questionnaire.class);
                //问卷ID
                questionnaire.setQuestionnaireId(QuestionnaireResultActivity.this.submitQuestionnaire.getId());
                //签名地址
                questionnaire.setSignUrl(submitQuestionnaire.getSignUrl());
                //跳转到编辑界面
                BaseQuestionActivity.getNewInstance(aty, clubTraineeInfo, questionnaire);
            }
        });

    }

    /**
     * 获取多类型的数据
     */
    public void getMultiItemQuestion() {
        //基础问卷数据
        for (QuestionAndAnswer b : submitQuestionnaire.getBasicQuestions()) {
            // Each basic answer becomes one list item.
            baseQuestions.add(new MultipleQuestionItem(b));
        }
        //风险评估数据
        for (QuestionAndAnswer b : submitQuestionnaire.getRiskQuestions()) {
            // Any risk answer containing "是" clears isAllNo. Example: answers 否, 是, 否 clear it on
            // the second question, so the YES hint is appended.
            if (b.getAnswers().contains("是")) {
                isAllNo = false;
            }
            riskQuestions.add(new MultipleQuestionItem(b));
        }
        // Exactly one hint item follows the risk questions, even when there are none.
        if (isAllNo) {
            riskQuestions.add(new MultipleQuestionItem(QuestionType.RISK_QUESTION_NO_HINT.getValue()));
        } else {
            riskQuestions.add(new MultipleQuestionItem(QuestionType.RISK_QUESTION_YES_HINT.getValue()));
        }
        /*如果没有风险评估就隐藏Tab*/
        if (submitQuestionnaire.getRiskQuestions().size() == 0) {
            mTabLayout.setVisibility(View.GONE);
            //查看全部签名
            baseQuestions.add(new MultipleQuestionItem(submitQuestionnaire.getSignUrl()));
        } else {
            //查看全部签名
            riskQuestions.add(new MultipleQuestionItem(submitQuestionnaire.getSignUrl()));
        }
    }

    @Override
    public void initData() {
        super.initData();
        toolbar.setBlackTheme();
        // Back goes to IndexActivityV3, starting it only if it is not already on the stack, then
        // finishes this screen.
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (KJActivityStack.create().findActivity(IndexActivityV3.class) == null) {
                    showActivity(aty, IndexActivityV3.class);
                }
                aty.finish();
            }
        });
        pageTitle = "问卷调查结果";

        Bundle bundle = getIntent().getExtras();
        // With no extras, nothing is loaded and the list stays empty.
        if (bundle != null) {
            submitQuestionnaire = bundle.getParcelable("submitQuestionnaire");
            isShowConfirm = bundle.getBoolean("isShowConfirm");
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            if (submitQuestionnaire != null) {
                getMultiItemQuestion();
            } else {
                // Bundle.getLong returns 0 when the key is absent.
                questionnaireId = bundle.getLong("questionnaireId");
                getQuestionnaireDetail();
            }
        }
        // On the network path submitQuestionnaire is still null here; onSuccess sets the title
        // instead.
        if (submitQuestionnaire != null) {
            // A null title, or one containing "抽时间", is shown as the generic "调查问卷".
            if (submitQuestionnaire.getBasicTitle() != null && !submitQuestionnaire.getBasicTitle().contains("抽时间")) {
                toolbar.getToolbar().setTitle(submitQuestionnaire.getBasicTitle());
            } else {
                toolbar.getToolbar().setTitle("调查问卷");
            }
        }

        toolbar.setMenu(R.menu.edit_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                editQuestionnaire();
                // Returns false after starting the edit flow.
                return false;
            }
        });
        // The confirm button is only made visible when requested; otherwise it keeps its layout
        // visibility.
        if (isShowConfirm) {
            tvConfirm.setVisibility(View.VISIBLE);
        }

        /*确定按钮*/
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
        // The adapter starts on the basic list, matching the first tab that is selected below.
        adapter = new MultipleQuestionItemResultQuickAdapterV2(baseQuestions, true);
        rvList.setLayoutManager(new LinearLayoutManager(aty));
        rvList.setAdapter(adapter);
        adapter.addFooterView(getFooterView());
        TabLayout.Tab tab = mTabLayout.newTab().setText(mTabTitles[0]);
        // addTab with true selects the first tab. The listener is attached afterwards, so this
        // initial selection does not call setUI.
        mTabLayout.addTab(tab, true);
        tab = mTabLayout.newTab().setText(mTabTitles[1]);
        mTabLayout.addTab(tab);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setUI();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Sets the tab width to 40dp, converted to pixels for this screen.
        Utils.setTabWidth(this.mTabLayout, DensityUtils.dip2px(this.aty, 40));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding so the view tree is no longer held.
        this.binding = null;
    }

    /**
     * Does the same as the toolbar's back arrow: starts IndexActivityV3 if it is missing from the
     * stack, then finishes.
     */
    public void onViewClicked() {
        if (KJActivityStack.create().findActivity(IndexActivityV3.class) == null){
            showActivity(aty, IndexActivityV3.class);
        }
        aty.finish();
    }

    @Override
    public void setRootView() {
        // Inflates the layout and copies the views used elsewhere into the fields.
        binding = QuestionnaireResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.toolbar = this.binding.toolbar;
        this.rvList = this.binding.rvList;
        this.mTabLayout = this.binding.tl;
        this.tvConfirm = this.binding.tvConfirm;
    }
}
