/*
 * Lets the trainer list, add, rename and delete their own equipment entries, stored through
 * ApparatusDao under the current trainer id. Each change is written to the DAO at once and sets
 * needRefresh. onDestroy then posts a single ApparatusListRefreshEvent, so the picker rebuilds its
 * grid only when something changed. The view fields stay null until setRootView assigns them from
 * the binding, and initWidget and initData use them.
 */
package com.tortelin.trainer.assistant.ui.action2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.action2.ApparatusCustomListAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview5Binding;
import com.tortelin.trainer.assistant.db.dao.ApparatusDao;
import com.tortelin.trainer.assistant.domain.action.Apparatus;
import com.tortelin.trainer.assistant.events.action.ApparatusListRefreshEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApparatusCustomEditActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    List<Apparatus> datas;

    ApparatusCustomListAdapter mAdapter;

    ApparatusDao apparatusDao;

    /**
     * Set by any successful add, rename or delete, and read once in onDestroy.
     */
    boolean needRefresh=false;

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.getToolbar().setTitle("器械管理");
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });

        // Reads back the title set above and uses it as the page title.
        pageTitle = toolbar.getToolbar().getTitle().toString();


        tvConfirm.setText("添加器械");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        tvHint.setVisibility(View.GONE);
        apparatusDao = new ApparatusDao();
        datas=apparatusDao.query(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
        mAdapter = new ApparatusCustomListAdapter(datas);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Deletion waits for the dialog callback. It removes the DAO row before
                        // the adapter row, then re-checks whether the empty state should show.
                        UIHelper.create().getHintDialog(aty, "提示", "确认删除？", new CallBack() {
                            @Override
                            public void finish(String str) {
                                super.finish(str);
                                needRefresh=true;
                                apparatusDao.delete(mAdapter.getItem(position));
                                mAdapter.remove(position);
                                setNoDataUI(el,"暂无器械","",mAdapter.getData());
                            }
                        });
                        break;
                    case R.id.iv_edit:
                        // Opens an input dialog prefilled with the current name. Empty input
                        // cancels; otherwise the item is renamed in place, saved through the DAO
                        // and the list redrawn.
                        UIHelper.create().getInputDialog4(aty, "修改内容", mAdapter.getItem( position).getTag(), "", 10, new CallBack() {
                            @Override
                            public void finish(String str) {
                                super.finish(str);
                                if (TextUtils.isEmpty(str)) {
                                    return;
                                }
                                needRefresh=true;
                                mAdapter.getItem( position).setTag(str);
                                apparatusDao.update(mAdapter.getItem( position));
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                }
            }
        });
        // Hidden first; setNoDataUI below then decides from the loaded data whether the empty
        // state should show.
        el.dismiss();
        srfList.setOnRefreshListener(this);
        setNoDataUI(el,"暂无器械","",mAdapter.getData());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted once on leaving rather than after every change, so the picker rebuilds at most
        // once per visit here.
        if (needRefresh){
            EventBus.getDefault().post(new ApparatusListRefreshEvent());
        }
    }

    /**
     * Pull-to-refresh reloads nothing; it only stops the spinner.
     */
    @Override
    public void onRefresh() {
        srfList.setRefreshing(false);
    }

    public void onViewClicked() {
        add();
    }

    /**
     * Empty input is ignored. The new row carries the trainer id and club id. The list is then
     * queried again instead of being updated in place, so the adapter shows what the DAO returns
     * after the add.
     */
    private void add() {
        UIHelper.create().getInputDialog5(aty, "添加器械", "", 10, new CallBack() {
            @Override
            public void finish(String str) {
                super.finish(str);
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                needRefresh=true;
                Apparatus apparatus=new Apparatus(UserInfoManager.getInstance().getUserInfo().getTrainer().getId().longValue(), UserInfoManager.getInstance().getClubId(),str);
                apparatusDao.add(apparatus);
                datas=apparatusDao.query(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
                mAdapter.setNewData(datas);
                setNoDataUI(el,"暂无器械","",mAdapter.getData());
            }
        });
    }


    private BaseRefreshRecyclerview5Binding binding;

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerview5Binding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        tvConfirm = binding.tvConfirm;
        el = binding.el;
        tvHint = binding.tvHint;
    }

    /**
     * The view fields below are assigned in setRootView from the inflated binding.
     */
    EmptyLayout el;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    TextView tvConfirm;
    CustomToolBar toolbar;
    TextView tvHint;


}
