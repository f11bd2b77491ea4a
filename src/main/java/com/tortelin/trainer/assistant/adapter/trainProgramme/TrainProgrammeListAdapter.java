/*
 * Lists saved training programmes with their targets, creation date, creator, frequency, cycle and
 * course count, each row a swipe layout with a delete action. Rows pass item and delete clicks to
 * the adapter's child-click listener. Each row's swipe listener closes any other open row through
 * the shared openSwipeLayout field.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme;

import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgramme;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class TrainProgrammeListAdapter extends BaseQuickAdapter<TrainProgramme, BaseViewHolder> {
    /**
     * In select mode each row's arrow is hidden.
     */
    boolean isSelect = false;

    public TrainProgrammeListAdapter(List<TrainProgramme> data, boolean isSelect) {
        super(R.layout.programme_history_list_item, data);
        this.isSelect = isSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainProgramme item) {
        // Targets are stored separated by ';' and shown separated by '、', so "a;b" displays as
        // "a、b".
        helper.setText(R.id.tv_name, item.getTarget().replace(";","、"));
        // createTime is formatted as a year/month/day date.
        helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getCreateTime(), "yyyy/MM/dd"));
        helper.setText(R.id.tv_trainer, item.getCreator());
        helper.setText(R.id.tv_frequency, "" + item.getFrequency());
        helper.setText(R.id.tv_cycle, "" + item.getCycle());
        helper.setText(R.id.tv_cycle_unit, item.getCycleUnit());
        helper.setText(R.id.tv_course_count, "" + item.getCourseCount());
        helper.setVisible(R.id.iv_trainer, false);
        if (isSelect) {
            helper.getView(R.id.iv_arrow).setVisibility(View.GONE);
        }
        SwipeLayout mSwipeLayout = helper.getView(R.id.sl);
        // Each bind closes the menu and removes earlier listeners before adding a new one, so a
        // recycled row carries exactly one listener.
        mSwipeLayout.close(true, false);
        mSwipeLayout.removeAllSwipeListener();
        mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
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

        helper.addOnClickListener(R.id.ll_item).addOnClickListener(R.id.tv_delete);

    }

    /**
     * The last row whose swipe menu opened, used to close it when another row opens.
     */
    SwipeLayout openSwipeLayout;
}
