/*
 * Shows the cloud-space recycle bin and lets the user pick files to restore or remove for good,
 * then drops the handled rows locally without reloading. initWidget builds the list, wires the
 * buttons, paints the empty selection state and starts the load, which fills the files list that
 * the adapter also displays. Taps on a row or its check icon flip that file's id in selectedIds,
 * and each change to the set is followed by updateSelectionUi, which pushes the set to the adapter
 * and slides the top edit bar and bottom action bar in or out. Restore and delete each ask for
 * confirmation, send the ids, and on success call removeItemsByIds.
 */
package com.tortelin.trainer.assistant.ui.space;

import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.space.SpaceRecycleBinAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.SpaceRecycleBinBinding;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceFile;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainerSpaceRequest;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 回收站列表
 */
public class SpaceRecycleBinActivity extends BaseActivity {

    /**
     * Shared by the slide-in and slide-out animations of both the top edit bar and the bottom
     * action bar.
     */
    private static final long EDIT_MODE_ANIM_DURATION_MS = 200L;

    private SpaceRecycleBinBinding binding;
    private SpaceRecycleBinAdapter adapter;
    /**
     * Backing list handed to the adapter and later passed back through setNewData, so the screen
     * and the selection logic read the same rows.
     */
    private final List<CloudSpaceFile> files = new ArrayList<>();
    /**
     * Ids of the checked files. Files with a null id can never enter it, and it is emptied on each
     * successful load and each removal, so it only holds ids from the current list.
     */
    private final Set<Long> selectedIds = new HashSet<>();
    /**
     * Last requested state of the bar, not its current look. The guard in the animate methods also
     * checks visibility and alpha, so a show that is still waiting for layout is not skipped.
     */
    private boolean isTopEditVisible = false;
    private boolean isBottomActionVisible = false;

    /**
     * The caller must be a BaseActivity, or the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity activity) {
        ((BaseActivity) activity).showActivity(activity, SpaceRecycleBinActivity.class);
    }

    @Override
    public void setRootView() {
        binding = SpaceRecycleBinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.initStatusBar(aty, R.color.colorWhite, R.color.colorWhite);
        // The list must be built before updateSelectionUi runs, because that method calls into the
        // adapter right away.
        initList();
        initActions();
        // With nothing selected, this hides the edit and action bars before any data arrives.
        updateSelectionUi();
        loadRecycleBin();
    }

    /**
     * 初始化列表
     */
    private void initList() {
        adapter = new SpaceRecycleBinAdapter(files);
        binding.rvRecycleList.setLayoutManager(new LinearLayoutManager(aty));
        binding.rvRecycleList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter field is named explicitly because the listener parameter of
                // the same name hides it.
                CloudSpaceFile item = SpaceRecycleBinActivity.this.adapter.getData().get(position);
                toggleSelection(item);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the check icon toggles selection. Other child views in the row are ignored
                // here.
                if (view.getId() == R.id.iv_check) {
                    CloudSpaceFile item = SpaceRecycleBinActivity.this.adapter.getData().get(position);
                    toggleSelection(item);
                }
            }
        });
    }

    /**
     * 初始化事件
     */
    private void initActions() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvDeleteLog.setOnClickListener(v -> SpaceDeleteLogActivity.getNewInstance(aty));
        binding.ivClose.setOnClickListener(v -> clearSelection());
        binding.llSelectAll.setOnClickListener(v -> toggleSelectAll());
        binding.llRestore.setOnClickListener(v -> handleRestore());
        binding.llDelete.setOnClickListener(v -> handleDelete());
    }

    /**
     * 加载回收站列表
     */
    private void loadRecycleBin() {
        binding.el.setErrorType(EmptyLayout.NETWORK_LOADING);
        TrainerSpaceRequest.getInstance().getRecycleBinFiles(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Chooses between the list and the empty placeholder from whatever files holds
                // once the request ends.
                if (binding != null) {
                    setNoDataUI(binding.el, R.mipmap.ic_space_empty, "暂无文件", "", files);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips touching the views if the screen is already closing when the response
                // arrives.
                if (isFinishing()) {
                    return;
                }
                List<CloudSpaceFile> list = JsonUtils.listObject(t, new TypeToken<List<CloudSpaceFile>>() {
                }.getType());
                // The whole list is replaced rather than appended, so a reload cannot duplicate
                // rows. A null parse result leaves it empty.
                files.clear();
                if (list != null) {
                    files.addAll(list);
                }
                adapter.setNewData(files);
                // Drops any old selection, whose ids may not exist in the new data.
                clearSelection();
            }
        });
    }

    /**
     * 切换选中状态
     */
    private void toggleSelection(CloudSpaceFile item) {
        // Files without an id cannot be selected, so selectAll and isAllSelected skip them too.
        if (item == null || item.getId() == null) {
            return;
        }
        if (selectedIds.contains(item.getId())) {
            selectedIds.remove(item.getId());
        } else {
            selectedIds.add(item.getId());
        }
        updateSelectionUi();
    }

    /**
     * 切换全选
     */
    private void toggleSelectAll() {
        if (files.isEmpty()) {
            return;
        }
        // Works as a toggle. With all rows checked it clears the selection, otherwise it checks
        // every row.
        if (isAllSelected()) {
            clearSelection();
        } else {
            selectAll();
        }
    }

    /**
     * 全选
     */
    private void selectAll() {
        // The set is rebuilt from scratch, so ids left over from earlier picks are dropped. If one
        // of three files has a null id, only two ids are added, isAllSelected stays false, and the
        // label still reads select all.
        selectedIds.clear();
        for (CloudSpaceFile file : files) {
            if (file == null || file.getId() == null) {
                continue;
            }
            selectedIds.add(file.getId());
        }
        updateSelectionUi();
    }

    /**
     * 清空选中
     */
    private void clearSelection() {
        // The UI refresh below still runs on an empty set, which is how loadRecycleBin resets the
        // bars after a reload.
        if (!selectedIds.isEmpty()) {
            selectedIds.clear();
        }
        updateSelectionUi();
    }

    /**
     * 处理恢复
     */
    private void handleRestore() {
        if (selectedIds.isEmpty()) {
            ViewInject.toastError("请选择文件");
            return;
        }
        // The ids are copied before the dialog opens, so confirming restores the selection as it
        // was when the button was pressed.
        final List<Long> ids = collectSelectedIds();
        if (ids.isEmpty()) {
            ViewInject.toastError("请选择文件");
            return;
        }
        // The count shown is that of the copied ids.
        String content = "确定恢复选中的 " + ids.size() + " 个文件吗？";
        UIHelper.create().getHintDialog(aty, "恢复提示", content, "确定", "取消", new CallBack() {
            @Override
            public void finish(String str) {
                super.finish(str);
                performRestoreSelected(ids);
            }
        });
    }

    /**
     * 处理删除
     */
    private void handleDelete() {
        if (selectedIds.isEmpty()) {
            ViewInject.toastError("请选择文件");
            return;
        }
        // The count here comes from the set itself. Unlike restore, the ids are not collected
        // until the user confirms.
        String content = "确定删除选中的 " + selectedIds.size() + " 个文件吗？删除后将无法恢复。";
        UIHelper.create().getHintDialog(aty, "删除提示", content, "确定", new CallBack() {
            @Override
            public void finish(String str) {
                deleteSelectedItems();
            }
        });
    }

    /**
     * 执行恢复
     */
    private void performRestoreSelected(final List<Long> ids) {
        // The progress dialog is closed in onFinish, so it goes away whether the request succeeds
        // or not.
        showProgressDialog();
        TrainerSpaceRequest.getInstance().restore(aty, ids, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                ViewInject.toast("恢复成功");
                // Restored files leave the bin, so they are removed locally the same way as
                // deleted ones.
                removeItemsByIds(ids);
            }
        });
    }

    /**
     * 执行删除
     */
    private void deleteSelectedItems() {
        // The ids are read only now, after confirmation, from the current selection.
        final List<Long> ids = collectSelectedIds();
        if (ids.isEmpty()) {
            ViewInject.toastError("请选择文件");
            return;
        }
        showProgressDialog();
        TrainerSpaceRequest.getInstance().permanentlyRemove(aty, ids, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                ViewInject.toast("删除成功");
                removeItemsByIds(ids);
            }
        });
    }

    /**
     * 移除选中项
     */
    private void removeItemsByIds(List<Long> ids) {
        // Null or empty ids change nothing, and the selection is kept.
        if (ids == null || ids.isEmpty()) {
            return;
        }
        // With no rows left there is nothing to match, but the selection is still cleared and the
        // bars hidden.
        if (files.isEmpty()) {
            clearSelection();
            return;
        }
        boolean removed = false;
        // Walks backwards so that removing index i does not shift rows that are still to be
        // checked. With ids 5, 7, 9 and removal of 7: index 2 stays, index 1 goes, index 0 stays.
        for (int i = files.size() - 1; i >= 0; i--) {
            CloudSpaceFile file = files.get(i);
            if (file != null && file.getId() != null && ids.contains(file.getId())) {
                files.remove(i);
                removed = true;
            }
        }
        // The whole selection is cleared, not just the removed ids, so nothing stays checked after
        // the action.
        selectedIds.clear();
        // setNewData is called only when rows were actually removed. Otherwise a plain refresh
        // redraws the now-unchecked rows.
        if (removed) {
            adapter.setNewData(files);
        } else {
            adapter.notifyDataSetChanged();
        }
        updateSelectionUi();
        if (binding != null) {
            setNoDataUI(binding.el, R.mipmap.ic_space_empty, "暂无文件", "", files);
        }
    }

    /**
     * 刷新选择UI
     */
    private void updateSelectionUi() {
        // The adapter gets the live set on each call, then a full refresh redraws every check
        // icon.
        adapter.setSelectedIds(selectedIds);
        adapter.notifyDataSetChanged();
        int count = selectedIds.size();
        boolean showActions = count > 0;
        animateTopEditBar(showActions);
        setBottomActionVisible(showActions, true);
        // The count and select-all labels are only updated while the bars are shown. When hidden,
        // they keep their last text.
        if (showActions) {
            binding.tvSelectedCount.setText("已选择" + count + "项");
            boolean isAllSelected = isAllSelected();
            binding.tvSelectAll.setText(isAllSelected ? "取消全选" : "全选");
            binding.ivSelectAll.setImageResource(isAllSelected ? R.mipmap.ic_check_true_5 : R.mipmap.ic_check_false_5);
        }
    }

    /**
     * 顶部编辑栏显隐动画
     */
    private void animateTopEditBar(final boolean show) {
        if (binding == null || binding.clTopEdit == null) {
            return;
        }
        // The normal header swaps at once. Only the edit bar is animated.
        binding.clTopNormal.setVisibility(show ? View.GONE : View.VISIBLE);
        // Returns early only when the request matches the last one and the bar already sits in its
        // end state: visible with alpha 1 for show, gone with alpha 0 for hide.
        if (show == isTopEditVisible
                && binding.clTopEdit.getVisibility() == (show ? View.VISIBLE : View.GONE)
                && binding.clTopEdit.getAlpha() == (show ? 1f : 0f)) {
            return;
        }
        isTopEditVisible = show;
        final View targetView = binding.clTopEdit;
        // Cancelling first stops a running opposite animation. A cancelled ViewPropertyAnimator
        // does not run its end action, so a pending hide cannot set the bar to GONE after this
        // show starts.
        targetView.animate().cancel();
        if (show) {
            targetView.setVisibility(View.VISIBLE);
            targetView.setAlpha(0f);
            // A bar that has just become visible may not be measured yet. The retry runs after
            // layout, and because alpha is now 0, the guard lets the second call through to
            // animate.
            if (targetView.getHeight() == 0) {
                targetView.post(new Runnable() {
                    @Override
                    public void run() {
                        animateTopEditBar(true);
                    }
                });
                return;
            }
            // Starts one full bar height above its resting place, so the bar slides down into view
            // while fading in.
            targetView.setTranslationY(-targetView.getHeight());
            targetView.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setDuration(EDIT_MODE_ANIM_DURATION_MS)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        } else {
            // With no measured height there is nothing to slide, so the bar is hidden at once and
            // its offsets reset.
            if (targetView.getHeight() == 0) {
                targetView.setVisibility(View.GONE);
                targetView.setTranslationY(0f);
                targetView.setAlpha(1f);
                return;
            }
            targetView.animate()
                    .translationY(-targetView.getHeight())
                    .alpha(0f)
                    .setDuration(EDIT_MODE_ANIM_DURATION_MS)
                    .setInterpolator(new AccelerateInterpolator())
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // Restores translation and alpha after hiding, so the bar is not left
                            // shifted or transparent.
                            targetView.setVisibility(View.GONE);
                            targetView.setTranslationY(0f);
                            targetView.setAlpha(1f);
                        }
                    })
                    .start();
        }
    }

    /**
     * 底部操作栏显隐动画
     */
    private void setBottomActionVisible(final boolean show, boolean animate) {
        // Mirrors animateTopEditBar, but slides from below and takes a flag to skip the animation.
        if (binding == null || binding.llBottomActions == null) {
            return;
        }
        if (show == isBottomActionVisible
                && binding.llBottomActions.getVisibility() == (show ? View.VISIBLE : View.GONE)
                && binding.llBottomActions.getAlpha() == (show ? 1f : 0f)) {
            return;
        }
        isBottomActionVisible = show;
        final View targetView = binding.llBottomActions;
        targetView.animate().cancel();
        // Without animation, the bar jumps straight to its end state with offsets reset.
        if (!animate) {
            targetView.setVisibility(show ? View.VISIBLE : View.GONE);
            targetView.setTranslationY(0f);
            targetView.setAlpha(1f);
        } else if (show) {
            targetView.setVisibility(View.VISIBLE);
            targetView.setAlpha(0f);
            // Same wait-for-layout retry as the top bar. The retry always animates.
            if (targetView.getHeight() == 0) {
                targetView.post(new Runnable() {
                    @Override
                    public void run() {
                        setBottomActionVisible(true, true);
                    }
                });
                return;
            }
            // A positive offset starts the bar one height below its place, so it rises into view.
            targetView.setTranslationY(targetView.getHeight());
            targetView.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setDuration(EDIT_MODE_ANIM_DURATION_MS)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        } else {
            if (targetView.getHeight() == 0) {
                targetView.setVisibility(View.GONE);
                targetView.setTranslationY(0f);
                targetView.setAlpha(1f);
                return;
            }
            // Slides down by its own height while fading, then the end action hides it and resets
            // offsets.
            targetView.animate()
                    .translationY(targetView.getHeight())
                    .alpha(0f)
                    .setDuration(EDIT_MODE_ANIM_DURATION_MS)
                    .setInterpolator(new AccelerateInterpolator())
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            targetView.setVisibility(View.GONE);
                            targetView.setTranslationY(0f);
                            targetView.setAlpha(1f);
                        }
                    })
                    .start();
        }
    }

    /**
     * 是否全选
     */
    private boolean isAllSelected() {
        // An empty list never counts as fully selected. Comparing sizes works because selectedIds
        // only holds ids from the current files.
        return !files.isEmpty() && selectedIds.size() == files.size();
    }

    /**
     * 收集选中ID
     */
    private List<Long> collectSelectedIds() {
        // Returns a new list, so the request callbacks keep a fixed set of ids even if selectedIds
        // changes later. Its order follows the HashSet's iteration.
        List<Long> ids = new ArrayList<>();
        for (Long id : selectedIds) {
            if (id == null) {
                continue;
            }
            ids.add(id);
        }
        return ids;
    }

}
