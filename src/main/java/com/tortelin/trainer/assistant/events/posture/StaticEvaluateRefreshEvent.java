/*
 * A type with no fields, so only its class carries meaning.
 */
package com.tortelin.trainer.assistant.events.posture;

public class StaticEvaluateRefreshEvent {
}
