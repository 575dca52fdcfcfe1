/*
 * Static accessors over SharedPreferencesUtil for session, profile, playback and sign-in settings;
 * each getter gives a fixed default when its key is unset. Class and course state has no keys of
 * its own. getClassId, getClassName, getClassList and getCourseId each reparse the list
 * SaveUserInfoUtils saved and pick the entries flagged IsShow. Lists and the definition are stored
 * as fastjson text. Sign-in state combines a HasSignIn flag, a month tag and an indexed run of day
 * numbers that must be written together.
 */
package com.velmemex.educationapp.utils;

import com.alibaba.fastjson.JSON;
import com.velmemex.educationapp.entity.DefinitionEntity;
import com.velmemex.educationapp.entity.LearnCourseInfoModel;
import com.velmemex.educationapp.entity.SaveClassEntity;
import com.velmemex.educationapp.response.ClassInfoEntity;
import com.velmemex.educationapp.response.CourseInfoModel;

import org.yuwei.com.cn.utils.ShareName;
import org.yuwei.com.cn.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The user's session and settings in the preferences. The current class is the saved class with
 * IsShow, the current course that class's course with IsShow.
 */
public class ShareInfoUtils {

    public static String getUserToken(SharedPreferencesUtil su) {
        // Returns the token saveInfo stored; no expiry is tracked here.
        return su.getString(ShareName.Token);
    }

    public static int getUserID(SharedPreferencesUtil su) {
        // 0 when no user id has been saved.
        return su.getInt(ShareName.UserId, 0);
    }

    public static String getUserPhone(SharedPreferencesUtil su) {
        return su.getString(ShareName.Phone);
    }

    public static void saveUserPhone(SharedPreferencesUtil su, String phone) {
        su.saveData(ShareName.Phone, phone);
    }

    /** The plain password, as LoginUtil.toLogin takes it. */
    public static String getUserPassword(SharedPreferencesUtil su) {
        return su.getString(ShareName.Password);
    }

    public static void saveUserPassword(SharedPreferencesUtil su, String password) {
        su.saveData(ShareName.Password, password);
    }

    public static String getUserName(SharedPreferencesUtil su) {
        return su.getString(ShareName.UserName);
    }

    public static void saveUserName(SharedPreferencesUtil su, String name) {
        su.saveData(ShareName.UserName, name);
    }

    public static String getUserRealName(SharedPreferencesUtil su) {
        return su.getString(ShareName.RealName);
    }

    public static String getUserHeadImg(SharedPreferencesUtil su) {
        return su.getString(ShareName.HeadImg);
    }

    public static void saveUserHeadImg(SharedPreferencesUtil su, String url) {
        su.saveData(ShareName.HeadImg, url);
    }

    /** 0 male, 1 female, 2 secret. */
    public static int getUserSex(SharedPreferencesUtil su) {
        // Reads 2 when nothing is saved.
        return su.getInt(ShareName.Sex, 2);
    }

    public static void saveUserSex(SharedPreferencesUtil su, int sex) {
        su.saveData(ShareName.Sex, sex);
    }

    public static int getUserAge(SharedPreferencesUtil su) {
        return su.getInt(ShareName.Age, 0);
    }

    public static void saveUserAge(SharedPreferencesUtil su, int age) {
        su.saveData(ShareName.Age, age);
    }

    /** "yyyy-MM-dd", or "" when unknown. */
    public static String getUserBirthday(SharedPreferencesUtil su) {
        return su.getString(ShareName.Birthday);
    }

    public static void saveUserBirthday(SharedPreferencesUtil su, String birthday) {
        su.saveData(ShareName.Birthday, birthday);
    }

    public static String getUserCardNo(SharedPreferencesUtil su) {
        return su.getString(ShareName.CardNo);
    }

    public static String getTLiveSig(SharedPreferencesUtil su) {
        return su.getString(ShareName.TLiveSig);
    }

    /** 0 while no school is chosen. */
    public static int getUserInstitutionId(SharedPreferencesUtil su) {
        return su.getInt(ShareName.InstitutionId, 0);
    }

    public static String getUserInstitutionName(SharedPreferencesUtil su) {
        return su.getString(ShareName.InstitutionName);
    }

    public static String getTrainingLogo(SharedPreferencesUtil su) {
        return su.getString(ShareName.TrainingLogo);
    }

    public static void saveTrainingLogo(SharedPreferencesUtil su, String url) {
        su.saveData(ShareName.TrainingLogo, url);
    }

    public static boolean getHasMoreSchool(SharedPreferencesUtil su) {
        return su.getBoolean(ShareName.HasMoreSchool, false);
    }

    public static boolean getCanDownload(SharedPreferencesUtil su) {
        return su.getBoolean(ShareName.CanDownload, false);
    }

    /**
     * False until SaveUserInfoUtils.saveInfo writes true.
     */
    public static boolean getHasLogin(SharedPreferencesUtil su) {
        return su.getBoolean(ShareName.HasLogin, false);
    }

    public static boolean getIsTourist(SharedPreferencesUtil su) {
        return su.getBoolean(ShareName.IsTourist, false);
    }

    /**
     * Only the flag changes; saveInfo sets it back to false on login.
     */
    public static void saveIsTourist(SharedPreferencesUtil su, boolean tourist) {
        su.saveData(ShareName.IsTourist, tourist);
    }

    public static List<CourseInfoModel> getTouristCourse(SharedPreferencesUtil su) {
        String json = su.getString(ShareName.TouristCourse);
        // An empty stored string gives a new empty list, so callers need no null check.
        return json.isEmpty() ? new ArrayList<>() : JSON.parseArray(json, CourseInfoModel.class);
    }

    public static void saveTouristCourse(SharedPreferencesUtil su, List<CourseInfoModel> courses) {
        // Replaces the whole stored list with its JSON text.
        su.saveData(ShareName.TouristCourse, JSON.toJSONString(courses));
    }

    public static String getCategoryName(SharedPreferencesUtil su) {
        return su.getString(ShareName.CategoryName);
    }

    public static void saveCategoryName(SharedPreferencesUtil su, String names) {
        su.saveData(ShareName.CategoryName, names);
    }

    /**
     * Reparses the full saved list on each call and returns the first class flagged IsShow. It
     * returns null when no class is flagged or nothing is saved.
     */
    private static ClassInfoEntity getShownClass(SharedPreferencesUtil su) {
        for (ClassInfoEntity c : SaveUserInfoUtils.getAllClassList(su)) {
            if (c.isIsShow()) {
                return c;
            }
        }
        return null;
    }

    /** The current class's courses, or null without a current class. */
    public static SaveClassEntity getClassList(SharedPreferencesUtil su) {
        ClassInfoEntity c = getShownClass(su);
        if (c == null) {
            return null;
        }
        // A new SaveClassEntity carries only the course list. A missing list becomes empty so that
        // getCourseId can iterate without a null check.
        SaveClassEntity entity = new SaveClassEntity();
        entity.setCourseList(c.getCourseList() == null ? new ArrayList<>() : c.getCourseList());
        return entity;
    }

    public static int getClassId(SharedPreferencesUtil su) {
        ClassInfoEntity c = getShownClass(su);
        // 0 stands for no current class.
        return c == null ? 0 : c.getClassId();
    }

    public static String getClassName(SharedPreferencesUtil su) {
        ClassInfoEntity c = getShownClass(su);
        // Both a missing class and a missing name give "".
        return c == null || c.getClassName() == null ? "" : c.getClassName();
    }

    /**
     * Reads the list once through getClassList and returns the id of the first course flagged
     * IsShow. For courses x (unflagged) and y (flagged) it returns y's id. It returns 0 when no
     * class or no course is flagged.
     */
    public static int getCourseId(SharedPreferencesUtil su) {
        SaveClassEntity entity = getClassList(su);
        if (entity != null) {
            for (LearnCourseInfoModel m : entity.getCourseList()) {
                if (m.isIsShow()) {
                    return m.getCourseId();
                }
            }
        }
        return 0;
    }

    public static float getPlaySpeed(SharedPreferencesUtil su) {
        // Reads 1.0 when no speed has been saved.
        return su.getFloat(ShareName.PlaySpeed, 1.0F);
    }

    public static void savePlaySpeed(SharedPreferencesUtil su, float speed) {
        su.saveData(ShareName.PlaySpeed, speed);
    }

    /**
     * Autoplay, JPush and Wi-Fi-only download read true when unset, while mobile play and JumpHead
     * read false.
     */
    public static boolean getAutoPlay(SharedPreferencesUtil su) {
        return su.getBoolean(ShareName.AutoPlay, true);
    }

    public static void saveAutoPlay(SharedPreferencesUtil su, boolean on) {
        su.saveData(ShareName.AutoPlay, on);
    }

    public static boolean getMobilePlay(SharedPreferencesUtil su) {
        return su.getBoolean(ShareName.MobilePlay, false);
    }

    public static void saveMobilePlay(SharedPreferencesUtil su, boolean on) {
        su.saveData(ShareName.MobilePlay, on);
    }

    public static boolean getJumpHead(SharedPreferencesUtil su) {
        return su.getBoolean(ShareName.JumpHead, false);
    }

    public static void saveJumpHead(SharedPreferencesUtil su, boolean on) {
        su.saveData(ShareName.JumpHead, on);
    }

    public static boolean getJPush(SharedPreferencesUtil su) {
        return su.getBoolean(ShareName.JPush, true);
    }

    public static void saveJPush(SharedPreferencesUtil su, boolean on) {
        su.saveData(ShareName.JPush, on);
    }

    /** Download over Wi-Fi only. */
    public static boolean getWIFIDown(SharedPreferencesUtil su) {
        return su.getBoolean(ShareName.WIFIDown, true);
    }

    public static void saveWIFIDown(SharedPreferencesUtil su, boolean on) {
        su.saveData(ShareName.WIFIDown, on);
    }

    public static DefinitionEntity getDefinition(SharedPreferencesUtil su) {
        String json = su.getString(ShareName.Definition);
        // Returns null when nothing is saved, unlike the list getters, which return empty lists.
        return json.isEmpty() ? null : JSON.parseObject(json, DefinitionEntity.class);
    }

    public static void saveDefinition(SharedPreferencesUtil su, DefinitionEntity definition) {
        // Stores the object as fastjson text under one key.
        su.saveData(ShareName.Definition, JSON.toJSONString(definition));
    }

    /** Empty when none is saved. */
    public static List<DefinitionEntity> getDefinitionList(SharedPreferencesUtil su) {
        String json = su.getString(ShareName.DefinitionList);
        return json.isEmpty() ? new ArrayList<>() : JSON.parseArray(json, DefinitionEntity.class);
    }

    public static void saveDefinitionList(SharedPreferencesUtil su, List<DefinitionEntity> list) {
        su.saveData(ShareName.DefinitionList, JSON.toJSONString(list));
    }

    /** Signed in today: so marked here, or today is among this month's saved sign days. */
    public static boolean getHasSignIn(SharedPreferencesUtil su) {
        // An explicit HasSignIn true wins without reading the dates.
        if (su.getBoolean(ShareName.HasSignIn, false)) {
            return true;
        }
        // The month check stops earlier months' dates from matching. A day 12 saved in an earlier
        // month does not count on the 12th of this one.
        if (getHasSignDatesOfThisMonth(su)) {
            int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            // Reads SignDateListSize entries under the per-index keys. For size 3 holding days 3,
            // 7 and 12, a check on the 12th returns true at index 2. Slots at or past the size are
            // ignored even if present.
            for (int i = 0; i < su.getInt(ShareName.SignDateListSize, 0); i++) {
                if (su.getInt(ShareName.SignDate + i, 0) == today) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Overrides the date check: true makes getHasSignIn return true without a matching saved day.
     */
    public static void saveHasSignIn(SharedPreferencesUtil su, boolean signed) {
        su.saveData(ShareName.HasSignIn, signed);
    }

    /** The day of the month the sign-in popup was last offered. */
    public static int getIsTodyFirst(SharedPreferencesUtil su) {
        return su.getInt(ShareName.IsTodyFirst, 0);
    }

    public static void saveIsTodyFirst(SharedPreferencesUtil su, int day) {
        // Only a day-of-month number is kept, with no month.
        su.saveData(ShareName.IsTodyFirst, day);
    }

    /**
     * getHasSignIn reads exactly this many indexed days, so the size must be saved together with
     * the dates from saveSignDate.
     */
    public static void saveSignDateListSize(SharedPreferencesUtil su, int size) {
        su.saveData(ShareName.SignDateListSize, size);
    }

    /** True when the saved sign dates are this month's (SignMonth is DateUtil.getMonth()). */
    public static boolean getHasSignDatesOfThisMonth(SharedPreferencesUtil su) {
        // A missing month never equals the formatted current month, so nothing saved reads as
        // false.
        return DateUtil.getMonth().equals(su.getString(ShareName.SignMonth));
    }

    /** The month ("yyyy-MM", DateUtil.getMonth) the saved sign dates belong to. */
    public static void saveSignMonth(SharedPreferencesUtil su, String month) {
        su.saveData(ShareName.SignMonth, month);
    }

    public static void saveSignDate(SharedPreferencesUtil su, int day, int index) {
        // Writes one day number at an index. saveSignDateListSize sets how many indices are read
        // back, and stale higher slots stay in storage.
        su.saveData(ShareName.SignDate + index, day);
    }
}
