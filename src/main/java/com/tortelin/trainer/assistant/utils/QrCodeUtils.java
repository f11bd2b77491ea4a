/*
 * Renders text as a black-and-white QR code bitmap with ZXing's QRCodeWriter.
 */
package com.tortelin.trainer.assistant.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class QrCodeUtils {

    /**
     * 把 content 编码为 width x height 像素的黑白二维码图片（UTF-8，边距 1）；没有内容时没有图片（null）
     */
    public static Bitmap makeQRImage(String content, int width, int height) throws WriterException {
        if (content == null || content.isEmpty()) {
            return null;
        }
        // UTF-8 keeps non-ASCII text such as Chinese readable, level M can recover about 15%
        // damaged modules, and margin 1 leaves a one-module quiet zone instead of ZXing's wider
        // default.
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        // Sizes come from the matrix, not from width and height, because ZXing returns a larger
        // matrix when the requested size is too small for the code.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major index y * w + x matches the setPixels call below, whose stride is w.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
