/*
 * Shows one trainee's test and assessment reports as a list, one tab per report type, with a
 * body-weight trend line drawn from the reports. Each tab change, refresh gesture or toggle of the
 * own-reports switch goes through getData, which replaces the list. Only on the first tab is the
 * chart rebuilt, through setChartData. A tap on a row opens the report's detail, or, in comparison
 * mode, marks the row as one of two picks. The two picked body-check ids, kept in bodyCheckId and
 * compareBodyCheckId with -1 meaning empty, feed the comparison web page.
 */
package com.tortelin.trainer.assistant.ui.comprehensive;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.test.TestDataListAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.ComprehensiveDataListBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.domain.comprehensive.ComprehensiveLight;
import com.tortelin.trainer.assistant.domain.comprehensive.ComprehensiveReport;
import com.tortelin.trainer.assistant.enums.ComprehensiveType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.CipherUtils;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ComprehensiveRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.ui.schedule.ScheduleAddActivity;
import com.tortelin.trainer.assistant.ui.weight.WeightRecordActivity;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the swipe-refresh listener for srfList, registered in initWidget, so a pull-down
 * runs onRefresh and then getData.
 */
public class ComprehensiveDataListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private ComprehensiveDataListBinding binding;
    /**
     * Starts empty and is filled by setNewData in getData; its select flag is the comparison-mode
     * switch read by the row clicks and isShowCompare.
     */
    TestDataListAdapter mAdapter;
    /**
     * Tab positions here are turned into a report type by ComprehensiveType.tabValueOf in getData,
     * so the order must match that mapping; index 0 is the tab that drives the chart.
     */
    private String[] mTabTitles = {"全部", "身体测试", "静态评估", "动态评估", "体适能评估", "FMS测试"};

    ClubTraineeInfo clubTraineeInfo;

    /**
     * Last parsed list response; setChartData reads its data, so it must be set before that method
     * runs.
     */
    DataInPage<ComprehensiveLight> dataInPage;

    /**
     * Reports from the last first-tab response that carry a weight, newest first, as the server
     * order is kept; both the chart entries and the x-axis label formatter index into it.
     */
    List<ComprehensiveLight> comprehensiveLights = new ArrayList<>();

    /**
     * Date range handed to WeightRecordActivity; both stay null until the first first-tab response
     * is charted.
     */
    String startDate;
    String endDate;


    /**
     * The caller must be a BaseActivity, or the cast throws; the trainee travels in the bundle
     * under the key initData reads back.
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) aty).showActivity(aty, ComprehensiveDataListActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
        }
        // The adapter's data may be read in getData's onFinish before any response arrives.
        mAdapter = new TestDataListAdapter(null);
        binding.rvList.setLayoutManager(new LinearLayoutManager(aty));
        binding.rvList.setAdapter(mAdapter);
        // Both branches index the adapter by the clicked position, so they act on whatever list is
        // shown at the time of the click.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cl_item:
                        // In comparison mode a tap picks or unpicks the row's body-check id;
                        // otherwise it loads the report by its own id.
                        if (mAdapter.isSelect()
                        ) {
                            compareCheckId(mAdapter.getItem(position).getBodyCheckId(), position);
                        } else {
                            getDetail(mAdapter.getItem(position).getId());
                        }
                        break;
                    case R.id.tv_delete:
                        // Deletion runs only from the dialog's confirm callback, and it uses the
                        // position captured at click time.
                        UIHelper.create().getHintDialog(aty, "提醒", "确认删除该报告？", new CallBack() {
                            @Override
                            public void finish(String data) {
                                super.finish(data);
                                delete(position, mAdapter.getItem(position).getId());
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        // Adding tabs before the listener is attached keeps the first tab's automatic selection
        // from firing getData; the explicit call at the end loads the data once.
        for (int i = 0; i < mTabTitles.length; i++) {
            binding.tl.addTab(binding.tl.newTab().setText(mTabTitles[i]));
        }
        // Reselecting the current tab does nothing, so a reload of the same tab needs the
        // pull-down refresh.
        binding.tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.sbOnlyMine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getData();
            }
        });
        initChart();
        binding.tvCompare.setOnClickListener(this::onViewClicked);
        binding.llWeightRecord.setOnClickListener(this::onViewClicked);
        binding.tvAddSchedule.setOnClickListener(this::onViewClicked);
        binding.tvAdd.setOnClickListener(this::onViewClicked);
        binding.tvAddCompare.setOnClickListener(this::onViewClicked);
        // First load; it needs clubTraineeInfo from the bundle, as getData reads its id.
        getData();
    }


    /**
     * The row is removed locally by position only after the server reports success; the progress
     * dialog is closed in onFinish, whatever the outcome.
     */
    private void delete(int position, Long id) {
        showProgressDialog();
        ComprehensiveRequest.getInstance().delete(aty, id, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                ViewInject.toast("删除成功");
                mAdapter.remove(position);
            }
        });
    }

    /**
     * -1 marks an empty slot; the slots fill in order, first bodyCheckId, then compareBodyCheckId.
     */
    private long bodyCheckId = -1L;
    private long compareBodyCheckId = -1L;

    private void compareCheckId(Long bodyCheckId, int position) {
        if (bodyCheckId == null) {
            ViewInject.toast("id为空");
            return;
        }
        // The boxed id is unboxed for these == tests, so equal values match. A second tap on a
        // picked row frees its slot. For example, with picks 5 and 9, tapping row 5 sets
        // bodyCheckId back to -1 and leaves 9.
        if (bodyCheckId == this.bodyCheckId || bodyCheckId == this.compareBodyCheckId) {
            if (bodyCheckId == this.bodyCheckId) {
                this.bodyCheckId = -1L;
            } else {
                this.compareBodyCheckId = -1L;
            }

            mAdapter.getItem(position).setSelected(false);
            mAdapter.notifyDataSetChanged();
            isShowCompare();
            return;
        }
        // Both slots are full, so a third pick is refused and no row changes.
        if (this.bodyCheckId != -1L && this.compareBodyCheckId != -1L) {
            ViewInject.toastError("只能选择两个数据进行比较");
            isShowCompare();
            return;
        }
        // The first free slot takes the id; after freeing slot one, the next pick refills slot
        // one, not slot two.
        if (this.bodyCheckId == -1L) {
            this.bodyCheckId = bodyCheckId;
        } else {
            this.compareBodyCheckId = bodyCheckId;
        }
        mAdapter.getItem(position).setSelected(true);
        mAdapter.notifyDataSetChanged();
        isShowCompare();
    }

    /**
     * Every list load goes through here, from the first load, tab changes, the switch and
     * pull-down refresh.
     */
    private void getData() {
        // Cancelling comes before the new request is queued, so only older pending requests are
        // hit, not this one.
        KJHttp.getInstance(null).cancelAll();
        binding.srfList.setRefreshing(true);

        ComprehensiveRequest.getInstance().getList(aty,
                clubTraineeInfo.getId(),
                ComprehensiveType.tabValueOf(binding.tl.getSelectedTabPosition()).value(),
                binding.sbOnlyMine.isChecked(),
                new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                        if (binding.srfList != null) {
                            binding.srfList.setRefreshing(false);
                        }
                        // Runs after success or failure, so the empty view matches whatever the
                        // adapter holds after the call.
                        setNoDataUI(binding.el, mAdapter.getData());

                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // Returns early without touching the list or chart when this view is null.
                        if (binding.tvDate == null) {
                            return;
                        }
                        dataInPage = JsonUtils.object(t, new TypeToken<DataInPage<ComprehensiveLight>>() {
                        }.getType());
                        if (dataInPage != null) {
                            mAdapter.setNewData(dataInPage.getData());
                        }
                        // The chart tracks all report types, so it is rebuilt only from the
                        // unfiltered first-tab response; other tabs leave the last chart as it
                        // was.
                        if (binding.tl.getSelectedTabPosition() == 0) {
                            setChartData();
                        }
                    }
                });


    }

    /**
     * Fetches the full report and opens the detail screen with it; the flag false is passed as the
     * last argument.
     */
    private void getDetail(Long id) {
        showProgressDialog();
        ComprehensiveRequest.getInstance().getDetail(aty, id, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ComprehensiveReport comprehensiveReport = JsonUtils.object(t, ComprehensiveReport.class);
                // The trainee is passed along with the report's comprehensive part.
                ComprehensiveDataDetailActivity.getNewInstance(aty, clubTraineeInfo, comprehensiveReport.getComprehensive(), false);
            }
        });
    }

    /**
     * Sets the chart style once; the data comes later from setChartData.
     */
    private void initChart() {
        binding.lineChart.setDrawGridBackground(false);
        binding.lineChart.getDescription().setEnabled(false);
        binding.lineChart.setTouchEnabled(true);
        binding.lineChart.setDragEnabled(true);
        // setScaleEnabled(false) turns off zoom on both axes, and the next call turns horizontal
        // zoom back on, so this order gives x-only zoom.
        binding.lineChart.setScaleEnabled(false);
        binding.lineChart.setScaleXEnabled(true);
        binding.lineChart.setPinchZoom(false);

        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(R.color.colorWhite40));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1);//最小间隔
        // At this point the list is still empty, so this gives 0 labels; setChartData sets the
        // real count, capped at 10.
        xAxis.setLabelCount(comprehensiveLights.size() < 10 ? comprehensiveLights.size() : 10);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // entries are plotted oldest first, the list is newest first
                if (value >= 0 && (int) value < comprehensiveLights.size()) {
                    // The x value counts from the oldest entry, so it is mirrored into the
                    // newest-first list. With 3 weighted reports, x=0 maps to index 3-0-1=2, the
                    // oldest, and x=2 maps to index 0. Values outside the list get an empty label.
                    return DateUtils.str2Str(comprehensiveLights.get(comprehensiveLights.size() - (int) value - 1).getCreateTime(), "yyyy-MM-dd", "MM/dd");
                } else {
                    return "";
                }

            }
        });


        // Despite its name, this variable holds the left axis, which is the only y axis shown; the
        // right axis is turned off below.
        YAxis axisRight = binding.lineChart.getAxisLeft();
        // The weight scale is pinned to start at 30.
        axisRight.setAxisMinimum(30);
        axisRight.setDrawGridLines(false);
        axisRight.setGranularityEnabled(true);
        axisRight.setDrawLabels(true);
        axisRight.setDrawAxisLine(false);
        axisRight.setTextColor(getResources().getColor(R.color.colorWhite40));
        axisRight.setGranularity(1);
        axisRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels read as weights in kg, formatted by Utils.doubleSubZeroAndDot; the
                // full-width space pads the label away from the plot.
                return Utils.doubleSubZeroAndDot((double) value) + "kg　";
            }
        });


        binding.lineChart.getAxisRight().setEnabled(false);

        Legend l = binding.lineChart.getLegend();
        l.setEnabled(false);

    }

    /**
     * Keeps only reports with a weight, sets the date range for the weight-record screen and fills
     * the single line dataset. It returns early, leaving the old chart, when no list has been
     * parsed.
     */
    private void setChartData() {
        if (dataInPage == null || dataInPage.getData() == null) {
            return;
        }
        // Cleared on each call so the formatter and entries always see the latest response only.
        comprehensiveLights.clear();
        for (ComprehensiveLight comprehensiveLight : dataInPage.getData()) {
            if (comprehensiveLight.getWeight() != null) {
                comprehensiveLights.add(comprehensiveLight);
            }
        }
        // One report gives a range from its date to today; several give oldest to newest, since
        // the list is newest first; none gives empty strings.
        if (comprehensiveLights.size() == 1) {
            startDate = comprehensiveLights.get(0).getCreateTime();
            endDate = DateUtils.getNowTime("yyyy-MM-dd");
        } else if (comprehensiveLights.size() > 1) {
            startDate = comprehensiveLights.get(comprehensiveLights.size() - 1).getCreateTime();
            endDate = comprehensiveLights.get(0).getCreateTime();
        } else {
            startDate = "";
            endDate = "";
        }
        binding.lineChart.getXAxis().setLabelCount(comprehensiveLights.size() < 10 ? comprehensiveLights.size() : 10);
        ArrayList<Entry> values = new ArrayList<>();
        // Walks the list backwards so x runs 0..n-1 from oldest to newest. For 3 reports, i=2
        // becomes x=0 and i=0 becomes x=2, matching the label formatter.
        for (int i = comprehensiveLights.size() - 1; i >= 0; i--) {

            values.add(new Entry(comprehensiveLights.size() - i - 1, (float) comprehensiveLights.get(i).getWeight().doubleValue()));
        }
        // Once a dataset exists, only its values are swapped and the chart is told to recompute,
        // so the styling below is applied just once.
        if (binding.lineChart.getData() != null && binding.lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) binding.lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            binding.lineChart.getData().notifyDataChanged();
            binding.lineChart.notifyDataSetChanged();
            binding.lineChart.invalidate();
        } else {
            LineDataSet set1;
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setColor(aty.getResources().getColor(R.color.colorGreen));
            // line thickness
            set1.setLineWidth(1.5f);
            set1.setDrawCircleHole(false);
            set1.setDrawFilled(false);

            set1.setDrawCircles(true);
            set1.setDrawValues(true);

            set1.setValueTextColor(aty.getResources().getColor(R.color.colorGreen));
            set1.setCircleColor(aty.getResources().getColor(R.color.colorGreen));
            set1.setCircleRadius(2.0f);
            set1.setValueTextSize(14);
            set1.setHighlightEnabled(false);
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setValueTypeface(Typeface.createFromAsset(aty.getAssets(), "DIN_Condensed_Bold.ttf"));
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);


            // set data
            binding.lineChart.setData(data);
            binding.lineChart.invalidate();
        }

    }

    /**
     * Sets up the toolbar, the back arrow that closes the screen, and the refresh listener. The
     * empty no-data text keeps the chart area blank before data arrives.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.getToolbar().setTitle("测试评估");
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.srfList.setOnRefreshListener(this);
        binding.lineChart.setNoDataText("");
    }

    /**
     * Pull-down refresh reloads the list for the current tab and switch state.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Brings the compare button's visibility in line with the adapter's mode each time the screen
     * returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isShowCompare();
    }

    /**
     * Shared click handler for the buttons wired in initData.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_weight_record:
                // startDate and endDate are null until the first chart build, and empty when no
                // report has a weight.
                WeightRecordActivity.getNewInstance(aty, clubTraineeInfo.getId(), startDate, endDate);
                break;
            case R.id.tv_add_schedule:
                ScheduleAddActivity.getNewInstance(aty, clubTraineeInfo);
                break;
            case R.id.tv_add:
                SelectComprehensiveProjectActivity.getNewInstance(aty, clubTraineeInfo);
                break;
            case R.id.tv_compare:
                // Turning comparison mode on clears both picked ids, so each session starts with
                // two free slots.
                mAdapter.setSelect(!mAdapter.isSelect());
                if (mAdapter.isSelect()) {
                    bodyCheckId = -1L;
                    compareBodyCheckId = -1L;
                    binding.tvCompare.setText("取消对比");
                } else {
                    binding.tvCompare.setText("体测对比");
                }
                isShowCompare();

                break;
            case R.id.tv_add_compare:
                // Opening the comparison needs both slots filled.
                if (bodyCheckId == -1L || compareBodyCheckId == -1L) {
                    ViewInject.toastError("请选择两组数据进行对比");
                    return;
                }
                // the smaller id goes first
                if (bodyCheckId > compareBodyCheckId) {
                    long temp = bodyCheckId;
                    bodyCheckId = compareBodyCheckId;
                    compareBodyCheckId = temp;
                }
                // After the swap the ids go in ascending order into the page URL, with a token
                // built from the same pair and a trailing -1. They also go into the send URL with
                // the club and trainee ids, and are passed as plain arguments.
                WebViewActivity.getNewInstance(aty,
                        getString(R.string.body_check_diff),
                        String.format(WebViewActivity.bodyCheckUrl,
                                bodyCheckId,
                                compareBodyCheckId,
                                CipherUtils.getViewRptToken(bodyCheckId, compareBodyCheckId),
                                -1
                        ),
                        String.format(
                                TraineeRequest.getInstance().sendDiffReportUrl,
                                clubTraineeInfo.getClubId(),
                                clubTraineeInfo.getId(),
                                bodyCheckId,
                                compareBodyCheckId
                        ),
                        bodyCheckId,
                        compareBodyCheckId,
                        clubTraineeInfo.getId());

                break;
            default:
                break;
        }
    }

    /**
     * The button that opens the comparison shows only in comparison mode; it is called after every
     * pick, mode change and resume.
     */
    private void isShowCompare() {
        if (mAdapter.isSelect()) {
            binding.tvAddCompare.setVisibility(View.VISIBLE);
        } else {
            binding.tvAddCompare.setVisibility(View.GONE);
        }
    }

    /**
     * The binding is assigned only here, and initData and initWidget both use it, so this must
     * have run before them.
     */
    @Override
    public void setRootView() {
        binding = ComprehensiveDataListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
