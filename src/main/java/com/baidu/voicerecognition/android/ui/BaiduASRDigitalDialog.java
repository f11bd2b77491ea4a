package com.baidu.voicerecognition.android.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in, in the app's tree, for the digital dialog of Baidu's speech-recognition SDK (not
 * served).
 *
 * The plain voice-input dialog screen: it starts listening as soon as it opens, shows what it
 * hears, and closes when the recognition ends (see {@link BaiduASRDialog}: RESULT_OK with the
 * "results" list, or RESULT_CANCELED when nothing was heard). "取消" abandons the recognition and
 * closes with RESULT_CANCELED.
 */
public class BaiduASRDigitalDialog extends BaiduASRDialog {

    private TextView tvStatus;
    private TextView tvText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (24 * density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        tvStatus = new TextView(this);
        tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvStatus.setTextColor(Color.BLACK);
        tvStatus.setGravity(Gravity.CENTER);
        root.addView(tvStatus, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        tvText = new TextView(this);
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvText.setTextColor(Color.DKGRAY);
        tvText.setGravity(Gravity.CENTER);
        tvText.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(tvText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Button btnCancel = new Button(this);
        btnCancel.setText("取消");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleRecognition();
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        root.addView(btnCancel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        tvStatus.setText("正在启动…");
        startRecognition();
    }

    @Override
    protected void onPrepared() {
        tvStatus.setText("请说话");
    }

    @Override
    protected void onBeginningOfSpeech() {
        tvStatus.setText("正在听…");
    }

    @Override
    protected void onEndOfSpeech() {
        tvStatus.setText("正在识别…");
    }

    @Override
    protected void onRecognitionStart() {
        tvStatus.setText("请说话");
    }

    @Override
    protected void onPartialResults(String[] results) {
        if (results != null && results.length > 0) {
            tvText.setText(results[0]);
        }
    }

    @Override
    protected void onVolumeChanged(float volume) {
        // The text alone shows the state; there is no volume meter on this screen.
    }

    @Override
    protected void onFinish(String[] results) {
        if (results != null && results.length > 0) {
            tvText.setText(results[0]);
        }
    }

    @Override
    protected void onFinish(int errorType, int errorCode) {
        tvStatus.setText(errorType == 0 ? "识别完成" : "识别失败（" + errorType + "," + errorCode + "）");
    }
}
