/*
 * Lists step strings and colours one of them blue and the rest colorFont1, by comparing each row's
 * adapter position with pos.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionCourseStepAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

    /**
     * -1 matches no row, so nothing is highlighted until setPos is called.
     */
    private int pos = -1;

    public ActionCourseStepAdapter(List<String> data) {
        super(R.layout.action2_course_step_item, data);
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
        // Rebinds every row so the old highlight is cleared and the new one drawn. For example,
        // setPos(2) turns the third row blue.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);

        TextView tv = helper.getView(R.id.tv);
        if(pos == helper.getAdapterPosition()){
            tv.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
        }else {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont1));
        }
    }
}
