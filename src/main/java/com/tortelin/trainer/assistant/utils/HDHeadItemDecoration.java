package com.tortelin.trainer.assistant.utils;

/**
 * 横向头像列表：除第一项外每项左侧偏移 offset 像素；offset 为负数时头像依次叠压
 * (the offsets of LinearHorizontalSpaceItemDecoration).
 */
public class HDHeadItemDecoration extends LinearHorizontalSpaceItemDecoration {

    public HDHeadItemDecoration(int offset) {
        super(offset);
    }
}
