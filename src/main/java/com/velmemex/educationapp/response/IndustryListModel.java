/*
 * One page of categories: the IndustryInfoModel list plus a flag for whether more follow.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;
import java.util.List;

public class IndustryListModel implements Serializable {
    private List<IndustryInfoModel> CategoryList;
    /**
     * HasNextPage reads false until set, so an unset flag reports no further page.
     */
    private boolean HasNextPage;

    public List<IndustryInfoModel> getCategoryList() {
        return CategoryList;
    }

    public void setCategoryList(List<IndustryInfoModel> value) {
        CategoryList = value;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean value) {
        HasNextPage = value;
    }
}
