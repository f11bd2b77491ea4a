/*
 * Plain mutable holder for one nullable Double per body segment: left arm, left leg, right arm,
 * right leg and trunk. InbodyData has six fields of this type, so the same five slots carry
 * masses, percentages or impedances depending on which field holds the object.
 */
package com.tortelin.trainer.assistant.domain.inbody;

/**
 * @Desc 身体各部分数据
 */

public class BodyPartData {
    /**左臂*/
    private Double leftArm;
    /**左腿*/
    private Double leftLeg;
    /**右臂*/
    private Double rightArm;
    /**右腿*/
    private Double rightLeg;
    /**躯干*/
    private Double trunk;

    public Double getLeftArm() {
        return leftArm;
    }

    public Double getLeftLeg() {
        return leftLeg;
    }

    public Double getRightArm() {
        return rightArm;
    }

    public Double getRightLeg() {
        return rightLeg;
    }

    public Double getTrunk() {
        return trunk;
    }

    public void setLeftArm(Double leftArm) {
        this.leftArm = leftArm;
    }

    public void setLeftLeg(Double leftLeg) {
        this.leftLeg = leftLeg;
    }

    public void setRightArm(Double rightArm) {
        this.rightArm = rightArm;
    }

    public void setRightLeg(Double rightLeg) {
        this.rightLeg = rightLeg;
    }

    public void setTrunk(Double trunk) {
        this.trunk = trunk;
    }
}
