/*
 * Lets the user sort a list of action sources into a shown column and a hidden column by tapping
 * items to move them, then saves the hidden set to the server. getNewInstance passes the list in a
 * Bundle, and initData reads it back into actionSourceList. initWidget builds both adapters from
 * getSource, so they see the passed list only if initData has run first. Taps move items between
 * the two adapters' data lists. save sends the hidden column's ids and, on success, posts both
 * lists in an ActionSourceManageEvent.
 */
package com.tortelin.trainer.assistant.ui.action2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.adapter.action2.ActionSourceManageAdapter;
import com.tortelin.trainer.assistant.databinding.Action2TagManageBinding;
import com.tortelin.trainer.assistant.domain.action.ActionSource;
import com.tortelin.trainer.assistant.events.action.ActionSourceManageEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.http.request.ActionRequest;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActionSourceListManageActivity extends BaseActivity {

    CustomToolBar toolbar;
    RecyclerView rvShow;
    RecyclerView rvHidden;

    ActionSourceManageAdapter mShowAdapter;
    ActionSourceManageAdapter mHiddenAdapter;

    List<ActionSource> actionSourceList = new ArrayList<>();

    private Action2TagManageBinding binding;

    public static void getNewInstance(Activity aty, List<ActionSource> actionSourceList) {
        Bundle bundle = new Bundle();
        // The caller's List must really be an ArrayList or this cast throws ClassCastException.
        // The key must match the one read in initData.
        bundle.putParcelableArrayList("actionSourceList", (ArrayList<ActionSource>) actionSourceList);
        ((BaseActivity) aty).showActivity(aty, ActionSourceListManageActivity.class, bundle);
    }

    public void onViewClicked() {
        save();
    }

    /**
     * Splits actionSourceList by each item's hidden flag and leaves out the entry named "全部"
     * entirely. For example, A (shown), B (hidden) and "全部" give [A] for true and [B] for false.
     * "全部" is therefore never in either column or in the posted event.
     */
    private List<ActionSource> getSource(boolean isShow) {
        List<ActionSource> list = new ArrayList<>();
        for (ActionSource item : actionSourceList) {
            if (item.getName().equals("全部")) {
                continue;
            }
            if(isShow && !item.getHidden()){
                list.add(item);
            }
            else if(!isShow && item.getHidden()){
                list.add(item);
            }
        }
        return list;
    }

    private void save() {
        // The dialog is closed in onFinish rather than in onSuccess.
        showProgressDialog();
        // Only the hidden column's ids are sent; any source not in that list counts as shown.
        ActionRequest.getInstance().hiddenSourceId(aty, mHiddenAdapter.getSourceIds(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The event is posted and the screen closed only on success. On failure the user's
                // edits stay on screen. Each source's hidden flag is set to its column first, so the
                // list the event rebuilds splits the same way when this screen is opened again.
                mShowAdapter.setHiddenStatus();
                mHiddenAdapter.setHiddenStatus();
                EventBus.getDefault().post(new ActionSourceManageEvent(mShowAdapter.getData(), mHiddenAdapter.getData()));
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        pageTitle = "动作来源管理";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Replaces the empty default list. With no extras both columns start empty.
            actionSourceList = bundle.getParcelableArrayList("actionSourceList");
        }
    }


    @Override
    public void setRootView() {
        binding = Action2TagManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvShow = binding.rvShow;
        rvHidden = binding.rvHidden;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("动作来源");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The click listener below refers to mHiddenAdapter, which is assigned a few lines later.
        // This works because taps only arrive after initWidget has returned.
        mShowAdapter = new ActionSourceManageAdapter(getSource(true), true);
        rvShow.setLayoutManager(new LinearLayoutManager(this));
        rvShow.setAdapter(mShowAdapter);
        mShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Read the item before removing it. Removing first would shift the list, and the
                // wrong item would move. An item's hidden flag is not changed here; which list
                // holds it records the choice until save sets the flags.
                mHiddenAdapter.getData().add(mShowAdapter.getItem(position));
                mShowAdapter.getData().remove(position);

                // Both adapters changed their data, so both must be told, or one column would show
                // a stale row.
                mHiddenAdapter.notifyDataSetChanged();
                mShowAdapter.notifyDataSetChanged();
            }
        });

        mHiddenAdapter = new ActionSourceManageAdapter(getSource(false), false);
        rvHidden.setLayoutManager(new LinearLayoutManager(this));
        rvHidden.setAdapter(mHiddenAdapter);

        mHiddenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Mirrors the shown-column listener, reading the item before removing it so the
                // index still points at it.
                mShowAdapter.getData().add(mHiddenAdapter.getItem(position));
                mHiddenAdapter.getData().remove(position);

                mHiddenAdapter.notifyDataSetChanged();
                mShowAdapter.notifyDataSetChanged();
            }
        });

        // Saving happens only through this button; leaving by the toolbar back arrow discards all
        // moves.
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }
}
