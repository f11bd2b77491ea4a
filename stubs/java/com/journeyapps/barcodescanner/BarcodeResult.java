/*
 * Stand-in for zxing-android-embedded's BarcodeResult (com.journeyapps.barcodescanner, from the
 * project's modified fork that no repository serves). The app only names the type in
 * BarcodeCallback.barcodeResult(BarcodeResult); the stand-in camera never decodes anything, so
 * no instance is ever delivered. It wraps a ZXing core Result.
 */
package com.journeyapps.barcodescanner;

import com.google.zxing.Result;

public class BarcodeResult {

    protected final Result mResult;

    public BarcodeResult(Result result) {
        this.mResult = result;
    }
}
