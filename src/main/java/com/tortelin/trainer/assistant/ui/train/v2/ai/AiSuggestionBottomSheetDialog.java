/*
 * Bottom sheet that requests AI course suggestions for a trainee's plan from a theme and note and
 * lets the coach pick one. It moves between three states, each set by a show method: loading shows
 * skeleton rows, success shows the suggestion list, and error shows the message. Each state
 * toggles the progress views and buttons and swaps the RecyclerView adapter. Tapping a suggestion
 * starts AiProgressActivity on its single-course route, posts CloseBottomSheetDialogEvent and
 * dismisses. Refresh repeats the request, and the custom-word button opens
 * AiCustomWordBottomSheetDialog. binding becomes null in onDestroyView, and the request callbacks
 * check it before touching views.
 */
package com.tortelin.trainer.assistant.ui.train.v2.ai;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ai.AiSkeletonAdapter;
import com.tortelin.trainer.assistant.adapter.ai.AiSuggestionAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BaseBottomSheetDialog;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.V2AiSingleTimetablingBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.train.v2.AiSuggestion;
import com.tortelin.trainer.assistant.events.CloseBottomSheetDialogEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequestV2;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * AI建议底部弹窗
 */
public class AiSuggestionBottomSheetDialog extends BaseBottomSheetDialog {
    private V2AiSingleTimetablingBinding binding;
    ClubTraineeInfo clubTraineeInfo;
    long trainPlanId;
    int courseType;
    int coursePosition;
    long trainPlanCourseId;
    private String theme;
    private String note;
    AiSkeletonAdapter mAiSkeletonAdapter;
    AiSuggestionAdapter mAiSuggestionAdapter;
    /**
     * Placeholder rows for the skeleton adapter. Only the count matters, since each entry is an
     * empty string.
     */
    List<String> datas = new ArrayList<>();
    /**
     * Null until the first successful response. Both click listeners check it for null and bounds
     * before indexing by position.
     */
    List<AiSuggestion> aiSuggestions;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = V2AiSingleTimetablingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The rounded background is applied from the show listener, looking up the
        // design_bottom_sheet container. When that view is not found, the default background
        // stays.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // 设置内容容器的背景
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            View bottomSheet = bottomSheetDialog.findViewById(com.tortelin.trainer.assistant.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(R.drawable.bg_bottom_sheet_rounded_blue);
            }
        });

        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Arguments are read before initViews and getSuggestionList because the request needs
        // trainPlanId, theme and note, and the adapters must exist before its callback calls
        // setNewData.
        super.onViewCreated(view, savedInstanceState);

        // 获取传递的参数
        if (getArguments() != null) {
            clubTraineeInfo = getArguments().getParcelable("clubTraineeInfo");
            trainPlanId = getArguments().getLong("trainPlanId");
            courseType = getArguments().getInt("courseType");
            coursePosition = getArguments().getInt("coursePosition");
            trainPlanCourseId = getArguments().getLong("trainPlanCourseId");
            theme = getArguments().getString("theme");
            note = getArguments().getString("note");
        }

        initViews();
        getSuggestionList();
    }

    /**
     * trainPlanCourseId is a boxed Long so callers can pass null. It is stored as 0 in that case,
     * and the other values go into the arguments as given.
     */
    public static AiSuggestionBottomSheetDialog newInstance(ClubTraineeInfo clubTraineeInfo, long trainPlanId,
                                                            int courseType, int coursePosition, Long trainPlanCourseId,
                                                            String theme, String note) {
        AiSuggestionBottomSheetDialog dialog = new AiSuggestionBottomSheetDialog();
        Bundle args = new Bundle();
        args.putParcelable("clubTraineeInfo", clubTraineeInfo);
        args.putLong("trainPlanId", trainPlanId);
        args.putInt("courseType", courseType);
        args.putInt("coursePosition", coursePosition);
        args.putLong("trainPlanCourseId", trainPlanCourseId == null ? 0 : trainPlanCourseId);
        args.putString("theme", theme);
        args.putString("note", note);
        dialog.setArguments(args);
        return dialog;
    }

    private void initViews() {
        // 初始化RecyclerView
        initRecyclerView();

        // 设置点击事件
        initClickListeners();

        // 设置加载状态
        showLoadingState();

    }

    /**
     * The skeleton adapter is installed first. The suggestion adapter starts with an empty list
     * and is swapped in by showSuccessState after data arrives.
     */
    private void initRecyclerView() {

        // 骨架屏占位项
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        mAiSkeletonAdapter = new AiSkeletonAdapter(datas);
        mAiSuggestionAdapter = new AiSuggestionAdapter(new ArrayList<>());

        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(AppContext.mCtx, 10)));
        binding.rv.setAdapter(mAiSkeletonAdapter);
        mAiSuggestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (aiSuggestions != null && position < aiSuggestions.size()) {
                    // Passing isCustomized false and a null custom value with the chosen
                    // suggestion makes AiProgressActivity take its aiArrangement route.
                    AiProgressActivity.getNewInstance(_mActivity, AiProgressActivity.TYPE_SINGLE, clubTraineeInfo, trainPlanId, courseType, coursePosition, trainPlanCourseId, false, aiSuggestions.get(position), null);
                    EventBus.getDefault().post(new CloseBottomSheetDialogEvent(""));
                    dismiss();
                }
            }
        });
        mAiSuggestionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The two view ids act as one "more" target, and both open the reason dialog.
                if (view.getId() == R.id.tv_more || view.getId() == R.id.v_more) {
                    if (aiSuggestions != null && position < aiSuggestions.size()) {
                        AiSuggestion aiSuggestion = aiSuggestions.get(position);
                        // The empty CallBack means closing the reason dialog triggers nothing
                        // further.
                        UIHelper.create().getHintDialogV2(_mActivity, "建议说明", aiSuggestion.getReason(), new CallBack() {
                        });
                    }
                }
            }
        });
    }

    private void initClickListeners() {
        // 关闭按钮
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.llRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshSuggestions();
            }
        });

        // 自定义文案按钮点击事件
        binding.tvCustomWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 打开自定义文案底部弹窗
                AiCustomWordBottomSheetDialog customWordDialog = AiCustomWordBottomSheetDialog.newInstance(
                        clubTraineeInfo, trainPlanId, courseType, coursePosition, trainPlanCourseId);
                customWordDialog.show(getChildFragmentManager(), "AiCustomWordBottomSheetDialog");
            }
        });
    }

    private void getSuggestionList() {
        // 调用API获取AI建议
        TrainPlanRequestV2.getInstance().suggestion(_mActivity, trainPlanId, theme, note, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (binding == null) {
                    return;
                }
                // 解析数据并更新适配器
                try {
                    // The TypeToken keeps the generic List<AiSuggestion> type for the array
                    // parser, which a plain class literal cannot express.
                    Type type = new TypeToken<List<AiSuggestion>>() {
                    }.getType();
                    aiSuggestions = JsonUtils.arrayListObject(t, type);
                    mAiSuggestionAdapter.setNewData(aiSuggestions);
                    // 切换到成功状态
                    showSuccessState();
                } catch (Exception e) {
                    showErrorState("数据解析失败");
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (strMsg.contains("AI使用次数超限")) {
                    if (binding != null) {
                        UIHelper.create().getAiLimitDialog(_mActivity, new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                dismiss();
                            }
                        });
                    }
                } else {
                    if (binding != null) {
                        showErrorState(strMsg);
                    }
                    ViewInject.toastError(strMsg);
                }
            }
        });
    }

    /**
     * Going back through the loading state puts the skeleton back and hides the refresh button
     * until the new request finishes.
     */
    private void refreshSuggestions() {
        // 显示加载状态
        showLoadingState();
        // 重新获取数据
        getSuggestionList();
    }

    private void showLoadingState() {
        // 显示加载动画和"正在思考中"文案
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.tvProgress.setVisibility(View.VISIBLE);
        binding.tvProgress.setText("正在思考中…");

        // 隐藏刷新按钮和自定义文案按钮
        binding.llRefresh.setVisibility(View.GONE);
        binding.tvCustomWord.setVisibility(View.GONE);

        // 显示骨架屏
        if (binding.rv.getAdapter() != mAiSkeletonAdapter) {
            binding.rv.setAdapter(mAiSkeletonAdapter);
        }
    }

    private void showSuccessState() {
        // 隐藏加载动画和"正在思考中"文案
        binding.progressBar.setVisibility(View.GONE);
        binding.tvProgress.setVisibility(View.GONE);

        // 显示刷新按钮和自定义文案按钮
        binding.llRefresh.setVisibility(View.VISIBLE);
        binding.tvCustomWord.setVisibility(View.VISIBLE);

        // 显示真实列表
        if (binding.rv.getAdapter() != mAiSuggestionAdapter) {
            binding.rv.setAdapter(mAiSuggestionAdapter);
        }
    }

    private void showErrorState(String errorMessage) {
        // 隐藏加载动画，显示错误信息
        binding.progressBar.setVisibility(View.GONE);
        binding.tvProgress.setVisibility(View.VISIBLE);
        binding.tvProgress.setText(errorMessage);
        // 隐藏骨架屏
        binding.rv.setAdapter(null);

        // 显示刷新按钮，隐藏自定义文案按钮
        binding.llRefresh.setVisibility(View.VISIBLE);
        binding.tvCustomWord.setVisibility(View.GONE);
    }
}
