package com.tortelin.trainer.assistant.events.club;

/**
 * Posted when a team invite link has been handled; it carries no data.
 */
public class InviteLinkEvent {
}
