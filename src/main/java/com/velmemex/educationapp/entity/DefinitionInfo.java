/*
 * Wraps one list of DefinitionEntity. The list is stored and returned as given, not copied, and is
 * null until set.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class DefinitionInfo implements Serializable {
    private List<DefinitionEntity> DefinitionList;

    public List<DefinitionEntity> getDefinitionList() {
        return DefinitionList;
    }

    public void setDefinitionList(List<DefinitionEntity> value) {
        DefinitionList = value;
    }
}
