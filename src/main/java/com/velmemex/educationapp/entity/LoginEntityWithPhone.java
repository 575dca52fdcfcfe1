/*
 * Serializable holder of login values: Phone, Password and ApplicationId strings plus a Customized
 * flag, each set and read through plain accessors.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class LoginEntityWithPhone implements Serializable {
    private String Phone;
    /**
     * The Password string is held as given and is part of the object's serialized form, since the
     * field is not transient.
     */
    private String Password;
    private boolean Customized;
    private String ApplicationId;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String value) {
        Phone = value;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String value) {
        Password = value;
    }

    public boolean isCustomized() {
        return Customized;
    }

    public void setCustomized(boolean value) {
        Customized = value;
    }

    public String getApplicationId() {
        return ApplicationId;
    }

    public void setApplicationId(String value) {
        ApplicationId = value;
    }
}
