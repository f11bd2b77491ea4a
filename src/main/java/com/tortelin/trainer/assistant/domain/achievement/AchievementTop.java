/*
 * Mutable holder of a title, two int fields and a completed/total count pair. Values are filled
 * through setters and read back through getters, with no checks and no derived values.
 */
package com.tortelin.trainer.assistant.domain.achievement;

public class AchievementTop {
   /**
    * completedCount and totalCount are boxed Integers, so both start null and their getters return
    * null until set. The int fields start at 0.
    */
   Integer completedCount;
    int iconResId;
    int progressColor;
    String title;
    Integer totalCount;

    public Integer getCompletedCount() {
        return this.completedCount;
    }

    public int getIconResId() {
        return this.iconResId;
    }

    public int getProgressColor() {
        return this.progressColor;
    }

    public String getTitle() {
        return this.title;
    }

    public Integer getTotalCount() {
        return this.totalCount;
    }

    public void setCompletedCount(Integer completedCount) {
        this.completedCount = completedCount;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
