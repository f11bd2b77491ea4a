package com.tortelin.trainer.assistant.events.trtc;

/**
 * im登陆
 * */
public class ImLoginEvent {
}
