/*
 * Binds each goods entry to a marketing_goods_list_item row. It loads the icon URL into the
 * rounded image and shows the name, the remark and the point cost; the redemption list reuses the
 * same layout.
 */
package com.tortelin.trainer.assistant.adapter.marketing;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.marketing.GoodsLight;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsLight, BaseViewHolder> {


    public GoodsListAdapter(List<GoodsLight> data) {
        super(R.layout.marketing_goods_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsLight item) {

        RoundedImageView riv = helper.getView(R.id.riv);

        ImageUtils.loadUrl(item.getIcon(), riv);

        helper.setText(R.id.tv_name, item.getGoodsName());

        helper.setText(R.id.tv_content, item.getRemark());

        // The number is drawn larger than the unit, because each setFontSize applies to the span
        // appended just before it. For 500 points the row shows 500 at size 20, then " 积分" at size
        // 13.
        helper.setText(R.id.tv_score, new SpanUtils()
                .append("" + item.getPoints())
                .setFontSize(20, true)
                .append(" 积分")
                .setFontSize(13, true)
                .create());

    }


}
