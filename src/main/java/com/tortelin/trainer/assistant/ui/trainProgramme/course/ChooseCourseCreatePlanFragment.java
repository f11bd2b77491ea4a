/*
 * Lists the course quotations passed in as arguments, lets the user tick rows, and on confirm asks
 * the server to generate training plans in one batch for the ticked course ids under the given
 * programme. The tick state is kept twice, as a flag on each quotation and as an id in courseIds,
 * and the row click handler updates both together. EventBus registration runs from initData until
 * onDestroyView, and a PopChooseCourseEvent closes the fragment. A successful request closes the
 * fragment and then posts GoToTrainPlanListActivityEvent.
 */
package com.tortelin.trainer.assistant.ui.trainProgramme.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainProgramme.coursePlan.ChooseCourseCreatePlanAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview3Binding;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeCourseQuotation;
import com.tortelin.trainer.assistant.events.trainProgramme.GoToTrainPlanListActivityEvent;
import com.tortelin.trainer.assistant.events.trainProgramme.PopChooseCourseEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.TrainProgrammeRequest;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChooseCourseCreatePlanFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private BaseRefreshRecyclerview3Binding binding;

    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout el;

    ChooseCourseCreatePlanAdapter mAdapter;

    List<TrainProgrammeCourseQuotation> courseQuotations;
    Long trainProgrammeId;
    /**
     * Holds the course ids of the rows that are ticked now, and is the only list create() sends to
     * the server.
     */
    List<Long> courseIds = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BaseRefreshRecyclerview3Binding.inflate(inflater, container, false);
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        el = binding.el;
        // initData must run after the binding fields are assigned, because it sets listeners and
        // the adapter on toolbar, rvList, srfList and el.
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Matches the register call in initData, which runs on each onCreateView. EventBus throws
        // if the same subscriber registers twice, so a recreated view needs this unregister first.
        EventBus.getDefault().unregister(this);
    }

    public static ChooseCourseCreatePlanFragment newInstance(ArrayList<TrainProgrammeCourseQuotation> coursePlans, Long trainProgrammeId) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("courseQuotations", coursePlans);
        // putLong unboxes trainProgrammeId, so passing a null id throws NullPointerException here.
        args.putLong("trainProgrammeId", trainProgrammeId);
        ChooseCourseCreatePlanFragment fragment = new ChooseCourseCreatePlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void initData() {
        pageTitle = "选择课程创建计划";
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            courseQuotations = arguments.getParcelableArrayList("courseQuotations");
            // getLong gives 0 when the key is missing.
            trainProgrammeId = arguments.getLong("trainProgrammeId");
        }
        // courseIds is emptied here, so every flag is cleared to match it. Otherwise a row could show
        // as selected without its id being sent.
        courseIds.clear();
        if (courseQuotations != null) {
            for (TrainProgrammeCourseQuotation courseQuotation : courseQuotations) {
                courseQuotation.setSelected(false);
            }
        }

        mAdapter = new ChooseCourseCreatePlanAdapter(courseQuotations);
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(mAdapter);

        toolbar.setVisibility(View.GONE);

        srfList.setOnRefreshListener(this);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the row's flag and then adds or removes its id to match. For example, two
                // taps on the row for course 7 add 7 and then take it out again, leaving courseIds
                // as it was.
                mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                if (mAdapter.getItem(position).isSelected()) {
                    courseIds.add(mAdapter.getItem(position).getCourseId());
                } else {
                    courseIds.remove(mAdapter.getItem(position).getCourseId());
                }
                // Redraws every row so the changed tick is shown.
                mAdapter.notifyDataSetChanged();
            }
        });

        el.dismiss();

        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        // Clicks on el reach onViewClicked, which only acts on tv_confirm, so here they do
        // nothing.
        binding.el.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onRefresh() {
        // The list comes only from the arguments and there is nothing to reload, so a refresh just
        // stops the spinner.
        srfList.setRefreshing(false);
    }

    @Subscribe
    public void onEvent(PopChooseCourseEvent event) {
        pop();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            create();
        }
    }

    private void create() {
        // An empty selection never reaches the server. It shows an error toast instead.
        if (courseIds.size() == 0) {
            ViewInject.toastError("请选择课程");
            return;
        }

        showProgressDialog();
        TrainProgrammeRequest.getInstance().batchGenerateTrainPlan(_mActivity, trainProgrammeId, courseIds,
                new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Dismisses the progress dialog shown before the request.
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        ViewInject.toast("创建成功");
                        // The fragment is popped first, and then the event is posted so that
                        // subscribers move on to the plan list.
                        pop();
                        EventBus.getDefault().post(new GoToTrainPlanListActivityEvent());
                    }
                });
    }
}
