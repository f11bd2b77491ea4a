/*
 * Event object that hands one SubmitQuestionnaire from its poster to a handler. The poster
 * supplies it through the constructor, and handlers read it with the getter. The setter can swap
 * in a different submission while the event is still in flight.
 */
package com.tortelin.trainer.assistant.events.questionnaire;

import com.tortelin.trainer.assistant.domain.questionnaire.SubmitQuestionnaire;

public class GoToResultEvent {
    /**
     * Package-private and non-final, so the setter and any class in this package can replace it
     * after construction.
     */
    SubmitQuestionnaire submitQuestionnaire;

    public GoToResultEvent(SubmitQuestionnaire submitQuestionnaire) {
        this.submitQuestionnaire = submitQuestionnaire;
    }

    public SubmitQuestionnaire getSubmitQuestionnaire() {
        return submitQuestionnaire;
    }

    public void setSubmitQuestionnaire(SubmitQuestionnaire submitQuestionnaire) {
        this.submitQuestionnaire = submitQuestionnaire;
    }
}
