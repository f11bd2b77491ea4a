/*
 * Shows, in a dialog-style full-screen window, the training plans a trainee can attach to a
 * scheduled course, and reports the choice through SelectTrainPlanEvent on EventBus.
 * getTrainPlanList reloads the list on every onResume, so a plan created from the footer appears
 * on return, and it preselects the plan passed in as trainPlanId. A row tap either posts the plan
 * at once or, when isSelectCourse is set, first loads the plan's courses and opens
 * SelectTrainPlanCourseActivity. Closing from code goes through back(), which finishes with the
 * same dialog animation used to open the screen.
 */
package com.tortelin.trainer.assistant.ui.schedule;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.TrainPlanChooseAdapter;
import com.tortelin.trainer.assistant.databinding.DialogListAddBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.TrainPlanDetail;
import com.tortelin.trainer.assistant.enums.ShareType;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanCourseStatus;
import com.tortelin.trainer.assistant.events.SelectTrainPlanEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.train.SelectTrainPlanCourseActivity;
import com.tortelin.trainer.assistant.ui.train.trainPlanManage.CreateTrainPlanActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectTrainPlanActivity extends BaseActivity {

    long traineeId;

    long trainPlanId;

    RecyclerView rv;

    RelativeLayout rlAdd;

    TextView tvTitle;

    TextView tvFinish;

    TextView tvCancel;

    TrainPlanChooseAdapter mAdapter;

    /**
     * Backing list handed to the adapter; getTrainPlanList replaces it with each filtered
     * response.
     */
    List<TrainPlan> trainPlans = new ArrayList<>();

    /**
     * Built from traineeId and name in initData and passed on to CreateTrainPlanActivity and
     * SelectTrainPlanCourseActivity.
     */
    ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();

    String name;

    long scheduleCourseId;

    String courseName;

    boolean isSelectCourse;

    private DialogListAddBinding binding;

    /**
     * The caller must be a BaseActivity because of the cast below; the transition is replaced by
     * the dialog animations so the screen opens like a dialog.
     */
    public static void getNewInstance(Activity activity, long traineeId, long trainPlanId, long scheduleCourseId, String courseName, String name, boolean isSelectCourse) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putLong("trainPlanId", trainPlanId);
        bundle.putLong("scheduleCourseId", scheduleCourseId);
        bundle.putString("name", name);
        bundle.putString("courseName", courseName);
        bundle.putBoolean("isSelectCourse", isSelectCourse);
        ((BaseActivity) activity).showActivity(activity, SelectTrainPlanActivity.class, bundle);
        activity.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
            trainPlanId = bundle.getLong("trainPlanId");
            name = bundle.getString("name");
            courseName = bundle.getString("courseName");
            scheduleCourseId = bundle.getLong("scheduleCourseId");
            isSelectCourse = bundle.getBoolean("isSelectCourse");
        }
        // Touching outside the window closes the screen, and the finish button is hidden because a
        // row tap commits the choice.
        aty.setFinishOnTouchOutside(true);
        tvTitle.setText("选择训练计划");
        tvFinish.setVisibility(View.GONE);
        tvCancel.setText("暂不选择");
        pageTitle = tvTitle.getText().toString();
        clubTraineeInfo.setId(traineeId);
        clubTraineeInfo.setName(name);
    }

    @Override
    public void setRootView() {
        binding = DialogListAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        rv = binding.rv;
        tvTitle = binding.tvTitle;
        tvFinish = binding.tvFinish;
        tvCancel = binding.tvCancel;
        binding.vRoot.setOnClickListener(this::onViewClicked);
        binding.tvFinish.setOnClickListener(this::onViewClicked);
        binding.tvCancel.setOnClickListener(this::onViewClicked);
        // A full-screen window lets the v_root background cover the display, and tapping it goes
        // to back() without posting any event.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mAdapter = new TrainPlanChooseAdapter(trainPlans);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In course mode the plan is only a step toward picking a course, so selection is
                // left to getCourseList; otherwise the tapped plan is marked and posted with
                // traineeId at once.
                if (isSelectCourse) {
                    getCourseList(mAdapter.getItem(position));
                } else {
                    mAdapter.setSelectPos(position);
                    EventBus.getDefault().post(new SelectTrainPlanEvent(mAdapter.getItem(mAdapter.getSelectPos()), traineeId));
                    back();
                }
            }
        });

        // The footer row below the list opens plan creation.
        mAdapter.setFooterView(addFooterView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        getTrainPlanList();
    }


    public View addFooterView() {
        View view = LayoutInflater.from(aty).inflate(R.layout.add_item, null, false);
        rlAdd = view.findViewById(R.id.rl_add);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A traineeId of -1 uses the CreateTrainPlanActivity overload without trainee
                // info; any other id passes clubTraineeInfo along with the scheduled course.
                if (traineeId == -1) {
                    CreateTrainPlanActivity.getNewInstance(aty, true, true, Long.valueOf(scheduleCourseId), courseName);
                } else {
                    CreateTrainPlanActivity.getNewInstance(aty, clubTraineeInfo, true, Long.valueOf(scheduleCourseId), courseName);
                }
            }
        });
        tvHint.setText("新建训练计划");
        return view;
    }


    private void getTrainPlanList() {
        // Stays shown until the request's onFinish dismisses it.
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlanList(aty, traineeId, false, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response can arrive after the screen has started closing; the adapter is not
                // touched then.
                if (aty.isFinishing()) {
                    return;
                }
                trainPlans = JsonUtils.listObject(t, new TypeToken<List<TrainPlan>>() {
                }.getType());
                // Filters in place with the iterator. With scheduleCourseId 5 and trainPlanId 12,
                // a plan of course 5 with 3 of 10 courses done stays and one with 10 of 10 is
                // dropped. A plan of course 7 is dropped unless its id is 12.
                Iterator<TrainPlan> iterator = trainPlans.iterator();
                while (iterator.hasNext()) {
                    TrainPlan trainPlan = iterator.next();
                    // keep unfinished plans of this course and the currently selected plan
                    if ((trainPlan.getCourseId().equals(scheduleCourseId) && !trainPlan.getCourseCount().equals(trainPlan.getCompleteCount()))
                            || trainPlanId == trainPlan.getId()) {
                        continue;
                    }
                    iterator.remove();
                }
                mAdapter.setNewData(trainPlans);
                // A trainPlanId of 0 or less means nothing is preselected; otherwise the first row
                // with that id is marked, and if the response held no such plan nothing is marked.
                if (trainPlanId > 0) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (trainPlanId == mAdapter.getItem(i).getId()) {
                            mAdapter.setSelectPos(i);
                            break;
                        }
                    }
                }
            }
        });
    }

    public void onViewClicked(View view) {

        switch (view.getId()) {
            // The background closes the screen without posting, while tv_cancel posts a null plan
            // as an explicit no-choice.
            case R.id.v_root:
                back();
                break;
            case R.id.tv_finish:
                EventBus.getDefault().post(new SelectTrainPlanEvent(mAdapter.getItem(mAdapter.getSelectPos()), traineeId));
                back();
                break;
            case R.id.tv_cancel:
                EventBus.getDefault().post(new SelectTrainPlanEvent(null, traineeId));
                back();
                break;
        }
    }

    public void back() {
        finish();
        // Called after finish() so the closing transition uses the same dialog animations as the
        // opening one.
        aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
    }


    private void getCourseList(TrainPlan trainPlan) {
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlanCourseList(aty, traineeId, trainPlan.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // aty is checked for null as well as for finishing before anything is shown from
                // the response.
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                TrainPlanDetail trainPlanDetail = JsonUtils.object(t, TrainPlanDetail.class);
                if (trainPlanDetail == null) {
                    return;
                }
                // The plan is refused only when it is not shared and its detail does not include
                // the logged-in trainer; a shared plan passes even if the trainer is not in it.
                if (!trainPlanDetail.isContains(UserInfoManager.getInstance().getUserInfo().getTrainer().getId()) && trainPlan.getSharedState() == ShareType.NO_SHARE.value()) {
                    ViewInject.toastError("该训练计划不包含您，无法选择");
                    return;
                }
                List<TrainPlanCourse> trainPlanCourses = trainPlanDetail.getPlanCourses();
                Iterator<TrainPlanCourse> iterator = trainPlanCourses.iterator();
                while (iterator.hasNext()) {
                    TrainPlanCourse trainPlanCourse = iterator.next();
                    // keep only courses that are not executed yet or in progress
                    if (trainPlanCourse.getStatus() != TrainPlanCourseStatus.UNEXECUTE.value()
                            && trainPlanCourse.getStatus() != TrainPlanCourseStatus.EXECUTEING.value()) {
                        iterator.remove();
                    }
                }
                // The course list opens first, then the plan is posted with the one-argument event
                // constructor, which carries no traineeId, and this screen closes.
                SelectTrainPlanCourseActivity.getNewInstance(aty, false, trainPlanCourses, trainPlan.getId(), clubTraineeInfo, trainPlan, scheduleCourseId, courseName);
                EventBus.getDefault().post(new SelectTrainPlanEvent(trainPlan));
                back();
            }
        });
    }
}
