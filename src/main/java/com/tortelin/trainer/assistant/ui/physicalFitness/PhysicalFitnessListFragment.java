/*
 * Lists a trainee's physical fitness checks, with swipe refresh, per-row delete, opening a row's
 * result, and an add entry that starts the assessment flow. The trainee and optional preloaded
 * checks come from the host activity's intent. Preloaded checks are shown at once, but the list is
 * still refetched from the server. Each fetch replaces the adapter rows and keeps the parsed page
 * in dataInPage. The ReportAddViewBackEvent handler checks dataInPage and closes the activity when
 * there are no checks. EventBus registration spans onCreateView to onDestroyView, and a
 * RefreshPhysicalListEvent, a pull-to-refresh or a toggle of the "only mine" switch each trigger a
 * refetch.
 */
package com.tortelin.trainer.assistant.ui.physicalFitness;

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
import com.tortelin.trainer.assistant.adapter.physical.PhysicalFitnessHistoryAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.OnlyMineBinding;
import com.tortelin.trainer.assistant.databinding.QuestionnaireHistoryListBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.domain.physical.ClubTraineePhysicalCheck;
import com.tortelin.trainer.assistant.events.body.ReportAddViewBackEvent;
import com.tortelin.trainer.assistant.events.physical.RefreshPhysicalListEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PhysicalRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.bodyCheck.BodyCheckBaseInfoFragment;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhysicalFitnessListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private CustomToolBar toolbar;
    private LinearLayout llAdd;
    private RecyclerView rvList;
    private SwipeRefreshLayout srfList;
    private ImageView iv;
    private TextView tvAdd;
    private TextView tvDesc;
    private SwitchButton sbOnlyMine;
    private EmptyLayout el;
    ClubTraineeInfo clubTraineeInfo;
    PhysicalFitnessHistoryAdapter adapter;
    DataInPage<ClubTraineePhysicalCheck> dataInPage;
    List<ClubTraineePhysicalCheck> physicalChecks;
    private QuestionnaireHistoryListBinding binding;
    private View vOnlyMine;

    public static PhysicalFitnessListFragment newInstance() {
        return new PhysicalFitnessListFragment();
    }

    /**
     * Makes the same birthday check as the host activity, but pushes the next fragment onto the
     * fragment stack with start instead of replacing the root.
     */
    public void goToPhysicalChooseType() {
        if (clubTraineeInfo.getBirthday() == null) {//如果学员缺少生日的生日，则跳到补充基础信息页面
            start(BodyCheckBaseInfoFragment.newInstance(clubTraineeInfo, BodyCheckBaseInfoFragment.NO_AGE, false, true,0));
        } else {
            start(PhysicalChooseTypeFragment.newInstance());
        }
    }

    /**
     * Called from onCreateView after every view field is bound. The host's extras must hold a
     * trainee, because getSex and getId are read from it without a null check.
     */
    public void initData() {
        EventBus.getDefault().register(this);
        Bundle bundle = _mActivity.getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            physicalChecks = bundle.getParcelableArrayList("physicalChecks");
        }
        tvAdd.setText(R.string.add_physical_fitness);
        tvDesc.setText("添加体适能评估，可以更好的定制适合您的训练");
        ImageUtils.loadRes(R.mipmap.ic_physical_fitness, iv);
        // The adapter starts with no rows; the trainee's sex is passed in alongside them.
        adapter = new PhysicalFitnessHistoryAdapter(null, clubTraineeInfo.getSex());
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(adapter);
        // Both actions read the row from the adapter's current data at the clicked position.
        // Delete passes the check id, and the row tap opens the result with flags false/false.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        delete(((ClubTraineePhysicalCheck) adapter.getData().get(position)).getId(), position);
                        break;
                    case R.id.ll_item:
                        ClubTraineePhysicalCheck clubTraineePhysicalCheck = (ClubTraineePhysicalCheck) adapter.getData().get(position);
                        start(PhysicalFitnessResultFragment.newInstance(clubTraineePhysicalCheck.getId(), false, false));
                        break;
                }
            }
        });
        toolbar.setTransparentTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });
        toolbar.getToolbar().setTitle(getString(R.string.physical_fitness_assessment));
        // pageTitle is an inherited field and is taken from the toolbar title just set.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        srfList.setOnRefreshListener(this);
        // When preloaded checks exist, they are wrapped in a DataInPage built with 1, 1 and the
        // list, and shown without waiting for the server. With none, a fetch starts here, and the
        // unconditional fetch below sends a second request.
        if (physicalChecks == null || physicalChecks.size() == 0) {
            getPhysicalCheckList();
        } else {
            dataInPage = new DataInPage(1, 1, physicalChecks);
            adapter.setNewData(physicalChecks);
        }
        if (UserInfoManager.getInstance().getCapacity() == 1) {//身份为 1 时隐藏【仅看自己】
            vOnlyMine.setVisibility(View.GONE);
        }
        // The saved value is applied before the listener is attached, so restoring it does not
        // start an extra fetch.
        sbOnlyMine.setChecked(PreferUtils.getOnlyMinePhysical());
        sbOnlyMine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferUtils.setOnlyMinePhysical(isChecked);
                getPhysicalCheckList();
            }
        });
        getPhysicalCheckList();
    }

    /**
     * A progress dialog covers the request and is dismissed in onFinish, whatever the outcome. On
     * success the row is removed by matching the id rather than by pos, so the first row with that
     * id is removed even if positions shifted meanwhile.
     */
    private void delete(long id, int pos) {
        showProgressDialog();
        PhysicalRequest.getInstance().deletePhysicalCheck(_mActivity, id, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (tvAdd == null) return;
                ViewInject.toast("删除成功");
                List<ClubTraineePhysicalCheck> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getId() == id) {
                        data.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取体适能列表
     */
    private void getPhysicalCheckList() {
        // The spinner is turned off in onFinish, so it clears on both success and failure.
        srfList.setRefreshing(true);
        PhysicalRequest.getInstance().getPhysicalCheckList(_mActivity, clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
                if (srfList!=null)
                srfList.setRefreshing(false);
                // The empty state is decided from the adapter's rows after every request. If a
                // request fails, the rows from before it still count.
                setNoDataUI(el, adapter.getData());

            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (rvList == null) return;
                // The TypeToken keeps the generic element type for parsing. If parsing yields
                // null, dataInPage becomes null while the old rows stay on screen, and the back
                // event below then treats the list as empty.
                dataInPage = (DataInPage<ClubTraineePhysicalCheck>) JsonUtils.object(t, new TypeToken<DataInPage<ClubTraineePhysicalCheck>>() {
                }.getType());
                if (dataInPage != null) {
                    adapter.setNewData(dataInPage.getData());
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = QuestionnaireHistoryListBinding.inflate(inflater, container, false);
        toolbar = binding.toolbar;
        llAdd = binding.llAdd;
        rvList = binding.rvList;
        srfList = binding.srfList;
        iv = binding.iv;
        tvAdd = binding.tvAdd;
        tvDesc = binding.tvDesc;
        OnlyMineBinding onlyMine=binding.onlyMine;
        sbOnlyMine = onlyMine.sbOnlyMine;
        vOnlyMine=onlyMine.getRoot();
        el = binding.el;
        // initData runs here rather than in a later lifecycle call because it needs the view
        // fields assigned just above.
        initData();
        binding.llAdd.setOnClickListener(this::onViewClicked);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register call in initData. Because both run once per view creation,
        // a recreated view registers again without a double registration.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshPhysicalListEvent event) {
        getPhysicalCheckList();
    }

    @Override
    public void onRefresh() {
        getPhysicalCheckList();
    }

    public void onViewClicked(View view) {
        goToPhysicalChooseType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReportAddViewBackEvent event) {
        // A null dataInPage also counts as empty, for example before the first fetch returns or
        // after an unparseable response.
        if (dataInPage == null || dataInPage.getData().size() == 0) {//体适能评估页面数据为空，则直接返回外面页面
            _mActivity.finish();
        }
    }
}
