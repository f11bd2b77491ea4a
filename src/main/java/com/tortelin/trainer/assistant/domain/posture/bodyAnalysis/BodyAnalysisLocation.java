package com.tortelin.trainer.assistant.domain.posture.bodyAnalysis;

/**
 * 人体框 of one detected person (Baidu body_analysis result).
 */
public class BodyAnalysisLocation {
    private double left;
    private double top;
    private double width;
    private double height;
    private double score;

    public BodyAnalysisLocation() {
    }

    public double getLeft() {
        return left;
    }

    public void setLeft(double left) {
        this.left = left;
    }

    public double getTop() {
        return top;
    }

    public void setTop(double top) {
        this.top = top;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
