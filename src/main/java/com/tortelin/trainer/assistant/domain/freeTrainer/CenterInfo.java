/*
 * Lombok generates accessors for a center's id, name, photo, user name and app id; a null centerId
 * reads as 0.
 */
package com.tortelin.trainer.assistant.domain.freeTrainer;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CenterInfo {

    private Long centerId;
    private String centerName;
    private String centerPhoto;
    private String userName;
    private String appId;

    public Long getCenterId() {
        return centerId == null ? 0L : centerId;
    }
}
