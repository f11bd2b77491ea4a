/*
 * Builds a filter block: a title, a wrapping row of single-choice chips, and an optional start/end
 * range row whose two fields are filled through a pop-up picker. init() inflates the layout, wires
 * the chip list and both range fields, and attaches the inflated tree last. The pickers are
 * created on the first tap and then reused. One picker serves both fields, so the click handlers
 * record in isStartTime which field the next choice belongs to. initData sets the chips, the hint
 * or prefilled texts, and whether the fields take yyyy-MM-dd dates or counts from 1 to 100;
 * setData restores a saved state, and the getters read it back.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainee.SortMenuAdapter;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class WidgetFilterView extends FrameLayout {

    TextView tvTitle;
    TextView tvStartTime;
    TextView tvEndTime;
    LinearLayout llStartTime;
    LinearLayout llEndTime;
    LinearLayout llTime;

    RecyclerView mRecyclerView;
    TextView tvCustom;//自定义

    SortMenuAdapter mAdapter;
    View rootView;

    //选择时间
    private TimePickerView pvTime;
    /**
     * Built on the first tap of a range field while isSelectCount is true, then shared by both
     * fields.
     */
    private OptionsPickerView pvCountOptions;

    /**
     * Set by each range field's click handler before a picker is shown, and read by the picker
     * callbacks to decide whether the value goes into tvStartTime or tvEndTime.
     */
    boolean isStartTime = true;

    /**
     * Only the first initData overload changes it; while it is false, both range fields open the
     * date picker.
     */
    boolean isSelectCount = false;//是否是选择节数
    /**
     * Filled with "1" to "100" by initCountOption, so picker index i stands for the value i + 1.
     */
    private List<String> numList = new ArrayList<>();

    /**
     * Every constructor calls init(), so the child views are set however the view is created.
     */
    public WidgetFilterView(@NonNull Context context) {
        super(context);
        init();
    }

    public WidgetFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WidgetFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // getContext() is cast to Activity, so the view must be created with an Activity context
        // or a ClassCastException is thrown. Passing this as parent with attachToRoot false lets
        // the layout params resolve, and addView at the end attaches the tree only after every
        // listener is wired.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_filter, this, false);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvStartTime = rootView.findViewById(R.id.tv_start_time);
        tvEndTime = rootView.findViewById(R.id.tv_end_time);
        llStartTime = rootView.findViewById(R.id.ll_start_time);
        llEndTime = rootView.findViewById(R.id.ll_end_time);
        mRecyclerView = rootView.findViewById(R.id.rv);
        tvCustom = rootView.findViewById(R.id.tv_custom);
        llTime = rootView.findViewById(R.id.ll_time);

        // Starts empty; initData supplies the chips.
        mAdapter = new SortMenuAdapter(null);

        // 5 dp of spacing in both directions, converted to pixels for the device.
        GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(DensityUtils.dip2px(getContext(), 5), DensityUtils.dip2px(getContext(), 5));
        // A row direction with flex-start lets the chips wrap onto new lines from the left, like
        // tags.
        FlexboxLayoutManager mLayoutManager = new FlexboxLayoutManager(getContext());
        mLayoutManager.setFlexDirection(FlexDirection.ROW);
        mLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Deselecting also hides the range row and reports -1 to the listener.
                if (position == mAdapter.getSelectPos()) {//再次点击，取消选中
                    mAdapter.setSelectPos(-1);
                    llTime.setVisibility(View.GONE);
                } else {
                    mAdapter.setSelectPos(position);
                    // The range row appears when the tapped chip is "自定义" or when initData turned
                    // on custom mode (tvCustom visible), so in custom mode it stays visible for
                    // every chip.
                    if (mAdapter.getData().get(position).equals("自定义") || tvCustom.getVisibility() == View.VISIBLE) {
                        llTime.setVisibility(View.VISIBLE);
                    } else {
                        llTime.setVisibility(View.GONE);
                    }
                }

                // Receives the position after the toggle, e.g. tapping chip 2 twice reports 2 and
                // then -1.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemChildClick(mAdapter.getSelectPos());
                }
            }
        });

        llStartTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before show so that the shared picker's callback writes into the start
                // field.
                isStartTime = true;
                if (isSelectCount) {
                    if (pvCountOptions == null) {
                        initCountOption();
                    }
                    if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                        pvCountOptions.setSelectOptions(0);
                    } else {
                        // The count text maps back to its picker index: "3" selects index 2, which
                        // numList holds as "3". An empty field starts at index 0, "1".
                        pvCountOptions.setSelectOptions(Integer.parseInt(tvStartTime.getText().toString()) - 1);
                    }
                    pvCountOptions.show(v);
                } else {
                    if (pvTime == null) {
                        initTimePicker();
                    }
                    if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                        // An empty field opens the picker on today's date; otherwise the field's
                        // yyyy-MM-dd text is parsed back into a calendar.
                        pvTime.setDate(DateUtils.str2Calendar(DateUtils.getNowTime("yyyy-MM-dd"), "yyyy-MM-dd"));
                    } else {
                        pvTime.setDate(DateUtils.str2Calendar(tvStartTime.getText().toString(), "yyyy-MM-dd"));
                    }
                    pvTime.show(v);
                }
            }
        });

        llEndTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the start field, but clearing isStartTime makes the result land in
                // tvEndTime.
                isStartTime = false;
                if (isSelectCount) {
                    if (pvCountOptions == null) {
                        initCountOption();
                    }
                    if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
                        pvCountOptions.setSelectOptions(0);
                    } else {
                        pvCountOptions.setSelectOptions(Integer.parseInt(tvEndTime.getText().toString()) - 1);
                    }
                    pvCountOptions.show(v);
                } else {
                    if (pvTime == null) {
                        initTimePicker();
                    }
                    if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
                        pvTime.setDate(DateUtils.str2Calendar(DateUtils.getNowTime("yyyy-MM-dd"), "yyyy-MM-dd"));
                    } else {
                        pvTime.setDate(DateUtils.str2Calendar(tvEndTime.getText().toString(), "yyyy-MM-dd"));
                    }
                    pvTime.show(v);
                }
            }
        });
        addView(rootView);
    }

    private void initCountOption() {
        // The size check stops a repeated build from appending a second run of numbers.
        if (this.numList.size() == 0){
            for (int i = 0; i < 100; i++) {
                this.numList.add(i + 1 + "");
            }
        }
        //条件选择器初始化
        pvCountOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (isStartTime) {
                    // Only the first column is used; options1 indexes numList directly.
                    tvStartTime.setText(numList.get(options1));
                } else {
                    tvEndTime.setText(numList.get(options1));
                }
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies the "节数" title and a finish button in place of the
                // default title bar.
                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText("节数");
                TextView title_finish = v.findViewById(R.id.tv_finish);
                title_finish.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData() hands the current selection to onOptionsSelect before the
                        // dialog closes; dismissing alone would not fill the field.
                        pvCountOptions.returnData();
                        pvCountOptions.dismiss();
                    }
                });
            }
        }).build();
        // A single-column picker, so the second and third columns are null.
        pvCountOptions.setNPicker(numList, null, null);
        // Default index 1 ("2"); each click handler resets it from the field text before showing.
        pvCountOptions.setSelectOptions(1);
    }

    /**
     * The hint goes on both fields only when it is non-empty. isCustom here can only show tvCustom
     * and the range row, never hide them, so false keeps whatever visibility they already had.
     */
    public void initData(String title, String[] item, String hint, final boolean isCustom, boolean isSelectCount) {
        this.isSelectCount = isSelectCount;
        tvTitle.setText(title);
        if (!TextUtils.isEmpty(hint)) {
            tvStartTime.setHint(hint);
            tvEndTime.setHint(hint);
        }
        mAdapter.setNewData(Arrays.asList(item));
        if (isCustom) {
            tvCustom.setVisibility(View.VISIBLE);
            llTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the start and end texts instead of hints, and leaves isSelectCount as it was, which is
     * false, meaning dates, unless the other overload ran first.
     */
    public void initData(String title, String[] item, String start, String end, final boolean isCustom) {
        tvTitle.setText(title);
        if (!TextUtils.isEmpty(start)) {
            tvStartTime.setText(start);
        }
        if (!TextUtils.isEmpty(end)) {
            tvEndTime.setText(end);
        }
        mAdapter.setNewData(Arrays.asList(item));
        if (isCustom) {
            tvCustom.setVisibility(View.VISIBLE);
            llTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * pos is -1 for no chip or an index into the current chips. Unlike a tap, only the "自定义" chip
     * shows the range row here; custom mode is not considered. An empty start or end leaves the
     * existing text in place.
     */
    public void setData(int pos, String start, String end) {
        mAdapter.setSelectPos(pos);
        if (pos != -1 && "自定义".equals(mAdapter.getData().get(pos))) {
            llTime.setVisibility(View.VISIBLE);
        } else {
            llTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(start)) {
            tvStartTime.setText(start);
        }
        if (!TextUtils.isEmpty(end)) {
            tvEndTime.setText(end);
        }
    }

    /**
     * Count variant: null leaves a field unchanged; otherwise the number is shown as text, e.g. 12
     * becomes "12".
     */
    public void setData(int pos, Integer start, Integer end) {
        mAdapter.setSelectPos(pos);
        if (pos != -1 && "自定义".equals(mAdapter.getData().get(pos))) {
            llTime.setVisibility(View.VISIBLE);
        } else {
            llTime.setVisibility(View.GONE);
        }
        if (start != null) {
            tvStartTime.setText(start + "");
        }
        if (end != null) {
            tvEndTime.setText(end + "");
        }
    }

    public int getSelectPos() {
        return mAdapter.getSelectPos();
    }


    public String getStart() {
        return tvStartTime.getText().toString();
    }

    public String getEnd() {
        return tvEndTime.getText().toString();
    }

    /**
     * Dashes are removed before parsing, so a yyyy-MM-dd date becomes an eight-digit yyyyMMdd
     * number that sorts like the date, while a count parses as is. Empty or non-numeric text gives
     * null.
     */
    public Integer getStartIntVal() {
        Integer startValue;
        try {
            startValue = Integer.parseInt(tvStartTime.getText().toString().replace("-", ""));
        } catch (Exception e) {
            startValue = null;
        }
        return startValue;
    }

    /**
     * Same conversion as getStartIntVal, applied to the end field.
     */
    public Integer getEndIntVal() {
        Integer endValue;
        try {
            endValue = Integer.parseInt(tvEndTime.getText().toString().replace("-", ""));
        } catch (Exception e) {
            endValue = null;
        }
        return endValue;
    }

    /**
     * Only the year, month and day columns are enabled; the six flags run from year to second.
     */
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {   //选中事件回调
                // Formatted as yyyy-MM-dd, the same pattern the click handlers parse back when
                // reopening the picker.
                if (isStartTime) {
                    tvStartTime.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
                } else {
                    tvEndTime.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.colorFont1))
                .setSubmitColor(getResources().getColor(R.color.colorBlue))
                .setCancelText("日期")
                .build();
    }

    /**
     * Clears the chip selection and hides the range row, but keeps the start and end texts and
     * does not notify the listener.
     */
    public void reset() {
        mAdapter.setSelectPos(-1);
        llTime.setVisibility(View.GONE);
    }

    /**
     * Returns "" when nothing is selected; otherwise returns the text of the selected chip.
     */
    public String getSelectItemStr() {
        if (mAdapter.getSelectPos() == -1) {
            return "";
        }
        return mAdapter.getItem(mAdapter.getSelectPos());
    }

    /**
     * Optional; chip taps still update the selection when it is null.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called after each chip tap with the resulting selected position, or -1 when the tap
     * deselected the chip.
     */
    public interface OnItemClickListener {
        void onItemChildClick(int pos);
    }
}
