/*
 * A lighter summary of a combined assessment, sized for list rows: creator, linked
 * body-composition id, project name, age, height, weight, creation time, pbf and whr, plus a
 * selection flag for the UI. Parcel writing and reading cover eleven fields in one fixed order.
 * The selection flag is outside that set, so an instance rebuilt from a parcel always starts
 * unselected. getProjectName never returns null.
 */
package com.tortelin.trainer.assistant.domain.comprehensive;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ComprehensiveLight implements Parcelable {
    /**
     * 创建人id
     */
    protected Long creatorId;
    /**
     * 创建人
     */
    protected String creator;
    /**
     * 人体成分ID
     */
    private Long bodyCheckId;
    /**
     * 综合测试 id
     */
    private Long id;
    /**
     * 综合测试项目名称
     */
    private String projectName;
    /**
     * 年龄
     */
    private Integer age;
    /**
     * 身高
     */
    private Double height;
    /**
     * 体重
     */
    private Double weight;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * Stored and parcelled as given; no unit or range is checked anywhere in this class.
     */
    private Double pbf;
    /**
     * Same handling as pbf: a nullable Double passed through unchanged.
     */
    private Double whr;
    /**
     * 选择状态
     */
    private boolean isSelected;

    public ComprehensiveLight() {
    }

    public Integer getAge() {
        return age;
    }

    public Long getBodyCheckId() {
        return bodyCheckId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public Double getHeight() {
        return height;
    }

    public Long getId() {
        return id;
    }

    public Double getPbf() {
        return pbf;
    }

    public String getProjectName() {
        // Maps both null and the empty string to "", so callers can display or concatenate the
        // name without a null check. setProjectName still stores null as given, and writeToParcel
        // writes the raw field.
        return TextUtils.isEmpty(projectName) ? "" : projectName;
    }

    public Double getWeight() {
        return weight;
    }

    public Double getWhr() {
        return whr;
    }

    public boolean isSelected() {
        // Selection state lives only in memory; writeToParcel never writes it.
        return isSelected;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setBodyCheckId(Long bodyCheckId) {
        this.bodyCheckId = bodyCheckId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPbf(Double pbf) {
        this.pbf = pbf;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setWhr(Double whr) {
        this.whr = whr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire order is creatorId, creator, bodyCheckId, id, projectName, age, height, weight,
        // createTime, pbf, whr. writeValue keeps null wrappers as null, and writeString does the
        // same for null strings.
        dest.writeValue(this.creatorId);
        dest.writeString(this.creator);
        dest.writeValue(this.bodyCheckId);
        dest.writeValue(this.id);
        dest.writeString(this.projectName);
        dest.writeValue(this.age);
        dest.writeValue(this.height);
        dest.writeValue(this.weight);
        dest.writeString(this.createTime);
        dest.writeValue(this.pbf);
        dest.writeValue(this.whr);
    }

    /**
     * Reads back in the same order writeToParcel used, while isSelected stays at its default
     * false. Adding a field to only one of the two methods would misalign every read after it.
     */
    protected ComprehensiveLight(Parcel in) {
        this.creatorId = (Long) in.readValue(Long.class.getClassLoader());
        this.creator = in.readString();
        this.bodyCheckId = (Long) in.readValue(Long.class.getClassLoader());
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.projectName = in.readString();
        this.age = (Integer) in.readValue(Integer.class.getClassLoader());
        this.height = (Double) in.readValue(Double.class.getClassLoader());
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.createTime = in.readString();
        this.pbf = (Double) in.readValue(Double.class.getClassLoader());
        this.whr = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Rebuilds instances through the protected Parcel constructor and allocates typed arrays for
     * unparcelled lists.
     */
    public static final Parcelable.Creator<ComprehensiveLight> CREATOR = new Parcelable.Creator<ComprehensiveLight>() {
        @Override
        public ComprehensiveLight createFromParcel(Parcel source) {
            return new ComprehensiveLight(source);
        }

        @Override
        public ComprehensiveLight[] newArray(int size) {
            return new ComprehensiveLight[size];
        }
    };
}
