/*
 * Shows the trainer's client cases grouped by tag. getData requests a page from TraineeCaseRequest
 * and parses it into dataInPage. sort then regroups the details into caseSorts, which become the
 * adapter's data. A pull-to-refresh or a RefreshTraineeCaseListEvent triggers the same request
 * again. With no groups, an empty layout and an underlined link to the guide screen are shown;
 * tapping a group opens its detail list.
 */
package com.tortelin.trainer.assistant.ui.traineeCase;

import android.graphics.Paint;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.traineeCase.TraineeCaseTypeListAdapter;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerviewBinding;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.domain.traineeCase.CaseSort;
import com.tortelin.trainer.assistant.domain.traineeCase.ClubTraineeSampleDetail;
import com.tortelin.trainer.assistant.events.traineeCase.RefreshTraineeCaseListEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TraineeCaseRequest;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeListActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TraineeCaseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private BaseRefreshRecyclerviewBinding binding;
    CustomToolBar toolbar;
    RecyclerView rvList;
    EmptyLayout mEmptyLayout;
    SwipeRefreshLayout srfList;
    TraineeCaseTypeListAdapter mAdapter;
    RelativeLayout rlParent;
    TextView tvHint;
    DataInPage<ClubTraineeSampleDetail> dataInPage;
    List<CaseSort> caseSorts = new ArrayList<>();
    /**
     * Page index sent with each request; the shown code only ever sets it to 0.
     */
    int pageNum = 0;

    private void addHint() {
        // Creates the hint only once; later calls while tvHint exists do nothing, so repeated
        // empty results do not stack extra views.
        if (tvHint != null) return;
        tvHint = new TextView(aty);
        rlParent.addView(tvHint);
        tvHint.setText("如何添加案例？");
        tvHint.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvHint.getPaint().setAntiAlias(true);//抗锯齿
        tvHint.setTextColor(getResources().getColor(R.color.colorBlue));
        tvHint.setTextSize(14f);
        tvHint.setGravity(Gravity.CENTER);
        // Placed at the bottom centre of rlParent, 60dp tall and 35dp above the bottom edge.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = DensityUtils.dip2px(aty, 60);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.bottomMargin = DensityUtils.dip2px(aty, 35);
        tvHint.setLayoutParams(layoutParams);
        tvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivity(aty, TraineeCaseGuideActivity.class);
            }
        });

    }

    private void getData() {
        TraineeCaseRequest.getInstance().getTrainerSampleList(aty, pageNum, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after the request ends: it stops the refresh spinner and hides the empty
                // layout whenever at least one group exists.
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
                if (caseSorts.size() > 0) {
                    emptyLayoutDismiss(mEmptyLayout);
                }

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The activity may have closed while the request was in flight; views are not
                // touched in that case.
                if (aty == null || aty.isFinishing()) return;
                Type type = new TypeToken<DataInPage<ClubTraineeSampleDetail>>() {
                }.getType();
                dataInPage = (DataInPage<ClubTraineeSampleDetail>) JsonUtils.object(result, type);
                // If parsing yields null, sort is not called and caseSorts keeps the groups from
                // the previous load.
                if (dataInPage != null) {
                    sort();
                }
                setNoDataUI(mEmptyLayout, "暂无案例", "请到身体测试的报告对比界面添加相应案例", caseSorts);
                mEmptyLayout.setError2("");
                mEmptyLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebViewActivity.getNewInstance(aty, "客户案例使用说明", Constants.TRAINEE_CASE_HELP_LINK, "", 0l);
                    }
                });
                // An empty result also adds the link to the guide screen.
                if (caseSorts.size() == 0) {
                    addHint();
                }
            }
        });
    }

    /**
     * Matching uses equality, so a group tagged "AB" does not collect details tagged "A".
     * Returns the first matching group, or null when none matches.
     */
    private CaseSort isContainsTag(String tag) {
        for (CaseSort caseSort : caseSorts) {
            if (caseSort.getTag().equals(tag)) {
                return caseSort;
            }
        }
        return null;
    }

    /**
     * Adds each detail once for every tag it carries: into posters if getComparePoster is true,
     * otherwise into sampleDetails. Groups appear in the order their tag is first met. For
     * example, d1 with tags [A, B], not a poster, and d2 with tags [A], a poster, give A{samples
     * d1, posters d2} and B{samples d1}.
     */
    private void sort() {
        // Cleared first so that a reload replaces the groups rather than appending to them.
        caseSorts.clear();
        for (ClubTraineeSampleDetail detail : dataInPage.getData()) {
            for (String tag : detail.getTags()) {
                CaseSort caseSort = isContainsTag(tag);
                if (caseSort != null) {
                    if (detail.getComparePoster()) {
                        caseSort.getPosters().add(detail);
                    } else {
                        caseSort.getSampleDetails().add(detail);
                    }
                    // The existing group has taken the detail, so no new group is created for this
                    // tag.
                    continue;
                }
                caseSort = new CaseSort();
                caseSort.setTag(tag);
                if (detail.getComparePoster()) {
                    caseSort.getPosters().add(detail);
                } else {
                    caseSort.getSampleDetails().add(detail);
                }
                caseSorts.add(caseSort);
            }
        }
        mAdapter.setNewData(caseSorts);
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so RefreshTraineeCaseListEvent is handled
        // only while the activity is alive.
        EventBus.getDefault().register(this);
        // Starts with no data; sort fills it through setNewData after the first successful
        // response.
        mAdapter = new TraineeCaseTypeListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the group's tag and the whole group, with its posters and sample details,
                // to the detail screen.
                TraineeCaseDetailListActivity2.getNewInstance(aty, mAdapter.getItem(position).getTag(), mAdapter.getItem(position));
            }
        });
        getData();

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
        toolbar.getToolbar().setTitle(R.string.trainee_case);
        // Read back from the toolbar after setting the string resource, so pageTitle matches the
        // displayed title.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        toolbar.setMenu(R.menu.trainee_case_list_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.help) {
                    WebViewActivity.getNewInstance(aty, "客户案例使用说明", Constants.TRAINEE_CASE_HELP_LINK, "", 0l);
                } else if (menuItem.getItemId() == R.id.add) {
                    // The add and poster items open the same trainee list screen, with
                    // TRAINEE_CASE or BODY_SELECT as the mode.
                    TraineeListActivity.getNewInstance(aty, TraineeListActivity.TRAINEE_CASE);

                } else if (menuItem.getItemId() == R.id.poster) {
                    TraineeListActivity.getNewInstance(aty, TraineeListActivity.BODY_SELECT);
                }
                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });
        toolbar.setOverflowIcon(R.mipmap.ic_add_white_small);
        srfList.setOnRefreshListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshTraineeCaseListEvent event) {
        // An external change resets to the first page before reloading; pull-to-refresh reloads
        // with the current pageNum.
        pageNum = 0;
        getData();
    }


    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void setRootView() {
        // Binds the views that initData and initWidget dereference.
        binding = BaseRefreshRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        mEmptyLayout = binding.el;
        rlParent = binding.rl;
    }
}
