/*
 * Builds the list a cloud-space screen shows, with folders always placed before files. Each
 * directory is converted into a CloudSpaceFile so both kinds share one list type. Then each group
 * is sorted on its own with a comparator chosen by sort type, and nulls are treated as zero or
 * empty text.
 */
package com.tortelin.trainer.assistant.utils.space;

import com.tortelin.trainer.assistant.domain.space.CloudSpaceDirectory;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceFile;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SpaceFileSortUtils {

    public static List<CloudSpaceFile> buildDisplayList(List<CloudSpaceDirectory> directories,
                                                        List<CloudSpaceFile> files,
                                                        SpaceFileSortType sortType) {
        List<CloudSpaceFile> out = new ArrayList<>();

        List<CloudSpaceFile> dirItems = new ArrayList<>();
        if (directories != null) {
            for (CloudSpaceDirectory d : directories) {
                if (d == null) {
                    continue;
                }
                // Copies the directory's id into both id and directoryId, so later code can tell
                // this converted folder row apart from a real file.
                CloudSpaceFile item = new CloudSpaceFile();
                item.setId(d.getId());
                item.setName(d.getName());
                item.setParentId(d.getParentId());
                item.setDirectoryId(d.getId());
                item.setTime(d.getTime());
                dirItems.add(item);
            }
        }

        List<CloudSpaceFile> fileItems = new ArrayList<>();
        if (files != null) {
            fileItems.addAll(files);
        }

        Comparator<CloudSpaceFile> c = comparatorFor(sortType);
        // A null sort type leaves both groups in their input order; List.sort is stable, so ties
        // under any comparator also keep input order.
        if (c != null) {
            dirItems.sort(c);
            fileItems.sort(c);
        }

        out.addAll(dirItems);
        out.addAll(fileItems);
        return out;
    }

    private static Comparator<CloudSpaceFile> comparatorFor(SpaceFileSortType sortType) {
        if (sortType == null) {
            return null;
        }
        switch (sortType) {
            case TIME_ASC:
                return (a, b) -> Long.compare(safeLong(a.getTime()), safeLong(b.getTime()));
            case TIME_DESC:
                return (a, b) -> Long.compare(safeLong(b.getTime()), safeLong(a.getTime()));
            case NAME_ASC:
                // Names are compared ignoring case, so "apple" sorts before "Banana" under
                // NAME_ASC.
                return (a, b) -> safe(a.getName()).compareToIgnoreCase(safe(b.getName()));
            case NAME_DESC:
                return (a, b) -> safe(b.getName()).compareToIgnoreCase(safe(a.getName()));
            case SIZE_ASC:
                return (a, b) -> Long.compare(safeLong(a.getSize()), safeLong(b.getSize()));
            case SIZE_DESC:
                return (a, b) -> Long.compare(safeLong(b.getSize()), safeLong(a.getSize()));
            default:
                // Unreachable for the current enum values; it repeats newest-first time order.
                return (a, b) -> Long.compare(safeLong(b.getTime()), safeLong(a.getTime()));
        }
    }

    /**
     * Null times or sizes sort as 0, so they go first in ascending order and last in descending
     * order.
     */
    private static long safeLong(Long v) {
        return v == null ? 0L : v;
    }

    private static String safe(String s) {
        return s == null ? "" : s;
    }
}
