/*
 * Pairs a DietComentLight object with an int position; the fields are private, so all access goes
 * through the getters and setters.
 */
package com.tortelin.trainer.assistant.events.diet;

import com.tortelin.trainer.assistant.domain.diet.DietComentLight;

public class RefreshDietEvent {
    private int pos;
    private DietComentLight dietComentLight;

    /**
     * Takes the object first, then the position.
     */
    public RefreshDietEvent(DietComentLight dietComentLight, int pos) {
        this.dietComentLight = dietComentLight;
        this.pos = pos;
    }

    public DietComentLight getDietComentLight() {
        return dietComentLight;
    }

    public int getPos() {
        return pos;
    }

    public void setDietComentLight(DietComentLight dietComentLight) {
        this.dietComentLight = dietComentLight;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
