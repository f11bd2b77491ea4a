/*
 * Shared screen for the AI course-creation tag steps: each subclass supplies the tags, the model
 * list that holds the picks, a selection limit, the step texts and the confirm action. initData
 * reads the plan id and course from the launch bundle, then builds the tag chips, the free-text
 * box and the buttons in a fixed order. Chip clicks change the subclass's selected list directly,
 * and setUI recomputes the text box and confirm button after each change. The cancel button's
 * visibility doubles as the edit-mode flag: it is shown only when the course arrives with
 * selections, and setUI and the confirm click both read it.
 */
package com.tortelin.trainer.assistant.ui.train.v2.ai.select.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.tortelin.trainer.assistant.adapter.ai.AiSelectTagAdapter;
import com.tortelin.trainer.assistant.databinding.V2AiCreateCourseSelectTypeBinding;
import com.tortelin.trainer.assistant.domain.train.v2.AiCreateCourse;
import com.tortelin.trainer.assistant.domain.train.v2.BottomItem;
import com.tortelin.trainer.assistant.events.UpdateAiCreateCourseDataEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.widget.floatLib.util.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * AI创建计划 - 标签选择页面基类
 */
public abstract class BaseAiSelectTagActivity extends BaseActivity {
    
    // 从Bundle中获取的数据
    protected long trainPlanId;
    /**
     * Read from the launch bundle in initData. Subclasses read and write its tag lists and pass it
     * on to the next step.
     */
    protected AiCreateCourse aiCreateCourse;
    
    // 界面组件
    V2AiCreateCourseSelectTypeBinding binding;
    AiSelectTagAdapter mAdapter;
    /**
     * Sets the display order of the chips. Positions here match adapter positions, which
     * handleTagClick relies on.
     */
    List<String> tagList = new ArrayList<>();
    
    // 内部状态
    String customInputText = "";
    
    /**
     * 启动Activity的通用方法
     */
    public static void getNewInstance(Activity activity, long trainPlanId, AiCreateCourse aiCreateCourse, 
                                    Class<? extends BaseAiSelectTagActivity> targetClass) {
        // These keys must match the ones read back in initData.
        Bundle bundle = new Bundle();
        bundle.putLong("trainPlanId", trainPlanId);
        bundle.putParcelable("aiCreateCourse", aiCreateCourse);
        ((BaseActivity) activity).showActivity(activity, targetClass, bundle);
    }
    
    /**
     * 获取当前Activity的类
     */
    protected abstract Class<? extends BaseAiSelectTagActivity> getActivityClass();
    
    /**
     * 获取标签列表
     */
    protected abstract List<String> getTagList();
    
    /**
     * 获取已选择的标签
     */
    protected abstract List<String> getSelectedTags();
    
    /**
     * 获取最大选择数量，-1表示无限制
     */
    protected int getMaxSelectionCount() {
        // Any value of zero or below skips the limit check in handleTagClick, and 1 makes the
        // selection single-choice.
        return -1;
    }
    
    /**
     * 更新选中的标签到模型中
     */
    protected abstract void updateSelectedTags(List<String> selectedTags);
    
    /**
     * 处理下一步/确定按钮点击
     */
    protected abstract void handleNextClick(boolean isEditMode);
    
    /**
     * 显示Toast提示，子类可以重写提供自定义实现
     */
    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * 是否添加"其他"选项，默认添加
     */
    protected boolean shouldAddOtherOption() {
        return true;
    }
    
    /**
     * 是否显示超过最大数量的Toast提示，默认显示
     */
    protected boolean shouldShowToast() {
        return true;
    }
    
    /**
     * 获取步骤文本
     */
    protected abstract String getStepText();
    
    /**
     * 获取提示文本
     */
    protected abstract String getHintText();
    
    @Override
    public void initData() {
        super.initData();
        // With no extras, trainPlanId stays 0 and aiCreateCourse stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainPlanId = bundle.getLong("trainPlanId");
            aiCreateCourse = bundle.getParcelable("aiCreateCourse");
        }
        
        // The order matters. tagList must be filled before createTagItems reads it, and
        // createTagItems sets customInputText and the edit-mode buttons that initEditText and
        // initUI then read.
        initToolbar();
        initTagList();
        initRecyclerView();
        initEditText();
        initClickListeners();
        initUI();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    /**
     * 设置标题栏
     */
    private void initToolbar() {
        binding.toolbar.setWhiteTheme();
        binding.toolbar.getToolbar().setTitle("AI创建计划");
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    
    /**
     * 初始化标签列表
     */
    private void initTagList() {
        tagList.clear();
        tagList.addAll(getTagList());
        
        // 根据配置决定是否添加"其他"选项
        ensureOtherTagExists();
    }
    
    /**
     * 设置"其他"选项
     */
    private void ensureOtherTagExists() {
        // The contains check keeps a subclass that already lists "其他" from showing it twice.
        if (shouldAddOtherOption() && !tagList.contains("其他")) {
            tagList.add("其他");
        }
    }
    
    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // 转换数据模型
        List<BottomItem> bottomItems = createTagItems();
        
        // 设置适配器
        mAdapter = new AiSelectTagAdapter(bottomItems);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.addItemDecoration(new GridSpaceItemDecoration(DensityUtil.dip2px(this, 12.0f), 0));
        binding.rv.setAdapter(mAdapter);
        
        // 设置点击监听
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleTagClick(position);
            }
        });
    }
    
    /**
     * 创建标签项目列表
     */
    private List<BottomItem> createTagItems() {
        List<BottomItem> items = new ArrayList<>();
        // In the shown subclasses this is the course's own list, so the edits below change the
        // model directly.
        List<String> selectedTags = getSelectedTags();
        
        // 处理编辑模式的特殊逻辑
        handleEditModeCustomTags(selectedTags);
        
        for (int i = 0; i < tagList.size(); i++) {
            BottomItem item = new BottomItem(tagList.get(i), selectedTags.contains(tagList.get(i)));
            items.add(item);
        }
        
        return items;
    }
    
    /**
     * 处理编辑模式下的自定义标签
     */
    private void handleEditModeCustomTags(List<String> selectedTags) {
        // A non-empty selection on entry marks an edit, so the cancel button appears and the next
        // button reads "确定". That visibility is the edit-mode flag used later.
        if (selectedTags.size() > 0) {
            binding.tvCancel.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(View.VISIBLE);
            binding.tvNext.setText("确定");
            
            // 检查是否有自定义输入
            for (String tag : selectedTags) {
                // A saved tag that is not a chip must be custom text. For example, saved [A,
                // "knee"] becomes [A, "其他"], and "knee" moves into customInputText. Only the first
                // such tag is handled.
                if (!tagList.contains(tag)) {
                    customInputText = tag;
                    selectedTags.remove(tag);
                    selectedTags.add("其他");
                    // Breaking right after the list is changed keeps the for-each iterator from
                    // stepping over a modified list.
                    break;
                }
            }
        }
    }
    
    /**
     * 处理标签点击事件
     */
    private void handleTagClick(int position) {
        BottomItem item = mAdapter.getItem(position);
        String tagName = tagList.get(position);
        int maxCount = getMaxSelectionCount();
        
        if (item.isSelect()) {
            // 取消选中
            if ("其他".equals(tagName)) {
                // Deselecting "其他" also drops the typed text, so setUI cannot restore it when "其他"
                // is picked again.
                customInputText = "";
                binding.edt.setText("");
            }
            getSelectedTags().remove(tagName);
            item.setSelect(false);
        } else {
            // 检查选择限制
            if (maxCount > 0) {
                // "其他" is left out of the count, so it never uses up the limit and can always be
                // added. With a max of 3, [A, B, 其他] counts 2 and C is allowed, but [A, B, 其他, C]
                // counts 3 and D is refused.
                if (maxCount > 1 && getSelectedTags().size() - (getSelectedTags().contains("其他") ? 1 : 0) >= maxCount && !"其他".equals(tagName)) {
                    if (shouldShowToast()) {
                        showToast("最多可选" + maxCount + "个");
                    }
                    return;
                } else if (maxCount == 1) {
                    // 单选模式，清空其他选择
                    clearAllSelections();
                }
            }
            
            // 添加选中
            getSelectedTags().add(tagName);
            item.setSelect(true);
        }
        
        // Redraws all chips, then setUI updates the text box and confirm button for the new
        // selection.
        mAdapter.notifyDataSetChanged();
        setUI();
    }
    
    /**
     * 清空所有选择
     */
    private void clearAllSelections() {
        getSelectedTags().clear();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            BottomItem item = mAdapter.getData().get(i);
            item.setSelect(false);
        }
        customInputText = "";
        binding.edt.setText("");
    }
    
    /**
     * 初始化编辑框
     */
    private void initEditText() {
        // customInputText is non-empty here only when createTagItems found a saved custom tag.
        if (!customInputText.isEmpty()) {
            binding.edt.setText(customInputText);
        }
        
        binding.edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke updates customInputText and rechecks whether confirm is allowed,
                // so typing into a lone "其他" enables it.
                customInputText = s.toString();
                setUI();
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        
        binding.edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done action only hides the keyboard; it does not confirm the step.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideSoftInput(binding.edt);
                    return true;
                }
                return false;
            }
        });
    }
    
    /**
     * 初始化点击监听器
     */
    private void initClickListeners() {
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 处理自定义输入
                List<String> finalTags = getFinalSelectedTags();
                
                // 更新模型
                updateSelectedTags(finalTags);
                
                // 处理下一步逻辑
                boolean isEditMode = binding.tvCancel.getVisibility() == View.VISIBLE;
                // handleNextClick receives true when the cancel button is visible, meaning the
                // screen opened with saved selections.
                handleNextClick(isEditMode);
            }
        });
        
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without calling updateSelectedTags or posting an update event.
                finish();
            }
        });
    }
    
    /**
     * 获取最终的选中标签列表（处理"其他"选项和自定义输入）
     */
    private List<String> getFinalSelectedTags() {
        // Builds a new list, so updateSelectedTags can clear the model list without losing these
        // values.
        List<String> finalTags = new ArrayList<>();
        List<String> selectedTags = getSelectedTags();
        
        for (String tag : selectedTags) {
            // Replaces "其他" with the trimmed custom text in the same position, or drops it when
            // the text is blank. [A, 其他] with "  knee " gives [A, knee], and with "  " gives [A].
            if ("其他".equals(tag)) {
                if (!customInputText.trim().isEmpty()) {
                    finalTags.add(customInputText.trim());
                }
            } else {
                finalTags.add(tag);
            }
        }
        
        return finalTags;
    }
    
    /**
     * 初始化UI状态
     */
    private void initUI() {
        binding.tvStep.setText(getStepText());
        binding.tvStep.setVisibility(View.VISIBLE);
        binding.tvHint.setText(getHintText());
        // Runs once at start, so the text box and confirm button reflect any selections the course
        // arrived with.
        setUI();
    }
    
    /**
     * 更新UI状态
     */
    private void setUI() {
        // 检查是否选择了"其他"
        boolean hasOther = getSelectedTags().contains("其他");
        if (hasOther) {
            binding.edt.setVisibility(View.VISIBLE);
            // Refills the box only when it is empty, so text the user has typed is not replaced.
            if (!customInputText.isEmpty() && binding.edt.getText().toString().isEmpty()) {
                binding.edt.setText(customInputText);
            }
        } else {
            binding.edt.setVisibility(View.GONE);
        }
        
        // 检查是否可以继续
        boolean canProceed = getSelectedTags().size() > 0;
        
        // 特殊处理：如果只选择了"其他"但没有输入内容
        if (hasOther && customInputText.trim().isEmpty() && getSelectedTags().size() <= 1) {
            // A lone "其他" with blank text would save nothing, so confirm is blocked. With [A, 其他]
            // and blank text, confirm stays allowed and only A is saved.
            canProceed = false;
        }
        
        // 根据不同模式设置UI
        if (binding.tvCancel.getVisibility() == View.VISIBLE) {
            // 编辑模式
            binding.tvNext.setAlpha(canProceed ? 1.0f : 0.5f);
            // In edit mode the button stays visible but is dimmed and disabled. In create mode it
            // stays hidden until the selection allows proceeding.
            binding.tvNext.setEnabled(canProceed);
        } else {
            // 创建模式
            binding.tvNext.setVisibility(canProceed ? View.VISIBLE : View.GONE);
        }
    }
    
    /**
     * 发送数据更新事件
     */
    protected void postUpdateEvent() {
        // Sends the whole course object to subscribers of UpdateAiCreateCourseDataEvent on the
        // default EventBus.
        EventBus.getDefault().post(new UpdateAiCreateCourseDataEvent(aiCreateCourse));
    }
    
    @Override
    public void setRootView() {
        // This must run before initData, which uses binding throughout.
        binding = V2AiCreateCourseSelectTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
