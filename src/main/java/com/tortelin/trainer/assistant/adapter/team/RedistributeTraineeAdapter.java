/*
 * Shows club trainees with checkboxes so that several can be picked. Selection is stored in each
 * item's selected flag, and getSelectTraineeId reads it back. convert fills in the name, phone,
 * avatar, sex icon and WeChat indicator. Taps on the detail area and on the whole row are
 * forwarded as child clicks.
 */
package com.tortelin.trainer.assistant.adapter.team;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 重新分配学员
 */
public class RedistributeTraineeAdapter extends BaseQuickAdapter<ClubTraineeInfo,BaseViewHolder> {

    public RedistributeTraineeAdapter(@Nullable List<ClubTraineeInfo> data) {
        super(R.layout.trainee_item,data);
    }

    /**
     * Collects the ids of selected items in list order. Returns an empty list when nothing is
     * selected.
     */
    public List<Long> getSelectTraineeId() {
        List<Long> traineeIds = new ArrayList<>();
        for (ClubTraineeInfo item:mData) {
            if (item.isSelected()) {
                traineeIds.add(item.getId());
            }
        }
        return traineeIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubTraineeInfo item) {

        helper.setText(R.id.tv_name,item.getName());
        // An empty or null phone shows as "--".
        helper.setText(R.id.tv_phone,TextUtils.isEmpty(item.getPhone())?"--":item.getPhone());
        ImageTextView imageTextView = helper.getView(R.id.itv_head);
        imageTextView.setImage(item.getPhoto(),item.getName());
        // Only the Male value gives the male icon; every other value shows the female one.
        helper.setImageResource(R.id.iv_sex,item.getSex().intValue()== SexType.Male.value()?R.mipmap.ic_male:R.mipmap.ic_female);
        ImageView checkStatus = helper.getView(R.id.iv_check);
        if (item.isSelected()) {
            checkStatus.setImageResource(R.mipmap.ic_checkbox_true);
        } else {
            checkStatus.setImageResource(R.mipmap.ic_checkbox_false);
        }
        helper.setVisible(R.id.iv_check,true);
        // Swiping on the row's swipe container is turned off right after these listeners, so rows
        // act only as tappable, selectable entries.
        helper.addOnClickListener(R.id.v_detail).addOnClickListener(R.id.rl_item);
        //禁止滑动
        ((SwipeLayout)helper.getView(R.id.sl)).setSwipeEnabled(false);
        ImageView ivWechat = helper.getView(R.id.iv_wechat);
        // The indicator is shown only when isWxSubcribed is true. GONE removes it from the layout.
        if (item.isWxSubcribed()) {
            ivWechat.setVisibility(View.VISIBLE);
        } else {
            ivWechat.setVisibility(View.GONE);
        }
    }
}
