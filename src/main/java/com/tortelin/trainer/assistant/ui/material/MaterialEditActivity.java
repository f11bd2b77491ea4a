/*
 * Lets the user create or edit one club material entry, giving it a name and a cover image, and
 * then submits it to the server. getNewInstance packs the material and a flag into a bundle.
 * initData reads the material back, builds a new folder if none was passed, and fills the form. A
 * click on the image opens a fixed icon list for folders or the album for other types. Picked
 * images arrive through subscribed events or uploadImg, are uploaded when local, and their URL is
 * stored on clubMaterial before save sends it and posts RefreshFileEvent.
 */
package com.tortelin.trainer.assistant.ui.material;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.DialogMaterialEditBinding;
import com.tortelin.trainer.assistant.domain.material.ClubMaterial;
import com.tortelin.trainer.assistant.enums.ClubMaterialType;
import com.tortelin.trainer.assistant.events.material.RefreshFileEvent;
import com.tortelin.trainer.assistant.events.train.SelectLocalPhotoForPosterEvent;
import com.tortelin.trainer.assistant.events.train.SelectPhotoForPosterEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.http.request.MaterialRequest;
import com.tortelin.trainer.assistant.ui.image.ImageListActivity2;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MaterialEditActivity extends BasePermissionActivity {
  private DialogMaterialEditBinding binding;

  ClubMaterial clubMaterial;
  boolean isFolder = false;

  /**
   * A null material is left out of the bundle rather than stored as null, so initData falls
   * through to building a fresh folder.
   */
  public static void getNewInstance(Activity ctx, ClubMaterial clubMaterial,boolean isFolder) {
    Bundle bundle = new Bundle();
    if (clubMaterial != null) {
      bundle.putParcelable("clubMaterial", clubMaterial);
    }

    bundle.putBoolean("isFolder", isFolder);
    ((BaseActivity) ctx).showActivity(ctx, MaterialEditActivity.class, bundle);
  }


  /**
   * When photoUrl is set it is shown as a thumbnail. Otherwise video and photo types still go
   * through loadThumbnailUrl with the default photo placeholder, and any other type shows the
   * generic file icon resource.
   */
  private void initUI() {
    if (clubMaterial != null) {
      binding.edt.setText(clubMaterial.getName());
      if (!TextUtils.isEmpty(clubMaterial.getPhotoUrl())){
        ImageUtils.loadThumbnailUrl(clubMaterial.getPhotoUrl(), binding.iv, R.mipmap.ic_default_photo, false);
      }else {
        if (clubMaterial.getType() == ClubMaterialType.VIDEO.value()){
          ImageUtils.loadThumbnailUrl(clubMaterial.getPhotoUrl(), binding.iv, R.mipmap.ic_default_photo, false);
        }else if (clubMaterial.getType() == ClubMaterialType.PHOTO.value()){
          ImageUtils.loadThumbnailUrl(clubMaterial.getPhotoUrl(), binding.iv, R.mipmap.ic_default_photo, false);
        }else {
          ImageUtils.loadRes(R.mipmap.ic_file,binding.iv);
        }
      }
    }
  }

  @Override public void initData() {
    super.initData();
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      clubMaterial = extras.getParcelable("clubMaterial");
    }

    // A new entry starts as a folder with the first preset icon, so saving without picking an
    // image still sends a photo URL.
    if (clubMaterial == null){
      clubMaterial = new ClubMaterial();
      clubMaterial.setType(ClubMaterialType.FOLDER.value());
      clubMaterial.setPhotoUrl("https://static.example/icon/material-1.png");
    }
    // Only non-folder materials get the ratio hint and a 288dp-high preview, and folders keep the
    // layout height. The cast assumes the image view sits in a RelativeLayout.
    if (clubMaterial.getType() != ClubMaterialType.FOLDER.value()){
      binding.tvHint4.setText("建议比例1:1");
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.iv.getLayoutParams();
      layoutParams.height = DensityUtils.dip2px(aty,288);
      binding.iv.setLayoutParams(layoutParams);
    }
    initUI();
  }

  @Override public void initWidget() {
    super.initWidget();

  }


  /**
   * This event carries a URL that has already been chosen, so it is stored and shown directly with
   * no upload.
   */
  @Subscribe
  public void onEvent(SelectPhotoForPosterEvent event) {
    clubMaterial.setPhotoUrl(event.getData());
    ImageUtils.loadUrl(event.getData(), binding.iv, R.mipmap.ic_default_photo);
  }

  /**
   * Listeners are attached again each time the activity starts, and all four route into
   * onViewClicked.
   */
  @Override protected void onStart() {
    super.onStart();
    binding.iv.setOnClickListener(this::onViewClicked);
    binding.tvChangePhoto.setOnClickListener(this::onViewClicked);
    binding.tvConfirm.setOnClickListener(this::onViewClicked);
    binding.ivDelete.setOnClickListener(this::onViewClicked);
  }

  @Override public void setRootView() {
    binding = DialogMaterialEditBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
  }

  private void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_change_photo:
      case R.id.iv:
        // Folders pick from four fixed preset icons. Other types pick an album photo, which comes
        // back through uploadImg or the local photo event and is then uploaded.
        if (clubMaterial.getType() == ClubMaterialType.FOLDER.value()){
          ArrayList<String> list = new ArrayList<>();
          list.add("https://static.example/icon/material-1.png");
          list.add("https://static.example/icon/material-2.png");
          list.add("https://static.example/icon/material-3.png");
          list.add("https://static.example/icon/material-4.png");
          ImageListActivity2.getNewInstance(aty,list);
        }else {
          chooseAlbumPhoto();
        }
        break;
      case R.id.tv_confirm:
        save();
        break;
      // The delete icon only closes the screen, and nothing is saved.
      case R.id.iv_delete:
        finish();
        break;
      default:
    }
  }

  private void save() {
    // TextUtils.isEmpty checks only for zero length, so a name of only spaces passes this check
    // and is sent.
    if (TextUtils.isEmpty(binding.edt.getText().toString())) {
      ViewInject.toastError("请输入文件夹名字");
      return;
    }
    clubMaterial.setName(binding.edt.getText().toString());
    showProgressDialog();
    // onFinish dismisses the progress dialog after the request ends. onSuccess then posts
    // RefreshFileEvent so subscribers can reload the list, and closes the screen.
    MaterialRequest.getInstance().addMaterial(aty, clubMaterial, new HttpCallBack() {
      @Override
      public void onFinish() {
        super.onFinish();
        dialogDismiss();
      }

      @Override
      public void onSuccess(String t) {
        super.onSuccess(t);
        EventBus.getDefault().post(new RefreshFileEvent());
        ViewInject.toast("保存成功");
        finish();
      }
    });
  }


  //上传图片结果
  @Override public void uploadImg(String imgPath) {
    upload(imgPath);
  }

  /**
   * The file goes to the "pttool" bucket under the key from AliyunUtils.getObject(). Progress is
   * shown as a percentage, for example 512 of 2048 bytes gives 25.
   */
  public void upload(String imgPath) {
    showUploadProgressDialog();
    AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", imgPath, AliyunUtils.getObject(), new CallBack() {
      @Override public void progress(long currentSize, long totalSize) {
        super.progress(currentSize, totalSize);
        setUploadProgress(currentSize * 100L / totalSize, getString(R.string.upload_img));
      }

      @Override public void error(String imgPath) {
        super.finish(imgPath);
        uploadDialogDismiss();
        if (aty == null) return;
        // Upload callbacks may arrive off the main thread, so toasts and view updates are posted
        // through runOnUiThread. They are skipped when aty is null.
        aty.runOnUiThread(new Runnable() {
          @Override public void run() {
            ViewInject.toastError("上传错误:" + imgPath);
          }
        });
      }
      @Override public void finish(String imgPath) {
        super.finish(imgPath);
        uploadDialogDismiss();
        if (aty == null) return;
        aty.runOnUiThread(new Runnable() {
          @Override public void run() {
            // The path passed to finish is stored as the photo URL, so the next save sends it.
            clubMaterial.setPhotoUrl(imgPath);
            ImageUtils.loadUrl(imgPath, binding.iv, R.mipmap.ic_default_photo);
          }
        });
      }
    });
  }

  /**
   * A local photo path is uploaded first, and the image view updates only after the upload
   * finishes.
   */
  @Subscribe
  public void onEvent(SelectLocalPhotoForPosterEvent event) {
    upload(event.getData());
  }
}
