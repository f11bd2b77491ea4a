/*
 * Shows a pull-to-refresh list of venues fetched from the server and lets the trainer switch
 * reservation status for one venue at a time. initWidget sets up the toolbar and starts the first
 * getData request, and the swipe listener wired in initData repeats it. A successful response
 * replaces freeTrainerAdmissionList, and initListData rebuilds clubInfos into the adapter as a
 * title row followed by the settlements. Tapping an item goes through the adapter's CallBack to
 * switchReserveStatus, which sends one request behind a progress dialog and does not reload the
 * list.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.SettingGroundListAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.domain.freeTrainer.ClubInfo;
import com.tortelin.trainer.assistant.domain.freeTrainer.FreeTrainerAdmissionList;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.HomePageRequest;
import com.tortelin.trainer.assistant.http.request.TrainerPersonalSettingRequest;

import java.util.ArrayList;
import java.util.List;

public class SettingReservationGroundListActivity extends BaseActivity {
    private BaseRefreshRecyclerview2Binding binding;

    SettingGroundListAdapter mAdapter;
    /**
     * Backing list handed to the adapter; initListData clears and refills it in place on each
     * successful load.
     */
    List<ClubInfo> clubInfos = new ArrayList<>();
    /**
     * Last parsed server response; null until the first request succeeds.
     */
    FreeTrainerAdmissionList freeTrainerAdmissionList;

    /**
     * With three settlements the list becomes four rows, the title row first and then the three
     * venues; with none, no title row is added and the list is left empty.
     */
    private void initListData() {
        clubInfos.clear();
        if (freeTrainerAdmissionList.getSettlements().size() > 0) {
            clubInfos.add(new ClubInfo("可预约场地"));
            clubInfos.addAll(freeTrainerAdmissionList.getSettlements());
        }

        mAdapter.setNewData(clubInfos);
        // Passes the adapter's current data with the empty icon and text, so the empty state is
        // judged from the rows just set.
        setNoDataUI(binding.el, R.mipmap.ic_empty, "暂无内容", "", mAdapter.getData());
    }

    public void getData() {
        HomePageRequest.getInstance().freeTrainerRegisterApplyList(aty, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // On failure the previous rows stay in the adapter, and the empty state is
                // re-evaluated against them.
                setNoDataUI(binding.el, R.mipmap.ic_empty, "暂无内容", "", mAdapter.getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The response can arrive while the activity is closing, so its views are left
                // alone then.
                if (isFinishing())
                    return;

                // Stops the pull-to-refresh spinner started by the swipe.
                binding.srfList.setRefreshing(false);
            }


            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing())
                    return;

                freeTrainerAdmissionList = JsonUtils.object(t, FreeTrainerAdmissionList.class);
                initListData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();


        binding.srfList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        binding.tvConfirm.setVisibility(View.GONE);

        // The adapter starts with no data and gets its rows from initListData; the callback's int
        // is the tapped position, mapped back to its ClubInfo.
        mAdapter = new SettingGroundListAdapter((List<ClubInfo>) null, new CallBack() {
            @Override
            public void finish(int position) {
                super.finish(position);
                ClubInfo item = mAdapter.getItem(position);
                switchReserveStatus(item);
            }
        });

        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mAdapter);


        // The cast requires the swipe layout's parent to be a RelativeLayout; 15dp side margins
        // and a 10dp top margin are converted to pixels for the screen density.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.srfList.getLayoutParams();
        layoutParams.leftMargin = DensityUtils.dip2px(AppContext.mCtx, 15);
        layoutParams.rightMargin = DensityUtils.dip2px(AppContext.mCtx, 15);
        layoutParams.topMargin = DensityUtils.dip2px(AppContext.mCtx, 10);
        binding.srfList.setLayoutParams(layoutParams);

    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();

        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });


        binding.toolbar.getToolbar().setTitle("入驻场馆");
        getData();

    }

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerview2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }


    /**
     * Sends the item's id and its openReserve value as they stand when the callback fires; the row
     * keeps whatever state the adapter already shows.
     */
    public void switchReserveStatus(ClubInfo item) {

        showProgressDialog();
        TrainerPersonalSettingRequest.getInstance().switchReserveStatus(aty, item.getId(), item.getOpenReserve(), new HttpCallBack() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing())
                    return;

                dialogDismiss();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }
        });
    }

}
