/*
 * Holds rating statistics with getters only; nothing in the class assigns the fields. averageScore
 * is a primitive double and reads 0.0 when never set, while each star field is an Integer and
 * reads null.
 */
package com.tortelin.trainer.assistant.domain;

/**
 * 课程评价统计: the average score and the percentage of each star count.
 */
public class CourseRatingStatistics {
    private double averageScore;
    private Integer fiveStars;
    private Integer fourStars;
    private Integer threeStars;
    private Integer twoStars;
    private Integer oneStar;

    public CourseRatingStatistics() {
    }

    public double getAverageScore() {
        return averageScore;
    }

    public Integer getFiveStars() {
        return fiveStars;
    }

    public Integer getFourStars() {
        return fourStars;
    }

    public Integer getThreeStars() {
        return threeStars;
    }

    public Integer getTwoStars() {
        return twoStars;
    }

    public Integer getOneStar() {
        return oneStar;
    }
}
