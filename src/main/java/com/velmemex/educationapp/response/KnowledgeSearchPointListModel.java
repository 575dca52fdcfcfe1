/*
 * Serializable pair of a point id and a point name, with no logic of its own.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class KnowledgeSearchPointListModel implements Serializable {
    private int PointId;
    private String PointName;

    public int getPointId() {
        return PointId;
    }

    public void setPointId(int value) {
        PointId = value;
    }

    public String getPointName() {
        return PointName;
    }

    public void setPointName(String value) {
        PointName = value;
    }
}
