/*
 * Trainee menu entries, each with a code and a label: items 1 to 14 and a second block at 100 to
 * 106. Codes differ from ServiceTopMenuType for the same labels, for example 身体测试 is 3 here and 4
 * there, so codes must not be mixed between the two enums.
 */
package com.tortelin.trainer.assistant.enums;

public enum TraineeMenuType {
    /**
     * 调查问卷
     */
    QUESTIONNAIRE(1, "调查问卷"),
    /**
     * 测试评估
     */
    COMPREHENSIVE(2, "测试评估"),
    /**
     * 身体测试
     */
    BODY_TEST(3, "身体测试"),
    /**
     * 静态评估
     */
    STATIC_EVALUATE(4, "静态评估"),
    /**
     * 动态评估
     */
    DYNAMIC_EVALUATE(5, "动态评估"),
    /**
     * 体适能评估
     */
    PHYSICAL_FITNESS_ASSESSMENT(6, "体适能评估"),
    /**
     * FMS测试
     */
    FMS_EVALUATE(7, "FMS测试"),
    /**
     * 训练方案
     */
    TRAIN_PROGRAMME(8, "训练方案"),
    /**
     * 课程规划
     */
    COURSE_PLAN(9, "课程规划"),
    /**
     * 训练计划
     */
    TRAINING_WORKOUT(10, "训练计划"),
    /**
     * 体验课
     */
    TRIAL_COURSES(11, "体验课"),
    /**
     * 自主训练
     */
    SELF_TRAINING(12, "自主训练"),
    /**
     * 场馆参观
     */
    VISIT(13, "场馆参观"),
    /**
     * 阶段报告
     */
    REPORT(14, "阶段报告"),
    /**
     * 训练记录
     */
    TRAINING_RECORD(100, "训练记录"),
    /**
     * 训练日历
     */
    TRAINING_SCHEDULE(101, "训练日历"),
    /**
     * 体重记录
     */
    WEIGHT_RECORD(102, "体重记录"),
    /**
     * 客户动态
     */
    TRAINEE_ACTIVITY(103, "客户动态"),
    /**
     * 静态心率
     */
    STATIC_BPM(104, "静态心率"),
    /**
     * 1RM
     */
    ORM(105, "1RM"),
    /**
     * 客户合同
     */
    TRAINEE_DEPOSIT(106, "客户合同");

    private int value;
    private String desc;

    private TraineeMenuType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Exact String.equals scan over values(); null or an unmatched label gives null, and because
     * all labels are distinct, getMenuTypeByDesc(x.toString()) returns x.
     */
    public static TraineeMenuType getMenuTypeByDesc(String menuDesc) {
        if (menuDesc == null) {
            return null;
        }
        for (TraineeMenuType menuType : TraineeMenuType.values()) {
            if (menuType.desc.equals(menuDesc)) {
                return menuType;
            }
        }
        return null;
    }

    /**
     * Ignores the constant it is called on and searches every constant, so
     * TRAINING_RECORD.getDesc(3) returns the BODY_TEST label; gaps such as 15 to 99 give null.
     */
    public String getDesc(int value) {
        for (TraineeMenuType menuType : TraineeMenuType.values()) {
            if (menuType.value == value) {
                return menuType.desc;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return this.value;
    }
}
