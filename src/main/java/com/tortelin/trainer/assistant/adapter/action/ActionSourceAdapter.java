/*
 * Shows each ActionSource as a chip holding its name inside a TagFlowLayout. The flow layout
 * library calls getView once per source and places the view it returns.
 */
package com.tortelin.trainer.assistant.adapter.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.ActionSource;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ActionSourceAdapter extends TagAdapter<ActionSource> {

    private Context ctx;
    private List<ActionSource> datas;
    private TagFlowLayout tagFlowLayout;

    public ActionSourceAdapter(Context context, TagFlowLayout tagFlowLayout, List<ActionSource> datas) {
        super(datas);
        this.ctx = context;
        this.datas = datas;
        this.tagFlowLayout = tagFlowLayout;
    }

    @Override
    public View getView(FlowLayout parent, int position, ActionSource actionSource) {
        // The chip is inflated against the stored TagFlowLayout with attachToRoot false, so it
        // takes that layout's params while the flow layout adds the view itself; the parent
        // argument is not used.
        View view = LayoutInflater.from(ctx).inflate(R.layout.action_tag_source_item, tagFlowLayout, false);
        TextView textView = view.findViewById(R.id.tv);
        textView.setText(actionSource.getName());
        return view;
    }
}
