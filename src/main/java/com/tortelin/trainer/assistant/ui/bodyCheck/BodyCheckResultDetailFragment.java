/*
 * Shows one body-check report in three lists: a 4-column photo grid, a list of expandable base
 * indicators and a 4-column measurement grid. The fragment registers with EventBus when its view
 * is created and unregisters when the view is destroyed. Report data arrives only through
 * UpdateBodyCheckInfoEvent, whose handler stores the record and trainee and rebuilds all three
 * lists in initUI. SeeBodyDetailEvent expands a named entry in the indicator list. Until an update
 * event arrives, the lists stay empty.
 */
package com.tortelin.trainer.assistant.ui.bodyCheck;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ImageAdapter;
import com.tortelin.trainer.assistant.adapter.body.BodyCheckDetailAnalysisAdapter;
import com.tortelin.trainer.assistant.adapter.body.BodyCheckResultAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.BodyCheckResultDetailBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.body.BodyInfoDetail;
import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheck;
import com.tortelin.trainer.assistant.events.body.SeeBodyDetailEvent;
import com.tortelin.trainer.assistant.events.body.UpdateBodyCheckInfoEvent;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.DividerGridItemDecoration;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 体测结果 - 详情
 */

public class BodyCheckResultDetailFragment extends BaseFragment {
    /**
     * These views are copied from the binding in onCreateView; the photo grid is set up through
     * initRecyclerView, and the other two are set up inline.
     */
    RecyclerView rvBodyMeasurement, rvBody, rvBaseInfo;

    TraineeBodyCheck traineeBodyCheck;
    ClubTraineeInfo clubTraineeInfo;
    BodyCheckResultAdapter mBodyCheckResultAdapter;
    BodyCheckDetailAnalysisAdapter mBodyCheckDetailAnalysisAdapter;

    /**
     * The list is reused on every update: initUI clears it, refills it and passes it to the
     * indicator adapter.
     */
    List<BodyInfoDetail> baseInfos = new ArrayList<>();
    private BodyCheckResultDetailBinding binding;


    public static BodyCheckResultDetailFragment newInstance() {
        return new BodyCheckResultDetailFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = BodyCheckResultDetailBinding.inflate(inflater, container, false);
        rvBodyMeasurement = binding.rvBodyMeasurement;
        rvBody = binding.rvBody;
        rvBaseInfo = binding.rvBaseInfo;
        // Registration is tied to the view lifecycle and paired with unregister in onDestroyView,
        // so events are handled only while the views exist.
        EventBus.getDefault().register(this);
        // This must run after the binding fields are assigned, because initData configures rvBody.
        initData();


        mBodyCheckDetailAnalysisAdapter = new BodyCheckDetailAnalysisAdapter(null);
        rvBaseInfo.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvBaseInfo.setAdapter(mBodyCheckDetailAnalysisAdapter);
        rvBaseInfo.setHasFixedSize(true);
        rvBaseInfo.setNestedScrollingEnabled(false);

        mBodyCheckDetailAnalysisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped indicator's expanded flag and redraws the whole list.
                mBodyCheckDetailAnalysisAdapter.getItem(position).setExpand(!mBodyCheckDetailAnalysisAdapter.getItem(position).isExpand());
                mBodyCheckDetailAnalysisAdapter.notifyDataSetChanged();
            }
        });

        mBodyCheckResultAdapter = new BodyCheckResultAdapter(null);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 4);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);

        // The gap is 21dp on tablets and 11dp otherwise, converted to pixels and passed as both
        // spacing arguments of the decoration.
        int space;
        if (QMUIDeviceHelper.isTablet(_mActivity)) {
            space = DensityUtils.dip2px(_mActivity, 21F);
        } else {
            space = DensityUtils.dip2px(_mActivity, 11F);
        }
        rvBodyMeasurement.addItemDecoration(new GridSpaceItemDecoration(space, space));

        rvBodyMeasurement.setLayoutManager(gridLayoutManager);
        rvBodyMeasurement.setAdapter(mBodyCheckResultAdapter);
        rvBodyMeasurement.setHasFixedSize(true);
        rvBodyMeasurement.setNestedScrollingEnabled(false);

        return binding.getRoot();
    }


    /**
     * 体测数据
     */
    ImageAdapter measurementPhotoAdapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        EventBus.getDefault().unregister(this);

    }

    /**
     * Creates the photo adapter with no data. initUI fills it later from the record's four girth
     * photos.
     */
    public void initData() {
        pageTitle = "身体测试报告详情";
        measurementPhotoAdapter = new ImageAdapter(_mActivity, null);
        initRecyclerView(measurementPhotoAdapter, rvBody, true);
    }

    /**
     * Builds a 4-column grid with an optional divider. Fixed size is set, and nested scrolling is
     * turned off, so the list does not take part in nested scrolling with an enclosing scrolling
     * view.
     */
    public void initRecyclerView(BaseQuickAdapter adapter, RecyclerView recyclerView, boolean addItemDecoration) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 4);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        if (addItemDecoration)
            recyclerView.addItemDecoration(new DividerGridItemDecoration(_mActivity, 4, false));

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }


    @Subscribe
    public void onEvent(UpdateBodyCheckInfoEvent updateBodyCheckInfoEvent) {
        // Keeps the previous trainee when the event carries none. The record itself is always
        // overwritten; if it is null, initUI does nothing and the earlier data stays on screen.
        if (updateBodyCheckInfoEvent.getClubTraineeInfo() != null)
            clubTraineeInfo = updateBodyCheckInfoEvent.getClubTraineeInfo();
        traineeBodyCheck = updateBodyCheckInfoEvent.getTraineeBodyCheck();
        initUI();
    }

    @Subscribe
    public void onEvent(SeeBodyDetailEvent seeBodyDetailEvent) {
        // Forwards the event's title to the indicator adapter, which decides what to expand.
        mBodyCheckDetailAnalysisAdapter.setExpand(seeBodyDetailEvent.getTitle());
    }

    /**
     * 更新ui
     */
    private void initUI() {
        // Weight is always the first row. Every other indicator is added, in the fixed order
        // shown, only when its value is non-null. For example, a record with only weight and BMI
        // set yields two rows: weight, then BMI.
        if (traineeBodyCheck != null) {
            measurementPhotoAdapter.setNewData(ImageAdapter.initBodyMeasurementData(traineeBodyCheck.getGirth().getFrontPhoto(), traineeBodyCheck.getGirth().getLeftSidePhoto(), traineeBodyCheck.getGirth().getRightSidePhoto(), traineeBodyCheck.getGirth().getOppositePhoto()));
            baseInfos.clear();
            baseInfos.add(new BodyInfoDetail(R.mipmap.ic_body_check_weight, "体重", traineeBodyCheck.getWeight()));
            if (traineeBodyCheck.getPbf().getValue() != null)
                baseInfos.add(new BodyInfoDetail(R.mipmap.ic_body_check_body_fat_rate, "体脂率", traineeBodyCheck.getPbf()));
            if (traineeBodyCheck.getBmi().getValue() != null)
                baseInfos.add(new BodyInfoDetail(R.mipmap.ic_body_check_bmi, "BMI", traineeBodyCheck.getBmi()));
            if (traineeBodyCheck.getWhr().getValue() != null)
                baseInfos.add(new BodyInfoDetail(R.mipmap.ic_body_check_whr, "腰臀比", traineeBodyCheck.getWhr()));
            if (traineeBodyCheck.getBmr().getValue() != null)
                baseInfos.add(new BodyInfoDetail(R.mipmap.ic_body_check_bmr, "基础代谢率", traineeBodyCheck.getBmr()));
            if (traineeBodyCheck.getMuscle().getValue() != null)
                baseInfos.add(new BodyInfoDetail(R.mipmap.ic_body_check_muscle, "肌肉量", traineeBodyCheck.getMuscle()));
            if (traineeBodyCheck.getSmm().getValue() != null)
                baseInfos.add(new BodyInfoDetail(R.mipmap.ic_body_check_skeletal_muscle, "骨骼肌", traineeBodyCheck.getSmm()));
            if (traineeBodyCheck.getMmr().getValue() != null)
                baseInfos.add(new BodyInfoDetail(R.mipmap.ic_body_check_muscle_rate, "肌肉率", traineeBodyCheck.getMmr()));
            if (traineeBodyCheck.getFat().getValue() != null)
                baseInfos.add(new BodyInfoDetail(R.mipmap.ic_body_check_body_fat, "脂肪量", traineeBodyCheck.getFat()));
            if (traineeBodyCheck.getBwr().getValue() != null)
                baseInfos.add(new BodyInfoDetail(R.mipmap.ic_body_check_water_rate, "水分率", traineeBodyCheck.getBwr()));
            mBodyCheckDetailAnalysisAdapter.setClubTraineeInfo(clubTraineeInfo);
            mBodyCheckDetailAnalysisAdapter.setTraineeBodyCheck(traineeBodyCheck);

            // Standards are shown only when the record has neither report URL nor a WsRptId; any
            // one of these three turns them off.
            if (TextUtils.isEmpty(traineeBodyCheck.getYjRptUrl()) && TextUtils.isEmpty(traineeBodyCheck.getInbodyRptUrl()) && traineeBodyCheck.getWsRptId() == null)
                mBodyCheckDetailAnalysisAdapter.setShowStandard(true);
            else
                mBodyCheckDetailAnalysisAdapter.setShowStandard(false);
            mBodyCheckDetailAnalysisAdapter.setNewData(baseInfos);

            // Half a second after the data is set, setExpand(false) is applied to the indicator
            // adapter. The Handler uses the looper of the thread that called initUI.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBodyCheckDetailAnalysisAdapter.setExpand(false);
                }
            }, 500);


            // The measurement grid is derived from the record's values and the trainee's sex, so
            // clubTraineeInfo must be set by this point.
            mBodyCheckResultAdapter.setNewData(BodyCheckResultAdapter.initData(TraineeBodyCheck.getVals(traineeBodyCheck, clubTraineeInfo.getSex()), clubTraineeInfo.getSex()));
        }
    }
}
