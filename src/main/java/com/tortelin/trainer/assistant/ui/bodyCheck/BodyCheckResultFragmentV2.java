/*
 * Fragment for a body test report screen split into a summary page and a detail page. It fetches
 * the record, publishes it on EventBus as UpdateBodyCheckInfoEvent so the two child pages can
 * receive it, and then installs the edit and notify menu actions. It registers with EventBus in
 * initData and unregisters in onDestroyView. While registered, it handles events that start an
 * edit check, notify the trainee, jump to the detail page or re-fetch the record. The pos field
 * tracks the current page, and setTab colours the two tab labels from it.
 */
package com.tortelin.trainer.assistant.ui.bodyCheck;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseShareFragment;
import com.tortelin.trainer.assistant.databinding.BodyCheckResultV2Binding;
import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheck;
import com.tortelin.trainer.assistant.enums.ActivityType;
import com.tortelin.trainer.assistant.events.body.RefreshBodyCheckDetailEvent;
import com.tortelin.trainer.assistant.events.body.SeeBodyDetailEvent;
import com.tortelin.trainer.assistant.events.body.UpdateBodyCheckInfoEvent;
import com.tortelin.trainer.assistant.events.comprehensives.CheckEditEvent;
import com.tortelin.trainer.assistant.events.comprehensives.NotifyUserEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.BodyCheckRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.comprehensive.ComprehensiveDataDetailActivity;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 体测结果页面，分为概要和详情两页
 */

public class BodyCheckResultFragmentV2 extends BaseShareFragment {

    /**
     * Tab labels above the pager; tapping one switches to its page.
     */
    TextView tvSummary, tvDetail;

    ViewPager mViewPager;
    EmptyLayout el;
    Long bodyCheckId;
    TraineeBodyCheck traineeBodyCheck;
    boolean isFinishActivity = false;
    boolean isShowConfirmBtn = false;
    /**
     * Index of the current page (0 is the summary, 1 is the detail); the tab clicks and
     * onPageSelected keep it in sync, and setTab reads it.
     */
    int pos = 0;


    /**
     * Requests the record for bodyCheckId; onFinish passes the current traineeBodyCheck to
     * setNoDataUI, which is null after a first fetch fails and is the earlier record after a
     * refresh fails.
     */
    private void getBodyCheckResult() {
        BodyCheckRequest.getInstance().getBodyCheck(_mActivity, bodyCheckId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                setNoDataUI(el, "", "", traineeBodyCheck);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // onDestroyView sets toolbar to null, so a response that arrives after the view is
                // gone returns here without parsing, posting or touching the menu.
                if (toolbar == null) {
                    return;
                }
                traineeBodyCheck = JsonUtils.object(t, TraineeBodyCheck.class);
                // Carries both the record and the trainee info to the subscribers, which include
                // the summary and detail pages.
                EventBus.getDefault().post(new UpdateBodyCheckInfoEvent(traineeBodyCheck, clubTraineeInfo));
                // The menu is installed again on every successful fetch; the action view of item 0
                // starts the edit check and the action view of item 1 notifies the trainee.
                toolbar.setMenu(R.menu.edit_share_menu_2, null);
                toolbar.getToolbar().getMenu().getItem(0).getActionView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkCanEdit();
                    }
                });
                toolbar.getToolbar().getMenu().getItem(1).getActionView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyUser();
                    }
                });
            }
        });
    }


    /**
     * Uses the same argument keys that initData reads; a null bodyCheckId fails when putLong
     * unboxes it.
     */
    public static BodyCheckResultFragmentV2 newInstance(Long bodyCheckId, boolean isShowConfirmBtn, boolean isFinishActivity) {
        Bundle bundle = new Bundle();
        bundle.putLong("bodyCheckId", bodyCheckId);
        bundle.putBoolean("isFinishActivity", isFinishActivity);
        bundle.putBoolean("isShowConfirmBtn", isShowConfirmBtn);
        BodyCheckResultFragmentV2 fragment = new BodyCheckResultFragmentV2();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same edit check as the toolbar action, but on success the edit target depends on which
     * activities are open.
     */
    public void checkCanEdit() {
        showProgressDialog();
        TraineeRequest.getInstance().checkCanEdit(_mActivity, ActivityType.BODY_CHECK.value(),
                traineeBodyCheck.getId(),
                new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        traineeBodyCheck.setTraineeId(clubTraineeInfo.getId());
                        traineeBodyCheck.setTraineePhoto(clubTraineeInfo.getPhoto());
                        traineeBodyCheck.setSex(clubTraineeInfo.getSex());
                        traineeBodyCheck.setName(clubTraineeInfo.getName());

                        //等于非空代表从综合数据那里过来测试
                        if (KJActivityStack.create().findActivity(ComprehensiveDataDetailActivity.class) != null) {
                            // Opens editing in a separate activity and leaves this fragment in
                            // place; the other branch replaces this fragment with the detail
                            // editor.
                            BodyCheckEditActivity.getNewInstance(_mActivity, traineeBodyCheck);
                        } else {
                            startWithPop(BodyCheckDetailInfoFragment2.newInstance(traineeBodyCheck, false));
                        }

                    }
                });
    }

    /**
     * Called once per onCreateView; the EventBus registration here is paired with the unregister
     * call in onDestroyView.
     */
    public void initData() {
        pageTitle = "身体测试报告详情";
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bodyCheckId = bundle.getLong("bodyCheckId");
            isFinishActivity = bundle.getBoolean("isFinishActivity");
            isShowConfirmBtn = bundle.getBoolean("isShowConfirmBtn");

        }
        clubTraineeInfo = UserInfoManager.getInstance().getClubTraineeInfo();
        // Under ComprehensiveDataDetailActivity the toolbar is hidden but still configured below,
        // so its menu and navigation remain set up.
        if (KJActivityStack.create().findActivity(ComprehensiveDataDetailActivity.class) != null) {
            toolbar.setVisibility(View.GONE);
        }
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFinishActivity) {
                    _mActivity.finish();
                } else if (findFragment(BodyCheckListFragment.class) != null) {
                    pop();
                } else {
                    startWithPop(BodyCheckListFragment.newInstance());
                }
            }
        });
        title = _mActivity.getString(R.string.body_test);
        toolbar.getToolbar().setTitle(title);
        notifyUrl = String.format(BodyCheckRequest.getInstance().getSendReportUrl, UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), bodyCheckId);


        // A limit of 2 covers more than the two pages, so neither page fragment is destroyed when
        // the user switches pages.
        mViewPager.setOffscreenPageLimit(2);
        // Position 0 gives the summary fragment and any other position gives the detail fragment;
        // getCount fixes the number of pages at 2, and the pages are child fragments of this
        // fragment.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return BodyCheckResultSummaryFragment.newInstance();
                } else {
                    return BodyCheckResultDetailFragment.newInstance();
                }

            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates pos first so that setTab colours the page just selected.
                pos = position;
                setTab();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first fetch is posted to run after 150 ms instead of running directly inside
        // onCreateView.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getBodyCheckResult();
            }
        }, 150);
        tvSummary.setOnClickListener(this::onViewClicked);
        tvDetail.setOnClickListener(this::onViewClicked);
    }

    /**
     * Resets both labels to colorFont14, then sets colorFont1 on the selected one; with pos 1, the
     * summary stays colorFont14 and the detail becomes colorFont1.
     */
    private void setTab() {
        tvSummary.setTextColor(_mActivity.getResources().getColor(R.color.colorFont14));
        tvDetail.setTextColor(_mActivity.getResources().getColor(R.color.colorFont14));
        if (pos == 0) {
            tvSummary.setTextColor(_mActivity.getResources().getColor(R.color.colorFont1));
        } else {
            tvDetail.setTextColor(_mActivity.getResources().getColor(R.color.colorFont1));
        }
    }

    private BodyCheckResultV2Binding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BodyCheckResultV2Binding.inflate(inflater, container, false);
        toolbar = binding.toolbar;
        tvSummary = binding.tvSummary;
        tvDetail = binding.tvDetail;
        mViewPager = binding.vp;
        el = binding.el;
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Clearing toolbar here is the signal that getBodyCheckResult's onSuccess checks before
        // touching the views.
        toolbar = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(final CheckEditEvent event) {
        // Reacts only to BODY_CHECK edit requests, and only after a record has loaded, because
        // checkCanEdit reads traineeBodyCheck.getId().
        if (event.getType() == ActivityType.BODY_CHECK.value() && traineeBodyCheck != null) {
            checkCanEdit();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_summary:
                // pos is set and setTab is called directly, so the labels also update when the
                // tapped page is already the current page.
                pos = 0;
                mViewPager.setCurrentItem(pos);
                setTab();
                break;
            case R.id.tv_detail:
                pos = 1;
                mViewPager.setCurrentItem(pos);
                setTab();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(final NotifyUserEvent event) {
        // Only BODY_CHECK notify requests start the notify action; events of other types are
        // ignored.
        if (event.getType() == ActivityType.BODY_CHECK.value()) {
            notifyUser();
        }
    }

    @Subscribe
    public void onEvent(final SeeBodyDetailEvent event) {
        // Switches to the detail page; the page listener then updates pos and the tab colours.
        mViewPager.setCurrentItem(1);
    }

    @Subscribe
    public void onEvent(final RefreshBodyCheckDetailEvent event) {
        // Re-fetches the record, which posts UpdateBodyCheckInfoEvent again and reinstalls the
        // menu.
        getBodyCheckResult();
    }

}
