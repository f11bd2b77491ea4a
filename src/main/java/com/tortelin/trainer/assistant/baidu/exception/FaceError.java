package com.tortelin.trainer.assistant.baidu.exception;

/**
 * A failed request to the Baidu AI service; the exception's message is the service's message.
 */
public class FaceError extends Exception {

    /**
     * The request could not be sent or answered (no network service available).
     */
    public static final int NETWORK_REQUEST_ERROR = 10000;

    /**
     * errorCode names the kind of failure ({@link #NETWORK_REQUEST_ERROR}); only the message is
     * kept.
     */
    public FaceError(int errorCode, String errorMessage) {
        super(errorMessage);
    }
}
