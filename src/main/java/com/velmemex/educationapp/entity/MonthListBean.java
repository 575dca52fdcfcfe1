/*
 * Serializable grouping of a Month string with a List of TestListBean items; the getter returns
 * the very list passed to the setter, not a copy.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class MonthListBean implements Serializable {
    private String Month;
    private List<TestListBean> TestList;

    public String getMonth() {
        return Month;
    }

    public void setMonth(String value) {
        Month = value;
    }

    public List<TestListBean> getTestList() {
        return TestList;
    }

    public void setTestList(List<TestListBean> value) {
        TestList = value;
    }
}
