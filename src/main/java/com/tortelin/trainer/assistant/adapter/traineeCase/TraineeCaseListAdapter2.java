/*
 * Lists trainee cases with an avatar, name, the from and to dates in separate views, and a share
 * icon. The icon shows for any shared state other than NO_SHARE's value. The row's cl view is
 * registered as a child click.
 */
package com.tortelin.trainer.assistant.adapter.traineeCase;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.traineeCase.ClubTraineeSampleDetail;
import com.tortelin.trainer.assistant.enums.ShareType;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeCaseListAdapter2 extends BaseQuickAdapter<ClubTraineeSampleDetail, BaseViewHolder> {

    public TraineeCaseListAdapter2(List<ClubTraineeSampleDetail> data) {
        super(R.layout.trainee_case_item_2, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ClubTraineeSampleDetail item) {
        ImageTextView itv = helper.getView(R.id.itv_head);
        itv.setImageWithLastStr(item.getPhoto(), item.getName(), 2);
        helper.setText(R.id.tv_name, item.getName());

        helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getFromTs(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_date_1, DateUtils.timestamp2Str(item.getToTs(), "yyyy-MM-dd"));

        // In this library setVisible switches between visible and invisible, so the icon keeps its
        // space when hidden.
        helper.setVisible(R.id.iv_share, item.getSharedState() != ShareType.NO_SHARE.value());


        helper.addOnClickListener(R.id.cl);
    }
}
