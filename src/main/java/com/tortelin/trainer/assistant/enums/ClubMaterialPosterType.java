/*
 * Poster style codes 0 to 4 with labels; toString gives the label and value() the code, and the
 * type has no reverse lookup.
 */
package com.tortelin.trainer.assistant.enums;

public enum  ClubMaterialPosterType {
    BodyCheckSample(0, "体测对比海报"),
    TrainPlanCourse(1, "训练报告海报（简图风）"),
    /**
     * The codes follow declaration order, so inserting a constant here would mean renumbering by
     * hand to keep them matching.
     */
    BodyCheckSampleBottom(2, "海报底部"),
    TraineePoster(3, "训练报告海报（会员端）"),
    TrainDataPoster(4, "训练报告海报（数据风）");

    private int value;

    private String desc;

    private ClubMaterialPosterType(int value, String desc) {
        this.value = value;
        this.desc = desc;

    }

    public String toString() {
        return this.desc;
    }

    public int value() {
        return this.value;
    }


}
