/*
 * Feeds string tags into a TagFlowLayout. The layout for every tag is chosen by itemType, which is
 * compared against QuestionType values. The text is put into the view with id tv. In the dark
 * trainee-tag style, tags that contain a marker phrase get a red background.
 */
package com.tortelin.trainer.assistant.adapter.questionnaire;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.enums.QuestionType;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class MenuTagAdapter extends TagAdapter<String> {
    /**
     * Used as the inflation parent so the tag view gets that layout's params without being
     * attached.
     */
    TagFlowLayout tagFlowLayout;
    Context ctx;
    /**
     * Defaults to 0, which selects the plain questionnaire layout unless 0 equals one of the
     * compared QuestionType values.
     */
    int itemType = 0;

    /**
     * Kept here because getCount and getItem read this field rather than the base class list,
     * which lets setNewData swap it.
     */
    private List<String> datas;

    public MenuTagAdapter(Context ctx, TagFlowLayout tf, List<String> datas) {
        super(datas);
        this.ctx = ctx;
        this.datas = datas;
        tagFlowLayout = tf;
    }

    public MenuTagAdapter(Context ctx, TagFlowLayout tf, List<String> datas, int vt) {
        super(datas);
        this.ctx = ctx;
        this.datas = datas;
        tagFlowLayout = tf;
        this.itemType = vt;
    }

    /**
     * Replaces the list that count and items are read from and asks the flow layout to rebuild its
     * tags.
     */
    public void setNewData(List<String> nwedata) {
        datas = nwedata;
        notifyDataChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero tags instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public String getItem(int position) {
        // Not range-checked; callers rely on position being below getCount.
        return datas.get(position);
    }


    @Override
    public View getView(FlowLayout parent, int position, String o) {
        // Each call inflates a new view. The branches are checked in order, and any unmatched type
        // falls back to the default layout.
        LayoutInflater mInflater = LayoutInflater.from(ctx);
        View view = null;
        if (itemType == QuestionType.MULTI_SORT.getValue()) {
            view = mInflater.inflate(R.layout.questionnaire_tv_item_2,
                    tagFlowLayout, false);
        } else if (itemType == QuestionType.RESULT.getValue()) {
            view = mInflater.inflate(R.layout.questionnaire_tv_item_3,
                    tagFlowLayout, false);
        } else if (itemType == QuestionType.DELETE.getValue()) {
            view = mInflater.inflate(R.layout.questionnaire_tv_delete_item,
                    tagFlowLayout, false);
        }else if (itemType == QuestionType.TRAINEE_TAG.getValue()) {
            view = mInflater.inflate(R.layout.trainee_tag_tv_item,
                    tagFlowLayout, false);
        }else if (itemType == QuestionType.TRAINEE_TAG_DARK.getValue()) {
            view = mInflater.inflate(R.layout.trainee_tag_tv_dark_item,
                    tagFlowLayout, false);
        } else {
            view = mInflater.inflate(R.layout.questionnaire_tv_item,
                    tagFlowLayout, false);
        }

        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(o);
        // Only in the dark style, tags containing the marker text get the red half-transparent
        // shape and all others get the white one.
        if (itemType == QuestionType.TRAINEE_TAG_DARK.getValue()) {
        if (o.contains("生理期至")) {
            tv.setBackgroundResource(R.drawable.shape_red_50_alpha);
        } else {
            tv.setBackgroundResource(R.drawable.shape_white_50_2);
        }
        }
        return view;
    }
}
