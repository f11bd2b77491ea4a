/*
 * Lets a subclass screen add a poster image. The user picks a JPEG or PNG from the gallery, crops
 * it to the width:height ratio, and the crop is uploaded through AliyunUtils. The returned URL is
 * then registered as a club material through MaterialRequest, and the new item is appended to
 * posterMaterial before setList redraws. onActivityResult joins the steps: the gallery result,
 * under request code requestMode, leads to startCrop, and the UCrop result leads to
 * handleCropResult and upload. getData loads posterMaterial, which the later steps read. delete,
 * together with the empty removeMaterial and setList hooks, lets subclasses keep their own list
 * views in step with the model.
 */
package com.tortelin.trainer.assistant.ui.poster;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.material.ClubMaterial;
import com.tortelin.trainer.assistant.domain.material.PosterMaterial;
import com.tortelin.trainer.assistant.enums.ClubMaterialType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.MaterialRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseChoosePhotoActivity extends BaseActivity {
    public PosterMaterial posterMaterial;
    /**
     * Request code for the gallery chooser; onActivityResult compares against it to tell the pick
     * result from the UCrop result.
     */
    public int                   requestMode        = 1;
    public final   String               SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    /**
     * width and height form the aspect ratio passed to UCrop, 16:3 unless changed before startCrop
     * runs.
     */
    public int width = 16;
    public int height = 3;
    /**
     * A single instance reused by every upload: each successful upload overwrites its fields
     * before add sends it.
     */
    public ClubMaterial         clubMaterial       = new ClubMaterial();

    public EmptyLayout el;
    public SwipeRefreshLayout srfList;

    @Override
    public void setRootView() {
    }

    public void pickFromGallery() {
        // Create an intent with action as ACTION_GET_CONTENT
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                // Sets the type as image/*. This ensures only components of type image are selected
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);

        // We pass an extra array with the accepted mime types. This will ensure only components
        // with these MIME types as targeted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] mimeTypes = {"image/jpeg", "image/png"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        // The empty title still wraps the intent in a system chooser; the result comes back in
        // onActivityResult under requestMode.
        startActivityForResult(Intent.createChooser(intent, ""), requestMode);
    }

    public void startCrop(@NonNull Uri uri) {
        String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;
        destinationFileName += ".jpg";
        // Every crop writes to the same SampleCropImage.jpg in the cache directory, so a new crop
        // replaces the previous file; UCrop reports back to aty under UCrop.REQUEST_CROP.
        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)))
                .withAspectRatio(width, height)
                .start(aty);
    }

    @Override
    public void initWidget() {
        super.initWidget();

        // Subclasses that bind el and srfList in setRootView skip these lookups; otherwise they
        // are found by id, and getData tolerates either staying null.
        if (el == null) {
            el = (EmptyLayout) findViewById(R.id.el);
        }
        if (srfList == null) {
            srfList = (SwipeRefreshLayout) findViewById(R.id.srf_list);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Cancelled or failed results are ignored entirely, so result is only read after
        // RESULT_OK.
        if (resultCode == RESULT_OK) {
            if(requestCode == requestMode) {
                final Uri uri = result.getData();
                // A null data URI means nothing was picked, and the flow stops here.
                if (uri != null) {
                    startCrop(uri);
                }
            }else if(requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(result);
            }
        }

    }

    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            // getPath of the cropped file URI gives the local file path that the uploader reads.
            upload(resultUri.getPath());
        } else {
            ViewInject.toast( "裁剪错误");
        }
    }

    public void upload(final String path) {
        showUploadProgressDialog();
        AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", path, AliyunUtils.getObject(), new CallBack() {

            @Override
            public void error(final String content) {
                super.finish(content);
                uploadDialogDismiss();// 关闭加载框
                //上传失败，通知UI线程
                Activity aty = BaseChoosePhotoActivity.this.aty;
                // If aty has been cleared, the result is dropped and no toast appears.
                if (aty == null) {
                    return;
                }
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewInject.toastError("上传错误:" + content);
                    }

                });
            }

            @Override
            public void finish(final String content) {
                super.finish(content);

                uploadDialogDismiss();// 关闭加载框
                //上传成功，通知UI线程
                Activity aty = BaseChoosePhotoActivity.this.aty;
                if (aty == null) {
                    return;
                }
                // posterMaterial must already be loaded here, because its parent material supplies
                // the directory id.
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clubMaterial.setType(ClubMaterialType.PHOTO.value());
                        clubMaterial.setClubId(UserInfoManager.getInstance().getClubId());
                        clubMaterial.setDirectoryId(posterMaterial.getParentMaterial().getId());

                        // The upload time in milliseconds, as text, becomes the material name; the
                        // uploaded URL serves as both resource and photo URL.
                        clubMaterial.setName(System.currentTimeMillis() + "");
                        clubMaterial.setResourceUrl(content);
                        clubMaterial.setPhotoUrl(content);
                        add();
                    }

                });
            }

            @Override
            public void progress(long progress, long sum) {
                super.progress(progress, sum);
                // Percentage by long integer division, e.g. 512 of 2048 bytes gives 512*100/2048 =
                // 25.
                long l = progress * 100 / sum;
                setUploadProgress(l, getString(R.string.upload_img));
            }
        });
    }

    private void add() {
        showProgressDialog();
        MaterialRequest.getInstance().addMaterial(aty, clubMaterial, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The parsed response is appended to the loaded list, and setList then rebinds it.
                final ClubMaterial clubMaterial = JsonUtils.object(t, ClubMaterial.class);
                posterMaterial.getMaterials().add(clubMaterial);
                setList();
            }
        });
    }

    /**
     * Hook run after a successful delete with the item's position; subclasses drop the item from
     * their list.
     */
    public void removeMaterial(int pos) {
    }

    /**
     * Hook called after the list is loaded or extended; subclasses bind
     * posterMaterial.getMaterials to their views.
     */
    public void setList() {

    }

    public void getData(int materialType) {
        MaterialRequest.getInstance().getPosterList(aty, materialType, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                // When a load ends, the empty state is shown from the current list and the
                // pull-to-refresh spinner stops.
                if (posterMaterial != null) {
                    setNoDataUI(el, posterMaterial.getMaterials());
                }
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                posterMaterial = JsonUtils.object(t, PosterMaterial.class);
                // An unparseable response closes the screen, since later steps need
                // posterMaterial.
                if (posterMaterial == null) {
                    ViewInject.toastError("数据错误");
                    BaseChoosePhotoActivity.this.finish();
                    return;
                }
                setList();
            }
        });
    }

    public void delete(final Long id, final int pos) {
        showProgressDialog();
        // The delete request takes a list, so the single id is wrapped.
        List<Long> ids = new ArrayList<>();
        ids.add(id);
        MaterialRequest.getInstance().deleteMaterial(aty, ids, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The list is not touched once the screen is closing; removeMaterial gets the
                // position captured when delete was called.
                if (isFinishing()) {
                    return;
                }
                removeMaterial(pos);
            }
        });
    }
}
