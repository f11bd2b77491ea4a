/*
 * Describes a trainer's entry at a center: its center link, times, audit and settlement status,
 * level and contact data. Lombok generates a no-arg constructor, getters and setters, but skips
 * any getter written here. These hand-written getters turn null or empty values into defaults.
 * getItemType lets a multi-type list adapter render entries with an id differently from entries
 * without one.
 */
package com.tortelin.trainer.assistant.domain.freeTrainer;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class ClubInfo implements MultiItemEntity {

    /**
     * Sets only the trainer name and leaves id null, so getItemType returns 0 for such items.
     */
    public ClubInfo(String trainerName) {
        setTrainerName(trainerName);
    }

    private Long id;
    private Long centerId;
    private CenterInfo centerInfo;
    private String centerAddress;
    private String nickName;
    private String recommend;
    private String trainerName;
    private Long createTime;

    private Long endTime;
    private Long startTime;
    private Boolean openReserve;
    private Integer teamId;
    private Integer freeTrainerId;
    private Long entryTime;
    private Integer auditStatus;
    private Long approvalTime;
    private String auditReason;
    private String orderId;
    private Integer recruitmentId;//招聘相关
    private Integer levelId;
    private String levelTitle;
    private String wechatNumber;
    private Integer settlementStatus;

    /**
     * A null status reads as -1.
     */
    public Integer getAuditStatus() {
        return auditStatus == null ? -1 : auditStatus;
    }

    public String getCenterAddress() {
        return TextUtils.isEmpty(centerAddress) ? "--" : centerAddress;
    }

    @Override
    public int getItemType() {
        // For example, new ClubInfo("x") yields 0; after setId(5L) the same item yields 1.
        return getId() != null ? 1 : 0;
    }

    public Boolean getOpenReserve() {
        return openReserve == null ? false : openReserve;
    }
}
