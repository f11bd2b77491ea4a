/*
 * Holds a flat summary row of a trainee's quote (quote id, salesman name, sale date, one course
 * with its count and prices, trainee details and the linked train plan) together with a selection
 * flag. writeToParcel writes fourteen fields in a fixed order, and the Parcel constructor reads
 * them back in that order. The isSelect flag lives only in memory and is neither written nor read,
 * so a copy rebuilt from a parcel always starts unselected. Getters return the stored values
 * without defaults, so any boxed field may be null.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme.course_plan;

import android.os.Parcel;
import android.os.Parcelable;

public class TraineeQuotationLight implements Parcelable {
    private Long quotationId;
    /**
     * The salesman here is a single string, unlike the list of TrainProgrammeSalesman objects on
     * the full quote.
     */
    private String salesman;
    private String salesDate;
    private Long courseId;
    private String courseName;
    private Integer courseCount;
    private Double coursePrice;
    private Double totalPrice;
    private String traineeName;
    private String traineePhoto;
    private String traineePhone;
    private Integer traineeSex;
    private Long trainPlanId;
    private String trainPlanName;
    /**
     * A primitive boolean, so it defaults to false and never holds null.
     */
    private boolean isSelect;

    /**
     * Reads fourteen values. Any change to the order in writeToParcel must be made here too, or
     * later fields receive the wrong values.
     */
    protected TraineeQuotationLight(Parcel in) {
        quotationId = (Long) in.readValue(Long.class.getClassLoader());
        salesman = in.readString();
        salesDate = in.readString();
        courseId = (Long) in.readValue(Long.class.getClassLoader());
        courseName = in.readString();
        courseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        coursePrice = (Double) in.readValue(Double.class.getClassLoader());
        totalPrice = (Double) in.readValue(Double.class.getClassLoader());
        traineeName = in.readString();
        traineePhoto = in.readString();
        traineePhone = in.readString();
        traineeSex = (Integer) in.readValue(Integer.class.getClassLoader());
        trainPlanId = (Long) in.readValue(Long.class.getClassLoader());
        trainPlanName = in.readString();
    }

    /**
     * Lets Android rebuild single items and typed arrays; newArray returns an array of nulls.
     */
    public static final Creator<TraineeQuotationLight> CREATOR = new Creator<TraineeQuotationLight>() {
        @Override
        public TraineeQuotationLight createFromParcel(Parcel in) {
            return new TraineeQuotationLight(in);
        }

        @Override
        public TraineeQuotationLight[] newArray(int size) {
            return new TraineeQuotationLight[size];
        }
    };

    /**
     * Returns the boxed value as is; unboxing a null count into an int throws
     * NullPointerException.
     */
    public Integer getCourseCount() {
        return courseCount;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public Double getCoursePrice() {
        return coursePrice;
    }

    public Long getQuotationId() {
        return quotationId;
    }

    public String getSalesDate() {
        return salesDate;
    }

    public String getSalesman() {
        return salesman;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public Long getTrainPlanId() {
        return trainPlanId;
    }

    public String getTrainPlanName() {
        return trainPlanName;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public String getTraineePhone() {
        return traineePhone;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public Integer getTraineeSex() {
        return traineeSex;
    }

    /**
     * The selection state is not parcelled, so it reads false after a parcel round trip.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Fields start null and isSelect starts false.
     */
    public TraineeQuotationLight() {
    }

    public void setCourseCount(Integer courseCount) {
        this.courseCount = courseCount;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCoursePrice(Double coursePrice) {
        this.coursePrice = coursePrice;
    }

    public void setQuotationId(Long quotationId) {
        this.quotationId = quotationId;
    }

    public void setSalesDate(String salesDate) {
        this.salesDate = salesDate;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTrainPlanId(Long trainPlanId) {
        this.trainPlanId = trainPlanId;
    }

    public void setTrainPlanName(String trainPlanName) {
        this.trainPlanName = trainPlanName;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTraineePhone(String traineePhone) {
        this.traineePhone = traineePhone;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    public void setTraineeSex(Integer traineeSex) {
        this.traineeSex = traineeSex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in this order: quote id and sale info, course, prices, trainee, then plan.
        dest.writeValue(quotationId);
        dest.writeString(salesman);
        dest.writeString(salesDate);
        dest.writeValue(courseId);
        dest.writeString(courseName);
        dest.writeValue(courseCount);
        dest.writeValue(coursePrice);
        dest.writeValue(totalPrice);
        dest.writeString(traineeName);
        dest.writeString(traineePhoto);
        dest.writeString(traineePhone);
        dest.writeValue(traineeSex);
        dest.writeValue(trainPlanId);
        dest.writeString(trainPlanName);
    }
}
