/*
 * Compares ActionHistory records by their completeTime strings in natural String order.
 */
package com.tortelin.trainer.assistant.utils;

import com.tortelin.trainer.assistant.domain.train.ActionHistory;

import java.util.Comparator;

/**
 * 按完成时间从早到晚排列动作记录。completeTime 是同一格式的日期时间字符串，按字符串比较即按时间先后；
 * 没有完成时间的排在最前。
 */
public class ActionHistoryComparator implements Comparator<ActionHistory> {
    @Override
    public int compare(ActionHistory o1, ActionHistory o2) {
        // A null time becomes the empty string, which compareTo places before any non-empty
        // string, so records without a time sort first.
        String t1 = o1.getCompleteTime() == null ? "" : o1.getCompleteTime();
        String t2 = o2.getCompleteTime() == null ? "" : o2.getCompleteTime();
        return t1.compareTo(t2);
    }
}
