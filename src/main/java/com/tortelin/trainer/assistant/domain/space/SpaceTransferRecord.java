/*
 * Describes one file transfer task and is persisted by ORMLite as a row of
 * tb_space_transfer_record. The stored columns cover the club, trainer, trainee and directory, the
 * file, the local path, remote and upload URLs, progress, status, retry count, error details,
 * timestamps and a completion-reported flag. updateSpeed is the only logic: from successive
 * cumulative byte counts it derives a bytes-per-second speed and writes it to the persisted speed
 * column. It uses two in-memory sample fields that are not stored, so speed measurement restarts
 * whenever an instance is loaded again.
 */
package com.tortelin.trainer.assistant.domain.space;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_space_transfer_record")
public class SpaceTransferRecord {
    @DatabaseField(columnName = "clubId")
    private long clubId;
    @DatabaseField(columnName = "coverUrl")
    private String coverUrl;
    @DatabaseField(columnName = "createdAt")
    private long createdAt;
    @DatabaseField(columnName = "directoryId")
    private long directoryId;
    @DatabaseField(columnName = "directoryName")
    private String directoryName;
    /**
     * Boxed so the column can hold null, whereas the primitive int and long columns such as
     * progress and status read as 0 when unset.
     */
    @DatabaseField(columnName = "errorCode")
    private Integer errorCode;
    @DatabaseField(columnName = "errorMsg")
    private String errorMsg;
    @DatabaseField(columnName = "fileId")
    private Long fileId;
    @DatabaseField(columnName = "fileName")
    private String fileName;
    /**
     * ORMLite assigns this id when the row is created. Before insertion it is 0.
     */
    @DatabaseField(generatedId = true)
    private long id;
    @DatabaseField(columnName = "localPath")
    private String localPath;
    @DatabaseField(columnName = "progress")
    private int progress;
    @DatabaseField(columnName = "remoteUrl")
    private String remoteUrl;
    @DatabaseField(columnName = "retryCount")
    private int retryCount;
    @DatabaseField(columnName = "size")
    private Long size;
    @DatabaseField(columnName = "speed")
    private Long speed;
    @DatabaseField(columnName = "status")
    private int status;
    @DatabaseField(columnName = "taskId")
    private String taskId;
    @DatabaseField(columnName = "traineeId")
    private long traineeId;
    @DatabaseField(columnName = "trainerId")
    private long trainerId;
    @DatabaseField(columnName = "type")
    private int type;
    @DatabaseField(columnName = "updatedAt")
    private long updatedAt;
    @DatabaseField(columnName = "uploadUrl")
    private String uploadUrl;
    @DatabaseField(columnName = "uploadCompletedReported")
    private boolean uploadCompletedReported;
    private transient long speedSampleBytes;
    private transient long speedSampleTs;

    public long getClubId() {
        return clubId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getDirectoryId() {
        return directoryId;
    }

    public String getDirectoryName() {
        return directoryName;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Long getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public long getId() {
        return id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getProgress() {
        return progress;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Long getSize() {
        return size;
    }

    public Long getSpeed() {
        return speed;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public long getTraineeId() {
        return traineeId;
    }

    public long getTrainerId() {
        return trainerId;
    }

    public int getType() {
        return type;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public boolean isUploadCompletedReported() {
        return uploadCompletedReported;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDirectoryId(long directoryId) {
        this.directoryId = directoryId;
    }

    public void setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setSpeed(Long speed) {
        this.speed = speed;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTraineeId(long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTrainerId(long trainerId) {
        this.trainerId = trainerId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUploadCompletedReported(boolean uploadCompletedReported) {
        this.uploadCompletedReported = uploadCompletedReported;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    /**
     * uploadedNow is a cumulative byte count. The method divides the bytes gained since the
     * previous call by the elapsed milliseconds and scales the result to bytes per second. For
     * example, a previous sample of 1000 bytes at 10000 ms and a current count of 51000 bytes at
     * 10500 ms give 50000 * 1000 / 500 = 100000. It returns the speed it stores.
     */
    public long updateSpeed(long uploadedNow) {
        long now = System.currentTimeMillis();
        // When no new speed can be computed, the previous speed is kept, and a null speed counts
        // as 0.
        long currentSpeed = speed == null ? 0 : speed;
        // On the first call, speedSampleTs is still 0, so only the sample is recorded. The same
        // happens when the clock has not moved forward since the last sample, which avoids
        // dividing by zero.
        if (speedSampleTs > 0 && now > speedSampleTs) {
            long deltaBytes = uploadedNow - speedSampleBytes;
            long deltaMs = now - speedSampleTs;
            // If the count went backwards, the previous speed is kept. The sample below still
            // resets to the new count, so the next call measures from that point.
            if (deltaBytes >= 0 && deltaMs > 0) {
                // The code multiplies before dividing so that short intervals keep precision.
                // Integer division then truncates, so 999 bytes over 1000 ms gives 999, and 1 byte
                // over 3 ms gives 333.
                currentSpeed = deltaBytes * 1000 / deltaMs;
            }
        }
        // The sample is updated on every call, including calls where no speed was computed.
        speedSampleBytes = uploadedNow;
        speedSampleTs = now;
        // Writes the result into the persisted speed column, so saving the record after this call
        // stores the latest speed.
        speed = currentSpeed;
        return currentSpeed;
    }
}
