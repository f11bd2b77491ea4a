/*
 * Shows a club trainee's stage reports in a pull-to-refresh list, loads them through
 * PeriodicServiceRequest, and opens PeriodicServiceActivity to view an existing report or create a
 * new one. setRootView binds the views. initData reads the trainee from the launch extras and
 * registers on EventBus. initWidget builds the adapter, restores the "only mine" switch from the
 * stored LocalConfig and starts the first load. Swipe refresh, the switch and a
 * RefreshRecordListEvent all reload through getList. On success getList replaces the adapter data,
 * and in onFinish it stops the spinner and updates the empty view.
 */
package com.tortelin.trainer.assistant.ui.periodic_service;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.periodic.TraineePeriodicServiceListAdapter;
import com.tortelin.trainer.assistant.databinding.QuestionnaireHistoryListBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.domain.LocalConfig;
import com.tortelin.trainer.assistant.domain.periodic_service.PeriodicReport;
import com.tortelin.trainer.assistant.events.RefreshRecordListEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PeriodicServiceRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TraineePeriodicServiceListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds the list from the last successful response. Each load replaces it rather than
     * appending to it.
     */
    List<PeriodicReport> datas = new ArrayList<>();
    TraineePeriodicServiceListAdapter mAdapter;
    private ClubTraineeInfo clubTraineeInfo;
    /**
     * The last parsed response wrapper. getList reassigns it on every success.
     */
    DataInPage<PeriodicReport> dataInPage;
    private QuestionnaireHistoryListBinding binding;
    private CustomToolBar toolbar;
    private LinearLayout llAdd;
    private RecyclerView rvList;
    private SwipeRefreshLayout srfList;
    private ImageView iv;
    private TextView tvAdd;
    private TextView tvDesc;
    private SwitchButton sbOnlyMine;
    private View vOnlyMine;
    private EmptyLayout el;
    /**
     * Loaded from preferences in initWidget. getList reads the only-mine flag from it, so it must
     * be set before any getList call.
     */
    LocalConfig localConfig;

    /**
     * Requests the whole report list for this trainee, filtered by the stored only-mine flag.
     * Every caller relies on it to fully replace what the adapter shows.
     */
    private void getList() {
        PeriodicServiceRequest.getInstance().getTraineePeriodic(aty, clubTraineeInfo.getId(), localConfig.isTraineePeriodicServiceOnlyMine(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (srfList != null) {
                    srfList.setRefreshing(false);//数据回来了，就停止下拉动画
                }
                // The empty view is decided from the adapter's current data, so after a failed
                // request the previous list and its empty state stay as they were.
                setNoDataUI(el, mAdapter.getData());

            }

            @Override
            public void onSuccess(String strMsg) {
                super.onSuccess(strMsg);
                // The TypeToken keeps the generic element type PeriodicReport, so Gson builds
                // PeriodicReport items instead of untyped maps.
                dataInPage = JsonUtils.object(strMsg, new TypeToken<DataInPage<PeriodicReport>>() {
                }.getType());
                datas = dataInPage.getData();
                mAdapter.setNewData(datas);
            }


        });
    }

    /**
     * The caller must be a BaseActivity because of the cast below. The trainee travels under the
     * "clubTraineeInfo" key, which initData reads back.
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) activity).showActivity(activity, TraineePeriodicServiceListActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();

        EventBus.getDefault().register(this);
        // Uses the same key as getNewInstance, so the activity must be started with that extra
        // present.
        clubTraineeInfo = getIntent().getExtras().getParcelable("clubTraineeInfo");

    }

    @Override
    public void initWidget() {
        super.initWidget();

        tvAdd.setText("添加会员阶段报告");
        tvDesc.setText("为会员定制专属阶段报告，体现阶段成果");
        ImageUtils.loadRes(R.mipmap.ic_periodic_service_trainee_list_bg_2, iv);


        // Starts with no data; the first getList call below fills it.
        mAdapter = new TraineePeriodicServiceListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped report by its id, unlike the add button, which passes 0L.
                PeriodicServiceActivity.getNewInstance(aty, clubTraineeInfo, mAdapter.getItem(position).getId());
            }
        });

        toolbar.setTransparentTheme();
        toolbar.getToolbar().setNavigationOnClickListener(v -> {
            finish();
        });

        toolbar.getToolbar().setTitle("阶段报告");

        srfList.setOnRefreshListener(this);
        // When the user's capacity equals 1, the whole only-mine row is hidden, and the stored
        // flag is still used for requests.
        if (UserInfoManager.getInstance().getCapacity() == 1) {
            vOnlyMine.setVisibility(View.GONE);
        }
        localConfig = PreferUtils.getLocalConfig();
        sbOnlyMine.setChecked(localConfig.isTraineePeriodicServiceOnlyMine());
        // The new value is saved to preferences before reloading, so this request and later visits
        // both use it.
        sbOnlyMine.setOnCheckedChangeListener((buttonView, isChecked) -> {
            localConfig.setTraineePeriodicServiceOnlyMine(isChecked);
            PreferUtils.setLocalConfig(localConfig);
            getList();
        });


        getList();

        llAdd.setOnClickListener(view -> onViewClicked());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initData so the destroyed activity stops receiving
        // refresh events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshRecordListEvent event) {
        getList();
    }


    @Override
    public void onRefresh() {
        getList();
    }


    @Override
    public void setRootView() {
        // Must run before initWidget, which uses every view field cached here.
        binding = QuestionnaireHistoryListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.toolbar = binding.toolbar;
        this.llAdd = binding.llAdd;
        this.rvList = binding.rvList;
        this.srfList = binding.srfList;
        this.iv = binding.iv;
        this.tvAdd = binding.tvAdd;
        this.tvDesc = binding.tvDesc;

        this.sbOnlyMine = binding.onlyMine.sbOnlyMine;
        this.vOnlyMine = binding.onlyMine.getRoot();

        this.el = binding.el;

    }


    public void onViewClicked() {
        // Passes 0L as the report id, where item clicks pass an existing report's id.
        PeriodicServiceActivity.getNewInstance(aty, clubTraineeInfo, 0L);
    }

}
