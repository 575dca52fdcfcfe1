/*
 * Extends BaseResponse with an Info field holding one DailyPracticeListModel, which is null until
 * setInfo is called.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class DailyPracticeResponse extends BaseResponse implements Serializable {
    private DailyPracticeListModel Info;

    public DailyPracticeListModel getInfo() {
        return Info;
    }

    public void setInfo(DailyPracticeListModel info) {
        Info = info;
    }
}
