/*
 * Pairs the current points balance, a primitive that defaults to 0, with a list of point records.
 * That list is returned as stored, so it may be null.
 */
package com.tortelin.trainer.assistant.domain.marketing;

import java.util.List;

public class MinePoints {
    int currentPoints;
    List<PointsLight> pointsList;

    public int getCurrentPoints() {
        return currentPoints;
    }

    public List<PointsLight> getPointsList() {
        return pointsList;
    }

    public void setCurrentPoints(int currentPoints) {
        this.currentPoints = currentPoints;
    }

    public void setPointsList(List<PointsLight> pointsList) {
        this.pointsList = pointsList;
    }
}
