/*
 * Preview screen for one cloud-space file, which arrives as a parcelable extra together with a
 * trainee id. If a successful download of the same file is recorded for the current trainer and
 * club and the local copy still exists, it is opened in an external viewer and this screen closes
 * without showing anything. Otherwise the screen shows the file's name, size and type icon, plus a
 * download button. That button queues the file with the transfer download manager and switches to
 * the transfer list.
 */
package com.tortelin.trainer.assistant.ui.space;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.SpaceFilePreviewBinding;
import com.tortelin.trainer.assistant.db.dao.SpaceTransferRecordDao;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceFile;
import com.tortelin.trainer.assistant.domain.space.SpaceTransferRecord;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.manager.SpaceTransferDownloadManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.FileTypeUtils;
import com.tortelin.trainer.assistant.utils.SizeFormatUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIStatusBarHelper;

import java.io.File;

public class SpaceFilePreviewActivity extends BaseActivity {

    /**
     * Extra keys written by getNewInstance and read in initData.
     */
    public static final String EXTRA_FILE = "file";
    public static final String EXTRA_TRAINEE_ID = "traineeId";

    private SpaceFilePreviewBinding binding;
    private CloudSpaceFile file;
    /**
     * Left at 0 when the extra is missing and passed unchanged to the download queue.
     */
    private long traineeId;
    private final SpaceTransferDownloadManager downloadManager = new SpaceTransferDownloadManager();

    @Override
    public void initData() {
        super.initData();
        QMUIStatusBarHelper.setWhiteTheme(aty);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            file = bundle.getParcelable(EXTRA_FILE);
            traineeId = bundle.getLong(EXTRA_TRAINEE_ID, 0);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // When the local copy opens, the activity is already finishing, so the labels and click
        // listeners are never set up.
        if (tryOpenLocalFileIfDownloaded()) {
            return;
        }
        bindFileInfo();
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvDownload.setOnClickListener(v -> handleDownload());
    }

    private void bindFileInfo() {
        // With no file extra, placeholder text and a default icon are shown instead.
        if (file == null) {
            binding.tvFileName.setText("--");
            binding.tvFileSize.setText("文件大小：--");
            binding.ivFileIcon.setImageResource(R.mipmap.ic_space_word);
            return;
        }
        String fileName = file.getName();
        // An empty name falls back to the last part of the URL, and the icon below uses the same
        // resolved name.
        if (TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(file.getUrl())) {
            fileName = Utils.getFileNameByUrl(file.getUrl());
        }
        binding.tvFileName.setText(TextUtils.isEmpty(fileName) ? "--" : fileName);
        binding.tvFileSize.setText("文件大小：" + formatFileSize(file.getSize()));
        binding.ivFileIcon.setImageResource(FileTypeUtils.getFileIconRes(fileName, file.getUrl()));
    }

    /**
     * Joins the value and unit with no space between them; a null size shows "--".
     */
    private String formatFileSize(Long sizeBytes) {
        if (sizeBytes == null) {
            return "--";
        }
        SizeFormatUtils.SizeText sizeText = SizeFormatUtils.formatSize(sizeBytes);
        return sizeText.value + sizeText.unit;
    }

    private void handleDownload() {
        if (file == null) {
            ViewInject.toastError("文件信息为空");
            return;
        }
        // The file is queued, the transfer list opens with the argument 2, and this screen closes,
        // so Back does not return to the preview.
        downloadManager.enqueueDownload(aty, file, traineeId);
        ViewInject.toast("文件已加入传输列表");
        DownloadManageActivity.getNewInstance(aty, 2);
        finish();
    }

    private boolean openLocalFile(File localFile, String fileName) {
        if (localFile == null || !localFile.exists()) {
            return false;
        }
        // The extension is taken from the recorded file name or the local path, so the MIME type
        // does not depend on how the local file was named.
        String ext = FileTypeUtils.getExtLowerFromNameOrUrl(fileName, localFile.getAbsolutePath());
        String mimeType = resolveMimeType(ext);
        // Office and PDF formats get a hint to install an office app when no viewer can be
        // started; every other format gets a general error.
        boolean needHintInstallOffice = "pdf".equals(ext)
                || "doc".equals(ext)
                || "docx".equals(ext)
                || "ppt".equals(ext)
                || "pptx".equals(ext)
                || "xls".equals(ext)
                || "xlsx".equals(ext);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(this, "com.tortelin.trainer.assistant.fileProvider", localFile)
                    : Uri.fromFile(localFile);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Without this grant the receiving app cannot read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uri, TextUtils.isEmpty(mimeType) ? "*/*" : mimeType);
            startActivity(intent);
            return true;
        } catch (Exception e) {
            if (needHintInstallOffice) {
                ViewInject.toastError("需要安装第三方office，如wps");
            } else {
                ViewInject.toastError("无法打开文件");
            }
            return false;
        }
    }

    private String resolveMimeType(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return "*/*";
        }
        String normalizedExt = ext.toLowerCase();
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String mimeType = mimeTypeMap.getMimeTypeFromExtension(normalizedExt);
        if (!TextUtils.isEmpty(mimeType)) {
            return mimeType;
        }
        if ("aac".equals(normalizedExt)) {
            return "audio/aac";
        }
        if ("m4a".equals(normalizedExt)) {
            return "audio/mp4";
        }
        if ("wav".equals(normalizedExt)) {
            return "audio/wav";
        }
        if ("flac".equals(normalizedExt)) {
            return "audio/flac";
        }
        if ("ogg".equals(normalizedExt)) {
            return "audio/ogg";
        }
        return "*/*";
    }

    /**
     * Returns false at the first missing piece, which means the normal preview UI is shown.
     */
    private boolean tryOpenLocalFileIfDownloaded() {
        if (file == null) {
            return false;
        }
        Long fileId = file.getId();
        // Files without a positive id are never looked up in the transfer records.
        if (fileId == null || fileId <= 0) {
            return false;
        }
        // Download records are scoped to the signed-in trainer and club, so another account's
        // downloads are not reused.
        long trainerId = UserInfoManager.getInstance().getUserInfo().getTrainer().getId();
        long clubId = UserInfoManager.getInstance().getClubId();
        SpaceTransferRecord record = SpaceTransferRecordDao.getInstance()
                .queryDownloadSuccessByFileId(trainerId, clubId, fileId);
        if (record == null) {
            return false;
        }
        String localPath = record.getLocalPath();
        if (TextUtils.isEmpty(localPath)) {
            return false;
        }
        File localFile = new File(localPath);
        // The record can outlive the file on disk, for example after the user deletes it.
        if (!localFile.exists()) {
            return false;
        }
        boolean opened = openLocalFile(localFile, record.getFileName());
        // If opening fails, the error toast has already been shown and the preview is still built,
        // so the user can download the file again.
        if (opened) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void setRootView() {
        binding = SpaceFilePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public static void getNewInstance(Activity aty, CloudSpaceFile file, long traineeId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_FILE, file);
        bundle.putLong(EXTRA_TRAINEE_ID, traineeId);
        ((BaseActivity) aty).showActivity(aty, SpaceFilePreviewActivity.class, bundle);
    }
}
