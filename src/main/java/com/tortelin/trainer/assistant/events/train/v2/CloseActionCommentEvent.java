/*
 * Marker type with no state; the class itself is the only signal.
 */
package com.tortelin.trainer.assistant.events.train.v2;

/**
 * 关闭动作评论事件
 */

public class CloseActionCommentEvent {
    public CloseActionCommentEvent() {
    }
}
