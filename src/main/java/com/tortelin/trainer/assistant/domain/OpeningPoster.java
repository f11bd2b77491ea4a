/*
 * Holds the data for one opening poster: image variants, a link, a title, a show type, an id and
 * an effective time kept both as a number and as a string. Only the numeric effective time has a
 * fallback; every other getter returns whatever was set, null included.
 */
package com.tortelin.trainer.assistant.domain;

public class OpeningPoster {
    private String bgImage;
    /**
     * The numeric and string forms of the effective time are set through separate setters, and
     * nothing here keeps them in step.
     */
    private Long effectiveTime;
    private String effectiveTimeStr;
    private Long id;
    private String image;
    private String linkUrl;
    private String padImage;
    private Integer showType;
    private String title;

    public String getBgImage() {
        return this.bgImage;
    }

    /**
     * Returns 0 instead of null when no time is set, so callers can unbox or compare it directly;
     * an unset time is then smaller than any positive value.
     */
    public Long getEffectiveTime() {
        return this.effectiveTime == null ? Long.valueOf(0) : this.effectiveTime;
    }

    public String getEffectiveTimeStr() {
        return this.effectiveTimeStr;
    }

    public Long getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getPadImage() {
        return this.padImage;
    }

    public Integer getShowType() {
        return this.showType;
    }

    public String getTitle() {
        return this.title;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public void setEffectiveTime(Long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setEffectiveTimeStr(String effectiveTimeStr) {
        this.effectiveTimeStr = effectiveTimeStr;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPadImage(String padImage) {
        this.padImage = padImage;
    }

    public void setShowType(Integer showType) {
        this.showType = showType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
