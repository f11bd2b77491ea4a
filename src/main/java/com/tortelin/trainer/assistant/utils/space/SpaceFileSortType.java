package com.tortelin.trainer.assistant.utils.space;

/**
 * SpaceFileSortUtils leaves the input order untouched when the sort type is null.
 */
public enum SpaceFileSortType {
    TIME_DESC,   // 上传时间倒序
    TIME_ASC,    // 上传时间正序
    NAME_ASC,    // 文件名正序
    NAME_DESC,   // 文件名倒序
    SIZE_ASC,    // 文件大小正序
    SIZE_DESC    // 文件大小倒序
}
