/*
 * Serializable category with an id, a name, two image URLs for its selected and normal looks, and
 * a Selected flag.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class IndustryInfoModel implements Serializable {
    private int CategoryId;
    private String CategoryName;
    private String SelectImgUrl;
    private String NormalImgUrl;
    /**
     * Selected reads false until setSelected(true); nothing in this class links it to either image
     * URL.
     */
    private boolean Selected;

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int value) {
        CategoryId = value;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String value) {
        CategoryName = value;
    }

    public String getSelectImgUrl() {
        return SelectImgUrl;
    }

    public void setSelectImgUrl(String value) {
        SelectImgUrl = value;
    }

    public String getNormalImgUrl() {
        return NormalImgUrl;
    }

    public void setNormalImgUrl(String value) {
        NormalImgUrl = value;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean value) {
        Selected = value;
    }
}
