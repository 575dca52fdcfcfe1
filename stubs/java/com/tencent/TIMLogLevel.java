// Stand-in for Tencent IM's TIMLogLevel: the IM log levels the app sets.
package com.tencent;

public enum TIMLogLevel {
    WARN
}
