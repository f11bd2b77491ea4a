/*
 * Shows one trainee's past records for a single planned exercise, in three switchable views: a
 * record list, two charts, and the records that carry remarks or attachments. setRootView binds
 * the views, and initData reads the trainee id and action from the launch bundle, builds the three
 * adapters and calls getData. getData fetches the history and fills all three adapters from one
 * parsed list, then getMaxVal finds the highest weight and capacity rows and fills the summary
 * cards. Clicks on the cards, tabs and root are routed through onViewClicked, which scrolls to and
 * flashes a best row, swaps the visible RecyclerView, or closes the screen.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.TrainPlanActionCommentHistoryAdapter;
import com.tortelin.trainer.assistant.adapter.train.TrainPlanActionHistoryAdapterV2;
import com.tortelin.trainer.assistant.adapter.train.TrainPlanActionHistoryChartAdapter;
import com.tortelin.trainer.assistant.databinding.TrainActionHistoryBinding;
import com.tortelin.trainer.assistant.domain.train.ActionHistory;
import com.tortelin.trainer.assistant.domain.train.ActionHistoryChart;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.utils.ActionHistoryComparator;
import com.tortelin.trainer.assistant.utils.ActionHistoryDescComparator;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrainActionHistoryActivity extends BaseActivity {

    private TrainActionHistoryBinding binding;

    ConstraintLayout clCapacity;
    ConstraintLayout clWeight;
    EmptyLayout el;
    RecyclerView rv;
    RecyclerView rvChart;
    RecyclerView rvComment;
    TextView tvActionName;
    TextView tvChart;
    TextView tvComment;
    TextView tvDate;
    TextView tvList;
    TextView tvMaxCapacity;
    TextView tvMaxCapacityDate;
    TextView tvMaxWeight;
    TextView tvMaxWeightDate;
    TrainPlanActionHistoryAdapterV2 mAdapter;
    /**
     * Replaced by the parsed response on each success; the same list object is handed to the list
     * adapter and to both chart entries, and onViewClicked sorts it in place.
     */
    List<ActionHistory> actionHistories = new ArrayList<>();
    /**
     * Subset of actionHistories that has remarks or resource URLs; cleared and refilled on each
     * successful load.
     */
    List<ActionHistory> commentHistories = new ArrayList<>();

    TrainPlanActionCommentHistoryAdapter mCommentAdapter;

    /**
     * Index into the list adapter's data of the heaviest record, or -1 while none is found; unit
     * keeps "kg" unless a record with a larger weight supplies its own unit.
     */
    int maxWeightPos = -1;
    /**
     * Starts at 0 and is compared with a strict greater-than, so a record with weight 0 is never
     * selected.
     */
    double maxWeight = 0;
    String unit = "kg";

    /**
     * Same scheme as the weight fields, for the conquest weight shown as capacity.
     */
    int maxCapacityPos = -1;
    int maxCapacity = 0;

    TrainPlanActionHistoryChartAdapter mChartAdapter;
    List<ActionHistoryChart> actionHistoryCharts = new ArrayList<>();

    TrainPlanAction trainPlanAction;
    long traineeId;

    /**
     * Requests the history for traineeId and the action's id; onFinish dismisses the dialog and
     * shows the empty layout based on the list adapter's data.
     */
    private void getData() {
        TrainPlanRequest.getInstance().getTrainPlanHistoryAction(aty, traineeId, trainPlanAction.getActionId(),
                new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                        setNoDataUI(el, mAdapter.getData());
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // Stops before touching views or adapters once the activity is closing.
                        if (isFinishing()) {
                            return;
                        }
                        actionHistories = JsonUtils.listObject(t, new TypeToken<List<ActionHistory>>() {
                        }.getType());
                        mAdapter.setNewData(actionHistories);

                        commentHistories.clear();
                        for (ActionHistory history : actionHistories) {
                            // A record is dropped only when both remarks are empty and it has no
                            // resource URLs; empty remarks with 2 URLs is kept. getResourceUrls()
                            // is expected to be non-null here.
                            if (!(TextUtils.isEmpty(history.getRemarks()) && history.getResourceUrls().size() <= 0)) {
                                commentHistories.add(history);
                            }
                        }
                        mCommentAdapter.setNewData(commentHistories);

                        // Rebuilt on every load as two chart entries over the same records, each
                        // with its own title and colour (green, then orange).
                        actionHistoryCharts.clear();
                        ActionHistoryChart chart = new ActionHistoryChart();
                        chart.setTitle("最大重量变化");
                        chart.setColorResId(R.color.colorGreen);
                        chart.setActionHistories(actionHistories);
                        actionHistoryCharts.add(chart);

                        chart = new ActionHistoryChart();
                        chart.setTitle("最大容量变化");
                        chart.setColorResId(R.color.colorOrange9);
                        chart.setActionHistories(actionHistories);
                        actionHistoryCharts.add(chart);

                        mChartAdapter.setNewData(actionHistoryCharts);

                        // Runs last because it reads from the list adapter's data set just above.
                        getMaxVal();
                    }
                });
    }

    /**
     * Scans the list adapter's rows once; null values are skipped and ties keep the earliest
     * index. For weights [60, 80, 80], maxWeight ends at 80 with maxWeightPos 1, and that row's
     * time goes to the weight date label.
     */
    private void getMaxVal() {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getMaxWeight() != null) {
                if (maxWeight < mAdapter.getData().get(i).getMaxWeight()) {
                    maxWeight = mAdapter.getData().get(i).getMaxWeight();
                    maxWeightPos = i;
                    unit = mAdapter.getData().get(i).getMaxWeightUnit();
                    tvMaxWeightDate.setText(mAdapter.getData().get(i).getCompleteTime());
                }

            }

            if (mAdapter.getData().get(i).getConquestWeight() != null) {
                if (maxCapacity < mAdapter.getData().get(i).getConquestWeight()) {
                    maxCapacity = mAdapter.getData().get(i).getConquestWeight();
                    maxCapacityPos = i;
                    tvMaxCapacityDate.setText(mAdapter.getData().get(i).getCompleteTime());
                }

            }
        }
        // One record shows its own time; for three records the label reads time of row 2 + " - " +
        // time of row 0. An empty list leaves tvDate as it was.
        if (mAdapter.getData().size() == 1) {
            tvDate.setText(mAdapter.getData().get(0).getCompleteTime());
        } else if (mAdapter.getData().size() > 1) {
            tvDate.setText(mAdapter.getData().get(mAdapter.getData().size() - 1).getCompleteTime() + " - " + mAdapter.getData().get(0).getCompleteTime());
        }

        tvMaxWeight.setText(Utils.doubleSubZeroAndDot(maxWeight) + unit);
        // The capacity label uses the unit chosen by the weight scan.
        tvMaxCapacity.setText(maxCapacity + unit);

        // Passes the two indices, -1 when nothing qualified, so the adapter can mark those rows
        // before it redraws.
        mAdapter.setMaxCapacityPos(maxCapacityPos);
        mAdapter.setMaxWeightPos(maxWeightPos);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Writes the keys that initData reads back; aty must be a BaseActivity or the cast throws
     * ClassCastException.
     */
    public static void getNewInstance(Activity aty, long traineeId, TrainPlanAction trainPlanAction) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putParcelable("trainPlanAction", trainPlanAction);

        ((BaseActivity) aty).showActivity(aty, TrainActionHistoryActivity.class, bundle);
        aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out_2);
    }

    /**
     * Puts all three tabs back to the unselected grey style so the click handler only has to
     * highlight one.
     */
    private void reset() {
        tvList.setTextColor(getResources().getColor(R.color.colorFont2));
        tvList.setBackgroundResource(R.drawable.shape_grey_border_50);

        tvChart.setTextColor(getResources().getColor(R.color.colorFont2));
        tvChart.setBackgroundResource(R.drawable.shape_grey_border_50);

        tvComment.setTextColor(getResources().getColor(R.color.colorFont2));
        tvComment.setBackgroundResource(R.drawable.shape_grey_border_50);
    }

    @Override
    public void initData() {
        super.initData();
        pageTitle = "训练动作历史";

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
            trainPlanAction = bundle.getParcelable("trainPlanAction");
        }
        // The adapters start with no data and are filled by getData's callback; item spacing is
        // 25dp converted to pixels.
        mAdapter = new TrainPlanActionHistoryAdapterV2(null);
        rv.setLayoutManager(new LinearLayoutManager(aty));
        rv.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 25)));
        rv.setAdapter(mAdapter);

        mChartAdapter = new TrainPlanActionHistoryChartAdapter(null);

        rvChart.setLayoutManager(new LinearLayoutManager(aty));
        rvChart.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 25)));
        rvChart.setAdapter(mChartAdapter);

        mCommentAdapter = new TrainPlanActionCommentHistoryAdapter(null);
        rvComment.setLayoutManager(new LinearLayoutManager(aty));
        rvComment.setAdapter(mCommentAdapter);

        tvActionName.setText(trainPlanAction.getName());
        // A unit other than kg or lbs (case-insensitive) hides the chart tab and both best-value
        // cards.
        if (!trainPlanAction.getDoWeightUnit().equalsIgnoreCase("kg") && !trainPlanAction.getDoWeightUnit().equalsIgnoreCase("lbs")) {
            tvChart.setVisibility(View.GONE);
            clWeight.setVisibility(View.GONE);
            clCapacity.setVisibility(View.GONE);
        }
        // Called after the adapters exist, because the callback writes into all three.
        getData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // All six listeners call onViewClicked, which picks the action by view id.
        binding.tvList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.clWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.clCapacity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.vRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Scrolls to the best-capacity row and makes the adapter flash it in orange; the
            // weight case below does the same in green.
            case R.id.cl_capacity:
                rv.scrollToPosition(maxCapacityPos);
                mAdapter.setColor(R.color.colorOrange9);
                mAdapter.setFlickPos(maxCapacityPos);
                mAdapter.setFlick(true);
                break;
            case R.id.cl_weight:
                rv.scrollToPosition(maxWeightPos);
                mAdapter.setColor(R.color.colorGreen);
                mAdapter.setFlickPos(maxWeightPos);
                mAdapter.setFlick(true);
                break;
            case R.id.tv_chart:
                reset();
                // The chart and comment tabs sort the shared history list with
                // ActionHistoryComparator, and the list tab uses ActionHistoryDescComparator.
                Collections.sort(actionHistories, new ActionHistoryComparator());
                tvChart.setTextColor(getResources().getColor(R.color.colorWhite));
                tvChart.setBackgroundResource(R.drawable.selectable_blue_btn_50);

                rv.setVisibility(View.GONE);
                rvChart.setVisibility(View.VISIBLE);
                rvComment.setVisibility(View.GONE);
                // The empty layout follows whichever adapter is now visible.
                setNoDataUI(el, mChartAdapter.getData());
                break;
            case R.id.tv_comment:
                reset();
                Collections.sort(actionHistories, new ActionHistoryComparator());
                tvComment.setTextColor(getResources().getColor(R.color.colorWhite));
                tvComment.setBackgroundResource(R.drawable.selectable_blue_btn_50);

                rv.setVisibility(View.GONE);
                rvChart.setVisibility(View.GONE);
                rvComment.setVisibility(View.VISIBLE);
                setNoDataUI(el, mCommentAdapter.getData());
                break;
            case R.id.tv_list:
                reset();
                Collections.sort(actionHistories, new ActionHistoryDescComparator());
                tvList.setTextColor(getResources().getColor(R.color.colorWhite));
                tvList.setBackgroundResource(R.drawable.selectable_blue_btn_50);

                rv.setVisibility(View.VISIBLE);
                rvChart.setVisibility(View.GONE);
                rvComment.setVisibility(View.GONE);
                setNoDataUI(el, mAdapter.getData());
                break;
            case R.id.v_root:
                finish();
                // The same slide animation is used for both sides of the exit transition.
                aty.overridePendingTransition(R.anim.push_up_out_2, R.anim.push_up_out_2);
                break;
        }
    }

    @Override
    public void setRootView() {
        // Inflates the view binding and copies its views into fields that initData, getMaxVal and
        // the click handler use, so it must run before them.
        binding = TrainActionHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        tvActionName = binding.tvActionName;
        tvDate = binding.tvDate;
        tvMaxWeight = binding.tvMaxWeight;
        tvMaxWeightDate = binding.tvMaxWeightDate;
        clWeight = binding.clWeight;
        tvMaxCapacity = binding.tvMaxCapacity;
        tvMaxCapacityDate = binding.tvMaxCapacityDate;
        clCapacity = binding.clCapacity;
        tvList = binding.tvList;
        tvChart = binding.tvChart;
        tvComment = binding.tvComment;
        rv = binding.rv;
        rvChart = binding.rvChart;
        rvComment = binding.rvComment;
        el = binding.el;
    }
}
