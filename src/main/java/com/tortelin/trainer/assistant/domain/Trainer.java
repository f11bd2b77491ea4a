/*
 * Holds a trainer's profile as plain mutable fields with getters and setters, where several
 * getters stand in for missing values instead of returning null. getOnlineSale reports false when
 * the flag is unset. getSex falls back to the value of SexType.Male. getSuperRegions creates and
 * keeps an empty list, so callers can iterate over it or add to it without a null check.
 */
package com.tortelin.trainer.assistant.domain;

import com.tortelin.trainer.assistant.enums.SexType;

import java.util.ArrayList;
import java.util.List;

public class Trainer {
    private boolean hasSetting;
    private Long id;
    private String name;
    private Boolean onlineSale;
    private String phone;
    private String photo;
    private Integer sex;
    List<RegionInfo> superRegions;

    private boolean wxBind;
    private boolean wxMiniAppBind;
    private boolean wxSubscribed;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getOnlineSale() {
        // A null Boolean would throw when unboxed, so null is checked first. A null field and a
        // false field both give false, so this getter cannot tell an unset value from an explicit
        // false.
        return onlineSale != null && onlineSale;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public Integer getSex() {
        // Only a null field falls back to the default. Any stored integer is returned unchanged,
        // whatever its value.
        return sex == null ? SexType.Male.value() : sex;
    }

    public List<RegionInfo> getSuperRegions() {
        // The new list is stored in the field, so items a caller adds to the returned list stay on
        // this trainer.
        if (superRegions == null) superRegions = new ArrayList<>();
        return superRegions;
    }

    public boolean isHasSetting() {
        return hasSetting;
    }

    public boolean isWxBind() {
        return wxBind;
    }

    public boolean isWxMiniAppBind() {
        return wxMiniAppBind;
    }

    public boolean isWxSubscribed() {
        return wxSubscribed;
    }

    public void setHasSetting(boolean hasSetting) {
        this.hasSetting = hasSetting;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineSale(Boolean onlineSale) {
        this.onlineSale = onlineSale;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    /**
     * Null is accepted here; the next getSuperRegions call replaces it with a fresh empty list.
     */
    public void setSuperRegions(List<RegionInfo> superRegions) {
        this.superRegions = superRegions;
    }

    public void setWxBind(boolean wxBind) {
        this.wxBind = wxBind;
    }

    public void setWxMiniAppBind(boolean wxMiniAppBind) {
        this.wxMiniAppBind = wxMiniAppBind;
    }

    public void setWxSubscribed(boolean wxSubscribed) {
        this.wxSubscribed = wxSubscribed;
    }
}
