/*
 * Runs a barcode scanner view from the journeyapps library inside the face-recognize layout.
 * setRootView binds the view, then initData turns the torch off, pauses scanning and shows the
 * view after a delay. Pause and resume follow the activity lifecycle.
 */
package com.tortelin.trainer.assistant.ui.patrol;

import android.os.Handler;
import android.view.View;

import com.tortelin.trainer.assistant.databinding.PatrolFaceRecognizeBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class TestActivity extends BaseActivity {

    private PatrolFaceRecognizeBinding binding;
    private DecoratedBarcodeView barcodeScannerView;


    public void initBarcodeScannerView() {


        // The torch is switched off before the view becomes visible.
        barcodeScannerView.setTorchOff();
        //延迟显示预览
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check guards the delayed runnable in case the view field has been
                // cleared by the time it runs 500 ms later.
                if (barcodeScannerView != null) {

                    barcodeScannerView.setVisibility(View.VISIBLE);
                }
            }
        }, 500);
        //启动时先暂停扫描
        barcodeScannerView.pause();

        barcodeScannerView.getBarcodeView().addStateListener(new CameraPreview.StateListener() {
            @Override
            public void previewSized() {

            }

            @Override
            public void previewStarted() {

            }

            @Override
            public void previewStopped() {

            }

            @Override
            public void cameraError(Exception error) {

            }

            @Override
            public void cameraClosed() {

            }
        });


    }

    @Override
    public void initData() {
        super.initData();
        initBarcodeScannerView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here releases the scanner while the activity is in the background, and onResume
        // starts it again.
        barcodeScannerView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        barcodeScannerView.resume();
    }

    @Override
    public void setRootView() {
        binding = PatrolFaceRecognizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        barcodeScannerView = binding.capturePreviewView;
    }
}
