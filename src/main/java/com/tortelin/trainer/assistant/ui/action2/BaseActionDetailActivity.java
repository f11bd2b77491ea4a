/*
 * Edits the set parameters of one exercise and hands the result back to the caller. initData reads
 * an ActionDetail, its list position and an optional TrainPlanAction from the intent extras.
 * initWidget binds the views, builds two wheel pickers and a horizontal apparatus strip, then
 * renders the spec at specsPosition through initUI. Each picker, input dialog and apparatus choice
 * writes into that spec and re-runs initUI or setGroupNumUI to refresh the one-line summary. On
 * confirm the spec values are copied onto the ActionDetail itself and delivered to the static
 * editActionCallBack, or posted as a SelectAction2Event when no callback is set.
 */
package com.tortelin.trainer.assistant.ui.action2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.action2.SelectActionApparatusAdapter;
import com.tortelin.trainer.assistant.callback.ApparatusCallBack;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.callback.EditActionCallBack;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.action.ActionDetailSpec;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.events.action.SelectAction2Event;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps all edit state in public fields; every read and write of set values goes through
 * actionDetail.getSpecs().get(specsPosition), so that index must point at an existing spec.
 */
public class BaseActionDetailActivity extends BaseActivity {
    public ActionDetail actionDetail;
    public TrainPlanAction trainPlanAction;
    /**
     * Index of the spec being edited; it starts at 0 and is the only index used into getSpecs() in
     * this class.
     */
    public int specsPosition;

    public TextView tvGroupNum;
    public TextView tvGroupPerNum;
    public RecyclerView rvApparatus;
    public SelectActionApparatusAdapter mAdapter;
    public ImageView ivPhoto;
    public TextView tvActionName;
    public TextView tvActionDetail;
    public ImageView ivEditApparatus;
    public TextView tvGroupPerTime;
    public OptionsPickerView pvGroupNumOptions;//组数滚轮
    public OptionsPickerView pvCountOptions;//每组次数滚轮
    public int groupNumSelectPos = 0;//0 每组次数  1 每组时间
    public TextView tvWeight;
    public TextView tvRest;
    /**
     * Position of the action in the caller's list, read from the extras and sent back inside
     * SelectAction2Event.
     */
    public int actionPos = 0;
    public ConstraintLayout clApparatus;
    public ConstraintLayout clWeight;
    /**
     * Static, so it can be set before this activity starts; when it is non-null on confirm it
     * receives the result and the EventBus post is skipped.
     */
    public static EditActionCallBack editActionCallBack;//外部回调

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static callback stops it from outliving this screen and taking the result
        // of a later instance that was opened without one.
        editActionCallBack = null;
    }

    /**
     * Looks up the shared views and routes every clickable control to onViewClicked. Each listener
     * is null-guarded, so a layout without one of these ids leaves that control without a listener
     * instead of failing here.
     */
    private void initCommonViews() {
        ivPhoto = findViewById(R.id.iv_photo);
        tvActionName = findViewById(R.id.tv_action_name);
        tvActionDetail = findViewById(R.id.tv_action_detail);
        tvGroupNum = findViewById(R.id.tv_group_num);
        tvGroupPerNum = findViewById(R.id.tv_group_per_num);
        rvApparatus = findViewById(R.id.rv_apparatus);
        tvWeight = findViewById(R.id.tv_weight);
        tvRest = findViewById(R.id.tv_rest);
        tvGroupPerTime = findViewById(R.id.tv_group_per_time);
        clApparatus = findViewById(R.id.cl_apparatus);
        clWeight = findViewById(R.id.cl_weight);

        View ivDelete = findViewById(R.id.iv_delete);
        View tvConfirm = findViewById(R.id.tv_confirm);
        View rlRoot = findViewById(R.id.rl_root);
        View vGroupEdit = findViewById(R.id.v_group_edit);
        View vPerGroupEdit = findViewById(R.id.v_per_group_edit);
        View vWeightEdit = findViewById(R.id.v_weight_edit);
        View vRestEdit = findViewById(R.id.v_rest_edit);
        if (ivDelete != null)
            ivDelete.setOnClickListener(this::onViewClicked);
        if (tvConfirm != null)
            tvConfirm.setOnClickListener(this::onViewClicked);
        if (rlRoot != null)
            rlRoot.setOnClickListener(this::onViewClicked);
        if (vGroupEdit != null)
            vGroupEdit.setOnClickListener(this::onViewClicked);
        if (vPerGroupEdit != null)
            vPerGroupEdit.setOnClickListener(this::onViewClicked);
        if (vWeightEdit != null)
            vWeightEdit.setOnClickListener(this::onViewClicked);
        if (vRestEdit != null)
            vRestEdit.setOnClickListener(this::onViewClicked);
        if (tvGroupPerNum != null)
            tvGroupPerNum.setOnClickListener(this::onViewClicked);
        if (tvGroupPerTime != null)
            tvGroupPerTime.setOnClickListener(this::onViewClicked);

    }

    /**
     * Wheel labels "1" to "100", shared by both pickers; wheel index i always stands for the value
     * i + 1.
     */
    public List<String> numList = new ArrayList<>();
    public List<String> countUnitList = new ArrayList<>();
    /**
     * Builds the two-column per-group picker: the first column is the amount from numList and the
     * second is the unit from countUnitList. Both lists are filled only while empty, so repeated
     * calls do not duplicate entries.
     */
    private void initCountOptions() {
        if (numList.size() == 0) {
            for (int i = 0; i < 100; i++) {
                numList.add(i + 1 + "");
            }
        }
        if (countUnitList.size() == 0) {
            countUnitList.add("次");
            countUnitList.add("秒");
            countUnitList.add("分");
        }
        pvCountOptions = new OptionsPickerBuilder(aty, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int nOptions2, int options3, View v) {
                // Unit index 0 stores a repetition count; any other unit stores a timed set
                // instead. Example: wheel indexes 11 and 2 store timePerGroup 12 with unit
                // countUnitList.get(2), and set groupNumSelectPos to 1 so the timed value is
                // highlighted.
                if (nOptions2 == 0) {
                    groupNumSelectPos = 0;
                    actionDetail.getSpecs().get(specsPosition).setNumberPerGroup(options1 + 1);
                } else {
                    groupNumSelectPos = 1;
                    actionDetail.getSpecs().get(specsPosition).setTimePerGroup(options1 + 1);
                    actionDetail.getSpecs().get(specsPosition).setTimeUnitPerGroup(countUnitList.get(nOptions2));
                }
                // Re-renders from the spec so the new value and the summary line appear at once.
                initUI();
            }
        })
                .setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText(R.string.peer_num);
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData pushes the current wheel positions into the select
                                // listener above before the picker closes.
                                pvCountOptions.returnData();
                                pvCountOptions.dismiss();
                            }
                        });
                    }
                }).build();
        // setNPicker makes the two columns independent, so any amount can pair with any unit.
        pvCountOptions.setNPicker(numList, countUnitList, null);
    }

    /**
     * 组数滚轮
     */
    private void initGroupNumOptionsPicker() {
        // initCountOptions normally fills numList first; this guard keeps the list at 100 entries
        // rather than 200 when both pickers are built.
        if (numList.size() == 0) {
            for (int i = 0; i < 100; i++) {
                numList.add(i + 1 + "");
            }
        }
        pvGroupNumOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Wheel index to group count: index 3 stores 4 groups.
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
                            public void onClick(View view) {
                                pvGroupNumOptions.returnData();
                                pvGroupNumOptions.dismiss();
                            }
                        });
                    }
                }).build();
        pvGroupNumOptions.setPicker(numList);
        // Preselects the current group count; 3 groups selects wheel index 2. A null or zero count
        // falls through to the default below.
        if (actionDetail != null && actionDetail.getSpecs().get(specsPosition).getGroups() != null && actionDetail.getSpecs().get(specsPosition).getGroups() != 0) {
            pvGroupNumOptions.setSelectOptions(actionDetail.getSpecs().get(specsPosition).getGroups() - 1);
        } else {
            // Index 5 shows the label "6" as the starting choice.
            pvGroupNumOptions.setSelectOptions(5);
        }
    }

    @Override
    public void setRootView() {

    }

    @Override
    public void initData() {
        super.initData();
        // All three extras are optional; a missing bundle leaves actionDetail and trainPlanAction
        // null and actionPos at 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            actionDetail = bundle.getParcelable("actionDetail");
            actionPos = bundle.getInt("actionPos");
            trainPlanAction = bundle.getParcelable("trainPlanAction");
        }
        if (actionDetail == null || actionDetail.getSpecs().size() == 0) {
            ViewInject.toastError("数据为空");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initCommonViews();

        // Starts empty; the real apparatus list is set further down, once the pickers exist.
        mAdapter = new SelectActionApparatusAdapter(null);
        rvApparatus.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                this, LinearLayoutManager.HORIZONTAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(aty, R.drawable.shape_line_5));
        rvApparatus.addItemDecoration(dividerItemDecoration);
        rvApparatus.setAdapter(mAdapter);
        // Inflating the footer is what assigns ivEditApparatus, so it must run before the click
        // listener is attached to it below.
        mAdapter.addFooterView(addFooterView(), -1, LinearLayout.HORIZONTAL);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only the selection changes, so the summary line is rebuilt without re-running
                // initUI.
                mAdapter.setSelectPos(i);
                setGroupNumUI();
            }
        });

        ivEditApparatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 is the no-apparatus entry, so it and any negative position are passed
                // on as null.
                ApparatusActivity.getNewInstance(aty, mAdapter.getSelectPos() <= 0 ? null : mAdapter.getData().get(mAdapter.getSelectPos()), true);
                aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
                // The static callback is assigned right after the launch call and only fires once
                // an item is picked on that screen.
                ApparatusActivity.apparatusCallBack = new ApparatusCallBack() {
                    @Override
                    public void selectApparatus(String item) {
                        super.selectApparatus(item);
                        // The pick is recorded twice: appended to the spec's apparatus list and
                        // joined onto apparatusStr. Example: an empty string becomes "A", and "A"
                        // followed by "B" becomes "A、B".
                        actionDetail.getSpecs().get(specsPosition).getApparatuses().add(item);
                        StringBuilder builder = new StringBuilder();
                        if (TextUtils.isEmpty(actionDetail.getSpecs().get(specsPosition).getApparatusStr())) {
                            builder.append(item);
                        } else {
                            builder.append(actionDetail.getSpecs().get(specsPosition).getApparatusStr() + "、" + item);
                        }
                        actionDetail.getSpecs().get(specsPosition).setApparatusStr(builder.toString());
                        // The adapter list already starts with "无", so position 0 stays as no
                        // apparatus.
                        mAdapter.addData(item);
                        // getItemCount() includes the footer view, so the last data item sits at
                        // count - 2. Example: data ["无","A"] plus footer is 3; after adding "B"
                        // the count is 4 and position 2 selects "B".
                        mAdapter.setSelectPos(mAdapter.getItemCount() - 2);
                        setGroupNumUI();
                    }
                };
            }
        });

        initCountOptions();
        initGroupNumOptionsPicker();
        List<String> apparatusList = new ArrayList<>();
        apparatusList.add("无");
        // The list is rebuilt from the spec, with the no-apparatus entry fixed at position 0 so
        // positions match the > 0 checks used elsewhere.
        apparatusList.addAll(actionDetail.getSpecs().get(specsPosition).getApparatuses());
        mAdapter.setNewData(apparatusList);
        if (!TextUtils.isEmpty(actionDetail.getApparatus())) {
            // indexOf gives -1 when the stored apparatus is not in the spec's list.
            mAdapter.setSelectPos(mAdapter.getData().indexOf(actionDetail.getApparatus()));
        }
        initUI();
    }

    /**
     * Inflated without a parent, so the footer takes no layout params from the RecyclerView.
     */
    public View addFooterView() {
        View view = LayoutInflater.from(aty).inflate(R.layout.action2_edit_item, null, false);
        ivEditApparatus = view.findViewById(R.id.iv);
        return view;
    }

    /**
     * Renders the spec into the views and ends by rebuilding the summary. Later code reads the
     * visibility of the two per-group views as a flag for which values are non-null.
     */
    private void initUI() {
        ImageUtils.loadThumbnailUrl(actionDetail.getPhotoUrl(), ivPhoto, R.mipmap.ic_default_photo, true);
        tvActionName.setText(actionDetail.getName());
        tvGroupNum.setText(actionDetail.getSpecs().get(specsPosition).getGroups() + "组");

        // Visible means numberPerGroup is non-null; onViewClicked unboxes it only under that
        // condition.
        if (actionDetail.getSpecs().get(specsPosition).getNumberPerGroup() != null) {
            tvGroupPerNum.setVisibility(View.VISIBLE);
            tvGroupPerNum.setText(actionDetail.getSpecs().get(specsPosition).getNumberPerGroup() + "次");
        } else {
            tvGroupPerNum.setVisibility(View.GONE);
        }
        if (actionDetail.getSpecs().get(specsPosition).getTimePerGroup() != null) {
            tvGroupPerTime.setVisibility(View.VISIBLE);
            tvGroupPerTime.setText(actionDetail.getSpecs().get(specsPosition).getTimePerGroup() + actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup());
        } else {
            tvGroupPerTime.setVisibility(View.GONE);
        }

        // Missing weight or rest is written back into the spec as 0, so the > 0 weight checks and
        // the copy on confirm never see null.
        if (actionDetail.getSpecs().get(specsPosition).getWeight() == null) {
            actionDetail.getSpecs().get(specsPosition).setWeight(0.0);
            actionDetail.getSpecs().get(specsPosition).setWeightUnit("kg");
        }
        tvWeight.setText(actionDetail.getSpecs().get(specsPosition).getWeight() + actionDetail.getSpecs().get(specsPosition).getWeightUnit());

        if (actionDetail.getSpecs().get(specsPosition).getRestTime() == null) {
            actionDetail.getSpecs().get(specsPosition).setRestTime(0);
        }
        tvRest.setText(actionDetail.getSpecs().get(specsPosition).getRestTime() + "秒");
        setGroupNumUI();
    }

    /**
     * Builds the summary line from the texts already shown in the views, so it must run after
     * initUI has set them. Parts are joined with "/": groups, the chosen per-group value, the
     * weight if above 0, the apparatus if one is selected, and the rest time. Example:
     * "4组/12次/20.0kg/60秒".
     */
    private void setGroupNumUI() {
        StringBuilder builder = new StringBuilder();
        builder.append(tvGroupNum.getText());
        if (tvGroupPerNum.getVisibility() == View.VISIBLE && tvGroupPerTime.getVisibility() == View.VISIBLE) {
            // With both values present, groupNumSelectPos picks which one is highlighted in blue
            // and which one appears in the summary.
            if (groupNumSelectPos == 0) {
                tvGroupPerNum.setTextColor(getResources().getColor(R.color.colorBlue));
                tvGroupPerNum.setBackgroundResource(R.drawable.shape_blue_border_2_2);

                tvGroupPerTime.setTextColor(getResources().getColor(R.color.colorFont15));
                tvGroupPerTime.setBackgroundResource(R.drawable.shape_grey_2);
                builder.append("/" + tvGroupPerNum.getText().toString());
            } else {
                tvGroupPerNum.setTextColor(getResources().getColor(R.color.colorFont15));
                tvGroupPerNum.setBackgroundResource(R.drawable.shape_grey_2);

                tvGroupPerTime.setTextColor(getResources().getColor(R.color.colorBlue));
                tvGroupPerTime.setBackgroundResource(R.drawable.shape_blue_border_2_2);
                builder.append("/" + tvGroupPerTime.getText().toString());
            }
        } else {
            // With only one value present the choice is reset to 0; the visible view then decides
            // which text is used.
            groupNumSelectPos = 0;
            if (tvGroupPerNum.getVisibility() == View.VISIBLE) {
                builder.append("/" + tvGroupPerNum.getText().toString());
            } else {
                builder.append("/" + tvGroupPerTime.getText().toString());
            }
        }
        // For a composited plan action, weight and apparatus are left out of the summary.
        if (trainPlanAction != null) {
            if (!trainPlanAction.isComposited()) {
                if (actionDetail.getSpecs().get(specsPosition).getWeight() > 0)
                    builder.append("/" + tvWeight.getText().toString());
            }
            if (!trainPlanAction.isComposited() && mAdapter.getSelectPos() > 0)
                builder.append("/" + mAdapter.getItem(mAdapter.getSelectPos()));
        } else {
            if (actionDetail.getSpecs().get(specsPosition).getWeight() > 0)
                builder.append("/" + tvWeight.getText().toString());
            if (mAdapter.getSelectPos() > 0)
                builder.append("/" + mAdapter.getItem(mAdapter.getSelectPos()));
        }

        builder.append("/" + tvRest.getText().toString());
        tvActionDetail.setText(builder.toString());

    }

    /**
     * Handles every control wired in initCommonViews. Edits change only the spec; confirm copies
     * the spec to the top-level fields and ends the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm: {
                // Confirm copies the spec onto the ActionDetail's own fields; the per-group count
                // and the timed value are kept mutually exclusive, and the other side is set to
                // null.
                actionDetail.setGroups(
                        actionDetail.getSpecs().get(specsPosition).getGroups());
                // The same rule as setGroupNumUI: with both present, groupNumSelectPos decides,
                // otherwise the visible one wins.
                if (tvGroupPerNum.getVisibility() == View.VISIBLE && tvGroupPerTime.getVisibility() == View.VISIBLE) {
                    if (groupNumSelectPos == 0) {
                        actionDetail.setNumberPerGroup(actionDetail.getSpecs().get(specsPosition).getNumberPerGroup());
                        actionDetail.setTimePerGroup(null);
                        actionDetail.setTimeUnitPerGroup(null);
                    } else {
                        actionDetail.setNumberPerGroup(null);
                        actionDetail.setTimePerGroup(actionDetail.getSpecs().get(specsPosition).getTimePerGroup());
                        actionDetail.setTimeUnitPerGroup(actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup());
                    }
                } else {
                    if (tvGroupPerNum.getVisibility() == View.VISIBLE) {
                        actionDetail.setNumberPerGroup(actionDetail.getSpecs().get(specsPosition).getNumberPerGroup());
                        actionDetail.setTimePerGroup(null);
                        actionDetail.setTimeUnitPerGroup(null);
                    } else {
                        actionDetail.setNumberPerGroup(null);
                        actionDetail.setTimePerGroup(actionDetail.getSpecs().get(specsPosition).getTimePerGroup());
                        actionDetail.setTimeUnitPerGroup(actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup());
                    }
                }
                // Position 0 is the no-apparatus entry, so it clears the apparatus field.
                if ((mAdapter.getSelectPos()) == 0) actionDetail.setApparatus(null);
                else actionDetail.setApparatus(mAdapter.getItem(mAdapter.getSelectPos()));

                actionDetail.setWeight(actionDetail.getSpecs().get(specsPosition).getWeight());
                actionDetail.setWeightUnit(actionDetail.getSpecs().get(specsPosition).getWeightUnit());
                actionDetail.setRestTime(actionDetail.getSpecs().get(specsPosition).getRestTime());
                // Only one receiver gets the result: the callback when set, the EventBus post
                // otherwise.
                if (editActionCallBack != null)
                    editActionCallBack.done(actionDetail);
                else
                    EventBus.getDefault().post(new SelectAction2Event(actionDetail, actionPos));
                back();
                break;
            }
            case R.id.iv_delete:
            case R.id.rl_root:
                back();
                break;
            case R.id.v_group_edit:
                // Moves the wheel to the current group count before showing it; 4 groups selects
                // index 3.
                if (actionDetail.getSpecs().get(specsPosition).getGroups() != null) {
                    pvGroupNumOptions.setSelectOptions(actionDetail.getSpecs().get(specsPosition).getGroups() - 1);
                }
                pvGroupNumOptions.show(view);
                break;
            case R.id.tv_group_per_num:
                groupNumSelectPos = 0;
                setGroupNumUI();
                break;
            case R.id.tv_group_per_time:
                groupNumSelectPos = 1;
                setGroupNumUI();
                break;
            case R.id.v_per_group_edit:
                // Visible views guarantee non-null values here, as set by initUI. Example:
                // timePerGroup 30 with its unit at list index 1 selects (29, 1). An empty unit
                // falls back to index 1.
                if (tvGroupPerNum.getVisibility() == View.VISIBLE && tvGroupPerTime.getVisibility() == View.VISIBLE) {
                    if (groupNumSelectPos == 0) {
                        pvCountOptions.setSelectOptions(actionDetail.getSpecs().get(specsPosition).getNumberPerGroup() - 1, 0);
                    } else {
                        pvCountOptions.setSelectOptions(actionDetail.getSpecs().get(specsPosition).getTimePerGroup() - 1, !TextUtils.isEmpty(actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup()) ? countUnitList.indexOf(actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup()) : 1);
                    }
                } else {
                    if (actionDetail.getSpecs().get(specsPosition).getNumberPerGroup() != null) {
                        pvCountOptions.setSelectOptions(actionDetail.getSpecs().get(specsPosition).getNumberPerGroup() - 1, 0);
                    } else {
                        if (actionDetail.getSpecs().get(specsPosition).getTimePerGroup() != null) {
                            pvCountOptions.setSelectOptions(actionDetail.getSpecs().get(specsPosition).getTimePerGroup() - 1, !TextUtils.isEmpty(actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup()) ? countUnitList.indexOf(actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup()) : 1);
                        }
                    }
                }
                pvCountOptions.show(view);
                break;
            case R.id.v_weight_edit: {
                // The dialog reports weight and unit together; both are stored before the screen
                // re-renders.
                UIHelper.create().getWeightInputCustomDialog(aty, actionDetail.getSpecs().get(specsPosition).getWeight(), null, actionDetail.getSpecs().get(specsPosition).getWeightUnit(), false, new CallBack() {
                    @Override
                    public void weight(double weight, double second, String weightUnit) {
                        super.weight(weight, second, weightUnit);
                        actionDetail.getSpecs().get(specsPosition).setWeight(weight);
                        actionDetail.getSpecs().get(specsPosition).setWeightUnit(weightUnit);
                        initUI();
                    }
                });
                break;
            }
            case R.id.v_rest_edit: {
                // The rest dialog works in whole numbers; the unit is always stored as the literal
                // shown in the rest label.
                UIHelper.create().getIntInputDialog(aty, actionDetail.getSpecs().get(specsPosition).getRestTime(), new CallBack() {
                    @Override
                    public void finish(int rest) {
                        super.finish(rest);
                        actionDetail.getSpecs().get(specsPosition).setRestTime(rest);
                        actionDetail.getSpecs().get(specsPosition).setRestTimeUnit("秒");
                        initUI();
                    }
                });

                break;
            }
        }
    }

    /**
     * Uses the same enter and exit animations that are used when the apparatus screen is opened.
     */
    public void back() {
        finish();
        aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
    }
}
