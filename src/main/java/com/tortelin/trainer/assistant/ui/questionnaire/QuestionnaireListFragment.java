/*
 * Lists the questionnaires recorded for the current club trainee and lets the user open, delete or
 * start one. onCreateView caches the binding's views and calls initData, which either shows a list
 * handed over in the host activity's intent extras or fetches one from the server.
 * Pull-to-refresh, the "only mine" switch and a RefreshQuestionnaireListEvent all refetch through
 * getQuestionnaireList. Tapping a row loads the full questionnaire and opens the result screen,
 * while the add button loads the club's questionnaire types and opens the answering screen.
 * Network callbacks check a view field for null so that responses arriving after onDestroyView
 * skip UI work.
 */
package com.tortelin.trainer.assistant.ui.questionnaire;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.questionnaire.QuestionnaireListAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.QuestionnaireHistoryListBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.domain.questionnaire.QuestionRelation;
import com.tortelin.trainer.assistant.domain.questionnaire.QuestionnaireLight;
import com.tortelin.trainer.assistant.domain.questionnaire.SubmitQuestionnaire;
import com.tortelin.trainer.assistant.events.ShowOrHiddenTraineeInfoEvent;
import com.tortelin.trainer.assistant.events.body.ReportAddViewBackEvent;
import com.tortelin.trainer.assistant.events.questionnaire.RefreshQuestionnaireListEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.QuestionnaireRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.SelectSingleActivity;
import com.tortelin.trainer.assistant.ui.questionnaire.v2.BaseQuestionActivity;
import com.tortelin.trainer.assistant.ui.questionnaire.v2.QuestionnaireResultActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionnaireListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private QuestionnaireHistoryListBinding binding;

    CustomToolBar toolbar;
    LinearLayout llAdd;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    SwitchButton sbOnlyMine;
    View vOnlyMine;
    ClubTraineeInfo clubTraineeInfo;

    QuestionnaireListAdapter adapter;
    EmptyLayout el;
    /**
     * The list passed in through the host activity's intent extras; it is read once in initData
     * and only used when non-empty.
     */
    List<QuestionnaireLight> questionnaireLights;
    /**
     * The data last shown, either wrapped from the passed list or parsed from the server;
     * onEvent(ReportAddViewBackEvent) reads it to decide whether the activity should close.
     */
    DataInPage<QuestionnaireLight> dataInPage;

    public static QuestionnaireListFragment newInstance() {
        return new QuestionnaireListFragment();
    }

    /**
     * Must run after onCreateView has assigned the view fields, because it dereferences rvList,
     * toolbar, srfList, llAdd and the switch straight away. The EventBus registration made here is
     * undone in onDestroyView, so registration follows the view's lifecycle rather than the
     * fragment's.
     */
    public void initData() {
        EventBus.getDefault().register(this);
        // Extras come from the host activity's intent, not from fragment arguments, so a list
        // handed to the activity can be shown without a network call.
        Bundle bundle = _mActivity.getIntent().getExtras();
        // The trainee is the one the host activity made current. Every request below reads its id.
        clubTraineeInfo = UserInfoManager.getInstance().getClubTraineeInfo();
        if (null != bundle) {
            questionnaireLights = bundle.getParcelableArrayList("questionnaireLights");
        }

        adapter = new QuestionnaireListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(adapter);

        // Child clicks are dispatched by view id: the delete text asks for confirmation first, the
        // row itself loads the detail, and any other id does nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position captured here is handed to deleteQuestionnaire after a dialog and a
                // network round trip, and it is then used to remove the row.
                final QuestionnaireLight questionnaireLight = (QuestionnaireLight) adapter.getData().get(position);
                if (view.getId() == R.id.tv_delete) {
                    UIHelper.create().getHintDialog(_mActivity, "提示", "确定删除该问卷吗？", new CallBack() {
                        @Override
                        public void finish(String text) {
                            super.finish(text);
                            // Deletion starts only from the dialog's confirm callback, so
                            // dismissing the dialog leaves the item untouched.
                            deleteQuestionnaire(questionnaireLight.getId(), position);
                        }
                    });
                } else {
                    if (view.getId() == R.id.rl_item) {
                        getQuestionnaireDetail(questionnaireLight.getId());
                    }
                }
            }
        });

        toolbar.setTransparentTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });

        toolbar.getToolbar().setTitle(getString(R.string.questionnaire));
        pageTitle = "问卷调查列表";


        srfList.setOnRefreshListener(this);

        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });

        //身份为1时隐藏“只看我的”开关
        if (UserInfoManager.getInstance().getCapacity() == 1) {
            vOnlyMine.setVisibility(View.GONE);
        }

        // The saved state is applied before the listener is attached, so restoring it here neither
        // saves the value again nor triggers a fetch.
        sbOnlyMine.setChecked((PreferUtils.getOnlyMineQuestionnaire()));
        sbOnlyMine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is persisted before the refetch so that it is restored the next time
                // this screen is built.
                PreferUtils.setOnlyMineQuestionnaire(isChecked);
                getQuestionnaireList();
            }
        });

        //本地有问卷数据的情况不需要从后台获取
        if (null != questionnaireLights && questionnaireLights.size() > 0) {
            // Wrapping the passed list makes dataInPage non-null and non-empty, so a later
            // ReportAddViewBackEvent keeps the activity open; with three passed items no request
            // is made at all.
            dataInPage = new DataInPage<QuestionnaireLight>(1, 1, questionnaireLights);
            adapter.setNewData(questionnaireLights);
            setNoDataUI(el, adapter.getData());
        } else {
            getQuestionnaireList();
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the fragment framework
        // attaches the returned root.
        binding = QuestionnaireHistoryListBinding.inflate(inflater, container, false);

        toolbar = binding.toolbar;
        llAdd = binding.llAdd;
        rvList = binding.rvList;
        srfList = binding.srfList;
        sbOnlyMine = binding.onlyMine.sbOnlyMine;
        vOnlyMine = binding.onlyMine.getRoot();
        el = binding.el;
        initData();
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Clearing toolbar is the signal the HTTP success callbacks test (toolbar == null) to drop
        // late responses after the view is gone.
        binding = null;
        toolbar = null;
    }


    /**
     * Runs on the main thread because it drives the refresh spinner and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshQuestionnaireListEvent event) {
        getQuestionnaireList();

    }

    /**
     * Shows the spinner and requests the list for the trainee's id. On success the adapter's data
     * is replaced by the parsed page. When the request ends the spinner stops and the empty layout
     * is updated from whatever the adapter then holds, so a failed request keeps the previous
     * rows.
     */
    private void getQuestionnaireList() {
        srfList.setRefreshing(true);
        QuestionnaireRequest.getInstance().getQuestionnaireList(_mActivity, clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
                if (null != srfList) {
                    srfList.setRefreshing(false);
                }
                setNoDataUI(el, adapter.getData());
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (toolbar == null) {
                    return;
                }
                // The whole response is parsed as one page; if parsing yields null, the adapter
                // keeps its current rows.
                dataInPage = JsonUtils.object(t, new TypeToken<DataInPage<QuestionnaireLight>>() {
                }.getType());

                if (null != dataInPage) {
                    adapter.setNewData(dataInPage.getData());
                }
            }
        });
    }

    /**
     * The row is removed locally only after the server reports success, with no refetch, using the
     * adapter position captured when the item was clicked.
     */
    private void deleteQuestionnaire(Long questionnaireId, final int position) {
        showProgressDialog();
        QuestionnaireRequest.getInstance().deleteQuestionnaire(_mActivity, questionnaireId, new HttpCallBack() {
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
                ViewInject.toast("删除成功");
                adapter.remove(position);

            }
        });
    }

    /**
     * Fetches the complete submitted questionnaire by id and opens the result screen for the
     * current trainee, passing false for the last argument.
     */
    private void getQuestionnaireDetail(Long questionnaireId) {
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
                SubmitQuestionnaire submitQuestionnaire = JsonUtils.object(t, SubmitQuestionnaire.class);
                QuestionnaireResultActivity.getNewInstance(_mActivity, clubTraineeInfo, submitQuestionnaire, false);
            }
        });
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // While this fragment is hidden, the host is told to hide its trainee info;
        // onSupportVisible posts the opposite.
        EventBus.getDefault().post(new ShowOrHiddenTraineeInfoEvent(false));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        EventBus.getDefault().post(new ShowOrHiddenTraineeInfoEvent(true));
    }

    @Override
    public void onRefresh() {
        getQuestionnaireList();
    }


    public void onViewClicked() {
        getClubQuestionsHome();
    }


    /**
     * Fires when the add flow backs out. The activity closes if nothing is listed, for example
     * when the first fetch failed and dataInPage is still null, or when the loaded page was empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReportAddViewBackEvent event) {
        if (null == dataInPage || dataInPage.getData().size() == 0) {
            _mActivity.finish();
        }
    }


    /**
     * Loads the questionnaire types the club offers. With more than one type a picker is shown;
     * with exactly one, the answering screen opens directly; with none, nothing happens.
     */
    private void getClubQuestionsHome() {
        showProgressDialog();
        QuestionnaireRequest.getInstance().getClubQuestionsHome(_mActivity, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (el == null) {
                    return;
                }
                List<QuestionRelation> questionRelations = JsonUtils.arrayListObject(t, new TypeToken<List<QuestionRelation>>() {
                }.getType());
                if (questionRelations.size() > 1) {
                    // Titles are added in the same order as questionRelations, so the index the
                    // picker returns maps straight back to a relation: picking index 1 of types A
                    // and B opens B's id.
                    List<String> strings = new ArrayList<>();
                    for (QuestionRelation questionRelation : questionRelations) {
                        strings.add(questionRelation.getTitle());
                    }
                    SelectSingleActivity.getNewInstance(_mActivity, strings, "", "问卷类型", true);
                    // The picker reports back through a static callback field, assigned here right
                    // after the picker activity is started.
                    SelectSingleActivity.callBack = new CallBack() {
                        @Override
                        public void finish(int index) {
                            super.finish(index);
                            BaseQuestionActivity.getNewInstance(_mActivity, clubTraineeInfo, questionRelations.get(index).getId());
                        }
                    };
                } else if (!questionRelations.isEmpty()) {
                    BaseQuestionActivity.getNewInstance(_mActivity, clubTraineeInfo, questionRelations.get(0).getId());
                }

            }
        });
    }


}
