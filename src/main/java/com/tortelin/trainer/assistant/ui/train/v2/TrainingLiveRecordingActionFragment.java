/*
 * Shows one planned training action's sets in a list during a live session, and lets the trainer
 * record each set's weight and count or duration with a custom keyboard that is driven over
 * EventBus. The editing target is held in selectPos, parentPos and childPos, together with
 * editState and calculatorInputHelper; startEditingSession sets all of them, and
 * clearEditingSession resets them. Keyboard callbacks feed keys to the helper, then
 * updateCurrentValue writes the value into the model and schedules a server submit 500 ms later.
 * flushPendingUpdate sends any waiting submit at once; it runs before the target changes, before
 * unit changes and when the view is destroyed. Composite actions edit one sub-action per group,
 * chosen by childPos; adding and deleting groups goes through TrainPlanRequest, and the result is
 * announced with events.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.training.TrainingActionEmojiAdapter;
import com.tortelin.trainer.assistant.adapter.train2.TrainingActionAdapter;
import com.tortelin.trainer.assistant.adapter.train2.TrainingActionCompoundAdapter;
import com.tortelin.trainer.assistant.adapter.v2.TrainingActionAdapterV2;
import com.tortelin.trainer.assistant.adapter.v2.TrainingActionCompoundAdapterV2;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.V2TrainingLiveRecordingActionBinding;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.train.CompositedActionSubAction;
import com.tortelin.trainer.assistant.domain.train.TActionHistoryInfo;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.enums.TagType;
import com.tortelin.trainer.assistant.enums.trainplan.ActionLooperType;
import com.tortelin.trainer.assistant.events.ShowKeyboardEvent;
import com.tortelin.trainer.assistant.events.train.ChronographEvent;
import com.tortelin.trainer.assistant.events.train.CompleteBatchTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.events.train.StartGuideEvent;
import com.tortelin.trainer.assistant.events.train.TrainingActionDeleteEvent;
import com.tortelin.trainer.assistant.events.train.TrainingActionRefreshEvent;
import com.tortelin.trainer.assistant.events.train.TrainingActionRemarkEvent;
import com.tortelin.trainer.assistant.events.train.TrainingModifyGroupEvent;
import com.tortelin.trainer.assistant.events.train.v2.ChooseCountUnitEvent;
import com.tortelin.trainer.assistant.events.train.v2.ChooseWeightUnitEvent;
import com.tortelin.trainer.assistant.events.train.v2.CloseKeyboardEvent;
import com.tortelin.trainer.assistant.events.train.v2.EditDataEvent;
import com.tortelin.trainer.assistant.events.trtc.SendCurrentActionEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.ui.action2.ActionIntroduceActivity2;
import com.tortelin.trainer.assistant.ui.train.ActionCommentActivity;
import com.tortelin.trainer.assistant.ui.train.TrainingActionCommonCommentActivity;
import com.tortelin.trainer.assistant.utils.BottomSheetDialogHelper;
import com.tortelin.trainer.assistant.utils.CalculatorInputHelper;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.NoDoubleClickUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.TrainingLiveEditState;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomKeyboardView;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subscribes to EventBus from initData until onDestroyView, so it receives events only while its
 * view exists. Many handlers also check isSupportVisible, so that only the visible instance
 * reacts.
 */
public class TrainingLiveRecordingActionFragment extends BaseFragment {
    /**
     * Inflated in onCreateView before initData runs; initData and most other methods dereference
     * it, so none of them may run before onCreateView.
     */
    V2TrainingLiveRecordingActionBinding binding;
    RecyclerView rvEmoji;

    long traineeId;
    long courseId;
    long courseTemplateId;
    boolean isUpdate;
    /**
     * Read from the arguments in initData. Its planGroup list is given to the adapter and given
     * again through setNewData after every add, delete or batch change, so the list rows and the
     * model come from the same list.
     */
    TrainPlanAction trainPlanAction;
    /**
     * The group of the row whose child view was last clicked. It is set at the start of each
     * item-child click, and the delete and timer branches of that click read it.
     */
    TrainPlanGroup trainPlanGroup;
    /**
     * Declared as the raw base type; the concrete class is TrainingActionCompoundAdapterV2 when
     * the action is composited and TrainingActionAdapterV2 otherwise, so every cast must branch on
     * isComposited the same way.
     */
    BaseQuickAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    List<CourseReserveEvent> emojis;
    TrainingActionEmojiAdapter mPopAdapter;
    /**
     * Rebuilt by setWeightUnit before each weight-unit chooser opens. It is replaced outright by
     * the list returned from the custom-unit screen.
     */
    private List<String> weightUnitList = new ArrayList<>();
    /**
     * Filled in initData. The order of its entries matters: chooseCountUnit maps index 0, 1 and 2
     * to the stored units by position.
     */
    private List<String> countUnitList = new ArrayList<>();
    /**
     * Only controls whether the loop label is visible.
     */
    boolean isLoop = false;

    /**
     * Created without a Looper, so it posts to the looper of the thread that builds the fragment.
     * It runs the debounced submit and the delayed keyboard reopen.
     */
    Handler mHandler = new Handler();

    // 延迟提交更新的时间和任务
    private static final int UPDATE_DELAY = 500;
    /**
     * Not null only while a debounced submit is queued on mHandler. flushPendingUpdate, the
     * runnable itself and onDestroyView set it back to null.
     */
    private Runnable updateRunnable;

    // 待更新的group
    private TrainPlanGroup pendingUpdateGroup;

    // 编辑状态管理（集中管理所有编辑相关的状态）
    private final TrainingLiveEditState editState = new TrainingLiveEditState();

    /**
     * Built lazily by initNormalPopupIfNeed the first time the finish button is pressed, then
     * reused.
     */
    private QMUIPopup mNormalPopup;//表情窗口
    /**
     * Built lazily by initEditActionPopupIfNeed the first time the more button is pressed, then
     * reused.
     */
    private QMUIPopup mEditActionPopup;//动作编辑菜单

    // 当前编辑中的锚点 View

    private View currentEditingAnchorView;

    // 计算器输入助手

    private CalculatorInputHelper calculatorInputHelper;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; all inputs
     * arrive through the Bundle built by newInstance.
     */
    public TrainingLiveRecordingActionFragment() {
        // Required empty public constructor
    }

    /**
     * @param courseTemplateId 可为空
     * @param emojis           动作表情评论
     * @param courseId         可为空
     * @return 新的实例
     */
    public static TrainingLiveRecordingActionFragment newInstance(TrainPlanAction trainPlanAction, Long courseTemplateId, long traineeId, List<CourseReserveEvent> emojis, boolean isLoop, Long courseId) {
        // Both ids are boxed so callers can pass null; a null id is simply not stored, and getLong
        // in initData then reads 0 for it. emojis is cast to ArrayList, so the caller must pass an
        // ArrayList instance or the cast throws.
        TrainingLiveRecordingActionFragment fragment = new TrainingLiveRecordingActionFragment();
        Bundle args = new Bundle();
        args.putParcelable("trainPlanAction", trainPlanAction);
        if (courseTemplateId != null) {
            args.putLong("courseTemplateId", courseTemplateId);
        }
        args.putLong("traineeId", traineeId);
        args.putParcelableArrayList("emojis", (ArrayList<? extends Parcelable>) emojis);
        args.putBoolean("isLoop", isLoop);
        if (courseId != null) {
            args.putLong("courseId", courseId);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData runs before the root is returned because it fills views and sets the adapter on
        // binding.rv.
        binding = V2TrainingLiveRecordingActionBinding.inflate(inflater, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The order matters. Pending edits are flushed first, so the last typed value still
        // reaches the server. Editing state is then cleared without refreshing rows, because the
        // views are going away, and the fragment unregisters so later events do not touch a dead
        // view.
        super.onDestroyView();
        // 销毁前确保待更新数据被提交
        flushPendingUpdate();
        clearEditingSession(false);
        EventBus.getDefault().unregister(this);
        // 清理Handler和Runnable
        if (updateRunnable != null) {
            mHandler.removeCallbacks(updateRunnable);
            updateRunnable = null;
        }
    }

    /**
     * 刷新待更新的数据
     */
    private void flushPendingUpdate() {
        // Cancels the timer, then submits the waiting group at once. The field is cleared before
        // the request is sent, so a second flush or a late timer cannot send the same group again.
        if (updateRunnable != null) {
            mHandler.removeCallbacks(updateRunnable);
            updateRunnable = null;
        }
        if (pendingUpdateGroup != null) {
            TrainPlanGroup groupToUpdate = pendingUpdateGroup;
            pendingUpdateGroup = null;
            updateTrainPlanGroup(groupToUpdate);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrainingActionRemarkEvent event) {
    }

    /**
     * 训练组刷新事件处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrainingActionRefreshEvent event) {
        // Ignores refreshes for groups that are not in this action's list; contains compares with
        // equals, so another fragment's events pass through unused.
        if (!trainPlanAction.getPlanGroup().contains(event.getTrainPlanGroup())) {
            return;
        }
        mAdapter.setNewData(trainPlanAction.getPlanGroup());
    }

    /**
     * Single click handler for the header and footer controls; initData wires each of them here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_add:
                addGroup();
                break;
            // Enters delete mode. The adapter shows delete icons, and the edit and finish controls
            // are swapped for the done label; INVISIBLE keeps their space in the layout.
            case R.id.cl_edit:
                if (trainPlanAction.isComposited()) {
                    ((TrainingActionCompoundAdapterV2) mAdapter).setShowDelete(true);
                } else {
                    ((TrainingActionAdapterV2) mAdapter).setShowDelete(true);
                }
                binding.clEdit.setVisibility(View.INVISIBLE);
                binding.tvEditFinish.setVisibility(View.VISIBLE);
                binding.clFinish.setVisibility(View.INVISIBLE);
                break;
            case R.id.cl_finish:
                // A group counts as done when its situation is set and not negative, so the emoji
                // popup opens only while some group is still unfinished.
                if (isAllFinish()) {
                    ViewInject.toastError("已全部完成");
                    return;
                }
                initNormalPopupIfNeed();
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_TOP);
                mNormalPopup.show(view);
                break;
            case R.id.iv_more:
                initEditActionPopupIfNeed();
                mEditActionPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mEditActionPopup.setPreferredDirection(QMUIPopup.DIRECTION_TOP);
                // The popup is anchored to the arrow view rather than to the clicked button, so it
                // points from the arrow.
                mEditActionPopup.show(binding.ivMoreArrow);
                mEditActionPopup.setTransparentBg();
                break;
            case R.id.ll_comment:
                ActionCommentActivity.getNewInstance(_mActivity, traineeId, trainPlanAction);
                break;
            // Leaves delete mode and restores the controls that the edit branch hid.
            case R.id.tv_edit_finish:
                if (trainPlanAction.isComposited()) {
                    ((TrainingActionCompoundAdapterV2) mAdapter).setShowDelete(false);
                } else {
                    ((TrainingActionAdapterV2) mAdapter).setShowDelete(false);
                }
                binding.clEdit.setVisibility(View.VISIBLE);
                binding.tvEditFinish.setVisibility(View.INVISIBLE);
                binding.clFinish.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_action:
            case R.id.riv_photo:
                // Both the action row and its photo open the introduction screen for the same
                // actionId.
                ActionIntroduceActivity2.getNewInstance(_mActivity, trainPlanAction.getActionId());
                break;
        }
    }

    /**
     * Passed inside every ShowKeyboardEvent. Its callbacks read selectPos, parentPos and childPos
     * when a key is pressed, not when the keyboard was opened, so they always act on the current
     * target.
     */
    CustomKeyboardView.OnKeyboardClickListener keyboardClickListener = new CustomKeyboardView.OnKeyboardClickListener() {
        /**
         * 把当前编辑组的重量或次数数据复制到指定组
         */
        private void copyTrainDataToGroup(TrainPlanGroup group, int targetPos) {
            if (selectPos == EDIT_RIGHT_WEIGHT) {
                if (trainPlanAction.isComposited()) {
                    CompositedActionSubAction sourceSubAction = trainPlanAction.getPlanGroup()
                            .get(parentPos).getSubActions().get(childPos);
                    CompositedActionSubAction targetSubAction = trainPlanAction.getPlanGroup()
                            .get(targetPos).getSubActions().get(childPos);
                    targetSubAction.setWeight(sourceSubAction.getWeight());
                    targetSubAction.setRightWeight(sourceSubAction.getRightWeight());
                    targetSubAction.setWeightUnit(sourceSubAction.getWeightUnit());
                } else {
                    TrainPlanGroup sourceGroup = trainPlanAction.getPlanGroup().get(parentPos);
                    group.setDoWeight(sourceGroup.getDoWeight());
                    group.setDoRightWeight(sourceGroup.getDoRightWeight());
                    group.setDoWeightUnit(sourceGroup.getDoWeightUnit());
                }
            } else if (selectPos == EDIT_COUNT) {
                if (trainPlanAction.isComposited()) {
                    CompositedActionSubAction sourceSubAction = trainPlanAction.getPlanGroup()
                            .get(parentPos).getSubActions().get(childPos);
                    CompositedActionSubAction targetSubAction = trainPlanAction.getPlanGroup()
                            .get(targetPos).getSubActions().get(childPos);
                    targetSubAction.setNumber(sourceSubAction.getNumber());
                    targetSubAction.setNumberUnit(sourceSubAction.getNumberUnit());
                } else {
                    TrainPlanGroup sourceGroup = trainPlanAction.getPlanGroup().get(parentPos);
                    group.setDoCount(sourceGroup.getDoCount());
                    group.setDoKeepTime(sourceGroup.getDoKeepTime());
                    group.setDoKeepTimeUnit(sourceGroup.getDoKeepTimeUnit());
                }
            }
        }

        // Covers the range from startPos up to endPos, with endPos not included. Each group is
        // submitted at once rather than debounced, one request per group.
        private void copyTrainDataToRange(int startPos, int endPos) {
            for (int i = startPos; i < endPos; i++) {
                TrainPlanGroup group = trainPlanAction.getPlanGroup().get(i);
                copyTrainDataToGroup(group, i);
                updateTrainPlanGroup(group);
            }
        }

        // Redraws the same range after copyTrainDataToRange so the copied values appear.
        private void notifyAdapterItemsChanged(int startPos, int endPos) {
            for (int i = startPos; i < endPos; i++) {
                mAdapter.notifyItemChanged(i);
            }
        }

        @Override
        public void onChangeDownClick() {
            // Fills every set below the current one. With five groups and parentPos 1, groups 2, 3
            // and 4 take group 1's value for the field being edited.
            copyTrainDataToRange(parentPos + 1, trainPlanAction.getPlanGroup().size());
            notifyAdapterItemsChanged(parentPos + 1, trainPlanAction.getPlanGroup().size());
        }

        @Override
        public void onChangeUpClick() {
            // Fills every set above the current one. With parentPos 3, groups 0, 1 and 2 are
            // overwritten and group 3 is left as it is.
            copyTrainDataToRange(0, parentPos);
            notifyAdapterItemsChanged(0, parentPos);
        }

        @Override
        public void onNumberClick(String number, boolean isBothSide, boolean isRight, boolean replace) {
            // Key presses only change the helper's text; updateCurrentValue then writes the parsed
            // value into the model, redraws the row and schedules the submit.
            if (calculatorInputHelper != null) {
                calculatorInputHelper.onNumberClick(number, isBothSide, isRight, replace);
                updateCurrentValue();
            }
        }

        @Override
        public void onDotClick(boolean isBothSide, boolean isRight) {
            // A decimal point is accepted only while a weight is edited, because counts and
            // durations are stored as whole numbers.
            if (calculatorInputHelper == null || selectPos != EDIT_RIGHT_WEIGHT) {
                return;
            }
            calculatorInputHelper.onDotClick(isBothSide, isRight);
            updateCurrentValue();
        }

        @Override
        public void onDeleteClick(boolean isBothSide, boolean isRight) {
            if (calculatorInputHelper != null) {
                calculatorInputHelper.onDeleteClick(isBothSide, isRight);
                updateCurrentValue();
            }
        }

        @Override
        public void onCloseClick() {
        }

        @Override
        public void onNextSetClick() {
            // The old row index is kept so its highlight can be removed after the move. The
            // pending submit is flushed first, so the value just typed is sent before the target
            // changes.
            int currentParentPos = parentPos;
            flushPendingUpdate();
            if (!hasValidEditingTarget()) {
                clearEditingSession(true);
                EventBus.getDefault().post(new ShowKeyboardEvent(false));
                return;
            }
            // Moves weight to count within the same set. From count it moves to the next
            // sub-action's weight (composite) or to the next group's weight (plain). For example,
            // with three plain groups, count of group 1 moves to weight of group 2, and count of
            // group 2 closes the keyboard.
            if (selectPos == EDIT_COUNT) {
                if (trainPlanAction.isComposited()) {
                    if (childPos + 1 == trainPlanAction.getPlanGroup().get(parentPos).getSubActions().size()) {
                        clearEditingSession(true);
                        EventBus.getDefault().post(new ShowKeyboardEvent(false));
                        return;
                    }
                    // Composite actions step through the sub-actions of the current group only;
                    // after its last sub-action, editing ends instead of moving to the next group.
                    childPos++;
                    selectPos = EDIT_RIGHT_WEIGHT;
                } else {
                    if (parentPos + 1 == trainPlanAction.getPlanGroup().size()) {
                        clearEditingSession(true);
                        EventBus.getDefault().post(new ShowKeyboardEvent(false));
                        return;
                    }
                    parentPos++;
                    // Plain actions have no sub-actions, so childPos goes back to -1.
                    childPos = -1;
                    selectPos = EDIT_RIGHT_WEIGHT;
                }
            } else {
                selectPos = EDIT_COUNT;
            }

            // Checks the new target again, because the index that was just advanced may point past
            // a list that changed.
            if (!hasValidEditingTarget()) {
                clearEditingSession(true);
                EventBus.getDefault().post(new ShowKeyboardEvent(false));
                return;
            }

            // Clearing the helper makes reopenKeyboardForCurrentEditingTarget build a new one from
            // the new target's stored value, rather than carrying over the old text.
            calculatorInputHelper = null;
            editState.startEditing(
                    parentPos,
                    childPos,
                    selectPos,
                    trainPlanAction.isComposited() ? getSubActionDisplayValue(getCurrentEditingSubAction(), selectPos)
                            : getGroupDisplayValue(getCurrentEditingGroup(), selectPos)
            );
            // Redraws the previous row to drop its highlight and the new row to show it, then
            // reopens the keyboard on the new field.
            refreshParentItem(currentParentPos);
            refreshCurrentEditingItem();
            reopenKeyboardForCurrentEditingTarget();
        }

        @Override
        public void onRecordClick(boolean isBothSide) {
            if (calculatorInputHelper != null) {
                calculatorInputHelper.setBothSide(isBothSide);
                updateCurrentValue();
            }
        }

        @Override
        public void onQuickAdjustClick(String adjustment, boolean isBothSide, boolean isRight) {
            if (calculatorInputHelper != null) {
                calculatorInputHelper.onQuickAdjustClick(adjustment, isBothSide, isRight);
                updateCurrentValue();
            }
        }

        @Override
        public void onWeightUnitClick(String unit) {
        }

        // The unit only applies to count or duration; in weight mode the key is ignored.
        @Override
        public void onTimeUnitClick(String unit) {
            // 只在编辑次数/时长字段时处理时间单位
            if (selectPos == EDIT_COUNT) {
                // Guards against a stale parentPos after the list shrank, since the lookup below
                // would otherwise be out of range.
                if (parentPos < 0 || parentPos >= mAdapter.getData().size()) {
                    return;
                }
                // The waiting debounced value is sent before the unit changes, so the earlier
                // submit and the unit change go out as separate requests.
                flushPendingUpdate();
                if (trainPlanAction.isComposited()) {
                    CompositedActionSubAction compositedActionSubAction = trainPlanAction.getPlanGroup()
                            .get(parentPos).getSubActions().get(childPos);
                    // A composite sub-action keeps one number unit; a plain group also mirrors it
                    // into the actual keep-time unit. Both branches submit at once.
                    compositedActionSubAction.setNumberUnit(unit);
                    updateTrainPlanGroup(trainPlanAction.getPlanGroup().get(parentPos));

                } else {
                    TrainPlanGroup planGroup = trainPlanAction.getPlanGroup().get(parentPos);
                    planGroup.setDoKeepTimeUnit(unit);
                    planGroup.setActualKeepTimeUnit(unit);
                    updateTrainPlanGroup(planGroup);
                }
                refreshCurrentEditingItem();
            }

        }

    };

    /**
     * selectPos is -1 when nothing is being edited, 0 for weight and 1 for count/time.
     */
    private static final int EDIT_RIGHT_WEIGHT = 0;
    /**
     * Together with EDIT_RIGHT_WEIGHT, the values stored in selectPos; the adapters receive the
     * same choice through editState.
     */
    private static final int EDIT_COUNT = 1;

    // 当前编辑的位置
    int selectPos = -1;
    //父列表位置
    int parentPos = -1;
    //子列表位置 复合动作才会存在
    int childPos = -1;
    /**
     * Asks the server for one more set. It sends the new group count (current size + 1), the stage
     * and the sub-actions of the first group. It shows a progress dialog that onFinish always
     * closes.
     */
    public void addGroup() {
        showProgressDialog();
        // 新建组 沿用最后一组数据
        List<CompositedActionSubAction> list = new ArrayList<>();
        // An empty plan makes get(0) throw, and the catch keeps the empty list, so the request
        // still goes out with no sub-actions.
        try {
            list = trainPlanAction.getPlanGroup().get(0).getSubActions();
        } catch (Exception e) {
        }
        TrainPlanRequest.getInstance().addPlanGroup(_mActivity, traineeId, trainPlanAction.getId(),
                trainPlanAction.getPlanGroup().size() + 1, trainPlanAction.getStage(), list,
                new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // 检查列表是否已经被释放
                        if (binding.rv == null) {
                            return;
                        }
                        // The server's reply is parsed as the new group, and its do-values are
                        // overwritten with those of the current last set. If there is no last set
                        // the catch leaves the server values.
                        TrainPlanGroup planGroup = JsonUtils.object(t, TrainPlanGroup.class);
                        try {
                            TrainPlanGroup trainPlan = trainPlanAction.getPlanGroup().get(trainPlanAction.getPlanGroup().size() - 1);
                            planGroup.setDoApparatus(trainPlan.getDoApparatus());
                            planGroup.setDoCount(trainPlan.getDoCount());
                            planGroup.setDoKeepTime(trainPlan.getDoKeepTime());
                            planGroup.setDoKeepTimeUnit(trainPlan.getDoKeepTimeUnit());
                            planGroup.setDoRestTime(trainPlan.getDoRestTime());
                            planGroup.setDoWeight(trainPlan.getDoWeight());
                            planGroup.setDoWeightUnit(trainPlan.getDoWeightUnit());
                            planGroup.setDoRightWeight(trainPlan.getDoRightWeight());
                        } catch (Exception ex) {
                        }
                        // Appends the group, bumps the action's group count, redraws the list and
                        // announces the change so other screens can update.
                        trainPlanAction.getPlanGroup().add(planGroup);
                        trainPlanAction.setGroupCount(trainPlanAction.getGroupCount() + 1);
                        mAdapter.setNewData(trainPlanAction.getPlanGroup());
                        EventBus.getDefault().post(new TrainingModifyGroupEvent(trainPlanAction, planGroup));

                    }
                });
    }

    /**
     * Deletes the whole action on the server. This fragment does not change its own list; removing
     * the action is left to whoever handles TrainingActionDeleteEvent.
     */
    public void deleteAction(TrainPlanAction trainPlanAction) {
        showProgressDialog();
        TrainPlanRequest.getInstance().deletePlanAction(_mActivity, traineeId,
                trainPlanAction.getId(), new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        EventBus.getDefault().post(new TrainingActionDeleteEvent(trainPlanAction));
                    }
                });
    }

    /**
     * Deletes one set on the server. On success the local count drops by one, the group is removed
     * by equals and the list is redrawn before the change is announced.
     */
    public void deleteTrainPlanGroupAction(final TrainPlanAction trainPlanAction, final TrainPlanGroup trainPlanGroup) {
        showProgressDialog();
        TrainPlanRequest.getInstance().deletePlanGroup(_mActivity, traineeId,
                trainPlanGroup.getId(), new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // 检查列表是否已经被释放
                        if (binding.rv == null) {
                            return;
                        }
                        trainPlanAction.setGroupCount(trainPlanAction.getGroupCount() - 1);
                        trainPlanAction.getPlanGroup().remove(trainPlanGroup);
                        mAdapter.setNewData(trainPlanAction.getPlanGroup());
                        EventBus.getDefault().post(new TrainingModifyGroupEvent(trainPlanAction, trainPlanGroup));
                    }
                });
    }

    /**
     * Reads arguments, builds the adapter and fills the header. It runs on every onCreateView, so
     * a recreated view registers on EventBus again after onDestroyView unregistered it.
     */
    private void initData() {
        pageTitle = "执行训练动作";
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            trainPlanAction = getArguments().getParcelable("trainPlanAction");
            traineeId = getArguments().getLong("traineeId");
            emojis = getArguments().getParcelableArrayList("emojis");
            isLoop = getArguments().getBoolean("isLoop");
            courseId = getArguments().getLong("courseId");
            courseTemplateId = getArguments().getLong("courseTemplateId");
        }
        // Cleared first because the field outlives the view; without this, a recreated view would
        // list each unit twice.
        countUnitList.clear();
        countUnitList.add("次");
        countUnitList.add("秒/s");
        countUnitList.add("分/min");

        binding.tvName.setText(trainPlanAction.getName());
        binding.tvLoop.setVisibility(isLoop ? View.VISIBLE : View.GONE);
        ImageUtils.loadUrl(trainPlanAction.getActionPhotoUrl(), binding.rivPhoto,
                R.mipmap.ic_default_photo);
        if (trainPlanAction.isComposited()) {

            // The adapter shares editState with this fragment and uses it to draw the highlighted
            // field and its typed text.
            mAdapter =
                    new TrainingActionCompoundAdapterV2(trainPlanAction.getPlanGroup(), emojis, editState);
        } else {
            mAdapter =
                    new TrainingActionAdapterV2(trainPlanAction.getPlanGroup(), emojis, editState);
        }

        // The header label follows the action-level doCount: a null value means the action is
        // recorded as a duration.
        if (trainPlanAction.getDoCount() != null) {
            binding.tvCountType.setText("次数");
        } else {
            binding.tvCountType.setText("时长");
        }
        LinearSpaceItemDecoration decoration =
                new LinearSpaceItemDecoration(DensityUtils.dip2px(_mActivity, 14));
        binding.rv.removeItemDecoration(decoration);
        binding.rv.addItemDecoration(decoration);
        mLayoutManager = new LinearLayoutManager(_mActivity);
        binding.rv.setLayoutManager(mLayoutManager);
        binding.rv.setAdapter(mAdapter);
        // Each child click first resolves the group for the clicked row; the view id then picks
        // edit, unit, delete or timer.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (trainPlanAction.isComposited()) {
                    trainPlanGroup = ((TrainingActionCompoundAdapterV2) mAdapter).getItem(position);
                } else {
                    trainPlanGroup = ((TrainingActionAdapterV2) mAdapter).getItem(position);
                }
                if (view.getId() == R.id.tv_count) {
                    // 编辑次数/时长
                    int type = trainPlanGroup.getDoCount() == null ? CustomKeyboardView.TYPE_TRAINING_TIME_UNIT : CustomKeyboardView.TYPE_TRAINING_NUMBER_ONLY;
                    // Count editing passes no weights. The weight branch below passes both weights
                    // so the keyboard can show a two-sided value.
                    startEditingSession(
                            position,
                            -1,
                            EDIT_COUNT,
                            view,
                            getGroupDisplayValue(trainPlanGroup, EDIT_COUNT),
                            type,
                            trainPlanGroup.getDoKeepTimeUnit(),
                            null,
                            null);
                } else if (view.getId() == R.id.tv_weight) {
                    // 编辑重量
                    startEditingSession(
                            position,
                            -1,
                            EDIT_RIGHT_WEIGHT,
                            view,
                            getGroupDisplayValue(trainPlanGroup, EDIT_RIGHT_WEIGHT),
                            CustomKeyboardView.TYPE_TRAINING_WEIGHT,
                            trainPlanGroup.getDoWeightUnit(),
                            trainPlanGroup.getDoWeight(),
                            trainPlanGroup.getDoRightWeight());
                } else if (view.getId() == R.id.tv_weight_unit) { // 选择单位
                    // Rebuilds the unit list before opening the chooser; childPos 0 is passed only
                    // to fill the parameter, since plain actions have no sub-actions.
                    setWeightUnit();
                    chooseWeightUnit(position, 0);
                } else if (view.getId() == R.id.tv_count_unit) {
                    chooseCountUnit(position, 0);
                } else if (view.getId() == R.id.iv_status) {
                    //删除当前组
                    if (trainPlanAction.getPlanGroup().size() > 1) {
                        //删除列表 只有一个则全删
                        deleteTrainPlanGroupAction(trainPlanAction, trainPlanGroup);
                    } else {
                        // With a single set left, deleting it removes the whole action instead.
                        deleteAction(trainPlanAction);
                    }
                } else if (view.getId() == R.id.tv_timing) {
                    // 按时长启动计时，单位为分时换算成秒
                    int second = trainPlanGroup.getDoKeepTime() * (trainPlanGroup.getDoKeepTimeUnit().equals("分") ? 60 : 1);
                    EventBus.getDefault().post(new ChronographEvent(second, trainPlanAction,
                            trainPlanGroup));
                }
            }
        });
        // Routes every header and footer control through onViewClicked; ll_comment is handled
        // there but is not wired here.
        binding.clAdd.setOnClickListener(this::onViewClicked);
        binding.clEdit.setOnClickListener(this::onViewClicked);
        binding.clFinish.setOnClickListener(this::onViewClicked);
        binding.tvEditFinish.setOnClickListener(this::onViewClicked);
        binding.ivMore.setOnClickListener(this::onViewClicked);
        binding.rivPhoto.setOnClickListener(this::onViewClicked);
        binding.llAction.setOnClickListener(this::onViewClicked);
        if (trainPlanAction.getActionHistoryInfo() == null) {
            // 没有训练数据
            binding.tvActionHistory.setVisibility(View.GONE);
        } else {
            TActionHistoryInfo actionHistoryInfo = trainPlanAction.getActionHistoryInfo();
            StringBuilder sb = new StringBuilder();
            // The last-session part needs both a positive weight and a positive count; the PR part
            // needs only a positive PR.
            boolean show1 = actionHistoryInfo.getLastMaxWeight() != null && actionHistoryInfo.getLastMaxWeight() > 0 &&
                    actionHistoryInfo.getLastCount() != null && actionHistoryInfo.getLastCount() > 0;
            boolean show2 = actionHistoryInfo.getPr() != null && actionHistoryInfo.getPr() > 0;
            if (show1 || show2) {
                binding.tvActionHistory.setVisibility(View.VISIBLE);
                // Weights are cut to whole numbers with intValue. For example, last 62.5 kg for 8
                // reps with a PR of 80 shows 上次62kg×8次(历史pr：80kg); the PR goes in brackets only
                // when the last-session part is present.
                if (show1) {
                    sb.append("上次");
                    sb.append(actionHistoryInfo.getLastMaxWeight().intValue());
                    sb.append("kg×");
                    sb.append(actionHistoryInfo.getLastCount());
                    sb.append("次");
                }
                if (show2) {
                    if (show1) {
                        sb.append("(历史pr：");
                        sb.append(actionHistoryInfo.getPr().intValue());
                        sb.append("kg)");
                    } else {
                        sb.append("历史pr：");
                        sb.append(actionHistoryInfo.getPr().intValue());
                        sb.append("kg");
                    }
                }
                binding.tvActionHistory.setText(sb.toString());
            } else {
                binding.tvActionHistory.setVisibility(View.GONE);
            }

        }
        // The hint row is only shown for plain actions.
        if (trainPlanAction.isComposited()) {
            binding.llHint.setVisibility(View.GONE);
        } else {
            binding.llHint.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds the action menu once and reuses it: add, replace and delete entries.
     */
    private void initEditActionPopupIfNeed() {
        if (mEditActionPopup == null) {
            mEditActionPopup = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_NONE);

            View popupItem = View.inflate(getContext(), R.layout.v2_pop_action_menu, null);
            popupItem.setLayoutParams(mEditActionPopup.generateLayoutParam(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            LinearLayout llActionReplace = popupItem.findViewById(R.id.ll_action_replace);
            LinearLayout llActionAdd = popupItem.findViewById(R.id.ll_action_add);
            LinearLayout llActionDelete = popupItem.findViewById(R.id.ll_action_delete);
            llActionAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditActionPopup.dismiss();
                    // Add and replace open the same bottom sheet and differ only in the fourth
                    // argument, 11 here and 1 for replace.
                    AddActionBottomSheetDialog.newInstance(traineeId, courseId, trainPlanAction.getStage(), 11, courseTemplateId)
                            .show(_mActivity.getSupportFragmentManager(), "AddActionBottomSheetDialog");
                }
            });
            llActionReplace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditActionPopup.dismiss();
                    AddActionBottomSheetDialog.newInstance(traineeId, courseId, trainPlanAction.getStage(), 1, courseTemplateId)
                            .show(_mActivity.getSupportFragmentManager(), "AddActionBottomSheetDialog");
                }
            });
            //删除当前动作
            llActionDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 循环头或循环尾动作不能删除
                    if (trainPlanAction.getLoopFlag() == ActionLooperType.START.value() || trainPlanAction.getLoopFlag() == ActionLooperType.END.value()) {
                        ViewInject.toastError("不能删除循环起止动作");
                        return;
                    }

                    // The popup is dismissed only after the loop check passes, so a refused delete
                    // leaves the menu open next to its toast.
                    mEditActionPopup.dismiss();
                    // Deleting needs a second confirmation; only the finish callback of the hint
                    // dialog calls deleteAction.
                    UIHelper.create().getHintDialogV2(_mActivity, "提示", "确定要删除该动作吗？", "确认", "取消", new CallBack() {
                        @Override
                        public void finish(String t) {
                            super.finish(t);
                            deleteAction(trainPlanAction);
                        }
                    });

                }
            });
            mEditActionPopup.setContentView(popupItem);
        }
    }

    /**
     * Builds the emoji popup once: a horizontal list of the emojis passed in the arguments.
     */
    private void initNormalPopupIfNeed() {
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_TOP);

            View popupEmoji = View.inflate(getContext(), R.layout.pop_emoji, null);
            popupEmoji.setLayoutParams(mNormalPopup.generateLayoutParam(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            rvEmoji = popupEmoji.findViewById(R.id.rv_emoji);
            mPopAdapter = new TrainingActionEmojiAdapter(emojis, false, 0);
            rvEmoji.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,
                    false));
            rvEmoji.setAdapter(mPopAdapter);
            mPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Writes the chosen emoji's id, cast to int, into every group's situation,
                    // including groups already finished. The whole list is then posted as one
                    // batch and the list is redrawn locally.
                    for (TrainPlanGroup trainPlanGroup : trainPlanAction.getPlanGroup()) {
                        trainPlanGroup.setSituation(
                                (int) mPopAdapter.getItem(position).getId().longValue());
                    }
                    EventBus.getDefault().post(new CompleteBatchTrainPlanGroupEvent(
                            trainPlanAction.getPlanGroup(), trainPlanAction.getId()));
                    mAdapter.setNewData(trainPlanAction.getPlanGroup());
                    mNormalPopup.dismiss();
                }
            });
            mNormalPopup.setContentView(popupEmoji);
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    /**
     * A missing or negative situation marks a set as unfinished. An empty group list counts as all
     * finished.
     */
    private boolean isAllFinish() {
        for (TrainPlanGroup trainPlanGroup : trainPlanAction.getPlanGroup()) {
            if (trainPlanGroup.getSituation() == null || trainPlanGroup.getSituation() < 0) {
                return false;
            }
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartGuideEvent startGuideEvent) {
        // Ignores repeated triggers that come too close together.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        showGuide();
    }

    private void showGuide() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditDataEvent event) {
        // Only the visible fragment acts, so other registered instances leave their editing state
        // alone.
        if (!isSupportVisible()) {
            return;
        }
        startEditingSession(
                event.getParentPos(),
                event.getChildPos(),
                event.getSelectPos(),
                event.getAnchorView(),
                event.getValue(),
                event.getKeyboardType(),
                event.getUnit(),
                event.getWeight(),
                event.getRightWeight()
        );
    }

    /**
     * 键盘显示后把当前编辑字段滚动到可见区域
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowKeyboardEvent event) {
        // Scrolls only when a keyboard is being shown and a field is in edit; hide events and
        // stray events do nothing.
        if (!isSupportVisible() || !event.isShow() || !editState.hasActiveEdit()) {
            return;
        }
        if (binding == null) {
            return;
        }
        // 延迟滚动，等待键盘布局稳定
        binding.rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollCurrentEditingFieldIntoView();
            }
        }, 200);
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread, unlike the MAIN
     * handlers above.
     */
    @Subscribe
    public void onEvent(ChooseWeightUnitEvent chooseWeightUnitEvent) {
        if (!isSupportVisible()) {
            return;
        }
        setWeightUnit();
        chooseWeightUnit(chooseWeightUnitEvent.getParentPos(), chooseWeightUnitEvent.getChildPos());
    }

    @Subscribe
    public void onEvent(ChooseCountUnitEvent chooseCountUnitEvent) {
        if (!isSupportVisible()) {
            return;
        }
        chooseCountUnit(chooseCountUnitEvent.getParentPos(), chooseCountUnitEvent.getChildPos());
    }

    /**
     * 清空所有编辑状态
     */
    private void clearEditingSession(boolean refreshItem) {
        // The old row index is kept before the reset so that row can be redrawn without its
        // highlight when refreshItem is true.
        int previousParentPos = parentPos;
        currentEditingAnchorView = null;
        calculatorInputHelper = null;
        editState.clear();
        selectPos = -1;
        parentPos = -1;
        childPos = -1;
        if (refreshItem) {
            refreshParentItem(previousParentPos);
        }
    }

    /**
     * Closing the keyboard sends any waiting edit first, then ends the session and redraws the
     * row.
     */
    @Subscribe
    public void onEvent(CloseKeyboardEvent closeKeyboardEvent) {
        if (!isSupportVisible()) {
            return;
        }
        flushPendingUpdate();
        clearEditingSession(true);
    }

    /**
     * 起始编辑
     */
    private void startEditingSession(int nextParentPos, int nextChildPos, int nextSelectPos, View anchorView,
                                     String initValue, int keyboardType, String unit, Double weight, Double rightWeight) {
        // Only one pending group is held, so whatever belongs to the old target is sent before the
        // target changes.
        flushPendingUpdate();
        int previousParentPos = parentPos;
        parentPos = nextParentPos;
        childPos = nextChildPos;
        selectPos = nextSelectPos;
        currentEditingAnchorView = anchorView;

        // A new helper starts from the field's current text and is capped at 300 by setMaxValue.
        calculatorInputHelper = new CalculatorInputHelper();
        calculatorInputHelper.setText(initValue);
        calculatorInputHelper.setMaxValue(300);
        editState.startEditing(parentPos, childPos, selectPos, calculatorInputHelper.getText());
        // Redraws the previous and the new row, opens the keyboard at the anchor, then scrolls the
        // set into view if it is not fully visible.
        refreshParentItem(previousParentPos);
        refreshCurrentEditingItem();
        showKeyboard(anchorView, keyboardType, unit, weight, rightWeight);
        handleItemClick(parentPos);
    }

    /**
     * 为当前编辑目标重新打开键盘，
     * 锚点 View 不可见时先滚动到该组，再延迟重新定位。
     */
    private void reopenKeyboardForCurrentEditingTarget() {
        if (!hasValidEditingTarget()) {
            return;
        }
        // Keeps an existing helper so its typed text survives a reopen; otherwise the text is
        // rebuilt from the model value.
        if (calculatorInputHelper == null) {
            calculatorInputHelper = new CalculatorInputHelper();
            calculatorInputHelper.setText(trainPlanAction.isComposited()
                    ? getSubActionDisplayValue(getCurrentEditingSubAction(), selectPos)
                    : getGroupDisplayValue(getCurrentEditingGroup(), selectPos));
            calculatorInputHelper.setMaxValue(300);
        }
        editState.startEditing(
                parentPos,
                childPos,
                selectPos,
                calculatorInputHelper.getText()
        );

        View anchorView = resolveCurrentEditingAnchorView();
        // The anchor is null when the row is not laid out. The list jumps to the set and tries
        // once more after 100 ms; if the view is still missing, no keyboard is shown.
        if (anchorView == null) {
            handleItemClick(parentPos);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View delayedAnchorView = resolveCurrentEditingAnchorView();
                    if (delayedAnchorView != null) {
                        currentEditingAnchorView = delayedAnchorView;
                        refreshCurrentEditingItem();
                        showKeyboard(
                                delayedAnchorView,
                                getCurrentKeyboardType(),
                                getCurrentEditingUnit(),
                                getCurrentEditingWeight(),
                                getCurrentEditingRightWeight()
                        );
                    }
                }
            }, 100);
            return;
        }

        currentEditingAnchorView = anchorView;
        refreshCurrentEditingItem();
        showKeyboard(
                anchorView,
                getCurrentKeyboardType(),
                getCurrentEditingUnit(),
                getCurrentEditingWeight(),
                getCurrentEditingRightWeight()
        );
        // After showing the keyboard, makes sure the set is fully on screen.
        handleItemClick(parentPos);
    }

    /**
     * Without an anchor nothing is posted, so the keyboard is never shown detached from a field.
     */
    private void showKeyboard(View anchorView, int keyboardType, String unit, Double weight, Double rightWeight) {
        if (anchorView == null) {
            return;
        }
        EventBus.getDefault().post(new ShowKeyboardEvent(
                true,
                anchorView,
                keyboardType,
                unit,
                weight,
                rightWeight,
                keyboardClickListener
        ));
    }

    /**
     * Returns null instead of throwing when parentPos is -1 or past the end of the list.
     */
    private TrainPlanGroup getCurrentEditingGroup() {
        if (parentPos < 0 || parentPos >= trainPlanAction.getPlanGroup().size()) {
            return null;
        }
        return trainPlanAction.getPlanGroup().get(parentPos);
    }

    private CompositedActionSubAction getCurrentEditingSubAction() {
        TrainPlanGroup group = getCurrentEditingGroup();
        // Null for a plain action's childPos of -1 as well as for indexes out of range.
        if (group == null || childPos < 0 || childPos >= group.getSubActions().size()) {
            return null;
        }
        return group.getSubActions().get(childPos);
    }

    // 刷新当前编辑项
    private void refreshCurrentEditingItem() {
        refreshParentItem(parentPos);
    }

    /**
     * Skips indexes out of range, including the -1 left by a cleared session, and does nothing
     * before the binding exists.
     */
    private void refreshParentItem(int targetParentPos) {
        if (binding == null || targetParentPos < 0 || targetParentPos >= trainPlanAction.getPlanGroup().size()) {
            return;
        }
        mAdapter.notifyItemChanged(targetParentPos);
    }

    /**
     * Redraws the rows from startPos up to endPos, with endPos not included; each index passes the
     * same bounds check.
     */
    private void refreshParentItemsChanged(int startPos, int endPos) {
        for (int i = startPos; i < endPos; i++) {
            refreshParentItem(i);
        }
    }

    /**
     * 刷新当前编辑值到UI
     */
    private void updateCurrentValue() {
        // Does nothing without an active session or with a stale parentPos. For composite actions
        // it writes into the sub-action at childPos, otherwise into the group itself.
        if (calculatorInputHelper == null || selectPos == -1 || parentPos < 0 || parentPos >= mAdapter.getData().size()) {
            return;
        }
        if (trainPlanAction.isComposited()) {
            CompositedActionSubAction compositedActionSubAction = trainPlanAction.getPlanGroup()
                    .get(parentPos)
                    .getSubActions()
                    .get(childPos);
            try {
                isUpdate = false;
                // getValue gives the first number typed. A negative result leaves the stored
                // weight unchanged.
                if (selectPos == EDIT_RIGHT_WEIGHT) {
                    double rightWeight = calculatorInputHelper.getValue();
                    if (rightWeight >= 0) {
                        compositedActionSubAction.setWeight(rightWeight);
                    }
                    String text = calculatorInputHelper.getText();
                    // A slash, as in the 40/35 form built by getGroupDisplayValue, marks a
                    // two-sided entry whose second number comes from getRightValue. Without a
                    // slash the second weight is cleared.
                    if (text.contains("/")) {
                        double leftWeight = calculatorInputHelper.getRightValue();
                        if (leftWeight >= 0) {
                            compositedActionSubAction.setRightWeight(leftWeight);
                        } else {
                            // For sub-actions, a negative second value clears the right weight;
                            // the plain branch below leaves the old value instead.
                            compositedActionSubAction.setRightWeight(null);
                        }
                    } else {
                        compositedActionSubAction.setRightWeight(null);
                    }
                } else if (selectPos == EDIT_COUNT) {
                    // For the 次 unit the count is stored as is; other units are stored only when
                    // not negative. The cast to int drops any fraction.
                    if (compositedActionSubAction.getNumberUnit().equals("次")) {
                        int currentCount = (int) calculatorInputHelper.getValue();
                        compositedActionSubAction.setNumber(currentCount);
                    } else {
                        int currentTime = (int) calculatorInputHelper.getValue();
                        if (currentTime >= 0) {
                            compositedActionSubAction.setNumber(currentTime);
                        }
                    }
                }
                // Publishes the typed text for the adapter to draw, redraws the row and schedules
                // the debounced submit of the whole group.
                editState.updateDisplayValue(calculatorInputHelper.getText());
                refreshCurrentEditingItem();
                scheduleUpdate(trainPlanAction.getPlanGroup().get(parentPos));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            TrainPlanGroup trainPlanGroup = trainPlanAction.getPlanGroup().get(parentPos);
            try {
                isUpdate = false;
                if (selectPos == EDIT_RIGHT_WEIGHT) {
                    double rightWeight = calculatorInputHelper.getValue();
                    if (rightWeight >= 0) {
                        trainPlanGroup.setDoWeight(rightWeight);
                    }
                    String text = calculatorInputHelper.getText();
                    if (text.contains("/")) {
                        double leftWeight = calculatorInputHelper.getRightValue();
                        if (leftWeight >= 0) {
                            trainPlanGroup.setDoRightWeight(leftWeight);
                        }
                    } else {
                        trainPlanGroup.setDoRightWeight(null);
                    }
                } else if (selectPos == EDIT_COUNT) {
                    // A non-null doCount means this set counts repetitions; otherwise the number
                    // goes to doKeepTime, and only when it is not negative.
                    if (trainPlanGroup.getDoCount() != null) {
                        int currentCount = (int) calculatorInputHelper.getValue();
                        trainPlanGroup.setDoCount(currentCount);
                    } else {
                        int currentTime = (int) calculatorInputHelper.getValue();
                        if (currentTime >= 0) {
                            trainPlanGroup.setDoKeepTime(currentTime);
                        }
                    }
                }
                editState.updateDisplayValue(calculatorInputHelper.getText());
                refreshCurrentEditingItem();
                scheduleUpdate(trainPlanAction.getPlanGroup().get(parentPos));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 延迟提交更新，短时间内的多次修改只提交最后一次
     *
     * @param group
     */
    private void scheduleUpdate(TrainPlanGroup group) {
        // 删除之前的待执行任务
        if (updateRunnable != null) {
            mHandler.removeCallbacks(updateRunnable);
        }

        // 更新待处理的数据
        pendingUpdateGroup = group;

        updateRunnable = new Runnable() {
            @Override
            public void run() {
                // Clears both fields before sending, so a flush running during the request cannot
                // submit the same group twice.
                TrainPlanGroup groupToUpdate = pendingUpdateGroup;
                pendingUpdateGroup = null; // 清空待处理数据
                updateRunnable = null;
                if (groupToUpdate != null) {
                    updateTrainPlanGroup(groupToUpdate);
                }
            }
        };

        mHandler.postDelayed(updateRunnable, UPDATE_DELAY);
    }

    /**
     * Sends the whole group with the flag set to true. The callbacks only defer to the base class,
     * so a failed submit is not retried here.
     */
    private void updateTrainPlanGroup(TrainPlanGroup trainPlanGroup) {
        TrainPlanRequest.getInstance().completeTrainPlanGroup(_mActivity, traineeId,
                trainPlanGroup, true, new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                    }

                    @Override
                    public void onFailure(int errorNo, String msg) {
                        super.onFailure(errorNo, msg);
                    }
                });
    }

    /**
     * Resets both fields to the plain white border, then gives the blue rounded background to the
     * one selectPos points at. With isRmAll true, both stay plain.
     */
    public void setSelectUI(LinearLayout llLocate, LinearLayout llWeight, boolean isRmAll) {
        Drawable background = new DrawableCreator.Builder()
                .setCornersRadius(
                        DensityUtils.dip2px(_mActivity, 10)
                )
                .setSolidColor(_mActivity.getResources().getColor(R.color.colorBlue25))
                .setStrokeWidth(DensityUtils.dip2px(_mActivity, 1))
                .setStrokeColor(_mActivity.getResources().getColor(R.color.colorBlue23))
                .build();
        llLocate.setBackgroundResource(R.drawable.shape_white_border_10);
        llWeight.setBackgroundResource(R.drawable.shape_white_border_10);
        if (!isRmAll) {
            if (selectPos == EDIT_RIGHT_WEIGHT) {
                llWeight.setBackground(background);
            } else if (selectPos == EDIT_COUNT) {
                llLocate.setBackground(background);
            }
        }
    }

    /**
     * 初始化可选的重量单位列表
     */
    private void setWeightUnit() {
        // The saved preference is a comma-separated list; when it is empty the three defaults are
        // used. 自定义 is always appended last, and chooseWeightUnit treats it as the custom entry.
        weightUnitList.clear();
        String weightSelect = PreferUtils.getWeightSelect();
        if (!TextUtils.isEmpty(weightSelect)) {
            String[] split = weightSelect.split(",");
            weightUnitList.addAll(Arrays.asList(split));
        } else {
            weightUnitList.add("kg");
            weightUnitList.add("lbs");
            weightUnitList.add("级");
        }
        weightUnitList.add("自定义");
    }

    private void chooseWeightUnit(int position, int childPos) {

        BottomSheetDialogHelper.getDialogList(_mActivity, "选择单位", weightUnitList,
                new CallBack() {
                    @Override
                    public void finish(int index) {
                        super.finish(index);
                        // The callback is a static field on the custom-unit activity. The list it
                        // returns replaces weightUnitList, and the chooser reopens for the same
                        // set and sub-action.
                        if (Objects.equals(weightUnitList.get(index), "自定义")) {
                            //自定义
                            TrainingActionCommonCommentActivity.callBack = new CallBack() {
                                @Override
                                public void finishList(List<String> stringList) {
                                    super.finishList(stringList);
                                    weightUnitList = stringList;
                                    chooseWeightUnit(position, childPos);
                                }
                            };
                            TrainingActionCommonCommentActivity.getNewInstance(KJActivityStack.create().topActivity(), TagType.WeightUnit.value());

                        } else {
                            // Applies the unit to sets that have no situation yet, from the chosen
                            // set down. With four sets, position 1 and set 2 finished, only sets 1
                            // and 3 change; each is submitted at once.
                            flushPendingUpdate();
                            for (TrainPlanGroup model : trainPlanAction.getPlanGroup()) {
                                // indexOf uses equals and returns the first match, so two equal
                                // groups would both be compared using the first one's index.
                                if (model.getSituation() == null && position <= trainPlanAction.getPlanGroup().indexOf(model)) {
                                    // 不能设置已完成的组
                                    if (trainPlanAction.isComposited()) {
                                        model.getSubActions().get(childPos).setWeightUnit(weightUnitList.get(index));
                                        model.getSubActions().get(childPos).setActualWeightUnit(weightUnitList.get(index));
                                    } else {
                                        model.setDoWeightUnit(weightUnitList.get(index));
                                        model.setActualWeightUnit(weightUnitList.get(index));
                                    }
                                    updateTrainPlanGroup(model);
                                }
                            }
                            // After the loop, announces the action change and redraws every row
                            // from the chosen set to the end.
                            EventBus.getDefault().post(new SendCurrentActionEvent());
                            refreshParentItemsChanged(position, trainPlanAction.getPlanGroup().size());
                        }

                    }
                }
        );
    }

    private void chooseCountUnit(int position, int childPos) {
        BottomSheetDialogHelper.getDialogList(_mActivity, "选择单位", countUnitList,
                new CallBack() {
                    @Override
                    public void finish(int index) {
                        super.finish(index);
                        String unit;
                        // Maps list positions to the stored units 次, 秒 and 分, which are shorter
                        // than the labels shown in the list.
                        if (index == 0) {
                            unit = "次";
                        } else if (index == 1) {
                            unit = "秒";
                        } else {
                            unit = "分";
                        }
                        // Updates the header label; every group is then changed, whether finished
                        // or not, and each is submitted at once.
                        binding.tvCountType.setText(index == 0 ? "次数" : "时长");
                        flushPendingUpdate();
                        // 所有组一起切换单位
                        for (TrainPlanGroup model : trainPlanAction.getPlanGroup()) {
                            if (trainPlanAction.isComposited()) {
                                // 复合动作：修改每组中对应子动作的单位
                                model.getSubActions().get(childPos).setNumberUnit(unit);
                                model.getSubActions().get(childPos).setActualNumberUnit(unit);
                            } else {
                                // 普通动作：在次数和时长之间转换数据
                                if (index == 0) {
                                    if (model.getDoCount() == null) {
                                        model.setDoCount(model.getDoKeepTime());
                                    }
                                    model.setDoKeepTime(null);
                                    model.setDoKeepTimeUnit(null);
                                } else {
                                    if (model.getDoKeepTime() == null) {
                                        model.setDoKeepTime(model.getDoCount());
                                    }
                                    model.setDoCount(null);
                                    model.setDoKeepTimeUnit(unit);
                                }
                            }
                            updateTrainPlanGroup(model);
                        }
                        EventBus.getDefault().post(new SendCurrentActionEvent());
                        refreshParentItemsChanged(0, trainPlanAction.getPlanGroup().size());
                    }
                }
        );
    }

    /**
     * 切换当前动作是否按双侧记录重量
     */
    private void setActionWeightType() {
        // Sends the negated both-sides flag. The local flag flips only when the server accepts it,
        // and the adapter is told the new value.
        showProgressDialog();
        TrainPlanRequest.getInstance().editPlanAction(_mActivity, !trainPlanAction.isOnBothSides(),
                trainPlanAction.getId(), new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        trainPlanAction.setOnBothSides(!trainPlanAction.isOnBothSides());
                        if (trainPlanAction.isComposited()) {
                            ((TrainingActionCompoundAdapter) mAdapter).setOnBothSides(trainPlanAction.isOnBothSides());
                        } else {
                            ((TrainingActionAdapter) mAdapter).setOnBothSides(trainPlanAction.isOnBothSides());
                        }
                    }
                });
    }

    /**
     * Makes the same choice as the item click: weight keys for weight. For counts, digits for the
     * 次 unit or a non-null doCount, and time-unit keys otherwise. It needs a valid target, since
     * it dereferences the current group or sub-action.
     */
    private int getCurrentKeyboardType() {
        if (selectPos == EDIT_RIGHT_WEIGHT) {
            return CustomKeyboardView.TYPE_TRAINING_WEIGHT;
        }
        return trainPlanAction.isComposited()
                ? ("次".equals(getCurrentEditingSubAction().getNumberUnit())
                ? CustomKeyboardView.TYPE_TRAINING_NUMBER_ONLY
                : CustomKeyboardView.TYPE_TRAINING_TIME_UNIT)
                : (getCurrentEditingGroup().getDoCount() != null
                ? CustomKeyboardView.TYPE_TRAINING_NUMBER_ONLY
                : CustomKeyboardView.TYPE_TRAINING_TIME_UNIT);
    }

    /**
     * Weight mode reports the weight unit; count mode reports the sub-action's number unit or the
     * group's keep-time unit. It needs a valid target.
     */
    private String getCurrentEditingUnit() {
        if (selectPos == EDIT_RIGHT_WEIGHT) {
            return trainPlanAction.isComposited()
                    ? getCurrentEditingSubAction().getWeightUnit()
                    : getCurrentEditingGroup().getDoWeightUnit();
        }
        return trainPlanAction.isComposited()
                ? getCurrentEditingSubAction().getNumberUnit()
                : getCurrentEditingGroup().getDoKeepTimeUnit();
    }

    /**
     * Null outside weight mode; showKeyboard passes these two values so the keyboard can show both
     * sides.
     */
    private Double getCurrentEditingWeight() {
        if (selectPos != EDIT_RIGHT_WEIGHT) {
            return null;
        }
        return trainPlanAction.isComposited()
                ? getCurrentEditingSubAction().getWeight()
                : getCurrentEditingGroup().getDoWeight();
    }

    private Double getCurrentEditingRightWeight() {
        if (selectPos != EDIT_RIGHT_WEIGHT) {
            return null;
        }
        return trainPlanAction.isComposited()
                ? getCurrentEditingSubAction().getRightWeight()
                : getCurrentEditingGroup().getDoRightWeight();
    }

    /**
     * Prefers the text being typed. Otherwise it formats the stored value, or returns 0 when no
     * target is active.
     */
    private String getCurrentEditingDisplayValue() {
        if (calculatorInputHelper != null) {
            return calculatorInputHelper.getText();
        }
        if (!hasValidEditingTarget()) {
            return "0";
        }
        return trainPlanAction.isComposited()
                ? getSubActionDisplayValue(getCurrentEditingSubAction(), selectPos)
                : getGroupDisplayValue(getCurrentEditingGroup(), selectPos);
    }

    /**
     * Count mode shows doCount, or doKeepTime for duration sets. Weight mode joins the two
     * formatted weights with a slash when a right weight exists, the form updateCurrentValue looks
     * for.
     */
    private String getGroupDisplayValue(TrainPlanGroup trainPlanGroup, int editType) {
        if (trainPlanGroup == null) {
            return "0";
        }
        if (editType == EDIT_COUNT) {
            return String.valueOf(trainPlanGroup.getDoCount() == null
                    ? trainPlanGroup.getDoKeepTime()
                    : trainPlanGroup.getDoCount());
        }
        if (trainPlanGroup.getDoRightWeight() != null) {
            return Utils.doubleSubZeroAndDot2(trainPlanGroup.getDoWeight()) + "/" +
                    Utils.doubleSubZeroAndDot2(trainPlanGroup.getDoRightWeight());
        }
        return Utils.doubleSubZeroAndDot2(trainPlanGroup.getDoWeight());
    }

    /**
     * Same layout as getGroupDisplayValue, for a sub-action; subAction must not be null.
     */
    private String getSubActionDisplayValue(CompositedActionSubAction subAction, int editType) {
        if (editType == EDIT_COUNT) {
            return String.valueOf(subAction.getNumber());
        }
        if (subAction.getRightWeight() != null) {
            return Utils.doubleSubZeroAndDot2(subAction.getWeight()) + "/" +
                    Utils.doubleSubZeroAndDot2(subAction.getRightWeight());
        }
        return Utils.doubleSubZeroAndDot2(subAction.getWeight());
    }

    /**
     * A plain action needs only a group at parentPos; a composite action also needs a sub-action
     * at childPos.
     */
    private boolean hasValidEditingTarget() {
        if (parentPos < 0 || parentPos >= trainPlanAction.getPlanGroup().size()) {
            return false;
        }
        TrainPlanGroup group = trainPlanAction.getPlanGroup().get(parentPos);
        if (group == null) {
            return false;
        }
        if (!trainPlanAction.isComposited()) {
            return true;
        }
        return childPos >= 0
                && childPos < group.getSubActions().size()
                && group.getSubActions().get(childPos) != null;
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so the result
     * is null whenever the set or sub-action is off screen.
     */
    private View resolveCurrentEditingAnchorView() {
        if (binding == null || !hasValidEditingTarget()) {
            return null;
        }
        RecyclerView.ViewHolder parentViewHolder = binding.rv.findViewHolderForAdapterPosition(parentPos);
        if (parentViewHolder == null) {
            return null;
        }
        if (!trainPlanAction.isComposited()) {
            // Plain rows hold the weight and count views directly; composite rows hold them in the
            // nested list's items.
            return parentViewHolder.itemView.findViewById(selectPos == EDIT_RIGHT_WEIGHT ? R.id.tv_weight : R.id.tv_count);
        }
        RecyclerView childRecyclerView = parentViewHolder.itemView.findViewById(R.id.rv);
        if (childRecyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder childViewHolder = childRecyclerView.findViewHolderForAdapterPosition(childPos);
        if (childViewHolder == null) {
            return null;
        }
        return childViewHolder.itemView.findViewById(selectPos == EDIT_RIGHT_WEIGHT ? R.id.tv_weight : R.id.tv_count);
    }

    private void scrollCurrentEditingFieldIntoView() {
        if (binding == null || !hasValidEditingTarget()) {
            return;
        }
        // When the field is not laid out, the list jumps to its set first. After 120 ms it runs
        // again, but only if the field can be found by then.
        View anchorView = resolveCurrentEditingAnchorView();
        if (anchorView == null) {
            handleItemClick(parentPos);
            binding.rv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View delayedAnchorView = resolveCurrentEditingAnchorView();
                    if (delayedAnchorView != null) {
                        scrollCurrentEditingFieldIntoView();
                    }
                }
            }, 120);
            return;
        }

        // 条目下方额外留出的空间
        int extraSpace = anchorView.getHeight() + 100;
        int[] itemLocation = new int[2];
        anchorView.getLocationInWindow(itemLocation);
        int[] rvLocation = new int[2];
        binding.rv.getLocationInWindow(rvLocation);
        int itemTopInRv = itemLocation[1] - rvLocation[1];
        Rect rvVisibleRect = new Rect();
        binding.rv.getGlobalVisibleRect(rvVisibleRect);
        int rvHeight = rvVisibleRect.height();

        // 计算需要 item 底部对齐的位置
        int desiredTop = rvHeight - anchorView.getHeight() - extraSpace;
        int scrollDistance = itemTopInRv - desiredTop;
        if (scrollDistance != 0) {
            binding.rv.smoothScrollBy(0, scrollDistance);
        }
    }

    /**
     * 获取当前编辑组的条目 View
     *
     * @return
     */
    private View getViewByPosition() {
        // The row must be laid out; otherwise the view holder is null and this throws.
        return binding.rv.findViewHolderForAdapterPosition(parentPos).itemView;
    }

    /**
     * 获取复合动作中当前编辑子动作的条目 View，并重置上一个子动作的选中样式
     *
     * @return
     */
    private View getCompositedViewByPosition() {
        // Needs the parent row, the child row and, for childPos above 0, the previous child row to
        // be laid out. The previous sub-action's highlight is reset with setSelectUI(..., true).
        View view = binding.rv.findViewHolderForAdapterPosition(parentPos).itemView;
        RecyclerView childRecyclerView = (RecyclerView) view.findViewById(R.id.rv); //当前编辑组的子动作列表
        View subView = childRecyclerView.findViewHolderForAdapterPosition(childPos).itemView;
        if (childPos > 0) {
            View lastSubView = childRecyclerView.findViewHolderForAdapterPosition(childPos - 1).itemView;
            LinearLayout llLocate = lastSubView.findViewById(R.id.ll_count);
            LinearLayout llWeight = lastSubView.findViewById(R.id.ll_weight);
            if (llLocate != null && llWeight != null) {
                setSelectUI(llLocate, llWeight, true);
            }
        }
        return subView;
    }

    /**
     * 滑动到指定条目
     *
     * @param position 需要滑动到的位置
     */
    private void handleItemClick(int position) {
        // A row that is only partly visible counts as out of range. scrollToPosition jumps without
        // animation; when no row is fully visible, both ends are -1 and any position at or above 0
        // jumps.
        int firstPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        int lastPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();

        if (position < firstPosition || position > lastPosition) {
            // 目标条目不完全可见时直接跳转
            binding.rv.scrollToPosition(position);
        }
    }
}
