/*
 * Pairs the course template stages with a single TrainPlanCourseArrangementResult so an
 * AI-arranged course can be passed between Android components. It mirrors AiBatchCourseArrangement
 * without the course type and with one result in place of a batch. The Parcel layout is phases,
 * then arrangement, in writeToParcel, readFromParcel and the Parcel constructor alike.
 */
package com.tortelin.trainer.assistant.domain.train.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;

import java.util.List;

/**
 * AI课程安排结果封装类
 * 用于存储和传递课程安排阶段和安排结果信息
 */
public class AiCourseArrangement implements Parcelable {
    
    /** 课程阶段列表 */
    List<CourseTemplateStage> phases;
    
    /** 课程安排结果 */
    TrainPlanCourseArrangementResult arrangement;

    /**
     * 获取课程安排结果
     * @return 课程安排结果对象
     */
    public TrainPlanCourseArrangementResult getArrangement() {
        return arrangement;
    }

    /**
     * 获取课程阶段列表
     * @return 课程模板阶段列表
     */
    public List<CourseTemplateStage> getPhases() {
        return phases;
    }

    /**
     * 设置课程安排结果
     * @param arrangement 课程安排结果对象
     */
    public void setArrangement(TrainPlanCourseArrangementResult arrangement) {
        this.arrangement = arrangement;
    }

    /**
     * 设置课程阶段列表
     * @param phases 课程模板阶段列表
     */
    public void setPhases(List<CourseTemplateStage> phases) {
        this.phases = phases;
    }

    public AiCourseArrangement() {
    }

    /**
     * 描述Parcelable包含的特殊对象类型
     * @return 始终返回0，表示无特殊对象
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将对象写入Parcel
     * @param dest 目标Parcel对象
     * @param flags 写入标志
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order fixes the read order: swapping these two lines without changing both readers
        // would make the reader read the wrong field and fail.
        dest.writeTypedList(this.phases);
        dest.writeParcelable(this.arrangement, flags);
    }

    /**
     * 从Parcel中读取数据
     * @param source 源Parcel对象
     */
    public void readFromParcel(Parcel source) {
        // Overwrites both fields on an existing object, so earlier values are lost even when the
        // parcel holds null for them.
        this.phases = source.createTypedArrayList(CourseTemplateStage.CREATOR);
        this.arrangement = source.readParcelable(TrainPlanCourseArrangementResult.class.getClassLoader());
    }

    /**
     * Used only by CREATOR. A null list or arrangement that was written comes back as null here,
     * not as an empty value.
     */
    protected AiCourseArrangement(Parcel in) {
        this.phases = in.createTypedArrayList(CourseTemplateStage.CREATOR);
        this.arrangement = in.readParcelable(TrainPlanCourseArrangementResult.class.getClassLoader());
    }

    /**
     * Lets the platform create single instances and typed arrays when unparcelling lists of this
     * class.
     */
    public static final Creator<AiCourseArrangement> CREATOR = new Creator<AiCourseArrangement>() {
        @Override
        public AiCourseArrangement createFromParcel(Parcel source) {
            return new AiCourseArrangement(source);
        }

        @Override
        public AiCourseArrangement[] newArray(int size) {
            return new AiCourseArrangement[size];
        }
    };
}
