/*
 * Shows each LocalTag of a list as a text chip inside a TagFlowLayout, where an action's custom
 * tags are displayed and not edited. The flow layout library calls getView once per item and
 * places the view it returns.
 */
package com.tortelin.trainer.assistant.adapter.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ActionCustomTagForDetailAdapter extends TagAdapter<LocalTag> {

    private Context ctx;
    private TagFlowLayout tagFlowLayout;

    public ActionCustomTagForDetailAdapter(Context context, TagFlowLayout tagFlowLayout, List<LocalTag> datas) {
        super(datas);
        this.ctx = context;
        this.tagFlowLayout = tagFlowLayout;
    }

    @Override
    public View getView(FlowLayout parent, int position, LocalTag tag) {
        // The chip is inflated against the stored TagFlowLayout with attachToRoot false, so it
        // takes that layout's params while the flow layout adds the view itself; the parent
        // argument passed in is not used.
        View view = LayoutInflater.from(ctx).inflate(R.layout.questionnaire_tv_item, tagFlowLayout, false);
        TextView textView = view.findViewById(R.id.tv);
        textView.setText(tag.getTag());
        return view;
    }
}
