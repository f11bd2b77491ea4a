/*
 * Describes one region: its regionId, regionName, authType and link. All four fields are boxed
 * types or Strings, so any of them may be null, and the getters return them unchanged.
 */
package com.tortelin.trainer.assistant.domain;

public class RegionInfo {
    private Integer authType;
    private String link;
    private Long regionId;
    private String regionName;

    public Integer getAuthType() {
        return this.authType;
    }

    public String getLink() {
        return this.link;
    }

    public Long getRegionId() {
        return this.regionId;
    }

    public String getRegionName() {
        return this.regionName;
    }

    public void setAuthType(Integer authType) {
        this.authType = authType;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
