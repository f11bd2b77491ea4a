/*
 * Lists posture evaluation history in swipe-to-reveal rows and keeps at most one row open at a
 * time. It does this by remembering the last opened SwipeLayout across rows. Taps on the row and
 * on its delete button are reported through the adapter's child-click listener.
 */
package com.tortelin.trainer.assistant.adapter.posture;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.posture.ClubTraineePostureEvaluate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class PostureHistoryListAdapter extends BaseQuickAdapter<ClubTraineePostureEvaluate, BaseViewHolder> {

    /**
     * Shared by all rows; it holds the last row that finished opening, so that row can be closed
     * when another one opens.
     */
    SwipeLayout openSwipeLayout;

    public PostureHistoryListAdapter(List<ClubTraineePostureEvaluate> list) {
        super(R.layout.posture_history_item, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, ClubTraineePostureEvaluate item) {

        // getStatic() true shows the static evaluation label, otherwise the dynamic one.
        helper.setText(R.id.tv, item.getStatic() ? "静态评估" : "动态评估");

        helper.setText(R.id.tv_trainer, item.getCreator());

        helper.setText(R.id.tv_date, item.getRecordDate());

        SwipeLayout swipeLayout = helper.getView(R.id.sl);

        // A recycled view may still be swiped open from its previous item, so it is closed before
        // showing the new data.
        swipeLayout.close();

        // Old listeners are removed first; otherwise each rebind would add one more listener to
        // the same view.
        swipeLayout.removeAllSwipeListener();
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                //当前打开的侧滑不是原先打开的，则关闭以前打开的侧滑
                //当前打开的侧滑是原先打开的侧滑，则不关闭。
                if (openSwipeLayout != null && openSwipeLayout != swipeLayout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = swipeLayout;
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

        // The host tells the row tap from the delete tap by view id.
        helper.addOnClickListener(R.id.rl_item).addOnClickListener(R.id.tv_delete);
    }
}
