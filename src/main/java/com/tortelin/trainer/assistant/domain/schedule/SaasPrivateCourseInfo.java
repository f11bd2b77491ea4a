/*
 * Holds one private course's sale record as a plain mutable bean: availability and purchase
 * counts, online-purchase and trainer-gift flags, numeric card, sale and teaching type codes,
 * course id and name, description, duration and pictures. Every field is a boxed or String type,
 * so each may be null, and each getter returns its field as stored with no default or conversion.
 */
package com.tortelin.trainer.assistant.domain.schedule;

public class SaasPrivateCourseInfo {

    private Integer availableCount;
    private Integer buyCount;
    private Boolean buyOnline;
    private Integer cardType;
    private Long courseId;
    private String courseName;
    private Integer courseSaleType;
    private String desc;
    /**
     * Boxed Integer with no unit fixed by this class; it stays null until set.
     */
    private Integer duration;
    private Long id;
    /**
     * Its accessors are getFreelyGivenByTrainer and setFreelyGivenByTrainer, without the is
     * prefix, so code that derives property names from accessors sees freelyGivenByTrainer.
     */
    private Boolean isFreelyGivenByTrainer;
    /**
     * All pictures are held in one String; nothing here splits or checks it.
     */
    private String pictures;
    private Integer privateCourseTeachType;

    public Integer getAvailableCount() {
        return availableCount;
    }

    public Integer getBuyCount() {
        return buyCount;
    }

    public Boolean getBuyOnline() {
        return buyOnline;
    }

    public Integer getCardType() {
        return cardType;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public Integer getCourseSaleType() {
        return courseSaleType;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getDuration() {
        return duration;
    }

    public Boolean getFreelyGivenByTrainer() {
        return isFreelyGivenByTrainer;
    }

    public Long getId() {
        return id;
    }

    public String getPictures() {
        return pictures;
    }

    public Integer getPrivateCourseTeachType() {
        return privateCourseTeachType;
    }

    public void setAvailableCount(Integer availableCount) {
        this.availableCount = availableCount;
    }

    public void setBuyCount(Integer buyCount) {
        this.buyCount = buyCount;
    }

    public void setBuyOnline(Boolean buyOnline) {
        this.buyOnline = buyOnline;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseSaleType(Integer courseSaleType) {
        this.courseSaleType = courseSaleType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    /**
     * Assigns without this. because the parameter name differs from the field name.
     */
    public void setFreelyGivenByTrainer(Boolean freelyGivenByTrainer) {
        isFreelyGivenByTrainer = freelyGivenByTrainer;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setPrivateCourseTeachType(Integer privateCourseTeachType) {
        this.privateCourseTeachType = privateCourseTeachType;
    }
}
