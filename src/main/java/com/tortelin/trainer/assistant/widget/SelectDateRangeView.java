/*
 * A date-range picker widget: two text views hold a start and an end date as yyyy-MM-dd strings,
 * and a third opens a preset list that fills both at once. Tapping either date loads its current
 * text into one shared wheel picker and records in isStartDate which field the picked day goes
 * back to. Each change made through the picker or a preset is reported to the optional
 * SelectDateListener with both strings, while the public setters change the text without calling
 * it. The host Context must be an Activity, because init casts it to get a layout inflater.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectDateRangeView extends FrameLayout {

    /**
     * Package-private view references filled in init from the inflated layout; the text of
     * tvStartTime and tvEndTime is the widget's only copy of the selected range.
     */
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvSelectTime;
    View rootView;
    private TimePickerView pvTime;//时间选择器
    private OptionsPickerView pvOptions; //条件选择器
    private List<String> selectTimeOptions = new ArrayList<>();
    /**
     * Which date field the shared pvTime picker edits; set by a tap handler right before show and
     * read in onTimeSelect when the user confirms.
     */
    boolean isStartDate = false;

    /**
     * The one-argument and three-argument constructors each call init, and the two-argument one
     * delegates to the three-argument one, so init runs once per instance.
     */
    public SelectDateRangeView(@NonNull Context context) {
        super(context);
        init();
    }

    public SelectDateRangeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectDateRangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // Inflated with this as parent but not attached, so the root gets layout params for this
        // FrameLayout; the addView at the end of init attaches it.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_select_time, this, false);
        tvStartTime = rootView.findViewById(R.id.tv_start_time);
        tvEndTime = rootView.findViewById(R.id.tv_end_time);
        tvSelectTime = rootView.findViewById(R.id.tv_select_time);

        // Both dates start as today, so a fresh widget shows a one-day range.
        tvStartTime.setText(DateUtils.getNowTime("yyyy-MM-dd"));
        tvEndTime.setText(DateUtils.getNowTime("yyyy-MM-dd"));

        tvStartTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                isStartDate = true;
                // The picker opens on the date currently shown, parsed with yyyy-MM-dd, so text
                // put in by setStartDate or setEndDate has to follow that pattern too.
                pvTime.setDate(DateUtils.str2Calendar(tvStartTime.getText().toString(), "yyyy-MM-dd"));
                pvTime.show(view);
            }
        });

        tvEndTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                isStartDate = false;
                pvTime.setDate(DateUtils.str2Calendar(tvEndTime.getText().toString(), "yyyy-MM-dd"));
                pvTime.show(view);
            }
        });

        tvSelectTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preset dialog: position 0 sets today for both ends, 1 the first and last day of
                // the current month, and any other position, for example 2, the first and last day
                // of the previous month.
                UIHelper.create().getItemDialog(new String[]{"今日", "本月", "上月"}, "", getContext(), new CallBack() {
                    @Override
                    public void finish(int position) {
                        super.finish(position);
                        if (position == 0) {
                            tvSelectTime.setText("今日");
                            tvStartTime.setText(DateUtils.getNowTime("yyyy-MM-dd"));
                            tvEndTime.setText(DateUtils.getNowTime("yyyy-MM-dd"));
                        } else if (position == 1) {
                            tvSelectTime.setText("本月");
                            tvStartTime.setText(DateUtils.getMonthFirstDay("yyyy-MM-dd"));
                            tvEndTime.setText(DateUtils.getMonthLastDay("yyyy-MM-dd"));
                        } else {
                            tvSelectTime.setText("上月");
                            tvStartTime.setText(DateUtils.getLastMonthFirstDay("yyyy-MM-dd"));
                            tvEndTime.setText(DateUtils.getLastMonthLastDay("yyyy-MM-dd"));
                        }
                        // The listener is called only after both text views hold the new values,
                        // so it always receives a matching start and end pair.
                        if (selectDateListener != null) {
                            selectDateListener.selectDate(tvStartTime.getText().toString(), tvEndTime.getText().toString());
                        }
                    }
                });
            }
        });

        // pvTime is built here, before any tap can reach the date handlers that call setDate and
        // show on it.
        initTimePicker();

        addView(rootView);
    }

    /**
     * Builds a one-level options picker with the same three presets as the dialog; the list is
     * filled only when empty, so calling this again does not duplicate entries.
     */
    private void initOptionsPicker() {
        if (selectTimeOptions.size() <= 0) {
            selectTimeOptions.add("今日");
            selectTimeOptions.add("本月");
            selectTimeOptions.add("上月");
        }
        //条件选择器
        pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                // Only options1 matters for a single-level list; it picks the same branch as the
                // preset dialog, for example options1 = 1 gives the current month's first and last
                // day.
                tvSelectTime.setText(selectTimeOptions.get(options1));
                if (options1 == 0) {
                    tvStartTime.setText(DateUtils.getNowTime("yyyy-MM-dd"));
                    tvEndTime.setText(DateUtils.getNowTime("yyyy-MM-dd"));
                } else if (options1 == 1) {
                    tvStartTime.setText(DateUtils.getMonthFirstDay("yyyy-MM-dd"));
                    tvEndTime.setText(DateUtils.getMonthLastDay("yyyy-MM-dd"));
                } else {
                    tvStartTime.setText(DateUtils.getLastMonthFirstDay("yyyy-MM-dd"));
                    tvEndTime.setText(DateUtils.getLastMonthLastDay("yyyy-MM-dd"));
                }
                if (selectDateListener != null) {
                    selectDateListener.selectDate(tvStartTime.getText().toString(), tvEndTime.getText().toString());
                }
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("时间");
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                tvSubmit.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel selection to onOptionsSelect above,
                        // so the range is updated before the dialog closes.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });
            }
        })
                .build();
        pvOptions.setPicker(selectTimeOptions);//一级选择器
    }

    private void initTimePicker() {
        // Day-only wheel picker: setType shows year, month and day and hides hours, minutes and
        // seconds.
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the field whose tap opened the picker is rewritten; the other date keeps
                // its text.
                if (isStartDate) {
                    tvStartTime.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
                } else {
                    tvEndTime.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
                }
                if (selectDateListener != null) {
                    selectDateListener.selectDate(tvStartTime.getText().toString(), tvEndTime.getText().toString());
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
                .setCancelText("时间")//取消按钮文字
                .build();
    }

    /**
     * Both getters return the displayed strings as they are, in yyyy-MM-dd unless a setter put in
     * something else.
     */
    public String getStartDate() {
        return tvStartTime.getText().toString();
    }

    public String getEndDate() {
        return tvEndTime.getText().toString();
    }

    public void setStartDate(String startDate) {
        tvStartTime.setText(startDate);
    }

    public void setEndDate(String endDate) {
        tvEndTime.setText(endDate);
    }

    /**
     * Changes only the preset label; the two dates stay as they are.
     */
    public void setDesc(String desc) {
        tvSelectTime.setText(desc);
    }

    private void initAttributes(TypedArray attributes) {

    }

    /**
     * Passing null stops notifications, since every notify site checks for null first.
     */
    public void setSelectDateListener(SelectDateListener selectDateListener) {
        this.selectDateListener = selectDateListener;
    }

    SelectDateListener selectDateListener;

    /**
     * Callback receiving the range as the two displayed strings, start first.
     */
    public interface SelectDateListener {
        void selectDate(String startDateStr, String endDateStr);
    }
}
