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
}
