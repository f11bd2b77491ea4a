/*
 * Keeps one keypoint's confidence score and x/y position, plus a Rect that serves as its touch
 * target. updateRectVal builds the Rect around the point. isTouchInside tests a touch against that
 * Rect and, on a hit, moves the point to the touch. The Rect is not updated when the point moves,
 * so updateRectVal has to be called again.
 */
package com.tortelin.trainer.assistant.domain.posture.bodyAnalysis;

import android.graphics.Rect;

public class BodyAnalysisPoint {
    private double score;
    private double x;
    private double y;
    private Rect rect;//挂接属性，用作点击识别

    public Rect getRect() {
        // A lazily created Rect is empty (all zeros), so no touch falls inside it until
        // updateRectVal or setRect is called.
        if (rect == null) {
            rect = new Rect();
        }
        return rect;
    }

    public double getScore() {
        return score;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /**
     * 判决当前点是否在范围内，命中时将坐标移到触点
     *
     * @param x
     * @param y
     */
    public boolean isTouchInside(float x, float y) {
        // The bounds are strict, so a touch exactly on an edge counts as a miss.
        if (x > getRect().left && x < getRect().right && y > getRect().top && y < getRect().bottom) {
            setX(x);
            setY(y);
            return true;

        } else {
            return false;
        }
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    /**
     * 根据X,Y更新Rect
     */
    public void updateRectVal(int radius) {
        // Example: x=100.6, y=50 and radius 20 give Rect(80, 30, 120, 70). Each sum is taken in
        // double and then truncated toward zero.
        getRect().set((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
    }
}
