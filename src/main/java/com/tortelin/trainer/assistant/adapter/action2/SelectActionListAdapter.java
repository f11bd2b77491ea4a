/*
 * Lists the details of an action with a thumbnail, a name and a slash-joined summary of groups,
 * reps or time, rest and apparatus. The blue-background mode makes the row and edit areas
 * transparent and hides the delete icon. Leaving that mode restores each view's own background,
 * which is cached on the view the first time it is bound.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.Action;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectActionListAdapter extends BaseQuickAdapter<ActionDetail, BaseViewHolder> {

    boolean isBlueBg = false;

    private Action action;

    public Action getAction() {
        return action;
    }

    public boolean isBlueBg() {
        return isBlueBg;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setBlueBg(boolean blueBg) {
        isBlueBg = blueBg;
        notifyDataSetChanged();
    }

    public SelectActionListAdapter(List<ActionDetail> data) {
        super(R.layout.action2_select_item, data);
    }

    /**
     * A null action gives the base adapter a null list; otherwise the rows are the action's
     * details, and the action is kept for getAction.
     */
    public SelectActionListAdapter(Action data) {
        super(R.layout.action2_select_item, data == null ? null : data.getActions());
        this.action = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionDetail item) {
        ImageUtils.loadThumbnailUrl(item.getPhotoUrl(), (ImageView) helper.getView(R.id.iv), R.mipmap.ic_default_photo, true);
        helper.setText(R.id.tv_name, item.getName());

        // For example, 3 groups of 12 with 60 seconds rest and apparatus "barbell" give
        // "3组/12次/间休60秒/barbell". Without a per-group count, the per-group time and its unit are
        // used instead.
        StringBuilder sb = new StringBuilder();
        sb.append(item.getGroups() + "组");
        if (item.getNumberPerGroup() != null) {
            sb.append("/" + item.getNumberPerGroup() + "次");
        } else {
            sb.append("/" + item.getTimePerGroup() + item.getTimeUnitPerGroup());
        }
        if (item.getRestTime() != null && item.getRestTime() > 0) {
            sb.append("/间休" + item.getRestTime() + "秒");
        }
        if (!TextUtils.isEmpty(item.getApparatus())) {
            sb.append("/" + item.getApparatus());
        }

        helper.setText(R.id.tv_tag, sb.toString());
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.ll_edit);

        // Saving must come before the transparent branch; otherwise the transparent colour would
        // be cached and restoring would bring back nothing.
        saveBg(helper.getView(R.id.rl_item));
        saveBg(helper.getView(R.id.ll_edit));
        if (isBlueBg) {
            helper.getView(R.id.rl_item).setBackgroundResource(R.color.colorTransparent);
            helper.setBackgroundRes(R.id.ll_edit, R.color.colorTransparent);
            helper.setVisible(R.id.iv_delete, false);
        } else {
            restoreBg(helper.getView(R.id.rl_item));
            restoreBg(helper.getView(R.id.ll_edit));
            helper.setVisible(R.id.iv_delete, true);
        }

    }

    /**
     * Saves only once per view. Wrapping the background in an array means even a null background
     * leaves a non-null tag, so it is never overwritten later.
     */
    private static void saveBg(View view) {
        if (view.getTag(R.id.rl_item) == null) {
            view.setTag(R.id.rl_item, new Drawable[]{view.getBackground()});
        }
    }

    private static void restoreBg(View view) {
        view.setBackgroundDrawable(((Drawable[]) view.getTag(R.id.rl_item))[0]);
    }
}
