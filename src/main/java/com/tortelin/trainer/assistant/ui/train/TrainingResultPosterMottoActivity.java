/*
 * Lists the current trainer's locally stored mottos for the training result poster and lets the
 * user pick, edit, delete or add one. The view fields are assigned in setRootView and then used by
 * initWidget and initData, so setRootView has to run first. Picking a row posts a SelectMottoEvent
 * carrying the motto text and closes the screen. Edits and additions are written through MottoDao,
 * and then the whole list is reloaded with query(). Deletions remove the row from the DAO and drop
 * only that adapter position.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.training.TrainingResultMottoListAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.db.dao.MottoDao;
import com.tortelin.trainer.assistant.domain.train.LocalMotto;
import com.tortelin.trainer.assistant.events.train.SelectMottoEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 训练结果海报Motto列表
 */
public class TrainingResultPosterMottoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds the inflated layout; the five view fields below are plain copies of its children,
     * taken in setRootView.
     */
    private BaseRefreshRecyclerview2Binding binding;
    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    TextView tvConfirm;
    EmptyLayout el;

    /**
     * Its rows are LocalMotto objects read from mottoDao; rows handed to the adapter are the same
     * objects that the edit path changes and saves.
     */
    TrainingResultMottoListAdapter mAdapter;
    MottoDao mottoDao;

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerview2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        tvConfirm = binding.tvConfirm;
        el = binding.el;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("Motto列表");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        tvConfirm.setText("添加Motto");
        // pageTitle is read back from the toolbar after the title is set, so it ends up as
        // "Motto列表".
        pageTitle = toolbar.getToolbar().getTitle().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        super.initData();
        mottoDao = new MottoDao();
        // Starts with no data; the first real contents come from the query after the click
        // listener is registered.
        mAdapter = new TrainingResultMottoListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_item:
                        // The activity closes at once, so any subscriber to SelectMottoEvent gets
                        // the chosen text and this list is gone.
                        EventBus.getDefault().post(new SelectMottoEvent(mAdapter.getItem(position).getMotto()));
                        finish();
                        break;
                    case R.id.iv_edit:
                        // The edit dialog is prefilled with the row's current text and is passed
                        // 30 along with it; the callback below runs with whatever the user
                        // entered.
                        UIHelper.create().getInputDialog5(aty, "修改Motto", mAdapter.getItem(position).getMotto()
                                , 30, new CallBack() {
                                    @Override
                                    public void finish(String content) {
                                        super.finish(content);
                                        // Empty input (a blank field or no text returned) leaves
                                        // both the stored and the displayed motto untouched.
                                        if (TextUtils.isEmpty(content)) {
                                            return;
                                        }
                                        // The adapter's own item object is changed in place and
                                        // then saved. Reloading the full list afterwards makes the
                                        // display match what the DAO now returns.
                                        mAdapter.getItem(position).setMotto(content);
                                        mottoDao.add(mAdapter.getItem(position));
                                        mAdapter.setNewData(mottoDao.query());
                                    }
                                });
                        break;
                    case R.id.iv_delete:
                        UIHelper.create().getHintDialog(aty, "提示", "确认删除该Motto？", new CallBack() {
                            @Override
                            public void finish(String content) {
                                super.finish(content);
                                // The confirm callback ignores its content argument. It deletes
                                // the stored row, then removes just that position from the adapter
                                // instead of re-querying.
                                mottoDao.delete(mAdapter.getItem(position));
                                mAdapter.remove(position);
                            }
                        });
                        break;
                }
            }
        });
        // Initial load, done synchronously on this thread.
        mAdapter.setNewData(mottoDao.query());
        // The empty layout is hidden whether or not the query returned any mottos.
        el.dismiss();
        srfList.setOnRefreshListener(this);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh re-queries synchronously, so the spinner is switched off straight after.
        mAdapter.setNewData(mottoDao.query());
        srfList.setRefreshing(false);
    }

    public void onViewClicked() {
        UIHelper.create().getInputDialog5(aty, "添加Motto", "", 30, new CallBack() {
            @Override
            public void finish(String content) {
                super.finish(content);
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // Each new motto is tied to the logged-in trainer's id taken from UserInfoManager,
                // then the list is reloaded so it appears.
                mottoDao.add(new LocalMotto(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), content));
                mAdapter.setNewData(mottoDao.query());
            }
        });
    }
}
