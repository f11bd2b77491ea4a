/*
 * Adapts Followup records for a sectioned list, where each row is either a header carrying text or
 * an item wrapping one Followup.
 */
package com.tortelin.trainer.assistant.domain.trainee;

import com.chad.library.adapter.base.entity.SectionEntity;

public class FollowupSection extends SectionEntity<Followup> {



    public FollowupSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public FollowupSection(Followup followup) {
        super(followup);
    }
}
