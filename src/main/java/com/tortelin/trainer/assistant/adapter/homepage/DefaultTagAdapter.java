package com.tortelin.trainer.assistant.adapter.homepage;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The suggested tags of the homepage tag editor, one chip per string. Tapping one adds it to the
 * chosen tags (handled by the screen).
 */
public class DefaultTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DefaultTagAdapter(@Nullable List<String> data) {
        super(R.layout.course_rating_tag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
    }
}
