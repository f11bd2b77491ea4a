/*
 * Lets the user edit one list of home page tags, chosen by the title extra: either the courses
 * they are good at, when the title is 擅长课程, or their personal tags in every other case. A fixed
 * set of default tags appears in one flexbox list, and tapping one copies it into the selected
 * list. Text typed into the input box is added to the selected list the same way, and tapping a
 * selected tag removes it. Saving sends the selected list and the title to the server, posts an
 * UpdateHomePageDataEvent on success, and closes the screen. The view fields are filled in
 * setRootView, and initData and initWidget rely on them being set before they run.
 */
package com.tortelin.trainer.assistant.ui.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.course.CourseRatingSortTagAdapter;
import com.tortelin.trainer.assistant.adapter.homepage.DefaultTagAdapter;
import com.tortelin.trainer.assistant.databinding.PersonalHomepageEditTagBinding;
import com.tortelin.trainer.assistant.domain.homepage.HomePageData;
import com.tortelin.trainer.assistant.events.homepage.UpdateHomePageDataEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText;
import com.tortelin.trainer.assistant.http.request.HomePageRequest;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomePageTagEditActivity extends BaseActivity {
    private PersonalHomepageEditTagBinding binding;
    /**
     * 保存
     */
    public TextView tvSave;
    /**
     * 添加
     */
    public TextView tvAdd;
    /**
     * 输入框
     */
    public ClearEditText edtTag;
    /**
     * 默认首页——提示
     */
    public TextView tvDefaultHint;
    /**
     * 默认列表
     */
    public RecyclerView rvDefault;
    /**
     * 擅长课程、我的标签——提示
     */
    public TextView tvSelectHint;
    /**
     * 已选择列表
     */
    public RecyclerView rvSelect;
    /**
     * Holds the tags the user has picked. Its data is exactly what save sends, and the duplicate
     * checks compare against it.
     */
    CourseRatingSortTagAdapter selectTagAdapter;
    DefaultTagAdapter defaultTagAdapter;

    /**
     * Starts empty and is filled once in initData, with one of two fixed sets chosen by title.
     */
    List<String> defaultTags = new ArrayList<>();
    CustomToolBar toolbar;
    HomePageData homePageData;
    String title;
    String defaultHint;

    /**
     * Starts this screen and passes its arguments as extras. The title and hint are always put in
     * the bundle, but homePageData only when it is non-null, so initData can read a null for it.
     * The aty argument is cast to BaseActivity, so callers must pass one.
     */
    public static void getNewInstance(Activity aty, String title, String defaultHint, HomePageData homePageData) {
        Bundle bundle = new Bundle();
        if (homePageData != null){
            bundle.putParcelable("homePageData", homePageData);
        }
        bundle.putString("title", title);
        bundle.putString("defaultHint", defaultHint);
        ((BaseActivity)aty).showActivity(aty, HomePageTagEditActivity.class, bundle);
    }

    private void save() {
        showProgressDialog();
        // Sends the current selected tags and the title together. The title tells the request
        // which of the two tag lists is being saved. The progress dialog is dismissed on both
        // failure and success.
        HomePageRequest.getInstance().setTag(aty, selectTagAdapter.getData(), title, new HttpCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String jsonBody) {
                super.onSuccess(jsonBody);
                dialogDismiss();
                // The event is posted only when the screen was opened with a HomePageData, because
                // it carries that object.
                if (homePageData != null)
                    EventBus.getDefault().post(new UpdateHomePageDataEvent(homePageData));
                HomePageTagEditActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            homePageData = bundle.getParcelable("homePageData");
            title = bundle.getString("title");
            defaultHint = bundle.getString("defaultHint");
        }

        tvDefaultHint.setText(defaultHint);
        tvSelectHint.setText(title);


        // The exact title string picks both the input hint and the default set. Any other title
        // falls through to the personal-tag branch, which also replaces the select hint text set
        // just above.
        if (title.equals("擅长课程")){
            edtTag.setHint("请填写课程");
            defaultTags.add("增肌");
            defaultTags.add("塑形");
            defaultTags.add("减脂");
            defaultTags.add("拉伸");
            defaultTags.add("瑜伽");
            defaultTags.add("普拉提");
            defaultTags.add("康复训练");
            defaultTags.add("产后修复");
            defaultTags.add("体态矫正");
            defaultTags.add("功能性训练");
            defaultTags.add("柔韧性训练");
        }else {
            edtTag.setHint("请填写标签");
            defaultTags.add("耐心热心");
            defaultTags.add("认真负责");
            defaultTags.add("严谨高效");
            defaultTags.add("专业一流");
            defaultTags.add("资深教练");
            defaultTags.add("颜值高");
            defaultTags.add("幽默风趣");
            defaultTags.add("专业运动员");

            tvSelectHint.setText("我的标签");
        }

        defaultTagAdapter = new DefaultTagAdapter(defaultTags);
        defaultTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Exact string match, so tapping a default tag that is already selected does
                // nothing instead of adding a duplicate. This listener reads selectTagAdapter,
                // which is only assigned further down. That works because clicks can only arrive
                // after initData has returned.
                if (selectTagAdapter.getData().contains(defaultTagAdapter.getItem(position))) {
                    return;
                }
                selectTagAdapter.addData(defaultTagAdapter.getItem(position));
            }
        });
        FlexboxLayoutManager defaultManager = new FlexboxLayoutManager(aty);
        defaultManager.setFlexDirection(FlexDirection.ROW);
        defaultManager.setJustifyContent(JustifyContent.FLEX_START);
        rvDefault.setLayoutManager(defaultManager);
        rvDefault.setAdapter(defaultTagAdapter);

        // With no HomePageData the selected list starts empty. Otherwise it starts from the
        // existing specialities or professional tags, using the same title test as above.
        selectTagAdapter = new CourseRatingSortTagAdapter(homePageData == null ? new ArrayList<String>() : title.equals("擅长课程") ? homePageData.getSpecialities() : homePageData.getProfesstionalTags());
        FlexboxLayoutManager selectManager = new FlexboxLayoutManager(aty);
        selectManager.setFlexDirection(FlexDirection.ROW);
        selectManager.setJustifyContent(JustifyContent.FLEX_START);
        rvSelect.setLayoutManager(selectManager);
        rvSelect.setAdapter(selectTagAdapter);
        selectTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a selected tag removes it at once. No confirmation is shown.
                selectTagAdapter.remove(position);
            }
        });

    }

    @Override
    public void initWidget() {
        super.initWidget();

        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        // Uses the title field, which initData reads from the extras. Unless initData has already
        // run, this is null.
        toolbar.getToolbar().setTitle(title);

        binding.tvSave.setOnClickListener(this::onBindClick);
        binding.tvAdd.setOnClickListener(this::onBindClick);
    }

    public void onBindClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_save) {
            save();
        } else if (id == R.id.tv_add) {
            // The text is trimmed before every check and before adding. For example, "  瑜伽 " is
            // stored as "瑜伽", and then it matches the default tag of the same name.
            if (TextUtils.isEmpty(edtTag.getText().toString().trim())){
                ViewInject.toastError("请输入");
                return;
            }
            // Blocks duplicates typed by hand, with the same exact-match rule used for default-tag
            // taps.
            if (selectTagAdapter.getData().contains(edtTag.getText().toString().trim())){
                ViewInject.toastError("已添加");
                return;
            }
            selectTagAdapter.addData(edtTag.getText().toString().trim());
            // The input box is cleared only after a successful add. After a rejected add the text
            // stays so it can be edited.
            edtTag.setText("");
        }
    }


    @Override
    public void setRootView() {
        // Inflates the layout and copies each bound view into the public fields that the other
        // methods use. This has to happen before initData and initWidget touch those fields.
        binding = PersonalHomepageEditTagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tvSave = binding.tvSave;
        tvAdd = binding.tvAdd;
        edtTag = binding.edtTag;
        tvDefaultHint = binding.tvDefaultHint;
        rvDefault = binding.rvDefault;
        tvSelectHint = binding.tvSelectHint;
        rvSelect = binding.rvSelect;
        toolbar = binding.toolbar;
    }
}
