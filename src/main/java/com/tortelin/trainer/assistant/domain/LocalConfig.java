/*
 * Gathers the app's locally kept preferences in one object: on/off flags for hints and guides,
 * "only mine" filters, a saved query string, action choices, training programme element data and
 * several integer positions and styles. Most values start from field initializers: hint flags
 * true, filters false, integers 0 and the query string empty. Two getters fill in defaults on read
 * and store them back, so the object can change on first access even when no setter has been
 * called.
 */
package com.tortelin.trainer.assistant.domain;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.domain.action.ActionSource;
import com.tortelin.trainer.assistant.domain.action.ActionType;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeElementLocalData;

import java.util.ArrayList;
import java.util.List;

public class LocalConfig {
    //新手引导标记
    boolean isShowHelpIcon = true;
    /**
     * These flags start true, so a fresh config shows each hint until its setter turns it off.
     */
    boolean isShowHiddenHelpHint = true;
    boolean isShowChangeModeHint = true;

    //综合页面查询条件
    private String comprehensiveSelectStr = "";

    //俱乐部测试 只看自己的
    boolean clubTestOnlyMine;
    //体测只看自己
    boolean traineePeriodicServiceOnlyMine;
    //会员快要到期 是否还提示
    boolean isShowExpiryHint = true;

    //团队管理俱乐部是否显示新手引导
    boolean isShowTeamManageGuide = true;

    /**
     * The three action fields are null until set, and their getters return them with no default,
     * so callers must handle null.
     */
    private String actionMode;
    private ActionSource actionSource;
    private ActionType actionType;

    private List<TrainProgrammeElementLocalData> trainProgrammeElementLocalDatas;
    private String traineeCaseShowData;

    /**
     * The four int settings default to 0, so a fresh config reports sort positions 0 and style and
     * mode 0.
     */
    private int trainingPosterStyle = 0;
    private int trainingMode = 0;

    private int trainPlanSortPos = 0;
    private int trainPlanCourseSortPos = 0;

    public LocalConfig() {
    }

    public String getActionMode() {
        return actionMode;
    }

    public ActionSource getActionSource() {
        return actionSource;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public String getComprehensiveSelectStr() {
        return comprehensiveSelectStr;
    }

    public int getTrainPlanCourseSortPos() {
        return trainPlanCourseSortPos;
    }

    public int getTrainPlanSortPos() {
        return trainPlanSortPos;
    }

    public List<TrainProgrammeElementLocalData> getTrainProgrammeElementLocalDatas() {
        // A null list is replaced by an empty one kept in the field, so items added to the
        // returned list persist; setting null later just repeats this on the next read.
        if (trainProgrammeElementLocalDatas == null) {
            trainProgrammeElementLocalDatas = new ArrayList<>();
        }
        return trainProgrammeElementLocalDatas;
    }

    public String getTraineeCaseShowData() {
        // A null or empty value is replaced by a fixed default text and stored, so a caller never
        // reads back an empty string: after setTraineeCaseShowData("") the next get returns the
        // default.
        if (TextUtils.isEmpty(traineeCaseShowData)) {
            traineeCaseShowData = "体重体脂率脂肪量";
        }
        return traineeCaseShowData;
    }

    public int getTrainingMode() {
        return trainingMode;
    }

    public int getTrainingPosterStyle() {
        return trainingPosterStyle;
    }

    public boolean isClubTestOnlyMine() {
        return clubTestOnlyMine;
    }

    public boolean isShowChangeModeHint() {
        return isShowChangeModeHint;
    }

    public boolean isShowExpiryHint() {
        return isShowExpiryHint;
    }

    public boolean isShowHelpIcon() {
        return isShowHelpIcon;
    }

    public boolean isShowHiddenHelpHint() {
        return isShowHiddenHelpHint;
    }

    public boolean isShowTeamManageGuide() {
        return isShowTeamManageGuide;
    }

    public boolean isTraineePeriodicServiceOnlyMine() {
        return traineePeriodicServiceOnlyMine;
    }

    public void setActionMode(String actionMode) {
        this.actionMode = actionMode;
    }

    public void setActionSource(ActionSource actionSource) {
        this.actionSource = actionSource;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public void setClubTestOnlyMine(boolean clubTestOnlyMine) {
        this.clubTestOnlyMine = clubTestOnlyMine;
    }

    /**
     * The field starts as an empty string, but this setter accepts null and the getter returns it
     * unchanged.
     */
    public void setComprehensiveSelectStr(String comprehensiveSelectStr) {
        this.comprehensiveSelectStr = comprehensiveSelectStr;
    }

    public void setShowChangeModeHint(boolean showChangeModeHint) {
        isShowChangeModeHint = showChangeModeHint;
    }

    public void setShowExpiryHint(boolean showExpiryHint) {
        isShowExpiryHint = showExpiryHint;
    }

    public void setShowHelpIcon(boolean showHelpIcon) {
        isShowHelpIcon = showHelpIcon;
    }

    public void setShowHiddenHelpHint(boolean showHiddenHelpHint) {
        isShowHiddenHelpHint = showHiddenHelpHint;
    }

    public void setShowTeamManageGuide(boolean showTeamManageGuide) {
        isShowTeamManageGuide = showTeamManageGuide;
    }

    public void setTrainPlanCourseSortPos(int trainPlanCourseSortPos) {
        this.trainPlanCourseSortPos = trainPlanCourseSortPos;
    }

    public void setTrainPlanSortPos(int trainPlanSortPos) {
        this.trainPlanSortPos = trainPlanSortPos;
    }

    public void setTrainProgrammeElementLocalDatas(List<TrainProgrammeElementLocalData> trainProgrammeElementLocalDatas) {
        this.trainProgrammeElementLocalDatas = trainProgrammeElementLocalDatas;
    }

    public void setTraineeCaseShowData(String traineeCaseShowData) {
        this.traineeCaseShowData = traineeCaseShowData;
    }

    public void setTraineePeriodicServiceOnlyMine(boolean traineePeriodicServiceOnlyMine) {
        this.traineePeriodicServiceOnlyMine = traineePeriodicServiceOnlyMine;
    }

    public void setTrainingMode(int trainingMode) {
        this.trainingMode = trainingMode;
    }

    public void setTrainingPosterStyle(int trainingPosterStyle) {
        this.trainingPosterStyle = trainingPosterStyle;
    }
}
