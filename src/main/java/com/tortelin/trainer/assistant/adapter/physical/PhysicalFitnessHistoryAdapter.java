/*
 * Renders each recorded physical check as a row with name, creator, date and five rated results,
 * and colours each result label through setTvBg by its text. Missing or non-positive measurements
 * show "--" and are coloured like "不合格". Results other than balance are graded by BodyInfoUtils
 * from the sex given to the constructor. The adapter remembers the last opened swipe row so that
 * opening another row closes it. Taps on the row body and its delete button are reported as child
 * clicks.
 */
package com.tortelin.trainer.assistant.adapter.physical;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.physical.ClubTraineePhysicalCheck;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.BodyInfoUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class PhysicalFitnessHistoryAdapter extends BaseQuickAdapter<ClubTraineePhysicalCheck, BaseViewHolder> {
    /**
     * Sex code handed to every BodyInfoUtils grading call; fixed for the adapter's lifetime, so
     * all rows are graded as the same sex.
     */
    int sexType;
    /**
     * Swipe layout of the row most recently opened, shared across all rows; null until a row
     * opens.
     */
    SwipeLayout openSwipeLayout;
    public PhysicalFitnessHistoryAdapter(List<ClubTraineePhysicalCheck> data, int sexType) {
        super(R.layout.physical_fitness_history_list_item, data);
        this.sexType = sexType;
    }

    /**
     * Picks the shape colour by exact text match: "合格" or "一般" yellow, "良好" blue, "优秀" green, "尚可"
     * orange, and any other text red. desc must be non-null, since equals is called on it.
     */
    public void setTvBg(SuperTextView tv, String desc){
        if (desc.equals("合格")||desc.equals("一般")){
            tv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorYellow));
            tv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorYellow));
        }else if (desc.equals("良好")){
            tv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorBlue));
            tv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorBlue));
        }else if (desc.equals("优秀")){
            tv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorGreen));
            tv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorGreen));
        }else if (desc.equals("尚可")){
            tv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorOrange));
            tv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorOrange));
        }else {
            tv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorRed));
            tv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorRed));
        }
        tv.useShape();
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubTraineePhysicalCheck item) {
        helper.setText(R.id.tv_name,item.getName());
        SuperTextView stvBalance = helper.getView(R.id.stv_balance);
        SuperTextView stvCardiovascularEnduranceBpm = helper.getView(R.id.stv_cardiovascular_endurance_bpm);
        SuperTextView stvFlexible = helper.getView(R.id.stv_flexible);
        SuperTextView stvMuscleStrength = helper.getView(R.id.stv_muscle_strength);
        SuperTextView stvMuscleEndurance = helper.getView(R.id.stv_muscle_endurance);
        helper.setText(R.id.tv_trainer,item.getCreator());
        helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getCreateTime(),"yyyy/MM/dd"));
        // Shows "--" only when the left time is null or 0 and the right time is null; a left value
        // of 0 with a right value present still goes to the grading branch.
        if ((item.getBalanceSeconds()==null || item.getBalanceSeconds()==0) && item.getRightBalanceSeconds()==null){
            stvBalance.setCenterString("--");
            setTvBg(stvBalance,"不合格");
        }else {
            //取两次平衡时间中较短者
            int sec = 0;
            if (item.getBalanceSeconds()!=null && item.getRightBalanceSeconds()!=null){
                sec = (item.getBalanceSeconds()>item.getRightBalanceSeconds())?item.getRightBalanceSeconds():item.getBalanceSeconds();
            }else if (item.getBalanceSeconds()!=null){
                sec = item.getBalanceSeconds();
            }else if (item.getRightBalanceSeconds()!=null){
                sec = item.getRightBalanceSeconds();
            }
            String desc;
            // Passes only above 60 seconds: left 75 and right 62 give sec 62 and "合格", while
            // exactly 60 fails. A left time of 0 with a right time of 70 takes the shorter, 0, and
            // fails.
            if (sec>60){
                desc = "合格";
            }else {
                desc = "不合格";
            }
            stvBalance.setCenterString(desc);
            setTvBg(stvBalance,desc);
        }
        // Only positive heart-rate values are graded, from age, sex and bpm; null or 0 falls back
        // to "--".
        if (item.getCardiovascularEnduranceBpm()!=null && item.getCardiovascularEnduranceBpm()>0){
            String desc = BodyInfoUtils.getBpmDesc(item.getAge(),sexType,item.getCardiovascularEnduranceBpm());
            stvCardiovascularEnduranceBpm.setCenterString(desc);
            setTvBg(stvCardiovascularEnduranceBpm,desc);
        }else {
            stvCardiovascularEnduranceBpm.setCenterString("--");
            setTvBg(stvCardiovascularEnduranceBpm,"不合格");
        }
        if (item.getFlexibility()!=null && item.getFlexibility()>0){
            String desc = BodyInfoUtils.getFexibleDesc(item.getAge(),sexType,item.getFlexibility());
            stvFlexible.setCenterString(desc);
            setTvBg(stvFlexible,desc);
        }else {
            stvFlexible.setCenterString("--");
            setTvBg(stvFlexible,"不合格");
        }
        if (item.getMuscleStrength()!=null && item.getMuscleStrength()>0){
            String desc = BodyInfoUtils.getPowerDesc(item.getAge(),sexType,item.getMuscleStrength());
            stvMuscleStrength.setCenterString(desc);
            setTvBg(stvMuscleStrength,desc);
        }else {
            stvMuscleStrength.setCenterString("--");
            setTvBg(stvMuscleStrength,"不合格");
        }
        if (item.getMuscularEndurance()!=null && item.getMuscularEndurance()>0){
            // Muscular endurance is graded from sex and the value only, without age.
            String desc = BodyInfoUtils.getEnduranceDesc(sexType,item.getMuscularEndurance());
            stvMuscleEndurance.setCenterString(desc);
            setTvBg(stvMuscleEndurance,desc);
        }else {
            stvMuscleEndurance.setCenterString("--");
            setTvBg(stvMuscleEndurance,"不合格");
        }
        // Row views are reused, so the layout is closed and its old listeners removed before a new
        // one is added; otherwise a reused row could appear open and earlier listeners would keep
        // firing.
        SwipeLayout swipeLayout = helper.getView(R.id.sl);
        swipeLayout.close();
        swipeLayout.removeAllSwipeListener();
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void     onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Closes the previously opened row if it is a different one, then records this
                // row, keeping at most one row open through this adapter.
                if (openSwipeLayout!=null && openSwipeLayout!=swipeLayout){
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
        // Both views report clicks through the adapter's child-click listener, which the owning
        // screen must set to react to them.
        helper.addOnClickListener(R.id.ll_item).addOnClickListener(R.id.tv_delete);
    }
}
