/*
 * Both directions share one setup: the key and iv strings' UTF-8 bytes are used as they are, so
 * the key must be 16, 24 or 32 bytes and the iv exactly 16, or init fails. Checked crypto errors
 * come out as IllegalStateException, so callers need no catch.
 */
package com.ql.app.framework.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding of requests and replies, Base64 on the wire without line breaks.
 */
public class AESUtil {

    public static String encryptByte2String(String text, String key, String iv) {
        try {
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decryptBase642String(String base64, String key, String iv) {
        try {
            // A wrong key or iv or altered ciphertext usually fails the padding check here;
            // malformed Base64 instead throws IllegalArgumentException from decode, which is not
            // wrapped.
            byte[] bytes = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(base64, Base64.NO_WRAP));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, String key, String iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
