/*
 * Serializable bag of a user's profile fields: ids, age, birthday, card number, picture address,
 * phone, real name and sex. Each field is read and written only through its own getter and setter,
 * with no checks or conversion.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class WebViewUserData implements Serializable {
    private String UserId;
    /**
     * Age and Birthday are stored independently; nothing here derives one from the other or keeps
     * them consistent.
     */
    private int Age;
    private String Birthday;
    private String CardNo;
    private String PicUrl;
    private int PersonId;
    private String Phone;
    private String RealName;
    /**
     * Sex is a plain int with no range enforced here.
     */
    private int Sex;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String value) {
        UserId = value;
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

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String value) {
        PicUrl = value;
    }

    public int getPersonId() {
        return PersonId;
    }

    public void setPersonId(int value) {
        PersonId = value;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String value) {
        Phone = value;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String value) {
        RealName = value;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int value) {
        Sex = value;
    }
}
