/*
 * Top service menu entries, each with a code from 1 to 16 and a label; toString returns the label,
 * getMenuTypeByDesc maps a label back to a constant and getDesc maps a code to a label. The labels
 * are all distinct, so getMenuTypeByDesc(x.toString()) returns x for every constant.
 */
package com.tortelin.trainer.assistant.enums;

public enum ServiceTopMenuType {
    /**
     * 调查问卷
     */
    QUESTIONNAIRE(1, "调查问卷"),
    /**
     * 场馆资料
     */
    OTHER_MENU(2, "场馆资料"),
    /**
     * 测试评估
     */
    COMPREHENSIVE(3, "测试评估"),
    /**
     * 身体测试
     */
    BODY_TEST(4, "身体测试"),
    /**
     * 静态评估
     */
    STATIC_EVALUATE(5, "静态评估"),
    /**
     * 动态评估
     */
    DYNAMIC_EVALUATE(6, "动态评估"),
    /**
     * 体适能评估
     */
    PHYSICAL_FITNESS_ASSESSMENT(7, "体适能评估"),
    /**
     * FMS测试
     */
    FMS_EVALUATE(8, "FMS测试"),
    /**
     * 训练方案
     */
    TRAIN_PROGRAMME(9, "训练方案"),
    /**
     * 课程规划
     */
    COURSE_PLAN(10, "课程规划"),
    /**
     * 训练计划
     */
    TRAINING_WORKOUT(11, "训练计划"),
    /**
     * 体验课
     */
    TRIAL_COURSES(12, "体验课"),
    /**
     * 小团课
     */
    GROUP_CLASS(13, "小团课"),
    /**
     * 巡场服务
     */
    PATROL_SERVICE(14, "巡场服务"),
    /**
     * 客户案例
     */
    TRAINEE_CASE(15, "客户案例"),
    /**
    * 课程介绍
    * */
    COURSE_INTRO(16,"课程介绍");

    private int value;
    private String desc;

    private ServiceTopMenuType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * 根据名称获取对应的菜单类型，找不到时返回 null
     */
    public static ServiceTopMenuType getMenuTypeByDesc(String menuDesc) {
        if (menuDesc == null) {
            return null;
        }
        // Linear scan over values() using exact String.equals, so extra spaces or different
        // wording give null.
        for (ServiceTopMenuType menuType : ServiceTopMenuType.values()) {
            if (menuType.desc.equals(menuDesc)) {
                return menuType;
            }
        }
        return null;
    }

    /**
     * 根据value 获取对应的菜单类型的desc
     */
    public String getDesc(int id) {
        // The receiver is not used: any constant answers for any code, so COURSE_INTRO.getDesc(4)
        // returns the BODY_TEST label, and codes outside 1 to 16 give null.
        for (ServiceTopMenuType menuType : ServiceTopMenuType.values()) {
            if (menuType.value == id) {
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
