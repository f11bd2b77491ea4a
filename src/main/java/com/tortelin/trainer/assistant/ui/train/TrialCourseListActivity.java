/*
 * Shows one trainee's trial courses in a pull-to-refresh list, reloading them from
 * TrainPlanRequest on every resume and refresh and keeping the latest response in trialCourses.
 * Adding a course loads the club's course list once, keeps only the trial ones and opens
 * SelectCourseActivity. The chosen course comes back as a SelectCourseEvent on EventBus and is
 * turned into a new TrainPlanCourse for the detail screen. Tapping a row opens its detail, and
 * other child clicks ask to delete it. initData uses the views that setRootView binds, and most
 * actions read the plan id from trialCourses, so that response must have arrived first.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.TrainPlanCourseListAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TrialListBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.Course;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.train.TrialCourses;
import com.tortelin.trainer.assistant.enums.CourseType;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanCourseStatus;
import com.tortelin.trainer.assistant.events.SelectCourseEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.CourseRequest;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.course.SelectCourseActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrialCourseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * View references copied out of the binding in setRootView; they stay null until it runs.
     */
    CustomToolBar toolbar;
    LinearLayout llAdd;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    ImageView iv;
    TextView tvAdd;
    EmptyLayout mEmptyLayout;
    private TrialListBinding binding;
    ClubTraineeInfo clubTraineeInfo;
    /**
     * Last trial-course response; null until the first successful load, which is why addCourse
     * checks it before using the plan id.
     */
    TrialCourses trialCourses;
    TrainPlanCourseListAdapter adapter;
    /**
     * Cache of every club course; an empty list means it has not been fetched yet, and addCourse
     * fetches it in that case.
     */
    List<Course> courseList = new ArrayList<>();
    /**
     * Subset of courseList whose isTrial() is true; this, not the full list, is what the selection
     * screen receives.
     */
    List<Course> trialCourseList = new ArrayList<>();

    /**
     * isImport is true from the toolbar menu, which also passes the trainee id and plan id to the
     * selection screen, and false from the add row, which passes only the list. With the course
     * cache filled it opens the selection screen directly; otherwise getCourseList fetches it and
     * then does the same thing.
     */
    private void addCourse(boolean isImport) {

        if (trialCourses == null || trialCourses.getTrainPlan() == null) {
            ViewInject.toastError("正在加载数据，请稍候");
        } else {
            if (courseList.size() > 0) {
                // The cache can be non-empty with no trial courses, so this repeats the same toast
                // without fetching again.
                if (trialCourseList.size() <= 0) {
                    ViewInject.toastError("暂无体验课，请到课程管理添加");
                    return;
                }

                if (isImport) {
                    SelectCourseActivity.getNewInstance(aty, trialCourseList, clubTraineeInfo.getId(), trialCourses.getTrainPlan().getId());
                } else {
                    SelectCourseActivity.getNewInstance(aty, trialCourseList);
                }

            } else {
                getCourseList(isImport);
            }
        }
    }

    /**
     * Fetches the full detail of a course that has already started or finished. The detail screen
     * opens when the course is not in progress, or when it is but has no trainer or belongs to the
     * signed-in trainer. Otherwise a toast names the other trainer.
     */
    private void getCourseDetail(long trainPlanCourseId, int currIndex) {
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlanCourse(aty, clubTraineeInfo.getId(), trainPlanCourseId, false, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The reply can arrive after the screen has closed, so nothing is opened then.
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                TrainPlanCourseDetail trainPlanCourseDetail = JsonUtils.object(response, TrainPlanCourseDetail.class);

                if (trainPlanCourseDetail.getTrainPlanCourse().getStatus() != TrainPlanCourseStatus.EXECUTEING.value()) {
                    TrainPlanCourseDetailActivity.getNewInstance(aty, clubTraineeInfo, trainPlanCourseDetail, trialCourses.getTrainPlan().getId(), currIndex, 0);
                } else {
                    // A course in progress can only be opened by the trainer running it
                    if (trainPlanCourseDetail.getTrainer() == null ||
                            trainPlanCourseDetail.getTrainer().getId().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId())) {
                        TrainPlanCourseDetailActivity.getNewInstance(aty, clubTraineeInfo, trainPlanCourseDetail, trialCourses.getTrainPlan().getId(), currIndex, 0);
                    } else {
                        ViewInject.toastError(trainPlanCourseDetail.getTrainer().getName() + "教练正在上课，请稍候查看");
                    }
                }

            }
        });

    }

    /**
     * Replaces courseList with the server list and rebuilds trialCourseList from it. Clearing
     * first keeps repeated fetches from adding duplicates. For example, 5 courses of which 2 are
     * trial give a list of 2. If none are trial, the toast is shown and the selection screen stays
     * closed.
     */
    private void getCourseList(boolean isImport) {
        showProgressDialog();
        CourseRequest.getInstance().getCourseList(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (aty.isFinishing()) {
                    return;
                }
                courseList = JsonUtils.listObject(response, new TypeToken<List<Course>>() {
                }.getType());

                trialCourseList.clear();
                for (Course course : courseList) {
                    if (course.isTrial()) {
                        trialCourseList.add(course);
                    }
                }

                if (trialCourseList.size() <= 0) {
                    ViewInject.toastError("暂无体验课，请到课程管理添加");
                    return;
                }

                if (isImport) {
                    SelectCourseActivity.getNewInstance(aty, trialCourseList, clubTraineeInfo.getId(), trialCourses.getTrainPlan().getId());
                } else {
                    SelectCourseActivity.getNewInstance(aty, trialCourseList);
                }
            }
        });

    }

    /**
     * The bundle key must match the one initData reads. The caller has to be a BaseActivity
     * because of the cast.
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) activity).showActivity(activity, TrialCourseListActivity.class, bundle);
    }

    /**
     * onFinish runs whether the request succeeds or fails. It stops the refresh spinner and shows
     * or hides the empty layout based on what the adapter now holds.
     */
    private void getTrialCourseList() {
        srfList.setRefreshing(true);
        TrainPlanRequest.getInstance().getTrialCourseList(aty, clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
                if (srfList != null) {
                    srfList.setRefreshing(false);
                    setNoDataUI(mEmptyLayout, adapter.getData());
                }
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                // Kept in a field because row clicks, the menu and onEvent all read the plan id
                // from it later.
                trialCourses = JsonUtils.object(response, TrialCourses.class);
                adapter.setNewData(trialCourses.getTrialCourses().getData());
            }
        });
    }

    /**
     * On success the row is removed from the local list instead of reloading. For example, with 3
     * rows and position 2, the last row goes and 2 remain. If the list has become shorter than
     * position, it is left unchanged.
     */
    public void deletePlanCourse(long planCourseId, int position) {
        showProgressDialog();
        TrainPlanRequest.getInstance().deleteTrialCourse(aty, clubTraineeInfo.getId(), planCourseId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                if (adapter == null) {
                    return;
                }
                ViewInject.toast(aty.getString(R.string.delete_success));
                if (position < trialCourses.getTrialCourses().getData().size()) {
                    trialCourses.getTrialCourses().getData().remove(position);
                    adapter.setNewData(trialCourses.getTrialCourses().getData());
                }

            }
        });
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so onEvent receives selections only while
        // this screen exists.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
        }
        toolbar.setTransparentTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        toolbar.getToolbar().setTitle(getString(R.string.trial_courses));
        pageTitle = toolbar.getToolbar().getTitle().toString();

        // The menu starts the import path; returning false leaves the click unconsumed.
        toolbar.setMenu(R.menu.import_template_menu_2, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                addCourse(true);
                return false;
            }
        });
        srfList.setOnRefreshListener(this);
        tvAdd.setText(R.string.add_trial_courses);
        ImageUtils.loadRes(R.mipmap.ic_trial_course_bg, iv);
        // Created with no data; rows arrive through setNewData in getTrialCourseList.
        adapter = new TrainPlanCourseListAdapter(null, true);
        rvList.setLayoutManager(new LinearLayoutManager(aty));
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TrainPlanCourse trainPlanCourse = (TrainPlanCourse) adapter.getData().get(position);
                // A click on the row body opens it; any other child view with a click listener
                // leads to the delete confirmation.
                if (view.getId() == R.id.rl_item) {
                    // A course that has not started opens from the list item itself, passing
                    // CourseType.TRIAL.val() and the row position. Any other status needs a server
                    // round trip through getCourseDetail first.
                    if (trainPlanCourse.getStatus() == TrainPlanCourseStatus.UNEXECUTE.value()) {
                        TrainPlanCourseDetailActivity.getNewInstance(aty, clubTraineeInfo, trainPlanCourse, trialCourses.getTrainPlan().getId(), CourseType.TRIAL.val(), position);
                    } else {
                        getCourseDetail(trainPlanCourse.getId(), position);
                    }
                } else {
                    UIHelper.create().getHintDialog(aty, "", "确认删除该体验课？", new CallBack() {
                        @Override
                        public void finish(String o) {
                            super.finish(o);
                            // The position is captured at click time, which is why
                            // deletePlanCourse checks it against the current list size.
                            deletePlanCourse(trainPlanCourse.getId(), position);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds an unsaved trial TrainPlanCourse that only has the selected course's name and id. It
     * then opens the detail screen for it under the current plan at index 0.
     */
    @Subscribe()
    public void onEvent(SelectCourseEvent event) {
        TrainPlanCourse trainPlanCourse = new TrainPlanCourse();
        trainPlanCourse.setTrial(true);
        trainPlanCourse.setName(event.getCourse().getName());
        trainPlanCourse.setCourseId(event.getCourse().getId());
        TrainPlanCourseDetailActivity.getNewInstance(aty, clubTraineeInfo, trainPlanCourse, trialCourses.getTrainPlan().getId(), CourseType.TRIAL.val(), 0);
    }

    @Override
    public void onRefresh() {
        getTrialCourseList();
    }

    /**
     * Reloading on every resume, including the first start, brings back any changes made on the
     * detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getTrialCourseList();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Hides the system bottom bar again each time the window regains focus, since a dialog or
        // another screen may have shown it.
        if (hasFocus) {
            Utils.hideBottomUIMenu(getWindow(), Utils.isFullScreen());
        }
    }

    @Override
    public void setRootView() {
        // The layout comes from view binding, and each view is copied into the fields that the
        // rest of the class uses.
        binding = TrialListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        llAdd = binding.llAdd;
        rvList = binding.rvList;
        srfList = binding.srfList;
        iv = binding.iv;
        tvAdd = binding.tvAdd;
        mEmptyLayout = binding.el;

        llAdd.setOnClickListener(view -> onViewClicked());
    }

    /**
     * The add row takes the plain selection path, without trainee or plan ids.
     */
    public void onViewClicked() {
        addCourse(false);
    }
}
