/*
 * Writes a signed-in user's profile, login flags and class list into SharedPreferencesUtil, where
 * ShareInfoUtils later reads them back. saveInfo stores each profile field and marks the session
 * as logged in and not a tourist. It then hands the class list to saveUserClass, which picks a
 * current class and course before serializing the list with fastjson. resetClassList only clears
 * flags in memory. A caller switching classes therefore clears the flags, marks its choice and
 * saves again.
 */
package com.velmemex.educationapp.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.velmemex.educationapp.entity.LearnCourseInfoModel;
import com.velmemex.educationapp.entity.UserInfoModel;
import com.velmemex.educationapp.response.ClassInfoEntity;

import org.yuwei.com.cn.utils.ShareName;
import org.yuwei.com.cn.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Stores the signed-in user and the user's class list for ShareInfoUtils to read. */
public class SaveUserInfoUtils {
    /**
     * Holds the application context rather than the passed one, so an instance does not keep an
     * Activity alive.
     */
    private final Context context;

    private SaveUserInfoUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns a fresh instance on each call; nothing is cached.
     */
    public static SaveUserInfoUtils getInstance(Context context) {
        return new SaveUserInfoUtils(context);
    }

    /** The JPush alias of this device ("" clears it). */
    public void setAlias(String alias) {
        JPushInterface.setAlias(context, 1, alias);
    }

    /**
     * The password comes from the caller, not from info. IsTourist is forced false and HasLogin
     * true, so this login replaces a tourist session.
     */
    public void saveInfo(UserInfoModel info, SharedPreferencesUtil su, String password) {
        su.saveData(ShareName.Token, info.getToken());
        su.saveData(ShareName.UserId, info.getUserId());
        su.saveData(ShareName.Phone, info.getPhone());
        su.saveData(ShareName.Password, password);
        su.saveData(ShareName.UserName, info.getUserName());
        su.saveData(ShareName.RealName, info.getRealName());
        su.saveData(ShareName.HeadImg, info.getHeadImg());
        su.saveData(ShareName.Sex, info.getSex());
        su.saveData(ShareName.Age, info.getAge());
        su.saveData(ShareName.Birthday, info.getBirthday());
        su.saveData(ShareName.CardNo, info.getCardNo());
        su.saveData(ShareName.TLiveSig, info.getTLiveSig());
        su.saveData(ShareName.InstitutionId, info.getTrainingInstitutionId());
        su.saveData(ShareName.InstitutionName, info.getTrainingInstitutionName());
        su.saveData(ShareName.TrainingLogo, info.getTrainingLogo());
        su.saveData(ShareName.HasMoreSchool, info.isHasMoreSchool());
        su.saveData(ShareName.CanDownload, info.isCanDownload());
        su.saveData(ShareName.IsTourist, false);
        su.saveData(ShareName.HasLogin, true);
        saveUserClass(su, info.getUserClassList());
    }

    /** Never null. */
    public static List<ClassInfoEntity> getAllClassList(SharedPreferencesUtil su) {
        String json = su.getString(ShareName.UserClassList);
        // An empty stored string yields a new empty list instead of a parse.
        return json.isEmpty() ? new ArrayList<>() : JSON.parseArray(json, ClassInfoEntity.class);
    }

    /** Saves the list; when no class is marked IsShow the first one is, and likewise its first course. */
    public static void saveUserClass(SharedPreferencesUtil su, List<ClassInfoEntity> list) {
        // A null list is treated as empty and saved as "[]".
        if (list == null) {
            list = new ArrayList<>();
        }
        ClassInfoEntity shown = null;
        for (ClassInfoEntity c : list) {
            if (c.isIsShow()) {
                shown = c;
                break;
            }
        }
        // For classes A, B and C with none marked, A is marked here. This changes the caller's
        // object, not a copy.
        if (shown == null && !list.isEmpty()) {
            shown = list.get(0);
            shown.setIsShow(true);
        }
        List<LearnCourseInfoModel> courses = shown == null ? null : shown.getCourseList();
        // Only the chosen class's courses are checked. For example, courses x and y with neither
        // marked get x marked, and other classes' courses are left as they are.
        if (courses != null && !courses.isEmpty()) {
            boolean any = false;
            for (LearnCourseInfoModel m : courses) {
                any |= m.isIsShow();
            }
            if (!any) {
                courses.get(0).setIsShow(true);
            }
        }
        su.saveData(ShareName.UserClassList, JSON.toJSONString(list));
    }

    /** Clears the IsShow flag of every class and course. */
    public static void resetClassList(List<ClassInfoEntity> list) {
        // Nothing is saved here. Saving the cleared list as it stands would make saveUserClass
        // mark the first class and its first course.
        for (ClassInfoEntity c : list) {
            c.setIsShow(false);
            if (c.getCourseList() != null) {
                for (LearnCourseInfoModel m : c.getCourseList()) {
                    m.setIsShow(false);
                }
            }
        }
    }
}
