/*
 * Plain serializable holder for one banner entry: an image URL, a section id and a URL to open.
 * Each value is read and written only through its getter and setter, with no checks.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class MainBannerInfoEntity implements Serializable {
    private String ImgUrl;
    private int SectionId;
    private String OpenUrl;

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String value) {
        ImgUrl = value;
    }

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int value) {
        SectionId = value;
    }

    public String getOpenUrl() {
        return OpenUrl;
    }

    public void setOpenUrl(String value) {
        OpenUrl = value;
    }
}
