/*
 * Wraps ActionSource in the library's SectionEntity so a sectioned list can mix header rows, built
 * from text, with item rows that each hold one source.
 */
package com.tortelin.trainer.assistant.domain.action;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ActionSourceSection extends SectionEntity<ActionSource> {
    public ActionSourceSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ActionSourceSection(ActionSource source){
        super(source);
    }


}
