/*
 * Declares activity setup hooks for the root view, data, widgets and threaded data loading, plus
 * four integer lifecycle-state codes.
 */
package com.tortelin.trainer.assistant.frame.ui;

public interface I_KJActivity {
    public static final int DESTROY=0, PAUSE=1, STOP=2, RESUME=3;

    /**
     * 设置根布局
     */
    void setRootView();

    /**
     * 开始初始化数据
     */
    void initData();

    /**
     * 初始化所有控件
     */
    void initWidget();

    /**
     * 在线程中初始化数据
     */
    void initDataFromThread();
}
