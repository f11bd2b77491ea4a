/*
 * Shows the signed-in trainer's clubs in a pull-to-refresh list and makes a tapped club the active
 * one. initData records the club id in use, then wires the toolbar, the add menu and the list, and
 * it relies on the view fields that setRootView copies from the binding. Tapping a row calls
 * UserInfoManager.switchClub and finishes the screen. onDestroy then compares the current club id
 * with the recorded one, and only on a change does it post ChangeClubEvent and clear ACache.
 * Pulling to refresh re-fetches trainer info, stores it in preferences and rebuilds the list from
 * it.
 */
package com.tortelin.trainer.assistant.ui.team;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.team.ChangeClubAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerviewBinding;
import com.tortelin.trainer.assistant.domain.Club;
import com.tortelin.trainer.assistant.events.ChangeClubEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.http.request.TrainerRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.QrCodeActivity;
import com.tortelin.trainer.assistant.utils.ACache;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamChangeClubActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private BaseRefreshRecyclerviewBinding binding;
    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout mEmptyLayout;

    /**
     * Club id that was active when the screen opened; onDestroy compares against it to decide
     * whether the club really changed.
     */
    long oldCenterId;

    ChangeClubAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);

        // Captured before any tap, so picking the club that is already active leaves nothing to
        // broadcast.
        oldCenterId = UserInfoManager.getInstance().getClubId();

        toolbar.setBlackTheme();
        toolbar.getToolbar()
                .setNavigationOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                aty.finish();
                            }
                        });

        toolbar.getToolbar().setTitle(R.string.change_club);
        // Copies the resolved toolbar title into the inherited pageTitle field.
        pageTitle = toolbar.getToolbar().getTitle().toString();

        toolbar.setMenu(
                R.menu.add_team_menu,
                new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // In debug builds the add menu opens TeamCreateActivity directly; in other
                        // builds it opens QrCodeActivity in ADD_CLUB_LINK mode.
                        if(Utils.isApkInDebug(aty)){
                            showActivity(aty, TeamCreateActivity.class);
                        } else {
                            QrCodeActivity.getNewInstance(aty, "", QrCodeActivity.ADD_CLUB_LINK);
                        }
                        return false;
                    }
                });

        srfList.setOnRefreshListener(this);

        // The first list comes from the cached user info, so no request is made until the user
        // pulls to refresh.
        adapter = new ChangeClubAdapter(UserInfoManager.getInstance().getUserInfo().getClubs());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The switch happens here, but the change event waits for onDestroy, which
                        // this finish() leads to.
                        UserInfoManager.getInstance()
                                .switchClub(((Club) adapter.getData().get(position)).getId());
                        adapter.notifyDataSetChanged();

                        aty.finish();
                    }
                });

        emptyLayoutDismiss(mEmptyLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        // Only a real change triggers the event and the cache wipe, for example 12 recorded and 15
        // now; tapping the club already in use does neither. Unregistering first keeps this
        // activity from handling its own event.
        if (oldCenterId != UserInfoManager.getInstance().getClubId()) {
            EventBus.getDefault().post(new ChangeClubEvent());

            ACache.get(aty).clear();
        }
    }

    /**
     * Runs on the main thread when another screen posts ChangeClubEvent and reloads the clubs from
     * UserInfoManager; the null check covers an event that arrives before initData has built the
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeClubEvent event) {
        if (adapter != null) {
            adapter.setNewData(UserInfoManager.getInstance().getUserInfo().getClubs());
        }
    }

    @Override
    public void onRefresh() {
        refreshUserInfo();
    }

    public void refreshUserInfo() {
        TrainerRequest.getInstance()
                .getTrainerInfo(
                        aty,
                        new HttpCallBack() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Resetting the spinner here rather than in onSuccess means a
                                // failed request does not leave it running.
                                if (srfList != null) {
                                    srfList.setRefreshing(false);
                                }
                            }

                            @Override
                            public void onSuccess(String result) {
                                super.onSuccess(result);

                                // The raw response is saved first and the in-memory user info is
                                // nulled next; the list is then rebuilt from getUserInfo(), so
                                // this order decides whether the new clubs show up.
                                PreferUtils.setUserInfo(aty, result);
                                UserInfoManager.getInstance().setUserInfo(null);

                                adapter.setNewData(UserInfoManager.getInstance().getUserInfo().getClubs());
                            }
                        });
    }

    @Override
    public void setRootView() {
        // Inflates the shared refresh-list layout and copies its views into the fields that
        // initData uses.
        binding = BaseRefreshRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        mEmptyLayout = binding.el;
    }
}
