/*
 * Event object with no fields, so its class alone tells it apart.
 */
package com.tortelin.trainer.assistant.events.wallet;

public class RefreshWalletEvent {
    public RefreshWalletEvent() {
    }
}
