/*
 * Mutable bean for one trainee row together with its plan and course: identity and contact fields,
 * plan name, counts, times and trainer names, plus a local isSelect flag. Getters pass values
 * through, except three string getters that substitute placeholders for null so callers can use
 * them without null checks; the stored fields stay null.
 */
package com.tortelin.trainer.assistant.domain.train;

public class ClubTraineePlan {
    private Long courseId;
    private String courseName;
    private String customerLabel;
    private Long id;
    private String label;
    private String name;
    private String namePinyin;
    private String phone;
    private String photo;
    /**
     * Both plan counts are nullable Integer objects with no default, so unboxing either into an
     * int while it is null throws a NullPointerException.
     */
    private Integer planCompleteCount;
    private Integer planCourseCount;
    private String planCreateTime;
    private Long planId;
    private String planName;
    private String planTrainerNames;
    private String planValidTime;
    private Integer saleType;
    private Integer sex;

    /**
     * Package-private primitive flag, false until setSelect is called; its accessor pair is
     * isSelect and setSelect rather than getter-style names.
     */
    boolean isSelect;

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCustomerLabel() {
        return customerLabel;
    }

    /**
     * id and planId are separate Long fields; nothing in this class ties one to the other.
     */
    public Long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getNamePinyin() {
        return namePinyin;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public Integer getPlanCompleteCount() {
        return planCompleteCount;
    }

    public Integer getPlanCourseCount() {
        return planCourseCount;
    }

    public String getPlanCreateTime() {
        // Null becomes "--"; an empty string is returned as is, not replaced.
        return planCreateTime == null ? "--" : planCreateTime;
    }

    public Long getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanTrainerNames() {
        // Null becomes an empty string here rather than "--", unlike the two time getters.
        return planTrainerNames == null ? "" : planTrainerNames;
    }

    public String getPlanValidTime() {
        // Uses the same "--" placeholder as getPlanCreateTime when the value is null.
        return planValidTime == null ? "--" : planValidTime;
    }

    public Integer getSaleType() {
        return saleType;
    }

    public Integer getSex() {
        return sex;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCustomerLabel(String customerLabel) {
        this.customerLabel = customerLabel;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPlanCompleteCount(Integer planCompleteCount) {
        this.planCompleteCount = planCompleteCount;
    }

    public void setPlanCourseCount(Integer planCourseCount) {
        this.planCourseCount = planCourseCount;
    }

    public void setPlanCreateTime(String planCreateTime) {
        this.planCreateTime = planCreateTime;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanTrainerNames(String planTrainerNames) {
        this.planTrainerNames = planTrainerNames;
    }

    public void setPlanValidTime(String planValidTime) {
        this.planValidTime = planValidTime;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    /**
     * Writes the isSelect field; the parameter has a different name, so no this qualifier is
     * needed.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }
}
