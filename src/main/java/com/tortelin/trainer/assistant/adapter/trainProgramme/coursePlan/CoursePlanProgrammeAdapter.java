/*
 * Shows a list of strings in which one position, pos, is highlighted with a visible underline view
 * and blue text, while the other rows use the default font colour. setPos moves the highlight and
 * rebinds all rows.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme.coursePlan;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CoursePlanProgrammeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public CoursePlanProgrammeAdapter(List<String> data) {
        super(R.layout.courseplan_programme_item, data);
    }

    int pos = 0;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_name, item);

        // pos starts at 0, so the first entry is highlighted until setPos is called.
        helper.setVisible(R.id.v_line, pos == helper.getAdapterPosition());

        if (pos == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorBlue));
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorFont1));
        }
    }
}
