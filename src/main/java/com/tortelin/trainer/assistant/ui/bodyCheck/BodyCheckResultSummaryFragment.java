/*
 * Shows the summary of one trainee's body-check report and lets the user open its details or
 * source reports. The data arrives only through an UpdateBodyCheckInfoEvent on EventBus.
 * onCreateView binds the views, registers with EventBus and sets up the three grids. onEvent then
 * stores the report and calls initUI, which fills the headline metrics, the six-item base grid and
 * the four-item standard grid, and picks which report-source row to show. Taps either post a
 * SeeBodyDetailEvent carrying a metric title for some other subscriber, or open a web, data-source
 * or PDF screen. The PDF URL is fetched once and kept in pdfUrl.
 */
package com.tortelin.trainer.assistant.ui.bodyCheck;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.tortelin.trainer.assistant.adapter.body.BodyCheckSummaryAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.BodyCheckResultSummaryBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.body.BodyBaseInfo;
import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheck;
import com.tortelin.trainer.assistant.events.body.SeeBodyDetailEvent;
import com.tortelin.trainer.assistant.events.body.UpdateBodyCheckInfoEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.http.request.BodyCheckRequest;
import com.tortelin.trainer.assistant.ui.PdfWebViewActivity;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.utils.DividerGridItemDecoration;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields below are copied from the binding in onCreateView and are null before it runs.
 * initUI and the PDF callback test ivInbody to detect that state.
 */
public class BodyCheckResultSummaryFragment extends BaseFragment {
    //体测图片对比
    RecyclerView rvBodyCompositionPhoto;
    //查看InBody报告数据
    LinearLayout llInbody;
    //数据来源
    ImageView ivInbody;
    //查看源数据
    TextView tvAllData;
    //体形
    ImageView ivBodyFat;
    //体重
    TextView tvWeight;
    //标准
    TextView tvWeightDesc;
    //体脂肪率
    TextView tvBodyFatRate;
    //标准
    TextView tvBodyFatRateDesc;
    //BMI
    TextView tvBmi;
    //标准
    TextView tvBmiDesc;
    //腰臀比
    TextView tvWhr;
    //标准
    TextView tvWhrDesc;
    //体形描述
    TextView tvBodyDesc;
    //基础信息
    RecyclerView rvBase;
    //标准
    RecyclerView rvStandard;

    /**
     * 体测类型
     */
    TextView tvBodyCheckType;
    /**
     * 基础信息
     */
    TextView tvBaseInfo;
    /**
     * 标准对比
     */
    TextView tvStandard;

    /**
     * Created with no items in initData. Each initUI call replaces its contents with the report's
     * composition photos.
     */
    ImageAdapter compositionPhotoAdapter;
    /**
     * Three-column grid of base measurements. Tapping an item posts a SeeBodyDetailEvent with that
     * item's title.
     */
    BodyCheckSummaryAdapter mBodyCheckSummaryAdapter;
    /**
     * Four-column standard-comparison grid, built with the extra constructor argument 1. It is
     * visible only when the report has none of the three report sources.
     */
    BodyCheckSummaryAdapter mBodyCheckSummaryStandardAdapter;

    /**
     * Both lists are reused: initUI clears and refills them on every event. The grids therefore
     * always get exactly six and four entries, with "--" standing in for missing values.
     */
    List<BodyBaseInfo> baseInfos = new ArrayList<>();
    List<BodyBaseInfo> standardInfos = new ArrayList<>();

    /**
     * Takes no arguments, because all report data comes in later through EventBus.
     */
    public static BodyCheckResultSummaryFragment newInstance() {
        return new BodyCheckResultSummaryFragment();
    }

    /**
     * Replaced only when an event carries a non-null value, so an earlier trainee is kept
     * otherwise. Its id is used in the report URLs opened from the source row.
     */
    ClubTraineeInfo clubTraineeInfo;
    /**
     * Overwritten by every event, even with null. In that case initUI returns early and the views
     * keep the previous report.
     */
    TraineeBodyCheck traineeBodyCheck;

    /**
     * True only when the report has no Yj URL, no Inbody URL and no Ws id. It drives the standard
     * grid's visibility and the headline badges, and it is passed to the base-grid adapter.
     */
    boolean isShowStandard = false;

    /**
     * Must run after rvBodyCompositionPhoto is assigned, which is why onCreateView calls it only
     * after copying the binding fields.
     */
    public void initData() {

        pageTitle = "身体测试报告详情";
        compositionPhotoAdapter = new ImageAdapter(_mActivity, null);
        initRecyclerView(compositionPhotoAdapter, rvBodyCompositionPhoto, true);

    }

    /**
     * Cleared in onDestroyView. The click listeners are attached to views taken from it.
     */
    private BodyCheckResultSummaryBinding binding;

    /**
     * 初始化RecycleView
     */
    public void initRecyclerView(BaseQuickAdapter mBaseQuickAdapter, RecyclerView mRecyclerView, boolean isDivider) {
        // Shared four-column grid setup. The item decoration is added only when isDivider is true.
        GridLayoutManager mLayoutManager = new GridLayoutManager(_mActivity, 4);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        if (isDivider) {
            // The column count passed to the divider matches the layout manager's span count of 4.
            mRecyclerView.addItemDecoration(new DividerGridItemDecoration(_mActivity, 4, false));
        }
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mBaseQuickAdapter);
        // Nested scrolling is turned off so the grid moves with the page instead of scrolling on
        // its own.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is attached by the fragment machinery.
        binding = BodyCheckResultSummaryBinding.inflate(inflater, container, false);
        rvBodyCompositionPhoto = binding.rvBodyCompositionPhoto;

        llInbody = binding.llInbody;
        ivInbody = binding.ivInbody;
        tvAllData = binding.tvAllData;
        ivBodyFat = binding.ivBodyFat;
        tvWeight = binding.tvWeight;
        tvWeightDesc = binding.tvWeightDesc;
        tvBodyFatRate = binding.tvBodyFatRate;
        tvBodyFatRateDesc = binding.tvBodyFatRateDesc;
        tvBmi = binding.tvBmi;
        tvBmiDesc = binding.tvBmiDesc;
        tvWhr = binding.tvWhr;
        tvWhrDesc = binding.tvWhrDesc;
        tvBodyDesc = binding.tvBodyDesc;
        rvBase = binding.rvBase;
        rvStandard = binding.rvStandard;
        tvBodyCheckType = binding.tvBodyCheckType;
        tvBaseInfo = binding.tvBaseInfo;
        tvStandard = binding.tvStandard;

        // The subscriber is not sticky, so an UpdateBodyCheckInfoEvent posted before this
        // registration is never delivered to this fragment.
        EventBus.getDefault().register(this);

        // Called here, after the view fields are set, because initData passes
        // rvBodyCompositionPhoto to initRecyclerView.
        initData();

        // Base grid: three columns, with 21dp horizontal and vertical gaps.
        this.mBodyCheckSummaryAdapter = new BodyCheckSummaryAdapter(null);
        GridLayoutManager mLayoutManager = new GridLayoutManager(_mActivity, 3);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        rvBase.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(_mActivity, 21), DensityUtils.dip2px(_mActivity, 21)));
        rvBase.setLayoutManager(mLayoutManager);
        rvBase.setAdapter(mBodyCheckSummaryAdapter);
        rvBase.setHasFixedSize(true);
        rvBase.setNestedScrollingEnabled(false);

        this.mBodyCheckSummaryStandardAdapter = new BodyCheckSummaryAdapter(null, 1);
        GridLayoutManager mLayoutManager1 = new GridLayoutManager(_mActivity, 4);
        mLayoutManager1.setSmoothScrollbarEnabled(true);
        mLayoutManager1.setAutoMeasureEnabled(true);
        // Splits the width left over by four fixed-width cells into three gaps. Example: a 412px
        // screen at density 1 with 85dp cells gives (412 - 21*2 - 85*4) / 3 = 30 / 3 = 10px.
        // Tablets use 112dp cells instead. The result is truncated by integer division.
        int space = (DensityUtils.getScreenW(_mActivity) - DensityUtils.dip2px(_mActivity, 21) * 2
                - DensityUtils.dip2px(_mActivity, QMUIDeviceHelper.isTablet(_mActivity) ? 112 : 85) * 4) / 3;
        rvStandard.addItemDecoration(new GridSpaceItemDecoration(space, space));
        rvStandard.setLayoutManager(mLayoutManager1);
        rvStandard.setAdapter(mBodyCheckSummaryStandardAdapter);
        rvStandard.setHasFixedSize(true);
        rvStandard.setNestedScrollingEnabled(false);

        // The posted title must be one the detail subscriber recognises. It is taken straight from
        // the tapped BodyBaseInfo.
        mBodyCheckSummaryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转详情
                EventBus.getDefault().post(new SeeBodyDetailEvent(mBodyCheckSummaryAdapter.getItem(position).getTitle()));
            }
        });

        // All seven clickable views share onViewClicked, which tells them apart by view id.
        binding.ivInbody.setOnClickListener(this::onViewClicked);
        binding.tvAllData.setOnClickListener(this::onViewClicked);
        binding.tvBodyDesc.setOnClickListener(this::onViewClicked);
        binding.rlWeight.setOnClickListener(this::onViewClicked);
        binding.rlBodyFatRate.setOnClickListener(this::onViewClicked);
        binding.rlBmi.setOnClickListener(this::onViewClicked);
        binding.rlWhr.setOnClickListener(this::onViewClicked);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Together with the unregister below, this undoes the setup done in onCreateView.
        binding = null;
        // Pairs with the register call in onCreateView. Without it, a fragment whose view is gone
        // would still receive events.
        EventBus.getDefault().unregister(this);
    }


    //region 事件处理
    @Subscribe
    public void onEvent(UpdateBodyCheckInfoEvent event) {
        // Keeps the previous trainee if the event carries none.
        if (event.getClubTraineeInfo() != null) {
            clubTraineeInfo = event.getClubTraineeInfo();
        }
        this.traineeBodyCheck = event.getTraineeBodyCheck();
        // If the view has not been created yet, initUI returns without drawing anything.
        initUI();
    }
    //endregion

    public void onViewClicked(View view) {
        // The four headline rows post fixed titles. The other cases open screens or show a toast.
        switch (view.getId()) {

            // These fixed titles play the same role as the grid item titles posted from the
            // base-grid click listener.
            case R.id.rl_weight:
                //体重
                EventBus.getDefault().post(new SeeBodyDetailEvent("体重"));
                break;
            //腰臀比
            case R.id.rl_whr:
                EventBus.getDefault().post(new SeeBodyDetailEvent("腰臀比"));
                break;
            case R.id.rl_body_fat_rate:
                //体脂肪
                EventBus.getDefault().post(new SeeBodyDetailEvent("体脂率"));
                break;
            case R.id.rl_bmi:
                EventBus.getDefault().post(new SeeBodyDetailEvent("BMI"));
                break;
            case R.id.tv_all_data:
                // The report is set only by an event, so a tap before any event just shows an
                // error toast.
                if (traineeBodyCheck == null) {
                    ViewInject.toastError("数据错误");
                    return;
                }
                //跳转Inbody 数据 源 页面
                InBodyDataSourceActivity.getNewInstance(_mActivity, traineeBodyCheck.getInbodyRptId());

                break;
            case R.id.iv_inbody:

                if (traineeBodyCheck == null) {
                    ViewInject.toastError("数据错误");
                    return;
                }

                // The report is chosen in this order: Yj URL, then the Inbody URL, then the Ws
                // PDF. If none is set, the tap does nothing.
                if (!TextUtils.isEmpty(traineeBodyCheck.getInbodyRptUrl()) && TextUtils.isEmpty(traineeBodyCheck.getYjRptUrl())) {
                    // Appends the trainee id to the report URL as a traineeId parameter joined
                    // with "&".
                    WebViewActivity.getNewInstance(_mActivity, "Inbody数据", traineeBodyCheck.getInbodyRptUrl() + "&traineeId=" + clubTraineeInfo.getId(), "", clubTraineeInfo.getId().longValue());
                } else if (!TextUtils.isEmpty(traineeBodyCheck.getYjRptUrl())) {
                    WebViewActivity.getNewInstance(_mActivity, "佑久X-ONE PRO体测数据", traineeBodyCheck.getYjRptUrl(), "", clubTraineeInfo.getId().longValue());
                } else if (traineeBodyCheck.getWsRptId() != null) {
                    //跳转pdf
                    getPdf();
                }

                break;
            case R.id.tv_body_desc:
                // Passes whatever text is currently shown, which is "--" when the report has no
                // shape segment.
                UIHelper.create().getBodyFatRate(_mActivity, tvBodyDesc.getText().toString());
                break;

        }
    }

    /**
     * 维塑 pdf
     */
    String pdfUrl;

    private void getPdf() {
        // Once a non-empty URL has been cached, later taps open it without a new request. If the
        // response had no "url" key, optString stores "" and the next tap fetches again.
        if (!TextUtils.isEmpty(pdfUrl)) {

            PdfWebViewActivity.getNewInstance(_mActivity, pdfUrl);
            return;
        }
        // The dialog is dismissed in the callback's onFinish.
        showProgressDialog();
        BodyCheckRequest.getInstance().getWsPdf(_mActivity, traineeBodyCheck.getWsRptId(), new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Skips the work when the views were never bound.
                if (ivInbody == null)
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // optString returns "" instead of throwing when "url" is missing. Only
                    // malformed JSON reaches the catch block.
                    pdfUrl = jsonObject.optString("url");
                    PdfWebViewActivity.getNewInstance(_mActivity, pdfUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Shows the parse error's message to the user as a toast.
                    ViewInject.toastError(e.getMessage());
                }
            }
        });
    }

    private void initUI() {
        // Needs both a report and bound views. Otherwise nothing on screen changes.
        if (traineeBodyCheck == null || ivInbody == null) {
            return;
        }
        // Photos are replaced on every call rather than appended.
        compositionPhotoAdapter.setNewData(ImageAdapter.initCompositionData(traineeBodyCheck.getCompositionPhoto()));
        //体重
        tvWeight.setText(traineeBodyCheck.getWeight().getValue() + "kg");
        tvWeightDesc.setText(traineeBodyCheck.getWeight().getDesc());
        setShapeColor(tvWeightDesc, getColor(traineeBodyCheck.getWeight().getGrade(), false));
        tvWeightDesc.setVisibility(View.VISIBLE);

        // The body-shape image is updated only when a body-fat value exists. Otherwise the
        // previous image stays.
        if (traineeBodyCheck.getPbf().getValue() != null) {
            //体脂率
            tvBodyFatRate.setText(traineeBodyCheck.getPbf().getValue() + "%");
            tvBodyFatRateDesc.setText(traineeBodyCheck.getPbf().getDesc());
            setShapeColor(tvBodyFatRateDesc, getColor(traineeBodyCheck.getPbf().getGrade(), false));
            tvBodyFatRateDesc.setVisibility(View.VISIBLE);
            //获取图形根据分节
            ivBodyFat.setImageResource(Utils.getBodyFatRes(traineeBodyCheck.getShape().getShapeSegmentUrl()));
        } else {
            // "--" marks a missing value, and the grade badge is hidden.
            tvBodyFatRate.setText("--");
            tvBodyFatRateDesc.setVisibility(View.GONE);
        }

        if (traineeBodyCheck.getBmi().getValue() != null) {
            //BMI
            tvBmi.setText(traineeBodyCheck.getBmi().getValue() + "");
            tvBmiDesc.setText(traineeBodyCheck.getBmi().getDesc());
            setShapeColor(tvBmiDesc, getColor(traineeBodyCheck.getBmi().getGrade(), false));
            tvBmiDesc.setVisibility(View.VISIBLE);
        } else {
            tvBmi.setText("--");
            tvBmiDesc.setVisibility(View.GONE);
        }
        if (traineeBodyCheck.getWhr().getValue() != null) {
            //腰臀比
            tvWhr.setText(traineeBodyCheck.getWhr().getValue() + "");
            tvWhrDesc.setText(traineeBodyCheck.getWhr().getDesc());
            setShapeColor(tvWhrDesc, getColor(traineeBodyCheck.getWhr().getGrade(), false));
            tvWhrDesc.setVisibility(View.VISIBLE);
        } else {
            tvWhr.setText("--");
            tvWhrDesc.setVisibility(View.GONE);
        }
        //体形描述
        if (!TextUtils.isEmpty(traineeBodyCheck.getShape().getShapeSegment())) {
            tvBodyDesc.setText(traineeBodyCheck.getShape().getShapeSegment());
        } else {
            tvBodyDesc.setText("--");
        }

        //基础信息
        baseInfos.clear();
        if (traineeBodyCheck.getMuscle().getValue() != null) {
            baseInfos.add(new BodyBaseInfo("kg", traineeBodyCheck.getMuscle().getValue() + "", traineeBodyCheck.getMuscle().getDesc(), "肌肉量", getColor(traineeBodyCheck.getMuscle().getGrade().intValue(), false)));
        } else {
            baseInfos.add(new BodyBaseInfo("", "--", "", "肌肉量", 0));
        }

        if (traineeBodyCheck.getSmm().getValue() != null) {
            // Only this entry passes isColorGreen true, so a grade of 2 maps to colorBlue10
            // instead of range_bar_color_3.
            baseInfos.add(new BodyBaseInfo("kg", traineeBodyCheck.getSmm().getValue() + "", traineeBodyCheck.getSmm().getDesc(), "骨骼肌", getColor(traineeBodyCheck.getSmm().getGrade().intValue(), true)));
        } else {
            baseInfos.add(new BodyBaseInfo("", "--", "", "骨骼肌", 0));
        }

        if (traineeBodyCheck.getMmr().getValue() != null) {
            // The muscle-rate and later entries carry no unit suffix.
            baseInfos.add(new BodyBaseInfo("", traineeBodyCheck.getMmr().getValue() + "", traineeBodyCheck.getMmr().getDesc(), "肌肉率", getColor(traineeBodyCheck.getMmr().getGrade().intValue(), false)));
        } else {
            baseInfos.add(new BodyBaseInfo("", "--", "", "肌肉率", 0));
        }

        if (traineeBodyCheck.getFat().getValue() != null) {
            baseInfos.add(new BodyBaseInfo("kg", traineeBodyCheck.getFat().getValue() + "", traineeBodyCheck.getFat().getDesc(), "脂肪量", getColor(traineeBodyCheck.getFat().getGrade().intValue(), false)));
        } else {
            baseInfos.add(new BodyBaseInfo("", "--", "", "脂肪量", 0));
        }
        if (traineeBodyCheck.getWhr().getValue() != null) {
            baseInfos.add(new BodyBaseInfo("", traineeBodyCheck.getWhr().getValue() + "", traineeBodyCheck.getWhr().getDesc(), "腰臀比", getColor(traineeBodyCheck.getWhr().getGrade().intValue(), false)));
        } else {
            baseInfos.add(new BodyBaseInfo("", "--", "", "腰臀比", 0));
        }
        if (traineeBodyCheck.getBmr().getValue() != null) {
            baseInfos.add(new BodyBaseInfo("", traineeBodyCheck.getBmr().getValue() + "", traineeBodyCheck.getBmr().getDesc(), "基础代谢率", getColor(traineeBodyCheck.getBmr().getGrade().intValue(), false)));
        } else {
            baseInfos.add(new BodyBaseInfo("", "--", "", "基础代谢率", 0));
        }
        // The same list instance is handed over on every call.
        mBodyCheckSummaryAdapter.setNewData(baseInfos);

        //标准对比
        standardInfos.clear();
        if (traineeBodyCheck.getIdealShape().getStandardWeight() != null) {
            standardInfos.add(new BodyBaseInfo("kg", Utils.getDecimal(1, traineeBodyCheck.getIdealShape().getStandardWeight()) + "", "标准体重"));
        } else {
            standardInfos.add(new BodyBaseInfo("kg", "--", "标准体重"));
        }
        if (traineeBodyCheck.getIdealShape().getAdviceWeight() != null) {
            standardInfos.add(new BodyBaseInfo("kg", (traineeBodyCheck.getIdealShape().getAdviceWeight() > 0 ? "+" : "") + Utils.getDecimal(1, traineeBodyCheck.getIdealShape().getAdviceWeight()), "建议体重"));
        } else {
            standardInfos.add(new BodyBaseInfo("kg", "--", "建议体重"));
        }
        if (traineeBodyCheck.getIdealShape().getAdviceMuscle() != null) {
            standardInfos.add(new BodyBaseInfo("kg", (traineeBodyCheck.getIdealShape().getAdviceMuscle() > 0 ? "+" : "") + Utils.getDecimal(1, traineeBodyCheck.getIdealShape().getAdviceMuscle()), "建议肌肉量"));
        } else {
            standardInfos.add(new BodyBaseInfo("kg", "--", "建议肌肉量"));
        }
        if (traineeBodyCheck.getIdealShape().getAdviceFat() != null) {
            standardInfos.add(new BodyBaseInfo("kg", (traineeBodyCheck.getIdealShape().getAdviceFat() > 0 ? "+" : "") + Utils.getDecimal(1, traineeBodyCheck.getIdealShape().getAdviceFat()), "建议脂肪量"));
        } else {
            standardInfos.add(new BodyBaseInfo("kg", "--", "建议脂肪量"));
        }
        mBodyCheckSummaryStandardAdapter.setNewData(standardInfos);

        //没有体测报告时才展示标准对比
        tvStandard.setVisibility(View.GONE);
        rvStandard.setVisibility(View.GONE);
        isShowStandard = false;

        // The same order as the click handler: Yj URL, then Inbody URL, then Ws id.
        if (!TextUtils.isEmpty(traineeBodyCheck.getYjRptUrl())) {
            ivInbody.setVisibility(View.VISIBLE);
            llInbody.setVisibility(View.VISIBLE);
            ivInbody.setImageResource(R.mipmap.ic_x_one_pro_placeholder);
            // The Inbody branch below sets neither the image nor the type text. It keeps whatever
            // the layout or an earlier event set there.
            tvAllData.setText("");
            tvBodyCheckType.setText("佑久X-ONE PRO体测数据");
        } else if (!TextUtils.isEmpty(traineeBodyCheck.getInbodyRptUrl())) {
            ivInbody.setVisibility(View.VISIBLE);
            llInbody.setVisibility(View.VISIBLE);
            tvAllData.setText(new SpanUtils().append("查看源数据")
                    .setUnderline().create());
        } else if (traineeBodyCheck.getWsRptId() != null) {
            ivInbody.setVisibility(View.VISIBLE);
            llInbody.setVisibility(View.VISIBLE);
            ivInbody.setImageResource(R.mipmap.ic_x_one_pro_placeholder);
            tvAllData.setText("");
            tvBodyCheckType.setText("维塑体测数据");
        } else {
            tvStandard.setVisibility(View.VISIBLE);
            rvStandard.setVisibility(View.VISIBLE);
            ivInbody.setVisibility(View.GONE);
            llInbody.setVisibility(View.GONE);
            isShowStandard = true;
        }
        // When a report source exists, this hides the headline badges, overriding the VISIBLE set
        // earlier in this method.
        if (!isShowStandard) {
            tvWeightDesc.setVisibility(View.GONE);
            tvBodyFatRateDesc.setVisibility(View.GONE);
            tvBmiDesc.setVisibility(View.GONE);
            tvWhrDesc.setVisibility(View.GONE);
        }

        // Sends the same flag to the base-grid adapter, which receives it after its data was set.
        mBodyCheckSummaryAdapter.setShowStandard(isShowStandard);

    }

    /**
     * color is a colour resource id, such as the ones getColor returns, not an ARGB value. The
     * badge gets a 14dp rounded solid background.
     */
    public void setShapeColor(TextView textView, int color) {
        textView.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(_mActivity, 14))
                .setSolidColor(_mActivity.getResources().getColor(color))
                .build());
    }

    /**
     * 根据等级获取颜色
     */
    private int getColor(int grade, boolean isColorGreen) {
        // Maps grades 0 to 3 to resource ids, and isColorGreen matters only for grade 2. Example:
        // grade 2 with true gives colorBlue10, with false range_bar_color_3.
        if (grade == 0) {
            return R.color.range_bar_color_1;
        } else if (grade == 1) {
            return R.color.range_bar_color_2;
        } else if (grade == 2) {
            if (isColorGreen) {
                return R.color.colorBlue10;
            } else {
                return R.color.range_bar_color_3;
            }
        } else if (grade == 3) {
            return R.color.range_bar_color_4;
        }
        // Any grade outside 0 to 3 gets the same colour as grade 0.
        return R.color.range_bar_color_1;
    }
}
