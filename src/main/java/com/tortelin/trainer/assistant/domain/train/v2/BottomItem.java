/*
 * Describes one selectable bottom entry with a name, an optional description, icon resource ids
 * and two flags. Six constructors each fill a different subset of fields and leave the rest at
 * Java defaults.
 */
package com.tortelin.trainer.assistant.domain.train.v2;

public class BottomItem {
    int resId;
    int selectResId;
    String name;
    String desc;
    boolean isSelect;//是否选中
    boolean isLongPress;//是否需要长按

    /**
     * Returns "" when no description was supplied, which covers the constructors that never set
     * desc.
     */
    public String getDesc() {
        return desc == null ? "" : desc;
    }

    /**
     * No default is applied here, unlike getDesc.
     */
    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getSelectResId() {
        return selectResId;
    }

    public boolean isLongPress() {
        return isLongPress;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLongPress(boolean longPress) {
        isLongPress = longPress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelectResId(int selectResId) {
        this.selectResId = selectResId;
    }

    /**
     * Leaves both resource ids at 0 and both flags false.
     */
    public BottomItem(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    /**
     * selectResId stays 0, so callers reading it get 0 when no selected icon was given.
     */
    public BottomItem(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    public BottomItem(int resId, int selectResId, String name) {
        this.resId = resId;
        this.selectResId = selectResId;
        this.name = name;
    }

    public BottomItem(int resId, String name, boolean isLongPress) {
        this.resId = resId;
        this.name = name;
        this.isLongPress = isLongPress;
    }

    /**
     * This and the (name, desc) constructor set no icon: resId is 0 for both.
     */
    public BottomItem(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }

    /**
     * Sets the icon, name and description but leaves selectResId at 0 and both flags false.
     */
    public BottomItem(int resId, String name, String desc) {
        this.resId = resId;
        this.name = name;
        this.desc = desc;
    }

}
