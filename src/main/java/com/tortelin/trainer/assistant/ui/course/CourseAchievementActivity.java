/*
 * Lets the user edit a list of tiered performance rows, each with a start count, end count and
 * amount, and returns them through an EventBus event. initData reads the incoming rows from the
 * extras, and initWidget builds the adapter from them, so initData must run first. Rows can be
 * added from the menu, removed by tapping a row's child view, and are edited in the adapter
 * itself. Confirming validates every row in order and, if all pass, posts the adapter's list and
 * closes.
 */
package com.tortelin.trainer.assistant.ui.course;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.course.CourseAchievementAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.domain.SalePerformanceLevel;
import com.tortelin.trainer.assistant.events.course.CourseAchievementRefreshEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseAchievementActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private BaseRefreshRecyclerview2Binding binding;

    CourseAchievementAdapter mAdapter;
    List<SalePerformanceLevel> salePerformanceLevelList;

    public static void getNewInstance(Activity activity, List<SalePerformanceLevel> salePerformanceLevelList) {
        Bundle bundle = new Bundle();
        // The caller must pass an ArrayList, or this cast throws.
        bundle.putParcelableArrayList("salePerformanceLevels", (ArrayList<? extends Parcelable>) salePerformanceLevelList);
        ((BaseActivity) activity).showActivity(activity, CourseAchievementActivity.class, bundle);
    }


    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            salePerformanceLevelList = bundle.getParcelableArrayList("salePerformanceLevels");
        }
    }

    private void onConfirmClicked() {
        // With no rows, confirm does nothing: no event is posted and the screen stays open.
        if (mAdapter.getData().size() == 0) {
            return;
        }
        boolean hasChecked = true;

        Integer sr, er;
        Double price;
        // Zero marks the first row, where there is no earlier end to chain from; later rows always
        // have a nonzero lastEr because zero ends are rejected.
        int lastEr = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            //sr 起始区间   er 终止区间   price 金额
            sr = mAdapter.getItem(i).getSr();
            er = mAdapter.getItem(i).getEr();
            price = mAdapter.getItem(i).getPrice();
            // Null or zero start or end counts are rejected. The loop stops at the first bad row,
            // so only one error toast shows.
            if (sr == null || sr == 0 || er == null || er == 0) {
                hasChecked = false;
                ViewInject.toastError("节数不能为空");
                break;
            }
            if (lastEr != 0) {
                // Ranges must follow on with no gap or overlap: with a first row ending at 10, the
                // next must start at 11. Starting at 12 fails here (12 - 10 = 2), and so does
                // starting at 10.
                if (sr - lastEr != 1) {
                    hasChecked = false;
                    ViewInject.toastError("请正确输入梯度区间");
                    break;
                }
            }
            // A single-count range with equal start and end passes; only a reversed range fails.
            if (er < sr) {
                hasChecked = false;
                ViewInject.toastError("请正确输入梯度区间");
                break;
            }
            lastEr = er;
            if (price == null || price == 0) {
                hasChecked = false;
                ViewInject.toastError("请输入正确的金额");
                break;
            }

        }
        if (hasChecked) {
            // Sends the adapter's own list, so every edit, added row and removed row is included.
            EventBus.getDefault().post(new CourseAchievementRefreshEvent(mAdapter.getData()));
            finish();
        }

    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.srfList.setOnRefreshListener(this);
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle("上课业绩设置");
        binding.toolbar.setMenu(R.menu.add_menu, item -> {
            // Appends an empty row; confirm rejects it until its counts and amount are filled in.
            SalePerformanceLevel level = new SalePerformanceLevel();
            mAdapter.getData().add(level);
            mAdapter.notifyDataSetChanged();
            setNoDataUI(binding.el, mAdapter.getData());
            return false;
        });
        binding.toolbar.setLeftListener(v -> finish());

        mAdapter = new CourseAchievementAdapter(salePerformanceLevelList);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mAdapter);

        // Any child click on a row removes that row, then the empty state is rechecked.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mAdapter.remove(position);
            setNoDataUI(binding.el, mAdapter.getData());
        });
        setNoDataUI(binding.el, mAdapter.getData());


        binding.tvConfirm.setOnClickListener(v -> {
            onConfirmClicked();
        });
    }


    @Override
    public void onRefresh() {
        // Swipe only stops the spinner; the rows come from the extras, so nothing is reloaded.
        binding.srfList.setRefreshing(false);
    }

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerview2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
