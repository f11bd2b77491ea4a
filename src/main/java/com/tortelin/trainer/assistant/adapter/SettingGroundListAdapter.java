/*
 * Lists clubs under header rows. View type 0 is a header showing the trainer name, and type 1 is a
 * club row with photo, name, address and a switch bound to the item's open-reserve flag. Toggling
 * the switch writes the new state into the item and passes the row position to the callback.
 */
package com.tortelin.trainer.assistant.adapter;

import android.widget.CompoundButton;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.freeTrainer.ClubInfo;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

public class SettingGroundListAdapter extends BaseMultiItemQuickAdapter<ClubInfo, BaseViewHolder> {

    CallBack callBack;

    public SettingGroundListAdapter(List<ClubInfo> data, CallBack cb) {
        super(data);
        // These type values must match what each ClubInfo reports as its item type, since that
        // value chooses the layout.
        addItemType(0, R.layout.admission_list_title);
        addItemType(1, R.layout.setting_reservation_ground_item);
        this.callBack = cb;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubInfo item) {
        if (helper.getItemViewType() == 0) {
            helper.setText(R.id.tv, item.getTrainerName());
        } else if (helper.getItemViewType() == 1) {
            ImageUtils.loadUrl(item.getCenterInfo().getCenterPhoto(), (ImageView) helper.getView(R.id.riv_head), R.mipmap.ic_default_club_photo);
            helper.setText(R.id.tv_name, item.getCenterInfo().getCenterName());
            helper.setText(R.id.tv_address, item.getCenterAddress());
            SwitchButton sb = helper.getView(R.id.sb);
            // drop the listener of a recycled view before restoring the state
            sb.setOnCheckedChangeListener(null);
            // Without the null listener above, this call would fire the listener left by the
            // view's previous item and change that item.
            sb.setChecked(item.getOpenReserve());
            sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setOpenReserve(isChecked);
                    // The position is read at tap time, so it reflects rows moved since the bind.
                    callBack.finish(helper.getAdapterPosition());

                }
            });
        }
    }
}
