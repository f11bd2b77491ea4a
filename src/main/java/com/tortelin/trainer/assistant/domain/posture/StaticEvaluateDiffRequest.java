/*
 * Plain holder that groups a topic string with a list of diff items. It is not Parcelable, and
 * neither field has a default, so both getters may return null.
 */
package com.tortelin.trainer.assistant.domain.posture;

import java.util.List;

public class StaticEvaluateDiffRequest {

    private String topic;

    private List<StaticEvaluateDiffItem> items;

    public List<StaticEvaluateDiffItem> getItems() {
        return items;
    }

    public String getTopic() {
        return topic;
    }

    public void setItems(List<StaticEvaluateDiffItem> items) {
        this.items = items;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

}
