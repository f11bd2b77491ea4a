/*
 * Shows photo thumbnails at size 200 and marks at most one of them as selected with a check icon,
 * matched by adapter position.
 */
package com.tortelin.trainer.assistant.adapter.posture;

import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PostureStaticEvaluateComparePhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means nothing is selected, since no adapter position equals -1.
     */
    int selectPos = -1;

    public PostureStaticEvaluateComparePhotoAdapter(List<String> datas) {
        super(R.layout.image_posture_compare_item, datas);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // A full refresh rebinds every row, so the old selection's check is hidden and the new one
        // is shown.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (helper.getAdapterPosition() == selectPos) {
            helper.setVisible(R.id.iv_check_status, true);
        } else {
            helper.setVisible(R.id.iv_check_status, false);
        }
        ImageUtils.loadThumbnailUrl(item, (ImageView) helper.getView(R.id.iv), 200);
    }
}
