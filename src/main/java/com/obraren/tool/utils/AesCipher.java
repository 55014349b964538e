/*
 * Encrypts text with a cipher whose transformation, key algorithm, default key and default IV are
 * decoded at run time. Callers get the one shared instance from getInstance. encrypt applies the
 * defaults through encryptBase64, and encryptHex runs the same steps but returns hex from
 * HexUtils.
 */
package com.obraren.tool.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.solvotor.shortvideo.StringDecoder;

public class AesCipher {

    private static AesCipher instance;

    /**
     * Builds the instance on the first call and returns that same object afterward.
     */
    public static AesCipher getInstance() {
        if (instance == null) {
            instance = new AesCipher();
        }
        return instance;
    }

    private AesCipher() {
    }

    /**
     * Supplies the decoded default key and IV, so callers give only the text and its charset.
     */
    public String encrypt(String original_str, String charset) throws Exception {
        return encryptBase64(original_str, charset, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public String encryptBase64(String original_str, String charset, String key, String ivParameter) throws Exception {
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));// 创建密码器
        // The key and IV bytes come from the platform default charset, while the plaintext bytes
        // use the charset argument.
        byte[] keyBytes = key.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(""));// 根据密码构造一个密钥
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivParameter.getBytes());// 偏移量
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec); // 初始化密码器
        byte[] dataBytes = original_str.getBytes(charset);// 获得加密对象
        byte[] crypted = cipher.doFinal(dataBytes);// 加密

        // NO_WRAP keeps the Base64 output on one line; the bytes are read back as text in the
        // given charset.
        return new String(Base64.encode(crypted, Base64.NO_WRAP), charset).trim();
    }

    public String encryptHex(String original_str, String charset, String key, String ivParameter) throws Exception {
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));// 创建密码器
        byte[] keyBytes = key.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(""));// 根据密码构造一个密钥
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivParameter.getBytes());// 偏移量
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec); // 初始化密码器
        byte[] dataBytes = original_str.getBytes(charset);// 获得加密对象
        byte[] crypted = cipher.doFinal(dataBytes);// 加密

        // Each ciphertext byte becomes two HEX_DIGITS entries, so 16 bytes give 32 entries.
        return HexUtils.toHex(crypted);
    }
}
