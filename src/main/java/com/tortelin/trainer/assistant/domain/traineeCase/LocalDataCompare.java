/*
 * Persists a compare record in the ORMLite table tb_data_compare, pairing a sample id with a
 * content string under a database-generated key.
 */
package com.tortelin.trainer.assistant.domain.traineeCase;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_data_compare")
public class LocalDataCompare {
    @DatabaseField(columnName = "simpleId")
    long simpleId;
    @DatabaseField(columnName = "content")
    String content;
    /**
     * Assigned by the database on insert, so an instance built with the two-argument constructor
     * has id 0 until it is saved.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private long id;

    public LocalDataCompare(long simpleId, String content) {
        this.simpleId = simpleId;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public long getSimpleId() {
        return simpleId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSimpleId(long simpleId) {
        this.simpleId = simpleId;
    }

    /**
     * Required by ORMLite to instantiate rows it loads.
     */
    public LocalDataCompare() {
    }
}
