/*
 * Filters log calls by level through one shared LogLevel and builds a message from decoded text
 * and the given string s. error and errorFrom check level 6, info checks 4 and debug checks 3, and
 * each builds only when LogLevel.isLoggable accepts that number. Only info and errorFrom pass an
 * object, so only their messages can carry the caller's class and method name.
 */
package com.obraren.tool.statistics.internal.crashreport;

import com.solvotor.shortvideo.StringDecoder;

public final class CrashLog
{

    private static final String buildMessage(String s, Object obj)
    {
        String message;
        message = StringDecoder.decode("");
        try
        {
            if (obj != null)
            {
                String className = obj.getClass().getName();
                message = message + className;
                String s3 = StringDecoder.decode("");
                message = message + s3;
                // index 2 is the caller of the public log method
                String methodName = (new Exception()).getStackTrace()[2].getMethodName();
                message = message + methodName;
                message = message + StringDecoder.decode("");
            }
            message = (new StringBuilder(message)).append(s).toString();
        }
        catch (Exception exception1) { }
        return message;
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

    /**
     * logLevel is only assigned here, once at class load, so every log method reads the same
     * threshold.
     */
    static
    {
        StringDecoder.decode("");
        logLevel = new LogLevel();
    }

}
