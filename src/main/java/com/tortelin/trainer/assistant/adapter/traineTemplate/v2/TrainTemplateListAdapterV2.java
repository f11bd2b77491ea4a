/*
 * Renders plan templates in a draggable list whose rows swipe open to show a delete action. Each
 * row gets a badge coloured by share state. The creator name appears only while the host has set
 * position to 1. The row whose adapter position equals selectPosition gets a blue border. A "more"
 * link appears once the laid-out introduction turns out to be cut off with an ellipsis. The
 * setters for position and selectPosition do not redraw, so the host must notify after calling
 * them. All row listeners share openSwipeLayout, so opening one row closes the row opened before
 * it.
 */
package com.tortelin.trainer.assistant.adapter.traineTemplate.v2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainTemplate.TrainPlanTemplate;
import com.tortelin.trainer.assistant.enums.ShareType;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

public class TrainTemplateListAdapterV2 extends BaseItemDraggableAdapter<TrainPlanTemplate, BaseViewHolder> {
    private boolean isImport;//是否导入

    public TrainTemplateListAdapterV2(List<TrainPlanTemplate> data, boolean isImport) {
        super(R.layout.v2_template_list_item, data);
        this.isImport = isImport;
    }

    /**
     * Ids come back in the current order of mData, so they reflect any reordering done by
     * dragging.
     */
    public List<Long> getIds() {
        List<Long> ids = new ArrayList<>();
        for (TrainPlanTemplate trainPlanTemplate : mData) {
            ids.add(trainPlanTemplate.getId());
        }
        return ids;
    }

    /**
     * Only the value 1 shows each template's trainer name. Any other value blanks the creator
     * field.
     */
    int position = 0;

    public int getPosition() {
        return position;
    }

    /**
     * -1 matches no adapter position, so by default no row is highlighted.
     */
    int selectPosition = -1;

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Only stores the value; rows keep their old creator text until they are rebound.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }


    /**
     * The last swipe layout that opened. It is shared by the listeners of every row.
     */
    SwipeLayout openSwipeLayout;

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanTemplate item) {
        helper.setText(R.id.tv_name, item.getName());//项目名称

        TextView textView = helper.getView(R.id.tv_type);

        ConstraintLayout clItem = helper.getView(R.id.cl_item);

        int color = R.color.colorBlue23;
        // Any share state other than NO_SHARE or TEAM_SHARE falls through to the green "连锁店"
        // badge.
        if (item.getSharedState() == ShareType.NO_SHARE.value()) {
            helper.setText(R.id.tv_type, "个人");
            color = R.color.colorBlue23;
            // The badge background is a 6dp rounded tint of the same colour family as the badge
            // text, which is set after the branches.
            textView.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 6))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorBlue23_16))
                    .build());
        } else if (item.getSharedState() == ShareType.TEAM_SHARE.value()) {
            helper.setText(R.id.tv_type, "团队");
            color = R.color.colorOrange6;
            textView.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 6))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorOrange6_16))
                    .build());
        } else {
            helper.setText(R.id.tv_type, "连锁店");
            color = R.color.colorGreen17;
            textView.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 6))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorGreen17_16))
                    .build());
        }
        textView.setTextColor(mContext.getResources().getColor(color));

        // Clicks on the row, delete, "more" and the more area all go to the item-child click
        // listener, where the host tells them apart by view id.
        helper.addOnClickListener(R.id.cl_item, R.id.tv_delete, R.id.tv_more, R.id.view_more);

        // Compared on every bind, so a change to position shows only after the rows are rebound.
        if (position == 1) {
            helper.setText(R.id.tv_creator, item.getTrainerName());
        } else {
            helper.setText(R.id.tv_creator, "");
        }

        int selectcolor = R.color.colorFont19;
        int selectbg = R.color.colorWhite;
        // The comparison uses the position at bind time. After selectPosition changes, both the
        // old and the new row need a rebind to swap borders.
        if (selectPosition == helper.getAdapterPosition()) {
            selectcolor = R.color.colorBlue23;
            selectbg = R.color.colorBlue23_16;
        }

        // One drawable holds both states: a white fill with a grey stroke, or a light blue fill
        // with a blue stroke when selected.
        clItem.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext, 10))
                .setSolidColor(mContext.getResources().getColor(selectbg))
                .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                .setStrokeColor(mContext.getResources().getColor(selectcolor))
                .build());

        TextView tvComment = helper.getView(R.id.tv_comment);
        TextView tvMore = helper.getView(R.id.tv_more);

        tvComment.setText(TextUtils.isEmpty(item.getIntroduce()) ? "--" : item.getIntroduce());
        // Hidden up front so a recycled row does not keep the "more" state of the previous item
        // until the check below runs.
        tvMore.setVisibility(View.INVISIBLE);
        // Posted so the check runs after the TextView has laid out the new text. Before that,
        // getLayout can be null or still hold the old text.
        tvComment.post(new Runnable() {
            @Override
            public void run() {
                if (tvComment.getLayout() == null) {
                    return;
                }
                int lines = tvComment.getLayout().getLineCount();
                if (lines > 0) {
                    // 最后一行有省略时显示“更多”
                    if (tvComment.getLayout().getEllipsisCount(lines - 1) > 0) {
                        tvMore.setVisibility(View.VISIBLE);
                        helper.setVisible(R.id.view_more, true);
                    } else {
                        tvMore.setVisibility(View.INVISIBLE);
                        helper.setVisible(R.id.view_more, false);
                    }
                }
            }
        });

        SwipeLayout swipeLayout = helper.getView(R.id.sl);
        // A recycled view may still be swiped open from its previous item, so every bind starts it
        // closed.
        swipeLayout.close();
        // The listener is kept in the view's tag so the next bind can remove it. Without this,
        // each rebind would add one more listener to the same view.
        Object oldSwipeListener = swipeLayout.getTag(R.id.sl);
        if (oldSwipeListener instanceof SwipeLayout.SwipeListener) {
            swipeLayout.removeSwipeListener((SwipeLayout.SwipeListener) oldSwipeListener);
        }
        SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Closes the row opened earlier, leaving only this one open.
                if (openSwipeLayout != null && openSwipeLayout != swipeLayout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = swipeLayout;
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onClose(SwipeLayout layout) {
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
                //在滑动过程中会一直回调
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                //手指离开回调一次
            }
        };
        swipeLayout.addSwipeListener(swipeListener);
        swipeLayout.setTag(R.id.sl, swipeListener);
    }
}
