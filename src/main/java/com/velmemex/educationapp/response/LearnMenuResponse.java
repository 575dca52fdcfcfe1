/*
 * Response whose Info pairs a DayPractice model with a list of IconInfoModel entries.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.IconInfoModel;

import java.io.Serializable;
import java.util.List;

public class LearnMenuResponse extends BaseResponse implements Serializable {
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean value) {
        Info = value;
    }

    public static class InfoBean implements Serializable {
        /**
         * DatePracticeInfoModel is not imported, so it must be declared in this same response
         * package.
         */
        private DatePracticeInfoModel DayPractice;
        private List<IconInfoModel> IconList;

        public DatePracticeInfoModel getDayPractice() {
            return DayPractice;
        }

        public void setDayPractice(DatePracticeInfoModel value) {
            DayPractice = value;
        }

        public List<IconInfoModel> getIconList() {
            return IconList;
        }

        public void setIconList(List<IconInfoModel> value) {
            IconList = value;
        }
    }
}
