/*
 * Hosts SpaceFileFragment for one trainee and starting directory, with an add button above it. The
 * add button opens a bottom sheet. Its first option starts the system picker with multiple
 * selection, and its second posts a CreateFolderEvent to EventBus subscribers. Picked items are
 * resolved to file paths and checked against a count limit and a size limit, then passed to
 * ChooseDirectoryActivity along with the fragment's current directory. Back presses go to the
 * fragment first, so it can handle them itself before the activity closes.
 */
package com.tortelin.trainer.assistant.ui.space;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.SpaceSingleContainerBinding;
import com.tortelin.trainer.assistant.events.space.CreateFolderEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.utils.BottomSheetDialogHelper;
import com.tortelin.trainer.assistant.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpaceFileSingleActivity extends BaseActivity {

    /**
     * Lets onActivityResult pick out the result of its own picker request.
     */
    private static final int PICK_FILE_REQUEST_CODE = 1;
    /**
     * 1000 × 1024 × 1024 = 1,048,576,000 bytes per file.
     */
    private static final long MAX_FILE_SIZE_BYTES = 1000L * 1024 * 1024;
    /**
     * Only this many picked items are processed, and any beyond it are dropped.
     */
    private static final int MAX_SELECTED_FILE_COUNT = 9;

    public static final String EXTRA_TRAINEE_ID = "traineeId";
    public static final String EXTRA_DIRECTORY_ID = "directoryId";

    long traineeId;
    /**
     * -1 is used when no directory extra is given and is passed on to the fragment as is.
     */
    long directoryId = -1L;

    private SpaceSingleContainerBinding binding;

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong(EXTRA_TRAINEE_ID);
            directoryId = bundle.getLong(EXTRA_DIRECTORY_ID, -1L);
        }
        // The fragment is created with the ids read from the extras, so it always matches this
        // launch.
        SpaceFileFragment fileFragment = SpaceFileFragment.newInstance(traineeId, directoryId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, fileFragment);
        // Avoids the IllegalStateException that a plain commit throws if the state has already
        // been saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.initStatusBar(aty, R.color.colorBlue27, R.color.colorBlue27);
        binding.ivAdd.setOnClickListener(v -> onAddClicked());
    }

    @Override
    public void setRootView() {
        binding = SpaceSingleContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onBackPressedSupport() {
        // If the fragment consumes the back press, the activity stays open.
        if (handleFileFragmentBack()) {
            return;
        }
        super.onBackPressedSupport();
    }

    private boolean handleFileFragmentBack() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment instanceof SpaceFileFragment) {
            return ((SpaceFileFragment) fragment).handleBackPressed();
        }
        return false;
    }

    private void onAddClicked() {
        BottomSheetDialogHelper.getAddFileDialog(aty, new CallBack() {
            @Override
            public void finish(int which) {
                super.finish(which);
                // The index is the option chosen in the sheet, and any other value does nothing.
                if (which == 0) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    // With multiple selection the picker can return its items in ClipData rather
                    // than getData.
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    startActivityForResult(intent, PICK_FILE_REQUEST_CODE);
                } else if (which == 1) {
                    EventBus.getDefault().post(new CreateFolderEvent());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_FILE_REQUEST_CODE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        ClipData clipData = data.getClipData();
        // Several items come back in ClipData, while a single pick may only set getData.
        if (clipData != null && clipData.getItemCount() > 0) {
            int count = clipData.getItemCount();
            // For example, picking 12 items gives limit 9, shows the over-limit toast once, and
            // keeps the first 9.
            int limit = Math.min(count, MAX_SELECTED_FILE_COUNT);
            if (count > MAX_SELECTED_FILE_COUNT) {
                ViewInject.toastError("超过最大上传数量，选取前" + MAX_SELECTED_FILE_COUNT + "个文件上传");
            }
            for (int i = 0; i < limit; i++) {
                ClipData.Item item = clipData.getItemAt(i);
                if (item != null) {
                    addUriPath(paths, item.getUri());
                }
            }
        } else {
            addUriPath(paths, data.getData());
        }
        addData(paths);
    }

    private void addUriPath(List<String> paths, Uri uri) {
        if (uri == null) {
            return;
        }
        String path;
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        } else {
            path = FileUtils.getPath(aty, uri);
        }
        if (!TextUtils.isEmpty(path)) {
            paths.add(path);
        }
    }

    /**
     * A single oversized file rejects the whole batch, not just that file. File.length() returns 0
     * for a missing path, so missing files pass the size check.
     */
    private void addData(List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            ViewInject.toastError("找不到文件");
            return;
        }

        ArrayList<String> pathData = new ArrayList<>();
        for (String path : paths) {
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            File file = new File(path);
            if (file.length() > MAX_FILE_SIZE_BYTES) {
                ViewInject.toastError("文件最多1GB");
                return;
            }
            pathData.add(file.getPath());
        }
        if (pathData.isEmpty()) {
            ViewInject.toastError("找不到文件");
            return;
        }
        // The target directory is taken from the fragment when the pick finishes, so it follows
        // any folder the user moved into.
        ChooseDirectoryActivity.startActivity(aty, traineeId, pathData, getCurrentDirectoryId());
    }

    /**
     * -1 when the container does not hold a SpaceFileFragment.
     */
    private long getCurrentDirectoryId() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment instanceof SpaceFileFragment) {
            return ((SpaceFileFragment) fragment).getCurrentDirectoryId();
        }
        return -1L;
    }

    /**
     * Public so other code can hide the add button; it does nothing before setRootView creates the
     * binding.
     */
    public void setAddButtonVisible(boolean visible) {
        if (binding == null) {
            return;
        }
        binding.ivAdd.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void getNewInstance(Activity aty, long traineeId, long directoryId) {
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_TRAINEE_ID, traineeId);
        bundle.putLong(EXTRA_DIRECTORY_ID, directoryId);
        ((BaseActivity) aty).showActivity(aty, SpaceFileSingleActivity.class, bundle);
    }
}
