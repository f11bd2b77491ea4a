/*
 * Collects the one-minute heart-rate reading and hands the updated check record back to the rest
 * of the app. initData hides the trainee info through an EventBus event, reads the record from the
 * arguments, starts a 61-second timer with no callback and builds a wheel picker of 1 to 220 bpm.
 * Picking a value writes it into the record and shows the confirm button. Confirming posts
 * PhysicalCheckUpdateEvent with the record, then closes the host activity or pops this fragment.
 */
package com.tortelin.trainer.assistant.ui.physicalFitness;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.PhysicalFitnessBpm3Binding;
import com.tortelin.trainer.assistant.domain.physical.ClubTraineePhysicalCheck;
import com.tortelin.trainer.assistant.events.ShowOrHiddenTraineeInfoEvent;
import com.tortelin.trainer.assistant.events.physical.PhysicalCheckUpdateEvent;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.widget.TextViewTimer;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Bpm3Fragment extends BaseFragment {
    private CustomToolBar toolbar;
    private TextView tvTime;
    private TextView tvTitle;
    private TextView tvVal;
    private TextView tvStart;
    private TextView tvConfirm;
    private TextView tvCounting;

    ClubTraineePhysicalCheck clubTraineePhysicalCheck;

    TextViewTimer textViewTimer;
    private boolean start;
    private PhysicalFitnessBpm3Binding binding;
    /**
     * Holds the labels "1" to "220"; wheel index i stands for i + 1 bpm.
     */
    private List<String> numList = new ArrayList<>();
    private OptionsPickerView pvCountOptions;

    private void initCountOptions() {
        // Filled only when empty, so calling this again does not duplicate the 220 entries.
        if (numList.size() == 0) {
            for (int i = 0; i < 220; i++) {
                numList.add(i + 1 + "");
            }
        }
        // The picker is built on the top activity of the stack rather than on this fragment's own
        // activity.
        pvCountOptions = new OptionsPickerBuilder(KJActivityStack.create().topActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Maps index to bpm: options1 79 stores 80 and shows "80bpm".
                clubTraineePhysicalCheck.setCardiovascularEnduranceBpm(options1 + 1);
                tvVal.setText(options1 + 1 + "bpm");
                // Confirm stays hidden until a value has been picked at least once.
                tvConfirm.setVisibility(View.VISIBLE);

            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText(R.string.heart_rate);
                //确定
                TextView tv_finish = v.findViewById(R.id.tv_finish);
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData passes the current wheel position to onOptionsSelect before
                        // the picker closes.
                        pvCountOptions.returnData();
                        pvCountOptions.dismiss();
                    }

                });
            }
        }).build();
        pvCountOptions.setNPicker(numList, null, null);
        // With no stored reading the wheel opens on index 79 (80 bpm); otherwise it opens on the
        // stored value minus one, for example 95 bpm to index 94.
        int position = (clubTraineePhysicalCheck.getCardiovascularEnduranceBpm() == null ? 80 - 1 : clubTraineePhysicalCheck.getCardiovascularEnduranceBpm() - 1);
        pvCountOptions.setSelectOptions(position);
    }


    public static Bpm3Fragment newInstance(ClubTraineePhysicalCheck clubTraineePhysicalCheck) {
        Bundle args = new Bundle();
        args.putParcelable("clubTraineePhysicalCheck", clubTraineePhysicalCheck);
        Bpm3Fragment fragment = new Bpm3Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void initData() {
        // Asks subscribers to hide the trainee info while the reading is taken.
        EventBus.getDefault().post(new ShowOrHiddenTraineeInfoEvent(false));
        Bundle args = getArguments();
        if (args != null) {
            clubTraineePhysicalCheck = args.getParcelable("clubTraineePhysicalCheck");
        }
        tvTitle.setText("1分钟心率采集");
        tvVal.setHint("心率");
        tvStart.setVisibility(View.GONE);
        tvCounting.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.GONE);
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = KJActivityStack.create().findActivity(PhysicalFitnessTestActivity.class);
                if (activity != null) {
                    _mActivity.finish();
                } else {
                    pop();
                }
            }
        });
        toolbar.getToolbar().setTitle(_mActivity.getString(R.string.cardiovascular_endurance_bpm));
        pageTitle = toolbar.getToolbar().getTitle().toString();
        Utils.setDinCondensedBoldTypeface(_mActivity, tvTime);
        tvTime.setText("01:00");
        // Runs 61 000 ms at 1 000 ms ticks with no callback; it only counts the minute on screen
        // and never ends the page.
        textViewTimer = new TextViewTimer(tvTime, 61 * 1000, 1000, true, TextViewTimer.HourFormat);
        textViewTimer.start();
        // Runs last because the picker reads the record loaded from the arguments above.
        initCountOptions();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every view field is assigned before initData, which uses them all; click listeners are
        // attached after setup.
        binding = PhysicalFitnessBpm3Binding.inflate(inflater, container, false);
        tvConfirm = binding.tvConfirm;
        tvTime = binding.tvTime;
        tvVal = binding.tvPhysicalVal;
        toolbar = binding.toolbar;
        tvStart = binding.tvStart;
        tvTitle = binding.tvTitle;
        tvCounting = binding.tvCounting;
        initData();
        binding.tvPhysicalVal.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        textViewTimer.cancel();
        binding = null;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_physical_val:
                // Resets the wheel to the stored value, or to 80 bpm when none is set, each time
                // the picker is shown.
                int position = (clubTraineePhysicalCheck.getCardiovascularEnduranceBpm() == null ? 80 - 1 : clubTraineePhysicalCheck.getCardiovascularEnduranceBpm() - 1);
                pvCountOptions.setSelectOptions(position);
                pvCountOptions.show();
                break;
            case R.id.tv_confirm:
                // A reading is required before the record is posted; without one, an error toast
                // is shown and the page stays open.
                if (clubTraineePhysicalCheck.getCardiovascularEnduranceBpm() == null) {
                    ViewInject.toastError("请输入心率");
                    return;
                }
                // Posts the event before the page closes, carrying the same record that the picker
                // updated.
                EventBus.getDefault().post(new PhysicalCheckUpdateEvent(clubTraineePhysicalCheck));
                Activity activity = KJActivityStack.create().findActivity(PhysicalFitnessTestActivity.class);
                if (activity != null) {
                    _mActivity.finish();
                } else {
                    pop();
                }
                break;
        }
    }

}
