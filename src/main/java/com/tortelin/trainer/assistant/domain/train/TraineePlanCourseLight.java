/*
 * Carries a trainee's view of one plan course and passes it between Android components as a
 * Parcelable. The fields are name, plan id, mood, level, summary, status, signature image, confirm
 * mode, sign time and comment. writeToParcel writes the eleven fields in a fixed order and the
 * Parcel constructor reads them back in that same order, so the two lists must change together.
 */
package com.tortelin.trainer.assistant.domain.train;

import android.os.Parcel;
import android.os.Parcelable;

public class TraineePlanCourseLight implements Parcelable {
    private Long planCourseId;
    private String planCourseName;
    private Long trainPlanId;
    private Integer traineeMood;
    private Integer level;
    private String summary;
    private Integer status;
    private String traineeSignImg;
    private Integer traineeConfirmMode;
    private Long signTime;
    private String comment;

    public TraineePlanCourseLight() {
    }

    /**
     * Rebuilds the object by reading each field in the order writeToParcel wrote it. Adding,
     * removing or reordering a field on only one side shifts every later read, which corrupts the
     * values or breaks unmarshalling.
     */
    protected TraineePlanCourseLight(Parcel in) {
        planCourseId = (Long) in.readValue(Long.class.getClassLoader());
        planCourseName = in.readString();
        trainPlanId = (Long) in.readValue(Long.class.getClassLoader());
        traineeMood = (Integer) in.readValue(Integer.class.getClassLoader());
        level = (Integer) in.readValue(Integer.class.getClassLoader());
        summary = in.readString();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        traineeSignImg = in.readString();
        traineeConfirmMode = (Integer) in.readValue(Integer.class.getClassLoader());
        signTime = (Long) in.readValue(Long.class.getClassLoader());
        comment = in.readString();
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type and accepts null, so the Long and Integer
        // fields travel as null rather than 0, while the strings use writeString.
        dest.writeValue(planCourseId);
        dest.writeString(planCourseName);
        dest.writeValue(trainPlanId);
        dest.writeValue(traineeMood);
        dest.writeValue(level);
        dest.writeString(summary);
        dest.writeValue(status);
        dest.writeString(traineeSignImg);
        dest.writeValue(traineeConfirmMode);
        dest.writeValue(signTime);
        dest.writeString(comment);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TraineePlanCourseLight> CREATOR = new Parcelable.Creator<TraineePlanCourseLight>() {
        @Override
        public TraineePlanCourseLight createFromParcel(Parcel in) {
            return new TraineePlanCourseLight(in);
        }

        @Override
        public TraineePlanCourseLight[] newArray(int size) {
            return new TraineePlanCourseLight[size];
        }
    };

    public String getComment() {
        return comment;
    }

    public Integer getLevel() {
        return level;
    }

    public Long getPlanCourseId() {
        return planCourseId;
    }

    public String getPlanCourseName() {
        return planCourseName;
    }

    public Long getSignTime() {
        return signTime;
    }

    public Integer getStatus() {
        // Maps a null status to 0, so callers always get a number. The field itself stays null,
        // and a parcel round trip keeps it null.
        return status == null ? 0 : status;
    }

    public String getSummary() {
        return summary;
    }

    public Long getTrainPlanId() {
        return trainPlanId;
    }

    public Integer getTraineeConfirmMode() {
        return traineeConfirmMode;
    }

    public Integer getTraineeMood() {
        return traineeMood;
    }

    public String getTraineeSignImg() {
        return traineeSignImg;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setPlanCourseId(Long planCourseId) {
        this.planCourseId = planCourseId;
    }

    public void setPlanCourseName(String planCourseName) {
        this.planCourseName = planCourseName;
    }

    public void setSignTime(Long signTime) {
        this.signTime = signTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTrainPlanId(Long trainPlanId) {
        this.trainPlanId = trainPlanId;
    }

    public void setTraineeConfirmMode(Integer traineeConfirmMode) {
        this.traineeConfirmMode = traineeConfirmMode;
    }

    public void setTraineeMood(Integer traineeMood) {
        this.traineeMood = traineeMood;
    }

    public void setTraineeSignImg(String traineeSignImg) {
        this.traineeSignImg = traineeSignImg;
    }
}
