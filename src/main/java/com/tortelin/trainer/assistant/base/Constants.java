/*
 * Global settings read across the app. Host, OSS_ENDPOINT, BAIDU_AI_HOST and faceliveness are
 * non-final, so other code can reassign them at runtime; AppContext.initOssIfNeeded writes
 * OSS_ENDPOINT after it builds a client. A value copied out earlier can therefore differ from the
 * current one. The remaining constants are fixed device-model markers and help-page addresses.
 */
package com.tortelin.trainer.assistant.base;

/**
 * 全局常量
 */
public class Constants {

    /**
     * 服务器地址，所有接口地址都以它开头。debug 包启动时由 StartActivity 换成
     * PreferUtils.getBaseUrl 保存的地址，登录页的服务器选择也会改它。
     */
    public static String Host = "https://www.fitcoach.example";

    /**
     * 阿里云 OSS 的 endpoint，AppContext.initOssIfNeeded 用它创建 OSS 客户端。
     */
    public static String OSS_ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";

    /**
     * 百度 AI 开放平台地址（人脸搜索、人体分析，APIService）。debug 包启动时同 Host 一样由
     * StartActivity 换成 PreferUtils.getBaiduAiUrl 保存的地址。
     */
    public static String BAIDU_AI_HOST = "https://aip.baidubce.com";

    /**
     * 型号中含有这两个字符串的设备隐藏底部虚拟按键
     */
    public static final String HIDDEN_MENU = "FZ8017";
    /**
     * This is a literal, case-sensitive marker like HIDDEN_MENU; a model containing either string
     * counts.
     */
    public static final String HIDDEN_MENU_2 = "Techno";

    /**
     * 人脸识别活体分数下限，达到才算通过
     */
    public static double faceliveness = 0.8;

    /**
     * 帮助文档链接
     */
    public static final String HELP_GET_INVITE_CODE = "https://help.example/invite-code";
    /**
     * The help pages are final absolute addresses, not built from Host, so switching servers does
     * not change them.
     */
    public static final String GROUP_COURSE_HELP = "https://help.example/group-course";
    public static final String TRAINEE_CASE_HELP_LINK = "https://help.example/trainee-case";
    public static final String ADD_TRAINEE_HELP_LINK = "https://help.example/add-trainee";
    public static final String BODY_CHECK_HELP_LINK = "https://help.example/body-check";
    public static final String BODY_COMPARE_HELP_LINK = "https://help.example/body-compare";
    public static final String TRAIN_PROGRAMME_HELP_LINK = "https://help.example/train-programme";
    public static final String TRAIN_PLAN_HELP_LINK = "https://help.example/train-plan";
    public static final String CREATE_POSTER_HELP_LINK = "https://help.example/create-poster";

    /**
     * 体适能测试的评估对照表
     */
    public static final String PHYSICAL_BALANCE = "https://help.example/physical/balance";
    /**
     * Each physical-test table has its own absolute address and is also independent of Host.
     */
    public static final String PHYSICAL_BPM = "https://help.example/physical/bpm";
    public static final String PHYSICAL_FLEXIBLE = "https://help.example/physical/flexible";
    public static final String PHYSICAL_MUSCLE_ENDURANCE = "https://help.example/physical/muscle-endurance";
    public static final String PHYSICAL_MUSCLE_STRENGTH = "https://help.example/physical/muscle-strength";
}
