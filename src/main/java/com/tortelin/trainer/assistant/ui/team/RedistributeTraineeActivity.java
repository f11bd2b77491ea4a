/*
 * Shows one trainer's trainees so that some of them can be selected and handed to another trainer.
 * getNewInstance puts the trainer id and name in the Bundle, and initData reads them. initWidget
 * wires the views that setRootView bound, and getData then fetches the list into clubTraineeInfos.
 * filterData applies the current search text and fills the adapter. Tapping a row toggles its
 * selected flag, and the confirm button takes the selected ids from the adapter and opens
 * TransferTraineeActivity. The search bar expands and collapses with width animations, using the
 * width measured on the first layout.
 */
package com.tortelin.trainer.assistant.ui.team;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.team.RedistributeTraineeAdapter;
import com.tortelin.trainer.assistant.databinding.TraineeListForTeamBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.TransferTrainer;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.StringUtils;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.sortlistview.Cn2Spell;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 選擇某一個教練，查看該教練所有學員，點選後移交給其他教練
 */
public class RedistributeTraineeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout mEmptyLayout;

    /**
     * Full, unfiltered list from the server; the adapter holds only the filtered subset built by
     * filterData.
     */
    List<ClubTraineeInfo> clubTraineeInfos = new ArrayList<>();
    RedistributeTraineeAdapter mAdapter;

    TextView tvConfirm;
    EditText edt;

    long trainerId;
    String trainerName;
    TextView tvTitle;
    ImageView ivCancelSearch;
    ImageView ivShowSearch;
    RelativeLayout rlSearch;
    /**
     * Stays 0 until the first layout pass measures rlSearch; opening search before then would
     * animate to width 0.
     */
    int searchWidth = 0;

    /**
     * Empty text keeps every trainee. Otherwise a trainee is kept if the phone contains the
     * lowercased text, the lowercased name contains it, the lowercased pinyin starts with it, or
     * the initials from Cn2Spell contain it. For example, "Zh" becomes "zh" and keeps a trainee
     * whose pinyin begins "zhang". Because the add sits inside the try, a trainee whose check
     * throws is left out.
     */
    private void filterData(String s) {
        List<ClubTraineeInfo> filterList = new ArrayList<>();
        for (ClubTraineeInfo traineeInfo : clubTraineeInfos) {
            try {
                if (!StringUtils.isEmpty(s)) {
                    if (!(traineeInfo.getPhone().contains(s.toLowerCase()) || traineeInfo.getName().toLowerCase().contains(s.toLowerCase()) || traineeInfo.getNamePinyin().toLowerCase().startsWith(s.toLowerCase()) ||
                            traineeInfo.getPhone().toLowerCase().contains(s.toLowerCase()) ||
                            Cn2Spell.getPinYinHeadChar(traineeInfo.getName()).toLowerCase().contains(s.toLowerCase())))
                        continue;
                }
                filterList.add(traineeInfo);
            } catch (Exception e) {
            }
        }

        mAdapter.setNewData(filterList);
        // Shows the empty layout when the filter matches nothing.
        setNoDataUI(mEmptyLayout, mAdapter.getData());
    }


    private TraineeListForTeamBinding binding;

    /**
     * The keys "trainerId" and "trainerName" must match the ones initData reads; aty is cast to
     * BaseActivity, so the caller must be one.
     */
    public static void getNewInstance(Activity aty, Long trainerId, String trainerName) {
        Bundle bundle = new Bundle();
        bundle.putLong("trainerId", trainerId);
        bundle.putString("trainerName", trainerName);
        ((BaseActivity) aty).showActivity(aty, RedistributeTraineeActivity.class, bundle);

    }

    public void getData() {
        TraineeRequest.getInstance().getTrainerTraineeList(aty, trainerId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // The empty state is judged on the unfiltered clubTraineeInfos, and the
                // pull-to-refresh spinner is stopped here.
                setNoDataUI(mEmptyLayout, "暂无客户", "", clubTraineeInfos);
                srfList.setRefreshing(false);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (mAdapter == null) return;

                // Replaces the list with new objects parsed from JSON, so selections made before a
                // refresh are not carried over.
                clubTraineeInfos = JsonUtils.listObject(t, new TypeToken<List<ClubTraineeInfo>>() {
                }.getType());
                // Reapplies the current search text, so a refresh keeps the user's filter.
                filterData(edt.getText().toString());
            }
        });

    }

    /**
     * Refers to the running screen from initData until onDestroy, and is null otherwise.
     */
    public static RedistributeTraineeActivity instance;

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainerId = bundle.getLong("trainerId");
            trainerName = bundle.getString("trainerName");
        }
        instance = this;
        // tvConfirm is bound in setRootView, so setRootView must run before initData; initWidget
        // in turn needs trainerName from initData.
        tvConfirm.setText("转移客户");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        srfList.setOnRefreshListener(this);
        tvTitle.setText(trainerName + "的客户列表");
        pageTitle = tvTitle.getText().toString();
        ViewTreeObserver observer = tvTitle.getViewTreeObserver();
        // One-shot listener that records the full width of rlSearch and then hides it. Removing
        // the listener first means a later collapse to width 0 cannot overwrite searchWidth.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                searchWidth = rlSearch.getWidth();
                rlSearch.setVisibility(View.INVISIBLE);
            }
        });
        // Starts with no data; filterData fills it once getData succeeds.
        mAdapter = new RedistributeTraineeAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The v_detail child opens the trainee's detail. A tap on the row itself toggles
                // its selection and redraws only that position.
                if (view.getId() == R.id.v_detail) {
                    TraineeDetailActivity.getNewInstance(aty, mAdapter.getItem(position));
                } else if (view.getId() == R.id.rl_item) {
                    mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filterData(s.toString());
            }
        });
        // Runs after mAdapter is created, because onSuccess returns early while the adapter is
        // null and filterData writes into it.
        getData();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.ivCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.ivShowSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void setRootView() {
        // The binding is inflated and the view fields are aliased to its children here, before
        // initData and initWidget use them.
        binding = TraineeListForTeamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        rvList = binding.rvList;
        srfList = binding.srfList;
        mEmptyLayout = binding.el;
        tvConfirm = binding.tvConfirm;
        ivCancelSearch = binding.ivCancelSearch;
        rlSearch = binding.rlSearch;
        edt = binding.edt;
        ivShowSearch = binding.ivShowSearch;
        tvTitle = binding.tvTitle;

    }

    @Override
    public void onRefresh() {
        getData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                aty.finish();
                break;
            case R.id.iv_cancel_search:
                SwitchAnimationUtil animationUtil = new SwitchAnimationUtil();
                // Collapses the bar from its current width to 0 over 200 ms. After 250 ms, once
                // the animation has ended, the title and search icon return and the text is
                // cleared. Clearing goes through the TextWatcher and runs filterData("") to show
                // everyone.
                animationUtil.startWidthAnimator(rlSearch, rlSearch.getWidth(), 0, 200);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvTitle.setVisibility(View.VISIBLE);
                        ivShowSearch.setVisibility(View.VISIBLE);
                        edt.setText("");
                    }
                }, 250);
                break;
            case R.id.iv_show_search:
                // The bar is made visible before it grows from 0 to the measured searchWidth over
                // 150 ms, while the title and search icon are hidden.
                rlSearch.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
                ivShowSearch.setVisibility(View.GONE);
                SwitchAnimationUtil util = new SwitchAnimationUtil();
                util.startWidthAnimator(rlSearch, 0, searchWidth, 150);
                break;
            case R.id.tv_confirm:
                //转移客户
                transferClubTraineeList();
                break;
        }

    }

    public void transferClubTraineeList() {
        // With no trainee selected, an error toast is shown and nothing opens.
        List<Long> select = mAdapter.getSelectTraineeId();
        if (select.size() == 0) {
            ViewInject.toastError("请选择客户");
            return;
        }

        // Hands the source trainer id and the selected trainee ids to the transfer screen.
        TransferTraineeActivity.getNewInstance(aty, new TransferTrainer(trainerId, select));
    }
}
