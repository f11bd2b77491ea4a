/*
 * Puts the most-used actions first by comparing their use counts with the arguments swapped.
 */
package com.tortelin.trainer.assistant.utils;

import com.tortelin.trainer.assistant.domain.action.ActionDetail;

import java.util.Comparator;

/**
 * 按选用次数从多到少排列动作；次数相同时保持原来的先后（Collections.sort 是稳定排序）
 */
public class ActionUseNumComparator implements Comparator<ActionDetail> {
    @Override
    public int compare(ActionDetail o1, ActionDetail o2) {
        // Putting o2 first gives descending order without a subtraction; e.g. counts 3 and 8
        // return a positive value, so 8 comes before 3.
        return Integer.compare(o2.getUseSelectNum(), o1.getUseSelectNum());
    }
}
