/*
 * Maps a menu entry to the ORMLite table tb_custom_menu, with one annotated column per field. The
 * row key is generated by the database. ORMLite builds rows through the empty constructor and the
 * setters, while code that creates a new entry uses the seven-argument constructor. Title, image,
 * index, type, menu type and the trainer and club ids are stored as given.
 */
package com.tortelin.trainer.assistant.domain.trainee;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_custom_menu")
public class CustomMenu {

    @DatabaseField(columnName = "title")
    private String title;

    @DatabaseField(columnName = "img")
    private String img;

    @DatabaseField(columnName = "index")
    private int index;

    @DatabaseField(columnName = "type")
    private int type;

    @DatabaseField(columnName = "testId")
    private long testId;

    @DatabaseField(columnName = "trainerId")
    private long trainerId;

    @DatabaseField(columnName = "clubId")
    private long clubId;

    /**
     * generatedId makes the database assign this key when a row is created, so a new object has id
     * 0 until it is inserted.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private long id;

    @DatabaseField(columnName = "menuType")
    private int menuType;

    /**
     * ORMLite needs a no-argument constructor to instantiate rows it reads back.
     */
    public CustomMenu() {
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

    public int getMenuType() {
        return menuType;
    }

    public long getTestId() {
        return testId;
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

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public void setTestId(long testId) {
        this.testId = testId;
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

    /**
     * Sets every column except id and testId, which keep their default of 0 until a setter runs
     * or, for id, the insert assigns one.
     */
    public CustomMenu(String title, String img, int index, int type, long trainerId, long clubId, int menuType) {
        this.title = title;
        this.img = img;
        this.index = index;
        this.type = type;
        this.trainerId = trainerId;
        this.clubId = clubId;
        this.menuType = menuType;
    }
}
