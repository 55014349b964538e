// Stand-in for MMKV (com.tencent:mmkv), whose native code does not load on the JVM: its log levels.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
