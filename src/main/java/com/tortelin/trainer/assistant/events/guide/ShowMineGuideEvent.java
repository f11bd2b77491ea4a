/*
 * An empty marker type with only a no-argument constructor and no fields.
 */
package com.tortelin.trainer.assistant.events.guide;

/**
 * 显示我的引导提示事件
 */

public class ShowMineGuideEvent {

    public ShowMineGuideEvent() {
    }
}
