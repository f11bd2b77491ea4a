/*
 * Lightweight trainee record that holds basic fields plus two UI flags, with getters that replace
 * missing values with defaults. The name and phone getters never return null and the sex getter
 * returns 0 when unset.
 */
package com.tortelin.trainer.assistant.domain.trainee;

import android.text.TextUtils;

public class SaasTraineeLight {
    private String birthday;
    private Long id;
    private String name;
    private String phone;
    private String photo;
    private Integer sex;

    /**
     * Both flags start false and are changed only through their setters.
     */
    private boolean imported = false;
    private boolean isSelected = false;

    public String getBirthday() {
        return birthday;
    }

    public Long getId() {
        return id;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so callers always receive a non-null string here
     * and in getPhone.
     */
    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getPhone() {
        return TextUtils.isEmpty(phone) ? "" : phone;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * A null sex is reported as 0; the field itself keeps null.
     */
    public Integer getSex() {
        return sex == null ? 0 : sex;
    }

    public boolean isImported() {
        return imported;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImported(boolean imported) {
        this.imported = imported;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }
}
