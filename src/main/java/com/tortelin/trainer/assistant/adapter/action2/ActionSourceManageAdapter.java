/*
 * Lists action sources with an icon that shows which way each can be toggled: a red delete icon
 * when isShow is true, a green add icon otherwise. The same flag decides the hidden value that
 * setHiddenStatus writes.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.ActionSource;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ActionSourceManageAdapter extends BaseQuickAdapter<ActionSource, BaseViewHolder> {

    boolean isShow = true;

    public ActionSourceManageAdapter(@Nullable List<ActionSource> data,boolean isShow) {
        super(R.layout.action2_tag_manage_item, data);
        this.isShow = isShow;
    }

    /**
     * Collects the ids of the current rows in list order, so sources with ids 4 and 9 give [4, 9];
     * an empty list gives an empty result.
     */
    public List<Integer> getSourceIds() {
        List<Integer> ids = new ArrayList<>();
        for (ActionSource source : mData) {
            ids.add(source.getId());
        }
        return ids;
    }

    /**
     * Sets hidden = !isShow on every row's source object without redrawing, so a shown list marks
     * all its sources visible and the other list marks them hidden.
     */
    public void setHiddenStatus(){
        for (ActionSource source :mData){
            source.setHidden(!isShow);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ActionSource item) {

        if (isShow) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_delete_red_2);
        } else {
            helper.setImageResource(R.id.iv, R.mipmap.ic_add_green);
        }
        helper.setText(R.id.tv_title, item.getName());
    }
}
