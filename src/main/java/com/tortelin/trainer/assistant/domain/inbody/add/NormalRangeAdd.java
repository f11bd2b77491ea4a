package com.tortelin.trainer.assistant.domain.inbody.add;

/**
 * The normal range of one InBody value, as the analyser prints it.
 */
public class NormalRangeAdd {
    private Double lower;//下限
    private Double upper;//上限

    public NormalRangeAdd() {
    }

    public void setLower(Double lower) {
        this.lower = lower;
    }

    public void setUpper(Double upper) {
        this.upper = upper;
    }
}
