/*
 * Supplies string tags to a TagFlowLayout, inflating one text item for each entry. setNewData
 * swaps in a new list and asks the layout to redraw; a null list shows no tags.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class TrainProgrammeTagAdapter extends TagAdapter<String> {
    public static final int SELECT=0;
    public static final int BLUE =1;
    public static final int GREY =2;
    TagFlowLayout tagFlowLayout;
    Context ctx;
    private List<String> datas;
    int type=SELECT;

    public TrainProgrammeTagAdapter(Context  ctx, TagFlowLayout tagFlowLayout, List<String> data) {
        super(data);
        this.ctx = ctx;
        this.datas = data;
        this.tagFlowLayout = tagFlowLayout;
    }

    /**
     * Replaces the held list and tells the flow layout to rebuild its views.
     */
    public void setNewData(List<String> data) {
        this.datas = data;
        notifyDataChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public String getItem(int position) {
        return datas.get(position);
    }

    @Override
    public View getView(FlowLayout parent, int position, String item) {
        // Inflates against the flow layout with attachToRoot false, so the item's layout params
        // apply but the layout adds the view itself.
        View view = LayoutInflater.from(ctx).inflate(R.layout.programme_tag_tv_item_3, tagFlowLayout, false);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(item);
        return view;
    }
}
