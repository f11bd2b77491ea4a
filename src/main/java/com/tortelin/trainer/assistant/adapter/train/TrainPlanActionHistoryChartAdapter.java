/*
 * Each row draws a line chart for one ActionHistoryChart item. convert first styles the chart with
 * initChart, then fills it with setChartData, then sets the title in the chart's own color. The x
 * value of each point is the record's index in the history list, and the x-axis formatter maps
 * that index back to the record's completion time, shown as month/day. Whether the y value is the
 * max weight or the volume depends on whether the title contains "重量". Records with a null max
 * weight are left out of both kinds of chart.
 */
package com.tortelin.trainer.assistant.adapter.train;

import android.content.Context;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.ActionHistory;
import com.tortelin.trainer.assistant.domain.train.ActionHistoryChart;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class TrainPlanActionHistoryChartAdapter extends BaseQuickAdapter<ActionHistoryChart, BaseViewHolder> {
    public TrainPlanActionHistoryChartAdapter(@Nullable List<ActionHistoryChart> data) {
        super(R.layout.train_action_history_chart, data);
    }

    /**
     * Runs on every bind, including rebinding a recycled chart, so it applies the same style each
     * time. Both formatters are replaced on each call, and the x-axis formatter captures the list
     * of the item being bound, so the labels follow that item.
     */
    private void initChart(LineChart chart, Context context, List<ActionHistory> actionHistories) {
        // 不绘制网格背景
        chart.setDrawGridBackground(false);
        // 设置不启用图表的描述
        chart.getDescription().setEnabled(false);
        // 设置是否支持触摸手势
        chart.setTouchEnabled(true);
        // 设置是否可以根据触摸手势进行拖拽
        chart.setDragEnabled(true);
        // 设置是否可以对图表数据进行缩放(此时X轴Y轴会同时缩放)
        chart.setScaleEnabled(false);
        // 设置允许对X轴数据进行缩放
        chart.setScaleXEnabled(true);
        // 关闭双指同时缩放X轴和Y轴
        chart.setPinchZoom(false);

        // ----------------- 横坐标 --------------
        XAxis xAxis = chart.getXAxis();
        // 设置X轴数据显示位置 下
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 设置X轴数据的文字颜色
        xAxis.setTextColor(context.getResources().getColor(R.color.colorFont2));
        // X轴轴线的颜色
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.colorLine3));
        // 表格线
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // 设置X轴上每个点之间的最短距离
        xAxis.setGranularity(1f);
        // 横坐标显示为完成日期的 月/日
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only values inside the list's index range get a label, and the cast drops any
                // fraction. For a time of the form A-B-C the label is B/C. A time with fewer than
                // three parts throws inside the try and yields an empty label.
                if (value >= 0 && value < actionHistories.size()) {
                    int index = (int) value;
                    try {
                        String s = actionHistories.get(index).getCompleteTime();
                        String[] split = s.split("-");
                        s = split[1] + "/" + split[2];
                        return s;
                    } catch (Exception e) {
                        return "";
                    }
                } else {
                    return "";
                }
            }
        });

        // ---------------- 左侧Y轴 ---------------
        YAxis axisLeft = chart.getAxisLeft();
        // Y轴的数据最小值
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawGridLines(false);
        // 开启此轴的粒度
        axisLeft.setGranularityEnabled(true);
        // 绘制标签，不绘制轴线
        axisLeft.setDrawLabels(true);
        // Only the value labels are drawn on the left axis. The axis line is hidden, so the white
        // line color set below is not drawn.
        axisLeft.setDrawAxisLine(false);
        // 数据文字的颜色
        axisLeft.setTextColor(context.getResources().getColor(R.color.colorFont2));
        // y轴颜色
        axisLeft.setAxisLineColor(context.getResources().getColor(R.color.colorWhite));
        // Y轴上每个点之间的最短距离
        axisLeft.setGranularity(1.0f);
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // A full-width space follows each number, which keeps the axis labels apart from
                // the plot area.
                return Utils.doubleSubZeroAndDot((double) value) + "　";
            }
        });

        // ----------------右侧Y轴---------------
        YAxis axisRight = chart.getAxisRight();
        // Only the left axis is used; turning off the right axis keeps the chart from drawing a
        // second set of labels.
        axisRight.setEnabled(false);

        // 获取图例对象
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Each point keeps its record's index i as its x value even when earlier records are skipped,
     * so it stays under the right date label. For example, if only records 0 and 2 have a max
     * weight, the points sit at x=0 and x=2. Volume is read only for records whose max weight is
     * non-null, and intValue drops any fraction, so 152.5 plots as 152.
     */
    private void setChartData(LineChart lineChart, Context context, List<ActionHistory> actionHistories, int colorResId, boolean isWeight) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < actionHistories.size(); i++) {
            if(actionHistories.get(i).getMaxWeight()!=null){
                if (isWeight) {
                    entries.add(new Entry(i, actionHistories.get(i).getMaxWeight().floatValue()));
                } else {
                    entries.add(new Entry(i, actionHistories.get(i).getConquestWeight().intValue()));
                }
            }

        }
        // On a chart that already has data, only the values and colors are swapped. Style set when
        // the data set was first created stays as it was.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(entries);
            set1.setColor(context.getResources().getColor(colorResId));
            set1.setValueTextColor(context.getResources().getColor(colorResId));
            set1.setCircleColor(context.getResources().getColor(colorResId));
            // notifyDataChanged recomputes the data's min and max, notifyDataSetChanged makes the
            // chart take the new bounds, and invalidate redraws it. Without these calls the chart
            // keeps its old scale.
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
        } else {
            // First bind of this chart view: a single unlabeled data set is built, and the legend
            // is off, so the empty label never shows.
            LineDataSet mLineDataSet = new LineDataSet(entries, "");
            mLineDataSet.setDrawIcons(false);
            // 折线的颜色
            mLineDataSet.setColor(context.getResources().getColor(colorResId));
            // 折线粗细
            mLineDataSet.setLineWidth(1.5f);
            // 点是否是空心
            mLineDataSet.setDrawCircleHole(false);
            // 不填充折线下方区域
            mLineDataSet.setDrawFilled(false);
            // 折线圆点
            mLineDataSet.setDrawCircles(true);
            // 显示值
            mLineDataSet.setDrawValues(true);
            // 字体颜色
            mLineDataSet.setValueTextColor(context.getResources().getColor(colorResId));
            // 折线的点颜色
            mLineDataSet.setCircleColor(context.getResources().getColor(colorResId));
            // 圆点半径
            mLineDataSet.setCircleRadius(2f);
            // 值文字大小
            mLineDataSet.setValueTextSize(14f);
            // Taps draw no highlight marker on a point, while touch stays on so the chart can be
            // dragged and scaled along the x-axis.
            mLineDataSet.setHighlightEnabled(false);

            // Draws the line as a smooth curve through the points instead of straight segments.
            mLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            ArrayList<ILineDataSet> dataSetList = new ArrayList<>();
            dataSetList.add(mLineDataSet);

            LineData lineData = new LineData(dataSetList);

            // 设置数据
            lineChart.setData(lineData);
            lineChart.invalidate();
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, ActionHistoryChart item) {
        LineChart lineChart = helper.getView(R.id.line_chart);
        initChart(lineChart, mContext, item.getActionHistories());
        // Titles containing "重量" plot the max weight; any other title plots the volume.
        setChartData(lineChart, mContext, item.getActionHistories(),item.getColorResId(),item.getTitle().contains("重量"));
        helper.setText(R.id.tv_name,item.getTitle());
        helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(item.getColorResId()));
    }

}
