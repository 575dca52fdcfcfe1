/*
 * Serializable holder of five strings, MonthForEnglish, Date, TestName, MonthDay and Month, and
 * three flags, IsMy, Head and Last; MonthListBean holds lists of it.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class TestListBean implements Serializable {
    private String MonthForEnglish;
    /**
     * Date is a String, not java.util.Date, so no parsing or time zone rules apply here.
     */
    private String Date;
    private String TestName;
    private String MonthDay;
    private boolean IsMy;
    /**
     * This Month is separate from MonthListBean's own Month; nothing keeps the two in step.
     */
    private String Month;
    /**
     * Head and Last are plain booleans set from outside; the class does not derive them from any
     * position in a list.
     */
    private boolean Head;
    private boolean Last;

    public String getMonthForEnglish() {
        return MonthForEnglish;
    }

    public void setMonthForEnglish(String value) {
        MonthForEnglish = value;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String value) {
        Date = value;
    }

    public String getTestName() {
        return TestName;
    }

    public void setTestName(String value) {
        TestName = value;
    }

    public String getMonthDay() {
        return MonthDay;
    }

    public void setMonthDay(String value) {
        MonthDay = value;
    }

    public boolean isIsMy() {
        return IsMy;
    }

    public void setIsMy(boolean value) {
        IsMy = value;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String value) {
        Month = value;
    }

    public boolean isHead() {
        return Head;
    }

    public void setHead(boolean value) {
        Head = value;
    }

    public boolean isLast() {
        return Last;
    }

    public void setLast(boolean value) {
        Last = value;
    }
}
