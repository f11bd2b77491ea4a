/*
 * Maps one row of the tb_back_up table through ORMLite: a trainee id, a data string, an integer
 * type, and an id that the database generates.
 */
package com.tortelin.trainer.assistant.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_back_up")
public class BackUpData {
    @DatabaseField(columnName = "traineeId")
    long traineeId;
    @DatabaseField(columnName = "data")
    String data;
    @DatabaseField(columnName = "dataType")
    int dataType;
    /**
     * Because of generatedId, the database assigns this on insert. Objects built with the
     * three-argument constructor keep 0 until then.
     */
    @DatabaseField(generatedId = true)
    private long id;

    public BackUpData(long traineeId, String data, int dataType) {
        this.traineeId = traineeId;
        this.data = data;
        this.dataType = dataType;
    }

    /**
     * ORMLite creates objects through this no-argument constructor and then fills the annotated
     * fields, so it must remain.
     */
    public BackUpData() {
    }

    public String getData() {
        return data;
    }

    public int getDataType() {
        return dataType;
    }

    public long getId() {
        return id;
    }

    public long getTraineeId() {
        return traineeId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTraineeId(long traineeId) {
        this.traineeId = traineeId;
    }
}
