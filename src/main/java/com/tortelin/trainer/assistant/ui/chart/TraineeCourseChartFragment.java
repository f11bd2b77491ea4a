/*
 * Shows a trainee course pie chart, a colored key list and headline counts in one of two modes
 * chosen by the "pos" argument. Mode 0 shows courses completed this month, split into three bands,
 * with a month-over-month comparison; any other value shows remaining versus total course hours,
 * split into three remaining-hours bands. onCreateView inflates the binding and calls initData,
 * which sets up the chart and list and writes zero placeholders. Real numbers arrive as an
 * EventBus UpdateTraineeCourseChartEvent, whose handler stores the chart data and calls
 * initPieDescData, which refills the list and texts and then rebuilds the pie through setPieData.
 */
package com.tortelin.trainer.assistant.ui.chart;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.chart.TraineeCoursePieDescAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.ChartTraineeCourseFragmentBinding;
import com.tortelin.trainer.assistant.domain.traineeCourseChart.TraineeCourseChart;
import com.tortelin.trainer.assistant.domain.unusual.UnusualPieDesc;
import com.tortelin.trainer.assistant.events.UpdateTraineeCourseChartEvent;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 学员 课消
 */
public class TraineeCourseChartFragment extends BaseFragment {
    /**
     * Valid only from onCreateView until onDestroyView, which sets it to null; every method below
     * reads views through it.
     */
    private ChartTraineeCourseFragmentBinding binding;

    /**
     * 0 selects the completed-courses mode; every other value selects the remaining-hours mode.
     */
    int pos = 0;

    /**
     * The adapter is built on this same list instance. initPieDescData clears and refills it,
     * always with three rows in yellow, green, blue order, matching the slice order in setPieData.
     */
    List<UnusualPieDesc> pieDescList = new ArrayList<>();

    TraineeCoursePieDescAdapter mPieDescAdapter;

    TraineeCourseChart traineeCourseChart = new TraineeCourseChart();

    /**
     * Storing pos in the arguments Bundle lets Android restore it when it recreates the fragment;
     * initData reads it back.
     */
    public static TraineeCourseChartFragment getNewInstance(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        TraineeCourseChartFragment traineeCourseChartFragment = new TraineeCourseChartFragment();
        traineeCourseChartFragment.setArguments(bundle);

        return traineeCourseChartFragment;
    }

    /**
     * Must run after the binding is inflated because every step touches its views. It registers
     * with EventBus first, then reads pos, then configures the chart and list, and finally writes
     * placeholder text until the first event arrives.
     */
    private void initData() {
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            pos = getArguments().getInt("pos");
        }
        initPieChart();

        mPieDescAdapter = new TraineeCoursePieDescAdapter(pieDescList);
        binding.rvDesc.setLayoutManager(new LinearLayoutManager(_mActivity));
        binding.rvDesc.setAdapter(mPieDescAdapter);

        // Mode 0 shows "0节"; the other mode retitles both labels and shows "0/0" with different
        // font sizes.
        if (pos == 0) {
            binding.tvCourseCount.setText(new SpanUtils()
                    .append("0")
                    .setFontSize(QMUIDeviceHelper.isTablet(_mActivity) ? 52 : 32, true)
                    .setForegroundColor(_mActivity.getResources().getColor(R.color.colorFont15))
                    .append("节")
                    .setFontSize(QMUIDeviceHelper.isTablet(_mActivity) ? 19 : 16, true)
                    .setForegroundColor(_mActivity.getResources().getColor(R.color.colorFont2))
                    .create());
        } else {
            // Only the remaining-hours mode overwrites these titles; mode 0 keeps whatever text
            // the layout defines.
            binding.tvTitle1.setText("当前剩余/总课时");
            binding.tvTitle2.setText("有课会员");
            binding.tvCourseCount.setText(new SpanUtils()
                    .append("0")
                    .setFontSize(QMUIDeviceHelper.isTablet(_mActivity) ? 52 : 28, true)
                    .setForegroundColor(_mActivity.getResources().getColor(R.color.colorFont15))
                    .append("/0")
                    .setFontSize(QMUIDeviceHelper.isTablet(_mActivity) ? 32 : 18, true)
                    .setForegroundColor(_mActivity.getResources().getColor(R.color.colorFont15))
                    .create());

        }
    }

    /**
     * 饼图
     */
    private void initPieChart() {
        // An empty no-data text keeps the chart blank before the first setData call.
        binding.pieChart.setNoDataText("");
        binding.pieChart.setUsePercentValues(false);        //不使用百分比显示
        binding.pieChart.getDescription().setEnabled(false);


        // 拖动后减速的摩擦系数
        binding.pieChart.setDragDecelerationFrictionCoef(0.95f);

        // 设置绘制中心圆（由透明圆绘制出）
        binding.pieChart.setDrawHoleEnabled(true); //默认饼状图内的白色空心圆，设置为false就不空心了
        // 设置中心圆的颜色（饼状图内的空心圆）
        binding.pieChart.setHoleColor(Color.TRANSPARENT);

        // 设置透明圆的颜色（半透明：外边的大圈）
        binding.pieChart.setTransparentCircleColor(Color.TRANSPARENT);

        // 设置透明度（半透明：外边的大圈）
        binding.pieChart.setTransparentCircleAlpha(190);

        // 设置中心圆的半径（饼状图内的白色空心圆半径）
        binding.pieChart.setHoleRadius(75f);

        // 设置透明圆的半径（半透明：外边的大圈半径）
        binding.pieChart.setTransparentCircleRadius(30f);

        // 是否绘制饼图中间的文字（需要自己设置文字的内容）
        binding.pieChart.setDrawCenterText(false);

        // 开始绘制的角度
        binding.pieChart.setRotationAngle(90);

        // 设置饼图可以手动旋转
        binding.pieChart.setRotationEnabled(true);
        // 触摸点击时不高亮
        binding.pieChart.setHighlightPerTapEnabled(false);

        // The chart's own legend is hidden; the RecyclerView rows built in initPieDescData carry
        // the same colors and labels instead.
        Legend l = binding.pieChart.getLegend();
        l.setEnabled(false);
    }

    /**
     * Dereferences traineeCourseChart without a null check, so callers must pass non-null data;
     * onEvent checks this first.
     */
    private void initPieDescData() {
        pieDescList.clear();
        if (pos == 0) {
            // Bands go from the highest (level 3) to the lowest (level 1), in the same order and
            // colors as the slices built in setPieData.
            pieDescList.add(new UnusualPieDesc(R.color.colorYellow, ">12节", traineeCourseChart.getCompletedLevel3Count()));
            pieDescList.add(new UnusualPieDesc(R.color.colorGreen, "5-12节", traineeCourseChart.getCompletedLevel2Count()));
            pieDescList.add(new UnusualPieDesc(R.color.colorBlue8, "1-4节", traineeCourseChart.getCompletedLevel1Count()));

            binding.tvCourseCount.setText(new SpanUtils()
                    .append(traineeCourseChart.getThisMonthCompletedCourseCount() + "")
                    .setFontSize(QMUIDeviceHelper.isTablet(_mActivity) ? 52 : 32, true)
                    .setForegroundColor(_mActivity.getResources().getColor(R.color.colorFont15))
                    .append("节")
                    .setFontSize(QMUIDeviceHelper.isTablet(_mActivity) ? 19 : 16, true)
                    .setForegroundColor(_mActivity.getResources().getColor(R.color.colorFont2))
                    .create());
            // With no comparison value, dashes are shown in place of a percentage.
            if (traineeCourseChart.getM2m() == null) {
                binding.tvCompareLastMonth.setText(new SpanUtils()
                        .append("同比上个月--")
                        .setForegroundColor(_mActivity.getResources().getColor(R.color.colorGreen))
                        .create());
            } else {
                // State 1 shows the raw value with an up arrow. State 2 shows the absolute value
                // with a down arrow and a different color, so an m2m of -12 shows "↓12%". Any
                // other state shows the absolute value with an up arrow in green.
                if (traineeCourseChart.getM2mState() == 1) {
                    binding.tvCompareLastMonth.setText(new SpanUtils()
                            .append("相比上月同期↑" + traineeCourseChart.getM2m() + "%")
                            .setForegroundColor(_mActivity.getResources().getColor(R.color.colorGreen))
                            .create());
                } else if (traineeCourseChart.getM2mState() == 2) {
                    binding.tvCompareLastMonth.setText(new SpanUtils()
                            .append("相比上月同期↓" + Math.abs(traineeCourseChart.getM2m()) + "%")
                            .setForegroundColor(_mActivity.getResources().getColor(R.color.schedule_color_5))
                            .create());

                } else {
                    binding.tvCompareLastMonth.setText(new SpanUtils()
                            .append("相比上月同期↑" + Math.abs(traineeCourseChart.getM2m()) + "%")
                            .setForegroundColor(_mActivity.getResources().getColor(R.color.colorGreen))
                            .create());
                }
            }

            // Unlike tvCourseCount, these font sizes are the same on tablets and phones.
            binding.tvPieTotal.setText(new SpanUtils()
                    .append(traineeCourseChart.getCompletedTraineeCount() + "")
                    .setFontSize(33, true)
                    .setForegroundColor(_mActivity.getResources().getColor(R.color.colorFont15))
                    .append("人")
                    .setFontSize(12, true)
                    .setForegroundColor(_mActivity.getResources().getColor(R.color.colorFont2))
                    .create());
        } else {
            pieDescList.add(new UnusualPieDesc(R.color.colorYellow, "剩余>30节", traineeCourseChart.getReminderLevel3Count()));
            pieDescList.add(new UnusualPieDesc(R.color.colorGreen, "剩余10-30节", traineeCourseChart.getReminderLevel2Count()));
            pieDescList.add(new UnusualPieDesc(R.color.colorBlue8, "剩余<10节", traineeCourseChart.getReminderLevel1Count()));

            // Produces remaining/total followed by "节". For example, 25 remaining of 40 total
            // shows "25/40节".
            binding.tvCourseCount.setText(new SpanUtils()
                    .append(traineeCourseChart.getTotalReminderCourseCount() + "")
                    .setFontSize(QMUIDeviceHelper.isTablet(_mActivity) ? 52 : 28, true)
                    .setForegroundColor(_mActivity.getResources().getColor(R.color.colorFont15))
                    .append("/" + traineeCourseChart.getTotalCourseCount())
                    .setFontSize(QMUIDeviceHelper.isTablet(_mActivity) ? 32 : 18, true)
                    .setForegroundColor(_mActivity.getResources().getColor(R.color.colorFont15))
                    .append("节")
                    .setFontSize(QMUIDeviceHelper.isTablet(_mActivity) ? 19 : 14, true)
                    .setForegroundColor(_mActivity.getResources().getColor(R.color.colorFont2))
                    .create());
            binding.tvPieTotal.setText(new SpanUtils()
                    .append(traineeCourseChart.getReminderTraineeCount() + "")
                    .setFontSize(33, true)
                    .setForegroundColor(_mActivity.getResources().getColor(R.color.colorFont15))
                    .append("人")
                    .setFontSize(12, true)
                    .setForegroundColor(_mActivity.getResources().getColor(R.color.colorFont2))
                    .create());
        }
        // Passes the same list the adapter already holds so it refreshes with the new rows.
        mPieDescAdapter.setNewData(pieDescList);
        setPieData();
    }

    /**
     * 饼图数据处理
     */
    private void setPieData() {
        // entries and colors are parallel: the color at each index paints the slice at the same
        // index.
        ArrayList<PieEntry> entries = new ArrayList<>();
        //为了填充扇形图颜色
        ArrayList<Integer> colors = new ArrayList<>();

        if (traineeCourseChart == null) {
            // 无数据时显示一整块灰色
            entries.add(new PieEntry(1));
            colors.add(getResources().getColor(R.color.colorFont13));
        } else {
            //值越大占比越大
            entries.add(new PieEntry(pos == 0 ? traineeCourseChart.getCompletedLevel3Count() : traineeCourseChart.getReminderLevel3Count()));
            colors.add(getResources().getColor(R.color.colorYellow));
            entries.add(new PieEntry(pos == 0 ? traineeCourseChart.getCompletedLevel2Count() : traineeCourseChart.getReminderLevel2Count()));
            colors.add(getResources().getColor(R.color.colorGreen));
            entries.add(new PieEntry(pos == 0 ? traineeCourseChart.getCompletedLevel1Count() : traineeCourseChart.getReminderLevel1Count()));
            colors.add(getResources().getColor(R.color.colorBlue8));
            // When the mode's course total is 0, a gray slice of value 1 is appended. If the band
            // counts are also 0, it becomes the only nonzero entry and fills the ring.
            if ((pos == 0 ? traineeCourseChart.getThisMonthCompletedCourseCount() : traineeCourseChart.getTotalReminderCourseCount()) == 0) {
                entries.add(new PieEntry(1));
                colors.add(getResources().getColor(R.color.colorFont13));
            }
        }


        PieDataSet dataSet = new PieDataSet(entries, "");
        //设置饼图块之间的间隔,设置为0无间隔
        dataSet.setSliceSpace(0);
        //设置突出块内容
        dataSet.setSelectionShift(5f);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);

        //格式化文字显示
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        //给饼图设置数据显示
        binding.pieChart.setData(data);
        // Forces a redraw so data replaced by a later event shows at once.
        binding.pieChart.invalidate();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself. initData runs after this line because it needs the binding.
        binding = ChartTraineeCourseFragmentBinding.inflate(inflater, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData, so events stop before the binding is nulled on
        // the next line.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    /**
     * No threadMode is given, so EventBus calls this on the thread that posted the event, and the
     * view updates below run on that thread.
     */
    @Subscribe
    public void onEvent(UpdateTraineeCourseChartEvent event) {
        // The field is overwritten even when the event carries null. In that case the views keep
        // their previous content, because the update below is skipped.
        traineeCourseChart = event.getPersonalTraineeChart();
        if (traineeCourseChart != null) {
            initPieDescData();
            setPieData();
        }
    }
}
