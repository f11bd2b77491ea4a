package com.tortelin.trainer.assistant.domain.invite;

/**
 * An invited person of the invite record list.
 */
public class InviteeLight {
    private String name;
    private String phone;
    private String photo;
    private String createTime;

    public InviteeLight() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
