/*
 * A data holder for one plan course record that Android can pass between components as a
 * Parcelable. It holds the course name, start and complete times, duration, calorie figures,
 * conquest weight, month, number, trainee and gym fields, a URL, a picture list and course
 * actions. The getters and setters only read and write fields, except getPictures, which fills in
 * an empty list. writeToParcel and the protected Parcel constructor must visit the fields in one
 * shared order, and CREATOR is the entry point the framework uses to rebuild an instance.
 */
package com.tortelin.trainer.assistant.domain.train;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TrainPlanCoursePoster implements Parcelable {

    private String planCourseName;
    /**
     * Boxed so that an unset time can stay null; writeValue and readValue carry a null Long
     * through the parcel intact.
     */
    private Long startTime;
    private Long completeTime;
    private int duration;
    private int calorie;
    private String calorieQuite;
    private int totalCalorie;
    private Double conquestWeight;
    private int month;
    private int number;
    private String traineeName;
    private String traineePhoto;
    private Integer traineeSex;
    private String gymName;
    private String gymPhoto;
    private String url;
    /**
     * Package-private and not written by writeToParcel, so an instance rebuilt from a parcel has
     * null course actions; set them again after unparceling if they are needed.
     */
    List<TrainPlanAction> courseActions;
    private List<String> pictures;

    public int getCalorie() {
        return calorie;
    }

    public String getCalorieQuite() {
        return calorieQuite;
    }

    public Long getCompleteTime() {
        return completeTime;
    }


    public Double getConquestWeight() {
        return conquestWeight;
    }

    public List<TrainPlanAction> getCourseActions() {
        return courseActions;
    }

    public int getDuration() {
        return duration;
    }

    public String getGymName() {
        return gymName;
    }

    public String getGymPhoto() {
        return gymPhoto;
    }

    public int getMonth() {
        return month;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Creates and stores an empty list on the first call when none is set, so additions made to
     * the returned list stay in this object. writeToParcel reads the field rather than this
     * getter, so pictures that were never set or read are parcelled as a null list.
     */
    public List<String> getPictures() {
        if(pictures == null){
            pictures = new ArrayList<>();
        }
        return pictures;
    }

    public String getPlanCourseName() {
        return planCourseName;
    }

    public Long getStartTime() {
        return startTime;
    }

    public int getTotalCalorie() {
        return totalCalorie;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public Integer getTraineeSex() {
        return traineeSex;
    }

    public String getUrl() {
        return url;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setCalorieQuite(String calorieQuite) {
        this.calorieQuite = calorieQuite;
    }

    public void setCompleteTime(Long completeTime) {
        this.completeTime = completeTime;
    }

    public void setConquestWeight(Double conquestWeight) {
        this.conquestWeight = conquestWeight;
    }

    public void setCourseActions(List<TrainPlanAction> courseActions) {
        this.courseActions = courseActions;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setGymName(String gymName) {
        this.gymName = gymName;
    }

    public void setGymPhoto(String gymPhoto) {
        this.gymPhoto = gymPhoto;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPlanCourseName(String planCourseName) {
        this.planCourseName = planCourseName;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setTotalCalorie(int totalCalorie) {
        this.totalCalorie = totalCalorie;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    public void setTraineeSex(Integer traineeSex) {
        this.traineeSex = traineeSex;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public TrainPlanCoursePoster() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. conquestWeight comes before calorie here, unlike the
        // field declarations, and the Parcel constructor reads in exactly this order, so moving,
        // adding or removing a line needs the matching change there.
        dest.writeString(this.planCourseName);
        dest.writeValue(this.startTime);
        dest.writeValue(this.completeTime);
        dest.writeInt(this.duration);
        dest.writeValue(this.conquestWeight);
        dest.writeInt(this.calorie);
        dest.writeString(this.calorieQuite);
        dest.writeInt(this.totalCalorie);
        dest.writeInt(this.month);
        dest.writeInt(this.number);
        dest.writeString(this.traineeName);
        dest.writeString(this.traineePhoto);
        dest.writeValue(this.traineeSex);
        dest.writeString(this.gymName);
        dest.writeString(this.gymPhoto);
        dest.writeString(this.url);
        // writeStringList keeps a null list distinct from an empty one, and the reader gets null
        // back for it.
        dest.writeStringList(this.pictures);
    }

    /**
     * Reads each field back in the order writeToParcel wrote them; a mismatch shifts every later
     * value and can throw ClassCastException at the readValue casts.
     */
    protected TrainPlanCoursePoster(Parcel in) {
        this.planCourseName = in.readString();
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
        this.completeTime = (Long) in.readValue(Long.class.getClassLoader());;
        this.duration = in.readInt();
        this.conquestWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.calorie = in.readInt();
        this.calorieQuite = in.readString();
        this.totalCalorie = in.readInt();
        this.month = in.readInt();
        this.number = in.readInt();
        this.traineeName = in.readString();
        this.traineePhoto = in.readString();
        this.traineeSex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gymName = in.readString();
        this.gymPhoto = in.readString();
        this.url = in.readString();
        this.pictures = in.createStringArrayList();
    }

    /**
     * The framework finds this static CREATOR field by name to unparcel the class; newArray only
     * sizes an empty array.
     */
    public static final Parcelable.Creator<TrainPlanCoursePoster> CREATOR = new Parcelable.Creator<TrainPlanCoursePoster>() {
        @Override
        public TrainPlanCoursePoster createFromParcel(Parcel source) {
            return new TrainPlanCoursePoster(source);
        }

        @Override
        public TrainPlanCoursePoster[] newArray(int size) {
            return new TrainPlanCoursePoster[size];
        }
    };
}
