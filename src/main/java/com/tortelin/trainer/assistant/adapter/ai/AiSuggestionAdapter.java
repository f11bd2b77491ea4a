/*
 * Shows suggestions with a theme and a reason. A "more" control appears only when the reason text
 * is cut short with an ellipsis, and it reaches the screen through child-click callbacks.
 */
package com.tortelin.trainer.assistant.adapter.ai;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.v2.AiSuggestion;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AiSuggestionAdapter extends BaseQuickAdapter<AiSuggestion, BaseViewHolder> {
    public AiSuggestionAdapter(List<AiSuggestion> data) {
        super(R.layout.v2_ai_single_timetabling_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiSuggestion item) {
        helper.setText(R.id.tv_name, item.getTheme());
        //开始处理 tv_comment 和 tv_more
        TextView tv_comment = helper.getView(R.id.tv_comment);
        TextView tv_more = helper.getView(R.id.tv_more);
        // An empty or null reason shows "--" instead of a blank line.
        String comment = TextUtils.isEmpty(item.getReason()) ? "--" : item.getReason();
        tv_comment.setText(comment);
        // Hidden first, since a recycled row may still show the control from an earlier item.
        tv_more.setVisibility(View.INVISIBLE);
        // The text layout is only ready after a layout pass, so the ellipsis check runs later on
        // the view's queue; before then getLayout can return null.
        tv_comment.post(new Runnable() {
            @Override
            public void run() {
                if (tv_comment.getLayout() != null) {
                    int lineCount = tv_comment.getLayout().getLineCount();
                    if (lineCount > 0) {
                        // An ellipsis on the last displayed line means the reason was cut short,
                        // so the "more" text and its companion view are shown.
                        if (tv_comment.getLayout().getEllipsisCount(lineCount - 1) > 0) {
                            tv_more.setVisibility(View.VISIBLE);
                            helper.setVisible(R.id.tv_more, true);
                            helper.setVisible(R.id.v_more, true);
                        } else {
                            tv_more.setVisibility(View.INVISIBLE);
                            helper.setVisible(R.id.tv_more, false);
                            helper.setVisible(R.id.v_more, false);
                        }
                    }
                }
            }
        });
        // Both views report clicks through the adapter's child-click callback, so tapping either
        // can open the full reason.
        helper.addOnClickListener(R.id.tv_more, R.id.v_more);
    }
}
