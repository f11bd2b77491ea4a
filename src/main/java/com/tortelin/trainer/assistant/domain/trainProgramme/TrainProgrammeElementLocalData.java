/*
 * Plain holder with no behaviour, pairing a title with a list of TrainProgrammeElementChange items
 * and a list of type strings. Lists are stored and returned as given, so null stays null.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme;

import java.util.List;

public class TrainProgrammeElementLocalData {
    String title;
    List<TrainProgrammeElementChange> changes;
    List<String> types;

    public List<TrainProgrammeElementChange> getChanges() {
        return changes;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setChanges(List<TrainProgrammeElementChange> changes) {
        this.changes = changes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }
}
