/*
 * Summarises cloud-space storage usage. It holds admin and expired flags, an effective end time,
 * per-business, per-file-type and per-member statistics lists, and totals for used, recycled and
 * total space. Three getters replace a missing number with a default, while the lists and the
 * remaining fields are returned exactly as set.
 */
package com.tortelin.trainer.assistant.domain.space;

import java.util.List;

public class CloudSpaceUsageInfo {
    /**
     * admin and expired start as false, but their setters accept null, so their getters can still
     * return null.
     */
    private Boolean admin = false;
    private List<BizUsageStatistics> bizUsageStatistics;
    private Long effectiveEndTime;
    private Boolean expired = false;
    private List<FileTypeStatistics> fileTypeStatistics;
    private List<MemberStatistics> memberStatistics;
    private Long recycle;
    private Long total;
    private Long used;

    public Boolean getAdmin() {
        return admin;
    }

    public List<BizUsageStatistics> getBizUsageStatistics() {
        return bizUsageStatistics;
    }

    public Long getEffectiveEndTime() {
        return effectiveEndTime;
    }

    public Boolean getExpired() {
        return expired;
    }

    public List<FileTypeStatistics> getFileTypeStatistics() {
        return fileTypeStatistics;
    }

    public List<MemberStatistics> getMemberStatistics() {
        return memberStatistics;
    }

    /**
     * A null recycle value reads as 0.
     */
    public Long getRecycle() {
        return recycle == null ? 0L : recycle;
    }

    /**
     * A null total reads as 1, not 0, so dividing by getTotal() cannot divide by zero when the
     * total is absent. For example, with used and total both null, getUsed()/getTotal() is 0/1 =
     * 0. An explicitly set total of 0 is still returned as 0.
     */
    public Long getTotal() {
        return total == null ? 1L : total;
    }

    /**
     * A null used value reads as 0, matching getRecycle.
     */
    public Long getUsed() {
        return used == null ? 0L : used;
    }

    public void setAdmin(Boolean admin) {
        this.admin = admin;
    }

    public void setBizUsageStatistics(List<BizUsageStatistics> bizUsageStatistics) {
        this.bizUsageStatistics = bizUsageStatistics;
    }

    public void setEffectiveEndTime(Long effectiveEndTime) {
        this.effectiveEndTime = effectiveEndTime;
    }

    public void setExpired(Boolean expired) {
        this.expired = expired;
    }

    public void setFileTypeStatistics(List<FileTypeStatistics> fileTypeStatistics) {
        this.fileTypeStatistics = fileTypeStatistics;
    }

    public void setMemberStatistics(List<MemberStatistics> memberStatistics) {
        this.memberStatistics = memberStatistics;
    }

    public void setRecycle(Long recycle) {
        this.recycle = recycle;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public void setUsed(Long used) {
        this.used = used;
    }
}
