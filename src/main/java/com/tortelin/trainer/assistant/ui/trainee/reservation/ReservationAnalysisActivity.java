/*
 * Shows the reservation analysis screen by setting its layout as the content view, with no other
 * logic.
 */
package com.tortelin.trainer.assistant.ui.trainee.reservation;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.BaseActivity;

//预约数据分析
public class ReservationAnalysisActivity extends BaseActivity {

    @Override
    public void setRootView() {
        setContentView(R.layout.reservation_analysis_index);
    }
}
