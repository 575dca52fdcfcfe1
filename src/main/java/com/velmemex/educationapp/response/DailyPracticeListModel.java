/*
 * One page of daily practice entries: ExamList holds DailyPracticeInfoModel items, and
 * HasNextPage, false by default, says whether another page follows.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.DailyPracticeInfoModel;

import java.io.Serializable;
import java.util.List;

public class DailyPracticeListModel implements Serializable {
    private List<DailyPracticeInfoModel> ExamList;
    private boolean HasNextPage;

    public List<DailyPracticeInfoModel> getExamList() {
        return ExamList;
    }

    public void setExamList(List<DailyPracticeInfoModel> value) {
        ExamList = value;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean value) {
        HasNextPage = value;
    }
}
