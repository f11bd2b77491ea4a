/*
 * Shows the signed-in trainer's local upload or download transfer records and lets the user pause,
 * resume, retry or open them, or select several and delete them. loadTransferData is the central
 * refresh path: it reads records from SpaceTransferRecordDao, keeps those of the current tab type
 * and status filter, recounts the filter labels, rebuilds the running/completed sections and
 * re-applies the selection. It runs on resume, every second while resumed, on
 * SpaceTransferRecordChangedEvent, on tab or filter changes and after each action. Selection is
 * stored as record ids in selectedIds, so it survives reloads, and is copied onto the freshly
 * built sections. initTabs reads the tab chosen in initData, so initData must run before
 * initWidget for the requested default tab to apply.
 */
package com.tortelin.trainer.assistant.ui.space;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.space.SpaceTransferFilterAdapter;
import com.tortelin.trainer.assistant.adapter.space.SpaceTransferListAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.SpaceDownloadManageBinding;
import com.tortelin.trainer.assistant.db.dao.SpaceTransferRecordDao;
import com.tortelin.trainer.assistant.domain.space.SpaceTransferRecord;
import com.tortelin.trainer.assistant.domain.space.SpaceTransferSection;
import com.tortelin.trainer.assistant.enums.SpaceTransferStatus;
import com.tortelin.trainer.assistant.events.SpaceTransferRecordChangedEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.http.request.TrainerSpaceRequest;
import com.tortelin.trainer.assistant.manager.SpaceTransferDownloadManager;
import com.tortelin.trainer.assistant.manager.SpaceTransferUploadManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.FileTypeUtils;
import com.tortelin.trainer.assistant.utils.LinearHorizontalSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadManageActivity extends BaseActivity {

    /**
     * Assigned in setRootView; several helpers check it for null before touching views.
     */
    SpaceDownloadManageBinding binding;

    /**
     * Public values callers put under EXTRA_DEFAULT_TAB; any value other than DEFAULT_TAB_DOWNLOAD
     * opens the upload tab.
     */
    public static final int DEFAULT_TAB_UPLOAD = 1;
    public static final int DEFAULT_TAB_DOWNLOAD = 2;

    public static final String EXTRA_DEFAULT_TAB = "default_tab";

    /**
     * Compared with SpaceTransferRecord.getType(); they share the numbers of the DEFAULT_TAB
     * constants, but only initData maps one to the other.
     */
    private static final int TRANSFER_TYPE_UPLOAD = 1;
    private static final int TRANSFER_TYPE_DOWNLOAD = 2;

    /**
     * These indices equal the positions in filterLabels and in the filter adapter, because a
     * filter click stores the clicked position straight into currentFilter, so the two orders must
     * stay the same.
     */
    private static final int FILTER_ALL = 0;
    private static final int FILTER_RUNNING = 1;
    private static final int FILTER_SUCCESS = 2;
    private static final int FILTER_FAILED = 3;

    private int currentTransferType = TRANSFER_TYPE_UPLOAD;
    private int currentFilter = FILTER_ALL;
    /**
     * While true, tab and filter changes are reverted or ignored, and item clicks toggle selection
     * instead of acting.
     */
    private boolean isEditMode = false;

    private SpaceTransferFilterAdapter filterAdapter;
    private SpaceTransferListAdapter transferAdapter;
    /**
     * Working copy of the filter labels that updateFilterLabels rewrites with counts, such as the
     * running label followed by "(3)".
     */
    private final List<String> filterLabels = new ArrayList<>();
    /**
     * Bare label texts without counts, used to refill filterLabels when it has fewer than four
     * entries.
     */
    private final List<String> filterBaseLabels = Arrays.asList("全部", "进行中", "已完成", "失败");
    /**
     * Ids of the selected records; kept across reloads and cut down to the displayed ids by
     * trimSelectionToCurrentRecords.
     */
    private final Set<Long> selectedIds = new HashSet<>();
    /**
     * The same list instance is handed to the list adapter, and loadTransferData clears and
     * refills it in place.
     */
    private final List<SpaceTransferSection> sections = new ArrayList<>();
    /**
     * Records shown after the type and status filters; the basis for select all, the bulk action
     * and deletion.
     */
    private List<SpaceTransferRecord> currentDisplayRecords = new ArrayList<>();
    /**
     * True when tvAllPause means start all rather than pause all; written by updateAllActionButton
     * and read by handleAllAction.
     */
    private boolean isAllActionStartMode = false;
    /**
     * Last requested visibility of the bottom delete bar; checked together with the view's real
     * state to skip repeated animations.
     */
    private boolean isBottomDeleteVisible = false;
    private boolean isTopEditVisible = false;
    /**
     * Duration shared by the top edit bar and bottom delete bar slide animations.
     */
    private static final long EDIT_MODE_ANIM_DURATION_MS = 200L;

    private final SpaceTransferDownloadManager downloadManager = new SpaceTransferDownloadManager();
    private final SpaceTransferUploadManager uploadManager = new SpaceTransferUploadManager();
    private final Handler refreshHandler = new Handler(Looper.getMainLooper());
    /**
     * Polls the database once a second while the screen is resumed, so progress changes appear
     * without an event; it schedules itself again after each run until onPause removes it.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            loadTransferData();
            refreshHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void setRootView() {
        binding = SpaceDownloadManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        // Registers with EventBus here, matched by the unregister in onDestroy.
        super.initData();
        Utils.initStatusBar(aty, R.color.colorBlue27, R.color.colorWhite);
        EventBus.getDefault().register(this);
        // Resets the labels to the four bare names before the filter adapter is built from this
        // list.
        filterLabels.clear();
        filterLabels.addAll(filterBaseLabels);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int defaultTab = bundle.getInt(EXTRA_DEFAULT_TAB, DEFAULT_TAB_UPLOAD);
            // Maps the public tab value to a transfer type; with no extras the field keeps its
            // upload default.
            currentTransferType = (defaultTab == DEFAULT_TAB_DOWNLOAD)
                    ? TRANSFER_TYPE_DOWNLOAD
                    : TRANSFER_TYPE_UPLOAD;
        }
    }

    /**
     * Starts this screen with the chosen default tab; the cast means the caller must be a
     * BaseActivity, otherwise a ClassCastException is thrown.
     */
    public static void getNewInstance(Activity activity, int defaultTab) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_DEFAULT_TAB, defaultTab);
        ((BaseActivity) activity).showActivity(activity, DownloadManageActivity.class, bundle);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initTabs();
        initFilter();
        initList();

        binding.ivBack.setOnClickListener(view -> finish());
        binding.ivClose.setOnClickListener(view -> setEditMode(false));
        binding.llSelectAll.setOnClickListener(view -> toggleSelectAll());
        // Ignored in edit mode as a second guard, on top of setEditMode disabling this view.
        binding.tvAllPause.setOnClickListener(view -> {
            if (isEditMode) {
                return;
            }
            handleAllAction();
        });
        // The bottom bar, its icon and its text all lead to the same delete confirmation.
        binding.llBottomDelete.setOnClickListener(view -> handleDeleteSelected());
        binding.ivDelete.setOnClickListener(view -> handleDeleteSelected());
        binding.tvDelete.setOnClickListener(view -> handleDeleteSelected());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the reload may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpaceTransferRecordChangedEvent event) {
        loadTransferData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads at once, then starts polling; removing pending callbacks first stops a second
        // polling loop if onResume runs again without onPause.
        loadTransferData();
        refreshHandler.removeCallbacks(refreshRunnable);
        refreshHandler.postDelayed(refreshRunnable, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        refreshHandler.removeCallbacks(refreshRunnable);
    }

    private void initTabs() {
        // The standard indicator is hidden; the selected tab is marked through its custom view's
        // selected state instead.
        binding.tlTransferType.setSelectedTabIndicatorHeight(0);
        String[] labels = new String[]{"上传", "下载"};
        int targetIndex = (currentTransferType == TRANSFER_TYPE_DOWNLOAD) ? 1 : 0;
        for (int index = 0; index < labels.length; index++) {
            View tabView = View.inflate(aty, R.layout.space_search_tab_item, null);
            TextView tabText = tabView.findViewById(R.id.tv_tab);
            tabText.setText(labels[index]);
            TabLayout.Tab tab = binding.tlTransferType.newTab().setCustomView(tabView);
            boolean select = (index == targetIndex);
            // Adding the target tab with select set to true picks the start tab before the
            // listener is attached, so the initial selection doesn't trigger a reload here.
            binding.tlTransferType.addTab(tab, select);
            if (select && tab.getCustomView() != null) {
                tab.getCustomView().setSelected(true);
            }
        }
        binding.tlTransferType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs can't change in edit mode; the previous tab is selected again. That select
                // calls this method a second time, but then the tab already matches the target, so
                // resetTabSelection does nothing more.
                if (isEditMode) {
                    resetTabSelection(tab);
                    return;
                }
                // Position 0 is upload and 1 is download, matching the label order in initTabs.
                currentTransferType = (tab.getPosition() == 0) ? TRANSFER_TYPE_UPLOAD : TRANSFER_TYPE_DOWNLOAD;
                loadTransferData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Selects the tab that matches currentTransferType unless it is the tab just passed in, which
     * keeps the revert from calling itself again and again.
     */
    private void resetTabSelection(TabLayout.Tab tab) {
        if (binding == null) {
            return;
        }
        int targetIndex = (currentTransferType == TRANSFER_TYPE_DOWNLOAD) ? 1 : 0;
        TabLayout.Tab targetTab = binding.tlTransferType.getTabAt(targetIndex);
        if (targetTab != null && targetTab != tab) {
            targetTab.select();
        }
    }

    private void initFilter() {
        filterAdapter = new SpaceTransferFilterAdapter(filterLabels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(aty, LinearLayoutManager.HORIZONTAL, false);
        binding.rvFilter.setLayoutManager(layoutManager);
        binding.rvFilter.setAdapter(filterAdapter);
        // Spacing of 8 dp between filter chips, converted to pixels.
        binding.rvFilter.addItemDecoration(new LinearHorizontalSpaceItemDecoration(DensityUtils.dip2px(aty, 8)));
        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isEditMode) {
                    return;
                }
                // The clicked position is used directly as the FILTER_ value, for example position
                // 3 gives FILTER_FAILED.
                currentFilter = position;
                filterAdapter.setSelectedPosition(position);
                loadTransferData();
            }
        });
    }

    private void initList() {
        transferAdapter = new SpaceTransferListAdapter(sections);
        binding.rvTransfer.setLayoutManager(new LinearLayoutManager(aty));
        binding.rvTransfer.setAdapter(transferAdapter);
        transferAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows are skipped; data rows open their target only when the transfer
                // succeeded and the screen isn't in edit mode.
                SpaceTransferSection section = transferAdapter.getData().get(position);
                if (section == null || section.isHeader) {
                    return;
                }
                if (isEditMode) {
                    toggleSelect(section);
                    return;
                }
                SpaceTransferRecord record = section.t;
                if (record == null) {
                    return;
                }
                if (SpaceTransferStatus.valueOf(record.getStatus()) != SpaceTransferStatus.SUCCESS) {
                    return;
                }
                // A finished upload opens its folder in the space screen; a finished download
                // opens the local folder that holds the file.
                if (record.getType() == TRANSFER_TYPE_UPLOAD) {
                    openUploadTarget(record);
                } else {
                    openDownloadFolder(record);
                }
            }
        });
        transferAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press on a data row selects it and enters edit mode; returning true
                // consumes the gesture, and false lets it pass when already editing or on a
                // header.
                SpaceTransferSection section = transferAdapter.getData().get(position);
                return enterEditModeForSection(section);
            }
        });
        transferAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                SpaceTransferSection section = transferAdapter.getData().get(position);
                return enterEditModeForSection(section);
            }
        });
        transferAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SpaceTransferSection section = transferAdapter.getData().get(position);
                if (section == null || section.isHeader) {
                    return;
                }
                SpaceTransferRecord record = section.t;
                if (record == null) {
                    return;
                }
                // In edit mode a tap on any child view toggles the row's selection, so the checks
                // for iv_select below are reached only outside edit mode.
                if (isEditMode) {
                    toggleSelect(section);
                    return;
                }
                if (view.getId() == R.id.iv_select) {
                    if (!isEditMode) {
                        return;
                    }
                    toggleSelect(section);
                    return;
                }
                if (isEditMode) {
                    return;
                }
                // The action icon runs the pause, resume, retry or open step for the record's
                // current status; the icon and name open the local file once the transfer has
                // succeeded.
                if (view.getId() == R.id.iv_action) {
                    handleAction(record);
                } else if (view.getId() == R.id.fl_icon || view.getId() == R.id.tv_name) {
                    openLocalFileIfCompleted(record);
                }
            }
        });
    }

    /**
     * Example: 5 download records on the download tab, 3 running and 2 succeeded, with
     * FILTER_SUCCESS: filterSourceRecords holds 5, so labels count 5/3/2/0, displayRecords holds
     * 2, and the sections are one completed header plus 2 rows.
     */
    private void loadTransferData() {
        // Records are scoped to the current trainer id and club id; the user info chain is read
        // without null checks.
        List<SpaceTransferRecord> rows = SpaceTransferRecordDao.getInstance()
                .queryAll(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),
                        UserInfoManager.getInstance().getClubId());
        List<SpaceTransferRecord> displayRecords = new ArrayList<>();
        List<SpaceTransferRecord> filterSourceRecords = new ArrayList<>();
        if (rows != null) {
            for (SpaceTransferRecord record : rows) {
                if (record == null) {
                    continue;
                }
                // Records of the other transfer type are dropped before counting, so the label
                // counts cover only the current tab but ignore the status filter.
                if (record.getType() != currentTransferType) {
                    continue;
                }
                filterSourceRecords.add(record);
                if (!matchFilter(record)) {
                    continue;
                }
                displayRecords.add(record);
            }
        }
        updateFilterLabels(filterSourceRecords);
        currentDisplayRecords = new ArrayList<>(displayRecords);
        // Order matters: stale ids are trimmed against the new display list first, then new
        // sections are built, then selection flags are copied onto them, because buildSections
        // creates sections that start unselected.
        trimSelectionToCurrentRecords();
        sections.clear();
        sections.addAll(buildSections(displayRecords));
        syncSelectionToSections();
        transferAdapter.setNewData(sections);
        boolean hasData = !displayRecords.isEmpty();
        // The list and the bulk action header are hidden together when nothing matches.
        binding.rvTransfer.setVisibility(hasData ? View.VISIBLE : View.GONE);
        binding.llAllHeader.setVisibility(hasData ? View.VISIBLE : View.GONE);
        setNoDataUI(binding.el, R.mipmap.ic_space_empty, "暂无传输记录", "", displayRecords);
        // Passing null for an empty list hides the bulk action button.
        updateAllActionButton(hasData ? currentDisplayRecords : null);
        updateSelectionUi();
        KJLoger.debug("SpaceTransfer loadTransferData type=" + currentTransferType
                + " filter=" + currentFilter
                + " totalRecords=" + (rows == null ? 0 : rows.size())
                + " filtered=" + displayRecords.size()
                + " sections=" + sections.size());
    }

    /**
     * FILTER_RUNNING accepts any status that is neither SUCCESS nor FAILED, so pending and paused
     * records count as running.
     */
    private boolean matchFilter(SpaceTransferRecord record) {
        SpaceTransferStatus status = SpaceTransferStatus.valueOf(record.getStatus());
        switch (currentFilter) {
            case FILTER_RUNNING:
                return status != SpaceTransferStatus.SUCCESS && status != SpaceTransferStatus.FAILED;
            case FILTER_SUCCESS:
                return status == SpaceTransferStatus.SUCCESS;
            case FILTER_FAILED:
                return status == SpaceTransferStatus.FAILED;
            default:
                return true;
        }
    }

    /**
     * Counts use the same split as matchFilter: SUCCESS is completed, FAILED is failed, and any
     * other status is running; the total counts non-null records.
     */
    private void updateFilterLabels(List<SpaceTransferRecord> records) {
        int total = 0;
        int running = 0;
        int completed = 0;
        int failed = 0;
        if (records != null) {
            for (SpaceTransferRecord record : records) {
                if (record == null) {
                    continue;
                }
                total++;
                SpaceTransferStatus status = SpaceTransferStatus.valueOf(record.getStatus());
                if (status == SpaceTransferStatus.SUCCESS) {
                    completed++;
                } else if (status == SpaceTransferStatus.FAILED) {
                    failed++;
                } else {
                    running++;
                }
            }
        }
        // Restores four entries before the fixed indices 0 to 3 are written, so set() can't go out
        // of range.
        if (filterLabels.size() < 4) {
            filterLabels.clear();
            filterLabels.addAll(filterBaseLabels);
        }
        filterLabels.set(0, formatFilterLabel("全部", total));
        filterLabels.set(1, formatFilterLabel("进行中", running));
        filterLabels.set(2, formatFilterLabel("已完成", completed));
        filterLabels.set(3, formatFilterLabel("失败", failed));
        if (filterAdapter != null) {
            // The adapter gets a fresh copy each time, so later changes to filterLabels don't
            // reach it until the next call.
            filterAdapter.setNewData(new ArrayList<>(filterLabels));
        }
    }

    /**
     * A zero or negative count shows the bare label, for example the failed label with 0 stays
     * plain, while 2 gives the label followed by "(2)".
     */
    private String formatFilterLabel(String label, int count) {
        if (count <= 0) {
            return label;
        }
        return label + "(" + count + ")";
    }

    /**
     * Splits records into a running group first and a completed group second, each with a header
     * only when it is not empty; failed and paused records go into the running group. The order
     * inside a group follows the input order.
     */
    private List<SpaceTransferSection> buildSections(List<SpaceTransferRecord> records) {
        List<SpaceTransferRecord> running = new ArrayList<>();
        List<SpaceTransferRecord> completed = new ArrayList<>();
        if (records != null) {
            for (SpaceTransferRecord record : records) {
                if (record == null) {
                    continue;
                }
                if (SpaceTransferStatus.valueOf(record.getStatus()) == SpaceTransferStatus.SUCCESS) {
                    completed.add(record);
                } else {
                    running.add(record);
                }
            }
        }
        List<SpaceTransferSection> result = new ArrayList<>();
        if (!running.isEmpty()) {
            result.add(new SpaceTransferSection(true, "进行中"));
            for (SpaceTransferRecord record : running) {
                result.add(new SpaceTransferSection(record));
            }
        }
        if (!completed.isEmpty()) {
            result.add(new SpaceTransferSection(true, "已完成"));
            for (SpaceTransferRecord record : completed) {
                result.add(new SpaceTransferSection(record));
            }
        }
        return result;
    }

    /**
     * The tapped record's status decides the step: RUNNING pauses, FAILED retries, SUCCESS opens
     * the target, and any other status such as pending or paused resumes. The upload manager also
     * receives the activity for retry and resume. A reload follows so the new status shows at
     * once.
     */
    private void handleAction(SpaceTransferRecord record) {
        if (record.getType() == TRANSFER_TYPE_DOWNLOAD) {
            SpaceTransferStatus status = SpaceTransferStatus.valueOf(record.getStatus());
            if (status == SpaceTransferStatus.RUNNING) {
                downloadManager.pause(record);
            } else if (status == SpaceTransferStatus.FAILED) {
                downloadManager.retry(record);
            } else if (status == SpaceTransferStatus.SUCCESS) {
                openDownloadFolder(record);
            } else {
                downloadManager.resume(record);
            }
            loadTransferData();
            return;
        }
        SpaceTransferStatus status = SpaceTransferStatus.valueOf(record.getStatus());
        if (status == SpaceTransferStatus.RUNNING) {
            uploadManager.pause(record);
        } else if (status == SpaceTransferStatus.FAILED) {
            uploadManager.retry(aty, record);
        } else if (status == SpaceTransferStatus.SUCCESS) {
            openUploadTarget(record);
        } else {
            uploadManager.resume(aty, record);
        }
        loadTransferData();
    }

    /**
     * Works on the displayed records only, so the current status filter limits which transfers are
     * touched. In start mode PAUSED and FAILED records are resumed; otherwise RUNNING and PENDING
     * records are paused, and the rest are skipped.
     */
    private void handleAllAction() {
        if (currentDisplayRecords == null || currentDisplayRecords.isEmpty()) {
            return;
        }
        for (SpaceTransferRecord record : currentDisplayRecords) {
            if (record == null) {
                continue;
            }
            SpaceTransferStatus status = SpaceTransferStatus.valueOf(record.getStatus());
            if (isAllActionStartMode) {
                if (status != SpaceTransferStatus.PAUSED && status != SpaceTransferStatus.FAILED) {
                    continue;
                }
                if (record.getType() == TRANSFER_TYPE_DOWNLOAD) {
                    downloadManager.resume(record);
                } else {
                    uploadManager.resume(aty, record);
                }
            } else {
                if (status != SpaceTransferStatus.RUNNING && status != SpaceTransferStatus.PENDING) {
                    continue;
                }
                if (record.getType() == TRANSFER_TYPE_DOWNLOAD) {
                    downloadManager.pause(record);
                } else {
                    uploadManager.pause(record);
                }
            }
        }
        loadTransferData();
    }

    /**
     * Example: one running record shows pause all; two paused and one failed give pausedOrFailed 3
     * of total 3 and show start all; two paused plus one succeeded match neither case and hide the
     * button.
     */
    private void updateAllActionButton(List<SpaceTransferRecord> records) {
        if (records == null || records.isEmpty()) {
            isAllActionStartMode = false;
            binding.tvAllPause.setText("全部暂停");
            binding.tvAllPause.setVisibility(View.GONE);
            return;
        }
        boolean hasActive = false;
        int pausedOrFailed = 0;
        int total = 0;
        if (records != null) {
            for (SpaceTransferRecord record : records) {
                if (record == null) {
                    continue;
                }
                total++;
                SpaceTransferStatus status = SpaceTransferStatus.valueOf(record.getStatus());
                if (status == SpaceTransferStatus.RUNNING || status == SpaceTransferStatus.PENDING) {
                    hasActive = true;
                }
                if (status == SpaceTransferStatus.PAUSED || status == SpaceTransferStatus.FAILED) {
                    pausedOrFailed++;
                }
            }
        }
        if (hasActive) {
            isAllActionStartMode = false;
            binding.tvAllPause.setText("全部暂停");
            binding.tvAllPause.setVisibility(View.VISIBLE);
            return;
        }
        // Start all needs every non-null record to be paused or failed; total > 0 keeps a list of
        // only nulls from qualifying.
        if (total > 0 && pausedOrFailed == total) {
            isAllActionStartMode = true;
            binding.tvAllPause.setText("全部开始");
            binding.tvAllPause.setVisibility(View.VISIBLE);
            return;
        }
        isAllActionStartMode = false;
        binding.tvAllPause.setText("全部暂停");
        binding.tvAllPause.setVisibility(View.GONE);
    }

    /**
     * Opens a finished transfer's local file in another app; the status, a non-empty path and an
     * existing file are checked first, each with its own toast.
     */
    private void openLocalFileIfCompleted(SpaceTransferRecord record) {
        if (record == null) {
            return;
        }
        if (SpaceTransferStatus.valueOf(record.getStatus()) != SpaceTransferStatus.SUCCESS) {
            return;
        }
        String path = record.getLocalPath();
        if (TextUtils.isEmpty(path)) {
            ViewInject.toastError("找不到本地文件");
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            ViewInject.toastError("文件不存在");
            return;
        }
        // The extension is taken from the record's file name or its path and then mapped to a MIME
        // type.
        String ext = FileTypeUtils.getExtLowerFromNameOrUrl(record.getFileName(), path);
        String mime = resolveMimeType(ext);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(this, "com.tortelin.trainer.assistant.fileProvider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, TextUtils.isEmpty(mime) ? "*/*" : mime);
            startActivity(intent);
        } catch (Exception e) {
            if ("pdf".equals(ext) || "doc".equals(ext)
                    || "docx".equals(ext)
                    || "ppt".equals(ext)
                    || "pptx".equals(ext)
                    || "xls".equals(ext)
                    || "xlsx".equals(ext)) {
                ViewInject.toastError("需要安装第三方office，如wps");
            } else {
                ViewInject.toastError("无法打开文件");
            }
        }
    }

    /**
     * Accepts a file or directory path and falls back to the parent when the path is not a
     * directory, so a downloaded file opens its containing folder.
     */
    private void openDownloadFolder(SpaceTransferRecord record) {
        if (record == null) {
            return;
        }
        String path = record.getLocalPath();
        if (TextUtils.isEmpty(path)) {
            ViewInject.toastError("找不到本地目录");
            return;
        }
        File target = new File(path);
        if (!target.isDirectory()) {
            target = target.getParentFile();
        }
        if (target == null || !target.exists()) {
            ViewInject.toastError("找不到本地目录");
            return;
        }
        // Up to API 25 the system downloads list is shown instead, since the initial folder extra
        // used below is understood only from API 26.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            openDownloadsList();
            return;
        }
        // The folder is tried first in the document tree picker, then as a directory view; a null
        // URI makes both fail and ends in the toast.
        Uri uri = buildDocumentUriForDir(target);
        if (tryOpenDocumentTree(uri)) {
            return;
        }
        if (tryOpenDocumentViewer(uri)) {
            return;
        }
        ViewInject.toastError("无法打开文件夹");
    }

    private void openUploadTarget(SpaceTransferRecord record) {
        if (record == null) {
            return;
        }
        // A missing or non-positive directory id is normalised to -1 before being passed on.
        long folderId = record.getDirectoryId();
        if (folderId <= 0) {
            folderId = -1;
        }
        long traineeId = record.getTraineeId();
        if (traineeId <= 0) {
            ViewInject.toastError("缺少成员信息");
            return;
        }
        SpaceFileSingleActivity.getNewInstance(aty, traineeId, folderId);
    }

    /**
     * Example: with external storage root /storage/emulated/0 and dir
     * /storage/emulated/0/Download/space, relative is Download/space and the document id is
     * primary:Download/space under the external storage documents provider. A directory outside
     * the root returns null.
     */
    private Uri buildDocumentUriForDir(File dir) {
        if (dir == null) {
            return null;
        }
        String absolutePath = dir.getAbsolutePath();
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (!absolutePath.startsWith(rootPath)) {
            return null;
        }
        String relative = absolutePath.substring(rootPath.length());
        // Removes the separator left after cutting the root, otherwise the id would read
        // primary:/Download.
        if (relative.startsWith(File.separator)) {
            relative = relative.substring(1);
        }
        String docId = "primary" + ":" + (TextUtils.isEmpty(relative) ? "" : relative);
        Uri treeUri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", docId);
        return DocumentsContract.buildDocumentUriUsingTree(treeUri, docId);
    }

    /**
     * Returns true only when an activity resolved and was started, so the caller can try the next
     * way; the URI goes in as the initial location of the picker.
     */
    private boolean tryOpenDocumentTree(Uri uri) {
        if (uri == null) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.putExtra("android.provider.extra.INITIAL_URI", uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            // Checking resolveActivity first avoids an ActivityNotFoundException when no picker is
            // installed.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Second attempt: views the folder with the directory MIME type and read permission, returning
     * false when nothing handles it.
     */
    private boolean tryOpenDocumentViewer(Uri uri) {
        if (uri == null) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, DocumentsContract.Document.MIME_TYPE_DIR);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
                return true;
            }
        } catch (Exception ignored) {
            return false;
        }
        return false;
    }

    /**
     * Used up to API 25: opens the system downloads list, with the same toast when no activity
     * resolves or the start throws.
     */
    private void openDownloadsList() {
        try {
            Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
                return;
            }
            ViewInject.toastError("无法打开下载列表");
        } catch (Exception e) {
            ViewInject.toastError("无法打开下载列表");
        }
    }

    private String resolveMimeType(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return "*/*";
        }
        String lower = ext.toLowerCase();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(lower);
        if (!TextUtils.isEmpty(mime)) {
            return mime;
        }
        if ("aac".equals(lower)) {
            return "audio/aac";
        }
        if ("m4a".equals(lower)) {
            return "audio/mp4";
        }
        if ("wav".equals(lower)) {
            return "audio/wav";
        }
        if ("flac".equals(lower)) {
            return "audio/flac";
        }
        if ("ogg".equals(lower)) {
            return "audio/ogg";
        }
        return "*/*";
    }

    /**
     * Calling with the current state only refreshes the selection UI. A real change animates the
     * top bar, switches the adapter, and disables tabs, filters and the bulk button at half
     * opacity; leaving edit mode also clears the selection.
     */
    private void setEditMode(boolean editMode) {
        if (isEditMode == editMode) {
            updateSelectionUi();
            return;
        }
        isEditMode = editMode;
        animateTopEditBar(editMode);
        transferAdapter.setEditMode(editMode);
        setControlEnabled(binding.tlTransferType, !editMode);
        setControlEnabled(binding.rvFilter, !editMode);
        setControlEnabled(binding.tvAllPause, !editMode);
        if (!editMode) {
            selectedIds.clear();
        }
        updateSelectionUi();
    }

    /**
     * The normal top bar switches at once, while the edit bar slides in from above or out upwards.
     * The early return skips the work when visibility, alpha and the stored flag already match the
     * target.
     */
    private void animateTopEditBar(boolean show) {
        if (binding == null) {
            return;
        }
        View topNormal = binding.clTopNormal;
        View topEdit = binding.clTopEdit;
        if (topEdit == null) {
            return;
        }
        topNormal.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show == isTopEditVisible && topEdit.getVisibility() == (show ? View.VISIBLE : View.GONE)
                && topEdit.getAlpha() == (show ? 1f : 0f)) {
            return;
        }
        isTopEditVisible = show;
        topEdit.animate().cancel();
        if (show) {
            topEdit.setVisibility(View.VISIBLE);
            topEdit.setAlpha(0f);
            // Before layout the height is 0, so the show is retried after layout. The retry isn't
            // skipped by the early return because alpha was just set to 0, not 1.
            if (topEdit.getHeight() == 0) {
                topEdit.post(() -> animateTopEditBar(true));
                return;
            }
            topEdit.setTranslationY(-topEdit.getHeight());
            topEdit.animate()
                    .translationY(0)
                    .alpha(1f)
                    .setDuration(EDIT_MODE_ANIM_DURATION_MS)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        } else {
            // With no measured height there is nothing to slide, so the bar is hidden at once and
            // reset.
            if (topEdit.getHeight() == 0) {
                topEdit.setVisibility(View.GONE);
                topEdit.setTranslationY(0);
                topEdit.setAlpha(1f);
                return;
            }
            topEdit.animate()
                    .translationY(-topEdit.getHeight())
                    .alpha(0f)
                    .setDuration(EDIT_MODE_ANIM_DURATION_MS)
                    .setInterpolator(new AccelerateInterpolator())
                    .withEndAction(() -> {
                        topEdit.setVisibility(View.GONE);
                        topEdit.setTranslationY(0);
                        topEdit.setAlpha(1f);
                    })
                    .start();
        }
    }

    /**
     * The pressed row's id is added before setEditMode, so the first selection refresh already
     * shows one selected item.
     */
    private boolean enterEditModeForSection(SpaceTransferSection section) {
        if (isEditMode) {
            return false;
        }
        if (section == null || section.isHeader || section.t == null) {
            return false;
        }
        selectedIds.add(section.t.getId());
        section.setSelected(true);
        setEditMode(true);
        return true;
    }

    /**
     * Flips the row's flag and mirrors it in selectedIds, then refreshes counts and the select all
     * state.
     */
    private void toggleSelect(SpaceTransferSection section) {
        if (section == null || section.t == null) {
            return;
        }
        section.setSelected(!section.isSelected());
        if (section.isSelected()) {
            selectedIds.add(section.t.getId());
        } else {
            selectedIds.remove(section.t.getId());
        }
        updateSelectionUi();
    }

    /**
     * Acts as a switch: when every displayed record is selected it clears the selection, otherwise
     * it selects all displayed records.
     */
    private void toggleSelectAll() {
        if (currentDisplayRecords == null || currentDisplayRecords.isEmpty()) {
            return;
        }
        if (isAllSelected()) {
            clearSelection();
        } else {
            selectAll();
        }
    }

    /**
     * Compares sizes only, which works because the selection is trimmed to displayed ids on each
     * reload; for example 3 displayed and 3 selected gives true.
     */
    private boolean isAllSelected() {
        return currentDisplayRecords != null
                && !currentDisplayRecords.isEmpty()
                && selectedIds.size() == currentDisplayRecords.size();
    }

    /**
     * Replaces the selection with the ids of all non-null displayed records, including those in
     * the completed section.
     */
    private void selectAll() {
        selectedIds.clear();
        if (currentDisplayRecords != null) {
            for (SpaceTransferRecord record : currentDisplayRecords) {
                if (record != null) {
                    selectedIds.add(record.getId());
                }
            }
        }
        updateSelectionUi();
    }

    private void clearSelection() {
        if (!selectedIds.isEmpty()) {
            selectedIds.clear();
        }
        updateSelectionUi();
    }

    /**
     * Drops selected ids that aren't displayed anymore, for example after a filter change or a
     * deleted record, so counts and select all stay consistent.
     */
    private void trimSelectionToCurrentRecords() {
        if (selectedIds.isEmpty() || currentDisplayRecords == null) {
            return;
        }
        Set<Long> validIds = new HashSet<>();
        for (SpaceTransferRecord record : currentDisplayRecords) {
            if (record != null) {
                validIds.add(record.getId());
            }
        }
        selectedIds.retainAll(validIds);
    }

    /**
     * Copies selection onto the rows, redraws the whole list, and updates the count text, the
     * bottom bar (shown when at least one item is selected) and the select all label and icon.
     */
    private void updateSelectionUi() {
        if (binding == null || transferAdapter == null) {
            return;
        }
        syncSelectionToSections();
        transferAdapter.notifyDataSetChanged();
        int count = selectedIds.size();
        binding.tvSelectedCount.setText("已选择" + count + "项");
        boolean showBottom = count > 0;
        setBottomDeleteVisible(showBottom, true);
        boolean allSelected = showBottom && isAllSelected();
        binding.tvSelectAll.setText(allSelected ? "取消全选" : "全选");
        binding.ivSelectAll.setImageResource(allSelected ? R.mipmap.ic_check_true_5 : R.mipmap.ic_check_false_5);
    }

    /**
     * Same pattern as animateTopEditBar, but the bar slides up from below by its own height; with
     * animate false it just switches visibility and resets.
     */
    private void setBottomDeleteVisible(boolean visible, boolean animate) {
        if (binding == null || binding.llBottomDelete == null) {
            return;
        }
        if (visible == isBottomDeleteVisible && binding.llBottomDelete.getVisibility() == (visible ? View.VISIBLE : View.GONE)
                && binding.llBottomDelete.getAlpha() == (visible ? 1f : 0f)) {
            return;
        }
        isBottomDeleteVisible = visible;
        View bottomBar = binding.llBottomDelete;
        bottomBar.animate().cancel();
        if (!animate) {
            bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
            bottomBar.setTranslationY(0);
            bottomBar.setAlpha(1f);
            return;
        }
        if (visible) {
            bottomBar.setVisibility(View.VISIBLE);
            bottomBar.setAlpha(0f);
            // Deferred until layout gives a height; the retry passes the early return because
            // alpha is now 0.
            if (bottomBar.getHeight() == 0) {
                bottomBar.post(() -> setBottomDeleteVisible(true, true));
                return;
            }
            bottomBar.setTranslationY(bottomBar.getHeight());
            bottomBar.animate()
                    .translationY(0)
                    .alpha(1f)
                    .setDuration(EDIT_MODE_ANIM_DURATION_MS)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        } else {
            if (bottomBar.getHeight() == 0) {
                bottomBar.setVisibility(View.GONE);
                bottomBar.setTranslationY(0);
                bottomBar.setAlpha(1f);
                return;
            }
            bottomBar.animate()
                    .translationY(bottomBar.getHeight())
                    .alpha(0f)
                    .setDuration(EDIT_MODE_ANIM_DURATION_MS)
                    .setInterpolator(new AccelerateInterpolator())
                    .withEndAction(() -> {
                        bottomBar.setVisibility(View.GONE);
                        bottomBar.setTranslationY(0);
                        bottomBar.setAlpha(1f);
                    })
                    .start();
        }
    }

    /**
     * Sets each data row's flag from selectedIds; header rows and rows without a record are
     * skipped.
     */
    private void syncSelectionToSections() {
        if (sections == null || sections.isEmpty()) {
            return;
        }
        for (SpaceTransferSection section : sections) {
            if (section == null || section.isHeader || section.t == null) {
                continue;
            }
            section.setSelected(selectedIds.contains(section.t.getId()));
        }
    }

    /**
     * Checks both that ids are stored and that at least one of them is among the displayed records
     * before asking for confirmation.
     */
    private void handleDeleteSelected() {
        if (selectedIds.isEmpty()) {
            ViewInject.toastError("请选择记录");
            return;
        }
        List<SpaceTransferRecord> selected = getSelectedRecords();
        if (selected.isEmpty()) {
            ViewInject.toastError("请选择记录");
            return;
        }
        showDeleteConfirm(selected);
    }

    /**
     * Keeps the display order and ignores selected ids that aren't displayed.
     */
    private List<SpaceTransferRecord> getSelectedRecords() {
        List<SpaceTransferRecord> selected = new ArrayList<>();
        if (currentDisplayRecords == null) {
            return selected;
        }
        for (SpaceTransferRecord record : currentDisplayRecords) {
            if (record == null) {
                continue;
            }
            if (selectedIds.contains(record.getId())) {
                selected.add(record);
            }
        }
        return selected;
    }

    /**
     * Title and message depend on the current tab; the callback given to the hint dialog runs the
     * deletion.
     */
    private void showDeleteConfirm(List<SpaceTransferRecord> selected) {
        String title = currentTransferType == TRANSFER_TYPE_DOWNLOAD ? "删除下载记录" : "删除上传记录";
        String content = currentTransferType == TRANSFER_TYPE_DOWNLOAD ? "确认要删除所选中的下载记录吗？" : "确认要删除所选中的上传记录吗？";
        UIHelper.create().getHintDialog(aty, title, content, "确定", "取消", new CallBack() {
            @Override
            public void finish(String data) {
                performDeleteSelected(selected);
            }
        });
    }

    /**
     * Unfinished uploads with a server file id are removed on the server first, and local records
     * are deleted only in onSuccess; on failure the records stay and the message is shown.
     * onFinish closes the progress dialog either way.
     */
    private void performDeleteSelected(List<SpaceTransferRecord> selected) {
        List<Long> fileIds = collectUploadingFileIds(selected);
        if (!fileIds.isEmpty()) {
            showProgressDialog();
            TrainerSpaceRequest.getInstance().removeUploading(aty, fileIds, new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String msg) {
                    super.onFailure(errorNo, msg);
                    ViewInject.toastError(TextUtils.isEmpty(msg) ? "删除失败" : msg);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    deleteRecords(selected);
                }
            });
            return;
        }
        deleteRecords(selected);
    }

    /**
     * Example: a running upload with file id 12, a succeeded upload with id 15 and a download give
     * [12]; uploads without a positive id are skipped.
     */
    private List<Long> collectUploadingFileIds(List<SpaceTransferRecord> records) {
        List<Long> fileIds = new ArrayList<>();
        if (records == null) {
            return fileIds;
        }
        for (SpaceTransferRecord record : records) {
            if (record == null || record.getType() != TRANSFER_TYPE_UPLOAD) {
                continue;
            }
            if (SpaceTransferStatus.valueOf(record.getStatus()) == SpaceTransferStatus.SUCCESS) {
                continue;
            }
            if (record.getFileId() != null && record.getFileId() > 0) {
                fileIds.add(record.getFileId());
            }
        }
        return fileIds;
    }

    /**
     * Deletes the records from the database, leaves edit mode (which clears the selection) and
     * reloads the list.
     */
    private void deleteRecords(List<SpaceTransferRecord> selected) {
        if (selected == null || selected.isEmpty()) {
            return;
        }
        for (SpaceTransferRecord record : selected) {
            SpaceTransferRecordDao.getInstance().delete(record);
        }
        setEditMode(false);
        loadTransferData();
    }

    private void setControlEnabled(View view, boolean enabled) {
        setControlEnabled(view, enabled, true);
    }

    /**
     * Enables or disables a view and its children. Opacity is changed only on the top view, since
     * children pass false; dimming each level as well would make a child at 0.5 inside a parent at
     * 0.5 look like 0.25.
     */
    private void setControlEnabled(View view, boolean enabled, boolean updateAlpha) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        view.setClickable(enabled);
        if (updateAlpha) {
            view.setAlpha(enabled ? 1f : 0.5f);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setControlEnabled(group.getChildAt(i), enabled, false);
            }
        }
    }

}
