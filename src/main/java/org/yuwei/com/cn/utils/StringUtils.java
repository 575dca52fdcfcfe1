package org.yuwei.com.cn.utils;

public class StringUtils {
    /** True for null, "" and text of white space only. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
