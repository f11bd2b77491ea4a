/*
 * Turns a positive club id into a 16-character string, the AES-128 key length, by right-padding
 * its decimal digits with '0', so 1234 gives "1234000000000000". Non-positive ids and ids longer
 * than 16 digits give null.
 */
package com.tortelin.trainer.assistant.frame.utils;

/**
 *
 * 帐号、场馆相关工具类
 *
 */
public final class ClubCredentialUtils {

    /** AES密码字长 */
    private final static int AES_KEY_LENGTH = 16;

    private ClubCredentialUtils() {

    }

    /**
     * 根据ClubId生成对应的Aes密码
     * @param clubId 场馆ID
     * @return Aes密码
     */
    public static String createAesKeyForClubId(long clubId) {
        if (clubId <= 0) {
            return null;
        }

        String clubIdStr = String.valueOf(clubId);
        if (clubIdStr.length() > AES_KEY_LENGTH) {
            return null;
        }

        final StringBuilder sb = new StringBuilder(clubIdStr);
        while (sb.length() < AES_KEY_LENGTH) {
            sb.append('0');
        }

        return sb.toString();
    }

}
