/*
 * Binds an editable, drag-reorderable list of training-plan actions. Each row can expand to edit
 * its group count, its per-group count or keep time, and its weight, and can show a nested list of
 * its plan groups. Rows between loop or composited START and END flags are drawn as bracketed
 * blocks, and drags that would break those blocks are undone. Key presses on a custom keyboard
 * reach keyboardClickListener, pass through a CalculatorInputHelper, and are written by
 * updateCurrentValue into the expanded action. setEditData then copies them to unfinished plan
 * groups and posts EventBus events for the hosting screen. The expanded row found by
 * getPositionForTag and the field held in selectPos are shared state read by every keyboard
 * callback.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.enums.trainplan.ActionLooperType;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanActionStage;
import com.tortelin.trainer.assistant.events.RecommendActionEvent;
import com.tortelin.trainer.assistant.events.ShowKeyboardEvent;
import com.tortelin.trainer.assistant.events.train.CancelLooperEvent;
import com.tortelin.trainer.assistant.events.train.ChangeActionIndexEvent;
import com.tortelin.trainer.assistant.events.train.CombineActionEditEvent;
import com.tortelin.trainer.assistant.events.train.ModifyActionOrGroupEvent;
import com.tortelin.trainer.assistant.events.train.ModifyBatchGroupEvent;
import com.tortelin.trainer.assistant.events.train.RemoveCombinedActionEvent;
import com.tortelin.trainer.assistant.events.train.SetExistCombinedActionsEvent;
import com.tortelin.trainer.assistant.events.train.TrainingAddGroup;
import com.tortelin.trainer.assistant.events.train.v2.DeleteSubActionEvent;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.action2.ActionIntroduceActivity2;
import com.tortelin.trainer.assistant.ui.action2.ActionListActivity2;
import com.tortelin.trainer.assistant.ui.train.BaseCourseEditFragmentNew;
import com.tortelin.trainer.assistant.ui.train.TrainActionHistoryActivity;
import com.tortelin.trainer.assistant.ui.train.v2.SetCombinedActionDialog;
import com.tortelin.trainer.assistant.utils.CalculatorInputHelper;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.TrainPlanActionIndexComparator;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomKeyboardView;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends the draggable quick adapter so onItemDragStart and onItemDragEnd below can undo moves;
 * mData is reordered in place during a drag.
 */
public class TrainPlanCourseEditAdapterV2 extends BaseItemDraggableAdapter<TrainPlanAction, BaseViewHolder> {
    /**
     * When true, changes to plan groups are mostly reported through events for the host to apply,
     * instead of being applied to the action here, and groups that already have a situation are
     * left untouched.
     */
    private boolean isTraining = false;
    /**
     * Passed along in ChangeActionIndexEvent after a drag is accepted.
     */
    private int stage;//此页面的阶段
    Long traineeId;
    /**
     * Index the dragged row had when the drag began; recoveryData puts a refused row back at this
     * index.
     */
    private int startDragPos = 0;
    /**
     * Actions ticked in select mode, sorted with TrainPlanActionIndexComparator once it holds two
     * or more; emptied by setCreateLooper and clearLooperSelect.
     */
    private List<TrainPlanAction> selectedActions = new ArrayList<>();
    boolean isShowMoreMenu = false;
    /**
     * The list this adapter is attached to. getViewByPosition needs it, and while it is null every
     * keyboard and popup path that updates a row view directly skips that update.
     */
    RecyclerView parentRecyclerView;
    RecyclerView childRecyclerView;
    /**
     * Both popups are created on first use and then shared by all rows, so their click handlers
     * read selectItem and selectItemPos at click time instead of capturing a row.
     */
    QMUIPopup mGroupPopup,mNormalPopup;
    /**
     * Select mode: rows show a checkbox instead of the more button and are kept collapsed.
     */
    boolean isSelectAction = false;
    /**
     * Entries of the group popup, retitled on each show for either a composited block or a loop.
     */
    TextView tvEdit,tvUngroup,tvDelete;
    /**
     * The child group whose button was clicked last in a nested list.
     */
    private TrainPlanGroup selectedTrainPlanGroup;
    /**
     * Add button of the footer most recently inflated by addFooterView; initRecyclerView wires it
     * right after inflating, before another row can replace it.
     */
    private ConstraintLayout clAdd;
    /**
     * Action the open popup acts on; set by the more button and by the header menu before showing.
     */
    TrainPlanAction selectItem;
    /**
     * Parses and holds keyboard input for the field chosen by setCurrentEditingTextView; replaced
     * each time a field is tapped.
     */
    private CalculatorInputHelper calculatorInputHelper;
    /**
     * Field being edited in the expanded row: 0 group count, 1 per-group count or keep time, 2
     * weight, -1 none. selectItemPos is the adapter position of the row whose group popup was
     * opened last.
     */
    int selectPos = -1,selectItemPos = 0;
    Long courseTemplateId;
    /**
     * Value view bound to the current input helper; unit keys find the unit label next to it
     * through its parent view.
     */
    private TextView currentEditingTextView;

    /**
     * Constructor for the editing screens; the shorter one below leaves isTraining false, stage 0,
     * isShowMoreMenu false and both ids null.
     */
    public TrainPlanCourseEditAdapterV2(@Nullable List<TrainPlanAction> data, boolean mIsTraining, int stage, Long traineeId, boolean isShowMoreMenu, Long courseTemplateId) {
        super(R.layout.v2_train_course_edit_child_item, data);
        this.isTraining = mIsTraining;
        this.stage = stage;
        this.traineeId = traineeId;
        this.isShowMoreMenu = isShowMoreMenu;
        this.courseTemplateId = courseTemplateId;
        // In training mode every plan group gets setActualData once, when the adapter is built.
        if (isTraining) {
            setActualData();
        }
    }

    public TrainPlanCourseEditAdapterV2(@Nullable List<TrainPlanAction> data) {
        super(R.layout.v2_train_course_edit_child_item, data);
    }

    /**
     * Child adapter of the nested list clicked last; it is assigned before childClickListener runs
     * because that method reads its data.
     */
    TrainPlanCourseEditChildAdapterV2 childAdapter;


    /**
     * Binds one action row. Because rows are recycled, every visibility, the name's clickability
     * and every listener are set again on each bind. Listeners capture item and helper, and call
     * helper.getAdapterPosition() at click time so a row moved by a drag reports its current
     * index.
     */
    @Override
    protected void convert(BaseViewHolder helper, TrainPlanAction item) {
        RecyclerView mRecyclerView = helper.getView(R.id.rv);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        ImageView ivMore = helper.getView(R.id.iv_more);
        ImageView ivGroupMore = helper.getView(R.id.iv_group_more);
        ConstraintLayout clDetail = helper.getView(R.id.cl_detail);
        View vTopLine = helper.getView(R.id.v_line_top);
        View vBottomLine = helper.getView(R.id.v_line_bottom);
        TextView tvGroupType = helper.getView(R.id.tv_group_type);
        TextView tvGroupTypeName = helper.getView(R.id.tv_group_type_name);
        TextView tvGroupInfo = helper.getView(R.id.tv_group_info);
        ImageView ivLooper = helper.getView(R.id.iv_looper);
        ImageView ivSwitchGroup = helper.getView(R.id.iv_switch_group);
        LinearLayout llGroupHint = helper.getView(R.id.ll_group_hint);
        TextView tvGroupCount = helper.getView(R.id.tv_group_num);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView tvWeight = helper.getView(R.id.tv_weight);
        TextView tvWeightUnit = helper.getView(R.id.tv_weight_unit);
        TextView tvCountUnit = helper.getView(R.id.tv_count_unit);
        TextView tvPerGroupHint = helper.getView(R.id.tv_per_group_hint);
        LinearLayout llEditGroup = helper.getView(R.id.ll_edit_group);
        LinearLayout llPerGroupCount = helper.getView(R.id.ll_per_group_count);
        LinearLayout llWeight = helper.getView(R.id.ll_weight);
        LinearLayout llMode = helper.getView(R.id.ll_mode);
        TextView tvCountMode = helper.getView(R.id.tv_mode_count);
        TextView tvTimeMode = helper.getView(R.id.tv_mode_time);
        TextView tvActionDetail = helper.getView(R.id.tv_action_detail);
        ImageView ivEdit = helper.getView(R.id.iv_edit);
        LinearLayout llName = helper.getView(R.id.ll_name);
        RoundedImageView rivPhoto = helper.getView(R.id.riv_photo);
        // Tapping the photo opens the action's introduction from the top activity of
        // KJActivityStack.
        ImageUtils.loadUrl(item.getActionPhotoUrl(),rivPhoto ,R.mipmap.ic_default_photo);
        rivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionIntroduceActivity2.getNewInstance(KJActivityStack.create().topActivity(),item.getActionId());
            }
        });

        // In select mode each row shows its tick from selectedActions and is also collapsed in the
        // model, so it stays collapsed after select mode ends.
        if (isSelectAction) {
            ivCheck.setVisibility(View.VISIBLE);
            if (selectedActions.contains(item)) {
                ivCheck.setImageResource(R.mipmap.ic_checkbox_true);
            } else {
                ivCheck.setImageResource(R.mipmap.ic_checkbox_false);
            }
            item.setExpand(false);
            ivMore.setVisibility(View.GONE);
        } else {
            ivCheck.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
        }

        // The edit pencil survives only for an expanded action that is not composited, has no loop
        // flag and has a null actionId; each later check can only hide it.
        if (item.isExpand()) {
            ivEdit.setVisibility(View.VISIBLE);
            clDetail.setVisibility(View.VISIBLE);
            llMode.setVisibility(View.VISIBLE);
            tvActionDetail.setVisibility(View.GONE);
            // Only actions outside a composited block get a nested group list; composited rows
            // hide it.
            if (item.getCompositedFlag() == ActionLooperType.NONE.value()) {
                if (item.getLoopFlag() != ActionLooperType.NONE.value()) {
                    ivEdit.setVisibility(View.GONE);
                }
                setPlanGroupList(ivSwitchGroup, mRecyclerView, helper, item, tvGroupCount);
            } else {
                ivEdit.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
            }
            if (item.getActionId() != null) {
                ivEdit.setVisibility(View.GONE);
            }

            // The group-list toggle is a shared preference, so flipping it changes the state for
            // every row, but only this row is rebuilt now; other rows follow on their next bind.
            // Any field selection is dropped and ShowKeyboardEvent(false) is posted first.
            llGroupHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPos = -1;
                    EventBus.getDefault().post(new ShowKeyboardEvent(false));
                    if (PreferUtils.getShowPlanGroup()) {
                        PreferUtils.setShowPlanGroup(false);
                    } else {
                        PreferUtils.setShowPlanGroup(true);
                    }
                    setPlanGroupList(ivSwitchGroup, mRecyclerView, helper, item, tvGroupCount);
                }
            });

            // A non-null doCount means count mode, otherwise keep-time mode; the two tabs swap
            // background and text colour to match.
            if (item.getDoCount() != null) {
                tvCountMode.setBackgroundResource(R.drawable.shape_white_10);
                tvTimeMode.setBackgroundResource(R.drawable.shape_blue_10_2);
                tvCountMode.setTextColor(mContext.getResources().getColor(R.color.colorBlue23));
                tvTimeMode.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            } else {
                tvCountMode.setBackgroundResource(R.drawable.shape_blue_10_2);
                tvTimeMode.setBackgroundResource(R.drawable.shape_white_10);
                tvCountMode.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                tvTimeMode.setTextColor(mContext.getResources().getColor(R.color.colorBlue23));
            }

            // Count mode is set by doCount 0 with doKeepTime null, which is how the rest of the
            // adapter tells the modes apart. setEditData then copies both values to the unfinished
            // groups before the row is redrawn.
            tvCountMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPos = -1;
                    item.setDoCount(0);
                    item.setDoKeepTime(null);
                    setEditData(item, item.getGroupCount());
                    EventBus.getDefault().post(new ShowKeyboardEvent(false));
                    notifyItemChanged(helper.getAdapterPosition());
                }
            });

            // Time mode is the mirror image: doCount null and doKeepTime 0.
            tvTimeMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPos = -1;
                    item.setDoCount(null);
                    item.setDoKeepTime(0);
                    setEditData(item, item.getGroupCount());
                    EventBus.getDefault().post(new ShowKeyboardEvent(false));
                    notifyItemChanged(helper.getAdapterPosition());
                }
            });

            // Expanded: the name block is centred on the photo by tying its top and bottom to it.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) llName.getLayoutParams();
            params.topMargin = 0;
            params.topToTop = R.id.riv_photo;
            params.bottomToBottom = R.id.riv_photo;
            llName.setLayoutParams(params);
        } else {
            clDetail.setVisibility(View.GONE);
            llMode.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);
            tvActionDetail.setVisibility(View.VISIBLE);
            // Collapsed: the name is pinned to the photo's top with a 3dp margin, and the bottom
            // constraint is unset with -1.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) llName.getLayoutParams();
            params.topMargin = DensityUtils.dip2px(mContext, 3f);
            params.topToTop = R.id.riv_photo;
            params.bottomToBottom = -1;
            llName.setLayoutParams(params);
        }

        // The more button stores this row in selectItem before showing the shared popup, whose
        // handlers act on that field.
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItem = item;
                initNormalPopupIfNeed(mContext);
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_NONE);
                mNormalPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mContext, 15f));
                mNormalPopup.show(ivMore);
                Utils.hideBottomUIMenu(mNormalPopup.getDecorView());
            }
        });

        // Decorations are first reset to the plain state; INVISIBLE in select mode keeps the
        // layout space of the top line and loop icon, while GONE removes it. The branches below
        // turn them back on for loop and composited rows.
        vTopLine.setVisibility(isSelectAction ? View.INVISIBLE : View.GONE);
        vBottomLine.setVisibility(View.GONE);
        tvGroupType.setVisibility(View.GONE);
        tvGroupTypeName.setVisibility(View.GONE);
        tvGroupInfo.setVisibility(View.GONE);
        ivLooper.setVisibility(isSelectAction ? View.INVISIBLE : View.GONE);
        helper.setVisible(R.id.iv_drag, true);
        helper.setVisible(R.id.iv_more, true);
        // Rows of a composited block cannot be dragged and have no group-list toggle or
        // group-count editor.
        if (item.getCompositedFlag() != ActionLooperType.NONE.value()) {
            helper.setVisible(R.id.iv_drag, false);
            helper.getView(R.id.ll_group_hint).setVisibility(View.GONE);
            helper.getView(R.id.ll_edit_group).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_group_hint).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_edit_group).setVisibility(View.VISIBLE);
        }
        ivGroupMore.setVisibility(View.GONE);
        // A START loop or composited flag makes this row the block header, with no checkbox, no
        // drag handle, both coloured lines, the type badge and the header menu button. Loops are
        // blue with badge C and show only the rest time. Composited blocks are orange with badge S
        // and show the name, group count and rest time, so 4 groups and 60 s give "4组 | 60s".
        if (item.getLoopFlag() == ActionLooperType.START.value() || item.getCompositedFlag() == ActionLooperType.START.value()) {
            ivCheck.setVisibility(View.GONE);
            vTopLine.setVisibility(View.VISIBLE);
            vBottomLine.setVisibility(View.VISIBLE);
            tvGroupType.setVisibility(View.VISIBLE);
            tvGroupTypeName.setVisibility(View.VISIBLE);
            tvGroupInfo.setVisibility(View.VISIBLE);
            ivLooper.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.iv_more, false);
            helper.setVisible(R.id.iv_drag, false);
            ivGroupMore.setVisibility(View.VISIBLE);

            if (item.getLoopFlag() == ActionLooperType.START.value()) {
                tvGroupType.setText("C");
                tvGroupType.setBackgroundResource(R.drawable.selectable_blue_btn_12);
                tvGroupTypeName.setText("循环训练");
                tvGroupTypeName.setTextColor(mContext.getResources().getColor(R.color.colorBlue23));
                tvGroupInfo.setText(item.getDoRestTime() + "s");
                ivLooper.setImageResource(R.mipmap.ic_v2_loop_blue);
                vTopLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorBlue23));
                vBottomLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorBlue23));
            } else {
                // A composited header keeps the more button only when its actionId is null.
                helper.setVisible(R.id.iv_more, item.getActionId() == null);
                tvGroupType.setText("S");
                tvGroupType.setBackgroundResource(R.drawable.shape_orange_100);
                ivLooper.setImageResource(R.mipmap.ic_v2_loop_orange);
                tvGroupTypeName.setText(item.getCompositedName());
                tvGroupTypeName.setTextColor(mContext.getResources().getColor(R.color.colorOrange3));
                tvGroupInfo.setText(item.getGroupCount() + "组 | " + item.getDoRestTime() + "s");
                vTopLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrange3));
                vBottomLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrange3));
            }
        } else if (item.getLoopFlag() == ActionLooperType.END.value() || item.getCompositedFlag() == ActionLooperType.END.value()) {
            ivCheck.setVisibility(View.GONE);
            vTopLine.setVisibility(View.VISIBLE);
            ivLooper.setVisibility(View.VISIBLE);
            vBottomLine.setVisibility(View.GONE);
            helper.setVisible(R.id.iv_more, false);
            helper.setVisible(R.id.iv_drag, false);
            if (item.getLoopFlag() == ActionLooperType.END.value()) {
                ivLooper.setImageResource(R.mipmap.ic_v2_loop_blue);
                vTopLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorBlue23));
            } else {
                helper.setVisible(R.id.iv_more, item.getActionId() == null);
                ivLooper.setImageResource(R.mipmap.ic_v2_loop_orange);
                vTopLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrange3));
            }
        } else if (isInSaveLooper(helper.getAdapterPosition()) || isInComposited(helper.getAdapterPosition())) {
            ivCheck.setVisibility(View.GONE);
            vTopLine.setVisibility(View.VISIBLE);
            vBottomLine.setVisibility(View.VISIBLE);
            ivLooper.setVisibility(View.VISIBLE);
            if (isInSaveLooper(helper.getAdapterPosition())) {
                ivLooper.setImageResource(R.mipmap.ic_v2_loop_blue);
                vTopLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorBlue23));
                vBottomLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorBlue23));
            } else {
                helper.setVisible(R.id.iv_more, item.getActionId() == null);
                helper.setVisible(R.id.iv_drag, false);
                ivLooper.setImageResource(R.mipmap.ic_v2_loop_orange);
                vTopLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrange3));
                vBottomLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrange3));
            }
        }



        // The display number is the zero-based actionIndex plus one.
        item.setNumber(item.getActionIndex() + 1);
        helper.setText(R.id.tv_name, item.getName());
        // Builds the collapsed summary: group count only outside a composited block, then reps or
        // keep time with its unit, then weight only when non-zero, shown as left/right when a
        // right weight exists. For 3 groups of 12 reps and no weight the text is "3组 | 12次".
        StringBuilder sb = new StringBuilder();
        if (item.getCompositedFlag() == ActionLooperType.NONE.value()) {
            sb.append(item.getGroupCount() + "组 | ");
        }
        if (item.getDoCount() == null) {
            sb.append(item.getDoKeepTime() + item.getDoKeepTimeUnit());
        } else {
            sb.append(item.getDoCount() + "次");
        }
        if (item.getDoWeight() != null && item.getDoWeight().doubleValue() != 0.00) {
            if (sb.toString().length() > 0) {
                sb.append(" | ");
            }
            if(item.getDoRightWeight() != null){
                sb.append(Utils.doubleSubZeroAndDot2(item.getDoWeight())+ "/" + Utils.doubleSubZeroAndDot2(item.getDoRightWeight())+ item.getDoWeightUnit());
            }else{
                sb.append(Utils.doubleSubZeroAndDot2(item.getDoWeight()) + item.getDoWeightUnit());
            }

        }
        helper.setText(R.id.tv_action_detail, sb.toString());

        // Panel values fall back to 0 when unset; in keep-time mode the count field shows the keep
        // time and its unit instead of reps.
        String groupCount = item.getGroupCount() == null ? "0" : item.getGroupCount() + "";
        tvGroupCount.setText(groupCount);
        if (item.getDoCount() != null) {
            tvCount.setText(item.getDoCount() + "");
        } else {
            tvCount.setText("");
        }
        if (item.getDoCount() == null) {
            tvPerGroupHint.setText("持续时间");
            tvCount.setText(item.getDoKeepTime() == null ? "0" : item.getDoKeepTime() + "");
            sb.append((item.getDoKeepTime() == null ? 0 : item.getDoKeepTime())+(item.getDoKeepTimeUnit() == null ? "" : item.getDoKeepTimeUnit()));
            tvCountUnit.setText(item.getDoKeepTimeUnit());
        } else {
            tvPerGroupHint.setText("每组");
            tvCount.setText(item.getDoCount() == null ? "0" : item.getDoCount() + "");
            tvCountUnit.setText("次");
        }
        // Weight shows "0" for null or zero, and "/right" is appended only for a right weight
        // above zero.
        tvWeight.setText((item.getDoWeight() == null || item.getDoWeight().doubleValue() == 0.00) ? "0" : Utils.doubleSubZeroAndDot(item.getDoWeight()));
        if(item.getDoRightWeight() != null && item.getDoRightWeight().doubleValue() > 0.00){
            tvWeight.setText(tvWeight .getText()+ "/" + Utils.doubleSubZeroAndDot2(item.getDoRightWeight()));
        }

        tvWeightUnit.setText(item.getDoWeightUnit() == null ? "" : item.getDoWeightUnit());


        // Tapping a row collapses every other action and toggles this one, so taps keep at most
        // one row expanded; getPositionForTag depends on that to find the row being edited. It
        // also drops the field selection and posts ShowKeyboardEvent(false), and it refreshes all
        // rows because others may have collapsed.
        helper.setOnClickListener(R.id.v_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSelectAction) {
                    return;
                }
                KeyboardUtils.hideSoftInput(KJActivityStack.create().topActivity());
                selectPos = -1;
                for (TrainPlanAction planAction : getData()) {
                    if (planAction != item) {
                        planAction.setExpand(false);
                    }
                }
                item.setExpand(!item.isExpand());
                EventBus.getDefault().post(new ShowKeyboardEvent(false));
                notifyDataSetChanged();
            }
        });

        // Applies the field highlight from selectPos on every bind, so the chosen field stays
        // marked after a redraw.
        setSelectUI(llEditGroup, llPerGroupCount, llWeight);
        // Each editable field sets selectPos, binds the input helper to its value view with the
        // stored value, and picks the keyboard node. The node is 3 for group count and reps, 1 for
        // keep time (sent with its time unit), and 2 for weight (sent with its unit and both
        // weights). A weight that has a right side is seeded as "left/right".
        View.OnClickListener editListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String number = "0";
                String weightUnit = "";
                int node = 1;
                if (view == llEditGroup) {
                    selectPos = 0;
                    number = item.getGroupCount() != null ? item.getGroupCount().toString() : "0";
                    setCurrentEditingTextView( tvGroupCount, number);
                    node = 3;
                } else if (view == llPerGroupCount) {
                    selectPos = 1;
                    if (item.getDoCount() != null) {
                        number = String.valueOf(item.getDoCount());
                        setCurrentEditingTextView( tvCount, number);
                        node = 3;
                    } else {
                        if (item.getDoKeepTime() != null) {
                            number = String.valueOf(item.getDoKeepTime());
                        }
                        setCurrentEditingTextView( tvCount, number);
                        weightUnit = item.getDoKeepTimeUnit();
                        node = 1;
                    }
                } else if (view == llWeight) {
                    selectPos = 2;
                    weightUnit = item.getDoWeightUnit();
                    if (item.getDoWeight() != null) {
                        number = Utils.doubleSubZeroAndDot2(item.getDoWeight());
                    }
                    if(item.getDoRightWeight() != null){
                        number = number + "/"+Utils.doubleSubZeroAndDot2(item.getDoRightWeight());
                    }
                    setCurrentEditingTextView( tvWeight, number);
                    node = 2;
                }
                setSelectUI(llEditGroup, llPerGroupCount, llWeight);

                // Clears any selection inside this row's nested group list, reached through the
                // child adapter that initRecyclerView stored in the list's tag.
                if (mRecyclerView != null) {
                    if (mRecyclerView.getTag() instanceof TrainPlanCourseEditChildAdapterV2) {
                        ((TrainPlanCourseEditChildAdapterV2) mRecyclerView.getTag()).setSelectPos(-1, -1);
                    }
                }

                // keyboardClickListener travels with the event, so keys pressed on the keyboard
                // call back into this adapter.
                EventBus.getDefault().post(new ShowKeyboardEvent(true, view,node,weightUnit,item.getDoWeight(),item.getDoRightWeight(),keyboardClickListener));
            }
        };
        llEditGroup.setOnClickListener(editListener);
        llPerGroupCount.setOnClickListener(editListener);
        llWeight.setOnClickListener(editListener);
        // An empty listener makes the block name clickable, so taps on it stop there.
        helper.getView(R.id.tv_group_type_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Header menu: records the row and its position, then retitles the shared popup for a
        // composited block or a loop. Ungroup is offered only for a composited block whose first
        // group's first sub-action has a subActionId.
        View.OnClickListener llGroupListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItem = item;
                selectItemPos = helper.getAdapterPosition();
                initGroupPopupIfNeed(mContext);
                if (item.getCompositedFlag() != ActionLooperType.NONE.value()) {
                    if (item.getPlanGroup().get(0).getSubActions().get(0).getSubActionId() == null) {
                        tvUngroup.setVisibility(View.GONE);
                    } else {
                        tvUngroup.setVisibility(View.VISIBLE);
                    }
                    tvEdit.setText("编辑组");
                    tvDelete.setText("删除组");
                } else {
                    tvUngroup.setVisibility(View.GONE);
                    tvEdit.setText("编辑循环");
                    tvDelete.setText("删除循环");
                }
                mGroupPopup.show(view);
            }
        };

        ivGroupMore.setOnClickListener(llGroupListener);
        tvGroupInfo.setOnClickListener(llGroupListener);

        // A tick toggles membership in selectedActions and updates the icon directly, without
        // rebinding the row.
        helper.getView(R.id.iv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedActions.contains(item)) {
                    selectedActions.remove(item);
                    ivCheck.setImageResource(R.mipmap.ic_checkbox_false);
                } else {
                    selectedActions.add(item);
                    ivCheck.setImageResource(R.mipmap.ic_checkbox_true);
                    if (selectedActions.size() > 1) {
                        Collections.sort(selectedActions, new TrainPlanActionIndexComparator());
                    }
                }
            }
        });

        // Renaming is switched off and turned back on only when the pencil is visible. The
        // listener checks the pencil again because a listener set on an earlier bind stays on a
        // recycled view.
        llName.setClickable(false);
        if (item.getCompositedFlag() == ActionLooperType.NONE.value() && item.getLoopFlag() == ActionLooperType.NONE.value() && ivEdit.getVisibility() == View.VISIBLE) {
            llName.setClickable(true);
            llName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ivEdit.getVisibility() == View.VISIBLE) {

                        // An empty name is rejected with a toast. Otherwise the new name goes out
                        // in a RecommendActionEvent flagged as a name change, with the row's
                        // current position and the action's stage.
                        UIHelper.create().getEditDialogV2(mContext, "编辑动作名字", item.getName(), 25, new CallBack() {
                            @Override
                            public void finish(String message) {
                                super.finish(message);
                                if (TextUtils.isEmpty(message)) {
                                    ViewInject.toastError("动作名字不能为空");
                                    return;
                                }
                                EventBus.getDefault().post(RecommendActionEvent.builder().position(helper.getAdapterPosition()).stage(item.getStage()).search(message).isChangeActionName(true).trainPlanAction(item).build());
                            }
                        });
                    }
                }
            });
        }
    }
    /**
     * Handles keys from the custom keyboard opened by a field tap. It always works on the expanded
     * row from getPositionForTag and the field in selectPos, and each value-changing key ends in
     * updateCurrentValue, which writes the parsed number back to the action.
     */
    CustomKeyboardView.OnKeyboardClickListener keyboardClickListener = new CustomKeyboardView.OnKeyboardClickListener() {
        @Override
        public void onNumberClick(String numText, boolean isBothSide, boolean isRight, boolean replace) {
            if (calculatorInputHelper != null) {
                // Group count is capped at 20; reps, keep time and weight are capped at 300. The
                // cap is set before each digit because selectPos can change between keys.
                if (selectPos == 0) {
                    calculatorInputHelper.setMaxValue(20);
                } else {
                    calculatorInputHelper.setMaxValue(300);
                }
                calculatorInputHelper.onNumberClick(numText, isBothSide, isRight, replace);
                updateCurrentValue();
            }
        }

        // The step-down and step-up keys are not handled by this adapter.
        @Override
        public void onChangeDownClick() {
        }

        @Override
        public void onChangeUpClick() {
        }

        @Override
        public void onDeleteClick(boolean isBothSide, boolean isRight) {
            if (calculatorInputHelper != null) {
                calculatorInputHelper.onDeleteClick(isBothSide, isRight);
                updateCurrentValue();
            }
        }

        // The decimal point is accepted only in the weight field.
        @Override
        public void onDotClick(boolean isBothSide, boolean isRight) {
            if (calculatorInputHelper != null && selectPos == 2) {
                calculatorInputHelper.onDotClick(isBothSide, isRight);
                updateCurrentValue();
            }
        }

        // Moves to the next field, 0 to 1 to 2. After the weight field it clears the selection and
        // posts ShowKeyboardEvent(false). The next field is then clicked in code, which reruns
        // editListener to bind a new input helper and post a new keyboard event for that field.
        @Override
        public void onNextSetClick() {
            if (selectPos == 2) {
                selectPos = -1;
                EventBus.getDefault().post(new ShowKeyboardEvent(false));
            } else {
                selectPos = selectPos + 1;
            }

            // Only a row on screen can be updated; if the expanded row is scrolled out of view,
            // getViewByPosition returns null and the highlight is left alone.
            int position = getPositionForTag();
            if (position >= 0 && position < mData.size()) {
                View itemView = getViewByPosition(position);
                if (itemView != null) {
                    LinearLayout llEditGroup = itemView.findViewById(R.id.ll_edit_group);
                    LinearLayout llPerGroupCount = itemView.findViewById(R.id.ll_per_group_count);
                    LinearLayout llWeight = itemView.findViewById(R.id.ll_weight);

                    if (llEditGroup != null && llPerGroupCount != null && llWeight != null) {
                        setSelectUI(llEditGroup, llPerGroupCount, llWeight);

                        if (selectPos == 1) {
                            llPerGroupCount.performClick();
                        } else if (selectPos == 2) {
                            llWeight.performClick();
                        }
                    }
                }
            }
        }

        // Closing clears the selection and removes the highlight from the expanded row's fields.
        @Override
        public void onCloseClick() {
            selectPos = -1;
            int position = getPositionForTag();
            if (position >= 0 && position < mData.size()) {
                View itemView = getViewByPosition(position);
                if (itemView != null) {
                    LinearLayout llEditGroup = itemView.findViewById(R.id.ll_edit_group);
                    LinearLayout llPerGroupCount = itemView.findViewById(R.id.ll_per_group_count);
                    LinearLayout llWeight = itemView.findViewById(R.id.ll_weight);

                    if (llEditGroup != null && llPerGroupCount != null && llWeight != null) {
                        setSelectUI(llEditGroup, llPerGroupCount, llWeight);

                        if (selectPos == 1) {
                            llPerGroupCount.performClick();
                        } else if (selectPos == 2) {
                            llWeight.performClick();
                        }
                    }
                }
            }

        }

        // Switches the input helper between a single value and a left/right pair, then writes the
        // result back.
        @Override
        public void onRecordClick(boolean isBothSide) {
            if (calculatorInputHelper != null) {
                calculatorInputHelper.setBothSide(isBothSide);
                updateCurrentValue();
            }
        }

        // A time unit applies only while the count field holds a keep time (doCount null); the
        // unit label beside the value view is changed in place without a rebind.
        @Override
        public void onTimeUnitClick(String unit) {
            if (selectPos == 1) {
                int position = getPositionForTag();
                if (position >= 0 && position < mData.size()) {
                    TrainPlanAction item = mData.get(position);
                    if (item.getDoCount() == null) {
                        item.setDoKeepTimeUnit(unit);
                        // 更新UI显示
                        if (currentEditingTextView != null) {
                            View parentView = (View) currentEditingTextView.getParent();
                            if (parentView != null) {
                                TextView tvCountUnit = parentView.findViewById(R.id.tv_count_unit);
                                if (tvCountUnit != null) {
                                    tvCountUnit.setText(unit);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Quick-adjust keys change the helper's value by the given step and write it back like
        // typed digits.
        @Override
        public void onQuickAdjustClick(String value, boolean isBothSide, boolean isRight) {
            if (calculatorInputHelper != null) {
                calculatorInputHelper.onQuickAdjustClick(value, isBothSide, isRight);
                updateCurrentValue();
            }
        }
        // The weight unit is stored on the action and shown beside the weight value; it reaches
        // the groups on the next setEditData call.
        @Override
        public void onWeightUnitClick(String unit) {
            if (selectPos == 2) {
                int position = getPositionForTag();
                if (position >= 0 && position < mData.size()) {
                    TrainPlanAction item = mData.get(position);
                    item.setDoWeightUnit(unit);
                    if (currentEditingTextView != null) {
                        View parentView = (View) currentEditingTextView.getParent();
                        if (parentView != null) {
                            TextView tvWeightUnit = parentView.findViewById(R.id.tv_weight_unit);
                            if (tvWeightUnit != null) {
                                tvWeightUnit.setText(unit);
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Inflates a fresh add-group footer for one nested list and keeps its button in clAdd for the
     * caller to wire.
     */
    private View addFooterView() {
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.v2_add_group_footer, null, false);

        clAdd = footerView.findViewById(R.id.cl_add);

        return footerView;
    }

    /**
     * Builds a new child adapter over the action's planGroup list on every bind, passing the row's
     * position. The adapter is stored in the list's tag so the parent's field taps can clear its
     * selection. The layout manager and spacing decoration are added only when missing, because a
     * recycled list keeps them and a second decoration would add a second gap.
     */
    private void initRecyclerView(RecyclerView rv, BaseViewHolder helper, TrainPlanAction item, TextView tvGroupCount) {
        TrainPlanCourseEditChildAdapterV2 adapter = new TrainPlanCourseEditChildAdapterV2(item.getPlanGroup(), false,helper.getAdapterPosition());
        rv.setTag(adapter);
        if (rv.getLayoutManager() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            rv.setLayoutManager(manager);
        }
        if(rv.getItemDecorationCount() == 0){
             rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(mContext,10)));
        }
        rv.setAdapter(adapter);
        adapter.setRecyclerView(rv);
        adapter.addFooterView(addFooterView());

        // When the child calls back with a parent position, that row's field highlight is cleared
        // so the parent and child are not both marked.
        adapter.setCallBack(new CallBack() {
            @Override
            public void finish(int position) {
                super.finish(position);
                if (position >= 0 && position < mData.size()) {
                    View itemView = getViewByPosition(position);
                    if (itemView != null) {
                        LinearLayout llEditGroup = itemView.findViewById(R.id.ll_edit_group);
                        LinearLayout llPerGroupCount = itemView.findViewById(R.id.ll_per_group_count);
                        LinearLayout llWeight = itemView.findViewById(R.id.ll_weight);

                        if (llEditGroup != null && llPerGroupCount != null && llWeight != null) {
                            selectPos = -1;
                            setSelectUI(llEditGroup, llPerGroupCount,llWeight);
                        }
                    }
                }
            }
        });

        // A child click records the child adapter and its list before handling, because
        // childClickListener reads childAdapter.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                childAdapter = (TrainPlanCourseEditChildAdapterV2) adapter;
                childRecyclerView = childAdapter.getRecyclerView();
                childClickListener(view, position, tvGroupCount);
            }
        });


        // Add group: in training the new group only goes out in TrainingAddGroup. Otherwise it is
        // appended with index size + 1, groupCount rises by one, the count label is updated,
        // ModifyActionOrGroupEvent is posted and the child list gets the new data. With 3 groups
        // the new one is built with 4.
        clAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrainPlanGroup planGroup = TrainPlanGroup.fromDomain(item, item.getPlanGroup().size() + 1);
                if (isTraining) {
                    EventBus.getDefault().post(new TrainingAddGroup(item, planGroup));
                } else {
                    item.getPlanGroup().add(planGroup);
                    item.setGroupCount(item.getGroupCount() + 1);
                    helper.setText(R.id.tv_group_num, item.getGroupCount() + "");
                    EventBus.getDefault().post(new ModifyActionOrGroupEvent(false, item));
                    adapter.setNewData(item.getPlanGroup());
                }
            }
        });

    }

    /**
     * Handles a child group's delete button. The owning action is the expanded row from
     * getPositionForTag, since nested lists are set up only for expanded rows.
     */
    private void childClickListener(View view, int position, TextView tvGroupCount) {
        selectedTrainPlanGroup = childAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_delete: {
                int pos = getPositionForTag();
                TrainPlanAction item = mData.get(pos);

                // With more than one group, one group is removed: in training by event only,
                // otherwise locally, with the label set from the new list size and groupCount
                // reduced by one. The last group is not removed alone. The whole action is deleted
                // instead, unless it opens or closes a loop, in which case a toast asks for the
                // loop mark to be cleared.
                if (item.getPlanGroup().size() > 1) {
                    if (isTraining) {
                        EventBus.getDefault().post(new ModifyActionOrGroupEvent(item, selectedTrainPlanGroup));
                    } else {
                        item.getPlanGroup().remove(selectedTrainPlanGroup);
                        tvGroupCount.setText(item.getPlanGroup().size() + "");
                        childAdapter.setNewData(item.getPlanGroup());
                        item.setGroupCount(item.getGroupCount() - 1);
                        EventBus.getDefault().post(new ModifyActionOrGroupEvent(item, selectedTrainPlanGroup, true));
                    }

                } else {
                    if(item.getLoopFlag() != ActionLooperType.START.value() && item.getLoopFlag() != ActionLooperType.END.value()){
                        EventBus.getDefault().post(new ModifyActionOrGroupEvent(item));
                    }else{
                        ViewInject.toastError("请先清除循环标记");
                    }
                }
                break;
            }
        }
    }


    public RecyclerView getParentRecyclerView() {
        return parentRecyclerView;
    }

    public void setParentRecyclerView(RecyclerView parentRecyclerView) {
        this.parentRecyclerView = parentRecyclerView;
    }

    /**
     * Changes select mode without clearing ticks or redrawing; setCreateLooper does both.
     */
    public void setSelectAction(boolean selectAction) {
        isSelectAction = selectAction;
    }
    public void setSelectPos(int select_pos) {
        selectPos = select_pos;
    }
    public void setCreateLooper(boolean selectAction) {
        isSelectAction = selectAction;
        selectedActions.clear();
        notifyDataSetChanged();
    }
    /**
     * Builds the header popup once, 82dp wide, for both composited blocks and loops.
     */
    private void initGroupPopupIfNeed(Context context) {
        if (mGroupPopup == null) {
            mGroupPopup = new QMUIPopup(context, QMUIPopup.DIRECTION_NONE);
            View detailPopupView = View.inflate(context, R.layout.pop_combine_action_menu, null);
            detailPopupView.setLayoutParams(mGroupPopup.generateLayoutParam(DensityUtils.dip2px(context, 82f), ViewGroup.LayoutParams.WRAP_CONTENT));

            tvEdit = (TextView) detailPopupView.findViewById(R.id.tv_edit);
            tvUngroup = (TextView) detailPopupView.findViewById(R.id.tv_ungroup);
            tvDelete = (TextView) detailPopupView.findViewById(R.id.tv_delete);
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Editing a composited block posts SetExistCombinedActionsEvent and opens
                    // SetCombinedActionDialog. The result updates name, group count and rest time
                    // on selectItem, rewrites the header text if that row is on screen, and posts
                    // CombineActionEditEvent with the old group count.
                    if (selectItem.getCompositedFlag()!= ActionLooperType.NONE.value()) {
                        EventBus.getDefault().post(new SetExistCombinedActionsEvent());
                        SetCombinedActionDialog.getNewInstance(KJActivityStack.create().topActivity(), false, selectItem, null);
                        // The callback is held in a static field of the dialog, so each popup use
                        // replaces the previous callback.
                        SetCombinedActionDialog.callBack = new CallBack() {
                            @Override
                            public void finish(String combinedActionName, int groupCount, int restSecond) {
                                super.finish(combinedActionName);
                                selectItem.setCompositedName(combinedActionName);
                                int oldGroupCount = selectItem.getGroupCount();
                                selectItem.setGroupCount(groupCount);
                                selectItem.setDoRestTime(restSecond);

                                View itemView = getViewByPosition(selectItemPos);
                                if (itemView != null) {
                                    TextView tvGroupInfo = itemView.findViewById(R.id.tv_group_info);
                                    tvGroupInfo.setText(selectItem.getGroupCount() + "组 | " + selectItem.getDoRestTime() + "s");
                                }

                                EventBus.getDefault().post(new CombineActionEditEvent(selectItem, oldGroupCount));
                            }
                        };
                    } else {
                        // For a loop, only the rest-time dialog is opened, with the row position
                        // and current rest time; its callback does nothing beyond the base call.
                        UIHelper.create().getRestTimeDialog(mContext, false, selectItemPos,-1, selectItem.getDoRestTime(), new CallBack() {
                            @Override
                            public void finish(String message) {
                                super.finish(message);
                            }
                        });
                    }

                    mGroupPopup.dismiss();
                }
            });
            tvUngroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new RemoveCombinedActionEvent(selectItem));
                    mGroupPopup.dismiss();
                }
            });
            // Deleting a composited block posts ModifyActionOrGroupEvent for its header. Deleting
            // a loop removes only its marks: the first END after the header is paired with it,
            // both flags are set to NONE here unless training, and CancelLooperEvent carries both
            // actions and this adapter. If no END follows, a toast is shown and the popup stays
            // open.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectItem.getCompositedFlag()!=ActionLooperType.NONE.value()) {
                        EventBus.getDefault().post(new ModifyActionOrGroupEvent(selectItem));
                    } else {
                        TrainPlanAction item = findEndLooperAction(selectItemPos);
                        if (item == null) {
                            ViewInject.toastError("未找到循环结束动作");
                            return;
                        }
                        if (!isTraining) {
                            selectItem.setLoopFlag(ActionLooperType.NONE.value());
                            item.setLoopFlag(ActionLooperType.NONE.value());
                            notifyDataSetChanged();
                        }
                        EventBus.getDefault().post(new CancelLooperEvent(selectItem,item, TrainPlanCourseEditAdapterV2.this));
                    }
                    mGroupPopup.dismiss();
                }
            });
            mGroupPopup.setContentView(detailPopupView);
        }
    }

    /**
     * Builds the row popup once, 111dp wide; the detail, history and replace entries are hidden,
     * which leaves only delete visible.
     */
    private void initNormalPopupIfNeed(Context context) {
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(context, QMUIPopup.DIRECTION_NONE);
            View detailPopupView = View.inflate(context, R.layout.pop_action_menu, null);
            detailPopupView.setLayoutParams(mNormalPopup.generateLayoutParam(DensityUtils.dip2px(context, 111f), ViewGroup.LayoutParams.WRAP_CONTENT));


            LinearLayout llDetail = (LinearLayout) detailPopupView.findViewById(R.id.ll_action_detail);
            LinearLayout llAction_history = (LinearLayout) detailPopupView.findViewById(R.id.ll_action_history);
            LinearLayout llAction_replace = (LinearLayout) detailPopupView.findViewById(R.id.ll_action_replace);
            LinearLayout llAction_delete = (LinearLayout) detailPopupView.findViewById(R.id.ll_action_delete);

            llDetail.setVisibility(View.GONE);
            llAction_history.setVisibility(View.GONE);
            llAction_replace.setVisibility(View.GONE);

            llDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionIntroduceActivity2.getNewInstance(KJActivityStack.create().topActivity(),selectItem.getActionId());
                    mNormalPopup.dismiss();
                }
            });
            llAction_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrainActionHistoryActivity.getNewInstance(KJActivityStack.create().topActivity(), traineeId, selectItem);
                    mNormalPopup.dismiss();
                }
            });
            llAction_replace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replacement hands the action over through a static field of
                    // BaseCourseEditFragmentNew and opens the action list with the first two
                    // characters of the stage's enum name.
                    BaseCourseEditFragmentNew.replaceAction = selectItem;
                    ActionListActivity2.getNewInstance(KJActivityStack.create().topActivity(), 4, TrainPlanActionStage.valueOf(selectItem.getStage().intValue()).toString().substring(0, 2), 1,courseTemplateId);
                    mNormalPopup.dismiss();
                }
            });
            // Delete refuses an action that opens or closes a loop. A composited member is removed
            // with DeleteSubActionEvent and its subActionIndex; any other action is removed with
            // ModifyActionOrGroupEvent.
            llAction_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectItem.getLoopFlag() == ActionLooperType.START.value() || selectItem.getLoopFlag() == ActionLooperType.END.value()) {
                        ViewInject.toastError("请先点击循环标记，取消循环！");
                        return;
                    }
                    if (selectItem.getCompositedFlag() != ActionLooperType.NONE.value()) {
                        EventBus.getDefault().post(new DeleteSubActionEvent(selectItem,selectItem.getSubActionIndex()));
                    } else {
                        EventBus.getDefault().post(new ModifyActionOrGroupEvent(selectItem));
                    }

                    mNormalPopup.dismiss();
                }
            });
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            mNormalPopup.setContentView(detailPopupView);
        }
    }

    /**
     * Brings the plan groups in line with a group count already written to item, where
     * editGroupCount is the previous count. It then copies the action's values to every group
     * without a situation and posts the change. Callers that only change values pass the current
     * count, which skips adding and removing. Composited actions skip all of this and only post
     * ModifyActionOrGroupEvent.
     */
    public void setEditData(TrainPlanAction item, int editGroupCount) {
        if (item.isComposited()) {
            EventBus.getDefault().post(new ModifyActionOrGroupEvent(false, item));
            return;
        }
        boolean isDelete = true;
        // Growth: going from 3 to 5 gives num 2 and, outside training, adds groups numbered 4 and
        // 5 and posts ModifyBatchGroupEvent; in training nothing is added here.
        if (item.getGroupCount() > editGroupCount) {
            int num = item.getGroupCount() - editGroupCount;
            if (!isTraining) {
                for (int i = 0; i < num; i++) {
                    TrainPlanGroup planGroup = TrainPlanGroup.fromDomain(item, editGroupCount + i + 1);
                    item.getPlanGroup().add(planGroup);
                }
                EventBus.getDefault().post(ModifyBatchGroupEvent.builder().trainPlanAction(item).build());
            }
            isDelete = false;
        } else if (item.getGroupCount() < editGroupCount) {
            int num = editGroupCount - item.getGroupCount();
            List<TrainPlanGroup> deleteGroups = new ArrayList<TrainPlanGroup>();
            // In training only groups with a null situation count. If fewer than num are free,
            // groupCount is set back to editGroupCount, a toast is shown and nothing else changes.
            if (isTraining) {
                for (int i = item.getPlanGroup().size() - 1; i > 0; i--) {
                    if (num > deleteGroups.size() && item.getPlanGroup().get(i).getSituation() == null) {
                        deleteGroups.add(item.getPlanGroup().get(i));
                    }
                }
                if (num != deleteGroups.size()) {
                    item.setGroupCount(editGroupCount);
                    ViewInject.toastError("已完成动作组不可删除");
                    return;
                }
            } else {
                for (int i = item.getPlanGroup().size() - 1; i > 0; i--) {
                    if (num > deleteGroups.size()) {
                        deleteGroups.add(item.getPlanGroup().get(i));
                    }
                }
                for (TrainPlanGroup deleteGroup : deleteGroups) {
                    item.getPlanGroup().remove(deleteGroup);
                }
                EventBus.getDefault().post(ModifyBatchGroupEvent.builder().isDelete(true).trainPlanAction(item).trainPlanGroups(deleteGroups).build());
                isDelete = false;
            }
        } else {
            isDelete = false;
        }
        // Groups that already have a situation keep their own values.
        for (TrainPlanGroup planGroup : item.getPlanGroup()) {
            if (planGroup.getSituation() != null) {
                continue;
            }
            planGroup.setDoWeight(item.getDoWeight());
            planGroup.setDoWeightUnit(item.getDoWeightUnit());
            planGroup.setDoRightWeight(item.getDoRightWeight());
            planGroup.setDoRestTime(item.getDoRestTime());
            planGroup.setDoKeepTimeUnit(item.getDoKeepTimeUnit());
            planGroup.setDoKeepTime(item.getDoKeepTime());
            planGroup.setDoCount(item.getDoCount());
            planGroup.setDoApparatus(item.getApparatus());
        }
        // Training reports a batch change with deleteOrAddCount 0, flagged as a delete only after
        // a successful shrink; outside training the whole action is reported.
        if (isTraining) {
            EventBus.getDefault().post(ModifyBatchGroupEvent.builder().isDelete(isDelete).trainPlanAction(item).deleteOrAddCount(0).build());
        } else {
            EventBus.getDefault().post(new ModifyActionOrGroupEvent(false, item));
        }
        notifyDataSetChanged();
    }

    /**
     * True when every group has a non-null situation, and also when the group list is empty.
     */
    private boolean isAllFinish(TrainPlanAction item) {
        for (TrainPlanGroup planGroup : item.getPlanGroup()) {
            if (planGroup.getSituation() == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Walks upward from the row above pos until it meets a composited START (inside) or END
     * (outside). With flags START, IN, END, NONE, position 1 is inside and position 3 is outside;
     * position 0 and rows with no flag above are outside.
     */
    private boolean isInComposited(int pos) {
        if (pos == 0) {
            return false;
        } else {
            boolean inComposited = false;
            for (int i = pos - 1; i >= 0; i--) {
                if (mData.get(i).getCompositedFlag() == ActionLooperType.START.value()) {
                    inComposited = true;
                    break;
                } else if (mData.get(i).getCompositedFlag() == ActionLooperType.END.value()) {
                    break;
                }
            }
            return inComposited;
        }
    }

    /**
     * Same walk as isInComposited, but over loop flags.
     */
    private boolean isInSaveLooper(int pos) {
        if (pos == 0) {
            return false;
        } else {
            boolean inLooper = false;
            for (int i = pos - 1; i >= 0; i--) {
                if (mData.get(i).getLoopFlag() == ActionLooperType.START.value()) {
                    inLooper = true;
                    break;
                } else if (mData.get(i).getLoopFlag() == ActionLooperType.END.value()) {
                    break;
                }
            }
            return inLooper;
        }
    }



    /**
     * Starts a new input helper on the tapped value view, seeded with the stored value so typing
     * begins from it; a null view keeps the previous helper.
     */
    public void setCurrentEditingTextView(TextView textView, String value) {
        currentEditingTextView = textView;
        if (textView != null) {
            calculatorInputHelper = new CalculatorInputHelper(textView);
            calculatorInputHelper.setText(value);
        }
    }
    /**
     * Writes the helper's parsed value into the expanded action according to selectPos, then lets
     * setEditData push it to the groups. Group count accepts only values above 0, while reps and
     * keep time accept 0. Parse errors are printed and otherwise ignored.
     */
    private void updateCurrentValue() {
        if (calculatorInputHelper != null && selectPos != -1) {
            int position = getPositionForTag();
            if (position >= 0 && position < mData.size()) {
                TrainPlanAction item = mData.get(position);
                try {
                    if (selectPos == 0) {
                        // The int cast drops any fraction, so 4.9 becomes 4. The old count is read
                        // before the write so setEditData sees both values, for example 3 and 5.
                        int value = (int) calculatorInputHelper.getValue();
                        if (value > 0) {
                            int oldValue = item.getGroupCount();
                            item.setGroupCount(value);
                            setEditData(item, oldValue);
                        }
                    } else if (selectPos == 1) {
                        if (item.getDoCount() != null) {
                            int value = (int) calculatorInputHelper.getValue();
                            if (value >= 0) {
                                item.setDoCount(value);
                                setEditData(item, item.getGroupCount());
                            }
                        } else {
                            int value = (int) calculatorInputHelper.getValue();
                            if (value >= 0) {
                                item.setDoKeepTime(value);
                                setEditData(item, item.getGroupCount());
                            }
                        }
                    } else if (selectPos == 2) {
                        // 更新左侧重量值
                        double weight = calculatorInputHelper.getValue();
                        // The left weight is stored on every key press. A "/" in the text marks a
                        // left/right pair; without it the right weight is cleared.
                        if (weight >= 0) {
                            item.setDoWeight(weight);
                        }

                        // 检查是否是双侧训练记录
                        String input = calculatorInputHelper.getText();
                        if (input.contains("/")) {
                            double rightWeight = calculatorInputHelper.getRightValue();
                            if (rightWeight >= 0) {
                                item.setDoRightWeight(rightWeight);
                            }
                        } else {
                            item.setDoRightWeight(null);
                        }

                        // 只有在数值输入完成时才更新UI
                        if (calculatorInputHelper.isInputComplete()) {
                            // Groups get the weight only once the helper reports the input
                            // complete.
                            setEditData(item, item.getGroupCount());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Resets all three fields to the white outline and gives the one named by selectPos the blue
     * style; with -1 none is marked. Both drawables are built again on each call.
     */
    public void setSelectUI(LinearLayout llEditGroup, LinearLayout llPerGroupCount,LinearLayout llWeight) {
        Drawable blueBg = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext, 10))
                .setSolidColor(mContext.getResources().getColor(R.color.colorBlue25))
                .setStrokeWidth(DensityUtils.dip2px(mContext,1))
                .setStrokeColor(mContext.getResources().getColor(R.color.colorBlue23))
                .build();
        Drawable whiteBg = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext, 10))
                .setSolidColor(mContext.getResources().getColor(R.color.colorWhite))
                .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                .setStrokeColor(mContext.getResources().getColor(R.color.colorFont36))
                .build();
        llEditGroup.setBackground(whiteBg);
        llPerGroupCount.setBackground(whiteBg);
        llWeight.setBackground(whiteBg);
        if (selectPos == 0) {
            llEditGroup.setBackground(blueBg);
        } else if (selectPos == 1) {
            llPerGroupCount.setBackground(blueBg);
        }else if (selectPos == 2) {
            llWeight.setBackground(blueBg);
        }
    }
    /**
     * Returns the item view only while the row is bound in parentRecyclerView; a row out of view
     * or an unset parent gives null.
     */
    private View getViewByPosition(int position) {
        View view = null;
        if (parentRecyclerView != null) {
            RecyclerView.ViewHolder holder = parentRecyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                view = holder.itemView;
            }
        }
        return view;
    }
    /**
     * Index of the first expanded action, or -1; keyboard input and child deletes act on this row.
     */
    private int getPositionForTag() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isExpand()) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Shows and rebuilds the nested group list when the shared preference is on, otherwise hides
     * it; the arrow icon reflects the state.
     */
    private void setPlanGroupList(ImageView ivSwitchGroup, RecyclerView mRecyclerView, BaseViewHolder helper, TrainPlanAction item, TextView tvGroupCount) {
        if (PreferUtils.getShowPlanGroup()) {
            ivSwitchGroup.setImageResource(R.mipmap.ic_v2_arrow_up);
            mRecyclerView.setVisibility(View.VISIBLE);
            initRecyclerView(mRecyclerView, helper, item, tvGroupCount);
        } else {
            ivSwitchGroup.setImageResource(R.mipmap.ic_v2_arrow_down);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Collapses every action in the model only; the caller has to refresh the list.
     */
    public void clearExpand() {
        for (TrainPlanAction item : mData) {
            item.setExpand(false);
        }
    }

    /**
     * Accepts or undoes a finished drag after resetting the row's scale to 1. A row that opens or
     * closes a loop goes back to startDragPos. A row dropped directly after a composited START or
     * IN row, anywhere except the first or last slot, also goes back. Otherwise every action is
     * renumbered 1 to n in list order, and ChangeActionIndexEvent carries the list and stage.
     */
    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragEnd(viewHolder);
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
        int position = getViewHolderPosition(viewHolder);
        if (position != -1 && (mData.get(position).getLoopFlag() == ActionLooperType.START.value() || mData.get(position).getLoopFlag() == ActionLooperType.END.value())) {
            recoveryData(position);
            ViewInject.toastError("不可拖动循环起止动作");
        } else if (position != -1 && position != 0 && position + 1 != mData.size() && (mData.get(position - 1).getCompositedFlag() == ActionLooperType.IN.value() || mData.get(position - 1).getCompositedFlag() == ActionLooperType.START.value())) {
            recoveryData(position);
            ViewInject.toastError("不可拖动到超级组里面");
        } else {
            int i = 1;
            for (TrainPlanAction planAction : mData) {
                planAction.setNumber(i);
                i++;
            }
            EventBus.getDefault().post(new ChangeActionIndexEvent(mData, stage));
        }
        // notifyDataSetChanged can throw while RecyclerView is computing a layout or scrolling. In
        // that case the refresh waits until the parent list reaches scroll state 0 (idle), and the
        // listener then removes itself.
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            this.getParentRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == 0) {
                        recyclerView.removeOnScrollListener(this);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Records where the drag began, for recoveryData.
     */
    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragStart(viewHolder);
        startDragPos = getViewHolderPosition(viewHolder);

    }

    /**
     * Puts the dropped row back by removing it and inserting it at startDragPos; the later
     * notifyDataSetChanged in onItemDragEnd redraws.
     */
    private void recoveryData(int position) {
        TrainPlanAction item = mData.get(position);
        mData.remove(item);
        mData.add(startDragPos, item);
    }

    public List<TrainPlanAction> getSelectedActions() {
        return selectedActions;
    }

    /**
     * Returns the first action after position whose loop flag is END, or null when none follows.
     */
    public TrainPlanAction findEndLooperAction(int position) {

        for (int i = position + 1; i < mData.size(); i++) {
            if (mData.get(i).getLoopFlag() == ActionLooperType.END.value()) {
                return mData.get(i);
            }
        }
        return null;
    }

    /**
     * Sets the loop flag to NONE on every ticked action, then empties the selection and redraws.
     */
    public void clearLooperSelect() {
        for (TrainPlanAction item : selectedActions) {
            item.setLoopFlag(ActionLooperType.NONE.value());
        }
        selectedActions.clear();
        notifyDataSetChanged();
    }

    public boolean isSelectAction() {
        return isSelectAction;
    }
    /**
     * Does nothing for a null or empty list; otherwise each plan group of each action runs its own
     * setActualData.
     */
    private void setActualData() {
        if (mData != null && mData.size() > 0) {
            for (TrainPlanAction planAction : mData) {
                for (TrainPlanGroup planGroup : planAction.getPlanGroup()) {
                    planGroup.setActualData();
                }
            }
        }
    }
}
