/*
 * Hosts a filter panel for a trainee list with three dropdowns: sort order, add-time range and
 * body-check-time range. Each header click opens one panel through the base class's showFilterView
 * and seeds it from the saved condition object. The confirm, reset and item-pick handlers write
 * into that same clubTraineeSearchCondition, save it to preferences under slot 2, and post
 * RefreshTraineeListEvent so the list can reload. The integer pos records which panel is open (0
 * sort, 1 add time, 2 body check) and decides which fields each button changes.
 */
package com.tortelin.trainer.assistant.ui.trainee;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.TraineeListPossiblePrivateMemberBinding;
import com.tortelin.trainer.assistant.events.trainee.RefreshTraineeListEvent;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.trainee.filter.BaseFilterFragment;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.widget.WidgetFilterView;

import org.greenrobot.eventbus.EventBus;

public class TraineeFilterPossiblePrivateMemberFragment extends BaseFilterFragment {

    private TraineeListPossiblePrivateMemberBinding binding;

    /**
     * Takes no arguments, so every instance reads its starting state from the preferences slot in
     * initData rather than from a Bundle.
     */
    public static TraineeFilterPossiblePrivateMemberFragment newInstance() {
        return new TraineeFilterPossiblePrivateMemberFragment();
    }

    /**
     * The list order is the index space for sortType, because the confirm branch and
     * selectSortType save mAdapter.getSelectPos(). Index 0 is the default sort, 1 sorts by add
     * time and 2 sorts by body-check time.
     */
    @Override
    public void addSortData() {
        sortTimes.add("默认排序");
        sortTimes.add("添加时间由近到远");
        sortTimes.add("体测时间由近到远");
    }

    @Override
    public void initData() {
        super.initData();
        // Slot 2 is the key used for every read and write in this class. Saved choices therefore
        // survive the view being recreated.
        clubTraineeSearchCondition = PreferUtils.getFilterCondition(2);
        // Both range widgets get the same four options, and the last one is the custom range. Its
        // label is matched later with contains("自定义") to choose the header text.
        wfvAddTime.initData("添加时间", new String[]{"近7天内", "近14天内", "近30天内", "自定义"}, null, null, false);
        wfvBodyCheck.initData("体测时间", new String[]{"近7天内", "近14天内", "近30天内", "自定义"}, null, null, false);
        // Saved header labels are restored only when non-empty. After a reset stores "" under that
        // key, the header keeps whatever text the layout or an earlier setText left in place.
        if (!TextUtils.isEmpty(clubTraineeSearchCondition.getSortStr())) {
            tvSort.setText(clubTraineeSearchCondition.getSortStr());
        }
        if (!TextUtils.isEmpty(clubTraineeSearchCondition.getAddTimeStr())) {
            tvAddTime.setText(clubTraineeSearchCondition.getAddTimeStr());
        }
        if (!TextUtils.isEmpty(clubTraineeSearchCondition.getBodyCheckStr())) {
            tvBodyCheckTime.setText(clubTraineeSearchCondition.getBodyCheckStr());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TraineeListPossiblePrivateMemberBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // bindView runs before the time-panel views are copied from the binding. The fields
        // assigned below are still null at that point.
        bindView(view);
        tvAddTime = binding.tvAddTime;
        tvBodyCheckTime = binding.tvBodyCheckTime;
        wfvAddTime = binding.wfvAddTime;
        llFilterAddTimeView = binding.llFilterAddTimeView;
        wfvBodyCheck = binding.wfvBodyCheck;
        llFilterBodyCheckView = binding.llFilterBodyCheckView;
        ivArrowAddTime = binding.ivArrowAddTime;
        ivArrowBodyCheckTime = binding.ivArrowBodyCheckTime;
        view.findViewById(R.id.rl_sort).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.rl_add_time).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.rl_body_check_time).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.tv_reset).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.v_mask).setOnClickListener(this::onViewClicked);
        // initData is called last because it dereferences wfvAddTime, wfvBodyCheck and the header
        // TextViews, and those are assigned only just above.
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the binding is released. The copied view fields still point at the old views until
        // the next onCreateView replaces them.
        binding = null;
    }

    WidgetFilterView wfvAddTime;
    WidgetFilterView wfvBodyCheck;

    LinearLayout llFilterAddTimeView;
    LinearLayout llFilterBodyCheckView;

    TextView tvAddTime;
    TextView tvBodyCheckTime;

    ImageView ivArrowAddTime;
    ImageView ivArrowBodyCheckTime;

    public void onViewClicked(View v) {
        switch (v.getId()) {
            // The panel is hidden before the fields are cleared. Any pos other than 1, including 0
            // for the sort panel, falls into the body-check branch. Clearing sets the stored
            // position to -1 and the stored label to "", and puts the header back to its default
            // title.
            case R.id.tv_reset:
                hidden();
                if (pos == 1) {
                    wfvAddTime.reset();
                    clubTraineeSearchCondition.setDateAddStart(null);
                    clubTraineeSearchCondition.setDateAddEnd(null);
                    clubTraineeSearchCondition.setDateAddSelectPos(-1);
                    clubTraineeSearchCondition.setAddTimeStr("");
                    tvAddTime.setText("添加时间");
                } else {
                    wfvBodyCheck.reset();
                    clubTraineeSearchCondition.setDateBodyCheckStart(null);
                    clubTraineeSearchCondition.setDateBodyCheckEnd(null);
                    clubTraineeSearchCondition.setDateBodyCheckSelectPos(-1);
                    clubTraineeSearchCondition.setBodyCheckStr("");
                    tvBodyCheckTime.setText("体测时间");
                }
                PreferUtils.setTraineeFilterCondition(clubTraineeSearchCondition, 2);
                EventBus.getDefault().post(new RefreshTraineeListEvent());
                break;
            case R.id.tv_confirm:
                // The sort type is saved even when nothing is selected (-1). The header and the
                // stored label change only for a real selection.
                if (pos == 0) {
                    clubTraineeSearchCondition.setSortType(mAdapter.getSelectPos());
                    if (mAdapter.getSelectPos() != -1) {
                        tvSort.setText(mAdapter.getItem(mAdapter.getSelectPos()));
                        clubTraineeSearchCondition.setSortStr(tvSort.getText().toString());
                    }
                } else if (pos == 1) {
                    try {
                        // If getConditionVal throws, the handler returns early: the panel stays
                        // open, nothing is saved and no refresh event is posted. The start and end
                        // values go into indexes 0 and 1.
                        String[] conditionVal = getConditionVal(wfvAddTime, 3);
                        clubTraineeSearchCondition.setDateAddStart(conditionVal[0]);
                        clubTraineeSearchCondition.setDateAddEnd(conditionVal[1]);
                        clubTraineeSearchCondition.setDateAddSelectPos(wfvAddTime.getSelectPos());
                    } catch (Exception e) {
                        return;
                    }
                    if (wfvAddTime.getSelectPos() != -1) {
                        if (wfvAddTime.getSelectItemStr().contains("自定义")) {
                            tvAddTime.setText("自定义添加时间");
                        } else {
                            // The header is built from the chosen option. For example, selecting
                            // "近7天内" shows "近7天内添加", and that exact text is saved as addTimeStr so
                            // initData can show it again.
                            tvAddTime.setText(wfvAddTime.getSelectItemStr() + "添加");
                        }
                    } else {
                        tvAddTime.setText("添加时间");
                    }
                    // The saved label is read back from the TextView, so it always matches what is
                    // displayed.
                    clubTraineeSearchCondition.setAddTimeStr(tvAddTime.getText().toString());
                } else if (pos == 2) {
                    try {
                        String[] conditionVal = getConditionVal(wfvBodyCheck, 3);
                        clubTraineeSearchCondition.setDateBodyCheckStart(conditionVal[0]);
                        clubTraineeSearchCondition.setDateBodyCheckEnd(conditionVal[1]);
                        clubTraineeSearchCondition.setDateBodyCheckSelectPos(wfvBodyCheck.getSelectPos());
                    } catch (Exception e) {
                        return;
                    }
                    if (wfvBodyCheck.getSelectPos() != -1) {
                        // Follows the same labelling rule as the add-time branch, but the suffix
                        // is "体测" and the custom label is "自定义体测时间".
                        if (wfvBodyCheck.getSelectItemStr().contains("自定义")) {
                            tvBodyCheckTime.setText("自定义体测时间");
                        } else {
                            tvBodyCheckTime.setText(wfvBodyCheck.getSelectItemStr() + "体测");
                        }
                    } else {
                        tvBodyCheckTime.setText("体测时间");
                    }
                    clubTraineeSearchCondition.setBodyCheckStr(tvBodyCheckTime.getText().toString());
                }
                // Applies to every pos value. When pos matches no branch, confirm still hides,
                // saves and posts the refresh event.
                hidden();
                PreferUtils.setTraineeFilterCondition(clubTraineeSearchCondition, 2);
                EventBus.getDefault().post(new RefreshTraineeListEvent());
                break;
            case R.id.v_mask:
                // A mask tap closes the panel only when the content area has a measured height.
                if (llContent.getHeight() > 0) {
                    hidden();
                }
                break;
            case R.id.rl_sort:
                // When showFilterView returns false, the handler returns without syncing the
                // adapter. The third argument is the pos index, and 180dp is the height passed for
                // the sort list.
                if (!showFilterView(mRecyclerView, tvSort, ivArrowSort, 0,
                        DensityUtils.dip2px(_mActivity, 180.0F))) return;
                // Resets the highlighted item to the saved sort type, so a choice made earlier but
                // never confirmed is not shown when the panel reopens.
                mAdapter.setSelectPos(clubTraineeSearchCondition.getSortType());
                break;
            case R.id.rl_add_time:
                if (!showFilterView(llFilterAddTimeView, tvAddTime, ivArrowAddTime, 1,
                        DensityUtils.dip2px(_mActivity, 280.0F))) return;
                // The widget is reloaded from the saved position and dates each time it opens.
                // Unconfirmed edits from a previous opening are dropped.
                wfvAddTime.setData(clubTraineeSearchCondition.getDateAddSelectPos(), clubTraineeSearchCondition.getDateAddStart(),
                        clubTraineeSearchCondition.getDateAddEnd());
                break;
            case R.id.rl_body_check_time:
                if (!showFilterView(llFilterBodyCheckView, tvBodyCheckTime, ivArrowBodyCheckTime, 2,
                        DensityUtils.dip2px(_mActivity, 280.0F))) return;
                wfvBodyCheck.setData(clubTraineeSearchCondition.getDateBodyCheckSelectPos(), clubTraineeSearchCondition.getDateBodyCheckStart(),
                        clubTraineeSearchCondition.getDateBodyCheckEnd());
                break;
        }
    }

    @Override
    public void reset() {
        // Collapses every panel and returns each header and arrow to its idle color and icon. Any
        // exception is ignored, for example a null view field if this runs before onCreateView has
        // assigned them.
        try {
            mRecyclerView.setVisibility(View.GONE);
            llFilterAddTimeView.setVisibility(View.GONE);
            llFilterBodyCheckView.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            tvSort.setTextColor(_mActivity.getResources().getColor(R.color.colorFont2));
            tvAddTime.setTextColor(_mActivity.getResources().getColor(R.color.colorFont2));
            tvBodyCheckTime.setTextColor(_mActivity.getResources().getColor(R.color.colorFont2));
            ivArrowAddTime.setImageResource(R.mipmap.ic_arrow_5);
            ivArrowBodyCheckTime.setImageResource(R.mipmap.ic_arrow_5);
            ivArrowSort.setImageResource(R.mipmap.ic_arrow_5);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void selectSortType() {
        // Repeats the pos == 0 confirm logic, then saves and refreshes straight away. The panel is
        // hidden before the event is posted.
        clubTraineeSearchCondition.setSortType(mAdapter.getSelectPos());
        if (mAdapter.getSelectPos() != -1) {
            tvSort.setText(mAdapter.getItem(mAdapter.getSelectPos()));
            clubTraineeSearchCondition.setSortStr(tvSort.getText().toString());
        }
        PreferUtils.setTraineeFilterCondition(clubTraineeSearchCondition, 2);
        hidden();
        EventBus.getDefault().post(new RefreshTraineeListEvent());
    }
}
