/*
 * Keeps the signed-in user's live identity in a single shared instance. id and userSig start as
 * empty strings and change only when getCache runs. getCache reads both from the same preferences
 * store that ShareInfoUtils writes, so it must be called after login has saved them. Later changes
 * to the preferences are not seen until getCache runs again.
 */
package com.velmemex.base.utils;

import android.content.Context;

import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.yuwei.com.cn.utils.SharedPreferencesUtil;

/** The signed-in user's iLive identity (id = phone, sig = TLiveSig), read from the preferences. */
public class MySelfInfo {
    private static final MySelfInfo INSTANCE = new MySelfInfo();
    private String id = "";
    private String userSig = "";

    public static MySelfInfo getInstance() {
        return INSTANCE;
    }

    /**
     * A new SharedPreferencesUtil is built on each call, so the given context only needs to be
     * valid for the call itself.
     */
    public void getCache(Context context) {
        SharedPreferencesUtil su = new SharedPreferencesUtil(context);
        id = ShareInfoUtils.getUserPhone(su);
        userSig = ShareInfoUtils.getTLiveSig(su);
    }

    public String getId() {
        return id;
    }

    public String getUserSig() {
        return userSig;
    }
}
