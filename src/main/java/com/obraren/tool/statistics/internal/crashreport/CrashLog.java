package com.obraren.tool.statistics.internal.crashreport;

import com.solvotor.shortvideo.StringDecoder;

public final class CrashLog
{

    private static final String buildMessage(String s, Object obj)
    {
        String s1;
        s1 = StringDecoder.decode("");
        try
        {
            if (obj != null)
            {
                String s2 = obj.getClass().getName();
                s1 = s1 + s2;
                String s3 = StringDecoder.decode("");
                s1 = s1 + s3;
                // index 2 is the caller of the public log method
                String s4 = (new Exception()).getStackTrace()[2].getMethodName();
                s1 = s1 + s4;
                s1 = s1 + StringDecoder.decode("");
            }
            s1 = (new StringBuilder(s1)).append(s).toString();
        }
        catch (Exception exception1) { }
        return s1;
    }

    public static final void error(String s, String s1, Throwable throwable)
    {
        if (logLevel.isLoggable(6))
        {
            buildMessage(s, null);
        }
    }

    public static final void info(String s, String s1, Object obj)
    {
        if (logLevel.isLoggable(4))
        {
            buildMessage(s, obj);
        }
    }

    public static final void debug(String s, String s1)
    {
        if (logLevel.isLoggable(3))
        {
            buildMessage(s, null);
        }
    }

    public static final void errorFrom(String s, String s1, Object obj)
    {
        if (logLevel.isLoggable(6))
        {
            buildMessage(s, obj);
        }
    }

    public static final int NONE = 0;
    private static LogLevel logLevel;

    static
    {
        StringDecoder.decode("");
        logLevel = new LogLevel();
    }

}
