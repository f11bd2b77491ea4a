/*
 * Renders action search results: each row shows the action name, a marker when the action is
 * composited, and a small one-character tag whose text, text color and rounded background depend
 * on the action's source id and share state.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.enums.ShareType;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class SearchActionAdapter extends BaseQuickAdapter<ActionDetail, BaseViewHolder> {

    public SearchActionAdapter(@Nullable List<ActionDetail> data) {
        super(R.layout.v2_search_action_pop_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionDetail item) {
        // Visibility is set in both branches so a recycled row never keeps the previous action's
        // composited marker.
        ImageView iv=helper.getView(R.id.iv_composited);
        TextView tvActionType=helper.getView(R.id.tv_action_type);
        if (item.getComposited()){
            iv.setVisibility(View.VISIBLE);
        }else {
            iv.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, item.getName());
        int textColor;
        int bgColor;
        // A source id of -2 picks the tag by share state, NO_SHARE giving 个 and any other state 馆;
        // every other source id gets the 系 tag.
        if (item.getSourceId()==-2){
            if (item.getSharedState()==ShareType.NO_SHARE.value()){
                textColor=0xffff7d00;
                bgColor=0xfffff7e8;
                tvActionType.setText("个");
            }else {
                textColor=0xff00b42a;
                bgColor=0xffe8ffea;
                tvActionType.setText("馆");
            }
        }else {
            textColor=0xff417df5;
            bgColor=0xffe8f3ff;
            tvActionType.setText("系");
        }
        // A new background drawable is built on every bind, with 3dp corners converted to pixels
        // and filled with the color chosen above.
        tvActionType.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext,3))
                .setSolidColor(bgColor)
                .build());
        tvActionType.setTextColor(textColor);
    }
}
