/*
 * Bundles an Android View, an ActionDetail and an int pos so a receiver gets all three in one
 * object.
 */
package com.tortelin.trainer.assistant.events.action;

import android.view.View;

import com.tortelin.trainer.assistant.domain.action.ActionDetail;

/**
 * 选择动作弹窗任务或者课程点击动作项
 */
public class SelectActionEvent {
    /**
     * Holding this View reference keeps that view reachable for as long as the event object is.
     */
    private View view;
    private ActionDetail actionDetail;
    private int pos;

    /**
     * Stores all three values as given; none is checked for null.
     */
    public SelectActionEvent(View view, ActionDetail actionDetail, int pos) {
        this.view = view;
        this.actionDetail = actionDetail;
        this.pos = pos;
    }

    public ActionDetail getActionDetail() {
        return actionDetail;
    }

    public int getPos() {
        return pos;
    }

    public View getView() {
        return view;
    }

    public void setActionDetail(ActionDetail actionDetail) {
        this.actionDetail = actionDetail;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setView(View view) {
        this.view = view;
    }
}
