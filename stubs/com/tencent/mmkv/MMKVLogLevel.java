// Stand-in for com.tencent.mmkv.MMKVLogLevel (com.tencent:mmkv 1.3.9): the log levels MMKV.setLogLevel takes.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug
}
