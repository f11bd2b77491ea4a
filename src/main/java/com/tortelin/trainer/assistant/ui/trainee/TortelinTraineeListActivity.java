/*
 * Shows members in two tabs, personal-training members and prospective ones, lets the user filter
 * them by name or phone, tick several and import the ticked ones in one request. Each tab has its
 * own cached list, fetched by getTraineeList with a flag taken from the selected tab. filterData
 * copies the matching part of the current tab's list into the single shared adapter. Selection
 * flags live on the list items, so ticks survive tab switches and the confirm button collects them
 * from both lists. The search bar slides open and closed by animating its width, which is measured
 * once at first layout.
 */
package com.tortelin.trainer.assistant.ui.trainee;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainee.TortelinTraineeListAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TraineeTortelinListBinding;
import com.tortelin.trainer.assistant.domain.trainee.SaasTraineeLight;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.SaasTraineeRequest;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TortelinTraineeListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private TraineeTortelinListBinding binding;
    TortelinTraineeListAdapter mAdapter;

    /**
     * Per-tab caches. A fetch for a tab replaces that tab's list wholesale, while the adapter only
     * ever shows a filtered copy of one of them.
     */
    List<SaasTraineeLight> personalTrainees = new ArrayList<>();//私教会员
    List<SaasTraineeLight> preTrainees = new ArrayList<>();//准私教会员

    /**
     * Rebuilt from both caches on each confirm, then sent by importMember, whose success callback
     * walks this same list.
     */
    List<SaasTraineeLight> selectTrainees = new ArrayList<>();//选中会员

    private String[] mTabTitles = {"私教会员", "准私教会员"};
    /**
     * Full width of the search bar, captured at first layout and used as the end width of the
     * opening animation.
     */
    int searchWidth = 0;

    @Override
    public void setRootView() {
        binding = TraineeTortelinListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();

        pageTitle = "菠菜会员列表";
        // Starts empty; content arrives through filterData when a tab is selected or a fetch
        // returns.
        mAdapter = new TortelinTraineeListAdapter(null);

        binding.rvList.setLayoutManager(new LinearLayoutManager(aty));
        binding.rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the flag on the item object itself, so the tick is kept in the cached
                // list and reappears when that tab is filtered or shown again.
                mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();

        binding.tvTitle.setText("菠菜客户列表");
        binding.tvTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the width is read only on the first layout pass.
                binding.tvTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                searchWidth = binding.rlSearch.getWidth();
                // Hidden after measuring so the screen opens with the title showing;
                // iv_show_search later grows the bar from 0 back to this width.
                binding.rlSearch.setVisibility(View.INVISIBLE);
            }
        });

        binding.srfList.setOnRefreshListener(this);
        binding.edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refilters on every edit against the selected tab's cache, passing the text
                // untrimmed, unlike the tab listener which trims it.
                filterData(s.toString(), binding.tl.getSelectedTabPosition() == 0 ? personalTrainees : preTrainees);
            }
        });
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.ivCancelSearch.setOnClickListener(this::onViewClicked);
        binding.ivShowSearch.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        // initTab selects the first tab; getTraineeList below then fetches the first tab's list
        // regardless of which tab callback that selection fired.
        initTab();

        getTraineeList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                aty.finish();
                break;
            case R.id.iv_cancel_search:
                // Shrinks the bar to zero width over 150 ms. The title and show-search icon return
                // after 50 ms, and clearing the text fires afterTextChanged with an empty string,
                // which restores the unfiltered list.
                new SwitchAnimationUtil().startWidthAnimator(binding.rlSearch, binding.rlSearch.getWidth(), 0, 150);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvTitle.setVisibility(View.VISIBLE);
                        binding.ivShowSearch.setVisibility(View.VISIBLE);
                        binding.edt.setText("");
                    }
                }, 50);
                break;
            case R.id.iv_show_search:
                // Made visible before the animation so its growth from 0 to searchWidth over 150
                // ms is seen; the title goes GONE so the bar can take its place.
                binding.rlSearch.setVisibility(View.VISIBLE);
                binding.tvTitle.setVisibility(View.GONE);
                binding.ivShowSearch.setVisibility(View.GONE);
                new SwitchAnimationUtil().startWidthAnimator(binding.rlSearch, 0, searchWidth, 150);
                break;
            case R.id.tv_confirm:
                // Collects ticked members from both caches, not just the visible filtered list, so
                // picks made in either tab are imported together. With none ticked it stops with
                // an error toast.
                selectTrainees.clear();
                selectTrainees.addAll(mAdapter.getSelectData(personalTrainees));
                selectTrainees.addAll(mAdapter.getSelectData(preTrainees));

                if (selectTrainees.size() == 0) {
                    ViewInject.toastError("请选择会员");
                    return;
                }
                importMember();
                break;
        }
    }

    private void initTab() {
        setTab();
        binding.tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isSelected(tab, true);
                // Shows the new tab's cache filtered by the current search text, and fetches only
                // while that cache is empty, so switching back to a loaded tab makes no request.
                if (binding.tl.getSelectedTabPosition() == 0) {
                    filterData(binding.edt.getText().toString().trim(), personalTrainees);
                    if (personalTrainees == null || personalTrainees.size() == 0) {
                        getTraineeList();
                    }
                } else {
                    filterData(binding.edt.getText().toString().trim(), preTrainees);
                    if (preTrainees == null || preTrainees.size() == 0) {
                        getTraineeList();
                    }
                }
                // Updates the empty-state view at once for the list just shown; a fetch started
                // above updates it again in onFinish.
                setNoDataUI(binding.el, mAdapter.getData());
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
        // Adding the first tab already makes it selected, so this select() reaches
        // onTabReselected, which still applies the bold white title style.
        binding.tl.getTabAt(0).select();
    }

    /**
     * 设置选中状态
     */
    private void isSelected(TabLayout.Tab tab, boolean isSelect) {
        // Tabs without a custom view are left as they are; only the tv_title inside the inflated
        // tab_item_trainee layout is restyled.
        View customView = tab.getCustomView();
        if (customView != null) { //拿到tab的自定义View，然后设置选中状态
            TextView tv_title = customView.findViewById(R.id.tv_title);
            if (isSelect) {
                tv_title.setTextColor(aty.getResources().getColor(R.color.colorWhite));
                tv_title.getPaint().setFakeBoldText(true);
            } else {
                tv_title.setTextColor(aty.getResources().getColor(R.color.colorWhite40));
                tv_title.getPaint().setFakeBoldText(false);
            }
        }
    }

    private void setTab() {
        for (int i = 0; i < mTabTitles.length; i++) {
            //自定义tab布局
            View view = View.inflate(aty, R.layout.tab_item_trainee, null);
            TextView tv_tab_text = view.findViewById(R.id.tv_title);
            tv_tab_text.setText(mTabTitles[i]);

            binding.tl.addTab(binding.tl.newTab().setCustomView(view));
        }
    }

    /**
     * Keeps members whose name or phone contains the text, ignoring case. For example, text "138"
     * keeps a member whose phone starts with 138 and drops one whose name and phone lack it. Empty
     * text copies the whole list. The result is always a new list, so the adapter never holds the
     * cache itself.
     */
    private void filterData(String text, List<SaasTraineeLight> list) {
        List<SaasTraineeLight> result = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            //按姓名或手机号过滤
            for (SaasTraineeLight traineeLight : list) {
                if (traineeLight.getName().toLowerCase().contains(text.toLowerCase())
                        || traineeLight.getPhone().toLowerCase().contains(text.toLowerCase())) {
                    result.add(traineeLight);
                }
            }
        } else {//为空就返回原数据
            result.addAll(list);
        }
        mAdapter.setNewData(result);
    }

    @Override
    public void onRefresh() {
        getTraineeList();
    }

    private void getTraineeList() {
        // The tab is read when the request is sent. The response is stored under that tab even if
        // the user switches before it returns, and it is redrawn only if that tab is still
        // showing.
        final boolean personal = binding.tl.getSelectedTabPosition() == 0;
        SaasTraineeRequest.getInstance().getMembers(
                aty,
                personal ? 1 : 0, new HttpCallBack() {

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // Stops when the screen is gone, so a late response updates no views.
                        if (aty == null || aty.isFinishing()) {
                            return;
                        }
                        // The target list is chosen by the tab selected when the request was sent.
                        // Replacing it drops earlier selection flags for that tab.
                        if (personal) {
                            personalTrainees = JsonUtils.arrayListObject(t, new TypeToken<List<SaasTraineeLight>>() {
                            }.getType());
                            if (binding.tl.getSelectedTabPosition() == 0) {
                                filterData(binding.edt.getText().toString().trim(), personalTrainees);
                            }
                        } else {
                            preTrainees = JsonUtils.arrayListObject(t, new TypeToken<List<SaasTraineeLight>>() {
                            }.getType());
                            if (binding.tl.getSelectedTabPosition() != 0) {
                                filterData(binding.edt.getText().toString().trim(), preTrainees);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or failure, ending the pull-to-refresh spinner and
                        // re-evaluating the empty view for whatever the adapter now holds.
                        if (binding.srfList != null) {
                            binding.srfList.setRefreshing(false);
                            setNoDataUI(binding.el, mAdapter.getData());
                        }

                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        // A message containing the account-not-linked phrase gets an explanatory
                        // dialog instead of a toast; the dialog's callback adds no further action.
                        if (strMsg.contains("帐号还未关联")) {
                            UIHelper.create().getHintDialog2(
                                    aty,
                                    "请联系团队管理\n人员开通「菠菜教练」账号",
                                    "您的团队已同时集成「教练派」&「菠菜健身」，但您的账号还未在菠菜教练上开通，请尽早让团队管理人员协助您开通菠菜教练账号~",
                                    "好的，知道了", new CallBack() {
                                        @Override
                                        public void finish(String str) {
                                            super.finish(str);

                                        }
                                    }
                            );
                        } else {
                            ViewInject.toastError(strMsg);
                        }
                    }
                });
    }

    /**
     * Sends every member in selectTrainees. On success each of them is unticked and marked
     * imported and the list is redrawn; the progress dialog shown here is closed in onFinish on
     * both outcomes.
     */
    public void importMember() {
        showProgressDialog();
        SaasTraineeRequest.getInstance().importMember(aty, selectTrainees, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips the toast and list updates when the binding's views are no longer
                // available.
                if (binding.tvTitle == null) {
                    return;
                }
                ViewInject.toast("导入成功");
                for (SaasTraineeLight traineeLight : selectTrainees) {
                    traineeLight.setSelected(false);
                    traineeLight.setImported(true);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }
}
