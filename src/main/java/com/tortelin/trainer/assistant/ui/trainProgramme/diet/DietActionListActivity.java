/*
 * Shows the diet actions a trainer can add, in two tabs: system actions and customised actions. A
 * single request loads both lists into dietActions, and switching tabs swaps which sublist the
 * adapter shows and which empty state appears. Tapping a row opens a sports dialog, adds its
 * result to the DietActionSelectedView and plays a fly-in animation toward it. The edit and delete
 * buttons on a row go to the edit screen or to a server delete. The client weight from the intent
 * feeds the hint, the adapter and the selected view. The activity is registered on EventBus
 * between initData and onDestroy, so it reloads on RefreshDietActionListEvent and closes on
 * SelectDietActionEvent.
 */
package com.tortelin.trainer.assistant.ui.trainProgramme.diet;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainProgramme.diet.DietActionListAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.DietActionListBinding;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.trainProgramme.diet.DietAction;
import com.tortelin.trainer.assistant.domain.trainProgramme.diet.DietActionList;
import com.tortelin.trainer.assistant.events.trainProgramme.diet.RefreshDietActionListEvent;
import com.tortelin.trainer.assistant.events.trainProgramme.diet.SelectDietActionEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.MetaDataRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.DietActionSelectedView;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.GoodsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library.helper.TabLayoutHelper;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DietActionListActivity extends BaseActivity implements DietActionSelectedView.DietActionViewListener {
    private DietActionListBinding binding;

    CustomToolBar toolbar;
    RecyclerView rvList;
    DietActionSelectedView dsv;
    TextView tvHint;
    View vMask;
    /**
     * Client weight in kg, read from the intent extras; it stays 0.0 when no extras are passed,
     * and then that value is shown and used for energy figures.
     */
    private double weight;
    TabLayout mTabLayout;
    LinearLayout llAdd;
    EmptyLayout el;
    DietActionListAdapter mAdapter;
    /**
     * Stays null until the first successful load, which is how the tab listener tells that data is
     * still loading.
     */
    DietActionList dietActions;

    /**
     * Index 0 labels the system tab and index 1 the customised tab; the tab listener and both
     * request callbacks compare against tab position 0.
     */
    private String[] mTabTitles = {"系统", "自定义"};

    @Override
    public void setRootView() {
        binding = DietActionListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        dsv = binding.dsv;
        tvHint = binding.tvHint;
        vMask = binding.vMask;
        mTabLayout = binding.tl;
        llAdd = binding.llAdd;
        el = binding.el;
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        // tvHint and dsv must already be assigned by setRootView, and weight must be set before
        // initWidget builds the adapter with it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            weight = bundle.getDouble("weight");
        }
        // The double is concatenated as is, so a weight of 65 shows as "65.0kg".
        tvHint.setText("每项运动所消耗的能量基于客户当前体重（" + weight + "kg）");

        dsv.setWeight(weight);
        dsv.setDietActionViewListener(this);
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
        toolbar.getToolbar().setTitle("选择添加运动");
        pageTitle = toolbar.getToolbar().getTitle().toString();

        // The adapter starts with no data and gets the weight that initData stored; rows are
        // filled once getActions succeeds.
        mAdapter = new DietActionListAdapter(null, weight);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                switch (v.getId()) {
                    case R.id.tv_edit:
                        // Passing the row's action opens the add-or-edit screen on that item,
                        // unlike the add button, which passes none.
                        DietActionAddOrEditActivity.getNewInstance(aty, mAdapter.getItem(position));
                        break;
                    case R.id.tv_delete:
                        UIHelper.create().getHintDialog(aty, "", "确认删除该动作？", new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                // Uses the row position captured when delete was tapped, so it is
                                // only valid while the list has not changed under the dialog.
                                deleteAction(mAdapter.getItem(position).getId(), position);
                            }
                        });
                        break;
                    case R.id.rl_root:
                        //选择动作
                        dsv.hiddenList();
                        UIHelper.create().getSportsDialog(aty, mAdapter.getItem(position), weight, new CallBack() {
                            @Override
                            public void finish(DietAction obj) {
                                super.finish(obj);
                                // The dialog returns the configured action; it is added to the
                                // selection and then the animation flies toward the selection
                                // view.
                                dsv.addAction(obj);
                                startAnimation(dsv);
                            }
                        });
                        break;
                }
            }
        });
        vMask.setOnClickListener(v -> dsv.hiddenList());

        //默认选择第一个
        TabLayout.Tab tab1 = mTabLayout.newTab().setText(mTabTitles[0]);
        // Selecting the first tab here happens before the listener is attached below, so it
        // triggers no onTabSelected; getActions fills that tab itself.
        mTabLayout.addTab(tab1, true);
        TabLayout.Tab tab2 = mTabLayout.newTab().setText(mTabTitles[1]);
        mTabLayout.addTab(tab2);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab switch before the data arrives only shows a toast and leaves the current
                // list in place.
                if (dietActions == null) {
                    ViewInject.toastError("正在加载数据");
                } else {
                    if (tab.getPosition() == 0) {
                        tvHint.setVisibility(View.VISIBLE);
                        llAdd.setVisibility(View.GONE);
                        mAdapter.setSystemActionList(true);
                        mAdapter.setNewData(dietActions.getSystemList());
                        setNoDataUI(el, dietActions.getSystemList());
                    } else {
                        tvHint.setVisibility(View.GONE);
                        // Only club admins get the add entry on the customised tab.
                        if (UserInfoManager.getInstance().getClub().isAdmin())
                            llAdd.setVisibility(View.VISIBLE);
                        mAdapter.setSystemActionList(false);
                        mAdapter.setNewData(dietActions.getCustomizedList());
                        setNoDataUI(el, getString(R.string.empty_custom_diet_action), null, dietActions.getCustomizedList());
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        new TabLayoutHelper.Builder(mTabLayout)
                .setTextSize(16)
                .setNormalTextColor(getResources().getColor(R.color.colorFont15))
                .setSelectedTextColor(getResources().getColor(R.color.colorBlue))
                .setIndicatorColor(getResources().getColor(R.color.colorBlue))
                .setIndicatorHeight(DensityUtils.dip2px(aty, 1))
                .setIndicatorWith(DensityUtils.dip2px(aty, 32))
                .build();

        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //自定义
                onViewClicked();
            }
        });
        // Loads last, after the tabs exist, because both callbacks in getActions query
        // getTabAt(0).
        getActions();
    }

    /**
     * Draws a dot flying from the window centre to a point 100dp from the left edge and 20dp below
     * the top of the given view. For example, at density 3 with the view's top at 1500px, the end
     * is (300, 1560). The GoodsView is added straight onto the decor view so it draws above the
     * whole layout.
     */
    private void startAnimation(View parent) {
        int[] endLocation = new int[2];
        parent.getLocationInWindow(endLocation);// 获取位置坐标
        endLocation[0] = DensityUtils.dip2px(aty, 100);
        endLocation[1] += DensityUtils.dip2px(aty, 20);

        GoodsView goodsView = new GoodsView(aty);
        final ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
        goodsView.setCircleStartPoint(
                getWindow().getDecorView().getWidth() / 2
                , getWindow().getDecorView().getHeight() / 2);
        goodsView.setCircleEndPoint(endLocation[0], endLocation[1]);
        viewGroup.addView(goodsView);
        goodsView.startAnimation();
    }

    /**
     * Fetches both lists in one request behind a progress dialog. onSuccess parses them and fills
     * the adapter for the tab that is currently selected. onFinish dismisses the dialog and sets
     * the empty state from whatever dietActions holds at that point, which is a null list if
     * nothing has loaded yet.
     */
    private void getActions() {
        showProgressDialog();
        MetaDataRequest.getInstance().getDietActionList(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
                if (dietActions == null) {
                    setNoDataUI(el, null);
                } else {
                    if (mTabLayout.getTabAt(0).isSelected())
                        setNoDataUI(el, dietActions.getSystemList());
                    else
                        setNoDataUI(el, getString(R.string.empty_custom_diet_action), null, dietActions.getCustomizedList());
                }
            }

            @Override
            public void onSuccess(String model) {
                super.onSuccess(model);
                dietActions = JsonUtils.object(model, DietActionList.class);
                // Mirrors the tab choice from the tab listener, so a reload keeps showing the tab
                // the user is on.
                if (mTabLayout.getTabAt(0).isSelected())
                    mAdapter.setNewData(dietActions.getSystemList());
                else
                    mAdapter.setNewData(dietActions.getCustomizedList());
            }
        });

    }


    /**
     * Deletes a customised action on the server, then drops it locally by position instead of
     * reloading. pos must index the customised list, as it does when the adapter is showing that
     * tab.
     */
    private void deleteAction(Long id, int pos) {
        showProgressDialog();
        MetaDataRequest.getInstance().deleteSport(aty, id, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String model) {
                super.onSuccess(model);
                // Skips the UI update if the response arrives after the screen has started
                // closing.
                if (aty != null && !aty.isFinishing()) {
                    dietActions.getCustomizedList().remove(pos);
                    mAdapter.setNewData(dietActions.getCustomizedList());
                    setNoDataUI(el, getString(R.string.empty_custom_diet_action), null, dietActions.getCustomizedList());
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the finished activity gets no more events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted once an action selection is done elsewhere, so this picker screen closes itself.
     */
    @Subscribe
    public void onEvent(SelectDietActionEvent event) {
        finish();
    }

    /**
     * The calling activity must be a BaseActivity, because the cast below throws otherwise.
     */
    public static void getNewInstance(Activity aty, double weight) {
        Bundle bundle = new Bundle();
        bundle.putDouble("weight", weight);
        ((BaseActivity) aty).showActivity(aty, DietActionListActivity.class, bundle);
    }


    public void onViewClicked() {
        showActivity(aty, DietActionAddOrEditActivity.class);
    }

    /**
     * Fades the mask in when the selection list opens and out when it closes. Hiding waits 200ms
     * before setting GONE so the fade-out can play first.
     */
    @Override
    public void showSelectedList(boolean show) {
        if (show) {
            vMask.setVisibility(View.VISIBLE);
            new SwitchAnimationUtil().runAlphaAnimation(vMask, 0);
        } else {
            new SwitchAnimationUtil().runAlphaOutAnimation(vMask, 0);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    vMask.setVisibility(View.GONE);
                }
            }, 200);
        }
    }


    /**
     * Posted after an action is added or edited, so both tabs are fetched again.
     */
    @Subscribe
    public void onEvent(RefreshDietActionListEvent event) {
        getActions();

    }

    @Override
    public void removeActionEvent(ActionDetail obj) {

    }
}
