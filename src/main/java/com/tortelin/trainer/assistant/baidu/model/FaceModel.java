package com.tortelin.trainer.assistant.baidu.model;

import java.util.List;

/**
 * The answer of a face identify request (field names as in the Baidu face API): the best matching
 * users of the group with their scores, the liveness info, or an error.
 */
public class FaceModel {
    private int error_code;
    private String error_msg;
    private List<ResultBean> result;
    private ExtInfoBean ext_info;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public ExtInfoBean getExt_info() {
        return ext_info;
    }

    /**
     * One matched user: its id in the face group and its match scores (0 to 100).
     */
    public static class ResultBean {
        private String uid;
        private List<Double> scores;

        public String getUid() {
            return uid;
        }

        public List<Double> getScores() {
            return scores;
        }
    }

    /**
     * Extra info; faceliveness is the liveness score (0 to 1) as text.
     */
    public static class ExtInfoBean {
        private String faceliveness;

        public String getFaceliveness() {
            return faceliveness;
        }
    }
}
