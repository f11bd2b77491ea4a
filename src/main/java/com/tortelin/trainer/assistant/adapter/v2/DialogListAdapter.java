/*
 * Fills a list dialog with one row per option string, using the dialog_choose_item layout and its
 * tv_name text view.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The options of a bottom-sheet list dialog, one row per string.
 */
public class DialogListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DialogListAdapter(@Nullable List<String> data) {
        super(R.layout.dialog_choose_item, data);
    }

    /**
     * The string is the only data bound, so a tapped row's position is what identifies the chosen
     * option.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
