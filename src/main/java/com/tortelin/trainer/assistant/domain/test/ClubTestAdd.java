/*
 * Carries one test result being recorded: the test and record ids, gender, test age, test score,
 * total, level and time, plus one ClubTestProjectAdd per project. It travels between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must visit the fields in
 * the identical order. Each project is written through ClubTestProjectAdd's own writeToParcel and
 * rebuilt by its CREATOR.
 */
package com.tortelin.trainer.assistant.domain.test;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ClubTestAdd implements Parcelable
{

    private Long                   testId;       //测试Id
    private List<ClubTestProjectAdd> projects;     //项目测试数据
    private Long                   recordId;     //记录Id
    private Integer                gender;
    private Integer                testAge;      //测试年龄
    private Integer                testScore;    //测试成绩
    private Integer                totalScore;   //总分
    private String                 testLevel;    //等级
    private String                 testTime;     //测试时间

    public Integer getGender()
    {
        return gender;
    }

    /**
     * On the first call with no list set, creates an empty list and stores it. Callers can
     * therefore add projects straight to the returned list, and those additions stay on this
     * object. Side effect: once this has been called, the projects are written to a parcel as an
     * empty list instead of null.
     */
    public List<ClubTestProjectAdd> getProjects()
    {
        if (projects == null) projects = new ArrayList<>();
        return projects;
    }

    public Long getRecordId()
    {
        return recordId;
    }

    public Integer getTestAge()
    {
        return testAge;
    }

    public Long getTestId()
    {
        return testId;
    }

    public String getTestLevel()
    {
        return testLevel;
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

    public void setGender(Integer gender)
    {
        this.gender = gender;
    }

    public void setProjects(List<ClubTestProjectAdd> projects)
    {
        this.projects = projects;
    }

    public void setRecordId(Long recordId)
    {
        this.recordId = recordId;
    }

    public void setTestAge(Integer testAge)
    {
        this.testAge = testAge;
    }

    public void setTestId(Long testId)
    {
        this.testId = testId;
    }

    public void setTestLevel(String testLevel)
    {
        this.testLevel = testLevel;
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

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(this.testId);
        // writeTypedList writes a count of -1 for a null list, which createTypedArrayList in the
        // constructor turns back into null. Elements are written without their class name, so
        // reading them relies on ClubTestProjectAdd.CREATOR.
        dest.writeTypedList(this.projects);
        dest.writeValue(this.recordId);
        dest.writeValue(this.gender);
        dest.writeValue(this.testAge);
        dest.writeValue(this.testScore);
        dest.writeValue(this.totalScore);
        dest.writeString(this.testLevel);
        dest.writeString(this.testTime);
    }

    public ClubTestAdd()
    {
    }

    protected ClubTestAdd(Parcel in)
    {
        this.testId = (Long) in.readValue(Long.class.getClassLoader());
        this.projects = in.createTypedArrayList(ClubTestProjectAdd.CREATOR);
        this.recordId = (Long) in.readValue(Long.class.getClassLoader());
        // The four Integer fields go through writeValue and readValue rather than writeInt and
        // readInt, which keeps a null distinct from 0.
        this.gender = (Integer) in.readValue(Integer.class.getClassLoader());
        this.testAge = (Integer) in.readValue(Integer.class.getClassLoader());
        this.testScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.testLevel = in.readString();
        this.testTime = in.readString();
    }

    public static final Parcelable.Creator<ClubTestAdd> CREATOR = new Parcelable.Creator<ClubTestAdd>()
    {
        @Override
        public ClubTestAdd createFromParcel(Parcel source)
        {
            return new ClubTestAdd(source);
        }

        @Override
        public ClubTestAdd[] newArray(int size)
        {
            return new ClubTestAdd[size];
        }
    };
}
