/*
 * Binds before/after photo pairs for a share poster, loading each pair's from and to images into
 * two image views with an empty-photo placeholder. The before and after date labels are visible
 * only on the row at adapter position 0, so the dates appear once at the top of the list. The
 * dates live on the adapter and are read at bind time, so callers set them before binding or
 * refresh the list afterwards.
 */
package com.tortelin.trainer.assistant.adapter.traineeCase;

import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.traineeCase.ComparePictures;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeCaseShareImageForPosterAdapter extends BaseQuickAdapter<ComparePictures,BaseViewHolder> {
    /**
     * Both dates start empty, so a label bound before a setter call shows only its heading line.
     */
    String beforeDate = "";
    String afterDate = "";
    public TraineeCaseShareImageForPosterAdapter(List<ComparePictures> data) {
        super(R.layout.trainee_case_share_compare_for_poster_item,data);
    }

    public String getAfterDate() {
        return afterDate;
    }

    public String getBeforeDate() {
        return beforeDate;
    }

    /**
     * Does not notify the adapter, so rows already bound keep the old date until they are rebound.
     */
    public void setAfterDate(String afterDate) {
        this.afterDate = afterDate;
    }

    public void setBeforeDate(String beforeDate) {
        this.beforeDate = beforeDate;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComparePictures item) {
        ImageUtils.loadUrl(item.getFrom(), (ImageView) helper.getView(R.id.iv_before),R.mipmap.ic_empty_photo);
        ImageUtils.loadUrl(item.getTo(),(ImageView)helper.getView(R.id.iv_after),R.mipmap.ic_empty_photo);
        helper.setVisible(R.id.tv_before_date,helper.getAdapterPosition() == 0);
        helper.setVisible(R.id.tv_after_date,helper.getAdapterPosition() == 0);
        helper.setText(R.id.tv_before_date,new SpanUtils().append("Before\n")
                .setFontSize(QMUIDeviceHelper.isTablet(mContext)?17:15,true)
                .append(beforeDate)
                .setFontSize(QMUIDeviceHelper.isTablet(mContext)?14:12,true)
                .create());
        helper.setText(R.id.tv_after_date,new SpanUtils().append("After\n")
                .setFontSize(QMUIDeviceHelper.isTablet(mContext)?17:15,true)
                .append(afterDate)
                .setFontSize(QMUIDeviceHelper.isTablet(mContext)?14:12,true)
                .create());
    }
}
