/*
 * Draws one heart-rate card per trainee in a group session. A connected trainee's card shows a
 * training-zone label and a gradient background, both picked from the heart-rate percentage, plus
 * the percentage itself in a styled span. A disconnected trainee's card shows a connect prompt on
 * a plain bordered card. Calories and current heart rate are filled in for both states. Clicks on
 * the card (connected only), the connect prompt and the exit icon are left to the adapter's child
 * click listener.
 */
package com.tortelin.trainer.assistant.adapter.train.training;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.GroupTraineeLight;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class TrainingTraineeForGroupHeartRateAdapter extends BaseQuickAdapter<GroupTraineeLight, BaseViewHolder> {


    public TrainingTraineeForGroupHeartRateAdapter(@Nullable List<GroupTraineeLight> data) {
        super(R.layout.item_heart_rate, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, GroupTraineeLight item) {

        ImageTextView imageTextView = holder.getView(R.id.itv_head);

        // A null name shows "--", while the avatar still receives the raw value.
        holder.setText(R.id.tv_name, item.getTraineeName() == null ? "--" : item.getTraineeName());
        imageTextView.setImage(item.getTraineePhoto(), item.getTraineeName());

        if (item.isConnect()) {
            holder.setVisible(R.id.tv_heart_status, true);
            holder.setVisible(R.id.tv_heart_rate_percent, true);
            holder.setVisible(R.id.tv_connect, false);

            int colorStore;
            int colorStoreBg;
            // Zones are upper-inclusive bands checked in order: up to 50 or no reading, 51–60,
            // 61–70, 71–80, 81–90 and above 90; a reading of 65 lands in the third band with the
            // green pair. The null test comes first so the later comparisons never unbox null.
            // Each band picks a solid colour and its "_50" counterpart for the two gradient ends.
            if (item.getHeartPercent() == null || item.getHeartPercent() <= 50) {
                colorStoreBg = R.color.colorGrey4_50;
                holder.setText(R.id.tv_heart_status, "热身准备");
                colorStore = R.color.colorGrey4;

            } else if (item.getHeartPercent() <= 60) {
                holder.setText(R.id.tv_heart_status, "身体激活");
                colorStore = R.color.colorBlue17;
                colorStoreBg = R.color.colorBlue17_50;
            } else if (item.getHeartPercent() <= 70) {
                holder.setText(R.id.tv_heart_status, "脂肪燃烧");
                colorStore = R.color.colorGreen11;
                colorStoreBg = R.color.colorGreen11_50;

            } else if (item.getHeartPercent() <= 80) {
                holder.setText(R.id.tv_heart_status, "耐力运动");
                colorStore = R.color.colorYellow2;
                colorStoreBg = R.color.colorYellow2_50;

            } else if (item.getHeartPercent() <= 90) {
                holder.setText(R.id.tv_heart_status, "无氧代谢");
                colorStore = R.color.colorOrange;
                colorStoreBg = R.color.colorOrange_50;

            } else {
                holder.setText(R.id.tv_heart_status, "极限锻炼");
                colorStore = R.color.colorRed;
                colorStoreBg = R.color.colorRed_50;

            }

            // The gradient runs between the zone colour and its paired colour at angle 180, with
            // corner radius 3 passed through DensityUtils.dip2px.
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 3))
                    .setGradientColor(mContext.getResources().getColor(colorStore),
                            mContext.getResources().getColor(colorStoreBg))

                    .setGradientAngle(180)
                    .build();
            holder.getView(R.id.v_bg).setBackground(drawable);

            // A percentage of 0 is shown as "--" like a missing one. Otherwise the number is
            // appended at a larger bold size and the "%" sign at a smaller size.
            if (item.getHeartPercent() == null || item.getHeartPercent() == 0) {
                holder.setText(R.id.tv_heart_rate_percent, "--");

            } else {
                holder.setText(R.id.tv_heart_rate_percent, new SpanUtils()
                        .append(item.getHeartPercent() + "")
                        .setFontSize(28, true)
                        .setBold()
                        .append("%")
                        .setFontSize(16, true)
                        .create());
            }

            // On the coloured card the stat labels turn white and the stat boxes get a translucent
            // white background. The disconnected branch sets these same views back, so a reused
            // holder never keeps the other state's look.
            holder.setTextColor(R.id.tv_cal, mContext.getResources().getColor(R.color.colorWhite));
            holder.setTextColor(R.id.tv_cal_hint, mContext.getResources().getColor(R.color.colorWhite));
            holder.setTextColor(R.id.tv_heart_rate, mContext.getResources().getColor(R.color.colorWhite));
            holder.setTextColor(R.id.tv_heart_rate_hint, mContext.getResources().getColor(R.color.colorWhite));

            Drawable drawable1 = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 9))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorWhite20))
                    .build();

            holder.getView(R.id.rl_cal).setBackground(drawable1);
            holder.getView(R.id.rl_heart_rate).setBackground(drawable1);


            // The card itself is registered for child clicks only while connected.
            holder.addOnClickListener(R.id.v_bg);

        } else {
            holder.setVisible(R.id.tv_heart_status, false);
            holder.setVisible(R.id.tv_heart_rate_percent, false);
            holder.setVisible(R.id.tv_connect, true);

            holder.setTextColor(R.id.tv_cal, mContext.getResources().getColor(R.color.colorFont2));
            holder.setTextColor(R.id.tv_cal_hint, mContext.getResources().getColor(R.color.colorFont2));
            holder.setTextColor(R.id.tv_heart_rate, mContext.getResources().getColor(R.color.colorFont2));
            holder.setTextColor(R.id.tv_heart_rate_hint, mContext.getResources().getColor(R.color.colorFont2));

            // Disconnected cards get a white fill with a 1-unit stroke in the line colour instead
            // of the zone gradient.
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 3))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorWhite))
                    .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                    .setStrokeColor(mContext.getResources().getColor(R.color.colorLine))

                    .build();
            holder.getView(R.id.v_bg).setBackground(drawable);

            Drawable drawable1 = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 9))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorLine7))
                    .build();

            holder.getView(R.id.rl_cal).setBackground(drawable1);
            holder.getView(R.id.rl_heart_rate).setBackground(drawable1);

        }
        // Calories show "--" only when null, so 0 calories prints "0", while a heart rate of 0
        // shows "--" like a missing one.
        if (item.getCal() == null) {
            holder.setText(R.id.tv_cal, "--");
        } else {
            holder.setText(R.id.tv_cal, item.getCal() + "");
        }
        if (item.getCurrentHeartRate() == null || item.getCurrentHeartRate() == 0) {
            holder.setText(R.id.tv_heart_rate, "--");
        } else {
            holder.setText(R.id.tv_heart_rate, item.getCurrentHeartRate() + "");
        }


        // The connect prompt and exit icon are registered on every bind, connected or not.
        holder.addOnClickListener(R.id.tv_connect)
                .addOnClickListener(R.id.iv_exit);
        imageTextView.disableClick();

    }
}
