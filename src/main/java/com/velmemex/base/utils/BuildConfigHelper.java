/*
 * Holds the live SDK's app id and account type as constants and hands them out through static
 * getters.
 */
package com.velmemex.base.utils;

/** This app's Tencent iLive configuration. */
public class BuildConfigHelper {
    private static final int SDK_APP_ID = 1400028096;
    private static final int ACCOUNT_TYPE = 11656;

    public static int getSdkAppId() {
        return SDK_APP_ID;
    }

    public static int getAccountType() {
        return ACCOUNT_TYPE;
    }
}
