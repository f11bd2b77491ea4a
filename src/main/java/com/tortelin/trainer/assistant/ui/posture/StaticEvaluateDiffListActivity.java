/*
 * Lists a trainee's saved posture comparison reports. It reuses the posture index layout, hiding
 * the tabs and the "only mine" view and filling in its own icon and texts. The list loads when the
 * widgets are set up, on swipe-to-refresh, and whenever a StaticEvaluateCompareListRefreshEvent
 * arrives after a new comparison is saved. Tapping a row opens its report in a web view. The
 * delete button removes the report on the server and then removes the matching row.
 */
package com.tortelin.trainer.assistant.ui.posture;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.posture.PostureStaticEvaluateCompareListAdapter;
import com.tortelin.trainer.assistant.databinding.PostureIndexBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.domain.posture.ClubTraineeStaticEvaluateDiffDetail;
import com.tortelin.trainer.assistant.events.posture.StaticEvaluateCompareListRefreshEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.CipherUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PostureRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StaticEvaluateDiffListActivity extends BaseActivity {


    CustomToolBar toolbar;
    TabLayout tl;
    ImageView iv;
    TextView tvDesc;
    TextView tvHint;
    RecyclerView rvList;
    /**
     * Must be in the launch Bundle, because every request and report URL reads its id without a
     * null check.
     */
    ClubTraineeInfo clubTraineeInfo;
    SwipeRefreshLayout srfList;
    /**
     * Last page of results parsed from the list request.
     */
    DataInPage<ClubTraineeStaticEvaluateDiffDetail> staticEvaluateDiffs;
    PostureStaticEvaluateCompareListAdapter mDiffDetailAdapter;
    View vOnlyMine;
    EmptyLayout mEmptyLayout;

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            clubTraineeInfo = intent.getParcelable("clubTraineeInfo");
        }
    }

    /**
     * Puts the trainee under the "clubTraineeInfo" key read by initData.
     */
    public static void getNewInstance(Activity from, ClubTraineeInfo clubTraineeInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) from).showActivity(from, StaticEvaluateDiffListActivity.class, bundle);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.getToolbar().setTitle(R.string.body_diff);
        tl.setVisibility(View.GONE);
        ImageUtils.loadRes(R.mipmap.ic_ttdb, iv);
        tvHint.setText(R.string.add_static_evaluate_compare);
        vOnlyMine.setVisibility(View.GONE);
        pageTitle = toolbar.getToolbar().getTitle().toString();
        tvDesc.setText("添加体态对比后，可以更好的定制适合您的训练");
        // Starts with no data; the first list request fills it.
        mDiffDetailAdapter = new PostureStaticEvaluateCompareListAdapter(null);
        mDiffDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // Passes the row's id along with the position, so the later removal can
                        // search by id.
                        deleteStaticEvaluationDiffRpt(mDiffDetailAdapter.getItem(position).getId(), position);
                        break;
                    case R.id.cl:
                        // Opens the report for the tapped row, using the same URL pattern as the
                        // page shown after creating a comparison: report id with its view token,
                        // plus a notify URL with the club id, trainee id and report id.
                        WebViewActivity.getNewInstance(aty, getString(R.string.static_evaluate_report), String.format(WebViewActivity.staticEvaluateUrl, mDiffDetailAdapter.getItem(position).getId(), CipherUtils.getViewRptToken(mDiffDetailAdapter.getItem(position).getId())),
                                String.format(PostureRequest.getInstance().notifyStaticEvaluateUrl, UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), mDiffDetailAdapter.getItem(position).getId()), clubTraineeInfo.getId(), mDiffDetailAdapter.getItem(position).getId());
                        break;
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mDiffDetailAdapter);
        srfList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getStaticEvaluateDiffList();
            }
        });
        // Loads the list once at start-up; later loads come from swipe-to-refresh and the refresh
        // event.
        getStaticEvaluateDiffList();
    }


    private PostureIndexBinding binding;

    @Override
    public void setRootView() {
        binding = PostureIndexBinding.inflate(getLayoutInflater());
        toolbar = binding.toolbar;
        tl = binding.tl;
        iv = binding.iv;
        tvDesc = binding.tvDesc;
        tvHint = binding.tvHint;
        setContentView(binding.getRoot());
        // The only-mine view is an included layout, so its root view is what initWidget hides.
        vOnlyMine = binding.onlyMine.getRoot();
        rvList = binding.rvList;
        srfList = binding.srfList;
        mEmptyLayout = binding.el;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 获取体态对比列表
     */
    private void getStaticEvaluateDiffList() {
        // Shows the spinner for manual calls too, not only for swipe gestures; the completion
        // callback turns it off.
        srfList.setRefreshing(true);
        PostureRequest.getInstance().getStaticEvaluateDiffList(aty, clubTraineeInfo.getId(), new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                if (srfList != null)
                    srfList.setRefreshing(false);
                // Shows or hides the empty state based on the adapter's current data.
                setNoDataUI(mEmptyLayout,mDiffDetailAdapter.getData());
            }

            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                staticEvaluateDiffs = (DataInPage<ClubTraineeStaticEvaluateDiffDetail>) JsonUtils.object(object, new TypeToken<DataInPage<ClubTraineeStaticEvaluateDiffDetail>>() {
                }.getType());
                // A null page leaves the adapter with null data, and the empty-state check in the
                // completion callback then handles it.
                mDiffDetailAdapter.setNewData(staticEvaluateDiffs != null ? staticEvaluateDiffs.getData() : null);
            }
        });
    }

    /**
     * Opens the photo picker to start a new comparison for this trainee.
     */
    public void onViewClicked() {
        StaticEvaluateWithPhotoListActivity.getNewInstance(aty, clubTraineeInfo.getId());
    }

    /**
     * Posted by StaticEvaluateCreateCompareActivity after a successful save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StaticEvaluateCompareListRefreshEvent event) {
        getStaticEvaluateDiffList();
    }

    /**
     * Removes the row with the deleted id, and only after the server confirms.
     */
    private void deleteStaticEvaluationDiffRpt(long id, int pos) {
        showProgressDialog();
        PostureRequest.getInstance().deleteStaticEvaluationDiffRpt(aty, id, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
                // The empty state is re-evaluated after every delete attempt, so removing the last
                // row shows the empty layout.
                setNoDataUI(mEmptyLayout,mDiffDetailAdapter.getData());
            }

            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                // Matching by id rather than the tapped position keeps the removal correct even if
                // the list was refreshed while the request was pending. Only the first match is
                // removed.
                for (int i = 0; i < mDiffDetailAdapter.getData().size(); i++) {
                    if (mDiffDetailAdapter.getData().get(i).getId() == id) {
                        mDiffDetailAdapter.getData().remove(i);
                        break;
                    }
                }
                mDiffDetailAdapter.notifyDataSetChanged();
            }
        });
    }

}
