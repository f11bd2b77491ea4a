/*
 * Draws one fill-in row for each BlankFilling. Each row writes into
 * `questionAndAnswer.getAnswers()` at its adapter position, as "name：value", or "" when empty.
 * Date and hour types show a tappable TextView that opens a shared time picker. Every other type
 * gets an EditText whose TextWatcher writes back on each change. When a row is bound, the text
 * after the first full-width colon is read back into the view.
 */
package com.tortelin.trainer.assistant.adapter.questionnaire.v2;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.questionnaire.BlankFilling;
import com.tortelin.trainer.assistant.domain.questionnaire.QuestionAndAnswer;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class BlankFillingAdapter extends BaseQuickAdapter<BlankFilling, BaseViewHolder> {
    /**
     * `pvTime` is the one shared picker. `tvTime` is the TextView that opened it last, and it
     * receives the chosen value.
     */
    TimePickerView pvTime;
    TextView tvTime;
    int itemType = 0;
    QuestionAndAnswer questionAndAnswer;



    private List<String> answers;

    public BlankFillingAdapter(List<BlankFilling> data, QuestionAndAnswer questionAndAnswer) {
        super(R.layout.questionnaire_v2_input_item, data);
        this.questionAndAnswer = questionAndAnswer;

        // Fills an empty answers list with one "" per blank, so each position can be set later;
        // for example, 3 blanks give ["","",""]. A list that already has entries is left
        // untouched.
        if (questionAndAnswer.getAnswers().size() == 0) {
            for (BlankFilling item : data) {
                questionAndAnswer.getAnswers().add("");
            }
        }
    }

    /**
     * The picker is rebuilt on each call unless it is showing. Its listener and columns keep the
     * dataType, item and pos of the call that built it.
     */
    private void initTimePicker(String dataType, BlankFilling item, int pos) {
        if (pvTime != null && pvTime.isShowing())
            return;

        //时间选择器
        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (tvTime != null) {

                    // This tests for "date" exactly, while `convert` accepts any type containing
                    // "date" or "hour". So a type such as "hour" gets the HH:mm format here.
                    if (dataType.equals("date")) {
                        tvTime.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
                    } else {
                        tvTime.setText(DateUtils.timestamp2Str(date.getTime(), "HH:mm"));
                    }

                    // Writes "name：value" with the full-width colon. `convert` splits on that same
                    // separator to show the value again.
                    questionAndAnswer.getAnswers().set(pos, item.getName() + "：" + tvTime.getText().toString());

                }
            }
        }).
                setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{dataType.equals("date"), dataType.equals("date"), dataType.equals("date"), !dataType.equals("date"), !dataType.equals("date"), false})
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setCancelColor(mContext.getResources().getColor(R.color.colorFont1))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorBlue))
                .setCancelText(mContext.getResources().getString(R.string.date))

                .build();

    }


    @Override
    protected void convert(BaseViewHolder helper, BlankFilling item) {
        helper.setText(R.id.tv, item.getName());

        EditText tvEdit = helper.getView(R.id.edt);
        TextView tvVal = helper.getView(R.id.tv_val);

        if (!TextUtils.isEmpty(item.getDataType()) &&
                (item.getDataType().contains("date") || item.getDataType().contains("hour"))) {
            tvVal.setHint(item.getHint());
            try {
                // The split with limit 2 keeps everything after the first "：". An empty entry has
                // no second part, so index 1 throws and the catch shows blank text; an
                // out-of-range position also lands there.
                tvVal.setText(questionAndAnswer.getAnswers().get(helper.getAdapterPosition()).split("：", 2)[1]);
            } catch (Exception e) {
                tvVal.setText("");
            }
            tvVal.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the EditText's space in the row layout.
            tvEdit.setVisibility(View.INVISIBLE);
            tvVal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before the picker is built, so the picker's listener writes into this
                    // row's TextView.
                    tvTime = tvVal;
                    // The position is read at click time, so the picker writes to this row's
                    // current slot.
                    initTimePicker(item.getDataType(), item, helper.getAdapterPosition());
                    pvTime.show(v);
                }
            });
        } else {

            tvEdit.setHint(item.getHint());
            tvEdit.setVisibility(View.VISIBLE);
            tvVal.setVisibility(View.GONE);

            // Only an exact "int" gets the phone keypad; every other type gets plain text input.
            if ("int".equals(item.getDataType())) {
                //整数使用电话键盘
                tvEdit.setInputType(InputType.TYPE_CLASS_PHONE);
            } else {
                tvEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            }


            // The previous row's watcher is removed first, so a recycled EditText won't write into
            // another row's slot. It is also removed before the `setText` calls below, so filling
            // in the stored value doesn't fire a write-back.
            if (tvEdit.getTag() instanceof TextWatcher) {
                tvEdit.removeTextChangedListener((TextWatcher) tvEdit.getTag());
            }

            tvEdit.clearFocus();

            try {
                // A stored "name：value" shows just "value". A non-empty entry without "：" throws
                // at index 1 and falls to the catch, which shows an empty field.
                if (!TextUtils.isEmpty(questionAndAnswer.getAnswers().get(helper.getAdapterPosition()))) {
                    helper.setText(R.id.edt, questionAndAnswer.getAnswers().get(helper.getAdapterPosition()).split("：", 2)[1]);
                } else {
                    helper.setText(R.id.edt, questionAndAnswer.getAnswers().get(helper.getAdapterPosition()));
                }

            } catch (Exception e) {
                helper.setText(R.id.edt, "");
            }

            // The cursor stays hidden until the field is touched, and it is hidden again on Enter.
            tvEdit.setCursorVisible(false);


            InputFilter inputFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {

                    // Drops an input chunk that is exactly one space or one newline; returning
                    // null keeps any other input. A pasted run of text that contains spaces still
                    // gets through. The second filter caps the field at 150 characters.
                    if (charSequence.toString().contentEquals(" ") || charSequence.toString().contentEquals("\n")) {
                        return "";
                    }
                    return null;
                }
            };

            tvEdit.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(150)});
            tvEdit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        tvEdit.setCursorVisible(true);
                    }
                    // Returning false lets the EditText handle the touch as usual, so it still
                    // takes focus and moves the caret.
                    return false;
                }
            });
            tvEdit.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Enter hides the soft keyboard and the cursor. Returning false lets the key
                    // event go on to the view.
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        Utils.hiddenSoftInput(v, mContext);
                        tvEdit.setCursorVisible(false);
                    }
                    return false;
                }
            });

            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text stores "" rather than "name：", so a later bind shows an empty
                    // field.
                    if (TextUtils.isEmpty(s.toString())) {
                        questionAndAnswer.getAnswers().set(helper.getAdapterPosition(), "");
                    } else {
                        questionAndAnswer.getAnswers().set(helper.getAdapterPosition(), item.getName() + "：" + s.toString());
                    }

                }
            };

            tvEdit.addTextChangedListener(textWatcher);

            // The watcher is kept on the view so the next bind can remove it.
            tvEdit.setTag(textWatcher);


        }


    }


}
