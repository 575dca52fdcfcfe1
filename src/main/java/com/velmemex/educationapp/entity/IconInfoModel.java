/*
 * Serializable holder of one int IconType and two strings, IconName and IconUrl, exposed through
 * unchecked getter and setter pairs.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class IconInfoModel implements Serializable {
    /**
     * An unset IconType reads as 0, the int default, not as a missing value.
     */
    private int IconType;
    private String IconName;
    private String IconUrl;

    public int getIconType() {
        return IconType;
    }

    public void setIconType(int value) {
        IconType = value;
    }

    public String getIconName() {
        return IconName;
    }

    public void setIconName(String value) {
        IconName = value;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String value) {
        IconUrl = value;
    }
}
