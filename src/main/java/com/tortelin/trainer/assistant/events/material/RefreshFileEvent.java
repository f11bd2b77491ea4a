/*
 * Declares a type with no fields, so only its class carries meaning.
 */
package com.tortelin.trainer.assistant.events.material;

public class RefreshFileEvent {
}
