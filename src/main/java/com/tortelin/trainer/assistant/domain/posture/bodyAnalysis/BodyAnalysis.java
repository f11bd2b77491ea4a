/*
 * Holds the top-level result of a body analysis: a numeric log id, a person count, and one
 * BodyAnalysisPerson per person. It has only getters and setters. person_num is stored separately
 * and is not derived from the size of person_info.
 */
package com.tortelin.trainer.assistant.domain.posture.bodyAnalysis;

import java.util.List;

public class BodyAnalysis {

    private long log_id;
    private int person_num;
    private List<BodyAnalysisPerson> person_info;


    public long getLog_id() {
        return log_id;
    }

    public List<BodyAnalysisPerson> getPerson_info() {
        return person_info;
    }

    public int getPerson_num() {
        return person_num;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    public void setPerson_info(List<BodyAnalysisPerson> person_info) {
        this.person_info = person_info;
    }

    public void setPerson_num(int person_num) {
        this.person_num = person_num;
    }
}
