/*
 * Holds the four values chosen for a photo comparison: a static evaluation id, a photo string, a
 * creation timestamp, and an isAdd flag that tells a reader whether to add or remove it.
 */
package com.tortelin.trainer.assistant.events.posture;

public class SelectPhotoCompareEvent {
    /**
     * staticEvaluateId and createTs are boxed Longs and may be null; unboxing a null one to long
     * on read throws NullPointerException.
     */
    private Long staticEvaluateId;
    private String photo;
    private Long createTs;
    private boolean isAdd;

    /**
     * Every field is set here and nothing is validated, so null id, photo or timestamp values are
     * stored as passed.
     */
    public SelectPhotoCompareEvent(final Long staticEvaluateId, final String photo, final Long createTs, final boolean isAdd) {
        this.staticEvaluateId = staticEvaluateId;
        this.photo = photo;
        this.createTs = createTs;
        this.isAdd = isAdd;
    }

    public Long getCreateTs() {
        return this.createTs;
    }

    public String getPhoto() {
        return this.photo;
    }

    public Long getStaticEvaluateId() {
        return this.staticEvaluateId;
    }

    public boolean isAdd() {
        return this.isAdd;
    }

    public void setAdd(final boolean add) {
        this.isAdd = add;
    }

    public void setCreateTs(final Long createTs) {
        this.createTs = createTs;
    }

    public void setPhoto(final String photo) {
        this.photo = photo;
    }

    public void setStaticEvaluateId(final Long staticEvaluateId) {
        this.staticEvaluateId = staticEvaluateId;
    }
}
