/*
 * Shows a set of emoji choices: each icon is loaded from its URL, with the event name as a caption
 * when one is set. The constructor used picks the item layout and whether every icon is drawn at
 * 0.45 alpha. A selected position can be stored and read back, and storing it redraws every row.
 */
package com.tortelin.trainer.assistant.adapter.train.training;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainingActionEmojiAdapter extends BaseQuickAdapter<CourseReserveEvent,BaseViewHolder> {

    /**
     * Last position passed to setSelectPos; starts at -1.
     */
    int selectPos = -1;

    boolean isSetAlpha = false;

    public TrainingActionEmojiAdapter(List<CourseReserveEvent> data) {
        super(R.layout.widget_action_emoji_item,data);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseReserveEvent item) {
        ImageUtils.loadUrl(item.getIconUrl(),(ImageView)helper.getView(R.id.iv_emoji));
        // An empty or null name hides the caption view completely instead of leaving a blank
        // caption.
        if (TextUtils.isEmpty(item.getEventName())) {
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title,item.getEventName());
        }

        // The dimming applies to every icon this adapter draws, not to a single choice.
        if (isSetAlpha) {
            helper.setAlpha(R.id.iv_emoji, 0.45f);
        }

    }

    public TrainingActionEmojiAdapter(List<CourseReserveEvent> data, boolean isSetAlpha) {
        super(R.layout.widget_action_emoji_item,data);
        this.isSetAlpha = isSetAlpha;
    }

    /**
     * Uses the plus variant of the item layout; the int argument only selects this overload.
     */
    public TrainingActionEmojiAdapter(List<CourseReserveEvent> data, boolean isSetAlpha, int i) {
        super(R.layout.widget_action_emoji_item_plus,data);
        this.isSetAlpha = isSetAlpha;
    }

    /**
     * The String argument only selects this overload and layout; isSetAlpha keeps its false
     * default.
     */
    public TrainingActionEmojiAdapter(List<CourseReserveEvent> data,String type) {
        super(R.layout.v2_widget_action_emoji_item,data);
    }

    /**
     * Uses the layout without a description. isHead sets the dimming flag, and b only selects this
     * overload.
     */
    public TrainingActionEmojiAdapter(List<CourseReserveEvent> data,boolean isHead,boolean b) {
        super(R.layout.v2_widget_action_emoji_item_without_desc,data);
        this.isSetAlpha = isHead;
    }
}
