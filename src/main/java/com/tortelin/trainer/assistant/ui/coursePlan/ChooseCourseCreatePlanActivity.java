/*
 * Lists the course quotations of a training-programme quotation passed in the extras. The user
 * toggles courses, and the chosen course ids, together with the trainee id and the quotation's
 * programme and own ids, are sent to batchGenerateTrainPlan2. On success it opens the training
 * index for that trainee and finishes. setRootView caches the binding's views, initData resets the
 * selected flags and wires the list and its toggle listener, and initWidget sets up the toolbar
 * and the confirm button. courseIds mirrors the selected flags and is the only selection that
 * create reads.
 */
package com.tortelin.trainer.assistant.ui.coursePlan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainProgramme.coursePlan.ChooseCourseCreatePlanAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeCourseQuotation;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeQuotatio;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.TrainProgrammeRequest;
import com.tortelin.trainer.assistant.ui.train.TrainIndexActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择课程生成训练计划
 */
public class ChooseCourseCreatePlanActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private BaseRefreshRecyclerview2Binding binding;
    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout el;

    ChooseCourseCreatePlanAdapter mAdapter;

    /**
     * Comes from the extras; create reads its id for both the request and the follow-up screen.
     */
    ClubTraineeInfo clubTraineeInfo;
    TrainProgrammeQuotatio trainProgrammeQuotatio;
    /**
     * Ids of the selected courses in the order they were picked, kept in step with the items'
     * selected flags by the click listener.
     */
    List<Long> courseIds = new ArrayList<>();

    public static void getNewInstance(Activity aty, TrainProgrammeQuotatio trainProgrammeQuotatio, ClubTraineeInfo clubTraineeInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainProgrammeQuotatio", trainProgrammeQuotatio);
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) aty).showActivity(aty, ChooseCourseCreatePlanActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            trainProgrammeQuotatio= bundle.getParcelable("trainProgrammeQuotatio");
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
        }

        // Clears any selected flag carried in the parcel, so the list starts with nothing checked,
        // matching the empty courseIds.
        if (trainProgrammeQuotatio!= null)
        {
            for (TrainProgrammeCourseQuotation trainProgrammeCourseQuotation : trainProgrammeQuotatio.getCourseQuotations()) {
                trainProgrammeCourseQuotation.setSelected(false);
            }
        }

        mAdapter = new ChooseCourseCreatePlanAdapter(trainProgrammeQuotatio.getCourseQuotations());
        rvList.setLayoutManager(new LinearLayoutManager(aty));
        rvList.setAdapter(mAdapter);
        srfList.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the row and mirrors it into courseIds. remove works by value on the
                // Long, so picking ids 3 and 5 and then deselecting 3 leaves [5].
                mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                if (mAdapter.getItem(position).isSelected()) {
                    courseIds.add(mAdapter.getItem(position).getCourseId());
                } else {
                    courseIds.remove(mAdapter.getItem(position).getCourseId());
                }
                // Redraws every row so the changed selection state shows.
                mAdapter.notifyDataSetChanged();
            }

        });
        // The list comes straight from the extras with no request, so the empty/loading layout is
        // hidden at once.
        el.dismiss();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("选择课程生成训练计划");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageTitle = toolbar.getToolbar().getTitle().toString();

        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.el.setOnClickListener(this::onViewClicked);
    }


    /**
     * There is nothing to reload because the data is local, so a pull only stops the spinner.
     */
    @Override
    public void onRefresh() {
        srfList.setRefreshing(false);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                create();
                break;
            default:
                break;
        }
    }




    /**
     * Refuses to submit with no course picked. Otherwise it shows a progress dialog, which
     * onFinish dismisses.
     */
    private void create() {
        if (courseIds.size() == 0) {
            ViewInject.toastError("请选择课程");
            return;
        }
        showProgressDialog();
        TrainProgrammeRequest.getInstance().batchGenerateTrainPlan2(aty, clubTraineeInfo.getId(), trainProgrammeQuotatio.getTrainProgrammeId(), trainProgrammeQuotatio.getId(),courseIds, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast("创建成功");
                // Opens the training index for the same trainee with a null second argument, then
                // closes this screen.
                TrainIndexActivity.getNewInstance(aty,clubTraineeInfo,null);
                aty.finish();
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
        el = binding.el;
    }
}
