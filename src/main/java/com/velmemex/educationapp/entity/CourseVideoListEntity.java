/*
 * Holds two Strings, Definition and URL, behind plain getters and setters. Both are null until
 * set.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class CourseVideoListEntity implements Serializable {
    private String Definition;
    private String URL;

    public String getDefinition() {
        return Definition;
    }

    public void setDefinition(String value) {
        Definition = value;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String value) {
        URL = value;
    }
}
