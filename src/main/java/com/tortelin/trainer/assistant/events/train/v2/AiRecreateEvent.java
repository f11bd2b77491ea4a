package com.tortelin.trainer.assistant.events.train.v2;

/**
 * Description : 该事件用于 触发 重新生成 AI建议
 */
public class AiRecreateEvent {

    /**
     * No fields: the event type alone asks for the AI suggestion to be rebuilt.
     */
    public AiRecreateEvent() {
    }
}
