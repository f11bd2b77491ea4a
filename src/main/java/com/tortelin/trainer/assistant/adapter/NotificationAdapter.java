/*
 * Binds notification records to list rows. Each row shows a title, content that falls back to the
 * type text when empty, a formatted creation time, an avatar, an unread dot and, for schedule
 * requests only, an approval status. Rows can be swiped, and the shared openSwipeLayout field
 * tracks the row currently open so that opening another one closes it. Taps on the delete button,
 * the row body and the trainee area are not handled here; they are reported through the adapter's
 * item-child click listener.
 */
package com.tortelin.trainer.assistant.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.notification.NotificationDetail;
import com.tortelin.trainer.assistant.enums.ApproveStatus;
import com.tortelin.trainer.assistant.enums.NotificationType;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class NotificationAdapter extends BaseQuickAdapter<NotificationDetail, BaseViewHolder> {
    /**
     * Last row reported open by its swipe listener; shared by all rows and null until the first
     * swipe.
     */
    SwipeLayout openSwipeLayout;

    public NotificationAdapter(@Nullable List<NotificationDetail> data) {
        super(R.layout.notification_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationDetail item) {
        // For these two types the item's trainee name is overwritten with a fixed label, which
        // then serves both as the row title and as the name passed to the avatar below.
        if (item.getType() == NotificationType.EXPIRE.value()) {
            item.setTraineeName("续费提醒");
        }
        if (item.getType() == NotificationType.COURSE_UNVERIFIED.value()) {
            item.setTraineeName("核销提醒");
        }
        helper.setText(R.id.tv_title, item.getTraineeName());
        helper.setText(R.id.tv_content, TextUtils.isEmpty(item.getContent()) ? item.getTypeStr() : item.getContent());
        helper.setText(R.id.tv_time, DateUtils.timestamp2Str(item.getCreateTime(), "yyyy.MM.dd HH:mm"));
        ImageTextView view = helper.getView(R.id.itv_head);
        if (item.getType() == NotificationType.SCHEDULE_APPLY.value()) {
            if (item.getObjectStatus() == ApproveStatus.APPROVED.value() || item.getObjectStatus() == ApproveStatus.AUTO_APPROVED.value()) {
                helper.setText(R.id.tv_status, "已通过");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorFont2));
            } else if (item.getObjectStatus() == ApproveStatus.NOT_APPROVED.value()) {
                helper.setText(R.id.tv_status, "已拒绝");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorFont2));
            } else if (item.getObjectStatus() == ApproveStatus.DELETED.value()) {
                helper.setText(R.id.tv_status, "已取消");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorFont2));
            } else {
                helper.setText(R.id.tv_status, "待处理");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorGreen));
            }
        } else {
            // Cleared explicitly because a recycled row may still hold a status from a schedule
            // request.
            helper.setText(R.id.tv_status, "");
        }
        view.setImage(item.getTraineePhoto(), item.getTraineeName());
        // The unread dot is set in both branches so a recycled row never keeps the previous item's
        // state.
        if (item.getRead()) {
            helper.setVisible(R.id.iv_unread, false);
        } else {
            helper.setVisible(R.id.iv_unread, true);
        }
        SwipeLayout mSwipeLayout = (SwipeLayout) helper.getView(R.id.sl);
        // Recycled views may come back swiped open, so each bind starts closed.
        mSwipeLayout.close();
        // The listener refers only to this view, so it is attached once per view.
        if (mSwipeLayout.getTag(R.id.sl) == null) {
        mSwipeLayout.setTag(R.id.sl, Boolean.TRUE);
        mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // only one item may stay swiped open at a time
                if (openSwipeLayout != null && openSwipeLayout != mSwipeLayout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = mSwipeLayout;
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onClose(SwipeLayout layout) {
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        });
        }

        // These ids are routed to the item-child click listener set on the adapter.
        helper.addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.rl_item)
                .addOnClickListener(R.id.v_trainee_detail)
        ;


    }
}
