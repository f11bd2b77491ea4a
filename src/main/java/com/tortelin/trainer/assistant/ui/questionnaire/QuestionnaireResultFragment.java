/*
 * Shows one submitted questionnaire's answers on two tabs, basic questions and risk assessment.
 * One factory passes the full SubmitQuestionnaire, whose items are built at once; the other passes
 * only an id, and the detail is fetched before the items are built. getMultiItemQuestion fills
 * baseQuestions and riskQuestions, and setUI puts the list for the selected tab into the shared
 * adapter. Back and confirm return to a QuestionnaireListFragment in the same fragment stack,
 * except that back closes the activity when the fragment was opened by id.
 */
package com.tortelin.trainer.assistant.ui.questionnaire;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.adapter.questionnaire.MultipleQuestionItemResultQuickAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.QuestionnaireResultBinding;
import com.tortelin.trainer.assistant.domain.MultipleQuestionItem;
import com.tortelin.trainer.assistant.domain.questionnaire.QuestionAndAnswer;
import com.tortelin.trainer.assistant.domain.questionnaire.SubmitQuestionnaire;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.QuestionnaireRequest;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class QuestionnaireResultFragment extends BaseFragment {

    private QuestionnaireResultBinding binding;

    CustomToolBar toolbar;
    RecyclerView rvList;
    TabLayout mTabLayout;
    TextView tvConfirm;

    MultipleQuestionItemResultQuickAdapter adapter;

    /**
     * The adapter is built on baseQuestions itself, so items added to this list before the adapter
     * exists show on the first tab without calling setNewData.
     */
    List<MultipleQuestionItem> baseQuestions = new ArrayList<>();
    List<MultipleQuestionItem> riskQuestions = new ArrayList<>();


    SubmitQuestionnaire submitQuestionnaire;
    boolean isShowConfirm = false;

    /**
     * Index 0 is the tab setUI treats as basic questions; any other selected position shows the
     * risk list.
     */
    private String[] mTabTitles = {"基础问卷", "风险评估"};
    /**
     * Stays null when a full questionnaire was passed; the back button uses that null to choose
     * between returning to the list and finishing the activity.
     */
    private Long questionnaireId;


    public static QuestionnaireResultFragment newInstance(SubmitQuestionnaire submitQuestionnaire, boolean isShowConfirm) {

        Bundle args = new Bundle();
        args.putParcelable("submitQuestionnaire", submitQuestionnaire);
        args.putBoolean("isShowConfirm", isShowConfirm);
        QuestionnaireResultFragment fragment = new QuestionnaireResultFragment();
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * putLong takes a primitive, so a null questionnaireId throws here when it is unboxed; callers
     * must pass a real id.
     */
    public static QuestionnaireResultFragment newInstance(Long questionnaireId, boolean isShowConfirm) {

        Bundle args = new Bundle();
        args.putLong("questionnaireId", questionnaireId);
        args.putBoolean("isShowConfirm", isShowConfirm);
        QuestionnaireResultFragment fragment = new QuestionnaireResultFragment();
        fragment.setArguments(args);
        return fragment;

    }


    /**
     * Chooses the list by the selected tab position: 0 shows basic questions and any other
     * position shows the risk list.
     */
    private void setUI() {

        if (mTabLayout.getSelectedTabPosition() == 0) {
            //基础问卷
            adapter.setNewData(baseQuestions);
        } else {
            //风险评估
            adapter.setNewData(riskQuestions);
        }


    }


    /**
     * Each answered question becomes one item, and one extra item built from the signature URL is
     * appended to the risk list, so three risk questions give four risk rows.
     */
    public void getMultiItemQuestion() {
        for (QuestionAndAnswer questionAndAnswer : submitQuestionnaire.getBasicQuestions()) {
            baseQuestions.add(new MultipleQuestionItem(questionAndAnswer));
        }

        for (QuestionAndAnswer questionAndAnswer : submitQuestionnaire.getRiskQuestions()) {
            riskQuestions.add(new MultipleQuestionItem(questionAndAnswer));
        }

        riskQuestions.add(new MultipleQuestionItem(submitQuestionnaire.getSignUrl()));


    }


    /**
     * Arguments are read before the adapter is created. On the passed-questionnaire path
     * baseQuestions is already filled when the adapter wraps it, while the fetched path fills the
     * lists later and calls setUI itself.
     */
    public void initData() {


        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (questionnaireId == null) {
                    // If a list fragment is already in the stack, going back just pops to it;
                    // otherwise this fragment is replaced by a new list.
                    QuestionnaireListFragment questionnaireListFragment = findFragment(QuestionnaireListFragment.class);
                    if (null == questionnaireListFragment) {
                        startWithPop(QuestionnaireListFragment.newInstance());
                    } else {
                        pop();
                    }
                } else {
                    _mActivity.finish();
                }
            }
        });
        toolbar.getToolbar().setTitle("调查问卷");

        Bundle bundle = getArguments();
        if (null != bundle) {
            submitQuestionnaire = bundle.getParcelable("submitQuestionnaire");
            isShowConfirm = bundle.getBoolean("isShowConfirm");
            if (submitQuestionnaire != null) {
                getMultiItemQuestion();
            } else {
                // Reached only when no questionnaire object was passed; Bundle.getLong returns 0
                // if the key is missing, so questionnaireId is never null on this path.
                questionnaireId = bundle.getLong("questionnaireId");
                getQuestionnaireDetail();
            }


        }


        adapter = new MultipleQuestionItemResultQuickAdapter(baseQuestions);
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(adapter);


        TabLayout.Tab tab = mTabLayout.newTab().setText(mTabTitles[0]);

        // The first tab is added as selected before the listener exists, so no onTabSelected fires
        // for it and the adapter keeps showing the basic list it was built with.
        mTabLayout.addTab(tab, true);

        TabLayout.Tab tab1 = mTabLayout.newTab().setText(mTabTitles[1]);

        mTabLayout.addTab(tab1);


        // 添加Tab选择监听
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


        // Without the flag the confirm button keeps the visibility set by the layout.
        if (isShowConfirm) {
            tvConfirm.setVisibility(View.VISIBLE);
        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });


    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = QuestionnaireResultBinding.inflate(inflater, container, false);

        toolbar = binding.toolbar;
        rvList = binding.rvList;
        mTabLayout = binding.tl;
        tvConfirm = binding.tvConfirm;
        initData();
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        toolbar = null;
    }


    /**
     * Confirm always goes back to the list: it pops to an existing list fragment, or replaces this
     * one with a new list.
     */
    public void onViewClicked() {
        if (findFragment(QuestionnaireListFragment.class) != null) {
            pop();
        } else {
            startWithPop(QuestionnaireListFragment.newInstance());
        }
    }


    /**
     * After parsing, the items are built and setUI runs, so whichever tab is selected when the
     * response arrives shows the new data.
     */
    private void getQuestionnaireDetail() {
        showProgressDialog();
        QuestionnaireRequest.getInstance().getQuestionnaireDetail(_mActivity, questionnaireId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (toolbar == null) {
                    return;
                }
                submitQuestionnaire = JsonUtils.object(t, SubmitQuestionnaire.class);
                getMultiItemQuestion();
                setUI();

            }
        });
    }


    /**
     * 代码中修改TabLayout的长度，
     *
     * @param indicatorLeft  左边距dp值
     * @param indicatorRight 右边距dp值
     */
    @Deprecated
    public void setIndicator(TabLayout tabs, int indicatorLeft, int indicatorRight) {

        // The tab strip is a private field read by reflection; if no field of that name exists,
        // the method returns without changing anything.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels with the system display metrics, truncating: 10 dp at density 2.0
        // gives 20 px, and at density 1.5 gives 15 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorLeft, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorRight, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A zero width with weight 1 makes every tab take an equal share of the strip, and the
            // side margins then narrow each tab by the given amounts.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
