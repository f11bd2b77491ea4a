/*
 * Android screen where a trainer picks the trainees of a group course and one training plan for
 * each. One of three getNewInstance overloads starts it and sets the mode flags in the bundle, and
 * initData reads them back. initWidget builds the list and fetches trainees through the shared
 * callback, which marks pre-selected rows and then applies the search text. On confirm the
 * selected rows become request lists that are saved through GroupPlanRequest or ScheduleRequest,
 * or, for a new reservation, are only posted as a SelectTraineeForGroupCourseEvent. The view
 * fields are read from the binding in setRootView, so that must run before initData and initWidget
 * touch them.
 */
package com.tortelin.trainer.assistant.ui.train.group;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainGroup.TraineeGroupPlanListAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TraineeListSearchBinding;
import com.tortelin.trainer.assistant.domain.train.GroupTraineeLight;
import com.tortelin.trainer.assistant.domain.train.StartCourse;
import com.tortelin.trainer.assistant.domain.train.TraineeTrainPlan;
import com.tortelin.trainer.assistant.events.SetIndexTabEvent;
import com.tortelin.trainer.assistant.events.train.SelectTraineeForGroupCourseEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.GroupPlanRequest;
import com.tortelin.trainer.assistant.http.request.ScheduleRequest;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.WidgetFilterView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectTraineeTrainPlanGroupActivity extends BaseActivity {

    /**
     * Holds the inflated layout; the view fields below are copies of its members, set in
     * setRootView.
     */
    private TraineeListSearchBinding binding;
    ImageView ivBack;
    EditText edt;
    TextView tvCancel;
    WidgetFilterView wfv;
    RecyclerView rvTraineeList;
    EmptyLayout el;
    TextView tvConfirm;
    TextView tvTraineeListHint;
    /**
     * Course whose trainees are listed and saved; read from the bundle by every overload.
     */
    Long planCourseId;
    /**
     * Pre-selection from the first overload; null when that key is absent from the bundle.
     */
    List<StartCourse> selectedTrainees;
    /**
     * Full server list, starting empty so the empty layout has a list before any response; search
     * shows a filtered view of it and confirm reads all of it.
     */
    List<GroupTraineeLight> traineeLights = new ArrayList<>();
    TraineeGroupPlanListAdapter mAdapter;
    boolean isTraining = false;
    boolean isSchedule = false;
    /**
     * A value of -1 means a new reservation (event only); any other value is saved through
     * ScheduleRequest. It reads as 0 when the bundle lacks the key.
     */
    Long reserveId;
    /**
     * Pre-selection from the second and third overloads; the callback applies it only in schedule
     * mode.
     */
    List<GroupTraineeLight> groupTraineeLights;
    /**
     * One callback serves both list requests chosen in getTraineeList.
     */
    HttpCallBack callBack = new HttpCallBack() {
        @Override
        public void onFinish() {
            super.onFinish();
            // Runs after success or failure, so the empty layout reflects whatever list is held at
            // that point.
            setNoDataUI(el, traineeLights);
        }

        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            // Replaces the whole list; each row is then cleared so only the passes below decide
            // what is selected.
            traineeLights = JsonUtils.arrayListObject(response, new TypeToken<List<GroupTraineeLight>>() {
            }.getType());
            for (GroupTraineeLight g : traineeLights) {
                g.setSelected(false);
            }
            // Matches rows by traineeId and sets selectPos to the index of the plan with the same
            // trainPlanId. Example: a row with plans [11, 12] and a pre-selected trainPlanId 12
            // gets selectPos 1. With no plan match, the row is selected but selectPos keeps its
            // parsed value.
            if (isSchedule) {
                if (groupTraineeLights != null && groupTraineeLights.size() > 0) {
                    for (GroupTraineeLight g : traineeLights) {
                        for (GroupTraineeLight light : groupTraineeLights) {
                            if (light.getTraineeId().equals(g.getTraineeId())) {
                                g.setSelected(true);
                                for (int i = 0; i < g.getTrainPlans().size(); i++) {
                                    if (g.getTrainPlans().get(i).getTrainPlanId().equals(light.getTrainPlanId())) {
                                        g.setSelectPos(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

            }
            // Same matching using StartCourse entries; both passes can apply to one row.
            if (selectedTrainees != null) {
                for (GroupTraineeLight g : traineeLights) {
                    for (StartCourse selectedTrainee : selectedTrainees) {
                        if (selectedTrainee.getTraineeId().equals(g.getTraineeId())) {
                            g.setSelected(true);
                            for (int i = 0; i < g.getTrainPlans().size(); i++) {
                                if (g.getTrainPlans().get(i).getTrainPlanId().equals(selectedTrainee.getTrainPlanId())) {
                                    g.setSelectPos(i);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // Re-applies the current search text so the new data shows filtered.
            search();
        }
    };

    /**
     * Footer hint under the list; tapping it asks for confirmation, then closes every activity
     * except IndexActivityV3 and posts a SetIndexTabEvent with index 2.
     */
    private View addFooterView() {
        View footerView = LayoutInflater.from(aty)
                .inflate(R.layout.training_course_group_footer, null, false);
        tvTraineeListHint = footerView.findViewById(R.id.tv_trainee_list_hint);
        tvTraineeListHint.setText(new SpanUtils().append("列表显示添加过对应小团课训练计划的客户。\n")
                .append("若没找到客户，请先前往 ")
                .append("客户列表 ").setForegroundColor(getResources().getColor(R.color.colorBlue))
                .append("为客户添加训练计划。").create());
        tvTraineeListHint.setOnClickListener(v -> {
            UIHelper.create().getHintDialog(aty, "提示", "确认关闭当前页面，前往客户列表？", new CallBack() {
                @Override
                public void finish(String result) {
                    super.finish(result);
                    KJActivityStack.create().finishOthersActivity(IndexActivityV3.class);
                    EventBus.getDefault().post(new SetIndexTabEvent(2));
                }
            });
        });
        return footerView;
    }

    /**
     * No mode flags are set, so confirm goes to save with isTraining false and posts the
     * StartCourse list.
     */
    public static void getNewInstance(Activity aty, Long planCourseId, List<StartCourse> selectedTrainees) {
        Bundle bundle = new Bundle();
        bundle.putLong("planCourseId", planCourseId);
        bundle.putParcelableArrayList("trainees", (ArrayList<? extends Parcelable>) selectedTrainees);
        ((BaseActivity) aty).showActivity(aty, SelectTraineeTrainPlanGroupActivity.class, bundle);
    }

    /**
     * With isTraining true, the success event carries the GroupTraineeLight list instead of the
     * StartCourse list.
     */
    public static void getNewInstance(Activity aty, Long planCourseId, List<GroupTraineeLight> selectedTrainees, boolean isTraining) {
        Bundle bundle = new Bundle();
        bundle.putLong("planCourseId", planCourseId);
        bundle.putBoolean("isTraining", isTraining);
        bundle.putParcelableArrayList("groupTraineeLights", (ArrayList<? extends Parcelable>) selectedTrainees);
        ((BaseActivity) aty).showActivity(aty, SelectTraineeTrainPlanGroupActivity.class, bundle);
    }

    /**
     * Schedule mode; the chosen reserveId later selects between posting only and saving.
     */
    public static void getNewInstance(Activity aty, Long planCourseId, List<GroupTraineeLight> selectedTrainees, Long reserveId) {
        Bundle bundle = new Bundle();
        bundle.putLong("planCourseId", planCourseId);
        bundle.putBoolean("isSchedule", true);
        bundle.putLong("reserveId", reserveId);
        if (selectedTrainees != null) {
            // List.remove(Object) drops the first null entry, if any, from the caller's list
            // before it is put in the bundle.
            selectedTrainees.remove(null);
            bundle.putParcelableArrayList("groupTraineeLights", (ArrayList<? extends Parcelable>) selectedTrainees);
        }

        ((BaseActivity) aty).showActivity(aty, SelectTraineeTrainPlanGroupActivity.class, bundle);
    }

    /**
     * Schedule mode lists trainees through ScheduleRequest; every other mode uses
     * GroupPlanRequest. Both share one callback.
     */
    private void getTraineeList() {
        if (isSchedule) {
            ScheduleRequest.getInstance().getGroupPlanCourseAllTrainee(aty, planCourseId, callBack);
        } else {
            GroupPlanRequest.getInstance().getTraineeList(aty, planCourseId, callBack);
        }

    }

    /**
     * The progress dialog closes in onFinish; the event is posted and the screen closes only from
     * onSuccess, so after a failed request the selection stays on screen.
     */
    private void save(List<TraineeTrainPlan> traineeTrainPlans, List<StartCourse> startCourses, List<GroupTraineeLight> groupTraineeLights) {
        showProgressDialog();
        GroupPlanRequest.getInstance().addTrainee(aty, planCourseId, traineeTrainPlans, isTraining, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (isTraining)
                    EventBus.getDefault().post(new SelectTraineeForGroupCourseEvent(groupTraineeLights, true));
                else
                    EventBus.getDefault().post(new SelectTraineeForGroupCourseEvent(startCourses));
                aty.finish();
            }
        });
    }

    /**
     * Saves to the existing reservation reserveId and posts the chosen rows with the flag false.
     */
    private void saveScheduleTrainee(List<TraineeTrainPlan> traineeTrainPlans, List<GroupTraineeLight> groupTraineeLights) {
        showProgressDialog();
        ScheduleRequest.getInstance().addTrainee(aty, reserveId, traineeTrainPlans, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                EventBus.getDefault().post(new SelectTraineeForGroupCourseEvent(groupTraineeLights, false));
                aty.finish();
            }
        });
    }


    /**
     * Keeps rows whose phone or name contains the text (case-sensitive substring), e.g. "138"
     * matches phone "13800000000". Filtered rows are the same objects as in traineeLights, so
     * toggling a filtered row changes the full list too.
     */
    private void search() {
        if (TextUtils.isEmpty(edt.getText().toString())) {
            mAdapter.setNewData(traineeLights);
        } else {
            List<GroupTraineeLight> collect = new ArrayList<>();
            for (GroupTraineeLight traineeLight : traineeLights) {
                if (traineeLight.getTraineePhone().contains(edt.getText().toString()) || traineeLight.getTraineeName().contains(edt.getText().toString())) {
                    collect.add(traineeLight);
                }
            }
            mAdapter.setNewData(collect);
        }

    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Missing keys read as 0, false or null, which is how the overloads that skip a key leave
        // a mode off.
        if (bundle != null) {
            planCourseId = bundle.getLong("planCourseId");
            selectedTrainees = bundle.getParcelableArrayList("trainees");
            isTraining = bundle.getBoolean("isTraining");
            isSchedule = bundle.getBoolean("isSchedule");
            reserveId = bundle.getLong("reserveId");
            groupTraineeLights = bundle.getParcelableArrayList("groupTraineeLights");
        }
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters again after every edit, including clearing the text, which restores the
                // full list.
                search();
            }
        });
        tvConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The filter widget of the shared layout is not used here.
        wfv.setVisibility(View.GONE);
        // Starts with no data; rows arrive when the callback calls search.
        mAdapter = new TraineeGroupPlanListAdapter(null);
        rvTraineeList.setLayoutManager(new LinearLayoutManager(this));
        rvTraineeList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                // Flips selection and redraws every row; exceptions from this are ignored.
                mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).getSelected());
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {

            }

        });
        mAdapter.addFooterView(addFooterView());
        // Runs after the adapter exists because the callback's search writes into mAdapter.
        getTraineeList();

        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.tvCancel.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                aty.finish();
                break;

            case R.id.tv_confirm:
                List<StartCourse> startCourses = new ArrayList<>();
                List<TraineeTrainPlan> traineeTrainPlans = new ArrayList<>();
                List<GroupTraineeLight> groupTraineeLights = new ArrayList<>();
                // Rows are collected from the full list, so selected trainees hidden by the
                // search text are included.
                for (GroupTraineeLight g : traineeLights) {
                    if (g.getSelected()) {
                        // A selectPos of -1 means no plan was picked; the whole confirm stops with
                        // a toast naming that trainee, and nothing is sent.
                        if (g.getSelectPos() == -1) {
                            ViewInject.toastError("请选择" + g.getTraineeName() + "的训练计划");
                            return;
                        }
                        StartCourse startCourse = new StartCourse();
                        TraineeTrainPlan traineeTrainPlan = new TraineeTrainPlan();
                        startCourse.setTraineeName(g.getTraineeName());
                        startCourse.setTraineePhoto(g.getTraineePhoto());
                        startCourse.setTraineeId(g.getTraineeId());
                        traineeTrainPlan.setTraineeId(g.getTraineeId());
                        // An index that does not fit the plan list also ends the confirm with the
                        // same toast.
                        try {
                            startCourse.setTotalCount(g.getTrainPlans().get(g.getSelectPos()).getCourseCount());
                            startCourse.setCompletedCount(g.getTrainPlans().get(g.getSelectPos()).getCompleteCount());
                            startCourse.setTrainPlanId(g.getTrainPlans().get(g.getSelectPos()).getTrainPlanId());
                            traineeTrainPlan.setTrainPlanId(g.getTrainPlans().get(g.getSelectPos()).getTrainPlanId());
                            // Keeps the chosen plan on the row; the schedule branch reads it back
                            // below.
                            g.setTrainPlan(g.getTrainPlans().get(g.getSelectPos()));
                        } catch (Exception e) {
                            ViewInject.toastError("请选择" + g.getTraineeName() + "的训练计划");
                            return;
                        }
                        startCourses.add(startCourse);
                        traineeTrainPlans.add(traineeTrainPlan);
                        groupTraineeLights.add(g);
                    }
                }
                // The event receiver reads trainPlanId, so it is copied from the stored plan; rows
                // where that fails are left as they are.
                if (isSchedule) {
                    //小团课预约，操作
                    for (GroupTraineeLight light : groupTraineeLights) {
                        try {
                            light.setTrainPlanId(light.getTrainPlan().getTrainPlanId());
                        } catch (Exception e) {

                        }
                    }
                    // A new reservation has nothing to save yet, so the selection is only handed
                    // back by event.
                    if (reserveId == -1) {//新增
                        EventBus.getDefault().post(new SelectTraineeForGroupCourseEvent(groupTraineeLights, false));
                        finish();
                    } else {//编辑
                        saveScheduleTrainee(traineeTrainPlans, groupTraineeLights);
                    }
                } else {
                    save(traineeTrainPlans, startCourses, groupTraineeLights);
                }
                break;
        }
    }

    @Override
    public void setRootView() {
        // Must run before initData and initWidget, which use the view fields assigned here.
        binding = TraineeListSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ivBack = binding.ivBack;
        edt = binding.edt;
        tvCancel = binding.tvCancel;
        wfv = binding.wfv;
        rvTraineeList = binding.rvTraineeList;
        el = binding.el;
        tvConfirm = binding.tvConfirm;
    }
}
