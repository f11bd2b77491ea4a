/*
 * Supplies string tags to a TagFlowLayout, inflating a different item layout depending on the type
 * chosen at construction. It keeps its own list reference and overrides getCount and getItem to
 * read it, so setNewData can swap the content and trigger a rebuild.
 */
package com.tortelin.trainer.assistant.adapter.posture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class IssueTagAdapter extends TagAdapter<String> {
    Context ctx;

    /**
     * The style constants are matched in getView; GREY and any unknown value fall through to the
     * dynamic issue layout.
     */
    public final static int SELECT = 0;

    public final static int BLUE = 1;

    public final static int GREY = 2;

    public final static int BLUE_2 = 3;
    /**
     * Defaults to SELECT when the three-argument constructor is used.
     */
    int type = 0;


    TagFlowLayout tagFlowLayout;

    /**
     * This list, not the one given to the superclass, is what getCount and getItem read, so it is
     * the source of truth after setNewData.
     */
    private List<String> datas;

    public IssueTagAdapter(Context ctx, TagFlowLayout tagFlowLayout, List<String> datas) {
        super(datas);
        this.ctx = ctx;
        this.datas = datas;
        this.tagFlowLayout = tagFlowLayout;
    }

    public IssueTagAdapter(Context ctx, TagFlowLayout tagFlowLayout, List<String> datas, int type) {
        super(datas);
        this.ctx = ctx;
        this.datas = datas;
        this.tagFlowLayout = tagFlowLayout;
        this.type = type;
    }

    /**
     * Replaces the list and asks the flow layout to rebuild every tag view.
     */
    public void setNewData(List<String> datas) {
        this.datas = datas;
        notifyDataChanged();
    }

    @Override
    public int getCount() {
        // A null list shows zero tags instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public String getItem(int position) {
        return datas.get(position);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        LayoutInflater mInflater = LayoutInflater.from(ctx);
        View tv = null;

        if (type == SELECT) {
            // Inflated against the flow layout for layout params but not attached, because the
            // flow layout adds the view itself; each layout must contain a TextView with id tv.
            tv = mInflater.inflate(R.layout.posture_static_issue_tag_tv_item, tagFlowLayout, false);
        } else if (type == BLUE) {
            tv = mInflater.inflate(R.layout.posture_static_issue_tag_tv_result_item, tagFlowLayout, false);
        } else if (type == BLUE_2) {
            tv = mInflater.inflate(R.layout.programme_tag_tv_item_2, tagFlowLayout, false);
        } else {
            tv = mInflater.inflate(R.layout.posture_dynamic_issue_tag_tv_item, tagFlowLayout, false);
        }

        TextView tv_text = tv.findViewById(R.id.tv);
        tv_text.setText(s);
        return tv;
    }
}
