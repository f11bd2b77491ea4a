/*
 * Holds one sale quote for a training programme (its course lines, salesmen, trainee, contract
 * data and usage counts) and passes it between Android components as a Parcelable. writeToParcel
 * writes the 21 fields in a fixed order, and both the Parcel constructor and readFromParcel read
 * them back in that same order. Any field that is added, removed or moved must therefore change in
 * all three places together. Many getters turn null into an empty string, zero, false or a new
 * list so callers need not check, while others return the stored value as is.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme.course_plan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TrainProgrammeQuotatio implements Parcelable {
    private Long id;
    /**
     * Nested course lines, parcelled with writeTypedList, so each element must be a
     * TrainProgrammeCourseQuotation whose CREATOR rebuilds it.
     */
    private List<TrainProgrammeCourseQuotation> courseQuotations;
    private Double totalAmount;
    private Integer totalCourseCount;
    private Long trainProgrammeId;
    private String salesDate;
    private Long sourceId;
    private String sourceName;
    /**
     * Salesmen credited on this quote, each parcelled as a TrainProgrammeSalesman element.
     */
    private List<TrainProgrammeSalesman> salesman;
    private Long traineeId;
    private String traineeName;
    private String traineePhone;
    private String contractCode;
    private List<String> contractPhotos;
    private String remark;
    /**
     * Starts false for a new object, but reading a parcel can store null here, which getPay turns
     * back into false.
     */
    private Boolean isPay = false;
    /**
     * Parcelled with writeParcelable and readParcelable, which record the concrete class, so a
     * null qrPay comes back as null.
     */
    private LcQrPay qrPay;
    private Double remainingCount;
    private Double useCount;
    private Double refundCount;
    private String trainingContractNo;

    /**
     * Rebuilds a quote from a parcel. Every read must match writeToParcel step for step, because a
     * Parcel carries no field names and one mismatch shifts every later value into the wrong
     * field.
     */
    protected TrainProgrammeQuotatio(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        // A null list written by writeTypedList comes back here as null, not as an empty list.
        courseQuotations = in.createTypedArrayList(TrainProgrammeCourseQuotation.CREATOR);
        totalAmount = (Double) in.readValue(Double.class.getClassLoader());
        totalCourseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        trainProgrammeId = (Long) in.readValue(Long.class.getClassLoader());
        salesDate = in.readString();
        sourceId = (Long) in.readValue(Long.class.getClassLoader());
        sourceName = in.readString();
        salesman = in.createTypedArrayList(TrainProgrammeSalesman.CREATOR);
        traineeId = (Long) in.readValue(Long.class.getClassLoader());
        traineeName = in.readString();
        traineePhone = in.readString();
        contractCode = in.readString();
        contractPhotos = in.createStringArrayList();
        remark = in.readString();
        // readValue returns the boxed object or null, so the cast keeps a missing flag as null
        // instead of throwing.
        isPay = (Boolean) in.readValue(Boolean.class.getClassLoader());
        qrPay = in.readParcelable(LcQrPay.class.getClassLoader());
        remainingCount = (Double) in.readValue(Double.class.getClassLoader());
        useCount = (Double) in.readValue(Double.class.getClassLoader());
        refundCount = (Double) in.readValue(Double.class.getClassLoader());
        trainingContractNo = in.readString();
    }

    /**
     * Used by Android to rebuild quotes and typed arrays of quotes; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<TrainProgrammeQuotatio> CREATOR = new Creator<TrainProgrammeQuotatio>() {
        @Override
        public TrainProgrammeQuotatio createFromParcel(Parcel in) {
            return new TrainProgrammeQuotatio(in);
        }

        @Override
        public TrainProgrammeQuotatio[] newArray(int size) {
            return new TrainProgrammeQuotatio[size];
        }
    };

    public String getContractCode() {
        return contractCode == null ? "" : contractCode;
    }

    public List<String> getContractPhotos() {
        return contractPhotos;
    }

    public List<TrainProgrammeCourseQuotation> getCourseQuotations() {
        // Creates and stores an empty list on the first call when none is set, so items a caller
        // adds through the returned list stay on this quote and get parcelled.
        if (courseQuotations == null)
            courseQuotations = new ArrayList<>();
        return courseQuotations;
    }

    public Long getId() {
        return id;
    }

    public Boolean getPay() {
        // Null and false both give false, so callers can use the result in a condition without an
        // unboxing exception.
        return isPay == null ? false : isPay;
    }

    public LcQrPay getQrPay() {
        return qrPay;
    }

    public Double getRefundCount() {
        // The ternary unboxes to double, so a null count reads as 0.0, and a set count such as 3.5
        // returns a new Double of 3.5.
        return refundCount == null ? 0 : refundCount;
    }

    public Double getRemainingCount() {
        return remainingCount == null ? 0 : remainingCount;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getSalesDate() {
        return salesDate == null ? "" : salesDate;
    }

    /**
     * Uses the same lazy empty list as getCourseQuotations, so the result is never null.
     */
    public List<TrainProgrammeSalesman> getSalesman() {
        if (salesman == null) {
            salesman = new ArrayList<>();
        }
        return salesman;
    }

    public Long getSourceId() {
        // A null source id reads as 0L, so an unset source and an id of 0 look the same to
        // callers.
        return sourceId == null ? 0 : sourceId;
    }

    public String getSourceName() {
        return sourceName == null ? "" : sourceName;
    }

    /**
     * Returns the stored value with no default, so it may be null and must be checked before
     * auto-unboxing; the same holds for getTotalCourseCount, the id getters, getTraineeName,
     * getTrainingContractNo, getContractPhotos and getQrPay.
     */
    public Double getTotalAmount() {
        return totalAmount;
    }

    public Integer getTotalCourseCount() {
        return totalCourseCount;
    }

    public Long getTrainProgrammeId() {
        return trainProgrammeId;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public String getTraineePhone() {
        return traineePhone == null ? "" : traineePhone;
    }

    public String getTrainingContractNo() {
        return trainingContractNo;
    }

    public Double getUseCount() {
        return useCount == null ? 0 : useCount;
    }

    // Refills this instance in the same order as writeToParcel
    public void readFromParcel(Parcel in) {
        // Overwrites every field of an existing object, lists included, instead of merging into
        // them.
        id = (Long) in.readValue(Long.class.getClassLoader());
        courseQuotations = in.createTypedArrayList(TrainProgrammeCourseQuotation.CREATOR);
        totalAmount = (Double) in.readValue(Double.class.getClassLoader());
        totalCourseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        trainProgrammeId = (Long) in.readValue(Long.class.getClassLoader());
        salesDate = in.readString();
        sourceId = (Long) in.readValue(Long.class.getClassLoader());
        sourceName = in.readString();
        salesman = in.createTypedArrayList(TrainProgrammeSalesman.CREATOR);
        traineeId = (Long) in.readValue(Long.class.getClassLoader());
        traineeName = in.readString();
        traineePhone = in.readString();
        contractCode = in.readString();
        contractPhotos = in.createStringArrayList();
        remark = in.readString();
        isPay = (Boolean) in.readValue(Boolean.class.getClassLoader());
        qrPay = in.readParcelable(LcQrPay.class.getClassLoader());
        remainingCount = (Double) in.readValue(Double.class.getClassLoader());
        useCount = (Double) in.readValue(Double.class.getClassLoader());
        refundCount = (Double) in.readValue(Double.class.getClassLoader());
        trainingContractNo = in.readString();
    }

    /**
     * Empty instance for building a quote in code; every field except isPay starts null.
     */
    public TrainProgrammeQuotatio() {
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public void setContractPhotos(List<String> contractPhotos) {
        this.contractPhotos = contractPhotos;
    }

    public void setCourseQuotations(List<TrainProgrammeCourseQuotation> courseQuotations) {
        this.courseQuotations = courseQuotations;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPay(Boolean pay) {
        isPay = pay;
    }

    public void setQrPay(LcQrPay qrPay) {
        this.qrPay = qrPay;
    }

    public void setRefundCount(Double refundCount) {
        this.refundCount = refundCount;
    }

    public void setRemainingCount(Double remainingCount) {
        this.remainingCount = remainingCount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSalesDate(String salesDate) {
        this.salesDate = salesDate;
    }

    public void setSalesman(List<TrainProgrammeSalesman> salesman) {
        this.salesman = salesman;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCourseCount(Integer totalCourseCount) {
        this.totalCourseCount = totalCourseCount;
    }

    public void setTrainProgrammeId(Long trainProgrammeId) {
        this.trainProgrammeId = trainProgrammeId;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTraineePhone(String traineePhone) {
        this.traineePhone = traineePhone;
    }

    public void setTrainingContractNo(String trainingContractNo) {
        this.trainingContractNo = trainingContractNo;
    }

    public void setUseCount(Double useCount) {
        this.useCount = useCount;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the format: id, course lines, totals, programme, sale date
        // and source, salesmen, trainee, contract, remark, payment flag and QR payment, the three
        // counts, then the contract number.
        dest.writeValue(id);
        dest.writeTypedList(courseQuotations);
        dest.writeValue(totalAmount);
        dest.writeValue(totalCourseCount);
        dest.writeValue(trainProgrammeId);
        dest.writeString(salesDate);
        dest.writeValue(sourceId);
        dest.writeString(sourceName);
        dest.writeTypedList(salesman);
        dest.writeValue(traineeId);
        dest.writeString(traineeName);
        dest.writeString(traineePhone);
        dest.writeString(contractCode);
        dest.writeStringList(contractPhotos);
        dest.writeString(remark);
        dest.writeValue(isPay);
        // flags are passed on so the nested payment object can act on them, for example
        // PARCELABLE_WRITE_RETURN_VALUE.
        dest.writeParcelable(qrPay, flags);
        dest.writeValue(remainingCount);
        dest.writeValue(useCount);
        dest.writeValue(refundCount);
        dest.writeString(trainingContractNo);
    }
}
