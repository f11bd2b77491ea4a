/*
 * Aggregate of one trainer's pay and targets. It holds completed, target and percentage values for
 * sales amount, course amount and course number, commission and other pay items, a total salary, a
 * url string and a list of ClubSalesTarget rows. The constructor zeroes the nine metric fields,
 * while the pay fields, url and list start null. Most getters turn null into zero or an empty
 * string. The Raw and 2-suffixed getters return the stored value, so callers can tell an unset
 * field from a real zero. Nothing here computes percentages, totals or salary from the parts.
 */
package com.tortelin.trainer.assistant.domain.achievement;

import java.util.ArrayList;
import java.util.List;

public class ClubTrainerSalesTarget {

    /**
     * Only the completed, target and percentage values of each metric are seeded. baseSalary, the
     * commissions, the other-item fields, salary, url and the list are left null.
     */
    public ClubTrainerSalesTarget() {
        this.salesAmount = 0d;
        this.salesAmountTarget = 0d;
        this.salesAmountPC = 0d;
        this.courseAmountTarget = 0d;
        this.courseAmount = 0d;
        this.courseAmountPC = 0d;
        this.courseNumberTarget = 0;
        this.courseNumber = 0;
        this.courseNumberPC = 0d;
    }

    //基础工资
    private Double baseSalary;
    //销售额(完成)
    private Double salesAmount;
    //销售额(目标)
    private Double salesAmountTarget;
    //销售额(百分比)
    private Double salesAmountPC;
    //现金售课额(目标)
    private Double courseAmountTarget;
    //现金售课额(完成)
    private Double courseAmount;
    //现金售课额(百分比)
    private Double courseAmountPC;
    //课时数(目标)
    private Integer courseNumberTarget;
    //课时数(完成)
    private Integer courseNumber;
    //课时数(百分比)
    private Double courseNumberPC;
    /**
     * Stored and read like the other pay fields. getTermCourseCommission masks null as 0.0, and
     * getTermCourseCommissionRaw exposes it.
     */
    private Double termCourseCommission;
    //课时提成费
    private Double  courseCommission;
    //销售提成
    private Double  salesCommission;
    //其他项
    private Double  otherItemAmount;
    //其他项说明
    private String  otherItemDesc;
    //总工资
    private Double  salary;
    /**
     * Package-private, so same-package code can read this field directly and see null before the
     * lazy getter has run.
     */
    List<ClubSalesTarget> salesTargetComplete ;

    String url;

    public Double getBaseSalary() {
        // The int literal 0 is widened in the conditional, so an unset base salary comes back as
        // 0.0 rather than null.
        return (baseSalary==null) ? 0 : baseSalary;
    }

    public Double getCourseAmount() {
        return (courseAmount==null) ? 0 : courseAmount;
    }

    public Double getCourseAmountPC() {
        return (courseAmountPC==null) ? 0 : courseAmountPC;
    }

    public Double getCourseAmountTarget() {
        return (courseAmountTarget==null) ? 0 : courseAmountTarget;
    }

    /**
     * Returns the target without the zero fallback. A fresh object yields 0.0 from the
     * constructor, so null appears only after setCourseAmountTarget(null).
     */
    public Double getCourseAmountTarget2() {
        return courseAmountTarget;
    }

    public Double getCourseCommission() {
        return (courseCommission==null) ? 0 : courseCommission;
    }

    public Integer getCourseNumber() {
        return (courseNumber==null) ? 0 : courseNumber;
    }

    public Double getCourseNumberPC() {
        return (courseNumberPC==null) ? 0d : courseNumberPC;
    }

    public Integer getCourseNumberTarget() {
        return (courseNumberTarget==null) ? 0 : courseNumberTarget;
    }

    public Integer getCourseNumberTarget2() {
        return courseNumberTarget;
    }

    public Double getOtherItemAmount() {
        return (otherItemAmount==null) ? 0 : otherItemAmount;
    }

    public String getOtherItemDesc() {
        // An empty string stands in for a missing description, so text display never receives
        // null.
        return (otherItemDesc==null) ? "" : otherItemDesc;
    }

    public Double getSalary() {
        return salary==null ? 0 : salary;
    }

    public Double getSalesAmount() {
        // Unlike its neighbours, this getter has no null guard. It returns 0.0 on a fresh object
        // only because the constructor seeded it, and it returns null after setSalesAmount(null).
        return  salesAmount;
    }

    public Double getSalesAmountPC() {
        return (salesAmountPC==null) ? 0 : salesAmountPC;
    }

    public Double getSalesAmountTarget() {
        return (salesAmountTarget==null) ? 0 : salesAmountTarget;
    }

    public Double getSalesAmountTarget2() {
        return salesAmountTarget;
    }

    public Double getSalesCommission() {
        return (salesCommission==null) ? 0 :salesCommission;
    }

    public List<ClubSalesTarget> getSalesTargetComplete() {
        // Lazily creates and keeps an empty ArrayList. Every later call returns that same list, so
        // additions made through it persist in this object.
        if(salesTargetComplete==null){
            salesTargetComplete=new ArrayList<>();
        }
        return salesTargetComplete;
    }

    public Double getTermCourseCommission() {
        return (termCourseCommission==null) ? 0d : termCourseCommission;
    }

    public Double getBaseSalaryRaw() {
        // Raw getters skip the zero fallback, so a caller can tell a field that was never set
        // (null) from one set to 0.
        return baseSalary;
    }

    public Double getCourseCommissionRaw() {
        return courseCommission;
    }

    public Double getOtherItemAmountRaw() {
        return otherItemAmount;
    }

    public String getOtherItemDescRaw() {
        return otherItemDesc;
    }

    public Double getSalaryRaw() {
        return salary;
    }

    public Double getSalesCommissionRaw() {
        return salesCommission;
    }

    public Double getTermCourseCommissionRaw() {
        return termCourseCommission;
    }

    public String getUrl() {
        return url;
    }

    public void setBaseSalary(Double baseSalary) {
        this.baseSalary = baseSalary;
    }

    public void setCourseAmount(Double courseAmount) {
        this.courseAmount = courseAmount;
    }

    public void setCourseAmountPC(Double courseAmountPC) {
        this.courseAmountPC = courseAmountPC;
    }

    public void setCourseAmountTarget(Double courseAmountTarget) {
        this.courseAmountTarget = courseAmountTarget;
    }

    public void setCourseCommission(Double courseCommission) {
        this.courseCommission = courseCommission;
    }

    public void setCourseNumber(Integer courseNumber) {
        this.courseNumber = courseNumber;
    }

    public void setCourseNumberPC(Double courseNumberPC) {
        this.courseNumberPC = courseNumberPC;
    }

    public void setCourseNumberTarget(Integer courseNumberTarget) {
        this.courseNumberTarget = courseNumberTarget;
    }

    public void setOtherItemAmount(Double otherItemAmount) {
        this.otherItemAmount = otherItemAmount;
    }

    public void setOtherItemDesc(String otherItemDesc) {
        this.otherItemDesc = otherItemDesc;
    }

    public void setSalary(Double salary) {
        this.salary = salary;
    }

    public void setSalesAmount(Double salesAmount) {
        this.salesAmount = salesAmount;
    }

    public void setSalesAmountPC(Double salesAmountPC) {
        this.salesAmountPC = salesAmountPC;
    }

    public void setSalesAmountTarget(Double salesAmountTarget) {
        this.salesAmountTarget = salesAmountTarget;
    }

    public void setSalesCommission(Double salesCommission) {
        this.salesCommission = salesCommission;
    }

    public void setSalesTargetComplete(List<ClubSalesTarget> salesTargetComplete) {
        // A null stored here is replaced by a fresh empty list on the next getSalesTargetComplete
        // call. A non-null list is kept as passed, so later changes made through the caller's
        // reference show up here.
        this.salesTargetComplete = salesTargetComplete;
    }

    public void setTermCourseCommission(Double termCourseCommission) {
        this.termCourseCommission = termCourseCommission;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
