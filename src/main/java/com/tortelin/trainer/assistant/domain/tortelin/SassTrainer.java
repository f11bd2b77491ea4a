/*
 * Plain data holder for a trainer's id, name, phone, photo, sex code and new flag, plus a
 * selection flag for UI lists. Only the sex getter adds logic.
 */
package com.tortelin.trainer.assistant.domain.tortelin;

import com.tortelin.trainer.assistant.enums.SexType;

public class SassTrainer {

    private Long id;
    private String name;
    private String phone;
    private String photo;
    private Integer sex;
    private Boolean isNew;

    /**
     * Primitive and package-private, so it starts false and classes in this package can read it
     * directly.
     */
    boolean isSelected;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getNew() {
        return isNew;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Substitutes SexType.Male.value() when no sex was set, so this getter never returns null,
     * while getNew can.
     */
    public Integer getSex() {
        return sex == null ? SexType.Male.value() : sex;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew(Boolean aNew) {
        isNew = aNew;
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
