package com.xm.ark.base.utils;

public class MMKVUtils {
}
