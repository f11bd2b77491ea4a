/*
 * Saves the app's settings, flags, ids and cached JSON in two named preference stores through
 * PreferenceHelper, mostly as one static getter and setter per key. Each getter reads the same key
 * string from the same store its setter writes to. Each getter supplies its own default for a key
 * that was never written. Most methods reach storage through the shared AppContext.mCtx, so that
 * field must be set before they run; the rest use a Context passed in by the caller. Structured
 * values such as search conditions, local config, training records and course lists become JSON
 * text through JsonUtils when written, and are parsed back when read.
 */
package com.tortelin.trainer.assistant.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.domain.LocalConfig;
import com.tortelin.trainer.assistant.domain.train.LastTrainingRecord;
import com.tortelin.trainer.assistant.domain.train.TrainingCourse;
import com.tortelin.trainer.assistant.domain.trainee.ClubTraineeSearchCondition;
import com.tortelin.trainer.assistant.enums.HeartRateCalculationType;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.PreferenceHelper;

import java.util.List;

/**
 * Keeps no state of its own beyond constant key strings and every member is static, so all values
 * live in whatever PreferenceHelper stores. One caller sees another caller's writes only through
 * that storage.
 */
public class PreferUtils {

    /**
     * Stored values live under these strings, not under the constant names. Renaming a string
     * leaves earlier data under the old name, and the getter then returns its default. Several
     * constants' names and string values do not match, so trace storage by the string.
     */
    private static final String KEY_ACCEPT_AGREEMENT = "Key_Accept_Agreement";
    private static final String KEY_ACCEPT_AGREEMENT_LOGIN = "Key_Accept_Agreement_Login";
    private static final String KEY_ACTION_LIST_POS = "Key_ACTION_LIST_POS";
    private static final String KEY_APPARATUS_TAB_POSITION = "Key_Apparatus_Tab_Position";
    private static final String KEY_AUTO_COUNT_DOWN = "Key_Auto_Count_Down";
    private static final String KEY_CLICK_NEW_VERSION_DETAILS = "Key_Click_New_Version_Details";
    private static final String KEY_CLUB_ID = "Key_Club_Id";
    private static final String KEY_COUNT_DOWN_VOICE = "Key_Count_Down_Voice";
    private static final String KEY_FILTER_ALL_CONDITION = "Key_Filter_All_Condition";
    private static final String KEY_FILTER_POSSIBLE_PRIVATE_MEMBER_CONDITION = "Key_Filter_Possible_Private_Member_Condition";
    private static final String KEY_FILTER_PRIVATE_MEMBER_CONDITION = "Key_Filter_Private_Member_Condition";
    private static final String KEY_FILTER_TRAIN_PLAN_CONDITION = "Key_Filter_Train_Plan_Condition";
    private static final String KEY_FINISH_VOICE = "Key_Finish_Voice";
    private static final String KEY_GUIDE = "Key_Guide";
    private static final String KEY_GUIDE_START = "Key_Guide_Start";
    private static final String KEY_HEART_ALGORITHM = "Key_Heart_Algorithm";
    private static final String KEY_HELP_POSITION_LEFT = "Key_Help_Position_Left";
    private static final String KEY_HELP_POSITION_TOP = "Key_Help_Position_Top";
    private static final String KEY_LAST_CHECK_UPDATE = "Key_Last_Check_Update";
    private static final String KEY_LAST_CONNECT_INBODY_DEVICE = "Key_Last_Connect_Inbody_Device";
    private static final String KEY_LAST_LAUNCHER_TIME = "Last_Launcher_Time";
    private static final String KEY_LAST_LOGIN_METHOD = "Key_Last_Login_Method";
    private static final String KEY_LAST_SELECT_ACTION_SOURCE = "Key_Last_Select_Action_Source";
    /**
     * Both setLastTraining and setLastTrainingRecordList write under this one key, so whichever
     * ran last decides what getLastTrainingRecord reads.
     */
    private static final String KEY_LAST_TRAINING_RECORD = "Key_Last_Training";
    private static final String KEY_LOCAL_CONFIG = "Key_Local_Config";
    private static final String KEY_MOBILE = "Key_Mobile";
    private static final String KEY_ONLY_MINE_ACTIVITY_LOG = "Key_Only_Mine_Activity_Log";
    private static final String KEY_ONLY_MINE_BODY_CHECK = "Key_Only_Mine_Body_Check";
    private static final String KEY_ONLY_MINE_DYNAMIC_EVALUATE = "Key_Only_Mine_Dynamic_Evaluate";
    private static final String KEY_ONLY_MINE_FMS_EVALUATE = "Key_Only_Mine_Fms_Evaluate";
    private static final String KEY_ONLY_MINE_HEART_RATE = "Key_Only_Mine_Heart_Rate";
    private static final String KEY_ONLY_MINE_PHYSICAL = "Key_Only_Mine_Physical";
    private static final String KEY_ONLY_MINE_ONE_REPEAT_MAX = "Key_Only_Mine_One_Rep_Max";
    private static final String KEY_ONLY_MINE_PROGRAMME = "Key_Only_Mine_Programme";
    private static final String KEY_ONLY_MINE_QUESTIONNAIRE = "Key_Only_Mine_Questionnaire";
    private static final String KEY_ONLY_MINE_STATIC_EVALUATE = "Key_Only_Mine_Static_Evaluate";
    private static final String KEY_ONLY_MINE_TRAIN_HISTORY = "Key_Only_Mine_Train_History";
    private static final String KEY_ONLY_MINE_TRAIN_PLAN = "Key_Only_Mine_Train_Plan";
    private static final String KEY_ONLY_MINE_TRAINING_ATTENDANCE = "Key_Only_Mine_Training_Attendance";
    private static final String KEY_ONLY_MINE_TRAINING_SCHEDULE = "Key_Only_Mine_Training_Schedule";
    private static final String KEY_OPENING_POSTER = "Key_Opening_Poster";
    private static final String KEY_OPENING_POSTER_START_DATE = "Key_Opening_Poster_Start_Date";
    private static final String KEY_PAUSE_TIME = "Key_Pause_Time";
    /**
     * The four pending schedule-detail keys use lowercase strings, unlike most keys here. Each has
     * its own setter, and clearPendingScheduleDetailRoute removes all four together.
     */
    private static final String KEY_PENDING_SCHEDULE_DETAIL_JUMP_PAGE = "key_pending_schedule_detail_jump_page";
    private static final String KEY_PENDING_SCHEDULE_DETAIL_SAAS_RESERVATION_ID = "key_pending_schedule_detail_saas_reservation_id";
    private static final String KEY_PENDING_SCHEDULE_DETAIL_SASS_COURSE_INSTANCE_ID = "key_pending_schedule_detail_sass_course_instance_id";
    private static final String KEY_PENDING_SCHEDULE_DETAIL_SCHEDULE_ID = "key_pending_schedule_detail_schedule_id";
    private static final String KEY_PHONE = "Key_Phone";
    private static final String KEY_PLAN_COURSE_ID = "Key_Plan_Course_Id";
    private static final String KEY_PLAN_COURSE_POSITION = "Key_Plan_Course_Position";
    private static final String KEY_REFRESH_ACTION = "Key_Refresh_Action";
    private static final String KEY_REMEMBER_MODE = "Key_Remember_Mode";
    private static final String KEY_REQUEST_PERMISSION = "Key_Request_Permission";
    private static final String KEY_REQUEST_PERMISSION_INTERVAL = "Key_Request_Interval";
    private static final String KEY_RESTART = "Key_Restart";
    /**
     * Its string differs from KEY_LAST_LAUNCHER_TIME's, so getRestartTime and getLastLauncherTime
     * read two separate values even though both strings mention the launcher.
     */
    private static final String KEY_RESTART_TIME = "Key_Launcher_Time";
    private static final String KEY_SEND_TRAIN_SUMMARY = "Key_Send_Train_Summary";
    private static final String KEY_SERVICE_MODE = "Key_Service_Mode";
    private static final String KEY_SETTING = "Key_Setting";
    private static final String KEY_SHAKE_BACK = "Key_Shake_Back";
    private static final String KEY_SHOW_CAL = "Key_Show_Cal";
    private static final String KEY_SHOW_PLAN_GROUP = "Key_Show_Plan_Group";
    private static final String KEY_SHOW_TIME = "Key_Show_Time";
    private static final String KEY_SHOW_TRAINING_GUIDE = "Key_Show_Training_Guide";
    private static final String KEY_SHOW_TRAINING_RESULT_POSTER = "Key_Show_Training_Result_Poster";
    private static final String KEY_SHOW_VISITOR_HINT = "Key_Show_Visitor_Hint";
    private static final String KEY_STATIC_EVALUATE = "Key_Static_Evaluate";
    private static final String KEY_TABLET = "Key_Tablet";
    private static final String KEY_TEAM_SCHEDULE_TYPE = "Key_Team_Schedule_Type";
    private static final String KEY_TEMP_DATA = "Key_Temp_Data";
    private static final String KEY_TIMER_FINISH_VOICE = "Key_Timer_Finish_Voice";
    private static final String KEY_TIMER_VOICE = "Key_Timer_Voice";
    /**
     * This string does not follow the Key_ pattern of the others. Changing it would make getToken
     * return its empty default for any token saved earlier.
     */
    private static final String KEY_TOKEN = "X-AUTH-TOKEN";
    private static final String KEY_TRAINEE_BIND_HINT = "Key_Trainee_Bind_Hint";
    private static final String KEY_TRAINEE_DETAIL_SAAS_HINT = "Key_Trainee_Detail_Saas_Hint";
    private static final String KEY_TRAINEE_INFO = "Key_Trainee_Info";
    private static final String KEY_TRAINING_COURSE = "Key_Training_Course";
    private static final String KEY_TRAINING_MODE = "Key_Training_Mode";
    private static final String KEY_TRAINING_NUM = "Key_Training_Num";
    private static final String KEY_UPGRADE = "Key_Upgrade";
    private static final String KEY_URL = "Key_Url";
    private static final String KEY_BAIDU_AI_URL = "Key_Baidu_Ai_Url";
    private static final String KEY_USER_INFO = "Key_User_Info";
    /**
     * Used only by getKeyLastLauncherVersion and setKeyLastLauncherVersion. The stored value sits
     * under the string, whatever the constant's name suggests.
     */
    private static final String KEY_VOICES_TYPE = "Key_Last_Launcher_Version";
    private static final String KEY_WEIGHT_SELECT = "Key_Weight_Select";
    /**
     * Store names. Each accessor is bound to one of the two, and the same key in the other store
     * is a separate value. Moving an accessor to the other store hides what was already saved.
     */
    private static final String TAG_ALL = "TortelinAssistant";
    /**
     * The new-version, training-mode, remember-mode, training-number, weight, temp-data,
     * launcher-version, plan-group, training-guide and pending-route accessors use this store; all
     * others use TAG_ALL.
     */
    private static final String TAG_NEW = "BocaiAssistant2";

    /**
     * Removes all four pending schedule-detail keys from TAG_NEW. Afterwards the three id getters
     * return 0L and getPendingScheduleDetailJumpPage returns an empty string, as if no route had
     * ever been saved. Any key added to the route must also be removed here, or it survives the
     * clear.
     */
    public static void clearPendingScheduleDetailRoute() {
        PreferenceHelper.remove(AppContext.mCtx, TAG_NEW, KEY_PENDING_SCHEDULE_DETAIL_JUMP_PAGE);
        PreferenceHelper.remove(AppContext.mCtx, TAG_NEW, KEY_PENDING_SCHEDULE_DETAIL_SCHEDULE_ID);
        PreferenceHelper.remove(AppContext.mCtx, TAG_NEW, KEY_PENDING_SCHEDULE_DETAIL_SAAS_RESERVATION_ID);
        PreferenceHelper.remove(AppContext.mCtx, TAG_NEW, KEY_PENDING_SCHEDULE_DETAIL_SASS_COURSE_INSTANCE_ID);
    }

    /**
     * Returns 0 when no id was stored, so callers cannot tell "never set" apart from a stored id
     * of 0.
     */
    public static long getPlanCourseId() {
        return PreferenceHelper.readLong(AppContext.mCtx, TAG_ALL, KEY_PLAN_COURSE_ID, 0);
    }

    public static void setPlanCourseId(long id) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_PLAN_COURSE_ID, id);
    }

    /**
     * Defaults to 0 when nothing was saved. The value is kept separately from the course id above,
     * and the two are written independently.
     */
    public static int getPlanCoursePosition() {
        return PreferenceHelper.readInt(AppContext.mCtx, TAG_ALL, KEY_PLAN_COURSE_POSITION, 0);
    }

    public static void setPlanCoursePosition(int id) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_PLAN_COURSE_POSITION, id);
    }


    /**
     * Defaults to 0 when no tab position was saved.
     */
    public static int getApparatusTabPosition() {
        return PreferenceHelper.readInt(AppContext.mCtx, TAG_ALL, KEY_APPARATUS_TAB_POSITION, 0);
    }

    public static void setApparatusTabPosition(int pos) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_APPARATUS_TAB_POSITION, pos);
    }

    /**
     * Stored in TAG_NEW and defaults to false until setClickNewVersionDetails(true) is called.
     */
    public static boolean getClickNewVersionDetails() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_NEW, KEY_CLICK_NEW_VERSION_DETAILS, false);
    }

    public static void setClickNewVersionDetails(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_NEW, KEY_CLICK_NEW_VERSION_DETAILS, is);
    }

    /**
     * Defaults to 0. The saved value is whatever int the caller last passed to setActionListPos,
     * with no range check here.
     */
    public static int getActionListPos() {
        return PreferenceHelper.readInt(AppContext.mCtx, TAG_ALL, KEY_ACTION_LIST_POS, 0);
    }

    public static void setActionListPos(int pos) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_ACTION_LIST_POS, pos);
    }


    public static void setPauseTime(int time) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_PAUSE_TIME, time);
    }

    /**
     * When nothing was saved, returns 30 * 60 = 1800. setPauseTime replaces that value for every
     * later read.
     */
    public static int getPauseTime() {
        return PreferenceHelper.readInt(AppContext.mCtx, TAG_ALL, KEY_PAUSE_TIME, 30 * 60);
    }

    public static void setHeartAlgorithm(int value) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_HEART_ALGORITHM, value);
    }

    /**
     * Only the enum's int from value() is stored, not the enum itself. An unsaved setting returns
     * MAX_HEART_RATE's value(). setHeartAlgorithm accepts any int, so keeping values within that
     * enum's range is the caller's job.
     */
    public static int getHeartAlgorithm() {
        return PreferenceHelper.readInt(AppContext.mCtx, TAG_ALL, KEY_HEART_ALGORITHM, HeartRateCalculationType.MAX_HEART_RATE.value());
    }

    public static void setAutoCountDown(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_AUTO_COUNT_DOWN, is);
    }

    /**
     * Defaults to false, so automatic countdown is off until set.
     */
    public static boolean getAutoCountDown() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_AUTO_COUNT_DOWN, false);
    }

    public static void setShakeBack(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_SHAKE_BACK, is);
    }

    /**
     * One of the few flags here that default to true, so it is on until setShakeBack(false) is
     * stored.
     */
    public static boolean getShakeBack() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_SHAKE_BACK, true);
    }

    public static void setRefreshAction(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_REFRESH_ACTION, is);
    }

    /**
     * Defaults to false. The flag stays set until a caller writes false again.
     */
    public static boolean getRefreshAction() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_REFRESH_ACTION, false);
    }

    public static void setShowTime(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_SHOW_TIME, is);
    }

    /**
     * Defaults to true, like getShowCal below.
     */
    public static boolean getShowTime() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_SHOW_TIME, true);
    }

    public static void setShowCal(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_SHOW_CAL, is);
    }

    /**
     * Defaults to true until setShowCal(false) is saved.
     */
    public static boolean getShowCal() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_SHOW_CAL, true);
    }

    public static void setCountDownVoice(int pos) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_COUNT_DOWN_VOICE, pos);
    }

    /**
     * An int choice, not an on/off flag; it defaults to 0. The boolean timer voice settings use
     * separate keys.
     */
    public static int getCountDownVoice() {
        return PreferenceHelper.readInt(AppContext.mCtx, TAG_ALL, KEY_COUNT_DOWN_VOICE, 0);
    }

    public static void setFinishVoice(int pos) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_FINISH_VOICE, pos);
    }

    /**
     * Defaults to 0. This int is separate from the boolean read by getTimerFinishVoice.
     */
    public static int getFinishVoice() {
        return PreferenceHelper.readInt(AppContext.mCtx, TAG_ALL, KEY_FINISH_VOICE, 0);
    }

    /**
     * Returns -1 when nothing was saved, which keeps "no position" apart from a saved 0.
     */
    public static int getHelpPositionTop() {
        return PreferenceHelper.readInt(AppContext.mCtx, TAG_ALL, KEY_HELP_POSITION_TOP, -1);
    }

    public static void setHelpPositionTop(int pos) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_HELP_POSITION_TOP, pos);
    }

    /**
     * When Utils.isApkInDebug reports true, this returns -1 without reading storage, so a saved
     * left position is ignored there. getHelpPositionTop still returns its saved value in that
     * case. setHelpPositionLeft writes either way, so the saved value shows up once the check
     * reports false.
     */
    public static int getHelpPositionLeft() {
        if (Utils.isApkInDebug(AppContext.mCtx)) {
            return -1;
        }
        return PreferenceHelper.readInt(AppContext.mCtx, TAG_ALL, KEY_HELP_POSITION_LEFT, -1);
    }

    public static void setHelpPositionLeft(int pos) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_HELP_POSITION_LEFT, pos);
    }

    /**
     * Stores the given string under KEY_GUIDE as is. getGuide returns an empty string until
     * something is written.
     */
    public static void setGuide(String phone) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_GUIDE, phone);
    }

    public static String getGuide() {
        return PreferenceHelper.readString(AppContext.mCtx, TAG_ALL, KEY_GUIDE, "");
    }

    /**
     * Defaults to false. It is a separate key from the string read by getGuide.
     */
    public static boolean getGuideStart() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_GUIDE_START, false);
    }

    public static void setGuideStart(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_GUIDE_START, is);
    }

    /**
     * This flag and the one read by getTablet are independent keys, both defaulting to false.
     * Nothing here stops both from being true, or both false, at once.
     */
    public static boolean getMobile() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_MOBILE, false);
    }

    public static void setMobile(boolean setting) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_MOBILE, setting);
    }

    public static boolean getTablet() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_TABLET, false);
    }

    public static void setTablet(boolean setting) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_TABLET, setting);
    }

    /**
     * Defaults to 0 and is kept in TAG_NEW. The meaning of each int is left to callers.
     */
    public static int getTrainingMode() {
        return PreferenceHelper.readInt(AppContext.mCtx, TAG_NEW, KEY_TRAINING_MODE, 0);
    }

    public static void setTrainingMode(int num) {
        PreferenceHelper.write(AppContext.mCtx, TAG_NEW, KEY_TRAINING_MODE, num);
    }

    /**
     * Defaults to false. Stored in TAG_NEW next to the training mode.
     */
    public static boolean getRememberMode() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_NEW, KEY_REMEMBER_MODE, false);
    }

    public static void setRememberMode(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_NEW, KEY_REMEMBER_MODE, is);
    }

    /**
     * Defaults to 0 in TAG_NEW. The value is whatever setTrainingNum last received.
     */
    public static int getTrainingNum() {
        return PreferenceHelper.readInt(AppContext.mCtx, TAG_NEW, KEY_TRAINING_NUM, 0);
    }

    public static void setTrainingNum(int num) {
        PreferenceHelper.write(AppContext.mCtx, TAG_NEW, KEY_TRAINING_NUM, num);
    }

    public static void setWeightSelect(String select) {
        PreferenceHelper.write(AppContext.mCtx, TAG_NEW, KEY_WEIGHT_SELECT, select);
    }

    /**
     * The default is a single string of three unit labels joined by commas, not a list.
     * setWeightSelect stores its argument in the same slot, so any code that splits this on commas
     * depends on writers keeping that format.
     */
    public static String getWeightSelect() {
        return PreferenceHelper.readString(AppContext.mCtx, TAG_NEW, KEY_WEIGHT_SELECT, "KG,LBS,级");
    }

    public static void setSendTrainSummary(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_SEND_TRAIN_SUMMARY, is);
    }

    /**
     * Defaults to true, so sending the summary is on until turned off.
     */
    public static boolean getSendTrainSummary() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_SEND_TRAIN_SUMMARY, true);
    }

    public static void setTeamScheduleType(int type) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_TEAM_SCHEDULE_TYPE, type);
    }

    /**
     * Defaults to 0 when no type was saved.
     */
    public static int getTeamScheduleType() {
        return PreferenceHelper.readInt(AppContext.mCtx, TAG_ALL, KEY_TEAM_SCHEDULE_TYPE, 0);
    }

    public static void setRestart(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_RESTART, is);
    }

    /**
     * Defaults to false. This flag and the time from getRestartTime are written by separate calls,
     * so one can change without the other.
     */
    public static boolean getRestart() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_RESTART, false);
    }

    public static void setRestartTime(long time) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_RESTART_TIME, time);
    }

    /**
     * Defaults to 0 when no time was saved. It uses the key string "Key_Launcher_Time", not the
     * one used by getLastLauncherTime.
     */
    public static long getRestartTime() {
        return PreferenceHelper.readLong(AppContext.mCtx, TAG_ALL, KEY_RESTART_TIME, 0);
    }

    /**
     * The Orm pair reads and writes KEY_ONLY_MINE_ONE_REPEAT_MAX. Like each only-mine flag below,
     * it has its own TAG_ALL key and defaults to false.
     */
    public static void setOnlyMineOrm(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_ONE_REPEAT_MAX, is);
    }

    public static boolean getOnlyMineOrm() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_ONE_REPEAT_MAX, false);
    }

    /**
     * Each only-mine flag is independent, so setting one leaves the others unchanged.
     */
    public static void setOnlyMineBodyCheck(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_BODY_CHECK, is);
    }

    public static boolean getOnlyMineBodyCheck() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_BODY_CHECK, false);
    }

    public static void setOnlyMineTrainPlan(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_TRAIN_PLAN, is);
    }

    public static boolean getOnlyMineTrainPlan() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_TRAIN_PLAN, false);
    }

    public static void setOnlyMineTrainHistory(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_TRAIN_HISTORY, is);
    }

    public static boolean getOnlyMineTrainHistory() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_TRAIN_HISTORY, false);
    }

    public static void setOnlyMineTrainingSchedule(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_TRAINING_SCHEDULE, is);
    }

    public static boolean getOnlyMineTrainingSchedule() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_TRAINING_SCHEDULE, false);
    }

    public static void setOnlyMineTrainingAttendance(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_TRAINING_ATTENDANCE, is);
    }

    public static boolean getOnlyMineTrainingAttendance() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_TRAINING_ATTENDANCE, false);
    }

    public static void setOnlyMineActivityLog(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_ACTIVITY_LOG, is);
    }

    public static boolean getOnlyMineActivityLog() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_ACTIVITY_LOG, false);
    }

    public static void setOnlyMineStaticEvaluate(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_STATIC_EVALUATE, is);
    }

    public static boolean getOnlyMineStaticEvaluate() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_STATIC_EVALUATE, false);
    }

    public static void setOnlyMineDynamicEvaluate(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_DYNAMIC_EVALUATE, is);
    }

    public static boolean getOnlyMineDynamicEvaluate() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_DYNAMIC_EVALUATE, false);
    }

    public static void setOnlyMineHeartRate(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_HEART_RATE, is);
    }

    public static boolean getOnlyMineHeartRate() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_HEART_RATE, false);
    }

    public static void setOnlyMineQuestionnaire(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_QUESTIONNAIRE, is);
    }

    public static boolean getOnlyMineQuestionnaire() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_QUESTIONNAIRE, false);
    }

    public static void setOnlyMineProgramme(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_PROGRAMME, is);
    }

    public static boolean getOnlyMineProgramme() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_PROGRAMME, false);
    }

    public static void setOnlyMineFmsEvaluate(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_FMS_EVALUATE, is);
    }

    public static boolean getOnlyMineFmsEvaluate() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_FMS_EVALUATE, false);
    }

    public static void setOnlyMinePhysical(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_PHYSICAL, is);
    }

    public static boolean getOnlyMinePhysical() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_ONLY_MINE_PHYSICAL, false);
    }

    /**
     * Stores the given string as is, and getOpeningPoster returns an empty string until it is set.
     * The start date is saved by a separate call, so the two can get out of step.
     */
    public static void setOpeningPoster(String imgUrl) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_OPENING_POSTER, imgUrl);
    }

    public static String getOpeningPoster() {
        return PreferenceHelper.readString(AppContext.mCtx, TAG_ALL, KEY_OPENING_POSTER, "");
    }

    /**
     * The date is kept as plain text, with no parsing or format check here.
     */
    public static void setOpeningPosterStartDate(String startDate) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_OPENING_POSTER_START_DATE, startDate);
    }

    public static String getOpeningPosterStartDate() {
        return PreferenceHelper.readString(AppContext.mCtx, TAG_ALL, KEY_OPENING_POSTER_START_DATE, "");
    }

    /**
     * Defaults to false until setShowVisitorHint(true) is saved.
     */
    public static void setShowVisitorHint(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_SHOW_VISITOR_HINT, is);
    }

    public static boolean getShowVisitorHint() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_SHOW_VISITOR_HINT, false);
    }

    /**
     * Defaults to false. Its key is separate from the trainee detail hint's.
     */
    public static void setTraineeBindHint(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_TRAINEE_BIND_HINT, is);
    }

    public static boolean getTraineeBindHint() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_TRAINEE_BIND_HINT, false);
    }

    /**
     * Saves the device name as given. The getter returns an empty string when none was saved.
     */
    public static void setLastConnectInbodyDevice(String name) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_LAST_CONNECT_INBODY_DEVICE, name);
    }

    public static String getLastConnectInbodyDevice() {
        return PreferenceHelper.readString(AppContext.mCtx, TAG_ALL, KEY_LAST_CONNECT_INBODY_DEVICE, "");
    }

    /**
     * Reads through the Context passed in rather than AppContext.mCtx. KEY_ACCEPT_AGREEMENT_LOGIN
     * is a separate key from KEY_ACCEPT_AGREEMENT, so accepting one leaves the other false.
     */
    public static boolean getAcceptAgreementLogin(Context context) {
        return PreferenceHelper.readBoolean(context, TAG_ALL, KEY_ACCEPT_AGREEMENT_LOGIN, false);
    }

    public static void setAcceptAgreementLogin(Context context, boolean isAccept) {
        PreferenceHelper.write(context, TAG_ALL, KEY_ACCEPT_AGREEMENT_LOGIN, isAccept);
    }

    /**
     * Also reads through the caller's Context, with a default of false.
     */
    public static boolean getAcceptAgreement(Context context) {
        return PreferenceHelper.readBoolean(context, TAG_ALL, KEY_ACCEPT_AGREEMENT, false);
    }

    public static void setAcceptAgreement(Context context, boolean isAccept) {
        PreferenceHelper.write(context, TAG_ALL, KEY_ACCEPT_AGREEMENT, isAccept);
    }

    /**
     * A single boolean records the last login method: true when setLastLoginMethodByPassword(true)
     * was stored. It is false both when never set and when set to false.
     */
    public static boolean getLastLoginMethodByPassword() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_LAST_LOGIN_METHOD, false);
    }

    public static void setLastLoginMethodByPassword(boolean isPassword) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_LAST_LOGIN_METHOD, isPassword);
    }

    /**
     * Defaults to 0 when no mode was saved.
     */
    public static int getServiceMode() {
        return PreferenceHelper.readInt(AppContext.mCtx, TAG_ALL, KEY_SERVICE_MODE, 0);
    }

    public static void setServiceMode(int mode) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_SERVICE_MODE, mode);
    }

    /**
     * A boolean key separate from the int stored by setCountDownVoice. Defaults to false.
     */
    public static boolean getTimerVoice() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_TIMER_VOICE, false);
    }

    public static void setTimerVoice(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_TIMER_VOICE, is);
    }

    /**
     * Separate from the int read by getFinishVoice, and defaults to false.
     */
    public static boolean getTimerFinishVoice() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_TIMER_FINISH_VOICE, false);
    }

    public static void setTimerFinishVoice(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_TIMER_FINISH_VOICE, is);
    }

    /**
     * Stores the whole settings content as one string. getSetting returns an empty string until
     * something is written.
     */
    public static void setSetting(String content) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_SETTING, content);
    }

    public static String getSetting() {
        return PreferenceHelper.readString(AppContext.mCtx, TAG_ALL, KEY_SETTING, "");
    }

    /**
     * Raw string storage. Any structure in the content is handled by callers, not here.
     */
    public static void setTraineeInfo(String content) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_TRAINEE_INFO, content);
    }

    public static String getTraineeInfo() {
        return PreferenceHelper.readString(AppContext.mCtx, TAG_ALL, KEY_TRAINEE_INFO, "");
    }

    /**
     * Uses the caller's Context, like the other account-related accessors such as the token and
     * phone. The getter returns an empty string when unset.
     */
    public static void setUserInfo(Context context, String content) {
        PreferenceHelper.write(context, TAG_ALL, KEY_USER_INFO, content);
    }

    public static String getUserInfo(Context context) {
        return PreferenceHelper.readString(context, TAG_ALL, KEY_USER_INFO, "");
    }

    /**
     * Defaults to false in TAG_ALL.
     */
    public static void setTraineeDetailSaasHint(boolean status) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_TRAINEE_DETAIL_SAAS_HINT, status);
    }

    public static boolean getTraineeDetailSaasHint() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_TRAINEE_DETAIL_SAAS_HINT, false);
    }

    /**
     * The key is written inline as a literal in both methods instead of as a constant, so both
     * must keep spelling it identically. It is stored in TAG_NEW.
     */
    public static void setIsNewVersion(boolean pageLineMode) {
        PreferenceHelper.write(AppContext.mCtx, TAG_NEW, "Key_New_Version", pageLineMode);
    }

    public static boolean getIsNewVersion() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_NEW, "Key_New_Version", false);
    }

    /**
     * Stored in TAG_NEW. The getter returns an empty string when nothing was written.
     */
    public static void setTempData(String temp) {
        PreferenceHelper.write(AppContext.mCtx, TAG_NEW, KEY_TEMP_DATA, temp);
    }

    public static String getTempData() {
        return PreferenceHelper.readString(AppContext.mCtx, TAG_NEW, KEY_TEMP_DATA, "");
    }

    /**
     * Reads the int under KEY_VOICES_TYPE from TAG_NEW and returns 0 if never written.
     */
    public static int getKeyLastLauncherVersion() {
        return PreferenceHelper.readInt(AppContext.mCtx, TAG_NEW, KEY_VOICES_TYPE, 0);
    }

    public static void setKeyLastLauncherVersion(int value) {
        PreferenceHelper.write(AppContext.mCtx, TAG_NEW, KEY_VOICES_TYPE, value);
    }

    /**
     * Defaults to false. The interval below is a separate long value with its own setter.
     */
    public static void setRequestPermission(boolean is) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_REQUEST_PERMISSION, is);
    }

    public static boolean getRequestPermission() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_REQUEST_PERMISSION, false);
    }

    public static void setRequestPermissionInterval(long time) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_REQUEST_PERMISSION_INTERVAL, time);
    }

    /**
     * Returns 0 when no interval was stored.
     */
    public static long getRequestPermissionInterval() {
        return PreferenceHelper.readLong(AppContext.mCtx, TAG_ALL, KEY_REQUEST_PERMISSION_INTERVAL, 0);
    }

    /**
     * Uses the caller's Context. getLastSelectActionSource returns 0 until a source is saved.
     */
    public static void setLastSelectActionSource(Context context, int source) {
        PreferenceHelper.write(context, TAG_ALL, KEY_LAST_SELECT_ACTION_SOURCE, source);
    }

    public static int getLastSelectActionSource(Context context) {
        return PreferenceHelper.readInt(context, TAG_ALL, KEY_LAST_SELECT_ACTION_SOURCE, 0);
    }

    /**
     * Falls back to a fixed address written into the code when no URL was saved. A value saved by
     * setBaseUrl replaces it for every later read.
     */
    public static String getBaseUrl(Context context) {
        return PreferenceHelper.readString(context, TAG_ALL, KEY_URL, "https://www.fitcoach.example");
    }

    public static void setBaseUrl(Context context, String url) {
        PreferenceHelper.write(context, TAG_ALL, KEY_URL, url);
    }

    /**
     * The Baidu AI platform's address (APIService), read like the base URL in debug builds.
     */
    public static String getBaiduAiUrl(Context context) {
        return PreferenceHelper.readString(context, TAG_ALL, KEY_BAIDU_AI_URL, Constants.BAIDU_AI_HOST);
    }

    /**
     * Once written, the stored URL replaces the Constants.BAIDU_AI_HOST fallback that
     * getBaiduAiUrl returns by default.
     */
    public static void setBaiduAiUrl(Context context, String url) {
        PreferenceHelper.write(context, TAG_ALL, KEY_BAIDU_AI_URL, url);
    }

    /**
     * Returns 0 when no club id was saved.
     */
    public static long getClubId(Context context) {
        return PreferenceHelper.readLong(context, TAG_ALL, KEY_CLUB_ID, 0);
    }

    public static void setClubId(Context context, long id) {
        PreferenceHelper.write(context, TAG_ALL, KEY_CLUB_ID, id);
    }

    /**
     * Returns an empty string when no phone was saved.
     */
    public static String getPhone(Context context) {
        return PreferenceHelper.readString(context, TAG_ALL, KEY_PHONE, "");
    }

    public static void setPhone(Context context, String phone) {
        PreferenceHelper.write(context, TAG_ALL, KEY_PHONE, phone);
    }

    /**
     * Returns an empty string when no token was stored. The key string is "X-AUTH-TOKEN" in
     * TAG_ALL.
     */
    public static String getToken(Context context) {
        return PreferenceHelper.readString(context, TAG_ALL, KEY_TOKEN, "");
    }

    public static void setToken(Context context, String token) {
        PreferenceHelper.write(context, TAG_ALL, KEY_TOKEN, token);
    }

    /**
     * Defaults to 0. It uses KEY_LAST_LAUNCHER_TIME, separate from the restart time key.
     */
    public static long getLastLauncherTime(Context context) {
        return PreferenceHelper.readLong(context, TAG_ALL, KEY_LAST_LAUNCHER_TIME, 0);
    }

    public static void setLastLauncherTime(Context context, long launcherTime) {
        PreferenceHelper.write(context, TAG_ALL, KEY_LAST_LAUNCHER_TIME, launcherTime);
    }

    /**
     * Returns the saved text, or an empty string if none.
     */
    public static String getStaticEvaluate(Context context) {
        return PreferenceHelper.readString(context, TAG_ALL, KEY_STATIC_EVALUATE, "");
    }

    public static void setStaticEvaluate(Context context, String evaluate) {
        PreferenceHelper.write(context, TAG_ALL, KEY_STATIC_EVALUATE, evaluate);
    }

    /**
     * The type picks one of four keys: 0 for all, 1 for private member, 2 for possible private
     * member, 3 for train plan. Any other type writes nothing. The condition is saved as JSON text
     * from JsonUtils.toJson. For example, type 2 writes under
     * KEY_FILTER_POSSIBLE_PRIVATE_MEMBER_CONDITION, and getFilterCondition(2) reads that same key
     * back.
     */
    public static void setTraineeFilterCondition(ClubTraineeSearchCondition condition, int type) {
        if (type == 0) {
            PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_FILTER_ALL_CONDITION, JsonUtils.toJson(condition));
        } else if (type == 1) {
            PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_FILTER_PRIVATE_MEMBER_CONDITION, JsonUtils.toJson(condition));
        } else if (type == 2) {
            PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_FILTER_POSSIBLE_PRIVATE_MEMBER_CONDITION, JsonUtils.toJson(condition));
        } else if (type == 3) {
            PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_FILTER_TRAIN_PLAN_CONDITION, JsonUtils.toJson(condition));
        }
    }

    /**
     * Uses the same 0 to 3 mapping as setTraineeFilterCondition. If a type is unknown or was never
     * saved, the text stays empty and a fresh ClubTraineeSearchCondition is returned. When text
     * was saved, whatever JsonUtils.object yields is returned directly, without the null check
     * that getLocalConfig applies.
     */
    public static ClubTraineeSearchCondition getFilterCondition(int type) {
        // Starts empty so that a type outside 0 to 3 leads to the default object below.
        String condition = "";
        if (type == 0) {
            condition = PreferenceHelper.readString(AppContext.mCtx, TAG_ALL, KEY_FILTER_ALL_CONDITION, "");
        } else if (type == 1) {
            condition = PreferenceHelper.readString(AppContext.mCtx, TAG_ALL, KEY_FILTER_PRIVATE_MEMBER_CONDITION, "");
        } else if (type == 2) {
            condition = PreferenceHelper.readString(AppContext.mCtx, TAG_ALL, KEY_FILTER_POSSIBLE_PRIVATE_MEMBER_CONDITION, "");
        } else if (type == 3) {
            condition = PreferenceHelper.readString(AppContext.mCtx, TAG_ALL, KEY_FILTER_TRAIN_PLAN_CONDITION, "");
        }

        if (TextUtils.isEmpty(condition)) {
            return new ClubTraineeSearchCondition();
        }
        return JsonUtils.object(condition, ClubTraineeSearchCondition.class);
    }

    /**
     * Replaces the whole saved config with the JSON form of the given object.
     */
    public static void setLocalConfig(LocalConfig config) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_LOCAL_CONFIG, JsonUtils.toJson(config));
    }

    /**
     * The returned object is never null: empty text gives a new LocalConfig, and so does a parse
     * that yields null. Changes made to the returned object are not stored until it is passed back
     * to setLocalConfig.
     */
    public static LocalConfig getLocalConfig() {
        String config = PreferenceHelper.readString(AppContext.mCtx, TAG_ALL, KEY_LOCAL_CONFIG, "");
        LocalConfig localConfig = null;
        if (TextUtils.isEmpty(config)) {
            localConfig = new LocalConfig();
        } else {
            localConfig = JsonUtils.object(config, LocalConfig.class);
        }
        // Second fallback, for saved text that JsonUtils.object could not turn into a LocalConfig.
        if (null == localConfig) {
            localConfig = new LocalConfig();
        }
        return localConfig;
    }


    /**
     * Writes a single record under the key that setLastTrainingRecordList also uses, replacing
     * whatever either method stored before.
     */
    public static void setLastTraining(LastTrainingRecord lastTrainingRecord) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_LAST_TRAINING_RECORD, JsonUtils.toJson(lastTrainingRecord));
    }

    /**
     * Stores the whole list as one JSON text under KEY_LAST_TRAINING_RECORD.
     */
    public static void setLastTrainingRecordList(List<LastTrainingRecord> lastTrainingRecordList) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_LAST_TRAINING_RECORD, JsonUtils.toJson(lastTrainingRecordList));
    }

    /**
     * Parses the saved text as a single LastTrainingRecord even when the text is empty. If the
     * parse yields null, a new record is returned instead, so callers always get an object.
     */
    public static LastTrainingRecord getLastTrainingRecord() {
        String lastTraining = PreferenceHelper.readString(AppContext.mCtx, TAG_ALL, KEY_LAST_TRAINING_RECORD, "");
        LastTrainingRecord lastTrainingRecord = JsonUtils.object(lastTraining, LastTrainingRecord.class);
        if (null == lastTrainingRecord) {
            lastTrainingRecord = new LastTrainingRecord();
        }

        return lastTrainingRecord;
    }

    /**
     * Stored in TAG_NEW and defaults to false.
     */
    public static void setShowPlanGroup(boolean showPlanGroup) {
        PreferenceHelper.write(AppContext.mCtx, TAG_NEW, KEY_SHOW_PLAN_GROUP, showPlanGroup);
    }

    public static boolean getShowPlanGroup() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_NEW, KEY_SHOW_PLAN_GROUP, false);
    }

    /**
     * Stored in TAG_NEW, unlike the result poster flag below, and defaults to true.
     */
    public static void setShowTrainingGuide(boolean showTrainingGuide) {
        PreferenceHelper.write(AppContext.mCtx, TAG_NEW, KEY_SHOW_TRAINING_GUIDE, showTrainingGuide);
    }

    public static boolean getShowTrainingGuide() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_NEW, KEY_SHOW_TRAINING_GUIDE, true);
    }

    /**
     * Stored in TAG_ALL and defaults to true until turned off.
     */
    public static void setShowTrainingResultPoster(boolean showTrainingResultPoster) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_SHOW_TRAINING_RESULT_POSTER, showTrainingResultPoster);
    }

    public static boolean getShowTrainingResultPoster() {
        return PreferenceHelper.readBoolean(AppContext.mCtx, TAG_ALL, KEY_SHOW_TRAINING_RESULT_POSTER, true);
    }

    /**
     * A null list is stored as an empty string, which reads back the same as a list that was never
     * set.
     */
    public static void setTrainingCourse(List<TrainingCourse> trainingCourseList) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_TRAINING_COURSE, trainingCourseList == null ? "" : JsonUtils.toJson(trainingCourseList));
    }

    /**
     * Returns the raw JSON text, or an empty string. Parsing it into courses is left to the
     * caller.
     */
    public static String getTrainingCourse() {
        return PreferenceHelper.readString(AppContext.mCtx, TAG_ALL, KEY_TRAINING_COURSE, "");
    }

    /**
     * Stores the upgrade info as a plain string. getUpgradeInfo returns an empty string until set.
     */
    public static void setUpgradeInfo(String upgradeInfo) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_UPGRADE, upgradeInfo);
    }

    public static String getUpgradeInfo() {
        return PreferenceHelper.readString(AppContext.mCtx, TAG_ALL, KEY_UPGRADE, "");
    }

    /**
     * Stores the given string unchanged. The getter returns an empty string when nothing was
     * saved.
     */
    public static void setLastCheckUpdate(String uuidName) {
        PreferenceHelper.write(AppContext.mCtx, TAG_ALL, KEY_LAST_CHECK_UPDATE, uuidName);
    }

    public static String getLastCheckUpdate() {
        return PreferenceHelper.readString(AppContext.mCtx, TAG_ALL, KEY_LAST_CHECK_UPDATE, "");
    }

    /**
     * This id and the two below are longs in TAG_NEW. Each getter returns 0L until set, and again
     * after clearPendingScheduleDetailRoute.
     */
    public static void setPendingScheduleDetailScheduleId(long scheduleId) {
        PreferenceHelper.write(AppContext.mCtx, TAG_NEW, KEY_PENDING_SCHEDULE_DETAIL_SCHEDULE_ID, scheduleId);
    }

    public static long getPendingScheduleDetailScheduleId() {
        return PreferenceHelper.readLong(AppContext.mCtx, TAG_NEW, KEY_PENDING_SCHEDULE_DETAIL_SCHEDULE_ID, 0L);
    }

    /**
     * Written separately from the schedule id, so callers set every part of the route they need.
     */
    public static void setPendingScheduleDetailSaasReservationId(long saasReservationId) {
        PreferenceHelper.write(AppContext.mCtx, TAG_NEW, KEY_PENDING_SCHEDULE_DETAIL_SAAS_RESERVATION_ID, saasReservationId);
    }

    public static long getPendingScheduleDetailSaasReservationId() {
        return PreferenceHelper.readLong(AppContext.mCtx, TAG_NEW, KEY_PENDING_SCHEDULE_DETAIL_SAAS_RESERVATION_ID, 0L);
    }

    /**
     * The key string keeps the "sass" spelling, which differs from the reservation id key, so both
     * methods here must keep using this constant.
     */
    public static void setPendingScheduleDetailSassCourseInstanceId(long sassCourseInstanceId) {
        PreferenceHelper.write(AppContext.mCtx, TAG_NEW, KEY_PENDING_SCHEDULE_DETAIL_SASS_COURSE_INSTANCE_ID, sassCourseInstanceId);
    }

    public static long getPendingScheduleDetailSassCourseInstanceId() {
        return PreferenceHelper.readLong(AppContext.mCtx, TAG_NEW, KEY_PENDING_SCHEDULE_DETAIL_SASS_COURSE_INSTANCE_ID, 0L);
    }

    /**
     * The page is kept as a string and returned as is, or as an empty string once the route is
     * cleared.
     */
    public static void setPendingScheduleDetailJumpPage(String jumpPage) {
        PreferenceHelper.write(AppContext.mCtx, TAG_NEW, KEY_PENDING_SCHEDULE_DETAIL_JUMP_PAGE, jumpPage);
    }

    /**
     * Returns an empty string when no page is pending, the same value seen after
     * clearPendingScheduleDetailRoute.
     */
    public static String getPendingScheduleDetailJumpPage() {
        return PreferenceHelper.readString(AppContext.mCtx, TAG_NEW, KEY_PENDING_SCHEDULE_DETAIL_JUMP_PAGE, "");
    }
}
