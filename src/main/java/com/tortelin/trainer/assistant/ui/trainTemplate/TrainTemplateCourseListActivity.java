/*
 * Shows the courses of one training template fetched from the server, lets the user tick some of
 * them and imports the ticked ones into a trainee's training plan. getNewInstance packs the ids
 * into extras, initData reads them back, and initWidget wires the toolbar, list and adapter before
 * calling getTemplate for the first load. Pull-to-refresh reloads through the same getTemplate
 * call. Tapping a row toggles its selection and keeps the select-all menu title in step, and the
 * detail view opens an edit screen after fetching that course. The confirm button runs
 * importTemplate, whose endpoint depends on whether courseId is non-zero.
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
import com.tortelin.trainer.assistant.adapter.traineTemplate.TrainTemplateChoosePlanCourseListAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.trainTemplate.TrainPlanCourse4Template;
import com.tortelin.trainer.assistant.domain.trainTemplate.TrainTemplateDetail;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.http.request.TrainTemplateRequest;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class TrainTemplateCourseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    @Override
    public void setRootView() {
        // initWidget uses toolbar, rvList, srfList and mEmptyLayout, so these fields must be
        // assigned here before it runs.
        binding = BaseRefreshRecyclerview2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        mEmptyLayout = binding.el;
    }
    private EmptyLayout mEmptyLayout;
    private SwipeRefreshLayout srfList;
    private RecyclerView rvList;
    private CustomToolBar toolbar;
    private BaseRefreshRecyclerview2Binding binding;

    /**
     * Static launcher that routes through the caller's BaseActivity.showActivity; the bundle keys
     * must match the ones initData reads.
     */
    public static void getNewInstance(Activity aty, long traineeId, long templateId, long trainPlanId, String templateName, long courseId){
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putLong("trainPlanId", trainPlanId);
        bundle.putLong("templateId", templateId);
        bundle.putString("name", templateName);//所点击的课程所在的自由模板名称
        bundle.putLong("courseId", courseId);//所点击的自由模板的课程id。如果是点击训练模板，没有值，courseId 就是0
        ((BaseActivity) aty).showActivity(aty, TrainTemplateCourseListActivity.class, bundle);
    }

    /**
     * Filled in initData. Bundle.getLong returns 0 for a missing key, so a launch without a course
     * leaves courseId at 0 and importTemplate takes the plain import path.
     */
    long traineeId,templateId,trainPlanId, courseId;
    String name;
    TrainTemplateChoosePlanCourseListAdapter mAdapter;

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Without extras, every id stays 0 and name stays null, so the toolbar title and requests
        // run with those defaults.
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
            templateId = bundle.getLong("templateId");
            trainPlanId = bundle.getLong("trainPlanId");
            name = bundle.getString("name");
            courseId = bundle.getLong("courseId");
        }

    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainTemplateCourseListActivity.this.onViewClicked();
            }
        });
        toolbar.setBlackTheme();
        // The title comes from the template name read in initData, so initData has to run before
        // this.
        toolbar.getToolbar().setTitle(name);

        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The single menu item toggles between selecting and clearing every course. Its title
        // always names the action the next tap will perform.
        toolbar.setMenu(R.menu.select_all_menu, new  Toolbar.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (mAdapter.isSelectAll()) {
                    mAdapter.cancelAll();
                    toolbar.getToolbar().getMenu().getItem(0).setTitle(R.string.select_all);
                } else {
                    mAdapter.selectAll();
                    toolbar.getToolbar().getMenu().getItem(0).setTitle(R.string.cancel_all);
                }
                // Returning false reports the click as not consumed.
                return false;
            }
        });

        pageTitle = toolbar.getToolbar().getTitle().toString();
        srfList.setOnRefreshListener(this);

        // The adapter starts with no data, and getTemplate's success callback fills it through
        // setNewData.
        mAdapter = new TrainTemplateChoosePlanCourseListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    //选择课程
                    case R.id.rl_item:
                        // Flips only the tapped course, then redraws the whole list. The menu
                        // title is recomputed afterwards, so deselecting one of three selected
                        // courses makes isSelectAll false and the title goes back to select all.
                        mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                        mAdapter.notifyDataSetChanged();
                        if (mAdapter.isSelectAll()) {
                            toolbar.getToolbar().getMenu().getItem(0).setTitle(R.string.cancel_all);
                        } else {
                            toolbar.getToolbar().getMenu().getItem(0).setTitle(R.string.select_all);
                        }
                        break;
                    case R.id.v_detail:
                        // The detail request uses the course's own plan and template ids, not the
                        // ids this activity received.
                        TrainPlanCourse4Template trainPlanCourse = mAdapter.getItem(position);
                        getCourseDetail(trainPlanCourse.getId(), position, trainPlanCourse.getTrainPlanId(), trainPlanCourse.getTemplateId());
                        break;
                }
            }
        });

        // The first load runs last, after mAdapter exists, because the success callback writes
        // into it.
        getTemplate();
    }

    TrainTemplateDetail trainTemplateDetail;

    /**
     * A failure puts the server message into the empty layout. onFinish stops the refresh spinner
     * whether the call succeeded or failed. A success parses the template and replaces the whole
     * list with its plan courses.
     */
    private void getTemplate() {
        TrainTemplateRequest.getInstance().getTemplate(aty, templateId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                setErrorUI(mEmptyLayout, strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (srfList != null)
                    srfList.setRefreshing(false);
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Drops the response if the screen is already closing, so a closed activity's
                // views are not touched.
                if (aty == null || aty.isFinishing()) return;
                // The parsed template is kept because importTemplate later reads its plan template
                // id.
                trainTemplateDetail = JsonUtils.object(response, TrainTemplateDetail.class);
                mAdapter.setNewData(trainTemplateDetail.getPlanCourses());
                emptyLayoutDismiss(mEmptyLayout);
            }
        });
    }

    /**
     * The progress dialog opened here is closed in onFinish, whether the request succeeds or
     * fails.
     */
    private void getCourseDetail(long courseId, final int index, long trainPlanId, long templateId){
        showProgressDialog();
        TrainTemplateRequest.getInstance().getTrainPlanCourse(aty, courseId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (aty == null || aty.isFinishing()) return;
                TrainPlanCourseDetail dataSource = JsonUtils.object(response, TrainPlanCourseDetail.class);

                // Opens the edit screen with the parsed detail, the row position and the ids,
                // passing null for the last argument.
                TrainTemplateCourseEditActivity2.getNewInstance(aty, dataSource, index, trainPlanId, templateId, null);
            }
        });
    }

    @Override
    public void onRefresh() {
        getTemplate();
    }


    /**
     * Click handler for the confirm button set up in initWidget.
     */
    public void onViewClicked() {
        importTemplate();
    }

    private void importTemplate(){
        // With nothing selected, an error toast is shown and the method returns before the dialog
        // opens or any request is sent.
        if (mAdapter.getSelectCourse().size() == 0) {
            ViewInject.toastError("请选择要导入的课程");
            return;
        }
        showProgressDialog();
        // A non-zero courseId means the screen was opened from a course of a free template, so the
        // trial import endpoint also receives that course id. Both branches read the template id
        // from trainTemplateDetail, which only a successful getTemplate sets.
        if (courseId != 0) {
            TrainPlanRequest.getInstance().importTrialTrainPlanCourseFromSelectedTemplateCourseUrl(aty, traineeId, trainPlanId,
                    trainTemplateDetail.getPlanTemplate().getId(), courseId, mAdapter.getSelectCourse(), new HttpCallBack() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dialogDismiss();
                        }

                        @Override
                        public void onSuccess(String response) {
                            super.onSuccess(response);
                            ViewInject.toast("导入成功");
                            // After a successful import this screen closes. If
                            // TrainTemplateListActivity is on the activity stack, it is closed
                            // too, so the user returns past the template list.
                            finish();
                            if (KJActivityStack.create().findActivity(TrainTemplateListActivity.class) != null) {
                                KJActivityStack.create().findActivity(TrainTemplateListActivity.class).finish();
                            }
                        }
                    });
        } else {
            TrainPlanRequest.getInstance().importTrainPlanCourseFromSelectedTemplateCourse(aty, traineeId, trainPlanId,
                    trainTemplateDetail.getPlanTemplate().getId(), mAdapter.getSelectCourse(), new HttpCallBack() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dialogDismiss();
                        }

                        @Override
                        public void onSuccess(String response) {
                            super.onSuccess(response);
                            ViewInject.toast("导入成功");
                            // Same success handling as the branch above: a toast, then this screen
                            // and any open template list screen are closed.
                            finish();
                            if (KJActivityStack.create().findActivity(TrainTemplateListActivity.class) != null) {
                                KJActivityStack.create().findActivity(TrainTemplateListActivity.class).finish();
                            }
                        }
                    });
        }
    }

}
