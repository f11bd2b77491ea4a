/*
 * Lets the user create or edit a custom sport entry with a name, a duration in minutes, calories
 * burned and a base body weight. An action passed in puts the screen into edit mode and fills the
 * fields; otherwise a new action is built when saving. Confirm checks each field, copies the
 * values into the action and sends it with MetaDataRequest.saveSport. On success it posts
 * RefreshDietActionListEvent so a list can reload, then closes.
 */
package com.tortelin.trainer.assistant.ui.trainProgramme.diet;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.DietActionCustomBinding;
import com.tortelin.trainer.assistant.domain.trainProgramme.diet.DietAction;
import com.tortelin.trainer.assistant.events.trainProgramme.diet.RefreshDietActionListEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.MetaDataRequest;
import com.tortelin.trainer.assistant.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class DietActionAddOrEditActivity extends BaseActivity {
    private DietActionCustomBinding binding;

    TextView tvTitle;
    EditText edtName;
    EditText edtTime;
    EditText edtCal;
    EditText edtWeight;

    public static void getNewInstance(Activity activity, DietAction dietAction) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("dietAction", dietAction);
        ((BaseActivity) activity).showActivity(activity, DietActionAddOrEditActivity.class, bundle);
    }

    /**
     * Starts as an empty action. initData replaces it with the "dietAction" extra, which is null
     * when the launcher passed null, and null later means a new action is created.
     */
    DietAction dietAction = new DietAction();

    private void initUI() {
        // Only an action passed in switches to edit mode; otherwise the layout's own title stays.
        if (dietAction != null) {
            tvTitle.setText("编辑自定义动作");
            edtName.setText(dietAction.getSportName());
            edtTime.setText(dietAction.getDurationMinutes() + "");
            // Weight is formatted by Utils.doubleSubZeroAndDot before display, while time and
            // calories are shown as plain numbers.
            edtWeight.setText(Utils.doubleSubZeroAndDot(dietAction.getWeight()) + "");
            edtCal.setText(dietAction.getCalories() + "");
            // Puts the cursor after the prefilled name.
            edtName.setSelection(edtName.getText().toString().length());
        }
        // Read after any title change, so pageTitle matches the title that is shown.
        pageTitle = tvTitle.getText().toString();
    }

    @Override
    public void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        // getNewInstance always passes extras, so a null action passed in arrives here and sets
        // dietAction to null.
        if (bundle != null) {
            dietAction = bundle.getParcelable("dietAction");
            initUI();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.iv_hint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                aty.finish();
                break;
            case R.id.tv_confirm:
                // Fields are checked in screen order: name, time, calories, weight. The first
                // empty one stops the save with its own toast.
                if (TextUtils.isEmpty(edtName.getText().toString())) {
                    ViewInject.toastError("请输入运动名称");
                    return;
                }
                if (TextUtils.isEmpty(edtTime.getText().toString())) {
                    ViewInject.toastError("请输入运动时间");
                    return;
                }
                if (TextUtils.isEmpty(edtCal.getText().toString())) {
                    ViewInject.toastError("请输入消耗热量");
                    return;
                }
                if (TextUtils.isEmpty(edtWeight.getText().toString())) {
                    ViewInject.toastError("请输入体重基数");
                    return;
                }
                int durationMinutes;
                // If parsing fails, the toast for an empty field of that kind is shown again.
                try {
                    durationMinutes = Integer.parseInt(edtTime.getText().toString());
                } catch (NumberFormatException e) {
                    ViewInject.toastError("请输入运动时间");
                    return;
                }
                int calories;
                try {
                    calories = Integer.parseInt(edtCal.getText().toString());
                } catch (NumberFormatException e) {
                    ViewInject.toastError("请输入消耗热量");
                    return;
                }
                // Adding a new action: no action was passed in
                if (dietAction == null) {
                    dietAction = new DietAction();
                }
                // In edit mode the passed-in object is changed in place, so its other fields are
                // sent unchanged along with the new values.
                dietAction.setSportName(edtName.getText().toString());
                // Time and calories must be whole numbers and weight a decimal; other text for
                // time or calories, such as "1.5", stops the save with a toast above.
                dietAction.setDurationMinutes(durationMinutes);
                dietAction.setCalories(calories);
                // Weight is parsed as a double, so "62.5" is kept as 62.5.
                dietAction.setWeight(Double.parseDouble(edtWeight.getText().toString()));
                save();
                break;
        }
    }

    public void save() {
        // The dialog is shown before the request and closed in onFinish.
        showProgressDialog();
        MetaDataRequest.getInstance().saveSport(aty, dietAction, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The success steps run only while the activity is still open; the event lets the
                // list screen reload before this one closes.
                if (aty != null && !aty.isFinishing()) {
                    EventBus.getDefault().post(new RefreshDietActionListEvent());
                    finish();
                }
            }
        });
    }

    @Override
    public void setRootView() {
        binding = DietActionCustomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tvTitle = binding.tvTitle;
        edtName = binding.edtName;
        edtTime = binding.edtTime;
        edtCal = binding.edtCal;
        edtWeight = binding.edtWeight;
    }
}
