package com.tortelin.trainer.assistant.enums;

/**
 * 首页操作模式. 0 (nothing stored yet) is the customer service mode.
 */
public enum ServiceMode {
    CustomerService(0, "服务模式"),
    BackgroundMode(1, "管理模式");

    private int value;

    private String desc;

    private ServiceMode(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Gives the description text, not the constant name.
     */
    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return this.value;
    }

    /**
     * Unknown codes give CustomerService and never throw.
     */
    public static ServiceMode valueOf(int value) {
        switch (value) {
            case 0:
                return CustomerService;
            case 1:
                return BackgroundMode;
            default:
                return CustomerService;
        }
    }
}
