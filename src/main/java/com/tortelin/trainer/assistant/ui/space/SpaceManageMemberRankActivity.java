/*
 * Shows the storage usage of every member in one ranked list. getNewInstance puts the space total
 * in a Bundle, and initData reads it back into maxSize. The request's success handler parses the
 * member array and gives it to the adapter with that total as its maximum. onFinish then chooses
 * the empty-state display from whatever data the adapter holds.
 */
package com.tortelin.trainer.assistant.ui.space;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.space.SpaceMemberRankAdapter;
import com.tortelin.trainer.assistant.databinding.SpaceManageMemberRankBinding;
import com.tortelin.trainer.assistant.domain.space.MemberStatistics;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainerSpaceRequest;
import com.tortelin.trainer.assistant.utils.Utils;
import com.google.common.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SpaceManageMemberRankActivity extends BaseActivity {

    SpaceManageMemberRankBinding binding;
    private SpaceMemberRankAdapter memberRankAdapter;

    /**
     * Starts at 0 and is replaced in initData by the total passed from the usage screen.
     */
    long maxSize = 0;

    /**
     * The caller must be a BaseActivity, because the cast to reach showActivity throws otherwise.
     */
    public static void getNewInstance(Activity activity, long maxSize) {
        Bundle bundle = new Bundle();
        bundle.putLong("maxSize", maxSize);
        ((BaseActivity) activity).showActivity(activity, SpaceManageMemberRankActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Utils.initStatusBar(aty, R.color.colorBlue27, R.color.colorWhite);

        // The key has to match the one written in getNewInstance.
        maxSize = getIntent().getExtras().getLong("maxSize");
    }

    @Override
    public void initWidget() {
        super.initWidget();

        initLists();
        initActions();

        getUsageInfo();
    }

    @Override
    public void setRootView() {
        binding = SpaceManageMemberRankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void initLists() {
        memberRankAdapter = new SpaceMemberRankAdapter(new ArrayList<>());
        binding.rvMemberRank.setLayoutManager(new LinearLayoutManager(aty));
        binding.rvMemberRank.setAdapter(memberRankAdapter);
    }

    private void initActions() {
        binding.ivBack.setOnClickListener(v -> finish());
    }

    private void getUsageInfo() {
        TrainerSpaceRequest.getInstance().getMemberUsageList(aty, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                if (isFinishing()) {
                    return;
                }
                // Reads the adapter's current data rather than the response, so a request that
                // never filled the list leads to the no-data state.
                setNoDataUI(binding.el, memberRankAdapter.getData());
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (isFinishing()) {
                    return;
                }

                // The anonymous TypeToken subclass keeps the generic element type, which a plain
                // List class literal would lose during parsing.
                Type listType = new TypeToken<List<MemberStatistics>>() {
                }.getType();
                List<MemberStatistics> list = JsonUtils.arrayListObject(response, listType);

                // The maximum is set before the data so the rows are bound with the right scale.
                memberRankAdapter.setMaxSize(maxSize);
                memberRankAdapter.setNewData(list);
            }
        });
    }
}
