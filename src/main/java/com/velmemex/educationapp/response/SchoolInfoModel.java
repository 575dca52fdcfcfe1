/*
 * School record that extends TrainingInstitutionModel with a logo, an address, a distance, a
 * description and an industry list. All of them are set and read through bare accessors.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.TrainingInstitutionModel;

import java.util.List;

/** A school of GetTouristsSchools and GetSchoolDetail. */
public class SchoolInfoModel extends TrainingInstitutionModel {
    private String Logo;
    private String Address;
    /**
     * A double that is 0.0 when never set, which cannot be told apart from a real zero distance.
     */
    private double Distance;
    private String Description;
    /**
     * Null until set. The setter stores the caller's list reference, so later changes to that list
     * show through here.
     */
    private List<IndustryInfoModel> IndustryList;

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String value) {
        Logo = value;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String value) {
        Address = value;
    }

    public double getDistance() {
        return Distance;
    }

    public void setDistance(double value) {
        Distance = value;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String value) {
        Description = value;
    }

    public List<IndustryInfoModel> getIndustryList() {
        return IndustryList;
    }

    public void setIndustryList(List<IndustryInfoModel> value) {
        IndustryList = value;
    }
}
