/*
 * Binds one editable InputView2 per element, showing its name, unit and value. Each edit is
 * written back into the same item object, so the data list itself holds the current values.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeElementChange;
import com.tortelin.trainer.assistant.widget.InputView2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 课程包加减适配器
 */
public class TrainProgrammeChangeAdapter extends BaseQuickAdapter<TrainProgrammeElementChange, BaseViewHolder> {

    public TrainProgrammeChangeAdapter(List<TrainProgrammeElementChange> data) {
        super(R.layout.widget_programme_training_change_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final TrainProgrammeElementChange item) {
        final InputView2 inputView = baseViewHolder.getView(R.id.iv);
        inputView.setTitle(item.getName());
        inputView.setUnit(item.getUnit());
        inputView.setVal(item.getValue());
        // setAdd is called only when a value exists. Positive values pass true; zero or negative
        // values pass false. For example, 5 gives true, while 0 and -2 give false.
        if (item.getValue() != null) {
            inputView.setAdd(item.getValue() > 0);
        }
        // A listener is set on each bind; it captures this item and this input view.
        inputView.setValueChangeListener(new InputView2.onValueChangeListener() {
            @Override
            public void valueChange(String value, String unit) {
                // Cleared text stores null instead of being parsed.
                if (TextUtils.isEmpty(value)) {
                    item.setValue(null);
                } else {
                    // The stored value comes from the view's decimal value, not from the raw text
                    // passed in.
                    item.setValue(inputView.getDecimalVal());
                }

            }
        });
    }
}
