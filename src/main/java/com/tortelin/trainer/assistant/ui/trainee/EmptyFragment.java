/*
 * Fragment with no logic of its own that only inflates the trainee_list_all layout, giving a view
 * with no data bound to it.
 */
package com.tortelin.trainer.assistant.ui.trainee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseFragment;

public class EmptyFragment extends BaseFragment {
    /**
     * Takes no arguments, and each call returns a new instance.
     */
    public static EmptyFragment newInstance() {
        return new EmptyFragment();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trainee_list_all, container, false);
    }
}
