/*
 * Shows a trainee's body-check history as a list, a weight line chart and a date range, and lets
 * the user delete a record, open one, or pick two to compare. Records come from the launching
 * intent's extras when present, otherwise from BodyCheckRequest. Either way they end up in
 * dataInPage, which setUI pushes into the adapter, the date label and the chart. bodyCheckId and
 * compareBodyCheckId are the two selection slots, with -1 meaning empty. They are shared by the
 * item click handler, compare mode, delete and the compare button. EventBus is registered in
 * initData and unregistered in onDestroyView, so the two must stay paired.
 */
package com.tortelin.trainer.assistant.ui.bodyCheck;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.body.BodyCheckListAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BodyCheckHistoryListBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.domain.body.BodyCheckLight;
import com.tortelin.trainer.assistant.events.body.RefreshBodyCheckListEvent;
import com.tortelin.trainer.assistant.events.body.ReportAddViewBackEvent;
import com.tortelin.trainer.assistant.events.trainee.TraineeUpdateWeightEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.CipherUtils;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.BodyCheckRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.ui.schedule.ScheduleAddActivity;
import com.tortelin.trainer.assistant.ui.weight.WeightRecordActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BodyCheckListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Rows are drawn from dataInPage's list; its check mode decides whether tapping a row selects
     * it or opens it.
     */
    BodyCheckListAdapter adapter;
    CustomToolBar toolbar;
    RelativeLayout rlAdd;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    TextView tvDate;
    LineChart lineChart;
    TextView tvCompare;
    SuperTextView stvCompare;
    SuperTextView stvAddSchedule;

    SwitchButton sbOnlyMine;
    View vOnlyMine;

    private BodyCheckHistoryListBinding binding;
    /**
     * First comparison slot; -1 means empty. Before launching the comparison, the smaller of the
     * two ids is swapped into this slot.
     */
    private long bodyCheckId = -1;
    /**
     * Second comparison slot, also -1 when empty; a third pick is refused while both slots hold
     * ids.
     */
    private long compareBodyCheckId = -1;
    /**
     * Current records, treated as newest first: index 0 gives the end date and the rightmost chart
     * point, and the last index gives the start date and x = 0.
     */
    DataInPage<BodyCheckLight> dataInPage;
    /**
     * Assigned only when the launching intent carries extras, and used for every request and
     * navigation that needs the trainee id.
     */
    ClubTraineeInfo clubTraineeInfo;
    private List<BodyCheckLight> bodyCheckLightList;
    /**
     * Start and end of the shown range as yyyy-MM-dd, set by setUI and passed to the weight record
     * screen; both are empty strings when there are no records.
     */
    private String startDate;
    private String endDate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every view field is copied from the binding before initData runs, because initData wires
        // listeners on them at once; onDestroyView nulls them again.
        binding = BodyCheckHistoryListBinding.inflate(inflater, container, false);

        toolbar = binding.toolbar;
        rlAdd = binding.rlAdd;
        rvList = binding.rvList;
        srfList = binding.srfList;
        tvDate = binding.tvDate;
        lineChart = binding.lineChart;
        tvCompare = binding.tvCompare;
        stvCompare = binding.stvCompare;
        stvAddSchedule = binding.stvAddSchedule;
        sbOnlyMine = binding.onlyMine.sbOnlyMine;
        vOnlyMine = binding.onlyMine.getRoot();

        initData();

        return binding.getRoot();
    }

    public void initData() {
        pageTitle = "身体测试列表";
        // Registered here, which runs on every onCreateView, and unregistered in onDestroyView, so
        // each view lifetime holds one registration.
        EventBus.getDefault().register(this);
        adapter = new BodyCheckListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(adapter);
        // Child clicks cover three cases: the check icon toggles selection, delete asks for
        // confirmation first, and any other child selects in check mode or otherwise opens the
        // result screen for that record's id.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final BodyCheckLight bodyCheckLight = (BodyCheckLight) adapter.getData().get(position);
                if (view.getId() == R.id.iv_check) {
                    compareCheckId(bodyCheckLight);
                } else if (view.getId() == R.id.tv_delete) {
                    UIHelper.create().getHintDialog(_mActivity, "提示", "确定删除该体测报告？", new CallBack() {
                        @Override
                        public void finish(String result) {
                            super.finish(result);
                            delete(bodyCheckLight);
                        }
                    });
                } else {
                    if (((BodyCheckListAdapter) adapter).isShowCheck()) {
                        compareCheckId(bodyCheckLight);
                    } else {
                        start(BodyCheckResultFragment.newInstance(((BodyCheckLight) adapter.getData().get(position)).getId(), false, false));
                    }

                }

            }
        });
        // A non-empty record list passed in the extras lets the first render skip the network
        // request.
        Bundle bundle = _mActivity.getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = UserInfoManager.getInstance().getClubTraineeInfo();
            bodyCheckLightList = bundle.getParcelableArrayList("bodyCheckLightList");
        }
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });
        toolbar.getToolbar().setTitle(getString(R.string.body_test));
        srfList.setOnRefreshListener(this);
        lineChart.setNoDataText("");
        stvCompare.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                compare();
            }
        });
        stvAddSchedule.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                ScheduleAddActivity.getNewInstance(_mActivity, clubTraineeInfo);
            }
        });
        // With no list passed in, the records are fetched; otherwise the passed list is wrapped in
        // a DataInPage so setUI reads it the same way as a server response.
        if (bodyCheckLightList == null || bodyCheckLightList.size() == 0) {
            getBodyCheckList();
        } else {
            dataInPage = new DataInPage<>(1, 1, bodyCheckLightList);
            setUI();
        }

        // A capacity of 1 hides the only-mine switch row; the switch still gets its saved state
        // and listener below.
        if (UserInfoManager.getInstance().getCapacity() == 1) {
            vOnlyMine.setVisibility(View.GONE);
        }
        sbOnlyMine.setChecked(PreferUtils.getOnlyMineBodyCheck());
        // Each toggle saves the choice in preferences and then reloads the list.
        sbOnlyMine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferUtils.setOnlyMineBodyCheck(isChecked);
                getBodyCheckList();
            }
        });
        rlAdd.setOnClickListener(this::onViewClicked);
        tvCompare.setOnClickListener(this::onViewClicked);
        binding.llWeightRecord.setOnClickListener(this::onViewClicked);
    }

    public static BodyCheckListFragment newInstance() {
        return new BodyCheckListFragment();
    }

    /**
     * Shows the refresh spinner and fetches the trainee's records. On success it resets both
     * selection slots, since the new list may not contain the old ids, and re-renders. onFinish
     * stops the spinner only while the view still exists.
     */
    private void getBodyCheckList() {
        srfList.setRefreshing(true);

        BodyCheckRequest.getInstance().getBodyCheckList(_mActivity, clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // The response can arrive after the view is destroyed, when the view fields are
                // null; this check stops the update in that case.
                if (!isViewActive()) {
                    return;
                }
                // A null parse result leaves the previous data and selections untouched.
                dataInPage = (DataInPage<BodyCheckLight>) JsonUtils.object(content, new TypeToken<DataInPage<BodyCheckLight>>() {
                }.getType());
                if (dataInPage != null) {
                    bodyCheckId = -1;
                    compareBodyCheckId = -1;
                    setUI();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
                if (isViewActive()) {
                    srfList.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Refreshes the adapter, the date label and the chart from dataInPage. Example: records dated
     * 2021/05/03 (index 0) and 2021/01/10 (last) show "2021/01/10-2021/05/03". A single record
     * shows just its own date, yet its range still runs to today for the weight screen.
     */
    private void setUI() {
        if (!isViewActive()) {
            return;
        }
        adapter.setNewData(dataInPage.getData());
        if (dataInPage.getData().size() == 1) {
            tvDate.setText(DateUtils.timestamp2Str(dataInPage.getData().get(0).getCreateTs(), "yyyy/MM/dd"));
            startDate = DateUtils.timestamp2Str(dataInPage.getData().get(0).getCreateTs(), "yyyy-MM-dd");
            endDate = DateUtils.getNowTime("yyyy-MM-dd");
        } else if (dataInPage.getData().size() > 1) {
            tvDate.setText(DateUtils.timestamp2Str(dataInPage.getData().get(dataInPage.getData().size() - 1).getCreateTs(), "yyyy/MM/dd") + "-" + DateUtils.timestamp2Str(dataInPage.getData().get(0).getCreateTs(), "yyyy/MM/dd"));
            startDate = DateUtils.timestamp2Str(dataInPage.getData().get(dataInPage.getData().size() - 1).getCreateTs(), "yyyy-MM-dd");
            endDate = DateUtils.timestamp2Str(dataInPage.getData().get(0).getCreateTs(), "yyyy-MM-dd");
        } else {
            tvDate.setText("");
            startDate = "";
            endDate = "";
        }
        // initChart must run before setChartData, because the axis formatter and the label count
        // read the current dataInPage size.
        initChart();
        setChartData();
    }

    /**
     * Sets up the chart's look and gestures: horizontal drag and X-only scaling, a bottom X axis
     * of MM/dd labels, a left weight axis starting at 30, and no right axis, legend or
     * description.
     */
    private void initChart() {
        if (!isViewActive()) {
            return;
        }
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        // enable touch gestures
        lineChart.setTouchEnabled(true);
        // enable dragging and horizontal scaling
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setScaleXEnabled(true);
        lineChart.setPinchZoom(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴字体颜色
        xAxis.setTextColor(getResources().getColor(R.color.colorWhite40));
        //网格线
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        // At most 10 X labels; with 4 records it shows 4, and with 15 it caps at 10.
        xAxis.setLabelCount(dataInPage.getData().size() < 10 ? dataInPage.getData().size() : 10);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps an X value back to a record by reversing the index. With 3 records, x = 0
                // reads index 2, the oldest, and x = 2 reads index 0, the newest. Values that are
                // negative or past the end get no label.
                if (value >= 0) {
                    int position = (int) value;
                    if (position < dataInPage.getData().size()) {
                        return DateUtils.timestamp2Str(dataInPage.getData().get(dataInPage.getData().size() - position - 1).getCreateTs(), "MM/dd");
                    } else {
                        return "";
                    }
                } else {
                    return "";
                }
            }
        });
        //Y轴
        YAxis leftAxis = lineChart.getAxisLeft();
        // The axis always starts at 30, so weights are drawn against a fixed floor rather than the
        // lowest value in the data.
        leftAxis.setAxisMinimum(30);
        //网格线
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(false);
        //设置Y轴字体颜色
        leftAxis.setTextColor(getResources().getColor(R.color.colorWhite40));
        leftAxis.setGranularity(1f);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Utils.doubleSubZeroAndDot formats the value, and a kg suffix with a trailing
                // full-width space follows it.
                return Utils.doubleSubZeroAndDot((double) value) + "kg　";
            }
        });
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Builds one weight point per record, oldest first. If the chart already holds a data set, its
     * values are swapped in place and the chart is notified; otherwise a new styled data set is
     * created. With no records it returns before touching the chart.
     */
    private void setChartData() {
        ArrayList<Entry> values;
        if (dataInPage.getData() == null || dataInPage.getData().size() <= 0) {
            return;
        } else {
            values = new ArrayList<>();
            // Walks the list backwards so the entries are added in rising X order: with size 3, i
            // = 2 gives x = 0 and i = 0 gives x = 2.
            for (int i = dataInPage.getData().size() - 1; i >= 0; i--) {
                // getWeight returns a boxed value that is unboxed here for each record.
                Entry entry = new Entry(dataInPage.getData().size() - i - 1, (float) dataInPage.getData().get(i).getWeight().doubleValue());
                values.add(entry);
            }
        }
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            // Reusing the existing set keeps the styling from its first creation; only the points
            // change.
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
        } else {

            // create a dataset
            LineDataSet set1 = new LineDataSet(values, "");

            set1.setDrawIcons(false);
            //设置折线的颜色
            set1.setColor(_mActivity.getResources().getColor(R.color.colorGreen));
            set1.setLineWidth(1.5f);
            set1.setDrawCircleHole(false);
            set1.setDrawFilled(false);//是否显示阴影
            set1.setDrawCircles(true);//设置有圆点
            set1.setDrawValues(true);//设置是否显示数值
            set1.setValueTextColor(_mActivity.getResources().getColor(R.color.colorGreen));
            set1.setCircleColor(_mActivity.getResources().getColor(R.color.colorGreen));
            set1.setCircleRadius(2f);
            set1.setValueTextSize(14f);
            set1.setHighlightEnabled(false);//隐藏点和线的交点
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//画折现的样式
            // Loads the value font from the app's assets each time a new data set is made.
            set1.setValueTypeface(Typeface.createFromAsset(_mActivity.getAssets(), "DIN_Condensed_Bold.ttf"));
            // create a data object with the datasets
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            lineChart.setData(data);
            lineChart.invalidate();
        }

    }

    /**
     * Drops every view reference so that late HTTP callbacks fail the isViewActive check, then
     * unregisters from EventBus.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        toolbar = null;
        rlAdd = null;
        rvList = null;
        srfList = null;
        tvDate = null;
        lineChart = null;
        tvCompare = null;
        stvCompare = null;
        stvAddSchedule = null;
        sbOnlyMine = null;
        vOnlyMine = null;
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted on the main thread by other screens to ask for a reload, for example after a report
     * changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBodyCheckListEvent event) {
        getBodyCheckList();
    }

    /**
     * 比较数据
     */
    private void compare() {
        // Toggles check mode. Entering it clears both slots and all selected flags so that picks
        // start fresh. Leaving it only hides the compare button and leaves the ids as they are
        // until the next entry.
        adapter.setShowCheck(!adapter.isShowCheck());
        if (adapter.isShowCheck()) {
            bodyCheckId = -1;
            compareBodyCheckId = -1;
            for (BodyCheckLight item : adapter.getData()) {
                item.setSelected(false);
            }
            adapter.notifyDataSetChanged();
            tvCompare.setVisibility(View.VISIBLE);
            stvCompare.setCenterString("取消");
        } else {
            tvCompare.setVisibility(View.GONE);
            stvCompare.setCenterString("对比");
        }
    }

    /**
     * Fills or frees the two selection slots. Example: picking A fills bodyCheckId and picking B
     * fills compareBodyCheckId. Picking C then only shows a toast. Tapping A again frees
     * bodyCheckId, so the next pick, C, goes into that slot.
     */
    private void compareCheckId(BodyCheckLight bodyCheckLight) {
        // Tapping an already selected record deselects it and clears whichever slot held its id.
        if (bodyCheckLight.getId() == bodyCheckId || bodyCheckLight.getId() == compareBodyCheckId) {
            if (bodyCheckLight.getId() == bodyCheckId) {
                bodyCheckId = -1;
            } else {
                compareBodyCheckId = -1;
            }
            bodyCheckLight.setSelected(false);
            adapter.notifyDataSetChanged();
        } else {
            if (bodyCheckId != -1 && compareBodyCheckId != -1) {
                ViewInject.toastError("只能选择两个数据进行比较");
            } else {
                if (bodyCheckId == -1) {
                    bodyCheckId = bodyCheckLight.getId();
                } else {
                    compareBodyCheckId = bodyCheckLight.getId();
                }
                bodyCheckLight.setSelected(true);
                adapter.notifyDataSetChanged();

            }
        }
        // Runs after every branch so the compare button's visibility follows the adapter's check
        // mode.
        isShowCompare();
    }

    /**
     * Pull-to-refresh reloads the whole list, which also clears any selection.
     */
    @Override
    public void onRefresh() {
        getBodyCheckList();
    }

    /**
     * Shows the compare button only while the adapter is in check mode; it is re-applied each time
     * the fragment becomes visible.
     */
    private void isShowCompare() {
        if (adapter.isShowCheck()) {
            tvCompare.setVisibility(View.VISIBLE);
        } else {
            tvCompare.setVisibility(View.GONE);
        }
    }

    /**
     * Both visibility callbacks cast the host to BodyCheckIndexActivity to toggle its tiv view, so
     * this fragment must be hosted by that activity.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        ((BodyCheckIndexActivity)_mActivity).tiv.setVisibility(View.GONE);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // toolbar is null once the view has been destroyed, so the theme is re-applied only while
        // the view exists.
        if(toolbar != null)
            toolbar.setBlackTheme();
        isShowCompare();
        ((BodyCheckIndexActivity)_mActivity).tiv.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the add button, the weight record row and the compare button, which were wired to
     * this method in initData.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_weight_record:
                // Passes the date range that setUI computed from the shown records.
                WeightRecordActivity.getNewInstance(_mActivity, clubTraineeInfo.getId(), startDate, endDate);
                break;
            case R.id.rl_add:
                start(BodyCheckDetailInfoFragment2.newInstance(clubTraineeInfo));
                break;
            case R.id.tv_compare:
                // Both slots must be filled. If the ids were picked as 42 then 17, they are
                // swapped to 17 and 42, so the smaller id always comes first in the view and send
                // URLs and in the token.
                if (-1 != bodyCheckId && -1 != compareBodyCheckId) {
                    if (bodyCheckId > compareBodyCheckId) {
                        long temp = compareBodyCheckId;
                        compareBodyCheckId = bodyCheckId;
                        bodyCheckId = temp;
                    }
                    WebViewActivity.getNewInstance(_mActivity,
                            getString(R.string.body_check_diff),
                            String.format(WebViewActivity.bodyCheckUrl, bodyCheckId, compareBodyCheckId,
                                    CipherUtils.getViewRptToken(bodyCheckId, compareBodyCheckId), -1),
                            String.format(TraineeRequest.getInstance().sendDiffReportUrl,clubTraineeInfo.getClubId(),clubTraineeInfo.getId(),bodyCheckId, compareBodyCheckId),
                            bodyCheckId, compareBodyCheckId, clubTraineeInfo.getId().longValue());
                } else {
                    ViewInject.toastError("请选择两组数据进行对比");
                }
                break;
        }
    }

    /**
     * Deletes the record on the server. On success it removes the record from the adapter, frees
     * its selection slot if it held one, clears the chart and re-renders from dataInPage.
     */
    private void delete(final BodyCheckLight bodyCheckLight) {
        BodyCheckRequest.getInstance().deleteBodyCheck(_mActivity, bodyCheckLight.getId(), new HttpCallBack() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                if (!isViewActive()) {
                    return;
                }
                ViewInject.toast("删除成功");
                adapter.getData().remove(bodyCheckLight);
                adapter.notifyDataSetChanged();
                if (bodyCheckLight.getId() == bodyCheckId) {
                    bodyCheckId = -1;
                } else if (bodyCheckLight.getId() == compareBodyCheckId) {
                    compareBodyCheckId = -1;
                }
                // clear() empties the chart's data, so setChartData builds a fresh data set
                // instead of updating the old one.
                lineChart.clear();
                setUI();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /**
     * Callbacks and setUI use this to check that the fragment is attached and that the binding and
     * the fields they touch have not been nulled by onDestroyView.
     */
    private boolean isViewActive() {
        return binding != null && isAdded() && getContext() != null && tvDate != null && lineChart != null;
    }

    /**
     * Keeps the cached trainee in step with edits made on other screens. An empty birthday or a
     * weight of 0 leaves the stored value unchanged. The birthday is stored both as a timestamp
     * parsed with yyyy-MM-dd and as its original text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TraineeUpdateWeightEvent event) {
        if (!TextUtils.isEmpty(event.getBirthday())) {
            clubTraineeInfo.setBirthday(DateUtils.dateToUnixTimestamp(event.getBirthday(), "yyyy-MM-dd"));
            clubTraineeInfo.setBirthdayStr(event.getBirthday());
        }
        if (event.getWeight() != 0) {
            clubTraineeInfo.setWeight(event.getWeight());
        }
    }

    /**
     * On returning from the add-report view with no records (data is null or the list is empty),
     * the whole activity is closed instead of leaving the user on an empty list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReportAddViewBackEvent event) {
        if (dataInPage == null || dataInPage.getData().size() == 0) {
            _mActivity.finish();
        }
    }
}
