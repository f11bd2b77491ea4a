/*
 * Binds resting-heart-rate records to list rows: the rate is drawn large with a smaller bpm
 * suffix, the record time is formatted, and a coloured status badge is graded against thresholds
 * that HeartRateUtils derives from the record's age and the adapter's sex code. Each row sits in a
 * SwipeLayout that reveals a delete button, and the shared openSwipeLayout field lets a newly
 * opened row close the one opened before it. Taps on the delete button and on the row body go out
 * through the base adapter's child-click listener.
 */
package com.tortelin.trainer.assistant.adapter.heartRate;

import android.widget.RelativeLayout;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.heartRate.HeartRateRecord;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.HeartRateUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class HeartRateAdapter extends BaseQuickAdapter<HeartRateRecord, BaseViewHolder> {

    /**
     * Last row reported open; every row's listener reads and writes it, which is how opening one
     * row closes another.
     */
    SwipeLayout openSwipeLayout;
    /**
     * Sex code handed to HeartRateUtils together with each record's age to choose the threshold
     * set.
     */
    int sex;

    public HeartRateAdapter(List<HeartRateRecord> list, int sex) {
        super(R.layout.heart_rate_item, list);
        this.sex = sex;
    }

    @Override
    protected void convert(BaseViewHolder helper, HeartRateRecord item) {

        helper.setText(R.id.tv_heart_rate, new SpanUtils()
                .append(item.getRestingHeartRate() + "")
                .setFontSize(22, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.colorFont1))
                .append(" bpm")
                .setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                .setFontSize(14, true)
                .create());

        helper.setText(R.id.tv_trainer, item.getCreator());

        helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getRecordTime(), "yyyy/MM/dd HH:mm"));

        helper.setVisible(R.id.iv_trainer, false);

        SuperTextView stvStatus = helper.getView(R.id.stv_status);
        stvStatus.setClickable(false);
        int colorRes;
        String status;
        // Only indices 1 to 6 are read below, each as the upper bound of one grade; index 0 is not
        // used here.
        int[] staticHeartRateVals = HeartRateUtils.getStaticHeartRateVals(item.getAge(), sex);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) stvStatus.getLayoutParams();
        // Reset to the default width on every bind, since a recycled badge may still carry the
        // wider width of the athlete-level grade.
        layoutParams.width = DensityUtils.dip2px(mContext, 50);
        // The first bound the rate falls under picks the grade. For example, with bounds[1]=55 and
        // bounds[2]=62, a rate of 58 fails the first test and passes the second, so it is graded
        // 出色. A rate at or above bounds[6] falls through to 极差.
        if (item.getRestingHeartRate() < staticHeartRateVals[1]) {
            colorRes = R.color.colorBlue;
            status = "运动员水平";
            // This label is longer than the others, so the badge is widened to fit it.
            layoutParams.width = DensityUtils.dip2px(mContext, 85);
        } else if (item.getRestingHeartRate() < staticHeartRateVals[2]) {
            colorRes = R.color.colorGreen9;
            status = "出色";
        } else if (item.getRestingHeartRate() < staticHeartRateVals[3]) {
            colorRes = R.color.colorGreen;
            status = "优秀";
        } else if (item.getRestingHeartRate() < staticHeartRateVals[4]) {
            colorRes = R.color.colorBlue8;
            status = "良好";
        } else if (item.getRestingHeartRate() < staticHeartRateVals[5]) {
            colorRes = R.color.train_color_1;
            status = "一般";
        } else if (item.getRestingHeartRate() < staticHeartRateVals[6]) {
            colorRes = R.color.colorRed4;
            status = "较差";
        } else {
            colorRes = R.color.colorRed;
            status = "极差";
        }

        // Normal and pressed colours are the same, so the badge gives no press feedback; useShape
        // then applies these colours to the badge.
        stvStatus.setShapeSelectorNormalColor(mContext.getResources().getColor(colorRes));
        stvStatus.setShapeSelectorPressedColor(mContext.getResources().getColor(colorRes));
        stvStatus.setCenterString(status);
        stvStatus.useShape();
        stvStatus.setLayoutParams(layoutParams);

        helper.addOnClickListener(R.id.tv_delete);

        helper.addOnClickListener(R.id.rl_item);

        SwipeLayout mSwipeLayout = helper.getView(R.id.sl);
        // The view may be recycled from another record, so it is closed and its old listeners are
        // removed before a new listener is added; otherwise stale listeners would stack up.
        mSwipeLayout.close();
        mSwipeLayout.removeAllSwipeListener();
        mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Closes the row opened before this one, unless it is this same row, and then
                // records this row as the open one.
                if (openSwipeLayout != null) {
                    if (openSwipeLayout != mSwipeLayout) {
                        openSwipeLayout.close();
                    }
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

}
