/*
 * Serializable wrapper for a List of its nested SignTimeListBean entries, each holding one int
 * Day.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class SignDateList implements Serializable {
    private List<SignTimeListBean> SignTimeList;

    public List<SignTimeListBean> getSignTimeList() {
        return SignTimeList;
    }

    public void setSignTimeList(List<SignTimeListBean> value) {
        SignTimeList = value;
    }

    /**
     * Static nested, so entries are built on their own without a SignDateList instance; Day reads
     * 0 until set.
     */
    public static class SignTimeListBean implements Serializable {
        private int Day;

        public int getDay() {
            return Day;
        }

        public void setDay(int value) {
            Day = value;
        }
    }
}
