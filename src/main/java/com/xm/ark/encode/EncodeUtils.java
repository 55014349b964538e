package com.xm.ark.encode;

public class EncodeUtils {
}
