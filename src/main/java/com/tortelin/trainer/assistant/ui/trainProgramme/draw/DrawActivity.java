/*
 * Full-screen drawing board built on FreeDrawView, with buttons for undo, redo, clearing, three
 * stroke widths and five colours. The undo and redo icons are dimmed whenever FreeDrawView reports
 * a count of zero for them. The save button calls requestStoragePermission, and the overridden
 * getStoragePermission snapshots the canvas to a timestamped PNG, passes it to
 * PhotoUtils.scanImage, and then either confirms the local save or, when launched with isUpload
 * true, uploads the file via AliyunUtils. A finished upload posts TakePhotoEvent with the
 * callback's content and closes the screen.
 */
package com.tortelin.trainer.assistant.ui.trainProgramme.draw;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.DrawIndexBinding;
import com.tortelin.trainer.assistant.events.TakePhotoEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.rm.freedrawview.FreeDrawView;
import com.rm.freedrawview.PathRedoUndoCountChangeListener;

import org.greenrobot.eventbus.EventBus;

public class DrawActivity extends BaseActivity {
    FreeDrawView fdv;
    ImageView ivUndo;
    ImageView ivRedo;
    ImageView ivStroke1;
    ImageView ivStroke2;
    ImageView ivStroke3;
    ImageView ivBlack;
    ImageView ivBlue;
    ImageView ivGreen;
    ImageView ivYellow;
    ImageView ivRed;
    ImageView ivDelete;

    /**
     * Read from the launch extras; it chooses uploading over a local-only save and stays false if
     * no extras arrive.
     */
    boolean isUpload = false;
    private DrawIndexBinding binding;


    /**
     * Stores the flag under "isUpload", the key initData reads.
     */
    public static void getNewInstance(Activity activity, boolean isUpload) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isUpload", isUpload);
        ((BaseActivity) activity).showActivity(activity, DrawActivity.class, bundle);
    }

    /**
     * Gives every colour swatch a 3dp inset; the caller then removes the inset from the chosen one
     * so it alone fills its view, marking the selection.
     */
    private void resetColor() {
        int padding = DensityUtils.dip2px(aty, 3.0f);
        ivBlack.setPadding(padding, padding, padding, padding);
        ivBlue.setPadding(padding, padding, padding, padding);
        ivGreen.setPadding(padding, padding, padding, padding);
        ivYellow.setPadding(padding, padding, padding, padding);
        ivRed.setPadding(padding, padding, padding, padding);
    }

    @Override
    public void getStoragePermission() {
        super.getStoragePermission();
        // Naming the file by the current millisecond keeps successive saves from overwriting each
        // other.
        String name = System.currentTimeMillis() + ".png";
        String savePath = FileUtils.getSavePath("Tortelin") + "/" + name;
        // Only the FreeDrawView is passed for the snapshot, so the buttons around it are not part
        // of the image.
        Bitmap snapshot = Utils.viewShot(fdv);
        PhotoUtils.savePhotoToSDCard(snapshot, savePath, name);
        PhotoUtils.scanImage(aty, savePath);
        // The file is written locally in both branches; the upload sends that same file.
        if (isUpload) {
            upload(savePath);
        } else {
            ViewInject.toast("已保存到本地");
        }
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            isUpload = bundle.getBoolean("isUpload");
        }
        pageTitle = "画板";
        // Starts both icons at alpha 125 of 255, about half opacity, since a fresh board has
        // nothing to undo or redo; the listener below raises each to 255 when its count becomes
        // non-zero and drops it back to 125 at zero.
        ivRedo.setImageAlpha(125);
        ivUndo.setImageAlpha(125);
        fdv.setPathRedoUndoCountChangeListener(new PathRedoUndoCountChangeListener() {
            @Override
            public void onRedoCountChanged(int count) {
                if (count == 0) {
                    ivRedo.setImageAlpha(125);
                } else {
                    ivRedo.setImageAlpha(255);
                }
            }

            @Override
            public void onUndoCountChanged(int count) {
                if (count == 0) {
                    ivUndo.setImageAlpha(125);
                } else {
                    ivUndo.setImageAlpha(255);
                }
            }
        });
        // 4dp matches the second stroke button, the middle of the 1, 4 and 7 dp choices.
        fdv.setPaintWidthDp(4.0f);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        // iv_back and tv_save are looked up by id rather than through binding fields; all of these
        // share one listener that dispatches on view id in onViewClicked.
        findViewById(R.id.iv_back).setOnClickListener(onClickListener);
        ivUndo.setOnClickListener(onClickListener);
        ivRedo.setOnClickListener(onClickListener);
        ivDelete.setOnClickListener(onClickListener);
        ivStroke1.setOnClickListener(onClickListener);
        ivStroke2.setOnClickListener(onClickListener);
        ivStroke3.setOnClickListener(onClickListener);
        ivBlack.setOnClickListener(onClickListener);
        ivBlue.setOnClickListener(onClickListener);
        ivGreen.setOnClickListener(onClickListener);
        ivYellow.setOnClickListener(onClickListener);
        ivRed.setOnClickListener(onClickListener);
        findViewById(R.id.tv_save).setOnClickListener(onClickListener);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_undo:
                fdv.undoLast();
                break;
            case R.id.iv_redo:
                fdv.redoLast();
                break;
            case R.id.iv_delete:
                // Erases the drawing together with its undo and redo history.
                fdv.clearDrawAndHistory();
                break;
            case R.id.iv_stroke_1:
                // Each stroke case swaps all three icons so only the tapped one shows its selected
                // image, then sets the matching width.
                ivStroke1.setImageResource(R.mipmap.ic_stroke_1_select);
                ivStroke2.setImageResource(R.mipmap.ic_stroke_2);
                ivStroke3.setImageResource(R.mipmap.ic_stroke_3);
                fdv.setPaintWidthDp(1.0f);
                break;
            case R.id.iv_stroke_2:
                ivStroke1.setImageResource(R.mipmap.ic_stroke_1);
                ivStroke2.setImageResource(R.mipmap.ic_stroke_2_select);
                ivStroke3.setImageResource(R.mipmap.ic_stroke_3);
                fdv.setPaintWidthDp(4.0f);
                break;
            case R.id.iv_stroke_3:
                ivStroke1.setImageResource(R.mipmap.ic_stroke_1);
                ivStroke2.setImageResource(R.mipmap.ic_stroke_2);
                ivStroke3.setImageResource(R.mipmap.ic_stroke_3_select);
                fdv.setPaintWidthDp(7.0f);
                break;
            case R.id.iv_black:
                // Each colour case sets the paint, resets every swatch's inset, then clears the
                // inset on the tapped one; the reset must come before the clear or the chosen
                // swatch would be inset again.
                fdv.setPaintColor(Color.BLACK);
                resetColor();
                ivBlack.setPadding(0, 0, 0, 0);
                break;
            case R.id.iv_blue:
                fdv.setPaintColor(Color.BLUE);
                resetColor();
                ivBlue.setPadding(0, 0, 0, 0);
                break;
            case R.id.iv_green:
                // Green and yellow come from app colour resources rather than the Color constants.
                fdv.setPaintColor(getResources().getColor(R.color.colorGreen2));
                resetColor();
                ivGreen.setPadding(0, 0, 0, 0);
                break;
            case R.id.iv_yellow:
                fdv.setPaintColor(getResources().getColor(R.color.colorYellow));
                resetColor();
                ivYellow.setPadding(0, 0, 0, 0);
                break;
            case R.id.iv_red:
                fdv.setPaintColor(Color.RED);
                resetColor();
                ivRed.setPadding(0, 0, 0, 0);
                break;
            case R.id.tv_save:
                // Does not save directly; the file is written in getStoragePermission, which this
                // class overrides.
                requestStoragePermission();
                break;
            default:
                break;
        }
    }

    @Override
    public void setRootView() {
        binding = DrawIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fdv = binding.fdv;
        ivUndo = binding.ivUndo;
        ivRedo = binding.ivRedo;
        ivStroke1 = binding.ivStroke1;
        ivStroke2 = binding.ivStroke2;
        ivStroke3 = binding.ivStroke3;
        ivBlack = binding.ivBlack;
        ivBlue = binding.ivBlue;
        ivGreen = binding.ivGreen;
        ivYellow = binding.ivYellow;
        ivRed = binding.ivRed;
        ivDelete = binding.ivDelete;

    }

    public void upload(String path) {
        showUploadProgressDialog();
        // Uploads the saved PNG under an object key from AliyunUtils.getObject(); the three
        // callbacks report error, completion and progress.
        AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", path, AliyunUtils.getObject(), new CallBack() {
            @Override
            public void error(final String content) {
                super.finish(content);
                // The upload dialog is dismissed before the null check, so it closes even when no
                // activity reference remains.
                uploadDialogDismiss();
                if (aty == null) {
                    return;
                }
                // Posted to the UI thread so the toast runs there, whatever thread delivers the
                // callback.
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
                uploadDialogDismiss();
                if (aty == null) {
                    return;
                }
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The callback's content is handed on in TakePhotoEvent to subscribers
                        // before this screen closes.
                        EventBus.getDefault().post(new TakePhotoEvent(content));
                        aty.finish();
                    }
                });
            }

            @Override
            public void progress(long currentSize, long totalSize) {
                super.progress(currentSize, totalSize);
                // Multiplying before dividing keeps the whole-number percentage, e.g. 512 of 2048
                // bytes gives 51200 / 2048 = 25, where dividing first would give 0.
                setUploadProgress((currentSize * 100) / totalSize, getString(R.string.upload_img));
            }
        });
    }


}
