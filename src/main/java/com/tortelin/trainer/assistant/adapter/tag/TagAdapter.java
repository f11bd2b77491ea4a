/*
 * Shows tag strings as pill labels and highlights each tag that also appears in the answers list.
 * The answers list is held by reference. updateData swaps in both lists, reorders answers in place
 * to match the display order, then redraws every row.
 */
package com.tortelin.trainer.assistant.adapter.tag;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

    /**
     * Tags to highlight. When this is null, every tag renders grey.
     */
    private List<String> answers;

    public TagAdapter(@Nullable List<String> data,List<String> mAnswers) {
        this(R.layout.tag_item,data,mAnswers);
    }

    /**
     * Keeps only the answers that appear in mData, in mData order, and clears and refills the same
     * list object, so the caller's list changes too. Example: mData [A,B,C] with answers [C,X,A]
     * leaves answers as [A,C]. A null or empty answers list is left untouched.
     */
    private void sort() {
        if (answers != null && answers.size() > 0) {
            List<String> temp = new ArrayList<>();
            for (String item:mData) {
                if (answers.contains(item)) {
                    temp.add(item);
                }
            }
            answers.clear();
            answers.addAll(temp);
        }
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragEnd(viewHolder);
    }


    /**
     * Only this path calls sort; the constructors keep answers in the order given.
     */
    public void updateData(List<String> data,List<String> dataActivit) {
        this.mData = data;
        this.answers = dataActivit;
        sort();
        notifyDataSetChanged();
    }

    public TagAdapter(int layoutResId, @Nullable List<String> data,List<String> mAnswers) {
        super(layoutResId, data);
        this.answers = mAnswers;
    }

    @Override protected void convert(BaseViewHolder helper, String tag) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(tag);
        // A tag found in answers gets white text on a blue background; every other tag gets grey.
        if (answers != null) {
            if (answers.contains(tag)) {
                tv.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                tv.setBackgroundResource(R.drawable.selectable_blue_btn_50);
            } else {
                tv.setBackgroundResource(R.drawable.selectable_grey_50);
                tv.setTextColor(mContext.getResources().getColor(R.color.colorFont2));
            }
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont2));
            tv.setBackgroundResource(R.drawable.selectable_grey_50);
        }
    }

}
