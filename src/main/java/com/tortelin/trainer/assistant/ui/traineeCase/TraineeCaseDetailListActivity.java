/*
 * Shows a titled two-column grid of trainee case comparisons held in the static list
 * clubTraineeSampleDetails. setRootView binds the views, initWidget sets the toolbar title and the
 * pull-to-refresh listener, and initData attaches the adapter directly to that static list.
 * Tapping an item's child view opens a web report. A RefreshTraineeCaseListEvent closes the
 * screen, and pull-to-refresh only stops the spinner.
 */
package com.tortelin.trainer.assistant.ui.traineeCase;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.traineeCase.TraineeCaseListAdapter2;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerviewBinding;
import com.tortelin.trainer.assistant.domain.traineeCase.ClubTraineeSampleDetail;
import com.tortelin.trainer.assistant.events.traineeCase.RefreshTraineeCaseListEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.utils.CipherUtils;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class TraineeCaseDetailListActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener {

    CustomToolBar toolbar;

    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout mEmptyLayout;
    RelativeLayout rlParent;

    TraineeCaseListAdapter2 mAdapter;

    /**
     * Shared across instances: the adapter is built over this list itself, so whatever it holds
     * when initData runs is what the grid shows.
     */
    public static List<ClubTraineeSampleDetail> clubTraineeSampleDetails = new ArrayList<>();


    private BaseRefreshRecyclerviewBinding binding;


    /**
     * Only the title travels in the bundle; the items come from the static list. The cast requires
     * the calling activity to be a BaseActivity.
     */
    public static void getNewInstance(Activity aty, String title){
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        ((BaseActivity) aty).showActivity(aty, TraineeCaseDetailListActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();

        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);

        mAdapter = new TraineeCaseListAdapter2(clubTraineeSampleDetails);
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's data, which is the static list.
                ClubTraineeSampleDetail clubTraineeSampleDetail = mAdapter.getData().get(position);

                // The report URL is filled with the from and to ids, a view token derived from
                // those two ids, and the item id. A second URL, for sending the diff report,
                // carries the club, trainee, from and to ids. A missing creator id is passed as 0.
                WebViewActivity.getNewInstance(aty, getString(R.string.body_check_diff), String.format(WebViewActivity.bodyCheckUrl, clubTraineeSampleDetail.getFromId(), clubTraineeSampleDetail.getToId(), CipherUtils.getViewRptToken(clubTraineeSampleDetail.getFromId(), clubTraineeSampleDetail.getToId()), clubTraineeSampleDetail.getId()),
                        String.format(TraineeRequest.getInstance().sendDiffReportUrl, UserInfoManager.getInstance().getClubId(), clubTraineeSampleDetail.getTraineeId(), clubTraineeSampleDetail.getFromId(), clubTraineeSampleDetail.getToId()),
                        clubTraineeSampleDetail.getFromId(), clubTraineeSampleDetail.getToId(), clubTraineeSampleDetail.getTraineeId(), clubTraineeSampleDetail.getCreatorId() == null ? 0 : clubTraineeSampleDetail.getCreatorId(), clubTraineeSampleDetail.getId());
            }
        });


        // The items are already in memory, so the empty layout is dismissed without a loading
        // phase.
        emptyLayoutDismiss(mEmptyLayout);
    }

    @Override
    public void initWidget() {
        super.initWidget();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // The title passed to getNewInstance becomes the toolbar title.
            toolbar.getToolbar().setTitle(bundle.getString("title"));
        }


        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        srfList.setOnRefreshListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared list is let go only when the screen closes, so one recreated after a
        // configuration change still binds it, and a later caller gets an empty list to fill.
        if (isFinishing()) clubTraineeSampleDetails = new ArrayList<>();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshTraineeCaseListEvent event){
        // The event closes this screen rather than reloading it.
        aty.finish();
    }

    /**
     * Nothing is fetched here; the spinner stops at once because the data comes only from the
     * static list.
     */
    @Override
    public void onRefresh() {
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
        rlParent = binding.rl;
    }
}
