/*
 * Shows each key-point string of a programme element in its own chip, writing the text into the
 * item layout's tv view.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The key points of a training programme element, one chip per string.
 */
public class TrainProgrammeKeyPointAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TrainProgrammeKeyPointAdapter(@Nullable List<String> data) {
        super(R.layout.programme_key_point_item, data);
    }

    /**
     * Each bound row gets only its text, so a recycled chip carries nothing over from the item it
     * showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
    }
}
