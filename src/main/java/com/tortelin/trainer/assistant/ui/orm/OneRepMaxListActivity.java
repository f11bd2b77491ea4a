/*
 * Shows a trainee's one-rep-max history fetched from the server, with pull-to-refresh, an "only
 * mine" toggle kept in preferences, and a dialog that filters by action. getList is the single
 * reload path. It runs from initWidget, a toggle change, a swipe and any RefreshOrmListEvent
 * posted on EventBus. Each successful load replaces oneRepMaxLights and rebuilds allActions, whose
 * entry 0 stands for all actions. The filter dialog uses those positions to choose which rows to
 * show. The EventBus registration made in initData is undone in onDestroy.
 */
package com.tortelin.trainer.assistant.ui.orm;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.orm.OrmHistoryListAdapter;
import com.tortelin.trainer.assistant.databinding.OrmHistoryListBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.domain.orm.ClubTraineeOneRepMaxLight;
import com.tortelin.trainer.assistant.events.RefreshOrmListEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.OneRepMaxRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneRepMaxListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    CustomToolBar toolbar;
    SwitchButton sbOnlyMine;
    public ClubTraineeInfo clubTraineeInfo;
    OrmHistoryListAdapter mAdapter;
    RecyclerView rvList;
    EmptyLayout mEmptyLayout;
    SwipeRefreshLayout srfList;
    View vOnlyMine;
    TextView tvActionSort;
    DataInPage<ClubTraineeOneRepMaxLight> dataInPage;
    /**
     * Full result of the latest load; the filter dialog always filters from this list, not from
     * what the adapter currently shows.
     */
    List<ClubTraineeOneRepMaxLight> oneRepMaxLights = new ArrayList<>();
    /**
     * Dialog entries: the "all" label at index 0, then each distinct action in first-seen order.
     */
    List<String> allActions = new ArrayList<>();
    private OrmHistoryListBinding binding;

    public static void getNewInstance(Activity aty, ClubTraineeInfo cti) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", cti);
        ((BaseActivity) aty).showActivity(aty, OneRepMaxListActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        binding = OrmHistoryListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        sbOnlyMine = binding.onlyMine.sbOnlyMine;
        rvList = binding.rvList;
        srfList = binding.srfList;
        mEmptyLayout = binding.el;
        vOnlyMine = binding.onlyMine.getRoot();
        tvActionSort = binding.tvActionSort;
    }

    @Override
    public void initData() {
        super.initData();
        // Registered so that a RefreshOrmListEvent, for example one posted after a new record is
        // saved, triggers getList.
        EventBus.getDefault().register(this);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(R.string.one_rep_max);
        pageTitle = toolbar.getToolbar().getTitle().toString();

        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aty.finish();
            }
        });
        mAdapter = new OrmHistoryListAdapter(oneRepMaxLights);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // A capacity of 1 hides the toggle with INVISIBLE, which keeps its layout space.
        if (UserInfoManager.getInstance().getCapacity() == 1) {
            vOnlyMine.setVisibility(View.INVISIBLE);
        }
        // Restores the saved toggle state before the listener is attached, so the restore itself
        // does not trigger a reload.
        sbOnlyMine.setChecked(PreferUtils.getOnlyMineOrm());
        sbOnlyMine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Saves the new choice first, then reloads the list.
                PreferUtils.setOnlyMineOrm(b);
                getList();
            }
        });
        srfList.setOnRefreshListener(this);
        getList();
        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.llAdd.setOnClickListener(this::onViewClicked);
        binding.tvActionSort.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新列表
     */
    public void getList() {
        // Requests the records for the trainee id received in the launch extras.
        OneRepMaxRequest.getInstance().getList(aty, clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Updates the empty view from oneRepMaxLights and ends the swipe spinner; srfList
                // is null-checked before use.
                setNoDataUI(mEmptyLayout, oneRepMaxLights);
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Skips parsing and adapter updates when the activity is gone or finishing.
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                dataInPage = (DataInPage<ClubTraineeOneRepMaxLight>) JsonUtils.object(data, new TypeToken<DataInPage<ClubTraineeOneRepMaxLight>>() {
                }.getType());
                // Replaces the list reference, so later filtering works from the newest full
                // result.
                oneRepMaxLights = dataInPage.getData();
                mAdapter.setNewData(oneRepMaxLights);
                // Rebuilds the action list with duplicates removed; actions [Squat, Bench, Squat]
                // give ["全部项目", Squat, Bench].
                allActions.clear();
                allActions.add("全部项目");
                for (ClubTraineeOneRepMaxLight light : mAdapter.getData()) {
                    if (!allActions.contains(light.getAction())) {
                        allActions.add(light.getAction());
                    }
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so the reload and the later adapter updates run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshOrmListEvent event) {
        getList();
    }

    @Override
    public void onRefresh() {
        getList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                AddOneRepMaxActivity.getNewInstance(aty, clubTraineeInfo);
                break;
            case R.id.tv_action_sort:
                // The dialog lists allActions in order, so the tapped index i matches the position
                // in allActions.
                UIHelper.create().itemDialog(aty, "", allActions.toArray(new String[allActions.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Index 0 restores the full list; any other index keeps only the rows
                        // whose action equals allActions.get(i).
                        if (i == 0) {
                            mAdapter.setNewData(oneRepMaxLights);
                        } else {
                            // Clears the adapter, appends the matching rows into its data list
                            // directly, then notifies once so the view redraws.
                            mAdapter.setNewData(null);
                            for (ClubTraineeOneRepMaxLight light : oneRepMaxLights) {
                                if (light.getAction().equals(allActions.get(i))) {
                                    mAdapter.getData().add(light);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
        }

    }


}
