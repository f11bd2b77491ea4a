/*
 * Binds the ActionDetail rows of an Action into a RecyclerView list and filters them in memory.
 * The adapter keeps the complete Action as its source. Setters store filter criteria, and sort()
 * rebuilds the shown list from action.getActions() and hands it to setNewData, so the setters
 * alone change nothing on screen. The type field holds one of the mode constants, and convert uses
 * it to choose the controls each row shows and whether taps post SelectActionEvent or
 * RemoveActionEvent on the default EventBus or reach the base adapter's child click listener. One
 * shared field tracks the row whose swipe menu is open, so opening another row closes it.
 */
package com.tortelin.trainer.assistant.adapter.action;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.Action;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.action.ActionSource;
import com.tortelin.trainer.assistant.domain.action.ActionType;
import com.tortelin.trainer.assistant.enums.ShareType;
import com.tortelin.trainer.assistant.events.action.RemoveActionEvent;
import com.tortelin.trainer.assistant.events.action.SelectActionEvent;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：动作适配器
 */
public class ActionListAdapter extends BaseQuickAdapter<ActionDetail, BaseViewHolder> {

    /**
     * Mode values stored in type; convert branches on them, and sort() also treats
     * COMPOUND_ACTION_SELECT as a filter of its own.
     */
    public static final int NORMAL = 0;//正常模式
    public static final int SELECT = 1;//选择模式
    public static final int DELETE = 2; //删除模式  没有左滑，右侧是删除按钮
    public static final int COMPOUND_ACTION_SELECT = 3; //组合动作选择
    public static final int CLASSIFICATION_ACTION_SELECT = 4; //分类选择
    public static final int REPLACE_ACTION_SELECT = 5; //替换选择

    /**
     * Set only by the constructor; there is no setter.
     */
    private int type = NORMAL; //默认
    /**
     * 动作分类条件
     */
    private String searchActionName = "";
    /**
     * Filter criteria read by sort(). A selection whose id is -1 (type) or -3 (source) counts as
     * no filter, as does a tag string that is empty or "全部".
     */
    private ActionType actionTypeSelected;
    private ActionSource actionSourceSelected;
    private String actionSourceTag = "";
    private String actionTag = "";
    private String actionStageTag = "";
    private String actionMode = "";
    /**
     * The stage filter applies only when this is non-null and non-zero and a stage tag is also
     * set.
     */
    private Long courseTemplateId = null;
    /**
     * The full, unfiltered data set. sort() always reads from here and never from the list
     * currently shown, so widening a filter after narrowing it brings items back.
     */
    private Action action;
    /**
     * Shared by all rows: each row's onOpen sets it, so the row opened before can be closed.
     */
    SwipeLayout openSwipeLayout; //当前开着的侧滑View

    /**
     * A null Action gives the base adapter null data; the action can be supplied later with
     * setAction or updateData, followed by sort().
     */
    public ActionListAdapter(Action action, int type) {
        super(R.layout.action_item, action == null ? null : action.getActions());
        this.type = type;
        this.action = action;
    }

    /**
     * Appends a leading space and then the tags joined by single spaces; for example, ["a","b"]
     * turns "Chest" into "Chest a b". A null or empty list appends nothing.
     */
    private void getStringTag(StringBuilder sb, List<String> tags) {
        if (tags != null && tags.size() > 0) {
            sb.append(" ");
            for (int i = 0; i < tags.size(); i++) {
                sb.append(tags.get(i));
                if ((i + 1) < tags.size()) {
                    sb.append(" ");
                }
            }
        }
    }

    public Action getAction() {
        return action;
    }

    public String getActionMode() {
        return actionMode;
    }

    public ActionSource getActionSourceSelected() {
        return actionSourceSelected;
    }

    public String getActionSourceTag() {
        return actionSourceTag;
    }

    public String getActionStageTag() {
        return actionStageTag;
    }

    public ActionType getActionTypeSelected() {
        return actionTypeSelected;
    }

    public Long getCourseTemplateId() {
        return courseTemplateId;
    }

    public int getType() {
        return type;
    }

    //正常模式：取一份完整数据用于过滤查询使用
    public void setAction(Action action) {
        this.action = action;
    }

    public void setActionMode(String actionMode) {
        // Empty input is ignored and the previous value stays; pass "全部" to switch this filter off
        // in sort().
        if (TextUtils.isEmpty(actionMode)) {
            return;
        }
        this.actionMode = actionMode;
    }

    public void setActionSourceSelected(ActionSource actionSourceSelected) {
        this.actionSourceSelected = actionSourceSelected;
        // Changing the source clears the source tag, so call setActionSourceTag after this method,
        // not before it.
        this.actionSourceTag = "";
    }

    public void setActionSourceTag(String actionSourceTag) {
        this.actionSourceTag = actionSourceTag;
    }

    public void setActionStageTag(String actionStageTag) {
        // Empty input is ignored and the previous value stays, as in setActionMode.
        if (TextUtils.isEmpty(actionStageTag)) {
            return;
        }
        this.actionStageTag = actionStageTag;
    }

    public void setActionTag(String actionTag) {
        // Empty input is ignored and the previous value stays, as in setActionMode.
        if (TextUtils.isEmpty(actionTag)) {
            return;
        }
        this.actionTag = actionTag;
    }

    public void setActionTypeSelected(ActionType actionTypeSelected) {
        this.actionTypeSelected = actionTypeSelected;
    }

    public void setCourseTemplateId(Long courseTemplateId) {
        this.courseTemplateId = courseTemplateId;
    }

    public void setSearchActionName(String searchActionName) {
        this.searchActionName = searchActionName;
    }

    /**
     * 按条件筛选（无筛选条件时加载全部）
     */
    public void sort() {

        // Without a full data set there is nothing to filter, and the current list is left as it
        // is.
        if (action == null) {
            return;
        }

        // Each flag below says whether one criterion is active. The loop applies only the active
        // ones, and an inactive one leaves its iCanI flag true.
        boolean isSearchActionName = !TextUtils.isEmpty(searchActionName); //是否按动作名查询
        boolean isActionType = actionTypeSelected != null && !(actionTypeSelected.getId() == -1); //是否按类型查询
        boolean isActionSource = actionSourceSelected != null && !(actionSourceSelected.getId() == -3); //是否按来源查询
        boolean isActionSourceTag = !TextUtils.isEmpty(actionSourceTag) && !actionSourceTag.equals("全部"); //是否按来源标签查询
        boolean isActionTag = !TextUtils.isEmpty(actionTag) && !actionTag.equals("全部"); //是否按动作标签查询
        boolean isActionStageTag = !TextUtils.isEmpty(actionStageTag) && !actionStageTag.equals("全部") && courseTemplateId != null && courseTemplateId != 0; //是否按课程阶段查询
        boolean actionModeTag = !TextUtils.isEmpty(actionMode) && !actionMode.equals("全部");
        boolean isCompoundAction = type == COMPOUND_ACTION_SELECT;

        // When none of the flags checked here is set, the full list is shown as it is and not
        // copied.
        if (!isSearchActionName && !isActionType && !isActionSource && !isActionTag && !isCompoundAction && !isActionStageTag && !actionModeTag) {
            setNewData(action.getActions());
        } else {
            // Otherwise a new list is built, and an item is kept only if every active criterion
            // passes.
            List<ActionDetail> newList = new ArrayList<>();
            for (ActionDetail actionDetail : action.getActions()) {
                // In compound selection, items that are already composite are hidden, whatever the
                // other filters say.
                if (type == COMPOUND_ACTION_SELECT) {
                    if (actionDetail.getComposited()) {
                        continue;
                    }
                }
                boolean iCanI1 = true;
                boolean iCanI2 = true;
                boolean iCanI3 = true;
                boolean iCanI4 = true;
                boolean iCanI5 = true;
                boolean iCanI6 = true;
                boolean iCanI7 = true;

                if (isSearchActionName) {
                    // Case-insensitive substring match: the search "squ" keeps an item named "Back
                    // Squat" because "back squat" contains "squ".
                    iCanI1 = actionDetail.getName().toLowerCase().contains(searchActionName.toLowerCase());
                }

                if (isActionType) {
                    // The ids are compared through intValue, so Integer ids match by value and not
                    // by reference.
                    iCanI2 = actionDetail.getActionTypeId().intValue() == actionTypeSelected.getId().intValue();
                }

                if (isActionSource) {
                    // Items with no source id fail the source filter. The source tag is checked
                    // only for items that passed it; otherwise iCanI4 stays true.
                    iCanI3 = actionDetail.getSourceId() != null && actionDetail.getSourceId().intValue() == actionSourceSelected.getId().intValue();
                    if (iCanI3 && isActionSourceTag) {
                        iCanI4 = actionDetail.getProfessionalTags().contains(actionSourceTag);
                    }
                }

                if (isActionTag) {
                    // The tag filter passes if the tag appears in any of the common, trainer or
                    // professional tag lists.
                    iCanI5 = actionDetail.getCommonTags().contains(actionTag) || actionDetail.getTrainerTags().contains(actionTag) || actionDetail.getProfessionalTags().contains(actionTag);
                }

                if (isActionStageTag) {
                    // Items with no course stages fail the stage filter at once; for the rest,
                    // ActionDetail does the match on template id and stage tag.
                    if (actionDetail.getCourseStages().size() != 0) {
                        iCanI6 = actionDetail.isContainsCourseStage(courseTemplateId, actionStageTag);
                    } else {
                        iCanI6 = false;
                    }
                }

                if (actionModeTag) {
                    // Exact match; an item whose mode name is null fails, because equals is called
                    // on actionMode.
                    iCanI7 = actionMode.equals(actionDetail.getActionModeName());
                }

                if (iCanI1 && iCanI2 && iCanI3 && iCanI4 && iCanI5 && iCanI6 && iCanI7) {
                    newList.add(actionDetail);
                }
            }
            setNewData(newList);
        }

    }

    /**
     * Works like setAction: it only replaces the source, and sort() must run before the change
     * shows.
     */
    public void updateData(Action newAction) {
        this.action = newAction;
    }

    /**
     * Binds one row: the thumbnail, the name and the tag line come first, then the mode-specific
     * controls, then the delete button and swipe handling. Rows are recycled, so the values that
     * differ from row to row are set on every bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, ActionDetail item) {

        ImageUtils.loadThumbnailUrl(item.getPhoto(), (ImageView) helper.getView(R.id.iv), R.mipmap.ic_default_photo, true);
        helper.setText(R.id.tv_name, item.getName());
        //标签
        TextView tvShareType = helper.getView(R.id.tv_share_type);
        StringBuilder stringBuilder = new StringBuilder();
        // The tag line is the type name, then the mode name with a leading space if there is one,
        // then all tags; for example, type "Chest", mode "Free" and tags ["x"] give "Chest Free
        // x".
        stringBuilder.append(item.getActionTypeName() == null ? "" : item.getActionTypeName());
        stringBuilder.append(TextUtils.isEmpty(item.getActionModeName()) ? "" : " " + item.getActionModeName());
        getStringTag(stringBuilder, item.getAllTags());
        helper.setText(R.id.tv_tag, stringBuilder.toString());
        SwipeLayout swipeLayout = helper.getView(R.id.sl);

        // The share badge is only for items with source id -2. Its text and colour follow the
        // shared state, and any value other than NO_SHARE is shown as team.
        if (item.getSourceId() != null && item.getSourceId() == -2) { //自创
            if (item.getSharedState() == ShareType.NO_SHARE.value()) {
                tvShareType.setText("个人");
                tvShareType.setBackgroundColor(mContext.getResources().getColor(R.color.colorYellow));
            } else {
                tvShareType.setText("团队");
                tvShareType.setBackgroundColor(mContext.getResources().getColor(R.color.colorBlue));
            }
        }
        // Visibility is set on every bind, so a recycled row that showed a -2 item does not keep
        // its badge.
        helper.setVisible(R.id.tv_share_type, item.getSourceId() != null && item.getSourceId() == -2);

        // REPLACE_ACTION_SELECT matches none of the branches below, so those rows get only the
        // shared setup that follows.
        if (type == NORMAL) {
            helper.setVisible(R.id.ll_select, false);
            helper.addOnClickListener(R.id.rl_item);
        } else if (type == SELECT || type == COMPOUND_ACTION_SELECT || type == CLASSIFICATION_ACTION_SELECT) {
            // A zero or negative count hides the minus button and the count, leaving only the plus
            // button.
            if (item.getSelectNum() <= 0) {
                helper.setVisible(R.id.iv_decrease, false);
                helper.setVisible(R.id.tv_num, false);
            } else {
                helper.setVisible(R.id.iv_decrease, true);
                helper.setVisible(R.id.tv_num, true);
                helper.setText(R.id.tv_num, item.getSelectNum() + "");
            }
            // The listeners are set again on each bind, so the item they capture is the current
            // row's; the position is read when the click happens.
            helper.getView(R.id.iv_increase).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new SelectActionEvent(helper.getView(R.id.iv_increase), item, helper.getAdapterPosition()));
                }
            });
            helper.getView(R.id.iv_decrease).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new RemoveActionEvent(item, helper.getAdapterPosition()));
                }
            });
            helper.addOnClickListener(R.id.rl_item);
        } else if (type == DELETE) {
            // In delete mode the swipe menu is off, and the plus button becomes a delete icon
            // whose taps go to the adapter's child click listener.
            SwipeLayout mSwipeLayout = helper.getView(R.id.sl);
            mSwipeLayout.setSwipeEnabled(false);
            helper.setVisible(R.id.iv_decrease, false);
            helper.setVisible(R.id.tv_num, false);
            helper.setImageResource(R.id.iv_increase, R.mipmap.ic_delete_grey_2);
            helper.addOnClickListener(R.id.iv_increase);
            StringBuilder sb = new StringBuilder();
            // The tag line is replaced by a set summary: the groups, then the reps or else the
            // time with its unit, then the rest seconds if they are positive, then the apparatus
            // if there is one. For example, 3 groups of 12 reps with 30 seconds of rest and no
            // apparatus give "3组/12次/间休30秒".
            sb.append(item.getGroups() + "组");

            if (item.getNumberPerGroup() != null) {
                sb.append("/" + item.getNumberPerGroup() + "次");
            } else {
                sb.append("/" + item.getTimePerGroup() + item.getTimeUnitPerGroup());
            }

            if (item.getRestTime() != null && item.getRestTime() > 0) {
                sb.append("/间休" + item.getRestTime() + "秒");
            }

            if (!TextUtils.isEmpty(item.getApparatus())) {
                sb.append("/" + item.getApparatus());
            }

            helper.setText(R.id.tv_tag, sb.toString());
        }

        // Registered in every mode; the tap reaches the base adapter's child click listener.
        helper.addOnClickListener(R.id.tv_set_tag);

        //显示部分按钮
        if (item.getSourceId() != null && item.getSourceId() == -2) {
            // Only source -2 items get a visible, clickable delete button.
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_delete);
        } else {
            helper.getView(R.id.tv_delete).setVisibility(View.GONE);
        }

        // A recycled row may still be open or still carry listeners from an earlier item; closing
        // it and clearing the listeners first leaves exactly one listener per row.
        swipeLayout.close();
        swipeLayout.removeAllSwipeListener();
        /**
         * 同时只保持一个侧滑打开
         */
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Closes the previously open row if it is a different one, then records this row
                // as the open one.
                if (openSwipeLayout != null && openSwipeLayout != swipeLayout) {
                    openSwipeLayout.close();
                }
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
