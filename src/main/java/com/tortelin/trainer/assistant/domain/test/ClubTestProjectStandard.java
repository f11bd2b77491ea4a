/*
 * Describes how one test project is scored: its id, name and unit, how many results may be entered
 * and how, whether pictures and remarks are hidden, a description, the problem groups to pick
 * from, and separate male and female score tables. It moves between components as a Parcelable.
 * The score tables are Java-serialized String[][] values carried alongside the ordinary parcel
 * fields. Some getters replace null text, lists and tables with empty ones, while the rest return
 * the field unchanged.
 */
package com.tortelin.trainer.assistant.domain.test;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ClubTestProjectStandard implements Parcelable
{
    private Long                     projectId;        //项目ID
    private String                   projectName;      //项目名称
    private String                   scoreUnit;        //项目计分单位
    private Integer                  inputNumber;      //可录入成绩个数
    private String                   inputMode;        //录入方式
    private Boolean                  hiddenPicture;    //禁止图片
    private Boolean                  hiddenRemark;     //禁止备注
    private String                   description;      //项目简介
    private List<ProjectProblemGroup> problems;         //问题列表,返回的列表不存在null的情况
	private String[][]               maleScores;       // 项目男生分数
	private String[][]               femaleScores;     // 项目女生分数

    public String getDescription()
    {
        return description;
    }

    public String[][] getFemaleScores()
    {
	    // Replaces a null table with a zero-row array and keeps it, so callers can read its length
	    // and loop over it without a null check. After this call, the empty array rather than null
	    // is what gets serialized. getMaleScores works the same way.
	    if( femaleScores == null )
		    femaleScores = new String[0][] ;
        return femaleScores;
    }

    public Boolean getHiddenPicture()
    {
        return hiddenPicture;
    }

    public Boolean getHiddenRemark()
    {
        return hiddenRemark;
    }

    /**
     * Returns "" for a null mode, so comparing the result against a string never throws. The field
     * itself is left null. getScoreUnit does the same for the unit.
     */
    public String getInputMode()
    {
        return inputMode == null ? "" : inputMode;
    }

    public Integer getInputNumber()
    {
        return inputNumber;
    }

	public String[][] getMaleScores()
    {
	    if( maleScores == null )
		    maleScores = new String[0][] ;
        return maleScores;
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

    public String getScoreUnit()
    {
        return scoreUnit == null ? "" : scoreUnit;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setFemaleScores(String[][] femaleScores)
    {
        this.femaleScores = femaleScores;
    }

    public void setHiddenPicture(Boolean hiddenPicture)
    {
        this.hiddenPicture = hiddenPicture;
    }

    public void setHiddenRemark(Boolean hiddenRemark)
    {
        this.hiddenRemark = hiddenRemark;
    }

    public void setInputMode(String inputMode)
    {
        this.inputMode = inputMode;
    }

    public void setInputNumber(Integer inputNumber)
    {
        this.inputNumber = inputNumber;
    }

    public void setMaleScores(String[][] maleScores)
    {
        this.maleScores = maleScores;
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

    public void setScoreUnit(String scoreUnit)
    {
        this.scoreUnit = scoreUnit;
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
        dest.writeString(this.projectName);
        dest.writeString(this.scoreUnit);
        // inputNumber goes through writeValue so that null stays distinct from 0. This matters
        // because getInputNumber here returns the field unchanged.
        dest.writeValue(this.inputNumber);
        dest.writeString(this.inputMode);
        dest.writeValue(this.hiddenPicture);
        dest.writeValue(this.hiddenRemark);
        dest.writeString(this.description);
        dest.writeTypedList(this.problems);
        // A two-dimensional String array is Serializable, so writeSerializable stores it whole,
        // including each row's own length. readSerializable in the constructor returns null for a
        // null table, and its result is cast back to String[][].
        dest.writeSerializable(this.maleScores);
        dest.writeSerializable(this.femaleScores);
    }

    public ClubTestProjectStandard()
    {
    }

    protected ClubTestProjectStandard(Parcel in)
    {
        this.projectId = (Long) in.readValue(Long.class.getClassLoader());
        this.projectName = in.readString();
        this.scoreUnit = in.readString();
        this.inputNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.inputMode = in.readString();
        this.hiddenPicture = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hiddenRemark = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.description = in.readString();
        this.problems = in.createTypedArrayList(ProjectProblemGroup.CREATOR);
        this.maleScores = (String[][]) in.readSerializable();
        this.femaleScores = (String[][]) in.readSerializable();
    }

    /**
     * The framework finds this through a public static field named exactly CREATOR. Unqualified
     * Creator resolves to Parcelable.Creator because the class implements Parcelable.
     */
    public static final Creator<ClubTestProjectStandard> CREATOR = new Creator<ClubTestProjectStandard>()
    {
        @Override
        public ClubTestProjectStandard createFromParcel(Parcel source)
        {
            return new ClubTestProjectStandard(source);
        }

        @Override
        public ClubTestProjectStandard[] newArray(int size)
        {
            return new ClubTestProjectStandard[size];
        }
    };
}
