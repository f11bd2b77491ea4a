/*
 * Reverses ActionHistoryComparator by calling it with the arguments swapped.
 */
package com.tortelin.trainer.assistant.utils;

import com.tortelin.trainer.assistant.domain.train.ActionHistory;

import java.util.Comparator;

/**
 * 按完成时间从晚到早排列动作记录（ActionHistoryComparator 的倒序）
 */
public class ActionHistoryDescComparator implements Comparator<ActionHistory> {
    @Override
    public int compare(ActionHistory o1, ActionHistory o2) {
        // A new ActionHistoryComparator is created for each comparison; because of the swap,
        // records with no completeTime sort last here.
        return new ActionHistoryComparator().compare(o2, o1);
    }
}
