/*
 * An immutable value for one entry in a training-result top menu: an image resource id, a
 * description, a value with its unit and a flag for showing an arrow. It can only be made through
 * Builder, reached via builder(), whose setters chain and whose build() copies the collected
 * values into a new instance.
 */
package com.tortelin.trainer.assistant.domain.train.v2;

public class TrainingResultTopMenu {

    /**
     * Holds 0 when the builder never set a resource id.
     */
    private int resId;

    private String desc;

    private String value;

    private String unit;

    private boolean isShowArrow;

    public String getDesc() {
        return desc;
    }

    public int getResId() {
        return resId;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public boolean isShowArrow() {
        return isShowArrow;
    }

    /**
     * Mutable and reusable: each build() call makes a new menu from the builder's current values,
     * so later setter calls do not change menus already built.
     */
    public static class Builder {

        private String desc;

        private int resId;

        /**
         * The arrow stays hidden unless setShowArrow(true) is called.
         */
        private boolean isShowArrow = false;

        private String unit;

        private String value;

        public Builder() {
        }

        public TrainingResultTopMenu build() {
            return new TrainingResultTopMenu(this);
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setResId(int resId) {
            this.resId = resId;
            return this;
        }

        public Builder setShowArrow(boolean showArrow) {
            isShowArrow = showArrow;
            return this;
        }

        public Builder setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }
    }

    @Override
    public String toString() {
        return "TrainingResultTopMenu{" +
                "resId=" + resId +
                ", desc='" + desc + '\'' +
                ", value='" + value + '\'' +
                ", unit='" + unit + '\'' +
                ", isShowArrow=" + isShowArrow +
                '}';
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private, so Builder.build() is the only way to create an instance; it copies the five values
     * one by one.
     */
    private TrainingResultTopMenu(Builder builder) {
        this.resId = builder.resId;
        desc = builder.desc;
        value = builder.value;
        unit = builder.unit;
        isShowArrow = builder.isShowArrow;
    }
}
