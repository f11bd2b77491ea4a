/*
 * Loads the trainer's club admission list over HTTP at startup and on pull-to-refresh. It parses
 * the JSON response into a FreeTrainerAdmissionList and flattens it into one adapter list, in
 * which a header row comes before each non-empty group: settled clubs first, then pending
 * applications. After each successful load it refreshes the empty-state layout and posts an event
 * carrying the number of settled entries. Tapping an item child requests a QR code for that club's
 * center and opens a dialog whose follow-up page depends on settlement and audit status.
 * setRootView fills the view fields that initData and initWidget dereference.
 */
package com.tortelin.trainer.assistant.ui;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.freeTrainer.FreeTrainerAdmissionListAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.domain.freeTrainer.ClubInfo;
import com.tortelin.trainer.assistant.domain.freeTrainer.FreeTrainerAdmissionList;
import com.tortelin.trainer.assistant.events.UpdateFreeTrainerSettlementsEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.HomePageRequest;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FreeTrainerClubListActivity extends BaseActivity {

    /**
     * Replaced on each successful response and stays null until the first one arrives.
     */
    FreeTrainerAdmissionList freeTrainerAdmissionList;
    FreeTrainerAdmissionListAdapter mAdapter;
    /**
     * The same list instance is reused across refreshes: initListData clears and refills it, then
     * hands it to the adapter.
     */
    List<ClubInfo> clubInfos = new ArrayList<>();

    /**
     * The caller must be a BaseActivity, because the cast throws ClassCastException for any other
     * Activity.
     */
    public static void getNewInstance(Activity activity) {
        ((BaseActivity) activity).showActivity(activity, FreeTrainerClubListActivity.class);
    }

    /**
     * For example, 2 settlements and 0 pending give [header, s1, s2], which is 3 rows. If both
     * groups are empty the list is empty and the empty layout is shown.
     */
    private void initListData() {
        // Clearing first stops a refresh from appending a second copy of the previous load.
        clubInfos.clear();
        if (freeTrainerAdmissionList.getSettlements().size() > 0) {
            // A ClubInfo built only from a title string serves as the section header row.
            clubInfos.add(new ClubInfo("我的入驻"));
            clubInfos.addAll(freeTrainerAdmissionList.getSettlements());
        }
        if (freeTrainerAdmissionList.getForSettled().size() > 0) {
            clubInfos.add(new ClubInfo("我的申请"));
            clubInfos.addAll(freeTrainerAdmissionList.getForSettled());
        }

        mAdapter.setNewData(clubInfos);

        // Run after setNewData so the empty-state check sees the rows just loaded.
        setNoDataUI(el, R.mipmap.ic_empty, "暂无内容", "", mAdapter.getData());

        // The count excludes header rows, so 2 settled clubs post 2.
        EventBus.getDefault().post(new UpdateFreeTrainerSettlementsEvent(freeTrainerAdmissionList.getSettlements().size()));
    }

    /**
     * Called once from initWidget and again on each pull-to-refresh.
     */
    public void getData() {
        HomePageRequest.getInstance().freeTrainerRegisterApplyList(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // On failure the current rows are kept and only the empty-state check runs again.
                setNoDataUI(el, R.mipmap.ic_empty, "暂无内容", "", mAdapter.getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The spinner is stopped after both success and failure, but not once the activity
                // is finishing.
                if (isFinishing()) return;
                srfList.setRefreshing(false);
            }

            @Override
            public void onSuccess(String strMsg) {
                super.onSuccess(strMsg);
                // Skips parsing and list updates when the activity is already closing.
                if (isFinishing()) return;
                freeTrainerAdmissionList = JsonUtils.object(strMsg, FreeTrainerAdmissionList.class);
                initListData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        srfList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // The shared layout's confirm button has no use on this screen.
        tvConfirm.setVisibility(View.GONE);

        // Starts with no data; initListData fills it after the first response.
        mAdapter = new FreeTrainerAdmissionListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the flattened list, which includes header rows.
                wxTrainerMiniAppQr(mAdapter.getItem(position));
            }
        });

        // The cast assumes the refresh layout sits in a RelativeLayout. It sets 15dp side margins
        // and a 10dp top margin, converted to pixels.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) srfList.getLayoutParams();
        linearParams.leftMargin = DensityUtils.dip2px(AppContext.mCtx, 15);
        linearParams.rightMargin = DensityUtils.dip2px(AppContext.mCtx, 15);
        linearParams.topMargin = DensityUtils.dip2px(AppContext.mCtx, 10);
        srfList.setLayoutParams(linearParams);

    }

    @Override
    public void initWidget() {
        super.initWidget();

        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aty.finish();
            }
        });
        toolbar.getToolbar().setTitle("入驻场馆");

        // Triggers the first load once the toolbar is set up.
        getData();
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

    private BaseRefreshRecyclerview2Binding binding;
    public RecyclerView rvList;
    public SwipeRefreshLayout srfList;
    public TextView tvConfirm;

    public EmptyLayout el;
    CustomToolBar toolbar;

    /**
     * Shows a progress dialog, then requests a QR code using a fixed page path and the center id
     * as a string.
     */
    public void wxTrainerMiniAppQr(ClubInfo clubInfo) {
        showProgressDialog();
        HomePageRequest.getInstance().wxTrainerMiniAppQr(aty, "pages/customer/myApplication/myApplication", clubInfo.getCenterInfo().getCenterId() + "", new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // The dialog is dismissed on failure even if the activity is finishing.
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String strMsg) {
                super.onSuccess(strMsg);
                if (isFinishing()) return;
                dialogDismiss();

                // Follow-up path: if a settlement status is present, the pay page with id and
                // centerId. Otherwise audit status 3 gives the failure page carrying the whole
                // ClubInfo as JSON, status 5 gives the pay page, and any other status leaves the
                // path empty. For example, id 12 with centerId 34 gives
                // "…coachPay?id=12&centerId=34".
                String id = clubInfo.getId() + "";
                Long centerId = clubInfo.getCenterInfo().getCenterId();
                String url = "";
                if (clubInfo.getSettlementStatus() != null) {
                    url = "pages/trainingCourse/pages/coachPay/coachPay?id=" + id + "&centerId=" + centerId;
                } else {
                    if (clubInfo.getAuditStatus() == 3) {
                        url = "pages/customer/myApplication/fail?data=" + JsonUtils.toJson(clubInfo);
                    } else if (clubInfo.getAuditStatus() == 5) {
                        url = "pages/trainingCourse/pages/coachPay/coachPay?id=" + id + "&centerId=" + centerId;
                    }
                }
                String finalUrl = url;
                // The QR response text is passed through unchanged. The center's user name is left
                // empty when audit status is 3.
                UIHelper.create().getFreeTrainerDialog(aty, finalUrl, strMsg, clubInfo.getAuditStatus() != 3 ? clubInfo.getCenterInfo().getUserName() : "");
            }
        });
    }
}
