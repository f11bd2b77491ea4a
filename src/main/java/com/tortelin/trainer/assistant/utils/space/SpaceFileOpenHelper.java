/*
 * Opens a cloud-space entry in the right viewer. Images go to the image pager, videos go to the
 * player, and all other files go to the generic preview screen. Entries judged to be folders or
 * missing a URL show an error toast.
 */
package com.tortelin.trainer.assistant.utils.space;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceFile;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.ui.space.SpaceFilePreviewActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.FileTypeUtils;
import com.tortelin.trainer.assistant.utils.Utils;

public final class SpaceFileOpenHelper {

    private SpaceFileOpenHelper() {
    }

    @Nullable
    private static View findIconView(@Nullable View anchor) {
        if (anchor == null) {
            return null;
        }
        View iv = anchor.findViewById(R.id.iv_icon);
        if (iv != null) {
            return iv;
        }
        return anchor.findViewById(R.id.iv);
    }

    /**
     * Counts any entry with a non-null parent id as a folder.
     */
    private static boolean isDirectory(CloudSpaceFile f) {
        return f != null && f.getParentId() != null;
    }

    /**
     * Does nothing when activity or file is null.
     */
    public static void openFile(Activity activity, CloudSpaceFile f, @Nullable View anchor, long spaceId) {
        if (activity == null || f == null) {
            return;
        }
        if (isDirectory(f)) {
            ViewInject.toastError("暂不支持打开文件夹");
            return;
        }

        String url = f.getUrl();
        if (TextUtils.isEmpty(url)) {
            ViewInject.toastError("文件地址为空");
            return;
        }
        String name = f.getName();
        // Prefers the stored name for the extension and falls back to a name taken from the URL
        // when the stored name is empty.
        String ext = FileTypeUtils.getExtLowerFromNameOrUrl(TextUtils.isEmpty(name) ? Utils.getFileNameByUrl(url) : name, url);

        if (FileTypeUtils.isImageExt(ext)) {
            ImagePagerActivity.getNewInstance(activity, url, findIconView(anchor), false);
            return;
        }
        if (FileTypeUtils.isVideoExt(ext)) {
            VideoPlayActivity.getNewInstance(activity, url, false, false);
            return;
        }
        // Anything that is not a recognised image or video, including files with no extension,
        // goes to the preview screen, which also receives the space id.
        SpaceFilePreviewActivity.getNewInstance(activity, f, spaceId);
    }
}
