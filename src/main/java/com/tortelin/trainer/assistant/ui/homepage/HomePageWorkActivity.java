/*
 * Lists the work experiences held in the HomePageData passed in. Tapping an entry opens the edit
 * screen for it, and the bottom button opens the same screen empty to add one. The edit screen's
 * results come back as UpdateWorkExperienceEvent. onEvent applies each one to homePageData's list
 * by id: delete, replace or append. It then refreshes the adapter and the empty view and reposts
 * the whole HomePageData as an UpdateHomePageDataEvent. The subscription lasts from initData until
 * onDestroy.
 */
package com.tortelin.trainer.assistant.ui.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.homepage.HomePageIndexWorkAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.domain.homepage.HomePageData;
import com.tortelin.trainer.assistant.domain.homepage.WorkExperience;
import com.tortelin.trainer.assistant.events.homepage.UpdateHomePageDataEvent;
import com.tortelin.trainer.assistant.events.homepage.UpdateWorkExperienceEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomePageWorkActivity extends BaseActivity {
    private BaseRefreshRecyclerview2Binding binding;
    /**
     * RecycleView
     */
    public RecyclerView rvList;
    /**
     * 刷新
     */
    public SwipeRefreshLayout srfList;
    /**
     * 底部确认
     */
    public TextView tvConfirm;
    /**
     * 空页面提示
     */
    public EmptyLayout el;

    CustomToolBar toolbar;
    HomePageData homePageData;

    HomePageIndexWorkAdapter mAdapter;

    public static void getNewInstance(Activity aty, HomePageData homePageData) {
        Bundle bundle = new Bundle();
        if (homePageData != null){
            bundle.putParcelable("homePageData", homePageData);
        }
        ((BaseActivity)aty).showActivity(aty, HomePageWorkActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        // Registration has to happen before any edit screen is opened from here, or its
        // UpdateWorkExperienceEvent would be missed.
        EventBus.getDefault().register(this);
        srfList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // There is nothing to reload. Pulling to refresh only stops the spinner.
                srfList.setRefreshing(false);
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            homePageData = bundle.getParcelable("homePageData");
        }

        tvConfirm.setText( "+ 添加工作经历" );
        // homePageData is read without a null check, so this screen needs to be opened with data.
        mAdapter = new HomePageIndexWorkAdapter(homePageData.getWorkExperiences());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the editor with the tapped entry. Passing null in onBindClick instead
                // means a new entry.
                HomePageWorkEditActivity.getNewInstance(aty, mAdapter.getItem(position));
            }
        });
        // Shows the empty view when the list has no entries. The view is pinned above the confirm
        // button so the button stays visible.
        setNoDataUI(el, R.mipmap.ic_empty_work, "暂无内容", "", mAdapter.getData() );
        RelativeLayout.LayoutParams elLayoutParams = (RelativeLayout.LayoutParams) el.getLayoutParams();
        elLayoutParams.addRule(RelativeLayout.ABOVE, R.id.tv_confirm);
        el.setLayoutParams(elLayoutParams);

        RelativeLayout.LayoutParams srfLayoutParams = (RelativeLayout.LayoutParams) srfList.getLayoutParams();
        srfLayoutParams.leftMargin = DensityUtils.dip2px(AppContext.mCtx, 15);
        srfLayoutParams.rightMargin = DensityUtils.dip2px(AppContext.mCtx, 15);
        srfLayoutParams.topMargin = DensityUtils.dip2px(AppContext.mCtx, 15);
        srfList.setLayoutParams(srfLayoutParams);
    }


    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        toolbar.getToolbar().setTitle("工作经历");

        binding.tvConfirm.setOnClickListener(this::onBindClick);
    }

    public void onBindClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            HomePageWorkEditActivity.getNewInstance(aty, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters at destroy to match the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UpdateWorkExperienceEvent event){
        if (event.isDelete()){
            for (WorkExperience workExperience: homePageData.getWorkExperiences()) {
                // Finds the first entry whose id equals the event's. The loop breaks right after
                // the remove, because going on with a for-each after removing would throw
                // ConcurrentModificationException. If no id matches, nothing is removed.
                if (Objects.equals(workExperience.getId(), event.getWorkExperience().getId())){
                    homePageData.getWorkExperiences().remove(workExperience);
                    break;
                }
            }
        }else {
            boolean isModify = false;
            for (int i = 0; i < homePageData.getWorkExperiences().size(); i++) {
                // Objects.equals also treats two null ids as equal. A non-delete event replaces
                // the first entry with a matching id in place and keeps its position.
                if (Objects.equals(event.getWorkExperience().getId(), homePageData.getWorkExperiences().get(i).getId())){
                    homePageData.getWorkExperiences().set(i, event.getWorkExperience());
                    isModify = true;
                    break;
                }
            }

            if (!isModify){
                // An id not found is appended at the end. For example, with ids [1, 2], an event
                // with id 2 replaces index 1, while id 3 makes the list [1, 2, 3].
                homePageData.getWorkExperiences().add(event.getWorkExperience());
            }
        }

        // Hands the adapter the updated list, then tells other screens that the home page data
        // changed, then rechecks the empty state against the new data.
        mAdapter.setNewData(homePageData.getWorkExperiences());

        EventBus.getDefault().post(new UpdateHomePageDataEvent(homePageData));
        setNoDataUI(el, R.mipmap.ic_empty_work, "暂无内容", "", mAdapter.getData());
    }

    @Override
    public void setRootView() {
        // Binds the shared refresh-list layout and copies its views into the fields that initData
        // and initWidget use.
        binding = BaseRefreshRecyclerview2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        rvList = binding.rvList;
        srfList = binding.srfList;
        tvConfirm = binding.tvConfirm;
        el = binding.el;
        toolbar = binding.toolbar;
    }
}
