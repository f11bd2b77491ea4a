/*
 * A fieldless event type; creating one takes no arguments and holds no state.
 */
package com.tortelin.trainer.assistant.events.guide;

public class ShowRobotGuideEvent {

    public ShowRobotGuideEvent() {
    }
}
