/*
 * Edits the course lines of a quotation. Each row has the course name, a quantity stepper bound to
 * the course count and, while amount display is on, a price field bound to the course price. Edits
 * are written straight into the item objects and announced with an UpdateAmountCountEvent on the
 * default EventBus, so listeners can recompute totals. A row's amount box gets a red border while
 * its price is below the item's minimum price, and isValid applies the same rule to the whole list
 * for the caller.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme.coursePlan;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeCourseQuotation;
import com.tortelin.trainer.assistant.events.trainProgramme.UpdateAmountCountEvent;
import com.tortelin.trainer.assistant.widget.QuantityModificationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CoursePlanAdapter extends BaseQuickAdapter<TrainProgrammeCourseQuotation, BaseViewHolder> {

    /**
     * Changed only through setShowAmount, so that every row is rebound when it flips.
     */
    boolean isShowAmount = false;

    public CoursePlanAdapter(List<TrainProgrammeCourseQuotation> data) {
        super(R.layout.programme_course_plan_item, data);
    }

    /**
     * The border turns red only when both prices are present and the price is lower. Example:
     * price 80 with minimum 100 turns red, while a missing price or a missing minimum leaves it
     * grey.
     */
    private void checkMinPrice(BaseViewHolder helper, TrainProgrammeCourseQuotation item) {

        if (item.getMinPrice() != null && item.getCoursePrice() != null && item.getCoursePrice() < item.getMinPrice()) {
            helper.setBackgroundRes(R.id.ll_amount, R.drawable.shape_red_border);
        } else {
            helper.setBackgroundRes(R.id.ll_amount, R.drawable.shape_grey_border);
        }

    }

    public boolean isShowAmount() {
        return isShowAmount;
    }

    /**
     * Stops at the first item that has no price or a price below its minimum. Example: prices 120
     * and null give false; an empty list gives true.
     */
    public boolean isValid() {
        boolean isValid = true;

        for (TrainProgrammeCourseQuotation quotation : getData()) {
            if (quotation.getCoursePrice() == null || (quotation.getMinPrice() != null && quotation.getCoursePrice() < quotation.getMinPrice())) {
                isValid = false;
                break;
            }
        }

        return isValid;
    }

    public void setShowAmount(boolean showAmount) {
        isShowAmount = showAmount;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainProgrammeCourseQuotation item) {

        helper.setText(R.id.tv_name, item.getCourseName());


        QuantityModificationView qmv = helper.getView(R.id.qmv);
        // The old listener is dropped first so that the item previously shown in this recycled
        // view cannot receive changes meant for the new item.
        qmv.removeQuantityChangeListener();
        qmv.setValue(9999, 1, 9999);
        qmv.setQuantity(item.getCourseCount());
        qmv.setOnQuantityChangeListener(new QuantityModificationView.OnQuantityChangeListener() {
            @Override
            public void onQuantityChange(View view, int newQuantity) {
                // The count is stored on the item itself, so the data list always holds the edited
                // values.
                item.setCourseCount(newQuantity);
                EventBus.getDefault().post(new UpdateAmountCountEvent());
            }
        });

        helper.setVisible(R.id.ll_amount, isShowAmount);
        if (isShowAmount) {

            EditText editText = helper.getView(R.id.edt_amount);

            // Detach the watcher of the previously bound item before changing the text
            if (editText.getTag() instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) editText.getTag());
            }

            // The text is set after the old watcher is removed and before the new one is added, so
            // this setText writes into no item. Example: a price of 80.0 shows "80.0"; null shows
            // an empty field.
            editText.setText(item.getCoursePrice() != null ? item.getCoursePrice() + "" : "");

            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty field stores a null price, which isValid then counts as invalid.
                    if (TextUtils.isEmpty(s.toString())) {
                        item.setCoursePrice(null);
                    } else {

                        try {

                            item.setCoursePrice(Double.parseDouble(s.toString()));
                            EventBus.getDefault().post(new UpdateAmountCountEvent());
                            // The border is updated as the user types, without waiting for a
                            // rebind.
                            checkMinPrice(helper, item);

                        } catch (Exception e) {
                            if (editText.getText().toString().length() == 1) {
                                editText.setText("");
                                return;
                            }
                            String textStr = editText.getText().toString().substring(0, editText.getText().length() - 2);
                            editText.setText(textStr);
                            editText.setSelection(editText.getText().toString().length());

                        }
                    }

                }
            };

            editText.addTextChangedListener(textWatcher);
            // The watcher is kept in the view's tag so the next bind of this recycled EditText can
            // find and remove it.
            editText.setTag(textWatcher);
        }

        // Runs on every bind, so the border reflects the stored price even when the amount box is
        // hidden.
        checkMinPrice(helper, item);


        helper.addOnClickListener(R.id.iv_delete);

    }
}
