/*
 * Shows a trainee's static evaluation comparison entries in a swipe-to-refresh list with an
 * empty-state view. getData fetches a page for traineeId, and the datas list, which also backs the
 * adapter, is refilled from it. Tapping a row opens its report in WebViewActivity, the delete
 * child deletes it on the server and then drops the row locally, and the toolbar menu opens
 * StaticEvaluateWithPhotoListActivity. The list reloads at startup, on swipe, and whenever a
 * StaticEvaluateCompareListRefreshEvent arrives while the activity is registered with EventBus
 * between initData and onDestroy.
 */
package com.tortelin.trainer.assistant.ui.posture;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.posture.PostureStaticEvaluateCompareListAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerviewBinding;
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
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StaticEvaluateCompareListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private BaseRefreshRecyclerviewBinding binding;
    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout el;

    PostureStaticEvaluateCompareListAdapter mAdapter;
    /**
     * The same list object is handed to the adapter and changed in place, then passed to
     * setNewData again after each change.
     */
    List<ClubTraineeStaticEvaluateDiffDetail> datas = new ArrayList<>();
    /**
     * Holds the last parsed response; only its data list is copied into datas.
     */
    DataInPage<ClubTraineeStaticEvaluateDiffDetail> dataInPage;

    long traineeId;

    /**
     * The id identifies the entry on the server, and posititon is the adapter index of the tapped
     * row, used to remove that row locally.
     */
    private void delete(long id, int posititon) {
        showProgressDialog();
        PostureRequest.getInstance().deleteStaticEvaluationDiffRpt(aty, id, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Dismissing the dialog and recomputing the empty state in onFinish keeps both out
                // of the success-only path.
                dialogDismiss();
                setNoDataUI(el, datas);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // Because posititon is an int, this calls the remove-by-index overload, so tapping
                // delete on the third row removes index 2.
                datas.remove(posititon);
                mAdapter.setNewData(datas);
            }
        });
    }

    private void getData() {
        PostureRequest.getInstance().getStaticEvaluateDiffList(aty, traineeId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Guarded against null before the swipe indicator is stopped.
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
                setNoDataUI(el, datas);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // The TypeToken keeps the generic element type so that Gson can build DataInPage
                // of ClubTraineeStaticEvaluateDiffDetail; the cast is unchecked.
                dataInPage = (DataInPage<ClubTraineeStaticEvaluateDiffDetail>) JsonUtils.object(s, new TypeToken<DataInPage<ClubTraineeStaticEvaluateDiffDetail>>() {
                }.getType());
                // Clearing before adding replaces the whole list, so repeated refreshes do not
                // duplicate rows.
                datas.clear();
                datas.addAll(dataInPage.getData());
                mAdapter.setNewData(datas);
            }
        });
    }

    public static void getNewInstance(Activity from, long traineeId) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        ((BaseActivity) from).showActivity(from, StaticEvaluateCompareListActivity.class, bundle);
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so refresh events only reach a live
        // screen.
        EventBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without the extra, traineeId stays 0 and that value is sent to the list request.
            traineeId = extras.getLong("traineeId");
        }
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.getToolbar().setTitle(R.string.static_evaluate_compare_list);
        toolbar.setMenu(R.menu.add_static_evaluate_compare_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                StaticEvaluateWithPhotoListActivity.getNewInstance(aty, traineeId);
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });


        // Fills the inherited pageTitle from the toolbar title that was just set.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        mAdapter = new PostureStaticEvaluateCompareListAdapter(datas);
        rvList.setLayoutManager(new LinearLayoutManager(aty));
        rvList.setAdapter(mAdapter);

        srfList.setOnRefreshListener(this);


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cl:
                        String title = aty.getString(R.string.static_evaluate_report);
                        // The report URL is formatted with the row's id and a token that
                        // CipherUtils derives from the same id; the share URL combines the club
                        // id, traineeId and the row id.
                        String webViewUrl = String.format(WebViewActivity.staticEvaluateUrl, mAdapter.getItem(position).getId(), CipherUtils.getViewRptToken(mAdapter.getItem(position).getId()));
                        String shareUrl = String.format(PostureRequest.getInstance().notifyStaticEvaluateUrl, UserInfoManager.getInstance().getClubId(), traineeId, mAdapter.getItem(position).getId());
                        WebViewActivity.getNewInstance(aty, title, webViewUrl, shareUrl, traineeId, mAdapter.getItem(position).getId());
                        break;
                    case R.id.tv_delete:
                        delete(mAdapter.getItem(position).getId(), position);
                        break;
                }
            }
        });

        // Initial load; later loads come from onRefresh and the refresh event.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(StaticEvaluateCompareListRefreshEvent staticEvaluateCompareListRefreshEvent) {
        getData();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void setRootView() {
        // The views are bound to fields before setContentView, and initData then relies on
        // toolbar, rvList, srfList and el being set.
        binding = BaseRefreshRecyclerviewBinding.inflate(getLayoutInflater());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        el = binding.el;
        setContentView(binding.getRoot());
    }
}
