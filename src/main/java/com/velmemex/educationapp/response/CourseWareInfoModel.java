/*
 * Represents one courseware chapter: its id and name, a HasLastStudy flag and its list of
 * CourseSectionInfoModel sections, plus an Open flag.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;
import java.util.List;

public class CourseWareInfoModel implements Serializable {
    private int WareId;
    private String WareName;
    private boolean HasLastStudy;
    private List<CourseSectionInfoModel> CourseSectionList;
    /**
     * Open starts false and changes only through setOpen; nothing here ties it to the section list
     * or to the other flags.
     */
    private boolean Open;

    public boolean isOpen() {
        return Open;
    }

    public void setOpen(boolean open) {
        Open = open;
    }

    public int getWareId() {
        return WareId;
    }

    public void setWareId(int value) {
        WareId = value;
    }

    public String getWareName() {
        return WareName;
    }

    public void setWareName(String value) {
        WareName = value;
    }

    public boolean isHasLastStudy() {
        return HasLastStudy;
    }

    public void setHasLastStudy(boolean value) {
        HasLastStudy = value;
    }

    public List<CourseSectionInfoModel> getCourseSectionList() {
        return CourseSectionList;
    }

    public void setCourseSectionList(List<CourseSectionInfoModel> value) {
        CourseSectionList = value;
    }
}
