/*
 * Stand-in for BGAQRCode-Android's BarcodeType (cn.bingoogolapple.qrcode.core, bingoogolapple
 * BGAQRCode-Android 1.x, not served from Maven Central). The app asks for BarcodeType.ALL.
 */
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    /** Every format the decoder knows. */
    ALL
}
