/*
 * Orders trainees by birthday month and day only: each birthday is formatted as MMdd and parsed
 * back with the same pattern, so the year is dropped.
 */
package com.tortelin.trainer.assistant.utils;

import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;

import java.util.Comparator;

public class TraineeBirthdayComparator implements Comparator<ClubTraineeInfo> {
    @Override
    public int compare(ClubTraineeInfo o1, ClubTraineeInfo o2) {
        // Example: a birthday in March sorts before one in November whatever the birth years, and
        // two 15 March birthdays return 0.
        if (DateUtils.str2Timestamp(DateUtils.timestamp2Str(o1.getBirthday(), "MMdd"), "MMdd")
                > DateUtils.str2Timestamp(DateUtils.timestamp2Str(o2.getBirthday(), "MMdd"), "MMdd")) {
            return 1;
        } else if (DateUtils.str2Timestamp(DateUtils.timestamp2Str(o1.getBirthday(), "MMdd"), "MMdd")
                == DateUtils.str2Timestamp(DateUtils.timestamp2Str(o2.getBirthday(), "MMdd"), "MMdd")) {
            return 0;
        } else {
            return -1;
        }
    }
}
