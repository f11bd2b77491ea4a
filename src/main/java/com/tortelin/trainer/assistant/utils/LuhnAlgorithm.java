/*
 * Checks a card number with the Luhn checksum after removing spaces.
 */
package com.tortelin.trainer.assistant.utils;

/**
 * 银行卡号的 Luhn 校验
 */
public class LuhnAlgorithm {

    /**
     * 卡号（可含空格）只由数字组成、至少两位且通过 Luhn 校验时返回 true
     */
    public static boolean isValid(String cardNumber) {
        if (cardNumber == null) {
            return false;
        }
        String number = cardNumber.replace(" ", "");
        if (number.length() < 2) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        // Walks from the rightmost digit and doubles every second one, e.g. "18": 8 stays 8, 1
        // doubles to 2, the sum is 10, so it passes.
        for (int i = number.length() - 1; i >= 0; i--) {
            char c = number.charAt(i);
            // Only spaces are removed above, so any dash, tab or letter fails the whole number.
            if (c < '0' || c > '9') {
                return false;
            }
            int digit = c - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    // Subtracting 9 equals adding the two digits of the doubled value, e.g. 7
                    // doubles to 14 and becomes 5 (1 + 4).
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
