/*
 * Fetches the club's diet plans and shows each one as a DietFoodFragment page in a ViewPager.
 * selectDietPlanId comes from the extras, or is -1 when none was passed, and the pages read it to
 * decide their checked state. The toolbar menu opens the plan management list with the current
 * plans. A RefreshDietPlanListEvent sets isRefresh and fetches again. On success the pager is
 * notified and, only for such a refresh, UpdateDietPlanEvent is broadcast so existing pages rebind
 * their plan by index. The activity is registered on EventBus between initData and onDestroy.
 */
package com.tortelin.trainer.assistant.ui.trainProgramme.diet;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.DietFoodProgrammeBinding;
import com.tortelin.trainer.assistant.domain.trainProgramme.diet.ClubDietPlan;
import com.tortelin.trainer.assistant.events.trainProgramme.diet.RefreshDietPlanListEvent;
import com.tortelin.trainer.assistant.events.trainProgramme.diet.UpdateDietPlanEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.DietPlanRequest;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 饮食方案
 *
 * @features1 展示饮食方案列表
 * @features2 跳转管理方案
 */
public class DietFoodProgrammeActivity extends BaseActivity {

    private DietFoodProgrammeBinding binding;
    CustomToolBar toolbar;
    ViewPager mViewPager;
    /**
     * Replaced as a whole on every load rather than changed in place; the pager adapter reads it
     * for both count and items.
     */
    List<ClubDietPlan> clubDietPlanList = new ArrayList<>();
    /**
     * Set only by the refresh event, so the first load does not broadcast an update to pages that
     * were just created.
     */
    boolean isRefresh = false;
    /**
     * Public so the pages can read it; -1 means no plan is selected.
     */
    public long selectDietPlanId = -1L;

    @Override
    public void setRootView() {
        binding = DietFoodProgrammeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        mViewPager = binding.vp;
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectDietPlanId = bundle.getLong("selectDietPlanId", -1);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("饮食方案");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageTitle = toolbar.getToolbar().getTitle().toString();
        toolbar.setMenu(R.menu.manage_custom_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Hands over the list loaded most recently, which is empty until the first request
                // succeeds.
                DietPlanListActivity.getNewInstance(aty, clubDietPlanList);
                return false;
            }
        });

        // Keeps up to two pages on each side alive.
        mViewPager.setOffscreenPageLimit(2);
        // Puts a 20dp gap between adjacent plan pages.
        mViewPager.setPageMargin(DensityUtils.dip2px(aty, 20));
        // The adapter is attached with an empty list and shows no pages until getList succeeds.
        mViewPager.setAdapter(mPagerAdapter);
        getList();
    }

    FragmentPagerAdapter mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public int getCount() {
            return clubDietPlanList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return DietFoodFragment.newInstance(clubDietPlanList.get(position), position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes the pager re-check every page after notifyDataSetChanged. FragmentPagerAdapter
            // reattaches a fragment it already created for a position instead of calling getItem
            // again, so existing pages keep their old arguments until UpdateDietPlanEvent
            // refreshes them.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    };

    private void getList() {

        // Loads with no progress dialog; onFinish only calls super, and failures leave the
        // previous list showing.
        DietPlanRequest.getInstance().getPlanList(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String model) {
                super.onSuccess(model);
                clubDietPlanList = JsonUtils.listObject(model, new TypeToken<List<ClubDietPlan>>() {
                }.getType());
                mPagerAdapter.notifyDataSetChanged();

                // The flag is reset before posting, so each refresh event produces at most one
                // update broadcast.
                if (isRefresh) {
                    isRefresh = false;
                    EventBus.getDefault().post(new UpdateDietPlanEvent(clubDietPlanList));
                }

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshDietPlanListEvent event) {
        // Marks the coming load as a refresh so its success also pushes the new plans to the
        // existing pages.
        isRefresh = true;
        getList();
    }

    /**
     * A null id puts no extra in the bundle, so initData falls back to -1 and no plan is shown as
     * selected.
     */
    public static void getNewInstance(Activity aty, Long selectPlanId) {
        Bundle bundle = new Bundle();
        if (selectPlanId != null) {
            bundle.putLong("selectDietPlanId", selectPlanId);
        }
        ((BaseActivity) aty).showActivity(aty, DietFoodProgrammeActivity.class, bundle);
    }

}
