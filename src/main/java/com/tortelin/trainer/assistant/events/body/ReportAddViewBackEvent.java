package com.tortelin.trainer.assistant.events.body;

/**
 * Empty class with no fields, so an instance carries only its type.
 */
public class ReportAddViewBackEvent {
}
