/*
 * Shows a test description as a list: one heading row with a fixed title, then one hint row for
 * each line of the desc text passed in through getNewInstance. All setup, including the toolbar,
 * happens in initData, which uses the binding that setRootView inflates.
 */
package com.tortelin.trainer.assistant.ui.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.adapter.physical.PhysicalHintAdapter;
import com.tortelin.trainer.assistant.databinding.CustomTestDescBinding;
import com.tortelin.trainer.assistant.domain.physical.PhysicalHint;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class CustomTestDescActivity extends BaseActivity {

    String desc;
    public List<PhysicalHint> hints = new ArrayList<>();
    public PhysicalHintAdapter adapter;

    private CustomTestDescBinding binding;

    /**
     * The description travels under the key desc, which initData reads back.
     */
    public static void getNewInstance(Activity aty, String desc) {
        Bundle b = new Bundle();
        b.putString("desc", desc);
        ((BaseActivity) aty).showActivity(aty, CustomTestDescActivity.class, b);
    }

    @Override
    public void initData() {
        super.initData();

        Bundle b = getIntent().getExtras();
        desc = b.getString("desc");

        CustomToolBar toolBar = binding.toolbar;
        toolBar.setBlackTheme();
        toolBar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolBar.getToolbar().setTitle("测试说明");

        // Splitting on newlines turns each line into its own row. Consecutive newlines produce
        // empty rows, and text without any newline produces a single row. desc must be non-null at
        // this point.
        String [] descs= desc.split("\n");
        // The boolean constructor builds the heading row, which is added first so it sits at index
        // 0, above the content rows.
        PhysicalHint physicalHint = new PhysicalHint(true, "测试说明");
        hints.add(physicalHint);

        for (String item : descs){
            physicalHint = new PhysicalHint(item);
            hints.add(physicalHint);
        }

        // hints is fully built before it is handed to the adapter, so the list shows every row
        // from the start.
        adapter = new PhysicalHintAdapter(hints, true);
        binding.rv.setLayoutManager(new LinearLayoutManager(aty));
        binding.rv.setAdapter(adapter);




    }

    @Override
    public void initWidget() {
        super.initWidget();

    }

    @Override
    public void setRootView() {
        binding = CustomTestDescBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
