/*
 * Edits one course template, meaning its name plus an ordered list of training stages, and saves
 * it or deletes it through CourseRequest. Stages are added, edited, removed and reordered by drag
 * in a list. New or changed stages come back from CourseTemplateAddStageActivity as an
 * EditCourseTemplateStepEvent, which this activity receives while registered on the default
 * EventBus. A successful save or delete posts RefreshCourseTemplateListEvent so the template list
 * reloads, then closes this screen.
 */
package com.tortelin.trainer.assistant.ui.course.template;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.course.template.CourseTemplateAddItemAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.CourseTemplateAddBinding;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplate;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.events.courseTemplate.EditCourseTemplateStepEvent;
import com.tortelin.trainer.assistant.events.courseTemplate.RefreshCourseTemplateListEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.CourseRequest;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类描述：添加/编辑课程模板界面
 */
public class CourseTemplateAddActivity extends BaseActivity {

    /**
     * Its data list is the working copy of the stages; save copies it into the template just
     * before sending.
     */
    CourseTemplateAddItemAdapter mAdapter;

    public static void getNewInstance(Activity from, CourseTemplate courseTemplate){
        Bundle bundle = new Bundle();
        // The template travels as a Parcelable under the key initData reads back.
        bundle.putParcelable("courseTemplate", courseTemplate);

        ((BaseActivity) from).showActivity(from, CourseTemplateAddActivity.class, bundle);
    }

    /**
     * True whenever any extras exist, which also switches the toolbar title.
     */
    boolean isEdit = false;
    /**
     * Blank template used in add mode, when no extras are passed.
     */
    CourseTemplate courseTemplate = new CourseTemplate();

    private CourseTemplateAddBinding binding;

    @Override
    public void setRootView() {
        binding = CourseTemplateAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // Replaces the blank template with the one passed in, so name, stages and id come from
            // the caller.
            courseTemplate = bundle.getParcelable("courseTemplate");
            isEdit = true;
        }
        binding.edt.setText(courseTemplate.getName());
    }

    @Override
    public void initWidget() {
        super.initWidget();

        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle( isEdit ? "编辑课程模板" :"添加课程模板");
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.toolbar.setLeftListener(v -> finish());
        // Handles the save item here and sends any other item to the delete confirmation.
        binding.toolbar.setMenu(R.menu.delete_and_save_menu, item -> {
            if (item.getItemId() == R.id.save){
                // An empty name shows the field's hint as the error, and nothing is saved.
                if (TextUtils.isEmpty(binding.edt.getText().toString())){
                    ViewInject.toastError(binding.edt.getHint().toString());
                    return false;
                }
                // A template must have at least one stage before it can be saved.
                if (mAdapter.getData().size() == 0){
                    ViewInject.toastError("请添加训练步骤");
                    return false;
                }
                courseTemplate.setName(binding.edt.getText().toString());
                // The adapter's current order, including drag changes, becomes the saved stage
                // order.
                courseTemplate.setStages(mAdapter.getData());
                save();
            } else {
                // The callback's finish runs delete().
                UIHelper.create().getHintDialog(aty, "提示", "确认删除？",
                        new CallBack() {
                            @Override
                            public void finish(String msg) {
                                super.finish(msg);
                                delete();
                            }
                        });
            }

            return false;
        });

        // A template with no id has not been stored yet, so the first menu item is hidden for it.
        if (courseTemplate.getId() == null){
            binding.toolbar.getToolbar().getMenu().getItem(0).setVisible(false);
        }

        mAdapter = new CourseTemplateAddItemAdapter(courseTemplate.getStages());
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_edit:
                        // Passes the stage and its index so the returning event can replace that
                        // exact entry.
                        CourseTemplateAddStageActivity.getNewInstance(aty, mAdapter.getItem(position), position);
                        mAdapter.notifyItemChanged(position);
                        break;
                    case R.id.tv_delete:
                        // After removal, isShowLine hides the divider once the last stage is gone.
                        mAdapter.remove(position);
                        mAdapter.notifyDataSetChanged();
                        isShowLine();
                        break;
                }
            }
        });

        // Dragging is started only from the iv_sort handle, because long-press dragging is turned
        // off below.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(binding.rv);
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mAdapter.enableDragItem(itemTouchHelper);
        mAdapter.setToggleViewId(R.id.iv_sort);
        mAdapter.setToggleDragOnLongPress(false);

        // The footer row holds the add-stage control and stays below the stages.
        mAdapter.addFooterView(addFooterView());

        isShowLine();
    }

    /**
     * Shows the divider only while at least one stage is listed.
     */
    public void isShowLine(){
        //列表有数据时显示分割线
        if (mAdapter.getData().size() > 0){
            binding.vLine.setVisibility(View.VISIBLE);
        } else {
            binding.vLine.setVisibility(View.GONE);
        }
    }

    ConstraintLayout clAdd;

    public View addFooterView(){
        View footView = LayoutInflater.from(aty).inflate(R.layout.course_template_add_step, null, false);
        clAdd = footView.findViewById(R.id.cl_add);

        clAdd.setOnClickListener(v -> {
            // No extras are passed, so the stage editor keeps pos at -1 and its result is
            // appended.
            showActivity(aty, CourseTemplateAddStageActivity.class);
        });

        return footView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 添加/编辑训练步骤
     * @param event
     */
    @Subscribe
    public void onEvent(EditCourseTemplateStepEvent event) {
        CourseTemplateStage courseTemplateStage = event.getCourseTemplateStage();
        // A pos of -1 means a new stage to append; any other value replaces that index, for
        // example pos 2 overwrites the third stage.
        if (event.getPos() == -1){
            mAdapter.getData().add(courseTemplateStage);
        } else {
            mAdapter.getData().set(event.getPos(),courseTemplateStage);
        }
        mAdapter.notifyDataSetChanged();

        isShowLine();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Redraws the rows on return from the stage editor; mAdapter is still null if this runs
        // before initWidget.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a progress dialog that onFinish dismisses, then reports success, asks the list to
     * reload and closes.
     */
    public void save(){
        showProgressDialog();
        CourseRequest.getInstance().saveCourseTemplate(aty, courseTemplate, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Skips the toast and the event when the screen is already gone or closing.
                if (aty == null || aty.isFinishing()){
                    return;
                }
                ViewInject.toast("保存成功");

                EventBus.getDefault().post(new RefreshCourseTemplateListEvent());

                finish();
            }
        });
    }

    public void delete(){
        showProgressDialog();
        // Deletes by the template's id, which is null for an unsaved template.
        CourseRequest.getInstance().deleteCourseTemplate(aty, courseTemplate.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (aty == null || aty.isFinishing()){
                    return;
                }

                ViewInject.toast("删除成功");
                EventBus.getDefault().post(new RefreshCourseTemplateListEvent());
                finish();
            }
        });
    }

}
