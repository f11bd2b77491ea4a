/*
 * Event carrying weight and height as boxed Double values, so either may be null; check before
 * unboxing into a primitive.
 */
package com.tortelin.trainer.assistant.events.comprehensives;

public class ComprehensiveInfoUpdateEvent {
    private Double weight;
    private Double height;

    public ComprehensiveInfoUpdateEvent(Double weight, Double height) {
        this.weight = weight;
        this.height = height;
    }

    public Double getWeight() {
        return weight;
    }

    public Double getHeight() {
        return height;
    }
}
