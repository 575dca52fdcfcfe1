/*
 * Turns a zero-based index into an option letter by offsetting from 'A': 2 gives "C", and the
 * point variant gives "C.".
 */
package com.velmemex.educationapp.utils;

public class IntToLetterUtil {
    /** 0 -> "A", 1 -> "B", ... */
    public static String getCapitalLetter(int index) {
        return String.valueOf((char) ('A' + index));
    }

    /** 0 -> "A.", 1 -> "B.", ... */
    public static String getCapitalLetterWithPoint(int index) {
        return getCapitalLetter(index) + ".";
    }
}
