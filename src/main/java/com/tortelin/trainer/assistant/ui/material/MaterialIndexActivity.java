/*
 * Shows one directory of club materials as a three-column grid and lets the user open, rename,
 * select, batch-delete and upload them. initWidget builds the adapter and calls getData, which
 * loads the server list into clubMaterials; every later change edits that list and hands it back
 * to the adapter with setNewData. An upload runs from the file picker through onActivityResult,
 * addData (which classifies the file and fills the shared clubMaterial field), uploadFile (one or
 * two uploads) and finally save. setRootView binds the view fields that initData and initWidget
 * use, so it has to run before them.
 */
package com.tortelin.trainer.assistant.ui.material;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.material.MaterialAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.MaterialIndexBinding;
import com.tortelin.trainer.assistant.domain.material.ClubMaterial;
import com.tortelin.trainer.assistant.domain.material.MaterialData;
import com.tortelin.trainer.assistant.enums.ClubMaterialType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.MaterialRequest;
import com.tortelin.trainer.assistant.manager.DownloadManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.utils.DividerGridItemDecoration;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cjt2325.cameralibrary.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 球队资料
 */
public class MaterialIndexActivity extends BaseActivity {


    /**
     * 俱乐部名字
     */
    TextView tvClubName;
    /**
     * 添加文件
     */
    TextView tvAddFile;
    RecyclerView rvList;
    /**
     * 删除
     */
    TextView tvDelete;
    CustomToolBar toolbar;
    EmptyLayout mEmptyLayout;

    MaterialAdapter mAdapter;
    /**
     * The material being added: created in addData, given its resource or photo URL in the upload
     * callbacks, then sent by save.
     */
    ClubMaterial clubMaterial;
    MaterialData materialData;
    /**
     * Starts empty so updateEmptyLayout works before any response arrives. getData replaces it
     * with the server list, and removeMaterial and save then edit that list in place.
     */
    List<ClubMaterial> clubMaterials = new ArrayList<>();
    /**
     * 选中的id
     */
    List<Long> selectIds = new ArrayList<>();
    /**
     * 目录id
     */
    long directoryId = 0;

    /**
     * Copies views out of the generated binding into the fields that the rest of the class uses;
     * the binding field itself is declared near the end of the class.
     */
    @Override
    public void setRootView() {
        binding = MaterialIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        tvClubName = binding.tvClubName;
        rvList = binding.rvList;
        tvAddFile = binding.tvAddFile;
        tvDelete = binding.tvDelete;
        mEmptyLayout = binding.el;
    }

    @Override
    public void initData() {
        super.initData();
        // Bundle.getLong returns 0 when the key is absent, so a caller that passes a null id also
        // ends up with directoryId 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            directoryId = bundle.getLong("directoryId");
        }
        tvClubName.setText(UserInfoManager.getInstance().getClubName());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        toolbar.getToolbar().setTitle(R.string.team_info);
        // pageTitle is read back from the toolbar after the string resource is set, so it holds
        // the resolved text rather than the resource id.
        pageTitle = toolbar.getToolbar().getTitle().toString();

        toolbar.setMenu(R.menu.manage_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The menu item flips edit mode first, and editUI then reads the new state to
                // relabel the item and swap the add and delete buttons.
                mAdapter.setEdit(!mAdapter.isEdit());
                editUI(item);
                return false;
            }
        });
        // The adapter starts without data in view mode; getData fills it once the list request
        // succeeds.
        mAdapter = new MaterialAdapter(null, false);
        rvList.setLayoutManager(new GridLayoutManager(aty, 3));
        rvList.addItemDecoration(new DividerGridItemDecoration(aty));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are dispatched by view id. The item body opens the material, the
                // edit icon renames it, and the check icon toggles its selection.
                switch (view.getId()) {
                    case R.id.rl_item:
                        ClubMaterial clubMaterial = mAdapter.getData().get(position);
                        // Photos open in a pager built from the adapter's image URL list, with
                        // "pos" as the starting index. Videos play from their resource URL, and
                        // PDF, PPT and Word files go through showPdf. Any other type does nothing.
                        if (clubMaterial.getType() == ClubMaterialType.PHOTO.value()) {
                            HashMap<String, Object> params = mAdapter.getImageUrls(clubMaterial.getPhotoUrl());
                            ImagePagerActivity.getNewInstance(aty, (ArrayList<String>) params.get("urls"),
                                    (int) params.get("pos"), view);
                        } else if (clubMaterial.getType() == ClubMaterialType.VIDEO.value()) {
                            VideoPlayActivity.getNewInstance(aty, clubMaterial.getResourceUrl(), false, true);
                        } else if (clubMaterial.getType() == ClubMaterialType.PDF.value() ||
                                clubMaterial.getType() == ClubMaterialType.PPT.value() ||
                                clubMaterial.getType() == ClubMaterialType.WORD.value()) {
                            showPdf(clubMaterial.getResourceUrl());
                        }
                        break;
                    case R.id.iv_edit:
                        // An empty result from the input dialog leaves the name as it was and
                        // sends no request.
                        UIHelper.create().getInputDialog(aty, "文件名字", mAdapter.getData().get(position).getName(), "", 15, new CallBack() {
                            @Override
                            public void finish(String content) {
                                super.finish(content);
                                if (TextUtils.isEmpty(content)) {
                                    return;
                                }
                                updateName(content, position);
                            }
                        });
                        break;
                    case R.id.iv_check:
                        // Selection is kept in two places: the item's selected flag for drawing,
                        // and selectIds for the delete request. Both are updated together here.
                        if (mAdapter.getData().get(position).isSelected()) {
                            selectIds.remove(mAdapter.getData().get(position).getId());
                            mAdapter.getData().get(position).setSelected(false);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            selectIds.add(mAdapter.getData().get(position).getId());
                            mAdapter.getData().get(position).setSelected(true);
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });


        // The first load starts as soon as the widgets exist. Both bottom buttons share
        // onViewClicked, which tells them apart by view id.
        getData();
        requestStoragePermission();
        binding.tvAddFile.setOnClickListener(this::onViewClicked);
        binding.tvDelete.setOnClickListener(this::onViewClicked);
    }

    /**
     * 更新名字
     *
     * @param content
     * @param position
     */
    private void updateName(String content, int position) {
        // The new name is set on the item before the request, so the request carries it. The
        // one-element array lets the anonymous callback record success. onFinish puts the old name
        // back unless onSuccess has already set the flag.
        showProgressDialog();
        final ClubMaterial item = mAdapter.getData().get(position);
        final String oldName = item.getName();
        final boolean[] succeeded = {false};
        item.setName(content);
        MaterialRequest.getInstance().updateName(aty, item, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
                if (!succeeded[0]) {
                    item.setName(oldName);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                succeeded[0] = true;
                // Setting the name again means the item keeps the new name even if onFinish ran
                // first and restored the old one.
                item.setName(content);
                if (mAdapter == null) {
                    return;
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 显示pdf
     *
     * @param url
     */
    private void showPdf(String url) {
        // The local path comes from the URL's file name, so opening the same URL twice writes to
        // the same file.
        String path = FileUtils.getSavePath("Tortelin/video") + "/" +
                Utils.getFileNameByUrl(url);
        showProgressDialog();
        DownloadManager.getInstance().downloadFile(url, path, null, new CallBack() {
            @Override
            public void error(String content) {
                super.error(content);
                dialogDismiss();
            }

            @Override
            public void finish(String content) {
                super.finish(content);
                dialogDismiss();
                // Any exception while building or starting the viewer intent, including the case
                // where no app handles the file type, ends in the toast asking the user to install
                // an office app.
                try {
                    //用外部应用打开下载的文件
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Without this grant, the receiving app cannot read a content Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri uri;
                    // On API 29 and above, the downloaded file is handed over through the Uri
                    // returned by FileUtils.saveFile. A null result stops here with a toast. On
                    // API 24 to 28 it goes through the FileProvider, as a file Uri throws there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        uri = FileUtils.saveFile(aty, path, Utils.getFileNameByUrl(url));
                        if (uri == null) {
                            ViewInject.toastError("文件保存出错");
                            return;
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(aty, "com.tortelin.trainer.assistant.fileProvider", new File(path));
                    } else {
                        // Below API 24 a plain file Uri is passed to the other app.
                        uri = Uri.fromFile(new File(path));
                    }
                    String fileName = Utils.getFileNameByUrl(url);
                    // The extension is taken from the text after the last dot and lowercased. For
                    // example, "plan.PPTX" looks up "pptx". When the lookup finds no type,
                    // application/pdf is used.
                    String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase());
                    intent.setDataAndType(uri, mime != null ? mime : "application/pdf");
                    startActivity(intent);
                } catch (Exception e) {
                    ViewInject.toastError("需要安装第三方office，如wps");
                }
            }
        });
    }

    /**
     * 删除
     */
    private void batchDelete() {
        // With nothing selected, only a toast is shown and no request is sent.
        if (selectIds.size() <= 0) {
            ViewInject.toastError("请选择");
            return;
        }
        showProgressDialog();
        MaterialRequest.getInstance().deleteMaterial(aty, selectIds, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (mAdapter == null) {
                    return;
                }
                // Local items are removed only after the server confirms the delete.
                removeMaterial();
            }
        });
    }

    /**
     * 移除资料
     */
    private void removeMaterial() {
        // Removing through the iterator lets items be dropped while looping over the list. Each
        // material whose id is in selectIds is removed.
        Iterator<ClubMaterial> it = clubMaterials.iterator();
        while (it.hasNext()) {
            ClubMaterial material = it.next();
            if (selectIds.contains(material.getId())) {
                it.remove();
            }
        }
        // Clearing the ids after removal leaves no stale selection behind. Edit mode itself stays
        // on.
        selectIds.clear();
        mAdapter.setNewData(clubMaterials);
        updateEmptyLayout();
    }

    /**
     * 获取列表数据
     */
    private void getData() {
        MaterialRequest.getInstance().getList(aty,directoryId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // The empty state is refreshed in onFinish, so it also runs when the request fails
                // and then reflects whatever clubMaterials already holds.
                updateEmptyLayout();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (mAdapter == null) {
                    return;
                }
                materialData = JsonUtils.object(result, MaterialData.class);
                // The list reference is replaced here, so removals and additions made later act on
                // the server's list.
                clubMaterials = materialData.getMaterials();
                mAdapter.setNewData(clubMaterials);
            }
        });
    }

    /**
     * 更新无数据状态
     */
    private void updateEmptyLayout() {
        // The empty layout is hidden whenever at least one material is in the list; otherwise the
        // "no data" view is shown.
        if (clubMaterials.size() > 0) {
            emptyLayoutDismiss(mEmptyLayout);
        } else {
            setNoDataUI(mEmptyLayout, "暂无资料", "");
        }
    }

    /**
     * 编辑ui
     *
     * @param item
     */
    private void editUI(MenuItem item) {
        // In edit mode the add button becomes INVISIBLE, which keeps its space, and delete is
        // shown. Leaving edit mode hides delete with GONE.
        if (mAdapter.isEdit()) {
            item.setTitle(R.string.finish);
            tvAddFile.setVisibility(View.INVISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            item.setTitle(R.string.manage);
            tvAddFile.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
        }
        // Selections are cleared on every toggle, so checks made in one edit session never carry
        // into the next one.
        mAdapter.setUnSelected();
        selectIds.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only an OK result is handled. A file-scheme Uri gives its path directly, and any other
        // scheme is resolved through FileUtils.getPath. addData rejects an empty result.
        if (resultCode == RESULT_OK) {
            // Get the Uri of the selected file
            Uri uri = intent.getData();
            // Get the path
            String path;
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                path = uri.getPath();
                addData(path);
            } else {
                path = FileUtils.getPath(aty, uri);
                addData(path);
            }

        }
    }

    /**
     * 添加文件
     *
     * @param path
     */
    private void addData(String path) {
        // An empty path means the picked item could not be resolved to a file, so the upload
        // stops.
        if (TextUtils.isEmpty(path)) {
            ViewInject.toastError("找不到文件");
            return;
        }
        File file = new File(path);
        // The limit is 20 × 1024 × 1024 = 20,971,520 bytes. File.length returns 0 for a file that
        // does not exist, so such a file passes this check.
        if (file.length() > 20 * 1024 * 1024) {
            ViewInject.toastError("文件最多20M");
            return;
        }
        path = file.getPath();
        // When the file name has no dot, the suffix is empty and falls through to the
        // unsupported-format toast. For example, "/sd/a.Report.PDF" gives
        // "pdf" after lowercasing.
        String fileName = file.getName();
        String suffix = fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf(".") + 1) : "";
        suffix = suffix.toLowerCase();
        clubMaterial = new ClubMaterial();
        // The checks run in order, and the later ones match substrings. For example, "pptx"
        // matches PPT through contains("ppt"), and "docx" matches WORD through contains("doc").
        if (suffix.equals("jpg") || suffix.equals("png") || suffix.equals("jpeg")) {
            clubMaterial.setType(ClubMaterialType.PHOTO.value());
        } else if (suffix.equals("mp4") || suffix.equals("avi") || suffix.equals("3gp") ||
                suffix.equals("rmvb") || suffix.equals("mov")) {
            clubMaterial.setType(ClubMaterialType.VIDEO.value());
        } else if (suffix.equals("pdf")) {
            clubMaterial.setType(ClubMaterialType.PDF.value());
        } else if (suffix.contains("ppt")) {
            clubMaterial.setType(ClubMaterialType.PPT.value());
        } else if (suffix.contains("doc")) {
            clubMaterial.setType(ClubMaterialType.WORD.value());
        } else {
            ViewInject.toastError("不支持上传该格式文件");
            return;
        }
        // The material gets the current club, this screen's directory and the file's name before
        // any upload begins.
        clubMaterial.setClubId(UserInfoManager.getInstance().getClubId());
        clubMaterial.setDirectoryId(directoryId);
        clubMaterial.setName(FileUtils.getFileName(path));
        // A video needs a thumbnail. If none can be made the upload is abandoned; otherwise the
        // bitmap is written to disk and the video is uploaded first, with the thumbnail handled in
        // the upload callback.
        if (clubMaterial.getType() == ClubMaterialType.VIDEO.value()) {
            Bitmap bitmap = PhotoUtils.getVideoThumbnail(path);
            if (bitmap == null) {
                ViewInject.toastError("获取视频缩略图失败");
                return;
            }
            String thumbnailImgPath = FileUtil.saveBitmap(aty, "Tortelin", bitmap);
            uploadFile(path, thumbnailImgPath, AliyunUtils.getVideoObject());
        } else if (clubMaterial.getType() == ClubMaterialType.PHOTO.value()) {
            //上传图片
            uploadFile(path, null, AliyunUtils.getObject());
        } else {
            // Documents get an upload key built from their suffix, while photos use the plain
            // object key.
            uploadFile(path, null, AliyunUtils.getFileObject(suffix));
        }

    }

    /**
     * The object key passed in decides what the finish callback does next, so it travels with the
     * upload.
     */
    public void uploadFile(String path, String thumbnailImgPath, String object) {
        showUploadProgressDialog();
        AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", path, object, new CallBack() {
            @Override
            public void error(String content) {
                super.finish(content);
                uploadDialogDismiss();
                if (aty == null) {
                    return;
                }
                // The error toast is posted through runOnUiThread so it is always shown on the
                // main thread, whichever thread delivers the callback.
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewInject.toastError("上传错误:" + content);
                    }
                });
            }

            @Override
            public void finish(String content) {
                super.finish(content);
                uploadDialogDismiss();
                if (aty == null) {
                    return;
                }
                // The branches are tested in order against the object key. A video key stores the
                // returned URL as the resource and then uploads the thumbnail, whose result comes
                // back through this same callback with its own key. File keys store the resource
                // URL and photo keys store the photo URL, and both then call save.
                if (object.contains("pttool/other")) {
                    // 上传完成后再上传缩略图
                    clubMaterial.setResourceUrl(content);
                    aty.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadFile(thumbnailImgPath, null, AliyunUtils.getObject());
                        }
                    });
                } else if (object.contains("file")) {
                    clubMaterial.setResourceUrl(content);
                    save();
                } else if (object.contains("user_photos")) {
                    clubMaterial.setPhotoUrl(content);
                    save();
                }
            }

            @Override
            public void progress(long progress, long max) {
                super.progress(progress, max);
                // Progress becomes a percentage with integer division. For example, 512 of 2048
                // bytes gives 512 × 100 / 2048 = 25.
                setUploadProgress(progress * 100 / max, getString(R.string.upload_file));
            }
        });
    }


    /**
     * 保存
     */
    private void save() {
        // Sends the prepared clubMaterial. On success the server's copy is parsed, appended to the
        // shared list and shown, and the empty state is refreshed.
        showProgressDialog();
        MaterialRequest.getInstance().addMaterial(aty, clubMaterial, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (mAdapter == null) {
                    return;
                }
                ClubMaterial material = JsonUtils.object(result, ClubMaterial.class);
                clubMaterials.add(material);
                mAdapter.setNewData(clubMaterials);
                updateEmptyLayout();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_file:
                // The picker accepts any MIME type but only items that can be opened as a stream.
                // The result arrives in onActivityResult under request code 1.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                startActivityForResult(intent, 1);
                break;
            case R.id.tv_delete:
                batchDelete();
                break;
        }
    }

    /**
     * Set in setRootView and used there to reach the views; the click hookup in initWidget also
     * reads the two buttons from it.
     */
    private MaterialIndexBinding binding;

    /**
     * A null id leaves the key out of the bundle, so the screen loads directory 0. The caller must
     * be a BaseActivity, because the cast is made without a check.
     */
    public static void getNewInstance(Activity aty, Long id) {
        Bundle bundle = new Bundle();
        if (id != null) {
            bundle.putLong("directoryId", id);
        }
        ((BaseActivity) aty).showActivity(aty, MaterialIndexActivity.class, bundle);
    }
}
