/*
 * Binds club trainers in one of two modes fixed at construction. In management mode (type 0), rows
 * can swipe to reveal delete, pause, admin and transfer actions, and unaccepted invitations get a
 * resend button with a 60-second cooldown. In any other mode, rows only show a checkbox tied to
 * selectClubTrainer. Both modes read the signed-in trainer and the SaaS id from UserInfoManager,
 * and taps are forwarded as child clicks for the host screen.
 */
package com.tortelin.trainer.assistant.adapter.team;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.ClubTrainer;
import com.tortelin.trainer.assistant.enums.ClubInviteStatus;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.widget.TextViewTimer;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class TeamTrainerAdapter extends BaseQuickAdapter<ClubTrainer, BaseViewHolder> {

    /**
     * The row currently swiped open. It is shared across binds so that opening another row can
     * close this one first.
     */
    SwipeLayout openSwipeLayout;

    //0: 管理模式, 其他: 选择模式
    int type = 0;

    /**
     * Set by the host. Used only to check whether the signed-in trainer is the creator and may
     * transfer that role.
     */
    ClubTrainer creatorTrainer;

    /**
     * The trainer picked in selection mode, matched by id during binding. The setter does not
     * refresh rows, so the caller must notify the adapter after changing it.
     */
    ClubTrainer selectClubTrainer;

    public TeamTrainerAdapter(@Nullable List<ClubTrainer> data) {
        super(R.layout.team_trainer_item, data);

    }

    /**
     * Counts the trainers whose invite status equals the accepted value, and returns 0 for a null
     * or empty list. Example: statuses accepted, other, accepted give 2.
     */
    public int getInviteNum() {
        int inviteNum = 0;
        if (mData == null || mData.size() == 0) {
            return inviteNum;
        }
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getInviteStatus() == ClubInviteStatus.Accepeted.value()) {
                inviteNum++;
            }
        }
        return inviteNum;
    }

    public ClubTrainer getSelectClubTrainer() {
        return selectClubTrainer;
    }

    public void setCreatorTrainer(ClubTrainer creatorTrainer) {
        this.creatorTrainer = creatorTrainer;
        notifyDataSetChanged();
    }

    public void setSelectClubTrainer(ClubTrainer selectClubTrainer) {
        this.selectClubTrainer = selectClubTrainer;
    }


    /**
     * Any t other than 0 selects selection mode.
     */
    public TeamTrainerAdapter(@Nullable List<ClubTrainer> data, int t) {
        super(R.layout.team_trainer_item, data);
        this.type = t;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubTrainer item) {
        SwipeLayout mSwipeLayout = helper.getView(R.id.sl);
        ImageTextView imageTextView = helper.getView(R.id.itv_head);
        TextView tvCode = helper.getView(R.id.tv_code);
        TextView retry = helper.getView(R.id.tv_retry_invite);

        imageTextView.setImage(item.getPhoto(), item.getName());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getPhone());
        ImageView ivTortelinNoSync = helper.getView(R.id.iv_tortelin_no_sync);
        // The not-synced icon appears only when the user has a SaaS id and this trainer has none.
        // Its left margin is 85dp for the creator, 70dp for other admins and 8dp otherwise.
        if (UserInfoManager.getInstance().getSassId() != null) {
            if (item.getSaasTrainerId() == null) {
                ivTortelinNoSync.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivTortelinNoSync.getLayoutParams();
                //创始人
                if (item.isCreator()) {
                    params.leftMargin = DensityUtils.dip2px(mContext, 85);
                } else {
                    params.leftMargin = DensityUtils.dip2px(mContext, item.getAdmin() ? 70 : 8);
                }
                ivTortelinNoSync.setLayoutParams(params);
            } else {
                ivTortelinNoSync.setVisibility(View.GONE);
            }
        } else {
            ivTortelinNoSync.setVisibility(View.GONE);
        }

        if (type == 0) {

            //当前教练自己和创始人不能侧滑
            if (!item.getId().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId())
                    && !item.isCreator()) {
                // Every row can swipe except the signed-in trainer's own row and the creator's.
                // The row is closed and its listeners cleared first because the view is recycled;
                // without removeAllSwipeListener, each rebind would add another listener.
                mSwipeLayout.setSwipeEnabled(true);
                mSwipeLayout.close();
                mSwipeLayout.removeAllSwipeListener();
                mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                    @Override
                    public void onStartOpen(SwipeLayout layout) {

                    }

                    @Override
                    public void onOpen(SwipeLayout layout) {
                        // When a different row opens, the previously open row is closed, so at
                        // most one row stays open.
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
            } else {
                // Rows that cannot swipe forward a plain row tap instead.
                mSwipeLayout.setSwipeEnabled(false);
                helper.addOnClickListener(R.id.rl_item);
            }

            // Admin state sets the toggle button's text and colour and the star badge. The badge
            // shows the creator icon for the creator and the admin icon for other admins.
            if (item.getAdmin()) {
                helper.setText(R.id.tv_grant_admin, "取消\n管理员");
                helper.setBackgroundRes(R.id.tv_grant_admin, R.color.colorLine3);
                helper.setVisible(R.id.iv_star,true);
                if (item.isCreator()) {
                    helper.setImageResource(R.id.iv_star,R.mipmap.ic_creator);
                } else {
                    helper.setImageResource(R.id.iv_star,R.mipmap.ic_admin);
                }
            } else {
                helper.setText(R.id.tv_grant_admin, "设为\n管理员");
                helper.setBackgroundRes(R.id.tv_grant_admin, R.color.colorBlue);
                helper.setVisible(R.id.iv_star,false);
            }
            //被邀请未接受的教练暂停使用不可用
            if (item.getInviteStatus() == ClubInviteStatus.Accepeted.value()) {
                // Accepted trainers lose the resend and code controls and gain the pause button
                // and a row tap. The else branch does the reverse for invitations not yet
                // accepted.
                helper.setVisible(R.id.tv_retry_invite,false);
                helper.setVisible(R.id.tv_code,false);
                helper.getView(R.id.tv_stop).setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.rl_item);
            } else {
                helper.setVisible(R.id.tv_retry_invite,true);
                helper.setVisible(R.id.tv_code,true);
                helper.getView(R.id.tv_stop).setVisibility(View.GONE);
                tvCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvCode.getPaint().setAntiAlias(true);
                //小于一分钟 disable
                if (item.getLastSmsTs()!=null) {
                    // The seconds elapsed since the last SMS decide the resend state. Example: an
                    // SMS sent 20 seconds ago starts a 40000 ms countdown that ticks every 1000
                    // ms, with the button greyed. After more than 60 seconds, or with no
                    // timestamp, the button shows the resend text in blue.
                    if (DateUtils.getDurationSec(item.getLastSmsTs(),System.currentTimeMillis())<=60) {
                        //重新邀请倒计时
                        TextViewTimer textViewTimer = new TextViewTimer(retry,
                                (60-DateUtils.getDurationSec(item.getLastSmsTs(),System.currentTimeMillis()))*1000,
                                1000,true,TextViewTimer.SECS_WITH_BRACKET);
                        textViewTimer.start();
                        retry.setBackgroundResource(R.drawable.shape_grey_border_50);
                        retry.setTextColor(mContext.getResources().getColor(R.color.colorFont2));
                    } else {
                        retry.setText(mContext.getString(R.string.retry_invite));
                        retry.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                        retry.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                    }
                } else {
                    retry.setText(mContext.getString(R.string.retry_invite));
                    retry.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    retry.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                }
                // Resend and code taps are registered only for unaccepted invitations.
                helper.addOnClickListener(R.id.tv_retry_invite).addOnClickListener(R.id.tv_code);
            }
            // The pause button's text switches between restore and pause according to isDisabled.
            if (item.isDisabled()) {
                helper.setText(R.id.tv_stop,"恢复使用");
            } else {
                helper.setText(R.id.tv_stop,"暂停使用");
            }
            //转让管理员身份
            TextView tv = helper.getView(R.id.tv_grant_super_admin);
            // Transfer is offered only when the creator is known, the creator is the signed-in
            // trainer, and this row's invitation is accepted.
            if (creatorTrainer !=  null && creatorTrainer.getId().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId()) && item.getInviteStatus() == ClubInviteStatus.Accepeted.value()) {
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.GONE);
            }
            // These child clicks are registered on every management-mode row, whether or not that
            // row can swipe.
            helper.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.tv_stop).addOnClickListener(R.id.tv_grant_admin)
                    .addOnClickListener(R.id.tv_grant_super_admin);
        } else {
            // Selection mode hides the invitation controls and turns off swiping. The checkbox is
            // ticked only for the trainer whose id equals selectClubTrainer's id.
            tvCode.setVisibility(View.GONE);
            retry.setVisibility(View.GONE);
            mSwipeLayout.setSwipeEnabled(false);
            helper.setVisible(R.id.iv_check,true);
            if (selectClubTrainer != null && selectClubTrainer.getId().equals(item.getId())) {
                helper.setImageResource(R.id.iv_check,R.mipmap.ic_checkbox_true);
            } else {
                helper.setImageResource(R.id.iv_check,R.mipmap.ic_checkbox_false);
            }
            helper.addOnClickListener(R.id.rl_item);
            //刷新星星
            if (item.getAdmin()) {
                helper.setVisible(R.id.iv_star,true);
                if (item.isCreator()) {
                    helper.setImageResource(R.id.iv_star,R.mipmap.ic_creator);
                } else {
                    helper.setImageResource(R.id.iv_star,R.mipmap.ic_admin);
                }
            } else {
                helper.setVisible(R.id.iv_star,false);
            }
        }
    }
}
