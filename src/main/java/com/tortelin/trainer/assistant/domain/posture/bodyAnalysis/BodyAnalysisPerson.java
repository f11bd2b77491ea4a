/*
 * Groups one person's keypoints (a BodyPartsBean) with that person's location. Both fields start
 * as null and are set only through the setters.
 */
package com.tortelin.trainer.assistant.domain.posture.bodyAnalysis;

public class BodyAnalysisPerson {
    /**
     * body_parts : {}
     * location : {}
     */

    private BodyPartsBean body_parts;
    private BodyAnalysisLocation location;

    public BodyPartsBean getBody_parts() {
        return body_parts;
    }

    public BodyAnalysisLocation getLocation() {
        return location;
    }

    public void setBody_parts(BodyPartsBean body_parts) {
        this.body_parts = body_parts;
    }

    public void setLocation(BodyAnalysisLocation location) {
        this.location = location;
    }
}
