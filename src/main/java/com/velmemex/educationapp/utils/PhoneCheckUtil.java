package com.velmemex.educationapp.utils;

public class PhoneCheckUtil {
    /** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
    public static boolean checkMobilePhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
