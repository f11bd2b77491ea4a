/*
 * Edits or creates one work-experience entry (organisation, position, start and end month, up to
 * three certificate images) and sends it to the server through HomePageRequest. A WorkExperience
 * arrives in the launch bundle, and a null id marks a new entry. initData fills the form from it,
 * and initWidget builds the image grid, which ends in a blank "" slot used as the add button while
 * fewer than three images are present. One shared year-month picker writes to whichever date row
 * was tapped last, as recorded in isStartDate. Saving or deleting shows a progress dialog, posts
 * an UpdateWorkExperienceEvent on success and closes the screen.
 */
package com.tortelin.trainer.assistant.ui.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.homepage.HomePageIndexImageAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.PersonalHomepageEditWorkBinding;
import com.tortelin.trainer.assistant.domain.homepage.WorkExperience;
import com.tortelin.trainer.assistant.events.homepage.UpdateWorkExperienceEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.HomePageRequest;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The public view fields are copies of binding views, assigned in setRootView, so every other
 * method depends on setRootView having run first.
 */
public class HomePageWorkEditActivity extends BasePermissionActivity {
    public TextView tvSave;
    public RecyclerView rv;
    public RelativeLayout rlDelete;
    public EditText edtCompanyName;
    public EditText edtJobPosition;
    public TextView tvStartDate;
    public RelativeLayout rlStartDate;
    public TextView tvEndDate;
    public RelativeLayout rlEndDate;
    CustomToolBar toolbar;

    WorkExperience workExperience;

    HomePageIndexImageAdapter mAdapter;
    TimePickerView pvTime;
    /**
     * Tells the one shared picker which row its result goes to; each date-row click sets it just
     * before showing the picker.
     */
    boolean isStartDate = true;
    private PersonalHomepageEditWorkBinding binding;

    @Override
    public void setRootView() {
        binding = PersonalHomepageEditWorkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        tvSave = binding.tvSave;
        rv = binding.rv;
        rlDelete = binding.rlDelete;
        edtCompanyName = binding.edtCompanyName;
        edtJobPosition = binding.edtJobPosition;
        tvStartDate = binding.tvStartDate;
        rlStartDate = binding.rlStartDate;
        tvEndDate = binding.tvEndDate;
        rlEndDate = binding.rlEndDate;
        toolbar = binding.toolbar;
    }

    /**
     * Always puts a WorkExperience in the bundle, so initData gets a non-null record when the
     * screen is opened this way. A null argument becomes an empty record with a null id, which
     * initData treats as new and so hides the delete row.
     */
    public static void getNewInstance(Activity aty, WorkExperience workExperience) {
        Bundle bundle = new Bundle();
        if(workExperience!=null){
            bundle.putParcelable("workExperience", workExperience);
        }else {
            WorkExperience workExperi = new WorkExperience();
            workExperi.setId(null);
            bundle.putParcelable("workExperience", workExperi);
        }
        ((BaseActivity) aty).showActivity(aty, HomePageWorkEditActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            workExperience = bundle.getParcelable("workExperience");
        }

        // A null id means the entry has never been saved, so there is nothing on the server to
        // delete.
        if(workExperience.getId()!=null){
            rlDelete.setVisibility(View.VISIBLE);
        }else{
            rlDelete.setVisibility(View.GONE);
        }

        edtCompanyName.setText(workExperience.getOrgName());
        edtJobPosition.setText(workExperience.getPosition());

        if(workExperience.getAttendTime()!=null){
            // The stored time is turned into a string and reformatted from yyyyMM to the yyyy-MM
            // form the picker and save() use; for example 202103 becomes "2021-03". A null time
            // leaves the row empty.
            String attendTime = ""+workExperience.getAttendTime();
            attendTime = DateUtils.str2Str(attendTime,"yyyyMM","yyyy-MM");
            tvStartDate.setText(attendTime);
        }

        if(workExperience.getResignationTime()!=null){
            String resignationTime = ""+workExperience.getResignationTime();
            resignationTime = DateUtils.str2Str(resignationTime,"yyyyMM","yyyy-MM");
            tvEndDate.setText(resignationTime);
        }
    }

    private void delete() {
        showProgressDialog();
        // Works on the id of the record passed in at launch, which is non-null because the delete
        // row is only visible in that case.
        HomePageRequest.getInstance().deleteWorkExperience(aty, workExperience.getId(), new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // If the activity is already closing, the callback stops here, so the dialog is
                // not dismissed and no event is posted.
                if (isFinishing()) {
                    return;
                }
                dialogDismiss();
                // The true flag, unlike the one-argument event posted by save(), marks this entry
                // as deleted for any listener.
                EventBus.getDefault().post(new UpdateWorkExperienceEvent(true, workExperience));
                finish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }
        });
    }

    private void save() {
        if (TextUtils.isEmpty(edtCompanyName.getText())) {
            ViewInject.toastError("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(edtJobPosition.getText())) {
            ViewInject.toastError("请输入职位");
            return;
        }

        // Copies the adapter data so the blank add slot can be dropped without changing what the
        // grid shows. List.remove(Object) drops only the first "", and the grid never holds more
        // than one.
        List<String> list = new ArrayList<>(mAdapter.getData());
        list.remove("");
        workExperience.setCertificates(list);

        showProgressDialog();
        // Sends the dates exactly as the text views show them, in yyyy-MM form, or as empty
        // strings if never picked. A null id goes to the server for a new entry.
        HomePageRequest.getInstance().updateWorkExperience(aty, workExperience.getId(),edtCompanyName.getText().toString(),
                edtJobPosition.getText().toString(),tvStartDate.getText().toString(),tvEndDate.getText().toString(),
                workExperience.getCertificates(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (isFinishing()) {
                            return;
                        }
                        dialogDismiss();

                        // Replaces the local record with the server's parsed reply, so the posted
                        // event carries the saved version, including any id the server assigned.
                        workExperience = JsonUtils.object(result,WorkExperience.class);

                        EventBus.getDefault().post(new UpdateWorkExperienceEvent(workExperience));

                        finish();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        dialogDismiss();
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
        toolbar.getToolbar().setTitle("工作经历");

        binding.tvSave.setOnClickListener(this::onBindClick);
        binding.rlDelete.setOnClickListener(this::onBindClick);

        binding.rlStartDate.setOnClickListener(this::onBindClick);
        binding.rlEndDate.setOnClickListener(this::onBindClick);

        initTimePicker();

        // Uses workExperience, so initData must already have set it by the time this runs.
        mAdapter = new HomePageIndexImageAdapter(workExperience.getCertificates(),true);
        rv.setLayoutManager(new GridLayoutManager(aty,3));
        rv.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(AppContext.mCtx,10),DensityUtils.dip2px(AppContext.mCtx,10)));
        rv.setAdapter(mAdapter);
        // Both branches do the same thing: while fewer than three images exist, a trailing blank
        // slot is added. For example, two certificates give three cells, the last blank, and three
        // certificates give no blank, which caps the grid at three.
        if(mAdapter.getData().size()==0){
            mAdapter.addData("");
        }else if(mAdapter.getData().size()<3){
            mAdapter.addData("");
        }

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if(view.getId()==R.id.iv_delete){
                    mAdapter.remove(position);

                    // Brings back the add slot after a full grid shrinks. For example, with three
                    // images and no blank, deleting one leaves two images, so a blank is added.
                    // With image, image, blank, deleting one image leaves image plus blank, whose
                    // item 1 is empty, so nothing is added.
                    if(mAdapter.getItemCount()==2&&!TextUtils.isEmpty(mAdapter.getItem(1))){
                        mAdapter.addData("");
                    }
                }else if(view.getId()==R.id.iv){
                    choosePhoto();
                }
            }
        });
    }

    /**
     * Single click handler for the save, delete and two date rows. Delete needs confirmation
     * through a hint dialog before delete() runs.
     */
    public void onBindClick(View view){
        switch (view.getId()){
            case R.id.tv_save:
                save();
                break;
            case R.id.rl_delete:
                UIHelper.create().getHintDialog(aty, "提示", "确认删除？", new CallBack() {
                    @Override
                    public void finish(String msg) {
                        super.finish(msg);
                        delete();
                    }
                });
                break;
            case R.id.rl_start_date:
                isStartDate = true;
                // Opens the picker at the month already shown, when there is one. Otherwise the
                // picker keeps whatever date it last held.
                if(!TextUtils.isEmpty(tvStartDate.getText().toString())){
                    pvTime.setDate(DateUtils.str2Calendar(tvStartDate.getText().toString(),"yyyy-MM"));
                }
                pvTime.show();
                break;
            case R.id.rl_end_date:
                isStartDate = false;
                if(!TextUtils.isEmpty(tvEndDate.getText().toString())){
                    pvTime.setDate(DateUtils.str2Calendar(tvEndDate.getText().toString(),"yyyy-MM"));
                }
                pvTime.show();
                break;
        }
    }

    /**
     * Builds the shared year-month picker once; the type array turns on only the year and month
     * columns.
     */
    private void initTimePicker() {
        //时间选择器
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Picks later than now are rejected and the text view keeps its old value.
                if (date.getTime() > System.currentTimeMillis()) {
                    ViewInject.toastError("不允许大于当前时间");
                    return;
                }

                if(isStartDate){
                    tvStartDate.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM"));
                }else{
                    tvEndDate.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM"));
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.colorFont1))
                .setSubmitColor(getResources().getColor(R.color.colorBlue))
                .setCancelText(getResources().getString(R.string.date))
                .build();
    }

    /**
     * Overrides the base class's image callback. It removes the last cell, taken to be the blank
     * add slot, and appends path, then adds a new blank only while under three cells. For example,
     * one image plus a blank becomes two images plus a blank, and two images plus a blank becomes
     * three images with no blank.
     */
    @Override
    public void setImage(String path) {
        super.setImage(path);

        mAdapter.remove(mAdapter.getItemCount()-1);
        mAdapter.addData(path);

        if(mAdapter.getItemCount()<3) {
            mAdapter.addData("");
        }
    }
}
