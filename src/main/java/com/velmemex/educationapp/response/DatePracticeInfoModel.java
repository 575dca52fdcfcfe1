/*
 * Describes one day's practice entry: an int PerDayId, the Date and PeopleCount as Strings, and an
 * IsPractice flag, each passed through its accessors unchanged.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class DatePracticeInfoModel implements Serializable {
    private int PerDayId;
    /**
     * Date and PeopleCount are stored as the text given, with no parsing or format check.
     */
    private String Date;
    private String PeopleCount;
    private boolean IsPractice;

    public int getPerDayId() {
        return PerDayId;
    }

    public void setPerDayId(int value) {
        PerDayId = value;
    }

    public String getPeopleCount() {
        return PeopleCount;
    }

    public void setPeopleCount(String value) {
        PeopleCount = value;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String value) {
        Date = value;
    }

    public boolean isIsPractice() {
        return IsPractice;
    }

    public void setIsPractice(boolean value) {
        IsPractice = value;
    }
}
