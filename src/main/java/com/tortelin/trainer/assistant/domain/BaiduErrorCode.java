/*
 * Maps numeric status and error codes from the Baidu face recognition SDK to short description
 * strings. Each constant pairs a code with its text. The static getDesc(int) turns a raw code into
 * that text by comparing it against every constant in turn. Codes 4 to 111 concern request limits
 * and access tokens. The six-digit codes from 216100 to 216631 cover parameter, image, database
 * and user-group failures.
 */
package com.tortelin.trainer.assistant.domain;

/**
 * 百度人脸识别SDK返回的状态码、错误码
 *
 */
public enum BaiduErrorCode {
    /**
     * 状态码
     */
    REQUEST_LIMIT_REACHED(4, "集群超限额"),
    DAILY_REQUEST_LIMIT_REACHED(17, "每天流量超限额"),
    QPS_REQUEST_LIMIT_REACHED(18, "QPS超限额"),
    TOTAL_REQUEST_LIMIT_REACHED(19, "请求总量超限额"),
    INVALID_PARAMETER(100, "无效的ACCESS_TOKEN参数"),
    ACCESS_TOKEN_INVALID_OR_NO_LONGER_VALID(110, "ACCESS TOKEN失效"),
    ACCESS_TOKEN_EXPIRED(111, "ACCESS TOKEN过期"),
    /**
     * 错误码:  请求结果正常，但是人脸检测或识别失败的错误码
     */
    INVALID_PARAM(216100, "参数异常"),
    NOT_ENOUGH_PARAM(216101, "缺少必须的参数"),
    SERVICE_NOT_SUPPORT(216102, "请求了不支持的服务"),
    PARAM_TOO_LONG(216103, "请求超长"),
    APPID_NOT_EXIST(216110, "appid不存在"),
    INVALID_USERID(216111, "userid信息非法"),
    EMPTY_IMAGE(216200, "图片为空或者base64解码错误"),
    IMAGE_FORMAT_ERROR(216201, "图片格式错误"),
    IMAGE_SIZE_ERROR(216202, "图片大小错误"),
    DB_ERROR(216300, "数据库异常"),
    BACKEND_ERROR(216400, "后端识别服务异常"),
    FACE_NOT_FOUND(216402, "未找到人脸"),
    UNKNOWN_ERROR(216500, "未知错误"),
    USER_NOT_EXIST(216611, "用户人脸不存在"),
    FAIL_TO_DELETE_USER_RECORD(216613, "删除用户图片记录失败"),
    NOT_ENOUGH_IMAGES(216614, "两两比对中图片数少于2张，无法比较"),
    FAIL_TO_PROCESS_IMAGES(216615, "服务处理该图片失败"),
    IMAGE_EXISTED(216616, "图片已存在"),
    FAIL_TO_ADD_USER(216617, "新增用户图片失败"),
    NO_USER_IN_GROUP(216618, "组内用户为空"),
    REQUEST_ADD_USER_OVERLIMIT(216631, "本次请求添加的用户数量超限");
    /**
     * This is the number that getDesc(int) compares against, and setValue can change it at
     * runtime.
     */
    private int value;
    private String desc;

    /**
     * Enum constructors are implicitly private. Each constant stores its code and description
     * exactly as written in its declaration.
     */
    private BaiduErrorCode(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Tests all twenty-eight constants one by one, in reverse of their declaration order, and
     * returns the description of the first whose value equals id. For example, getDesc(216402)
     * fails nine checks and matches FACE_NOT_FOUND on the tenth. A code with no constant, such as
     * 0 or 216999, falls through every check and returns null, so callers must handle null. The
     * codes are distinct, so order only matters if setValue gives two constants the same code; the
     * later-declared constant then wins.
     */
    public static String getDesc(int id) {
        if (id == REQUEST_ADD_USER_OVERLIMIT.getValue()) {
            return REQUEST_ADD_USER_OVERLIMIT.getDesc();
        }

        if (id == NO_USER_IN_GROUP.getValue()) {
            return NO_USER_IN_GROUP.getDesc();
        }
        if (id == FAIL_TO_ADD_USER.getValue()) {
            return FAIL_TO_ADD_USER.getDesc();
        }
        if (id == IMAGE_EXISTED.getValue()) {
            return IMAGE_EXISTED.getDesc();
        }
        if (id == FAIL_TO_PROCESS_IMAGES.getValue()) {
            return FAIL_TO_PROCESS_IMAGES.getDesc();
        }
        if (id == NOT_ENOUGH_IMAGES.getValue()) {
            return NOT_ENOUGH_IMAGES.getDesc();
        }
        if (id == FAIL_TO_DELETE_USER_RECORD.getValue()) {
            return FAIL_TO_DELETE_USER_RECORD.getDesc();
        }
        if (id == USER_NOT_EXIST.getValue()) {
            return USER_NOT_EXIST.getDesc();
        }

        if (id == UNKNOWN_ERROR.getValue()) {
            return UNKNOWN_ERROR.getDesc();
        }
        if (id == FACE_NOT_FOUND.getValue()) {
            return FACE_NOT_FOUND.getDesc();
        }
        if (id == BACKEND_ERROR.getValue()) {
            return BACKEND_ERROR.getDesc();
        }
        if (id == DB_ERROR.getValue()) {
            return DB_ERROR.getDesc();
        }

        if (id == IMAGE_SIZE_ERROR.getValue()) {
            return IMAGE_SIZE_ERROR.getDesc();
        }
        if (id == IMAGE_FORMAT_ERROR.getValue()) {
            return IMAGE_FORMAT_ERROR.getDesc();
        }
        if (id == EMPTY_IMAGE.getValue()) {
            return EMPTY_IMAGE.getDesc();
        }

        if (id == INVALID_USERID.getValue()) {
            return INVALID_USERID.getDesc();
        }

        if (id == APPID_NOT_EXIST.getValue()) {
            return APPID_NOT_EXIST.getDesc();
        }
        if (id == PARAM_TOO_LONG.getValue()) {
            return PARAM_TOO_LONG.getDesc();
        }

        if (id == SERVICE_NOT_SUPPORT.getValue()) {
            return SERVICE_NOT_SUPPORT.getDesc();
        }
        if (id == NOT_ENOUGH_PARAM.getValue()) {
            return NOT_ENOUGH_PARAM.getDesc();
        }
        if (id == INVALID_PARAM.getValue()) {
            return INVALID_PARAM.getDesc();
        }

        if (id == ACCESS_TOKEN_EXPIRED.getValue()) {
            return ACCESS_TOKEN_EXPIRED.getDesc();
        }

        if (id == ACCESS_TOKEN_INVALID_OR_NO_LONGER_VALID.getValue()) {
            return ACCESS_TOKEN_INVALID_OR_NO_LONGER_VALID.getDesc();
        }

        if (id == INVALID_PARAMETER.getValue()) {
            return INVALID_PARAMETER.getDesc();
        }

        if (id == TOTAL_REQUEST_LIMIT_REACHED.getValue()) {
            return TOTAL_REQUEST_LIMIT_REACHED.getDesc();
        }
        if (id == QPS_REQUEST_LIMIT_REACHED.getValue()) {
            return QPS_REQUEST_LIMIT_REACHED.getDesc();
        }
        if (id == DAILY_REQUEST_LIMIT_REACHED.getValue()) {
            return DAILY_REQUEST_LIMIT_REACHED.getDesc();
        }
        if (id == REQUEST_LIMIT_REACHED.getValue()) {
            return REQUEST_LIMIT_REACHED.getDesc();
        }
        return null;
    }

    public String getDesc() {
        return desc;
    }

    public int getValue() {
        return value;
    }

    /**
     * Enum constants are single shared instances. Changing the text here changes what getDesc
     * returns for this constant everywhere in the process.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Changing the code here changes which id getDesc(int) matches to this constant, for every
     * caller in the process.
     */
    public void setValue(int value) {
        this.value = value;
    }
}
