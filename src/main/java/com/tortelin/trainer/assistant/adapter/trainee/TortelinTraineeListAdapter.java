/*
 * Shows trainees for a selection list with a masked phone number, an avatar, a sex icon, an
 * "imported" marker and a checkbox. The checkbox image follows each item's selected flag.
 * getSelectData pulls the flagged items out of whatever list the caller passes in.
 */
package com.tortelin.trainer.assistant.adapter.trainee;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainee.SaasTraineeLight;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TortelinTraineeListAdapter extends BaseQuickAdapter<SaasTraineeLight, BaseViewHolder> {

    public TortelinTraineeListAdapter(List<SaasTraineeLight> data) {
        super(R.layout.trainee_tortelin_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaasTraineeLight item) {
        helper.setText(R.id.tv_name, item.getName());
        // A null or empty phone is shown as "--".
        if (TextUtils.isEmpty(item.getPhone())) {
            helper.setText(R.id.tv_phone, "--");
        } else {
            // Numbers of 11 or more characters keep characters 0–2 and everything from index 7 on,
            // with "****" in between. A 10-character number is shown unmasked.
            if (item.getPhone().length() >= 11) {
                helper.setText(R.id.tv_phone, item.getPhone().substring(0, 3)
                        + "****" + item.getPhone().substring(7, item.getPhone().length()));
            } else {
                helper.setText(R.id.tv_phone, item.getPhone());
            }
        }

        ((ImageTextView) helper.getView(R.id.itv_head)).setImage(item.getPhoto(), item.getName());

        // Only SexType.Male gets the male icon. Every other value shows the female one.
        helper.setImageResource(R.id.iv_sex, item.getSex() == SexType.Male.value() ? R.mipmap.ic_male : R.mipmap.ic_female);//性别显示

        // The "imported" marker is shown only for items whose imported flag is set.
        helper.setVisible(R.id.tv_import, item.isImported());

        // The checkbox reflects the item's flag only at bind time, so a flag change needs a rebind
        // to show.
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_check_status, R.mipmap.ic_checkbox_true);
        } else {
            helper.setImageResource(R.id.iv_check_status, R.mipmap.ic_checkbox_false);
        }
    }

    /**
     * Filters the list passed in rather than mData, keeping its order. The result holds the same
     * item objects, not copies.
     */
    public List<SaasTraineeLight> getSelectData(List<SaasTraineeLight> data) {
        List<SaasTraineeLight> selectedData = new ArrayList<>();
        for (SaasTraineeLight traineeLight : data) {
            if (traineeLight.isSelected()) {
                selectedData.add(traineeLight);
            }
        }
        return selectedData;
    }
}
