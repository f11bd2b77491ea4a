/*
 * Shows a pull-to-refresh list of courses fetched through the SaasTraineeRequest singleton, lets
 * the user tick courses on and off by tapping rows, and submits the ticked ones. setRootView
 * inflates the binding and assigns the view fields. initData then builds the adapter and issues
 * the first load, so it depends on rvList already being assigned. initWidget wires the toolbar,
 * the refresh listener and the confirm button. The pull gesture and initData both load through
 * getCourseList, and the confirm button leads to onViewClicked.
 */
package com.tortelin.trainer.assistant.ui.sync;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.adapter.course.SassCourseListAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.domain.tortelin.SassCourse;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.SaasTraineeRequest;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SassCourseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private BaseRefreshRecyclerview2Binding binding;

    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    TextView tvConfirm;
    EmptyLayout mEmptyLayout;

    SassCourseListAdapter courseListAdapter;

    /**
     * Holds the most recently parsed course list; each successful load replaces the reference
     * rather than appending to it.
     */
    List<SassCourse> courseList = new ArrayList<>();

    /**
     * Loads courses asynchronously. onFinish clears the refresh spinner and the empty layout,
     * while onSuccess parses the JSON array into SassCourse objects and hands them to the adapter.
     */
    private void getCourseList() {
        SaasTraineeRequest.getInstance().getCourseList(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
                emptyLayoutDismiss(mEmptyLayout);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Parsing is skipped while toolbar, which is assigned in setRootView, is still
                // null.
                if (toolbar == null) {
                    return;
                }
                courseList = JsonUtils.listObject(t, new TypeToken<List<SassCourse>>() {
                }.getType());
                // The adapter's data is replaced, so selections toggled on earlier items are not
                // carried over to a refreshed list.
                courseListAdapter.setNewData(courseList);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Starts with null data; rows appear only after getCourseList succeeds.
        courseListAdapter = new SassCourseListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(courseListAdapter);
        courseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap flips the selected flag of the tapped course, and the whole list is
                // redrawn so that row shows the new state.
                courseListAdapter.getItem(position).setSelected(!courseListAdapter.getItem(position).isSelected());
                courseListAdapter.notifyDataSetChanged();
            }
        });
        getCourseList();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aty.finish();
            }
        });
        toolbar.getToolbar().setTitle("课程类型关联");
        srfList.setOnRefreshListener(this);
        // Read after setTitle, so pageTitle holds the title just set.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onRefresh() {
        getCourseList();
    }

    /**
     * Stops with an error toast when the adapter reports no selected courses. Otherwise it shows a
     * progress dialog and posts the selection, dismisses the dialog in onFinish, and closes the
     * screen after a success toast.
     */
    public void onViewClicked() {
        if (courseListAdapter.getSelectCourse().size() == 0) {
            ViewInject.toastError("请选择课程");
            return;
        }
        showProgressDialog();
        SaasTraineeRequest.getInstance().saveCourse(aty, courseListAdapter.getSelectCourse(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast("导入成功");
                finish();
            }
        });
    }

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerview2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        mEmptyLayout = binding.el;
        tvConfirm = binding.tvConfirm;
    }
}
