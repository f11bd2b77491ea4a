/*
 * Dialog-style screen for picking which days an entry repeats on. Days are given and returned as
 * 1-based indexes into a seven-column grid. initData reads the starting list and sets repeat mode
 * if it is non-empty. initWidget then marks the matching grid items. The repeat and no-repeat rows
 * switch the mode, and confirm posts a SelectRepeatEvent with the chosen indexes before closing.
 */
package com.tortelin.trainer.assistant.ui.schedule;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.schedule.ScheduleRepeatItemAdapter;
import com.tortelin.trainer.assistant.databinding.DialogChooseRepeatBinding;
import com.tortelin.trainer.assistant.events.SelectRepeatEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScheduleRepeatDialogActivity extends BaseActivity {
    ImageView ivNoRepeat, ivRepeat;

    RecyclerView mRecyclerView;

    ScheduleRepeatItemAdapter mAdapter;

    /**
     * True when repeat mode is chosen; it decides the checkbox images, the mask and whether
     * confirm collects selected days.
     */
    boolean isRepeat = false;

    /**
     * Changes only the wording of the empty-selection error.
     */
    boolean isOtherEvent = false;

    View vMask;

    /**
     * 1-based indexes of chosen grid items; it is cleared and rebuilt on confirm.
     */
    List<Integer> repeat = new ArrayList<>();

    private DialogChooseRepeatBinding binding;

    public static void getNewInstance(Activity aty, List<Integer> repeat) {
        getNewInstance(aty, repeat, false);
    }

    /**
     *  isOtherEvent 是否为其他日程
     */
    public static void getNewInstance(Activity aty, List<Integer> repeat, boolean isOtherEvent) {
        Bundle bundle = new Bundle();
        // The list must be an ArrayList, or the cast throws ClassCastException.
        bundle.putIntegerArrayList("repeat", (ArrayList<Integer>) repeat);
        bundle.putBoolean("isOtherEvent", isOtherEvent);
        ((BaseActivity) aty).showActivity(aty, ScheduleRepeatDialogActivity.class, bundle);
    }

    /**
     * The custom transition is applied after finish so it animates this closing.
     */
    public void back() {
        finish();
        aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
    }

    @Override
    public void initData() {
        super.initData();
        // A touch outside the window also closes it, with no event posted.
        aty.setFinishOnTouchOutside(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            repeat = bundle.getIntegerArrayList("repeat");
            isOtherEvent = bundle.getBoolean("isOtherEvent", false);
        }
        // A missing key or missing extras leaves an empty list, meaning no repeat.
        if (repeat == null)
            repeat = new ArrayList<>();

        if (repeat.size() > 0) {
            isRepeat = true;
        }
        // Uses the views bound in setRootView, so that must have run first.
        isRepeat();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mAdapter = new ScheduleRepeatItemAdapter(
                ScheduleRepeatItemAdapter.initData());

        //RecyclerView设置布局管理器
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));

        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(aty));
        //RecyclerView设置适配器
        mRecyclerView.setAdapter(mAdapter);


        // Index n selects item n-1, so [1, 3] marks items 0 and 2. Null or out-of-range values are
        // skipped.
        for (Integer integer : repeat) {
            if (integer != null && integer >= 1 && integer <= mAdapter.getData().size()) {
                mAdapter.getItem(integer - 1).setSelected(true);
            }
        }
    }

    /**
     * Shows the mask only in no-repeat mode and checks the matching checkbox.
     */
    public void isRepeat() {
        if (isRepeat) {
            vMask.setVisibility(View.GONE);
            ivNoRepeat.setImageResource(R.mipmap.ic_checkbox_false);
            ivRepeat.setImageResource(R.mipmap.ic_checkbox_true);
        } else {
            vMask.setVisibility(View.VISIBLE);
            ivNoRepeat.setImageResource(R.mipmap.ic_checkbox_true);
            ivRepeat.setImageResource(R.mipmap.ic_checkbox_false);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_repeat:
                isRepeat = true;
                isRepeat();
                break;
            case R.id.rl_no_repeat:
                // Selections are cleared, so switching back to repeat mode starts with none
                // chosen.
                mAdapter.reset();
                isRepeat = false;
                isRepeat();

                break;
            case R.id.rl_root:
                back();
                break;
            case R.id.tv_confirm:
                // Rebuilds the list from the grid, so selected items 0 and 4 give [1, 5]. Repeat
                // mode with nothing selected shows an error and keeps the dialog open.
                repeat.clear();
                if (isRepeat) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (mAdapter.getData().get(i).isSelected()) {
                            repeat.add(i + 1);
                        }
                    }
                    if (repeat.size() == 0) {
                        ViewInject.toastError(isOtherEvent ? "请选择重复星期" : "请选择重复时间");
                        return;
                    }
                }
                // In no-repeat mode the posted list is empty and the flag is false.
                EventBus.getDefault().post(new SelectRepeatEvent(repeat, isRepeat));
                back();
                break;
        }
    }

    /**
     * All four click targets go to onViewClicked.
     */
    @Override
    public void setRootView() {
        binding = DialogChooseRepeatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ivNoRepeat = binding.ivNoRepeat;
        ivRepeat = binding.ivRepeat;
        mRecyclerView = binding.rv;
        vMask = binding.vMask;
        binding.rlNoRepeat.setOnClickListener(this::onViewClicked);
        binding.rlRepeat.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.rlRoot.setOnClickListener(this::onViewClicked);
        // MATCH_PARENT, so the root fills the window and a tap outside the content reaches
        // rl_root, which closes the dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
