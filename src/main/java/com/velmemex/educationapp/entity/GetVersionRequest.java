/*
 * Holds a single String, ApplicationId, which is null until set.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class GetVersionRequest implements Serializable {
    private String ApplicationId;

    public String getApplicationId() {
        return ApplicationId;
    }

    public void setApplicationId(String value) {
        ApplicationId = value;
    }
}
