/*
 * Shows the club's list of reserve-event entries for one dictionary type and lets the user edit,
 * delete, drag to reorder or add entries (at most 10), or restore the defaults. setRootView binds
 * the views that initWidget and initData then configure; initData reads the type from the extras
 * and wires the adapter's click and drag listeners. onResume and pull-to-refresh reload the list
 * through getList. Delete, move and reset each show a progress dialog that is dismissed in
 * onFinish. The drag listener stores sourceId and targetId, which move then sends.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.schedule.TrainingEmojiListAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview5Binding;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.enums.ClubDictType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ReserveEventRequest;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 训练完成状态
 */
public class SettingTrainingEmojiListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the inflated layout and is cleared in onDestroy; the view fields below are copied from
     * it in setRootView.
     */
    private BaseRefreshRecyclerview5Binding binding;


    /**
     * sourceId is the id of the dragged row at drag start; targetId is the id of the row that ends
     * up just after it, or -1 when the row is dropped last.
     */
    Long sourceId, targetId;
    /**
     * Defaults to TrainingEmoji and is replaced from the "clubDictType" extra; the list, delete
     * and reset requests send it, but move does not.
     */
    int clubDictType = ClubDictType.TrainingEmoji.value();
    SwipeRefreshLayout srfList;
    RecyclerView rvList;
    EmptyLayout el;
    CustomToolBar toolbar;
    TextView tvConfirm, tvHint;
    String addStr = "";
    TrainingEmojiListAdapter mAdapter;
    /**
     * Latest list parsed from the server in getList and handed to the adapter.
     */
    List<CourseReserveEvent> datas;

    /**
     * Puts the type under the "clubDictType" key that initData reads back; the cast needs a
     * BaseActivity caller, otherwise a ClassCastException is thrown.
     */
    public static void getNewInstance(Activity activity, int clubDictType) {
        Bundle bundle = new Bundle();
        bundle.putInt("clubDictType", clubDictType);
        ((BaseActivity) activity).showActivity(activity, SettingTrainingEmojiListActivity.class, bundle);
    }


    /**
     * position is the adapter index captured when delete was tapped; the row is removed locally
     * only after the server reports success.
     */
    public void deleteEvent(Long id, int position) {
        showProgressDialog();
        ReserveEventRequest.getInstance().deleteReserveEvent(aty, id, clubDictType, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                mAdapter.getData().remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stays false in this screen and is passed straight to listReserveEvent.
     */
    boolean isOnlyMine = false;

    /**
     * Replaces the adapter's data with the server list for clubDictType; called on resume, on
     * pull-to-refresh and after a reset.
     */
    public void getList() {
        ReserveEventRequest.getInstance().listReserveEvent(aty, clubDictType, isOnlyMine, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish stops the spinner and updates the empty layout whether the request
                // succeeded or failed, so a failed load still shows the empty state if the adapter
                // holds no rows.
                if (srfList != null) {
                    srfList.setRefreshing(false);
                    setNoDataUI(el, mAdapter.getData());
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response body is parsed as a JSON array of CourseReserveEvent.
                datas = JsonUtils.arrayListObject(t, new TypeToken<List<CourseReserveEvent>>() {
                }.getType());
                mAdapter.setNewData(datas);
            }
        });
    }


    @Override
    public void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        // Without extras, clubDictType keeps its TrainingEmoji default.
        if (bundle != null) {
            clubDictType = bundle.getInt("clubDictType");
            datas = bundle.getParcelableArrayList("datas");
        }

        // The adapter starts empty; the first getList call in onResume fills it.
        mAdapter = new TrainingEmojiListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.tv_edit:
                        // Passes the existing item to the add screen for editing; onResume reloads
                        // the list on return.
                        SettingEmojiAddActivity.getNewInstance(aty, mAdapter.getItem(position));
                        break;

                    case R.id.tv_delete:
                        UIHelper.create().getHintDialog(aty, "提示",
                                "确认删除？", new CallBack() {
                                    @Override
                                    public void finish(String str) {
                                        super.finish(str);
                                        // The id is read when the user confirms, using the
                                        // position from the original tap.
                                        deleteEvent(mAdapter.getItem(position).getId(), position);
                                    }
                                });
                        break;

                }
            }
        });


        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvList);
        // Swipe flags are set, but rows are reordered only by dragging the iv_drag handle given
        // below.
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mAdapter.enableDragItem(itemTouchHelper);
        mAdapter.setToggleViewId(R.id.iv_drag);
        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Captured at drag start, before the adapter reorders its rows.
                sourceId = mAdapter.getItem(pos).getId();
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                try {
                    // Example: in a list of four, dropping a row at index 1 sets targetId to the
                    // id now at index 2; dropping it at index 3 leaves no next row, so the lookup
                    // throws and targetId becomes -1.
                    targetId = mAdapter.getItem(pos + 1).getId();
                } catch (Exception e) {
                    targetId = -1L;
                }
                // Sent after every drag, even when the row is dropped back in its own place.
                move();
            }
        });


        srfList.setOnRefreshListener(this);


    }


    @SuppressLint("RestrictedApi")
    @Override
    public void initWidget() {
        super.initWidget();
        tvHint.setVisibility(View.GONE);
        addStr = "添加";
        toolbar.getToolbar().setTitle("完成情况设置");
        toolbar.setBlackTheme();

        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });

        // The menu-item listener does nothing; the reset action is wired to the first item's
        // action view, because clicks on a custom action view do not reach
        // OnMenuItemClickListener.
        toolbar.setMenu(R.menu.reset_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                return false;
            }
        });
        // Requires reset_menu's first item to have an action view, otherwise getActionView returns
        // null here.
        toolbar.getToolbar().getMenu().getItem(0).getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.create().getHintDialog(aty, "提示",
                        "确认恢复默认？", new CallBack() {
                            @Override
                            public void finish(String str) {
                                super.finish(str);
                                reset();
                            }
                        });
            }
        });


        // Read after setTitle so pageTitle matches the title shown.
        pageTitle = toolbar.getToolbar().getTitle().toString();

        tvConfirm.setText(addStr);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }


    public void move() {
        showProgressDialog();
        // On success nothing is reloaded, because the drag has already reordered the adapter's
        // rows.
        ReserveEventRequest.getInstance().moveReserveEvent(aty, sourceId, targetId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onRefresh() {
        getList();
    }

    @Override
    protected void onResume() {
        // Reloading on every resume also covers the first load and any change made in
        // SettingEmojiAddActivity.
        super.onResume();
        getList();
    }

    public void onViewClicked() {
        // The cap is checked against the rows currently loaded: with 10 rows a toast is shown and
        // the add screen is not opened.
        if (mAdapter.getData().size() >= 10) {
            ViewInject.toastError("最多添加10个");
            return;
        }
        SettingEmojiAddActivity.getNewInstance(aty, null);
    }


    public void reset() {
        showProgressDialog();
        // On success the list is fetched again so the defaults appear.
        ReserveEventRequest.getInstance().resetReserveEvent(aty, clubDictType, false, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                getList();
            }
        });
    }

    @Override
    public void setRootView() {
        // Must run before initWidget and initData, which use the toolbar, list, refresh layout and
        // buttons assigned here.
        binding = BaseRefreshRecyclerview5Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        tvConfirm = binding.tvConfirm;
        el = binding.el;
        tvHint = binding.tvHint;
    }
}
