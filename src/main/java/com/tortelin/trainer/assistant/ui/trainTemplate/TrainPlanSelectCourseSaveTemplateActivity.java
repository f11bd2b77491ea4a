/*
 * Lets the user choose which courses of a training plan go into a new template, then passes those
 * choices on to the save screen. It receives a plan detail and the plan as extras. Courses without
 * an id are dropped from the detail's course list before that list is handed to the adapter. A
 * toolbar menu item and per-row taps change each course's selected flag, and the menu item's title
 * is kept in step with the adapter's select-all state. Confirming copies the selected course ids
 * onto the plan and opens TrainPlanSaveTemplateActivity, which closes this screen after a
 * successful save.
 */
package com.tortelin.trainer.assistant.ui.trainTemplate;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.traineTemplate.TrainPlanChooseCourseListAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.TrainPlanDetail;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Iterator;

public class TrainPlanSelectCourseSaveTemplateActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private BaseRefreshRecyclerview2Binding binding;


    /**
     * Wraps the plan detail's own course list, so the selected flags are stored on those course
     * objects.
     */
    TrainPlanChooseCourseListAdapter mAdapter;
    TrainPlanDetail trainPlanDetail;
    TrainPlan trainPlan;


    /**
     * The two keys used here must match the ones read in initData.
     */
    public static void getNewInstance(Activity aty, TrainPlanDetail trainPlanDetail, TrainPlan trainPlan) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainPlanDetail", trainPlanDetail);
        bundle.putParcelable("trainPlan", trainPlan);
        ((BaseActivity) aty).showActivity(aty, TrainPlanSelectCourseSaveTemplateActivity.class, bundle);
    }

    private CustomToolBar toolbar;
    private RecyclerView rvList;
    private SwipeRefreshLayout srfList;
    private EmptyLayout mEmptyLayout;

    @Override
    public void initData() {
        super.initData();

        if (getIntent().getExtras() != null) {
            trainPlanDetail = getIntent().getExtras().getParcelable("trainPlanDetail");
            trainPlan = getIntent().getExtras().getParcelable("trainPlan");
        }

        // Removes, in place, every course whose id is null. Those courses would have no id to add
        // to the template. Because the removal happens here in initData, the adapter built in
        // initWidget never shows them.
        Iterator<TrainPlanCourse> iterator = trainPlanDetail.getPlanCourses().iterator();
        while (iterator.hasNext()) {
            TrainPlanCourse trainPlanCourse = iterator.next();
            if (trainPlanCourse.getId() == null)
                iterator.remove();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });


        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("选择课程存为模板");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Copies the title just set on the toolbar so the base class's page title matches it.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        toolbar.setMenu(R.menu.select_all_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Toggles between selecting and clearing every course. The first menu item's title
                // then names the opposite action.
                if (mAdapter.isSelectAll()) {
                    mAdapter.cancelAll();
                    toolbar.getToolbar().getMenu().getItem(0).setTitle(R.string.select_all);
                } else {
                    mAdapter.selectAll();
                    toolbar.getToolbar().getMenu().getItem(0).setTitle(R.string.cancel_all);
                }
                return false;
            }
        });


        // Pulling down only turns the spinner off again (see onRefresh), because the list comes
        // from the extras and not from a request.
        srfList.setOnRefreshListener(this);

        mAdapter = new TrainPlanChooseCourseListAdapter(trainPlanDetail.getPlanCourses());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_item) {
                    // Flips only the tapped course, then redraws the list and recomputes the menu
                    // title. For example, deselecting one course after "select all" switches the
                    // title back to select all.
                    mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                    mAdapter.notifyDataSetChanged();
                    if (mAdapter.isSelectAll()) {
                        toolbar.getToolbar().getMenu().getItem(0).setTitle(R.string.cancel_all);
                    } else {
                        toolbar.getToolbar().getMenu().getItem(0).setTitle(R.string.select_all);
                    }
                }
            }
        });


        // The data is already local, so the empty or loading layout is hidden straight away.
        emptyLayoutDismiss(mEmptyLayout);
    }

    @Override
    public void onRefresh() {
        srfList.setRefreshing(false);
    }


    public void onViewClicked() {
        // Overwrites the plan's course ids with the current selection.
        // TrainPlanSaveTemplateActivity later sends this list unchanged.
        trainPlan.setTrainPlanCourseIds(mAdapter.getSelectCourse());
        // If no course is selected, it shows an error and stays on this screen.
        if (trainPlan.getTrainPlanCourseIds().size() == 0) {
            ViewInject.toastError("请选择训练课");
            return;
        }
        TrainPlanSaveTemplateActivity.getNewInstance(aty, trainPlan);

    }

    @Override
    public void setRootView() {
        // Inflates the shared refresh-list layout and caches its toolbar, list, refresh view and
        // empty layout for initWidget.
        binding = BaseRefreshRecyclerview2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        mEmptyLayout = binding.el;
    }

}
