/*
 * Chooses a numeric threshold once, in the constructor, by comparing a decoded string with six
 * decoded candidates, then answers whether a level meets it. Matches give 7, 6, 5, 4, 3 or 2,
 * tried in that order; a null or unmatched string keeps 100.
 */
package com.obraren.tool.statistics.internal.crashreport;

import com.solvotor.shortvideo.StringDecoder;

class LogLevel
{
    LogLevel()
    {
        // 100 is above every level CrashLog checks (3, 4 and 6), so with no match no message is
        // built.
        threshold = 100;
        synchronized (this)
        {
            String s = StringDecoder.decode("");
            if (s != null)
            {
                String s1 = StringDecoder.decode("");
                if (s.equals(s1))
                {
                    threshold = 7;
                } else
                {
                    String s2 = StringDecoder.decode("");
                    if (s.equals(s2))
                    {
                        threshold = 6;
                    } else
                    {
                        String s3 = StringDecoder.decode("");
                        if (s.equals(s3))
                        {
                            threshold = 5;
                        } else
                        {
                            String s4 = StringDecoder.decode("");
                            if (s.equals(s4))
                            {
                                threshold = 4;
                            } else
                            {
                                String s5 = StringDecoder.decode("");
                                if (s.equals(s5))
                                {
                                    threshold = 3;
                                } else
                                {
                                    String s6 = StringDecoder.decode("");
                                    if (s.equals(s6))
                                        threshold = 2;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when i is at least the threshold; with threshold 4, info (4) and error (6) pass
     * and debug (3) fails, and with 2 every CrashLog level passes.
     */
    final boolean isLoggable(int i)
    {
        int j = threshold;
        boolean flag;
        if (i >= j)
            flag = true;
        else
            flag = false;
        return flag;
    }

    private int threshold;
}
