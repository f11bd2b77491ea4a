/*
 * No-op hook that subclasses override to receive the edited ActionDetail.
 */
package com.tortelin.trainer.assistant.callback;

import com.tortelin.trainer.assistant.domain.action.ActionDetail;

public abstract class EditActionCallBack {
    public void done(ActionDetail newAction) {

    }

}
