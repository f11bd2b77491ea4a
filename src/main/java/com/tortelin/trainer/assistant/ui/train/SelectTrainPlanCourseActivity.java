/*
 * Dialog-style screen that lists a trainee's plan courses that are unexecuted or in progress, lets
 * the user select at most one, and reports the result through EventBus as a
 * SelectTrainPlanCourseEvent. getNewInstance packs the starting list, the preselected course id,
 * the trainee, the plan and the schedule details into the launch Bundle. setRootView binds the
 * views that initData writes to, and initWidget builds the adapter from the list that initData
 * read. A footer row opens the course-creation screens and sets isRefresh, so the next onResume
 * reloads the list from the server and filters it. A SelectTrainPlanCourseAfterAddEvent from the
 * creation flow is forwarded as a selection and closes the dialog.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.TrainPlanCourseChooseAdapter;
import com.tortelin.trainer.assistant.databinding.DialogListAddBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.TrainPlanDetail;
import com.tortelin.trainer.assistant.domain.train.TrialCourses;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanCourseStatus;
import com.tortelin.trainer.assistant.events.train.SelectTrainPlanCourseAfterAddEvent;
import com.tortelin.trainer.assistant.events.train.SelectTrainPlanCourseEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.ui.schedule.SelectTrainPlanActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择训练课
 */
public class SelectTrainPlanCourseActivity extends BaseActivity
{

    /**
     * Starts empty so the adapter still gets a list when the Bundle carries none.
     */
    List<TrainPlanCourse> courseList = new ArrayList<>();
    TrainPlanCourseChooseAdapter mAdapter;
    boolean isTrial;

    private DialogListAddBinding binding;
    TextView tvFinish;
    TextView tvCancel;
    RecyclerView rv;
    TextView tvTitle;
    long trainPlanCourseId = 0;
    ClubTraineeInfo clubTraineeInfo;
    /**
     * Set by the footer tap and consumed by onResume, so each tap triggers exactly one reload.
     */
    boolean isRefresh;
    TrainPlan trainPlan;
    String courseName;
    long scheduleCourseId;


    /**
     * Shows a progress dialog that each callback's onFinish dismisses. A success on a finishing
     * activity is ignored. Both branches remove any course whose status is neither UNEXECUTE nor
     * EXECUTEING through the iterator, so entries are dropped during iteration without a
     * ConcurrentModificationException.
     */
    private void getData()
    {
        showProgressDialog();
        if (isTrial) {
            TrainPlanRequest.getInstance()
                    .getTrialCourseList(aty, clubTraineeInfo.getId(), new HttpCallBack()
                    {
                        @Override
                        public void onFinish()
                        {
                            super.onFinish();
                            dialogDismiss();
                        }

                        @Override
                        public void onSuccess(String json)
                        {
                            super.onSuccess(json);
                            if (aty != null && !aty.isFinishing()) {

                                // Trial courses are parsed as TrialCourses, and their list sits
                                // nested under getTrialCourses().getData().
                                TrialCourses trialCourses = JsonUtils.object(json, TrialCourses.class);
                                List<TrainPlanCourse> data = trialCourses.getTrialCourses().getData();
                                for (Iterator<TrainPlanCourse> iterator = data.iterator(); iterator.hasNext(); ) {
                                    TrainPlanCourse trainPlanCourse = iterator.next();
                                    if (trainPlanCourse.getStatus() == TrainPlanCourseStatus.UNEXECUTE.value()
                                            || trainPlanCourse.getStatus() == TrainPlanCourseStatus.EXECUTEING.value()) {

                                    } else {
                                        iterator.remove();
                                    }
                                }
                                // The filtered list replaces courseList and the adapter data, so
                                // selection positions refer to it.
                                courseList = data;
                                mAdapter.setNewData(data);
                            }
                        }
                    });
        } else {
            TrainPlanRequest.getInstance().getTrainPlanCourseList(aty, clubTraineeInfo.getId(), trainPlan.getId(), new HttpCallBack()
            {
                @Override
                public void onFinish()
                {
                    super.onFinish();
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String json)
                {
                    super.onSuccess(json);
                    if (aty != null && !aty.isFinishing()) {

                        TrainPlanDetail trainPlanDetail = JsonUtils.object(json, TrainPlanDetail.class);
                        // An unparsable response keeps the current list unchanged.
                        if (trainPlanDetail == null) {
                            return;
                        }
                        courseList = trainPlanDetail.getPlanCourses();
                        for (Iterator<TrainPlanCourse> iterator = courseList.iterator(); iterator.hasNext(); ) {
                            TrainPlanCourse trainPlanCourse = iterator.next();
                            if (trainPlanCourse.getStatus() == TrainPlanCourseStatus.UNEXECUTE.value()
                                    || trainPlanCourse.getStatus() == TrainPlanCourseStatus.EXECUTEING.value()) {
                            } else {
                                iterator.remove();
                            }
                        }
                        mAdapter.setNewData(courseList);
                    }
                }
            });
        }
    }

    /**
     * The context must be a BaseActivity, and courseList must be an ArrayList of Parcelable items,
     * because both are cast. When trainPlanCourseId is null its key is left out, and initData then
     * reads 0. The dialog animations are applied on entry and again in back().
     */
    public static void getNewInstance(Activity context, boolean isTrial, List<TrainPlanCourse> courseList
            , Long trainPlanCourseId, ClubTraineeInfo clubTraineeInfo, TrainPlan trainPlan, long scheduleCourseId, String courseName)
    {

        Bundle bundle = new Bundle();
        bundle.putBoolean("isTrial", isTrial);
        bundle.putParcelableArrayList("courses", (ArrayList<? extends Parcelable>) courseList);
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putParcelable("trainPlan", trainPlan);
        if (trainPlanCourseId != null) {
            bundle.putLong("trainPlanCourseId", trainPlanCourseId);
        }
        bundle.putLong("scheduleCourseId", scheduleCourseId);
        bundle.putString("courseName", courseName);
        ((BaseActivity) context).showActivity(context, SelectTrainPlanCourseActivity.class, bundle);
        context.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
    }

    RelativeLayout rlAdd;

    /**
     * Opens the trial course list for trial plans and the plan course list otherwise; in the plan
     * case a trainee whose id is -1 is passed as null. isRefresh makes the list reload when this
     * screen resumes.
     */
    public View addFooterView()
    {
        View view = LayoutInflater.from(aty).inflate(R.layout.add_item, null, false);
        rlAdd = view.findViewById(R.id.rl_add);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        rlAdd.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (trainPlan.getTrial()) {
                    TrialCourseListActivity.getNewInstance(aty, clubTraineeInfo);
                } else {
                    TrainPlanCourseListActivity.getNewInstance(aty, clubTraineeInfo.getId() == -1 ? null : clubTraineeInfo, trainPlan);
                }
                isRefresh = true;
            }
        });
        tvHint.setText("新建训练课");
        return view;
    }

    public void back()
    {
        finish();
        aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
    }

    /**
     * trainPlan is dereferenced directly, so the launch Bundle must carry it. Only non-trial plans
     * relabel the cancel button, and touches outside the window close the activity.
     */
    @Override
    public void initData()
    {
        super.initData();
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isTrial = bundle.getBoolean("isTrial");
            courseList = bundle.getParcelableArrayList("courses");
            trainPlanCourseId = bundle.getLong("trainPlanCourseId");
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            trainPlan = bundle.getParcelable("trainPlan");
            courseName = bundle.getString("courseName");
            scheduleCourseId = bundle.getLong("scheduleCourseId");
        }
        tvTitle.setText("请选择训练课");
        pageTitle = tvTitle.getText().toString();
        if (trainPlan.getTrial()) {
        } else {
            tvCancel.setText("返回训练计划");
        }
        aty.setFinishOnTouchOutside(true);
    }

    /**
     * Tapping the selected row clears the selection to -1, and tapping any other row selects it.
     * setSelectTrainPlanCourse preselects by the course id read in initData. All three click
     * targets route through onViewClicked, which dispatches on the view id.
     */
    @Override
    public void initWidget()
    {
        super.initWidget();
        mAdapter = new TrainPlanCourseChooseAdapter(courseList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.addFooterView(addFooterView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                if (position == mAdapter.getSelectPos()) {
                    mAdapter.setSelectPos(-1);
                } else {
                    mAdapter.setSelectPos(position);
                }
            }
        });
        mAdapter.setSelectTrainPlanCourse(trainPlanCourseId);


        binding.tvFinish.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onViewClicked(v);
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onViewClicked(v);
            }
        });
        binding.vRoot.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onViewClicked(v);
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Forwards the newly created course with the flag true, then closes the dialog.
     */
    @Subscribe
    public void onEvent(SelectTrainPlanCourseAfterAddEvent event)
    {
        EventBus.getDefault().post(new SelectTrainPlanCourseEvent(event.getTrainPlanCourse(), true));
        back();
    }

    /**
     * The reload runs only when the footer was used, not on every resume.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        if (isRefresh) {
            isRefresh = false;
            getData();
        }
    }

    /**
     * Finish with an empty list or no selection posts an event with two nulls. Otherwise it posts
     * the selected course and its 1-based position, so selection index 2 is sent as 3. Tapping the
     * backdrop just closes the dialog. Cancel on a non-trial plan reopens SelectTrainPlanActivity
     * with the trainee, plan, schedule course and course name before closing.
     */
    public void onViewClicked(View view)
    {
        switch (view.getId()) {
            case R.id.tv_finish:
                if (mAdapter.getData().size() == 0 || mAdapter.getSelectPos() == -1) {
                    EventBus.getDefault().post(new SelectTrainPlanCourseEvent(null, null));
                    back();
                    return;
                }
                EventBus.getDefault().post(new SelectTrainPlanCourseEvent(mAdapter.getData().get(mAdapter.getSelectPos()), mAdapter.getSelectPos() + 1));
                back();
                break;
            case R.id.v_root:
                back();
                break;
            case R.id.tv_cancel:
                if (!trainPlan.getTrial()) {
                    SelectTrainPlanActivity.getNewInstance(aty, clubTraineeInfo.getId(), trainPlan.getId(), scheduleCourseId, courseName, clubTraineeInfo.getName(), true);
                }
                back();
                break;
        }
    }

    /**
     * Stretches the window to full screen so the root view, which closes the dialog when tapped,
     * covers the area around the list.
     */
    @Override
    public void setRootView()
    {
        binding = DialogListAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tvFinish = binding.tvFinish;
        tvCancel = binding.tvCancel;
        rv = binding.rv;
        tvTitle = binding.tvTitle;

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }


}
