/*
 * Lets the user pick tags from a grid and pass them back to the opener. The last grid entry opens
 * a text dialog, and each new entry is added just before it and selected. Tags come from the
 * bundle or a built-in default list. Tags already stored on the passed element are preselected.
 * The static callBack decides the mode. With a callback, the chosen list goes to it. Without one,
 * a share row appears and confirm posts a TraineeCaseTagEvent with the chosen share type.
 */
package com.tortelin.trainer.assistant.ui.traineeCase;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.tag.TagAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.DialogTagBinding;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeElement;
import com.tortelin.trainer.assistant.enums.ShareType;
import com.tortelin.trainer.assistant.events.traineeCase.TraineeCaseTagEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TraineeCaseTagActivity extends BaseActivity {

    /**
     * View fields are assigned from the binding in setRootView; initData and initWidget read them,
     * so setRootView must have run first.
     */
    TextView tvTitle;

    RecyclerView mRecyclerView;

    TextView tvConfirm;

    LinearLayout llShare;

    AppCompatRadioButton rbNoShare;

    AppCompatRadioButton rbTeamShare;

    AppCompatRadioButton rbClubShare;

    RadioGroup rgShare;

    TrainProgrammeElement trainProgrammeElement;

    /**
     * The adapter holds this same list instance, and each updateData call redraws selection from
     * it.
     */
    List<String> selectedTags = new ArrayList<>();

    /**
     * Replaced in initData by the bundle list or the defaults; its last entry is the trigger that
     * opens custom input rather than a selectable tag.
     */
    List<String> tags = new ArrayList<>();

    TagAdapter mTagAdapter;

    private DialogTagBinding binding;

    /**
     * Static, so it is shared by every instance and must be set before the activity opens.
     * Non-null switches the screen to callback mode: it changes the title and toasts and hides the
     * share row. It is cleared in onDestroy.
     */
    public static CallBack callBack;

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList or the cast throws.
     */
    public static void getNewInstance(Activity activity, List<String> tags, TrainProgrammeElement trainProgrammeElement) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("tags", (ArrayList<String>) tags);
        bundle.putParcelable("trainProgrammeElement", trainProgrammeElement);
        ((BaseActivity) activity).showActivity(activity, TraineeCaseTagActivity.class, bundle);
    }

    /**
     * The target is stored as one semicolon-joined string, e.g. "a;b" gives [a, b]; null or empty
     * gives an empty list. Callers copy the fixed-size result with addAll, so it is never modified
     * directly.
     */
    private List<String> getTargetTag() {
        if (TextUtils.isEmpty(trainProgrammeElement.getTarget())) {
            return new ArrayList<>();
        } else {
            return Arrays.asList(trainProgrammeElement.getTarget().split(";"));
        }
    }

    /**
     * A non-empty entry not yet in tags is inserted before the trigger and selected at once; empty
     * input is ignored.
     */
    public void addOtherTag() {
        UIHelper.create().getInputDialog2(aty, "", false, new CallBack() {
            @Override
            public void finish(String s) {
                super.finish(s);
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // The duplicate check is exact string equality. Typing the trigger entry's own
                // label gets its own message.
                if (tags.contains(s)) {
                    if (s.equals("自定义")) {
                        ViewInject.toastError("请不要输入其他");
                    } else {
                        if (callBack != null) {
                            ViewInject.toastError("已包含该目标");
                        } else {
                            ViewInject.toastError("已包含该标签");
                        }
                    }
                } else {
                    selectedTags.add(s);
                    // Inserting at size - 1 keeps the trigger last: with the six defaults the new
                    // tag lands at index 5 and the trigger moves to index 6.
                    tags.add(tags.size() - 1, s);
                    mTagAdapter.updateData(tags, selectedTags);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            tags = bundle.getStringArrayList("tags");
            trainProgrammeElement = bundle.getParcelable("trainProgrammeElement");
        }

        // With no usable bundle list the defaults are used, and the element's stored targets are
        // not preselected in this branch.
        if (tags == null || tags.size() <= 0) {
            tags = new ArrayList<>();
            tags.add("减脂");
            tags.add("增肌");
            tags.add("塑形");
            tags.add("恢复");
            tags.add("运动表现");
            tags.add("自定义");
        } else {
            if (trainProgrammeElement != null) {
                selectedTags.addAll(getTargetTag());
                for (String selectTag : selectedTags) {
                    // Stored targets missing from the passed list are added before the last entry,
                    // so every preselected tag has a visible cell.
                    if (!tags.contains(selectTag)) {
                        tags.add(tags.size() - 1, selectTag);
                    }
                }
            }
        }

        if (callBack != null) {
            tvTitle.setText("添加重点");
        } else {
            llShare.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The adapter gets the same list objects, so later edits to tags and selectedTags are seen
        // on the next updateData.
        mTagAdapter = new TagAdapter(tags, selectedTags);
        mRecyclerView.setAdapter(mTagAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        mTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last tag opens the custom tag input
                if (position == tags.size() - 1) {
                    addOtherTag();
                } else {
                    // Tags toggle by value: a selected tag is removed, otherwise it is added.
                    if (selectedTags.contains(tags.get(position))) {
                        selectedTags.remove(tags.get(position));
                    } else {
                        selectedTags.add(tags.get(position));
                    }
                    mTagAdapter.updateData(tags, selectedTags);
                }
            }
        });

        binding.tvCancel.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared callback means the next opening without one starts in share mode and
        // no longer holds the caller's callback.
        callBack = null;
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            aty.finish();
        } else if (id == R.id.tv_confirm) {
            // Confirm is refused with an empty selection, with wording that depends on the mode.
            if (selectedTags.size() == 0) {
                if (callBack != null) {
                    ViewInject.toastError("请选择主题");
                } else {
                    ViewInject.toastError("请选择标签");
                }
                return;
            }
            if (callBack != null) {
                callBack.onTagValue(selectedTags);
            }

            // The share row is visible exactly when initData found no callback, so this posts only
            // in share mode.
            if (llShare.getVisibility() == View.VISIBLE) {
                int shareType;
                if (rbNoShare.isChecked()) {
                    shareType = ShareType.NO_SHARE.value();
                } else if (rbTeamShare.isChecked()) {
                    shareType = ShareType.TEAM_SHARE.value();
                } else {
                    shareType = ShareType.CLUB_SHARE.value();
                }

                EventBus.getDefault().post(new TraineeCaseTagEvent(selectedTags, shareType));
            }
            aty.finish();
        }
    }

    @Override
    public void setRootView() {
        binding = DialogTagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tvTitle = binding.tvTitle;
        mRecyclerView = binding.rv;
        tvConfirm = binding.tvConfirm;
        llShare = binding.llShare;
        rbNoShare = binding.rbNoShare;
        rbTeamShare = binding.rbTeamShare;
        rbClubShare = binding.rbClubShare;
        rgShare = binding.rgShare;
    }
}
