/*
 * Helpers for the request channel. They encrypt and decrypt with separate AES key pairs through
 * AESUtils, build MD5 signatures over sorted header values or a request body joined with a
 * built-in secret, and decrypt server data with RSA using a built-in public key. Decryption and
 * encryption failures come back as null.
 */
package com.xm.ark.encode;

import android.util.Base64;

import com.solvotor.shortvideo.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;

import org.json.JSONObject;

/**
 * 请求加解密与签名. 各套密钥为隐藏值, 无效时加解密返回 null
 */
public class EncodeUtils {

    /**
     * 设备号等字段的加密(第二套密钥)
     */
    public static String aEn2(String text) {
        return AESUtils.encrypt(text, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * 请求正文加密(第三套密钥)
     */
    public static String aEn3(String text) {
        return AESUtils.encrypt(text, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * 返回内容解密(第三套密钥)
     */
    public static String aDe3(String text) {
        return AESUtils.decrypt(text, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * 由请求头生成签名: 按键名排序拼接各值与密钥, 取 MD5
     */
    public static String generateKey(JSONObject phead) {
        // Keys are sorted so the signature does not depend on JSONObject iteration order. Values
        // are joined with no separator, so {"b":2,"a":"x"} gives "x2" followed by the secret. A
        // null phead throws.
        List<String> keys = new ArrayList<>();
        Iterator<String> it = phead.keys();
        while (it.hasNext()) {
            keys.add(it.next());
        }
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            sb.append(phead.opt(key));
        }
        sb.append(StringDecoder.decode(""));
        return md5(sb.toString());
    }

    /**
     * 请求正文签名: 正文与签名密钥拼接后取 MD5
     */
    public static String signRequestBody(String body) {
        // A null body becomes the text null before hashing.
        return md5(body + StringDecoder.decode(""));
    }

    /**
     * 用公钥解密服务端数据
     */
    public static String decryptByPublic(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] keyBytes = Base64.decode(StringDecoder.decode(""), Base64.NO_WRAP);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // With PKCS1 padding, input longer than one key-size block fails here and the method
            // returns null.
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff formats each byte as unsigned, giving two lowercase hex digits
                // per byte and 32 characters for the 16-byte digest.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
