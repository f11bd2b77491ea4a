/*
 * One stage of a course template: an id, a name, a main and a secondary colour string, a selection
 * flag and the training plan actions in that stage. It is Parcelable and Cloneable. The parcel
 * carries id, name, both colours and the action list but not the selection flag, so a stage
 * rebuilt from a parcel is unselected. Clone copies field values only.
 */
package com.tortelin.trainer.assistant.domain.courseTemplate;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;

import java.util.ArrayList;
import java.util.List;

public class CourseTemplateStage implements Parcelable, Cloneable {
    /**
     * 阶段id
     */
    private Integer id;
    /**
     * 阶段名称
     */
    private String name;
    /**
     * 颜色
     */
    private String color;
    /**
     * 辅助色
     */
    private String secondColor;
    /**
     * 选择状态
     */
    boolean isSelect;
    /**
     * 训练计划动作
     */
    private List<TrainPlanAction> trainPlanActions;

    public CourseTemplateStage(Integer id, String name, String color) {
        this.id = id;
        this.name = name;
        this.color = color;
    }

    public String getColor() {
        // Null or empty colour becomes "", so callers that parse or display it never see null. The
        // raw field, which writeToParcel writes, may still be null.
        return TextUtils.isEmpty(this.color) ? "" : this.color;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSecondColor() {
        return secondColor;
    }

    /**
     * On the first call with no list set, creates and stores an empty list. The returned list can
     * then be added to, and the additions stay on this stage.
     */
    public List<TrainPlanAction> getTrainPlanActions() {
        if (trainPlanActions == null){
            trainPlanActions = new ArrayList<>();
        }
        return trainPlanActions;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSecondColor(String secondColor) {
        this.secondColor = secondColor;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTrainPlanActions(List<TrainPlanAction> trainPlanActions) {
        this.trainPlanActions = trainPlanActions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.color);
        dest.writeString(this.secondColor);
        dest.writeTypedList(this.trainPlanActions);
    }

    @Override
    public CourseTemplateStage clone() throws CloneNotSupportedException {
        return (CourseTemplateStage) super.clone();
    }

    public CourseTemplateStage(String name, String color, String secondColor) {
        this.name = name;
        this.color = color;
        this.secondColor = secondColor;
    }

    public CourseTemplateStage() {
    }

    /**
     * Reads in the same order writeToParcel writes. isSelect is not read and stays false.
     */
    protected CourseTemplateStage(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.color = in.readString();
        this.secondColor = in.readString();
        this.trainPlanActions = in.createTypedArrayList(TrainPlanAction.CREATOR);
    }

    public static final Creator<CourseTemplateStage> CREATOR = new Creator<CourseTemplateStage>() {
        @Override
        public CourseTemplateStage createFromParcel(Parcel source) {
            return new CourseTemplateStage(source);
        }

        @Override
        public CourseTemplateStage[] newArray(int size) {
            return new CourseTemplateStage[size];
        }
    };
}
