/*
 * Holds two strings, QRCode and ProductDescription, behind getters and setters that store and
 * return each value unchanged with no checks, so either can be null.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class AboutUsInfoModel implements Serializable {
    private String QRCode;
    private String ProductDescription;

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String value) {
        QRCode = value;
    }

    public String getProductDescription() {
        return ProductDescription;
    }

    public void setProductDescription(String value) {
        ProductDescription = value;
    }
}
