/*
 * Renders body-composition result rows, each with a title, icon, grade tag and a collapsible range
 * bar whose text is read back from the bar after it is filled. setProgressBar feeds the bar from
 * the item's grade, and convert then copies the bar's derived description, advice and value into
 * the row's text views. isShowStandard controls whether grade tags and the expandable area appear
 * at all, and each item's expand flag, set by the setExpand methods, decides whether that area is
 * open. The first bar's rectangle is stored in mRectF and handed to every later bar.
 */
package com.tortelin.trainer.assistant.adapter.body;

import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.body.BodyInfoDetail;
import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheck;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.widget.RangeBarViewNew;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class BodyCheckDetailAnalysisAdapter extends BaseQuickAdapter<BodyInfoDetail, BaseViewHolder> {

    /**
     * Only stored and returned by its accessors; convert does not read it.
     */
    ClubTraineeInfo clubTraineeInfo;

    TraineeBodyCheck traineeBodyCheck;

    boolean isShowStandard;

    /**
     * Rectangle taken from the first bar that is filled; null until then, afterwards passed to
     * each bar before setVal.
     */
    RectF mRectF;

    public BodyCheckDetailAnalysisAdapter(List<BodyInfoDetail> data) {
        super(R.layout.body_check_result_detail_analysis_item, data);
    }

    private void setProgressBar(BodyInfoDetail bodyInfoDetail, RangeBarViewNew rangeBarView) {
        try {
            if (mRectF != null) {
                rangeBarView.setRectF(mRectF);
            }
            // The rv array's length picks the setVal form: the first and last entries go in as the
            // two ends and the middle entries as inner marks, e.g. length 5 passes rv[0] and rv[4]
            // as ends and rv[1] to rv[3] as inner marks. A length other than 3, 4 or 5 skips
            // setVal.
            if (bodyInfoDetail.getCheckGrade().getRv().length == 5) {
                rangeBarView.setVal(
                        bodyInfoDetail.getTitle(),
                        bodyInfoDetail.getCheckGrade().getRv()[0],
                        bodyInfoDetail.getCheckGrade().getRv()[4],
                        bodyInfoDetail.getCheckGrade().getValue(),
                        bodyInfoDetail.getCheckGrade().getUnit(),
                        bodyInfoDetail.getCheckGrade().getRv()[1],
                        bodyInfoDetail.getCheckGrade().getRv()[2],
                        bodyInfoDetail.getCheckGrade().getRv()[3]
                );
            } else if (bodyInfoDetail.getCheckGrade().getRv().length == 4) {
                // The four-value form also passes a flag that is true only when the title equals
                // "腰臀比".
                rangeBarView.setVal(
                        bodyInfoDetail.getTitle(),
                        bodyInfoDetail.getCheckGrade().getRv()[0],
                        bodyInfoDetail.getCheckGrade().getRv()[3],
                        bodyInfoDetail.getCheckGrade().getValue(),
                        bodyInfoDetail.getCheckGrade().getUnit(),
                        bodyInfoDetail.getCheckGrade().getRv()[1],
                        bodyInfoDetail.getCheckGrade().getRv()[2],
                        bodyInfoDetail.getTitle().equals("腰臀比")
                );
            } else if (bodyInfoDetail.getCheckGrade().getRv().length == 3) {
                rangeBarView.setVal(
                        bodyInfoDetail.getTitle(),
                        bodyInfoDetail.getCheckGrade().getRv()[0],
                        bodyInfoDetail.getCheckGrade().getRv()[2],
                        bodyInfoDetail.getCheckGrade().getValue(),
                        bodyInfoDetail.getCheckGrade().getUnit(),
                        bodyInfoDetail.getCheckGrade().getRv()[1]
                );

            }
            rangeBarView.setDesc(bodyInfoDetail.getCheckGrade().getRvStr(), bodyInfoDetail.getCheckGrade().getRvd(), bodyInfoDetail.getCheckGrade().getRvs());
            if (mRectF == null) {
                mRectF = rangeBarView.getRectF();
            }
        } catch (Exception e) {

        }
    }

    public ClubTraineeInfo getClubTraineeInfo() {
        return clubTraineeInfo;
    }

    public TraineeBodyCheck getTraineeBodyCheck() {
        return traineeBodyCheck;
    }

    public boolean isShowStandard() {
        return isShowStandard;
    }

    public void setClubTraineeInfo(ClubTraineeInfo clubTraineeInfo) {
        this.clubTraineeInfo = clubTraineeInfo;
    }

    /**
     * The expand flag is stored on each item rather than on the view, so the state survives view
     * recycling.
     */
    public void setExpand(boolean isExpand) {
        for (BodyInfoDetail bodyInfoDetail : mData) {
            bodyInfoDetail.setExpand(isExpand);
        }
        notifyDataSetChanged();
    }

    /**
     * Expands each item whose title contains the given text and collapses all others; an empty
     * string matches every title.
     */
    public void setExpand(String title) {
        for (BodyInfoDetail bodyInfoDetail : mData) {
            if (bodyInfoDetail.getTitle().contains(title)) {
                bodyInfoDetail.setExpand(true);
            } else {
                bodyInfoDetail.setExpand(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Gives the view a solid background of the given color value with 14 dp corners, converted to
     * pixels for this context.
     */
    public void setShapeColor(TextView tv, int color) {
        tv.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext, 14))
                .setSolidColor(color)
                .build());
    }

    /**
     * Does not redraw; the list must be refreshed for the change to show.
     */
    public void setShowStandard(boolean showStandard) {
        isShowStandard = showStandard;
    }

    public void setTraineeBodyCheck(TraineeBodyCheck traineeBodyCheck) {
        this.traineeBodyCheck = traineeBodyCheck;
    }

    @Override
    protected void convert(BaseViewHolder holder, BodyInfoDetail item) {
        RangeBarViewNew rangeBarView = ((RangeBarViewNew) holder.getView(R.id.rbv));
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setImageResource(R.id.iv, item.getImgId());

        // The bar must be filled before the lines below, which read its description, advice and
        // value.
        setProgressBar(item, rangeBarView);

        holder.setText(R.id.tv_current_position_desc, rangeBarView.getDetailDesc());
        holder.setText(R.id.tv_advice_desc, rangeBarView.getAdvice());
        holder.setText(R.id.tv_desc, item.getCheckGrade().getDesc());
        holder.setText(R.id.tv_val, rangeBarView.getVal());
        // The tag color comes from the bar's mapping of the grade's grade2 value.
        setShapeColor(holder.getView(R.id.tv_desc), rangeBarView.getColor(item.getCheckGrade().getGrade2()));
        holder.setVisible(R.id.tv_desc, isShowStandard);
        rangeBarView.hiddenAdvice();
        if (isShowStandard) {
            holder.setVisible(R.id.iv_arrow_2, true);
            if (item.isExpand()) {
                holder.getView(R.id.rbv).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_current_position_desc).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_advice_desc).setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.iv_arrow_2, R.mipmap.ic_arrow_grey_2);

                // Filled a second time once the bar is made visible.
                setProgressBar(item, rangeBarView);

            } else {
                holder.getView(R.id.rbv).setVisibility(View.GONE);
                holder.getView(R.id.tv_current_position_desc).setVisibility(View.GONE);
                holder.getView(R.id.tv_advice_desc).setVisibility(View.GONE);
                holder.setImageResource(R.id.iv_arrow_2, R.mipmap.ic_arrow_grey);
            }
        } else {
            holder.getView(R.id.rbv).setVisibility(View.GONE);
            holder.getView(R.id.tv_current_position_desc).setVisibility(View.GONE);
            holder.getView(R.id.tv_advice_desc).setVisibility(View.GONE);

            holder.setVisible(R.id.iv_arrow_2, false);
        }

    }
}
