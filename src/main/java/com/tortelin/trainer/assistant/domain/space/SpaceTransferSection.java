package com.tortelin.trainer.assistant.domain.space;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Either a header row with a group title, or a row wrapping one transfer record. selected marks
 * the row in edit mode.
 */
public class SpaceTransferSection extends SectionEntity<SpaceTransferRecord> {

    private boolean selected;

    public SpaceTransferSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SpaceTransferSection(SpaceTransferRecord record) {
        super(record);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
