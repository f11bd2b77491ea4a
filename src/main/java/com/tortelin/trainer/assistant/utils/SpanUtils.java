/*
 * Builds a styled SpannableStringBuilder from chained segments: append starts a segment, the
 * setters record pending styles, and applyLast attaches those styles to the segment when the next
 * append or create runs. The builder, the segment start and the pending style fields are shared
 * state between these calls, and applyLast clears the styles after each segment so none carry
 * over. Setters called before the first append are kept and land on the first segment, since
 * applyLast returns early while mStart is -1. create returns the live builder itself, so appending
 * after create changes text already handed out.
 */
package com.tortelin.trainer.assistant.utils;

import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.text.style.UpdateAppearance;

/**
 * 富文本拼接：每次 append 开始新的一段，之后的 setXxx 作用于最近一段，create 得到结果。
 * <pre>
 * new SpanUtils().append("12").setFontSize(20, true).setBold()
 *         .append("次").setForegroundColor(color).create();
 * </pre>
 */
public class SpanUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    /** 当前段在 mBuilder 中的起点，-1 表示没有未处理的段 */
    private int mStart = -1;

    /**
     * Pending styles for the current segment; fontSize -1 means unset, and hasForegroundColor is a
     * separate flag because every int, including 0, is a valid color.
     */
    private int foregroundColor;
    private boolean hasForegroundColor;
    private int fontSize = -1;
    private boolean fontSizeIsDp;
    private boolean isBold;
    private Typeface typeface;
    private boolean isUnderline;
    private ClickableSpan clickSpan;
    private Shader shader;

    /**
     * 追加一段文字（null 按空串处理）
     */
    public SpanUtils append(CharSequence text) {
        // The previous segment is styled first, because its end is read as the builder's current
        // length and would move once new text is added.
        applyLast();
        mStart = mBuilder.length();
        mBuilder.append(text == null ? "" : text);
        return this;
    }

    /**
     * 设置前景色
     */
    public SpanUtils setForegroundColor(int color) {
        this.foregroundColor = color;
        this.hasForegroundColor = true;
        return this;
    }

    /**
     * 设置字体大小
     *
     * @param size 大小
     * @param isDp true 时单位为 dp，否则为 px
     */
    public SpanUtils setFontSize(int size, boolean isDp) {
        this.fontSize = size;
        this.fontSizeIsDp = isDp;
        return this;
    }

    /**
     * 设置粗体
     */
    public SpanUtils setBold() {
        this.isBold = true;
        return this;
    }

    /**
     * 设置字体
     */
    public SpanUtils setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    /**
     * 设置下划线
     */
    public SpanUtils setUnderline() {
        this.isUnderline = true;
        return this;
    }

    /**
     * 用 shader（如渐变）绘制文字
     */
    public SpanUtils setShader(Shader shader) {
        this.shader = shader;
        return this;
    }

    /**
     * 设置点击事件（TextView 需要 setMovementMethod(LinkMovementMethod.getInstance())）
     */
    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        this.clickSpan = clickSpan;
        return this;
    }

    /**
     * 创建样式字符串
     */
    public SpannableStringBuilder create() {
        applyLast();
        return mBuilder;
    }

    private void applyLast() {
        if (mStart < 0) {
            return;
        }
        int start = mStart;
        int end = mBuilder.length();
        // Exclusive on both ends, so text later inserted at a segment's edges does not pick up its
        // styles.
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        // An empty segment gets no spans, but its pending styles are still cleared below.
        if (end > start) {
            if (hasForegroundColor) {
                mBuilder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
            if (fontSize != -1) {
                mBuilder.setSpan(new AbsoluteSizeSpan(fontSize, fontSizeIsDp), start, end, flag);
            }
            if (isBold) {
                mBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            }
            if (typeface != null) {
                mBuilder.setSpan(new CustomTypefaceSpan(typeface), start, end, flag);
            }
            if (isUnderline) {
                mBuilder.setSpan(new UnderlineSpan(), start, end, flag);
            }
            if (clickSpan != null) {
                // The ClickableSpan is attached as given rather than wrapped, so passing one
                // instance to two segments leaves it on the later segment only.
                mBuilder.setSpan(clickSpan, start, end, flag);
            }
            if (shader != null) {
                mBuilder.setSpan(new ShaderSpan(shader), start, end, flag);
            }
        }
        // Resetting every field here is what keeps one segment's styles from spilling into the
        // next.
        mStart = -1;
        hasForegroundColor = false;
        fontSize = -1;
        fontSizeIsDp = false;
        isBold = false;
        typeface = null;
        isUnderline = false;
        clickSpan = null;
        shader = null;
    }

    /**
     * Paints its text with a shader instead of a plain color.
     */
    private static class ShaderSpan extends CharacterStyle implements UpdateAppearance {
        private final Shader mShader;

        ShaderSpan(Shader shader) {
            mShader = shader;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            // Once a shader is set it takes over the text color, so a foreground color on the same
            // segment has no visible effect.
            tp.setShader(mShader);
        }
    }

    /**
     * Draws its text with the given typeface, keeping any style the paint already asks for.
     */
    private static class CustomTypefaceSpan extends MetricAffectingSpan {
        private final Typeface newType;

        CustomTypefaceSpan(Typeface type) {
            newType = type;
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // Applied both when drawing and when measuring, so line widths match the typeface
            // actually drawn.
            apply(textPaint, newType);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            apply(paint, newType);
        }

        private static void apply(Paint paint, Typeface tf) {
            int oldStyle;
            Typeface old = paint.getTypeface();
            if (old == null) {
                oldStyle = 0;
            } else {
                oldStyle = old.getStyle();
            }
            // Styles the old typeface asked for but tf lacks are faked: e.g. bold paint (style 1)
            // with a regular tf (style 0) gives fake = 1 and turns on fake bold, so setBold still
            // shows with setTypeface.
            int fake = oldStyle & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }
            if ((fake & Typeface.ITALIC) != 0) {
                // A -0.25 horizontal skew is the usual synthetic italic slant.
                paint.setTextSkewX(-0.25f);
            }
            paint.setTypeface(tf);
        }
    }
}
