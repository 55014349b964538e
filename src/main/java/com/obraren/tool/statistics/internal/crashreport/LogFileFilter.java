/*
 * Lets a directory listing keep only file names that end with a decoded suffix; a null name is
 * rejected and the directory argument is not consulted.
 */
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
    public boolean accept(File file, String name)
    {
        boolean flag;
        if (name != null)
        {
            String suffix = StringDecoder.decode("");
            if (name.endsWith(suffix))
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
