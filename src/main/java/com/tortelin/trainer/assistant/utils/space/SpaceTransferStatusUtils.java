package com.tortelin.trainer.assistant.utils.space;

import com.tortelin.trainer.assistant.domain.space.SpaceTransferRecord;
import com.tortelin.trainer.assistant.enums.SpaceTransferStatus;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Scans transfer records for ones in the RUNNING state. It can answer whether any record is
 * running or collect the file ids of running records. Null lists and null records are skipped; a
 * null or empty list gives false or an empty set.
 */
public class SpaceTransferStatusUtils {

    public static boolean hasRunning(List<SpaceTransferRecord> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (SpaceTransferRecord r : list) {
            if (r == null) {
                continue;
            }
            // The record's status is converted with SpaceTransferStatus.valueOf before comparing
            // with RUNNING; the first match returns at once.
            if (SpaceTransferStatus.valueOf(r.getStatus()) == SpaceTransferStatus.RUNNING) {
                return true;
            }
        }
        return false;
    }

    public static Set<Long> collectRunningFileIds(List<SpaceTransferRecord> list) {
        Set<Long> out = new HashSet<>();
        if (list == null) {
            return out;
        }
        for (SpaceTransferRecord r : list) {
            // Records with no file id are skipped even when running, so the set may hold fewer ids
            // than there are running records.
            if (r == null || r.getFileId() == null) {
                continue;
            }
            if (SpaceTransferStatus.valueOf(r.getStatus()) == SpaceTransferStatus.RUNNING) {
                out.add(r.getFileId());
            }
        }
        return out;
    }
}
