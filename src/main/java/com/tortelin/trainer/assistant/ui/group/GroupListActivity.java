/*
 * A screen that lists the user's groups and lets them create, rename, delete and open them.
 * getData fetches the list into the teamLights field and hands it to the adapter, and
 * pull-to-refresh calls getData again. Both creating and renaming go through addOrEdit. It treats
 * an item with no id as new, takes the server response as the new id and appends the item. Delete
 * asks for confirmation, then removes the row by its position once the server succeeds. After each
 * request the empty-state view is updated from the adapter's current data.
 */
package com.tortelin.trainer.assistant.ui.group;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.group.GroupListAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerviewBinding;
import com.tortelin.trainer.assistant.domain.group.TeamLight;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.GroupRequest;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GroupListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    GroupListAdapter mAdapter;

    CustomToolBar toolbar;
    ImageView ivAdd;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout el;

    private BaseRefreshRecyclerviewBinding binding;

    private void addOrEdit(TeamLight teamLight) {
        showProgressDialog();
        GroupRequest.getInstance().saveTeam(aty, teamLight, new HttpCallBack() {
            // This flag lives in each callback object, so every save call tracks its own success
            // and the reload decision in onFinish stays separate.
            private boolean saved;

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
                // If the save did not go through, reload so the list shows what the server holds.
                if (!saved) {
                    getData();
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                saved = true;
                // A null id means the item came from the add dialog in onViewClicked. A renamed
                // item already has its id and its new name, so only a redraw is needed.
                if (teamLight.getId() == null) {
                    // The response body is parsed as the new id, for example "57" becomes 57L. The
                    // item is then appended to teamLights, which is handed to the adapter again.
                    teamLight.setId(Long.parseLong(t));
                    teamLights.add(teamLight);
                    mAdapter.setNewData(teamLights);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyDataSetChanged();
                }

                setNoDataUI(el, "暂无小组，请点击右上角“+”创建", "", mAdapter.getData());
            }
        });
    }

    private void delete(Long tid, int pos) {
        showProgressDialog();
        GroupRequest.getInstance().delete(aty, tid, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // This skips UI work when the response arrives after the screen has gone away.
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                ViewInject.toast("删除成功");
                // Removes the row by the position captured when the delete button was tapped.
                mAdapter.getData().remove(pos);
                mAdapter.notifyDataSetChanged();

                setNoDataUI(el, "暂无小组，请点击右上角“+”创建", "", mAdapter.getData());
            }
        });
    }

    private void getData() {
        GroupRequest.getInstance().getList(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }

                // Runs in onFinish so that the empty state and the refresh spinner are updated
                // whether or not the load succeeded.
                setNoDataUI(el, "暂无小组，请点击右上角“+”创建", "", mAdapter.getData());
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Replaces the teamLights field itself, so later additions in addOrEdit go into
                // the list that was just loaded.
                teamLights = JsonUtils.arrayListObject(t, new TypeToken<List<TeamLight>>() {
                }.getType());
                mAdapter.setNewData(teamLights);
            }
        });
    }

    private void initClickListeners() {
        binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        srfList.setOnRefreshListener(this);
        mAdapter = new GroupListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Which child was tapped decides the action: the row body opens the group's
                // trainer list, the delete button asks for confirmation and the edit button opens
                // a rename dialog.
                if (id == R.id.rl_root) {
                    GroupTrainerListActivity.getNewInstance(aty, mAdapter.getItem(position).getId());
                } else if (id == R.id.tv_delete) {
                    UIHelper.create().getHintDialog(aty, "提示", "确认删除该小组？", new CallBack() {
                        @Override
                        public void finish(String data) {
                            super.finish(data);
                            delete(mAdapter.getItem(position).getId(), position);
                        }
                    });
                } else if (id == R.id.tv_edit) {
                    // The rename dialog is prefilled with the group's current name.
                    UIHelper.create().getInputDialog4(aty, "小组名称", mAdapter.getData().get(position).getName(), "请输入小组名称", 20, new CallBack() {
                        @Override
                        public void finish(String data) {
                            super.finish(data);
                            // Empty input is ignored, so a blank name is never sent. The name is
                            // changed on the item before the request, so if the save fails, the
                            // reload in addOrEdit replaces the locally changed name.
                            if (!TextUtils.isEmpty(data)) {
                                mAdapter.getItem(position).setName(data);
                                addOrEdit(mAdapter.getItem(position));
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        ivAdd.setVisibility(View.VISIBLE);
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(R.string.manage_group);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageTitle = toolbar.getToolbar().getTitle().toString();
        initClickListeners();
        getData();
    }

    /**
     * This list is shared by getData, which replaces it, and addOrEdit, which appends to it.
     */
    List<TeamLight> teamLights = new ArrayList<>();

    @Override
    public void onRefresh() {
        getData();
    }

    public void onViewClicked() {
        // Opens the same name dialog with empty text. A non-empty result becomes a TeamLight with
        // no id, which addOrEdit then creates.
        UIHelper.create().getInputDialog4(aty, "小组名称", "", "请输入小组名称", 20, new CallBack() {
            @Override
            public void finish(String data) {
                super.finish(data);
                if (!TextUtils.isEmpty(data)) {
                    TeamLight teamLight = new TeamLight();
                    teamLight.setName(data);
                    addOrEdit(teamLight);
                }
            }
        });
    }

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        ivAdd = binding.ivAdd;
        rvList = binding.rvList;
        srfList = binding.srfList;
        el = binding.el;
    }
}
