package com.obraren.tool.statistics.internal.crashreport;

import java.io.File;
import java.io.FilenameFilter;

import com.solvotor.shortvideo.StringDecoder;

class LogFileFilter implements FilenameFilter
{
    LogFileFilter(CrashReporter reporter)
    {
    }

    @Override
    public boolean accept(File file, String s)
    {
        boolean flag;
        if (s != null)
        {
            String s1 = StringDecoder.decode("");
            if (s.endsWith(s1))
                flag = true;
            else
                flag = false;
        } else
        {
            flag = false;
        }
        return flag;
    }
}
