/*
 * Edits a weight value typed on an on-screen keypad, held either as one number like "62.5" or as a
 * left/right pair like "60/62.5". Each key handler reads the current text, changes the value or
 * one side, and writes the result back. When a TextView is attached it is re-read and written on
 * every call, so it holds the true value. Typed values allow one decimal digit and are capped at
 * maxValue, while quick adjustments are clamped between 0 and maxValue. The isFirstInput flag
 * makes the next single-mode digit or dot replace the value rather than extend it.
 */
package com.tortelin.trainer.assistant.utils;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.Locale;

public class CalculatorInputHelper {

    private TextView textView; // 输入框控件，可为null
    private String text = "0"; // 默认有值的text
    private boolean isFirstInput = true; // 标记是否为第一次输入
    /**
     * Upper limit in the same units as the text: a typed value above it becomes exactly this
     * integer, and quick adjustments stop at it.
     */
    int maxValue = 300;

    public CalculatorInputHelper() {
    }

    /**
     * 构造函数
     *
     * @param textView 输入框控件，可以为null
     */
    public CalculatorInputHelper(TextView textView) {
        this.textView = textView;
        if (textView != null) {
            // Starts from whatever the view already shows; the no-argument constructor starts from
            // "0".
            text = textView.getText().toString();
        }
    }

    /**
     * 处理数字输入点击
     *
     * @param number    输入的数字字符串
     * @param isBothSide 是否为双边模式
     * @param isRight   是否操作右边（双边模式下有效）
     * @param isCover 是否第一次覆盖输入
     */
    public void onNumberClick(String number, boolean isBothSide, boolean isRight, boolean isCover) {
        // Only a single ASCII digit passes, so strings like "10" or "." are ignored.
        if (!isValidNumberInput(number)) {
            return;
        }

        String currentText = getCurrentText();

        // Both-side mode uses the caller's isCover instead of isFirstInput to decide whether a
        // digit replaces that side's value.
        if (isBothSide) {
            handleBothSideNumberInput(currentText, number, isRight, isCover);
        } else {
            handleSingleSideNumberInput(currentText, number);
        }
    }

    /**
     * 处理小数点点击
     *
     * @param isBothSide 是否为双边模式
     * @param isRight   是否操作右边（双边模式下有效）
     */
    public void onDotClick(boolean isBothSide, boolean isRight) {
        String currentText = getCurrentText();

        if (isBothSide) {
            handleBothSideDot(currentText, isRight);
        } else {
            handleSingleSideDot(currentText);
        }
    }

    /**
     * 处理删除按钮点击
     *
     * @param isBothSide 是否为双边模式
     * @param isRight   是否操作右边（双边模式下有效）
     */
    public void onDeleteClick(boolean isBothSide, boolean isRight) {
        String currentText = getCurrentText();

        if (isBothSide) {
            handleBothSideDelete(currentText, isRight);
        } else {
            handleSingleSideDelete(currentText);
        }
    }

    /**
     * 快速调整值（用于按钮调整功能）
     *
     * @param adjustment 调整值，如 "+0.5" 或 "-0.5"
     * @param isBothSide 是否为双边模式
     * @param isRight   是否操作右边（双边模式下有效）
     */
    public void onQuickAdjustClick(String adjustment, boolean isBothSide, boolean isRight) {
        String currentText = getCurrentText();

        if (isBothSide) {
            handleBothSideQuickAdjust(currentText, adjustment, isRight);
        } else {
            handleSingleSideQuickAdjust(currentText, adjustment);
        }
    }

    /**
     * 清空所有内容
     */
    public void clear() {
        setCurrentText("0");
        // Resetting the flag makes the next digit replace the "0".
        isFirstInput = true;
    }

    /**
     * 获取当前文本
     *
     * @return 当前文本内容
     */
    public String getText() {
        return getCurrentText();
    }

    /**
     * 设置文本
     *
     * @param text 要设置的文本
     */
    public void setText(String text) {
        // The literal string "null" is treated like empty, so a stringified null value shows as
        // "0".
        if (TextUtils.isEmpty(text) || "null".equals(text)) {
            setCurrentText("0");
        }else {
            setCurrentText(text);
        }
        isFirstInput = true;
    }

    /**
     * 设置是否为双边模式
     *
     * @param isBothSide 是否为双边模式
     */
    public void setBothSide(boolean isBothSide) {
        // Entering both-side mode mirrors the value to both sides ("12" becomes "12/12"); leaving
        // keeps only the left side ("12/15" becomes "12").
        if (isBothSide) {
            String currentText = getCurrentText();
            if (!currentText.contains("/")) {
                setCurrentText(currentText + "/" + currentText);
            }
        } else {
            String currentText = getCurrentText();
            if (currentText.contains("/")) {
                setCurrentText(currentText.substring(0, currentText.indexOf("/")));
            }
        }
    }

    /**
     * 检查输入是否完整
     *
     * @return 输入是否完整
     */
    public boolean isInputComplete() {
        String currentText = getCurrentText();
        if (TextUtils.isEmpty(currentText)) {
            return false;
        }

        if (currentText.contains("/")) {
            // split drops trailing empty strings, so "12/" yields one part and counts as complete,
            // while "12./5" does not.
            String[] parts = currentText.split("/");
            for (String part : parts) {
                if (!isSingleValueComplete(part)) {
                    return false;
                }
            }
            return true;
        } else {
            return isSingleValueComplete(currentText);
        }
    }

    /**
     * 获取当前输入的数值
     *
     * @return 数值（单边模式返回单边值，双边模式返回左边值）
     */
    public double getValue() {
        String currentText = getCurrentText();
        // Both-side text reports its left part here; single text is used whole, so both getters
        // return the same value in that case.
        if (currentText.contains("/")) {
            String leftPart = currentText.substring(0, currentText.indexOf("/"));
            return parseWeightValue(leftPart);
        } else {
            return parseWeightValue(currentText);
        }
    }

    /**
     * 获取右边数值（双边模式）
     *
     * @return 右边数值
     */
    public double getRightValue() {
        String currentText = getCurrentText();
        if (currentText.contains("/")) {
            String rightPart = currentText.substring(currentText.indexOf("/") + 1);
            return parseWeightValue(rightPart);
        } else {
            return parseWeightValue(currentText);
        }
    }

    /**
     * 设置数值
     *
     * @param value 要设置的数值
     */
    public void setValue(double value) {
        // Whole numbers are written without a fraction: 60.0 gives "60", 62.5 gives "62.5".
        if (value == (int) value) {
            setCurrentText(String.valueOf((int) value));
        } else {
            setCurrentText(String.valueOf(value));
        }
        isFirstInput = true;
    }

    /**
     * 检查输入是否为有效数字
     *
     * @return 是否为有效数字
     */
    public boolean isValidNumber() {
        String currentText = getCurrentText();
        if (TextUtils.isEmpty(currentText)) {
            return false;
        }

        try {
            // The -1 limit keeps empty parts, so "12/" fails here, while "12." and ".5" still
            // parse.
            for (String part : currentText.split("/", -1)) {
                Double.parseDouble(part);
            }
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private String getCurrentText() {
        // 如果有外部输入框，更新内部text
        if (textView != null) {
            // Re-read every time so edits made to the view by other code are picked up.
            text = textView.getText().toString();
        }
        // An empty value is reported as "0" to every handler.
        return TextUtils.isEmpty(text) ? "0" : text;
    }

    private void setCurrentText(String newText) {
        if (TextUtils.isEmpty(newText)) {
            newText = "0";
        }
        text = newText;
        if (textView != null) {
            textView.setText(newText);
        }
    }

    private boolean isValidNumberInput(String number) {
        return !TextUtils.isEmpty(number) && number.matches("[0-9]");
    }

    private void handleBothSideNumberInput(String currentText, String number, boolean isRight, boolean isCover) {
        // A missing right part defaults to "0", so "12" turns into "12/5" after typing 5 on the
        // right.
        String[] parts = currentText.split("/");
        String leftWeight = parts.length > 0 ? parts[0] : "0";
        String rightWeight = parts.length > 1 ? parts[1] : "0";

        if (isRight) {
            rightWeight = calculateNewWeight(rightWeight, number, isCover);
        } else {
            leftWeight = calculateNewWeight(leftWeight, number, isCover);
        }

        setCurrentText(leftWeight + "/" + rightWeight);
    }

    private void handleSingleSideNumberInput(String currentText, String number) {
        // The first digit replaces the shown value, e.g. "60" then 7 gives "7"; later digits
        // append.
        if (isFirstInput) {
            setCurrentText(number);
            isFirstInput = false;
        } else {
            setCurrentText(calculateNewWeight(currentText, number, false));
        }
    }

    private void handleBothSideDot(String currentText, boolean isRight) {
        String[] parts = currentText.split("/");
        String leftWeight = parts.length > 0 ? parts[0] : "0";
        String rightWeight = parts.length > 1 ? parts[1] : "0";

        if (isRight) {
            if (!rightWeight.contains(".")) {
                rightWeight += ".";
            }
        } else {
            if (!leftWeight.contains(".")) {
                leftWeight += ".";
            }
        }

        setCurrentText(leftWeight + "/" + rightWeight);
    }

    private void handleSingleSideDot(String currentText) {
        // A dot as first input discards the old value and starts "0."; otherwise a second dot is
        // ignored.
        if (isFirstInput) {
            setCurrentText("0.");
            isFirstInput = false;
        } else if (!currentText.contains(".")) {
            if ("0".equals(currentText)) {
                setCurrentText("0.");
            } else {
                setCurrentText(currentText + ".");
            }
        }
    }

    private void handleBothSideDelete(String currentText, boolean isRight) {
        String[] parts = currentText.split("/");
        String leftWeight = parts.length > 0 ? parts[0] : "0";
        String rightWeight = parts.length > 1 ? parts[1] : "0";

        if (isRight) {
            rightWeight = deleteLastDigit(rightWeight);
        } else {
            leftWeight = deleteLastDigit(leftWeight);
        }

        setCurrentText(leftWeight + "/" + rightWeight);
    }

    /**
     * Once deletion reaches "0", the next digit replaces it, the same as for a fresh value.
     */
    private void handleSingleSideDelete(String currentText) {
        String newText = deleteLastDigit(currentText);
        setCurrentText(newText);

        if ("0".equals(newText)) {
            isFirstInput = true;
        }
    }


    /**
     * Appends a digit to one side's text; cover, or a current "0", gives just the digit. With a
     * fraction, the first decimal digit is appended and any later one overwrites it: "62." plus 5
     * gives "62.5", and "62.5" plus 7 gives "62.7". Without a fraction the digit is appended, and
     * a result over maxValue becomes maxValue: "62" plus 5 is 625, which becomes "300" at the
     * default limit.
     */
    private String calculateNewWeight(String currentWeight, String number, boolean cover) {
        if (cover) {
            return number;
        }

        if ("0".equals(currentWeight)) {
            return number;
        }

        String newWeight;

        if (currentWeight.contains(".")) {
            // Splitting "62." gives only ["62"] because the trailing empty part is dropped, hence
            // the empty default for decimalPart.
            String[] parts = currentWeight.split("\\.");
            String integerPart = parts[0];
            String decimalPart = parts.length > 1 ? parts[1] : "";

            // 限制小数点后最多一位
            if (decimalPart.length() < 1) {
                newWeight = integerPart + "." + decimalPart + number;
            } else {
                // 如果已经有一位小数点，最后一位数字覆盖
                newWeight = integerPart + "." + number;
            }
        } else {
            // 整数部分输入
            newWeight = currentWeight + number;
        }

        // 检查是否超过最大值
        try {
            double value = Double.parseDouble(newWeight);
            if (value > maxValue) {
                newWeight = String.valueOf(maxValue);
            }
        } catch (NumberFormatException e) {
            // Text that cannot be parsed leaves the side unchanged.
            return currentWeight;
        }

        return newWeight;
    }

    /**
     * Turns a side's text into a number: empty, "." or unparsable text gives 0.0, "64." gives
     * 64.0, and ".5" gives 0.5.
     */
    private double parseWeightValue(String text) {
        try {
            if (text.isEmpty()) return 0.0;

            // 处理末尾的点 (如 "64." -> 64.0)
            if (text.endsWith(".")) {
                String cleanText = text.substring(0, text.length() - 1);
                if (cleanText.isEmpty()) return 0.0;
                return Double.parseDouble(cleanText);
            }
            // 处理以点开头的情况 (如 ".5" -> 0.5)
            if (text.startsWith(".")) {
                text = "0" + text;
            }
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * Removes the last character and any dot left at the end, so "62.5" becomes "62" in one press
     * and "10" becomes "1"; a single character or "0" becomes "0".
     */
    private String deleteLastDigit(String weight) {
        if (TextUtils.isEmpty(weight) || "0".equals(weight)) {
            return "0";
        }

        if (weight.length() == 1) {
            return "0";
        }

        String result = weight.substring(0, weight.length() - 1);

        if (result.endsWith(".")) {
            result = result.substring(0, result.length() - 1);
        }

        if (TextUtils.isEmpty(result) || ".".equals(result)) {
            return "0";
        }

        return result;
    }

    private boolean isSingleValueComplete(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        return !value.endsWith(".");
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }


    /**
     * Shifts one side by the adjustment and rewrites both sides formatted, e.g. "60/62" with
     * "+0.5" on the right gives "60/62.5"; the result is kept within 0 to maxValue.
     */
    private void handleBothSideQuickAdjust(String currentText, String adjustment, boolean isRight) {
        String[] parts = currentText.split("/");
        double leftWeight = parseWeightSafely(parts.length > 0 ? parts[0] : "0");
        double rightWeight = parseWeightSafely(parts.length > 1 ? parts[1] : "0");

        double adjustmentValue = parseAdjustmentValue(adjustment);

        if (isRight) {
            rightWeight = Math.max(0, Math.min(maxValue, rightWeight + adjustmentValue));
        } else {
            leftWeight = Math.max(0, Math.min(maxValue, leftWeight + adjustmentValue));
        }

        setCurrentText(formatWeightWithDecimal(leftWeight) + "/" + formatWeightWithDecimal(rightWeight));
    }

    private void handleSingleSideQuickAdjust(String currentText, String adjustment) {
        double currentWeight = parseWeightSafely(currentText);
        double adjustmentValue = parseAdjustmentValue(adjustment);

        double newWeight = Math.max(0, Math.min(maxValue, currentWeight + adjustmentValue));

        setCurrentText(formatWeightWithDecimal(newWeight));

        // Clearing the flag makes the next typed digit extend the adjusted value instead of
        // replacing it.
        isFirstInput = false;
    }
    /**
     * Unlike parseWeightValue, this trims whitespace and leaves a trailing dot to
     * Double.parseDouble; unparsable text gives 0.
     */
    private double parseWeightSafely(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    /**
     * Whole numbers print without a fraction; others round to one decimal in US format, e.g. 62.5
     * gives "62.5" and 0.04 gives "0.0", which is shown as "0".
     */
    private String formatWeightWithDecimal(double weight) {
        if (weight == (int) weight) {
            return String.valueOf((int) weight);
        } else {
            String formatted = String.format(Locale.US, "%.1f", weight);
            return "0.0".equals(formatted) ? "0" : formatted;
        }
    }
    /**
     * Reads "+0.5" as 0.5 and "-0.5" as -0.5; a bare number is read as is, and unparsable text
     * gives 0.
     */
    private double parseAdjustmentValue(String adjustment) {
        try {
            if (adjustment.startsWith("+")) {
                return Double.parseDouble(adjustment.substring(1));
            } else if (adjustment.startsWith("-")) {
                return -Double.parseDouble(adjustment.substring(1));
            } else {
                return Double.parseDouble(adjustment);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String formatWeight(double weight) {
        if (weight == (int) weight) {
            return String.valueOf((int) weight);
        } else {
            return String.valueOf(weight);
        }
    }
}
