/*
 * Holds invitation settings: an activity link with its enable flag, and an opening text with its
 * open flag. Both flags are primitive booleans, so they read as false until set, and the two
 * strings read as null.
 */
package com.tortelin.trainer.assistant.domain.invite;

public class InviteSetting {

    String activityLink;
    boolean enableActivity;
    String openContent;
    boolean openInvitation;

    public String getActivityLink() {
        return activityLink;
    }

    public String getOpenContent() {
        return openContent;
    }

    public boolean isEnableActivity() {
        return enableActivity;
    }

    public boolean isOpenInvitation() {
        return openInvitation;
    }

    public void setActivityLink(String activityLink) {
        this.activityLink = activityLink;
    }

    public void setEnableActivity(boolean enableActivity) {
        this.enableActivity = enableActivity;
    }

    public void setOpenContent(String openContent) {
        this.openContent = openContent;
    }

    public void setOpenInvitation(boolean openInvitation) {
        this.openInvitation = openInvitation;
    }
}
