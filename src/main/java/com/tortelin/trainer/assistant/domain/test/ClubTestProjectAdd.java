/*
 * Holds the result entered for one project of a test. It includes a grade and a list of grades,
 * the chosen problem groups, attached pictures, a remark, a bad-score flag, score, total, a level
 * and a list of levels, plus the project name, unit and how many grades may be entered. As a
 * Parcelable it writes fourteen fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. Problem groups and pictures are written through ProjectProblemGroup and
 * CourseImgAdd and rebuilt by their CREATORs.
 */
package com.tortelin.trainer.assistant.domain.test;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;

import java.util.ArrayList;
import java.util.List;

public class ClubTestProjectAdd implements Parcelable
{
    private Long                     projectId;       //项目Id
    private Double                   grade;           //成绩
    private List<ProjectProblemGroup> problems;
    private List<CourseImgAdd>       pictures;
    private String                   remark;          //备注
    private Boolean                  isBadScore;      //是否BadScore
    private String                   projectName;     //项目名称
    private String                   scoreUnit;       //单位
    private Integer                  score;           //得分
    private Integer                  totalScore;      //总分
    private String                   level;           //评级
    private List<Double>             gradeArr;
    private List<String>             levelArr;
    private Integer                  inputNumber;     //可录入成绩个数

    /**
     * Returns the stored Boolean, which is null when it was never set or when null was parceled.
     * Unboxing it straight into a boolean then throws NullPointerException.
     */
    public Boolean getBadScore()
    {
        return isBadScore;
    }

    public Double getGrade()
    {
        return grade;
    }

    public List<Double> getGradeArr()
    {
        return gradeArr;
    }

    /**
     * A null count reads as 0, so callers can compare against it without a null check. The field
     * stays null and is still parceled as null.
     */
    public Integer getInputNumber()
    {
        return inputNumber == null ? 0 : inputNumber;
    }

    public String getLevel()
    {
        return level;
    }

    public List<String> getLevelArr()
    {
        return levelArr;
    }

    /**
     * Like getProblems below, creates and keeps an empty list when none is set. Additions made
     * through the returned list land on this object, and a later writeToParcel writes an empty
     * list rather than null.
     */
    public List<CourseImgAdd> getPictures()
    {
        if (pictures == null) pictures = new ArrayList<>();
        return pictures;
    }

    public List<ProjectProblemGroup> getProblems()
    {
        if (problems == null) problems = new ArrayList<>();
        return problems;
    }

    public Long getProjectId()
    {
        return projectId;
    }

    public String getProjectName()
    {
        return projectName;
    }

    public String getRemark()
    {
        return remark;
    }

    public Integer getScore()
    {
        return score;
    }

    public String getScoreUnit()
    {
        return scoreUnit;
    }

    public Integer getTotalScore()
    {
        return totalScore;
    }

    public void setBadScore(Boolean badScore)
    {
        isBadScore = badScore;
    }

    public void setGrade(Double grade)
    {
        this.grade = grade;
    }

    public void setGradeArr(List<Double> gradeArr)
    {
        this.gradeArr = gradeArr;
    }

    public void setInputNumber(Integer inputNumber)
    {
        this.inputNumber = inputNumber;
    }

    public void setLevel(String level)
    {
        this.level = level;
    }

    public void setLevelArr(List<String> levelArr)
    {
        this.levelArr = levelArr;
    }

    public void setPictures(List<CourseImgAdd> pictures)
    {
        this.pictures = pictures;
    }

    public void setProblems(List<ProjectProblemGroup> problems)
    {
        this.problems = problems;
    }

    public void setProjectId(Long projectId)
    {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName)
    {
        this.projectName = projectName;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public void setScore(Integer score)
    {
        this.score = score;
    }

    public void setScoreUnit(String scoreUnit)
    {
        this.scoreUnit = scoreUnit;
    }

    public void setTotalScore(Integer totalScore)
    {
        this.totalScore = totalScore;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(this.projectId);
        dest.writeValue(this.grade);
        dest.writeTypedList(this.problems);
        dest.writeTypedList(this.pictures);
        dest.writeString(this.remark);
        dest.writeValue(this.isBadScore);
        dest.writeString(this.projectName);
        dest.writeString(this.scoreUnit);
        dest.writeValue(this.score);
        dest.writeValue(this.totalScore);
        dest.writeString(this.level);
        // writeList tags each element with its type, so readList can read the Double values back
        // using Double's class loader into the list the constructor allocates.
        dest.writeList(this.gradeArr);
        dest.writeStringList(this.levelArr);
        dest.writeValue(this.inputNumber);
    }

    public ClubTestProjectAdd()
    {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding or reordering a field in
     * one place without the other shifts every later read.
     */
    protected ClubTestProjectAdd(Parcel in)
    {
        this.projectId = (Long) in.readValue(Long.class.getClassLoader());
        this.grade = (Double) in.readValue(Double.class.getClassLoader());
        this.problems = in.createTypedArrayList(ProjectProblemGroup.CREATOR);
        this.pictures = in.createTypedArrayList(CourseImgAdd.CREATOR);
        this.remark = in.readString();
        this.isBadScore = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.projectName = in.readString();
        this.scoreUnit = in.readString();
        this.score = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.level = in.readString();
        // Allocated first because readList fills an existing list. A null gradeArr was written
        // with a count of -1, which readList treats as zero items, so it comes back as an empty
        // list. levelArr differs: createStringArrayList restores a null levelArr as null.
        this.gradeArr = new ArrayList<Double>();
        in.readList(this.gradeArr, Double.class.getClassLoader());
        this.levelArr = in.createStringArrayList();
        this.inputNumber = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ClubTestProjectAdd> CREATOR = new Parcelable.Creator<ClubTestProjectAdd>()
    {
        @Override
        public ClubTestProjectAdd createFromParcel(Parcel source)
        {
            return new ClubTestProjectAdd(source);
        }

        @Override
        public ClubTestProjectAdd[] newArray(int size)
        {
            return new ClubTestProjectAdd[size];
        }
    };
}
