/*
 * Lets the user browse a trainee's cloud-space folders and pick one, either as the destination for
 * uploading local files or as the target for moving already selected items. initData reads the
 * launch extras, picks the starting folder, wires every click handler and then calls getData,
 * which loads the listing for the shared directoryId field. Each successful load rebuilds the
 * folder list, the disabled set, the breadcrumbs and, in move mode, the confirm button state.
 * Every navigation handler sets directoryId first and then calls getData. In upload mode the
 * confirm button runs a capacity check, registers file metadata with the server, starts one
 * resumable upload per returned file id and opens the download manager; in move mode it returns
 * the chosen folder id as the activity result.
 */
package com.tortelin.trainer.assistant.ui.space;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.space.SpaceBreadcrumbsAdapter;
import com.tortelin.trainer.assistant.adapter.space.SpaceFileListAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.SpaceChooseFileFoldBinding;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceDirectory;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceFile;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceFileType;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceList;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.http.request.TrainerSpaceRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.space.SpaceUploadUtils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIStatusBarHelper;
import com.tortelin.trainer.assistant.utils.thread.ThreadPoolUtils;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChooseDirectoryActivity extends BaseActivity {

    /** 选择完成后回传的目标目录ID（仅移动模式使用） */
    public static final String EXTRA_TARGET_DIRECTORY_ID = "targetDirectoryId";
    /**
     * 本地文件存储
     */
    String filePath;
    /**
     * 学员ID
     */
    long traineeId;
    /**
     * 当前目录ID
     */
    long directoryId = -1L;
    /**
     * Folder shown first in upload mode; -1 is the root, the same value the root button sets.
     */
    long defaultDirectoryId = -1L;
    /**
     * Keys of the launching Bundle. When both the single path and the path list are given, the
     * list wins and the single path is ignored.
     */
    public static final String EXTRA_TRAINEE_ID = "traineeId";
    public static final String EXTRA_FILE_PATH = "filePath";
    public static final String EXTRA_FILE_PATHS = "filePaths";
    public static final String EXTRA_DEFAULT_DIRECTORY_ID = "defaultDirectoryId";
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_FROM_DIRECTORY_ID = "fromDirectoryId";
    /**
     * Both selection extras must be a Serializable ArrayList of Long; any other type is silently
     * ignored in initData.
     */
    public static final String EXTRA_SELECTED_FILE_IDS = "selectedFileIds";
    public static final String EXTRA_SELECTED_DIRECTORY_IDS = "selectedDirectoryIds";
    /**
     * MODE_UPLOAD picks where local files go; MODE_MOVE picks a target and returns it through
     * setResult instead of uploading.
     */
    public static final int MODE_UPLOAD = 0;
    public static final int MODE_MOVE = 1;

    int mode = MODE_UPLOAD;
    /**
     * In move mode, the folder the selected items sit in now; browsing starts there and it can
     * never be chosen as the target.
     */
    long fromDirectoryId = -1L;

    SpaceFileListAdapter mAdapter;
    SpaceBreadcrumbsAdapter mBreadcrumbsAdapter;
    SpaceChooseFileFoldBinding binding;
    /**
     * Backing list handed to mAdapter. It holds only folders, converted to CloudSpaceFile, and is
     * cleared and refilled on each successful load.
     */
    List<CloudSpaceFile> files = new ArrayList<>();
    /**
     * Local paths to upload, merged from both path extras in initData; empty in move mode.
     */
    List<String> filePaths = new ArrayList<>();
    List<Long> selectedFileIds = new ArrayList<>();
    /**
     * Folders being moved. They are disabled in the list and, with everything below them, rejected
     * as targets.
     */
    List<Long> selectedDirectoryIds = new ArrayList<>();
    /**
     * Rebuilt after each load from selectedDirectoryIds; it stays empty in upload mode.
     */
    Set<Long> disabledDirectoryIds = new HashSet<>();
    /**
     * Latest server response; the breadcrumbs and the move-target check both read it.
     */
    CloudSpaceList cloudSpaceList;

    @Override
    public void initData() {
        super.initData();
        // Everything below reads binding, so setRootView must already have inflated it.
        QMUIStatusBarHelper.setWhiteTheme(aty);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong(EXTRA_TRAINEE_ID);
            filePath = bundle.getString(EXTRA_FILE_PATH);
            ArrayList<String> paths = bundle.getStringArrayList(EXTRA_FILE_PATHS);
            if (paths != null && !paths.isEmpty()) {
                filePaths.addAll(paths);
            }
            mode = bundle.getInt(EXTRA_MODE, MODE_UPLOAD);
            defaultDirectoryId = bundle.getLong(EXTRA_DEFAULT_DIRECTORY_ID, -1L);
            fromDirectoryId = bundle.getLong(EXTRA_FROM_DIRECTORY_ID, -1L);
            Serializable fileIds = bundle.getSerializable(EXTRA_SELECTED_FILE_IDS);
            Serializable directoryIds = bundle.getSerializable(EXTRA_SELECTED_DIRECTORY_IDS);
            // The instanceof test guards the unchecked cast. Elements are taken to be Long so that
            // contains with the autoboxed directoryId can match them.
            if (fileIds instanceof ArrayList) {
                selectedFileIds.addAll((ArrayList<Long>) fileIds);
            }
            if (directoryIds instanceof ArrayList) {
                selectedDirectoryIds.addAll((ArrayList<Long>) directoryIds);
            }
        }
        // Falls back to the single path, so later code only ever reads filePaths.
        if (filePaths.isEmpty() && !TextUtils.isEmpty(filePath)) {
            filePaths.add(filePath);
        }
        // Move mode opens in the source folder and relabels the confirm button; upload mode opens
        // in the default folder, which is the root unless the caller gave one.
        if (mode == MODE_MOVE) {
            directoryId = fromDirectoryId;
            binding.tvUploadToDir.setText("移动到此目录");
        } else {
            directoryId = defaultDirectoryId;
        }
        mAdapter = new SpaceFileListAdapter(files, false);
        binding.rvFile.setLayoutManager(new LinearLayoutManager(aty));
        binding.rvFile.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CloudSpaceFile item = mAdapter.getData().get(position);
                if (item == null) {
                    return;
                }
                // A folder being moved cannot be entered, and tapping the folder already shown
                // does nothing.
                if (isDirectoryDisabled(item)) {
                    return;
                }
                if (directoryId == item.getId()) {
                    return;
                }
                // The crumb is added at once so depth and the title react before the reply
                // arrives; updateBreadcrumbs later replaces the whole row with the server's
                // breadcrumbs.
                appendBreadcrumb(item);
                // 显示加载中
                binding.el.setErrorType(EmptyLayout.NETWORK_LOADING);
                // getData stores the folder's own id as directoryId, so this is the id of the
                // tapped folder.
                directoryId = item.getDirectoryId();
                getData();
            }
        });

        mBreadcrumbsAdapter = new SpaceBreadcrumbsAdapter(null);
        binding.rvBreadcrumb.setLayoutManager(new LinearLayoutManager(aty, LinearLayoutManager.HORIZONTAL, false));
        binding.rvBreadcrumb.setAdapter(mBreadcrumbsAdapter);
        mBreadcrumbsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (directoryId == mBreadcrumbsAdapter.getData().get(position).getId()) {
                    return;
                }
                // Keeps crumbs 0..position. For example, with [A, B, C] and a tap on index 1 the
                // row becomes [A, B] and B is loaded. The trimmed list still has position+1
                // entries, so the read below stays in range.
                trimBreadcrumbs(position);
                binding.el.setErrorType(EmptyLayout.NETWORK_LOADING);
                directoryId = mBreadcrumbsAdapter.getData().get(position).getId();
                getData();
            }
        });

        binding.tvRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is the root; when already there, nothing reloads. Otherwise the crumbs are
                // cleared before loading the root.
                if (directoryId == -1) {
                    return;
                }
                mBreadcrumbsAdapter.setNewData(new ArrayList<CloudSpaceDirectory>());
                binding.el.setErrorType(EmptyLayout.NETWORK_LOADING);
                directoryId = -1;
                getData();
            }
        });

        binding.llCreateFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Depth equals the breadcrumb count: 0 at the root, 1 inside one folder. Creation
                // is refused at depth 2, so folders nest at most two levels.
                int currentDepth = getCurrentDepth();
                if (currentDepth >= 2) {
                    ViewInject.toastError("最多支持2级文件夹");
                    return;
                }
                // The new folder is created under the folder currently shown, because
                // saveDirectory passes directoryId.
                UIHelper.create().getAddFoldDialog(aty, null, null, new CallBack() {
                    @Override
                    public void finish(String str) {
                        super.finish(str);
                        saveDirectory(str);
                    }
                });
            }
        });

        binding.tvUploadToDir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == MODE_MOVE) {
                    confirmMoveTarget();
                } else {
                    getCapacityRemains();
                }
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // First load, for the starting folder chosen above.
        getData();
    }

    @Override
    public void setRootView() {
        // Inflates the view binding that initData and every callback rely on.
        binding = SpaceChooseFileFoldBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * 保存文件夹
     *
     * @param folderName
     */
    private void saveDirectory(String folderName) {
        // Creates folderName under directoryId, then reloads so the new folder appears. The
        // progress dialog is closed in both onFinish and onSuccess.
        showProgressDialog();
        TrainerSpaceRequest.getInstance().saveDirectory(aty, traineeId, null, folderName, directoryId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Stops the callback from touching views once the activity is closing.
                if (isFinishing()) {
                    return;
                }
                dialogDismiss();
                getData();
            }
        });
    }

    private void getData() {
        // Loads the listing for whatever directoryId holds when the call is made. Callers set
        // directoryId, and usually show the loading state, before calling.
        TrainerSpaceRequest.getInstance().getList(aty, traineeId, directoryId, true, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (binding != null) {
                    // Shows or hides the empty state based on files after the request ends,
                    // whether it succeeded or failed.
                    setNoDataUI(binding.el, R.mipmap.ic_space_empty, "暂无文件", "", files);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                // If parsing returns null, files stays empty. Only the response's directories are
                // listed here, since only a folder can be chosen.
                cloudSpaceList = JsonUtils.object(t, CloudSpaceList.class);
                files.clear();
                if (cloudSpaceList != null && cloudSpaceList.getDirectories() != null) {
                    for (CloudSpaceDirectory directory : cloudSpaceList.getDirectories()) {
                        CloudSpaceFile file = new CloudSpaceFile();
                        file.setName(directory.getName());
                        file.setParentId(directory.getParentId());
                        file.setId(directory.getId());
                        // The folder id goes into both id and directoryId, so the item click
                        // handler can navigate with getDirectoryId.
                        file.setDirectoryId(directory.getId());
                        file.setTime(directory.getTime());
                        files.add(file);
                    }
                }
                // The disabled set is filled before setNewData so the adapter draws the disabled
                // state on this render. The move state check reads cloudSpaceList, which was
                // assigned above.
                updateDisabledDirectories();
                mAdapter.setNewData(files);
                updateBreadcrumbs();
                updateMoveActionState();
            }
        });
    }

    /**
     * Number of crumbs shown; 0 when the adapter or its data is missing.
     */
    private int getCurrentDepth() {
        List<CloudSpaceDirectory> breadcrumbs = mBreadcrumbsAdapter == null ? null : mBreadcrumbsAdapter.getData();
        return breadcrumbs == null ? 0 : breadcrumbs.size();
    }

    /**
     * Builds a new list rather than changing the adapter's list in place, then hands it over with
     * setNewData.
     */
    private void appendBreadcrumb(CloudSpaceFile file) {
        List<CloudSpaceDirectory> current = mBreadcrumbsAdapter.getData();
        List<CloudSpaceDirectory> newList = new ArrayList<>();
        if (current != null) {
            newList.addAll(current);
        }
        Long id = file.getId();
        if (!newList.isEmpty()) {
            CloudSpaceDirectory last = newList.get(newList.size() - 1);
            // A tap that repeats the last crumb, such as a double tap, adds nothing.
            if (last != null && last.getId() != null && last.getId().equals(id)) {
                return;
            }
        }
        CloudSpaceDirectory bc = new CloudSpaceDirectory();
        bc.setId(id);
        bc.setName(file.getName());
        bc.setParentId(file.getParentId());
        bc.setTime(file.getTime());
        newList.add(bc);
        mBreadcrumbsAdapter.setNewData(newList);
    }

    /**
     * Positions outside the current row are ignored.
     */
    private void trimBreadcrumbs(int position) {
        List<CloudSpaceDirectory> current = mBreadcrumbsAdapter.getData();
        if (current == null || position < 0 || position >= current.size()) {
            return;
        }
        // Copied because subList is only a view of the adapter's current list.
        ArrayList<CloudSpaceDirectory> newList = new ArrayList<>(current.subList(0, position + 1));
        mBreadcrumbsAdapter.setNewData(newList);
    }

    /**
     * The server's breadcrumbs replace the local row. The root label stays visible, and the crumb
     * row is hidden when the list is null or empty.
     */
    private void updateBreadcrumbs() {
        // 使用接口返回的层级作为面包屑
        List<CloudSpaceDirectory> breadcrumbs = cloudSpaceList == null ? null : cloudSpaceList.getBreadcrumbs();

        mBreadcrumbsAdapter.setNewData(breadcrumbs);

        boolean hasBreadcrumbs = breadcrumbs != null && !breadcrumbs.isEmpty();
        binding.tvRoot.setVisibility(View.VISIBLE);
        binding.rvBreadcrumb.setVisibility(hasBreadcrumbs ? View.VISIBLE : View.GONE);
    }

    /**
     * Only moved folders are disabled, and only in move mode; upload mode leaves every folder
     * enabled.
     */
    private void updateDisabledDirectories() {
        disabledDirectoryIds.clear();
        if (mode == MODE_MOVE && selectedDirectoryIds != null) {
            disabledDirectoryIds.addAll(selectedDirectoryIds);
        }
        mAdapter.setDisabledIds(disabledDirectoryIds);
    }

    /**
     * True only for a non-null id found in the disabled set.
     */
    private boolean isDirectoryDisabled(CloudSpaceFile file) {
        return file != null && file.getId() != null && disabledDirectoryIds.contains(file.getId());
    }

    /**
     * Only in move mode, the confirm button is disabled and dimmed to half opacity when the shown
     * folder is not a valid target.
     */
    private void updateMoveActionState() {
        if (mode != MODE_MOVE) {
            return;
        }
        boolean disabled = isMoveTargetDisabled();
        binding.tvUploadToDir.setEnabled(!disabled);
        binding.tvUploadToDir.setAlpha(disabled ? 0.5f : 1.0f);
    }

    /**
     * A target is rejected when it is the source folder, is itself a moved folder, or has a moved
     * folder among the breadcrumbs returned for it. For example, when moving folder 5 and viewing
     * folder 7 with breadcrumbs [5, 7], the hit on 5 rejects it, since 7 lies inside 5.
     */
    private boolean isMoveTargetDisabled() {
        if (mode != MODE_MOVE) {
            return false;
        }
        if (directoryId == fromDirectoryId) {
            return true;
        }
        if (selectedDirectoryIds != null && selectedDirectoryIds.contains(directoryId)) {
            return true;
        }
        List<CloudSpaceDirectory> breadcrumbs = cloudSpaceList == null ? null : cloudSpaceList.getBreadcrumbs();
        if (breadcrumbs == null || selectedDirectoryIds == null) {
            return false;
        }
        for (CloudSpaceDirectory item : breadcrumbs) {
            if (item != null && item.getId() != null && selectedDirectoryIds.contains(item.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Re-checks the target before answering, then returns directoryId with RESULT_OK; that id is
     * -1 when the root is chosen.
     */
    private void confirmMoveTarget() {
        if (mode != MODE_MOVE) {
            return;
        }
        if (isMoveTargetDisabled()) {
            ViewInject.toastError("不能移动到该目录");
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_TARGET_DIRECTORY_ID, directoryId);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Upload path: fetch the remaining capacity, build the upload items, compare totals, then
     * register and start. The reply body must parse as a long; otherwise an error toast ends the
     * flow.
     */
    private void getCapacityRemains() {
        if (filePaths == null || filePaths.isEmpty()) {
            ViewInject.toastError("找不到文件");
            return;
        }
        showProgressDialog();
        TrainerSpaceRequest.getInstance().getCapacityRemains(aty, new HttpCallBack() {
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
                dialogDismiss();
                final long remainCapacity;
                try {
                    remainCapacity = Long.parseLong(t);
                } catch (Exception e) {
                    ViewInject.toastError("获取空间失败");
                    return;
                }
                // Items are built from filePaths. Paths that are invalid or unsupported are
                // counted rather than returned.
                SpaceUploadUtils.BuildResult buildResult = SpaceUploadUtils.buildUploadItems(traineeId, filePaths);
                List<SpaceUploadUtils.UploadItem> items = buildResult.items;
                if (items == null || items.isEmpty()) {
                    ViewInject.toastError("找不到文件");
                    return;
                }
                // Skipped files are reported but do not stop the rest. For example, 1 invalid plus
                // 2 unsupported gives "3" in the toast.
                int skippedCount = buildResult.invalidCount + buildResult.unsupportedCount;
                if (skippedCount > 0) {
                    ViewInject.toastError("已跳过" + skippedCount + "个无效文件");
                }

                // totalSize and the remaining capacity are compared in the same unit. Despite its
                // name, remainSizeStr holds the pending total converted twice by 1024 with two
                // decimals, so 3145728 shows as "3.00".
                if (buildResult.totalSize > remainCapacity) {
                    String remainSizeStr = String.format("%.2f", buildResult.totalSize / 1024.0 / 1024.0);
                    SpannableStringBuilder contentText = new SpanUtils()
                            .append("待上传文件大小")
                            .setForegroundColor(aty.getResources().getColor(R.color.colorBlack60))
                            .append(remainSizeStr)
                            .setForegroundColor(aty.getResources().getColor(R.color.colorRed4))
                            .append(UserInfoManager.getInstance().getCapacity() > 1 ? ",已超出团队共享空间剩余额度" : ",已超出您的个人空间剩余额度")
                            .create();
                    UIHelper.create().getOverSpaceHintDialog(aty, "提示", contentText, "取消", "管理空间", new CallBack() {
                        @Override
                        public void finish(String str) {
                            super.finish(str);
                        }
                    });
                    // When the files do not fit, nothing is registered or uploaded.
                    return;
                }
                uploadFileInfoThenStart(buildResult.items);
            }
        });
    }

    /**
     * Convenience overload that opens at the root (-1).
     */
    public static void startActivity(Activity fromActivity, long traineeId, String filePath) {
        startActivity(fromActivity, traineeId, filePath, -1);
    }

    /**
     * The launcher must be a BaseActivity because of the cast below. These starters always request
     * upload mode.
     */
    public static void startActivity(Activity fromActivity, long traineeId, String filePath, long defaultDirectoryId) {
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_TRAINEE_ID, traineeId);
        bundle.putString(EXTRA_FILE_PATH, filePath);
        bundle.putLong(EXTRA_DEFAULT_DIRECTORY_ID, defaultDirectoryId);
        bundle.putInt(EXTRA_MODE, MODE_UPLOAD);
        ((BaseActivity) fromActivity).showActivity(fromActivity, ChooseDirectoryActivity.class, bundle);
    }

    public static void startActivity(Activity fromActivity, long traineeId, ArrayList<String> filePaths) {
        startActivity(fromActivity, traineeId, filePaths, -1);
    }

    /**
     * Path-list variant; initData prefers this list over EXTRA_FILE_PATH.
     */
    public static void startActivity(Activity fromActivity, long traineeId, ArrayList<String> filePaths, long defaultDirectoryId) {
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_TRAINEE_ID, traineeId);
        bundle.putStringArrayList(EXTRA_FILE_PATHS, filePaths);
        bundle.putLong(EXTRA_DEFAULT_DIRECTORY_ID, defaultDirectoryId);
        bundle.putInt(EXTRA_MODE, MODE_UPLOAD);
        ((BaseActivity) fromActivity).showActivity(fromActivity, ChooseDirectoryActivity.class, bundle);
    }

    /**
     * Registers metadata for all items in one request. The reply gives the saved files with their
     * ids, and only items whose url comes back get uploaded. The folder name and id are captured
     * now so the callback uses the values from this moment.
     */
    private void uploadFileInfoThenStart(List<SpaceUploadUtils.UploadItem> items) {
        if (items == null || items.isEmpty()) {
            ViewInject.toastError("找不到文件");
            return;
        }
        List<TrainerSpaceRequest.UploadFileInfo> list = new ArrayList<>();
        for (SpaceUploadUtils.UploadItem item : items) {
            if (item == null) {
                continue;
            }
            list.add(new TrainerSpaceRequest.UploadFileInfo(
                    item.fileName,
                    item.url,
                    item.coverUrl,
                    item.size,
                    item.fileType
            ));
        }
        final String directoryName = getCurrentDirectoryName();
        final long targetDirectoryId = directoryId;
        TrainerSpaceRequest.getInstance().uploadFiles(aty, traineeId, targetDirectoryId, list, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // An empty or unparseable reply means no ids, so nothing uploads.
                List<CloudSpaceFile> saveFiles = JsonUtils.listObject(t, new TypeToken<List<CloudSpaceFile>>() {
                }.getType());
                if (saveFiles == null || saveFiles.isEmpty()) {
                    ViewInject.toastError("获取文件ID失败");
                    return;
                }
                // Saved files are keyed by url so each upload item can find its id; if a url
                // appears twice, the last entry wins.
                Map<String, CloudSpaceFile> urlToFile = new HashMap<>();
                for (CloudSpaceFile file : saveFiles) {
                    if (file == null || TextUtils.isEmpty(file.getUrl())) {
                        continue;
                    }
                    urlToFile.put(file.getUrl(), file);
                }
                for (SpaceUploadUtils.UploadItem item : items) {
                    if (item == null) {
                        continue;
                    }
                    CloudSpaceFile matched = urlToFile.get(item.url);
                    Long fileId = matched == null ? null : matched.getId();
                    KJLoger.debug("SpaceUpload uploadFiles success fileId=" + fileId + " objectKey=" + item.objectKey);
                    // Items the server did not return an id for are skipped and never uploaded.
                    if (fileId == null) {
                        continue;
                    }
                    // Video covers are produced and uploaded separately, on a background thread,
                    // while the video itself goes through the resumable upload below.
                    if (item.fileType == CloudSpaceFileType.VIDEO.value() && !TextUtils.isEmpty(item.coverObjectKey)) {
                        uploadVideoCoverAsync(item.filePath, item.coverObjectKey, item.coverUrl);
                    }
                    AliyunUtils.resumableUploadFileToAliyun(aty, AppContext.oss,
                            traineeId,
                            targetDirectoryId,
                            item.filePath,
                            item.objectKey,
                            fileId,
                            item.coverUrl,
                            directoryName,
                            null);
                }
                // Opens the download manager, where the started uploads continue, and closes this
                // picker.
                showActivity(aty, DownloadManageActivity.class);
                finish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                KJLoger.debug("SpaceUpload uploadFiles failed errorNo=" + errorNo + " msg=" + strMsg);
                ViewInject.toastError(TextUtils.isEmpty(strMsg) ? "上传失败" : strMsg);
            }
        });
    }

    /**
     * On a pool thread, takes a thumbnail from the video, writes it as an 80-quality JPEG under a
     * timestamped cache file name, and uploads it to coverObjectKey. The stream is closed and the
     * bitmap recycled in finally, even when saving fails. Any failure is only logged.
     */
    private void uploadVideoCoverAsync(String videoPath, String coverObjectKey, String coverUrlFinal) {
        if (TextUtils.isEmpty(videoPath) || TextUtils.isEmpty(coverObjectKey)) {
            return;
        }
        ThreadPoolUtils.getNewInstance().submit(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = PhotoUtils.getVideoThumbnail(videoPath);
                if (bitmap == null) {
                    KJLoger.debug("SpaceUpload cover bitmap null filePath=" + videoPath);
                    return;
                }
                File coverFile = new File(AppContext.mCtx.getCacheDir(), "space_cover_" + System.currentTimeMillis() + ".jpg");
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(coverFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    fos.flush();
                } catch (Exception e) {
                    KJLoger.debug("SpaceUpload cover save failed path=" + coverFile.getAbsolutePath(), e);
                    return;
                } finally {
                    FileUtils.closeIO(fos);
                    PhotoUtils.recycle(bitmap);
                }
                KJLoger.debug("SpaceUpload cover created path=" + coverFile.getAbsolutePath());
                AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", coverFile.getAbsolutePath(),
                        coverObjectKey, new CallBack() {
                            @Override
                            public void finish(String str) {
                                KJLoger.debug("SpaceUpload cover upload success url=" + coverUrlFinal);
                            }

                            @Override
                            public void error(String error) {
                                KJLoger.debug("SpaceUpload cover upload failed msg=" + error);
                            }
                        });
            }
        });
    }

    /**
     * The label passed to the upload is the last crumb's name, or a fixed default when at the root
     * or when that name is empty.
     */
    private String getCurrentDirectoryName() {
        List<CloudSpaceDirectory> breadcrumbs = mBreadcrumbsAdapter == null ? null : mBreadcrumbsAdapter.getData();
        if (breadcrumbs != null && !breadcrumbs.isEmpty()) {
            CloudSpaceDirectory last = breadcrumbs.get(breadcrumbs.size() - 1);
            if (last != null && !TextUtils.isEmpty(last.getName())) {
                return last.getName();
            }
        }
        return "文件";
    }
}
