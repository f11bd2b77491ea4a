/*
 * Lets the user enter a lifted weight and a rep count from 1 to 12, estimates a one-rep max from
 * them, and shows the estimate with a per-rep table and a collapsible hint list. The shared
 * traineeOneRepMax holds the weight, unit, count and computed estimate. The weight dialog and the
 * count picker each write into it, then call setRepMax to redraw the large estimate text and push
 * the same value to the table adapter. Confirm checks that both inputs are set, then hands the
 * object and the trainee to SaveOneRepMaxActivity.
 */
package com.tortelin.trainer.assistant.ui.orm;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.orm.OrmRepListAdapter;
import com.tortelin.trainer.assistant.adapter.physical.PhysicalHintAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.OrmAddBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.orm.TraineeOneRepMax;
import com.tortelin.trainer.assistant.domain.physical.PhysicalHint;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class AddOneRepMaxActivity extends BaseActivity {

    /**
     * Single source of truth for the form: the weight, unit and count set by the input callbacks,
     * plus the estimate written by setRepMax.
     */
    TraineeOneRepMax traineeOneRepMax = new TraineeOneRepMax();
    public PhysicalHintAdapter mHintAdapter;
    public List<PhysicalHint> hints = new ArrayList<>();
    /**
     * Natural height of the hint list, measured once in the global layout callback; stays 0 until
     * that first layout pass runs.
     */
    public int rvListHeight = 0;
    public SwitchAnimationUtil switchAnimationUtil;
    OrmRepListAdapter ormRepListAdapter;
    ClubTraineeInfo clubTraineeInfo;
    private OrmAddBinding binding;

    /**
     * Stores the trainee under the "clubTraineeInfo" key, which initData reads back when the
     * activity starts.
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo cti) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", cti);
        ((BaseActivity) aty).showActivity(aty, AddOneRepMaxActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        binding = OrmAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // When there are no extras, clubTraineeInfo stays null and is passed on as null at
            // confirm.
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
        }
    }

    /**
     * Builds the rep-count picker; picker index options1 maps to count options1 + 1, so index 4
     * stores and shows 5 reps.
     */
    private void initCountOptions() {
        // The size check keeps repeated calls from appending a second run of "1".."12" to numList.
        if (numList.size() == 0) {
            for (int i = 0; i < 12; i++) {
                numList.add(i + 1 + "");
            }
        }
        pvCountOptions = new OptionsPickerBuilder(aty, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                traineeOneRepMax.setGroupCount(options1 + 1);
                binding.tvRightVal.setText((options1 + 1) + "");
                // Recomputes right away so the estimate follows the newly chosen count.
                setRepMax();
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("次数");
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                //完成按钮
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData fires the onOptionsSelect callback above with the current
                        // wheel position, so tapping the finish button is what commits the count.
                        pvCountOptions.returnData();
                        pvCountOptions.dismiss();
                    }
                });
            }
        }).build();
        pvCountOptions.setNPicker(numList, null, null);

    }

    private void initHint() {
        hints.add(new PhysicalHint(true, "什么是One Rep Max"));
        hints.add(new PhysicalHint("One Rep Max是指只能进行一次特定运动的重量，它是力量的一个很好的指标，在某些情况下，它是健康水平。但是，执行一次最大值可能很危险。建议初学者可以通过进行3到5次最大测试来估计他们的1RM，经验丰富的举重运动员可以进行真正的1RM测试。"));
        hints.add(new PhysicalHint(true, "根据NSCA，建议按照以下方法进行测试"));
        hints.add(new PhysicalHint("用大约一半的估计最大值执行5-10次重复"));
        hints.add(new PhysicalHint("休息1分钟"));
        hints.add(new PhysicalHint("加10-20磅（下半身）或30-40磅（上半身）"));
        hints.add(new PhysicalHint("执行3-5次重复"));
        hints.add(new PhysicalHint("休息2分钟"));
        hints.add(new PhysicalHint("重复步骤3并执行2-3次重复"));
        hints.add(new PhysicalHint("休息2-4分钟"));
        hints.add(new PhysicalHint("重复步骤3并尝试最多1次重复"));
        hints.add(new PhysicalHint("如果成功，休息2-4分钟并重复步骤8"));
        hints.add(new PhysicalHint("如果失败，休息2-4分钟，减去5-10磅（下半身）或15-20磅（上半身）并尝试最大值"));
        hints.add(new PhysicalHint("继续，直到找到最大值"));
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left_val:
                UIHelper.create().getWeightInputDialog(aty, traineeOneRepMax.getWeight(), null, traineeOneRepMax.getWeightUnit(),
                        true, false, false, new CallBack() {
                            @Override
                            public void weight(double weight, double perHand, String unit) {
                                super.weight(weight, perHand, unit);
                                traineeOneRepMax.setWeight(weight);
                                traineeOneRepMax.setWeightUnit(unit);
                                binding.tvLeftVal.setText(Utils.doubleSubZeroAndDot(weight) + unit);
                                setRepMax();
                            }
                        });
                break;
            case R.id.tv_right_val:
                // Pre-selects the wheel at the stored count minus one, or at the first entry
                // (count 1) when no count has been chosen yet.
                pvCountOptions.setSelectOptions(traineeOneRepMax.getGroupCount() == null ? 0 : traineeOneRepMax.getGroupCount() - 1);
                pvCountOptions.show();
                break;
            case R.id.tv_confirm:
                // A weight of 0 counts as not entered, so the user cannot confirm until the dialog
                // has set a nonzero weight.
                if (traineeOneRepMax.getWeight() == 0) {
                    ViewInject.toastError("请选择重量");
                    return;
                }
                if (traineeOneRepMax.getGroupCount() == null) {
                    ViewInject.toastError("请选择次数");
                    return;
                }
                SaveOneRepMaxActivity.getNewInstance(aty, traineeOneRepMax, clubTraineeInfo);
                break;
        }

    }

    private List<String> numList = new ArrayList<>();//1-12
    private OptionsPickerView pvCountOptions;

    /**
     * Refreshes the displayed estimate; with count 5, Utils.getOrmWeight is given the weight and
     * 5, and its result is truncated by the int cast (97.8 would be stored as 97).
     */
    private void setRepMax() {
        // Only recomputes when both inputs are present; otherwise the previous repMax is kept, and
        // a null repMax is shown as 0.
        if (traineeOneRepMax.getWeight() != 0 && traineeOneRepMax.getGroupCount() != null) {
            Utils.getOrmWeight(traineeOneRepMax.getWeight(), traineeOneRepMax.getGroupCount());
            traineeOneRepMax.setRepMax((int) Utils.getOrmWeight(traineeOneRepMax.getWeight(), traineeOneRepMax.getGroupCount()));
        }
        // The estimate is drawn as a small prefix, a large number in the bundled condensed font,
        // and the unit, with "kg" used when no unit has been set yet.
        binding.tvEstimate.setText(new SpanUtils()
                .append("预估 ").setFontSize(16, true)
                .append((traineeOneRepMax.getRepMax() == null ? 0 : traineeOneRepMax.getRepMax()) + "").setFontSize(100, true)
                .setTypeface(Typeface.createFromAsset(aty.getAssets(), "DIN_Condensed_Bold.ttf"))
                .append(" " + (TextUtils.isEmpty(traineeOneRepMax.getWeightUnit()) ? "kg" : traineeOneRepMax.getWeightUnit())).setFontSize(16, true)
                .create()
        );

        // Gives the table the same estimate and unit fallbacks as the text above, so both views
        // stay in step.
        ormRepListAdapter.setRepMax(traineeOneRepMax.getRepMax() != null ? traineeOneRepMax.getRepMax() : 0
                , !TextUtils.isEmpty(traineeOneRepMax.getWeightUnit()) ? traineeOneRepMax.getWeightUnit() : "kg"
        );
    }

    @Override
    public void initWidget() {
        super.initWidget();
        CustomToolBar toolbar = binding.toolbar;
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(R.string.one_rep_max);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aty.finish();
            }
        });
        pageTitle = toolbar.getToolbar().getTitle().toString();
        toolbar.setMenu(R.menu.hint_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // A height of 0 means the hint list is collapsed, so the menu item expands it to
                // the measured height; otherwise it collapses it back to 0.
                if (binding.rvHint.getHeight() == 0) {
                    //展开
                    switchAnimationUtil.startExpandAnimator(binding.rvHint, 0, rvListHeight);
                } else {
                    //隐藏
                    switchAnimationUtil.startExpandAnimator(binding.rvHint, rvListHeight, 0);
                }
                return false;
            }
        });
        // 记录下rv的高度
        binding.rvHint.setVisibility(View.VISIBLE);
        // The list starts visible so it can be laid out at full height; the callback records that
        // height and then collapses the list to 0.
        binding.rvHint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {//rv 内容加载完成之后的回调
            @Override
            public void onGlobalLayout() {
                // Removed first so the height is captured only once; otherwise the layout pass
                // after collapsing would overwrite rvListHeight with 0.
                binding.rvHint.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                rvListHeight = binding.rvHint.getHeight();//获取高度
                // Runs on a later layout pass, after initWidget has assigned switchAnimationUtil
                // below.
                switchAnimationUtil.startExpandAnimator(binding.rvHint, 0, 0);
            }
        });

        switchAnimationUtil = new SwitchAnimationUtil(aty);
        initHint();
        mHintAdapter = new PhysicalHintAdapter(hints);
        binding.rvHint.setLayoutManager(new LinearLayoutManager(aty));
        binding.rvHint.setAdapter(mHintAdapter);
        binding.rvHint.setHasFixedSize(true);
        // The table starts empty and is then filled with the rows from its own initData.
        ormRepListAdapter = new OrmRepListAdapter(null);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(ormRepListAdapter);
        binding.rvList.setHasFixedSize(true);
        binding.rvList.setNestedScrollingEnabled(false);
        ormRepListAdapter.setNewData(ormRepListAdapter.initData());
        // Must run after ormRepListAdapter exists, because setRepMax writes to it; on this first
        // call it shows 0 and "kg".
        setRepMax();
        // The picker is built before the click listeners below are attached, because the count
        // view's click handler uses pvCountOptions.
        initCountOptions();
        binding.tvLeftVal.setOnClickListener(this::onViewClicked);
        binding.tvRightVal.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
    }

}
