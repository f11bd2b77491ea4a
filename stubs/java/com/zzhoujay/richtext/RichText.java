/*
 * Stand-in for com.zzhoujay.richtext.RichText of RichText 3.x (not served by the registry): shows
 * an HTML text (as the app's goods descriptions are) in a TextView, formatted, with links that
 * can be followed. Pictures in the HTML show as placeholders.
 */
package com.zzhoujay.richtext;

import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {

    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public RichText into(TextView textView) {
        if (textView != null) {
            if (source == null) {
                textView.setText("");
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
            } else {
                textView.setText(Html.fromHtml(source));
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return this;
    }
}
