/*
 * Serializable pairing of a year with its MonthListBean entries. The list is stored and returned
 * exactly as given, so it is null until set.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class YearListBean implements Serializable {
    private int Year;
    private List<MonthListBean> MonthList;

    public int getYear() {
        return Year;
    }

    public void setYear(int value) {
        Year = value;
    }

    public List<MonthListBean> getMonthList() {
        return MonthList;
    }

    public void setMonthList(List<MonthListBean> value) {
        MonthList = value;
    }
}
