/*
 * Maps one menu entry to the ORMLite table tb_index_menu, storing a title, an image string, a
 * position index, a type code and the trainer and club ids it is tied to.
 */
package com.tortelin.trainer.assistant.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_index_menu")
public class IndexMenu {
    /**
     * The id is generated by the database on insert, so a new object holds 0 until it is created
     * through a DAO.
     */
    @DatabaseField(generatedId = true)
    private long id;
    @DatabaseField(columnName = "title")
    private String title;
    @DatabaseField(columnName = "img")
    private String img;
    @DatabaseField(columnName = "index")
    private int index;
    @DatabaseField(columnName = "type")
    private int type;
    @DatabaseField(columnName = "trainerId")
    private long trainerId;
    @DatabaseField(columnName = "clubId")
    private long clubId;

    /**
     * ORMLite needs this no-argument constructor to build objects when reading rows.
     */
    public IndexMenu() {
    }

    public IndexMenu(String title, String img, int index, int type, long trainerId, long clubId) {
        this.title = title;
        this.img = img;
        this.index = index;
        this.type = type;
        this.trainerId = trainerId;
        this.clubId = clubId;
    }

    /**
     * This shorter form leaves index, type, trainerId and clubId at 0, and they are stored as 0 if
     * the object is saved without calling their setters.
     */
    public IndexMenu(String title, String img) {
        this.title = title;
        this.img = img;
    }

    public long getClubId() {
        return clubId;
    }

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public long getTrainerId() {
        return trainerId;
    }

    public int getType() {
        return type;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrainerId(long trainerId) {
        this.trainerId = trainerId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
