/*
 * Lets the user pick an activity coefficient from a fixed list and returns it through EventBus
 * rather than an activity result. The value passed in is handed to the adapter as the current
 * value. Tapping a row selects it and turns the confirm button blue, and confirming posts an
 * ActivityCoefficientEvent with the chosen value and closes the screen.
 */
package com.tortelin.trainer.assistant.ui.trainProgramme.diet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainProgramme.diet.ActivityCoefficientAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.events.trainProgramme.diet.ActivityCoefficientEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

public class ActivityCoefficientActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private BaseRefreshRecyclerview2Binding binding;

    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout mEmptyLayout;
    TextView tvConfirm;

    public static void getNewInstance(Activity activity, float feature) {
        Bundle bundle = new Bundle();
        bundle.putFloat("activityCoefficient", feature);
        ((BaseActivity) activity).showActivity(activity, ActivityCoefficientActivity.class, bundle);
    }

    /**
     * 0 means no coefficient was passed in; in that case the confirm button starts grey.
     */
    float activityCoefficient = 0;
    ActivityCoefficientAdapter mAdapter;

    @Override
    public void initData() {
        super.initData();
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            activityCoefficient = intent.getFloat("activityCoefficient");
        }
        // Rows come from the static list built by ActivityCoefficientAdapter.initData, so no
        // request is made.
        mAdapter = new ActivityCoefficientAdapter(ActivityCoefficientAdapter.initData());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setVal(activityCoefficient);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // The adapter keeps the selected position that onViewClicked later reads.
                mAdapter.setSelectPos(pos);
                tvConfirm.setBackgroundResource(R.drawable.selectable_blue_btn);
            }
        });
        if (activityCoefficient == 0) {
            tvConfirm.setBackgroundColor(getResources().getColor(R.color.colorFont14));
        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The list is always filled locally, so the empty view is hidden from the start.
        mEmptyLayout.dismiss();
        srfList.setOnRefreshListener(this);
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(R.string.select_activity_cofficient);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageTitle = toolbar.getToolbar().getTitle().toString();
    }

    @Override
    public void onRefresh() {
        srfList.setRefreshing(false);
    }

    public void onViewClicked() {
        // A selected position of -1 means no row is chosen, and confirm then does nothing.
        if(mAdapter.getSelectPos()==-1){
            return;
        }
        // Coefficient from row position: 1.2 plus 0.2 per row, so row 0 gives 1.2, row 1 gives 1.4
        // and row 2 about 1.6 in float arithmetic.
        EventBus.getDefault().post(new ActivityCoefficientEvent(1.2f+(0.2f*mAdapter.getSelectPos())));
        finish();
    }

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerview2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        mEmptyLayout = binding.el;
        tvConfirm = binding.tvConfirm;
    }
}
