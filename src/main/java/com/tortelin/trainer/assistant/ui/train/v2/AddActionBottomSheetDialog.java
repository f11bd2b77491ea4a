/*
 * Shows a bottom sheet for choosing one exercise action, either to replace an action (maxCount 1)
 * or to add actions (any other maxCount). After the view is created it reads the arguments, sets
 * up the views, shows server recommendations for the trainee, course and stage, and loads the full
 * action catalog in the background. Typing filters the catalog into the grid by name, pinyin or
 * short pinyin. Choosing an item, or creating a new action through the add dialog, posts
 * ReplaceActionEvent or SelectedActionEvent and dismisses the sheet. The catalog cache flag in
 * TrainingLiveRecordingFragmentV2 is shared: it is set after a catalog load and cleared after a
 * new action is created.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.v2.SearchActionAdapter;
import com.tortelin.trainer.assistant.base.BaseBottomSheetDialog;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.V2TrainingAddActionBinding;
import com.tortelin.trainer.assistant.domain.action.Action;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.events.train.ReplaceActionEvent;
import com.tortelin.trainer.assistant.events.train.SelectedActionEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ActionRequest;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.ui.action2.ActionListActivity2;
import com.tortelin.trainer.assistant.ui.train.v2.ai.AiCourseArrangementActivity;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.utils.NoDoubleClickUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加动作弹框
 */
public class AddActionBottomSheetDialog extends BaseBottomSheetDialog {

    private V2TrainingAddActionBinding binding;
    SearchActionAdapter adapter;
    /**
     * Server recommendations, shown in the grid until the first successful filter.
     */
    List<ActionDetail> recommendActions;

    Long traineeId;
    Long courseId;
    /**
     * Full catalog; null until getActions succeeds, and filterList does nothing while it is null.
     */
    Action actionList;
    int stage;
    /**
     * 1 selects replace mode (ReplaceActionEvent); any other value selects add mode
     * (SelectedActionEvent).
     */
    int maxCount = 1;
    long courseTemplateId;



    /**
     * Case-insensitive substring match on name, pinyin or short pinyin, keeping at most 6 hits in
     * catalog order; an exact name match found after the sixth hit overwrites slot 5. Example: 8
     * hits with the exact one eighth gives hits 1 to 5 plus hit 8. An empty query matches
     * everything, giving the first 6 actions.
     */
    private void filterList(String query) {

        if (actionList == null || actionList.getActions() == null) {
            return;
        }

        List<ActionDetail> filteredList = new ArrayList<>();
        String lowerCaseQuery = query.toLowerCase();
        boolean hasExactMatch = false;

        for (ActionDetail action : actionList.getActions()) {

            // The result never holds more than 6 actions; once full, scanning goes on only until
            // an exact name match is in it.
            if (filteredList.size() >= 6 && hasExactMatch) {
                break;
            }

            String lowerCaseName = action.getName().toLowerCase();
            String lowerCasePinyin = action.getPinyin().toLowerCase();
            String lowerCaseShortPinyin = action.getShortPinyin().toLowerCase();

            if (lowerCaseName.contains(lowerCaseQuery) || lowerCasePinyin.contains(lowerCaseQuery) || lowerCaseShortPinyin.contains(lowerCaseQuery)) {

                // Exactness compares the name only, not the pinyin forms.
                boolean exact = lowerCaseName.equals(lowerCaseQuery);
                if (filteredList.size() < 6) {
                    filteredList.add(action);
                } else if (exact) {
                    filteredList.set(5, action);
                }
                hasExactMatch |= exact;
            }
        }
        adapter.setNewData(filteredList);
        // The hint is shown only when nothing matched.
        binding.tvHint.setVisibility(filteredList.size() > 0 ? View.GONE : View.VISIBLE);

    }

    private void initViews() {

        // Starts empty; recommendActions or filterList fills the two-column grid.
        adapter = new SearchActionAdapter(null);
        binding.rv.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        binding.rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // In replace mode, while AiCourseArrangementActivity is on the stack, composite
                // actions are refused with a toast and the sheet stays open.
                if (maxCount == 1) {

                    if (KJActivityStack.create().findActivity(AiCourseArrangementActivity.class) != null) {
                        if (AddActionBottomSheetDialog.this.adapter.getItem(position).getComposited()) {
                            ViewInject.toastError("不可选择组合动作");
                            return;
                        }
                    }

                    EventBus.getDefault().post(new ReplaceActionEvent(AddActionBottomSheetDialog.this.adapter.getItem(position)));
                } else {
                
                    List<ActionDetail> actionDetails = new ArrayList<>();
                    actionDetails.add(AddActionBottomSheetDialog.this.adapter.getItem(position));
                    // Add mode posts a one-item list.
                    EventBus.getDefault().post(new SelectedActionEvent(0, actionDetails));
                }

                dismiss();
            }
        });

        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        binding.edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every edit reruns the filter on the trimmed text.
                filterList(s.toString().trim());
            }
        });

        binding.edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Done is always consumed. Double taps are ignored, and the create dialog opens
                // only when no shown item already has the typed name.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return true;
                    }

                    if (!isExists()) {
                        getAddDialog();
                    }

                    return true;
                }
                return false;
            }
        });

        binding.tvActionList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the full list screen with the same maxCount and template id, then closes
                // this sheet.
                ActionListActivity2.getNewInstance(_mActivity, 4, "", maxCount, courseTemplateId);
                dismiss();
            }
        });

        binding.clAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isExists()) {
                    getAddDialog();
                }
            }
        });
    }

    /**
     * traineeId is unboxed by putLong, so it must be non-null; a null courseId is stored as 0.
     */
    public static AddActionBottomSheetDialog newInstance(Long traineeId, Long courseId, int stage, int maxCount, long courseTemplateId) {

        AddActionBottomSheetDialog addActionBottomSheetDialog = new AddActionBottomSheetDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putLong("courseId", courseId == null ? 0 : courseId);
        bundle.putInt("stage", stage);
        bundle.putInt("maxCount", maxCount);
        bundle.putLong("courseTemplateId", courseTemplateId);
        addActionBottomSheetDialog.setArguments(bundle);
        return addActionBottomSheetDialog;
    }

    /**
     * Passes the shared cache flag to the catalog request and sets it once a catalog is parsed;
     * results are dropped if the host activity is gone.
     */
    public void getActions() {

        ActionRequest.getInstance().getActionList(_mActivity, TrainingLiveRecordingFragmentV2.isGetActionListCache, new HttpCallBack() {

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);

                if (_mActivity == null) {
                    return;
                }

                actionList = JsonUtils.object(content, Action.class);
                TrainingLiveRecordingFragmentV2.isGetActionListCache = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Opens the create dialog prefilled with the typed text. Its callback returns the final name
     * and a type that selects count-based or time-based groups.
     */
    public void getAddDialog() {

        KeyboardUtils.hideSoftInput(binding.edt);
        UIHelper.create().getAddNewActionDialogV2(_mActivity, binding.edt.getText().toString().trim(), new CallBack() {

            @Override
            public void finish(String keyword, int type) {
                super.finish(keyword, type);

                // setText fires the text watcher, which refilters the grid right away, so the
                // isExists check below sees the matches for the new name.
                binding.edt.setText(keyword);

                if (isExists()) {
                    ViewInject.toastError("该动作名称已存在");
                    return;
                }

                // Clearing the shared flag is the only effect this method has on the cache state.
                TrainingLiveRecordingFragmentV2.isGetActionListCache = false;

                // New actions get 4 groups, 60 rest, and weight 0 kg; type 0 means 0 reps per
                // group in "次", any other type means 0 seconds per group in "秒".
                ActionDetail action = new ActionDetail();
                action.setName(keyword);
                action.setComposited(false);
                action.setRestTime(60);
                action.setGroups(4);
                if (type == 0) {
                    action.setNumberPerGroup(0);
                    action.setNumberUnitPerGroup("次");
                } else {
                    action.setTimePerGroup(0);
                    action.setTimeUnitPerGroup("秒");
                }
                action.setWeight(0.0);
                action.setWeightUnit("kg");

                // The same replace/add split as the item click, but the sheet is dismissed before
                // posting.
                if (maxCount == 1) {
                    dismiss();
                    EventBus.getDefault().post(new ReplaceActionEvent(action));
                } else {
                    dismiss();
                    List<ActionDetail> actionDetails = new ArrayList<>();
                    actionDetails.add(action);
                    EventBus.getDefault().post(new SelectedActionEvent(0, actionDetails));
                }
            }
        });
    }

    /**
     * Compares the trimmed input, ignoring case, only with the names now in the grid
     * (recommendations or filtered hits), not the whole catalog. Example: "Squat" against a shown
     * "squat" returns true.
     */
    public boolean isExists() {

        for (ActionDetail action : adapter.getData()) {

            if (action.getName().equalsIgnoreCase(binding.edt.getText().toString().trim())) {
                return true;
            }
        }

        return false;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The rounded background is applied in the show listener, where the sheet's container view
        // is looked up by its id.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            View bottomSheetInternal = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheetInternal != null) {
                bottomSheetInternal.setBackgroundResource(R.drawable.bg_bottom_sheet_rounded);
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = V2TrainingAddActionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is destroyed.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, the field defaults stay, including maxCount 1.
        if (getArguments() != null) {
            traineeId = getArguments().getLong("traineeId");
            courseId = getArguments().getLong("courseId");
            stage = getArguments().getInt("stage");
            maxCount = getArguments().getInt("maxCount");
            courseTemplateId = getArguments().getLong("courseTemplateId");
        }

        // initViews must run first because the callbacks of both requests use the adapter.
        initViews();
        recommendActions();
        getActions();
    }

    /**
     * Recommendations replace the grid contents when they arrive, even if a filtered result is
     * already shown.
     */
    public void recommendActions() {

        TrainPlanRequest.getInstance().recommendActions(_mActivity, traineeId, courseId, stage, new HttpCallBack() {

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);

                if (_mActivity == null) {
                    return;
                }

                recommendActions = JsonUtils.arrayListObject(content, new TypeToken<List<ActionDetail>>() {
                }.getType());
                adapter.setNewData(recommendActions);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
