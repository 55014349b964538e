/*
 * Keeps a single debug log file under external storage. appendLog rereads the whole file, drops
 * every line that starts with the current product id, and rewrites the rest followed by one fresh
 * entry for that id. Nothing is written outside debug mode or for a null or empty message.
 */
package com.xm.ark.debug;

import android.os.Environment;
import android.text.TextUtils;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.solvotor.shortvideo.StringDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class DebugLogWriter {

  /**
   * The log file path is the external storage root plus a suffix from StringDecoder, and it is
   * shared by every product that uses this class.
   */
  private final static String logFilePath = Environment.getExternalStorageDirectory()
      .toString() + StringDecoder.decode("");
  private final static String logPrefix = StringDecoder.decode("");

  /**
   * 向日志文件中添加日志
   *
   * @param message 日志内容
   */
  public static void appendLog(String message) {
    if (!AdCoreConfig.isDebugMode()) {
      return;
    }
    if (TextUtils.isEmpty(message)) {
      return;
    }

    File logFile = new File(logFilePath);
    if (!logFile.exists()) {
      // Parent directories are created first because createNewFile fails without them; a creation
      // failure is swallowed, and the read below then fails and is only printed.
      logFile.getParentFile().mkdirs();
      try {
        logFile.createNewFile();
      } catch (IOException e) {
      }
    }

    String originMsg = "";

    try {
      BufferedReader bf = new BufferedReader(new FileReader(logFile));
      String temp = null;
      while (true) {
        temp = bf.readLine();
        if (temp == null) {
          break;
        }
        // Any line starting with the product id is dropped, so each id keeps only its latest
        // entry; with id A, lines "Ax" and "By" leave only "By" before the new A line.
        if (!temp.startsWith(AdCoreConfig.getProductId())) {
          originMsg = originMsg + temp + "\n";
        }
      }
      bf.close();
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // Append is false, so the file is fully replaced by originMsg plus the new entry; whatever
      // the read step did not collect is not written back.
      BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(logFile, false));
      bufferedWriter.write(originMsg);
      // The entry has no trailing newline; on the next call readLine still returns it as the last
      // line, so it is filtered or kept like the others.
      bufferedWriter.write(AdCoreConfig.getProductId() + logPrefix + message);
      bufferedWriter.flush();
      bufferedWriter.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
