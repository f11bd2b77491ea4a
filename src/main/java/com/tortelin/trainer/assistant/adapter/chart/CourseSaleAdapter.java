/*
 * Binds the rows of a course sales report list in which each row is one of eight registered view
 * types, each mapped to its own layout in the constructor. convert branches on the holder's view
 * type and fills that layout from the matching part of the item: segment labels, a pie of sales by
 * source, totals, ranked trainer rows, per-source rows, or trainee deposit cards. The pie slices
 * and the per-source swatches both take their colours from the shared chartColors palette, indexed
 * modulo its length of 11. Taps on segments, trainer rows and deposit cards are only registered
 * here as child click targets, and handling them is left to the listener set on the adapter.
 */
package com.tortelin.trainer.assistant.adapter.chart;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.MultipleCourseSaleChartItem;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.SalesSourceLight;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeCourseQuotation;
import com.tortelin.trainer.assistant.enums.CourseSaleChartItemType;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

public class CourseSaleAdapter  extends BaseMultiItemQuickAdapter<MultipleCourseSaleChartItem, BaseViewHolder> {

    /**
     * Each addItemType call pairs a CourseSaleChartItemType value with the layout inflated for
     * rows of that type, and convert must branch on the same values to fill those layouts.
     */
    public CourseSaleAdapter(List<MultipleCourseSaleChartItem> data) {
        super(data);

        addItemType(CourseSaleChartItemType.PieChart.value(), R.layout.item_pie_chart_2);
        addItemType(CourseSaleChartItemType.Segment.value(), R.layout.item_segment_2);
        addItemType(CourseSaleChartItemType.Summary.value(), R.layout.chart_sale_date_summary);
        addItemType(CourseSaleChartItemType.SortByTrainerTitle.value(), R.layout.chart_sale_trainer_title_item);
        addItemType(CourseSaleChartItemType.SourceTitle.value(), R.layout.chart_sale_source_title);

        addItemType(CourseSaleChartItemType.SortByTrainerItem.value(), R.layout.chart_sale_trainer_item);
        addItemType(CourseSaleChartItemType.SourceItem.value(), R.layout.chart_sale_source_item);

        addItemType(CourseSaleChartItemType.TraineeDepositItem.value(), R.layout.deposit_list_item);

    }

    /**
     * 分段item颜色
     */
    public int[] chartColors = {R.color.color1, R.color.color2, R.color.color3, R.color.color4, R.color.color5, R.color.color6, R.color.colorPink,
            R.color.colorYellow, R.color.colorPurple, R.color.colorRed, R.color.colorOrange};

    /**
     * Configures the pie before each data load. The hole is enabled but has radius 0 and no
     * transparent ring, so the pie is drawn solid. No description or legend is drawn, and touch
     * rotation and tap highlighting stay on.
     */
    private void initChart(PieChart mChart) {
        mChart.setDescription(null);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        // enable hole and configure
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setHoleRadius(0);
        mChart.setTransparentCircleRadius(0);
        // enable rotation of the chart by touch
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setDrawCenterText(true);
        mChart.setEntryLabelColor(Color.BLACK);
        mChart.setEntryLabelTextSize(12);
        mChart.getLegend().setEnabled(false);
    }

    /**
     * 设置数据
     */
    private void setChartData(PieChart pieChart, List<SalesSourceLight> list) {

        // Builds one slice per source in list order, with the colour list built in step, so slice
        // k and colour k line up.
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        // This is the palette offset. The first slice takes chartColors[4] and the next
        // chartColors[5]. After chartColors[10] the index wraps, so with 9 sources the ninth slice
        // takes chartColors[12 % 11], which is chartColors[1].
        int iii = 4;


        for (SalesSourceLight entry : list) {
            // Amounts of zero or below become zero-sized slices rather than being dropped. This
            // keeps slice positions and palette indexes aligned with the source order.
            if(entry.getTotalAmount() > 0){
                entries.add(new PieEntry((float) entry.getTotalAmount(), ""));
            }else{
                entries.add(new PieEntry(0,""));
            }
            colors.add(mContext.getResources().getColor(chartColors[iii%11]));
            iii ++;
        }

        //空数据
        if(list.size() == 0){
            entries.add(new PieEntry(100, ""));
            colors.add(mContext.getResources().getColor(R.color.colorLine));
        }

        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setSliceSpace(3f);
        pieDataSet.setSelectionShift(5f);
        colors.add(ColorTemplate.getHoloBlue());
        pieDataSet.setColors(colors);
        // Slice values are not drawn, the value text size is set to 0 below, and every entry label
        // is an empty string, so the pie shows only coloured segments.
        pieDataSet.setDrawValues(false);

        PieData pieData = new PieData(pieDataSet);

        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(0f);
        pieData.setValueTextColor(Color.BLACK);
        pieChart.setData(pieData);
        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.setCenterText("");
        // invalidate forces a redraw so the new data appears at once.
        pieChart.invalidate();
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultipleCourseSaleChartItem item) {

        // Each branch compares the view type with a CourseSaleChartItemType value. A type that
        // matches no branch, such as the two title rows, keeps its layout's static content.
        if (baseViewHolder.getItemViewType() == CourseSaleChartItemType.Segment.value()) {
            baseViewHolder.setText(R.id.tv_segment_1, item.getSegment1());
            baseViewHolder.setText(R.id.tv_segment_2, item.getSegment2());

            baseViewHolder.setText(R.id.tv_segment_1_selected, item.getSegment1());
            baseViewHolder.setText(R.id.tv_segment_2_selected, item.getSegment2());

            // A selectPos of 0 shows the selected overlay over the first label. Any other value,
            // not just 1, selects the second.
            if(item.getSelectPos() == 0){
                baseViewHolder.setVisible(R.id.tv_segment_1_selected, true);
                baseViewHolder.setVisible(R.id.tv_segment_2_selected, false);
            }else{
                baseViewHolder.setVisible(R.id.tv_segment_1_selected, false);
                baseViewHolder.setVisible(R.id.tv_segment_2_selected, true);
            }

            // Registering the two labels routes their taps to the adapter's child click listener.
            baseViewHolder.addOnClickListener(R.id.tv_segment_1)
                    .addOnClickListener(R.id.tv_segment_2);

        } else if (baseViewHolder.getItemViewType() == CourseSaleChartItemType.PieChart.value()) {
            PieChart pieChart = baseViewHolder.getView(R.id.pieChart);
            // initChart runs on every bind before the data is set, so a reused chart view is given
            // the same settings again.
            initChart(pieChart);
            setChartData(pieChart, item.getSalesSourceList());


        } else if (baseViewHolder.getItemViewType() == CourseSaleChartItemType.Summary.value()) {
            // The amount and the count are each drawn as a large number at size 35 in one colour,
            // followed by a smaller unit at size 16 in another colour.
            TextView tvSaleAmount = baseViewHolder.getView(R.id.tv_sale_amount);
            tvSaleAmount.setText(new SpanUtils()
                    .append(item.getTotalAmount() + "")
                    .setFontSize(35, true)
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont4))
                    .append("元")
                    .setFontSize(16, true)
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                    .create());

            TextView tvContractNum = baseViewHolder.getView(R.id.tv_contract_num);
            tvContractNum.setText(new SpanUtils()
                    .append(item.getTotalCount() + "")
                    .setFontSize(35, true)
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont4))
                    .append("单")
                    .setFontSize(16, true)
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                    .create());

        } else if (baseViewHolder.getItemViewType() == CourseSaleChartItemType.SortByTrainerItem.value()) {
            SuperTextView stv = baseViewHolder.getView(R.id.stv_num);
            // The rank shown is the adapter position minus 2, so positions 3, 4 and 5 show 1, 2
            // and 3 and get the three highlighted badge colours. Later rows make the badge
            // INVISIBLE, which keeps its space, and show the plain number in tv_num instead.
            stv.setCenterString((baseViewHolder.getAdapterPosition() - 2) + "");
            stv.setVisibility(View.VISIBLE);
            baseViewHolder.setVisible(R.id.tv_num, false);
            if (baseViewHolder.getAdapterPosition() == 3) {
                stv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorFont27));
                stv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorFont27));
                stv.setCenterTextColor(mContext.getResources().getColor(R.color.colorWhite));
            } else if (baseViewHolder.getAdapterPosition() == 4) {
                stv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorFont28));
                stv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorFont28));
                stv.setCenterTextColor(mContext.getResources().getColor(R.color.colorWhite));
            } else if (baseViewHolder.getAdapterPosition() == 5) {
                stv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorFont29));
                stv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorFont29));
                stv.setCenterTextColor(mContext.getResources().getColor(R.color.colorWhite));
            } else {
                stv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorWhite));
                stv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorWhite));
                stv.setCenterTextColor(mContext.getResources().getColor(R.color.colorFont1));
                stv.setVisibility(View.INVISIBLE);
                baseViewHolder.setVisible(R.id.tv_num, true);
                baseViewHolder.setText(R.id.tv_num, (baseViewHolder.getAdapterPosition() - 2)+"");
            }
            // useShape applies the colours set just above. Every branch sets them, so a reused row
            // never keeps an earlier rank's badge colour.
            stv.useShape();

            ImageTextView itvHead = baseViewHolder.getView(R.id.itv_head);
            itvHead.setImage(item.getSalesAmountLight().getTrainerPhoto(), item.getSalesAmountLight().getTrainerName());

            baseViewHolder.setText(R.id.tv_name,  item.getSalesAmountLight().getTrainerName() );
            baseViewHolder.setText(R.id.tv_count, item.getSalesAmountLight().getTotalCount() +"单");
            baseViewHolder.setText(R.id.tv_amount, item.getSalesAmountLight().getTotalAmount() +"元");

            // Taps anywhere on the row container are routed to the adapter's child click listener.
            baseViewHolder.addOnClickListener(R.id.cl);

        } else if (baseViewHolder.getItemViewType() == CourseSaleChartItemType.SourceItem.value()) {
            // The swatch has 2 dp corners and takes its colour from the adapter position modulo
            // 11, not from the slice index. A source row at position p therefore matches the pie
            // slice with colour chartColors[(4 + k) % 11] only when p % 11 equals (4 + k) % 11.
            // For example, position 4 matches the first slice.
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 2))
                    .setSolidColor(mContext.getResources().getColor(chartColors[baseViewHolder.getAdapterPosition() % 11]))
                    .build();
            baseViewHolder.getView(R.id.v_color).setBackground(drawable);
            baseViewHolder.setText(R.id.tv_name,  item.getSalesSourceLight().getSourceName() );
            baseViewHolder.setText(R.id.tv_count, item.getSalesSourceLight().getTotalCount() +"单");
            baseViewHolder.setText(R.id.tv_amount, item.getSalesSourceLight().getTotalAmount() +"元");

        } else if (baseViewHolder.getItemViewType() == CourseSaleChartItemType.TraineeDepositItem.value()) {

            RelativeLayout rl_online = baseViewHolder.getView(R.id.rl_online);
            // The online block is shown only when the source id is present and equals -999. The
            // null check comes first because unboxing a null id for the comparison would throw.
            if ((item.getSalesAmountTrainerLight().getSourceId()!= null) && (item.getSalesAmountTrainerLight().getSourceId() == -999)) {
                rl_online.setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.tv_order_num, item.getSalesAmountTrainerLight().getTrainingContractNo());
                // Each count is cut to a whole number with intValue, giving text such as
                // 使用（3）已退（1）剩余（6）.
                baseViewHolder.setText(R.id.tv_order_detail, "使用（" + item.getSalesAmountTrainerLight().getUseCount().intValue() + "）已退（" + item.getSalesAmountTrainerLight().getRefundCount().intValue() + "）剩余（" + item.getSalesAmountTrainerLight().getRemainingCount().intValue() + "）");

            }else{
                // Setting GONE on every other card matters because a reused view may still show
                // the block from an online card.
                rl_online.setVisibility(View.GONE);
            }

            ImageTextView itvHead = baseViewHolder.getView(R.id.itv_head);
            itvHead.setImage(item.getSalesAmountTrainerLight().getTraineePhoto(), item.getSalesAmountTrainerLight().getTraineeName());
            // The phone is appended after the name only when it has more than 9 characters. A
            // shorter, empty or null phone leaves the name alone.
            if(!TextUtils.isEmpty(item.getSalesAmountTrainerLight().getTraineePhone()) && item.getSalesAmountTrainerLight().getTraineePhone().length() > 9){
                baseViewHolder.setText(R.id.tv_name, item.getSalesAmountTrainerLight().getTraineeName() + " " + item.getSalesAmountTrainerLight().getTraineePhone());
            }else{
                baseViewHolder.setText(R.id.tv_name, item.getSalesAmountTrainerLight().getTraineeName());
            }

            baseViewHolder.setText(R.id.tv_amount, "￥" + item.getSalesAmountTrainerLight().getTotalAmount());
            StringBuilder courseBuilder = new StringBuilder();
            int n=0;
            for( TrainProgrammeCourseQuotation q :item.getSalesAmountTrainerLight().getCourseQuotations()){
                courseBuilder.append(q.getCourseName()+" x"+q.getCourseCount()+"　￥"+q.getCoursePrice());
                n ++;
                if(n < item.getSalesAmountTrainerLight().getCourseQuotations().size()){
                    courseBuilder.append("\n");
                }
            }
            // With no quotations the builder stays empty, and the field shows -- instead of a
            // blank.
            if(courseBuilder.length() == 0){
                baseViewHolder.setText(R.id.tv_course,"--");
            }else{
                baseViewHolder.setText(R.id.tv_course, courseBuilder.toString());
            }

            baseViewHolder.setText(R.id.tv_seller, "主销售人：" + item.getSalesAmountTrainerLight().getTrainerName());
            // An empty or null sale date is shown as -- after the label.
            if(TextUtils.isEmpty(item.getSalesAmountTrainerLight().getSalesDateStr())){

                baseViewHolder.setText(R.id.tv_date, "销售日期：--");
            }else{
                baseViewHolder.setText(R.id.tv_date, "销售日期：" + item.getSalesAmountTrainerLight().getSalesDateStr());
            }
            // Taps on the card are routed to the adapter's child click listener.
            baseViewHolder.addOnClickListener(R.id.cl_trainee);
        }

    }

}
