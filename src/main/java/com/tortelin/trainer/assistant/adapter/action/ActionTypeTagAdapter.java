/*
 * Supplies a TagFlowLayout with one chip per ActionType. Each chip is a freshly inflated
 * action_tag_source_item whose text view shows the type's name.
 */
package com.tortelin.trainer.assistant.adapter.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.ActionType;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ActionTypeTagAdapter extends TagAdapter<ActionType> {
    private Context ctx;
    private TagFlowLayout tagFlowLayout;

    public ActionTypeTagAdapter(Context ctx, TagFlowLayout tagFlowLayout, List<ActionType> list) {
        super(list);
        this.ctx = ctx;
        this.tagFlowLayout = tagFlowLayout;
    }


    @Override
    public View getView(FlowLayout parent, int position, ActionType module) {
        // Inflates against the stored tagFlowLayout rather than the parent argument, with
        // attachToRoot false so the flow layout adds the view itself. A new view is made on every
        // call and none is reused.
        View view = LayoutInflater.from(ctx).inflate(R.layout.action_tag_source_item,
                tagFlowLayout, false);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(module.getName());
        return view;
    }
}
