/*
 * Carries one listing of a cloud-space location: breadcrumb directories, child directories and
 * files. Only the directories list is guaranteed non-null when read.
 */
package com.tortelin.trainer.assistant.domain.space;

import java.util.ArrayList;
import java.util.List;

public class CloudSpaceList {
    List<CloudSpaceDirectory> breadcrumbs;
    List<CloudSpaceDirectory> directories;
    List<CloudSpaceFile> files;

    public List<CloudSpaceDirectory> getBreadcrumbs() {
        return breadcrumbs;
    }

    /**
     * Creates and stores an empty list when none was set, so callers can iterate over it or add to
     * it without a null check. getBreadcrumbs and getFiles have no such fallback and can return
     * null.
     */
    public List<CloudSpaceDirectory> getDirectories() {
        if (directories == null) {
            directories = new ArrayList<>();
        }
        return directories;
    }

    public List<CloudSpaceFile> getFiles() {
        return files;
    }

    public void setBreadcrumbs(List<CloudSpaceDirectory> breadcrumbs) {
        this.breadcrumbs = breadcrumbs;
    }

    public void setDirectories(List<CloudSpaceDirectory> directories) {
        this.directories = directories;
    }

    public void setFiles(List<CloudSpaceFile> files) {
        this.files = files;
    }
}
