/*
 * Records a trainee's sit-and-reach flexibility result on a shared ClubTraineePhysicalCheck and
 * sends it back to the caller. onCreateView inflates the layout, caches the views, runs bindView
 * and then initData. initData sets the toolbar and a default value, wires the ruler so each move
 * writes the value into the check, and fills the reference range bar from values looked up by age
 * and sex. Confirm posts a PhysicalCheckUpdateEvent with the check. It then closes the whole
 * activity if PhysicalFitnessTestActivity is on the stack, or pops this fragment otherwise.
 */
package com.tortelin.trainer.assistant.ui.physicalFitness;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseHintFragment;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.databinding.PhysicalFitnessFlexibleBinding;
import com.tortelin.trainer.assistant.domain.physical.ClubTraineePhysicalCheck;
import com.tortelin.trainer.assistant.domain.physical.PhysicalHint;
import com.tortelin.trainer.assistant.events.physical.PhysicalCheckUpdateEvent;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.utils.BodyInfoUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.RangeBarView;
import com.qindachang.widget.RulerView;

import org.greenrobot.eventbus.EventBus;

public class FlexibleFragment extends BaseHintFragment {

    private PhysicalFitnessFlexibleBinding binding;
    private TextView tvConfirm;

    private RulerView rulerViewHeight;
    private RangeBarView rbvFlexible;

    private TextView tvVal;

    public FlexibleFragment() {
        // Required empty public constructor
    }

    /**
     * The check travels as a Parcelable argument under "clubTraineePhysicalCheck", and the empty
     * public constructor lets Android recreate the fragment with the same arguments.
     */
    public static FlexibleFragment newInstance(ClubTraineePhysicalCheck clubTraineePhysicalCheck) {
        Bundle args = new Bundle();
        args.putParcelable("clubTraineePhysicalCheck", clubTraineePhysicalCheck);
        FlexibleFragment fragment = new FlexibleFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initData() {
        super.initData();

        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation uses the same exit rule as confirm but posts no update event.
                if (KJActivityStack.create().findActivity(PhysicalFitnessTestActivity.class) != null) {
                    _mActivity.finish();
                } else {
                    pop();
                }
            }
        });
        toolbar.getToolbar().setTitle("柔韧性测试");
        // pageTitle is read back from the toolbar, so it must come after setTitle.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        setMenu();
        url = Constants.PHYSICAL_FLEXIBLE;

        // A missing value defaults to 20, so the label, the ruler and an untouched confirm all use
        // 20 rather than null.
        if (clubTraineePhysicalCheck.getFlexibility() == null) {
            clubTraineePhysicalCheck.setFlexibility(20D);
        }

        tvVal.setText(Utils.getDecimal(1, clubTraineePhysicalCheck.getFlexibility()) + "cm");
        // The ruler spans -40 to 50 in 0.1 steps, which allows negative readings.
        rulerViewHeight.setValue((float) clubTraineePhysicalCheck.getFlexibility().doubleValue(), -40f, 50f, (float) 0.1);
        rulerViewHeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                if (tvVal != null) {
                    tvVal.setText(Utils.getDecimal(1, value) + "cm");
                }
                // The value stored in the check is the same Utils.getDecimal(1, …) result that the
                // label shows, so the posted value matches the screen.
                clubTraineePhysicalCheck.setFlexibility(Utils.getDecimal(1, value));

            }
        });

        // The returned array needs at least six entries: elements 4 and 5 are passed ahead of
        // elements 0 to 3 in setVal's argument order.
        double[] fexibleVals = BodyInfoUtils.getFexibleVals(clubTraineePhysicalCheck.getAge(), clubTraineePhysicalCheck.getSex());
        rbvFlexible.hiddenVal();
        rbvFlexible.setVal("", fexibleVals[4], fexibleVals[5], 0, "cm", fexibleVals[0], fexibleVals[1], fexibleVals[2], fexibleVals[3]);
    }

    @Override
    public void initHint() {
        super.initHint();

        PhysicalHint physicalHint = new PhysicalHint(true, "注意事项");
        hints.add(physicalHint);
        physicalHint = new PhysicalHint("客户双腿固定并拢，身体向前坐姿体前屈");
        hints.add(physicalHint);

        physicalHint = new PhysicalHint(true, "测试值");
        hints.add(physicalHint);
        physicalHint = new PhysicalHint("若手指触碰脚尖位置，记为23cm，若超过脚尖则记为23cm+超出距离");
        hints.add(physicalHint);
        physicalHint = new PhysicalHint("若没有碰到脚尖则记为23cm-未到距离，该距离记为测试值");
        hints.add(physicalHint);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PhysicalFitnessFlexibleBinding.inflate(inflater, container, false);
        tvVal = binding.tvPhysicalVal;
        rulerViewHeight = binding.rulerViewHeight;
        tvConfirm = binding.tvConfirm;
        rbvFlexible = binding.rbvFlexible;
        // initData must run after the fields above are assigned, because it uses tvVal,
        // rulerViewHeight and rbvFlexible directly.
        bindView(binding.getRoot());
        initData();

        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the binding is released; the cached view fields still point at the old views.
        binding = null;
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm: {
                // The event carries the same check object the ruler listener has been updating.
                EventBus.getDefault().post(new PhysicalCheckUpdateEvent(clubTraineePhysicalCheck));
                if (KJActivityStack.create().findActivity(PhysicalFitnessTestActivity.class) != null) {
                    _mActivity.finish();
                } else {
                    pop();
                }
                break;
            }
            default:
                break;
        }
    }
}
