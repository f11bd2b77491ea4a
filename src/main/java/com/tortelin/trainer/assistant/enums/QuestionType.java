/*
 * Lists question and layout item kinds, each with an integer code and a label: answer kinds use 1
 * to 6 and layout items 88 to 99, and no method here decodes a code back. RISK_QUESTION_NO_HINT
 * and RISK_QUESTION_YES_HINT share one label, so only the code tells them apart.
 */
package com.tortelin.trainer.assistant.enums;

/**
 * 问题类型
 */
public enum QuestionType {
    /**
     * 单选
     */
    SINGLE(1, "单选"),
    /**
     * 多选排序
     */
    MULTI_SORT(2, "多选排序"),
    /**
     * 是非题
     */
    TRUE_FALSE(3, "是非题"),
    /**
     * 是非题-带输入框
     */
    TRUE_FALSE_INPUT(4, "是非输入题"),
    /**
     * 单选输入题
     */
    SINGLE_INPUT(5, "单选输入题"),
    /**
     * 填空题
     */
    FILL_IN_THE_BLANKS(6, "填空题"),
    /**
     * 【风险评估结果分析】标题
     */
    RISK_QUESTION_NO_HINT(88, "风险评估结果分析"),
    /**
     * 【风险评估结果分析】标题带提示
     */
    RISK_QUESTION_YES_HINT(89, "风险评估结果分析"),
    /**
     * 提示
     */
    QUESTION_HINT(90, "提示"),
    /**
     * 会员标签
     */
    TRAINEE_TAG_DARK(91, "会员标签"),
    /**
     * 空白分割
     */
    EMPTY_WHITE(92, "空白"),
    /**
     * 滑动选择
     */
    SLIDER_BAR(93, "滑动选择"),
    /**
     * 部分
     */
    SECTION(94, "部分"),
    /**
     * 身体测试数据
     */
    BodyData(95, "身体测试数据"),
    /**
     * 会员标签
     */
    TRAINEE_TAG(96, "会员标签"),
    /**
     * 图片
     */
    IMAGE(97, "图片"),
    /**
     * 删除
     */
    DELETE(98, "删除"),
    /**
     * 结果
     */
    RESULT(99, "结果");
    
    private int value;
    private String desc;
    
    QuestionType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }
    
    public String getDesc() {
        return desc;
    }
    
    public int getValue() {
        return value;
    }
    
    /**
     * Each enum constant exists once per class loader, so calling a setter changes the code or
     * label seen by every user of that constant from then on.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }
    
    public void setValue(int value) {
        this.value = value;
    }
}
