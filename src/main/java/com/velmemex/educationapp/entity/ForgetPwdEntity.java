/*
 * Holds a Phone, a Code and a Password, all Strings that are null until set, behind plain getters
 * and setters. Nothing here checks them.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class ForgetPwdEntity implements Serializable {
    private String Phone;
    private String Code;
    private String Password;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String value) {
        Phone = value;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String value) {
        Code = value;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String value) {
        Password = value;
    }
}
