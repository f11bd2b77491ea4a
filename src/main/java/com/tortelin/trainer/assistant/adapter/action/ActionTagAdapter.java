/*
 * A single-choice list of LocalTag items. The row at pos is drawn as white text on blue, and every
 * other row in the default font and line colours; setPos moves the highlight and redraws.
 */
package com.tortelin.trainer.assistant.adapter.action;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionTagAdapter extends BaseQuickAdapter<LocalTag, BaseViewHolder> {

    /**
     * The index of the highlighted row, 0 at first so the first row starts selected. A value that
     * matches no adapter position highlights nothing.
     */
    private int pos = 0;

    public ActionTagAdapter(List<LocalTag> data) {
        super(R.layout.action_type_item, data);
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
        // Redraws all rows, so the previous highlight clears.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalTag item) {
        helper.setText(R.id.tv, item.getTag());
        TextView tvType = helper.getView(R.id.tv);
        // Both text and background colours are set in both branches because rows are recycled.
        if (pos == helper.getAdapterPosition()) {
            tvType.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            tvType.setBackgroundColor(mContext.getResources().getColor(R.color.colorBlue));
        } else {
            tvType.setTextColor(mContext.getResources().getColor(R.color.colorFont1));
            tvType.setBackgroundColor(mContext.getResources().getColor(R.color.colorLine2));
        }
    }
}
