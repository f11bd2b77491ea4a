/*
 * Shows a trainer's trainees under a four-tab strip whose tab index always equals the view pager
 * page index. Tab 0 lists recently opened trainees read from the local RecentTraineeDao, and tabs
 * 1 to 3 each host a child filter fragment whose search condition drives a server request.
 * Selecting a tab moves the pager, and a page change selects the matching tab and, after a short
 * delay, calls getTraineeList. Fetched lists are sorted locally, shown in a single RecyclerView
 * whose adapter is swapped per tab, and counted in a total label. Pull-to-refresh, the EventBus
 * handlers and page changes all end in getTraineeList.
 */
package com.tortelin.trainer.assistant.ui.trainee;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainee.RecentTraineeAdapter;
import com.tortelin.trainer.assistant.adapter.trainee.TraineeList2Adapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TraineeList2Binding;
import com.tortelin.trainer.assistant.db.dao.RecentTraineeDao;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.RecentTrainee;
import com.tortelin.trainer.assistant.domain.trainee.ClubTraineeSearchCondition;
import com.tortelin.trainer.assistant.events.NewTraineeEvent;
import com.tortelin.trainer.assistant.events.UpdateTraineeListEvent;
import com.tortelin.trainer.assistant.events.trainee.RefreshTraineeListEvent;
import com.tortelin.trainer.assistant.events.trainee.ShortCutFilterEvent;
import com.tortelin.trainer.assistant.events.trainee.TraineeInfoUpdateEvent;
import com.tortelin.trainer.assistant.events.trainee.TraineeUpdateWeightEvent;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.traineeResource.TraineeResourceIndexActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.traineeSort.TraineeAddTimeComparator;
import com.tortelin.trainer.assistant.utils.traineeSort.TraineeAttendClassTimeComparator;
import com.tortelin.trainer.assistant.utils.traineeSort.TraineeBodyCheckTimeComparator;
import com.tortelin.trainer.assistant.utils.traineeSort.TraineeNameComparator;
import com.tortelin.trainer.assistant.utils.traineeSort.TraineeRemainingCourseTimeComparator;
import com.tortelin.trainer.assistant.widget.AutoHeightViewPager;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TraineeList2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned in onCreateView before any other setup runs and set to null again in onDestroyView.
     */
    private TraineeList2Binding binding;
    LinearLayout llSearch;
    TabLayout mTabLayout;
    AutoHeightViewPager mViewPager;
    /**
     * The array length sets both the number of tabs and the pager's page count, which keeps tab i
     * and page i paired.
     */
    private String[] mTabTitles = {"最近", "全部客户", "私教会员", "准私教"};
    RecyclerView mRecyclerView;
    SwipeRefreshLayout srfList;
    EmptyLayout el;
    TraineeList2Adapter mAdapter;
    /**
     * Replaced by each successful fetch. The delete handler and showBirthDay read it, and sort
     * reorders it in place.
     */
    List<ClubTraineeInfo> traineeInfoList = new ArrayList<ClubTraineeInfo>();
    /**
     * Taken from the active filter fragment on each server fetch and then read by sort and
     * onSuccess. It stays null until the first fetch on tabs 1 to 3.
     */
    public ClubTraineeSearchCondition clubTraineeSearchCondition;
    TextView tvBirthday;
    TraineeAllSortFragment traineeAllSortFragment;
    TraineeFilterPrivateMemberFragment traineeFilterPrivateMemberFragment;
    TraineeFilterPossiblePrivateMemberFragment traineeFilterPossiblePrivateMemberFragment;
    EmptyFragment emptyFragment;
    TextView tvTeamResource;
    ImageView ivTortelinSync;
    TextView tvTotalNum;
    ImageView ivBack;
    View vHolder;

    /**
     * 显示tab
     */
    int showTabNum = 0;
    /**
     * Local store of recently opened trainees, keyed by trainer id. It feeds tab 0 and is updated
     * whenever a trainee is opened or deleted.
     */
    RecentTraineeDao recentTraineeDao;
    RecentTraineeAdapter recentTraineeAdapter;
    List<RecentTrainee> recentTrainees = new ArrayList<>();

    /**
     * Sets a tab's title color and fake bold from its selection state. It works only on tabs with
     * a custom view holding tv_title, as built by setTab, and tabs without a custom view are left
     * as they are.
     */
    private void isSelected(TabLayout.Tab tab, boolean isSelected) {
        View tabView = tab.getCustomView();
        if (tabView != null) {
            TextView tvTitle = tabView.findViewById(R.id.tv_title);
            if (isSelected) {
                tvTitle.setTextColor(_mActivity.getResources().getColor(R.color.colorWhite));
                tvTitle.getPaint().setFakeBoldText(true);
            } else {
                tvTitle.setTextColor(_mActivity.getResources().getColor(R.color.colorWhite40));
                tvTitle.getPaint().setFakeBoldText(false);
            }
        }
    }

    public static TraineeList2Fragment newInstance() {
        return new TraineeList2Fragment();
    }

    /**
     * Adds one tab per title in array order, so tab positions line up with the pager pages built
     * in initWidget.
     */
    private void setTab() {
        for (int i = 0; i < mTabTitles.length; i++) {
            View view = View.inflate(_mActivity, R.layout.tab_item_trainee, null);

            TextView tvTitle = ((TextView) view.findViewById(R.id.tv_title));
            tvTitle.setText(mTabTitles[i]);
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(view));
        }
    }

    /**
     * 显示生日图标
     */
    private void showBirthDay() {
        // The label is hidden first, so it stays hidden when no trainee matches or the list is
        // empty. The loop stops at the first match.
        tvBirthday.setVisibility(View.GONE);
        for (ClubTraineeInfo clubTraineeInfo : traineeInfoList) {
            if (clubTraineeInfo.getBirthday() == null)
                continue;
            // Only month and day are compared, so the year is ignored. A birthday on 5 March of
            // any year formats as "0305" and matches when today is also 5 March. Entries with a
            // null birthday are skipped.
            String birStr = DateUtils.timestamp2Str(clubTraineeInfo.getBirthday(), "MMdd");
            String todayStr = DateUtils.getNowTime("MMdd");
            if (todayStr.equals(birStr)) {
                tvBirthday.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Sort types 1 to 4 each select their own comparator, and any other value, 0 included, falls
     * back to sorting by name. It sorts traineeInfoList in place and must run after
     * clubTraineeSearchCondition has been set.
     */
    private void sort() {
        if (clubTraineeSearchCondition.getSortType() == 1) {
            Collections.sort(traineeInfoList, new TraineeAddTimeComparator());
        } else if (clubTraineeSearchCondition.getSortType() == 2) {
            Collections.sort(traineeInfoList, new TraineeBodyCheckTimeComparator());
        } else if (clubTraineeSearchCondition.getSortType() == 3) {
            Collections.sort(traineeInfoList, new TraineeAttendClassTimeComparator());
        } else if (clubTraineeSearchCondition.getSortType() == 4) {
            Collections.sort(traineeInfoList, new TraineeRemainingCourseTimeComparator());
        } else {
            Collections.sort(traineeInfoList, new TraineeNameComparator());
        }
    }

    /**
     * 获取会员列表
     */
    public void getTraineeList() {
        // Without a trainer id there is nothing to query, so the app restarts and neither the
        // local nor the server branch runs.
        if (UserInfoManager.getInstance().getUserInfo().getTrainer().getId() == null) {
            Utils.restart();
            return;
        }

        // Tab 0 is served synchronously from the local store with no request and no callback, so
        // the count label is hidden and the spinner is stopped right here.
        if (mTabLayout.getSelectedTabPosition() == 0) {
            tvTotalNum.setVisibility(View.GONE);
            recentTraineeAdapter.setNewData(recentTraineeDao.query(UserInfoManager.getInstance().getUserInfo().getTrainer().getId()));
            mRecyclerView.setAdapter(recentTraineeAdapter);
            setNoDataUI(el, recentTraineeAdapter.getData());

            srfList.setRefreshing(false);
            return;
        }


        // Pending requests are cancelled before this request is started and the spinner is shown.
        KJHttp.getInstance(null).cancelAll();
        srfList.setRefreshing(true);
        // The current page selects the filter fragment whose condition is used, passing 0, 1 or 2.
        // Page 3 reaches the final else branch.
        if (mViewPager.getCurrentItem() == 1) {
            clubTraineeSearchCondition = traineeAllSortFragment.getClubTraineeSearchCondition(0);
        } else if (mViewPager.getCurrentItem() == 2) {
            clubTraineeSearchCondition = traineeFilterPrivateMemberFragment.getClubTraineeSearchCondition(1);
        } else {
            clubTraineeSearchCondition = traineeFilterPossiblePrivateMemberFragment.getClubTraineeSearchCondition(2);
        }
        // Current page minus one gives the list type. Pages 1, 2 and 3 become 0, 1 and 2, the same
        // indices passed to getClubTraineeSearchCondition above.
        TraineeRequest.getInstance().getTraineeList2(_mActivity, mViewPager.getCurrentItem() - 1, clubTraineeSearchCondition, true, null, new HttpCallBack() {
            @Override
            public void onFinish() {
                // Stops the spinner and updates the empty layout from traineeInfoList, whether or
                // not parsing succeeded.
                super.onFinish();
                if (srfList != null)
                    srfList.setRefreshing(false);
                setNoDataUI(el, traineeInfoList);

            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response is dropped when the host activity is gone or finishing, so no views
                // are touched after that point.
                if (_mActivity == null || _mActivity.isFinishing()) {
                    return;
                }
                traineeInfoList = JsonUtils.listObject(t, new TypeToken<List<ClubTraineeInfo>>() {
                }.getType());

                sort();

                // The adapter gets the sort type and the list type (page minus one) before it
                // receives the new rows.
                mAdapter.setSortType(clubTraineeSearchCondition.getSortType());
                mAdapter.setViewPagerPos(mViewPager.getCurrentItem() - 1);

                mAdapter.setNewData(traineeInfoList);

                // The RecyclerView is shared with tab 0, so the server adapter has to be attached
                // again after the recent list was shown.
                mRecyclerView.setAdapter(mAdapter);

                // An empty list hides the label. Twelve trainees set the text to "共 12 人" and fade
                // it in over 200 ms.
                if (traineeInfoList.size() == 0) {
                    tvTotalNum.setVisibility(View.GONE);
                } else {
                    tvTotalNum.setVisibility(View.VISIBLE);
                    tvTotalNum.setText("共 " + traineeInfoList.size() + " 人");
                    new SwitchAnimationUtil().runAlphaAnimation(tvTotalNum, 200);
                }


                showBirthDay();

                // The full list is broadcast only from page 1 and only when the condition's sort
                // string is empty.
                if (mViewPager.getCurrentItem() == 1 && TextUtils.isEmpty(clubTraineeSearchCondition.getSortStr())) {
                    EventBus.getDefault().post(new UpdateTraineeListEvent(traineeInfoList));
                }

            }
        });
    }

    /**
     * Registers this fragment on EventBus, which is undone in onDestroyView. It also reads
     * showTabNum, creates the DAO, and shows the team resource button only when shared customer
     * resources are enabled. It runs after the view fields are bound.
     */
    public void initData() {
        pageTitle = "服务_会员列表";
        EventBus.getDefault().register(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            showTabNum = arguments.getInt("showTabNum");
        }

        recentTraineeDao = new RecentTraineeDao();
        if (UserInfoManager.getInstance().getSetting().getSharedCustomerResources()) {
            tvTeamResource.setVisibility(View.VISIBLE);
        } else {
            tvTeamResource.setVisibility(View.GONE);
        }
    }

    /**
     * All header click listeners route to onViewClicked.
     */
    public void initWidget() {
        binding.llSearch.setOnClickListener(this::onViewClicked);
        binding.ivAdd.setOnClickListener(this::onViewClicked);
        binding.ivTortelinSync.setOnClickListener(this::onViewClicked);
        binding.tvBirthday.setOnClickListener(this::onViewClicked);
        binding.tvTeamResource.setOnClickListener(this::onViewClicked);

        ivBack.setVisibility(View.GONE);
        ivTortelinSync.setVisibility(View.GONE);

        // Both adapters start with null data and are filled later by getTraineeList.
        mAdapter = new TraineeList2Adapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));

        recentTraineeAdapter = new RecentTraineeAdapter(null);
        // Tapping a recent row adds it to the store again and reloads the list, then opens its
        // detail page. Delete removes the row from the store and from the adapter at the tapped
        // position.
        recentTraineeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_item:
                        RecentTrainee recentTrainee = recentTraineeAdapter.getItem(position);
                        recentTraineeDao.add(recentTrainee);
                        recentTraineeAdapter.setNewData(recentTraineeDao.query(UserInfoManager.getInstance().getUserInfo().getTrainer().getId()));
                        TraineeDetailActivity.getNewInstance(_mActivity, ClubTraineeInfo.fromDomain(recentTrainee));
                        break;
                    case R.id.tv_delete:
                        recentTraineeDao.delete(recentTraineeAdapter.getItem(position));
                        recentTraineeAdapter.getData().remove(position);
                        recentTraineeAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // The starting state matches tab 0: the pager is INVISIBLE, so it keeps its layout space,
        // and vHolder is GONE.
        mViewPager.setVisibility(View.INVISIBLE);
        vHolder.setVisibility(View.GONE);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_item:
                        // Opening a server row also records it as recent, so it appears on tab 0
                        // afterwards.
                        recentTraineeDao.add(new RecentTrainee(mAdapter.getItem(position)));
                        TraineeDetailActivity.getNewInstance(_mActivity, mAdapter.getItem(position));
                        break;
                    case R.id.tv_delete:
                        // Deletion asks for confirmation first. The progress dialog shown on
                        // confirm is dismissed in onFinish, whatever the result.
                        UIHelper.create().getHintDialog(_mActivity, "", "确认删除该客户？", new CallBack() {
                            @Override
                            public void finish(String data) {
                                super.finish(data);
                                showProgressDialog();
                                TraineeRequest.getInstance().deleteClubTraineeInfo(_mActivity, UserInfoManager.getInstance().getClubId(), mAdapter.getItem(position).getId(), new HttpCallBack() {
                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        dialogDismiss();
                                    }

                                    @Override
                                    public void onSuccess(String t) {
                                        super.onSuccess(t);
                                        if (_mActivity == null || _mActivity.isFinishing()) {
                                            return;
                                        }
                                        // After the server confirms, the trainee is also removed
                                        // from the recent store by trainer id and trainee id. The
                                        // item at the captured position is then taken out of the
                                        // list, and the count and empty view are updated.
                                        recentTraineeDao.delete(UserInfoManager.getInstance().getUserInfo().getTrainer().getId().longValue(), mAdapter.getItem(position).getId().longValue());

                                        ViewInject.toast(getString(R.string.delete_success));
                                        traineeInfoList.remove(mAdapter.getItem(position));
                                        mAdapter.notifyDataSetChanged();
                                        if (traineeInfoList.size() == 0) {
                                            tvTotalNum.setVisibility(View.GONE);
                                        } else {
                                            tvTotalNum.setText("共 " + traineeInfoList.size() + " 人");
                                        }
                                        setNoDataUI(el, traineeInfoList);
                                    }
                                });
                            }
                        });
                        break;
                }
            }
        });
        // The child fragments are created once and reused by the pager adapter. getTraineeList
        // reads their search conditions.
        traineeAllSortFragment = TraineeAllSortFragment.newInstance();
        traineeFilterPrivateMemberFragment = TraineeFilterPrivateMemberFragment.newInstance();
        traineeFilterPossiblePrivateMemberFragment = TraineeFilterPossiblePrivateMemberFragment.newInstance();
        emptyFragment = new EmptyFragment();

        setTab();

        // Tab 0 hides the pager and holder, and the other tabs show them. The pager then jumps to
        // the same index without animation, and its page listener starts the fetch.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    mViewPager.setVisibility(View.INVISIBLE);
                    vHolder.setVisibility(View.GONE);
                } else {
                    mViewPager.setVisibility(View.VISIBLE);
                    vHolder.setVisibility(View.VISIBLE);
                }
                mViewPager.setCurrentItem(tab.getPosition(), false);
                isSelected(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                isSelected(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                isSelected(tab, true);
            }
        });
        // 离屏缓存全部页面
        mViewPager.setOffscreenPageLimit(4);
        // Page 0 returns an empty fragment because tab 0 has no filter panel. Pages 1 to 3 return
        // the three filter fragments, and any higher position falls through to the last one.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return emptyFragment;
                } else if (position == 1) {
                    return traineeAllSortFragment;
                } else if (position == 2) {
                    return traineeFilterPrivateMemberFragment;
                } else {
                    return traineeFilterPossiblePrivateMemberFragment;
                }
            }

            @Override
            public int getCount() {
                return mTabTitles.length;
            }


        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Asks for a fresh layout pass after the page change.
                mViewPager.requestLayout();
                // Keeps the tab strip in step when the page changes by swiping. When the change
                // came from a tab tap, the tab is already selected and only onTabReselected fires.
                mTabLayout.getTabAt(i).select();
                // The fetch runs 100 ms after the page change.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getTraineeList();
                    }
                }, 100);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Pull-to-refresh reaches getTraineeList through onRefresh.
        srfList.setOnRefreshListener(this);

        // After 200 ms, the initial tab and page are selected and a fetch is made. With the
        // default showTabNum of 0, this shows the recent list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTabLayout.getTabAt(showTabNum).select();
                mViewPager.setCurrentItem(showTabNum);
                getTraineeList();
            }
        }, 200);

        // Scroll steps larger than 4 dp fade the count label: scrolling with positive dy fades it
        // out and negative dy fades it back in, each over 200 ms.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (Math.abs(dy) > DensityUtils.dip2px(_mActivity, 4)) {
                    if (dy > 0) {
                        //向下
                        new SwitchAnimationUtil().runAlphaOutAnimation(tvTotalNum, 200);
                    } else if (dy < 0) {
                        //向上
                        new SwitchAnimationUtil().runAlphaAnimation(tvTotalNum, 200);
                    }
                }
            }


        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding's views are copied into the fields before initData and initWidget, which
        // rely on them.
        this.binding = TraineeList2Binding.inflate(inflater, container, false);
        RelativeLayout root = binding.getRoot();
        this.llSearch = binding.llSearch;
        this.mTabLayout = binding.tl;
        this.mViewPager = binding.vp;
        this.mRecyclerView = binding.rvTraineeList;
        this.srfList = binding.srfList;
        this.el = binding.el;
        this.tvBirthday = binding.tvBirthday;
        this.tvTeamResource = binding.tvTeamResource;
        this.ivTortelinSync = binding.ivTortelinSync;
        this.tvTotalNum = binding.tvTotalNum;
        this.ivBack = binding.ivBack;
        this.vHolder = binding.vHolder;

        initData();

        initWidget();
        return root;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in initData.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        this.binding = null;
    }

    @Subscribe
    public void onEvent(RefreshTraineeListEvent refreshTraineeListEvent) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getTraineeList();
            }
        }, 300);
    }


    @Override
    public void onRefresh() {
        getTraineeList();
    }

    /**
     * Search first finishes any open search activity, ignoring any exception, and then opens a new
     * one with a fade transition. The other ids open the add, birthday list and team resource
     * screens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                try {
                    KJActivityStack.create().finishActivity(TraineeSearchActivity.class);
                } catch (Exception e) {

                }
                showActivity(_mActivity, TraineeSearchActivity.class);
                _mActivity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);

                break;
            case R.id.iv_add:

                showActivity(_mActivity, TraineeAddActivity.class);
                break;
            case R.id.tv_birthday:
                showActivity(_mActivity, TraineeList4BirthDayActivity.class);
                break;
            case R.id.tv_team_resource:
                TraineeResourceIndexActivity.getNewInstance(_mActivity, true);
                break;
        }

    }

    @Subscribe
    public void onEvent(ShortCutFilterEvent shortCutFilterEvent) {
        traineeFilterPrivateMemberFragment.setClubTraineeSearchCondition(shortCutFilterEvent.getClubTraineeSearchCondition());
        PreferUtils.setTraineeFilterCondition(shortCutFilterEvent.getClubTraineeSearchCondition(), 1);
        if (shortCutFilterEvent.getChildPos() == 1) {
            // 按上课时间筛选
            traineeFilterPrivateMemberFragment.tvSchoolTime.setText(shortCutFilterEvent.getDesc());
            traineeFilterPrivateMemberFragment.tvRemainingClass.setText("剩余课时");
        } else {
            traineeFilterPrivateMemberFragment.tvSchoolTime.setText("上课时间");
            traineeFilterPrivateMemberFragment.tvRemainingClass.setText(shortCutFilterEvent.getDesc());
        }
        // When the target page is already showing, the list is fetched directly. Otherwise the
        // page change listener fetches after switching.
        if (shortCutFilterEvent.getPos() == mViewPager.getCurrentItem()) {
            getTraineeList();
        } else {
            mViewPager.setCurrentItem(shortCutFilterEvent.getPos());
        }
    }

    // 会员信息更新，刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TraineeInfoUpdateEvent traineeInfoUpdateEvent) {
        // Edits to a trainee reload whichever tab is active.
        getTraineeList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewTraineeEvent newTraineeEvent) {
        // A newly added trainee reloads the current list.
        getTraineeList();
    }

    @Subscribe
    public void onEvent(TraineeUpdateWeightEvent event) {
        // A weight update also reloads the current list.
        getTraineeList();
    }
}
