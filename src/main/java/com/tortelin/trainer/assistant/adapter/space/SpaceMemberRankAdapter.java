/*
 * Lists members with a rank number taken from their list position, a name, a formatted storage
 * size, an avatar and a progress bar. Every bar is scaled against one shared maximum that the
 * caller sets.
 */
package com.tortelin.trainer.assistant.adapter.space;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.space.MemberStatistics;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.SizeFormatUtils;
import com.tortelin.trainer.assistant.widget.ProgressView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SpaceMemberRankAdapter extends BaseQuickAdapter<MemberStatistics, BaseViewHolder> {
    /**
     * This stays 0 until setMaxSize is called. The setter clamps zero or negative values to 1, so
     * a call with 0 measures every bar against 1.
     */
    private long maxSize = 0L;

    public SpaceMemberRankAdapter(List<MemberStatistics> data) {
        super(R.layout.space_member_rank_item, data);
    }

    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize <= 0 ? 1 : maxSize;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberStatistics item) {
        // The rank is the position plus one, so the first row shows "1". Ranks follow list order,
        // not size.
        helper.setText(R.id.tv_rank, String.valueOf(helper.getAdapterPosition() + 1));
        String name = item == null ? "" : item.getTrainerName();
        helper.setText(R.id.tv_name, TextUtils.isEmpty(name) ? "--" : name);
        // A null item or a null size counts as 0, and that 0 also feeds the progress bar.
        long size = item == null || item.getSize() == null ? 0L : item.getSize();
        SizeFormatUtils.SizeText sizeText = SizeFormatUtils.formatSize(size);
        helper.setText(R.id.tv_value, sizeText.value + sizeText.unit);
        RoundedImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageUtils.loadUrlWithCircle(item == null ? "" : item.getTrainerPhoto(), ivAvatar, R.mipmap.ic_space_trainee);

        ProgressView progressView = helper.getView(R.id.pv_progress);
        progressView.setValue(size, maxSize);
    }
}
