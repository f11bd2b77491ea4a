/*
 * Records a trainee's single-leg balance time for the left and right legs, either by running a
 * timer or by choosing 1 to 300 seconds on a wheel picker. Results go into the shared
 * physical-check object as balanceSeconds and rightBalanceSeconds. onCreateView binds the views
 * and then calls initData, which sets up the toolbar, timer, picker and range bar. Every tap goes
 * through onViewClicked. isSelectLeft marks the highlighted leg that receives timed results, and
 * isLeft tells the picker callback which leg it is editing. Confirm posts a
 * PhysicalCheckUpdateEvent with the check, then either finishes the host activity when
 * PhysicalFitnessTestActivity is on the stack or pops this fragment.
 */
package com.tortelin.trainer.assistant.ui.physicalFitness;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseHintFragment;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.databinding.PhysicalFitnessBalanceBinding;
import com.tortelin.trainer.assistant.domain.physical.ClubTraineePhysicalCheck;
import com.tortelin.trainer.assistant.domain.physical.PhysicalHint;
import com.tortelin.trainer.assistant.events.physical.PhysicalCheckUpdateEvent;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.widget.TextViewTimer;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.RangeBarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BalanceFragment extends BaseHintFragment {
    /**
     * Created in initData for each view and cancelled in onDestroyView.
     */
    TextViewTimer textViewTimer;
    /**
     * Set just before the picker is shown, so onOptionsSelect writes to the leg that opened it and
     * not to whichever row is highlighted later.
     */
    boolean isLeft = true;
    /**
     * The highlighted leg. A first tap on the other leg's value only switches the highlight, and a
     * tap on the already highlighted value opens the picker.
     */
    boolean isSelectLeft = true;
    private OptionsPickerView pvCountOptions;
    private List<String> numList = new ArrayList<>();

    private PhysicalFitnessBalanceBinding binding; // This property is only valid between onCreateView and
    // onDestroyView.
    private TextView tvConfirm;
    private TextView tvTime;
    private TextView tvStart;
    private TextView tvVal;
    private TextView tvRightVal;
    private LinearLayout llLeft;
    private LinearLayout llRight;
    private RangeBarView rbvBalanceTest;
    /**
     * True while the timer runs. tv_start toggles it, and it picks the branch in onViewClicked.
     */
    private boolean start;

    /**
     * Fills numList with "1" to "300" only once, so a second call does not duplicate entries, then
     * builds the picker. Wheel index i means i + 1 seconds; for example choosing "45" gives
     * options1 44, and 45 is stored.
     */
    private void initCountOptions() {
        if (numList.size() == 0) {
            for (int i = 0; i < 300; i++) {
                numList.add("" + (i + 1));
            }
        }


        pvCountOptions = new OptionsPickerBuilder(KJActivityStack.create().topActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // isLeft was set by the click that opened the picker, so the value goes to that
                // leg's field and label.
                if (isLeft) {
                    clubTraineePhysicalCheck.setBalanceSeconds(options1 + 1);
                    tvVal.setText((options1 + 1) + "秒");
                } else {
                    clubTraineePhysicalCheck.setRightBalanceSeconds(options1 + 1);
                    tvRightVal.setText((options1 + 1) + "秒");
                }
                // Shows confirm again, since a value now exists to submit.
                tvConfirm.setVisibility(View.VISIBLE);
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                ((TextView) v.findViewById(R.id.tv_title)).setText(R.string.test_val);
                v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData delivers the current wheel position to onOptionsSelect before
                        // the dialog closes. This custom finish button is the layout's way to
                        // commit a choice.
                        pvCountOptions.returnData();
                        pvCountOptions.dismiss();
                    }
                });
            }
        }).build();
        pvCountOptions.setNPicker(numList, null, null);
        // With no left value yet, index 29 shows 30 seconds. Otherwise the stored value minus one
        // is used, e.g. 12 seconds selects index 11. onViewClicked sets this again before each
        // show, for the correct leg.
        pvCountOptions.setSelectOptions(clubTraineePhysicalCheck.getBalanceSeconds() == null ? 29 : clubTraineePhysicalCheck.getBalanceSeconds() - 1);
    }


    /**
     * Puts the check object in the arguments under the "clubTraineePhysicalCheck" key.
     */
    public static BalanceFragment newInstance(ClubTraineePhysicalCheck clubTraineePhysicalCheck) {
        Bundle args = new Bundle();
        args.putParcelable("clubTraineePhysicalCheck", clubTraineePhysicalCheck);
        BalanceFragment f = new BalanceFragment();
        f.setArguments(args);
        return f;
    }


    @Override
    public void initData() {
        super.initData();

        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(v -> {

            // Back finishes the whole host activity when PhysicalFitnessTestActivity is on the
            // stack, and otherwise only pops this fragment, matching what confirm does.
            if (KJActivityStack.create().findActivity(PhysicalFitnessTestActivity.class) != null) {
                _mActivity.finish();
            } else {
                pop();
            }
        });

        toolbar.getToolbar().setTitle(_mActivity.getString(R.string.balance_test));

        pageTitle = toolbar.getToolbar().getTitle().toString();
        setMenu();
        url = Constants.PHYSICAL_BALANCE;
        Utils.setDinCondensedBoldTypeface(_mActivity, tvTime);
        // One timer per created view. onViewClicked resets it to zero and restarts it on each
        // start press.
        this.textViewTimer = new TextViewTimer(tvTime, 1000 * 1000, 1000, false, TextViewTimer.HourFormat);
        initCountOptions();
        rbvBalanceTest.hiddenVal();
        rbvBalanceTest.setVal2("", 0, 120, 0, "s", 60);
    }


    @Override
    public void initHint() {
        super.initHint();


        hints.add(new PhysicalHint(true, "注意事项"));
        hints.add(new PhysicalHint("确保客户能够单腿站立的情况下，闭眼"));
        hints.add(new PhysicalHint("另一侧腿不能触碰支撑腿，非支撑腿大腿与地面平行，躯干保持正直，计时开始"));
        hints.add(new PhysicalHint("如身体晃动超过30度，或者非支撑腿落地，测试即结束"));
        hints.add(new PhysicalHint(true, "测试值"));
        hints.add(new PhysicalHint("有效站立时长记为测试值"));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PhysicalFitnessBalanceBinding.inflate(inflater, container, false);

        tvConfirm = binding.tvConfirm;
        tvTime = binding.tvTime;
        tvStart = binding.tvStart;
        tvVal = binding.tvVal;
        tvRightVal = binding.tvRightVal;
        llLeft = binding.llLeft;
        llRight = binding.llRight;
        rbvBalanceTest = binding.rbvBalanceTest;

        bindView(binding.getRoot());

        // Called only after bindView and the field assignments above, because initData uses
        // tvTime, rbvBalanceTest and the toolbar.
        initData();
        binding.tvVal.setOnClickListener(this::onViewClicked);
        binding.tvStart.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.tvRightVal.setOnClickListener(this::onViewClicked);
        binding.llLeft.setOnClickListener(this::onViewClicked);
        binding.llRight.setOnClickListener(this::onViewClicked);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer so it no longer updates tvTime after the view is gone.
        textViewTimer.cancel();
        binding = null;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_val:
                // A second tap on the highlighted left value opens the picker preset to the stored
                // left seconds, or 30 if none. A tap while the right leg is highlighted only moves
                // the highlight to the left.
                if (isSelectLeft) {
                    isLeft = true;
                    pvCountOptions.setSelectOptions(clubTraineePhysicalCheck.getBalanceSeconds() != null ? clubTraineePhysicalCheck.getBalanceSeconds() - 1 : 29);
                    pvCountOptions.show();
                } else {
                    isSelectLeft = true;
                    llRight.setBackgroundResource(R.color.colorTransparent);
                    llLeft.setBackgroundResource(R.color.color6);
                }
                break;
            case R.id.tv_start:
                // Second press: stops the timer and stores its current seconds for the highlighted
                // leg, overwriting any value picked earlier. It also shows confirm again.
                if (start) {
                    start = false;
                    textViewTimer.cancel();
                    tvConfirm.setVisibility(View.VISIBLE);
                    if (isSelectLeft) {
                        tvVal.setText(textViewTimer.getCurrentSecs() + "秒");
                        clubTraineePhysicalCheck.setBalanceSeconds(textViewTimer.getCurrentSecs());
                    } else {
                        tvRightVal.setText(textViewTimer.getCurrentSecs() + "秒");
                        clubTraineePhysicalCheck.setRightBalanceSeconds(textViewTimer.getCurrentSecs());
                    }
                    tvStart.setText("启动");
                    tvStart.setBackgroundResource(R.mipmap.ic_blue_circle_4);
                } else {
                    // First press: resets the display and counter to zero and hides confirm, so a
                    // run cannot be submitted while the timer is going.
                    start = true;
                    tvTime.setText("00:00");
                    textViewTimer.setCurrentSecs(0);
                    textViewTimer.start();
                    tvConfirm.setVisibility(View.GONE);
                    tvStart.setText("完成");
                }

                break;
            case R.id.tv_confirm:
                // One recorded leg is enough to submit, and a missing side stays null in the
                // posted check.
                if (clubTraineePhysicalCheck.getBalanceSeconds() != null || clubTraineePhysicalCheck.getRightBalanceSeconds() != null) {

                    EventBus.getDefault().post(new PhysicalCheckUpdateEvent(clubTraineePhysicalCheck));

                    if (KJActivityStack.create().findActivity(PhysicalFitnessTestActivity.class) != null) {
                        _mActivity.finish();
                    } else {
                        pop();
                    }
                } else {
                    ViewInject.toastError("请选择时间");
                }
                break;
            case R.id.tv_right_val:
                // Mirrors the tv_val case for the right leg: a first tap moves the highlight, and
                // a second tap opens the picker preset to the right value, or 30 if none.
                if (isSelectLeft) {
                    isSelectLeft = false;
                    llRight.setBackgroundResource(R.color.color6);
                    llLeft.setBackgroundResource(R.color.colorTransparent);
                } else {
                    isLeft = false;
                    pvCountOptions.setSelectOptions(clubTraineePhysicalCheck.getRightBalanceSeconds() != null ? clubTraineePhysicalCheck.getRightBalanceSeconds() - 1 : 29);
                    pvCountOptions.show();
                }
                break;
            // Tapping a row changes only the highlight and isSelectLeft. isLeft changes only when
            // a picker is opened.
            case R.id.ll_left:
                isSelectLeft = true;
                llRight.setBackgroundResource(R.color.colorTransparent);
                llLeft.setBackgroundResource(R.color.color6);
                break;
            case R.id.ll_right:
                isSelectLeft = false;
                llRight.setBackgroundResource(R.color.color6);
                llLeft.setBackgroundResource(R.color.colorTransparent);
                break;
        }
    }
}
