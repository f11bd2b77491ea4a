/*
 * Wraps one list of sale performance levels; the list reference is stored as given, so later
 * changes made to that list show through the getter.
 */
package com.tortelin.trainer.assistant.events.course;

import com.tortelin.trainer.assistant.domain.SalePerformanceLevel;

import java.util.List;

/**
 * 刷新课程销售业绩事件
 */

public class CourseAchievementRefreshEvent {

    List<SalePerformanceLevel> salePerformanceLevels;

    /**
     * There is no null check; a null list is stored and returned as is.
     */
    public CourseAchievementRefreshEvent(List<SalePerformanceLevel> salePerformanceLevels) {
        this.salePerformanceLevels = salePerformanceLevels;
    }

    public List<SalePerformanceLevel> getSalePerformanceLevels() {
        return salePerformanceLevels;
    }

    public void setSalePerformanceLevels(List<SalePerformanceLevel> salePerformanceLevels) {
        this.salePerformanceLevels = salePerformanceLevels;
    }
}
