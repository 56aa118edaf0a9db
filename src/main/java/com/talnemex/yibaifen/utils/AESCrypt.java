/*
 * Encrypts strings with a passphrase and returns Base64 text, and reverses it. Both directions
 * build their Cipher through cipher(), which turns the passphrase into a SHA-256 key and always
 * uses the same IV, so encrypt gives the same output for the same key and text.
 */
package com.talnemex.yibaifen.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 功能描述：AES 加解密（AES/CBC/PKCS5Padding，密钥为密码的 SHA-256，IV 为 16 个 0 字节，Base64 NO_WRAP）
 */
public class AESCrypt {

    private static final String CIPHER = "AES/CBC/PKCS5Padding";

    /**
     * Never written, so every call sees the same 16 bytes.
     */
    private static final byte[] IV = new byte[16];

    public static String encrypt(String key, String plain) throws GeneralSecurityException {
        byte[] data = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String decrypt(String key, String base64) throws GeneralSecurityException {
        // Null input, bad Base64 and bad ciphertext all reach callers as GeneralSecurityException,
        // so callers need to catch only that type.
        if (base64 == null) {
            throw new GeneralSecurityException("no data");
        }
        byte[] data;
        try {
            data = Base64.decode(base64, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            // 非法 Base64 按解密失败处理
            throw new GeneralSecurityException(e);
        }
        // A wrong key or altered data normally fails in doFinal with a GeneralSecurityException
        // subclass.
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(data), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws GeneralSecurityException {
        // The digest is 32 bytes, so the key is AES-256 for any passphrase length; a null key
        // throws NullPointerException here.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(mode, new SecretKeySpec(hash, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
