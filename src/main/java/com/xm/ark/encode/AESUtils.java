package com.xm.ark.encode;

public class AESUtils {
}
