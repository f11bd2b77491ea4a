/*
 * Shows one folder level of a trainee's cloud file space. It fetches the listing for the current
 * directory id, merges its directories and files into one sorted list, and lets the user browse,
 * select and act on entries. Item taps, breadcrumbs, the root label and back handling all navigate
 * the same way: clear the selection, set directoryId, then call getData, whose success handler
 * rebuilds the list, breadcrumbs, title and search controls. A set of selected ids drives the
 * bottom action bar, the select-all row and which of download, move, rename and delete are
 * enabled. Event bus subscriptions refresh the transfer badge, reload the listing or open the
 * new-folder dialog.
 */
package com.tortelin.trainer.assistant.ui.space;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.space.SpaceBreadcrumbsAdapter;
import com.tortelin.trainer.assistant.adapter.space.SpaceFileListAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.SpaceFileBinding;
import com.tortelin.trainer.assistant.db.dao.SpaceTransferRecordDao;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceDirectory;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceFile;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceList;
import com.tortelin.trainer.assistant.domain.space.SpaceTransferRecord;
import com.tortelin.trainer.assistant.events.SpaceTransferRecordChangedEvent;
import com.tortelin.trainer.assistant.events.space.CreateFolderEvent;
import com.tortelin.trainer.assistant.events.space.SpaceUsageChangedEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainerSpaceRequest;
import com.tortelin.trainer.assistant.manager.SpaceTransferDownloadManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.FileTypeUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.space.SpaceFileSortType;
import com.tortelin.trainer.assistant.utils.space.SpaceFileSortUtils;
import com.tortelin.trainer.assistant.utils.space.SpaceTransferStatusUtils;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpaceFileFragment extends BaseFragment {

    /**
     * Request code for the directory picker started by handleMove; onActivityResult only acts on
     * results carrying this code.
     */
    private static final int REQUEST_MOVE_DIRECTORY = 2001;
    /**
     * Category codes that group each ascending/descending pair of SpaceFileSortType;
     * getSortCategory and buildSortType convert between a category plus a direction and the enum.
     */
    private static final int SORT_TYPE_TIME = 0;
    private static final int SORT_TYPE_NAME = 1;
    private static final int SORT_TYPE_SIZE = 2;
    /**
     * Length of both the slide-in and slide-out animation of the bottom action bar.
     */
    private static final long SELECTION_ANIM_DURATION_MS = 200L;

    SpaceFileBinding binding;

    SpaceFileListAdapter mAdapter;
    SpaceBreadcrumbsAdapter mBreadcrumbsAdapter;
    long traineeId;
    /**
     * -1 stands for the root level; every root check in this class compares against -1, and the
     * root label, title and search layout switch on it.
     */
    long directoryId = -1L;

    /**
     * Backing list handed to the adapter and reused in place. refreshDisplayList clears and
     * refills it, so the selection helpers below read the entries in their sorted display order.
     */
    List<CloudSpaceFile> files = new ArrayList<>();
    /**
     * Last parsed listing response, null until the first successful request. Its breadcrumbs give
     * the current depth used by back handling, the folder-depth limit and the title.
     */
    CloudSpaceList cloudSpaceList;

    /**
     * Current sort order, starting as time descending. It is kept across directory changes because
     * refreshDisplayList reuses it for every new listing.
     */
    SpaceFileSortType currentSort = SpaceFileSortType.TIME_DESC;

    private final SpaceTransferDownloadManager downloadManager = new SpaceTransferDownloadManager();
    /**
     * Ids of the selected entries; a non-empty set is what puts the screen into selection mode.
     */
    private final Set<Long> selectedIds = new HashSet<>();
    /**
     * Ids chosen for a move, kept here between handleMove and the picker result, because
     * onActivityResult only receives the target directory.
     */
    private final List<Long> pendingMoveFileIds = new ArrayList<>();
    private final List<Long> pendingMoveDirectoryIds = new ArrayList<>();

    private QMUIPopup sortPopup;
    /**
     * Last requested state of the bottom bar, which can differ from what is on screen while an
     * animation runs or a post is pending.
     */
    private boolean isBottomActionVisible = false;

    /**
     * Without a directory argument, initData reads directoryId with its -1 default, so the
     * fragment opens at the root.
     */
    public static SpaceFileFragment newInstance(long traineeId) {
        SpaceFileFragment fragment = new SpaceFileFragment();
        Bundle args = new Bundle();
        args.putLong("traineeId", traineeId);
        fragment.setArguments(args);
        return fragment;
    }

    public static SpaceFileFragment newInstance(long traineeId, long directoryId) {
        SpaceFileFragment fragment = new SpaceFileFragment();
        Bundle args = new Bundle();
        args.putLong("traineeId", traineeId);
        args.putLong("directoryId", directoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData runs on every view creation, so listeners and the event bus registration are
        // tied to each new view and undone in onDestroyView.
        binding = SpaceFileBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        initData();
        return view;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getLong returns 0 when the key is absent; only directoryId is given an explicit -1
            // default for the root.
            traineeId = bundle.getLong("traineeId");
            directoryId = bundle.getLong("directoryId", -1L);
        }

        // Paired with the unregister call in onDestroyView; each view creation registers once.
        EventBus.getDefault().register(this);

        binding.llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back at depth two or more jumps straight to the root. Otherwise it moves up one
                // level, and only at the root, where handleBackPressed returns false, does it
                // finish the host activity.
                if (handleTopBackToRoot()) {
                    return;
                }
                if (!handleBackPressed() && _mActivity != null) {
                    _mActivity.finish();
                }
            }
        });
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });
        // The adapter shares the files list, so refilling that list and calling setNewData keeps
        // both in step.
        mAdapter = new SpaceFileListAdapter(files, true);
        binding.rvFile.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvFile.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CloudSpaceFile file = mAdapter.getData().get(position);
                if (file == null) {
                    return;
                }
                if (isDirectory(file)) {
                    // Tapping the directory already shown does nothing, which avoids a redundant
                    // request.
                    if (directoryId == file.getId()) {
                        return;
                    }
                    // The selection is cleared before switching, since its ids belong to the old
                    // listing.
                    clearSelection();
                    // A directory entry without an id maps to the root.
                    directoryId = file.getId() == null ? -1L : file.getId();
                    getData();
                } else {
                    openFile(file, view);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only the check icon toggles selection; a tap on the rest of the row still opens
                // or enters the entry.
                if (id == R.id.iv_check) {
                    CloudSpaceFile file = mAdapter.getData().get(position);
                    toggleSelection(file);
                }
            }
        });
        // The breadcrumb row starts empty and is filled by updateBreadcrumbs after each successful
        // listing request.
        mBreadcrumbsAdapter = new SpaceBreadcrumbsAdapter(null);
        binding.rvBreadcrumb.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvBreadcrumb.setAdapter(mBreadcrumbsAdapter);
        mBreadcrumbsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CloudSpaceDirectory directory = mBreadcrumbsAdapter.getData().get(position);
                if (directory == null || directory.getId() == null) {
                    return;
                }
                if (directoryId == directory.getId()) {
                    return;
                }
                clearSelection();
                directoryId = directory.getId();
                getData();
            }
        });
        binding.tvRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Already at the root, the root label does nothing.
                if (directoryId == -1L) {
                    return;
                }
                clearSelection();
                directoryId = -1L;
                getData();
            }
        });
        binding.llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The select-all row is only visible in selection mode, and toggleSelectAll also
                // ignores taps while nothing is selected.
                toggleSelectAll();
            }
        });
        binding.llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortPicker();
            }
        });
        binding.ivSortArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSortDirection();
            }
        });
        binding.llActionDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDownload();
            }
        });
        binding.llActionMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleMove();
            }
        });
        binding.llActionRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleRename();
            }
        });
        binding.llActionDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDelete();
            }
        });
        binding.flDownloading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivity(_mActivity, DownloadManageActivity.class);
            }
        });

        // The sort label and transfer badge are set before the first request so they are correct
        // while the listing loads.
        updateSortUi();
        updateTransferBadge();
        getData();
    }

    /**
     * Moves up one level and returns true, or returns false at the root so the caller can close
     * the screen. The parent is the second-to-last breadcrumb: with breadcrumbs [A(5), B(9)] while
     * inside B, directoryId becomes 5. With fewer than two breadcrumbs it falls back to the root.
     */
    public boolean handleBackPressed() {
        if (directoryId == -1L) {
            return false;
        }
        clearSelection();
        long parentDirectoryId = -1L;
        List<CloudSpaceDirectory> breadcrumbs = cloudSpaceList == null ? null : cloudSpaceList.getBreadcrumbs();
        if (breadcrumbs != null && breadcrumbs.size() >= 2) {
            CloudSpaceDirectory parent = breadcrumbs.get(breadcrumbs.size() - 2);
            parentDirectoryId = parent == null || parent.getId() == null ? -1L : parent.getId();
        }
        directoryId = parentDirectoryId;
        getData();
        return true;
    }

    public long getCurrentDirectoryId() {
        return directoryId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpaceTransferRecordChangedEvent event) {
        // Keeps the spinning transfer icon in step with records changed elsewhere, for example by
        // the download manager.
        updateTransferBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpaceUsageChangedEvent event) {
        // Reloads the listing whenever storage usage changes, including after this fragment's own
        // delete, which posts this event.
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateFolderEvent event) {
        if (event == null || _mActivity == null) {
            return;
        }
        List<CloudSpaceDirectory> breadcrumbs = cloudSpaceList == null ? null : cloudSpaceList.getBreadcrumbs();
        // The depth is the breadcrumb count, so the root gives 0 and one folder down gives 1. A
        // new folder is refused at depth 2 or more, which keeps folders to two levels.
        int level = breadcrumbs == null ? 0 : breadcrumbs.size();
        if (level >= 2) {
            ViewInject.toastError("最多支持2级文件夹");
            return;
        }
        // An empty name from the dialog is ignored; otherwise createDirectory adds the folder
        // under the current directoryId.
        UIHelper.create().getAddFoldDialog(_mActivity, null, null, new CallBack() {
            @Override
            public void finish(String data) {
                super.finish(data);
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                createDirectory(data);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The sort popup is anchored to a view in this layout, so it is dismissed before the view
        // goes away.
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    private void getData() {
        // Fetches the listing for traineeId and the current directoryId. onFinish sets the empty
        // state from files, and onSuccess parses the response and rebuilds every part of the
        // screen.
        TrainerSpaceRequest.getInstance().getList(_mActivity, traineeId, directoryId, true, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // binding can be gone if the view was destroyed before the response arrived.
                if (binding != null) {
                    setNoDataUI(binding.el,
                            R.mipmap.ic_space_empty,
                            "暂无文件",
                            "",
                            files);
                }
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // A detached fragment skips the UI update, since the views it would touch are no
                // longer in use.
                if (isDetached()) {
                    return;
                }
                cloudSpaceList = JsonUtils.object(data, CloudSpaceList.class);
                // The list is rebuilt first, which also trims the selection to the new entries,
                // before the breadcrumbs, title and search icon, all of which read the same new
                // directoryId and response.
                refreshDisplayList();
                updateBreadcrumbs();
                updateTitle();
                updateSearchAndTopAction();
            }
        });
    }

    /**
     * Picking the active category flips its direction; a new category starts ascending for name
     * and descending for time and size. From TIME_DESC, picking name gives NAME_ASC, and picking
     * name again gives NAME_DESC. A negative category is ignored.
     */
    private void applySortCategory(int category) {
        if (category < 0) {
            return;
        }
        if (category == getSortCategory(currentSort)) {
            toggleSortDirection();
            return;
        }
        boolean ascending = category == SORT_TYPE_NAME;
        currentSort = buildSortType(category, ascending);
        refreshDisplayList();
    }

    /**
     * Merges the response's directories and file nodes through SpaceFileSortUtils in currentSort
     * order. It then drops stale selected ids and refreshes the selection bar, sort label and
     * badge. A null response gives null inputs to the merge.
     */
    private void refreshDisplayList() {
        files.clear();
        List<CloudSpaceDirectory> directories = cloudSpaceList == null ? null : cloudSpaceList.getDirectories();
        List<CloudSpaceFile> nodes = cloudSpaceList == null ? null : cloudSpaceList.getFiles();
        List<CloudSpaceFile> displayList = SpaceFileSortUtils.buildDisplayList(directories, nodes, currentSort);
        files.addAll(displayList);
        mAdapter.setNewData(files);
        trimSelectionToCurrentItems();
        updateSelectionUi();
        updateSortUi();
        updateTransferBadge();
    }

    private void updateBreadcrumbs() {
        List<CloudSpaceDirectory> breadcrumbs = cloudSpaceList == null ? null : cloudSpaceList.getBreadcrumbs();
        mBreadcrumbsAdapter.setNewData(breadcrumbs);
        // At the root the root label and breadcrumbs are hidden and the search input icon shown;
        // below the root the root label, breadcrumbs (if any) and search hint are shown instead.
        boolean isRoot = directoryId == -1L;
        boolean hasBreadcrumbs = breadcrumbs != null && !breadcrumbs.isEmpty();
        binding.tvRoot.setVisibility(isRoot ? View.GONE : View.VISIBLE);
        binding.rvBreadcrumb.setVisibility((!isRoot && hasBreadcrumbs) ? View.VISIBLE : View.GONE);
        binding.ivSearchInput.setVisibility(isRoot ? View.VISIBLE : View.GONE);
        binding.tvSearchHint.setVisibility(isRoot ? View.GONE : View.VISIBLE);
    }

    /**
     * Below the root the title is the last breadcrumb's name, and it falls back to the root title
     * if breadcrumbs or that name are missing.
     */
    private void updateTitle() {
        boolean isRoot = directoryId == -1L;
        if (isRoot) {
            binding.tvTitle.setText("我的文件");
            return;
        }
        List<CloudSpaceDirectory> breadcrumbs = cloudSpaceList == null ? null : cloudSpaceList.getBreadcrumbs();
        if (breadcrumbs == null || breadcrumbs.isEmpty()) {
            binding.tvTitle.setText("我的文件");
            return;
        }
        CloudSpaceDirectory current = breadcrumbs.get(breadcrumbs.size() - 1);
        if (current == null || current.getName() == null) {
            binding.tvTitle.setText("我的文件");
            return;
        }
        binding.tvTitle.setText(current.getName());
    }

    private void updateSearchAndTopAction() {
        boolean isRoot = directoryId == -1L;
        // The separate search icon only appears below the root, where the search input icon is
        // hidden.
        binding.ivSearch.setVisibility(isRoot ? View.GONE : View.VISIBLE);
    }

    /**
     * In selection mode the downloading entry and search icon are hidden. Leaving it restores the
     * downloading entry and lets updateSearchAndTopAction decide the search icon again.
     */
    private void updateTopActionVisibility(boolean selectionMode) {
        if (binding == null) {
            return;
        }
        if (selectionMode) {
            binding.flDownloading.setVisibility(View.GONE);
            binding.ivSearch.setVisibility(View.GONE);
            return;
        }
        binding.flDownloading.setVisibility(View.VISIBLE);
        updateSearchAndTopAction();
    }

    private void openSearch() {
        if (_mActivity == null) {
            return;
        }
        // Search is scoped to the trainee only, not to the current directory.
        SpaceSearchActivity.getNewInstance(_mActivity, traineeId);
    }

    private boolean handleTopBackToRoot() {
        if (directoryId == -1L) {
            return false;
        }
        List<CloudSpaceDirectory> breadcrumbs = cloudSpaceList == null ? null : cloudSpaceList.getBreadcrumbs();
        // With fewer than two breadcrumbs this returns false, so the caller falls back to
        // handleBackPressed for a single step up.
        if (breadcrumbs == null || breadcrumbs.size() < 2) {
            return false;
        }

        clearSelection();
        directoryId = -1L;
        getData();
        return true;
    }


    /**
     * Builds the sort popup once and reuses it. Each row applies its category and dismisses the
     * popup, and the popup view is fixed at 111dp wide.
     */
    private void initSortPopupIfNeed() {
        if (_mActivity == null) {
            return;
        }
        if (sortPopup != null) {
            return;
        }
        sortPopup = new QMUIPopup(_mActivity, QMUIPopup.DIRECTION_BOTTOM);
        View popupView = View.inflate(_mActivity, R.layout.pop_space_sort_menu, null);
        popupView.setLayoutParams(sortPopup.generateLayoutParam(DensityUtils.dip2px(_mActivity, 111F), ViewGroup.LayoutParams.WRAP_CONTENT));
        View llTime = popupView.findViewById(R.id.ll_sort_time);
        View llName = popupView.findViewById(R.id.ll_sort_name);
        View llSize = popupView.findViewById(R.id.ll_sort_size);

        llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applySortCategory(SORT_TYPE_TIME);
                sortPopup.dismiss();
            }
        });
        llName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applySortCategory(SORT_TYPE_NAME);
                sortPopup.dismiss();
            }
        });
        llSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applySortCategory(SORT_TYPE_SIZE);
                sortPopup.dismiss();
            }
        });

        sortPopup.setContentView(popupView);
        sortPopup.setTransparentBg();
    }

    private int getSortCategory(SpaceFileSortType sortType) {
        // A null sort type counts as time, matching the default arm of the switch.
        if (sortType == null) {
            return SORT_TYPE_TIME;
        }
        switch (sortType) {
            case NAME_ASC:
            case NAME_DESC:
                return SORT_TYPE_NAME;
            case SIZE_ASC:
            case SIZE_DESC:
                return SORT_TYPE_SIZE;
            case TIME_ASC:
            case TIME_DESC:
            default:
                return SORT_TYPE_TIME;
        }
    }

    private boolean isSortAsc(SpaceFileSortType sortType) {
        // Only the three _ASC values count as ascending; null and every _DESC value give false.
        if (sortType == null) {
            return false;
        }
        switch (sortType) {
            case NAME_ASC:
            case TIME_ASC:
            case SIZE_ASC:
                return true;
            default:
                return false;
        }
    }

    /**
     * Any category other than name or size gives a time sort, so an unknown code falls back to
     * time.
     */
    private SpaceFileSortType buildSortType(int category, boolean asc) {
        if (category == SORT_TYPE_NAME) {
            return asc ? SpaceFileSortType.NAME_ASC : SpaceFileSortType.NAME_DESC;
        }
        if (category == SORT_TYPE_SIZE) {
            return asc ? SpaceFileSortType.SIZE_ASC : SpaceFileSortType.SIZE_DESC;
        }
        return asc ? SpaceFileSortType.TIME_ASC : SpaceFileSortType.TIME_DESC;
    }

    private void updateSortUi() {
        if (binding == null || _mActivity == null) {
            return;
        }
        int category = getSortCategory(currentSort);
        String text = category == SORT_TYPE_NAME
                ? "名称排序"
                : (category == SORT_TYPE_SIZE ? "大小排序" : "时间排序");
        binding.tvSort.setText(text);
        // The arrow turns 180 degrees for ascending and rests at 0 for descending.
        binding.ivSortArrow.setRotation(isSortAsc(currentSort) ? 180F : 0F);
    }

    private void showSortPicker() {
        if (_mActivity == null || binding == null) {
            return;
        }
        initSortPopupIfNeed();
        if (sortPopup == null) {
            return;
        }
        // A second tap on the sort control closes an open popup instead of showing it again.
        if (sortPopup.isShowing()) {
            sortPopup.dismiss();
            return;
        }
        sortPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        sortPopup.setPreferredDirection(QMUIPopup.DIRECTION_NONE);
        sortPopup.show(binding.llSort);
    }

    /**
     * Keeps the category and flips only the direction, so SIZE_DESC becomes SIZE_ASC. The list is
     * then re-sorted from the stored response without a new request.
     */
    private void toggleSortDirection() {
        int category = getSortCategory(currentSort);
        boolean asc = !isSortAsc(currentSort);
        currentSort = buildSortType(category, asc);
        refreshDisplayList();
    }

    // Entries carrying a parent id are treated as directories.
    private boolean isDirectory(CloudSpaceFile file) {
        return file != null && file.getParentId() != null;
    }

    private void toggleSelection(CloudSpaceFile file) {
        // Entries without an id can't be selected, since selection is keyed by id.
        if (file == null || file.getId() == null) {
            return;
        }
        if (selectedIds.contains(file.getId())) {
            selectedIds.remove(file.getId());
        } else {
            selectedIds.add(file.getId());
        }
        updateSelectionUi();
    }

    /**
     * Returns early when nothing is selected, so navigation doesn't trigger a full adapter redraw
     * and bar update for an unchanged state.
     */
    private void clearSelection() {
        if (selectedIds.isEmpty()) {
            return;
        }
        selectedIds.clear();
        updateSelectionUi();
    }

    private void toggleSelectAll() {
        // With nothing selected this does nothing, so select-all can only widen or clear an
        // existing selection.
        if (selectedIds.isEmpty()) {
            return;
        }
        if (isAllSelected()) {
            clearSelection();
        } else {
            selectAll();
        }
    }

    private void selectAll() {
        selectedIds.clear();
        // Every entry with an id is selected, directories included.
        for (CloudSpaceFile file : files) {
            if (file != null && file.getId() != null) {
                selectedIds.add(file.getId());
            }
        }
        updateSelectionUi();
    }

    private boolean isAllSelected() {
        // Compares counts only. This holds because refreshDisplayList trims the selection to ids
        // in the current list.
        return !files.isEmpty() && selectedIds.size() == files.size();
    }

    /**
     * Pushes the selection to the adapter, then derives the whole selection UI from the count:
     * bottom bar, select-all row, top actions, the host's add button, the select-all label and
     * icon, and which actions are enabled.
     */
    private void updateSelectionUi() {
        mAdapter.setSelectedIds(selectedIds);
        mAdapter.notifyDataSetChanged();

        int selectedCount = selectedIds.size();
        boolean selectionMode = selectedCount > 0;
        setBottomActionVisible(selectionMode, true);
        binding.llSelectAll.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        updateTopActionVisibility(selectionMode);
        updateAddButtonVisibility(!selectionMode);

        boolean allSelected = selectionMode && selectedCount == files.size();
        binding.tvSelectAll.setText(allSelected ? "取消全选" : "全选");
        binding.ivSelectAll.setImageResource(allSelected ? R.mipmap.ic_check_true : R.mipmap.ic_check_false_5);

        // Download is disabled when any directory is selected. Move is disabled when everything at
        // the root is selected and more than one entry exists. Rename needs exactly one entry.
        // With three entries at the root all selected, move and rename are greyed out. A single
        // entry at the root that is selected still allows move, because more than one must be
        // selected to count as a root select-all.
        boolean hasDirectorySelected = hasSelectedDirectory();
        boolean isRootSelectAll = directoryId == -1L && allSelected && selectedCount > 1;
        boolean disableDownloadForDirectory = hasDirectorySelected;
        boolean disableMoveForRootSelectAll = isRootSelectAll;
        boolean disableRenameForRootSelectAll = (selectedCount != 1) || isRootSelectAll;

        setActionEnabled(binding.llActionDownload, !disableDownloadForDirectory);
        setActionEnabled(binding.llActionMove, !disableMoveForRootSelectAll);
        setActionEnabled(binding.llActionRename, !disableRenameForRootSelectAll);
        setActionEnabled(binding.llActionDelete, true);
    }

    /**
     * Disabled actions are dimmed to half opacity; the action handlers also check isEnabled before
     * doing anything.
     */
    private void setActionEnabled(View action, boolean enabled) {
        if (action == null) {
            return;
        }
        action.setEnabled(enabled);
        action.setAlpha(enabled ? 1F : 0.5F);
    }

    private void updateAddButtonVisibility(boolean visible) {
        // The add button lives in the host activity, and only these two host types are told to
        // show or hide it.
        if (_mActivity instanceof SpaceIndexActivity) {
            ((SpaceIndexActivity) _mActivity).setAddButtonVisible(visible);
        } else if (_mActivity instanceof SpaceFileSingleActivity) {
            ((SpaceFileSingleActivity) _mActivity).setAddButtonVisible(visible);
        }
    }

    /**
     * Shows or hides the bottom action bar, by sliding it up or down by its own height with a fade
     * when animate is true, or at once otherwise. The divider follows the bar's visibility.
     */
    private void setBottomActionVisible(boolean visible, boolean animate) {
        if (binding == null || binding.clBottomAction == null) {
            return;
        }
        // Skips work only when the requested state, visibility and full or zero alpha all already
        // match, so a half-finished animation is still driven to its end.
        if (visible == isBottomActionVisible
                && binding.clBottomAction.getVisibility() == (visible ? View.VISIBLE : View.GONE)
                && binding.clBottomAction.getAlpha() == (visible ? 1F : 0F)) {
            return;
        }
        isBottomActionVisible = visible;
        LinearLayout bottomAction = binding.clBottomAction;
        View divider = binding.vBottomDivider;
        // Cancelling matters because a hide's end action, which sets GONE, only runs when the
        // animation ends normally; a show that interrupts a hide therefore isn't undone later.
        bottomAction.animate().cancel();
        if (!animate) {
            // The non-animated path resets translation and alpha so a later animated show starts
            // from a known state.
            bottomAction.setVisibility(visible ? View.VISIBLE : View.GONE);
            bottomAction.setTranslationY(0F);
            bottomAction.setAlpha(1F);
            if (divider != null) {
                divider.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
            return;
        }
        if (visible) {
            if (divider != null) {
                divider.setVisibility(View.VISIBLE);
            }
            bottomAction.setVisibility(View.VISIBLE);
            // Alpha is set to 0 before the height check. When the posted retry runs, the
            // early-return test sees alpha 0 instead of 1 and goes on to animate.
            bottomAction.setAlpha(0F);
            if (bottomAction.getHeight() == 0) {
                // Not laid out yet; retry once the height is known.
                binding.clBottomAction.post(new Runnable() {
                    @Override
                    public void run() {
                        setBottomActionVisible(true, true);
                    }
                });
                return;
            }
            // The bar starts one full height below its resting place and slides back to 0 while
            // fading in.
            bottomAction.setTranslationY(bottomAction.getHeight());
            bottomAction.animate()
                    .translationY(0F)
                    .alpha(1F)
                    .setDuration(SELECTION_ANIM_DURATION_MS)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        } else {
            // An unmeasured bar has nothing to slide, so it is hidden and reset at once.
            if (bottomAction.getHeight() == 0) {
                bottomAction.setVisibility(View.GONE);
                bottomAction.setTranslationY(0F);
                bottomAction.setAlpha(1F);
                if (divider != null) {
                    divider.setVisibility(View.GONE);
                }
                return;
            }
            bottomAction.animate()
                    .translationY(bottomAction.getHeight())
                    .alpha(0F)
                    .setDuration(SELECTION_ANIM_DURATION_MS)
                    .setInterpolator(new AccelerateInterpolator())
                    .withEndAction(new Runnable() {
                        // After the slide-out the bar is hidden, and its translation and alpha are
                        // restored so the next show starts from a clean state.
                        @Override
                        public void run() {
                            bottomAction.setVisibility(View.GONE);
                            bottomAction.setTranslationY(0F);
                            bottomAction.setAlpha(1F);
                            if (divider != null) {
                                divider.setVisibility(View.GONE);
                            }
                        }
                    })
                    .start();
        }
    }

    /**
     * Uses the same non-null parent id test as isDirectory, and only for ids that are in the
     * current list.
     */
    private boolean hasSelectedDirectory() {
        if (selectedIds.isEmpty()) {
            return false;
        }
        for (CloudSpaceFile file : files) {
            if (file == null || file.getId() == null) {
                continue;
            }
            if (selectedIds.contains(file.getId()) && file.getParentId() != null) {
                return true;
            }
        }
        return false;
    }

    private void handleDownload() {
        // A disabled action may still receive a click, so the enabled state set by
        // updateSelectionUi is checked again here.
        if (binding == null || !binding.llActionDownload.isEnabled()) {
            return;
        }
        // Directories are filtered out, though download is already disabled when one is selected.
        List<CloudSpaceFile> items = getSelectedFiles(false);
        if (items.isEmpty()) {
            ViewInject.toastError("请选择文件");
            return;
        }
        int enqueuedCount = 0;
        int localCount = 0;
        // Transfer records are scoped by the current trainer's user id and club id, the same pair
        // updateTransferBadge uses.
        long userId = UserInfoManager.getInstance().getUserInfo().getTrainer().getId();
        long clubId = UserInfoManager.getInstance().getClubId();
        for (CloudSpaceFile item : items) {
            if (item == null || item.getId() == null) {
                continue;
            }
            SpaceTransferRecord record = SpaceTransferRecordDao.getInstance()
                    .queryDownloadSuccessByFileId(userId, clubId, item.getId());
            // A file counts as already local only if a successful download record exists and its
            // path still passes FileUtils validation; anything else is queued again.
            if (record != null && !TextUtils.isEmpty(record.getLocalPath())
                    && FileUtils.validateDownloadedFile(record.getLocalPath())) {
                localCount++;
                continue;
            }
            downloadManager.enqueueDownload(_mActivity, item, traineeId);
            enqueuedCount++;
        }
        // If everything was already local, the toast names the download folder. If anything was
        // queued, it confirms the queue. Either way the selection is cleared, even when no entry
        // had an id.
        if (enqueuedCount == 0 && localCount > 0) {
            ViewInject.toast("文件已下载，存储在：" + SpaceTransferDownloadManager.getDownloadDirectoryLabel());
            clearSelection();
            return;
        }
        if (enqueuedCount > 0) {
            ViewInject.toast("已加入传输列表");
        }
        clearSelection();
    }

    private void handleMove() {
        if (binding == null || !binding.llActionMove.isEnabled()) {
            return;
        }
        // Selected ids are split into file ids and directory ids because the picker and the move
        // request take them separately.
        List<Long> fileIds = collectSelectedFileIds();
        List<Long> directoryIds = collectSelectedDirectoryIds();
        if (fileIds.isEmpty() && directoryIds.isEmpty()) {
            ViewInject.toastError("请选择文件");
            return;
        }
        // The ids are stored before the picker opens, since executeMove reads them from these
        // fields once the result returns.
        pendingMoveFileIds.clear();
        pendingMoveFileIds.addAll(fileIds);
        pendingMoveDirectoryIds.clear();
        pendingMoveDirectoryIds.addAll(directoryIds);
        Intent intent = new Intent(_mActivity, ChooseDirectoryActivity.class);
        // Passes mode 1, the source directory and both id lists so the picker can tell what is
        // being moved and where from.
        intent.putExtra("mode", 1);
        intent.putExtra("fromDirectoryId", directoryId);
        intent.putExtra("traineeId", traineeId);
        intent.putExtra("selectedFileIds", new ArrayList<>(fileIds));
        intent.putExtra("selectedDirectoryIds", new ArrayList<>(directoryIds));
        startActivityForResult(intent, REQUEST_MOVE_DIRECTORY);
    }

    private void handleRename() {
        if (binding == null || !binding.llActionRename.isEnabled()) {
            return;
        }
        // Null when the selection is not exactly one id or that id is missing from the current
        // list.
        CloudSpaceFile target = getSingleSelectedItem();
        if (target == null) {
            ViewInject.toastError("请选择单个文件");
            return;
        }
        final String originName = getDisplayName(target);
        if (TextUtils.isEmpty(originName)) {
            ViewInject.toastError("文件名为空");
            return;
        }
        final CloudSpaceFile selected = target;
        Dialog dialog = UIHelper.create().getAddFoldDialog(_mActivity, "重命名", originName, new CallBack() {
            @Override
            public void finish(String data) {
                // The input is trimmed. Empty input shows an error, an unchanged name closes
                // silently, and a name already used by another entry in this folder is rejected
                // before any request.
                String newName = data == null ? "" : data.trim();
                if (TextUtils.isEmpty(newName)) {
                    ViewInject.toastError("请输入名称");
                    return;
                }
                if (originName.equals(newName)) {
                    return;
                }
                if (isDuplicateName(newName, selected)) {
                    ViewInject.toastError("文件名已存在，请修改");
                    return;
                }
                renameItem(selected, newName);
            }
        });
        // Selects the name without its extension, capped at the field's text length. For
        // report.pdf the dot is at 6, so characters 0 to 6 are selected. A name starting with a
        // dot or without one selects the whole text.
        if (dialog != null) {
            View editView = dialog.findViewById(R.id.edt_content);
            if (editView instanceof EditText) {
                EditText editText = (EditText) editView;
                int length = editText.getText() == null ? 0 : editText.getText().length();
                // Preselect the name without its extension.
                int dot = originName.lastIndexOf('.');
                if (dot > 0) {
                    length = Math.min(dot, length);
                }
                editText.setSelection(0, Math.max(0, length));
            }
        }
    }

    private void handleDelete() {
        if (selectedIds.isEmpty()) {
            ViewInject.toastError("请选择文件");
            return;
        }
        // The count includes directories as well as files, since it is the size of the whole
        // selection.
        String message = "确定删除选中的 " + selectedIds.size() + " 个文件吗？";
        UIHelper.create().getHintDialog(_mActivity, "删除提示", message, "确定", new CallBack() {
            @Override
            public void finish(String data) {
                deleteSelectedItems();
            }
        });
    }

    /**
     * Creates the folder under the current directoryId with no id, shows a progress dialog until
     * the request finishes, and reloads the listing on success.
     */
    private void createDirectory(String name) {
        showProgressDialog();
        TrainerSpaceRequest.getInstance().saveDirectory(_mActivity, traineeId, null, name, directoryId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                getData();
            }
        });
    }

    /**
     * Directories are renamed through saveDirectory with their own id and parent, and files
     * through renameFile. On success the selection is cleared and the listing reloaded. The
     * progress dialog closes either way.
     */
    private void renameItem(CloudSpaceFile file, String newName) {
        if (file == null || file.getId() == null) {
            ViewInject.toastError("文件信息异常");
            return;
        }
        showProgressDialog();
        HttpCallBack callBack = new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                clearSelection();
                getData();
            }
        };
        if (isDirectory(file)) {
            Long parentId = file.getParentId();
            // The entry's parent id is used, with the current directory as the fallback when it is
            // absent.
            Long targetDirId = parentId == null ? directoryId : parentId;
            TrainerSpaceRequest.getInstance().saveDirectory(_mActivity, traineeId, file.getId(), newName, targetDirId, callBack);
        } else {
            TrainerSpaceRequest.getInstance().renameFile(_mActivity, file.getId(), newName, callBack);
        }
    }

    private void deleteSelectedItems() {
        // Ids are collected when the user confirms, not when the dialog opened, so they reflect
        // the current list.
        List<Long> fileIds = collectSelectedFileIds();
        List<Long> directoryIds = collectSelectedDirectoryIds();
        showProgressDialog();
        TrainerSpaceRequest.getInstance().remove(_mActivity, traineeId, fileIds, directoryIds, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (binding == null) {
                    return;
                }
                ViewInject.toast("删除成功");
                clearSelection();
                getData();
                // Posting this event also reaches this fragment's own subscriber, which calls
                // getData again, and any other subscribers such as a usage display.
                EventBus.getDefault().post(new SpaceUsageChangedEvent());
            }
        });
    }

    private void executeMove(long targetDirectoryId) {
        // With nothing pending there is nothing to send, and no progress dialog is shown.
        if (pendingMoveFileIds.isEmpty() && pendingMoveDirectoryIds.isEmpty()) {
            return;
        }
        showProgressDialog();
        // The directory list is sent as null instead of empty when only files are moved.
        TrainerSpaceRequest.getInstance().moveTo(_mActivity, traineeId, targetDirectoryId, pendingMoveFileIds, pendingMoveDirectoryIds.isEmpty() ? null : pendingMoveDirectoryIds, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                clearSelection();
                // Pending ids are cleared only on success; after a failure they remain until the
                // next handleMove replaces them.
                pendingMoveFileIds.clear();
                pendingMoveDirectoryIds.clear();
                getData();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MOVE_DIRECTORY && resultCode == Activity.RESULT_OK && data != null) {
            // A missing target extra reads as -1, and no move is started for it.
            long targetDirectoryId = data.getLongExtra("targetDirectoryId", -1L);
            if (targetDirectoryId == -1L) {
                return;
            }
            executeMove(targetDirectoryId);
        }
    }

    /**
     * The extension comes from the name, or from the URL when the name is empty. Images open in
     * the pager using the row's icon view, videos open in the player, and anything else goes to
     * the preview screen. An empty URL stops with an error toast.
     */
    private void openFile(CloudSpaceFile file, View view) {
        if (file == null) {
            return;
        }
        String url = file.getUrl();
        if (TextUtils.isEmpty(url)) {
            ViewInject.toastError("文件地址为空");
            return;
        }
        String name = file.getName();
        if (TextUtils.isEmpty(name)) {
            name = Utils.getFileNameByUrl(url);
        }
        String ext = FileTypeUtils.getExtLowerFromNameOrUrl(name, url);
        if (FileTypeUtils.isImageExt(ext)) {
            View iconView = view == null ? null : view.findViewById(R.id.iv_icon);
            ImagePagerActivity.getNewInstance(_mActivity, url, iconView, false);
            return;
        }
        if (FileTypeUtils.isVideoExt(ext)) {
            VideoPlayActivity.getNewInstance(_mActivity, url, false, false);
            return;
        }
        SpaceFilePreviewActivity.getNewInstance(_mActivity, file, traineeId);
    }

    private void openDocument(String path) {
        if (TextUtils.isEmpty(path)) {
            ViewInject.toastError("文件地址为空");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(path));
            startActivity(intent);
        } catch (Exception e) {
            ViewInject.toastError("无法打开文件");
        }
    }

    /**
     * Keeps the display order of files. Passing false drops directories, using the non-null parent
     * id test.
     */
    private List<CloudSpaceFile> getSelectedFiles(boolean includeDirectory) {
        List<CloudSpaceFile> result = new ArrayList<>();
        for (CloudSpaceFile file : files) {
            if (file == null || file.getId() == null) {
                continue;
            }
            if (!selectedIds.contains(file.getId())) {
                continue;
            }
            if (!includeDirectory && isDirectory(file)) {
                continue;
            }
            result.add(file);
        }
        return result;
    }

    private CloudSpaceFile getSingleSelectedItem() {
        if (selectedIds.size() != 1) {
            return null;
        }
        // With exactly one id the iterator's first element is that id.
        Long selectedId = selectedIds.iterator().next();
        for (CloudSpaceFile file : files) {
            if (file != null && selectedId.equals(file.getId())) {
                return file;
            }
        }
        return null;
    }

    /**
     * Returns selected entries that are not directories; collectSelectedDirectoryIds below returns
     * the complement, so together they cover every selected id present in the list.
     */
    private List<Long> collectSelectedFileIds() {
        List<Long> fileIds = new ArrayList<>();
        for (CloudSpaceFile file : files) {
            if (file == null || file.getId() == null) {
                continue;
            }
            if (!selectedIds.contains(file.getId())) {
                continue;
            }
            if (isDirectory(file)) {
                continue;
            }
            fileIds.add(file.getId());
        }
        return fileIds;
    }

    private List<Long> collectSelectedDirectoryIds() {
        List<Long> directoryIds = new ArrayList<>();
        for (CloudSpaceFile file : files) {
            if (file == null || file.getId() == null) {
                continue;
            }
            if (!selectedIds.contains(file.getId())) {
                continue;
            }
            if (!isDirectory(file)) {
                continue;
            }
            directoryIds.add(file.getId());
        }
        return directoryIds;
    }

    /**
     * Falls back to the name derived from the URL, and never returns null, so callers can compare
     * with equals.
     */
    private String getDisplayName(CloudSpaceFile file) {
        if (file == null) {
            return "";
        }
        String name = file.getName();
        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(file.getUrl())) {
            name = Utils.getFileNameByUrl(file.getUrl());
        }
        return name == null ? "" : name;
    }

    /**
     * Matches exactly, case-sensitive, against files and directories alike. The entry being
     * renamed is skipped by id, so keeping its own name doesn't count as a clash.
     */
    private boolean isDuplicateName(String name, CloudSpaceFile exclude) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        for (CloudSpaceFile file : files) {
            if (file == null || file.getId() == null) {
                continue;
            }
            if (exclude != null && file.getId().equals(exclude.getId())) {
                continue;
            }
            String existingName = getDisplayName(file);
            if (name.equals(existingName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drops selected ids that are no longer in the list. Selected {3, 7} against a new list of {3,
     * 5} leaves {3}.
     */
    private void trimSelectionToCurrentItems() {
        if (selectedIds.isEmpty()) {
            return;
        }
        Set<Long> validIds = new HashSet<>();
        for (CloudSpaceFile file : files) {
            if (file != null && file.getId() != null) {
                validIds.add(file.getId());
            }
        }
        selectedIds.retainAll(validIds);
    }

    /**
     * Reads every transfer record for the current trainer and club. While any is running, the dot
     * is shown and the downloading icon spins; otherwise the spin stops and the rotation returns
     * to 0.
     */
    private void updateTransferBadge() {
        if (binding == null || _mActivity == null) {
            return;
        }
        List<SpaceTransferRecord> records = SpaceTransferRecordDao.getInstance()
                .queryAll(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), UserInfoManager.getInstance().getClubId());
        boolean hasRunning = SpaceTransferStatusUtils.hasRunning(records);
        binding.vSortDot.setVisibility(hasRunning ? View.VISIBLE : View.GONE);
        if (hasRunning) {
            Animation animation = AnimationUtils.loadAnimation(_mActivity, R.anim.rotate_infinite);
            binding.ivDownloading.startAnimation(animation);
        } else {
            binding.ivDownloading.clearAnimation();
            binding.ivDownloading.setRotation(0F);
        }
    }
}
