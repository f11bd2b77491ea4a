/*
 * Holds a flat list of progress photos, each tagged with the timestamp of its session and shown as
 * a date caption over the image. Callers append whole photo lists with setData, once per session,
 * and then notify the adapter. getPictures returns the URLs in display order for an image pager.
 */
package com.tortelin.trainer.assistant.adapter.traineeCase;

import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.traineeCase.PhotoCompare;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TraineeCaseDetailImageAdapter extends BaseQuickAdapter<PhotoCompare, BaseViewHolder> {

    public TraineeCaseDetailImageAdapter(List<PhotoCompare> data) {
        super(R.layout.trainee_case_detail_image_item, data);
    }

    /**
     * Built in item order, so index i of the result is the photo shown at adapter position i.
     */
    public ArrayList<String> getPictures() {
        ArrayList<String> pictures = new ArrayList<>();
        for (PhotoCompare item : mData) {
            pictures.add(item.getPhoto());
        }
        return pictures;
    }

    /**
     * 设置 图片
     */
    public void setData(Long ts, List<String> data) {
        // Appends without notifying, so the caller must call notifyDataSetChanged afterwards. data
        // must be non-null, and every photo added in one call shares the same ts.
        for (String item : data) {
            PhotoCompare compare = new PhotoCompare();
            compare.setTs(ts);
            compare.setPhoto(item);

            getData().add(compare);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoCompare item) {
        helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getTs(), "yyyy-MM-dd"));

        ImageUtils.loadUrl(item.getPhoto(), (ImageView) helper.getView(R.id.iv), R.mipmap.ic_default_photo);
    }
}
