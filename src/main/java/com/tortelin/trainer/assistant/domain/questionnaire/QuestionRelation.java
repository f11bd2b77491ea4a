package com.tortelin.trainer.assistant.domain.questionnaire;

/**
 * A questionnaire of the club's base question set (type list).
 */
public class QuestionRelation {
    private Long id;
    private String title;

    public QuestionRelation() {
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
