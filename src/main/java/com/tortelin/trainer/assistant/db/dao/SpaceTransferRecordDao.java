/*
 * Stores file transfer records in SQLite through ORMLite and posts a
 * SpaceTransferRecordChangedEvent on the EventBus when a record is created, deleted or changes
 * status. getInstance lazily builds the single instance, and its constructor fills the static
 * helper and Dao fields that every other method reads. Upload records have their task id and
 * remote URL reduced to a bare object path before they are saved. Lookups try both the raw id and
 * its reduced forms, so rows saved in either form are found. addOrUpdate merges rows that match
 * the same task into the newest one, and the list queries collapse any remaining duplicates by a
 * logical key, keeping the most recently updated row.
 */
package com.tortelin.trainer.assistant.db.dao;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.db.DatabaseHelper;
import com.tortelin.trainer.assistant.domain.space.SpaceTransferRecord;
import com.tortelin.trainer.assistant.enums.SpaceTransferStatus;
import com.tortelin.trainer.assistant.events.SpaceTransferRecordChangedEvent;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpaceTransferRecordDao {

    public static DatabaseHelper helper;
    /**
     * Shared ORMLite Dao used by every query here; it is assigned when the single instance is
     * built.
     */
    public static Dao<SpaceTransferRecord, Integer> spaceTransferRecordDaoOpe;
    private static SpaceTransferRecordDao instance = null;

    /**
     * Only records of this type get path normalization in normalizeUploadRecord and the fallback
     * key in buildRecordKey.
     */
    private static final int TYPE_UPLOAD = 1;

    private SpaceTransferRecordDao() {
        try {
            helper = DatabaseHelper.getHelper(AppContext.mCtx);
            spaceTransferRecordDaoOpe = helper.getDao(SpaceTransferRecord.class);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a "type:id" key that groups rows for the same task. For uploads the id is the
     * normalized task id, then the normalized remote URL, then "localPath#fileName", so a type 1
     * record with task id "/a/b.mp4?x=1" keys as "1:a/b.mp4".
     */
    private String buildRecordKey(SpaceTransferRecord record) {
        if (record == null) {
            return "";
        }
        if (record.getType() == TYPE_UPLOAD) {
            String uploadId = normalizeUploadTaskId(record.getTaskId());
            if (TextUtils.isEmpty(uploadId)) {
                uploadId = normalizeUploadTaskId(record.getRemoteUrl());
            }
            if (TextUtils.isEmpty(uploadId)) {
                uploadId = (record.getLocalPath() == null ? "" : record.getLocalPath())
                        + "#" + (record.getFileName() != null ? record.getFileName() : "");
            }
            return TYPE_UPLOAD + ":" + uploadId;
        }
        // Other types use the raw task id without normalization, with null treated as empty.
        String taskId = record.getTaskId() != null ? record.getTaskId() : "";
        return record.getType() + ":" + taskId;
    }

    /**
     * The raw id comes first, then its normalized path and the path with the OSS endpoint's bucket URL in front. This
     * lets a row stored in either form match. Because the map keeps insertion order, the forms
     * stay in that order and repeats collapse. Empty input gives an empty list, which the query
     * treats as no match.
     */
    private List<String> buildTaskIdCandidates(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return Collections.emptyList();
        }
        LinkedHashMap<String, Boolean> candidates = new LinkedHashMap<>();
        candidates.put(taskId, Boolean.TRUE);

        String uploadId = normalizeUploadTaskId(taskId);
        if (!TextUtils.isEmpty(uploadId)) {
            candidates.put(uploadId, Boolean.TRUE);
            candidates.put(Constants.OSS_ENDPOINT + "/pttool/" + uploadId, Boolean.TRUE);
        }

        return new ArrayList<>(candidates.keySet());
    }

    /**
     * Rows arrive sorted by updatedAt descending, so the first row seen for each key is the newest
     * one, and that row is kept. Order is preserved and null rows are dropped. Null input gives a
     * new empty list, and an empty list is returned as the same instance.
     */
    private List<SpaceTransferRecord> dedupeByLogicalTask(List<SpaceTransferRecord> records) {
        if (records == null || records.isEmpty()) {
            return records == null ? new ArrayList<SpaceTransferRecord>() : records;
        }
        LinkedHashMap<String, SpaceTransferRecord> uniqueRecords = new LinkedHashMap<>();
        for (SpaceTransferRecord record : records) {
            if (record == null) {
                continue;
            }
            String recordKey = buildRecordKey(record);
            if (!uniqueRecords.containsKey(recordKey)) {
                uniqueRecords.put(recordKey, record);
            }
        }
        return new ArrayList<>(uniqueRecords.values());
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized SpaceTransferRecordDao getInstance() {
        if (instance == null) {
            instance = new SpaceTransferRecordDao();
        }
        return instance;
    }

    /**
     * Rewrites the record in place. A field is replaced only when normalization gives a non-empty
     * result, so blank values stay as they were.
     */
    private void normalizeUploadRecord(SpaceTransferRecord record) {
        if (record == null || record.getType() != TYPE_UPLOAD) {
            return;
        }
        String taskId = normalizeUploadTaskId(record.getTaskId());
        if (!TextUtils.isEmpty(taskId)) {
            record.setTaskId(taskId);
        }
        String remoteUrl = normalizeUploadTaskId(record.getRemoteUrl());
        if (!TextUtils.isEmpty(remoteUrl)) {
            record.setRemoteUrl(remoteUrl);
        }
    }

    // Reduces a task id or URL to its object path without host, query or fragment.
    private String normalizeUploadTaskId(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return "";
        }
        String normalized = taskId.trim();
        // Drops the endpoint plus "/pttool/" prefix first, so endpoint URLs reduce to the path
        // after it.
        if (normalized.startsWith(Constants.OSS_ENDPOINT + "/pttool/")) {
            normalized = normalized.substring((Constants.OSS_ENDPOINT + "/pttool/").length());
        }
        int schemeIndex = normalized.indexOf("://");
        if (schemeIndex > 0) {
            int pathStart = normalized.indexOf('/', schemeIndex + 3);
            if (pathStart >= 0 && pathStart < normalized.length() - 1) {
                normalized = normalized.substring(pathStart + 1);
            }
        }
        // Only one leading slash is removed.
        if (normalized.startsWith("/")) {
            normalized = normalized.substring(1);
        }
        // After the query and fragment are cut, the example above ends as "a/b.mp4".
        int queryStart = normalized.indexOf('?');
        if (queryStart >= 0) {
            normalized = normalized.substring(0, queryStart);
        }
        int fragmentStart = normalized.indexOf('#');
        if (fragmentStart >= 0) {
            normalized = normalized.substring(0, fragmentStart);
        }
        return normalized.trim();
    }

    /**
     * Returns early on an empty id list, so no query runs with an empty IN set. Matches rows of
     * any type, newest first, so index 0 is the most recently updated row.
     */
    private List<SpaceTransferRecord> queryByTaskIds(long trainerId, long clubId, List<String> taskIds)
            throws SQLException {
        if (taskIds == null || taskIds.isEmpty()) {
            return new ArrayList<>();
        }
        return spaceTransferRecordDaoOpe.queryBuilder()
                .orderBy("updatedAt", false)
                .where()
                .eq("trainerId", trainerId)
                .and()
                .eq("clubId", clubId)
                .and()
                .in("taskId", taskIds)
                .query();
    }

    public boolean addOrUpdate(SpaceTransferRecord record) {
        if (record == null) {
            return false;
        }
        // Normalizes before building candidates, so the stored ids and the lookup both use the
        // reduced path.
        normalizeUploadRecord(record);
        // Keeps an existing positive createdAt. updatedAt is always reset to now.
        if (record.getCreatedAt() <= 0) {
            record.setCreatedAt(System.currentTimeMillis());
        }
        record.setUpdatedAt(System.currentTimeMillis());
        try {
            List<SpaceTransferRecord> list = queryByTaskIds(
                    record.getTrainerId(),
                    record.getClubId(),
                    buildTaskIdCandidates(record.getTaskId())
            );
            if (list != null) {
                // Walks backwards so that removing an element does not shift the indices still to
                // be visited. Rows of another type that share the id are left untouched.
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).getType() != record.getType()) {
                        list.remove(i);
                    }
                }
            }
            boolean isNew = list == null || list.size() <= 0;
            Integer oldStatus = isNew ? null : list.get(0).getStatus();
            KJLoger.debug("SpaceTransferRecordDao addOrUpdate taskId=" + record.getTaskId()
                    + " isNew=" + isNew
                    + " oldStatus=" + oldStatus
                    + " newStatus=" + record.getStatus()
                    + " type=" + record.getType());
            if (isNew) {
                spaceTransferRecordDaoOpe.create(record);
            } else {
                // Gives the caller's record the id of the newest matching row, so the update
                // overwrites that row. The older matches are then deleted. For example, three
                // matching upload rows become one.
                record.setId(list.get(0).getId());
                spaceTransferRecordDaoOpe.update(record);
                for (int i = 1; i < list.size(); i++) {
                    spaceTransferRecordDaoOpe.delete(list.get(i));
                }
            }
            // Posts only on creation or a status change, so updates that keep the same status,
            // such as progress updates, post no event.
            if (isNew || (oldStatus != null && oldStatus.intValue() != record.getStatus())) {
                EventBus.getDefault().post(new SpaceTransferRecordChangedEvent());
            }
            return true;
        } catch (SQLException e) {
            KJLoger.debug("SpaceTransferRecordDao addOrUpdate failed taskId=" + record.getTaskId(), e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * An event is posted only when the delete succeeds. A failure is logged and otherwise ignored.
     */
    public void delete(SpaceTransferRecord record) {
        if (record == null) {
            return;
        }
        try {
            spaceTransferRecordDaoOpe.delete(record);
            KJLoger.debug("SpaceTransferRecordDao delete taskId=" + record.getTaskId());
            EventBus.getDefault().post(new SpaceTransferRecordChangedEvent());
        } catch (SQLException e) {
            KJLoger.debug("SpaceTransferRecordDao delete failed taskId=" + record.getTaskId(), e);
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty list on a query error. Results are deduplicated by logical task, newest
     * first.
     */
    public List<SpaceTransferRecord> queryAll(long trainerId, long clubId) {
        List<SpaceTransferRecord> list = null;
        try {
            list = spaceTransferRecordDaoOpe.queryBuilder()
                    .orderBy("updatedAt", false)
                    .where().eq("trainerId", trainerId)
                    .and().eq("clubId", clubId)
                    .query();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dedupeByLogicalTask(list == null ? new ArrayList<SpaceTransferRecord>() : list);
    }

    /**
     * Takes trainer and club from the signed-in user in UserInfoManager instead of from
     * parameters. Duplicates are collapsed only among rows that have this status.
     */
    public List<SpaceTransferRecord> queryByStatus(int status) {
        List<SpaceTransferRecord> list = null;
        try {
            list = spaceTransferRecordDaoOpe.queryBuilder()
                    .orderBy("updatedAt", false)
                    .where().eq("trainerId", UserInfoManager.getInstance().getUserInfo().getTrainer().getId())
                    .and().eq("clubId", UserInfoManager.getInstance().getClubId())
                    .and().eq("status", status)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dedupeByLogicalTask(list == null ? new ArrayList<SpaceTransferRecord>() : list);
    }

    /**
     * Matches the raw id or any of its normalized forms, of any type, and returns the newest row.
     * Returns null for an empty id, when nothing matches, or on a query error.
     */
    public SpaceTransferRecord queryByTaskId(long trainerId, long clubId, String taskId) {
        if (taskId == null || taskId.length() == 0) {
            return null;
        }
        try {
            List<SpaceTransferRecord> list = queryByTaskIds(trainerId, clubId, buildTaskIdCandidates(taskId));
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the newest row of type 2 with the success status for this file. A null or
     * non-positive fileId returns null without running a query.
     */
    public SpaceTransferRecord queryDownloadSuccessByFileId(long trainerId, long clubId, Long fileId) {
        if (fileId == null || fileId <= 0) {
            return null;
        }
        try {
            List<SpaceTransferRecord> list = spaceTransferRecordDaoOpe.queryBuilder()
                    .orderBy("updatedAt", false)
                    .where().eq("trainerId", trainerId)
                    .and().eq("clubId", clubId)
                    .and().eq("type", 2)
                    .and().eq("status", SpaceTransferStatus.SUCCESS.value())
                    .and().eq("fileId", fileId)
                    .query();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
