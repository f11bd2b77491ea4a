/*
 * Shows each tag string as a text chip inside a TagFlowLayout; the flow layout library calls
 * getView once per string and places the view it returns.
 */
package com.tortelin.trainer.assistant.adapter.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ActionSourceTagAdapter extends TagAdapter<String> {

    private Context ctx;
    private List<String> datas;
    private TagFlowLayout tagFlowLayout;

    public ActionSourceTagAdapter(Context context, TagFlowLayout tagFlowLayout, List<String> datas) {
        super(datas);
        this.ctx = context;
        this.datas = datas;
        this.tagFlowLayout = tagFlowLayout;
    }

    @Override
    public View getView(FlowLayout parent, int position, String tag) {
        // The chip is inflated against the stored TagFlowLayout with attachToRoot false, so the
        // flow layout adds the view itself; the parent argument is not used.
        View view = LayoutInflater.from(ctx).inflate(R.layout.action_source_tag_tv_item, tagFlowLayout, false);
        TextView textView = view.findViewById(R.id.tv);
        textView.setText(tag);
        return view;
    }
}
