/*
 * Builds a collapsible filter panel in which each ActionSort group is a row with a title, an arrow
 * and a nested RecyclerView of options. Groups whose type is "按部位" list action types through
 * ActionSortChildAdapter, and every other group lists action modes through
 * ActionSortActionModeAdapter. Picking an option records its position, marks the group sorted
 * unless the first option was picked, and posts an ActionSortEvent on EventBus. Tapping the header
 * toggles the nested list and posts an ActionSortExpandEvent.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.action.ActionSort;
import com.tortelin.trainer.assistant.domain.action.ActionType;
import com.tortelin.trainer.assistant.events.action.ActionSortEvent;
import com.tortelin.trainer.assistant.events.action.ActionSortExpandEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActionSortAdapter extends BaseQuickAdapter<ActionSort, BaseViewHolder> {


    /**
     * Holds the chosen option positions, one for the type list and one for the mode list. They
     * outlive the nested adapters, which are rebuilt on every bind, so a rebind restores the
     * highlight. The setters do not refresh the list.
     */
    private int actionTypePos = 0;
    private int actionModePos = 0;

    public ActionSortAdapter(List<ActionSort> data) {
        super(R.layout.action_sort_item, data);
    }

    /**
     * Gives a sorted group a blue title and any other group colorFont4.
     */
    private void setSortStatus(BaseViewHolder helper, ActionSort item) {
        if (item.isSort()) {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.colorBlue));
        } else {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.colorFont4));
        }
    }


    public int getActionModePos() {
        return actionModePos;
    }

    public int getActionTypePos() {
        return actionTypePos;
    }

    public void setActionModePos(int actionModePos) {
        this.actionModePos = actionModePos;
    }

    public void setActionTypePos(int actionTypePos) {
        this.actionTypePos = actionTypePos;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionSort item) {
        helper.setText(R.id.tv_title, item.getType());

        ImageView iv = helper.getView(R.id.iv_arrow);
        RecyclerView rv = helper.getView(R.id.rv);

        if (item.getType().equals("按部位")) {

            // A new child adapter and layout manager are created on every bind, starting from the
            // remembered actionTypePos before any click.
            ActionSortChildAdapter mAdapter = new ActionSortChildAdapter(item.getActionTypeList());
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(mAdapter);
            mAdapter.setPos(actionTypePos);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mAdapter.setPos(position);
                    actionTypePos = position;
                    // Position 0 leaves the group unsorted. For example, picking the third option
                    // sets actionTypePos to 2 and turns the title blue.
                    if(position != 0){
                        item.setSort(true);
                    }else {
                        item.setSort(false);
                    }
                    setSortStatus(helper, item);

                    // The event carries the chosen option together with the group's type string.
                    EventBus.getDefault().post(new ActionSortEvent(mAdapter.getItem(position), item.getType()));
                }
            });
        } else {
            // Mode groups mirror the type branch, using actionModePos and the item's actionModes
            // list.
            ActionSortActionModeAdapter mAdapter = new ActionSortActionModeAdapter(item.getActionModes());
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(mAdapter);

            mAdapter.setPos(actionModePos);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mAdapter.setPos(position);
                    actionModePos = position;
                    if(position != 0){
                        item.setSort(true);
                    }else {
                        item.setSort(false);
                    }
                    setSortStatus(helper, item);
                    EventBus.getDefault().post(new ActionSortEvent(mAdapter.getItem(position), item.getType()));
                }
            });
        }

        // Only the first group row shows the v_line divider.
        helper.setVisible(R.id.v_line, helper.getAdapterPosition() == 0);

        helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An arrow rotation of 90 means collapsed and 270 means expanded. The flag is
                // saved on the item so later binds redraw the same state.
                if (rv.getVisibility() == View.VISIBLE) {
                    rv.setVisibility(View.GONE);
                    iv.setRotation(90);
                    item.setExpand(false);
                } else {
                    rv.setVisibility(View.VISIBLE);
                    iv.setRotation(270);
                    item.setExpand(true);
                }

                EventBus.getDefault().post(new ActionSortExpandEvent(item));
            }
        });

        // Applies the saved sort flag on bind, because a recycled row keeps the previous group's
        // title colour.
        setSortStatus(helper, item);

        // Recycled rows keep the previous group's visibility and rotation, so the saved expand
        // flag is applied on every bind.
        if (item.isExpand()) {
            rv.setVisibility(View.VISIBLE);
            iv.setRotation(270);
        } else {
            rv.setVisibility(View.GONE);
            iv.setRotation(90);
        }
    }
}
