/*
 * Static logging facade controlled by one process-wide debug flag that debug(boolean) sets.
 * Tagless overloads forward to the tagged ones with a decoded default tag. The tagged d and e
 * methods return at once unless the flag is on, and notSupport also shows a toast in debug mode
 * before logging. withCaller builds a tagged message that names the first calling frame outside
 * this class.
 */
package com.xm.ark.content.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.solvotor.shortvideo.StringDecoder;

public final class ContentLog {
    /**
     * False by default, so d and e do nothing until debug(true) is called.
     */
    private static boolean debugEnabled = false;

    private ContentLog() {
        // Throws even when called through reflection, so the class cannot be instantiated.
        throw new RuntimeException(ContentLog.class.getSimpleName() + StringDecoder.decode(""));
    }

    public static void developD(String message) {
        developD(StringDecoder.decode(""), message);
    }

    public static void developE(String message) {
        developE(StringDecoder.decode(""), message);
    }

    public static void developE(Throwable throwable) {
        developE(StringDecoder.decode(""), throwable);
    }

    public static void developD(String tag, String message) {
    }

    public static void developE(String tag, String message) {
    }

    public static void developE(String tag, Throwable throwable) {
    }

    public static void d(String message) {
        d(StringDecoder.decode(""), message);
    }

    public static void e(Throwable throwable) {
        e(StringDecoder.decode(""), throwable);
    }

    public static void e(String tag, Throwable throwable) {
        if (!debugEnabled) {
            return;
        }
        // A throwable without a message prints its stack trace; otherwise the tag goes through
        // withCaller.
        if (TextUtils.isEmpty(throwable.getMessage())) {
            throwable.printStackTrace();
        } else {
            withCaller(tag);
            throwable.getMessage();
        }
    }

    public static void d(String tag, String message) {
        if (!debugEnabled) {
            return;
        }
        withCaller(tag);
    }

    public static void e(String message) {
        e(StringDecoder.decode(""), message);
    }

    public static void notSupport(String message) {
        // The toast appears only in debug mode; the e call that follows checks the flag again
        // itself.
        if (debugEnabled) {
            ToastUtils.showSingleToast(AdCoreConfig.getApplication(), message);
        }
        e(StringDecoder.decode(""), message);
    }

    public static boolean isDebug() {
        return debugEnabled;
    }

    public static void debug(boolean debugEnabled) {
        ContentLog.debugEnabled = debugEnabled;
    }

    public static void notSupport(String tag, String message) {
        if (ContentLog.debugEnabled) {
            ToastUtils.showSingleToast(AdCoreConfig.getApplication(), message);
        }
        e(tag, message);
    }

    public static void e(String tag, String message) {
        if (!debugEnabled) {
            return;
        }
        withCaller(tag);
    }

    /**
     * Appends the file name and line number of the first caller outside this class.
     */
    @NonNull
    private static String withCaller(@Nullable String message) {
        // An empty message is replaced by a decoded default; any other message gets a prefix
        // unless it already starts with one.
        if (TextUtils.isEmpty(message)) {
            message = StringDecoder.decode("");
        } else if (!message.startsWith(StringDecoder.decode(""))) {
            message = StringDecoder.decode("").concat(StringDecoder.decode("")).concat(message);
        }
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String currentClassName = ContentLog.class.getName();
        StackTraceElement callerTrace = null;
        boolean find = false;
        // find becomes true at the first ContentLog frame and stays true across consecutive
        // ContentLog frames; the first frame after them is taken as the caller. For example,
        // [Thread.getStackTrace, ContentLog.withCaller, ContentLog.e, ContentLog.e,
        // MainActivity.onCreate] yields MainActivity.onCreate.
        for (StackTraceElement traceElement : stackTraceElements) {
            boolean isCurrent = traceElement.getClassName().equals(currentClassName);
            if (!find || isCurrent) {
                find = isCurrent;
                continue;
            }
            callerTrace = traceElement;
            break;
        }
        if (callerTrace != null) {
            return message.concat(StringDecoder.decode("")).concat(callerTrace.getFileName())
                    .concat(StringDecoder.decode("")).concat(String.valueOf(callerTrace.getLineNumber()))
                    .concat(StringDecoder.decode(""));
        }
        // No frame was found after the ContentLog frames, so the message gets no location.
        return message;
    }
}
