/*
 * Binds trainees to trainee_item_2 rows for a birthday list, showing name, masked phone, avatar,
 * sex icon, the birthday as month and day, and its distance in days from today. The day count uses
 * this year's date of the birthday, moved one year when the gap crosses the December/January
 * boundary. Swiping is disabled on every row.
 */
package com.tortelin.trainer.assistant.adapter.trainee;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

/**
 * 生日学员列表Adapter
 */
public class TraineeList4BirthdayAdapter extends BaseQuickAdapter<ClubTraineeInfo, BaseViewHolder> {

    public TraineeList4BirthdayAdapter(List<ClubTraineeInfo> list) {
        super(R.layout.trainee_item_2, list);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final ClubTraineeInfo item) {
        helper.setText(R.id.tv_name, item.getName());

        if (TextUtils.isEmpty(item.getPhone())) {
            helper.setText(R.id.tv_phone, "--");
        } else {
            // Same masking as the other lists: 11 or more characters keep the first 3 and the tail
            // from index 7.
            if (item.getPhone().length() >= 11) {
                helper.setText(R.id.tv_phone, item.getPhone().substring(0, 3) + "****" + item.getPhone().substring(7, item.getPhone().length()));
            } else {
                helper.setText(R.id.tv_phone, item.getPhone());
            }
        }

        ((ImageTextView) helper.getView(R.id.itv_head)).setImage(item.getPhoto(), item.getName());
        helper.setImageResource(R.id.iv_sex, item.getSex() == SexType.Male.value() ? R.mipmap.ic_male : R.mipmap.ic_female);
        helper.setVisible(R.id.iv_birthday, false);
        helper.setVisible(R.id.tv_birthday_time, true);

        // The birthday's month and day are placed in the current year, giving a yyyyMMdd string
        // for this year's date of the birthday.
        String yearStr = DateUtils.getNowTime("yyyy");
        String monthDayStr = DateUtils.timestamp2Str(item.getBirthday(), "MMdd");

        String s = yearStr + monthDayStr;

        // A gap over 100 days near the year boundary means the nearer date is in the adjacent
        // year. On January 2, a December 30 birthday is about 362 days off this year, so last
        // year's date is used, giving 3 days ago. In December, a January birthday moves to next
        // year.
        if (Math.abs(DateUtils.compareDayDiff(DateUtils.str2Timestamp(s, "yyyyMMdd"))) > 100) {
            if (DateUtils.getNowTime("MM").equals("01")) {   // 当前月份为 1月  生日为12月

                s = DateUtils.getYear("yyyy", -1) + monthDayStr;
            } else if (DateUtils.getNowTime("MM").equals("12")) {// 当前月份为 12月  生日为1月

                s = DateUtils.getYear("yyyy", 1) + monthDayStr;
            }
        }
        int dayDiff = DateUtils.compareDayDiff(DateUtils.str2Timestamp(s, "yyyyMMdd"));

        // A negative difference is shown as days ahead ('天后'), a positive one as days ago ('天前'),
        // and zero as '今天'.
        if (dayDiff == 0) {
            helper.setText(R.id.tv_birthday_time, "今天");
        } else if (dayDiff < 0) {
            helper.setText(R.id.tv_birthday_time, Math.abs(dayDiff) + "天后");
        } else {
            helper.setText(R.id.tv_birthday_time, dayDiff + "天前");
        }

        helper.setText(R.id.tv_course_count,  DateUtils.timestamp2Str(item.getBirthday(),"MM月dd日")+ "生日");

        SwipeLayout swipeLayout = (SwipeLayout) helper.getView(R.id.sl);
        swipeLayout.setSwipeEnabled(false);  // 设置是否可滑动
    }
}
