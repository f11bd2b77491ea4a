/*
 * Shows a trainee's training programmes in a pull-to-refresh list where the user can open, delete
 * or add one. Programmes passed in the host activity's intent extras are shown directly. When none
 * are passed, they are fetched through TrainProgrammeRequest, and the same fetch runs on swipe
 * refresh, on toggling the only-mine switch and on a RefreshTrainProgrammeListEvent. The adapter's
 * data is the shown list, and both the fetch callback and a successful delete end by updating the
 * empty layout from it. The fragment registers with EventBus when its view is built and
 * unregisters when that view is destroyed.
 */
package com.tortelin.trainer.assistant.ui.trainProgramme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainProgramme.TrainProgrammeListAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.QuestionnaireHistoryListBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.questionnaire.SubmitQuestionnaire;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgramme;
import com.tortelin.trainer.assistant.events.RefreshTrainProgrammeListEvent;
import com.tortelin.trainer.assistant.events.body.ReportAddViewBackEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.QuestionnaireRequest;
import com.tortelin.trainer.assistant.http.request.TrainProgrammeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.ui.questionnaire.QuestionnaireResultFragment;
import com.tortelin.trainer.assistant.ui.trainProgramme.course.TrainProgrammeCourseActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainProgrammeListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private QuestionnaireHistoryListBinding binding;
    private CustomToolBar toolbar;
    private LinearLayout llAdd;
    private RecyclerView rvList;
    private SwipeRefreshLayout srfList;
    private ImageView iv;
    private TextView tvAdd;
    private TextView tvDesc;
    /**
     * Holds the list received from the extras or from the last parsed fetch. A null or empty value
     * here triggers a fetch at start and makes ReportAddViewBackEvent close the activity.
     */
    List<TrainProgramme> trainProgrammes;
    TrainProgrammeListAdapter adapter;
    private SwitchButton sbOnlyMine;
    private View vOnlyMine;
    private EmptyLayout el;
    /**
     * Read from the extras under the key "clubTraineeInfo". Its id selects whose programmes are
     * fetched, and it is passed on to the course and add screens.
     */
    ClubTraineeInfo clubTraineeInfo;
    public static TrainProgrammeListFragment newInstance() {
        return new TrainProgrammeListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up once here and kept in fields. sb_only_mine and only_mine are found
        // by id on the root instead of through the binding.
        binding = QuestionnaireHistoryListBinding.inflate(inflater, container, false);
        toolbar = binding.toolbar;
        llAdd = binding.llAdd;
        rvList = binding.rvList;
        srfList = binding.srfList;
        iv = binding.iv;
        tvAdd = binding.tvAdd;
        tvDesc = binding.tvDesc;
        sbOnlyMine = binding.getRoot().findViewById(R.id.sb_only_mine);
        vOnlyMine = binding.getRoot().findViewById(R.id.only_mine);
        el = binding.el;
        // initData registers with EventBus, so it must run once per created view to match the
        // single unregister in onDestroyView.
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    public void initData() {
        EventBus.getDefault().register(this);
        tvAdd.setText(R.string.add_train_programme);
        tvDesc.setText("添加训练方案，可以更好的定制适合您的训练");
        ImageUtils.loadRes(R.mipmap.ic_xlfa, iv);
        // The adapter starts with no data; setNewData later fills it from the extras or from the
        // fetch.
        adapter = new TrainProgrammeListAdapter(null, false);
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(adapter);

        // A click on the ll_item child opens that programme's courses by its id, and a click on
        // any other child view of the row deletes the row's programme.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_item) {
                Long id = TrainProgrammeListFragment.this.adapter.getItem(position).getId();
                TrainProgrammeCourseActivity.getNewInstance(_mActivity, id, clubTraineeInfo);
            } else {
                delete(position);
            }
        });

        // Extras come from the hosting activity's intent, not from fragment arguments, so the list
        // is preloaded only when that activity was started with them.
        Bundle arguments = _mActivity.getIntent().getExtras();
        if (arguments != null) {
            clubTraineeInfo = arguments.getParcelable("clubTraineeInfo");
            trainProgrammes = arguments.getParcelableArrayList("trainProgrammes");
        }
        toolbar.setTransparentTheme();
        toolbar.getToolbar().setNavigationOnClickListener(v -> _mActivity.finish());


        toolbar.setMenu(R.menu.help_menu, item -> {
            WebViewActivity.getNewInstance(_mActivity, "训练方案帮助文档", "https://mp.weixin.qq.com/s/LnEhpZTRfjm9e5Y5b3L2qA", "", 0L);
            return false;
        });
        toolbar.getToolbar().setTitle(getString(R.string.training_program));
        pageTitle = "训练方案列表";

        srfList.setOnRefreshListener(this);
        adapter.setNewData(trainProgrammes);

        llAdd.setOnClickListener(v -> onViewClicked());

        // With capacity 1 the only-mine row is hidden, though the switch's stored state is still
        // read and applied below.
        if (UserInfoManager.getInstance().getCapacity() == 1) {
            vOnlyMine.setVisibility(View.GONE);
        }
        sbOnlyMine.setChecked(PreferUtils.getOnlyMineProgramme());
        // The choice is saved to preferences before the reload starts.
        sbOnlyMine.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PreferUtils.setOnlyMineProgramme(isChecked);
            getTrainProgrammeList();
        });
        // A preloaded non-empty list skips the first request and only updates the empty state. For
        // example, extras with three programmes show them at once, while extras with no list or an
        // empty one lead to a fetch.
        if (trainProgrammes == null || trainProgrammes.size() <= 0) {
            getTrainProgrammeList();
        } else {
            setNoDataUI(el, adapter.getData());
        }
    }

    private void getTrainProgrammeList() {
        // The refresh spinner is shown for every fetch, including the first one at start and the
        // one from the switch, and onFinish hides it again.
        srfList.setRefreshing(true);
        TrainProgrammeRequest.getInstance().getTrainProgrammeList(_mActivity, clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
                if (srfList != null)
                    srfList.setRefreshing(false);
                // The empty state is computed from the adapter's data, so after a failed request
                // or an unparsable response the previously shown rows stay and decide it.
                setNoDataUI(el, adapter.getData());
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (rvList == null) return;
                // When parsing yields null the adapter keeps its old rows, while a non-null empty
                // list replaces them and clears the list.
                trainProgrammes = JsonUtils.listObject(result, new TypeToken<List<TrainProgramme>>() {
                }.getType());
                if (trainProgrammes != null) {
                    adapter.setNewData(trainProgrammes);
                }
            }

        });
    }

    /**
     * Delivered on the main thread because the fetch it starts touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshTrainProgrammeListEvent event) {
        getTrainProgrammeList();
    }

    @Override
    public void onRefresh() {
        getTrainProgrammeList();
    }

    public void delete(int pos) {
        showProgressDialog();
        // The id is captured before the request because, by the time the server answers, the
        // position may point to a different row, for example after a refresh has replaced the
        // data.
        final Long id = adapter.getItem(pos).getId();
        TrainProgrammeRequest.getInstance().deleteProgramme(_mActivity, id, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (tvAdd == null) return;
                ViewInject.toast(_mActivity.getString(R.string.delete_success));
                // The row is removed only after the server confirms the delete, found by the id
                // captured when the delete was requested.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (id.equals(adapter.getData().get(i).getId())) {
                        adapter.remove(i);
                        break;
                    }
                }
                // If no row still has the id, nothing is removed, but the list is redrawn and the
                // empty state is rechecked anyway.
                adapter.notifyDataSetChanged();
                setNoDataUI(el, adapter.getData());
            }
        });
    }

    /**
     * Opens the add screen with the same trainee info that this list was loaded for.
     */
    public void onViewClicked() {
        TrainProgrammeAddActivity.getNewInstance(_mActivity, clubTraineeInfo);
    }

    /**
     * Shows a progress dialog, loads the questionnaire by id, parses it into a SubmitQuestionnaire
     * and opens QuestionnaireResultFragment with it. The dialog is dismissed in onFinish whatever
     * the outcome.
     */
    private void getQuestionnaireDetail(Long questionnaireId) {
        showProgressDialog();
        QuestionnaireRequest.getInstance()
                .getQuestionnaireDetail(_mActivity, questionnaireId, new HttpCallBack() {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (rvList == null) return;
                        SubmitQuestionnaire questionnaire = JsonUtils.object(result, SubmitQuestionnaire.class);
                        start(QuestionnaireResultFragment.newInstance(questionnaire, false));
                    }


                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReportAddViewBackEvent event) {
        // When this event arrives while trainProgrammes is null or empty, the whole activity
        // finishes. With at least one programme loaded, the list stays open.
        if (trainProgrammes == null || trainProgrammes.size() == 0) _mActivity.finish();
    }
}
