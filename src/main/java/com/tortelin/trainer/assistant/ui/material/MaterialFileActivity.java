/*
 * Shows one material directory as a two-column grid and lets admins upload, reorder, move and
 * delete its items. getData fills clubMaterials and the adapter, and a RefreshFileEvent on the
 * EventBus reloads them. A picked file goes from onActivityResult through addData, which sorts it
 * by type and builds clubMaterial. One or two uploadFile calls then fill its URLs and pass it to
 * save, which opens the edit screen. selectIds is shared by the check toggles, move, delete and
 * manage mode, while sourceId and targetId carry a finished drag into moveTo.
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.material.MaterialAdapter2;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.MaterialFileBinding;
import com.tortelin.trainer.assistant.domain.material.ClubMaterial;
import com.tortelin.trainer.assistant.domain.material.MaterialData;
import com.tortelin.trainer.assistant.enums.ClubMaterialType;
import com.tortelin.trainer.assistant.enums.ServiceMode;
import com.tortelin.trainer.assistant.events.material.RefreshFileEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.MaterialRequest;
import com.tortelin.trainer.assistant.manager.DownloadManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.cjt2325.cameralibrary.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MaterialFileActivity extends BaseActivity {

    private MaterialFileBinding binding;
    /**
     * Current list shown by the grid; getData replaces it with each response, and removeMaterial
     * prunes it and hands it to the adapter again.
     */
    List<ClubMaterial> clubMaterials = new ArrayList<>();
    /**
     * Last parsed list response; only its materials are read here.
     */
    MaterialData materialData;
    MaterialAdapter2 mAdapter;
    /**
     * Ids of checked items, added and removed by the iv_check toggle and sent to move and delete;
     * cleared whenever the list reloads, items are deleted or manage mode toggles.
     */
    List<Long> selectIds = new ArrayList<>();
    /**
     * Id of the item being dragged, set when a drag starts.
     */
    long sourceId;
    /**
     * Id of the item right after the drop position, or -1 when none follows; with sourceId it
     * forms the argument pair of moveTo.
     */
    long targetId;

    /**
     * Directory being shown; stays 0 unless the launching bundle carries one, and is stamped on
     * every upload and passed to the list and move requests.
     */
    long directoryId = 0;
    String title;
    /**
     * Material built from the last picked file; the upload callbacks and save fill and read it, so
     * a second pick before an upload finishes replaces it.
     */
    ClubMaterial clubMaterial;


    /**
     * Checks the size and extension of a picked local file, builds clubMaterial for it and starts
     * the upload chain for its type; any failed check shows an error toast and uploads nothing.
     */
    private void addData(String path) {
        if (TextUtils.isEmpty(path)) {
            ViewInject.toastError("找不到文件");
            return;
        }
        File oldFile = new File(path);
        // Rejects files above 20 * 1024 * 1024 = 20971520 bytes; a missing file reports length 0
        // and passes this check.
        if (oldFile.length() > 20 * 1024 * 1024) {
            ViewInject.toastError("文件最多20M");
            return;
        }

        path = oldFile.getPath();
        // The suffix is the text after the last dot, lower-cased next, so "clip.MOV" gives "mov"
        // and is classed as video.
        String imgSuffix = path.substring(path.lastIndexOf(".") + 1, path.length());
        imgSuffix = imgSuffix.toLowerCase();
        clubMaterial = new ClubMaterial();
        if (imgSuffix.equals("jpg") || imgSuffix.equals("png") || imgSuffix.equals("jpeg")) {
            clubMaterial.setType(ClubMaterialType.PHOTO.value());
        } else if (imgSuffix.equals("mp4") || imgSuffix.equals("avi") || imgSuffix.equals("3gp") || imgSuffix.equals("rmvb") || imgSuffix.equals("mov")) {
            clubMaterial.setType(ClubMaterialType.VIDEO.value());
        } else if (imgSuffix.equals("pdf")) {
            clubMaterial.setType(ClubMaterialType.PDF.value());
        } else if (imgSuffix.contains("ppt")) {
            clubMaterial.setType(ClubMaterialType.PPT.value());
        } else if (imgSuffix.contains("doc")) {
            clubMaterial.setType(ClubMaterialType.WORD.value());
        } else {
            ViewInject.toastError("不支持上传该格式文件");
            return;
        }

        clubMaterial.setClubId(UserInfoManager.getInstance().getClubId());
        clubMaterial.setDirectoryId(directoryId);
        clubMaterial.setName(FileUtils.getFileName(path));

        // A video needs its thumbnail saved to a file first; that path is passed along so the
        // upload callback can send it after the video itself.
        if (clubMaterial.getType() == ClubMaterialType.VIDEO.value()) {  //获取缩略图
            Bitmap bitmap = PhotoUtils.getVideoThumbnail(path);
            if (bitmap != null) {
                String thumbBitmapPath = FileUtil.saveBitmap(aty, "Tortelin", bitmap);
                uploadFile(path, thumbBitmapPath, AliyunUtils.getVideoObject());
            } else {
                ViewInject.toastError("获取视频缩略图失败");
            }

        } else if (clubMaterial.getType() == ClubMaterialType.PHOTO.value()) {
            uploadFile(path, null, AliyunUtils.getObject());
        } else {
            // Other documents get an object key built from their suffix.
            uploadFile(path, null, AliyunUtils.getFileObject(imgSuffix));
        }

    }

    /**
     * Deletes every selected id on the server, then drops the same ids from the local list on
     * success; the progress dialog closes in onFinish.
     */
    private void batchDelete() {
        showProgressDialog();
        MaterialRequest.getInstance().deleteMaterial(aty, selectIds, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                if (mAdapter == null) return;
                removeMaterial();
            }
        });
    }

    /**
     * Applies the mode the caller just toggled. In edit mode the menu item reads finish and the
     * delete button, bottom bar and club name show; otherwise they hide. Either way all check
     * marks and the selection are cleared, so no selection carries across modes.
     */
    private void editUI(MenuItem item) {
        if (mAdapter.isEdit()) {
            binding.tvClubName.setVisibility(View.VISIBLE);
            item.setTitle(R.string.finish);
            binding.tvDelete.setVisibility(View.VISIBLE);
            binding.llBottom.setVisibility(View.VISIBLE);
        } else {
            item.setTitle(R.string.manage);
            binding.tvDelete.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.GONE);
            binding.tvClubName.setVisibility(View.GONE);
        }
        mAdapter.setUnSelected();
        selectIds.clear();
    }

    /**
     * Loads the directory's materials and replaces the grid's data and the selection; onFinish
     * then sets the empty state from whatever clubMaterials holds.
     */
    private void getData() {
        MaterialRequest.getInstance().getList(aty, directoryId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                updateEmptyLayout();
            }

            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                if (mAdapter == null) return;
                materialData = JsonUtils.object(object, MaterialData.class);
                clubMaterials = materialData.getMaterials();
                mAdapter.setNewData(clubMaterials);
                selectIds.clear();
            }
        });
    }

    /**
     * Opens this screen for a directory; a null directoryId leaves the key out, so initData reads
     * 0. The caller must be a BaseActivity for the cast.
     */
    public static void getNewInstance(Activity aty, Long directoryId, String title) {
        Bundle bundle = new Bundle();
        if (directoryId != null) {
            bundle.putLong("directoryId", directoryId);
        }
        bundle.putString("title", title);
        ((BaseActivity) aty).showActivity(aty, MaterialFileActivity.class, bundle);
    }

    /**
     * Needs at least one selected item; the folder list screen gets the ids and the current
     * directory to choose a target.
     */
    private void moveFile() {
        if (selectIds.size() <= 0) {
            ViewInject.toastError("请选择要移动的文件");
            return;
        }
        MaterialFolderListActivity.getNewInstance(aty, selectIds, directoryId);
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_move:
                moveFile();
                break;
            case R.id.tv_delete:
                if (selectIds.size() <= 0) {
                    ViewInject.toastError("请选择要删除的文件");
                    return;
                }
                // Deletion starts only from the confirm dialog's callback.
                UIHelper.create().getHintDialog(aty, "提示",
                        "确认删除文件吗？", "取消", "确认删除", true, R.drawable.selectable_red_btn_50,R.drawable.shape_grey_border_50_2,
                        new CallBack() {
                            @Override
                            public void finish(int code) {
                                super.finish(code);
                                batchDelete();

                            }
                        });
                break;
        }
    }

    /**
     * Removes the deleted ids through the iterator, because removing inside a for-each loop over
     * the list would throw ConcurrentModificationException. It then clears the selection and shows
     * the list again.
     */
    private void removeMaterial() {
        Iterator<ClubMaterial> iterator = clubMaterials.iterator();
        while (iterator.hasNext()) {
            ClubMaterial m = iterator.next();
            if (selectIds.contains(m.getId())) {
                iterator.remove();
            }
        }
        selectIds.clear();
        mAdapter.setNewData(clubMaterials);
        updateEmptyLayout();
    }

    /**
     * Fills display URLs before opening the edit screen. A photo uses its uploaded image as its
     * resource too, and document types get a fixed icon as their picture. A video keeps the URLs
     * its two uploads set.
     */
    private void save() {
        if (clubMaterial.getType() == ClubMaterialType.PHOTO.value()) {
            clubMaterial.setResourceUrl(clubMaterial.getPhotoUrl());
        } else if (clubMaterial.getType() == ClubMaterialType.PPT.value() || clubMaterial.getType() == ClubMaterialType.EXCEL.value()) {
            clubMaterial.setPhotoUrl("http://assets.example/icon/excel.png");

        } else if (clubMaterial.getType() == ClubMaterialType.PDF.value()) {
            clubMaterial.setPhotoUrl("http://assets.example/icon/pdf.png");

        } else if (clubMaterial.getType() == ClubMaterialType.WORD.value()) {
            clubMaterial.setPhotoUrl("http://assets.example/icon/word.png");

        }
        MaterialEditActivity.getNewInstance(aty, clubMaterial, false);
    }

    /**
     * Downloads a document and offers it to any app that can view it, choosing the kind of Uri by
     * Android version.
     */
    private void showPdf(String path) {
        // The download goes under Tortelin/video, named from the last part of the URL.
        String localPath = FileUtils.getSavePath("Tortelin/video") + "/" + Utils.getFileNameByUrl(path);
        showProgressDialog();
        DownloadManager.getInstance().downloadFile(path, localPath, null, new CallBack() {
            @Override
            public void error(String content) {
                super.error(content);
                dialogDismiss();
            }

            @Override
            public void finish(String filePath) {
                super.finish(filePath);
                dialogDismiss();

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri uri = null;
                    // On Q and later, the download is saved through FileUtils.saveFile to get a
                    // Uri. On N to P the local copy goes through the FileProvider, as a file Uri
                    // throws there; below N, a file Uri to the local copy is used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        uri = FileUtils.saveFile(aty, localPath, Utils.getFileNameByUrl(path));
                        if (uri==null){
                            ViewInject.toastError("文件保存出错");
                            return;
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(aty, "com.tortelin.trainer.assistant.fileProvider", new File(localPath));
                    } else {
                        uri = Uri.fromFile(new File(localPath));
                    }

                    String fileName = Utils.getFileNameByUrl(path);
                    // The MIME type comes from the file name's suffix, so "notes.docx" looks up
                    // "docx"; an unknown suffix falls back to application/pdf.
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase());
                    intent.setDataAndType(uri, mimeType != null ? mimeType : "application/pdf");
                    startActivity(intent);
                } catch (Exception e) {
                    // Any failure here, including no installed app able to handle the intent, ends
                    // in this toast.
                    ViewInject.toastError("需要安装第三方office，如wps");
                }
            }
        });
    }


    /**
     * Shows the grid when clubMaterials has items and a no-data state otherwise.
     */
    private void updateEmptyLayout() {
        if (clubMaterials.size() > 0) {
            emptyLayoutDismiss(binding.el);
        } else {
            setNoDataUI(binding.el, "暂无资料", "");
        }
    }

    /**
     * Changes the name on the local item first, and the request sends that same item; success only
     * redraws the grid.
     */
    private void updateName(String name, int position) {
        showProgressDialog();
        mAdapter.getData().get(position).setName(name);
        MaterialRequest.getInstance().updateName(aty, mAdapter.getData().get(position), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                if (mAdapter == null) return;
                mAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            directoryId = bundle.getLong("directoryId");
            title = bundle.getString("title");
        }
        binding.tvClubName.setVisibility(View.GONE);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        //标题栏
        CustomToolBar toolBar = binding.toolbar;
        toolBar.setBlackTheme();
        toolBar
                .setLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aty.finish();
                    }
                });

        toolBar.getToolbar().setTitle(title);
        pageTitle = toolBar.getToolbar().getTitle().toString();

        // Only admins get a menu: in background service mode it offers add and manage, otherwise a
        // single help entry.
        if (UserInfoManager.getInstance().getClub().isAdmin()) {
            if (PreferUtils.getServiceMode() == ServiceMode.BackgroundMode.value()) {
                //设置右标题
                toolBar.setMenu(R.menu.manage_file_menu, new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int id = item.getItemId();
                        switch (id) {
                            case R.id.add:
                                Intent intent;
                                // Opens the system picker for any openable file; the chosen file
                                // comes back through onActivityResult.
                                intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(intent, 1);
                                break;
                            case R.id.manage:
                                // Flips manage mode, then editUI restyles the screen to match.
                                mAdapter.setEdit(!mAdapter.isEdit());
                                editUI(item);
                                break;
                        }
                        return false;
                    }
                });

            } else {
                toolBar.setMenu(R.menu.help_menu, new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The help menu opens a fixed help article in the in-app web view.
                        WebViewActivity.getNewInstance(aty, "场馆资料帮助文档", "https://mp.weixin.qq.com/s/SnkXQxltR0JVZyRmcoHhfg", "", 0L);
                        return false;
                    }
                });
            }
        }


        //视图
        mAdapter = new MaterialAdapter2(null, false);
        // Two columns, with 21 dp converted to pixels as both the horizontal and vertical spacing.
        binding.rvList.setLayoutManager(new GridLayoutManager(aty, 2));
        int space = DensityUtils.dip2px(aty, 21);
        binding.rvList.addItemDecoration(new GridSpaceItemDecoration(space, space));
        binding.rvList.setAdapter(mAdapter);

        // Only admins can reorder: a long press on an item's rl_item view starts a drag handled by
        // ItemTouchHelper.
        if (UserInfoManager.getInstance().getClub().isAdmin()) {
            ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
            itemTouchHelper.attachToRecyclerView(binding.rvList);
            itemDragAndSwipeCallback.setSwipeMoveFlags(48);
            mAdapter.enableDragItem(itemTouchHelper);
            mAdapter.setToggleViewId(R.id.rl_item);
            mAdapter.setToggleDragOnLongPress(true);
            mAdapter.setOnItemDragListener(new OnItemDragListener() {
                @Override
                public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                    // The dragged item's id is kept for moveTo, and the item shrinks to 90 percent
                    // while it moves.
                    sourceId = mAdapter.getItem(pos).getId();
                    mAdapter.getViewByPosition(binding.rvList, pos, R.id.rl_item).setScaleX(0.9f);
                    mAdapter.getViewByPosition(binding.rvList, pos, R.id.rl_item).setScaleY(0.9f);
                }

                @Override
                public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

                }

                @Override
                public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                    try {
                        // The target is the item now just after the drop position. Dropping at
                        // position 2 of five sends the id at position 3; at the last position the
                        // lookup throws and -1 is sent.
                        targetId = mAdapter.getItem(pos + 1).getId();
                    } catch (Exception e) {
                        targetId = -1L;
                    }
                    mAdapter.getViewByPosition(binding.rvList, pos, R.id.rl_item).setScaleX(1f);
                    mAdapter.getViewByPosition(binding.rvList, pos, R.id.rl_item).setScaleY(1f);
                    // Each drag end sends the new order to the server.
                    moveTo();
                }
            });
        }


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_check:
                        // Check toggling keeps selectIds and each item's selected flag in step.
                        // For a long id, List.remove(Object) is the overload chosen, so it removes
                        // by value and not by index.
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
                    case R.id.iv_edit:
                        MaterialEditActivity.getNewInstance(aty, mAdapter.getData().get(position), false);
                        break;
                    case R.id.rl_item:
                        // Tapping an item opens it by type: photos in a pager over the adapter's
                        // image URLs starting at this one, videos in the player, and documents
                        // through showPdf.
                        ClubMaterial clubMaterial = mAdapter.getData().get(position);
                        if (clubMaterial.getType() == ClubMaterialType.PHOTO.value()) {
                            // A photo without a resource URL falls back to its photo URL.
                            HashMap<String, Object> map = mAdapter.getImageUrls(TextUtils.isEmpty(clubMaterial.getResourceUrl()) ? clubMaterial.getPhotoUrl() : clubMaterial.getResourceUrl());
                            ImagePagerActivity.getNewInstance(aty, (ArrayList<String>) map.get("urls"), (Integer) map.get("pos"), view);
                        } else if (clubMaterial.getType() == ClubMaterialType.VIDEO.value()) {
                            VideoPlayActivity.getNewInstance(aty, clubMaterial.getResourceUrl(), false, true);

                        } else if (clubMaterial.getType() == ClubMaterialType.PDF.value() ||
                                clubMaterial.getType() == ClubMaterialType.PPT.value() ||
                                clubMaterial.getType() == ClubMaterialType.WORD.value() || clubMaterial.getType() == ClubMaterialType.EXCEL.value()) {
                            showPdf(clubMaterial.getResourceUrl());
                        }
                        break;
                }
            }
        });
        getData();
        requestStoragePermission();
    }

    /**
     * Sends the drag's sourceId and targetId to the server; the grid already shows the drop, so
     * success needs no local update.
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
            public void onSuccess(String object) {
                super.onSuccess(object);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful pick is turned into a file path: a file Uri carries the path directly, and
        // other Uris go through FileUtils.getPath.
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                addData(uri.getPath());
                return;
            }
            String path = FileUtils.getPath(aty, uri);
            addData(path);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshFileEvent event) {
        getData();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Move and delete both go to onViewClicked, which tells them apart by view id.
        binding.tvMove.setOnClickListener(view -> {
            onViewClicked(view);
        });
        binding.tvDelete.setOnClickListener(view -> {
            onViewClicked(view);
        });
    }

    @Override
    public void setRootView() {
        binding = MaterialFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Uploads one file, passing "pttool" and the object key, and chooses what to do from
     * substrings of that key. The video key stores the video URL and then uploads the thumbnail. A
     * key with "file" stores the resource URL, and a key with "user_photos" stores the picture
     * URL; both then call save. A key matching none of the three leaves clubMaterial unsaved.
     */
    public void uploadFile(String path, String thumbBitmapPath, String objectKey) {
        showUploadProgressDialog();
        AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", path, objectKey, new CallBack() {
            @Override
            public void error(String content) {
                super.finish(content);
                uploadDialogDismiss();
                if (aty == null) return;
                // The error toast is posted with runOnUiThread so it is shown on the main thread.
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewInject.toastError("上传错误:" + content);
                    }
                });
            }

            @Override
            public void finish(String resultPath) {
                super.finish(resultPath);
                uploadDialogDismiss();
                if (aty == null) return;
                if (objectKey.contains("pttool/other")) { //视频
                    clubMaterial.setResourceUrl(resultPath);
                    aty.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The thumbnail upload reuses this method on the main thread, so its
                            // own finish runs whichever branch its key matches.
                            uploadFile(thumbBitmapPath, null, AliyunUtils.getObject());
                        }
                    });

                } else if (objectKey.contains("file")) {
                    clubMaterial.setResourceUrl(resultPath);
                    save();
                } else if (objectKey.contains("user_photos")) {
                    clubMaterial.setPhotoUrl(resultPath);
                    save();
                }
            }

            @Override
            public void progress(long current, long total) {
                super.progress(current, total);
                // Percent done is computed from bytes, so 512 of 2048 gives 25.
                setUploadProgress(current * 100 / total, getString(R.string.upload_file));
            }
        });

    }

}
