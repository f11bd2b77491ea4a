/*
 * Plain data holder for a course record. It carries identity, display text, two prices, three type
 * codes, a resource string, duration, an attendance limit, a linked course id, a main-store flag
 * and a UI selection flag. It has no logic beyond getters and setters, does no validation, and is
 * not Parcelable.
 */
package com.tortelin.trainer.assistant.domain.tortelin;

public class SassCourse {

    Long id;
    String name;
    String description;
    String photo;
    /**
     * courseType, saleType and relationType are raw Integer codes that this class does not define,
     * and any of them may be null.
     */
    Integer courseType;
    /**
     * minPrice and price are independent Doubles; nothing here requires minPrice to stay at or
     * below price.
     */
    Double minPrice;
    Double price;
    Integer saleType;
    Integer relationType;
    String resources;
    Integer duration;
    Integer numberLimit;
    /**
     * saasCourseId is a separate identifier from id, and it is stored without any check against
     * it.
     */
    Long saasCourseId;
    /**
     * A boxed Boolean, so it is null until set. Unboxing getMainStore() directly in a condition
     * throws NullPointerException in that case.
     */
    Boolean isMainStore;
    /**
     * Primitive, so it starts false and is never null; setSelected toggles it as view state.
     */
    boolean isSelected;

    public Integer getCourseType() {
        return courseType;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDuration() {
        return duration;
    }

    public Long getId() {
        return id;
    }

    /**
     * The accessor names drop the "is" prefix, so isMainStore is read and written through
     * getMainStore and setMainStore.
     */
    public Boolean getMainStore() {
        return isMainStore;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public String getName() {
        return name;
    }

    public Integer getNumberLimit() {
        return numberLimit;
    }

    public String getPhoto() {
        return photo;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getRelationType() {
        return relationType;
    }

    public String getResources() {
        return resources;
    }

    public Long getSaasCourseId() {
        return saasCourseId;
    }

    public Integer getSaleType() {
        return saleType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMainStore(Boolean mainSaas) {
        isMainStore = mainSaas;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberLimit(Integer numberLimit) {
        this.numberLimit = numberLimit;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setRelationType(Integer relationType) {
        this.relationType = relationType;
    }

    public void setResources(String resources) {
        this.resources = resources;
    }

    public void setSaasCourseId(Long saasCourseId) {
        this.saasCourseId = saasCourseId;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
