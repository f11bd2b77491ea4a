/*
 * Shows one trainer's client list so clients can be picked for transfer. A single-page pager holds
 * a RedistributeTraineeListFragment, with a trainee-type tab row, a trainer filter and a toolbar
 * with search and add actions. setRootView must run first because it binds the view fields.
 * initData then registers on EventBus and reads the trainer id and name. initWidget comes last
 * because the title uses that name. Choosing a trainee-type tab posts UpdateSearchTypeEvent with a
 * 1-based type for the fragment, and SelectTrainerEvent updates the filter label and trainerId.
 */
package com.tortelin.trainer.assistant.ui.team;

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
import com.tortelin.trainer.assistant.events.SelectTrainerEvent;
import com.tortelin.trainer.assistant.events.UpdateSearchTypeEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeAddActivity;
import com.tortelin.trainer.assistant.ui.traineeResource.TraineeResourceSearchActivity;
import com.tortelin.trainer.assistant.ui.traineeResource.TrainerListActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Describe:转移行动学员页面
 */
//转移用户页面

public class RedistributeTraineeActivity2 extends BaseActivity {

    private TraineeResourceIndexBinding binding;
    CustomToolBar toolbar;
    TabLayout mTabLayout;
    TabLayout mTraineeTypeTabLayout;
    CustomViewPager mViewPager;
    RelativeLayout rlTop;
    TextView tvSortTrainer;
    ImageView ivSort;

    /**
     * -1 means no trainer is chosen. The value is replaced from the launch extras and again by
     * each SelectTrainerEvent.
     */
    long trainerId = -1;
    String trainerName = "";

    /**
     * The tab index plus one is the search type, so tab 0 maps to type 1 and tab 1 maps to type 2.
     */
    private String[] mTabTraineeTypeTitles = new String[]{"私教会员", "准私教"};

    /**
     * Puts the id and name under the keys that initData reads. The activity must be a
     * BaseActivity, or the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, Long trainerId, String trainerName) {
        Bundle bundle = new Bundle();
        bundle.putLong("trainerId", trainerId);
        bundle.putString("trainerName", trainerName);
        ((BaseActivity) activity).showActivity(activity, RedistributeTraineeActivity2.class, bundle);
    }

    //初始化tab
    private void initTab() {
        // Builds this tab row from the adapter's page titles. Because getCount returns 1, it gets
        // a single tab titled with the first entry of mTabTraineeTypeTitles.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The sort icon and trainer filter are shown only while the first page tab is
                // selected.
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

    //初始化会员类型tab
    private void initTraineeTypeTab() {
        for (int i = 0; i < mTabTraineeTypeTitles.length; i++) {
            // Each tab uses the tab_item_trainee layout, so isSelectedTraineeTypeTab can find its
            // tv_title.
            View view = View.inflate(aty, R.layout.tab_item_trainee, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText(mTabTraineeTypeTitles[i]);
            mTraineeTypeTabLayout.addTab(mTraineeTypeTabLayout.newTab().setCustomView(view));
        }
    }

    /**
     * Styles a selected tab title as white and bold and an unselected one as white40 and regular.
     * A tab without a custom view is left alone.
     */
    private void isSelectedTraineeTypeTab(TabLayout.Tab tab, boolean isSelected) {
        View rootView = tab.getCustomView();
        if (null == rootView) {
            return;
        }
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (isSelected) {
            tvTitle.setTextColor(aty.getResources().getColor(R.color.colorWhite));
            tvTitle.getPaint().setFakeBoldText(true);
        } else {
            tvTitle.setTextColor(aty.getResources().getColor(R.color.colorWhite40));
            tvTitle.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // Any extras at all hide the top bar. A missing id falls back to -1.
        if (bundle != null) {
            trainerId = bundle.getLong("trainerId", -1);
            trainerName = bundle.getString("trainerName");
            rlTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // pageTitle copies the finished title, for example "<name>的客户列表".
        toolbar.getToolbar().setTitle(trainerName + "的客户列表");
        pageTitle = toolbar.getToolbar().getTitle().toString();
        toolbar.setMenu(R.menu.search_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.search) {
                    // Uses the same 1-based search type as UpdateSearchTypeEvent, so search opens
                    // on the currently selected trainee type.
                    TraineeResourceSearchActivity.getNewInstance(aty, mTraineeTypeTabLayout.getSelectedTabPosition() + 1, trainerId, true);
                } else {
                    TraineeAddActivity.getNewInstance(aty, true);
                }
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Reads the trainee-type selection at the moment the fragment is created.
                // FragmentPagerAdapter reuses an existing fragment, so later type changes reach it
                // through UpdateSearchTypeEvent instead.
                return RedistributeTraineeListFragment.getNewInstance(trainerId, mTraineeTypeTabLayout.getSelectedTabPosition() + 1);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabTraineeTypeTitles[position];
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        // A non-empty name means the screen was opened for a specific trainer, so the trainer
        // filter is hidden.
        if (!TextUtils.isEmpty(trainerName)) {
            tvSortTrainer.setVisibility(View.GONE);
            ivSort.setVisibility(View.GONE);
        } else {
            ivSort.setVisibility(View.VISIBLE);
            tvSortTrainer.setVisibility(View.VISIBLE);
        }
        initTab();
        initTraineeTypeTab();
        mTraineeTypeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isSelectedTraineeTypeTab(tab, true);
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
        // addTab selects the first tab added before this listener exists, so that tab would get no
        // callback. It is styled by hand here.
        isSelectedTraineeTypeTab(mTraineeTypeTabLayout.getTabAt(0), true);

        binding.ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvSortTrainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the bus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_sort || id == R.id.tv_sort_trainer) {
            // Opens the trainer list with the current trainerId. Both the icon and the label lead
            // here.
            TrainerListActivity.getNewInstance(aty, trainerId, true);
        }
    }

    @Override
    public void setRootView() {
        // Binds every view field. initData and initWidget use these fields, so this must run
        // before them.
        binding = TraineeResourceIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        mTabLayout = binding.tl;
        rlTop = binding.rlTop;
        mViewPager = binding.vp;
        tvSortTrainer = binding.tvSortTrainer;
        ivSort = binding.ivSort;
        mTraineeTypeTabLayout = binding.tlTraineeType;
    }

    @Subscribe
    public void onEvent(SelectTrainerEvent event) {
        // A null trainer clears the filter, resetting the label to its default text and the id to
        // -1.
        if (event.getClubTrainer() != null) {
            tvSortTrainer.setText(event.getClubTrainer().getName());
            trainerId = event.getClubTrainer().getId();
        } else {
            tvSortTrainer.setText("筛选教练");
            trainerId = -1;
        }
    }
}
