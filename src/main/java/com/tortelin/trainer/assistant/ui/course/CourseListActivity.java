/*
 * Lists the club's courses without self-training ones, in one of two modes set by the
 * isFromTrainProgramme extra: an introduction list with help and search actions, or a management
 * list where admins can add courses. getCourseList is the only loader. It runs at start, on
 * pull-to-refresh and on every RefreshCourseListEvent, and each time it replaces both the adapter
 * data and the courseList field. The search action hands courseList to CourseSearchActivity, so a
 * search sees the list from the last successful load.
 */
package com.tortelin.trainer.assistant.ui.course;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.course.CourseListAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerviewBinding;
import com.tortelin.trainer.assistant.domain.Course;
import com.tortelin.trainer.assistant.enums.CourseType;
import com.tortelin.trainer.assistant.events.RefreshCourseListEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.CourseRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CourseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private BaseRefreshRecyclerviewBinding binding;
    CourseListAdapter courseListAdapter;
    boolean isFromTrainProgramme;
    /**
     * Starts empty, so searching before the first load passes an empty list.
     */
    List<Course> courseList = new ArrayList<>();

    // 删除课程
    private void delete(long courseId,int pos) {
        showProgressDialog();
        CourseRequest.getInstance().deleteCourse(aty, courseId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if(courseListAdapter == null) return;
                // A reload may have reordered or shortened the list since the tap, so the row is
                // found by id. A course no longer listed removes nothing.
                for (int i = 0; i < courseListAdapter.getData().size(); i++) {
                    if (courseListAdapter.getData().get(i).getId() == courseId) {
                        courseListAdapter.getData().remove(i);
                        courseListAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }


        });

    }

    // 查看机构的所有训练课程
    private void getCourseList() {
        CourseRequest.getInstance().getCourseList(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the pull-to-refresh spinner and clears the empty layout after a load.
                if (binding.srfList != null) binding.srfList.setRefreshing(false);
                emptyLayoutDismiss(binding.el);

            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (courseListAdapter == null) return;
                courseList = (List<Course>) JsonUtils.listObject(response, new TypeToken<List<Course>>() {
                }.getType());
                // Removes self-training courses in place through the iterator; calling list.remove
                // inside a for-each would throw ConcurrentModificationException. Example: three
                // loaded courses with one self-training leave two rows.
                Iterator<Course> courseIterator = courseList.iterator();
                while (courseIterator.hasNext()) {
                    Course course = courseIterator.next();
                    if (course.getCourseType() == CourseType.SELF_TRAINING.val()) {
                        courseIterator.remove();
                    }
                }

                courseListAdapter.setNewData(courseList);

            }


        });
    }

    // isTrainProgramme 为 true 时作为课程介绍列表展示
    public static void getNewInstance(Activity aty, boolean isTrainProgramme) {
        Bundle b = new Bundle();
        b.putBoolean("isFromTrainProgramme", isTrainProgramme);
        ((BaseActivity) aty).showActivity(aty, CourseListActivity.class, b);
    }


    @Override
    public void initData() {

        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFromTrainProgramme = bundle.getBoolean("isFromTrainProgramme");
        }
        EventBus.getDefault().register(this);
        if (isFromTrainProgramme) {
            // Only the introduction mode passes its flag to the adapter; the management mode uses
            // the one-argument constructor.
            courseListAdapter = new CourseListAdapter(null, isFromTrainProgramme);
        } else {
            courseListAdapter = new CourseListAdapter(null);

        }
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(courseListAdapter);
        courseListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // One child-click listener serves both actions: the row view opens that course's
                // detail, and the delete view deletes it by id.
                Course course = (Course) adapter.getData().get(position);
                if (view.getId() == R.id.rl_item) {
                    CourseDetailActivity.getNewInstance(aty, (Course) adapter.getData().get(position));

                } else if (view.getId() == R.id.tv_delete) {
                    delete(course.getId(),position);
                }
            }
        });
        getCourseList();

    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });

        // Title and menu depend on the mode, which must already have been read in initData for
        // this branch to see it.
        if (isFromTrainProgramme) {
            binding.toolbar.getToolbar().setTitle("课程介绍");

            binding.toolbar.setMenu(R.menu.help_search_menu, new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    switch (item.getItemId()) {
                        case R.id.help:
                            WebViewActivity.getNewInstance(aty, "课程介绍", "https://help.example/course-intro", null, -1);
                            break;
                        case R.id.search:
                            // Hands over the current filtered list; when it is empty, the search
                            // screen loads courses itself.
                            CourseSearchActivity.getNewInstance(aty, courseList);
                            break;
                    }
                    return false;
                }
            });

        } else {
            // In management mode the add action appears only for club admins.
            if (UserInfoManager.getInstance().getClub().isAdmin()) {
                binding.toolbar.setMenu(R.menu.add_menu, new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        showActivity(aty, CourseEditActivity.class);
                        return false;
                    }
                });
            }
            binding.toolbar.getToolbar().setTitle(getString(R.string.course_manage_3));


        }
        binding.srfList.setOnRefreshListener(this);
        // Read after the title is set in either branch, so pageTitle matches the shown title.
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Reloads on any refresh event and ignores its course; with the default thread mode it runs on
     * the thread that posted the event.
     */
    @Subscribe
    public void onEvent(RefreshCourseListEvent event) {
        getCourseList();

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from the server; the spinner is cleared in that load's onFinish.
        getCourseList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
