/*
 * Serializable holder of three ints, Year, TestPaperCount and TestPaperId, and a TestPaperName
 * string, each with a plain getter and setter.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class TestPaperModelListEntity implements Serializable {
    private int Year;
    /**
     * TestPaperCount is stored as given, not counted from any list, and reads 0 until set.
     */
    private int TestPaperCount;
    private String TestPaperName;
    private int TestPaperId;

    public int getYear() {
        return Year;
    }

    public void setYear(int value) {
        Year = value;
    }

    public int getTestPaperCount() {
        return TestPaperCount;
    }

    public void setTestPaperCount(int value) {
        TestPaperCount = value;
    }

    public String getTestPaperName() {
        return TestPaperName;
    }

    public void setTestPaperName(String value) {
        TestPaperName = value;
    }

    public int getTestPaperId() {
        return TestPaperId;
    }

    public void setTestPaperId(int value) {
        TestPaperId = value;
    }
}
