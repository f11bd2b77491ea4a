/*
 * Lists a trainee's periodic reports, one row each, using the posture history row layout. Every
 * row shows a fixed title, the creator, and the begin and end dates with each dash swapped for a
 * slash, joined by a dash. Each row's SwipeLayout has swiping turned off and is closed on bind.
 * The shared openSwipeLayout field, together with the onOpen listener, keeps at most one row open
 * at a time.
 */
package com.tortelin.trainer.assistant.adapter.periodic;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.periodic_service.PeriodicReport;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class TraineePeriodicServiceListAdapter extends BaseQuickAdapter<PeriodicReport, BaseViewHolder> {
    /**
     * The row most recently reported open by onOpen, shared by all rows. It is null until a row
     * first opens.
     */
    SwipeLayout openSwipeLayout;

    public TraineePeriodicServiceListAdapter(List<PeriodicReport> data) {
        super(R.layout.posture_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeriodicReport item) {
        helper.setText(R.id.tv, "会员阶段报告");
        helper.setText(R.id.tv_trainer, new SpanUtils().append(item.getCreator()).setFontSize(10, true).create());
        helper.setText(R.id.tv_date, new SpanUtils()
                .append(item.getBeginDateStr().replace("-", "/") + "-"
                        + item.getEndDateStr().replace("-", "/")).setFontSize(10, true).create());
        SwipeLayout sl = helper.getView(R.id.sl);
        // Closing the row and removing its old listeners before adding a new one stops a recycled
        // holder from keeping an open state or piling up listeners from earlier binds.
        sl.setSwipeEnabled(false);
        sl.close();
        sl.removeAllSwipeListener();
        sl.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // When a different row opens, the one opened before it is closed and this row is
                // recorded in its place.
                if (openSwipeLayout != null && openSwipeLayout != sl) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = sl;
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
