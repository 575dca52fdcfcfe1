/*
 * Static getters for the signed-in user's token, id, name, phone, course and institution, plus the
 * version name. Each getter builds a fresh SharedPreferencesUtil on the context from Utils and
 * passes it to the matching ShareInfoUtils reader. Utils.init must therefore have run first, which
 * EducationApplication does at process start. su is package-private so that UserClassInfoUtils
 * reads from the same store.
 */
package com.velmemex.base.utils;

import android.content.Context;

import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.yuwei.com.cn.utils.HttpParamsUtil;
import org.yuwei.com.cn.utils.SharedPreferencesUtil;

import me.goldze.mvvmhabit.utils.Utils;

/** The signed-in user, from the same store as ShareInfoUtils. */
public class UserInfoUtils {
    static SharedPreferencesUtil su() {
        return new SharedPreferencesUtil(Utils.getContext());
    }

    public static String getToken() {
        return ShareInfoUtils.getUserToken(su());
    }

    public static int getUserId() {
        return ShareInfoUtils.getUserID(su());
    }

    public static String getRealName() {
        return ShareInfoUtils.getUserRealName(su());
    }

    public static String getPhone() {
        return ShareInfoUtils.getUserPhone(su());
    }

    public static int getUserSelecCourseID() {
        return ShareInfoUtils.getCourseId(su());
    }

    /**
     * The training id is the saved institution id, read through getUserInstitutionId.
     */
    public static int getCurrentTrainingId() {
        return ShareInfoUtils.getUserInstitutionId(su());
    }

    public static String getVerName(Context context) {
        return HttpParamsUtil.getVersionName(context);
    }
}
