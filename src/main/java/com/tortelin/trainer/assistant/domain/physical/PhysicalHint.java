/*
 * Section entry for a sectioned list, built either with an explicit header flag or from header
 * text alone.
 */
package com.tortelin.trainer.assistant.domain.physical;

import com.chad.library.adapter.base.entity.SectionEntity;

public class PhysicalHint extends SectionEntity<String> {
    public PhysicalHint(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PhysicalHint(String header) {
        super(header);
    }

}
