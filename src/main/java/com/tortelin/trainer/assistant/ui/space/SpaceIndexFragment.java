/*
 * Builds a cloud-space start page with a back button, a search entry, a four-cell menu that opens
 * search filtered by file type, and a list of recently uploaded files loaded through
 * TrainerSpaceRequest. Tapping a recent item either opens the file through SpaceFileOpenHelper or
 * opens the folder it lives in. The isInit flag ties the first load in initData to later reloads
 * in onSupportVisible. This way the list refreshes each time the page becomes visible again
 * without repeating the first request.
 */
package com.tortelin.trainer.assistant.ui.space;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.space.SpaceIndexRecentAdapter;
import com.tortelin.trainer.assistant.adapter.space.SpaceIndexTopMenuAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.SpaceIndexBinding;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceFile;
import com.tortelin.trainer.assistant.domain.train.v2.BottomItem;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainerSpaceRequest;
import com.tortelin.trainer.assistant.utils.FileTypeUtils;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.space.SpaceFileOpenHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SpaceIndexFragment extends BaseFragment {

    SpaceIndexBinding binding;

    SpaceIndexTopMenuAdapter topMenuAdapter;
    SpaceIndexRecentAdapter recentAdapter;
    List<BottomItem> bottomItems;
    /**
     * True until the first recent-files request answers, with either success or failure; while it
     * is true, onSupportVisible starts no request.
     */
    boolean isInit = true;

    long traineeId;

    /**
     * Stores traineeId in the arguments, where initData reads it back.
     */
    public static SpaceIndexFragment newInstance(long traineeId) {
        SpaceIndexFragment fragment = new SpaceIndexFragment();
        Bundle args = new Bundle();
        args.putLong("traineeId", traineeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData reads binding, so it runs after inflation and before the root view is returned.
        binding = SpaceIndexBinding.inflate(inflater, container, false);
        // Inflate the layout for this fragment

        initData();

        return binding.getRoot();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, traineeId stays 0 and is still sent with every request and screen
            // launch.
            traineeId = bundle.getLong("traineeId");
        }

        // The order of these entries fixes what each position means in mapMenuPositionToFileType.
        // Reordering one without the other opens search with the wrong file type.
        bottomItems = new ArrayList<>();
        bottomItems.add(new BottomItem(R.mipmap.ic_space_media_menu, "媒体"));
        bottomItems.add(new BottomItem(R.mipmap.ic_space_photo_menu, "图片"));
        bottomItems.add(new BottomItem(R.mipmap.ic_space_doc_menu, "文档"));
        bottomItems.add(new BottomItem(R.mipmap.ic_space_zip_menu, "压缩包"));

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_mActivity != null) _mActivity.finish();
            }
        });

        binding.llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_mActivity == null) return;
                SpaceSearchActivity.getNewInstance(_mActivity, traineeId);
            }
        });


        topMenuAdapter = new SpaceIndexTopMenuAdapter(bottomItems);
        // Four columns, so the four menu cells fill one row.
        binding.rvMenu.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        // 8 dp is converted to pixels for the device density and passed as both spacing arguments.
        int space = DensityUtils.dip2px(_mActivity, 8.0f);
        binding.rvMenu.addItemDecoration(new GridSpaceItemDecoration(space, space));
        binding.rvMenu.setAdapter(topMenuAdapter);
        topMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openSearchByTopMenu(position);
            }
        });


        recentAdapter = new SpaceIndexRecentAdapter(new ArrayList<>());
        binding.rvRecent.setLayoutManager(new LinearLayoutManager(_mActivity));
        binding.rvRecent.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(_mActivity, 10.0f)));
        binding.rvRecent.setAdapter(recentAdapter);
        recentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (_mActivity == null || recentAdapter == null) return;
                CloudSpaceFile item = recentAdapter.getItem(position);
                if (item == null) return;
                int viewId = view.getId();
                // The tag and the arrow open the folder that holds the item, while the icon and
                // the name open the file itself. Any other child view is ignored.
                if (viewId == R.id.tv_tag || viewId == R.id.iv_path_arrow) {
                    openSourcePath(item);
                    return;
                }
                if (viewId == R.id.iv || viewId == R.id.tv_name) {
                    // Anchors on the parent row when there is one, falling back to the tapped
                    // view.
                    View anchor = view.getParent() instanceof View ? (View) view.getParent() : view;
                    SpaceFileOpenHelper.openFile(_mActivity, item, anchor, traineeId);
                }
            }
        });

        // This is the first load; later loads come from onSupportVisible once isInit is false.
        getRecent();

    }

    private void getRecent() {
        TrainerSpaceRequest.getInstance().getRecentUploadedFiles(_mActivity, traineeId, new HttpCallBack() {
            @Override
            public void onFailure(int errorType, String msg) {
                super.onFailure(errorType, msg);
                // Cleared on failure too, so a failed first load still lets later visibility
                // changes retry.
                isInit = false;
                if (binding == null) return;
                // Passes the adapter's existing data rather than an empty list; the adapter
                // contents are left untouched when the request fails.
                setNoDataUI(binding.el, R.mipmap.ic_space_empty, "暂无上传文件", "", recentAdapter.getData());
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                isInit = false;
                if (recentAdapter == null) return;
                List<CloudSpaceFile> list = JsonUtils.listObject(data, new TypeToken<List<CloudSpaceFile>>() {
                }.getType());
                // A null parse result becomes an empty list, so the adapter and the empty-state
                // check both receive a non-null list.
                list = list == null ? new ArrayList<>() : list;
                recentAdapter.setNewData(list);
                setNoDataUI(binding.el, R.mipmap.ic_space_empty, "暂无上传文件", "", list);
            }
        });
    }

    private void openSearchByTopMenu(int position) {
        if (_mActivity == null) return;
        int type = mapMenuPositionToFileType(position);
        SpaceSearchActivity.getNewInstance(_mActivity, traineeId, type, true, false);
    }

    // Menu order: media, image, document, archive
    private int mapMenuPositionToFileType(int position) {
        // Any position outside 0 to 3 falls back to FILE_TYPE_ALL.
        switch (position) {
            case 0:
                return SpaceSearchActivity.FILE_TYPE_MEDIA;
            case 1:
                return SpaceSearchActivity.FILE_TYPE_IMAGE;
            case 2:
                return SpaceSearchActivity.FILE_TYPE_DOCUMENT;
            case 3:
                return SpaceSearchActivity.FILE_TYPE_ZIP;
            default:
                return SpaceSearchActivity.FILE_TYPE_ALL;
        }
    }

    private ArrayList<CloudSpaceFile> filterRecentFiles(int type) {
        ArrayList<CloudSpaceFile> result = new ArrayList<>();
        List<CloudSpaceFile> list = recentAdapter.getData();
        if (list == null || list.isEmpty()) return result;
        for (CloudSpaceFile file : list) {
            if (file == null) continue;
            if (isDirectory(file)) continue;
            if (matchFileType(file, type)) {
                result.add(file);
            }
        }
        return result;
    }

    /**
     * An item with a non-null parent id counts as a directory here, and openSourcePath relies on
     * this to choose which id to open.
     */
    private boolean isDirectory(CloudSpaceFile file) {
        return file != null && file.getParentId() != null;
    }

    private boolean matchFileType(CloudSpaceFile file, int type) {
        if (type == SpaceSearchActivity.FILE_TYPE_ALL) return true;
        String name = getDisplayName(file);
        String ext = FileTypeUtils.getExtLowerFromNameOrUrl(name, file.getUrl());
        switch (type) {
            case SpaceSearchActivity.FILE_TYPE_MEDIA:
                return FileTypeUtils.isVideoExt(ext) || FileTypeUtils.isAudioExt(ext);
            case SpaceSearchActivity.FILE_TYPE_IMAGE:
                return FileTypeUtils.isImageExt(ext);
            case SpaceSearchActivity.FILE_TYPE_DOCUMENT:
                // documents: anything that is not image, media or archive
                return !(FileTypeUtils.isImageExt(ext) || FileTypeUtils.isVideoExt(ext) || FileTypeUtils.isAudioExt(ext) || FileTypeUtils.isZipExt(ext));
            case SpaceSearchActivity.FILE_TYPE_ZIP:
                return FileTypeUtils.isZipExt(ext);
            default:
                return true;
        }
    }

    private String getDisplayName(CloudSpaceFile file) {
        if (file == null) return "";
        String name = file.getName();
        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(file.getUrl())) {
            name = Utils.getFileNameByUrl(file.getUrl());
        }
        return name == null ? "" : name;
    }

    private void openSourcePath(CloudSpaceFile file) {
        if (file == null) return;
        // Example: an item with parentId 12 opens folder 12, and an item with no parent id and
        // directoryId 7 opens folder 7. If the chosen id is null, -1 is passed.
        Long dirId = isDirectory(file) ? file.getParentId() : file.getDirectoryId();
        long folderId = dirId == null ? -1 : dirId;
        SpaceFileSingleActivity.getNewInstance(_mActivity, traineeId, folderId);
    }

    /**
     * Guards a refresh: the view must exist, the activity must be alive and not finishing, and the
     * fragment must be neither leaving nor detached, because getRecent works with binding and
     * _mActivity.
     */
    private boolean canRefreshOnVisible() {
        if (binding == null) return false;
        if (_mActivity == null || _mActivity.isFinishing()) return false;
        return !isRemoving() && !isDetached();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (!canRefreshOnVisible()) return;
        // While the first request has not answered, no second one is started. After that, every
        // visible event reloads the list, so new uploads appear on return.
        if (isInit) return;
        getRecent();
    }
}
