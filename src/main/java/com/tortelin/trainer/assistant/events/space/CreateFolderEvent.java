/*
 * Carries no fields, so a handler cannot tell where or under what name to act from the event
 * itself.
 */
package com.tortelin.trainer.assistant.events.space;

/**
 * 创建文件夹
 */
public class CreateFolderEvent {

    public CreateFolderEvent() {
    }
}
