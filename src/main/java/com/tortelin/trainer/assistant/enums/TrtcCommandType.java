/*
 * Commands exchanged over TRTC between the trainer app and the mini program, each with a code from
 * 1 to 11, a snake_case command string and a label. Unlike the sibling enums, toString returns the
 * command string, so StartCourse.toString() is "start_course" while value() is 2.
 */
package com.tortelin.trainer.assistant.enums;

/**
 * 教练端、小程序 TRTC 指令枚举类
 */
public enum TrtcCommandType {
    /**
     * 邀请进入房间
     */
    InviteJoinRoom(1, "invite_join_room", "邀请进入房间"),
    /**
     * 开始上课
     */
    StartCourse(2, "start_course", "开始上课"),
    /**
     * 填写课前准备信息
     */
    CoursePrepareInfo(3, "course_prepare_info", "填写课前准备信息"),
    /**
     * 进入训练
     */
    StartTraining(4, "start_training", "进入训练"),
    /**
     * 当前动作及第几组
     */
    CurrentAction(5, "current_action", "当前动作及第几组"),
    /**
     * 小程序查询当前第几组动作
     */
    QueryCurrentAction(6, "query_current_action", "小程序查询当前第几组动作"),
    /**
     * 更新动作信息
     */
    UpdateAction(7, "update_action", "更新动作信息"),
    /**
     * 会员签字
     */
    TraineeSign(8, "trainee_sign", "会员签字"),
    /**
     * 教练总结
     */
    TrainerSummary(9, "trainer_summary", "教练总结"),
    /**
     * 结束训练
     */
    CompleteTraining(10, "complete_training", "结束训练"),
    /**
     * 放弃训练
     */
    CancelTraining(11, "cancel_training", "放弃训练");

    private int value;
    private String command;
    private String desc;

    private TrtcCommandType(int value, String command, String desc) {
        this.value = value;
        this.command = command;
        this.desc = desc;
    }

    /**
     * 返回指令字符串
     */
    @Override
    public String toString() {
        // Nothing here maps a received command string back to a constant, so a lookup must compare
        // this string for each entry of values().
        return command;
    }

    public int value() {
        return this.value;
    }

}
