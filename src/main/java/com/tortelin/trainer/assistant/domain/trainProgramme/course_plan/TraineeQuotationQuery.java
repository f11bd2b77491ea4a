/*
 * Carries optional filter values for looking up trainee quotes: trainee, quote, trainer, sale
 * date, course and a bind flag. It has no logic and is not Parcelable. Every field is boxed, so a
 * filter that was never set stays null rather than taking a default such as 0 or false.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme.course_plan;

public class TraineeQuotationQuery {
    private Long traineeId;
    private Long quotationId;
    private Long trainerId;
    private String salesDate;
    private Long courseId;
    private Boolean isBind;

    /**
     * Returns null when the bind filter was never set; the property is exposed as getBind and
     * setBind over the isBind field.
     */
    public Boolean getBind() {
        return isBind;
    }

    public Long getCourseId() {
        return courseId;
    }

    public Long getQuotationId() {
        return quotationId;
    }

    public String getSalesDate() {
        return salesDate;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public void setBind(Boolean bind) {
        isBind = bind;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setQuotationId(Long quotationId) {
        this.quotationId = quotationId;
    }

    public void setSalesDate(String salesDate) {
        this.salesDate = salesDate;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }
}
