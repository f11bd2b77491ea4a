/*
 * Lists the club's diet plans in a pull-to-refresh RecyclerView, taking the list from the launch
 * extras when given and otherwise fetching it through DietPlanRequest.getPlanList. Tapping a row
 * opens DietPlanEditActivity for that plan, the add menu opens it empty, and a row's delete view
 * calls deletePlan and removes the row locally. RefreshDietPlanListEvent, posted after saves and
 * deletes, triggers a reload only while this screen is paused, tracked by isVisible through
 * onPause and onResume. The EventBus registration made in initData is undone in onDestroy.
 */
package com.tortelin.trainer.assistant.ui.trainProgramme.diet;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainProgramme.diet.DietPlanAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerviewBinding;
import com.tortelin.trainer.assistant.domain.trainProgramme.diet.ClubDietPlan;
import com.tortelin.trainer.assistant.events.trainProgramme.diet.RefreshDietPlanListEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.DietPlanRequest;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述 自定义配餐列表
 */
public class DietPlanListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    List<ClubDietPlan> clubDietPlans;
    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout el;
    DietPlanAdapter mAdapter;
    /**
     * True between onResume and onPause; it starts true, so events arriving before the first
     * onPause are ignored.
     */
    boolean isVisible = true;
    private BaseRefreshRecyclerviewBinding binding;

    /**
     * pos is the adapter position captured at click time; that entry is removed from clubDietPlans
     * directly instead of reloading the whole list.
     */
    private void delete(Long id, final int pos) {
        showProgressDialog();
        DietPlanRequest.getInstance().deletePlan(aty, id, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                DietPlanListActivity.this.dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips the list update when the screen is gone or closing.
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                // This screen is visible at this point, so its own onEvent ignores the event and
                // the local remove below does the update; other subscribers can still react to it.
                EventBus.getDefault().post(new RefreshDietPlanListEvent());
                clubDietPlans.remove(pos);
                mAdapter.setNewData(clubDietPlans);
            }
        });
    }

    private void getDataList() {
        DietPlanRequest.getInstance().getPlanList(aty, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the pull-to-refresh spinner whether the request came from a swipe or from
                // initData.
                if (srfList != null)
                    srfList.setRefreshing(false);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Replaces the list object wholesale, so later deletes by position act on this
                // fresh list.
                clubDietPlans = JsonUtils.listObject(t, new TypeToken<List<ClubDietPlan>>() {
                }.getType());
                // Relies on mAdapter, which initWidget creates.
                mAdapter.setNewData(clubDietPlans);
            }
        });
    }

    public static void getNewInstance(Activity activity, List<ClubDietPlan> clubDietPlans) {
        Bundle bundle = new Bundle();
        // The cast needs the caller to pass an ArrayList or null; any other List type throws
        // ClassCastException here.
        bundle.putParcelableArrayList("clubDietPlans", (ArrayList<? extends Parcelable>) clubDietPlans);
        ((BaseActivity) activity).showActivity(activity, DietPlanListActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // With extras present the passed list is shown as is, and no request is made until the
        // user pulls to refresh.
        if (bundle != null) {
            clubDietPlans = bundle.getParcelableArrayList("clubDietPlans");
        } else {
            getDataList();
        }

    }

    @Override
    public void initWidget() {
        super.initWidget();
        el.dismiss();
        srfList.setOnRefreshListener(this);
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("自定义配餐方案");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setMenu(R.menu.add_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Opens the edit screen with no extras, which puts it in add mode.
                showActivity(aty, DietPlanEditActivity.class);
                return false;
            }
        });
        pageTitle = toolbar.getToolbar().getTitle().toString();

        // Built from clubDietPlans, which may still be null if the fetch started in initData has
        // not answered yet.
        mAdapter = new DietPlanAdapter(clubDietPlans);
        rvList.setLayoutManager(new LinearLayoutManager(aty));
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // Both cases read the plan from the adapter at the clicked position;
                        // clicks on any other child view do nothing.
                        delete(mAdapter.getItem(position).getId(), position);
                        break;
                    case R.id.rl_root:
                        DietPlanEditActivity.getNewInstance(aty, mAdapter.getItem(position));
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshDietPlanListEvent event) {
        // Reloads only when paused, e.g. after DietPlanEditActivity saves on top of this screen;
        // while visible, the local delete has already updated the list.
        if (!isVisible) {
            getDataList();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public void onRefresh() {
        getDataList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        el = binding.el;

    }


}
