/*
 * Carries only a success flag, which reads as false when absent because it is primitive.
 */
package com.tortelin.trainer.assistant.domain.wallet;

/**
 * 远程调用结果VO
 */
public class RpcRequestResultVO {
    private boolean success;

    public RpcRequestResultVO() {
    }

    public boolean isSuccess() {
        return success;
    }

}
