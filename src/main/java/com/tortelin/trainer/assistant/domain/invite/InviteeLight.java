/*
 * Holds one invited person's name, phone, photo and creation time, all as strings, read only
 * through getters, so no shown method ever sets them.
 */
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

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCreateTime() {
        return createTime;
    }
}
