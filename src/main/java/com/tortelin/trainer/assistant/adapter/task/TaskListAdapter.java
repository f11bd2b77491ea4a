/*
 * Binds certificate tasks to rows that show the title, content, points and a status badge. The
 * badge style comes from two checks: whether the task is completed and, if it is, whether its
 * title contains a fixed marker string. Each case builds its own rounded background and text
 * colour. Taps on the badge are forwarded as child clicks, so the host screen can act on that
 * task.
 */
package com.tortelin.trainer.assistant.adapter.task;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CertificateTask;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<CertificateTask,BaseViewHolder> {

    public TaskListAdapter(List<CertificateTask> data) {
        super(R.layout.task_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateTask item) {

        helper.setText(R.id.tv_1,item.getTitle());
        helper.setText(R.id.tv_2,item.getContent());
        TextView tvStatus = helper.getView(R.id.tv_status);
        Drawable drawable;
        // There are three outcomes. A task not completed gets an orange badge with white text. A
        // completed task whose title has the marker gets a blue badge with white text. Any other
        // completed task gets a grey badge with darker text.
        if (item.getCompleted()) {
            if (item.getTitle().contains("全部任务完成")) {
                // The corner radius is 18dp converted to pixels for the screen density, the same
                // in all three branches.
                drawable = new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtils.dip2px(mContext, 18))
                        .setSolidColor(mContext.getResources().getColor(R.color.colorBlue19))
                        .build();
                tvStatus.setText("已完成");
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            } else {
                drawable = new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtils.dip2px(mContext, 18))
                        .setSolidColor(mContext.getResources().getColor(R.color.colorFont50))
                        .build();
                tvStatus.setText("已领取");
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorFont5));
            }
        } else {
            drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 18))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorOrange_3))
                    .build();
            tvStatus.setText("待完成");
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        }
        tvStatus.setBackground(drawable);
        // Points get a plus prefix, so 20 points shows as "+20".
        helper.setText(R.id.tv_score,"+"+item.getPoints());
        helper.addOnClickListener(R.id.tv_status);
    }
}
