/*
 * Serializable holder used as the type of LoginResponse's Info field: a Token string, an int
 * UserId, Phone, UserName, RealName, HeadImg, Birthday and CardNo strings, ints Sex and Age,
 * institution id, name and logo, two flags and a List of ClassInfoEntity. Each accessor stores or
 * returns its field unchanged, so no value is derived from another.
 */
package com.velmemex.educationapp.entity;

import com.velmemex.educationapp.response.ClassInfoEntity;

import java.io.Serializable;
import java.util.List;

public class UserInfoModel implements Serializable {
    /**
     * Token reads null until set; other classes take a Token string, but nothing here copies it
     * into them.
     */
    private String Token;
    private int UserId;
    private String Phone;
    private String UserName;
    private String RealName;
    private String HeadImg;
    /**
     * Sex and Age are bare ints with no range check; both read 0 until set.
     */
    private int Sex;
    private int Age;
    /**
     * Birthday is a String, so Age is not computed from it and the two can disagree.
     */
    private String Birthday;
    private String CardNo;
    /**
     * TLiveSig is held as a plain String and is part of the serialized form, as the field is not
     * transient.
     */
    private String TLiveSig;
    /**
     * TrainingInstitutionId, TrainingInstitutionName and TrainingLogo are set separately, so
     * changing the id does not update the name or logo.
     */
    private int TrainingInstitutionId;
    private String TrainingInstitutionName;
    private String TrainingLogo;
    private boolean HasMoreSchool;
    private boolean CanDownload;
    /**
     * Returned by reference and null until set, so callers must check it before iterating.
     */
    private List<ClassInfoEntity> UserClassList;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        Token = value;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int value) {
        UserId = value;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String value) {
        Phone = value;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String value) {
        UserName = value;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String value) {
        RealName = value;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String value) {
        HeadImg = value;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int value) {
        Sex = value;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int value) {
        Age = value;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String value) {
        Birthday = value;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String value) {
        CardNo = value;
    }

    public String getTLiveSig() {
        return TLiveSig;
    }

    public void setTLiveSig(String value) {
        TLiveSig = value;
    }

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int value) {
        TrainingInstitutionId = value;
    }

    public String getTrainingInstitutionName() {
        return TrainingInstitutionName;
    }

    public void setTrainingInstitutionName(String value) {
        TrainingInstitutionName = value;
    }

    public String getTrainingLogo() {
        return TrainingLogo;
    }

    public void setTrainingLogo(String value) {
        TrainingLogo = value;
    }

    public boolean isHasMoreSchool() {
        return HasMoreSchool;
    }

    public void setHasMoreSchool(boolean value) {
        HasMoreSchool = value;
    }

    public boolean isCanDownload() {
        return CanDownload;
    }

    public void setCanDownload(boolean value) {
        CanDownload = value;
    }

    public List<ClassInfoEntity> getUserClassList() {
        return UserClassList;
    }

    public void setUserClassList(List<ClassInfoEntity> value) {
        UserClassList = value;
    }
}
