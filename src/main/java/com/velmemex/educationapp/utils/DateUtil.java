/*
 * Gives the current month in the default time zone. A fresh formatter is made per call because
 * SimpleDateFormat is not thread-safe.
 */
package com.velmemex.educationapp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /** This month as "yyyy-MM". */
    public static String getMonth() {
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());
    }
}
