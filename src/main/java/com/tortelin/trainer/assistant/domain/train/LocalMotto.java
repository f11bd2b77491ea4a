/*
 * Maps one row of the ORMLite table tb_motto, pairing a trainer id with a motto string; an
 * instance is built with the two-argument constructor before insert, or empty through the
 * no-argument constructor when ORMLite reads rows.
 */
package com.tortelin.trainer.assistant.domain.train;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_motto")
public class LocalMotto {

    public LocalMotto(long trainerId, String motto) {
        this.trainerId = trainerId;
        this.motto = motto;
    }

    /**
     * Stays 0 until the database assigns a generated value on insert.
     */
    @DatabaseField(generatedId = true)
    private long id;
    @DatabaseField(columnName = "trainerId")
    long trainerId;
    @DatabaseField(columnName = "motto")
    String motto;

    public long getId() {
        return id;
    }

    public String getMotto() {
        return motto;
    }

    public long getTrainerId() {
        return trainerId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public void setTrainerId(long trainerId) {
        this.trainerId = trainerId;
    }

    public LocalMotto() {
    }
}
