/*
 * Carries one Honor together with two independent flags, isAdd and isDelete, which a reader checks
 * to decide what to do with it. Nothing keeps the flags exclusive, so both may be true or both
 * false at once.
 */
package com.tortelin.trainer.assistant.events.homepage;

import com.tortelin.trainer.assistant.domain.homepage.Honor;

public class UpdateHonorEvent {
    boolean isAdd;
    boolean isDelete;
    Honor honor;

    /**
     * Leaves isDelete at its default false, so an event built here marks either an add or neither.
     */
    public UpdateHonorEvent(final boolean isAdd, final Honor honor) {
        this.isAdd = isAdd;
        this.honor = honor;
    }

    public Honor getHonor() {
        return this.honor;
    }

    public boolean isAdd() {
        return this.isAdd;
    }

    public boolean isDelete() {
        return this.isDelete;
    }

    public void setAdd(final boolean add) {
        this.isAdd = add;
    }

    public void setDelete(final boolean delete) {
        this.isDelete = delete;
    }

    public void setHonor(final Honor honor) {
        this.honor = honor;
    }

    /**
     * Sets all three fields at once; besides setDelete, this is the only way to mark a delete.
     */
    public UpdateHonorEvent(final boolean isAdd, final boolean isDelete, final Honor honor) {
        this.isAdd = isAdd;
        this.isDelete = isDelete;
        this.honor = honor;
    }
}
