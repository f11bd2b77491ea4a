/*
 * Carries a path, plus an optional url and an optional train plan action id. Every constructor
 * sets the path, and each sets only the extra values it takes. Values it does not take stay null.
 */
package com.tortelin.trainer.assistant.events.train;

public class TrainingResourceUrlEvent {

    public TrainingResourceUrlEvent(String path){
        this.path = path;
    }

    /**
     * A call with a literal null as the first argument, such as new TrainingResourceUrlEvent(null,
     * "p"), does not compile. It matches both this constructor and the (Long, String) one, and
     * neither is more specific. The argument needs a cast to pick one.
     */
    public TrainingResourceUrlEvent(String url, String path){
        this.url = url;
        this.path = path;
    }

    public TrainingResourceUrlEvent(Long trainPlanActionId, String path){
        this.trainPlanActionId = trainPlanActionId;
        this.path = path;
    }

    public TrainingResourceUrlEvent(Long trainPlanActionId, String url, String path){
        this.trainPlanActionId = trainPlanActionId;
        this.url = url;
        this.path = path;
    }

    /**
     * Set by every constructor.
     */
    String path;
    String url;
    Long trainPlanActionId;

    public String getPath() {
        return path;
    }

    public Long getTrainPlanActionId() {
        return trainPlanActionId;
    }

    public String getUrl() {
        return url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTrainPlanActionId(Long trainPlanActionId) {
        this.trainPlanActionId = trainPlanActionId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
