/*
 * Edits an existing training action or creates a new one, then saves it through ActionRequest. The
 * static getNewInstance overloads pass either an existing ActionDetail or a new action id, plus
 * the action types. initData builds the model and decides whether the screen is fully editable or
 * mostly read-only. Pickers, dialogs and the EventBus handlers for screens opened from here all
 * write into the shared actionDetail; the specs are read at specsPosition, and most of these
 * changes are followed by initUI or a direct text update to redraw the rows. save validates the
 * model, drops the fields that do not apply to its composite flag, sends the update, posts
 * RefreshActionListEvent and closes the screen.
 */
package com.tortelin.trainer.assistant.ui.action2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.AddImgAndVideoWithDeleteAdapter;
import com.tortelin.trainer.assistant.adapter.action2.ActionSubDetailListAdapter;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.callback.EditActionCallBack;
import com.tortelin.trainer.assistant.databinding.Action2EditBinding;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.action.ActionDetailSpec;
import com.tortelin.trainer.assistant.domain.action.ActionSubDetail;
import com.tortelin.trainer.assistant.domain.action.ActionType;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.enums.ClubDictType;
import com.tortelin.trainer.assistant.enums.ShareType;
import com.tortelin.trainer.assistant.events.action.ActionPointEvent;
import com.tortelin.trainer.assistant.events.action.RefreshActionListEvent;
import com.tortelin.trainer.assistant.events.action.SelectActionPositionEvent;
import com.tortelin.trainer.assistant.events.action.SelectApparatusEvent;
import com.tortelin.trainer.assistant.events.action.SelectTagEvent;
import com.tortelin.trainer.assistant.events.courseTemplate.SelectCourseTemplateStageEvent;
import com.tortelin.trainer.assistant.events.train.AddImgEvent;
import com.tortelin.trainer.assistant.events.train.SelectedActionEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.ActionRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.SelectSingleActivity;
import com.tortelin.trainer.assistant.ui.course.template.CourseTemplateSelectActivity;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.ui.video.VideoAndPhotoActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑动作
 */
public class ActionEditActivity2 extends BasePermissionActivity {

    /**
     * Inflated in setRootView; the view fields below are copied from it there, so they stay null
     * until setRootView has run.
     */
    private Action2EditBinding binding;

    /**
     * Copies of the binding's views, assigned in setRootView and used by initData, initUI and the
     * event handlers.
     */
    CustomToolBar toolbar;
    EditText edtName;
    RelativeLayout rlName;
    TextView tvPart;
    RelativeLayout rlPart;
    TextView tvGroup;
    RelativeLayout rlGroup;
    TextView tvNumPeerGroup;
    TextView tvTime;
    TextView tvWeight;
    RelativeLayout rlWeight;
    TextView tvActionPoint;
    RelativeLayout rlActionPoint;
    RelativeLayout rlVisible2Team;
    RecyclerView rvList;
    TextView tvActionDisplay;
    TextView tvTag;
    TextView tvRestTime;
    TextView tvApparatus;
    ImageView ivCompositeActionHint;
    SwitchButton sbCompoundAction;
    RecyclerView rvActionList;
    RelativeLayout rlApparatus;
    TextView tvShare;
    TextView tvActionMode;
    TextView tvActionCourseTemplateStage;
    TextView tvActionPosition;
    View vCompoundLine;
    View vCompoundLineHasAction;

    /**
     * Holds "1" to "100" and is shared by the count picker and the group picker; whichever init
     * runs first fills it, and the size check keeps it from being filled twice.
     */
    private List<String> numList = new ArrayList<>();
    /**
     * The unit column of the count picker: index 0 ("次") means a per-group count, and the other
     * indexes are time units. onOptionsSelect in initCountOptions relies on this order.
     */
    private List<String> countUnitList = new ArrayList<>();
    /**
     * Taken from the "actionTypes" extra; it can be null if that extra is absent.
     */
    private List<ActionType> actionTypes;
    /**
     * Names of actionTypes without those containing "全部". The part picker maps entry i of this
     * list to actionTypes entry i + 1.
     */
    private List<String> actionTypeStrList = new ArrayList<>();  //字符串list

    /**
     * Built once in initData and reused on every tap of their rows.
     */
    private OptionsPickerView pvCountOptions;
    private OptionsPickerView pvGroupNumOptions;
    private OptionsPickerView pvPartOptions;//部位

    AddImgAndVideoWithDeleteAdapter mAdapter;

    /**
     * Read with Bundle.getLong, so it is 0 when the screen is opened with an existing
     * actionDetail. A non-zero value, or a sourceId of -2, puts the screen in fully editable mode.
     */
    private Long newActionId;

    /**
     * Shows the sub-actions of a composite action; it is filled and refreshed from
     * actionDetail.getActionSubDetails().
     */
    ActionSubDetailListAdapter mActionSubDetailListAdapter;
    LinearLayout llAddAction;


    /**
     * Appends to actionTypeStrList without clearing it first, so it is meant to run once. With
     * null actionTypes the list stays empty, and so does the part picker.
     */
    private void getActionTypeStrList() {

        if (actionTypes == null) return;

        for (ActionType actionType : actionTypes) {
            // Entries whose name contains "全部" are skipped, which is why the part picker adds 1 to
            // the selected index.
            if (actionType.getName().contains("全部"))
                continue;
            actionTypeStrList.add(actionType.getName());
        }
    }

    /**
     * Opens the screen for an existing action. No "newActionId" is put here, so initData reads 0.
     * The cast needs actionTypes to be an ArrayList at runtime, or it throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, ActionDetail actionDetail, List<ActionType> actionTypes) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("actionDetail", actionDetail);
        bundle.putParcelableArrayList("actionTypes", (ArrayList<? extends Parcelable>) actionTypes);
        ((BaseActivity) activity).showActivity(activity, ActionEditActivity2.class, bundle);
    }

    /**
     * Builds one two-column picker that is shared by the per-group count row and the per-group
     * time row. The unit chosen in the second column decides which of the two fields gets written.
     */
    private void initCountOptions() {

        if (numList.size() == 0) {
            for (int i = 0; i < 100; i++) {
                numList.add((i + 1) + "");
            }
        }

        if (countUnitList.size() == 0) {
            countUnitList.add("次");
            countUnitList.add("秒");
            countUnitList.add("分");
        }

        // Example: wheel positions (9, 0) set numberPerGroup to 10. Positions (29, 1) set
        // timePerGroup to 30 with unit countUnitList.get(1). If isCancelSelect is true, the field
        // picked by the unit column is cleared instead.
        pvCountOptions = new OptionsPickerBuilder(aty, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options2 == 0) {
                    if (isCancelSelect) {
                        actionDetail.getSpecs().get(specsPosition).setNumberPerGroup(null);
                    } else {
                        actionDetail.getSpecs().get(specsPosition).setNumberPerGroup(options1 + 1);
                    }
                } else {
                    if (isCancelSelect) {
                        actionDetail.getSpecs().get(specsPosition).setTimePerGroup(null);
                        actionDetail.getSpecs().get(specsPosition).setTimeUnitPerGroup(null);
                    } else {
                        actionDetail.getSpecs().get(specsPosition).setTimePerGroup(options1 + 1);
                        actionDetail.getSpecs().get(specsPosition).setTimeUnitPerGroup(countUnitList.get(options2));
                    }
                }
                // The flag is reset so the next confirm writes a value again, and initUI redraws
                // the rows from the model.
                isCancelSelect = false;
                initUI();
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {

                // The title view acts as a "no select" button that clears the value (see its click
                // listener below).
                final TextView tvTitle = v.findViewById(R.id.tv_title);
                TextView tvTitle2 = v.findViewById(R.id.tv_title_2);
                tvTitle2.setText("每组次数/时间");
                tvTitle.setText(R.string.no_select);
                tvTitle.setTextColor(getResources().getColor(R.color.colorFont2));
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData calls onOptionsSelect with the current wheel positions, so
                        // the model is written before the picker closes.
                        pvCountOptions.returnData();
                        pvCountOptions.dismiss();
                    }
                });
                tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag must be set before returnData, because the listener reads it to
                        // decide whether to clear or write.
                        isCancelSelect = true;
                        pvCountOptions.returnData();
                        pvCountOptions.dismiss();
                    }
                });

            }
        }).build();
        // setNPicker sets the columns without linking them, and the null third list leaves only
        // two columns.
        pvCountOptions.setNPicker(numList, countUnitList, null);
    }


    /**
     * Builds the group-count picker; a selected index i stores i + 1 groups.
     */
    private  void initGroupNumOptionsPicker() {

        if (numList.size() == 0) {
            for (int i = 0; i < 100; i++) {
                numList.add((i + 1) + "");
            }
        }

        //条件选择器
        pvGroupNumOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Example: wheel index 2 stores 3 groups.
                actionDetail.getSpecs().get(specsPosition).setGroups(options1 + 1);

                initUI();
            }
        })
                .setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText(R.string.group_num);

                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvGroupNumOptions.returnData();
                                pvGroupNumOptions.dismiss();
                            }
                        });

                    }
                }).build();
        pvGroupNumOptions.setPicker(numList);

        // Preselects the current group count minus one, so 3 groups selects index 2. When groups
        // is null or 0, index 5 (the value "6") is preselected.
        if (actionDetail != null && (actionDetail.getSpecs().get(specsPosition).getGroups() != null &&
                actionDetail.getSpecs().get(specsPosition).getGroups() != 0)) {
            pvGroupNumOptions.setSelectOptions(actionDetail.getSpecs().get(specsPosition).getGroups() - 1);
        } else {
            pvGroupNumOptions.setSelectOptions(5);
        }
    }

    /**
     * Sets up the photo/video grid, with 4 columns on tablets and 3 otherwise. The adapter is
     * given actionDetail.getPhotoUrls(), and each change to that list is pushed back with setData.
     */
    private void initImageList() {

        mAdapter = new AddImgAndVideoWithDeleteAdapter(null);

        rvList.setLayoutManager(new GridLayoutManager(this, QMUIDeviceHelper.isTablet(aty) ? 4 : 3));
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                CourseImgAdd courseImgAdd = mAdapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.iv:

                        // An entry with neither a video nor a picture opens VideoAndPhotoActivity
                        // with the current photo list and 9. The chosen media come back through
                        // the AddImgEvent handler.
                        if (TextUtils.isEmpty(courseImgAdd.getVideo()) && TextUtils.isEmpty(courseImgAdd.getPicture())) {
                            VideoAndPhotoActivity.getNewInstance(aty, true, actionDetail.getPhotoUrls(), 9, true);
                        } else {
                            if (TextUtils.isEmpty(courseImgAdd.getVideo())) {

                                // getImageUrls returns a map with "urls" and "pos", so the pager
                                // opens at the tapped picture.
                                HashMap<String, Object> hashMap = mAdapter.getImageUrls(courseImgAdd.getPicture());
                                ArrayList<String> photos = (ArrayList<String>) hashMap.get("urls");
                                int pos = (int) hashMap.get("pos");

                                ImagePagerActivity.getNewInstance(aty, photos, pos, view);
                            } else {
                                // Entries that have a video open the player instead of the image
                                // pager.
                                VideoPlayActivity.getNewInstance(aty, courseImgAdd.getVideo(), true, false);
                            }
                        }

                        break;
                    case R.id.iv_delete:
                        // Removes the entry from the model list first and then re-sets the
                        // adapter, so the grid and photoUrls stay in step.
                        actionDetail.getPhotoUrls().remove(position);
                        mAdapter.setData(actionDetail.getPhotoUrls());
                        break;
                }
            }
        });

        mAdapter.setData(actionDetail.getPhotoUrls());
    }

    /**
     * Builds the action-type picker over actionTypeStrList; its selection is stored as both the
     * type id and the type name.
     */
    private void initPartPicker() {

        //条件选择器
        pvPartOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The index is shifted by one to skip the filtered-out entry. For example, picker
                // entry 0 stores actionTypes.get(1).
                actionDetail.setActionTypeId(actionTypes.get(options1 + 1).getId());
                actionDetail.setActionTypeName(actionTypes.get(options1 + 1).getName());
                initUI();
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {

                TextView tvTitle = v.findViewById(R.id.tv_title);
                TextView tvTitle2 = v.findViewById(R.id.tv_title_2);
                tvTitle2.setText(R.string.action_type);
                // Here the title acts as a "not selecting for now" button that clears the type.
                tvTitle.setText("暂不选择");
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvPartOptions.returnData();
                        pvPartOptions.dismiss();
                    }
                });

                tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The type is cleared and redrawn straight away, without calling
                        // returnData.
                        actionDetail.setActionTypeId(null);
                        actionDetail.setActionTypeName(null);
                        initUI();

                    }
                });

            }
        }).build();
        pvPartOptions.setPicker(actionTypeStrList);
    }

    /**
     * The model being edited. Every picker, dialog and event handler writes into it, and save
     * sends it to the server.
     */
    ActionDetail actionDetail;
    /**
     * Index into actionDetail.getSpecs(). It stays 0 in this class, which matches save checking
     * only spec 0.
     */
    int specsPosition = 0;

    /**
     * Redraws every row from actionDetail and the current spec. Null fields show as empty text,
     * and the method is called again after each picker or dialog change.
     */
    private void initUI() {

        // When capacity is 1 the share row is hidden; otherwise the shared state is turned into
        // its label through ShareType.
        if (UserInfoManager.getInstance().getCapacity() == 1) {
            rlVisible2Team.setVisibility(View.GONE);
        } else {
            tvShare.setText(ShareType.valueOf(actionDetail.getSharedState()).toString());
        }

        tvPart.setText(actionDetail.getActionTypeName());

        if (actionDetail.getSpecs().get(specsPosition).getGroups() == null) {
            tvGroup.setText("");
        } else {
            // Example: 3 groups show as "3组".
            tvGroup.setText((actionDetail.getSpecs().get(specsPosition).getGroups()) + "组");
        }

        if (actionDetail.getSpecs().get(specsPosition).getNumberPerGroup() != null) {
            tvNumPeerGroup.setText((actionDetail.getSpecs().get(specsPosition).getNumberPerGroup()) + "次");
        } else {
            tvNumPeerGroup.setText("");
        }

        if (actionDetail.getSpecs().get(specsPosition).getTimePerGroup() != null) {
            // Writes the value followed by its unit, so 30 with "秒" shows as "30秒".
            tvTime.setText((actionDetail.getSpecs().get(specsPosition).getTimePerGroup()) +
                    actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup());
        } else {
            tvTime.setText("");
        }

        if (actionDetail.getSpecs().get(specsPosition).getWeight() == null) {
            tvWeight.setText("");
        } else {
            // The weight is formatted with Utils.doubleSubZeroAndDot and followed by the stored
            // weight unit.
            tvWeight.setText(Utils.doubleSubZeroAndDot(
                    actionDetail.getSpecs().get(specsPosition).getWeight()) + actionDetail.getSpecs().get(specsPosition).getWeightUnit());
        }

        if (actionDetail.getSpecs().get(specsPosition).getRestTime() == null) {
            tvRestTime.setText("");
        } else {
            tvRestTime.setText((actionDetail.getSpecs().get(specsPosition).getRestTime()) + "秒");
        }

        // apparatusStr is stored with ';' separators (see the SelectApparatusEvent handler) and
        // shown here with "、".
        tvApparatus.setText(actionDetail.getSpecs().get(specsPosition).getApparatusStr().replace(";", "、"));
        tvActionMode.setText(actionDetail.getActionModeName());

        tvActionPoint.setText(actionDetail.getActionPoint());

        setTagStr();

        // Only shows whether any course stages are selected, not which ones.
        if (actionDetail.getCourseStages().size() > 0) {

            tvActionCourseTemplateStage.setText("已选择");
        } else {
            tvActionCourseTemplateStage.setText("");
        }

        tvActionPosition.setText(actionDetail.getActionExercisePartStr());
    }

    /**
     * Runs three checks in order. The first one that fails shows a toast and returns before any
     * request is sent.
     */
    private void save() {

        if (TextUtils.isEmpty(edtName.getText().toString())) {
            ViewInject.toastError("请输入动作名称");
            return;
        }

        // A composite action needs at least one sub-action.
        if (actionDetail.getComposited() && actionDetail.getActionSubDetails().size() == 0) {
            ViewInject.toastError("请选择复合动作");
            return;
        }

        // Only spec 0 is checked, and it must have either a per-group count or a per-group time.
        if (actionDetail.getSpecs().get(0).getNumberPerGroup() == null &&
                actionDetail.getSpecs().get(0).getTimePerGroup() == null) {
            ViewInject.toastError("请选择每组次数或每组时间");
            return;
        }

        // The name is copied from the input only after the checks pass.
        actionDetail.setName(edtName.getText().toString());

        // The first media item's picture becomes the single cover photo.
        if (actionDetail.getPhotoUrls().size() > 0) {
            actionDetail.setPhotoUrl(actionDetail.getPhotoUrls().get(0).getPicture());
        }

        // A composite action is sent without apparatus and weight, and a plain action without
        // sub-actions, so the request carries only the fields that match the flag.
        if (actionDetail.getComposited()) {
            actionDetail.setApparatus(null);
            actionDetail.setWeight(null);
            actionDetail.setWeightUnit(null);
        } else {
            actionDetail.setActionSubDetails(null);
        }

        // The progress dialog is dismissed in both the failure and the success callback.
        showProgressDialog();
        ActionRequest.getInstance().updateActionDetail(aty, actionDetail,
                new HttpCallBack() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        super.onFailure(statusCode, error_msg);
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        dialogDismiss();

                        // customizedParams becomes false only when sourceId is -2 and the current
                        // user is a club admin or the action's creator. Example: sourceId -2, not
                        // an admin, created by another trainer, gives true.
                        if (actionDetail.getSourceId() == -2) {

                            if (UserInfoManager.getInstance().getClub().isAdmin()) {
                                actionDetail.setCustomizedParams(false);
                            } else {
                                if (actionDetail.getCreatedBy() != null &&
                                        actionDetail.getCreatedBy().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId())) {
                                    actionDetail.setCustomizedParams(false);
                                } else {
                                    actionDetail.setCustomizedParams(true);
                                }
                            }
                        } else {
                            actionDetail.setCustomizedParams(true);
                        }

                        // Sends the updated detail to listeners before this screen closes.
                        EventBus.getDefault().post(new RefreshActionListEvent(actionDetail));
                        aty.finish();


                    }
                });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Builds the "add" footer of the sub-action list; tapping it opens ActionListActivity2 with 3,
     * "", "" and 0L. Actions delivered as SelectedActionEvent are appended by
     * onEvent(SelectedActionEvent).
     */
    public View addFooterView() {
        View view = LayoutInflater.from(aty).inflate(R.layout.train_action_add, null, false);
        llAddAction = view.findViewById(R.id.ll_add);

        llAddAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionListActivity2.getNewInstance(aty, 3, "", "", 0L);
            }
        });
        return view;
    }

    /**
     * Reads the extras, builds a default model when none was passed, and chooses between editable
     * and read-only mode. It then wires the lists, pickers and click listeners. The pickers are
     * built after actionDetail is set because they read its spec to preselect values.
     */
    @Override
    public void initData() {
        super.initData();
        pageTitle = "动作编辑";

        if (getIntent().getExtras() != null) {
            newActionId = getIntent().getExtras().getLong("newActionId");
            actionDetail = getIntent().getExtras().getParcelable("actionDetail");
            // With no detail passed, a new action is created with one spec of 3 groups of 3 "次",
            // carrying the new id.
            if (actionDetail == null) {
                actionDetail = new ActionDetail();
                actionDetail.setId(newActionId);
                ActionDetailSpec actionDetailSpec = new ActionDetailSpec();
                actionDetailSpec.setActionId(newActionId);
                actionDetailSpec.setGroups(3);
                actionDetailSpec.setNumberPerGroup(3);
                actionDetailSpec.setNumberUnitPerGroup("次");
                actionDetail.getSpecs().add(actionDetailSpec);
            }


            actionTypes = getIntent().getExtras().getParcelableArrayList("actionTypes");
            getActionTypeStrList();
        }

        // The order matters: the share callback stores a label's index in this list as
        // sharedState, so "不共享" is 0, "团队共享" is 1 and "连锁店共享" is 2.
        shareDatas.add("不共享");
        shareDatas.add("团队共享");
        shareDatas.add("连锁店共享");

        // Editable mode. The name input gets the filter field plus a 20-character limit.
        if (actionDetail.getSourceId() == -2 || newActionId != 0) {

            edtName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20)});

            initImageList();
        } else {

            // Read-only mode: the name is locked, the action-point row is not clickable, and the
            // media grid is shown only when there are existing photos.
            edtName.setEnabled(false);
            tvPart.setHint("");

            rlActionPoint.setClickable(false);
            tvActionDisplay.setVisibility(View.GONE);

            if (actionDetail.getPhotoUrls().size() > 0) {

                initImageList();
            } else {
                tvActionDisplay.setVisibility(View.GONE);
                rvList.setVisibility(View.GONE);
            }

        }

        edtName.setText(actionDetail.getName());

        // The checked state is set before the listener is attached, so this first setChecked does
        // not trigger the listener.
        sbCompoundAction.setChecked(actionDetail.getComposited());
        sbCompoundAction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // In read-only mode the change is refused, and the switch is set back to its
                // earlier state.
                if (actionDetail.getSourceId() != -2 && newActionId == 0) {
                    ViewInject.toastError("不可修改");
                    sbCompoundAction.setChecked(!isChecked);
                } else {

                    actionDetail.setComposited(isChecked);
                    // A composite action shows the sub-action list and hides the apparatus and
                    // weight rows. The second divider shows only when there are sub-actions.
                    if (isChecked) {
                        rvActionList.setVisibility(View.VISIBLE);
                        vCompoundLine.setVisibility(View.VISIBLE);
                        if (actionDetail.getActionSubDetails().size() > 0) {
                            vCompoundLineHasAction.setVisibility(View.VISIBLE);
                        } else {
                            vCompoundLineHasAction.setVisibility(View.GONE);
                        }
                        rlApparatus.setVisibility(View.GONE);
                        rlWeight.setVisibility(View.GONE);
                    } else {
                        rvActionList.setVisibility(View.GONE);
                        vCompoundLine.setVisibility(View.GONE);
                        vCompoundLineHasAction.setVisibility(View.GONE);
                        rlApparatus.setVisibility(View.VISIBLE);
                        rlWeight.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // The adapter is built from actionDetail's sub-action list, and later changes call
        // setNewData with that same list.
        mActionSubDetailListAdapter =
                new ActionSubDetailListAdapter(actionDetail.getActionSubDetails());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(aty);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);

        rvActionList.setLayoutManager(mLayoutManager);
        rvActionList.setAdapter(mActionSubDetailListAdapter);

        rvActionList.setHasFixedSize(true);
        rvActionList.setNestedScrollingEnabled(false);

        // Adds drag reordering and start/end swipe to the sub-action list. Dragging starts on a
        // long press of rl_item.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mActionSubDetailListAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvActionList);
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mActionSubDetailListAdapter.enableDragItem(itemTouchHelper);

        mActionSubDetailListAdapter.setToggleViewId(R.id.rl_item);

        mActionSubDetailListAdapter.setToggleDragOnLongPress(true);

        mActionSubDetailListAdapter.addFooterView(addFooterView());

        mActionSubDetailListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.rl_item:

                        // Opens the composite editor and registers the static editActionCallBack;
                        // its done callback replaces the sub-actions and refreshes the list.
                        EditCompoundActionActivity.getNewInstance(aty, actionDetail, true);
                        EditCompoundActionActivity.editActionCallBack = new EditActionCallBack() {
                            @Override
                            public void done(ActionDetail detail) {
                                super.done(detail);

                                actionDetail.setActionSubDetails(detail.getActionSubDetails());

                                //更新列表
                                mActionSubDetailListAdapter.setNewData(actionDetail.getActionSubDetails());
                            }
                        };
                        break;
                    case R.id.tv_delete:

                        // Removes the entry from the model by adapter position, then pushes the
                        // list back to the adapter.
                        actionDetail.getActionSubDetails().remove(position);
                        mActionSubDetailListAdapter.setNewData(actionDetail.getActionSubDetails());

                        break;
                }
            }
        });

        // initUI runs before the pickers are built; they only read the model.
        initUI();

        initImageList();

        initCountOptions();
        initGroupNumOptionsPicker();
        initPartPicker();

        // Every row routes to onViewClicked, which applies the read-only and permission checks
        // before opening anything.
        binding.rlPart.setOnClickListener(this::onViewClicked);
        binding.rlGroup.setOnClickListener(this::onViewClicked);
        binding.rlNumPeerGroup.setOnClickListener(this::onViewClicked);
        binding.rlTime.setOnClickListener(this::onViewClicked);
        binding.rlWeight.setOnClickListener(this::onViewClicked);
        binding.rlApparatus.setOnClickListener(this::onViewClicked);
        binding.rlRestTime.setOnClickListener(this::onViewClicked);
        binding.ivCompositeActionHint.setOnClickListener(this::onViewClicked);
        binding.rlStage.setOnClickListener(this::onViewClicked);
        binding.rlVisible2Team.setOnClickListener(this::onViewClicked);
        binding.rlActionMode.setOnClickListener(this::onViewClicked);
        binding.rlActionCourseTemplateStage.setOnClickListener(this::onViewClicked);
        binding.rlActionPoint.setOnClickListener(this::onViewClicked);
        binding.rlActionPosition.setOnClickListener(this::onViewClicked);

        // Sets the initial visibility to match what the composite switch listener does, and loads
        // any existing sub-actions.
        if (actionDetail.getComposited()) {
            rvActionList.setVisibility(View.VISIBLE);
            vCompoundLine.setVisibility(View.VISIBLE);
            if (actionDetail.getActionSubDetails().size() > 0) {
                vCompoundLineHasAction.setVisibility(View.VISIBLE);
            } else {
                vCompoundLineHasAction.setVisibility(View.GONE);
            }
            rlApparatus.setVisibility(View.GONE);
            rlWeight.setVisibility(View.GONE);
            mActionSubDetailListAdapter.setNewData(actionDetail.getActionSubDetails());
        } else {
            rvActionList.setVisibility(View.GONE);
            vCompoundLine.setVisibility(View.GONE);
            vCompoundLineHasAction.setVisibility(View.GONE);
            rlApparatus.setVisibility(View.VISIBLE);
            rlWeight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the toolbar. The title is chosen from the name text, so an empty name gives the
     * add-action title and a filled one the detail title.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();

        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });

        if (TextUtils.isEmpty(edtName.getText().toString())) {
            toolbar.getToolbar().setTitle(getString(R.string.add_action));
        } else {
            toolbar.getToolbar().setTitle(getString(R.string.action_detail));
        }

        // The save menu item runs save; the listener returns false.
        toolbar.setMenu(R.menu.save_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                save();
                return false;
            }
        });

    }

    /**
     * Replaces the whole media list with the chosen images, refreshes the grid and updates the
     * cover photo when the list is not empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddImgEvent event) {
        actionDetail.setPhotoUrls(event.getImgs());
        mAdapter.setData(event.getImgs());

        if (actionDetail.getPhotoUrls().size() > 0) {
            actionDetail.setPhotoUrl(actionDetail.getPhotoUrls().get(0).getPicture());
        }
    }

    /**
     * The spec rows (group, count, time, weight, rest time, apparatus) always stay editable. In
     * read-only mode any other row shows a toast (except rl_top) and returns; the share, stage and
     * hint taps continue to their own cases. Example: tapping rl_part in read-only mode only shows
     * the toast.
     */
    public void onViewClicked(View view) {

        if ((view.getId() != R.id.rl_group && view.getId() != R.id.rl_num_peer_group && view.getId() != R.id.rl_time &&
                view.getId() != R.id.rl_weight && view.getId() != R.id.rl_rest_time && view.getId() != R.id.rl_apparatus)
                && actionDetail.getSourceId() != -2 && newActionId == 0
        ) {

            if (view.getId() != R.id.rl_top) {
                ViewInject.toastError("不可编辑");
            }
            if (view.getId() != R.id.rl_visible_2_team && view.getId() != R.id.rl_action_course_template_stage &&
                    view.getId() != R.id.iv_composite_action_hint) {
                return;
            }
        }

        switch (view.getId()) {
            case R.id.rl_part:
                // Preselects the current type by its index in the filtered name list.
                if (!TextUtils.isEmpty(actionDetail.getActionTypeName())) {
                    pvPartOptions.setSelectOptions(actionTypeStrList.indexOf(actionDetail.getActionTypeName()));
                }
                pvPartOptions.show(view);
                break;
            case R.id.rl_group:

                if (actionDetail.getSpecs().get(specsPosition).getGroups() != null)
                    pvGroupNumOptions.setSelectOptions(actionDetail.getSpecs().get(specsPosition).getGroups() - 1);

                pvGroupNumOptions.show(view);
                break;
            case R.id.rl_num_peer_group:
                // Preselects the current count in column 0 with unit index 0; with no count it
                // preselects index 1, which is the value "2".
                pvCountOptions.show(view);
                if (actionDetail.getSpecs().get(specsPosition).getNumberPerGroup() != null) {
                    pvCountOptions.setSelectOptions(actionDetail.getSpecs().get(specsPosition).getNumberPerGroup() - 1, 0);
                } else {
                    pvCountOptions.setSelectOptions(1, 0);
                }
                break;
            case R.id.rl_time:
                pvCountOptions.show(view);
                // The unit column comes from the stored unit, or 1 when it is empty. The break
                // inside the if skips the default (1, 1), which means 2 with countUnitList.get(1).
                if (actionDetail.getSpecs().get(specsPosition).getTimePerGroup() != null) {
                    pvCountOptions.setSelectOptions(actionDetail.getSpecs().get(specsPosition).getTimePerGroup() - 1,
                            TextUtils.isEmpty(actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup())
                                    ? 1 : countUnitList.indexOf(actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup()));
                    break;
                }
                pvCountOptions.setSelectOptions(1, 1);
                break;
            case R.id.rl_weight:

                // Opens the weight dialog with the current weight and unit; its callback stores
                // both and redraws.
                UIHelper.create().getWeightInputCustomDialog(aty,
                        actionDetail.getSpecs().get(specsPosition).getWeight(),
                        null, actionDetail.getSpecs().get(specsPosition).getWeightUnit(), false,
                        new CallBack() {
                            @Override
                            public void weight(double weight, double weightValue, String unit) {
                                super.weight(weight, weightValue, unit);
                                actionDetail.getSpecs().get(specsPosition).setWeight(weight);
                                actionDetail.getSpecs().get(specsPosition).setWeightUnit(unit);
                                initUI();
                            }
                        });

                break;
            case R.id.rl_rest_time:
                // Opens the integer dialog with the current rest time; the result is stored with
                // unit "秒".
                UIHelper.create().getIntInputDialog(aty,
                        actionDetail.getSpecs().get(specsPosition).getRestTime(),
                        new CallBack() {
                            @Override
                            public void finish(int time) {
                                super.finish(time);
                                actionDetail.getSpecs().get(specsPosition).setRestTime(time);
                                actionDetail.getSpecs().get(specsPosition).setRestTimeUnit("秒");
                                initUI();
                            }
                        });
                break;
            case R.id.rl_stage:
                // Opens the trainer tag list with the current tags. The third argument is true
                // only when the share label is "不共享". The result comes back as SelectTagEvent.
                ActionTagListActivityV2.getNewInstance(aty, ClubDictType.TrainerActionTag.value(),
                        tvShare.getText().toString().equals("不共享"), false, (ArrayList<String>) actionDetail.getCommonTags());
                break;
            case R.id.iv_composite_action_hint:
                UIHelper.create().getHintDialog2(aty, "复合动作",
                        "由两种或两种以上的动作组合成。",
                        "知道了", new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                            }
                        });
                break;
            case R.id.rl_visible_2_team:
                // Allowed when the action is new, or created by the current trainer, or belongs to
                // the current club and the user is its admin. In every other case a toast is shown
                // and nothing opens.
                if (newActionId == 0 &&
                        (actionDetail.getCreatedBy() == null ||
                                !actionDetail.getCreatedBy().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId())) &&
                        (actionDetail.getClubId() == null || !
                                actionDetail.getClubId().equals(UserInfoManager.getInstance().getClub().getId()) ||
                                !UserInfoManager.getInstance().getClub().isAdmin())) {
                    ViewInject.toastError("不可编辑");
                    return;
                }

                SelectSingleActivity.getNewInstance(aty, shareDatas, tvShare.getText().toString(),
                        "是否共享");

                // Uses a static callback on SelectSingleActivity. Switching to or from "不共享"
                // clears the tags. sharedState becomes the index of the label in shareDatas, so
                // choosing "团队共享" stores 1.
                SelectSingleActivity.callBack = new CallBack() {
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        if (!TextUtils.isEmpty(result)) {
                            if (!tvShare.getText().toString().equals(result)) {
                                if (result.equals("不共享") ||
                                        tvShare.getText().toString().equals("不共享")) {
                                    actionDetail.setCommonTags(null);
                                    tvTag.setText("");
                                }
                                tvShare.setText(result);
                                actionDetail.setSharedState(shareDatas.indexOf(result));
                            }
                        }
                    }
                };
                break;
            case R.id.rl_action_mode:
                // Passes the current mode name as a one-item list. The result comes back as
                // SelectTagEvent with the ActionMode dictionary type.
                ArrayList<String> tags = new ArrayList<>();
                tags.add(actionDetail.getActionModeName());

                ActionTagListActivityV2.getNewInstance(aty, ClubDictType.ActionMode.value(),
                        false, true, tags);
                break;
            case R.id.rl_apparatus:
                // The chosen apparatus come back through the SelectApparatusEvent handler.
                List<String> apparatuses = actionDetail.getSpecs().get(specsPosition).getApparatuses();
                ApparatusActivity.getNewInstance(aty, apparatuses);
                break;
            case R.id.rl_action_course_template_stage:
                // Same permission rule as the share row.
                if (newActionId == 0 &&
                        (actionDetail.getCreatedBy() == null ||
                                !actionDetail.getCreatedBy().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId())) &&
                        (actionDetail.getClubId() == null || !
                                actionDetail.getClubId().equals(UserInfoManager.getInstance().getClub().getId()) ||
                                !UserInfoManager.getInstance().getClub().isAdmin())) {
                    ViewInject.toastError("不可编辑");
                    return;
                }
                CourseTemplateSelectActivity.getNewInstance(aty, actionDetail.getCourseStages());
                break;
            case R.id.rl_action_point:
                // ActionPointActivity gets the whole model, and the ActionPointEvent handler takes
                // the edited detail back.
                ActionPointActivity.getNewInstance(aty, actionDetail);
                break;
            case R.id.rl_action_position:
                ActionPositionActivity.getNewInstance(aty, actionDetail.getExerciseParts());
                break;
        }
    }

    /**
     * Inflates the binding and copies its views into the fields. This must happen before initData,
     * which uses those fields.
     */
    @Override
    public void setRootView() {
        binding = Action2EditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
        edtName = binding.edtName;
        rlName = binding.rlName;
        tvPart = binding.tvPart;
        rlPart = binding.rlPart;
        tvGroup = binding.tvGroup;
        rlGroup = binding.rlGroup;
        tvNumPeerGroup = binding.tvNumPeerGroup;
        tvTime = binding.tvTime;
        tvWeight = binding.tvWeight;
        rlWeight = binding.rlWeight;
        tvActionPoint = binding.tvActionPoint;
        rlActionPoint = binding.rlActionPoint;
        rlVisible2Team = binding.rlVisible2Team;
        rvList = binding.rvList;
        tvActionDisplay = binding.tvActionDisplay;
        tvTag = binding.tvTag;
        tvRestTime = binding.tvRestTime;
        tvApparatus = binding.tvApparatus;
        ivCompositeActionHint = binding.ivCompositeActionHint;
        sbCompoundAction = binding.sbCompoundAction;
        rvActionList = binding.rvActionList;
        rlApparatus = binding.rlApparatus;
        tvShare = binding.tvShare;
        tvActionMode = binding.tvActionMode;
        tvActionCourseTemplateStage = binding.tvActionCourseTemplateStage;
        tvActionPosition = binding.tvActionPosition;
        vCompoundLine = binding.vCompoundLine;
        vCompoundLineHasAction = binding.vCompoundLineHasAction;
    }

    /**
     * Joins the common tags with "、" and no trailing separator; an empty list clears the tag text.
     */
    public void setTagStr() {
        StringBuilder tagStr = new StringBuilder();
        for (int i = 0; i < actionDetail.getCommonTags().size(); i++) {
            tagStr.append(actionDetail.getCommonTags().get(i));
            if (i + 1 != actionDetail.getCommonTags().size()) {
                tagStr.append("、");
            }
        }
        tvTag.setText(tagStr);
    }

    /**
     * Set by the count picker's title tap and read and reset in that picker's onOptionsSelect.
     */
    boolean isCancelSelect = false;


    /**
     * Filled in initData; its order defines the stored sharedState values.
     */
    List<String> shareDatas = new ArrayList<>();

    /**
     * Opens the screen for a new action. Without an "actionDetail" extra, initData builds a
     * default model with this id.
     */
    public static void getNewInstance(Activity activity, Long newActionId, List<ActionType> actionTypes) {
        Bundle bundle = new Bundle();
        bundle.putLong("newActionId", newActionId);
        bundle.putParcelableArrayList("actionTypes", (ArrayList<? extends Parcelable>) actionTypes);
        ((BaseActivity) activity).showActivity(activity, ActionEditActivity2.class, bundle);
    }

    /**
     * Shows the apparatus joined with "、" and stores them joined with ';'. Example: ["A", "B"]
     * shows "A、B" and stores "A;B".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectApparatusEvent selectApparatusEvent) {
        actionDetail.getSpecs().get(specsPosition).setApparatuses(selectApparatusEvent.getApparatus());
        StringBuilder apparatusStr = new StringBuilder();
        for (int i = 0; i < selectApparatusEvent.getApparatus().size(); i++) {
            apparatusStr.append(selectApparatusEvent.getApparatus().get(i));
            if (i + 1 != selectApparatusEvent.getApparatus().size()) {
                apparatusStr.append("、");
            }
        }
        actionDetail.getSpecs().get(specsPosition).setApparatusStr(apparatusStr.toString().replace("、", ";"));
        tvApparatus.setText(apparatusStr.toString());
    }

    /**
     * Passes the caller's bundle unchanged, so the extras it holds decide how initData sets up the
     * screen.
     */
    public static void getNewInstance(Activity activity, Bundle bundle) {
        ((BaseActivity) activity).showActivity(activity, ActionEditActivity2.class, bundle);
    }

    /**
     * Converts the selected actions into sub-actions tied to actionDetail's id and appends them to
     * the existing ones. This always shows the has-action divider.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectedActionEvent selectedActionEvent) {

        vCompoundLineHasAction.setVisibility(View.VISIBLE);

        actionDetail.getActionSubDetails().addAll(ActionSubDetail.toActionSubDetail(selectedActionEvent.getActionDetails(),
                actionDetail.getId()));
        mActionSubDetailListAdapter.setNewData(actionDetail.getActionSubDetails());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTagEvent selectTagEvent) {


        // Trainer tags replace commonTags. Any other dictionary type is treated as the action
        // mode.
        if (selectTagEvent.getClubDictType() == ClubDictType.TrainerActionTag.value()) {
            actionDetail.setCommonTags(selectTagEvent.getTags());
            setTagStr();
        } else {


            // An empty selection clears both the mode name and the mode id; otherwise the first
            // tag and the event's mode id are stored.
            if (selectTagEvent.getTags().size() == 0) {
                actionDetail.setActionModeName("");
                actionDetail.setActionModeId(null);
                tvActionMode.setText("");
            } else {
                actionDetail.setActionModeName(selectTagEvent.getTags().get(0));
                actionDetail.setActionModeId(selectTagEvent.getActionModeId());
                tvActionMode.setText(actionDetail.getActionModeName());
            }
        }
    }

    /**
     * No thread mode is set, so EventBus's default POSTING mode runs this on the thread that posts
     * the event. Single-select events are ignored here.
     */
    @Subscribe
    public void onEvent(SelectCourseTemplateStageEvent selectCourseTemplateStageEvent) {


        if (!selectCourseTemplateStageEvent.isSingle()) {
            actionDetail.setCourseStages(selectCourseTemplateStageEvent.getCourseStages());
            if (actionDetail.getCourseStages().size() > 0) {

                tvActionCourseTemplateStage.setText("已选择");
            } else {
                tvActionCourseTemplateStage.setText("");
            }
        }
    }

    @Subscribe
    public void onEvent(ActionPointEvent actionPointEvent) {
        // Replaces the whole model reference with the event's detail, so every later edit and save
        // goes to that instance.
        actionDetail = actionPointEvent.getActionDetail();
        tvActionPoint.setText(actionDetail.getActionPoint());
    }

    @Subscribe
    public void onEvent(SelectActionPositionEvent selectActionPositionEvent) {
        actionDetail.setExerciseParts(selectActionPositionEvent.getActionExerciseParts());
        tvActionPosition.setText(actionDetail.getActionExercisePartStr());
    }
}
