/*
 * Serializable pair of ints, PageNum and PageSize, each with a plain getter and setter.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class IndustryEntity implements Serializable {
    /**
     * Both start at 0 until their setters are called.
     */
    private int PageNum;
    private int PageSize;

    public int getPageNum() {
        return PageNum;
    }

    public void setPageNum(int value) {
        PageNum = value;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int value) {
        PageSize = value;
    }
}
