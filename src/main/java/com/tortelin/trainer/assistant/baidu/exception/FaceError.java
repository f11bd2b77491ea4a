package com.tortelin.trainer.assistant.baidu.exception;

/**
 * A failed request to the Baidu AI service: the service's error code and message.
 */
public class FaceError extends Exception {

    /**
     * The request could not be sent or answered (no network service available).
     */
    public static final int NETWORK_REQUEST_ERROR = 10000;
    /**
     * The answer could not be read.
     */
    public static final int JSON_PARSE_ERROR = 11000;

    private int errorCode;
    private String errorMessage;

    public FaceError(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public FaceError(int errorCode, String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
