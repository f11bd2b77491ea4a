/*
 * Shows the action sources as a single-column list, highlights the one passed in, and on a tap
 * posts SelectActionSourceEvent and closes. actionSourceList holds every source including hidden
 * ones, and sortActionSourceList holds the visible subset built by getSource. actionSourceSections
 * holds the adapter rows wrapping that subset, and selectPos is the highlighted row. The manage
 * menu opens ActionSourceListManageActivity, whose ActionSourceManageEvent rebuilds all three
 * lists and resets the selection. The EventBus registration made in initData is removed in
 * onDestroy.
 */
package com.tortelin.trainer.assistant.ui.action2;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.action2.ActionSourceAdapter2;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerviewBinding;
import com.tortelin.trainer.assistant.domain.action.ActionSource;
import com.tortelin.trainer.assistant.domain.action.ActionSourceSection;
import com.tortelin.trainer.assistant.events.action.ActionSourceManageEvent;
import com.tortelin.trainer.assistant.events.action.SelectActionSourceEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***
 * 动作来源列表
 */
public class ActionSourceListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    CustomToolBar toolbar;
    RecyclerView rvList;
    EmptyLayout mEmptyLayout;

    SwipeRefreshLayout srfList;

    ActionSourceAdapter2 mAdapter;
    List<ActionSourceSection> actionSourceSections = new ArrayList<>();
    List<ActionSource> actionSourceList = new ArrayList<>();
    ActionSource selectActionSource;
    List<ActionSource> sortActionSourceList = new ArrayList<>();
    int selectPos = 0;

    private BaseRefreshRecyclerviewBinding binding;

    /**
     * The list is cast to ArrayList, so callers must pass one. The selected source is optional;
     * when it is null, no key is stored.
     */
    public static void getNewInstance(Activity activity, List<ActionSource> sources, ActionSource actionSource) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("actionSourceList", (ArrayList) sources);
        if (actionSource != null) {
            bundle.putParcelable("actionSource", actionSource);
        }
        ((BaseActivity) activity).showActivity(activity, ActionSourceListActivity.class, bundle);
    }

    /***
     * 保留“全部”和未隐藏的来源
     */
    private List<ActionSource> getSource() {
        // For example, [全部 (hidden), A (hidden), B] yields [全部, B]. The entry named "全部" is kept
        // whatever its hidden flag.
        List<ActionSource> mList = new ArrayList<>();
        for (ActionSource source : actionSourceList) {
            if (source.getName().equals("全部")) {
                mList.add(source);
            } else {
                if (!source.getHidden())
                    mList.add(source);
            }
        }
        return mList;
    }

    /**
     * Wraps each visible source in a section, in order, and records the row index whose id equals
     * the selected source's id. With several matches the last one wins; with none, selectPos keeps
     * its previous value.
     */
    private void initSectionData() {
        actionSourceSections.clear();
        for (ActionSource source : sortActionSourceList) {
            ActionSourceSection section = new ActionSourceSection(source);
            actionSourceSections.add(section);
            if (selectActionSource != null) {
                if (source.getId().equals(selectActionSource.getId())) {
                    selectPos = actionSourceSections.size() - 1;
                }
            }

        }
    }

    @Override
    public void initData() {
        super.initData();
        pageTitle = "动作来源";
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            actionSourceList = bundle.getParcelableArrayList("actionSourceList");
            selectActionSource = bundle.getParcelable("actionSource");
        }

    }


    @Override
    public void initWidget() {
        super.initWidget();
        mEmptyLayout.dismiss();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("动作来源");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srfList.setOnRefreshListener(this);
        // The visible list must be built before initSectionData runs below. setPos follows
        // initSectionData so that selectPos is already computed.
        sortActionSourceList = getSource();

        toolbar.setMenu(R.menu.manage_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Passes the full list, hidden sources included; returning false leaves the menu
                // event unconsumed.
                ActionSourceListManageActivity.getNewInstance(aty, actionSourceList);
                return false;
            }
        });

        mAdapter = new ActionSourceAdapter2(actionSourceSections);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows are ignored; any other row posts its wrapped source and closes the
                // screen.
                if (!mAdapter.getItem(position).isHeader) {
                    mAdapter.setPos(position);
                    EventBus.getDefault().post(new SelectActionSourceEvent(mAdapter.getItem(position).t));
                    finish();
                }
            }
        });
        initSectionData();
        mAdapter.setPos(selectPos);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ActionSourceManageEvent event) {
        // The incoming visible list gets a new "全部" entry with id -3 at index 0. actionSourceList
        // becomes the visible plus the hidden sources, so a later manage call sees all of them.
        sortActionSourceList = event.getActionSourceList();
        sortActionSourceList.add(0, new ActionSource(-3, "全部"));
        actionSourceList.clear();
        actionSourceList.addAll(sortActionSourceList);
        actionSourceList.addAll(event.getHiddenSourceList());
        // The previous selection is dropped, so initSectionData leaves row 0 selected. The event
        // posted below carries the source wrapped in row 0, which is the prepended entry.
        selectPos = 0;
        selectActionSource = null;
        initSectionData();
        mAdapter.setNewData(actionSourceSections);

        mAdapter.setPos(selectPos);
        EventBus.getDefault().post(new SelectActionSourceEvent(mAdapter.getItem(0).t));
    }

    @Override
    public void onRefresh() {

        // Only stops the refresh indicator; no data is reloaded.
        srfList.setRefreshing(false);
    }

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        mEmptyLayout = binding.el;
    }
}
