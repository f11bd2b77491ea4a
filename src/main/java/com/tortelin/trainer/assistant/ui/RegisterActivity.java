/*
 * Hosts RegisterFragment: setRootView sets a layout holding the fl_container frame, and initData
 * loads a new fragment instance into that frame, which relies on the layout already being set.
 */
package com.tortelin.trainer.assistant.ui;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.BaseActivity;

public class RegisterActivity extends BaseActivity {


    @Override
    public void setRootView() {
        setContentView(R.layout.fragment_index);
    }

    @Override
    public void initData() {
        super.initData();
        loadRootFragment(R.id.fl_container, RegisterFragment.newInstance());
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }
}
