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

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public ExtInfoBean getExt_info() {
        return ext_info;
    }

    public void setExt_info(ExtInfoBean ext_info) {
        this.ext_info = ext_info;
    }

    /**
     * One matched user: its id in the face group and its match scores (0 to 100).
     */
    public static class ResultBean {
        private String uid;
        private String group_id;
        private String user_info;
        private List<Double> scores;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getUser_info() {
            return user_info;
        }

        public void setUser_info(String user_info) {
            this.user_info = user_info;
        }

        public List<Double> getScores() {
            return scores;
        }

        public void setScores(List<Double> scores) {
            this.scores = scores;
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

        public void setFaceliveness(String faceliveness) {
            this.faceliveness = faceliveness;
        }
    }
}
