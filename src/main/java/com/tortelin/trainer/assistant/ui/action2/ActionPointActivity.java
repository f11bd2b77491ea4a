/*
 * Edits the five text points of an ActionDetail received in the launch extras. The instruction
 * point, and every other point that has text, starts in the vertical input list, while empty
 * points start as chips in the horizontal list. Tapping a child view of an input row clears it and
 * turns it into a chip, and tapping a chip moves it back for input. Confirm writes the input rows
 * back into the ActionDetail by title, posts it in an ActionPointEvent and finishes.
 */
package com.tortelin.trainer.assistant.ui.action2;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.adapter.action2.ActionPointAdapter;
import com.tortelin.trainer.assistant.adapter.action2.ActionPointInputAdapter;
import com.tortelin.trainer.assistant.databinding.ActionPointBinding;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.action.ActionPoint;
import com.tortelin.trainer.assistant.events.action.ActionPointEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActionPointActivity extends BaseActivity {
    private ActionPointBinding binding;
    CustomToolBar toolbar;
    RecyclerView rvInput;
    RecyclerView rvPoint;
    ActionPointAdapter mPointAdapter;
    ActionPointInputAdapter mInputAdapter;

    /**
     * Points currently shown for editing; only their values are saved on confirm.
     */
    List<ActionPoint> inputPoints = new ArrayList<>();
    /**
     * Points shown as chips; on confirm their fields are saved as empty strings.
     */
    List<ActionPoint> points = new ArrayList<>();
    ActionDetail actionDetail;

    public static void getNewInstance(Activity activity, ActionDetail actionDetail) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("actionDetail", actionDetail);
        ((BaseActivity) activity).showActivity(activity, ActionPointActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        // actionDetail must be supplied through getNewInstance, because the lines below use it
        // without a null check.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            actionDetail = b.getParcelable("actionDetail");
        }
        // The instruction point is always added for input, even when its text is empty. The other
        // four become chips when TextUtils.isEmpty is true (null or zero length): with step empty
        // and breathing set, step becomes a chip and breathing becomes an input row.
        inputPoints.add(new ActionPoint("动作介绍", actionDetail.getInstruction()));

        if (!TextUtils.isEmpty(actionDetail.getStep()))
            inputPoints.add(new ActionPoint("动作步骤", actionDetail.getStep()));
        else
            points.add(new ActionPoint("动作步骤", actionDetail.getStep()));

        if (!TextUtils.isEmpty(actionDetail.getBreathing()))
            inputPoints.add(new ActionPoint("呼吸", actionDetail.getBreathing()));
        else
            points.add(new ActionPoint("呼吸", actionDetail.getBreathing()));

        if (!TextUtils.isEmpty(actionDetail.getFeeling()))
            inputPoints.add(new ActionPoint("动作感受", actionDetail.getFeeling()));
        else
            points.add(new ActionPoint("动作感受", actionDetail.getFeeling()));

        if (!TextUtils.isEmpty(actionDetail.getCommonError()))
            inputPoints.add(new ActionPoint("常见错误", actionDetail.getCommonError()));
        else
            points.add(new ActionPoint("常见错误", actionDetail.getCommonError()));


        mInputAdapter = new ActionPointInputAdapter(inputPoints);
        rvInput.setLayoutManager(new LinearLayoutManager(this));
        rvInput.setAdapter(mInputAdapter);

        mInputAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The value is cleared before the point becomes a chip, so moving it back later
                // starts from an empty field; the item is added to the chip list before
                // remove(position), while the index still points at it.
                ActionPoint ap = mInputAdapter.getItem(position);
                ap.setVal("");
                mPointAdapter.addData(mInputAdapter.getItem(position));
                mInputAdapter.remove(position);
            }
        });


        mPointAdapter = new ActionPointAdapter(points);
        rvPoint.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPoint.setAdapter(mPointAdapter);
        mPointAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The point keeps its current value, which is empty if it was earlier moved out of
                // the input list.
                mInputAdapter.addData(mPointAdapter.getItem(position));
                mPointAdapter.remove(position);
            }
        });

        // Nested scrolling is turned off for both lists, so scroll gestures go to an enclosing
        // scrolling parent and not to each list.
        rvInput.setNestedScrollingEnabled(false);
        rvPoint.setNestedScrollingEnabled(false);
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("编辑动作要领");
        // Back finishes without posting an ActionPointEvent, so the caller receives no changes.
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onViewClicked() {
        // Reset first so any point left as a chip saves as an empty string.
        actionDetail.setInstruction("");
        actionDetail.setStep("");
        actionDetail.setBreathing("");
        actionDetail.setFeeling("");
        actionDetail.setCommonError("");
        // Rows are matched by exact title, and a title outside the five is ignored. With input
        // rows for only instruction and breathing, step, feeling and common error stay empty from
        // the reset above.
        for (ActionPoint ap : mInputAdapter.getData()) {
            if (ap.getTitle().equals("动作介绍")) {
                actionDetail.setInstruction(ap.getVal());
            } else if (ap.getTitle().equals("动作步骤")) {
                actionDetail.setStep(ap.getVal());
            } else if (ap.getTitle().equals("呼吸")) {
                actionDetail.setBreathing(ap.getVal());
            } else if (ap.getTitle().equals("动作感受")) {
                actionDetail.setFeeling(ap.getVal());
            } else if (ap.getTitle().equals("常见错误")) {
                actionDetail.setCommonError(ap.getVal());
            }
        }
        // Subscribers receive the updated ActionDetail before the screen closes.
        EventBus.getDefault().post(new ActionPointEvent(actionDetail));
        finish();
    }

    @Override
    public void setRootView() {
        binding = ActionPointBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvInput = binding.rvInput;
        rvPoint = binding.rvPoint;
    }


}
