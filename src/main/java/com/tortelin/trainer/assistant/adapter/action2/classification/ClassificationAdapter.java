/*
 * Binds a sectioned list of classification headers, classifications, actions and combination
 * actions, choosing a layout from each ClassificationListItem's type. Header rows show a title
 * plus a divider that is hidden on the first row. Action rows show a name, a thumbnail and a
 * space-joined type-and-tags line. When listType is 1, rows containing select controls get plus
 * and minus buttons that post EventBus events with the item and its position, leaving count
 * changes to subscribers. Rows with a SwipeLayout share openSwipeLayout so that opening one closes
 * the one opened before.
 */
package com.tortelin.trainer.assistant.adapter.action2.classification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.ClassificationListItem;
import com.tortelin.trainer.assistant.events.action.RemoveClassificationActionEvent;
import com.tortelin.trainer.assistant.events.action.SelectClassificationActionEvent;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassificationAdapter extends BaseMultiItemQuickAdapter<ClassificationListItem, BaseViewHolder> {

    public static final int CLASSIFICATION_HEADER = 0;
    public static final int CLASSIFICATION = 1;
    public static final int CLASSIFICATION_HEADER_2 = 2;
    public static final int CLASSIFICATION_ACTION = 3;
    public static final int CLASSIFICATION_COMBINATION_ACTION = 4;

    /**
     * The row most recently swiped open by any row of this adapter, or null until one opens. It is
     * shared by every row's listener.
     */
    SwipeLayout openSwipeLayout;

    /**
     * Only the value 1 shows the select controls; any other value hides them.
     */
    int listType;

    public ClassificationAdapter(List<ClassificationListItem> listData, int listType) {
        super(listData);

        addItemType(CLASSIFICATION_HEADER, R.layout.classification_header_item_2);
        addItemType(CLASSIFICATION, R.layout.classification_item);
        addItemType(CLASSIFICATION_HEADER_2, R.layout.classification_header_item);
        addItemType(CLASSIFICATION_ACTION, R.layout.classification_action_item);
        addItemType(CLASSIFICATION_COMBINATION_ACTION, R.layout.classification_combination_action_item);

        this.listType = listType;
    }

    /**
     * Appends a leading space, then the tags separated by single spaces. A null or empty list
     * appends nothing. For example, tags {"A","B"} append " A B".
     */
    private void getStringTag(StringBuilder tagSb, List<String> tags) {
        if (tags != null && tags.size() > 0) {
            tagSb.append(" ");
            for (int i = 0; i < tags.size(); i++) {
                tagSb.append(tags.get(i));
                if (i + 1 < tags.size()) {
                    tagSb.append(" ");
                }
            }
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ClassificationListItem item) {
        switch (helper.getItemViewType()) {
            case CLASSIFICATION_HEADER:
                TextView tvHeader = helper.getView(R.id.tv_title);
                tvHeader.setText(item.getHeader());

                // getView returns null when the layout has no such view, hence the check. The
                // divider is hidden only at adapter position 0.
                View vLine = helper.getView(R.id.v_line);
                if (vLine != null) {
                    if (helper.getAdapterPosition() == 0) {
                        vLine.setVisibility(View.GONE);
                    } else {
                        vLine.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case CLASSIFICATION_HEADER_2:
                TextView tvHeader2 = helper.getView(R.id.tv_title);
                tvHeader2.setText(item.getHeader());

                View vLine2 = helper.getView(R.id.v_line);
                if (vLine2 != null) {
                    if (helper.getAdapterPosition() == 0) {
                        vLine2.setVisibility(View.GONE);
                    } else {
                        vLine2.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case CLASSIFICATION:
                helper.setText(R.id.tv_classification_title, item.getActionClassification().getName());
                break;
            case CLASSIFICATION_ACTION:
                //隐藏
                ((TextView) helper.getView(R.id.tv_edit)).setVisibility(View.GONE);

                helper.setText(R.id.tv_action_name, item.getActionClassificationItem().getName());

                ImageUtils.loadThumbnailUrl(item.getActionClassificationItem().getPhotoUrl(), ((ImageView) helper.getView(R.id.iv_action)), R.mipmap.ic_default_photo, true);

                StringBuilder tagSb = new StringBuilder();
                // A null action type adds nothing; otherwise it is followed by a space. With type
                // "T" and tags {"A"}, the line reads "T  A" with two spaces.
                tagSb.append(item.getActionClassificationItem().getActionType() == null ? "" : item.getActionClassificationItem().getActionType() + " ");

                getStringTag(tagSb, item.getActionClassificationItem().getTags());

                helper.setText(R.id.tv_tag, tagSb.toString());

                break;
            case CLASSIFICATION_COMBINATION_ACTION:
                helper.setText(R.id.tv_action_name, item.getActionClassificationItem().getName());
                break;
        }

        // Runs for every type after the switch; only layouts holding ll_select get these controls.
        // The block reads getActionClassificationItem, so such rows' items must carry one.
        LinearLayout llSelect = helper.getView(R.id.ll_select);
        if (llSelect != null) {
            if (listType == 1) {
                llSelect.setVisibility(View.VISIBLE);

                // The minus button and count appear only when the count is above zero. For
                // example, 2 shows "2", while 0 shows neither.
                if (item.getActionClassificationItem().getSelectNum() > 0) {
                    helper.setVisible(R.id.iv_decrease, true);
                    helper.setVisible(R.id.tv_num, true);

                    helper.setText(R.id.tv_num, item.getActionClassificationItem().getSelectNum() + "");
                } else {
                    helper.setVisible(R.id.iv_decrease, false);
                    helper.setVisible(R.id.tv_num, false);
                }

                // Both listeners are replaced on each bind. The position is read at tap time, so
                // it reflects insertions or removals above the row.
                helper.getView(R.id.iv_increase).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new SelectClassificationActionEvent(helper.getView(R.id.iv_increase), item, helper.getAdapterPosition()));
                    }
                });
                helper.getView(R.id.iv_decrease).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new RemoveClassificationActionEvent(item, helper.getAdapterPosition()));
                    }
                });
            } else {
                llSelect.setVisibility(View.GONE);
            }
        }

        helper.addOnClickListener(R.id.tv_edit).addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.rl_item);

        final SwipeLayout swipeLayout = helper.getView(R.id.sl);
        if (swipeLayout != null) {
            // Closed on every bind so a recycled view does not keep the previous row's open state.
            swipeLayout.close();
            // Drop the listener from the previous bind so listeners do not pile up on a reused view.
            swipeLayout.removeAllSwipeListener();
            swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {

                }

                @Override
                public void onOpen(SwipeLayout layout) {
                    //若有已展开的Layout,则关闭
                    if (openSwipeLayout != null && openSwipeLayout != swipeLayout) {
                        // Closes the earlier open row before recording this one, keeping one row
                        // open through these listeners.
                        openSwipeLayout.close();
                    }
                    //记录当前展开的Layout
                    openSwipeLayout = helper.getView(R.id.sl);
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
    }
}
