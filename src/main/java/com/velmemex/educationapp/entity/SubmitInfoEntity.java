/*
 * Serializable holder of four strings, Name, PhoneNum, Content and SchoolId, each stored and
 * returned exactly as given.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class SubmitInfoEntity implements Serializable {
    private String Name;
    private String PhoneNum;
    private String Content;
    /**
     * SchoolId is a String here, unlike int ids such as TrainingInstitutionId in other classes, so
     * no numeric parsing happens.
     */
    private String SchoolId;

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        Name = value;
    }

    public String getPhoneNum() {
        return PhoneNum;
    }

    public void setPhoneNum(String value) {
        PhoneNum = value;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String value) {
        Content = value;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String value) {
        SchoolId = value;
    }
}
