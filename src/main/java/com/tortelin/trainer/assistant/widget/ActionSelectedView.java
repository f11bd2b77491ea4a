/*
 * Collects selected actions (single ActionDetail rows and combination rows) in actionList and
 * shows them in a collapsible list. A second "hint" list shows only the most recently added row
 * and collapses 10 seconds after the last add. Each list is shown or hidden by animating its
 * height between 0 and rvHeight or rvHeight2, and a current height above 0 is the test for
 * "expanded" throughout. The confirm button posts an EventBus event: ReplaceActionEvent with the
 * first row when maxSelectCount is 1, and SelectedActionEvent with listType and the flattened
 * actions otherwise. Removals, clears and show/hide changes are reported to an optional
 * ActionSelectViewListener.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.action2.SelectActionListAdapter2;
import com.tortelin.trainer.assistant.callback.EditActionCallBack;
import com.tortelin.trainer.assistant.domain.action.Action;
import com.tortelin.trainer.assistant.domain.action.ActionCombinationItem;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.action.ActionSource;
import com.tortelin.trainer.assistant.domain.action.ActionType;
import com.tortelin.trainer.assistant.domain.action.ClassificationListItem;
import com.tortelin.trainer.assistant.domain.action.SelectActionListItem;
import com.tortelin.trainer.assistant.domain.train.TraineeActionHistory;
import com.tortelin.trainer.assistant.events.train.ReplaceActionEvent;
import com.tortelin.trainer.assistant.events.train.SelectedActionEvent;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.action2.BaseActionDetailActivity;
import com.tortelin.trainer.assistant.ui.action2.SelectActionDetailActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseEditFragment;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能简述：已选动作列表
 */
public class ActionSelectedView extends FrameLayout
{

    View                 rootView;
    SelectActionListAdapter2 adapter;
    TextView             tvConfirm;
    TextView             tvActionNum;
    ImageView            ivActionDetailArrow;
    RecyclerView         rvActionSelectedList;
    TextView             tvClear;
    ImageView            ivClear;
    RelativeLayout       rlClear;
    /**
     * Expanded pixel height of the selected list, recomputed by setRecyclerViewHeight() after
     * every change to the list.
     */
    int rvHeight = 0;
    /**
     * Expanded pixel height of the hint list, converted from dp in setRecyclerViewHeight2().
     */
    int rvHeight2 = 0;
    /**
     * Created with no Looper argument, so it posts to the thread that built the view; it is used
     * only to delay the hint-list collapse.
     */
    Handler mHandler = new Handler();
    int                  listType; //列表类型
    private int maxSelectCount = -1; //最大选择数量--不设置该值则不设置最大值
    /**
     * Backing list for adapter; every change calls setNewData(actionList), after which the adapter
     * shows this list.
     */
    List<SelectActionListItem>   actionList = new ArrayList<>();
    public ActionSelectViewListener actionSelectViewListener; //动作选择事件

    //底部提示列表
    RecyclerView mHintList;
    //底部提示列表的adapter
    SelectActionListAdapter2 mHintAdapter;
    public ActionSelectedView(@NonNull Context context)
    {
        super(context);
    }

    public ActionSelectedView(@NonNull Context context,
                              @Nullable
                                      AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ActionSelectedView(Context context,
                              @Nullable
                                      AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        rootView = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.widget_action_select, this, false);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
        rvActionSelectedList = rootView.findViewById(R.id.rv_action_selected_list);
        tvActionNum = rootView.findViewById(R.id.tv_action_num);
        mHintList = rootView.findViewById(R.id.rv_action_hint);
        tvClear = rootView.findViewById(R.id.tv_clear);
        ivClear = rootView.findViewById(R.id.iv_clear);
        rlClear = rootView.findViewById(R.id.rl_clear);
        ivActionDetailArrow = rootView.findViewById(R.id.iv_action_detail_arrow);
        // Both adapters start with null data and are filled later by the add methods; the hint
        // adapter uses the blue background.
        mHintAdapter = new SelectActionListAdapter2(null);
        mHintAdapter.setBlueBg(true);
        adapter = new SelectActionListAdapter2(null);
        rvActionSelectedList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvActionSelectedList.setAdapter(adapter);
        //提示列表
        mHintList.setLayoutManager(new LinearLayoutManager(getContext()));
        mHintList.setAdapter(mHintAdapter);
        mHintAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter,
                                         View view,
                                         int position)
            {
                // Child clicks in both lists go through the same itemClick handling, so deleting
                // or editing from the hint row acts on the same actions.
                itemClick(adapter,  view,  position, true);
            }
        });
        //动作按钮的点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter,
                                         View view,
                                         int position)
            {
                itemClick(adapter,  view,  position, false);
            }
        });
        //点击显示隐藏已选列表
        tvActionNum.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Tapping the count expands or collapses the selected list; with no rows it only
                // collapses.
                toggleRvVisible();
            }
        });

        //确定按钮事件
        tvConfirm.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(adapter.getData().size() > 0)
                {
                    // With a limit of one, confirming posts the first row as a replacement. For
                    // example, if the list holds only action A, then ReplaceActionEvent(A's
                    // detail) is posted and no SelectedActionEvent is posted.
                    if(maxSelectCount == 1) //直接替换
                    {
                        EventBus.getDefault().post(new ReplaceActionEvent(adapter.getData().get(0).getActionDetail()));
                    }
                    else
                    {
                        // getActions() expands combination rows, so the event can carry more
                        // actions than there are rows.
                        EventBus.getDefault().post(new SelectedActionEvent(listType, getActions()));
                    }

                    return;
                }
                // Reached only when nothing is selected; no event is posted.
                ViewInject.toastError("请选择动作");


            }
        });
        //清空
        ivClear.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                clear();
            }
        });
        tvClear.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                clear();
            }
        });
        // Animating the selected list to height 0 at start-up establishes the collapsed state that
        // the height checks rely on.
        new SwitchAnimationUtil().startExpandAnimator(rvActionSelectedList, 0, 0); //初始化隐藏
        //填充到主View中
        addView(rootView);
    }

    private void itemClick(BaseQuickAdapter adapter,
                           View view,
                           int position, final boolean isHintList)
    {
        // position is captured by the edit callback below, so the edits are applied to whatever
        // row is at that index when done() runs.
        final SelectActionListAdapter2 mAdapter = (SelectActionListAdapter2)adapter;
        switch(view.getId())
        {
            case R.id.iv_delete:
                // Deletion from either list passes true, so the listener hears about it.
                removeAction(mAdapter.getItem(position), true);
                break;
            default:
                // Any other child opens the detail screen over the current top activity with this
                // row's ActionDetail.
                SelectActionDetailActivity.getNewInstance(KJActivityStack.create().topActivity(), mAdapter.getItem(position).getActionDetail());
                KJActivityStack.create().topActivity().overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
                // The callback is kept in a static field and is replaced on each click, so only
                // the most recently opened detail screen writes back here.
                BaseActionDetailActivity.editActionCallBack = new EditActionCallBack()
                {
                    @Override
                    public void done(ActionDetail actionDetail)
                    {
                        super.done(actionDetail);
                        // Each edited value is written to both the first spec and the
                        // ActionDetail's own fields to keep them the same. The row must have at
                        // least one spec, or get(0) throws IndexOutOfBoundsException.
                        mAdapter.getItem(position).getActionDetail().getSpecs().get(0).setGroups(actionDetail.getGroups());
                        mAdapter.getItem(position).getActionDetail().setGroups(actionDetail.getGroups());
                        mAdapter.getItem(position).getActionDetail().getSpecs().get(0).setNumberPerGroup(actionDetail.getNumberPerGroup());
                        mAdapter.getItem(position).getActionDetail().setNumberPerGroup(actionDetail.getNumberPerGroup());
                        mAdapter.getItem(position).getActionDetail().getSpecs().get(0).setTimePerGroup(actionDetail.getTimePerGroup());
                        mAdapter.getItem(position).getActionDetail().setTimePerGroup(actionDetail.getTimePerGroup());
                        mAdapter.getItem(position).getActionDetail().getSpecs().get(0).setTimeUnitPerGroup(actionDetail.getTimeUnitPerGroup());
                        mAdapter.getItem(position).getActionDetail().setTimeUnitPerGroup(actionDetail.getTimeUnitPerGroup());
                        mAdapter.getItem(position).getActionDetail().getSpecs().get(0).setApparatusStr(actionDetail.getApparatus());
                        // The apparatus list is rebuilt to hold at most the single edited
                        // apparatus; an empty value leaves it empty while the string field is
                        // still overwritten.
                        mAdapter.getItem(position).getActionDetail().getSpecs().get(0).getApparatuses().clear();
                        if(!TextUtils.isEmpty(actionDetail.getApparatus()))
                        {
                            mAdapter.getItem(position).getActionDetail().getSpecs().get(0).getApparatuses().add(actionDetail.getApparatus());
                        }
                        mAdapter.getItem(position).getActionDetail().setApparatus(actionDetail.getApparatus());
                        mAdapter.getItem(position).getActionDetail().getSpecs().get(0).setWeight(actionDetail.getWeight());
                        mAdapter.getItem(position).getActionDetail().setWeight(actionDetail.getWeight());
                        mAdapter.getItem(position).getActionDetail().getSpecs().get(0).setWeightUnit(actionDetail.getWeightUnit());
                        mAdapter.getItem(position).getActionDetail().setWeightUnit(actionDetail.getWeightUnit());
                        mAdapter.getItem(position).getActionDetail().getSpecs().get(0).setRestTime(actionDetail.getRestTime());
                        mAdapter.getItem(position).getActionDetail().setRestTime(actionDetail.getRestTime());
                        // Redraws the list so the edited values appear in the row.
                        mAdapter.notifyDataSetChanged();

                    }
                };

                break;
        }
    }

    /**
     * 隐藏提示列表
     */
    Runnable runnable = new Runnable()
    {
        @Override
        public void run()
        {
            toggleRvVisible2(true);
        }
    };
    /**
     * 设置已选列表的固定高度
     */
    private void setRecyclerViewHeight()
    {
        //已选项数量提示
        tvActionNum.setText(new SpanUtils().append("" + actionList.size()).setTypeface(Utils.getDinCondensedBoldTypeface(getContext())).create());
            // Heights are based on the flattened actions, while the count text above uses
            // actionList.size(), so a combination counts as one row in the text but adds height
            // for each of its actions.
            List<ActionDetail> actionDetails = getActions();
        if(actionDetails.size() > 9)
        {
            // Above 9 actions the height is fixed at 680 dp.
            rvHeight = DensityUtils.dip2px(getContext(), 680);
        }
        else
        {
            // Each action gets 70 dp plus one extra row. For example, 3 actions give 70 × 4 = 280
            // dp.
            rvHeight = DensityUtils.dip2px(getContext(), 70) * (actionDetails.size() + 1);
        }
            //如果已经开启
            if(rvActionSelectedList.getHeight() > 0)
            {
                // The new height is applied only while the list is expanded; a collapsed list
                // keeps height 0 and takes rvHeight on its next expand animation.
                LinearLayout.LayoutParams    linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayoutParams.height = rvHeight;
                rvActionSelectedList.setLayoutParams(linearLayoutParams);
            }
        // An empty list hides the clear controls and collapses the selected list.
        if(actionList.size() == 0 )
        {

            rlClear.setVisibility(View.GONE);
            hiddenList();
        }
    }

    /**
     * 设置HintList的固定高；
     * @param itemHeight 列表高度（dp）
     */
    private void setRecyclerViewHeight2(int itemHeight)
    {
        // The dp value becomes pixels for the expand animation, for example 102 dp for a single
        // action or 160 dp for a combination.
        rvHeight2 = DensityUtils.dip2px(getContext(), itemHeight);
        //如果已经开启
        if(mHintList.getHeight() > 0)
        {
            LinearLayout.LayoutParams    linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.height = rvHeight2;
            mHintList.setLayoutParams(linearLayoutParams);
        }

    }
    /**
     * 添加动作
     */
    public void addAction(ActionDetail actionDetail)
    {
        // Hint-list height in dp for one single-action row.
        int height = 102;
        actionDetail.setDataFromSpecs();
        // Looks up the trainee's earlier record for this action id. When a record is found, its
        // actual values replace the defaults; otherwise the action is added as it is.
        TraineeActionHistory traineeActionHistory = TrainPlanCourseEditFragment.getAction(actionDetail.getId());
        if(traineeActionHistory != null)
        {
            // Spec fields are written only when a spec exists, but the ActionDetail's own fields
            // below are always overwritten from the record.
            if(actionDetail.getSpecs().size() > 0)
            {
                actionDetail.getSpecs().get(0).setGroups(traineeActionHistory.getGroupCount()); //组数
                actionDetail.getSpecs().get(0).setWeight(traineeActionHistory.getActualWeight()); //负重
                actionDetail.getSpecs().get(0).setWeightUnit(traineeActionHistory.getActualWeightUnit()); //负重单位
                actionDetail.getSpecs().get(0).setApparatusStr(traineeActionHistory.getActualApparatus()); //器材名称
                actionDetail.getSpecs().get(0).getApparatuses().clear();
                if(!TextUtils.isEmpty(traineeActionHistory.getActualApparatus()))
                {
                    actionDetail.getSpecs().get(0).getApparatuses().add(traineeActionHistory.getActualApparatus());
                }                actionDetail.getSpecs().get(0).setRestTime(traineeActionHistory.getActualRestTime()); //间歇时间
                actionDetail.getSpecs().get(0).setNumberPerGroup(traineeActionHistory.getActualCount()); //每组个数
                actionDetail.getSpecs().get(0).setTimePerGroup(traineeActionHistory.getActualKeepTime()); //每组时间
                actionDetail.getSpecs().get(0).setTimeUnitPerGroup(traineeActionHistory.getActualKeepTimeUnit()); //每组时间单位
            }
            actionDetail.setGroups(traineeActionHistory.getGroupCount());
            actionDetail.setWeight(traineeActionHistory.getActualWeight());
            actionDetail.setWeightUnit(traineeActionHistory.getActualWeightUnit());
            actionDetail.setApparatus(traineeActionHistory.getActualApparatus());
            actionDetail.setRestTime(traineeActionHistory.getActualRestTime());
            actionDetail.setNumberPerGroup(traineeActionHistory.getActualCount());
            actionDetail.setTimePerGroup(traineeActionHistory.getActualKeepTime());
            actionDetail.setTimeUnitPerGroup(traineeActionHistory.getActualKeepTimeUnit());
        }
        // Nothing checks for duplicates, so adding the same action twice produces two rows.
        actionList.add(new SelectActionListItem(actionDetail));
        adapter.setNewData(actionList);
        setRecyclerViewHeight();
        // The hint list is reset to show only the newly added row.
        mHintAdapter.getData().clear();
        mHintAdapter.getData().add(new SelectActionListItem(actionDetail));
        mHintAdapter.notifyDataSetChanged();
        setRecyclerViewHeight2(height);
        // false expands the hint list if it is collapsed and leaves it as it is if it is already
        // expanded.
        toggleRvVisible2(false);
        // The pending collapse is cancelled and reposted, so the hint stays visible for 10000 ms
        // after the latest add rather than the first.
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 10000);
    }

    /**
     * 添加动作组合
     */
    public void addAction(ClassificationListItem itemDetail)
    {
        int height = 102;
        SelectActionListItem item;
        // An item of type 2 is kept as a row built from the classification item itself, with a
        // taller 160 dp hint. Any other item becomes an ActionDetail row of type 2, which
        // removeAction and getActions handle like a single action.
        if(itemDetail.getActionClassificationItem().getItemType() == 2)
        {
            item = new SelectActionListItem(itemDetail.getActionClassificationItem());
            height = 160;
        }
        else
        {
            item = new SelectActionListItem(ActionDetail.fromClassificationListItem(itemDetail.getActionClassificationItem()), 2);
        }
        actionList.add(item);
        adapter.setNewData(actionList);
        setRecyclerViewHeight();
        mHintAdapter.getData().clear();
        mHintAdapter.getData().add(item);
        mHintAdapter.notifyDataSetChanged();
        setRecyclerViewHeight2(height);
        toggleRvVisible2(false);
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 10000);
    }
    /**
     * 刷新动作列表
     */
    public void refreshList(Action action){
        // Adds one to selectNum for every type-0 row whose id matches an action in the given
        // Action. For example, if action A appears in two rows, A.selectNum goes up by 2. Counts
        // are not reset first, so calling this twice counts again.
        for (SelectActionListItem value : adapter.getData())
        {
            for (ActionDetail actionDetail : action.getActions())
            {
                if(value.getItemType() == 0)
                {
                    if(value.getActionDetail().getId().equals(actionDetail.getId()))
                    {
                        actionDetail.setSelectNum(actionDetail.getSelectNum() + 1);
                    }
                }
            }
        }
    }
    /**
     * 清空已选动作
     */
    public void clear()
    {
        // The guard lets clear() run before any data has been set.
        if(adapter.getData() != null)
        {
            if(actionSelectViewListener != null)
            {
                // The listener receives the list before it is emptied. The list is cleared right
                // after the callback returns, so it is empty afterwards.
                actionSelectViewListener.clear(adapter.getData());
            }
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            // With the list now empty, this hides the clear controls and collapses the selected
            // list.
            setRecyclerViewHeight();
            // The hint list is collapsed and emptied too, so it never keeps showing a cleared item.
            mHandler.removeCallbacks(runnable);
            if(mHintList.getHeight() > 0)
            {
                toggleRvVisible2(true);
            }
            mHintAdapter.getData().clear();
            mHintAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除动作
     */
    public void removeAction(SelectActionListItem actionListItem, boolean notifyListener)
    {
        // The search runs from the end, so when rows are duplicated the most recently added match
        // is the one removed.
        int index = -1;
        for(int i = actionList.size() - 1; i >= 0; i--)
        {
            if(actionListItem.getItemType() == actionList.get(i).getItemType())
            {
                // Rows of type 0 and 2 match on ActionDetail id; all other types match on the
                // classification item's id.
                if(actionListItem.getItemType() == 0 || actionListItem.getItemType() == 2)
                {
                    if(actionList.get(i).getActionDetail().getId().equals(actionListItem.getActionDetail().getId()))
                    {
                        index = i;
                        break;
                    }
                }
                //组合
                else
                {
                    if(actionList.get(i).getActionClassificationItem().getId().equals(actionListItem.getActionClassificationItem().getId()))
                    {
                        index = i;
                        break;
                    }
                }
            }

        }
        // The item must be in the list; if no row matches, index stays -1 and remove(-1) throws
        // IndexOutOfBoundsException.
        actionList.remove(index);
        adapter.setNewData(actionList);
        adapter.notifyDataSetChanged();
        setRecyclerViewHeight();
        // The hint list is collapsed and emptied only if it is currently expanded.
        if(mHintList.getHeight() > 0)
        {
            toggleRvVisible2(true);
            mHintAdapter.getData().clear();
            mHintAdapter.notifyDataSetChanged();
        }
        // Passing false removes the row without calling removeActionEvent.
        if(actionSelectViewListener != null  && notifyListener)
        {
            actionSelectViewListener.removeActionEvent(actionListItem);
        }
    }
    //获取列表类型
    public int getListType()
    {
        return listType;
    }

    //设置列表类型
    public void setListType(
            int listType)
    {
        this.listType = listType;
    }

    /**
     * 获取设置的最大值
     */
    public int getMaxSelectCount()
    {
        return maxSelectCount;
    }

    /**
     * 不设置该值则不设置最大值
     */
    public void setMaxSelectCount(int maxSelectCount)
    {
        this.maxSelectCount = maxSelectCount;
    }

    /**
     * 设置动作选择事件处理
     */
    public void setRemoveActionEventListener(ActionSelectViewListener actionSelectViewListener)
    {
        this.actionSelectViewListener = actionSelectViewListener;
    }

    /**
     * Flattens the rows in order: single rows contribute their ActionDetail, and combination rows
     * contribute one ActionDetail per combined action. For example, rows [A, combo(B, C)] give [A,
     * B, C].
     */
    public List<ActionDetail> getActions()
    {
        List<ActionDetail> actions = new ArrayList<>();
        for (SelectActionListItem selectActionListItem : adapter.getData())
        {
            if(selectActionListItem.getItemType() == 0 || selectActionListItem.getItemType() == 2)
            {
                actions.add(selectActionListItem.getActionDetail());
            }
            else
            {
                for (ActionCombinationItem actionCombinationItem : selectActionListItem.getActionClassificationItem().getCombinatedActions())
                {
                    actions.add(ActionDetail.fromActionCombinationItem(actionCombinationItem));
                }
            }
        }
        return actions;
    }

    /**
     * 操作底部提示列表的显示和隐藏
     */
    public void toggleRvVisible2(boolean isDelay) //isDelay：已展开时是否收起
    {
        //如果未展开，展开
        if(mHintList.getHeight() == 0)
        {
            // Expands the hint list from 0 to the height set by the last setRecyclerViewHeight2
            // call.
            new SwitchAnimationUtil().startExpandAnimator(mHintList, 0, rvHeight2);
        }
        else //展开了，收
        {

                // Only true collapses an expanded hint list; with false an expanded list is left
                // unchanged.
                if(isDelay)
                {
                    new SwitchAnimationUtil().startExpandAnimator(mHintList, rvHeight2, 0);
                }

        }
    }

    /**
     * 操作已选列表的显示和隐藏
     */
    public void toggleRvVisible()
    {
        // With no rows the list is always hidden, even when this is tapped.
        if(actionList.size() > 0)
        {
            //如果未展开，展
            if(rvActionSelectedList.getHeight() == 0)
            {
                // Expanding also shows the clear controls, notifies the listener, turns the arrow
                // from 0 to 180 and collapses the hint list, so the two lists are not open
                // together.
                new SwitchAnimationUtil().startExpandAnimator(rvActionSelectedList, 0, rvHeight);
                rlClear.setVisibility(View.VISIBLE);
                if (actionSelectViewListener != null)
                {
                    actionSelectViewListener.showSelectedList(true);
                }
                new SwitchAnimationUtil().runRotateAnimation2(ivActionDetailArrow, 100, 0, 180);
                //底部提示隐藏
                new SwitchAnimationUtil().startExpandAnimator(mHintList, rvHeight2, 0);
            }
            else //展开了，收
            {
                hiddenList();
            }
        }
        else
        {
            hiddenList();
        }

    }
    /**
     * 隐藏列表
     */
    public void hiddenList()
    {
        //如果已经开启
        if(rvActionSelectedList.getHeight() > 0)
        {
            // The collapse animation runs only when the list is expanded. The clear controls, the
            // listener call and the arrow rotation back to 0 run on every call, even when the list
            // is already collapsed.
            new SwitchAnimationUtil().startExpandAnimator(rvActionSelectedList, rvHeight, 0);
        }
        rlClear.setVisibility(View.GONE);
        if (actionSelectViewListener != null)
        {
            actionSelectViewListener.showSelectedList(false);
        }
        new SwitchAnimationUtil().runRotateAnimation2(ivActionDetailArrow, 100, 180, 0);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Removes the pending hint collapse so that it cannot run after the view has left the
        // window.
        mHandler.removeCallbacks(runnable);
    }

    public void setActionTypeAndSource(
            List<ActionType> actionTypes,
            List<ActionSource> actionSources)
    {

    }

    private void initAttributes(TypedArray attributes)
    {

    }

    /**
     * 动作选择事件
     *
     */
    public interface ActionSelectViewListener
    {
        /**
         * 清空列表回调
         * @param selectActionListItems 被清空的列表
         */
        void clear(List<SelectActionListItem> selectActionListItems);
        /**
         * 当前列表的删除事件
         * @param selectActionListItem 被删除的项
         */
        void removeActionEvent(SelectActionListItem selectActionListItem);

        /**
         * 是否显示已选列表
         * @param isShow 是否显示
         */
        void showSelectedList(boolean isShow);
    }
}
