/*
 * Names the kind of input a question takes, each constant carrying the lowercase string that
 * toString returns and getValue matches against.
 */
package com.tortelin.trainer.assistant.enums;

import android.text.TextUtils;

/**
 * 问题输入类型
 */
public enum QuestionInputType {
    /**
     * 日期
     */
    DATE("date"),
    /**
     * 文本
     */
    TEXT("text"),
    /**
     * 整形
     */
    INT("int");

    private String desc;

    QuestionInputType(String desc) {
        this.desc = desc;
    }

    /**
     * Null or empty input, or "text", gives TEXT, and "date" gives DATE; every other string, such
     * as "number", falls through to INT.
     */
    public static QuestionInputType getValue(String string) {
        if (TextUtils.isEmpty(string) || string.equals(TEXT.toString())) {
            return TEXT;
        } else if (string.equals(DATE.toString())) {
            return DATE;
        } else {
            return INT;
        }
    }

    @Override
    public String toString() {
        return desc;
    }
}
