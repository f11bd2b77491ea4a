/*
 * An edit screen that receives HomePageData in its intent bundle under "homePageData" and shows
 * the introduction and WeChat id in editable fields. It also shows summaries of specialities,
 * tags, honors, photos and work experience, and each summary row opens its own editor. Saving
 * sends only the fields that changed: the introduction first, then the WeChat id once the
 * introduction request has succeeded. After that it posts UpdateHomePageDataEvent with the updated
 * object and finishes. It listens for the same event to refresh its fields, and it unregisters in
 * onDestroy.
 */
package com.tortelin.trainer.assistant.ui.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.PersonalHomepageEditBinding;
import com.tortelin.trainer.assistant.domain.homepage.HomePageData;
import com.tortelin.trainer.assistant.events.homepage.UpdateHomePageDataEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.http.request.HomePageRequest;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//我的主页-编辑
public class HomePageEditActivity extends BaseActivity {
    private PersonalHomepageEditBinding binding;
    public TextView tvSave, tvSpecialities, tvTag, tvHonor, tvPhotos, tvWork;
    public RelativeLayout rlSpecialities, rlTag, rlHonor, rlPhotos;
    public EditText edtIntro, edtWx;
    CustomToolBar toolbar;

    HomePageData homePageData;
    /**
     * These are the baselines for change detection, taken from the passed data in initData. They
     * stay "" when no data was passed, so any non-blank input counts as a change.
     */
    String oldWxId = "", oldIntroduce = "";

    /**
     * A null data object is left out of the bundle, so initData finds nothing and the fields stay
     * blank. The cast requires the caller to be a BaseActivity.
     */
    public static void getNewInstance(Activity aty, HomePageData data) {
        Bundle bundle = new Bundle();
        if (data != null)
            bundle.putParcelable("homePageData", data);
        ((BaseActivity) aty).showActivity(aty, HomePageEditActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        binding = PersonalHomepageEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        tvSave = binding.tvSave;
        tvSpecialities = binding.tvSpecialities;
        rlSpecialities = binding.rlSpecialities;
        tvTag = binding.tvTag;
        rlTag = binding.rlTag;
        tvHonor = binding.tvHonor;
        tvWork = binding.tvWork;
        rlHonor = binding.rlHonor;
        tvPhotos = binding.tvPhotos;
        rlPhotos = binding.rlPhotos;
        edtIntro = binding.edtIntro;
        edtWx = binding.edtWx;
        toolbar = binding.toolbar;
    }

    /**
     * Requires homePageData to be non-null. A "--" placeholder string is shown as blank. Lists are
     * shown as a count with a unit, for example 3 photos shows "3张" and an empty list shows
     * nothing.
     */
    private void initUI() {
        edtIntro.setText(homePageData.getIntroduce());
        edtWx.setText(homePageData.getWechatId());
        if (homePageData.getSpecialitiesStr().equals("--"))
            tvSpecialities.setText("");
        else tvSpecialities.setText(homePageData.getSpecialitiesStr());
        if (homePageData.getProfesstionalTagsStr().equals("--"))
            tvTag.setText("");
        else tvTag.setText(homePageData.getProfesstionalTagsStr());
        if (homePageData.getHonors().size() == 0)
            tvHonor.setText("");
        else tvHonor.setText(homePageData.getHonors().size() + "个");
        if (homePageData.getPhotoCollections().size() == 0)
            tvPhotos.setText("");
        else tvPhotos.setText(homePageData.getPhotoCollections().size() + "张");
        if (homePageData.getWorkExperiences().size() == 0)
            tvWork.setText("");
        else tvWork.setText(homePageData.getWorkExperiences().size() + "段");
    }

    private void save() {
        // The comparison uses trimmed text, so adding only leading or trailing spaces counts as no
        // change and the screen closes without any request.
        if (oldIntroduce.equals(edtIntro.getText().toString().trim()) && oldWxId.equals(edtWx.getText().toString().trim())) {
            aty.finish();
            return;
        }
        showProgressDialog();
        // When the introduction changed, saveIntroduce chains to saveWxId itself, so the else
        // branch only runs when the WeChat id alone changed.
        if (!oldIntroduce.equals(edtIntro.getText().toString().trim())) {//简介有修改，则先修改简介，否则直接修改微信号
            saveIntroduce();
        } else if (!oldWxId.equals(edtWx.getText().toString().trim())) {//微信号有修改，执行
            showProgressDialog();
            saveWxId();
        }
    }

    //保存简介
    private void saveIntroduce() {
        showProgressDialog();
        // The introduction is sent untrimmed, even though the change check used the trimmed text.
        HomePageRequest.getInstance().setIntroduce(aty, edtIntro.getText().toString(), new HttpCallBack() {
            @Override
            public void onFailure(int error_code, String msg) {
                super.onFailure(error_code, msg);
                // On failure, the dialog closes and the screen stays open. The WeChat id is not
                // sent in this case.
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                dialogDismiss();
                if (isFinishing()) return;

                // The local copy is updated so that the event posted later, and the object sent by
                // saveWxId, carry the new introduction.
                if (homePageData != null)
                    homePageData.setIntroduce(edtIntro.getText().toString());
                // The field is checked again at response time, so the WeChat id is saved as it
                // reads after the introduction request.
                if (!oldWxId.equals(edtWx.getText().toString().trim())) {//微信号有修改，执行
                    saveWxId();
                } else {
                    if (homePageData != null)
                        EventBus.getDefault().post(new UpdateHomePageDataEvent(homePageData));
                    aty.finish();
                }
            }
        });
    }

    //保存微信号
    private void saveWxId() {
        // Written into homePageData before the request, because saveTrainerExtraInfo sends the
        // whole object. With no data passed in, a new object carries the WeChat id alone, and no
        // update event is posted.
        HomePageData data = homePageData != null ? homePageData : new HomePageData();
        data.setWechatId(edtWx.getText().toString().trim());
        HomePageRequest.getInstance().saveTrainerExtraInfo(aty, data, new HttpCallBack() {
            @Override
            public void onFailure(int error_code, String msg) {
                super.onFailure(error_code, msg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                dialogDismiss();
                if (isFinishing()) return;

                // The event goes only to existing data, so the detail screen's copy is not
                // replaced by the bare object created above.
                if (homePageData != null)
                    EventBus.getDefault().post(new UpdateHomePageDataEvent(homePageData));
                aty.finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key must match the one used in getNewInstance.
            homePageData = bundle.getParcelable("homePageData");
        }

        if (homePageData != null) {
            // The baselines are taken before initUI fills the fields, so they hold the server
            // values and not any later edits.
            oldWxId = homePageData.getWechatId();
            oldIntroduce = homePageData.getIntroduce();
            initUI();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        //状态栏、标题栏设置
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });

        toolbar.getToolbar().setTitle("编辑主页");
        // Every clickable view routes to onBindClick, which switches on the view id.
        binding.tvSave.setOnClickListener(this::onBindClick);
        binding.rlSpecialities.setOnClickListener(this::onBindClick);
        binding.rlTag.setOnClickListener(this::onBindClick);
        binding.rlHonor.setOnClickListener(this::onBindClick);
        binding.rlPhotos.setOnClickListener(this::onBindClick);
        binding.rlWork.setOnClickListener(this::onBindClick);
    }

    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save://保存
                save();
                break;
            case R.id.rl_specialities://擅长课程
                // The same tag editor handles both specialities and tags. The title and default
                // label passed in tell the two apart.
                HomePageTagEditActivity.getNewInstance(aty, "擅长课程", "默认课程", homePageData);
                break;
            case R.id.rl_tag://个人标签
                HomePageTagEditActivity.getNewInstance(aty, "个人标签", "默认标签", homePageData);
                break;
            case R.id.rl_honor://荣誉
                HomePageHonorActivity.getNewInstance(aty, homePageData);
                break;
            case R.id.rl_photos://风采
                HomePageUploadPhotoActivity.getNewInstance(aty, homePageData);
                break;
            case R.id.rl_work://工作经验
                HomePageWorkActivity.getNewInstance(aty, homePageData);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UpdateHomePageDataEvent eventData) {
        // Any UpdateHomePageDataEvent, including the one this screen posts before finishing,
        // reloads every label and overwrites both edit fields with the event's values. The
        // baselines are not updated.
        homePageData = eventData.getHomePageData();
        initUI();
    }
}
