/*
 * Provides string cryptography helpers: AES/CBC encryption keyed by a club-id string, encryption
 * and decryption with any caller-supplied Key and transformation, DES key construction, and MD5
 * hex digests. The club-id pair uses the same UTF-8 bytes of clubId as both key and IV and carries
 * ciphertext as Base64. The generic pair carries ciphertext as hex through StringUtils, so each
 * decrypt method reads only the format its matching encrypt method writes. Empty or null text and
 * key arguments return an empty string, while cryptographic failures propagate as checked
 * exceptions. getViewRptToken builds its token on md5.
 */
package com.tortelin.trainer.assistant.frame.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密相关操作
 */
public final class CipherUtils {

	/**
	 * Every string-to-bytes and bytes-to-string conversion in this class uses this charset, so
	 * encrypt and decrypt agree on the byte form of text.
	 */
	private final static String CHARSET_UTF8 = "UTF-8";
	
	private final static String ALGORITHM_MD5 = "MD5";
	
    private final static String ALGORITHM_AES = "AES";
    
    private final static String ALGORITHM_DES = "DES";
    
    /**
     * Used only by the club-id methods; the Key-based methods take their transformation from the
     * caller.
     */
    private final static String TRANSFORMATION_AES = "AES/CBC/PKCS5Padding";
    
    private CipherUtils() {
    	
    }

    /**
     *
     * @param plainText
     *            明文
     * @param clubId
     *            密钥(同时作为向量)
     * @return 密文
     *
     * @throws UnsupportedEncodingException
     *             不支持指定编码
     * @throws IllegalBlockSizeException
     *             加密失败
     * @throws BadPaddingException
     *             加密失败
     * @throws NoSuchAlgorithmException
     *             不支持AES加密
     * @throws InvalidKeyException
     *             KEY无效
     * @throws NoSuchPaddingException
     *             不支持PKCS5填充模式
     * @throws InvalidAlgorithmParameterException
     *             向量无效
     */
    public static String encrypt(String plainText, String clubId) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        if (TextUtils.isEmpty(plainText) || TextUtils.isEmpty(clubId)) {
            return "";
        }

        Cipher cipher = Cipher.getInstance(TRANSFORMATION_AES);
        // The UTF-8 bytes of clubId must be a valid AES key length of 16, 24 or 32 bytes, and as a
        // CBC IV they must be exactly 16 bytes, so in practice clubId must encode to 16 bytes or
        // init throws.
        SecretKeySpec keySpec = new SecretKeySpec(clubId.getBytes(CHARSET_UTF8), ALGORITHM_AES);
        IvParameterSpec ivSpec = new IvParameterSpec(clubId.getBytes(CHARSET_UTF8));
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        // PKCS5 padding rounds the output up to the next 16-byte block: for example, 5 plaintext
        // bytes become 16 ciphertext bytes, and 16 become 32.
        byte[] encrypted = cipher.doFinal(plainText.getBytes(CHARSET_UTF8));
        // Base64.DEFAULT wraps long output into lines and ends it with a newline; decrypt decodes
        // with the same flag.
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    /**
     *
     * @param cipherText
     *            密文
     * @param clubId
     *            密钥(同时作为向量)
     * @return 明文
     *
     * @throws UnsupportedEncodingException
     *             不支持指定编码
     * @throws IllegalBlockSizeException
     *             解密失败
     * @throws BadPaddingException
     *             解密失败
     * @throws NoSuchAlgorithmException
     *             不支持AES解密
     * @throws InvalidKeyException
     *             KEY无效
     * @throws NoSuchPaddingException
     *             不支持PKCS5填充模式
     * @throws InvalidAlgorithmParameterException
     *             向量无效
     */
    public static String decrypt(String cipherText, String clubId) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        if (TextUtils.isEmpty(cipherText) || TextUtils.isEmpty(clubId)) {
            return "";
        }

        Cipher cipher = Cipher.getInstance(TRANSFORMATION_AES);
        Key key = new SecretKeySpec(clubId.getBytes(CHARSET_UTF8), ALGORITHM_AES);
        IvParameterSpec ivSpec = new IvParameterSpec(clubId.getBytes(CHARSET_UTF8));
        cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
        // A wrong clubId or altered ciphertext usually shows up here as BadPaddingException; text
        // that is not Base64 makes Base64.decode throw IllegalArgumentException.
        byte[] decrypted = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
        return new String(decrypted, CHARSET_UTF8);
    }

    /**
     * 获取DES加密的密钥
     * @param keyValue 密钥的值
     * @return 密钥
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public static Key getDESKey(byte[] keyValue) throws InvalidKeyException, NoSuchAlgorithmException,
                                                        InvalidKeySpecException {
        // DESKeySpec reads only the first 8 bytes, so longer arrays are accepted with the extra
        // bytes ignored; shorter or null input is rejected here with IllegalArgumentException.
        if (keyValue == null || keyValue.length < 8) {
            throw new IllegalArgumentException("DES密钥长度不能小于8字节");
        }
        DESKeySpec desKeySpec = new DESKeySpec(keyValue);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM_DES);
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        return secretKey;
    }

    /**
     * 获取视图回执的校验token, 生成算法：
     * 拼接字符串“pt”与各参数, 每个参数不足8位时左补0, 再取md5
     *
     * @param params 参数列表
     * @return md5特征数
     */
    public static String getViewRptToken(long... params) {
        // Example: params (7, 123) produce "pt0000000700000123" before hashing. Longer numbers are
        // written in full, -5 becomes "-0000005", and no params hash just "pt".
        StringBuilder builder = new StringBuilder("pt");
        for (long param : params) {
            builder.append(String.format("%08d", param));
        }
        return CipherUtils.md5(builder.toString());
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the input's UTF-8 bytes; the two checked
     * exceptions are rethrown unchecked because Java platforms must support both MD5 and UTF-8.
     */
    public static String md5(String input) {
        byte[] bytes;
        try {
            MessageDigest digest = MessageDigest.getInstance(ALGORITHM_MD5);
            bytes = digest.digest(input.getBytes(CHARSET_UTF8));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
        StringBuilder sb = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            // Masking with 0xFF keeps negative bytes from sign-extending, and values below 0x10
            // get a leading zero so each byte becomes exactly two hex digits: 0x0A becomes "0a",
            // not "a".
            int val = b & 0xFF;
            if (val < 0x10) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(val));
        }
        return sb.toString();
    }

    /**
     * 解密
     * @param cipherText 密文（十六进制字符串）
     * @param key  解密秘钥
     * @param transformation 算法名称/工作模式/填充模式
     * @return 明文
     * @throws UnsupportedEncodingException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    public static String decrypt(String cipherText, Key key, String transformation) throws
            UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        if (TextUtils.isEmpty(cipherText) || key == null || TextUtils.isEmpty(transformation)) {
            return "";
        }

        Cipher cipher = Cipher.getInstance(transformation);
        // No algorithm parameters are passed, so this suits transformations that need no IV from
        // the caller.
        cipher.init(Cipher.DECRYPT_MODE, key);
        // The input is hex text as written by encrypt(String, Key, String), converted back to
        // bytes by StringUtils.
        byte[] decrypted = cipher.doFinal(StringUtils.hexStringToByteArray(cipherText));
        return new String(decrypted, CHARSET_UTF8);
    }

    /**
     * 加密
     * @param plainText 明文
     * @param key  加密秘钥
     * @param transformation 算法名称/工作模式/填充模式
     * @return 密文（十六进制字符串）
     * @throws UnsupportedEncodingException 不支持指定编码
     * @throws IllegalBlockSizeException 加密失败
     * @throws BadPaddingException 加密失败
     * @throws NoSuchAlgorithmException 不支持加密算法
     * @throws InvalidKeyException KEY无效
     * @throws NoSuchPaddingException 不支持填充模式
     */
    public static String encrypt(String plainText, Key key, String transformation) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        if (TextUtils.isEmpty(plainText) || key == null || TextUtils.isEmpty(transformation)) {
            return "";
        }

        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encrypted = cipher.doFinal(plainText.getBytes(CHARSET_UTF8));
        // The ciphertext bytes are returned as hex through StringUtils, the form that
        // decrypt(String, Key, String) expects.
        return StringUtils.byteArrayToHexString(encrypted);
    }

}
