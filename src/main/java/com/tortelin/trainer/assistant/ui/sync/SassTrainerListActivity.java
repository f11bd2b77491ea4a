/*
 * Shows a pull-to-refresh list of trainers fetched through the SaasTraineeRequest singleton, lets
 * the user tick trainers whose new flag is set, and submits the ticked ones. Unlike the course
 * screen, all setup happens in initWidget: it wires the toolbar and confirm button, creates and
 * attaches the adapter, and only then calls getData, so the adapter exists before any response
 * arrives. setRootView must already have assigned the view fields. Pulling to refresh reruns
 * getData, and the confirm button goes through onViewClicked.
 */
package com.tortelin.trainer.assistant.ui.sync;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.adapter.team.SassTrainerAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.domain.tortelin.SassTrainer;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.SaasTraineeRequest;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SassTrainerListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private BaseRefreshRecyclerview2Binding binding;

    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;

    EmptyLayout mEmptyLayout;

    TextView tvConfirm;

    SassTrainerAdapter mAdapter;

    /**
     * Last parsed trainer list; it is replaced as a whole on each successful load.
     */
    List<SassTrainer> clubTrainers = new ArrayList<>();

    /**
     * Requests the trainer list. onFinish stops the spinner when srfList is set and hides the
     * empty layout, and onSuccess parses the JSON array into SassTrainer objects.
     */
    public void getData() {
        SaasTraineeRequest.getInstance().getTrainerList(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
                emptyLayoutDismiss(mEmptyLayout);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips parsing while toolbar, which is assigned in setRootView, is still null.
                if (toolbar == null) {
                    return;
                }
                clubTrainers = JsonUtils.listObject(t, new TypeToken<List<SassTrainer>>() {
                }.getType());
                // The adapter gets the freshly parsed objects, so a refresh drops any earlier
                // ticks.
                mAdapter.setNewData(clubTrainers);
            }
        });
    }


    /**
     * Adds nothing to the base setup, because the list is prepared in initWidget.
     */
    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void initWidget() {
        super.initWidget();
        srfList.setOnRefreshListener(this);
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aty.finish();
            }
        });
        toolbar.getToolbar().setTitle("教练关联");
        pageTitle = toolbar.getToolbar().getTitle().toString();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
        mAdapter = new SassTrainerAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose getNew() is false ignore taps and cannot be selected. Other rows flip
                // their selected flag, and the list is then redrawn.
                if (!mAdapter.getItem(position).getNew()) {
                    return;
                }
                mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                mAdapter.notifyDataSetChanged();
            }
        });
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * An empty selection yields an error toast and no request. Otherwise a progress dialog covers
     * the save call and is dismissed in onFinish, and on success a toast is shown before the
     * screen closes.
     */
    public void onViewClicked() {
        if (mAdapter.getSelectTrainer().size() == 0) {
            ViewInject.toastError("请选择教练");
            return;
        }
        showProgressDialog();
        SaasTraineeRequest.getInstance().saveTrainer(aty, mAdapter.getSelectTrainer(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast("导入成功");
                finish();
            }
        });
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
