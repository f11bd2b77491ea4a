/*
 * Represents a text tag stored per trainer in the ORMLite table tb_local_tag, which also serves as
 * a list item whose layout type comes from a separate field.
 */
package com.tortelin.trainer.assistant.domain;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 本地标签
 */
@DatabaseTable(tableName = "tb_local_tag")
public class LocalTag implements MultiItemEntity {
    @DatabaseField(generatedId = true)
    private long id;
    @DatabaseField(columnName = "trainerId")
    long trainerId;
    @DatabaseField(columnName = "tag")
    String tag;
    @DatabaseField(columnName = "tagType")
    int tagType;

    /**
     * type has no DatabaseField, so it is not saved, and tags loaded from the database report item
     * type 0 until setType is called.
     */
    int type = 0;

    public LocalTag() {
    }

    public long getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getTag() {
        // A null or empty tag is returned as "", so callers never get null.
        return TextUtils.isEmpty(tag) ? "" : tag;
    }

    public int getTagType() {
        return tagType;
    }

    public long getTrainerId() {
        return trainerId;
    }

    public int getType() {
        return type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public void setTrainerId(long trainerId) {
        this.trainerId = trainerId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * This form sets only the list item type, leaving trainerId, tag and tagType unset.
     */
    public LocalTag(int type) {
        this.type = type;
    }

    public LocalTag(long trainerId, String tag, int tagType) {
        this.trainerId = trainerId;
        this.tag = tag;
        this.tagType = tagType;
    }

    public LocalTag(String tag) {
        this.tag = tag;
    }

}
