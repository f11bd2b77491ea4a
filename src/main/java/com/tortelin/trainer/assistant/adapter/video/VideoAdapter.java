/*
 * Shows course media tiles. An entry with neither a video nor a picture becomes the record tile.
 * Any other entry shows its picture as a thumbnail, with a play badge only when a video is set and
 * a delete button controlled by the constructor flag. Taps on delete, the record tile and the
 * image all go to the adapter's child click listener, so the host screen decides what each one
 * does.
 */
package com.tortelin.trainer.assistant.adapter.video;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<CourseImgAdd, BaseViewHolder> {

    /**
     * Only affects filled tiles; the record tile hides delete regardless.
     */
    boolean isShowDelete = true;

    public VideoAdapter(List<CourseImgAdd> data,boolean isShowDelete) {
        super(R.layout.video_with_delete_item, data);
        this.isShowDelete = isShowDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseImgAdd item) {
        if (TextUtils.isEmpty(item.getVideo()) && TextUtils.isEmpty(item.getPicture())) {
            helper.getView(R.id.ll_record_video).setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            helper.getView(R.id.iv_delete).setVisibility(View.INVISIBLE);
            helper.getView(R.id.iv_play).setVisibility(View.GONE);
        } else {
            // At least one field is non-empty here; a video-only entry still takes its thumbnail
            // from the picture field.
            ImageUtils.loadThumbnailUrl(item.getPicture(), (ImageView) helper.getView(R.id.iv),
                    R.mipmap.ic_default_photo, false);
            if (TextUtils.isEmpty(item.getVideo())) {
                helper.getView(R.id.iv_play).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_play).setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.iv_delete).setVisibility(isShowDelete ? View.VISIBLE : View.INVISIBLE);
            helper.getView(R.id.ll_record_video).setVisibility(View.GONE);
        }
        // Registered in both branches, so record and filled tiles report taps the same way, by
        // view id.
        helper.addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.ll_record_video)
                .addOnClickListener(R.id.iv);
    }
}
