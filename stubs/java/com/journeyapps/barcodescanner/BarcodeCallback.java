/*
 * Stand-in for the BarcodeCallback of the project's modified zxing-android-embedded fork
 * (com.journeyapps.barcodescanner; not served). Written from the app's implementation in
 * ui.patrol.FaceRecognizeFragment: a decoded code, a frame as Bitmap, a raw preview frame
 * (data, then the frame's width and height, as the app passes them on to
 * PhotoUtils.getBmpByCameraData) and possible result points. The stand-in camera delivers only
 * raw frames (BarcodeView).
 */
package com.journeyapps.barcodescanner;

import android.graphics.Bitmap;

import com.google.zxing.ResultPoint;

import java.util.List;

public interface BarcodeCallback {
    void barcodeResult(BarcodeResult result);

    void barcodeResult(Bitmap bitmap);

    void barcodeResult(byte[] data, int height, int width);

    void possibleResultPoints(List<ResultPoint> resultPoints);
}
