/*
 * Renders each trainee case with an avatar, name, weight change, period in days and a horizontal
 * strip of before and after photos. The strip is a TraineeCaseDetailImageAdapter created on every
 * bind and filled with the from photos first, then the to photos. Tapping a thumbnail opens
 * ImagePagerActivity on that row's full photo list. Taps on the row's rl view go to the item-child
 * click listener.
 */
package com.tortelin.trainer.assistant.adapter.traineeCase;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.traineeCase.ClubTraineeSampleDetail;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeCaseDetailListAdapter extends BaseQuickAdapter<ClubTraineeSampleDetail, BaseViewHolder> {

    public TraineeCaseDetailListAdapter(List<ClubTraineeSampleDetail> data) {
        super(R.layout.trainee_case_detail_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ClubTraineeSampleDetail item) {
        ImageTextView itv = helper.getView(R.id.itv_head);
        itv.setImageWithLastStr(item.getPhoto(), item.getName(), 2);
        helper.setText(R.id.tv_name, item.getName());

        // A positive change gets a "+" and red. Zero or less gets green and no added sign; for
        // example, 0 is shown in green.
        if (item.getChangeWeight() > 0) {
            helper.setText(R.id.tv_weight, new SpanUtils()
                    .append("体重：")
                    .append("+" + Utils.getDecimal(1, item.getChangeWeight()) + "kg")
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorRed))
                    .create());
        } else {
            helper.setText(R.id.tv_weight, new SpanUtils()
                    .append("体重：")
                    .append(Utils.getDecimal(1, item.getChangeWeight()) + "kg")
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorGreen))
                    .create());
        }
        helper.setText(R.id.tv_date, "周期：" + item.getChangeDay() + "天");

        helper.addOnClickListener(R.id.rl);

        RecyclerView rv = helper.getView(R.id.rv);

        // A fresh nested adapter per bind replaces whatever the recycled row showed before.
        // Passing null relies on getData() still returning a list that setData can append to
        // below.
        TraineeCaseDetailImageAdapter mAdapter = new TraineeCaseDetailImageAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener captures this row's own adapter, so the pager receives this row's
                // pictures. The index passed is the tapped position plus one; tapping the third
                // thumbnail (position 2) passes 3.
                ImagePagerActivity.getNewInstance(KJActivityStack.create().topActivity(), mAdapter.getPictures(), position + 1,
                        false, view);
            }
        });
        // The call order fixes the strip layout, with from photos before to photos, each tagged
        // with its own timestamp. setData does not notify, hence the explicit notifyDataSetChanged
        // after both calls.
        mAdapter.setData(item.getFromTs(), item.getFromPicture());
        mAdapter.setData(item.getToTs(), item.getToPicture());
        mAdapter.notifyDataSetChanged();

    }
}
