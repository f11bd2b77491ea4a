/*
 * Pairs a list of plan courses with a list of trainers, builds a comma-joined trainer name string,
 * looks up trainers by id, and passes both lists through a Parcel as typed lists.
 */
package com.tortelin.trainer.assistant.domain.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.domain.TrainerLight;

import java.util.ArrayList;
import java.util.List;

public class TrainPlanDetail implements Parcelable {
    List<TrainPlanCourse> planCourses;

    List<TrainerLight> trainers;

    public List<TrainPlanCourse> getPlanCourses() {
        return planCourses;
    }

    /**
     * Joins each trainer's name with a bare comma and no trailing separator. For trainers A, B and
     * C the result is "A,B,C", and with no trainers it is an empty string.
     */
    public String getTrainerNames(){
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < getTrainers().size(); i++){
            sb.append(getTrainers().get(i).getTrainerName());
            if(i < getTrainers().size() - 1){
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Lazily creates and stores an empty list, so getTrainerNames and isContains work when none
     * was set; getPlanCourses has no such default and can return null.
     */
    public List<TrainerLight> getTrainers() {
        if(this.trainers == null){
            trainers = new ArrayList<>();
        }
        return trainers;
    }

    /**
     * Returns true when any trainer's non-null id equals trainerId, skipping trainers with a null
     * id. A null trainerId never matches, because equals with a null argument is false, and the
     * loop does not stop at the first hit.
     */
    public boolean isContains(Long trainerId) {

        boolean isContain = false;
        for(TrainerLight trainerLight : getTrainers()){
            if(trainerLight.getTrainerId() != null){
                if(trainerLight.getTrainerId().equals(trainerId)){
                    isContain = true;
                }
            }
        }
        return isContain;
    }

    public void setPlanCourses(List<TrainPlanCourse> planCourses) {
        this.planCourses = planCourses;
    }

    public void setTrainers(List<TrainerLight> trainers) {
        this.trainers = trainers;
    }

    public TrainPlanDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields rather than the getters, so a null list goes out as null and comes
        // back null from createTypedArrayList; the constructor reads the lists in this same order.
        dest.writeTypedList(this.planCourses);
        dest.writeTypedList(this.trainers);
    }

    protected TrainPlanDetail(Parcel in) {
        this.planCourses = in.createTypedArrayList(TrainPlanCourse.CREATOR);
        this.trainers = in.createTypedArrayList(TrainerLight.CREATOR);
    }

    public static final Creator<TrainPlanDetail> CREATOR = new Creator<TrainPlanDetail>() {
        @Override
        public TrainPlanDetail createFromParcel(Parcel source) {
            return new TrainPlanDetail(source);
        }

        @Override
        public TrainPlanDetail[] newArray(int size) {
            return new TrainPlanDetail[size];
        }
    };
}
