/*
 * A single tab page of the profile pager that reads its data and tab position from its arguments
 * and builds a list for that position. Position 0 is a three-row summary, 1 is a photo grid and 2
 * is an honors list. It registers on EventBus when its view is created and unregisters in
 * onDestroyView. Each SetHomePageDataEvent replaces the data and runs setUI again, which rebuilds
 * the adapter, the layout manager and the margins.
 */
package com.tortelin.trainer.assistant.ui.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.homepage.HomePageIndexAdapter;
import com.tortelin.trainer.assistant.adapter.homepage.HomePageIndexHonorAdapter;
import com.tortelin.trainer.assistant.adapter.homepage.HomePageIndexImageAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview6Binding;
import com.tortelin.trainer.assistant.domain.homepage.HomePageData;
import com.tortelin.trainer.assistant.events.homepage.SetHomePageDataEvent;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//个人主页
public class HomePageFragment extends BaseFragment {
    /**
     * Chooses the layout in setUI, and comes from the "position" argument set by newInstance.
     */
    int position = 0;

    private BaseRefreshRecyclerview6Binding binding;
    RecyclerView mRecyclerView;

    HomePageData homePageData;
    BaseQuickAdapter mAdapter;
    /**
     * This list is reused as tab 0's rows and cleared in each setUI, so repeated data events don't
     * add extra rows.
     */
    List<String> data = new ArrayList<>();
    EmptyLayout mEmptyLayout;

    /**
     * The margin in dp, applied to the top, left and right of the list. Tab 1 sets it to 15, and
     * tabs 0 and 2 set it to 0.
     */
    int margin = 0;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BaseRefreshRecyclerview6Binding.inflate(inflater, container, false);
        mRecyclerView = binding.rvList;

        // mRecyclerView must be assigned before this call, because initData runs setUI, which uses
        // it.
        initData();

        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding = null;
    }


    private void initData() {
        EventBus.getDefault().register(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            homePageData = arguments.getParcelable("homePageData");
            position = arguments.getInt("position");
        }

        // A new empty object gives setUI something to read before the server data arrives through
        // the event.
        if (homePageData == null)
            homePageData = new HomePageData();

        setUI();
    }

    public static HomePageFragment newInstance(HomePageData homePageData, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putParcelable("homePageData", homePageData);

        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setUI() {
        mEmptyLayout = new EmptyLayout(_mActivity);
        //主页--显示：1、擅长课程、个人标签、所属健身房
        if (position == 0) {
            margin = 0;
            data.clear();
            // The rows are, in order, specialities, professional tags and the club name. The club
            // name comes from the user info manager, not from the page data.
            data.add(homePageData.getSpecialitiesStr());
            data.add(homePageData.getProfesstionalTagsStr());
            data.add(UserInfoManager.getInstance().getClubName());

            mAdapter = new HomePageIndexAdapter(data);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        }
        //风采，展示为grid
        else if (position == 1) {
            margin = 15;
            mAdapter = new HomePageIndexImageAdapter(homePageData.getPhotoCollections(), false);
            mAdapter.setEmptyView(mEmptyLayout);
            // Shows three columns, so for example seven photos fill three rows.
            mRecyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));
            // setUI runs again on every data event; add the spacing only once
            if (mRecyclerView.getItemDecorationCount() == 0)
                mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(AppContext.mCtx, 10), DensityUtils.dip2px(AppContext.mCtx, 10)));
        } else if (position == 2) {//荣誉
            margin = 0;
            mAdapter = new HomePageIndexHonorAdapter(homePageData.getHonors());
            mAdapter.setEmptyView(mEmptyLayout);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        }

        mRecyclerView.setAdapter(mAdapter);

        // Tab 0 always has three rows, so only tabs 1 and 2 can reach the empty view. Tab 1 uses
        // the photo icon and tab 2 the honor icon.
        if (mAdapter.getData().size() == 0) {
            setNoDataUI(mEmptyLayout, position == 1 ? R.mipmap.ic_empty_photo_2 : R.mipmap.ic_empty_hornor, "", "", mAdapter.getData());
        } else mEmptyLayout.dismiss();

        // The cast requires the list's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams.topMargin = DensityUtils.dip2px(AppContext.mCtx, margin);
        layoutParams.leftMargin = DensityUtils.dip2px(AppContext.mCtx, margin);
        layoutParams.rightMargin = DensityUtils.dip2px(AppContext.mCtx, margin);
        mRecyclerView.setLayoutParams(layoutParams);
    }

    /**
     * The event is delivered on the main thread, because setUI changes views. The activity posts
     * it from a network callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetHomePageDataEvent eventData) {
        homePageData = eventData.getHomePageData();
        setUI();
    }

}
