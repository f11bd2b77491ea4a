/*
 * Shows the user's course templates in a pull-to-refresh list loaded from CourseRequest, and works
 * in one of two modes set by the isSelect extra. In select mode the confirm button posts a
 * SelectCourseTemplateEvent for the checked row and closes the screen. Otherwise the confirm
 * button opens CourseTemplateAddActivity to add a template. The activity is registered on the
 * default EventBus from initData until onDestroy, so a RefreshCourseTemplateListEvent posted by
 * the editor reloads the list. initData must run before initWidget, because the adapter is built
 * with the isSelect value it reads.
 */
package com.tortelin.trainer.assistant.ui.course.template;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.course.template.CourseTemplateListAdapter;
import com.tortelin.trainer.assistant.databinding.CourseTemplateListBinding;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplate;
import com.tortelin.trainer.assistant.events.courseTemplate.RefreshCourseTemplateListEvent;
import com.tortelin.trainer.assistant.events.courseTemplate.SelectCourseTemplateEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.CourseRequest;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类描述：课程模板界面
 */
public class CourseTemplateActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Row adapter that also tracks which row is checked in select mode.
     */
    CourseTemplateListAdapter mAdapter;

    /**
     * Replaced on each successful load and passed to setNoDataUI, so a failed request leaves the
     * previous result (at first an empty list) behind the empty-state view.
     */
    List<CourseTemplate> courseTemplateList = new ArrayList<>();

    /**
     * Id of the template to pre-check after each load; stays 0 when the caller passed no id.
     */
    public long courseTemplateId;
    public boolean isSelect;

    /**
     * When id is null the key is left out, so initData reads 0 for it; from must be a BaseActivity
     * or the cast throws.
     */
    public static void getNewInstance(Activity from, Long id, boolean isSelect){
        Bundle bundle = new Bundle();
        if (id != null) {
            bundle.putLong("courseTemplateId", id);
        }
        bundle.putBoolean("isSelect", isSelect);

        ((BaseActivity) from).showActivity(from, CourseTemplateActivity.class, bundle);
    }

    private CourseTemplateListBinding binding;

    @Override
    public void setRootView() {
        binding = CourseTemplateListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();
        // Paired with unregister in onDestroy so events stop reaching a destroyed screen.
        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras both fields keep their defaults, giving browse mode with no pre-checked
        // template.
        if (bundle != null) {
            courseTemplateId = bundle.getLong("courseTemplateId");
            isSelect = bundle.getBoolean("isSelect");
        }

    }

    @Override
    public void initWidget() {
        super.initWidget();

        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle("课程模板");
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.toolbar.setLeftListener(v -> finish());
        binding.toolbar.setMenu(R.menu.help_menu, item -> {
            WebViewActivity.getNewInstance(aty, "课程模板帮助", "https://mp.weixin.qq.com/s/9p-CvQP4G39pryL53732Gw", "", -1L);
            return false;
        });

        binding.srfList.setOnRefreshListener(this);

        // Starts with no data; rows arrive through setNewData once the request succeeds.
        mAdapter = new CourseTemplateListAdapter(null, isSelect);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(mAdapter);

        // tv_edit opens the editor for that row's template, while v_check only moves the checked
        // row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_edit:
                        CourseTemplateAddActivity.getNewInstance(aty, mAdapter.getItem(position));
                        break;
                    case R.id.v_check:
                        mAdapter.setSelectPos(position);
                        break;
                }
            }
        });

        // In browse mode the button is shown and reused as the add-template action.
        if (!isSelect){
            binding.tvConfirm.setVisibility(View.VISIBLE);
            binding.tvConfirm.setText("添加课程模板");
        }

        binding.tvConfirm.setOnClickListener(v -> onViewClicked());

        // Initial load; later loads come from pull-to-refresh and refresh events.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新列表
     * @param event
     */
    @Subscribe
    public void onEvent(RefreshCourseTemplateListEvent event) {
        // Posted by CourseTemplateAddActivity after a successful save or delete.
        getData();
    }

    public void getData(){
        CourseRequest.getInstance().getCourseTemplateList(aty, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                // Shows or hides the empty-state view from the list currently held and always
                // stops the refresh spinner.
                setNoDataUI(binding.el, courseTemplateList);
                if (binding.srfList != null){
                    binding.srfList.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                courseTemplateList = JsonUtils.arrayListObject(result, new TypeToken<List<CourseTemplate>>() {}.getType());
                mAdapter.setNewData(courseTemplateList);
                // Must follow setNewData so the stored id is matched against the new rows.
                mAdapter.initSelectPos(courseTemplateId);
            }
        });
    }

    @Override
    public void onRefresh() {
        getData();
    }

    public void onViewClicked() {
        if (isSelect){
            // Sends the template at the adapter's current selection position, then closes.
            EventBus.getDefault().post(new SelectCourseTemplateEvent(mAdapter.getItem(mAdapter.getSelectPos())));
            finish();
        } else {
            // Opens the editor with no extras, so it starts on a blank template.
            showActivity(aty, CourseTemplateAddActivity.class);
        }
    }
}
