/*
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc.pdfviewer; the served fork
 * com.github.mhiew:android-pdf-viewer drags the pre-AndroidX support libraries and the native
 * pdfium library, so it is not used). The app only places the view in its layout
 * (ActivityPdfBinding) and calls none of its members; this plain view shows a placeholder text
 * saying that PDF pages are not rendered here.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class PDFView extends TextView {

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
        setText("PDF 预览不可用");
    }
}
