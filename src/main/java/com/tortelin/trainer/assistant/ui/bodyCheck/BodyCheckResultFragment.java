/*
 * Fragment for a body test report screen that loads one body check record by id and keeps it for
 * the actions on the page. onCreateView copies views out of the generated binding and then calls
 * initData. initData reads the arguments and sets up the toolbar, the share-notify URL and three
 * grid lists, then schedules the fetch 150 ms later. The parsed TraineeBodyCheck is stored in a
 * field that the InBody, all-data and edit actions read afterwards. The toolbar back button and
 * the confirm button share the same three-way exit rule.
 */
package com.tortelin.trainer.assistant.ui.bodyCheck;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ImageAdapter;
import com.tortelin.trainer.assistant.adapter.body.BodyCheckResultAdapter;
import com.tortelin.trainer.assistant.base.BaseShareFragment;
import com.tortelin.trainer.assistant.databinding.BodyCheckResultBinding;
import com.tortelin.trainer.assistant.domain.Guide;
import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheck;
import com.tortelin.trainer.assistant.enums.ActivityType;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.BodyCheckRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.utils.DividerGridItemDecoration;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.RangeBarViewNew;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 体测结果页面
 */

public class BodyCheckResultFragment extends BaseShareFragment {

    /**
     * These view fields are assigned from the binding in onCreateView before initData runs, so
     * initData and the click handlers can rely on them being set.
     */
    RangeBarViewNew rbvBmi;
    RangeBarViewNew rbvBodyFatRate;
    RangeBarViewNew rbvWhr;
    RecyclerView rvBodyMeasurement;
    RecyclerView rvBodyMeasurementPhoto;
    RangeBarViewNew rbvBmr;
    RangeBarViewNew rbvWeight;
    RangeBarViewNew rbvFat;
    RangeBarViewNew rbvMuscleMass;
    RangeBarViewNew rbvMuscleRate;
    RangeBarViewNew rbvSkeletalMuscle;
    RangeBarViewNew rbvWaterRate;
    RecyclerView rvBodyCompositionPhoto;
    TextView tvConfirm;
    EmptyLayout mEmptyLayout;
    LinearLayout llInbody;
    ImageView ivInbody;
    TextView tvAllData;
    /**
     * Read from the arguments in initData, and used both for the fetch and as the last value in
     * notifyUrl.
     */
    Long bodyCheckId;
    /**
     * Stays null until getBodyCheckResult succeeds; the InBody and all-data clicks check it for
     * null, but checkCanEdit calls getId on it directly.
     */
    TraineeBodyCheck traineeBodyCheck;
    BodyCheckResultAdapter adapter;
    ImageAdapter measurementPhotoAdapter, compositionPhotoAdapter;

    /**
     * Filled from the "isFinishActivity" argument; when true, leaving the page finishes the host
     * activity instead of navigating among fragments.
     */
    boolean isFinishActivity = false;

    boolean isShowConfirmBtn = false;


    /**
     * Requests the record for bodyCheckId; onFinish passes mEmptyLayout to setEmptyLayoutDismiss,
     * and onSuccess only parses and stores the result.
     */
    private void getBodyCheckResult() {
        BodyCheckRequest.getInstance().getBodyCheck(_mActivity, bodyCheckId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                setEmptyLayoutDismiss(mEmptyLayout);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                traineeBodyCheck = JsonUtils.object(t, TraineeBodyCheck.class);

            }
        });
    }

    /**
     * Packs the id and both flags under the keys that initData reads back, so the keys must stay
     * identical in both places; putLong unboxes bodyCheckId, so passing a null id throws
     * NullPointerException.
     */
    public static BodyCheckResultFragmentV2 newInstance(Long bodyCheckId, boolean isShowConfirmBtn, boolean isFinishActivity) {
        Bundle bundle = new Bundle();
        bundle.putLong("bodyCheckId", bodyCheckId);
        bundle.putBoolean("isFinishActivity", isFinishActivity);
        bundle.putBoolean("isShowConfirmBtn", isShowConfirmBtn);
        BodyCheckResultFragmentV2 fragment = new BodyCheckResultFragmentV2();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens the progress dialog, then asks the server whether the BODY_CHECK record with this id
     * may be edited. On success it copies the trainee id, photo, sex and name from clubTraineeInfo
     * onto the record and replaces this fragment with the detail editor.
     */
    public void checkCanEdit() {
        showProgressDialog();
        TraineeRequest.getInstance().checkCanEdit(_mActivity, ActivityType.BODY_CHECK.value(), traineeBodyCheck.getId(),
                new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the progress dialog that was opened before the request.
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        traineeBodyCheck.setTraineeId(clubTraineeInfo.getId());
                        traineeBodyCheck.setTraineePhoto(clubTraineeInfo.getPhoto());
                        traineeBodyCheck.setSex(clubTraineeInfo.getSex());
                        traineeBodyCheck.setName(clubTraineeInfo.getName());
                        startWithPop(BodyCheckDetailInfoFragment2.newInstance(traineeBodyCheck, false));

                    }
                });
    }

    public void initData() {
        pageTitle = "身体测试报告详情";
        Bundle bundle = getArguments();
        // With no arguments, bodyCheckId stays null and both flags keep their false defaults.
        if (bundle != null) {
            bodyCheckId = bundle.getLong("bodyCheckId");
            isFinishActivity = bundle.getBoolean("isFinishActivity");
            isShowConfirmBtn = bundle.getBoolean("isShowConfirmBtn");

        }
        // Loaded before notifyUrl is built and before any click handler runs, because both read
        // the trainee id from it.
        clubTraineeInfo = UserInfoManager.getInstance().getClubTraineeInfo();
        toolbar.setBlackTheme();

        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three exits: finish the activity when so configured; pop back if a
                // BodyCheckListFragment is already on the stack; otherwise replace this fragment
                // with a new list so the user still lands on the list.
                if (isFinishActivity) {
                    _mActivity.finish();
                } else if (findFragment(BodyCheckListFragment.class) != null) {
                    pop();
                } else {
                    startWithPop(BodyCheckListFragment.newInstance());
                }
            }
        });
        title = _mActivity.getString(R.string.body_test);
        toolbar.getToolbar().setTitle(title);
        // Fills the getSendReportUrl template with the club id, trainee id and bodyCheckId, in
        // that order.
        notifyUrl = String.format(BodyCheckRequest.getInstance().getSendReportUrl, UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), bodyCheckId);
        // The adapters start with no data and are attached before any data exists.
        adapter = new BodyCheckResultAdapter(null);
        initRecyclerView(adapter, rvBodyMeasurement, true);
        measurementPhotoAdapter = new ImageAdapter(_mActivity, null);
        initRecyclerView(measurementPhotoAdapter, rvBodyMeasurementPhoto, false);
        compositionPhotoAdapter = new ImageAdapter(_mActivity, null);
        initRecyclerView(compositionPhotoAdapter, rvBodyCompositionPhoto, false);
        if (isShowConfirmBtn) {
            tvConfirm.setVisibility(View.VISIBLE);
        }
        // The fetch is posted to run after 150 ms instead of running directly inside onCreateView.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getBodyCheckResult();
            }
        }, 150);
        // All three views send their clicks to onViewClicked, which chooses the action by view id.
        ivInbody.setOnClickListener(this::onViewClicked);
        tvConfirm.setOnClickListener(this::onViewClicked);
        tvAllData.setOnClickListener(this::onViewClicked);
    }

    /**
     * Sets up a four-column grid; for example, eight items fill two rows. The divider decoration
     * is added only when isShowItemDecoration is true, and nested scrolling is turned off on the
     * list.
     */
    public void initRecyclerView(BaseQuickAdapter adapter, RecyclerView recyclerView, boolean isShowItemDecoration) {
        GridLayoutManager manager = new GridLayoutManager(_mActivity, 4);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        if (isShowItemDecoration) {
            recyclerView.addItemDecoration(new DividerGridItemDecoration(_mActivity, 4, false));
        }

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private BodyCheckResultBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must be inflated and its views copied into the fields before initData, which
        // uses them immediately.
        binding = BodyCheckResultBinding.inflate(inflater, container, false);
        toolbar = binding.toolbar;
        rbvBmi = binding.rbvBmi;
        rbvBodyFatRate = binding.rbvBodyFatRate;
        rbvWhr = binding.rbvWhr;
        rvBodyMeasurement = binding.rvBodyMeasurement;
        rvBodyMeasurementPhoto = binding.rvBodyMeasurementPhoto;
        rbvBmr = binding.rbvBmr;
        rbvWeight = binding.rbvWeight;
        rbvFat = binding.rbvFat;
        rbvMuscleMass = binding.rbvMuscleMass;
        rbvMuscleRate = binding.rbvMuscleRate;
        rbvSkeletalMuscle = binding.rbvSkeletalMuscle;
        rbvWaterRate = binding.rbvWaterRate;
        rvBodyCompositionPhoto = binding.rvBodyCompositionPhoto;
        tvConfirm = binding.tvConfirm;
        mEmptyLayout = binding.el;
        llInbody = binding.llInbody;
        ivInbody = binding.ivInbody;
        tvAllData = binding.tvAllData;
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the binding is released; the copied view fields keep their references.
        binding = null;
    }

    /**
     * Confirm uses the same exit rule as the toolbar back button. The InBody click appends
     * "&traineeId=" to the report URL, so a URL ending in "?id=5" with trainee 7 becomes
     * "?id=5&traineeId=7".
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (isFinishActivity) {
                    _mActivity.finish();
                } else if (findFragment(BodyCheckListFragment.class) != null) {
                    pop();
                } else {
                    startWithPop(BodyCheckListFragment.newInstance());
                }

                break;
            case R.id.iv_inbody:
                // The record may still be loading or may have failed to load, so the click shows
                // an error toast instead of dereferencing null.
                if (traineeBodyCheck == null) {

                    ViewInject.toastError("数据错误");
                    return;
                }
                WebViewActivity.getNewInstance(_mActivity, "Inbody数据", traineeBodyCheck.getInbodyRptUrl() + "&traineeId=" + clubTraineeInfo.getId(), "", clubTraineeInfo.getId());
                break;
            case R.id.tv_all_data:
                if (traineeBodyCheck == null) {
                    ViewInject.toastError("数据错误");
                    return;
                }
                // Opens the raw InBody data screen, keyed by the record's InBody report id.
                InBodyDataSourceActivity.getNewInstance(_mActivity, traineeBodyCheck.getInbodyRptId());
                break;
            default:
                break;
        }
    }


    /**
     * Reads the guide flags stored as JSON in preferences, sets the body-check-result-share flag,
     * and writes the JSON back only when the flag was previously false.
     */
    @Override
    public void showGuide() {
        Guide guide = JsonUtils.object(PreferUtils.getGuide(), Guide.class);
        if (!guide.isBodyCheckResultShare()) {
            guide.setBodyCheckResultShare(true);
            PreferUtils.setGuide(JsonUtils.toJson(guide));
        }
    }
}
