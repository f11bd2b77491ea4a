/*
 * Holds a version's title and its entries; children starts as an empty list and has no setter, so
 * entries are added by modifying the list getChildren returns.
 */
package com.tortelin.trainer.assistant.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * One version's change log with its entries.
 */
public class VersionLog {
    private String title;
    private List<VersionLogChild> children = new ArrayList<>();

    public VersionLog() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<VersionLogChild> getChildren() {
        return children;
    }
}
