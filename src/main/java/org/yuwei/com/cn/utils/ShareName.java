/*
 * Holds the strings under which SharedPreferencesUtil stores each value, so code that writes a
 * setting and code that reads it use the same name. Keys are case-sensitive. Each constant's value
 * equals its field name except InstitutionId and InstitutionName, whose stored keys carry a
 * TrainingInstitution prefix. Renaming a value would leave data saved under the old key unread.
 */
package org.yuwei.com.cn.utils;

/** Keys of SharedPreferencesUtil. */
public class ShareName {
    public static final String Token = "Token";
    public static final String UserId = "UserId";
    public static final String Phone = "Phone";
    public static final String Password = "Password";
    public static final String UserName = "UserName";
    public static final String RealName = "RealName";
    public static final String HeadImg = "HeadImg";
    public static final String Sex = "Sex";
    public static final String Age = "Age";
    public static final String Birthday = "Birthday";
    public static final String CardNo = "CardNo";
    public static final String TLiveSig = "TLiveSig";
    /**
     * The stored key is TrainingInstitutionId, not the field name, so any reader that uses a
     * literal string has to use that key.
     */
    public static final String InstitutionId = "TrainingInstitutionId";
    /**
     * Like InstitutionId, the key differs from the field name and is TrainingInstitutionName.
     */
    public static final String InstitutionName = "TrainingInstitutionName";
    public static final String TrainingLogo = "TrainingLogo";
    public static final String HasMoreSchool = "HasMoreSchool";
    public static final String CanDownload = "CanDownload";
    public static final String UserClassList = "UserClassList";
    public static final String IsTourist = "IsTourist";
    public static final String HasLogin = "HasLogin";
    public static final String TouristCourse = "TouristCourse";
    public static final String CategoryName = "CategoryName";
    public static final String PlaySpeed = "PlaySpeed";
    public static final String AutoPlay = "AutoPlay";
    public static final String MobilePlay = "MobilePlay";
    public static final String JumpHead = "JumpHead";
    public static final String JPush = "JPush";
    public static final String WIFIDown = "WIFIDown";
    public static final String Definition = "Definition";
    public static final String DefinitionList = "DefinitionList";
    public static final String HasSignIn = "HasSignIn";
    public static final String IsTodyFirst = "IsTodyFirst";
    public static final String SignDateListSize = "SignDateListSize";
    public static final String SignMonth = "SignMonth";
    public static final String SignDate = "SignDate";
}
