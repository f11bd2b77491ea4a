/*
 * Shows the honors list carried in a HomePageData from the launch Bundle and keeps it in step with
 * the edit screen through EventBus. setRootView copies the bound views into fields, and initWidget
 * and initData read those fields, so setRootView has to run first. initData registers for events,
 * reads the extras and builds the adapter over homePageData's honors list. When an
 * UpdateHonorEvent arrives, onEvent changes that same list in place, refreshes the adapter and
 * empty state, and reposts the whole HomePageData as an UpdateHomePageDataEvent.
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
import com.tortelin.trainer.assistant.adapter.homepage.HomePageIndexHonorAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.domain.homepage.HomePageData;
import com.tortelin.trainer.assistant.domain.homepage.Honor;
import com.tortelin.trainer.assistant.events.homepage.UpdateHomePageDataEvent;
import com.tortelin.trainer.assistant.events.homepage.UpdateHonorEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Iterator;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *所获荣誉
 */

public class HomePageHonorActivity extends BaseActivity {

    private BaseRefreshRecyclerview2Binding binding;
    public RecyclerView rvList;
    public SwipeRefreshLayout srfList;
    public TextView tvConfirm;
    public EmptyLayout el;

    HomePageData homePageData;
    HomePageIndexHonorAdapter mAdapter;
    CustomToolBar toolbar;
    // 启动Activity的方法
    public static void getNewInstance(Activity activity, HomePageData data) {
        Bundle bd = new Bundle();
        if (data != null){
            bd.putParcelable("homePageData",data);
        }
        ((BaseActivity) activity).showActivity(activity, HomePageHonorActivity.class, bd);
    }


    @Override
    public void initData() {
        super.initData();

        // Paired with the unregister in onDestroy, so onEvent receives changes made on the edit
        // screen only while this screen exists.
        EventBus.getDefault().register(this);

        srfList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner at once and reloads nothing; the list
                // changes only through onEvent.
                srfList.setRefreshing(false);
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            homePageData = extras.getParcelable("homePageData");
        }
        tvConfirm.setText("+ 添加新荣誉");

        // The adapter is built on the list returned by getHonors, the same list onEvent edits.
        mAdapter = new HomePageIndexHonorAdapter(homePageData.getHonors());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click on a row opens the editor with that row's honor, and the editor
                // later posts an UpdateHonorEvent back here.
                HomePageHonorEditActivity.getNewInstance(aty,mAdapter.getItem(position));
            }
        });
        setNoDataUI(el, R.mipmap.ic_empty_hornor, "暂无荣誉", "", mAdapter.getData());
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) el.getLayoutParams();
        // Anchors the empty layout above the add button so the button stays visible when the list
        // is empty.
        lp.addRule(RelativeLayout.ABOVE, R.id.tv_confirm);
        el.setLayoutParams(lp);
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
        toolbar.getToolbar().setTitle("所获荣誉");

        binding.tvConfirm.setOnClickListener(this::onBindClick);
    }

    public void onBindClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            // A null honor makes the editor create one with a null id, which it treats as add
            // mode.
            HomePageHonorEditActivity.getNewInstance(aty, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

      /**
       * Three cases: isAdd appends the honor; isDelete removes the first honor whose id equals the
       * event's; any other event copies date, name and certs onto the first honor with a matching
       * id. Ids are compared with Objects.equals, so two null ids count as equal. Example: ids [1,
       * 2, 3] with a delete event for id 2 leaves [1, 3].
       */
      @Subscribe
      public void onEvent(UpdateHonorEvent event) {
          if (event.isAdd()){
              homePageData.getHonors().add(event.getHonor());
          }else if (event.isDelete()){
              for (Iterator<Honor> iterator = homePageData.getHonors().iterator();iterator.hasNext();){
                  Honor honor = iterator.next();
                  if (Objects.equals(honor.getId(),event.getHonor().getId())){
                      iterator.remove();
                      break;
                  }
              }
          }else{
              for (int i = 0; i < homePageData.getHonors().size(); i++) {
                  if (Objects.equals(event.getHonor().getId(),homePageData.getHonors().get(i).getId())){
                      homePageData.getHonors().get(i).setDate(event.getHonor().getDate());
                      homePageData.getHonors().get(i).setName(event.getHonor().getName());
                      homePageData.getHonors().get(i).setCerts(event.getHonor().getCerts());
                      break;
                  }
              }
          }
        // Hands the adapter the edited list so the rows redraw with the change.
        mAdapter.setNewData(homePageData.getHonors());

          // Reposts the whole HomePageData so other subscribers see the changed honors.
          EventBus.getDefault().post(new UpdateHomePageDataEvent(homePageData));

          // Rechecks the empty state, so deleting the last honor brings back the empty layout.
          setNoDataUI(el, R.mipmap.ic_empty_hornor, "暂无荣誉", "", mAdapter.getData());

      }
    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerview2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        rvList = binding.rvList;
        srfList = binding.srfList;
        tvConfirm = binding.tvConfirm;
        el = binding.el;
        toolbar = binding.toolbar;
    }
}
