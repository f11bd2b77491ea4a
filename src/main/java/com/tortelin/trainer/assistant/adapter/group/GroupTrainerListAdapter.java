/*
 * Shows a group's trainers in swipeable rows with a set or cancel leader action and a delete
 * action. Each item's leader flag drives both the leader badge and the wording and colour of the
 * leader button. Each bind closes the row, clears its swipe listeners and adds a new one. That
 * listener closes any other open row and stores its own row in the shared openSwipeLayout field.
 */
package com.tortelin.trainer.assistant.adapter.group;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.group.TeamTrainerLight;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class GroupTrainerListAdapter extends BaseQuickAdapter<TeamTrainerLight, BaseViewHolder> {


    public GroupTrainerListAdapter(@Nullable List<TeamTrainerLight> data) {
        super(R.layout.group_manage_trainer_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamTrainerLight item) {
        helper.setText(R.id.tv_name, item.getTrainerName());
        helper.setText(R.id.tv_phone, item.getTrainerPhone());
        // The leader badge appears only on the row whose item reports isLeader.
        helper.setVisible(R.id.tv_leader, item.isLeader());
        ImageTextView imageTextView = helper.getView(R.id.itv_head);
        imageTextView.setImage(item.getTrainerPhoto(), item.getTrainerName());
        // Both actions go to the host's item-child listener, which has to read isLeader to tell
        // setting from cancelling.
        helper.addOnClickListener(R.id.tv_set_leader).addOnClickListener(R.id.tv_delete);

        TextView tv_set_leader = helper.getView(R.id.tv_set_leader);
        // A leader's button offers to cancel, drawn in colorFont14, and anyone else's offers to
        // set, drawn in colorBlue; the newline splits each label over two lines.
        if (item.isLeader()) {
            tv_set_leader.setText("取消\n组长");
            tv_set_leader.setBackgroundColor(mContext.getResources().getColor(R.color.colorFont14));
        } else {
            tv_set_leader.setText("设置\n组长");
            tv_set_leader.setBackgroundColor(mContext.getResources().getColor(R.color.colorBlue));
        }

        SwipeLayout swipeLayout = helper.getView(R.id.sl);
        swipeLayout.close();
        // Every listener is cleared on bind, or a recycled row would gain one more per bind. This
        // also removes any listener added to the layout elsewhere.
        swipeLayout.removeAllSwipeListener();
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // At most one row stays open, since opening a different row closes the one
                // recorded before.
                if (null != openSwipeLayout && openSwipeLayout != swipeLayout) {
                    openSwipeLayout.close();
                }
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

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            }
        });
    }

    /**
     * The row opened last; it is shared across rows, and onOpen both reads and replaces it.
     */
    SwipeLayout openSwipeLayout;
    boolean isSetTeamLeader;
}
