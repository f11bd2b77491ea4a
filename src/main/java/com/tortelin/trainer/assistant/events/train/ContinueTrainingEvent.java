/*
 * Has no fields, so handlers must work out from their own state whether to resume or pause.
 */
package com.tortelin.trainer.assistant.events.train;

/**
 * 继续上课或暂停上课
 */
public class ContinueTrainingEvent {

    public ContinueTrainingEvent() {
    }
}
