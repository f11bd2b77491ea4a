/*
 * Hosts the trainee-resource screen: a pager with an assigned and an unassigned list page, a tab
 * row for trainee type, a trainer filter and a merge entry. Launch extras pick one of two modes.
 * One filters by a trainer given by id and name. The other, personal-distribution mode, hides
 * merging and adding and closes once trainees are taken. State leaves through EventBus posts (type
 * changes, list refreshes) and comes in through SelectTrainerEvent, which rewrites trainerId.
 */
package com.tortelin.trainer.assistant.ui.traineeResource;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.TraineeResourceIndexBinding;
import com.tortelin.trainer.assistant.db.dao.RecentTraineeDao;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.RecentTrainee;
import com.tortelin.trainer.assistant.events.RefreshTraineeResourceListEvent;
import com.tortelin.trainer.assistant.events.SelectTrainerEvent;
import com.tortelin.trainer.assistant.events.UpdateSearchTypeEvent;
import com.tortelin.trainer.assistant.events.trainee.RefreshTraineeListEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.TraineeResourceRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.trainee.TraineeAddActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 学员资源首页
 */
public class TraineeResourceIndexActivity extends BaseActivity {
    private TraineeResourceIndexBinding binding;

    CustomToolBar toolbar;

    TabLayout mTabLayout;
    RelativeLayout rlTop;
    CustomViewPager mViewPager;
    TextView tvSortTrainer;
    ImageView ivSort;
    TabLayout mTraineeTypeTabLayout;
    TextView tvCombine;

    /**
     * -1 means no trainer filter; it is set back to -1 when a SelectTrainerEvent carries no
     * trainer.
     */
    long trainerId = -1;
    String trainerName = "";

    /**
     * Pager page titles; their count sets the page count, and index 0 is the assigned page.
     */
    private String[] mTabTitles = new String[]{"已分配", "未分配"};
    private String[] mTabTraineeTypeTitles = new String[]{"私教会员", "准私教"};

    public boolean isTrainerPersonalDistribution = false;

    RecentTraineeDao recentTraineeDao = new RecentTraineeDao();

    /**
     * trainerId is unboxed for putLong, so callers must not pass null.
     */
    public static void getNewInstance(Activity activity, Long trainerId, String trainerName) {
        Bundle bundle = new Bundle();
        bundle.putLong("trainerId", trainerId);
        bundle.putString("trainerName", trainerName);
        ((BaseActivity) activity).showActivity(activity, TraineeResourceIndexActivity.class, bundle);
    }

    public static void getNewInstance(Activity activity,boolean isTrainerPersonalDistribution) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTrainerPersonalDistribution",isTrainerPersonalDistribution);
        ((BaseActivity) activity).showActivity(activity, TraineeResourceIndexActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        binding = TraineeResourceIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        mTabLayout = binding.tl;
        rlTop = binding.rlTop;
        mViewPager = binding.vp;
        tvSortTrainer = binding.tvSortTrainer;
        ivSort = binding.ivSort;
        mTraineeTypeTabLayout = binding.tlTraineeType;
        tvCombine = binding.tvCombine;
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // Any launch extras hide the top bar. Personal-distribution mode shows it again below, so
        // only the trainer-filter launch ends up without it.
        if (bundle != null) {
            trainerId = bundle.getLong("trainerId", -1);
            trainerName = bundle.getString("trainerName");
            rlTop.setVisibility(View.GONE);
            isTrainerPersonalDistribution = bundle.getBoolean("isTrainerPersonalDistribution", false);
        }
        if (isTrainerPersonalDistribution) {
            tvCombine.setVisibility(View.GONE);
            rlTop.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        binding.ivSort.setOnClickListener(this::onViewClicked);
        binding.tvSortTrainer.setOnClickListener(this::onViewClicked);
        binding.tvCombine.setOnClickListener(this::onViewClicked);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.getToolbar().setTitle(R.string.trainee_resource);
        // The search item opens search in the same mode; every other menu item is treated as add.
        toolbar.setMenu(R.menu.search_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.search) {
                    TraineeResourceSearchActivity.getNewInstance(aty,isTrainerPersonalDistribution);
                } else {
                    TraineeAddActivity.getNewInstance(aty, true);
                }
                return false;
            }
        });

        if (isTrainerPersonalDistribution) {
            toolbar.getToolbar().getMenu().findItem(R.id.add).setVisible(false);
        }

        // Each page is a list fragment told whether it shows assigned (page 0) or unassigned
        // trainees, with trainerId read when the pager creates that page.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return TraineeResourceListFragment.getNewInstance(true, trainerId);
                } else {
                    return TraineeResourceListFragment.getNewInstance(false, trainerId);
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabTitles[position];
            }

            @Override
            public int getCount() {
                return mTabTitles.length;
            }
        });

        // A trainer name means the screen serves one trainer, so the filter controls are hidden;
        // the personal-distribution launch stores no name, which TextUtils.isEmpty treats as
        // empty.
        if (!TextUtils.isEmpty(trainerName)) {
            tvSortTrainer.setVisibility(View.GONE);
            ivSort.setVisibility(View.GONE);
        } else {
            ivSort.setVisibility(View.VISIBLE);
            tvSortTrainer.setVisibility(View.VISIBLE);
        }

        // initTab must come after setAdapter, since setupWithViewPager builds its tabs from the
        // adapter titles.
        initTab();
        initTraineeTypeTab();

        mTraineeTypeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isSelectedTraineeTypeTab(tab, true);
                // The event carries a one-based type: the first tab posts 1, the second 2.
                EventBus.getDefault().post(new UpdateSearchTypeEvent(tab.getPosition() + 1));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                isSelectedTraineeTypeTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first tab is already selected when it is added, before this listener exists, so its
        // style is applied by hand and no UpdateSearchTypeEvent is posted for it.
        isSelectedTraineeTypeTab(mTraineeTypeTabLayout.getTabAt(0), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus drops this activity.
        EventBus.getDefault().unregister(this);
    }

    private void initTab() {
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The sort controls show only on the assigned page.
                if (tab.getPosition() == 0) {
                    ivSort.setVisibility(View.VISIBLE);
                    tvSortTrainer.setVisibility(View.VISIBLE);
                } else {
                    ivSort.setVisibility(View.GONE);
                    tvSortTrainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initTraineeTypeTab() {
        for (int i = 0; i < mTabTraineeTypeTitles.length; i++) {
            // Custom views let isSelectedTraineeTypeTab restyle the title; tabs are added in array
            // order, so tab position equals title index.
            View view = View.inflate(aty, R.layout.tab_item_trainee, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(mTabTraineeTypeTitles[i]);
            mTraineeTypeTabLayout.addTab(mTraineeTypeTabLayout.newTab().setCustomView(view));
        }
    }

    private void isSelectedTraineeTypeTab(TabLayout.Tab tab, boolean select) {
        View view = tab.getCustomView();
        if (view != null) {
            TextView tvTitle = view.findViewById(R.id.tv_title);
            if (select) {
                tvTitle.setTextColor(aty.getResources().getColor(R.color.colorWhite));
                tvTitle.getPaint().setFakeBoldText(true);
            } else {
                tvTitle.setTextColor(aty.getResources().getColor(R.color.colorWhite40));
                tvTitle.getPaint().setFakeBoldText(false);
            }
        }
    }

    /**
     * 分配学员
     *
     * @param traineeIds
     */
    public void allotTrainees(List<Long> traineeIds, List<ClubTraineeInfo> clubTraineeInfos) {
        showProgressDialog();
        // Trainees are assigned to the logged-in user's trainer id, not to trainerId.
        TraineeResourceRequest.getInstance().allotTrainees(aty, UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), traineeIds, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response can arrive after the screen has closed; then nothing is posted or
                // finished.
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                EventBus.getDefault().post(new RefreshTraineeResourceListEvent());
                // Only in personal-distribution mode is each trainee stored as recent, the trainee
                // list refreshed and the screen closed; clubTraineeInfos is read only here.
                if (isTrainerPersonalDistribution) {
                    for (ClubTraineeInfo clubTraineeInfo : clubTraineeInfos) {
                        recentTraineeDao.add(new RecentTrainee(clubTraineeInfo));
                    }
                    EventBus.getDefault().post(new RefreshTraineeListEvent());
                    ViewInject.toast("添加成功");
                    aty.finish();
                } else {
                    ViewInject.toast("分配成功");
                }
            }
        });
    }

    /**
     * Runs when a trainer is picked or cleared; pages already created keep the trainerId they were
     * built with.
     */
    @Subscribe
    public void onEvent(SelectTrainerEvent event) {
        if (event.getClubTrainer() != null) {
            tvSortTrainer.setText(event.getClubTrainer().getName());
            trainerId = event.getClubTrainer().getId();
        } else {
            tvSortTrainer.setText("筛选教练");
            trainerId = -1;
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_sort || id == R.id.tv_sort_trainer) {
            TrainerListActivity.getNewInstance(aty, trainerId, true);
        } else if (id == R.id.tv_combine) {
            showActivity(aty, CombineTraineeListActivity.class);
        }
    }
}
