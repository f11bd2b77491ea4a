/*
 * Renders a list of selected actions in three row kinds, chosen from each SelectActionListItem's
 * type: single actions, combinations, and actions split out of a combination. Single rows show a
 * thumbnail, a name and a slash-joined summary of sets, reps or time, rest and apparatus.
 * Combination rows host a nested SelectActionListAdapter that is built fresh on every bind from
 * the combination's members. Deleting a member breaks the combination into separate rows placed
 * after it. Editing a member opens the detail screen and writes its answer back through a static
 * callback.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.EditActionCallBack;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.action.ActionDetailSpec;
import com.tortelin.trainer.assistant.domain.action.SelectActionListItem;
import com.tortelin.trainer.assistant.events.action.UpdateActionSelectNumEvent;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.ui.action2.BaseActionDetailActivity;
import com.tortelin.trainer.assistant.ui.action2.SelectActionDetailActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectActionListAdapter2 extends BaseMultiItemQuickAdapter<SelectActionListItem, BaseViewHolder> {

    /**
     * View-type ids that must match the type stored in each SelectActionListItem. ACTION and
     * COMBINATION_SINGLE_ACTION share one layout and one binding branch.
     */
    public static final int ACTION = 0;
    public static final int COMBINATION_ACTION = 1;
    public static final int COMBINATION_SINGLE_ACTION = 2;

    /**
     * Read during each bind. The branches below change styling only when it is true, so a new
     * value reaches a row only when that row is bound again.
     */
    boolean isBlueBg = false;

    public SelectActionListAdapter2(List<SelectActionListItem> listData) {
        super(listData);

        addItemType(ACTION, R.layout.action2_select_item);
        addItemType(COMBINATION_ACTION, R.layout.action2_select_combination_item);
        addItemType(COMBINATION_SINGLE_ACTION, R.layout.action2_select_item);
    }

    public boolean isBlueBg() {
        return isBlueBg;
    }

    public void setBlueBg(boolean blueBg) {
        isBlueBg = blueBg;
    }

    @Override
    protected void convert(final BaseViewHolder helper, SelectActionListItem item) {
        switch (helper.getItemViewType()) {
            case ACTION:
            case COMBINATION_SINGLE_ACTION:
                ImageUtils.loadThumbnailUrl(item.getActionDetail().getPhoto(), ((ImageView) helper.getView(R.id.iv)), R.mipmap.ic_default_photo, true);
                helper.setText(R.id.tv_name, item.getActionDetail().getName());

                // Builds the tag line. For example, 3 groups, 12 per group, rest 30 and no
                // apparatus gives "3组/12次/间休30秒". With a null count, 30 and unit "秒" give
                // "3组/30秒".
                StringBuilder tagSb = new StringBuilder();
                tagSb.append(item.getActionDetail().getGroups() + "组");
                // A non-null per-group count wins; the time and its unit are used only when the
                // count is null.
                if (item.getActionDetail().getNumberPerGroup() != null) {
                    tagSb.append("/" + item.getActionDetail().getNumberPerGroup() + "次");
                } else {
                    tagSb.append("/" + item.getActionDetail().getTimePerGroup() + item.getActionDetail().getTimeUnitPerGroup());
                }
                // Rest appears only when it is set and positive, so null or 0 adds nothing.
                if (item.getActionDetail().getRestTime() != null && item.getActionDetail().getRestTime() > 0) {
                    tagSb.append("/间休" + item.getActionDetail().getRestTime() + "秒");
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing apparatus leaves no
                // trailing slash.
                if (!TextUtils.isEmpty(item.getActionDetail().getApparatus())) {
                    tagSb.append("/" + item.getActionDetail().getApparatus());
                }

                helper.setText(R.id.tv_tag, tagSb.toString());

                // Registered ids route taps to whatever item-child click listener is set on this
                // adapter. iv_delete is registered after the blue block, so it is registered even
                // in blue mode.
                helper.addOnClickListener(R.id.ll_edit);

                // Blue mode tints the row, shows the add hint and hides the delete icon.
                if (isBlueBg) {
                    helper.getView(R.id.rl_item).setBackgroundResource(R.color.colorBlueAlpha2);
                    helper.setBackgroundRes(R.id.ll_edit, R.color.colorTransparent);

                    helper.setVisible(R.id.tv_add_hint, true);
                    helper.setVisible(R.id.iv_delete, false);
                }
                helper.addOnClickListener(R.id.iv_delete);

                break;
            case COMBINATION_ACTION:
                helper.setText(R.id.tv_name, item.getActionClassificationItem().getName());

                final RecyclerView recyclerView = helper.getView(R.id.rv);
                // The nested adapter and its data are created anew on each bind. Its data comes
                // from the combination's members, converted to ActionDetail objects.
                final SelectActionListAdapter mAdapter = new SelectActionListAdapter(ActionDetail.fromActionCombinationItems(item.getActionClassificationItem().getCombinatedActions()));
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                        switch (view.getId()) {
                            case R.id.iv_delete:
                                // Removing one member dissolves the combination. Each remaining
                                // member becomes a standalone COMBINATION_SINGLE_ACTION row,
                                // marked as not from a classification, inserted right after the
                                // combination row. For example, members A, B, C at position 4 with
                                // B deleted give A at 5 and C at 6.
                                mAdapter.getData().remove(position);
                                List<SelectActionListItem> mList = new ArrayList<>();
                                for (ActionDetail detail : mAdapter.getData()) {
                                    detail.setFromClassification(false);
                                    mList.add(new SelectActionListItem(detail, COMBINATION_SINGLE_ACTION));
                                }
                                // The adapter position is read at tap time, not captured at bind
                                // time, so the insert point follows later moves of the row.
                                mData.addAll(helper.getAdapterPosition() + 1, mList);

                                // Simulates a tap on this row's own delete icon, registered at the
                                // end of this branch. The outer item-child listener then runs its
                                // iv_delete handling for the combination row after the split.
                                helper.getView(R.id.iv_delete).performClick();

                                // Posts the remaining members so subscribers can update the
                                // selection count.
                                EventBus.getDefault().post(new UpdateActionSelectNumEvent(mAdapter.getData()));
                                break;

                            case R.id.ll_edit:
                                // Opens the detail screen from the top activity with the tapped
                                // member, using a dialog-style transition. The result returns only
                                // through the static callback assigned below, which replaces any
                                // earlier one.
                                SelectActionDetailActivity.getNewInstance(KJActivityStack.create().topActivity(), mAdapter.getItem(position));
                                KJActivityStack.create().topActivity().overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);

                                BaseActionDetailActivity.editActionCallBack = new EditActionCallBack() {
                                    @Override
                                    public void done(ActionDetail newDetail) {
                                        super.done(newDetail);
                                        //成员变量保存
                                        //specs
                                        mAdapter.getItem(position).getSpecs().get(0).setGroups(newDetail.getGroups());
                                        // Each value is written to both the first spec and the
                                        // ActionDetail itself, keeping the two copies equal.
                                        // getSpecs() must hold at least one entry. position is the
                                        // one captured when edit was tapped.
                                        mAdapter.getItem(position).setGroups(newDetail.getGroups());

                                        mAdapter.getItem(position).getSpecs().get(0).setNumberPerGroup(newDetail.getNumberPerGroup());
                                        mAdapter.getItem(position).setNumberPerGroup(newDetail.getNumberPerGroup());

                                        mAdapter.getItem(position).getSpecs().get(0).setTimePerGroup(newDetail.getTimePerGroup());
                                        mAdapter.getItem(position).setTimePerGroup(newDetail.getTimePerGroup());

                                        mAdapter.getItem(position).getSpecs().get(0).setTimeUnitPerGroup(newDetail.getTimeUnitPerGroup());
                                        mAdapter.getItem(position).setTimeUnitPerGroup(newDetail.getTimeUnitPerGroup());

                                        mAdapter.getItem(position).getSpecs().get(0).setApparatusStr(newDetail.getApparatus());
                                        // The apparatus list is rebuilt to hold at most the new
                                        // apparatus, and stays empty when that value is null or
                                        // "".
                                        mAdapter.getItem(position).getSpecs().get(0).getApparatuses().clear();
                                        if (!TextUtils.isEmpty(newDetail.getApparatus())) {
                                            mAdapter.getItem(position).getSpecs().get(0).getApparatuses().add(newDetail.getApparatus());
                                        }
                                        mAdapter.getItem(position).setApparatus(newDetail.getApparatus());

                                        mAdapter.getItem(position).getSpecs().get(0).setWeight(newDetail.getWeight());
                                        mAdapter.getItem(position).setWeight(newDetail.getWeight());

                                        mAdapter.getItem(position).getSpecs().get(0).setWeightUnit(newDetail.getWeightUnit());
                                        mAdapter.getItem(position).setWeightUnit(newDetail.getWeightUnit());

                                        mAdapter.getItem(position).getSpecs().get(0).setRestTime(newDetail.getRestTime());
                                        mAdapter.getItem(position).setRestTime(newDetail.getRestTime());

                                        // Refreshes only the nested list; the outer combination
                                        // row is not rebound.
                                        mAdapter.notifyDataSetChanged();
                                    }
                                };

                                break;
                        }
                    }
                });

                if (isBlueBg) {
                    // Passes blue mode down so member rows get the same tinted style.
                    mAdapter.setBlueBg(true);
                    helper.getView(R.id.ll_item).setBackgroundResource(R.color.colorBlueAlpha2);

                    helper.setVisible(R.id.tv_add_hint, true);
                    helper.setVisible(R.id.iv_delete, false);
                }
                // Registered after the blue block, so the combination row keeps its delete click
                // (also used by the simulated tap above) even when the icon is hidden.
                helper.addOnClickListener(R.id.iv_delete);

                break;
            // Any other type gets only the delete click.
            default:
                helper.addOnClickListener(R.id.iv_delete);
                break;
        }
    }

}
