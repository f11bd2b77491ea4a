/*
 * Shows a list of strings as tag rows and highlights each row whose text is in the answers list.
 * The answers list is kept by reference and changed in place, so the caller's own list follows
 * every selection and reordering. The two constructors pick different row layouts. `type` sets how
 * unselected rows look. Both `updateData` overloads change the data or answers, then call
 * `sort()`, then redraw.
 */
package com.tortelin.trainer.assistant.adapter.questionnaire;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QuestionSortAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

    private List<String> answers;

    private int type = 0;

    /**
     * Uses the tag layout and keeps `type`: 0 gives unselected rows a grey fill, and any other
     * value gives them a grey border.
     */
    public QuestionSortAdapter(@Nullable List<String> data, List<String> answers, int type) {
        super(R.layout.programme_tag_tv_item, data);
        this.answers = answers;
        this.type = type;
    }

    /**
     * Uses the delete-item layout and leaves `type` at 0, so unselected rows get the grey fill.
     */
    public QuestionSortAdapter(@Nullable List<String> data, List<String> answers) {
        super(R.layout.questionnaire_tv_delete_item, data);
        this.answers = answers;
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragEnd(viewHolder);
    }

    /**
     * Replaces both lists, then reorders the new answers to follow `data`. For example, data
     * [A,B,C] with answers [C,A] leaves answers as [A,C].
     */
    public void updateData(List<String> data,List<String> answers){

        mData=data;
        this.answers = answers;
        sort();

        notifyDataSetChanged();
    }
    //按列表顺序重排已选答案
    private void sort() {
        // Answers that are not in `mData` are dropped; for example, answers [X,B] against data
        // [A,B] become [B]. A null or empty list is left as it is.
        if (answers != null && answers.size() > 0 ){
            List<String> data=new ArrayList<>();
            for(String source :mData){
                if(answers.contains(source)) {
                    data.add(source);
                }
            }
            // Clearing and refilling keeps the same list object, so other holders of `answers` see
            // the result.
            answers.clear();
            answers.addAll(data);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvEdit = helper.getView(R.id.tv);
        tvEdit.setText(item);
        // A null answers list draws every row as unselected.
        if (answers != null) {
            if (answers.contains(item)) {
                tvEdit.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                tvEdit.setBackgroundResource(R.drawable.selectable_blue_btn_50);
            } else {
                if (type==0) {
                    tvEdit.setBackgroundResource(R.drawable.selectable_grey_50);
                }else {
                    tvEdit.setBackgroundResource(R.drawable.shape_grey_border_50_4);
                }
                tvEdit.setTextColor(mContext.getResources().getColor(R.color.colorFont2));
            }
        } else {
            tvEdit.setTextColor(mContext.getResources().getColor(R.color.colorFont2));
            if (type==0) {
                tvEdit.setBackgroundResource(R.drawable.selectable_grey_50);
            }else {
                tvEdit.setBackgroundResource(R.drawable.shape_grey_border_50_4);
            }
        }

    }

    /**
     * Makes `data` the only answer, so `answers` must be non-null. If `data` is not in `mData`,
     * `sort()` leaves the list empty.
     */
    public void updateData(String data){

        answers.clear();
        answers.add(data);
        sort();

        notifyDataSetChanged();
    }

}
