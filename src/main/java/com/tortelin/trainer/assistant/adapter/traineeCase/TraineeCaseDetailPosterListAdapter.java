/*
 * Renders each case as a poster card with before and after dates, the first photo of each side and
 * the case's main title. Dates are formatted from the from and to timestamps as year-month-day
 * under fixed Before and After labels.
 */
package com.tortelin.trainer.assistant.adapter.traineeCase;

import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.traineeCase.ClubTraineeSampleDetail;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeCaseDetailPosterListAdapter extends BaseQuickAdapter<ClubTraineeSampleDetail, BaseViewHolder> {

    public TraineeCaseDetailPosterListAdapter(List<ClubTraineeSampleDetail> data) {
        super(R.layout.trainee_case_detail_poster_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ClubTraineeSampleDetail item) {
        helper.setText(R.id.tv_before_date, "Before\n" + DateUtils.timestamp2Str(item.getFromTs(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_after_date, "After\n" + DateUtils.timestamp2Str(item.getToTs(), "yyyy-MM-dd"));
        // Only the first picture of each list is shown. An empty list passes an empty URL, with
        // ic_empty_photo as the placeholder argument; the lists themselves must be non-null.
        ImageUtils.loadUrl(item.getFromPicture().size() == 0 ? "" : item.getFromPicture().get(0),
                (ImageView) helper.getView(R.id.iv_before), R.mipmap.ic_empty_photo);
        ImageUtils.loadUrl(item.getToPicture().size() == 0 ? "" : item.getToPicture().get(0),
                (ImageView) helper.getView(R.id.iv_after), R.mipmap.ic_empty_photo);

        helper.setText(R.id.tv_title, item.getMainTitle());
    }
}
