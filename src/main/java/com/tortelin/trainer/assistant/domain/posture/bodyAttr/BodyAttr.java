/*
 * Plain holder for an identifier string, a list of PersonInfoBean values and a separate int count,
 * each exposed by a getter and setter that do no checks.
 */
package com.tortelin.trainer.assistant.domain.posture.bodyAttr;

import java.util.List;

/**
 * 人体相关属性信息
 */
public class BodyAttr {

    private String log_id;
    private List<PersonInfoBean> person_info;
    /**
     * Set on its own, apart from person_info, so nothing here keeps it equal to that list's size;
     * it starts at 0.
     */
    private int person_num;

    public String getLog_id() {
        return log_id;
    }

    public List<PersonInfoBean> getPerson_info() {
        return person_info;
    }

    public int getPerson_num() {
        return person_num;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setPerson_info(List<PersonInfoBean> person_info) {
        this.person_info = person_info;
    }

    public void setPerson_num(int person_num) {
        this.person_num = person_num;
    }

}
