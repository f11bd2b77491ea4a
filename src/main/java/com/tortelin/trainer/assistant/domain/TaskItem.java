package com.tortelin.trainer.assistant.domain;

/**
 * Three package-private strings, detail, score and title, with no accessors.
 */
public class TaskItem {
    String detail;
    String score;
    String title;
}
