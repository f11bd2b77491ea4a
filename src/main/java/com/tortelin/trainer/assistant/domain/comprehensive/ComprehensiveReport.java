/*
 * Wraps one Comprehensive record behind a getter and setter; the field stays null until it is set.
 */
package com.tortelin.trainer.assistant.domain.comprehensive;

public class ComprehensiveReport {

    /**
     * 综合测试
     */
    Comprehensive comprehensive;

    public Comprehensive getComprehensive() {
        return comprehensive;
    }

    public void setComprehensive(Comprehensive comprehensive) {
        this.comprehensive = comprehensive;
    }

}
