/*
 * Shows a month of course sales, either for a whole team (trainerId -1) or for one trainer, as one
 * list of typed chart rows. initData reads trainerId, year and month from the launch extras, and
 * falls back to the current year and month. initWidget reads those values to set up the toolbar,
 * the row list, the month strip and the year picker, then starts the first load. Each load fetches
 * one month; its result is kept in trainerSaleData and turned into rows by setData. Segment taps
 * rebuild the rows from that kept result without a new request, while month and year changes fetch
 * again.
 */
package com.tortelin.trainer.assistant.ui.chart;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.chart.CourseSaleAdapter;
import com.tortelin.trainer.assistant.adapter.date.DateMonthAdapter;
import com.tortelin.trainer.assistant.databinding.ChartSaleDataBinding;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.MultipleCourseSaleChartItem;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.SalesAmountLight;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.SalesAmountTrainerLight;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.SalesSourceLight;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeQuotatio;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainerSaleData;
import com.tortelin.trainer.assistant.enums.CourseSaleChartItemType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TeamReportRequest;
import com.tortelin.trainer.assistant.http.request.TrainProgrammeRequest;
import com.tortelin.trainer.assistant.ui.coursePlan.CoursePlanContractDetailActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeListActivity;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrainerCourseSaleDataActivity extends BaseActivity {

    /**
     * One list reused for every render: setData clears and refills it, then hands it to the
     * adapter.
     */
    List<MultipleCourseSaleChartItem> multipleChartItems = new ArrayList<>();
    CourseSaleAdapter mAdapter;
    /**
     * Last parsed response, kept so switching segments can re-render it; it is null if parsing
     * failed.
     */
    TrainerSaleData trainerSaleData;

    DateMonthAdapter mDateMonthAdapter;

    private TimePickerView pvTime;

    /**
     * year is a four-digit string. year and month are joined into a "year-month-01" string for
     * each request and are passed on when opening a trainer's screen.
     */
    private String year, month;

    /**
     * Not reset on month or year changes, so newly loaded data is shown in the segment already
     * chosen.
     */
    int selectPos = 0;//0按教练或会员 1销售来源

    private ChartSaleDataBinding binding;

    /**
     * -1 marks the team view. It chooses the toolbar title, whether the menu appears, the segment
     * labels and which rows setData builds.
     */
    long trainerId = -1;

    /**
     * Shows a progress dialog that onFinish dismisses. On success it parses the quotation and
     * opens its contract detail screen, passing true. A response that arrives while the screen is
     * finishing is ignored.
     */
    private void getCourseQuotation(long quotationId) {
        showProgressDialog();
        TrainProgrammeRequest.getInstance().getCourseQuotation(aty, quotationId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (isFinishing()) return;
                TrainProgrammeQuotatio quotatio = JsonUtils.object(result, TrainProgrammeQuotatio.class);
                CoursePlanContractDetailActivity.getNewInstance(aty, quotatio, true);
            }
        });
    }

    /**
     * A null trainerId leaves the key out, so the new screen reads -1 and opens the team view. The
     * activity must be a BaseActivity, because it is cast to one to start the screen.
     */
    public static void getNewInstance(Activity activity, Long trainerId, String year, String month) {
        Bundle bundle = new Bundle();
        bundle.putString("year", year);
        bundle.putString("month", month);
        if (trainerId != null) bundle.putLong("trainerId", trainerId);
        ((BaseActivity) activity).showActivity(activity, TrainerCourseSaleDataActivity.class, bundle);
    }

    /**
     * Requests the sales for the first to the last day of the selected month, both worked out from
     * "year-month-01". For month "03" the string ends in "-03-01".
     */
    private void getTrainerSalesData() {
        // Cancels pending requests on the shared KJHttp instance, since month and year changes can
        // call this again before an earlier load returns.
        KJHttp.getInstance(null).cancelAll();
        // The loading state is cleared only by setData, after data has been built.
        binding.el.setErrorType(EmptyLayout.NETWORK_LOADING);
        TeamReportRequest.getInstance().getTrainerSalesData(aty, trainerId, DateUtils.getMonthFirstDay(year + "-" + month + "-" + "01", "yyyy-MM-dd"),
                DateUtils.getMonthLastDay(year + "-" + month + "-" + "01", "yyyy-MM-dd"), new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Skips parsing and rendering once the activity is finishing.
                        if (isFinishing()) return;
                        // If this parses to null, setData shows an error toast and the loading
                        // state stays visible.
                        trainerSaleData = JsonUtils.object(result, TrainerSaleData.class);
                        setData();
                    }
                });
    }

    /**
     * The picker shows only the year column. Its range runs from 2000 up to the current year.
     */
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Chosen years later than now are rejected, and year, month and the list stay
                // unchanged.
                if (date.getTime() > System.currentTimeMillis()) {
                    ViewInject.toastError("不允许大于当前时间");
                    return;
                }
                year = DateUtils.timestamp2Str(date.getTime(), "yyyy");
                // For the current year, the month strip is rebuilt from getYearMonth(year) and the
                // selection moves to the current month at index MM minus 1, so "07" selects
                // position 6. The strip is then scrolled to that month.
                if (year.equals(DateUtils.getNowTime("yyyy"))) {
                    mDateMonthAdapter.setNewData(DateMonthAdapter.getYearMonth(year));
                    month = DateUtils.getNowTime("MM");
                    mDateMonthAdapter.setSelectPos(Integer.parseInt(month) - 1);
                    binding.rvMonth.scrollToPosition(mDateMonthAdapter.getSelectPos());
                } else {
                    // For any other year, month keeps its previous value, so the same month of the
                    // chosen year is loaded.
                    mDateMonthAdapter.setNewData(DateMonthAdapter.getMonth());
                }
                binding.tvDate.setText(year + "年");
                getTrainerSalesData();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setRangDate(DateUtils.str2Calendar("2000", "yyyy"), DateUtils.str2Calendar(DateUtils.getNowTime("yyyy"), "yyyy"))
                .setType(new boolean[]{true, false, false, false, false, false})
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.colorFont1))
                .setSubmitColor(getResources().getColor(R.color.colorBlue))
                .setCancelText(getResources().getString(R.string.date)).build();
    }

    /**
     * Rows always start with a Summary and a Segment row. In the team view, segment 0 adds a
     * trainer title and one row per trainer. In the trainer view, segment 0 adds one row per
     * trainee with no title row. Segment 1 in both views adds a pie chart, a source title and one
     * row per sales source.
     */
    private void setData() {
        if (trainerSaleData == null) {
            ViewInject.toastError("数据错误");
            return;
        }
        // Cleared first, since the same list is refilled on every segment switch and every load.
        multipleChartItems.clear();
        multipleChartItems.add(new MultipleCourseSaleChartItem.Builder().itemType(CourseSaleChartItemType.Summary.value())
                .totalAmount(trainerSaleData.getTotalAmount()).totalCount(trainerSaleData.getTotalCount()).build());
        if (trainerId == -1) {//团队销售
            // The Segment row carries selectPos so the adapter can mark the active segment.
            multipleChartItems.add(new MultipleCourseSaleChartItem.Builder().itemType(CourseSaleChartItemType.Segment.value()).
                    segment1("按教练").segment2("销售来源").selectPos(selectPos).build());
            if (selectPos == 0) {//按教练
                multipleChartItems.add(new MultipleCourseSaleChartItem.Builder().itemType(CourseSaleChartItemType.SortByTrainerTitle.value()).build());
                for (SalesAmountLight salesAmountLight : trainerSaleData.getTrainerSalesAmount()
                        ) {
                    multipleChartItems.add(new MultipleCourseSaleChartItem.Builder().itemType(CourseSaleChartItemType.SortByTrainerItem.value())
                            .salesAmountLight(salesAmountLight).build());
                }
            } else {
                multipleChartItems.add(new MultipleCourseSaleChartItem.Builder().itemType(CourseSaleChartItemType.PieChart.value())
                        .salesSourceList(trainerSaleData.getSalesSourceList()).build());
                multipleChartItems.add(new MultipleCourseSaleChartItem.Builder().itemType(CourseSaleChartItemType.SourceTitle.value()).build());
                for (SalesSourceLight salesSourceLight : trainerSaleData.getSalesSourceList()
                        ) {
                    multipleChartItems.add(new MultipleCourseSaleChartItem.Builder().itemType(CourseSaleChartItemType.SourceItem.value())
                            .salesSourceLight(salesSourceLight).build());
                }
            }
        } else {
            // Same Segment row as the team view, but the first label switches to per-trainee rows.
            multipleChartItems.add(new MultipleCourseSaleChartItem.Builder().itemType(CourseSaleChartItemType.Segment.value()).
                    segment1("按会员").segment2("销售来源").selectPos(selectPos).build());
            if (selectPos == 0) {//按会员
                for (SalesAmountTrainerLight salesAmountTrainerLight : trainerSaleData.getTraineeSalesAmount()
                        ) {
                    multipleChartItems.add(new MultipleCourseSaleChartItem.Builder().itemType(CourseSaleChartItemType.TraineeDepositItem.value())
                            .salesAmountTrainerLight(salesAmountTrainerLight).build());
                }
            } else {
                multipleChartItems.add(new MultipleCourseSaleChartItem.Builder().itemType(CourseSaleChartItemType.PieChart.value())
                        .salesSourceList(trainerSaleData.getSalesSourceList()).build());
                multipleChartItems.add(new MultipleCourseSaleChartItem.Builder().itemType(CourseSaleChartItemType.SourceTitle.value()).build());
                for (SalesSourceLight salesSourceLight : trainerSaleData.getSalesSourceList()
                        ) {
                    multipleChartItems.add(new MultipleCourseSaleChartItem.Builder().itemType(CourseSaleChartItemType.SourceItem.value())
                            .salesSourceLight(salesSourceLight).build());
                }
            }
        }
        // The adapter gets the rebuilt list in full after every change.
        mAdapter.setNewData(multipleChartItems);
        // Clears the loading state that getTrainerSalesData set.
        if (binding.el != null)
            binding.el.dismiss();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing trainerId becomes -1, which selects the team view.
            trainerId = bundle.getLong("trainerId", -1l);
            year = bundle.getString("year");
            month = bundle.getString("month");
        }
        // With no year passed, month is also reset to the current one, so a passed month without a
        // year is not used.
        if (TextUtils.isEmpty(year)) {
            year = DateUtils.getNowTime("yyyy");
            month = DateUtils.getNowTime("MM");
        }
        binding.tvDate.setText(year + "年");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        // The title comes from the team or trainer string, and its text is copied into pageTitle.
        binding.toolbar.getToolbar().setTitle(trainerId == -1 ? R.string.team_sale_chart : R.string.sale_chart);
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        // Only the single-trainer view gets the menu, which opens the trainee list in COURSE_PLAN
        // mode.
        if (trainerId != -1) {
            binding.toolbar.setMenu(R.menu.add_menu, new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    TraineeListActivity.getNewInstance(aty,TraineeListActivity.COURSE_PLAN);
                    return false;
                }
            });
        }
        // Created empty; setData supplies the rows once data arrives.
        mAdapter = new CourseSaleAdapter(null);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The segment ids only change selectPos and rebuild from cached data. The cl and
                // cl_trainee ids belong to trainer and trainee rows, which need
                // getSalesAmountLight or getSalesAmountTrainerLight on the tapped item.
                switch (view.getId()) {
                    case R.id.tv_segment_1:
                        selectPos = 0;
                        setData();
                        break;
                    case R.id.tv_segment_2:
                        selectPos = 1;
                        setData();
                        break;
                    case R.id.cl:
                        // Drills into this same screen for the tapped trainer, keeping the current
                        // year and month.
                        getNewInstance(aty, mAdapter.getItem(position).getSalesAmountLight().getTrainerId(), year, month);
                        break;
                    case R.id.cl_trainee:
                        // Loads the tapped trainee's quotation and then opens its contract detail.
                        getCourseQuotation(mAdapter.getItem(position).getSalesAmountTrainerLight().getQuotationId());
                        break;
                    default:
                        break;
                }
            }
        });
        // The month strip starts with the months for the initial year. Its selection is month
        // minus 1, so "03" selects index 2.
        mDateMonthAdapter = new DateMonthAdapter(DateMonthAdapter.getYearMonth(year));
        binding.rvMonth.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvMonth.setAdapter(mDateMonthAdapter);
        mDateMonthAdapter.setSelectPos(Integer.parseInt(month) - 1);
        mDateMonthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped index becomes the selection, and index 0 is turned into month text
                // via Utils.getStr(1) before reloading.
                mDateMonthAdapter.setSelectPos(position);
                month = Utils.getStr(position + 1);
                getTrainerSalesData();
            }
        });
        // Scrolls so the selected month is visible when the screen opens.
        binding.rvMonth.scrollToPosition(mDateMonthAdapter.getSelectPos());
        binding.tvDate.setOnClickListener(this::onViewClicked);
        binding.ivDateArrow.setOnClickListener(this::onViewClicked);
        // Builds the year picker before the first load, so a tap on the date shows an existing
        // picker.
        initTimePicker();
        getTrainerSalesData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_date_arrow:
            case R.id.tv_date:
                // The picker opens on the currently selected year before it is shown.
                pvTime.setDate(DateUtils.str2Calendar(year, "yyyy"));
                pvTime.show();
                break;
        }
    }

    @Override
    public void setRootView() {
        // The binding is created here and is used by initData and initWidget, so it must exist
        // before either runs.
        binding = ChartSaleDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
