/*
 * Aggregates course statistics for a chart. It holds the total, reminder and this-month course
 * counts, completed and reminder counts split over three levels, the m2m value with its m2mState,
 * and lists of TraineeCompleteCourse rows for trainees, trainers and courses. It implements
 * Parcelable so Android can flatten it into a Parcel and rebuild it. writeToParcel and the Parcel
 * constructor must walk the fields in exactly the same order, because a Parcel is read back by
 * position, not by name. The sum getters add the three level counts of each group.
 */
package com.tortelin.trainer.assistant.domain.traineeCourseChart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TraineeCourseChart implements Parcelable {
    Integer completedLevel1Count;
    Integer completedLevel2Count;
    Integer completedLevel3Count;
    List<TraineeCompleteCourse> course;
    Double m2m;
    Integer m2mState;
    Integer reminderLevel1Count;
    Integer reminderLevel2Count;
    Integer reminderLevel3Count;
    /**
     * This field and the two totals below start at 0 through field initializers, which run before
     * any constructor body. The six level counts get their 0 inside the constructors instead.
     */
    Integer thisMonthCompletedCourseCount = Integer.valueOf(0);
    List<TraineeCompleteCourse> trainees;
    List<TraineeCompleteCourse> trainers;
    Integer totalCourseCount = Integer.valueOf(0);
    Integer totalReminderCourseCount = Integer.valueOf(0);

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     * newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<TraineeCourseChart> CREATOR = new Parcelable.Creator<TraineeCourseChart>() {
        public TraineeCourseChart createFromParcel(Parcel parcel) {
            return new TraineeCourseChart(parcel);
        }

        public TraineeCourseChart[] newArray(int size) {
            return new TraineeCourseChart[size];
        }
    };

    /**
     * Sets all six level counts to 0, so the sum getters work on a freshly built chart.
     */
    public TraineeCourseChart() {
        this.completedLevel1Count = Integer.valueOf(0);
        this.completedLevel2Count = Integer.valueOf(0);
        this.completedLevel3Count = Integer.valueOf(0);
        this.reminderLevel1Count = Integer.valueOf(0);
        this.reminderLevel2Count = Integer.valueOf(0);
        this.reminderLevel3Count = Integer.valueOf(0);
    }

    /**
     * The defaults assigned first are overwritten by the reads that follow. readValue returns null
     * wherever null was written, so a null field survives the round trip, and after that the sum
     * getters would fail on unboxing.
     */
    protected TraineeCourseChart(Parcel parcel) {
        this.thisMonthCompletedCourseCount = Integer.valueOf(0);
        this.totalReminderCourseCount = Integer.valueOf(0);
        this.totalCourseCount = Integer.valueOf(0);
        this.completedLevel1Count = Integer.valueOf(0);
        this.completedLevel2Count = Integer.valueOf(0);
        this.completedLevel3Count = Integer.valueOf(0);
        this.reminderLevel1Count = Integer.valueOf(0);
        this.reminderLevel2Count = Integer.valueOf(0);
        this.reminderLevel3Count = Integer.valueOf(0);
        this.thisMonthCompletedCourseCount = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.totalReminderCourseCount = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.totalCourseCount = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.completedLevel1Count = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.completedLevel2Count = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.completedLevel3Count = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.reminderLevel1Count = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.reminderLevel2Count = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.reminderLevel3Count = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.m2mState = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.m2m = (Double) parcel.readValue(Double.class.getClassLoader());
        // Each list is read into a new ArrayList in the order trainees, trainers, course, matching
        // the last three writes of writeToParcel.
        this.trainees = new ArrayList();
        parcel.readList(this.trainees, TraineeCompleteCourse.class.getClassLoader());
        this.trainers = new ArrayList();
        parcel.readList(this.trainers, TraineeCompleteCourse.class.getClassLoader());
        this.course = new ArrayList();
        parcel.readList(this.course, TraineeCompleteCourse.class.getClassLoader());
    }

    /**
     * Returning 0 declares that the flattened content holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public Integer getCompletedLevel1Count() {
        return this.completedLevel1Count;
    }

    public Integer getCompletedLevel2Count() {
        return this.completedLevel2Count;
    }

    public Integer getCompletedLevel3Count() {
        return this.completedLevel3Count;
    }

    /**
     * Unboxes and adds the three completed level counts. For example, levels 2, 3 and 1 give 6. If
     * any of them is null, the call throws NullPointerException.
     */
    public Integer getCompletedTraineeCount() {
        return getCompletedLevel1Count() + getCompletedLevel2Count() + getCompletedLevel3Count();
    }

    public List<TraineeCompleteCourse> getCourse() {
        return this.course;
    }

    public Double getM2m() {
        return this.m2m;
    }

    public Integer getM2mState() {
        return this.m2mState;
    }

    public Integer getReminderLevel1Count() {
        return this.reminderLevel1Count;
    }

    public Integer getReminderLevel2Count() {
        return this.reminderLevel2Count;
    }

    public Integer getReminderLevel3Count() {
        return this.reminderLevel3Count;
    }

    /**
     * Same sum over the reminder levels. For example, 0, 4 and 1 give 5.
     */
    public Integer getReminderTraineeCount() {
        return getReminderLevel1Count() + getReminderLevel2Count() + getReminderLevel3Count();
    }

    /**
     * Maps a null field, such as one read from a Parcel that held null, to 0.
     */
    public Integer getThisMonthCompletedCourseCount() {
        Integer result = this.thisMonthCompletedCourseCount;
        if (result == null)
            result = Integer.valueOf(0);
        return result;
    }

    public Integer getTotalCourseCount() {
        return this.totalCourseCount;
    }

    public Integer getTotalReminderCourseCount() {
        return this.totalReminderCourseCount;
    }

    /**
     * When the field is null, returns a new empty list without storing it, so items added to that
     * list are lost. getTrainers and getCourse apply no such default and can return null.
     */
    public List<TraineeCompleteCourse> getTrainees() {
        List<TraineeCompleteCourse> result = this.trainees;
        if (result == null)
            result = new ArrayList<>();
        return result;
    }

    public List<TraineeCompleteCourse> getTrainers() {
        return this.trainers;
    }

    public void setCompletedLevel1Count(Integer completedLevel1Count) {
        this.completedLevel1Count = completedLevel1Count;
    }

    public void setCompletedLevel2Count(Integer completedLevel2Count) {
        this.completedLevel2Count = completedLevel2Count;
    }

    public void setCompletedLevel3Count(Integer completedLevel3Count) {
        this.completedLevel3Count = completedLevel3Count;
    }

    public void setCourse(List<TraineeCompleteCourse> course) {
        this.course = course;
    }

    public void setM2m(Double m2m) {
        this.m2m = m2m;
    }

    public void setM2mState(Integer m2mState) {
        this.m2mState = m2mState;
    }

    public void setReminderLevel1Count(Integer reminderLevel1Count) {
        this.reminderLevel1Count = reminderLevel1Count;
    }

    public void setReminderLevel2Count(Integer reminderLevel2Count) {
        this.reminderLevel2Count = reminderLevel2Count;
    }

    public void setReminderLevel3Count(Integer reminderLevel3Count) {
        this.reminderLevel3Count = reminderLevel3Count;
    }

    public void setThisMonthCompletedCourseCount(Integer thisMonthCompletedCourseCount) {
        this.thisMonthCompletedCourseCount = thisMonthCompletedCourseCount;
    }

    public void setTotalCourseCount(Integer totalCourseCount) {
        this.totalCourseCount = totalCourseCount;
    }

    public void setTotalReminderCourseCount(Integer totalReminderCourseCount) {
        this.totalReminderCourseCount = totalReminderCourseCount;
    }

    public void setTrainees(List<TraineeCompleteCourse> trainees) {
        this.trainees = trainees;
    }

    public void setTrainers(List<TraineeCompleteCourse> trainers) {
        this.trainers = trainers;
    }

    /**
     * The write order here is the read contract for the Parcel constructor: eleven values, then
     * the trainees, trainers and course lists. Adding, removing or moving a field must be done in
     * both places. The flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.thisMonthCompletedCourseCount);
        parcel.writeValue(this.totalReminderCourseCount);
        parcel.writeValue(this.totalCourseCount);
        parcel.writeValue(this.completedLevel1Count);
        parcel.writeValue(this.completedLevel2Count);
        parcel.writeValue(this.completedLevel3Count);
        parcel.writeValue(this.reminderLevel1Count);
        parcel.writeValue(this.reminderLevel2Count);
        parcel.writeValue(this.reminderLevel3Count);
        parcel.writeValue(this.m2mState);
        parcel.writeValue(this.m2m);
        parcel.writeList(this.trainees);
        parcel.writeList(this.trainers);
        parcel.writeList(this.course);
    }
}
