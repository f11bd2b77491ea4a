/*
 * A text-entry screen with a title, preset content, an optional hint and a length limit, all
 * passed as extras by getNewInstance. A live counter shows the current length against the limit.
 * Confirm hands the text to the static callBack, if one is set, and closes. The voice button posts
 * a StartRecognizeVoiceEvent, and recognised text arrives in onActivityResult, where it is
 * appended. callBack is one static field shared by all instances and is cleared in onDestroy, so a
 * caller must assign it for each use.
 */
package com.tortelin.trainer.assistant.ui.trainee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.DialogInput3Binding;
import com.tortelin.trainer.assistant.events.voice.StartRecognizeVoiceEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.BaiduVoiceRecognitionUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AddFollowUpActivity extends BaseActivity {

    /**
     * 默认最大输入长度为200
     *
     * @param title    输入框的标题
     * @param content  原来输入框的内容
     */
    public static void getNewInstance(Activity aty, String title, String content) {
        // Uses no hint and a limit of 200 characters.
        getNewInstance(aty, title, content, null, 200);
    }

    /**
     * @param title     输入框的标题
     * @param content   原来输入框的内容
     * @param maxLength 最大输入长度，默认200
     */
    public static void getNewInstance(Activity activity, String title, String content, String hint, int maxLength) {
        // These keys must match the ones initData reads back.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("hint", hint);
        bundle.putInt("maxLength", maxLength);
        ((BaseActivity) activity).showActivity(activity, AddFollowUpActivity.class, bundle);
    }

    private DialogInput3Binding binding;
    private String title;
    private String hint;
    private String content;
    private int maxLength;
    /**
     * Set from outside before confirm; it is cleared when this activity is destroyed, so it does
     * not outlive the screen.
     */
    public static CallBack callBack = null;


    @Override
    public void setRootView() {
        binding = DialogInput3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            content = bundle.getString("content");
            hint = bundle.getString("hint");//如果某些不需要提示，则在传值时传null
            // getInt returns 0 when the key is absent, and a 0 limit then also takes the
            // short-field branch below.
            maxLength = bundle.getInt("maxLength");//最大输入长度
        }
        // Limits under 100 shrink the input to 100 dp; for example, maxLength 50 gives a 100 dp
        // field, while 200 keeps the layout height.
        if (maxLength < 100) {
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) binding.edtContent.getLayoutParams();
            layoutParam.height = DensityUtils.dip2px(aty, 100);//设置输入框高度
            binding.edtContent.setLayoutParams(layoutParam);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.tvTitle.setText(title);
        pageTitle = title;
        binding.edtContent.setText(content);
        // Puts the cursor after the preset text.
        binding.edtContent.setSelection(binding.edtContent.getText().toString().length());
        // The filter is installed after the preset setText, so preset content longer than the
        // limit is kept as it is; later edits and setText calls are cut to maxLength.
        binding.edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        if (!TextUtils.isEmpty(hint))
            binding.edtContent.setHint(hint);
        // Shows the current length against the limit; 12 characters with a limit of 200 reads
        // "12/200".
        binding.tvNum.setText(binding.edtContent.getText().toString().length() + "/" + maxLength);
        binding.edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the counter after every edit, including text set in code such as
                // appended voice results.
                binding.tvNum.setText(binding.edtContent.getText().toString().length() + "/" + maxLength);
            }
        });
        binding.ivVoice.setOnClickListener(this::onViewClicked);
        binding.tvCancel.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_voice) {
            EventBus.getDefault().post(new StartRecognizeVoiceEvent());
        } else if (id == R.id.tv_cancel) {
            aty.finish();
        } else if (id == R.id.tv_confirm) {
            // With no callback the text is discarded, but the screen still closes.
            if (callBack != null) {
                callBack.finish(binding.edtContent.getText().toString());
            }
            aty.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == BaiduVoiceRecognitionUtil.REQUEST_RECOGNIZE_VOICE) {
            if (resultCode == Activity.RESULT_OK) { //判断结果码
                // Only the first recognised phrase is used. It is appended to the current text,
                // and the length filter may truncate it; the cursor then moves to the end.
                ArrayList<String> results = data.getStringArrayListExtra("results");
                if (results != null && results.size() > 0) {
                    String result = "" + results.get(0);
                    binding.edtContent.setText(binding.edtContent.getText().toString() + result);
                    binding.edtContent.setSelection(binding.edtContent.getText().toString().length());
                }
            } else {
                // Any result code other than RESULT_OK, including cancellation, shows the error
                // toast.
                ViewInject.toastError("" + "没有听清您说的话");
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        callBack = null;
    }

}
