/*
 * Response whose Info carries an IndustryListModel page.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class IndustryResponse extends BaseResponse implements Serializable {
    private IndustryListModel Info;

    public IndustryListModel getInfo() {
        return Info;
    }

    public void setInfo(IndustryListModel value) {
        Info = value;
    }
}
