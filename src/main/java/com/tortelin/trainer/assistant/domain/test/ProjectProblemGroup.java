/*
 * Groups, under one part name, the problems that may be chosen for it and the ones already chosen,
 * and parcels the three fields in order. parse turns an edited group into a compact one that holds
 * only the part and the chosen problems.
 */
package com.tortelin.trainer.assistant.domain.test;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProjectProblemGroup implements Parcelable
{

    private String       part;             //部位名称
    private List<String> problems;         //当前部位 可选的错误项目
    private List<String> selectProblems;   //当前部位已经选择的错误数据

    public String getPart()
    {
        return part;
    }

    public List<String> getProblems()
    {
        return problems;
    }

    public List<String> getSelectProblems()
    {
        if ( selectProblems == null ) selectProblems = new ArrayList<>();
        return selectProblems;
    }

    /**
     * Builds a new group whose problems are this group's selectProblems and whose own selection
     * stays null. The list is assigned, not copied, so both objects share it. If selectProblems
     * was never set, the result's problems is null. Example: part "knee" with problems [a, b, c]
     * and selected [b] gives part "knee" with problems [b].
     */
    public ProjectProblemGroup parse()
    {
        ProjectProblemGroup compute = new ProjectProblemGroup();
        compute.setPart(part);
        compute.setProblems(selectProblems);
        return compute;
    }

    public void setPart(String part)
    {
        this.part = part;
    }

    public void setProblems(List<String> problems)
    {
        this.problems = problems;
    }

    public void setSelectProblems(List<String> selectProblems)
    {
        this.selectProblems = selectProblems;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.part);
        dest.writeStringList(this.problems);
        dest.writeStringList(this.selectProblems);
    }

    public ProjectProblemGroup()
    {
    }

    protected ProjectProblemGroup(Parcel in)
    {
        this.part = in.readString();
        this.problems = in.createStringArrayList();
        this.selectProblems = in.createStringArrayList();
    }

    public static final Creator<ProjectProblemGroup> CREATOR = new Creator<ProjectProblemGroup>()
    {
        @Override
        public ProjectProblemGroup createFromParcel(Parcel source)
        {
            return new ProjectProblemGroup(source);
        }

        @Override
        public ProjectProblemGroup[] newArray(int size)
        {
            return new ProjectProblemGroup[size];
        }
    };
}
