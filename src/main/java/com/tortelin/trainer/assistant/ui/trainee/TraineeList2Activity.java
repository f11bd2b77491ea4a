/*
 * Shows a club's trainees in three tabs: all trainees, private members and prospective private
 * members. Each tab is backed by a fragment that supplies the search condition. getTraineeList
 * asks the current page's fragment for its condition, fetches the list and sorts it locally by the
 * condition's sort type. It then fills the shared RecyclerView adapter, the count label and the
 * birthday banner. Tab and page changes, pull-to-refresh, the sync button, the shortcut filter and
 * EventBus events all end in getTraineeList. initWidget creates the fragments before any load.
 * EventBus registration in initData is undone in onDestroy.
 */
package com.tortelin.trainer.assistant.ui.trainee;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainee.TraineeList2Adapter;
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
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.UIHelper;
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

/**
 * Implements OnRefreshListener so that a pull-to-refresh on srfList reaches onRefresh and reloads
 * the current tab.
 */
public class TraineeList2Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    LinearLayout llSearch;

    TabLayout mTabLayout;
    AutoHeightViewPager mViewPager;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout srfList;
    EmptyLayout el;
    TextView stvBirthday;


    /**
     * Replaced on every load by the condition of the fragment for the current page; sort(), the
     * adapter and the UpdateTraineeListEvent check all read it afterwards.
     */
    public ClubTraineeSearchCondition clubTraineeSearchCondition;
    TraineeList2Adapter mAdapter;
    /**
     * Replaced by a freshly parsed list on each successful load and handed to the adapter; the
     * delete handler removes from this list and then notifies the adapter, so it relies on the
     * adapter having been given this same list.
     */
    List<ClubTraineeInfo> traineeInfoList = new ArrayList<>();
    RecentTraineeDao recentTraineeDao;

    /**
     * 全部客户
     */
    TraineeAllSortFragment traineeAllSortFragment;
    /**
     * 私教会员
     */
    TraineeFilterPrivateMemberFragment traineeFilterPrivateMemberFragment;
    /**
     * 准私教会员
     */
    TraineeFilterPossiblePrivateMemberFragment traineeFilterPossiblePrivateMemberFragment;

    /**
     * The array length fixes both the tab count and the pager page count, and index i must match
     * the fragment that getItem and getTraineeList use for position i.
     */
    private String[] mTabTitles = {
            "全部客户",
            "私教会员",
            "准私教"
    };
    /**
     * Initial tab index taken from the launch extras, 0 when there are none; it must be 0 to 2 so
     * that getTabAt finds a tab.
     */
    int showTabNum = 0;
    ImageView ivTortelinSync;
    TextView tvTotalNum;

    /**
     * Shows a progress dialog and requests the batch relation; onFinish dismisses the dialog
     * whatever the outcome, and only a success reloads the list.
     */
    private void batchRelation() {
        showProgressDialog();
        TraineeRequest.getInstance().batchRelation(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }


            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response can arrive after the screen has closed, so UI work and the reload
                // are skipped then.
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                ViewInject.toast("关联成功");
                getTraineeList();
            }
        });
    }

    /**
     * 获取实例
     *
     * @param activity 上下文
     */
    public static void getNewInstance(Activity activity, int showTabNum) {
        // The key "showTabNum" must match the one read in initData; the cast means the caller must
        // be a BaseActivity.
        Bundle bundle = new Bundle();
        bundle.putInt("showTabNum", showTabNum);
        ((BaseActivity) activity).showActivity(activity, TraineeList2Activity.class, bundle);
    }

    /**
     * Styles a tab's custom title: white with fake bold when selected, the colorWhite40 color
     * without bold otherwise. Tabs without a custom view are left unchanged, but setTab gives
     * every tab one.
     */
    private void isSelected(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView view = (TextView) customView.findViewById(R.id.tv_title);
            if (isSelected) {
                view.setTextColor(aty.getResources().getColor(R.color.colorWhite));
                view.getPaint().setFakeBoldText(true);
            } else {
                view.setTextColor(aty.getResources().getColor(R.color.colorWhite40));
                view.getPaint().setFakeBoldText(false);
            }
        }
    }

    /**
     * Adds one tab per title, in array order, so that tab index equals pager position.
     */
    private void setTab() {
        // 初始化
        for (int i = 0; i < mTabTitles.length; i++) {
            View view = View.inflate(aty, R.layout.tab_item_trainee, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText(mTabTitles[i]);
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(view));
        }
    }


    /**
     * 判断是否显示生日
     */
    private void showBirthDay() {
        // Hides the banner first, then shows it if any trainee's birthday has today's month and
        // day. For example, a birthday that formats to "0315" matches on any 15 March, whatever
        // the year. Trainees with a null birthday are skipped, and an empty list leaves the banner
        // hidden.
        stvBirthday.setVisibility(View.GONE);
        for (ClubTraineeInfo info : traineeInfoList) {
            if (info.getBirthday() == null) {
                continue;
            }
            String birthday = DateUtils.timestamp2Str(info.getBirthday(), "MMdd");
            String nowDay = DateUtils.getNowTime("MMdd");
            if (nowDay.equals(birthday)) {
                stvBirthday.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Sort types 1 to 4 select a specific comparator; any other value, including 0, falls back to
     * sorting by name. The list is sorted in place.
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
        // Cancels all pending KJHttp requests before the new load starts, and shows the refresh
        // spinner that onFinish turns off again.
        KJHttp.getInstance(null).cancelAll();
        srfList.setRefreshing(true);
        // Page 0 uses the all-trainees fragment and page 1 the private-member fragment; any other
        // page uses the prospective fragment. Each fragment is passed its own index.
        if (mViewPager.getCurrentItem() == 0) {
            clubTraineeSearchCondition = traineeAllSortFragment.getClubTraineeSearchCondition(0);
        } else if (mViewPager.getCurrentItem() == 1) {
            clubTraineeSearchCondition = traineeFilterPrivateMemberFragment.getClubTraineeSearchCondition(1);
        } else {
            clubTraineeSearchCondition = traineeFilterPossiblePrivateMemberFragment.getClubTraineeSearchCondition(2);
        }

        // The current page index is sent along with the condition, and onFinish resets the spinner
        // and the empty view whatever the result.
        TraineeRequest.getInstance().getTraineeList2(aty, mViewPager.getCurrentItem(), clubTraineeSearchCondition, true, null, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
                // Uses whatever traineeInfoList holds when the request ends, so after a failed
                // request the empty view still reflects the previously loaded list.
                setNoDataUI(el, traineeInfoList);//设置数据界面
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (aty == null || aty.isFinishing()) {
                    return;
                }

                // The parsed list is sorted before setNewData, so the adapter receives it already
                // in order, together with the sort type and the page position it needs.
                traineeInfoList = JsonUtils.listObject(t, new TypeToken<List<ClubTraineeInfo>>() {
                }.getType());
                sort();
                mAdapter.setSortType(clubTraineeSearchCondition.getSortType());
                mAdapter.setViewPagerPos(mViewPager.getCurrentItem());
                mAdapter.setNewData(traineeInfoList);

                // With zero trainees the count label is hidden. Otherwise it reads, for example,
                // "共 12 人" for 12 trainees and fades in over 200 ms.
                if (traineeInfoList.size() == 0) {
                    tvTotalNum.setVisibility(View.GONE);
                } else {
                    tvTotalNum.setVisibility(View.VISIBLE);
                    tvTotalNum.setText("共 " + traineeInfoList.size() + " 人");
                    new SwitchAnimationUtil().runAlphaAnimation(tvTotalNum, 200);
                }
                //更新生日
                showBirthDay();
                // The full list is broadcast only when the all-trainees page is current and the
                // condition's sort string is empty.
                if (mViewPager.getCurrentItem() == 0 && TextUtils.isEmpty(clubTraineeSearchCondition.getSortStr())) {
                    EventBus.getDefault().post(new UpdateTraineeListEvent(traineeInfoList));
                }
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        pageTitle = "会员列表";
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below only run
        // while the activity exists.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            showTabNum = bundle.getInt("showTabNum");
        }
        recentTraineeDao = new RecentTraineeDao();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // All four header buttons go through onViewClicked, which switches on the view id.
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.llSearch.setOnClickListener(this::onViewClicked);
        binding.ivAdd.setOnClickListener(this::onViewClicked);
        binding.ivTortelinSync.setOnClickListener(this::onViewClicked);

        // The sync button is made visible only when a Sass id is present; batchRelation is reached
        // only through it.
        if (UserInfoManager.getInstance().getSassId() != null) {
            ivTortelinSync.setVisibility(View.VISIBLE);
        }

        // Starts with no data; getTraineeList supplies the list later.
        mAdapter = new TraineeList2Adapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(TraineeList2Activity.this));
        mRecyclerView.setAdapter(mAdapter);
        //单击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Records the trainee in the recent-trainee store before opening the detail
                    // screen.
                    case R.id.rl_item: //最近打开操作记录
                        recentTraineeDao.add(new RecentTrainee(mAdapter.getItem(position)));
                        TraineeDetailActivity.getNewInstance(aty, mAdapter.getItem(position)); //跳转会员详情
                        break;
                    case R.id.tv_delete: //删除
                        // Deletion runs only after the confirm dialog calls finish. The position
                        // captured at click time is used again in the success callback to find the
                        // trainee.
                        UIHelper.create().getHintDialog(aty, "", "确认删除该客户？", new CallBack() {
                            @Override
                            public void finish(String msg) {
                                super.finish(msg);
                                showProgressDialog();
                                TraineeRequest.getInstance().deleteClubTraineeInfo(aty, UserInfoManager.getInstance().getClubId(), mAdapter.getItem(position).getId(), new HttpCallBack() {
                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        dialogDismiss();
                                    }


                                    @Override
                                    public void onSuccess(String t) {
                                        super.onSuccess(t);
                                        if (aty == null || aty.isFinishing()) {
                                            return;
                                        }
                                        //删除最近打开操作记录
                                        recentTraineeDao.delete(UserInfoManager.getInstance().getUserInfo().getTrainer().getId().longValue(),
                                                mAdapter.getItem(position).getId().longValue());

                                        ViewInject.toast(getString(R.string.delete_success));
                                        // Removes the trainee locally instead of reloading, then
                                        // updates the count text and the empty view to match the
                                        // shorter list.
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

        // Created once and reused both by the pager adapter and by getTraineeList, so both always
        // see the same fragment instances.
        traineeAllSortFragment = TraineeAllSortFragment.newInstance();
        traineeFilterPrivateMemberFragment = TraineeFilterPrivateMemberFragment.newInstance();
        traineeFilterPossiblePrivateMemberFragment = TraineeFilterPossiblePrivateMemberFragment.newInstance();

        setTab();
        // Selecting a tab moves the pager without animation, and the page listener then loads
        // data. When onPageSelected selects the same tab again, only onTabReselected runs, and it
        // only restyles, so there is no loop.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
        // A limit of 3 covers all three pages, so once created every tab's fragment stays attached
        // while another page is shown.
        mViewPager.setOffscreenPageLimit(3);
        // Any position other than 0 or 1 maps to the prospective fragment, matching the mapping in
        // getTraineeList.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return traineeAllSortFragment;
                } else if (position == 1) {
                    return traineeFilterPrivateMemberFragment;
                } else {
                    return traineeFilterPossiblePrivateMemberFragment;
                }
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes, then loads the new page's list 100 ms
                // later.
                mViewPager.requestLayout();
                mTabLayout.getTabAt(position).select();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getTraineeList();
                    }
                }, 100);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        stvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivity(aty, TraineeList4BirthDayActivity.class);
            }
        });
        srfList.setOnRefreshListener(this);
        //延时选中初始标签并加载数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTabLayout.getTabAt(showTabNum).select();
                mViewPager.setCurrentItem(showTabNum);
                getTraineeList();
            }
        }, 200);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Movements of 4 dp or less are ignored; on a density of 3 that is 12 px.
                // Scrolling down by more fades the count label out, and scrolling up fades it back
                // in.
                boolean toBottom = Math.abs(dy) > DensityUtils.dip2px(aty, 4.0F);
                if (toBottom) {
                    if (dy > 0) {//手指往上拨，页面向下滑动
                        new SwitchAnimationUtil().runAlphaOutAnimation(tvTotalNum, 200);

                    } else {//手指往下拨，页面向上滑动
                        new SwitchAnimationUtil().runAlphaAnimation(tvTotalNum, 200);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshTraineeListEvent event) {
        // The default thread mode delivers this event on the posting thread, and new Handler()
        // binds to that thread's Looper, so the event must be posted from a Looper thread. The
        // reload runs 300 ms later.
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


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                showActivity(aty, TraineeAddActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
                // Closes any TraineeSearchActivity already open and ignores a failure to do so,
                // then opens a new one with a fade.
                try {
                    KJActivityStack.create().finishActivity(TraineeSearchActivity.class);
                } catch (Exception e) {

                }
                showActivity(aty, TraineeSearchActivity.class);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
            case R.id.iv_tortelin_sync:
                batchRelation();
                break;
        }
    }

    /**
     * Assigned in setRootView; initWidget reads binding, so setRootView must have run first.
     */
    private TraineeList2Binding binding;

    @Override
    public void setRootView() {
        binding = TraineeList2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Copies the binding's views into the fields that the rest of the class uses.
        llSearch = binding.llSearch;
        mTabLayout = binding.tl;
        mViewPager = binding.vp;
        mRecyclerView = binding.rvTraineeList;
        srfList = binding.srfList;
        el = binding.el;
        stvBirthday = binding.tvBirthday;
        ivTortelinSync = binding.ivTortelinSync;
        tvTotalNum = binding.tvTotalNum;
    }

    /**
     * 更新会员列表
     */
    @Subscribe
    public void onEvent(ShortCutFilterEvent event) {
        //跳到固定筛选页面
        traineeFilterPrivateMemberFragment.setClubTraineeSearchCondition(event.getClubTraineeSearchCondition());
        // The condition always goes to the private-member fragment. A child position of 1 puts the
        // description in the class-time label and resets the remaining-class label; any other
        // value does the reverse.
        if (event.getChildPos() == 1) {
            traineeFilterPrivateMemberFragment.tvSchoolTime.setText(event.getDesc());
            traineeFilterPrivateMemberFragment.tvRemainingClass.setText("剩余课时");
        } else {
            traineeFilterPrivateMemberFragment.tvSchoolTime.setText("上课时间");
            traineeFilterPrivateMemberFragment.tvRemainingClass.setText(event.getDesc());
        }

        // When the target page is already showing, the list is reloaded directly; otherwise
        // changing the page triggers onPageSelected, which loads the list.
        if (event.getPos() == mViewPager.getCurrentItem()) {
            getTraineeList();
        } else {
            mViewPager.setCurrentItem(event.getPos());
        }
    }

    /**
     * 会员信息更新后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TraineeInfoUpdateEvent event) {
        getTraineeList();
    }


    /**
     * 新增会员后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewTraineeEvent event) {
        getTraineeList();
    }

    /**
     * 会员体重更新后刷新列表
     */
    @Subscribe
    public void onEvent(TraineeUpdateWeightEvent event) {
        // Uses the default thread mode and calls getTraineeList directly, which touches views, so
        // this event has to be posted on the main thread.
        getTraineeList();
    }

}
