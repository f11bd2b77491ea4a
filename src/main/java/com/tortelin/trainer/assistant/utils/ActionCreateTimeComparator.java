/*
 * Sorts ActionDetail objects by createTime in descending order, by swapping the arguments passed
 * to Long.compare.
 */
package com.tortelin.trainer.assistant.utils;

import com.tortelin.trainer.assistant.domain.action.ActionDetail;

import java.util.Comparator;

/**
 * 按创建时间从新到旧排列动作，没有创建时间的排在最后
 */
public class ActionCreateTimeComparator implements Comparator<ActionDetail> {
    @Override
    public int compare(ActionDetail o1, ActionDetail o2) {
        // A null time becomes Long.MIN_VALUE, so it sorts after every real time, and Long.compare
        // avoids the overflow a subtraction would cause; e.g. times 5 and null give a negative
        // result, so 5 comes first.
        long t1 = o1.getCreateTime() == null ? Long.MIN_VALUE : o1.getCreateTime();
        long t2 = o2.getCreateTime() == null ? Long.MIN_VALUE : o2.getCreateTime();
        return Long.compare(t2, t1);
    }
}
