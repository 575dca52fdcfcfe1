/*
 * Response for a page of test papers. Info is a nested InfoBean holding a TestPaperModelListEntity
 * list and a HasNextPage flag that callers can check before loading more.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.TestPaperModelListEntity;

import java.io.Serializable;
import java.util.List;

public class TestPaperResponse extends BaseResponse implements Serializable {
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean value) {
        Info = value;
    }

    /**
     * Static nested and Serializable, so the payload can be serialized together with the response.
     * Its list is null until set.
     */
    public static class InfoBean implements Serializable {
        private boolean HasNextPage;
        private List<TestPaperModelListEntity> TestPaperModelList;

        public boolean isHasNextPage() {
            return HasNextPage;
        }

        public void setHasNextPage(boolean value) {
            HasNextPage = value;
        }

        public List<TestPaperModelListEntity> getTestPaperModelList() {
            return TestPaperModelList;
        }

        public void setTestPaperModelList(List<TestPaperModelListEntity> value) {
            TestPaperModelList = value;
        }
    }
}
