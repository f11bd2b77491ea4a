/*
 * Runs the screen for performing one training-plan action. It lists the action's groups and lets
 * the user edit planned count or duration, weight, apparatus, rest time and sub-actions. Each edit
 * is applied to the tapped group and to every later group that has no situation yet. Each changed
 * group is then sent to the server through updateTrainPlanGroup, and other screens are told over
 * EventBus. Adding or deleting groups, deleting the action, toggling two-side weights and loading
 * history are server calls, and their success callbacks mutate the shared trainPlanAction.
 * initData must run after onCreateView binds the views.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.training.TrainingActionEmojiAdapter;
import com.tortelin.trainer.assistant.adapter.train2.TrainPlanActionHistoryAdapter2;
import com.tortelin.trainer.assistant.adapter.train2.TrainingActionAdapter;
import com.tortelin.trainer.assistant.adapter.train2.TrainingActionCompoundAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.ApparatusCallBack;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.callback.EditActionCallBack;
import com.tortelin.trainer.assistant.databinding.Training2ActionBinding;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.train.CompositedActionSubAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanActionStage;
import com.tortelin.trainer.assistant.events.train.ChronographEvent;
import com.tortelin.trainer.assistant.events.train.CompleteBatchTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.events.train.ModifyActionOrGroupEvent;
import com.tortelin.trainer.assistant.events.train.StartGuideEvent;
import com.tortelin.trainer.assistant.events.train.TrainingActionDeleteEvent;
import com.tortelin.trainer.assistant.events.train.TrainingActionRefreshEvent;
import com.tortelin.trainer.assistant.events.train.TrainingActionRemarkEvent;
import com.tortelin.trainer.assistant.events.train.TrainingModifyGroupEvent;
import com.tortelin.trainer.assistant.events.trtc.SendCurrentActionEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.ui.action2.ActionListActivity2;
import com.tortelin.trainer.assistant.ui.action2.ApparatusActivity;
import com.tortelin.trainer.assistant.ui.action2.EditCompoundActionActivity;
import com.tortelin.trainer.assistant.utils.NoDoubleClickUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses BaseFragment members _mActivity, pageTitle, showProgressDialog and dialogDismiss. Each
 * server request here dismisses the progress dialog in its onFinish callback.
 */
public class TrainingActionFragment extends BaseFragment {


    private Training2ActionBinding binding;

    private QMUIPopup mNormalPopup;


    /**
     * Holds a TrainingActionCompoundAdapter when the action is composited and a
     * TrainingActionAdapter otherwise. Each cast of it first checks isComposited, so that flag
     * must not change while the view exists.
     */
    BaseQuickAdapter mAdapter;


    /**
     * The action being performed, read from the arguments. Its planGroup list is mutated in place
     * by the add, delete and edit callbacks and then passed back to the adapter through setNewData
     * or followed by notifyDataSetChanged.
     */
    TrainPlanAction trainPlanAction;
    /**
     * traineeId is sent with each group request, and getHistoryData branches on it being -1.
     * courseTemplateId stays 0 when newInstance got null, because the key is then absent and
     * Bundle.getLong returns its default of 0.
     */
    long traineeId, courseTemplateId;
    /**
     * Each editor callback clears this before its loop, and updateTrainPlanGroup sets it, so it
     * ends true only when at least one group was sent.
     */
    boolean isUpdate;

    /**
     * The group last tapped in the list, assigned in onItemChildClick before any dialog or picker
     * opens. The count picker's listener reads it later to find where propagation starts, and it
     * returns early while this is still null.
     */
    TrainPlanGroup trainPlanGroup;
    TrainingActionAdapter mTrainingActionAdapter;
    TrainingActionCompoundAdapter mActionCompoundAdapter;

    private LinearLayout llAdd;

    RelativeLayout rlHistory, rlDesc, rlCompoundActionDesc;
    LinearLayout llHistoryData, llReplace, llComment, llActionWeightType;
    RecyclerView mRecyclerView;
    RecyclerView rvHistoryList, rvEmoji;
    TrainPlanActionHistoryAdapter2 mHistoryAdapter;

    TrainingActionEmojiAdapter mPopAdapter;

    TextView tvDate, tvHistory, tvComment, tvActionWeightType;
    ImageView ivCheckAll, ivCompoundActionCheckAll, ivActionComment, ivActionWeightType;
    NestedScrollView nsv;

    /**
     * Completion options passed in by newInstance. They feed both list adapters and the check-all
     * popup, which writes an option's id into each group's situation.
     */
    List<CourseReserveEvent> emojis;

    /**
     * Filled with "1" to "100", so picker wheel index i stands for the value i + 1.
     */
    private List<String> numList = new ArrayList<>();
    /**
     * Order matters: index 0 ("次") means a repetition count, and any higher index means a timed
     * duration in that unit.
     */
    private List<String> countUnitList = new ArrayList<>();

    /**
     * Inflates the add-group footer and stores its ll_add view in llAdd. This must happen before
     * initData attaches the add listener to llAdd.
     */
    private View addFooterView() {
        View footerView = LayoutInflater.from(_mActivity).inflate(R.layout.training3_action_group_add, null, false);
        llAdd = footerView.findViewById(R.id.ll_add);
        return footerView;
    }

    /**
     * Rebuilt on every count tap by initCountOptions. The finish button's listener reads this
     * field, so it acts on the picker that was built last.
     */
    private OptionsPickerView pvCountOptions;

    /**
     * Fills the two option lists only when they are empty, then builds a two-column picker (value,
     * unit) on the top activity. The custom finish button calls returnData, which hands the
     * current selection to the listener, and then dismisses the picker.
     */
    private void initCountOptions(OnOptionsSelectListener listener) {
        if (numList.size() == 0) {
            for (int i = 0; i < 100; i++) {
                numList.add(String.valueOf(i + 1));
            }
        }
        if (countUnitList.size() == 0) {
            countUnitList.add("次");
            countUnitList.add("秒");
            countUnitList.add("分");
        }
        pvCountOptions = new OptionsPickerBuilder(KJActivityStack.create().topActivity(), listener)
                .setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                        tvTitle.setText(R.string.peer_num);
                        TextView tvFinish = view.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCountOptions.returnData();
                                pvCountOptions.dismiss();
                            }
                        });
                    }
                })
                .build();
        // The third column is null, so only the value and unit wheels are shown, and options3 in
        // the listener carries nothing useful.
        pvCountOptions.setNPicker(numList, countUnitList, null);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        pageTitle = "执行训练动作";
        // Registered here and unregistered in onDestroyView, so each created view pairs one
        // registration with one release. EventBus throws if the same subscriber is registered
        // twice.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // trainPlanAction is read unconditionally below, so the fragment has to be created through
        // newInstance, which always puts it in the arguments.
        if (null != bundle) {
            trainPlanAction = bundle.getParcelable("trainPlanAction");
            traineeId = bundle.getLong("traineeId");
            courseTemplateId = bundle.getLong("courseTemplateId");
            emojis = bundle.getParcelableArrayList("emojis");
        }

        // Reset to a fixed order each time the view is built, so indexOf gives 0 for 次, 1 for 秒
        // and 2 for 分, matching the picker's unit wheel. Because the list is no longer empty,
        // initCountOptions skips its own fill.
        countUnitList.clear();
        countUnitList.add("次");
        countUnitList.add("秒");
        countUnitList.add("分");
        // Hides the replace button as soon as any group already has a situation. Replacing is
        // offered only before any group has been marked.
        setReplaceActionUI();

        // Compound actions use the compound adapter. Both adapters get the same groups, emojis and
        // both-sides flag.
        if (trainPlanAction.isComposited()) {
            mAdapter = new TrainingActionCompoundAdapter(trainPlanAction.getPlanGroup(), emojis, trainPlanAction.isOnBothSides());
        } else {
            mAdapter = new TrainingActionAdapter(trainPlanAction.getPlanGroup(), emojis, trainPlanAction.isOnBothSides());
        }
        DividerItemDecoration itemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.shape_line_7));
        mRecyclerView.removeItemDecoration(itemDecoration);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(mAdapter);
        // Adding the footer also assigns llAdd, which receives its click listener further down.
        mAdapter.addFooterView(addFooterView());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (trainPlanAction.isComposited()) {
                    trainPlanGroup = ((TrainingActionCompoundAdapter) mAdapter).getItem(position);
                } else {
                    trainPlanGroup = ((TrainingActionAdapter) mAdapter).getItem(position);
                }
                if (view.getId() == R.id.tv_num) {
                    // Preselects the current value. For example, doCount null with doKeepTime 30
                    // and unit 秒 gives (29, 1), and doCount 12 gives (11, 0). The wheel index is
                    // the value minus 1 because numList starts at "1".
                    int selectCount = trainPlanGroup.getDoCount() == null ? trainPlanGroup.getDoKeepTime() : trainPlanGroup.getDoCount();
                    int selectCountUnit = trainPlanGroup.getDoCount() == null ? countUnitList.indexOf(trainPlanGroup.getDoKeepTimeUnit()) : countUnitList.indexOf("次");
                    initCountOptions(mChildCountOnOptionsSelectListener);
                    pvCountOptions.setSelectOptions(selectCount - 1, selectCountUnit);
                    pvCountOptions.show(view);
                } else if (view.getId() == R.id.tv_weight) {
                    // Opens a weight dialog prefilled with the left and right weights and the
                    // unit. The right weight is editable only when the action uses independent
                    // two-side weights.
                    UIHelper.create().getWeightInputCustomDialog(_mActivity, trainPlanGroup.getDoWeight(), trainPlanGroup.getDoRightWeight(),
                            trainPlanGroup.getDoWeightUnit(), trainPlanAction.isOnBothSides(), new CallBack() {
                                @Override
                                public void weight(double weight, double rightWeight, String unit) {
                                    super.weight(weight, rightWeight, unit);
                                    isUpdate = false;
                                    // The loop variable shadows the trainPlanGroup field. The
                                    // position captured from the tap is compared with each group's
                                    // index, so earlier groups and any group with a situation are
                                    // left untouched.
                                    for (TrainPlanGroup trainPlanGroup : trainPlanAction.getPlanGroup()) {
                                        if (trainPlanGroup.getSituation() == null) {
                                            if (position <= trainPlanAction.getPlanGroup().indexOf(trainPlanGroup)) {
                                                trainPlanGroup.setDoWeightUnit(unit);
                                                trainPlanGroup.setDoWeight(weight);
                                                trainPlanGroup.setActualWeightUnit(unit);
                                                trainPlanGroup.setActualWeight(weight);
                                                // With two-side weights the right weight is copied.
                                                // Otherwise it is cleared to null, so single-weight
                                                // groups keep no right value.
                                                if (trainPlanAction.isOnBothSides()) {
                                                    trainPlanGroup.setActualRightWeight(rightWeight);
                                                    trainPlanGroup.setDoRightWeight(rightWeight);
                                                } else {
                                                    trainPlanGroup.setActualRightWeight(null);
                                                    trainPlanGroup.setDoRightWeight(null);
                                                }
                                                updateTrainPlanGroup(trainPlanGroup);
                                            }
                                        }
                                    }
                                    // 当前训练动作页同步数据
                                    EventBus.getDefault().post(new SendCurrentActionEvent());
                                    // Redraws after the loop, once every affected group has been
                                    // changed and sent.
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                } else if (view.getId() == R.id.tv_apparatus) {
                    // Launches the apparatus picker and then stores the callback in the picker's
                    // static field. The callback is therefore in place before the user can choose.
                    ApparatusActivity.getNewInstance(KJActivityStack.create().topActivity(), trainPlanGroup.getDoApparatus(), true);
                    ApparatusActivity.apparatusCallBack = new ApparatusCallBack() {
                        @Override
                        public void selectApparatus(String apparatus) {
                            super.selectApparatus(apparatus);
                            isUpdate = false;
                            for (TrainPlanGroup trainPlanGroup : trainPlanAction.getPlanGroup()) {
                                if (trainPlanGroup.getSituation() == null) {
                                    if (position <= trainPlanAction.getPlanGroup().indexOf(trainPlanGroup)) {
                                        trainPlanGroup.setDoApparatus(apparatus);
                                        trainPlanGroup.setActualApparatus(apparatus);
                                        updateTrainPlanGroup(trainPlanGroup);
                                    }
                                }
                            }

                            // 当前训练动作页同步数据
                            EventBus.getDefault().post(new SendCurrentActionEvent());
                            mAdapter.notifyDataSetChanged();
                        }
                    };
                } else if (view.getId() == R.id.tv_delete) {
                    // Deletes only the tapped group while more than one group remains. Deleting
                    // the last group removes the whole action instead.
                    if (trainPlanAction.getPlanGroup().size() > 1) {
                        deleteTrainPlanGroupAction(trainPlanAction, trainPlanGroup);
                    } else {
                        deleteAction(trainPlanAction);
                    }
                } else if (view.getId() == R.id.tv_rest_time) {
                    // Rest time is entered as an integer and applied with the same propagation
                    // rule as the other edits.
                    UIHelper.create().getIntInputDialog(_mActivity, trainPlanGroup.getDoRestTime(), new CallBack() {
                        @Override
                        public void finish(int time) {
                            super.finish(time);
                            isUpdate = false;
                            for (TrainPlanGroup trainPlanGroup : trainPlanAction.getPlanGroup()) {
                                if (trainPlanGroup.getSituation() == null) {
                                    if (position <= trainPlanAction.getPlanGroup().indexOf(trainPlanGroup)) {
                                        trainPlanGroup.setDoRestTime(time);
                                        trainPlanGroup.setActualRestTime(time);
                                        updateTrainPlanGroup(trainPlanGroup);
                                    }
                                }
                            }
                            // 当前训练动作页同步数据
                            EventBus.getDefault().post(new SendCurrentActionEvent());
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } else if (view.getId() == R.id.tv_timing) {
                    // Posts the group's duration to the timer, multiplying by 60 for the 分 unit
                    // and using the value as is otherwise. For example, 2 分 becomes 120 and 45 秒
                    // becomes 45. The action and group travel with it.
                    EventBus.getDefault().post(new ChronographEvent(trainPlanGroup.getDoKeepTime() * (trainPlanGroup.getDoKeepTimeUnit().equals("分") ? 60 : 1), trainPlanAction, trainPlanGroup));
                } else if (view.getId() == R.id.rv_compound_action_list) {
                    // Opens the compound-action editor for this group and stores the done callback
                    // in its static field. On done, the sub-actions are rebuilt from the returned
                    // ActionDetail for every affected group, and the change is announced for the
                    // whole action.
                    EditCompoundActionActivity.getNewInstance(KJActivityStack.create().topActivity(), trainPlanAction, trainPlanGroup, true);
                    EditCompoundActionActivity.editActionCallBack = new EditActionCallBack() {
                        @Override
                        public void done(ActionDetail actionDetail) {
                            super.done(actionDetail);
                            isUpdate = false;
                            for (TrainPlanGroup group : trainPlanAction.getPlanGroup()) {
                                if (group.getSituation() == null) {
                                    if (position <= trainPlanAction.getPlanGroup().indexOf(group)) {
                                        group.setSubActions(CompositedActionSubAction.fromActionSubDetails(actionDetail.getActionSubDetails()));
                                        updateTrainPlanGroup(group);
                                    }
                                }
                            }
                            // 当前训练动作页同步数据
                            EventBus.getDefault().post(new SendCurrentActionEvent());
                            mAdapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new ModifyActionOrGroupEvent(false, trainPlanAction));
                        }
                    };
                }
            }
        });
        // Each tap on the footer requests one new group from the server.
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addGroup();
            }
        });
        // 历史数据
        mHistoryAdapter = new TrainPlanActionHistoryAdapter2(trainPlanAction.getPlanGroupHistory());
        rvHistoryList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvHistoryList.setAdapter(mHistoryAdapter);
        // Places the scroll area below whichever description header is visible. Only one of
        // rl_compound_action_desc or rl_desc is shown for a given action.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nsv.getLayoutParams();
        if (trainPlanAction.isComposited()) {
            rlCompoundActionDesc.setVisibility(View.VISIBLE);
            rlDesc.setVisibility(View.GONE);
            params.addRule(RelativeLayout.BELOW, R.id.rl_compound_action_desc);
        } else {
            rlCompoundActionDesc.setVisibility(View.GONE);
            rlDesc.setVisibility(View.VISIBLE);
            params.addRule(RelativeLayout.BELOW, R.id.rl_desc);
        }
        nsv.setLayoutParams(params);
        setCommentUI();
        // Both check-all icons are set together because only the visible header's icon matters.
        // They start unchecked unless every group is finished.
        if (isAllFinish()) {
            ivCheckAll.setImageResource(R.mipmap.ic_check_true);
            ivCompoundActionCheckAll.setImageResource(R.mipmap.ic_check_true);
        }
        if (trainPlanAction.isComposited()) {
            // Compound actions hide the weight-type toggle. For the others, setOnBothSide shows
            // the current mode.
            llActionWeightType.setVisibility(View.GONE);
        } else {
            llActionWeightType.setVisibility(View.VISIBLE);
            setOnBothSide();
        }
        llComment.setOnClickListener(commonClickListener);
        llActionWeightType.setOnClickListener(commonClickListener);
        llHistoryData.setOnClickListener(commonClickListener);
        llReplace.setOnClickListener(commonClickListener);
        ivCheckAll.setOnClickListener(commonClickListener);
        ivCompoundActionCheckAll.setOnClickListener(commonClickListener);
    }


    /**
     * Builds the emoji popup only once and reuses it on later taps. Its horizontal list offers the
     * emoji options passed to the fragment.
     */
    private void initNormalPopupIfNeed() {
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_NONE);
            View contentView = View.inflate(getContext(), R.layout.pop_emoji, null);
            contentView.setLayoutParams(mNormalPopup.generateLayoutParam(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            rvEmoji = contentView.findViewById(R.id.rv_emoji);
            mPopAdapter = new TrainingActionEmojiAdapter(emojis);
            rvEmoji.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvEmoji.setAdapter(mPopAdapter);
            mPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Marks every group with the chosen emoji's id, including groups that were
                    // already marked. It then posts one batch event with the whole list and the
                    // action id and redraws with both check-all icons checked.
                    for (TrainPlanGroup trainPlanGroup : trainPlanAction.getPlanGroup()) {
                        trainPlanGroup.setSituation(mPopAdapter.getItem(position).getId().intValue());
                    }
                    EventBus.getDefault().post(new CompleteBatchTrainPlanGroupEvent(trainPlanAction.getPlanGroup(), trainPlanAction.getId()));
                    mAdapter.setNewData(trainPlanAction.getPlanGroup());
                    ivCheckAll.setImageResource(R.mipmap.ic_check_true);
                    ivCompoundActionCheckAll.setImageResource(R.mipmap.ic_check_true);
                    mNormalPopup.dismiss();
                }
            });
            mNormalPopup.setContentView(contentView);
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    /**
     * A group counts as finished only when its situation is set and not negative. The -1 that
     * updateTrainPlanGroup puts on its server copies therefore counts as unfinished. An empty
     * group list yields true.
     */
    private boolean isAllFinish() {
        boolean allFinish = true;
        for (TrainPlanGroup group : trainPlanAction.getPlanGroup()) {
            if (group.getSituation() == null || group.getSituation() < 0) {
                allFinish = false;
                break;
            }
        }
        return allFinish;
    }

    /**
     * Shared by the header controls so that they all route through onViewClicked's switch on view
     * id.
     */
    private final View.OnClickListener commonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onViewClicked(view);
        }
    };


    /**
     * courseTemplateId is stored only when non-null. emojis is cast to ArrayList, so the caller
     * must pass an ArrayList or null, otherwise the cast throws.
     */
    public static TrainingActionFragment newInstance(TrainPlanAction trainPlanAction, Long courseTemplateId, long traineeId, List<CourseReserveEvent> emojis) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainPlanAction", trainPlanAction);
        if (courseTemplateId != null) {
            bundle.putLong("courseTemplateId", courseTemplateId);
        }
        bundle.putLong("traineeId", traineeId);
        bundle.putParcelableArrayList("emojis", (ArrayList) emojis);
        TrainingActionFragment fragment = new TrainingActionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置动作双侧是否独立加重量
     */
    private void setActionWeightType() {
        // Sends the negated both-sides flag to the server. The local flag, the toggle's icon and
        // the adapter are flipped only in onSuccess, so a failed request leaves the screen
        // unchanged.
        showProgressDialog();
        TrainPlanRequest.getInstance().editPlanAction(_mActivity, !trainPlanAction.isOnBothSides(), trainPlanAction.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                trainPlanAction.setOnBothSides(!trainPlanAction.isOnBothSides());
                setOnBothSide();
                if (trainPlanAction.isComposited()) {
                    ((TrainingActionCompoundAdapter) mAdapter).setOnBothSides(trainPlanAction.isOnBothSides());
                } else {
                    ((TrainingActionAdapter) mAdapter).setOnBothSides(trainPlanAction.isOnBothSides());
                }
            }
        });
    }

    /**
     * Highlights the comment control when the action has remarks or a resource URL. It is re-run
     * whenever a TrainingActionRemarkEvent arrives.
     */
    private void setCommentUI() {
        if (!TextUtils.isEmpty(trainPlanAction.getRemarks()) || !TextUtils.isEmpty(trainPlanAction.getResourceUrl())) {
            ivActionComment.setImageResource(R.mipmap.ic_action_comment_input);
            tvComment.setTextColor(_mActivity.getResources().getColor(R.color.colorBlue));
        } else {
            ivActionComment.setImageResource(R.mipmap.ic_action_comment);
            tvComment.setTextColor(_mActivity.getResources().getColor(R.color.colorFont61));
        }
    }

    /**
     * Only shows the history panel. The data comes from the adapter's current list.
     */
    private void setHistorySelected() {
        rlHistory.setVisibility(View.VISIBLE);
    }

    private void setHistoryUnSelect() {
        rlHistory.setVisibility(View.GONE);
    }

    /**
     * Shows the two-weight icon and blue text when both sides take independent weights, and the
     * single-weight icon with grey text otherwise.
     */
    private void setOnBothSide() {
        if (trainPlanAction.isOnBothSides()) {
            ivActionWeightType.setImageResource(R.mipmap.ic_action_two_weight);
            tvActionWeightType.setTextColor(_mActivity.getResources().getColor(R.color.colorBlue));
        } else {
            ivActionWeightType.setImageResource(R.mipmap.ic_action_single_weight);
            tvActionWeightType.setTextColor(_mActivity.getResources().getColor(R.color.colorFont61));
        }
    }


    /**
     * The replace control stays visible only while no group has a situation. A single marked group
     * hides it.
     */
    private void setReplaceActionUI() {
        boolean isShow = true;
        for (TrainPlanGroup group : trainPlanAction.getPlanGroup()) {
            if (group.getSituation() != null) {
                isShow = false;
                break;
            }
        }
        llReplace.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    /**
     * 更新客户动作训练记录
     */
    private void updateTrainPlanGroup(TrainPlanGroup trainPlanGroup) {
        // Every call sends its own request, so each group an editor's loop changes is saved.
        isUpdate = true;
        // The planned values are then copied into the actual fields, so the record sent records
        // the group as done with exactly the planned numbers.
        trainPlanGroup.setDoCount(trainPlanGroup.getDoCount());
        trainPlanGroup.setDoWeight(trainPlanGroup.getDoWeight());
        trainPlanGroup.setDoWeightUnit(trainPlanGroup.getDoWeightUnit());
        trainPlanGroup.setDoRestTime(trainPlanGroup.getDoRestTime());
        trainPlanGroup.setDoKeepTimeUnit(trainPlanGroup.getDoKeepTimeUnit());
        trainPlanGroup.setDoKeepTime(trainPlanGroup.getDoKeepTime());
        trainPlanGroup.setDoApparatus(trainPlanGroup.getDoApparatus());
        TrainPlanGroup group = null;
        trainPlanGroup.setActualCount(trainPlanGroup.getDoCount());
        trainPlanGroup.setActualWeight(trainPlanGroup.getDoWeight());
        trainPlanGroup.setActualWeightUnit(trainPlanGroup.getDoWeightUnit());
        trainPlanGroup.setActualRestTime(trainPlanGroup.getDoRestTime());
        trainPlanGroup.setActualKeepTimeUnit(trainPlanGroup.getDoKeepTimeUnit());
        trainPlanGroup.setActualKeepTime(trainPlanGroup.getDoKeepTime());
        trainPlanGroup.setActualApparatus(trainPlanGroup.getDoApparatus());
        // Only the clone is given situation -1 and sent. The local group keeps a null situation,
        // so later edits still propagate to it and isAllFinish still treats it as unfinished.
        try {
            group = trainPlanGroup.clone();
            group.setSituation(-1);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Sends the marked clone for this trainee. The success and failure handlers only defer to
        // the base callback, and onFinish closes any progress dialog.
        TrainPlanRequest.getInstance().completeTrainPlanGroup(_mActivity, traineeId, group, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
            }
        });
    }


    /**
     * 添加一组训练
     */
    public void addGroup() {
        showProgressDialog();
        List<CompositedActionSubAction> list = new ArrayList<>();
        try {
            // Reuses the first group's sub-actions so that a new group in a compound action gets
            // the same sub-actions. If the group list is empty, the exception is swallowed and an
            // empty list is sent.
            list = trainPlanAction.getPlanGroup().get(0).getSubActions();
        } catch (Exception e) {
        }
        // The new group's sequence is the current count plus one, for example 4 when three groups
        // exist. The action's stage is passed along with it.
        TrainPlanRequest.getInstance().addPlanGroup(_mActivity, traineeId, trainPlanAction.getId(), trainPlanAction.getPlanGroup().size() + 1, trainPlanAction.getStage(), list,
                new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // Returns early when the list view is not set and leaves the model
                        // unchanged.
                        if (mRecyclerView == null) {
                            return;
                        }
                        TrainPlanGroup group = JsonUtils.object(t, TrainPlanGroup.class);
                        try {
                            // Copies the planned values of the current last group onto the
                            // server's new group, so a new set repeats the previous one. With no
                            // groups, get throws and the server's values are kept.
                            TrainPlanGroup lastGroup = trainPlanAction.getPlanGroup().get(trainPlanAction.getPlanGroup().size() - 1);
                            group.setDoApparatus(lastGroup.getDoApparatus());
                            group.setDoCount(lastGroup.getDoCount());
                            group.setDoKeepTime(lastGroup.getDoKeepTime());
                            group.setDoKeepTimeUnit(lastGroup.getDoKeepTimeUnit());
                            group.setDoRestTime(lastGroup.getDoRestTime());
                            group.setDoWeight(lastGroup.getDoWeight());
                            group.setDoWeightUnit(lastGroup.getDoWeightUnit());
                        } catch (Exception e) {

                        }
                        trainPlanAction.getPlanGroup().add(group);
                        // groupCount is kept in step with the list size. Delete decrements it in
                        // the same way.
                        trainPlanAction.setGroupCount(trainPlanAction.getGroupCount() + 1);
                        mAdapter.setNewData(trainPlanAction.getPlanGroup());
                        EventBus.getDefault().post(new TrainingModifyGroupEvent(trainPlanAction, group));

                        // A new group has no situation, so both check-all icons go back to
                        // unchecked.
                        ivCheckAll.setImageResource(R.mipmap.ic_check_false);
                        ivCompoundActionCheckAll.setImageResource(R.mipmap.ic_check_false);

                    }
                });
    }


    /**
     * 删除训练动作
     */
    public void deleteAction(TrainPlanAction trainPlanAction) {
        showProgressDialog();
        TrainPlanRequest.getInstance().deletePlanAction(_mActivity, traineeId, trainPlanAction.getId(), new HttpCallBack() {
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
     * 删除训练动作中的一组
     */
    public void deleteTrainPlanGroupAction(TrainPlanAction trainPlanAction, TrainPlanGroup group) {
        showProgressDialog();
        TrainPlanRequest.getInstance().deletePlanGroup(_mActivity, traineeId, group.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (mRecyclerView == null) {
                    return;
                }
                trainPlanAction.setGroupCount(trainPlanAction.getGroupCount() - 1);
                trainPlanAction.getPlanGroup().remove(group);
                mAdapter.setNewData(trainPlanAction.getPlanGroup());
                EventBus.getDefault().post(new TrainingModifyGroupEvent(trainPlanAction, group));
            }
        });
    }

    /**
     * When traineeId is not -1, it opens the full history screen and returns without a request.
     * Otherwise it fetches the last recorded groups for this action id and shows them in the
     * inline panel.
     */
    public void getHistoryData() {
        if (traineeId != -1) {
            TrainActionHistoryActivity.getNewInstance(_mActivity, traineeId, trainPlanAction);
            return;
        }
        showProgressDialog();
        TrainPlanRequest.getInstance().getLastTimeGroups(_mActivity, traineeId, trainPlanAction.getActionId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Stops when the view is not bound. The loaded groups are not stored in that case.
                if (tvHistory == null) return;

                List<TrainPlanGroup> groups = JsonUtils.listObject(t, new TypeToken<List<TrainPlanGroup>>() {
                }.getType());

                // Storing the groups on the action lets later toggles show the panel again without
                // another request.
                trainPlanAction.setPlanGroupHistory(groups);

                if (groups.size() > 0) {
                    setHistorySelected();
                    mHistoryAdapter.setNewData(groups);
                    // The date label uses the first group's completion timestamp, formatted as
                    // yyyy-MM-dd.
                    tvDate.setText("数据来自：" + DateUtils.timestamp2Str(groups.get(0).getPlanCourseCompletedTs(), "yyyy-MM-dd"));
                } else {
                    ViewInject.toastError("暂无历史数据");
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds each view field first, then calls initData, which needs those fields set.
        binding = Training2ActionBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        rvHistoryList = binding.rvHistoryList;
        mRecyclerView = binding.rvList;
        rlHistory = binding.rlHistory;
        tvDate = binding.tvDate;
        tvHistory = binding.tvHistory;
        llHistoryData = binding.llHistoryData;
        llReplace = binding.llReplace;
        tvComment = binding.tvComment;
        llComment = binding.llComment;
        llActionWeightType = binding.llActionWeightType;
        ivActionWeightType = binding.ivActionWeightType;
        rlDesc = binding.rlDesc;
        rlCompoundActionDesc = binding.rlCompoundActionDesc;
        nsv = binding.nsv;
        ivCheckAll = binding.ivCheckAll;
        ivCompoundActionCheckAll = binding.ivCompoundActionCheckAll;
        ivActionComment = binding.ivActionComment;
        tvActionWeightType = binding.tvActionWeightType;
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the registration made in initData.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartGuideEvent event) {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            showGuide();
        }
    }

    private void showGuide() {


    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_comment:
                ActionCommentActivity.getNewInstance(_mActivity, traineeId, trainPlanAction);
                break;
            case R.id.ll_history_data:
                // Toggles the history panel. When the panel is hidden and no history is cached, it
                // loads the history first.
                if (rlHistory.getVisibility() == View.VISIBLE) {
                    setHistoryUnSelect();
                } else {
                    if (trainPlanAction.getPlanGroupHistory().size() > 0) {
                        setHistorySelected();
                    } else {
                        getHistoryData();
                    }
                }
                break;
            case R.id.ll_replace:
                // Passes the first two characters of the stage enum's string form, looked up from
                // the action's stage value, together with the course template id.
                ActionListActivity2.getNewInstance(_mActivity, 4, TrainPlanActionStage.valueOf(trainPlanAction.getStage().intValue()).toString().substring(0, 2), 1, courseTemplateId);
                break;
            case R.id.ll_action_weight_type:
                setActionWeightType();
                break;
            case R.id.iv_check_all:
            case R.id.iv_compound_action_check_all:
                // Builds the emoji popup on first use and shows it above the tapped icon. Either
                // check-all icon opens the same popup.
                initNormalPopupIfNeed();
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_TOP);
                mNormalPopup.show(view);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrainingActionRefreshEvent event) {
        // Ignores refreshes for groups that do not belong to this action. Membership is tested
        // with contains, so it uses TrainPlanGroup.equals.
        if (!trainPlanAction.getPlanGroup().contains(event.getTrainPlanGroup())) {
            return;
        }
        mAdapter.setNewData(trainPlanAction.getPlanGroup());
        if (isAllFinish()) {
            ivCheckAll.setImageResource(R.mipmap.ic_check_true);
            ivCompoundActionCheckAll.setImageResource(R.mipmap.ic_check_true);
        } else {
            ivCheckAll.setImageResource(R.mipmap.ic_check_false);
            ivCompoundActionCheckAll.setImageResource(R.mipmap.ic_check_false);
        }
        // Hides the replace control once the refreshed group has a situation. This handler never
        // shows it again.
        if (event.getTrainPlanGroup().getSituation() != null) {
            llReplace.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrainingActionRemarkEvent event) {
        setCommentUI();
    }


    /**
     * Receives the count picker's choice and applies it from the tapped group onwards, using the
     * same null-situation rule as the other editors.
     */
    private OnOptionsSelectListener mChildCountOnOptionsSelectListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            if (trainPlanGroup == null) return;
            isUpdate = false;
            for (TrainPlanGroup group : trainPlanAction.getPlanGroup()) {
                if (group.getSituation() == null) {
                    // The start index comes from the tapped group kept in the field, because this
                    // listener is created once and has no position of its own.
                    if (trainPlanAction.getPlanGroup().indexOf(trainPlanGroup) <= trainPlanAction.getPlanGroup().indexOf(group)) {
                        // A non-zero unit index makes the group timed. For example, (29, 1) sets
                        // keep time 30 with unit 秒 and clears the count. (11, 0) sets count 12 and
                        // clears the keep time and its unit, in both the planned and the actual
                        // fields.
                        if (option2 > 0) {
                            group.setDoKeepTime(options1 + 1);
                            group.setDoKeepTimeUnit(countUnitList.get(option2));
                            group.setDoCount(null);
                            group.setActualKeepTime(options1 + 1);
                            group.setActualKeepTimeUnit(countUnitList.get(option2));
                            group.setActualCount(null);
                        } else {
                            group.setDoCount(options1 + 1);
                            group.setDoKeepTime(null);
                            group.setDoKeepTimeUnit(null);
                            group.setActualCount(options1 + 1);
                            group.setActualKeepTime(null);
                            group.setActualKeepTimeUnit(null);
                        }
                        updateTrainPlanGroup(group);
                    }
                }
            }
            // 当前训练动作页同步数据
            mAdapter.notifyDataSetChanged();
            // Announces the change for the tapped group only, and then asks the current-action
            // page to sync.
            EventBus.getDefault().post(new ModifyActionOrGroupEvent(false, trainPlanGroup));
            EventBus.getDefault().post(new SendCurrentActionEvent());
        }
    };


}
