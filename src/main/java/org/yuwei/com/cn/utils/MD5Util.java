/*
 * Hashes a string's UTF-8 bytes with MD5 and writes each of the 16 digest bytes as two hex digits,
 * giving 32 characters.
 */
package org.yuwei.com.cn.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String md5Str(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                // b & 0xff turns a negative byte such as -1 into 255, so it prints as ff rather
                // than as a sign-extended value.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
