/*
 * Holds two Strings, DefinitionName and FieldName, behind plain getters and setters. Both are null
 * until set.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class DefinitionEntity implements Serializable {
    private String DefinitionName;
    private String FieldName;

    public String getDefinitionName() {
        return DefinitionName;
    }

    public void setDefinitionName(String value) {
        DefinitionName = value;
    }

    public String getFieldName() {
        return FieldName;
    }

    public void setFieldName(String value) {
        FieldName = value;
    }
}
