/*
 * Holds one change-log entry's title and content; with no setters, values come only through the
 * two-argument constructor, and the no-argument one leaves both null.
 */
package com.tortelin.trainer.assistant.domain;

/**
 * One entry of a version's change log.
 */
public class VersionLogChild {
    private String title;
    private String content;

    public VersionLogChild() {
    }

    public VersionLogChild(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
