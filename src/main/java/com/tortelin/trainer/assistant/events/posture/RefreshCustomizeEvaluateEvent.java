/*
 * Carries a CustomizeEvaluate plus an isUpdate flag and optional part, side and baseIssues values.
 * The five-argument constructor fills every field, while the one-argument constructor sets only
 * the evaluate.
 */
package com.tortelin.trainer.assistant.events.posture;

import com.tortelin.trainer.assistant.domain.posture.custom.CustomizeEvaluate;

import java.util.List;

public class RefreshCustomizeEvaluateEvent {
    CustomizeEvaluate customizeEvaluate;
    /**
     * Starts false and changes only through the five-argument constructor or setUpdate.
     */
    boolean isUpdate = false;
    private String part;
    private String side;
    private List<String> baseIssues;


    /**
     * The baseIssues list is kept by reference, so later changes to the caller's list show through
     * getBaseIssues.
     */
    public RefreshCustomizeEvaluateEvent(final CustomizeEvaluate customizeEvaluate, final boolean isUpdate, final String part, final String side, final List<String> baseIssues) {
        this.customizeEvaluate = customizeEvaluate;
        this.isUpdate = isUpdate;
        this.part = part;
        this.side = side;
        this.baseIssues = baseIssues;
    }

    public List<String> getBaseIssues() {
        return this.baseIssues;
    }

    public CustomizeEvaluate getCustomizeEvaluate() {
        return this.customizeEvaluate;
    }

    public String getPart() {
        return this.part;
    }

    public String getSide() {
        return this.side;
    }

    public boolean isUpdate() {
        return this.isUpdate;
    }

    public void setBaseIssues(final List<String> baseIssues) {
        this.baseIssues = baseIssues;
    }

    public void setCustomizeEvaluate(final CustomizeEvaluate customizeEvaluate) {
        this.customizeEvaluate = customizeEvaluate;
    }

    public void setPart(final String part) {
        this.part = part;
    }

    public void setSide(final String side) {
        this.side = side;
    }

    public void setUpdate(final boolean update) {
        this.isUpdate = update;
    }

    /**
     * Sets only customizeEvaluate; part, side and baseIssues stay null and isUpdate stays false,
     * so readers must handle those nulls.
     */
    public RefreshCustomizeEvaluateEvent(final CustomizeEvaluate customizeEvaluate) {
        this.customizeEvaluate = customizeEvaluate;
    }
}
