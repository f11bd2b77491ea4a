/*
 * Loads the list of questionnaire types from the server and shows it with pull-to-refresh, and
 * opens the question screen for the type that is tapped. setRootView inflates the binding and
 * caches the views. initWidget then wires up the adapter, toolbar and refresh listener, and makes
 * the first request. Both the first load and each pull-to-refresh call getClubQuestionsHome. On
 * success it replaces questionRelations and the adapter's data. Its onFinish stops the spinner and
 * passes the list to setNoDataUI. Item taps index into questionRelations, so that field and the
 * adapter must hold the same list.
 */
package com.tortelin.trainer.assistant.ui.questionnaire;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.questionnaire.QuestionnaireTypeListAdapter;
import com.tortelin.trainer.assistant.databinding.QuestionnaireTypeListBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.questionnaire.QuestionRelation;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.QuestionnaireRequest;
import com.tortelin.trainer.assistant.ui.questionnaire.v2.BaseQuestionActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class QuestionnaireTypeListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout el;
    QuestionnaireTypeListAdapter mAdapter;
    List<QuestionRelation> questionRelations;
    /**
     * Its id is set to -1 in initWidget, and the same object is passed to every question screen
     * opened from this list.
     */
    ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
    private QuestionnaireTypeListBinding binding;

    private void getClubQuestionsHome() {
        QuestionnaireRequest.getInstance().getClubQuestionsHome(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // The null check means a finished request never touches a refresh view that has
                // not been bound.
                if (srfList != null) srfList.setRefreshing(false);
                setNoDataUI(el, questionRelations);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // When the empty-layout reference is missing, the response is dropped and the
                // previous list stays on screen.
                if (el == null) return;
                // Parses the JSON array into QuestionRelation objects. This same list instance is
                // then handed to the adapter, so click positions match it.
                questionRelations = JsonUtils.arrayListObject(t, new TypeToken<List<QuestionRelation>>() {
                }.getType());
                mAdapter.setNewData(questionRelations);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        clubTraineeInfo.setId((long) -1);
        // The adapter starts with no data and is filled by the first successful response.
        mAdapter = new QuestionnaireTypeListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes questionRelations directly. This works because the adapter
                // was given that same list in onSuccess.
                BaseQuestionActivity.getNewInstance(aty, clubTraineeInfo, questionRelations.get(position).getId());
            }
        });
        toolbar.setBlackTheme();

        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.getToolbar().setTitle(getString(R.string.questionnaire_manage));
        srfList.setOnRefreshListener(this);
        // This is read after setTitle, so pageTitle holds the resolved string resource.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        getClubQuestionsHome();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onRefresh() {
        getClubQuestionsHome();
    }

    @Override
    public void setRootView() {
        binding = QuestionnaireTypeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        el = binding.el;
    }
}
