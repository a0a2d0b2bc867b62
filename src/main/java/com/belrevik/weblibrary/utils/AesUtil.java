package com.belrevik.weblibrary.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of the building-detail query: the H5 detail page receives its parameters encrypted with this
 * key (AES/ECB/PKCS5Padding, UTF-8 text, Base64 without line breaks).
 */
public class AesUtil {

    private static final String KEY = "acnPointDetail16";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encryptString(String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }
}
