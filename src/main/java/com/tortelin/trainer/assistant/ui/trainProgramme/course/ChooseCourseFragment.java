/*
 * Loads the full course list from the server, ticks the courses that already have a quotation
 * among those passed in, and lets the user tick more through a check view or open a course's
 * detail page. On confirm, each ticked course becomes a quotation. The existing quotation for that
 * course id is reused when there is one, and otherwise a new one is built from the course. The
 * list is posted in a SelectCourseEvent and the fragment closes. Swipe refresh, a tap on the empty
 * layout and a RefreshCourseListEvent all reload the list, and a PopChooseCourseEvent closes the
 * fragment.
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
import com.tortelin.trainer.assistant.adapter.trainProgramme.coursePlan.ChooseCourseAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.domain.Course;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeCourseQuotation;
import com.tortelin.trainer.assistant.events.RefreshCourseListEvent;
import com.tortelin.trainer.assistant.events.trainProgramme.PopChooseCourseEvent;
import com.tortelin.trainer.assistant.events.trainProgramme.SelectCourseEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.CourseRequest;
import com.tortelin.trainer.assistant.ui.course.CourseDetailActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChooseCourseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private BaseRefreshRecyclerview2Binding binding;

    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout el;

    ChooseCourseAdapter mAdapter;

    /**
     * Replaced with a new list on each load. Ticks live on these Course objects, so a reload drops
     * any tick made by hand, and initSelectCourse ticks again only the courses that match a
     * passed-in quotation.
     */
    List<Course> courseList = new ArrayList<>();

    List<TrainProgrammeCourseQuotation> courseQuotations;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BaseRefreshRecyclerview2Binding.inflate(inflater, container, false);
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        el = binding.el;
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    public static ChooseCourseFragment newInstance(ArrayList<TrainProgrammeCourseQuotation> courseQuotations) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("courseQuotations", courseQuotations);
        ChooseCourseFragment fragment = new ChooseCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void initData() {
        pageTitle = "选择课程";
        // Registration lasts until onDestroyView unregisters it, and each view creation registers
        // again.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            courseQuotations = arguments.getParcelableArrayList("courseQuotations");
        }

        // The adapter starts empty and gets its rows from setNewData once a load succeeds.
        mAdapter = new ChooseCourseAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(mAdapter);

        toolbar.setVisibility(View.GONE);

        srfList.setOnRefreshListener(this);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_item) {
                    CourseDetailActivity.getNewInstance(_mActivity, mAdapter.getItem(position));
                } else if (view.getId() == R.id.v_check) {
                    // The selection is stored on the Course itself, and onViewClicked reads it
                    // back on confirm.
                    mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        el.dismiss();

        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.el.setOnClickListener(this::onViewClicked);

        getCourseList();
    }

    @Override
    public void onRefresh() {
        getCourseList();
    }

    @Subscribe
    public void onEvent(RefreshCourseListEvent event) {
        getCourseList();
    }

    @Subscribe
    public void onEvent(PopChooseCourseEvent event) {
        pop();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            List<TrainProgrammeCourseQuotation> selectCourseQuotations = new ArrayList<>();
            // The result follows the order of the server's course list, not the order of the
            // quotations passed in.
            for (Course item : courseList) {
                if (item.isSelected()) {
                    // For example, if course 5 came in with a quotation and is still ticked, that
                    // same quotation object is sent back. A newly ticked course 9 gets a quotation
                    // from fromDomain.
                    TrainProgrammeCourseQuotation quotation = getSelectCourseQuotation(item);
                    if (quotation != null) {
                        selectCourseQuotations.add(quotation);
                    } else {
                        TrainProgrammeCourseQuotation trainProgrammeCourseQuotation = TrainProgrammeCourseQuotation.fromDomain(item);
                        selectCourseQuotations.add(trainProgrammeCourseQuotation);
                    }
                }
            }
            // Ticking nothing still posts the event, with an empty list.
            EventBus.getDefault().post(new SelectCourseEvent(selectCourseQuotations));
            pop();
        } else if (view.getId() == R.id.el) {
            getCourseList();
        }
    }

    private void getCourseList() {
        showProgressDialog();
        CourseRequest.getInstance().getCourseList(_mActivity, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the swipe spinner and dismisses the progress dialog shown by getCourseList.
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // If the adapter is not set, the result is dropped and courseList keeps its old
                // contents.
                if (mAdapter == null) {
                    return;
                }

                courseList = JsonUtils.listObject(result, new TypeToken<List<Course>>() {
                }.getType());
                initSelectCourse();
            }

        });
    }

    private void initSelectCourse() {
        // Both branches call setNewData. The condition only skips the matching loop when no
        // quotations were passed in.
        if (courseQuotations != null && courseQuotations.size() > 0) {
            for (Course item : courseList) {
                TrainProgrammeCourseQuotation selectCourseQuotation = getSelectCourseQuotation(item);
                if (selectCourseQuotation != null) {
                    item.setSelected(true);
                }
            }

            mAdapter.setNewData(courseList);
        } else {
            mAdapter.setNewData(courseList);
        }
    }

    /**
     * Scans the quotations in order and returns the first one whose course id equals the course's
     * id. It returns null when there are no quotations or none matches.
     */
    private TrainProgrammeCourseQuotation getSelectCourseQuotation(Course course) {
        TrainProgrammeCourseQuotation result = null;
        if (courseQuotations == null) {
            return result;
        }
        for (TrainProgrammeCourseQuotation item : courseQuotations) {
            if (course.getId().equals(item.getCourseId())) {
                result = item;
                break;
            }
        }
        return result;
    }
}
