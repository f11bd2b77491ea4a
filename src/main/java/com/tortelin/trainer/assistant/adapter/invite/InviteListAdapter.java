/*
 * Binds each invitee to one invite_item row. The photo URL loads into the round head image, and
 * name, phone and creation time fill their text views, with the time prefixed by a purchase label.
 */
package com.tortelin.trainer.assistant.adapter.invite;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.invite.InviteeLight;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class InviteListAdapter extends BaseQuickAdapter<InviteeLight, BaseViewHolder> {


    public InviteListAdapter(List<InviteeLight> data) {
        super(R.layout.invite_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, InviteeLight item) {
        RoundedImageView riv = helper.getView(R.id.riv_head);
        ImageUtils.loadUrl(item.getPhoto(), riv);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getPhone());
        helper.setText(R.id.tv_date, "购买：" + item.getCreateTime());
        // The score view is written as empty on every bind, so a recycled row never keeps text
        // left from another item.
        helper.setText(R.id.tv_score,"");
    }

}
