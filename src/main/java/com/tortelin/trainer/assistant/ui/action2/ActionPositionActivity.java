/*
 * Lets the user pick body parts, and muscles within them, starting from a list chosen earlier,
 * then reports the new choice back. getData loads every part from the server, marks those matching
 * the incoming ActionExercisePart list, and fills two grids plus the ActionPositionView figure.
 * The click listeners set in initData then keep selectActionPositions, actionPositionMuscles and
 * the select flags in step. onViewClicked turns the flagged parts and muscles into new
 * ActionExercisePart objects, posts them on EventBus and closes. The code relies on setRootView
 * running before initData, and initData before initWidget, because each uses views or adapters
 * created by the one before.
 */
package com.tortelin.trainer.assistant.ui.action2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.adapter.action2.ActionPositionAdapter;
import com.tortelin.trainer.assistant.adapter.action2.ActionPositionMuscleAdapter;
import com.tortelin.trainer.assistant.databinding.ActionPositionBinding;
import com.tortelin.trainer.assistant.domain.ClubDictVal;
import com.tortelin.trainer.assistant.domain.action.ActionExercisePart;
import com.tortelin.trainer.assistant.domain.action.ActionPositionMuscle;
import com.tortelin.trainer.assistant.enums.ClubDictType;
import com.tortelin.trainer.assistant.events.action.SelectActionPositionEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ReserveEventRequest;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.widget.ActionPositionView;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActionPositionActivity extends BaseActivity {
    CustomToolBar toolbar;
    ActionPositionView apv;

    RecyclerView rvPosition;
    RecyclerView rvMuscle;

    ActionPositionAdapter mPositionAdapter;
    ActionPositionMuscleAdapter mMuscleAdapter;
    private ActionPositionBinding binding;

    /**
     * Parts currently selected, in selection order; the figure is redrawn from this list after
     * every change.
     */
    List<ClubDictVal> selectActionPositions = new ArrayList<>();
    /**
     * Muscles of every selected part, shown in the lower grid. These are the same objects held in
     * each part's getMuscle list, so toggling one here is visible when onViewClicked walks the
     * parts.
     */
    List<ActionPositionMuscle> actionPositionMuscles = new ArrayList<>();
    List<ClubDictVal> clubDictValList = new ArrayList<>();

    /**
     * Parts passed in by the caller; onViewClicked clears and refills this same list before
     * posting it.
     */
    List<ActionExercisePart> actionExerciseParts = new ArrayList<>();


    /**
     * Fetches all body-part dictionary values and rebuilds the selection from actionExerciseParts.
     * For example, take an incoming part named X with subParts [a] and a value X whose muscles are
     * a and b. X and muscle a are marked selected, both a and b go into the muscle grid, and X
     * goes to the figure.
     */
    private void getData() {
        ReserveEventRequest.getInstance().listReserveEvent(
                aty,
                ClubDictType.ActionBodyParts.value(),
                false,
                true
                , new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        clubDictValList = JsonUtils.arrayListObject(response, new TypeToken<List<ClubDictVal>>() {
                        }.getType());
                        // Both selection lists are emptied before the matching loop, so each
                        // response rebuilds them from scratch.
                        selectActionPositions.clear();
                        actionPositionMuscles.clear();
                        if (actionExerciseParts != null) {
                            for (ActionExercisePart part : actionExerciseParts) {
                                for (ClubDictVal val : clubDictValList) {
                                    if (part.getPart().equals(val.getEventName())) {
                                        val.setSelect(true);
                                        for (ActionPositionMuscle muscle : val.getMuscle()) {
                                            if (part.getSubParts().contains(muscle.getName())) {
                                                muscle.setSelect(true);
                                            }
                                        }
                                        actionPositionMuscles.addAll(val.getMuscle());
                                        selectActionPositions.add(val);
                                    }
                                }
                            }
                        }

                        // Each selected part adds a front and a back icon to the figure.
                        for (ClubDictVal val : selectActionPositions) {
                            apv.addView(val.getIconUrl(), val.getIconUrl2());
                        }
                        mPositionAdapter.setNewData(clubDictValList);
                        mMuscleAdapter.setNewData(actionPositionMuscles);
                    }
                });
    }


    public static void getNewInstance(Activity activity, List<ActionExercisePart> list) {
        Bundle bundle = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException.
        bundle.putParcelableArrayList("actionExerciseParts", (ArrayList) list);
        ((BaseActivity) activity).showActivity(activity, ActionPositionActivity.class, bundle);
    }


    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            actionExerciseParts = bundle.getParcelableArrayList("actionExerciseParts");
        }

        // Tablets get five columns and wider spacing (17 dp vertical, 20 dp horizontal); other
        // devices get four columns with 10 dp and 15 dp. Both grids share these values.
        int itemCount;
        if (QMUIDeviceHelper.isTablet(aty)) {
            itemCount = 5;
        } else {
            itemCount = 4;
        }
        int verticalPadding, horizontalPadding;
        if (QMUIDeviceHelper.isTablet(aty)) {
            verticalPadding = DensityUtils.dip2px(aty, 17);
        } else {
            verticalPadding = DensityUtils.dip2px(aty, 10);
        }
        if (QMUIDeviceHelper.isTablet(aty)) {
            horizontalPadding = DensityUtils.dip2px(aty, 20);
        } else {
            horizontalPadding = DensityUtils.dip2px(aty, 15);
        }
        mPositionAdapter = new ActionPositionAdapter(null);
        rvPosition.setLayoutManager(new GridLayoutManager(this, itemCount));
        rvPosition.addItemDecoration(new GridSpaceItemDecoration(verticalPadding, horizontalPadding));
        rvPosition.setAdapter(mPositionAdapter);


        mMuscleAdapter = new ActionPositionMuscleAdapter(null);
        rvMuscle.setLayoutManager(new GridLayoutManager(this, itemCount));
        rvMuscle.addItemDecoration(new GridSpaceItemDecoration(verticalPadding, horizontalPadding));
        rvMuscle.setAdapter(mMuscleAdapter);


        mPositionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The figure is cleared here and redrawn from selectActionPositions below, so it
                // always matches the list after the toggle.
                apv.clear();
                // The flag is read here, before it is flipped at the end. A selected part has
                // every entry with the same event name removed, along with its muscles. An
                // unselected part is appended with all its muscles.
                if (mPositionAdapter.getItem(position).isSelect()) {
                    Iterator<ClubDictVal> iterator = selectActionPositions.iterator();
                    while (iterator.hasNext()) {
                        ClubDictVal val = iterator.next();
                        if (val.getEventName().equals(mPositionAdapter.getItem(position).getEventName())) {
                            actionPositionMuscles.removeAll(val.getMuscle());
                            iterator.remove();
                        }
                    }
                } else {
                    selectActionPositions.add(mPositionAdapter.getItem(position));
                    actionPositionMuscles.addAll(mPositionAdapter.getItem(position).getMuscle());
                }
                // Flipping after the list update keeps the flag in agreement with list membership.
                mPositionAdapter.getItem(position).setSelect(!mPositionAdapter.getItem(position).isSelect());
                mPositionAdapter.notifyDataSetChanged();
                for (ClubDictVal val : selectActionPositions) {
                    apv.addView(val.getIconUrl(), val.getIconUrl2());
                }

                mMuscleAdapter.setNewData(actionPositionMuscles);


            }
        });

        mMuscleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the muscle's flag changes and the muscle list stays as it is; onViewClicked
                // later collects the flagged names.
                mMuscleAdapter.getItem(position).setSelect(!mMuscleAdapter.getItem(position).isSelect());
                mMuscleAdapter.notifyDataSetChanged();
            }
        });

        rvPosition.setNestedScrollingEnabled(false);
        rvMuscle.setNestedScrollingEnabled(false);
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });


    }

    @Override
    public void setRootView() {
        binding = ActionPositionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        apv = binding.apv;
        rvPosition = binding.rvPosition;
        rvMuscle = binding.rvMuscle;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("锻炼部位");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();

    }

    /**
     * Builds one ActionExercisePart for each flagged part in the full adapter list, copying its
     * two icon URLs, id and name. The names of its flagged muscles become sub-parts, and unflagged
     * parts are dropped. The result is posted as SelectActionPositionEvent before the screen
     * finishes.
     */
    public void onViewClicked() {
        actionExerciseParts.clear();
        for (ClubDictVal val: mPositionAdapter.getData()){
            if (val.isSelect()){
                ActionExercisePart actionExercisePart = new ActionExercisePart();
                actionExercisePart.setFrontUrl(val.getIconUrl());
                actionExercisePart.setBackUrl(val.getIconUrl2());
                actionExercisePart.setPartId(val.getId());
                actionExercisePart.setPart(val.getEventName());
                for (ActionPositionMuscle muscle : val.getMuscle()){
                    if (muscle.isSelect()){
                        actionExercisePart.getSubParts().add(muscle.getName());
                    }
                }
                actionExerciseParts.add(actionExercisePart);
            }
        }
        EventBus.getDefault().post(new SelectActionPositionEvent(actionExerciseParts));
        finish();
    }
}
