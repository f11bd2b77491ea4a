/*
 * Shows an activity in dialog form for creating or editing a super group, a combined action, built
 * from actions passed in through the intent extras. The user sets a name, a group count and a rest
 * time, and the result goes back through the static callBack. In create mode the activity first
 * asks the server whether a combined action with the same sub-action ids already exists. If one
 * does, the name is locked to it; if not, a name is proposed from the first two actions. On
 * confirm the input is validated, names already in BaseCourseEditFragmentV2.existCombinedActions
 * are rejected, and one of two callBack.finish overloads is called. Because callBack is called
 * without a null check, the caller has to set it before confirm is pressed.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.V2SetActionDialogBinding;
import com.tortelin.trainer.assistant.domain.train.CompositedActionExistsV2;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.events.train.RemoveCombinedActionEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequestV2;
import com.tortelin.trainer.assistant.utils.PreferUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SetCombinedActionDialog extends BaseActivity {
    V2SetActionDialogBinding binding;
    boolean isCreate;
    /**
     * Static, so it is shared by every instance; onDestroy clears it.
     */
    public static CallBack callBack;
    /**
     * Set only by the server check in checkAction; it stays null in edit mode and when any
     * sub-action has no id.
     */
    CompositedActionExistsV2 compositedActionExistsV2;

    /**
     * The list is cast to ArrayList and the activity to BaseActivity, so callers must pass those
     * types or a ClassCastException is thrown.
     */
    public static void getNewInstance(Activity activity, boolean isCreate, TrainPlanAction trainPlanAction, List<TrainPlanAction> combinedActionList) {
        Bundle b = new Bundle();
        b.putBoolean("isCreate", isCreate);
        b.putParcelable("currentAction", trainPlanAction);
        b.putParcelableArrayList("combinedAction", (ArrayList<? extends Parcelable>) combinedActionList);
        ((BaseActivity) activity).showActivity(activity, SetCombinedActionDialog.class, b);
    }

    /**
     * A single sub-action without an id skips the server lookup and falls back to the generated
     * name. Otherwise every id is sent and a progress dialog covers the request.
     */
    public void checkAction() {
        List<Long> subActionId = new ArrayList<>();
        boolean hasActionWithoutId = false;
        for (TrainPlanAction action : combinedAction) {
            if (action.getActionId() == null) {
                hasActionWithoutId = true;
                break;
            } else {
                subActionId.add(action.getActionId());
            }
        }
        if (hasActionWithoutId) {
            binding.edtActionName.setText(getActionName());
        } else {
            showProgressDialog();
            TrainPlanRequestV2.getInstance().compositedActionExists(aty, subActionId, new HttpCallBack() {
                @Override
                public void onSuccess(String json) {
                    super.onSuccess(json);
                    // The response may arrive after onDestroy has cleared the binding.
                    if (binding == null) {
                        return;
                    }
                    compositedActionExistsV2 = JsonUtils.object(json, CompositedActionExistsV2.class);
                    // When an existing action is found, hiding tvTip is what tells onViewClicked
                    // later that this action should be reused rather than a new one created.
                    if (compositedActionExistsV2.isExists() && compositedActionExistsV2.getAction() != null) {
                        ViewInject.showMatchActionToast("已为您使用已有的\"" + compositedActionExistsV2.getAction().getName() + "\"");
                        binding.edtActionName.setText(compositedActionExistsV2.getAction().getName());
                        binding.edtActionName.setEnabled(false);
                        binding.edtActionName.setAlpha(0.5f);
                        binding.tvTip.setVisibility(View.GONE);
                    } else {
                        binding.edtActionName.setText(getActionName());
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (isFinishing()) {
                        return;
                    }
                    // The progress dialog is left alone once the activity is finishing.
                    dialogDismiss();
                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isCreate = extras.getBoolean("isCreate");
            currentAction = extras.getParcelable("currentAction");
            combinedAction = extras.getParcelableArrayList("combinedAction");
        }

        // In create mode the defaults are 4 groups and 90 seconds of rest.
        if (isCreate) {
            PreferUtils.setRefreshAction(true);
            binding.tvTitle.setText("创建超级组");
            binding.tvNum.setText("4");
            binding.edtRestNum.setText("90");
            binding.tvCancel.setVisibility(View.GONE);
            binding.tvConfirm.setText("确认创建");

            checkAction();
        } else {
            // An existing combined action that has an id keeps its name locked while editing.
            if (currentAction.getActionId() != null) {
                binding.edtActionName.setEnabled(false);
                binding.edtActionName.setAlpha(0.5f);
            }
            binding.tvTitle.setText("编辑超级组");
            binding.tvNum.setText(currentAction.getGroupCount().toString());
            binding.edtRestNum.setText(currentAction.getDoRestTime().toString());
            binding.tvTip.setVisibility(View.GONE);
            binding.tvConfirm.setText("保存更改");
            binding.edtActionName.setText(currentAction.getCompositedName());
        }
        // This runs after both branches, so tvCancel ends up hidden in either mode.
        binding.tvCancel.setVisibility(View.GONE);

    }

    @Override
    public void setRootView() {
        binding = V2SetActionDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // All five views share onViewClicked, which switches on the view id. The 3-digit limit set
        // below matches the 999 upper bound that validateInput checks.
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.tvCancel.setOnClickListener(this::onViewClicked);
        binding.ivDelete.setOnClickListener(this::onViewClicked);
        binding.ivIncrease.setOnClickListener(this::onViewClicked);
        binding.ivDecrease.setOnClickListener(this::onViewClicked);

        // 设置输入框长度限制
        binding.edtActionName.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(20)
        });

        // 设置休息时间最大3位
        binding.edtRestNum.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(3)
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_decrease:
                decreaseGroupCount();
                break;
            case R.id.iv_increase:
                increaseGroupCount();
                break;
            case R.id.tv_cancel:
                // Dissolving requires the first sub-action of the first plan group to have an id.
                // If it does, a RemoveCombinedActionEvent is posted for listeners and the dialog
                // closes.
                if (currentAction.getPlanGroup().get(0).getSubActions().get(0).getSubActionId() == null) {
                    ViewInject.toastError("旧数据不能解散超级组");
                    return;
                }
                RemoveCombinedActionEvent removeCombinedActionEvent = new RemoveCombinedActionEvent(currentAction);
                EventBus.getDefault().post(removeCombinedActionEvent);
                aty.finish();
                break;
            case R.id.tv_confirm:
                // 验证输入数据
                if (!validateInput()) {
                    return;
                }

                // The duplicate check only runs when the name is editable and either this is a new
                // group or the name changed. Saving an edit that keeps its own name, for example
                // "Squat+Press", is therefore not rejected as already existing.
                if (binding.edtActionName.isEnabled() && (isCreate || !currentAction.getCompositedName().equals(binding.edtActionName.getText().toString().trim()))) {
                    if (BaseCourseEditFragmentV2.existCombinedActions != null && BaseCourseEditFragmentV2.existCombinedActions.size() > 0) {
                        if (BaseCourseEditFragmentV2.existCombinedActions.contains(binding.edtActionName.getText().toString().trim())) {
                            ViewInject.toastError("该动作名称已存在");
                            return;
                        }
                    }
                }

                // Safe to parse here because validateInput has already confirmed that both values
                // are integers.
                int groupCount = Integer.parseInt(binding.tvNum.getText().toString().trim());
                int restTime = Integer.parseInt(binding.edtRestNum.getText().toString().trim());
                if (isCreate) {
                    // In create mode tvTip is only hidden by a server match, so getAction() is
                    // non-null here. The existing action is returned carrying the user's group
                    // count and rest time.
                    if (binding.tvTip.getVisibility() == View.GONE) {
                        compositedActionExistsV2.getAction().setGroups(groupCount);
                        compositedActionExistsV2.getAction().setRestTime(restTime);
                        callBack.finish(compositedActionExistsV2.getAction());
                    } else {
                        callBack.finish(binding.edtActionName.getText().toString().trim(), groupCount, restTime);
                    }
                } else {
                    callBack.finish(binding.edtActionName.getText().toString().trim(), groupCount, restTime);
                }

                aty.finish();
                break;
            case R.id.iv_delete:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 验证输入数据的有效性
     * @return true表示验证通过，false表示验证失败
     */
    private boolean validateInput() {
        // Checks run in order, and the first failure shows its own toast and stops the rest.
        String actionName = binding.edtActionName.getText().toString().trim();
        String restTimeStr = binding.edtRestNum.getText().toString().trim();
        String groupCountStr = binding.tvNum.getText().toString().trim();

        // 验证动作名称
        if (TextUtils.isEmpty(actionName)) {
            ViewInject.toastError("请输入动作名称");
            return false;
        }

        // 验证休息时间
        if (TextUtils.isEmpty(restTimeStr)) {
            ViewInject.toastError("请输入休息时间");
            return false;
        }

        try {
            int restTime = Integer.parseInt(restTimeStr);
            // Both bounds are inclusive: 0 and 999 pass, 1000 fails.
            if (restTime < 0 || restTime > 999) {
                ViewInject.toastError("休息时间范围为0-999秒");
                return false;
            }
        } catch (NumberFormatException e) {
            ViewInject.toastError("请输入有效的休息时间");
            return false;
        }

        // 验证组数
        try {
            int groupCount = Integer.parseInt(groupCountStr);
            // Mirrors the 1 and 99 limits enforced by the increase and decrease buttons.
            if (groupCount < 1 || groupCount > 99) {
                ViewInject.toastError("组数范围为1-99组");
                return false;
            }
        } catch (NumberFormatException e) {
            ViewInject.toastError("请输入有效的组数");
            return false;
        }

        return true;
    }

    /**
     * Read from the extras in initData. combinedAction drives checkAction in create mode, while
     * currentAction is read in edit mode and by the cancel button.
     */
    List<TrainPlanAction> combinedAction;
    TrainPlanAction currentAction;

    /**
     * Stops at 1 with a toast; text that is not a number resets the count to 1.
     */
    private void decreaseGroupCount() {
        try {
            int currentCount = Integer.parseInt(binding.tvNum.getText().toString());
            if (currentCount > 1) {
                binding.tvNum.setText(String.valueOf(currentCount - 1));
            } else {
                ViewInject.toastError("最小组数为1组");
            }
        } catch (NumberFormatException e) {
            binding.tvNum.setText("1");
        }
    }

    /**
     * Stops at 99 with a toast; text that is not a number resets the count to 1.
     */
    private void increaseGroupCount() {
        try {
            int currentCount = Integer.parseInt(binding.tvNum.getText().toString());
            if (currentCount < 99) { // 设置最大限制
                binding.tvNum.setText(String.valueOf(currentCount + 1));
            } else {
                ViewInject.toastError("最大组数为99组");
            }
        } catch (NumberFormatException e) {
            binding.tvNum.setText("1");
        }
    }

    /**
     * Joins the names of at most the first two actions with "+", skipping null or empty names.
     * ["Squat","Press","Lunge"] gives "Squat+Press", ["Squat",""] gives "Squat", and two blank
     * names give an empty string.
     */
    private String getActionName() {
        //第一个位置和第二个位置的动作名称+
        StringBuilder actionName = new StringBuilder();
        int actionCount = Math.min(2, combinedAction.size());
        for (int i = 0; i < actionCount; i++) {
            TrainPlanAction trainPlanAction = combinedAction.get(i);
            if (trainPlanAction.getName() != null && !trainPlanAction.getName().isEmpty()) {
                if (actionName.length() > 0) {
                    actionName.append("+");
                }
                actionName.append(trainPlanAction.getName());
            }
        }
        return actionName.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding = null;
        }
        // Clearing the static callBack stops it from holding its owner after this activity is
        // gone.
        callBack = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The back key closes the dialog directly and consumes the event.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
