package com.velmemex.base.utils;

import com.velmemex.educationapp.utils.ShareInfoUtils;

/** The user's current class, from the same store as ShareInfoUtils. */
public class UserClassInfoUtils {
    public static int getUserSelectClassId() {
        return ShareInfoUtils.getClassId(UserInfoUtils.su());
    }

    public static String getUserSelectClassName() {
        return ShareInfoUtils.getClassName(UserInfoUtils.su());
    }
}
