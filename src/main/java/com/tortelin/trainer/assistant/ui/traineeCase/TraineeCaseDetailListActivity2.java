/*
 * Shows the trainee case comparisons and posters carried in a CaseSort, on two tabs: tab 0 lists
 * cases and tab 1 lists posters. setRootView binds the views first, and initData then reads them
 * to build both adapters, tabs, search box and click handlers. filter and sort share the selected
 * tab position, the search text and the sort label: each search edit or tab switch rebuilds the
 * visible tab's list, and sort then reorders it. Tapping a case opens a web report, and tapping a
 * poster fetches poster data before opening the share screen.
 */
package com.tortelin.trainer.assistant.ui.traineeCase;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.traineeCase.TraineeCaseDetailListAdapter;
import com.tortelin.trainer.assistant.adapter.traineeCase.TraineeCaseDetailPosterListAdapter;
import com.tortelin.trainer.assistant.databinding.TraineeCaseDetailListBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.traineeCase.CaseSort;
import com.tortelin.trainer.assistant.domain.traineeCase.ClubTraineeSampleDetail;
import com.tortelin.trainer.assistant.domain.traineeCase.TraineeComparePosterSample;
import com.tortelin.trainer.assistant.events.traineeCase.RefreshTraineeCaseListEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.CipherUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TraineeCaseRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.traineeCaseSort.LongToShortComparator;
import com.tortelin.trainer.assistant.utils.traineeCaseSort.ShortToLongComparator;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TraineeCaseDetailListActivity2 extends BaseActivity {
    /**
     * Starts this screen; the "title" and "caseSort" keys must match those read in initData, and
     * the caller must be a BaseActivity or the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, String title, CaseSort caseSort) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putParcelable("caseSort", caseSort);
        ((BaseActivity) activity).showActivity(activity, TraineeCaseDetailListActivity2.class, bundle);
    }

    /**
     * Source of both lists; set from the launch bundle and cleared in onDestroy, which the delayed
     * search-cancel task checks so it does nothing once the screen is gone.
     */
    public CaseSort caseSort;

    RecyclerView rvList;
    RelativeLayout rlSearch;
    EmptyLayout mEmptyLayout;
    TextView tvTitle;
    ImageView ivShowSearch;
    EditText edt;
    TabLayout mTabLayout;
    TextView tvSortType;
    ImageView ivCancelSearch;

    /**
     * Holds 0 until the first global layout records the search bar width; a search opened before
     * that animates from 0 to 0.
     */
    int searchWidth = 0;
    TraineeCaseDetailListAdapter mAdapter;
    RecyclerView rvPoster;
    TraineeCaseDetailPosterListAdapter mPosterAdapter;
    private QMUIPopup mNormalPopup;
    private TraineeCaseDetailListBinding mBinding;

    /**
     * A list-refresh event closes this screen instead of reloading it in place.
     */
    @Subscribe
    public void onEvent(RefreshTraineeCaseListEvent event) {
        aty.finish();
    }

    /**
     * Depends on the view fields bound in setRootView, so setRootView must run before this method.
     */
    @Override
    public void initData() {
        super.initData();
        pageTitle = "体测对比报告";
        EventBus.getDefault().register(this);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            tvTitle.setText(b.getString("title"));
            caseSort = b.getParcelable("caseSort");
        }

        // Both adapters start from the unfiltered lists; filter later swaps in filtered data with
        // setNewData.
        mAdapter = new TraineeCaseDetailListAdapter(caseSort.getSampleDetails());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        mPosterAdapter = new TraineeCaseDetailPosterListAdapter(caseSort.getPosters());
        rvPoster.setLayoutManager(new GridLayoutManager(this, 2));
        rvPoster.setAdapter(mPosterAdapter);

        // Child taps on a case open the comparison report with the from and to record ids, a view
        // token derived from those ids, and the report id; a null creator id is passed as 0.
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            ClubTraineeSampleDetail detail = mAdapter.getData().get(position);
            WebViewActivity.getNewInstance(aty, getString(R.string.body_check_diff),
                    String.format(WebViewActivity.bodyCheckUrl,
                            detail.getFromId(),
                            detail.getToId(),
                            CipherUtils.getViewRptToken(detail.getFromId(), detail.getToId()),
                            detail.getId()),
                    String.format(TraineeRequest.getInstance().sendDiffReportUrl, UserInfoManager.getInstance().getClubId(), detail.getTraineeId(), detail.getFromId(), detail.getToId()),
                    detail.getFromId(),
                    detail.getToId(),
                    detail.getTraineeId(),
                    detail.getCreatorId() == null ? 0L : detail.getCreatorId(),
                    detail.getId());
        });

        // Poster taps send only the trainee id, in a new ClubTraineeInfo, plus the item's id,
        // which getPoster uses as the diff report id.
        mPosterAdapter.setOnItemClickListener((adapter, view1, position) -> {
            ClubTraineeSampleDetail detail = mPosterAdapter.getData().get(position);
            ClubTraineeInfo info = new ClubTraineeInfo();
            info.setId(detail.getTraineeId());
            getPoster(info, detail.getId());
        });

        // onTextChanged receives the whole current text, so every keystroke re-filters from the
        // full source list rather than narrowing the previous result.
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Adding the case tab with selected set to true makes position 0 the starting tab that
        // filter and sort check.
        TabLayout.Tab tab = mTabLayout.newTab().setText("案例");
        mTabLayout.addTab(tab, true);
        TabLayout.Tab tabPoster = mTabLayout.newTab().setText("海报");
        mTabLayout.addTab(tabPoster);
        // The listener is attached after the tabs are added, so the initial selection does not
        // call filter; the explicit filter call below covers the first display.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                filter(edt.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Remember the laid-out search bar width for the expand animation, then hide it
        tvTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself so the width is recorded only once; later layouts, such as the
                // width animation, would otherwise overwrite it.
                tvTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                searchWidth = rlSearch.getWidth();
                // INVISIBLE instead of GONE keeps the bar's space in the layout until the search
                // icon is tapped.
                rlSearch.setVisibility(View.INVISIBLE);
            }
        });
        // An empty query shows the full case list on tab 0 and applies the current sort label
        // once.
        filter("");

        setNoDataUI(mEmptyLayout, mAdapter.getData());
        mBinding.ivBack.setOnClickListener(this::onViewClicked);
        mBinding.tvSortType.setOnClickListener(this::onViewClicked);
        mBinding.ivCancelSearch.setOnClickListener(this::onViewClicked);
        mBinding.ivShowSearch.setOnClickListener(this::onViewClicked);
    }

    /**
     * Shows a progress dialog that onFinish dismisses, and opens the share screen only when the
     * response arrives while this activity is still open.
     */
    private void getPoster(ClubTraineeInfo info, Long diffReportId) {
        showProgressDialog();
        TraineeCaseRequest.getInstance().getComparePosterSample(aty, diffReportId, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String responseBean) {
                super.onSuccess(responseBean);
                // Skips parsing and navigation if the user left the screen while the request was
                // pending.
                if (isFinishing()) {
                    return;
                }
                TraineeComparePosterSample sample = JsonUtils.object(responseBean, TraineeComparePosterSample.class);
                TraineeCaseShareForPosterActivity.getNewInstance(aty, info, sample);
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    // Filters the current tab's list by name, phone or title, then re-applies the sort order
    private void filter(String filterStr) {
        // An empty query uses the CaseSort list itself rather than a copy, so the in-place sort
        // below reorders that source list too.
        List<ClubTraineeSampleDetail> filteredList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            if (mTabLayout.getSelectedTabPosition() == 0) {
                filteredList = caseSort.getSampleDetails();
            } else {
                filteredList = caseSort.getPosters();
            }
        } else {
            if (mTabLayout.getSelectedTabPosition() == 0) {
                for (ClubTraineeSampleDetail detail : caseSort.getSampleDetails()) {
                    // Matching is a case-sensitive substring test on any of three fields; for
                    // example, "138" keeps a trainee whose phone contains 138 even if the name and
                    // title do not match.
                    if (detail.getName().contains(filterStr)
                            || detail.getPhone().contains(filterStr)
                            || detail.getMainTitle().contains(filterStr)) {
                        filteredList.add(detail);
                    }
                }
            } else {
                for (ClubTraineeSampleDetail detail : caseSort.getPosters()) {
                    if (detail.getName().contains(filterStr)
                            || detail.getPhone().contains(filterStr)
                            || detail.getMainTitle().contains(filterStr)) {
                        filteredList.add(detail);
                    }
                }
            }
        }
        // Only the selected tab's RecyclerView stays visible, and the empty-state view is checked
        // against that adapter's new data.
        if (mTabLayout.getSelectedTabPosition() == 0) {
            mAdapter.setNewData(filteredList);
            rvList.setVisibility(View.VISIBLE);
            rvPoster.setVisibility(View.GONE);
            setNoDataUI(mEmptyLayout, mAdapter.getData());
        } else {
            mPosterAdapter.setNewData(filteredList);
            rvList.setVisibility(View.GONE);
            rvPoster.setVisibility(View.VISIBLE);
            setNoDataUI(mEmptyLayout, mPosterAdapter.getData());
        }
        // Sorting runs after every filter, so a new query or a tab switch keeps the order chosen
        // in the sort label.
        sort();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling this lets the search-cancel Runnable, which may still run up to 250 ms later,
        // detect that the screen is destroyed.
        caseSort = null;
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sort_type:
                // The popup is built on the first tap and reused after that; each show places it
                // 15 dp right of the sort label and uses a 25 dp vertical offset when it opens at
                // the bottom.
                initNormalPopupIfNeed();
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_LEFT);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_NONE);
                mNormalPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(aty, 25f));
                mNormalPopup.setPositionOffsetX(DensityUtils.dip2px(aty, 15f));
                mNormalPopup.show(view);
                Utils.hideBottomUIMenu(mNormalPopup.getDecorView());
                break;
            case R.id.iv_cancel_search:
                SwitchAnimationUtil switchAnimationUtil = new SwitchAnimationUtil();
                // Collapses the bar over 200 ms; the restore step waits 250 ms so it runs after
                // the collapse ends.
                switchAnimationUtil.startWidthAnimator(rlSearch, rlSearch.getWidth(), 0, 200);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (caseSort == null) {
                            return;
                        }
                        tvTitle.setVisibility(View.VISIBLE);
                        ivShowSearch.setVisibility(View.VISIBLE);
                        // Clearing the text goes through the TextWatcher, which calls filter with
                        // an empty string and restores the full list for the current tab.
                        edt.setText("");
                    }
                }, 250);
                break;
            case R.id.iv_show_search:
                rlSearch.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
                ivShowSearch.setVisibility(View.GONE);
                SwitchAnimationUtil animationUtil = new SwitchAnimationUtil();
                // Expands from 0 to the width recorded at the first layout, over 150 ms.
                animationUtil.startWidthAnimator(rlSearch, 0, searchWidth, 150);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a 119 dp wide menu with two choices. Each choice writes its label into tvSortType
     * before calling sort, so the label text is the only record of the chosen order.
     */
    private void initNormalPopupIfNeed() {
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(aty, QMUIPopup.DIRECTION_NONE);
            View customPopup = View.inflate(aty, R.layout.pop_sort_menu, null);
            customPopup.setLayoutParams(mNormalPopup.generateLayoutParam(
                    DensityUtils.dip2px(aty, 119f),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            TextView tvShortToLong = customPopup.findViewById(R.id.tv_short_to_long);
            TextView tvLongToShort = customPopup.findViewById(R.id.tv_long_to_short);
            tvShortToLong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvSortType.setText("周期时间由短到长");
                    sort();
                    mNormalPopup.dismiss();
                }
            });
            tvLongToShort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvSortType.setText("周期时间由长到短");
                    sort();
                    mNormalPopup.dismiss();
                }
            });
            mNormalPopup.setContentView(customPopup);
            mNormalPopup.setOnDismissListener(() -> {

            });
        }
    }

    private void sort() {
        // The order comes from the label: text containing "由短到长" selects ShortToLongComparator,
        // and any other text, including the layout's starting text, selects LongToShortComparator.
        if (tvSortType.getText().toString().contains("由短到长")) {
            // Sorts the visible adapter's data list in place, so a notify call is needed to redraw
            // it.
            Collections.sort((mTabLayout.getSelectedTabPosition() == 0 ? mAdapter : mPosterAdapter).getData(), new ShortToLongComparator());
        } else {
            Collections.sort((mTabLayout.getSelectedTabPosition() == 0 ? mAdapter : mPosterAdapter).getData(), new LongToShortComparator());
        }
        if (mTabLayout.getSelectedTabPosition() == 0) {
            mAdapter.notifyDataSetChanged();
        } else {
            mPosterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inflates the view binding and copies its views into the fields used elsewhere; this must run
     * before initData reads them.
     */
    @Override
    public void setRootView() {
        mBinding = TraineeCaseDetailListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        rvList = mBinding.rvList;
        rvPoster = mBinding.rvPoster;
        mEmptyLayout = mBinding.el;
        mTabLayout = mBinding.tl;
        edt = mBinding.edt;
        tvSortType = mBinding.tvSortType;
        ivShowSearch = mBinding.ivShowSearch;
        ivCancelSearch = mBinding.ivCancelSearch;
        rlSearch = mBinding.rlSearch;
        tvTitle = mBinding.tvTitle;
    }
}
