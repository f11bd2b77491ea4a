/*
 * Binds each redemption order to the goods row layout, showing the goods image, name, a delivery
 * or status line, the redemption time and the points spent. The middle line is picked by a fixed
 * precedence, so tv_content ends up holding one message.
 */
package com.tortelin.trainer.assistant.adapter.marketing;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.marketing.GoodsOrderLight;
import com.tortelin.trainer.assistant.enums.GoodsType;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PointsRedeemListAdapter extends BaseQuickAdapter<GoodsOrderLight, BaseViewHolder> {

    public PointsRedeemListAdapter(List<GoodsOrderLight> data) {
        super(R.layout.marketing_goods_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsOrderLight item) {

        RoundedImageView riv = helper.getView(R.id.riv);

        ImageUtils.loadUrl(item.getGoodsImg(), riv);

        helper.setText(R.id.tv_name, item.getGoodsName());

        // A courier name is checked before any status, so an order with a courier name never shows
        // the pending or failure text. With both name and number the line reads name：number; when
        // the number is empty, that text is overwritten by the name alone.
        if(!TextUtils.isEmpty(item.getCourierName())){
            helper.setText(R.id.tv_content, item.getCourierName()+"："+item.getCourierNumber());
            if(TextUtils.isEmpty(item.getCourierNumber())){
                helper.setText(R.id.tv_content, item.getCourierName());
            }
        } else if(item.getGoodsType() == GoodsType.Physical.value() && item.getStatus() == 2){
            helper.setText(R.id.tv_content,"待发货");
        } else if(item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5){
            helper.setText(R.id.tv_content, "兑换失败" );
        } else {
            helper.setText(R.id.tv_content, item.getRemark());
        }

        helper.setText(R.id.tv_date, "兑换时间：" + item.getCreateTs());

        helper.setText(R.id.tv_score, new SpanUtils()
                .append("" + item.getUsePoints())
                .setFontSize(20, true)
                .append(" 积分")
                .setFontSize(13, true)
                .create());

    }

}
