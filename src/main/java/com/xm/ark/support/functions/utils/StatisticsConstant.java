package com.xm.ark.support.functions.utils;

import com.solvotor.shortvideo.StringDecoder;

/**
 * Holds three page-name string constants, each decoded once when the class loads.
 */
public class StatisticsConstant {

    public static final String WheelFragment_Activity = StringDecoder.decode("");
    public static final String IdiomAnswerFragment_Activity = StringDecoder.decode("");
    public static final String SdkSignFuliActivity_Activity = StringDecoder.decode("");
}
