/*
 * Filter bar for a trainee list with four dropdown panels: sort order, class-time window,
 * remaining lessons, and a date filter covering add, body-check and validity dates. Each panel
 * opens through the base class's showFilterView and is loaded from the shared
 * clubTraineeSearchCondition. Confirm or reset writes the current panel's fields back into that
 * condition, saves it with PreferUtils under key 1, and posts a RefreshTraineeListEvent so the
 * list reloads. The int pos tells confirm and reset which panel is open, using the same numbers
 * that each showFilterView call passes as its fourth argument.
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
import com.tortelin.trainer.assistant.databinding.TraineeListPrivateMemberBinding;
import com.tortelin.trainer.assistant.events.trainee.RefreshTraineeListEvent;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.trainee.filter.BaseFilterFragment;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.widget.WidgetFilterView;

import org.greenrobot.eventbus.EventBus;

public class TraineeFilterPrivateMemberFragment extends BaseFilterFragment {

    public static TraineeFilterPrivateMemberFragment newInstance() {
        return new TraineeFilterPrivateMemberFragment();
    }

    /**
     * Cleared in onDestroyView; the view fields below are copied from it in onCreateView and keep
     * their references until the next onCreateView reassigns them.
     */
    private TraineeListPrivateMemberBinding binding;

    WidgetFilterView wfvRemainingClass;
    WidgetFilterView wfvNoAttendClassRecently;
    WidgetFilterView wfvAttendClassRecently;
    WidgetFilterView wfvAddTime;
    WidgetFilterView wfvBodyCheckTime;
    WidgetFilterView wfvValidTime;
    TextView tvRemainingClass;
    TextView tvSchoolTime;
    ImageView ivArrowRemainingClass;
    ImageView ivArrowSchoolTime;
    LinearLayout llFilterRemainingView;
    LinearLayout llFilterSchoolTime;
    LinearLayout llFilterView;
    TextView tvFilter;
    ImageView ivFilter;

    /**
     * Each label's index is the sort type: selectSortType stores the adapter position, and the
     * sort panel restores it with setSelectPos, so reordering these labels changes which sort is
     * saved.
     */
    @Override
    public void addSortData() {
        sortTimes.add("默认排序");
        sortTimes.add("添加时间由近到远");
        sortTimes.add("体测时间由近到远");
        sortTimes.add("上课时间由近到远");
        sortTimes.add("剩余课时由少到多");
    }

    /**
     * Builds the option lists, then shows the saved condition on the bar; it dereferences the view
     * fields, so it must run after they are assigned in onCreateView.
     */
    @Override
    public void initData() {
        super.initData();
        // Reads the persisted condition with the same key 1 that every save in this class writes
        // to.
        clubTraineeSearchCondition = PreferUtils.getFilterCondition(1);
        // The option order here fixes the index-to-range mapping in the tv_confirm
        // remaining-lessons branch; the sixth entry, "自定义", is the custom range read from the
        // widget's int fields.
        wfvRemainingClass.initData("剩余课时", new String[]{"剩余0节", "大于0节", "1—10节", "10-20节", "多于20节", "自定义"}, "选择课时数", false, true);
        wfvNoAttendClassRecently.initData("近期未上课", new String[]{"近7天内", "近30天内", "自定义"}, null, null, false);
        wfvAttendClassRecently.initData("近期上过课", new String[]{"近7天内", "近30天内", "自定义"}, null, null, false);
        wfvAddTime.initData("添加时间", new String[]{"近7天内", "近30天内", "自定义"}, null, null, false);
        wfvBodyCheckTime.initData("体测时间", new String[]{"近7天内", "近30天内", "自定义"}, null, null, false);
        wfvValidTime.initData("有效期", new String[]{"7天内过期", "30天内过期", "自定义"}, null, null, false);


        // The "attended recently" and "not attended recently" choices exclude each other: picking
        // an item in one clears the other with position -1 and empty bounds.
        wfvAttendClassRecently.setOnItemClickListener(new WidgetFilterView.OnItemClickListener() {
            @Override
            public void onItemChildClick(int pos) {
                wfvNoAttendClassRecently.setData(-1, "", "");
            }
        });
        wfvNoAttendClassRecently.setOnItemClickListener(new WidgetFilterView.OnItemClickListener() {
            @Override
            public void onItemChildClick(int pos) {
                wfvAttendClassRecently.setData(-1, "", "");
            }
        });

        // Saved labels replace the default bar text only when non-empty; empty strings are what
        // reset stores, so the layout's default text stays.
        if (!TextUtils.isEmpty(clubTraineeSearchCondition.getSortStr())) {
            tvSort.setText(clubTraineeSearchCondition.getSortStr());
        }

        if (!TextUtils.isEmpty(clubTraineeSearchCondition.getSchoolTimeStr())) {
            tvSchoolTime.setText(clubTraineeSearchCondition.getSchoolTimeStr());
        }
        if (!TextUtils.isEmpty(clubTraineeSearchCondition.getRemainingClassStr())) {
            tvRemainingClass.setText(clubTraineeSearchCondition.getRemainingClassStr());
        }
        // The filter entry is highlighted blue when any of the add, body-check or validity start
        // dates is set, and grey when all three are empty.
        if (TextUtils.isEmpty(clubTraineeSearchCondition.getDateAddStart())
                && TextUtils.isEmpty(clubTraineeSearchCondition.getDateBodyCheckStart())
                && TextUtils.isEmpty(clubTraineeSearchCondition.getDateValidStart())) {
            tvFilter.setTextColor(_mActivity.getResources().getColor(R.color.colorFont5));
            ivFilter.setImageResource(R.mipmap.ic_sort);
        } else {
            tvFilter.setTextColor(_mActivity.getResources().getColor(R.color.colorBlue));
            ivFilter.setImageResource(R.mipmap.ic_sort_blue);
        }
    }

    /**
     * Inflates the binding, copies its views into fields, and routes the seven clickable views to
     * onViewClicked before calling initData, which needs those fields set.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TraineeListPrivateMemberBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        // Runs with the root view before the field copies; tvSort, used by initData, is not
        // assigned in this method.
        bindView(rootView);
        tvRemainingClass = binding.tvRemainingClass;
        tvSchoolTime = binding.tvSchoolTime;
        wfvRemainingClass = binding.wfvRemainingClass;
        llFilterRemainingView = binding.llFilterRemainingView;
        wfvNoAttendClassRecently = binding.wfvNoAttendClassRecently;
        wfvAttendClassRecently = binding.wfvAttendClassRecently;
        llFilterSchoolTime = binding.llFilterSchoolTime;
        wfvAddTime = binding.wfvAddTime;
        wfvBodyCheckTime = binding.wfvBodyCheckTime;
        wfvValidTime = binding.wfvValidTime;
        llFilterView = binding.llFilterView;
        tvFilter = binding.tvFilter;
        ivArrowRemainingClass = binding.ivArrowRemainingClass;
        ivArrowSchoolTime = binding.ivArrowSchoolTime;
        ivFilter = binding.ivFilter;
        rootView.findViewById(R.id.ll_sort).setOnClickListener(this::onViewClicked);
        rootView.findViewById(R.id.ll_remaining_class).setOnClickListener(this::onViewClicked);
        rootView.findViewById(R.id.ll_school_time).setOnClickListener(this::onViewClicked);
        rootView.findViewById(R.id.ll_filter).setOnClickListener(this::onViewClicked);
        rootView.findViewById(R.id.tv_reset).setOnClickListener(this::onViewClicked);
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(this::onViewClicked);
        rootView.findViewById(R.id.v_mask).setOnClickListener(this::onViewClicked);
        initData();
        return rootView;
    }

    /**
     * Drops the binding when the view is destroyed, so it is not held past the view's lifetime.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Opening a panel loads its widgets from the saved condition only when showFilterView returns
     * true. The last argument is a height in dp, converted to pixels for the current screen.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_sort:
                if (showFilterView(mRecyclerView, tvSort, ivArrowSort, 0, DensityUtils.dip2px(_mActivity, 300))) {
                    mAdapter.setSelectPos(clubTraineeSearchCondition.getSortType());
                }
                break;
            case R.id.ll_remaining_class:
                if (showFilterView(llFilterRemainingView, tvRemainingClass, ivArrowRemainingClass, 2, DensityUtils.dip2px(_mActivity, 280))) {
                    wfvRemainingClass.setData(clubTraineeSearchCondition.getCourseRemainSelectPos(), clubTraineeSearchCondition.getCourseRemainStart(), clubTraineeSearchCondition.getCourseRemainEnd());
                }
                break;
            case R.id.ll_school_time:
                if (showFilterView(llFilterSchoolTime, tvSchoolTime, ivArrowSchoolTime, 1, DensityUtils.dip2px(_mActivity, 350))) {
                    wfvAttendClassRecently.setData(clubTraineeSearchCondition.getDateCourseSelectPos(), clubTraineeSearchCondition.getDateCourseStart(), clubTraineeSearchCondition.getDateCourseEnd());
                    wfvNoAttendClassRecently.setData(clubTraineeSearchCondition.getDateNoCourseSelectPos(), clubTraineeSearchCondition.getDateNoCourseStart(), clubTraineeSearchCondition.getDateNoCourseEnd());
                }
                break;
            case R.id.ll_filter:
                // No arrow image is passed for the filter entry; its icon turns blue while open
                // and goes back to ic_sort when showFilterView returns false.
                if (showFilterView(llFilterView, tvFilter, null, 3, DensityUtils.dip2px(_mActivity, 450))) {
                    ivFilter.setImageResource(R.mipmap.ic_sort_blue);
                    wfvAddTime.setData(clubTraineeSearchCondition.getDateAddSelectPos(), clubTraineeSearchCondition.getDateAddStart(), clubTraineeSearchCondition.getDateAddEnd());
                    wfvBodyCheckTime.setData(clubTraineeSearchCondition.getDateBodyCheckSelectPos(), clubTraineeSearchCondition.getDateBodyCheckStart(), clubTraineeSearchCondition.getDateBodyCheckEnd());
                    wfvValidTime.setData(clubTraineeSearchCondition.getDateValidSelectPos(), clubTraineeSearchCondition.getDateValidStart(), clubTraineeSearchCondition.getDateValidEnd());
                } else {
                    ivFilter.setImageResource(R.mipmap.ic_sort);

                }
                break;
            // Reset hides the panel first, then clears only the fields of the panel pos names: -1
            // for the select position and null bounds. The last branch also runs for pos 0 and pos
            // 3.
            case R.id.tv_reset:
                hidden();
                if (pos == 1) {
                    wfvNoAttendClassRecently.reset();
                    clubTraineeSearchCondition.setDateNoCourseStart(null);
                    clubTraineeSearchCondition.setDateNoCourseEnd(null);
                    clubTraineeSearchCondition.setDateNoCourseSelectPos(-1);
                    wfvAttendClassRecently.reset();
                    clubTraineeSearchCondition.setDateCourseStart(null);
                    clubTraineeSearchCondition.setDateCourseEnd(null);
                    clubTraineeSearchCondition.setDateCourseSelectPos(-1);
                    clubTraineeSearchCondition.setSchoolTimeStr("");
                    tvSchoolTime.setText("上课时间");
                } else if (pos == 2) {
                    wfvRemainingClass.reset();
                    clubTraineeSearchCondition.setCourseRemainStart(null);
                    clubTraineeSearchCondition.setCourseRemainEnd(null);
                    clubTraineeSearchCondition.setCourseRemainSelectPos(-1);
                    tvRemainingClass.setText("剩余课时");
                    clubTraineeSearchCondition.setRemainingClassStr("");
                } else {
                    wfvAddTime.reset();
                    clubTraineeSearchCondition.setDateAddStart(null);
                    clubTraineeSearchCondition.setDateAddEnd(null);
                    clubTraineeSearchCondition.setDateAddSelectPos(-1);
                    wfvBodyCheckTime.reset();
                    clubTraineeSearchCondition.setDateBodyCheckStart(null);
                    clubTraineeSearchCondition.setDateBodyCheckEnd(null);
                    clubTraineeSearchCondition.setDateBodyCheckSelectPos(-1);
                    wfvValidTime.reset();
                    clubTraineeSearchCondition.setDateValidStart(null);
                    clubTraineeSearchCondition.setDateValidEnd(null);
                    clubTraineeSearchCondition.setDateValidSelectPos(-1);
                }
                // Saved and broadcast just like confirm, so a reset applies at once without
                // pressing confirm.
                PreferUtils.setTraineeFilterCondition(clubTraineeSearchCondition, 1);
                EventBus.getDefault().post(new RefreshTraineeListEvent());
                break;
            // Confirm copies the open panel's widget state into the condition. An exception or
            // invalid custom input returns early, so nothing is saved, the panel stays open and no
            // refresh is posted.
            case R.id.tv_confirm:
                if (pos == 1) {
                    try {
                        // getConditionVal returns start and end strings in slots 0 and 1; any
                        // exception it throws goes to the catch below.
                        String[] data = getConditionVal(wfvNoAttendClassRecently, 2);
                        clubTraineeSearchCondition.setDateNoCourseStart(data[0]);
                        clubTraineeSearchCondition.setDateNoCourseEnd(data[1]);
                        clubTraineeSearchCondition.setDateNoCourseSelectPos(wfvNoAttendClassRecently.getSelectPos());
                        data = getConditionVal(wfvAttendClassRecently, 2);
                        clubTraineeSearchCondition.setDateCourseStart(data[0]);
                        clubTraineeSearchCondition.setDateCourseEnd(data[1]);
                        clubTraineeSearchCondition.setDateCourseSelectPos(wfvAttendClassRecently.getSelectPos());
                    } catch (Exception e) {
                        return;
                    }

                    // "Not attended" wins over "attended" when both are set, though the click
                    // listeners usually leave only one. For example, choosing "近7天内" in the
                    // not-attended widget gives the label "近7天内未上课".
                    if (wfvNoAttendClassRecently.getSelectPos() != -1) {
                        tvSchoolTime.setText(wfvNoAttendClassRecently.getSelectItemStr() + "未上课");
                    } else if (wfvAttendClassRecently.getSelectPos() != -1) {
                        tvSchoolTime.setText(wfvAttendClassRecently.getSelectItemStr() + "上课");
                    } else {
                        tvSchoolTime.setText("上课时间");
                    }
                    // The label is saved with the condition so initData can show it again on the
                    // next load.
                    clubTraineeSearchCondition.setSchoolTimeStr(tvSchoolTime.getText().toString());
                } else if (pos == 2) {
                    // Each preset index maps to fixed bounds: 0 gives 0..0, 1 gives 1..100000, 2
                    // gives 1..10, 3 gives 10..20, and 4 gives 20 with a null upper bound. Picking
                    // "10-20节" at index 3 stores start 10 and end 20.
                    clubTraineeSearchCondition.setCourseRemainSelectPos(wfvRemainingClass.getSelectPos());
                    if (wfvRemainingClass.getSelectPos() >= 0) {
                        if (wfvRemainingClass.getSelectPos() == 0) {
                            clubTraineeSearchCondition.setCourseRemainStart(0);
                            clubTraineeSearchCondition.setCourseRemainEnd(0);
                        } else if (wfvRemainingClass.getSelectPos() == 1) {
                            clubTraineeSearchCondition.setCourseRemainStart(1);
                            clubTraineeSearchCondition.setCourseRemainEnd(100000);
                        } else if (wfvRemainingClass.getSelectPos() == 2) {
                            clubTraineeSearchCondition.setCourseRemainStart(1);
                            clubTraineeSearchCondition.setCourseRemainEnd(10);
                        } else if (wfvRemainingClass.getSelectPos() == 3) {
                            clubTraineeSearchCondition.setCourseRemainStart(10);
                            clubTraineeSearchCondition.setCourseRemainEnd(20);
                        } else if (wfvRemainingClass.getSelectPos() == 4) {
                            clubTraineeSearchCondition.setCourseRemainStart(20);
                            clubTraineeSearchCondition.setCourseRemainEnd(null);
                        } else {
                            // Custom range: both bounds empty is rejected. If exactly one is null,
                            // the < comparison unboxes null and throws a NullPointerException,
                            // which the catch takes, keeping the one-sided range.
                            if (wfvRemainingClass.getEndIntVal() == null && wfvRemainingClass.getStartIntVal() == null) {
                                ViewInject.toastError("请输入合理的自定义值");
                                return;
                            } else {
                                try {
                                    // For example, start 15 and end 5 fail here with the same
                                    // error toast and return.
                                    if (wfvRemainingClass.getEndIntVal() < wfvRemainingClass.getStartIntVal()) {
                                        ViewInject.toastError("请输入合理的自定义值");
                                        return;
                                    }
                                } catch (Exception e) {
                                    // one bound left empty: keep the open range
                                }
                            }
                            // The widget values are stored as given, so a null bound stays null in
                            // the condition.
                            clubTraineeSearchCondition.setCourseRemainStart(wfvRemainingClass.getStartIntVal());
                            clubTraineeSearchCondition.setCourseRemainEnd(wfvRemainingClass.getEndIntVal());

                        }
                    } else {
                        // Position -1 (nothing chosen) clears both bounds.
                        clubTraineeSearchCondition.setCourseRemainStart(null);
                        clubTraineeSearchCondition.setCourseRemainEnd(null);
                    }
                    // Label rules: any custom choice shows "自定义课时"; "剩余0节" already contains "剩余"
                    // and is used as is; other presets are wrapped, so "1—10节" becomes
                    // "剩余1—10节课时".
                    if (wfvRemainingClass.getSelectPos() != -1) {
                        if (wfvRemainingClass.getSelectItemStr().contains("自定义")) {
                            tvRemainingClass.setText("自定义课时");
                        } else if (wfvRemainingClass.getSelectItemStr().contains("剩余")) {
                            tvRemainingClass.setText(wfvRemainingClass.getSelectItemStr());
                        } else {
                            tvRemainingClass.setText("剩余" + wfvRemainingClass.getSelectItemStr() + "课时");
                        }
                    } else {
                        tvRemainingClass.setText("剩余课时");
                    }
                    clubTraineeSearchCondition.setRemainingClassStr(tvRemainingClass.getText().toString());

                } else {
                    // Here the three date widgets are read in order: add time, body-check time,
                    // validity.
                    try {
                        String[] data = getConditionVal(wfvAddTime, 2);
                        clubTraineeSearchCondition.setDateAddStart(data[0]);
                        clubTraineeSearchCondition.setDateAddEnd(data[1]);
                        clubTraineeSearchCondition.setDateAddSelectPos(wfvAddTime.getSelectPos());
                        data = getConditionVal(wfvBodyCheckTime, 2);
                        clubTraineeSearchCondition.setDateBodyCheckStart(data[0]);
                        clubTraineeSearchCondition.setDateBodyCheckEnd(data[1]);
                        clubTraineeSearchCondition.setDateBodyCheckSelectPos(wfvBodyCheckTime.getSelectPos());
                        data = getConditionVal(wfvValidTime, 2);
                        clubTraineeSearchCondition.setDateValidStart(data[0]);
                        clubTraineeSearchCondition.setDateValidEnd(data[1]);
                        clubTraineeSearchCondition.setDateValidSelectPos(wfvValidTime.getSelectPos());
                    } catch (Exception e) {
                        return;
                    }
                }
                // Saving comes before hidden(), and the refresh event is posted last so listeners
                // load the new condition.
                PreferUtils.setTraineeFilterCondition(clubTraineeSearchCondition, 1);
                hidden();
                EventBus.getDefault().post(new RefreshTraineeListEvent());
                break;
            // A tap on the mask closes a panel only when llContent has a height above zero;
            // otherwise it does nothing.
            case R.id.v_mask:
                if (llContent.getHeight() > 0) {
                    hidden();
                }
                break;

        }
    }

    /**
     * Collapses every panel, returns the bar texts and arrows to their idle look, then sets the
     * filter entry's colour from the widgets' select positions instead of the saved dates used in
     * initData.
     */
    @Override
    public void reset() {
        // Any exception here, such as a NullPointerException while a view field is still null, is
        // discarded and the remaining steps are skipped.
        try {
            mRecyclerView.setVisibility(View.GONE);
            llFilterRemainingView.setVisibility(View.GONE);
            llFilterSchoolTime.setVisibility(View.GONE);

            llFilterView.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            tvSort.setTextColor(_mActivity.getResources().getColor(R.color.colorFont2));
            tvRemainingClass.setTextColor(_mActivity.getResources().getColor(R.color.colorFont2));
            tvSchoolTime.setTextColor(_mActivity.getResources().getColor(R.color.colorFont2));
            tvFilter.setTextColor(_mActivity.getResources().getColor(R.color.colorFont2));

            ivArrowRemainingClass.setImageResource(R.mipmap.ic_arrow_5);
            ivArrowSchoolTime.setImageResource(R.mipmap.ic_arrow_5);
            ivArrowSort.setImageResource(R.mipmap.ic_arrow_5);

            if (wfvAddTime.getSelectPos() == -1
                    && wfvBodyCheckTime.getSelectPos() == -1
                    && wfvValidTime.getSelectPos() == -1) {
                tvFilter.setTextColor(_mActivity.getResources().getColor(R.color.colorFont5));
                ivFilter.setImageResource(R.mipmap.ic_sort);
            } else {
                tvFilter.setTextColor(_mActivity.getResources().getColor(R.color.colorBlue));
                ivFilter.setImageResource(R.mipmap.ic_sort_blue);
            }
        } catch (Exception igonre) {
        }
    }

    /**
     * Stores the adapter's selected position as the sort type even when it is -1; the bar text and
     * saved sort label change only for a real selection. It then saves, hides and broadcasts like
     * confirm.
     */
    @Override
    public void selectSortType() {
        clubTraineeSearchCondition.setSortType(mAdapter.getSelectPos());
        if (mAdapter.getSelectPos() != -1) {
            tvSort.setText(mAdapter.getItem(mAdapter.getSelectPos()));
            clubTraineeSearchCondition.setSortStr(tvSort.getText().toString());
        }
        PreferUtils.setTraineeFilterCondition(clubTraineeSearchCondition, 1);
        hidden();
        EventBus.getDefault().post(new RefreshTraineeListEvent());
    }
}
