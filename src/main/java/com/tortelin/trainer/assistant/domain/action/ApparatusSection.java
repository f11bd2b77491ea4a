/*
 * Wraps either a header title or an Apparatus as one entry of a sectioned list for the
 * BaseRecyclerViewAdapterHelper section adapter.
 */
package com.tortelin.trainer.assistant.domain.action;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ApparatusSection extends SectionEntity<Apparatus> {
    public ApparatusSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ApparatusSection(Apparatus apparatus) {
        super(apparatus);
    }
}
