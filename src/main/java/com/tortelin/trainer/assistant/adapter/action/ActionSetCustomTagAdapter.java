/*
 * Lists LocalTag items with checkboxes, for choosing the tags that apply to an action. Tags in
 * professionalAndCommonTags always show as checked and cannot be toggled. Tags in trainerTags show
 * as checked and are toggled by setPos, which edits that list in place and redraws the rows.
 * getTrainerTags returns the same list, so the caller reads the final selection from it.
 */
package com.tortelin.trainer.assistant.adapter.action;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class ActionSetCustomTagAdapter extends BaseQuickAdapter<LocalTag, BaseViewHolder> {

    List<String> trainerTags;
    List<String> professionalAndCommonTags;

    public ActionSetCustomTagAdapter(List<LocalTag> data, List<String> professionalAndCommonTags, List<String> trainerTags) {
        super(R.layout.action_tag_select_item, data);
        // A null trainer list is replaced by a new empty list so that toggling works; a non-null
        // list is kept as given, not copied, so the caller's list changes too.
        this.trainerTags = trainerTags == null ? new ArrayList<>() : trainerTags;
        this.professionalAndCommonTags = professionalAndCommonTags;
    }

    public List<String> getTrainerTags() {
        return trainerTags;
    }

    public void setPos(int pos) {
        // pos indexes the shown data. A system tag shows an error toast and stays as it is.
        if (professionalAndCommonTags.contains(mData.get(pos).getTag())) {
            ViewInject.toastError("系统标签不可更改");
            return;
        }
        // Toggle: a tag already in the list is removed and any other is added, so two taps restore
        // the first state.
        if (trainerTags.contains(mData.get(pos).getTag())) {
            trainerTags.remove(mData.get(pos).getTag());
        } else {
            trainerTags.add(mData.get(pos).getTag());
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalTag item) {

        helper.setText(R.id.tv_name, item.getTag());
        // A tag shows as checked if it is in either list.
        if (trainerTags.contains(item.getTag()) || professionalAndCommonTags.contains(item.getTag())) { //选中
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_true);
        } else { //未选择
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_false);
        }
        ((SwipeLayout) helper.getView(R.id.sl)).setSwipeEnabled(false);
    }
}
