/*
 * Describes one tile for a multi-type list built on the BaseRecyclerViewAdapterHelper library,
 * holding int values for title, description, background colour and image resource plus a type that
 * selects the view layout. Several constructors fill different subsets, and any field a
 * constructor does not set keeps its Java default of 0, with isSmaller false.
 */
package com.tortelin.trainer.assistant.domain;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class IndexMenuItem implements MultiItemEntity {
    int title;
    int desc;
    int bgColor;
    int imgResId;
    int type;
    boolean isSmaller = false;

    /**
     * The overloads differ only in how many int arguments come first, so the compiler cannot catch
     * swapped title, colour or image values; check the argument order against each signature.
     */
    public IndexMenuItem(int title, int desc, int bgColor, int imgResId, int type) {
        this.title = title;
        this.desc = desc;
        this.bgColor = bgColor;
        this.imgResId = imgResId;
        this.type = type;
    }

    public IndexMenuItem(int title, int desc, int bgColor, int imgResId, int type, boolean isSmaller) {
        this.title = title;
        this.desc = desc;
        this.bgColor = bgColor;
        this.imgResId = imgResId;
        this.type = type;
        this.isSmaller = isSmaller;
    }

    public IndexMenuItem(int title, int imgResId, int type) {
        this.title = title;
        this.imgResId = imgResId;
        this.type = type;
    }

    public IndexMenuItem(int title, int bgColor, int imgResId, int type) {
        this.title = title;
        this.desc = desc;
        this.bgColor = bgColor;
        this.imgResId = imgResId;
        this.type = type;
    }

    public IndexMenuItem(int title, int bgColor, int imgResId, int type, boolean isSmaller) {
        this.title = title;
        this.desc = desc;
        this.bgColor = bgColor;
        this.imgResId = imgResId;
        this.type = type;
        this.isSmaller = isSmaller;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getDesc() {
        return desc;
    }

    public int getImgResId() {
        return imgResId;
    }

    /**
     * The adapter calls getItemType to pick the layout; it returns the same field as getType, so
     * setType changes both.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isSmaller() {
        return isSmaller;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setDesc(int desc) {
        this.desc = desc;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public void setSmaller(boolean smaller) {
        isSmaller = smaller;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only the image and type are set here; title, desc and bgColor remain 0.
     */
    public IndexMenuItem(int imgResId, int type) {
        this.imgResId = imgResId;
        this.type = type;
    }
}
