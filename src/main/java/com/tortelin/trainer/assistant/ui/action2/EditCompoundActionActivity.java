/*
 * Edits a compound training action: a top-level spec (group count, per-group count or time, rest)
 * and, on one tab per sub-action, that sub-action's count and unit, weight and apparatus. The
 * launcher methods put an ActionDetail into the bundle; setRootView binds the views, initData
 * reads the bundle and builds the tabs, and initWidget wires the adapter, pickers and clicks
 * before the first initUI. So initData needs mTabLayout from setRootView, and initWidget needs
 * actionDetail from initData. Every edit writes into actionDetail, either into the spec at
 * specsPosition or into the selected sub-detail, then calls initUI, which redraws the screen and
 * ends in setGroupNumUI's summary line. Confirm flattens the spec into actionDetail and hands it
 * to the static callback or posts it as an event.
 */
package com.tortelin.trainer.assistant.ui.action2;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.tortelin.trainer.assistant.databinding.Action2EditCompoundActionBinding;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.action.ActionDetailSpec;
import com.tortelin.trainer.assistant.domain.action.ActionSubDetail;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.events.action.SelectAction2Event;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditCompoundActionActivity extends BaseActivity {
    private Action2EditCompoundActionBinding binding;
    /**
     * Working object for the whole screen: pickers, dialogs and tab changes all mutate it in
     * place, and confirm delivers it.
     */
    ActionDetail actionDetail;

    TabLayout mTabLayout;
    View vLine;
    TextView tvGroupNum;
    ConstraintLayout clGroupNum;
    TextView tvGroupPerNum;
    TextView tvGroupPerTime;
    ConstraintLayout clGroupPerNum;
    RecyclerView rvApparatus;
    ConstraintLayout clApparatus;
    TextView tvWeight;
    ConstraintLayout clWeight;
    TextView tvRest;
    ConstraintLayout clRestTime;
    ImageView ivPhoto;
    TextView tvActionName;
    TextView tvActionDetail;

    public ImageView ivEditApparatus;
    public SelectActionApparatusAdapter mAdapter;

    /**
     * When true there is no compound tab, so tab index i maps directly to sub-action i (see
     * getActionSubDetail).
     */
    boolean isFromEditAction = false;//是否来自编辑动作

    public TrainPlanAction trainPlanAction;
    /**
     * Index into actionDetail.getSpecs() used for every spec read and write; the plan-action
     * launcher builds exactly one spec, at index 0.
     */
    public int specsPosition;  //specs选择
    /**
     * 0 means the per-group count chip is chosen, 1 the per-group time chip; confirm keeps only
     * the chosen pair and nulls the other.
     */
    public int groupNumSelectPos = 0;//当前的组数情况

    /**
     * Holds "1" to "100", so picker index i stands for the value i + 1.
     */
    public List<String> numList = new ArrayList<>();
    /**
     * Second picker column: index 0 is the count unit, indexes 1 and 2 are time units; picker
     * option2 indexes this list directly.
     */
    public List<String> countUnitList = new ArrayList<>();

    public OptionsPickerView pvGroupNumOptions;
    public OptionsPickerView pvCountOptions;

    /**
     * Sent with SelectAction2Event when no callback is set, so the receiver can tell which action
     * was edited.
     */
    public int actionPos = 0;//动作在容器中的标识
    /**
     * Static, so a caller sets it before launching; onDestroy clears it. When it is null, confirm
     * posts an EventBus event instead.
     */
    public static EditActionCallBack editActionCallBack;

    /**
     * Passes an existing ActionDetail; the bundle keys here must match those read in initData.
     */
    public static void getNewInstance(Activity activity, ActionDetail actionDetail, boolean isFromEditAction) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("actionDetail", actionDetail);
        bundle.putBoolean("isFromEditAction", isFromEditAction);
        ((BaseActivity) activity).showActivity(activity, EditCompoundActionActivity.class, bundle);
    }

    /**
     * Builds a one-spec ActionDetail from a plan action and its group's sub-actions. If
     * trainPlanAction is null, no actionDetail goes into the bundle, and the screen closes at once.
     */
    public static void getNewInstance(Activity activity, TrainPlanAction trainPlanAction, TrainPlanGroup trainPlanGroup, boolean isFromEditAction) {
        Bundle bundle = new Bundle();
        if (trainPlanAction != null) {
            ActionDetail actionDetail = new ActionDetail();
            actionDetail.setId(trainPlanAction.getActionId());
            actionDetail.setName(trainPlanAction.getName());

            ActionDetailSpec specs = new ActionDetailSpec();
            specs.setGroups(trainPlanAction.getGroupCount());
            specs.setRestTime(trainPlanAction.getDoRestTime());
            specs.setTimePerGroup(trainPlanAction.getDoKeepTime());
            specs.setTimeUnitPerGroup(trainPlanAction.getDoKeepTimeUnit());
            specs.setWeight(trainPlanAction.getDoWeight());
            specs.setWeightUnit(trainPlanAction.getDoWeightUnit());
            // Adds the apparatus only when it is non-empty, so otherwise the spec's list stays
            // empty until initWidget inserts "无" at its front.
            if (!TextUtils.isEmpty(trainPlanAction.getApparatus())) specs.getApparatuses().add(trainPlanAction.getApparatus());
            specs.setNumberPerGroup(trainPlanAction.getDoCount());
            // The only spec lands at index 0, which specsPosition reads by default.
            actionDetail.getSpecs().add(specs);
            actionDetail.setApparatus(trainPlanAction.getApparatus());
            // trainPlanGroup is dereferenced here, so it must be non-null whenever trainPlanAction
            // is.
            List<ActionSubDetail> actionSubDetailList = ActionSubDetail.toActionSubDetail(trainPlanGroup.getSubActions());
            actionDetail.setActionSubDetails(actionSubDetailList);
            bundle.putParcelable("actionDetail", actionDetail);

        }
        bundle.putBoolean("isFromEditAction", isFromEditAction);
        ((BaseActivity) activity).showActivity(activity, EditCompoundActionActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        pageTitle = "编辑复合动作";
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // getBoolean yields false when the key is absent.
            isFromEditAction = bundle.getBoolean("isFromEditAction");
            actionDetail = bundle.getParcelable("actionDetail");
        }
        // Opened with no action (the plan-action overload with a null plan action), there is
        // nothing to edit: the screen closes, and initWidget returns before it reads actionDetail.
        if (actionDetail == null) {
            finish();
            return;
        }
        // Tab 0 is the compound tab only in this mode; its presence shifts every sub-action tab by
        // one.
        if (!isFromEditAction){
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText("复合动作");
            mTabLayout.addTab(tab);
        }
        // For example, two sub-actions with isFromEditAction false give tabs [复合动作, 基础动作1, 基础动作2].
        for (int i = 0; i < actionDetail.getActionSubDetails().size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText("基础动作" + (i + 1));
            mTabLayout.addTab(tab);
        }

        // Selected before the listener is attached, so no initUI runs here; initWidget draws the
        // first state.
        TabLayout.Tab tabAt = mTabLayout.getTabAt(0);
        tabAt.select();
        // Every tab switch redraws the whole screen for the newly mapped action; reselecting does
        // nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                initUI();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        if (actionDetail == null) {
            return;
        }

        mAdapter = new SelectActionApparatusAdapter(null);
        rvApparatus.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(aty, R.drawable.shape_line_5));
        rvApparatus.addItemDecoration(itemDecoration);
        rvApparatus.setAdapter(mAdapter);
        // addFooterView assigns ivEditApparatus, so this call must come before the click listener
        // is set on that icon, or the field would still be null.
        mAdapter.addFooterView(addFooterView(), -1, LinearLayout.HORIZONTAL);

        // The summary reads the selected apparatus back from the adapter, so it is refreshed after
        // each tap.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                mAdapter.setSelectPos(pos);
                setGroupNumUI();
            }
        });

        //添加器械
        ivEditApparatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is treated as "no apparatus", matching setGroupNumUI's selectPos > 0
                // check, so null is passed for it and the selected name otherwise.
                ApparatusActivity.getNewInstance(aty, mAdapter.getSelectPos() == 0 ? null : mAdapter.getData().get(mAdapter.getSelectPos()), true);
                aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
                // Set through a static field right after launching; ApparatusActivity calls it
                // when the user picks a name.
                ApparatusActivity.apparatusCallBack = new ApparatusCallBack() {
                    @Override
                    public void selectApparatus(String name) {
                        super.selectApparatus(name);
                        // Only sub-action tabs take an apparatus; on the compound tab the pick is
                        // dropped.
                        ActionSubDetail actionSubDetail = getActionSubDetail();
                        if (actionSubDetail != null) {
                            actionSubDetail.setApparatus(name);
                            mAdapter.setNewData(actionSubDetail.getApparatusList());
                            // getItemCount counts the footer too, so this selects the last data
                            // item: three names plus the footer give 4, and position 2 is chosen.
                            mAdapter.setSelectPos(mAdapter.getItemCount() - 2);
                            setGroupNumUI();
                        }
                    }
                };
            }
        });

        // Both pickers are built here, after actionDetail is known, because the group picker reads
        // the spec's group count for its initial selection.
        initCountOptions();
        initGroupNumOptionsPicker();
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.rlRoot.setOnClickListener(this::onViewClicked);
        binding.vGroupEdit.getRoot().setOnClickListener(this::onViewClicked);
        binding.vPerGroupEdit.getRoot().setOnClickListener(this::onViewClicked);
        binding.vWeightEdit.getRoot().setOnClickListener(this::onViewClicked);
        binding.vRestEdit.getRoot().setOnClickListener(this::onViewClicked);
        tvGroupPerNum.setOnClickListener(this::onViewClicked);
        tvGroupPerTime.setOnClickListener(this::onViewClicked);
        // Puts the "无" placeholder at position 0 of the spec's list, so position 0 means no
        // apparatus; the list in actionDetail keeps this entry when it is delivered.
        actionDetail.getSpecs().get(specsPosition).getApparatuses().add(0, "无");
        mAdapter.setNewData(actionDetail.getSpecs().get(specsPosition).getApparatuses());
        if (!TextUtils.isEmpty(actionDetail.getApparatus())) {
            // indexOf gives -1 when the stored apparatus is not in the list.
            mAdapter.setSelectPos(mAdapter.getData().indexOf(actionDetail.getApparatus()));
        }
        // On a sub-action tab this first draw replaces the adapter data with that sub-action's own
        // list.
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static field stops a later launch from calling back into this closed
        // screen.
        editActionCallBack = null;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the background closes without delivering anything, though edits already made
            // remain in actionDetail.
            case R.id.rl_root:
                back();
                break;
            case R.id.tv_confirm:
                // Copies the spec into the top-level fields. For example, with groupNumSelectPos 1
                // and a spec time of 30 "秒", numberPerGroup becomes null and timePerGroup 30.
                actionDetail.setGroups(actionDetail.getSpecs().get(specsPosition).getGroups());
                if (groupNumSelectPos == 0) { // 选中每组次数
                    actionDetail.setNumberPerGroup(actionDetail.getSpecs().get(specsPosition).getNumberPerGroup());
                    actionDetail.setTimePerGroup(null);
                    actionDetail.setTimeUnitPerGroup(null);
                } else {
                    actionDetail.setNumberPerGroup(null);
                    actionDetail.setTimePerGroup(actionDetail.getSpecs().get(specsPosition).getTimePerGroup());
                    actionDetail.setTimeUnitPerGroup(actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup());
                }
                actionDetail.setRestTime(actionDetail.getSpecs().get(specsPosition).getRestTime());
                // A set callback takes priority; the event is only a fallback.
                if (editActionCallBack != null) {
                    editActionCallBack.done(actionDetail);
                } else {
                    EventBus.getDefault().post(new SelectAction2Event(actionDetail, actionPos));
                }
                back();
                break;
            case R.id.tv_group_per_num:
                // Choosing a chip only changes the highlight and the summary; no value is edited.
                groupNumSelectPos = 0;
                setGroupNumUI();
                break;
            case R.id.tv_group_per_time:
                groupNumSelectPos = 1;
                setGroupNumUI();
                break;
            case R.id.v_group_edit://组数选择
                // Picker index is groups - 1, so 3 groups preselect index 2.
                if (actionDetail.getSpecs().get(specsPosition).getGroups() != null){
                    pvGroupNumOptions.setSelectOptions(actionDetail.getSpecs().get(specsPosition).getGroups() - 1);
                }
                pvGroupNumOptions.show(view);
                break;
            case R.id.v_per_group_edit://每组次数
                ActionSubDetail actionSubDetail = getActionSubDetail();
                if (actionSubDetail != null) {
                    // Preselects number - 1 and the unit's index; indexOf gives -1 for a unit not
                    // in countUnitList.
                    pvCountOptions.setSelectOptions(actionSubDetail.getNumber() - 1, countUnitList.indexOf(actionSubDetail.getNumberUnit()));
                } else {
                    // With both chips visible, the picker opens on the chosen one; an empty time
                    // unit falls back to index 1 ("秒").
                    if (tvGroupPerNum.getVisibility() == View.VISIBLE && tvGroupPerTime.getVisibility() == View.VISIBLE){
                        if (groupNumSelectPos == 0){
                            pvCountOptions.setSelectOptions(actionDetail.getSpecs().get(specsPosition).getNumberPerGroup() - 1, 0);
                        }else {
                            pvCountOptions.setSelectOptions(actionDetail.getSpecs().get(specsPosition).getTimePerGroup() - 1,
                                    TextUtils.isEmpty(actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup()) ? 1 : countUnitList.indexOf(actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup()));
                        }
                    }else {
                        // With one or no chips visible, it opens on whichever value is set, count
                        // first.
                        if (actionDetail.getSpecs().get(specsPosition).getNumberPerGroup() != null){
                            pvCountOptions.setSelectOptions(actionDetail.getSpecs().get(specsPosition).getNumberPerGroup() - 1, 0);
                        }else if (actionDetail.getSpecs().get(specsPosition).getTimePerGroup() != null){
                            pvCountOptions.setSelectOptions(actionDetail.getSpecs().get(specsPosition).getTimePerGroup() - 1,
                                    TextUtils.isEmpty(actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup()) ? 1 : countUnitList.indexOf(actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup()));
                        }
                    }
                }
                pvCountOptions.show(view);
                break;
            case R.id.v_weight_edit://重量
                // The weight row shows only on sub-action tabs, so a sub-detail exists here; the
                // callback fetches it again for the tab current when the dialog returns.
                actionSubDetail = getActionSubDetail();
                UIHelper.create().getWeightInputCustomDialog(aty, actionSubDetail.getWeight(), null, actionSubDetail.getWeightUnit(), false, new CallBack() {
                    @Override
                    public void weight(double value, double assistValue, String unit) {
                        super.weight(value, assistValue, unit);
                        ActionSubDetail actionSubDetail = getActionSubDetail();
                        if (actionSubDetail != null) {
                            actionSubDetail.setWeight(value);
                            actionSubDetail.setWeightUnit(unit);
                            initUI();
                        }
                    }
                });
                break;
            case R.id.v_rest_edit://休息时间
                // Rest time is an integer stored with the unit "秒", matching the "秒" suffix initUI
                // shows.
                UIHelper.create().getIntInputDialog(aty, actionDetail.getSpecs().get(specsPosition).getRestTime(), new CallBack() {//初始化数据
                    @Override
                    public void finish(int restTime) {
                        super.finish(restTime);
                        actionDetail.getSpecs().get(specsPosition).setRestTime(restTime);
                        actionDetail.getSpecs().get(specsPosition).setRestTimeUnit("秒");
                        initUI();
                    }
                });

                break;
        }
    }

    /**
     * Maps the selected tab to a sub-action. Not from edit action: tab 0 gives null (the compound
     * tab) and tab 2 gives sub-action 1. From edit action: tab 0 gives sub-action 0.
     */
    public ActionSubDetail getActionSubDetail() {
        return isFromEditAction ? actionDetail.getActionSubDetails().get(mTabLayout.getSelectedTabPosition()) :
                (mTabLayout.getSelectedTabPosition() != 0 ?
                        actionDetail.getActionSubDetails().get(mTabLayout.getSelectedTabPosition() - 1) : null);
    }

    public View addFooterView() {//添加器械选项
        // Inflated without a parent because the adapter attaches it as a horizontal footer.
        View inflate = LayoutInflater.from(aty).inflate(R.layout.action2_edit_item, null, false);
        ivEditApparatus = inflate.findViewById(R.id.iv);
        return inflate;
    }

    /**
     * Two layouts share one set of views: a sub-action shows weight and apparatus, while the
     * compound action shows group count and rest.
     */
    private void initUI() {
        ActionSubDetail actionSubDetail = getActionSubDetail();
        if (actionSubDetail != null) {//基础动作
            ImageUtils.loadThumbnailUrl(actionSubDetail.getPhotoUrl(), ivPhoto, R.mipmap.ic_default_photo, true);
            clWeight.setVisibility(View.VISIBLE);
            clApparatus.setVisibility(View.VISIBLE);
            clRestTime.setVisibility(View.GONE);
            clGroupNum.setVisibility(View.GONE);
            tvActionName.setText(actionSubDetail.getName());
            // getNumberUnit is compared with equals, so it must be non-null; "次" shows the count
            // chip and any other unit the time chip, and only one of them is ever visible here.
            if (actionSubDetail.getNumberUnit().equals("次")) {
                tvGroupPerNum.setVisibility(View.VISIBLE);
                tvGroupPerTime.setVisibility(View.GONE);
                tvGroupPerNum.setText(actionSubDetail.getNumber() + actionSubDetail.getNumberUnit());
            } else {
                tvGroupPerNum.setVisibility(View.GONE);
                tvGroupPerTime.setVisibility(View.VISIBLE);
                tvGroupPerTime.setText(actionSubDetail.getNumber() + actionSubDetail.getNumberUnit());
            }
            // A missing weight is written back as 0.0 kg, so setGroupNumUI can unbox getWeight()
            // and the label never shows null.
            if (actionSubDetail.getWeight() == null) {
                actionSubDetail.setWeight(0.0);
                actionSubDetail.setWeightUnit("kg");
            }
            tvWeight.setText(actionSubDetail.getWeight() + actionSubDetail.getWeightUnit());
            // Reloads the adapter from this sub-action's list and selects its stored apparatus by
            // name.
            mAdapter.setNewData(actionSubDetail.getApparatusList());
            mAdapter.setSelectPos(actionSubDetail.getApparatus());
            setGroupNumUI();
        } else {
            ImageUtils.loadThumbnailUrl(actionDetail.getPhotoUrl(), ivPhoto, R.mipmap.ic_default_photo, true);
            clWeight.setVisibility(View.GONE);
            clApparatus.setVisibility(View.GONE);
            clRestTime.setVisibility(View.VISIBLE);
            clGroupNum.setVisibility(View.VISIBLE);
            tvActionName.setText(actionDetail.getName());

            tvGroupNum.setText(actionDetail.getSpecs().get(specsPosition).getGroups() + "组");

            // Each chip shows when its value is set, so both can show when count and time are both
            // present.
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

            // A missing rest time is written back as 0 so the label and summary show "0秒".
            if (actionDetail.getSpecs().get(specsPosition).getRestTime() == null) {
                actionDetail.getSpecs().get(specsPosition).setRestTime(0);
            }
            tvRest.setText(actionDetail.getSpecs().get(specsPosition).getRestTime() + "秒");

            setGroupNumUI();
        }
    }
    public void getActionDetailPhoto() {
    }
    /**
     * Builds the summary line from values initUI has already put into the text views, so it must
     * run after they are set. Compound example: "3组/12次/组间休息60秒".
     */
    private void setGroupNumUI() {
        StringBuilder sb = new StringBuilder();
        ActionSubDetail actionSubDetail = getActionSubDetail();
        if (actionSubDetail != null) {
            sb.append(actionSubDetail.getNumber() + actionSubDetail.getNumberUnit());
            // Position 0 is the no-apparatus entry and is left out of the summary; for example,
            // count 12 "次" with a named apparatus and 10.0 kg reads "12次/name (10.0kg)".
            if (mAdapter.getSelectPos() > 0) {
                sb.append("/" + mAdapter.getItem(mAdapter.getSelectPos()));
            }
            if (actionSubDetail.getWeight() > 0) {
                // Uses tvWeight's text, which initUI sets before it calls this method.
                sb.append(" (" + tvWeight.getText().toString() + ")");
            }
            tvActionDetail.setText(sb.toString());
        } else {
            sb.append(tvGroupNum.getText());
            if (tvGroupPerNum.getVisibility() == View.VISIBLE && tvGroupPerTime.getVisibility() == View.VISIBLE) {
                // The chosen chip gets the blue border and its value goes into the summary; the
                // other one is greyed.
                if (groupNumSelectPos == 0) {
                    tvGroupPerNum.setTextColor(getResources().getColor(R.color.colorBlue));
                    tvGroupPerNum.setBackgroundResource(R.drawable.shape_blue_border_2_2);
                    tvGroupPerTime.setTextColor(getResources().getColor(R.color.colorFont15));
                    tvGroupPerTime.setBackgroundResource(R.drawable.shape_grey_2);
                    sb.append("/" + tvGroupPerNum.getText().toString());
                } else {
                    tvGroupPerNum.setTextColor(getResources().getColor(R.color.colorFont15));
                    tvGroupPerNum.setBackgroundResource(R.drawable.shape_grey_2);
                    tvGroupPerTime.setTextColor(getResources().getColor(R.color.colorBlue));
                    tvGroupPerTime.setBackgroundResource(R.drawable.shape_blue_border_2_2);
                    sb.append("/" + tvGroupPerTime.getText().toString());
                }
            } else {
                // With only one chip visible, there is nothing to choose, so the selection resets
                // to the visible one.
                groupNumSelectPos = tvGroupPerNum.getVisibility() == View.VISIBLE ? 0 : 1;
                if (tvGroupPerNum.getVisibility() == View.VISIBLE) {
                    sb.append("/" + tvGroupPerNum.getText().toString());
                } else {
                    sb.append("/" + tvGroupPerTime.getText().toString());
                }
            }
            sb.append("/组间休息" + tvRest.getText().toString());
            tvActionDetail.setText(sb.toString());
        }
    }

    @Override
    public void setRootView() {
        // The binding is inflated here and its views are cached in fields that later methods use.
        binding = Action2EditCompoundActionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // MATCH_PARENT for both width and height, so the window fills the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mTabLayout = binding.tl;
        vLine = binding.vLine;
        tvGroupNum = binding.tvGroupNum;
        clGroupNum = binding.clGroupNum;
        tvGroupPerNum = binding.tvGroupPerNum;
        tvGroupPerTime = binding.tvGroupPerTime;
        clGroupPerNum = binding.clGroupPerNum;
        rvApparatus = binding.rvApparatus;
        clApparatus = binding.clApparatus;
        tvWeight = binding.tvWeight;
        clWeight = binding.clWeight;
        tvRest = binding.tvRest;
        clRestTime = binding.clRestTime;
        ivPhoto = binding.ivPhoto;
        tvActionName = binding.tvActionName;
        tvActionDetail = binding.tvActionDetail;
    }

    private void initCountOptions() {//初始化次数选择器
        // Filled once; the group picker checks the same list so it is not filled twice.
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

        // Applies a count pick. A sub-action stores number and unit as given; the compound spec
        // treats unit index 0 as a count and anything else as a time. For example, options1 29 and
        // options2 1 set timePerGroup 30 with "秒" and select the time chip, and the other field is
        // left as it was.
        pvCountOptions = new OptionsPickerBuilder(aty, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                ActionSubDetail actionSubDetail = getActionSubDetail();
                if (actionSubDetail != null) {
                    actionSubDetail.setNumber(options1 + 1);
                    actionSubDetail.setNumberUnit(countUnitList.get(options2));
                } else {
                    if (options2 == 0) {
                        groupNumSelectPos = 0;
                        actionDetail.getSpecs().get(specsPosition).setNumberPerGroup(options1 + 1);
                    } else {
                        groupNumSelectPos = 1;
                        actionDetail.getSpecs().get(specsPosition).setTimePerGroup(options1 + 1);
                        actionDetail.getSpecs().get(specsPosition).setTimeUnitPerGroup(countUnitList.get(options2));
                    }
                }
                initUI();
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText(R.string.peer_num);
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The custom layout's finish button calls returnData, which delivers the
                        // current selection to the listener above, and then closes the picker.
                        pvCountOptions.returnData();
                        pvCountOptions.dismiss();
                    }
                });
            }
        }).build();
        // setNPicker makes the number and unit columns independent, so any count can pair with any
        // unit.
        pvCountOptions.setNPicker(numList, countUnitList, null);
    }

    /**
     * Shares numList with the count picker, so group counts run from 1 to 100.
     */
    private void initGroupNumOptionsPicker() {
        if (numList.size() == 0) {
            for (int i = 0; i < 100; i++) {
                numList.add(i + 1 + "");
            }
        }
        pvGroupNumOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Index options1 maps to options1 + 1 groups.
                actionDetail.getSpecs().get(specsPosition).setGroups(options1 + 1);
                initUI();
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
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
        // Preselects groups - 1 when a count is set and non-zero; otherwise index 5, which is 6
        // groups.
        if (actionDetail != null && actionDetail.getSpecs().get(specsPosition).getGroups() != null && actionDetail.getSpecs().get(specsPosition).getGroups() != 0){
            pvGroupNumOptions.setSelectOptions(actionDetail.getSpecs().get(specsPosition).getGroups() - 1);
        }else {
            pvGroupNumOptions.setSelectOptions(5);
        }
    }

    public void back() {
        // Closes with the same dialog animations used when this screen was opened from the
        // apparatus icon.
        finish();
        aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
    }
}
