/*
 * Lists a trainee's FMS evaluation records in a pull-to-refresh list, opens a report for a tapped
 * record, deletes a record after confirmation, and opens the item selection screen to add a new
 * one. onCreateView binds the views and calls initData, which reads the trainee and type from the
 * host activity's intent extras, wires the adapter and switch listeners and makes the first fetch.
 * Every fetch goes through getFmsPostureEvaluates: on first load, swipe refresh, a switch toggle,
 * or a FmsEvaluateRefreshEvent from the bus. onDestroyView nulls toolbar, and the HTTP success
 * callbacks return early when it is null.
 */
package com.tortelin.trainer.assistant.ui.posture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.posture.PostureFmsHistoryAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.PostureIndexBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.domain.posture.ClubTraineePostureEvaluate;
import com.tortelin.trainer.assistant.events.ShowOrHiddenTraineeInfoEvent;
import com.tortelin.trainer.assistant.events.posture.FmsEvaluateRefreshEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.CipherUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PostureRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.WebViewReportShareActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so the swipe layout's pull gesture calls onRefresh.
 */
public class PostureFmsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    ImageView iv;
    TextView tvHint;
    TextView tvDesc;
    SwitchButton sbOnlyMine;
    LinearLayout llAdd;
    RecyclerView rvList;
    CustomToolBar toolbar;
    TabLayout mTabLayout;
    SwipeRefreshLayout srfList;
    PostureFmsHistoryAdapter fmsAdapter;
    /**
     * Last page parsed from the list request; only its getData list reaches the adapter.
     */
    DataInPage<ClubTraineePostureEvaluate> fmsPostureEvaluates;
    View vOnlyMine;
    int type;
    /**
     * Trainee whose records are listed; its id goes into the list request and both report URLs, so
     * the intent must carry it under "clubTraineeInfo" before initData runs.
     */
    ClubTraineeInfo clubTraineeInfo;
    EmptyLayout mEmptyLayout;

    private PostureIndexBinding binding;

    public static PostureFmsListFragment newInstance() {
        return new PostureFmsListFragment();
    }

    private void setUI() {
        ImageUtils.loadRes(R.mipmap.ic_fms, iv);
        tvHint.setText(R.string.add_fms_evaluate);
        sbOnlyMine.setChecked(PreferUtils.getOnlyMineFmsEvaluate());
        mTabLayout.setVisibility(View.GONE);
        tvDesc.setText("添加FMS测试后，可以更好的定制适合您的训练");
    }

    /**
     * Must run after onCreateView has assigned the view fields, which is where it is called; its
     * EventBus registration is paired with the unregister in onDestroyView.
     */
    public void initData() {
        EventBus.getDefault().register(this);
        Bundle bundle = _mActivity.getIntent().getExtras();
        if (null != bundle){
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            type = bundle.getInt("type");
        }
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });
        toolbar.getToolbar().setTitle(R.string.fms_evaluate);
        pageTitle = toolbar.getToolbar().getTitle().toString();

        // Starts with no data; the first successful fetch fills it through setNewData.
        fmsAdapter = new PostureFmsHistoryAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(fmsAdapter);
        srfList.setOnRefreshListener(this);
        fmsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        fmsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.rl_item :
                        // Ignores a stale position, e.g. a click at position 3 after a refresh
                        // left only three rows (indices 0 to 2).
                        if(fmsAdapter.getData().size() > position){
                            long fmsId = fmsAdapter.getItem(position).getId();
                            // The report URL is fmsUrl filled with the record id and its
                            // CipherUtils view token; the second URL is notifyFmsUrl filled with
                            // the club id, trainee id and record id.
                            WebViewReportShareActivity.getNewInstance(_mActivity, _mActivity.getString(R.string.fms_evaluate_report), String.format(WebViewReportShareActivity.fmsUrl, fmsId, CipherUtils.getViewRptToken(fmsId)),
                                    String.format(PostureRequest.getInstance().notifyFmsUrl, UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), fmsId), clubTraineeInfo.getId());
                        }
                        break;
                    case R.id.tv_delete :
                        final ClubTraineePostureEvaluate deleteItem = fmsAdapter.getItem(position);
                        if (deleteItem == null) {
                            break;
                        }
                        // The id is captured now and looked up again when the dialog is confirmed,
                        // because a refresh while the dialog is open can move or remove the row.
                        final long deleteId = deleteItem.getId();
                        UIHelper.create().getHintDialog(_mActivity, "提示", "确认删除？", new CallBack(){
                            @Override
                            public void finish(String str) {
                                super.finish(str);
                                int index = indexOfId(deleteId);
                                if (index >= 0) {
                                    delete(index);
                                }
                            }
                        });
                        break;
                }
            }
        });

        // A capacity of 1 hides the only-mine switch row.
        if(UserInfoManager.getInstance().getCapacity() == 1){
            vOnlyMine.setVisibility(View.GONE);
        }
        sbOnlyMine.setChecked(PreferUtils.getOnlyMineStaticEvaluate());
        // Each toggle stores the choice and refetches the list.
        sbOnlyMine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PreferUtils.setOnlyMineFmsEvaluate(isChecked);
                getFmsPostureEvaluates();
            }
        });
        // setUI runs after the line above, so its setChecked from the FMS preference is the state
        // the switch keeps.
        setUI();
        getFmsPostureEvaluates();
    }

    /**
     * Takes an adapter index, resolves it to an id and sends the delete request under a progress
     * dialog that onFinish dismisses; on success the row is found again by id rather than by the
     * original index.
     */
    private void delete(final int position){
        showProgressDialog();
        final long deleteId = fmsAdapter.getItem(position).getId();
        PostureRequest.getInstance().deleteFms(_mActivity, deleteId, new HttpCallBack(){
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // toolbar is null once the view has been destroyed, so the result is dropped.
                if(toolbar == null){
                    return;
                }
                // Re-resolving by id: if a refresh moved the record from index 2 to 0, index 0 is
                // removed; if the record is gone, indexOfId returns -1 and nothing changes.
                int index = indexOfId(deleteId);
                if (index >= 0) {
                    fmsAdapter.remove(index);
                }
            }
        });
    }

    /**
     * Linear scan returning the first row with the given id, or -1 when no row matches, including
     * on an empty list.
     */
    private int indexOfId(long id){
        for (int i = 0; i < fmsAdapter.getData().size(); i++) {
            if (fmsAdapter.getData().get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows the refresh spinner, requests the trainee's FMS records and replaces the adapter data
     * on success; onFinish stops the spinner and updates the empty layout.
     */
    private void getFmsPostureEvaluates(){
        srfList.setRefreshing(true);
        PostureRequest.getInstance().getFmsEvaluateList(_mActivity, clubTraineeInfo.getId(), new HttpCallBack() {// 获取FMS测试记录
            @Override
            public void onFinish() {
                super.onFinish();
                if (srfList != null) {
                    srfList.setRefreshing(false);
                    // Shows or hides the empty layout from whatever the adapter holds at this
                    // point.
                    setNoDataUI(mEmptyLayout, fmsAdapter.getData());// 列表没数据 提示
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if(toolbar == null){
                    return;
                }
                fmsPostureEvaluates = (DataInPage<ClubTraineePostureEvaluate>) JsonUtils.object(t, new TypeToken<DataInPage<ClubTraineePostureEvaluate>>() {
                }.getType());// 解析分页
                // A null parse result clears the list by passing null to setNewData.
                fmsAdapter.setNewData(fmsPostureEvaluates!= null ? fmsPostureEvaluates.getData(): null);// 处理列表数据
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PostureIndexBinding.inflate(inflater, container, false);
        toolbar = binding.toolbar;
        mTabLayout = binding.tl;
        iv = binding.iv;
        tvHint = binding.tvHint;
        llAdd = binding.llAdd;
        rvList = binding.rvList;
        srfList = binding.srfList;
        sbOnlyMine = binding.onlyMine.sbOnlyMine;
        vOnlyMine = binding.onlyMine.getRoot();
        mEmptyLayout = binding.el;
        tvDesc = binding.tvDesc;

        llAdd.setOnClickListener(v -> onViewClicked(v));
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with register in initData, so each created view registers once and each destroyed
        // view unregisters once.
        EventBus.getDefault().unregister(this);
        binding = null;
        toolbar = null;
    }

    /**
     * Posted by the select screen after a successful save; delivered on the main thread because
     * the handler touches the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FmsEvaluateRefreshEvent event) {
        getFmsPostureEvaluates();
    }

    @Override
    public void onRefresh() {
        getFmsPostureEvaluates();
    }

    /**
     * Runs each time this fragment becomes visible again, e.g. on return from the select screen,
     * re-hiding the tabs, asking for the trainee info to be shown and refreshing the empty layout.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mTabLayout.setVisibility(View.GONE);
        EventBus.getDefault().post(new ShowOrHiddenTraineeInfoEvent(true));
        setNoDataUI(mEmptyLayout, fmsAdapter.getData());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                // Hides the trainee info before pushing the select screen; onSupportVisible shows
                // it again on return.
                EventBus.getDefault().post(new ShowOrHiddenTraineeInfoEvent(false));
                start(PostureFmsSelectTypeFragment.newInstance());
                break;
        }
    }
}
