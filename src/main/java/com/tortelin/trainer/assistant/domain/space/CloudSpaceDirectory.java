/*
 * Holds one cloud space directory: id, name, parent directory id and a time value, each readable
 * and writable through its own getter and setter pair.
 */
package com.tortelin.trainer.assistant.domain.space;

/**
 * 云空间目录 (an entry of the breadcrumbs or of a directory list).
 */
public class CloudSpaceDirectory {
    private Long id;
    private String name;
    private Long parentId;//上级目录ID
    /**
     * A boxed Long, so it may be null when the source leaves it out.
     */
    private Long time;

    public CloudSpaceDirectory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
