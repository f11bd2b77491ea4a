/*
 * Runs a keyword search over one trainee's cloud space and lets the user open, select and act in
 * bulk on the matches. initData reads the trainee id, the starting type filter and the tab and
 * directory-search flags from the intent. initWidget then builds the input box, six filter tabs
 * and the list, and last calls applyInitFilterState, which may start the first search.
 * performSearch refills the shared results list, which the adapter shows and every selection
 * helper scans, while selectedIds holds the ids of the checked items. Download, move, rename and
 * delete act on those ids, and the last three refresh by searching again once their server call
 * succeeds.
 */
package com.tortelin.trainer.assistant.ui.space;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.space.SpaceSearchAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.SpaceSearchBinding;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceFile;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceList;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainerSpaceRequest;
import com.tortelin.trainer.assistant.manager.SpaceTransferDownloadManager;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.space.SpaceFileOpenHelper;
import com.tortelin.trainer.assistant.utils.space.SpaceFileSortType;
import com.tortelin.trainer.assistant.utils.space.SpaceFileSortUtils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIStatusBarHelper;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 云存搜索页：根据关键字搜索文件/文件夹，支持点击文件夹进入。
 */
public class SpaceSearchActivity extends BaseActivity {

    /**
     * Extra key for the trainee whose space is searched; handleMove also passes it on to the
     * directory chooser.
     */
    public static final String EXTRA_TRAINEE_ID = "traineeId";

    /**
     * Only initData reads these keys. When a key is absent the filter starts at all types, the
     * tabs stay visible and directory search stays on.
     */
    private static final String EXTRA_INIT_FILE_TYPE = "initFileType";
    private static final String EXTRA_HIDE_FILTER_TAB = "hideFilterTab";
    private static final String EXTRA_WITH_DIRECTORY_SEARCH = "withDirectorySearch";

    /**
     * Type codes sent with the search request. They are not tab indexes, so adding one needs a tab
     * title plus a case in both mapFileType and mapTabPositionByFileType.
     */
    public static final int FILE_TYPE_ALL = -1; // 全部
    public static final int FILE_TYPE_IMAGE = 1; // 图片
    public static final int FILE_TYPE_MEDIA = 100; // 媒体
    public static final int FILE_TYPE_DOCUMENT = 4; // 文档
    public static final int FILE_TYPE_ZIP = 5; // 压缩包
    public static final int FILE_TYPE_DIRECTORY = 101; // 文件夹

    /**
     * Lets onActivityResult tell the directory chooser's result apart from other results.
     */
    private static final int REQUEST_MOVE_DIRECTORY = 2002;

    private SpaceSearchBinding binding;
    private SpaceSearchAdapter mAdapter;
    private long traineeId;
    private final SpaceTransferDownloadManager downloadManager = new SpaceTransferDownloadManager();
    /**
     * Always the same list instance, because the field is final; it is cleared and refilled in
     * place. The adapter is built on it, and the selection, rename-check and id-collecting helpers
     * all walk it.
     */
    private final List<CloudSpaceFile> results = new ArrayList<>();
    /**
     * Holds ids, not list positions. Adding an id twice has no effect, and toggleSelection removes
     * an id that is already present.
     */
    private final Set<Long> selectedIds = new HashSet<>();
    /**
     * Copies of the ids chosen for a move. They are taken when the chooser opens and used when its
     * result arrives, so selection changes made in between do not change what is moved.
     */
    private final List<Long> pendingMoveFileIds = new ArrayList<>();
    private final List<Long> pendingMoveDirectoryIds = new ArrayList<>();

    /**
     * currentKeyword is set only when a request is actually sent, and clearResults resets it to
     * empty. A tab change uses it to decide whether to search again or just empty the list.
     */
    private int currentFileType = FILE_TYPE_ALL;
    private String currentKeyword = "";
    private int initFileType = FILE_TYPE_ALL;
    private boolean hideFilterTab = false;
    /**
     * While true, performSearch never sends an empty keyword to the server.
     */
    private boolean withDirectorySearch = true;

    /**
     * Starts the page with only the trainee id, so every other setting keeps its default. The
     * calling activity must be a BaseActivity, since it is cast to reach showActivity.
     */
    public static void getNewInstance(Activity aty, long traineeId) {
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_TRAINEE_ID, traineeId);
        ((BaseActivity) aty).showActivity(aty, SpaceSearchActivity.class, bundle);
    }

    /**
     * Starts the page with a preset filter. If hideFilterTab is true, applyInitFilterState hides
     * the tabs and searches at once. If withDirectorySearch is also false, that search is sent
     * even when the keyword is empty.
     */
    public static void getNewInstance(Activity aty, long traineeId, int initFileType,
                                      boolean hideFilterTab, boolean withDirectorySearch) {
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_TRAINEE_ID, traineeId);
        bundle.putInt(EXTRA_INIT_FILE_TYPE, initFileType);
        bundle.putBoolean(EXTRA_HIDE_FILTER_TAB, hideFilterTab);
        bundle.putBoolean(EXTRA_WITH_DIRECTORY_SEARCH, withDirectorySearch);
        ((BaseActivity) aty).showActivity(aty, SpaceSearchActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        QMUIStatusBarHelper.setWhiteTheme(aty);

        // With no extras, every field keeps its default, so traineeId stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong(EXTRA_TRAINEE_ID);
            initFileType = bundle.getInt(EXTRA_INIT_FILE_TYPE, FILE_TYPE_ALL);
            hideFilterTab = bundle.getBoolean(EXTRA_HIDE_FILTER_TAB, false);
            // containsKey is needed here because the field defaults to true. The other reads pass
            // their defaults straight to the getters.
            if (bundle.containsKey(EXTRA_WITH_DIRECTORY_SEARCH)) {
                withDirectorySearch = bundle.getBoolean(EXTRA_WITH_DIRECTORY_SEARCH);
            }
        }
    }

    @Override
    public void setRootView() {
        binding = SpaceSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initWidget() {
        super.initWidget();

        setupSearchInput();
        setupTabs();

        // The adapter is created over results, the same list that performSearch later refills.
        mAdapter = new SpaceSearchAdapter(results);
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(aty));
        binding.rvSearch.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row that isDirectory accepts opens in the single-directory page by its id. Any
                // other row is handed to SpaceFileOpenHelper together with the clicked view.
                CloudSpaceFile item = mAdapter.getData().get(position);
                if (item == null) {
                    return;
                }
                if (isDirectory(item)) {
                    openDirectory(item.getId());
                } else {
                    openFile(item, view);
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CloudSpaceFile item = mAdapter.getData().get(position);
                if (item == null) {
                    return;
                }
                // The check icon toggles only this item's id. The source row opens the directory
                // that holds the item.
                if (view.getId() == R.id.iv_check) {
                    toggleSelection(item);
                } else if (view.getId() == R.id.ll_source) {
                    openSourcePath(item);
                }
            }
        });

        // Shows the empty search picture with blank texts before any search has run.
        setNoDataUI(binding.el, R.mipmap.ic_sapce_empty_search, "", "", results);

        // 初始化选择模式相关 UI
        updateSelectionUi();

        // Passing a null keyword hides the result-count line until the first search succeeds.
        updateResultText(null, 0);

        binding.tvCancel.setOnClickListener(v -> finish());
        binding.llSelectAll.setOnClickListener(v -> toggleSelectAll());
        binding.llActionDownload.setOnClickListener(v -> handleDownload());
        binding.llActionMove.setOnClickListener(v -> handleMove());
        binding.llActionRename.setOnClickListener(v -> handleRename());
        binding.llActionDelete.setOnClickListener(v -> handleDelete());

        // Must run last, because selecting a tab can call clearResults or performSearch, and both
        // use mAdapter and the views set up above.
        applyInitFilterState();
    }

    private void setupSearchInput() {
        binding.edtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the down event, so one Enter press sends one search. It passes true
                // so that an empty keyword shows a toast instead of silently clearing the list.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    performSearch(true);
                    KeyboardUtils.hideSoftInput(v);
                    return true;
                }
                return false;
            }
        });
    }

    private void setupTabs() {
        // 禁用默认下划线指示器，选中状态由自定义 View 表示
        binding.tlSearchType.setSelectedTabIndicatorHeight(0);

        // The order of these titles fixes tab positions 0 to 5, and both mapping switches rely on
        // that order.
        String[] titles = {"全部", "图片", "媒体", "文档", "压缩包", "文件夹"};

        for (int i = 0; i < titles.length; i++) {
            View customView = View.inflate(aty, R.layout.space_search_tab_item_fixed, null);
            TextView label = customView.findViewById(R.id.tv_tab);
            label.setText(titles[i]);

            TabLayout.Tab tab = binding.tlSearchType.newTab().setCustomView(customView);
            // Tab 0 is added as selected before the listener is attached, so no callback fires
            // during setup. Its custom view is therefore marked selected by hand just below.
            binding.tlSearchType.addTab(tab, i == 0);

            // 初始选中状态同步
            if (i == 0 && tab.getCustomView() != null) {
                tab.getCustomView().setSelected(true);
            }
        }

        binding.tlSearchType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabSelectedState(tab, true);
                // Searches again with the text now in the input box, but only if a keyword was
                // sent before. Otherwise the list is just emptied.
                currentFileType = mapFileType(tab.getPosition());
                if (!TextUtils.isEmpty(currentKeyword)) {
                    performSearch(false);
                } else {
                    clearResults();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabSelectedState(tab, false);
            }

            // Left empty, so tapping the tab that is already active does not refresh the results.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void updateTabSelectedState(TabLayout.Tab tab, boolean selected) {
        if (tab == null) return;
        View customView = tab.getCustomView();
        if (customView != null) {
            customView.setSelected(selected);
        }
    }

    /**
     * Maps a tab index to a type code. For example, position 2 gives 100 (media). Any index
     * outside 1 to 5 gives FILE_TYPE_ALL.
     */
    private int mapFileType(int tabPosition) {
        switch (tabPosition) {
            case 1:
                return FILE_TYPE_IMAGE;
            case 2:
                return FILE_TYPE_MEDIA;
            case 3:
                return FILE_TYPE_DOCUMENT;
            case 4:
                return FILE_TYPE_ZIP;
            case 5:
                return FILE_TYPE_DIRECTORY;
            default:
                return FILE_TYPE_ALL;
        }
    }

    /**
     * The reverse of mapFileType. Any code it does not know, including FILE_TYPE_ALL, maps to tab
     * 0.
     */
    private int mapTabPositionByFileType(int fileType) {
        switch (fileType) {
            case FILE_TYPE_IMAGE:
                return 1;
            case FILE_TYPE_MEDIA:
                return 2;
            case FILE_TYPE_DOCUMENT:
                return 3;
            case FILE_TYPE_ZIP:
                return 4;
            case FILE_TYPE_DIRECTORY:
                return 5;
            case FILE_TYPE_ALL:
            default:
                return 0;
        }
    }

    /**
     * With the default filter, tab 0 is already selected, so select() counts as a reselect and
     * currentFileType stays FILE_TYPE_ALL. With FILE_TYPE_ZIP, tab 4 is selected instead:
     * onTabSelected sets currentFileType to 5 and, since no keyword has been sent yet, clears the
     * list.
     */
    private void applyInitFilterState() {
        int tabPosition = mapTabPositionByFileType(initFileType);
        TabLayout.Tab targetTab = binding.tlSearchType.getTabAt(tabPosition);
        if (targetTab != null) {
            targetTab.select();
        } else {
            // Reached only when no tab exists at the mapped position. The code is then stored
            // without any tab being highlighted.
            currentFileType = initFileType;
        }

        // With the tabs hidden, the search uses whatever is in the input box. If directory search
        // is on and the box is empty, this only clears the list.
        if (hideFilterTab) {
            binding.tlSearchType.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(binding.edtSearch);
            performSearch(false);
        }
    }

    /**
     * An item counts as a directory exactly when its parent id is set. Files have no parent id and
     * are placed through getDirectoryId instead, as getContainerId shows.
     */
    private boolean isDirectory(CloudSpaceFile file) {
        return file != null && file.getParentId() != null;
    }

    private void performSearch(boolean notifyWhenEmpty) {
        // The text is trimmed first, so input made only of spaces counts as empty.
        String keyword = binding.edtSearch.getText() == null ? "" : binding.edtSearch.getText().toString().trim();
        // When this clears the list, it also resets currentKeyword, so later tab changes will not
        // search until a keyword is sent.
        if (withDirectorySearch && TextUtils.isEmpty(keyword)) {
            if (notifyWhenEmpty) {
                ViewInject.toastError("请输入关键词");
            }
            clearResults();
            return;
        }

        // Recorded before the request is sent, so a tab change will search again even if this
        // request fails.
        currentKeyword = keyword;
        // Shows the loading state; onFinish replaces it through setNoDataUI.
        binding.el.setErrorType(EmptyLayout.NETWORK_LOADING);

        TrainerSpaceRequest.getInstance().search(aty, traineeId, keyword, currentFileType, withDirectorySearch, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Each callback returns early when binding is null, so late responses touch no
                // views.
                if (binding == null) {
                    return;
                }
                setNoDataUI(binding.el, R.mipmap.ic_sapce_empty_search, "未找到满足条件的文件", "换个关键词试试～", results);
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (binding == null) {
                    return;
                }
                // If parsing yields null, null is passed for both lists. results is cleared before
                // the sorted display list, newest first, is added.
                CloudSpaceList data = JsonUtils.object(json, CloudSpaceList.class);
                results.clear();
                List<CloudSpaceFile> displayList = SpaceFileSortUtils.buildDisplayList(
                        data == null ? null : data.getDirectories(),
                        data == null ? null : data.getFiles(),
                        SpaceFileSortType.TIME_DESC);
                results.addAll(displayList);
                mAdapter.setNewData(results);
                // Gives the adapter the keyword it now has to show.
                mAdapter.setKeyword(currentKeyword);
                mAdapter.setNewData(results);
                // The old selection is dropped because its ids may not be in the new results.
                clearSelection();
                updateResultText(currentKeyword, results.size());
            }
        });
    }

    /**
     * Resetting currentKeyword means the next tab change only clears the list and does not start a
     * search.
     */
    private void clearResults() {
        currentKeyword = "";
        results.clear();
        mAdapter.setNewData(results);
        clearSelection();
        updateResultText(null, 0);
        setNoDataUI(binding.el, R.mipmap.ic_sapce_empty_search, "未找到满足条件的文件", "换个关键词试试～", results);
    }

    /**
     * For example, keyword "plan" and size 3 give "共找到 3 个与“plan”相关的内容", with only the keyword
     * drawn in blue. An empty or null keyword hides the line.
     */
    private void updateResultText(String keyword, int size) {
        if (binding == null) return;
        if (TextUtils.isEmpty(keyword)) {
            binding.tvResult.setVisibility(View.GONE);
        } else {
            binding.tvResult.setVisibility(View.VISIBLE);
            SpanUtils spanUtils = new SpanUtils();
            Spanned span = spanUtils.append("共找到 " + size + " 个与“")
                    .append(keyword)
                    .setForegroundColor(getResources().getColor(R.color.colorBlue23))
                    .append("”相关的内容")
                    .create();
            binding.tvResult.setText(span);
        }
    }

    /**
     * A null id becomes -1 before the single-directory page is opened.
     */
    private void openDirectory(Long directoryId) {
        long dirId = directoryId == null ? -1L : directoryId;
        SpaceFileSingleActivity.getNewInstance(aty, traineeId, dirId);
    }

    private void openFile(CloudSpaceFile file, View view) {
        SpaceFileOpenHelper.openFile(aty, file, view, traineeId);
    }

    /**
     * For a directory, opens its parent. For a file, opens the directory that holds it. A missing
     * id becomes -1.
     */
    private void openSourcePath(CloudSpaceFile file) {
        if (file == null) {
            return;
        }
        Long targetDirectoryId;
        if (isDirectory(file)) {
            targetDirectoryId = file.getParentId();
        } else {
            targetDirectoryId = file.getDirectoryId();
        }
        openDirectory(targetDirectoryId == null ? -1L : targetDirectoryId);
    }

    /**
     * Returns the id of the directory holding the item, using the same directory-or-file rule as
     * openSourcePath.
     */
    private Long getContainerId(CloudSpaceFile item) {
        if (item == null) {
            return null;
        }
        return isDirectory(item) ? item.getParentId() : item.getDirectoryId();
    }

    /**
     * Checks only the results loaded on this page, not the server. The item being renamed is
     * skipped by its id. The match is exact and case-sensitive, and an empty target is never a
     * duplicate.
     */
    private boolean isDuplicateName(String target, CloudSpaceFile current) {
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        Long currentContainerId = getContainerId(current);
        for (CloudSpaceFile item : results) {
            if (item == null || item.getId() == null) {
                continue;
            }
            if (current != null && item.getId().equals(current.getId())) {
                continue;
            }
            Long containerId = getContainerId(item);
            // When the renamed item's container is null, every result is compared. Otherwise only
            // results in the same container are. For example, renaming to "b.txt" in directory 7
            // fails only if another result in directory 7 is named "b.txt".
            if (currentContainerId != null && !currentContainerId.equals(containerId)) {
                continue;
            }
            String name = getDisplayName(item);
            if (target.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Never returns null. If the name is empty but a URL exists, the name is taken from the URL;
     * otherwise the result is an empty string.
     */
    private String getDisplayName(CloudSpaceFile item) {
        if (item == null) {
            return "";
        }
        String name = item.getName();
        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(item.getUrl())) {
            name = Utils.getFileNameByUrl(item.getUrl());
        }
        return name == null ? "" : name;
    }

    /**
     * Does nothing while nothing is selected. The select-all row is hidden then anyway, so a first
     * check mark has to come from a row.
     */
    private void toggleSelectAll() {
        if (selectedIds.isEmpty()) {
            return;
        }
        if (isAllSelected()) {
            clearSelection();
        } else {
            selectAll();
        }
    }

    /**
     * Rebuilds the set from results, skipping rows without an id, so ids that are no longer listed
     * are dropped.
     */
    private void selectAll() {
        selectedIds.clear();
        for (CloudSpaceFile item : results) {
            if (item != null && item.getId() != null) {
                selectedIds.add(item.getId());
            }
        }
        updateSelectionUi();
    }

    private boolean isAllSelected() {
        // Compares counts only. An empty result list never counts as all selected.
        return !results.isEmpty() && selectedIds.size() == results.size();
    }

    private void toggleSelection(CloudSpaceFile item) {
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

    private void clearSelection() {
        if (selectedIds.isEmpty()) {
            updateSelectionUi();
            return;
        }
        selectedIds.clear();
        updateSelectionUi();
    }

    /**
     * Pushes the set to the adapter and redraws the whole list. The bottom bar, its divider and
     * the select-all row appear only while something is selected.
     */
    private void updateSelectionUi() {
        mAdapter.setSelectedIds(selectedIds);
        mAdapter.notifyDataSetChanged();
        int count = selectedIds.size();
        boolean hasSelection = count > 0;
        binding.clBottomAction.setVisibility(hasSelection ? View.VISIBLE : View.GONE);
        binding.vBottomDivider.setVisibility(hasSelection ? View.VISIBLE : View.GONE);
        binding.llSelectAll.setVisibility(hasSelection ? View.VISIBLE : View.GONE);
        // All counts as selected when the counts match. For example, 3 checked out of 3 results
        // shows the deselect-all text and the checked icon.
        boolean all = hasSelection && count == results.size();
        binding.tvSelectAll.setText(all ? "取消全选" : "全选");
        binding.ivSelectAll.setImageResource(all ? R.mipmap.ic_check_true : R.mipmap.ic_check_false_5);

        // Download is disabled as soon as any directory is selected, and rename works only with
        // exactly one item. Move and delete accept any non-empty selection.
        boolean hasDirectorySelected = hasSelectedDirectory();
        setActionEnabled(binding.llActionDownload, hasSelection && !hasDirectorySelected);
        setActionEnabled(binding.llActionMove, hasSelection);
        setActionEnabled(binding.llActionRename, count == 1);
        setActionEnabled(binding.llActionDelete, hasSelection);
    }

    /**
     * A disabled action is drawn at half opacity as well as being turned off.
     */
    private void setActionEnabled(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * Walks results rather than the set, because the set holds ids and only a row's parent id
     * tells whether it is a directory.
     */
    private boolean hasSelectedDirectory() {
        if (selectedIds.isEmpty()) {
            return false;
        }
        for (CloudSpaceFile item : results) {
            if (item == null || item.getId() == null) {
                continue;
            }
            if (selectedIds.contains(item.getId()) && isDirectory(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns without action while the button is disabled. Otherwise each selected file, never a
     * directory, is queued on its own, and a single toast confirms them all.
     */
    private void handleDownload() {
        if (!binding.llActionDownload.isEnabled()) {
            return;
        }
        List<CloudSpaceFile> files = getSelectedFiles(false);
        if (files.isEmpty()) {
            ViewInject.toastError("请选择文件");
            return;
        }
        for (CloudSpaceFile file : files) {
            downloadManager.enqueueDownload(aty, file, traineeId);
        }
        ViewInject.toast("已加入传输列表");
    }

    private void handleMove() {
        if (!binding.llActionMove.isEnabled()) {
            return;
        }
        // Splits the selection into file ids and directory ids in results order. Both lists are
        // sent to the chooser and also kept for executeMove.
        List<Long> fileIds = collectSelectedFileIds();
        List<Long> directoryIds = collectSelectedDirectoryIds();
        if (fileIds.isEmpty() && directoryIds.isEmpty()) {
            ViewInject.toastError("请选择文件");
            return;
        }
        pendingMoveFileIds.clear();
        pendingMoveFileIds.addAll(fileIds);
        pendingMoveDirectoryIds.clear();
        pendingMoveDirectoryIds.addAll(directoryIds);

        Intent intent = new Intent(aty, ChooseDirectoryActivity.class);
        // The chooser gets new ArrayList copies, and -1 as fromDirectoryId, because search results
        // have no single source directory.
        intent.putExtra("mode", 1);
        intent.putExtra("fromDirectoryId", -1);
        intent.putExtra(EXTRA_TRAINEE_ID, traineeId);
        intent.putExtra("selectedFileIds", new ArrayList<>(fileIds));
        intent.putExtra("selectedDirectoryIds", new ArrayList<>(directoryIds));
        startActivityForResult(intent, REQUEST_MOVE_DIRECTORY);
    }

    private void handleRename() {
        if (!binding.llActionRename.isEnabled()) {
            return;
        }
        CloudSpaceFile item = getSingleSelectedItem();
        if (item == null) {
            ViewInject.toastError("请选择单个文件");
            return;
        }
        // The dialog opens with the current display name. An item without one cannot be renamed.
        String originName = getDisplayName(item);
        if (TextUtils.isEmpty(originName)) {
            ViewInject.toastError("文件名为空");
            return;
        }
        Dialog dialog = UIHelper.create().getInputDialog(aty, "重命名", originName, "", 50, new CallBack() {
            @Override
            public void finish(String data) {
                String newName = data == null ? "" : data.trim();
                if (TextUtils.isEmpty(newName)) {
                    ViewInject.toastError("请输入名称");
                    return;
                }
                // An unchanged name closes the dialog without sending a request.
                if (originName.equals(newName)) {
                    return;
                }
                if (isDuplicateName(newName, item)) {
                    ViewInject.toastError("文件名已存在，请修改");
                    return;
                }
                renameItem(item, newName);
            }
        });
        // Selects the name without its extension. "plan.final.pdf" has its last dot at index 10,
        // so only "plan.final" is selected. A name such as ".env" has its dot at index 0, so the
        // whole name is selected.
        if (dialog != null) {
            View edtView = dialog.findViewById(R.id.edt_content);
            if (edtView instanceof EditText) {
                EditText editText = (EditText) edtView;
                int length = originName.length();
                int dotIndex = originName.lastIndexOf('.');
                // 默认只选中扩展名之前的部分
                int end = (dotIndex > 0 && dotIndex < originName.length()) ? dotIndex : length;
                editText.setSelection(0, Math.min(end, originName.length()));
            }
        }
    }

    /**
     * The same rename call by id is used for files and directories. The progress dialog closes in
     * onFinish. On success the selection is cleared and the search runs again with the current
     * input.
     */
    private void renameItem(CloudSpaceFile item, String newName) {
        showProgressDialog();
        TrainerSpaceRequest.getInstance().renameFile(aty, item.getId(), newName, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                clearSelection();
                performSearch(false);
            }
        });
    }

    /**
     * The count in the message is the total of selected ids, including directories.
     */
    private void handleDelete() {
        if (selectedIds.isEmpty()) {
            ViewInject.toastError("请选择文件");
            return;
        }
        String content = "确定删除选中的 " + selectedIds.size() + " 个文件吗？删除后将无法恢复。";
        UIHelper.create().getHintDialog(aty, "提示", content, "确定", "取消", new CallBack() {
            @Override
            public void finish(String data) {
                // Runs only when the user confirms. The ids are collected at that moment, not when
                // the dialog opened.
                deleteSelectedItems();
            }
        });
    }

    /**
     * Sends file ids and directory ids as separate lists in one request, then refreshes through
     * performSearch once it succeeds.
     */
    private void deleteSelectedItems() {
        List<Long> fileIds = collectSelectedFileIds();
        List<Long> directoryIds = collectSelectedDirectoryIds();
        showProgressDialog();
        TrainerSpaceRequest.getInstance().remove(aty, traineeId, fileIds, directoryIds, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                clearSelection();
                performSearch(false);
            }
        });
    }

    /**
     * Keeps results order and returns only ids that are both selected and listed. With
     * includeDirectory false, directories are skipped.
     */
    private List<CloudSpaceFile> getSelectedFiles(boolean includeDirectory) {
        List<CloudSpaceFile> files = new ArrayList<>();
        for (CloudSpaceFile item : results) {
            if (item == null || item.getId() == null) {
                continue;
            }
            if (!selectedIds.contains(item.getId())) {
                continue;
            }
            if (!includeDirectory && isDirectory(item)) {
                continue;
            }
            files.add(item);
        }
        return files;
    }

    /**
     * Together with collectSelectedDirectoryIds, splits the listed selection into two lists with
     * no overlap, using the isDirectory rule.
     */
    private List<Long> collectSelectedFileIds() {
        List<Long> ids = new ArrayList<>();
        for (CloudSpaceFile item : results) {
            if (item == null || item.getId() == null) {
                continue;
            }
            if (selectedIds.contains(item.getId()) && !isDirectory(item)) {
                ids.add(item.getId());
            }
        }
        return ids;
    }

    private List<Long> collectSelectedDirectoryIds() {
        List<Long> ids = new ArrayList<>();
        for (CloudSpaceFile item : results) {
            if (item == null || item.getId() == null) {
                continue;
            }
            if (selectedIds.contains(item.getId()) && isDirectory(item)) {
                ids.add(item.getId());
            }
        }
        return ids;
    }

    /**
     * Returns null unless exactly one id is selected and that id is still present in results.
     */
    private CloudSpaceFile getSingleSelectedItem() {
        if (selectedIds.size() != 1) {
            return null;
        }
        Long id = selectedIds.iterator().next();
        for (CloudSpaceFile item : results) {
            if (item != null && id.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the chooser's OK result with data attached. A missing targetDirectoryId
        // reads as -1, which means no target was chosen, so nothing is moved.
        if (requestCode == REQUEST_MOVE_DIRECTORY && resultCode == RESULT_OK && data != null) {
            long targetDirId = data.getLongExtra("targetDirectoryId", -1L);
            if (targetDirId == -1L) {
                return;
            }
            executeMove(targetDirId);
        }
    }

    /**
     * Sends the snapshot taken in handleMove; an empty directory list is sent as null. The pending
     * lists are cleared only on success, and the next handleMove overwrites them anyway.
     */
    private void executeMove(long targetDirId) {
        if (pendingMoveFileIds.isEmpty() && pendingMoveDirectoryIds.isEmpty()) {
            return;
        }
        showProgressDialog();
        TrainerSpaceRequest.getInstance().moveTo(aty, traineeId, targetDirId, pendingMoveFileIds,
                pendingMoveDirectoryIds.isEmpty() ? null : pendingMoveDirectoryIds,
                new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        clearSelection();
                        pendingMoveFileIds.clear();
                        pendingMoveDirectoryIds.clear();
                        performSearch(false);
                    }
                });
    }
}
