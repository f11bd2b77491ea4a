/*
 * Shows one trainee's weight: the current weight, its change from the last weight, its distance
 * from a target weight, and a bar chart of weight records for a chosen date range. The trainee id
 * and an optional date range arrive in the launch bundle. Views are bound in setRootView and set
 * up in initWidget, which then starts two independent requests. The list request filters records
 * and feeds the chart, and the current-weight request fills the summary labels. The shared
 * startDate and endDate strings are rewritten live by the date picker and read again when the
 * range is confirmed and the list is reloaded.
 */
package com.tortelin.trainer.assistant.ui.weight;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.WeightRecordBinding;
import com.tortelin.trainer.assistant.domain.weight.CurrentWeight;
import com.tortelin.trainer.assistant.domain.weight.WeightRecord;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.WeightRecordRequest;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.WeightRecordBarDataSet;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class WeightRecordActivity extends BaseActivity {

    /**
     * Generated view binding, inflated in setRootView; click listeners in initWidget are attached
     * through it, so it must exist before initWidget runs.
     */
    private WeightRecordBinding binding;

    /**
     * Read from the launch bundle and sent with every request; it stays 0 when the activity starts
     * without extras.
     */
    long traineeId;
    CustomToolBar toolbar;
    TextView tvCompareLast;
    ImageView ivCompareLast;
    TextView tvTargetWeight;
    TextView tvWeight;
    TextView tvSetTargetWeight;
    ImageView ivSetTargetWeight;
    TextView tvDate;

    BarChart barChart;
    EmptyLayout el;
    EmptyLayout el2;
    TextView tvStartTime;
    TextView tvEndTime;
    RelativeLayout rlSortTime;
    FrameLayout flContainer;
    RelativeLayout rlEndTime;

    /**
     * One picker is shared by the start and end fields; isStartTime decides which field its change
     * listener writes.
     */
    private TimePickerView pvTime;
    /**
     * Starts true because initTimePicker opens the picker on the start date.
     */
    boolean isStartTime = true;
    public SwitchAnimationUtil switchAnimationUtil;
    /**
     * Full height of the date panel from its first layout pass, used as the target height when the
     * panel is reopened; it stays 0 until that pass.
     */
    int sortTimeViewHeight = 0;

    /**
     * Null until the current-weight request succeeds; the target-weight click does nothing while
     * it is null.
     */
    CurrentWeight currentWeight;

    /**
     * Replaced on each successful list response; the x-axis formatter looks up bar x values as
     * indexes into this list, so bar positions must equal list indexes.
     */
    List<WeightRecord> weightRecordList = new ArrayList<>();

    //查询参数
    String startDate = "";
    /**
     * Both hold yyyy-MM-dd strings used as query bounds; an empty or null startDate makes
     * initWidget fall back to the current month.
     */
    String endDate = "";

    //////////数据请求////////////////

    //获取列表
    private void getWeightList() {

        // Queries with whatever startDate and endDate hold at call time, so the range confirmed in
        // the date panel is used on reload.
        WeightRecordRequest.getInstance().getWeightList(aty, traineeId, startDate, endDate, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                setNoDataUI(el2, weightRecordList);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                weightRecordList = JsonUtils.arrayListObject(result, new TypeToken<List<WeightRecord>>() {
                }.getType());

                // Records with a null or non-positive weight are dropped through the iterator,
                // which allows removal while looping. For example, weights 70, null and 68 become
                // a two-item list, so the bars sit at x 0 and 1 and still line up with their
                // labels.
                for (Iterator<WeightRecord> iterator = weightRecordList.iterator(); iterator.hasNext(); ) {
                    WeightRecord record = iterator.next();

                    if (record.getWeight() == null || record.getWeight() <= 0) {
                        iterator.remove();
                    }
                }

                setBarChartData();
            }
        });
    }

    //获取当前体重
    private void getCurrentWeight() {

        WeightRecordRequest.getInstance().getCurrentWeight(aty, traineeId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                emptyLayoutDismiss(el);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The parsed object replaces any earlier value before the labels are redrawn from
                // it.
                currentWeight = JsonUtils.object(result, CurrentWeight.class);

                initWeightUi();
            }
        });
    }

    //设置目标体重
    private void setTargetWeight() {
        // The caller has already stored the new target and redrawn the labels before this runs.
        // Success does nothing further, and the dialog is closed in onFinish whatever the outcome.
        showProgressDialog();
        WeightRecordRequest.getInstance().setTarget(aty, traineeId, currentWeight.getTargetWeight(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

            }
        });
    }

    //////////数据请求////////////////

    public static void getNewInstance(Activity aty, long traineeId, String startDate, String endDate) {
        // These keys must match the ones read in initData. The caller must be a BaseActivity,
        // because it is cast to one to start the screen.
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        ((BaseActivity) aty).showActivity(aty, WeightRecordActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
            startDate = bundle.getString("startDate");
            endDate = bundle.getString("endDate");
        }

        cancelAllRequest = true;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("体重记录");
        // The title is read back from the toolbar, so pageTitle always matches what is displayed.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Utils.setDinCondensedBoldTypeface(aty, tvWeight);
        switchAnimationUtil = new SwitchAnimationUtil(aty);

        // The listener removes itself first, so it runs once. It records the panel's natural
        // height and then collapses the panel to 0, so the panel starts hidden but can be reopened
        // to that height.
        rlSortTime.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rlSortTime.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                sortTimeViewHeight = rlSortTime.getHeight();
                switchAnimationUtil.startExpandAnimator(rlSortTime, 0, 0);
            }
        });

        //默认本月的时间
        if (TextUtils.isEmpty(startDate)) {
            // With no range passed in, the range runs from the first of this month to today, in
            // MM月dd日 form for display and yyyy-MM-dd form for the query.
            tvStartTime.setText(DateUtils.getMonthFirstDay("MM月dd日"));
            tvEndTime.setText(DateUtils.getNowTime("MM月dd日"));

            tvDate.setText(tvStartTime.getText().toString() + "-" + tvEndTime.getText().toString());
            startDate = DateUtils.getMonthFirstDay("yyyy-MM-dd");
            endDate = DateUtils.getNowTime("yyyy-MM-dd");
        } else {
            // A passed range is already in yyyy-MM-dd form and is only converted for display.
            tvStartTime.setText(DateUtils.str2Str(startDate, "yyyy-MM-dd", "MM月dd日"));
            tvEndTime.setText(DateUtils.str2Str(endDate, "yyyy-MM-dd", "MM月dd日"));
            tvDate.setText(tvStartTime.getText().toString() + "-" + tvEndTime.getText().toString());
        }

        // This must follow the defaults above, because initTimePicker parses startDate to set its
        // opening date.
        initTimePicker();
        initChart();

        binding.tvSetTargetWeight.setOnClickListener(this::onViewClicked);
        binding.ivSetTargetWeight.setOnClickListener(this::onViewClicked);

        binding.tvDate.setOnClickListener(this::onViewClicked);
        binding.rlStartTime.setOnClickListener(this::onViewClicked);
        binding.rlEndTime.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);

        // The two requests do not depend on each other; each updates its own part of the screen
        // when it finishes.
        getWeightList();
        getCurrentWeight();
    }

    public void onViewClicked(View v) {

        switch (v.getId()) {
            case R.id.tv_date:
                // Toggles the date panel: an open panel collapses to 0, and a closed one expands
                // to the height measured on the first layout pass.
                if (rlSortTime.getHeight() > 0) {
                    switchAnimationUtil.startExpandAnimator(rlSortTime, rlSortTime.getHeight(), 0);
                } else {
                    switchAnimationUtil.startExpandAnimator(rlSortTime, 0, sortTimeViewHeight);
                }
                break;
            case R.id.rl_start_time:
                // The picker jumps to the start date. Both translations go back to 0, since 0 dp
                // converts to 0 px, which undoes any shift made for the end field.
                isStartTime = true;
                pvTime.setDate(DateUtils.str2Calendar(startDate, "yyyy-MM-dd"));
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(flContainer, "TranslationY", -DensityUtils.dip2px(aty, 0))
                        .setDuration(200);
                objectAnimator.start();
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(rlEndTime, "TranslationY", DensityUtils.dip2px(aty, 0))
                        .setDuration(200);
                objectAnimator1.start();
                break;
            case R.id.rl_end_time:
                // The picker container moves down 60 dp, and the end row moves up by the container
                // height plus 2 dp. With a 300 px container and 2 dp equal to 6 px, the row shifts
                // up 306 px.
                isStartTime = false;
                pvTime.setDate(DateUtils.str2Calendar(endDate, "yyyy-MM-dd"));
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(flContainer, "TranslationY", DensityUtils.dip2px(aty, 60))
                        .setDuration(200);
                objectAnimator2.start();
                ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(rlEndTime, "TranslationY", -(flContainer.getHeight() + DensityUtils.dip2px(aty, 2)))
                        .setDuration(200);
                objectAnimator3.start();


                break;
            case R.id.tv_confirm:
                //开始时间大于截止时间
                if (DateUtils.str2Timestamp(startDate, "yyyy-MM-dd") > DateUtils.str2Timestamp(endDate, "yyyy-MM-dd")) {
                    ViewInject.toastError("起始时间不得大于截止时间");
                    return;
                }
                tvDate.setText(tvStartTime.getText().toString() + "-" + tvEndTime.getText().toString());
                switchAnimationUtil.startExpandAnimator(rlSortTime, rlSortTime.getHeight(), 0);

                getWeightList();
                break;
            case R.id.iv_set_target_weight:
            case R.id.tv_set_target_weight:

                if(currentWeight == null){
                    return;
                }

                // When a value is entered, it is stored locally, sent to the server and shown at
                // once.
                UIHelper.create().getWeightInputDialog(aty, currentWeight.getTargetWeight(), null, "kg", true, true, false, new CallBack() {
                    @Override
                    public void weight(double value, double dialogHeight, String func) {
                        super.weight(value, dialogHeight, func);

                        currentWeight.setTargetWeight(value);
                        setTargetWeight();
                        // This label is set directly because initWeightUi leaves it untouched when
                        // there is no current weight.
                        tvSetTargetWeight.setText("目标体重" + value);
                        initWeightUi();
                    }
                });
                break;
        }
    }

    /**
     * 初始化日期选择
     */
    private void initTimePicker() {
        // The selectable range runs from 765 days before today up to today, so future dates cannot
        // be picked.
        Calendar endCalendar = Calendar.getInstance();
        Calendar minDate = DateUtils.str2Calendar(DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"), -765, "yyyy-MM-dd"));

        // Both the selection callback and the custom-layout callback are empty; values are
        // captured by the change listener while the wheels move.
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {


            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {

            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Each change writes both the display text and the query string of
                        // whichever field is being edited.
                        if (isStartTime) {
                            tvStartTime.setText(DateUtils.date2Str(date, "MM月dd日"));
                            startDate = DateUtils.date2Str(date, "yyyy-MM-dd");
                        } else {
                            tvEndTime.setText(DateUtils.date2Str(date, "MM月dd日"));
                            endDate = DateUtils.date2Str(date, "yyyy-MM-dd");
                        }
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(0xffd4d4d4)
                .setContentTextSize(20)
                .setDate(endCalendar).setRangDate(minDate, endCalendar)
                .setDecorView(flContainer)
                .setBgColor(0xfffafafa).setOutSideCancelable(false).build();
        pvTime.setKeyBackCancelable(false);

        // The picker opens on startDate, which initWidget has already resolved.
        pvTime.setDate(DateUtils.str2Calendar(startDate, "yyyy-MM-dd"));
        pvTime.show(tvStartTime, false);
    }

    private void initChart() {
        //显示描述,默认显示右下角有个description
        barChart.getDescription().setEnabled(false);
        //阻尼系数
        barChart.setDragDecelerationFrictionCoef(0.95f);
        // 如果为false他会对x轴和y轴分别进行缩放
        barChart.setPinchZoom(true);

        //图纸
        barChart.setDrawGridBackground(false);
        //是否绘制阴影
        barChart.setDrawBarShadow(false);
        //是否高亮整个条形图柱形
        barChart.setHighlightFullBarEnabled(false);

        //设置y轴
        YAxis leftAxis = barChart.getAxisLeft();
        // The axis starts at 0, so bar heights are proportional to weight, although the axis
        // itself is hidden.
        leftAxis.setAxisMinimum(0.0f);
        leftAxis.setDrawGridLines(false);//是否绘制y轴网格线
        leftAxis.setDrawAxisLine(false);
        leftAxis.setEnabled(false);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);//隐藏右侧y轴

        //设置x轴
        XAxis xAxis = barChart.getXAxis();
        //可以设置x轴的值
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // Only whole x values get a label, taken from the record at that index. Padding
                // bars past the end of the list throw an exception, which is caught and shown as
                // blank. With 2 records padded to 5 bars, x 2, 3 and 4 have no label.
                if (value == (int) value) {
                    try {
                        return DateUtils.timestamp2Str(weightRecordList.get((int) value).getRecordTime(), "MM.dd");
                    } catch (Exception e) {
                        return "";
                    }

                } else return "";

            }
        });
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Granularity 1 keeps axis labels on whole bar positions.
        xAxis.setGranularity(1f);

        //隐藏图例
        Legend l = barChart.getLegend();
        l.setEnabled(false);
    }

    /**
     * 显示柱状图
     */
    public void setBarChartData() {

        // Each bar's x is its list index, which matches what the axis formatter reads.
        ArrayList<BarEntry> yVals1 = new ArrayList<>();

        for (int i = 0; i < weightRecordList.size(); i++) {

            if (weightRecordList.get(i).getWeight() != null && weightRecordList.get(i).getWeight() > 0) {
                yVals1.add(new BarEntry(i, new float[]{(float) weightRecordList.get(i).getWeight().doubleValue()}));
            }
        }

        // Pads to at least 5 bars of height 0, continuing x from the last real bar. Two records
        // add zero bars at x 2, 3 and 4.
        for (int i = yVals1.size(); i < 5; i++) {
            yVals1.add(new BarEntry(i, new float[]{0}));
        }

        WeightRecordBarDataSet set1;
        //已有数据时只更新
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            // The only data set ever created here is a WeightRecordBarDataSet, so the cast holds.
            // Colors and formatters set on the first load are kept, and only the values and
            // records are swapped.
            set1 = (WeightRecordBarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            set1.setWeightRecords(weightRecordList);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            //设置数据和风格
            int[] colors = new int[]{getResources().getColor(R.color.colorBlue10), getResources().getColor(R.color.train_color_1)};
            set1 = new WeightRecordBarDataSet(yVals1, "", weightRecordList);

            //注意：设置多种颜色，按顺序添加颜色
            set1.setColors(colors);
            // The stack labels and two colors are set only when the data set is first created.
            String[] names = new String[]{"完成数量", "预约数量"};
            set1.setStackLabels(names);
            set1.setDrawValues(true);
            //将 BarDataSet 对象放入到数组中
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            //创建 BarData 对象，赋给BarChart，并设置显示
            BarData data = new BarData(dataSets);
            // 文字显示
            data.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {

                    // Zero values get no text, so padding bars show no label.
                    if (value == 0) {
                        return "";
                    } else {
                        return super.getFormattedValue(value);
                    }
                }
            });
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(10f);

            data.setDrawValues(true); //设置是否要标注
            barChart.setData(data);
        }
        // At most 10 bars are visible, and the view scrolls to the right end. With 25 records, the
        // last 10 are shown.
        barChart.setVisibleXRangeMaximum(10f);
        barChart.moveViewToX(weightRecordList.size());
        barChart.setFitBars(false);

        /**
         * 这个属性是控制是否能够高亮显示，ture为能，为false的话就不显示
         */
        barChart.getData().setHighlightEnabled(false);

        barChart.invalidate();
        // 设置动画效果
        barChart.animateY(1000);
    }


    /**
     * Without a current weight, every figure shows --. Otherwise, the change from the last weight
     * is shown unsigned to 1 decimal, with an up arrow only for an increase, so 71.2 to 70.5 shows
     * 0.7 with a down arrow. The target figure keeps its sign: 68.0 against a target of 72.0 gives
     * -4.0.
     */
    private void initWeightUi() {
        if (currentWeight.getCurrentWeight() != null) {
            tvWeight.setText(currentWeight.getCurrentWeight() + "");

            if (currentWeight.getLastWeight() != null) {
                ivCompareLast.setVisibility(View.VISIBLE);

                tvCompareLast.setText(Utils.getDecimal(1, Math.abs(currentWeight.getCurrentWeight() - currentWeight.getLastWeight())) + "");

                if (currentWeight.getCurrentWeight() - currentWeight.getLastWeight() > 0) {
                    ivCompareLast.setImageResource(R.mipmap.ic_up_2);
                } else {
                    ivCompareLast.setImageResource(R.mipmap.ic_down_2);
                }
            } else {
                tvCompareLast.setText("--");
                ivCompareLast.setVisibility(View.GONE);
            }

            if (currentWeight.getTargetWeight() != null) {

                tvTargetWeight.setText(Utils.getDecimal(1, currentWeight.getCurrentWeight() - currentWeight.getTargetWeight()) + "");
                tvSetTargetWeight.setText("目标体重" + currentWeight.getTargetWeight());

            } else {
                tvTargetWeight.setText("--");
                tvSetTargetWeight.setText("目标体重--");
            }
        } else {
            tvWeight.setText("--");
            tvCompareLast.setText("--");
            tvTargetWeight.setText("--");
            ivCompareLast.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRootView() {
        // Every view field is copied from the binding here; initWidget reads these fields, so this
        // must run first.
        binding = WeightRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        tvCompareLast = binding.tvCompareLast;
        ivCompareLast = binding.ivCompareLast;
        tvTargetWeight = binding.tvTargetWeight;
        tvWeight = binding.tvWeight;
        tvSetTargetWeight = binding.tvSetTargetWeight;
        ivSetTargetWeight = binding.ivSetTargetWeight;
        tvDate = binding.tvDate;

        barChart = binding.chart;
        el = binding.el;
        el2 = binding.el2;
        tvStartTime = binding.tvStartTime;
        tvEndTime = binding.tvEndTime;
        rlSortTime = binding.rlSortTime;
        flContainer = binding.flContainer;
        rlEndTime = binding.rlEndTime;

    }
}
