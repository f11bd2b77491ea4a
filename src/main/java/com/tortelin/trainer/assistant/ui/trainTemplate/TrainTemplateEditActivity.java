/*
 * Edits a training-plan template, either from a detail object handed in by the caller or by
 * fetching it by id, and writes changes back with TrainTemplateRequest.updateTemplate. The
 * trainTemplateDetail field is the shared state: pickers, EventBus handlers and the cover upload
 * all change its plan template in place, and saveTemplate copies the text fields into it just
 * before sending. Tapping a plan-course row fetches that course's detail and then opens the course
 * editor. A TrainTemplateCourseRefreshEvent reloads only the course list and keeps the share and
 * course choices not yet saved. When fromMemberSelfTrainingPlan is set, a cover image and a sort
 * value are also shown and saved.
 */
package com.tortelin.trainer.assistant.ui.trainTemplate;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.traineTemplate.TrainTemplatePlanCourseListAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TemplateEditBinding;
import com.tortelin.trainer.assistant.domain.Course;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.trainTemplate.TrainPlanCourse4Template;
import com.tortelin.trainer.assistant.domain.trainTemplate.TrainTemplateDetail;
import com.tortelin.trainer.assistant.enums.ShareType;
import com.tortelin.trainer.assistant.events.DeleteImageEvent;
import com.tortelin.trainer.assistant.events.ModifyImageEvent;
import com.tortelin.trainer.assistant.events.SelectCourseEvent;
import com.tortelin.trainer.assistant.events.trainTemplate.TrainTemplateCourseRefreshEvent;
import com.tortelin.trainer.assistant.events.trainTemplate.TrainTemplateListRefreshEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.CourseRequest;
import com.tortelin.trainer.assistant.http.request.TrainTemplateRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.SelectSingleActivity;
import com.tortelin.trainer.assistant.ui.course.SelectCourseActivity;
import com.tortelin.trainer.assistant.ui.image.ImageSingleActivity;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainTemplateEditActivity extends BasePermissionActivity {
    /**
     * Cache of course options. It is filled on the first tap of the course row and reused while it
     * is non-empty, so the course list is fetched again only if the previous fetch returned
     * nothing.
     */
    List<Course> courseList = new ArrayList<>();
    long courseId = 0;
    String courseName;
    /**
     * Share labels in code order. saveTemplate stores the index of the chosen label as the shared
     * state, so this order must match the 0/1/2 codes noted on shareState.
     */
    List<String> shareDatas = new ArrayList<>();
    private TemplateEditBinding binding;
    private CustomToolBar toolbar;
    private EditText edtName;
    private TextView tvConfirm;
    private EmptyLayout mEmptyLayout;
    private RecyclerView rvList;
    public LinearLayout llAddPlanCourse;
    private RelativeLayout rlShareType;
    private RelativeLayout rlCourseType;
    private EditText edtComment;//备注
    private TextView tvCourseType;
    private TextView tvShare;
    private LinearLayout llMemberExtra;
    private EditText edtSort;
    private TextView tvCoverDelete;
    private TextView tvCoverState;
    private RelativeLayout rlCoverPicker;
    private ImageView ivCoverPreview;
    private ImageView ivCoverAdd;
    /** 为 true 时显示封面与排序等额外设置，保存时一并提交 */
    private boolean fromMemberSelfTrainingPlan = false;
    /**
     * Current cover URL; an empty string means no cover. updateCoverState derives every cover
     * widget from it, and saveTemplate sends it only when the member flag is set.
     */
    private String coverUrl = "";

    //训练课程列表
    TrainTemplatePlanCourseListAdapter mAdapter;
    /**
     * Stays 0 when neither an id nor a detail was passed. A nonzero value makes the confirm button
     * check ownership or admin rights before saving.
     */
    long templateId;
    int shareState = 0;//分享状态  0：不共享 1：团队共享 2：连锁店共享

    @Override
    public void setRootView() {
        // Looks up each widget from the inflated binding root. initData and initWidget dereference
        // these fields, so they are null until this has run.
        binding = TemplateEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.getRoot().findViewById(R.id.toolbar);
        edtName = binding.getRoot().findViewById(R.id.edt_name);
        tvConfirm = binding.getRoot().findViewById(R.id.tv_confirm);
        rvList = binding.getRoot().findViewById(R.id.rv_list);
        edtComment = binding.getRoot().findViewById(R.id.edt_comment);
        mEmptyLayout = binding.getRoot().findViewById(R.id.el);
        rlShareType = binding.getRoot().findViewById(R.id.rl_share_type);
        rlCourseType = binding.getRoot().findViewById(R.id.rl_course_type);
        tvCourseType = binding.getRoot().findViewById(R.id.tv_course_type);
        tvShare = binding.getRoot().findViewById(R.id.tv_share);
        llMemberExtra = binding.getRoot().findViewById(R.id.ll_member_extra);
        edtSort = binding.getRoot().findViewById(R.id.edt_sort);
        tvCoverDelete = binding.getRoot().findViewById(R.id.tv_cover_delete);
        tvCoverState = binding.getRoot().findViewById(R.id.tv_cover_state);
        rlCoverPicker = binding.getRoot().findViewById(R.id.rl_cover_picker);
        ivCoverPreview = binding.getRoot().findViewById(R.id.iv_cover_preview);
        ivCoverAdd = binding.getRoot().findViewById(R.id.iv_cover_add);
    }

    public static void getNewInstance(Activity aty, TrainTemplateDetail trainTemplateDetail) {
        // Delegates with the member flag off, so the cover and sort section stays hidden.
        getNewInstance(aty, trainTemplateDetail, false);
    }

    /**
     * 与上方重载同逻辑，额外设置 fromMemberSelfTrainingPlan 标记。
     */
    public static void getNewInstance(Activity aty, TrainTemplateDetail trainTemplateDetail, boolean fromMemberSelfTrainingPlan) {
        Bundle mBundle = new Bundle();
        // These extra keys must match the ones initData reads back.
        mBundle.putParcelable("trainTemplateDetail", trainTemplateDetail);
        mBundle.putBoolean("fromMemberSelfTrainingPlan", fromMemberSelfTrainingPlan);
        ((BaseActivity)aty).showActivity(aty, TrainTemplateEditActivity.class, mBundle);
    }

    public static void getNewInstance(Activity aty, long templateId) {
        // Delegates with the member flag off.
        getNewInstance(aty, templateId, false);
    }

    /**
     * 只带模板 id 跳转到模板，无需传入 trainTemplateDetail，本页会调用接口根据 id 拉取数据刷新。
     */
    public static void getNewInstance(Activity aty, long templateId, boolean fromMemberSelfTrainingPlan) {
        Bundle mBundle = new Bundle();
        // No detail is put in the extras here, so initData finds it null and loads the template by
        // id with a full form refresh.
        mBundle.putLong("templateId", templateId);
        mBundle.putBoolean("fromMemberSelfTrainingPlan", fromMemberSelfTrainingPlan);
        ((BaseActivity)aty).showActivity(aty, TrainTemplateEditActivity.class, mBundle);
    }

    /**
     * 训练模版详情
     */
    TrainTemplateDetail trainTemplateDetail;

    @Override
    public void initData() {
        super.initData();
        // The order matters: positions 0, 1 and 2 are the share-state codes the server stores.
        shareDatas.add("不共享");
        shareDatas.add("团队共享");
        shareDatas.add("连锁店共享");
        // If a key is absent, templateId reads as 0 and the flag as false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            templateId = bundle.getLong("templateId");
            trainTemplateDetail = bundle.getParcelable("trainTemplateDetail");
            fromMemberSelfTrainingPlan = bundle.getBoolean("fromMemberSelfTrainingPlan", false);
        }

        // The adapter starts empty; initUI fills it with setNewData once a detail is available.
        mAdapter = new TrainTemplatePlanCourseListAdapter(null);
        //课程列表
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.addFooterView(addFooterView());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only two child views react. The row body fetches the course detail before
                // opening the editor; the delete view removes the course on the server first.
                TrainPlanCourse4Template item = mAdapter.getItem(position);
                if (view.getId() == R.id.rl_item) {
                    getCourseDetail((item.getId()), position, item.getTrainPlanId(), item.getTemplateId());
                } else if (view.getId() == R.id.tv_delete) {
                    deleteCourse(item);
                }
            }
        });

        // A passed detail overrides any id extra: templateId is taken from its plan template and
        // the form is filled without a request. Otherwise the empty layout stays until getTemplate
        // succeeds or shows an error.
        if (trainTemplateDetail != null) {//如果传的是详情
            templateId = trainTemplateDetail.getPlanTemplate().getId();
            initUI(true);
            emptyLayoutDismiss(mEmptyLayout);
        } else {
            getTemplate(true);
        }

        //身份为 1 时隐藏共享选项
        if (UserInfoManager.getInstance().getCapacity() == 1) {
            rlShareType.setVisibility(View.GONE);
        }
        // The cover and sort section is visible only for the member flow, which matches the fields
        // saveTemplate adds.
        llMemberExtra.setVisibility(fromMemberSelfTrainingPlan ? View.VISIBLE : View.GONE);
        // Called once here with coverUrl still empty, which shows the add icon. initUI calls it
        // again after loading a cover.
        updateCoverState();
        // Each field keeps the shared filter and adds a length cap: 255 characters for the comment
        // and 15 for the name.
        edtComment.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(255)});
        edtName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(15)});
    }

    /**
     * Builds the list footer that holds the add-course button and relabels its text. The click
     * handler reads trainTemplateDetail at click time, not at build time.
     */
    private View addFooterView() {
        View view = LayoutInflater.from(aty).inflate(R.layout.train_action_add,null,false);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText("添加训练课");
        llAddPlanCourse = view.findViewById(R.id.ll_add);
        llAddPlanCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a null course detail together with the current number of plan courses as
                // the position; for example, with three courses the position is 3. The plan id,
                // template id and course id all come from the loaded template.
                TrainTemplateCourseEditActivity2.getNewInstance(aty, null, trainTemplateDetail.getPlanCourses().size(),
                        trainTemplateDetail.getPlanTemplate().getTrainPlanId(), trainTemplateDetail.getPlanTemplate()
                                .getId(), trainTemplateDetail.getPlanTemplate().getCourseId());
            }
        });
        return view;
    }

    /**
     * Shows a progress dialog and fetches one plan course by id. On success it parses the response
     * and opens the course editor with the row position and ids captured from the tapped item.
     * onFinish closes the dialog.
     */
    private void getCourseDetail(long planCourseId, int pos, long trainPlanId, long templateId) {
        showProgressDialog();
        TrainTemplateRequest.getInstance().getTrainPlanCourse(aty, planCourseId, new HttpCallBack(){
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response can arrive after the screen has closed; in that case the editor is
                // not opened.
                if (aty == null || aty.isFinishing()) return;
                TrainPlanCourseDetail detail = JsonUtils.object(t, TrainPlanCourseDetail.class);
                TrainTemplateCourseEditActivity2.getNewInstance(aty, detail, pos, trainPlanId, templateId, null);
            }
        });
    }

    /**
     * Fetches all courses into courseList, then opens the course picker with 0 preselected. If the
     * result is empty it shows a toast and leaves the cache empty, so the next tap fetches again.
     */
    private void getCourseList() {
        showProgressDialog();
        CourseRequest.getInstance().getCourseList(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (aty.isFinishing()) return;
                courseList = JsonUtils.listObject(t, new TypeToken<List<Course>>() {}.getType());
                if (courseList.size() <= 0) {
                    ViewInject.toastError("暂无课程，请到课程管理添加");
                } else {
                    SelectCourseActivity.getNewInstance(aty, getString(R.string.please_choose_course), courseList, 0);
                }
            }
        });
    }

    /**
     * Deletes the plan course on the server by its id. On success it removes the same object from
     * the local list and rebinds the adapter instead of reloading the template.
     */
    private void deleteCourse(TrainPlanCourse4Template course) {
        showProgressDialog();
        TrainTemplateRequest.getInstance().deleteTrainPlanCourse(aty, course.getId(), new HttpCallBack(){
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (aty == null || aty.isFinishing()) return;
                ViewInject.toast(getString(R.string.delete_success));
                trainTemplateDetail.getPlanCourses().remove(course);
                mAdapter.setNewData(trainTemplateDetail.getPlanCourses());
            }
        });
    }

    /**
     * Loads the template by templateId. With isNeedUpdate true, initUI refills every form field;
     * with false, only the course list is rebound. On failure the empty layout shows the message
     * and can be tapped to retry.
     */
    private void getTemplate(boolean isNeedUpdate) {
        TrainTemplateRequest.getInstance().getTemplate(aty, templateId, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                setErrorUI(mEmptyLayout, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (aty == null || aty.isFinishing()) return;
                // The old detail is held before the field is replaced so that its unsaved choices
                // can be copied onto the fresh copy.
                TrainTemplateDetail previous = trainTemplateDetail;
                trainTemplateDetail = JsonUtils.object(t, TrainTemplateDetail.class);
                // When only the course list is refreshed, keep the share state and course already picked.
                if (!isNeedUpdate && previous != null && trainTemplateDetail != null) {
                    trainTemplateDetail.getPlanTemplate().setSharedState(previous.getPlanTemplate().getSharedState());
                    trainTemplateDetail.getPlanTemplate().setCourseId(previous.getPlanTemplate().getCourseId());
                    trainTemplateDetail.getPlanTemplate().setCourseName(previous.getPlanTemplate().getCourseName());
                }
                initUI(isNeedUpdate);
                emptyLayoutDismiss(mEmptyLayout);
            }
        });
    }

    /**
     * Fills the form only when isNeedUpdate is true, so a list-only reload keeps text the user has
     * typed. It always rebinds the course list.
     */
    private void initUI(boolean isNeedUpdate) {
        if (trainTemplateDetail != null) {
            if (isNeedUpdate) {
                edtName.setText(trainTemplateDetail.getPlanTemplate().getName());
                edtComment.setText(trainTemplateDetail.getPlanTemplate().getIntroduce());
                // ShareType turns the stored share code into its label.
                tvShare.setText(ShareType.valueOf(trainTemplateDetail.getPlanTemplate().getSharedState()).toString());
                tvCourseType.setText(trainTemplateDetail.getPlanTemplate().getCourseName());
                coverUrl = trainTemplateDetail.getPlanTemplate().getCoverUrl();
                // A sort of 0 or below is shown as a blank field, which parseSortValue turns back
                // into 0 on save.
                if (trainTemplateDetail.getPlanTemplate().getSort() > 0) {
                    edtSort.setText(String.valueOf(trainTemplateDetail.getPlanTemplate().getSort()));
                } else {
                    edtSort.setText("");
                }
                updateCoverState();
            }
            mAdapter.setNewData(trainTemplateDetail.getPlanCourses());
        }
    }

    /**
     * Reads the sort field and trims it. A blank value, non-numeric text or a value outside the
     * int range gives 0; for example " 12 " gives 12 and "abc" gives 0.
     */
    private int parseSortValue() {
        String sortText = edtSort.getText().toString().trim();
        if (TextUtils.isEmpty(sortText)) {
            return 0;
        }
        try {
            return Integer.parseInt(sortText);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Requires a non-empty name and shows a toast otherwise. It copies the name and introduction
     * into the plan template. The member flow also sets open to 1 and adds the cover and sort. On
     * failure the dialog closes and the page stays open for another try.
     */
    private void saveTemplate() {
        if (TextUtils.isEmpty(edtName.getText().toString())) {
            ViewInject.toastError("请输入模板名称");
            return;
        }
        trainTemplateDetail.getPlanTemplate().setName(edtName.getText().toString());
        trainTemplateDetail.getPlanTemplate().setIntroduce(edtComment.getText().toString());
        if (fromMemberSelfTrainingPlan) {
            trainTemplateDetail.getPlanTemplate().setOpen(1);
            trainTemplateDetail.getPlanTemplate().setCoverUrl(coverUrl);
            trainTemplateDetail.getPlanTemplate().setSort(parseSortValue());
        }
        showProgressDialog();
        TrainTemplateRequest.getInstance().updateTemplate(aty, trainTemplateDetail.getPlanTemplate(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (aty == null || aty.isFinishing()) return;
                // Tells the template list to refresh before this screen finishes.
                EventBus.getDefault().post(new TrainTemplateListRefreshEvent());
                ViewInject.toast("保存成功");
                dialogDismiss();
                aty.finish();
            }
        });
    }

    /**
     * Shows the delete button and preview only when a cover exists; otherwise it shows the add
     * icon and clears the preview image. The hint text is reset on every call.
     */
    private void updateCoverState() {
        boolean hasCover = !TextUtils.isEmpty(coverUrl);
        tvCoverDelete.setVisibility(hasCover ? View.VISIBLE : View.GONE);
        ivCoverPreview.setVisibility(hasCover ? View.VISIBLE : View.GONE);
        ivCoverAdd.setVisibility(hasCover ? View.GONE : View.VISIBLE);
        tvCoverState.setText(R.string.template_cover_size_hint);
        if (hasCover) {
            ImageUtils.showImageShape(coverUrl, ivCoverPreview, 4, R.mipmap.ic_transparent);
        } else {
            ivCoverPreview.setImageDrawable(null);
        }
    }

    @Subscribe
    public void onEvent(TrainTemplateCourseRefreshEvent e) {
        getTemplate(false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        tvConfirm.setOnClickListener(this::onViewClicked);
        mEmptyLayout.setOnClickListener(this::onViewClicked);
        rlCourseType.setOnClickListener(this::onViewClicked);
        rlShareType.setOnClickListener(this::onViewClicked);
        tvCoverDelete.setOnClickListener(this::onViewClicked);
        rlCoverPicker.setOnClickListener(this::onViewClicked);
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(R.string.train_template);
        toolbar.setLeftListener(view -> finish());
        pageTitle = toolbar.getToolbar().getTitle().toString() + "编辑";
    }

    public void onViewClicked(View view) {
        int resId = view.getId();
        if (resId == R.id.tv_confirm) {
            if (templateId != 0) {
                //保存自己 或 主管/店长可保存
                if (trainTemplateDetail.getPlanTemplate().getTrainerId().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId())) {
                    saveTemplate();
                } else {
                    //店长权限不是创建者也可以修改
                    if (trainTemplateDetail.getPlanTemplate().getClubId().equals(UserInfoManager.getInstance().getClub().getId()) &&
                            UserInfoManager.getInstance().getClub().isAdmin()) {
                        saveTemplate();
                    } else {
                        ViewInject.toastError("您没有权限修改");
                    }
                }
            } else {
                saveTemplate();
            }
        } else if (resId == R.id.el) {//重新加载
            // Switches the empty layout to loading, then runs a full reload that refills the form.
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            getTemplate(true);
        } else if (resId == R.id.rl_course_type) {
            //判断课程列表是否在
            if (courseList.size() <= 0) {
                getCourseList();
            } else {
                // Preselects the template's current course id, or 0 when it has none.
                SelectCourseActivity.getNewInstance(aty, getString(R.string.please_choose_course), courseList,
                        trainTemplateDetail.getPlanTemplate().getCourseId() != null ?
                                trainTemplateDetail.getPlanTemplate().getCourseId() : 0);
                aty.overridePendingTransition(R.anim.dialog_enter,R.anim.dialog_exit);
            }
        } else if (resId == R.id.rl_share_type) {
            SelectSingleActivity.getNewInstance(aty, shareDatas, tvShare.getText().toString(), "是否共享");
            // The callback is a static field on the picker, set right after launching it. The
            // chosen label is mapped back to its code by position; for example, the second label
            // gives 1. An empty result leaves everything unchanged.
            SelectSingleActivity.callBack = new CallBack(){
                @Override
                public void finish(String data) {
                    super.finish(data);
                    if (!TextUtils.isEmpty(data)) {
                        tvShare.setText(data);
                        trainTemplateDetail.getPlanTemplate().setSharedState(shareDatas.indexOf(data));
                        shareState = trainTemplateDetail.getPlanTemplate().getSharedState();
                    }
                }
            };
        } else if (resId == R.id.tv_cover_delete) {
            // Clears the cover in both the local field and the plan template, so saving sends an
            // empty cover URL.
            coverUrl = "";
            updateCoverState();
            if (trainTemplateDetail != null && trainTemplateDetail.getPlanTemplate() != null) {
                trainTemplateDetail.getPlanTemplate().setCoverUrl("");
            }
        } else if (resId == R.id.rl_cover_picker) {
            // The cover area responds only in the member flow. With no cover it opens the album;
            // with a cover it opens the image viewer.
            if (fromMemberSelfTrainingPlan) {
                if (TextUtils.isEmpty(coverUrl)) {
                    chooseAlbumPhoto();
                } else {
                    ImageSingleActivity.newInstance(aty, coverUrl, true, ivCoverPreview);
                }
            }
        }
    }

    @Override
    public void uploadImg(String imgPath) {
        showUploadProgressDialog();
        AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool",imgPath,AliyunUtils.getObject(),new CallBack(){
            @Override
            public void error(final String data) {
                super.error(data);
                uploadDialogDismiss();
                if(aty != null && !aty.isFinishing()){
                    aty.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            ViewInject.toastError("上传错误:" + data);
                        }
                    });
                }
            }

            @Override
            public void finish(final String data) {
                super.finish(data);
                uploadDialogDismiss();
                if(aty != null && !aty.isFinishing()){
                    aty.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // The uploaded URL becomes both the local cover and the template's
                            // cover, then the widgets are refreshed.
                            coverUrl = data;
                            if (trainTemplateDetail != null && trainTemplateDetail.getPlanTemplate() != null) {
                                trainTemplateDetail.getPlanTemplate().setCoverUrl(data);
                            }
                            updateCoverState();
                        }
                    });
                }
            }

            @Override
            public void progress(long currentSize, long totalSize) {
                super.progress(currentSize, totalSize);
                // Integer percentage; for example, 512 of 2048 bytes gives 25.
                setUploadProgress(currentSize * 100 / totalSize, getString(R.string.upload_img));
            }

        });
    }

    @Subscribe
    public void onEvent(SelectCourseEvent event) {
        tvCourseType.setText(event.getCourse().getName());
        courseId = event.getCourse().getId();
        courseName = event.getCourse().getName();
        trainTemplateDetail.getPlanTemplate().setCourseName(event.getCourse().getName());
        trainTemplateDetail.getPlanTemplate().setCourseId(event.getCourse().getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteImageEvent event) {
        // Acts only when the deleted image is the current cover; events for any other URL are
        // ignored.
        if (TextUtils.equals(event.getUrl(), coverUrl)) {
            coverUrl = "";
            if (trainTemplateDetail != null && trainTemplateDetail.getPlanTemplate() != null) {
                trainTemplateDetail.getPlanTemplate().setCoverUrl("");
            }
            updateCoverState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyImageEvent event) {
        // Replacing the current cover reopens the album, so that a new upload overwrites coverUrl.
        if (TextUtils.equals(event.getUrl(), coverUrl)) {
            chooseAlbumPhoto();
        }
    }
}
