/*
 * Holds a summary of one trainee test record, with plain getters and setters for the record id,
 * test name, time, scores, level, age, gender and trainer name. Unlike the other types in this
 * package it is not Parcelable. It has no checks or defaults, so every getter may return null.
 */
package com.tortelin.trainer.assistant.domain.test;

/**
 * 学员体测记录
 */
public class TraineeTestRecordLight
{

    /**
     * gender, testAge, testScore and totalScore are boxed Integers. Compare them with equals, or
     * unbox them only after a null check, because == on Integer compares references and unboxing
     * null throws.
     */
    private Integer gender;
    private Long    recordId;
    private Integer testAge;
    private String  testLevel;
    private String  testName;
    private Integer testScore;
    private String  testTime;
    private Integer totalScore;
    private String  trainerName;

    public Integer getGender()
    {
        return gender;
    }

    public Long getRecordId()
    {
        return recordId;
    }

    public Integer getTestAge()
    {
        return testAge;
    }

    public String getTestLevel()
    {
        return testLevel;
    }

    public String getTestName()
    {
        return testName;
    }

    public Integer getTestScore()
    {
        return testScore;
    }

    public String getTestTime()
    {
        return testTime;
    }

    public Integer getTotalScore()
    {
        return totalScore;
    }

    public String getTrainerName()
    {
        return trainerName;
    }

    public void setGender(Integer gender)
    {
        this.gender = gender;
    }

    public void setRecordId(Long recordId)
    {
        this.recordId = recordId;
    }

    public void setTestAge(Integer testAge)
    {
        this.testAge = testAge;
    }

    public void setTestLevel(String testLevel)
    {
        this.testLevel = testLevel;
    }

    public void setTestName(String testName)
    {
        this.testName = testName;
    }

    public void setTestScore(Integer testScore)
    {
        this.testScore = testScore;
    }

    public void setTestTime(String testTime)
    {
        this.testTime = testTime;
    }

    public void setTotalScore(Integer totalScore)
    {
        this.totalScore = totalScore;
    }

    public void setTrainerName(String trainerName)
    {
        this.trainerName = trainerName;
    }
}
