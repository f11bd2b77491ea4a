/*
 * Shows patrol service records for trainers in a swipe-to-refresh RecyclerView. It works in one of
 * two modes, chosen by the patrolId extra. Zero, which is also the value when the extra is absent,
 * loads a list filtered by a PatrolEventSearch. Any other value loads one record and shows it as a
 * one-item list. setRootView binds the views, then initWidget reads the extras, sets the toolbar
 * title, attaches the adapter and refresh listener, and makes the first load; each pull-to-refresh
 * repeats that load.
 */
package com.tortelin.trainer.assistant.ui.patrol;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.adapter.patrol.PatrolTrainerHistoryAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerviewBinding;
import com.tortelin.trainer.assistant.domain.patrol.ClubPatrolEventDetail;
import com.tortelin.trainer.assistant.domain.patrol.PatrolEventSearch;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PatrolRequest;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PatrolTrainerHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    EmptyLayout mEmptyLayout;
    RecyclerView rvList;

    SwipeRefreshLayout srfList;

    PatrolTrainerHistoryAdapter patrolTrainerHistoryAdapter;
    List<ClubPatrolEventDetail> clubPatrolEventDetails = new ArrayList<>();
    /**
     * 0 marks list mode. getDetailData is used only when a nonzero id arrives in the extras.
     */
    long patrolId = 0;
    CustomToolBar toolbar;
    String title;

    PatrolEventSearch patrolEventSearch;

    public static void getNewInstance(Activity activity, PatrolEventSearch patrolEventSearch) {
        // Passing null title and null id means the default title and list mode.
        getNewInstance(activity, patrolEventSearch, null,null);
    }

    public static void getNewInstance(Activity activity, PatrolEventSearch patrolEventSearch, String title,Long patrolId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("patrolEventSearch", patrolEventSearch);
        // An empty title is left out of the bundle, so initWidget sees null and uses the default
        // title.
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("title", title);
        }
        // A null Long is not put in the bundle, so getLong falls back to 0 and list mode is
        // chosen.
        if (patrolId != null) {
            bundle.putLong("patrolId", patrolId);
        }
        ((BaseActivity) activity).showActivity(activity, PatrolTrainerHistoryActivity.class, bundle);
    }

    private void getData() {
        if(patrolId == 0){
            showProgressDialog();
            // In list mode, the search criteria go to the server, and the whole list is replaced
            // with the parsed JSON array.
            PatrolRequest.getInstance().getTrainerPatrolServiceList(aty, patrolEventSearch, new HttpCallBack() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                    // onFinish runs after success or failure. It stops the refresh spinner and
                    // hides the empty layout, so a failed request does not leave the spinner
                    // running.
                    if (srfList != null) {
                        srfList.setRefreshing(false);
                    }
                    emptyLayoutDismiss(mEmptyLayout);
                }

                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);

                    // A null rvList stops the response from being applied to views that no longer
                    // exist.
                    if (rvList == null) return;
                    // The field is reassigned to the freshly parsed list, which is then handed to
                    // the adapter in place of the previous data.
                    clubPatrolEventDetails = JsonUtils.listObject(data, new TypeToken<List<ClubPatrolEventDetail>>() {
                    }.getType());

                    patrolTrainerHistoryAdapter.setNewData(clubPatrolEventDetails);
                }
            });
        } else {
            getDetailData();
        }

    }

    public void getDetailData() {
        // Fetches a single record by patrolId. It reuses the list mode's finish handling, so the
        // refresh spinner stops here too.
        PatrolRequest.getInstance().getPatrolService(aty, patrolId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
                emptyLayoutDismiss(mEmptyLayout);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                if (rvList == null) return;
                ClubPatrolEventDetail clubPatrolEventDetail =JsonUtils.object(data,ClubPatrolEventDetail.class);
                // The list is cleared and refilled in place, so a refresh shows exactly one record
                // instead of adding duplicates.
                clubPatrolEventDetails.clear();
                clubPatrolEventDetails.add(clubPatrolEventDetail);

                patrolTrainerHistoryAdapter.setNewData(clubPatrolEventDetails);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            patrolEventSearch = bundle.getParcelable("patrolEventSearch");
            title = bundle.getString("title");
            // The default 0 is used when no id was passed, and that selects list mode in getData.
            patrolId = bundle.getLong("patrolId", 0);
        }

        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no title extra, the toolbar shows "巡场记录"; otherwise it shows the caller's title.
        if (TextUtils.isEmpty(title)) {
            toolbar.getToolbar().setTitle("巡场记录");
        } else {
            toolbar.getToolbar().setTitle(title);
        }

        toolbar.setBlackTheme();
        // pageTitle is read back from the toolbar after the title has been chosen, so it matches
        // what is displayed.
        pageTitle = toolbar.getToolbar().getTitle().toString();

        // The adapter is built on the current field list before any data arrives, so it starts out
        // empty.
        patrolTrainerHistoryAdapter = new PatrolTrainerHistoryAdapter(clubPatrolEventDetails);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        rvList.setAdapter(patrolTrainerHistoryAdapter);

        srfList.setOnRefreshListener(this::onRefresh);


        // The first load runs only after the adapter is attached, because both success callbacks
        // call setNewData on it.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private BaseRefreshRecyclerviewBinding binding;

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void setRootView() {
        // Binding happens here, before initWidget uses toolbar, rvList and srfList.
        binding = BaseRefreshRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        mEmptyLayout = binding.el;
        srfList = binding.srfList;
    }
}
