package com.obraren.tool.utils;

import com.solvotor.shortvideo.StringDecoder;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 执行命令并比对其首行输出的标记工具类
 */
public class CommandOutputCheck {
    private static boolean matched;

    public static boolean isMatched() {
        return matched;
    }

    public static void update(boolean forceMatched) {
        boolean status = false;
        if (!forceMatched) {
            try {
                Process process = Runtime.getRuntime().exec(StringDecoder.decode(""));
                InputStreamReader inputStreamReader = new InputStreamReader(process.getInputStream());
                BufferedReader reader = new BufferedReader(inputStreamReader);
                String firstLine = reader.readLine();
                if (StringDecoder.decode("").equals(firstLine)) {
                    status = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            status = true;
        }
        matched = status;
    }
}
