/*
 * A singleton that keeps debug overrides in a Java properties file under external storage. Every
 * key gets the current product id appended, so products that share the file stay separate.
 * setProperty creates the directory and file if they are missing, then writeProperty loads the
 * whole file, sets one key and stores it back, and getProperty loads the file and looks up the
 * suffixed key. Outside debug mode, or without a permission named by StringDecoder, the methods do
 * nothing or return null. The public methods are synchronized on the instance, so
 * read-modify-write cycles in this process run one at a time.
 */
package com.xm.ark.debug;

import android.os.Environment;

import com.blankj.utilcode.util.PermissionUtils;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.solvotor.shortvideo.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import unnamed.StringHelper;

public class PropertyFileStore {
  private static final String storageDir = Environment.getExternalStorageDirectory().toString() + StringDecoder.decode("");
  private static final String propertiesPath = StringHelper.newBuilderFrom(storageDir)
      .append(File.separator).append(StringDecoder.decode("")).toString();
  /**
   * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
   * other threads.
   */
  private static volatile PropertyFileStore instance;

  private PropertyFileStore() {
  }

  public static PropertyFileStore getInstance() {
    if (instance == null) {
      synchronized (PropertyFileStore.class) {
        if (instance == null) {
          instance = new PropertyFileStore();
        }
      }
    }
    return instance;
  }

  /**
   * 向文件里写入数据
   *
   * @param value 写入值
   */
  private void writeProperty(String path, String key, String value) {
    if (!AdCoreConfig.isDebugMode()) {
      return;
    }
    if (!PermissionUtils.isGranted(StringDecoder.decode(""))) {
      return;
    }
    Properties properties = new Properties();
    FileInputStream s = null;
    FileOutputStream f = null;
    try {
      s = new FileInputStream(path);
      // The file is loaded completely before the output stream opens, because FileOutputStream
      // truncates the file; opening it first would lose every existing key.
      properties.load(s);
      f = new FileOutputStream(path);
      properties.setProperty(key, value);
      // The header comment written into the file is built from StringDecoder text around the key.
      properties.store(f, StringDecoder.decode("") + key + StringDecoder.decode(""));
    } catch (IOException e) {
    } finally {
      try {
        if (s != null) {
          s.close();
        }
        if (f != null) {
          f.close();
        }
      } catch (Exception e) {
      }
    }
  }

  /**
   * 从文件里读取数据
   */
  public synchronized String getProperty(String key, String defaultValue) {
    if (!AdCoreConfig.isDebugMode()) {
      // Null stands for "not set", "unavailable" and a missing or unreadable file alike, so
      // callers cannot tell these cases apart.
      return null;
    }
    if (!PermissionUtils.isGranted(StringDecoder.decode(""))) {
      return null;
    }
    final Properties properties = new Properties();
    try (FileInputStream is = new FileInputStream(propertiesPath)) {
      properties.load(is);
      return properties.getProperty(key + AdCoreConfig.getProductId(), null);
    } catch (Exception ignored) {
    }
    return null;
  }

  public synchronized void setProperty(String key, String value) {
    if (!AdCoreConfig.isDebugMode()) {
      return;
    }
    if (!PermissionUtils.isGranted(StringDecoder.decode(""))) {
      return;
    }
    File file = new File(storageDir);
    if (!file.exists()) {
      // mkdir creates only the last directory level; if creating the file below fails, the load in
      // writeProperty fails and the write is silently skipped.
      file.mkdir();
    }
    File proPath = new File(propertiesPath);
    if (!proPath.exists())
      try {
        proPath.createNewFile();
      } catch (IOException e) {
      }

    // For example, key k with product id 100 is stored as k100, the same form that getProperty
    // looks up.
    writeProperty(propertiesPath, key + AdCoreConfig.getProductId(), value);
  }
}
