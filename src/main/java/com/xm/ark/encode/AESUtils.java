/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode and PKCS5 padding, carrying ciphertext as
 * Base64. The no-key overloads use a built-in key and IV, and EncodeUtils calls the
 * package-private overloads with its own pairs. Every failure, including a null input or an
 * unusable key, comes back as null instead of being thrown.
 */
package com.xm.ark.encode;

import android.util.Base64;

import com.solvotor.shortvideo.StringDecoder;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC 加解密, 结果为 Base64 文本. 密钥无效时返回 null
 */
public class AESUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String encrypt(String text) {
        return encrypt(text, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static String decrypt(String text) {
        return decrypt(text, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    static String encrypt(String text, String key, String iv) {
        if (text == null) {
            return null;
        }
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, iv);
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // Ciphertext is padded to whole 16-byte blocks: 5 bytes of text give 16 bytes and 24
            // Base64 characters, and 16 bytes give 32 bytes and 44 characters.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    static String decrypt(String text, String key, String iv) {
        if (text == null) {
            return null;
        }
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, iv);
            // A wrong key or IV usually fails the padding check, and the method then returns null.
            byte[] out = cipher.doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // Key bytes must be 16, 24 or 32 long and the IV must be 16 long; otherwise init throws
        // and the caller returns null.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
