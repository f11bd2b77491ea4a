/*
 * Maps one home menu entry to the ORMLite table "tb_index_menu_2", with one annotated field per
 * column. The id is generated by the database, while the other fields are filled either through
 * setters or through one of three constructors of growing length. Any field a constructor does not
 * take stays at its Java default (null for strings, 0 for numbers). Rows read back from the table
 * are built through the no-argument constructor and then have their columns written into the
 * fields.
 */
package com.tortelin.trainer.assistant.domain.index;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_index_menu_2")
public class IndexMenuV3 {

    /**
     * The database assigns this key when a row is created, and ORMLite writes the generated value
     * back into this field.
     */
    @DatabaseField(generatedId = true)
    private long id;
    @DatabaseField(columnName = "title")
    private String title; // 菜单名
    @DatabaseField(columnName = "img")
    private String img; // 菜单图标
    @DatabaseField(columnName = "index")
    private int index; // 排序
    @DatabaseField(columnName = "type")
    private int type;
    @DatabaseField(columnName = "trainerId")
    private long trainerId; // 教练id
    @DatabaseField(columnName = "clubId")
    private long clubId; // 俱乐部id
    /**
     * Stored separately from type; nothing in this class relates the two values.
     */
    @DatabaseField(columnName = "menuType")
    private int menuType;
    @DatabaseField(columnName = "testId")
    private long testId; // 测试ID

    /**
     * ORMLite needs this no-argument constructor to create an object for each row it reads.
     */
    public IndexMenuV3() {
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
     * Sets only the label and icon, so index, type, trainerId, clubId, menuType and testId all
     * stay 0.
     */
    public IndexMenuV3(String title, String img) {
        this.title = title;
        this.img = img;
    }

    /**
     * Sets every column except testId, which stays 0.
     */
    public IndexMenuV3(String title, String img, int index, int type, long trainerId, long clubId, int menuType) {
        this.title = title;
        this.img = img;
        this.index = index;
        this.type = type;
        this.trainerId = trainerId;
        this.clubId = clubId;
        this.menuType = menuType;
    }

    /**
     * Sets every column but the generated id.
     */
    public IndexMenuV3(String title, String img, int index, int type, long trainerId, long clubId, int menuType,
                     long testId) {
        this.title = title;
        this.img = img;
        this.index = index;
        this.type = type;
        this.trainerId = trainerId;
        this.clubId = clubId;
        this.menuType = menuType;
        this.testId = testId;
    }
}
