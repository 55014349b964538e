/*
 * Gathers a memory summary for the current process as one text. The constructor caches a system
 * service, a one-element pid array and a reflected method that takes an int[]. dump calls that
 * method with the pid array, then appends the MemoryInfo fields, Java heap figures from Runtime
 * and native heap figures from Debug. If the lookup or the call fails, dump returns null.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.lang.reflect.Method;

import unnamed.StringHelper;
import com.solvotor.shortvideo.StringDecoder;

public class MemoryInfoCollector
{
    public MemoryInfoCollector(Context context)
    {
        memoryInfoMethod = null;
        activityManager = null;
        pids = null;
        // Every step shares this try, so a failure leaves the later fields null; a null
        // memoryInfoMethod makes dump skip the call and return null.
        try
        {
            activityManager = (ActivityManager)context.getSystemService(StringDecoder.decode(""));
            int ai[] = new int[1];
            ai[0] = android.os.Process.myPid();
            pids = ai;
            Class aclass[] = new Class[1];
            aclass[0] = int[].class;
            // The class and method names are decoded at run time; the parameter list holds only
            // int[], so the method found takes one pid array.
            Method method = Class.forName(StringDecoder.decode("")).getDeclaredMethod(StringDecoder.decode(""), aclass);
            memoryInfoMethod = method;
        }
        catch (Exception exception) { }
    }

    public String dump()
    {
        String s = null;
        android.os.Debug.MemoryInfo memoryinfo = null;
        // memoryinfo stays null, and so does the result, when the method was never found or the
        // call throws.
        if (memoryInfoMethod != null)
        {
            try
            {
                ActivityManager activitymanager = activityManager;
                Object aobj[] = new Object[1];
                int ai[] = pids;
                aobj[0] = ai;
                // The int[] is placed inside an Object[] so that invoke receives it as the
                // method's single argument; index 0 is the entry for the only pid passed.
                android.os.Debug.MemoryInfo amemoryinfo[] = (android.os.Debug.MemoryInfo[])memoryInfoMethod.invoke(activitymanager, aobj);
                memoryinfo = amemoryinfo[0];
            }
            catch (Exception exception)
            {
                memoryinfo = null;
            }
        }
        // Eight fields go through StringHelper.appendIntAndDecoded; the ninth, otherPrivateDirty,
        // is appended directly and followed by a decoded suffix.
        if (memoryinfo != null)
        {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            StringHelper.appendIntAndDecoded(builder, memoryinfo.dalvikPss, "");
            StringHelper.appendIntAndDecoded(builder, memoryinfo.dalvikSharedDirty, "");
            StringHelper.appendIntAndDecoded(builder, memoryinfo.dalvikPrivateDirty, "");
            StringHelper.appendIntAndDecoded(builder, memoryinfo.nativePss, "");
            StringHelper.appendIntAndDecoded(builder, memoryinfo.nativeSharedDirty, "");
            StringHelper.appendIntAndDecoded(builder, memoryinfo.nativePrivateDirty, "");
            StringHelper.appendIntAndDecoded(builder, memoryinfo.otherPss, "");
            StringHelper.appendIntAndDecoded(builder, memoryinfo.otherSharedDirty, "");
            String s1 = builder.append(memoryinfo.otherPrivateDirty)
                    .append(StringDecoder.decode("")).toString();
            // Runtime reports bytes: total and used (total minus free) are divided by 1024 twice,
            // so 8388608 bytes gives 8.0, while free is divided only once, so 8388608 gives
            // 8192.0.
            long totalMemory = Runtime.getRuntime().totalMemory();
            long freeMemory = Runtime.getRuntime().freeMemory();
            // Each nested StringHelper.newBuilderFrom wraps the previous result, adding one
            // decoded label, one value and one decoded suffix per stage.
            String s2 = StringHelper.newBuilderFrom(StringHelper.newBuilderFrom(StringHelper.newBuilderFrom(s1)
                    .append(StringDecoder.decode(""))
                    .append(totalMemory / 1024.0F / 1024.0F)
                    .append(StringDecoder.decode("")).toString())
                    .append(StringDecoder.decode(""))
                    .append((totalMemory - freeMemory) / 1024.0F / 1024.0F)
                    .append(StringDecoder.decode("")).toString())
                    .append(StringDecoder.decode(""))
                    .append(freeMemory / 1024.0F)
                    .append(StringDecoder.decode("")).toString();
            // native heap figures in KB
            long nativeHeapSize = Debug.getNativeHeapSize() >> 10;
            long nativeHeapAllocated = Debug.getNativeHeapAllocatedSize() >> 10;
            long nativeHeapFree = Debug.getNativeHeapFreeSize() >> 10;
            // The three native heap sizes were shifted right by 10 bits, so 2097152 bytes appears
            // as 2048.
            s = StringHelper.newBuilderFrom(s2).append(StringDecoder.decode(""))
                    .append(nativeHeapSize).append(StringDecoder.decode("")).append(nativeHeapAllocated)
                    .append(StringDecoder.decode("")).append(nativeHeapFree)
                    .append(StringDecoder.decode("")).toString();
        }
        // Null unless the reflected call returned MemoryInfo data.
        return s;
    }

    private Method memoryInfoMethod;
    private ActivityManager activityManager;
    private int pids[];
}
