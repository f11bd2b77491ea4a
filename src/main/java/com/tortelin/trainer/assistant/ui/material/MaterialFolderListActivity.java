/*
 * Lists the top-level material folders fetched from the server and runs in one of two modes,
 * chosen by whether a MoveMaterial arrived in the extras. In move mode, tapping a folder marks it
 * as the destination and the confirm button sends every selected id there. In normal mode, tapping
 * opens the folder's files. Admins in background service mode can also toggle edit mode, delete
 * folders and long-press drag to reorder, and each drop sends the dragged id plus the id of its
 * new successor. Pull-to-refresh and RefreshFileEvent both reload the list through getData.
 */
package com.tortelin.trainer.assistant.ui.material;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.material.MaterialFolderAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.MaterialFolderListBinding;
import com.tortelin.trainer.assistant.domain.material.ClubMaterial;
import com.tortelin.trainer.assistant.domain.material.MaterialData;
import com.tortelin.trainer.assistant.domain.material.MoveMaterial;
import com.tortelin.trainer.assistant.enums.ServiceMode;
import com.tortelin.trainer.assistant.events.material.RefreshFileEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.MaterialRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 资料 一级目录列表
 */
public class MaterialFolderListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private MaterialFolderListBinding binding;
    /**
     * Holds the materials from the last successful load; the adapter is given a filtered copy via
     * getFilterData, not this list itself.
     */
    List<ClubMaterial> clubMaterials = new ArrayList<>();
    //移动目标
    MoveMaterial moveMaterial;
    MaterialFolderAdapter mAdapter;
    MaterialData materialData;
    //拖动的 起始id  与目标Id
    long sourceId, targetId;


    /**
     * Passed to the adapter constructor; stays 0 when the extras are missing or lack the key.
     */
    long directoryId;

    /**
     * Wraps the selected ids in a MoveMaterial so the screen opens in move mode; the activity
     * argument must be a BaseActivity or the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, List<Long> selectIds,long directoryId) {
        MoveMaterial moveMaterial = new MoveMaterial(selectIds);
        Bundle bundle = new Bundle();
        bundle.putParcelable("moveMaterial", moveMaterial);
        bundle.putLong("directoryId", directoryId);
        ((BaseActivity) activity).showActivity(activity, MaterialFolderListActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        binding = MaterialFolderListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();
        // Unregistered in onDestroy; while registered, any posted RefreshFileEvent, including the
        // one this screen posts after a move, triggers getData.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras, moveMaterial stays null and the screen runs in normal mode.
        if (null != bundle) {
            moveMaterial = bundle.getParcelable("moveMaterial");
            directoryId = bundle.getLong("directoryId");
        }
        binding.srfList.setOnRefreshListener(this);
        getData();

    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Starts empty and is filled by getData; it reads directoryId, and the code below reads
        // moveMaterial, so initData's extras must already be parsed.
        mAdapter = new MaterialFolderAdapter(null, false, directoryId);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mAdapter);

        //管理员 可编辑 拖动item
        if (UserInfoManager.getInstance().getClub().isAdmin() && PreferUtils.getServiceMode() == ServiceMode.BackgroundMode.value()) {

            // Dragging is wired only for admins in background service mode; everyone else gets a
            // static list.
            ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
            itemTouchHelper.attachToRecyclerView(binding.rvList);
            // 侧滑删除的类别
            itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
            mAdapter.enableDragItem(itemTouchHelper); // 拖拽功能的开启
            mAdapter.setToggleViewId(R.id.cl_item); // 参数：触发拖拽功能的位置的 View 的id
            mAdapter.setToggleDragOnLongPress(true); // 开启 拖拽item 监听  长按开启



            mAdapter.setOnItemDragListener(new OnItemDragListener() {
                @Override
                public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                    // The id is captured at drag start because positions shift while the item
                    // moves.
                    sourceId = mAdapter.getItem(pos).getId();

                    // Shrinks the dragged row; onItemDragEnd restores scale 1.
                    mAdapter.getViewByPosition(binding.rvList, pos, R.id.cl_item).setScaleX(0.9f);
                    mAdapter.getViewByPosition(binding.rvList, pos, R.id.cl_item).setScaleY(0.9f);

                }

                @Override
                public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

                }

                @Override
                public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                    try {
                        // The target is the folder that now sits right after the dropped one; e.g.
                        // dropping at position 2 of 5 sends the id at position 3. If no item
                        // follows, as when dropped last, the lookup fails and targetId becomes -1.
                        targetId = mAdapter.getItem(pos + 1).getId();
                    } catch (Exception e) {
                        targetId = -1;
                    }
                    mAdapter.getViewByPosition(binding.rvList, pos, R.id.cl_item).setScaleX(1f);
                    mAdapter.getViewByPosition(binding.rvList, pos, R.id.cl_item).setScaleY(1f);

                    // The adapter has already reordered locally; the server call only persists it
                    // and its response is not applied to the list.
                    moveTo();
                }


            });


        }


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cl_item:

                        //点击文件夹 打开目标
                        if (moveMaterial != null) {
                            // Only records the destination; onViewClicked reads it when the
                            // confirm button is pressed.
                            mAdapter.setMoveFilePos(position);
                        } else {
                            MaterialFileActivity.getNewInstance(aty, mAdapter.getItem(position).getId(),mAdapter.getItem(position).getName());
                        }

                        break;

                    case R.id.iv_edit:
                        MaterialEditActivity.getNewInstance(aty, mAdapter.getItem(position), true);
                        break;

                    case R.id.iv_delete:
                        // Deletion waits for the dialog's confirm callback; the message warns that
                        // files inside the folder are deleted too.
                        UIHelper.create().getHintDialog(aty
                                , "提示"
                                , "文件夹的文件也会一并删除\n确认删除吗？"
                                , "取消"
                                , "确认删除"
                                , true
                                , R.drawable.selectable_red_btn_50
                                , R.drawable.shape_grey_border_50_2
                                , new CallBack() {
                                    @Override
                                    public void finish(int position2) {
                                        super.finish(position2);
                                        // Uses the position from the click, not the callback's
                                        // position2.
                                        delete(mAdapter.getItem(position).getId(), position);
                                    }
                                });
                        break;


                }
            }
        });


        CustomToolBar toolBar = binding.toolbar;
        toolBar.setBlackTheme();
        toolBar.setLeftListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        toolBar.getToolbar().setTitle(R.string.team_info);
        // pageTitle is taken from the toolbar after setting the title resource.
        pageTitle = toolBar.getToolbar().getTitle().toString();

        //只有普通资料进来才需要此功能
        if (moveMaterial == null) {
            //只有管理员能编辑
            if (UserInfoManager.getInstance().getClub().isAdmin()) {
                if (PreferUtils.getServiceMode() == ServiceMode.BackgroundMode.value()) {

                    // Toggles edit mode; while editing, the confirm button, the reorder hint and
                    // the admin hint show and the menu title changes, and in this mode the confirm
                    // button opens MaterialEditActivity with no item.
                    toolBar.setMenu(R.menu.manage_menu, item -> {
                        //设置编辑是否可见
                        mAdapter.setEdit(!mAdapter.isEdit());
                        //显示与隐藏确定按钮
                        binding.tvConfirm.setVisibility(mAdapter.isEdit() ? View.VISIBLE : View.GONE);
                        if (mAdapter.isEdit()) {
                            item.setTitle("完成");
                            //长按可以调整顺序
                            binding.tvHint.setVisibility(View.VISIBLE);
                            binding.tvHint.setText("长按可以调整顺序");
                            //admin edit hint
                            if (UserInfoManager.getInstance().getClub().isAdmin()) {
                                binding.tvAdminEditHint.setVisibility(View.VISIBLE);
                            }
                        } else {
                            item.setTitle("管理");
                            //隐藏
                            binding.tvHint.setVisibility(View.GONE);
                            //admin edit hint
                            binding.tvAdminEditHint.setVisibility(View.GONE);
                        }
                        return false;
                    });

                } else {
                    // Admins not in background mode get a help menu that opens a fixed web page
                    // instead of edit controls.
                    toolBar.setMenu(R.menu.help_menu, item -> {

                        WebViewActivity.getNewInstance(aty
                                , "场馆资料帮助文档"
                                , "https://mp.weixin.qq.com/s/SnkXQxltR0JVZyRmcoHhfg"
                                , ""
                                , 0);
                        return false;
                    });
                }
            }
        } else {
            //隐藏编辑的一套流程，改成移动目标模式
            binding.tvHint.setVisibility(View.VISIBLE);
            // Move mode shows the confirm button with the selection count, e.g. three selected ids
            // give "移动（3）".
            binding.tvConfirm.setVisibility(View.VISIBLE);
            binding.tvConfirm.setText("移动（" + moveMaterial.getSelectIds().size() + "）");

        }


    }


    /**
     * Confirm button handler; its action depends on the mode, as in each branch below.
     */
    private void onViewClicked() {

        if (moveMaterial == null) {
            // Normal mode: opens the editor with a null item.
            MaterialEditActivity.getNewInstance(aty, null, true);
            return;
        }

        // -1 means no destination folder has been tapped yet.
        if (mAdapter.getMoveFilePos() == -1) {
            ViewInject.toastError("请选择文件夹");
            return;
        }

        showProgressDialog();
        // Sends all selected ids and the chosen folder's id in one request.
        MaterialRequest.getInstance().moveDirectory(aty, moveMaterial.getSelectIds(), mAdapter.getItem(mAdapter.getMoveFilePos()).getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish closes the progress dialog whether the request succeeded or failed.
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ViewInject.toast("移动成功");
                //刷新 一级目录 列表数据
                EventBus.getDefault().post(new RefreshFileEvent());
                finish();
            }
        });
    }

    @Subscribe
    public void onEvent(RefreshFileEvent event) {
        getData();
    }

    private void getData() {
        // Requests the list with argument 0; both refresh paths and the first load go through
        // here.
        MaterialRequest.getInstance().getList(aty, 0, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the pull-to-refresh spinner whichever way the request ends.
                if (binding.srfList != null) {
                    binding.srfList.setRefreshing(false);
                }
                // Runs after every response, so on failure the empty state reflects whatever data
                // the adapter already held.
                setNoDataUI(binding.el, mAdapter.getData());
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // Guards a response that arrives before initWidget has created the adapter.
                if (mAdapter == null) {
                    return;
                }

                materialData = JsonUtils.object(result, MaterialData.class);
                clubMaterials = materialData.getMaterials();

                mAdapter.setNewData(mAdapter.getFilterData(clubMaterials));
            }
        });
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Sends the ids recorded by the last drag; the progress dialog blocks input until the call
     * ends.
     */
    public void moveTo() {
        showProgressDialog();
        MaterialRequest.getInstance().moveTo(aty, sourceId, targetId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                // Success does nothing beyond the base call, so the list is not reloaded after a
                // reorder.
                super.onSuccess(result);
            }
        });
    }

    private void delete(Long id, int pos) {
        showProgressDialog();
        MaterialRequest.getInstance().deleteFolder(aty, id, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Removes the row locally at the position captured at click time instead of
                // reloading from the server.
                mAdapter.remove(pos);

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Set on every onStart, so each call replaces the previous listener rather than adding
        // another.
        binding.tvConfirm.setOnClickListener(view -> onViewClicked());
    }
}
