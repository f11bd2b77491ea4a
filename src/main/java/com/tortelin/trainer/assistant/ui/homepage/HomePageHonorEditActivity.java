/*
 * Form for adding, editing or deleting one Honor: a name, a date and certificate images shown in a
 * two-column grid. The launch Bundle always holds an "honor"; a null id means add mode, and any
 * other id means edit mode, which fills the fields and shows the delete row. Saving checks the
 * inputs, then calls addHonor or updateHonor on HomePageRequest; delete calls deleteHonor after a
 * confirm dialog. Each success posts an UpdateHonorEvent and finishes, and the list screen applies
 * that event. The image adapter keeps an empty-string entry as a spare slot, which setImage
 * replaces with a chosen path.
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
import com.tortelin.trainer.assistant.databinding.PersonalHomepageEditHonorBinding;
import com.tortelin.trainer.assistant.domain.homepage.Honor;
import com.tortelin.trainer.assistant.events.homepage.UpdateHonorEvent;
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
 * 个人荣誉-编辑
 */
public class HomePageHonorEditActivity extends BasePermissionActivity {

    private PersonalHomepageEditHonorBinding binding;
    public TextView tvSave;
    public EditText tvWx;
    public TextView tvDate;
    public RelativeLayout rlDate;
    public RecyclerView rv;
    public RelativeLayout rlDelete;

    Honor honor;

    HomePageIndexImageAdapter mAdapter;
    CustomToolBar toolbar;
    TimePickerView pvTime;
    // 启动Activity的方法
    public static void getNewInstance(Activity activity, Honor honor) {
        Bundle bd = new Bundle();
        if (honor != null){
            bd.putParcelable("honor",honor);
        }else {
            // With no honor given, an empty Honor with an explicit null id is sent, so initData
            // always finds one and treats it as new.
            Honor honor1 = new Honor();
            honor1.setId(null);
            bd.putParcelable("honor",honor1);
        }

        ((BaseActivity) activity).showActivity(activity, HomePageHonorEditActivity.class, bd);
    }

    private void initTimePicker() {
        //时间选择器
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A date after the current moment is rejected with a toast and leaves the date
                // field as it was.
                if (date.getTime()>System.currentTimeMillis()){
                    ViewInject.toastError("不允许大于当前时间");
                    return;
                }
                // The yyyy-MM-dd text is sent unchanged to the server by save.
                tvDate.setText(DateUtils.timestamp2Str(date.getTime(),"yyyy-MM-dd"));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.colorFont1))
                .setSubmitColor(getResources().getColor(R.color.colorBlue))
                .setCancelText(getResources().getString(R.string.date))
                .build();
    }

    private void save() {
        if (TextUtils.isEmpty(tvWx.getText())) {
            ViewInject.toastError("请输入名称");
            return;
        }
        if (TextUtils.isEmpty(tvDate.getText())) {
            ViewInject.toastError("请选择日期");
            return;
        }
        // Copies the adapter data so the grid keeps its placeholder, then drops the "" slot; for
        // example [p1, ""] becomes [p1].
        List<String> strings = new ArrayList<>(mAdapter.getData());
        strings.remove("");

        honor.setCerts(strings);
        // With the placeholder gone, an empty list means no real certificate was picked, so saving
        // stops here.
        if (honor.getCerts().size() == 0){
            ViewInject.toastError("请上传证书");
            return;
        }
        showProgressDialog();
        // The id chosen at launch picks update or add.
        if (honor.getId() != null){
            HomePageRequest.getInstance().updateHonor(aty, honor.getId(), tvDate.getText().toString(), tvWx.getText().toString(), honor.getCerts(),new HttpCallBack(){
                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    // If the screen is already finishing, the result is dropped and no event is
                    // posted.
                    if (isFinishing())
                        return;
                    dialogDismiss();
                    // The update response is not parsed, so the form values are written onto the
                    // local honor before posting; the list screen copies date, name and certs from
                    // it.
                    honor.setName(tvWx.getText().toString());
                    honor.setDate(tvDate.getText().toString());
                    EventBus.getDefault().post(new UpdateHonorEvent(false,honor));
                    finish();
                }
            });
        }else{
            HomePageRequest.getInstance().addHonor(aty, tvDate.getText().toString(), tvWx.getText().toString(), honor.getCerts(),new HttpCallBack(){
                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    if (isFinishing())
                        return;
                    dialogDismiss();

                    // The honor that gets posted is the one parsed from the add response, not the
                    // form's honor with a null id.
                    honor = JsonUtils.object(data,Honor.class);

                    EventBus.getDefault().post(new UpdateHonorEvent(true,honor));
                    finish();
                }
            });
        }

    }

    @Override
    public void initData() {
        super.initData();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            honor = extras.getParcelable("honor");
        }
        // A non-null id means edit mode: the stored name and date are shown and deleting is
        // allowed.
        if (honor.getId() != null){
            tvWx.setText(honor.getName());
            tvDate.setText(honor.getDate());
            rlDelete.setVisibility(View.VISIBLE);
        }else{
            rlDelete.setVisibility(View.GONE);
        }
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
        // The title follows the same null-id test that initData uses for the mode.
        toolbar.getToolbar().setTitle(honor.getId() != null ? "编辑荣耀" : "新增荣耀");

        binding.tvSave.setOnClickListener(this::onBindClick);
        binding.rlDate.setOnClickListener(this::onBindClick);
        binding.rlDelete.setOnClickListener(this::onBindClick);

        // Built once here and only shown when the date row is clicked.
        initTimePicker();


        mAdapter = new HomePageIndexImageAdapter(honor.getCerts(), true);
        rv.setLayoutManager(new GridLayoutManager(aty, 2));
        rv.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(AppContext.mCtx, 10), DensityUtils.dip2px(AppContext.mCtx, 10)));
        rv.setAdapter(mAdapter);

        // Adds a "" spare slot when fewer than two entries exist, e.g. no certs gives [""] and one
        // cert gives [p1, ""].
        if (mAdapter.getData().size() < 2) {
            mAdapter.addData("");//有空的
        }


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    mAdapter.remove(position);
                    // Brings back the spare slot after a delete; for example [p1, p2] minus p2
                    // leaves [p1], which becomes [p1, ""]. With [p1, ""], deleting p1 leaves [""],
                    // and no second slot is added because item 0 is empty.
                    if (mAdapter.getItemCount() == 1 && !TextUtils.isEmpty(mAdapter.getItem(0))) {
                        mAdapter.addData("");
                    }
                } else if (view.getId() == R.id.iv) {
                    choosePhoto();
                }
            }
        });

    }

    public void onBindClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_save) {
            save();
        } else if (id == R.id.rl_date) {
            pvTime.show();
        }else if (id == R.id.rl_delete) {
            // Deletion runs only from the dialog's confirm callback.
            UIHelper.create().getHintDialog(aty, "提示", "确认删除？", new CallBack() {
                @Override
                public void finish(String result) {
                    super.finish(result);
                    delete();
                }
            });
        }
    }

    private void delete() {
        showProgressDialog();
        HomePageRequest.getInstance().deleteHonor(aty, honor.getId(),new HttpCallBack(){
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                if (isFinishing())
                    return;
                dialogDismiss();

                // The three-argument event sets the delete flag, and the list screen removes the
                // honor with this id.
                EventBus.getDefault().post(new UpdateHonorEvent(false,true,honor));
                finish();
            }
        });

    }

    @Override
    public void setImage(String path) {
        super.setImage(path);
        // Replaces the last entry, normally the "" slot, with the picked path, then adds a new
        // slot only while fewer than two entries exist. For example, [""] becomes [p1, ""] and
        // then [p1, p2], with no slot left after that.
        mAdapter.remove(mAdapter.getItemCount() - 1);
        mAdapter.addData(path);
        if (mAdapter.getItemCount() < 2) {
            mAdapter.addData("");
        }
    }

    @Override
    public void setRootView() {
        binding = PersonalHomepageEditHonorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // These fields are assigned here and read by initData and initWidget, so this has to run
        // before them.
        tvSave = binding.tvSave;
        tvWx = binding.tvWx;
        tvDate = binding.tvDate;
        rlDate = binding.rlDate;
        rv = binding.rv;
        rlDelete = binding.rlDelete;
        toolbar = binding.toolbar;
    }
}
