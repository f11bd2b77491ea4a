/*
 * Shows one trainee's diet records as a list that supports pull-to-refresh and load-more paging.
 * Paging uses a cursor: currentId is -1 for the first page, and after each page it becomes the id
 * of the last record received. Tapping a record's comment icon or comment count opens
 * DietAddCommentActivity with the record's list position. The new comment returns through
 * RefreshDietEvent and is added to that row in place, without reloading.
 */
package com.tortelin.trainer.assistant.ui.diet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.diet.DietClockInAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerviewBinding;
import com.tortelin.trainer.assistant.domain.diet.DietRecordLight;
import com.tortelin.trainer.assistant.events.diet.RefreshDietEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.DietClockInRequest;
import com.tortelin.trainer.assistant.ui.image.ImageSingleActivity;
import com.tortelin.trainer.assistant.widget.CustomLoadMoreView;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DietClockInActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    private BaseRefreshRecyclerviewBinding binding;

    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout el;

    DietClockInAdapter mAdapter;
    List<DietRecordLight> diets;
    /**
     * -1 asks for the first page; any other value is the id of the last record already loaded, and
     * it is sent as the paging cursor.
     */
    Long currentId = -1L;
    /**
     * Stays null if the screen is started without extras.
     */
    Long traineeId;

    public static void getNewInstance(Activity activity, Long traineeId) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        ((BaseActivity) activity).showActivity(activity, DietClockInActivity.class, bundle);
    }

    public void getData() {
        DietClockInRequest.getInstance().getTraineeDietRecord(aty, traineeId, currentId, new HttpCallBack() {
            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Load-more stays on only while the last page returned at least 20 records, so a
                // shorter or empty page marks the end of the list.
                if (diets != null && diets.size() >= 20) mAdapter.setEnableLoadMore(true);
                else mAdapter.setEnableLoadMore(false);
                mAdapter.loadMoreComplete();
                // Shows the empty layout based on the adapter's full data, not only on the last
                // page.
                setNoDataUI(el, mAdapter.getData());
                if (null != srfList) srfList.setRefreshing(false);
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The last page is kept in diets so that onFinish can judge from its size whether
                // more pages exist.
                diets = (List<DietRecordLight>) JsonUtils.object(response, new TypeToken<List<DietRecordLight>>() {
                }.getType());

                // -1 means the first page
                if (currentId == -1) mAdapter.setNewData(diets);
                else mAdapter.getData().addAll(diets);

                // An empty page leaves the cursor unchanged. For example, if the last record of a
                // page has id 81, the next load-more request sends 81.
                if (diets.size() > 0) currentId = diets.get(diets.size() - 1).getId();

                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) traineeId = bundle.getLong("traineeId");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Registered in initWidget and unregistered in onDestroy, so RefreshDietEvent is only
        // handled while this screen exists.
        EventBus.getDefault().register(this);
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("会员动态");
        pageTitle = toolbar.getToolbar().getTitle().toString();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aty.finish();
            }
        });
        srfList.setOnRefreshListener(this);

        mAdapter = new DietClockInAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_comment:
                    case R.id.tv_comment_count:
                        // The adapter position is passed along and comes back in RefreshDietEvent
                        // to find this row again.
                        DietAddCommentActivity.getNewInstance(aty, mAdapter.getItem(position).getId(), position, mAdapter.getItem(position).getType());
                        break;
                    case R.id.iv:
                        // Only the first photo is opened; this assumes the record has at least one
                        // photo.
                        ImageSingleActivity.newInstance(aty, mAdapter.getItem(position).getPhotos()[0], false, view);
                        break;
                }
            }
        });
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshDietEvent refreshDietEvent) {
        // The comment is added to the item at the position that was recorded when the comment
        // screen opened.
        mAdapter.getItem(refreshDietEvent.getPos()).getComents().add(refreshDietEvent.getDietComentLight());
        // The total is recomputed from the size of the comment list after the add, rather than
        // incremented.
        mAdapter.getItem(refreshDietEvent.getPos()).setTotalComment(mAdapter.getItem(refreshDietEvent.getPos()).getComents().size());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Resetting the cursor first makes the next success replace the data instead of appending
        // to it.
        currentId = -1L;
        getData();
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
