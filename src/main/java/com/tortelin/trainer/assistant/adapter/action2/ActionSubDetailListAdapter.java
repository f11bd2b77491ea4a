/*
 * Binds a draggable, swipeable list of action sub-details, each row showing a name, a count with
 * its unit, and an apparatus-and-weight line. Dragging enlarges the row while it is held, and on
 * release every item's orderId is renumbered to match its new place. A shared field remembers the
 * last opened swipe layout, so opening another row closes it. Clicks on the row body and its
 * delete button go to the adapter's child click listener.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.ActionSubDetail;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class ActionSubDetailListAdapter extends BaseItemDraggableAdapter<ActionSubDetail, BaseViewHolder> {

    /**
     * Swipe layout of the row opened last; onOpen closes it when a different row opens.
     */
    SwipeLayout openSwipeLayout;

    private LinearLayout llAdd;

    //选择的动作
    private List<TrainPlanAction> selectedActions = new ArrayList<>();

    public List<TrainPlanAction> getSelectedActions() {
        return selectedActions;
    }

    public ActionSubDetailListAdapter(@Nullable List<ActionSubDetail> data) {
        super(R.layout.train2_action_item, data);
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragEnd(viewHolder);
        viewHolder.itemView.setScaleX(1.f);
        viewHolder.itemView.setScaleY(1.f);
        // Numbering starts at 1 and follows mData order after the move, so three items dragged
        // into the order C, A, B get orderIds 1, 2 and 3 in that order.
        int i = 1;
        for (ActionSubDetail action : mData) {
            action.setOrderId(i++);
        }
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragStart(viewHolder);
        // Enlarges the lifted row by 20 percent; onItemDragEnd sets the scale back to 1.
        viewHolder.itemView.setScaleX(1.2f);
        viewHolder.itemView.setScaleY(1.2f);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ActionSubDetail item) {

        ConstraintLayout clLooper = (ConstraintLayout) helper.getView(R.id.cl_looper);
        ImageView iv = (ImageView) helper.getView(R.id.iv_arrow);
        final RecyclerView rvList = (RecyclerView) helper.getView(R.id.rv_list);
        ImageView ivLooperCheck = (ImageView) helper.getView(R.id.iv_looper_check);
        RelativeLayout rlHistory = (RelativeLayout) helper.getView(R.id.rl_history);

        // Row views are recycled, so the optional parts are hidden on every bind instead of
        // relying on the layout's initial state.
        ivLooperCheck.setVisibility(View.GONE);
        iv.setVisibility(View.GONE);
        rlHistory.setVisibility(View.GONE);
        rvList.setVisibility(View.GONE);
        clLooper.setVisibility(View.GONE);

        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_group, item.getNumber() + item.getNumberUnit());

        // 器械与重量
        StringBuilder sb = new StringBuilder();
        // Builds the detail line from apparatus alone, weight with its unit alone, or both joined
        // by "· ". For example, apparatus "barbell" plus a weight gives "barbell· " followed by
        // the formatted weight and unit. A null or zero weight is left out.
        if (item.getApparatus() != null) {
            sb.append(item.getApparatus());
        }
        if (item.getWeight() != null && item.getWeight() != 0) {
            if (sb.toString().length() > 0) {
                sb.append("· ");
            }
            sb.append(Utils.doubleSubZeroAndDot(item.getWeight()) + item.getWeightUnit());
        }
        helper.setText(R.id.tv_action_detail, sb.toString());
        // When both parts are missing, the text is empty and the detail view is made invisible.
        helper.setVisible(R.id.tv_action_detail, sb.toString().length() > 0);

        helper.addOnClickListener(R.id.rl_item)
                .addOnClickListener(R.id.tv_delete);

        final SwipeLayout mSwipeLayout = (SwipeLayout) helper.getView(R.id.sl);

        helper.getView(R.id.tv_comment).setVisibility(View.GONE);
        helper.getView(R.id.tv_refer_data).setVisibility(View.GONE);
        rlHistory.setVisibility(View.GONE);

        // A recycled swipe layout may still be open and may still hold listeners from an earlier
        // row. Closing it and removing those listeners first keeps them from stacking up and
        // updating openSwipeLayout for the wrong row.
        mSwipeLayout.close();
        mSwipeLayout.removeAllSwipeListener();
        //滑动打开监听
        mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // The identity check skips closing when the same row opens again.
                if (openSwipeLayout != null && openSwipeLayout != mSwipeLayout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = mSwipeLayout;

            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        });
    }

    public void editAction() {

    }
}
