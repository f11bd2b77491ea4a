/*
 * Holds one row of a custom test's standard table as strings: a row name and seven value slots,
 * val1 to val7, each with its own getter and setter. Values stay as text, so any parsing or
 * numeric comparison happens in callers.
 */
package com.tortelin.trainer.assistant.domain.test;

/**
 * One row of a custom test's standard table: the row name and up to seven values.
 */
public class StandardInfo {
    private String name;
    /**
     * The slots are fixed fields rather than a list, so a row never holds more than seven values,
     * and any slot that is not set stays null.
     */
    private String val1;
    private String val2;
    private String val3;
    private String val4;
    private String val5;
    private String val6;
    private String val7;

    public StandardInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVal1() {
        return val1;
    }

    public void setVal1(String val1) {
        this.val1 = val1;
    }

    public String getVal2() {
        return val2;
    }

    public void setVal2(String val2) {
        this.val2 = val2;
    }

    public String getVal3() {
        return val3;
    }

    public void setVal3(String val3) {
        this.val3 = val3;
    }

    public String getVal4() {
        return val4;
    }

    public void setVal4(String val4) {
        this.val4 = val4;
    }

    public String getVal5() {
        return val5;
    }

    public void setVal5(String val5) {
        this.val5 = val5;
    }

    public String getVal6() {
        return val6;
    }

    public void setVal6(String val6) {
        this.val6 = val6;
    }

    public String getVal7() {
        return val7;
    }

    public void setVal7(String val7) {
        this.val7 = val7;
    }
}
