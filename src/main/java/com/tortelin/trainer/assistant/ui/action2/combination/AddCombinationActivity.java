/*
 * Screen for creating or editing an action combination: a name field plus a reorderable list of
 * actions, saved or deleted through ActionRequest. Launch extras carry the combination, the edit
 * flag and the classification id. initData reads these extras, initWidget builds the toolbar menu
 * and the list from the combination, and setRootView binds the views that both of them use.
 * Actions enter the list through SelectedActionEvent, which replaces the whole list, and leave it
 * through each row's delete button. A successful save or delete posts
 * RefreshClassificationListEvent and closes the screen.
 */
package com.tortelin.trainer.assistant.ui.action2.combination;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.action2.combination.AddCombinationActionAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.CourseTemplateAddBinding;
import com.tortelin.trainer.assistant.domain.action.ActionCombination;
import com.tortelin.trainer.assistant.domain.action.ActionCombinationItem;
import com.tortelin.trainer.assistant.events.action.RefreshClassificationListEvent;
import com.tortelin.trainer.assistant.events.train.SelectedActionEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText2;
import com.tortelin.trainer.assistant.http.request.ActionRequest;
import com.tortelin.trainer.assistant.ui.action2.ActionListActivity2;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddCombinationActivity extends BaseActivity {
    private CourseTemplateAddBinding binding;

    CustomToolBar toolbar;
    ClearEditText2 edt;
    View vLine;
    TextView tvFooterHint;
    ConstraintLayout clAdd;
    RecyclerView mRecyclerView;
    AddCombinationActionAdapter mAdapter;
    /**
     * Edited in place; save copies the name, the classification id and the current adapter list
     * into it before sending.
     */
    ActionCombination actionCombination;
    boolean isEdit = false;
    /**
     * Stays -1 until read from the extras, then is attached to the combination on save.
     */
    long classificationId = -1;

    /**
     * These keys must match the ones initData reads back.
     */
    public static void getNewInstance(Activity activity, ActionCombination actionCombination, boolean isEdit, long classificationId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("actionCombination", actionCombination);
        bundle.putBoolean("isEdit", isEdit);
        bundle.putLong("classificationId", classificationId);
        ((BaseActivity) activity).showActivity(activity, AddCombinationActivity.class, bundle);
    }

    /**
     * Builds the footer row that opens the action list; initWidget adds it once the adapter
     * exists, so it sits after the data rows.
     */
    public View addFooterView() {
        View footer = LayoutInflater.from(aty).inflate(R.layout.course_template_add_step, null, false);
        clAdd = footer.findViewById(R.id.cl_add);
        tvFooterHint = footer.findViewById(R.id.tv_hint);
        clAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionListActivity2.getNewInstance(aty, 4, "", "", 0L);
            }
        });
        tvFooterHint.setText("添加动作");
        return footer;
    }

    /**
     * Sends the combination's id to the server. The progress dialog closes in onFinish, and the
     * success steps run only while the activity is not finishing, because the reply can arrive
     * after the user has left.
     */
    public void delete() {
        showProgressDialog();
        ActionRequest.getInstance().deleteCombinationAction(aty, actionCombination.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String tag) {
                super.onSuccess(tag);
                if (aty != null && !aty.isFinishing()) {
                    ViewInject.toast("删除成功");
                    // Lets classification lists reload so the removed combination no longer shows.
                    EventBus.getDefault().post(new RefreshClassificationListEvent());
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        pageTitle = "添加组合动作";
        // Registered here and unregistered in onDestroy; between the two, onEvent can replace the
        // list.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            actionCombination = bundle.getParcelable("actionCombination");
            // A missing combination extra becomes a new empty object, so later field access does
            // not hit null.
            if (actionCombination == null) {
                actionCombination = new ActionCombination();
            }
            isEdit = bundle.getBoolean("isEdit");
            classificationId = bundle.getLong("classificationId");
        }
        // Uses edt, so setRootView must already have bound the views.
        edt.setText(actionCombination.getName());
        edt.setHint("请输入动作组合名称");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle((isEdit ? "编辑" : "添加") + "动作组合");

        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        toolbar.setMenu(R.menu.delete_and_save_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menu) {
                // Save validates first. An empty name shows the field's own hint as the error, and
                // an empty list is rejected, each returning before the combination is changed.
                if (menu.getItemId() == R.id.save) {//保存
                    if (TextUtils.isEmpty(edt.getText().toString())) {
                        ViewInject.toastError(edt.getHint().toString());
                        return false;
                    }
                    if (mAdapter.getData().size() == 0) {
                        ViewInject.toastError("请添加动作");
                        return false;
                    }
                    actionCombination.setName(edt.getText().toString());
                    actionCombination.setClassificationId(classificationId);
                    // The adapter's own list is passed, so the order after any drags is the order
                    // that gets saved.
                    actionCombination.setActions(mAdapter.getData());
                    save();
                } else {                             //删除

                    // Any item other than save is treated as delete and asks for confirmation
                    // first; delete runs only from the dialog callback.
                    UIHelper.create().getHintDialog(aty, "提示", "确认删除？", new CallBack() {
                        @Override
                        public void finish(String str) {
                            super.finish(str);
                            delete();
                        }
                    });
                }
                // False is returned for both items, since the work has already been started above.
                return false;
            }
        });
        // Without an id the first menu item is hidden; delete sends getId(), so it needs an id.
        if (actionCombination.getId() == null) {
            toolbar.getToolbar().getMenu().getItem(0).setVisible(false);
        }
        // The adapter is built on the combination's list, so the first rows come from the launch
        // extra.
        mAdapter = new AddCombinationActionAdapter(actionCombination.getActions());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_delete) {//删除
                    mAdapter.remove(position);
                    mAdapter.notifyDataSetChanged();
                    // Re-checks the divider, which hides it once the last row is removed.
                    isShowLine();
                }
            }
        });
        // Long-pressing a row's rl_item view starts a drag that reorders the adapter data, and
        // save sends that data as it stands.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mAdapter.enableDragItem(itemTouchHelper);
        //设置触发拖拽的view
        mAdapter.setToggleViewId(R.id.rl_item);
        mAdapter.setToggleDragOnLongPress(true);
        mAdapter.addFooterView(addFooterView());
        isShowLine();
    }

    /**
     * The vLine divider is shown only while the list has at least one action. For example,
     * removing the only row leaves size 0 and hides it.
     */
    public void isShowLine() {
        if (mAdapter.getData().size() > 0) {
            vLine.setVisibility(View.VISIBLE);
        } else {
            vLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(SelectedActionEvent event) {
        // Replaces rather than appends: the whole action list is rebuilt from the event's action
        // details and tagged with this combination's id, which may be null, then handed to the
        // adapter.
        actionCombination.setActions(ActionCombinationItem.fromActionDetail(event.getActionDetails(), actionCombination.getId()));
        mAdapter.setNewData(actionCombination.getActions());
        isShowLine();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guarded because the adapter exists only after initWidget has run.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the whole combination. As with delete, the dialog closes in onFinish, and the success
     * steps run only if the activity is not finishing.
     */
    public void save() {
        showProgressDialog();
        ActionRequest.getInstance().saveCombinationAction(aty, actionCombination, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String tag) {
                super.onSuccess(tag);
                if (aty != null && !aty.isFinishing()) {
                    ViewInject.toast("保存成功");
                    EventBus.getDefault().post(new RefreshClassificationListEvent());
                    finish();
                }
            }
        });
    }

    @Override
    public void setRootView() {
        // The views used by initData and initWidget are taken from the binding here.
        binding = CourseTemplateAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        edt = binding.edt;
        vLine = binding.vLine;
        mRecyclerView = binding.rv;
    }
}
