/*
 * Prepares a small group class before it starts. It reads the course from its arguments and turns
 * each enrolled trainee into a StartCourse row in a list. Trainees picked in the selection
 * activity come back as a SelectTraineeForGroupCourseEvent, which replaces the list. The event
 * subscription is opened in initData and closed in onDestroyView. Confirming checks that there is
 * at least one row and that every row has a mood. It then sends the rows to the server and
 * replaces this fragment with the training screen, using the trainee list the server returns.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.training.TrainingPrepareForGroupAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.TrainingCoursePrepareForGroupBinding;
import com.tortelin.trainer.assistant.domain.train.CompleteTrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.GroupTraineeLight;
import com.tortelin.trainer.assistant.domain.train.StartCourse;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.events.train.SelectTraineeForGroupCourseEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.GroupPlanRequest;
import com.tortelin.trainer.assistant.ui.train.group.SelectTraineeTrainPlanGroupActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainingCoursePrepareForGroupFragment extends BaseFragment {

    /**
     * Inflates the footer without a parent and saves its add-trainee button in rlAddTrainee. It
     * must run before a click listener is set on that field.
     */
    private View addFooterView() {
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.training_course_prepare_for_group_add_trainee, null, false);
        rlAddTrainee = (RelativeLayout) view.findViewById(R.id.rl_add_trainee);
        return view;
    }


    CustomToolBar toolbar;
    TextView tvTitle;
    RecyclerView rvTrainee;
    RelativeLayout rlAddTrainee;
    TrainingPrepareForGroupAdapter mAdapter;
    TextView tvConfirm;

    /**
     * Starts with an empty completion record, which is handed to the training screen when the
     * course begins.
     */
    CompleteTrainPlanCourse completeTrainPlanCourse = new CompleteTrainPlanCourse();

    /**
     * Builds one row for each course trainee, copying the name, photo, id and plan counts. If
     * reading any trainee's plan throws, for example because the plan is null, an error toast is
     * shown and the method returns before setNewData. The adapter keeps whatever it held before,
     * and the rows built so far are dropped.
     */
    private void initTraineeList() {
        List<StartCourse> startCourses = new ArrayList<>();
        for (GroupTraineeLight groupTraineeLight : trainPlanCourseDetail.getCourseTrainees()) {
            StartCourse startCourse = new StartCourse();
            startCourse.setTraineeName(groupTraineeLight.getTraineeName());
            startCourse.setTraineePhoto(groupTraineeLight.getTraineePhoto());
            startCourse.setTraineeId(groupTraineeLight.getTraineeId());
            try {
                startCourse.setTotalCount(groupTraineeLight.getTrainPlan().getCourseCount());
                startCourse.setCompletedCount(groupTraineeLight.getTrainPlan().getCompleteCount());
                startCourse.setTrainPlanId(groupTraineeLight.getTrainPlan().getTrainPlanId());
            } catch (Exception e) {
                ViewInject.toastError("数据错误");
                return;
            }
            startCourses.add(startCourse);
        }
        mAdapter.setNewData(startCourses);
    }

    private TrainPlanCourseDetail trainPlanCourseDetail;
    private int pos;
    private Long trainPlanId;


    /**
     * trainPlanId must not be null, because putLong unboxes it.
     */
    public static TrainingCoursePrepareForGroupFragment newInstance(TrainPlanCourseDetail mTrainPlanCourseDetail, int pos, Long trainPlanId) {

        Bundle args = new Bundle();
        TrainingCoursePrepareForGroupFragment fragment = new TrainingCoursePrepareForGroupFragment();
        args.putParcelable("trainPlanCourseDetail", mTrainPlanCourseDetail);
        args.putInt("pos", pos);
        args.putLong("trainPlanId", trainPlanId);
        fragment.setArguments(args);
        return fragment;
    }

    private void startCourse() {
        showProgressDialog();
        // Sends the course id and the current rows, including each row's selected mood, to the
        // server.
        GroupPlanRequest.getInstance().startGroupTrainPlanCourse(_mActivity, trainPlanCourseDetail.getTrainPlanCourse().getId(), mAdapter.getData(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The toolbar is set to null in onDestroyView, so a null toolbar here means the
                // view is gone and the response is ignored.
                if (toolbar == null) {
                    return;
                }
                // The server returns the confirmed trainees of the group. They replace the
                // course's trainee list before the training screen is opened.
                List<GroupTraineeLight> groupTraineeLightList = JsonUtils.arrayListObject(result, new TypeToken<List<GroupTraineeLight>>() {
                }.getType());
                trainPlanCourseDetail.setCourseTrainees((ArrayList<GroupTraineeLight>) groupTraineeLightList);
                // startWithPop removes this preparation screen, so going back from the training
                // screen does not return here. No single trainee is passed because this is a group
                // course.
                startWithPop(TrainingCourseFragmentNew.newInstance(null, trainPlanCourseDetail, pos, trainPlanId, completeTrainPlanCourse, 0));
            }
        });
    }

    public void initData() {
        pageTitle = "小团课_准备上课";
        // This registration is matched by the unregister in onDestroyView, so each created view
        // subscribes once.
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            trainPlanCourseDetail = bundle.getParcelable("trainPlanCourseDetail");
            pos = bundle.getInt("pos");
            trainPlanId = bundle.getLong("trainPlanId");
            // A missing course in the arguments is replaced with an empty one.
            if (trainPlanCourseDetail == null) {
                trainPlanCourseDetail = new TrainPlanCourseDetail();
            }
        }


        List<String> moodList = new ArrayList<>();
        moodList.add("非常好");
        moodList.add("好");
        moodList.add("一般");
        moodList.add("不好");

        // When the course has no name, the title is built from its position, so pos 0 becomes
        // course number 1.
        if (TextUtils.isEmpty(trainPlanCourseDetail.getTrainPlanCourse().getName())) {
            toolbar.getToolbar().setTitle(String.format(_mActivity.getString(R.string.num_course), pos + 1));
        } else {
            toolbar.getToolbar().setTitle(trainPlanCourseDetail.getTrainPlanCourse().getName());
        }
        toolbar.setWhiteTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity, not just this fragment.
                _mActivity.finish();
            }
        });


        mAdapter = new TrainingPrepareForGroupAdapter(null);
        rvTrainee.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvTrainee.setAdapter(mAdapter);
        // The footer is added before rlAddTrainee is used, because addFooterView is what assigns
        // that field.
        mAdapter.addFooterView(addFooterView());
        rlAddTrainee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens trainee selection with the current rows so the selection can start from
                // them. The chosen list comes back through the event handled in onEvent.
                SelectTraineeTrainPlanGroupActivity.getNewInstance(_mActivity, trainPlanCourseDetail.getTrainPlanCourse().getId(), mAdapter.getData());
            }
        });

        // Runs after the adapter is attached, so the first rows appear at once.
        initTraineeList();

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    private TrainingCoursePrepareForGroupBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TrainingCoursePrepareForGroupBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        toolbar = binding.toolbar;
        tvTitle = binding.tvTitle;
        rvTrainee = binding.rvTrainee;
        tvConfirm = binding.tvConfirm;
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes from the event bus to match the register call in initData.
        EventBus.getDefault().unregister(this);
        binding = null;
        toolbar = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTraineeForGroupCourseEvent selectTraineeForGroupCourseEvent) {
        // The selection result replaces the whole list rather than being added to it.
        mAdapter.setNewData(selectTraineeForGroupCourseEvent.getStartCourses());
    }

    /**
     * Only the confirm button does anything. An empty list, or any row whose mood is still null,
     * stops the start with an error toast, so the server is asked to start the course only when
     * all rows are complete.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (mAdapter.getData().size() == 0) {
                    ViewInject.toastError("请添加客户");
                    return;
                }
                for (StartCourse startCourse : mAdapter.getData()) {
                    if (startCourse.getTraineeMood() == null) {
                        ViewInject.toastError("请选择客户状态");
                        return;
                    }
                }
                startCourse();
                break;
            default:
                break;
        }
    }
}
