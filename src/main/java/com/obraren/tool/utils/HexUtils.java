/*
 * Turns a byte array into text with two of the 16 HEX_DIGITS entries per byte, taken from the high
 * and low four bits.
 */
package com.obraren.tool.utils;

import com.solvotor.shortvideo.StringDecoder;

public class HexUtils {

    private static final String[] HEX_DIGITS = {StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode("")};

    public static final int FLAG_NONE = 0;

    public static String toHex(byte[] src) {
        StringBuffer buffer = new StringBuffer();
        byte b;
        int temp;
        for (int f = 0, len = src.length; f < len; f++) {
            b = src[f];
            // Java bytes are signed, so adding 256 maps −128..−1 onto 128..255; for example −1
            // becomes 255.
            if (b < 0) {
                temp = 256 + b;
            } else {
                temp = b;
            }
            // For 255, 255/16 and 255%16 both give 15; for 26 they give 1 and 10, each used as an
            // index into HEX_DIGITS.
            buffer.append(HEX_DIGITS[temp / 16] + HEX_DIGITS[temp % 16]);
        }
        return buffer.toString();
    }

}
