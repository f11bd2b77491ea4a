/*
 * Models one editable line of a settings screen: up to four hint texts around a single Integer
 * value, whether an edit control is shown, and whether the line is checked. The constructors
 * derive the checked state from the value, and after that the setters change each field
 * independently.
 */
package com.tortelin.trainer.assistant.domain.unusual;

public class UnusualSettingChildItem {

    private String hint1;   // 描述1

    private String hint2;   // 描述2

    private String hint3;   // 描述3

    /**
     * Defaults to an empty string, so the three-hint constructor leaves no null here; the other
     * constructors store whatever they are given, including null.
     */
    private String hint4 ="";   // 描述4

    private boolean isShowEdit = true;

    private boolean isCheck = false;

    public UnusualSettingChildItem(String hint1, String hint2, String hint3, Integer val) {
        this.hint1 = hint1;
        this.hint2 = hint2;
        this.hint3 = hint3;
        this.val = val;
        // A value marks the line checked and null leaves it unchecked: passing 30 gives isCheck
        // true, and passing null gives false. The other constructors apply the same rule.
        isCheck = val != null;
    }

    public UnusualSettingChildItem(String hint1, String hint2, String hint3,
                                   String hint4, Integer val) {
        this.hint1 = hint1;
        this.hint2 = hint2;
        this.hint3 = hint3;
        this.hint4 = hint4;
        this.val = val;
        isCheck = val != null;
    }

    public UnusualSettingChildItem(String hint1, String hint2, String hint3,
                                   String hint4, Integer val, boolean isShowEdit) {
        this.hint1 = hint1;
        this.hint2 = hint2;
        this.hint3 = hint3;
        this.hint4 = hint4;
        this.val = val;
        this.isShowEdit = isShowEdit;
        isCheck = val != null;
    }

    private Integer val;       // 数值

    public String getHint1() {
        return hint1;
    }

    public String getHint2() {
        return hint2;
    }

    public String getHint3() {
        return hint3;
    }

    public String getHint4() {
        return hint4;
    }

    public Integer getVal() {
        return val;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isShowEdit() {
        return isShowEdit;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setHint1(String hint1) {
        this.hint1 = hint1;
    }

    public void setHint2(String hint2) {
        this.hint2 = hint2;
    }

    public void setHint3(String hint3) {
        this.hint3 = hint3;
    }

    public void setHint4(String hint4) {
        this.hint4 = hint4;
    }

    public void setShowEdit(boolean showEdit) {
        isShowEdit = showEdit;
    }

    /**
     * setVal does not touch isCheck, so a caller that sets or clears the value after construction
     * must call setCheck to match.
     */
    public void setVal(Integer val) {
        this.val = val;
    }
}
