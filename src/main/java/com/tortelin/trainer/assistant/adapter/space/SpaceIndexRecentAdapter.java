/*
 * Binds the home page's recently added files. Each row shows a name, a time, the folder the file
 * sits in, and a thumbnail or type icon. The name falls back to one derived from the URL. The
 * extension taken from that name or the URL decides between an image thumbnail, a video cover with
 * a play badge, or a plain icon. Clicks on the image, name, tag and path arrow are reported
 * separately as child clicks.
 */
package com.tortelin.trainer.assistant.adapter.space;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceFile;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.FileTypeUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 首页最近添加
 */
public class SpaceIndexRecentAdapter extends BaseQuickAdapter<CloudSpaceFile, BaseViewHolder> {

    public SpaceIndexRecentAdapter(@Nullable List<CloudSpaceFile> data) {
        super(R.layout.space_recent_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudSpaceFile item) {
        // 文件名显示
        String fileName = item.getName();
        // A URL-derived name is tried only when the stored name is empty; "--" is shown only if
        // that also yields nothing.
        if (TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(item.getUrl())) {
            fileName = Utils.getFileNameByUrl(item.getUrl());
        }
        helper.setText(R.id.tv_name, TextUtils.isEmpty(fileName) ? "--" : fileName);
        //时间
        if (item.getTime() != null) {
            helper.setText(R.id.tv_time, DateUtils.timestamp2Str(item.getTime(), "yyyy-MM-dd HH:mm"));
        } else {
            helper.setText(R.id.tv_time, "--");
        }
        // The tag holds the containing directory's name, or the literal "文件" when there is none.
        if (!TextUtils.isEmpty(item.getDirectoryName())) {
            helper.setText(R.id.tv_tag, item.getDirectoryName());
        } else {
            helper.setText(R.id.tv_tag, "文件");
        }
        ImageView imageView = helper.getView(R.id.iv);
        ImageView imageViewPlay = helper.getView(R.id.iv_play);
        String ext = FileTypeUtils.getExtLowerFromNameOrUrl(fileName, item.getUrl());
        // The play badge is hidden before the branch below because rows are recycled; only a video
        // extension shows it again.
        imageViewPlay.setVisibility(View.GONE);
        if (FileTypeUtils.isImageExt(ext)) {
            ImageUtils.showImageShape(item.getUrl(), imageView, 4, FileTypeUtils.getFileIconRes(ext));
        } else if (FileTypeUtils.isVideoExt(ext)) {
            imageViewPlay.setVisibility(View.VISIBLE);
            ImageUtils.showImageShape(item.getCoverUrl(), imageView, 4, FileTypeUtils.getFileIconRes(ext));
        } else {
            ImageUtils.loadRes(FileTypeUtils.getFileIconRes(ext), imageView);
        }

        //子控件点击事件
        helper.addOnClickListener(R.id.iv);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.tv_tag);
        helper.addOnClickListener(R.id.iv_path_arrow);
    }
}
