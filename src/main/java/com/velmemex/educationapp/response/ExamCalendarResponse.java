/*
 * Extends BaseResponse with an Info field of the nested InfoBean type, which holds a list of
 * YearListBean entries.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.YearListBean;

import java.io.Serializable;
import java.util.List;

public class ExamCalendarResponse extends BaseResponse implements Serializable {

    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    /**
     * InfoBean is a static nested class, so it can be created without an enclosing
     * ExamCalendarResponse, and it does not itself implement Serializable.
     */
    public static class InfoBean{

        private List<YearListBean> YearList;

        public List<YearListBean> getYearList() {
            return YearList;
        }

        public void setYearList(List<YearListBean> YearList) {
            this.YearList = YearList;
        }
    }
}
