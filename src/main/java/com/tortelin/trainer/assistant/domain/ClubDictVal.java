/*
 * Represents one club dictionary entry with its name, type, icons and a list of string sub-values.
 * Both list getters create their lists lazily. getMuscle builds ActionPositionMuscle objects from
 * the sub-values whenever it finds its own list empty, so the muscle list is derived from subVals
 * unless a non-empty list was set directly.
 */
package com.tortelin.trainer.assistant.domain;

import com.tortelin.trainer.assistant.domain.action.ActionPositionMuscle;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用字典表
 */
public class ClubDictVal {

    //id
    private Long id;


    private Long clubId; // 俱乐部id

    private Long updateId;//大表中原数据的id

    private String eventName;//名称
    /**
     * Public, as is isSystem, so both can be read or written directly as well as through their
     * accessors.
     */
    public Integer type;//字典类型

    /**
     * Starts as false, but setSystem accepts null, so getSystem can still return null.
     */
    public Boolean isSystem = false; //是否为系统预设的

    private String iconUrl; //图标

    private String iconUrl2; //图片地址

    private List<ActionPositionMuscle> muscle;


    private List<String> subVals;

    /**
     * Package-private selection state with no initializer, so it starts as false.
     */
    boolean isSelect;

    public List<String> getSubVals() {
        // Creates and stores the list on first access, so later calls return the same object and
        // elements a caller adds are kept here.
        if (subVals == null) {
            subVals = new ArrayList<>();
        }

        return subVals;
    }

    public Long getClubId() {
        return clubId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconUrl2() {
        return iconUrl2;
    }

    public Long getId() {
        return id;
    }

    public List<ActionPositionMuscle> getMuscle() {

        if (muscle == null) {

            muscle = new ArrayList<>();

        }
        // This runs whenever the list is empty, not only once, so an empty subVals keeps the
        // rebuild check running on every call. For example, subVals ["a","b"] and no muscle list
        // gives two entries built from "a" then "b". Once the list is non-empty, later changes to
        // subVals are not reflected.
        if (muscle.size() == 0) {

            for (String subVal : getSubVals()) {

                muscle.add(new ActionPositionMuscle(subVal));
            }
        }


        return muscle;
    }

    public Boolean getSystem() {
        return isSystem;
    }

    public Integer getType() {
        return type;
    }

    public Long getUpdateId() {
        return updateId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIconUrl2(String iconUrl2) {
        this.iconUrl2 = iconUrl2;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMuscle(List<ActionPositionMuscle> muscle) {
        // A non-empty list set here takes precedence over subVals; setting null or an empty list
        // makes the next getMuscle rebuild from subVals.
        this.muscle = muscle;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSubVals(List<String> subVals) {
        this.subVals = subVals;
    }

    public void setSystem(Boolean system) {
        isSystem = system;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateId(Long updateId) {
        this.updateId = updateId;
    }
}
