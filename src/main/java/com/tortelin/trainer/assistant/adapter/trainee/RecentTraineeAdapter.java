package com.tortelin.trainer.assistant.adapter.trainee;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.RecentTrainee;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class RecentTraineeAdapter extends BaseQuickAdapter<RecentTrainee, BaseViewHolder> {

    public RecentTraineeAdapter(@Nullable List<RecentTrainee> data) {
        super(R.layout.trainee_item, data);
    }

    /**
     * The swipe layout that opened last. Every row's listener reads and updates it.
     */
    SwipeLayout openSwipeLayout;

    @Override
    protected void convert(BaseViewHolder helper, RecentTrainee item) {
        helper.setText(R.id.tv_name, item.getName());
        // A null or empty phone shows "--".
        if (TextUtils.isEmpty(item.getPhone())) {
            helper.setText(R.id.tv_phone, "--");
        } else {
            // Numbers of 11 or more characters keep the first 3 and everything from index 7,
            // masking the 4 in between. For example "12345678901" becomes "123****8901". Shorter
            // numbers are shown in full.
            if (item.getPhone().length() >= 11) {
                helper.setText(R.id.tv_phone, item.getPhone().substring(0, 3)
                        + "****" + item.getPhone().substring(7, item.getPhone().length()));
            } else {
                helper.setText(R.id.tv_phone, item.getPhone());
            }
        }

        ImageTextView view = helper.getView(R.id.itv_head);

        view.setImage(item.getPhoto(), item.getName());

        // Any sex value other than Male shows the female icon.
        helper.setImageResource(R.id.iv_sex, item.getSex() == SexType.Male.value() ? R.mipmap.ic_male : R.mipmap.ic_female);//性别显示

        helper.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.rl_item);// 添加每一个按钮点击事件

        ImageView wechat = helper.getView(R.id.iv_wechat);
        if (item.isWxBind()) {
            wechat.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the icon's space as well, so unbound rows close up the gap.
            wechat.setVisibility(View.GONE);
        }

        SwipeLayout swipeLayout = helper.getView(R.id.sl);
        // The view is reset on every bind. Closing it clears an open state left by a recycled row,
        // and removing all listeners stops them piling up on the reused view.
        swipeLayout.close();
        swipeLayout.removeAllSwipeListener();
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Closes any other opened row before this one is recorded as the open one.
                if (openSwipeLayout != null && openSwipeLayout != swipeLayout) {
                    openSwipeLayout.close();
                }
                // Returns the same layout as swipeLayout, the one bound in this holder.
                openSwipeLayout = helper.getView(R.id.sl);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onClose(SwipeLayout layout) {
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
                //在滑动过程中会一直回调
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                //手指离开回调一次
            }
        });

    }
}
