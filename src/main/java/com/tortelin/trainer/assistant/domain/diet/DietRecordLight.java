/*
 * Holds one diet feed entry for display: the poster's account details, text content, image list,
 * record time, comment count and comments, and a flag for whether the entry belongs to the viewer.
 * Values are filled through setters and read through getters. Two getters substitute defaults:
 * photos becomes an empty array on first read when unset, and a null type reads as the diet
 * business type.
 */
package com.tortelin.trainer.assistant.domain.diet;

import com.tortelin.trainer.assistant.enums.RecordingBizType;

import java.util.List;

public class DietRecordLight {
    private Long id;
    private Long accountId;//账号id
    private Integer type; //动态类型
    private String photo; //账号头像
    private String category;//动态类别
    private String[] photos;//图片集
    private String name; //账号昵称
    private String phone;//账号手机号
    private Integer sex;//性别
    private String content;//内容
    private Long recordTime; //时间
    /**
     * A primitive int, so it reads 0 until set; nothing here keeps it in step with the size of
     * coments, so both must be set separately.
     */
    private int totalComment;
    private List<DietComentLight> coments;
    /**
     * Only setMine changes this flag, so an entry counts as not the viewer's unless a caller marks
     * it.
     */
    private boolean isMine = false;//默认false
    private String stateValue;//状态

    public Long getAccountId() {
        return this.accountId;
    }

    public String getCategory() {
        return this.category;
    }

    public List<DietComentLight> getComents() {
        return this.coments;
    }

    public String getContent() {
        return this.content;
    }

    public Long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPhoto() {
        return this.photo;
    }

    /**
     * Lazily replaces a null array with an empty one and stores it, so callers can loop without a
     * null check; that same empty array is returned until setPhotos replaces it.
     */
    public String[] getPhotos() {
        if (this.photos == null) {
            this.photos = new String[0];
        }

        return this.photos;
    }

    public Long getRecordTime() {
        return this.recordTime;
    }

    public Integer getSex() {
        return this.sex;
    }

    public String getStateValue() {
        return this.stateValue;
    }

    public int getTotalComment() {
        return this.totalComment;
    }

    public Integer getType() {
        // A null type falls back to RecordingBizType.Diet.value() passed through Integer.valueOf,
        // so this getter never returns null. The field itself stays null, so setType(null)
        // restores the default.
        return this.type == null?Integer.valueOf(RecordingBizType.Diet.value()):this.type;
    }

    public boolean isMine() {
        return this.isMine;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setComents(List<DietComentLight> coments) {
        this.coments = coments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMine(boolean isMine) {
        this.isMine = isMine;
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

    public void setPhotos(String[] photos) {
        this.photos = photos;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setStateValue(String stateValue) {
        this.stateValue = stateValue;
    }

    public void setTotalComment(int totalComment) {
        this.totalComment = totalComment;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
