/*
 * Binds a list of strings as tag rows, writing each string into tv and registering clicks on the
 * text and on its delete icon for the host's item-child click listener.
 */
package com.tortelin.trainer.assistant.adapter.trainee;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TraineeTagAdapter(List<String> lessonIdList) {
        super(R.layout.trainee_tag_item, lessonIdList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);

        helper.addOnClickListener(R.id.tv)
                .addOnClickListener(R.id.iv_delete);


    }
}
