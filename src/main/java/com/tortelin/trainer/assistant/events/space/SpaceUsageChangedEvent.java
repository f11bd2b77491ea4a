/*
 * Has no payload, so handlers must look up the current usage themselves once they receive it.
 */
package com.tortelin.trainer.assistant.events.space;

public class SpaceUsageChangedEvent {

    public SpaceUsageChangedEvent() {

    }

}
