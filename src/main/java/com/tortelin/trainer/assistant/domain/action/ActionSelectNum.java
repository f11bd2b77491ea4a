/*
 * ORMLite entity for table tb_action_select_num: one row per action that stores a count together
 * with the club and trainer it belongs to. The two-argument constructor fills club and trainer
 * from the UserInfoManager singleton, so every row created through it is scoped to the current
 * user.
 */
package com.tortelin.trainer.assistant.domain.action;

import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_action_select_num")
public class ActionSelectNum {
    public long getActionId() {
        return actionId;
    }

    public long getClubId() {
        return clubId;
    }

    public long getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public long getTrainerId() {
        return trainerId;
    }

    public void setActionId(long actionId) {
        this.actionId = actionId;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTrainerId(long trainerId) {
        this.trainerId = trainerId;
    }

    /**
     * ORMLite assigns this id on insert. For a new object it stays 0 until then.
     */
    @DatabaseField(generatedId = true)
    private long id;
    @DatabaseField(columnName = "actionId")
    long actionId;
    @DatabaseField(columnName = "clubId")
    long clubId;
    @DatabaseField(columnName = "trainerId")
    long trainerId;

    @DatabaseField(columnName = "num")
    int num;//选中的次数

    /**
     * ORMLite needs a no-argument constructor to build objects from query results.
     */
    public ActionSelectNum() {
    }

    /**
     * Needs user info with a trainer at construction time. The call chain dereferences each
     * result, so a missing user or trainer throws NullPointerException.
     */
    public ActionSelectNum(long actionId, int num) {
        this.actionId = actionId;
        this.num = num;
        this.clubId=UserInfoManager.getInstance().getClubId();
        this.trainerId=UserInfoManager.getInstance().getUserInfo().getTrainer().getId();
    }
}
