/*
 * Three hooks for a looper edit flow (create, confirm and cancel), each given an int flag and the
 * edit adapter; only confirm also receives the CreateLooperView.
 */
package com.tortelin.trainer.assistant.callback;

import com.tortelin.trainer.assistant.adapter.train.TrainPlanCourseEditAdapter;
import com.tortelin.trainer.assistant.widget.CreateLooperView;

public interface CreateLooperListener {
    void create(int flagId, TrainPlanCourseEditAdapter adapter);

    void confirm(int flagId, TrainPlanCourseEditAdapter adapter, CreateLooperView clv_pro);

    void cancel(int flagId, TrainPlanCourseEditAdapter adapter);
}
