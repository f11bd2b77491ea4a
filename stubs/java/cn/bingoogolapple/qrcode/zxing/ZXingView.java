/*
 * Stand-in for BGAQRCode-Android's ZXingView (cn.bingoogolapple.qrcode.zxing, bingoogolapple
 * BGAQRCode-Android 1.x zxing flavour, not served from Maven Central). A QRCodeView stand-in
 * (no camera, nothing is ever decoded) that keeps the barcode type and decode hints the app sets.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public class ZXingView extends QRCodeView {

    private BarcodeType mBarcodeType = BarcodeType.ALL;
    private Map<DecodeHintType, Object> mHintMap;

    public ZXingView(Context context) {
        super(context);
    }

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(BarcodeType barcodeType, Map<DecodeHintType, Object> hintMap) {
        mBarcodeType = barcodeType;
        mHintMap = hintMap;
    }
}
